/*
 * Extends the GSY standard player with a static play mode and a flag that gates both ways of
 * starting playback.
 */
package com.elledor.webtv.commonlib.utils.view.video.detailvideo;

import android.content.Context;
import android.util.AttributeSet;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * The detail player: a GSY player that plays as a live stream or an ordinary video, and whose
 * start can be turned off (a live showing outside its time window).
 */
public class QYVideoPlayer extends StandardGSYVideoPlayer {

    public enum PlayMode {
        NORMAL, LIVE
    }

    /** The mode of the latest player; a screen reads it without its player (getPlayMode). */
    private static PlayMode playMode = PlayMode.NORMAL;

    private boolean playEnabled = true;

    public QYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Creating any player resets the shared mode, so a mode set for an earlier player is lost.
        playMode = PlayMode.NORMAL;
    }

    public void setMode(PlayMode mode) {
        playMode = mode;
    }

    public static PlayMode getPlayMode() {
        return playMode;
    }

    /** While false, neither the start button nor startPlayLogic starts anything. */
    public void setPlayEnabled(boolean enabled) {
        playEnabled = enabled;
        // The button is disabled as well, so the UI does not offer a tap that clickStartIcon would
        // ignore.
        mStartButton.setEnabled(enabled);
    }

    @Override
    protected void clickStartIcon() {
        if (playEnabled) {
            super.clickStartIcon();
        }
    }

    @Override
    public void startPlayLogic() {
        if (playEnabled) {
            super.startPlayLogic();
        }
    }
}
