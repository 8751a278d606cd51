package com.ixrivex.android.util.rxdownload.exception;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import rx.Observable;
import rx.functions.Func1;
import rx.functions.Func2;

/**
 * For retryWhen: a request that failed for want of network (no connection, timeout, unknown host) is
 * tried again after a delay, a few times; any other error, or the last one, goes on to the subscriber.
 */
public class RetryWhenNetworkException implements Func1<Observable<? extends Throwable>, Observable<?>> {

    private final int count;
    private final long delay;// ms
    private final long increaseDelay;// ms added for each further try

    public RetryWhenNetworkException() {
        this(3, 3000, 3000);
    }

    public RetryWhenNetworkException(int count, long delay, long increaseDelay) {
        this.count = count;
        this.delay = delay;
        this.increaseDelay = increaseDelay;
    }

    @Override
    public Observable<?> call(Observable<? extends Throwable> errors) {
        return errors.zipWith(Observable.range(1, count + 1), new Func2<Throwable, Integer, Wrapper>() {
            @Override
            public Wrapper call(Throwable throwable, Integer index) {
                return new Wrapper(throwable, index);
            }
        }).flatMap(new Func1<Wrapper, Observable<?>>() {
            @Override
            public Observable<?> call(Wrapper wrapper) {
                Throwable t = wrapper.throwable;
                boolean network = t instanceof ConnectException || t instanceof SocketTimeoutException
                        || t instanceof TimeoutException || t instanceof UnknownHostException;
                if (network && wrapper.index <= count) {
                    return Observable.timer(delay + (wrapper.index - 1) * increaseDelay, TimeUnit.MILLISECONDS);
                }
                return Observable.error(t);
            }
        });
    }

    private static class Wrapper {
        final Throwable throwable;
        final int index;

        Wrapper(Throwable throwable, int index) {
            this.throwable = throwable;
            this.index = index;
        }
    }
}
