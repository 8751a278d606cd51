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
 * Adapter over the reply list of one topic comment. Footer views, the busy and praise flags and
 * the counts are only stored here for the caller to read back.
 */
public class MainQuanziHuatisocialDetailReplyAdapter extends BaseAdapter {
    private Context context = null;
	private ArrayList<RecommentMessage> recommentMessageArrayList = new ArrayList<RecommentMessage>();
	private QuanziHuatiMessagecomment quanziHuatiMessagecomment = null;

	private float density = 0f;
	private int deviceWidth = 0;
	private int deviceHeight = 0;
    
	private String sysTime = "";

	private boolean isBusy = false;
    private boolean onDealingPraise = false;//点赞判断
    
    private static final String TAG = "MainQuanziHuatisocialDetailReplyAdapter";
    private RelativeLayout huaticommentMoreRelativeLayout = null;
    private RelativeLayout huaticommentMoreLoadRelativeLayout = null;
    private ImageView refreshImageView = null;
    
	private int allcount = 0;
	private int allcountRemainder = 0;
    
    private ImageManager imageManager = null;

	public MainQuanziHuatisocialDetailReplyAdapter(Context context, QuanziHuatiMessagecomment quanziHuatiMessagecomment, ArrayList<RecommentMessage> recommentMessageArrayList, String sysTime,int allcount,int allcountRemainder ,float density, int deviceWidth, int deviceHeight) {
		super();
		this.context = context;
		this.quanziHuatiMessagecomment = quanziHuatiMessagecomment;
		// Keeps the caller's list reference rather than a copy, and it may be null; getCount and
		// getItem allow for that.
		this.recommentMessageArrayList = recommentMessageArrayList;
		this.sysTime = sysTime; 
		this.density = density;
		this.deviceWidth = deviceWidth;
		this.deviceHeight = deviceHeight;
		this.allcount = allcount;
		this.allcountRemainder = allcountRemainder;
		// Takes the shared image loader from the application.
		imageManager =IdolApplication.getImageLoader();
		
		Logger.LOG(TAG,">>>>>>++++++density =="+density);
		Logger.LOG(TAG,">>>>>>++++++deviceWidth =="+deviceWidth);
		Logger.LOG(TAG,">>>>>>++++++deviceHeight =="+deviceHeight);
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

	/**
	 * Swaps the backing list only; the caller still has to call notifyDataSetChanged for the list
	 * view to redraw.
	 */
	public void setRecommentMessageArrayList(ArrayList<RecommentMessage> recommentMessageArrayList) {
		this.recommentMessageArrayList = recommentMessageArrayList;
	}



	@Override
	public int getCount() {
		
		// A null list counts as empty, so the list view shows no rows.
		if(null!=recommentMessageArrayList)
		{
			return recommentMessageArrayList.size();
		}else
		{
			return 0;
		}
		
	}

	@Override
	public Object getItem(int position) {
		
		// Positions at or past the end give null instead of throwing.
		if(null!=recommentMessageArrayList && position<recommentMessageArrayList.size())
		{
			return recommentMessageArrayList.get(position);
		}else
		{
			return null;
		}
		
	}

	
	/**
	 * Each item's own type is used, so every value it returns must fall in 0 to getViewTypeCount()
	 * minus one.
	 */
	@Override
	public int getItemViewType(int position) {
		if(null!=recommentMessageArrayList && position<recommentMessageArrayList.size())
		{
			return recommentMessageArrayList.get(position).getItemType();
		}
		// Past the end the BaseAdapter default applies, which is type 0.
		return super.getItemViewType(position);
	}

}
