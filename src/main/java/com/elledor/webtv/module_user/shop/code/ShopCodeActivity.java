/*
 * Shows the redemption code of one shop order. initData reads the order id and the validity dates
 * from the launching intent, shows the loading state and asks the presenter to fetch the order.
 * The presenter answers through showOrder or showError, which fill the LoadingLayout with content
 * or an error page. Both reset the reload button text, which the retry listener changes while a
 * new request is running. The retry listener reuses the presenter and orderId that initData
 * stored.
 */
package com.elledor.webtv.module_user.shop.code;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.elledor.webtv.basiclib.base.BaseActivity;
import com.elledor.webtv.basiclib.base.BaseIViewPresenter;
import com.elledor.webtv.basiclib.utils.DateUtils;
import com.elledor.webtv.basiclib.utils.NetUtil;
import com.elledor.webtv.basiclib.utils.StringUtils;
import com.elledor.webtv.commonlib.entity.user.ShoppingOrderBean;
import com.elledor.webtv.module_user.R;
import com.elledor.webtv.module_user.share.UserShareUtil;
import com.weavey.loading.lib.LoadingLayout;

/**
 * Registered under this ARouter path; callers pass the "id", "deadline" and "start" extras that
 * initData reads.
 */
@Route(path = "/users/code")
public class ShopCodeActivity extends BaseActivity implements ShopCodeContract.ShopCodeView {

    @BindView(R.id.status)
    public TextView mStatus;
    @BindView(R.id.title)
    public TextView titleName;
    @BindView(R.id.price)
    public TextView price;
    @BindView(R.id.deadline)
    public TextView deadline;
    @BindView(R.id.qr_code)
    public ImageView qrCode;
    @BindView(R.id.code_num)
    public TextView codeNum;
    private ShopCodePresenter presenter;
    /**
     * Order id from the "id" extra, sent again on every retry.
     */
    private String orderId;
    /**
     * Expiry text from the "deadline" extra: either a date string for DateUtils or the literal
     * 不限期, which marks an order with no time limit.
     */
    private String expiryDate;
    private String startDate;
    @BindView(R.id.load_mask)
    public LoadingLayout loadMask;

    @Override
    public int getLayoutId() {
        return R.layout.login_activity_shop_code;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initData() {
        // The loading state stays up until showOrder switches it to Success or showError switches
        // it to Error.
        loadMask.setStatus(LoadingLayout.Loading);
        this.presenter = new ShopCodePresenter(this);
        orderId = getIntent().getStringExtra("id");
        expiryDate = getIntent().getStringExtra("deadline");
        startDate = getIntent().getStringExtra("start");
        presenter.loadOrder(orderId);
    }

    @Override
    public BaseIViewPresenter createPresenter() {
        return null;
    }

    @Override
    public void initImmersionBar(ImmersionBar mImmersionBar) {
            this.initDefaultImmersionBar();
    }

    @Override
    public void initListener(){
        // Retry re-requests the same orderId that initData read from the intent.
        loadMask.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                // Shown only while the retry runs; showOrder and showError both set the text back
                // to 点击重试~.
                loadMask.setReloadButtonText("加载中...");
                presenter.loadOrder(orderId);
            }
        });
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void showOrder(ShoppingOrderBean bean) {
        loadMask.setReloadButtonText("点击重试~");
        loadMask.setStatus(LoadingLayout.Success);
        titleName.setText(bean.getItemName());
        // There are three label cases. The 不限期 marker and an empty start date both show only the
        // formatted deadline. When both dates are present, the label becomes "formatted
        // start-formatted deadline".
        if (expiryDate.equals("不限期")) {
            deadline.setText("有效期：" + DateUtils.formatDeadline(expiryDate));
        } else if (StringUtils.isEmpty(startDate)) {
            deadline.setText("有效期：" + DateUtils.formatDeadline(expiryDate));
        } else {
            deadline.setText("有效期：" + DateUtils.formatStartDate(startDate) + "-" + DateUtils.formatDeadline(expiryDate));
        }
        price.setText("总价：" + bean.getItemPrice() + "积分");
        codeNum.setText(bean.getId());
        // Status combines the server state with local expiry. NOT_CHECKED and not expired shows
        // 待兑换 with a dark code. NOT_CHECKED but past the deadline shows 已过期. Any other server
        // status shows 已兑换. The last two grey the code and pass the extra true flag to
        // UserShareUtil.
        if (bean.getOrderStatus().equals("NOT_CHECKED")) {
            if (expiryDate.equals("不限期") || DateUtils.isNotExpired(expiryDate)) {
                mStatus.setText("待兑换");
                codeNum.setTextColor(getResources().getColor(R.color.global_black_lv2));
                new UserShareUtil(this, 200, bean.getId(), qrCode);
            } else {
                mStatus.setText("已过期");
                codeNum.setTextColor(getResources().getColor(R.color.shop_41per_mask));
                new UserShareUtil(this, 200, bean.getId(), qrCode, true);
            }
        } else {
            mStatus.setText("已兑换");
            codeNum.setTextColor(getResources().getColor(R.color.shop_41per_mask));
            new UserShareUtil(this, 200, bean.getId(), qrCode, true);
        }
    }

    @Override
    public void showError(String msg) {
        loadMask.setReloadButtonText("点击重试~");
        loadMask.setStatus(LoadingLayout.Error);
        // Connectivity is checked first, so an offline device always gets the network page
        // whatever msg says. A message containing 暂无, such as the one the model sends for code
        // 202, gets the empty-content image.
        if (!NetUtil.isConnected(ShopCodeActivity.this)) {//无网络
            loadMask.setErrorImage(R.drawable.error_network);
            loadMask.setErrorText("网络异常，请检查您的网络！");
        } else if (msg.contains("暂无")) {//空数据页
            loadMask.setErrorImage(R.drawable.empty_content);
            loadMask.setErrorText(msg);
        } else {
            loadMask.setErrorImage(R.drawable.error_content);
            loadMask.setErrorText(msg);
        }
    }

    @OnClick(R.id.back_btn)
    public void onViewClicked() {
        finish();
    }
}
