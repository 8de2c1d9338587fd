// Stand-in for Glide (placeholder, error image and centre-crop of a request).
package com.bumptech.glide.request;

public class RequestOptions {

    public int placeholderId;
    public int errorId;
    public boolean centerCrop;

    /** Placeholder drawable shown while loading. */
    public RequestOptions placeholder(int resourceId) {
        placeholderId = resourceId;
        return this;
    }

    /** Error drawable shown when loading fails. */
    public RequestOptions error(int resourceId) {
        errorId = resourceId;
        return this;
    }

    /** Centre-crop the image in its view. */
    public RequestOptions centerCrop() {
        centerCrop = true;
        return this;
    }
}
