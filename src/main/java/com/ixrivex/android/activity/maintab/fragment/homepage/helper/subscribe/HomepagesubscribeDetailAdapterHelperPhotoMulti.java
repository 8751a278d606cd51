/*
 * Binds one subscription feed item with up to nine pictures into a list row. The public entry
 * point looks up each child view of a BaseViewHolder by resource id and stores it in a
 * MainFragmentMainsubscribePhotoMultiViewHolder. It then hands that holder to the second convert,
 * which fills the header, the body text, a 3x3 picture grid and the counter bar, and attaches
 * click listeners. Those listeners close over the detail, the activity and the screen name; they
 * send analytics through ReportApi and navigate through JumpUtil, IdolUtil or explicit intents.
 * Data flows from the IdolsubscribeDetail into the views, except the like button, which changes
 * the detail's like flag and count in place before it sends a request.
 */
package com.ixrivex.android.activity.maintab.fragment.homepage.helper.subscribe;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.GlideManager;
import com.ixrivex.android.activity.main.browser.BrowserActivity;
import com.ixrivex.android.activity.maintab.fragment.social.subscribe.MainFragmentMainsubscribeMain;
import com.ixrivex.android.apis.GetMainFragmentsubscribeDetailAttitudestateRequest;
import com.ixrivex.android.apis.MainQuanziHuatiAttitudeResponse;
import com.ixrivex.android.apis.StarPlanVideoDetailResponse;
import com.ixrivex.android.apis.bean.Idolsubscribe;
import com.ixrivex.android.apis.bean.IdolsubscribeDetail;
import com.ixrivex.android.apis.bean.ImgItem;
import com.ixrivex.android.apis.bean.ImgItemwithId;
import com.ixrivex.android.apis.sensors.ReportApi;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.framework.core.base.ResponseListener;
import com.ixrivex.android.framework.core.exception.RestException;
import com.ixrivex.android.util.BrowserUtil;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.StringUtil;
import com.ixrivex.android.util.logger.Logger;
import com.ixrivex.android.util.view.RoundedImageView;
import com.ixrivex.android.widget.FollowViewContract;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Helper with no per-instance state. All binding work is in static methods, and all per-row state
 * lives in the views and in the detail object passed in, so a single call binds a row completely.
 */
public class HomepagesubscribeDetailAdapterHelperPhotoMulti {
	/**
	 * Log tag for every Logger.LOG call in this helper, so the traces for this row type can be
	 * filtered together.
	 */
	public static final String TAG = "HomepagesubscribeDetailAdapterHelperPhotoMulti";

	/**
	 * Does nothing, because the convert methods are static and need no instance.
	 */
	public HomepagesubscribeDetailAdapterHelperPhotoMulti() {

	}
	
	/**
	 * Entry point that takes a BaseViewHolder whose layout holds every id looked up below.
	 * contextIn is used later for the login check. activityIn is used for mention links, sharing
	 * and link jumps. screen_nameIn is added to every analytics map and navigation call. width02
	 * and height02 size every grid image. hideRootView collapses the whole row.
	 */
	public static void convert(final Context contextIn, final Activity activityIn,final int screen_nameIn,final boolean needJump,final boolean needTextAll, int width02, int height02,BaseViewHolder helper, final IdolsubscribeDetail idolsubscribeDetail  , final String sysTime, boolean hideRootView) {
    	Logger.LOG(TAG, ">>>>>>++++++++++++convert>>>>>>");
        
        // A new holder is built on every bind instead of being cached on the BaseViewHolder, so
        // each call repeats all of the getView lookups below.
        MainFragmentMainsubscribePhotoMultiViewHolder mainfragmentmainsubscribeviewholder= new MainFragmentMainsubscribePhotoMultiViewHolder();
        mainfragmentmainsubscribeviewholder.rootViewRelativeLayout = helper.getView(R.id.rl_rootview);
        // GONE, not INVISIBLE, so a hidden item takes no height in the list. Binding still
        // continues on the hidden views, so their content is up to date if a later bind shows the
        // row again.
        mainfragmentmainsubscribeviewholder.rootViewRelativeLayout.setVisibility(hideRootView ? View.GONE : View.VISIBLE);
        mainfragmentmainsubscribeviewholder.followViewContract = helper.getView(R.id.follow_view_contract);
        
        // Header views: the theme avatar and title, the source and time lines, and the post title
        // and body views. The source and time appear twice, as the plain views and the *_new
        // views, and the second convert writes the same text to both.
        mainfragmentmainsubscribeviewholder.viewLineTop = helper.getView(R.id.view_line_top);
        mainfragmentmainsubscribeviewholder.subscribeTitleRelativeLayout = helper.getView(R.id.rl_subscribe_title);
        mainfragmentmainsubscribeviewholder.subscribeTitleTypeRelativeLayout = helper.getView(R.id.rl_subscribe_title_type);
        mainfragmentmainsubscribeviewholder.subscribeTitleTypeImageView = helper.getView(R.id.imgv_subscribe_title_type);
        mainfragmentmainsubscribeviewholder.subscribeTypeTextView= helper.getView(R.id.tv_subscribe_type);
        mainfragmentmainsubscribeviewholder.subscribeTitleTypeBottomLinearLayout = helper.getView(R.id.ll_subscribe_title_type_bottom);
        mainfragmentmainsubscribeviewholder.subscribeTypeFromTextView= helper.getView(R.id.tv_subscribe_type_from);
        mainfragmentmainsubscribeviewholder.subscribeTypeTimeTextView= helper.getView(R.id.tv_subscribe_type_time);
        mainfragmentmainsubscribeviewholder.subscribeTitleTypeBottomNewLinearLayout = helper.getView(R.id.ll_subscribe_title_type_bottom_new);
        mainfragmentmainsubscribeviewholder.subscribeTypeFromNewTextView= helper.getView(R.id.tv_subscribe_type_from_new);
        mainfragmentmainsubscribeviewholder.subscribeTypeTimeNewTextView= helper.getView(R.id.tv_subscribe_type_time_new);
        mainfragmentmainsubscribeviewholder.subscribeTextRelativeLayout = helper.getView(R.id.rl_subscribe_text);
        mainfragmentmainsubscribeviewholder.subscribeTitleTextView= helper.getView(R.id.tv_subscribe_title);
        mainfragmentmainsubscribeviewholder.subscribeTextTextView= helper.getView(R.id.tv_subscribe_text);
        mainfragmentmainsubscribeviewholder.subscribeTextAllTextView= helper.getView(R.id.tv_subscribe_text_all);
        
        // Grid views. Each of the three rows has a LinearLayout. Each cell in a row has a
        // RelativeLayout container, a RoundedImageView for the thumbnail and a small ImageView
        // used as a GIF badge. Names run top, middle, bottom by row and left, middle, right by
        // cell, which matches trimmed-list indexes 0 to 8 in row-major order.
        mainfragmentmainsubscribeviewholder.subscribePhotoRelativeLayout= helper.getView(R.id.rl_subscribe_photo);
        mainfragmentmainsubscribeviewholder.subscribePhotoTopLinearLayout= helper.getView(R.id.ll_subscribe_photo_top);
        mainfragmentmainsubscribeviewholder.subscribePhotoTopLeftRelativeLayout= helper.getView(R.id.rl_subscribe_photo_top_left);
        mainfragmentmainsubscribeviewholder.subscribePhotoTopLeftImageView= helper.getView(R.id.imgv_subscribe_photo_top_left);
        mainfragmentmainsubscribeviewholder.subscribePhotoTopLeftGifImageView= helper.getView(R.id.imgv_idol_subscribe_photo_type_gif_top_left);
        mainfragmentmainsubscribeviewholder.subscribePhotoTopMiddleRelativeLayout= helper.getView(R.id.rl_subscribe_photo_top_middle);
        mainfragmentmainsubscribeviewholder.subscribePhotoTopMiddleImageView= helper.getView(R.id.imgv_subscribe_photo_top_middle);
        mainfragmentmainsubscribeviewholder.subscribePhotoTopMiddleGifImageView= helper.getView(R.id.imgv_idol_subscribe_photo_type_gif_top_middle);
        mainfragmentmainsubscribeviewholder.subscribePhotoTopRightRelativeLayout= helper.getView(R.id.rl_subscribe_photo_top_right);
        mainfragmentmainsubscribeviewholder.subscribePhotoTopRightImageView= helper.getView(R.id.imgv_subscribe_photo_top_right);
        mainfragmentmainsubscribeviewholder.subscribePhotoTopRightGifImageView= helper.getView(R.id.imgv_idol_subscribe_photo_type_gif_top_right);
        
        mainfragmentmainsubscribeviewholder.subscribePhotoMiddleLinearLayout= helper.getView(R.id.ll_subscribe_photo_middle);
        mainfragmentmainsubscribeviewholder.subscribePhotoMiddleLeftRelativeLayout= helper.getView(R.id.rl_subscribe_photo_middle_left);
        mainfragmentmainsubscribeviewholder.subscribePhotoMiddleLeftImageView= helper.getView(R.id.imgv_subscribe_photo_middle_left);
        mainfragmentmainsubscribeviewholder.subscribePhotoMiddleLeftGifImageView= helper.getView(R.id.imgv_idol_subscribe_photo_type_gif_middle_left);
        mainfragmentmainsubscribeviewholder.subscribePhotoMiddleMiddleRelativeLayout= helper.getView(R.id.rl_subscribe_photo_middle_middle);
        mainfragmentmainsubscribeviewholder.subscribePhotoMiddleMiddleImageView= helper.getView(R.id.imgv_subscribe_photo_middle_middle);
        mainfragmentmainsubscribeviewholder.subscribePhotoMiddleMiddleGifImageView= helper.getView(R.id.imgv_idol_subscribe_photo_type_gif_middle_middle);
        mainfragmentmainsubscribeviewholder.subscribePhotoMiddleRightRelativeLayout= helper.getView(R.id.rl_subscribe_photo_middle_right);
        mainfragmentmainsubscribeviewholder.subscribePhotoMiddleRightImageView= helper.getView(R.id.imgv_subscribe_photo_middle_right);
        mainfragmentmainsubscribeviewholder.subscribePhotoMiddleRightGifImageView= helper.getView(R.id.imgv_idol_subscribe_photo_type_gif_middle_right);
        
        mainfragmentmainsubscribeviewholder.subscribePhotoBottomLinearLayout= helper.getView(R.id.ll_subscribe_photo_bottom);
        mainfragmentmainsubscribeviewholder.subscribePhotoBottomLeftRelativeLayout= helper.getView(R.id.rl_subscribe_photo_bottom_left);
        mainfragmentmainsubscribeviewholder.subscribePhotoBottomLeftImageView= helper.getView(R.id.imgv_subscribe_photo_bottom_left);
        mainfragmentmainsubscribeviewholder.subscribePhotoBottomLeftGifImageView= helper.getView(R.id.imgv_idol_subscribe_photo_type_gif_bottom_left);
        mainfragmentmainsubscribeviewholder.subscribePhotoBottomMiddleRelativeLayout= helper.getView(R.id.rl_subscribe_photo_bottom_middle);
        mainfragmentmainsubscribeviewholder.subscribePhotoBottomMiddleImageView= helper.getView(R.id.imgv_subscribe_photo_bottom_middle);
        mainfragmentmainsubscribeviewholder.subscribePhotoBottomMiddleGifImageView= helper.getView(R.id.imgv_idol_subscribe_photo_type_gif_bottom_middle);
        mainfragmentmainsubscribeviewholder.subscribePhotoBottomRightRelativeLayout= helper.getView(R.id.rl_subscribe_photo_bottom_right);
        mainfragmentmainsubscribeviewholder.subscribePhotoBottomRightImageView= helper.getView(R.id.imgv_subscribe_photo_bottom_right);
        mainfragmentmainsubscribeviewholder.subscribePhotoBottomRightGifImageView= helper.getView(R.id.imgv_idol_subscribe_photo_type_gif_bottom_right);
        
        // Footer views: the external link strip, and the share, comment and like groups. Each
        // group has an icon and a counter text, and its LinearLayout is the click target.
        mainfragmentmainsubscribeviewholder.subscribestateRelativeLayout= helper.getView(R.id.rl_subscribe_state);
        mainfragmentmainsubscribeviewholder.subscribeLinkLinearLayout= helper.getView(R.id.ll_subscribe_link);
        mainfragmentmainsubscribeviewholder.subscribeLinkImageView= helper.getView(R.id.imgv_subscribe_link);
        mainfragmentmainsubscribeviewholder.subscribeLinkTextView= helper.getView(R.id.tv_subscribe_link);
        
        mainfragmentmainsubscribeviewholder.subscribestateLinearLayout= helper.getView(R.id.ll_subscribe_state);
        mainfragmentmainsubscribeviewholder.subscribeshareLinearLayout = helper.getView(R.id.ll_subscribe_share);
        mainfragmentmainsubscribeviewholder.subscribeshareNumImageView = helper.getView(R.id.imgv_subscribe_share_num);
        mainfragmentmainsubscribeviewholder.subscribeshareNumTextView = helper.getView(R.id.tv_subscribe_share_num);
        mainfragmentmainsubscribeviewholder.subscribecomLinearLayout = helper.getView(R.id.ll_subscribe_com);
        mainfragmentmainsubscribeviewholder.subscribecomNumImageView = helper.getView(R.id.imgv_subscribe_com_num);
        mainfragmentmainsubscribeviewholder.subscribecomNumTextView = helper.getView(R.id.tv_subscribe_com_num);
        mainfragmentmainsubscribeviewholder.subscribeZanLinearLayout = helper.getView(R.id.ll_subscribe_zan);
        mainfragmentmainsubscribeviewholder.subscribeZannumImageView = helper.getView(R.id.imgv_subscribe_zan_num);
        mainfragmentmainsubscribeviewholder.subscribeZannumTextView = helper.getView(R.id.tv_subscribe_zan_num);
        
        mainfragmentmainsubscribeviewholder.viewLineBottom = helper.getView(R.id.view_line_bottom);
        mainfragmentmainsubscribeviewholder.viewLineBottomDivider = helper.getView(R.id.view_line_bottom_divider);
		mainfragmentmainsubscribeviewholder.viewLineBottomDividerHomepage = helper.getView(R.id.view_line_bottom_divider_homepage);
        // This entry point always hides the plain bottom divider and shows the homepage divider.
        // The second convert never touches either one, so this choice stays in effect for the row.
        mainfragmentmainsubscribeviewholder.viewLineBottomDivider.setVisibility(View.GONE);
        mainfragmentmainsubscribeviewholder.viewLineBottomDividerHomepage.setVisibility(View.VISIBLE);
        
    	// Delegates with needJump fixed to true and needTextAll fixed to false. Rows bound through
    	// this path therefore navigate on root, text and comment clicks, and they put the body
    	// into the short text view rather than the full one.
    	convert( contextIn, activityIn,screen_nameIn,true,false, width02,  height02,
        		mainfragmentmainsubscribeviewholder,  idolsubscribeDetail,  sysTime);
    	
    }

	/**
	 * Minimal BaseViewHolder subclass that only passes the row view to the library constructor. It
	 * adds no fields and no behaviour.
	 */
	public static class ViewHolder extends BaseViewHolder {

		public ViewHolder(View view) {
			super(view);
		}
	}

	/**
	 * Core binder. Every holder field it touches must already be set, because it dereferences them
	 * without null checks. It first attaches the root click listener and then returns if the
	 * detail is null. Otherwise it binds in this order: header, body text, text-area click, image
	 * list, grid slots, cell clicks, cell images, counters, share, comment, link, and finally the
	 * like toggle. needJump controls whether root, text and comment clicks navigate or only report
	 * analytics.
	 */
	public static void convert(final Context contextIn , final Activity activityIn,final int screen_nameIn,final boolean needJump,final boolean needTextAll, int width02, int height02,MainFragmentMainsubscribePhotoMultiViewHolder mainfragmentmainsubscribeviewholder, final IdolsubscribeDetail idolsubscribeDetail  , final String sysTime) {
    	Logger.LOG(TAG, ">>>>>>++++++++++++convert >>>>>>");
    	Logger.LOG(TAG, ">>>>>>++++++++++++convert needJump>>>>>>" + needJump);
    	Logger.LOG(TAG, ">>>>>>++++++++++++convert needTextAll>>>>>>" + needTextAll);
   	 	
    	// Attached before the null check on the detail, so a row with a null detail still gets a
    	// root listener. Its body guards each access to the detail and falls back to empty ids and
    	// a fixed placeholder theme name.
    	mainfragmentmainsubscribeviewholder.rootViewRelativeLayout.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Logger.LOG(TAG, ">>>>>>++++++rootViewRelativeLayout onClick>>>>>>");
				if(needJump){
					JumpUtil.jump2SubscribeDetail(idolsubscribeDetail  ,  screen_nameIn);
				}
				// Building the analytics map and sending it are wrapped in try/catch. An exception
				// from a getter or from ReportApi then only prints a stack trace, and the
				// navigation above has already run.
				try {
					Map<String,String> map = new HashMap<String,String>();
					// A missing theme leaves sub_theme_id empty. A missing detail leaves
					// sub_message_id empty. sub_theme_name falls back to a fixed placeholder
					// string, not an empty one, whenever there is no theme.
					if(idolsubscribeDetail!=null && idolsubscribeDetail.getTheme()!=null){
						map.put("sub_theme_id", idolsubscribeDetail.getTheme().get_id());
					}else{
						map.put("sub_theme_id", "");
					}
					if(idolsubscribeDetail!=null){
						map.put("sub_message_id", idolsubscribeDetail.get_id());
					}else{
						map.put("sub_message_id", "");
					}
					if(idolsubscribeDetail!=null && idolsubscribeDetail.getTheme()!=null){
						map.put("sub_theme_name", idolsubscribeDetail.getTheme().getTitle());
					}else{
						map.put("sub_theme_name", "无");
					}
					// screen_nameIn is an int, so concatenating it with "" yields its decimal
					// text; for example, 12 becomes "12".
					map.put("screen_name", screen_nameIn + "");
					// element_content is "1" for the root, the text area and all nine grid cells.
					// The comment button sends "4" and the link strip sends "3"; these are all
					// events of the same view_subscribe_feed_click type.
					map.put("element_content", "1");
					ReportApi.mtaRequst(map, "view_subscribe_feed_click");
				} catch (Exception e) {
					e.printStackTrace();
				}
				
			}
		});
    	
    	// Everything below needs the detail. With a null detail the method ends here, and the
    	// header, text, grid and counters keep whatever they showed before this call.
    	if(idolsubscribeDetail !=null){
    		Logger.LOG(TAG, ">>>>>>++++++idolsubscribeDetail !=null>>>>>>");
    		// Each field is read once into a local. The final locals are captured by the click
    		// listeners, so those listeners use the values from this bind. The like listener is
    		// the exception: it reads and writes the detail object itself at click time.
    		final String subscribe_id = idolsubscribeDetail.getThemeid();
    		final String subscribe_detail_id = idolsubscribeDetail.get_id();
    		final String detail_title = idolsubscribeDetail.getTitle();
            final String detail_text = idolsubscribeDetail.getText();
            String detail_from = idolsubscribeDetail.getSource();
            final int detail_com_num = idolsubscribeDetail.getComment_num();
            final int detail_zan_num = idolsubscribeDetail.getZan_num();
            final int isattituded = idolsubscribeDetail.getIsattituded();
            
            // The full image array is kept for the gallery jumps. A trimmed copy of at most nine
            // entries drives the grid.
            final ImgItemwithId[] imgItemwithIdArr = idolsubscribeDetail.getImages();
            StarPlanVideoDetailResponse videoItemwithId = idolsubscribeDetail.getVideo();
            Idolsubscribe idolsubscribe = idolsubscribeDetail.getTheme();
            int jump_type = idolsubscribeDetail.getJump_type();
            final String url_page = idolsubscribeDetail.getUrl_page();
            String detail_time = idolsubscribeDetail.getPublic_time();
            int itemType =  idolsubscribeDetail.getItemType();
            
            Logger.LOG(TAG, ">>>>>>++++++++++++subscribe_id ==" + subscribe_id );
            Logger.LOG(TAG, ">>>>>>++++++++++++subscribe_detail_id ==" + subscribe_detail_id );
            Logger.LOG(TAG, ">>>>>>++++++++++++detail_title ==" + detail_title );
            Logger.LOG(TAG, ">>>>>>++++++++++++detail_text ==" + detail_text );
            Logger.LOG(TAG, ">>>>>>++++++++++++detail_com_num ==" + detail_com_num );
            Logger.LOG(TAG, ">>>>>>++++++++++++detail_zan_num ==" + detail_zan_num );
            Logger.LOG(TAG, ">>>>>>++++++++++++isattituded ==" + isattituded );
            Logger.LOG(TAG, ">>>>>>++++++++++++detail_from ==" + detail_from );
            Logger.LOG(TAG, ">>>>>>++++++++++++imgItemwithIdArr ==" + imgItemwithIdArr );
            Logger.LOG(TAG, ">>>>>>++++++++++++videoItemwithId ==" + videoItemwithId );
            Logger.LOG(TAG, ">>>>>>++++++++++++idolsubscribe ==" + idolsubscribe );
            Logger.LOG(TAG, ">>>>>>++++++++++++jump_type ==" + jump_type );
            Logger.LOG(TAG, ">>>>>>++++++++++++url_page ==" + url_page );
            Logger.LOG(TAG, ">>>>>>++++++++++++detail_time ==" + detail_time );
            Logger.LOG(TAG, ">>>>>>++++++++++++itemType ==" + itemType );
            Logger.LOG(TAG, ">>>>>>++++++++++++sysTime ==" + sysTime );
            
            // null, "" and the literal text "null" in any letter case all count as no cover, the
            // same test used for every string field below. When there is no cover, no load is
            // started, and the avatar view keeps its current image.
            if(idolsubscribe!=null && idolsubscribe.getCover() !=null&& !idolsubscribe.getCover().equalsIgnoreCase("") && !idolsubscribe.getCover().equalsIgnoreCase("null")){
    		 	 final String photoUrl = idolsubscribe.getCover();
    		 	 if(photoUrl !=null && !photoUrl.equalsIgnoreCase("")&& !photoUrl.equalsIgnoreCase("null")){
    		 		Logger.LOG(TAG, ">>>>>>++++++photoUrl != null>>>>>>");
    				 // Glide is given the application context from IdolApplication rather than
    				 // contextIn or activityIn.
    				 GlideManager.loadCommonImgWithAnim(IdolApplication.getContext(), photoUrl, mainfragmentmainsubscribeviewholder.subscribeTitleTypeImageView);
    		 	 }
    		 }

    		 // Opens the theme page for this item. The listener is attached whether or not a cover
    		 // was loaded.
    		 mainfragmentmainsubscribeviewholder.subscribeTitleTypeImageView.setOnClickListener(new View.OnClickListener() {

    				@Override
    				public void onClick(View arg0) {
    					Logger.LOG(TAG, ">>>>>>++++++++++++subscribeTitleTypeImageView onClick>>>>>>");

    					Intent intent = new Intent();
    					intent.setClass(IdolApplication.getContext(),MainFragmentMainsubscribeMain.class);
    					// The context used here is the application context, not an Activity.
    					// Starting an activity from a non-Activity context needs
    					// FLAG_ACTIVITY_NEW_TASK, or Android throws an AndroidRuntimeException.
    					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    					Bundle bundle = new Bundle();
    					// The theme id comes from getThemeid() on the detail, captured at bind
    					// time, and not from the theme object. A detail with a theme id but no
    					// theme object can therefore still open the page.
    					bundle.putString("_id",subscribe_id);
    					intent.putExtras(bundle);
    					IdolApplication.getContext().startActivity(intent);		
    				}
    			});
    		 
    		 // The theme title uses the same presence test. When the title is absent, the view
    		 // becomes INVISIBLE rather than GONE, so the header keeps its height and the title
    		 // area keeps its space.
    		 if(idolsubscribe!=null && idolsubscribe.getTitle() != null && !idolsubscribe.getTitle().equalsIgnoreCase("") && !idolsubscribe.getTitle().equalsIgnoreCase("null")){
    			 Logger.LOG(TAG, ">>>>>>++++++++++++idolsubscribe.getTitle !=null>>>>>>");
    			 mainfragmentmainsubscribeviewholder.subscribeTypeTextView.setText(idolsubscribe.getTitle());
  	        	 mainfragmentmainsubscribeviewholder.subscribeTypeTextView.setVisibility(View.VISIBLE);
  	         }else{
  	        	 Logger.LOG(TAG, ">>>>>>++++++++++++idolsubscribe.getTitle ==null>>>>>>");
  	        	mainfragmentmainsubscribeviewholder.subscribeTypeTextView.setVisibility(View.INVISIBLE);
  	         }
    		 
    		 // Both the plain and the *_new source views get the same text: a fixed prefix
    		 // followed by the source. When the source is absent, both views go GONE, and the time
    		 // text beside them moves into the freed space.
    		 if(detail_from !=null && !detail_from.equalsIgnoreCase("") && !detail_from.equalsIgnoreCase("null")){
    			 
    			 Logger.LOG(TAG, ">>>>>>++++++++++++detail_from !=null>>>>>>");
    			 mainfragmentmainsubscribeviewholder.subscribeTypeFromTextView.setText("来自" + detail_from);
    			 mainfragmentmainsubscribeviewholder.subscribeTypeFromTextView.setVisibility(View.VISIBLE);
    			 mainfragmentmainsubscribeviewholder.subscribeTypeFromNewTextView.setText("来自" + detail_from);
    			 mainfragmentmainsubscribeviewholder.subscribeTypeFromNewTextView.setVisibility(View.VISIBLE);
  	         }else{
  	        	 Logger.LOG(TAG, ">>>>>>++++++++++++detail_from ==null>>>>>>");
  	        	mainfragmentmainsubscribeviewholder.subscribeTypeFromTextView.setVisibility(View.GONE);
  	        	mainfragmentmainsubscribeviewholder.subscribeTypeFromNewTextView.setVisibility(View.GONE);
  	         }
    		
    		// Both timestamps arrive as strings and are parsed as long. For example, detail_time
    		// "1500" with sysTime "2000" passes 1500 and 2000 to StringUtil.friendlyTimeBefor. A
    		// non-numeric value such as "12:00" throws NumberFormatException, and the catch makes
    		// both time views INVISIBLE.
    		if(detail_time !=null && !detail_time.equalsIgnoreCase("") && !detail_time.equalsIgnoreCase("null")){
       			 
       			 Logger.LOG(TAG, ">>>>>>++++++++++++detail_time !=null>>>>>>");
       			 
       			if(sysTime !=null && !sysTime.equalsIgnoreCase("") && !sysTime.equalsIgnoreCase("null")){
   	       			 
      	   			 Logger.LOG(TAG, ">>>>>>++++++++++++sysTime !=null>>>>>>");
      	   			 
      	   			try {
      	   				long publicTimeLong = Long.parseLong(detail_time);
      	   				long systemTimeLong = Long.parseLong(sysTime);
        	   			 
      	   				// friendlyTimeBefor is called once for each view variant with the same
      	   				// arguments, so both time views show the same relative text.
      	   				mainfragmentmainsubscribeviewholder.subscribeTypeTimeTextView.setText(StringUtil.friendlyTimeBefor(publicTimeLong,systemTimeLong));
      	   				mainfragmentmainsubscribeviewholder.subscribeTypeTimeNewTextView.setText(StringUtil.friendlyTimeBefor(publicTimeLong,systemTimeLong));
      	   				mainfragmentmainsubscribeviewholder.subscribeTypeTimeTextView.setVisibility(View.VISIBLE);
      	   				mainfragmentmainsubscribeviewholder.subscribeTypeTimeNewTextView.setVisibility(View.VISIBLE);
      	   			} catch (Exception e) {
      	   				 e.printStackTrace();
      	   				mainfragmentmainsubscribeviewholder.subscribeTypeTimeTextView.setVisibility(View.INVISIBLE);
      	   				mainfragmentmainsubscribeviewholder.subscribeTypeTimeNewTextView.setVisibility(View.INVISIBLE);
      	   			}
      	         }else{
      	        	 Logger.LOG(TAG, ">>>>>>++++++++++++sysTime ==null>>>>>>");
      				 mainfragmentmainsubscribeviewholder.subscribeTypeTimeTextView.setVisibility(View.INVISIBLE);
      				 mainfragmentmainsubscribeviewholder.subscribeTypeTimeNewTextView.setVisibility(View.INVISIBLE);
      			}
       	     }else{
       	    	 Logger.LOG(TAG, ">>>>>>++++++++++++detail_time ==null>>>>>>");
       	    	 mainfragmentmainsubscribeviewholder.subscribeTypeTimeTextView.setVisibility(View.INVISIBLE);
      			 mainfragmentmainsubscribeviewholder.subscribeTypeTimeNewTextView.setVisibility(View.INVISIBLE);
       	     }
    		
    		// Decides the visibility of the whole source/time line. A source alone is enough to
    		// show it. Without a source, it needs both a time and a sysTime. Otherwise it becomes
    		// INVISIBLE, not GONE. A time that is present but fails to parse still leaves the line
    		// visible, with only its time views hidden.
    		if(detail_from !=null && !detail_from.equalsIgnoreCase("") && !detail_from.equalsIgnoreCase("null")){
      			 Logger.LOG(TAG, ">>>>>>++++++++++++detail_from !=null>>>>>>");
      			mainfragmentmainsubscribeviewholder.subscribeTitleTypeBottomLinearLayout.setVisibility(View.VISIBLE);
      			
   	        }else if(detail_time !=null && !detail_time.equalsIgnoreCase("") && !detail_time.equalsIgnoreCase("null")){
      			 Logger.LOG(TAG, ">>>>>>++++++++++++detail_time !=null>>>>>>");
      			 if(sysTime !=null && !sysTime.equalsIgnoreCase("") && !sysTime.equalsIgnoreCase("null")){
      	   			 Logger.LOG(TAG, ">>>>>>++++++++++++sysTime !=null>>>>>>");
      			   mainfragmentmainsubscribeviewholder.subscribeTitleTypeBottomLinearLayout.setVisibility(View.VISIBLE);
      			 }else{
      				mainfragmentmainsubscribeviewholder.subscribeTitleTypeBottomLinearLayout.setVisibility(View.INVISIBLE);
      			 }
   	        }else{
   	        	mainfragmentmainsubscribeviewholder.subscribeTitleTypeBottomLinearLayout.setVisibility(View.INVISIBLE);
   	        }

    		 // The post title is removed with GONE when absent, unlike the theme title, so the
    		 // body moves up into its place.
    		 if(detail_title !=null && !detail_title.equalsIgnoreCase("") && !detail_title.equalsIgnoreCase("null")){
       			 Logger.LOG(TAG, ">>>>>>++++++++++++detail_title !=null>>>>>>");
       			mainfragmentmainsubscribeviewholder.subscribeTitleTextView.setText(detail_title);
       			mainfragmentmainsubscribeviewholder.subscribeTitleTextView.setVisibility(View.VISIBLE);
   	         }else{
   	        	Logger.LOG(TAG, ">>>>>>++++++++++++detail_title ==null>>>>>>");
   	         	mainfragmentmainsubscribeviewholder.subscribeTitleTextView.setVisibility(View.GONE);
   	         }

    		 
    		 // needTextAll chooses which TextView receives the body: false fills
    		 // subscribeTextTextView and true fills subscribeTextAllTextView, and the other view
    		 // goes GONE. With no body, both views and their container go GONE.
    		 if(!needTextAll){
    			 Logger.LOG(TAG, ">>>>>>++++++++++++!needTextAll>>>>>>");
    			 if(detail_text !=null && !detail_text.equalsIgnoreCase("") && !detail_text.equalsIgnoreCase("null")){
           			 Logger.LOG(TAG, ">>>>>>++++++++++++detail_text !=null>>>>>>");
           			 Logger.LOG(TAG, ">>>>>>++++++++++++detail_text ==" + detail_text);
           			 // No setText happens here. BrowserUtil.extractMentionToLinksubscribe is given
           			 // the target TextView, the body, the detail, the literal 0 and the screen
           			 // name, and the view's content depends on that call.
           			 BrowserUtil.extractMentionToLinksubscribe(activityIn, mainfragmentmainsubscribeviewholder.subscribeTextTextView, detail_text , idolsubscribeDetail  , 0 , screen_nameIn);
           			 mainfragmentmainsubscribeviewholder.subscribeTextTextView.setVisibility(View.VISIBLE);
           			 mainfragmentmainsubscribeviewholder.subscribeTextAllTextView.setVisibility(View.GONE);
           			 mainfragmentmainsubscribeviewholder.subscribeTextRelativeLayout.setVisibility(View.VISIBLE);
       	         }else{
       	        	 Logger.LOG(TAG, ">>>>>>++++++++++++detail_title ==null>>>>>>");
       	        	mainfragmentmainsubscribeviewholder.subscribeTextTextView.setVisibility(View.GONE);
       	        	mainfragmentmainsubscribeviewholder.subscribeTextAllTextView.setVisibility(View.GONE);
       	        	 mainfragmentmainsubscribeviewholder.subscribeTextRelativeLayout.setVisibility(View.GONE);
       	         }
    			 
    		 }else{
    			 Logger.LOG(TAG, ">>>>>>++++++++++++needTextAll>>>>>>");
    			 if(detail_text !=null && !detail_text.equalsIgnoreCase("") && !detail_text.equalsIgnoreCase("null")){
           			 Logger.LOG(TAG, ">>>>>>++++++++++++detail_text !=null>>>>>>");
           			 // Same call as in the short-text branch, but aimed at the full-text view. The
           			 // arguments are otherwise identical, including the 0.
           			 BrowserUtil.extractMentionToLinksubscribe(activityIn, mainfragmentmainsubscribeviewholder.subscribeTextAllTextView, detail_text , idolsubscribeDetail  , 0 , screen_nameIn);
           			mainfragmentmainsubscribeviewholder.subscribeTextTextView.setVisibility(View.GONE);
	       			mainfragmentmainsubscribeviewholder.subscribeTextAllTextView.setVisibility(View.VISIBLE);
	       			mainfragmentmainsubscribeviewholder.subscribeTextRelativeLayout.setVisibility(View.VISIBLE);
       	         }else{
       	        	 Logger.LOG(TAG, ">>>>>>++++++++++++detail_title ==null>>>>>>");
       	        	mainfragmentmainsubscribeviewholder.subscribeTextTextView.setVisibility(View.GONE);
       	        	mainfragmentmainsubscribeviewholder.subscribeTextAllTextView.setVisibility(View.GONE);
       	        	 mainfragmentmainsubscribeviewholder.subscribeTextRelativeLayout.setVisibility(View.GONE);
       	         }
    			
    		 }
    		 
    		 
    		 // Same shape as the root listener, but the jump goes through
    		 // JumpUtil.jumpToMainsubscribeDetail with the application context instead of
    		 // jump2SubscribeDetail. When needJump is false, only the analytics event is sent. The
    		 // listener is attached even when the container is GONE.
    		 mainfragmentmainsubscribeviewholder.subscribeTextRelativeLayout.setOnClickListener(new View.OnClickListener() {

  				@Override
  				public void onClick(View v) {
  					Logger.LOG(TAG, ">>>>>>+++++++++++subscribeTextRelativeLayout onClick>>>>>>");
  					
  					if(needJump){
  						JumpUtil.jumpToMainsubscribeDetail(IdolApplication.getContext(),idolsubscribeDetail , screen_nameIn);
  					}
  					try {
						Map<String,String> map = new HashMap<String,String>();
						if(idolsubscribeDetail!=null && idolsubscribeDetail.getTheme()!=null){
							map.put("sub_theme_id", idolsubscribeDetail.getTheme().get_id());
						}else{
							map.put("sub_theme_id", "");
						}
						if(idolsubscribeDetail!=null){
							map.put("sub_message_id", idolsubscribeDetail.get_id());
						}else{
							map.put("sub_message_id", "");
						}
						if(idolsubscribeDetail!=null && idolsubscribeDetail.getTheme()!=null){
							map.put("sub_theme_name", idolsubscribeDetail.getTheme().getTitle());
						}else{
							map.put("sub_theme_name", "无");
						}
						map.put("screen_name", screen_nameIn + "");
						map.put("element_content", "1");
						ReportApi.mtaRequst(map, "view_subscribe_feed_click");
					} catch (Exception e) {
						e.printStackTrace();
					}
  				}
  			});
    		
    		 // at most nine images are shown
    		 ArrayList<ImgItemwithId> imgItemwithIdArrayList = new ArrayList<ImgItemwithId>();
        	 // Copies indexes 0 to 8 and skips the rest. For example, 12 images give a list of 9,
        	 // while imgItemwithIdArr still holds all 12 for the gallery. Null entries are copied
        	 // as they are, and their slot is later drawn as an empty cell.
        	 if(imgItemwithIdArr!=null && imgItemwithIdArr.length>0){
        		 Logger.LOG(TAG, ">>>>>>++++++++++++imgItemwithIdArr !=null>>>>>>");
        		 Logger.LOG(TAG, ">>>>>>++++++++++++imgItemwithIdArr.length ==" + imgItemwithIdArr.length );
        		 for(int i = 0; i < imgItemwithIdArr.length; i++){
        			 if(i<9){
        				 ImgItemwithId imgItemwithId  = imgItemwithIdArr[i];
        			     Logger.LOG(TAG, ">>>>>>++++++++++++imgItemwithId==" + imgItemwithId );
        			     imgItemwithIdArrayList.add(imgItemwithId);
        			 }
        		 }
      		 }else{
      			// A null or empty array leaves the list empty, which leads to the final else of
      			// the size ladder below.
      			Logger.LOG(TAG, ">>>>>>++++++++++++imgItemwithIdArr.length ==0>>>>>>");
      		 }
        	 
        	 // images fill the 3x3 grid row by row
        	 ImgItemwithId imgItemwithTopLeft = null;
        	 // Every slot starts as null, and a null slot is drawn as an empty cell further down.
        	 // Only the slots the ladder assigns will show pictures.
        	 ImgItemwithId imgItemwithTopMiddle = null;
        	 ImgItemwithId imgItemwithTopRight = null;
        	 ImgItemwithId imgItemwithMiddleLeft = null;
        	 ImgItemwithId imgItemwithMiddleMiddle = null;
        	 ImgItemwithId imgItemwithMiddleRight = null;
        	 ImgItemwithId imgItemwithBottomLeft = null;
        	 ImgItemwithId imgItemwithBottomMiddle = null;
        	 ImgItemwithId imgItemwithBottomRight = null;
        	 // The ladder tests sizes from 9 downward and assigns the first n slots in row-major
        	 // order. Rows that hold at least one slot are VISIBLE and the others go GONE. For
        	 // example, 4 images fill the top row plus middle-left, show the top and middle rows,
        	 // and drop the bottom row.
        	 if(imgItemwithIdArrayList.size()>=9){
        		 Logger.LOG(TAG, ">>>>>>++++++imgItemwithIdArrayList.size ==" + imgItemwithIdArrayList.size());
	        	 imgItemwithTopLeft = imgItemwithIdArrayList.get(0);
	        	 imgItemwithTopMiddle = imgItemwithIdArrayList.get(1);
	        	 imgItemwithTopRight = imgItemwithIdArrayList.get(2);
	        	 imgItemwithMiddleLeft = imgItemwithIdArrayList.get(3);
	        	 imgItemwithMiddleMiddle = imgItemwithIdArrayList.get(4);
	        	 imgItemwithMiddleRight = imgItemwithIdArrayList.get(5);
	        	 imgItemwithBottomLeft = imgItemwithIdArrayList.get(6);
	        	 imgItemwithBottomMiddle = imgItemwithIdArrayList.get(7);
	        	 imgItemwithBottomRight = imgItemwithIdArrayList.get(8);
	        	 mainfragmentmainsubscribeviewholder.subscribePhotoTopLinearLayout.setVisibility(View.VISIBLE);
	        	 mainfragmentmainsubscribeviewholder.subscribePhotoMiddleLinearLayout.setVisibility(View.VISIBLE);
	        	 mainfragmentmainsubscribeviewholder.subscribePhotoBottomLinearLayout.setVisibility(View.VISIBLE);
        	 }else if(imgItemwithIdArrayList.size()>=8){
        		 Logger.LOG(TAG, ">>>>>>++++++imgItemwithIdArrayList.size ==" + imgItemwithIdArrayList.size());
	        	 imgItemwithTopLeft = imgItemwithIdArrayList.get(0);
	        	 imgItemwithTopMiddle = imgItemwithIdArrayList.get(1);
	        	 imgItemwithTopRight = imgItemwithIdArrayList.get(2);
	        	 imgItemwithMiddleLeft = imgItemwithIdArrayList.get(3);
	        	 imgItemwithMiddleMiddle = imgItemwithIdArrayList.get(4);
	        	 imgItemwithMiddleRight = imgItemwithIdArrayList.get(5);
	        	 imgItemwithBottomLeft = imgItemwithIdArrayList.get(6);
	        	 imgItemwithBottomMiddle = imgItemwithIdArrayList.get(7);
	        	 mainfragmentmainsubscribeviewholder.subscribePhotoTopLinearLayout.setVisibility(View.VISIBLE);
	        	 mainfragmentmainsubscribeviewholder.subscribePhotoMiddleLinearLayout.setVisibility(View.VISIBLE);
	        	 mainfragmentmainsubscribeviewholder.subscribePhotoBottomLinearLayout.setVisibility(View.VISIBLE);
        	 }else if(imgItemwithIdArrayList.size()>=7){
        		 Logger.LOG(TAG, ">>>>>>++++++imgItemwithIdArrayList.size ==" + imgItemwithIdArrayList.size());
	        	 imgItemwithTopLeft = imgItemwithIdArrayList.get(0);
	        	 imgItemwithTopMiddle = imgItemwithIdArrayList.get(1);
	        	 imgItemwithTopRight = imgItemwithIdArrayList.get(2);
	        	 imgItemwithMiddleLeft = imgItemwithIdArrayList.get(3);
	        	 imgItemwithMiddleMiddle = imgItemwithIdArrayList.get(4);
	        	 imgItemwithMiddleRight = imgItemwithIdArrayList.get(5);
	        	 imgItemwithBottomLeft = imgItemwithIdArrayList.get(6);
	        	 mainfragmentmainsubscribeviewholder.subscribePhotoTopLinearLayout.setVisibility(View.VISIBLE);
	        	 mainfragmentmainsubscribeviewholder.subscribePhotoMiddleLinearLayout.setVisibility(View.VISIBLE);
	        	 mainfragmentmainsubscribeviewholder.subscribePhotoBottomLinearLayout.setVisibility(View.VISIBLE);
        	 }else if(imgItemwithIdArrayList.size()>=6){
        		 Logger.LOG(TAG, ">>>>>>++++++imgItemwithIdArrayList.size ==" + imgItemwithIdArrayList.size());
	        	 imgItemwithTopLeft = imgItemwithIdArrayList.get(0);
	        	 imgItemwithTopMiddle = imgItemwithIdArrayList.get(1);
	        	 imgItemwithTopRight = imgItemwithIdArrayList.get(2);
	        	 imgItemwithMiddleLeft = imgItemwithIdArrayList.get(3);
	        	 imgItemwithMiddleMiddle = imgItemwithIdArrayList.get(4);
	        	 imgItemwithMiddleRight = imgItemwithIdArrayList.get(5);
	        	 mainfragmentmainsubscribeviewholder.subscribePhotoTopLinearLayout.setVisibility(View.VISIBLE);
	        	 mainfragmentmainsubscribeviewholder.subscribePhotoMiddleLinearLayout.setVisibility(View.VISIBLE);
	        	 mainfragmentmainsubscribeviewholder.subscribePhotoBottomLinearLayout.setVisibility(View.GONE);
        	 }else if(imgItemwithIdArrayList.size()>=5){
        		 Logger.LOG(TAG, ">>>>>>++++++imgItemwithIdArrayList.size ==" + imgItemwithIdArrayList.size());
	        	 imgItemwithTopLeft = imgItemwithIdArrayList.get(0);
	        	 imgItemwithTopMiddle = imgItemwithIdArrayList.get(1);
	        	 imgItemwithTopRight = imgItemwithIdArrayList.get(2);
	        	 imgItemwithMiddleLeft = imgItemwithIdArrayList.get(3);
	        	 imgItemwithMiddleMiddle = imgItemwithIdArrayList.get(4);
	        	 mainfragmentmainsubscribeviewholder.subscribePhotoTopLinearLayout.setVisibility(View.VISIBLE);
	        	 mainfragmentmainsubscribeviewholder.subscribePhotoMiddleLinearLayout.setVisibility(View.VISIBLE);
	        	 mainfragmentmainsubscribeviewholder.subscribePhotoBottomLinearLayout.setVisibility(View.GONE);
        	 }else if(imgItemwithIdArrayList.size()>=4){
        		 Logger.LOG(TAG, ">>>>>>++++++imgItemwithIdArrayList.size ==" + imgItemwithIdArrayList.size());
	        	 imgItemwithTopLeft = imgItemwithIdArrayList.get(0);
	        	 imgItemwithTopMiddle = imgItemwithIdArrayList.get(1);
	        	 imgItemwithTopRight = imgItemwithIdArrayList.get(2);
	        	 imgItemwithMiddleLeft = imgItemwithIdArrayList.get(3);
	        	 mainfragmentmainsubscribeviewholder.subscribePhotoTopLinearLayout.setVisibility(View.VISIBLE);
	        	 mainfragmentmainsubscribeviewholder.subscribePhotoMiddleLinearLayout.setVisibility(View.VISIBLE);
	        	 mainfragmentmainsubscribeviewholder.subscribePhotoBottomLinearLayout.setVisibility(View.GONE);
        	 }else if(imgItemwithIdArrayList.size()>=3){
        		 Logger.LOG(TAG, ">>>>>>++++++imgItemwithIdArrayList.size ==" + imgItemwithIdArrayList.size());
	        	 imgItemwithTopLeft = imgItemwithIdArrayList.get(0);
	        	 imgItemwithTopMiddle = imgItemwithIdArrayList.get(1);
	        	 imgItemwithTopRight = imgItemwithIdArrayList.get(2);
	        	 mainfragmentmainsubscribeviewholder.subscribePhotoTopLinearLayout.setVisibility(View.VISIBLE);
	        	 mainfragmentmainsubscribeviewholder.subscribePhotoMiddleLinearLayout.setVisibility(View.GONE);
	        	 mainfragmentmainsubscribeviewholder.subscribePhotoBottomLinearLayout.setVisibility(View.GONE);
        	 }else if(imgItemwithIdArrayList.size()>=2){
        		 Logger.LOG(TAG, ">>>>>>++++++imgItemwithIdArrayList.size ==" + imgItemwithIdArrayList.size());
	        	 imgItemwithTopLeft = imgItemwithIdArrayList.get(0);
	        	 imgItemwithTopMiddle = imgItemwithIdArrayList.get(1);
	        	 mainfragmentmainsubscribeviewholder.subscribePhotoTopLinearLayout.setVisibility(View.VISIBLE);
	        	 mainfragmentmainsubscribeviewholder.subscribePhotoMiddleLinearLayout.setVisibility(View.GONE);
	        	 mainfragmentmainsubscribeviewholder.subscribePhotoBottomLinearLayout.setVisibility(View.GONE);
        	 }else if(imgItemwithIdArrayList.size()>=1){
        		 Logger.LOG(TAG, ">>>>>>++++++imgItemwithIdArrayList.size ==" + imgItemwithIdArrayList.size());
	        	 imgItemwithTopLeft = imgItemwithIdArrayList.get(0);
	        	 mainfragmentmainsubscribeviewholder.subscribePhotoTopLinearLayout.setVisibility(View.VISIBLE);
	        	 mainfragmentmainsubscribeviewholder.subscribePhotoMiddleLinearLayout.setVisibility(View.GONE);
	        	 mainfragmentmainsubscribeviewholder.subscribePhotoBottomLinearLayout.setVisibility(View.GONE);
        	 }else{
        		 Logger.LOG(TAG, ">>>>>>++++++imgItemwithIdArrayList.size error++++++");
        	 }
        	 
        	 // Each cell listener sends the same feed-click event as the root, with
        	 // element_content "1", and then opens the gallery. It does this even when needJump is
        	 // false. The listeners are attached to all nine containers, however many images there
        	 // are.
        	 mainfragmentmainsubscribeviewholder.subscribePhotoTopLeftRelativeLayout.setOnClickListener(new View.OnClickListener() {
     			public void onClick(View v) {
     				Logger.LOG(TAG, ">>>>>>++++++publishPhotoTopLeftRelativeLayout onClick>>>>>>");
     				try {
						Map<String,String> map = new HashMap<String,String>();
						if(idolsubscribeDetail!=null && idolsubscribeDetail.getTheme()!=null){
							map.put("sub_theme_id", idolsubscribeDetail.getTheme().get_id());
						}else{
							map.put("sub_theme_id", "");
						}
						if(idolsubscribeDetail!=null){
							map.put("sub_message_id", idolsubscribeDetail.get_id());
						}else{
							map.put("sub_message_id", "");
						}
						if(idolsubscribeDetail!=null && idolsubscribeDetail.getTheme()!=null){
							map.put("sub_theme_name", idolsubscribeDetail.getTheme().getTitle());
						}else{
							map.put("sub_theme_name", "无");
						}
						map.put("screen_name", screen_nameIn + "");
						map.put("element_content", "1");
						ReportApi.mtaRequst(map, "view_subscribe_feed_click");
					} catch (Exception e) {
						e.printStackTrace();
					}
     				// The top-left cell uses the one-argument jumpToImageGallery and passes the
     				// full array, including any images beyond the ninth, not the trimmed list.
     				JumpUtil.jumpToImageGallery(imgItemwithIdArr );
     			}
     		});
        	 
        	 mainfragmentmainsubscribeviewholder.subscribePhotoTopMiddleRelativeLayout.setOnClickListener(new View.OnClickListener() {
      			public void onClick(View v) {
      				Logger.LOG(TAG, ">>>>>>++++++publishPhotoTopMiddleRelativeLayout onClick>>>>>>");
      				try {
						Map<String,String> map = new HashMap<String,String>();
						if(idolsubscribeDetail!=null && idolsubscribeDetail.getTheme()!=null){
							map.put("sub_theme_id", idolsubscribeDetail.getTheme().get_id());
						}else{
							map.put("sub_theme_id", "");
						}
						if(idolsubscribeDetail!=null){
							map.put("sub_message_id", idolsubscribeDetail.get_id());
						}else{
							map.put("sub_message_id", "");
						}
						if(idolsubscribeDetail!=null && idolsubscribeDetail.getTheme()!=null){
							map.put("sub_theme_name", idolsubscribeDetail.getTheme().getTitle());
						}else{
							map.put("sub_theme_name", "无");
						}
						map.put("screen_name", screen_nameIn + "");
						map.put("element_content", "1");
						ReportApi.mtaRequst(map, "view_subscribe_feed_click");
					} catch (Exception e) {
						e.printStackTrace();
					}
      				// Index 1 is the cell's row-major position (row 0, column 1), the same index
      				// used for imgItemwithIdArrayList.get(1).
      				JumpUtil.jumpToImageGallery(imgItemwithIdArr , 1);
      				
      			}
      		});
         	 
         	 mainfragmentmainsubscribeviewholder.subscribePhotoTopRightRelativeLayout.setOnClickListener(new View.OnClickListener() {
      			public void onClick(View v) {
      				Logger.LOG(TAG, ">>>>>>++++++publishPhotoTopRightRelativeLayout onClick>>>>>>");
      				try {
						Map<String,String> map = new HashMap<String,String>();
						if(idolsubscribeDetail!=null && idolsubscribeDetail.getTheme()!=null){
							map.put("sub_theme_id", idolsubscribeDetail.getTheme().get_id());
						}else{
							map.put("sub_theme_id", "");
						}
						if(idolsubscribeDetail!=null){
							map.put("sub_message_id", idolsubscribeDetail.get_id());
						}else{
							map.put("sub_message_id", "");
						}
						if(idolsubscribeDetail!=null && idolsubscribeDetail.getTheme()!=null){
							map.put("sub_theme_name", idolsubscribeDetail.getTheme().getTitle());
						}else{
							map.put("sub_theme_name", "无");
						}
						map.put("screen_name", screen_nameIn + "");
						map.put("element_content", "1");
						ReportApi.mtaRequst(map, "view_subscribe_feed_click");
					} catch (Exception e) {
						e.printStackTrace();
					}
      				// Index 2 is row 0, column 2, the last cell of the top row.
      				JumpUtil.jumpToImageGallery(imgItemwithIdArr , 2);
      				
      			}
      		});
         	 
         	mainfragmentmainsubscribeviewholder.subscribePhotoMiddleLeftRelativeLayout.setOnClickListener(new View.OnClickListener() {
     			public void onClick(View v) {
     				Logger.LOG(TAG, ">>>>>>++++++publishPhotoMiddleLeftRelativeLayout onClick>>>>>>");
     				try {
						Map<String,String> map = new HashMap<String,String>();
						if(idolsubscribeDetail!=null && idolsubscribeDetail.getTheme()!=null){
							map.put("sub_theme_id", idolsubscribeDetail.getTheme().get_id());
						}else{
							map.put("sub_theme_id", "");
						}
						if(idolsubscribeDetail!=null){
							map.put("sub_message_id", idolsubscribeDetail.get_id());
						}else{
							map.put("sub_message_id", "");
						}
						if(idolsubscribeDetail!=null && idolsubscribeDetail.getTheme()!=null){
							map.put("sub_theme_name", idolsubscribeDetail.getTheme().getTitle());
						}else{
							map.put("sub_theme_name", "无");
						}
						map.put("screen_name", screen_nameIn + "");
						map.put("element_content", "1");
						ReportApi.mtaRequst(map, "view_subscribe_feed_click");
					} catch (Exception e) {
						e.printStackTrace();
					}
     				// Index 3 comes from row 1, column 0: 1*3+0 = 3.
     				JumpUtil.jumpToImageGallery(imgItemwithIdArr , 3);
     				
     			}
     		});
        	 
        	 mainfragmentmainsubscribeviewholder.subscribePhotoMiddleMiddleRelativeLayout.setOnClickListener(new View.OnClickListener() {
     			public void onClick(View v) {
     				Logger.LOG(TAG, ">>>>>>++++++publishPhotoMiddleMiddleRelativeLayout onClick>>>>>>");
     				try {
						Map<String,String> map = new HashMap<String,String>();
						if(idolsubscribeDetail!=null && idolsubscribeDetail.getTheme()!=null){
							map.put("sub_theme_id", idolsubscribeDetail.getTheme().get_id());
						}else{
							map.put("sub_theme_id", "");
						}
						if(idolsubscribeDetail!=null){
							map.put("sub_message_id", idolsubscribeDetail.get_id());
						}else{
							map.put("sub_message_id", "");
						}
						if(idolsubscribeDetail!=null && idolsubscribeDetail.getTheme()!=null){
							map.put("sub_theme_name", idolsubscribeDetail.getTheme().getTitle());
						}else{
							map.put("sub_theme_name", "无");
						}
						map.put("screen_name", screen_nameIn + "");
						map.put("element_content", "1");
						ReportApi.mtaRequst(map, "view_subscribe_feed_click");
					} catch (Exception e) {
						e.printStackTrace();
					}
     				// Index 4 comes from row 1, column 1: 1*3+1 = 4.
     				JumpUtil.jumpToImageGallery(imgItemwithIdArr , 4);
     				
     			}
     		});
        	 
        	 mainfragmentmainsubscribeviewholder.subscribePhotoMiddleRightRelativeLayout.setOnClickListener(new View.OnClickListener() {
     			public void onClick(View v) {
     				Logger.LOG(TAG, ">>>>>>++++++publishPhotoMiddleRightRelativeLayout onClick>>>>>>");
     				try {
						Map<String,String> map = new HashMap<String,String>();
						if(idolsubscribeDetail!=null && idolsubscribeDetail.getTheme()!=null){
							map.put("sub_theme_id", idolsubscribeDetail.getTheme().get_id());
						}else{
							map.put("sub_theme_id", "");
						}
						if(idolsubscribeDetail!=null){
							map.put("sub_message_id", idolsubscribeDetail.get_id());
						}else{
							map.put("sub_message_id", "");
						}
						if(idolsubscribeDetail!=null && idolsubscribeDetail.getTheme()!=null){
							map.put("sub_theme_name", idolsubscribeDetail.getTheme().getTitle());
						}else{
							map.put("sub_theme_name", "无");
						}
						map.put("screen_name", screen_nameIn + "");
						map.put("element_content", "1");
						ReportApi.mtaRequst(map, "view_subscribe_feed_click");
					} catch (Exception e) {
						e.printStackTrace();
					}
     				// Index 5 comes from row 1, column 2: 1*3+2 = 5.
     				JumpUtil.jumpToImageGallery(imgItemwithIdArr , 5);
     				
     			}
     		});
        	 
        	 mainfragmentmainsubscribeviewholder.subscribePhotoBottomLeftRelativeLayout.setOnClickListener(new View.OnClickListener() {
     			public void onClick(View v) {
     				Logger.LOG(TAG, ">>>>>>++++++publishPhotoBottomLeftRelativeLayout onClick>>>>>>");
     				try {
						Map<String,String> map = new HashMap<String,String>();
						if(idolsubscribeDetail!=null && idolsubscribeDetail.getTheme()!=null){
							map.put("sub_theme_id", idolsubscribeDetail.getTheme().get_id());
						}else{
							map.put("sub_theme_id", "");
						}
						if(idolsubscribeDetail!=null){
							map.put("sub_message_id", idolsubscribeDetail.get_id());
						}else{
							map.put("sub_message_id", "");
						}
						if(idolsubscribeDetail!=null && idolsubscribeDetail.getTheme()!=null){
							map.put("sub_theme_name", idolsubscribeDetail.getTheme().getTitle());
						}else{
							map.put("sub_theme_name", "无");
						}
						map.put("screen_name", screen_nameIn + "");
						map.put("element_content", "1");
						ReportApi.mtaRequst(map, "view_subscribe_feed_click");
					} catch (Exception e) {
						e.printStackTrace();
					}
     				// Index 6 comes from row 2, column 0: 2*3+0 = 6.
     				JumpUtil.jumpToImageGallery(imgItemwithIdArr , 6);
     				
     			}
     		});
        	 
        	 mainfragmentmainsubscribeviewholder.subscribePhotoBottomMiddleRelativeLayout.setOnClickListener(new View.OnClickListener() {
     			public void onClick(View v) {
     				Logger.LOG(TAG, ">>>>>>++++++publishPhotoBottomMiddleRelativeLayout onClick>>>>>>");
     				try {
						Map<String,String> map = new HashMap<String,String>();
						if(idolsubscribeDetail!=null && idolsubscribeDetail.getTheme()!=null){
							map.put("sub_theme_id", idolsubscribeDetail.getTheme().get_id());
						}else{
							map.put("sub_theme_id", "");
						}
						if(idolsubscribeDetail!=null){
							map.put("sub_message_id", idolsubscribeDetail.get_id());
						}else{
							map.put("sub_message_id", "");
						}
						if(idolsubscribeDetail!=null && idolsubscribeDetail.getTheme()!=null){
							map.put("sub_theme_name", idolsubscribeDetail.getTheme().getTitle());
						}else{
							map.put("sub_theme_name", "无");
						}
						map.put("screen_name", screen_nameIn + "");
						map.put("element_content", "1");
						ReportApi.mtaRequst(map, "view_subscribe_feed_click");
					} catch (Exception e) {
						e.printStackTrace();
					}
     				// Index 7 comes from row 2, column 1: 2*3+1 = 7.
     				JumpUtil.jumpToImageGallery(imgItemwithIdArr , 7);
     				
     			}
     		});
        	 
        	 mainfragmentmainsubscribeviewholder.subscribePhotoBottomRightRelativeLayout.setOnClickListener(new View.OnClickListener() {
     			public void onClick(View v) {
     				Logger.LOG(TAG, ">>>>>>++++++publishPhotoBottomRightRelativeLayout onClick>>>>>>");
     				try {
						Map<String,String> map = new HashMap<String,String>();
						if(idolsubscribeDetail!=null && idolsubscribeDetail.getTheme()!=null){
							map.put("sub_theme_id", idolsubscribeDetail.getTheme().get_id());
						}else{
							map.put("sub_theme_id", "");
						}
						if(idolsubscribeDetail!=null){
							map.put("sub_message_id", idolsubscribeDetail.get_id());
						}else{
							map.put("sub_message_id", "");
						}
						if(idolsubscribeDetail!=null && idolsubscribeDetail.getTheme()!=null){
							map.put("sub_theme_name", idolsubscribeDetail.getTheme().getTitle());
						}else{
							map.put("sub_theme_name", "无");
						}
						map.put("screen_name", screen_nameIn + "");
						map.put("element_content", "1");
						ReportApi.mtaRequst(map, "view_subscribe_feed_click");
					} catch (Exception e) {
						e.printStackTrace();
					}
     				// Index 8 comes from row 2, column 2: 2*3+2 = 8, the last index the trimmed
     				// list can hold.
     				JumpUtil.jumpToImageGallery(imgItemwithIdArr , 8);
     				
     			}
     		});

    		 // A filled cell follows this sequence: resize the image to width02 x height02, make
    		 // the image and its container VISIBLE, then load the thumbnail or fall back to the
    		 // placeholder. The eight blocks after this one repeat the same steps for the other
    		 // slots with their own views.
    		 if(imgItemwithTopLeft !=null){
       			Logger.LOG(TAG, ">>>>>>++++++imgItemwithTopLeft !=null++++++");
       			String id = imgItemwithTopLeft.get_id();
       			final ImgItem imgItem = imgItemwithTopLeft.getImg_url();
       			ImageView showImageView = mainfragmentmainsubscribeviewholder.subscribePhotoTopLeftImageView;
       			ImageView gitImageView = mainfragmentmainsubscribeviewholder.subscribePhotoTopLeftGifImageView;
       			
       			// The LayoutParams object is changed in place and then set back with
       			// setLayoutParams, so the new size causes a layout pass. For example, width02 =
       			// 300 and height02 = 300 give a 300x300 pixel image.
       			ViewGroup.LayoutParams showImageViewp = showImageView.getLayoutParams();
   				showImageViewp.width = width02 ;
   				showImageViewp.height = height02 ;
   				showImageView.setLayoutParams(showImageViewp);
       			
       			mainfragmentmainsubscribeviewholder.subscribePhotoTopLeftImageView.setVisibility(View.VISIBLE);
       			mainfragmentmainsubscribeviewholder.subscribePhotoTopLeftRelativeLayout.setVisibility(View.VISIBLE);
       			
       	         // Only getThumbnail_pic is used. A null item, or a thumbnail that is null, "" or
       	         // "null" in any case, falls back to the local placeholder drawable with the GIF
       	         // badge hidden.
       	         if(imgItem!=null && imgItem.getThumbnail_pic()!=null && !imgItem.getThumbnail_pic().equalsIgnoreCase("") && !imgItem.getThumbnail_pic().equalsIgnoreCase("null")){
	           			 Logger.LOG(TAG, ">>>>>>++++++imgItem.getThumbnail_pic !=null>>>>>>");
	           			 String photoUrl = imgItem.getThumbnail_pic();

			   			if(photoUrl!=null && !photoUrl.equalsIgnoreCase("") && !photoUrl.equalsIgnoreCase("null")){
			   				Logger.LOG(TAG, ">>>>>>++++++photoUrl != null>>>>>>");
			   			if(photoUrl !=null){
			        		// The GIF badge depends only on how the URL ends: ".../a.gif" and
			        		// ".../a.GIF" show it, and any other ending hides it. The thumbnail is
			        		// loaded with loadCommonImgWithAnim in both cases, and the badge is
			        		// only an overlay.
			        		if(photoUrl.endsWith("gif") || photoUrl.endsWith("GIF")){
			        			gitImageView.setVisibility(View.VISIBLE);
			        		}else{
			        			gitImageView.setVisibility(View.INVISIBLE);
			        		}
			        	}else{
			        		gitImageView.setVisibility(View.INVISIBLE);
			        	}
			       			 GlideManager.loadCommonImgWithAnim(IdolApplication.getContext(), photoUrl, showImageView);
			       		}else{
			       			Logger.LOG(TAG, ">>>>>>++++++photoUrl == null>>>>>>");
			       			gitImageView.setVisibility(View.INVISIBLE);
			       			// Placeholder path. The badge is hidden first so that a badge from an
			       			// earlier bind does not remain over the placeholder.
			       			GlideManager.loadLocalImg(IdolApplication.getContext(), R.drawable.idol_photo_loading_default_black40, showImageView);
			       		}
       			}else{
       				Logger.LOG(TAG, ">>>>>>++++++imgItem.getMiddle_pic ==null>>>>>>");
       				gitImageView.setVisibility(View.INVISIBLE);
       				GlideManager.loadLocalImg(IdolApplication.getContext(), R.drawable.idol_photo_loading_default_black40, showImageView);
       		    }
       			
       		 }else{
       			 // Empty cells still get the width02 x height02 size, and they are set INVISIBLE
       			 // rather than GONE. They therefore keep their space, and pictures in a partly
       			 // filled row stay in the same columns they would have in a full row.
       			 ViewGroup.LayoutParams showImageViewp = mainfragmentmainsubscribeviewholder.subscribePhotoTopLeftImageView.getLayoutParams();
       			 showImageViewp.width = width02 ;
       			 showImageViewp.height = height02 ;
       			 mainfragmentmainsubscribeviewholder.subscribePhotoTopLeftImageView.setLayoutParams(showImageViewp);
       			 
       			 mainfragmentmainsubscribeviewholder.subscribePhotoTopLeftImageView.setVisibility(View.INVISIBLE);
       			 mainfragmentmainsubscribeviewholder.subscribePhotoTopLeftGifImageView.setVisibility(View.INVISIBLE);
       			 mainfragmentmainsubscribeviewholder.subscribePhotoTopLeftRelativeLayout.setVisibility(View.INVISIBLE);
       			 // Loading the placeholder into the hidden view replaces any picture the view held
       			 // from an earlier bind, so that picture cannot reappear when the cell is shown
       			 // again.
       			 GlideManager.loadLocalImg(IdolApplication.getContext(), R.drawable.idol_photo_loading_default_black40, mainfragmentmainsubscribeviewholder.subscribePhotoTopLeftImageView);
       		}
       		
       		// Slot 1 (top-middle). It is filled when the list has at least 2 entries and the entry
       		// at index 1 is not null.
       		if(imgItemwithTopMiddle !=null){
       			Logger.LOG(TAG, ">>>>>>++++++imgItemwithTopMiddle !=null++++++");
       			String id = imgItemwithTopMiddle.get_id();
       			final ImgItem imgItem = imgItemwithTopMiddle.getImg_url();
       			ImageView showImageView = mainfragmentmainsubscribeviewholder.subscribePhotoTopMiddleImageView;
       			ImageView gitImageView = mainfragmentmainsubscribeviewholder.subscribePhotoTopMiddleGifImageView;
       			RelativeLayout shareImageRelativeLayout = mainfragmentmainsubscribeviewholder.subscribePhotoTopMiddleRelativeLayout;
       			
       			ViewGroup.LayoutParams showImageViewp = showImageView.getLayoutParams();
   				showImageViewp.width = width02 ;
   				showImageViewp.height = height02 ;
   				showImageView.setLayoutParams(showImageViewp);
       			
       			mainfragmentmainsubscribeviewholder.subscribePhotoTopMiddleImageView.setVisibility(View.VISIBLE);
       			mainfragmentmainsubscribeviewholder.subscribePhotoTopMiddleRelativeLayout.setVisibility(View.VISIBLE);
       			
       	         if(imgItem!=null && imgItem.getThumbnail_pic()!=null && !imgItem.getThumbnail_pic().equalsIgnoreCase("") && !imgItem.getThumbnail_pic().equalsIgnoreCase("null")){
	           			 Logger.LOG(TAG, ">>>>>>++++++imgItem.getThumbnail_pic !=null>>>>>>");
	           			 String photoUrl = imgItem.getThumbnail_pic();

			   			if(photoUrl!=null && !photoUrl.equalsIgnoreCase("") && !photoUrl.equalsIgnoreCase("null")){
			   				Logger.LOG(TAG, ">>>>>>++++++photoUrl != null>>>>>>");
			   			if(photoUrl !=null){
			        		if(photoUrl.endsWith("gif") || photoUrl.endsWith("GIF")){
			        			gitImageView.setVisibility(View.VISIBLE);
			        		}else{
			        			gitImageView.setVisibility(View.INVISIBLE);
			        		}
			        	}else{
			        		gitImageView.setVisibility(View.INVISIBLE);
			        	}
			       			 GlideManager.loadCommonImgWithAnim(IdolApplication.getContext(), photoUrl, showImageView);
			       		}else{
			       			Logger.LOG(TAG, ">>>>>>++++++photoUrl == null>>>>>>");
			       			gitImageView.setVisibility(View.INVISIBLE);
			       			GlideManager.loadLocalImg(IdolApplication.getContext(), R.drawable.idol_photo_loading_default_black40, showImageView);
			       		}
       			}else{
       				Logger.LOG(TAG, ">>>>>>++++++imgItem.getMiddle_pic ==null>>>>>>");
       				gitImageView.setVisibility(View.INVISIBLE);
       				GlideManager.loadLocalImg(IdolApplication.getContext(), R.drawable.idol_photo_loading_default_black40, showImageView);
       		    }
       			
       		 }else{
       			// Reached with a single image. The top row is then visible, so this blank cell
       			// keeps its width and holds top-left in the first column.
       			ViewGroup.LayoutParams showImageViewp = mainfragmentmainsubscribeviewholder.subscribePhotoTopMiddleImageView.getLayoutParams();
       			showImageViewp.width = width02 ;
       			showImageViewp.height = height02 ;
       			mainfragmentmainsubscribeviewholder.subscribePhotoTopMiddleImageView.setLayoutParams(showImageViewp);
       			 
       			mainfragmentmainsubscribeviewholder.subscribePhotoTopMiddleImageView.setVisibility(View.INVISIBLE);
       			mainfragmentmainsubscribeviewholder.subscribePhotoTopMiddleGifImageView.setVisibility(View.INVISIBLE);
       			mainfragmentmainsubscribeviewholder.subscribePhotoTopMiddleRelativeLayout.setVisibility(View.INVISIBLE);
       			GlideManager.loadLocalImg(IdolApplication.getContext(), R.drawable.idol_photo_loading_default_black40, mainfragmentmainsubscribeviewholder.subscribePhotoTopMiddleImageView);
       		}

         	// Slot 2 (top-right). It is filled from 3 entries upward.
         	if(imgItemwithTopRight !=null){
       			Logger.LOG(TAG, ">>>>>>++++++imgItemwithTopRight !=null++++++");
       			String id = imgItemwithTopRight.get_id();
       			final ImgItem imgItem = imgItemwithTopRight.getImg_url();
       			ImageView showImageView = mainfragmentmainsubscribeviewholder.subscribePhotoTopRightImageView;
       			ImageView gitImageView = mainfragmentmainsubscribeviewholder.subscribePhotoTopRightGifImageView;
       			RelativeLayout shareImageRelativeLayout = mainfragmentmainsubscribeviewholder.subscribePhotoTopRightRelativeLayout;
       			
       			ViewGroup.LayoutParams showImageViewp = showImageView.getLayoutParams();
   				showImageViewp.width = width02 ;
   				showImageViewp.height = height02 ;
   				showImageView.setLayoutParams(showImageViewp);
       			
       			mainfragmentmainsubscribeviewholder.subscribePhotoTopRightImageView.setVisibility(View.VISIBLE);
       			mainfragmentmainsubscribeviewholder.subscribePhotoTopRightRelativeLayout.setVisibility(View.VISIBLE);
       			
       	         if(imgItem!=null && imgItem.getThumbnail_pic()!=null && !imgItem.getThumbnail_pic().equalsIgnoreCase("") && !imgItem.getThumbnail_pic().equalsIgnoreCase("null")){
	           			 Logger.LOG(TAG, ">>>>>>++++++imgItem.getThumbnail_pic !=null>>>>>>");
	           			 String photoUrl = imgItem.getThumbnail_pic();

			   			if(photoUrl!=null && !photoUrl.equalsIgnoreCase("") && !photoUrl.equalsIgnoreCase("null")){
			   				Logger.LOG(TAG, ">>>>>>++++++photoUrl != null>>>>>>");
			   			if(photoUrl !=null){
			        		if(photoUrl.endsWith("gif") || photoUrl.endsWith("GIF")){
			        			gitImageView.setVisibility(View.VISIBLE);
			        		}else{
			        			gitImageView.setVisibility(View.INVISIBLE);
			        		}
			        	}else{
			        		gitImageView.setVisibility(View.INVISIBLE);
			        	}
			       			 GlideManager.loadCommonImgWithAnim(IdolApplication.getContext(), photoUrl, showImageView);
			       		}else{
			       			Logger.LOG(TAG, ">>>>>>++++++photoUrl == null>>>>>>");
			       			gitImageView.setVisibility(View.INVISIBLE);
			       			GlideManager.loadLocalImg(IdolApplication.getContext(), R.drawable.idol_photo_loading_default_black40, showImageView);
			       		}
       			}else{
       				Logger.LOG(TAG, ">>>>>>++++++imgItem.getMiddle_pic ==null>>>>>>");
       				gitImageView.setVisibility(View.INVISIBLE);
       				GlideManager.loadLocalImg(IdolApplication.getContext(), R.drawable.idol_photo_loading_default_black40, showImageView);
       		    }
       			
       		 }else{
       			// Reached with one or two images. The cell stays as a sized, invisible gap at the
       			// end of the visible top row.
       			ViewGroup.LayoutParams showImageViewp = mainfragmentmainsubscribeviewholder.subscribePhotoTopRightImageView.getLayoutParams();
       			showImageViewp.width = width02 ;
       			showImageViewp.height = height02 ;
       			mainfragmentmainsubscribeviewholder.subscribePhotoTopRightImageView.setLayoutParams(showImageViewp);
       			 
       			mainfragmentmainsubscribeviewholder.subscribePhotoTopRightImageView.setVisibility(View.INVISIBLE);
       			mainfragmentmainsubscribeviewholder.subscribePhotoTopRightGifImageView.setVisibility(View.INVISIBLE);
       			mainfragmentmainsubscribeviewholder.subscribePhotoTopRightRelativeLayout.setVisibility(View.INVISIBLE);
       			GlideManager.loadLocalImg(IdolApplication.getContext(), R.drawable.idol_photo_loading_default_black40, mainfragmentmainsubscribeviewholder.subscribePhotoTopRightImageView);
       		}
         	
        	
         	// Slot 3 (middle-left). It is filled from 4 entries upward, which is also the size at
         	// which the middle row first becomes visible.
         	if(imgItemwithMiddleLeft !=null){
       			Logger.LOG(TAG, ">>>>>>++++++imgItemwithMiddleLeft !=null++++++");
       			String id = imgItemwithMiddleLeft.get_id();
       			final ImgItem imgItem = imgItemwithMiddleLeft.getImg_url();
       			ImageView showImageView = mainfragmentmainsubscribeviewholder.subscribePhotoMiddleLeftImageView;
       			ImageView gitImageView = mainfragmentmainsubscribeviewholder.subscribePhotoMiddleLeftGifImageView;
       			RelativeLayout shareImageRelativeLayout = mainfragmentmainsubscribeviewholder.subscribePhotoMiddleLeftRelativeLayout;
       			
       			ViewGroup.LayoutParams showImageViewp = showImageView.getLayoutParams();
   				showImageViewp.width = width02 ;
   				showImageViewp.height = height02 ;
   				showImageView.setLayoutParams(showImageViewp);
       			
       			mainfragmentmainsubscribeviewholder.subscribePhotoMiddleLeftImageView.setVisibility(View.VISIBLE);
       			mainfragmentmainsubscribeviewholder.subscribePhotoMiddleLeftRelativeLayout.setVisibility(View.VISIBLE);
       			
       	         if(imgItem!=null && imgItem.getThumbnail_pic()!=null && !imgItem.getThumbnail_pic().equalsIgnoreCase("") && !imgItem.getThumbnail_pic().equalsIgnoreCase("null")){
	           			 Logger.LOG(TAG, ">>>>>>++++++imgItem.getThumbnail_pic !=null>>>>>>");
	           			 String photoUrl = imgItem.getThumbnail_pic();

			   			if(photoUrl!=null && !photoUrl.equalsIgnoreCase("") && !photoUrl.equalsIgnoreCase("null")){
			   				Logger.LOG(TAG, ">>>>>>++++++photoUrl != null>>>>>>");
			   			if(photoUrl !=null){
			        		if(photoUrl.endsWith("gif") || photoUrl.endsWith("GIF")){
			        			gitImageView.setVisibility(View.VISIBLE);
			        		}else{
			        			gitImageView.setVisibility(View.INVISIBLE);
			        		}
			        	}else{
			        		gitImageView.setVisibility(View.INVISIBLE);
			        	}
			       			 GlideManager.loadCommonImgWithAnim(IdolApplication.getContext(), photoUrl, showImageView);
			       		}else{
			       			Logger.LOG(TAG, ">>>>>>++++++photoUrl == null>>>>>>");
			       			gitImageView.setVisibility(View.INVISIBLE);
			       			GlideManager.loadLocalImg(IdolApplication.getContext(), R.drawable.idol_photo_loading_default_black40, showImageView);
			       		}
       			}else{
       				Logger.LOG(TAG, ">>>>>>++++++imgItem.getMiddle_pic ==null>>>>>>");
       				gitImageView.setVisibility(View.INVISIBLE);
       				GlideManager.loadLocalImg(IdolApplication.getContext(), R.drawable.idol_photo_loading_default_black40, showImageView);
       		    }
       			
       		 }else{
       			// Without a null entry, this branch runs only for fewer than 4 images, and then
       			// the middle row is already GONE. The sizing and placeholder only prepare the cell
       			// for a later bind.
       			ViewGroup.LayoutParams showImageViewp = mainfragmentmainsubscribeviewholder.subscribePhotoMiddleLeftImageView.getLayoutParams();
       			showImageViewp.width = width02 ;
       			showImageViewp.height = height02 ;
       			mainfragmentmainsubscribeviewholder.subscribePhotoMiddleLeftImageView.setLayoutParams(showImageViewp);
       			 
       			mainfragmentmainsubscribeviewholder.subscribePhotoMiddleLeftImageView.setVisibility(View.INVISIBLE);
       			mainfragmentmainsubscribeviewholder.subscribePhotoMiddleLeftGifImageView.setVisibility(View.INVISIBLE);
       			mainfragmentmainsubscribeviewholder.subscribePhotoMiddleLeftRelativeLayout.setVisibility(View.INVISIBLE);
       			GlideManager.loadLocalImg(IdolApplication.getContext(), R.drawable.idol_photo_loading_default_black40, mainfragmentmainsubscribeviewholder.subscribePhotoMiddleLeftImageView);
       		}
         	
         	// Slot 4 (middle-middle). It is filled from 5 entries upward.
         	if(imgItemwithMiddleMiddle !=null){
       			Logger.LOG(TAG, ">>>>>>++++++imgItemwithMiddleMiddle !=null++++++");
       			String id = imgItemwithMiddleMiddle.get_id();
       			final ImgItem imgItem = imgItemwithMiddleMiddle.getImg_url();
       			ImageView showImageView = mainfragmentmainsubscribeviewholder.subscribePhotoMiddleMiddleImageView;
       			ImageView gitImageView = mainfragmentmainsubscribeviewholder.subscribePhotoMiddleMiddleGifImageView;
       			RelativeLayout shareImageRelativeLayout = mainfragmentmainsubscribeviewholder.subscribePhotoMiddleMiddleRelativeLayout;
       			
       			ViewGroup.LayoutParams showImageViewp = showImageView.getLayoutParams();
   				showImageViewp.width = width02 ;
   				showImageViewp.height = height02 ;
   				showImageView.setLayoutParams(showImageViewp);
       			
       			mainfragmentmainsubscribeviewholder.subscribePhotoMiddleMiddleImageView.setVisibility(View.VISIBLE);
       			mainfragmentmainsubscribeviewholder.subscribePhotoMiddleMiddleRelativeLayout.setVisibility(View.VISIBLE);
       			
       	         if(imgItem!=null && imgItem.getThumbnail_pic()!=null && !imgItem.getThumbnail_pic().equalsIgnoreCase("") && !imgItem.getThumbnail_pic().equalsIgnoreCase("null")){
	           			 Logger.LOG(TAG, ">>>>>>++++++imgItem.getThumbnail_pic !=null>>>>>>");
	           			 String photoUrl = imgItem.getThumbnail_pic();

			   			if(photoUrl!=null && !photoUrl.equalsIgnoreCase("") && !photoUrl.equalsIgnoreCase("null")){
			   				Logger.LOG(TAG, ">>>>>>++++++photoUrl != null>>>>>>");
			   			if(photoUrl !=null){
			        		if(photoUrl.endsWith("gif") || photoUrl.endsWith("GIF")){
			        			gitImageView.setVisibility(View.VISIBLE);
			        		}else{
			        			gitImageView.setVisibility(View.INVISIBLE);
			        		}
			        	}else{
			        		gitImageView.setVisibility(View.INVISIBLE);
			        	}
			       			 GlideManager.loadCommonImgWithAnim(IdolApplication.getContext(), photoUrl, showImageView);
			       		}else{
			       			Logger.LOG(TAG, ">>>>>>++++++photoUrl == null>>>>>>");
			       			gitImageView.setVisibility(View.INVISIBLE);
			       			GlideManager.loadLocalImg(IdolApplication.getContext(), R.drawable.idol_photo_loading_default_black40, showImageView);
			       		}
       			}else{
       				Logger.LOG(TAG, ">>>>>>++++++imgItem.getMiddle_pic ==null>>>>>>");
       				gitImageView.setVisibility(View.INVISIBLE);
       				GlideManager.loadLocalImg(IdolApplication.getContext(), R.drawable.idol_photo_loading_default_black40, showImageView);
       		    }
       			
       		 }else{
       			// With exactly 4 images, this blank cell is inside the visible middle row, and its
       			// invisible space keeps middle-left in the first column.
       			ViewGroup.LayoutParams showImageViewp = mainfragmentmainsubscribeviewholder.subscribePhotoMiddleMiddleImageView.getLayoutParams();
       			showImageViewp.width = width02 ;
       			showImageViewp.height = height02 ;
       			mainfragmentmainsubscribeviewholder.subscribePhotoMiddleMiddleImageView.setLayoutParams(showImageViewp);
       			 
       			mainfragmentmainsubscribeviewholder.subscribePhotoMiddleMiddleImageView.setVisibility(View.INVISIBLE);
       			mainfragmentmainsubscribeviewholder.subscribePhotoMiddleMiddleGifImageView.setVisibility(View.INVISIBLE);
       			mainfragmentmainsubscribeviewholder.subscribePhotoMiddleMiddleRelativeLayout.setVisibility(View.INVISIBLE);
       			GlideManager.loadLocalImg(IdolApplication.getContext(), R.drawable.idol_photo_loading_default_black40, mainfragmentmainsubscribeviewholder.subscribePhotoMiddleMiddleImageView);
       		}
         	
         	// Slot 5 (middle-right). It is filled from 6 entries upward, which completes the
         	// middle row.
         	if(imgItemwithMiddleRight !=null){
       			Logger.LOG(TAG, ">>>>>>++++++imgItemwithMiddleRight !=null++++++");
       			String id = imgItemwithMiddleRight.get_id();
       			final ImgItem imgItem = imgItemwithMiddleRight.getImg_url();
       			ImageView showImageView = mainfragmentmainsubscribeviewholder.subscribePhotoMiddleRightImageView;
       			ImageView gitImageView = mainfragmentmainsubscribeviewholder.subscribePhotoMiddleRightGifImageView;
       			RelativeLayout shareImageRelativeLayout = mainfragmentmainsubscribeviewholder.subscribePhotoMiddleRightRelativeLayout;
       			
       			ViewGroup.LayoutParams showImageViewp = showImageView.getLayoutParams();
   				showImageViewp.width = width02 ;
   				showImageViewp.height = height02 ;
   				showImageView.setLayoutParams(showImageViewp);
       			
       			mainfragmentmainsubscribeviewholder.subscribePhotoMiddleRightImageView.setVisibility(View.VISIBLE);
       			mainfragmentmainsubscribeviewholder.subscribePhotoMiddleRightRelativeLayout.setVisibility(View.VISIBLE);
       			
       	         if(imgItem!=null && imgItem.getThumbnail_pic()!=null && !imgItem.getThumbnail_pic().equalsIgnoreCase("") && !imgItem.getThumbnail_pic().equalsIgnoreCase("null")){
	           			 Logger.LOG(TAG, ">>>>>>++++++imgItem.getThumbnail_pic !=null>>>>>>");
	           			 String photoUrl = imgItem.getThumbnail_pic();

			   			if(photoUrl!=null && !photoUrl.equalsIgnoreCase("") && !photoUrl.equalsIgnoreCase("null")){
			   				Logger.LOG(TAG, ">>>>>>++++++photoUrl != null>>>>>>");
			   			if(photoUrl !=null){
			        		if(photoUrl.endsWith("gif") || photoUrl.endsWith("GIF")){
			        			gitImageView.setVisibility(View.VISIBLE);
			        		}else{
			        			gitImageView.setVisibility(View.INVISIBLE);
			        		}
			        	}else{
			        		gitImageView.setVisibility(View.INVISIBLE);
			        	}
			       			 GlideManager.loadCommonImgWithAnim(IdolApplication.getContext(), photoUrl, showImageView);
			       		}else{
			       			Logger.LOG(TAG, ">>>>>>++++++photoUrl == null>>>>>>");
			       			gitImageView.setVisibility(View.INVISIBLE);
			       			GlideManager.loadLocalImg(IdolApplication.getContext(), R.drawable.idol_photo_loading_default_black40, showImageView);
			       		}
       			}else{
       				Logger.LOG(TAG, ">>>>>>++++++imgItem.getMiddle_pic ==null>>>>>>");
       				gitImageView.setVisibility(View.INVISIBLE);
       				GlideManager.loadLocalImg(IdolApplication.getContext(), R.drawable.idol_photo_loading_default_black40, showImageView);
       		    }
       			
       		 }else{
       			ViewGroup.LayoutParams showImageViewp = mainfragmentmainsubscribeviewholder.subscribePhotoMiddleRightImageView.getLayoutParams();
       			showImageViewp.width = width02 ;
       			showImageViewp.height = height02 ;
       			mainfragmentmainsubscribeviewholder.subscribePhotoMiddleRightImageView.setLayoutParams(showImageViewp);
       			 
       			mainfragmentmainsubscribeviewholder.subscribePhotoMiddleRightImageView.setVisibility(View.INVISIBLE);
       			mainfragmentmainsubscribeviewholder.subscribePhotoMiddleRightGifImageView.setVisibility(View.INVISIBLE);
       			mainfragmentmainsubscribeviewholder.subscribePhotoMiddleRightRelativeLayout.setVisibility(View.INVISIBLE);
       			GlideManager.loadLocalImg(IdolApplication.getContext(), R.drawable.idol_photo_loading_default_black40, mainfragmentmainsubscribeviewholder.subscribePhotoMiddleRightImageView);
       		}
         	
         	// Slot 6 (bottom-left). It is filled from 7 entries upward, the size at which the
         	// bottom row first becomes visible.
         	if(imgItemwithBottomLeft !=null){
       			Logger.LOG(TAG, ">>>>>>++++++imgItemwithBottomLeft !=null++++++");
       			String id = imgItemwithBottomLeft.get_id();
       			final ImgItem imgItem = imgItemwithBottomLeft.getImg_url();
       			ImageView showImageView = mainfragmentmainsubscribeviewholder.subscribePhotoBottomLeftImageView;
       			ImageView gitImageView = mainfragmentmainsubscribeviewholder.subscribePhotoBottomLeftGifImageView;
       			RelativeLayout shareImageRelativeLayout = mainfragmentmainsubscribeviewholder.subscribePhotoBottomLeftRelativeLayout;
       			
       			ViewGroup.LayoutParams showImageViewp = showImageView.getLayoutParams();
   				showImageViewp.width = width02 ;
   				showImageViewp.height = height02 ;
   				showImageView.setLayoutParams(showImageViewp);
       			
       			mainfragmentmainsubscribeviewholder.subscribePhotoBottomLeftImageView.setVisibility(View.VISIBLE);
       			mainfragmentmainsubscribeviewholder.subscribePhotoBottomLeftRelativeLayout.setVisibility(View.VISIBLE);
       			
       	         if(imgItem!=null && imgItem.getThumbnail_pic()!=null && !imgItem.getThumbnail_pic().equalsIgnoreCase("") && !imgItem.getThumbnail_pic().equalsIgnoreCase("null")){
	           			 Logger.LOG(TAG, ">>>>>>++++++imgItem.getThumbnail_pic !=null>>>>>>");
	           			 String photoUrl = imgItem.getThumbnail_pic();

			   			if(photoUrl!=null && !photoUrl.equalsIgnoreCase("") && !photoUrl.equalsIgnoreCase("null")){
			   				Logger.LOG(TAG, ">>>>>>++++++photoUrl != null>>>>>>");
			   			if(photoUrl !=null){
			        		if(photoUrl.endsWith("gif") || photoUrl.endsWith("GIF")){
			        			gitImageView.setVisibility(View.VISIBLE);
			        		}else{
			        			gitImageView.setVisibility(View.INVISIBLE);
			        		}
			        	}else{
			        		gitImageView.setVisibility(View.INVISIBLE);
			        	}
			       			 GlideManager.loadCommonImgWithAnim(IdolApplication.getContext(), photoUrl, showImageView);
			       		}else{
			       			Logger.LOG(TAG, ">>>>>>++++++photoUrl == null>>>>>>");
			       			gitImageView.setVisibility(View.INVISIBLE);
			       			GlideManager.loadLocalImg(IdolApplication.getContext(), R.drawable.idol_photo_loading_default_black40, showImageView);
			       		}
       			}else{
       				Logger.LOG(TAG, ">>>>>>++++++imgItem.getMiddle_pic ==null>>>>>>");
       				gitImageView.setVisibility(View.INVISIBLE);
       				GlideManager.loadLocalImg(IdolApplication.getContext(), R.drawable.idol_photo_loading_default_black40, showImageView);
       		    }
       			
       		 }else{
       			// Without a null entry, this runs only for fewer than 7 images, and then the
       			// bottom row is GONE.
       			ViewGroup.LayoutParams showImageViewp = mainfragmentmainsubscribeviewholder.subscribePhotoBottomLeftImageView.getLayoutParams();
       			showImageViewp.width = width02 ;
       			showImageViewp.height = height02 ;
       			mainfragmentmainsubscribeviewholder.subscribePhotoBottomLeftImageView.setLayoutParams(showImageViewp);
       			 
       			mainfragmentmainsubscribeviewholder.subscribePhotoBottomLeftImageView.setVisibility(View.INVISIBLE);
       			mainfragmentmainsubscribeviewholder.subscribePhotoBottomLeftGifImageView.setVisibility(View.INVISIBLE);
       			mainfragmentmainsubscribeviewholder.subscribePhotoBottomLeftRelativeLayout.setVisibility(View.INVISIBLE);
       			GlideManager.loadLocalImg(IdolApplication.getContext(), R.drawable.idol_photo_loading_default_black40, mainfragmentmainsubscribeviewholder.subscribePhotoBottomLeftImageView);
       		}
         	
       		// Slot 7 (bottom-middle). It is filled from 8 entries upward.
       		if(imgItemwithBottomMiddle !=null){
       			Logger.LOG(TAG, ">>>>>>++++++imgItemwithBottomMiddle !=null++++++");
       			String id = imgItemwithBottomMiddle.get_id();
       			final ImgItem imgItem = imgItemwithBottomMiddle.getImg_url();
       			ImageView showImageView = mainfragmentmainsubscribeviewholder.subscribePhotoBottomMiddleImageView;
       			ImageView gitImageView = mainfragmentmainsubscribeviewholder.subscribePhotoBottomMiddleGifImageView;
       			RelativeLayout shareImageRelativeLayout = mainfragmentmainsubscribeviewholder.subscribePhotoBottomMiddleRelativeLayout;
       			
       			ViewGroup.LayoutParams showImageViewp = showImageView.getLayoutParams();
   				showImageViewp.width = width02 ;
   				showImageViewp.height = height02 ;
   				showImageView.setLayoutParams(showImageViewp);
       			
       			mainfragmentmainsubscribeviewholder.subscribePhotoBottomMiddleImageView.setVisibility(View.VISIBLE);
       			mainfragmentmainsubscribeviewholder.subscribePhotoBottomMiddleRelativeLayout.setVisibility(View.VISIBLE);
       			
       	         if(imgItem!=null && imgItem.getThumbnail_pic()!=null && !imgItem.getThumbnail_pic().equalsIgnoreCase("") && !imgItem.getThumbnail_pic().equalsIgnoreCase("null")){
	           			 Logger.LOG(TAG, ">>>>>>++++++imgItem.getThumbnail_pic !=null>>>>>>");
	           			 String photoUrl = imgItem.getThumbnail_pic();

			   			if(photoUrl!=null && !photoUrl.equalsIgnoreCase("") && !photoUrl.equalsIgnoreCase("null")){
			   				Logger.LOG(TAG, ">>>>>>++++++photoUrl != null>>>>>>");
			   			if(photoUrl !=null){
			        		if(photoUrl.endsWith("gif") || photoUrl.endsWith("GIF")){
			        			gitImageView.setVisibility(View.VISIBLE);
			        		}else{
			        			gitImageView.setVisibility(View.INVISIBLE);
			        		}
			        	}else{
			        		gitImageView.setVisibility(View.INVISIBLE);
			        	}
			       			 GlideManager.loadCommonImgWithAnim(IdolApplication.getContext(), photoUrl, showImageView);
			       		}else{
			       			Logger.LOG(TAG, ">>>>>>++++++photoUrl == null>>>>>>");
			       			gitImageView.setVisibility(View.INVISIBLE);
			       			GlideManager.loadLocalImg(IdolApplication.getContext(), R.drawable.idol_photo_loading_default_black40, showImageView);
			       		}
       			}else{
       				Logger.LOG(TAG, ">>>>>>++++++imgItem.getMiddle_pic ==null>>>>>>");
       				gitImageView.setVisibility(View.INVISIBLE);
       				GlideManager.loadLocalImg(IdolApplication.getContext(), R.drawable.idol_photo_loading_default_black40, showImageView);
       		    }
       			
       		 }else{
       			ViewGroup.LayoutParams showImageViewp = mainfragmentmainsubscribeviewholder.subscribePhotoBottomMiddleImageView.getLayoutParams();
       			showImageViewp.width = width02 ;
       			showImageViewp.height = height02 ;
       			mainfragmentmainsubscribeviewholder.subscribePhotoBottomMiddleImageView.setLayoutParams(showImageViewp);
       			 
       			mainfragmentmainsubscribeviewholder.subscribePhotoBottomMiddleImageView.setVisibility(View.INVISIBLE);
       			mainfragmentmainsubscribeviewholder.subscribePhotoBottomMiddleGifImageView.setVisibility(View.INVISIBLE);
       			mainfragmentmainsubscribeviewholder.subscribePhotoBottomMiddleRelativeLayout.setVisibility(View.INVISIBLE);
       			GlideManager.loadLocalImg(IdolApplication.getContext(), R.drawable.idol_photo_loading_default_black40, mainfragmentmainsubscribeviewholder.subscribePhotoBottomMiddleImageView);
       		}
       		
       		// Slot 8 (bottom-right). Because the list is capped at nine, this slot is filled only
       		// when the list holds exactly 9 entries.
       		if(imgItemwithBottomRight !=null){
       			Logger.LOG(TAG, ">>>>>>++++++imgItemwithBottomRight !=null++++++");
       			String id = imgItemwithBottomRight.get_id();
       			final ImgItem imgItem = imgItemwithBottomRight.getImg_url();
       			ImageView showImageView = mainfragmentmainsubscribeviewholder.subscribePhotoBottomRightImageView;
       			ImageView gitImageView = mainfragmentmainsubscribeviewholder.subscribePhotoBottomRightGifImageView;
       			RelativeLayout shareImageRelativeLayout = mainfragmentmainsubscribeviewholder.subscribePhotoBottomRightRelativeLayout;
       			
       			ViewGroup.LayoutParams showImageViewp = showImageView.getLayoutParams();
   				showImageViewp.width = width02 ;
   				showImageViewp.height = height02 ;
   				showImageView.setLayoutParams(showImageViewp);
       			
       			mainfragmentmainsubscribeviewholder.subscribePhotoBottomRightImageView.setVisibility(View.VISIBLE);
       			mainfragmentmainsubscribeviewholder.subscribePhotoBottomRightRelativeLayout.setVisibility(View.VISIBLE);
       			
       	         if(imgItem!=null && imgItem.getThumbnail_pic()!=null && !imgItem.getThumbnail_pic().equalsIgnoreCase("") && !imgItem.getThumbnail_pic().equalsIgnoreCase("null")){
	           			 Logger.LOG(TAG, ">>>>>>++++++imgItem.getThumbnail_pic !=null>>>>>>");
	           			 String photoUrl = imgItem.getThumbnail_pic();

			   			if(photoUrl!=null && !photoUrl.equalsIgnoreCase("") && !photoUrl.equalsIgnoreCase("null")){
			   				Logger.LOG(TAG, ">>>>>>++++++photoUrl != null>>>>>>");
			   			if(photoUrl !=null){
			        		if(photoUrl.endsWith("gif") || photoUrl.endsWith("GIF")){
			        			gitImageView.setVisibility(View.VISIBLE);
			        		}else{
			        			gitImageView.setVisibility(View.INVISIBLE);
			        		}
			        	}else{
			        		gitImageView.setVisibility(View.INVISIBLE);
			        	}
			       			 GlideManager.loadCommonImgWithAnim(IdolApplication.getContext(), photoUrl, showImageView);
			       		}else{
			       			Logger.LOG(TAG, ">>>>>>++++++photoUrl == null>>>>>>");
			       			gitImageView.setVisibility(View.INVISIBLE);
			       			GlideManager.loadLocalImg(IdolApplication.getContext(), R.drawable.idol_photo_loading_default_black40, showImageView);
			       		}
       			}else{
       				Logger.LOG(TAG, ">>>>>>++++++imgItem.getMiddle_pic ==null>>>>>>");
       				gitImageView.setVisibility(View.INVISIBLE);
       				GlideManager.loadLocalImg(IdolApplication.getContext(), R.drawable.idol_photo_loading_default_black40, showImageView);
       		    }
       			
       		 }else{
       			// With 7 or 8 images, this cell is the trailing gap in the visible bottom row.
       			ViewGroup.LayoutParams showImageViewp = mainfragmentmainsubscribeviewholder.subscribePhotoBottomRightImageView.getLayoutParams();
       			showImageViewp.width = width02 ;
       			showImageViewp.height = height02 ;
       			mainfragmentmainsubscribeviewholder.subscribePhotoBottomRightImageView.setLayoutParams(showImageViewp);
       			 
       			mainfragmentmainsubscribeviewholder.subscribePhotoBottomRightImageView.setVisibility(View.INVISIBLE);
       			mainfragmentmainsubscribeviewholder.subscribePhotoBottomRightGifImageView.setVisibility(View.INVISIBLE);
       			mainfragmentmainsubscribeviewholder.subscribePhotoBottomRightRelativeLayout.setVisibility(View.INVISIBLE);
       			GlideManager.loadLocalImg(IdolApplication.getContext(), R.drawable.idol_photo_loading_default_black40, mainfragmentmainsubscribeviewholder.subscribePhotoBottomRightImageView);
       		}

    		 // A positive like count is shown as its decimal text. Zero or a negative count is
    		 // shown as a single space. The icon and the text stay VISIBLE either way, so the
    		 // footer layout never changes with the count.
    		 if(idolsubscribeDetail!=null && idolsubscribeDetail.getZan_num()>0){
       			mainfragmentmainsubscribeviewholder.subscribeZannumTextView.setText(idolsubscribeDetail.getZan_num()+"");
       			mainfragmentmainsubscribeviewholder.subscribeZannumTextView.setVisibility(View.VISIBLE);
       			mainfragmentmainsubscribeviewholder.subscribeZannumImageView.setVisibility(View.VISIBLE);
       		 }else{
       			mainfragmentmainsubscribeviewholder.subscribeZannumTextView.setText(" ");
       			mainfragmentmainsubscribeviewholder.subscribeZannumTextView.setVisibility(View.VISIBLE);
       			mainfragmentmainsubscribeviewholder.subscribeZannumImageView.setVisibility(View.VISIBLE);
       		 }
    		 
    		 // The comment counter uses the same rule as the like counter: positive values are
    		 // shown as numbers, anything else as a single space, and both views stay visible.
    		 if(idolsubscribeDetail!=null&& idolsubscribeDetail.getComment_num()>0){
       			mainfragmentmainsubscribeviewholder.subscribecomNumTextView.setText(idolsubscribeDetail.getComment_num()+"");
       			mainfragmentmainsubscribeviewholder.subscribecomNumTextView.setVisibility(View.VISIBLE);
       			mainfragmentmainsubscribeviewholder.subscribecomNumImageView.setVisibility(View.VISIBLE);
       		 }else{
       			mainfragmentmainsubscribeviewholder.subscribecomNumTextView.setText(" ");
       			mainfragmentmainsubscribeviewholder.subscribecomNumTextView.setVisibility(View.VISIBLE);
       			mainfragmentmainsubscribeviewholder.subscribecomNumImageView.setVisibility(View.VISIBLE);
       		 }
    		
    		
    		    // The share counter never shows a number; it is always set to a single space, with
    		    // its icon visible.
    		    mainfragmentmainsubscribeviewholder.subscribeshareNumTextView.setText(" ");
       			mainfragmentmainsubscribeviewholder.subscribeshareNumTextView.setVisibility(View.VISIBLE);
       			mainfragmentmainsubscribeviewholder.subscribeshareNumImageView.setVisibility(View.VISIBLE);
       			// Sharing is handed to IdolUtil's startInitsubscribeDatashareTask with the detail,
       			// activityIn and the screen name. needJump is only logged here and does not change
       			// what happens, and this listener sends no feed-click event of its own.
       			mainfragmentmainsubscribeviewholder.subscribeshareLinearLayout.setOnClickListener(new View.OnClickListener() {
         			public void onClick(View v) {
         				Logger.LOG(TAG, ">>>>>>++++++++++++subscribeshareLinearLayout onClick>>>>>>");
         				Logger.LOG(TAG, ">>>>>>++++++++++++subscribeshareLinearLayout needJump ==" + needJump);
         				
         				IdolUtil.getInstance(IdolApplication.getContext()).startInitsubscribeDatashareTask( idolsubscribeDetail  ,activityIn, screen_nameIn);
         			}
         		});
       			
       			// Opens the detail page through jump2SubscribeDetail when needJump is set, then
       			// reports element_content "4". This is the only footer button that uses that
       			// value.
       			mainfragmentmainsubscribeviewholder.subscribecomLinearLayout.setOnClickListener(new View.OnClickListener() {
         			public void onClick(View v) {
         				Logger.LOG(TAG, ">>>>>>++++++++++++subscribecomLinearLayout onClick>>>>>>");
         				Logger.LOG(TAG, ">>>>>>++++++++++++subscribecomLinearLayout needJump ==" + needJump);
         				if(needJump){
  							JumpUtil.jump2SubscribeDetail(idolsubscribeDetail , screen_nameIn);
  						}
         				try {
							Map<String,String> map = new HashMap<String,String>();
							if(idolsubscribeDetail!=null && idolsubscribeDetail.getTheme()!=null){
								map.put("sub_theme_id", idolsubscribeDetail.getTheme().get_id());
							}else{
								map.put("sub_theme_id", "");
							}
							if(idolsubscribeDetail!=null){
								map.put("sub_message_id", idolsubscribeDetail.get_id());
							}else{
								map.put("sub_message_id", "");
							}
							if(idolsubscribeDetail!=null && idolsubscribeDetail.getTheme()!=null){
								map.put("sub_theme_name", idolsubscribeDetail.getTheme().getTitle());
							}else{
								map.put("sub_theme_name", "无");
							}
							map.put("screen_name", screen_nameIn + "");
							map.put("element_content", "4");
							ReportApi.mtaRequst(map, "view_subscribe_feed_click");
						} catch (Exception e) {
							e.printStackTrace();
						}
         			}
         		});
       			
       			String url = url_page;
       			
       			// An absent URL makes the link strip INVISIBLE, so it keeps its space. The
       			// listener below is attached either way. Its body repeats the presence test before
       			// navigating and sends analytics in both cases.
       			if(url !=null && !url.equalsIgnoreCase("") && !url.equalsIgnoreCase("null")){
       				mainfragmentmainsubscribeviewholder.subscribeLinkLinearLayout.setVisibility(View.VISIBLE);
       			}else{
       				mainfragmentmainsubscribeviewholder.subscribeLinkLinearLayout.setVisibility(View.INVISIBLE);
       			}
       			LinearLayout linkLinearLayout = mainfragmentmainsubscribeviewholder.subscribeLinkLinearLayout;
       			mainfragmentmainsubscribeviewholder.subscribeLinkLinearLayout.setOnClickListener(new View.OnClickListener() {
    				public void onClick(View v) {
    					Logger.LOG(TAG, ">>>>>>++++++++++++subscribeLinkLinearLayout onClick>>>>>>");
    					
    					if(url_page !=null && !url_page.equalsIgnoreCase("") && !url_page.equalsIgnoreCase("null")){
    						Logger.LOG(TAG, ">>>>>>++++++++++++url_page !=null>>>>>>");
    						if(url_page!=null && url_page.startsWith("idolapp://")){
    							IdolUtil.getInstance(IdolApplication.getContext()).adJump(activityIn, url_page);
    						}else{
    							Intent intent = new Intent();
           					    intent.setClass(IdolApplication.getContext(), BrowserActivity.class);
           					    // The activity is again started from the application context, so
           					    // FLAG_ACTIVITY_NEW_TASK is required.
           					    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
           					    // The url extra carries url_page unchanged. The from extra is a
           					    // fixed integer that is passed along as it is.
           					    intent.putExtra("from", 1041704);
           					    intent.putExtra("url",url_page);
           					    IdolApplication.getContext().startActivity(intent);
    						}   		
    					}else{
    						Logger.LOG(TAG, ">>>>>>++++++++++++url_page ==null>>>>>>");
    					}
    					
    					
    					try {
							Map<String,String> map = new HashMap<String,String>();
							if(idolsubscribeDetail!=null && idolsubscribeDetail.getTheme()!=null){
								map.put("sub_theme_id", idolsubscribeDetail.getTheme().get_id());
							}else{
								map.put("sub_theme_id", "");
							}
							if(idolsubscribeDetail!=null){
								map.put("sub_message_id", idolsubscribeDetail.get_id());
							}else{
								map.put("sub_message_id", "");
							}
							if(idolsubscribeDetail!=null && idolsubscribeDetail.getTheme()!=null){
								map.put("sub_theme_name", idolsubscribeDetail.getTheme().getTitle());
							}else{
								map.put("sub_theme_name", "无");
							}
							map.put("screen_name", screen_nameIn + "");
							// element_content "3" marks this event as coming from the link strip,
							// as opposed to "1" for the content areas and "4" for comments.
							map.put("element_content", "3");
							ReportApi.mtaRequst(map, "view_subscribe_feed_click");
						} catch (Exception e) {
							e.printStackTrace();
						}
    					
    					
    				}
    			});

       			 
       			 // The like icon is chosen from the detail's current isattituded flag: 1 selects
       			 // ic_like_p, and any other value selects ic_like_n.
       			 if(idolsubscribeDetail!=null && idolsubscribeDetail.getIsattituded()==1){
       				 GlideManager.loadLocalImg(IdolApplication.getContext(), R.drawable.ic_like_p, mainfragmentmainsubscribeviewholder.subscribeZannumImageView);
        			}else{
         			 GlideManager.loadLocalImg(IdolApplication.getContext(), R.drawable.ic_like_n, mainfragmentmainsubscribeviewholder.subscribeZannumImageView);
         		}	 
         		
       			 // Final aliases that let the like listener update the counter text and icon. The
       			 // listener also reaches the holder parameter directly to swap the icon drawable.
       			 final TextView subscribeZannumTextView = mainfragmentmainsubscribeviewholder.subscribeZannumTextView; 
       			 final ImageView subscribeZannumImageView = mainfragmentmainsubscribeviewholder.subscribeZannumImageView;
       			 mainfragmentmainsubscribeviewholder.subscribeZanLinearLayout.setOnClickListener(new View.OnClickListener() {

       				@Override
       	 			public void onClick(View v) {
       					Logger.LOG(TAG, ">>>>>>++++++++++++subscribeZanLinearLayout onClick>>>>>>");
       					 
       					// Returns early when IdolUtil.isFastDoubleClick(1000) reports a repeated
       					// tap, so a quick double tap cannot toggle the state twice and send two
       					// requests.
       					if(IdolUtil.isFastDoubleClick(1000)){
       							return;
       					 }
       					// A user whose login state is not 1 is sent to the login flow with
       					// argument 4, and nothing is toggled or sent.
       					if(UserParamSharedPreference.getInstance().getUserLoginState(contextIn)!=1){
       						IdolUtil.jumpTouserLogin(4);
       						return;
       					}
       					
       					// The flag is read from the detail at click time, so repeated clicks
       					// alternate. A flag of 1 switches to 0 and lowers the count by one. Any
       					// other value switches to 1 and raises the count by one.
       					if(idolsubscribeDetail.getIsattituded()==1){
       						
       						
       						// Builds the same three theme and message keys as the click events,
       						// but sends a like key instead of element_content and uses the
       						// view_subscribe_feed_like event.
       						try {
								Map<String,String> map = new HashMap<String,String>();
								if(idolsubscribeDetail!=null && idolsubscribeDetail.getTheme()!=null){
									map.put("sub_theme_id", idolsubscribeDetail.getTheme().get_id());
								}else{
									map.put("sub_theme_id", "");
								}
								if(idolsubscribeDetail!=null){
									map.put("sub_message_id", idolsubscribeDetail.get_id());
								}else{
									map.put("sub_message_id", "");
								}
								if(idolsubscribeDetail!=null && idolsubscribeDetail.getTheme()!=null){
									map.put("sub_theme_name", idolsubscribeDetail.getTheme().getTitle());
								}else{
									map.put("sub_theme_name", "无");
								}
								map.put("screen_name", screen_nameIn + "");
								map.put("like", "1");
								ReportApi.mtaRequst(map, "view_subscribe_feed_like");
							} catch (Exception e) {
								e.printStackTrace();
							}
       						
       						// The icon, the flag and the count all change before the request is
       						// sent. The callbacks below only log, so the row keeps the new state
       						// whatever the server returns.
       						GlideManager.loadLocalImg(IdolApplication.getContext(), R.drawable.ic_like_n, mainfragmentmainsubscribeviewholder.subscribeZannumImageView);
       						idolsubscribeDetail.setIsattituded(0);
       						if(idolsubscribeDetail!=null){
       							// The decrement is floored at zero: 5 becomes 4, and 1 or 0 both
       							// become 0, so the stored count never goes negative.
       							int zannum = idolsubscribeDetail.getZan_num()-1;
       							if(zannum > 0){
       								
       							}else{
       								zannum = 0;
       							}
               					idolsubscribeDetail.setZan_num(zannum);
       						}
       						
       						// The count is displayed with the same rule as at bind time, so
       						// dropping to 0 shows a single space.
       						if(idolsubscribeDetail!=null && idolsubscribeDetail.getZan_num()>0 ){
        			        	 subscribeZannumTextView.setText(  idolsubscribeDetail.getZan_num()+"" );
        			        	 subscribeZannumTextView.setVisibility(View.VISIBLE);
        			        	 subscribeZannumImageView.setVisibility(View.VISIBLE);
        			         }else{
        			        	 subscribeZannumTextView.setText(" ");
        			        	 subscribeZannumTextView.setVisibility(View.VISIBLE);
        			        	 subscribeZannumImageView.setVisibility(View.VISIBLE);
        			         }
       						
       						
       						// The request is built from the detail id captured at bind time and
       						// the new state, which is 0 in this branch.
       						GetMainFragmentsubscribeDetailAttitudestateRequest getFollowDetailAttitudeRequest = new GetMainFragmentsubscribeDetailAttitudestateRequest
  	                   	     .Builder(subscribe_detail_id, 0).create();
  	                         
  	                    	// RestHttpUtil sends the request and reports back through the
  	                    	// listener. onComplete and onRestException only write log lines.
  	                    	RestHttpUtil.getInstance(IdolApplication.getContext()).request(getFollowDetailAttitudeRequest,
  	                               new ResponseListener<MainQuanziHuatiAttitudeResponse>() {
  	                               @Override
  	                               public void onComplete(MainQuanziHuatiAttitudeResponse response) {
  	                            	   if(response!=null){
  	                                		Logger.LOG(TAG, ">>>>>>++++++MainQuanziHuatiAttitudeResponse != null");
  	                                	 
  	                                 }else{
  	                                	Logger.LOG(TAG, ">>>>>>++++++GetMainFragmentsubscribeFollowAddResponse == null");
  	                                 }
  	                             }
  	                             @Override
  	                               public void onRestException(RestException e) {
  	                                    Logger.LOG(TAG, ">>>>>>++++++RestException ==" + e.toString());
  	                                 }
  	                            });
       						
                       	}else{
                       		
                       		// Same analytics map as the unlike branch, sent with this branch's own
                       		// like value.
                       		try {
								Map<String,String> map = new HashMap<String,String>();
								if(idolsubscribeDetail!=null && idolsubscribeDetail.getTheme()!=null){
									map.put("sub_theme_id", idolsubscribeDetail.getTheme().get_id());
								}else{
									map.put("sub_theme_id", "");
								}
								if(idolsubscribeDetail!=null){
									map.put("sub_message_id", idolsubscribeDetail.get_id());
								}else{
									map.put("sub_message_id", "");
								}
								if(idolsubscribeDetail!=null && idolsubscribeDetail.getTheme()!=null){
									map.put("sub_theme_name", idolsubscribeDetail.getTheme().getTitle());
								}else{
									map.put("sub_theme_name", "无");
								}
								map.put("screen_name", screen_nameIn + "");
								map.put("like", "0");
								ReportApi.mtaRequst(map, "view_subscribe_feed_like");
							} catch (Exception e) {
								e.printStackTrace();
							}
                       		
                       		// The icon switches to ic_like_p and the flag to 1 before the request
                       		// is sent, mirroring the unlike branch.
                       		GlideManager.loadLocalImg(IdolApplication.getContext(), R.drawable.ic_like_p, mainfragmentmainsubscribeviewholder.subscribeZannumImageView);
                       		idolsubscribeDetail.setIsattituded(1);
                       		if(idolsubscribeDetail!=null){
                       			int zannum = idolsubscribeDetail.getZan_num();
                       			// The count rises by one with no upper clamp; for example, 7
                       			// becomes 8.
                       			zannum = zannum +1;
                   				idolsubscribeDetail.setZan_num(zannum);
                       		}
                       		
                       		// The count is now at least 1 whenever the stored value was zero or
                       		// more, so the number is shown.
                       		if(idolsubscribeDetail!=null &&  idolsubscribeDetail.getZan_num()>0){
        			        	 subscribeZannumTextView.setText(  idolsubscribeDetail.getZan_num()+"" );
        			        	 subscribeZannumTextView.setVisibility(View.VISIBLE);
        			        	 subscribeZannumImageView.setVisibility(View.VISIBLE);
        			         }else{
        			        	 subscribeZannumTextView.setText(" ");
        			        	 subscribeZannumTextView.setVisibility(View.VISIBLE);
        			        	 subscribeZannumImageView.setVisibility(View.VISIBLE);
        			         }
                       		
                       		// Same request as the unlike branch, built with state 1.
                       		GetMainFragmentsubscribeDetailAttitudestateRequest getFollowDetailAttitudeRequest = new GetMainFragmentsubscribeDetailAttitudestateRequest
     	                   	     .Builder(subscribe_detail_id, 1).create();
     	                         
     	                    	RestHttpUtil.getInstance(IdolApplication.getContext()).request(getFollowDetailAttitudeRequest,
     	                               new ResponseListener<MainQuanziHuatiAttitudeResponse>() {
     	                               @Override
     	                               public void onComplete(MainQuanziHuatiAttitudeResponse response) {
     	                            	   if(response!=null){
     	                                		Logger.LOG(TAG, ">>>>>>++++++MainQuanziHuatiAttitudeResponse != null");
     	                                	 
     	                                 }else{
     	                                	Logger.LOG(TAG, ">>>>>>++++++GetMainFragmentsubscribeFollowAddResponse == null");
     	                                 }
     	                             }
     	                             @Override
     	                               public void onRestException(RestException e) {
     	                                    Logger.LOG(TAG, ">>>>>>++++++RestException ==" + e.toString());
     	                                 }
     	                            });
      			}
      		}
 			
     		 });

    	}
    }

	/**
	 * Plain container of public view references with no behaviour. The first convert fills it from
	 * a BaseViewHolder. The second convert reads it without null checks, so every field it uses
	 * must be set before that call.
	 */
	public static class MainFragmentMainsubscribePhotoMultiViewHolder{
		
		/**
		 * Row container. The first convert may hide it, and the second convert puts the root click
		 * listener on it.
		 */
		public RelativeLayout rootViewRelativeLayout;
    	public FollowViewContract followViewContract;
    	
		public View viewLineTop;
		public RelativeLayout subscribeTitleRelativeLayout;
		public RelativeLayout subscribeTitleTypeRelativeLayout;
		/**
		 * Theme avatar. It receives the cover image and the listener that opens the theme page.
		 */
		public RoundedImageView subscribeTitleTypeImageView;
		public TextView subscribeTypeTextView;
		public LinearLayout subscribeTitleTypeBottomLinearLayout;
		public TextView subscribeTypeFromTextView;
		/**
		 * Time view for the plain header line. It always receives the same text and visibility as
		 * subscribeTypeTimeNewTextView.
		 */
		public TextView subscribeTypeTimeTextView;
		public RelativeLayout subscribeTitleTypeNewRelativeLayout;
		public LinearLayout subscribeTitleTypeBottomNewLinearLayout;
		/**
		 * The *_new source and time views mirror subscribeTypeFromTextView and
		 * subscribeTypeTimeTextView exactly.
		 */
		public TextView subscribeTypeFromNewTextView;
		public TextView subscribeTypeTimeNewTextView;
		
		/**
		 * Body container. Its click opens the detail when needJump is set, and it goes GONE when
		 * there is no body.
		 */
		public RelativeLayout subscribeTextRelativeLayout;
		public TextView subscribeTitleTextView;
		/**
		 * Short and full body views. Exactly one of them is VISIBLE when there is a body,
		 * depending on needTextAll.
		 */
		public TextView subscribeTextTextView;
		public TextView subscribeTextAllTextView;
		
		public RelativeLayout subscribePhotoRelativeLayout;

		/**
		 * Top grid row. It is VISIBLE from 1 image upward.
		 */
		public LinearLayout subscribePhotoTopLinearLayout;
		public RelativeLayout subscribePhotoTopLeftRelativeLayout;
		/**
		 * Each cell's RoundedImageView is resized to width02 x height02 on every bind, whether or
		 * not the cell is filled.
		 */
		public RoundedImageView subscribePhotoTopLeftImageView;
		/**
		 * GIF badge overlay. It is shown only when the cell's thumbnail URL ends in gif or GIF.
		 */
		public ImageView subscribePhotoTopLeftGifImageView;
		public RelativeLayout subscribePhotoTopMiddleRelativeLayout;
		public RoundedImageView subscribePhotoTopMiddleImageView;
		public ImageView subscribePhotoTopMiddleGifImageView;
		public RelativeLayout subscribePhotoTopRightRelativeLayout;
		public RoundedImageView subscribePhotoTopRightImageView;
		public ImageView subscribePhotoTopRightGifImageView;
		
		/**
		 * Middle grid row. It is VISIBLE from 4 images upward and GONE below that.
		 */
		public LinearLayout subscribePhotoMiddleLinearLayout;
		public RelativeLayout subscribePhotoMiddleLeftRelativeLayout;
		public RoundedImageView subscribePhotoMiddleLeftImageView;
		public ImageView subscribePhotoMiddleLeftGifImageView;
		public RelativeLayout subscribePhotoMiddleMiddleRelativeLayout;
		public RoundedImageView subscribePhotoMiddleMiddleImageView;
		public ImageView subscribePhotoMiddleMiddleGifImageView;
		public RelativeLayout subscribePhotoMiddleRightRelativeLayout;
		public RoundedImageView subscribePhotoMiddleRightImageView;
		public ImageView subscribePhotoMiddleRightGifImageView;
		
		/**
		 * Bottom grid row. It is VISIBLE from 7 images upward and GONE below that.
		 */
		public LinearLayout subscribePhotoBottomLinearLayout;
		public RelativeLayout subscribePhotoBottomLeftRelativeLayout;
		public RoundedImageView subscribePhotoBottomLeftImageView;
		public ImageView subscribePhotoBottomLeftGifImageView;
		public RelativeLayout subscribePhotoBottomMiddleRelativeLayout;
		public RoundedImageView subscribePhotoBottomMiddleImageView;
		public ImageView subscribePhotoBottomMiddleGifImageView;
		public RelativeLayout subscribePhotoBottomRightRelativeLayout;
		public RoundedImageView subscribePhotoBottomRightImageView;
		public ImageView subscribePhotoBottomRightGifImageView;
		
		public RelativeLayout subscribestateRelativeLayout;
		/**
		 * Link strip. It is INVISIBLE when the detail has no url_page, and its click goes to
		 * adJump or BrowserActivity.
		 */
		public LinearLayout subscribeLinkLinearLayout;
		public ImageView subscribeLinkImageView;
		public TextView subscribeLinkTextView;
		
		
		public LinearLayout subscribestateLinearLayout;
		/**
		 * Share group. Its counter is always a single space, and its click starts the share task.
		 */
		public LinearLayout subscribeshareLinearLayout;
		public ImageView subscribeshareNumImageView;
		public TextView subscribeshareNumTextView;
		
		/**
		 * Comment group. It shows the comment count and reports element_content "4" on click.
		 */
		public LinearLayout subscribecomLinearLayout;
		public ImageView subscribecomNumImageView;
		public TextView subscribecomNumTextView;
		
		/**
		 * Like group. Its click toggles the detail's isattituded flag and zan count, then sends
		 * the new state to the server.
		 */
		public LinearLayout subscribeZanLinearLayout;
		public ImageView subscribeZannumImageView;
		public TextView subscribeZannumTextView;
		
		public View viewLineBottom;
		/**
		 * Bottom dividers. The first convert hides the plain divider and shows the homepage
		 * divider.
		 */
		public View viewLineBottomDivider;
		public View viewLineBottomDividerHomepage;

		/**
		 * Empty constructor. All fields start null until the first convert assigns them.
		 */
		public MainFragmentMainsubscribePhotoMultiViewHolder(){
			
		}
	}

}
