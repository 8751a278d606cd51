/*
 * Parses decimal strings to long or int, returning 0 when parsing fails; "abc", "", null and
 * overflowing values all give 0.
 */
package com.ixrivex.android.util;

public class NumberTransformUtils {
	
	public static long strToLong(String string) {
		try {
			return Long.parseLong(string);
		} catch (NumberFormatException e) {
		}
		return 0;
	}
	
	public static int strToInt(String string) {
		try {
			return Integer.parseInt(string);
		} catch (NumberFormatException e) {
		}
		return 0;
	}
	
}
