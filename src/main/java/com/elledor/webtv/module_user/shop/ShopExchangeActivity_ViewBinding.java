/*
 * Connects ShopExchangeActivity's annotated view fields and its back-button handler to views found
 * in the layout, and detaches them again in unbind. The one-argument constructor searches the
 * activity's decor view. findRequired lookups throw if a view with that id is missing or is of the
 * wrong type. The back-button click goes through a debouncing listener, so rapid repeat taps are
 * dropped.
 */
package com.elledor.webtv.module_user.shop;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elledor.webtv.module_user.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.weavey.loading.lib.LoadingLayout;

public class ShopExchangeActivity_ViewBinding implements Unbinder {
  private ShopExchangeActivity target;

  /**
   * Kept so that unbind can remove its click listener.
   */
  private View backBtnView;

  @UiThread
  public ShopExchangeActivity_ViewBinding(ShopExchangeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopExchangeActivity_ViewBinding(final ShopExchangeActivity target, View source) {
    this.target = target;

    View view;
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycleView'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.loadMask = Utils.findRequiredViewAsType(source, R.id.load_mask, "field 'loadMask'", LoadingLayout.class);
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onViewClicked'");
    backBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopExchangeActivity target = this.target;
    // Unbinding twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleView = null;
    target.refresh = null;
    target.loadMask = null;

    backBtnView.setOnClickListener(null);
    backBtnView = null;
  }
}
