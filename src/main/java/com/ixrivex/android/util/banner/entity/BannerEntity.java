package com.ixrivex.android.util.banner.entity;

public class BannerEntity {
}
