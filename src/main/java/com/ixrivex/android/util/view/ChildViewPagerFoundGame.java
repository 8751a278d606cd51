/*
 * Makes a game promotion carousel treat a short tap as a click that opens the detail screen for
 * the current entry. onInterceptTouchEvent claims every gesture and records the current page.
 * onTouchEvent calls a movement under 8 pixels a tap and passes everything else to the ViewPager
 * for paging. onSingleTouch maps the page to dataArrayList and starts MainFoundGamePromotionDetail
 * with that entry. context is stored only by setContext and is used for the network check, the
 * intent and the toast.
 */
package com.ixrivex.android.util.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.PointF;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.game.MainFoundGamePromotionDetail;
import com.ixrivex.android.apis.bean.FoundGamePromotion;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.logger.Logger;

import java.util.ArrayList;

public class ChildViewPagerFoundGame extends ViewPager {

	private static final String TAG = "ChildViewPagerFoundGame";
	private Context context;
	/**
	 * Page index captured at the start of each gesture; the entry used is the one at this index
	 * minus one.
	 */
	private int currPosition;
	
	/**
	 * Entries are indexed by page minus one, so page 1 maps to get(0) and page 0 maps to nothing.
	 */
	private ArrayList<FoundGamePromotion> dataArrayList = new ArrayList<FoundGamePromotion>();
	
	public ChildViewPagerFoundGame(Context context) {
		super(context);
	}

	public ChildViewPagerFoundGame(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public void setContext(Context context) {
		this.context = context;
	}
	
	public ArrayList<FoundGamePromotion> getDataArrayList() {
		return dataArrayList;
	}

	/**
	 * Keeps the caller's list object rather than a copy, so later changes to it are seen on the
	 * next tap.
	 */
	public void setDataArrayList(ArrayList<FoundGamePromotion> dataArrayList) {
		this.dataArrayList = dataArrayList;
	}

	/**
	 * Returning true routes every event of the gesture to onTouchEvent instead of the children,
	 * and fixes currPosition before any swipe moves the page.
	 */
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		currPosition = getCurrentItem();
		Logger.LOG(TAG, ">>>>currPosition ==" + currPosition);
		return true;
	}
	
	OnSingleTouchListener onSingleTouchListener;
	/**
	 * downP is the ACTION_DOWN point and curP the most recent point, so at ACTION_UP they give the
	 * total travel.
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
	         // Down at (20, 40) and up at (27, 46) gives 7 and 6, both under 8, so it is a tap; up
	         // at (20, 48) gives 8 on y and is left to the ViewPager.
	         if (Math.abs(downP.x - curP.x) < 8 && Math.abs(downP.y - curP.y)  < 8) {
	    	     onSingleTouch();	    	
	             // A tap's ACTION_UP is consumed here and never reaches ViewPager.onTouchEvent.
	             return true;
	         }
	     }
	     Logger.LOG(TAG, "MotionEvent=" + evt.getAction() + "," + 
	    		 "downP.x =" + downP.x + "," + "curP.x =" + curP.x + ","
	     		+ "curP.y=" + curP.y + "," + "downP.y=" + downP.y);
	     return super.onTouchEvent(evt);

	}

	/**
	 * The listener always runs; navigation happens only when the network check passes and the page
	 * maps into the list.
	 */
	public void onSingleTouch() {
		Logger.LOG(TAG, ">>>>onSingleTouch>>>>");
		if (onSingleTouchListener != null) {
			onSingleTouchListener.onSingleTouch();
		}	
		
		if(IdolUtil.checkNet(context)) {
			if(currPosition-1 >= 0 && dataArrayList.size() > currPosition-1) {
				FoundGamePromotion foundGamePromotion = this.dataArrayList.get(currPosition-1);
				// These fields are read only for logging; the whole entry is what gets sent to the
				// detail screen.
				String logo_url = foundGamePromotion.getLogo_url();
				String title = foundGamePromotion.getTitle();
				String text = foundGamePromotion.getText();
				String[] images = foundGamePromotion.getImages();
				String download_url = foundGamePromotion.getDownload_url();
				
				Logger.LOG(TAG, ">>>>>>++++++logo_url ==" + logo_url);
				Logger.LOG(TAG, ">>>>>>++++++title ==" + title);
				Logger.LOG(TAG, ">>>>>>++++++text ==" + text);
				Logger.LOG(TAG, ">>>>>>++++++images ==" + images);
				Logger.LOG(TAG, ">>>>>>++++++download_url ==" + download_url);
				
				Intent localIntent = new Intent();
		        localIntent.setClass(context, MainFoundGamePromotionDetail.class);
		        Bundle localBundle = new Bundle();
		        // The detail screen receives the entry as a Parcelable under the key
		        // foundGamePromotion, so FoundGamePromotion has to stay Parcelable for this call
		        // to compile.
		        localBundle.putParcelable("foundGamePromotion", foundGamePromotion);
		        localIntent.putExtras(localBundle);
		        context.startActivity(localIntent);
			}
			
		}else {
			// When offline, the tap only shows a toast with the network error text.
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
	
}
