package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.elledor.webtv.module_news.luckydraw.LuckDrawActivity;
import com.elledor.webtv.module_news.luckydraw.ScanCode.ScanCodeActivity;
import com.elledor.webtv.module_news.luckydraw.detail.LuckDrawWinnerDetailActivity;
import com.elledor.webtv.module_news.luckydraw.nineluck.NinePhotoLuckDrawActivity;
import com.elledor.webtv.module_news.luckydraw.ticketsinfo.LuckDrawTicketsInfoActivity;
import com.elledor.webtv.module_news.news.catchnews.CatchNewsActivity;
import com.elledor.webtv.module_news.news.collect.CollectActivity;
import com.elledor.webtv.module_news.news.column.detail.ColumnNewsDetailActivity;
import com.elledor.webtv.module_news.news.comment.CommentActivity;
import com.elledor.webtv.module_news.news.complain.NewsComplainActivity;
import com.elledor.webtv.module_news.news.goodlife.GoodLifeActivity;
import com.elledor.webtv.module_news.news.goodlife.detail.GoodLifeDetailActivity;
import com.elledor.webtv.module_news.news.goodlife.list.GoodLifeListActivity;
import com.elledor.webtv.module_news.news.information.info.InformationActivity;
import com.elledor.webtv.module_news.news.jlnews.JLNewsDetailActivity;
import com.elledor.webtv.module_news.news.jlnews.list.JLNewsListActivity;
import com.elledor.webtv.module_news.news.jlnews.multi.JLMultiNewsActivity;
import com.elledor.webtv.module_news.news.nanbu.NanBuNewsActivity;
import com.elledor.webtv.module_news.news.newslist.NewsListActivity;
import com.elledor.webtv.module_news.news.normal.NormalNewsActivity;
import com.elledor.webtv.module_news.news.picturenews.PictureNewsActivity;
import com.elledor.webtv.module_news.news.smallvideo.SmallVideoActivity;
import com.elledor.webtv.module_news.news.titlenews.TitleNewsActivity;
import com.elledor.webtv.module_news.news.union.government.GovernmentListActivity;
import com.elledor.webtv.module_news.news.union.government.detail.GovernmentDetailActivity;
import com.elledor.webtv.module_news.news.union.special.SpecialListActivity;
import com.elledor.webtv.module_news.news.union.special.detail.SpecialDetailActivity;
import com.elledor.webtv.module_news.news.union.town.Town3ListActivity;
import com.elledor.webtv.module_news.news.union.town.TownListActivity;
import com.elledor.webtv.module_news.news.union.town.addmeeting.AddMeetingActivity;
import com.elledor.webtv.module_news.news.union.town.detail.TownDetailActivity;
import com.elledor.webtv.module_news.news.union.town.meetingroom.MeetingRoomActivity;
import com.elledor.webtv.module_news.news.union.town2.Town2ListActivity;
import com.elledor.webtv.module_news.news.video.VideoNewsActivity;
import com.elledor.webtv.module_news.serviceimpl.NewsServiceImpl;

import java.util.HashMap;
import java.util.Map;

/**
 * Route table for group "news", merged into ARouter's route map on the first request for any
 * "/news/" path. Keys are matched exactly, including case, so a caller must write
 * "/news/addMeeting", not the lowercased path passed to build.
 */
public class ARouter$$Group$$news implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // "rule" and "id" are both Strings (8). Query keys that are absent from a route's map get no
    // type during URI conversion.
    atlas.put("/news/addMeeting", RouteMeta.build(RouteType.ACTIVITY, AddMeetingActivity.class, "/news/addmeeting", "news", new HashMap<String, Integer>() {{put("rule", 8); put("id", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/news/catch", RouteMeta.build(RouteType.ACTIVITY, CatchNewsActivity.class, "/news/catch", "news", null, -1, Integer.MIN_VALUE));
    // This is the only route in the group whose extra is not Integer.MIN_VALUE. Interceptors can
    // read the value 1 through Postcard.getExtra() and handle this route differently.
    atlas.put("/news/collect", RouteMeta.build(RouteType.ACTIVITY, CollectActivity.class, "/news/collect", "news", null, -1, 1));
    atlas.put("/news/column", RouteMeta.build(RouteType.ACTIVITY, ColumnNewsDetailActivity.class, "/news/column", "news", null, -1, Integer.MIN_VALUE));
    atlas.put("/news/comment", RouteMeta.build(RouteType.ACTIVITY, CommentActivity.class, "/news/comment", "news", null, -1, Integer.MIN_VALUE));
    atlas.put("/news/detailGov", RouteMeta.build(RouteType.ACTIVITY, GovernmentDetailActivity.class, "/news/detailgov", "news", new HashMap<String, Integer>() {{put("cover", 8); put("id", 8); put("title", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/news/detailSpecial", RouteMeta.build(RouteType.ACTIVITY, SpecialDetailActivity.class, "/news/detailspecial", "news", new HashMap<String, Integer>() {{put("cover", 8); put("id", 8); put("title", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/news/detailTown", RouteMeta.build(RouteType.ACTIVITY, TownDetailActivity.class, "/news/detailtown", "news", new HashMap<String, Integer>() {{put("cover", 8); put("id", 8); put("title", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/news/glifeList", RouteMeta.build(RouteType.ACTIVITY, GoodLifeListActivity.class, "/news/glifelist", "news", new HashMap<String, Integer>() {{put("id", 8); put("title", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/news/goodLifeDetail", RouteMeta.build(RouteType.ACTIVITY, GoodLifeDetailActivity.class, "/news/goodlifedetail", "news", new HashMap<String, Integer>() {{put("newsId", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/news/goodlife", RouteMeta.build(RouteType.ACTIVITY, GoodLifeActivity.class, "/news/goodlife", "news", null, -1, Integer.MIN_VALUE));
    atlas.put("/news/gov", RouteMeta.build(RouteType.ACTIVITY, GovernmentListActivity.class, "/news/gov", "news", new HashMap<String, Integer>() {{put("sectionId", 8); put("title", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/news/info", RouteMeta.build(RouteType.ACTIVITY, InformationActivity.class, "/news/info", "news", new HashMap<String, Integer>() {{put("id", 8); put("title", 8); put("type", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/news/jlNews", RouteMeta.build(RouteType.ACTIVITY, JLNewsDetailActivity.class, "/news/jlnews", "news", new HashMap<String, Integer>() {{put("id", 8); }}, -1, Integer.MIN_VALUE));
    // "type" is an int (3) here. On "/news/info" the same key is a String (8), so the same query
    // text is typed differently depending on the route.
    atlas.put("/news/jl_list", RouteMeta.build(RouteType.ACTIVITY, JLNewsListActivity.class, "/news/jl_list", "news", new HashMap<String, Integer>() {{put("title", 8); put("type", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/news/jl_multi_list", RouteMeta.build(RouteType.ACTIVITY, JLMultiNewsActivity.class, "/news/jl_multi_list", "news", new HashMap<String, Integer>() {{put("title", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/news/luckDraw", RouteMeta.build(RouteType.ACTIVITY, LuckDrawActivity.class, "/news/luckdraw", "news", new HashMap<String, Integer>() {{put("id", 8); put("title", 8); }}, -1, Integer.MIN_VALUE));
    // "list" is type 11, an object. Its URI value is a string that the app's registered
    // SerializationService parses into the target field, so this route needs one.
    // "/news/luckDrawWinner" uses the same keys and types.
    atlas.put("/news/luckDrawTickets", RouteMeta.build(RouteType.ACTIVITY, LuckDrawTicketsInfoActivity.class, "/news/luckdrawtickets", "news", new HashMap<String, Integer>() {{put("phone", 8); put("list", 11); }}, -1, Integer.MIN_VALUE));
    atlas.put("/news/luckDrawWinner", RouteMeta.build(RouteType.ACTIVITY, LuckDrawWinnerDetailActivity.class, "/news/luckdrawwinner", "news", new HashMap<String, Integer>() {{put("phone", 8); put("list", 11); }}, -1, Integer.MIN_VALUE));
    atlas.put("/news/meetingRoom", RouteMeta.build(RouteType.ACTIVITY, MeetingRoomActivity.class, "/news/meetingroom", "news", new HashMap<String, Integer>() {{put("rule", 8); put("id", 8); put("title", 8); }}, -1, Integer.MIN_VALUE));
    // "type" is an int (3), while "catalogId" and "title" stay Strings. For example, "type=2"
    // arrives as the int 2.
    atlas.put("/news/nb_list", RouteMeta.build(RouteType.ACTIVITY, NanBuNewsActivity.class, "/news/nb_list", "news", new HashMap<String, Integer>() {{put("catalogId", 8); put("title", 8); put("type", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/news/newsComplain", RouteMeta.build(RouteType.ACTIVITY, NewsComplainActivity.class, "/news/newscomplain", "news", null, -1, Integer.MIN_VALUE));
    atlas.put("/news/newsList", RouteMeta.build(RouteType.ACTIVITY, NewsListActivity.class, "/news/newslist", "news", null, -1, Integer.MIN_VALUE));
    atlas.put("/news/nineLuckDraw", RouteMeta.build(RouteType.ACTIVITY, NinePhotoLuckDrawActivity.class, "/news/nineluckdraw", "news", null, -1, Integer.MIN_VALUE));
    atlas.put("/news/normal", RouteMeta.build(RouteType.ACTIVITY, NormalNewsActivity.class, "/news/normal", "news", null, -1, Integer.MIN_VALUE));
    atlas.put("/news/picture", RouteMeta.build(RouteType.ACTIVITY, PictureNewsActivity.class, "/news/picture", "news", null, -1, Integer.MIN_VALUE));
    atlas.put("/news/scanCode", RouteMeta.build(RouteType.ACTIVITY, ScanCodeActivity.class, "/news/scancode", "news", null, -1, Integer.MIN_VALUE));
    // This route is PROVIDER, not ACTIVITY. Navigating here returns a NewsServiceImpl instance
    // instead of starting a screen. ARouter creates and initialises it once, then hands back the
    // same instance. Its params are null because no URI query is converted for it.
    atlas.put("/news/service", RouteMeta.build(RouteType.PROVIDER, NewsServiceImpl.class, "/news/service", "news", null, -1, Integer.MIN_VALUE));
    atlas.put("/news/smallvideo", RouteMeta.build(RouteType.ACTIVITY, SmallVideoActivity.class, "/news/smallvideo", "news", new HashMap<String, Integer>() {{put("index", 8); put("title", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/news/specialList", RouteMeta.build(RouteType.ACTIVITY, SpecialListActivity.class, "/news/speciallist", "news", new HashMap<String, Integer>() {{put("sectionId", 8); put("title", 8); }}, -1, Integer.MIN_VALUE));
    // "hasShare" is type 0, a boolean, so "hasShare=false" arrives as false. The other four keys
    // stay Strings.
    atlas.put("/news/title", RouteMeta.build(RouteType.ACTIVITY, TitleNewsActivity.class, "/news/title", "news", new HashMap<String, Integer>() {{put("hasShare", 0); put("logo", 8); put("id", 8); put("title", 8); put("url", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/news/townList", RouteMeta.build(RouteType.ACTIVITY, TownListActivity.class, "/news/townlist", "news", new HashMap<String, Integer>() {{put("sectionId", 8); put("title", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/news/unionTown3", RouteMeta.build(RouteType.ACTIVITY, Town3ListActivity.class, "/news/uniontown3", "news", new HashMap<String, Integer>() {{put("sectionId", 8); put("title", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/news/union_town2", RouteMeta.build(RouteType.ACTIVITY, Town2ListActivity.class, "/news/union_town2", "news", new HashMap<String, Integer>() {{put("id", 8); put("title", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/news/video", RouteMeta.build(RouteType.ACTIVITY, VideoNewsActivity.class, "/news/video", "news", null, -1, Integer.MIN_VALUE));
  }
}
