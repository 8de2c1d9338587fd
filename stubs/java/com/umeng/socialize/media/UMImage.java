// Stand-in for UMeng share (an image to share, from a URL; the stand-in sends it nowhere, so it keeps nothing).
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {

    public UMImage(Context context, String url) {
    }
}
