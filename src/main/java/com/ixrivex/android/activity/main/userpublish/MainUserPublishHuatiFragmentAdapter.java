/*
 * Turns a list of QuanziHuatiMessage items into rows for an Android list view, choosing one of
 * five row layouts from the item type that each message carries. The caller supplies the list and
 * a server time string through the constructor or the setters, and may toggle a busy flag.
 * getCount, getItem and getItemViewType read that shared list, while getView inflates or recycles
 * a row, caches its child views in a holder for that layout and fills them. Text fields are bound
 * the same way in every layout, photo rows load up to three thumbnails through the application's
 * ImageManager, and the video row's labels and tap action follow the item's video_status.
 */
package com.ixrivex.android.activity.main.userpublish;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.apis.StarPlanVideoDetailResponse;
import com.ixrivex.android.apis.bean.ImgItem;
import com.ixrivex.android.apis.bean.ImgItemwithId;
import com.ixrivex.android.apis.bean.QuanziHuatiMessage;
import com.ixrivex.android.apis.bean.QuanziNew;
import com.ixrivex.android.apis.bean.UserInfo;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.imageloader.core.ImageManager;
import com.ixrivex.android.imageloader.core.OnImageLoadedListener;
import com.ixrivex.android.imageloader.core.model.ImageTag;
import com.ixrivex.android.imageloader.core.model.ImageTagFactory;
import com.ixrivex.android.imageloader.core.model.ImageWrapper;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.logger.Logger;
import com.ixrivex.android.util.view.IdolUserLogoview;

import java.util.ArrayList;

/**
 * Keeps a reference to the caller's list rather than a copy, so items the caller adds or removes
 * show up in getCount and getView the next time the list view asks. Every row layout, together
 * with the holder that caches its children, is chosen inside getView from the value that
 * getItemViewType returns.
 */
public class MainUserPublishHuatiFragmentAdapter extends BaseAdapter{

	/**
	 * Tag passed to every Logger.LOG call in this class, including the calls inside click
	 * listeners and image-load callbacks.
	 */
	private static final String TAG = "MainUserPublishHuatiFragmentAdapter";
	
	/**
	 * Used to inflate row layouts, read colours and strings, show toasts, check the network and
	 * start detail screens. The click listeners built in getView capture this field.
	 */
	private Context context;
    /** 图片加载 */
    private ImageManager imageManager;
    /**
     * Server time string passed unchanged to each row's IdolUserLogoview, together with the post's
     * public_time and recom_time. Replacing it through setSysTime affects only rows that are bound
     * after the change.
     */
    private String sysTime;
    
    /**
     * The initializer's empty list is replaced by the constructor argument. If that argument is
     * null, getCount, getItem and getItemViewType treat the list as empty.
     */
    private ArrayList<QuanziHuatiMessage> quanziHuatiMessageArrayList = new ArrayList<QuanziHuatiMessage>();
    
    
    //是否忙
  	private boolean isBusy;
  	
  	/**
  	 * Display density and pixel size. The constructor reads them once from the default display and
  	 * writes them to the log.
  	 */
  	private float density;
    private int deviceWidth;
    private int deviceHeight;
    
    /**
     * Fixed key passed as the order argument to every IdolUserLogoview.initViewData call. Nothing
     * in this class changes it.
     */
    private String order = "public_time";
	
	/**
	 * Stores the list and the time, then takes the shared image loader from IdolApplication, then
	 * reads the display metrics. The context has to provide WINDOW_SERVICE, because the display is
	 * looked up through it.
	 */
	public MainUserPublishHuatiFragmentAdapter(Context context, ArrayList<QuanziHuatiMessage> quanziHuatiMessageArrayList, String sysTime){
		this.context = context;
	    this.quanziHuatiMessageArrayList = quanziHuatiMessageArrayList;
	    this.sysTime = sysTime;
	    
		// Taken from the application instead of being created here. Every thumbnail load and every
		// placeholder in getView goes through this one manager.
		imageManager = IdolApplication.getImageLoader();
		
		WindowManager wm = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);  
  	    Display display = wm.getDefaultDisplay(); 
  	    
  	    // Density comes from a filled DisplayMetrics, while width and height come from the
  	    // Display's own getters, all in pixels. For example, a density of 2.0 means one dp spans
  	    // two pixels.
  	    DisplayMetrics  metric = new DisplayMetrics();
  		display.getMetrics(metric);
  		density = metric.density;
  		deviceWidth = display.getWidth();
  		deviceHeight = display.getHeight();
  		
  		Logger.LOG(TAG, ">>>>>>++++++sysTime ==" + sysTime);
  		Logger.LOG(TAG, ">>>>>>++++++density ==" + density);
  		Logger.LOG(TAG, ">>>>>>++++++deviceWidth ==" + deviceWidth);
  		Logger.LOG(TAG, ">>>>>>++++++deviceHeight ==" + deviceHeight);
	}
	
	/**
	 * Busy flag that the owner sets through setBusy. getView reads it on each bind and passes it
	 * to every image load and to IdolUserLogoview.initViewData, so a change made mid-scroll
	 * reaches only rows that are bound afterwards.
	 */
	public boolean isBusy()
	{
		return isBusy;
	}


	public void setBusy(boolean isBusy)
	{
		this.isBusy = isBusy;
	}

	public String getSysTime() {
		return sysTime;
	}

	/**
	 * Rows already on screen keep the time they were bound with until the list view asks for them
	 * again.
	 */
	public void setSysTime(String sysTime) {
		this.sysTime = sysTime;
	}
	
	public ArrayList<QuanziHuatiMessage> getQuanziHuatiMessageArrayList() {
		return quanziHuatiMessageArrayList;
	}

	/**
	 * Swaps the reference without telling the list view. The caller has to call
	 * notifyDataSetChanged so that the row count and the rows follow the new list.
	 */
	public void setQuanziHuatiMessageArrayList(
			ArrayList<QuanziHuatiMessage> quanziHuatiMessageArrayList) {
		this.quanziHuatiMessageArrayList = quanziHuatiMessageArrayList;
	}

	/**
	 * A null list counts as zero rows, so the list view then asks for no rows at all.
	 */
	@Override
	public int getCount() {
		if(quanziHuatiMessageArrayList != null)
		    return quanziHuatiMessageArrayList.size();
		return 0;
	}

	/**
	 * Returns null instead of throwing when the position is at or past the end, e.g. position 5 on
	 * a list of five items.
	 */
	@Override
	public Object getItem(int position) {
		if(quanziHuatiMessageArrayList != null && position < quanziHuatiMessageArrayList.size())
		    return quanziHuatiMessageArrayList.get(position);
		else
			return null;
	}

	/**
	 * The position doubles as the id, so an item's id changes whenever items are inserted or
	 * removed before it.
	 */
	@Override
	public long getItemId(int position) {
		return position;
	}
	
    /**
     * Row types that getView has a branch for. Any other value from a message's getItemType
     * reaches the default branch and gets no binding.
     */
    static final int TYPE_QUANZI_HUATI_MULTI_PHOTO = 3;//多图
    static final int TYPE_QUANZI_HUATI_DOUBLE_PHOTO = 4;//双图
    static final int TYPE_QUANZI_HUATI_SINGLE_PHOTO = 5;//单图
    static final int TYPE_QUANZI_HUATI_NO_PHOTO = 6;//无图
    static final int TYPE_QUANZI_HUATI_VIDEO = 7;//视频
    
    /**
     * Returns the message's own item type unchanged, so whoever builds the list decides each row's
     * layout. Past the end it falls back to BaseAdapter, which returns 0. Android requires every
     * value to be below getViewTypeCount, so here 0 to 10.
     */
    @Override
    public int getItemViewType(int position) {
    	if(quanziHuatiMessageArrayList != null && position < quanziHuatiMessageArrayList.size()) {
    		QuanziHuatiMessage quanziHuatiMessage = quanziHuatiMessageArrayList.get(position);
		    return quanziHuatiMessage.getItemType();
    	}
    	else
    		return super.getItemViewType(position);
    }
    
    /**
     * Gives eleven recycle pools so that item types up to 10 can be returned. Only types 3 to 7
     * have a layout in getView.
     */
    @Override
    public int getViewTypeCount() {
        return 11;// Count of different layout views
    }

    
    class QuanziHuatiMessageViewHolder
    {
    	RelativeLayout huatiMainlistTitleRelativeLayout;
    	View viewLineBottom;
    	ImageView quanziPhotoImageView;
    	TextView quanziNameTextView;
    	RelativeLayout followRelativeLayout;
    	TextView quanziFollowedTextView;
    	RelativeLayout quanziFollowingRelativeLayout;
    	ImageView quanziFollowingImageView;
	    TextView quanziFollowTextView;
	    TextView quanziAdminEnterTextView;
	    TextView quanziDescriptionTextView;
	    TextView quanziHuatiTotalNumTextView;
	    LinearLayout rootViewLinearLayout;
    }
    
    
    class QuanziHuatiTopViewHolder
    {
    	LinearLayout rootViewLinearLayout;
    	RelativeLayout rootViewRelativeLayout;
    	View lineTopView;
    	TextView titleTextView;
    	
    }
    
    
    class QuanziHuatiBlankViewHolder
    {
    	LinearLayout rootViewLinearLayout;
        LinearLayout viewLineLinearLayout;
    }
    
    
    
    
    /**
     * Cached children of the no-photo layout. They are looked up once when the row is inflated and
     * stored as the row's tag, so a recycled row skips findViewById.
     */
    class QuanziHuatiNoPhotoViewHolder
    {
    	LinearLayout rootViewLinearLayout;
    	View lineTopView;
    	View lineBottomView;
        TextView quanziNameTextView;
        ImageView quanziHuatiTitleEssenceImageView;
        TextView quanziHuatiTitleTextView;
        TextView quanziHuaticontentTextView;
        TextView quanziHuaticommentNumTextView;
        IdolUserLogoview idolUserLogoview;
    }
    
   
    /**
     * The single, double and multi photo holders have the same fields and are filled from the same
     * view ids, each with three thumbnail slots. Each layout's row carries its own holder type,
     * which is what the cast in the matching getView branch expects.
     */
    class QuanziHuatisinglePhotoViewHolder
    {
    	LinearLayout rootViewLinearLayout;
    	View lineTopView;
    	View lineBottomView;
        TextView quanziNameTextView;
        ImageView quanziHuatiTitleEssenceImageView;
        TextView quanziHuatiTitleTextView;
    	LinearLayout quanziHuaticontentLinearLayout;
        TextView quanziHuaticontentTextView;
        TextView quanziHuaticommentNumTextView;
        IdolUserLogoview idolUserLogoview;
        LinearLayout photoLinearLayout;
        ImageView photoLeftImageView;
        ImageView photoMiddleImageView;
        ImageView photoRightImageView;
    }
    
    /**
     * Same shape as the single-photo holder; getView fills it only from the double-photo layout.
     */
    class QuanziHuatiDoublePhotoViewHolder
    {
    	LinearLayout rootViewLinearLayout;
    	View lineTopView;
    	View lineBottomView;
        TextView quanziNameTextView;
        ImageView quanziHuatiTitleEssenceImageView;
        TextView quanziHuatiTitleTextView;
    	LinearLayout quanziHuaticontentLinearLayout;
        TextView quanziHuaticontentTextView;
        TextView quanziHuaticommentNumTextView;
        IdolUserLogoview idolUserLogoview;
        LinearLayout photoLinearLayout;
        ImageView photoLeftImageView;
        ImageView photoMiddleImageView;
        ImageView photoRightImageView;
  
    }
    
    /**
     * Same shape as the single-photo holder; getView fills it only from the multi-photo layout.
     */
    class QuanziHuatiMultiPhotoViewHolder
    {
    	LinearLayout rootViewLinearLayout;
    	View lineTopView;
    	View lineBottomView;
        TextView quanziNameTextView;
        ImageView quanziHuatiTitleEssenceImageView;
        TextView quanziHuatiTitleTextView;
    	LinearLayout quanziHuaticontentLinearLayout;
        TextView quanziHuaticontentTextView;
        TextView quanziHuaticommentNumTextView;
        IdolUserLogoview idolUserLogoview;
        LinearLayout photoLinearLayout;
        ImageView photoLeftImageView;
        ImageView photoMiddleImageView;
        ImageView photoRightImageView;
    }
    
    
    /**
     * Adds the video thumbnail, a play icon and three status areas: comment count, publishing and
     * publish failed. getView shows at most one of these areas for a given video_status.
     */
    class QuanziHuatiVideoViewHolder
    {
    	LinearLayout rootViewLinearLayout;
    	View lineTopView;
    	View lineBottomView;
    	TextView quanziNameTextView;
	    LinearLayout quanziHuatiTitleLinearLayout;
	    ImageView quanziHuatiTitleEssenceImageView;
	    TextView quanziHuatiTitleTextView;
	    RelativeLayout videoPhotoRelativeLayout;
	    ImageView videoPhotoImageView;
	    ImageView videoPhotoPlayImageView;
	    IdolUserLogoview idolUserLogoview;
	    LinearLayout quanziHuaticommentNumLinearLayout;
	    TextView quanziHuaticommentNumTextView;
	    LinearLayout quanziHuatiPublishIngLinearLayout;
	    TextView quanziHuatiPublishIngTextView;
	    LinearLayout quanziHuatiPublishFailLinearLayout;
	    TextView quanziHuatiPublishFailTextView;
    }

	/**
	 * Reads every field of the message at this position, logs them, and then branches on the item
	 * type. Each branch reuses convertView when one is given, or else inflates that type's layout
	 * and builds its holder. It then sets each text view's content or visibility on both sides of
	 * every check, because a recycled row still shows the previous item. Returns the bound row.
	 */
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		
		// Precondition: position is below getCount. The list view keeps to this when it calls
		// getView.
		QuanziHuatiMessage quanziHuatiMessage = quanziHuatiMessageArrayList.get(position);
		/////////////////////////////////////////////////////////////
		String quanziHuatiMessage_id = quanziHuatiMessage.get_id();
		String quanziHuatiMessagepublic_time = quanziHuatiMessage.getPublic_time();
		String quanziHuatiMessagerecom_time = quanziHuatiMessage.getRecom_time();
		quanziHuatiMessage.getIstop();
		int quanziHuatiMessageisessence = quanziHuatiMessage.getIsessence();
		String quanziHuatiMessagetext = quanziHuatiMessage.getText();
		String quanziHuatiMessagetitle = quanziHuatiMessage.getTitle();
		String quanziHuatiMessageuserid = quanziHuatiMessage.getUserid();
		int quanziHuatiMessagecommentNum = quanziHuatiMessage.getComment_num();
		UserInfo quanziHuatiMessageauthor = quanziHuatiMessage.getUserinfo();
		// May be null. The photo branches treat a null array as zero images.
		ImgItemwithId[] quanziHuatiMessageimages = quanziHuatiMessage.getImages();
		QuanziNew quanziHuatiMessagequanziNew = quanziHuatiMessage.getQuanzi();
		int quanziHuatiMessagevideo_status = quanziHuatiMessage.getVideo_status();
        String quanziHuatiMessagevideoid = quanziHuatiMessage.getVideoid();
        // Only the video branch reads this object and the video status. That branch takes its
        // title, thumbnail, comment count and click target from this object rather than from the
        // message.
        StarPlanVideoDetailResponse quanziHuatiMessagestarPlanVideoDetailResponse = quanziHuatiMessage.getVideo();
	
	Logger.LOG(TAG, ">>>>>>++++++_id ==" + quanziHuatiMessage_id);
	Logger.LOG(TAG, ">>>>>>++++++public_time ==" + quanziHuatiMessagepublic_time);
	Logger.LOG(TAG, ">>>>>>++++++recom_time ==" + quanziHuatiMessagerecom_time);
	Logger.LOG(TAG, ">>>>>>++++++text ==" + quanziHuatiMessagetext);
	Logger.LOG(TAG, ">>>>>>++++++title ==" + quanziHuatiMessagetitle);
	Logger.LOG(TAG, ">>>>>>++++++userid ==" + quanziHuatiMessageuserid);
	Logger.LOG(TAG, ">>>>>>++++++commentNum ==" + quanziHuatiMessagecommentNum);
	Logger.LOG(TAG, ">>>>>>++++++author ==" + quanziHuatiMessageauthor);
	Logger.LOG(TAG, ">>>>>>++++++quanziNew ==" + quanziHuatiMessagequanziNew);
	if(quanziHuatiMessageimages != null){
	Logger.LOG(TAG, ">>>>>>++++++images.length ==" + quanziHuatiMessageimages.length);
	}else{
		Logger.LOG(TAG, ">>>>>>++++++images ==null>>>>>>");
	}
	Logger.LOG(TAG, ">>>>>>++++++video_status ==" + quanziHuatiMessagevideo_status);
	Logger.LOG(TAG, ">>>>>>++++++videoid ==" + quanziHuatiMessagevideoid);
	Logger.LOG(TAG, ">>>>>>++++++starPlanVideoDetailResponse ==" + quanziHuatiMessagestarPlanVideoDetailResponse);
		
		
		// The same type that getItemViewType reported to the list view, which is why any recycled
		// convertView handed in here came from this type's pool.
		int type = getItemViewType(position);
		// Shared by the photo and video branches. Each load builds a fresh factory and tag before
		// using them, so nothing carries over from one slot to the next.
		ImageTagFactory imageTagFactory = null;
		ImageTag imageTag = null;
		
		
		switch (type) {

	case TYPE_QUANZI_HUATI_NO_PHOTO: {

		
		QuanziHuatiNoPhotoViewHolder holder = null;
		// With a null parent the inflater returns the layout root without attaching it; the list
		// view attaches the returned row itself.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.idol_quanzi_huati_mainlist_adapter_item_no_photo, null);
			
			holder = new QuanziHuatiNoPhotoViewHolder();
			holder.rootViewLinearLayout = (LinearLayout) convertView.findViewById(R.id.ll_rootview);
			holder.lineTopView = convertView.findViewById(R.id.view_top_line);
			holder.lineBottomView = convertView.findViewById(R.id.view_bottom_line);
			holder.quanziNameTextView = (TextView) convertView.findViewById(R.id.tv_quanzi_name);	
			holder.quanziHuatiTitleEssenceImageView = (ImageView) convertView.findViewById(R.id.imgv_idol_quanzi_huati_essence);	
			holder.quanziHuatiTitleTextView = (TextView) convertView.findViewById(R.id.tv_quanzi_huati_title);
			holder.quanziHuaticontentTextView = (TextView) convertView.findViewById(R.id.tv_quanzi_huati_content);
			holder.quanziHuaticommentNumTextView = (TextView) convertView.findViewById(R.id.tv_quanzi_huati_comment_num);
			holder.idolUserLogoview = (IdolUserLogoview) convertView.findViewById(R.id.idol_user_info);

			// Storing the holder as the tag is what lets the else branch recover it when this row
			// comes back for recycling.
			convertView.setTag(holder);

		} else { 
			// The cast relies on the recycled row having been inflated by this same branch, which
			// the per-type recycle pools guarantee.
			holder = (QuanziHuatiNoPhotoViewHolder)convertView.getTag();
		}
		
		
		Logger.LOG(TAG, ">>>>>>++++++ TYPE_QUANZI_HUATI_NO_PHOTO >>>>>>");
		
		// Final copies let the click listener capture this item. A new listener replaces the old
		// one on every bind, so a recycled row opens the item it now shows, not the one it showed
		// before.
		final QuanziHuatiMessage innerQuanziHuatiMessage = quanziHuatiMessage;
		final QuanziNew innerQuanziNew = quanziHuatiMessagequanziNew;
		final UserInfo innerUserInfo = quanziHuatiMessageauthor;
		
		  holder.rootViewLinearLayout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Logger.LOG(TAG, ">>>>>>++++++rootViewIdolAdLinearLayout onClick>>>>>");
					
					// Opens the detail screen with the Quanzi object and the message. The two
					// numeric arguments are fixed values passed straight through to JumpUtil.
					JumpUtil.jumpToMainQuanziHuatiDetail(context, innerQuanziNew, innerQuanziHuatiMessage, 17008, 7);
				}
	    	});
		 
		 /**************圈子名**********************/
		 if(innerQuanziNew != null && (innerQuanziNew.getTitle() != null && !innerQuanziNew.getTitle().equalsIgnoreCase("") && !innerQuanziNew.getTitle().equalsIgnoreCase("null"))){
			 
	    	  // The name shows when the Quanzi title is non-null, not empty and not the text null
	    	  // in any letter case. Otherwise the view becomes INVISIBLE rather than GONE, so it
	    	  // keeps its space and the rest of the row does not shift.
	    	  holder.quanziNameTextView.setText(innerQuanziNew.getTitle());
	    	  holder.quanziNameTextView.setVisibility(View.VISIBLE);
	      }else{
	    	  
	    	  holder.quanziNameTextView.setVisibility(View.INVISIBLE);
	      }
		 /**************精华标签**********************/
		 if(quanziHuatiMessageisessence == 1){
			 // Only isessence 1 shows the badge. Zero and every other value hide it, e.g. 2 or -1
			 // behave like 0.
			 holder.quanziHuatiTitleEssenceImageView.setVisibility(View.VISIBLE);
		 }else if(quanziHuatiMessageisessence == 0){
			 holder.quanziHuatiTitleEssenceImageView.setVisibility(View.GONE);
		 }else
		 {
			 holder.quanziHuatiTitleEssenceImageView.setVisibility(View.GONE);
		 }
		 /***********谈的标题********************/
	      if(quanziHuatiMessagetitle != null && !quanziHuatiMessagetitle.equalsIgnoreCase("") && !quanziHuatiMessagetitle.equalsIgnoreCase("null")){
			 
	    	  // With a usable title, the title view shows the title and the content view shows the
	    	  // text if the text is usable too. Without a usable title, the text moves into the
	    	  // title view and the content view is hidden. For example, title "null" and text "hi"
	    	  // shows "hi" as the title; with neither usable, both views are GONE.
	    	  holder.quanziHuatiTitleTextView.setText(quanziHuatiMessagetitle);
	    	  holder.quanziHuatiTitleTextView.setVisibility(View.VISIBLE);
	    	  
	    	  
	    	  /************谈的内容************/
	    	  if(quanziHuatiMessagetext != null && !quanziHuatiMessagetext.equalsIgnoreCase("") && !quanziHuatiMessagetext.equalsIgnoreCase("null")){
	    		  holder.quanziHuaticontentTextView.setText(quanziHuatiMessagetext);
		    	  holder.quanziHuaticontentTextView.setVisibility(View.VISIBLE);
	    	  }else{
	    	      holder.quanziHuaticontentTextView.setVisibility(View.GONE);
	    	  }
	      }else{
	    	  
	    	  if(quanziHuatiMessagetext != null && !quanziHuatiMessagetext.equalsIgnoreCase("") && !quanziHuatiMessagetext.equalsIgnoreCase("null")){
	    		  // Promoted text takes the title's place, so in this case the title colour below
	    		  // applies to the text.
	    		  holder.quanziHuatiTitleTextView.setText(quanziHuatiMessagetext);
		    	  holder.quanziHuatiTitleTextView.setVisibility(View.VISIBLE);
		    	  /************谈的内容************/
		    	      holder.quanziHuaticontentTextView.setVisibility(View.GONE);
	    	  }else{
	    		  holder.quanziHuatiTitleTextView.setVisibility(View.GONE);
	    	      holder.quanziHuaticontentTextView.setVisibility(View.GONE);
	    	  }
	    	  
	      }
	      // The colour is set in both branches so that a recycled title view does not keep the
	      // previous author's colour. A null author counts as non-VIP.
	      if(innerUserInfo != null && innerUserInfo.getIs_vip() == 1){
	    	  Logger.LOG(TAG, ">>>>>>++++++author == 会员用户>>>>>>");
	    	  holder.quanziHuatiTitleTextView.setTextColor(context
						.getResources().getColor(R.color.vip_title_on));
	      }else{
	    	  Logger.LOG(TAG, ">>>>>>++++++author == 非会员用户>>>>>>");
	    	  holder.quanziHuatiTitleTextView.setTextColor(context
						.getResources().getColor(R.color.vip_title_off));
	    	  
	      }
	      /*****************用户信息*****************/
	      holder.idolUserLogoview.initViewData(IdolApplication.getContext(), innerUserInfo, order, quanziHuatiMessagepublic_time, quanziHuatiMessagerecom_time, sysTime, isBusy, 0);
	      /*****************评学信息*****************/
	      if(quanziHuatiMessagecommentNum > 0){
	    	  
	    	  // Just above, the author view received the application context, the author (possibly
	    	  // null), the fixed order key, public_time, recom_time, sysTime, the busy flag and 0.
	    	  // Here, counts of zero or below hide the comment view, and a positive count is
	    	  // turned into text by concatenation, e.g. 12 becomes "12".
	    	  holder.quanziHuaticommentNumTextView.setText("" + quanziHuatiMessagecommentNum);
			  holder.quanziHuaticommentNumTextView.setVisibility(View.VISIBLE);
	      }else
	      {
	    	  holder.quanziHuaticommentNumTextView.setVisibility(View.GONE);
	      }
	      
		
	}
		break;

	// Binds the same text fields as the no-photo branch, then up to three thumbnails. The single,
	// double and multi branches differ only in the layout they inflate and the holder class they
	// use.
	case TYPE_QUANZI_HUATI_SINGLE_PHOTO: {
		
		QuanziHuatisinglePhotoViewHolder holder = null;
		// The single-photo layout still provides all three image slots, and the holder caches all
		// of them.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.idol_quanzi_huati_mainlist_adapter_item_single_photo, null);
			
			holder = new QuanziHuatisinglePhotoViewHolder();
			holder.rootViewLinearLayout = (LinearLayout) convertView.findViewById(R.id.ll_rootview);
			holder.lineTopView = convertView.findViewById(R.id.view_top_line);
			holder.lineBottomView = convertView.findViewById(R.id.view_bottom_line);
			holder.quanziNameTextView = (TextView) convertView.findViewById(R.id.tv_quanzi_name);	
			holder.quanziHuatiTitleEssenceImageView = (ImageView) convertView.findViewById(R.id.imgv_idol_quanzi_huati_essence);	
			holder.quanziHuatiTitleTextView = (TextView) convertView.findViewById(R.id.tv_quanzi_huati_title);
			holder.quanziHuaticontentLinearLayout = (LinearLayout) convertView.findViewById(R.id.ll_quanzi_huati_content);
			holder.quanziHuaticontentTextView = (TextView) convertView.findViewById(R.id.tv_quanzi_huati_content);
			holder.photoLinearLayout = (LinearLayout) convertView.findViewById(R.id.ll_photo);
			holder.photoLeftImageView = (ImageView) convertView.findViewById(R.id.imgv_photo_left);
			holder.photoMiddleImageView = (ImageView) convertView.findViewById(R.id.imgv_photo_middle);
			holder.photoRightImageView = (ImageView) convertView.findViewById(R.id.imgv_photo_right);
			holder.quanziHuaticommentNumTextView = (TextView) convertView.findViewById(R.id.tv_quanzi_huati_comment_num);
			holder.idolUserLogoview = (IdolUserLogoview) convertView.findViewById(R.id.idol_user_info);

	
			convertView.setTag(holder);

		} else {  
			holder = (QuanziHuatisinglePhotoViewHolder)convertView.getTag();
		}
		
		
			Logger.LOG(TAG, ">>>>>>++++++ TYPE_QUANZI_HUATI_SINGLE_PHOTO >>>>>>");
			
			final QuanziHuatiMessage innerQuanziHuatiMessage = quanziHuatiMessage;
			final QuanziNew innerQuanziNew = quanziHuatiMessagequanziNew;
			final UserInfo innerUserInfo = quanziHuatiMessageauthor;
			
			  holder.rootViewLinearLayout.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Logger.LOG(TAG, ">>>>>>++++++rootViewIdolAdLinearLayout onClick>>>>>");
						
						JumpUtil.jumpToMainQuanziHuatiDetail(context, innerQuanziNew, innerQuanziHuatiMessage, 17008, 7);
					}
		    	});
		 
			  
		 /**************圈子名**********************/
		 if(innerQuanziNew != null && (innerQuanziNew.getTitle() != null && !innerQuanziNew.getTitle().equalsIgnoreCase("") && !innerQuanziNew.getTitle().equalsIgnoreCase("null"))){
			 
	    	  holder.quanziNameTextView.setText(innerQuanziNew.getTitle());
	    	  holder.quanziNameTextView.setVisibility(View.VISIBLE);
	      }else{
	    	  
	    	  holder.quanziNameTextView.setVisibility(View.INVISIBLE);
	      }
		 /**************精华标签**********************/
		 if(quanziHuatiMessageisessence == 1){
			 holder.quanziHuatiTitleEssenceImageView.setVisibility(View.VISIBLE);
		 }else if(quanziHuatiMessageisessence == 0){
			 holder.quanziHuatiTitleEssenceImageView.setVisibility(View.GONE);
		 }else
		 {
			 holder.quanziHuatiTitleEssenceImageView.setVisibility(View.GONE);
		 }
		 /***********谈的标题********************/
	      if(quanziHuatiMessagetitle != null && !quanziHuatiMessagetitle.equalsIgnoreCase("") && !quanziHuatiMessagetitle.equalsIgnoreCase("null")){
			 
	    	  holder.quanziHuatiTitleTextView.setText(quanziHuatiMessagetitle);
	    	  holder.quanziHuatiTitleTextView.setVisibility(View.VISIBLE);
	     	  /************谈的内容************/
	    	  if(quanziHuatiMessagetext != null && !quanziHuatiMessagetext.equalsIgnoreCase("") && !quanziHuatiMessagetext.equalsIgnoreCase("null")){
	    		  holder.quanziHuaticontentTextView.setText(quanziHuatiMessagetext);
		    	  holder.quanziHuaticontentTextView.setVisibility(View.VISIBLE);
	    	  }else{
	    	      holder.quanziHuaticontentTextView.setVisibility(View.GONE);
	    	  }
	      }else{
	    	  
	    	  if(quanziHuatiMessagetext != null && !quanziHuatiMessagetext.equalsIgnoreCase("") && !quanziHuatiMessagetext.equalsIgnoreCase("null")){
	    		  holder.quanziHuatiTitleTextView.setText(quanziHuatiMessagetext);
		    	  holder.quanziHuatiTitleTextView.setVisibility(View.VISIBLE);
		    	  /************谈的内容************/
		    	      holder.quanziHuaticontentTextView.setVisibility(View.GONE);
	    	  }else{
	    		  holder.quanziHuatiTitleTextView.setVisibility(View.GONE);
	    	      holder.quanziHuaticontentTextView.setVisibility(View.GONE);
	    	  }
	    	  
	      }
	      if(innerUserInfo != null && innerUserInfo.getIs_vip() == 1){
	    	  Logger.LOG(TAG, ">>>>>>++++++author == 会员用户>>>>>>");
	    	  holder.quanziHuatiTitleTextView.setTextColor(context
						.getResources().getColor(R.color.vip_title_on));
	      }else{
	    	  Logger.LOG(TAG, ">>>>>>++++++author == 非会员用户>>>>>>");
	    	  holder.quanziHuatiTitleTextView.setTextColor(context
						.getResources().getColor(R.color.vip_title_off));
	    	  
	      }
	      /*****************用户信息*****************/
	      holder.idolUserLogoview.initViewData(IdolApplication.getContext(), innerUserInfo, order, quanziHuatiMessagepublic_time, quanziHuatiMessagerecom_time, sysTime, isBusy, 0);
	      /*****************评学信息*****************/
	      if(quanziHuatiMessagecommentNum > 0){
	    	  
	    	  holder.quanziHuaticommentNumTextView.setText("" + quanziHuatiMessagecommentNum);
			  holder.quanziHuaticommentNumTextView.setVisibility(View.VISIBLE);
	      }else
	      {
	    	  holder.quanziHuaticommentNumTextView.setVisibility(View.GONE);
	      }
	      
	      
	      
		      // Slot variables start as null on every call, so an item from a previous row can
		      // never fill a slot here.
		      int totalimageNum = 0;
		      ImgItemwithId imgItemwithIdLeft = null;
		      ImgItemwithId imgItemwithIdMiddle = null;
		      ImgItemwithId imgItemwithIdRight = null;
		      String imgItemLeftUrl = null;
		      String imgItemMiddleUrl = null;
		      String imgItemRightUrl = null;
		      // A null images array leaves the count at zero, so the loop below does not run and
		      // every slot stays null.
		      if(quanziHuatiMessageimages != null){
		    	  Logger.LOG(TAG, ">>>>>>++++++images !=null>>>>>>");
		    	  totalimageNum = quanziHuatiMessageimages.length;
		    	  Logger.LOG(TAG, ">>>>>>++++++totalimageNum ==" + totalimageNum);
		      }else{
		    	  Logger.LOG(TAG, ">>>>>>++++++images == null>>>>>>");
		      }
		      
		      // Copies the first three images into left, middle and right by index; any further
		      // images are only logged. With 5 images, indexes 0 to 2 fill the slots and 3 and 4
		      // reach the last branch. With 1 image, only the left slot gets an item.
		      for (int i = 0; i < totalimageNum; i++) {
		    	if(i == 0){
		    		Logger.LOG(TAG, ">>>>>>++++++ imgItemwithIdLeft>>>>>>");
		    		imgItemwithIdLeft = quanziHuatiMessageimages[0];
		    	}else if(i == 1){
		    		Logger.LOG(TAG, ">>>>>>++++++ imgItemwithIdMiddle>>>>>>");
		    		imgItemwithIdMiddle = quanziHuatiMessageimages[1];
		    	}else if(i == 2){
		    		Logger.LOG(TAG, ">>>>>>++++++ imgItemwithIdRight>>>>>>");
		    		imgItemwithIdRight = quanziHuatiMessageimages[2];
		    	}else{
		    		Logger.LOG(TAG, ">>>>>>++++++ i ==" + i);
		    	}
			}
		    // The left thumbnail is handled only if the image item, its img_url and its
		    // thumbnail_pic are all non-null. If any of them is null, this block does nothing to
		    // the view.
		    if(imgItemwithIdLeft != null && imgItemwithIdLeft.getImg_url() != null && imgItemwithIdLeft.getImg_url().getThumbnail_pic() != null){
		    	
		    	Logger.LOG(TAG, ">>>>>>++++++ imgItemwithIdLeft !=null>>>>>>");
		    	imgItemLeftUrl = imgItemwithIdLeft.getImg_url().getThumbnail_pic();
		    	Logger.LOG(TAG, ">>>>>>++++++ imgItemLeftUrl ==" + imgItemLeftUrl);
		        // A thumbnail of "" or "null" in any letter case goes to the else branch, which
		        // asks ImageManager for the loading drawable instead of starting a URL load.
		        if(imgItemLeftUrl != null && !imgItemLeftUrl.equalsIgnoreCase("") && !imgItemLeftUrl.equalsIgnoreCase("null"))
		        {
		        	Logger.LOG(TAG, ">>>>>>++++++imgItemLeftUrl != null>>>>>>");
		        	// The loading image and the error image are the same drawable, so a failed
		        	// load looks the same as one still in progress.
		        	imageTagFactory = ImageTagFactory
							.newInstance(
									context,
									R.drawable.idol_photo_loading_default_black40);

					imageTagFactory.setErrorImageId(R.drawable.idol_photo_loading_default_black40);
					imageTag = imageTagFactory.build(imgItemLeftUrl, context);
					// The tag is set before load because the loader receives only the view and the
					// flag; the callback also reads the URL back from this tag for its log line.
					holder.photoLeftImageView.setTag(imageTag);
					// isBusy() is read at call time and handed to the loader with this request.
					imageManager.getLoader().load(holder.photoLeftImageView, isBusy(), new OnImageLoadedListener() {
								@Override
								public void onImageLoaded(
										ImageView imageView, int bitmapStatus) {
									Logger.LOG(TAG, ">>>>>>++++++onImageLoaded status ==" + bitmapStatus);
									Logger.LOG(TAG, ">>>>>>onImageLoaded imageTag.getWeb_url ==" + ((ImageTag)imageView.getTag()).getUrl());
									// Status codes are only turned into labels for the log,
									// following the logged names: 1 default, 2 cached, 3 loaded, 4
									// failed. The callback changes no view.
									if(bitmapStatus == 1){
										Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_DEFAULT==");
									}
									else if(bitmapStatus == 2){
										Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_CACHED==");
									}else if(bitmapStatus == 3){
										Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED==");
									}else if(bitmapStatus == 4){
										Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED_FAIL==");
									}
						     
								}
							});	
		        }
		        else
		        {
		        	Logger.LOG(TAG, ">>>>>>++++++imgItemLeftUrl == null>>>>>>");
		        	// Hands the slot's view and the loading drawable to
		        	// ImageManager.cacheResourceImage instead of loading from a URL.
		        	imageManager.cacheResourceImage(new ImageWrapper(holder.photoLeftImageView), R.drawable.idol_photo_loading_default_black40);
		        }
		    	
		    }else{
		    	Logger.LOG(TAG, ">>>>>>++++++ imgItemwithIdLeft ==null>>>>>>");
		    }
		    
		    // The middle and right slots repeat the left-slot steps with their own item, URL and
		    // ImageView. Each slot's checks are independent, so one missing URL does not stop the
		    // others.
		    if(imgItemwithIdMiddle != null && imgItemwithIdMiddle.getImg_url() != null && imgItemwithIdMiddle.getImg_url().getThumbnail_pic() != null){
		    	
		    	Logger.LOG(TAG, ">>>>>>++++++ imgItemwithIdMiddle !=null>>>>>>");
		    	imgItemMiddleUrl = imgItemwithIdMiddle.getImg_url().getThumbnail_pic();
		    	Logger.LOG(TAG, ">>>>>>++++++ imgItemMiddleUrl ==" + imgItemMiddleUrl);
		        if(imgItemMiddleUrl != null && !imgItemMiddleUrl.equalsIgnoreCase("") && !imgItemMiddleUrl.equalsIgnoreCase("null"))
		        {
		        	Logger.LOG(TAG, ">>>>>>++++++imgItemMiddleUrl != null>>>>>>");
		        	imageTagFactory = ImageTagFactory
							.newInstance(
									context,
									R.drawable.idol_photo_loading_default_black40);

					imageTagFactory.setErrorImageId(R.drawable.idol_photo_loading_default_black40);
					imageTag = imageTagFactory.build(imgItemMiddleUrl, context);
					holder.photoMiddleImageView.setTag(imageTag);
					imageManager.getLoader().load(holder.photoMiddleImageView, isBusy(), new OnImageLoadedListener() {
								@Override
								public void onImageLoaded(
										ImageView imageView, int bitmapStatus) {
									Logger.LOG(TAG, ">>>>>>++++++onImageLoaded status ==" + bitmapStatus);
									Logger.LOG(TAG, ">>>>>>onImageLoaded imageTag.getWeb_url ==" + ((ImageTag)imageView.getTag()).getUrl());
									if(bitmapStatus == 1){
										Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_DEFAULT==");
									}
									else if(bitmapStatus == 2){
										Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_CACHED==");
									}else if(bitmapStatus == 3){
										Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED==");
									}else if(bitmapStatus == 4){
										Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED_FAIL==");
									}
						     
								}
							});	
		        }
		        else
		        {
		        	Logger.LOG(TAG, ">>>>>>++++++imgItemMiddleUrl == null>>>>>>");
		        	imageManager.cacheResourceImage(new ImageWrapper(holder.photoMiddleImageView), R.drawable.idol_photo_loading_default_black40);
		        }
		    	
		    }else{
		    	Logger.LOG(TAG, ">>>>>>++++++ imgItemwithIdMiddle ==null>>>>>>");
		    }
		    
		    
		    if(imgItemwithIdRight != null && imgItemwithIdRight.getImg_url() != null && imgItemwithIdRight.getImg_url().getThumbnail_pic() != null){
		    	
		    	Logger.LOG(TAG, ">>>>>>++++++ imgItemwithIdRight !=null>>>>>>");
		    	imgItemRightUrl = imgItemwithIdRight.getImg_url().getThumbnail_pic();
		    	Logger.LOG(TAG, ">>>>>>++++++ imgItemRightUrl ==" + imgItemRightUrl);
		        if(imgItemRightUrl != null && !imgItemRightUrl.equalsIgnoreCase("") && !imgItemRightUrl.equalsIgnoreCase("null"))
		        {
		        	Logger.LOG(TAG, ">>>>>>++++++imgItemRightUrl != null>>>>>>");
		        	imageTagFactory = ImageTagFactory
							.newInstance(
									context,
									R.drawable.idol_photo_loading_default_black40);

					imageTagFactory.setErrorImageId(R.drawable.idol_photo_loading_default_black40);
					imageTag = imageTagFactory.build(imgItemRightUrl, context);
					holder.photoRightImageView.setTag(imageTag);
					imageManager.getLoader().load(holder.photoRightImageView, isBusy(), new OnImageLoadedListener() {
								@Override
								public void onImageLoaded(
										ImageView imageView, int bitmapStatus) {
									Logger.LOG(TAG, ">>>>>>++++++onImageLoaded status ==" + bitmapStatus);
									Logger.LOG(TAG, ">>>>>>onImageLoaded imageTag.getWeb_url ==" + ((ImageTag)imageView.getTag()).getUrl());
									if(bitmapStatus == 1){
										Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_DEFAULT==");
									}
									else if(bitmapStatus == 2){
										Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_CACHED==");
									}else if(bitmapStatus == 3){
										Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED==");
									}else if(bitmapStatus == 4){
										Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED_FAIL==");
									}
						     
								}
							});	
		        }
		        else
		        {
		        	Logger.LOG(TAG, ">>>>>>++++++imgItemRightUrl == null>>>>>>");
		        	imageManager.cacheResourceImage(new ImageWrapper(holder.photoRightImageView), R.drawable.idol_photo_loading_default_black40);
		        }
		    	
		    }else{
		    	Logger.LOG(TAG, ">>>>>>++++++ imgItemwithIdRight ==null>>>>>>");
		    }
		      
	}
		break;

	// Repeats the single-photo branch step for step with its own layout and holder. A row of this
	// type still fills a third slot if the message carries three or more images.
	case TYPE_QUANZI_HUATI_DOUBLE_PHOTO: {
		
		QuanziHuatiDoublePhotoViewHolder holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.idol_quanzi_huati_mainlist_adapter_item_double_photo, null);
			
			holder = new QuanziHuatiDoublePhotoViewHolder();
			holder.rootViewLinearLayout = (LinearLayout) convertView.findViewById(R.id.ll_rootview);
			holder.lineTopView = convertView.findViewById(R.id.view_top_line);
			holder.lineBottomView = convertView.findViewById(R.id.view_bottom_line);
			holder.quanziNameTextView = (TextView) convertView.findViewById(R.id.tv_quanzi_name);	
			holder.quanziHuatiTitleEssenceImageView = (ImageView) convertView.findViewById(R.id.imgv_idol_quanzi_huati_essence);	
			holder.quanziHuatiTitleTextView = (TextView) convertView.findViewById(R.id.tv_quanzi_huati_title);
			holder.quanziHuaticontentLinearLayout = (LinearLayout) convertView.findViewById(R.id.ll_quanzi_huati_content);
			holder.quanziHuaticontentTextView = (TextView) convertView.findViewById(R.id.tv_quanzi_huati_content);
			holder.photoLinearLayout = (LinearLayout) convertView.findViewById(R.id.ll_photo);
			holder.photoLeftImageView = (ImageView) convertView.findViewById(R.id.imgv_photo_left);
			holder.photoMiddleImageView = (ImageView) convertView.findViewById(R.id.imgv_photo_middle);
			holder.photoRightImageView = (ImageView) convertView.findViewById(R.id.imgv_photo_right);
			holder.quanziHuaticommentNumTextView = (TextView) convertView.findViewById(R.id.tv_quanzi_huati_comment_num);
			holder.idolUserLogoview = (IdolUserLogoview) convertView.findViewById(R.id.idol_user_info);

			convertView.setTag(holder);

		} else {  
			holder = (QuanziHuatiDoublePhotoViewHolder)convertView.getTag();
		}
		
		
	
		Logger.LOG(TAG, ">>>>>>++++++ TYPE_QUANZI_HUATI_DOUBLE_PHOTO >>>>>>");
		
		final QuanziHuatiMessage innerQuanziHuatiMessage = quanziHuatiMessage;
		final QuanziNew innerQuanziNew = quanziHuatiMessagequanziNew;
		final UserInfo innerUserInfo = quanziHuatiMessageauthor;

		  holder.rootViewLinearLayout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Logger.LOG(TAG, ">>>>>>++++++rootViewIdolAdLinearLayout onClick>>>>>");
					
					JumpUtil.jumpToMainQuanziHuatiDetail(context, innerQuanziNew, innerQuanziHuatiMessage, 17008, 7);
				}
	    	});
	 
		  
	 /**************圈子名**********************/
	 if(innerQuanziNew != null && (innerQuanziNew.getTitle() != null && !innerQuanziNew.getTitle().equalsIgnoreCase("") && !innerQuanziNew.getTitle().equalsIgnoreCase("null"))){
		 
    	  holder.quanziNameTextView.setText(innerQuanziNew.getTitle());
    	  holder.quanziNameTextView.setVisibility(View.VISIBLE);
      }else{
    	  
    	  holder.quanziNameTextView.setVisibility(View.INVISIBLE);
      }
	 /**************精华标签**********************/
	 if(quanziHuatiMessageisessence == 1){
		 holder.quanziHuatiTitleEssenceImageView.setVisibility(View.VISIBLE);
	 }else if(quanziHuatiMessageisessence == 0){
		 holder.quanziHuatiTitleEssenceImageView.setVisibility(View.GONE);
	 }else
	 {
		 holder.quanziHuatiTitleEssenceImageView.setVisibility(View.GONE);
	 }
	 /***********谈的标题********************/
      if(quanziHuatiMessagetitle != null && !quanziHuatiMessagetitle.equalsIgnoreCase("") && !quanziHuatiMessagetitle.equalsIgnoreCase("null")){
		 
    	  holder.quanziHuatiTitleTextView.setText(quanziHuatiMessagetitle);
    	  holder.quanziHuatiTitleTextView.setVisibility(View.VISIBLE);
     	  /************谈的内容************/
    	  if(quanziHuatiMessagetext != null && !quanziHuatiMessagetext.equalsIgnoreCase("") && !quanziHuatiMessagetext.equalsIgnoreCase("null")){
    		  holder.quanziHuaticontentTextView.setText(quanziHuatiMessagetext);
	    	  holder.quanziHuaticontentTextView.setVisibility(View.VISIBLE);
    	  }else{
    	      holder.quanziHuaticontentTextView.setVisibility(View.GONE);
    	  }
      }else{
    	  
    	  if(quanziHuatiMessagetext != null && !quanziHuatiMessagetext.equalsIgnoreCase("") && !quanziHuatiMessagetext.equalsIgnoreCase("null")){
    		  holder.quanziHuatiTitleTextView.setText(quanziHuatiMessagetext);
	    	  holder.quanziHuatiTitleTextView.setVisibility(View.VISIBLE);
	    	  /************谈的内容************/
	    	      holder.quanziHuaticontentTextView.setVisibility(View.GONE);
    	  }else{
    		  holder.quanziHuatiTitleTextView.setVisibility(View.GONE);
    	      holder.quanziHuaticontentTextView.setVisibility(View.GONE);
    	  }
    	  
      }
      if(innerUserInfo != null && innerUserInfo.getIs_vip() == 1){
    	  Logger.LOG(TAG, ">>>>>>++++++author == 会员用户>>>>>>");
    	  holder.quanziHuatiTitleTextView.setTextColor(context
					.getResources().getColor(R.color.vip_title_on));
      }else{
    	  Logger.LOG(TAG, ">>>>>>++++++author == 非会员用户>>>>>>");
    	  holder.quanziHuatiTitleTextView.setTextColor(context
					.getResources().getColor(R.color.vip_title_off));
    	  
      }
      /*****************用户信息*****************/
      holder.idolUserLogoview.initViewData(IdolApplication.getContext(), innerUserInfo, order, quanziHuatiMessagepublic_time, quanziHuatiMessagerecom_time, sysTime, isBusy, 0);
      /*****************评学信息*****************/
      if(quanziHuatiMessagecommentNum > 0){
    	  
    	  holder.quanziHuaticommentNumTextView.setText("" + quanziHuatiMessagecommentNum);
		  holder.quanziHuaticommentNumTextView.setVisibility(View.VISIBLE);
      }else
      {
    	  holder.quanziHuaticommentNumTextView.setVisibility(View.GONE);
      }
      // Fresh null slots for this bind, as in the single-photo branch.
      int totalimageNum = 0;
      ImgItemwithId imgItemwithIdLeft = null;
      ImgItemwithId imgItemwithIdMiddle = null;
      ImgItemwithId imgItemwithIdRight = null;
      String imgItemLeftUrl = null;
      String imgItemMiddleUrl = null;
      String imgItemRightUrl = null;
      if(quanziHuatiMessageimages != null){
    	  Logger.LOG(TAG, ">>>>>>++++++images !=null>>>>>>");
    	  totalimageNum = quanziHuatiMessageimages.length;
    	  Logger.LOG(TAG, ">>>>>>++++++totalimageNum ==" + totalimageNum);
      }else{
    	  Logger.LOG(TAG, ">>>>>>++++++images == null>>>>>>");
      }
      
      // The loop index picks the slot. With images.length 2, i = 0 and 1 fill left and middle, and
      // the right slot stays null, so its block below only logs.
      for (int i = 0; i < totalimageNum; i++) {
    	if(i == 0){
    		Logger.LOG(TAG, ">>>>>>++++++ imgItemwithIdLeft>>>>>>");
    		imgItemwithIdLeft = quanziHuatiMessageimages[0];
    	}else if(i == 1){
    		Logger.LOG(TAG, ">>>>>>++++++ imgItemwithIdMiddle>>>>>>");
    		imgItemwithIdMiddle = quanziHuatiMessageimages[1];
    	}else if(i == 2){
    		Logger.LOG(TAG, ">>>>>>++++++ imgItemwithIdRight>>>>>>");
    		imgItemwithIdRight = quanziHuatiMessageimages[2];
    	}else{
    		Logger.LOG(TAG, ">>>>>>++++++ i ==" + i);
    	}
	}
    // Same three-step check as the other branches: item, img_url, thumbnail_pic, then a
    // usable-text check on the URL itself.
    if(imgItemwithIdLeft != null && imgItemwithIdLeft.getImg_url() != null && imgItemwithIdLeft.getImg_url().getThumbnail_pic() != null){
    	
    	Logger.LOG(TAG, ">>>>>>++++++ imgItemwithIdLeft !=null>>>>>>");
    	imgItemLeftUrl = imgItemwithIdLeft.getImg_url().getThumbnail_pic();
    	Logger.LOG(TAG, ">>>>>>++++++ imgItemLeftUrl ==" + imgItemLeftUrl);
        if(imgItemLeftUrl != null && !imgItemLeftUrl.equalsIgnoreCase("") && !imgItemLeftUrl.equalsIgnoreCase("null"))
        {
        	Logger.LOG(TAG, ">>>>>>++++++imgItemLeftUrl != null>>>>>>");
        	imageTagFactory = ImageTagFactory
					.newInstance(
							context,
							R.drawable.idol_photo_loading_default_black40);

			imageTagFactory.setErrorImageId(R.drawable.idol_photo_loading_default_black40);
			imageTag = imageTagFactory.build(imgItemLeftUrl, context);
			// The tag has to be in place before load, for the same reason as in the single-photo
			// branch.
			holder.photoLeftImageView.setTag(imageTag);
			imageManager.getLoader().load(holder.photoLeftImageView, isBusy(), new OnImageLoadedListener() {
						@Override
						public void onImageLoaded(
								ImageView imageView, int bitmapStatus) {
							Logger.LOG(TAG, ">>>>>>++++++onImageLoaded status ==" + bitmapStatus);
							Logger.LOG(TAG, ">>>>>>onImageLoaded imageTag.getWeb_url ==" + ((ImageTag)imageView.getTag()).getUrl());
							if(bitmapStatus == 1){
								Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_DEFAULT==");
							}
							else if(bitmapStatus == 2){
								Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_CACHED==");
							}else if(bitmapStatus == 3){
								Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED==");
							}else if(bitmapStatus == 4){
								Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED_FAIL==");
							}
				     
						}
					});	
        }
        else
        {
        	Logger.LOG(TAG, ">>>>>>++++++imgItemLeftUrl == null>>>>>>");
        	imageManager.cacheResourceImage(new ImageWrapper(holder.photoLeftImageView), R.drawable.idol_photo_loading_default_black40);
        }
    	
    }else{
    	Logger.LOG(TAG, ">>>>>>++++++ imgItemwithIdLeft ==null>>>>>>");
    }
    
    if(imgItemwithIdMiddle != null && imgItemwithIdMiddle.getImg_url() != null && imgItemwithIdMiddle.getImg_url().getThumbnail_pic() != null){
    	
    	Logger.LOG(TAG, ">>>>>>++++++ imgItemwithIdMiddle !=null>>>>>>");
    	imgItemMiddleUrl = imgItemwithIdMiddle.getImg_url().getThumbnail_pic();
    	Logger.LOG(TAG, ">>>>>>++++++ imgItemMiddleUrl ==" + imgItemMiddleUrl);
        if(imgItemMiddleUrl != null && !imgItemMiddleUrl.equalsIgnoreCase("") && !imgItemMiddleUrl.equalsIgnoreCase("null"))
        {
        	Logger.LOG(TAG, ">>>>>>++++++imgItemMiddleUrl != null>>>>>>");
        	imageTagFactory = ImageTagFactory
					.newInstance(
							context,
							R.drawable.idol_photo_loading_default_black40);

			imageTagFactory.setErrorImageId(R.drawable.idol_photo_loading_default_black40);
			imageTag = imageTagFactory.build(imgItemMiddleUrl, context);
			holder.photoMiddleImageView.setTag(imageTag);
			imageManager.getLoader().load(holder.photoMiddleImageView, isBusy(), new OnImageLoadedListener() {
						@Override
						public void onImageLoaded(
								ImageView imageView, int bitmapStatus) {
							Logger.LOG(TAG, ">>>>>>++++++onImageLoaded status ==" + bitmapStatus);
							Logger.LOG(TAG, ">>>>>>onImageLoaded imageTag.getWeb_url ==" + ((ImageTag)imageView.getTag()).getUrl());
							if(bitmapStatus == 1){
								Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_DEFAULT==");
							}
							else if(bitmapStatus == 2){
								Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_CACHED==");
							}else if(bitmapStatus == 3){
								Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED==");
							}else if(bitmapStatus == 4){
								Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED_FAIL==");
							}
				     
						}
					});	
        }
        else
        {
        	Logger.LOG(TAG, ">>>>>>++++++imgItemMiddleUrl == null>>>>>>");
        	imageManager.cacheResourceImage(new ImageWrapper(holder.photoMiddleImageView), R.drawable.idol_photo_loading_default_black40);
        }
    	
    }else{
    	Logger.LOG(TAG, ">>>>>>++++++ imgItemwithIdMiddle ==null>>>>>>");
    }
    
    
    if(imgItemwithIdRight != null && imgItemwithIdRight.getImg_url() != null && imgItemwithIdRight.getImg_url().getThumbnail_pic() != null){
    	
    	Logger.LOG(TAG, ">>>>>>++++++ imgItemwithIdRight !=null>>>>>>");
    	imgItemRightUrl = imgItemwithIdRight.getImg_url().getThumbnail_pic();
    	Logger.LOG(TAG, ">>>>>>++++++ imgItemRightUrl ==" + imgItemRightUrl);
        if(imgItemRightUrl != null && !imgItemRightUrl.equalsIgnoreCase("") && !imgItemRightUrl.equalsIgnoreCase("null"))
        {
        	Logger.LOG(TAG, ">>>>>>++++++imgItemRightUrl != null>>>>>>");
        	imageTagFactory = ImageTagFactory
					.newInstance(
							context,
							R.drawable.idol_photo_loading_default_black40);

			imageTagFactory.setErrorImageId(R.drawable.idol_photo_loading_default_black40);
			imageTag = imageTagFactory.build(imgItemRightUrl, context);
			holder.photoRightImageView.setTag(imageTag);
			imageManager.getLoader().load(holder.photoRightImageView, isBusy(), new OnImageLoadedListener() {
						@Override
						public void onImageLoaded(
								ImageView imageView, int bitmapStatus) {
							Logger.LOG(TAG, ">>>>>>++++++onImageLoaded status ==" + bitmapStatus);
							Logger.LOG(TAG, ">>>>>>onImageLoaded imageTag.getWeb_url ==" + ((ImageTag)imageView.getTag()).getUrl());
							if(bitmapStatus == 1){
								Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_DEFAULT==");
							}
							else if(bitmapStatus == 2){
								Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_CACHED==");
							}else if(bitmapStatus == 3){
								Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED==");
							}else if(bitmapStatus == 4){
								Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED_FAIL==");
							}
				     
						}
					});	
        }
        else
        {
        	Logger.LOG(TAG, ">>>>>>++++++imgItemRightUrl == null>>>>>>");
        	imageManager.cacheResourceImage(new ImageWrapper(holder.photoRightImageView), R.drawable.idol_photo_loading_default_black40);
        }
    	
    }else{
    	Logger.LOG(TAG, ">>>>>>++++++ imgItemwithIdRight ==null>>>>>>");
    }
      
	}
		break;

	// Repeats the single-photo binding with the multi-photo layout and holder; only the first
	// three images are ever shown.
	case TYPE_QUANZI_HUATI_MULTI_PHOTO: {

		
		QuanziHuatiMultiPhotoViewHolder holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.idol_quanzi_huati_mainlist_adapter_item_multi_photo, null);
			
			holder = new QuanziHuatiMultiPhotoViewHolder();
			holder.rootViewLinearLayout = (LinearLayout) convertView.findViewById(R.id.ll_rootview);
			holder.lineTopView = convertView.findViewById(R.id.view_top_line);
			holder.lineBottomView = convertView.findViewById(R.id.view_bottom_line);
			holder.quanziNameTextView = (TextView) convertView.findViewById(R.id.tv_quanzi_name);	
			holder.quanziHuatiTitleEssenceImageView = (ImageView) convertView.findViewById(R.id.imgv_idol_quanzi_huati_essence);	
			holder.quanziHuatiTitleTextView = (TextView) convertView.findViewById(R.id.tv_quanzi_huati_title);
			holder.quanziHuaticontentLinearLayout = (LinearLayout) convertView.findViewById(R.id.ll_quanzi_huati_content);
			holder.quanziHuaticontentTextView = (TextView) convertView.findViewById(R.id.tv_quanzi_huati_content);
			holder.photoLinearLayout = (LinearLayout) convertView.findViewById(R.id.ll_photo);
			holder.photoLeftImageView = (ImageView) convertView.findViewById(R.id.imgv_photo_left);
			holder.photoMiddleImageView = (ImageView) convertView.findViewById(R.id.imgv_photo_middle);
			holder.photoRightImageView = (ImageView) convertView.findViewById(R.id.imgv_photo_right);
			holder.quanziHuaticommentNumTextView = (TextView) convertView.findViewById(R.id.tv_quanzi_huati_comment_num);
			holder.idolUserLogoview = (IdolUserLogoview) convertView.findViewById(R.id.idol_user_info);

		
			convertView.setTag(holder);

		} else { 
			holder = (QuanziHuatiMultiPhotoViewHolder)convertView.getTag();
		}
		
		
	
		Logger.LOG(TAG, ">>>>>>++++++ TYPE_QUANZI_HUATI_MULTI_PHOTO >>>>>>");
		
		final QuanziHuatiMessage innerQuanziHuatiMessage = quanziHuatiMessage;
		final QuanziNew innerQuanziNew = quanziHuatiMessagequanziNew;
		final UserInfo innerUserInfo = quanziHuatiMessageauthor;
		
		  holder.rootViewLinearLayout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Logger.LOG(TAG, ">>>>>>++++++rootViewIdolAdLinearLayout onClick>>>>>");
					
					JumpUtil.jumpToMainQuanziHuatiDetail(context, innerQuanziNew, innerQuanziHuatiMessage, 17008, 7);
				}
	    	});
		 
		 /**************圈子名**********************/
		 if(innerQuanziNew != null && (innerQuanziNew.getTitle() != null && !innerQuanziNew.getTitle().equalsIgnoreCase("") && !innerQuanziNew.getTitle().equalsIgnoreCase("null"))){
			 
	    	  holder.quanziNameTextView.setText(innerQuanziNew.getTitle());
	    	  holder.quanziNameTextView.setVisibility(View.VISIBLE);
	      }else{
	    	  
	    	  holder.quanziNameTextView.setVisibility(View.INVISIBLE);
	      }
		 /**************精华标签**********************/
		 if(quanziHuatiMessageisessence == 1){
			 holder.quanziHuatiTitleEssenceImageView.setVisibility(View.VISIBLE);
		 }else if(quanziHuatiMessageisessence == 0){
			 holder.quanziHuatiTitleEssenceImageView.setVisibility(View.GONE);
		 }else
		 {
			 holder.quanziHuatiTitleEssenceImageView.setVisibility(View.GONE);
		 }
		 /***********谈的标题********************/
	      if(quanziHuatiMessagetitle != null && !quanziHuatiMessagetitle.equalsIgnoreCase("") && !quanziHuatiMessagetitle.equalsIgnoreCase("null")){
			 
	    	  holder.quanziHuatiTitleTextView.setText(quanziHuatiMessagetitle);
	    	  holder.quanziHuatiTitleTextView.setVisibility(View.VISIBLE);
	     	  /************谈的内容************/
	    	  if(quanziHuatiMessagetext != null && !quanziHuatiMessagetext.equalsIgnoreCase("") && !quanziHuatiMessagetext.equalsIgnoreCase("null")){
	    		  holder.quanziHuaticontentTextView.setText(quanziHuatiMessagetext);
		    	  holder.quanziHuaticontentTextView.setVisibility(View.VISIBLE);
	    	  }else{
	    	      holder.quanziHuaticontentTextView.setVisibility(View.GONE);
	    	  }
	      }else{
	    	  
	    	  if(quanziHuatiMessagetext != null && !quanziHuatiMessagetext.equalsIgnoreCase("") && !quanziHuatiMessagetext.equalsIgnoreCase("null")){
	    		  holder.quanziHuatiTitleTextView.setText(quanziHuatiMessagetext);
		    	  holder.quanziHuatiTitleTextView.setVisibility(View.VISIBLE);
		    	  /************谈的内容************/
		    	      holder.quanziHuaticontentTextView.setVisibility(View.GONE);
	    	  }else{
	    		  holder.quanziHuatiTitleTextView.setVisibility(View.GONE);
	    	      holder.quanziHuaticontentTextView.setVisibility(View.GONE);
	    	  }
	    	  
	      }
	      if(innerUserInfo != null && innerUserInfo.getIs_vip() == 1){
	    	  Logger.LOG(TAG, ">>>>>>++++++author == 会员用户>>>>>>");
	    	  holder.quanziHuatiTitleTextView.setTextColor(context
						.getResources().getColor(R.color.vip_title_on));
	      }else{
	    	  Logger.LOG(TAG, ">>>>>>++++++author == 非会员用户>>>>>>");
	    	  holder.quanziHuatiTitleTextView.setTextColor(context
						.getResources().getColor(R.color.vip_title_off));
	    	  
	      }
	      /*****************用户信息*****************/
	      holder.idolUserLogoview.initViewData(IdolApplication.getContext(), innerUserInfo, order, quanziHuatiMessagepublic_time, quanziHuatiMessagerecom_time, sysTime, isBusy, 0);
	      /*****************评学信息*****************/
	      if(quanziHuatiMessagecommentNum > 0){
	    	  
	    	  holder.quanziHuaticommentNumTextView.setText("" + quanziHuatiMessagecommentNum);
			  holder.quanziHuaticommentNumTextView.setVisibility(View.VISIBLE);
	      }else
	      {
	    	  holder.quanziHuaticommentNumTextView.setVisibility(View.GONE);
	      }
	      
	      
	      
		      // Slots are reset per bind so that a message with fewer images does not pick up
		      // items from an earlier message.
		      int totalimageNum = 0;
		      ImgItemwithId imgItemwithIdLeft = null;
		      ImgItemwithId imgItemwithIdMiddle = null;
		      ImgItemwithId imgItemwithIdRight = null;
		      String imgItemLeftUrl = null;
		      String imgItemMiddleUrl = null;
		      String imgItemRightUrl = null;
		      if(quanziHuatiMessageimages != null){
		    	  Logger.LOG(TAG, ">>>>>>++++++images !=null>>>>>>");
		    	  totalimageNum = quanziHuatiMessageimages.length;
		    	  Logger.LOG(TAG, ">>>>>>++++++totalimageNum ==" + totalimageNum);
		      }else{
		    	  Logger.LOG(TAG, ">>>>>>++++++images == null>>>>>>");
		      }
		      
		      // With 9 images, indexes 0 to 2 fill the slots and indexes 3 to 8 are only logged.
		      for (int i = 0; i < totalimageNum; i++) {
		    	if(i == 0){
		    		Logger.LOG(TAG, ">>>>>>++++++ imgItemwithIdLeft>>>>>>");
		    		imgItemwithIdLeft = quanziHuatiMessageimages[0];
		    	}else if(i == 1){
		    		Logger.LOG(TAG, ">>>>>>++++++ imgItemwithIdMiddle>>>>>>");
		    		imgItemwithIdMiddle = quanziHuatiMessageimages[1];
		    	}else if(i == 2){
		    		Logger.LOG(TAG, ">>>>>>++++++ imgItemwithIdRight>>>>>>");
		    		imgItemwithIdRight = quanziHuatiMessageimages[2];
		    	}else{
		    		Logger.LOG(TAG, ">>>>>>++++++ i ==" + i);
		    	}
			}
		    // Missing links in the chain skip this slot entirely; an unusable URL text gets the
		    // loading drawable instead.
		    if(imgItemwithIdLeft != null && imgItemwithIdLeft.getImg_url() != null && imgItemwithIdLeft.getImg_url().getThumbnail_pic() != null){
		    	
		    	Logger.LOG(TAG, ">>>>>>++++++ imgItemwithIdLeft !=null>>>>>>");
		    	imgItemLeftUrl = imgItemwithIdLeft.getImg_url().getThumbnail_pic();
		    	Logger.LOG(TAG, ">>>>>>++++++ imgItemLeftUrl ==" + imgItemLeftUrl);
		        if(imgItemLeftUrl != null && !imgItemLeftUrl.equalsIgnoreCase("") && !imgItemLeftUrl.equalsIgnoreCase("null"))
		        {
		        	Logger.LOG(TAG, ">>>>>>++++++imgItemLeftUrl != null>>>>>>");
		        	imageTagFactory = ImageTagFactory
							.newInstance(
									context,
									R.drawable.idol_photo_loading_default_black40);

					imageTagFactory.setErrorImageId(R.drawable.idol_photo_loading_default_black40);
					imageTag = imageTagFactory.build(imgItemLeftUrl, context);
					holder.photoLeftImageView.setTag(imageTag);
					imageManager.getLoader().load(holder.photoLeftImageView, isBusy(), new OnImageLoadedListener() {
								@Override
								public void onImageLoaded(
										ImageView imageView, int bitmapStatus) {
									Logger.LOG(TAG, ">>>>>>++++++onImageLoaded status ==" + bitmapStatus);
									Logger.LOG(TAG, ">>>>>>onImageLoaded imageTag.getWeb_url ==" + ((ImageTag)imageView.getTag()).getUrl());
									if(bitmapStatus == 1){
										Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_DEFAULT==");
									}
									else if(bitmapStatus == 2){
										Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_CACHED==");
									}else if(bitmapStatus == 3){
										Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED==");
									}else if(bitmapStatus == 4){
										Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED_FAIL==");
									}
						     
								}
							});	
		        }
		        else
		        {
		        	Logger.LOG(TAG, ">>>>>>++++++imgItemLeftUrl == null>>>>>>");
		        	imageManager.cacheResourceImage(new ImageWrapper(holder.photoLeftImageView), R.drawable.idol_photo_loading_default_black40);
		        }
		    	
		    }else{
		    	Logger.LOG(TAG, ">>>>>>++++++ imgItemwithIdLeft ==null>>>>>>");
		    }
		    
		    if(imgItemwithIdMiddle != null && imgItemwithIdMiddle.getImg_url() != null && imgItemwithIdMiddle.getImg_url().getThumbnail_pic() != null){
		    	
		    	Logger.LOG(TAG, ">>>>>>++++++ imgItemwithIdMiddle !=null>>>>>>");
		    	imgItemMiddleUrl = imgItemwithIdMiddle.getImg_url().getThumbnail_pic();
		    	Logger.LOG(TAG, ">>>>>>++++++ imgItemMiddleUrl ==" + imgItemMiddleUrl);
		        if(imgItemMiddleUrl != null && !imgItemMiddleUrl.equalsIgnoreCase("") && !imgItemMiddleUrl.equalsIgnoreCase("null"))
		        {
		        	Logger.LOG(TAG, ">>>>>>++++++imgItemMiddleUrl != null>>>>>>");
		        	imageTagFactory = ImageTagFactory
							.newInstance(
									context,
									R.drawable.idol_photo_loading_default_black40);

					imageTagFactory.setErrorImageId(R.drawable.idol_photo_loading_default_black40);
					imageTag = imageTagFactory.build(imgItemMiddleUrl, context);
					holder.photoMiddleImageView.setTag(imageTag);
					imageManager.getLoader().load(holder.photoMiddleImageView, isBusy(), new OnImageLoadedListener() {
								@Override
								public void onImageLoaded(
										ImageView imageView, int bitmapStatus) {
									Logger.LOG(TAG, ">>>>>>++++++onImageLoaded status ==" + bitmapStatus);
									Logger.LOG(TAG, ">>>>>>onImageLoaded imageTag.getWeb_url ==" + ((ImageTag)imageView.getTag()).getUrl());
									if(bitmapStatus == 1){
										Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_DEFAULT==");
									}
									else if(bitmapStatus == 2){
										Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_CACHED==");
									}else if(bitmapStatus == 3){
										Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED==");
									}else if(bitmapStatus == 4){
										Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED_FAIL==");
									}
						     
								}
							});	
		        }
		        else
		        {
		        	Logger.LOG(TAG, ">>>>>>++++++imgItemMiddleUrl == null>>>>>>");
		        	imageManager.cacheResourceImage(new ImageWrapper(holder.photoMiddleImageView), R.drawable.idol_photo_loading_default_black40);
		        }
		    	
		    }else{
		    	Logger.LOG(TAG, ">>>>>>++++++ imgItemwithIdMiddle ==null>>>>>>");
		    }
		    
		    
		    if(imgItemwithIdRight != null && imgItemwithIdRight.getImg_url() != null && imgItemwithIdRight.getImg_url().getThumbnail_pic() != null){
		    	
		    	Logger.LOG(TAG, ">>>>>>++++++ imgItemwithIdRight !=null>>>>>>");
		    	imgItemRightUrl = imgItemwithIdRight.getImg_url().getThumbnail_pic();
		    	Logger.LOG(TAG, ">>>>>>++++++ imgItemRightUrl ==" + imgItemRightUrl);
		        if(imgItemRightUrl != null && !imgItemRightUrl.equalsIgnoreCase("") && !imgItemRightUrl.equalsIgnoreCase("null"))
		        {
		        	Logger.LOG(TAG, ">>>>>>++++++imgItemRightUrl != null>>>>>>");
		        	imageTagFactory = ImageTagFactory
							.newInstance(
									context,
									R.drawable.idol_photo_loading_default_black40);

					imageTagFactory.setErrorImageId(R.drawable.idol_photo_loading_default_black40);
					imageTag = imageTagFactory.build(imgItemRightUrl, context);
					holder.photoRightImageView.setTag(imageTag);
					imageManager.getLoader().load(holder.photoRightImageView, isBusy(), new OnImageLoadedListener() {
								@Override
								public void onImageLoaded(
										ImageView imageView, int bitmapStatus) {
									Logger.LOG(TAG, ">>>>>>++++++onImageLoaded status ==" + bitmapStatus);
									Logger.LOG(TAG, ">>>>>>onImageLoaded imageTag.getWeb_url ==" + ((ImageTag)imageView.getTag()).getUrl());
									if(bitmapStatus == 1){
										Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_DEFAULT==");
									}
									else if(bitmapStatus == 2){
										Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_CACHED==");
									}else if(bitmapStatus == 3){
										Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED==");
									}else if(bitmapStatus == 4){
										Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED_FAIL==");
									}
						     
								}
							});	
		        }
		        else
		        {
		        	Logger.LOG(TAG, ">>>>>>++++++imgItemRightUrl == null>>>>>>");
		        	imageManager.cacheResourceImage(new ImageWrapper(holder.photoRightImageView), R.drawable.idol_photo_loading_default_black40);
		        }
		    	
		    }else{
		    	Logger.LOG(TAG, ">>>>>>++++++ imgItemwithIdRight ==null>>>>>>");
		    }
	}
		break;
		
	// Video rows take their title, thumbnail and comment count from the embedded video object, and
	// their tap action and status area from video_status.
	case TYPE_QUANZI_HUATI_VIDEO: {
		
		QuanziHuatiVideoViewHolder holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.idol_quanzi_huati_mainlist_adapter_item_video, null);
			
			holder = new QuanziHuatiVideoViewHolder();
			holder.rootViewLinearLayout = (LinearLayout) convertView.findViewById(R.id.ll_rootview);
			holder.lineTopView = convertView.findViewById(R.id.view_top_line);
			holder.lineBottomView = convertView.findViewById(R.id.view_bottom_line);
			// In this layout the Quanzi name goes into tv_quanzi_from instead of tv_quanzi_name.
			holder.quanziNameTextView = (TextView) convertView.findViewById(R.id.tv_quanzi_from);	
			holder.quanziHuatiTitleLinearLayout = (LinearLayout) convertView.findViewById(R.id.ll_quanzi_huati_title);
			holder.quanziHuatiTitleEssenceImageView = (ImageView) convertView.findViewById(R.id.imgv_idol_quanzi_huati_essence);	
			holder.quanziHuatiTitleTextView = (TextView) convertView.findViewById(R.id.tv_quanzi_huati_title);
			holder.videoPhotoRelativeLayout = (RelativeLayout) convertView.findViewById(R.id.rl_video_photo);
			holder.videoPhotoImageView = (ImageView) convertView.findViewById(R.id.imgv_video_photo);
			holder.videoPhotoPlayImageView = (ImageView) convertView.findViewById(R.id.imgv_video_photo_play);
			holder.quanziHuaticommentNumLinearLayout = (LinearLayout) convertView.findViewById(R.id.ll_quanzi_huati_comment_num);
			holder.quanziHuaticommentNumTextView = (TextView) convertView.findViewById(R.id.tv_quanzi_huati_comment_num);
			holder.quanziHuatiPublishIngLinearLayout = (LinearLayout) convertView.findViewById(R.id.ll_quanzi_huati_publish_ing);
			holder.quanziHuatiPublishIngTextView = (TextView) convertView.findViewById(R.id.tv_quanzi_huati_publish_ing);
			holder.quanziHuatiPublishFailLinearLayout = (LinearLayout) convertView.findViewById(R.id.ll_quanzi_huati_publish_fail);
			holder.quanziHuatiPublishFailTextView = (TextView) convertView.findViewById(R.id.tv_quanzi_huati_publish_fail);
			holder.idolUserLogoview = (IdolUserLogoview) convertView.findViewById(R.id.idol_user_info);

			convertView.setTag(holder);

		} else { 
			holder = (QuanziHuatiVideoViewHolder)convertView.getTag();
		}
		
		
		Logger.LOG(TAG, ">>>>>>++++++ TYPE_QUANZI_HUATI_VIDEO >>>>>>");
		
		// No final copy of the message here, because the video click needs only the status and the
		// video object.
		final QuanziNew innerQuanziNew = quanziHuatiMessagequanziNew;
		final UserInfo innerUserInfo = quanziHuatiMessageauthor;
		final int innerQuanziHuatiMessagevideostatus = quanziHuatiMessagevideo_status;
        final StarPlanVideoDetailResponse innerQuanziHuatiMessagestarPlanVideoDetailResponse = quanziHuatiMessagestarPlanVideoDetailResponse;
        
        // The top divider is shown and the bottom divider is kept INVISIBLE, still holding its
        // space, on every bind.
        holder.lineTopView.setVisibility(View.VISIBLE);
	    holder.lineBottomView.setVisibility(View.INVISIBLE);
		
		
		// A new listener replaces the old one on each bind, so a recycled row acts on the status
		// and video it now shows.
		holder.rootViewLinearLayout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Logger.LOG(TAG, ">>>>>>++++++rootViewIdolAdLinearLayout onClick>>>>>");

					// Status 0 and any unknown value open the video detail screen when the network
					// check passes and the video _id is usable; status 1 and 2 only show a toast.
					// For example, status 5 with the network up and _id "abc" opens the detail
					// screen, while the same tap with _id "null" does nothing.
					if(innerQuanziHuatiMessagevideostatus == 0){
						/*视频发布成功*/
						Logger.LOG(TAG, ">>>>>>++++++TYPE_VIDEO_PUBLISH_VIDEO_DONE>>>>>>");
						// Without a network the user gets the network error toast. With a network
						// but no usable _id, the tap does nothing at all.
						if (IdolUtil.checkNet(context)) {
							if(innerQuanziHuatiMessagestarPlanVideoDetailResponse != null && innerQuanziHuatiMessagestarPlanVideoDetailResponse.get_id() != null && !innerQuanziHuatiMessagestarPlanVideoDetailResponse.get_id().equalsIgnoreCase("") && !innerQuanziHuatiMessagestarPlanVideoDetailResponse.get_id().equalsIgnoreCase("null")){

							   /*前往视频详情页*/
								JumpUtil.jumpToNewVideoDetaiAc(context, innerQuanziHuatiMessagestarPlanVideoDetailResponse.get_id());
							}
						}else
						{
							UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_init_network_error_msg));
						}
						
					}else if(innerQuanziHuatiMessagevideostatus == 1){
						/*视频发布中*/
						Logger.LOG(TAG, ">>>>>>++++++TYPE_VIDEO_PUBLISH_VIDEO_ING>>>>>>");
						// Status 1 shows the publishing message and leaves the screen as it is.
						UIHelper.ToastMessage(context, context.getResources().getString(R.string.quanzi_huati_on_publish));
					}else if(innerQuanziHuatiMessagevideostatus == 2){
						/*视频发布失败*/
						Logger.LOG(TAG, ">>>>>>++++++TYPE_VIDEO_PUBLISH_VIDEO_FAIL>>>>>>");
						// Status 2 shows the publish-failed message and leaves the screen as it
						// is.
						UIHelper.ToastMessage(context, context.getResources().getString(R.string.quanzi_huati_publish_fail));
					}else
					{
						/*默认*/
						Logger.LOG(TAG, ">>>>>>++++++TYPE_VIDEO_PUBLISH_VIDEO ERROR>>>>>>");
						if (IdolUtil.checkNet(context)) {
							if(innerQuanziHuatiMessagestarPlanVideoDetailResponse != null && innerQuanziHuatiMessagestarPlanVideoDetailResponse.get_id() != null && !innerQuanziHuatiMessagestarPlanVideoDetailResponse.get_id().equalsIgnoreCase("") && !innerQuanziHuatiMessagestarPlanVideoDetailResponse.get_id().equalsIgnoreCase("null")){

								   /*前往视频详情页*/
									JumpUtil.jumpToNewVideoDetaiAc(context, innerQuanziHuatiMessagestarPlanVideoDetailResponse.get_id());
							}
						}else
						{
							UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_init_network_error_msg));
						}
					}
					
				}
	    	});
		 
		/*************视频缩略图**********************/
			   
			   String photoUrl = null;
			   // The thumbnail is the first image's c480x270_pic from the video object. Each
			   // missing link in the chain of checks below falls back to the loading drawable.
			   ImgItemwithId[] imagesVideoPhoto = null;
			   ImgItem imgItem = null;
			   // Runs only when the video object and its images array both exist.
			   if(innerQuanziHuatiMessagestarPlanVideoDetailResponse != null && innerQuanziHuatiMessagestarPlanVideoDetailResponse.getImages() != null){
				   
				   imagesVideoPhoto = innerQuanziHuatiMessagestarPlanVideoDetailResponse.getImages() ;
	        	   // Also needs a non-empty array with a non-null first entry and img_url.
	        	   // Otherwise the last else below puts the loading drawable in place.
	        	   if(imagesVideoPhoto != null && imagesVideoPhoto.length > 0 && imagesVideoPhoto[0] != null && imagesVideoPhoto[0].getImg_url() != null){

	        		   Logger.LOG(TAG, ">>>>>>++++++ imagesVideoPhoto != null>>>>>>");
	        		   imgItem = imagesVideoPhoto[0].getImg_url();
	        		   // A c480x270_pic of "" or "null" in any letter case counts as missing and
	        		   // also gets the loading drawable.
	        		   if(imgItem != null && imgItem.getC480x270_pic() != null && !imgItem.getC480x270_pic().equalsIgnoreCase("") && !imgItem.getC480x270_pic().equalsIgnoreCase("null")){
	        			   
	        			   Logger.LOG(TAG, ">>>>>>++++++ imgItem.getC480x270_pic != null>>>>>>");
	        			   photoUrl = imgItem.getC480x270_pic();
	        			   Logger.LOG(TAG, ">>>>>>++++++ photoUrl ==" + photoUrl);
	        			   if(photoUrl != null && !photoUrl.equalsIgnoreCase("") && !photoUrl.equalsIgnoreCase("null")){
	        				   Logger.LOG(TAG, ">>>>>>++++++photoUrl != null>>>>>>");
	        				      imageTagFactory = ImageTagFactory
	             						.newInstance(
	             								context,
	             								R.drawable.idol_photo_loading_default_black40);
	 							imageTagFactory.setErrorImageId(R.drawable.idol_photo_loading_default_black40);
	 							imageTag = imageTagFactory.build(photoUrl, context);
	 							// As in the photo slots, the URL travels to the loader only
	 							// through this tag.
	 							holder.videoPhotoImageView.setTag(imageTag);
	 							imageManager.getLoader().load(holder.videoPhotoImageView, isBusy(), new OnImageLoadedListener() {
	 										@Override
	 										public void onImageLoaded(
	 												ImageView imageView, int bitmapStatus) {
	 											Logger.LOG(TAG, ">>>>>>++++++onImageLoaded status ==" + bitmapStatus);
	 											Logger.LOG(TAG, ">>>>>>onImageLoaded imageTag.getWeb_url ==" + ((ImageTag)imageView.getTag()).getUrl());
	 											if(bitmapStatus == 1){
	 												Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_DEFAULT==");
	 											}
	 											else if(bitmapStatus == 2){
	 												Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_CACHED==");
	 											}else if(bitmapStatus == 3){
	 												Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED==");
	 											}else if(bitmapStatus == 4){
	 												Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED_FAIL==");
	 											}
	 								     
	 										}
	 									});
	        			   }else
	        			   {
	        				   Logger.LOG(TAG, ">>>>>>++++++photoUrl == null>>>>>>");
	        				   imageManager.cacheResourceImage(new ImageWrapper(holder.videoPhotoImageView), R.drawable.idol_photo_loading_default_black40);
	        			   }
	        			   
	        		   }else
	        		   {
	        			   Logger.LOG(TAG, ">>>>>>++++++ imgItem.getC480x270_pic == null>>>>>>");
	        			   imageManager.cacheResourceImage(new ImageWrapper(holder.videoPhotoImageView), R.drawable.idol_photo_loading_default_black40);
	        		   }
	        		   
	        	   }else
	        	   {
	        		   Logger.LOG(TAG, ">>>>>>++++++imagesVideoPhoto == null>>>>>>");
	        		   imageManager.cacheResourceImage(new ImageWrapper(holder.videoPhotoImageView), R.drawable.idol_photo_loading_default_black40);
	        	   }
			   }
		 /**************圈子名**********************/
		 if(innerQuanziNew != null && (innerQuanziNew.getTitle() != null && !innerQuanziNew.getTitle().equalsIgnoreCase("") && !innerQuanziNew.getTitle().equalsIgnoreCase("null"))){
			 
	    	  // The same name rule as the photo branches: the view is INVISIBLE when the title is
	    	  // missing, so the layout keeps its shape.
	    	  holder.quanziNameTextView.setText(innerQuanziNew.getTitle());
	    	  holder.quanziNameTextView.setVisibility(View.VISIBLE);
	      }else{
	    	  
	    	  holder.quanziNameTextView.setVisibility(View.INVISIBLE);
	      }
		 /**************精华标签**********************/
		 if(quanziHuatiMessageisessence == 1){
			 // Only isessence 1 shows the badge here too; every other value hides it.
			 holder.quanziHuatiTitleEssenceImageView.setVisibility(View.VISIBLE);
		 }else if(quanziHuatiMessageisessence == 0){
			 holder.quanziHuatiTitleEssenceImageView.setVisibility(View.GONE);
		 }else
		 {
			 holder.quanziHuatiTitleEssenceImageView.setVisibility(View.GONE);
		 }
		 /***********谈的标题********************/
	      if(innerQuanziHuatiMessagestarPlanVideoDetailResponse != null && (innerQuanziHuatiMessagestarPlanVideoDetailResponse.getText() != null && !innerQuanziHuatiMessagestarPlanVideoDetailResponse.getText().equalsIgnoreCase("") && !innerQuanziHuatiMessagestarPlanVideoDetailResponse.getText().equalsIgnoreCase("null"))){
			 
	    	  // The title comes from the video object's text, not from the message's title or
	    	  // text. When that text is absent, the title view is GONE and nothing takes its
	    	  // place.
	    	  holder.quanziHuatiTitleTextView.setText(innerQuanziHuatiMessagestarPlanVideoDetailResponse.getText());
	    	  holder.quanziHuatiTitleTextView.setVisibility(View.VISIBLE);
	      }else{
	    	  holder.quanziHuatiTitleTextView.setVisibility(View.GONE);
	      }
	      // VIP colouring follows the message's author, as in the photo branches, and is set in
	      // both branches so recycled rows do not keep an old colour.
	      if(innerUserInfo != null && innerUserInfo.getIs_vip() == 1){
	    	  Logger.LOG(TAG, ">>>>>>++++++author == 会员用户>>>>>>");
	    	  holder.quanziHuatiTitleTextView.setTextColor(context
						.getResources().getColor(R.color.vip_title_on));
	      }else{
	    	  Logger.LOG(TAG, ">>>>>>++++++author == 非会员用户>>>>>>");
	    	  holder.quanziHuatiTitleTextView.setTextColor(context
						.getResources().getColor(R.color.vip_title_off));
	    	  
	      }
	      /*****************用户信息*****************/
	      holder.idolUserLogoview.initViewData(IdolApplication.getContext(), innerUserInfo, order, quanziHuatiMessagepublic_time, quanziHuatiMessagerecom_time, sysTime, isBusy, 0);
	      
	      /*****************视频***********************/
	      if(innerQuanziHuatiMessagevideostatus == 0){
				/*视频发布成功*/
				Logger.LOG(TAG, ">>>>>>++++++TYPE_VIDEO_PUBLISH_VIDEO_DONE>>>>>>");
             // The done status shows the video's own comment_num, not the message's, and only when
             // the video _id is usable. Zero comments or an unusable _id hide all three status
             // areas. For example, a usable _id with comment_num 3 shows "3", with the publishing
             // and failed areas hidden.
             if(innerQuanziHuatiMessagestarPlanVideoDetailResponse != null && innerQuanziHuatiMessagestarPlanVideoDetailResponse.get_id() != null && !innerQuanziHuatiMessagestarPlanVideoDetailResponse.get_id().equalsIgnoreCase("") && !innerQuanziHuatiMessagestarPlanVideoDetailResponse.get_id().equalsIgnoreCase("null")){

               int commentNum = innerQuanziHuatiMessagestarPlanVideoDetailResponse.getComment_num();
               if(commentNum > 0){
       	    	  
       	    	  holder.quanziHuaticommentNumTextView.setText("" + commentNum);
       	    	  holder.quanziHuaticommentNumLinearLayout.setVisibility(View.VISIBLE);
       	    	  
       	    	  holder.quanziHuatiPublishIngLinearLayout.setVisibility(View.GONE);
       	    	  holder.quanziHuatiPublishFailLinearLayout.setVisibility(View.GONE);
       	    	  
       	      }else
       	      {
       	    	  // A count of zero or below hides the comment area, so a done video with no
       	    	  // comments shows no status area at all.
       	    	  holder.quanziHuaticommentNumLinearLayout.setVisibility(View.GONE);
       	    	  
       	    	  holder.quanziHuatiPublishIngLinearLayout.setVisibility(View.GONE);
       	    	  holder.quanziHuatiPublishFailLinearLayout.setVisibility(View.GONE);
       	      }
       	      
			   
			}else
			{
				// A done status without a usable video _id hides every status area, in line with
				// the click, which then does nothing.
				holder.quanziHuaticommentNumLinearLayout.setVisibility(View.GONE);
      	    	  
      	        holder.quanziHuatiPublishIngLinearLayout.setVisibility(View.GONE);
      	        holder.quanziHuatiPublishFailLinearLayout.setVisibility(View.GONE);
			}
		}else if(innerQuanziHuatiMessagevideostatus == 1){
			/*视频发布中*/
			Logger.LOG(TAG, ">>>>>>++++++TYPE_VIDEO_PUBLISH_VIDEO_ING>>>>>>");
			// While publishing, only the publishing area shows, matching the toast that a tap
			// gives for status 1.
			holder.quanziHuaticommentNumLinearLayout.setVisibility(View.GONE);
      	    	  
      	    holder.quanziHuatiPublishIngLinearLayout.setVisibility(View.VISIBLE);
      	    holder.quanziHuatiPublishFailLinearLayout.setVisibility(View.GONE);
		}else if(innerQuanziHuatiMessagevideostatus == 2){
			/*视频发布失败*/
			Logger.LOG(TAG, ">>>>>>++++++TYPE_VIDEO_PUBLISH_VIDEO_FAIL>>>>>>");
			// On failure, only the failed area shows, matching the toast that a tap gives for
			// status 2.
			holder.quanziHuaticommentNumLinearLayout.setVisibility(View.GONE);
      	    	  
      	    holder.quanziHuatiPublishIngLinearLayout.setVisibility(View.GONE);
      	    holder.quanziHuatiPublishFailLinearLayout.setVisibility(View.VISIBLE);
		}else
		{
			/*默认*/
			Logger.LOG(TAG, ">>>>>>++++++TYPE_VIDEO_PUBLISH_VIDEO ERROR>>>>>>");
			// An unknown status hides all three areas, although a tap still treats it like the
			// done status.
			holder.quanziHuaticommentNumLinearLayout.setVisibility(View.GONE);
      	    	  
      	    holder.quanziHuatiPublishIngLinearLayout.setVisibility(View.GONE);
      	    holder.quanziHuatiPublishFailLinearLayout.setVisibility(View.GONE);
		}
		
	}
		break;
		
	// Types other than 3 to 7 bind nothing, and convertView is returned exactly as it was passed
	// in.
	default:
		
	}

	    // Returns the recycled or newly inflated row; for a new row, its holder is already stored
	    // in the tag for later reuse.
	    return convertView;
	}
	
   

}
