/*
 * Chooses a ScaleType by comparing the orientation of a container and a cover, each given as a
 * (width, height) pair; a square counts as portrait. A 1080×1920 container with a 1920×1080 cover
 * gives FIT_CENTER, while a 720×1280 cover gives CENTER_CROP.
 */
package com.elledor.webtv.module_microvideo.shortvideo.play.player;

import android.util.Pair;

/**
 * Picks how a video's cover fills the list.
 */
public class VideoUtils {

    public enum ScaleType {
        CENTER_CROP,
        FIT_CENTER
    }

    /**
     * CENTER_CROP when the cover and the container (width, height) are both portrait or both
     * landscape, FIT_CENTER when they differ; null while a size is unknown (0).
     */
    public static ScaleType getScaleType(Pair<Integer, Integer> container, Pair<Integer, Integer> cover) {
        if (container.first <= 0 || container.second <= 0 || cover.first <= 0 || cover.second <= 0) {
            return null;
        }
        boolean containerPortrait = container.second >= container.first;
        boolean coverPortrait = cover.second >= cover.first;
        return containerPortrait == coverPortrait ? ScaleType.CENTER_CROP : ScaleType.FIT_CENTER;
    }
}
