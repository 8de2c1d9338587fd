/*
 * Drives the short-video player screen under Robolectric against the test server's "micro" state.
 * Each test first edits that state's video JSON, then opens the player with a bean list built from
 * the same state, and waits until the views reflect the replies. The helpers build the launch
 * extras, find a page's view holder, tell which page is aligned with the list's top, and simulate
 * finger drags. Between them the tests cover play and pause on tap, detail fetches on page change,
 * load-more by type, the shoot button's permission, login and status checks, and share counting.
 */
package com.elledor.webtv.module_microvideo.shortvideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.elledor.webtv.commonlib.entity.microvideo.ShortVideoBean;
import com.elledor.webtv.module_microvideo.R;
import com.elledor.webtv.module_microvideo.shortvideo.play.QXShortVideoPlayActivity;
import com.elledor.webtv.module_microvideo.shortvideo.play.player.QXVideoAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ixnevex.cloud.webtv.yunshang.AppTestCase;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;

public class ShortVideoPlayTest extends AppTestCase {

    /**
     * Returns the JSON object held in the server state. Tests add properties to it to change what
     * later replies carry, for example the share count that a detail fetch returns.
     */
    private JsonObject video(int index) {
        return server.state("micro").getAsJsonArray("videos").get(index).getAsJsonObject();
    }

    /** The player on the activity's first count videos as a list screen loaded them. */
    private QXShortVideoPlayActivity play(int count, int position, int type) {
        JsonArray videos = server.state("micro").getAsJsonArray("videos");
        ArrayList<ShortVideoBean> beans = new ArrayList<>();
        // Only the first count entries are turned into beans, so count must not exceed the state's
        // video array or get(i) throws.
        for (int i = 0; i < count; i++) {
            beans.add(new Gson().fromJson(videos.get(i), ShortVideoBean.class));
        }
        Bundle extras = new Bundle();
        // The whole list goes under "bean" and position picks the page shown first, so position
        // must be below count.
        extras.putSerializable("bean", beans);
        extras.putInt("position", position);
        // Page 2 marks one page as already loaded; loadsMoreOnlyWhenTheTypeAllowsIt expects it to
        // become 3 after one successful load-more.
        extras.putInt("page", 2);
        // Type decides paging: with 0 autoLoadMore returns false, with 1 it loads, as the
        // load-more test asserts.
        extras.putInt("type", type);
        extras.putString("actId", "5");
        return open("/micro/videoPlay_qx", extras);
    }

    private static QXVideoAdapter.VideoViewHolder page(QXShortVideoPlayActivity activity, int position) {
        // findViewHolderForLayoutPosition gives null for a position with no laid-out view, so
        // callers such as shares throw unless the page is near the one shown.
        return (QXVideoAdapter.VideoViewHolder) activity.recycleView.findViewHolderForLayoutPosition(position);
    }

    /** The page whose top is at the top of the list's visible area (below its padding), or -1. */
    private static int shownPage(QXShortVideoPlayActivity activity) {
        RecyclerView list = activity.recycleView;
        for (int i = 0; i < list.getChildCount(); i++) {
            // RecyclerView normally leaves scrollY at 0, so this finds the child whose top sits
            // exactly on the top padding. The result is a child index, not an adapter position.
            if (list.getChildAt(i).getTop() - list.getPaddingTop() == list.getScrollY()) {
                return i;
            }
        }
        return -1;
    }

    private static String shares(QXShortVideoPlayActivity activity, int position) {
        return page(activity, position).forwardNum.getText().toString();
    }

    /** A finger drag over the list by fraction of its height (positive: up, to later pages). */
    private static void swipe(RecyclerView list, float fraction) {
        long t = SystemClock.uptimeMillis();
        float x = list.getWidth() / 2f;
        // An upward drag starts near the bottom (90% of the height) and a downward one near the
        // top (10%), leaving room for the whole distance. For example, with height 1000 and
        // fraction 0.3 the drag starts at 900.
        float from = list.getHeight() * (fraction > 0 ? 0.9f : 0.1f);
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, from, 0));
        for (int i = 1; i <= 20; i++) {
            // Twenty moves each advance a twentieth of the distance, one millisecond apart. With
            // height 1000 and fraction 0.3 they go 885, 870 … 600; with -0.7 they start at 100 and
            // go up to 800.
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + i, MotionEvent.ACTION_MOVE, x, from - list.getHeight() * fraction * i / 20, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 21, MotionEvent.ACTION_UP, x, from - list.getHeight() * fraction, 0));
        // Lets the list finish its snap after the finger lifts, so shownPage reads a settled
        // position.
        idle();
    }

    @Test
    public void playsTheStartVideoWithItsDetail() {
        // Set before opening, so seeing "42" proves that the detail reply for page 1 has arrived.
        video(1).addProperty("shareCount", 42);
        QXShortVideoPlayActivity activity = play(3, 1, 0);
        waitFor(() -> "42".equals(shares(activity, 1)));
        QXVideoAdapter.VideoViewHolder holder = page(activity, 1);
        // Starting at position 1 leaves page 1 aligned with the top, not page 0.
        assertEquals(1, shownPage(activity));
        assertTrue(texts(holder.itemView).containsAll(java.util.List.of("吃货阿梅", "老街米粉的一天", "凌晨四点开始熬汤。")));
        // The cover becomes INVISIBLE rather than GONE once playback starts.
        waitFor(() -> holder.videoView.isPlaying() && holder.coverView.getVisibility() == View.INVISIBLE);

        // Each tap toggles playback: pausing shows videoTag, and resuming sets it GONE.
        holder.videoLayout.performClick();
        assertFalse(holder.videoView.isPlaying());
        assertEquals(View.VISIBLE, holder.videoTag.getVisibility());
        holder.videoLayout.performClick();
        assertTrue(holder.videoView.isPlaying());
        assertEquals(View.GONE, holder.videoTag.getVisibility());

        activity.findViewById(R.id.close_btn).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void fetchesTheDetailOnlyWhenThePageChanges() {
        video(0).addProperty("shareCount", 7);
        QXShortVideoPlayActivity activity = play(3, 0, 0);
        // The first detail fetch for page 0 shows 7; the state is then changed so that any later
        // fetch can be told apart from it.
        waitFor(() -> "7".equals(shares(activity, 0)));
        video(0).addProperty("shareCount", 8);
        video(1).addProperty("shareCount", 9);

        // A drag of 30% of the height snaps back to page 0. Because the page did not change,
        // nothing is fetched and page 0 still shows 7.
        swipe(activity.recycleView, 0.3f);
        assertEquals(0, shownPage(activity));
        swipe(activity.recycleView, 0.7f);
        assertEquals(1, shownPage(activity));
        // Moving to page 1 fetches its detail (9) and plays it, while page 0 keeps 7 and is
        // paused.
        waitFor(() -> "9".equals(shares(activity, 1)) && page(activity, 1).videoView.isPlaying());
        assertEquals("7", shares(activity, 0));
        assertFalse(page(activity, 0).videoView.isPlaying());

        swipe(activity.recycleView, -0.7f);
        // Going back to page 0 fetches again, now reading the 8 written after the first load.
        waitFor(() -> "8".equals(shares(activity, 0)));
    }

    @Test
    public void aPageShowsOnlyItsOwnVideo() {
        // Video 1 gets an empty title, so a stale text left from video 0 would show on rebinding.
        video(1).addProperty("title", "");
        QXShortVideoPlayActivity activity = play(3, 0, 0);
        waitFor(() -> page(activity, 0).videoView.isPlaying());
        swipe(activity.recycleView, 0.7f);
        waitFor(() -> page(activity, 1).videoView.isPlaying());
        // An update carrying video 0 while page 1 is shown must leave list slot 1 holding video
        // 1's id.
        activity.onVideoUpdated(new Gson().fromJson(video(0), ShortVideoBean.class));
        assertEquals(video(1).get("id").getAsInt(), activity.videoList.get(1).getId());

        // Rebinds holder 0, which last showed video 0, with position 1's data. tagName must end up
        // empty, so nothing is carried over from the previous bind.
        activity.videoAdapter.onBindViewHolder(page(activity, 0), 1);
        assertEquals("", page(activity, 0).tagName.getText().toString());
    }

    @Test
    public void loadsMoreOnlyWhenTheTypeAllowsIt() {
        // With type 0, autoLoadMore refuses to start even on the last of ten pages.
        assertFalse(play(10, 9, 0).refresh.autoLoadMore());

        QXShortVideoPlayActivity activity = play(10, 9, 1);
        assertTrue(activity.refresh.autoLoadMore());
        // The load-more adds two videos (10 to 12) and advances the page counter from 2 to 3.
        waitFor(() -> activity.recycleView.getChildCount() == 12);
        assertEquals(3, activity.page);
        assertTrue(texts(page(activity, 11).itemView).contains("端午包粽子"));
        assertTrue(activity.refresh.autoLoadMore());
        // The next load-more finds nothing, shows its toast, and leaves page at 3.
        waitFor(() -> "没有更多视频了！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(3, activity.page);
    }

    @Test
    public void shootFollowsTheActivityStatus() {
        QXShortVideoPlayActivity activity = play(3, 0, 0);
        View shoot = activity.findViewById(R.id.shoot_btn);
        shoot.performClick();
        // With no permissions granted, the first tap only asks for three of them.
        assertEquals(3, shadowOf(activity).getLastRequestedPermission().requestedPermissions.length);

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        idle();
        // Once permissions are granted, the login check runs next and produces its toast.
        shoot.performClick();
        assertEquals("尚未登录或登录已失效！", ShadowToast.getTextOfLatestToast());
        login("10001", "13800138000");
        idle();
        shoot.performClick();
        // Navigation goes through ARouter, which logs the path; a line ending in the shoot route
        // shows that every check passed.
        assertTrue(ShadowLog.getLogsForTag("ARouter").stream().anyMatch(l -> l.msg.endsWith("/micro/short_video_shoot2")));

        // After permissions and login, the status read from resources decides whether shooting is
        // allowed; END and READY each stop it with their own toast.
        setActStatus("END");
        idle();
        shoot.performClick();
        assertEquals("活动已结束！", ShadowToast.getTextOfLatestToast());
        setActStatus("READY");
        idle();
        shoot.performClick();
        assertEquals("活动未开始！", ShadowToast.getTextOfLatestToast());
    }

    /** Gives the app a resources view whose act_status setting is status. */
    private static void setActStatus(String status) {
        Application app = RuntimeEnvironment.getApplication();
        Resources base = app.getBaseContext().getResources();
        // Builds a Resources object on the current base's assets that answers R.string.act_status
        // with status and passes every other id to the normal lookup. Each call builds from assets
        // again, so the latest call's status wins.
        Resources resources = new Resources(base.getAssets(), base.getDisplayMetrics(), base.getConfiguration()) {
            @Override
            public String getString(int id) {
                return id == R.string.act_status ? status : super.getString(id);
            }
        };
        // Replaces the application's base context through reflection, so lookups that go through
        // the application's getResources see the override. idle() after the call lets the screen
        // pick it up.
        ReflectionHelpers.setField(ContextWrapper.class, app, "mBase", new ContextWrapper(app.getBaseContext()) {
            @Override
            public Resources getResources() {
                return resources;
            }
        });
    }

    @Test
    public void aShareRaisesTheCountShown() {
        QXShortVideoPlayActivity activity = play(3, 2, 0);
        // Video 2 starts with a share count of 10 in the state, and the test waits for that to
        // show.
        waitFor(() -> "10".equals(shares(activity, 2)));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Tapping the share count opens a popup; choosing its WeChat entry needs the storage
        // permission granted just before.
        page(activity, 2).forwardNum.performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.share_wechat).performClick();
        waitFor(() -> "11".equals(shares(activity, 2)));
        // After the share, the screen shows 11 and the server state holds 11 as well, so the share
        // was reported back and the count re-read.
        assertEquals(11, video(2).get("shareCount").getAsInt());
    }
}
