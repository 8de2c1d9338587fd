/*
 * Fills ShortVideoThemeNewFragment's refresh layout, list and loading mask from the fragment's
 * root view, and sets them back to null on unbind. Each lookup throws, naming the field, when the
 * id is missing or holds another view type.
 */
package com.elledor.webtv.module_microvideo.shortvideo.theme.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elledor.webtv.module_microvideo.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.weavey.loading.lib.LoadingLayout;

public class ShortVideoThemeNewFragment_ViewBinding implements Unbinder {
  private ShortVideoThemeNewFragment target;

  @UiThread
  public ShortVideoThemeNewFragment_ViewBinding(ShortVideoThemeNewFragment target, View source) {
    this.target = target;

    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
    target.loadMask = Utils.findRequiredViewAsType(source, R.id.loadMask, "field 'loadMask'", LoadingLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShortVideoThemeNewFragment target = this.target;
    // A second unbind throws because the target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refresh = null;
    target.recycleView = null;
    target.loadMask = null;
  }
}
