/*
 * Registers the one screen of route group "live" with ARouter: loadInto puts a RouteMeta into the
 * map it is given, keyed by the path a caller navigates to.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.elledor.webtv.module_live.teletext.detail.popview.detail.activity.TeleTextShopDetailActivity;

import java.util.Map;

/**
 * Route table for group "live", from the Route annotation of its screen. The screen has no
 * Autowired fields, so no query key gets a type.
 */
public class ARouter$$Group$$live implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The arguments are route type, destination class, path, group, parameter types (none),
    // priority -1 and extra flags.
    atlas.put("/live/shopDetail", RouteMeta.build(RouteType.ACTIVITY, TeleTextShopDetailActivity.class, "/live/shopdetail", "live", null, -1, Integer.MIN_VALUE));
  }
}
