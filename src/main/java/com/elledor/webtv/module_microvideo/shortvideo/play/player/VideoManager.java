/*
 * Holds the single ListVideoView allowed to play, in a static field shared by every caller.
 * ListVideoView.startVideo registers itself here, which releases the previous view unless it is
 * the same one. pause, resume and release then act on that view.
 */
package com.elledor.webtv.module_microvideo.shortvideo.play.player;

/**
 * Keeps the one ListVideoView that plays: starting another releases it.
 */
public class VideoManager {
    private static ListVideoView current;

    static void setCurrent(ListVideoView videoView) {
        if (current != null && current != videoView) {
            current.release();
        }
        current = videoView;
    }

    public static void pause() {
        if (current != null) {
            current.pause();
        }
    }

    public static void resume() {
        if (current != null) {
            current.resume();
        }
    }

    public static void release() {
        if (current != null) {
            current.release();
            current = null;
        }
    }
}
