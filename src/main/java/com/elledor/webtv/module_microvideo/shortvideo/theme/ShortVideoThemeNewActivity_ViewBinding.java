/*
 * Fills ShortVideoThemeNewActivity's view fields by id and clears them again. The one-argument
 * constructor looks the views up under the window's decor view, so the activity's content view
 * must already be set. The two-argument form searches any root it is given. Each lookup throws
 * when the id is missing or holds another view type, and the exception names the field.
 */
package com.elledor.webtv.module_microvideo.shortvideo.theme;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elledor.webtv.module_microvideo.R;
import com.flyco.tablayout.SlidingTabLayout;
import com.weavey.loading.lib.LoadingLayout;

public class ShortVideoThemeNewActivity_ViewBinding implements Unbinder {
  private ShortVideoThemeNewActivity target;

  @UiThread
  public ShortVideoThemeNewActivity_ViewBinding(ShortVideoThemeNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShortVideoThemeNewActivity_ViewBinding(ShortVideoThemeNewActivity target, View source) {
    this.target = target;

    target.loadMask = Utils.findRequiredViewAsType(source, R.id.loadMask, "field 'loadMask'", LoadingLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShortVideoThemeNewActivity target = this.target;
    // unbind works only once: the target is cleared first, so a second call throws instead of
    // touching the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadMask = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.toolbar = null;
  }
}
