// Stand-in for the Tencent IM SDK (its native core can't run on a JVM): users' IM profiles (nick and face) from the
// IM cloud's stand-in (ImCloud). Profiles fetched (getUsersProfile, getSelfProfile) are kept on this device, where
// queryUserProfile and querySelfProfile answer them (null before a fetch); modifySelfProfile keeps the nick and
// face it is given (Tag_Profile_IM_Nick, Tag_Profile_IM_Image) in the cloud.
package com.tencent.imsdk;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class TIMFriendshipManager {

    private static final TIMFriendshipManager INSTANCE = new TIMFriendshipManager();

    /** The profiles fetched, by user id. */
    private final Map<String, TIMUserProfile> fetched = new HashMap<>();

    public static TIMFriendshipManager getInstance() {
        return INSTANCE;
    }

    public void getUsersProfile(List<String> users, boolean forceUpdate, final TIMValueCallBack<List<TIMUserProfile>> callback) {
        ImCloud.callSigned("profiles", Collections.singletonMap("users", new JSONArray(users).toString()), new ImCloud.Result() {
            @Override
            public void onAnswer(JSONObject answer) {
                List<TIMUserProfile> profiles = new ArrayList<>();
                JSONArray list = answer.optJSONArray("list");
                for (int i = 0; list != null && i < list.length(); i++) {
                    JSONObject p = list.optJSONObject(i);
                    TIMUserProfile profile = new TIMUserProfile(p.optString("nick"), p.optString("face"));
                    fetched.put(p.optString("userid"), profile);
                    profiles.add(profile);
                }
                callback.onSuccess(profiles);
            }

            @Override
            public void onError(int code, String desc) {
                callback.onError(code, desc);
            }
        });
    }

    /** Fetches the signed-in user's profile; answers 0 (the call is made). */
    public int getSelfProfile(final TIMValueCallBack<TIMUserProfile> callback) {
        getUsersProfile(Collections.singletonList(TIMManager.getInstance().getLoginUser()), true, new TIMValueCallBack<List<TIMUserProfile>>() {
            @Override
            public void onError(int code, String desc) {
                callback.onError(code, desc);
            }

            @Override
            public void onSuccess(List<TIMUserProfile> profiles) {
                if (profiles.isEmpty()) {
                    callback.onError(6013, "no such user");
                } else {
                    callback.onSuccess(profiles.get(0));
                }
            }
        });
        return 0;
    }

    public TIMUserProfile querySelfProfile() {
        return fetched.get(TIMManager.getInstance().getLoginUser());
    }

    public TIMUserProfile queryUserProfile(String identifier) {
        return fetched.get(identifier);
    }

    public void modifySelfProfile(HashMap<String, Object> profileMap, final TIMCallBack callback) {
        Map<String, String> params = new LinkedHashMap<>();
        for (Map.Entry<String, Object> field : profileMap.entrySet()) {
            params.put(field.getKey(), field.getValue() == null ? "" : field.getValue().toString());
        }
        ImCloud.callSigned("profile_set", params, new ImCloud.Result() {
            @Override
            public void onAnswer(JSONObject answer) {
                callback.onSuccess();
            }

            @Override
            public void onError(int code, String desc) {
                callback.onError(code, desc);
            }
        });
    }
}
