/*
 * Shows a paged list of programs for the category named by the "title" and "cateId" intent extras.
 * Requests go from here through ClassicListPresenter to ClassicListModel, and results come back
 * through showData or showError. The page field is the shared cursor. The first load,
 * pull-to-refresh and reload reset it to 1, load-more sends it unchanged, and only a successful
 * showData advances it. The isMore flag from the model decides whether rows are appended or
 * replaced, and whether the header or the footer animation is finished. Tapping a row routes to
 * "/micro/classic_detail" with that row's name and id.
 */
package com.elledor.webtv.module_microvideo.shortvideo.classic.list;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.gyf.immersionbar.ImmersionBar;
import com.elledor.webtv.basiclib.base.BaseActivity;
import com.elledor.webtv.basiclib.base.BaseIViewPresenter;
import com.elledor.webtv.basiclib.utils.NetUtil;
import com.elledor.webtv.commonlib.entity.microvideo.ClassicProgramBean;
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
 * The router opens this screen by this path; initView reads "title" and "cateId" from the
 * launching intent's extras.
 */
@Route(path = "/micro/classic_list")
public class ClassicListActivity extends BaseActivity implements ClassicListContract.ClassicListView {
    /**
     * These public fields are filled by ClassicListActivity_ViewBinding and set back to null when
     * it unbinds.
     */
    @BindView(R2.id.title_bar)
    public Toolbar titleBar;
    @BindView(R2.id.recycler_view)
    public RecyclerView recyclerView;
    @BindView(R2.id.refresh)
    public SmartRefreshLayout refresh;
    @BindView(R2.id.load_mask)
    public LoadingLayout loadMask;

    /**
     * The adapter reads this same list object, so it is changed in place and then followed by
     * notifyDataSetChanged, never replaced.
     */
    private List<ClassicProgramBean> programList = new ArrayList<>();
    /**
     * Holds the next page to request, counted from 1. After the first successful load it is 2, so
     * load-more asks for "2".
     */
    private int page = 1;
    private String title;
    private String cateId;

    private ClassicListPresenter presenter;
    private CommonAdapter<ClassicProgramBean> adapter;

    /**
     * The presenter is not supplied through this hook; initView creates it and stores it in the
     * presenter field.
     */
    @Override
    public BaseIViewPresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.micro_activity_classic_list;
    }

    @Override
    public void initView() {
        // 4: loading
        loadMask.setStatus(LoadingLayout.Loading);
        // Either extra may be null. The title goes on the toolbar and cateId is sent as-is as a
        // query parameter.
        title = getIntent().getStringExtra("title");
        cateId = getIntent().getStringExtra("cateId");
        titleBar.setTitle(title);
        // Making the toolbar the action bar routes its item taps to onOptionsItemSelected.
        setSupportActionBar(titleBar);
        // initListener uses both presenter and adapter, so both are created in this method.
        presenter = new ClassicListPresenter(this);
        refresh.setRefreshHeader(new MaterialHeader(this));
        refresh.setRefreshFooter(new ClassicsFooter(this));
        refresh.setEnableLoadMore(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter = new CommonAdapter<ClassicProgramBean>(this,R.layout.micro_item_classic_list,programList) {
            @Override
            public void convert(ViewHolder holder, ClassicProgramBean bean, int position) {
                holder.setText(R.id.title,bean.getName());
                holder.setText(R.id.content,bean.getDesc());
                // Both branches set visibility because recycled holders keep the previous row's
                // state.
                if(bean.getStatus().equals("0")) {
                    holder.setVisible(R.id.live_tag,true);
                }else {
                    holder.setVisible(R.id.live_tag,false);
                }
                ImageView view = holder.getView(R.id.cover);
                // While the cover loads, or if it fails, the default cover drawable is shown.
                Glide.with(ClassicListActivity.this)
                        .load(bean.getCover())
                        .apply(new RequestOptions().placeholder(R.drawable.cover_normal_default)
                                .error(R.drawable.cover_normal_default))
                        .into(view);
            }
        });
        // The first request sends "1", so the model reports isMore as false and showData replaces
        // the list.
        presenter.loadList(cateId,page+"");
    }

    @Override
    public void initListener() {
        loadMask.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                // This text stays until showData or showError sets the button back to its retry
                // text.
                loadMask.setReloadButtonText("加载中...");
                page = 1;
                presenter.loadList(cateId,page+"");
            }
        });

        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to 1 makes the model flag the result as not-more, so showData clears
                // the old rows before adding.
                page = 1;
                presenter.loadList(cateId,page+"");
            }
        });

        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is sent without changing it. Because only showData advances it, a
                // failed load-more asks for the same page again next time.
                presenter.loadList(cateId,page+"");
            }
        });

        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Bundle bundle = new Bundle();
                // The position indexes programList directly, and the numeric id is sent as a
                // string.
                bundle.putString("title",programList.get(position).getName());
                bundle.putString("id",programList.get(position).getId()+"");
                RouterManager.navigate("/micro/classic_detail",bundle);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    @Override
    public void initImmersionBar(ImmersionBar mImmersionBar) {
        mImmersionBar.statusBarColor(R.color.white).statusBarDarkFont(true).keyboardEnable(true).init();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home/up item closes the screen; all other items go to the default handling.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showError(String msg,boolean isMore) {
        // This restores the button text that the reload listener set while loading.
        loadMask.setReloadButtonText("点击重试~");
        // A failed load-more keeps the current rows and the mask as they are. It only stops the
        // footer, and shows a toast when there is no connection.
        if(isMore) {
            refresh.finishLoadMore();
            if(!NetUtil.isConnected(this)) {
                showToast("网络异常，请检查您的网络！");
            }
        }else {
            refresh.finishRefresh();
            // 2: error
            loadMask.setStatus(LoadingLayout.Error);
            // With no connection the network image and message are shown; otherwise the
            // server-side message from the model is shown.
            if(!NetUtil.isConnected(this)) {
                loadMask.setErrorImage(R.drawable.error_network);
                loadMask.setErrorText("网络异常，请检查您的网络！");
            }else {
                //服务端返回异常
                if(msg.contains("暂无")) {
                    // Messages containing 暂无, which the model sends for code 202 or an empty list,
                    // get the empty-content image instead of the error image.
                    loadMask.setErrorImage(R.drawable.empty_content);
                }else {
                    loadMask.setErrorImage(R.drawable.error_content);
                }
                loadMask.setErrorText(msg);
            }
        }
    }

    @Override
    public void showData(List<ClassicProgramBean> beanList, boolean isMore) {
        // 0: success
        loadMask.setStatus(LoadingLayout.Success);
        loadMask.setReloadButtonText("点击重试~");
        if(isMore) {
            refresh.finishLoadMore();
        }else {
            refresh.finishRefresh();
            // Only a first-page result clears the list, so refresh replaces the rows and load-more
            // appends to them.
            programList.clear();
        }
        // Example: a refresh sends page 1, and after it succeeds page becomes 2 for the next
        // load-more.
        page+=1;
        programList.addAll(beanList);
        adapter.notifyDataSetChanged();
    }
}
