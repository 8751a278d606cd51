package com.ixrivex.android.util.statusbar;

public class StatusBarUtil {
}
