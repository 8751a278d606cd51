/*
 * Makes a star home page carousel treat a short tap as a click on the current banner.
 * onInterceptTouchEvent claims every gesture and records the page. onTouchEvent treats less than 8
 * pixels of travel as a tap and leaves the rest to the ViewPager, and onSingleTouch maps the page
 * to dataArrayList. An entry with an AdIdol is reported as an ad click and passed, with the native
 * ad and view lists, to AdvertisementManager; any other entry is reported as a promotion click and
 * opened through adJump. Both reports read starInfoListItem, so it needs to be set, along with
 * context and activity, before a tap.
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
import com.ixrivex.android.apis.bean.StarInfoListItem;
import com.ixrivex.android.apis.bean.StarLunbotuItemNew;
import com.ixrivex.android.manager.AdvertisementManager;
import com.ixrivex.android.support.http.IdolHttpsClient;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.logger.Logger;
import com.qq.e.ads.nativ.NativeUnifiedADData;

import java.util.ArrayList;

import org.apache.http.client.HttpClient;

public class ChildViewPagerHomePage extends ViewPager {

	private static final String TAG = "ChildViewPagerHomePage";
	private Context context;
	private Activity activity;
	/**
	 * The star whose sid and name go into each click report; both tracking methods dereference it.
	 */
	private StarInfoListItem starInfoListItem;
	/**
	 * Page at the start of the current gesture; entries are looked up at this value minus one.
	 */
	private int currPosition;
	/**
	 * Sent as the last argument of each click report.
	 */
	private int frame_num;
	/**
	 * Entries indexed by page minus one; on a tap each field of the chosen entry is read
	 * separately.
	 */
	private ArrayList<StarLunbotuItemNew> dataArrayList = new ArrayList<StarLunbotuItemNew>();
	/**
	 * Not read here; handed unchanged to AdvertisementManager for ad entries.
	 */
	private ArrayList<NativeUnifiedADData> nativeADDataRefArrayList = new ArrayList<NativeUnifiedADData>();
	private ArrayList<View> viewArrayList = new ArrayList<View>();
	/**
	 * Replaced with a fresh client on every ad tap.
	 */
	private HttpClient idolNewHttpsClient;
	
	public ChildViewPagerHomePage(Context context) {
		super(context);
	}

	public ChildViewPagerHomePage(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public void setContext(Context context) {
		this.context = context;
	}
	
	public void setActivity(Activity activity) {
		this.activity = activity;
	}	
	
	public StarInfoListItem getStarInfoListItem() {
		return starInfoListItem;
	}
	
	public void setStarInfoListItem(StarInfoListItem starInfoListItem) {
		this.starInfoListItem = starInfoListItem;
	}
	
	public int getFrame_num() {
		return frame_num;
	}

	public void setFrame_num(int frame_num) {
		this.frame_num = frame_num;
	}

	public ArrayList<StarLunbotuItemNew> getDataArrayList() {
		return dataArrayList;
	}

	/**
	 * Stores the given list object itself, so the pager sees later changes made to it.
	 */
	public void setDataArrayList(ArrayList<StarLunbotuItemNew> dataArrayList) {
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
	 * Returning true sends the whole gesture to onTouchEvent instead of any child, and captures
	 * the page before a swipe can change it.
	 */
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		currPosition = getCurrentItem();
		Logger.LOG(TAG, ">>>>currPosition ==" + currPosition);
		return true;
	}
	
	OnSingleTouchListener onSingleTouchListener;
	/**
	 * downP is the point of ACTION_DOWN and curP the latest point; their difference at ACTION_UP
	 * is the total travel.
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
	         // Both axes must move less than 8 pixels: a travel of (3, 9) fails on y, and the
	         // event goes to the ViewPager as a drag.
	         if (Math.abs(downP.x - curP.x) < 8 && Math.abs(downP.y - curP.y)  < 8) {
	    	     onSingleTouch();	    	
	             // Returning without calling super keeps a tap's ACTION_UP from the ViewPager.
	             return true;
	         }
	     }
	     Logger.LOG(TAG, "MotionEvent=" + evt.getAction() + "," + 
	    		 "downP.x =" + downP.x + "," + "curP.x =" + curP.x + ","
	     		+ "curP.y=" + curP.y + "," + "downP.y=" + downP.y);
	     return super.onTouchEvent(evt);

	}

	/**
	 * The listener runs even when offline; the rest depends on the network check and on the page
	 * mapping into the list.
	 */
	public void onSingleTouch() {
		Logger.LOG(TAG, ">>>>++++++onSingleTouch>>>>");
		if (onSingleTouchListener != null) {
			onSingleTouchListener.onSingleTouch();
		}	
		
		if(IdolUtil.checkNet(context)) {
			// With currPosition 2 the entry is get(1); currPosition 0, or a page past the end of
			// the list, does nothing.
			if(currPosition-1 >= 0 && dataArrayList.size() > currPosition-1) {
			
				String _id = this.dataArrayList.get(currPosition-1).get_id();
				// adv_id and _id are only passed on to adJump, together with url, in the non-ad
				// branch.
				String adv_id = this.dataArrayList.get(currPosition-1).getAdv_id();//adv_id 跳转id，应援(starResource)id
				String url = this.dataArrayList.get(currPosition-1).getUrl(); //跳转链接，或者“http：……”
				String title = this.dataArrayList.get(currPosition-1).getTitle();
				String img = this.dataArrayList.get(currPosition-1).getImg();
				AdIdol adIdol = this.dataArrayList.get(currPosition-1).getAdIdol();
				
				Logger.LOG(TAG, ">>>>++++++_id ==" + _id);
				Logger.LOG(TAG, ">>>>++++++adv_id ==" + adv_id);
				Logger.LOG(TAG, ">>>>++++++url ==" + url);
				Logger.LOG(TAG, ">>>>++++++title ==" + title);
				Logger.LOG(TAG, ">>>>++++++img ==" + img);
				Logger.LOG(TAG, ">>>>++++++adIdol ==" + adIdol);
				
				// An AdIdol marks the entry as an ad; otherwise the entry is treated as a
				// promotion link.
				if(adIdol != null){
					Logger.LOG(TAG, ">>>>++++++adIdol != null>>>>>>");
		            String webViewuserAgent =IdolUtil.getwebViewuserAgent();
					Logger.LOG(TAG, ">>>>>++++++webViewuserAgent ==" + webViewuserAgent);
					idolNewHttpsClient = IdolHttpsClient.newHttpsClient(webViewuserAgent);
					// The ad click is reported before AdvertisementManager handles the ad.
					startInitIdolAdNewClickTrackDataTask(starInfoListItem, frame_num);
					AdvertisementManager.getInstance().handleBannerAdvertisement(adIdol,this.nativeADDataRefArrayList, this.viewArrayList, idolNewHttpsClient);
				}else {
					// The promotion click is reported first; url, adv_id and _id then go to adJump
					// as they are, with no null or empty check in this class.
					startInitIdolPromoteNewClickTrackDataTask(starInfoListItem, frame_num);
					IdolUtil.getInstance(context).adJump(activity, url, adv_id, _id);
				}
				
			}
			
		}else {
			// When offline, a tap only shows the network error toast.
			UIHelper.ToastMessage(context, R.string.idol_init_network_error_msg);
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
	
	public void startInitIdolPromoteNewClickTrackDataTask(StarInfoListItem starInfoListItem, int frame_num){
		Logger.LOG(TAG, ">>>>++++++startInitIdolPromoteNewClickTrackDataTask >>>>>>>>>>>>>");
		Logger.LOG(TAG, ">>>>++++++startInitIdolPromoteNewClickTrackDataTask starInfoListItem==" + starInfoListItem);
		// Reports the star's sid and name with the fixed code 2, the star home carousel label and
		// frame_num.
		SensorStatisticsManager.getInstance().promoteClickTrack(starInfoListItem.getSid(), starInfoListItem.getName(), 2, "明星首页轮播图", frame_num);
	}
	public void startInitIdolAdNewClickTrackDataTask(StarInfoListItem starInfoListItem, int frame_num){
		Logger.LOG(TAG, ">>>>++++++startInitIdolAdNewClickTrackDataTask >>>>>>>>>>>>>");
		Logger.LOG(TAG, ">>>>++++++startInitIdolAdNewClickTrackDataTask starInfoListItem==" + starInfoListItem);
		// Ad counterpart of the promotion report, with the same star fields, code 2 and frame_num
		// but its own carousel label.
		SensorStatisticsManager.getInstance().adClickTrack(starInfoListItem.getSid(), starInfoListItem.getName(), 2, "爱豆首页轮播图", frame_num);
	}
			
}
