/*
 * Persists app open-configuration values in the SharedPreferences file named by
 * IDOL_OPEN_CONFIGURE, through a lazily created singleton that caches no values of its own. These
 * values are switches, channel ids, version numbers, ad priorities, URLs and a browser-scheme
 * list. Each getter opens the file, reads one key with a hard-coded default, logs the result and
 * returns it. Each setter opens the file, writes one key and commits synchronously. Keys for the
 * tv, video, television, view-history, block, game and ad settings get the current user id
 * appended, so each account keeps its own values. The order, book, cart, download, rname, card, SA
 * URL and browser-scheme keys are shared by all accounts, and the scheme list is stored as Gson
 * JSON text.
 */
package com.ixrivex.android.config.sharedpreference.api;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.ixrivex.android.apis.bean.Idolsuportscheme;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.util.MultiprocessSharedPreferences;
import com.ixrivex.android.util.logger.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no state besides the singleton reference, so a value committed by a setter is what the
 * next getter returns, with no cache to refresh or invalidate.
 */
public class IdolOpenManuParamSharedPreference {
    /**
     * Used as the Logger tag for the read and list-write log lines below, so filtering logs by
     * this text shows what this class read and what scheme JSON it stored.
     */
    private static final String TAG = "IdolOpenManuParamSharedPreference";
    /**
     * Created on the first getInstance call and kept for the life of the process; it carries no
     * fields, so all instances would behave the same.
     */
    private static IdolOpenManuParamSharedPreference instance = null;

    /**
     * Name of the preferences file passed to every read and write here; changing this text points
     * every getter at a new, empty file, so each would return its default until values are written
     * again.
     */
    public static final String IDOL_OPEN_CONFIGURE = "idol_open_configure_v_1014741";

    /**
     * Base name for a per-user key: the stored key is this text, an underscore and the user id, so
     * renaming the string leaves values already saved under the old key unreachable.
     */
    public static final String TV_VERSION_PARAM = "tv_version_param";
    public static final String TV_CHANNELID_PARAM = "tv_channelid_param";
    public static final String VIDEO_VERSION_PARAM = "video_version_param";
    public static final String VIDEO_CHANNELID_PARAM = "video_channelid_param";
    public static final String TELEVISION_VERSION_PARAM = "television_version_param";
    public static final String TELEVISION_CHANNELID_PARAM = "television_channelid_param";
    public static final String VIEW_HISTORY_VERSION_PARAM = "view_history_version_param";
    public static final String VIEW_HISTORY_CHANNELID_PARAM = "view_history_channelid_param";
    public static final String BLOCK_VM_PARAM = "block_vm_param";
    public static final String TV_PARAM_NEW = "tv_param_new";
    public static final String VIDEO_PARAM_NEW = "video_param_new";
    public static final String VIDEO_TAB_PARAM_NEW = "video_tab_param_new";
    public static final String VIDEO_TAB_LIVE_PARAM_NEW = "video_tab_live_param_new";
    public static final String TELEVISION_PARAM_NEW = "television_param_new";
    public static final String VIEW_HISTORY_PARAM_NEW = "view_history_param_new";
    public static final String IDOL_GAME_PARAM_NEW = "idol_game_param_new";
    public static final String IDOL_DOWNLOAD_SWITCH_PARAM ="idol_download_switch_param";
    /**
     * The key texts of the NEED_GDT_AD_* constants do not contain the constant names, so stored
     * data must be looked up by these string values; renaming the Java constants is harmless, but
     * editing the strings orphans saved data.
     */
    public static final String NEED_GDT_AD_NEW_PRIORITY_PARAM = "need_cootek_ad_new_priority_param";
    public static final String NEED_GDT_AD_NEW_CHANNELID_PARAM = "need_cootek_ad_new_channelid_param";
    public static final String NEED_GDT_AD_NEW_SHOW_PARAM = "need_cootek_ad_new_show_param";
    public static final String NEED_GDT_AD_NEW_VERSION_PARAM = "need_cootek_ad_new_version_param";
    public static final String NEED_GDT_AD_NEW_PARAM = "need_cootek_ad_new_param";

    public static final String NEED_IDOL_AD_PRIORITY_PARAM = "need_idol_ad_priority_param";
    public static final String NEED_IDOL_AD_CHANNELID_PARAM = "need_idol_ad_channelid_param";
    public static final String NEED_IDOL_AD_SHOW_PARAM = "need_idol_ad_show_param";
    public static final String NEED_IDOL_AD_VERSION_PARAM = "need_idol_ad_version_param";
    public static final String NEED_IDOL_AD_PARAM = "need_idol_ad_param";

    public static final String OPEN_ALL_AD_PARAM = "open_all_ad_param";

    /**
     * These keys, together with IDOL_DOWNLOAD_SWITCH_PARAM, SET_RNAME_PARAM, SET_IDOL_CARD_PARAM
     * and the SA keys, are used without a user-id suffix, so one stored value applies to every
     * account on the device.
     */
    public static final String MY_WX_ORDER_PARAM = "my_wx_order_param";
    public static final String MY_BOOK_URL_PARAM = "my_book_url_param";
    public static final String ORDER_LIST_URL_PARAM = "order_list_url_param";
    public static final String SHOPPING_CART_URL_PARAM = "shopping_cart_url_param";
    public static final String BROWSER_SCHEME_PARAM = "browser_scheme_param";

    public static final String SET_RNAME_PARAM = "set_rname_param";
    public static final String SET_IDOL_CARD_PARAM = "set_idol_card_param";

    public static final String SA_SERVER_URL_PARAM = "sa_server_url_param";
    public static final String SA_CONFIGURE_URL_PARAM = "sa_configure_url_param";

    /**
     * Integer values for the two ad show settings; both show getters fall back to NEED_AD_SHOW_ON,
     * so an unset show flag reads as 1.
     */
    public static final int NEED_AD_SHOW_OFF = 0;
    public static final int NEED_AD_SHOW_ON = 1;
    public static final int NEED_AD_PRIORITY_DEFAULT_MAX = 10;
    /**
     * Defaults returned when no priority is stored: getNeedGDTAdPriorityParam returns 1 and
     * getNeedIdolAdPriorityParam returns 2 until a setter writes another number.
     */
    public static final int NEED_GDT_AD_PRIORITY_DEFAULT = 1;
    public static final int NEED_IDOL_AD_PRIORITY_DEFAULT = 2;

    /**
     * Private so that callers go through getInstance.
     */
    private IdolOpenManuParamSharedPreference(){

    }

    /**
     * Synchronized so two threads calling at once cannot each build an instance; the lock is taken
     * on every call, even after the instance exists.
     */
    public static synchronized IdolOpenManuParamSharedPreference getInstance(){
        if(instance == null){
            instance = new IdolOpenManuParamSharedPreference();
        }
        return instance;
    }

    /**
     * Reads the per-user tv version: if getUserId returns 42, the key read is tv_version_param_42,
     * and 0 comes back when that key was never written.
     */
    public int getTvVersion(Context context){
        SharedPreferences settings = context.getSharedPreferences(IDOL_OPEN_CONFIGURE, Context.MODE_PRIVATE);

        // The user id is fetched on every call, so after the active user changes the same getter
        // reads a different key without any reset in this class.
        int openTag = settings.getInt(TV_VERSION_PARAM+"_"+ UserParamSharedPreference.getInstance().getUserId(context), 0);
        Logger.LOG(TAG, ">>>>>++++++tvVersion =="+openTag);
        return openTag;
    }

    /**
     * commit writes synchronously on the calling thread, and its boolean result is dropped, so the
     * caller cannot tell whether the write reached disk.
     */
    public void setTvVersion(Context context, int openTag){
        SharedPreferences settings = context.getSharedPreferences(IDOL_OPEN_CONFIGURE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putInt(TV_VERSION_PARAM+"_"+ UserParamSharedPreference.getInstance().getUserId(context), openTag);
        editor.commit();
    }

    /**
     * Returns the empty string rather than null when no channel id is stored for the current user,
     * so callers can test isEmpty without a null check.
     */
    public String getTvChannelId(Context context){
        SharedPreferences settings = context.getSharedPreferences(IDOL_OPEN_CONFIGURE, Context.MODE_PRIVATE);

        String openTag = settings.getString(TV_CHANNELID_PARAM+"_"+ UserParamSharedPreference.getInstance().getUserId(context), "");
        Logger.LOG(TAG, ">>>>>++++++tvChannelId =="+openTag);
        return openTag;
    }

    /**
     * SharedPreferences treats a null string passed to putString as a removal of the key, after
     * which getTvChannelId returns its empty default.
     */
    public void setTvChannelId(Context context, String openTag){
        SharedPreferences settings = context.getSharedPreferences(IDOL_OPEN_CONFIGURE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(TV_CHANNELID_PARAM+"_"+ UserParamSharedPreference.getInstance().getUserId(context), openTag);
        editor.commit();
    }

    /**
     * Same key scheme as getTvVersion but under VIDEO_VERSION_PARAM; defaults to 0 for a user with
     * nothing stored.
     */
    public int getVideoVersion(Context context){
        SharedPreferences settings = context.getSharedPreferences(IDOL_OPEN_CONFIGURE, Context.MODE_PRIVATE);

        int openTag = settings.getInt(VIDEO_VERSION_PARAM+"_"+ UserParamSharedPreference.getInstance().getUserId(context), 0);
        Logger.LOG(TAG, ">>>>>++++++videoVersion =="+openTag);
        return openTag;
    }

    /**
     * Writes under the same user-suffixed key that getVideoVersion reads, so both must run while
     * the same user id is current for the value to be found.
     */
    public void setVideoVersion(Context context, int openTag){
        SharedPreferences settings = context.getSharedPreferences(IDOL_OPEN_CONFIGURE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putInt(VIDEO_VERSION_PARAM+"_"+ UserParamSharedPreference.getInstance().getUserId(context), openTag);
        editor.commit();
    }

    /**
     * Per-user video channel id, empty string when unset.
     */
    public String getVideoChannelId(Context context){
        SharedPreferences settings = context.getSharedPreferences(IDOL_OPEN_CONFIGURE, Context.MODE_PRIVATE);

        String openTag = settings.getString(VIDEO_CHANNELID_PARAM+"_"+ UserParamSharedPreference.getInstance().getUserId(context), "");
        Logger.LOG(TAG, ">>>>>++++++videoChannelId =="+openTag);
        return openTag;
    }

    public void setVideoChannelId(Context context, String openTag){
        SharedPreferences settings = context.getSharedPreferences(IDOL_OPEN_CONFIGURE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(VIDEO_CHANNELID_PARAM+"_"+ UserParamSharedPreference.getInstance().getUserId(context), openTag);
        editor.commit();
    }

    /**
     * Per-user television version, 0 when the current user has no stored value.
     */
    public int getTelevisionVersion(Context context){
        SharedPreferences settings = context.getSharedPreferences(IDOL_OPEN_CONFIGURE, Context.MODE_PRIVATE);

        int openTag = settings.getInt(TELEVISION_VERSION_PARAM+"_"+ UserParamSharedPreference.getInstance().getUserId(context), 0);
        Logger.LOG(TAG, ">>>>>++++++televisionVersion =="+openTag);
        return openTag;
    }

    /**
     * If the user id changes between this call and a later getTelevisionVersion, the getter reads
     * a different key and returns 0.
     */
    public void setTelevisionVersion(Context context, int openTag){
        SharedPreferences settings = context.getSharedPreferences(IDOL_OPEN_CONFIGURE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putInt(TELEVISION_VERSION_PARAM+"_"+ UserParamSharedPreference.getInstance().getUserId(context), openTag);
        editor.commit();
    }

    /**
     * Per-user television channel id, empty string when unset.
     */
    public String getTelevisionChannelId(Context context){
        SharedPreferences settings = context.getSharedPreferences(IDOL_OPEN_CONFIGURE, Context.MODE_PRIVATE);

        String openTag = settings.getString(TELEVISION_CHANNELID_PARAM+"_"+ UserParamSharedPreference.getInstance().getUserId(context), "");
        Logger.LOG(TAG, ">>>>>++++++televisionChannelId =="+openTag);
        return openTag;
    }

    public void setTelevisionChannelId(Context context, String openTag){
        SharedPreferences settings = context.getSharedPreferences(IDOL_OPEN_CONFIGURE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(TELEVISION_CHANNELID_PARAM+"_"+ UserParamSharedPreference.getInstance().getUserId(context), openTag);
        editor.commit();
    }

    /**
     * Per-user view-history version with a default of 0.
     */
    public int getViewHistoryVersion(Context context){
        SharedPreferences settings = context.getSharedPreferences(IDOL_OPEN_CONFIGURE, Context.MODE_PRIVATE);

        int openTag = settings.getInt(VIEW_HISTORY_VERSION_PARAM+"_"+ UserParamSharedPreference.getInstance().getUserId(context), 0);
        Logger.LOG(TAG, ">>>>>++++++viewHistoryVersion =="+openTag);
        return openTag;
    }

    public void setViewHistoryVersion(Context context, int openTag){
        SharedPreferences settings = context.getSharedPreferences(IDOL_OPEN_CONFIGURE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putInt(VIEW_HISTORY_VERSION_PARAM+"_"+ UserParamSharedPreference.getInstance().getUserId(context), openTag);
        editor.commit();
    }

    /**
     * Per-user view-history channel id with an empty-string default.
     */
    public String getViewHistoryChannelId(Context context){
        SharedPreferences settings = context.getSharedPreferences(IDOL_OPEN_CONFIGURE, Context.MODE_PRIVATE);

        String openTag = settings.getString(VIEW_HISTORY_CHANNELID_PARAM+"_"+ UserParamSharedPreference.getInstance().getUserId(context), "");
        Logger.LOG(TAG, ">>>>>++++++viewHistoryChannelId =="+openTag);
        return openTag;
    }

    public void setViewHistoryChannelId(Context context, String openTag){
        SharedPreferences settings = context.getSharedPreferences(IDOL_OPEN_CONFIGURE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(VIEW_HISTORY_CHANNELID_PARAM+"_"+ UserParamSharedPreference.getInstance().getUserId(context), openTag);
        editor.commit();
    }


    /**
     * Per-user int under BLOCK_VM_PARAM, 0 when unset; no range is checked, so any int written by
     * setBlockvm is returned unchanged.
     */
    public int getBlockvm(Context context){
        SharedPreferences settings = context.getSharedPreferences(IDOL_OPEN_CONFIGURE, Context.MODE_PRIVATE);

        int openTag = settings.getInt(BLOCK_VM_PARAM+"_"+ UserParamSharedPreference.getInstance().getUserId(context), 0);
        Logger.LOG(TAG, ">>>>>++++++blockvm =="+openTag);
        return openTag;
    }

    public void setBlockvm(Context context, int openTag){
        SharedPreferences settings = context.getSharedPreferences(IDOL_OPEN_CONFIGURE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putInt(BLOCK_VM_PARAM+"_"+ UserParamSharedPreference.getInstance().getUserId(context), openTag);
        editor.commit();
    }


    /**
     * Per-user tv switch with a default of 0, like the television and view-history switches.
     */
    public int getTvnew(Context context){
        SharedPreferences settings = context.getSharedPreferences(IDOL_OPEN_CONFIGURE, Context.MODE_PRIVATE);

        int openTag = settings.getInt(TV_PARAM_NEW+"_"+ UserParamSharedPreference.getInstance().getUserId(context), 0);
        Logger.LOG(TAG, ">>>>>++++++tv =="+openTag);
        return openTag;
    }

    public void setTvnew(Context context, int openTag){
        SharedPreferences settings = context.getSharedPreferences(IDOL_OPEN_CONFIGURE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putInt(TV_PARAM_NEW+"_"+ UserParamSharedPreference.getInstance().getUserId(context), openTag);
        editor.commit();
    }

    /**
     * Unlike the tv, television and view-history switches, this one defaults to 1, so a user with
     * nothing stored reads 1 here but 0 from getTvnew.
     */
    public int getVideonew(Context context){
        SharedPreferences settings = context.getSharedPreferences(IDOL_OPEN_CONFIGURE, Context.MODE_PRIVATE);

        int openTag = settings.getInt(VIDEO_PARAM_NEW+"_"+ UserParamSharedPreference.getInstance().getUserId(context), 1);
        Logger.LOG(TAG, ">>>>>++++++video =="+openTag);
        return openTag;
    }

    public void setVideonew(Context context, int openTag){
        SharedPreferences settings = context.getSharedPreferences(IDOL_OPEN_CONFIGURE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putInt(VIDEO_PARAM_NEW+"_"+ UserParamSharedPreference.getInstance().getUserId(context), openTag);
        editor.commit();
    }

    /**
     * Per-user video tab switch, default 0, whereas the live variant below defaults to 1.
     */
    public int getVideotabnew(Context context){
        SharedPreferences settings = context.getSharedPreferences(IDOL_OPEN_CONFIGURE, Context.MODE_PRIVATE);

        int openTag = settings.getInt(VIDEO_TAB_PARAM_NEW+"_"+ UserParamSharedPreference.getInstance().getUserId(context), 0);
        Logger.LOG(TAG, ">>>>>++++++video_tab =="+openTag);
        return openTag;
    }

    public void setVideotabnew(Context context, int openTag){
        SharedPreferences settings = context.getSharedPreferences(IDOL_OPEN_CONFIGURE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putInt(VIDEO_TAB_PARAM_NEW+"_"+ UserParamSharedPreference.getInstance().getUserId(context), openTag);
        editor.commit();
    }

    /**
     * Defaults to 1, so for a new user getVideotabnew returns 0 while this returns 1.
     */
    public int getVideotabLivenew(Context context){
        SharedPreferences settings = context.getSharedPreferences(IDOL_OPEN_CONFIGURE, Context.MODE_PRIVATE);

        int openTag = settings.getInt(VIDEO_TAB_LIVE_PARAM_NEW+"_"+ UserParamSharedPreference.getInstance().getUserId(context), 1);
        Logger.LOG(TAG, ">>>>>++++++video_tab_live =="+openTag);
        return openTag;
    }

    public void setVideotabLivenew(Context context, int openTag){
        SharedPreferences settings = context.getSharedPreferences(IDOL_OPEN_CONFIGURE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putInt(VIDEO_TAB_LIVE_PARAM_NEW+"_"+ UserParamSharedPreference.getInstance().getUserId(context), openTag);
        editor.commit();
    }

    /**
     * Per-user television switch, default 0.
     */
    public int getTelevisionnew(Context context){
        SharedPreferences settings = context.getSharedPreferences(IDOL_OPEN_CONFIGURE, Context.MODE_PRIVATE);

        int openTag = settings.getInt(TELEVISION_PARAM_NEW+"_"+ UserParamSharedPreference.getInstance().getUserId(context), 0);
        Logger.LOG(TAG, ">>>>>++++++television =="+openTag);
        return openTag;
    }

    public void setTelevisionnew(Context context, int openTag){
        SharedPreferences settings = context.getSharedPreferences(IDOL_OPEN_CONFIGURE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putInt(TELEVISION_PARAM_NEW+"_"+ UserParamSharedPreference.getInstance().getUserId(context), openTag);
        editor.commit();
    }

    /**
     * Per-user view-history switch, default 0.
     */
    public int getViewhistorynew(Context context){
        SharedPreferences settings = context.getSharedPreferences(IDOL_OPEN_CONFIGURE, Context.MODE_PRIVATE);

        int openTag = settings.getInt(VIEW_HISTORY_PARAM_NEW+"_"+ UserParamSharedPreference.getInstance().getUserId(context), 0);
        Logger.LOG(TAG, ">>>>>++++++viewhistory =="+openTag);
        return openTag;
    }

    public void setViewhistorynew(Context context, int openTag){
        SharedPreferences settings = context.getSharedPreferences(IDOL_OPEN_CONFIGURE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putInt(VIEW_HISTORY_PARAM_NEW+"_"+ UserParamSharedPreference.getInstance().getUserId(context), openTag);
        editor.commit();
    }

    /**
     * Per-user game switch, default 1, so it reads as 1 until a setter stores something else.
     */
    public int getIdolGamenew(Context context){
        SharedPreferences settings = context.getSharedPreferences(IDOL_OPEN_CONFIGURE, Context.MODE_PRIVATE);

        int openTag = settings.getInt(IDOL_GAME_PARAM_NEW+"_"+ UserParamSharedPreference.getInstance().getUserId(context), 1);
        Logger.LOG(TAG, ">>>>>++++++idolGame =="+openTag);
        return openTag;
    }

    public void setIdolGamenew(Context context, int openTag){
        SharedPreferences settings = context.getSharedPreferences(IDOL_OPEN_CONFIGURE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putInt(IDOL_GAME_PARAM_NEW+"_"+ UserParamSharedPreference.getInstance().getUserId(context), openTag);
        editor.commit();
    }

    /**
     * Per-user priority under the NEED_GDT_AD_NEW_PRIORITY_PARAM key text, falling back to
     * NEED_GDT_AD_PRIORITY_DEFAULT (1) when unset.
     */
    public int getNeedGDTAdPriorityParam(Context context){
        SharedPreferences settings = context.getSharedPreferences(IDOL_OPEN_CONFIGURE, Context.MODE_PRIVATE);

        int openTag = settings.getInt(NEED_GDT_AD_NEW_PRIORITY_PARAM+"_"+ UserParamSharedPreference.getInstance().getUserId(context), NEED_GDT_AD_PRIORITY_DEFAULT);
        // This log text matches the one in getNeedIdolAdPriorityParam, so log lines alone do not
        // tell the two priority reads apart.
        Logger.LOG(TAG, ">>>>>++++++priority =="+openTag);
        return openTag;
    }

    public void setNeedGDTAdPriorityParam(Context context, int openTag){
        SharedPreferences settings = context.getSharedPreferences(IDOL_OPEN_CONFIGURE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putInt(NEED_GDT_AD_NEW_PRIORITY_PARAM+"_"+ UserParamSharedPreference.getInstance().getUserId(context), openTag);
        editor.commit();
    }

    /**
     * Per-user channel id for the GDT ad settings, empty string when unset.
     */
    public String getNeedGDTAdChannelIdParam(Context context){
        SharedPreferences settings = context.getSharedPreferences(IDOL_OPEN_CONFIGURE, Context.MODE_PRIVATE);

        String openTag = settings.getString(NEED_GDT_AD_NEW_CHANNELID_PARAM+"_"+ UserParamSharedPreference.getInstance().getUserId(context), "");
        Logger.LOG(TAG, ">>>>>++++++needGDTAdChannelId =="+openTag);
        return openTag;
    }

    public void setNeedGDTAdChannelIdParam(Context context, String openTag){
        SharedPreferences settings = context.getSharedPreferences(IDOL_OPEN_CONFIGURE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(NEED_GDT_AD_NEW_CHANNELID_PARAM+"_"+ UserParamSharedPreference.getInstance().getUserId(context), openTag);
        editor.commit();
    }

    /**
     * Defaults to NEED_AD_SHOW_ON; values are plain ints, so a number other than 0 or 1 is stored
     * and returned as given.
     */
    public int getNeedGDTAdshowParam(Context context){
        SharedPreferences settings = context.getSharedPreferences(IDOL_OPEN_CONFIGURE, Context.MODE_PRIVATE);

        int openTag = settings.getInt(NEED_GDT_AD_NEW_SHOW_PARAM+"_"+ UserParamSharedPreference.getInstance().getUserId(context), NEED_AD_SHOW_ON);
        Logger.LOG(TAG, ">>>>>++++++show =="+openTag);
        return openTag;
    }

    public void setNeedGDTAdshowParam(Context context, int openTag){
        SharedPreferences settings = context.getSharedPreferences(IDOL_OPEN_CONFIGURE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putInt(NEED_GDT_AD_NEW_SHOW_PARAM+"_"+ UserParamSharedPreference.getInstance().getUserId(context), openTag);
        editor.commit();
    }

    /**
     * Per-user GDT ad version, 0 when unset; its log text matches getNeedIdolAdversionParam.
     */
    public int getNeedGDTAdversionParam(Context context){
        SharedPreferences settings = context.getSharedPreferences(IDOL_OPEN_CONFIGURE, Context.MODE_PRIVATE);

        int openTag = settings.getInt(NEED_GDT_AD_NEW_VERSION_PARAM+"_"+ UserParamSharedPreference.getInstance().getUserId(context), 0);
        Logger.LOG(TAG, ">>>>>++++++version =="+openTag);
        return openTag;
    }

    public void setNeedGDTAdversionParam(Context context, int openTag){
        SharedPreferences settings = context.getSharedPreferences(IDOL_OPEN_CONFIGURE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putInt(NEED_GDT_AD_NEW_VERSION_PARAM+"_"+ UserParamSharedPreference.getInstance().getUserId(context), openTag);
        editor.commit();
    }

    /**
     * Boolean switch defaulting to false, the opposite of getNeedIdolAdParam, which defaults to
     * true.
     */
    public boolean getNeedGDTAdParam(Context context){
        SharedPreferences settings = context.getSharedPreferences(IDOL_OPEN_CONFIGURE, Context.MODE_PRIVATE);

        boolean openTag = settings.getBoolean(NEED_GDT_AD_NEW_PARAM+"_"+ UserParamSharedPreference.getInstance().getUserId(context), false);
        Logger.LOG(TAG, ">>>>>++++++needGDTAd =="+openTag);
        return openTag;
    }

    public void setNeedGDTAdParam(Context context, boolean openTag){
        SharedPreferences settings = context.getSharedPreferences(IDOL_OPEN_CONFIGURE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean(NEED_GDT_AD_NEW_PARAM+"_"+ UserParamSharedPreference.getInstance().getUserId(context), openTag);
        editor.commit();
    }

    /**
     * Per-user idol ad priority, falling back to NEED_IDOL_AD_PRIORITY_DEFAULT (2) when unset.
     */
    public int getNeedIdolAdPriorityParam(Context context){
        SharedPreferences settings = context.getSharedPreferences(IDOL_OPEN_CONFIGURE, Context.MODE_PRIVATE);

        int openTag = settings.getInt(NEED_IDOL_AD_PRIORITY_PARAM+"_"+ UserParamSharedPreference.getInstance().getUserId(context), NEED_IDOL_AD_PRIORITY_DEFAULT);
        Logger.LOG(TAG, ">>>>>++++++priority =="+openTag);
        return openTag;
    }

    public void setNeedIdolAdPriorityParam(Context context, int openTag){
        SharedPreferences settings = context.getSharedPreferences(IDOL_OPEN_CONFIGURE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putInt(NEED_IDOL_AD_PRIORITY_PARAM+"_"+ UserParamSharedPreference.getInstance().getUserId(context), openTag);
        editor.commit();
    }

    /**
     * Per-user idol ad channel id, empty string when unset.
     */
    public String getNeedIdolAdChannelIdParam(Context context){
        SharedPreferences settings = context.getSharedPreferences(IDOL_OPEN_CONFIGURE, Context.MODE_PRIVATE);

        String openTag = settings.getString(NEED_IDOL_AD_CHANNELID_PARAM+"_"+ UserParamSharedPreference.getInstance().getUserId(context), "");
        Logger.LOG(TAG, ">>>>>++++++needIdolAdChannelId =="+openTag);
        return openTag;
    }

    public void setNeedIdolAdChannelIdParam(Context context, String openTag){
        SharedPreferences settings = context.getSharedPreferences(IDOL_OPEN_CONFIGURE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(NEED_IDOL_AD_CHANNELID_PARAM+"_"+ UserParamSharedPreference.getInstance().getUserId(context), openTag);
        editor.commit();
    }

    /**
     * Defaults to NEED_AD_SHOW_ON, like the GDT show getter.
     */
    public int getNeedIdolAdshowParam(Context context){
        SharedPreferences settings = context.getSharedPreferences(IDOL_OPEN_CONFIGURE, Context.MODE_PRIVATE);

        int openTag = settings.getInt(NEED_IDOL_AD_SHOW_PARAM+"_"+ UserParamSharedPreference.getInstance().getUserId(context), NEED_AD_SHOW_ON);
        Logger.LOG(TAG, ">>>>>++++++show =="+openTag);
        return openTag;
    }

    public void setNeedIdolAdshowParam(Context context, int openTag){
        SharedPreferences settings = context.getSharedPreferences(IDOL_OPEN_CONFIGURE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putInt(NEED_IDOL_AD_SHOW_PARAM+"_"+ UserParamSharedPreference.getInstance().getUserId(context), openTag);
        editor.commit();
    }

    /**
     * Per-user idol ad version, 0 when unset.
     */
    public int getNeedIdolAdversionParam(Context context){
        SharedPreferences settings = context.getSharedPreferences(IDOL_OPEN_CONFIGURE, Context.MODE_PRIVATE);

        int openTag = settings.getInt(NEED_IDOL_AD_VERSION_PARAM+"_"+ UserParamSharedPreference.getInstance().getUserId(context), 0);
        Logger.LOG(TAG, ">>>>>++++++version =="+openTag);
        return openTag;
    }

    public void setNeedIdolAdversionParam(Context context, int openTag){
        SharedPreferences settings = context.getSharedPreferences(IDOL_OPEN_CONFIGURE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putInt(NEED_IDOL_AD_VERSION_PARAM+"_"+ UserParamSharedPreference.getInstance().getUserId(context), openTag);
        editor.commit();
    }

    /**
     * Defaults to true, so for a user with nothing stored this returns true while
     * getNeedGDTAdParam returns false.
     */
    public boolean getNeedIdolAdParam(Context context){
        SharedPreferences settings = context.getSharedPreferences(IDOL_OPEN_CONFIGURE, Context.MODE_PRIVATE);

        boolean openTag = settings.getBoolean(NEED_IDOL_AD_PARAM+"_"+ UserParamSharedPreference.getInstance().getUserId(context), true);
        Logger.LOG(TAG, ">>>>>++++++needIdolAd =="+openTag);
        return openTag;
    }

    public void setNeedIdolAdParam(Context context, boolean openTag){
        SharedPreferences settings = context.getSharedPreferences(IDOL_OPEN_CONFIGURE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean(NEED_IDOL_AD_PARAM+"_"+ UserParamSharedPreference.getInstance().getUserId(context), openTag);
        editor.commit();
    }

  /**
   * Reads a key with no user suffix, so every account sees the same value; empty string when
   * unset.
   */
  public String getMyWxOrderParam(Context context){
        SharedPreferences settings = context.getSharedPreferences(IDOL_OPEN_CONFIGURE, Context.MODE_PRIVATE);

        String openTag = settings.getString(MY_WX_ORDER_PARAM, "");
        Logger.LOG(TAG, ">>>>>++++++myWxOrder =="+openTag);
        return openTag;
    }

    /**
     * Overwrites the single shared value for all users at once.
     */
    public void setMyWxOrderParam(Context context, String openTag){
        SharedPreferences settings = context.getSharedPreferences(IDOL_OPEN_CONFIGURE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(MY_WX_ORDER_PARAM, openTag);
        editor.commit();
    }

     /**
      * Shared across users; empty string when unset.
      */
     public String getMyBookUrlParam(Context context){
        SharedPreferences settings = context.getSharedPreferences(IDOL_OPEN_CONFIGURE, Context.MODE_PRIVATE);

        String openTag = settings.getString(MY_BOOK_URL_PARAM, "");
        Logger.LOG(TAG, ">>>>>++++++mybookUrl =="+openTag);
        return openTag;
    }

    public void setMyBookUrlParam(Context context, String openTag){
        SharedPreferences settings = context.getSharedPreferences(IDOL_OPEN_CONFIGURE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(MY_BOOK_URL_PARAM, openTag);
        editor.commit();
    }

   /**
    * Falls back to a built-in order-list URL when nothing is stored; the default is not written
    * back, so the key stays absent until setOrderListUrlParam runs.
    */
   public String getOrderListUrlParam(Context context){
        SharedPreferences settings = context.getSharedPreferences(IDOL_OPEN_CONFIGURE, Context.MODE_PRIVATE);

        String openTag = settings.getString(ORDER_LIST_URL_PARAM, "https://h5.youzan.com/v2/trades/SHOP_ID");
        Logger.LOG(TAG, ">>>>>++++++orderListUrl =="+openTag);
        return openTag;
    }

    public void setOrderListUrlParam(Context context, String openTag){
        SharedPreferences settings = context.getSharedPreferences(IDOL_OPEN_CONFIGURE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(ORDER_LIST_URL_PARAM, openTag);
        editor.commit();
    }

     /**
      * Like the order-list getter, this returns a built-in cart URL until a value has been stored.
      */
     public String getshoppingcartUrlParam(Context context){
        SharedPreferences settings = context.getSharedPreferences(IDOL_OPEN_CONFIGURE, Context.MODE_PRIVATE);

        String openTag = settings.getString(SHOPPING_CART_URL_PARAM, "https://h5.youzan.com/v2/trade/cart?kdt_id=SHOP_ID");
        Logger.LOG(TAG, ">>>>>++++++shoppingcartUrl =="+openTag);
        return openTag;
    }

    public void setshoppingcartUrlParam(Context context, String openTag){
        SharedPreferences settings = context.getSharedPreferences(IDOL_OPEN_CONFIGURE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(SHOPPING_CART_URL_PARAM, openTag);
        editor.commit();
    }

    /**
     * Shared download switch, defaulting to 1, so it reads as 1 on a fresh install and for every
     * account.
     */
    public int getdownloadSwitchParam(Context context){
        SharedPreferences settings = context.getSharedPreferences(IDOL_OPEN_CONFIGURE, Context.MODE_PRIVATE);

        int openTag = settings.getInt(IDOL_DOWNLOAD_SWITCH_PARAM, 1);
        Logger.LOG(TAG, ">>>>>++++++downloadSwitch =="+openTag);
        return openTag;
    }

    public void setdownloadSwitchParam(Context context, int openTag){
        SharedPreferences settings = context.getSharedPreferences(IDOL_OPEN_CONFIGURE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putInt(IDOL_DOWNLOAD_SWITCH_PARAM, openTag);
        editor.commit();
    }

    /**
     * Shared int under SET_RNAME_PARAM, 0 when unset.
     */
    public int getrNameParam(Context context){
        SharedPreferences settings = context.getSharedPreferences(IDOL_OPEN_CONFIGURE, Context.MODE_PRIVATE);

        int openTag = settings.getInt(SET_RNAME_PARAM, 0);
        Logger.LOG(TAG, ">>>>>++++++rName =="+openTag);
        return openTag;
    }

    public void setrNameParam(Context context, int openTag){
        SharedPreferences settings = context.getSharedPreferences(IDOL_OPEN_CONFIGURE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putInt(SET_RNAME_PARAM, openTag);
        editor.commit();
    }

    /**
     * Shared int under SET_IDOL_CARD_PARAM, 0 when unset.
     */
    public int getIdolCardParam(Context context){
        SharedPreferences settings = context.getSharedPreferences(IDOL_OPEN_CONFIGURE, Context.MODE_PRIVATE);

        int openTag = settings.getInt(SET_IDOL_CARD_PARAM, 0);
        Logger.LOG(TAG, ">>>>>++++++idolCard =="+openTag);
        return openTag;
    }

    public void setIdolCardParam(Context context, int openTag){
        SharedPreferences settings = context.getSharedPreferences(IDOL_OPEN_CONFIGURE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putInt(SET_IDOL_CARD_PARAM, openTag);
        editor.commit();
    }

    /**
     * Shared SA server URL with a built-in default returned while the key is absent.
     */
    public String getsaserverUrlParam(Context context){
        SharedPreferences settings = context.getSharedPreferences(IDOL_OPEN_CONFIGURE, Context.MODE_PRIVATE);

        String openTag = settings.getString(SA_SERVER_URL_PARAM, "https://analytics.example/sa?project=demoApp");
        Logger.LOG(TAG, ">>>>>++++++saserverUrlParam =="+openTag);
        return openTag;
    }

    public void setsaserverUrlParam(Context context, String openTag){
        SharedPreferences settings = context.getSharedPreferences(IDOL_OPEN_CONFIGURE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(SA_SERVER_URL_PARAM, openTag);
        editor.commit();
    }

      /**
       * Shared SA configure URL, same fallback pattern as getsaserverUrlParam.
       */
      public String getsaconfigureUrlParam(Context context){
        SharedPreferences settings = context.getSharedPreferences(IDOL_OPEN_CONFIGURE, Context.MODE_PRIVATE);

        String openTag = settings.getString(SA_CONFIGURE_URL_PARAM, "https://analytics.example/config/?project=demoApp");
        Logger.LOG(TAG, ">>>>>++++++saconfigureUrlParam =="+openTag);
        return openTag;
    }

    public void setsaconfigureUrlParam(Context context, String openTag){
        SharedPreferences settings = context.getSharedPreferences(IDOL_OPEN_CONFIGURE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(SA_CONFIGURE_URL_PARAM, openTag);
        editor.commit();
    }


    /**
     * Rebuilds the scheme list from the JSON text that setIdolsuportschemeItemArrayList stored,
     * through the plain context preferences on the same file name.
     */
    public ArrayList<Idolsuportscheme> getIdolsuportschemeItemArrayList(Context context){
        SharedPreferences settings = context.getSharedPreferences(IDOL_OPEN_CONFIGURE, Context.MODE_PRIVATE);

        // Both a missing key and a list cleared by the setter come back as the empty string here.
        String idolsuportschemeItemArrayListJsonstr = settings.getString(BROWSER_SCHEME_PARAM, "");
        Logger.LOG(TAG, ">>>>>++++++getIdolsuportschemeItemArrayList idolsuportschemeItemArrayListJsonstr =="+idolsuportschemeItemArrayListJsonstr);
        if(idolsuportschemeItemArrayListJsonstr == null){
            return null;
        }
        // Returned unchanged when parsing throws, because the catch block does not reassign the
        // variable, so malformed JSON yields an empty list.
        ArrayList<Idolsuportscheme> idolsuportschemeItemArrayList = new ArrayList<Idolsuportscheme>();
        try {
            // The anonymous TypeToken subclass carries the generic List<Idolsuportscheme> type so
            // Gson builds Idolsuportscheme objects rather than maps; for empty stored text Gson
            // produces null, so callers must handle a null result.
            idolsuportschemeItemArrayList = new Gson().fromJson(idolsuportschemeItemArrayListJsonstr, new TypeToken<List<Idolsuportscheme>>() {
            }.getType());
        }catch (JsonSyntaxException e){
            e.printStackTrace();
        }

        Logger.LOG(TAG, ">>>>>=======getIdolsuportschemeItemArrayList idolsuportschemeItemArrayList =="+idolsuportschemeItemArrayList);
        return idolsuportschemeItemArrayList;
    }

    /**
     * A non-empty list is serialized and stored, while a null or empty list clears the key to the
     * empty string, which the getter then turns into a null result.
     */
    public void setIdolsuportschemeItemArrayList(Context context, ArrayList<Idolsuportscheme> idolsuportschemeItemArrayList){
        if(idolsuportschemeItemArrayList != null && idolsuportschemeItemArrayList.size() > 0){
            // The write for a non-empty list goes through MultiprocessSharedPreferences, while the
            // clear branch and the getter use context.getSharedPreferences on the same file name.
            SharedPreferences settings = MultiprocessSharedPreferences.getSharedPreferences(context, IDOL_OPEN_CONFIGURE, Context.MODE_PRIVATE);

            SharedPreferences.Editor editor = settings.edit();
            // Gson writes the list as a JSON array of objects, e.g. two schemes become a
            // two-element array, which is the shape the getter's TypeToken expects.
            String idolsuportschemeItemArrayListJsonstr = new Gson().toJson(idolsuportschemeItemArrayList);
            if(idolsuportschemeItemArrayListJsonstr != null){
                Logger.LOG(TAG, ">>>>>=====setIdolsuportschemeItemArrayList idolsuportschemeItemArrayListJsonstr =="+idolsuportschemeItemArrayListJsonstr.toString());
                editor.putString(BROWSER_SCHEME_PARAM, idolsuportschemeItemArrayListJsonstr);
                editor.commit();
            }else{
                Logger.LOG(TAG, ">>>>>=====setIdolsuportschemeItemArrayList adIdolGDTOpenItemArrayListJsonstr == null>>>>>>");
            }
        }else{
            Logger.LOG(TAG, ">>>>>>>>>>>>>>====setIdolsuportschemeItemArrayList idolsuportschemeItemArrayList == null>>>>>>");
            // Clearing uses the plain context preferences rather than
            // MultiprocessSharedPreferences.
            SharedPreferences settings = context.getSharedPreferences(IDOL_OPEN_CONFIGURE, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = settings.edit();
            // Stores an empty string instead of removing the key, so the key stays present; the
            // getter treats it the same as a missing key.
            editor.putString(BROWSER_SCHEME_PARAM, "");
            editor.commit();
        }
    }

}
