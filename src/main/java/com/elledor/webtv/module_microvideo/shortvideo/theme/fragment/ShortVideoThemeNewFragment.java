/*
 * Shows one theme tab's videos in a two-column grid, loaded page by page. newInstance stores the
 * tag id, the activity id and the showAll flag as arguments, and onCreate copies them into fields.
 * initView starts the first request. Pull-to-refresh and retry reset page to 1, while load-more
 * requests the current page. Each successful showVideos advances page, replaces the list on a
 * refresh and appends on load-more. Tapping an item opens the player route with the whole list
 * loaded so far.
 */
package com.elledor.webtv.module_microvideo.shortvideo.theme.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.makeramen.roundedimageview.RoundedImageView;
import com.elledor.webtv.basiclib.base.BaseFragment;
import com.elledor.webtv.basiclib.utils.NetUtil;
import com.elledor.webtv.commonlib.entity.microvideo.ShortVideoBean;
import com.elledor.webtv.commonlib.entity.microvideo.ShortVideoThemeBean;
import com.elledor.webtv.commonlib.utils.router.RouterManager;
import com.elledor.webtv.module_microvideo.R;
import com.elledor.webtv.module_microvideo.R2;
import com.elledor.webtv.module_microvideo.shortvideo.theme.detail.ShortVideoThemeDetailContract;
import com.elledor.webtv.module_microvideo.shortvideo.theme.detail.ShortVideoThemeDetailPresenter;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.weavey.loading.lib.LoadingLayout;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ShortVideoThemeNewFragment extends BaseFragment implements ShortVideoThemeDetailContract.ShortVideoThemeDetailView {
    @BindView(R2.id.refresh)
    public SmartRefreshLayout refresh;
    @BindView(R2.id.recycleView)
    public RecyclerView recycleView;
    @BindView(R2.id.loadMask)
    public LoadingLayout loadMask;
    private ShortVideoThemeDetailPresenter presenter;
    /**
     * Built in initView over videoList, so showVideos changes the list and then only has to
     * notify.
     */
    private CommonAdapter<ShortVideoBean> adapter;
    /**
     * True only for the "all" tab. It is passed through to every getVideoList call.
     */
    private boolean showAll = false;
    private String tagId;
    private String activityId;
    private List<ShortVideoBean> videoList = new ArrayList<>();
    /**
     * The next page to request. It starts at 1 and grows by one after each successful load. For
     * example, after the first page loads, page is 2, and a load-more then requests "2".
     */
    private int page = 1;

    private void onRetryLoad(View v) {
        loadMask.setReloadButtonText("加载中...");
        page = 1;
        // Resets to the first page, so the response arrives with more false and replaces the list
        // instead of appending.
        presenter.getVideoList(tagId, page + "", showAll);
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        presenter.getVideoList(tagId, page + "", showAll);
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        // page is not changed here. It already points past the last loaded page because showVideos
        // incremented it.
        presenter.getVideoList(tagId, page + "", showAll);
    }

    /**
     * The three values go unchanged into every getVideoList call. They are kept in the arguments,
     * so a fragment the system recreates reads them again.
     */
    public static ShortVideoThemeNewFragment newInstance(String tagId, String activityId, boolean showAll) {
        ShortVideoThemeNewFragment fragment = new ShortVideoThemeNewFragment();
        Bundle args = new Bundle();
        args.putBoolean("showAll", showAll);
        args.putString("tagId", tagId);
        args.putString("activityId", activityId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assumes the arguments exist, which holds when the fragment was made through newInstance.
        setShowAll(getArguments().getBoolean("showAll"));
        setTagId(getArguments().getString("tagId"));
        setActivityId(getArguments().getString("activityId"));
    }

    @Override
    public void setListeners() {
        loadMask.setOnReloadListener(v -> onRetryLoad(v));
        refresh.setOnRefreshListener(refreshLayout -> onRefresh(refreshLayout));
        refresh.setOnLoadMoreListener(refreshLayout -> onLoadMore(refreshLayout));
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Bundle bundle = new Bundle();
                // videoList is an ArrayList, which is why the cast to Serializable succeeds. The
                // player receives every loaded item, the tapped position, the current page
                // counter, type 1 and the activity id.
                bundle.putSerializable("bean", (Serializable) videoList);
                bundle.putInt("position", position);
                bundle.putInt("page", page);
                bundle.putInt("type", 1);
                bundle.putString("actId", activityId);
                RouterManager.navigate("/micro/videoPlay_qx", bundle);

            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public void setShowAll(boolean showAll) {
        this.showAll = showAll;
    }

    public void setTagId(String tagId) {
        this.tagId = tagId;
    }

    @Override
    public void onVisible() {

    }

    @Override
    public void onInvisible() {

    }

    @Override
    public void showDetailLoading() {

    }

    @Override
    public void hideDetailLoading() {

    }

    @Override
    public void showDetailError(String msg) {

    }

    @Override
    public void showThemeDetail(ShortVideoThemeBean shortVideoThemeBean) {

    }

    @Override
    public void showLoadError(String e, boolean more) {
        loadMask.setReloadButtonText("点击重试~");
        // When load-more fails, only the footer is stopped, plus a toast if the device is offline.
        // The list and the mask are left as they were.
        if (more) {
            refresh.finishLoadMore();
            if (!NetUtil.isConnected(getContext())) {
                showToast("网络异常，请检查您的网络！");
            }
        } else {
            refresh.finishRefresh();
            loadMask.setStatus(LoadingLayout.Error);
            // Being offline takes precedence: the network image and text replace the presenter's
            // message. Otherwise a no-content message gets the empty image, and any other message
            // gets the generic error image.
            if (!NetUtil.isConnected(getContext())) {
                loadMask.setErrorImage(R.drawable.error_network);
                loadMask.setErrorText("网络异常，请检查您的网络！");
            } else if (e.contains("暂无")) {
                loadMask.setErrorImage(R.drawable.empty_content);
                loadMask.setErrorText(e);
            } else {
                loadMask.setErrorImage(R.drawable.error_content);
                loadMask.setErrorText(e);
            }
        }
    }

    @Override
    public void showVideos(List<ShortVideoBean> themeBeans, boolean more) {
        loadMask.setReloadButtonText("点击重试~");
        loadMask.setStatus(LoadingLayout.Success);

        // The page counter advances on every success, including an empty page.
        ++page;
        if (more) {
            refresh.finishLoadMore();
        } else {
            refresh.finishRefresh();
            // The list is cleared only for a refresh result, so load-more results are appended
            // after the rows already shown.
            videoList.clear();
        }
        videoList.addAll(themeBeans);
        adapter.notifyDataSetChanged();
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so the layout's root params are not applied from any
        // container.
        return inflater.inflate(R.layout.micro_fragment_short_video_theme, null);
    }

    @Override
    public void initView() {
        loadMask.setStatus(LoadingLayout.Loading);

        presenter = new ShortVideoThemeDetailPresenter(this);
        refresh.setRefreshHeader(new MaterialHeader(getContext()));
        refresh.setRefreshFooter(new ClassicsFooter(getContext()));
        refresh.setEnableLoadMore(true);

        // Two columns per row.
        recycleView.setLayoutManager(new GridLayoutManager(getContext(), 2));

        recycleView.setAdapter(adapter = new CommonAdapter<ShortVideoBean>(getContext(), R.layout.micro_item_short_video_theme_new, videoList) {
            @Override
            public void convert(ViewHolder holder, ShortVideoBean bean, int position) {
                holder.setText(R.id.title, bean.getTitle());
                holder.setText(R.id.description, bean.getInfo());
                holder.setText(R.id.nickName, bean.getNickname());

                RoundedImageView cover = holder.getView(R.id.cover);
                // Both the placeholder and the error image are the default video cover, so a
                // missing logo still leaves a picture in the slot.
                Glide.with(ShortVideoThemeNewFragment.this).load(bean.getLogo()).apply(new RequestOptions().error(R.drawable.cover_video_default).placeholder(R.drawable.cover_video_default)).into(cover);

                RoundedImageView headCover = holder.getView(R.id.head_cover);
                Glide.with(ShortVideoThemeNewFragment.this).load(bean.getUserLogo()).apply(new RequestOptions().error(R.drawable.comment_head_default).placeholder(R.drawable.comment_head_default)).into(headCover);
            }
        });

        // The first page is requested only after the presenter, the refresh layout and the adapter
        // are all set up. showVideos relies on all three.
        presenter.getVideoList(tagId, page + "", showAll);
    }
}
