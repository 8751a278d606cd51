/*
 * A ViewPager for a banner of StarLunbotuItem entries that takes every touch from its children and
 * keeps its parent from taking them. It tells a tap from a swipe and opens the content behind the
 * current banner item. onInterceptTouchEvent records the current page, and onTouchEvent tracks the
 * gesture and calls onSingleTouch on a tap. onSingleTouch notifies the listener, logs the ad click
 * and then routes on the item's type to an activity or a web page. setContext and setDataArrayList
 * must be called before the first tap; setActivity matters only for web items that open in the
 * app.
 */
package com.ixrivex.android.util.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PointF;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.news.MainPlanStarNews;
import com.ixrivex.android.activity.main.plan.live.MainLiveDetail;
import com.ixrivex.android.activity.main.plandetail.photo.MainPlanDetailPhoto;
import com.ixrivex.android.activity.main.plandetail.video.MainPlanDetailVideo;
import com.ixrivex.android.apis.bean.ImgItem;
import com.ixrivex.android.apis.bean.NotificationData;
import com.ixrivex.android.apis.bean.NotificationxcData;
import com.ixrivex.android.apis.bean.StarLunbotuItem;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.logger.Logger;

import java.util.ArrayList;

// 用来Disallow父亲VIewPager 劫持事件的子VIewPager
public class ChildViewPager extends ViewPager 
{
	private static final String TAG = "ChildViewPager";
	/**
	 * Set only through setContext, never by the constructors; onSingleTouch uses it for the
	 * network check, the toasts and every startActivity call.
	 */
	private Context context;
	/**
	 * Read only by the type 9 branch, which passes it to adJump.
	 */
	private Activity activity;
	/**
	 * The page index saved on each intercept; onSingleTouch reads the item at currPosition - 1.
	 */
	private int currPosition;
	/**
	 * Banner items indexed by page number minus one; the setter replaces the whole list.
	 */
	private ArrayList<StarLunbotuItem> dataArrayList = new ArrayList<StarLunbotuItem>();

	public ChildViewPager(Context context)
	{
		super(context);
	}

	public ChildViewPager(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public void setContext(Context context)
	{
		this.context = context;
	}

	public void setActivity(Activity activity)
	{
		this.activity = activity;
	}

	/**
	 * Returns the live list, so callers that change it change what taps open.
	 */
	public ArrayList<StarLunbotuItem> getDataArrayList() {
		return dataArrayList;
	}

	/**
	 * Keeps the caller's reference rather than a copy.
	 */
	public void setDataArrayList(ArrayList<StarLunbotuItem> dataArrayList) {
		this.dataArrayList = dataArrayList;
	}

	// 拦截所有触摸事件，交给onTouchEvent处理
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev)
	{
		// Saved here because every touch passes through this method first, so it holds the page
		// that was showing when the gesture began.
		currPosition = this.getCurrentItem();
		Logger.LOG(TAG, ">>>>currPosition ==" + currPosition);
		
		// Returning true sends each gesture to this view's onTouchEvent, so child views never
		// receive touches.
		return true;
	}

	/**
	 * Where the current gesture went down.
	 */
	PointF downP = new PointF();
	/**
	 * Where the latest event of the gesture happened; on ACTION_UP it is the release point.
	 */
	PointF curP = new PointF();

	@Override
	public boolean onTouchEvent(MotionEvent ev)
	{
		curP.x = ev.getX();
		curP.y = ev.getY();

		
		// Both DOWN and MOVE ask the parent not to intercept, so an enclosing pager cannot take
		// over a horizontal swipe.
		if (ev.getAction() == MotionEvent.ACTION_DOWN)
		{
			downP.x = ev.getX();
			downP.y = ev.getY();
			// Disallow Parent to intercept Touch Event
			getParent().requestDisallowInterceptTouchEvent(true);
		}
		if (ev.getAction() == MotionEvent.ACTION_MOVE)
		{
			// Disallow Parent to intercept Touch Event
			getParent().requestDisallowInterceptTouchEvent(true);

		}
		if (ev.getAction() == MotionEvent.ACTION_UP)
		{
			
			// Distance between press and release on each axis.
			float xoffset = Math.abs(downP.x - curP.x);
			float yoffset = Math.abs(downP.y - curP.y);
			Logger.LOG(TAG, "Math.abs(downP.x - curP.x) = "+ xoffset+" ,Math.abs(downP.y - curP.y) = "+ yoffset);
			// Both offsets must be under 8 pixels; for example, down at (100,50) and up at
			// (105,52) give 5 and 2, which is a tap, while up at (120,50) gives 20 and is left to
			// the pager as a swipe.
			if(xoffset < 8.0f && yoffset < 8.0f)
			{
				this.onSingleTouch();
				// Returning here means the ViewPager never sees this ACTION_UP.
				return true;
			}
		}
		Logger.LOG(TAG, "MotionEvent="+ev.getAction()+",downP.x ="+downP.x+",curP.x ="+curP.x+",curP.y="+curP.y+",downP.y="+downP.y);
		// Every event that is not a tap goes to ViewPager for normal paging.
		return super.onTouchEvent(ev);
	}
	
	/**
	 * Also callable directly; it reuses currPosition from the last intercept.
	 */
	public void onSingleTouch() 
	{
		Logger.LOG(TAG, ">>>>++++++onSingleTouch>>>>");
		if (onSingleTouchListener != null) 
		{
			// The listener runs before the network check, so it fires even when offline.
			onSingleTouchListener.onSingleTouch();
		}
		if (IdolUtil.checkNet(context)) 
		{
			// Page 0 opens nothing; page 3, for example, opens the item at index 2 if the list has
			// at least three entries.
			if ((currPosition - 1) >= 0) 
			{
				if (dataArrayList.size() > (currPosition - 1)) 
				{
					String _id = dataArrayList.get(currPosition - 1).get_id();
					int type = dataArrayList.get(currPosition - 1).getType();				
					int starid = dataArrayList.get(currPosition - 1).getStarid();
					String title = dataArrayList.get(currPosition - 1).getTitle();
					String text = dataArrayList.get(currPosition - 1).getText();
					NotificationData[] data=dataArrayList.get(currPosition - 1).getData();
					NotificationxcData notificationxcData=dataArrayList.get(currPosition - 1).getNotificationxcData();
					String web_page=dataArrayList.get(currPosition - 1).getWeb_page();
					String adv_id=dataArrayList.get(currPosition - 1).getAdv_id();
					int open_type=dataArrayList.get(currPosition - 1).getOpen_type();
					String qzid=dataArrayList.get(currPosition - 1).getQzid();
					String messageid=dataArrayList.get(currPosition - 1).getMessageid();
					
					ImgItem imgItem=dataArrayList.get(currPosition - 1).getImage().getImg_url();
					String thumbnail_pic=imgItem.getThumbnail_pic();
					String middle_pic=imgItem.getMiddle_pic();
					String origin_pic=imgItem.getOrigin_pic();
					
					Logger.LOG(TAG, ">>>>++++++adv_id =="+adv_id);
					Logger.LOG(TAG, ">>>>++++++_id =="+_id);
					// Logs the ad jump for every tapped item, whatever its type.
					IdolUtil.getInstance(context).adJumpAdLogTask(adv_id, _id);
					//type：0系统  1行程内页  2直播内页 3预告内页 4图片列表页 5图片内页 6视频列表页 7视频内页 8idol新闻 9 webView 11圈子
					switch (type) {
					case 0:
						Logger.LOG(TAG, ">>>>>>++++++notification 系统>>>>");
						
						break;
					case 1:
						Logger.LOG(TAG, ">>>>>>++++++notification 行程内页>>>>");
						// The xc data gives the detail id; without it the tap does nothing.
						if(notificationxcData!=null){
							String xc_id=notificationxcData.get_id();
							String xc_title=notificationxcData.getAction();
							JumpUtil.jump2MainPlanDetailV2(starid,xc_id, 3);
						}
						break;
					case 2:
						Logger.LOG(TAG, ">>>>>>++++++notification 直播内页>>>>");
						if(notificationxcData!=null){
							String xc_id=notificationxcData.get_id();
							String xc_title=notificationxcData.getAction();
							
							Intent intent = new Intent();
							intent.setClass(context, MainLiveDetail.class);
							// FLAG_ACTIVITY_NEW_TASK lets startActivity work when context is not
							// an Activity.
							intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							Bundle bundle = new Bundle();
							bundle.putInt("from", 10071);
							bundle.putInt("starid", starid);
							bundle.putString("_id", xc_id);
							intent.putExtras(bundle);
							context.startActivity(intent);
						}
						break;
					case 3:
						Logger.LOG(TAG, ">>>>>>++++++notification 预告内页>>>>");
						break;
					case 4:
						Logger.LOG(TAG, ">>>>>>++++++notification 图片列表页>>>>");
						if(notificationxcData!=null){
							String xc_id=notificationxcData.get_id();
							String xc_title=notificationxcData.getAction();
							
							Intent intent = new Intent();
							intent.setClass(context, MainPlanDetailPhoto.class);
							intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							Bundle bundle = new Bundle();
							bundle.putInt("starid", starid);
							bundle.putString("starName", "");
							bundle.putString("_id", xc_id);
							bundle.putString("action", xc_title);
							intent.putExtras(bundle);
							context.startActivity(intent);
						}
						break;
					case 5:
						Logger.LOG(TAG, ">>>>>>++++++notification 图片内页>>>>");
						// Passes the whole data array to the gallery, unlike types 7 and 8, which
						// use only the first entry.
						JumpUtil.jumpToImageGalleryNotificationdataArr(data);
						break;
					case 6:
						Logger.LOG(TAG, ">>>>>>++++++notification 视频列表页>>>>");
						if(notificationxcData!=null){
							String xc_id=notificationxcData.get_id();
							String xc_title=notificationxcData.getAction();
							
							Intent intent = new Intent();
							intent.setClass(context, MainPlanDetailVideo.class);
							intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							Bundle bundle = new Bundle();
							bundle.putInt("starid", starid);
							bundle.putString("_id", xc_id);
							bundle.putString("action", xc_title);
							intent.putExtras(bundle);
							context.startActivity(intent);
						}
						break;
					case 7:
						Logger.LOG(TAG, ">>>>>>++++++notification 视频内页>>>>");
						if(data!=null&&data.length>0){
							String notification_id=data[0].get_id();
							// An empty id, or the text "null" in any case, opens nothing.
							if(notification_id!=null&&!notification_id.equalsIgnoreCase("")
									&&!notification_id.equalsIgnoreCase("null")){
								JumpUtil.jumpToNewVideoDetaiAc(context, notification_id);
							}
						}
						break;
					case 8:
						Logger.LOG(TAG, ">>>>>>++++++notification idol新闻>>>>");
						if(data!=null&&data.length>0){
							String notification_id=data[0].get_id();
							Intent mainPlanStarNewsIntent = new Intent();
							mainPlanStarNewsIntent.setClass(context, MainPlanStarNews.class);
							mainPlanStarNewsIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							Bundle mainPlanStarNewsBundle = new Bundle();
							mainPlanStarNewsBundle.putInt("starid", starid);
							mainPlanStarNewsBundle.putString("_id", notification_id);
							mainPlanStarNewsBundle.putInt("from", 10005);
							mainPlanStarNewsIntent.putExtras(mainPlanStarNewsBundle);
							context.startActivity(mainPlanStarNewsIntent);
						}
						break;
					case 9:
						Logger.LOG(TAG, ">>>>++++++notification webView>>>>");
						// open_type 2 opens the page outside the app, and any other value, 1
						// included, goes through adJump with the stored activity.
						if(open_type==1){
							if(web_page!=null&&!web_page.equalsIgnoreCase("")
									&&!web_page.equalsIgnoreCase("null")){
								IdolUtil.getInstance(context).adJump(activity, web_page);
							}
						}else if(open_type==2){
							if(web_page!=null&&!web_page.equalsIgnoreCase("")
									&&!web_page.equalsIgnoreCase("null")){
								Intent intent= new Intent();
								// Hands the URL to whatever app handles ACTION_VIEW for it.
								intent.setAction("android.intent.action.VIEW");
								intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
								Uri content_url = null;
								content_url = Uri.parse(web_page);
								intent.setData(content_url);
								context.startActivity(intent);
							}
						}else{
							// 其他open_type在应用内打开
							if(web_page!=null&&!web_page.equalsIgnoreCase("")
									&&!web_page.equalsIgnoreCase("null")){
								IdolUtil.getInstance(context).adJump(activity, web_page);
							}
						}
						break;
					case 11:
						Logger.LOG(TAG, ">>>>>>++++++notification 圈子>>>>");
						// Both the circle id and the message id must be non-empty and not the text
						// "null".
						if(qzid!=null&&!qzid.equalsIgnoreCase("")&&!qzid.equalsIgnoreCase("null")&&
								messageid!=null&&!messageid.equalsIgnoreCase("")&&!messageid.equalsIgnoreCase("null")){
							if(IdolUtil.checkNet(context)){
								JumpUtil.jump2CircleThemeDetailActivity(qzid, messageid, 17008, 4);
							}else{
								UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_init_network_error_msg));
							}
						}
						break;
					}


				}
			}
		}else{
			// Without a network, tapped items open nothing and show only this toast.
			UIHelper.ToastMessage(context, R.string.idol_init_network_error_msg);
		}
		
	}

	public void setOnSingleTouchListener(OnSingleTouchListener onSingleTouchListener)
	{
		this.onSingleTouchListener = onSingleTouchListener;
	}

	/**
	 * Null until set; onSingleTouch skips it when null.
	 */
	OnSingleTouchListener onSingleTouchListener;

	/**
	 * Callback for a tap on the pager, invoked before any navigation.
	 */
	public interface OnSingleTouchListener
	{
		public void onSingleTouch();
	}
}
