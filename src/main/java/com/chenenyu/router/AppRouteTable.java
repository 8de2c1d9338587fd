/*
 * Fills a string-keyed map with Activity classes, so that each short route name resolves to the
 * screen class it stands for. The single method writes 80 fixed entries into whatever map the
 * caller passes in and returns nothing, so the filled map is its only result. No class is
 * instantiated or initialized here, because in Java a class literal does not run the class's
 * static initializers. Every key is distinct, so calling the method twice on the same map leaves
 * it as it was after the first call.
 */
package com.chenenyu.router;

import com.ixnevex.cloud.webtv.yunshang.activity.ActivityListActivity;
import com.ixnevex.cloud.webtv.yunshang.activity.offlinecampaign.OffLineCampaignActivity;
import com.ixnevex.cloud.webtv.yunshang.activity.temp.ActivityListTempActivity;
import com.ixnevex.cloud.webtv.yunshang.activity.temp.comment.CommentListActivity;
import com.ixnevex.cloud.webtv.yunshang.activity.temp.detail.ActAlbumActivity;
import com.ixnevex.cloud.webtv.yunshang.activity.temp.detail.ActivityDetailActivity;
import com.ixnevex.cloud.webtv.yunshang.activity.temp.player.detail.PlayerDetailActivity;
import com.ixnevex.cloud.webtv.yunshang.activity.temp.player.detail.PlayerWorkVideoActivity;
import com.ixnevex.cloud.webtv.yunshang.activity.temp.player.list.PlayerListActivity;
import com.ixnevex.cloud.webtv.yunshang.activity.temp.signup.SignUpActActivity;
import com.ixnevex.cloud.webtv.yunshang.activity.votecampaign.VoteCampaignActivity;
import com.ixnevex.cloud.webtv.yunshang.circle.add.AddCircleActivity;
import com.ixnevex.cloud.webtv.yunshang.circle.complain.CircleComplainActivity;
import com.ixnevex.cloud.webtv.yunshang.circle.detail.CircleDetailActivity;
import com.ixnevex.cloud.webtv.yunshang.circle.message.CircleMessageActivity;
import com.ixnevex.cloud.webtv.yunshang.circle.topicdetail.TopicDetailActivity;
import com.ixnevex.cloud.webtv.yunshang.circle.usercenter.CircleUserActivity;
import com.ixnevex.cloud.webtv.yunshang.city.CityActivity;
import com.ixnevex.cloud.webtv.yunshang.home.DefaultActivity;
import com.ixnevex.cloud.webtv.yunshang.home.HomeActivity;
import com.ixnevex.cloud.webtv.yunshang.home.search.SearchActivity;
import com.ixnevex.cloud.webtv.yunshang.live.NewLiveListActivity;
import com.ixnevex.cloud.webtv.yunshang.main.MainActivity;
import com.ixnevex.cloud.webtv.yunshang.news.adv.AdvertisementActivity;
import com.ixnevex.cloud.webtv.yunshang.news.catchnews.CatchNewsActivity;
import com.ixnevex.cloud.webtv.yunshang.news.comment.CommentActivity;
import com.ixnevex.cloud.webtv.yunshang.news.goodlife.GoodLifeActivity;
import com.ixnevex.cloud.webtv.yunshang.news.goodlife.detail.GoodLifeDetailActivity;
import com.ixnevex.cloud.webtv.yunshang.news.goodlife.list.GoodLifeListActivity;
import com.ixnevex.cloud.webtv.yunshang.news.information.info.InformationActivity;
import com.ixnevex.cloud.webtv.yunshang.news.information.program.ProgramActivity;
import com.ixnevex.cloud.webtv.yunshang.news.live.LiveListActivity;
import com.ixnevex.cloud.webtv.yunshang.news.live.commom.LiveRadioActivity;
import com.ixnevex.cloud.webtv.yunshang.news.live.commom.LiveVideoActivity;
import com.ixnevex.cloud.webtv.yunshang.news.live.interactive.RoomActivity;
import com.ixnevex.cloud.webtv.yunshang.news.live.normal.LiveNormalActivity;
import com.ixnevex.cloud.webtv.yunshang.news.live.teletext.TeleTextListActivity;
import com.ixnevex.cloud.webtv.yunshang.news.live.teletext.detail.TeleTextActivity;
import com.ixnevex.cloud.webtv.yunshang.news.live.teletext.detail.TeleTextVideoActivity;
import com.ixnevex.cloud.webtv.yunshang.news.luckydraw.LuckDrawActivity;
import com.ixnevex.cloud.webtv.yunshang.news.luckydraw.ScanCode.ScanCodeActivity;
import com.ixnevex.cloud.webtv.yunshang.news.mixlive.MixLiveListActivity;
import com.ixnevex.cloud.webtv.yunshang.news.newslist.NewsListActivity;
import com.ixnevex.cloud.webtv.yunshang.news.normal.NormalNewsActivity;
import com.ixnevex.cloud.webtv.yunshang.news.picturenews.PictureNewsActivity;
import com.ixnevex.cloud.webtv.yunshang.news.smallvideo.SmallVideoActivity;
import com.ixnevex.cloud.webtv.yunshang.news.smallvideo.detail.SmallVideoDetailActivity;
import com.ixnevex.cloud.webtv.yunshang.news.smallvideo.homelist.SmallVideoListActivity;
import com.ixnevex.cloud.webtv.yunshang.news.titlenews.TitleNewsActivity;
import com.ixnevex.cloud.webtv.yunshang.news.union.government.GovernmentListActivity;
import com.ixnevex.cloud.webtv.yunshang.news.union.government.detail.GovernmentDetailActivity;
import com.ixnevex.cloud.webtv.yunshang.news.union.special.SpecialListActivity;
import com.ixnevex.cloud.webtv.yunshang.news.union.special.detail.SpecialDetailActivity;
import com.ixnevex.cloud.webtv.yunshang.news.union.town.TownListActivity;
import com.ixnevex.cloud.webtv.yunshang.news.union.town.addmeeting.AddMeetingActivity;
import com.ixnevex.cloud.webtv.yunshang.news.union.town.detail.TownDetailActivity;
import com.ixnevex.cloud.webtv.yunshang.news.union.town.meetingroom.MeetingRoomActivity;
import com.ixnevex.cloud.webtv.yunshang.news.union.town2.Town2ListActivity;
import com.ixnevex.cloud.webtv.yunshang.news.video.VideoNewsActivity;
import com.ixnevex.cloud.webtv.yunshang.scoop.ScoopHomeActivity;
import com.ixnevex.cloud.webtv.yunshang.scoop.addscoop.ScoopAddPictureActivity;
import com.ixnevex.cloud.webtv.yunshang.scoop.addscoop.ScoopAddRadioActivity;
import com.ixnevex.cloud.webtv.yunshang.scoop.addscoop.ScoopAddVideoActivity;
import com.ixnevex.cloud.webtv.yunshang.scoop.detail.ScoopDetailActivity;
import com.ixnevex.cloud.webtv.yunshang.scoop.topic.ScoopTopicActivity;
import com.ixnevex.cloud.webtv.yunshang.splash.SplashActivity;
import com.ixnevex.cloud.webtv.yunshang.user.ShareQRcode;
import com.ixnevex.cloud.webtv.yunshang.user.activity.MyActivityActivity;
import com.ixnevex.cloud.webtv.yunshang.user.collect.CollectActivity;
import com.ixnevex.cloud.webtv.yunshang.user.login.code.LoginCodeActivity;
import com.ixnevex.cloud.webtv.yunshang.user.login.normal.LoginNormalActivity;
import com.ixnevex.cloud.webtv.yunshang.user.modifypwd.ModifyActivity;
import com.ixnevex.cloud.webtv.yunshang.user.register.RegisterActivity;
import com.ixnevex.cloud.webtv.yunshang.user.scoop.attention.ScoopMyAttentionActivity;
import com.ixnevex.cloud.webtv.yunshang.user.scoop.mine.ScoopMineActivity;
import com.ixnevex.cloud.webtv.yunshang.user.setting.SettingActivity;
import com.ixnevex.cloud.webtv.yunshang.user.setting.circleshield.CircleShieldActivity;
import com.ixnevex.cloud.webtv.yunshang.user.userinfo.UserInfoActivity;
import com.ixnevex.cloud.webtv.yunshang.user.userlist.UserListActivity;
import com.ixnevex.cloud.webtv.yunshang.view.video.emptyvideo.EmptyControlVideoActivity;

import java.util.Map;

/**
 * The class keeps no fields, so every call to handle writes the same entries no matter which
 * instance is used.
 */
public class AppRouteTable implements RouteTable {

    /**
     * Map.put replaces any value already stored under a key. If the caller's map already holds one
     * of these route names, for example "home" from another table, this call overwrites it with
     * HomeActivity, and a table applied later could replace these entries the same way. A null map
     * throws NullPointerException on the first put. A map that rejects put, such as one from
     * Collections.unmodifiableMap, throws UnsupportedOperationException there, so no entries are
     * added.
     */
    @Override
    public void handle(Map<String, Class<?>> map) {
        // Keys are exact, case-sensitive strings: "act_comment_list" and "comment" are different
        // routes that point to different classes, so a lookup must use the string exactly as
        // written here.
        map.put("act_comment_list", CommentListActivity.class);
        map.put("scoop_detail", ScoopDetailActivity.class);
        map.put("news_normal", NormalNewsActivity.class);
        map.put("mix_live", MixLiveListActivity.class);
        // "share_QRcode" mixes upper and lower case, so under ordinary string equality
        // "share_qrcode" would not match it. Its value, ShareQRcode, is mapped like the others
        // even though its name lacks the Activity suffix.
        map.put("share_QRcode", ShareQRcode.class);
        map.put("user_list", UserListActivity.class);
        map.put("scan_code", ScanCodeActivity.class);
        map.put("collect", CollectActivity.class);
        map.put("modify", ModifyActivity.class);
        map.put("news_title", TitleNewsActivity.class);
        map.put("detail_gov", GovernmentDetailActivity.class);
        map.put("userinfo", UserInfoActivity.class);
        map.put("program", ProgramActivity.class);
        map.put("activity_detail", ActivityDetailActivity.class);
        map.put("player_work_video", PlayerWorkVideoActivity.class);
        map.put("circle_complain", CircleComplainActivity.class);
        map.put("login_code", LoginCodeActivity.class);
        map.put("news_catch", CatchNewsActivity.class);
        map.put("info", InformationActivity.class);
        map.put("meeting_room", MeetingRoomActivity.class);
        map.put("player_detail", PlayerDetailActivity.class);
        map.put("detail_town", TownDetailActivity.class);
        map.put("room_act", RoomActivity.class);
        map.put("news_live", LiveNormalActivity.class);
        map.put("circle_shield", CircleShieldActivity.class);
        map.put("luck_draw", LuckDrawActivity.class);
        map.put("scoop_radio", ScoopAddRadioActivity.class);
        map.put("scoop_video", ScoopAddVideoActivity.class);
        // Each value must be the imported class. Moving or renaming a screen class means changing
        // both its import and its line here, while renaming a key means a lookup by the old string
        // no longer finds the class.
        map.put("splash", SplashActivity.class);
        map.put("setting", SettingActivity.class);
        map.put("newlive", NewLiveListActivity.class);
        map.put("teletext_video", TeleTextVideoActivity.class);
        map.put("adv", AdvertisementActivity.class);
        map.put("teletext_list", TeleTextListActivity.class);
        map.put("news_video", VideoNewsActivity.class);
        // "scoop" alone maps to ScoopHomeActivity, while prefixed keys such as "scoop_topic",
        // "scoop_mine" and "scoop_pic" map to separate screens, because a Map lookup matches whole
        // keys, not prefixes.
        map.put("scoop", ScoopHomeActivity.class);
        map.put("union_town2", Town2ListActivity.class);
        map.put("scoop_topic", ScoopTopicActivity.class);
        map.put("detail_special", SpecialDetailActivity.class);
        map.put("scoop_mine", ScoopMineActivity.class);
        map.put("newslist", NewsListActivity.class);
        map.put("glife_list", GoodLifeListActivity.class);
        map.put("live_radio", LiveRadioActivity.class);
        map.put("circle_add", AddCircleActivity.class);
        map.put("circle_detail", CircleDetailActivity.class);
        map.put("live_video", LiveVideoActivity.class);
        map.put("smallvideo_list", SmallVideoListActivity.class);
        map.put("activity_mine", MyActivityActivity.class);
        map.put("player_list", PlayerListActivity.class);
        map.put("teletext_detail", TeleTextActivity.class);
        map.put("special", SpecialListActivity.class);
        // "activity_list_temp" and "activity_list" lead to ActivityListTempActivity and
        // ActivityListActivity, so dropping the suffix from a lookup reaches a different screen.
        map.put("activity_list_temp", ActivityListTempActivity.class);
        // "gov" and "detail_gov" follow a list-and-detail pairing that "special" with
        // "detail_special" and "town" with "detail_town" also use, and each pair names two
        // distinct classes.
        map.put("gov", GovernmentListActivity.class);
        map.put("sign_up_act", SignUpActActivity.class);
        map.put("register", RegisterActivity.class);
        map.put("home", HomeActivity.class);
        map.put("video_empty_control", EmptyControlVideoActivity.class);
        map.put("activity_vote", VoteCampaignActivity.class);
        map.put("scoop_attention", ScoopMyAttentionActivity.class);
        map.put("login_normal", LoginNormalActivity.class);
        map.put("town", TownListActivity.class);
        // "liveList" is the one camel-case key, and it is distinct from "newlive" and "news_live",
        // which map to NewLiveListActivity and LiveNormalActivity.
        map.put("liveList", LiveListActivity.class);
        map.put("activity_album", ActAlbumActivity.class);
        map.put("circle_user", CircleUserActivity.class);
        // "goodlife", "goodlifedetail" and "glife_list" do not share one naming pattern, so each
        // must be written in full. Changing one to match the others would turn it into a new,
        // unmapped key.
        map.put("goodlife", GoodLifeActivity.class);
        map.put("goodlifedetail", GoodLifeDetailActivity.class);
        map.put("activity_offline", OffLineCampaignActivity.class);
        map.put("city", CityActivity.class);
        map.put("news_picture", PictureNewsActivity.class);
        map.put("main", MainActivity.class);
        map.put("activity_default", DefaultActivity.class);
        map.put("search", SearchActivity.class);
        // "smallvideo", "smallvideo_list" and "detail_smallvideo" resolve to SmallVideoActivity,
        // SmallVideoListActivity and SmallVideoDetailActivity in that order.
        map.put("smallvideo", SmallVideoActivity.class);
        map.put("detail_smallvideo", SmallVideoDetailActivity.class);
        map.put("activity_list", ActivityListActivity.class);
        map.put("circle_topic", TopicDetailActivity.class);
        map.put("circle_messages", CircleMessageActivity.class);
        map.put("comment", CommentActivity.class);
        map.put("add_meeting", AddMeetingActivity.class);
        // Adding a route means one more put with a key not used above. A repeated key would
        // silently replace the earlier class instead of adding a second entry.
        map.put("scoop_pic", ScoopAddPictureActivity.class);
    }
}
