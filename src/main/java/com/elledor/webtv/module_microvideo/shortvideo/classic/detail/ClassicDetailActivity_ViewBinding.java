/*
 * Connects the activity's layout views to its public fields and routes taps on the send and share
 * buttons to the activity's onClick. The constructor looks up each required view under a root view
 * and keeps the two clickable views. unbind later clears both the fields and the listeners.
 */
package com.elledor.webtv.module_microvideo.shortvideo.classic.detail;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.elledor.webtv.commonlib.utils.view.video.detailvideo.QYVideoPlayer;
import com.elledor.webtv.module_microvideo.R;
import com.weavey.loading.lib.LoadingLayout;

public class ClassicDetailActivity_ViewBinding implements Unbinder {
  private ClassicDetailActivity target;

  private View shareBtnView;

  private View sendBtnView;

  /**
   * With no root view given, lookups search the whole window through the activity's decor view.
   */
  @UiThread
  public ClassicDetailActivity_ViewBinding(ClassicDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClassicDetailActivity_ViewBinding(final ClassicDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an exception when the id is missing or the view has a
    // different type, so a layout change shows up at bind time.
    target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.video_player, "field 'videoPlayer'", QYVideoPlayer.class);
    target.proTitle = Utils.findRequiredViewAsType(source, R.id.pro_title, "field 'proTitle'", TextView.class);
    target.hitNum = Utils.findRequiredViewAsType(source, R.id.hit_num, "field 'hitNum'", TextView.class);
    // The send button is both a field and a click source, so the view is found once, then cast and
    // stored for both uses.
    view = Utils.findRequiredView(source, R.id.send_btn, "field 'sendBtn' and method 'onClick'");
    target.sendBtn = Utils.castView(view, R.id.send_btn, "field 'sendBtn'", TextView.class);
    sendBtnView = view;
    // The debouncing listener ignores a second tap that arrives before the first has been handled,
    // which keeps a double tap from sending a question twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.comment = Utils.findRequiredViewAsType(source, R.id.comment, "field 'comment'", EditText.class);
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", RelativeLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.loadMask = Utils.findRequiredViewAsType(source, R.id.load_mask, "field 'loadMask'", LoadingLayout.class);
    target.followBtn = Utils.findRequiredViewAsType(source, R.id.follow_btn, "field 'followBtn'", ImageButton.class);
    // The share button has no field; it is looked up only so its click can reach onClick.
    view = Utils.findRequiredView(source, R.id.share_btn, "method 'onClick'");
    shareBtnView = view;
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
    ClassicDetailActivity target = this.target;
    // Unbinding twice throws, because the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoPlayer = null;
    target.proTitle = null;
    target.hitNum = null;
    target.sendBtn = null;
    target.comment = null;
    target.bottomLayout = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.loadMask = null;
    target.followBtn = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so the views no
    // longer keep it alive.
    sendBtnView.setOnClickListener(null);
    sendBtnView = null;
    shareBtnView.setOnClickListener(null);
    shareBtnView = null;
  }
}
