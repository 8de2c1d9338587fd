/*
 * Binds QXShortVideoPlayActivity's views: the constructor looks up the RecyclerView and
 * SmartRefreshLayout by id into the activity's fields and wires the close and shoot buttons to
 * onViewClicked, keeping both buttons so unbind can detach them. unbind nulls every reference it
 * set and may run only once.
 */
package com.elledor.webtv.module_microvideo.shortvideo.play;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elledor.webtv.module_microvideo.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class QXShortVideoPlayActivity_ViewBinding implements Unbinder {
  private QXShortVideoPlayActivity activity;

  private View closeButton;

  private View shootButton;

  @UiThread
  public QXShortVideoPlayActivity_ViewBinding(QXShortVideoPlayActivity target) {
    // With no source view given, the window's decor view is searched, so the layout must already
    // be set or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QXShortVideoPlayActivity_ViewBinding(final QXShortVideoPlayActivity activity, View source) {
    this.activity = activity;

    View view;
    activity.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    activity.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.close_btn, "method 'onViewClicked'");
    closeButton = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap starts one flow.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shoot_btn, "method 'onViewClicked'");
    shootButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    QXShortVideoPlayActivity activity = this.activity;
    // A second unbind throws; activity is nulled first, which marks the bindings as cleared.
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;

    activity.recycleView = null;
    activity.refresh = null;

    closeButton.setOnClickListener(null);
    closeButton = null;
    shootButton.setOnClickListener(null);
    shootButton = null;
  }
}
