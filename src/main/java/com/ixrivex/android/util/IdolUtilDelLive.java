/*
 * Turns a star's live-listing response into a screen to open. delStarliveSingleResponse picks
 * either a pay-live id or a TV station id from the listing and starts a background thread that
 * makes the matching REST request. Each thread's success callback packs the result and its own
 * parameters into a Bundle and posts it to the shared handler, which passes it to doHandlerStuff.
 * That method, keyed on the message code, does one of two things. It opens the live screen, a
 * browser page, the TV screen or the video player through the application context, or it shows a
 * toast.
 */
package com.ixrivex.android.util;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.browser.BrowserActivity;
import com.ixrivex.android.activity.main.player.IdolPlayerActivity;
import com.ixrivex.android.apis.GetTvStationUrlRequest;
import com.ixrivex.android.apis.GetTvStationUrlResponse;
import com.ixrivex.android.apis.PayLiveSingleRequest;
import com.ixrivex.android.apis.StarliveSingleResponse;
import com.ixrivex.android.apis.bean.IdolLive;
import com.ixrivex.android.apis.bean.LiveItem;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.framework.core.base.ResponseListener;
import com.ixrivex.android.framework.core.exception.RestException;
import com.ixrivex.android.util.logger.Logger;

public class IdolUtilDelLive {

	private static final String TAG = "IdolUtilDelLive";
  	/**
  	 * Message codes shared between the worker callbacks and doHandlerStuff; each sender and its
  	 * switch case must use the same constant.
  	 */
  	private static final int REFRESH_MAIN_PAY_LIVE_DONE = 140740;
  	private static final int REFRESH_MAIN_LIVE_DONE = 140741;
	
	private static IdolUtilDelLive instance;

	private IdolUtilDelLive(){
		
    }

    /**
     * Lazily creates the one shared instance; the second null check inside the lock stops two
     * threads that both saw null from each building their own.
     */
    public static IdolUtilDelLive getInstance(){
    	if (instance == null){
            synchronized (IdolUtilDelLive.class){
                if (instance == null){
                	instance = new IdolUtilDelLive();
                    } 
                }
         }
        return instance;
     }
    
	/**
	 * Holds the instance through WeakReferenceHandler and forwards every message it receives to
	 * doHandlerStuff on that instance.
	 */
	private static class myHandler extends WeakReferenceHandler<IdolUtilDelLive> {

		public myHandler(IdolUtilDelLive ref) {
			super(ref);
		}

		@Override
		public void handleMessage(IdolUtilDelLive ref, Message msg) {
			ref.doHandlerStuff(msg);
		}
	}
	
    /**
     * The single handler both task threads post to, so results are processed by the handler rather
     * than inside the request threads.
     */
    myHandler handler = new myHandler(this);
    
    /**
     * Each case reads back the keys its sender put in the Bundle; a message with any other what
     * value falls through the switch and is ignored.
     */
    public void doHandlerStuff(Message msg) {
		switch (msg.what) {
	
		case REFRESH_MAIN_PAY_LIVE_DONE:{
				Logger.LOG(TAG,">>>>>>++++++REFRESH_MAIN_PAY_LIVE_DONE>>>>>>");
				Bundle bundle = msg.getData();
				if(bundle!= null){
                    IdolLive idolLive = bundle.getParcelable("idolLive");
                    // getBoolean and getInt return false and 0 when a key is absent, so a bundle
                    // missing them lands in the toast branch with starid 0.
                    Boolean liveEnableVideo = bundle.getBoolean("liveEnableVideo");
                    int starid = bundle.getInt("starid");
                    String liveText = bundle.getString("liveText");
                    // True opens the live screen with the fetched IdolLive. False shows the
                    // audio-not-supported toast when liveText holds real text (not empty and not
                    // the word "null" in any case), and the video-not-supported toast otherwise.
                    if(liveEnableVideo == true){
                        Bundle bundleExtra = bundle;
                        if(bundleExtra != null){
                            JumpUtil.jumpToIdolLiveNew(IdolApplication.getContext(),idolLive,starid,1);
                        }else{
                            Logger.LOG(TAG,">>>>>>++++++bundleExtra ==null>>>>>>>>>>");
                        }
                    }else{
                        if(liveText != null && !liveText.equalsIgnoreCase("") &&  !liveText.equalsIgnoreCase("null")){
                            UIHelper.ToastMessage(IdolApplication.getContext(), IdolApplication.getContext().getResources().getString(R.string.idol_tab_live_detail_audio_not_support));
                        }else{
                            UIHelper.ToastMessage(IdolApplication.getContext(), IdolApplication.getContext().getResources().getString(R.string.idol_tab_live_detail_video_not_support));
                        }
                    }
                }
			}
		break;
			case REFRESH_MAIN_LIVE_DONE: {
				Logger.LOG(TAG,">>>>>>++++++REFRESH_MAIN_LIVE_DONE>>>>>>");
				Bundle bundle = msg.getData();
				if(bundle!= null){
                    GetTvStationUrlResponse getTvStationUrlResponse = bundle.getParcelable("getTvStationUrlResponse");
                    String liveUrlSource = bundle.getString("liveUrlSource");
                    String liveUrlPage = bundle.getString("liveUrlPage");
                    String action = bundle.getString("action");
                    // A fetched station response wins: a non-empty transfer_url opens it in
                    // BrowserActivity with the whole response as a parcel, otherwise the TV screen
                    // helper takes it. Only without a response are the URLs carried over from the
                    // listing used, the direct source first.
                    if(getTvStationUrlResponse != null){
                        if (!TextUtils.isEmpty(getTvStationUrlResponse.transfer_url)) {
                            Intent intent = new Intent();
                            intent.setClass(IdolApplication.getContext(), BrowserActivity.class);
                            // Required because the activity is started from the application
                            // context rather than an activity, which Android only allows with a
                            // new task.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                            Bundle bundle2 = new Bundle();
                            bundle2.putParcelable("getTvStationUrlResponse", getTvStationUrlResponse);
                            intent.putExtra("from", 10078);
                            intent.putExtras(bundle2);
                            IdolApplication.getContext().startActivity(intent);
                        } else {
                            JumpUtil.jumpToKoreaTvMain(
                                    getTvStationUrlResponse, true,
                                    1);
                        }
                    }else{
                        Logger.LOG(TAG,">>>>>>++++++getTvStationUrlResponse == null>>>>>>>>>>");
                        // Only null is tested, so an empty source string still takes this branch,
                        // with action as the video name; if both URLs are null nothing is started.
                        if(liveUrlSource != null){
                            Logger.LOG(TAG,">>>>>>++++++liveUrlSource !=null>>>>>>>>>>");
                            Intent intent = new Intent();
                            intent.setClass(IdolApplication.getContext(), IdolPlayerActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            Bundle mBundle = new Bundle();
                            mBundle.putString("videoUrl", liveUrlSource);
                            mBundle.putString("videoName", action);
                            intent.putExtras(mBundle);
                            IdolApplication.getContext().startActivity(intent);
                        }else if(liveUrlPage != null){
                            Logger.LOG(TAG,">>>>>>++++++liveUrlPage !=null>>>>>>>>>>");
                            Intent intent = new Intent();
                            intent.setClass(IdolApplication.getContext(), BrowserActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.putExtra("url", liveUrlPage);
                            IdolApplication.getContext().startActivity(intent);
                        }
                    }
                }
			}
		      break;
		}
	}
    /**
     * Scans response.live and keeps the fields of the last item whose type is 2; items of any
     * other type are skipped. A payliveid that is neither empty nor "0" starts the pay-live
     * request. Failing that, a tvid that is neither empty nor "0" starts the station request.
     * Example: items [type 1 tvid "3", type 2 payliveid "0" tvid "7"] give _id "0", so the station
     * request runs with "tv_7"; with no type-2 item nothing starts.
     */
    public void delStarliveSingleResponse(StarliveSingleResponse response,int starid) {
        Logger.LOG(TAG,">>>>++++delStarliveSingleResponse ++++");
        Logger.LOG(TAG,">>>>++++delStarliveSingleResponse response==" + response);
        Logger.LOG(TAG,">>>>++++delStarliveSingleResponse starid==" + starid);
        String _id = "";
        String tvstationId = "";
        String liveUrlSource = "";
        String liveUrlPage = "";
        String text = "";
        String action = "";
        // Becomes true only when a type-2 item is found and is passed on as liveEnableVideo, so
        // from this method the pay-live path always reaches the handler with true.
        boolean liveTypeAudio = false;
        LiveItem liveitem[] = response.live;
        action = response.action;
        if(liveitem != null){
            for(int i = 0;i < liveitem.length;i++){
                if(liveitem[i].getType() == 2){
                    LiveItem liveItem = liveitem[i];
                    if(liveItem != null){
                        _id = liveItem.getPayliveid();
                        liveTypeAudio = true;
                        tvstationId = liveItem.getTvid();
                        liveUrlSource = liveItem.getUrl_source();
                        liveUrlPage = liveItem.getUrl_page();
                        text = liveItem.getText();
                    }
                }
            }
        }

        // The string "0" is treated the same as no id.
        if (!TextUtils.isEmpty(_id) && !_id.equalsIgnoreCase("0")) {
            startRefreshLivesingleUrlDataTask(_id,liveTypeAudio,starid,text);
        } else if (!TextUtils.isEmpty(tvstationId) && !tvstationId.equalsIgnoreCase("0")) {
            startInitProgramDetailEnterLiveDataTask(tvstationId,liveUrlSource,liveUrlPage,action);
        }
    }

    /**
     * Starts a new thread on every call with no de-duplication, so two calls make two requests and
     * two screen jumps.
     */
    public void startRefreshLivesingleUrlDataTask(String _id ,boolean liveEnableVideo,int starid,String liveText) {
        RefreshLivesingleUrlDataTask task = new RefreshLivesingleUrlDataTask(_id,liveEnableVideo,starid,liveText);
        task.start();
    }
    /**
     * Captures its parameters at construction so the callback can copy them into the result
     * message after the request finishes.
     */
    class RefreshLivesingleUrlDataTask  extends  Thread{
        private String _id = "";
        private boolean liveEnableVideo;
        private  int starid;
        private String liveText;

        public  RefreshLivesingleUrlDataTask(String _id,boolean liveEnableVideo,int starid,String liveText) {
           this._id = _id;
           this.liveEnableVideo = liveEnableVideo;
           this.starid = starid;
           this.liveText = liveText;

        }
        @Override
        public void run() {
            super.run();
            // The device identifiers are read here only for logging; the request carries just _id.
            String channelId = IdolUtil.getChanelId(IdolApplication.getContext().getApplicationContext());
            String imei = IdolUtil.getIMEI(IdolApplication.getContext().getApplicationContext());
            String mac = IdolUtil.getMac(IdolApplication.getContext().getApplicationContext());
            Logger.LOG(TAG,">>>>>++++++++++channelId ==" + channelId);
            Logger.LOG(TAG,">>>>>++++++++++imei ==" + imei);
            Logger.LOG(TAG,">>>>>++++++++++mac ==" + mac);
            PayLiveSingleRequest request = new PayLiveSingleRequest.Builder(_id).create();
            RestHttpUtil restHttpUtil = RestHttpUtil.getInstance(IdolApplication.getContext());
            // A null response posts nothing and a failure is only logged, so in both cases no
            // screen opens and no toast appears.
            restHttpUtil.request(request, new ResponseListener<IdolLive>() {
                @Override
                public void onComplete(IdolLive response) {
                    if (response != null) {
                        Message msg = Message.obtain();
                        msg.what = REFRESH_MAIN_PAY_LIVE_DONE;
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("idolLive", response);
                        bundle.putBoolean("liveEnableVideo", liveEnableVideo);
                        bundle.putInt("starid",starid);
                        bundle.putString("liveText",liveText);
                        msg.setData(bundle);
                        handler.sendMessage(msg);
                    }
                }

                @Override
                public void onRestException(RestException e) {
                    Logger.LOG(TAG,">>>>>>++++++RestException ==" +  e.toString());
                }
            });
        }
    }
    /**
     * Same one-thread-per-call start as the pay-live task, with the listing URLs and action
     * carried along for the handler's fallback.
     */
    public void startInitProgramDetailEnterLiveDataTask(String tvstationId,String liveUrlSource,String liveUrlPage,String action
                                       ) {
        InitProgramDetailEnterLiveDataTask task = new InitProgramDetailEnterLiveDataTask(tvstationId,liveUrlSource,liveUrlPage,action);
        task.start();
    }
    class InitProgramDetailEnterLiveDataTask  extends  Thread{
        private String tvstationId ;
        private String liveUrlSource;
        private String liveUrlPage;
        private String action;

        public  InitProgramDetailEnterLiveDataTask(String tvstationId,String liveUrlSource,String liveUrlPage,String action) {
           this.tvstationId = tvstationId;
           this.liveUrlSource = liveUrlSource;
           this.liveUrlPage = liveUrlPage;
           this.action = action;
        }
        @Override
        public void run() {
            super.run();
            String channelId = IdolUtil.getChanelId(IdolApplication.getContext().getApplicationContext());
            String imei = IdolUtil.getIMEI(IdolApplication.getContext().getApplicationContext());
            String mac = IdolUtil.getMac(IdolApplication.getContext().getApplicationContext());
            // The three device identifiers and the station id prefixed with "tv_" form the
            // request; station "7" is sent as "tv_7".
            GetTvStationUrlRequest request = new GetTvStationUrlRequest.Builder(channelId,imei,mac,"tv_" + tvstationId).create();
            RestHttpUtil restHttpUtil = RestHttpUtil.getInstance(IdolApplication.getContext());
            restHttpUtil.request(request, new ResponseListener<GetTvStationUrlResponse>() {
                @Override
                public void onComplete(GetTvStationUrlResponse response) {
                    // On success the listing URLs and action ride along in the bundle so the
                    // handler can fall back to them; null responses and REST errors end here with
                    // no message.
                    if (response != null) {

                        Logger.LOG(TAG, ">>>>>>++++++GetTvStationUrlResponse != null");
                        Logger.LOG(TAG, ">>>>>>++++++getTvStationUrlResponse ==" + response);
                        Message msg = Message.obtain();
                        msg.what = REFRESH_MAIN_LIVE_DONE;
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("getTvStationUrlResponse", response);
                        bundle.putString("liveUrlSource",liveUrlSource);
                        bundle.putString("liveUrlPage",liveUrlPage);
                        bundle.putString("action",action);
                        msg.setData(bundle);
                        handler.sendMessage(msg);
                    }
                }

                @Override
                public void onRestException(RestException e) {
                    Logger.LOG(TAG,">>>>>>++++++RestException ==" +  e.toString());
                }
            });
        }
    }
}
