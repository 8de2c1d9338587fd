/*
 * Connects ClassicCommentFragment's refresh layout, question list and loading mask to the views of
 * its layout, and clears them when the fragment is unbound.
 */
package com.elledor.webtv.module_microvideo.shortvideo.classic.detail.comment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elledor.webtv.module_microvideo.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.weavey.loading.lib.LoadingLayout;

public class ClassicCommentFragment_ViewBinding implements Unbinder {
  private ClassicCommentFragment target;

  @UiThread
  public ClassicCommentFragment_ViewBinding(ClassicCommentFragment target, View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws if the ID is missing or the view has another
    // type, so the layout must contain all three views.
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    target.loadMask = Utils.findRequiredViewAsType(source, R.id.load_mask, "field 'loadMask'", LoadingLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassicCommentFragment target = this.target;
    // The target is set to null before the fields are cleared, so a second unbind throws rather
    // than clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refresh = null;
    target.recycleView = null;
    target.loadMask = null;
  }
}
