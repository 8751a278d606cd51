/*
 * Backs the list on a star news detail screen. A type-0 row renders the article itself in a
 * WebView, with its title, time, source, author view and toolbar. The other rows show the comment
 * sort tabs, loading and empty placeholders, comments, shop entries and ad slots, chosen by each
 * StarPlanNewsComment's item type. The MainPlanStarNews screen feeds the adapter through setters
 * (row list, article or edit response, shop data, comment mode, total comment count, collection
 * state), and the adapter calls back into that screen for the collect and share tasks. The from
 * value picks the header's data source: 10005 and 10009 read the StarPlanNews detail and also get
 * the toolbar and ad rows, while any other value reads the StarPlanEditNewsSingleResponse. Page
 * script calls back through the JavascriptInterface bridge, and article and comment praise taps
 * share one in-flight flag.
 */
package com.ixrivex.android.activity.main.news;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Parcel;
import android.os.SystemClock;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnLongClickListener;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebSettings.PluginState;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.newsedit.MainPlanStarEditFragmentActivity;
import com.ixrivex.android.activity.main.player.IdolPlayerActivity;
import com.ixrivex.android.ads.api.template.ApiTemplateView;
import com.ixrivex.android.ads.report.SensorStatisticsManager;
import com.ixrivex.android.apis.StarPlanEditNewsSingleResponse;
import com.ixrivex.android.apis.StarPlanNewsAttitudeRequest;
import com.ixrivex.android.apis.StarPlanNewsAttitudeResponse;
import com.ixrivex.android.apis.StarPlanNewsCommentAttitudeRequest;
import com.ixrivex.android.apis.StarPlanNewsCommentAttitudeResponse;
import com.ixrivex.android.apis.bean.Collector;
import com.ixrivex.android.apis.bean.HomePageMainIdolshop;
import com.ixrivex.android.apis.bean.ImgItemwithId;
import com.ixrivex.android.apis.bean.StarPlanNews;
import com.ixrivex.android.apis.bean.StarPlanNewsComment;
import com.ixrivex.android.apis.bean.StarPlanNewsCommentReply;
import com.ixrivex.android.apis.bean.UserInfo;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.IdolGlobalConfig;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.config.sharedpreference.UsercookieSharedPreference;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.framework.core.base.ResponseListener;
import com.ixrivex.android.framework.core.exception.RestException;
import com.ixrivex.android.imageloader.core.ImageManager;
import com.ixrivex.android.imageloader.core.model.ImageTagFactory;
import com.ixrivex.android.imageloader.core.model.ImageWrapper;
import com.ixrivex.android.manager.ShareSdkManager;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.StringUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.logger.Logger;
import com.ixrivex.android.util.view.IdolUserLogoview;
import com.qq.e.ads.nativ.NativeExpressADView;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;

import org.apache.http.client.HttpClient;

/**
 * Each holder class below is stored as its row view's tag and read back with an unchecked cast, so
 * a convertView passed into getView must have been built by the same switch branch; ListView
 * recycles views per getItemViewType value, which keeps those casts valid. State such as
 * hasEnshrine, onDealingPraise and the article response is shared by all rows, and the click
 * handlers read these fields when clicked, not when bound.
 */
public class MainPlanStarNewsAdapter extends BaseAdapter{

	private static final String TAG = "MainPlanStarNewsAdapter";
	private Context context = null;
	/**
	 * The owning screen: getView registers the reload receiver on it, the collection handler calls
	 * its status and add or remove tasks, the share handler calls startInitMobshareTask, and the
	 * WebView client passes it to IdolUtil.adJump for link taps.
	 */
	private MainPlanStarNews activity = null;
	private HttpClient defaultHttpClient = null;
	/**
	 * Shared REST helper obtained in the constructor; the article and comment praise handlers send
	 * their attitude requests through it, and each response listener clears onDealingPraise on
	 * completion or on RestException.
	 */
	private RestHttpUtil restHttpUtil;
	/**
	 * Image loader from IdolApplication, used both to load remote shop pictures from a size tag
	 * and, through cacheResourceImage, to set drawable resources such as the collection and praise
	 * icons.
	 */
	private ImageManager imageManager;
	/**
	 * Forwarded unchanged to the image loader's load call and to every
	 * IdolUserLogoview.initViewData call; it is read at bind time, so a change through setBusy
	 * affects only rows bound afterwards.
	 */
	private boolean isBusy;

	/**
	 * Article data for the header, toolbar, praise handler and openImage when from is 10005 or
	 * 10009; the praise handler changes its attitude count and isattituded flag in place, so a
	 * later rebind shows the toggled state.
	 */
	private StarPlanNews starPlanNewsDetailResponse;
	/**
	 * Article data for the header and openImage for every other from value; those branches show no
	 * toolbar or counts, so only title, time, source, author view and body come from it.
	 */
	private StarPlanEditNewsSingleResponse starPlanEditNewsSingleResponse;
	/**
	 * Shop data for row types 5 and 6; each field is checked for null, empty and the text "null"
	 * before use, so a null object here renders placeholders and hidden labels rather than
	 * failing.
	 */
	private HomePageMainIdolshop homePageMainIdolshop;
	
	/**
	 * Chooses which response the header and openImage read and whether the toolbar and ad rows are
	 * populated: 10005 and 10009 take the StarPlanNews path, 10001 and any other value the
	 * edit-response path.
	 */
	private int from;
	/**
	 * Collection state shown in the header toolbar; the collection click handler flips it before
	 * asking the activity to add or remove, so the icon and label change at once.
	 */
	private boolean hasEnshrine;	
	/**
	 * Passed into the collection add task, both attitude request builders, the ad tracking call
	 * and the bundle for the contribute screen.
	 */
	private int starid;
	/**
	 * Passed with each comment's public_time into IdolUserLogoview.initViewData for comment rows;
	 * the setter lets the caller refresh it along with new data.
	 */
	private String sysTime;

	/**
	 * Comment sort selection applied when the tab row (type 3) is bound; "latest", "hot" and
	 * "earliest" are matched ignoring case, and any other value, null included, leaves the tabs
	 * styled as they were.
	 */
	private String commentMode;
	/**
	 * Guards the one-time WebView setup and load in the header row: once true, later type-0 binds
	 * only refresh text views and toolbar, so scrolling does not reload the page. Setting it false
	 * through setHtmlLoaded forces the next bind to configure and load again.
	 */
	private boolean isHtmlLoaded = false;
	private boolean isHtmlAdLoaded = false;
	/**
	 * Total comment count supplied by the caller; the header shows this, not a figure from the
	 * article response, as its comment count.
	 */
	private int newscommentAllcount;
	
	/**
	 * One in-flight flag shared by the article praise button and every comment praise button, so
	 * only one attitude request is outstanding at a time. It is set before the network check and
	 * cleared by the response callbacks or directly when offline.
	 */
	private boolean onDealingPraise = false;
	
	/**
	 * Row models; each entry's getItemType picks the layout in getView, so the list itself must
	 * carry the header, tab, placeholder, comment, shop and ad entries in display order.
	 */
	private ArrayList<StarPlanNewsComment> starPlanNewsComments = new ArrayList<StarPlanNewsComment>();//接口获取

	/**
	 * Screen density from the display metrics, used to size shop thumbnails at 75 * density pixels
	 * square; a density of 2.0 requests 150 by 150 px.
	 */
	private float density;
	private int deviceWidth;
	private int deviceHeight;
	
	/**
	 * Last header WebView bound by getView; the broadcast receiver reloads this instance, so it
	 * always refers to whichever view most recently bound the article.
	 */
	private WebView ViewHolderDetailcontentWebview;
	/**
	 * Created and registered on the activity the first time a header row is bound; the null check
	 * in getView limits this to one registration per adapter.
	 */
	public MainPlanStarNewsAdapterReceiver mainPlanStarNewsAdapterReceiver;
	
	/**
	 * The comment list is kept by reference, so later changes by the caller show on the next
	 * notifyDataSetChanged. Display metrics are read once here: density feeds the shop image size,
	 * while width and height are only logged.
	 */
	public MainPlanStarNewsAdapter(Context context,HttpClient defaultHttpClient,MainPlanStarNews activity,boolean isHtmlLoaded,boolean hasEnshrine,int starid,String sysTime,ArrayList<StarPlanNewsComment> starPlanNewsComments,StarPlanNews starPlanNewsDetailResponse,int from){
		this.context = context;
		this.activity = activity;
		
		this.isHtmlLoaded = isHtmlLoaded;
		this.hasEnshrine = hasEnshrine;
		
		this.starid = starid;
		this.sysTime = sysTime;

		this.starPlanNewsComments = starPlanNewsComments;
		
		this.starPlanNewsDetailResponse = starPlanNewsDetailResponse;

		this.from = from;
		
		imageManager = IdolApplication.getImageLoader();
		restHttpUtil = RestHttpUtil.getInstance(this.context);
		this.defaultHttpClient = defaultHttpClient;		
		DisplayMetrics displayMetrics = new DisplayMetrics();
		displayMetrics = context.getResources().getDisplayMetrics();
		density = displayMetrics.density;
		deviceWidth = displayMetrics.widthPixels;
		deviceHeight = displayMetrics.heightPixels;
		Logger.LOG(TAG, ">>>>>+++++++density ==" + density);
		Logger.LOG(TAG, ">>>>>+++++++deviceWidth ==" + deviceWidth);
		Logger.LOG(TAG, ">>>>>+++++++deviceHeight ==" + deviceHeight);
	}
	
	public String getSysTime() {
		return sysTime;
	}

	public void setSysTime(String sysTime) {
		this.sysTime = sysTime;
	}

	public int getNewscommentAllcount() {
		return newscommentAllcount;
	}

	/**
	 * Read only when the header row is bound, so a new total appears after the next rebind.
	 */
	public void setNewscommentAllcount(int newscommentAllcount) {
		this.newscommentAllcount = newscommentAllcount;
	}

	public boolean isHasEnshrine() {
		return hasEnshrine;
	}

	/**
	 * Lets the caller sync the collection state after a server check; like the other setters it
	 * takes effect on the next bind.
	 */
	public void setHasEnshrine(boolean hasEnshrine) {
		this.hasEnshrine = hasEnshrine;
	}

	/**
	 * Replaces the row list reference; getCount, getItem and getItemViewType read the new list
	 * from their next call, and ListView re-queries them after notifyDataSetChanged.
	 */
	public void setStarPlanNewsCommentArrayList(ArrayList<StarPlanNewsComment> starPlanNewsComment){
	   this.starPlanNewsComments = starPlanNewsComment;
	}

	public StarPlanNews getStarPlanNewsDetailResponse() {
		return starPlanNewsDetailResponse;
	}

	/**
	 * The header bind and the praise click handler both read this field when they run, so
	 * replacing it changes what a later praise tap toggles.
	 */
	public void setStarPlanNewsDetailResponse(StarPlanNews starPlanNewsDetailResponse) {
		this.starPlanNewsDetailResponse = starPlanNewsDetailResponse;
	}

	public StarPlanEditNewsSingleResponse getStarPlanEditNewsSingleResponse() {
		return starPlanEditNewsSingleResponse;
	}

	public void setStarPlanEditNewsSingleResponse(StarPlanEditNewsSingleResponse starPlanEditNewsSingleResponse) {
		this.starPlanEditNewsSingleResponse = starPlanEditNewsSingleResponse;
	}
		
	public HomePageMainIdolshop getHomePageMainIdolshop() {
		return homePageMainIdolshop;
	}

	public void setHomePageMainIdolshop(HomePageMainIdolshop homePageMainIdolshop) {
		this.homePageMainIdolshop = homePageMainIdolshop;
	}

	public boolean isBusy() {
		return isBusy;
	}

	public void setBusy(boolean isBusy) {
		this.isBusy = isBusy;
	}

	public String getCommentMode() {
		return commentMode;
	}

	/**
	 * Applied when the tab row is next bound; the tab click handlers restyle their own views but
	 * never write this field.
	 */
	public void setCommentMode(String commentMode) {
		this.commentMode = commentMode;
	}

	public boolean isHtmlLoaded() {
		return isHtmlLoaded;
	}

	/**
	 * Passing false makes the next header bind rerun WebView setup, cookie handling and
	 * loadDataWithBaseURL.
	 */
	public void setHtmlLoaded(boolean isHtmlLoaded) {
		this.isHtmlLoaded = isHtmlLoaded;
	}


	public boolean isHtmlAdLoaded() {
		return isHtmlAdLoaded;
	}

	public void setIsHtmlAdLoaded(boolean isHtmlAdLoaded) {
		this.isHtmlAdLoaded = isHtmlAdLoaded;
	}
	
	@Override
	public int getCount() {
		// A null or empty list yields 0, so the list shows nothing, not even the article header,
		// until a populated list is set.
		int count = 0;
		if(starPlanNewsComments != null && starPlanNewsComments.size() > 0){
			count = starPlanNewsComments.size();
		}

		return count;
	}

	@Override
	public Object getItem(int position) {
		// Returns null rather than throwing for a null list or a position past its end.
		Object object = null;
		if(starPlanNewsComments != null && position < starPlanNewsComments.size()){
			object = starPlanNewsComments.get(position);
		}
		
		return object;
	}
 
	@Override
	public long getItemId(int position) {
		// Row ids are positions, so they do not stay attached to an entry when the list is
		// reordered or grows in front.
		return position;
	}
	
	@Override
	public int getViewTypeCount() {
		// Nine layouts, matching switch cases 0 to 8 in getView; every getItemType value must stay
		// in 0..8, since ListView's recycler keeps one scrap list per type below this count.
		return 9;
	}
	
	@Override
	public int getItemViewType(int position) {
		// Falls back to BaseAdapter's default type 0 for a null list or out-of-range position,
		// which sends that position down the header branch.
		if(starPlanNewsComments != null && position < starPlanNewsComments.size()){
			return starPlanNewsComments.get(position).getItemType();
		}else{
			return super.getItemViewType(position);
		}
	}
    
	@Override
	public View getView(final int position, View convertView, final ViewGroup parent) {
		
		// Returned as the row; each case inflates a layout and holder when convertView is null,
		// otherwise reuses convertView with its tagged holder, then rebinds the fields and
		// listeners on it.
		View view = null;
		switch (getItemViewType(position)) {
		    case 0:
		    	Logger.LOG(TAG, ">>>>>>++++++++++++++++++StarPlanNewsComment.TYPE_CONTENT_MESSAGE>>>>>>");
		    	
		        final ViewHolderDetailcontent ViewHolderDetailcontent;
		        // Finds every header view once and keeps them in the holder tag, so rebinding a
		        // recycled header does no findViewById lookups.
		        if (convertView == null) {
		        	view = LayoutInflater.from(context).inflate(R.layout.idol_star_plan_news_detail_list_item_content, null);
		        	ViewHolderDetailcontent = new ViewHolderDetailcontent();
		        	ViewHolderDetailcontent.contentRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_content);
		        	ViewHolderDetailcontent.planTitleTextView = (TextView) view.findViewById(R.id.tv_plan_title);
		        	ViewHolderDetailcontent.planTimeAuthorLinearLayout = (LinearLayout) view.findViewById(R.id.ll_plan_time_author);
		        	ViewHolderDetailcontent.planTimeTextView = (TextView) view.findViewById(R.id.tv_plan_time);
		        	ViewHolderDetailcontent.planAuthorTextView = (TextView) view.findViewById(R.id.tv_plan_author);
		        	ViewHolderDetailcontent.mainWebview = (WebView) view.findViewById(R.id.webview_main);
		        	ViewHolderDetailcontent.idolUserLogoview = (IdolUserLogoview) view.findViewById(R.id.idol_user_info);
		        	ViewHolderDetailcontent.linecenterView = view.findViewById(R.id.view_line_center);
		        	ViewHolderDetailcontent.inlineMoreRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_inline_more);
		        	ViewHolderDetailcontent.inlineMorecollectionLinearLayout = (LinearLayout) view.findViewById(R.id.ll_inline_more_collection);
		        	ViewHolderDetailcontent.inlineMorecollectionImageView = (ImageView) view.findViewById(R.id.imgv_inline_more_collection);
		        	ViewHolderDetailcontent.inlineMorecollectionTextView = (TextView) view.findViewById(R.id.tv_inline_more_collection);
		        	ViewHolderDetailcontent.inlineMoreshareLinearLayout = (LinearLayout) view.findViewById(R.id.ll_inline_more_share);
		        	ViewHolderDetailcontent.inlineMoreshareImageView = (ImageView) view.findViewById(R.id.imgv_inline_more_share);
		        	ViewHolderDetailcontent.inlineMoreshareTextView = (TextView) view.findViewById(R.id.tv_inline_more_share);
		        	ViewHolderDetailcontent.inlineMoreappreciateLinearLayout = (LinearLayout) view.findViewById(R.id.ll_inline_more_appreciate);
		        	ViewHolderDetailcontent.inlineMoreappreciateImageView = (ImageView) view.findViewById(R.id.imgv_inline_more_appreciate);
		        	ViewHolderDetailcontent.inlineMoreappreciateTextView = (TextView) view.findViewById(R.id.tv_inline_more_appreciate);
		        	ViewHolderDetailcontent.inlineDataRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_inline_data);
		        	ViewHolderDetailcontent.inlinecontributeRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_inline_contribute);
		        	ViewHolderDetailcontent.inlinecontributeTextView = (TextView) view.findViewById(R.id.tv_inline_contribute);
		        	ViewHolderDetailcontent.inlineViewcommentLinearLayout = (LinearLayout) view.findViewById(R.id.ll_inline_view_comment);
		        	ViewHolderDetailcontent.inlineViewPreTextView = (TextView) view.findViewById(R.id.tv_inline_view_pre);
		        	ViewHolderDetailcontent.inlineViewTextView = (TextView) view.findViewById(R.id.tv_inline_view);
		        	ViewHolderDetailcontent.inlineViewcenter = view.findViewById(R.id.view_line_view_center);
		        	ViewHolderDetailcontent.inlinecommentPreTextView = (TextView) view.findViewById(R.id.tv_inline_comment_pre);
		        	ViewHolderDetailcontent.inlinecommentTextView = (TextView) view.findViewById(R.id.tv_inline_comment);
		        	view.setTag(ViewHolderDetailcontent);
		        }else{
		        	view = convertView;
		        	ViewHolderDetailcontent = (ViewHolderDetailcontent) view.getTag();
		        }//end if
		        
		        Logger.LOG(TAG, ">>>>>>++++++====TYPE_CONTENT_MESSAGE>>>>");
		        
                // Remembered for the reload receiver; set on every header bind, whether or not the
                // page has already been loaded.
                ViewHolderDetailcontentWebview = ViewHolderDetailcontent.mainWebview;
		        
    		    // The receiver listens for the on_resume_to_news_detail_with_set_cookie action and
    		    // reloads the header WebView; it is registered on the activity rather than on the
    		    // constructor's context.
    		    if(mainPlanStarNewsAdapterReceiver == null){
    		    IntentFilter onResumeLoginStateFilter = new IntentFilter();
    		    onResumeLoginStateFilter.addAction("on_resume_to_news_detail_with_set_cookie");
    		    mainPlanStarNewsAdapterReceiver = new MainPlanStarNewsAdapterReceiver();
    		    activity.registerReceiver(mainPlanStarNewsAdapterReceiver,onResumeLoginStateFilter);
    		    }//end if
		         
		        // StarPlanNews path; with starPlanNewsDetailResponse null, nothing in the header
		        // is bound.
		        if(this.from == 10005 || this.from == 10009){
		    		Logger.LOG(TAG, ">>>>>>====from_star_news_normal - [ 新闻跳转 ]>>>>");		        	
		    		if(starPlanNewsDetailResponse != null){
		    			final String _id = starPlanNewsDetailResponse.get_id();
		    			String author_name = starPlanNewsDetailResponse.getAuthor_name();
		    			ImgItemwithId[] images = starPlanNewsDetailResponse.getImages();
		    			String public_time = starPlanNewsDetailResponse.getPublic_time();
		    			String title = starPlanNewsDetailResponse.getTitle();
		    			String text = starPlanNewsDetailResponse.getText();
		    			Collector collector = starPlanNewsDetailResponse.getCollector();
		    			String web_page = starPlanNewsDetailResponse.getWeb_page();
		    			int view_num = starPlanNewsDetailResponse.getViews();
		    			// The comment figure comes from the caller-supplied total, so it can
		    			// differ from any count inside the article response.
		    			int comment_num = newscommentAllcount;
		    			int attitude_num = starPlanNewsDetailResponse.getAttitude();
		    			int share_num = starPlanNewsDetailResponse.getShare_num();
		    			int isattituded = starPlanNewsDetailResponse.getIsattituded();
		        		String html_text = starPlanNewsDetailResponse.getHtml_text();
		        		
		        		Logger.LOG(TAG, ">>>>>++++++++_id ==" + _id);
		        		Logger.LOG(TAG, ">>>>>++++++++author_name ==" + author_name);
		        		Logger.LOG(TAG, ">>>>>++++++++planTrailerImgItemList ==" + images);
		        		Logger.LOG(TAG, ">>>>>>>> public_time ==" + public_time);
		        		Logger.LOG(TAG, ">>>>++++++++title ==" + title);
		        		Logger.LOG(TAG, ">>>>++++++++text ==" + text);
		        		Logger.LOG(TAG, ">>>>collector ==" + collector);
		        		Logger.LOG(TAG, ">>>>web_page ==" + web_page);
		        		Logger.LOG(TAG, ">>>>++++++++view_num ==" + view_num);
		        		Logger.LOG(TAG, ">>>>++++++++comment_num ==" + comment_num);
		        		Logger.LOG(TAG, ">>>>++++++++attitude_num ==" + attitude_num);
		        		Logger.LOG(TAG, ">>>>++++++++share_num ==" + share_num);
		        		Logger.LOG(TAG, ">>>>++++++++isattituded ==" + isattituded);
		        		Logger.LOG(TAG, ">>>>++++++++html_text ==" + html_text);
		        		
		        		// Setup, cookie and load happen only while isHtmlLoaded is false; once it
		        		// is true the WebView keeps the content it already has.
		        		if(!isHtmlLoaded){
		        			Logger.LOG(TAG, ">>>>>>++++++html数据没有初始化>>>>>>");
		    	        	// Zoom off, JavaScript on, no HTTP cache, file access off and DOM
		    	        	// storage on; JavaScript must be on for the injected image script and
		    	        	// the bridge calls, and LOAD_NO_CACHE makes loads skip the cache.
		    	        	ViewHolderDetailcontent.mainWebview.getSettings().setSupportZoom(false);
		    	        	ViewHolderDetailcontent.mainWebview.getSettings().setBuiltInZoomControls(false);
		    	   		    ViewHolderDetailcontent.mainWebview.getSettings().setJavaScriptEnabled(true);
		    	   		    ViewHolderDetailcontent.mainWebview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
		    	   		    ViewHolderDetailcontent.mainWebview.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
		    	   		    ViewHolderDetailcontent.mainWebview.getSettings().setPluginState(PluginState.ON);
		    	   		    ViewHolderDetailcontent.mainWebview.getSettings().setAllowFileAccess(false);
		    	   		    ViewHolderDetailcontent.mainWebview.getSettings().setDefaultTextEncodingName("UTF-8"); 
		    	   		    ViewHolderDetailcontent.mainWebview.getSettings().setDomStorageEnabled(true);
		    	   			// Returning true consumes every long press on the article, so the
		    	   			// WebView's own long-press handling, such as text selection, never
		    	   			// starts.
		    	   			ViewHolderDetailcontent.mainWebview.setOnLongClickListener(new OnLongClickListener() {
		    							
		    						@Override
		    						public boolean onLongClick(View v) {
		    							return true;
		    						}
		    					});
	    	        		//接口的别名
		    	   			ViewHolderDetailcontent.mainWebview.addJavascriptInterface(new JavascriptInterface(context), "imagelistener");
		    	   			// With the bridge registered just above under the name imagelistener,
		    	   			// this client routes page activity back to the app: the bridge
		    	   			// receives script calls, and this client intercepts navigations and
		    	   			// re-injects the image script after each load.
		    	   			ViewHolderDetailcontent.mainWebview.setWebViewClient(new WebViewClient() {
		    	       
								@Override
								public void onPageFinished(WebView view, String url) {
				        			Logger.LOG(TAG, ">>>>>>>>====onPageFinished>>>>>>");
				        			// Runs after every page load, including receiver-triggered
				        			// reloads, so the image click script is injected again each
				        			// time the page finishes.
				        			addImageClickListener(view);
				        	    }

								@Override
								public void onPageStarted(WebView view, String url,	Bitmap favicon) {
				        			Logger.LOG(TAG, ">>>>>>>>====onPageStarted>>>>>>");
								}
		    	   				
								@Override
								public void onLoadResource(WebView view, String url) {
									super.onLoadResource(view, url);
									Logger.LOG(TAG, ">>>>>>++++++mainWebview onLoadResource>>>>>>");
								}
		    	   			
								@Override
								public boolean shouldOverrideUrlLoading(WebView view, String url) {
			    	   			    Logger.LOG(TAG, ">>>>>>++++++mainWebview shouldOverrideUrlLoading>>>>>>");
			    	   			    // Every navigation the page attempts goes to IdolUtil.adJump
			    	   			    // with the activity and URL; returning true stops the WebView
			    	   			    // from navigating, so the article stays displayed.
			    	   			    IdolUtil.getInstance(context).adJump(activity,url);
									return true;
								}
		    	        	
		    	        	});//end setWebViewClient
		    	   	        
		    	   			//设置cookie
		    	        	int mCurrentUserLoginState = UserParamSharedPreference.getInstance().getUserLoginState(context);
		    	     		// Login state 1 is the value every check in this class treats as
		    	     		// logged in; for any other state no session cookie is set and the page
		    	     		// loads without it.
		    	     		if(mCurrentUserLoginState == 1){
		    	     			Logger.LOG(TAG, ">>>>>>>++++++userLoginState UserParamSharedPreference.HAS_LOGIN>>>>>>");
		    	     			try {
		    		     			CookieManager.getInstance().setAcceptCookie(true);
		    		     			// Blocks the calling thread for 500 ms between enabling cookie
		    		     			// acceptance and writing the session cookie; getView runs on
		    		     			// the main thread, so the first header bind is delayed by that
		    		     			// much.
		    		     			SystemClock.sleep(500);
		    		     			try{
		    		    				// Builds a PHPSESSID cookie from the stored user cookie,
		    		    				// scoped to the site domain with a leading dot so it also
		    		    				// covers its subdomains.
		    		    				String cookieKeyValue = "PHPSESSID="+UsercookieSharedPreference.getInstance().getCookie(IdolApplication.getContext())+"; Domain=.app-site.example";
		    		    				CookieManager.getInstance().setCookie("http://www.app-site.example/",cookieKeyValue);
		    		    				// CookieSyncManager.createInstance must come before
		    		    				// getInstance, which fails when no instance exists; sync
		    		    				// then flushes the cookie before the page loads.
		    		    				CookieSyncManager.createInstance(context);
		    		    			    CookieSyncManager.getInstance().sync();
		    		    			    
		    		    				// Reads the cookie back only to log whether the store now
		    		    				// holds one; the value itself is never logged.
		    		    				String managercookieKeyValue = CookieManager.getInstance().getCookie("http://www.app-site.example/");
		    		    				Logger.LOG(TAG, ">>>>>>>>++++++managercookieKeyValue ==" + (managercookieKeyValue != null));
		    				     	}catch (Exception error){
		    				     		error.printStackTrace();
		    				     		Logger.LOG(TAG, ">>>>>>>>++++++onPostExecute Exception ==" + error.toString());
		    				     	}//end try-catch
		    	     			}catch(Exception e){
			    	     			e.printStackTrace();
			    	     		}//end try-catch
		    	     		}else{	
		    					Logger.LOG(TAG, ">>>>>>>++++++userLoginState !UserParamSharedPreference.HAS_LOGIN>>>>>>");
	    	     			}//end if
		    	   			
		                    //cookie设置在加载客户端所有权限以后，js执行之前
	    	     			ViewHolderDetailcontent.mainWebview.loadDataWithBaseURL("http://www.app-site.example/",html_text, "text/html", "utf-8", null);
		    	        	// Marked loaded as soon as loadDataWithBaseURL is called, not when the
		    	        	// page finishes. Loading the HTML against the site's base URL lets
		    	        	// relative links resolve there and gives the page that origin, so the
		    	        	// session cookie applies to its requests.
		    	        	isHtmlLoaded=true;
		        	    }else{
  	    	        	   Logger.LOG(TAG, ">>>>>>++++++html数据已初始化>>>>>>");
		        		}//end if
		        	    
  	    	        	//标题
		        	    ViewHolderDetailcontent.planTitleTextView.setText(title);
		        	    
		        	    // A missing time (null, empty or the text "null") or a value
		        	    // Long.parseLong rejects hides the time view; otherwise the parsed long is
		        	    // formatted by StringUtil.longToDateFormater17.
		        	    if(public_time != null && !public_time.equalsIgnoreCase("") && !public_time.equalsIgnoreCase("null")){
		        	    	try {
								ViewHolderDetailcontent.planTimeTextView.setText(StringUtil.longToDateFormater17(Long.parseLong(public_time)));
			            	    ViewHolderDetailcontent.planTimeTextView.setVisibility(View.VISIBLE);
							} catch (Exception e) {
								e.printStackTrace();
								ViewHolderDetailcontent.planTimeTextView.setVisibility(View.GONE);
							}//end try-catch
		        	    }else{
		        	    	ViewHolderDetailcontent.planTimeTextView.setVisibility(View.GONE);
		        	    }//end if

		        	    // A missing author makes the source line INVISIBLE rather than GONE, so it
		        	    // still takes up its space in the layout.
		        	    if(author_name != null && !author_name.equalsIgnoreCase("") && !author_name.equalsIgnoreCase("null")){
		        	    	ViewHolderDetailcontent.planAuthorTextView.setText("来源 : " + author_name);
		        	    }else{
		        	    	ViewHolderDetailcontent.planAuthorTextView.setVisibility(View.INVISIBLE);
		        	    }//end if
		        	    
                         //用户信息
		        	    Collector collectors = collector;
		        	    // The last argument is 3 here and 5 for comment rows, selecting different
		        	    // initViewData behaviour for the article's collector and for commenters.
		        	    ViewHolderDetailcontent.idolUserLogoview.initViewData(IdolApplication.getContext(),collectors,isBusy,3);
		        	    
		        	    //view-pv  comment-pv
		        	    if(this.from == 10005 || this.from == 10009){
		        	    	//view-pv
		        	    	Logger.LOG(TAG, ">>>>>=====view_num ==" + view_num);
		        	    	// View and comment counts each show with their label only when above
		        	    	// zero; for example view_num 0 and comment_num 12 hides the view pair
		        	    	// and shows the comment pair.
		        	    	if(view_num > 0){
		        	    		ViewHolderDetailcontent.inlineViewTextView.setText(view_num + "");
		        	    		ViewHolderDetailcontent.inlineViewTextView.setVisibility(View.VISIBLE);
		        	    		ViewHolderDetailcontent.inlineViewPreTextView.setVisibility(View.VISIBLE);
		        	    	}else{
		        	    		ViewHolderDetailcontent.inlineViewTextView.setVisibility(View.GONE);
		        	    		ViewHolderDetailcontent.inlineViewPreTextView.setVisibility(View.GONE);
		        	    	}//end if

		        	    	//comment-pv
		        	    	Logger.LOG(TAG, ">>>>>=====comment_num ==" + comment_num);
		        	    	if(comment_num > 0){
		        	    		ViewHolderDetailcontent.inlinecommentTextView.setText(comment_num + "");
		        	    		ViewHolderDetailcontent.inlinecommentTextView.setVisibility(View.VISIBLE);
		        	    		ViewHolderDetailcontent.inlinecommentPreTextView.setVisibility(View.VISIBLE);
		        	    	}else{
		        	    		ViewHolderDetailcontent.inlinecommentTextView.setVisibility(View.GONE);
		        	    		ViewHolderDetailcontent.inlinecommentPreTextView.setVisibility(View.GONE);
		        	    	}//end if

		        	    	// The divider between the two counts shows only when both exceed zero;
		        	    	// the other three combinations hide it, so 40 views and 0 comments
		        	    	// gives no divider.
		        	    	if(view_num > 0){
		        	    		if(comment_num > 0){
		        	    			ViewHolderDetailcontent.inlineViewcenter.setVisibility(View.VISIBLE);
		        	    		}else{
		        	    			ViewHolderDetailcontent.inlineViewcenter.setVisibility(View.GONE);
		        	    		}//end if
		        	    	}else{
		        	    		if(comment_num > 0){
		        	    			ViewHolderDetailcontent.inlineViewcenter.setVisibility(View.GONE);
		        	    		}else{
		        	    			ViewHolderDetailcontent.inlineViewcenter.setVisibility(View.GONE);
		        	    		}//end if
		        	    	}//end if

		        	    	Logger.LOG(TAG, ">>>>>=====attitude_num ==" + attitude_num);
		        	    	// With attitude_num 0 the button reads just "赞"; above zero the count
		        	    	// is formatted by StringUtil.formatNum and shown in parentheses after
		        	    	// it.
		        	    	if(attitude_num > 0){
		        	    		ViewHolderDetailcontent.inlineMoreappreciateTextView.setText("赞 ( " + StringUtil.formatNum(attitude_num) + " ) ");
		        	    	}else{
		        	    		ViewHolderDetailcontent.inlineMoreappreciateTextView.setText("赞");
		        	    	}//end if

		        	    	Logger.LOG(TAG, ">>>>>=====share_num ==" + share_num);
		        	    	// Same rule as the praise label, applied to share_num for the share
		        	    	// button.
		        	    	if(share_num > 0){
		        	    		ViewHolderDetailcontent.inlineMoreshareTextView.setText("分享 ( " + StringUtil.formatNum(share_num) + " ) ");
		        	    	}else{
		        	    		ViewHolderDetailcontent.inlineMoreshareTextView.setText("分享");
		        	    	}//end if

		        	    	// Shows the divider, toolbar and counts row; the edit-response
		        	    	// branches set these same three views to GONE.
		        	    	ViewHolderDetailcontent.linecenterView.setVisibility(View.VISIBLE);
		        	    	ViewHolderDetailcontent.inlineMoreRelativeLayout.setVisibility(View.VISIBLE);
		        	    	ViewHolderDetailcontent.inlineDataRelativeLayout.setVisibility(View.VISIBLE);
		        	    }else if(this.from == 10001){
		        	    	//view-pv
		        	    	Logger.LOG(TAG, ">>>>>=====view_num ==" + view_num);
		        	    	if(view_num > 0){
		        	    		ViewHolderDetailcontent.inlineViewTextView.setText(view_num + "");
		        	    		ViewHolderDetailcontent.inlineViewTextView.setVisibility(View.VISIBLE);
		        	    		ViewHolderDetailcontent.inlineViewPreTextView.setVisibility(View.VISIBLE);
		        	    	}else{
		        	    		ViewHolderDetailcontent.inlineViewTextView.setVisibility(View.GONE);
		        	    		ViewHolderDetailcontent.inlineViewPreTextView.setVisibility(View.GONE);
		        	    	}//end if

		        	    	//comment-pv
		        	    	Logger.LOG(TAG, ">>>>>=====comment_num ==" + comment_num);
		        	    	if(comment_num > 0){
		        	    		ViewHolderDetailcontent.inlinecommentTextView.setText(comment_num + "");
		        	    		ViewHolderDetailcontent.inlinecommentTextView.setVisibility(View.VISIBLE);
		        	    		ViewHolderDetailcontent.inlinecommentPreTextView.setVisibility(View.VISIBLE);
		        	    	}else{
		        	    		ViewHolderDetailcontent.inlinecommentTextView.setVisibility(View.GONE);
		        	    		ViewHolderDetailcontent.inlinecommentPreTextView.setVisibility(View.GONE);
		        	    	}//end if

		        	    	if(view_num > 0){
		        	    		if(comment_num > 0){
		        	    			ViewHolderDetailcontent.inlineViewcenter.setVisibility(View.VISIBLE);
		        	    		}else{
		        	    			ViewHolderDetailcontent.inlineViewcenter.setVisibility(View.GONE);
		        	    		}//end if
		        	    	}else{
		        	    		if(comment_num > 0){
		        	    			ViewHolderDetailcontent.inlineViewcenter.setVisibility(View.GONE);
		        	    		}else{
		        	    			ViewHolderDetailcontent.inlineViewcenter.setVisibility(View.GONE);
		        	    		}//end if
		        	    	}//end if

		        	    	Logger.LOG(TAG, ">>>>>=====attitude_num ==" + attitude_num);
		        	    	if(attitude_num > 0){
		        	    		ViewHolderDetailcontent.inlineMoreappreciateTextView.setText("赞 ( " + StringUtil.formatNum(attitude_num) + " ) ");
		        	    	}else{
		        	    		ViewHolderDetailcontent.inlineMoreappreciateTextView.setText("赞");
		        	    	}//end if

		        	    	Logger.LOG(TAG, ">>>>>=====share_num ==" + share_num);
		        	    	if(share_num > 0){
		        	    		ViewHolderDetailcontent.inlineMoreshareTextView.setText("分享 ( " + StringUtil.formatNum(share_num) + " ) ");
		        	    	}else{
		        	    		ViewHolderDetailcontent.inlineMoreshareTextView.setText("分享");
		        	    	}//end if

		        	    	ViewHolderDetailcontent.linecenterView.setVisibility(View.VISIBLE);
		        	    	ViewHolderDetailcontent.inlineMoreappreciateTextView.setVisibility(View.VISIBLE);
		        	    	ViewHolderDetailcontent.inlineDataRelativeLayout.setVisibility(View.VISIBLE);
		        	    }else{
		        	    	ViewHolderDetailcontent.linecenterView.setVisibility(View.GONE);
		        	    	ViewHolderDetailcontent.inlineMoreRelativeLayout.setVisibility(View.GONE);
		        	    	ViewHolderDetailcontent.inlineDataRelativeLayout.setVisibility(View.GONE);
		        	    }//end if

		        	    // Icon, label and colour follow hasEnshrine at bind time; the click
		        	    // handler repaints the same views itself after toggling, so no rebind is
		        	    // needed.
		        	    if(hasEnshrine){
		        	    	Logger.LOG(TAG, ">>>>>>++++++已收藏>>>>>>");
		        	    	imageManager.cacheResourceImage(new ImageWrapper(ViewHolderDetailcontent.inlineMorecollectionImageView), R.drawable.idol_inline_collection_on);
		        	    	ViewHolderDetailcontent.inlineMorecollectionTextView.setText("已收藏");
		        	    	ViewHolderDetailcontent.inlineMorecollectionTextView.setTextColor(context.getResources().getColor(R.color.idol_normal_color_red));
		        	    }else{
		        	    	Logger.LOG(TAG, ">>>>>>++++++没有收藏>>>>>>");
		        	    	imageManager.cacheResourceImage(new ImageWrapper(ViewHolderDetailcontent.inlineMorecollectionImageView), R.drawable.idol_inline_collection_off);
		        	    	ViewHolderDetailcontent.inlineMorecollectionTextView.setText("收藏");
		        	    	ViewHolderDetailcontent.inlineMorecollectionTextView.setTextColor(context.getResources().getColor(R.color.idol_normal_color_textview));
		        	    }//end if

		        	    // isattituded 1 shows the filled praise icon and 0 the empty one; any
		        	    // other value leaves whatever icon the reused view already had.
		        	    if(isattituded == 1){//点过赞了
		        	    	imageManager.cacheResourceImage(new ImageWrapper(ViewHolderDetailcontent.inlineMoreappreciateImageView), R.drawable.idol_inline_appreciate_on);
		        	    }else{
		        	    	if(isattituded == 0){//没有点过赞
		        	    		imageManager.cacheResourceImage(new ImageWrapper(ViewHolderDetailcontent.inlineMoreappreciateImageView), R.drawable.idol_inline_appreciate_off);
		        	    	}//end if
		        	    }//end if

		        	    // Final copies let the anonymous listeners capture this bind's views; the
		        	    // listeners are set again on every bind, so they always target the current
		        	    // holder.
		        	    final ImageView inlineMorecollectionImageView = ViewHolderDetailcontent.inlineMorecollectionImageView;
		        	    final TextView inlineMorecollectionTextView = ViewHolderDetailcontent.inlineMorecollectionTextView;
		        	    final ImageView inlineMoreshareImageView = ViewHolderDetailcontent.inlineMoreshareImageView;
		        	    final TextView inlineMoreshareTextView = ViewHolderDetailcontent.inlineMoreshareTextView;
		        	    final ImageView inlineappreciateImageView = ViewHolderDetailcontent.inlineMoreappreciateImageView;
		        	    final TextView inlineappreciateTextView = ViewHolderDetailcontent.inlineMoreappreciateTextView;

		        	    // The collection toggle requires login and a network connection; a
		        	    // logged-out tap calls the login jump with argument 3, and an offline tap
		        	    // only shows the network error toast.
		        	    ViewHolderDetailcontent.inlineMorecollectionLinearLayout.setOnClickListener(new OnClickListener() {

		        	    	@Override
		        	    	public void onClick(View v) {
		        	    		Logger.LOG(TAG, ">>>>>>>>====+++inlineMorecollectionLinearLayout onClick>>>>>>");
		        	    		int mCurrentUserLoginState = UserParamSharedPreference.getInstance().getUserLoginState(context);
		        	    		if(mCurrentUserLoginState == 1){
		        	    			Logger.LOG(TAG, ">>>>++++++++++用户已登录>>>>");
		        	    			//判断是否联网
		        	    			if(IdolUtil.checkNet(context)){

		        	    				if(hasEnshrine){
		        	    					Logger.LOG(TAG, ">>>>>>++++++已收藏>>>>>>");
		        	    					if(starPlanNewsDetailResponse != null && (starPlanNewsDetailResponse.getStarinfo() != null) && (starPlanNewsDetailResponse.getStarinfo().getName() != null) && !starPlanNewsDetailResponse.getStarinfo().getName().equalsIgnoreCase("") && !starPlanNewsDetailResponse.getStarinfo().getName().equalsIgnoreCase("null")){
		        	    					}//end if
		        	    					// The state flips and the views repaint before the
		        	    					// remove task runs, so the UI does not wait for the
		        	    					// server; the task gets the article id captured at
		        	    					// bind time.
		        	    					hasEnshrine = false;
		        	    					imageManager.cacheResourceImage(new ImageWrapper(inlineMorecollectionImageView), R.drawable.idol_inline_collection_off);
		        	    					inlineMorecollectionTextView.setText("收藏");
		        	    					inlineMorecollectionTextView.setTextColor(context.getResources().getColor(R.color.idol_normal_color_textview));
		        	    					// In both branches startInitUserEnshrinestatus is
		        	    					// called before the add or remove task.
		        	    					activity.startInitUserEnshrinestatus();
		        	    					activity.startInitUserEnshrineRemoveDataTask(_id);
		        	    				}else{
		        	    					Logger.LOG(TAG, ">>>>>>++++++没有收藏>>>>>>");
		        	    					if(starPlanNewsDetailResponse != null && (starPlanNewsDetailResponse.getStarinfo() != null) && (starPlanNewsDetailResponse.getStarinfo().getName() != null) && !starPlanNewsDetailResponse.getStarinfo().getName().equalsIgnoreCase("") && !starPlanNewsDetailResponse.getStarinfo().getName().equalsIgnoreCase("null")){
		        	    					}//end if
		        	    					hasEnshrine = true;
		        	    					imageManager.cacheResourceImage(new ImageWrapper(inlineMorecollectionImageView), R.drawable.idol_inline_collection_on);
		        	    					inlineMorecollectionTextView.setText("已收藏");
		        	    					inlineMorecollectionTextView.setTextColor(context.getResources().getColor(R.color.idol_normal_color_red));
		        	    					activity.startInitUserEnshrinestatus();
		        	    					// Adding passes the article id, the value 1 and starid
		        	    					// to the activity's add task.
		        	    					activity.startInitUserEnshrineAddDataTask(_id,1,starid);
		        	    				}//end if
		        	    			}else{
		        	    				UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_init_network_error_msg));
		        	    			}//end if
		        	    		}else{
		        	    			Logger.LOG(TAG, ">>>>++++++++++用户未登录>>>>");
		        	    			IdolUtil.jumpTouserLogin(3);
		        	    		}//end if
		        	    	}//end onClick
		        	    });//end setOnClickListener

		        	    ViewHolderDetailcontent.inlineMoreshareLinearLayout.setOnClickListener(new OnClickListener() {

		        	    	@Override
		        	    	public void onClick(View v) {
		        	    		Logger.LOG(TAG, ">>>>>>>>====+++inlineMoreshareLinearLayout onClick>>>>>>");
		        	    		// Sharing is delegated wholly to the activity, with no login or
		        	    		// network check here.
		        	    		activity.startInitMobshareTask();
		        	    	}
		        	    });

		        	    // Article praise: a logged-out tap goes to login with argument 4; a
		        	    // logged-in tap must pass a 1000 ms double-click filter and the shared
		        	    // in-flight flag before anything changes.
		        	    ViewHolderDetailcontent.inlineMoreappreciateLinearLayout.setOnClickListener(new OnClickListener() {

		        	    	@Override
		        	    	public void onClick(View v) {
		        	    		Logger.LOG(TAG, ">>>>>>>>====+++inlineMoreappreciateLinearLayout onClick>>>>>>");
		        	    		int mCurrentUserLoginState = UserParamSharedPreference.getInstance().getUserLoginState(context);
		        	    		if(mCurrentUserLoginState == 1){
		        	    			Logger.LOG(TAG, ">>>>++++++++++用户已登录>>>>");
		        	    			// Filters a repeat tap within 1000 ms before onDealingPraise
		        	    			// is touched, so a fast double tap produces a single request.
		        	    			if(IdolUtil.isFastDoubleClick(1000)){
		        	    				return;
		        	    			}//end if
		        	    			if(onDealingPraise){
		        	    				return;
		        	    			}//end if
		        	    			// Set before the network check so further taps during a
		        	    			// request return early; the response callbacks and the offline
		        	    			// branch clear it again.
		        	    			onDealingPraise = true;
		        	    			if(IdolUtil.checkNet(context)){
		        	    				//点赞或者取消点赞
		        	    				if(starPlanNewsDetailResponse.getIsattituded() == 1){//点过赞了
		        	    					if(starPlanNewsDetailResponse != null && (starPlanNewsDetailResponse.getStarinfo() != null) && (starPlanNewsDetailResponse.getStarinfo().getName() != null) && !starPlanNewsDetailResponse.getStarinfo().getName().equalsIgnoreCase("") && !starPlanNewsDetailResponse.getStarinfo().getName().equalsIgnoreCase("null")){
		        	    					}//end if
		        	    					// Unpraising updates the icon, model and label first,
		        	    					// then sends the request; the model is the shared
		        	    					// article response, so the next header bind shows the
		        	    					// new state too.
		        	    					imageManager.cacheResourceImage(new ImageWrapper(inlineappreciateImageView), R.drawable.idol_inline_appreciate_off);
		        	    					starPlanNewsDetailResponse.setIsattituded(0);
		        	    					// The count is decremented but clamped at zero: 5
		        	    					// becomes 4, while 0 stays 0 instead of going to -1.
		        	    					int newAttitude_num = (starPlanNewsDetailResponse.getAttitude() - 1) >= 0 ? (starPlanNewsDetailResponse.getAttitude() - 1) : 0;
		        	    					starPlanNewsDetailResponse.setAttitude(newAttitude_num);
		        	    					if(starPlanNewsDetailResponse.getAttitude() > 0){
		        	    						String appreciate_count = "赞 ( " + StringUtil.formatNum(starPlanNewsDetailResponse.getAttitude()) + " ) ";
		        	    						inlineappreciateTextView.setText(appreciate_count);
		        	    					}else{
		        	    						inlineappreciateTextView.setText("赞");
		        	    					}//end if
		        	    					//接口服务调用
		        	    					StarPlanNewsAttitudeRequest request = new StarPlanNewsAttitudeRequest.Builder(starid,"0",_id).create();
		        	    					// The request's outcome does not undo the change
		        	    					// already shown; both callbacks only log and clear the
		        	    					// in-flight flag.
		        	    					restHttpUtil.request(request, new ResponseListener<StarPlanNewsAttitudeResponse>() {
		        	    						@Override
		        	    						public void onComplete(StarPlanNewsAttitudeResponse starPlanNewsAttitudeResponse) {
		        	    							Logger.LOG(TAG, ">>>>starPlanNewsAttitudeResponse Finish>>>>");
		        	    							onDealingPraise = false;
		        	    						}

		        	    						@Override
		        	    						public void onRestException(RestException e) {
		        	    							Logger.LOG(TAG,e.toString());
		        	    							onDealingPraise = false;
		        	    						}
		        	    					});
		        	    				}else{
		        	    					// Praising mirrors the unpraise branch with request
		        	    					// value "1": isattituded becomes 1 and the count rises
		        	    					// by one, so 0 becomes 1 and the label changes from
		        	    					// "赞" to "赞 ( 1 ) ".
		        	    					if(starPlanNewsDetailResponse.getIsattituded() == 0){//没有点过赞了
		        	    						if(starPlanNewsDetailResponse != null && (starPlanNewsDetailResponse.getStarinfo() != null) && (starPlanNewsDetailResponse.getStarinfo().getName() != null) && !starPlanNewsDetailResponse.getStarinfo().getName().equalsIgnoreCase("") && !starPlanNewsDetailResponse.getStarinfo().getName().equalsIgnoreCase("null")){
		        	    						}//end if
		        	    						imageManager.cacheResourceImage(new ImageWrapper(inlineappreciateImageView), R.drawable.idol_inline_appreciate_on);
		        	    						starPlanNewsDetailResponse.setIsattituded(1);
		        	    						int newAttitude_num = starPlanNewsDetailResponse.getAttitude() + 1;
		        	    						starPlanNewsDetailResponse.setAttitude(newAttitude_num);
		        	    						if(starPlanNewsDetailResponse.getAttitude() > 0){
		        	    							String appreciate_count = "赞 ( " + StringUtil.formatNum(starPlanNewsDetailResponse.getAttitude()) + " ) ";
		        	    							inlineappreciateTextView.setText(appreciate_count);
		        	    						}else{
		        	    							inlineappreciateTextView.setText("赞");
		        	    						}//end if	
		        	    						//接口服务调用
		        	    						StarPlanNewsAttitudeRequest request = new StarPlanNewsAttitudeRequest.Builder(starid,"1",_id).create();
		        	    						// Same callback handling as the unpraise request:
		        	    						// log, then clear onDealingPraise.
		        	    						restHttpUtil.request(request, new ResponseListener<StarPlanNewsAttitudeResponse>() {
		        	    							@Override
		        	    							public void onComplete(StarPlanNewsAttitudeResponse starPlanNewsAttitudeResponse) {
		        	    								Logger.LOG(TAG, ">>>>starPlanNewsAttitudeResponse Finish>>>>");
		        	    								onDealingPraise = false;
		        	    							}

		        	    							@Override
		        	    							public void onRestException(RestException e) {
		        	    								Logger.LOG(TAG,e.toString());
		        	    								onDealingPraise = false;
		        	    							}
		        	    						});
		        	    					}//end if
		        	    				}//end if
		        	    			}else{
		        	    				// Offline taps release the flag here because no request is
		        	    				// sent, so no callback would clear it.
		        	    				onDealingPraise = false;
		        	    				UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_init_network_error_msg));
		        	    			}//end if
		        	    		}else{
		        	    			Logger.LOG(TAG, ">>>>++++++++++用户未登录>>>>");
		        	    			IdolUtil.jumpTouserLogin(4);
		        	    		}//end if
		        	    	}
		        	    });//end setOnClickListener

		        	    //跳转到投稿编辑页面
		        	    ViewHolderDetailcontent.inlinecontributeRelativeLayout.setOnClickListener(new OnClickListener() {

		        	    	@Override
		        	    	public void onClick(View v) {
		        	    		Logger.LOG(TAG,">>>>>>====inlinecontributeRelativeLayout onClick>>>>");
		        	    		// The contribute button checks the network before login, the
		        	    		// reverse order of the collection and praise handlers.
		        	    		if(IdolUtil.checkNet(context)){
		        	    			int mCurrentUserLoginState = UserParamSharedPreference.getInstance().getUserLoginState(context);
		        	    			if(mCurrentUserLoginState == 1){
		        	    				Logger.LOG(TAG, ">>>>++++++++++用户已登录>>>>");
		        	    				Intent intent = new Intent();
		        	    				intent.setClass(context, MainPlanStarEditFragmentActivity.class);
		        	    				// FLAG_ACTIVITY_NEW_TASK lets the edit screen start from a
		        	    				// context that is not an Activity; starid is the only
		        	    				// extra it receives.
		        	    				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		        	    				Bundle bundle=new Bundle();
		        	    				bundle.putInt("starid", starid);
		        	    				intent.putExtras(bundle);
		        	    				context.startActivity(intent);
		        	    			}else{
		        	    				Logger.LOG(TAG, ">>>>++++++++++用户未登录>>>>");
		        	    				// This login jump uses the overload without an argument,
		        	    				// unlike the 3 and 4 passed by the collection and praise
		        	    				// handlers.
		        	    				IdolUtil.jumpTouserLogin();
		        	    			}//end if
		        	    		}else{
		        	    			UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_init_network_error_msg));
		        	    		}//end if
		        	    	}
		        	    });
		            }//end if
		    	}else if(this.from == 10001){
		    		Logger.LOG(TAG, ">>>>>>====from_star_news_published -[ 编辑-已通过审核 ]>>>>");
		    		// The 10001 path reads the edit response and binds nothing when it is null.
		    		// Its WebView setup, cookie handling and load repeat the StarPlanNews branch
		    		// line for line, so a change to one copy needs the same change in the other
		    		// two.
		    		if(starPlanEditNewsSingleResponse != null){
		    			String _id = starPlanEditNewsSingleResponse.get_id();
		    			ImgItemwithId[] images = starPlanEditNewsSingleResponse.getImages();
		    			
		    			String public_time = starPlanEditNewsSingleResponse.getPublic_time();
		    			String title = starPlanEditNewsSingleResponse.getTitle();
		    			String text = starPlanEditNewsSingleResponse.getText();
		    			String author_name = starPlanEditNewsSingleResponse.getAuthor_name();
		    			//作者信息
		    			Collector collector = starPlanEditNewsSingleResponse.getCollector();
		    			
		        		String html_text = starPlanEditNewsSingleResponse.getHtml_text();
		        		int comment_num = newscommentAllcount;
		        		Logger.LOG(TAG, ">>>>>++++++++_id ==" + _id);
		        		Logger.LOG(TAG, ">>>>>++++++++author_name ==" + author_name);
		        		Logger.LOG(TAG, ">>>>>++++++++planTrailerImgItemList ==" + images);
		        		Logger.LOG(TAG, ">>>>>>>> public_time ==" + public_time);
		        		Logger.LOG(TAG, ">>>>++++++++title ==" + title);
		        		Logger.LOG(TAG, ">>>>++++++++text ==" + text);
		        		Logger.LOG(TAG, ">>>>++++++collector ==" + collector);
		        		Logger.LOG(TAG, ">>>>++++++++comment_num ==" + comment_num);
		        		Logger.LOG(TAG, ">>>>++++++++html_text ==" + html_text);
		        		
		        		if(!isHtmlLoaded){
		        			Logger.LOG(TAG, ">>>>>>++++++html数据没有初始化>>>>>>");
		    	        	ViewHolderDetailcontent.mainWebview.getSettings().setSupportZoom(false);
		    	        	ViewHolderDetailcontent.mainWebview.getSettings().setBuiltInZoomControls(false);
		    	   		    ViewHolderDetailcontent.mainWebview.getSettings().setJavaScriptEnabled(true);
		    	   		    ViewHolderDetailcontent.mainWebview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
		    	   		    ViewHolderDetailcontent.mainWebview.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
		    	   		    ViewHolderDetailcontent.mainWebview.getSettings().setPluginState(PluginState.ON);
		    	   		    ViewHolderDetailcontent.mainWebview.getSettings().setAllowFileAccess(false);
		    	   		    ViewHolderDetailcontent.mainWebview.getSettings().setDefaultTextEncodingName("UTF-8"); 
		    	   		    ViewHolderDetailcontent.mainWebview.getSettings().setDomStorageEnabled(true);
		    	   			ViewHolderDetailcontent.mainWebview.setOnLongClickListener(new OnLongClickListener() {
		    							
		    						@Override
		    						public boolean onLongClick(View v) {
		    							return true;
		    						}
		    					});
	    	        		//接口的别名
		    	   			ViewHolderDetailcontent.mainWebview.addJavascriptInterface(new JavascriptInterface(context), "imagelistener");
		    	   			ViewHolderDetailcontent.mainWebview.setWebViewClient(new WebViewClient() {
		    	       
								@Override
								public void onPageFinished(WebView view, String url) {
				        			Logger.LOG(TAG, ">>>>>>>>====onPageFinished>>>>>>");
				        			addImageClickListener(view);
				        	    }

								@Override
								public void onPageStarted(WebView view, String url,	Bitmap favicon) {
				        			Logger.LOG(TAG, ">>>>>>>>====onPageStarted>>>>>>");
								}
		    	   				
								@Override
								public void onLoadResource(WebView view, String url) {
									super.onLoadResource(view, url);
									Logger.LOG(TAG, ">>>>>>++++++mainWebview onLoadResource>>>>>>");
								}
		    	   			
								@Override
								public boolean shouldOverrideUrlLoading(WebView view, String url) {
			    	   			    Logger.LOG(TAG, ">>>>>>++++++mainWebview shouldOverrideUrlLoading>>>>>>");
			    	   			    IdolUtil.getInstance(context).adJump(activity,url);
									return true;
								}
		    	        	
		    	        	});//end setWebViewClient
		    	   	        
		    	   			//设置cookie
		    	        	int mCurrentUserLoginState = UserParamSharedPreference.getInstance().getUserLoginState(context);
		    	     		if(mCurrentUserLoginState == 1){
		    	     			Logger.LOG(TAG, ">>>>>>>++++++userLoginState UserParamSharedPreference.HAS_LOGIN>>>>>>");
		    	     			try {
		    		     			CookieManager.getInstance().setAcceptCookie(true);
		    		     			SystemClock.sleep(500);
		    		     			try{
		    		    				String cookieKeyValue = "PHPSESSID="+UsercookieSharedPreference.getInstance().getCookie(IdolApplication.getContext())+"; Domain=.app-site.example";
		    		    				CookieManager.getInstance().setCookie("http://www.app-site.example/",cookieKeyValue);
		    		    				CookieSyncManager.createInstance(context);
		    		    			    CookieSyncManager.getInstance().sync();
		    		    			    
		    		    				String managercookieKeyValue = CookieManager.getInstance().getCookie("http://www.app-site.example/");
		    		    				Logger.LOG(TAG, ">>>>>>>>++++++managercookieKeyValue ==" + (managercookieKeyValue != null));
		    				     	}catch (Exception error){
		    				     		error.printStackTrace();
		    				     		Logger.LOG(TAG, ">>>>>>>>++++++onPostExecute Exception ==" + error.toString());
		    				     	}//end try-catch
		    	     			}catch(Exception e){
			    	     			e.printStackTrace();
			    	     		}//end try-catch
		    	     		}else{	
		    					Logger.LOG(TAG, ">>>>>>>++++++userLoginState !UserParamSharedPreference.HAS_LOGIN>>>>>>");
	    	     			}//end if
		    	   			
		                    //cookie设置在加载客户端所有权限以后，js执行之前
	    	     			ViewHolderDetailcontent.mainWebview.loadDataWithBaseURL("http://www.app-site.example/",html_text, "text/html", "utf-8", null);
		    	        	isHtmlLoaded=true;
		        	    }else{
  	    	        	   Logger.LOG(TAG, ">>>>>>++++++html数据已初始化>>>>>>");
		        		}//end if
		        	    
  	    	        	//标题
		        	    ViewHolderDetailcontent.planTitleTextView.setText(title);
		        	    
		        	    if(public_time != null && !public_time.equalsIgnoreCase("") && !public_time.equalsIgnoreCase("null")){
		        	    	try {
								ViewHolderDetailcontent.planTimeTextView.setText(StringUtil.longToDateFormater17(Long.parseLong(public_time)));
			            	    ViewHolderDetailcontent.planTimeTextView.setVisibility(View.VISIBLE);
							} catch (Exception e) {
								e.printStackTrace();
								ViewHolderDetailcontent.planTimeTextView.setVisibility(View.GONE);
							}//end try-catch
		        	    }else{
		        	    	ViewHolderDetailcontent.planTimeTextView.setVisibility(View.GONE);
		        	    }//end if

		        	    if(author_name != null && !author_name.equalsIgnoreCase("") && !author_name.equalsIgnoreCase("null")){
		        	    	ViewHolderDetailcontent.planAuthorTextView.setText("来源 : " + author_name);
		        	    }else{
		        	    	ViewHolderDetailcontent.planAuthorTextView.setVisibility(View.INVISIBLE);
		        	    }//end if
		        	    
                         //用户信息
		        	    Collector collectors = collector;
		        	    ViewHolderDetailcontent.idolUserLogoview.initViewData(IdolApplication.getContext(),collectors,isBusy,3);
		        	    
		        	    //view-pv  comment-pv
			        	ViewHolderDetailcontent.linecenterView.setVisibility(View.GONE);
		        	    ViewHolderDetailcontent.inlineMoreRelativeLayout.setVisibility(View.GONE);
		        	    ViewHolderDetailcontent.inlineDataRelativeLayout.setVisibility(View.GONE);
		            }//end if
		    	}else{
		    		Logger.LOG(TAG, ">>>>>>====other - [ 编辑未通过跳转 ]>>>>");	
		    		// Any from value other than 10001, 10005 and 10009 lands here; it binds the
		    		// same fields from the edit response as the 10001 path.
		    		if(starPlanEditNewsSingleResponse != null){
		    			String _id = starPlanEditNewsSingleResponse.get_id();
		    			ImgItemwithId[] images = starPlanEditNewsSingleResponse.getImages();
		    			
		    			String public_time = starPlanEditNewsSingleResponse.getPublic_time();
		    			String title = starPlanEditNewsSingleResponse.getTitle();
		    			String text = starPlanEditNewsSingleResponse.getText();
		    			String author_name = starPlanEditNewsSingleResponse.getAuthor_name();
		    			//作者信息
		    			Collector collector = starPlanEditNewsSingleResponse.getCollector();
		    			
		        		String html_text = starPlanEditNewsSingleResponse.getHtml_text();
		        		int comment_num = newscommentAllcount;
		        		Logger.LOG(TAG, ">>>>>++++++++_id ==" + _id);
		        		Logger.LOG(TAG, ">>>>>++++++++author_name ==" + author_name);
		        		Logger.LOG(TAG, ">>>>>++++++++planTrailerImgItemList ==" + images);
		        		Logger.LOG(TAG, ">>>>>>>> public_time ==" + public_time);
		        		Logger.LOG(TAG, ">>>>++++++++title ==" + title);
		        		Logger.LOG(TAG, ">>>>++++++++text ==" + text);
		        		Logger.LOG(TAG, ">>>>collector ==" + collector);
		        		Logger.LOG(TAG, ">>>>++++++++html_text ==" + html_text);
		        		Logger.LOG(TAG, ">>>>++++++++comment_num ==" + comment_num);
		        		
		        		if(!isHtmlLoaded){
		        			Logger.LOG(TAG, ">>>>>>++++++html数据没有初始化>>>>>>");
		    	        	ViewHolderDetailcontent.mainWebview.getSettings().setSupportZoom(false);
		    	        	ViewHolderDetailcontent.mainWebview.getSettings().setBuiltInZoomControls(false);
		    	   		    ViewHolderDetailcontent.mainWebview.getSettings().setJavaScriptEnabled(true);
		    	   		    ViewHolderDetailcontent.mainWebview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
		    	   		    ViewHolderDetailcontent.mainWebview.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
		    	   		    ViewHolderDetailcontent.mainWebview.getSettings().setPluginState(PluginState.ON);
		    	   		    ViewHolderDetailcontent.mainWebview.getSettings().setAllowFileAccess(false);
		    	   		    ViewHolderDetailcontent.mainWebview.getSettings().setDefaultTextEncodingName("UTF-8"); 
		    	   		    ViewHolderDetailcontent.mainWebview.getSettings().setDomStorageEnabled(true);
		    	   			ViewHolderDetailcontent.mainWebview.setOnLongClickListener(new OnLongClickListener() {
		    							
		    						@Override
		    						public boolean onLongClick(View v) {
		    							return true;
		    						}
		    					});
	    	        		//接口的别名
		    	   			ViewHolderDetailcontent.mainWebview.addJavascriptInterface(new JavascriptInterface(context), "imagelistener");
		    	   			ViewHolderDetailcontent.mainWebview.setWebViewClient(new WebViewClient() {
		    	       
								@Override
								public void onPageFinished(WebView view, String url) {
				        			Logger.LOG(TAG, ">>>>>>>>====onPageFinished>>>>>>");
				        			addImageClickListener(view);
				        	    }

								@Override
								public void onPageStarted(WebView view, String url,	Bitmap favicon) {
				        			Logger.LOG(TAG, ">>>>>>>>====onPageStarted>>>>>>");
								}
		    	   				
								@Override
								public void onLoadResource(WebView view, String url) {
									super.onLoadResource(view, url);
									Logger.LOG(TAG, ">>>>>>++++++mainWebview onLoadResource>>>>>>");
								}
		    	   			
								@Override
								public boolean shouldOverrideUrlLoading(WebView view, String url) {
			    	   			    Logger.LOG(TAG, ">>>>>>++++++mainWebview shouldOverrideUrlLoading>>>>>>");
			    	   			    IdolUtil.getInstance(context).adJump(activity,url);
									return true;
								}
		    	        	
		    	        	});//end setWebViewClient
		    	   	        
		    	   			//设置cookie
		    	        	int mCurrentUserLoginState = UserParamSharedPreference.getInstance().getUserLoginState(context);
		    	     		if(mCurrentUserLoginState == 1){
		    	     			Logger.LOG(TAG, ">>>>>>>++++++userLoginState UserParamSharedPreference.HAS_LOGIN>>>>>>");
		    	     			try {
		    		     			CookieManager.getInstance().setAcceptCookie(true);
		    		     			SystemClock.sleep(500);
		    		     			try{
		    		    				String cookieKeyValue = "PHPSESSID="+UsercookieSharedPreference.getInstance().getCookie(IdolApplication.getContext())+"; Domain=.app-site.example";
		    		    				CookieManager.getInstance().setCookie("http://www.app-site.example/",cookieKeyValue);
		    		    				CookieSyncManager.createInstance(context);
		    		    			    CookieSyncManager.getInstance().sync();
		    		    			    
		    		    				String managercookieKeyValue = CookieManager.getInstance().getCookie("http://www.app-site.example/");
		    		    				Logger.LOG(TAG, ">>>>>>>>++++++managercookieKeyValue ==" + (managercookieKeyValue != null));
		    				     	}catch (Exception error){
		    				     		error.printStackTrace();
		    				     		Logger.LOG(TAG, ">>>>>>>>++++++onPostExecute Exception ==" + error.toString());
		    				     	}//end try-catch
		    	     			}catch(Exception e){
			    	     			e.printStackTrace();
			    	     		}//end try-catch
		    	     		}else{	
		    					Logger.LOG(TAG, ">>>>>>>++++++userLoginState !UserParamSharedPreference.HAS_LOGIN>>>>>>");
	    	     			}//end if
		    	   			
		                    //cookie设置在加载客户端所有权限以后，js执行之前
	    	     			ViewHolderDetailcontent.mainWebview.loadDataWithBaseURL("http://www.app-site.example/",html_text, "text/html", "utf-8", null);
		    	        	isHtmlLoaded=true;
		        	    }else{
  	    	        	   Logger.LOG(TAG, ">>>>>>++++++html数据已初始化>>>>>>");
		        		}//end if
		        	    
  	    	        	//标题
		        	    ViewHolderDetailcontent.planTitleTextView.setText(title);
		        	    
		        	    if(public_time != null && !public_time.equalsIgnoreCase("") && !public_time.equalsIgnoreCase("null")){
		        	    	try {
								ViewHolderDetailcontent.planTimeTextView.setText(StringUtil.longToDateFormater17(Long.parseLong(public_time)));
			            	    ViewHolderDetailcontent.planTimeTextView.setVisibility(View.VISIBLE);
							} catch (Exception e) {
								e.printStackTrace();
								ViewHolderDetailcontent.planTimeTextView.setVisibility(View.GONE);
							}//end try-catch
		        	    }else{
		        	    	ViewHolderDetailcontent.planTimeTextView.setVisibility(View.GONE);
		        	    }//end if

		        	    if(author_name != null && !author_name.equalsIgnoreCase("") && !author_name.equalsIgnoreCase("null")){
		        	    	ViewHolderDetailcontent.planAuthorTextView.setText("来源 : " + author_name);
		        	    }else{
		        	    	ViewHolderDetailcontent.planAuthorTextView.setVisibility(View.INVISIBLE);
		        	    }//end if
		        	    
                         //用户信息
		        	    Collector collectors = collector;
		        	    ViewHolderDetailcontent.idolUserLogoview.initViewData(IdolApplication.getContext(),collectors,isBusy,3);
		        	    
		        	    //view-pv  comment-pv
			        	ViewHolderDetailcontent.linecenterView.setVisibility(View.GONE);
		        	    ViewHolderDetailcontent.inlineMoreRelativeLayout.setVisibility(View.GONE);
		        	    ViewHolderDetailcontent.inlineDataRelativeLayout.setVisibility(View.GONE);
		            }//end if
		    	}//end if
				
				break;
			// Sort tab row: highlights the tab that matches commentMode at bind time and turns
			// each tab tap into a restyle plus a broadcast.
			case 3:
		        Logger.LOG(TAG, ">>>>>>++++++++++++++++++StarPlanNewsComment.TYPE_CONTENT_COMMENT_TITLE>>>>>>");
		        final ViewHoldercommentTitle holdercommentTitle;
		        if (convertView == null) {
		        	view = LayoutInflater.from(context).inflate(R.layout.idol_star_plan_news_detail_list_item_comment_title, null);
		        	holdercommentTitle = new ViewHoldercommentTitle();
		        	holdercommentTitle.scrollabletabviewLinearLayout = (LinearLayout) view.findViewById(R.id.ll_scrollabletabview);
		        	holdercommentTitle.tabcommentAllRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_tab_comment_all);
		        	holdercommentTitle.commentAllImageView = (ImageView) view.findViewById(R.id.imgv_comment_all);
		        	holdercommentTitle.commentAllTextView = (TextView) view.findViewById(R.id.tv_comment_all);
		        	holdercommentTitle.commentAlllineView = view.findViewById(R.id.view_comment_all_line);
		        	holdercommentTitle.tabcommentHotRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_tab_comment_hot);
		        	holdercommentTitle.commentHotImageView = (ImageView) view.findViewById(R.id.imgv_comment_hot);
		        	holdercommentTitle.commentHotTextView = (TextView) view.findViewById(R.id.tv_comment_hot);
		        	holdercommentTitle.commentHotlineView = view.findViewById(R.id.view_comment_hot_line);
		        	holdercommentTitle.tabcommentReverseRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_tab_comment_reverse);
		        	holdercommentTitle.commentReverseImageView = (ImageView) view.findViewById(R.id.imgv_comment_reverse);
		        	holdercommentTitle.commentReverseTextView = (TextView) view.findViewById(R.id.tv_comment_reverse);
		        	holdercommentTitle.commentReverselineView = view.findViewById(R.id.view_comment_reverse_line);
		        	view.setTag(holdercommentTitle);
		        }else{
		        	view = convertView;
		        	holdercommentTitle = (ViewHoldercommentTitle) view.getTag();
		        }//end if
		        
				// Final copies captured by all three tab listeners, so any tap can restyle all
				// three tabs, not only its own.
				final TextView commentAllTextView = holdercommentTitle.commentAllTextView;
				final TextView commentHotTextView = holdercommentTitle.commentHotTextView;
				final TextView commentReverseTextView = holdercommentTitle.commentReverseTextView;
				final ImageView commentAllImageView = holdercommentTitle.commentAllImageView;
				final ImageView commentHotImageView = holdercommentTitle.commentHotImageView;
				final ImageView commentReverseImageView = holdercommentTitle.commentReverseImageView;
				final View commentAlllineView = holdercommentTitle.commentAlllineView;
				final View commentHotlineView = holdercommentTitle.commentHotlineView;
				final View commentReverselineView = holdercommentTitle.commentReverselineView;
				
				//评论排序方式
		    	if(commentMode != null && commentMode.equalsIgnoreCase("latest")){
		    		// Each known mode paints exactly one tab red with its "on" icon and a visible
		    		// underline, and the other two grey with "off" icons and INVISIBLE underlines
		    		// that keep their space.
		    		Logger.LOG(TAG, ">>>>>>>+++====type_all+++++>>>>>>>>");
		    		commentAllTextView.setTextColor(context.getResources().getColor(R.color.idol_normal_color_red));
		    		imageManager.cacheResourceImage(new ImageWrapper(commentAllImageView), R.drawable.ic_comment_all_on);
		    		commentAlllineView.setVisibility(View.VISIBLE);
		    		commentHotTextView.setTextColor(context.getResources().getColor(R.color.textview_color_transparent_54));
		    		imageManager.cacheResourceImage(new ImageWrapper(commentHotImageView), R.drawable.ic_comment_hot_off);
		    		commentHotlineView.setVisibility(View.INVISIBLE);
		    		commentReverseTextView.setTextColor(context.getResources().getColor(R.color.textview_color_transparent_54));
		    		imageManager.cacheResourceImage(new ImageWrapper(commentReverseImageView), R.drawable.ic_comment_reverse_off);
		    		commentReverselineView.setVisibility(View.INVISIBLE);		    		
		    	}else{
		    		if(commentMode != null && commentMode.equalsIgnoreCase("hot")){
		    			Logger.LOG(TAG, ">>>>>>>+++====type_hot+++++>>>>>>>>");
		    			commentAllTextView.setTextColor(context.getResources().getColor(R.color.textview_color_transparent_54));
		        		imageManager.cacheResourceImage(new ImageWrapper(commentAllImageView), R.drawable.ic_comment_all_off);
		        		commentAlllineView.setVisibility(View.INVISIBLE);
		        		commentHotTextView.setTextColor(context.getResources().getColor(R.color.idol_normal_color_red));
		        		imageManager.cacheResourceImage(new ImageWrapper(commentHotImageView), R.drawable.ic_comment_hot_on);
		        		commentHotlineView.setVisibility(View.VISIBLE);
		        		commentReverseTextView.setTextColor(context.getResources().getColor(R.color.textview_color_transparent_54));
		        		imageManager.cacheResourceImage(new ImageWrapper(commentReverseImageView), R.drawable.ic_comment_reverse_off);
		        		commentReverselineView.setVisibility(View.INVISIBLE);
		    	    }else{
		    	    	if(commentMode != null && commentMode.equalsIgnoreCase("earliest")){
		    	    		Logger.LOG(TAG, ">>>>>>>+++====type_earliest+++++>>>>>>>>");
		    	    		commentAllTextView.setTextColor(context.getResources().getColor(R.color.textview_color_transparent_54));
		    		        imageManager.cacheResourceImage(new ImageWrapper(commentAllImageView), R.drawable.ic_comment_all_off);
		    	            commentAlllineView.setVisibility(View.INVISIBLE);
		    		        commentHotTextView.setTextColor(context.getResources().getColor(R.color.textview_color_transparent_54));
		    		        imageManager.cacheResourceImage(new ImageWrapper(commentHotImageView), R.drawable.ic_comment_hot_off);
		    		        commentHotlineView.setVisibility(View.INVISIBLE);
		    		        commentReverseTextView.setTextColor(context.getResources().getColor(R.color.idol_normal_color_red));
		    		        imageManager.cacheResourceImage(new ImageWrapper(commentReverseImageView), R.drawable.ic_comment_reverse_on);
		    		        commentReverselineView.setVisibility(View.VISIBLE);
		    	    	}else{
		    	    		// An unknown or null mode changes no styling, so a reused tab row
		    	    		// keeps the look it had before.
		    	    		Logger.LOG(TAG, ">>>>>>>+++====type error+++++>>>>>>>>");
		    	    	}//end if
		    	    }//end if
		    	}//end if
		    	
		        // A tap restyles the tabs at once and broadcasts news_detail_latest_comment;
		        // commentMode is not updated here, so a rebind before the caller sets it restores
		        // the old highlight.
		        holdercommentTitle.tabcommentAllRelativeLayout.setOnClickListener(new OnClickListener() {
					
					 @Override
					 public void onClick(View v) {
						Logger.LOG(TAG, ">>>>>>>>++++++tabcommentLatestRelativeLayout onClick>>>>>>");
							commentAllTextView.setTextColor(context.getResources().getColor(R.color.idol_normal_color_red));
				    		imageManager.cacheResourceImage(new ImageWrapper(commentAllImageView), R.drawable.ic_comment_all_on);
				    		commentAlllineView.setVisibility(View.VISIBLE);
				    		commentHotTextView.setTextColor(context.getResources().getColor(R.color.textview_color_transparent_54));
				    		imageManager.cacheResourceImage(new ImageWrapper(commentHotImageView), R.drawable.ic_comment_hot_off);
				    		commentHotlineView.setVisibility(View.INVISIBLE);
				    		commentReverseTextView.setTextColor(context.getResources().getColor(R.color.textview_color_transparent_54));
				    		imageManager.cacheResourceImage(new ImageWrapper(commentReverseImageView), R.drawable.ic_comment_reverse_off);
				    		commentReverselineView.setVisibility(View.INVISIBLE);						
			    		    //跳转最新评论
							Intent intent = new Intent();
					        intent.setAction("news_detail_latest_comment");
					        context.sendBroadcast(intent);
					 }
			    });
		        
		        holdercommentTitle.tabcommentHotRelativeLayout.setOnClickListener(new OnClickListener() {
					
					 @Override
					 public void onClick(View v) {
						Logger.LOG(TAG, ">>>>>>>>++++++tabcommentHotRelativeLayout onClick>>>>>>");
						commentAllTextView.setTextColor(context.getResources().getColor(R.color.textview_color_transparent_54));
	            		imageManager.cacheResourceImage(new ImageWrapper(commentAllImageView), R.drawable.ic_comment_all_off);
	            		commentAlllineView.setVisibility(View.INVISIBLE);
	            		commentHotTextView.setTextColor(context.getResources().getColor(R.color.idol_normal_color_red));
	            		imageManager.cacheResourceImage(new ImageWrapper(commentHotImageView), R.drawable.ic_comment_hot_on);
	            		commentHotlineView.setVisibility(View.VISIBLE);
	            		commentReverseTextView.setTextColor(context.getResources().getColor(R.color.textview_color_transparent_54));
	            		imageManager.cacheResourceImage(new ImageWrapper(commentReverseImageView), R.drawable.ic_comment_reverse_off);
	            		commentReverselineView.setVisibility(View.INVISIBLE);
	            		//跳转最热评论
						Intent intent = new Intent();
				        // Hot tab: the same restyle, with news_detail_hot_comment broadcast.
				        intent.setAction("news_detail_hot_comment");
				        context.sendBroadcast(intent);
					 }
			    });
				
			    holdercommentTitle.tabcommentReverseRelativeLayout.setOnClickListener(new OnClickListener() {
				
				    @Override
					public void onClick(View v) {
					   Logger.LOG(TAG, ">>>>>>>>++++++tabcommentReverseRelativeLayout onClick>>>>>>");
					   commentAllTextView.setTextColor(context.getResources().getColor(R.color.textview_color_transparent_54));
		    		   imageManager.cacheResourceImage(new ImageWrapper(commentAllImageView), R.drawable.ic_comment_all_off);
		    		   commentAlllineView.setVisibility(View.INVISIBLE);
		    		   commentHotTextView.setTextColor(context.getResources().getColor(R.color.textview_color_transparent_54));
		    		   imageManager.cacheResourceImage(new ImageWrapper(commentHotImageView), R.drawable.ic_comment_hot_off);
		    		   commentHotlineView.setVisibility(View.INVISIBLE);
		    		   commentReverseTextView.setTextColor(context.getResources().getColor(R.color.idol_normal_color_red));
		    		   imageManager.cacheResourceImage(new ImageWrapper(commentReverseImageView), R.drawable.ic_comment_reverse_on);
		    		   commentReverselineView.setVisibility(View.VISIBLE);							
		       		   //跳转最早评论
					    Intent intent = new Intent();
			            // Earliest tab: the third tab's views are lit and
			            // news_detail_earliest_comment is broadcast.
			            intent.setAction("news_detail_earliest_comment");
			            context.sendBroadcast(intent);
				    }
				});
				
				break;
			// Loading placeholder row; it binds no data from the model.
			case 1:
		        Logger.LOG(TAG, ">>>>>>++++++++++++++++++StarPlanNewsComment.FEED_TYPE_CONTENT_COMMENT_LOADING>>>>>>");
		        final ViewHolderLoadingTip holder;
		        if (convertView == null) {
		        	view = LayoutInflater.from(context).inflate(R.layout.idol_comment_loading, null);
		        	holder = new ViewHolderLoadingTip();
		        	holder.loadingLinearLayout = (LinearLayout) view.findViewById(R.id.ll_loading);
		        	holder.refreshImageView = (ImageView) view.findViewById(R.id.imgv_refresh);
		        	holder.loadingTextView = (TextView) view.findViewById(R.id.tv_loading);
		        	view.setTag(holder);
		        }else{
		        	view = convertView;
		        	holder = (ViewHolderLoadingTip) view.getTag();
		        }//end if
		        		        
		        // Giving the layout a click listener makes it clickable, so taps on it are
		        // consumed here and only logged instead of reaching the list's item click
		        // handling.
		        holder.loadingLinearLayout.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
	        			Logger.LOG(TAG, ">>>>>>++++++loadingLinearLayout onClick>>>>>>");
					}
		        });
  	        
		        break;
			// Empty-comments placeholder row; like the loading row it shows a fixed layout.
			case 2:
				Logger.LOG(TAG, ">>>>>>++++++++++++++++++StarPlanNewsComment.FEED_TYPE_CONTENT_COMMENT_EMPTY>>>>>>");
				final ViewHolderEmpty holderEmpty;
				if (convertView == null) {
					view = LayoutInflater.from(context).inflate(R.layout.idol_comment_empty, null);
					holderEmpty = new ViewHolderEmpty();
					holderEmpty.rootViewEmptyRelativeLayout = (RelativeLayout) view.findViewById(R.id.root_view_empty);
					holderEmpty.nocommentImageView = (ImageView) view.findViewById(R.id.imgv_no_comment);
					holderEmpty.nocommentTextView = (TextView) view.findViewById(R.id.tv_no_comment);
					view.setTag(holderEmpty);
				}else{
					view = convertView;
					holderEmpty = (ViewHolderEmpty) view.getTag();
		        }//end if

				// As in the loading row, the listener only logs, but it still keeps taps from
				// reaching the list's item click.
				holderEmpty.rootViewEmptyRelativeLayout.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
	        			Logger.LOG(TAG, ">>>>>>======holder.rootViewEmptyRelativeLayout onClick>>>>>>>");
					}
		        });
				
				break;
			// Comment row: binds one StarPlanNewsComment and owns its reply and praise actions.
			case 4:
		        Logger.LOG(TAG, ">>>>>>++++++++++++++++++StarPlanNewsComment.FEED_TYPE_CONTENT_COMMENT>>>>>>");
		        
		        // The values are read into finals before the holder is found, so both click
		        // listeners capture this row's comment and the ids it had at bind time.
		        final StarPlanNewsComment starPlanNewsComment = starPlanNewsComments.get(position);
		        final String _id = starPlanNewsComment.get_id();
		        final String public_time = starPlanNewsComment.getPublic_time();
        		final String text = starPlanNewsComment.getText();
        		final String userid = starPlanNewsComment.getUserid();
        		final UserInfo userinfo = starPlanNewsComment.getUserinfo();
        		final StarPlanNewsCommentReply recomment = starPlanNewsComment.getRecomment();
        		final int attitude_num = starPlanNewsComment.getAttitude();
        		final int isattituded = starPlanNewsComment.getIsattituded();
        		final int userFloor = starPlanNewsComment.getUserFloor();
        		Logger.LOG(TAG, ">>>>++++++_id ==" + _id);
        		Logger.LOG(TAG, ">>>>public_time ==" + public_time);
        		Logger.LOG(TAG, ">>>>text ==" + text);
        		Logger.LOG(TAG, ">>>>++++++userid ==" + userid);
        		Logger.LOG(TAG, ">>>>++++++author ==" + userinfo);
        		Logger.LOG(TAG, ">>>>starPlanNewsCommentReply ==" + recomment);
        		Logger.LOG(TAG, ">>>>++++++++++attitude_num ==" + attitude_num);
        		Logger.LOG(TAG, ">>>>++++++++++isattituded ==" + isattituded);
        		Logger.LOG(TAG, ">>>>++++++++++userFloor ==" + userFloor);
        		
		        // Holder lookups happen only for a freshly inflated layout; reused comment rows
		        // take the tagged holder.
		        final ViewHoldercomment holdercomment;
		        if (convertView == null) {
		        	view = LayoutInflater.from(context).inflate(R.layout.idol_star_plan_news_detail_list_item_comment, null);
		        	holdercomment = new ViewHoldercomment();
		        	holdercomment.rootViewLinearLayout = (LinearLayout) view.findViewById(R.id.root_view);
		        	holdercomment.commentRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_comment);
		        	holdercomment.idolUserLogoview = (IdolUserLogoview) view.findViewById(R.id.idol_user_info);
		        	holdercomment.textTextView = (TextView) view.findViewById(R.id.tv_text);
		        	holdercomment.praiseLinearLayout = (LinearLayout) view.findViewById(R.id.ll_praise);
		        	holdercomment.praiseImageView = (ImageView) view.findViewById(R.id.imgv_praise);
		        	holdercomment.praiseTextView = (TextView) view.findViewById(R.id.tv_praise); 
		        	holdercomment.lineBottomView = view.findViewById(R.id.view_line_bottom);
		        	view.setTag(holdercomment);
		        }else{
		        	view = convertView;
		        	holdercomment = (ViewHoldercomment) view.getTag();
		        }//end if
		        
		        holdercomment.rootViewLinearLayout.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
	        			Logger.LOG(TAG, ">>>>>>======holder.rootViewIdolAdLinearLayout onClick>>>>>>>");
					}
		        });
		        
		        // Tapping a comment body broadcasts news_detail_comment_click with the comment id
		        // and the author's nickname and id, for replying to that author; without userinfo
		        // or its id nothing is sent.
		        holdercomment.commentRelativeLayout.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
	        			Logger.LOG(TAG, ">>>>>>======holder.commentRelativeLayout onClick>>>>>>>");						
	        			if(userinfo != null && userinfo.get_id() != null){
	        			    Logger.LOG(TAG, ">>>>>>======author != null>>>>>>");
		        			//直接@别人
							Intent intent = new Intent();
							intent.setAction("news_detail_comment_click");
							Bundle bundle =new Bundle();
							bundle.putString("recommentid", _id);
							bundle.putString("recommentNickname", userinfo.getNickname());
							bundle.putString("recommentUserId", userinfo.get_id());
							intent.putExtras(bundle);	
					        context.sendBroadcast(intent);
	        			}else{
		        			Logger.LOG(TAG, ">>>>>>======author == null>>>>>>");
	        			}//end if
					}
		        });
		        
		        //用户信息
	    	    holdercomment.idolUserLogoview.initViewData(IdolApplication.getContext(),userinfo,public_time,sysTime,userFloor,isBusy,5);
        		
	    	    // A comment replying to another is shown as "@nickname：text"; a plain comment
	    	    // shows its text alone.
	    	    if(recomment != null && recomment.getUserinfo() != null){
		    	    Logger.LOG(TAG, ">>>>>====回复别人的评论 starLightWallCommentReply != null>>>>");
		    	    String nickname=recomment.getUserinfo().getNickname();
		    	    // Example: nickname Ann and text hi give "@Ann：hi", and the span covers
		    	    // indices 0 to 4, i.e. "@Ann", leaving the full-width colon and the text
		    	    // uncoloured.
		    	    SpannableStringBuilder builder = new SpannableStringBuilder("@"+nickname+"："+text);
		    	    // 对@操作的人名设置样式
		    	    builder.setSpan(new commentStyleSpan(0), 0, ("@" + nickname).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		    	    holdercomment.textTextView.setText(builder);
	    	    }else{
	    		    Logger.LOG(TAG, ">>>>>====非回复别人的评论>>>>");
	    		    holdercomment.textTextView.setText(text);
	    	    }//end
	    	    // At bind the count is formatted by StringUtil.formatNum; after a praise tap the
	    	    // handler writes the plain integer instead, until the next bind.
	    	    holdercomment.praiseTextView.setText(StringUtil.formatNum(attitude_num));
		    	// 1 shows the appreciated icon and 0 the plain one; other values leave the reused
		    	// icon in place.
		    	if(isattituded == 1){//点过赞了
		    		imageManager.cacheResourceImage(new ImageWrapper(holdercomment.praiseImageView), R.drawable.ic_inline_appreciated);
		    	}else{
		    		if(isattituded == 0){//没有点过赞
		    			imageManager.cacheResourceImage(new ImageWrapper(holdercomment.praiseImageView), R.drawable.ic_inline_appreciate);
		    		}//end if
		    	}//end if
				
				final ImageView praiseImageView = holdercomment.praiseImageView;
				final TextView praiseTextView = holdercomment.praiseTextView;
				
				// Comment praise runs its checks in a different order from the article button:
				// double-click filter first, then login (argument 4), then the shared in-flight
				// flag.
				holdercomment.praiseLinearLayout.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						Logger.LOG(TAG, ">>>>>>>>====+++praiseLinearLayout onClick>>>>>>");
						if(IdolUtil.isFastDoubleClick(1000)){
							return;
						}//end if
						int mCurrentUserLoginState = UserParamSharedPreference.getInstance().getUserLoginState(context);
						if(mCurrentUserLoginState != 1){
							IdolUtil.jumpTouserLogin(4);
							return;
						}//end if
						// A logged-out or double tap returns before this point, so onDealingPraise
						// is only set by taps that go on to the network check.
						if(onDealingPraise){
							return;
						}//end if
						onDealingPraise = true;
						if(IdolUtil.checkNet(context)){
							//点赞或者取消点赞
							if(starPlanNewsComment.getIsattituded() == 1){//点过赞了
								if(starPlanNewsDetailResponse != null && (starPlanNewsDetailResponse.getStarinfo() != null) && (starPlanNewsDetailResponse.getStarinfo().getName() != null) && !starPlanNewsDetailResponse.getStarinfo().getName().equalsIgnoreCase("") && !starPlanNewsDetailResponse.getStarinfo().getName().equalsIgnoreCase("null")){
							    }//end if
								// Reads isattituded from the model at click time rather than the
								// value captured at bind, so repeated taps alternate between
								// unpraise and praise without a rebind.
								imageManager.cacheResourceImage(new ImageWrapper(praiseImageView), R.drawable.ic_inline_appreciate);
								starPlanNewsComment.setIsattituded(0);
								// Clamped like the article count: 1 becomes 0 and 0 stays 0.
								int attitude_num = starPlanNewsComment.getAttitude() - 1 >= 0 ? (starPlanNewsComment.getAttitude() - 1) : 0;
								starPlanNewsComment.setAttitude(attitude_num);
								praiseTextView.setText(starPlanNewsComment.getAttitude() + "");			
								//接口服务调用
								StarPlanNewsCommentAttitudeRequest request = new StarPlanNewsCommentAttitudeRequest.Builder(starid,"0",_id).create();
								// Comment attitude requests carry the comment id, with "0" to
								// remove and "1" to add; both callbacks only log and release
								// onDealingPraise.
								restHttpUtil.request(request, new ResponseListener<StarPlanNewsCommentAttitudeResponse>() {
									@Override
									public void onComplete(StarPlanNewsCommentAttitudeResponse starPlanNewsCommentAttitudeResponse) {
										Logger.LOG(TAG, ">>>>starPlanNewsCommentAttitudeResponse Finish>>>>");
										onDealingPraise = false;
								    }

									@Override
									public void onRestException(RestException e) {
										Logger.LOG(TAG,e.toString());
										onDealingPraise = false;
								    }
								});
							}else{
								if(starPlanNewsComment.getIsattituded() == 0){//没有点过赞了
									if(starPlanNewsDetailResponse != null && (starPlanNewsDetailResponse.getStarinfo() != null) && (starPlanNewsDetailResponse.getStarinfo().getName() != null) && !starPlanNewsDetailResponse.getStarinfo().getName().equalsIgnoreCase("") && !starPlanNewsDetailResponse.getStarinfo().getName().equalsIgnoreCase("null")){
								    }//end if
									imageManager.cacheResourceImage(new ImageWrapper(praiseImageView), R.drawable.ic_inline_appreciated);
									starPlanNewsComment.setIsattituded(1);
									// Adds one and shows the result as plain digits, so 9 becomes
									// "10".
									int attitude_num = starPlanNewsComment.getAttitude() + 1;
									starPlanNewsComment.setAttitude(attitude_num);
									praiseTextView.setText(starPlanNewsComment.getAttitude() + "");	
									//接口服务调用
								    StarPlanNewsCommentAttitudeRequest request = new StarPlanNewsCommentAttitudeRequest.Builder(starid,"1",_id).create();
									restHttpUtil.request(request, new ResponseListener<StarPlanNewsCommentAttitudeResponse>() {
										@Override
										public void onComplete(StarPlanNewsCommentAttitudeResponse starPlanNewsCommentAttitudeResponse) {
											Logger.LOG(TAG, ">>>>starPlanNewsCommentAttitudeResponse Finish>>>>");
											onDealingPraise = false;
									    }

										@Override
										public void onRestException(RestException e) {
											Logger.LOG(TAG,e.toString());
											onDealingPraise = false;
									    }
									});
								}//end if
							}//end if
			    		}else{
			    			// No request is sent offline, so the flag is cleared here; otherwise
			    			// every later praise tap would return early.
			    			onDealingPraise = false;
			    			UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_init_network_error_msg));
			    		}//end if
					}//end onClick
				});//end setOnClickListener
				              		
				break;
			// Shop item row: picture, title, free-shipping badge and price from
			// homePageMainIdolshop.getIdol_shop(), with the bottom divider always hidden.
			case 5:
	            Logger.LOG(TAG, ">>>>>>++++++++++++++++++StarPlanNewsComment.TYPE_CONTENT_IDOL_SHOP_ITEM>>>>>>");
		        final HomePageIdolshopItemViewHolder holderH;
		        if (convertView == null) {
		        	view = LayoutInflater.from(context).inflate(R.layout.main_fragment_tab_star_personal_home_page_list_item_new_idol_shop_item, null);
		        	holderH = new HomePageIdolshopItemViewHolder();
		        	holderH.rootViewRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_rootview);
		        	holderH.lineBottomRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_line_bottom);
		        	holderH.viewLineBottom = view.findViewById(R.id.view_line_bottom);
		        	holderH.viewLineBottomLeft = view.findViewById(R.id.view_line_bottom_left);
		        	holderH.idolshopPhotoRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_idol_shop_photo);
		        	holderH.idolshopPhotoImageView = (ImageView) view.findViewById(R.id.imgv_idol_shop_photo);

		        	holderH.idolshopTitleTextView = (TextView) view.findViewById(R.id.tv_idol_shop_title);
		        	holderH.idolshopPriceRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_idol_shop_price);
		        	holderH.idolshopFreeshippingImageView = (ImageView) view.findViewById(R.id.imgv_idol_shop_free_shipping);
		        	holderH.idolshopPriceTextView = (TextView) view.findViewById(R.id.tv_idol_shop_price);
		        	view.setTag(holderH);
		        }else{
		        	view = convertView;
		        	holderH = (HomePageIdolshopItemViewHolder) view.getTag();
		        }//end if
		        
		        //去掉分割线
		        holderH.lineBottomRelativeLayout.setVisibility(View.GONE);
		        
		        // The root listener only logs, but it makes the row consume taps.
		        holderH.rootViewRelativeLayout.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
	        			Logger.LOG(TAG, ">>>>>>++++++rootViewRelativeLayout onClickListener>>>>");
					}
		        });
		        
		        // A missing picture URL, including the text "null", shows the default drawable
		        // instead of loading anything.
		        if(homePageMainIdolshop != null && homePageMainIdolshop.getIdol_shop() != null && homePageMainIdolshop.getIdol_shop().getPic_url() != null && !homePageMainIdolshop.getIdol_shop().getPic_url().equalsIgnoreCase("") && !homePageMainIdolshop.getIdol_shop().getPic_url().equalsIgnoreCase("null")){
		        	Logger.LOG(TAG, ">>>>>>++++++homePageMainIdolshop.getIdol_shop.getPic_url != null>>>>");
	                String photo = homePageMainIdolshop.getIdol_shop().getPic_url();
	    		    if(photo != null && !photo.equalsIgnoreCase("") && !photo.equalsIgnoreCase("null")){
	    		        // The tag carries the requested size and the placeholder and error
	    		        // drawables; load then fetches into the view, with isBusy passed through
	    		        // to the loader.
	    		        ImageTagFactory imageTagFactory = ImageTagFactory.newInstance((int)(75 * density), (int)(75 * density), R.drawable.idol_photo_loading_default_black40);
	                    imageTagFactory.setErrorImageId(R.drawable.idol_photo_loading_default_black40);
	                    holderH.idolshopPhotoImageView.setTag(imageTagFactory.build(photo, context));
	                    imageManager.getLoader().load(holderH.idolshopPhotoImageView,isBusy());
	    		    }else{
	    		    	imageManager.cacheResourceImage(new ImageWrapper(holderH.idolshopPhotoImageView), R.drawable.idol_photo_loading_default_black40);
	    		    }//end if
		        }else{
		        	Logger.LOG(TAG, ">>>>>>++++++homePageMainIdolshop.getIdol_shop.getPic_url == null>>>>");
                    imageManager.cacheResourceImage(new ImageWrapper(holderH.idolshopPhotoImageView), R.drawable.idol_photo_loading_default_black40);
		        }//end if
		        
		        if(homePageMainIdolshop != null && homePageMainIdolshop.getIdol_shop() != null && homePageMainIdolshop.getIdol_shop().getTitle() != null && !homePageMainIdolshop.getIdol_shop().getTitle().equalsIgnoreCase("") && !homePageMainIdolshop.getIdol_shop().getTitle().equalsIgnoreCase("null")){
		        	Logger.LOG(TAG, ">>>>>>++++++homePageMainIdolshop.getIdol_shop.getTitle != null>>>>");
		        	holderH.idolshopTitleTextView.setText(homePageMainIdolshop.getIdol_shop().getTitle());
		        	holderH.idolshopTitleTextView.setVisibility(View.VISIBLE);
		        }else{
		        	Logger.LOG(TAG, ">>>>>>++++++homePageMainIdolshop.getIdol_shop.getTitle == null>>>>");
		        	holderH.idolshopTitleTextView.setVisibility(View.INVISIBLE);
		        }//end if
		        		        
				// The badge shows only when post_fee is exactly "0"; a null fee or any other text
				// hides it.
				if(homePageMainIdolshop != null && homePageMainIdolshop.getIdol_shop() != null && homePageMainIdolshop.getIdol_shop().getPost_fee() != null && homePageMainIdolshop.getIdol_shop().getPost_fee().equalsIgnoreCase("0")){
					holderH.idolshopFreeshippingImageView.setVisibility(View.VISIBLE);
				}else{
					holderH.idolshopFreeshippingImageView.setVisibility(View.GONE);
				}//end if
				
		        // Price falls back in order: price_wap, then price, then reserve_price, each
		        // skipped when null, empty or "null"; an empty price_wap with a price of 59 shows
		        // "¥59", and when all three are missing the price is hidden.
		        if(homePageMainIdolshop != null && homePageMainIdolshop.getIdol_shop() != null && homePageMainIdolshop.getIdol_shop().getPrice_wap() != null && !homePageMainIdolshop.getIdol_shop().getPrice_wap().equalsIgnoreCase("") && !homePageMainIdolshop.getIdol_shop().getPrice_wap().equalsIgnoreCase("null")){
		        	Logger.LOG(TAG, ">>>>>>++++++homePageMainIdolshop.getIdol_shop.getPrice_wap != null>>>>");
		        	Logger.LOG(TAG, ">>>>>>++++++homePageMainIdolshop.getIdol_shop.getPrice_wap ==" + homePageMainIdolshop.getIdol_shop().getPrice_wap());
		        	holderH.idolshopPriceTextView.setText("¥" + homePageMainIdolshop.getIdol_shop().getPrice_wap());
		        	holderH.idolshopPriceTextView.setVisibility(View.VISIBLE);
		        }else{
		        	if(homePageMainIdolshop != null && homePageMainIdolshop.getIdol_shop() != null && homePageMainIdolshop.getIdol_shop().getPrice() != null && !homePageMainIdolshop.getIdol_shop().getPrice().equalsIgnoreCase("") && !homePageMainIdolshop.getIdol_shop().getPrice().equalsIgnoreCase("null")){
			        	Logger.LOG(TAG, ">>>>>>++++++homePageMainIdolshop.getIdol_shop.getPrice != null>>>>");
			        	Logger.LOG(TAG, ">>>>>>++++++homePageMainIdolshop.getIdol_shop.getPrice ==" + homePageMainIdolshop.getIdol_shop().getPrice());
			        	holderH.idolshopPriceTextView.setText("¥" + homePageMainIdolshop.getIdol_shop().getPrice());
			        	holderH.idolshopPriceTextView.setVisibility(View.VISIBLE);
			        }else{
			        	if(homePageMainIdolshop != null && homePageMainIdolshop.getIdol_shop() != null && homePageMainIdolshop.getIdol_shop().getReserve_price() != null && !homePageMainIdolshop.getIdol_shop().getReserve_price().equalsIgnoreCase("") && !homePageMainIdolshop.getIdol_shop().getReserve_price().equalsIgnoreCase("null")){
				        	Logger.LOG(TAG, ">>>>>>++++++homePageMainIdolshop.getIdol_shop.getReserve_price != null>>>>");
				        	Logger.LOG(TAG, ">>>>>>++++++homePageMainIdolshop.getIdol_shop.getReserve_price ==" + homePageMainIdolshop.getIdol_shop().getReserve_price());
				        	holderH.idolshopPriceTextView.setText("¥" + homePageMainIdolshop.getIdol_shop().getReserve_price());
				        	holderH.idolshopPriceTextView.setVisibility(View.VISIBLE);
				        }else{
				        	holderH.idolshopPriceTextView.setVisibility(View.GONE);
				        }//end if
			        }//end if
		        }//end if
		        break;
			// Shop series row: same picture and title handling as the item row, with a description
			// line in place of price and badge.
			case 6:
		        Logger.LOG(TAG, ">>>>>>++++++++++++++++++StarPlanNewsComment.TYPE_CONTENT_IDOL_SHOP_SERIES>>>>>>");
		        final HomePageIdolshopseriesViewHolder holderHSeries;
		        if (convertView == null) {
		        	view = LayoutInflater.from(context).inflate(R.layout.main_fragment_tab_star_personal_home_page_list_item_new_idol_shop_series, null);
		        	holderHSeries = new HomePageIdolshopseriesViewHolder();
		        	holderHSeries.rootViewRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_rootview);
		        	holderHSeries.lineBottomRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_line_bottom);
		        	holderHSeries.viewLineBottom = view.findViewById(R.id.view_line_bottom);
		        	holderHSeries.viewLineBottomLeft = view.findViewById(R.id.view_line_bottom_left);
		        	holderHSeries.idolshopPhotoRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_idol_shop_photo);
		        	holderHSeries.idolshopPhotoImageView = (ImageView) view.findViewById(R.id.imgv_idol_shop_photo);
		        	holderHSeries.idolshopTitleTextView = (TextView) view.findViewById(R.id.tv_idol_shop_title);
		        	holderHSeries.idolshopDetailTextView = (TextView) view.findViewById(R.id.tv_idol_shop_detail);
		        	view.setTag(holderHSeries);
		        }else{
		        	view = convertView;
		        	holderHSeries = (HomePageIdolshopseriesViewHolder) view.getTag();
		        }//end if
		        
		        //去掉分割线
		        holderHSeries.lineBottomRelativeLayout.setVisibility(View.GONE);
		        
		        holderHSeries.rootViewRelativeLayout.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
	        			Logger.LOG(TAG, ">>>>>>++++++rootViewRelativeLayout onClickListener>>>>");
					}
		        });
		        
		        
		        // Placeholder drawable whenever the series or its picture URL is missing.
		        if(homePageMainIdolshop != null && homePageMainIdolshop.getIdol_shop_series() != null && homePageMainIdolshop.getIdol_shop_series().getPic_url() != null && !homePageMainIdolshop.getIdol_shop_series().getPic_url().equalsIgnoreCase("") && !homePageMainIdolshop.getIdol_shop_series().getPic_url().equalsIgnoreCase("null")){
		        	Logger.LOG(TAG, ">>>>>>++++++homePageMainIdolshop.getIdol_shop_series.getPic_url !=null>>>>");
                    String photo = homePageMainIdolshop.getIdol_shop_series().getPic_url();
                    if(photo != null && !photo.equalsIgnoreCase("") && !photo.equalsIgnoreCase("null")){
	    		        ImageTagFactory imageTagFactory = ImageTagFactory.newInstance((int)(75 * density), (int)(75 * density), R.drawable.idol_photo_loading_default_black40);
                        imageTagFactory.setErrorImageId(R.drawable.idol_photo_loading_default_black40);
                        holderHSeries.idolshopPhotoImageView.setTag(imageTagFactory.build(photo, context));
                        imageManager.getLoader().load(holderHSeries.idolshopPhotoImageView,isBusy());
                    }else{
                        imageManager.cacheResourceImage(new ImageWrapper(holderHSeries.idolshopPhotoImageView), R.drawable.idol_photo_loading_default_black40); 
                    }//end if
		        }else{
		        	Logger.LOG(TAG, ">>>>>>++++++homePageMainIdolshop.getIdol_shop_series.getPic_url ==null>>>>");
                    imageManager.cacheResourceImage(new ImageWrapper(holderHSeries.idolshopPhotoImageView), R.drawable.idol_photo_loading_default_black40);
		        }//end if
		        
		        if(homePageMainIdolshop != null && homePageMainIdolshop.getIdol_shop_series() != null && homePageMainIdolshop.getIdol_shop_series().getTitle() != null && !homePageMainIdolshop.getIdol_shop_series().getTitle().equalsIgnoreCase("") && !homePageMainIdolshop.getIdol_shop_series().getTitle().equalsIgnoreCase("null")){
		        	Logger.LOG(TAG, ">>>>>>++++++homePageMainIdolshop.getIdol_shop_series.getTitle != null>>>>");
		        	holderHSeries.idolshopTitleTextView.setText(homePageMainIdolshop.getIdol_shop_series().getTitle());
		        	holderHSeries.idolshopTitleTextView.setVisibility(View.VISIBLE);
		        }else{
		        	Logger.LOG(TAG, ">>>>>>++++++homePageMainIdolshop.getIdol_shop_series.getTitle == null>>>>");
		        	holderHSeries.idolshopTitleTextView.setVisibility(View.INVISIBLE);
		        }//end if
		        
		        // A missing or "null" description makes the detail line INVISIBLE, keeping the row
		        // height stable.
		        if(homePageMainIdolshop != null && homePageMainIdolshop.getIdol_shop_series() != null && homePageMainIdolshop.getIdol_shop_series().getDescription() != null && !homePageMainIdolshop.getIdol_shop_series().getDescription().equalsIgnoreCase("") && !homePageMainIdolshop.getIdol_shop_series().getDescription().equalsIgnoreCase("null")){
		        	Logger.LOG(TAG, ">>>>>>++++++homePageMainIdolshop.getIdol_shop_series.getError_description != null>>>>");
		        	holderHSeries.idolshopDetailTextView.setText(homePageMainIdolshop.getIdol_shop_series().getDescription());
		        	holderHSeries.idolshopDetailTextView.setVisibility(View.VISIBLE);
		        }else{
		        	Logger.LOG(TAG, ">>>>>>++++++homePageMainIdolshop.getIdol_shop_series.getError_description == null>>>>");
		        	holderHSeries.idolshopDetailTextView.setVisibility(View.INVISIBLE);
		        }//end if
		        
		        break;
			// Template ad row: attaches the ApiTemplateView stored in the row model to this row's
			// container, only on the 10005/10009 path and only when the model is marked as an ad.
			case 7://自己广告
		        // Type 7 and 8 rows index the list directly, relying on getItemViewType having
		        // matched this position to a list entry.
		        StarPlanNewsComment starPlanNewsComment110 = starPlanNewsComments.get(position);
		        final MainPlanStarNewsAdapterHelperAd.HomePageIdolAdViewHolder holder110;
		        if (convertView == null) {
		        	view = LayoutInflater.from(context).inflate(R.layout.main_fragment_tab_star_personal_home_page_list_item_new_idol_ad_110_77, null);
		        	holder110 = new MainPlanStarNewsAdapterHelperAd.HomePageIdolAdViewHolder();
		        	holder110.rootViewRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_rootview);
		        	holder110.lineTopView = view.findViewById(R.id.view_line_top);
		        	holder110.lineBottomView = view.findViewById(R.id.view_line_bottom);
		        	holder110.adContainer = (FrameLayout) view.findViewById(R.id.fl_ad_container);
		        	view.setTag(holder110);
		        }else{
		        	view = convertView;
		        	holder110 = (MainPlanStarNewsAdapterHelperAd.HomePageIdolAdViewHolder) view.getTag();
		        }//end if
		        
		        Logger.LOG(TAG, ">>>>>>++++++TYPE_CONTENT_IDOL_AD_110_77>>>>");
		        
		        // Top divider on and bottom off on every bind, whether or not an ad ends up
		        // attached.
		        holder110.lineTopView.setVisibility(View.VISIBLE);
			    holder110.lineBottomView.setVisibility(View.GONE);
			    
		        if(this.from == 10005 || this.from == 10009){
		    		Logger.LOG(TAG, ">>>>>>====from_star_news_normal - [ 新闻跳转 ]>>>>");			        			        	
		    	    if (starPlanNewsComment110.isAd && (starPlanNewsComment110.adView instanceof ApiTemplateView)) {
		    	    	ApiTemplateView mAdView = (ApiTemplateView) starPlanNewsComment110.adView;
		    	    	
		    	    	// Clears any ad a reused row still holds before adding this row's ad view.
		    	    	if(holder110.adContainer.getChildCount() > 0){
		    	    		holder110.adContainer.removeAllViews();
				        }//end if
		    	    	
		    	    	// A View can have only one parent and addView throws if it already has
		    	    	// one, so the ad is first detached from any earlier container.
		    	    	if(mAdView != null && mAdView.getParent() != null){
		    	    		((ViewGroup) mAdView.getParent()).removeView(mAdView);
		    	    	}//end if
		    	    	
		    	    	holder110.adContainer.addView(mAdView);
		    	    	
						// hasviewAdDetail makes exposure reporting happen once per entry: the
						// first bind flips 0 to 1 and calls reportTrack and adTrack, later binds
						// skip both.
						if(starPlanNewsComment110.hasviewAdDetail == 0){
					        starPlanNewsComment110.hasviewAdDetail = 1;//已经曝光
							//广告曝光
							mAdView.reportTrack();
							//记录行为
							SensorStatisticsManager.getInstance().adTrack(starid,4,"新闻详情");
						}//end if
		    			
		    	    }//end if
		    	}else{
		    		// The edit paths leave the ad container as it is and only log which path was
		    		// taken.
		    		if(this.from == 10001){
			    		Logger.LOG(TAG, ">>>>>>====from_star_news_published -[ 编辑-已通过审核 ]>>>>");		        	
			        }else{
			    		Logger.LOG(TAG, ">>>>>>====other - [ 编辑未通过跳转 ]>>>>");			        	
			        }//end if
		    	}//end if
			    
		        break;
			// Third-party express ad row: attaches the NativeExpressADView from the model on the
			// 10005/10009 path, and only while IdolGlobalConfig.THIRD_AD_OPEN is true.
			case 8:	    
		    	StarPlanNewsComment starPlanNewsComment640 = starPlanNewsComments.get(position);
		        final MainPlanStarNewsAdapterHelperAd.HomePageIdolAdViewHolder holder640;
		        if (convertView == null) {
		        	view = LayoutInflater.from(context).inflate(R.layout.main_fragment_tab_star_personal_home_page_list_item_new_idol_ad_640_320, null);
		        	holder640 = new MainPlanStarNewsAdapterHelperAd.HomePageIdolAdViewHolder();
		        	holder640.rootViewRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_rootview);
		        	holder640.lineTopView = view.findViewById(R.id.view_line_top);
		        	holder640.lineBottomView = view.findViewById(R.id.view_line_bottom);
		        	holder640.adSdkContainer = (FrameLayout) view.findViewById(R.id.fl_sdk_ad_container);
		        	view.setTag(holder640);
		        }else{
		        	view = convertView;
		        	holder640 = (MainPlanStarNewsAdapterHelperAd.HomePageIdolAdViewHolder) view.getTag();
		        }//end if
		        
		        holder640.lineTopView.setVisibility(View.VISIBLE);
			    holder640.lineBottomView.setVisibility(View.GONE);
			    
		        if(this.from == 10005 || this.from == 10009){
		    		Logger.LOG(TAG, ">>>>>>====from_star_news_normal - [ 新闻跳转 ]>>>>");			        		    	
		    	    if (starPlanNewsComment640.isAd && (starPlanNewsComment640.adView instanceof NativeExpressADView)) {
		    	    	if(IdolGlobalConfig.THIRD_AD_OPEN){
		    	    	    // If the container's first child is already this ad view, nothing is
		    	    	    // re-added or re-rendered, so scrolling back to the row does not
		    	    	    // render the ad again.
		    	    	    NativeExpressADView nativeExpressADView = (NativeExpressADView) starPlanNewsComment640.adView;
		    	    	    
		    	    	    //判断是否为同一个广告
		    	    	    if(holder640.adSdkContainer.getChildCount() > 0 && holder640.adSdkContainer.getChildAt(0) == nativeExpressADView){
					            //同一个广告已经添加
					        }else{
					        	
								//先移除广告
						        if(holder640.adSdkContainer.getChildCount() > 0){
						        	// Otherwise the container is cleared, the ad is detached from
						        	// any old parent, then added and rendered.
						        	holder640.adSdkContainer.removeAllViews();
						        }//end if
						        
					        	//先移除父类在添加
				        	    if(nativeExpressADView != null && nativeExpressADView.getParent() != null){
				        	    	((ViewGroup) nativeExpressADView.getParent()).removeView(nativeExpressADView);
				        	    }//end if
					        	//添加广告
					        	holder640.adSdkContainer.addView(nativeExpressADView);
					        	//模版渲染广告
					        	nativeExpressADView.render();
					        	// Exposure is recorded once per entry through adTrack alone;
					        	// unlike the template ad row there is no reportTrack call here.
					        	if(starPlanNewsComment640.hasviewAdDetail == 0){
							        starPlanNewsComment640.hasviewAdDetail = 1;//已经曝光
							        //记录行为
									SensorStatisticsManager.getInstance().adTrack(starid,4,"新闻详情");
					        	}//end if
				        	}//end if
						
		    			}//end if
		    	    }//end if
		    	}else{
		    		if(this.from == 10001){
			    		Logger.LOG(TAG, ">>>>>>====from_star_news_published -[ 编辑-已通过审核 ]>>>>");		        		    			        	
		    		}else{
			    		Logger.LOG(TAG, ">>>>>>====other - [ 编辑未通过跳转 ]>>>>");			        		    			        	
			        }//end if
		    	}//end if
		    			    	
		        break;
		    // Types outside 0..8 return convertView unchanged.
		    default:
		    	view = convertView;
		    	break;
		}//end switch
   
		return view;
	}//end getView
	
	/**  
     * js添加监听图片的点击js函数  
     */  
    private void addImageClickListener(WebView mWebView) {  
		// Reads imageload.js from assets and hands its text to loadUrl as it is, so the asset
		// content must itself be a URL the WebView runs, such as one starting with javascript:; an
		// empty or unreadable asset injects nothing.
		String imageJs = getFromAssets("imageload.js");
		if(!TextUtils.isEmpty(imageJs)){
			mWebView.loadUrl(imageJs);
		}//end if
    }  
    
	/**
	 * Returns the asset's lines joined with no separator, or an empty string on any exception;
	 * since line breaks are dropped, script that depends on them, such as // line comments, would
	 * swallow the code after it.
	 */
	private String getFromAssets(String strName) {
		String strReturn = "";
		try {
			InputStreamReader inputReader = new InputStreamReader(
					context.getResources().getAssets().open(strName));
			BufferedReader bufReader = new BufferedReader(inputReader);
			String line = "";
			String Result = "";
			while ((line = bufReader.readLine()) != null)

				Result += line;
			return Result;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return strReturn;
	}
    
    public class JavascriptInterface {  
  
        private Context context;  
      
        /**
         * Keeps a context for the login-state check in startLogin; the other bridge methods use
         * IdolApplication.getContext().
         */
        public JavascriptInterface(Context context) {  
            this.context = context;  
        }  
      
        //点击图片回调方法  
        //必须添加注解,否则无法响应  
        /** 
         * @param img 点击的图片的链接 
         * @param index 点击的图片的位置
         */  
        @android.webkit.JavascriptInterface  
        public void openImage(String img,int index){  
            // Called from page script with the comma-joined URLs of the page's images and the
            // tapped index; WebView runs bridge methods on a background thread, not the main
            // thread.
            Logger.LOG(TAG,">>>>>>++++++object ==" + img);
			Logger.LOG(TAG,">>>>>>++++++position ==" + index);			
			
			// Example: img "a.jpg,b.jpg,c.jpg" with index 1 picks "b.jpg"; an index outside the
			// split array throws ArrayIndexOutOfBoundsException.
			String[] imageUrls = img.split(",");
			Logger.LOG(TAG, ">>>>>>++++++====imageUrls ==>>>>" + imageUrls);
			
			String url = imageUrls[index];
			Logger.LOG(TAG, ">>>>>>++++++====currentImageUrl ==>>>>" + url);
			
	        // The gallery gets the response's own image list and author, plus the URL and index
	        // taken from the page; the page's index is passed alongside that list, not mapped onto
	        // it.
	        if(from == 10005 || from == 10009){
	    		Logger.LOG(TAG, ">>>>>>====from_star_news_normal - [ 新闻跳转 ]>>>>");
	        	// Reads starPlanNewsDetailResponse without a null check, so this path needs the
	        	// article response set before the page can call in.
	        	String author_name = starPlanNewsDetailResponse.getAuthor_name();
	        	ImgItemwithId[] imagesGalleryurlList = starPlanNewsDetailResponse.getImages();
        		Logger.LOG(TAG, ">>>>>++++++++author_name ==" + author_name);
        		Logger.LOG(TAG, ">>>>>++++++++imagesGalleryurlList ==" + imagesGalleryurlList);
        		
        		// The loop only logs each image entry; it neither filters nor changes the list
        		// that is passed on.
        		if((imagesGalleryurlList != null) && (imagesGalleryurlList.length > 0)){
            		for(int i = 0;i < imagesGalleryurlList.length;i++){
                		ImgItemwithId imgItemwithId = imagesGalleryurlList[i];
                		Logger.LOG(TAG, ">>>>>++++++++imgItemwithId ==" + imgItemwithId);
            		}//end for
            	}//end if
        		
        		JumpUtil.jumpToImageGallerynew(imagesGalleryurlList,author_name,url,index);
	        }else{
	        	if(from == 10001){
		    		Logger.LOG(TAG, ">>>>>>====from_star_news_published -[ 编辑-已通过审核 ]>>>>");		        		    			        	
		    		
		    		// The 10001 path and the path for other values read the edit response instead,
		    		// also without a null check.
		    		String author_name = starPlanEditNewsSingleResponse.getAuthor_name();
		        	ImgItemwithId[] imagesGalleryurlList = starPlanEditNewsSingleResponse.getImages();
	        		Logger.LOG(TAG, ">>>>>++++++++author_name ==" + author_name);
	        		Logger.LOG(TAG, ">>>>>++++++++imagesGalleryurlList ==" + imagesGalleryurlList);
	        		
	        		if((imagesGalleryurlList != null) && (imagesGalleryurlList.length > 0)){
	            		for(int i = 0;i < imagesGalleryurlList.length;i++){
	                		ImgItemwithId imgItemwithId = imagesGalleryurlList[i];
	                		Logger.LOG(TAG, ">>>>>++++++++imgItemwithId ==" + imgItemwithId);
	            		}//end for
	            	}//end if
	        		
	        		JumpUtil.jumpToImageGallerynew(imagesGalleryurlList,author_name,url,index);
		        }else{
		    		Logger.LOG(TAG, ">>>>>>====other - [ 编辑未通过跳转 ]>>>>");		        		    			        	  	
		    		String author_name = starPlanEditNewsSingleResponse.getAuthor_name();
		        	ImgItemwithId[] imagesGalleryurlList = starPlanEditNewsSingleResponse.getImages();
	        		Logger.LOG(TAG, ">>>>>++++++++author_name ==" + author_name);
	        		Logger.LOG(TAG, ">>>>>++++++++imagesGalleryurlList ==" + imagesGalleryurlList);
	        		
	        		if((imagesGalleryurlList != null) && (imagesGalleryurlList.length > 0)){
	            		for(int i = 0;i < imagesGalleryurlList.length;i++){
	                		ImgItemwithId imgItemwithId = imagesGalleryurlList[i];
	                		Logger.LOG(TAG, ">>>>>++++++++imgItemwithId ==" + imgItemwithId);
	            		}//end for
	            	}//end if
	        		
	        		JumpUtil.jumpToImageGallerynew(imagesGalleryurlList,author_name,url,index);
		        }//end if
	        }//end if
        }  
        
		@android.webkit.JavascriptInterface  
        public void startShare(String title, String subTitle, String shareUrl, String pic) {
			Logger.LOG(TAG,">>>>>>>++++++startShare>>>>>>");
			if(title != null && !TextUtils.isEmpty(title)){
				// Shares only when title is non-empty; an empty pic is replaced by a fixed app
				// logo image URL before ShareSdkManager.showShare is called.
				ShareSdkManager.showShare(IdolApplication.getContext(),title,subTitle,(TextUtils.isEmpty(pic)?"http://img.app-site.example/android_sys/idol_launcher_logo.png":pic),shareUrl);
			}//end if
		}
        
		@android.webkit.JavascriptInterface  
		public void startPlayer(String playUrl,String playTitle) {
			Logger.LOG(TAG,">>>>>>>++++++startPlayer>>>>>>");
			
			// Opens IdolPlayerActivity with the video URL and name as extras, started from the
			// application context.
			Intent intent = new Intent();
	        intent.setClass(IdolApplication.getContext(), IdolPlayerActivity.class);
	        Bundle bundle=new Bundle();
	        bundle.putString("videoUrl", playUrl);
	        bundle.putString("videoName", playTitle);
	        intent.putExtras(bundle);
	        IdolApplication.getContext().startActivity(intent);
		}
		
		@android.webkit.JavascriptInterface  
		public int startLogin() {
			Logger.LOG(TAG,">>>>>>>++++++startLogin>>>>>>");
			// Returns 1 when the stored login state is 1; otherwise opens the login screen and
			// returns 0, giving the page a synchronous result to branch on.
			int mCurrentUserLoginState = UserParamSharedPreference.getInstance().getUserLoginState(context);
     		if(mCurrentUserLoginState != 1){
     			Logger.LOG(TAG, ">>>>>>>++++++userLoginState !UserParamSharedPreference.HAS_LOGIN>>>>>>");
     			IdolUtil.jumpTouserLogin();
     		    return 0;
     		}else{
     			Logger.LOG(TAG, ">>>>>>>++++++userLoginState UserParamSharedPreference.HAS_LOGIN>>>>>>");
     		    return 1;
     		}//end if
		}
		
		@android.webkit.JavascriptInterface  
		public void startLogout() {
			Logger.LOG(TAG,">>>>>>++++++startLogout>>>>>>");
			// A logout request from the page goes straight to IdolUtil.jumpTouserMainWelLogin.
			IdolUtil.jumpTouserMainWelLogin();
		}
		
    }//end JavascriptInterface
 
    /**
     * Reloads the most recently bound header WebView on the resume-with-cookie broadcast; after
     * the reload, onPageFinished injects the image script again.
     */
    class MainPlanStarNewsAdapterReceiver extends BroadcastReceiver{
		@Override
		public void onReceive(Context context, Intent intent) {
			if(intent.getAction().equals("on_resume_to_news_detail_with_set_cookie")){
				if(ViewHolderDetailcontentWebview != null){
					ViewHolderDetailcontentWebview.reload();
				}//end if
			}//end if
		}//end onReceive
    }//end MainPlanStarNewsAdapterReceiver
    
	
	/**
	 * Holder for the loading row; only its layout is used, to carry the logging click listener.
	 */
	class ViewHolderLoadingTip {
		LinearLayout loadingLinearLayout;
		ImageView refreshImageView;
		TextView loadingTextView;
	}

	/**
	 * Holder for the empty-comments row; as with the loading row, only the root layout gets a
	 * listener.
	 */
	class ViewHolderEmpty {
		RelativeLayout rootViewEmptyRelativeLayout;
		ImageView nocommentImageView;
		TextView nocommentTextView;
	}
	
	/**
	 * Public holder for the header row, looked up once per inflated layout and read back from the
	 * view tag on reuse.
	 */
	public class ViewHolderDetailcontent{
    	
    	RelativeLayout contentRelativeLayout;
    	TextView planTitleTextView;
    	LinearLayout planTimeAuthorLinearLayout;
    	TextView planTimeTextView;
    	TextView planAuthorTextView;
    	WebView mainWebview;
    	IdolUserLogoview idolUserLogoview;
    	
    	View linecenterView;
        RelativeLayout inlineMoreRelativeLayout;
    	LinearLayout inlineMorecollectionLinearLayout;
    	ImageView inlineMorecollectionImageView;
    	TextView inlineMorecollectionTextView;
    	LinearLayout inlineMoreshareLinearLayout;
    	ImageView inlineMoreshareImageView;
    	TextView inlineMoreshareTextView;
    	LinearLayout inlineMoreappreciateLinearLayout;
    	ImageView inlineMoreappreciateImageView;
    	TextView inlineMoreappreciateTextView; 	
    	RelativeLayout inlineDataRelativeLayout;
    	RelativeLayout inlinecontributeRelativeLayout;
    	TextView inlinecontributeTextView;
    	LinearLayout inlineViewcommentLinearLayout;
    	TextView inlineViewPreTextView;
    	TextView inlineViewTextView;
    	View inlineViewcenter;
    	TextView inlinecommentPreTextView;
    	TextView inlinecommentTextView;
    	
    	public WebView getMainWebview(){
    		return mainWebview;
    	}

    }//end ViewHolderDetailcontent

    /**
     * Holder for the three sort tabs; each tab has a container, icon, label and underline that the
     * bind and click code repaint together.
     */
    class ViewHoldercommentTitle {
    	LinearLayout scrollabletabviewLinearLayout;
    	RelativeLayout tabcommentAllRelativeLayout;
		ImageView commentAllImageView;
		TextView commentAllTextView;
		View commentAlllineView;
    	RelativeLayout tabcommentHotRelativeLayout;
		ImageView commentHotImageView;
		TextView commentHotTextView;
		View commentHotlineView;
    	RelativeLayout tabcommentReverseRelativeLayout;
		ImageView commentReverseImageView;
		TextView commentReverseTextView;
		View commentReverselineView;
    }//end ViewHoldercommentTitle
    
    /**
     * Holder for a comment row, filled once per inflated layout and reused through the view tag.
     */
    class ViewHoldercomment {
    	LinearLayout rootViewLinearLayout;
    	RelativeLayout commentRelativeLayout;
    	IdolUserLogoview idolUserLogoview;
    	TextView textTextView;
    	LinearLayout praiseLinearLayout;
    	ImageView praiseImageView;
    	TextView praiseTextView;
    	View lineBottomView;
    }//end ViewHoldercomment
    
	/*-------------------------------------- STAR_HOME_PAGE--------------------------------- */
    class HomePageIdolshopItemViewHolder {
    	
    	RelativeLayout rootViewRelativeLayout;
		RelativeLayout lineBottomRelativeLayout;
    	View viewLineBottom;
    	View viewLineBottomLeft;
    	RelativeLayout idolshopPhotoRelativeLayout;
    	ImageView idolshopPhotoImageView;
    	
    	TextView idolshopTitleTextView;
    	RelativeLayout idolshopPriceRelativeLayout;
    	ImageView idolshopFreeshippingImageView;
    	TextView idolshopPriceTextView;
    	
    }
    
    class HomePageIdolshopseriesViewHolder {
    	
    	RelativeLayout rootViewRelativeLayout;
		RelativeLayout lineBottomRelativeLayout;
    	View viewLineBottom;
    	View viewLineBottomLeft;
    	RelativeLayout idolshopPhotoRelativeLayout;
    	ImageView idolshopPhotoImageView;
    	
    	TextView idolshopTitleTextView;
    	TextView idolshopDetailTextView;
    }

    //样式span
    public class commentStyleSpan extends StyleSpan{

		/**
		 * Style 0 is Typeface.NORMAL, so the span adds no bold or italic; its visible effect is
		 * the colour set in the draw and measure overrides.
		 */
		public commentStyleSpan(int style) {
			super(style);
		}
		
		/**
		 * describeContents, getSpanTypeId, getStyle and writeToParcel only delegate to StyleSpan
		 * and add no state of their own.
		 */
		@Override
	    public int describeContents() {
			int result = super.describeContents();
			return result;
	    }
		
		@Override
		public int getSpanTypeId() {
			int typeId = super.getSpanTypeId();
			return typeId;
		}

		@Override
		public int getStyle() {
			int style = super.getStyle();
			return style;
		}

		@Override
		public void updateDrawState(TextPaint ds) {
			ds.setColor(context.getResources().getColor(R.color.idol_comment_at_color));
			super.updateDrawState(ds);
		}

		@Override
		public void updateMeasureState(TextPaint paint) {
			// Applies the same colour while measuring, so measure and draw use matching paint
			// settings.
			paint.setColor(context.getResources().getColor(R.color.idol_comment_at_color));
			super.updateMeasureState(paint);
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			super.writeToParcel(dest, flags);
		}
		
	}//end commentStyleSpan
    
	/**
	 * Pager adapter over a fixed list of views; positions wrap with a modulo over the list size,
	 * so the list must not be empty.
	 */
	class ViewpagerAdapter extends PagerAdapter {
		private ArrayList<View> mViewList = new ArrayList<View>();

		public ViewpagerAdapter(ArrayList<View> viewList) {
			mViewList = viewList;
		}

		@Override
		public void destroyItem(View container, int position, Object object) {
			// Example: with 3 views, position 7 maps to index 1.
			int index = position % mViewList.size();
			View view = mViewList.get(index);
			((ViewPager) container).removeView(view);
		}

		@Override
		public Object instantiateItem(View container, int position) {
			// Adds the same view instance each time; since a View can have only one parent, each
			// view can be attached to the pager once at a time.
			int index = position % mViewList.size();
			View view = mViewList.get(index);
			((ViewPager) container).addView(view);
			return view;
		}

		@Override
		public int getCount() {
			// The count equals the list size, so positions stay below it and the modulo leaves
			// them unchanged.
			int count = mViewList.size();
			return count;
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			// instantiateItem returns the view itself as its key, so an identity comparison is
			// enough.
			return view == object;
		}
	}
    
}//end MainPlanStarNewsAdapter
