/*
 * A horizontal pager over a row of items that takes every touch from its child views and its
 * parent. It treats a near-still touch as a tap and turns the tap into an action for the item on
 * screen. Before taps arrive, callers set the context, the activity, the item list, the frame
 * number for click tracking, the source code and, for ad items, the native ad and view lists. A
 * tap first notifies an optional listener. Then, when the network is up, it reads the item one
 * below the current page index and hands it to the advertisement manager, a web link or a circle
 * theme detail screen.
 */
package com.ixrivex.android.util.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.PointF;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.ixrivex.android.R;
import com.ixrivex.android.ads.report.SensorStatisticsManager;
import com.ixrivex.android.apis.bean.AdIdol;
import com.ixrivex.android.apis.bean.QuanziHuatiLunbotu;
import com.ixrivex.android.apis.bean.QuanziHuatiMessage;
import com.ixrivex.android.apis.bean.QuanziNew;
import com.ixrivex.android.manager.AdvertisementManager;
import com.ixrivex.android.support.http.IdolHttpsClient;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.logger.Logger;
import com.qq.e.ads.nativ.NativeUnifiedADData;

import java.util.ArrayList;

import org.apache.http.client.HttpClient;

public class ChildViewPagerQuanzi extends ViewPager {
	
	private final static String TAG="ChildViewPagerQuanzi";
	
	private Context context;
	
	private Activity activity;
	
	/**
	 * Holds the page index recorded in onInterceptTouchEvent. onSingleTouch reads the item at
	 * currPosition-1, so page 0 has no item and page 3 maps to list index 2.
	 */
	private int currPosition;
	
	/**
	 * Holds a source code, one of the three constants here, which sets where onSingleTouch takes
	 * the circle id from; any other value makes a tap only log.
	 */
	private int from=FROM_QUANZI_NEW;
	
	public final static int FROM_QUANZI_NEW=10071;
	
	public final static int FROM_SQUARE_LUNBOTU=17003;
	
	
	/**
	 * Supplies the circle for the theme detail jump when from is FROM_SQUARE_LUNBOTU or
	 * NOT_FROM_QUANZI_NEW; with FROM_QUANZI_NEW the tapped message's own circle is used instead.
	 */
	private QuanziNew quanziNew;
	
	/**
	 * Passed unchanged to both click-tracking calls on each tap.
	 */
	private int frame_num;
	
	/**
	 * Built anew on each ad tap from the web view user agent, then handed to the advertisement
	 * manager.
	 */
	private  HttpClient idolNewHttpsClient;
	
	/**
	 * Holds the items indexed by page, offset by one as described for currPosition.
	 */
	private ArrayList<QuanziHuatiLunbotu> dataArrayList=new ArrayList<QuanziHuatiLunbotu>();
	
	/**
	 * Passed to the advertisement manager, together with viewArrayList, when a tapped item carries
	 * an ad.
	 */
	private ArrayList<NativeUnifiedADData> nativeADDataRefArrayList=new ArrayList<NativeUnifiedADData>();
	
   	private ArrayList<View> viewArrayList=new ArrayList<View>();

	
	/**
	 * downP is set at ACTION_DOWN and curP on every event; their distance at ACTION_UP decides
	 * whether the gesture was a tap.
	 */
	PointF  downP = new PointF();   
	PointF  curP = new PointF(); 
	
	public final static int NOT_FROM_QUANZI_NEW=10074;
	public ChildViewPagerQuanzi(Context context) {
		super(context);
	}
	
	public ChildViewPagerQuanzi(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	/**
	 * Needs to be set before a tap, since onSingleTouch uses it for the network check, the toast
	 * and the util lookups.
	 */
	public void setContext(Context context)
	{
		this.context=context;
	}
	/**
	 * This activity is passed to adJump when a tapped item has a usable web link.
	 */
	public void setActivity(Activity activity)
	{
		this.activity=activity;
	}
	public ArrayList<QuanziHuatiLunbotu> getDataArrayList() {
		return dataArrayList;
	}
	

	
	public QuanziNew getQuanziNew() {
		return quanziNew;
	}

	public void setQuanziNew(QuanziNew quanziNew) {
		this.quanziNew = quanziNew;
	}

	public int getFrom() {
		return from;
	}

	public void setFrom(int from) {
		this.from = from;
	}

	public int getFrame_num() {
		return frame_num;
	}

	public void setFrame_num(int frame_num) {
		this.frame_num = frame_num;
	}

	/**
	 * Replaces the list reference; the getter returns this same object, so changes made through it
	 * alter what later taps resolve to.
	 */
	public void setDataArrayList(ArrayList<QuanziHuatiLunbotu> dataArrayList) {
		this.dataArrayList = dataArrayList;
	}

	public ArrayList<NativeUnifiedADData> getNativeADDataRefArrayList() {
		return nativeADDataRefArrayList;
	}

	public void setNativeADDataRefArrayList(
			ArrayList<NativeUnifiedADData> nativeADDataRefArrayList) {
		this.nativeADDataRefArrayList = nativeADDataRefArrayList;
	}

	public ArrayList<View> getViewArrayList() {
		return viewArrayList;
	}

	public void setViewArrayList(ArrayList<View> viewArrayList) {
		this.viewArrayList = viewArrayList;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		currPosition=getCurrentItem();
		Logger.LOG(TAG, ">>>>currPosition =="+currPosition);
		return true;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		curP.x = event.getX();    
		curP.y = event.getY();   
		// Blocking the parent on down and on each move stops it from taking over the drag in any
		// direction.
		if(event.getAction() == MotionEvent.ACTION_DOWN){
			downP.x = event.getX();   
			downP.y = event.getY();   
			getParent().requestDisallowInterceptTouchEvent(true); 
		}
		if(event.getAction() == MotionEvent.ACTION_MOVE){    
			getParent().requestDisallowInterceptTouchEvent(true);     
		} 
		// A tap moves less than 8 in both axes between down and up. Down at (100,50) and up at
		// (105,53) give Dx 5 and Dy 3, a tap; up at (110,50) gives Dx 10 and goes on to the pager
		// as a swipe.
		if(event.getAction() == MotionEvent.ACTION_UP)
		{ 
			float Dx = Math.abs(downP.x - curP.x);
			float Dy = Math.abs(downP.y - curP.y);
			Logger.LOG(TAG, "Math.abs(downP.x - curP.x) = "+Dx+" ,Math.abs(downP.y - curP.y) = "+Dy);
			if(Dx<8&&Dy<8){
				// A tap returns true without calling super, so ViewPager never receives this
				// ACTION_UP.
				onSingleTouch();
				return true;
			}
		}
		
			Logger.LOG(TAG, "MotionEvent="+event.getAction()+",downP.x =" +
					downP.x+",curP.x ="+curP.x+",curP.y="+curP.y +",downP.y="+downP.y);

			// Every event other than a tap's ACTION_UP reaches ViewPager, which handles paging and
			// swipes.
			return super.onTouchEvent(event); 
	}
	 /**
	  * Optional callback, told about each tap before any network check, navigation or ad handling.
	  */
	 OnSingleTouchListener onSingleTouchListener;
	 /**
	  * The listener runs even when offline or when the index is out of range; the item lookup
	  * below only runs with a network.
	  */
	 public void onSingleTouch() {
	        Logger.LOG(TAG, ">>>>onSingleTouch>>>>");
	       if (onSingleTouchListener!= null) {
	           onSingleTouchListener.onSingleTouch();
	        }
	       
	       if(IdolUtil.checkNet(context))
	       {
	    	// Does nothing when currPosition is 0 or when currPosition-1 is past the end of the
	    	// list.
	    	if(currPosition-1>=0&&dataArrayList.size()>(currPosition-1))
	    	{
	    		String lunbotuWebUrl=dataArrayList.get(currPosition-1).getWeb_url();
	    		String adv_id=dataArrayList.get(currPosition-1).getAdv_id();
	    		QuanziHuatiMessage lunbotuQuanziHuatiMessage=dataArrayList.get(currPosition-1).getQuanziHuatiMessage();
	    		int lunbotuItemType=dataArrayList.get(currPosition-1).getItemType();
	    	 	AdIdol lunbotuAdIdol=dataArrayList.get(currPosition-1).getAdIdol();
				// An item that carries an ad takes only this path; its message and web link are
				// not consulted.
				if(lunbotuAdIdol!=null)
				{
					Logger.LOG(TAG, ">>>>++++++adIdol != null>>>>>>");
					String webViewuserAgent=IdolUtil.getwebViewuserAgent();
					Logger.LOG(TAG, ">>>>>++++++webViewuserAgent =="+webViewuserAgent);
	   				idolNewHttpsClient=IdolHttpsClient.newHttpsClient(webViewuserAgent);
					startInitIdolAdNewClickTrackDataTask(frame_num);
					AdvertisementManager.getInstance().handleBannerAdvertisement(lunbotuAdIdol,nativeADDataRefArrayList,viewArrayList,idolNewHttpsClient);
					
				}else{
					Logger.LOG(TAG, ">>>>>>++++++adIdol ==null>>>>>>");
					// Non-ad taps are click-tracked before the message check, so items without a
					// message are still counted.
					startInitIdolPromoteNewClickTrackDataTask(frame_num);
					if(lunbotuQuanziHuatiMessage!=null)
					{
						Logger.LOG(TAG, ">>>>>>++++++++++++++++++++++++lunbotuQuanziHuatiMessage != null>>>>>>");
						String lunbotuQuanziHuatiMessageID=lunbotuQuanziHuatiMessage.get_id();
						String lunbotuQuanziHuatiMessageTitle=lunbotuQuanziHuatiMessage.getTitle();
						String lunbotuQuanziHuatiMessageText=lunbotuQuanziHuatiMessage.getText();
						String lunbotuQuanziHuatiMessageHtmlText=lunbotuQuanziHuatiMessage.getHtml_text();
						String lunbotuQuanziHuatiMessagePublicTime=lunbotuQuanziHuatiMessage.getPublic_time();
						QuanziNew lunbotuQuanziNew=lunbotuQuanziHuatiMessage.getQuanzi();
						Logger.LOG(TAG, ">>>>>>++++++lunbotuQuanziHuatiMessage =="+lunbotuQuanziHuatiMessage);
						Logger.LOG(TAG, ">>>>>>++++++_id =="+lunbotuQuanziHuatiMessageID);
						Logger.LOG(TAG, ">>>>>>++++++adv_id =="+adv_id);
						Logger.LOG(TAG, ">>>>>>++++++title =="+lunbotuQuanziHuatiMessageTitle);
						Logger.LOG(TAG, ">>>>>>++++++text =="+lunbotuQuanziHuatiMessageText);
						Logger.LOG(TAG, ">>>>>>++++++html_text =="+lunbotuQuanziHuatiMessageHtmlText);
						Logger.LOG(TAG, ">>>>>>++++++public_time =="+lunbotuQuanziHuatiMessagePublicTime);
						Logger.LOG(TAG, ">>>>>>++++++quanziNew =="+lunbotuQuanziNew);
						Logger.LOG(TAG, ">>>>>>++++++lunbotuItemType =="+lunbotuItemType);
						Logger.LOG(TAG, ">>>>>>++++++lunbotuWebUrl =="+lunbotuWebUrl);
				    	// Logs the jump with the item's adv_id and message id before the source
				    	// check, so it runs even when the source code is unknown.
				    	IdolUtil.getInstance(context).adJumpAdLogTask(adv_id, lunbotuQuanziHuatiMessageID);
						// Each source branch keeps the same rule. A URL that is non-null,
						// non-empty and not the text "null" in any case wins; otherwise the theme
						// detail screen opens only when both a circle and a message exist.
						if(from==FROM_QUANZI_NEW)
						{
							Logger.LOG(TAG, ">>>>>>++++++from_quanzi_new>>>>>>");
							// In this branch the circle comes from the message itself, not from
							// the quanziNew field.
							if(lunbotuQuanziNew!=null&&lunbotuQuanziHuatiMessage!=null)
							{
								Logger.LOG(TAG, ">>>>>>++++++quanziNew != null && lunbotuQuanziHuatiMessage != null>>>>>>");
				
								if(lunbotuWebUrl!=null&&!lunbotuWebUrl.equalsIgnoreCase("")&&!lunbotuWebUrl.equalsIgnoreCase("null"))
								{
									Logger.LOG(TAG, ">>>>>>>>+++++lunbotuWebUrl != null>>>>>>");
									IdolUtil.getInstance(context).adJump(activity, lunbotuWebUrl);
								}else{
									Logger.LOG(TAG, ">>>>>>>>+++++lunbotuWebUrl == null>>>>>>");
									if(lunbotuQuanziNew!=null&&lunbotuQuanziHuatiMessage!=null)
									{
										Logger.LOG(TAG, ">>>>>>++++++quanziNew !=null>>>>>");
										Logger.LOG(TAG, ">>>>>>++++++lunbotuQuanziHuatiMessage !=null>>>>>");
										JumpUtil.jump2CircleThemeDetailActivity(lunbotuQuanziNew.get_id(), lunbotuQuanziHuatiMessage.get_id(), 17008, 4);
									}
								}
							}else{
								if(lunbotuWebUrl!=null&&!lunbotuWebUrl.equalsIgnoreCase("")&&!lunbotuWebUrl.equalsIgnoreCase("null"))
								{
									Logger.LOG(TAG, ">>>>>>>>+++++lunbotuWebUrl != null>>>>>>");
									IdolUtil.getInstance(context).adJump(activity, lunbotuWebUrl);
								}
							}
						}else if(from==FROM_SQUARE_LUNBOTU){
							Logger.LOG(TAG, ">>>>>>++++++from_square_lunbotu>>>>>>");
							if(quanziNew!=null&&lunbotuQuanziHuatiMessage!=null)
							{
								Logger.LOG(TAG, ">>>>>>++++++quanziNew != null && lunbotuQuanziHuatiMessage != null>>>>>>");
								if(lunbotuWebUrl!=null&&!lunbotuWebUrl.equalsIgnoreCase("")&&!lunbotuWebUrl.equalsIgnoreCase("null"))
								{
									Logger.LOG(TAG, ">>>>>>>>+++++lunbotuWebUrl != null>>>>>>");
									IdolUtil.getInstance(context).adJump(activity, lunbotuWebUrl);
								}else{
									Logger.LOG(TAG, ">>>>>>>>+++++lunbotuWebUrl == null>>>>>>");
									if(quanziNew!=null&&lunbotuQuanziHuatiMessage!=null)
									{
										Logger.LOG(TAG, ">>>>>>++++++this.quanziNew !=null>>>>>");
										Logger.LOG(TAG, ">>>>>>++++++lunbotuQuanziHuatiMessage !=null>>>>>");
										JumpUtil.jump2CircleThemeDetailActivity(quanziNew.get_id(), lunbotuQuanziHuatiMessage.get_id(), 17008, 4);
									}
								}
							}else{
								if(lunbotuWebUrl!=null&&!lunbotuWebUrl.equalsIgnoreCase("")&&!lunbotuWebUrl.equalsIgnoreCase("null"))
								{
									Logger.LOG(TAG, ">>>>>>>>+++++lunbotuWebUrl != null>>>>>>");
									IdolUtil.getInstance(context).adJump(activity, lunbotuWebUrl);
								}
							}
						}else if(from==NOT_FROM_QUANZI_NEW){
							Logger.LOG(TAG, ">>>>>>++++++not_from_quanzi_new>>>>>>");
							if(quanziNew!=null&&lunbotuQuanziHuatiMessage!=null)
							{
								Logger.LOG(TAG, ">>>>>>++++++quanziNew != null && lunbotuQuanziHuatiMessage != null>>>>>>");
 								if(lunbotuWebUrl!=null&&!lunbotuWebUrl.equalsIgnoreCase("")&&!lunbotuWebUrl.equalsIgnoreCase("null"))
								{
									Logger.LOG(TAG, ">>>>>>>>+++++lunbotuWebUrl != null>>>>>>");
									IdolUtil.getInstance(context).adJump(activity, lunbotuWebUrl);
								}else{
									Logger.LOG(TAG, ">>>>>>>>+++++lunbotuWebUrl == null>>>>>>");
									if(quanziNew!=null&&lunbotuQuanziHuatiMessage!=null)
									{
										Logger.LOG(TAG, ">>>>>>++++++this.quanziNew !=null>>>>>");
										Logger.LOG(TAG, ">>>>>>++++++lunbotuQuanziHuatiMessage !=null>>>>>");
										JumpUtil.jump2CircleThemeDetailActivity(quanziNew.get_id(), lunbotuQuanziHuatiMessage.get_id(), 17008, 4);
									}
								}
							}else{
								if(lunbotuWebUrl!=null&&!lunbotuWebUrl.equalsIgnoreCase("")&&!lunbotuWebUrl.equalsIgnoreCase("null"))
								{
									Logger.LOG(TAG, ">>>>>>>>+++++lunbotuWebUrl != null>>>>>>");
									IdolUtil.getInstance(context).adJump(activity, lunbotuWebUrl);
								}
							}
						}else{
							Logger.LOG(TAG, ">>>>>>++++++from error>>>>>>");
						}
						
					}else{
						Logger.LOG(TAG, ">>>>>>++++++++++++++++++++++++lunbotuQuanziHuatiMessage == null>>>>>>");
						// Without a message only the web link can be followed; if there is no
						// usable link, the tap has no further effect.
						if(lunbotuWebUrl!=null&&!lunbotuWebUrl.equalsIgnoreCase("")&&!lunbotuWebUrl.equalsIgnoreCase("null"))
						{
							Logger.LOG(TAG, ">>>>>>>>+++++lunbotuWebUrl != null>>>>>>");
							IdolUtil.getInstance(context).adJump(activity, lunbotuWebUrl);
						}
					}
					
				}
	    		
	    	}
	       } else {
	   		// Offline taps show this message, and neither tracking nor navigation happens.
	   		UIHelper.ToastMessage(context,  context.getResources().getString(R.string.idol_init_network_error_msg));
	   	  }// 没有网络时提示
	    }
	 /**
	  * Lets callers learn of each tap the pager detects.
	  */
	 public interface OnSingleTouchListener {	        public void onSingleTouch();    }    
	 public void setOnSingleTouchListener(OnSingleTouchListener onSingleTouchListener) {
	        this.onSingleTouchListener = onSingleTouchListener;
	    }
	 /**
	  * Records a tap on a non-ad item through promoteClickTrack, with a fixed category number, a
	  * fixed label and the given frame number.
	  */
	 public void startInitIdolPromoteNewClickTrackDataTask(int frame_num)
		{
			Logger.LOG(TAG, ">>>>++++++startInitIdolPromoteNewClickTrackDataTask >>>>>>>>>>>>>");
			SensorStatisticsManager.getInstance().promoteClickTrack(
					11, 
						"\u5708\u5b50\u9996\u9875\u8f6e\u64ad\u56fe", 
								frame_num);
		}
		/**
		 * Takes the same arguments as the non-ad tracker but reports an ad item tap through
		 * adClickTrack.
		 */
		public void startInitIdolAdNewClickTrackDataTask(int frame_num)
		{
			Logger.LOG(TAG, ">>>>++++++startInitIdolAdNewClickTrackDataTask >>>>>>>>>>>>>");
			SensorStatisticsManager.getInstance().adClickTrack(
					11, 
						"\u5708\u5b50\u9996\u9875\u8f6e\u64ad\u56fe", 
								frame_num);
		}


}
