/*
 * Fills the map ARouter passes in with the six activity routes of group "micro". loadInto keeps no
 * state and only calls put, so calling it again just rewrites the same keys.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.elledor.webtv.module_microvideo.shortvideo.classic.ClassicHomeActivity;
import com.elledor.webtv.module_microvideo.shortvideo.classic.detail.ClassicDetailActivity;
import com.elledor.webtv.module_microvideo.shortvideo.classic.list.ClassicListActivity;
import com.elledor.webtv.module_microvideo.shortvideo.classic.news.ClassicHomeNewsActivity;
import com.elledor.webtv.module_microvideo.shortvideo.play.QXShortVideoPlayActivity;
import com.elledor.webtv.module_microvideo.shortvideo.theme.ShortVideoThemeNewActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$micro implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Null means the route declares no extras. Every route here shares priority -1 and extra value
    // Integer.MIN_VALUE.
    atlas.put("/micro/classic_detail", RouteMeta.build(RouteType.ACTIVITY, ClassicDetailActivity.class, "/micro/classic_detail", "micro", null, -1, Integer.MIN_VALUE));
    atlas.put("/micro/classic_home", RouteMeta.build(RouteType.ACTIVITY, ClassicHomeActivity.class, "/micro/classic_home", "micro", null, -1, Integer.MIN_VALUE));
    atlas.put("/micro/classic_list", RouteMeta.build(RouteType.ACTIVITY, ClassicListActivity.class, "/micro/classic_list", "micro", null, -1, Integer.MIN_VALUE));
    atlas.put("/micro/new_list", RouteMeta.build(RouteType.ACTIVITY, ClassicHomeNewsActivity.class, "/micro/new_list", "micro", null, -1, Integer.MIN_VALUE));
    // The key keeps its camel case, but the path stored in the meta is lower-cased to
    // "/micro/themenew". The same holds for videoPlay_qx.
    atlas.put("/micro/themeNew", RouteMeta.build(RouteType.ACTIVITY, ShortVideoThemeNewActivity.class, "/micro/themenew", "micro", null, -1, Integer.MIN_VALUE));
    // Only this route declares extras. Each name maps to a type code, with actId on a different
    // code from position, page and type.
    atlas.put("/micro/videoPlay_qx", RouteMeta.build(RouteType.ACTIVITY, QXShortVideoPlayActivity.class, "/micro/videoplay_qx", "micro", new HashMap<String, Integer>() {{put("actId", 8); put("position", 3); put("page", 3); put("type", 3); }}, -1, Integer.MIN_VALUE));
  }
}
