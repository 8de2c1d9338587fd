/*
 * Called with the tapped child view, the row's ShortVideoBean and its adapter position.
 */
package com.elledor.webtv.module_microvideo.shortvideo.play.player;

import android.view.View;

import com.elledor.webtv.commonlib.entity.microvideo.ShortVideoBean;

/**
 * Hears a tap on a child view of a QXVideoAdapter row (the share count).
 */
public interface OnItemChildClickListener {
    void onItemChildClick(View view, ShortVideoBean video, int position);
}
