/*
 * Bottom-sliding popup that lists shop items for one scene, pages through them with
 * pull-to-refresh and load-more, and opens a detail popup for an item. The constructor creates a
 * TeleTextShopPresenter over this view, wires the list, the loading mask and the refresh layout,
 * then requests page 1. Results arrive asynchronously through showShoppingList or showError. The
 * page field is the shared cursor: refresh and reload reset it to 1, load-more sends it unchanged,
 * and only a successful response advances it. shoppingList backs the adapter and is cleared on a
 * first-page result but appended to otherwise.
 */
package com.elledor.webtv.module_live.teletext.detail.popview;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.elledor.webtv.basiclib.utils.NetUtil;
import com.elledor.webtv.basiclib.utils.glide.GlideOptionsUtils;
import com.elledor.webtv.commonlib.entity.live.ShoppingListBean;
import com.elledor.webtv.module_live.R;
import com.elledor.webtv.module_live.teletext.detail.popview.detail.TeleTextShopDetailPopView;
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
import java.util.Objects;

import razerdp.basepopup.BasePopupWindow;

/**
 * @说明: 商城页面
 */

public class TeleTextShopPopView extends BasePopupWindow implements TeleTextShopContract.TeleTextShopView{
    private TeleTextShopPresenter presenter;
    private CommonAdapter<ShoppingListBean> adapter;
    private List<ShoppingListBean> shoppingList = new ArrayList<>();
    private LoadingLayout loadingLayout;
    private SmartRefreshLayout refreshLayout;
    private View contentView;
    /**
     * Next page to request, 1-based; only showShoppingList increments it, so a failed load-more
     * retries the same page.
     */
    private int page = 1;
    private RecyclerView recyclerView;
    private Activity activity;
    private String sceneId;
    public TeleTextShopPopView(Activity context,String sceneId) {
        super(context);
        activity = context;
        this.sceneId = sceneId;
        initView(context);
    }



    private void initView(final Activity activity) {
        presenter = new TeleTextShopPresenter(this);
        // contentView is assigned only in onCreateContentView(); the lookups below,
        // onCreateAnimateView() and getClickToDismissView() all depend on it.
        if (contentView != null) {
            recyclerView = contentView.findViewById(R.id.recycle_view);
            loadingLayout = contentView.findViewById(R.id.load_mask);
            refreshLayout = contentView.findViewById(R.id.refresh);
        }
        // The mask stays in Loading until the first response sets it to Success or Error.
        loadingLayout.setStatus(LoadingLayout.Loading);
        refreshLayout.setRefreshHeader(new MaterialHeader(activity));
        refreshLayout.setRefreshFooter(new ClassicsFooter(activity));
        refreshLayout.setEnableLoadMore(true);

        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        // 设置布局管理器
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        DividerItemDecoration mDividerItemDecoration = new DividerItemDecoration(activity, DividerItemDecoration.VERTICAL);
        // requireNonNull makes a missing divider drawable fail here with a NullPointerException
        // instead of inside setDrawable.
        mDividerItemDecoration.setDrawable(Objects.requireNonNull(ContextCompat.getDrawable(activity,R.drawable.live_popview_item_divider)));
        recyclerView.addItemDecoration(mDividerItemDecoration);

        adapter = new CommonAdapter<ShoppingListBean>(activity,R.layout.live_item_popview_shop,shoppingList) {
            @Override
            public void convert(ViewHolder holder, final ShoppingListBean item, int position) {
                holder.setText(R.id.title,item.getItemName());
                holder.setText(R.id.score,item.getPrice());
                // Row state comes from status and stock: status 0 with stock 0 shows the sold-out
                // badge and the off button, status 0 with any other stock hides the badge and
                // shows the active button, status 3 shows the overdue badge, and any other status
                // shows the off badge; each branch sets badge visibility because RecyclerView
                // reuses row views.
                if (shoppingList.get(position).getStatus() == 0) {
                    if (shoppingList.get(position).getStock() == 0 ) {
                        holder.setImageResource(R.id.sale_out, R.drawable.shop_sale_out_icon);
                        holder.setVisible(R.id.sale_out, true);
                        holder.setImageResource(R.id.exchange_btn , R.drawable.shop_exchange_btn_off);
                    } else {
                        holder.setVisible(R.id.sale_out, false);
                        holder.setImageResource(R.id.exchange_btn , R.drawable.shopping_top_exchange_btn);
                    }

                } else if (shoppingList.get(position).getStatus() == 3) {
                    holder.setImageResource(R.id.sale_out, R.drawable.shop_sale_overdue_icon);
                    holder.setVisible(R.id.sale_out, true);
                    holder.setImageResource(R.id.exchange_btn , R.drawable.shop_exchange_btn_off);
                } else {
                    holder.setImageResource(R.id.sale_out, R.drawable.shop_sale_off_icon);
                    holder.setVisible(R.id.sale_out, true);
                    holder.setImageResource(R.id.exchange_btn , R.drawable.shop_exchange_btn_off);
                }


                RoundedImageView imagePath = holder.getView(R.id.cover);
                // 加载图片
                Glide.with(activity)
                        .load(item.getItemPic())
                        .apply(GlideOptionsUtils.getInstance().getOptions(R.drawable.cover_large_default, R.drawable.cover_large_default))
                        .into(imagePath);
                // The listener is attached whatever the status, so the off button still opens the
                // detail popup, which receives the item id as a string.
                holder.setOnClickListener(R.id.exchange_btn, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 打开详情页面
                        new TeleTextShopDetailPopView(activity,item.getId()+"").showPopupWindow();
                    }
                });
            }
        };

        recyclerView.setAdapter(adapter);
        // 加载页面重试
        loadingLayout.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                // The button keeps this loading label until showError or showShoppingList sets it
                // back to the retry label.
                loadingLayout.setReloadButtonText("加载中...");
                // Restarting at page 1 makes the model report isMore false, so the result replaces
                // the list or shows the full-page error.
                page = 1;
                presenter.loadShoppingList(sceneId , page + "");
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Example: after two successful pages page is 3; refresh sets it to 1, the result
                // comes back with isMore false, the list is cleared and refilled, and page becomes
                // 2.
                page = 1;
                presenter.loadShoppingList(sceneId , page + "");
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // No increment here, because page already points past the last loaded page, e.g. 2
                // after the first load.
                presenter.loadShoppingList(sceneId , page + "");
            }
        });

        // 加载数据
        presenter.loadShoppingList(sceneId , page + "");
    }

    /**
     * Vertical slide measured in parent heights: y 1 is one full parent height below the resting
     * position and y 0 is the resting position.
     */
    private static Animation createAnimation(float fromY, float toY, int duration) {
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0,
                Animation.RELATIVE_TO_PARENT, 0,
                Animation.RELATIVE_TO_PARENT, fromY,
                Animation.RELATIVE_TO_PARENT, toY);
        animation.setDuration(duration);
        return animation;
    }

    @Override
    public Animation onCreateDismissAnimation() {
        // Slides from the resting position down one parent height over 500 ms.
        return createAnimation(0F, 1F, 500);
    }

    @Override
    public Animation onCreateShowAnimation() {
        // The reverse of the dismiss slide: rises from one parent height below into place over 500
        // ms.
        return createAnimation(1F, 0F, 500);
    }


    @Override
    public void showError(String msg, boolean isMore) {
        // Restores the label that onReload replaced, whatever the outcome.
        loadingLayout.setReloadButtonText("点击重试~");

        // A failed load-more only stops the footer and keeps the rows already shown, while a
        // failed first-page load covers the list with the error mask.
        if (isMore) {
            // 结束加载更多
            refreshLayout.finishLoadMore();
        } else {
            refreshLayout.finishRefresh(); // 结束刷新
            loadingLayout.setStatus(LoadingLayout.Error);
            // Connectivity is checked first, so when offline the network text replaces msg;
            // otherwise a msg containing 暂无, which the model sends for code 202 or an empty list,
            // selects the empty-content image.
            if (!NetUtil.isConnected(activity)) {
                loadingLayout.setErrorImage(R.drawable.error_network);
                loadingLayout.setErrorText("网络异常，请检查您的网络！");
            } else if (msg.contains("暂无")) {
                loadingLayout.setErrorImage(R.drawable.empty_content);
                loadingLayout.setErrorText(msg);
            } else {
                loadingLayout.setErrorImage(R.drawable.error_content);
                loadingLayout.setErrorText(msg);
            }
        }
    }

    @Override
    public void showShoppingList(List<ShoppingListBean> beanList, boolean isMore) {
        loadingLayout.setReloadButtonText("点击重试~");
        loadingLayout.setStatus(LoadingLayout.Success);
        // The cursor advances before the rows are added, e.g. the page-1 result sets page to 2 for
        // the next load-more.
        page++;
        if (isMore) refreshLayout.finishLoadMore();
        else {
            refreshLayout.finishRefresh(); // 结束刷新
            // A first-page result replaces the list instead of appending to it.
            shoppingList.clear();
        }

        shoppingList.addAll(beanList);
        // notifyDataSetChanged rebinds every row after the list has changed.
        adapter.notifyDataSetChanged();

    }

    @Override
    public View onCreateAnimateView() {
        // Returns the inner view that the show and dismiss slide animations are applied to; it
        // relies on contentView set in onCreateContentView.
        return contentView.findViewById(R.id.popup_anima);
    }

    @Override
    public View onCreateContentView() {
        // The layout is inflated without a parent, and the reference is kept because initView and
        // the other overrides look up views in it.
        contentView = LayoutInflater.from(getContext()).inflate(R.layout.live_popview_shop_list,null);
        return contentView;

    }

    @Override
    public View getClickToDismissView() {
        // Clicks on this view, found inside contentView, dismiss the popup.
        return contentView.findViewById(R.id.click_to_dismiss);

    }
}
