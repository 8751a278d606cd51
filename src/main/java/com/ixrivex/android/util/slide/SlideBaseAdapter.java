package com.ixrivex.android.util.slide;

public class SlideBaseAdapter {
}
