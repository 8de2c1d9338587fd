/*
 * Holds plain event classes for the shared bus. Subscribers pick events by class, so shareSuccess
 * carries no data and ClassicNotice carries a single notice bean.
 */
package com.elledor.webtv.commonlib.utils.eventbus;

import com.elledor.webtv.commonlib.entity.microvideo.ClassicProgramNoticeBean;

/**
 * The events posted on {@link BusFactory#getBus()}.
 */
public class Event {

    /** A programme notice for the classic detail player. */
    public static class ClassicNotice {
        private final ClassicProgramNoticeBean notice;

        public ClassicNotice(ClassicProgramNoticeBean notice) {
            this.notice = notice;
        }

        public ClassicProgramNoticeBean getNotice() {
            return notice;
        }
    }

    /** Posted when a share went through. */
    public static class shareSuccess {
    }
}
