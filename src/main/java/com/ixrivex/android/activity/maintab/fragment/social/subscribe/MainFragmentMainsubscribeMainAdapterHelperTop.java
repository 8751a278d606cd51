/*
 * Binds one subscription item onto the views of a top list row and wires up the row's follow,
 * unfollow and push controls. convert copies the item's fields into locals and shows the cover
 * through the application image loader. It then builds the follower and message summary line, sets
 * the description, and uses the follow state to pick which follow control and push row are
 * visible. Each tap or toggle first checks the network. It then rewrites the item's state (and,
 * for follow taps, the visible views) at once, records an analytics event through ReportApi, and
 * sends a REST request whose non-null response is passed to PublicMethod. Every listener captures
 * the same Idolsubscribe object that was passed in, so their changes land on that object.
 */
package com.ixrivex.android.activity.maintab.fragment.social.subscribe;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.apis.GetMainFragmentsubscribeFollowAddRequest;
import com.ixrivex.android.apis.GetMainFragmentsubscribeFollowAddResponse;
import com.ixrivex.android.apis.GetMainFragmentsubscribeFollowDelRequest;
import com.ixrivex.android.apis.GetMainFragmentsubscribeFollowDelResponse;
import com.ixrivex.android.apis.GetMainFragmentsubscribePushstateRequest;
import com.ixrivex.android.apis.GetMainFragmentsubscribePushstateResponse;
import com.ixrivex.android.apis.bean.Idolsubscribe;
import com.ixrivex.android.apis.sensors.ReportApi;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.framework.core.base.ResponseListener;
import com.ixrivex.android.framework.core.exception.RestException;
import com.ixrivex.android.imageloader.core.OnImageLoadedListener;
import com.ixrivex.android.imageloader.core.model.ImageTag;
import com.ixrivex.android.imageloader.core.model.ImageTagFactory;
import com.ixrivex.android.imageloader.core.model.ImageWrapper;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.PublicMethod;
import com.ixrivex.android.util.StringUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.logger.Logger;
import com.ixrivex.android.util.view.togglebutton.ToggleButton;

import java.util.HashMap;
import java.util.Map;

/**
 * A helper with no state of its own: the only entry point is the static convert, and the view
 * holder type it fills is nested below.
 */
public class MainFragmentMainsubscribeMainAdapterHelperTop {
	/**
	 * Log tag for every Logger call in convert and in its listeners.
	 */
	public static final String TAG = "MainFragmentMainsubscribeMainAdapterHelperTop";

	/**
	 * Meant to run on each bind of a row. It sets every click listener afresh, and
	 * setOnClickListener replaces the previous one, so a recycled row drops the click handlers of
	 * its earlier item. mIsBusy is only handed to the image loader.
	 */
	public static void convert(final Context mContext, final boolean mIsBusy, final boolean mNeedDatasetChanged, final MainFragmentMainsubscribeTopViewHolder viewHolder,
			final Idolsubscribe idolsubscribe) {
		Logger.LOG(TAG, ">>>>>>++++++++++++convert>>>>>>");
		Logger.LOG(TAG, ">>>>>>++++++++++++isBusy =="
				+ mIsBusy);
		Logger.LOG(TAG, ">>>>>>++++++++++++needDatasetChanged =="
				+ mNeedDatasetChanged);
		Logger.LOG(TAG, ">>>>>>++++++++++++holder ==" + viewHolder);
		Logger.LOG(TAG, ">>>>>>++++++++++++idolsubscribe ==" + idolsubscribe);
		
		// Setting a listener makes the root layout clickable; a tap on the row background only
		// writes a log line.
		viewHolder.rootViewRelativeLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Logger.LOG(TAG, ">>>>>>++++++rootViewRelativeLayout onClick>>>>>>");
			}});

		// Everything below needs the item. With null, only the root listener above is set, and the
		// other views keep whatever the last bind left in them.
		if (idolsubscribe != null) {
			Logger.LOG(TAG, ">>>>>>++++++idolsubscribe !=null>>>>>>");
			// The id is read once here. The requests below send this captured _id, while their
			// PublicMethod calls read idolsubscribe.get_id() again when the response arrives.
			final String _id = idolsubscribe.get_id();
			final int itemType = idolsubscribe.getItemType();
			final String cover = idolsubscribe.getCover();
			final String title = idolsubscribe.getTitle();
			final String desc = idolsubscribe.getDesc();
			final String follow_num = idolsubscribe.getFollow_num();
			final String msg_num = idolsubscribe.getMessage_num();
			final int follow_state = idolsubscribe.getFollow_state();
			final int push_state = idolsubscribe.getPush_state();
			
			Logger.LOG(TAG, ">>>>>>++++++_id>>>"
					+ _id);
			Logger.LOG(TAG, ">>>>>>++++++itemType>>>"
					+ itemType);
			Logger.LOG(TAG, ">>>>>>++++++cover>>>"
					+ cover);
			Logger.LOG(TAG, ">>>>>>++++++title>>>"
					+ title);
			Logger.LOG(TAG, ">>>>>>++++++desc>>>"
					+ desc);
			Logger.LOG(TAG, ">>>>>>++++++follow_num>>>"
					+ follow_num);
			Logger.LOG(TAG, ">>>>>>++++++msg_num>>>"
					+ msg_num);
			Logger.LOG(TAG, ">>>>>>++++++follow_state>>>"
					+ follow_state);
			Logger.LOG(TAG, ">>>>>>++++++push_state>>>"
					+ push_state);
			
			//封面
			if (cover != null && !cover.equalsIgnoreCase("") && !cover.equalsIgnoreCase("null")) {
				Logger.LOG(TAG, ">>>>>>++++++cover !=null>>>>>>");
				// A cover counts as present only when it is non-null, non-empty and not the text
				// "null" in any letter case; anything else falls to the outer else and shows the
				// default drawable.
				final String photoUrl = cover;

				if (photoUrl != null && !photoUrl.equalsIgnoreCase("") && !photoUrl.equalsIgnoreCase("null")) {
					Logger.LOG(TAG, ">>>>>>++++++photoUrl != null>>>>>>");
					// The same drawable is used while loading and on error, so a failed download
					// leaves the placeholder in view.
					ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(mContext,
							R.drawable.idol_photo_loading_default_black40);
					imageTagFactory.setErrorImageId(R.drawable.idol_photo_loading_default_black40);
					final ImageTag poster = imageTagFactory.build(photoUrl, mContext);
					// The tag must be set before load is called, because the callback casts
					// iv.getTag() back to ImageTag to log its URL.
					viewHolder.coverImageView.setTag(poster);
						// mIsBusy is passed to the loader along with the view. The listener only
						// logs the reported status and changes nothing on screen.
						IdolApplication
								.getImageLoader()
								.getLoader()
								.load(viewHolder.coverImageView, mIsBusy,
										new OnImageLoadedListener() {
											@Override
											public void onImageLoaded(
													ImageView iv, int status) {
												Logger.LOG(TAG, ">>>>>>++++++onImageLoaded status ==" + status);
												ImageTag imageTag = (ImageTag) iv.getTag();
												Logger.LOG(TAG, ">>>>>>onImageLoaded imageTag.getWeb_url ==" + imageTag.getUrl());
												
												// Status numbers 1 to 4 are only matched to log
												// labels; any other value logs nothing further.
												if(status == 1){
													Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_DEFAULT==");
												}else if(status == 2){
													Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_CACHED==");
												}else if(status == 3){
													Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED==");
												}else if(status == 4){
													Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED_FAIL==");
												}
											}
										});
				} else {
					Logger.LOG(TAG, ">>>>>>++++++photoUrl == null>>>>>>");
					IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(viewHolder.coverImageView), R.drawable.idol_photo_loading_default_black40);
				}
			} else {// 当没有照片的时候，那么就显示默认图片
				Logger.LOG(TAG, ">>>>>>++++++cover ==null>>>>>>");
				// With no usable cover, the placeholder is put into the view through the loader's
				// resource cache, so the view does not keep a picture from a previous bind.
				IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(viewHolder.coverImageView), R.drawable.idol_photo_loading_default_black40);
			}
			
			//关注数量和消息数量，显示第一行
			if (follow_num != null && !follow_num.equalsIgnoreCase("") && !follow_num.equalsIgnoreCase("null")) {
				Logger.LOG(TAG, ">>>>>>++++++follow_num !=null>>>>>>");
				// follow_num must be a decimal integer string here. parseInt throws
				// NumberFormatException on anything else, and nothing in convert catches it;
				// msg_num below is held to the same rule.
				int  follow_num_val = Integer.parseInt(follow_num);
				Logger.LOG(TAG, ">>>>>>++++++follow_num_val ==" + follow_num_val);
				// Each count that is missing, empty or "null" is written as 0, which gives four
				// shapes of the same line. For example, follow_num "12" with msg_num null yields
				// formatNum17(12) followed by "人关注 , 0条消息".
				if (msg_num != null && !msg_num.equalsIgnoreCase("") && !msg_num.equalsIgnoreCase("null")) {
					Logger.LOG(TAG, ">>>>>>++++++msg_num !=null>>>>>>");
					int  msg_num_val = Integer.parseInt(msg_num);
					Logger.LOG(TAG, ">>>>>>++++++msg_num_val ==" + msg_num_val);
					// Only the follower count goes through StringUtil.formatNum17; the message
					// count is appended as the plain int. Every branch makes the line visible.
					viewHolder.subscribestateTextView.setText(StringUtil.formatNum17(follow_num_val) +"人关注 , " + msg_num_val +"条消息");
					viewHolder.subscribestateTextView.setVisibility(View.VISIBLE);
				} else {
					viewHolder.subscribestateTextView.setText(StringUtil.formatNum17(follow_num_val) +"人关注 , " + "0条消息");
					viewHolder.subscribestateTextView.setVisibility(View.VISIBLE);
				}
			}else{
				Logger.LOG(TAG, ">>>>>>++++++follow_num ==null>>>>>>");
				if (msg_num != null && !msg_num.equalsIgnoreCase("") && !msg_num.equalsIgnoreCase("null")) {
					Logger.LOG(TAG, ">>>>>>++++++msg_num !=null>>>>>>");
					int  msg_num_val = Integer.parseInt(msg_num);
					Logger.LOG(TAG, ">>>>>>++++++msg_num_val ==" + msg_num_val);
					// With follow_num absent and msg_num "3", the line reads "0人关注 , 3条消息".
					viewHolder.subscribestateTextView.setText("0人关注 , " + msg_num_val +"条消息");
					viewHolder.subscribestateTextView.setVisibility(View.VISIBLE);
				} else {
					viewHolder.subscribestateTextView.setText("0人关注 , " + "0条消息");
					viewHolder.subscribestateTextView.setVisibility(View.VISIBLE);
				}
			}

			//描述在第二行
			if (desc != null && !desc.equalsIgnoreCase("") && !desc.equalsIgnoreCase("null")) {
				Logger.LOG(TAG, ">>>>>>++++++desc != null>>>>>>");
				viewHolder.subscribeTextTextView.setText(desc);
				viewHolder.subscribeTextTextView.setVisibility(View.VISIBLE);
			}else{
				// INVISIBLE rather than GONE keeps the space of the description, so the row layout
				// does not shift between items with and without text.
				viewHolder.subscribeTextTextView.setVisibility(View.INVISIBLE);
			}
			
			//关注
			if(follow_state == idolsubscribe.IDOL_SUBSCRIBE_FOLLOW_STATE_ON){//开
				Logger.LOG(TAG, ">>>>>>++++++follow_state == Idolsubscribe.IDOL_SUBSCRIBE_FOLLOW_STATE_ON>>>>>>");
				// Following: the "on" control shows, the push row with its switch appears, and the
				// bottom divider is removed.
				viewHolder.stateOnRelativeLayout.setVisibility(View.VISIBLE);
				viewHolder.stateOffRelativeLayout.setVisibility(View.INVISIBLE);
				viewHolder.pushRelativeLayout.setVisibility(View.VISIBLE);
				viewHolder.viewLineBottom.setVisibility(View.GONE);
			}else if(follow_state == idolsubscribe.IDOL_SUBSCRIBE_FOLLOW_STATE_OFF){//关
				Logger.LOG(TAG, ">>>>>>++++++follow_state == Idolsubscribe.IDOL_SUBSCRIBE_FOLLOW_STATE_OFF>>>>>>");
				// Not following: the "off" control shows, the push row is hidden, and the divider
				// appears.
				viewHolder.stateOnRelativeLayout.setVisibility(View.INVISIBLE);
				viewHolder.stateOffRelativeLayout.setVisibility(View.VISIBLE);
				viewHolder.pushRelativeLayout.setVisibility(View.GONE);
				viewHolder.viewLineBottom.setVisibility(View.VISIBLE);
			}else{//error
				Logger.LOG(TAG, ">>>>>>++++++follow_state == error>>>>>>");
				// Any follow state other than the two constants is drawn exactly like not
				// following.
				viewHolder.stateOnRelativeLayout.setVisibility(View.INVISIBLE);
				viewHolder.stateOffRelativeLayout.setVisibility(View.VISIBLE);
				viewHolder.pushRelativeLayout.setVisibility(View.GONE);
				viewHolder.viewLineBottom.setVisibility(View.VISIBLE);
			}
			
			// Final copies so the anonymous listeners can reach the views; they refer to this
			// holder's views as they are at bind time.
			final RelativeLayout stateOnRelativeLayout = viewHolder.stateOnRelativeLayout;
			final RelativeLayout stateOffRelativeLayout = viewHolder.stateOffRelativeLayout;
			final RelativeLayout pushRelativeLayout =  viewHolder.pushRelativeLayout;
			final View viewLineBottom = viewHolder.viewLineBottom;
			
			// Tapping the "on" control unfollows. The item and views switch to the not-following
			// layout before the request is sent. onRestException and a null response only log, so
			// the new state stays on screen whatever the server answers.
			viewHolder.stateOnRelativeLayout.setOnClickListener(new View.OnClickListener() {
                
				@Override
				public void onClick(View v) {
					Logger.LOG(TAG, ">>>>>>++++++stateOnRelativeLayout onClick>>>>>>");
					// Without network only a toast appears, and neither the item nor the views
					// change.
					if(IdolUtil.checkNet(IdolApplication.getContext())){
						if(idolsubscribe != null){
							Logger.LOG(TAG, ">>>>>>++++++idolsubscribe != null>>>>>>");
							idolsubscribe.setFollow_state(idolsubscribe.IDOL_SUBSCRIBE_FOLLOW_STATE_OFF);
							stateOnRelativeLayout.setVisibility(View.INVISIBLE);
							stateOffRelativeLayout.setVisibility(View.VISIBLE);
							pushRelativeLayout.setVisibility(View.GONE);
							viewLineBottom.setVisibility(View.VISIBLE);
							
							//搜集sensor数据
							try {
								// The analytics payload carries the item id, the title, "1" for
								// subscribe and "5" for subscribe_page. Any exception while
								// building or sending it is printed and does not stop the request
								// below.
								final String action = "view_subscribe_feed_follow"; //行为
								Map<String, String> properties_json = new HashMap<String, String>();
								properties_json.put("sub_theme_id", idolsubscribe.get_id());
								properties_json.put("sub_theme_name", idolsubscribe.getTitle());
								properties_json.put("subscribe", "1");
								properties_json.put("subscribe_page", "5");
								ReportApi.mtaRequst(properties_json, action);
							} catch (Exception e) {
								e.printStackTrace();
							}
							
							//取消关注接口
							GetMainFragmentsubscribeFollowDelRequest request = new GetMainFragmentsubscribeFollowDelRequest.Builder(_id).create();
					        // The request carries the _id captured at bind time. Only a non-null
					        // response reports the OFF state to PublicMethod.subscribeStateChange.
					        RestHttpUtil.getInstance(IdolApplication.getContext())
						        .request(request, new ResponseListener<GetMainFragmentsubscribeFollowDelResponse>() {
							        @Override
							        public void onComplete(GetMainFragmentsubscribeFollowDelResponse response) {
					                if(response != null){
					                	Logger.LOG(TAG, ">>>>>>++++++GetMainFragmentsubscribeFollowDelResponse != null");
					                	PublicMethod.subscribeStateChange(idolsubscribe.get_id(), idolsubscribe.IDOL_SUBSCRIBE_FOLLOW_STATE_OFF);
					                }else{
					                	Logger.LOG(TAG, ">>>>>>++++++GetMainFragmentsubscribeFollowDelResponse == null");
					                }
					            }
					
					            @Override
					            public void onRestException(RestException e) {
					            	Logger.LOG(TAG, ">>>>>>++++++RestException ==" + e.toString());
					            }
					        });
						}
					}else{
						UIHelper.ToastMessage(IdolApplication.getContext(), IdolApplication.getContext().getResources().getString(R.string.idol_init_network_error_msg));
					}
					
				}});
			
			// Tapping the "off" control follows. It mirrors the handler above, except that it also
			// sets the item's push state to ON; the switch widget itself is left as it is here.
			viewHolder.stateOffRelativeLayout.setOnClickListener(new View.OnClickListener() {
                
				@Override
				public void onClick(View v) {
					Logger.LOG(TAG, ">>>>>>++++++stateOffRelativeLayout onClick>>>>>>");
					
					if(IdolUtil.checkNet(IdolApplication.getContext())){
						if(idolsubscribe != null){
							Logger.LOG(TAG, ">>>>>>++++++idolsubscribe != null>>>>>>");
							idolsubscribe.setFollow_state(idolsubscribe.IDOL_SUBSCRIBE_FOLLOW_STATE_ON);
							idolsubscribe.setPush_state(idolsubscribe.IDOL_SUBSCRIBE_PUSH_STATE_ON);
							stateOnRelativeLayout.setVisibility(View.VISIBLE);
							stateOffRelativeLayout.setVisibility(View.INVISIBLE);
							pushRelativeLayout.setVisibility(View.VISIBLE);
							viewLineBottom.setVisibility(View.GONE);
							
							//搜集sensor数据
							try {
								final String action = "view_subscribe_feed_follow"; //行为
								Map<String, String> properties_json = new HashMap<String, String>();
								properties_json.put("sub_theme_id", idolsubscribe.get_id());
								properties_json.put("sub_theme_name", idolsubscribe.getTitle());
								// Uses the same event name as unfollow; the "0" in subscribe tells
								// the two apart.
								properties_json.put("subscribe", "0");
								properties_json.put("subscribe_page", "5");
								ReportApi.mtaRequst(properties_json, action);
							} catch (Exception e) {
								e.printStackTrace();
							}
							
							//新增关注接口
							GetMainFragmentsubscribeFollowAddRequest request = new GetMainFragmentsubscribeFollowAddRequest.Builder(_id).create();
					        // On a non-null response the ON state goes to
					        // PublicMethod.subscribeStateChange; failures are only logged, as for
					        // unfollow.
					        RestHttpUtil.getInstance(IdolApplication.getContext())
						        .request(request, new ResponseListener<GetMainFragmentsubscribeFollowAddResponse>() {
							        @Override
							        public void onComplete(GetMainFragmentsubscribeFollowAddResponse response) {
					                if(response != null){
					                	Logger.LOG(TAG, ">>>>>>++++++GetMainFragmentsubscribeFollowAddResponse != null");
					                	PublicMethod.subscribeStateChange(idolsubscribe.get_id(), idolsubscribe.IDOL_SUBSCRIBE_FOLLOW_STATE_ON);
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
					}else{
						UIHelper.ToastMessage(IdolApplication.getContext(), IdolApplication.getContext().getResources().getString(R.string.idol_init_network_error_msg));
					}
					
				}});
			
			//推送
			if(push_state == idolsubscribe.IDOL_SUBSCRIBE_PUSH_STATE_ON){//开
				Logger.LOG(TAG, ">>>>>>++++++push_state == Idolsubscribe.IDOL_SUBSCRIBE_PUSH_STATE_ON>>>>>>");
				viewHolder.switchButton.setToggleOn();
			}else if(push_state == idolsubscribe.IDOL_SUBSCRIBE_PUSH_STATE_OFF){//关
				Logger.LOG(TAG, ">>>>>>++++++push_state == Idolsubscribe.IDOL_SUBSCRIBE_PUSH_STATE_OFF>>>>>>");
				viewHolder.switchButton.setToggleOff();
			}else{//error
				// Any push state other than the two constants shows the switch off.
				Logger.LOG(TAG, ">>>>>>++++++push_state == error>>>>>>");
				viewHolder.switchButton.setToggleOff();
			}
			
			// Each toggle checks the network, stores the new push state on the item, sends an
			// analytics event, and then sends a push-state request. Without network only a toast
			// appears and the item keeps its old push state.
			viewHolder.switchButton.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
				
				@Override
				public void onToggle(boolean on) {
					Logger.LOG(TAG, ">>>>>>++++++onToggle>>>>>>");
					Logger.LOG(TAG, ">>>>>>++++++onToggle on==" + on);
			        
					if (on) {//开
						if(IdolUtil.checkNet(IdolApplication.getContext())){
							if(idolsubscribe != null){
								Logger.LOG(TAG, ">>>>>>++++++idolsubscribe != null>>>>>>");
								idolsubscribe.setPush_state(idolsubscribe.IDOL_SUBSCRIBE_PUSH_STATE_ON);
								
								//搜集sensor数据
								try {
									final String action = "view_subscribe_feed_push"; //行为
									Map<String, String> properties_json = new HashMap<String, String>();
									properties_json.put("sub_theme_id", idolsubscribe.get_id());
									properties_json.put("sub_theme_name", idolsubscribe.getTitle());
									// The analytics flag is the reverse of the request value:
									// switching on reports sub_push "0", while the request below
									// is built with "1".
									properties_json.put("sub_push", "0");
									ReportApi.mtaRequst(properties_json, action);
								} catch (Exception e) {
									e.printStackTrace();
								}
								
								//修改推送状态接口
								GetMainFragmentsubscribePushstateRequest request = new GetMainFragmentsubscribePushstateRequest.Builder(_id, "1").create();
						        // Built with the captured _id and "1". On a non-null response,
						        // PublicMethod.pushStateChange receives the ON constant; an
						        // exception is only logged and the item keeps ON.
						        RestHttpUtil.getInstance(IdolApplication.getContext())
							        .request(request, new ResponseListener<GetMainFragmentsubscribePushstateResponse>() {
								        @Override
								        public void onComplete(GetMainFragmentsubscribePushstateResponse response) {
						                if(response != null){
						                	Logger.LOG(TAG, ">>>>>>++++++GetMainFragmentsubscribePushstateResponse != null");
						                	PublicMethod.pushStateChange(idolsubscribe.get_id(), idolsubscribe.IDOL_SUBSCRIBE_PUSH_STATE_ON);
						                }else{
						                	Logger.LOG(TAG, ">>>>>>++++++GetMainFragmentsubscribePushstateResponse == null");
						                }
						            }
						
						            @Override
						            public void onRestException(RestException e) {
						            	Logger.LOG(TAG, ">>>>>>++++++RestException ==" + e.toString());
						            }
						        });
							}
						}else{
							UIHelper.ToastMessage(IdolApplication.getContext(), IdolApplication.getContext().getResources().getString(R.string.idol_init_network_error_msg));
						}
					}else{
						// Switching off mirrors the branch above: sub_push "1" in the analytics
						// event, "0" in the request, and the OFF constant passed to
						// PublicMethod.pushStateChange on a non-null response.
						if(IdolUtil.checkNet(IdolApplication.getContext())){
							if(idolsubscribe != null){
								Logger.LOG(TAG, ">>>>>>++++++idolsubscribe != null>>>>>>");
								idolsubscribe.setPush_state(idolsubscribe.IDOL_SUBSCRIBE_PUSH_STATE_OFF);
								
								//搜集sensor数据
								try {
									final String action = "view_subscribe_feed_push"; //行为
									Map<String, String> properties_json = new HashMap<String, String>();
									properties_json.put("sub_theme_id", idolsubscribe.get_id());
									properties_json.put("sub_theme_name", idolsubscribe.getTitle());
									properties_json.put("sub_push", "1");
									ReportApi.mtaRequst(properties_json, action);
								} catch (Exception e) {
									e.printStackTrace();
								}
								
								//修改推送状态接口
								GetMainFragmentsubscribePushstateRequest request = new GetMainFragmentsubscribePushstateRequest.Builder(_id, "0").create();
						        RestHttpUtil.getInstance(IdolApplication.getContext())
							        .request(request, new ResponseListener<GetMainFragmentsubscribePushstateResponse>() {
								        @Override
								        public void onComplete(GetMainFragmentsubscribePushstateResponse response) {
						                if(response != null){
						                	Logger.LOG(TAG, ">>>>>>++++++GetMainFragmentsubscribePushstateResponse != null");
						                	PublicMethod.pushStateChange(idolsubscribe.get_id(), idolsubscribe.IDOL_SUBSCRIBE_PUSH_STATE_OFF);
						                }else{
						                	Logger.LOG(TAG, ">>>>>>++++++GetMainFragmentsubscribePushstateResponse == null");
						                }
						            }
						
						            @Override
						            public void onRestException(RestException e) {
						            	Logger.LOG(TAG, ">>>>>>++++++RestException ==" + e.toString());
						            }
						        });
							}
						}else{
							UIHelper.ToastMessage(IdolApplication.getContext(), IdolApplication.getContext().getResources().getString(R.string.idol_init_network_error_msg));
						}
					}

				}
			});
		} else {
			// A null item is only logged; the row keeps its earlier content.
			Logger.LOG(TAG, ">>>>>>++++++idolsubscribe ==null>>>>>>");
		}
	}

	/**
	 * Holds the views of one top row. No constructor fills the fields, so the code that creates a
	 * holder must set each field convert reads before calling it; a null one makes convert throw
	 * NullPointerException when it reaches that view.
	 */
	public static class MainFragmentMainsubscribeTopViewHolder {
		RelativeLayout rootViewRelativeLayout;
		ImageView coverImageView;
		TextView pushTitleTextView;
		/**
		 * VISIBLE only while following and GONE otherwise, taking the switch with it.
		 */
		RelativeLayout pushRelativeLayout;
		ToggleButton switchButton;
		RelativeLayout stateRelativeLayout;
		/**
		 * Shown one at a time with stateOffRelativeLayout: "on" while following, "off" otherwise,
		 * and the two click handlers swap them.
		 */
		RelativeLayout stateOnRelativeLayout;
		ImageView stateOnImageView;
		RelativeLayout stateOffRelativeLayout;
		ImageView stateOffImageView;
		
		/**
		 * Follower and message summary line, made visible by every branch of convert.
		 */
		TextView subscribestateTextView;
		
		TextView subscribeTextTextView;
		/**
		 * Divider under the row: GONE while following and VISIBLE otherwise.
		 */
		View viewLineBottom;
		
	}

}
