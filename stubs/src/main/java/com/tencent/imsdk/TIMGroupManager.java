// Stand-in for the Tencent IM SDK (its native core can't run on a JVM): the group calls the app makes. The
// signed-in user's role in a group comes from the IM cloud's stand-in (ImCloud); quitting a group and removing
// a member are not answered by it (the app never calls them): they fail through onError with "IM service not available".
package com.tencent.imsdk;

import com.tencent.imsdk.ext.group.TIMGroupMemberResult;
import com.tencent.imsdk.ext.group.TIMGroupSelfInfo;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TIMGroupManager {
    private static final int ERR_CODE = -1;
    private static final String ERR_DESC = "IM service not available";

    private static final TIMGroupManager INSTANCE = new TIMGroupManager();

    public static TIMGroupManager getInstance() {
        return INSTANCE;
    }

    public void quitGroup(String groupId, TIMCallBack callback) {
        if (callback != null) {
            callback.onError(ERR_CODE, ERR_DESC);
        }
    }

    public void deleteGroupMember(DeleteMemberParam param, TIMValueCallBack<List<TIMGroupMemberResult>> callback) {
        if (callback != null) {
            callback.onError(ERR_CODE, ERR_DESC);
        }
    }

    /** The signed-in user's role in the group (TIMGroupSelfInfo.getRole: 0 not a member, 200 a member, 300 an admin). */
    public void getSelfInfo(String groupId, final TIMValueCallBack<TIMGroupSelfInfo> callback) {
        ImCloud.callSigned("group_self_info", Collections.singletonMap("group", groupId), new ImCloud.Result() {
            @Override
            public void onAnswer(JSONObject answer) {
                callback.onSuccess(new TIMGroupSelfInfo(answer.optInt("role")));
            }

            @Override
            public void onError(int code, String desc) {
                callback.onError(code, desc);
            }
        });
    }

    /** Which members to remove from which group. */
    public static class DeleteMemberParam {
        private final String groupId;
        private final List<String> members;

        public DeleteMemberParam(String groupId, List<String> members) {
            this.groupId = groupId;
            this.members = members == null ? new ArrayList<String>() : new ArrayList<>(members);
        }
    }
}
