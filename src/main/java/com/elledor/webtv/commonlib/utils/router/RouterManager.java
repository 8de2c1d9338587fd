/*
 * Thin static wrappers over ARouter: navigate starts a route with a bundle of extras, and toLogin
 * starts the login route for a result.
 */
package com.elledor.webtv.commonlib.utils.router;

import android.app.Activity;
import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Opens screens by route path through ARouter.
 */
public class RouterManager {
    /** The login screen's route. No login screen is in this app, so the route is lost. */
    public static final String LOGIN_PATH = "/users/login";

    /** Starts the route's screen with the bundle as its extras. */
    public static void navigate(String path, Bundle bundle) {
        ARouter.getInstance().build(path).with(bundle).navigation();
    }

    /** Opens the login screen for a result. */
    public static void toLogin(Activity activity, int requestCode) {
        // The requestCode comes back to the activity's onActivityResult when the started screen
        // finishes.
        ARouter.getInstance().build(LOGIN_PATH).navigation(activity, requestCode);
    }
}
