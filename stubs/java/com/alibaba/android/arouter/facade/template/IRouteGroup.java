// Stand-in for ARouter (the interface of a generated route group table).
package com.alibaba.android.arouter.facade.template;

import com.alibaba.android.arouter.facade.model.RouteMeta;

import java.util.Map;

public interface IRouteGroup {
    /** Puts the group's routes, keyed by path, into the given map. */
    void loadInto(Map<String, RouteMeta> atlas);
}
