package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.elledor.webtv.module_microvideo.shortvideo.ShortVideoActivity;
import com.elledor.webtv.module_microvideo.shortvideo.classic.ClassicHomeActivity;
import com.elledor.webtv.module_microvideo.shortvideo.classic.detail.ClassicDetailActivity;
import com.elledor.webtv.module_microvideo.shortvideo.classic.list.ClassicListActivity;
import com.elledor.webtv.module_microvideo.shortvideo.classic.news.ClassicHomeNewsActivity;
import com.elledor.webtv.module_microvideo.shortvideo.play.QXShortVideoPlayActivity;
import com.elledor.webtv.module_microvideo.shortvideo.play.ShortVideoPlayActivity;
import com.elledor.webtv.module_microvideo.shortvideo.rank.ShortVideoRankActivity;
import com.elledor.webtv.module_microvideo.shortvideo.search.ShortVideoSearchActivity;
import com.elledor.webtv.module_microvideo.shortvideo.shoot.ShortVideoShoot2Activity;
import com.elledor.webtv.module_microvideo.shortvideo.shoot.ShortVideoShootActivity;
import com.elledor.webtv.module_microvideo.shortvideo.shoot.upload.ShortVideoUploadActivity;
import com.elledor.webtv.module_microvideo.shortvideo.shoot.upload.select.ShortVideoTagSelectActivity;
import com.elledor.webtv.module_microvideo.shortvideo.theme.ShortVideoThemeNewActivity;
import com.elledor.webtv.module_microvideo.shortvideo.theme.detail.ShortVideoThemeDetailActivity;
import com.elledor.webtv.module_microvideo.shortvideo.user.ShortVideoUserActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Route table for group "micro". ARouter calls loadInto once, on the first navigation to any path
 * starting with "/micro/", and merges these entries into its global route map. A later put with
 * the same key replaces the earlier one.
 */
public class ARouter$$Group$$micro implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The arguments to build are route type, target class, path, group, typed query keys, priority
    // and extra. -1 and Integer.MIN_VALUE are the defaults shared by every route here. A null map
    // means no query key gets a type.
    atlas.put("/micro/classic_detail", RouteMeta.build(RouteType.ACTIVITY, ClassicDetailActivity.class, "/micro/classic_detail", "micro", null, -1, Integer.MIN_VALUE));
    atlas.put("/micro/classic_home", RouteMeta.build(RouteType.ACTIVITY, ClassicHomeActivity.class, "/micro/classic_home", "micro", null, -1, Integer.MIN_VALUE));
    atlas.put("/micro/classic_list", RouteMeta.build(RouteType.ACTIVITY, ClassicListActivity.class, "/micro/classic_list", "micro", null, -1, Integer.MIN_VALUE));
    atlas.put("/micro/new_list", RouteMeta.build(RouteType.ACTIVITY, ClassicHomeNewsActivity.class, "/micro/new_list", "micro", null, -1, Integer.MIN_VALUE));
    // The map gives an ARouter TypeKind ordinal for each query key, used when a route is opened by
    // URI. 8 is String and 3 is int, so "id=12" arrives here as the String "12".
    atlas.put("/micro/short_video_main", RouteMeta.build(RouteType.ACTIVITY, ShortVideoActivity.class, "/micro/short_video_main", "micro", new HashMap<String, Integer>() {{put("id", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/micro/short_video_rank", RouteMeta.build(RouteType.ACTIVITY, ShortVideoRankActivity.class, "/micro/short_video_rank", "micro", new HashMap<String, Integer>() {{put("id", 8); put("type", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/micro/short_video_search", RouteMeta.build(RouteType.ACTIVITY, ShortVideoSearchActivity.class, "/micro/short_video_search", "micro", new HashMap<String, Integer>() {{put("id", 8); put("type", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/micro/short_video_shoot", RouteMeta.build(RouteType.ACTIVITY, ShortVideoShootActivity.class, "/micro/short_video_shoot", "micro", new HashMap<String, Integer>() {{put("id", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/micro/short_video_shoot2", RouteMeta.build(RouteType.ACTIVITY, ShortVideoShoot2Activity.class, "/micro/short_video_shoot2", "micro", new HashMap<String, Integer>() {{put("id", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/micro/short_video_tag_select", RouteMeta.build(RouteType.ACTIVITY, ShortVideoTagSelectActivity.class, "/micro/short_video_tag_select", "micro", new HashMap<String, Integer>() {{put("id", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/micro/short_video_upload", RouteMeta.build(RouteType.ACTIVITY, ShortVideoUploadActivity.class, "/micro/short_video_upload", "micro", new HashMap<String, Integer>() {{put("cover", 8); put("path", 8); put("id", 8); }}, -1, Integer.MIN_VALUE));
    // Lookups use the map key, so callers must write "/micro/themeDetail" with its capital D. The
    // lowercased third argument is only the stored path.
    atlas.put("/micro/themeDetail", RouteMeta.build(RouteType.ACTIVITY, ShortVideoThemeDetailActivity.class, "/micro/themedetail", "micro", new HashMap<String, Integer>() {{put("actId", 8); put("id", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/micro/themeNew", RouteMeta.build(RouteType.ACTIVITY, ShortVideoThemeNewActivity.class, "/micro/themenew", "micro", null, -1, Integer.MIN_VALUE));
    // "position", "page" and "type" are typed as int (3), so "position=4" arrives as the int 4.
    // "actId" stays a String.
    atlas.put("/micro/videoPlay", RouteMeta.build(RouteType.ACTIVITY, ShortVideoPlayActivity.class, "/micro/videoplay", "micro", new HashMap<String, Integer>() {{put("actId", 8); put("position", 3); put("page", 3); put("type", 3); }}, -1, Integer.MIN_VALUE));
    // Same query keys and types as "/micro/videoPlay", but this route opens
    // QXShortVideoPlayActivity.
    atlas.put("/micro/videoPlay_qx", RouteMeta.build(RouteType.ACTIVITY, QXShortVideoPlayActivity.class, "/micro/videoplay_qx", "micro", new HashMap<String, Integer>() {{put("actId", 8); put("position", 3); put("page", 3); put("type", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/micro/videoUser", RouteMeta.build(RouteType.ACTIVITY, ShortVideoUserActivity.class, "/micro/videouser", "micro", new HashMap<String, Integer>() {{put("id", 8); put("userName", 8); }}, -1, Integer.MIN_VALUE));
  }
}
