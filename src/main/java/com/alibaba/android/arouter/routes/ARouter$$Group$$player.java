/*
 * Registers the two video activities of group "player" into the map ARouter passes to loadInto.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.elledor.webtv.commonlib.utils.view.video.emptyvideo.EmptyControlVideoActivity;
import com.elledor.webtv.commonlib.utils.view.video.onlyprogressvideo.OnlyProgressVideoActivity;

import java.util.Map;

public class ARouter$$Group$$player implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Keys are camel-cased but the stored paths are lower-cased. Neither route declares extras, so
    // the parameter map is null.
    atlas.put("/player/videoEmptyControl", RouteMeta.build(RouteType.ACTIVITY, EmptyControlVideoActivity.class, "/player/videoemptycontrol", "player", null, -1, Integer.MIN_VALUE));
    // Uses the same priority -1 and extra value as the route above.
    atlas.put("/player/videoOnlyProgress", RouteMeta.build(RouteType.ACTIVITY, OnlyProgressVideoActivity.class, "/player/videoonlyprogress", "player", null, -1, Integer.MIN_VALUE));
  }
}
