/*
 * Shows a scrollable list of news items for one section and opens a tapped item's detail screen
 * according to its type. The fragment asks ClassicHomeNewsPresenter for a page, which hands the
 * request to ClassicHomeNewsModel. Results come back through showNews or showError, with an isMore
 * flag saying whether the request was for a later page. Paging has two modes chosen by the numeric
 * section id: ids of 1000000 and above send a page number, smaller ones send the ID of the last
 * item shown as a cursor. newsList backs the adapter, while pageNum and lastId carry the paging
 * position between requests.
 */
package com.elledor.webtv.module_microvideo.shortvideo.classic.news;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.makeramen.roundedimageview.RoundedImageView;
import com.elledor.webtv.basiclib.base.BaseFragment;
import com.elledor.webtv.basiclib.utils.NetUtil;
import com.elledor.webtv.basiclib.utils.StringUtils;
import com.elledor.webtv.commonlib.entity.news.NewsBean;
import com.elledor.webtv.commonlib.utils.router.RouterManager;
import com.elledor.webtv.module_microvideo.R;
import com.elledor.webtv.module_microvideo.R2;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.weavey.loading.lib.LoadingLayout;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 经典首页新闻
 */
public class ClassicHomeNewsFragment extends BaseFragment implements ClassicHomeNewsContract.ClassicHomeNewsView {
    private String sectionId;
    @BindView(R2.id.load_mask)
    public LoadingLayout loadMask;
    @BindView(R2.id.recycleView)
    public RecyclerView recycleView;
    @BindView(R2.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    private ClassicHomeNewsPresenter presenter;
    private CommonAdapter<NewsBean> adapter;


    /**
     * Backing list of the adapter. It is cleared on a first-page result and appended to on later
     * pages, each time followed by notifyDataSetChanged.
     */
    private List<NewsBean> newsList = new ArrayList<>();
    /**
     * Next page to request in page mode. It starts at 1 and grows by one after each successful
     * load.
     */
    private int pageNum = 1;
    /**
     * Cursor for id mode. "0" asks for the first page; after that it holds the ID of the last item
     * received.
     */
    private String lastId = "0";
    /**
     * Decides whether refresh and load more are enabled. It is read from the arguments in
     * onCreate, before initView uses it.
     */
    private boolean hasMore;

    /**
     * Builds a fragment with refresh and load more turned off.
     */
    public static ClassicHomeNewsFragment newInstance(String id) {
        ClassicHomeNewsFragment fragment = new ClassicHomeNewsFragment();
        Bundle args = new Bundle();
        args.putString("sectionId", id);
        args.putBoolean("hasMore", false);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The values go into the arguments, so a fragment the system recreates reads them again.
     */
    public static ClassicHomeNewsFragment newInstance(String id, boolean hasMore) {
        ClassicHomeNewsFragment fragment = new ClassicHomeNewsFragment();
        Bundle args = new Bundle();
        args.putString("sectionId", id);
        args.putBoolean("hasMore", hasMore);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both newInstance methods set arguments, so getArguments is non-null for fragments built
        // through them.
        setSectionId(getArguments().getString("sectionId"));
        setHasMore(getArguments().getBoolean("hasMore"));
    }

    @Override
    public void setListeners() {
        // Retrying from the error mask starts again from the first page, in whichever paging mode
        // the section uses.
        loadMask.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                loadMask.setReloadButtonText("加载中...");
                pageNum = 1;
                lastId = "0";
                // Example: section "1000005" sends page "1" and section "42" sends cursor "0". The
                // model treats both as first-page requests, so the list is replaced.
                if(Integer.parseInt(sectionId) >= 1000000){
                    presenter.requestNews(sectionId, pageNum+"");
                }else{
                    presenter.requestNews(sectionId, lastId);
                }
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                pageNum = 1;
                lastId = "0";
                if(Integer.parseInt(sectionId) >= 1000000){
                    presenter.requestNews(sectionId, pageNum+"");
                }else{
                    presenter.requestNews(sectionId, lastId);
                }
            }
        });
        // Load more keeps the current position: the page number or cursor that the previous
        // showNews advanced.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if(Integer.parseInt(sectionId) >= 1000000){
                    presenter.requestNews(sectionId, pageNum+"");
                }else{
                    presenter.requestNews(sectionId, lastId);
                }
            }
        });
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The item type decides the route and which fields go into the bundle. Unknown
                // types do nothing.
                String type = newsList.get(position).getType();
                NewsBean newsBean = newsList.get(position);
                switch (type) {
                    case "1":
                        // 新闻
                        Bundle bundle = new Bundle();
                        bundle.putString("id", newsBean.getID());
                        RouterManager.navigate("/news/normal", bundle);
                        break;
                    case "2":
                        // 图集
                        Bundle bundlePicture = new Bundle();
                        bundlePicture.putString("id", newsBean.getID());
                        bundlePicture.putString("section", newsBean.getCatalogID());
                        RouterManager.navigate("/news/picture", bundlePicture);
                        break;
                    case "3":
                        // 直播
                        Bundle bundleLive = new Bundle();
                        // The live screen takes the id under newsId rather than id, together with
                        // the live type.
                        bundleLive.putString("newsId", newsBean.getID());
                        bundleLive.putString("liveType", newsBean.getLivetype());
                        RouterManager.navigate("/news/live", bundleLive);
                        break;
                    case "4":
                        // 广告
                        Bundle bundleAdv = new Bundle();
                        bundleAdv.putString("id", newsBean.getID());
                        bundleAdv.putString("title", newsBean.getTitle());
                        bundleAdv.putString("url", newsBean.getRedirectURL());
                        RouterManager.navigate("/adv/advDetail", bundleAdv);
                        break;
                    case "5":
                        // 新闻视频
                        Bundle bundleVideo = new Bundle();
                        bundleVideo.putString("id", newsBean.getID());
                        RouterManager.navigate("/news/video", bundleVideo);
                        break;
                    case "101":
                        Bundle bundleHot = new Bundle();
                        bundleHot.putString("id", newsBean.getID());
                        RouterManager.navigate("/news/catch", bundleHot);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public void setSectionId(String sectionId) {
        this.sectionId = sectionId;
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated without a parent, so the root's layout_ attributes from the XML
        // are not resolved against the container.
        return inflater.inflate(R.layout.micro_fragment_classic_home_news, null);
    }

    @Override
    public void initView() {
        // The presenter must exist before the first request at the end of this method. The mask
        // shows loading until showNews or showError changes it.
        presenter = new ClassicHomeNewsPresenter(this);
        loadMask.setStatus(LoadingLayout.Loading);
        refreshLayout.setRefreshHeader(new MaterialHeader(getContext()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getContext()));
        if (hasMore) {
            refreshLayout.setEnableLoadMore(true);
            refreshLayout.setEnableRefresh(true);
        } else {
            refreshLayout.setEnableLoadMore(false);
            refreshLayout.setEnableRefresh(false);
        }
        recycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter holds newsList itself, so later changes to that list appear after
        // notifyDataSetChanged.
        recycleView.setAdapter(adapter = new CommonAdapter<NewsBean>(getContext(), R.layout.micro_item_classic_home_news, newsList) {
            @Override
            public void convert(ViewHolder holder, NewsBean item, int position) {
                holder.setText(R.id.title, item.getTitle());
                // The source label is shown only when the item has a catalog name.
                if(StringUtils.isNotEmpty(item.getCatalogName())){
                    holder.setVisible(R.id.source, true);
                    holder.setText(R.id.source, item.getCatalogName());
                }else{
                    holder.setVisible(R.id.source, false);
                }
                holder.setText(R.id.summary, item.getSummary());
                RoundedImageView cover = holder.getView(R.id.cover);
                // Glide is tied to this fragment, so loads follow its lifecycle. The default cover
                // shows while loading and on failure.
                Glide.with(ClassicHomeNewsFragment.this)
                        .load(item.getLogo())
                        .apply(new RequestOptions().placeholder(R.drawable.cover_large_default).error(R.drawable.cover_large_default))
                        .into(cover);
            }
        });
        // First request. It uses the same mode choice as refresh, with pageNum 1 or lastId "0".
        if(Integer.parseInt(sectionId) >= 1000000){
            presenter.requestNews(sectionId, pageNum+"");
        }else{
            presenter.requestNews(sectionId, lastId);
        }
    }

    @Override
    public void initClick() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String msg, boolean isMore) {
        // The retry button text is reset, so the next retry can show its loading text again.
        loadMask.setReloadButtonText("点击重试~");
        // A failed later page keeps the items already shown and only ends the footer animation. A
        // failed first page covers the list with the error mask.
        if (isMore) {
            refreshLayout.finishLoadMore();
            if (!NetUtil.isConnected(getContext())) {
                showToast("网络异常，请检查您的网络！");
            }
        } else {
            refreshLayout.finishRefresh();
            loadMask.setStatus(LoadingLayout.Error);
            if (!NetUtil.isConnected(getContext())) {
                loadMask.setErrorImage(R.drawable.error_network);
                loadMask.setErrorText("网络异常，请检查您的网络！");
            } else {
                // The model sends a message containing "暂无" when the server reports no content
                // (code 202 or an empty list), so that case gets the empty image instead of the
                // error one.
                if (msg.contains("暂无")) {
                    loadMask.setErrorImage(R.drawable.empty_content);
                    loadMask.setErrorText(msg);
                } else {
                    loadMask.setErrorImage(R.drawable.error_content);
                    loadMask.setErrorText(msg);
                }
            }
        }
    }

    @Override
    public void onInitComplete() {

    }

    @Override
    public void showNews(List<NewsBean> beans, boolean isMore) {
        loadMask.setStatus(LoadingLayout.Success);
        loadMask.setReloadButtonText("点击重试~");
        if (isMore) {
            refreshLayout.finishLoadMore();
        } else {
            refreshLayout.finishRefresh();
            // A first-page result replaces the list, so a refresh does not duplicate items.
            newsList.clear();
        }
        // Paging advances only after a success, so a failed load more asks for the same page
        // again. Example: after the first page, pageNum becomes 2, and the next load more sends
        // "2".
        if (Integer.parseInt(sectionId) >= 1000000) {
            pageNum++;
        } else {
            // In id mode the cursor becomes the ID of the last item received; if that read throws,
            // the cursor becomes "-1".
            try {
                lastId = beans.get(beans.size() - 1).getID();
            } catch (Exception e) {
                lastId = "-1";
            }
        }
        newsList.addAll(beans);
        adapter.notifyDataSetChanged();
    }
}
