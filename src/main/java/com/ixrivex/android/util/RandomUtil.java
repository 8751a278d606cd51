package com.ixrivex.android.util;

import java.util.Random;

public class RandomUtil {

    private static final Random RANDOM = new Random();

    /** A random float from min (included) to max (excluded). */
    public static float nextFloat(float min, float max) {
        return min + RANDOM.nextFloat() * (max - min);
    }
}
