package com.ixrivex.android.activity.guide;

import net.sourceforge.pinyin4j.PinyinHelper;

/**
 * Pinyin of one character, for sorting stars by the letter of their name: a Chinese character gives
 * its (first) reading in capitals without the tone, e.g. 张 gives "ZHANG"; any other character is
 * returned as it is.
 */
public class Pinyin {

    public static String toPinyin(char c) {
        String[] readings = PinyinHelper.toHanyuPinyinStringArray(c);
        if (readings == null || readings.length == 0) {
            return String.valueOf(c);
        }
        // Readings end in the tone number, e.g. "zhang1".
        return readings[0].replaceAll("[0-9]", "").toUpperCase();
    }
}
