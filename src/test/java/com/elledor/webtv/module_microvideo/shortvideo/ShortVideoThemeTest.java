/*
 * Tests the theme screen: its tabs and toolbar title, each tab's video list, a restored tab,
 * paging to the second page, opening the player with the loaded list, and the empty and
 * network-error states. open launches the "/micro/themeNew" route with an actId and a title. tab
 * reaches a tab's fragment through the pager adapter, in the same order as the tab strip.
 */
package com.elledor.webtv.module_microvideo.shortvideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.elledor.webtv.basiclib.utils.network.EasyHttp;
import com.elledor.webtv.module_microvideo.R;
import com.elledor.webtv.module_microvideo.shortvideo.play.QXShortVideoPlayActivity;
import com.elledor.webtv.module_microvideo.shortvideo.theme.ShortVideoThemeNewActivity;
import com.elledor.webtv.module_microvideo.shortvideo.theme.fragment.ShortVideoThemeNewFragment;
import com.ixnevex.cloud.webtv.yunshang.AppTestCase;

import org.junit.Test;

import java.util.List;

public class ShortVideoThemeTest extends AppTestCase {

    private ShortVideoThemeNewActivity open(String actId) {
        Bundle extras = new Bundle();
        extras.putString("actId", actId);
        extras.putString("title", "拍江城");
        return open("/micro/themeNew", extras);
    }

    private static ShortVideoThemeNewFragment tab(ShortVideoThemeNewActivity activity, int index) {
        return (ShortVideoThemeNewFragment) ((ShortVideoThemeNewActivity.Adapter) activity.viewPager.getAdapter()).getItem(index);
    }

    @Test
    public void showsThemeTabsAndTheirVideos() {
        ShortVideoThemeNewActivity activity = open("5");
        waitForText(activity, "清江日出");
        assertEquals(List.of("全部", "家乡美景", "舌尖江城", "运动达人"), texts(activity.tabLayout));
        assertTrue(texts(activity.toolbar).contains("拍江城"));
        // 全部: the first page of all 12 videos of the activity; 舌尖江城: its 5.
        assertEquals(10, tab(activity, 0).recycleView.getChildCount());
        ((ViewGroup) activity.tabLayout.getChildAt(0)).getChildAt(2).performClick();
        // The fragment's recycleView stays null until its view is created after selection, so the
        // null check must come first.
        waitFor(() -> tab(activity, 2).recycleView != null && tab(activity, 2).recycleView.getChildCount() == 5);
        assertTrue(texts(tab(activity, 2).recycleView).containsAll(List.of("老街米粉的一天", "桂花糕制作", "吃货阿梅")));

        // The recreated fragment loads its list again from its saved arguments. A tap on a row
        // still starts the player with actId 5.
        ShortVideoThemeNewFragment again = restored(activity, tab(activity, 2));
        waitFor(() -> again.recycleView.getChildCount() == 5);
        again.recycleView.getChildAt(0).performClick();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("5", intent.getStringExtra("actId"));
    }

    @Test
    public void pagesOnAndOpensThePlayerWithTheLoadedList() {
        ShortVideoThemeNewFragment all = tab(open("5"), 0);
        waitFor(() -> all.recycleView.getChildCount() == 10);
        assertTrue(all.refresh.autoLoadMore());
        // One load-more adds the last two of the twelve videos.
        waitFor(() -> all.recycleView.getChildCount() == 12);

        all.recycleView.getChildAt(11).performClick();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The player receives every loaded item, the tapped index, and 3 as the next page to
        // request, since two pages are loaded. Type 1 turns on load-more in the player.
        assertEquals(12, ((List<?>) intent.getSerializableExtra("bean")).size());
        assertEquals(11, intent.getIntExtra("position", -1));
        assertEquals(3, intent.getIntExtra("page", -1));
        assertEquals(1, intent.getIntExtra("type", -1));
        assertEquals("5", intent.getStringExtra("actId"));
        QXShortVideoPlayActivity player = start(intent);
        // The player opened from that intent shows the twelfth video's title.
        waitForText(player, "端午包粽子");
    }

    @Test
    public void loadErrorsShowTheirState() {
        // actId 9 has no videos, so the first load ends in the empty text.
        ShortVideoThemeNewActivity activity = open("9");
        waitForText(activity, "暂无任何内容！");
        // Points the client at a dead address so that the reload fails with the network-error
        // state and its retry label.
        EasyHttp.setBaseUrl("http://127.0.0.1:1/");
        activity.findViewById(R.id.loading_reload_btn).performClick();
        waitForText(activity, "网络异常");
        TextView reload = activity.findViewById(R.id.loading_reload_btn);
        assertEquals("点击重试~", reload.getText().toString());
    }
}
