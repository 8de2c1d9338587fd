/*
 * Holds one read-only schedule entry, where type decides whether the time window or the url is the
 * part that matters.
 */
package com.elledor.webtv.commonlib.entity.microvideo;

/**
 * One scheduled showing of a classic program. type "LIVE" is a live stream between startTime and
 * endTime; any other type is a recording at url.
 */
public class ClassicProgramNoticeBean {
    private String title;
    private String url;
    private String type;
    /**
     * startTime and endTime are plain strings, so any comparison with the clock must parse them
     * first.
     */
    private String startTime;
    private String endTime;

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getType() {
        return type;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }
}
