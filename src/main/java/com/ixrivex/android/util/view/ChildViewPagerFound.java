/*
 * Makes a banner carousel treat a short tap as a click on the current banner and act on it.
 * onInterceptTouchEvent takes every gesture and records the current page. onTouchEvent measures
 * how far the finger moved between down and up: a small movement goes to onSingleTouch, and larger
 * ones fall through to the normal ViewPager paging. onSingleTouch maps the page to an entry of
 * dataArrayList. It then either hands an ad entry, with the native ad and view lists, to
 * AdvertisementManager, or records a promotion click and opens the entry's link. context and
 * activity are stored only through setContext and setActivity, and tap handling uses both.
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
import com.ixrivex.android.apis.bean.MainFoundLunbotuItem;
import com.ixrivex.android.manager.AdvertisementManager;
import com.ixrivex.android.support.http.IdolHttpsClient;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.logger.Logger;
import com.qq.e.ads.nativ.NativeUnifiedADData;

import java.util.ArrayList;

import org.apache.http.client.HttpClient;

public class ChildViewPagerFound extends ViewPager {

	private static final String TAG = "ChildViewPagerFound";
	private Context context;
	private Activity activity;
	/**
	 * Page index read at the start of each gesture; onSingleTouch subtracts one from it to pick
	 * the entry in dataArrayList.
	 */
	private int currPosition;
	/**
	 * Passed to both click-tracking methods on each tap; set from outside through setFrame_num.
	 */
	private int frame_num;
	
	/**
	 * Banner entries indexed by page minus one; an entry with an AdIdol is treated as an ad, any
	 * other as a promotion with a web link.
	 */
	private ArrayList<MainFoundLunbotuItem> dataArrayList = new ArrayList<MainFoundLunbotuItem>();
	/**
	 * These two lists are not read here but passed as they are to AdvertisementManager when an ad
	 * entry is tapped.
	 */
	private ArrayList<NativeUnifiedADData> nativeADDataRefArrayList = new ArrayList<NativeUnifiedADData>();
	private ArrayList<View> viewArrayList = new ArrayList<View>();
	/**
	 * Rebuilt on every ad tap with the WebView user agent and handed to AdvertisementManager.
	 */
	private HttpClient idolNewHttpsClient;
	
	public ChildViewPagerFound(Context context) {
		super(context);
	}

	public ChildViewPagerFound(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public void setContext(Context context) {
		this.context = context;
	}
	
	public void setActivity(Activity activity) {
		this.activity = activity;
	}
	
	public int getFrame_num() {
		return frame_num;
	}

	public void setFrame_num(int frame_num) {
		this.frame_num = frame_num;
	}
	
	public ArrayList<MainFoundLunbotuItem> getDataArrayList() {
		return dataArrayList;
	}

	/**
	 * Stores the caller's list itself, so changes the caller makes to it later are seen by the
	 * next tap.
	 */
	public void setDataArrayList(ArrayList<MainFoundLunbotuItem> dataArrayList) {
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

	/**
	 * Returning true claims every gesture for this pager, so its children never get the touch and
	 * all events arrive at onTouchEvent; the page index is captured here before any swipe changes
	 * it.
	 */
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		currPosition = getCurrentItem();
		Logger.LOG(TAG, ">>>>currPosition ==" + currPosition);
		return true;
	}
	
	/**
	 * Optional callback run on each detected tap, before the network check and any navigation.
	 */
	OnSingleTouchListener onSingleTouchListener;
	/**
	 * downP holds the ACTION_DOWN point of the current gesture and curP the latest event point, so
	 * at ACTION_UP the two differ by the total finger travel.
	 */
	PointF downP = new PointF();
	PointF curP = new PointF();
	
	@Override
	public boolean onTouchEvent(MotionEvent evt) {
	
		 curP.x = evt.getX();
	     curP.y = evt.getY();
	     if (evt.getAction() == MotionEvent.ACTION_DOWN) {
	         downP.x = evt.getX();
	         downP.y = evt.getY();
	         // 设置我们自己的view是可以处理事件的，传给对手用的，你不能处理我当然不能处理
	         getParent().requestDisallowInterceptTouchEvent(true);
	     }
	     
	     if (evt.getAction() == MotionEvent.ACTION_MOVE) { // 如果用户在滑动不用处理
	         getParent().requestDisallowInterceptTouchEvent(true);
	     }
	     
	     if (evt.getAction() == MotionEvent.ACTION_UP) { 
	         // 关键在这里，抬起的时候判断你这个手势是不是MOVE事件，如果不是，那就是点击事件。处理你自己的单击事件
	         // 并且把事件拦截，不往上传
	         Logger.LOG(TAG, "Math.abs(downP.x - curP.x) = " + Math.abs(downP.x - curP.x) + " "
	         		+ ",Math.abs(downP.y - curP.y) = " + Math.abs(downP.y - curP.y));
	         // A tap is any gesture that moves less than 8 pixels on both axes: down at (100, 50)
	         // and up at (105, 53) gives 5 and 3, so it is a tap; up at (110, 50) gives 10 and
	         // goes to the ViewPager as a swipe.
	         if (Math.abs(downP.x - curP.x) < 8 && Math.abs(downP.y - curP.y)  < 8) {
	    	     onSingleTouch();	    	
	             // Returning here keeps a tap's ACTION_UP from reaching the ViewPager's own
	             // handler.
	             return true;
	         }
	     }
	     Logger.LOG(TAG, "MotionEvent=" + evt.getAction() + "," + 
	    		 "downP.x =" + downP.x + "," + "curP.x =" + curP.x + ","
	     		+ "curP.y=" + curP.y + "," + "downP.y=" + downP.y);
	     // Down, move and long-travel up events go through the normal ViewPager handling, which
	     // performs the paging.
	     return super.onTouchEvent(evt);

	}

	/**
	 * Runs the listener first, then, if the network check passes, acts on the entry for the
	 * current page; when offline it only shows a toast.
	 */
	public void onSingleTouch() {
		Logger.LOG(TAG, ">>>>onSingleTouch>>>>");
		if (onSingleTouchListener != null) {
			onSingleTouchListener.onSingleTouch();
		}	
		
		if(IdolUtil.checkNet(context)) {
			// Page 0 has no entry and page 3 maps to dataArrayList.get(2); a page beyond the
			// list's size does nothing.
			if(currPosition-1 >= 0 && dataArrayList.size() > currPosition-1) {
				MainFoundLunbotuItem mainFoundLunbotuItem = this.dataArrayList.get(currPosition-1);
				if(mainFoundLunbotuItem != null && mainFoundLunbotuItem.getAdIdol() != null) {		
					Logger.LOG(TAG, ">>>>++++++adIdol != null>>>>>>");
					 AdIdol adIdol = mainFoundLunbotuItem.getAdIdol();
	                	String webViewuserAgent =IdolUtil.getwebViewuserAgent();
	                	Logger.LOG(TAG, ">>>>>++++++webViewuserAgent ==" + webViewuserAgent);
	                	// A new client is created for this tap with the WebView's user agent
	                	// string.
	                	idolNewHttpsClient = IdolHttpsClient.newHttpsClient(webViewuserAgent);
		            	// The ad click is recorded before AdvertisementManager handles the ad.
		            	startInitIdolAdNewClickTrackDataTask(frame_num);
		            	AdvertisementManager.getInstance().handleBannerAdvertisement(adIdol,this.nativeADDataRefArrayList, this.viewArrayList, idolNewHttpsClient);
				}else {
					Logger.LOG(TAG, ">>>>>>++++++adIdol ==null>>>>>>");
					if(mainFoundLunbotuItem != null) {						
						// Non-ad entries record a promotion click first, even when they have no
						// usable link.
						startInitIdolPromoteNewClickTrackDataTask(frame_num);
						Logger.LOG(TAG, ">>>>>>++++++++++++++++++++++++mainFoundLunbotuItem != null>>>>>>");
					    String title = mainFoundLunbotuItem.getTitle();
					    String img_url = mainFoundLunbotuItem.getImage_url();
					    String link = mainFoundLunbotuItem.getWeb_url();
					    Logger.LOG(TAG, ">>>>>>++++++title ==" + title);
					    Logger.LOG(TAG, ">>>>>>++++++img_url ==" + img_url);
					    Logger.LOG(TAG, ">>>>>>++++++link ==" + link);
					    // Only a link that is non-null, non-empty and not the text "null" in any
					    // letter case is opened; anything else is just logged.
					    if(link != null && !link.equalsIgnoreCase("") && !link.equalsIgnoreCase("null")) {
							Logger.LOG(TAG, ">>>>>>>>+++++link != null>>>>>>");		    	
							IdolUtil.getInstance(context).adJump(activity, link);
						}else {
							Logger.LOG(TAG, ">>>>>>>>+++++link == null>>>>>>");
						}
					} else {
						Logger.LOG(TAG, ">>>>>>++++++++++++++++++++++++mainFoundLunbotuItem == null>>>>>>");
					}
				}
			}
			
		}else {
			// The offline toast reads its text through context, which is set only by setContext.
			UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_init_network_error_msg));
		}
	}

	public void setOnSingleTouchListener(
			OnSingleTouchListener onSingleTouchListener) {
		this.onSingleTouchListener = onSingleTouchListener;
	}

	public interface OnSingleTouchListener
	{
		void onSingleTouch();
	}
	
	/**
	 * 发现tab-轮播图-17
	 */
	public void startInitIdolPromoteNewClickTrackDataTask(int frame_num){
		// Reports a promotion click under the fixed code 17 with the Discover tab carousel label.
		Logger.LOG(TAG, ">>>>++++++startInitIdolPromoteNewClickTrackDataTask >>>>>>>>>>>>>");
		SensorStatisticsManager.getInstance().promoteClickTrack(17, "发现Tab轮播图");
	}
	/**
	 * Same report as the promotion method, made for entries that carry an AdIdol.
	 */
	public void startInitIdolAdNewClickTrackDataTask(int frame_num){
		Logger.LOG(TAG, ">>>>++++++startInitIdolAdNewClickTrackDataTask >>>>>>>>>>>>>");
		SensorStatisticsManager.getInstance().adClickTrack(17, "发现Tab轮播图");
	}
			
}
