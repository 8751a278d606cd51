/*
 * Logs the current user into the chat SDK and prepares related data, using credentials stored in
 * UserParamSharedPreference and three HTTP endpoints on the chat backend. setChatLogin is the
 * entry point. When the user id or sig is missing, it calls initTUIMsg, which stores a fresh sig
 * and the group list, and then re-enters. When the SDK rejects the sig with one of two error
 * codes, it calls getUserSig, which stores a new sig and re-enters again. After login,
 * initUserData syncs the SDK profile with the stored avatar and nickname, while
 * initAllMemberMessage, initGroupIdentity and isAdminIdol serve separate group queries through
 * their callback interfaces.
 */
package com.ixrivex.android.chat.kit;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.chat.base.IUIKitCallBack;
import com.ixrivex.android.chat.bean.ChatUserSig;
import com.ixrivex.android.chat.bean.announce.IsAdminIdol;
import com.ixrivex.android.chat.bean.group.GroupMsgDetail;
import com.ixrivex.android.chat.config.TUIKit;
import com.ixrivex.android.chat.config.TUIKitImpl;
import com.ixrivex.android.chat.receiver.ThirdPushTokenMgr;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.retrofit.ChatApiService;
import com.ixrivex.android.retrofit.IdolHttpRequest;
import com.ixrivex.android.retrofit.RetrofitUtil;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMGroupManager;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMUserProfile;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.ext.group.TIMGroupSelfInfo;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfoResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observer;

public class GroupMemberKit {
    /**
     * Created lazily by the first getInstance call; the expired counter and the user list live on
     * this one instance, so separate callers share them.
     */
    private static GroupMemberKit mKit;
    private String TAG = "TUIKit--"+GroupMemberKit.class.getSimpleName();
    /**
     * Member ids gathered across pages by initAllMemberMessage; it is replaced with a new list
     * only when a call passes sequence 0, so every listing must start from 0.
     */
    private List<String> user;

    public static GroupMemberKit getInstance() {
        if (mKit == null) {
            mKit = new GroupMemberKit();
        }
        return mKit;
    }

    /**
     * Read only in the login success path; while it is true, a successful login skips uploading
     * the push token.
     */
    public boolean isLogoutStatus = false;
    /**
     * Starting at 1, each sig-rejection error with the counter at 20 or below triggers a refresh
     * and an increment, so at most 20 refreshes run before the 21st rejection is reported to the
     * callback.
     */
    private int expired = 1; //用户身份失效，用户userSig二次校验标记位，保证一定限制的重复校验

    /**
     * Returns without calling callBack when SDK init has not succeeded or the stored login state
     * is not 1; callBack may be null, and each use checks it first.
     */
    public void setChatLogin(Context context, final TencentGroupCallBack callBack) {
        if (!TUIKitImpl.TUIkitInitSuccess) {
            return;
        }
        if (UserParamSharedPreference.getInstance().getUserLoginState(context) != 1) {
            return;
        }

        String userId = UserParamSharedPreference.getInstance().getUserId(context);
        String userSig = UserParamSharedPreference.getInstance().getUserSig(context);

        // A missing sig is filled in by the group list request, which stores a new sig. The
        // method then calls itself again only when both stored values are set.
        if (userId == null || userSig == null) {
            initTUIMsg(context,new TencentGroupCallBack() {
                @Override
                public void onError(String errorInfo) {

                    Log.d(TAG, "获取idolNum&userSig失败:" + errorInfo);
                    if (callBack != null) {
                        callBack.onError("获取idolNum&userSig失败:" + errorInfo);
                    }
                }

                @Override
                public void onSuccess() {
                    // The group list response can carry a null sig, so both values are checked
                    // again here; without this check, a null sig would send setChatLogin straight
                    // back into another group list request.
                    if (UserParamSharedPreference.getInstance().getUserId(context) == null
                            || UserParamSharedPreference.getInstance().getUserSig(context) == null) {
                        Log.d(TAG, "获取idolNum&userSig失败");
                        if (callBack != null) {
                            callBack.onError("获取idolNum&userSig失败");
                        }
                        return;
                    }
                    setChatLogin(context,callBack);
                }
            });
        } else {
            // If the SDK is already logged in as this id, no login request is made and only the
            // profile sync runs; callBack is not called on this branch.
            if (TIMManager.getInstance().getLoginUser() != null && TIMManager.getInstance().getLoginUser().equals(userId)) {
                //该设备已经注册过该ID
                initUserData(context);//在初始化关系链
            } else {
                TUIKit.login(userId, userSig, new IUIKitCallBack() {
                    @Override
                    public void onError(String module, final int errCode, final String errMsg) {
                        Log.d(TAG, "登录失败 errorCode = " + errCode + ", errorInfo = " + errMsg);

                        // Only these two codes go to the sig refresh path; any other login error
                        // is reported to callBack at once.
                        if (errCode == 6206 || errCode == 70013) {
                            if (expired > 20) {    //重试次数过多，还不成功直接登录失败
                                if (callBack != null) {
                                    callBack.onError("登录失败 errorCode = " + errCode + ", errorInfo = " + errMsg);
                                }
                            } else {
                                //用户userSig过期了
                                getUserSig(context,callBack);
                                // getUserSig is asynchronous, so the counter is incremented before
                                // the refreshed sig comes back and setChatLogin tries to log in
                                // again.
                                expired++;
                            }
                        } else {
                            if (callBack != null) {
                                callBack.onError("登录失败 errorCode = " + errCode + ", errorInfo = " + errMsg);
                            }
                        }
                    }

                    @Override
                    public void onSuccess(Object data) {
                        Log.d(TAG, "登录成功");
                        // The success flag is stored before the profile sync, so it does not
                        // depend on that sync succeeding.
                        UserParamSharedPreference.getInstance().setTChatLoginSuccess(context, true);
                        //增加推送token信息

                        if (!isLogoutStatus) {
                            // 非主动退出的情况下，上报token
                            ThirdPushTokenMgr.getInstance().setPushTokenToTIM();
                        }
                        initUserData(context);
                        if (callBack != null) {
                            callBack.onSuccess();
                        }

                    }
                });
            }
        }
    }

    /**
     * Posts an empty parameter map; a response with a non-null sig stores it and calls
     * setChatLogin again, which closes the refresh loop, while a null response or null sig is
     * reported as an error.
     */
    public void getUserSig(Context context, final TencentGroupCallBack callBack){
        Map<String, Object> hashMap = new HashMap<String, Object>();
        ChatApiService login = RetrofitUtil.getRetrofit().create(ChatApiService.class);
        String url = "https://data.chat.example/api_app_chat.php?action=get_chat_sig";
        IdolHttpRequest.setSubscribe(login.getUserSig(url, hashMap), new Observer<ChatUserSig>() {

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Log.d(TAG, "获取UserSig失败:" + e.toString());
                if (callBack != null) {
                    callBack.onError("获取UserSig失败:" + e.toString());
                }
            }

            @Override
            public void onNext(ChatUserSig chatUserSig) {
                // Both the response object and its sig are checked, because storing a null sig
                // would send the next setChatLogin call down the group list path instead of a
                // login.
                if (chatUserSig != null && chatUserSig.getSig() != null) {
                    UserParamSharedPreference.getInstance().setUserSig(context, chatUserSig.getSig());
                    setChatLogin(context,callBack);
                } else {
                    Log.d(TAG, "获取UserSig失败");
                    if (callBack != null) {
                        callBack.onError("获取UserSig失败");
                    }
                }
            }
        });
    }

    /**
     * Compares the profile cached by the SDK with the stored avatar and nickname; when both match,
     * it only fetches the profile, and otherwise it writes both fields first. A null profile,
     * avatar or nickname takes the write path.
     */
    private void initUserData(Context context) {
        TIMUserProfile timUserProfile = TIMFriendshipManager.getInstance().querySelfProfile();
        if (timUserProfile != null && timUserProfile.getFaceUrl() != null && timUserProfile.getNickName() != null
                && timUserProfile.getFaceUrl().equals(UserParamSharedPreference.getInstance().getUserHeadMiddleUrl(context))
                && timUserProfile.getNickName().equals(UserParamSharedPreference.getInstance().getNickName(context))) {
            initSelfProfile();
        } else {
            HashMap<String, Object> profileMap = new HashMap<>();
            profileMap.put("Tag_Profile_IM_Image", UserParamSharedPreference.getInstance().getUserHeadMiddleUrl(context));
            profileMap.put("Tag_Profile_IM_Nick", UserParamSharedPreference.getInstance().getNickName(context));
            TIMFriendshipManager.getInstance().modifySelfProfile(profileMap, new TIMCallBack() {
                @Override
                public void onSuccess() {
                    Log.d(TAG, "更新信息成功");
                    initSelfProfile();
                }

                @Override
                public void onError(int code, String desc) {
                    // A failed profile write is only logged, so callers of setChatLogin are not
                    // told about it.
                    Log.d(TAG, "更新信息失败 errorCode = " + code + ", errorInfo = " + desc);
                }
            });
        }
    }

    /**
     * Fetches the user's own profile from the SDK; the result is only logged and not stored here.
     */
    private void initSelfProfile() {
        TIMFriendshipManager.getInstance().getSelfProfile(new TIMValueCallBack<TIMUserProfile>() {
            @Override
            public void onError(int i, String s) {
                Log.d(TAG, "initSelfProfile err code = " + i + ", desc = " + s);
            }

            @Override
            public void onSuccess(TIMUserProfile timUserProfile) {
                Log.d(TAG, "initSelfProfile success, timUserProfile = ");
            }
        });
    }

    /**
     * Only success reaches callBack; on failure the error is logged and the caller gets no
     * callback.
     */
    public void initGroupIdentity(String id, final GroupIdentityCallBack callBack) {
        TIMGroupManager.getInstance().getSelfInfo(id, new TIMValueCallBack<TIMGroupSelfInfo>() {
            @Override
            public void onError(int errorCode, String errorInfo) {
                Log.d(TAG, "获取本人在群组内的信息失败 = " + errorCode + ", errorInfo = " + errorInfo);
            }

            @Override
            public void onSuccess(TIMGroupSelfInfo timGroupSelfInfo) {
                if (callBack != null) {
                    callBack.onSuccess(timGroupSelfInfo);
                }
            }
        });
    }


    /**
     * Pages through the group's members: sequence 0 starts a new list, each page's user ids are
     * appended, and a nonzero next sequence recurses with that value. For example, if the pages
     * return next sequence 30 and then 0, two requests run and the ids from both pages go to
     * getUsersProfile.
     */
    public void initAllMemberMessage(String id, final TencentGroupCallBack callBack, long mNextSeq) {
        if (mNextSeq == 0) {
            user = new ArrayList<>();
        }
        // Every page request uses the same shared user list, so two listings running at once would
        // append into one list.
        V2TIMManager.getGroupManager().getGroupMemberList(id, 0, mNextSeq, new V2TIMValueCallback<V2TIMGroupMemberInfoResult>() {
            @Override
            public void onSuccess(V2TIMGroupMemberInfoResult v2TIMGroupMemberInfoResult) {
                Log.d(TAG, "获取群成员信息成功1");
                for (int i = 0; i < v2TIMGroupMemberInfoResult.getMemberInfoList().size(); i++) {
                    user.add(v2TIMGroupMemberInfoResult.getMemberInfoList().get(i).getUserID());
                }
                if (v2TIMGroupMemberInfoResult.getNextSeq() != 0) {
                    initAllMemberMessage(id, callBack, v2TIMGroupMemberInfoResult.getNextSeq());
                } else {
                    getUsersProfile(user, callBack);
                }
            }

            @Override
            public void onError(int code, String desc) {
                Log.d(TAG, "获取群成员信息失败1 = " + code + ", errorInfo = " + desc);
                if (callBack != null) {
                    callBack.onError("获取群成员信息失败1 = " + code + ", errorInfo = " + desc);
                }
            }
        });
    }

    /**
     * The fetched profiles are not passed on; callBack.onSuccess only signals that the whole
     * member listing and profile fetch have finished.
     */
    private void getUsersProfile(List<String> user, final TencentGroupCallBack callBack) {
        TIMFriendshipManager.getInstance().getUsersProfile(user, true, new TIMValueCallBack<List<TIMUserProfile>>() {
            @Override
            public void onError(int code, String desc) {
                Log.d(TAG, "获取群成员信息失败2 = " + code + ", errorInfo = " + desc);
                if (callBack != null) {
                    callBack.onError("获取群成员信息失败2 = " + code + ", errorInfo = " + desc);
                }
            }

            @Override
            public void onSuccess(List<TIMUserProfile> timUserProfile) {
                Log.d(TAG, "获取群成员信息成功2");
                if (callBack != null) {
                    callBack.onSuccess();
                }
            }
        });
    }

    public boolean initMember = false;

    /**
     * Asks the backend for the user's group list and stores the returned user_sig without checking
     * it, so a null sig can overwrite a stored one. A non-empty list marks the user as owning
     * groups and initialises the SDK. An empty list clears that mark and initialises the SDK only
     * when the first-push-id flag is set and a push token exists. The list is stored in either
     * case before callBack.onSuccess.
     */
    public void initTUIMsg(final Context context, final TencentGroupCallBack callBack){
        Map<String, Object> hashMap = new HashMap<String, Object>();
        ChatApiService login = RetrofitUtil.getRetrofit().create(ChatApiService.class);
        String url = "https://data.chat.example/api_app_chat.php?action=get_group_list";
        IdolHttpRequest.setSubscribe(login.getGroupList(url, hashMap), new Observer<GroupMsgDetail>() {

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Log.d(TAG, "获取信息失败"+e.toString());
                if (callBack != null) {
                    callBack.onError("获取信息失败"+e.toString());
                }
            }

            @Override
            public void onNext(GroupMsgDetail groupMsgDetail) {
                Log.d(TAG, "获取信息成功");
                UserParamSharedPreference.getInstance().setUserSig(context, groupMsgDetail.getUser_sig());
                // This size check decides the own-group flag and which of the two SDK init paths
                // runs.
                if(groupMsgDetail.getList().size() > 0){ //有权限

                    UserParamSharedPreference.getInstance().setOwnGroup(context,true);
                    TUIKit.init(IdolApplication.getContext(), 1400367262);

                }else{

                    UserParamSharedPreference.getInstance().setOwnGroup(context,false);
                    if(UserParamSharedPreference.getInstance().isPushIdFirst(context) && !TextUtils.isEmpty(ThirdPushTokenMgr.getInstance().getThirdPushToken())){
                        TUIKit.init(IdolApplication.getContext(), 1400367262);
                    }

                }

                // The list is stored only after the init branch, so callBack.onSuccess runs only
                // after the flag, the sig and the list are all saved.
                UserParamSharedPreference.getInstance().setGroupList(context,groupMsgDetail.getList());
                if (callBack != null) {
                    callBack.onSuccess();
                }
            }
        });
    }

    /**
     * Sends the group id as tx_gid together with the stored user id; a null response body is
     * reported through onError, the same as a network failure.
     */
    public void isAdminIdol(String tx_gid, final IsAdminIdolCallBack callBack) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tx_gid", tx_gid);
        map.put("userid", UserParamSharedPreference.getInstance().getUserId(IdolApplication.getContext()));
        ChatApiService login = RetrofitUtil.getRetrofit().create(ChatApiService.class);
        String url = "https://data.chat.example/api_app_chat.php?action=get_idol_admin_status";
        IdolHttpRequest.setSubscribe(login.getIdolAdminStatus(url, map), new Observer<IsAdminIdol>() {

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Log.d(TAG, "获取爱小豆身份失败");
                if (callBack != null) {
                    callBack.onError();
                }
            }

            @Override
            public void onNext(IsAdminIdol isAdminIdol) {
                if (isAdminIdol != null) {
                    if (callBack != null) {
                        callBack.onSuccess(isAdminIdol.isIs_admin_idol());
                    }
                } else {
                    if (callBack != null) {
                        callBack.onError();
                    }
                }

            }
        });
    }

    /**
     * Reports the admin flag from isAdminIdol; onError carries no detail, whether the request
     * failed or the response was null.
     */
    public interface IsAdminIdolCallBack {
        void onSuccess(boolean isAdminIdol);

        void onError();
    }

    /**
     * Receives the user's own info in a group; initGroupIdentity never calls back on failure.
     */
    public interface GroupIdentityCallBack {
        void onSuccess(TIMGroupSelfInfo timGroupSelfInfo);
    }

    /**
     * Shared by login, group list and member listing; onError gets a readable message that
     * includes the error code where one exists.
     */
    public interface TencentGroupCallBack {
        void onSuccess();

        void onError(String errorInfo);
    }
}
