// Stand-in for ARouter (a route request: a path and the extras to start its target with).
package com.alibaba.android.arouter.facade;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;

public class Postcard {
    private final String path;
    private Bundle extras;

    public Postcard(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public Bundle getExtras() {
        return extras;
    }

    /** Uses the bundle as the target's extras. */
    public Postcard with(Bundle bundle) {
        // Unlike ARouter, which ignores a null bundle and starts every postcard with an empty one,
        // this stub stores null, so getExtras is null until a bundle is given.
        this.extras = bundle;
        return this;
    }

    /** Starts the target from the application context. */
    public Object navigation() {
        return navigation(null);
    }

    /** Starts the target from the given context (the application context when null). */
    public Object navigation(Context context) {
        return ARouter.getInstance().navigation(context, this, -1);
    }

    /** Starts the target for a result from the activity. */
    public void navigation(Activity activity, int requestCode) {
        ARouter.getInstance().navigation(activity, this, requestCode);
    }
}
