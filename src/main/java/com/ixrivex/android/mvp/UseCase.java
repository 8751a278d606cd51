/*
 * Holds only nested types: a marker type for results, and a callback with a success path and an
 * error path that carries no details.
 */
package com.ixrivex.android.mvp;

/**
 * 用例：请求值与返回值的类型，以及返回结果的回调
 */
public abstract class UseCase {

    /**
     * 用例的返回值
     */
    public interface ResponseValue {
    }

    /**
     * 用例结果的回调
     */
    public interface UseCaseCallback<R> {
        void onSuccess(R response);

        void onError();
    }
}
