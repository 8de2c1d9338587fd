// Stand-in for Glide (entry point: a request manager bound to a context).
package com.bumptech.glide;

import android.content.Context;

import androidx.fragment.app.Fragment;

public class Glide {

    public static RequestManager with(Context context) {
        return new RequestManager(context);
    }

    /**
     * Unlike Glide, this binds to no fragment lifecycle.
     */
    public static RequestManager with(Fragment fragment) {
        return new RequestManager(fragment.getContext());
    }
}
