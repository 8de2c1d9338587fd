/*
 * Shows a shop item's details in a popup that slides up from the bottom and lets a logged-in user
 * redeem the item for points. On creation it loads the item through the presenter and keeps a
 * loading mask up until showItem or showMessage answers. Redeeming is a chain of asynchronous
 * steps: login check, user points lookup, deadline check, stock query, a local points and stock
 * check, and then the order request. Each answer arrives through the view callbacks below, which
 * share state through shopItem, userInfo and itemId.
 */
package com.elledor.webtv.module_live.teletext.detail.popview.detail;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.makeramen.roundedimageview.RoundedImageView;
import com.elledor.webtv.basiclib.utils.DateUtils;
import com.elledor.webtv.basiclib.utils.NetUtil;
import com.elledor.webtv.basiclib.utils.StringUtils;
import com.elledor.webtv.basiclib.utils.dialog.LoadingDialog;
import com.elledor.webtv.basiclib.utils.dialog.OtherDialog;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.entity.live.ShoppingListBean;
import com.elledor.webtv.commonlib.entity.live.ShoppingUserInfoBean;
import com.elledor.webtv.commonlib.service.UserService;
import com.elledor.webtv.commonlib.utils.router.RouterManager;
import com.elledor.webtv.module_live.R;
import com.weavey.loading.lib.LoadingLayout;

import es.dmoral.toasty.Toasty;

import razerdp.basepopup.BasePopupWindow;

public class TeleTextShopDetailPopView extends BasePopupWindow implements TeleTextShopDetailContract.TeleTextShopDetailView {

    private Activity activity;
    private View rootView;
    private TextView titleView;
    private RoundedImageView coverView;
    private TextView numView, stockView, scoreView, deadlineView, addressView, tipsView, exchangeButton, tipsTagView, descriptionView;
    private TextView plusButton, minusButton;
    private RoundedImageView saleOutView;
    /**
     * Created in initView; every request and every reload goes through it.
     */
    private TeleTextShopDetailPresenter presenter;
    /**
     * Set only by showItem; onStockLoaded and the order-success dialog read its price, price type,
     * deadline and creation time from here.
     */
    private ShoppingListBean shopItem;
    private String itemId;//商品id
    /**
     * Set by onUserInfoLoaded before the stock query starts, then read by onStockLoaded for the
     * points comparison.
     */
    private ShoppingUserInfoBean userInfo;
    /**
     * Holds only the most recent loading dialog; showLoading replaces it, so dismissLoading closes
     * only that one.
     */
    private LoadingDialog.Builder loadingBuilder;
    private LoadingLayout loadingLayout;

    public TeleTextShopDetailPopView(Activity activity, String itemId) {
        super(activity);
        this.activity = activity;
        this.itemId = itemId;
        initView(activity, itemId);
    }

    /**
     * Views are looked up from rootView, which only onCreateContentView() assigns.
     */
    private void initView(Activity activity, String itemId) {
        // The presenter must exist before the listeners and the final loadItem call below use it.
        presenter = new TeleTextShopDetailPresenter(this);
        if (rootView != null) {
            titleView = rootView.findViewById(R.id.title);
            numView = rootView.findViewById(R.id.num);
            scoreView = rootView.findViewById(R.id.score);
            stockView = rootView.findViewById(R.id.stock);
            deadlineView = rootView.findViewById(R.id.deadline);
            addressView = rootView.findViewById(R.id.address);
            tipsView = rootView.findViewById(R.id.tips);
            tipsTagView = rootView.findViewById(R.id.tips_tag);
            exchangeButton = rootView.findViewById(R.id.exchange_btn);
            coverView = rootView.findViewById(R.id.cover);
            saleOutView = rootView.findViewById(R.id.sale_out);
            loadingLayout = rootView.findViewById(R.id.load_mask);
            minusButton = rootView.findViewById(R.id.minus_btn);
            plusButton = rootView.findViewById(R.id.plus_btn);
            descriptionView = rootView.findViewById(R.id.description);
        }

        //定义状态
        loadingLayout.setStatus(LoadingLayout.Loading);
        loadingLayout.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                // Reload reuses the stored item id and labels the button as loading until showItem
                // or showMessage sets the retry label again.
                loadingLayout.setReloadButtonText("加载中...");
                presenter.loadItem(itemId);
            }
        });


        exchangeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Redeeming starts only after the login check. A logged-in user gets a blocking
                // loading dialog while the user info, stock and order requests run, and a
                // logged-out user gets a toast and is sent to the login page.
                CommonUtils.getInstance().checkLogin(new UserService.LoginCallBack() {
                    @Override
                    public void onError(String msg) {

                    }

                    @Override
                    public void onLoginResult(boolean isSuccess) {
                        if (isSuccess) {
                            //用户已经登录
                            showLoading();
                            // The stored user name is sent as the phone for the user info lookup.
                            String userPhone = CommonUtils.getInstance().getUserName();
                            presenter.queryUserInfo(userPhone);
                        } else {
                            Toasty.normal(activity, "尚未登录或登录已失效！").show();
                            RouterManager.toLogin(activity, 0);
                        }
                    }
                });

            }
        });

        // The item request starts at once, and the mask stays in the Loading state until showItem
        // or showMessage replaces it.
        presenter.loadItem(itemId);
    }

    public void dismissLoading() {
        if (loadingBuilder != null) {
            loadingBuilder.dismiss();
        }
    }

    @Override
    public void showError(String error) {
        // An error in the order flow ends that flow: the loading dialog and the popup both close
        // before the error dialog appears, so the user has to reopen the popup to try again.
        dismissLoading();
        dismiss();
        new OtherDialog
                .Builder(activity)
                .setLayout(R.layout.live_dialog_shop_order_error)
                .setText(R.id.error_msg, error)
                .setCancelButton(R.id.cancel_btn)
                .show();
    }

    @Override
    public void showOrderSuccess(final String userOrderId) {
        dismissLoading();
        dismiss();
        new OtherDialog
                .Builder(activity)
                .setLayout(R.layout.live_dialog_shop_order_success)
                .setOnClickListener(R.id.check_btn, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The order code page receives the order id, the item's deadline (or the
                        // unlimited label when none is set) and the item's creation time as the
                        // start.
                        Bundle bundle = new Bundle();
                        bundle.putString("id", userOrderId);
                        bundle.putString("deadline", StringUtils.isNotEmpty(shopItem.getExchangeDeadline()) ? shopItem.getExchangeDeadline() : "不限期");
                        bundle.putString("start", shopItem.getCreateTime());
                        RouterManager.navigate("/users/code", bundle);
                    }
                })
                .setCancelButton(R.id.cancel_btn)
                .show();
    }

    @Override
    public void showMessage(String message) {
        dismissLoading();
        loadingLayout.setStatus(LoadingLayout.Error);
        loadingLayout.setReloadButtonText("点击重试~");

        // Without a network connection, the network image and message replace whatever message
        // arrived. Otherwise the text decides the image: the model's message for code 202 contains
        // the marker and shows the empty-content image, and any other message shows the error
        // image.
        if (!NetUtil.isConnected(activity)) {
            loadingLayout.setErrorImage(R.drawable.error_network);
            loadingLayout.setErrorText("网络异常，请检查您的网络！");
        } else {
            if (message.contains("暂无")) {
                loadingLayout.setErrorImage(R.drawable.empty_content);
                loadingLayout.setErrorText(message);
            } else {
                loadingLayout.setErrorImage(R.drawable.error_content);
                loadingLayout.setErrorText(message);
            }
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void showItem(ShoppingListBean item) {
        // Success hides the mask and restores the retry label that the reload listener changed.
        loadingLayout.setStatus(LoadingLayout.Success);
        loadingLayout.setReloadButtonText("点击重试~");
        shopItem = item;
        titleView.setText(item.getItemName());
        scoreView.setText(item.getPrice());
        stockView.setText("库存：" + item.getStock() + "件");
        Glide
                .with(activity)
                .load(item.getItemPic())
                .apply(new RequestOptions()
                        .placeholder(R.drawable.cover_normal_default)
                        .error(R.drawable.cover_normal_default))
                .into(coverView);
        // A deadline is formatted by DateUtils; an empty one shows the unlimited label.
        deadlineView.setText(StringUtils.isNotEmpty(item.getExchangeDeadline()) ? DateUtils.formatDeadline(item.getExchangeDeadline()) : "不限期");
        if (item.getShop() != null) {
            addressView.setText(item.getShop().getAddress());
        } else {
            addressView.setText("暂无商铺地址信息");
        }

        descriptionView.setText(item.getItemDesc());
        // The tips text and its tag label are hidden together when there is no extra description.
        if (StringUtils.isEmpty(item.getOtherDesc())) {
            tipsView.setVisibility(View.GONE);
            tipsTagView.setVisibility(View.GONE);
        } else {
            tipsView.setVisibility(View.VISIBLE);
            tipsTagView.setVisibility(View.VISIBLE);
            tipsView.setText(item.getOtherDesc());
        }
        //status：0上架 3过期 其余为下架
        if (item.getStatus() == 0) {
            // A listed item with zero stock is shown as sold out; only a listed item that still
            // has stock enables the exchange button.
            if (item.getStock() == 0) {
                saleOutView.setImageResource(R.drawable.shop_sale_out_icon);
                saleOutView.setVisibility(View.VISIBLE);
                exchangeButton.setEnabled(false);
                exchangeButton.setText("已售罄");
            } else {
                exchangeButton.setEnabled(true);
                saleOutView.setVisibility(View.GONE);
            }
        } else if (item.getStatus() == 3) {
            saleOutView.setImageResource(R.drawable.shop_sale_overdue_icon);
            saleOutView.setVisibility(View.VISIBLE);
            exchangeButton.setEnabled(false);
            exchangeButton.setText("已过期");
        } else {
            saleOutView.setImageResource(R.drawable.shop_sale_off_icon);
            saleOutView.setVisibility(View.VISIBLE);
            exchangeButton.setEnabled(false);
            exchangeButton.setText("已下架");
        }

    }

    @Override
    public void onStockLoaded(int stock) {
        //priceType：0无积分类型 1 app积分 2文明积分
        int priceType = shopItem.getPriceType();
        // The price string is parsed as an integer and compared with the score that matches the
        // price type. For example, price "50" with an app score of 60 under type 1 places an order
        // when stock is 2. With stock 0 the same item shows the stock message and reloads, so
        // showItem can display the sold-out state.
        switch (priceType) {
            case 0:
                dismissLoading();
                Toasty.normal(activity, "暂无该类型积分！").show();
                break;
            case 1:
                if (userInfo.getAppScore() >= Integer.parseInt(shopItem.getPrice())) {
                    if (stock <= 0) {
                        dismissLoading();
                        Toasty.normal(activity, "库存不足！").show();
                        presenter.loadItem(itemId);
                    } else {
                        // The nickname goes in the order's name field and the user name in its
                        // phone field, and the quantity is fixed at one.
                        presenter.submitOrder(CommonUtils.getInstance().getNickName(), CommonUtils.getInstance().getUserName(), itemId, "1");
                    }
                } else {
                    dismissLoading();
                    Toasty.normal(activity, "积分不足！").show();
                }
                break;
            case 2:
                if (userInfo.getCivilizedScore() >= Integer.parseInt(shopItem.getPrice())) {
                    if (stock <= 0) {
                        dismissLoading();
                        Toasty.normal(activity, "库存不足！").show();
                        presenter.loadItem(itemId);
                    } else {
                        presenter.submitOrder(CommonUtils.getInstance().getNickName(), CommonUtils.getInstance().getUserName(), itemId, "1");
                    }
                } else {
                    dismissLoading();
                    Toasty.normal(activity, "积分不足！").show();
                }
                break;
        }
    }

    @Override
    public void onUserInfoLoaded(ShoppingUserInfoBean userInfo) {
        this.userInfo = userInfo;
        // Stock is queried only when there is no deadline or the deadline has not passed; an
        // expired deadline ends the flow with a toast.
        if (shopItem != null) {
            if (StringUtils.isEmpty(shopItem.getExchangeDeadline())) {
                presenter.queryStock(itemId);
            } else if (DateUtils.isNotExpired(shopItem.getExchangeDeadline())) {
                presenter.queryStock(itemId);
            } else {
                dismissLoading();
                Toast.makeText(activity, "兑换时间已截止！", Toast.LENGTH_SHORT).show();
            }
        }
    }

    public void showLoading() {
        // Each call builds a new dialog. It cannot be cancelled by the user, so it stays up until
        // a callback in the flow dismisses it.
        loadingBuilder = new LoadingDialog.Builder(activity, true);
        loadingBuilder.setCancelable(false);
        loadingBuilder.setOutsideTouchable(true);
        loadingBuilder.show();
    }

    @Override
    public View onCreateAnimateView() {
        // Supplies the view that the show and dismiss animations move.
        return rootView.findViewById(R.id.popup_anima);
    }

    @Override
    public View onCreateContentView() {
        // Inflates the layout and keeps it in rootView, which initView and the other view lookups
        // read.
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.live_popview_shop_detail, null);
        return rootView;
    }

    @Override
    public View getClickToDismissView() {
        // The close button in the layout is the view whose click dismisses the popup.
        return rootView.findViewById(R.id.close_btn);
    }

    /**
     * Moves only vertically, in fractions of the parent's height: 1 places the view one parent
     * height down, below the bottom edge, and 0 places it at its laid-out position.
     */
    private static Animation createTranslateAnimation(float fromYValue, float toYValue, int duration) {
        Animation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, 0,
                Animation.RELATIVE_TO_PARENT, 0,
                Animation.RELATIVE_TO_PARENT, fromYValue,
                Animation.RELATIVE_TO_PARENT, toYValue);
        animation.setDuration(duration);
        return animation;
    }

    @Override
    public Animation onCreateDismissAnimation() {
        // Slides from the laid-out position to below the parent over 500 ms.
        return createTranslateAnimation(0, 1, 500);
    }

    @Override
    public Animation onCreateShowAnimation() {
        // The reverse of the dismiss animation: slides up from below into place over 500 ms.
        return createTranslateAnimation(1, 0, 500);
    }
}
