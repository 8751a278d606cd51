package com.ixrivex.android.util.rxdownload.exception;

public class RetryWhenNetworkException {
}
