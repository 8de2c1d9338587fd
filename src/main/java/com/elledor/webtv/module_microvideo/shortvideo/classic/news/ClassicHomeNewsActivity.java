/*
 * Hosts a news list screen: it reads a section id and title from the launching intent, shows the
 * title in its toolbar and places one ClassicHomeNewsFragment into the fragment_layout container.
 * Fragment placement goes through addOrShowFragment, which reuses a fragment the manager already
 * holds under the same tag and either switches to it with switchFragment or adds it, hiding the
 * current one. The currentFragment field is the state both methods share and has to match what the
 * container shows.
 */
package com.elledor.webtv.module_microvideo.shortvideo.classic.news;

import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.elledor.webtv.basiclib.base.BaseActivity;
import com.elledor.webtv.basiclib.base.BaseIViewPresenter;
import com.elledor.webtv.basiclib.utils.StringUtils;
import com.elledor.webtv.module_microvideo.R;
import com.elledor.webtv.module_microvideo.R2;

/**
 * 新闻列表页
 */
@Route(path = "/micro/new_list")
public class ClassicHomeNewsActivity extends BaseActivity {
    private String sectionId, title;
    @BindView(R2.id.toolbar_title)
    public TextView toolbarTitle;
    @BindView(R2.id.toolbar_layout)
    public Toolbar toolbarLayout;

    /**
     * Fragment last placed in the container. It is null until the first fragment is placed, which
     * is the case switchFragment handles by only showing the target.
     */
    private Fragment currentFragment;

    /**
     * Does nothing when the target is already current. With no current fragment (the manager
     * restored the tagged one), the target is only shown. The target then becomes current with its
     * hint set to true.
     */
    private void switchFragment(FragmentTransaction transaction, Fragment targetFragment, int frameId,
                                String tag) {
        if (currentFragment == targetFragment) {
            return;
        }
        if (currentFragment == null) {
            transaction.show(targetFragment).commit();
            currentFragment = targetFragment;
            currentFragment.setUserVisibleHint(true);
            return;
        }
        if (!targetFragment.isAdded()) {
            transaction.hide(currentFragment)
                    .add(frameId, targetFragment, tag)
                    .commit();
        } else {
            transaction.hide(currentFragment)
                    .show(targetFragment)
                    .commit();
        }
        // The old fragment's hint is cleared before the swap so that the hidden fragment is told
        // it is off screen.
        currentFragment.setUserVisibleHint(false);
        currentFragment = targetFragment;
        currentFragment.setUserVisibleHint(true);
    }

    /**
     * Dark status bar icons suit a light toolbar. titleBar offsets the toolbar so it is not drawn
     * under the status bar.
     */
    @Override
    public void initImmersionBar(ImmersionBar mImmersionBar) {
        mImmersionBar
                .statusBarDarkFont(true)
                .titleBar(toolbarLayout)
                .init();
    }

    public void addOrShowFragment(Fragment targetFragment, int frameId,
                                  String tag) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // A fragment the manager already holds under this tag takes the place of the new instance
        // passed in. For example, after the activity is recreated, the restored one is reused
        // instead of a second copy being added.
        Fragment sameTagFragment = fragmentManager.findFragmentByTag(tag);
        if (sameTagFragment != null) {
            targetFragment = sameTagFragment;
        }
        if (targetFragment.isAdded()) {
            switchFragment(transaction, targetFragment, frameId, tag);
        } else {
            // The current fragment is hidden only if it is still attached. Otherwise the new
            // fragment is simply added on its own.
            if (currentFragment != null && currentFragment.isAdded()) {
                transaction.hide(currentFragment)
                        .add(frameId, targetFragment, tag)
                        .commit();
            } else {
                transaction.add(frameId, targetFragment, tag)
                        .commit();
            }
            currentFragment = targetFragment;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {// 点击返回图标事件
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public int getLayoutId() {
        return R.layout.micro_activity_news_list;
    }

    @Override
    public void initData() {
        // Either extra may be absent. An empty title falls back to the default heading, and the
        // section id goes to the fragment unchanged.
        sectionId = getIntent().getStringExtra("id");
        title = getIntent().getStringExtra("title");
        setSupportActionBar(toolbarLayout);
        toolbarTitle.setText(StringUtils.isEmpty(title) ? "新闻列表" : title);
        // hasMore is true, so the list enables pull to refresh and load more. The tag lets
        // addOrShowFragment find this fragment again.
        addOrShowFragment(ClassicHomeNewsFragment.newInstance(sectionId, true), R.id.fragment_layout, "title");
    }

    @Override
    public void initListener() {

    }

    /**
     * The screen has no presenter of its own; the hosted fragment creates its own.
     */
    @Override
    public BaseIViewPresenter createPresenter() {
        return null;
    }
}
