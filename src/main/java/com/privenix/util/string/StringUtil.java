package com.privenix.util.string;

public class StringUtil {

    /**
     * True for null or "".
     */
    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    /**
     * With trim, a string of only blanks also counts as empty.
     */
    public static boolean isEmpty(String s, boolean trim) {
        // trim strips only chars up to U+0020, so other whitespace, such as full-width spaces,
        // still counts as content.
        return s == null || (trim ? s.trim() : s).length() == 0;
    }
}
