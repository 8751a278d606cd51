/*
 * Builds the rows of a search result list from one list of StarPlanVideo entries. Each entry's
 * result type picks one of four row layouts: a hot-movies block holding a nested grid, a video
 * section header, a single video result, and a video section footer. The host sets the search key,
 * the two total counts, the hot-movies list and the refresh flag through the setters. getView
 * reads them on every bind, so they should be set before the list is notified. The key both
 * highlights video titles and is sent with the intents that open the full movie and video
 * searches. Each row type keeps its child views in its own holder, stored in the row view's tag.
 */
package com.ixrivex.android.activity.main.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.movie.IdolMoviesSearchActivity;
import com.ixrivex.android.apis.bean.Collector;
import com.ixrivex.android.apis.bean.Combination;
import com.ixrivex.android.apis.bean.ImgItem;
import com.ixrivex.android.apis.bean.ImgItemwithId;
import com.ixrivex.android.apis.bean.Movie;
import com.ixrivex.android.apis.bean.StarInfoListItem;
import com.ixrivex.android.apis.bean.StarPlanVideo;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.imageloader.core.ImageManager;
import com.ixrivex.android.imageloader.core.model.ImageTagFactory;
import com.ixrivex.android.imageloader.core.model.ImageWrapper;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.StringUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.logger.Logger;
import com.ixrivex.android.util.view.GridViewInScrollView;

import java.util.ArrayList;

/**
 * A BaseAdapter with several view types: getItemViewType and getViewTypeCount together tell the
 * list which recycled views may be handed back to getView for which row.
 */
public class IdolSearchActivityAdapter extends BaseAdapter{
	private final static String TAG  = "IdolSearchActivityAdapter";
	/**
	 * Hot movie entries for the nested grid of the type-0 row; they are handed to a new grid
	 * adapter only while the refresh flag is set.
	 */
	private ArrayList<Movie> hotMoviesArrayList = new ArrayList<Movie>();
	/**
	 * Backing rows of the list; each row's layout comes from getItemsearchResultType of its entry,
	 * so that value has to lie between 0 and 3.
	 */
	private ArrayList<StarPlanVideo> starPlanVideoArrayList = new ArrayList<StarPlanVideo>();
	/**
	 * While true, every bind of the hot-movies row builds a fresh grid adapter. Nothing in this
	 * class resets it, so it stays on until the host calls
	 * setNeedNotifyAdapterDatasetChanged(false).
	 */
	private boolean needNotifyAdapterDatasetChanged = false;
	/**
	 * Before either "more" row opens a screen, it checks that the key is not null, not empty and
	 * not the text "null" in any case.
	 */
	private String key;// 保存搜索时的key即搜索的关键字
	/**
	 * The "more" row under hot movies is shown only when movieAllcount is above this value: 4
	 * shows it, 3 hides it.
	 */
	private static final int MOVIE_ALL_COUNT_MAX = 3;
	private int movieAllcount;
	/**
	 * Same rule for the video footer: videoAllcount of 5 shows the "more" row, 2 hides it.
	 */
	private static final int VIDEO_ALL_COUNT_MAX = 3;
	private int videoAllcount;
	private Context context;
	private ImageManager imageManager;
	/**
	 * Handed to the image loader on every thumbnail load in video rows.
	 */
	private boolean isBusy;// 是否忙加载
	private float density;
	private int deviceWidth;
	private int deviceHeight;
	
	public IdolSearchActivityAdapter(Context context, ArrayList<StarPlanVideo> starPlanVideoArrayList) {
		super();
		this.context = context;
		this.starPlanVideoArrayList = starPlanVideoArrayList;
		// The application's shared image manager; it is used both for network thumbnails and for
		// placing the placeholder drawable.
		imageManager = IdolApplication.getImageLoader();
		/**获取设备的信息*/
		Display display = ((WindowManager)context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
		// Density comes from the metrics, while width and height are read from the display itself;
		// all three are only logged here.
		DisplayMetrics metrics = new DisplayMetrics();
		display.getMetrics(metrics);
		density = metrics.density;
		deviceWidth = display.getWidth();
		deviceHeight = display.getHeight();
		Logger.LOG(TAG,">>>>>++++++density ==" + density);
		Logger.LOG(TAG,">>>>>++++++deviceWidth ==" + deviceWidth);
		Logger.LOG(TAG,">>>>>++++++deviceHeight ==" + deviceHeight);
	}
	
	public boolean isBusy() {
		return isBusy;
	}

	public void setBusy(boolean isBusy) {
		this.isBusy = isBusy;
	}
	
	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}
	
	public int getMovieAllcount() {
		return movieAllcount;
	}

	public void setMovieAllcount(int movieAllcount) {
		this.movieAllcount = movieAllcount;
	}
	
	public int getVideoAllcount() {
		return videoAllcount;
	}

	public void setVideoAllcount(int videoAllcount) {
		this.videoAllcount = videoAllcount;
	}
	
	public ArrayList<Movie> getHotMoviesArrayList() {
		return hotMoviesArrayList;
	}

	public void setHotMoviesArrayList(ArrayList<Movie> hotMoviesArrayList) {
		this.hotMoviesArrayList = hotMoviesArrayList;
	}
	
	public ArrayList<StarPlanVideo> getStarPlanVideoArrayList() {
		return starPlanVideoArrayList;
	}

	public void setStarPlanVideoArrayList(ArrayList<StarPlanVideo> starPlanVideoArrayList) {
		this.starPlanVideoArrayList = starPlanVideoArrayList;
	}
	
	public boolean isNeedNotifyAdapterDatasetChanged() {
		return needNotifyAdapterDatasetChanged;
	}

	public void setNeedNotifyAdapterDatasetChanged(boolean needNotifyAdapterDatasetChanged) {
		this.needNotifyAdapterDatasetChanged = needNotifyAdapterDatasetChanged;
	}

	@Override
	public int getCount() {
		// A null list is treated as empty, so the list asks for no rows.
		if(starPlanVideoArrayList != null){
			return starPlanVideoArrayList.size();
		}else{
			return 0;
		}
		
	}

	@Override
	public Object getItem(int position) {
		// A position past the end yields null instead of throwing.
		if(starPlanVideoArrayList != null && position < starPlanVideoArrayList.size()){
			return starPlanVideoArrayList.get(position);
		}else{
			return null;
		}
		
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids change whenever rows are inserted or removed.
		return position;
	}
	
	@Override
	public int getItemViewType(int position) {
		// An out-of-range position falls back to BaseAdapter's default type, which is 0.
		if(starPlanVideoArrayList != null && position < starPlanVideoArrayList.size()){
			return starPlanVideoArrayList.get(position).getItemsearchResultType();
		}else{
			return super.getItemViewType(position);
		}
	}
	
	@Override
	public int getViewTypeCount() {
		// Must cover every type returned above (0 to 3). The list only recycles a convertView into
		// rows of the same type, which keeps the holder casts in getView valid.
		return 4;
	}
	
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		View view = null;
		StarPlanVideo starPlanVideo = starPlanVideoArrayList.get(position);
		Logger.LOG(TAG,">>>>>>++++++starPlanVideo ==" + starPlanVideo);
		/**数据实体*/
		String _id = null;//视频ID
		String author_name = null;//视频作者
		String origin_author = null;//来源
		ImgItemwithId[] images = null;//视频图片列表
		String public_time = null;//发布时间
		String title = null;//视频标题
		String text = null;//视频详情
		String url_page = null;//视频web_url
		String url_source = null;//视频播放地址
		Collector collector = null;//collector
		String web_page = null;//web_page
		int allcount = 0;//allcount
		String xcid = null;//xcid
		String action = null;//action
		int views = 0;//播放次数
		int share_num = 0;//分享次数
		int isattituded = 0;//是否赞
		int attitude = 0;//赞次数
		int comment_num = 0;//评论次数
		StarInfoListItem starInfoListItem = null;//明星信息
		Combination[] combination_list = null;//专题版块信息
		ImgItem img_url;
				
		/**获取数据*/
		_id = starPlanVideo.get_id();
		author_name = starPlanVideo.getAuthor_name();
		origin_author = starPlanVideo.getOrigin_author();
		images = starPlanVideo.getImages();
		public_time = starPlanVideo.getPublic_time();
		title = starPlanVideo.getText();
		text = starPlanVideo.getText();
		url_page = starPlanVideo.getUrl_page();
		url_source = starPlanVideo.getUrl_source();
		collector = starPlanVideo.getCollector();
		web_page = starPlanVideo.getWeb_page();
		allcount = starPlanVideo.getAllcount();
		xcid = starPlanVideo.getXcid();
		action = starPlanVideo.getAction();
		views = starPlanVideo.getViews();
		share_num = starPlanVideo.getShare_num();
		isattituded = starPlanVideo.getIsattituded();
		attitude = starPlanVideo.getAttitude();
		comment_num = starPlanVideo.getComment_num();
		starInfoListItem = starPlanVideo.getStarInfoListItem();
		combination_list = starPlanVideo.getCombination_list();
		
		Logger.LOG(TAG,">>>>++++++++++_id==" + _id);
		Logger.LOG(TAG,">>>>++++++++++author_name==" + author_name);
		Logger.LOG(TAG,">>>>++++++++++origin_author==" + origin_author);
		Logger.LOG(TAG,">>>>++++++++++imgItemwithId==" + images);
		Logger.LOG(TAG,">>>>++++++++++public_time==" + public_time);
		Logger.LOG(TAG,">>>>++++++++++title==" + title);
		Logger.LOG(TAG,">>>>>++++++++++text ==" + text);
		Logger.LOG(TAG,">>>>>++++++++++url_page ==" + url_page);
		Logger.LOG(TAG,">>>>>++++++++++url_source ==" + url_source);
		Logger.LOG(TAG,">>>>>++++++++++collector ==" + collector);
		Logger.LOG(TAG,">>>>>++++++++++web_page ==" + web_page);
		Logger.LOG(TAG,">>>>>++++++++++allcount ==" + allcount);
		Logger.LOG(TAG,">>>>>++++++++++xcid ==" + xcid);
		Logger.LOG(TAG,">>>>>++++++++++action ==" + action);
		Logger.LOG(TAG,">>>>>++++++++++views ==" + views);
		Logger.LOG(TAG,">>>>>++++++++++share_num ==" + share_num);
		Logger.LOG(TAG,">>>>>++++++++++isattituded ==" + isattituded);
		Logger.LOG(TAG,">>>>>++++++++++attitude ==" + attitude);
		Logger.LOG(TAG,">>>>>++++++++++comment_num ==" + comment_num);
		Logger.LOG(TAG,">>>>>++++++++++starInfoListItem ==" + starInfoListItem);
		Logger.LOG(TAG,">>>>>++++++++++combination_list ==" + combination_list);
				
		/**初始化图片地址*/
		String thumbnail_pic = null;
		String bmiddle_pic = null;
		String original_pic = null;
				
		// Switches on the same type the list used when it chose convertView, so a recycled view
		// always matches the branch.
		int ItemsearchResultType = getItemViewType(position);
		Logger.LOG(TAG,">>>>>>++++++itemViewType ==" + ItemsearchResultType);
		switch (ItemsearchResultType) {
		case 0:// 热门影视
			ResultTypeHotMoviesViewHolder hotMovieViewHolder = null;
			// A holder is created and stored in the tag only for a newly inflated view; a recycled
			// view already carries one.
			if (convertView == null) {
				// 从布局文件创建View对象
				convertView = LayoutInflater.from(context).inflate(R.layout.idol_search_hot_movies, null);
				hotMovieViewHolder = new ResultTypeHotMoviesViewHolder();
				// 得到界面中的控件
				hotMovieViewHolder.rootViewLinearLayout = (LinearLayout) convertView.findViewById(R.id.ll_root_view);
				hotMovieViewHolder.hotMoviesLibraryRelativeLayout = (RelativeLayout) convertView.findViewById(R.id.rl_hot_movies_library);
				hotMovieViewHolder.hotMoviesLibraryViewLine = convertView.findViewById(R.id.view_line_hot_movies_library);
				hotMovieViewHolder.hotMoviesLibraryTextView = (TextView) convertView.findViewById(R.id.tv_hot_movies_library);
				hotMovieViewHolder.hotMoviesLibraryLinearLayout = (LinearLayout) convertView.findViewById(R.id.ll_hot_movies_library);
				hotMovieViewHolder.gridViewInScrollView = (GridViewInScrollView) convertView.findViewById(R.id.gridview);
				hotMovieViewHolder.viewLine = convertView.findViewById(R.id.view_line);
				hotMovieViewHolder.hotMoviesLibraryMoreRelativeLayout = (RelativeLayout) convertView.findViewById(R.id.rl_hot_movies_library_more);
				convertView.setTag(hotMovieViewHolder);
			} else {
				hotMovieViewHolder = (ResultTypeHotMoviesViewHolder) convertView.getTag();
			}
			
			/**为rootViewLinearLayout设置点击事件*/
			hotMovieViewHolder.rootViewLinearLayout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Logger.LOG(TAG, ">>>>>>++++++rootViewIdolAdLinearLayout onClick>>>>>>");
				}
			});
			
			/**版块显示更多影视*/
			if(movieAllcount > MOVIE_ALL_COUNT_MAX){
				Logger.LOG(TAG, ">>>>>>++++++movieAllcount ==" + movieAllcount);
				hotMovieViewHolder.hotMoviesLibraryMoreRelativeLayout.setVisibility(View.VISIBLE);
			}else{
				Logger.LOG(TAG, ">>>>>>++++++movieAllcount ==" + movieAllcount);
				hotMovieViewHolder.hotMoviesLibraryMoreRelativeLayout.setVisibility(View.GONE);
			}
			
			/**为hotMoviesLibraryMoreRelativeLayout设置点击事件*/
			hotMovieViewHolder.hotMoviesLibraryMoreRelativeLayout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Logger.LOG(TAG, ">>>>>>++++++search_result_type_hot_movies hotMoviesLibraryMoreRelativeLayout onClick>>>>>>");
					// Without a network connection, only a toast appears and no screen is opened.
					if(IdolUtil.checkNet(context)){
						// A missing key only logs, so the tap does nothing visible.
						if(key != null && !key.equalsIgnoreCase("") && !key.equalsIgnoreCase("null")){
							Logger.LOG(TAG, ">>>>>>++++++key !=null>>>>>>");
							Intent intent = new Intent();    
			     			intent.setClass(context, IdolMoviesSearchActivity.class);    
			     			// This flag lets startActivity work even when the context given to the
			     			// constructor is not an Activity.
			     			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK); 
			     			//传输数据
			     			Bundle bundle = new Bundle();
			     			// The key goes into the bundle and pre_page 1 goes directly onto the
			     			// intent; putExtras then merges the bundle into the same extras.
			     			bundle.putString("key", key);
			     			intent.putExtra("pre_page", 1);//设置来源
			     			intent.putExtras(bundle);
			     			context.startActivity(intent);
						}else{
							Logger.LOG(TAG, ">>>>>>++++++key ==null>>>>>>");
						}
					}else{
						UIHelper.ToastMessage(context,context.getResources().getString(R.string.idol_init_network_error_msg));
					}
				}
			});
			
			/**判断是否需要更新数据*/
			if(needNotifyAdapterDatasetChanged){
				Logger.LOG(TAG,">>>>++++++++search_result_type_hot_movies notifyAdapterDatasetChanged>>>>>>");
				hotMovieViewHolder.gridViewInScrollView.setHaveScrollbar(false);
				IdolSearchActivityHotMoviesAdapter idolSearchActivityHotMovieAdapter = new IdolSearchActivityHotMoviesAdapter(context, hotMoviesArrayList);
				/**为GridViewInScrollView赋值*/
				hotMovieViewHolder.gridViewInScrollView.setAdapter(idolSearchActivityHotMovieAdapter);
				idolSearchActivityHotMovieAdapter.setKey(key);
				idolSearchActivityHotMovieAdapter.setHotMoviesArrayList(hotMoviesArrayList);
				idolSearchActivityHotMovieAdapter.notifyDataSetChanged();
			}else{
				Logger.LOG(TAG,">>>>++++++++search_result_type_hot_movies ~notifyAdapterDatasetChanged>>>>>>");
			}
			
			view = convertView;
			break;
		case 1:// 视类标题
			VideoTitleViewHolder videoTitleViewHolder = null;
			if (convertView == null) {
				// 从布局文件创建View对象
				convertView = LayoutInflater.from(context).inflate(R.layout.idol_search_videos_item_title, null);
				videoTitleViewHolder = new VideoTitleViewHolder();
				// 得到界面中的控件
				videoTitleViewHolder.rootViewLinearLayout = (LinearLayout) convertView.findViewById(R.id.ll_root_view);
				convertView.setTag(videoTitleViewHolder);
			} else {
				videoTitleViewHolder = (VideoTitleViewHolder) convertView.getTag();
			}
			
			/**为rootViewLinearLayout设置点击事件*/
			videoTitleViewHolder.rootViewLinearLayout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Logger.LOG(TAG, ">>>>>>++++++rootViewIdolAdLinearLayout onClick>>>>>>");
				}
			});
			
			view = convertView;
			break;
		case 2:// 视类内容
			VideoViewHolder videoViewHolder = null;
			if (convertView == null) {
				// 从布局文件创建View对象
				convertView = LayoutInflater.from(context).inflate(R.layout.idol_search_videos_item, null);
				videoViewHolder = new VideoViewHolder();
				// 得到界面中的控件
				videoViewHolder.rootViewLinearLayout = (LinearLayout) convertView.findViewById(R.id.ll_root_view);
				videoViewHolder.rootViewRelativeLayout = (RelativeLayout) convertView.findViewById(R.id.rl_root_view);
				videoViewHolder.imageVideoFrameLayout = (FrameLayout) convertView.findViewById(R.id.fl_imgv_video);
				videoViewHolder.videocollectionFlagTextView = (TextView) convertView.findViewById(R.id.tv_video_collection_flag);
				videoViewHolder.videoImageView = (ImageView) convertView.findViewById(R.id.imgv_video);
				videoViewHolder.videoTitleTextView = (TextView) convertView.findViewById(R.id.tv_video_title);
				videoViewHolder.videoIdolTextView = (TextView) convertView.findViewById(R.id.tv_video_idol);
				videoViewHolder.videoTimeTextView = (TextView) convertView.findViewById(R.id.tv_video_time);
				videoViewHolder.viewLineRelativeLayout = (RelativeLayout) convertView.findViewById(R.id.rl_view_line);
				videoViewHolder.viewLine = convertView.findViewById(R.id.view_line);
				videoViewHolder.viewLineLeft = convertView.findViewById(R.id.view_line_left);
				convertView.setTag(videoViewHolder);
			} else {
				videoViewHolder = (VideoViewHolder) convertView.getTag();
			}
			
			/**最后一项时，横线的处理*/
			if(position == starPlanVideoArrayList.size()-1){
				videoViewHolder.viewLineRelativeLayout.setVisibility(View.INVISIBLE);
			}else{
				videoViewHolder.viewLineRelativeLayout.setVisibility(View.VISIBLE);
			}
				
			/**判断是否是系列视频*/
			if(combination_list != null && combination_list.length > 1){
				Logger.LOG(TAG, ">>>>>>++++++" + "combination_list.length > 1" +">>>>>>");
				videoViewHolder.videocollectionFlagTextView.setVisibility(View.VISIBLE);
			}else{
				Logger.LOG(TAG, ">>>>>>++++++" + "combination_list.length <= 1" +">>>>>>");
				videoViewHolder.videocollectionFlagTextView.setVisibility(View.INVISIBLE);
			}
								
			/**为rootViewRelativeLayout设置点击事件*/
			videoViewHolder.rootViewRelativeLayout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Logger.LOG(TAG, ">>>>>>++++++rootViewRelativeLayout onClick>>>>>>");
					if(IdolUtil.checkNet(context)){
						// Only an id that is non-null, non-empty and not the text "null" opens the
						// video detail screen.
						if(starPlanVideo != null && starPlanVideo.get_id() != null && !starPlanVideo.get_id().equalsIgnoreCase("") && !starPlanVideo.get_id().equalsIgnoreCase("null")){
							JumpUtil.jumpToNewVideoDetaiAc(context, starPlanVideo.get_id());
						}
					}else{
						UIHelper.ToastMessage(context,context.getResources().getString(R.string.idol_init_network_error_msg));
					}
				}
			});

			/**默认图片*/
			if(images != null && images.length > 0){
				img_url = images[0].getImg_url();
				if(img_url != null){
					thumbnail_pic = img_url.getThumbnail_pic();
					bmiddle_pic = img_url.getMiddle_pic();
					original_pic = img_url.getOrigin_pic();
				}
			}
					
			Logger.LOG(TAG, ">>>>>++++++++++thumbnail_pic ==" + thumbnail_pic);
			Logger.LOG(TAG, ">>>>>++++++++++middle_pic ==" + bmiddle_pic);
			Logger.LOG(TAG, ">>>>>++++++++++origin_pic ==" + original_pic);
					
			/**判断图片是否非空*/
			if(bmiddle_pic != null && !bmiddle_pic.equalsIgnoreCase("") && !bmiddle_pic.equalsIgnoreCase("null")){
				Logger.LOG(TAG, ">>>>>>>middle_pic != null>>>>>>>");
				ImageTagFactory imageTagFactory1 = ImageTagFactory.newInstance(context, R.drawable.idol_photo_loading_default_black40);
				imageTagFactory1.setErrorImageId(R.drawable.idol_photo_loading_default_black40);
				videoViewHolder.videoImageView.setTag(imageTagFactory1.build(bmiddle_pic, context));
				// Rows are recycled, so each branch sets the image view again. This keeps a reused
				// row from showing an earlier row's thumbnail.
				imageManager.getLoader().load(videoViewHolder.videoImageView, (isBusy()));
			}else{
				Logger.LOG(TAG, ">>>>>>>middle_pic == null>>>>>>>");
				ImageWrapper imageWrapper1 = new ImageWrapper(videoViewHolder.videoImageView);
				// With no usable URL, the placeholder drawable is placed through the image manager
				// instead of a network load.
				imageManager.cacheResourceImage(imageWrapper1, R.drawable.idol_photo_loading_default_black40);
			}
					
			/**标题*/
			try {
				// Marks the key inside the text. If highlighting throws for any reason, the plain
				// text is shown instead.
				SpannableStringBuilder builder = StringUtil.highlight(text, key);
				videoViewHolder.videoTitleTextView.setText(builder);
			} catch (Exception e) {
				e.printStackTrace();
				videoViewHolder.videoTitleTextView.setText(text);
			}
					
			/**明星信息*/
			if(starInfoListItem != null && starInfoListItem.getName() != null && !starInfoListItem.getName().equalsIgnoreCase("") && !starInfoListItem.getName().equalsIgnoreCase("null")){
				videoViewHolder.videoIdolTextView.setText("明星 : " + starInfoListItem.getName());
				videoViewHolder.videoIdolTextView.setVisibility(View.VISIBLE);
			}else{
				videoViewHolder.videoIdolTextView.setVisibility(View.INVISIBLE);
			}
					
			/**时间*/
			if(public_time != null && !public_time.equalsIgnoreCase("") && !public_time.equalsIgnoreCase("null")){
				try {
					// A value that does not parse, such as "abc", throws NumberFormatException,
					// and the time view is then hidden.
					videoViewHolder.videoTimeTextView.setText(StringUtil.longToDateFormater19(Long.parseLong(public_time)));
					videoViewHolder.videoTimeTextView.setVisibility(View.VISIBLE);
				} catch (NumberFormatException e) {
					e.printStackTrace();
					videoViewHolder.videoTimeTextView.setVisibility(View.INVISIBLE);
				}
			}else{
				videoViewHolder.videoTimeTextView.setVisibility(View.INVISIBLE);
			}
			view = convertView;
			break;
		case 3:// 视类底部更多
			VideoBottomViewHolder videoViewBottomHolder = null;
			if (convertView == null) {
				// 从布局文件创建View对象
				convertView = LayoutInflater.from(context).inflate(R.layout.idol_search_videos_item_bottom, null);
				videoViewBottomHolder = new VideoBottomViewHolder();
				// 得到界面中的控件
				videoViewBottomHolder.rootViewLinearLayout = (LinearLayout) convertView.findViewById(R.id.ll_root_view);
				videoViewBottomHolder.videosMoreRelativeLayout = (RelativeLayout) convertView.findViewById(R.id.rl_videos_more);
				convertView.setTag(videoViewBottomHolder);
			} else {
				videoViewBottomHolder = (VideoBottomViewHolder) convertView.getTag();
			}
			
			/**为rootViewLinearLayout设置点击事件*/
			videoViewBottomHolder.rootViewLinearLayout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Logger.LOG(TAG, ">>>>>>++++++rootViewIdolAdLinearLayout onClick>>>>>>");
				}
			});
			
			/**版块显示更多视类*/
			if(videoAllcount > VIDEO_ALL_COUNT_MAX ){
				Logger.LOG(TAG, ">>>>>>++++++videoAllcount =="+ videoAllcount);
				videoViewBottomHolder.videosMoreRelativeLayout.setVisibility(View.VISIBLE);
			}else{
				Logger.LOG(TAG, ">>>>>>++++++videoAllcount =="+ videoAllcount);
				videoViewBottomHolder.videosMoreRelativeLayout.setVisibility(View.GONE);
			}
			
			/**设置更多视类点击事件*/
			videoViewBottomHolder.videosMoreRelativeLayout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Logger.LOG(TAG, ">>>>>>++++++videosMoreRelativeLayout onClick>>>>>>");
					if(IdolUtil.checkNet(context)){
						if(key != null && !key.equalsIgnoreCase("") && !key.equalsIgnoreCase("null")){
							Logger.LOG(TAG, ">>>>>>++++++key !=null>>>>>>");
							Intent intent = new Intent();    
			     			// Opens the full video search with the same "key" and pre_page extras
			     			// as the movie "more" row.
			     			intent.setClass(context, IdolSearchVideosActivity.class);    
			     			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK); 
			     			//传输数据
			     			Bundle bundle = new Bundle();
			     			bundle.putString("key", key);
			     			intent.putExtra("pre_page", 1);//设置来源
			     			intent.putExtras(bundle);
			     			context.startActivity(intent);
						}else{
							Logger.LOG(TAG, ">>>>>>++++++key ==null>>>>>>");
						}
					}else{
						UIHelper.ToastMessage(context,context.getResources().getString(R.string.idol_init_network_error_msg));
					}
				}
			});
			
			view = convertView;
			break;
		// Any other type returns the given convertView unchanged.
		default:
			view = convertView;
			break;
		}
		return view;
	}
	
	/**视类底部*/
	class VideoBottomViewHolder {
		LinearLayout rootViewLinearLayout;
		RelativeLayout videosMoreRelativeLayout;
	}
	
	/**视类内容*/
	class VideoViewHolder {
		LinearLayout rootViewLinearLayout;
		RelativeLayout rootViewRelativeLayout;
		FrameLayout imageVideoFrameLayout;// 图片
		TextView videocollectionFlagTextView;//系列标志
		ImageView videoImageView;//视频截图
		TextView videoTitleTextView;//视频标题
		TextView videoIdolTextView;//明星
		TextView videoTimeTextView;//时间
		RelativeLayout viewLineRelativeLayout;
        View viewLine;
        View viewLineLeft;
	}
	
	/**视类标题*/
	class VideoTitleViewHolder {
		LinearLayout rootViewLinearLayout;
	}
	
	/**热门影视*/
	class ResultTypeHotMoviesViewHolder {
		LinearLayout rootViewLinearLayout;
		RelativeLayout hotMoviesLibraryRelativeLayout;
		View hotMoviesLibraryViewLine;
		TextView hotMoviesLibraryTextView;
		LinearLayout hotMoviesLibraryLinearLayout;
		GridViewInScrollView gridViewInScrollView;
        View viewLine;
        RelativeLayout hotMoviesLibraryMoreRelativeLayout;
	}
}
