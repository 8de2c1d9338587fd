/*
 * Returns EventBus's process-wide default instance, so every caller posts to and subscribes on the
 * same bus.
 */
package com.elledor.webtv.commonlib.utils.eventbus;

import org.greenrobot.eventbus.EventBus;

/**
 * Gives the app's one event bus.
 */
public class BusFactory {

    public static EventBus getBus() {
        return EventBus.getDefault();
    }
}
