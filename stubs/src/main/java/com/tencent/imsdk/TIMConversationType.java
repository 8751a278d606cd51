// Stand-in for the Tencent IM SDK (its native core can't run on a JVM): the kinds of conversation the app names.
package com.tencent.imsdk;

public enum TIMConversationType {
    C2C,
    Group
}
