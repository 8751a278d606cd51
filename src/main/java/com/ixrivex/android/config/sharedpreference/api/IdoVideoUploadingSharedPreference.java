/*
 * Keeps each user's video upload queue, plus one separately stored upload record, as Gson JSON
 * strings in the preferences file named by IDOL_VIDEO_UPLOADING_PARAM, with every key ending in
 * "_" and the current user id. Each list operation reads the whole queue through
 * getVideoUplodingList, changes that decoded ArrayList in memory, and writes the whole JSON back
 * with commit. The stored string is the only shared state, and nothing is cached between calls.
 * The synchronized methods share the singleton's lock, which orders these read-modify-write cycles
 * within one process only. An empty stored string stands for "no queue": clearing, or saving an
 * empty list, writes "", and reading "" gives back null.
 */
package com.ixrivex.android.config.sharedpreference.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.ixrivex.android.apis.bean.IdolVideoLocal;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.util.logger.Logger;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class IdoVideoUploadingSharedPreference {
    private static final String TAG = "IdoVideoUploadingSharedPreference";
    //保存用户视频上传列表
    public static final String IDOL_VIDEO_UPLOADING = "idol_video_uploading";
    /**
     * Name of the preferences file, not a key; the queue and the single record are both stored in
     * this one file.
     */
    public static final String IDOL_VIDEO_UPLOADING_PARAM = "idol_video_uploading_param";
    /**
     * Key prefix for the single record handled by getUplodingIdolVideoLocal and
     * setUplodingIdolVideoLocal, kept apart from the queue so clearUploadingList leaves it
     * untouched.
     */
    public static final String IDOL_VIDEO_UPLOADING_ONE = "idol_video_uploading_one";

    /**
     * Created lazily by getInstance; because getInstance is synchronized, concurrent first calls
     * still produce one instance, and so one lock for the synchronized methods.
     */
    private static IdoVideoUploadingSharedPreference instance;

    private IdoVideoUploadingSharedPreference() {

    }

    public synchronized static IdoVideoUploadingSharedPreference getInstance() {
        if (instance == null) {
            instance = new IdoVideoUploadingSharedPreference();
        }
        return instance;
    }


    /**
     * A missing or cleared entry reads as "", which Gson decodes to null, so callers treat null as
     * "no queue". Malformed JSON is logged and yields an empty list instead. The list is decoded
     * afresh on each call, so changes to it are lost unless written back.
     */
    public synchronized ArrayList<IdolVideoLocal> getVideoUplodingList(Context context) {
        String idolVideoUploadingJsonstr = "";
        String key = IDOL_VIDEO_UPLOADING;
        // MODE_MULTI_PROCESS lets this getSharedPreferences call reload the file if another
        // process changed it, so writes from that process become visible here.
        SharedPreferences sharedPreferences = context.getSharedPreferences(IDOL_VIDEO_UPLOADING_PARAM, Context.MODE_MULTI_PROCESS);
        // The user id is read on every call, so with user id 42 the key is
        // "idol_video_uploading_42", and switching users switches queues.
        idolVideoUploadingJsonstr = sharedPreferences.getString(key + "_" + UserParamSharedPreference.getInstance().getUserId(context), "");
        Logger.LOG(TAG, "读取 jsonString == " + idolVideoUploadingJsonstr);
        if (idolVideoUploadingJsonstr == null) {
            return null;
        }
        ArrayList<IdolVideoLocal> idolVideoLocalItemArrayList = new ArrayList<IdolVideoLocal>();
        try {
            Gson gson = new Gson();
            // The TypeToken carries the generic element type past erasure; Gson builds an
            // ArrayList for a List type, which the assignment to ArrayList depends on.
            idolVideoLocalItemArrayList = gson.fromJson(idolVideoUploadingJsonstr, new TypeToken<List<IdolVideoLocal>>() {
            }.getType());
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            Logger.LOG(TAG, e.toString());
        }
        // If parsing threw, this is still the empty list created before the try.
        return idolVideoLocalItemArrayList;
    }

    /**
     * Replaces the stored queue wholesale. A null or empty list writes "" rather than "[]", so it
     * reads back as null, not as an empty list.
     */
    public void setVideoUplodingList(Context context, ArrayList<IdolVideoLocal> idolVideoLocalItemArrayList) {
        if (idolVideoLocalItemArrayList != null && idolVideoLocalItemArrayList.size() > 0) {
            SharedPreferences sharedPreferences = context.getSharedPreferences(IDOL_VIDEO_UPLOADING_PARAM, Context.MODE_MULTI_PROCESS);
            Editor editor = sharedPreferences.edit();
            Gson gson = new Gson();
            String idolVideoLocalListJsonstr = gson.toJson(idolVideoLocalItemArrayList);
            if (idolVideoLocalListJsonstr != null) {
                Logger.LOG(TAG, ">>>>>=====jsonStr ==" + idolVideoLocalListJsonstr.toString());
                String key = IDOL_VIDEO_UPLOADING;
                editor.putString((key + "_" + UserParamSharedPreference.getInstance().getUserId(context)), idolVideoLocalListJsonstr);
                editor.commit();
            } else {
                Logger.LOG(TAG, ">>>>>=====idolVideoLocalListJsonstr == null>>>>>>");
            }

        } else {
            Logger.LOG(TAG, ">>>>>>>>>>>>>>====idolVideoLocalItemArrayList == null>>>>>>");
            SharedPreferences sharedPreferences = context.getSharedPreferences(IDOL_VIDEO_UPLOADING_PARAM, Context.MODE_MULTI_PROCESS);
            Editor editor = sharedPreferences.edit();
            String key = IDOL_VIDEO_UPLOADING;
            // Writing "" instead of removing the key gives the same result on read:
            // getVideoUplodingList decodes "" to null.
            editor.putString(key + "_" + UserParamSharedPreference.getInstance().getUserId(context), "");
            editor.commit();
        }
    }

    /**
     * Appends the item to the end of the current user's queue after recording its file size. If
     * the queue was absent or empty, the item is given upload state 7 before it is stored, so only
     * an item that starts a new queue gets that state. Same video ids are not checked, so
     * inserting twice stores two entries. Returns true for any non-null item.
     */
    public synchronized boolean insertUploadingItem(Context context, IdolVideoLocal idolVideoLocal) {
        if (idolVideoLocal != null) {
            long fileCount = 0;
            String video_path = idolVideoLocal.getVideo_path();
            // video_path must not be null, since new File(null) throws NullPointerException;
            // File.length() returns 0 for a missing file, so allLength is then 0.
            File file = new File(video_path);
            fileCount = file.length();
            idolVideoLocal.setAllLength(fileCount);
            SharedPreferences sharedPreferences = context.getSharedPreferences(IDOL_VIDEO_UPLOADING_PARAM, Context.MODE_MULTI_PROCESS);
            // The queue is read under this method's lock, so no other synchronized call on this
            // instance can write between this read and the commit below.
            ArrayList<IdolVideoLocal> mWebviewSearchHistoryList = getVideoUplodingList(context);
            Editor editor = sharedPreferences.edit();
            String idolVideoLocalListJsonstr = "";
            Gson gson = new Gson();
            if (mWebviewSearchHistoryList != null) {
                // An empty queue, for example [] after all items were deleted, gets state 7 here;
                // a queue [A] leaves the new item's own state unchanged.
                if (mWebviewSearchHistoryList.size() == 0) {
                    idolVideoLocal.setUploadState(7);
                }
                mWebviewSearchHistoryList.add(idolVideoLocal);
                idolVideoLocalListJsonstr = gson.toJson(mWebviewSearchHistoryList);
                Logger.LOG(TAG, "插入jsonString == " + idolVideoLocalListJsonstr);
            } else {
                // Null means nothing or "" is stored, so a one-item queue is started, and its item
                // gets state 7.
                ArrayList<IdolVideoLocal> mBaiduVideoItemList = new ArrayList<IdolVideoLocal>();
                idolVideoLocal.setUploadState(7);
                mBaiduVideoItemList.add(idolVideoLocal);
                idolVideoLocalListJsonstr = gson.toJson(mBaiduVideoItemList);
                Logger.LOG(TAG, "插入jsonString == " + idolVideoLocalListJsonstr);
            }
            if (idolVideoLocalListJsonstr != null) {
                String key = IDOL_VIDEO_UPLOADING;
                editor.putString((key + "_" + UserParamSharedPreference.getInstance().getUserId(context)), idolVideoLocalListJsonstr);
                editor.commit();
                Logger.LOG(TAG, "插入jsonString 提交成功 ");
            }
            // Returns true even when no JSON was committed.
            return true;
        }
        return false;
    }

    /**
     * Same as the two-argument version, except that when isAsync is true the item never gets state
     * 7 and keeps whatever state the caller set.
     */
    public synchronized boolean insertUploadingItem(Context context, IdolVideoLocal idolVideoLocal, boolean isAsync) {
        if (idolVideoLocal != null) {
            long fileCount = 0;
            String video_path = idolVideoLocal.getVideo_path();
            File file = new File(video_path);
            fileCount = file.length();
            idolVideoLocal.setAllLength(fileCount);
            SharedPreferences sharedPreferences = context.getSharedPreferences(IDOL_VIDEO_UPLOADING_PARAM, Context.MODE_MULTI_PROCESS);
            ArrayList<IdolVideoLocal> mWebviewSearchHistoryList = getVideoUplodingList(context);
            Editor editor = sharedPreferences.edit();
            String idolVideoLocalListJsonstr = "";
            Gson gson = new Gson();
            if (mWebviewSearchHistoryList != null) {
                // Example: with an empty queue, isAsync false gives state 7 and isAsync true keeps
                // the caller's state.
                if (mWebviewSearchHistoryList.size() == 0 && !isAsync) {
                    idolVideoLocal.setUploadState(7);
                }
                mWebviewSearchHistoryList.add(idolVideoLocal);
                idolVideoLocalListJsonstr = gson.toJson(mWebviewSearchHistoryList);
                Logger.LOG(TAG, "插入jsonString == " + idolVideoLocalListJsonstr);
            } else {
                ArrayList<IdolVideoLocal> mBaiduVideoItemList = new ArrayList<IdolVideoLocal>();
                // Same rule for a queue that was never stored.
                if (!isAsync) {
                    idolVideoLocal.setUploadState(7);
                }
                mBaiduVideoItemList.add(idolVideoLocal);
                idolVideoLocalListJsonstr = gson.toJson(mBaiduVideoItemList);
                Logger.LOG(TAG, "插入jsonString == " + idolVideoLocalListJsonstr);
            }
            if (idolVideoLocalListJsonstr != null) {
                String key = IDOL_VIDEO_UPLOADING;
                editor.putString((key + "_" + UserParamSharedPreference.getInstance().getUserId(context)), idolVideoLocalListJsonstr);
                editor.commit();
                Logger.LOG(TAG, "插入jsonString 提交成功 ");
            }
            return true;
        }
        return false;
    }

    /**
     * Removes queue entries whose video id equals the given item's id, case-sensitively. A stored
     * entry with a null id would throw NullPointerException at the equals call. Returns true
     * whenever a queue existed, even if no entry matched, and false if the item is null or nothing
     * is stored.
     */
    public synchronized boolean deleteUploadingItem(Context context, IdolVideoLocal idolVideoLocal, boolean nextPrepare) {
        if (idolVideoLocal != null) {
            SharedPreferences sharedPreferences = context.getSharedPreferences(IDOL_VIDEO_UPLOADING_PARAM, Context.MODE_MULTI_PROCESS);
            ArrayList<IdolVideoLocal> mWebviewSearchHistoryList = getVideoUplodingList(context);
            Editor editor = sharedPreferences.edit();
            String idolVideoLocalListJsonstr = null;
            Gson gson = new Gson();
            if (mWebviewSearchHistoryList != null) {
                for (int i = 0; i < mWebviewSearchHistoryList.size(); i++) {
                    if (mWebviewSearchHistoryList.get(i).getVideo_id().equals(idolVideoLocal.getVideo_id())) {
                        mWebviewSearchHistoryList.remove(i);
                    }
                }
                // With nextPrepare, when no remaining entry has state 1, the first entry in state
                // 0 is moved to 7. For example, states [2,0,0] become [2,7,0], while [0,1] stays
                // as it is because an entry is already in state 1.
                if (nextPrepare) {
                    if (mWebviewSearchHistoryList != null && mWebviewSearchHistoryList.size() > 0) {
                        boolean isHaveStart = false;
                        for (int i = 0; i < mWebviewSearchHistoryList.size(); i++) {
                            IdolVideoLocal idolVideoLocalTemp = mWebviewSearchHistoryList.get(i);
                            if (idolVideoLocalTemp.getUploadState() == 1) {
                                isHaveStart = true;
                                break;
                            }
                        }
                        if (isHaveStart == false) {
                            for (int i = 0; i < mWebviewSearchHistoryList.size(); i++) {
                                IdolVideoLocal idolVideoLocalTemp = mWebviewSearchHistoryList.get(i);
                                if (idolVideoLocalTemp.getUploadState() == 0) {
                                    IdolVideoLocal tempIdolVideoLocal = mWebviewSearchHistoryList.get(i);
                                    tempIdolVideoLocal.setUploadState(7);
                                    break;
                                }
                            }
                        }

                    }
                }
                // The list is rewritten even if nothing was removed. An emptied list serializes as
                // "[]", not "", so after deleting the last item the queue reads back as an empty
                // list rather than null.
                idolVideoLocalListJsonstr = gson.toJson(mWebviewSearchHistoryList);
                if (idolVideoLocalListJsonstr != null) {
                    String key = IDOL_VIDEO_UPLOADING;
                    editor.putString((key + "_" + UserParamSharedPreference.getInstance().getUserId(context)), idolVideoLocalListJsonstr);
                    editor.commit();
                    Logger.LOG(TAG, "删除 jsonString ==  " + idolVideoLocalListJsonstr);
                }
                return true;
            } else {
                Logger.LOG(TAG, "不存在该video");
                return false;
            }
        }
        return false;
    }

    /**
     * Same as the object overload but matches on a bare id. A null or empty id returns false
     * without reading the preferences.
     */
    public synchronized boolean deleteUploadingItem(Context context, String video_id, boolean nextPrepare) {
        if (!TextUtils.isEmpty(video_id)) {
            SharedPreferences sharedPreferences = context.getSharedPreferences(IDOL_VIDEO_UPLOADING_PARAM, Context.MODE_MULTI_PROCESS);
            ArrayList<IdolVideoLocal> mWebviewSearchHistoryList = getVideoUplodingList(context);
            Editor editor = sharedPreferences.edit();
            String idolVideoLocalListJsonstr = null;
            Gson gson = new Gson();
            if (mWebviewSearchHistoryList != null) {
                for (int i = 0; i < mWebviewSearchHistoryList.size(); i++) {
                    if (mWebviewSearchHistoryList.get(i).getVideo_id().equals(video_id)) {
                        mWebviewSearchHistoryList.remove(i);
                    }
                }
                // Same promotion step as the other overload: with no entry in state 1, the first
                // entry in state 0 becomes 7.
                if (nextPrepare) {
                    if (mWebviewSearchHistoryList != null && mWebviewSearchHistoryList.size() > 0) {
                        //是否有在上传状态中的video
                        boolean isHaveStart = false;
                        for (int i = 0; i < mWebviewSearchHistoryList.size(); i++) {
                            IdolVideoLocal idolVideoLocal = mWebviewSearchHistoryList.get(i);
                            if (idolVideoLocal.getUploadState() == 1) {
                                isHaveStart = true;
                                break;
                            }
                        }
                        if (isHaveStart == false) {
                            for (int i = 0; i < mWebviewSearchHistoryList.size(); i++) {
                                IdolVideoLocal idolVideoLocal = mWebviewSearchHistoryList.get(i);
                                if (idolVideoLocal.getUploadState() == 0) {
                                    IdolVideoLocal tempIdolVideoLocal = mWebviewSearchHistoryList.get(i);
                                    tempIdolVideoLocal.setUploadState(7);
                                    break;
                                }
                            }
                        }

                    }
                }
                // Committed even when nothing matched; an empty result is stored as "[]".
                idolVideoLocalListJsonstr = gson.toJson(mWebviewSearchHistoryList);
                if (idolVideoLocalListJsonstr != null) {
                    String key = IDOL_VIDEO_UPLOADING;
                    editor.putString((key + "_" + UserParamSharedPreference.getInstance().getUserId(context)), idolVideoLocalListJsonstr);
                    editor.commit();
                    Logger.LOG(TAG, "删除 jsonString ==  " + idolVideoLocalListJsonstr);
                }

                return true;
            } else {
                Logger.LOG(TAG, "不存在该video");
                return false;
            }
        }
        return false;
    }

    /**
     * Replaces the first entry with the same video id, case-sensitive, by the given object as a
     * whole; fields are not merged. If no entry matches, the unchanged queue is rewritten and the
     * method still returns true. Returns false only for a null item or when no queue is stored.
     */
    public synchronized boolean updataUploadingItem(Context context, IdolVideoLocal idolVideoLocal) {
        if (idolVideoLocal != null) {
            SharedPreferences sharedPreferences = context.getSharedPreferences(IDOL_VIDEO_UPLOADING_PARAM, Context.MODE_MULTI_PROCESS);
            ArrayList<IdolVideoLocal> mWebviewSearchHistoryList = getVideoUplodingList(context);
            Editor editor = sharedPreferences.edit();
            String idolVideoLocalListJsonstr = null;
            Gson gson = new Gson();
            if (mWebviewSearchHistoryList != null) {
                for (int i = 0; i < mWebviewSearchHistoryList.size(); i++) {
                    if (mWebviewSearchHistoryList.get(i).getVideo_id().equals(idolVideoLocal.getVideo_id())) {
                        mWebviewSearchHistoryList.set(i, idolVideoLocal);
                        // Stopping at the first match means a later entry with the same id keeps
                        // its old data.
                        break;
                    }
                }
                idolVideoLocalListJsonstr = gson.toJson(mWebviewSearchHistoryList);
                if (idolVideoLocalListJsonstr != null) {
                    String key = IDOL_VIDEO_UPLOADING;
                    editor.putString((key + "_" + UserParamSharedPreference.getInstance().getUserId(context)), idolVideoLocalListJsonstr);
                    editor.commit();
                    Logger.LOG(TAG, "修改后 jsonString  " + idolVideoLocalListJsonstr);
                } else {
                    Logger.LOG(TAG, "修改后 jsonString == null ");
                }
                return true;
            } else {
                Logger.LOG(TAG, "不存在该video");
                return false;
            }
        }
        return false;
    }

    /**
     * True if any stored entry's video path equals the item's path, ignoring case. The whole list
     * is scanned even after a match. A null item, a null path, or no stored queue gives false.
     * This method does not take the instance lock.
     */
    public boolean containIdolVideoLocalItemVideoPath(Context context, IdolVideoLocal idolVideoLocal) {
        context.getSharedPreferences(IDOL_VIDEO_UPLOADING_PARAM, Context.MODE_MULTI_PROCESS);
        ArrayList<IdolVideoLocal> idolVideoLocalItemArrayList = getVideoUplodingList(context);
        boolean isReturn = false;
        if (idolVideoLocalItemArrayList != null && idolVideoLocalItemArrayList.size() > 0) {
            Logger.LOG(TAG, ">>>>>>++++++idolVideoLocalItemArrayList !=null>>>>>>");
            for (int i = 0; i < idolVideoLocalItemArrayList.size(); i++) {
                IdolVideoLocal idolVideoLocalTmp = idolVideoLocalItemArrayList.get(i);
                if (idolVideoLocalTmp != null && idolVideoLocalTmp.getVideo_path() != null && idolVideoLocal != null && idolVideoLocal.getVideo_path() != null) {
                    if (idolVideoLocalTmp.getVideo_path().equalsIgnoreCase(idolVideoLocal.getVideo_path())) {
                        isReturn = true;
                    }
                }
            }

        } else {
            Logger.LOG(TAG, ">>>>>>++++++idolVideoLocalItemArrayList ==null>>>>>>");
        }
        return isReturn;
    }

    /**
     * Like containIdolVideoLocalItemVideoPath but compares video ids, ignoring case, whereas
     * delete and update match ids case-sensitively, so "AB" and "ab" count as contained here but
     * do not match there.
     */
    public boolean containIdolVideoLocalItem(Context context, IdolVideoLocal idolVideoLocal) {
        context.getSharedPreferences(IDOL_VIDEO_UPLOADING_PARAM, Context.MODE_MULTI_PROCESS);
        ArrayList<IdolVideoLocal> idolVideoLocalItemArrayList = getVideoUplodingList(context);
        boolean isReturn = false;
        if (idolVideoLocalItemArrayList != null && idolVideoLocalItemArrayList.size() > 0) {
            Logger.LOG(TAG, ">>>>>>++++++idolVideoLocalItemArrayList !=null>>>>>>");
            for (int i = 0; i < idolVideoLocalItemArrayList.size(); i++) {
                IdolVideoLocal idolVideoLocalTmp = idolVideoLocalItemArrayList.get(i);
                if (idolVideoLocalTmp != null && idolVideoLocalTmp.getVideo_id() != null && idolVideoLocal != null && idolVideoLocal.getVideo_id() != null) {
                    if (idolVideoLocalTmp.getVideo_id().equalsIgnoreCase(idolVideoLocal.getVideo_id())) {
                        isReturn = true;
                    }
                }
            }

        } else {
            Logger.LOG(TAG, ">>>>>>++++++idolVideoLocalItemArrayList ==null>>>>>>");
        }
        return isReturn;
    }


    /**
     * Reads the single record, not the queue. A missing or cleared value reads as "", which Gson
     * turns into null; malformed JSON leaves the default-constructed IdolVideoLocal created below.
     */
    public synchronized IdolVideoLocal getUplodingIdolVideoLocal(Context context) {
        IdolVideoLocal idolVideoLocal = null;
        String idolVideoLocalJsonstr = "";
        String key = IDOL_VIDEO_UPLOADING_ONE;
        SharedPreferences sharedPreferences = context.getSharedPreferences(IDOL_VIDEO_UPLOADING_PARAM, Context.MODE_MULTI_PROCESS);
        idolVideoLocalJsonstr = sharedPreferences.getString(key + "_" + UserParamSharedPreference.getInstance().getUserId(context), "");
        if (idolVideoLocalJsonstr == null) {
            return null;
        }
        idolVideoLocal = new IdolVideoLocal();
        try {
            Gson gson = new Gson();
            idolVideoLocal = gson.fromJson(idolVideoLocalJsonstr, IdolVideoLocal.class);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        return idolVideoLocal;
    }

    /**
     * Stores the record only when it and its video id are non-null. Otherwise "" is written, so
     * passing null, or a record without an id, clears it and later reads return null.
     */
    public synchronized void setUplodingIdolVideoLocal(Context context, IdolVideoLocal idolVideoLocal) {
        if (idolVideoLocal != null && idolVideoLocal.getVideo_id() != null) {
            SharedPreferences sharedPreferences = context.getSharedPreferences(IDOL_VIDEO_UPLOADING_PARAM, Context.MODE_MULTI_PROCESS);
            Editor editor = sharedPreferences.edit();
            Gson gson = new Gson();
            String idolVideoLocalJsonstr = gson.toJson(idolVideoLocal);
            if (idolVideoLocalJsonstr != null) {
                String key = IDOL_VIDEO_UPLOADING_ONE;
                editor.putString((key + "_" + UserParamSharedPreference.getInstance().getUserId(context)), idolVideoLocalJsonstr);
                editor.commit();
            } else {
                Logger.LOG(TAG, ">>>>>=====jsonStr == null>>>>>>");
            }

        } else {
            Logger.LOG(TAG, ">>>>>=======idolVideoLocal ==null>>>>>>");
            SharedPreferences sharedPreferences = context.getSharedPreferences(IDOL_VIDEO_UPLOADING_PARAM, Context.MODE_MULTI_PROCESS);
            Editor editor = sharedPreferences.edit();
            editor.putString(IDOL_VIDEO_UPLOADING_ONE + "_" + UserParamSharedPreference.getInstance().getUserId(context), "");
            editor.commit();
        }
    }

    /**
     * Clears only the queue, not the single record, by writing "" so that getVideoUplodingList
     * returns null. Always returns true.
     */
    public synchronized boolean clearUploadingList(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(IDOL_VIDEO_UPLOADING_PARAM, Context.MODE_MULTI_PROCESS);
        Editor editor = sharedPreferences.edit();
        String key = IDOL_VIDEO_UPLOADING;
        editor.putString(key + "_" + UserParamSharedPreference.getInstance().getUserId(context), "");
        editor.commit();
        return true;
    }

}
