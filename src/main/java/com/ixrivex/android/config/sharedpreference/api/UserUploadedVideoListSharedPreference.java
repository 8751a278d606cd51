/*
 * Keeps the current user's uploaded-video list as a JSON array of StarPlanVideoDetailResponse in
 * the "use_uploaded_video" preferences file, under a key suffixed with the user id.
 * getUploadedList reads and parses the list, and setLoadedListt replaces it wholesale. The insert,
 * delete and two update methods each read the list through getUploadedList, change it in memory,
 * serialize it back and commit. Those four are synchronized on the singleton, so within one
 * process two edits cannot interleave and drop each other's change. Every access opens the file
 * with MODE_MULTI_PROCESS rather than MODE_PRIVATE.
 */
package com.ixrivex.android.config.sharedpreference.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.ixrivex.android.apis.StarPlanVideoDetailResponse;
import com.ixrivex.android.apis.bean.IdolVideoLocal;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.util.logger.Logger;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class UserUploadedVideoListSharedPreference {

    private static final String TAG = UserUploadedVideoListSharedPreference.class.getSimpleName();
    private static final String USE_UPLOADED_VIDEO = "use_uploaded_video";
    private static final String USE_UPLOADED_VIDEO_PARAM = "use_uploaded_video_param";

    private static UserUploadedVideoListSharedPreference instance = null;

    private UserUploadedVideoListSharedPreference() {
    }

    /**
     * Synchronized lazy creation of the one shared instance, whose monitor the synchronized edit
     * methods also lock.
     */
    public static synchronized UserUploadedVideoListSharedPreference getInstance() {
        if (instance == null) {
            instance = new UserUploadedVideoListSharedPreference();
        }
        return instance;
    }

    /**
     * Returns null when the user has no entry, because Gson parses the empty default string to
     * null. Returns an empty list when the stored text is malformed JSON, since the pre-built list
     * survives the exception. Otherwise returns the parsed list in stored order.
     */
    public ArrayList<StarPlanVideoDetailResponse> getUploadedList(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(USE_UPLOADED_VIDEO, Context.MODE_MULTI_PROCESS);
        String jsonStr = sharedPreferences.getString(USE_UPLOADED_VIDEO_PARAM + "_" + UserParamSharedPreference.getInstance().getUserId(context), "");
        if (jsonStr == null) {
            return null;
        } else {
            ArrayList<StarPlanVideoDetailResponse> uploadedArrayList = new ArrayList<StarPlanVideoDetailResponse>();
            Type type = new TypeToken<List<StarPlanVideoDetailResponse>>() {
            }.getType();
            Gson gson = new Gson();
            try {
                uploadedArrayList = gson.fromJson(jsonStr, type);
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
            Logger.LOG(TAG, ">>>>>=======userIdolItemArrayList ==" + uploadedArrayList);
            return uploadedArrayList;
        }
    }

    /**
     * Only a non-empty list is saved. A null or empty list is just logged and the stored list
     * stays as it was, so this method cannot clear it.
     */
    public void setLoadedListt(Context context, ArrayList<StarPlanVideoDetailResponse> idolItemArrayList) {
        if (idolItemArrayList != null && idolItemArrayList.size() > 0) {
            SharedPreferences sharedPreferences = context.getSharedPreferences(USE_UPLOADED_VIDEO, Context.MODE_MULTI_PROCESS);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            Gson gson = new Gson();
            String jsonStr = gson.toJson(idolItemArrayList);
            if (jsonStr != null) {
                editor.putString(USE_UPLOADED_VIDEO_PARAM + "_" + UserParamSharedPreference.getInstance().getUserId(context), jsonStr);
                editor.commit();
            } else {
                Logger.LOG(TAG, ">>>>>=====jsonStr == null>>>>>>");
            }
        } else {
            Logger.LOG(TAG, ">>>>>>>>>>>>>>====jsonStr == null>>>>>>");
        }
    }


    /**
     * Returns false for a null or empty id and when the user has no stored list. Otherwise the
     * list is scanned by index and an entry whose get_id equals id exactly (case-sensitive) is
     * removed. The list is then written back and true is returned, even when nothing matched.
     */
    public synchronized boolean deleteUploadedItem(Context context, String id) {
        if(TextUtils.isEmpty(id)){
            return false;
        }
        SharedPreferences sharedPreferences = context.getSharedPreferences(USE_UPLOADED_VIDEO, Context.MODE_MULTI_PROCESS);
        // The read happens inside this synchronized method, so the rewrite below starts from the
        // latest committed list.
        ArrayList<StarPlanVideoDetailResponse> idolItemArrayList = getUploadedList(context);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        Gson gson = new Gson();
        String jsonStr = null;
        if (idolItemArrayList != null) {

            for (int i = 0; i < idolItemArrayList.size(); i++) {
                if (id.equals(idolItemArrayList.get(i).get_id())) {
                    idolItemArrayList.remove(i);
                }
            }

            jsonStr = gson.toJson(idolItemArrayList);
            if (jsonStr != null) {
                editor.putString(USE_UPLOADED_VIDEO_PARAM + "_" + UserParamSharedPreference.getInstance().getUserId(context), jsonStr);
                editor.commit();
            }

        } else {
            Logger.LOG(TAG, "不存在该video");
            return false;
        }

        return true;

    }


    /**
     * Returns false only for a null item, true otherwise. The new item goes to index 0 so the
     * newest upload comes first: a stored [A, B] plus C becomes [C, A, B]. When the user has no
     * list yet, the else branch starts a one-item list instead.
     */
    public synchronized boolean insertUploadedItem(Context context, StarPlanVideoDetailResponse uploadItem) {

        if (uploadItem != null) {
            SharedPreferences sharedPreferences = context.getSharedPreferences(USE_UPLOADED_VIDEO, Context.MODE_MULTI_PROCESS);
            ArrayList<StarPlanVideoDetailResponse> idolItemArrayList = getUploadedList(context);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            Gson gson = new Gson();
            String jsonStr = null;
            if (idolItemArrayList != null) {
                idolItemArrayList.add(0, uploadItem);
                jsonStr = gson.toJson(idolItemArrayList);
                Logger.LOG(TAG, "插入jsonString == " + jsonStr);
            } else {
                ArrayList<StarPlanVideoDetailResponse> uploadedArrayList = new ArrayList<StarPlanVideoDetailResponse>();
                uploadedArrayList.add(uploadItem);
                jsonStr = gson.toJson(uploadedArrayList);
                Logger.LOG(TAG, "插入jsonString == " + jsonStr);
            }
            if (jsonStr != null) {
                editor.putString(USE_UPLOADED_VIDEO_PARAM + "_" + UserParamSharedPreference.getInstance().getUserId(context), jsonStr);
                editor.commit();
                Logger.LOG(TAG, "插入jsonString 提交成功 ");
            }
            return true;
        }
        return false;
    }


    /**
     * Finds the first entry whose get_id equals oldId ignoring case; entries with a null id are
     * skipped, and an oldId of "ab1" matches a stored "AB1". On a match, newId is set as
     * uploadItem's url source, which changes the caller's object, and uploadItem takes that slot.
     * The list is saved even when no entry matched. True is returned unless uploadItem is null or
     * the user has no list.
     */
    public synchronized boolean updataUploadedItem(Context context, StarPlanVideoDetailResponse uploadItem, String newId, String oldId) {

        Logger.LOG(TAG, "替换目标：" + oldId);
        if (uploadItem != null) {

            SharedPreferences sharedPreferences = context.getSharedPreferences(USE_UPLOADED_VIDEO, Context.MODE_MULTI_PROCESS);
            ArrayList<StarPlanVideoDetailResponse> uploadedArrayList = getUploadedList(context);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            Gson gson = new Gson();
            String jsonStr = null;
            if (uploadedArrayList != null) {
                for (int i = 0; i < uploadedArrayList.size(); i++) {
                    Logger.LOG(TAG, "缓存数据：" + i + "==" + uploadedArrayList.get(i).get_id());
                    if (uploadedArrayList.get(i).get_id() != null && uploadedArrayList.get(i).get_id().equalsIgnoreCase(oldId)) {
                        uploadItem.setUrl_source(newId);
                        uploadedArrayList.set(i, uploadItem);
                        Logger.LOG(TAG, "上传成功，替换：" + i);
                        // Stopping at the first match leaves any later entry with the same id
                        // unchanged.
                        break;
                    }
                }
                jsonStr = gson.toJson(uploadedArrayList);
                if (jsonStr != null) {
                    editor.putString(USE_UPLOADED_VIDEO_PARAM + "_" + UserParamSharedPreference.getInstance().getUserId(context), jsonStr);
                    editor.commit();
                    Logger.LOG(TAG, "修改后 jsonString  " + jsonStr);
                } else {
                    Logger.LOG(TAG, "修改后 jsonString == null ");
                }
            } else {
                Logger.LOG(TAG, "不存在该video");
                return false;
            }
            return true;
        }
        return false;
    }

    /**
     * This overload matches by local video rather than by server id. The first entry whose
     * getVideoLocal local_id equals videoLocal's, ignoring case, gets the new status on the parsed
     * copy, which is then saved; entries without a local video are skipped. Returns false for a
     * null videoLocal or when no list is stored, and true otherwise, including when nothing
     * matched.
     */
    public synchronized boolean updataUploadedItem(Context context, IdolVideoLocal videoLocal, int status) {

        if (videoLocal != null) {

            SharedPreferences sharedPreferences = context.getSharedPreferences(USE_UPLOADED_VIDEO, Context.MODE_MULTI_PROCESS);
            ArrayList<StarPlanVideoDetailResponse> uploadedArrayList = getUploadedList(context);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            Gson gson = new Gson();
            String jsonStr = null;
            if (uploadedArrayList != null) {
                for (int i = 0; i < uploadedArrayList.size(); i++) {
                    if (uploadedArrayList.get(i).getVideoLocal() != null && uploadedArrayList.get(i).getVideoLocal().getLocal_id().equalsIgnoreCase(videoLocal.getLocal_id())) {
                        uploadedArrayList.get(i).setStatus(status);
                        uploadedArrayList.set(i, uploadedArrayList.get(i));
                        break;
                    }
                }
                jsonStr = gson.toJson(uploadedArrayList);
                if (jsonStr != null) {
                    editor.putString(USE_UPLOADED_VIDEO_PARAM + "_" + UserParamSharedPreference.getInstance().getUserId(context), jsonStr);
                    editor.commit();
                    Logger.LOG(TAG, "修改后 jsonString  " + jsonStr);
                } else {
                    Logger.LOG(TAG, "修改后 jsonString == null ");
                }
            } else {
                Logger.LOG(TAG, "不存在该video");
                return false;
            }
            return true;
        }
        return false;
    }


}
