/*
 * Binds a list of video detail responses to list rows. Rows of item type 0 are inflated once,
 * cached in a view holder on the row's tag, and then refilled on each call: the cover comes from
 * the first image's 480x270 URL through the shared image manager, and the title, tag label,
 * introduction, play count and danmaku count are shown or hidden field by field. Rows of any other
 * type get a blank view. Callers set the busy flag, the footer flag and the list, and getView
 * reads them each time it binds a row, so changes show on the next redraw.
 */
package com.ixrivex.android.activity.maintab.fragment.video;

import android.app.Activity;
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
import com.ixrivex.android.apis.bean.Collector;
import com.ixrivex.android.apis.bean.ImgItem;
import com.ixrivex.android.apis.bean.ImgItemwithId;
import com.ixrivex.android.apis.bean.StarInfoListItem;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.imageloader.core.ImageManager;
import com.ixrivex.android.imageloader.core.OnImageLoadedListener;
import com.ixrivex.android.imageloader.core.model.ImageTag;
import com.ixrivex.android.imageloader.core.model.ImageTagFactory;
import com.ixrivex.android.imageloader.core.model.ImageWrapper;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.StringUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.logger.Logger;

import java.util.ArrayList;

public class MainFragmentMainFeedVideorecommendAdapter extends BaseAdapter {

    private final static	String TAG = "MainFragmentMainFeedVideorecommendAdapter";
    private Context context;
    private Activity activity;
    private ImageManager imageManager;
    /**
     * Passed as is to the image loader with each cover request; callers toggle it through setBusy.
     */
    private boolean isBusy;
    /**
     * Decides the divider lines on the last row: with a footer, the last row drops its bottom line
     * like every other row.
     */
    private boolean containFooterView;//是否包含了footerview
    private float density;//屏幕的density
    private int deviceWidth;//屏幕的宽度
    private int deviceHeight;//屏幕的高度

    /**
     * Chooses which field fills the tag label and whether the introduction line is shown. Because
     * it is compared with equalsIgnoreCase, case does not matter.
     */
    private String main_part = "recommend";

    /**
     * Starts true and is only stored and returned here, for callers to read and reset.
     */
    private boolean needRefresh=true;

	/**
	 * The constructor and the setter replace this list with the caller's own reference, so changes
	 * the caller makes to that list show up in counts and rows on the next redraw.
	 */
	private ArrayList<StarPlanVideoDetailResponse> starPlanVideoDetailResponseVideoArrayList = new ArrayList<StarPlanVideoDetailResponse>();

	
	
	/**
	 * Takes the image loader from the application object and reads the default display's density,
	 * width and height once. These values are not updated if the display changes later.
	 */
	public MainFragmentMainFeedVideorecommendAdapter(Context context, Activity activity, ArrayList<StarPlanVideoDetailResponse> starPlanVideoDetailResponseVideoArrayList) {
        this.context = context;
        this.activity = activity;
		this.starPlanVideoDetailResponseVideoArrayList = starPlanVideoDetailResponseVideoArrayList;
        this.imageManager = IdolApplication.getImageLoader();

		// The window manager gives the default display, which fills a DisplayMetrics for the
		// density; width and height come straight from the display.
		WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);//得到window的管理对象
		Display display = wm.getDefaultDisplay();
		DisplayMetrics dm = new DisplayMetrics();
		display.getMetrics(dm);//记录当前手机屏幕信息
		density=dm.density;     //屏幕密度
		deviceWidth = display.getWidth();//屏幕宽度
		deviceHeight = display.getHeight();//屏幕高度
        Logger.LOG(TAG, ">>>>>>++++++" + "density ==" + density);
        Logger.LOG(TAG,">>>>>>++++++" + "deviceWidth ==" + deviceWidth);
        Logger.LOG(TAG,">>>>>>++++++" + "deviceHeight ==" + deviceHeight);

		
	}
	
	public boolean isBusy() {
		return isBusy;
	}

	/**
	 * Set before a redraw so the next getView passes the new value to the image loader.
	 */
	public void setBusy(boolean isBusy) {
		this.isBusy = isBusy;
	}

	public boolean isNeedRefresh() {
		return needRefresh;
	}

	public void setNeedRefresh(boolean needRefresh) {
		this.needRefresh = needRefresh;
	}

	public boolean isContainFooterView() {
		return containFooterView;
	}

	/**
	 * Must match whether the list view has a footer; otherwise the last row draws the wrong bottom
	 * divider.
	 */
	public void setContainFooterView(boolean containFooterView) {
		this.containFooterView = containFooterView;
	}


	/**
     * 视频列表条目
     */
     class HomePageVideoViewHolder {
    	/**
    	 * Holds the row's child views so a recycled row skips findViewById; it is kept as the row
    	 * view's tag.
    	 */
    	LinearLayout rootViewLinearLayout;
    	RelativeLayout rootViewRelativeLayout;
     	View viewLineTop;
    	View viewLineBottom;
		ImageView videoPhotoImageView;
		LinearLayout tagLinearLayout;
     	TextView titleTextView;
		 TextView idolnameTextView;
		 TextView textTextView;
		 TextView videoplayTotalTextView;
		 TextView videodanmuTotalTextView;
    }

	public ArrayList<StarPlanVideoDetailResponse> getstarPlanVideoDetailResponseVideoArrayList() {
		return starPlanVideoDetailResponseVideoArrayList;
	}

	/**
	 * Swaps in a new list without notifying the list view, so the caller must request a redraw
	 * afterwards.
	 */
	public void setstarPlanVideoDetailResponseVideoArrayList(ArrayList<StarPlanVideoDetailResponse> starPlanVideoDetailResponseVideoArrayList) {
		this.starPlanVideoDetailResponseVideoArrayList = starPlanVideoDetailResponseVideoArrayList;
	}


	/**
	 * A null list counts as empty, so the list view shows no rows instead of failing.
	 */
	@Override
	public int getCount() {
		if(starPlanVideoDetailResponseVideoArrayList!=null){
			return starPlanVideoDetailResponseVideoArrayList.size();
		}
		return 0;
	}

	/**
	 * Positions past the end, such as a footer row, return null instead of throwing.
	 */
	@Override
	public Object getItem(int position) {
		if(starPlanVideoDetailResponseVideoArrayList!=null&&position<starPlanVideoDetailResponseVideoArrayList.size()){
			return starPlanVideoDetailResponseVideoArrayList.get(position);
		}
		return null;
	}

	/**
	 * The id is just the position, so ids are not stable when items are inserted or removed.
	 */
	@Override
	public long getItemId(int position) {
		return position;
	}

    /**
     * The type comes from the item itself and must be between 0 and 4 to fit getViewTypeCount.
     * Out-of-range positions fall back to the base adapter's type.
     */
    @Override
    public int getItemViewType(int position) {
		if(starPlanVideoDetailResponseVideoArrayList!=null&&position<starPlanVideoDetailResponseVideoArrayList.size()){
			 return starPlanVideoDetailResponseVideoArrayList.get(position).getItemType();//条目类型
		}
        return super.getItemViewType(position);
    }

	/**
	 * Five recycling pools are declared, although only type 0 gets a real layout; the others share
	 * the blank-view path.
	 */
	@Override
	public int getViewTypeCount() {
		return 5;
	}

	/**
	 * 为列表中的每个条目创建条目视图.
	 *
	 * @param position
	 *            The position of the item within the adapter's data set of
	 *            the item whose view we want.
	 * @param convertView
	 *            The old view to reuse, if possible.
	 * @param parent
	 *            The parent that this view will eventually be attached to
	 * @return A View corresponding to the data at the specified position.
	 */
	@Override
	public View getView( int position, View convertView,  ViewGroup parent) {
		// Reads every field up front, before the type switch, so the click listener and the
		// binding code below can use them as local values.
		StarPlanVideoDetailResponse starPlanVideoDetailResponse = starPlanVideoDetailResponseVideoArrayList.get(position);
		int itemType = starPlanVideoDetailResponse.getItemType();
		String _id = starPlanVideoDetailResponse.get_id();
		String ad_button_url = starPlanVideoDetailResponse.getAd_button_url();
		String url_page = starPlanVideoDetailResponse.getUrl_page();
		String web_page = starPlanVideoDetailResponse.getWeb_page();
		String url_source = starPlanVideoDetailResponse.getUrl_source();
		String author_name = starPlanVideoDetailResponse.getAuthor_name();
        String title = starPlanVideoDetailResponse.getTitle();
        String text = starPlanVideoDetailResponse.getText();
        String introduction = starPlanVideoDetailResponse.getIntroduction();
		String mvIntroduction = starPlanVideoDetailResponse.getMv_intro();
        ImgItemwithId[] images=starPlanVideoDetailResponse.getImages();
		String publicTime = starPlanVideoDetailResponse.getPublic_time();
		String length = starPlanVideoDetailResponse.getLength();
		Collector collector = starPlanVideoDetailResponse.getCollector();
		int copyright = starPlanVideoDetailResponse.getCopyright();
		int commentNum = starPlanVideoDetailResponse.getComment_num();
		int danmuNum = starPlanVideoDetailResponse.getDanmu_num();
        int views = starPlanVideoDetailResponse.getViews();
		String time = starPlanVideoDetailResponse.getXc_time();
		StarInfoListItem starInfoListItem = starPlanVideoDetailResponse.getStarinfo();
		String starTag = starPlanVideoDetailResponse.getStar_tag();

		// Logs each field once per bind, so a scrolling list writes many log lines.
		Logger.LOG(TAG,">>>>>>++++++" + "itemType>>>" + itemType);
		Logger.LOG(TAG, ">>>>>>++++++" + "_id>>>" + _id );
		Logger.LOG(TAG, ">>>>>>++++++" + "ad_button_url>>>" + ad_button_url );
		Logger.LOG(TAG, ">>>>>>++++++" + "url_page>>>" + url_page );
		Logger.LOG(TAG, ">>>>>>++++++" + "web_page>>>" + web_page);
		Logger.LOG(TAG, ">>>>>>++++++" + "url_source>>>" + url_source );
		Logger.LOG(TAG,">>>>>>++++++" + "author_name>>>" + author_name );
		Logger.LOG(TAG,">>>>>>++++++" + "title>>>" + title );
		Logger.LOG(TAG,">>>>>>++++++" + "text>>>" + text );
        Logger.LOG(TAG,">>>>>>++++++" + "introduction>>>" + introduction);
		Logger.LOG(TAG,">>>>>>++++++" + "mv_introduction>>>" + mvIntroduction);
		Logger.LOG(TAG,">>>>>>++++++" + "images>>>" + images);
	    Logger.LOG(TAG,">>>>>>++++++" + "public_time>>>" + publicTime );
		Logger.LOG(TAG,">>>>>>++++++" + "length>>>" + length);
		Logger.LOG(TAG,">>>>>>++++++" + "collector>>>" + collector );
		Logger.LOG(TAG, ">>>>>>++++++" + "copyright>>>" + copyright);
		Logger.LOG(TAG,">>>>>>++++++" + "comment_num>>>" + commentNum );
		Logger.LOG(TAG,">>>>>>++++++" + "danmu_num>>>" + danmuNum);
		Logger.LOG(TAG,">>>>>>++++++" + "views>>>" + views );
		Logger.LOG(TAG, ">>>>>>++++++" + "time>>>" + time);
		Logger.LOG(TAG,">>>>>>++++++" + "starInfoListItem>>>" + starInfoListItem );
		Logger.LOG(TAG, ">>>>>>++++++" + "starTag>>>" + starTag);

		// Only type 0 inflates and binds a row. Any other type returns convertView, or an empty view
		// when none is offered.
		int itemViewType=getItemViewType(position);
		Logger.LOG(TAG,">>>>>++++++++" + "itemViewType ==" + itemViewType);
		switch (itemViewType) {
		case 0://视频item样式

			// A recycled convertView of type 0 already carries its holder as its tag, so only a
			// new row inflates the layout and looks up its children.
			HomePageVideoViewHolder homePageVideoViewHolder = null;
			if (convertView == null ) {
				convertView =LayoutInflater.from(context)
						.inflate(R.layout.main_fragment_tab_found_video_homepage_more_list_item, null);
				homePageVideoViewHolder = new HomePageVideoViewHolder();//自定义的一个
				homePageVideoViewHolder.rootViewLinearLayout=(LinearLayout) convertView.findViewById(R.id.ll_rootview);//根视图
				homePageVideoViewHolder.rootViewRelativeLayout=(RelativeLayout) convertView.findViewById(R.id.rl_rootview);//根视图
				homePageVideoViewHolder.viewLineTop=convertView.findViewById(R.id.view_line_top);//线
				homePageVideoViewHolder.viewLineBottom=convertView.findViewById(R.id.view_line_bottom);//线
				homePageVideoViewHolder.videoPhotoImageView=(ImageView) convertView.findViewById(R.id.imgv_video_photo);//照片
				homePageVideoViewHolder.tagLinearLayout=(LinearLayout) convertView.findViewById(R.id.ll_tag);//标签
				homePageVideoViewHolder.idolnameTextView=(TextView) convertView.findViewById(R.id.tv_idol_name);//标签文字
				homePageVideoViewHolder.titleTextView=(TextView) convertView.findViewById(R.id.tv_title);//标题
				homePageVideoViewHolder.textTextView=(TextView) convertView.findViewById(R.id.tv_text);//简介
				homePageVideoViewHolder.videoplayTotalTextView=(TextView) convertView.findViewById(R.id.tv_video_playtotal);//内容 播放量
				homePageVideoViewHolder.videodanmuTotalTextView=(TextView) convertView.findViewById(R.id.tv_video_danmutotal);//弹幕数

				// Storing the holder here is what lets the else branch cast the tag back on reuse.
				convertView.setTag(homePageVideoViewHolder);
			} else {
				homePageVideoViewHolder = (HomePageVideoViewHolder) convertView.getTag();
			}

			//rootViewLinearLayout根布局 跳转到视频详情页
			homePageVideoViewHolder.rootViewLinearLayout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Logger.LOG(TAG,">>>>>>++++++" + "rootViewIdolAdLinearLayout onClick>>>>>>");
					// The listener is set again on every bind, so a recycled row opens the id of
					// its current item, not an earlier one. With no network a toast is shown
					// instead, and a null, empty or "null" id does nothing.
					if(IdolUtil.checkNet(context)){
						if(_id!=null&&!_id.equalsIgnoreCase("")&&!_id.equalsIgnoreCase("null")){
							JumpUtil.jumpToNewVideoDetaiAc( context, _id );
						}
					}else {
						UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_init_network_error_msg));
					}

				}
			});



			//线判断
			if(!containFooterView){//不包含footer
				Logger.LOG(TAG,">>>>>>++++++" + "!containFooterView>>>>>>");
				// Without a footer, the last row shows both lines to close the list; for example,
				// with 3 items, position 2 shows top and bottom and positions 0 and 1 show only
				// the top line.
				if(position==starPlanVideoDetailResponseVideoArrayList.size()-1){//最后一位
					homePageVideoViewHolder.viewLineTop.setVisibility(View.VISIBLE);
					homePageVideoViewHolder.viewLineBottom.setVisibility(View.VISIBLE);

				}else{
					homePageVideoViewHolder.viewLineTop.setVisibility(View.VISIBLE);
					homePageVideoViewHolder.viewLineBottom.setVisibility(View.GONE);
				}

			}else{//包含footer view
				Logger.LOG(TAG,">>>>>>++++++" + "containFooterView>>>>>>");
				// With a footer, every row, the last one included, shows only the top line, so the
				// footer follows right after it.
				if(position==starPlanVideoDetailResponseVideoArrayList.size()-1){//最后一位
					homePageVideoViewHolder.viewLineTop.setVisibility(View.VISIBLE);
					homePageVideoViewHolder.viewLineBottom.setVisibility(View.GONE);

				}else{
					homePageVideoViewHolder.viewLineTop.setVisibility(View.VISIBLE);
					homePageVideoViewHolder.viewLineBottom.setVisibility(View.GONE);
				}
			}




			// Only the first image is used, and each link in the chain (array, first element, its
			// image item) must be non-null before the 480x270 URL is read.
			if(images!=null&&images.length>0&&images[0]!=null&&images[0].getImg_url() != null){//建议图片不为空
				Logger.LOG(TAG,">>>>>>++++++" + " images != null>>>>>>");
				ImgItem imgItem = images[0].getImg_url();
				// Empty strings and the literal text "null" are treated as missing, the same rule
				// used for every text field below.
				if(imgItem != null&&imgItem.getC480x270_pic()!=null&&!imgItem.getC480x270_pic().equalsIgnoreCase("")&&!imgItem.getC480x270_pic().equalsIgnoreCase("null")){
					Logger.LOG(TAG,">>>>>>++++++" + " imgItem.getC480x270_pic != null>>>>>>");

					String photoUrl = imgItem.getC480x270_pic();

					Logger.LOG(TAG,">>>>>>++++++" + " photoUrl ==" + photoUrl);
					if(photoUrl!=null&&!photoUrl.equalsIgnoreCase("")&&!photoUrl.equalsIgnoreCase("null")){
						Logger.LOG(TAG,">>>>>>++++++" + "photoUrl != null>>>>>>");

						// The default drawable is both the loading placeholder and the error
						// image.
						ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(context, R.drawable.idol_photo_loading_default_black40);
						imageTagFactory.setErrorImageId(R.drawable.idol_photo_loading_default_black40);//失败的情况下
						ImageTag imageTag = imageTagFactory.build(photoUrl, context);
						// The loader is given only the view, so the URL travels as the view's tag;
						// the callback reads it back from there.
						homePageVideoViewHolder.videoPhotoImageView.setTag(imageTag);

						// The busy flag is read at call time, so rows bound during a busy period
						// pass true.
						imageManager.getLoader().load(homePageVideoViewHolder.videoPhotoImageView, isBusy(), new OnImageLoadedListener() {

							@Override
							public void onImageLoaded(ImageView imageView, int imageLoadStatus) {
								Logger.LOG(TAG,">>>>>>++++++" + "onImageLoaded status ==" + imageLoadStatus);
								ImageTag webImageViewTag = (ImageTag) imageView.getTag();
								Logger.LOG(TAG,">>>>>>onImageLoaded imageTag.getWeb_url ==" + webImageViewTag.getUrl());
								// The status codes are only logged under the labels shown; the
								// callback does not change the image view.
								switch (imageLoadStatus) {
									case 1:
										Logger.LOG(TAG,">>>>>>onImageLoaded status BITMAP_STATUS_DEFAULT==");
										break;
									case 2:
										Logger.LOG(TAG,">>>>>>onImageLoaded status BITMAP_STATUS_CACHED==");
										break;
									case 3:
										Logger.LOG(TAG,">>>>>>onImageLoaded status BITMAP_STATUS_LOADED==");
										break;
									case 4:
										Logger.LOG(TAG,">>>>>>onImageLoaded status BITMAP_STATUS_LOADED_FAIL==");
										break;
									default:
										break;
								}
							}
						});
					}else{//photoUrl == null
						Logger.LOG(TAG,">>>>>>++++++" + "photoUrl == null>>>>>>");
						// With no usable URL, the default drawable is handed to the image manager
						// directly instead of loading a URL, so the row still gets a defined
						// cover.
						imageManager.cacheResourceImage(new ImageWrapper(homePageVideoViewHolder.videoPhotoImageView), R.drawable.idol_photo_loading_default_black40);
					}



				}else{
					Logger.LOG(TAG,">>>>>>++++++" + " imgItem.getC480x270_pic == null>>>>>>");
					imageManager.cacheResourceImage(new ImageWrapper(homePageVideoViewHolder.videoPhotoImageView), R.drawable.idol_photo_loading_default_black40);
				}


			}else{//images==null
				Logger.LOG(TAG,">>>>>>++++++" + " images == null>>>>>>");
				imageManager.cacheResourceImage(new ImageWrapper(homePageVideoViewHolder.videoPhotoImageView), R.drawable.idol_photo_loading_default_black40);

			}


			//title
			if(title!=null&&!title.equalsIgnoreCase("")&&!title.equalsIgnoreCase("null")){
				Logger.LOG(TAG,">>>>>>++++++title !=null>>>");
				// The title wins when present; otherwise the text field is used, and when both are
				// missing the title view is hidden.
				homePageVideoViewHolder.titleTextView.setText(title);
				homePageVideoViewHolder.titleTextView.setVisibility(View.VISIBLE);
			}else{
				Logger.LOG(TAG,">>>>>>++++++title ==null>>>");
				if(text!=null&&!text.equalsIgnoreCase("")&&!text.equalsIgnoreCase("null")){
					Logger.LOG(TAG,">>>>>>++++++text !=null>>>");
					homePageVideoViewHolder.titleTextView.setText(text);
					homePageVideoViewHolder.titleTextView.setVisibility(View.VISIBLE);
				}else{
					Logger.LOG(TAG,">>>>>>++++++text ==null>>>");
					homePageVideoViewHolder.titleTextView.setVisibility(View.GONE);
				}
			}
			//starInfoListItem starTag
			if(main_part!=null&&main_part.equalsIgnoreCase("recommend")){
					// In "recommend" mode the tag label shows the star's name. The label and its
					// container are hidden together when the name is missing, and the introduction
					// line is always hidden.
					if(starInfoListItem!=null&&starInfoListItem.getName()!=null&&!starInfoListItem.getName().equalsIgnoreCase("")&&!starInfoListItem.getName().equalsIgnoreCase("null")){
						Logger.LOG(TAG,">>>>>>++++++title !=null>>>");
						homePageVideoViewHolder.idolnameTextView.setText(starInfoListItem.getName());
						homePageVideoViewHolder.idolnameTextView.setVisibility(View.VISIBLE);
						homePageVideoViewHolder.tagLinearLayout.setVisibility(View.VISIBLE);
					}else{
						Logger.LOG(TAG,">>>>>>++++++title ==null>>>");
						homePageVideoViewHolder.idolnameTextView.setVisibility(View.GONE);
						homePageVideoViewHolder.tagLinearLayout.setVisibility(View.GONE);
					}
				   homePageVideoViewHolder.textTextView.setVisibility(View.GONE);

			}else if(main_part!=null&&main_part.equalsIgnoreCase("mv")){

				// In "mv" mode the star tag string fills the label, with the same show or hide
				// rule as the star name.
				if(starTag!=null&&!starTag.equalsIgnoreCase("")&&!starTag.equalsIgnoreCase("null")){
					Logger.LOG(TAG,">>>>>>++++++starTag !=null>>>");
					homePageVideoViewHolder.idolnameTextView.setText(starTag);
					homePageVideoViewHolder.idolnameTextView.setVisibility(View.VISIBLE);
					homePageVideoViewHolder.tagLinearLayout.setVisibility(View.VISIBLE);
				}else{
					Logger.LOG(TAG,">>>>>>++++++starTag ==null>>>");
					homePageVideoViewHolder.idolnameTextView.setVisibility(View.GONE);
					homePageVideoViewHolder.tagLinearLayout.setVisibility(View.GONE);
				}

				// Only "mv" mode can show the introduction line, using the MV introduction field.
				if(mvIntroduction!=null&&!mvIntroduction.equalsIgnoreCase("")&&!mvIntroduction.equalsIgnoreCase("null")){
					Logger.LOG(TAG,">>>>>>++++++mv_introduction !=null>>>");
					homePageVideoViewHolder.textTextView.setText(mvIntroduction);
					homePageVideoViewHolder.textTextView.setVisibility(View.VISIBLE);
				}else{
					Logger.LOG(TAG,">>>>>>++++++mv_introduction ==null>>>");
					homePageVideoViewHolder.textTextView.setVisibility(View.GONE);
				}



			}else if(main_part!=null&&main_part.equalsIgnoreCase("xc")){
				// In "xc" mode the label shows the time field instead of a name.
				if(time!=null&&!time.equalsIgnoreCase("")&&!time.equalsIgnoreCase("null")){
					Logger.LOG(TAG,">>>>>>++++++time !=null>>>");
					homePageVideoViewHolder.idolnameTextView.setText(time);
					homePageVideoViewHolder.idolnameTextView.setVisibility(View.VISIBLE);
					homePageVideoViewHolder.tagLinearLayout.setVisibility(View.VISIBLE);
				}else{
					Logger.LOG(TAG,">>>>>>++++++time ==null>>>");
					homePageVideoViewHolder.idolnameTextView.setVisibility(View.GONE);
					homePageVideoViewHolder.tagLinearLayout.setVisibility(View.GONE);
				}
				homePageVideoViewHolder.textTextView.setVisibility(View.GONE);
			}else{
				// Any other mode value behaves like "recommend": star name in the label,
				// introduction hidden.
				if(starInfoListItem!=null&&starInfoListItem.getName()!=null&&!starInfoListItem.getName().equalsIgnoreCase("")&&!starInfoListItem.getName().equalsIgnoreCase("null")){
					Logger.LOG(TAG,">>>>>>++++++title !=null>>>");
					homePageVideoViewHolder.idolnameTextView.setText(starInfoListItem.getName());
					homePageVideoViewHolder.idolnameTextView.setVisibility(View.VISIBLE);
					homePageVideoViewHolder.tagLinearLayout.setVisibility(View.VISIBLE);
				}else{
					Logger.LOG(TAG,">>>>>>++++++title ==null>>>");
					homePageVideoViewHolder.idolnameTextView.setVisibility(View.GONE);
					homePageVideoViewHolder.tagLinearLayout.setVisibility(View.GONE);
				}
				homePageVideoViewHolder.textTextView.setVisibility(View.GONE);
			}


			//views  内容 播放量
			if(views>0){
				Logger.LOG(TAG, ">>>>>>++++++" + "views >0===");
				// Only positive counts are shown, formatted by StringUtil.formatNum; if formatting
				// throws NumberFormatException, the label is hidden instead of showing stale text.
				try{
					homePageVideoViewHolder.videoplayTotalTextView.setText(StringUtil.formatNum(views));
					homePageVideoViewHolder.videoplayTotalTextView.setVisibility(View.VISIBLE);
				}catch(NumberFormatException ee){
					ee.printStackTrace();
					homePageVideoViewHolder.videoplayTotalTextView.setVisibility(View.GONE);
				}
			}else{
				Logger.LOG(TAG,">>>>>>++++++" + "views ==null>>>");
				homePageVideoViewHolder.videoplayTotalTextView.setVisibility(View.GONE);
			}

			//danmuNum  弹幕数量
			if(danmuNum>0){
				Logger.LOG(TAG, ">>>>>>++++++" + "danmu_num >0===");
				try{
					// The count is shown with a suffix appended, so 12 becomes "12条"; zero or
					// negative counts hide the label.
					homePageVideoViewHolder.videodanmuTotalTextView.setText(danmuNum+ "条");
					homePageVideoViewHolder.videodanmuTotalTextView.setVisibility(View.VISIBLE);
				}catch(NumberFormatException ee){
					ee.printStackTrace();
					homePageVideoViewHolder.videodanmuTotalTextView.setVisibility(View.GONE);
				}
			}else{
				Logger.LOG(TAG,">>>>>>++++++" + "danmu_num ==0>>>");
				homePageVideoViewHolder.videodanmuTotalTextView.setVisibility(View.GONE);
			}

			break;
		default:
			// A plain empty View is created once and then reused for any non-zero type, so those
			// items take up no drawn content.
			if (convertView == null) {
				convertView = new View(context);
			}
			break;
		}
		// Returns either the bound type-0 row or the blank view; a recycled view is returned as
		// the same object.
		return convertView;
	}
	

}
