/*
 * Sets up the application once at start. It records itself for getInstance, initialises the Hawk
 * store and ARouter, and sets EasyHttp's base URL from a string resource. The base URL must be set
 * before any module sends a request with its relative paths.
 */
package com.ixnevex.cloud.webtv.yunshang;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.elledor.webtv.basiclib.utils.network.EasyHttp;
import com.orhanobut.hawk.Hawk;

/**
 * The application: sets up the stores, the router and the HTTP base URL.
 */
public class App extends Application {
    private static App instance;

    /** The running application (its context and resources). */
    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned first so getInstance already works for the setup calls that follow; before
        // onCreate it returns null.
        instance = this;
        Hawk.init(this).build();
        ARouter.init(this);
        EasyHttp.setBaseUrl(getString(R.string.base_url));
    }
}
