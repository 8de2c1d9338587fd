/*
 * Connects a ClassicHomeActivity's layout to its fields and sends clicks from six views to the
 * activity's single onClick. The constructor finds each view by id under a root view. Where the
 * activity has a typed field, it casts the view and stores it there. It also keeps the six
 * clickable views in its own fields so that unbind can later detach their listeners. unbind clears
 * the activity's view fields and those listeners, and it works once per binding: a second call
 * throws.
 */
package com.elledor.webtv.module_microvideo.shortvideo.classic;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.elledor.webtv.commonlib.utils.TranslucentScrollView;
import com.elledor.webtv.commonlib.utils.view.PersonalViewPager;
import com.elledor.webtv.module_microvideo.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.stx.xhb.xbanner.XBanner;
import com.weavey.loading.lib.LoadingLayout;

public class ClassicHomeActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also uses it to detect that the bindings were already cleared.
   */
  private ClassicHomeActivity target;

  /**
   * These six fields hold each view that got a click listener. Three of them (live_more, more,
   * back_btn) are not stored anywhere on the activity, so these fields are the only way unbind can
   * reach them.
   */
  private View liveCoverView;

  private View enterOneView;

  private View liveMoreView;

  private View enterTwoView;

  private View moreView;

  private View backBtnView;

  @UiThread
  public ClassicHomeActivity_ViewBinding(ClassicHomeActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set, or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClassicHomeActivity_ViewBinding(final ClassicHomeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is absent or the view is not of the given class; the
    // quoted text names the field in that error.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", XBanner.class);
    // Looked up once and then cast, so the same instance is both stored in the field and given the
    // listener.
    view = Utils.findRequiredView(source, R.id.enter_one, "field 'enterOne' and method 'onClick'");
    target.enterOne = Utils.castView(view, R.id.enter_one, "field 'enterOne'", ImageButton.class);
    enterOneView = view;
    // The debouncing listener ignores a rapid repeat click. It then forwards to the activity's one
    // onClick, which must tell the sources apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.enter_two, "field 'enterTwo' and method 'onClick'");
    target.enterTwo = Utils.castView(view, R.id.enter_two, "field 'enterTwo'", ImageButton.class);
    enterTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.enterLayout = Utils.findRequiredViewAsType(source, R.id.enter_layout, "field 'enterLayout'", LinearLayout.class);
    target.advBanner = Utils.findRequiredViewAsType(source, R.id.adv_banner, "field 'advBanner'", XBanner.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", PersonalViewPager.class);
    target.pagerLayout = Utils.findRequiredViewAsType(source, R.id.pager_layout, "field 'pagerLayout'", LinearLayout.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.loadMask = Utils.findRequiredViewAsType(source, R.id.load_mask, "field 'loadMask'", LoadingLayout.class);
    target.liveLayout = Utils.findRequiredViewAsType(source, R.id.live_layout, "field 'liveLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.live_cover, "field 'liveCover' and method 'onClick'");
    target.liveCover = Utils.castView(view, R.id.live_cover, "field 'liveCover'", RoundedImageView.class);
    liveCoverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.liveTag = Utils.findRequiredViewAsType(source, R.id.live_tag, "field 'liveTag'", ImageView.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleLayout'", ImageView.class);
    target.liveTitle = Utils.findRequiredViewAsType(source, R.id.live_title, "field 'liveTitle'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", TranslucentScrollView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'toolbarLayout'", RelativeLayout.class);
    // Bound only for clicks: the activity has no field for this view or for more and back_btn
    // below.
    view = Utils.findRequiredView(source, R.id.live_more, "method 'onClick'");
    liveMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.more, "method 'onClick'");
    moreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onClick'");
    backBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassicHomeActivity target = this.target;
    // Reads and clears target first, so a repeated call finds null and throws instead of touching
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every view field on the activity so it stops referencing the view tree once unbound.
    target.banner = null;
    target.enterOne = null;
    target.enterTwo = null;
    target.enterLayout = null;
    target.advBanner = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.pagerLayout = null;
    target.refresh = null;
    target.loadMask = null;
    target.liveLayout = null;
    target.liveCover = null;
    target.liveTag = null;
    target.titleLayout = null;
    target.liveTitle = null;
    target.scrollView = null;
    target.toolbar = null;
    target.toolbarLayout = null;

    // Removing each listener drops the anonymous class that captured target. These six fields are
    // all non-null here, because the constructor either set each one or threw before finishing.
    liveCoverView.setOnClickListener(null);
    liveCoverView = null;
    enterOneView.setOnClickListener(null);
    enterOneView = null;
    liveMoreView.setOnClickListener(null);
    liveMoreView = null;
    enterTwoView.setOnClickListener(null);
    enterTwoView = null;
    moreView.setOnClickListener(null);
    moreView = null;
    backBtnView.setOnClickListener(null);
    backBtnView = null;
  }
}
