package com.ixrivex.android.activity.main.plandetail;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import com.ixrivex.android.apis.StarPlanSingleResponse;
import com.ixrivex.android.apis.bean.MainPlanDetailItem;
import com.ixrivex.android.apis.bean.QuanziHuatiMessage;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.imageloader.core.ImageManager;
import com.ixrivex.android.util.logger.Logger;

import java.util.ArrayList;

/**
 * List adapter over the item list of one plan. Each row's view type comes from the item itself.
 */
public class MainPlanDetailAdapter extends BaseAdapter {
	private static final String TAG = "MainPlanDetailAdapter";

	private Context context;

	private String _id;
	private int starid;
	
	private QuanziHuatiMessage quanziHuatiMessage;
	private int quanziHuatiMessageAllcount;
	private StarPlanSingleResponse starPlanSingleResponse;
	/**
	 * The constructor replaces this empty list with the caller's list, which may be null.
	 */
	private ArrayList<MainPlanDetailItem> mainPlanDetailItemArrayList = new ArrayList<MainPlanDetailItem>();
	private boolean onDealingPraise = false;

	private ImageManager imageManager;
	private RestHttpUtil restHttpUtil;
	
	private boolean isBusy;
	
	private String order ;
	
	private int typeFeaturedcount;
	private int typePhotocount;
	private int typeVideocount;
	private String sysTime;

	private float density;
	private int deviceWidth;
	private int deviceHeight;

	public MainPlanDetailAdapter(Context context, String _id, int starid, int typeFeaturedcount, int typePhotocount, int typeVideocount,
			String order,
			ArrayList<MainPlanDetailItem> mainPlanDetailItemArrayList) {
		this.context = context;
		this._id = _id;
		this.starid = starid;	
		this.typeFeaturedcount = typeFeaturedcount;
		this.typePhotocount = typePhotocount;	
		this.typeVideocount = typeVideocount;	
		this.order = order;	
		// Keeps the caller's list itself, not a copy, so the caller's later edits show here after
		// notifyDataSetChanged().
		this.mainPlanDetailItemArrayList = mainPlanDetailItemArrayList;
		imageManager = IdolApplication.getImageLoader();
		this.restHttpUtil = RestHttpUtil.getInstance(this.context);

		// Screen size is read once, in pixels, at construction. Later rotation or resize does not
		// update these fields.
		WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay();
		DisplayMetrics dm = new DisplayMetrics();
		display.getMetrics(dm);
		density = dm.density; // 屏幕密度（0.75 / 1.0 / 1.5）
		deviceWidth = display.getWidth(); // 屏幕宽（像素，如：480px）
		deviceHeight = display.getHeight(); // 屏幕高（像素，如：800px）
		Logger.LOG(TAG, ">>>>>++++++density ==" + density);
		Logger.LOG(TAG, ">>>>>++++++deviceWidth ==" + deviceWidth);
		Logger.LOG(TAG, ">>>>>++++++deviceHeight ==" + deviceHeight);
	
	}
	
	public String getSysTime() {
		return sysTime;
	}

	public void setSysTime(String sysTime) {
		this.sysTime = sysTime;
	}

	public int getTypeFeaturedcount() {
		return typeFeaturedcount;
	}

	public void setTypeFeaturedcount(int typeFeaturedcount) {
		this.typeFeaturedcount = typeFeaturedcount;
	}

	public int getTypePhotocount() {
		return typePhotocount;
	}

	public void setTypePhotocount(int typePhotocount) {
		this.typePhotocount = typePhotocount;
	}

	public int getTypeVideocount() {
		return typeVideocount;
	}

	public void setTypeVideocount(int typeVideocount) {
		this.typeVideocount = typeVideocount;
	}

	public int getQuanziHuatiMessageAllcount() {
		return quanziHuatiMessageAllcount;
	}

	public void setQuanziHuatiMessageAllcount(int quanziHuatiMessageAllcount) {
		this.quanziHuatiMessageAllcount = quanziHuatiMessageAllcount;
	}

	public String get_id() {
		return _id;
	}

	public void set_id(String _id) {
		this._id = _id;
	}

	public int getStarid() {
		return starid;
	}

	public void setStarid(int starid) {
		this.starid = starid;
	}
	
	public StarPlanSingleResponse getStarPlanSingleResponse() {
		return starPlanSingleResponse;
	}

	public void setStarPlanSingleResponse(
			StarPlanSingleResponse starPlanSingleResponse) {
		this.starPlanSingleResponse = starPlanSingleResponse;
	}

	public QuanziHuatiMessage getQuanziHuatiMessage() {
		return quanziHuatiMessage;
	}

	public void setQuanziHuatiMessage(QuanziHuatiMessage quanziHuatiMessage) {
		this.quanziHuatiMessage = quanziHuatiMessage;
	}

	public ArrayList<MainPlanDetailItem> getMainPlanDetailItemArrayList() {
		return mainPlanDetailItemArrayList;
	}

	public void setMainPlanDetailItemArrayList(
			ArrayList<MainPlanDetailItem> mainPlanDetailItemArrayList) {
		// Swaps the backing list. A null list makes the adapter look empty. Rows redraw only after
		// notifyDataSetChanged().
		this.mainPlanDetailItemArrayList = mainPlanDetailItemArrayList;
	}

	public boolean isBusy() {
		return isBusy;
	}
	
	public void setIsBusy(boolean isBusy){
		this.isBusy = isBusy;
	}
	
	public String getOrder() {
		return order;
	}

	public void setOrder(String order) {
		this.order = order;
	}

	@Override
	public int getCount() {
		// A null list counts as zero rows.
		if (mainPlanDetailItemArrayList != null) {
		  return mainPlanDetailItemArrayList.size();
	   } else {
		  return 0;
	   }
	}

	@Override
	public MainPlanDetailItem getItem(int position) {
		if (mainPlanDetailItemArrayList != null) {
		  // An out-of-range position still throws here. Only a null list yields null.
		  return mainPlanDetailItemArrayList.get(position);
	   } else {
		  return null;
	   }
	}

	/**
	 * ListView requires every returned type to lie in 0 to getViewTypeCount() - 1.
	 */
	@Override
	public int getItemViewType(int position) {
		// The size check keeps a stale position from throwing. It falls back to the base type
		// instead.
		if (mainPlanDetailItemArrayList != null && position < mainPlanDetailItemArrayList.size()) {
			return mainPlanDetailItemArrayList.get(position).getItemType();
	   } else {
		  return super.getItemViewType(position);
	   }
	}



}
