/*
 * Shows the classic home screen from one ClassicHomeBean. initView sets up the loading mask,
 * pull-to-refresh, the title bar fade and both banners, then asks ClassicHomePresenter for the
 * home; the presenter answers with showHome on success or showMessage on failure. showHome stores
 * the bean in home, shows or hides each block by whether its data is present, and rebuilds one
 * ClassicHomeNewsFragment tab per section. Pulling to refresh and the reload button request the
 * same home again. onClick reads the stored home to open program lists, a program detail or a
 * section's news list, so every tap except back does nothing until the first load succeeds.
 */
package com.elledor.webtv.module_microvideo.shortvideo.classic;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.flyco.tablayout.SlidingTabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.makeramen.roundedimageview.RoundedImageView;
import com.elledor.webtv.basiclib.base.BaseActivity;
import com.elledor.webtv.basiclib.base.BaseIViewPresenter;
import com.elledor.webtv.basiclib.utils.NetUtil;
import com.elledor.webtv.commonlib.entity.microvideo.ClassicHomeBean;
import com.elledor.webtv.commonlib.entity.microvideo.ClassicProgramBean;
import com.elledor.webtv.commonlib.entity.news.AdvHomeBean;
import com.elledor.webtv.commonlib.utils.TranslucentScrollView;
import com.elledor.webtv.commonlib.utils.router.RouterManager;
import com.elledor.webtv.commonlib.utils.view.PersonalViewPager;
import com.elledor.webtv.module_microvideo.R;
import com.elledor.webtv.module_microvideo.R2;
import com.elledor.webtv.module_microvideo.shortvideo.classic.news.ClassicHomeNewsFragment;
import com.elledor.webtv.module_microvideo.shortvideo.theme.ShortVideoThemeNewActivity;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.stx.xhb.xbanner.XBanner;
import com.weavey.loading.lib.LoadingLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 经典首页: a banner of programs, two entries into program lists, an advert banner, the live
 * program and one news tab per section.
 */
@Route(path = "/micro/classic_home")
public class ClassicHomeActivity extends BaseActivity implements ClassicHomeContract.ClassicHomeView {
    @BindView(R2.id.banner)
    public XBanner banner;
    @BindView(R2.id.enter_one)
    public ImageButton enterOne;
    @BindView(R2.id.enter_two)
    public ImageButton enterTwo;
    @BindView(R2.id.enter_layout)
    public LinearLayout enterLayout;
    @BindView(R2.id.adv_banner)
    public XBanner advBanner;
    @BindView(R2.id.tabLayout)
    public SlidingTabLayout tabLayout;
    @BindView(R2.id.viewPager)
    public PersonalViewPager viewPager;
    @BindView(R2.id.pager_layout)
    public LinearLayout pagerLayout;
    @BindView(R2.id.refresh)
    public SmartRefreshLayout refresh;
    @BindView(R2.id.load_mask)
    public LoadingLayout loadMask;
    @BindView(R2.id.live_layout)
    public RelativeLayout liveLayout;
    @BindView(R2.id.live_cover)
    public RoundedImageView liveCover;
    @BindView(R2.id.live_tag)
    public ImageView liveTag;
    @BindView(R2.id.title)
    public ImageView titleLayout;
    @BindView(R2.id.live_title)
    public TextView liveTitle;
    @BindView(R2.id.scroll_view)
    public TranslucentScrollView scrollView;
    @BindView(R2.id.toolbar)
    public Toolbar toolbar;
    @BindView(R2.id.toolbar_layout)
    public RelativeLayout toolbarLayout;

    /**
     * Made in initView with this screen as its view; the first load, reloads and refreshes all go
     * through it.
     */
    private ClassicHomePresenter presenter;
    /**
     * The last home shown; it stays null until the first successful load, and onClick reads
     * entries, live and sections from it.
     */
    private ClassicHomeBean home;

    @Override
    public int getLayoutId() {
        return R.layout.micro_activity_classic_home;
    }

    @Override
    public BaseIViewPresenter createPresenter() {
        return null;
    }

    @Override
    public void initImmersionBar(ImmersionBar immersionBar) {
        immersionBar.titleBar(toolbarLayout).statusBarDarkFont(true).init();
    }

    @Override
    public void initView() {
        // The mask covers the page until showHome or showMessage changes its status.
        loadMask.setStatus(LoadingLayout.Loading);
        presenter = new ClassicHomePresenter(this);
        refresh.setRefreshHeader(new MaterialHeader(this));
        // Only pull-down refresh is used, because the home is one request with no further pages.
        refresh.setEnableLoadMore(false);
        // The title bar turns opaque once the banner has scrolled away.
        scrollView.setTransView(toolbarLayout, getResources().getDimensionPixelSize(R.dimen.micro_classic_banner_height));
        // XBanner calls this for each page; the models are the ClassicProgramBean items from
        // getBanners, so the cast matches the data set in showHome.
        banner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner xBanner, Object model, View view, int position) {
                loadCover(((ClassicProgramBean) model).getCover(), (ImageView) view);
            }
        });
        // The advert models are the AdvHomeBean items from getAdvs; both banners load their covers
        // through loadCover with its default image.
        advBanner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner xBanner, Object model, View view, int position) {
                loadCover(((AdvHomeBean) model).getCover(), (ImageView) view);
            }
        });
        // Must come after the presenter is created above; the result arrives later through
        // showHome or showMessage.
        presenter.loadHome();
    }

    @Override
    public void initListener() {
        loadMask.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                // The button shows this text until a result sets it back to the retry text in
                // showHome or showMessage.
                loadMask.setReloadButtonText("加载中...");
                presenter.loadHome();
            }
        });
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                presenter.loadHome();
            }
        });
        banner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner xBanner, Object model, View view, int position) {
                // A banner tap opens that program's detail; the advert banner gets no click
                // listener here.
                openProgram((ClassicProgramBean) model);
            }
        });
    }

    @Override
    public void showHome(ClassicHomeBean info) {
        loadMask.setStatus(LoadingLayout.Success);
        loadMask.setReloadButtonText("点击重试~");
        refresh.finishRefresh();
        home = info;

        // Null and empty lists are treated alike: the block is hidden and its earlier banner data
        // is left as it was.
        boolean hasBanners = info.getBanners() != null && !info.getBanners().isEmpty();
        banner.setVisibility(hasBanners ? View.VISIBLE : View.GONE);
        if (hasBanners) {
            banner.setBannerData(info.getBanners());
        }

        // The two entries show together or not at all.
        if (info.getEntries() != null && info.getEntries().size() >= 2) {
            // With three or more entries, only the first two are shown; onClick maps enter_one to
            // index 0 and enter_two to index 1.
            enterLayout.setVisibility(View.VISIBLE);
            showEntry(enterOne, info.getEntries().get(0));
            showEntry(enterTwo, info.getEntries().get(1));
        } else {
            enterLayout.setVisibility(View.GONE);
        }

        boolean hasAdvs = info.getAdvs() != null && !info.getAdvs().isEmpty();
        advBanner.setVisibility(hasAdvs ? View.VISIBLE : View.GONE);
        if (hasAdvs) {
            advBanner.setBannerData(info.getAdvs());
        }

        ClassicProgramBean live = info.getLive();
        // Only one live program is shown; tapping its cover opens the same detail screen as a
        // banner tap.
        if (live != null) {
            liveLayout.setVisibility(View.VISIBLE);
            liveTitle.setText(live.getName());
            // The tag marks a program that is live now (status "0").
            liveTag.setVisibility("0".equals(live.getStatus()) ? View.VISIBLE : View.GONE);
            loadCover(live.getCover(), liveCover);
        } else {
            liveLayout.setVisibility(View.GONE);
        }

        // Fragments and titles are built in section order, so tab i, page i and
        // getSections().get(i) all mean the same section, and the more button relies on this.
        List<Fragment> fragments = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        if (info.getSections() != null) {
            for (ClassicHomeBean.SectionBean section : info.getSections()) {
                fragments.add(ClassicHomeNewsFragment.newInstance(section.getId()));
                titles.add(section.getName());
            }
        }
        pagerLayout.setVisibility(fragments.isEmpty() ? View.GONE : View.VISIBLE);
        // A new adapter is set on every load, so a refresh replaces all tabs; with no sections the
        // pager is hidden but still gets an empty adapter.
        viewPager.setAdapter(new ShortVideoThemeNewActivity.Adapter(getSupportFragmentManager(), fragments, titles));
        // The tab strip takes its titles from the adapter, so it is attached after the adapter is
        // set.
        tabLayout.setViewPager(viewPager);
    }

    /**
     * Called by the presenter on failure: it stops the refresh spinner and turns the mask into the
     * error view, whose reload button calls loadHome again.
     */
    @Override
    public void showMessage(String message) {
        refresh.finishRefresh();
        loadMask.setReloadButtonText("点击重试~");
        loadMask.setStatus(LoadingLayout.Error);
        // A lost connection takes priority over the server message: the network image and text are
        // shown, and message is not displayed.
        if (!NetUtil.isConnected(this)) {
            loadMask.setErrorImage(R.drawable.error_network);
            loadMask.setErrorText("网络异常，请检查您的网络！");
        } else {
            // The 202 message ("暂无...") is the empty state, any other the error state.
            loadMask.setErrorImage(message.contains("暂无") ? R.drawable.empty_content : R.drawable.error_content);
            // Example: a message such as 暂无数据 gets the empty image and 请求出错 gets the error image;
            // the text itself is shown as it is.
            loadMask.setErrorText(message);
        }
    }

    /**
     * One handler serves the six bound views; back works at any time, and the others need a loaded
     * home.
     */
    @OnClick({R2.id.enter_one, R2.id.enter_two, R2.id.live_cover, R2.id.live_more, R2.id.more, R2.id.back_btn})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.back_btn) {
            finish();
        } else if (home == null) {
            return;
        } else if (id == R.id.enter_one || id == R.id.enter_two) {
            // enter_one reads entry 0 and enter_two entry 1; both buttons are visible only when
            // showHome found at least two entries.
            ClassicHomeBean.EntryBean entry = home.getEntries().get(id == R.id.enter_one ? 0 : 1);
            openList(entry.getTitle(), entry.getCateId());
        } else if (id == R.id.live_cover) {
            openProgram(home.getLive());
        } else if (id == R.id.live_more) {
            // The live list uses the screen's own live title string together with the home's live
            // category.
            openList(getString(R.string.micro_classic_live), home.getLiveCateId());
        } else if (id == R.id.more) {
            // The index of the open tab picks the section, relying on the section order kept in
            // showHome.
            ClassicHomeBean.SectionBean section = home.getSections().get(viewPager.getCurrentItem());
            Bundle bundle = new Bundle();
            bundle.putString("id", section.getId());
            bundle.putString("title", section.getName());
            RouterManager.navigate("/micro/new_list", bundle);
        }
    }

    private void showEntry(ImageButton button, ClassicHomeBean.EntryBean entry) {
        // The entry title becomes the button's content description, since the entry shows no text
        // of its own on screen.
        button.setContentDescription(entry.getTitle());
        loadCover(entry.getCover(), button);
    }

    private void loadCover(String url, ImageView view) {
        // Glide ties the request to this activity's lifecycle, and cover_normal_default is shown
        // while the image loads and if it fails.
        Glide.with(this)
                .load(url)
                .apply(new RequestOptions().placeholder(R.drawable.cover_normal_default).error(R.drawable.cover_normal_default))
                .into(view);
    }

    private void openList(String title, String cateId) {
        // The list screen gets its title and category through the bundle keys title and cateId.
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("cateId", cateId);
        RouterManager.navigate("/micro/classic_list", bundle);
    }

    /** Status "0" is live now; 1 (not started) and 2 (ended) are told on the detail. */
    private void openProgram(ClassicProgramBean program) {
        // The detail gets isLive (true when the status is "0") and the status as a number; for
        // example, status "2" gives isLive false and status 2.
        Bundle bundle = new Bundle();
        bundle.putString("id", program.getId() + "");
        bundle.putString("title", program.getName());
        bundle.putBoolean("isLive", "0".equals(program.getStatus()));
        bundle.putInt("status", Integer.parseInt(program.getStatus()));
        RouterManager.navigate("/micro/classic_detail", bundle);
    }
}
