package com.ixrivex.android.util.tagcloud;

public class UploadPartRequestFactory {
}
