/*
 * Backs a scrolling list of live-stream entries, turning each IdolLive item into a row that shows
 * a cover photo, a status badge, a time line, a viewer or view count, a pay icon, a title and a
 * star tag. Rows reuse inflated views through a view holder stored as the row's tag. The owner
 * must hand in the list and can later update sysTime, the busy flag and the footer flag, which the
 * next getView calls read. Tapping a row asks the owning fragment to start that live through
 * startInitIdolLive. The row's more button sends a broadcast that carries the item.
 */
package com.ixrivex.android.activity.main.userlive;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import com.ixrivex.android.apis.bean.IdolLive;
import com.ixrivex.android.apis.bean.StarInfoListItem;
import com.ixrivex.android.apis.bean.UserInfo;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.imageloader.core.ImageManager;
import com.ixrivex.android.imageloader.core.OnImageLoadedListener;
import com.ixrivex.android.imageloader.core.model.ImageTag;
import com.ixrivex.android.imageloader.core.model.ImageTagFactory;
import com.ixrivex.android.imageloader.core.model.ImageWrapper;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.StringUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.logger.Logger;

import java.util.ArrayList;

/**
 * Each row is rebuilt from scratch on every getView call, so any per-row state lives in the item
 * or the holder, never in the adapter.
 */
public class UserLiveNewActivityFragmentTrailerAdapter extends BaseAdapter {
	
	private static final String TAG = "UserLiveNewActivityFragmentTrailerAdapter";

	private Context context;
	/**
	 * The application-wide image loader, fetched once in the constructor and used for every row's
	 * cover photo and placeholder.
	 */
	private ImageManager imageManager;
	/**
	 * Screen density and size, read from the default display once at construction and written to
	 * the log there.
	 */
	private float density;
	private int deviceWidth;
	private int deviceHeight;
	/**
	 * The fragment that owns the list; a row tap calls its startInitIdolLive with the item id, and
	 * the call is skipped when this is null.
	 */
	private UserLiveNewActivityFragmentTrailer userLiveNewActivityFragmentTrailer;

	/**
	 * Caches the child views of one inflated row so that a recycled row needs no findViewById
	 * calls; one instance is stored as the row's tag.
	 */
	class IdolLiveMainViewHolder{
		
		LinearLayout rootViewLinearLayout;
		View viewLineTop;
		RelativeLayout rootviewRelativeLayout;
		RelativeLayout videoLiveRelativeLayout;
		ImageView videoLivePhotoImageView;
		RelativeLayout videoLiveTagTypeRelativeLayout;
		TextView videoLiveTagTrailerTextView;
		TextView videoLiveTagOnTextView;
		TextView videoLiveTagLastTextView;
		ImageView videoLivePayTagImageView;
		LinearLayout videoLiveTagLinearLayout;
		TextView videoLiveTagTextView;
		RelativeLayout videoLiveDetailRelativeLayout;
		TextView titleTextView;
		TextView idolTextView;
		ImageView liveMoreImageView;
		TextView timeExpireTextView;
		RelativeLayout userDetailRelativeLayout;
		LinearLayout timeLinearLayout;
		TextView timeTextView;
		View viewLineBottom;
	}
	
	/**
	 * Passed as-is to the image loader each time a row binds its photo.
	 */
	private boolean isBusy;//正忙
	/**
	 * Decides whether the last row draws its bottom divider: when true, the footer below the list
	 * sits there instead, so the divider stays hidden.
	 */
	private boolean containFooterView;//包含footview
	/**
	 * Reference time for the relative "time before" text on live, connecting and ended rows. It
	 * must parse with Long.parseLong. Null, empty or "null" hides the time text instead.
	 */
	private String sysTime;
	/**
	 * Backing list indexed by position. getCount and getItem tolerate null, but getView indexes it
	 * directly, so it must be non-null whenever rows are drawn.
	 */
	private ArrayList<IdolLive> idolLiveItemList = new ArrayList<IdolLive>();
	
	public String getSysTime() {
		return sysTime;
	}

	public void setSysTime(String sysTime) {
		this.sysTime = sysTime;
	}
	
	public boolean isBusy() {
		return isBusy;
	}

	public void setBusy(boolean isBusy) {
		this.isBusy = isBusy;
	}
	
	public boolean isContainFooterView() {
		return containFooterView;
	}

	public void setContainFooterView(boolean containFooterView) {
		this.containFooterView = containFooterView;
	}
	
	public ArrayList<IdolLive> getIdolLiveItemList() {
		return idolLiveItemList;
	}

	/**
	 * Replaces the list reference without calling notifyDataSetChanged, so the caller must notify
	 * the list view after this call.
	 */
	public void setIdolLiveItemList(ArrayList<IdolLive> idolLiveItemList) {
		this.idolLiveItemList = idolLiveItemList;
	}

	/**
	 * Keeps the context, the owning fragment and the caller's list as given. It then takes the
	 * shared image loader and measures the display.
	 */
	public UserLiveNewActivityFragmentTrailerAdapter(Context context,UserLiveNewActivityFragmentTrailer  userLiveNewActivityFragmentTrailer,ArrayList<IdolLive> idolLiveItemList) {

		super();
		this.context = context;
		this.userLiveNewActivityFragmentTrailer = userLiveNewActivityFragmentTrailer;
		this.idolLiveItemList = idolLiveItemList;
		
		imageManager = IdolApplication.getImageLoader();		
		
		
	     // Display metrics are read through WindowManager from the given context, so the context
	     // must be able to supply the window service.
	     WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
			Display display = wm.getDefaultDisplay();
			DisplayMetrics metrics = new DisplayMetrics();
			display.getMetrics(metrics);
			density = metrics.density;
			deviceWidth = display.getWidth();
			deviceHeight = display.getHeight();
			
			Logger.LOG(TAG, ">>>>>+++++density ==" + density);
			Logger.LOG(TAG, ">>>>>+++++deviceWidth ==" + deviceWidth);
			Logger.LOG(TAG, ">>>>>+++++deviceHeight ==" + deviceHeight);
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so the list view shows no rows instead of failing.
		if(idolLiveItemList!=null){
			return idolLiveItemList.size();
		}else{
			return 0;
		}
	}

	@Override
	public Object getItem(int position) {
		if(idolLiveItemList!=null){
			// Returns the item itself, or null when there is no list; an out-of-range position
			// still throws from ArrayList.get.
			return idolLiveItemList.get(position);
		}else{
			return null;
		}
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids are not stable across inserts or removals.
		return position;
	}
	
	/**
	 * Reports a single view type, while getItemViewType below returns each item's main type.
	 */
	public int getViewTypeCount() {
		return 1;
	}
	
	  @Override
	   public int getItemViewType(int position) {
	
		   // The type comes from the item's main type. When the list is null or the position is
		   // past its end, BaseAdapter's default of 0 is returned.
		   if(idolLiveItemList!=null && position < idolLiveItemList.size()){
			   int itemType = idolLiveItemList.get(position).getItemMainType();
			   return itemType;
		   }
		   
		return super.getItemViewType(position);
	    }


	/**
	 * Builds or refreshes one row. It reads the item and its view type first. Only for type 0 does
	 * it inflate or reuse the row and bind every child view. For any other type it returns
	 * convertView exactly as passed in.
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View v = convertView;
		// Declared final, like _id and expire below, so the click listeners created later in this
		// call can capture this row's item.
		final IdolLive idolLive = idolLiveItemList.get(position);
	
		int itemLiveType = idolLive.getItemLiveType();
		final String  _id = idolLive.get_id();
		String title = idolLive.getTitle();
		int like_num = idolLive.getLike_num();
	    int view_num = idolLive.getView_num();
	    String comment_num = idolLive.getComment_num();
	    int online_num = idolLive.getOnline_num();
	    int is_pay = idolLive.getIs_pay();

	    int live_status = idolLive.getLive_status();
	    String start_time = idolLive.getStart_time();
	    String end_time = idolLive.getEnd_time();
	    String price = idolLive.getPrice();
	    String img = idolLive.getImg();
	    String share_url = idolLive.getShare_url();
	    String introduction_url = idolLive.getIntroduction_url();
	    String html_text = idolLive.getHtml_text();
	    String video_length = idolLive.getVideo_length();
	    StarInfoListItem starInfoListItem = idolLive.getStar();
	    String star_tag = idolLive.getStar_tag();
	    UserInfo author = idolLive.getAuthor();
	    int live_type = idolLive.getLive_type();
	    String videoid = idolLive.getVideoid();
	    String start_time_str = idolLive.getStart_time_str();
	    String end_time_str = idolLive.getStart_time_str();
	    String page_url = idolLive.getPage_url();
	    // Compared against IdolLive.IDOL_LIVE_EXPIRE in both click handlers and in the title
	    // colouring, so one value drives expired behaviour everywhere in the row.
	    final int expire = idolLive.getExpire();
		
		Logger.LOG(TAG, ">>>>>>+++++itemType ==" + itemLiveType);
		Logger.LOG(TAG, ">>>>>>+++++_id ==" + _id);
		Logger.LOG(TAG, ">>>>>>+++++title ==" + title);
		Logger.LOG(TAG, ">>>>>>+++++like_num ==" + like_num);
		Logger.LOG(TAG, ">>>>>>+++++view_num ==" + view_num);
		Logger.LOG(TAG, ">>>>>>+++++comment_num ==" + comment_num);
		Logger.LOG(TAG, ">>>>>>+++++online_num ==" + online_num);
		Logger.LOG(TAG, ">>>>>>+++++is_pay ==" + is_pay);
		Logger.LOG(TAG, ">>>>>>+++++live_status ==" + live_status);
		Logger.LOG(TAG, ">>>>>>+++++start_time ==" + start_time);
		Logger.LOG(TAG, ">>>>>>+++++end_time ==" + end_time);
		Logger.LOG(TAG, ">>>>>>+++++price ==" + price);
		Logger.LOG(TAG, ">>>>>>+++++img ==" + img);
		Logger.LOG(TAG, ">>>>>>+++++share_url ==" + share_url);
		Logger.LOG(TAG, ">>>>>>+++++introduction_url ==" + introduction_url);
		Logger.LOG(TAG, ">>>>>>+++++html_text ==" + html_text);
		Logger.LOG(TAG, ">>>>>>+++++video_length ==" + video_length);
		Logger.LOG(TAG, ">>>>>>+++++starInfoListItem ==" + starInfoListItem);
		Logger.LOG(TAG, ">>>>>>+++++star_tag ==" + star_tag);
		Logger.LOG(TAG, ">>>>>>+++++author ==" + author);
		Logger.LOG(TAG, ">>>>>>+++++live_type ==" + live_type);
		Logger.LOG(TAG, ">>>>>>+++++videoid ==" + videoid);
		Logger.LOG(TAG, ">>>>>>+++++start_time_str ==" + start_time_str);
		Logger.LOG(TAG, ">>>>>>+++++end_time_str ==" + end_time_str);
		Logger.LOG(TAG, ">>>>>>+++++page_url ==" + page_url);
		Logger.LOG(TAG, ">>>>>>+++++expire ==" + expire);
		
		// The type is looked up again through getItemViewType, so a position outside the list
		// falls back to 0 here too.
		int itemType = getItemViewType(position);
		
       Logger.LOG(TAG, ">>>>>++++++++itemViewType ==" + itemType);
       
       
		// only the main live item type (0) is rendered
		if(itemType == 0){
	      
	    		IdolLiveMainViewHolder holder = null;
		    	// A recycled row already carries its holder as a tag from an earlier inflate. Only
		    	// a fresh row pays for inflation and the view lookups.
		    	if (convertView != null) {
		    		v = convertView;
		    		holder = (IdolLiveMainViewHolder) convertView.getTag();
				} else {
					// Inflates with a null parent, so the row is built without the parent's layout
					// parameters.
					v = LayoutInflater.from(context).inflate(R.layout.activity_user_live_new_fragment_trailer_list_item,null);
					
					holder = new IdolLiveMainViewHolder();
					holder.rootViewLinearLayout = (LinearLayout) v.findViewById(R.id.ll_rootview);
					holder.viewLineTop = v.findViewById(R.id.view_line_top);
					holder.rootviewRelativeLayout = (RelativeLayout) v.findViewById(R.id.rl_rootview);
					holder.videoLiveRelativeLayout = (RelativeLayout) v.findViewById(R.id.rl_video_live);
					holder.videoLivePhotoImageView = (ImageView) v.findViewById(R.id.imgv_video_live_photo);
					holder.videoLiveTagTypeRelativeLayout = (RelativeLayout) v.findViewById(R.id.rl_tag_type_video_live);
					holder.videoLiveTagTrailerTextView = (TextView) v.findViewById(R.id.tv_tag_video_live_trailer);
					holder.videoLiveTagOnTextView = (TextView) v.findViewById(R.id.tv_tag_video_live_on);
					holder.videoLiveTagLastTextView = (TextView) v.findViewById(R.id.tv_tag_video_live_last);
					holder.videoLivePayTagImageView = (ImageView) v.findViewById(R.id.imgv_tag_video_live_pay);
					holder.videoLiveTagLinearLayout = (LinearLayout) v.findViewById(R.id.ll_tag_video_live);
					holder.videoLiveTagTextView = (TextView) v.findViewById(R.id.tv_tag_video_live);
					holder.videoLiveDetailRelativeLayout = (RelativeLayout) v.findViewById(R.id.rl_video_live_detail);
					holder.titleTextView = (TextView) v.findViewById(R.id.tv_title);
					holder.idolTextView = (TextView) v.findViewById(R.id.tv_idol);
					holder.liveMoreImageView = (ImageView) v.findViewById(R.id.imgv_live_more);
					holder.userDetailRelativeLayout = (RelativeLayout) v.findViewById(R.id.rl_user_detail);
					holder.timeLinearLayout = (LinearLayout) v.findViewById(R.id.ll_time);
					holder.timeTextView = (TextView) v.findViewById(R.id.tv_time);
					holder.timeExpireTextView = (TextView) v.findViewById(R.id.tv_time_expire);
					holder.viewLineBottom  = v.findViewById(R.id.view_line_bottom);
					// Stores the holder on the row so that the next getView with this row as
					// convertView can reuse it.
					v.setTag(holder);
				}
		    	
		           Logger.LOG(TAG, ">>>>>>++++++ IDOL_LIVE_MAIN_TYPE >>>>>>");
		           
		        // top line always shown, bottom line only on the last item when there is no footer
		      		if(!containFooterView){//没有底部footerview
		      			 Logger.LOG(TAG, ">>>>>>++++++!containFooterView>>>>>>");
		      			
		      			// The top divider is shown on every row. For a list of 5 with no footer,
		      			// position 4 also shows its bottom divider and positions 0 to 3 hide
		      			// theirs. With a footer, all five hide it.
		      			if(position == idolLiveItemList.size()-1){
		      				holder.viewLineTop.setVisibility(View.VISIBLE);
			      			holder.viewLineBottom.setVisibility(View.VISIBLE);
			      		}else{
			      			holder.viewLineTop.setVisibility(View.VISIBLE);
			      			holder.viewLineBottom.setVisibility(View.GONE);
			      		}
		      										
		      		}else{
		      			 Logger.LOG(TAG, ">>>>>>++++++containFooterView>>>>>>");
		      			
		      			if(position == idolLiveItemList.size()-1){
		      				holder.viewLineTop.setVisibility(View.VISIBLE);
			      			holder.viewLineBottom.setVisibility(View.GONE);
			      		}else{
			      			holder.viewLineTop.setVisibility(View.VISIBLE);
			      			holder.viewLineBottom.setVisibility(View.GONE);
			      		}
		      										
		      		}
		      		
		      		// The click listeners are replaced on every bind. A recycled row therefore
		      		// acts on the item now shown and never on the one it showed before.
		      		holder.rootViewLinearLayout.setOnClickListener(new View.OnClickListener() {
						public void onClick(View v) {
							Logger.LOG(TAG, ">>>>>++++++rootViewIdolAdLinearLayout onClick>>>>>>");
										
								if(idolLive!=null){
						    	       Logger.LOG(TAG, ">>>>>++++++idolLive.get_id ==" + idolLive.get_id());
						    	       
						    	       // An id starting with "fake_" is treated as an entry still
						    	       // being published and only gets a toast. A null id is only
						    	       // logged.
						    	       if(idolLive.get_id()!=null&&!idolLive.get_id().startsWith("fake_")){
						    	    	   // The network is checked before anything else. Without
						    	    	   // a connection, only the network error toast appears,
						    	    	   // whatever the expire state.
						    	    	   if(IdolUtil.checkNet(context)){
						    	    		   // An expired entry shows a toast and does not start.
						    	    		   // Any other expire value goes on to the fragment.
						    	    		   if(expire==IdolLive.IDOL_LIVE_EXPIRE){
						    	    			   Logger.LOG(TAG, ">>>>>>++++++expire == IdolLive.IDOL_LIVE_EXPIRE>>>");
						    	    			UIHelper.ToastMessage(context,context.getResources().getString(R.string.idol_init_live_new_data_live_expire_tip));
								    	    		   
						    	    		   }else{
						    	    			   Logger.LOG(TAG, ">>>>>>++++++expire != IdolLive.IDOL_LIVE_EXPIRE>>>");
								    	    	    
						    	    			   if(userLiveNewActivityFragmentTrailer!=null){
						    	    			   // Hands the captured id to the owning fragment,
						    	    			   // which performs the actual start.
						    	    			   userLiveNewActivityFragmentTrailer.startInitIdolLive(_id);
						    	    			   }
						    	    		   }  
								        }else{
											UIHelper.ToastMessage(context,context.getResources().getString(R.string.idol_init_network_error_msg));
										}
						    	      
						    	       }else if(idolLive.get_id()!=null&&idolLive.get_id().startsWith("fake_")){
							    	    	   // Same toast as the more button shows for "fake_"
							    	    	   // ids, so both tap targets behave alike for entries
							    	    	   // being published.
							    	    	   UIHelper.ToastMessage(context,context.getResources().getString(R.string.idol_init_live_new_data_live_trailer_publishing_tip));
								        }else{
							    	    	  // A null id is only logged; the tap has no visible
							    	    	  // effect.
							    	    	  Logger.LOG(TAG, ">>>>>++++++idolLive.get_id error==" );
								        }
						    	       
						    	   }
										
						}
					});
		      		
		      		// Unlike the row tap, this path does no network check. It only picks which
		      		// broadcast action to send, based on the same expire test and "fake_" rule.
		      		holder.liveMoreImageView.setOnClickListener(new View.OnClickListener() {
						public void onClick(View v) {
							Logger.LOG(TAG, ">>>>>++++++liveMoreImageView onClick>>>>>>");
										
								if(idolLive!=null){
						    	       Logger.LOG(TAG, ">>>>>++++++idolLive.get_id ==" + idolLive.get_id());
						    	       
						    	       if(idolLive.get_id()!=null&&!idolLive.get_id().startsWith("fake_")){
						    	    	   // Expired entries send the delete-variant action; all
						    	    	   // others send the plain more-dialog action. Both carry
						    	    	   // the same extras.
						    	    	   if(expire==IdolLive.IDOL_LIVE_EXPIRE){
						    	    		  Logger.LOG(TAG, ">>>>>>++++++expire == IdolLive.IDOL_LIVE_EXPIRE>>>");
								    	    										//user_live_new_more_dialog_delete_on
								    			Intent intent = new Intent();
								    			// The action string is the contract with whatever
								    			// receiver is registered for it, so renaming it here
								    			// breaks delivery silently.
								    			intent.setAction("user_live_new_more_dialog_delete_on");
										        Bundle bundle = new Bundle(); 
										         
										        // The type extra is the numeric constant turned into
										        // a String, so a receiver must read it with
										        // getString, not getInt.
										        bundle.putString("type", IdolLive.IDOL_LIVE_TYPE_IDOL_USER+"");//IDOL_LIVE_TYPE_IDOL_USER - 2;是饭拍
										        bundle.putParcelable("idolLive", idolLive);
										        
										        intent.putExtras(bundle); 
												// A plain broadcast through the context: every
												// receiver registered for this action gets the item,
												// and no result comes back to this adapter.
												context.sendBroadcast(intent);
						    	    		   }else{
						    	    			   Logger.LOG(TAG, ">>>>>>++++++expire != IdolLive.IDOL_LIVE_EXPIRE>>>");
								    	    	    
						    	    			   //user_live_new_more_dialog_on
						    	    			   
						    	    			   Intent intent = new Intent();
									    			intent.setAction("user_live_new_more_dialog_on");
											        Bundle bundle = new Bundle(); 
											         
											        bundle.putString("type", IdolLive.IDOL_LIVE_TYPE_IDOL_USER+"");//IDOL_LIVE_TYPE_IDOL_USER - 2;是饭拍
											        bundle.putParcelable("idolLive", idolLive);
											        
											        intent.putExtras(bundle); 
													context.sendBroadcast(intent);
						    	    		   }  
						    	      
						    	       }else if(idolLive.get_id()!=null&&idolLive.get_id().startsWith("fake_")){
							    	    	   UIHelper.ToastMessage(context,context.getResources().getString(R.string.idol_init_live_new_data_live_trailer_publishing_tip));
								        }else{
							    	    	  Logger.LOG(TAG, ">>>>>++++++idolLive.get_id error==" );
								        }
						    	       
						    	   }
										
						}
					});
		      		
		      		
		      		// A URL is loaded only when it is non-null, non-empty and not the literal text
		      		// "null", compared ignoring case. Otherwise the placeholder drawable is shown.
		      		if(img!=null&&!img.equalsIgnoreCase("")&&!img.equalsIgnoreCase("null")){
	      				Logger.LOG(TAG, ">>>>>>++++++ img != null>>>>>>");
	      				Logger.LOG(TAG, ">>>>>>++++++ photoUrl ==" + img);
	      				
	      				// Repeats the outer check, so inside this block this branch is always
	      				// taken.
	      				if(img!=null&&!img.equalsIgnoreCase("")&&!img.equalsIgnoreCase("null")){
		  					Logger.LOG(TAG, ">>>>>>++++++photoUrl != null>>>>>>");
		  					ImageTagFactory imageTagFactory_photo = ImageTagFactory.newInstance(context, R.drawable.idol_photo_loading_default_black40);
		  			        imageTagFactory_photo.setErrorImageId(R.drawable.idol_photo_loading_default_black40);
		  			        ImageTag imageTag_photo = imageTagFactory_photo.build(img, context);
		  			        // The tag holds the URL together with the loading and error drawables.
		  			        // It is set before load is called, and the loader and the callback
		  			        // below both read it back from the view.
		  			        holder.videoLivePhotoImageView.setTag(imageTag_photo);
		  			        
		  			        // Starts the load with the current busy flag. The callback only logs
		  			        // the outcome, so the placeholder or error drawable set through the
		  			        // tag is what the user sees on failure.
		  			        imageManager.getLoader().load(holder.videoLivePhotoImageView, isBusy(),new OnImageLoadedListener() {
			  					@Override
			  					public void onImageLoaded(final ImageView imageView, int status) {
			                	Logger.LOG(TAG, ">>>>>>++++++onImageLoaded status ==" + status);
			                	
			                	// Reads back the tag set above; the cast assumes nothing else has
			                	// replaced the view's tag in the meantime.
			                	ImageTag imageTag = (ImageTag)imageView.getTag();
			                	
			                	Logger.LOG(TAG, ">>>>>>onImageLoaded imageTag.getWeb_url ==" + imageTag.getUrl());
			  					switch (status) {
			  					case 1:
			  						//default
			  						Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_DEFAULT==");
			  						break;
			  					case 2:
			  						//cache
			  						Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_CACHED==");
			  						break;
			  					case 3:
			  						//loaded
			  						Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED==");
			  					
			  						break;	
			  					case 4:
			  						//下载失败
			  						Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED_FAIL==");
			  					    break;					
			  					}
			  				}
		  			        });
		  					
		      			}else{
		      				Logger.LOG(TAG, ">>>>>>++++++photoUrl == null>>>>>>");
			  				
		      				// 加载资源图
		                	 ImageWrapper imageWrapper = new ImageWrapper(holder.videoLivePhotoImageView);
		                     imageManager.cacheResourceImage(imageWrapper, R.drawable.idol_photo_loading_default_black40);
		      			}
	                	
		      		}else{
	      				Logger.LOG(TAG, ">>>>>>++++++ images == null>>>>>>");
		  				
	      				// 加载资源图
	                	 ImageWrapper imageWrapper = new ImageWrapper(holder.videoLivePhotoImageView);
	                     // Puts the placeholder drawable into the view through the loader, so a
	                     // recycled row does not keep the previous item's photo.
	                     imageManager.cacheResourceImage(imageWrapper, R.drawable.idol_photo_loading_default_black40);
		      		}
		      		
		      		
		      		// Each live status shows exactly one of the trailer, on and last badges. It
		      		// also sets the time text and the count tag. Live, connecting and ended rows
		      		// use relative time; trailer and playback rows use an absolute date.
		      		if(idolLive!=null&&idolLive.getLive_status()==IdolLive.IDOL_LIVE_TYPE_TRAILER){
		      			//IdolLive.IDOL_LIVE_TYPE_TRAILER 直播预告
		      			 Logger.LOG(TAG, ">>>>>>+++++++++++++++IdolLive live_status IdolLive.IDOL_LIVE_TYPE_TRAILER>>>>>>");
		      			holder.videoLiveTagTrailerTextView.setVisibility(View.VISIBLE);
		      			holder.videoLiveTagOnTextView.setVisibility(View.INVISIBLE);
		      			holder.videoLiveTagLastTextView.setVisibility(View.INVISIBLE);
		      			
		      			// The trailer badge shows start_time_str as given, with the same null,
		      			// empty and "null" rule as the image URL.
		      			if(start_time_str!=null&&!start_time_str.equalsIgnoreCase("")&&!start_time_str.equalsIgnoreCase("null")){
		      				Logger.LOG(TAG, ">>>>>>++++++start_time_str != null>>>>>>");
		      				
		      				holder.videoLiveTagTrailerTextView.setText(start_time_str);
		      				holder.videoLiveTagTrailerTextView.setVisibility(View.VISIBLE);
			  			}else{
			  				Logger.LOG(TAG, ">>>>>>++++++start_time_str == null>>>>>>");
			  				
			  				holder.videoLiveTagTrailerTextView.setVisibility(View.INVISIBLE);
			  			}
		      			
		      			if(start_time!=null&&!start_time.equalsIgnoreCase("")&&!start_time.equalsIgnoreCase("null")){
		      				Logger.LOG(TAG, ">>>>>>++++++start_time != null>>>>>>");
		      				
		      				// start_time must parse as a long, or Long.parseLong throws and the
		      				// row is not built. It is shown as an absolute date through
		      				// longToDateFormater27.
		      				holder.timeTextView.setText(StringUtil.longToDateFormater27(Long.parseLong(start_time)));
		      				holder.timeTextView.setVisibility(View.VISIBLE);
			  			}else{
			  				Logger.LOG(TAG, ">>>>>>++++++start_time == null>>>>>>");
			  				
			  				holder.timeTextView.setVisibility(View.INVISIBLE);
			  			}
		      			
		      			holder.videoLiveTagTextView.setVisibility(View.INVISIBLE);
		      			holder.videoLiveTagLinearLayout.setVisibility(View.INVISIBLE);
		      			
		      			// This final check sets the trailer badge's visibility, overriding the
		      			// start_time_str result above: expired hides it, any other value shows it.
		      			if(expire==IdolLive.IDOL_LIVE_EXPIRE){
		      				Logger.LOG(TAG, ">>>>>>++++++expire == IdolLive.IDOL_LIVE_EXPIRE>>>");
			  				
		      				holder.videoLiveTagTrailerTextView.setVisibility(View.INVISIBLE);
		      			}else{
		      				holder.videoLiveTagTrailerTextView.setVisibility(View.VISIBLE);
		      			}
		      		}else if(idolLive!=null&&idolLive.getLive_status()==IdolLive.IDOL_LIVE_TYPE_CONNECTING){
		      			// A connecting row shows the on badge, like a live row, but keeps the
		      			// count tag hidden.
		      			Logger.LOG(TAG, ">>>>>>+++++++++++++++idolLive live_status IdolLive.IDOL_LIVE_TYPE_CONNECTING>>>>>>");
		      			holder.videoLiveTagTrailerTextView.setVisibility(View.INVISIBLE);
		      			holder.videoLiveTagOnTextView.setVisibility(View.VISIBLE);
		      			holder.videoLiveTagLastTextView.setVisibility(View.INVISIBLE);
		      			
		      			if(start_time!=null&&!start_time.equalsIgnoreCase("")&&!start_time.equalsIgnoreCase("null")){
		      				Logger.LOG(TAG, ">>>>>>++++++start_time != null>>>>>>");
			  				
		      				Logger.LOG(TAG, ">>>>>>++++++++++++start_time ==" +start_time );
		      				Logger.LOG(TAG, ">>>>>>++++++++++++sysTime ==" +sysTime );
		      				// The relative text needs both start_time and sysTime; if either is
		      				// missing, the time text is hidden rather than computed against a
		      				// missing reference.
		      				if(sysTime!=null&&!sysTime.equalsIgnoreCase("")&&!sysTime.equalsIgnoreCase("null")){
		      					Logger.LOG(TAG, ">>>>>>++++++sysTime != null>>>>>>");
		      					
		      					// Both strings go through Long.parseLong, so non-numeric text in
		      					// either throws a NumberFormatException.
		      					holder.timeTextView.setText(StringUtil.friendlyTimeBefor(Long.parseLong(start_time), Long.parseLong(sysTime)));
			      				holder.timeTextView.setVisibility(View.VISIBLE);
		      					
		      				}else{
		      					Logger.LOG(TAG, ">>>>>>++++++sysTime == null>>>>>>");
			  				
			  				holder.timeTextView.setVisibility(View.INVISIBLE);
		      				
		      				}
			  			}else{
			  				Logger.LOG(TAG, ">>>>>>++++++start_time == null>>>>>>");
			  				
			  				holder.timeTextView.setVisibility(View.INVISIBLE);
			  			}
		      			
		      			holder.videoLiveTagTextView.setVisibility(View.INVISIBLE);
		      			holder.videoLiveTagLinearLayout.setVisibility(View.INVISIBLE);
		      		}else if(idolLive!=null&&idolLive.getLive_status()==IdolLive.IDOL_LIVE_TYPE_ON){
			      			// A live row shows the on badge with the relative start time. It also
			      			// shows the online count.
			      			Logger.LOG(TAG, ">>>>>>+++++++++++++++idolLive live_status IdolLive.IDOL_LIVE_TYPE_ON>>>>>>");
			      			holder.videoLiveTagTrailerTextView.setVisibility(View.INVISIBLE);
			      			holder.videoLiveTagOnTextView.setVisibility(View.VISIBLE);
			      			holder.videoLiveTagLastTextView.setVisibility(View.INVISIBLE);
			      			
			      			if(start_time!=null&&!start_time.equalsIgnoreCase("")&&!start_time.equalsIgnoreCase("null")){
			      				Logger.LOG(TAG, ">>>>>>++++++start_time != null>>>>>>");
				  				
			      				Logger.LOG(TAG, ">>>>>>++++++++++++start_time ==" +start_time );
			      				Logger.LOG(TAG, ">>>>>>++++++++++++sysTime ==" +sysTime );
			      				if(sysTime!=null&&!sysTime.equalsIgnoreCase("")&&!sysTime.equalsIgnoreCase("null")){
			      					Logger.LOG(TAG, ">>>>>>++++++sysTime != null>>>>>>");
			      					
			      					holder.timeTextView.setText(StringUtil.friendlyTimeBefor(Long.parseLong(start_time), Long.parseLong(sysTime)));
				      				holder.timeTextView.setVisibility(View.VISIBLE);
			      					
			      				}else{
			      					Logger.LOG(TAG, ">>>>>>++++++sysTime == null>>>>>>");
				  				
				  				holder.timeTextView.setVisibility(View.INVISIBLE);
			      				
			      				}
				  			}else{
				  				Logger.LOG(TAG, ">>>>>>++++++start_time == null>>>>>>");
				  				
				  				holder.timeTextView.setVisibility(View.INVISIBLE);
				  			}
			      			// The count tag appears only for a positive value: online_num 12 shows
			      			// "12", while 0 or a negative value hides both the text and its
			      			// container.
			      			if(online_num>0){
			      				
			      				holder.videoLiveTagTextView.setText(online_num+"");
			      				holder.videoLiveTagTextView.setVisibility(View.VISIBLE);
			      				holder.videoLiveTagLinearLayout.setVisibility(View.VISIBLE);
			      				
			      			}else{
			      				 holder.videoLiveTagTextView.setVisibility(View.INVISIBLE);
			      				 holder.videoLiveTagLinearLayout.setVisibility(View.INVISIBLE);
			      			}
		      		}else if(idolLive!=null&&idolLive.getLive_status()==IdolLive.IDOL_LIVE_TYPE_END){
		      			// An ended row shows the last badge, the relative start time and the
		      			// online count, the same way as a live row.
		      			Logger.LOG(TAG, ">>>>>>+++++++++++++++idolLive live_status IdolLive.IDOL_LIVE_TYPE_END>>>>>>");
		      			holder.videoLiveTagTrailerTextView.setVisibility(View.INVISIBLE);
		      			holder.videoLiveTagOnTextView.setVisibility(View.INVISIBLE);
		      			holder.videoLiveTagLastTextView.setVisibility(View.VISIBLE);
		      			
		      			if(start_time!=null&&!start_time.equalsIgnoreCase("")&&!start_time.equalsIgnoreCase("null")){
		      				Logger.LOG(TAG, ">>>>>>++++++start_time != null>>>>>>");
			  				
		      				Logger.LOG(TAG, ">>>>>>++++++++++++start_time ==" +start_time );
		      				Logger.LOG(TAG, ">>>>>>++++++++++++sysTime ==" +sysTime );
		      				if(sysTime!=null&&!sysTime.equalsIgnoreCase("")&&!sysTime.equalsIgnoreCase("null")){
		      					Logger.LOG(TAG, ">>>>>>++++++sysTime != null>>>>>>");
		      					
		      					holder.timeTextView.setText(StringUtil.friendlyTimeBefor(Long.parseLong(start_time), Long.parseLong(sysTime)));
			      				holder.timeTextView.setVisibility(View.VISIBLE);
		      					
		      				}else{
		      					Logger.LOG(TAG, ">>>>>>++++++sysTime == null>>>>>>");
			  				
			  				holder.timeTextView.setVisibility(View.INVISIBLE);
		      				
		      				}
			  			}else{
			  				Logger.LOG(TAG, ">>>>>>++++++start_time == null>>>>>>");
			  				
			  				holder.timeTextView.setVisibility(View.INVISIBLE);
			  			}
		      			if(online_num>0){
		      				
		      				holder.videoLiveTagTextView.setText(online_num+"");
		      				holder.videoLiveTagTextView.setVisibility(View.VISIBLE);
		      				holder.videoLiveTagLinearLayout.setVisibility(View.VISIBLE);
		      				
		      			}else{
		      				holder.videoLiveTagTextView.setVisibility(View.INVISIBLE);
		      				holder.videoLiveTagLinearLayout.setVisibility(View.INVISIBLE);
		      			}
		      		}else if(idolLive!=null&&idolLive.getLive_status()==IdolLive.IDOL_LIVE_TYPE_PLAYBACK){
			      			// A playback row shows the last badge with end_time_str. It shows the
			      			// absolute start date and the view count instead of the online count.
			      			Logger.LOG(TAG, ">>>>>>++++++>>>>>>+++++++++++++++idolLive live_status IdolLive.IDOL_LIVE_TYPE_PLAYBACK>>>>>>");
			      			holder.videoLiveTagTrailerTextView.setVisibility(View.INVISIBLE);
			      			holder.videoLiveTagOnTextView.setVisibility(View.INVISIBLE);
			      			holder.videoLiveTagLastTextView.setVisibility(View.VISIBLE);
			      			
			      			// If end_time_str is missing, the last badge is hidden even though it
			      			// was made visible just above.
			      			if(end_time_str!=null&&!end_time_str.equalsIgnoreCase("")&&!end_time_str.equalsIgnoreCase("null")){
			      				Logger.LOG(TAG, ">>>>>>++++++end_time_str != null>>>>>>");
			      				
			      				holder.videoLiveTagLastTextView.setText(end_time_str);
			      				holder.videoLiveTagLastTextView.setVisibility(View.VISIBLE);
				  			}else{
				  				Logger.LOG(TAG, ">>>>>>++++++end_time_str == null>>>>>>");
				  				
				  				holder.videoLiveTagLastTextView.setVisibility(View.INVISIBLE);
				  			}
			      			
			      			if(start_time!=null&&!start_time.equalsIgnoreCase("")&&!start_time.equalsIgnoreCase("null")){
			      				Logger.LOG(TAG, ">>>>>>++++++start_time != null>>>>>>");
				  				
			      				holder.timeTextView.setText(StringUtil.longToDateFormater27(Long.parseLong(start_time)));
			      				holder.timeTextView.setVisibility(View.VISIBLE);
				  			}else{
				  				Logger.LOG(TAG, ">>>>>>++++++start_time == null>>>>>>");
				  				
				  				holder.timeTextView.setVisibility(View.INVISIBLE);
				  			}
			      			
			      			// Uses view_num here rather than online_num: view_num 340 shows "340",
			      			// while zero hides the tag.
			      			if(view_num>0){
			      				
			      				holder.videoLiveTagTextView.setText(view_num+"");
			      				holder.videoLiveTagTextView.setVisibility(View.VISIBLE);
			      				holder.videoLiveTagLinearLayout.setVisibility(View.VISIBLE);
			      				
			      			}else{
			      				holder.videoLiveTagTextView.setVisibility(View.INVISIBLE);
			      				holder.videoLiveTagLinearLayout.setVisibility(View.INVISIBLE);
			      				
			      			}
		      		}else{
		      			// An unknown status only logs. The badges, time text and count tag keep
		      			// whatever a recycled row last set on them.
		      			Logger.LOG(TAG, ">>>>>>++++++>>>>>>+++++++++++++++idolLive live_status error>>>>>>");
		      		}
		      		
		      		// The pay icon is shown only when is_pay equals IDOL_LIVE_TYPE_PAY; every
		      		// other value hides it.
		      		if(is_pay==IdolLive.IDOL_LIVE_TYPE_PAY){
		      			Logger.LOG(TAG, ">>>>>>++++++IdolLive.IDOL_LIVE_TYPE_PAY>>>>>>");
		      			holder.videoLivePayTagImageView.setVisibility(View.VISIBLE);
		      			
		      		}else{
		      			Logger.LOG(TAG, ">>>>>>++++++!IdolLive.IDOL_LIVE_TYPE_PAY>>>>>>");
		      			holder.videoLivePayTagImageView.setVisibility(View.INVISIBLE);
		      			
		      		}
		      		
		      		// A usable title uses the same null, empty and "null" test as the image URL.
		      		// It is shown as is, except that user-type entries get a fixed prefix: a title
		      		// of "Concert" becomes "[饭拍] Concert".
		      		if(title!=null&&!title.equalsIgnoreCase("")&&!title.equalsIgnoreCase("null")){
						Logger.LOG(TAG, ">>>>>>++++++title !=null>>>");
						if(live_type == IdolLive.IDOL_LIVE_TYPE_IDOL_APP){
							Logger.LOG(TAG, ">>>>>>++++++live_type == IdolLive.IDOL_LIVE_TYPE_IDOL_APP>>>");
							holder.titleTextView.setText(title);
							holder.titleTextView.setVisibility(View.VISIBLE);
							
						}else if(live_type == IdolLive.IDOL_LIVE_TYPE_IDOL_USER){
							Logger.LOG(TAG, ">>>>>>++++++live_type == IdolLive.IDOL_LIVE_TYPE_IDOL_USER>>>");
							holder.titleTextView.setText("[饭拍] "+title);
							holder.titleTextView.setVisibility(View.VISIBLE);
							
						}else{
							Logger.LOG(TAG, ">>>>>>++++++live_type == error>>>");
							holder.titleTextView.setText(title);
							holder.titleTextView.setVisibility(View.VISIBLE);
						}
						
					}else{
						Logger.LOG(TAG, ">>>>>>++++++title ==null>>>");
						// Without a usable title, app-type and unknown types still pass the raw
						// value to setText, so a literal "null" string would be displayed.
						if(live_type == IdolLive.IDOL_LIVE_TYPE_IDOL_APP){
							Logger.LOG(TAG, ">>>>>>++++++live_type == IdolLive.IDOL_LIVE_TYPE_IDOL_APP>>>");
							holder.titleTextView.setText(title);
							holder.titleTextView.setVisibility(View.VISIBLE);
							
						}else if(live_type == IdolLive.IDOL_LIVE_TYPE_IDOL_USER){
							Logger.LOG(TAG, ">>>>>>++++++live_type == IdolLive.IDOL_LIVE_TYPE_IDOL_USER>>>");
							// For user-type entries without a title, a caption is built from the
							// user name stored in UserParamSharedPreference for this context, not
							// from the item's author.
							holder.titleTextView.setText("[饭拍] "+UserParamSharedPreference.getInstance().getUserName(context)+"的直播");
							holder.titleTextView.setVisibility(View.VISIBLE);
							
						}else{
							Logger.LOG(TAG, ">>>>>>++++++live_type == error>>>");
							holder.titleTextView.setText(title);
							holder.titleTextView.setVisibility(View.VISIBLE);
						}
						
					}
		      		
		      		// An expired entry switches the title to the "on" colour resource and shows
		      		// the expire label. Every other entry uses the "off" colour and hides the
		      		// label.
		      		if(expire==IdolLive.IDOL_LIVE_EXPIRE){
		      			Logger.LOG(TAG, ">>>>>>++++++expire == IdolLive.IDOL_LIVE_EXPIRE>>>");
	  				  holder.titleTextView.setTextColor(context.getResources().getColor(R.color.idol_normal_color_orange_on));
	  				  
	  				  holder.timeExpireTextView.setVisibility(View.VISIBLE);
		      		}else{
		      			Logger.LOG(TAG, ">>>>>>++++++expire != IdolLive.IDOL_LIVE_EXPIRE>>>");
	  				  holder.titleTextView.setTextColor(context.getResources().getColor(R.color.idol_normal_color_orange_off));
	  				  
	  				  holder.timeExpireTextView.setVisibility(View.INVISIBLE);
		      		}	
	 				
				// The star tag line is set to GONE, not INVISIBLE, when empty, so it releases its
				// space in the layout.
				if(star_tag!=null&&!star_tag.equalsIgnoreCase("")&&!star_tag.equalsIgnoreCase("null")){
					Logger.LOG(TAG, ">>>>>>++++++star_tag !=null>>>");
					holder.idolTextView.setText(star_tag);
					holder.idolTextView.setVisibility(View.VISIBLE);
	      		}else{
	      			Logger.LOG(TAG, ">>>>>>++++++star_tag ==null>>>");
	      			
	      			 holder.idolTextView.setVisibility(View.GONE);
	      		}
		
		}
	  
		// Returns the bound row for type 0, or convertView unchanged for any other type.
		return v;
	}

}
