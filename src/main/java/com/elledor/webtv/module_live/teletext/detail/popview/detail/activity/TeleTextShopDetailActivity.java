/*
 * Shows one shop item opened through the "/live/shopDetail" route and runs the points exchange for
 * it, acting as the view that a TeleTextShopDetailPresenter calls back. Loading starts in initData
 * from the intent's "id" extra and ends in showItem or showMessage, which switch the LoadingLayout
 * mask between its loading, content and error states. An exchange click runs a fixed chain of
 * callbacks: login check, user info query, onUserInfoLoaded checking the deadline and asking for
 * stock, onStockLoaded checking points and stock and submitting the order, then showOrderSuccess
 * or showError. Each step relies on state saved by an earlier one: itemId, the shopItem from
 * showItem and the userInfo from onUserInfoLoaded.
 */
package com.elledor.webtv.module_live.teletext.detail.popview.detail.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.gyf.immersionbar.ImmersionBar;
import com.makeramen.roundedimageview.RoundedImageView;
import com.elledor.webtv.basiclib.base.BaseActivity;
import com.elledor.webtv.basiclib.base.BaseIViewPresenter;
import com.elledor.webtv.basiclib.utils.DateUtils;
import com.elledor.webtv.basiclib.utils.NetUtil;
import com.elledor.webtv.basiclib.utils.StringUtils;
import com.elledor.webtv.basiclib.utils.dialog.OtherDialog;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.entity.live.ShoppingListBean;
import com.elledor.webtv.commonlib.entity.live.ShoppingUserInfoBean;
import com.elledor.webtv.commonlib.service.UserService;
import com.elledor.webtv.commonlib.utils.router.RouterManager;
import com.elledor.webtv.module_live.R;
import com.elledor.webtv.module_live.R2;
import com.elledor.webtv.module_live.teletext.detail.popview.detail.TeleTextShopDetailContract;
import com.elledor.webtv.module_live.teletext.detail.popview.detail.TeleTextShopDetailPresenter;
import com.weavey.loading.lib.LoadingLayout;

/**
 * Callers reaching this route must put the item id under the "id" extra, because initData reads it
 * from there and every later request reuses it.
 */
@Route(path = "/live/shopDetail")
public class TeleTextShopDetailActivity extends BaseActivity implements TeleTextShopDetailContract.TeleTextShopDetailView {

    /**
     * These public fields are filled by TeleTextShopDetailActivity_ViewBinding, which looks up
     * each view by id and assigns it directly.
     */
    @BindView(R2.id.cover)
    public RoundedImageView cover;
    @BindView(R2.id.title)
    public TextView title;
    @BindView(R2.id.minus_btn)
    public TextView minusBtn;
    @BindView(R2.id.num)
    public TextView num;
    @BindView(R2.id.plus_btn)
    public TextView plusBtn;
    @BindView(R2.id.score)
    public TextView score;
    @BindView(R2.id.stock)
    public TextView stock;
    @BindView(R2.id.deadline)
    public TextView deadline;
    @BindView(R2.id.address)
    public TextView address;
    @BindView(R2.id.tips)
    public TextView tips;
    @BindView(R2.id.load_mask)
    public LoadingLayout loadMask;
    @BindView(R2.id.exchange_btn)
    public TextView exchangeBtn;
    @BindView(R2.id.tips_tag)
    public TextView tipTag;
    /**
     * Badge over the cover; showItem swaps its drawable between the sold-out, overdue and
     * off-shelf icons, or hides it.
     */
    @BindView(R2.id.sale_out)
    public RoundedImageView saleOut;
    @BindView(R2.id.description)
    public TextView description;


    /**
     * Built in initData rather than by createPresenter, so it stays null until initData has run;
     * the reload listener and all callbacks call through it.
     */
    private TeleTextShopDetailPresenter presenter;

    /**
     * Item id from the intent, reused for every reload, stock query and order submission.
     */
    private String itemId;
    /**
     * Last item passed to showItem; null until the first successful load, which onUserInfoLoaded
     * checks before going on.
     */
    private ShoppingListBean shopItem;

    /**
     * Balances from the latest user info response; onStockLoaded reads them, and it only runs
     * after onUserInfoLoaded has stored this.
     */
    private ShoppingUserInfoBean userInfo;

    @Override
    public void initImmersionBar(ImmersionBar mImmersionBar) {
        initDefaultImmersionBar();
    }

    @Override
    public void initListener() {
        // The mask's reload button retries the same item load and shows a loading label until
        // showItem or showMessage resets it.
        loadMask.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                loadMask.setReloadButtonText("加载中...");
                presenter.loadItem(itemId);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.live_activity_shop_detail;
    }

    @Override
    public BaseIViewPresenter createPresenter() {
        return null;
    }

    @Override
    public void initData() {
        // The mask starts in the loading state so the content stays hidden until showItem or
        // showMessage decides what to show.
        loadMask.setStatus(LoadingLayout.Loading);
        itemId = getIntent().getStringExtra("id");
        presenter = new TeleTextShopDetailPresenter(this);
        presenter.loadItem(itemId);
    }

    @Override
    public void showError(String message) {
        // Called when the order fails, so the progress shown at the exchange click is dismissed
        // before the dialog appears.
        dismissLoading();
        new OtherDialog.Builder(this)
                .setLayout(R.layout.live_dialog_shop_order_error)
                .setText(R.id.error_msg, message)
                .setCancelButton(R.id.cancel_btn).show();

        // 如果是“库存不足”那么重新请求数据
        if(message.equals("库存不足！")){
            // Only an exact match, full-width exclamation mark included, triggers the reload,
            // which goes through showItem and refreshes the stock label and sold-out state.
            presenter.loadItem(itemId);
        }
    }

    @Override
    public void showOrderSuccess(final String id) {
        dismissLoading();
        // The check button opens the user code page with the new order id, the deadline or the
        // unlimited-period text when it is empty, and the item's create time, all taken from
        // shopItem.
        new OtherDialog.Builder(this)
                .setLayout(R.layout.live_dialog_shop_order_success)
                .setOnClickListener(R.id.check_btn, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString("id",id);
                        bundle.putString("deadline", StringUtils.isNotEmpty(shopItem.getExchangeDeadline())?shopItem.getExchangeDeadline():"不限期");
                        bundle.putString("start", shopItem.getCreateTime());
                        RouterManager.navigate("/users/code",bundle);
                    }
                })
                .setCancelButton(R.id.cancel_btn).show();
    }

    @Override
    public void showMessage(String message) {

        dismissLoading();

        // Item load failed: the mask switches to error with a retry label, and its image and text
        // are chosen first by connectivity, then by the message.
        loadMask.setStatus(LoadingLayout.Error);
        loadMask.setReloadButtonText("点击重试~");
        if (!NetUtil.isConnected(this)) {
            loadMask.setErrorImage(R.drawable.error_network);
            loadMask.setErrorText("网络异常，请检查您的网络！");
        }else{
            // 如果是“暂无”则提示无内容，否则加载失败
            if(message.contains("暂无")){
                loadMask.setErrorImage(R.drawable.empty_content);
                loadMask.setErrorText(message);
            }else{
                loadMask.setErrorImage(R.drawable.error_content);
                loadMask.setErrorText(message);
            }

        }
    }

    @Override
    public void onUserInfoLoaded(ShoppingUserInfoBean bean) {
        userInfo = bean;
        // Without a loaded item there is no deadline to check, so nothing further in the chain
        // runs.
        if(shopItem != null){
            // 如果兑换期限为空或者在期限范围内
            if(StringUtils.isEmpty(shopItem.getExchangeDeadline())){
                presenter.queryStock(itemId);
            }else{
                // A set deadline goes to DateUtils.isNotExpired; once expired, the chain stops
                // here with a toast and no stock query.
                if(DateUtils.isNotExpired(shopItem.getExchangeDeadline())){
                    presenter.queryStock(itemId);
                }else{
                    dismissLoading();
                    showToast("兑换时间已截止！");
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void showItem(ShoppingListBean bean) {
        // Success reveals the content, and the retry label is reset for any later load error.
        loadMask.setStatus(LoadingLayout.Success);
        loadMask.setReloadButtonText("点击重试~");

        shopItem = bean;

        title.setText(bean.getItemName());
        score.setText(bean.getPrice());
        stock.setText("库存："+bean.getStock()+"件");

        // Placeholder and error drawable are the same default cover, so a missing or failed image
        // still fills the view.
        Glide.with(this).load(bean.getItemPic()).apply(new RequestOptions().placeholder(R.drawable.cover_normal_default).error(R.drawable.cover_normal_default)).into(cover);
        deadline.setText(StringUtils.isNotEmpty(bean.getExchangeDeadline())? DateUtils.formatDeadline(bean.getExchangeDeadline()):"不限期");

        if(bean.getShop()!=null){
            address.setText(bean.getShop().getAddress());
        }else{
            address.setText("暂无商铺地址信息");
        }

        description.setText(bean.getItemDesc());

        if(StringUtils.isEmpty(bean.getOtherDesc())){
            tips.setVisibility(View.GONE);
            tipTag.setVisibility(View.GONE);
        }else{
            tips.setVisibility(View.VISIBLE);
            tipTag.setVisibility(View.VISIBLE);
            tips.setText(bean.getOtherDesc());
        }

        // Status 0 is on sale: stock 0 shows the sold-out badge and disables exchange, any other
        // stock enables it. Status 3 shows the overdue badge, and any other status the off-shelf
        // badge. For example status 0 with stock 5 hides the badge and enables the button.
        if(bean.getStatus() == 0){
            if(bean.getStock() == 0){
                saleOut.setImageResource(R.drawable.shop_sale_out_icon);
                saleOut.setVisibility(View.VISIBLE);
                exchangeBtn.setEnabled(false);
                exchangeBtn.setText("已售罄");
            }else{
                exchangeBtn.setEnabled(true);
                saleOut.setVisibility(View.GONE);
            }
        }else if(bean.getStatus() == 3){
            saleOut.setImageResource(R.drawable.shop_sale_overdue_icon);
            saleOut.setVisibility(View.VISIBLE);
            exchangeBtn.setEnabled(false);
            exchangeBtn.setText("已过期");
        }else{
            saleOut.setImageResource(R.drawable.shop_sale_off_icon);
            saleOut.setVisibility(View.VISIBLE);
            exchangeBtn.setEnabled(false);
            exchangeBtn.setText("已下架");
        }

    }

    @Override
    public void onStockLoaded(int stock) {

        // Price type picks the balance that pays: 0 stops with a toast, 1 compares appScore and 2
        // compares civilizedScore, each against the price parsed as an integer, which throws if
        // the price is not one. For example price "100", balance 120 and stock 3 submit an order
        // for quantity "1".
        switch (shopItem.getPriceType()){
            case 0:{
                dismissLoading();
                showToast("暂无该类型积分！");
                break;
            }
            case 1:{
                if(userInfo.getAppScore() >= Integer.parseInt(shopItem.getPrice())){
                    if(stock <= 0){
                        dismissLoading();
                        showToast("库存不足！");
                        // Reloading brings the displayed stock back in line with the server's
                        // count.
                        presenter.loadItem(itemId);
                    }else{
                        // The loading shown at the click stays up until submitOrder answers
                        // through showOrderSuccess or showError.
                        presenter.submitOrder(CommonUtils.getInstance().getUserId(), CommonUtils.getInstance().getUserName(),itemId,"1");
                    }

                }else{
                    dismissLoading();
                    showToast("积分不足！");
                }
                break;
            }

            case 2:{
                if(userInfo.getCivilizedScore() >= Integer.parseInt(shopItem.getPrice())){
                    if(stock <= 0){
                        dismissLoading();
                        showToast("库存不足！");
                        presenter.loadItem(itemId);
                    }else{
                        presenter.submitOrder(CommonUtils.getInstance().getUserId(), CommonUtils.getInstance().getUserName(),itemId,"1");
                    }
                }else{
                    dismissLoading();
                    showToast("积分不足！");
                }
                break;
            }

        }

    }

    /**
     * Back finishes the activity; exchange starts the order chain only for a logged-in user and
     * otherwise opens the login screen.
     */
    @OnClick({R2.id.back_btn, R2.id.exchange_btn})
    public void onViewClicked(View view) {
        if(view.getId() == R.id.back_btn){
            finish();
        }else if(view.getId() == R.id.exchange_btn){

            CommonUtils.getInstance().checkLogin(new UserService.LoginCallBack() {
                @Override
                public void onLoginResult(boolean isLogin) {
                    if (isLogin) {

                        // showLoading runs before the user info request, whose callback starts
                        // the rest of the exchange chain.
                        showLoading();
                        presenter.queryUserInfo(CommonUtils.getInstance().getUserName());

                    } else {

                        showToast("尚未登录或登录已失效！");
                        RouterManager.toLogin(TeleTextShopDetailActivity.this, 0);

                    }
                }

                // Errors from the login check are ignored, so such a click has no visible effect.
                @Override
                public void onError(String msg) {

                }
            });

        }
    }
}
