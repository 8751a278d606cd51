/*
 * RxCache provider declarations: each method wraps a network observable of subscription lists and
 * caches its Reply under the given DynamicKey. An entry expires after one second.
 */
package com.ixrivex.android.retrofit;

import com.ixrivex.android.apis.bean.Idolsubscribe;

import io.rx_cache.DynamicKey;
import io.rx_cache.LifeCache;
import io.rx_cache.Reply;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;

public interface CacheProviders {

    /**
     * Each DynamicKey value gets its own cached entry.
     */
    @LifeCache(duration = 1, timeUnit = TimeUnit.SECONDS)
    Observable<Reply<List<Idolsubscribe>>> getSubscribeTopicList(Observable<HttpData<List<Idolsubscribe>>> data, DynamicKey key);

    @LifeCache(duration = 1, timeUnit = TimeUnit.SECONDS)
    Observable<Reply<List<Idolsubscribe>>> getHotTopicList(Observable<HttpData<List<Idolsubscribe>>> data, DynamicKey key);

    @LifeCache(duration = 1, timeUnit = TimeUnit.SECONDS)
    Observable<Reply<List<Idolsubscribe>>> getRecommendTopicList(Observable<HttpData<List<Idolsubscribe>>> data, DynamicKey key);

}
