/*
 * Shows a bottom popup where the user types a comment on a movie detail page and can attach photos
 * before sending. The constructor inflates the layout, dims the owning activity, registers a
 * broadcast receiver for photo selection and hide requests, and wires click listeners that check
 * login before acting. Broadcasts edit publishPhotoItemArrayListTemp and post a message; the
 * handler then copies that list into publishPhotoItemArrayList and refreshes the horizontal
 * adapter. The send icon turns red or disabled from the text and photo state. Dismissing restores
 * the activity background, closes the keyboard and unregisters the receiver.
 */
package com.ixrivex.android.activity.main.movie;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.ixrivex.android.R;
import com.ixrivex.android.apis.bean.HorizontalPhoto;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.IdolBroadcastConfig;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.gallery.PhotoModel;
import com.ixrivex.android.imageloader.core.model.ImageWrapper;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.StringUtil;
import com.ixrivex.android.util.WeakReferenceHandler;
import com.ixrivex.android.util.logger.Logger;
import com.ixrivex.android.util.view.HorizontalListView;

import java.util.ArrayList;

/**
 * 影视详情页评论输入弹出框
 */
public class IdolMoviesDetailActivitycommentEnterPopupWindow extends PopupWindow {

	/**
	 * Tag passed to every Logger.LOG call in this class.
	 */
	private final static String TAG = "IdolMoviesDetailActivitycommentEnterPopupWindow";

	private Context context;
	private View view;
	/* 下面各项分别与popupwindow选择框里布局的 的ID一一对应 */
	private LinearLayout rootViewLinearLayout;
	private LinearLayout publishcommentLinearLayout;
	private LinearLayout publishTextLinearLayout;
	private LinearLayout addPhotoLinearLayout;
	private ImageView addPhotoImageView;
	private EditText commentEditText;
	private LinearLayout sendcommentLinearLayout;
	private ImageView sendcommentImageView;

	private LinearLayout publishPhotoLinearLayout;
	private LinearLayout publishPhotoAddLinearLayout;
	private ImageView publishPhotoAddImageView;
	private HorizontalListView horizontalListView;

	/**
	 * Built in the constructor on the caller's photo list; doHandlerStuff later swaps in
	 * publishPhotoItemArrayList.
	 */
	private IdolMoviesDetailActivityAdapterDetailHorizontalListAdapter idolMoviesDetailActivityAdapterDetailHorizontalListAdapter;
	/**
	 * List the adapter shows after each update; rebuilt from publishPhotoItemArrayListTemp by
	 * doHandlerStuff.
	 */
	private ArrayList<HorizontalPhoto> publishPhotoItemArrayList = new ArrayList<HorizontalPhoto>();
	/**
	 * Working list the receiver edits directly; changes only reach the adapter after the handler
	 * runs.
	 */
	private ArrayList<HorizontalPhoto> publishPhotoItemArrayListTemp = new ArrayList<HorizontalPhoto>();

	private IdolMoviesDetailActivity idolMoviesDetailActivity;
	/**
	 * Registered in the constructor; onDismiss unregisters it and sets it to null, which the other
	 * unregister paths check first.
	 */
	private MainDetailReceiver mainDetailReceiver;
	/**
	 * The only message code doHandlerStuff acts on; other codes fall through to default.
	 */
	public static final int UPDATE_QUANZI_HUATI_DETAIL_COMMENT_PHOTO = 1018;
	/**
	 * Routes messages posted by the receiver back into doHandlerStuff on this popup.
	 */
	myHandler handler = new myHandler(this);

	private static class myHandler extends WeakReferenceHandler<IdolMoviesDetailActivitycommentEnterPopupWindow> {

		public myHandler(IdolMoviesDetailActivitycommentEnterPopupWindow ui) {
			super(ui);
		}

		@Override
		public void handleMessage(
				IdolMoviesDetailActivitycommentEnterPopupWindow iPopupWindow,
				Message msg) {
			// Hands the message to the popup instance the handler was built with.
			iPopupWindow.doHandlerStuff(msg);
		}

	}

	/**
	 * Copies the working list into the shown list and tells the adapter to redraw. For example, if
	 * the temp list holds 3 photos and the shown list 2, the shown list is cleared and refilled
	 * with the same 3 items in order.
	 */
	public void doHandlerStuff(Message msg) {

		switch (msg.what) {
		// 更新回复评论的图片
		case UPDATE_QUANZI_HUATI_DETAIL_COMMENT_PHOTO:
			Logger.LOG(TAG,">>>>++++++更新圈子话题评论图片>>>>");
			// Clearing in place keeps the same list object, so anything holding it through
			// getPublishPhotoItemArrayList sees the new contents.
			if(publishPhotoItemArrayList != null && publishPhotoItemArrayList.size() > 0){
				publishPhotoItemArrayList.clear();
			}
			for(int i = 0; i < publishPhotoItemArrayListTemp.size(); i++){
				publishPhotoItemArrayList.add(publishPhotoItemArrayListTemp.get(i));
			}
			// The adapter is given the shown list rather than the temp list, so receiver edits
			// stay hidden until the next message.
			idolMoviesDetailActivityAdapterDetailHorizontalListAdapter.setPublishPhotoItemArrayList(publishPhotoItemArrayList);
			idolMoviesDetailActivityAdapterDetailHorizontalListAdapter.notifyDataSetChanged();
			break;
	
		default:
			break;
		}
	}

	/**
	 * Steps run in order: inflate and bind views, dim the activity, set the hint, configure the
	 * window, register the receiver, then attach listeners. recommentCommentPhotoArrayList seeds
	 * the adapter; recommnetNickname selects reply mode when non-null.
	 */
	public IdolMoviesDetailActivitycommentEnterPopupWindow(final Activity context,
                                                           final IdolMoviesDetailActivity idolMoviesDetailActivity, ArrayList<HorizontalPhoto> recommentCommentPhotoArrayList ,final String recommnetNickname) {
		super(context);

		this.context = context;

		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		view = inflater.inflate(
				R.layout.activity_idol_movies_detail_popupwindow, null);
		rootViewLinearLayout = (LinearLayout) view
				.findViewById(R.id.ll_root_view);

		publishcommentLinearLayout = (LinearLayout) view.findViewById(R.id.ll_publish_comment);
		publishTextLinearLayout = (LinearLayout) view.findViewById(R.id.ll_publish_text);
		addPhotoLinearLayout = (LinearLayout) view
				.findViewById(R.id.ll_add_photo);
		addPhotoImageView = (ImageView) view
				.findViewById(R.id.imgv_add_photo);
		commentEditText = (EditText) view.findViewById(R.id.edt_comment);
		sendcommentLinearLayout = (LinearLayout) view
				.findViewById(R.id.ll_send_comment);
		sendcommentImageView = (ImageView) view
				.findViewById(R.id.imgv_send_comment);

		publishPhotoLinearLayout = (LinearLayout) view.findViewById(R.id.ll_publish_photo);
		publishPhotoAddLinearLayout = (LinearLayout) view.findViewById(R.id.ll_publish_photo_add);
		publishPhotoAddImageView = (ImageView) view.findViewById(R.id.imgv_publish_photo_add);
		horizontalListView = (HorizontalListView) view.findViewById(R.id.horizontalListView);

		// Dims the activity to 0.5 while the popup is up; onDismiss sets it back to 1.0.
		if (idolMoviesDetailActivity != null)
			idolMoviesDetailActivity.performIdolMoviesDetailDakenBackground((float) 0.5);

		// 如果是回复才有的输入框提示语
		if (recommnetNickname != null) {
			Logger.LOG(TAG,
					">>>>======recommentNickname != null>>>>>");
			// Reply mode puts the target nickname in the hint and hides the add-photo entry, so
			// replies carry text only.
			commentEditText.setHint("回复 " + recommnetNickname);
			// Puts the caret after any existing text.
			commentEditText.setSelection(commentEditText.getText().toString()
					.length());
			addPhotoLinearLayout.setVisibility(View.GONE);
		} else {
			Logger.LOG(TAG,
					">>>>======recommentNickname == null>>>>>");
			commentEditText.setHint("我来回复~");
			commentEditText.setSelection(commentEditText.getText().toString()
					.length());
			// Plain comment mode shows the add-photo entry.
			addPhotoLinearLayout.setVisibility(View.VISIBLE);
		}

		// 设置弹出窗体的View
		this.setContentView(view);
		// 设置弹出窗体的宽
		this.setWidth(ViewGroup.LayoutParams.FILL_PARENT);
		// 设置弹出窗体的高
		this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		// 设置弹出窗体可点击
		this.setFocusable(true);
		// 设置弹出窗体动画效果
		this.setAnimationStyle(R.style.AnimBottom);
		// 实例化一个ColorDrawable颜色为半透明
		ColorDrawable dw = new ColorDrawable(Integer.MIN_VALUE);
		// 设置弹出窗体的背景
		this.setBackgroundDrawable(dw);
		// 解决popwindow_with_edittext 键盘挡住popupwindow，
		this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

		// Runs on every dismissal, whether from an outside touch, the hide broadcast or the window
		// itself. Nulling the receiver after unregistering stops the later unregister calls from
		// running a second time.
		setOnDismissListener(new OnDismissListener() {
			@Override
			public void onDismiss() {
				Logger.LOG(TAG,
						">>>>>>>>====OnDismissListener>>>>>>>");
				if (idolMoviesDetailActivity != null) {
					idolMoviesDetailActivity.performIdolMoviesDetailDakenBackground((float) 1.0);
					idolMoviesDetailActivity.closeInputMethodGlobal();
				}
				if (context != null && mainDetailReceiver != null) {
					context.unregisterReceiver(mainDetailReceiver);
					mainDetailReceiver = null;
				}
						
			}
		});
		// 接受选择图片和改变按钮的广播
		IntentFilter intentFilter = new IntentFilter();
		// Photo selection, photo removal and hide requests all reach this popup through these
		// three actions.
		intentFilter.addAction("selecte_photo_finish");
		intentFilter.addAction("user_quanzi_huati_detail_comment_update_photo");
		intentFilter.addAction("idol_movie_detail_comment_enter_popup_window_hide");

		mainDetailReceiver = new MainDetailReceiver();
		// From API 33 a dynamic receiver must declare export; older releases instead require
		// senders to hold the permission named in IdolBroadcastConfig.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			context.registerReceiver(mainDetailReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
		} else {
			context.registerReceiver(mainDetailReceiver, intentFilter, IdolBroadcastConfig.RECEIVER_NOT_EXPORTED_PERMISSION, null);
		}

		// view添加OnTouchListener监听判断获取触屏位置如果在选择框外面则销毁弹出框
		view.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// ll_root_view's top marks where the panel starts inside the popup view. With a
				// top of 300 px, a press at y = 120 lies above it and dismisses; a press at y =
				// 450 does not.
				int height = view.findViewById(R.id.ll_root_view).getTop();
				int y = (int) event.getY();
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					if (y < height) {
						dismiss();
						// onDismiss normally has already unregistered and cleared the receiver, so
						// this check keeps it from being unregistered twice.
						if (context != null && mainDetailReceiver != null)
							context.unregisterReceiver(mainDetailReceiver);
					}
				}
				// Every touch is consumed, including those inside the panel.
				return true;
			}
		});

		// Starts on the caller's list; the first update message replaces it with
		// publishPhotoItemArrayList.
		idolMoviesDetailActivityAdapterDetailHorizontalListAdapter = new IdolMoviesDetailActivityAdapterDetailHorizontalListAdapter(
				context,recommentCommentPhotoArrayList);
		horizontalListView
				.setAdapter(idolMoviesDetailActivityAdapterDetailHorizontalListAdapter);

		// Focus goes to the input first so the keyboard the activity opens types into it.
		commentEditText.requestFocus();
		if(idolMoviesDetailActivity != null)
		    idolMoviesDetailActivity.openInputMethodGlobal();

		commentEditText
				.setOnFocusChangeListener(new View.OnFocusChangeListener() {

					@Override
					public void onFocusChange(View v, boolean hasFocus) {
						if (hasFocus) {
							// 此处为得到焦点时的处理内容
							Logger.LOG(TAG,
									">>>>>>>>====commentEditText 获得焦点>>>>>>>");

						} else {
							// 此处为失去焦点时的处理内容
							Logger.LOG(TAG,
									">>>>>>>>====commentEditText 失去焦点>>>>>>>");
						}
					}
				});

		// Updates the send icon after each edit.
		commentEditText.addTextChangedListener(contentTextChangedListener);
		commentEditText.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Logger.LOG(TAG,
						">>>>>>++++++commentEditText onClick>>>>>>");
			
				// A login state of 1 counts as logged in; any other value sends the user to the
				// login screen.
				if (UserParamSharedPreference.getInstance().getUserLoginState(
						context) == 1) {
					Logger.LOG(TAG,
							">>>>++++++++++用户已登录>>>>");
				}else{
					Logger.LOG(TAG,
							">>>>++++++++++用户未登录>>>>");
					IdolUtil.jumpTouserLogin();
				}
			}
		});


		// Clicking the publish area only checks login; it changes nothing else.
		publishcommentLinearLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Logger.LOG(TAG,
						">>>>>>++++++publishcommentLinearLayout onClick>>>>>>");

				if (UserParamSharedPreference.getInstance()
						.getUserLoginState(context) == 1) {
					Logger.LOG(TAG,
							">>>>++++++++++用户已登录>>>>");

				} else {
					Logger.LOG(TAG,
							">>>>++++++++++用户未登录>>>>");
					IdolUtil.jumpTouserLogin();
				}
			}
		});


		addPhotoLinearLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Logger.LOG(TAG,
						">>>>>>+++++++addPhotoLinearLayout onClick>>>>>>");
				
				if (UserParamSharedPreference.getInstance().getUserLoginState(
						context) == 1) 
				{
					Logger.LOG(TAG,
							">>>>++++++++++用户已登录>>>>");
				   // Toggles the photo strip between VISIBLE and GONE; if it is INVISIBLE, neither
				   // branch runs and the click does nothing.
				   if(publishPhotoLinearLayout.getVisibility()== View.VISIBLE){
					    publishPhotoLinearLayout.setVisibility(View.GONE);
				   }else if(publishPhotoLinearLayout.getVisibility()== View.GONE){
					   publishPhotoLinearLayout.setVisibility(View.VISIBLE);
				   }
				}
				else 
				{
					Logger.LOG(TAG,
							">>>>++++++++++用户未登录>>>>");
					IdolUtil.jumpTouserLogin();
				}
			}
		});

		publishPhotoAddLinearLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Logger.LOG(TAG,
						">>>>>>++++++publishPhotoAddLinearLayout onClick>>>>>>");

				if (UserParamSharedPreference.getInstance()
						.getUserLoginState(context) == 1) {
					Logger.LOG(TAG,
							">>>>++++++++++用户已登录>>>>");

				   
					// The activity handles adding photos; this popup only checks login and
					// forwards the click.
					if (idolMoviesDetailActivity != null) {

	                    idolMoviesDetailActivity
	                            .performIdolMovieDetailPublishPhotoAddclick();

	                }
				}
				else 
				{
					Logger.LOG(TAG,
							">>>>++++++++++用户未登录>>>>");
					IdolUtil.jumpTouserLogin();
				}
			}
		});


		sendcommentLinearLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Logger.LOG(TAG,
						">>>>>>++++++sendcommentLinearLayout onClick>>>>>>");

				if (UserParamSharedPreference.getInstance()
						.getUserLoginState(context) == 1) {
					Logger.LOG(TAG,
							">>>>++++++++++用户已登录>>>>");
					// Only the text is passed, and it may be empty; the activity can read the
					// photos through getPublishPhotoItemArrayList.
					String contentString = commentEditText.getText().toString();
					if (idolMoviesDetailActivity != null) {

						idolMoviesDetailActivity.performIdolMovieDetailPublishPhotosendclick(contentString);

					}

				} else {
					Logger.LOG(TAG,
							">>>>++++++++++用户未登录>>>>");
					IdolUtil.jumpTouserLogin();
				}
			}
		});



	}


    /**
     * Returns the live list that doHandlerStuff clears and refills, not a copy.
     */
    public ArrayList<HorizontalPhoto> getPublishPhotoItemArrayList() {
        return publishPhotoItemArrayList;
    }
    /**
     * Replaces the list reference; the next update message clears and refills whichever list is
     * set here.
     */
    public void setPublishPhotoItemArrayList(
            ArrayList<HorizontalPhoto> publishPhotoItemArrayList) {
        this.publishPhotoItemArrayList = publishPhotoItemArrayList;
    }
	public IdolMoviesDetailActivity getIdolMoviesDetailActivity() {
		return idolMoviesDetailActivity;
	}
	public void setIdolMoviesDetailActivity(
			IdolMoviesDetailActivity idolMoviesDetailActivity) {
		this.idolMoviesDetailActivity = idolMoviesDetailActivity;
	}

	/**
	 * Picks the send icon after each edit: red when the text is non-empty or the shown photo list
	 * has items, otherwise disabled. For example, empty text with 2 shown photos stays red, and
	 * empty text with no photos turns disabled.
	 */
	private TextWatcher contentTextChangedListener = new TextWatcher() {
		private int editStart;
		private int editEnd;

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {

		}

		@Override
		public void afterTextChanged(Editable s) {

			editStart = commentEditText.getSelectionStart();
			editEnd = commentEditText.getSelectionEnd();

			Logger.LOG(TAG,
					">>>>>==== contentLen =="
							+ StringUtil.checkLen(s.toString()));
			String contentTextStringString = s.toString();
			if(contentTextStringString != null && !contentTextStringString.equalsIgnoreCase("")){
				IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(sendcommentImageView),
						R.drawable.ic_navbar_send_red);
			}else{
				// With empty text, this checks the shown list, not the temp list the receiver
				// edits.
				if(publishPhotoItemArrayList != null && publishPhotoItemArrayList.size() > 0){
					IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(sendcommentImageView),
							R.drawable.ic_navbar_send_red);
				}else{
					IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(sendcommentImageView),
							R.drawable.ic_navbar_send_disabled);
				}
			}

		}

	};
	
    // 关闭软件盘
 	public void closeInputMethod(View view) {
 		// Hides the keyboard for the window that holds the given view.
 		InputMethodManager imm = (InputMethodManager) commentEditText
 				.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
 		imm.hideSoftInputFromWindow(view.getWindowToken(), 0);// 隐藏输入法
 	}

 	// 打开软件盘
 	public void openInputMethod() {
 		InputMethodManager imm = (InputMethodManager) commentEditText
 				.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
 		// toggleSoftInput flips the keyboard state, so it shows the keyboard only when it is
 		// hidden.
 		imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
 	}

	/**
	 * Inner receiver that updates the working photo list and send icon, or dismisses the popup,
	 * depending on the action.
	 */
	class MainDetailReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {

			// Each checked photo becomes a HorizontalPhoto of item type 1 with its original path
			// as the image URL. New photos are appended, so a second selection adds to the first
			// rather than replacing it.
			if (intent.getAction().equalsIgnoreCase(
					"selecte_photo_finish")) {

				Logger.LOG(TAG,
						">>>>++++++SELECTE_PHOTO_FINISH>>>>");

				Bundle mBundle = intent.getExtras();
				ArrayList<PhotoModel> photosChecked = mBundle.getParcelableArrayList("photosChecked");
				if(photosChecked != null){
					for(PhotoModel photo : photosChecked){
						Logger.LOG(TAG,
								">>>>>>++++++SELECTE_PHOTO_FINISH："+photo.getOriginalPath());
						
						HorizontalPhoto publishPhotoItem = new HorizontalPhoto();
						publishPhotoItem.setItemType(1);
						publishPhotoItem.setImage_url(photo.getOriginalPath());
						publishPhotoItemArrayListTemp.add(publishPhotoItem);
					
					}
					// The adapter refresh is deferred to the handler, so this call returns before
					// the shown list changes.
					handler.sendEmptyMessage(UPDATE_QUANZI_HUATI_DETAIL_COMMENT_PHOTO);
				
				}
				
				// Checks the temp list rather than the shown list, because the shown list is not
				// refreshed until the posted message runs.
				String contentTextStringString = commentEditText.getText().toString();
				if(contentTextStringString != null && !contentTextStringString.equalsIgnoreCase("")){
					IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(sendcommentImageView),
							R.drawable.ic_navbar_send_red);
				}else{
					if(publishPhotoItemArrayListTemp != null && publishPhotoItemArrayListTemp.size() > 0){
						IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(sendcommentImageView),
								R.drawable.ic_navbar_send_red);
					}else{
						IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(sendcommentImageView),
								R.drawable.ic_navbar_send_disabled);
					}
				}

			} else if (intent.getAction().equals(
					"user_quanzi_huati_detail_comment_update_photo")) {
				Logger.LOG(TAG,
						">>>>++++++MainDetailReceiver 圈子话题详情页更新选择图片>>>>");
				Bundle mBundle = intent.getExtras();
				// Entries whose image URL equals this path, ignoring case, are removed from the
				// working list.
				String publishPhotoPath = mBundle.getString("publishPhotoPath");
				for(int i = 0; i < publishPhotoItemArrayListTemp.size(); i++){
					if(publishPhotoItemArrayListTemp.get(i)!= null && publishPhotoItemArrayListTemp.get(i).getImage_url() != null 
							&& publishPhotoItemArrayListTemp.get(i).getImage_url().equalsIgnoreCase(publishPhotoPath)){
						publishPhotoItemArrayListTemp.remove(i);
					}
						
				}
				
				// Posts a refresh so the adapter drops the removed photo.
				handler.sendEmptyMessage(UPDATE_QUANZI_HUATI_DETAIL_COMMENT_PHOTO);
				
				String contentTextStringString = commentEditText.getText().toString();
				if(contentTextStringString != null && !contentTextStringString.equalsIgnoreCase("")){
					IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(sendcommentImageView),
							R.drawable.ic_navbar_send_red);
				}else{
					if(publishPhotoItemArrayListTemp != null && publishPhotoItemArrayListTemp.size() > 0){
						IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(sendcommentImageView),
								R.drawable.ic_navbar_send_red);
					}else{
						IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(sendcommentImageView),
								R.drawable.ic_navbar_send_disabled);
					}
				}

			} else if (intent.getAction().equals(
					"idol_movie_detail_comment_enter_popup_window_hide")) {
			
				// Hide request from elsewhere in the app; dismiss runs onDismiss, which restores
				// the activity and unregisters this receiver.
				dismiss();
				if (IdolMoviesDetailActivitycommentEnterPopupWindow.this.context != null && mainDetailReceiver != null)
					IdolMoviesDetailActivitycommentEnterPopupWindow.this.context.unregisterReceiver(mainDetailReceiver);

			}
		}

	}
}
