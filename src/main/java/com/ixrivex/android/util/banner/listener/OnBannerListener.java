package com.ixrivex.android.util.banner.listener;

public abstract class OnBannerListener {
}
