package com.ixrivex.android.util.banner.loader;

public abstract class VideoImageLoaderInterface {
}
