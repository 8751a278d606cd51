package com.ixrivex.android.util;

import java.util.Random;
import java.util.UUID;

/**
 * Random values: unique strings for local ids and file names, and random ints.
 */
public class RandomNumUtil {

    private static final Random RANDOM = new Random();

    /** A unique random string (no dashes), e.g. for a temporary id or a file name. */
    public static String random7() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    /** A random int from 0 to max, both included. */
    public static int random8(int max) {
        if (max <= 0) {
            return 0;
        }
        return (int) Math.floorMod(RANDOM.nextLong(), (long) max + 1);
    }

    /** A random index from 0 to size - 1. */
    public static int random9(int size) {
        if (size <= 0) {
            return 0;
        }
        return RANDOM.nextInt(size);
    }
}
