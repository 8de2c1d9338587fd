// Stand-in for Glide (the failure handed to RequestListener.onLoadFailed).
package com.bumptech.glide.load.engine;

public class GlideException extends Exception {

    public GlideException(String message, Throwable cause) {
        super(message, cause);
    }
}
