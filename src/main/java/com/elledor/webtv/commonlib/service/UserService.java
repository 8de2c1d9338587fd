/*
 * Declares only a callback through which a login state, or an error message, is reported back to a
 * caller.
 */
package com.elledor.webtv.commonlib.service;

/**
 * The user service of the app. Its callback answers whether a user is logged in.
 */
public interface UserService {

    interface LoginCallBack {
        /** Called with true when a user session is stored, false otherwise. */
        void onLoginResult(boolean isLogin);

        void onError(String msg);
    }
}
