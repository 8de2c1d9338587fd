/*
 * Wires ShopCodeActivity's annotated view fields and its back-button click to views found under a
 * root view. unbind clears them again. The one-argument constructor uses the window's decor view
 * as the root. Each lookup is required, so in ButterKnife a missing or wrongly typed view throws
 * during construction, not later. unbind works once: the second call throws because target is
 * already null.
 */
package com.elledor.webtv.module_user.shop.code;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elledor.webtv.module_user.R;
import com.weavey.loading.lib.LoadingLayout;

public class ShopCodeActivity_ViewBinding implements Unbinder {
  private ShopCodeActivity target;

  /**
   * Kept so unbind can detach the click listener from the same view.
   */
  private View backBtn;

  @UiThread
  public ShopCodeActivity_ViewBinding(ShopCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopCodeActivity_ViewBinding(final ShopCodeActivity target, View source) {
    this.target = target;

    target.mStatus = Utils.findRequiredViewAsType(source, R.id.status, "field 'mStatus'", TextView.class);
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleName'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.deadline = Utils.findRequiredViewAsType(source, R.id.deadline, "field 'deadline'", TextView.class);
    target.qrCode = Utils.findRequiredViewAsType(source, R.id.qr_code, "field 'qrCode'", ImageView.class);
    target.codeNum = Utils.findRequiredViewAsType(source, R.id.code_num, "field 'codeNum'", TextView.class);
    target.loadMask = Utils.findRequiredViewAsType(source, R.id.load_mask, "field 'loadMask'", LoadingLayout.class);
    backBtn = Utils.findRequiredView(source, R.id.back_btn, "method 'onViewClicked'");
    // ButterKnife's debouncing listener drops rapid repeated taps, so a burst of clicks leads to a
    // single onViewClicked.
    backBtn.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a repeated unbind reaches the IllegalStateException
    // above instead of nulling fields twice.
    this.target = null;

    target.mStatus = null;
    target.titleName = null;
    target.price = null;
    target.deadline = null;
    target.qrCode = null;
    target.codeNum = null;
    target.loadMask = null;

    backBtn.setOnClickListener(null);
    backBtn = null;
  }
}
