/*
 * Hosts one news list screen. It shows the passed title in the toolbar and places a
 * NanBuNewsFragment, built from the catalog id and type, in the fragment container. showFragment
 * and switchFragment share currentFragment, the fragment now on display, so that adding or showing
 * a fragment hides the previous one. A fragment already registered under the same tag is used in
 * place of the new instance, so a restored list is not added a second time. The activity has no
 * presenter; the fragment owns all data loading.
 */
package com.elledor.webtv.module_news.news.nanbu;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.elledor.cloud.webtv.module_news.R;
import com.elledor.cloud.webtv.module_news.R2;
import com.elledor.webtv.basiclib.base.BaseActivity;
import com.elledor.webtv.basiclib.base.BaseIViewPresenter;

/**
 * The router opens this screen at this path; callers pass title, catalogId and type as extras.
 */
@Route(path = "/news/nb_list")
public class NanBuNewsActivity extends BaseActivity {

    @Autowired(name = "title")
    public String mTitle;

    @Autowired(name = "catalogId")
    public String catalogId;

    @Autowired(name = "type")
    public int type;

    @BindView(R2.id.toolbar_title)
    public TextView toolbarTitle;

    @BindView(R2.id.toolbar_layout)
    public Toolbar toolbarLayout;

    //记录当前的Fragment
    private Fragment currentFragment;

    @Override
    public void initListener() {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (android.R.id.home == item.getItemId()) {
            //这里演示返回按钮和通过Toolbar点击返回按钮效果相同
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void initImmersionBar(ImmersionBar mImmersionBar) {
        initDefaultImmersionBar();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With the toolbar as the action bar, its item clicks, including home, reach
        // onOptionsItemSelected.
        setSupportActionBar(toolbarLayout);
    }


    @Override
    public int getLayoutId() {
        return R.layout.news_activity_jlnews_list;
    }

    @Override
    public void initData() {
        mTitle = getIntent().getStringExtra("title");
        toolbarTitle.setText(mTitle);
        // The tag "nb_news_list" lets showFragment find a fragment the fragment manager already
        // holds. In that case the new instance built here is dropped.
        showFragment(NanBuNewsFragment.newInstance(catalogId, type), R.id.fragment_layout, "nb_news_list");
    }


    @Override
    public BaseIViewPresenter createPresenter() {
        // No presenter for this screen; list loading lives in NanBuNewsFragment.
        return null;
    }

    /**
     * Shows the fragment under tag inside container and hides currentFragment when a different one
     * takes its place. Example: on the first call nothing is tagged "nb_news_list", so the new
     * fragment is added and becomes currentFragment. If the manager already holds a restored
     * fragment under that tag, it is already added, so switchFragment only shows it.
     */
    public void showFragment(Fragment fragment, int container, String tag) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        //根据标签取得要展示的Fragment
        Fragment to = fragmentManager.findFragmentByTag(tag);
        //标签对应的Fragment已存在时使用已有的
        if (to != null) {
            fragment = to;
        }
        if (fragment.isAdded()) {
            //如果要展示的Fragment已经被添加，则从from隐藏，显示到要展示的fragment
            switchFragment(fragmentTransaction, fragment, container, tag);
        } else {
            //要展示的Fragment还没有添加，则将from隐藏
            if (currentFragment != null && currentFragment.isAdded()) {
                fragmentTransaction
                        .hide(currentFragment)
                        .add(container, fragment, tag)
                        .commit();
            } else {
                fragmentTransaction.add(container, fragment, tag).commit();
            }
            //修改from为要展示的Fragment
            currentFragment = fragment;
        }
    }

    /**
     * 切换Fragment
     */
    private void switchFragment(FragmentTransaction fragmentTransaction, Fragment to, int container, String tag) {
        //如果同一个Fragment，直接return，不处理。
        if (currentFragment == to) {
            return;
        }
        // With no current fragment (the manager restored the tagged one), it is only shown.
        if (currentFragment == null) {
            fragmentTransaction.show(to).commit();
            currentFragment = to;
            to.setUserVisibleHint(true);
            return;
        }
        if (!to.isAdded()) {
            //隐藏from, 添加 to 到界面
            fragmentTransaction.hide(currentFragment).add(container, to, tag).commit();
        } else {
            // 隐藏from, 显示to
            fragmentTransaction.hide(currentFragment).show(to).commit();
        }
        // setUserVisibleHint marks the hidden fragment as not visible and the new one as visible,
        // so each knows whether it is on screen.
        currentFragment.setUserVisibleHint(false);
        //将from 设为 to
        currentFragment = to;
        to.setUserVisibleHint(true);
    }

}
