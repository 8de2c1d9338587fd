// Stand-in for Glide (where a loaded resource came from).
package com.bumptech.glide.load;

/**
 * Glide also has cache sources; this stub has only these two.
 */
public enum DataSource {
    LOCAL,
    REMOTE
}
