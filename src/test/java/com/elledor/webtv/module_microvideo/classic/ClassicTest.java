/*
 * Walks the classic microvideo screens against the stub server: home, program list, program detail
 * with its tabs, live notices and questions, and the news list. Each test opens a screen by route
 * with string extras and waits for server text to appear. started() takes the next started intent,
 * so a null result shows that a tap opened nothing. Helpers reach into the detail screen's pager
 * tabs, the notice list in its first tab, and the player's cover thumbnail.
 */
package com.elledor.webtv.module_microvideo.classic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.elledor.webtv.commonlib.utils.view.video.detailvideo.QYVideoPlayer;
import com.elledor.webtv.module_microvideo.R;
import com.elledor.webtv.module_microvideo.shortvideo.classic.ClassicHomeActivity;
import com.elledor.webtv.module_microvideo.shortvideo.classic.detail.ClassicDetailActivity;
import com.elledor.webtv.module_microvideo.shortvideo.classic.detail.comment.ClassicCommentFragment;
import com.elledor.webtv.module_microvideo.shortvideo.classic.list.ClassicListActivity;
import com.elledor.webtv.module_microvideo.shortvideo.classic.news.ClassicHomeNewsActivity;
import com.elledor.webtv.module_microvideo.shortvideo.classic.news.ClassicHomeNewsFragment;
import com.google.gson.JsonObject;
import com.ixnevex.cloud.webtv.yunshang.AppTestCase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;

public class ClassicTest extends AppTestCase {

    private static Bundle extras(String... keysAndValues) {
        Bundle bundle = new Bundle();
        // Reads the arguments in key-then-value pairs, so an odd count throws on the missing
        // value. Every value is stored as a string.
        for (int i = 0; i < keysAndValues.length; i += 2) {
            bundle.putString(keysAndValues[i], keysAndValues[i + 1]);
        }
        return bundle;
    }

    private static Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static Fragment tab(ClassicDetailActivity a, int position) {
        // Takes a tab fragment from the pager adapter by position. The tests use 0 for notices, 1
        // for comments and 2 for guests.
        return ((FragmentPagerAdapter) a.viewPager.getAdapter()).getItem(position);
    }

    private static RecyclerView notices(ClassicDetailActivity a) {
        return tab(a, 0).getView().findViewById(R.id.recycle_view);
    }

    private static int cover(ClassicDetailActivity a) {
        // The cover is the first child of the player's first child. Its drawable resource tells
        // which cover the player shows.
        ImageView thumb = (ImageView) ((ViewGroup) a.videoPlayer.getChildAt(0)).getChildAt(0);
        return shadowOf(thumb.getDrawable()).getCreatedFromResId();
    }

    private static int rows(RecyclerView list) {
        // Counts adapter items, not laid-out children, so rows off screen count too.
        return list.getAdapter().getItemCount();
    }

    @Test
    public void homeShowsItsPartsAndLeadsToItsRoutes() {
        // Site id 1 gives an empty home and 187 gives content, so one activity shows the empty
        // state first and the content after reload.
        server.state("micro").getAsJsonObject("home").addProperty("siteId", "1");
        ClassicHomeActivity a = open("/micro/classic_home", new Bundle());
        waitForText(a, "\u6682\u65e0\u4efb\u4f55\u5185\u5bb9\uff01");
        server.state("micro").getAsJsonObject("home").addProperty("siteId", "187");
        a.findViewById(R.id.loading_reload_btn).performClick();
        waitForText(a, "本地要闻新闻 1");
        assertEquals("江城大讲堂·直播", a.liveTitle.getText().toString());
        assertEquals(View.VISIBLE, a.liveTag.getVisibility());
        assertEquals(Arrays.asList("本地要闻", "文化视点"), texts(a.tabLayout));
        assertEquals(3, a.banner.getChildCount());
        assertEquals(2, a.advBanner.getChildCount());

        // Each tap is checked through the next started intent. The live cover opens detail 31 as
        // live, the second entry opens the list for category 2, and more on the second tab opens
        // news column 1000001.
        a.liveCover.performClick();
        Intent detail = started();
        assertEquals(ClassicDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("31", detail.getStringExtra("id"));
        assertTrue(detail.getBooleanExtra("isLive", false));
        idle();
        a.enterTwo.performClick();
        Intent list = started();
        assertEquals("2", list.getStringExtra("cateId"));
        assertEquals("戏曲经典", list.getStringExtra("title"));
        idle();
        a.tabLayout.setCurrentTab(1);
        a.findViewById(R.id.more).performClick();
        assertEquals("1000001", started().getStringExtra("id"));
    }

    @Test
    public void listPagesAndOpensAProgram() {
        ClassicListActivity a = open("/micro/classic_list", extras("title", "名家讲堂", "cateId", "1"));
        waitForText(a, "宋词里的江城");
        assertEquals("名家讲堂", a.titleBar.getTitle().toString());
        // The first page has ten rows and load-more adds one. The eleventh row then opens the
        // detail screen with its id and title.
        assertEquals(10, rows(a.recyclerView));
        assertTrue(a.refresh.autoLoadMore());
        waitFor(() -> rows(a.recyclerView) == 11);
        a.recyclerView.getChildAt(10).performClick();
        Intent detail = started();
        assertEquals("11", detail.getStringExtra("id"));
        assertEquals("古城墙下的考古发现", detail.getStringExtra("title"));
    }

    @Test
    public void detailShowsTheProgramCountsALikeAndShares() {
        ClassicDetailActivity a = open("/micro/classic_detail", extras("id", "1", "title", "宋词里的江城"));
        waitForText(a, "3501人学习");
        assertEquals("宋词里的江城", a.proTitle.getText().toString());
        assertEquals(Arrays.asList("节目", "留言", "嘉宾"), texts(a.tabLayout));
        a.tabLayout.setCurrentTab(2);
        waitForText(a, "江城师范学院李教授带你读宋词中的江城风物。");

        a.followBtn.performClick();
        // Liking raises the first program's love count on the server to 121. The badge shows the
        // same number, read by reflection from its private fields.
        waitFor(() -> server.state("micro").getAsJsonArray("programs").get(0).getAsJsonObject().get("love").getAsInt() == 121);
        Object badge = ReflectionHelpers.getField(a, "badgeView");
        assertEquals("121", ReflectionHelpers.getField(badge, "mBadgeText"));

        idle();
        a.findViewById(R.id.share_btn).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.share_wechat).performClick();
        // Sharing through the share popup's wechat button ends in the success toast.
        waitFor(() -> "分享成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void tabsRebuiltByTheSystemShowTheSameProgram() {
        ClassicDetailActivity a = open("/micro/classic_detail", extras("id", "1", "title", "宋词里的江城"));
        waitForText(a, "3501人学习");
        // Each tab is rebuilt as the system would after a restore, and still loads the same
        // program's live list, comments and guest text.
        Fragment live = restored(a, tab(a, 0));
        Fragment comments = restored(a, tab(a, 1));
        Fragment guests = restored(a, tab(a, 2));
        waitFor(() -> texts(live.getView()).contains("宋词里的江城（全集）"));
        waitFor(() -> texts(comments.getView()).contains("下一期讲哪位词人？"));
        assertTrue(texts(guests.getView()).contains("江城师范学院李教授带你读宋词中的江城风物。"));
    }

    @Test
    public void tabsFollowTheProgramFlags() {
        ClassicDetailActivity a = open("/micro/classic_detail", extras("id", "3", "title", "江城老字号的故事"));
        waitForText(a, "江城老字号的故事");
        // Program 3's flags leave out the comments tab and hide the bottom bar.
        assertEquals(Arrays.asList("节目", "嘉宾"), texts(a.tabLayout));
        assertEquals(View.GONE, a.bottomLayout.getVisibility());
    }

    @Test
    public void unknownProgramShowsTheReasonAndRetryLoadsItOnceAdded() {
        ClassicDetailActivity a = open("/micro/classic_detail", extras("id", "999", "title", "x"));
        waitForText(a, "暂无任何内容！");
        // Before a program has loaded, share opens no popup.
        a.findViewById(R.id.share_btn).performClick();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
        assertTrue(texts(a.loadMask).contains("点击重试~"));
        // A copy of the first program under id 999 lets the reload on the same screen succeed.
        JsonObject added = server.state("micro").getAsJsonArray("programs").get(0).getAsJsonObject().deepCopy();
        added.addProperty("id", "999");
        added.addProperty("name", "新加的节目");
        server.state("micro").getAsJsonArray("programs").add(added);
        a.findViewById(R.id.loading_reload_btn).performClick();
        waitFor(() -> "新加的节目".equals(a.proTitle.getText().toString()));
    }

    @Test
    public void liveNoticeInsideItsWindowPlaysLiveAndOtherNoticesPlayNormal() {
        Bundle extras = extras("id", "31", "title", "江城大讲堂·直播");
        extras.putBoolean("isLive", true);
        ClassicDetailActivity a = open("/micro/classic_detail", extras);
        // A live notice inside its window plays in LIVE mode. Tapping another notice switches the
        // global play mode to NORMAL before playback starts again.
        waitFor(() -> a.videoPlayer.getCurrentState() == QYVideoPlayer.CURRENT_STATE_PLAYING);
        assertEquals(QYVideoPlayer.PlayMode.LIVE, QYVideoPlayer.getPlayMode());

        notices(a).getChildAt(1).performClick();
        assertEquals(QYVideoPlayer.PlayMode.NORMAL, QYVideoPlayer.getPlayMode());
        waitFor(() -> a.videoPlayer.getCurrentState() == QYVideoPlayer.CURRENT_STATE_PLAYING);
    }

    @Test
    public void liveNoticeOutsideItsWindowShowsItsCoverAndDoesNotPlay() {
        // The copy of notice 1, attached to program 32, gives that program a further notice.
        // Program 32's live notice is outside its window, so it shows the forecast cover and start
        // leaves the player in its normal state. Notice row 1 shows the ended cover and does not
        // play either, while row 2 plays.
        JsonObject vod = server.state("micro").getAsJsonArray("notices").get(1).getAsJsonObject().deepCopy();
        vod.addProperty("proId", 32);
        server.state("micro").getAsJsonArray("notices").add(vod);
        ClassicDetailActivity a = open("/micro/classic_detail", extras("id", "32", "title", "健康大讲堂·直播预告"));
        waitFor(() -> cover(a) == R.drawable.micro_classic_live_forecast_cover);
        a.videoPlayer.getStartButton().performClick();
        idle();
        assertEquals(QYVideoPlayer.CURRENT_STATE_NORMAL, a.videoPlayer.getCurrentState());

        notices(a).getChildAt(1).performClick();
        assertEquals(R.drawable.micro_classic_live_end_cover, cover(a));
        a.videoPlayer.getStartButton().performClick();
        idle();
        assertEquals(QYVideoPlayer.CURRENT_STATE_NORMAL, a.videoPlayer.getCurrentState());

        notices(a).getChildAt(2).performClick();
        waitFor(() -> a.videoPlayer.getCurrentState() == QYVideoPlayer.CURRENT_STATE_PLAYING);
    }

    @Test
    public void questionNeedsTextAndLoginThenJoinsTheComments() {
        ClassicDetailActivity a = open("/micro/classic_detail", extras("id", "1", "title", "宋词里的江城"));
        waitForText(a, "下一期讲哪位词人？");
        // Send checks text first, then login. An empty question and a question without login each
        // end in a toast, and the login case starts no screen. After login the question is
        // accepted and the input is cleared.
        a.sendBtn.performClick();
        assertEquals("请输入您的提问！", ShadowToast.getTextOfLatestToast());
        idle();
        a.comment.setText("宋词里的江城还有下期吗？");
        a.sendBtn.performClick();
        assertEquals("尚未登录或登录已失效！", ShadowToast.getTextOfLatestToast());
        assertNull(started());
        idle();
        login("10001", "13800138000");
        a.sendBtn.performClick();
        waitFor(() -> "提问成功，请等待回复！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", a.comment.getText().toString());

        ClassicCommentFragment comments = (ClassicCommentFragment) tab(a, 1);
        // Refreshing the comments tab brings in the new question. The first page holds ten rows
        // and load-more adds three.
        assertTrue(comments.refresh.autoRefresh());
        waitFor(() -> texts(comments.getView()).contains("宋词里的江城还有下期吗？"));
        assertEquals(10, rows(comments.recycleView));
        assertTrue(comments.refresh.autoLoadMore());
        waitFor(() -> rows(comments.recycleView) == 13);
    }

    @Test
    public void newsListPagesByLastIdBelowAMillionAndByPageAbove() {
        // Column 12 is below a million and pages by last id, while column 1000001 is above and
        // pages by page number. Tapping a news row in column 12 starts nothing.
        ClassicHomeNewsActivity a = open("/micro/new_list", extras("id", "12", "title", "本地要闻"));
        waitForText(a, "本地要闻新闻 1");
        assertEquals("本地要闻", a.toolbarTitle.getText().toString());
        ClassicHomeNewsFragment byId = (ClassicHomeNewsFragment) a.getSupportFragmentManager().findFragmentByTag("title");
        assertEquals(10, rows(byId.recycleView));
        assertTrue(byId.refreshLayout.autoLoadMore());
        waitFor(() -> rows(byId.recycleView) == 12);
        byId.recycleView.getChildAt(0).performClick();
        assertNull(started());

        ClassicHomeNewsActivity b = open("/micro/new_list", extras("id", "1000001", "title", "文化视点"));
        waitForText(b, "文化视点新闻 1");
        ClassicHomeNewsFragment byPage = (ClassicHomeNewsFragment) b.getSupportFragmentManager().findFragmentByTag("title");
        assertTrue(byPage.refreshLayout.autoLoadMore());
        waitFor(() -> rows(byPage.recycleView) == 11);
        // After the system rebuilds the page-numbered fragment, it loads its first page again and
        // can still load more.
        ClassicHomeNewsFragment again = restored(b, byPage);
        waitFor(() -> texts(again.getView()).contains("文化视点新闻 1"));
        assertTrue(again.refreshLayout.autoLoadMore());
    }
}
