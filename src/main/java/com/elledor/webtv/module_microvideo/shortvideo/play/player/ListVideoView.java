/*
 * Wraps one IjkMediaPlayer per video for a list page. setVideoPath must come before startVideo.
 * startVideo registers the view with VideoManager, which releases whichever view played before,
 * then prepares asynchronously and starts once prepared. pause, resume and release all drive that
 * same player. While it plays, a self-rescheduling Runnable on the view's handler reports
 * progress, and every start or stop cancels it first so only one tick chain runs.
 */
package com.elledor.webtv.module_microvideo.shortvideo.play.player;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * The video of one page: setVideoPath makes its player, startVideo prepares and starts it (and
 * makes it VideoManager's current one). While it plays, the progress listener hears the position
 * twice a second.
 */
public class ListVideoView extends FrameLayout {
    /**
     * Reporting period of progressTick in ms, so onProgress fires about twice a second.
     */
    private static final long PROGRESS_MS = 500;

    public interface OnVideoProgressListener {
        /** ratePos: position / duration (0 to 1); currentPos in ms. */
        void onProgress(float ratePos, long currentPos);
    }

    /**
     * Null until setVideoPath and again after release; every method checks it before use.
     */
    private IMediaPlayer mediaPlayer;
    /**
     * Set only by the prepared callback and cleared by release; resume will not start the player
     * before it is true.
     */
    private boolean prepared;
    /**
     * True from startVideo until release, including while still preparing and while paused, which
     * is what isVideoPlaying reports.
     */
    private boolean started;
    /**
     * Kept so that a player made later by setVideoPath gets the same looping setting.
     */
    private boolean looping;
    private OnVideoProgressListener progressListener;
    private final Runnable progressTick = new Runnable() {
        @Override
        public void run() {
            // Returning without reposting ends the chain once playback pauses or completes; resume
            // posts it again.
            if (mediaPlayer == null || !mediaPlayer.isPlaying()) {
                return;
            }
            long duration = mediaPlayer.getDuration();
            long position = mediaPlayer.getCurrentPosition();
            // Skipped while the duration is still 0, which would make the ratio infinite or NaN,
            // but the tick still reschedules; 3000 ms into a 12000 ms video reports 0.25.
            if (progressListener != null && duration > 0) {
                progressListener.onProgress((float) position / duration, position);
            }
            postDelayed(this, PROGRESS_MS);
        }
    };

    public ListVideoView(Context context) {
        super(context);
    }

    public ListVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Drops any earlier video and makes a player for this one. */
    public void setVideoPath(String path) {
        // Releases the old player and clears prepared and started, so the new video has to go
        // through startVideo again.
        release();
        mediaPlayer = new IjkMediaPlayer();
        mediaPlayer.setDataSource(path);
        mediaPlayer.setLooping(looping);
    }

    /** The player made by setVideoPath (null before). */
    public IMediaPlayer getMediaPlayer() {
        return mediaPlayer;
    }

    public void setOnVideoProgressUpdateListener(OnVideoProgressListener listener) {
        progressListener = listener;
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
        if (mediaPlayer != null) {
            mediaPlayer.setLooping(looping);
        }
    }

    /** Prepares the video and starts it once prepared. */
    public void startVideo() {
        if (mediaPlayer == null) {
            return;
        }
        // Done before preparing, so another view's player is released before this one starts
        // loading.
        VideoManager.setCurrent(this);
        started = true;
        mediaPlayer.setOnPreparedListener(mp -> {
            prepared = true;
            // Starting from the prepared callback is what turns on playback and the progress
            // ticks.
            resume();
        });
        mediaPlayer.prepareAsync();
    }

    /** Whether a video was started here and not released (playing or paused). */
    public boolean isVideoPlaying() {
        return started;
    }

    /** Whether the video is playing now. */
    public boolean isPlaying() {
        return mediaPlayer != null && mediaPlayer.isPlaying();
    }

    public void pause() {
        if (mediaPlayer != null) {
            mediaPlayer.pause();
            // Stops progress reports while paused; prepared and started stay set so resume can
            // restart the same player.
            removeCallbacks(progressTick);
        }
    }

    public void resume() {
        if (mediaPlayer != null && prepared) {
            mediaPlayer.start();
            // Cancelling first keeps a second resume call from running two tick chains, which
            // would report four times a second.
            removeCallbacks(progressTick);
            post(progressTick);
        }
    }

    public void release() {
        // Cancels any pending tick before the player is dropped.
        removeCallbacks(progressTick);
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        prepared = false;
        started = false;
    }
}
