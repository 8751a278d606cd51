// Stand-in for the Tencent IM SDK (its native core can't run on a JVM): a user's IM profile; no profile is ever fetched here, so none is filled in.
package com.tencent.imsdk;

public class TIMUserProfile {
    private String nickName = "";
    private String faceUrl = "";

    public String getNickName() {
        return nickName;
    }

    public String getFaceUrl() {
        return faceUrl;
    }
}
