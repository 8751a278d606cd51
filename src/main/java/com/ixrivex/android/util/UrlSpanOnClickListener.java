package com.ixrivex.android.util;

public abstract class UrlSpanOnClickListener {
}
