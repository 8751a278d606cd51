package com.ixrivex.android.widget.indexablerv;

import java.io.UnsupportedEncodingException;

/**
 * First letters of the pinyin of a text, for grouping names under A..Z. A common Chinese character
 * (GB2312 level 1) gets the initial of its reading from its place in GB2312, which orders those
 * characters by pinyin; a Latin letter stays itself (upper case); anything else gives '#'.
 */
final class PinyinUtil {
    /** GB2312 position (section * 100 + place) where each initial's characters begin. */
    private static final int[] SEC_POS_VALUES = {1601, 1637, 1833, 2078, 2274, 2302, 2433, 2594, 2787, 3106, 3212,
            3472, 3635, 3722, 3730, 3858, 4027, 4086, 4390, 4558, 4684, 4925, 5249, 5590};
    private static final char[] FIRST_LETTERS = {'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H', 'J', 'K', 'L', 'M', 'N', 'O',
            'P', 'Q', 'R', 'S', 'T', 'W', 'X', 'Y', 'Z'};

    private PinyinUtil() {
    }

    /** The initials of each character of text, e.g. "AB" for a two-character name. */
    static String getInitials(String text) {
        if (text == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            sb.append(getFirstLetter(text.charAt(i)));
        }
        return sb.toString();
    }

    static char getFirstLetter(char c) {
        if (c >= 'a' && c <= 'z') {
            return (char) (c - 'a' + 'A');
        }
        if (c >= 'A' && c <= 'Z') {
            return c;
        }
        if (c < 0x80) {
            return '#';
        }
        try {
            byte[] bytes = String.valueOf(c).getBytes("GB2312");
            if (bytes.length < 2) {
                return '#';
            }
            int secPos = ((bytes[0] & 0xff) - 160) * 100 + ((bytes[1] & 0xff) - 160);
            for (int i = 0; i < FIRST_LETTERS.length; i++) {
                if (secPos >= SEC_POS_VALUES[i] && secPos < SEC_POS_VALUES[i + 1]) {
                    return FIRST_LETTERS[i];
                }
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return '#';
    }
}
