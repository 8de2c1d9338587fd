/*
 * Registers the two screens of route group "users" with ARouter: loadInto puts one RouteMeta per
 * path into the map it is given, keyed by the path a caller navigates to.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.elledor.webtv.module_user.shop.ShopExchangeActivity;
import com.elledor.webtv.module_user.shop.code.ShopCodeActivity;

import java.util.Map;

/**
 * Route table for group "users", from the Route annotations of its screens. Neither screen has
 * Autowired fields, so no query key gets a type.
 */
public class ARouter$$Group$$users implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The arguments are route type, destination class, path, group, parameter types (none),
    // priority -1 and extra flags.
    atlas.put("/users/code", RouteMeta.build(RouteType.ACTIVITY, ShopCodeActivity.class, "/users/code", "users", null, -1, Integer.MIN_VALUE));
    atlas.put("/users/exchange", RouteMeta.build(RouteType.ACTIVITY, ShopExchangeActivity.class, "/users/exchange", "users", null, -1, Integer.MIN_VALUE));
  }
}
