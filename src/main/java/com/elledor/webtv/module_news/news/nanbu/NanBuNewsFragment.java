/*
 * Shows a paged, pull-to-refresh list of news for one section and opens the matching detail screen
 * when an item is tapped. initView sets up the list and asks NanBuNewsPresenter for page 1. The
 * presenter passes the request to NanBuNewsModel, and the reply returns through onLoadSuccess or
 * onLoadError. page holds the next page to request: each success adds one, and refresh or reload
 * sets it back to 1. newsList is the adapter's backing list, so results are written into it before
 * the adapter is notified.
 */
package com.elledor.webtv.module_news.news.nanbu;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.makeramen.roundedimageview.RoundedImageView;
import com.elledor.cloud.webtv.module_news.R;
import com.elledor.cloud.webtv.module_news.R2;
import com.elledor.webtv.basiclib.base.BaseFragment;
import com.elledor.webtv.basiclib.utils.NetUtil;
import com.elledor.webtv.basiclib.utils.StringUtils;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.entity.news.NewsBean;
import com.elledor.webtv.commonlib.utils.router.RouterManager;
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

public class NanBuNewsFragment extends BaseFragment implements NanBuNewsContract.NanBuNewsView {

    @BindView(R2.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;

    @BindView(R2.id.recycle_view)
    public RecyclerView recycleView;

    @BindView(R2.id.load_mask)
    public LoadingLayout loadMask;

    /**
     * Read from the arguments in onCreate and sent as catalogId with each request.
     */
    private String sectionId;

    private CommonAdapter<NewsBean> adapter;

    /**
     * The adapter draws from this same instance, so it is cleared and refilled in place, never
     * replaced.
     */
    private List<NewsBean> newsList = new ArrayList<>();

    private NanBuNewsPresenter presenter;

    /**
     * Next page to request, starting at 1. Example: after the first load succeeds it is 2, so load
     * more asks for "2", and that success makes it 3.
     */
    private int page = 1;

    /**
     * Chooses the layout: 6 gives a two-column grid, any other value a single-column list with
     * dividers.
     */
    private int type;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.news_fragment_nanbu_news, null);
    }

    /**
     * The values go into the arguments, so a fragment the system recreates reads them again.
     */
    public static NanBuNewsFragment newInstance(String sectionId, int type) {
        NanBuNewsFragment myFragment = new NanBuNewsFragment();
        Bundle args = new Bundle();
        args.putString("sectionId", sectionId);
        args.putInt("type", type);
        myFragment.setArguments(args);
        return myFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Expects the arguments set by newInstance; both sectionId and type come from there.
        setSectionId(getArguments().getString("sectionId"));
        setType(getArguments().getInt("type"));
    }

    @Override
    public void onFirstVisible() {

    }

    @Override
    public void onVisible() {

    }

    @Override
    public void onInvisible() {

    }

    @Override
    public void initView() {
        presenter = new NanBuNewsPresenter(this);
        refreshLayout.setRefreshFooter(new ClassicsFooter(getContext()));
        refreshLayout.setRefreshHeader(new MaterialHeader(getContext()));
        refreshLayout.setEnableLoadMore(true);
        // The loading mask stays up until the first reply; onLoadSuccess or onLoadError then
        // replaces its status.
        loadMask.setStatus(LoadingLayout.Loading);
        int layout;
        // The item layout matches the layout manager: news_item_nanbu_newslist for grid cells,
        // news_item_nanbu_newslist2 for list rows.
        if (type == 6) {
            GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
            recycleView.setLayoutManager(layoutManager);
            layout = R.layout.news_item_nanbu_newslist;
        } else {
            // Only the list form gets a divider; the grid has no item decoration.
            DividerItemDecoration decor = new DividerItemDecoration(this.getContext(), DividerItemDecoration.VERTICAL);
            decor.setDrawable(ContextCompat.getDrawable(this.getContext(), R.drawable.news_item_leader_divider));
            recycleView.addItemDecoration(decor);
            //创建默认的线性LayoutManager
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
            recycleView.setLayoutManager(linearLayoutManager);
            layout = R.layout.news_item_nanbu_newslist2;
        }
        adapter = new CommonAdapter<NewsBean>(getContext(), layout, newsList) {
            @Override
            public void convert(ViewHolder holder, NewsBean newsBean, int position) {
                holder.setText(R.id.title, newsBean.getTitle());
                // The source label is hidden when an item has no source text, so a recycled row
                // does not keep the previous item's label.
                if (StringUtils.isNotEmpty(newsBean.getSource())) {
                    holder.setVisible(R.id.column_title, true);
                    holder.setText(R.id.column_title, newsBean.getSource());
                } else {
                    holder.setVisible(R.id.column_title, false);
                }
                // The read count shows only when the configured hit count threshold is nonzero and
                // the item's count reaches it. Example: threshold "100" with hit count "250" shows
                // the formatted count plus 阅; hit count "40" hides it. A threshold or count that
                // fails to parse ends in the catch, which hides the count.
                try {
                    int scanNum = Integer.parseInt(CommonUtils.getInstance().getHitCountThreshold());
                    if (scanNum == 0) {
                        holder.setVisible(R.id.scan_num, false);
                    } else {
                        if (StringUtils.isEmpty(newsBean.getHitCount() + "")) {
                            holder.setVisible(R.id.scan_num, false);
                        } else {
                            if (Integer.parseInt(newsBean.getHitCount()) >= scanNum) {
                                holder.setText(R.id.scan_num, StringUtils.formatCount(newsBean.getHitCount()) + "阅");
                                holder.setVisible(R.id.scan_num, true);
                            } else {
                                holder.setVisible(R.id.scan_num, false);
                            }
                        }
                    }
                } catch (Exception e) {
                    holder.setVisible(R.id.scan_num, false);
                }
                // Same rule for comments, using the comment threshold and the numeric comment
                // count. Example: threshold "5" with 12 comments shows the count plus 评; 3
                // comments hide it.
                try {
                    int commentNum = Integer.parseInt(CommonUtils.getInstance().getCommentCountThreshold());
                    if (commentNum == 0) {
                        holder.setVisible(R.id.comment_num, false);
                    } else {
                        if (StringUtils.isEmpty(newsBean.getCommentCount() + "")) {
                            holder.setVisible(R.id.comment_num, false);
                        } else {
                            if (newsBean.getCommentCount() >= commentNum) {
                                holder.setText(R.id.comment_num, StringUtils.formatCount(newsBean.getCommentCount() + "") + "评");
                                holder.setVisible(R.id.comment_num, true);
                            } else {
                                holder.setVisible(R.id.comment_num, false);
                            }
                        }
                    }
                } catch (Exception e) {
                    holder.setVisible(R.id.comment_num, false);
                }

                RoundedImageView cover = holder.getView(R.id.cover);

                // Glide is bound to this fragment's lifecycle. The default cover shows while the
                // image loads and also when it fails.
                Glide.with(NanBuNewsFragment.this).load(newsBean.getLogo())
                        .apply(new RequestOptions().placeholder(R.drawable.cover_large_default).error(R.drawable.cover_large_default))
                        .into(cover);

            }
        };
        recycleView.setAdapter(adapter);
        // First request, for page 1; its reply decides whether the mask clears or shows an error.
        presenter.loadNewsList(sectionId, page + "");
    }

    @Override
    public void onRetry() {

    }

    @Override
    public void setListeners() {

        loadMask.setOnReloadListener(new LoadingLayout.OnReloadListener() {  //设置点击重新加载接口
            @Override
            public void onReload(View v) {
                // Reload starts over at page 1, so a success replaces the list instead of
                // appending to it.
                loadMask.setReloadButtonText("加载中...");
                // 加载数据操作...
                page = 1;
                presenter.loadNewsList(sectionId, page + "");
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Refresh also restarts at page 1. The old items stay on screen until the new page
                // arrives, because the list is cleared only in onLoadSuccess.
                page = 1;
                presenter.loadNewsList(sectionId, page + "");
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Sends page as it stands, already one past the last page loaded. It is not
                // incremented here, because onLoadSuccess does that. A failed load leaves it
                // unchanged, so the next attempt asks for the same page.
                presenter.loadNewsList(sectionId, page + "");
                // 在原有的功能上再加入数据
            }
        });

        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                      @Override
                      public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                          final NewsBean newsBean = newsList.get(position);
                          Bundle bundle;
                          // The type string picks the route and its extras. Live uses the key
                          // newsId instead of id, picture sets add section, and adverts add title
                          // and url. Any other type ignores the tap.
                          switch (newsList.get(position).getType()) {
                              case "1":     //普通新闻
                                  bundle = new Bundle();
                                  bundle.putString("id", newsBean.getID());
                                  RouterManager.navigate("/news/normal", bundle);
                                  break;
                              case "5":           //点播
                                  bundle = new Bundle();
                                  bundle.putString("id", newsBean.getID());
                                  RouterManager.navigate("/news/video", bundle);
                                  break;
                              case "3":            //直播
                                  bundle = new Bundle();
                                  bundle.putString("newsId", newsBean.getID());
                                  bundle.putString("liveType", newsBean.getLivetype());
                                  RouterManager.navigate("/news/live", bundle);
                                  break;
                              case "2":           //组图
                                  bundle = new Bundle();
                                  bundle.putString("id", newsBean.getID());
                                  bundle.putString("section", newsBean.getCatalogID());
                                  RouterManager.navigate("/news/picture", bundle);
                                  break;
                              case "101":
                                  bundle = new Bundle();
                                  bundle.putString("id", newsBean.getID());
                                  RouterManager.navigate("/news/catch", bundle);
                                  break;
                              case "4":          //广告
                                  bundle = new Bundle();
                                  bundle.putString("id", newsBean.getID());
                                  bundle.putString("title", newsBean.getTitle());
                                  bundle.putString("url", newsBean.getRedirectURL());
                                  RouterManager.navigate("/adv/advDetail", bundle);
                                  break;
                              default:

                                  break;
                          }
                      }

                      @Override
                      public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                          // Returning false leaves long presses unhandled.
                          return false;
                      }
                  }
        );
    }

    @Override
    public void onLoadSuccess(List<NewsBean> list, boolean isLoadMore) {
        // Any success clears the mask, including after an error screen.
        loadMask.setStatus(LoadingLayout.Success);
        loadMask.setReloadButtonText("点击重试~");
        if (isLoadMore) {
            refreshLayout.finishLoadMore();
        } else {
            refreshLayout.finishRefresh();
            // Only a page-1 reply replaces the list; later pages are added after it.
            newsList.clear();
        }
        // page moves forward only here, on success.
        page++;
        newsList.addAll(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadError(String msg, boolean isLoadMore) {
        loadMask.setReloadButtonText("点击重试~");
        // On a failed load more the current list stays on screen. A toast appears only when the
        // device is offline; other errors, including an empty page, just end the footer.
        if (isLoadMore) {
            refreshLayout.finishLoadMore();
            // 判断网络状态
            if (!NetUtil.isConnected(getContext())) {
                showToast("网络异常，请检查您的网络！");
            }
        } else {
            refreshLayout.finishRefresh();
            // A page-1 failure covers the list with the error mask, and the image depends on the
            // cause.
            loadMask.setStatus(LoadingLayout.Error);
            if (!NetUtil.isConnected(getContext())) {
                loadMask.setErrorImage(R.drawable.error_network);
                loadMask.setErrorText("网络异常，请检查您的网络！");
            } else {
                // The model sends messages containing 暂无 for server code 202 or an empty list;
                // these get the empty content image instead of the error image.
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

    public void setSectionId(String sectionId) {
        this.sectionId = sectionId;
    }

    public void setType(int type) {
        this.type = type;
    }
}
