// Stand-in for Glide (the view target a request was put into).
package com.bumptech.glide.request.target;

/**
 * Empty here, unlike Glide's Target, which has load callbacks and request accessors.
 */
public interface Target<R> {
}
