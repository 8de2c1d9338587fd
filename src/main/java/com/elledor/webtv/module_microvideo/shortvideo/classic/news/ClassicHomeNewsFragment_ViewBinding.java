/*
 * Connects ClassicHomeNewsFragment's loading mask, news list and refresh layout to the views of
 * its layout, and clears them when the fragment is unbound.
 */
package com.elledor.webtv.module_microvideo.shortvideo.classic.news;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elledor.webtv.module_microvideo.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.weavey.loading.lib.LoadingLayout;

public class ClassicHomeNewsFragment_ViewBinding implements Unbinder {
  private ClassicHomeNewsFragment target;

  @UiThread
  public ClassicHomeNewsFragment_ViewBinding(ClassicHomeNewsFragment target, View source) {
    this.target = target;

    // Each lookup throws if its ID is missing or the view has another type; here the list and
    // refresh IDs are recycleView and refreshLayout, not recycle_view and refresh.
    target.loadMask = Utils.findRequiredViewAsType(source, R.id.load_mask, "field 'loadMask'", LoadingLayout.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassicHomeNewsFragment target = this.target;
    // The target is set to null before the fields are cleared, so unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadMask = null;
    target.recycleView = null;
    target.refreshLayout = null;
  }
}
