/*
 * Parses server date text by trying fixed patterns longest first, then reformats it or compares it
 * with the current time. Every public method goes through parse, which gives null for null or
 * unmatched text; the formatting methods then return the text as given, and the tests return
 * false.
 */
package com.elledor.webtv.basiclib.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Dates come from the server as "yyyy-MM-dd HH:mm:ss" (or "yyyy-MM-dd", or without seconds).
 * Text that is not such a date is shown unchanged, and never counts as a time before or after now.
 */
public class DateUtils {

    /**
     * Longest first: SimpleDateFormat.parse reads only as much of the text as the pattern needs,
     * so trying "yyyy-MM-dd" first would accept a full time stamp and drop its time.
     */
    private static final String[] PATTERNS = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"};
    /**
     * One day in milliseconds: 86,400,000.
     */
    private static final long DAY = 24L * 60 * 60 * 1000;

    private static Date parse(String text) {
        if (text == null) {
            return null;
        }
        for (String pattern : PATTERNS) {
            try {
                // A new SimpleDateFormat each time, as its instances keep parse state and must not
                // be shared across threads; surrounding spaces are trimmed first.
                return new SimpleDateFormat(pattern, Locale.CHINA).parse(text.trim());
            } catch (ParseException ignored) {
                // try the next, shorter pattern
            }
        }
        return null;
    }

    private static String format(String text, String pattern) {
        Date date = parse(text);
        return date == null ? text : new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /** An exchange deadline as "yyyy.MM.dd"; other text (such as 不限期) unchanged. */
    public static String formatDeadline(String deadline) {
        return format(deadline, "yyyy.MM.dd");
    }

    /** A start date as "yyyy.MM.dd", to stand before a deadline in a validity range. */
    public static String formatStartDate(String start) {
        return format(start, "yyyy.MM.dd");
    }

    /** A moment (such as when a comment was made) as "yyyy-MM-dd HH:mm". */
    public static String formatTime(String time) {
        return format(time, "yyyy-MM-dd HH:mm");
    }

    /** Whether now is not past the deadline. A deadline without a time lasts to the end of its day. */
    public static boolean isNotExpired(String deadline) {
        Date date = parse(deadline);
        if (date == null) {
            // Text that is not a date counts as expired.
            return false;
        }
        // Text of at most 10 characters has no time part, so its parsed midnight is moved one day
        // on: a bare day still counts for that whole day and ends at the next midnight, while a
        // deadline with a time ends at that moment.
        long end = deadline.trim().length() <= 10 ? date.getTime() + DAY : date.getTime();
        return System.currentTimeMillis() <= end;
    }

    /** Whether the time is still to come. */
    public static boolean isFuture(String time) {
        Date date = parse(time);
        return date != null && date.getTime() > System.currentTimeMillis();
    }

    /** Whether now lies between start and end, both included. */
    public static boolean isNowBetween(String start, String end) {
        Date from = parse(start);
        Date to = parse(end);
        long now = System.currentTimeMillis();
        // Either side unreadable gives false; the instants at both ends count as between.
        return from != null && to != null && now >= from.getTime() && now <= to.getTime();
    }
}
