package com.privenix.util.project.dialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtil {

    /**
     * Parses text in the given pattern (e.g. "yyyy-MM-dd"); text not in that pattern is a caller
     * error and throws IllegalArgumentException.
     */
    public static Date parseString(String text, String pattern) {
        try {
            // A new format is built per call because SimpleDateFormat isn't thread-safe. Locale.US
            // keeps names and digits independent of the device. parse accepts trailing text after
            // a match.
            return new SimpleDateFormat(pattern, Locale.US).parse(text);
        } catch (ParseException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public static String formatDate(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.US).format(date);
    }
}
