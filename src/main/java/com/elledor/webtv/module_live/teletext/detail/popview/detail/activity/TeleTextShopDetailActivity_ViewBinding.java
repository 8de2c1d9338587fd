/*
 * Binds TeleTextShopDetailActivity's views with ButterKnife: the constructor finds each view in
 * the given root, writes it into the activity's public fields, and wires the exchange and back
 * buttons to onViewClicked. unbind reverses this by clearing those fields and both click
 * listeners, and it can succeed only once per binding.
 */
package com.elledor.webtv.module_live.teletext.detail.popview.detail.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.elledor.webtv.module_live.R;
import com.weavey.loading.lib.LoadingLayout;

public class TeleTextShopDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private TeleTextShopDetailActivity target;

  /**
   * Back and exchange button views are kept so unbind can remove their listeners.
   */
  private View view2540;

  private View view2710;

  @UiThread
  public TeleTextShopDetailActivity_ViewBinding(TeleTextShopDetailActivity target) {
    // This form binds against the activity's window decor view, so the content view must already
    // be set when it runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeleTextShopDetailActivity_ViewBinding(final TeleTextShopDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // description string names the field in that error.
    target.cover = Utils.findRequiredViewAsType(source, R.id.cover, "field 'cover'", RoundedImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.minusBtn = Utils.findRequiredViewAsType(source, R.id.minus_btn, "field 'minusBtn'", TextView.class);
    target.num = Utils.findRequiredViewAsType(source, R.id.num, "field 'num'", TextView.class);
    target.plusBtn = Utils.findRequiredViewAsType(source, R.id.plus_btn, "field 'plusBtn'", TextView.class);
    target.score = Utils.findRequiredViewAsType(source, R.id.score, "field 'score'", TextView.class);
    target.stock = Utils.findRequiredViewAsType(source, R.id.stock, "field 'stock'", TextView.class);
    target.deadline = Utils.findRequiredViewAsType(source, R.id.deadline, "field 'deadline'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.tips = Utils.findRequiredViewAsType(source, R.id.tips, "field 'tips'", TextView.class);
    target.loadMask = Utils.findRequiredViewAsType(source, R.id.load_mask, "field 'loadMask'", LoadingLayout.class);
    // The exchange button is looked up once, then both cast into its field and given a click
    // listener.
    view = Utils.findRequiredView(source, R.id.exchange_btn, "field 'exchangeBtn' and method 'onViewClicked'");
    target.exchangeBtn = Utils.castView(view, R.id.exchange_btn, "field 'exchangeBtn'", TextView.class);
    view2710 = view;
    // DebouncingOnClickListener drops further clicks that arrive in quick succession after one is
    // handled, so a double tap starts a single exchange chain.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tipTag = Utils.findRequiredViewAsType(source, R.id.tips_tag, "field 'tipTag'", TextView.class);
    target.saleOut = Utils.findRequiredViewAsType(source, R.id.sale_out, "field 'saleOut'", RoundedImageView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
    // The back button has no field; it is looked up only to attach its listener.
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onViewClicked'");
    view2540 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TeleTextShopDetailActivity target = this.target;
    // A second call throws because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cover = null;
    target.title = null;
    target.minusBtn = null;
    target.num = null;
    target.plusBtn = null;
    target.score = null;
    target.stock = null;
    target.deadline = null;
    target.address = null;
    target.tips = null;
    target.loadMask = null;
    target.exchangeBtn = null;
    target.tipTag = null;
    target.saleOut = null;
    target.description = null;

    // Listeners are removed so the button views no longer hold a reference to the activity.
    view2710.setOnClickListener(null);
    view2710 = null;
    view2540.setOnClickListener(null);
    view2540 = null;
  }
}
