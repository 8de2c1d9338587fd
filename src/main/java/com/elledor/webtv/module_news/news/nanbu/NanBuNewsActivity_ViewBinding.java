/*
 * Looks up the activity's toolbar title TextView and Toolbar in a view tree and stores them in its
 * fields; the tree defaults to the window's decor view. unbind clears both fields. A second unbind
 * throws IllegalStateException, because the first call sets the activity reference to null.
 */
package com.elledor.webtv.module_news.news.nanbu;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elledor.cloud.webtv.module_news.R;

public class NanBuNewsActivity_ViewBinding implements Unbinder {
  private NanBuNewsActivity activity;

  @UiThread
  public NanBuNewsActivity_ViewBinding(NanBuNewsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NanBuNewsActivity_ViewBinding(NanBuNewsActivity target, View source) {
    this.activity = target;

    // Throws if the id is missing or the view has another type, naming the field in the message.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'toolbarLayout'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NanBuNewsActivity target = this.activity;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    target.toolbarTitle = null;
    target.toolbarLayout = null;
  }
}
