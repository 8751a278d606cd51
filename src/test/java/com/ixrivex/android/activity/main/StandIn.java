package com.ixrivex.android.activity.main;

import com.ixrivex.android.retrofit.RetrofitUtil;

import okhttp3.OkHttpClient;
import standin.backend.Backend;

/**
 * Test helper (not a test): starts the backend stand-in on a test's own data as the system proxy.
 * OkHttp keeps idle connections to the proxy of an earlier test, and a stopped stand-in still
 * answers on them from its old store, so they are dropped.
 */
public final class StandIn {

    private StandIn() {
    }

    public static Backend start(String json) throws Exception {
        Backend backend = Backend.startWithJson(json).useAsSystemProxy();
        // After the trust store is set: the first call builds the client, which reads it.
        ((OkHttpClient) RetrofitUtil.getRetrofit().callFactory()).connectionPool().evictAll();
        return backend;
    }
}
