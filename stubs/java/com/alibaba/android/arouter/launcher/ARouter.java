// Stand-in for ARouter (finds a path in the generated group tables and starts its activity; runs injectors).
package com.alibaba.android.arouter.launcher;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.ISyringe;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class ARouter {
    private static final String TAG = "ARouter";
    private static final String GROUP_PREFIX = "com.alibaba.android.arouter.routes.ARouter$$Group$$";
    private static final ARouter INSTANCE = new ARouter();

    private static Context appContext;
    private final Map<String, RouteMeta> routes = new HashMap<>();
    private final Set<String> loadedGroups = new HashSet<>();

    public static void init(Application application) {
        appContext = application;
    }

    public static ARouter getInstance() {
        // Unlike ARouter, whose getInstance throws until init has been called, this stub always
        // returns the instance, and appContext stays null until init runs.
        return INSTANCE;
    }

    public Postcard build(String path) {
        return new Postcard(path);
    }

    /** Runs the target's generated X$$ARouter$$Autowired injector, when it has one. */
    public void inject(Object target) {
        Class<?> injector;
        try {
            injector = Class.forName(target.getClass().getName() + "$$ARouter$$Autowired");
        } catch (ClassNotFoundException e) {
            return;
        }
        try {
            ((ISyringe) injector.getDeclaredConstructor().newInstance()).inject(target);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    /** Finds a service by type. No services are registered here, so this is null. */
    public <T> T navigation(Class<? extends T> service) {
        return null;
    }

    /**
     * Starts the postcard's target activity with its extras. A path that no group table holds is
     * logged as lost and nothing starts.
     */
    public synchronized Object navigation(Context context, Postcard postcard, int requestCode) {
        String path = postcard.getPath();
        RouteMeta meta = findRoute(path);
        if (meta == null) {
            Log.w(TAG, "Route lost, nothing starts: " + path);
            return null;
        }
        Context from = context == null ? appContext : context;
        Intent intent = new Intent(from, meta.getDestination());
        if (postcard.getExtras() != null) {
            intent.putExtras(postcard.getExtras());
        }
        if (!(from instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // Unlike ARouter, which only logs a warning when a request code comes with a context that
        // is not an activity, this stub then starts the activity anyway without a result.
        if (requestCode >= 0 && from instanceof Activity) {
            ((Activity) from).startActivityForResult(intent, requestCode);
        } else {
            from.startActivity(intent);
        }
        return null;
    }

    /** Loads the group table of the path's first segment once, then looks the path up. */
    private RouteMeta findRoute(String path) {
        if (path == null || !path.startsWith("/") || path.indexOf('/', 1) < 0) {
            return null;
        }
        String group = path.substring(1, path.indexOf('/', 1));
        if (loadedGroups.add(group)) {
            try {
                Class<?> table = Class.forName(GROUP_PREFIX + group);
                ((IRouteGroup) table.getDeclaredConstructor().newInstance()).loadInto(routes);
            } catch (ClassNotFoundException e) {
                return null;
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException(e);
            }
        }
        return routes.get(path);
    }
}
