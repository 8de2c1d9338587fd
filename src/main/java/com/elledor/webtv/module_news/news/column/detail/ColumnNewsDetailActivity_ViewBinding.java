/*
 * Connects ColumnNewsDetailActivity's annotated fields and back-button click handler to views, and
 * clears them again in unbind. The one-argument constructor looks the views up under the window's
 * decor view. Every lookup is required and fails if its id is absent. unbind may run once; a
 * second call throws IllegalStateException.
 */
package com.elledor.webtv.module_news.news.column.detail;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elledor.cloud.webtv.module_news.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.weavey.loading.lib.LoadingLayout;

public class ColumnNewsDetailActivity_ViewBinding implements Unbinder {
  private ColumnNewsDetailActivity activity;

  /**
   * Kept so that unbind can remove the click listener.
   */
  private View backBtn;

  @UiThread
  public ColumnNewsDetailActivity_ViewBinding(ColumnNewsDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ColumnNewsDetailActivity_ViewBinding(final ColumnNewsDetailActivity activity, View source) {
    this.activity = activity;

    View view;
    activity.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    activity.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    activity.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    activity.loadMask = Utils.findRequiredViewAsType(source, R.id.load_mask, "field 'loadMask'", LoadingLayout.class);
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onViewClicked'");
    backBtn = view;
    // Back-button clicks go to onViewClicked through ButterKnife's debouncing listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ColumnNewsDetailActivity activity = this.activity;
    // A null activity means the bindings were already cleared.
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;

    activity.title = null;
    activity.recycleView = null;
    activity.refresh = null;
    activity.loadMask = null;

    backBtn.setOnClickListener(null);
    backBtn = null;
  }
}
