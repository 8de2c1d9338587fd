/*
 * Shows an activity's videos split into theme tabs. initData reads "actId" and "title" from the
 * intent, shows the loading mask and asks ShortVideoThemePresenter for the theme list. The result
 * arrives in showThemes or showError. showThemes builds an "all" tab followed by one
 * ShortVideoThemeNewFragment per theme, and binds them to the ViewPager and SlidingTabLayout. The
 * load mask's reload button repeats the request with the same activityId.
 */
package com.elledor.webtv.module_microvideo.shortvideo.theme;

import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.flyco.tablayout.SlidingTabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.elledor.webtv.basiclib.base.BaseActivity;
import com.elledor.webtv.basiclib.base.BaseIViewPresenter;
import com.elledor.webtv.commonlib.entity.microvideo.ShortVideoThemeBean;
import com.elledor.webtv.module_microvideo.R;
import com.elledor.webtv.module_microvideo.R2;
import com.elledor.webtv.module_microvideo.shortvideo.theme.fragment.ShortVideoThemeNewFragment;
import com.weavey.loading.lib.LoadingLayout;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/micro/themeNew")
public class ShortVideoThemeNewActivity extends BaseActivity implements ShortVideoThemeContract.ShortVideoThemeView {
    @BindView(R2.id.loadMask)
    public LoadingLayout loadMask;
    @BindView(R2.id.tab_layout)
    public SlidingTabLayout tabLayout;
    @BindView(R2.id.view_pager)
    public ViewPager viewPager;
    @BindView(R2.id.toolbar)
    public Toolbar toolbar;
    private ShortVideoThemePresenter presenter;
    /**
     * Set from the intent's "actId" extra in initData. Every theme request and every tab fragment
     * reuses it.
     */
    private String activityId;

    /**
     * Changes the button text to show that loading is under way, then repeats the same request
     * that initData made.
     */
    private void reloadData(View view) {
        loadMask.setReloadButtonText("加载中...");
        presenter.getThemeList(activityId);
    }

    @Override
    public void initImmersionBar(ImmersionBar mImmersionBar) {
        mImmersionBar
                .statusBarDarkFont(true)
                .titleBar(toolbar)
                .init();
    }

    @Override
    public void initListener() {
        loadMask.setOnReloadListener(v -> reloadData(v));
    }

    /**
     * Pages over two parallel lists. Position n shows fragments[n] under titles[n], so both lists
     * must be the same length. showThemes builds them together.
     */
    public static class Adapter extends FragmentPagerAdapter {
        private List<Fragment> fragments;
        private List<String> titles;

        public Adapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
            super(fm);
            this.fragments = fragments;
            this.titles = titles;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }

    @Override
    public void showError(String msg) {
        loadMask.setReloadButtonText("点击重试~");
        loadMask.setStatus(LoadingLayout.Error);
        loadMask.setErrorText(msg);
        // Chooses the error image from substrings of the message: one for a network message, one
        // for a no-content message, and a generic image for everything else. The message itself is
        // shown as the error text in every case.
        if (msg.contains("网络")) {
            loadMask.setErrorImage(R.drawable.error_network);
        } else if (msg.contains("暂无")) {
            loadMask.setErrorImage(R.drawable.empty_content);
        } else {
            loadMask.setErrorImage(R.drawable.error_content);
        }
    }

    @Override
    public void showThemes(List<ShortVideoThemeBean> beanList) {

        // Switches the mask to success before the tabs are built. The button text is reset for any
        // later failure.
        loadMask.setStatus(LoadingLayout.Success);
        loadMask.setReloadButtonText("点击重试~");

        List<String> titles = new ArrayList<>();
        titles.add("全部");

        // the first tab shows all videos of the activity
        List<Fragment> fragments = new ArrayList<>();
        // The first tab passes activityId both as its tagId and as its activityId, with showAll
        // set to true. Theme tabs instead pass their theme id converted to a string, with showAll
        // set to false.
        fragments.add(ShortVideoThemeNewFragment.newInstance(activityId, activityId, true));

        for (int i = 0; i < beanList.size(); i++) {
            titles.add(beanList.get(i).getName());
            fragments.add(ShortVideoThemeNewFragment.newInstance(beanList.get(i).getId() + "", activityId, false));
        }

        // Each call installs a new adapter, so a successful retry rebuilds every tab. tabLayout is
        // bound after the pager has its adapter.
        viewPager.setAdapter(new Adapter(getSupportFragmentManager(), fragments, titles));
        tabLayout.setViewPager(viewPager);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home button closes the screen. All other items go to the default handling.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public int getLayoutId() {
        return R.layout.micro_activity_short_video_theme_new;
    }

    @Override
    public void initData() {
        loadMask.setStatus(LoadingLayout.Loading);

        // The presenter and activityId have to be set before getThemeList is called, and
        // reloadData depends on both later. createPresenter returns null, so the presenter this
        // screen actually uses is the one made here.
        presenter = new ShortVideoThemePresenter(this);
        activityId = getIntent().getStringExtra("actId");
        String title = getIntent().getStringExtra("title");
        toolbar.setTitle(title);
        setSupportActionBar(toolbar);
        presenter.getThemeList(activityId);
    }

    @Override
    public BaseIViewPresenter createPresenter() {
        return null;
    }
}
