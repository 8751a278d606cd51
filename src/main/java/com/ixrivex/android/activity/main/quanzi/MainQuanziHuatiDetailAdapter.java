package com.ixrivex.android.activity.main.quanzi;

import android.content.Context;
import android.widget.BaseAdapter;

import com.ixrivex.android.R;
import com.ixrivex.android.ads.api.template.ApiTemplateView;
import com.ixrivex.android.apis.bean.HomePageMainIdolshop;
import com.ixrivex.android.apis.bean.QuanziHuatiMessage;
import com.ixrivex.android.apis.bean.QuanziHuatiMessagecomment;
import com.ixrivex.android.apis.bean.QuanziNew;
import com.ixrivex.android.apis.bean.StarInfoListItem;
import com.ixrivex.android.apis.bean.StarInteraction;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.imageloader.core.ImageManager;
import com.ixrivex.android.util.logger.Logger;
import com.qq.e.ads.nativ.NativeExpressADView;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.client.HttpClient;

/**
 * Adapter whose rows are the comments of one topic message. The row count and view types come only
 * from the comment list; the other fields are state kept for the rows and their header.
 */
public class MainQuanziHuatiDetailAdapter extends BaseAdapter {
	private static final String TAG = "MainQuanziHuatiDetailAdapter";
	private Context context;
	private MainQuanziHuatiDetail activity;
	private QuanziNew quanziNew;
	private StarInfoListItem starInfoListItem;
	private RestHttpUtil restHttpUtil;
	private HttpClient defaultHttpClient;
	private ImageManager imageManager;
	
	private QuanziHuatiMessage quanziHuatiMessage;
	private String collectionId;
	
	private int quanziHuatiMessageAllcount;
	private ArrayList<QuanziHuatiMessagecomment> quanziHuatiMessagecommentArrayList = new ArrayList<QuanziHuatiMessagecomment>();
	
	private List<StarInteraction> interactionList = new ArrayList<StarInteraction>();
	private int interactionListallcount;
	
	private boolean hasEnshrine;
	private HomePageMainIdolshop homePageMainIdolshop;
	
	private boolean isBusy;
	
	private int is_top = 0; //"0":"否"1":"是"
	private int is_essence = 0; //"0":"否"1":"是"
	
	private String order;
	private int from;
	private String sysTime;
	
	
	private int deviceWidth;
	private int deviceHeight;
	private float density;
	
	/**
	 * Ad slot sizes in pixels, fixed in the constructor from the density and screen size passed
	 * in. They are not updated if the screen changes later.
	 */
	private int ad_110_77_Width;
	public int ad_110_77_Height;
	
	private int ad_640_320_Width;
	public int ad_640_320_Height;
	
	private List<NativeExpressADView> nativeExpressADViews;
	private List<ApiTemplateView> apiTemplateViews;
	
	private boolean onDealingPraise = false;
	
	public MainQuanziHuatiDetailAdapter(Context context, HttpClient defaultHttpClient,MainQuanziHuatiDetail activity, QuanziNew quanziNew,StarInfoListItem starInfoListItem,
			QuanziHuatiMessage quanziHuatiMessage, String collectionId,ArrayList<QuanziHuatiMessagecomment> quanziHuatiMessagecommentArrayList,
			int quanziHuatiMessageAllcount, String order, int from, int is_top, int is_essence, String sysTime,
			float density, int deviceWidth, int deviceHeight) {
		this.context = context;
		this.activity = activity;
		this.quanziNew = quanziNew;
		this.starInfoListItem = starInfoListItem;
		this.quanziHuatiMessage = quanziHuatiMessage;
		this.collectionId = collectionId;
		// The caller's list is kept by reference. Changes made to it elsewhere show up here, but
		// the list view still needs notifyDataSetChanged() to redraw.
		this.quanziHuatiMessagecommentArrayList = quanziHuatiMessagecommentArrayList;
		this.quanziHuatiMessageAllcount = quanziHuatiMessageAllcount;
		
		this.order = order;
		this.from = from;
		this.is_top = is_top;
		this.is_essence = is_essence;
		this.sysTime = sysTime;
		
		this.density = density;
		this.deviceWidth = deviceWidth;
		this.deviceHeight = deviceHeight;
		 
		this.restHttpUtil = RestHttpUtil.getInstance(context);
		this.defaultHttpClient = defaultHttpClient;
		this.imageManager = IdolApplication.getImageLoader();
		
		Logger.LOG(TAG, ">>>>>>++++++density ==" + density);
		Logger.LOG(TAG, ">>>>>>++++++deviceWidth ==" + deviceWidth);
		Logger.LOG(TAG, ">>>>>>++++++deviceHeight ==" + deviceHeight);
		Logger.LOG(TAG, ">>>>>>++++++sysTime ==" + sysTime);
		Logger.LOG(TAG, ">>>>>>++++++quanziHuatiMessage ==" + quanziHuatiMessage);
		Logger.LOG(TAG, ">>>>>>++++++quanziHuatiMessageAllcount ==" + quanziHuatiMessageAllcount);
		
		// The cast applies before the doubling, so a fractional dimension is truncated first. For
		// example, 110.6 px becomes 110, then 220.
		ad_110_77_Width =  (int) IdolApplication.getContext().getResources().getDimension(R.dimen.homepage_news_video_photo_ad_width)*2;
		ad_110_77_Height =  (int) IdolApplication.getContext().getResources().getDimension(R.dimen.homepage_news_video_photo_ad_height)*2;
		// The wide ad spans the screen minus 20 dp on each side. For example, a width of 1080 at
		// density 3 gives 1080 - 120 = 960.
		ad_640_320_Width =  deviceWidth - (int)(20*2*density);
		// A fixed 2:1 ratio, so a width of 960 gives a height of 480. Integer division drops the
		// half pixel when the width is odd.
		ad_640_320_Height =  ad_640_320_Width/2;
		Logger.LOG(TAG, ">>>>>+++++++density ==" + density);
		Logger.LOG(TAG, ">>>>>+++++++deviceWidth ==" + deviceWidth);
		Logger.LOG(TAG, ">>>>>+++++++deviceHeight ==" + deviceHeight);
		Logger.LOG(TAG, ">>>>>+++++++ad_110_77_Width ==" + ad_110_77_Width);
		Logger.LOG(TAG, ">>>>>+++++++ad_110_77_Height ==" + ad_110_77_Height);
		Logger.LOG(TAG, ">>>>>+++++++ad_640_320_Width ==" + ad_640_320_Width);
		Logger.LOG(TAG, ">>>>>+++++++ad_640_320_Height ==" + ad_640_320_Height);
		 
		
	}
	
	public boolean isBusy() {
		return isBusy;
	}

	public void setBusy(boolean isBusy) {
		this.isBusy = isBusy;
	}
	
	
	
	
	public int getIs_top() {
		return is_top;
	}

	public void setIs_top(int is_top) {
		this.is_top = is_top;
	}

	public int getIs_essence() {
		return is_essence;
	}

	public void setIs_essence(int is_essence) {
		this.is_essence = is_essence;
	}
	 
	public boolean isInitstarInteractionView() {
		return initstarInteractionView;
	}

	/**
	 * Starts as true, so the interaction view is set up on first use. It is set back to true
	 * whenever a new interaction list arrives.
	 */
	private boolean initstarInteractionView = true;

	public void setInitstarInteractionView(boolean initstarInteractionView) {
		this.initstarInteractionView = initstarInteractionView;
	}
	
	public int getFrom() {
		return from;
	}

	public void setFrom(int from) {
		this.from = from;
	}

	public String getOrder() {
		return order;
	}

	public void setOrder(String order) {
		this.order = order;
	}

	private boolean isHtmlLoaded = false;
	
	public boolean isHtmlLoaded() {
		return isHtmlLoaded;
	}

	public void setHtmlLoaded(boolean isHtmlLoaded) {
		this.isHtmlLoaded = isHtmlLoaded;
	}

	private boolean isHtmlAdLoaded = false;
	
	public boolean isHtmlAdLoaded() {
		return isHtmlAdLoaded;
	}

	public void setIsHtmlAdLoaded(boolean isHtmlAdLoaded) {
		this.isHtmlAdLoaded = isHtmlAdLoaded;
	}

	public String getSysTime() {
		return sysTime;
	}

	public void setSysTime(String sysTime) {
		this.sysTime = sysTime;
	}

	public QuanziHuatiMessage getQuanziHuatiMessage() {
		return quanziHuatiMessage;
	}

	public void setQuanziHuatiMessage(QuanziHuatiMessage quanziHuatiMessage) {
		this.quanziHuatiMessage = quanziHuatiMessage;
		Logger.LOG(TAG,">>>>++++setQuanziHuatiMessage this.quanziHuatiMessage ==" + this.quanziHuatiMessage);
	}

	public String getCollectionId() {
		return collectionId;
	}

	public void setCollectionId(String collectionId) {
		this.collectionId = collectionId;
	}

	public int getQuanziHuatiMessageAllcount() {
		return quanziHuatiMessageAllcount;
	}

	public void setQuanziHuatiMessageAllcount(int quanziHuatiMessageAllcount) {
		this.quanziHuatiMessageAllcount = quanziHuatiMessageAllcount;
	}

	public ArrayList<QuanziHuatiMessagecomment> getQuanziHuatiMessagecommentArrayList() {
		return quanziHuatiMessagecommentArrayList;
	}

	public void setQuanziHuatiMessagecommentArrayList(
			ArrayList<QuanziHuatiMessagecomment> quanziHuatiMessagecommentArrayList) {
		this.quanziHuatiMessagecommentArrayList = quanziHuatiMessagecommentArrayList;
	}

	public List<StarInteraction> getInteractionList() {
		return interactionList;
	}
	

	public void setInteractionList(List<StarInteraction> interactionList) {
		this.interactionList = interactionList;
		// A new list flags the interaction view to be set up again, so it is not left showing the
		// old entries.
		initstarInteractionView = true;

	}

	public int getInteractionListallcount() {
		return interactionListallcount;
	}

	public void setInteractionListallcount(int interactionListallcount) {
		this.interactionListallcount = interactionListallcount;
	}

	public boolean isHasEnshrine() {
		return hasEnshrine;
	}

	public void setHasEnshrine(boolean hasEnshrine) {
		this.hasEnshrine = hasEnshrine;
	}

	public HomePageMainIdolshop getHomePageMainIdolshop() {
		return homePageMainIdolshop;
	}

	public void setHomePageMainIdolshop(HomePageMainIdolshop homePageMainIdolshop) {
		this.homePageMainIdolshop = homePageMainIdolshop;
	}

	public StarInfoListItem getStarInfoListItem() {
		return starInfoListItem;
	}

	public void setStarInfoListItem(StarInfoListItem starInfoListItem) {
		this.starInfoListItem = starInfoListItem;
	}
	 

	@Override
	public int getCount() {
		// A null comment list counts as empty rather than failing.
		int ret = 0;
		 
		if(quanziHuatiMessagecommentArrayList != null)
		{
			ret = quanziHuatiMessagecommentArrayList.size();
		}
		
		return ret;
	}

	@Override
	public Object getItem(int position) {
		Object objItem = null;
		// Returns null when the list is null or the position is at or past its end.
		if (quanziHuatiMessagecommentArrayList != null && position < quanziHuatiMessagecommentArrayList.size()) {
			objItem = quanziHuatiMessagecommentArrayList.get(position);
		}
		return objItem;
	}

	
	@Override
	public int getItemViewType(int position) {
		// Falls back to the base adapter's type for positions outside the list. Each item's own
		// type must stay within 0 to getViewTypeCount() - 1, as ListView requires for recycling
		// views.
		int ret = super.getItemViewType(position);
		if(quanziHuatiMessagecommentArrayList != null && position < quanziHuatiMessagecommentArrayList.size()){
			ret = quanziHuatiMessagecommentArrayList.get(position).getItemType();
		}
		return ret;
	}
	
}
