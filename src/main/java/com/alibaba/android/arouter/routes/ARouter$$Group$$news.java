package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.elledor.webtv.module_news.news.column.detail.ColumnNewsDetailActivity;
import com.elledor.webtv.module_news.news.nanbu.NanBuNewsActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Route table for group "news", merged into ARouter's route map on the first request for any
 * "/news/" path. Keys are matched exactly, including case.
 */
public class ARouter$$Group$$news implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/news/column", RouteMeta.build(RouteType.ACTIVITY, ColumnNewsDetailActivity.class, "/news/column", "news", null, -1, Integer.MIN_VALUE));
    // "type" is an int (3), while "catalogId" and "title" stay Strings. For example, "type=2"
    // arrives as the int 2.
    atlas.put("/news/nb_list", RouteMeta.build(RouteType.ACTIVITY, NanBuNewsActivity.class, "/news/nb_list", "news", new HashMap<String, Integer>() {{put("catalogId", 8); put("title", 8); put("type", 3); }}, -1, Integer.MIN_VALUE));
  }
}
