package com.ixrivex.android.util.app;

public class AppInfo {
}
