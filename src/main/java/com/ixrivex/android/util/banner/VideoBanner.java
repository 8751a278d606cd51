package com.ixrivex.android.util.banner;

public class VideoBanner {
}
