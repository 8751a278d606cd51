// Stand-in for the Tencent IM SDK (its native core can't run on a JVM): profiles are not kept by the IM cloud's stand-in, which keeps messages only, so none is known locally (queries answer null) and fetching or changing profiles fails through onError with "IM service not available".
package com.tencent.imsdk;

import java.util.HashMap;
import java.util.List;

public class TIMFriendshipManager {
    private static final int ERR_CODE = -1;
    private static final String ERR_DESC = "IM service not available";

    private static final TIMFriendshipManager INSTANCE = new TIMFriendshipManager();

    public static TIMFriendshipManager getInstance() {
        return INSTANCE;
    }

    public void getUsersProfile(List<String> users, boolean forceUpdate, TIMValueCallBack<List<TIMUserProfile>> callback) {
        if (callback != null) {
            callback.onError(ERR_CODE, ERR_DESC);
        }
    }

    public int getSelfProfile(TIMValueCallBack<TIMUserProfile> callback) {
        if (callback != null) {
            callback.onError(ERR_CODE, ERR_DESC);
        }
        return ERR_CODE;
    }

    public TIMUserProfile querySelfProfile() {
        return null;
    }

    public TIMUserProfile queryUserProfile(String identifier) {
        return null;
    }

    public void modifySelfProfile(HashMap<String, Object> profileMap, TIMCallBack callback) {
        if (callback != null) {
            callback.onError(ERR_CODE, ERR_DESC);
        }
    }
}
