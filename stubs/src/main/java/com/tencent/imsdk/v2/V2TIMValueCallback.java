// Stand-in for the Tencent IM SDK (its native core can't run on a JVM): the result of a call with a value; it is called on the main thread.
package com.tencent.imsdk.v2;

public interface V2TIMValueCallback<T> {
    void onError(int code, String desc);

    void onSuccess(T t);
}
