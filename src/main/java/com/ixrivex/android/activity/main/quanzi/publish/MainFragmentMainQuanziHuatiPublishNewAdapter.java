/*
 * Builds a video publishing form as a list adapter in which each entry's item type picks one of
 * six row layouts: a title with a cover image, an idol and quanzi pair, a plan, detail text, a tag
 * grid, and a share toggle. Every row reads from and writes to one shared IdolVideoLocal. Text
 * watchers copy trimmed edits into it, click handlers clear associations, and a broadcast receiver
 * registered in the constructor fills in idol, quanzi, plan and tags sent from other screens
 * before redrawing. The from value set at construction decides which pick and clear actions the
 * idol and quanzi row offers. The owner must call unRegisterReceiver once the adapter is no longer
 * needed.
 */
package com.ixrivex.android.activity.main.quanzi.publish;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.apis.bean.IdolVideoLocal;
import com.ixrivex.android.apis.bean.MainQuanziHuatiVideoPublishListItem;
import com.ixrivex.android.apis.bean.QuanziNew;
import com.ixrivex.android.apis.bean.StarInfoListItem;
import com.ixrivex.android.apis.bean.StarPlanMonthListItem;
import com.ixrivex.android.apis.bean.VideoTag;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.IdolBroadcastConfig;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.imageloader.core.ImageManager;
import com.ixrivex.android.imageloader.core.model.ImageTagFactory;
import com.ixrivex.android.imageloader.core.model.ImageWrapper;
import com.ixrivex.android.util.logger.Logger;
import com.ixrivex.android.util.view.GridViewInScrollView;

import java.util.ArrayList;

public class MainFragmentMainQuanziHuatiPublishNewAdapter extends BaseAdapter{

	/**
	 * Tag passed to every Logger.LOG call in this adapter and in its receiver.
	 */
	private static final String TAG = "MainFragmentMainQuanziHuatiPublishNewAdapter";
	private Context context;
	private MainFragmentMainQuanziHuatiPublishNew activity;
	/**
	 * Kept only so it can be read back through getSysTime and replaced through setSysTime; no row
	 * binding reads it.
	 */
	private String sysTime;
	
	/**
	 * Starts at 100747 and is always overwritten by the constructor. The idol and quanzi row
	 * compares it with 100747 and 100748, and any other value takes the final else branches. For
	 * example, from = 100748 shows the idol delete icon but hides the quanzi delete icon.
	 */
	private int from = 100747;
	
	private RestHttpUtil restHttpUtil;
	private IdolVideoLocal idolVideoLocal;
	
	/**
	 * Application-wide image loader, used both to fetch URL images into row ImageViews and to
	 * place a drawable resource when there is no URL.
	 */
	private ImageManager imageManager;
	/**
	 * Passed as the second argument of every loader.load call in getView, so the owner can change
	 * how images load through setBusy before rows are bound.
	 */
	private boolean isBusy;

	private float density;
	private int deviceWidth;
	private int deviceHeight;

	/**
	 * One-shot switch for the tag row. While it is true, the next bind of type 4 builds a new grid
	 * adapter and then sets it to false. It starts true so the first bind always builds the grid,
	 * and the tag update broadcast sets it back to true.
	 */
	private boolean needNotifyAdapterDatasetChanged = true;
	
	//标题
	private EditText videoTitleEditText;
	//内容
	private EditText contentEditText;
	/**
	 * Both flags are set to false on the first bind of their row. The title and detail fields are
	 * filled from idolVideoLocal in the same way whether or not the flag is still set.
	 */
	private boolean onInitTitleAdapter = true;
	private boolean onInitcontentAdapter = true;
	
	
	/**
	 * Position of the last touched title or detail field, or -1 when none has been touched. The
	 * touch listeners write it from the view's tag, and getView reads it to restore focus after
	 * the row is rebound.
	 */
	private int mTouchItemTitlePosition = -1;
	private int mTouchItemDetailPosition = -1;
	
	/**
	 * Entries whose getItemType picks the row layout. This list is the constructor argument
	 * itself, so changes the owner makes to it show up here after notifyDataSetChanged.
	 */
	private ArrayList<MainQuanziHuatiVideoPublishListItem> mainQuanziHuatiVideoPublishListItemArrayList = new ArrayList<MainQuanziHuatiVideoPublishListItem>();
	/**
	 * Same list object that is passed to the tag grid adapter. The tag broadcast clears it and
	 * refills it in place, so the grid adapter, which holds this reference, sees the new tags.
	 */
	private ArrayList<VideoTag> videoTagArrayList = new ArrayList<VideoTag>();
	/**
	 * Cleared on each tag broadcast and otherwise only reachable through its getter and setter.
	 */
	private ArrayList<VideoTag> videoTagArrayListTemp = new ArrayList<VideoTag>();
	/**
	 * Created and registered in the constructor for the four associated update actions. It stays
	 * registered until unRegisterReceiver is called.
	 */
	private MainPageReceiver mainPageReceiver;
	
	
	
	/**
	 * The two lists are stored by reference, not copied. The display density and pixel size are
	 * measured once here and logged. Registering the receiver at the end means broadcasts can
	 * reach this adapter as soon as construction finishes, even before the first getView.
	 */
	public MainFragmentMainQuanziHuatiPublishNewAdapter(Context context,
			MainFragmentMainQuanziHuatiPublishNew activity, 
			String sysTime,
			int from,
			IdolVideoLocal idolVideoLocal,
			ArrayList<MainQuanziHuatiVideoPublishListItem> mainQuanziHuatiVideoPublishListItemArrayList,
			ArrayList<VideoTag> videoTagArrayList) {
		
		this.context = context;
		this.activity = activity;
		this.sysTime = sysTime;
		this.from = from;
		this.idolVideoLocal = idolVideoLocal;
		this.mainQuanziHuatiVideoPublishListItemArrayList = mainQuanziHuatiVideoPublishListItemArrayList;
		this.videoTagArrayList = videoTagArrayList;
		this.restHttpUtil = RestHttpUtil.getInstance(context);
		this.imageManager = IdolApplication.getImageLoader();
		// Density comes from the DisplayMetrics filled by getMetrics, while width and height are
		// read from the Display in pixels.
		WindowManager windowManager = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
		Display display = windowManager.getDefaultDisplay();
		DisplayMetrics dm = new DisplayMetrics();
		display.getMetrics(dm);
		density = dm.density;
		deviceWidth = display.getWidth();
		deviceHeight = display.getHeight();
		Logger.LOG(TAG, ">>>>>++++++density ==" + density);
		Logger.LOG(TAG, ">>>>>++++++deviceWidth ==" + deviceWidth);
		Logger.LOG(TAG, ">>>>>++++++deviceHeight ==" + deviceHeight);
		
		// One receiver handles four actions, and onReceive tells them apart by comparing the
		// action string.
		IntentFilter filter = new IntentFilter();
		filter.addAction("idol_main_quanzi_video_associated_idol_update");
		filter.addAction("idol_main_quanzi_video_associated_quanzi_update");
		filter.addAction("idol_main_quanzi_video_associated_plan_update");
		filter.addAction("idol_main_quanzi_video_associated_tag_update");
		mainPageReceiver = new MainPageReceiver();
		// From API 33 (TIRAMISU) onward the platform takes an export flag, so the receiver is
		// marked not exported. Older versions have no such flag, so registration is guarded by the
		// permission from IdolBroadcastConfig and only senders holding it can deliver to this
		// receiver.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			this.context.registerReceiver(mainPageReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
		} else {
			this.context.registerReceiver(mainPageReceiver, filter, IdolBroadcastConfig.RECEIVER_NOT_EXPORTED_PERMISSION, null);
		}
	}
	
	public String getSysTime() {
		return sysTime;
	}

	public void setSysTime(String sysTime) {
		this.sysTime = sysTime;
	}
	
	/**
	 * Read by every image load in getView at the moment a row is bound, so a change only affects
	 * rows bound afterwards.
	 */
	public boolean isBusy() {
		return isBusy;
	}

	public void setBusy(boolean isBusy) {
		this.isBusy = isBusy;
	}
	
	public boolean isNeedNotifyAdapterDatasetChanged() {
		return needNotifyAdapterDatasetChanged;
	}

	/**
	 * Setting this to true makes the next bind of the tag row replace its grid adapter; setting it
	 * to false keeps the existing one.
	 */
	public void setNeedNotifyAdapterDatasetChanged(
			boolean needNotifyAdapterDatasetChanged) {
		this.needNotifyAdapterDatasetChanged = needNotifyAdapterDatasetChanged;
	}

	/**
	 * Returns the title EditText from the most recent bind of row type 0, or null if that row has
	 * never been bound.
	 */
	public EditText getVideoTitleEditText() {
		return videoTitleEditText;
	}

	public void setVideoTitleEditText(EditText videoTitleEditText) {
		this.videoTitleEditText = videoTitleEditText;
	}

	/**
	 * Returns the detail EditText from the most recent bind of row type 3, or null if that row has
	 * never been bound.
	 */
	public EditText getContentEditText() {
		return contentEditText;
	}

	public void setContentEditText(EditText contentEditText) {
		this.contentEditText = contentEditText;
	}

	public ArrayList<MainQuanziHuatiVideoPublishListItem> getMainQuanziHuatiVideoPublishListItemArrayList() {
		return mainQuanziHuatiVideoPublishListItemArrayList;
	}

	/**
	 * Only swaps the reference; the list does not redraw until the caller runs
	 * notifyDataSetChanged.
	 */
	public void setMainQuanziHuatiVideoPublishListItemArrayList(
			ArrayList<MainQuanziHuatiVideoPublishListItem> mainQuanziHuatiVideoPublishListItemArrayList) {
		this.mainQuanziHuatiVideoPublishListItemArrayList = mainQuanziHuatiVideoPublishListItemArrayList;
	}

	public ArrayList<VideoTag> getVideoTagArrayList() {
		return videoTagArrayList;
	}

	/**
	 * An already attached tag grid adapter keeps the old list until
	 * needNotifyAdapterDatasetChanged is true and the tag row is bound again. The tag broadcast
	 * also clears and fills whichever list this field holds at that time.
	 */
	public void setVideoTagArrayList(ArrayList<VideoTag> videoTagArrayList) {
		this.videoTagArrayList = videoTagArrayList;
	}

	public ArrayList<VideoTag> getVideoTagArrayListTemp() {
		return videoTagArrayListTemp;
	}

	public void setVideoTagArrayListTemp(ArrayList<VideoTag> videoTagArrayListTemp) {
		this.videoTagArrayListTemp = videoTagArrayListTemp;
	}

	public IdolVideoLocal getIdolVideoLocal() {
		return idolVideoLocal;
	}

	/**
	 * Listeners created in getView read this field when they fire, not when they were created, so
	 * after a swap they act on the new object.
	 */
	public void setIdolVideoLocal(IdolVideoLocal idolVideoLocal) {
		this.idolVideoLocal = idolVideoLocal;
	}
	
	/**
	 * Stops delivery of the four update actions to this adapter. The field is not cleared here, so
	 * a second call reaches unregisterReceiver again for a receiver that is no longer registered,
	 * which Android rejects.
	 */
	public void unRegisterReceiver(){
		if(mainPageReceiver != null){
			context.unregisterReceiver(mainPageReceiver);
		}
	}

	/**
	 * Picks the row layout from getItemViewType. Because getViewTypeCount reports 6, ListView only
	 * hands back a convertView of the same type, so the holder cast from its tag matches the
	 * branch. Holders are created only when a view is inflated. Every bind reattaches listeners,
	 * so each listener captures the current position and the current row's views. A type outside 0
	 * to 5 reaches the default branch and returns convertView unchanged.
	 */
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		
		// Unlike getItem, this has no bounds check, so a position past the end of the list throws.
		MainQuanziHuatiVideoPublishListItem mainQuanziHuatiVideoPublishListItem = mainQuanziHuatiVideoPublishListItemArrayList.get(position);
		View myView = convertView;
		
		// Logged only; the switch uses getItemViewType, which returns this same value for any
		// position inside the list.
		final int item_type = mainQuanziHuatiVideoPublishListItem.getItemType();
		String _id = mainQuanziHuatiVideoPublishListItem.get_id();
		Logger.LOG(TAG, ">>>>>>++++++itemType ==" + item_type);
		Logger.LOG(TAG, ">>>>>>++++++_id ==" + _id);
		
		MainQuanziHuatiVideoPublishTitleViewHolder title_holder;
		
		MainQuanziHuatiVideoPublishAssociatedIdolQuanziViewHolder associated_idol_quanzi_holder;
		
		MainQuanziHuatiVideoPublishDetailViewHolder detail_holder;
		
		MainQuanziHuatiVideoPublishAssociatedPlanViewHolder associated_plan_holder;
		
		MainQuanziHuatiVideoPublishAddTagViewHolder add_tag_holder;
		
		MainQuanziHuatiVideoPublishshareViewHolder share_holder;
		
		int itemViewType = getItemViewType(position);
		Logger.LOG(TAG, ">>>>>>++++++itemViewType ==" + itemViewType );
		
		switch (itemViewType) {
		// Type 0 is the title row: a cover image that opens the picture chooser, and the title
		// text field.
		case 0:
			
			if (myView == null) {
				myView = LayoutInflater
						.from(context)
						.inflate(
								R.layout.main_fragment_main_quanzi_huati_publish_new_list_item_title,
								null);
				title_holder = new MainQuanziHuatiVideoPublishTitleViewHolder();
				title_holder.rootViewLinearLayout = (LinearLayout) myView.findViewById(R.id.ll_root_view);
				title_holder.rootViewRelativeLayout = (RelativeLayout) myView.findViewById(R.id.rl_rootview);
				//在用户头像原点左侧显示头像的RelativeLayout
				title_holder.photoLeftRelativeLayout = (RelativeLayout) myView.findViewById(R.id.rl_photo_left);
				title_holder.photoEditImageView = (ImageView) myView.findViewById(R.id.imgv_photo_edit);
				title_holder.photoEditTextView = (TextView)myView.findViewById(R.id.tv_photo_edit);
				title_holder.titleRightEditText = (EditText) myView.findViewById(R.id.edt_title_right);
				
				title_holder.viewLineBottom = myView.findViewById(R.id.view_line_bottom);
				
				// Caching the holder on the view means findViewById runs only when the view is
				// first inflated; recycled views reuse the lookups.
				myView.setTag(title_holder);
			} else {
				title_holder = (MainQuanziHuatiVideoPublishTitleViewHolder) myView
						.getTag();
			}
			
			// A tap on the cover image hands control to the activity's choosePicture; the adapter
			// itself changes nothing.
			title_holder.photoEditImageView.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					Logger.LOG(TAG, ">>>>>>++++++photoEditImageView onClick>>>>>>");
					activity.choosePicture();
				}
			});
			
			// Each bind points the field at this row's EditText, so getVideoTitleEditText returns
			// the field that was bound last.
			videoTitleEditText = title_holder.titleRightEditText;
			// Returning false leaves the touch unconsumed, so the EditText still takes focus and
			// moves its cursor. The listener only records which position was touched, read from
			// the tag set just below.
			videoTitleEditText.setOnTouchListener(new View.OnTouchListener() {
				
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					mTouchItemTitlePosition = (Integer) v.getTag();
					return false;
				}
			});
			// The tag must be the current position because recycled views keep their listener
			// while their position changes; the touch listener reads this tag when the touch
			// happens.
			videoTitleEditText.setTag(position);
			// 检测是否获得焦点
			if (mTouchItemTitlePosition == position) {
				// 成员变量记录当前的EditText, 设置焦点， 设置光标
				videoTitleEditText.requestFocus();
				// Moves the cursor to the end of the text. For example, a title of "abc" gives a
				// selection index of 3.
				videoTitleEditText.setSelection(videoTitleEditText.getText().length());
			} else {
				// Without this, a recycled view could keep focus while showing a different
				// position from the one the user touched.
				videoTitleEditText.clearFocus();
			}
			
			// A cover path counts as present only if it is non-null, non-empty and not the literal
			// text "null" in any letter case. Any other value shows the placeholder drawable.
			if(idolVideoLocal != null && idolVideoLocal.getVideo_face_photo() != null
					&& !idolVideoLocal.getVideo_face_photo().equalsIgnoreCase("")
					&& !idolVideoLocal.getVideo_face_photo().equalsIgnoreCase("null")){
				Logger.LOG(TAG, ">>>>>>++++++idolVideoLocal.getVideo_face_photo != null>>>>>>");
				String video_face_photo = idolVideoLocal.getVideo_face_photo();
				if (video_face_photo != null
						&& !video_face_photo.equalsIgnoreCase("")
						&& !video_face_photo.equalsIgnoreCase("null")) {
					// The same drawable serves as both the loading image and the error image. The
					// built tag is put on the view before load, because load takes only the view
					// and the busy flag, so the URL reaches the loader through this tag.
					ImageTagFactory imageTagFactory = ImageTagFactory
							.newInstance(context,
									R.drawable.idol_photo_loading_default_black60);
					imageTagFactory
							.setErrorImageId(R.drawable.idol_photo_loading_default_black60);
					title_holder.photoEditImageView
							.setTag(imageTagFactory.build(
									video_face_photo, context));
					imageManager
							.getLoader()
							.load(title_holder.photoEditImageView,
									isBusy());
				}else{
					imageManager
					.cacheResourceImage(
							new ImageWrapper(
									title_holder.photoEditImageView),
							R.drawable.idol_photo_loading_default_black60);
				}
			}else{
				Logger.LOG(TAG, ">>>>>>++++++idolVideoLocal.getVideo_face_photo == null>>>>>>");
				// With no usable cover path, the placeholder resource is shown directly and no
				// load is made.
				imageManager
				.cacheResourceImage(
						new ImageWrapper(
								title_holder.photoEditImageView),
						R.drawable.idol_photo_loading_default_black60);
			}
			
			// Each edit stores the trimmed text as the video title; for example, " My clip " is
			// stored as "My clip". Since this watcher is attached before the setText calls below,
			// those calls also run it and write the trimmed text back into idolVideoLocal.
			title_holder.titleRightEditText.addTextChangedListener(new TextWatcher() {

				public void beforeTextChanged(CharSequence s, int start,
						int count, int after) {
					Logger.LOG(TAG, ">>>>>>++++++titleRightEditText beforeTextChanged>>>>>>");
				}

				public void onTextChanged(CharSequence s, int start, int before,
						int count) {
					Logger.LOG(TAG, ">>>>>>++++++titleRightEditText onTextChanged>>>>>>");
				}

				public void afterTextChanged(Editable s) {
					Logger.LOG(TAG, ">>>>>>++++++titleRightEditText afterTextChanged>>>>>>");
					String videoTitle = s.toString().trim();
					idolVideoLocal.setVideo_title(videoTitle);
				}
			});
			
			// This local shadows the field of the same name; both refer to the holder's title
			// EditText.
			EditText videoTitleEditText = title_holder.titleRightEditText;

			// Both branches fill the title the same way: a usable stored title is shown, and a
			// null, empty or "null" title leaves the field empty. Either way the field stays
			// visible.
			if (onInitTitleAdapter) {
				Logger.LOG(TAG, ">>>>>>++++++"
						+ "MAIN_TYPE_QUANZI_HUATI_VIDEO_PUBLISH_TITLE onInitTitleAdapter>>>>>>");
				onInitTitleAdapter = false;
				// The same empty or "null" test used for the cover applies to the title here.
				if (idolVideoLocal != null && idolVideoLocal.getVideo_title() != null
						&& !idolVideoLocal.getVideo_title().equalsIgnoreCase("")
						&& !idolVideoLocal.getVideo_title().equalsIgnoreCase("null")) {
					Logger.LOG(TAG, ">>>>>>++++++"
							+ "MAIN_TYPE_QUANZI_HUATI_VIDEO_PUBLISH_TITLE idolVideoLocal != null>>>>>>");
					videoTitleEditText.setText(idolVideoLocal.getVideo_title());
					videoTitleEditText.setVisibility(View.VISIBLE);
				
				} else {
					Logger.LOG(TAG, ">>>>>>++++++"
							+ "MAIN_TYPE_QUANZI_HUATI_VIDEO_PUBLISH_TITLE idolVideoLocal == null>>>>>>");
					videoTitleEditText.setText("");
					videoTitleEditText.setVisibility(View.VISIBLE);
				}

			} else {
				
				Logger.LOG(TAG, ">>>>>>++++++"
						+ "MAIN_TYPE_QUANZI_HUATI_VIDEO_PUBLISH_TITLE !onInitTitleAdapter>>>>>>");
				
				if (idolVideoLocal != null && idolVideoLocal.getVideo_title() != null
						&& !idolVideoLocal.getVideo_title().equalsIgnoreCase("")
						&& !idolVideoLocal.getVideo_title().equalsIgnoreCase("null")) {
					Logger.LOG(TAG, ">>>>>>++++++"
							+ "MAIN_TYPE_QUANZI_HUATI_VIDEO_PUBLISH_TITLE idolVideoLocal != null>>>>>>");
					videoTitleEditText.setText(idolVideoLocal.getVideo_title());
					videoTitleEditText.setVisibility(View.VISIBLE);
				
				} else {
					Logger.LOG(TAG, ">>>>>>++++++"
							+ "MAIN_TYPE_QUANZI_HUATI_VIDEO_PUBLISH_TITLE idolVideoLocal == null>>>>>>");
					videoTitleEditText.setText("");
					videoTitleEditText.setVisibility(View.VISIBLE);
				}
				
			}
			
			break;
		// Type 1 pairs the associated idol on the left with the associated quanzi on the right.
		// Each side has an empty icon for picking, an image for the current choice and a delete
		// icon.
		case 1:
			
			if (myView == null) {
				myView = LayoutInflater
						.from(context)
						.inflate(
								R.layout.main_fragment_main_quanzi_huati_publish_new_list_item_associated_idol_quanzi,
								null);
				associated_idol_quanzi_holder = new MainQuanziHuatiVideoPublishAssociatedIdolQuanziViewHolder();
				associated_idol_quanzi_holder.rootViewLinearLayout = (LinearLayout) myView.findViewById(R.id.ll_rootview);
				
				associated_idol_quanzi_holder.idolLeftRelativeLayout = (RelativeLayout)myView.findViewById(R.id.rl_idol_left);
				associated_idol_quanzi_holder.idolNameLeftTextView = (TextView)myView.findViewById(R.id.tv_idol_name_left);
				
				associated_idol_quanzi_holder.idolHeadleftRelativeLayout = (RelativeLayout)myView.findViewById(R.id.rl_idol_head_left);
				
				associated_idol_quanzi_holder.idolHeadleftEmptyImageView = (ImageView)myView.findViewById(R.id.imgv_idol_head_left_empty);
				associated_idol_quanzi_holder.idolHeadleftImageView = (ImageView)myView.findViewById(R.id.imgv_idol_head_left);
				associated_idol_quanzi_holder.idolHeadleftDelImageView = (ImageView)myView.findViewById(R.id.imgv_idol_head_left_del);
				
				associated_idol_quanzi_holder.viewLinecenter = myView.findViewById(R.id.view_line_center);
				associated_idol_quanzi_holder.quanziRightRelativeLayout = (RelativeLayout)myView.findViewById(R.id.rl_quanzi_right);
				associated_idol_quanzi_holder.quanziRightTextView = (TextView)myView.findViewById(R.id.tv_quanzi_right);
				
				associated_idol_quanzi_holder.quanziHeadrightRelativeLayout = (RelativeLayout)myView.findViewById(R.id.rl_quanzi_head_right);
				
				associated_idol_quanzi_holder.quanziHeadrightEmptyImageView = (ImageView)myView.findViewById(R.id.imgv_quanzi_head_right_empty);
				associated_idol_quanzi_holder.quanziHeadrightImageView = (ImageView)myView.findViewById(R.id.imgv_quanzi_head_right);
				associated_idol_quanzi_holder.quanziHeadrightDelImageView = (ImageView)myView.findViewById(R.id.imgv_quanzi_head_right_del);
		
				associated_idol_quanzi_holder.viewLineBottom = myView.findViewById(R.id.view_line_bottom);
				
				myView.setTag(associated_idol_quanzi_holder);
			} else {
				associated_idol_quanzi_holder = (MainQuanziHuatiVideoPublishAssociatedIdolQuanziViewHolder) myView
						.getTag();
			}
			
			// These are made final so the click listeners below can toggle the same three views of
			// this row.
			final ImageView emptyImageView = associated_idol_quanzi_holder.idolHeadleftEmptyImageView;
			final ImageView imgImageView = associated_idol_quanzi_holder.idolHeadleftImageView;
			final ImageView delImageView = associated_idol_quanzi_holder.idolHeadleftDelImageView;

			// The idol side counts as filled only when the idol exists and its logo path is
			// non-null, non-empty and not "null". Otherwise only the empty icon is visible.
			if(idolVideoLocal != null && idolVideoLocal.getVideo_idol() != null 
					&& idolVideoLocal.getVideo_idol().getLogo_img() != null
					&& !idolVideoLocal.getVideo_idol().getLogo_img().equalsIgnoreCase("")
					&& !idolVideoLocal.getVideo_idol().getLogo_img().equalsIgnoreCase("null")){
				Logger.LOG(TAG,">>>>>>++++++idolVideoLocal.getVideo_idol.getLogo_img != null>>>>>>");
				
				associated_idol_quanzi_holder.idolHeadleftEmptyImageView.setVisibility(View.INVISIBLE);
				associated_idol_quanzi_holder.idolHeadleftImageView.setVisibility(View.VISIBLE);
				
				// When from is 100747 the idol delete icon stays hidden, so the idol cannot be
				// cleared from this row. Every other from value shows it.
				if(from == 100747){
					associated_idol_quanzi_holder.idolHeadleftDelImageView.setVisibility(View.INVISIBLE);
				}else if(from == 100748){
					associated_idol_quanzi_holder.idolHeadleftDelImageView.setVisibility(View.VISIBLE);
				}else{
					associated_idol_quanzi_holder.idolHeadleftDelImageView.setVisibility(View.VISIBLE);
				}
				
				String img = idolVideoLocal.getVideo_idol().getLogo_img();
				if (img != null
						&& !img.equalsIgnoreCase("")
						&& !img.equalsIgnoreCase("null")) {
					// Same tag-then-load pattern as the cover image, here with the idol
					// placeholder used as both the loading image and the error image.
					ImageTagFactory imageTagFactory = ImageTagFactory
							.newInstance(
									context,
									R.drawable.ic_idol_video_add_idol);
					imageTagFactory
							.setErrorImageId(R.drawable.ic_idol_video_add_idol);
					imgImageView.setTag(imageTagFactory.build(
							img, context));
					imageManager.getLoader().load(imgImageView,
							isBusy());
				} else {
					imageManager.cacheResourceImage(
							new ImageWrapper(imgImageView),
							R.drawable.ic_idol_video_add_idol);
				}
				
			}else{
				// Without a usable logo, both the image and the delete icon are hidden, so only
				// the picking icon can be tapped.
				Logger.LOG(TAG,">>>>>>++++++idolVideoLocal.getVideo_idol.getLogo_img == null>>>>>>");
				
				associated_idol_quanzi_holder.idolHeadleftEmptyImageView.setVisibility(View.VISIBLE);
				associated_idol_quanzi_holder.idolHeadleftImageView.setVisibility(View.INVISIBLE);
				associated_idol_quanzi_holder.idolHeadleftDelImageView.setVisibility(View.INVISIBLE);
			}
			
			// With from 100747 the tap only logs. Any other value opens
			// MainFragmentMainQuanziHuatiPublishNewAssociatedIdol with from 17001.
			// FLAG_ACTIVITY_NEW_TASK is set because context may not be an Activity. A chosen idol
			// comes back through the idol update action in the receiver below.
			emptyImageView.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Logger.LOG(TAG,">>>>>>++++++idolHeadleftEmptyImageView onClick>>>>>>");
					
					if(from == 100747){
						Logger.LOG(TAG,">>>>>>++++++from == MainFragmentMainQuanziHuatiPublishNew.FROM_USER_VIDEO_QUANZI_HUATI_IDOL>>>>>>");
					}else if(from == 100748){
						Logger.LOG(TAG,">>>>>>++++++from == MainFragmentMainQuanziHuatiPublishNew.FROM_USER_VIDEO_QUANZI_HUATI_PUBLIC>>>>>>");
						
						Intent intent = new Intent();
						intent.setClass(context, MainFragmentMainQuanziHuatiPublishNewAssociatedIdol.class);
						intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						
						Bundle bundle = new Bundle();
						bundle.putInt("from", 17001);
						intent.putExtras(bundle);
						
						context.startActivity(intent);
						
					}else{
						Logger.LOG(TAG,">>>>>>++++++from != MainFragmentMainQuanziHuatiPublishNew.FROM_USER_VIDEO_QUANZI_HUATI>>>>>>");
						
						Intent intent = new Intent();
						intent.setClass(context, MainFragmentMainQuanziHuatiPublishNewAssociatedIdol.class);
						intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						
						Bundle bundle = new Bundle();
						bundle.putInt("from", 17001);
						intent.putExtras(bundle);
						
						context.startActivity(intent);
						
					}
				}
			});
			
			// Tapping the idol image clears the idol when from is not 100747. The icons are
			// switched at once, then notifyDataSetChanged redraws the rows from the now empty
			// idol.
			imgImageView.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Logger.LOG(TAG,">>>>>>++++++idolHeadleftImageView onClick>>>>>>");
					
					if(from == 100747){
						Logger.LOG(TAG,">>>>>>++++++from == MainFragmentMainQuanziHuatiPublishNew.FROM_USER_VIDEO_QUANZI_HUATI_IDOL>>>>>>");
						
					}else if(from == 100748){
						Logger.LOG(TAG,">>>>>>++++++from == MainFragmentMainQuanziHuatiPublishNew.FROM_USER_VIDEO_QUANZI_HUATI_PUBLIC>>>>>>");
						
						emptyImageView.setVisibility(View.VISIBLE);
						imgImageView.setVisibility(View.INVISIBLE);
						delImageView.setVisibility(View.INVISIBLE);
						idolVideoLocal.setVideo_idol(null);
						notifyDataSetChanged();
						
					}else{
						Logger.LOG(TAG,">>>>>>++++++from != MainFragmentMainQuanziHuatiPublishNew.FROM_USER_VIDEO_QUANZI_HUATI>>>>>>");
						
						emptyImageView.setVisibility(View.VISIBLE);
						imgImageView.setVisibility(View.INVISIBLE);
						delImageView.setVisibility(View.INVISIBLE);
						idolVideoLocal.setVideo_idol(null);
						notifyDataSetChanged();
						
					}
				}
			});
			
			
			// Unlike the image tap, the delete icon hands the redraw to
			// activity.startInitMainQuanziHuatiPublishNewData instead of notifying the adapter.
			// With from 100747 it only logs.
			delImageView.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Logger.LOG(TAG,">>>>>>++++++idolHeadleftDelImageView onClick>>>>>>");
					
					if(from == 100747){
						Logger.LOG(TAG,">>>>>>++++++from == MainFragmentMainQuanziHuatiPublishNew.FROM_USER_VIDEO_QUANZI_HUATI_IDOL>>>>>>");
						
					}else if(from == 100748){
						Logger.LOG(TAG,">>>>>>++++++from == MainFragmentMainQuanziHuatiPublishNew.FROM_USER_VIDEO_QUANZI_HUATI_PUBLIC>>>>>>");
						
						emptyImageView.setVisibility(View.VISIBLE);
						imgImageView.setVisibility(View.INVISIBLE);
						delImageView.setVisibility(View.INVISIBLE);
						idolVideoLocal.setVideo_idol(null);
						activity.startInitMainQuanziHuatiPublishNewData();
						
					}else{
						Logger.LOG(TAG,">>>>>>++++++from != MainFragmentMainQuanziHuatiPublishNew.FROM_USER_VIDEO_QUANZI_HUATI>>>>>>");
						
						emptyImageView.setVisibility(View.VISIBLE);
						imgImageView.setVisibility(View.INVISIBLE);
						delImageView.setVisibility(View.INVISIBLE);
						idolVideoLocal.setVideo_idol(null);
						activity.startInitMainQuanziHuatiPublishNewData();
						
					}
				}
			});
			
			
			// The quanzi side mirrors the idol side but requires a non-null quanzi with a usable
			// getImg path.
			final ImageView quanziHeadrightEmptyImageView = associated_idol_quanzi_holder.quanziHeadrightEmptyImageView;
			final ImageView quanziHeadrightImageView = associated_idol_quanzi_holder.quanziHeadrightImageView;
			final ImageView quanziHeadrightDelImageView = associated_idol_quanzi_holder.quanziHeadrightDelImageView;

			if(idolVideoLocal != null && idolVideoLocal.getVideo_quanzi() != null
					&& idolVideoLocal.getVideo_quanzi().getImg() != null
					&& !idolVideoLocal.getVideo_quanzi().getImg().equalsIgnoreCase("")
					&& !idolVideoLocal.getVideo_quanzi().getImg().equalsIgnoreCase("null")){
				Logger.LOG(TAG,">>>>>>++++++idolVideoLocal.getVideo_quanzi.getImg != null>>>>>>");
				
				associated_idol_quanzi_holder.quanziHeadrightEmptyImageView.setVisibility(View.INVISIBLE);
				associated_idol_quanzi_holder.quanziHeadrightImageView.setVisibility(View.VISIBLE);

				// The quanzi delete icon shows only when from is neither 100747 nor 100748.
				if(from == 100747){
					associated_idol_quanzi_holder.quanziHeadrightDelImageView.setVisibility(View.INVISIBLE);
				}else if(from == 100748){
					associated_idol_quanzi_holder.quanziHeadrightDelImageView.setVisibility(View.INVISIBLE);
				}else{
					associated_idol_quanzi_holder.quanziHeadrightDelImageView.setVisibility(View.VISIBLE);
				}
				
				String img = idolVideoLocal.getVideo_quanzi().getImg();
				if (img != null
						&& !img.equalsIgnoreCase("")
						&& !img.equalsIgnoreCase("null")) {
					// Reuses the idol placeholder drawable for the quanzi image, both while it
					// loads and on error.
					ImageTagFactory imageTagFactory = ImageTagFactory
							.newInstance(
									context,
									R.drawable.ic_idol_video_add_idol);
					imageTagFactory
							.setErrorImageId(R.drawable.ic_idol_video_add_idol);
					quanziHeadrightImageView.setTag(imageTagFactory.build(
							img, context));
					imageManager.getLoader().load(quanziHeadrightImageView,
							isBusy());
				} else {
					imageManager.cacheResourceImage(
							new ImageWrapper(quanziHeadrightImageView),
							R.drawable.ic_idol_video_add_idol);
				}
				
			}else{
				Logger.LOG(TAG,">>>>>>++++++idolVideoLocal.getVideo_quanzi.getImg == null>>>>>>");
				
				associated_idol_quanzi_holder.quanziHeadrightEmptyImageView.setVisibility(View.VISIBLE);
				associated_idol_quanzi_holder.quanziHeadrightImageView.setVisibility(View.INVISIBLE);
				associated_idol_quanzi_holder.quanziHeadrightDelImageView.setVisibility(View.INVISIBLE);
			}
			
			// Picking a quanzi is offered only when from is neither 100747 nor 100748. It opens
			// MainFragmentMainQuanziHuatiPublishNewAssociatedQuanzi with from 100741, and a choice
			// returns through the quanzi update action.
			quanziHeadrightEmptyImageView.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Logger.LOG(TAG,">>>>>>++++++quanziHeadrightEmptyImageView onClick>>>>>>");
					
					if(from == 100747){
						Logger.LOG(TAG,">>>>>>++++++from == MainFragmentMainQuanziHuatiPublishNew.FROM_USER_VIDEO_QUANZI_HUATI_IDOL>>>>>>");
						
					}else if(from == 100748){
						Logger.LOG(TAG,">>>>>>++++++from == MainFragmentMainQuanziHuatiPublishNew.FROM_USER_VIDEO_QUANZI_HUATI_PUBLIC>>>>>>");
						
					}else{
						Logger.LOG(TAG,">>>>>>++++++from != MainFragmentMainQuanziHuatiPublishNew.FROM_USER_VIDEO_QUANZI_HUATI>>>>>>");
						
						Intent intent = new Intent();
						intent.setClass(context, MainFragmentMainQuanziHuatiPublishNewAssociatedQuanzi.class);
						intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						Bundle bundle = new Bundle();
						bundle.putInt("from", 100741);
						intent.putExtras(bundle);
						
						context.startActivity(intent);
						
					}
				}
			});
			// Tapping the quanzi image clears the quanzi and redraws, but only for from values
			// other than 100747 and 100748.
			quanziHeadrightImageView.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Logger.LOG(TAG,">>>>>>++++++quanziHeadrightImageView onClick>>>>>>");
					
					if(from == 100747){
						Logger.LOG(TAG,">>>>>>++++++from == MainFragmentMainQuanziHuatiPublishNew.FROM_USER_VIDEO_QUANZI_HUATI_IDOL>>>>>>");
						
					}else if(from == 100748){
						Logger.LOG(TAG,">>>>>>++++++from == MainFragmentMainQuanziHuatiPublishNew.FROM_USER_VIDEO_QUANZI_HUATI_PUBLIC>>>>>>");
						
					}else{
						Logger.LOG(TAG,">>>>>>++++++from != MainFragmentMainQuanziHuatiPublishNew.FROM_USER_VIDEO_QUANZI_HUATI>>>>>>");
						
						quanziHeadrightEmptyImageView.setVisibility(View.VISIBLE);
						quanziHeadrightImageView.setVisibility(View.INVISIBLE);
						quanziHeadrightDelImageView.setVisibility(View.INVISIBLE);
						idolVideoLocal.setVideo_quanzi(null);
						notifyDataSetChanged();
						
					}
				}
			});
			
			
			// Same clearing as the image tap. Both paths end in notifyDataSetChanged rather than
			// an activity call.
			quanziHeadrightDelImageView.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Logger.LOG(TAG,">>>>>>++++++quanziHeadrightDelImageView onClick>>>>>>");
					
					if(from == 100747){
						Logger.LOG(TAG,">>>>>>++++++from == MainFragmentMainQuanziHuatiPublishNew.FROM_USER_VIDEO_QUANZI_HUATI_IDOL>>>>>>");
						
					}else if(from == 100748){
						Logger.LOG(TAG,">>>>>>++++++from == MainFragmentMainQuanziHuatiPublishNew.FROM_USER_VIDEO_QUANZI_HUATI_PUBLIC>>>>>>");
						
					}else{
						Logger.LOG(TAG,">>>>>>++++++from != MainFragmentMainQuanziHuatiPublishNew.FROM_USER_VIDEO_QUANZI_HUATI>>>>>>");
						
						quanziHeadrightEmptyImageView.setVisibility(View.VISIBLE);
						quanziHeadrightImageView.setVisibility(View.INVISIBLE);
						quanziHeadrightDelImageView.setVisibility(View.INVISIBLE);
						idolVideoLocal.setVideo_quanzi(null);
						notifyDataSetChanged();
						
					}
				}
			});
			
			break;
		// Type 2 shows the associated plan: its action text with a delete control when present, or
		// an add control when not.
		case 2:
			
			if (myView == null) {
				myView = LayoutInflater
						.from(context)
						.inflate(
								R.layout.main_fragment_main_quanzi_huati_publish_new_list_item_associated_plan,
								null);
				associated_plan_holder = new MainQuanziHuatiVideoPublishAssociatedPlanViewHolder();
				associated_plan_holder.rootViewLinearLayout = (LinearLayout) myView.findViewById(R.id.ll_rootview);
				associated_plan_holder.associatedPlanRelativeLayout = (RelativeLayout) myView.findViewById(R.id.rl_associated_plan);
				associated_plan_holder.associatedPlanTextView = (TextView) myView.findViewById(R.id.tv_associated_plan);
				associated_plan_holder.associatedPlanOperationRelativeLayout = (RelativeLayout)myView.findViewById(R.id.rl_associated_plan_operation);
				associated_plan_holder.associatedPlanDelTextView = (TextView)myView.findViewById(R.id.tv_associated_plan_del);
				associated_plan_holder.associatedPlanAddTextView = (TextView)myView.findViewById(R.id.tv_associated_plan_add);
				associated_plan_holder.associatedPlanDetailTextView = (TextView)myView.findViewById(R.id.tv_associated_plan_detail);
				associated_plan_holder.lineBottomView = myView.findViewById(R.id.view_line_bottom);
				
				myView.setTag(associated_plan_holder);
			} else {
				associated_plan_holder = (MainQuanziHuatiVideoPublishAssociatedPlanViewHolder) myView
						.getTag();
			}
			
			// A plan counts as present when its getAction text is non-null, non-empty and not
			// "null". For example, a plan whose action is "null" shows the add control.
			if(idolVideoLocal != null && idolVideoLocal.getVideo_plan() != null
					&& idolVideoLocal.getVideo_plan().getAction() != null
					&& !idolVideoLocal.getVideo_plan().getAction().equalsIgnoreCase("")
					&& !idolVideoLocal.getVideo_plan().getAction().equalsIgnoreCase("null")){
				Logger.LOG(TAG,">>>>>>++++++idolVideoLocal.getVideo_plan.getAction != null>>>>>>");
				
				associated_plan_holder.associatedPlanDetailTextView.setText(idolVideoLocal.getVideo_plan().getAction());
				associated_plan_holder.associatedPlanDetailTextView.setVisibility(View.VISIBLE);
				
				associated_plan_holder.associatedPlanAddTextView.setVisibility(View.INVISIBLE);
				associated_plan_holder.associatedPlanDelTextView.setVisibility(View.VISIBLE);
			}else{
				// The detail text is emptied rather than hidden, so a recycled view cannot keep an
				// earlier plan's text.
				Logger.LOG(TAG,">>>>>>++++++idolVideoLocal.getVideo_plan.getAction == null>>>>>>");
				
				associated_plan_holder.associatedPlanDetailTextView.setText("");
				associated_plan_holder.associatedPlanDetailTextView.setVisibility(View.VISIBLE);
				associated_plan_holder.associatedPlanAddTextView.setVisibility(View.VISIBLE);
			
				associated_plan_holder.associatedPlanDelTextView.setVisibility(View.INVISIBLE);
			}
			
			
			// A plan can only be chosen once an idol is set, because the idol's sid is sent as
			// "starid" with from 17001. Without an idol the tap only logs. The idol broadcast
			// clears the plan, so a plan never outlives a change of idol made through that path.
			associated_plan_holder.associatedPlanAddTextView.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Logger.LOG(TAG,">>>>>>++++++associatedPlanAddTextView onClick>>>>>>");
					
					if(idolVideoLocal != null && idolVideoLocal.getVideo_idol() != null){
						
						Logger.LOG(TAG,">>>>>>++++++idolVideoLocal.getVideo_idol !=null>>>>>>");
						
						Intent intent = new Intent();
						intent.setClass(context, MainFragmentMainQuanziHuatiPublishNewAssociatedPlan.class);
						intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						Bundle bundle = new Bundle();
						bundle.putInt("from", 17001);
						
						bundle.putInt("starid",
								idolVideoLocal.getVideo_idol().getSid());
						
						intent.putExtras(bundle);
						context.startActivity(intent);
		           
					}else{
						Logger.LOG(TAG,">>>>>>++++++idolVideoLocal.getVideo_idol ==null>>>>>>");
					}
					
				}
			});
			
			
			// Clears the plan and redraws, so this row switches back to showing the add control.
			associated_plan_holder.associatedPlanDelTextView.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Logger.LOG(TAG,">>>>>>++++++associatedPlanDelTextView onClick>>>>>>");
					
					idolVideoLocal.setVideo_plan(null);
					notifyDataSetChanged();
					
				}
			});
			
			break;
		// Type 3 is the free-text detail field. It follows the same focus and watcher pattern as
		// the title row.
		case 3:
			
			if (myView == null) {
				myView = LayoutInflater
						.from(context)
						.inflate(
								R.layout.main_fragment_main_quanzi_huati_publish_new_list_item_add_detail,
								null);
				detail_holder = new MainQuanziHuatiVideoPublishDetailViewHolder();
				detail_holder.rootViewLinearLayout = (LinearLayout) myView.findViewById(R.id.ll_rootview);
				detail_holder.detailEditText = (EditText) myView.findViewById(R.id.edt_detail);
				
				myView.setTag(detail_holder);
			} else {
				detail_holder = (MainQuanziHuatiVideoPublishDetailViewHolder) myView
						.getTag();
			}
			
			// Each bind points the field at this row's EditText, which is what getContentEditText
			// returns.
			contentEditText = detail_holder.detailEditText;
			
			// As with the title, returning false keeps normal EditText touch handling, and only
			// the touched position is recorded.
			contentEditText.setOnTouchListener(new View.OnTouchListener() {
				
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					mTouchItemDetailPosition = (Integer) v.getTag();
					return false;
				}
			});
			// Must be the current position, because the touch listener reads the tag of a possibly
			// recycled view.
			contentEditText.setTag(position);
			// 检测是否获得焦点
			if (mTouchItemDetailPosition == position) {
				// 成员变量记录当前的EditText, 设置焦点， 设置光标
				contentEditText.requestFocus();
				// Puts the cursor after the last character of the restored text.
				contentEditText.setSelection(contentEditText.getText().length());
			} else {
				contentEditText.clearFocus();
			}
			
			// Stores the trimmed text as the video content. The setText calls below also run this
			// watcher, because it is attached first.
			detail_holder.detailEditText.addTextChangedListener(new TextWatcher() {

				public void beforeTextChanged(CharSequence s, int start,
						int count, int after) {
					Logger.LOG(TAG, ">>>>>>++++++detailEditText beforeTextChanged>>>>>>");
				}

				public void onTextChanged(CharSequence s, int start, int before,
						int count) {
					Logger.LOG(TAG, ">>>>>>++++++detailEditText onTextChanged>>>>>>");
				}

				public void afterTextChanged(Editable s) {
					Logger.LOG(TAG, ">>>>>>++++++detailEditText afterTextChanged>>>>>>");
					String videoContent = s.toString().trim();
					idolVideoLocal.setVideo_content(videoContent);
				}
			});
			// Both branches show the stored content when it is usable and an empty field
			// otherwise; the flag only records that the first bind has happened.
			if (onInitcontentAdapter) {
				Logger.LOG(TAG, ">>>>>>++++++"
						+ "MAIN_TYPE_QUANZI_HUATI_VIDEO_PUBLISH_ADD_DETAIL onInitcontentAdapter>>>>>>");
				onInitcontentAdapter = false;
				if (idolVideoLocal != null && idolVideoLocal.getVideo_content() != null
						&& !idolVideoLocal.getVideo_content().equalsIgnoreCase("")
						&& !idolVideoLocal.getVideo_content().equalsIgnoreCase("null")) {
					Logger.LOG(TAG, ">>>>>>++++++"
							+ "MAIN_TYPE_QUANZI_HUATI_VIDEO_PUBLISH_ADD_DETAIL idolVideoLocal.getVideo_content.getImg != null>>>>>>");
					
					detail_holder.detailEditText.setText(idolVideoLocal.getVideo_content());
					detail_holder.detailEditText.setVisibility(View.VISIBLE);

				} else {
					Logger.LOG(TAG, ">>>>>>++++++"
							+ "MAIN_TYPE_QUANZI_HUATI_VIDEO_PUBLISH_ADD_DETAIL idolVideoLocal.getVideo_content.getImg == null>>>>>>");
					detail_holder.detailEditText.setText("");
					detail_holder.detailEditText.setVisibility(View.VISIBLE);
				}

			} else {
				
				Logger.LOG(TAG, ">>>>>>++++++"
						+ "MAIN_TYPE_QUANZI_HUATI_VIDEO_PUBLISH_ADD_DETAIL !onInitcontentAdapter>>>>>>");
				
				if (idolVideoLocal != null && idolVideoLocal.getVideo_content() != null
						&& !idolVideoLocal.getVideo_content().equalsIgnoreCase("")
						&& !idolVideoLocal.getVideo_content().equalsIgnoreCase("null")) {
					Logger.LOG(TAG, ">>>>>>++++++"
							+ "MAIN_TYPE_QUANZI_HUATI_VIDEO_PUBLISH_ADD_DETAIL idolVideoLocal.getVideo_content.getImg != null>>>>>>");
					detail_holder.detailEditText.setText(idolVideoLocal.getVideo_content());
					detail_holder.detailEditText.setVisibility(View.VISIBLE);
				
				} else {
					Logger.LOG(TAG, ">>>>>>++++++"
							+ "MAIN_TYPE_QUANZI_HUATI_VIDEO_PUBLISH_ADD_DETAIL idolVideoLocal.getVideo_content.getImg == null>>>>>>");
					detail_holder.detailEditText.setText("");
					detail_holder.detailEditText.setVisibility(View.VISIBLE);
				}
				
			}
			
			break;
		// Type 4 shows a tag label that opens the tag picker and a grid of the current tags.
		case 4:
			
			if (myView == null) {
				myView = LayoutInflater
						.from(context)
						.inflate(
								R.layout.main_fragment_main_quanzi_huati_publish_new_list_item_add_tag,
								null);
				add_tag_holder = new MainQuanziHuatiVideoPublishAddTagViewHolder();
				add_tag_holder.rootViewLinearLayout = (LinearLayout) myView.findViewById(R.id.ll_rootview);
				add_tag_holder.tagTextView = (TextView)myView.findViewById(R.id.tv_tag);
				add_tag_holder.gridViewInScrollView = (GridViewInScrollView) myView.findViewById(R.id.gridview);
				add_tag_holder.lineBottomView = myView.findViewById(R.id.view_line_bottom);
				
				myView.setTag(add_tag_holder);
			} else {
				add_tag_holder = (MainQuanziHuatiVideoPublishAddTagViewHolder) myView
						.getTag();
			}
			
			// Uses the activity's startActivityForResult with request code 1004, so the result
			// goes to that activity rather than to this adapter. video_id is put in the extras
			// only when it is non-null, non-empty and not "null".
			add_tag_holder.tagTextView.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Logger.LOG(TAG,">>>>>>++++++tagTextView onClickListener>>>>>>");
					
					Intent intent = new Intent();
					intent.setClass(context, MainFragmentMainQuanziHuatiPublishNewAssociatedLabel.class);
					
					if(idolVideoLocal != null && idolVideoLocal.getVideo_id() != null
							&& !idolVideoLocal.getVideo_id().equalsIgnoreCase("")
							&& !idolVideoLocal.getVideo_id().equalsIgnoreCase("null")){
						Bundle bundle = new Bundle();
						bundle.putString("video_id",
							idolVideoLocal.getVideo_id());
						
						intent.putExtras(bundle);
					}
					
					activity.startActivityForResult(intent, 1004);
					
				}
			});
			
			GridViewInScrollView gridview = add_tag_holder.gridViewInScrollView;
			
			// The grid adapter is rebuilt only while the one-shot flag is set. Other binds keep
			// whatever adapter the grid already holds.
			if (needNotifyAdapterDatasetChanged) {
				Logger.LOG(TAG,
						">>>>++++++++main_type_quanzi_huati_video_publish_add_tag notifyAdapterDatasetChanged>>>>>>");
				
				needNotifyAdapterDatasetChanged = false;
				
				// No scrollbar, a cache hint of 0 and a fully transparent selector, so tapping a
				// tag draws no highlight.
				gridview.setHaveScrollbar(false);
				gridview.setCacheColorHint(0);
				gridview.setSelector(new ColorDrawable(0));
				// The new adapter gets videoTagArrayList itself, which is the same list the tag
				// broadcast refills in place.
				MainFragmentMainQuanziHuatiPublishNewAssociatedTagAdapter associatedTagAdapter = new MainFragmentMainQuanziHuatiPublishNewAssociatedTagAdapter(context, videoTagArrayList);
				gridview.setAdapter(associatedTagAdapter);
				associatedTagAdapter.setVideoTagArrayList(videoTagArrayList);
				associatedTagAdapter.notifyDataSetChanged();
				
			}else{
				Logger.LOG(
						TAG,
						">>>>++++++++~main_type_quanzi_huati_video_publish_add_tag notifyAdapterDatasetChanged>>>>>>");
				
			}
			
			break;
		// Type 5 is the share row, with an on icon and an off icon for the weiboshare flag.
		case 5:
			
			if (myView == null) {
				myView = LayoutInflater
						.from(context)
						.inflate(
								R.layout.main_fragment_main_quanzi_huati_publish_new_list_item_share,
								null);
				share_holder = new MainQuanziHuatiVideoPublishshareViewHolder();
				share_holder.rootViewRelativeLayout = (RelativeLayout) myView.findViewById(R.id.rl_rootview);
				share_holder.shareTextView = (TextView) myView.findViewById(R.id.tv_share);
				share_holder.weiboshareRelativeLayout = (RelativeLayout) myView.findViewById(R.id.rl_weibo_share);
				share_holder.weiboshareOnImageView = (ImageView) myView.findViewById(R.id.imgv_weibo_share_on);
				share_holder.weiboshareOffImageView = (ImageView) myView.findViewById(R.id.imgv_weibo_share_off);
				
				myView.setTag(share_holder);
			} else {
				share_holder = (MainQuanziHuatiVideoPublishshareViewHolder) myView
						.getTag();
			}
			
			final ImageView weiboshareOnImageView = share_holder.weiboshareOnImageView;
			final ImageView weiboshareOffImageView = share_holder.weiboshareOffImageView;
			
			// A weiboshare of 1 shows the on icon, and 0 shows the off icon. Any other value, or a
			// null idolVideoLocal, also shows the off icon.
			if(idolVideoLocal != null && idolVideoLocal.getVideo_weiboshare() == 1){
				Logger.LOG(TAG, ">>>>++++++++idolVideoLocal IDOL_VIDEO_LOCAL_WEIBO_SAHRE_ON>>>>>>");
				
				share_holder.weiboshareOnImageView.setVisibility(View.VISIBLE);
				share_holder.weiboshareOffImageView.setVisibility(View.INVISIBLE);
				
			}else if(idolVideoLocal != null && idolVideoLocal.getVideo_weiboshare() == 0){
				Logger.LOG(TAG, ">>>>++++++++idolVideoLocal IDOL_VIDEO_LOCAL_WEIBO_SAHRE_OFF>>>>>>");
				
				share_holder.weiboshareOnImageView.setVisibility(View.INVISIBLE);
				share_holder.weiboshareOffImageView.setVisibility(View.VISIBLE);
			}else{
				Logger.LOG(TAG, ">>>>++++++++idolVideoLocal error>>>>>>");
				
				share_holder.weiboshareOnImageView.setVisibility(View.INVISIBLE);
				share_holder.weiboshareOffImageView.setVisibility(View.VISIBLE);
			}
			
			// Switching off only updates the icons and stores 0; the activity is not told.
			share_holder.weiboshareOnImageView.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					weiboshareOnImageView.setVisibility(View.INVISIBLE);
					weiboshareOffImageView.setVisibility(View.VISIBLE);
					
					idolVideoLocal.setVideo_weiboshare(0);
					
				}
			});
			
			// Switching on stores 1 before calling activity.publishQuanziHuatiNewWeibobind, so the
			// activity receives the object with the flag already set.
			share_holder.weiboshareOffImageView.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					weiboshareOnImageView.setVisibility(View.VISIBLE);
					weiboshareOffImageView.setVisibility(View.INVISIBLE);
					
					idolVideoLocal.setVideo_weiboshare(1);
					activity.publishQuanziHuatiNewWeibobind(idolVideoLocal);
					
				}
			});
			
			break;
		default:
			
			break;
		}

		return myView;
	}
	
	
	/**
	 * Six recycler pools, one for each item type 0 to 5 handled in getView. Every getItemViewType
	 * result must fall in that range.
	 */
	@Override
	public int getViewTypeCount() {
		return 6;
	}

	
	
	/**
	 * A null list counts as empty, so no rows are requested.
	 */
	@Override
	public int getCount() {
		if(mainQuanziHuatiVideoPublishListItemArrayList != null){
			return mainQuanziHuatiVideoPublishListItemArrayList.size();
		}else{
			return 0;
		}
	}

	@Override
	public Object getItem(int position) {
		// Positions at or past the end give null instead of throwing.
		if(mainQuanziHuatiVideoPublishListItemArrayList != null && position < mainQuanziHuatiVideoPublishListItemArrayList.size()){
			return mainQuanziHuatiVideoPublishListItemArrayList.get(position);
		}else{
			return null;
		}
	}
	
	@Override
	public long getItemId(int position) {
		// Ids are positions, so they are not stable when entries move.
		return position;
	}
	
	/**
	 * Returns the entry's own type, so entries of one type can appear at any position. A position
	 * past the end falls back to BaseAdapter's default type 0.
	 */
	@Override
	public int getItemViewType(int position) {
		
		if(mainQuanziHuatiVideoPublishListItemArrayList != null && position < mainQuanziHuatiVideoPublishListItemArrayList.size()){
			
			return mainQuanziHuatiVideoPublishListItemArrayList.get(position)
					.getItemType();
			
		}else{
			
			return super.getItemViewType(position);
		}

	}
	
	/**
	 * Registered without a Handler, so onReceive runs on the main thread and can change adapter
	 * state and call notifyDataSetChanged directly.
	 */
	class MainPageReceiver extends BroadcastReceiver {
		
		@Override
		public void onReceive(Context context, Intent intent) {

			if (intent
					.getAction()
					.equals("idol_main_quanzi_video_associated_idol_update")) {
				
				Logger.LOG(
						TAG,
						">>>>>>>>>>=====MainPageReceiver idol_main_quanzi_video_associated_idol_update>>>>>>");
				
				Bundle bundleExtra = intent.getExtras();

				if (bundleExtra != null) {
					
					Logger.LOG(TAG,
							">>>>>>>>>>=====bundleExtra !=null>>>>>>");
					
					// Sets the received idol and clears the plan, because a plan is chosen for a
					// specific idol's sid. The redraw is handed to the activity rather than done
					// with notifyDataSetChanged. The "from" extra is only logged.
					StarInfoListItem starInfoListItem = (StarInfoListItem) bundleExtra
							.getParcelable("starInfoListItem");
					int from = bundleExtra.getInt("from");
					Logger.LOG(TAG,
							">>>>>>>>>>=====starInfoListItem ==" + starInfoListItem);
					Logger.LOG(
							TAG,
							">>>>>>>>>>=====from ==" + from);
					
					idolVideoLocal.setVideo_idol(starInfoListItem);
					idolVideoLocal.setVideo_plan(null);
					activity.startInitMainQuanziHuatiPublishNewData();
					
				}else{
					Logger.LOG(TAG,
							">>>>>>>>>>=====bundleExtra ==null>>>>>>");
					
				}
			}else if(intent
					.getAction()
					.equals("idol_main_quanzi_video_associated_quanzi_update")){
				
				Logger.LOG(
						TAG,
						">>>>>>>>>>=====MainPageReceiver idol_main_quanzi_video_associated_quanzi_update>>>>>>");
				
				Bundle bundleExtra = intent.getExtras();

				if (bundleExtra != null) {
					
					Logger.LOG(TAG,
							">>>>>>>>>>=====bundleExtra !=null>>>>>>");
					
					// Replaces the quanzi, which may be null if the extra is missing, and redraws
					// the rows.
					QuanziNew quanziNew = (QuanziNew) bundleExtra
							.getParcelable("quanziNew");
					Logger.LOG(TAG,
							">>>>>>>>>>=====quanziNew ==" + quanziNew);
					
					idolVideoLocal.setVideo_quanzi(quanziNew);
					
					notifyDataSetChanged();
					
				}else{
					Logger.LOG(TAG,
							">>>>>>>>>>=====bundleExtra ==null>>>>>>");
					
				}
				
			}else if(intent
					.getAction()
					.equals("idol_main_quanzi_video_associated_plan_update")){
				
				Logger.LOG(
						TAG,
						">>>>>>>>>>=====MainPageReceiver idol_main_quanzi_video_associated_plan_update>>>>>>");
				
				Bundle bundleExtra = intent.getExtras();

				if (bundleExtra != null) {
					
					Logger.LOG(TAG,
							">>>>>>>>>>=====bundleExtra !=null>>>>>>");
					
					StarPlanMonthListItem starPlanMonthListItem = (StarPlanMonthListItem) bundleExtra
							.getParcelable("starPlanMonthListItem");
					// The plan's "from" extra is read only for logging.
					int from = bundleExtra.getInt("from");
					Logger.LOG(TAG,
							">>>>>>>>>>=====starPlanMonthListItem ==" + starPlanMonthListItem);
					Logger.LOG(
							TAG,
							">>>>>>>>>>=====from ==" + from);
					
					idolVideoLocal.setVideo_plan(starPlanMonthListItem);
					
					notifyDataSetChanged();
					
				}else{
					Logger.LOG(TAG,
							">>>>>>>>>>=====bundleExtra ==null>>>>>>");
					
				}
				
			}else if(intent
					.getAction()
					.equals("idol_main_quanzi_video_associated_tag_update")){
				
				Logger.LOG(
						TAG,
						">>>>>>>>>>=====MainPageReceiver idol_main_quanzi_video_associated_tag_update>>>>>>");
				
				Bundle bundleExtra = intent.getExtras();

				if (bundleExtra != null) {
					
					Logger.LOG(TAG,
							">>>>>>>>>>=====bundleExtra !=null>>>>>>");
					
					// The received tags are copied into the existing videoTagArrayList instead of
					// replacing it, so the grid adapter that holds that list sees them. For
					// example, five old tags and three received ones leave exactly those three.
					ArrayList<VideoTag> videoTagArrayList_temp = bundleExtra.getParcelableArrayList("videoTagArrayList");
					String video_tags = bundleExtra.getString("video_tags");
					int from = bundleExtra.getInt("from");
					Logger.LOG(TAG,
							">>>>>>>>>>=====videoTagArrayList ==" + videoTagArrayList_temp);
					Logger.LOG(TAG,
							">>>>>>>>>>=====video_tags ==" + video_tags);
					Logger.LOG(
							TAG,
							">>>>>>>>>>=====from ==" + from);
					
					if (videoTagArrayListTemp != null
							&& videoTagArrayListTemp.size() > 0) {
						videoTagArrayListTemp.clear();
					}
							
					if (videoTagArrayList != null
							&& videoTagArrayList.size() > 0) {
						videoTagArrayList.clear();
					}
		
					if(videoTagArrayList_temp != null && videoTagArrayList_temp.size() > 0){
						for (int i = 0; i < videoTagArrayList_temp.size(); i++) {
							VideoTag videoTag = videoTagArrayList_temp
									.get(i);

							videoTagArrayList.add(videoTag);
						}
					}
					
					// An empty or "null" video_tags string leaves the previously stored tags
					// string as it was.
					if (video_tags != null
							&& !video_tags.equalsIgnoreCase("")
							&& !video_tags.equalsIgnoreCase("null")) {
						
						idolVideoLocal.setVideo_tags(video_tags);
					}
					
					// Setting the flag before notifying makes the tag row build a fresh grid
					// adapter when it is bound in the redraw.
					needNotifyAdapterDatasetChanged = true;
					notifyDataSetChanged();
					
				}else{
					Logger.LOG(TAG,
							">>>>>>>>>>=====bundleExtra ==null>>>>>>");
					
				}
				
			}
		}
			
	}
	
	/**
	 * Each holder caches the views of one row layout and is stored in that row's tag. Some fields,
	 * such as the root layouts, are looked up but not read in getView.
	 */
	class MainQuanziHuatiVideoPublishTitleViewHolder {
		LinearLayout rootViewLinearLayout;
		RelativeLayout rootViewRelativeLayout;
		//在用户头像原点左侧显示头像的RelativeLayout
		RelativeLayout photoLeftRelativeLayout;
		ImageView photoEditImageView;
		TextView photoEditTextView;
		EditText titleRightEditText;
		
		View viewLineBottom;
	}
	
	/**
	 * Holds the share row's views. getView reads only the on and off icons, which are shown one at
	 * a time according to weiboshare.
	 */
	class MainQuanziHuatiVideoPublishshareViewHolder {
		RelativeLayout rootViewRelativeLayout;
		TextView shareTextView;
		//微博分享
		RelativeLayout weiboshareRelativeLayout;
		ImageView weiboshareOnImageView;
		ImageView weiboshareOffImageView;
		
	}
	
	/**
	 * Holds the tag row's views. Its grid gets a new adapter only while
	 * needNotifyAdapterDatasetChanged is true.
	 */
	class MainQuanziHuatiVideoPublishAddTagViewHolder {
		LinearLayout rootViewLinearLayout;
		TextView tagTextView;
		GridViewInScrollView gridViewInScrollView;
		View lineBottomView;
		
	}
	
	/**
	 * Holds the plan row's views. The add and delete controls are shown one at a time according to
	 * whether a plan action is present.
	 */
	class MainQuanziHuatiVideoPublishAssociatedPlanViewHolder {
		LinearLayout rootViewLinearLayout;
		RelativeLayout associatedPlanRelativeLayout;
		TextView associatedPlanTextView;
		RelativeLayout associatedPlanOperationRelativeLayout;
		TextView associatedPlanAddTextView;
		TextView associatedPlanDelTextView;
		TextView associatedPlanDetailTextView;
		View lineBottomView;
		
	}
	
	class MainQuanziHuatiVideoPublishDetailViewHolder {
		LinearLayout rootViewLinearLayout;
		EditText detailEditText;
		
	}
	
	/**
	 * Holds the left idol group and the right quanzi group, each with an empty, image and delete
	 * ImageView that getView switches between.
	 */
	class MainQuanziHuatiVideoPublishAssociatedIdolQuanziViewHolder {
		LinearLayout rootViewLinearLayout;
		RelativeLayout idolLeftRelativeLayout;
		TextView idolNameLeftTextView;
		RelativeLayout idolHeadleftRelativeLayout;
		ImageView idolHeadleftEmptyImageView;
		ImageView idolHeadleftImageView;
		ImageView idolHeadleftDelImageView;
		
		View viewLinecenter;
		RelativeLayout quanziRightRelativeLayout;
		TextView quanziRightTextView;
		RelativeLayout quanziHeadrightRelativeLayout;
		ImageView quanziHeadrightEmptyImageView;
		ImageView quanziHeadrightImageView;
		ImageView quanziHeadrightDelImageView;
		
		View viewLineBottom;
		
	}
	
	
}
