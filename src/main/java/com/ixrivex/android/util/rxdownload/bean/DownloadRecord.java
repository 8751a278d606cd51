package com.ixrivex.android.util.rxdownload.bean;

public class DownloadRecord {
}
