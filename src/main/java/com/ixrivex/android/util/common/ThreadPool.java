package com.ixrivex.android.util.common;

public class ThreadPool {
}
