/*
 * Fills NanBuNewsFragment's refresh layout, list and loading mask by id from its root view, and
 * clears them on unbind. The layout ids recycle_view and load_mask differ from their field names,
 * so renaming a layout id means changing it here too.
 */
package com.elledor.webtv.module_news.news.nanbu;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elledor.cloud.webtv.module_news.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.weavey.loading.lib.LoadingLayout;

public class NanBuNewsFragment_ViewBinding implements Unbinder {
  private NanBuNewsFragment target;

  @UiThread
  public NanBuNewsFragment_ViewBinding(NanBuNewsFragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    target.loadMask = Utils.findRequiredViewAsType(source, R.id.load_mask, "field 'loadMask'", LoadingLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NanBuNewsFragment target = this.target;
    // unbind works only once; the cleared target makes a second call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recycleView = null;
    target.loadMask = null;
  }
}
