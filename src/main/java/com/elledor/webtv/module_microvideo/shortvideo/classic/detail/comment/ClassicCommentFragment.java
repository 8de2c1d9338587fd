/*
 * Shows a paged, refreshable list of questions and answers for one program, fetched through
 * ClassicCommentPresenter and its model. newInstance puts the program id and title into the
 * arguments, and onCreate copies them to fields. initView sets up the loading mask, refresh layout
 * and adapter, then requests page 1. The reload button, pull-to-refresh and load-more listeners
 * request later pages. Results come back through showComments or showError, whose isMore flag
 * decides whether the list is replaced or appended and which refresh animation is finished.
 */
package com.elledor.webtv.module_microvideo.shortvideo.classic.detail.comment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elledor.webtv.basiclib.base.BaseFragment;
import com.elledor.webtv.basiclib.utils.DateUtils;
import com.elledor.webtv.basiclib.utils.NetUtil;
import com.elledor.webtv.commonlib.entity.microvideo.ClassicCommentBean;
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
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ClassicCommentFragment extends BaseFragment implements ClassicCommentContract.ClassicCommentView {
    @BindView(R2.id.refresh)
    public SmartRefreshLayout refresh;
    @BindView(R2.id.recycle_view)
    public RecyclerView recycleView;
    @BindView(R2.id.load_mask)
    public LoadingLayout loadMask;
    private CommonAdapter<ClassicCommentBean> adapter;
    private View rootView;
    private String programId;
    private String title;
    private ClassicCommentPresenter presenter;

    /**
     * Backing list handed to the adapter in initView. It is changed in place with clear and
     * addAll, so the adapter keeps seeing the same list.
     */
    private List<ClassicCommentBean> comments = new ArrayList<>();

    /**
     * Next page to request. It starts at 1 and is reset to 1 by reload and refresh. It goes up
     * only in showComments, so a failed load-more asks for the same page again.
     */
    private int page = 1;

    /**
     * The values go into the arguments, so a fragment the system recreates reads them again.
     */
    public static ClassicCommentFragment newInstance(String title,String programId){
        ClassicCommentFragment fragment = new ClassicCommentFragment();
        Bundle args = new Bundle();
        args.putString("programId", programId);
        args.putString("title", title);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments is expected to be non-null here, which holds when the fragment was made
        // through newInstance.
        setProgramId(getArguments().getString("programId"));
        setTitle(getArguments().getString("title"));
    }

    @Override
    public void setListeners() {
        loadMask.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View view) {
                // Shows a busy label on the reload button. showError and showComments set it back
                // to the retry text.
                loadMask.setReloadButtonText("加载中...");
                page = 1;
                presenter.loadComments(programId,""+page);
            }
        });

        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                presenter.loadComments(programId,""+page);
            }
        });

        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // No reset here: page already points past the last loaded page, e.g. 2 after the
                // first load. The model flags any page other than "1" as a load-more.
                presenter.loadComments(programId,""+page);
            }
        });
    }

    public void setProgramId(String programId) {
        this.programId = programId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onLoadFinish() {

    }

    @Override
    public void showError(String msg,boolean isMore) {
        loadMask.setReloadButtonText("点击重试~");
        // A load-more failure keeps the list on screen and only stops the footer. The full-screen
        // error state is used only for a first page.
        if(isMore) {
            refresh.finishLoadMore(); //加载更多失败
            if (!NetUtil.isConnected(getContext())) {
                showInfo("网络异常，请检查您的网络！", 4);
            }
        }else{
            refresh.finishRefresh();
            loadMask.setStatus(LoadingLayout.Error);
            if(!NetUtil.isConnected(getContext())){
                loadMask.setErrorImage(R.drawable.error_network);
                loadMask.setErrorText("网络异常，请检查您的网络！");
            }else{
                // The model sends a message with this marker for an empty result or code 202, so
                // that case gets the empty-content image instead of the error image.
                if(msg.contains("暂无")){
                    loadMask.setErrorImage(R.drawable.empty_content);
                    loadMask.setErrorText(msg);
                }else {
                    loadMask.setErrorImage(R.drawable.error_content);
                    loadMask.setErrorText(msg);
                }
            }
        }
    }

    @Override
    public void showComments(List<ClassicCommentBean> beanList,boolean isMore) {
        loadMask.setStatus(LoadingLayout.Success);
        loadMask.setReloadButtonText("点击重试~");
        if (isMore) {
            refresh.finishLoadMore();
        } else {
            refresh.finishRefresh();
            // A first-page result replaces the list, while a load-more result is appended.
            comments.clear();
        }
        // Advanced before appending. For example, after page 1 loads, page becomes 2, which the
        // next load-more requests.
        page++;
        comments.addAll(beanList);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void initView() {
        loadMask.setStatus(LoadingLayout.Loading);
        // The listeners from setListeners use this presenter, so it must exist before any of them
        // fires.
        presenter = new ClassicCommentPresenter(this);
        refresh.setRefreshHeader(new MaterialHeader(getContext()));
        refresh.setRefreshFooter(new ClassicsFooter(getContext()));
        refresh.setEnableLoadMore(true);
        recycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        recycleView.setAdapter(adapter = new CommonAdapter<ClassicCommentBean>(getContext(),R.layout.micro_item_classic_comment,comments) {

            @Override
            public void convert(ViewHolder holder, ClassicCommentBean bean, int position) {
                holder.setText(R.id.ask_name,bean.getUserName());
                holder.setText(R.id.ask_date, DateUtils.formatTime(bean.getCreateTime()));
                holder.setText(R.id.question,bean.getQuestion());
                // The answer block is shown only when an answer with a creation time exists. The
                // else branch hides it again because a recycled row may still show it from an
                // earlier item.
                if(bean.getAnswer() != null && bean.getAnswer().getCreateTime() != null){
                    holder.setVisible(R.id.answer_layout, true);
                    holder.setText(R.id.answer_date,DateUtils.formatTime(bean.getAnswer().getCreateTime()));
                    holder.setText(R.id.answer,bean.getAnswer().getAnswer());
                }else {
                    holder.setVisible(R.id.answer_layout, false);
                }
            }
        });
        presenter.loadComments(programId,""+page);
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is cached, so a later createView call reuses it and binds ButterKnife
        // only once.
        if(rootView == null) {
            rootView = inflater.inflate(R.layout.micro_fragment_classic_comment, null);
            ButterKnife.bind(this, rootView);
        }
        return rootView;
    }
}
