// Stand-in for the Tencent IM SDK (its native core can't run on a JVM): the result of a call without a value; it is called on the main thread.
package com.tencent.imsdk;

public interface TIMCallBack {
    void onError(int code, String desc);

    void onSuccess();
}
