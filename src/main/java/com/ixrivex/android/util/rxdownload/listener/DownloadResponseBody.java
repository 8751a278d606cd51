package com.ixrivex.android.util.rxdownload.listener;

public class DownloadResponseBody {
}
