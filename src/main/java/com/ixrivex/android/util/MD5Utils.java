package com.ixrivex.android.util;

public class MD5Utils {
}
