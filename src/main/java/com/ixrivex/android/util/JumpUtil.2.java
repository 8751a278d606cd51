package com.ixrivex.android.util;
import android.content.Context;
import android.content.Intent;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.browser.BrowserActivity;
import com.ixrivex.android.apis.bean.IdolLive;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.util.logger.Logger;

/**
 * Static routing helpers that map an item to the screen that should open. No state is kept between
 * calls; every decision is made from the IdolLive fields and the stored user id at call time.
 */
public class JumpUtil {
    /**
     * Tag passed to every Logger call in this class.
     */
    public static final String TAG;

	//====================================================================================
	//jump    start
	//====================================================================================
	public static void jumpToIdolLiveNew(Context context,
										 IdolLive idolLive, final int starid, final int from){
		// Opens the screen for one IdolLive. The order of checks is stream, then page URL, then
		// live status; under status come expiry, pay flag and author. starid and from are only
		// forwarded to jumpToIdolLiveAc and never affect which branch is taken. context is used
		// for resources, toasts and launches on every path that does something, so it must not be
		// null there.
		Logger.LOG(TAG, ">>>>>>======+++++++++++++++jumpToIdolLiveNew>>>>>>>>>>");
		// A null IdolLive is allowed: it is logged and the method returns without opening
		// anything.
		if(idolLive != null){
			Logger.LOG(TAG, ">>>>>>++++++idolLive != null>>>>>>>>>>");
			Logger.LOG(TAG, ">>>>>>++++++idolLive =="+idolLive);
			Logger.LOG(TAG, ">>>>>>++++++idolLive.getLive_stream =="+idolLive.getLive_stream());
			Logger.LOG(TAG, ">>>>>>++++++idolLive.getPage_url =="+idolLive.getPage_url());
			Logger.LOG(TAG, ">>>>>>++++++starid =="+starid);
            Logger.LOG(TAG, ">>>>>>++++++from =="+from);
			// A usable stream takes priority over the page URL. When both are set, the item is
			// routed by live status and the browser is never opened. An empty value, or the
			// literal text "null" in any letter case, counts as absent.
			if(idolLive != null && idolLive.getLive_stream() != null &&
					!idolLive.getLive_stream().equalsIgnoreCase("") && !idolLive.getLive_stream().equalsIgnoreCase("null")
					){
                Logger.LOG(TAG, ">>>>>>++++++idolLive.getLive_stream =="+idolLive.getLive_stream());
                // Status 2 never checks the author, so the author and other viewers alike go to
                // jumpToIdolLiveAc. It is the only status that looks at expire.
                if(idolLive != null && idolLive.getLive_status() == 2 ){
                    Logger.LOG(TAG, ">>>>>>++++++live_status IdolLive.IDOL_LIVE_TYPE_TRAILER>>>>>>");
                    // Expiry is tested before the pay flag. With expire equal to 1 a tip is shown
                    // and no screen opens, whatever is_pay holds.
                    if(idolLive.getExpire() == 1){
                        Logger.LOG(TAG, ">>>>>>++++++expire == IdolLive.IDOL_LIVE_EXPIRE>>>");
                        UIHelper.ToastMessage(context, context
                                .getResources().getString(R.string.idol_init_live_new_data_live_expire_tip));
                    }else{
                        // Both pay branches launch the same screen with the same arguments. Any
                        // is_pay value other than 1, such as 0 or 2, takes the free branch.
                        if(idolLive.getIs_pay() == 1){
                            Logger.LOG(TAG, ">>>>>>++++++is_pay == IdolLive.IDOL_LIVE_TYPE_PAY>>>>>>");
                            // Without a usable _id nothing opens and only a log line is written;
                            // the caller gets no feedback.
                            if(idolLive != null && idolLive.get_id() != null &&
                                    !idolLive.get_id().equalsIgnoreCase("") && !idolLive.get_id().equalsIgnoreCase("null")){
                                Logger.LOG(TAG, ">>>>>>++++++_id != null>>>>>>");
                                Logger.LOG(TAG, ">>>>>>++++++_id =="+idolLive.get_id());
                                jumpToIdolLiveAc(context, starid, from, idolLive.get_id(), idolLive.getOrientation());
                            }else{
                                Logger.LOG(TAG, ">>>>>>++++++_id !== null>>>>>>");
                            }
                        }else{
                            Logger.LOG(TAG, ">>>>>>++++++is_pay == IdolLive.IDOL_LIVE_TYPE_FREE>>>>>>");
                            if(idolLive != null && idolLive.get_id() != null &&
                                    !idolLive.get_id().equalsIgnoreCase("") && !idolLive.get_id().equalsIgnoreCase("null")){
                                Logger.LOG(TAG, ">>>>>>++++++_id != null>>>>>>");
                                Logger.LOG(TAG, ">>>>>>++++++_id =="+idolLive.get_id());
                                jumpToIdolLiveAc(context, starid, from, idolLive.get_id(), idolLive.getOrientation());
                            }else{
                                Logger.LOG(TAG, ">>>>>>++++++_id !== null>>>>>>");
                            }
                        }
                    }
                }else if(idolLive != null && idolLive.getLive_status() == 5){
                    //准备中
                    Logger.LOG(TAG, ">>>>>>++++++live_status IdolLive.IDOL_LIVE_TYPE_CONNECTING>>>>>>");
                    // Statuses 5, 1 and 4 all follow one rule: a usable _id is required, then the
                    // author check picks the screen. The pay flag only changes the log line, never
                    // the outcome.
                    if(idolLive.getIs_pay() == 1){
                        Logger.LOG(TAG, ">>>>>>++++++is_pay == IdolLive.IDOL_LIVE_TYPE_PAY>>>>>>");
                        if(idolLive != null && idolLive.get_id() != null &&
                                !idolLive.get_id().equalsIgnoreCase("") && !idolLive.get_id().equalsIgnoreCase("null")){
                            Logger.LOG(TAG, ">>>>>>++++++_id != null>>>>>>");
                            Logger.LOG(TAG, ">>>>>>++++++_id =="+idolLive.get_id());
                            // If the author id equals the signed-in user id, ignoring case, the
                            // whole IdolLive goes to jumpToIdolLiveAcNew. Every other viewer gets
                            // jumpToIdolLiveAc with starid, from, the id and orientation. A null
                            // stored user id makes equalsIgnoreCase return false, so the viewer
                            // path is taken.
                            if(idolLive != null && idolLive.getAuthor() != null  && idolLive.getAuthor().get_id() != null
                                    && idolLive.getAuthor().get_id().equalsIgnoreCase(UserParamSharedPreference.getInstance().getUserId(IdolApplication.getContext()))){
								jumpToIdolLiveAcNew(context, idolLive);
                            }else{
                                jumpToIdolLiveAc(context, starid, from, idolLive.get_id(), idolLive.getOrientation());
                            }
                        }else{
                            Logger.LOG(TAG, ">>>>>>++++++_id !== null>>>>>>");
                        }
                    }else{
                        Logger.LOG(TAG, ">>>>>>++++++is_pay == IdolLive.IDOL_LIVE_TYPE_FREE>>>>>>");
                        if(idolLive != null && idolLive.get_id() != null &&
                                !idolLive.get_id().equalsIgnoreCase("") && !idolLive.get_id().equalsIgnoreCase("null")){
                            Logger.LOG(TAG, ">>>>>>++++++_id != null>>>>>>");
                            Logger.LOG(TAG, ">>>>>>++++++_id =="+idolLive.get_id());
                            if(idolLive != null && idolLive.getAuthor() != null && idolLive.getAuthor().get_id() != null
                                    && idolLive.getAuthor().get_id().equalsIgnoreCase(UserParamSharedPreference.getInstance().getUserId(IdolApplication.getContext()))){
								jumpToIdolLiveAcNew(context, idolLive);
                            }else{
                                jumpToIdolLiveAc(context, starid, from, idolLive.get_id(), idolLive.getOrientation());
                            }

                        }else{
                            Logger.LOG(TAG, ">>>>>>++++++_id !== null>>>>>>");
                        }
                    }
                }else if(idolLive != null && idolLive.getLive_status() == 1){
                    Logger.LOG(TAG, ">>>>>>++++++live_status IdolLive.IDOL_LIVE_TYPE_ON>>>>>>");
                    if(idolLive.getIs_pay() == 1){
                        Logger.LOG(TAG, ">>>>>>++++++is_pay == IdolLive.IDOL_LIVE_TYPE_PAY>>>>>>");
                        if(idolLive != null && idolLive.get_id() != null &&
                                !idolLive.get_id().equalsIgnoreCase("") && !idolLive.get_id().equalsIgnoreCase("null")){
                            Logger.LOG(TAG, ">>>>>>++++++_id != null>>>>>>");
                            Logger.LOG(TAG, ">>>>>>++++++_id =="+idolLive.get_id());
                            if(idolLive != null && idolLive.getAuthor() != null  && idolLive.getAuthor().get_id() != null
                                    && idolLive.getAuthor().get_id().equalsIgnoreCase(UserParamSharedPreference.getInstance().getUserId(IdolApplication.getContext()))){
								jumpToIdolLiveAcNew(context, idolLive);
                            }else{
                                jumpToIdolLiveAc(context, starid, from, idolLive.get_id(), idolLive.getOrientation());
                            }
                        }else{
                            Logger.LOG(TAG, ">>>>>>++++++_id !== null>>>>>>");
                        }
                    }else{
                        Logger.LOG(TAG, ">>>>>>++++++is_pay == IdolLive.IDOL_LIVE_TYPE_FREE>>>>>>");
                        if(idolLive != null && idolLive.get_id() != null &&
                                !idolLive.get_id().equalsIgnoreCase("") && !idolLive.get_id().equalsIgnoreCase("null")){
                            Logger.LOG(TAG, ">>>>>>++++++_id != null>>>>>>");
                            Logger.LOG(TAG, ">>>>>>++++++_id =="+idolLive.get_id());
                            if(idolLive != null && idolLive.getAuthor() != null && idolLive.getAuthor().get_id() != null
                                    && idolLive.getAuthor().get_id().equalsIgnoreCase(UserParamSharedPreference.getInstance().getUserId(IdolApplication.getContext()))){
								jumpToIdolLiveAcNew(context, idolLive);
                            }else{
                                jumpToIdolLiveAc(context, starid, from, idolLive.get_id(), idolLive.getOrientation());
                            }
                        }else{
                            Logger.LOG(TAG, ">>>>>>++++++_id !== null>>>>>>");
                        }
                    }
                }else if(idolLive != null && idolLive.getLive_status() == 4){
                    //直播结束
                    Logger.LOG(TAG, ">>>>>>++++++live_status IdolLive.IDOL_LIVE_TYPE_END>>>>>>");
                    if(idolLive.getIs_pay() == 1){
                        Logger.LOG(TAG, ">>>>>>++++++is_pay == IdolLive.IDOL_LIVE_TYPE_PAY>>>>>>");
                        if(idolLive != null && idolLive.get_id() != null &&
                                !idolLive.get_id().equalsIgnoreCase("") && !idolLive.get_id().equalsIgnoreCase("null")){
                            Logger.LOG(TAG, ">>>>>>++++++_id != null>>>>>>");
                            Logger.LOG(TAG, ">>>>>>++++++_id =="+idolLive.get_id());
                            if(idolLive != null && idolLive.getAuthor() != null  && idolLive.getAuthor().get_id() != null
                                    && idolLive.getAuthor().get_id().equalsIgnoreCase(UserParamSharedPreference.getInstance().getUserId(IdolApplication.getContext()))){
								jumpToIdolLiveAcNew(context, idolLive);
                            }else{
                                jumpToIdolLiveAc(context, starid, from, idolLive.get_id(), idolLive.getOrientation());
                            }
                        }else{
                            Logger.LOG(TAG, ">>>>>>++++++_id !== null>>>>>>");
                        }
                    }else{
                        Logger.LOG(TAG, ">>>>>>++++++is_pay == IdolLive.IDOL_LIVE_TYPE_FREE>>>>>>");
                        if(idolLive != null && idolLive.get_id() != null &&
                                !idolLive.get_id().equalsIgnoreCase("") && !idolLive.get_id().equalsIgnoreCase("null")){
                            Logger.LOG(TAG, ">>>>>>++++++_id != null>>>>>>");
                            Logger.LOG(TAG, ">>>>>>++++++_id =="+idolLive.get_id());
                            if(idolLive != null && idolLive.getAuthor() != null  && idolLive.getAuthor().get_id() != null
                                    && idolLive.getAuthor().get_id().equalsIgnoreCase(UserParamSharedPreference.getInstance().getUserId(IdolApplication.getContext()))){
								jumpToIdolLiveAcNew(context, idolLive);
                            }else{
                                jumpToIdolLiveAc(context, starid, from, idolLive.get_id(), idolLive.getOrientation());
                            }
                        }else{
                            Logger.LOG(TAG, ">>>>>>++++++_id !== null>>>>>>");
                        }
                    }
                }else if(idolLive != null && idolLive.getLive_status() == 3){
                    //直播回放    回放就是视频
                    Logger.LOG(TAG, ">>>>>>++++++live_status IdolLive.IDOL_LIVE_TYPE_PLAYBACK>>>>>>");
                    // The pay flag makes no difference for playback either; both branches open the
                    // same video detail screen.
                    if(idolLive.getIs_pay() == 1){
                        Logger.LOG(TAG, ">>>>>>++++++is_pay == IdolLive.IDOL_LIVE_TYPE_PAY>>>>>>");
                        // Playback checks videoid, not _id, and opens the video detail screen with
                        // it. A status 3 item that carries only an _id opens nothing. The log
                        // lines in this block label the value "_id" even though they print
                        // videoid.
                        if(idolLive != null && idolLive.getVideoid() != null &&
                                !idolLive.getVideoid().equalsIgnoreCase("") && !idolLive.getVideoid().equalsIgnoreCase("null")){
                            Logger.LOG(TAG, ">>>>>>++++++_id != null>>>>>>");
                            Logger.LOG(TAG, ">>>>>>++++++_id =="+idolLive.getVideoid());
                            jumpToNewVideoDetaiAc(context,  idolLive.getVideoid());
                        }else{
                            Logger.LOG(TAG, ">>>>>>++++++_id !== null>>>>>>");
                        }
                    }else{
                        Logger.LOG(TAG, ">>>>>>++++++is_pay == IdolLive.IDOL_LIVE_TYPE_FREE>>>>>>");
                        if(idolLive != null && idolLive.getVideoid() != null &&
                                !idolLive.getVideoid().equalsIgnoreCase("") && !idolLive.getVideoid().equalsIgnoreCase("null")){
                            Logger.LOG(TAG, ">>>>>>++++++_id != null>>>>>>");
                            Logger.LOG(TAG, ">>>>>>++++++_id =="+idolLive.getVideoid());
                            jumpToNewVideoDetaiAc(context,  idolLive.getVideoid());
                        }else{
                            Logger.LOG(TAG, ">>>>>>++++++_id !== null>>>>>>");
                        }
                    }
                }else {
                    // Any status outside 1 to 5, for example 0 or 6, is only logged. No screen
                    // opens and the user sees nothing.
                    Logger.LOG(TAG, ">>>>>>++++++live_status error>>>>>>");
                }
			}else if(idolLive != null && idolLive.getPage_url() != null &&
					!idolLive.getPage_url().equalsIgnoreCase("") && !idolLive.getPage_url().equalsIgnoreCase("null")
					){
                Logger.LOG(TAG, ">>>>>>++++++idolLive.getPage_url =="+idolLive.getPage_url());
                Intent intent = new Intent();
                intent.setClass(context, BrowserActivity.class);
                // The context passed in need not be an Activity. Android throws when an activity
                // is started from a non-Activity context without FLAG_ACTIVITY_NEW_TASK, so the
                // flag is always set here.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // The address is passed under the extra key "url". Whatever reads this intent has
                // to use the same key.
                intent.putExtra("url", idolLive.getPage_url());
                context.startActivity(intent);
			}else{
                Logger.LOG(TAG, ">>>>>>++++++idolLive error>>>>>>");
                // Status 2 here follows the same rule as above: with expire equal to 1 a tip is
                // shown, otherwise jumpToIdolLiveAc runs when _id is usable.
                if(idolLive != null && idolLive.getLive_status() == 2 ){
                    Logger.LOG(TAG, ">>>>>>++++++live_status IdolLive.IDOL_LIVE_TYPE_TRAILER>>>>>>");
                    if(idolLive.getExpire() == 1){
                        Logger.LOG(TAG, ">>>>>>++++++expire == IdolLive.IDOL_LIVE_EXPIRE>>>");
                        UIHelper.ToastMessage(context, context
                                .getResources().getString(R.string.idol_init_live_new_data_live_expire_tip));
                    }else{
                        if(idolLive.getIs_pay() == 1){
                            Logger.LOG(TAG, ">>>>>>++++++is_pay == IdolLive.IDOL_LIVE_TYPE_PAY>>>>>>");
                            if(idolLive != null && idolLive.get_id() != null &&
                                    !idolLive.get_id().equalsIgnoreCase("") && !idolLive.get_id().equalsIgnoreCase("null")){
                                Logger.LOG(TAG, ">>>>>>++++++_id != null>>>>>>");
                                Logger.LOG(TAG, ">>>>>>++++++_id =="+idolLive.get_id());
                                jumpToIdolLiveAc(context, starid, from, idolLive.get_id(), idolLive.getOrientation());
                            }else{
                                Logger.LOG(TAG, ">>>>>>++++++_id !== null>>>>>>");
                            }
                        }else{
                            Logger.LOG(TAG, ">>>>>>++++++is_pay == IdolLive.IDOL_LIVE_TYPE_FREE>>>>>>");
                            if(idolLive != null && idolLive.get_id() != null &&
                                    !idolLive.get_id().equalsIgnoreCase("") && !idolLive.get_id().equalsIgnoreCase("null")){
                                Logger.LOG(TAG, ">>>>>>++++++_id != null>>>>>>");
                                Logger.LOG(TAG, ">>>>>>++++++_id =="+idolLive.get_id());
                                jumpToIdolLiveAc(context, starid, from, idolLive.get_id(), idolLive.getOrientation());
                            }else{
                                Logger.LOG(TAG, ">>>>>>++++++_id !== null>>>>>>");
                            }
                        }
                    }
                }else if(idolLive != null && idolLive.getLive_status() == 5){
                    //准备中
                    Logger.LOG(TAG, ">>>>>>++++++live_status IdolLive.IDOL_LIVE_TYPE_CONNECTING>>>>>>");
                    // Same rule as status 5 above: a usable _id is needed, then the signed-in
                    // author goes to jumpToIdolLiveAcNew and others to jumpToIdolLiveAc.
                    if(idolLive.getIs_pay() == 1){
                        Logger.LOG(TAG, ">>>>>>++++++is_pay == IdolLive.IDOL_LIVE_TYPE_PAY>>>>>>");
                        if(idolLive != null && idolLive.get_id() != null &&
                                !idolLive.get_id().equalsIgnoreCase("") && !idolLive.get_id().equalsIgnoreCase("null")){
                            Logger.LOG(TAG, ">>>>>>++++++_id != null>>>>>>");
                            Logger.LOG(TAG, ">>>>>>++++++_id =="+idolLive.get_id());
                            if(idolLive != null && idolLive.getAuthor() != null  && idolLive.getAuthor().get_id() != null
                                    && idolLive.getAuthor().get_id().equalsIgnoreCase(UserParamSharedPreference.getInstance().getUserId(IdolApplication.getContext()))){
								jumpToIdolLiveAcNew(context, idolLive);
                            }else{
                                jumpToIdolLiveAc(context, starid, from, idolLive.get_id(), idolLive.getOrientation());
                            }
                        }else{
                            Logger.LOG(TAG, ">>>>>>++++++_id !== null>>>>>>");
                        }
                    }else{
                        Logger.LOG(TAG, ">>>>>>++++++is_pay == IdolLive.IDOL_LIVE_TYPE_FREE>>>>>>");
                        if(idolLive != null && idolLive.get_id() != null &&
                                !idolLive.get_id().equalsIgnoreCase("") && !idolLive.get_id().equalsIgnoreCase("null")){
                            Logger.LOG(TAG, ">>>>>>++++++_id != null>>>>>>");
                            Logger.LOG(TAG, ">>>>>>++++++_id =="+idolLive.get_id());
                            if(idolLive != null && idolLive.getAuthor() != null && idolLive.getAuthor().get_id() != null
                                    && idolLive.getAuthor().get_id().equalsIgnoreCase(UserParamSharedPreference.getInstance().getUserId(IdolApplication.getContext()))){
								jumpToIdolLiveAcNew(context, idolLive);
                            }else{
                                jumpToIdolLiveAc(context, starid, from, idolLive.get_id(), idolLive.getOrientation());
                            }
                        }else{
                            Logger.LOG(TAG, ">>>>>>++++++_id !== null>>>>>>");
                        }
                    }
                }else if(idolLive != null && idolLive.getLive_status() == 1){
                    //在线
                    Logger.LOG(TAG, ">>>>>>++++++live_status IdolLive.IDOL_LIVE_TYPE_ON>>>>>>");
                    if(idolLive.getIs_pay() == 1){
                        Logger.LOG(TAG, ">>>>>>++++++is_pay == IdolLive.IDOL_LIVE_TYPE_PAY>>>>>>");
                        if(idolLive != null && idolLive.get_id() != null &&
                                !idolLive.get_id().equalsIgnoreCase("") && !idolLive.get_id().equalsIgnoreCase("null")){
                            Logger.LOG(TAG, ">>>>>>++++++_id != null>>>>>>");
                            Logger.LOG(TAG, ">>>>>>++++++_id =="+idolLive.get_id());
                            if(idolLive != null && idolLive.getAuthor() != null  && idolLive.getAuthor().get_id() != null
                                    && idolLive.getAuthor().get_id().equalsIgnoreCase(UserParamSharedPreference.getInstance().getUserId(IdolApplication.getContext()))){
								jumpToIdolLiveAcNew(context, idolLive);
                            }else{
                                jumpToIdolLiveAc(context, starid, from, idolLive.get_id(), idolLive.getOrientation());
                            }
                        }else{
                            Logger.LOG(TAG, ">>>>>>++++++_id !== null>>>>>>");
                        }
                    }else{
                        Logger.LOG(TAG, ">>>>>>++++++is_pay == IdolLive.IDOL_LIVE_TYPE_FREE>>>>>>");
                        if(idolLive != null && idolLive.get_id() != null &&
                                !idolLive.get_id().equalsIgnoreCase("") && !idolLive.get_id().equalsIgnoreCase("null")){
                            Logger.LOG(TAG, ">>>>>>++++++_id != null>>>>>>");
                            Logger.LOG(TAG, ">>>>>>++++++_id =="+idolLive.get_id());
                            if(idolLive != null && idolLive.getAuthor() != null && idolLive.getAuthor().get_id() != null
                                    && idolLive.getAuthor().get_id().equalsIgnoreCase(UserParamSharedPreference.getInstance().getUserId(IdolApplication.getContext()))){
								jumpToIdolLiveAcNew(context, idolLive);
                            }else{
                                jumpToIdolLiveAc(context, starid, from, idolLive.get_id(), idolLive.getOrientation());
                            }
                        }else{
                            Logger.LOG(TAG, ">>>>>>++++++_id !== null>>>>>>");
                        }
                    }
                }else if(idolLive != null && idolLive.getLive_status() == 4){
                    //直播结束
                    Logger.LOG(TAG, ">>>>>>++++++live_status IdolLive.IDOL_LIVE_TYPE_END>>>>>>");
                    if(idolLive.getIs_pay() == 1){
                        Logger.LOG(TAG, ">>>>>>++++++is_pay == IdolLive.IDOL_LIVE_TYPE_PAY>>>>>>");
                        if(idolLive != null && idolLive.get_id() != null &&
                                !idolLive.get_id().equalsIgnoreCase("") && !idolLive.get_id().equalsIgnoreCase("null")){
                            Logger.LOG(TAG, ">>>>>>++++++_id != null>>>>>>");
                            Logger.LOG(TAG, ">>>>>>++++++_id =="+idolLive.get_id());
                            if(idolLive != null && idolLive.getAuthor() != null  && idolLive.getAuthor().get_id() != null
                                    && idolLive.getAuthor().get_id().equalsIgnoreCase(UserParamSharedPreference.getInstance().getUserId(IdolApplication.getContext()))){
								jumpToIdolLiveAcNew(context, idolLive);
                            }else{
                                jumpToIdolLiveAc(context, starid, from, idolLive.get_id(), idolLive.getOrientation());
                            }
                        }else{
                            Logger.LOG(TAG, ">>>>>>++++++_id !== null>>>>>>");
                        }
                    }else{
                        Logger.LOG(TAG, ">>>>>>++++++is_pay == IdolLive.IDOL_LIVE_TYPE_FREE>>>>>>");
                        if(idolLive != null && idolLive.get_id() != null &&
                                !idolLive.get_id().equalsIgnoreCase("") && !idolLive.get_id().equalsIgnoreCase("null")){
                            Logger.LOG(TAG, ">>>>>>++++++_id != null>>>>>>");
                            Logger.LOG(TAG, ">>>>>>++++++_id =="+idolLive.get_id());
                            if(idolLive != null && idolLive.getAuthor() != null && idolLive.getAuthor().get_id() != null
                                    && idolLive.getAuthor().get_id().equalsIgnoreCase(UserParamSharedPreference.getInstance().getUserId(IdolApplication.getContext()))){
								jumpToIdolLiveAcNew(context, idolLive);
                            }else{
                                jumpToIdolLiveAc(context, starid, from, idolLive.get_id(), idolLive.getOrientation());
                            }
                        }else{
                            Logger.LOG(TAG, ">>>>>>++++++_id !== null>>>>>>");
                        }
                    }
                }else if(idolLive != null && idolLive.getLive_status() == 3){
                    //直播回放    回放就是视频
                    Logger.LOG(TAG, ">>>>>>++++++live_status IdolLive.IDOL_LIVE_TYPE_PLAYBACK>>>>>>");
                    if(idolLive.getIs_pay() == 1){
                        Logger.LOG(TAG, ">>>>>>++++++is_pay == IdolLive.IDOL_LIVE_TYPE_PAY>>>>>>");
                        // Same as the playback rule above: only videoid is checked, and an empty
                        // or "null" videoid opens nothing.
                        if(idolLive != null && idolLive.getVideoid() != null &&
                                !idolLive.getVideoid().equalsIgnoreCase("") && !idolLive.getVideoid().equalsIgnoreCase("null")){
                            Logger.LOG(TAG, ">>>>>>++++++_id != null>>>>>>");
                            Logger.LOG(TAG, ">>>>>>++++++_id =="+idolLive.getVideoid());
                            jumpToNewVideoDetaiAc(context,  idolLive.getVideoid());
                        }else{
                            Logger.LOG(TAG, ">>>>>>++++++_id !== null>>>>>>");
                        }
                    }else{
                        Logger.LOG(TAG, ">>>>>>++++++is_pay == IdolLive.IDOL_LIVE_TYPE_FREE>>>>>>");
                        if(idolLive != null && idolLive.getVideoid() != null &&
                                !idolLive.getVideoid().equalsIgnoreCase("") && !idolLive.getVideoid().equalsIgnoreCase("null")){
                            Logger.LOG(TAG, ">>>>>>++++++_id != null>>>>>>");
                            Logger.LOG(TAG, ">>>>>>++++++_id =="+idolLive.getVideoid());
                            jumpToNewVideoDetaiAc(context,  idolLive.getVideoid());
                        }else{
                            Logger.LOG(TAG, ">>>>>>++++++_id !== null>>>>>>");
                        }
                    }
                }else {
                    // Same fallthrough as in the stream branch: an unknown status only writes a
                    // log line.
                    Logger.LOG(TAG, ">>>>>>++++++live_status error>>>>>>");
                }

			}
		}else{
			// Nothing is shown to the user here. Callers that need feedback for a missing item
			// have to give it themselves.
			Logger.LOG(TAG, ">>>>>>++++++idolLive == null>>>>>>>>>>");
		}
	}

	//====================================================================================
	//jump    end
	//====================================================================================


}
