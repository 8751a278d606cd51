/*
 * Queues incoming gift items and plays them one at a time as a full-screen overlay of three
 * stacked images with a coloured caption. addGiftViewData appends items and, for the current
 * user's own presented gift, sends a present request whose success reaches
 * FullGiftPresentListener. One 100 ms timer posts NEXT_IDOL_FULL_GIFT while no item is busy, and
 * nextGiftViewData then dequeues an item and loads its images. A second timer posts
 * INIT_IDOL_FULL_GIFT_ALL_DONE once all three loads succeed, and the handler fades the overlay in,
 * pulses it, waits and fades it out before clearing the busy flag. init must run first, and
 * destory or detaching stops the polling.
 */
package com.ixrivex.android.util.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.apis.PresentGiftRequest;
import com.ixrivex.android.apis.bean.Gift;
import com.ixrivex.android.apis.bean.IdolLiveNewData;
import com.ixrivex.android.apis.bean.normal.NormalResponse;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.config.sharedpreference.api.SPUtils;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.framework.core.base.ResponseListener;
import com.ixrivex.android.framework.core.exception.RestException;
import com.ixrivex.android.imageloader.core.ImageManager;
import com.ixrivex.android.imageloader.core.OnImageLoadedListener;
import com.ixrivex.android.imageloader.core.model.ImageTag;
import com.ixrivex.android.imageloader.core.model.ImageTagFactory;
import com.ixrivex.android.imageloader.core.model.ImageWrapper;
import com.ixrivex.android.support.http.IdolHttpsClient;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.WeakReferenceHandler;
import com.ixrivex.android.util.logger.Logger;
import com.ixrivex.android.util.logger.Logs;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import org.apache.http.client.HttpClient;

/**
 * Timer threads never touch views directly: they only post messages, and all view changes happen
 * in doHandlerStuff or alphaHandler. Item playback is a state machine spread over the boolean
 * flags below, and those flags decide when each timer posts.
 */
public class IdolFullGiftView extends RelativeLayout {

	
	private static final String TAG = "IdolFullGiftView";
	
	
	/**
	 * Message codes switched on in doHandlerStuff. Each only has to differ from the other codes
	 * handled there.
	 */
	private static final int NEXT_IDOL_FULL_GIFT = 1004110;
	
	private static final int INIT_IDOL_FULL_GIFT_SHOW = 1008010;
	private static final int INIT_IDOL_FULL_GIFT_HIDE = 1008011;
	private static final int INIT_IDOL_FULL_GIFT_ANIMATION_1 = 1008410;
	private static final int INIT_IDOL_FULL_GIFT_ANIMATION_2 = 1008411;
	private static final int INIT_IDOL_FULL_GIFT_HIDE_DONE = 1008014;
	/**
	 * This is not a message code. It is the delay in milliseconds between the end of the fade-in
	 * and the start of the fade-out, passed to sendEmptyMessageDelayed.
	 */
	private static final int INIT_IDOL_FULL_GIFT_HIDE_DELAYED = 7000;
	
	/**
	 * Results of the present request from startPresentGiftTask. They do not affect the overlay
	 * sequence.
	 */
	private static final int GIFT_PRESENT_DONE = 1007401;
	private static final int GIFT_PRESENT_FAIL = 1007404;
	
	/**
	 * Both polling timers start 100 ms after init and then fire every 100 ms, so an idle queue is
	 * checked about ten times a second.
	 */
	private static final int TIMER_SHEDULE_DELAY = 100;
	private static final int TIMER_SHEDULE_PERIOD = 100;
	
	/**
	 * Each image layer has a DONE and a FAIL code. A FAIL message may carry the item it was
	 * loading so it can be compared with the current one.
	 */
	private static final int INIT_IDOL_FULL_GIFT_BG_DONE = 100740;
	private static final int INIT_IDOL_FULL_GIFT_BG_FAIL = 100741;
	
	private static final int INIT_IDOL_FULL_GIFT_ANIMATION_DONE = 100746;
	private static final int INIT_IDOL_FULL_GIFT_ANIMATION_FAIL = 100747;
	
	private static final int INIT_IDOL_FULL_GIFT_MAIN_DONE = 100748;
	private static final int INIT_IDOL_FULL_GIFT_MAIN_FAIL = 100749;
	
	private static final int INIT_IDOL_FULL_GIFT_ALL_DONE = 1007410;
	
	/**
	 * One flag per image layer. Each is set by its load callback through the handler and reset by
	 * nextGiftViewData for every new item. The second polling timer waits until all three are
	 * true.
	 */
	private boolean initIdolFullGiftbgDone = false;
	private boolean initIdolFullGiftAnimationDone = false;
	private boolean initIdolFullGiftMainDone = false;
	
	/**
	 * Set once ALL_DONE has been posted for the current item, or once dropFailedFullGift gives the
	 * item up. This keeps ALL_DONE from being posted more than once per item.
	 */
	private boolean initedDownFullGift = false;
	/**
	 * Busy flag, true from the moment nextGiftViewData takes an item until HIDE_DONE, or a missing
	 * image URL, clears it. While it is true the first timer posts nothing, so items never overlap
	 * on screen.
	 */
	private boolean initOnFullGift = false;

	private Activity activity;
	private Context context;
	private HttpClient defaultHttpClient;
	private RestHttpUtil restHttpUtil;

	
	private RelativeLayout rootViewRelativeLayout;
	private LinearLayout rootViewLinearLayout;
	private RelativeLayout idolFullGiftRelativeLayout;
	private ImageView idolFullGiftBgImageView;
	private ImageView idolFullGiftAnimationImageView;
	private ImageView idolFullGiftImageView;
	private RelativeLayout idolFullGiftBottomRelativeLayout;
	private LinearLayout idolFullGiftBottomLinearLayout;
	private TextView idolFullGiftTextView;
	
	/**
	 * FIFO queue: addGiftViewData appends at the end and nextGiftViewData removes index 0. The
	 * getter returns this same list object, so callers that change it change the queue.
	 */
	private ArrayList<IdolLiveNewData> idolLiveNewDataList = new ArrayList<IdolLiveNewData>();
	/**
	 * Item currently loading or on screen. ALL_DONE reads it for the caption, and
	 * dropFailedFullGift compares it by identity.
	 */
	private IdolLiveNewData idolLiveNewDatacurrent;
	private Timer timer = new Timer();
	
	/**
	 * Runs on the Timer's background thread, so it only posts NEXT_IDOL_FULL_GIFT;
	 * nextGiftViewData then runs on the handler's thread. A TimerTask can be scheduled only once,
	 * which ties this field to a single init call.
	 */
	TimerTask timerTask = new TimerTask() {

		@Override
		public void run() {
			if(!initOnFullGift){
				handler.sendEmptyMessage(NEXT_IDOL_FULL_GIFT);
			}
		}};
	
	/**
	 * Second polling timer. It turns the three per-layer load flags into one ALL_DONE message.
	 */
	private Timer timerFullGiftcurrent = new Timer();
	TimerTask timerTaskFullGiftcurrent = new TimerTask() {

		@Override
		public void run() {
			// initOnFullGift is cleared by INIT_IDOL_FULL_GIFT_HIDE_DONE, or when the current item
			// cannot be shown, so the next queued item is taken only after the current one is done.
			if(!initedDownFullGift && initIdolFullGiftbgDone && initIdolFullGiftAnimationDone && initIdolFullGiftMainDone ){
				// The flag is set before posting, so the tick 100 ms later cannot post ALL_DONE a
				// second time while the first message is still queued.
				initedDownFullGift = true;
				handler.sendEmptyMessage(INIT_IDOL_FULL_GIFT_ALL_DONE);
			}
		}};
		
	/**
	 * Shared loader from IdolApplication, used both for the three layer downloads and for caching
	 * the placeholder resource.
	 */
	private ImageManager imageManager;
	private float density;
	private int deviceWidth;
	private int deviceHeight;

	/**
	 * Notified only after a present request returns ok. It may be null, in which case the success
	 * is only logged.
	 */
	private FullGiftPresentListener mFullGiftPresentListener;

	/**
	 * All three constructors end in initView, so the child views exist as soon as the object is
	 * built. The timers still wait for init.
	 */
	public IdolFullGiftView(Context context) {
		super(context);
		initView(context);
	}

	public IdolFullGiftView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}
	
	public IdolFullGiftView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context);
	}
	
	public ArrayList<IdolLiveNewData> getIdolLiveNewDataList() {
		return idolLiveNewDataList;
	}

	/**
	 * Replaces the queue outright. A null list is tolerated: clearList and nextGiftViewData check
	 * for null, and addGiftViewData builds a fresh list.
	 */
	public void setIdolLiveNewDataList(
			ArrayList<IdolLiveNewData> idolLiveNewDataList) {
		this.idolLiveNewDataList = idolLiveNewDataList;
	}
	
	/**
	 * These accessors expose the same flags the second timer checks. Setting all three true for an
	 * item not yet shown makes that timer post ALL_DONE for it.
	 */
	public boolean isInitIdolFullGiftbgDone() {
		return initIdolFullGiftbgDone;
	}

	public void setInitIdolFullGiftbgDone(boolean initIdolFullGiftbgDone) {
		this.initIdolFullGiftbgDone = initIdolFullGiftbgDone;
	}

	public boolean isInitIdolFullGiftAnimationDone() {
		return initIdolFullGiftAnimationDone;
	}

	public void setInitIdolFullGiftAnimationDone(
			boolean initIdolFullGiftAnimationDone) {
		this.initIdolFullGiftAnimationDone = initIdolFullGiftAnimationDone;
	}

	public boolean isInitIdolFullGiftMainDone() {
		return initIdolFullGiftMainDone;
	}

	public void setInitIdolFullGiftMainDone(boolean initIdolFullGiftMainDone) {
		this.initIdolFullGiftMainDone = initIdolFullGiftMainDone;
	}
	
	
	
	/**
	 * Empties the queue in place. The item already on screen is not part of the list and keeps
	 * running its fade sequence.
	 */
	public void clearList(){
		if(idolLiveNewDataList != null){
			idolLiveNewDataList.clear();
		}
	}
	
	/**
	 * Gives up an item whose image failed to load. It acts only if the failed item is the current
	 * one, by identity, and has not yet been shown. Marking it as done keeps ALL_DONE from firing
	 * for it, and clearing the busy flag lets the next poll take the following item. A late
	 * failure from an earlier item fails the identity check and is ignored.
	 */
	private void dropFailedFullGift(Object item){
		if(item != null && item == idolLiveNewDatacurrent && !initedDownFullGift){
			initedDownFullGift = true;
			initOnFullGift = false;
		}
	}
	
	/**
	 * Forwards each message, together with the view it was created for, to doHandlerStuff.
	 */
	private static class myHandler extends
	WeakReferenceHandler<IdolFullGiftView> {
		public myHandler(IdolFullGiftView reference) {
			super(reference);
		}

		@Override
		public void handleMessage(IdolFullGiftView reference, Message msg) {
			reference.doHandlerStuff(msg);
		}
	}

	myHandler handler = new myHandler(this);
	
	/**
	 * Single dispatcher for every step. For one item the usual order is NEXT, then three layer
	 * DONE messages, then ALL_DONE, then SHOW. SHOW starts the ANIMATION_1/ANIMATION_2 pulse and
	 * schedules HIDE 7000 ms later, and HIDE ends in HIDE_DONE. Any FAIL for the current item ends
	 * its turn early through dropFailedFullGift.
	 */
	public void doHandlerStuff(Message msg) {
		switch (msg.what) {
		
		case NEXT_IDOL_FULL_GIFT:{
			nextGiftViewData();
			}break;
		case INIT_IDOL_FULL_GIFT_BG_DONE:{
			Logger.LOG(TAG,">>>>>>++++++INIT_IDOL_FULL_GIFT_BG_DONE>>>>>");
			// Only records success. Whether all three layers are ready is decided by the second
			// polling timer, not here.
			initIdolFullGiftbgDone = true;
			}
			break;
		case INIT_IDOL_FULL_GIFT_BG_FAIL:{
			Logger.LOG(TAG,">>>>>>++++++INIT_IDOL_FULL_GIFT_BG_FAIL>>>>>");
			// Clears the flag and passes the failed item on. dropFailedFullGift frees the queue
			// only if this is still the item being loaded.
			initIdolFullGiftbgDone = false;
			dropFailedFullGift(msg.obj);
			}
			break;
			
		case INIT_IDOL_FULL_GIFT_ANIMATION_DONE:{
			Logger.LOG(TAG,">>>>>>++++++INIT_IDOL_FULL_GIFT_ANIMATION_DONE>>>>>");
			initIdolFullGiftAnimationDone = true;
			}
			break;
		case INIT_IDOL_FULL_GIFT_ANIMATION_FAIL:{
			Logger.LOG(TAG,">>>>>>++++++INIT_IDOL_FULL_GIFT_ANIMATION_FAIL>>>>>");
			initIdolFullGiftAnimationDone = false;
			dropFailedFullGift(msg.obj);
			}
			break;
			
		case INIT_IDOL_FULL_GIFT_MAIN_DONE:{
			Logger.LOG(TAG,">>>>>>++++++INIT_IDOL_FULL_GIFT_MAIN_DONE>>>>>");
			initIdolFullGiftMainDone = true;
			}
			break;
		case INIT_IDOL_FULL_GIFT_MAIN_FAIL:{
			Logger.LOG(TAG,">>>>>>++++++INIT_IDOL_FULL_GIFT_MAIN_FAIL>>>>>");
			initIdolFullGiftMainDone = false;
			dropFailedFullGift(msg.obj);
			}	
			break;
			
		// Makes the overlay visible while setting the caption parts to alpha 0, so nothing shows
		// before the fade-in raises them.
		case INIT_IDOL_FULL_GIFT_ALL_DONE:{
			Logger.LOG(TAG,">>>>>>++++++INIT_IDOL_FULL_GIFT_ALL_DONE>>>>>");
			rootViewRelativeLayout.setVisibility(View.VISIBLE);
			idolFullGiftBottomLinearLayout.setAlpha(0);
			idolFullGiftTextView.setAlpha(0);
			idolFullGiftBottomRelativeLayout.setAlpha(0);
			
			idolFullGiftRelativeLayout.setVisibility(View.VISIBLE);
			
			// Every branch of this block leaves the caption row INVISIBLE. The next block decides
			// whether it becomes visible.
			if(idolLiveNewDatacurrent != null && idolLiveNewDatacurrent.getName() != null && !idolLiveNewDatacurrent.getName().equalsIgnoreCase("") && !idolLiveNewDatacurrent.getName().equalsIgnoreCase("null")){
				Logger.LOG(TAG,">>>>>>++++++IdolFullGiftView.this.idolLiveNewDatacurrent.getName !=null>>>>>>");
				if(idolLiveNewDatacurrent != null && idolLiveNewDatacurrent.getGiftName() != null && !idolLiveNewDatacurrent.getGiftName().equalsIgnoreCase("") && !idolLiveNewDatacurrent.getGiftName().equalsIgnoreCase("null")){
					Logger.LOG(TAG,">>>>>>++++++IdolFullGiftView.this.idolLiveNewDatacurrent.getGiftName !=null>>>>>>");
					idolFullGiftBottomRelativeLayout.setVisibility(View.INVISIBLE);
				}else{
					Logger.LOG(TAG,">>>>>>++++++IdolFullGiftView.this.idolLiveNewDatacurrent.getGiftName ==null>>>>>>");
					idolFullGiftBottomRelativeLayout.setVisibility(View.INVISIBLE);
				}
			}else{
				Logger.LOG(TAG,">>>>>>++++++IdolFullGiftView.this.idolLiveNewDatacurrent.getName ==null>>>>>>");
				if(idolLiveNewDatacurrent != null && idolLiveNewDatacurrent.getGiftName() != null && !idolLiveNewDatacurrent.getGiftName().equalsIgnoreCase("") && !idolLiveNewDatacurrent.getGiftName().equalsIgnoreCase("null")){
					Logger.LOG(TAG,">>>>>>++++++IdolFullGiftView.this.idolLiveNewDatacurrent.getGiftName !=null>>>>>>");
					idolFullGiftBottomRelativeLayout.setVisibility(View.INVISIBLE);
				}else{
					Logger.LOG(TAG,">>>>>>++++++IdolFullGiftView.this.idolLiveNewDatacurrent.getGiftName ==null>>>>>>");
					idolFullGiftBottomRelativeLayout.setVisibility(View.INVISIBLE);
				}
			}
			
			// The caption is built and shown only when both the sender name and the gift name are
			// present, non-empty and not the text "null" in any letter case. Otherwise the row
			// stays hidden.
			if(idolLiveNewDatacurrent != null && idolLiveNewDatacurrent.getName() != null && !idolLiveNewDatacurrent.getName().equalsIgnoreCase("") && !idolLiveNewDatacurrent.getName().equalsIgnoreCase("null")){
				Logger.LOG(TAG,">>>>>>++++++IdolFullGiftView.this.idolLiveNewDatacurrent.getName !=null>>>>>>");
				if(idolLiveNewDatacurrent != null && idolLiveNewDatacurrent.getGiftName() != null && !idolLiveNewDatacurrent.getGiftName().equalsIgnoreCase("") && !idolLiveNewDatacurrent.getGiftName().equalsIgnoreCase("null")){
					Logger.LOG(TAG,">>>>>>++++++IdolFullGiftView.this.idolLiveNewDatacurrent.getGiftName !=null>>>>>>");
					
					// Layout is name, space, action string, space, gift name. With name "Ann",
					// action "sent" and gift "Rose" the text is "Ann sent Rose".
					SpannableString ss = new SpannableString(idolLiveNewDatacurrent.getName()+" "+IdolApplication.getContext().getResources().getString(R.string.idol_full_gift_action)+" "+idolLiveNewDatacurrent.getGiftName());
					// In the example, the name span covers 0 to 3 in red and the action span
					// covers 4 to 8 in white. The span bounds are derived from the lengths of the
					// same pieces, so a changed separator must change in every setSpan call.
					ss.setSpan(new ForegroundColorSpan(IdolApplication.getContext().getResources().getColor(R.color.idol_normal_color_red)), 0, idolLiveNewDatacurrent.getName().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);  
					ss.setSpan(new ForegroundColorSpan(IdolApplication.getContext().getResources().getColor(R.color.white)), (idolLiveNewDatacurrent.getName()+" ").length(), (idolLiveNewDatacurrent.getName()+" "+IdolApplication.getContext().getResources().getString(R.string.idol_full_gift_action)).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);  
					
					// Gift name in red from after the second space to the end; in the example that
					// is 9 to 13.
					ss.setSpan(new ForegroundColorSpan(IdolApplication.getContext().getResources().getColor(R.color.idol_normal_color_red)), (idolLiveNewDatacurrent.getName()+" "+IdolApplication.getContext().getResources().getString(R.string.idol_full_gift_action)+" ").length(), (idolLiveNewDatacurrent.getName()+" "+IdolApplication.getContext().getResources().getString(R.string.idol_full_gift_action)+" "+idolLiveNewDatacurrent.getGiftName()).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
					
					idolFullGiftTextView.setText(ss);
					idolFullGiftBottomRelativeLayout.setVisibility(View.VISIBLE);
				}else{
					Logger.LOG(TAG,">>>>>>++++++IdolFullGiftView.this.idolLiveNewDatacurrent.getGiftName ==null>>>>>>");
					idolFullGiftBottomRelativeLayout.setVisibility(View.INVISIBLE);
				}
			}else{
				Logger.LOG(TAG,">>>>>>++++++IdolFullGiftView.this.idolLiveNewDatacurrent.getName ==null>>>>>>");
				if(idolLiveNewDatacurrent != null && idolLiveNewDatacurrent.getGiftName() != null && !idolLiveNewDatacurrent.getGiftName().equalsIgnoreCase("") && !idolLiveNewDatacurrent.getGiftName().equalsIgnoreCase("null")){
					Logger.LOG(TAG,">>>>>>++++++IdolFullGiftView.this.idolLiveNewDatacurrent.getGiftName !=null>>>>>>");
					idolFullGiftBottomRelativeLayout.setVisibility(View.INVISIBLE);
				}else{
					Logger.LOG(TAG,">>>>>>++++++IdolFullGiftView.this.idolLiveNewDatacurrent.getGiftName ==null>>>>>>");
					idolFullGiftBottomRelativeLayout.setVisibility(View.INVISIBLE);
				}
			}
			
			// The row goes back to alpha 0 after being made VISIBLE, so the caption appears only
			// as the SHOW fade raises it.
			idolFullGiftBottomRelativeLayout.setAlpha(0);
			rootViewLinearLayout.setVisibility(View.VISIBLE);
			// Starts the fade-in. The pulse and the delayed fade-out are both started from the
			// SHOW timer once it reaches full alpha.
			handler.sendEmptyMessage(INIT_IDOL_FULL_GIFT_SHOW);
			
			}
			break;
		// Fades the animation layer from full to 30% opacity over one second. Its end posts
		// ANIMATION_2, which fades back up and posts this case again, so the layer pulses on a
		// two-second cycle.
		case INIT_IDOL_FULL_GIFT_ANIMATION_1:{
			Logger.LOG(TAG,">>>>>>++++++INIT_IDOL_FULL_GIFT_ANIMATION_1>>>>>");
			
			// If this view is missing, no pulse starts and nothing else waits on it.
			if(idolFullGiftAnimationImageView != null){
				Logger.LOG(TAG,">>>>>>++++++++++++idolFullGiftAnimationImageView != null>>>>>>");
				Animation animation = new AlphaAnimation(1.0f , 0.3f);//AlphaAnimation(渐变透明度动画效果)
				animation.setDuration(1000);//设置动画显示时间
				animation.setAnimationListener(new Animation.AnimationListener() {
					@Override
					public void onAnimationStart(Animation animation) {
						Logger.LOG(TAG,">>>>>>++++++++++++onAnimationStart != null>>>>>>");
					}
					
					@Override
					public void onAnimationRepeat(Animation animation) {
						Logger.LOG(TAG,">>>>>>++++++++++++onAnimationRepeat != null>>>>>>");

					}
					
					@Override
					public void onAnimationEnd(Animation animation) {
						Logger.LOG(TAG,">>>>>>++++++++++++onAnimationEnd != null>>>>>>");
						handler.sendEmptyMessage(INIT_IDOL_FULL_GIFT_ANIMATION_2);
					}
				});
				idolFullGiftAnimationImageView.startAnimation(animation);
			}else{
				Logger.LOG(TAG,">>>>>>++++++++++++idolFullGiftAnimationImageView == null>>>>>>");
			}
			}
			break;
			
		// Mirror of ANIMATION_1, running from 0.3 back to 1.0 and handing control back to it.
		case INIT_IDOL_FULL_GIFT_ANIMATION_2:{
			Logger.LOG(TAG,">>>>>>++++++INIT_IDOL_FULL_GIFT_ANIMATION_2>>>>>");
			if(idolFullGiftAnimationImageView != null){
				Logger.LOG(TAG,">>>>>>++++++++++++idolFullGiftAnimationImageView != null>>>>>>");
				Animation animation = new AlphaAnimation(0.3f , 1.0f);//AlphaAnimation(渐变透明度动画效果)
				animation.setDuration(1000);//设置动画显示时间
				animation.setAnimationListener(new Animation.AnimationListener() {
					@Override
					public void onAnimationStart(Animation animation) {
						Logger.LOG(TAG,">>>>>>++++++++++++onAnimationStart != null>>>>>>");
					}
					
					@Override
					public void onAnimationRepeat(Animation animation) {
						Logger.LOG(TAG,">>>>>>++++++++++++onAnimationRepeat != null>>>>>>");

					}
					
					@Override
					public void onAnimationEnd(Animation animation) {
						Logger.LOG(TAG,">>>>>>++++++++++++onAnimationEnd != null>>>>>>");
						handler.sendEmptyMessage(INIT_IDOL_FULL_GIFT_ANIMATION_1);
					}
				});
				idolFullGiftAnimationImageView.startAnimation(animation);
			}else{
				Logger.LOG(TAG,">>>>>>++++++++++++idolFullGiftAnimationImageView == null>>>>>>");
			}
			}
			break;
		
			
		// With speed 480, perAlpha is 480*255/480 = 255. The first tick, run at once, takes
		// alphaValue from 0 straight to 255. The tick 480 ms later sees 255, stops its timer,
		// starts the pulse and schedules the fade-out 7000 ms ahead.
		case INIT_IDOL_FULL_GIFT_SHOW:{
			Logger.LOG(TAG,">>>>>>++++++++++++INIT_IDOL_FULL_GIFT_SHOW>>>>>>");
			
			alphaMode = ALPHA_MODE_SHOW;
			alphaValue = 0;
			speed = 480;
			Logger.LOG(TAG,">>>>>>++++++AlphaImageView duration=="+480);
			perAlpha = speed*255/480;
			
	        // Each fade gets a new Timer, which cancels itself from its own task when the target
	        // is reached. The two polling timers are left untouched.
	        final Timer timerAlpha = new Timer();
			timerAlpha.schedule(new TimerTask() {

				@Override
				public void run() {
					Message message= new Message();
		            message.what = GIFT_PRESENT_ALPHA;
		            
		            // Reads the value left by the previous step, which alphaHandler applies. The
		            // stop is therefore seen on the tick after alphaValue reaches 255.
		            if(alphaValue >= GIFT_PRESENT_ALPHA_VALUE_MAX){
		            	timerAlpha.cancel();
		            	handler.sendEmptyMessage(INIT_IDOL_FULL_GIFT_ANIMATION_1);
		            	handler.sendEmptyMessageDelayed(INIT_IDOL_FULL_GIFT_HIDE, INIT_IDOL_FULL_GIFT_HIDE_DELAYED);
		            }else{
		            	alphaHandler.sendMessage(message);
		            }
		            
				}}, 0, speed);
			
			}
			break;
		// perAlpha is 100*255/480 = 53 with integer division. Ticks every 100 ms take 255 to 202,
		// 149, 96 and 43, then to -10, which is clamped to 0. The tick that sees 0 posts
		// HIDE_DONE, about half a second after the fade-out begins.
		case INIT_IDOL_FULL_GIFT_HIDE:{
			Logger.LOG(TAG,">>>>>>++++++++++++INIT_IDOL_FULL_GIFT_HIDE>>>>>>");
			alphaMode = ALPHA_MODE_HIDE;
			alphaValue = 255;
			speed = 100;
			Logger.LOG(TAG,">>>>>>++++++AlphaImageView duration=="+480);
			perAlpha = speed*255/480;
				
		        final Timer timerAlpha = new Timer();
				timerAlpha.schedule(new TimerTask() {

					@Override
					public void run() {
						Message message= new Message();
			            message.what = GIFT_PRESENT_ALPHA;
			            
			            if(alphaValue <= 0){
			            	timerAlpha.cancel();
			            	handler.sendEmptyMessage(INIT_IDOL_FULL_GIFT_HIDE_DONE);
			            }else{
			            	alphaHandler.sendMessage(message);
			            }
			            
					}}, 0, speed);
			
			}
			break;
		// Hides the gift layers and clears initOnFullGift. Apart from an item whose images are
		// missing or fail to load, this is where the polling timer may advance the queue again.
		case INIT_IDOL_FULL_GIFT_HIDE_DONE:{
			Logger.LOG(TAG,">>>>>>++++++INIT_IDOL_FULL_GIFT_HIDE_DONE>>>>>");
			rootViewLinearLayout.setVisibility(View.INVISIBLE);
			idolFullGiftRelativeLayout.setVisibility(View.INVISIBLE);
			idolFullGiftBottomRelativeLayout.setVisibility(View.INVISIBLE);
			initOnFullGift = false;
			}
			break;
			
		// msg.obj is the Gift captured in startPresentGiftTask. The catch also absorbs any
		// exception thrown by the listener.
		case GIFT_PRESENT_DONE:{
			Logger.LOG(TAG,">>>>>>++++++++++++GIFT_PRESENT_DONE>>>>>>");
			try {
				Gift gift = (Gift) msg.obj;
				if(mFullGiftPresentListener != null){
					mFullGiftPresentListener.onPresent(gift);
				}
				Logger.LOG(TAG,">>>>>>++++++++++++GIFT_PRESENT_DONE gift =="+gift);
			} catch (Exception e) {
				e.printStackTrace();
			}
			}
			break;
		// Failure is only logged. Showing the item in the overlay does not depend on this request.
		case GIFT_PRESENT_FAIL:{
			Logger.LOG(TAG,">>>>>>++++++++++++GIFT_PRESENT_FAIL>>>>>>");
			}
			break;
			
		}
	}
	
	@Override 
	protected void onFinishInflate() {
	    super.onFinishInflate();
	    Logger.LOG(TAG,">>>>>>++++++onFinishInflate>>>>>>");
	}


	/**
	 * Sends the present request through the shared RestHttpUtil instance. Both outcomes are posted
	 * back to the handler, so the listener is always called on the handler's thread.
	 */
	private void startPresentGiftTask(final String messageId, final Gift gift, int alret, int target_user_id) {
		// With no network the request is skipped silently, and neither DONE nor FAIL is posted.
		if (IdolUtil.checkNet(IdolApplication.getContext()) == false) {
			return;
		}
		PresentGiftRequest mPresentGiftRequest;
		PresentGiftRequest.Builder builder = new PresentGiftRequest.Builder(
				messageId, gift.get_id(), alret, target_user_id);
		mPresentGiftRequest = builder.create();
		RestHttpUtil.getInstance(IdolApplication.getContext()).request(mPresentGiftRequest,
				new ResponseListener<NormalResponse>() {

					@Override
					public void onComplete(NormalResponse response) {
						// Success requires a non-null response whose ok field equals "1", ignoring
						// case. Anything else is posted as GIFT_PRESENT_FAIL.
						if (response != null && response.getOk().equalsIgnoreCase("1")) {
							Logger.LOG(TAG,
									">>>>>>++++++++++++onComplete："
											+ response.toString());
							// The gift rides in obj so GIFT_PRESENT_DONE can hand the same object
							// to the listener.
							Message message= handler.obtainMessage(GIFT_PRESENT_DONE);
							message.obj = gift;
							handler.sendMessage(message);
						} else {
							Logger.LOG(TAG,
									">>>>>>++++++++++++onComplete："
											+ "response==null>>>>>>");
							handler.sendEmptyMessage(GIFT_PRESENT_FAIL);
						}

					}

					@Override
					public void onRestException(RestException e) {
						Logger.LOG(TAG,
								">>>>>>++++++++++++onRestException："
										+ e.toString());
						handler.sendEmptyMessage(GIFT_PRESENT_FAIL);
					}

				});
	}
	
	private String liveId;
	
	/**
	 * Must be called once after construction. It stores the context used for preference lookups
	 * and image tags, and it starts both polling timers. A TimerTask can be scheduled only once
	 * and a cancelled Timer accepts no new tasks, so a second call, or a call after destory,
	 * throws IllegalStateException.
	 */
	public void init(Activity activity, Context context){
		Logger.LOG(TAG, ">>>>>>++++++build>>>>>>");
		this.activity = activity;
		this.context = context;
		
		if(timer != null){
			timer.schedule(timerTask , TIMER_SHEDULE_DELAY , TIMER_SHEDULE_PERIOD);
		}
		
		if(timerFullGiftcurrent != null){
			timerFullGiftcurrent.schedule(timerTaskFullGiftcurrent , TIMER_SHEDULE_DELAY , TIMER_SHEDULE_PERIOD);
		}
	}
	
	/**
	 * Cancels only the two polling timers. A fade timer already running still finishes and posts
	 * to the handler. Any exception from cancelling is printed and swallowed.
	 */
	public void destory(){
		Logger.LOG(TAG, ">>>>>>++++++destory>>>>>>");
		
		try {
			if(timer != null){
				timer.cancel();
			}
			if(timerFullGiftcurrent != null){
				timerFullGiftcurrent.cancel();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}

	/**
	 * Choose whether alphaHandler adds or subtracts perAlpha. SHOW and HIDE set the mode before
	 * starting their timers.
	 */
	private static final int ALPHA_MODE_SHOW = 1000;
	private static final int ALPHA_MODE_HIDE = 1001;
	private int alphaMode = ALPHA_MODE_SHOW;
	/**
	 * Alpha change per fade tick, computed from speed in SHOW and HIDE.
	 */
	private int perAlpha = 0;
	/**
	 * Shared fade level from 0 to 255. It is written by alphaHandler and SHOW/HIDE, and read by
	 * the fade timers to decide when to stop.
	 */
	private int alphaValue = 0;
	private static final int GIFT_PRESENT_ALPHA = 1007407;
	private static final int GIFT_PRESENT_ALPHA_VALUE_MAX = 255;
	/**
	 * Period in milliseconds of the current fade timer. SHOW sets 480 and HIDE sets 100 before
	 * each use.
	 */
	private int speed = 300;
	
	/**
	 * Created with the no-argument Handler constructor, so it runs on the looper of the thread
	 * that builds the view. Each GIFT_PRESENT_ALPHA applies one step and clamps the result to the
	 * range 0 to 255.
	 */
	Handler alphaHandler = new Handler() {  
         
        // 确定如何处理msg  
        @Override
        public void handleMessage(android.os.Message msg) {  
            switch (msg.what) {  
                      
            case GIFT_PRESENT_ALPHA:  
                          
                if(alphaMode == ALPHA_MODE_SHOW){
                	Logger.LOG(TAG,">>>>>>++++++alphaMode ALPHA_MODE_SHOW ==");
                	alphaValue = alphaValue + perAlpha;
                	Logger.LOG(TAG,">>>>>>++++++alphaValue =="+alphaValue);
                	// The clamp keeps the value at 255 even if a step overshoots, and the SHOW
                	// timer's stop test relies on reaching exactly 255 or more.
                	if (alphaValue >= GIFT_PRESENT_ALPHA_VALUE_MAX) {  
                		Logger.LOG(TAG,">>>>>>++++++alphaValue > GIFT_PRESENT_ALPHA_VALUE_MAX>>>>>>");
                		alphaValue = GIFT_PRESENT_ALPHA_VALUE_MAX;
                    }
                	// All eight views get the same value, so the layers and the caption fade
                	// together.
                	idolFullGiftBgImageView.setAlpha(alphaValue);
                	idolFullGiftAnimationImageView.setAlpha(alphaValue);
                	idolFullGiftImageView.setAlpha(alphaValue);
                	idolFullGiftRelativeLayout.setAlpha(alphaValue);
                	idolFullGiftBottomLinearLayout.setAlpha(alphaValue);
                	idolFullGiftTextView.setAlpha(alphaValue);
                	idolFullGiftBottomRelativeLayout.setAlpha(alphaValue);
                	rootViewLinearLayout.setAlpha(alphaValue);
                	
                }else if(alphaMode == ALPHA_MODE_HIDE){
                	Logger.LOG(TAG,">>>>>>++++++alphaMode ALPHA_MODE_HIDE ==");
                	alphaValue = alphaValue - perAlpha;
                	Logger.LOG(TAG,">>>>>>++++++alphaValue =="+alphaValue);
                	// The clamp to 0 lets the HIDE timer's test of 0 or less end the fade-out.
                	if (alphaValue < 0) {  
                		Logger.LOG(TAG,">>>>>>++++++alphaValue < 0>>>>>>");
                		alphaValue = 0;
                    }
                	idolFullGiftBgImageView.setAlpha(alphaValue);
                	idolFullGiftAnimationImageView.setAlpha(alphaValue);
                	idolFullGiftImageView.setAlpha(alphaValue);
                	idolFullGiftRelativeLayout.setAlpha(alphaValue);
                	idolFullGiftBottomLinearLayout.setAlpha(alphaValue);
                	idolFullGiftTextView.setAlpha(alphaValue);
                	idolFullGiftBottomRelativeLayout.setAlpha(alphaValue);
                	rootViewLinearLayout.setAlpha(alphaValue);
                	
                }
                break;
            }  
        };  
    };
	
    /**
     * Queues one gift item and records liveId for nextGiftViewData's preference key. When the
     * item's sender is the current user and present is true, it also sends the present request.
     * Both the queueing and the request happen on the caller's thread; the overlay itself starts
     * later, from the polling timer.
     */
    public void addGiftViewData(final IdolLiveNewData idolLiveNewData, final String messageId, boolean present, String liveId){
    	this.liveId = liveId;
		Logger.LOG(TAG, ">>>>>>++++++addGiftViewData>>>>>>");
		Logger.LOG(TAG, ">>>>>>++++++addGiftViewData idolLiveNewData =="+idolLiveNewData);
		Logger.LOG(TAG, ">>>>>>++++++addGiftViewData messageId =="+messageId);
		
		// Both branches apply the same rule. The else branch first builds a fresh list, replacing
		// a null or empty one.
		if(idolLiveNewDataList != null && idolLiveNewDataList.size() > 0){
			String idolId = UserParamSharedPreference.getInstance().getUserId(context);
			// Items from other senders are always queued, and so is any item when no user id is
			// stored. The current user's own item is queued only when present is true. For
			// example, with stored id "42" and an item whose _id is "42" and present false, the
			// item is skipped.
			if(TextUtils.isEmpty(idolId)||!idolId.equals(idolLiveNewData.get_id())){
				idolLiveNewDataList.add(idolLiveNewData);
			}else {
				if(present){
					idolLiveNewDataList.add(idolLiveNewData);
				}
			}
		}else {
			idolLiveNewDataList = new ArrayList<IdolLiveNewData>();
			String idolId = UserParamSharedPreference.getInstance().getUserId(context);
			if(TextUtils.isEmpty(idolId)||!idolId.equals(idolLiveNewData.get_id())){
				idolLiveNewDataList.add(idolLiveNewData);
			}else {
				if(present){
					idolLiveNewDataList.add(idolLiveNewData);
				}
			}
		}
		alphaValue = 0;
		
		// Matches the sender id against the stored user id, ignoring case. Only on a match is a
		// present request considered.
		if(idolLiveNewData != null && idolLiveNewData.get_id() != null && idolLiveNewData.get_id().equalsIgnoreCase(UserParamSharedPreference.getInstance().getUserId(IdolApplication.getContext()))){
			Logger.LOG(TAG, ">>>>>>++++++addGiftViewData idolLiveNewData.get_id =="+idolLiveNewData.get_id());
			String giftId = idolLiveNewData.getGift_id();
			int target_id = idolLiveNewData.getTarget_id();
			// A target of -1 is sent as 0.
			if(target_id==-1){
				target_id = 0;
			}
			Logger.LOG(TAG, ">>>>>>++++++addGiftViewData messageId =="+messageId);
			Logger.LOG(TAG, ">>>>>>++++++addGiftViewData giftId =="+giftId);
			Logger.LOG(TAG, ">>>>>>++++++addGiftViewData starId =="+target_id);
			// The Gift carries only an id and a value. GIFT_PRESENT_DONE later passes this same
			// object to the listener.
			Gift gift = new Gift();
			gift.set_id(giftId);
			gift.setValue(idolLiveNewData.getValue());
			if(present){
				startPresentGiftTask(messageId,gift,1,target_id);
			}
		}
		
		
    }
    
    /**
     * Takes the next item off the queue when nothing is playing and starts loading its three
     * images. The display itself begins only when the second polling timer sees all three loads
     * succeed.
     */
    private void nextGiftViewData(){
    	// When the queue is null or empty, the overlay root is hidden. Because the first timer
    	// posts only while idle, this repeats every 100 ms until an item arrives.
    	if(idolLiveNewDataList != null && idolLiveNewDataList.size() > 0){
    		Logger.LOG(TAG, ">>>>>>++++++nextGiftViewData >>>>>>");
    		Logger.LOG(TAG, ">>>>>>++++++nextGiftViewData initOnFullGift =="+initOnFullGift);
    		if(!initOnFullGift){
    			// Flags are reset before the item is taken, so leftovers from the previous item
    			// cannot satisfy the second timer.
    			initIdolFullGiftbgDone = false;
        		initIdolFullGiftAnimationDone = false;
        		initIdolFullGiftMainDone = false;
        		initedDownFullGift = false;
        		initOnFullGift = true;
        		// Removing index 0 keeps arrival order.
        		final IdolLiveNewData idolLiveNewData = idolLiveNewDataList.remove(0);
				String userId = UserParamSharedPreference.getInstance().getUserId(context);
				// Records the message id under the liveId key, but only for items with a non-empty
				// message id that were sent by someone other than the current user.
				if(!TextUtils.isEmpty(idolLiveNewData.getMsg_id())&&!TextUtils.equals(idolLiveNewData.get_id(), userId)){
					SPUtils.put(IdolApplication.getContext(),liveId,idolLiveNewData.getMsg_id());
					Logs.i("全屏礼物展示：" + idolLiveNewData.getMsg_id());
					Logs.i("全屏礼物展示 liveId ："+liveId);
				}

        		idolLiveNewDatacurrent = idolLiveNewData;
        		
        		Logger.LOG(TAG, ">>>>>>++++++nextGiftViewData idolLiveNewDatacurrent =="+idolLiveNewDatacurrent);
        		// All three URLs must be present, non-empty and not the text "null". If any is
        		// missing, the matching else clears the busy flag, so the next poll moves to the
        		// following item without showing this one.
        		if(idolLiveNewDatacurrent != null && idolLiveNewDatacurrent.getGif_bg() != null && !idolLiveNewDatacurrent.getGif_bg().equalsIgnoreCase("") && !idolLiveNewDatacurrent.getGif_bg().equalsIgnoreCase("null")){
        			Logger.LOG(TAG,">>>>>>++++++IdolFullGiftView.this.idolLiveNewDatacurrent.getGif_bg !=null>>>>>>");
        			if(idolLiveNewDatacurrent != null && idolLiveNewDatacurrent.getGif_anime() != null && !idolLiveNewDatacurrent.getGif_anime().equalsIgnoreCase("") && !idolLiveNewDatacurrent.getGif_anime().equalsIgnoreCase("null")){
        				Logger.LOG(TAG,">>>>>>++++++IdolFullGiftView.this.idolLiveNewDatacurrent.getGif_anime !=null>>>>>>");
        				if(idolLiveNewDatacurrent != null && idolLiveNewDatacurrent.getGif_main() != null && !idolLiveNewDatacurrent.getGif_main().equalsIgnoreCase("") && !idolLiveNewDatacurrent.getGif_main().equalsIgnoreCase("null")){
        					Logger.LOG(TAG,">>>>>>++++++IdolFullGiftView.this.idolLiveNewDatacurrent.getGif_main !=null>>>>>>");
        					if(idolFullGiftBgImageView != null){
                        		Logger.LOG(TAG,">>>>>>++++++idolFullGiftBgImageView !=null>>>>>>");
                        		String photoUrlthumbnail = idolLiveNewDatacurrent.getGif_bg();
        						if(photoUrlthumbnail != null && !photoUrlthumbnail.equalsIgnoreCase("") && !photoUrlthumbnail.equalsIgnoreCase("null")){
                            		Logger.LOG(TAG,">>>>>>++++++photoUrl != null>>>>>>");
                            		final ImageTagFactory imageTagFactory = ImageTagFactory
											.newInstance(context, R.drawable.idol_photo_loading_default_transparent);
                            		imageTagFactory.setErrorImageId(R.drawable.idol_photo_loading_default_transparent);
                            		// The tag holds the URL for the loader, and the callback reads
                            		// it back from the view.
                            		final ImageTag tag = imageTagFactory.build(photoUrlthumbnail, context);
                            		idolFullGiftBgImageView.setTag(tag);
                            		// The callback posts BG_DONE on status 2 or 3, and BG_FAIL
                            		// with the item on status 4. Status 1 posts nothing.
                            		imageManager.getLoader().load(idolFullGiftBgImageView,false,
        							new OnImageLoadedListener() {
        								@Override
        								public void onImageLoaded(ImageView imageView,
        										int bitmapStatus) {
        									Logger.LOG(TAG,
        											">>>>>>++++++onImageLoaded status =="
        													+ bitmapStatus);
        									final ImageTag imageTag = (ImageTag) imageView.getTag();
        									Logger.LOG(TAG,
        											">>>>>>onImageLoaded imageTag.getWeb_url =="
        													+ imageTag.getUrl());
        									// 1 default, 2 cached, 3 loaded, 4 load failed
        									if(bitmapStatus == 1){
        										Logger.LOG(TAG,
        												">>>>>>onImageLoaded status BITMAP_STATUS_DEFAULT==");
        	        						}else if(bitmapStatus == 2){
        	        							Logger.LOG(TAG,
        	        									">>>>>>onImageLoaded status BITMAP_STATUS_CACHED==");
        	        							handler.sendEmptyMessage(INIT_IDOL_FULL_GIFT_BG_DONE);//发送消息
        	        							// The layer is hidden at once so the loaded image
        	        							// stays invisible until the fade-in raises all
        	        							// layers together.
        	        							idolFullGiftBgImageView.setAlpha(0);
        	        						}else if(bitmapStatus == 3){
        	        							Logger.LOG(TAG,
        	        									">>>>>>onImageLoaded status BITMAP_STATUS_LOADED==");
        	        							
        	        							handler.sendEmptyMessage(INIT_IDOL_FULL_GIFT_BG_DONE);//发送消息
        	        							idolFullGiftBgImageView.setAlpha(0);
        	        						}else if(bitmapStatus == 4){
        	        							Logger.LOG(TAG,
        	        									">>>>>>onImageLoaded status BITMAP_STATUS_LOADED_FAIL==");
        	        							// Carries the local item rather than the current
        	        							// field, so dropFailedFullGift can tell a stale
        	        							// callback from one for the item now loading.
        	        							handler.sendMessage(handler.obtainMessage(INIT_IDOL_FULL_GIFT_BG_FAIL, idolLiveNewData));//发送消息
        	        						}
        								}
        							});
                            	}else{
                            		Logger.LOG(TAG,">>>>>>++++++photoUrl == null>>>>>>");
                            		imageManager.cacheResourceImage(new ImageWrapper(
            								idolFullGiftBgImageView),
            								R.drawable.idol_photo_loading_default_transparent);
        	        				
        	        				handler.sendEmptyMessage(INIT_IDOL_FULL_GIFT_BG_FAIL);//发送消息
                            	}
                        	}
                        	// Same pattern as the background layer, reporting through the
                        	// ANIMATION codes.
                        	if(idolFullGiftAnimationImageView != null){
                        		Logger.LOG(TAG,">>>>>>++++++idolFullGiftAnimationImageView !=null>>>>>>");
                        		String photoUrlthumbnail = idolLiveNewDatacurrent.getGif_anime();
        						if(photoUrlthumbnail != null && !photoUrlthumbnail.equalsIgnoreCase("") && !photoUrlthumbnail.equalsIgnoreCase("null")){
                            		Logger.LOG(TAG,">>>>>>++++++photoUrl != null>>>>>>");
                            		final ImageTagFactory imageTagFactory = ImageTagFactory
											.newInstance(context, R.drawable.idol_photo_loading_default_transparent);
                            		imageTagFactory.setErrorImageId(R.drawable.idol_photo_loading_default_transparent);
                            		final ImageTag tag = imageTagFactory.build(photoUrlthumbnail, context);
                            		idolFullGiftAnimationImageView.setTag(tag);
                            		imageManager.getLoader().load(idolFullGiftAnimationImageView,false,
        							new OnImageLoadedListener() {
        								@Override
        								public void onImageLoaded(ImageView imageView,
        										int bitmapStatus) {
        									Logger.LOG(TAG,
        											">>>>>>++++++onImageLoaded status =="
        													+ bitmapStatus);
        									final ImageTag imageTag = (ImageTag) imageView.getTag();
        									Logger.LOG(TAG,
        											">>>>>>onImageLoaded imageTag.getWeb_url =="
        													+ imageTag.getUrl());
        									if(bitmapStatus == 1){
        										Logger.LOG(TAG,
        												">>>>>>onImageLoaded status BITMAP_STATUS_DEFAULT==");
        	        						}else if(bitmapStatus == 2){
        	        							Logger.LOG(TAG,
        	        									">>>>>>onImageLoaded status BITMAP_STATUS_CACHED==");
        	        							handler.sendEmptyMessage(INIT_IDOL_FULL_GIFT_ANIMATION_DONE);//发送消息
        	        							idolFullGiftAnimationImageView.setAlpha(0);
        	        						}else if(bitmapStatus == 3){
        	        							Logger.LOG(TAG,
        	        									">>>>>>onImageLoaded status BITMAP_STATUS_LOADED==");
        	        							
        	        							handler.sendEmptyMessage(INIT_IDOL_FULL_GIFT_ANIMATION_DONE);//发送消息
        	        							idolFullGiftAnimationImageView.setAlpha(0);
        	        						}else if(bitmapStatus == 4){
        	        							Logger.LOG(TAG,
        	        									">>>>>>onImageLoaded status BITMAP_STATUS_LOADED_FAIL==");
        	        							handler.sendMessage(handler.obtainMessage(INIT_IDOL_FULL_GIFT_ANIMATION_FAIL, idolLiveNewData));//发送消息
        	        						}
        								}
        							});
                            	}else{
                            		Logger.LOG(TAG,">>>>>>++++++photoUrl == null>>>>>>");
                            		imageManager.cacheResourceImage(new ImageWrapper(
            								idolFullGiftAnimationImageView),
            								R.drawable.idol_photo_loading_default_transparent);
        	        				
        	        				handler.sendEmptyMessage(INIT_IDOL_FULL_GIFT_ANIMATION_FAIL);//发送消息
                            	}
                        	}
                        	// Same pattern again for the main layer, reporting through the MAIN
                        	// codes.
                        	if(idolFullGiftImageView != null){
                        		Logger.LOG(TAG,">>>>>>++++++idolFullGiftImageView !=null>>>>>>");
                        		String photoUrlthumbnail = idolLiveNewDatacurrent.getGif_main();
        						if(photoUrlthumbnail != null && !photoUrlthumbnail.equalsIgnoreCase("") && !photoUrlthumbnail.equalsIgnoreCase("null")){
                            		Logger.LOG(TAG,">>>>>>++++++photoUrl != null>>>>>>");
                            		final ImageTagFactory imageTagFactory = ImageTagFactory
											.newInstance(context, R.drawable.idol_photo_loading_default_transparent);
                            		imageTagFactory.setErrorImageId(R.drawable.idol_photo_loading_default_transparent);
                            		final ImageTag tag = imageTagFactory.build(photoUrlthumbnail, context);
                            		idolFullGiftImageView.setTag(tag);
                            		imageManager.getLoader().load(idolFullGiftImageView,false,
        							new OnImageLoadedListener() {
        								@Override
        								public void onImageLoaded(ImageView imageView,
        										int bitmapStatus) {
        									Logger.LOG(TAG,
        											">>>>>>++++++onImageLoaded status =="
        													+ bitmapStatus);
        									final ImageTag imageTag = (ImageTag) imageView.getTag();
        									Logger.LOG(TAG,
        											">>>>>>onImageLoaded imageTag.getWeb_url =="
        													+ imageTag.getUrl());
        									if(bitmapStatus == 1){
        										Logger.LOG(TAG,
        												">>>>>>onImageLoaded status BITMAP_STATUS_DEFAULT==");
        	        						}else if(bitmapStatus == 2){
        	        							Logger.LOG(TAG,
        	        									">>>>>>onImageLoaded status BITMAP_STATUS_CACHED==");
        	        							handler.sendEmptyMessage(INIT_IDOL_FULL_GIFT_MAIN_DONE);//发送消息
        	        							idolFullGiftImageView.setAlpha(0);
        	        						}else if(bitmapStatus == 3){
        	        							Logger.LOG(TAG,
        	        									">>>>>>onImageLoaded status BITMAP_STATUS_LOADED==");
        	        							
        	        							handler.sendEmptyMessage(INIT_IDOL_FULL_GIFT_MAIN_DONE);//发送消息
        	        							idolFullGiftImageView.setAlpha(0);
        	        						}else if(bitmapStatus == 4){
        	        							Logger.LOG(TAG,
        	        									">>>>>>onImageLoaded status BITMAP_STATUS_LOADED_FAIL==");
        	        							handler.sendMessage(handler.obtainMessage(INIT_IDOL_FULL_GIFT_MAIN_FAIL, idolLiveNewData));//发送消息
        	        						}
        								}
        							});
                            	}else{
                            		Logger.LOG(TAG,">>>>>>++++++photoUrl == null>>>>>>");
                            		imageManager.cacheResourceImage(new ImageWrapper(
            								idolFullGiftImageView),
            								R.drawable.idol_photo_loading_default_transparent);
        	        				
        	        				handler.sendEmptyMessage(INIT_IDOL_FULL_GIFT_MAIN_FAIL);//发送消息
                            	}
                        	}
        				}else{
        					initOnFullGift = false;
        				}
        	        }else{
        	        	initOnFullGift = false;
        	        }
        		}else{
        			initOnFullGift = false;
        		}
    		}
    		
    	}else{
    		rootViewRelativeLayout.setVisibility(View.INVISIBLE);
    		
    	}
    }
    
    /**
     * Builds the child view tree and caches references to it. It also takes shared collaborators
     * from IdolApplication and reads the display metrics.
     */
    private void initView(Context context) {
    	Logger.LOG(TAG, ">>>>>>++++++initView>>>>>>");
		
		// Inflates into this view itself, so the findViewById calls below search the inflated
		// children.
		RelativeLayout viewGroup = (RelativeLayout) ((LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
				R.layout.idol_full_gift_view, this);
		
		rootViewRelativeLayout = (RelativeLayout) findViewById(R.id.rl_root_view);
		rootViewLinearLayout = (LinearLayout) findViewById(R.id.ll_root_view);
		idolFullGiftRelativeLayout = (RelativeLayout) findViewById(R.id.rl_idol_full_gift);
		idolFullGiftBgImageView = (ImageView) findViewById(R.id.imgv_idol_full_gift_bg);
		idolFullGiftAnimationImageView = (ImageView) findViewById(R.id.imgv_idol_full_gift_animation);
		idolFullGiftImageView = (ImageView) findViewById(R.id.imgv_idol_full_gift);
		idolFullGiftBottomRelativeLayout = (RelativeLayout) findViewById(R.id.rl_idol_full_gift_bottom);
		idolFullGiftBottomLinearLayout = (LinearLayout) findViewById(R.id.ll_idol_full_gift_bottom);
		idolFullGiftTextView = (TextView) findViewById(R.id.tv_idol_full_gift);
		
		// Initial state: the inner container is visible, but the gift layer and caption row stay
		// hidden until ALL_DONE.
		rootViewLinearLayout.setVisibility(View.VISIBLE);
		idolFullGiftRelativeLayout.setVisibility(View.INVISIBLE);
		idolFullGiftBottomRelativeLayout.setVisibility(View.INVISIBLE);
		
		String webViewuserAgent = IdolUtil.getwebViewuserAgent();
		Logger.LOG(TAG, ">>>>>++++++webViewuserAgent =="+webViewuserAgent);
		imageManager = IdolApplication.getImageLoader();
        defaultHttpClient = IdolHttpsClient.newHttpsClient(webViewuserAgent);
        restHttpUtil = RestHttpUtil.getInstance(IdolApplication.getContext());
        
		DisplayMetrics dm = new DisplayMetrics();   
		dm=context.getResources().getDisplayMetrics(); 
    	density  = dm.density;
    	deviceWidth = dm.widthPixels;
    	deviceHeight = dm.heightPixels;
    	
    	Logger.LOG(TAG, ">>>>>+++++++density ==" +density);
		Logger.LOG(TAG, ">>>>>+++++++deviceWidth ==" +deviceWidth);
		Logger.LOG(TAG, ">>>>>+++++++deviceHeight ==" +deviceHeight);
	}

    
    @Override
    protected void onDraw(Canvas canvas) {
    	super.onDraw(canvas);
    	Logger.LOG(TAG, ">>>>>>++++++onDraw>>>>>>");
    	
    }
 
    @Override
    protected void onDetachedFromWindow() {
    	// Detaching stops both polling timers through destory, so a reattached view plays no
    	// further items.
    	super.onDetachedFromWindow();
    	Logger.LOG(TAG, ">>>>>>++++++onDetachedFromWindow>>>>>>");
    	destory();
    }
    
    public FullGiftPresentListener getmFullGiftPresentListener() {
		return mFullGiftPresentListener;
	}

	public void setmFullGiftPresentListener(
			FullGiftPresentListener mFullGiftPresentListener) {
		this.mFullGiftPresentListener = mFullGiftPresentListener;
	}

	/**
	 * Called on the handler's thread with the Gift whose present request was accepted.
	 */
	public interface FullGiftPresentListener{
		public void onPresent(Gift gift);
    }
	
	
}
