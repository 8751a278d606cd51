// Stand-in for the Tencent IM SDK (its native core can't run on a JVM): a group's member list, page by page, from
// the IM cloud's stand-in (ImCloud); the last page's next sequence is 0. The app asks for every member (filter 0).
package com.tencent.imsdk.v2;

import com.tencent.imsdk.ImCloud;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

public class V2TIMGroupManager {

    static final V2TIMGroupManager INSTANCE = new V2TIMGroupManager();

    public void getGroupMemberList(String groupID, int filter, long nextSeq, final V2TIMValueCallback<V2TIMGroupMemberInfoResult> callback) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("group", groupID);
        params.put("next", String.valueOf(nextSeq));
        ImCloud.callSigned("group_members", params, new ImCloud.Result() {
            @Override
            public void onAnswer(JSONObject answer) {
                V2TIMGroupMemberInfoResult page = new V2TIMGroupMemberInfoResult(answer.optLong("next"));
                JSONArray list = answer.optJSONArray("list");
                for (int i = 0; list != null && i < list.length(); i++) {
                    page.getMemberInfoList().add(new V2TIMGroupMemberFullInfo(list.optString(i)));
                }
                callback.onSuccess(page);
            }

            @Override
            public void onError(int code, String desc) {
                callback.onError(code, desc);
            }
        });
    }
}
