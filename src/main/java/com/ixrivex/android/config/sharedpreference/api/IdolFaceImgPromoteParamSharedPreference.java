/*
 * Persists face-image promotion data as Gson JSON in the private preferences file named by
 * IDOL_FACE_IMG_PROMOTE. A total count and a single promotion item sit under fixed keys that all
 * users share. The promotion list sits under a key ending in "_" and the current user id. Each
 * getter decodes on every call and each setter re-encodes and commits, with no in-memory cache.
 * None of the methods here takes a lock; only getInstance is synchronized.
 */
package com.ixrivex.android.config.sharedpreference.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.ixrivex.android.apis.bean.FaceImgPromote;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.util.logger.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * Lazily created singleton; it holds no fields of its own beyond the instance, so all data lives
 * in the preferences file.
 */
public class IdolFaceImgPromoteParamSharedPreference {
    private static final String TAG = "IdolFaceImgPromoteParamSharedPreference";
    public static final String IDOL_FACE_IMG_PROMOTE = "idol_face_img_promote_v_100418";
    public static final String IDOL_FACE_IMG_PROMOTE_LIST = "idol_face_img_promote_list";
    public static final String IDOL_FACE_IMG_PROMOTE_ALLCOUNT = "idol_face_img_promote_allcount";
    public static final String IDOL_FACE_IMG_PROMOTE_ITEM = "idol_face_img_promote_item";
    private static IdolFaceImgPromoteParamSharedPreference instance;

    private IdolFaceImgPromoteParamSharedPreference(){}

    public synchronized static IdolFaceImgPromoteParamSharedPreference getInstance() {
        if (instance == null) {
            instance = new IdolFaceImgPromoteParamSharedPreference();
        }
        return instance;
    }

    /**
     * Returns 0 when no count was ever saved. This count is global, not per user.
     */
    public int getAllcount(Context context) {
        int allcount = 0;
        SharedPreferences sharedPreferences = context.getSharedPreferences(IDOL_FACE_IMG_PROMOTE, Context.MODE_PRIVATE);
        allcount = sharedPreferences.getInt(IDOL_FACE_IMG_PROMOTE_ALLCOUNT, 0);
        Logger.LOG(TAG, ">>>>>++++++allcount ==" + allcount);
        return allcount;
    }

    /**
     * Overwrites the shared count; commit writes synchronously before returning.
     */
    public void setAllcount(Context context, int allcount) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(IDOL_FACE_IMG_PROMOTE, Context.MODE_PRIVATE);
        Editor editor = sharedPreferences.edit();
        editor.putInt(IDOL_FACE_IMG_PROMOTE_ALLCOUNT, allcount);
        editor.commit();
    }


    /**
     * Reads the current user's list; with user id 42 the key is "idol_face_img_promote_list_42". A
     * missing or cleared value "" decodes to null, and malformed JSON leaves the empty list
     * created below.
     */
    public ArrayList<FaceImgPromote> getFaceImgPromoteListArrayList(Context context) {
        String faceImgPromoteListJsonstr = "";
        SharedPreferences sharedPreferences = context.getSharedPreferences(IDOL_FACE_IMG_PROMOTE, Context.MODE_PRIVATE);
        faceImgPromoteListJsonstr = sharedPreferences.getString(IDOL_FACE_IMG_PROMOTE_LIST +"_"+ UserParamSharedPreference.getInstance().getUserId(context), "");
        Logger.LOG(TAG, ">>>>>++++++faceImgPromoteListJsonstr ==" + faceImgPromoteListJsonstr);
        if (faceImgPromoteListJsonstr == null) {
            return null;
        }
        ArrayList<FaceImgPromote> faceImgPromoteArrayList = new  ArrayList<FaceImgPromote>();
        try {
            Gson gson = new Gson();
            faceImgPromoteArrayList = gson.fromJson(faceImgPromoteListJsonstr, new TypeToken<List<FaceImgPromote>>() {
            }.getType());
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        Logger.LOG(TAG, ">>>>>=======faceImgPromoteArrayList ==" + faceImgPromoteArrayList);
        return faceImgPromoteArrayList;
    }

    /**
     * size() >= 0 holds for every non-null list, so an empty list is stored as "[]" and reads back
     * as an empty list. Only a null list writes "", which reads back as null.
     */
    public void setFaceImgPromoteListArrayList(Context context, ArrayList<FaceImgPromote> faceImgPromoteArrayList) {
        if (faceImgPromoteArrayList != null && faceImgPromoteArrayList.size() >= 0) {
            SharedPreferences sharedPreferences = context.getSharedPreferences(IDOL_FACE_IMG_PROMOTE, Context.MODE_PRIVATE);
            Editor editor = sharedPreferences.edit();
            Gson gson = new Gson();
            String faceImgPromoteListJsonstr = gson.toJson(faceImgPromoteArrayList);
            if (faceImgPromoteListJsonstr != null) {
                Logger.LOG(TAG, ">>>>>=====faceImgPromoteArrayListJsonstr ==" + faceImgPromoteListJsonstr.toString());
                editor.putString(IDOL_FACE_IMG_PROMOTE_LIST+"_"+UserParamSharedPreference.getInstance().getUserId(context), faceImgPromoteListJsonstr);
                editor.commit();
            } else {
                Logger.LOG(TAG, ">>>>>=====faceImgPromoteArrayListJsonstr == null>>>>>>");
            }

        } else {
            Logger.LOG(TAG, ">>>>>>>>>>>>>>====faceImgPromoteArrayList == null>>>>>>");
            SharedPreferences sharedPreferences = context.getSharedPreferences(IDOL_FACE_IMG_PROMOTE, Context.MODE_PRIVATE);
            Editor editor = sharedPreferences.edit();
            editor.putString(IDOL_FACE_IMG_PROMOTE_LIST +"_"+UserParamSharedPreference.getInstance().getUserId(context), "");
            editor.commit();
        }
    }

    /**
     * The single item uses a fixed key with no user id, so every user on the device sees the same
     * one. "" decodes to null; malformed JSON returns the default-constructed object.
     */
    public  FaceImgPromote getFaceImgPromote(Context context){
        String dataJsonstr = "";
        SharedPreferences sharedPreferences = context.getSharedPreferences(IDOL_FACE_IMG_PROMOTE, Context.MODE_PRIVATE);
        dataJsonstr = sharedPreferences.getString(IDOL_FACE_IMG_PROMOTE_ITEM, "");
        Logger.LOG(TAG, ">>>>>dataJsonstr ==" + dataJsonstr);
        if (dataJsonstr == null) {
            return null;
        }
        FaceImgPromote data = new  FaceImgPromote();
        try {
            Gson gson = new Gson();
            data = gson.fromJson(dataJsonstr, FaceImgPromote.class);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        Logger.LOG(TAG, ">>>>>=======data ==" + data);
        return data;
    }

    /**
     * A null argument writes "" under the item key, so passing null clears it and later reads
     * return null.
     */
    public void  setFaceImgPromote(Context context, FaceImgPromote data){
        if (data != null) {
            SharedPreferences sharedPreferences = context.getSharedPreferences(IDOL_FACE_IMG_PROMOTE, Context.MODE_PRIVATE);
            Editor editor = sharedPreferences.edit();
            Gson gson = new Gson();
            String dataJsonstr = gson.toJson(data);
            if (dataJsonstr != null) {
                Logger.LOG(TAG, ">>>>>=====dataJsonstr ==" + dataJsonstr.toString());
                editor.putString(IDOL_FACE_IMG_PROMOTE_ITEM, dataJsonstr);
                editor.commit();
            } else {
                Logger.LOG(TAG, ">>>>>=====dataJsonstr == null>>>>>>");
            }

        } else {
            Logger.LOG(TAG, ">>>>>>>>>>>>>>====data == null>>>>>>");
            SharedPreferences sharedPreferences = context.getSharedPreferences(IDOL_FACE_IMG_PROMOTE, Context.MODE_PRIVATE);
            Editor editor = sharedPreferences.edit();
            editor.putString(IDOL_FACE_IMG_PROMOTE_ITEM, "");
            editor.commit();
        }
    }
}
