package com.ixrivex.android.util;

public class ThumbnailUtil {
}
