// Stand-in for the Tencent IM SDK (its native core can't run on a JVM): one element of a message; each kind says its type.
package com.tencent.imsdk;

public abstract class TIMElem {
    public abstract TIMElemType getType();
}
