/*
 * Base for the screens: a fixed onCreate order sets up the layout, view binding, route extras,
 * presenter and status bar before the subclass hooks run. Shared helpers show toasts, keep at most
 * one loading dialog and hide the keyboard. Permission answers are passed on to MPermissionUtils,
 * and onDestroy closes the loading dialog and releases the status-bar helper.
 */
package com.elledor.webtv.basiclib.base;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.elledor.webtv.basiclib.utils.MPermissionUtils;
import com.elledor.webtv.basiclib.utils.dialog.LoadingDialog;
import com.gyf.immersionbar.ImmersionBar;

/**
 * A screen: onCreate sets the layout, binds the views, injects the route extras, then runs the
 * hooks initImmersionBar, initView, initData and initListener in that order.
 */
public abstract class BaseActivity extends AppCompatActivity {

    protected BaseIViewPresenter mPresenter;
    protected ImmersionBar mImmersionBar;
    /**
     * The builder of the loading dialog now showing, or null when none is.
     */
    private LoadingDialog.Builder loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // bind looks up the annotated views in the layout just set, so it must follow
        // setContentView.
        ButterKnife.bind(this);
        // Injecting before createPresenter and the init hooks means the route extras are already
        // in their fields when those read them.
        ARouter.getInstance().inject(this);
        mPresenter = createPresenter();
        // initDefaultImmersionBar relies on this field, so it may only be called from
        // initImmersionBar on.
        mImmersionBar = ImmersionBar.with(this);
        initImmersionBar(mImmersionBar);
        initView();
        initData();
        initListener();
    }

    public abstract int getLayoutId();

    public abstract BaseIViewPresenter createPresenter();

    /** Sets up the status bar; immersionBar is this screen's, not yet applied. */
    public abstract void initImmersionBar(ImmersionBar immersionBar);

    public void initView() {
    }

    public void initData() {
    }

    public abstract void initListener();

    /** The usual status bar: white with dark text. */
    public void initDefaultImmersionBar() {
        // init applies the chained settings to this screen's window.
        mImmersionBar.statusBarColor(android.R.color.white).statusBarDarkFont(true).init();
    }

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * type picks the toast's style in the maker's app (callers pass 4); here every style is the
     * plain short toast.
     */
    public void showToast(String msg, int type) {
        showToast(msg);
    }

    /** Shows a loading dialog that only dismissLoading closes. */
    public void showLoading() {
        // Any dialog still open is closed first, so repeated calls leave one and dismissLoading
        // can always reach it.
        dismissLoading();
        // Not cancelable: the back key does not close it.
        loadingDialog = new LoadingDialog.Builder(this, true).setCancelable(false);
        loadingDialog.show();
    }

    public void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            // Clearing the field makes a second call do nothing.
            loadingDialog = null;
        }
    }

    /** Hides the soft keyboard of the window that token belongs to. */
    public void hideSoftInput(IBinder token) {
        InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // HIDE_NOT_ALWAYS leaves a keyboard the user opened explicitly on screen.
        manager.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding here is how requests made through MPermissionUtils.requestPermissions from
        // this screen get their answer.
        MPermissionUtils.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onDestroy() {
        // The dialog is closed before the screen is torn down, so it does not outlive its window.
        dismissLoading();
        mImmersionBar.destroy();
        super.onDestroy();
    }
}
