/*
 * Builds Glide request options with placeholder and error drawables through one shared instance.
 */
package com.elledor.webtv.basiclib.utils.glide;

import com.bumptech.glide.request.RequestOptions;

public class GlideOptionsUtils {

    private static final GlideOptionsUtils INSTANCE = new GlideOptionsUtils();

    public static GlideOptionsUtils getInstance() {
        return INSTANCE;
    }

    /** Options with the given placeholder and error drawables. */
    public RequestOptions getOptions(int placeholderId, int errorId) {
        // A new RequestOptions each call, so a caller that changes it affects no one else.
        return new RequestOptions().placeholder(placeholderId).error(errorId);
    }
}
