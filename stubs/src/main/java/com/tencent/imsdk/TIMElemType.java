// Stand-in for the Tencent IM SDK (its native core can't run on a JVM): the kinds of message element the app tells apart.
package com.tencent.imsdk;

public enum TIMElemType {
    Text,
    Image,
    Custom,
    GroupTips
}
