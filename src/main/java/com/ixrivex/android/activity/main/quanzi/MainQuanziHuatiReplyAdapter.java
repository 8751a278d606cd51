package com.ixrivex.android.activity.main.quanzi;

import android.content.Context;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import com.ixrivex.android.apis.bean.QuanziHuatiMessagecomment;
import com.ixrivex.android.apis.bean.RecommentMessage;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.imageloader.core.ImageManager;
import com.ixrivex.android.util.logger.Logger;

import java.util.ArrayList;

/**
 * List adapter over the replies to one comment; each row's view type comes from the reply itself.
 */
public class MainQuanziHuatiReplyAdapter extends BaseAdapter {
	private final static String TAG = "MainQuanziHuatiReplyAdapter";
	
	private Context context;
	
	/**
	 * The constructor always replaces this initial empty list.
	 */
	private ArrayList<RecommentMessage> recommentMessageArrayList = new ArrayList<RecommentMessage>();
	
	private ImageView refreshImageView;
	
	private QuanziHuatiMessagecomment quanziHuatiMessagecomment;

	private boolean isBusy;
	
	private String sysTime;

	private boolean onDealingPraise = false;
	
	private float density;
	private int deviceWidth = 0;
	private int deviceHeight = 0;
	
	private int allcount;
	private int allcountRemainder;
	
	private ImageManager imageManager;
	
	private RelativeLayout huaticommentMoreRelativeLayout; 
	private RelativeLayout huaticommentMoreLoadRelativeLayout; 

	public MainQuanziHuatiReplyAdapter(Context context, QuanziHuatiMessagecomment quanziHuatiMessagecomment, ArrayList<RecommentMessage> recommentMessageArrayList, String sysTime, int allcount, int allcountRemainder, float density, int deviceWidth, int deviceHeight) {
		this.context = context;
		this.quanziHuatiMessagecomment = quanziHuatiMessagecomment;
		// This keeps the caller's list itself, not a copy. Later changes by the caller show up
		// here after notifyDataSetChanged().
		this.recommentMessageArrayList = recommentMessageArrayList;
		this.sysTime = sysTime;
		this.density = density;
		this.deviceWidth = deviceWidth;
		this.deviceHeight = deviceHeight;
		this.allcount = allcount;
		this.allcountRemainder = allcountRemainder;
		//初始化图片异步载入器类
		imageManager = IdolApplication.getImageLoader();
		Logger.LOG(TAG, ">>>>>>++++++density ==" + this.density);
		Logger.LOG(TAG, ">>>>>>++++++deviceWidth ==" + this.deviceWidth);
		Logger.LOG(TAG, ">>>>>>++++++deviceHeight ==" + this.deviceHeight);
	}

	public int getAllcount() {
		return allcount;
	}

	public void setAllcount(int allcount) {
		this.allcount = allcount;
	}

	public int getAllcountRemainder() {
		return allcountRemainder;
	}

	public void setAllcountRemainder(int allcountRemainder) {
		this.allcountRemainder = allcountRemainder;
	}

	public boolean isBusy() {
		return isBusy;
	}

	public void setBusy(boolean isBusy) {
		this.isBusy = isBusy;
	}

	public String getSysTime() {
		return sysTime;
	}

	public void setSysTime(String sysTime) {
		this.sysTime = sysTime;
	}

	public boolean isOnDealingPraise() {
		return onDealingPraise;
	}

	public void setOnDealingPraise(boolean onDealingPraise) {
		this.onDealingPraise = onDealingPraise;
	}

	public RelativeLayout getHuaticommentMoreRelativeLayout() {
		return huaticommentMoreRelativeLayout;
	}

	public void setHuaticommentMoreRelativeLayout(RelativeLayout huaticommentMoreRelativeLayout) {
		this.huaticommentMoreRelativeLayout = huaticommentMoreRelativeLayout;
	}

	public RelativeLayout getHuaticommentMoreLoadRelativeLayout() {
		return huaticommentMoreLoadRelativeLayout;
	}

	public void setHuaticommentMoreLoadRelativeLayout(RelativeLayout huaticommentMoreLoadRelativeLayout) {
		this.huaticommentMoreLoadRelativeLayout = huaticommentMoreLoadRelativeLayout;
	}

	public ImageView getRefreshImageView() {
		return refreshImageView;
	}

	public void setRefreshImageView(ImageView refreshImageView) {
		this.refreshImageView = refreshImageView;
	}

	public QuanziHuatiMessagecomment getQuanziHuatiMessagecomment() {
		return quanziHuatiMessagecomment;
	}

	public void setQuanziHuatiMessagecomment(QuanziHuatiMessagecomment quanziHuatiMessagecomment) {
		this.quanziHuatiMessagecomment = quanziHuatiMessagecomment;
	}

	public ArrayList<RecommentMessage> getRecommentMessageArrayList() {
		return recommentMessageArrayList;
	}

	public void setRecommentMessageArrayList(ArrayList<RecommentMessage> recommentMessageArrayList) {
		this.recommentMessageArrayList = recommentMessageArrayList;
	}
	
	@Override
	public int getCount() {
		// The list may be null, since the constructor and setter store whatever they get. A null
		// list counts as empty.
		if (null != recommentMessageArrayList) {
			return recommentMessageArrayList.size();
		} else {
			return 0;
		}
	}

	@Override
	public Object getItem(int position) {
		// A position at or past the end gives null instead of throwing. Callers must check for
		// null.
		if (null != recommentMessageArrayList && position < recommentMessageArrayList.size()) {
			return recommentMessageArrayList.get(position);
		} else {
			return null;
		}
	}

	@Override
	public int getItemViewType(int position) {
		if (null != recommentMessageArrayList && position < recommentMessageArrayList.size()) {
			// The value must lie in 0..getViewTypeCount()-1. The adapter passes on getItemType()
			// unchanged, so every reply type has to fit that range.
			return recommentMessageArrayList.get(position).getItemType();
		} else {
			// For a position past the end or a null list, this falls back to BaseAdapter's default
			// type 0.
			return super.getItemViewType(position);
		}
	}



}
