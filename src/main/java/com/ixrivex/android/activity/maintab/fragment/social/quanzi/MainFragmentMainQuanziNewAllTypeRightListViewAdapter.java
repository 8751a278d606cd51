/*
 * A ListView adapter that draws each QuanziNew entry as one row with a photo, title, optional
 * description, message count and a follow or followed label. getView inflates a row once, caches
 * its child views in a QuanziNewViewHolder stored as the row's tag, and rebinds them for every
 * position; only rows whose item type is 0 are bound. Tapping the row opens MainQuanziHuati with
 * the item, while tapping follow or followed changes the item's followType in place, swaps the two
 * labels at once and broadcasts the change with needRequest set to true. The list is held by
 * reference, not copied, and the busy flag set by the owner is handed to the image loader on each
 * bind.
 */
package com.ixrivex.android.activity.maintab.fragment.social.quanzi;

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
import com.ixrivex.android.activity.main.quanzi.MainQuanziHuati;
import com.ixrivex.android.apis.bean.QuanziNew;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.sharedpreference.api.MainFragmentMainQuanziNewParamSharedPreference;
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

public class MainFragmentMainQuanziNewAllTypeRightListViewAdapter extends BaseAdapter {
	private static final String TAG = "MainFragmentMainQuanziNewAllTypeRightListViewAdapter";
	private Context context;
	private ImageManager imageManager;
	/**
	 * Set by the owner through setBusy and read only in getView, where it is passed as the busy
	 * argument of each photo load.
	 */
	private boolean isBusy;

	private float density;
	private int deviceWidth ;
	private int deviceHeight ;
	
	/**
	 * The constructor and setter replace this list; getCount, getItem and getItemViewType treat a
	 * null list as empty.
	 */
	private ArrayList<QuanziNew> quanziNewArrayList = new ArrayList<QuanziNew>();


	public MainFragmentMainQuanziNewAllTypeRightListViewAdapter(Context context,ArrayList<QuanziNew> quanziNewArrayList) {
		super();
		this.context = context;
		this.quanziNewArrayList = quanziNewArrayList;

		// The shared image manager comes from the application class, so every row loads its photo
		// through the same loader.
		imageManager = IdolApplication.getImageLoader();
		
		WindowManager wm = (WindowManager) this.context.getSystemService(Context.WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay();
		DisplayMetrics metric = new DisplayMetrics();
		display.getMetrics(metric);
		density = metric.density;
		deviceWidth = display.getWidth();
		deviceHeight = display.getHeight();
		Logger.LOG(TAG,">>>>>+++++++density ==" + density);
		Logger.LOG(TAG,">>>>>+++++++deviceWidth ==" + deviceWidth);
		Logger.LOG(TAG,">>>>>+++++++deviceHeight ==" + deviceHeight);
	}

	public boolean isBusy() {
		return isBusy;
	}

	public void setBusy(boolean isBusy) {
		this.isBusy = isBusy;
	}


	public ArrayList<QuanziNew> getQuanziNewArrayList() {
		return quanziNewArrayList;
	}

	public void setQuanziNewArrayList(ArrayList<QuanziNew> quanziNewArrayList) {
		this.quanziNewArrayList = quanziNewArrayList;
	}

	@Override
	public int getCount() {
		// A null list counts as zero rows, so the ListView shows nothing instead of failing.
		int count = 0;
		if (quanziNewArrayList != null) {
			count = quanziNewArrayList.size();
		} else {
			count = 0;
		}
		return count;
	}

	@Override
	public Object getItem(int position) {
		// A position at or beyond the end, or a null list, gives null rather than an exception.
		if(quanziNewArrayList!= null && position < quanziNewArrayList.size()){
			return quanziNewArrayList.get(position);
		}
		return null;
	}

	@Override
	public long getItemId(int position) {
		// The id is just the position, so it follows the row slot and not the item when the list
		// changes.
		return position;
	}

	@Override
	public int getViewTypeCount() {
		return 1;
	}

	@Override
	public int getItemViewType(int position){
		// Each item reports its own type; outside the list this falls back to the BaseAdapter
		// default of 0.
		if(quanziNewArrayList!= null && position < quanziNewArrayList.size()){
			return quanziNewArrayList.get(position).getItemType();
		}
		return super.getItemViewType(position);
	}
	
	/**
	 * Holds the child views found once at inflation so recycled rows skip repeated findViewById
	 * calls.
	 */
	class QuanziNewViewHolder {

		LinearLayout rootViewLinearLayout;
		RelativeLayout rootViewRelativeLayout;

		ImageView quanziPhotoImageView;
		LinearLayout quanziDetailLinearLayout;
		RelativeLayout quanziDetailRelativeLayout;
		RelativeLayout followRelativeLayout;
		TextView quanziFollowTextView;
		TextView quanziFollowedTextView;
		TextView quanziTitleTextView;
		TextView quanziHuatiNumTextView;
		TextView quanziDescriptionTextView;

		LinearLayout lineBottomLinearLayout;
		View lineBottomLeftView;
		View lineBottomView;

	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The item is final so the click listeners created below capture this row's item, not
		// whatever the recycled view showed before.
		final QuanziNew  quanziNew = quanziNewArrayList.get(position);
		final  String _id = quanziNew.get_id();
		String description = quanziNew.getDesc();
		String img = quanziNew.getImg();
		int message_num = quanziNew.getMessage_num();
		String public_time = quanziNew.getPublic_time();
		String title = quanziNew.getTitle();
		int followType = quanziNew.getFollowType();
		int needDescription = quanziNew.getNodesc();
		
		Logger.LOG(TAG,">>>>>>++++++_id ==" + _id);
		Logger.LOG(TAG,">>>>>>++++++description ==" + description);
		Logger.LOG(TAG,">>>>>>++++++img ==" + img);
		Logger.LOG(TAG,">>>>>>++++++message_num ==" + message_num);
		Logger.LOG(TAG,">>>>>>++++++public_time ==" + public_time);
		Logger.LOG(TAG,">>>>>>++++++title ==" + title);
		Logger.LOG(TAG,">>>>>>++++++followType ==" + followType);
		Logger.LOG(TAG,">>>>>>++++++needDescription ==" + needDescription);
		
	    int itemViewType = getItemViewType(position);
	    Logger.LOG(TAG,">>>>>++++++itemViewType ==" + itemViewType);
		if (itemViewType == 0) {

			QuanziNewViewHolder holder = null;
			// A null convertView means a new row: it is inflated without a parent, its children
			// are looked up, and the holder is attached as its tag.
			if (convertView == null) {

				convertView = LayoutInflater.from(context).inflate(
						R.layout.main_fragment_tab_quanzi_new_all_type_right_list_item, null);
				holder = new QuanziNewViewHolder();
				holder.rootViewLinearLayout = (LinearLayout) convertView.findViewById(R.id.ll_root_view);
				holder.rootViewRelativeLayout = (RelativeLayout) convertView.findViewById(R.id.rl_root_view);

				holder.quanziPhotoImageView = (ImageView) convertView.findViewById(R.id.imgv_quanzi_photo);
				holder.quanziDetailLinearLayout = (LinearLayout) convertView.findViewById(R.id.ll_quanzi_detail);
				holder.quanziDetailRelativeLayout = (RelativeLayout) convertView.findViewById(R.id.rl_quanzi_detail);
				holder.followRelativeLayout = (RelativeLayout) convertView.findViewById(R.id.rl_follow);
				holder.quanziFollowTextView = (TextView) convertView.findViewById(R.id.tv_quanzi_follow);
				holder.quanziFollowedTextView = (TextView) convertView.findViewById(R.id.tv_quanzi_followed);
				holder.quanziTitleTextView = (TextView) convertView.findViewById(R.id.tv_quanzi_title);
				holder.quanziHuatiNumTextView = (TextView) convertView.findViewById(R.id.tv_quanzi_huati_num);
				holder.quanziDescriptionTextView = (TextView) convertView.findViewById(R.id.tv_quanzi_description);
				
				holder.lineBottomLinearLayout= (LinearLayout) convertView.findViewById(R.id.ll_line_bottom);
				holder.lineBottomLeftView = convertView.findViewById(R.id.view_line_bottom_left);
				holder.lineBottomView = convertView.findViewById(R.id.view_line_bottom);

				convertView.setTag(holder);
			} else {
				holder = (QuanziNewViewHolder) convertView.getTag();
			}
			// Listeners are set again on every bind so a recycled row acts on the item it now
			// shows.
			holder.rootViewLinearLayout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Logger.LOG(TAG, ">>>>>>++++++rootViewIdolAdLinearLayout onClick>>>>>>");
				}
			});
			holder.rootViewRelativeLayout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Logger.LOG(TAG, ">>>>>>++++++rootViewRelativeLayout onClick>>>>>>");
					Intent intent = new Intent();
					intent.setClass(context, MainQuanziHuati.class);
					// NEW_TASK lets startActivity work when the adapter's context is not an
					// Activity.
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					Bundle mBundle = new Bundle();
					mBundle.putParcelable("quanziNew", quanziNew);
					mBundle.putInt("from", 18001);
					intent.putExtras(mBundle);
					context.startActivity(intent);
				}
			});
			// Final copies of this holder's two labels, so the click handlers below swap the
			// labels of the row that was tapped.
			final TextView quanziFollowTextView = holder.quanziFollowTextView;
			final TextView quanziFollowedTextView = holder.quanziFollowedTextView;
			holder.quanziFollowTextView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Logger.LOG(TAG, ">>>>>>++++++quanziFollowTextView onClick>>>>>");
					// Without a network the tap only shows the network error toast and leaves the
					// item and labels unchanged.
					if (IdolUtil.checkNet(context)) {

						if (quanziNew != null) {
							Logger.LOG(TAG, ">>>>>>++++++quanziNew != null>>>>>>");
							// The item and labels change before any request runs; the broadcast
							// carries the updated item plus needRequest true for whoever handles
							// the follow.
							quanziNew.setFollowType(17003);
							quanziFollowTextView.setVisibility(View.INVISIBLE);
							quanziFollowedTextView.setVisibility(View.VISIBLE);
							Intent intent = new Intent();
							intent.setAction("main_follow_quanzi");
							Bundle bundle = new Bundle();
							bundle.putParcelable("quanziNew", quanziNew);
							bundle.putBoolean("needRequest", true);
							intent.putExtras(bundle);
							context.sendBroadcast(intent);

						}

					} else {
						UIHelper.ToastMessage(context,
								context.getResources().getString(R.string.idol_init_network_error_msg));
					}

				}
			});
			holder.quanziFollowedTextView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Logger.LOG(TAG, ">>>>>>++++++quanziFollowedTextView onClick>>>>>");
					if (IdolUtil.checkNet(context)) {
						//必须是已经关注配置的圈子，才可以取消关注
						ArrayList<QuanziNew> quanziNewFollowTempArrayList = MainFragmentMainQuanziNewParamSharedPreference.getInstance().getQuanziFollowArrayList(context);
						//至少剩一个
						Logger.LOG(TAG,">>>>>>>===quanziNewFollowTempArrayList =="+quanziNewFollowTempArrayList);
						// The follow list is read from shared preferences on each tap: with 2
						// entries the unfollow goes ahead, leaving 1; with 1 entry, or none
						// stored, the empty-follow tip is shown and nothing changes.
						if (quanziNewFollowTempArrayList != null && quanziNewFollowTempArrayList.size() > 1) {
							Logger.LOG(TAG,">>>>>>>===quanziNewFollowTempArrayList =="+quanziNewFollowTempArrayList);
							if (quanziNew != null) {
								Logger.LOG(TAG, ">>>>>>++++++quanziNew != null>>>>>>");
								// As with follow, the item and labels flip first and the unfollow
								// broadcast carries the item with needRequest true.
								quanziNew.setFollowType(17001);
								quanziFollowTextView.setVisibility(View.VISIBLE);
								quanziFollowedTextView.setVisibility(View.INVISIBLE);

								Intent intent = new Intent();
								intent.setAction("main_unfollow_quanzi");
								Bundle bundle = new Bundle();
								bundle.putParcelable("quanziNew", quanziNew);
								bundle.putBoolean("needRequest", true);
								intent.putExtras(bundle);
								context.sendBroadcast(intent);

							}
						} else {
							UIHelper.ToastMessage(context, context.getResources().getString(R.string.quanzi_follow_empty_tip));
						}

					} else {
						UIHelper.ToastMessage(context,
								context.getResources().getString(R.string.idol_init_network_error_msg));
					}

				}
			});
			
			if(position == quanziNewArrayList.size()-1){
				holder.lineBottomLinearLayout.setVisibility(View.VISIBLE);
			}else{
				holder.lineBottomLinearLayout.setVisibility(View.VISIBLE);
			}

			// 17001 shows only the follow label and 17003 only the followed label; 17004 and any
			// other value hide both. INVISIBLE keeps the label's space, so the row layout does not
			// shift.
			if (followType == 17001) {
				Logger.LOG(TAG, ">>>>>>++++++圈子关注类型 - 关注>>>>>>");
				holder.quanziFollowTextView.setVisibility(View.VISIBLE);
				holder.quanziFollowedTextView.setVisibility(View.INVISIBLE);
			} else if (followType == 17003) {
				Logger.LOG(TAG, ">>>>>>++++++圈子关注类型 - 已关注>>>>>>");
				holder.quanziFollowTextView.setVisibility(View.INVISIBLE);
				holder.quanziFollowedTextView.setVisibility(View.VISIBLE);
			} else if (followType == 17004) {
				Logger.LOG(TAG, ">>>>>>++++++圈子关注类型 - 正在关注>>>>>>");
				holder.quanziFollowTextView.setVisibility(View.INVISIBLE);
				holder.quanziFollowedTextView.setVisibility(View.INVISIBLE);
			}  else {
				Logger.LOG(TAG, ">>>>>>++++++圈子关注类型 - error>>>>>>");
				holder.quanziFollowTextView.setVisibility(View.INVISIBLE);
				holder.quanziFollowedTextView.setVisibility(View.INVISIBLE);
			}

			holder.quanziTitleTextView.setText(title);

			// A nodesc value of 0 allows the description, which is still hidden when it is null,
			// empty or the literal text "null"; GONE removes its space entirely.
			if (needDescription == 0) {
				Logger.LOG(TAG, ">>>>>>++++++显示圈子描述>>>>>>");
				if (description != null
						&& !description.equalsIgnoreCase("")&& !description.equalsIgnoreCase("null")) {
					holder.quanziDescriptionTextView.setText(description);
					holder.quanziDescriptionTextView.setVisibility(View.VISIBLE);
				} else {
					holder.quanziDescriptionTextView.setVisibility(View.GONE);
				}
			} else {
				Logger.LOG(TAG, ">>>>>>++++++隐藏圈子描述>>>>>>");
				holder.quanziDescriptionTextView.setVisibility(View.GONE);
			}


			holder.quanziHuatiNumTextView.setText(StringUtil.formatNum(message_num));

			// A photo is loaded only for a non-empty URL that is not the text "null"; anything
			// else uses the default drawable below.
			if (quanziNew != null && quanziNew.getImg() != null && !quanziNew.getImg().equalsIgnoreCase("")
					&& !quanziNew.getImg().equalsIgnoreCase("null")) {
				Logger.LOG(TAG, ">>>>>>++++++quanziNew.getImg !=null>>>>>>");
				ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(context,
						R.drawable.idol_photo_loading_default_black40);
				imageTagFactory.setErrorImageId(R.drawable.idol_photo_loading_default_black40);
				ImageTag quanziPhotoTag = imageTagFactory.build(quanziNew.getImg(), context);
				// The tag is set before loading so the loader and the callback can read the URL
				// back from the ImageView, as the callback's cast shows.
				holder.quanziPhotoImageView.setTag(quanziPhotoTag);
				imageManager.getLoader().load(holder.quanziPhotoImageView, isBusy(), new OnImageLoadedListener() {
					@Override
					public void onImageLoaded(ImageView imageView, int status) {
						Logger.LOG(TAG, ">>>>>>++++++onImageLoaded status ==" + status);
						Logger.LOG(TAG,
								">>>>>>onImageLoaded imageTag.getWeb_url ==" + ((ImageTag) imageView.getTag()).getUrl());
						if (status == 1) {
							Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_DEFAULT==");
						} else if (status == 2) {
							Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_CACHED==");
						} else if (status == 3) {
							Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED==");
						} else if (status == 4) {
							Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED_FAIL==");
						}
					}
				});
			} else {
				Logger.LOG(TAG, ">>>>>>++++++quanziNew.getImg ==null>>>>>>");
				// With no usable URL the photo view gets the same default drawable used as the
				// loading and error image.
				imageManager.cacheResourceImage(new ImageWrapper(holder.quanziPhotoImageView),
						R.drawable.idol_photo_loading_default_black40);
			}

		}

		// For rows of a type other than 0, convertView is returned exactly as it was passed in.
		return convertView;
	}
}
