/*
 * Shows one news column as a pull-to-refresh list under a cover-image header, fed by
 * NewsListPresenter through the NewsListView callbacks. initView reads the column id, title and
 * cover from the intent, works out which list positions take a configured style, wraps the
 * multi-type adapter with the header and asks for the first page. Each delivered page passes
 * through appendNews, which assigns styles, advances the paging cursor and turns each NewsBean
 * into a GlobalNewsBean row. Columns whose id is 1000000 or more page by page number, the rest
 * page by the last item's id, so columnId must always parse as an int.
 */
package com.elledor.webtv.module_news.news.column.detail;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.decoration.RecycleViewDivider;
import com.elledor.cloud.webtv.module_news.R;
import com.elledor.cloud.webtv.module_news.R2;
import com.elledor.webtv.basiclib.base.BaseActivity;
import com.elledor.webtv.basiclib.base.BaseIViewPresenter;
import com.elledor.webtv.basiclib.utils.StringUtils;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.entity.news.AdvHomeBean;
import com.elledor.webtv.commonlib.entity.news.GlobalNewsBean;
import com.elledor.webtv.commonlib.entity.news.NewsBean;
import com.elledor.webtv.commonlib.entity.news.NewsStyleBean;
import com.elledor.webtv.commonlib.item.ItemAdvCommon;
import com.elledor.webtv.commonlib.item.ItemAdvGroup;
import com.elledor.webtv.commonlib.item.ItemAdvLarge;
import com.elledor.webtv.commonlib.item.ItemCatchNews;
import com.elledor.webtv.commonlib.item.ItemCommonLarge;
import com.elledor.webtv.commonlib.item.ItemCommonLeft;
import com.elledor.webtv.commonlib.item.ItemCommonRight;
import com.elledor.webtv.commonlib.item.ItemCommonThreePics;
import com.elledor.webtv.commonlib.item.ItemGoodLife;
import com.elledor.webtv.commonlib.item.ItemNoPicture;
import com.elledor.webtv.commonlib.item.ItemOtherAdv;
import com.elledor.webtv.commonlib.item.ItemPicture;
import com.elledor.webtv.commonlib.item.ItemSmallVideo;
import com.elledor.webtv.commonlib.item.ItemTitleNews;
import com.elledor.webtv.commonlib.item.ItemTopNews;
import com.elledor.webtv.commonlib.item.ItemTopNoPicture;
import com.elledor.webtv.commonlib.item.ItemUnion;
import com.elledor.webtv.commonlib.item.ItemVideoLarge;
import com.elledor.webtv.commonlib.item.ItemVideoLeft;
import com.elledor.webtv.commonlib.item.ItemVideoRight;
import com.elledor.webtv.commonlib.utils.ItemSkipUtils;
import com.elledor.webtv.module_news.news.newslist.NewsListContract;
import com.elledor.webtv.module_news.news.newslist.NewsListPresenter;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.weavey.loading.lib.LoadingLayout;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.wrapper.HeaderAndFooterWrapper;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc:栏目界面
 */
@Route(path = "/news/column")
public class ColumnNewsDetailActivity extends BaseActivity implements NewsListContract.NewsListView {
    @BindView(R2.id.title)
    public TextView title;
    @BindView(R2.id.recycle_view)
    public RecyclerView recycleView;
    @BindView(R2.id.refresh)
    public SmartRefreshLayout refresh;
    @BindView(R2.id.load_mask)
    public LoadingLayout loadMask;

    /**
     * Renders newsList by row type; it is only attached to the RecyclerView through
     * wrapperAdapter.
     */
    private MultiItemTypeAdapter<GlobalNewsBean> adapter;
    /**
     * Puts the cover header at position 0, shifting every news row down by one; list changes are
     * notified on this wrapper.
     */
    private HeaderAndFooterWrapper<GlobalNewsBean> wrapperAdapter;
    private String columnId;
    /**
     * Cursor for id-based paging: "0" asks for the first page, after that it holds the last
     * received item's ID, or "-1" when a page came back empty.
     */
    private String lastId = "0";
    /**
     * Cursor for number-based paging, starting at 1 and incremented after every delivered page.
     */
    private int pageNum = 1;
    /**
     * One-based list positions that take a configured style; stays null when the style list is
     * empty.
     */
    private int[] stylePositions;
    /**
     * Style-list index for the position last matched by isStyledPosition, shared between that
     * method and appendNews.
     */
    private int stylePosition;
    private NewsListPresenter presenter;
    /**
     * Backing list of adapter: cleared when a refresh result arrives and appended to on every
     * page.
     */
    private List<GlobalNewsBean> newsList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.news_activity_column_detail;
    }

    @Override
    public void initImmersionBar(ImmersionBar mImmersionBar) {
        initDefaultImmersionBar();
    }

    @Override
    @SuppressLint("InflateParams")
    public void initView() {
        // The mask stays in the loading state until a result or error callback replaces it.
        loadMask.setStatus(LoadingLayout.Loading);
        // columnId is later passed to Integer.parseInt, so a missing or non-numeric extra throws
        // there.
        columnId = getIntent().getStringExtra("id");
        String titleText = getIntent().getStringExtra("title");
        String cover = getIntent().getStringExtra("cover");
        presenter = new NewsListPresenter(this);
        title.setText(titleText);
        //头部信息
        View header = LayoutInflater.from(this).inflate(R.layout.news_header_column_detail, null);
        // The header is inflated without a parent; the cover shows the default drawable while
        // loading and when loading fails.
        ImageView coverImg = header.findViewById(R.id.cover);
        Glide.with(this)
                .load(cover)
                .apply(new RequestOptions().placeholder(R.drawable.cover_large_default).error(R.drawable.cover_large_default))
                .into(coverImg);

        refresh.setRefreshHeader(new MaterialHeader(this));
        refresh.setRefreshFooter(new ClassicsFooter(this));
        refresh.setEnableLoadMore(true);
        //文章样式和内容的文章样式
        List<NewsStyleBean> dataList = CommonUtils.getInstance().getStyleList();
        // With styles open, entry 0 of the style list is skipped and stylePositions[i - 1] holds
        // entry i's position, so appendNews adds one back to the index; an entry with position 0
        // leaves a 0 that never matches. With styles closed every entry maps one to one.
        if (CommonUtils.getInstance().isStyleOpen()) {
            if (dataList.size() > 0) {
                stylePositions = new int[dataList.size() - 1];
                for (int i = 1; i < dataList.size(); i++) {
                    if (dataList.get(i).getPosition() != 0) {
                        stylePositions[i - 1] = dataList.get(i).getPosition();
                    }
                }
            }
        } else {
            if (dataList != null && dataList.size() > 0) {
                stylePositions = new int[dataList.size()];
                for (int i = 0; i < dataList.size(); i++) {
                    stylePositions[i] = dataList.get(i).getPosition();
                }
            }
        }

        recycleView.setLayoutManager(new LinearLayoutManager(this));
        // Draws a one-pixel divider in the gray color between rows.
        recycleView.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, 1, ContextCompat.getColor(this, R.color.global_gray_lv4)));
        // Each row type has its own delegate, and the adapter picks one per GlobalNewsBean.
        adapter = new MultiItemTypeAdapter<>(this, newsList);
        adapter.addItemViewDelegate(new ItemAdvCommon(this));
        adapter.addItemViewDelegate(new ItemAdvGroup(this));
        adapter.addItemViewDelegate(new ItemAdvLarge(this));
        adapter.addItemViewDelegate(new ItemCatchNews(this));
        adapter.addItemViewDelegate(new ItemCommonLarge(this));
        adapter.addItemViewDelegate(new ItemCommonRight(this));
        adapter.addItemViewDelegate(new ItemCommonLeft(this));
        adapter.addItemViewDelegate(new ItemGoodLife(this));
        adapter.addItemViewDelegate(new ItemNoPicture(this));
        adapter.addItemViewDelegate(new ItemPicture(this));
        adapter.addItemViewDelegate(new ItemTitleNews(this));
        adapter.addItemViewDelegate(new ItemTopNews(this));
        adapter.addItemViewDelegate(new ItemTopNoPicture(this));
        adapter.addItemViewDelegate(new ItemVideoLarge(this));
        adapter.addItemViewDelegate(new ItemVideoLeft(this));
        adapter.addItemViewDelegate(new ItemVideoRight(this));
        adapter.addItemViewDelegate(new ItemSmallVideo(this));
        adapter.addItemViewDelegate(new ItemUnion(this));
        adapter.addItemViewDelegate(new ItemCommonThreePics(this));
        adapter.addItemViewDelegate(new ItemOtherAdv(this));

        wrapperAdapter = new HeaderAndFooterWrapper<>(adapter);
        wrapperAdapter.addHeaderView(header);
        recycleView.setAdapter(wrapperAdapter);

        // Example: columnId "1000005" requests page "1", while columnId "42" requests with lastId
        // "0".
        if (Integer.parseInt(columnId) >= 1000000) {
            presenter.getNewsList(columnId, pageNum + "");
        } else {
            presenter.getNewsList(columnId, lastId);
        }
    }

    @Override
    public void setAdvList(List<AdvHomeBean> list) {

    }

    @Override
    public void setNewsList(List<NewsBean> list, boolean isLoadMore) {
        loadMask.setStatus(LoadingLayout.Success);
        loadMask.setReloadButtonText("\u70b9\u51fb\u91cd\u8bd5~~");
        if (isLoadMore) {
            refresh.finishLoadMore();
        } else {
            refresh.finishRefresh();
            newsList.clear();
        }
        appendNews(list);
    }

    @Override
    public void onLoadComplete(String msg) {
        refresh.finishLoadMore();
        refresh.finishRefresh();
        loadMask.setReloadButtonText("\u70b9\u51fb\u91cd\u8bd5~~");
    }

    @Override
    public void showToast(String msg) {
        refresh.finishLoadMore();
        refresh.finishRefresh();
        Toasty.normal(this, msg, Toast.LENGTH_SHORT).show();
        loadMask.setReloadButtonText("\u70b9\u51fb\u91cd\u8bd5~~");
    }

    @Override
    public void setCount(int count) {

    }

    @Override
    public void onNoData() {

    }

    @Override
    public void showInfo(String msg) {

    }

    @Override
    public void showError(String msg) {
        refresh.finishLoadMore();
        refresh.finishRefresh();
        loadMask.setEmptyText(msg);
        loadMask.setStatus(1);
        loadMask.setReloadButtonText("\u70b9\u51fb\u91cd\u8bd5~~");
    }

    @Override
    public void showEmpty(String msg) {
        refresh.finishLoadMore();
        refresh.finishRefresh();
        loadMask.setErrorText(msg);
        loadMask.setStatus(LoadingLayout.Error);
        loadMask.setReloadButtonText("\u70b9\u51fb\u91cd\u8bd5~~");
    }

    @Override
    public void showNetError(String msg) {
        refresh.finishLoadMore();
        refresh.finishRefresh();
        loadMask.setNoNetworkText(msg);
        loadMask.setStatus(3);
        loadMask.setReloadButtonText("\u70b9\u51fb\u91cd\u8bd5~~");
    }

    @Override
    public BaseIViewPresenter createPresenter() {
        return null;
    }

    @Override
    public void initListener() {
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNum = 1;
                lastId = "0";
                if (Integer.parseInt(columnId) >= 1000000) {
                    presenter.getNewsList(columnId, pageNum + "");
                } else {
                    presenter.getNewsList(columnId, lastId);
                }
            }
        });
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (Integer.parseInt(columnId) >= 1000000) {
                    presenter.getNewsList(columnId, pageNum + "");
                } else {
                    presenter.getNewsList(columnId, lastId);
                }
            }
        });
        loadMask.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View view) {
                // The button text changes before the request, and each result or error callback
                // sets it back.
                loadMask.setReloadButtonText("\u52a0\u8f7d\u4e2d...");
                pageNum = 1;
                lastId = "0";
                if (Integer.parseInt(columnId) >= 1000000) {
                    presenter.getNewsList(columnId, pageNum + "");
                } else {
                    presenter.getNewsList(columnId, lastId);
                }
            }
        });
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {//位置需减1，因为添加了一个头部
                // Position 0 is the cover header, so clicks on it are ignored.
                if (position != 0) {
                    GlobalNewsBean newsBean = newsList.get(position - 1);
                    ItemSkipUtils.getInstance().skipNews(newsBean, ColumnNewsDetailActivity.this, view);
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    /**
     * Works in three passes over the page: first it stamps each NewsBean with a configured or
     * default common and video style, then it advances the paging cursor, then it maps every item
     * to a GlobalNewsBean and appends them all to newsList.
     */
    private void appendNews(List<NewsBean> list) {
        List<GlobalNewsBean> appendList = new ArrayList<>();
        int commonStyle = 0;
        int videoStyle = 0;
        //是否开启了文章样式
        boolean isStyle = false;
        // If a style read throws, both default styles end at 0; isStyle keeps the value read, so
        // styled positions still map as initView built them.
        try {
            isStyle = CommonUtils.getInstance().isStyleOpen();
            commonStyle = Integer.parseInt(CommonUtils.getInstance().getCommonStyle());
            videoStyle = Integer.parseInt(CommonUtils.getInstance().getVideoStyle());
        } catch (Exception e) {
            commonStyle = 0;
        }
        for (int i = 0; i < list.size(); i++) {
            if (isStyledPosition(i)) {//设置的文章样式
                if (isStyle) {
                    // Example with styles open and style-list positions [0, 3, 5]: stylePositions
                    // is [3, 5], item i = 2 matches index 0, so stylePosition becomes 1 and the
                    // item takes entry 1's styles.
                    stylePosition++;
                }
                // The style list is read again here, so it must still match the list initView
                // used.
                List<NewsStyleBean> stylePositionList = CommonUtils.getInstance().getStyleList();
                list.get(i).setCommonStyle(stylePositionList.get(stylePosition).getCommonStyle());
                list.get(i).setVideoStyle(stylePositionList.get(stylePosition).getVideoStyle());
            } else {//默认文章样式
                list.get(i).setCommonStyle(commonStyle);
                list.get(i).setVideoStyle(videoStyle);
            }
        }

        if (Integer.parseInt(columnId) >= 1000000) {//采用分页方式，而不是lastId方式
            pageNum += 1;
        } else {
            try {
                // An empty page makes get(-1) throw, which sets lastId to "-1".
                lastId = list.get(list.size() - 1).getID();
            } catch (Exception e) {
                lastId = "-1";
            }
        }
        for (int i = 0; i < list.size(); i++) {
            NewsBean newsBean = list.get(i);
            String dataType = "";//数据type
            int articleStyle = 0;//文章样式
            String adspic1 = "";//组图1
            String adspic2 = "";//组图2
            String adspic3 = "";//组图3
            // isSinglePic starts as whether a logo is present and is overridden only for
            // group-image items.
            boolean isSinglePic = StringUtils.isNotEmpty(newsBean.getLogo());
            //接口返回的type转换为列表item的type
            switch (newsBean.getType()) {
                // For articles, pluralPicsFlag 0 keeps the assigned common style, 1 becomes style
                // 4 with up to three group pictures, 2 becomes style 3, and any other flag falls
                // through to the common style.
                case "1":
                    if (newsBean.getPluralPicsFlag() == 0) {
                        articleStyle = newsBean.getCommonStyle();
                        dataType = "1";
                        break;
                    } else if (newsBean.getPluralPicsFlag() == 1) {
                        // Example: four images fill adspic1 to adspic3 from the first three and
                        // set isSinglePic true, while an empty list sets it false.
                        if (newsBean.getImagess().size() == 1) {
                            isSinglePic = true;
                            adspic1 = newsBean.getImagess().get(0).getImageUrlString();
                        } else if (newsBean.getImagess().size() == 2) {
                            isSinglePic = true;
                            adspic1 = newsBean.getImagess().get(0).getImageUrlString();
                            adspic2 = newsBean.getImagess().get(1).getImageUrlString();
                        } else if (newsBean.getImagess().size() < 3) {
                            isSinglePic = false;
                        } else {
                            isSinglePic = true;
                            adspic1 = newsBean.getImagess().get(0).getImageUrlString();
                            adspic2 = newsBean.getImagess().get(1).getImageUrlString();
                            adspic3 = newsBean.getImagess().get(2).getImageUrlString();
                        }
                        articleStyle = 4;
                        dataType = "1";
                        break;
                    } else if (newsBean.getPluralPicsFlag() == 2) {
                        articleStyle = 3;
                        dataType = "1";
                        break;
                    }
                    articleStyle = newsBean.getCommonStyle();
                    dataType = "1";
                    break;
                // Type "2" splits images the same way but keeps articleStyle at 0.
                case "2":
                    if (newsBean.getImagess().size() == 1) {
                        isSinglePic = true;
                        adspic1 = newsBean.getImagess().get(0).getImageUrlString();
                    } else if (newsBean.getImagess().size() == 2) {
                        isSinglePic = true;
                        adspic1 = newsBean.getImagess().get(0).getImageUrlString();
                        adspic2 = newsBean.getImagess().get(1).getImageUrlString();
                    } else if (newsBean.getImagess().size() < 3) {
                        isSinglePic = false;
                    } else {
                        isSinglePic = true;
                        adspic1 = newsBean.getImagess().get(0).getImageUrlString();
                        adspic2 = newsBean.getImagess().get(1).getImageUrlString();
                        adspic3 = newsBean.getImagess().get(2).getImageUrlString();
                    }
                    dataType = "2";
                    break;
                // Types 3, 4, 5, 8 and 101 become row types 9, 8, 3, 5 and 10, and only type 5
                // takes the video style.
                case "3":
                    dataType = "9";
                    break;
                case "4":
                    dataType = "8";
                    break;
                case "5":
                    dataType = "3";
                    articleStyle = newsBean.getVideoStyle();
                    break;
                case "8":
                    dataType = "5";
                    // Rows of this type carry the room id in place of the item ID.
                    newsBean.setID(newsBean.getRoomId());
                    break;
                case "101":
                    dataType = "10";
                    break;
                // Unknown types keep an empty dataType and style 0.
                default:
                    break;
            }
            // The hit count must be an integer string, since Integer.parseInt throws on anything
            // else.
            appendList.add(new GlobalNewsBean(newsBean.getTitle(), newsBean.getID(), newsBean.getRedirectURL(), newsBean.getLogo(),
                    articleStyle, newsBean.getPublishDate(), dataType, Integer.parseInt(newsBean.getHitCount()),
                    newsBean.getSource(), newsBean.getCatalogID(), isSinglePic, adspic1, adspic2, adspic3, newsBean.getLivetype(),
                    newsBean.getCommentCount()));
        }
        newsList.addAll(appendList);
        // Notifying the wrapper rather than the inner adapter keeps the header offset in its
        // positions.
        wrapperAdapter.notifyDataSetChanged();
    }

    @OnClick(R2.id.back_btn)
    public void onViewClicked() {
        finish();
    }

    /**
     * Returns true when position + 1 appears in stylePositions and leaves the matching index in
     * stylePosition. stylePosition is reset to 0 first, so a miss leaves it at 0. A null
     * stylePositions throws inside the try and the method returns false.
     */
    private boolean isStyledPosition(int position) {
        stylePosition = 0;
        try {
            for (int i = 0; i < stylePositions.length; i++) {
                if (stylePositions[i] == (position + 1)) {
                    stylePosition = i;
                    return true;
                }
            }
        } catch (Exception e) {

        }
        return false;
    }
}
