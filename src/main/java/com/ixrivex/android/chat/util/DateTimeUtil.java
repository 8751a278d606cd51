package com.ixrivex.android.chat.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date formatting for the chat screens.
 */
public class DateTimeUtil {

    /**
     * Formats a time given as epoch seconds in a decimal string with the pattern, in the device's
     * time zone. Text that is not a number comes back unchanged.
     */
    public static String getTimes(String pattern, String seconds) {
        long time;
        try {
            time = Long.parseLong(seconds);
        } catch (NumberFormatException e) {
            return seconds;
        }
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(time * 1000));
    }
}
