/*
 * Binds the fragment's recycle_view and load_mask fields by looking up the required views by id in
 * the given root and checking their types. unbind nulls both fields and drops the fragment
 * reference, and a second call throws IllegalStateException.
 */
package com.elledor.webtv.module_news.news.column;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elledor.cloud.webtv.module_news.R;
import com.weavey.loading.lib.LoadingLayout;

public class ColumnNewsListFragment_ViewBinding implements Unbinder {
  private ColumnNewsListFragment fragment;

  @UiThread
  public ColumnNewsListFragment_ViewBinding(ColumnNewsListFragment target, View source) {
    this.fragment = target;

    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    target.loadMask = Utils.findRequiredViewAsType(source, R.id.load_mask, "field 'loadMask'", LoadingLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ColumnNewsListFragment target = this.fragment;
    // Clearing the reference first makes unbind single-use; calling it again throws this
    // exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;

    target.recycleView = null;
    target.loadMask = null;
  }
}
