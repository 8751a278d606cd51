// Stand-in for the Tencent IM SDK (its native core can't run on a JVM): the result of a call with a value; here calls that need the IM service end in onError.
package com.tencent.imsdk;

public interface TIMValueCallBack<T> {
    void onError(int code, String desc);

    void onSuccess(T t);
}
