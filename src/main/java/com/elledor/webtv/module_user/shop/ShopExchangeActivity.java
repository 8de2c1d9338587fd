/*
 * Shows the current user's shopping-exchange orders as a paged list with pull-to-refresh,
 * load-more and a loading mask that covers the list while loading or on error. initData builds the
 * refresh layout and a multi-type adapter over orderList, then asks the presenter for page 1.
 * Results come back through showList or showError, and isMore says whether the request was for a
 * later page. The page counter is reset to 1 by refresh and reload and advanced only after a
 * successful load, so load-more always asks for the page after the last one shown. Tapping an
 * order whose item type is 1 opens the code screen with that order's id and dates.
 */
package com.elledor.webtv.module_user.shop;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.elledor.webtv.basiclib.base.BaseActivity;
import com.elledor.webtv.basiclib.base.BaseIViewPresenter;
import com.elledor.webtv.basiclib.utils.NetUtil;
import com.elledor.webtv.basiclib.utils.StringUtils;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.entity.user.ShoppingOrderBean;
import com.elledor.webtv.commonlib.utils.router.RouterManager;
import com.elledor.webtv.module_user.R;
import com.elledor.webtv.module_user.R2;
import com.elledor.webtv.module_user.shop.item.ItemShopOrderOne;
import com.elledor.webtv.module_user.shop.item.ItemShopOrderTwo;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.weavey.loading.lib.LoadingLayout;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/users/exchange")
public class ShopExchangeActivity extends BaseActivity implements ShopExchangeContract.ShopExchangeView {

    @BindView(R2.id.recycler_view)
    public RecyclerView recycleView;
    @BindView(R2.id.refresh)
    public SmartRefreshLayout refresh;
    @BindView(R2.id.load_mask)
    public LoadingLayout loadMask;

    /**
     * Built in initData rather than through createPresenter, which returns null.
     */
    private ShopExchangePresenter presenter;
    /**
     * The adapter keeps this same list, so it is changed in place and never reassigned. A
     * first-page result replaces its contents and a later page is appended.
     */
    private List<ShoppingOrderBean> orderList = new ArrayList<>();
    private MultiItemTypeAdapter<ShoppingOrderBean> adapter;
    /**
     * The next page to request, sent as a string. After page 1 loads it becomes 2, so the next
     * load-more sends "2".
     */
    private int page = 1;


    @Override
    public int getLayoutId() {
        return R.layout.login_activity_my_exchange;
    }

    @Override
    public void initImmersionBar(ImmersionBar mImmersionBar) {
        initDefaultImmersionBar();
    }

    @Override
    public void initData() {
        // 4: loading state
        loadMask.setStatus(LoadingLayout.Loading);

        presenter = new ShopExchangePresenter(this);

        refresh.setRefreshHeader(new MaterialHeader(this));
        refresh.setRefreshFooter(new ClassicsFooter(this));
        refresh.setEnableLoadMore(true);

        adapter = new MultiItemTypeAdapter<>(this, orderList);
        adapter.addItemViewDelegate(new ItemShopOrderOne(this));
        adapter.addItemViewDelegate(new ItemShopOrderTwo(this));

        recycleView.setLayoutManager(new LinearLayoutManager(this));
        recycleView.setAdapter(adapter);

        // Loads the first page with the phone number from CommonUtils. The reply arrives later
        // through showList or showError.
        presenter.requestList(CommonUtils.getInstance().getPhone(), page + "");


    }

    @Override
    public void initListener() {
        loadMask.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                loadMask.setReloadButtonText("\u52a0\u8f7d\u4e2d...");
                // Resetting to 1 makes the model report isMore as false, so a successful reply
                // replaces the list instead of appending to it.
                page = 1;
                presenter.requestList(CommonUtils.getInstance().getPhone(), page + "");
            }
        });

        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                presenter.requestList(CommonUtils.getInstance().getPhone(), page + "");
            }
        });
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is left as it is here. It only advances in showList, so a failed
                // load-more asks for the same page again next time.
                presenter.requestList(CommonUtils.getInstance().getPhone(), page + "");
            }
        });


        // This needs the adapter created in initData, so initData must have run before this point.
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int i) {
                // The position indexes orderList directly. Orders of any other item type ignore
                // taps.
                if (orderList.get(i).getItem().getItemType() == 1) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", orderList.get(i).getId());
                    // If the item has an empty exchange deadline, a fixed fallback text is sent in
                    // its place.
                    bundle.putString("deadline", StringUtils.isNotEmpty(orderList.get(i).getItem().getExchangeDeadline()) ? orderList.get(i).getItem().getExchangeDeadline() : "\u4e0d\u9650\u671f");
                    bundle.putString("start", orderList.get(i).getItem().getCreateTime());
                    RouterManager.navigate("/users/code", bundle);
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder viewHolder, int i) {
                // Returning false leaves the long press unconsumed.
                return false;
            }
        });
    }

    @Override
    public void showError(String msg, boolean isMore) {
        loadMask.setReloadButtonText("\u70b9\u51fb\u91cd\u8bd5~");
        // A failed load-more only closes the footer, so the rows already shown stay visible. A
        // failed first page or refresh covers the list with the error mask.
        if (isMore) {
            refresh.finishLoadMore();
        } else {
            refresh.finishRefresh();
            // 2: error state
            loadMask.setStatus(LoadingLayout.Error);

            // The offline check comes first, whatever the message says. After it, a message
            // containing the same leading text as the model's no-content message gets the empty
            // image, and any other message gets the generic error image.
            if (!NetUtil.isConnected(this)) {
                loadMask.setErrorImage(R.drawable.error_network);
                loadMask.setErrorText("\u7f51\u7edc\u5f02\u5e38\uff0c\u8bf7\u68c0\u67e5\u60a8\u7684\u7f51\u7edc\uff01");
            } else if (msg.contains("\u6682\u65e0")) {
                loadMask.setErrorImage(R.drawable.empty_content);
                loadMask.setErrorText(msg);
            } else {
                loadMask.setErrorImage(R.drawable.error_content);
                loadMask.setErrorText(msg);
            }
        }
    }

    @Override
    public void showList(List<ShoppingOrderBean> beanList, boolean isMore) {
        loadMask.setReloadButtonText("\u70b9\u51fb\u91cd\u8bd5~");
        // 0: content state
        loadMask.setStatus(LoadingLayout.Success);

        // The counter advances before the branch on every success. For example, page 2 loads and
        // the counter becomes 3.
        page++;
        if (isMore) {
            refresh.finishLoadMore();
        } else {
            refresh.finishRefresh();
            // Clearing here means a refresh replaces the old rows instead of adding duplicates of
            // them.
            orderList.clear();
        }
        orderList.addAll(beanList);
        // This redraws every row, because rows may have been both cleared and added.
        adapter.notifyDataSetChanged();
    }

    @OnClick(R2.id.back_btn)
    public void onViewClicked() {
        finish();
    }

    @Override
    public BaseIViewPresenter createPresenter() {
        // Returns null because the presenter is created and held by this activity in initData.
        return null;
    }
}
