/*
 * Shows a bottom dialog where a user writes a comment on a post, or a reply to a comment,
 * optionally with photos, and sends it to the server. create stores the target ids, activity and
 * listener in static fields, setRecomment can then switch to reply mode, and bindView wires the
 * views and registers a receiver for photo-picker results. Pressing send posts PUBLISH_COMMENT to
 * handler. With photos, a worker thread uploads them one at a time and the joined server ids go to
 * CommentTask; without photos, CommentTask or RecommentTask runs directly. Upload and network
 * results come back as handler messages, so they change views only inside doHandlerStuff, which
 * shows a done or fail state for a second and then dismisses.
 */
package com.ixrivex.android.activity.main.comments.quanzi.publish;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.comments.PhotoAdapter;
import com.ixrivex.android.activity.main.comments.listener.BaseCommentsPublishListener;
import com.ixrivex.android.activity.main.comments.support.BaseBottomDialog;
import com.ixrivex.android.apis.PhotoPublishResponse;
import com.ixrivex.android.apis.QuanzicommentMessagecommentRequest;
import com.ixrivex.android.apis.QuanzicommentMessagecommentResponse;
import com.ixrivex.android.apis.RecommentMessagecommitRequest;
import com.ixrivex.android.apis.RecommentMessagecommitResponse;
import com.ixrivex.android.apis.UserFeedRecommentMessagecommitRequest;
import com.ixrivex.android.apis.UserFeedRecommentMessagecommitResponse;
import com.ixrivex.android.apis.UserFeedcommentMessagecommentRequest;
import com.ixrivex.android.apis.UserFeedcommentMessagecommentResponse;
import com.ixrivex.android.apis.bean.HorizontalPhoto;
import com.ixrivex.android.apis.bean.QuanziHuatiMessage;
import com.ixrivex.android.apis.bean.QuanziNew;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.IdolBroadcastConfig;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.ezpermission.EasyPermission;
import com.ixrivex.android.ezpermission.GrantResult;
import com.ixrivex.android.ezpermission.Permission;
import com.ixrivex.android.ezpermission.PermissionRequestListener;
import com.ixrivex.android.follow.widget.avatar.SpaceItemDecoration;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.framework.core.base.ResponseListener;
import com.ixrivex.android.framework.core.exception.RestException;
import com.ixrivex.android.gallery.PhotoModel;
import com.ixrivex.android.support.file.FileUploaderHttpHelper;
import com.ixrivex.android.support.http.HttpUtility;
import com.ixrivex.android.support.http.error.HttpException;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.IdolUtilstatistical;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.WeakReferenceHandler;
import com.ixrivex.android.util.logger.Logs;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class QuanziCommentsPublishFragmentDialog extends BaseBottomDialog {

	/**
	 * Created only when INIT_COMMENT_PHOTO is handled, and null before that. MainReceiver and
	 * delPhoto call it, so they rely on that message having run first.
	 */
	private PhotoAdapter adapter;
	
	private FragmentManager mFragmentManager;

	/**
	 * Stays 0 until setLayoutRes is called. getLayoutRes returns it, and onSaveInstanceState and
	 * onCreate carry it across recreation.
	 */
	private int mLayoutRes;
	private ViewListener mViewListener;
	/**
	 * These initialisers call the super getters because this class's overrides just return these
	 * same fields. That gives the base class defaults until a setter changes them.
	 */
	private boolean mIsCancelOutside = super.getCancelOutside();
	private String mTag = super.getFragmentTag();

	private float mDimAmount = super.getDimAmount();

	private int mHeight = super.getHeight();

	/**
	 * Bundle keys used only by onSaveInstanceState and onCreate to keep the four display settings.
	 */
	private static final String KEY_LAYOUT_RES = "bottom_layout_res";
	private static final String KEY_HEIGHT = "bottom_height";
	private static final String KEY_DIM = "bottom_dim";

	private static final String KEY_CANCEL_OUTSIDE = "bottom_cancel_outside";
	
	/**
	 * A handler message id, not a count. Each onRestException posts it when the server code is
	 * 10115.
	 */
	public static final int USER_UN_LOGIN = 14;
	
	/**
	 * Registered on the application context in bindView. onDestroyView unregisters it and sets it
	 * to null, so the null check there stops a second unregister.
	 */
	private MainReceiver mainReceiver;
	
	/**
	 * The root view passed to bindView. show(View) and every view lookup go through it.
	 */
	private View conentView; 
	
	private RecyclerView photoRecyclerView;
	private ImageView addPhotoImageView ;
	
	private EditText commentEditText;
	
	private TextView sendcommentTextView;
	
	private RelativeLayout rootViewRelativeLayout;
	private LinearLayout commentLinearLayout;
	private RelativeLayout commentLoadRelativeLayout;
	
	private LinearLayout commentLoadLinearLayout;
	private LinearLayout commentLoadDoneLinearLayout;
	private LinearLayout commentLoadFailLinearLayout;
	
	/**
	 * All static fields below are shared by every instance and outlive a dismissed dialog. create
	 * and setRecomment overwrite them. PUBLISH_COMMENT reads them when the message is handled, not
	 * when send is tapped.
	 */
	private static Activity activity;
	private static int from;
	
	/**
	 * Told about the outcome of each publish. It may be null, so every call is guarded.
	 */
	private static BaseCommentsPublishListener listener;
	
	private static QuanziHuatiMessage quanziHuatiMessage;
	private static QuanziNew quanziNew;
	
	private static String starid ;
	private static String qzid;
	private static String _id;
	private static String commentid;
	private static String recommentname;
	/**
	 * A reply is sent only when this is non-null, non-empty and not the literal text "null";
	 * otherwise a plain comment is sent.
	 */
	private static String recommentid;
	
	/**
	 * Entries with item type 1 are picked photos, with the local file path in image_url. An entry
	 * with type 0 is the add tile, normally kept last. updatePublishstatus and afterTextChanged
	 * read a size above one as the list holding photos.
	 */
	private ArrayList<HorizontalPhoto> photos = new ArrayList<HorizontalPhoto>();
	
	/**
	 * Posted by the uploadPhoto thread: SINGLE_DONE after each successful upload, SINGLE_FAIL at
	 * the first failure. ALL_DONE is posted by doHandlerStuff itself once every photo has an id.
	 */
	public static final int UPLOAD_PHOTO_SINGLE_DONE = 17001;
	public static final int UPLOAD_PHOTO_SINGLE_FAIL= 17003;
	public static final int UPLOAD_PHOTO_ALL_DONE = 17004;
	
	public static final int UPLOAD_QUANZI_HUATI_DETAIL_COMMENT_FINISH = 17006;
	public static final int UPLOAD_QUANZI_HUATI_DETAIL_COMMENT_FAIL = 17007;
	public static final int UPLOAD_QUANZI_HUATI_DETAIL_COMMENT_ERROR = 17008;
	
	/**
	 * Posted 100 ms after the send tap, once showLoad has replaced the input row with the loading
	 * view.
	 */
	public static final int PUBLISH_COMMENT = 17886;
	
	public static final int PUBLISH_COMMENT_DONE = 17887;
	public static final int PUBLISH_COMMENT_FAIL= 17888;
	
	public static final int PUBLISH_RECOMMENT_DONE = 17889;
	public static final int PUBLISH_RECOMMENT_FAIL= 17890;
	
	public static final int INIT_COMMENT_PHOTO = 17891;
	
	public static final int HIDE_LOAD = 101748;
	/**
	 * A delay in milliseconds, not a message id. The done or fail view stays up this long before
	 * HIDE_LOAD hides it and dismisses.
	 */
	public static final int HIDE_LOAD_DELAYED = 1000;
	
	/**
	 * Its bundle carries the toast text under "msg_data".
	 */
	public static final int TOAST_MESSAGE = 1881;
	
	/**
	 * The single route back to the UI. The upload thread, CommentTask, RecommentTask and bindView
	 * all post here.
	 */
	myHandler handler = new myHandler(this);

	/**
	 * Passes every message it gets to doHandlerStuff on the dialog given to its constructor.
	 */
	private static class myHandler extends WeakReferenceHandler<QuanziCommentsPublishFragmentDialog> {

		public myHandler(QuanziCommentsPublishFragmentDialog dialog) {
			super(dialog);
		}

		@Override
		public void handleMessage(QuanziCommentsPublishFragmentDialog dialog, Message msg) {
			dialog.doHandlerStuff(msg);
		}
		
	}
	
	/**
	 * Drives the whole publish flow, branching on msg.what. Background threads never touch views
	 * directly; each one posts an id here, and only this method changes the loading, done and fail
	 * views.
	 */
	public void doHandlerStuff(Message msg) {	
		switch (msg.what) {
		case UPLOAD_PHOTO_SINGLE_DONE:
			// Every upload case reads the same bundle keys that uploadPhoto writes, so renaming a
			// key means changing both places.
			String qzid_done = msg.getData().getString("qzid");
			String _id_done = msg.getData().getString("messageid");
			String starid_done = msg.getData().getString("starid");
			String commentid_done = msg.getData().getString("commentid");
			String recommentid_done = msg.getData().getString("recommentid");
			String commentText_done = msg.getData().getString("text");
			ArrayList<HorizontalPhoto> publishPhotoItemListall_done = msg.getData().getParcelableArrayList("publishPhotoItemListall");
			ArrayList<String> publishPhotoItemListnow_done = msg.getData().getStringArrayList("publishPhotoItemListnow");
			
			Logs.i(">>>>++++UPLOAD_PHOTO_SINGLE_DONE qzid ==" + qzid_done);
			Logs.i(">>>>++++UPLOAD_PHOTO_SINGLE_DONE _id ==" + _id_done);
			Logs.i(">>>>++++UPLOAD_PHOTO_SINGLE_DONE starid ==" + starid_done);
			Logs.i(">>>>++++UPLOAD_PHOTO_SINGLE_DONE commentid ==" + commentid_done);
			Logs.i(">>>>++++UPLOAD_PHOTO_SINGLE_DONE recommentid ==" + recommentid_done);
			Logs.i(">>>>++++UPLOAD_PHOTO_SINGLE_DONE text ==" + commentText_done);
			Logs.i(">>>>++++UPLOAD_PHOTO_SINGLE_DONE publishPhotoItemListall ==" + publishPhotoItemListall_done);
			Logs.i(">>>>++++UPLOAD_PHOTO_SINGLE_DONE publishPhotoItemListnow ==" + publishPhotoItemListnow_done);
			
			// Checks whether the last photo has finished. With 3 photos, the third SINGLE_DONE
			// carries 3 ids against a total of 3, so ALL_DONE is posted again with the same
			// bundle. Earlier messages (1 of 3, 2 of 3) do nothing.
			if (publishPhotoItemListall_done.size() == publishPhotoItemListnow_done.size()) {
				Message message = Message.obtain();
				message.what = UPLOAD_PHOTO_ALL_DONE;
				message.setData(msg.getData());
				handler.sendMessage(message);
			}
			
			break;
		// Reached at the first failed upload; the upload thread stops after it. It turns into
		// PUBLISH_COMMENT_FAIL, so the listener gets the comment-fail callback and the fail view
		// shows.
		case UPLOAD_PHOTO_SINGLE_FAIL:

			String qzid_fail = msg.getData().getString("qzid");
			String _id_fail = msg.getData().getString("messageid");
			String starid_fail = msg.getData().getString("starid");
			String commentid_fail = msg.getData().getString("commentid");
			String recommentid_fail = msg.getData().getString("recommentid");
			String commentText_fail = msg.getData().getString("text");
			ArrayList<HorizontalPhoto> publishPhotoItemListall_fail = msg.getData().getParcelableArrayList("publishPhotoItemListall");
			ArrayList<String> publishPhotoItemListnow_fail = msg.getData().getStringArrayList("publishPhotoItemListnow");

			Logs.i(">>>>++++UPLOAD_PHOTO_SINGLE_FAIL qzid ==" + qzid_fail);
			Logs.i(">>>>++++UPLOAD_PHOTO_SINGLE_FAIL _id ==" + _id_fail);
			Logs.i(">>>>++++UPLOAD_PHOTO_SINGLE_FAIL starid ==" + starid_fail);
			Logs.i(">>>>++++UPLOAD_PHOTO_SINGLE_FAIL commentid ==" + commentid_fail);
			Logs.i(">>>>++++UPLOAD_PHOTO_SINGLE_FAIL recommentid ==" + recommentid_fail);
			Logs.i(">>>>++++UPLOAD_PHOTO_SINGLE_FAIL text ==" + commentText_fail);
			Logs.i(">>>>++++UPLOAD_PHOTO_SINGLE_FAIL publishPhotoItemListall ==" + publishPhotoItemListall_fail);
			Logs.i(">>>>++++UPLOAD_PHOTO_SINGLE_FAIL publishPhotoItemListnow ==" + publishPhotoItemListnow_fail);
			
			handler.sendEmptyMessage(PUBLISH_COMMENT_FAIL);
			
			
			break;
		case UPLOAD_PHOTO_ALL_DONE:

			String qzid_all = msg.getData().getString("qzid");
			String _id_all = msg.getData().getString("messageid");
			String starid_all = msg.getData().getString("starid");
			String commentid_all = msg.getData().getString("commentid");
			String recommentid_all = msg.getData().getString("recommentid");
			String commentText_all = msg.getData().getString("text");
			ArrayList<HorizontalPhoto> publishPhotoItemListall_all = msg.getData().getParcelableArrayList("publishPhotoItemListall");
			ArrayList<String> publishPhotoItemListnow_all = msg.getData().getStringArrayList("publishPhotoItemListnow");
			
			// Joins the server ids with commas and no comma after the last one. For example,
			// ["a1","b2","c3"] gives "a1,b2,c3", one id gives that id alone, and an empty list
			// gives "".
			String images_all = "";
			for (int i = 0; i < publishPhotoItemListnow_all.size(); i++) {
				if (i == (publishPhotoItemListnow_all.size() - 1)) {
					images_all = images_all + publishPhotoItemListnow_all.get(i);
				} else {
					images_all = images_all + publishPhotoItemListnow_all.get(i) + ",";
				}
			}
			
			Logs.i(">>>>++++UPLOAD_PHOTO_ALL_DONE qzid ==" + qzid_all);
			Logs.i(">>>>++++UPLOAD_PHOTO_ALL_DONE _id ==" + _id_all);
			Logs.i(">>>>++++UPLOAD_PHOTO_ALL_DONE starid ==" + starid_all);
			Logs.i(">>>>++++UPLOAD_PHOTO_ALL_DONE commentid ==" + commentid_all);
			Logs.i(">>>>++++UPLOAD_PHOTO_ALL_DONE recommentid ==" + recommentid_all);
			Logs.i(">>>>++++UPLOAD_PHOTO_ALL_DONE text ==" + commentText_all);
			Logs.i(">>>>++++UPLOAD_PHOTO_ALL_DONE publishPhotoItemListall ==" + publishPhotoItemListall_all);
			Logs.i(">>>>++++UPLOAD_PHOTO_ALL_DONE publishPhotoItemListnow ==" + publishPhotoItemListnow_all);
			Logs.i(">>>>++++UPLOAD_PHOTO_ALL_DONE images ==" + images_all);
			
			//上传评论
			if (recommentid_all != null && !recommentid_all.equalsIgnoreCase("") && !recommentid_all.equalsIgnoreCase("null")) {
				// Reply branch. The editor is cleared and its hint reset before RecommentTask
				// starts, and RecommentTask gets null for images.
				IdolUtil.closeInputMethod(commentEditText);
				commentEditText.setText("");
				commentEditText.setHint("说点什么吧~");
				
				// Records the publish through IdolUtilstatistical with the circle id and the two
				// static bean fields before the request thread starts.
				IdolUtilstatistical.getInstance().initUpMainQuanziHuatiDetail_comment(qzid_all, quanziNew, quanziHuatiMessage);
				
				startRecomment(from, qzid_all, _id_all, starid_all, commentid_all, recommentid_all, commentText_all, null);

			} else {
				// Comment branch. The joined image ids from the upload go to CommentTask along
				// with the text the thread captured.
				IdolUtil.closeInputMethod(commentEditText);
				commentEditText.setText("");
				commentEditText.setHint("说点什么吧~");
				
				IdolUtilstatistical.getInstance().initUpMainQuanziHuatiDetail_comment(qzid_all, quanziNew, quanziHuatiMessage);
				
				startComment(from, qzid_all, _id_all, starid_all, commentText_all, images_all);
			}
			
			break;
			
		case PUBLISH_COMMENT:
			// Photo path. Only type 1 entries are kept, which drops the add tile. Text may be
			// empty here, since photos alone are enough to send.
			if (photos != null && photos.size() > 0) {
				ArrayList<HorizontalPhoto> publishPhotoItemListnow = new ArrayList<HorizontalPhoto>();
				for (int j = 0; j < photos.size(); j++) {
					HorizontalPhoto photoItem = photos.get(j);
					if (photoItem != null) {
						if (photoItem.getItemType() == 1) {
							publishPhotoItemListnow.add(photoItem);
						}
					}
				}
				
				// Uses the static target ids and the current editor text. The upload itself runs
				// on a new thread, so this returns at once.
				uploadPhoto(qzid, _id, starid, commentid, recommentid, commentEditText.getText().toString(), publishPhotoItemListnow);
				
			} else {
				// Text-only path. The text is checked again at handling time; if it is empty, a
				// toast shows and nothing is sent.
				if (commentEditText.getText().toString() != null && !commentEditText.getText().toString().equalsIgnoreCase("")) {
					
				} else {
					UIHelper.ToastMessage(IdolApplication.getContext(), IdolApplication.getContext().getResources().getString(R.string.interactive_comment_empty));
					return;
				}
				
				String commentText = commentEditText.getText().toString();
				
				// Same reply-or-comment test as in the ALL_DONE case, applied here to the static
				// recommentid.
				if (recommentid != null && !recommentid.equalsIgnoreCase("") && !recommentid.equalsIgnoreCase("null")) {
					
					Logs.i(">>>>>>>=====recommentid ===" +recommentid);
					
					//回复评论
					IdolUtil.closeInputMethod(commentEditText);
					// The text was saved into commentText above, so clearing the editor here does
					// not lose what gets sent.
					commentEditText.setText("");
					commentEditText.setHint("说点什么吧~");
					
					IdolUtilstatistical.getInstance().initUpMainQuanziHuatiDetail_comment(qzid, quanziNew, quanziHuatiMessage);
					
					startRecomment(from, qzid, _id, starid, commentid, recommentid, commentText, null);
				} else {
					//评论
					
					Logs.i(">>>>>>>=====recommentid == null>>>>>");
					Logs.i(">>>>>>>=====commentText ===" +commentText);
					
					IdolUtil.closeInputMethod(commentEditText);
					commentEditText.setText("");
					commentEditText.setHint("说点什么吧~");
					
					IdolUtilstatistical.getInstance().initUpMainQuanziHuatiDetail_comment(qzid, quanziNew, quanziHuatiMessage);
					
					// No photos, so CommentTask gets null images.
					startComment(from, qzid, _id, starid, commentText, null);
				}
			}
			break;
		case PUBLISH_COMMENT_DONE:

			// Each done or fail case does the same three things: notify the listener, swap in the
			// matching status view, and schedule HIDE_LOAD after HIDE_LOAD_DELAYED.
			if (listener != null) {
				listener.publishcommentDone();
			}
			showLoadDone();
			handler.sendEmptyMessageDelayed(HIDE_LOAD, HIDE_LOAD_DELAYED);
			break;
		case PUBLISH_COMMENT_FAIL:

			if (listener != null) {
				listener.publishcommentFail();
			}
			
			showLoadFail();
			handler.sendEmptyMessageDelayed(HIDE_LOAD, HIDE_LOAD_DELAYED);
			break;
			
		case PUBLISH_RECOMMENT_DONE:
			if (listener != null) {
				listener.publishrecommentDone();
			}
			
			showLoadDone();
			handler.sendEmptyMessageDelayed(HIDE_LOAD, HIDE_LOAD_DELAYED);
			break;
		case PUBLISH_RECOMMENT_FAIL:
			if (listener != null) {
				listener.publishrecommentFail();
			}
			
			showLoadFail();
			handler.sendEmptyMessageDelayed(HIDE_LOAD, HIDE_LOAD_DELAYED);
			break;
			
		// Built through the handler so it runs after bindView has returned. It creates the
		// adapter, which MainReceiver and delPhoto then need.
		case INIT_COMMENT_PHOTO:
			//初始化
			LinearLayoutManager mLayoutManager = new LinearLayoutManager(IdolApplication.getContext());
			// The photo strip scrolls horizontally with no over-scroll glow, and padding_4 spacing
			// sits between items.
			mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
			photoRecyclerView.setLayoutManager(mLayoutManager);
			photoRecyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
			
			adapter = new PhotoAdapter();
			photoRecyclerView.setAdapter(adapter);
			int itemPadding = IdolApplication.getContext().getResources().getDimensionPixelSize(R.dimen.padding_4);
			photoRecyclerView.addItemDecoration(new SpaceItemDecoration(itemPadding));
			
			adapter.setListener(new PhotoAdapter.ClickItemListener() {
				@Override
				public void onItemClick(HorizontalPhoto data) {
					Logs.i(">>>>++++adapter onItemClick====++++");
					// Only the add tile (type 0) opens the picker; taps on photo entries are
					// ignored.
					if (data.getItemType() == 0) {
						addPhoto();
			        }
				}

				@Override
				public void onItemDelClick(HorizontalPhoto data) {
					Logs.i(">>>>++++adapter onItemDelClick====++++");
					// Only photo entries can be deleted. The local path is the key delPhoto
					// matches on.
					if (data.getItemType() == 1) {
						delPhoto(data.getImage_url());
					}
				}
			});
			adapter.setDataChangeListener(new PhotoAdapter.DataChangeListener() {
				@Override
				public void AvatarNotifyChange() {
					Logs.i(">>>>++++adapter AvatarNotifyChange====++++");
					
				}
			});
			
			break;
		case TOAST_MESSAGE:
			// Toasts the server's error text taken from the bundle.
			String toast_msg = msg.getData().getString("msg_data");
			UIHelper.ToastMessage(IdolApplication.getContext(), toast_msg);
			break;
		case USER_UN_LOGIN:
			// Shows the input row again and sends the user to the forced-login screen. The dialog
			// itself is not dismissed here.
			hideLoad();
			IdolUtil.jumpTouserMainWelLoginForce(activity);
			break;
			
		case HIDE_LOAD:
			// The end of every finished publish: the input row comes back, then the dialog closes.
			hideLoad();
			hide();
			break;
			
		default:
			break;
		}
	}
	
	public QuanziCommentsPublishFragmentDialog() {
	}
	
	/**
	 * Switches to reply mode by overwriting the static targets, including recommentname. Call it
	 * after create, which alone sets activity and listener, and before bindView runs, because
	 * bindView reads recommentname to pick reply or comment mode. Returns this for chaining.
	 */
	public QuanziCommentsPublishFragmentDialog setRecomment(int from, String starid, String qzid, String _id,  String commentid, String recommentname, String recommentid, QuanziNew quanziNew, QuanziHuatiMessage quanziHuatiMessage) {
		Logs.i("setRecomment from ==" + from);
		Logs.i("setRecomment starid ==" + starid);
		Logs.i("setRecomment qzid ==" + qzid);
		Logs.i("setRecomment _id ==" + _id);
		Logs.i("setRecomment commentid ==" + commentid);
		Logs.i("setRecomment recommentname ==" + recommentname);
		Logs.i("setRecomment recommentid ==" + recommentid);
		
		Logs.i("setRecomment quanziNew ==" + quanziNew);
		Logs.i("setRecomment quanziHuatiMessage ==" + quanziHuatiMessage);
		
		QuanziCommentsPublishFragmentDialog.from = from;
		QuanziCommentsPublishFragmentDialog.starid = starid;
		QuanziCommentsPublishFragmentDialog.qzid = qzid;
		QuanziCommentsPublishFragmentDialog._id = _id;
		QuanziCommentsPublishFragmentDialog.commentid = commentid;
		QuanziCommentsPublishFragmentDialog.recommentname = recommentname;
		QuanziCommentsPublishFragmentDialog.recommentid = recommentid;
		QuanziCommentsPublishFragmentDialog.quanziNew = quanziNew;
		QuanziCommentsPublishFragmentDialog.quanziHuatiMessage = quanziHuatiMessage;
		return this;
	}

	/**
	 * Stores activity, listener, from, starid, qzid and _id in the static fields and returns a new
	 * dialog bound to manager, which show() later uses.
	 */
	public static QuanziCommentsPublishFragmentDialog create(Activity activity, FragmentManager manager, BaseCommentsPublishListener listener, int from, String starid, String qzid, String _id, QuanziNew quanziNew, QuanziHuatiMessage quanziHuatiMessage) {
		Logs.i("SocialCommentsPublishPopupDialog");
		Logs.i("SocialCommentsPublishPopupDialog from==" + from);
		Logs.i("SocialCommentsPublishPopupDialog starid==" + starid);
		Logs.i("SocialCommentsPublishPopupDialog qzid==" + qzid);
		Logs.i("SocialCommentsPublishPopupDialog _id==" + _id);
		
		Logs.i("SocialCommentsPublishPopupDialog quanziNew==" + quanziNew);
		Logs.i("SocialCommentsPublishPopupDialog quanziHuatiMessage==" + quanziHuatiMessage);
		
		QuanziCommentsPublishFragmentDialog.activity = activity;
		
		QuanziCommentsPublishFragmentDialog.listener = listener;
		
		QuanziCommentsPublishFragmentDialog.from = from;
		QuanziCommentsPublishFragmentDialog.starid = starid;
		QuanziCommentsPublishFragmentDialog.qzid = qzid;
		QuanziCommentsPublishFragmentDialog._id = _id;
		// Clears the reply target so one left by an earlier reply dialog does not send this
		// comment down the reply path.
		QuanziCommentsPublishFragmentDialog.commentid = null;
		QuanziCommentsPublishFragmentDialog.recommentname = null;
		QuanziCommentsPublishFragmentDialog.recommentid = null;
		

		QuanziCommentsPublishFragmentDialog dialog = new QuanziCommentsPublishFragmentDialog();
		dialog.setFragmentManager(manager);
		return dialog;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Restores the four display settings after recreation. The static publish targets are not
		// part of this bundle.
		if (savedInstanceState != null) {
			mLayoutRes = savedInstanceState.getInt(KEY_LAYOUT_RES);
			mHeight = savedInstanceState.getInt(KEY_HEIGHT);
			mDimAmount = savedInstanceState.getFloat(KEY_DIM);
			mIsCancelOutside = savedInstanceState.getBoolean(KEY_CANCEL_OUTSIDE);
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		// Saves only layout, height, dim and cancel-outside, and does so before handing the bundle
		// to the base class.
		outState.putInt(KEY_LAYOUT_RES, mLayoutRes);
		outState.putInt(KEY_HEIGHT, mHeight);
		outState.putFloat(KEY_DIM, mDimAmount);
		outState.putBoolean(KEY_CANCEL_OUTSIDE, mIsCancelOutside);
		super.onSaveInstanceState(outState);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Unregisters from the application context because that is the context bindView registered
		// on.
		if (mainReceiver != null) {
			IdolApplication.getContext().unregisterReceiver(mainReceiver);
			mainReceiver = null;
		}
	}

	@Override
	public void bindView(View v) {
		Logs.i("bindView this.recommentid==" + recommentid);
		Logs.i("bindView this.recommentname==" + recommentname);
		conentView = v; 
		rootViewRelativeLayout = (RelativeLayout)conentView.findViewById(R.id.rl_root_view);
		photoRecyclerView = (RecyclerView)conentView.findViewById(R.id.rv_photo);
		addPhotoImageView =(ImageView)conentView.findViewById(R.id.iv_add_photo);
		commentLinearLayout = (LinearLayout)conentView.findViewById(R.id.ll_comment);
		commentLoadRelativeLayout = (RelativeLayout)conentView.findViewById(R.id.rl_comment_load);
		commentEditText = (EditText)conentView.findViewById(R.id.edt_comment);
		
		commentLoadLinearLayout = (LinearLayout)conentView.findViewById(R.id.ll_comment_load);
		commentLoadDoneLinearLayout = (LinearLayout)conentView.findViewById(R.id.ll_comment_load_done);
		commentLoadFailLinearLayout = (LinearLayout)conentView.findViewById(R.id.ll_comment_load_fail);
		
		// A tap on the dimmed root hides the dialog. The comment row and the load area get empty
		// click listeners so taps on them are handled there and never reach the root's hide.
		rootViewRelativeLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				hide();
			}
		});
		commentLinearLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				
			}
		});
		commentLoadRelativeLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				
			}
		});
		
		// EnterFilter turns typed or pasted newlines into spaces, so the comment stays on one
		// line.
		commentEditText.setFilters(new InputFilter[]{new EnterFilter()});
		commentEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {

		    @Override
		    public void onFocusChange(View v, boolean hasFocus) {
		        // Gaining focus does not block typing. A logged-in user (state 1) who still needs
		        // phone binding is sent to bind a phone, and any other state goes to login.
		        if (hasFocus == true) {
					if (UserParamSharedPreference.getInstance().getUserLoginState(IdolApplication.getContext()) == 1){
						if (IdolUtil.getNeedbindPhone()){
							JumpUtil.jump2BindPhoneAc(IdolApplication.getContext(), 1004);
		        		}
        			} else {
        				IdolUtil.jumpTouserLogin(2);
        			}
		        }
		    }
		});
			        
		commentEditText.addTextChangedListener(new TextWatcher() {   
			@Override  
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Clears the editor's compound drawables as soon as characters are inserted,
				// meaning count is non-zero.
				if(count!=0){  
					commentEditText.setCompoundDrawables(null, null, null, null);
				}  
			}
				        
			@Override  
			public void beforeTextChanged(CharSequence s, int start,  int count, int after) {   
				
			}   
			
			@Override     
			public void afterTextChanged(Editable s) {
				// The send button uses the "on" background when there is text, or when the photo
				// list holds more than the add tile; otherwise it uses "off". updatePublishstatus
				// uses the same rule.
				String text = s.toString();
				if (text != null && !text.equalsIgnoreCase("")) {
					IdolUtil.setBackgroundOfVersion(sendcommentTextView, IdolApplication.getContext().getResources().getDrawable(R.drawable.comments_publish_on_bg));
				} else {
					if (photos != null && photos.size() > 1 ) {
						IdolUtil.setBackgroundOfVersion(sendcommentTextView, IdolApplication.getContext().getResources().getDrawable(R.drawable.comments_publish_on_bg));
					} else {
						IdolUtil.setBackgroundOfVersion(sendcommentTextView, IdolApplication.getContext().getResources().getDrawable(R.drawable.comments_publish_off_bg));
					}
					
				}
			}
		});
		
		// Tapping the editor runs the same login and phone-binding checks as gaining focus.
		commentEditText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (UserParamSharedPreference.getInstance().getUserLoginState(IdolApplication.getContext()) == 1){
					if (IdolUtil.getNeedbindPhone()){
						JumpUtil.jump2BindPhoneAc(IdolApplication.getContext(), 1004);
	        		}
    			} else {
    				IdolUtil.jumpTouserLogin(2);
    			}
			}
		});
		
		// Reply mode is chosen when recommentname is set: the hint becomes "回复" plus the name, and
		// the photo strip and add button are both hidden.
		if (commentEditText != null && recommentname != null) {
			commentEditText.setHint("回复" + recommentname);
			
			photoRecyclerView.setVisibility(View.GONE);
			addPhotoImageView.setVisibility(View.GONE);
		} else {
			// Clears the static reply fields so a recommentid left without a name cannot send this
			// comment as a reply.
			recommentid = null;
			recommentname = null;
			
			if (commentEditText != null) {
				commentEditText.setHint("说点什么吧~");
			}
			
			// In comment mode the strip stays hidden until MainReceiver adds photos, and only the
			// add button shows.
			photoRecyclerView.setVisibility(View.GONE);
			addPhotoImageView.setVisibility(View.VISIBLE);
		}
		addPhotoImageView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				addPhoto();
			}
		});

		//init
	    sendcommentTextView = (TextView)conentView.findViewById(R.id.tv_send_comment);
		sendcommentTextView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// With no network, only a toast shows and nothing is posted.
				if (IdolUtil.checkNet(IdolApplication.getContext())){
					
					// Any photos allow sending with empty text. Without photos, the text must be
					// non-empty or a toast shows.
					if (photos != null && photos.size() > 0) {
						
						showLoad();
						
						// The 100 ms delay lets the loading view draw before PUBLISH_COMMENT runs
						// on the same thread.
						handler.sendEmptyMessageDelayed(PUBLISH_COMMENT, 100);
					} else {
						if (commentEditText.getText().toString() != null && !commentEditText.getText().toString().equalsIgnoreCase("")) {	
							showLoad();
							
							handler.sendEmptyMessageDelayed(PUBLISH_COMMENT, 100);
							
						} else {
							
							UIHelper.ToastMessage(IdolApplication.getContext(), IdolApplication.getContext().getResources().getString(R.string.interactive_comment_empty));
							return;
						}
					}
					
					
					
				} else {
					UIHelper.ToastMessage(IdolApplication.getContext(), IdolApplication.getContext().getResources().getString(R.string.idol_init_network_error_msg));
				}
			}
		});
		
		IntentFilter intentFilter = new IntentFilter();
		// Only broadcasts with the action "selecte_photo_finish" reach MainReceiver.
		intentFilter.addAction("selecte_photo_finish");
		mainReceiver = new MainReceiver();
		// From API 33 on, the receiver is registered as not exported. Older versions register with
		// the permission string from IdolBroadcastConfig and no handler.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			IdolApplication.getContext().registerReceiver(mainReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
		} else {
			IdolApplication.getContext().registerReceiver(mainReceiver, intentFilter, IdolBroadcastConfig.RECEIVER_NOT_EXPORTED_PERMISSION, null);
		}
		
		// Posted rather than run here, so the adapter exists only after this method returns.
		handler.sendEmptyMessage(INIT_COMMENT_PHOTO);
		
		// Focuses the editor and asks for the soft keyboard before the external hook runs.
		show(conentView);
		// An optional hook that gets the same root view after all of this setup.
		if (mViewListener != null) {
			mViewListener.bindView(v);
		}
	}
	
	@Override
	public int getLayoutRes() {
		return mLayoutRes;
	}
	
	/**
	 * The setters below each store one value and return this, so they can be chained after create.
	 */
	public QuanziCommentsPublishFragmentDialog setFragmentManager(FragmentManager manager) {
		mFragmentManager = manager;
		return this;
	}

	public QuanziCommentsPublishFragmentDialog setViewListener(ViewListener listener) {
		mViewListener = listener;
		return this;
	}

	public QuanziCommentsPublishFragmentDialog setLayoutRes(int layoutRes) {
		mLayoutRes = layoutRes;
		return this;
	}

	public QuanziCommentsPublishFragmentDialog setCancelOutside(boolean cancel) {
		mIsCancelOutside = cancel;
		return this;
	}

	public QuanziCommentsPublishFragmentDialog setTag(String tag) {
		mTag = tag;
		return this;
	}
	
	public QuanziCommentsPublishFragmentDialog setDimAmount(float dim) {
		mDimAmount = dim;
		return this;
	}

	public QuanziCommentsPublishFragmentDialog setHeight(int height) {
		mHeight = height;
		return this;
	}
	
	/**
	 * These overrides hand the instance values, not the base defaults, to the base class.
	 */
	@Override
	public float getDimAmount() {
		return mDimAmount;
	}
	
	@Override
	public int getHeight() {
		return mHeight;
	}
	
	@Override
	public boolean getCancelOutside() {
		return mIsCancelOutside;
	}

	@Override
	public String getFragmentTag() {
		return mTag;
	}

	/**
	 * Shows through the FragmentManager given to create. If setFragmentManager was never called,
	 * this passes null.
	 */
	public BaseBottomDialog show() {
		
		Logs.i(">>>>++++show====++++");
		
		show(mFragmentManager);
		return this;
	}
	
	  
	public void show(View parent) {
	        
		Logs.i(">>>>++++show parent==" + parent);
		
	    // Focusable in touch mode is set first so requestFocus can take effect from code.
	    commentEditText.setFocusableInTouchMode(true);
	    commentEditText.requestFocus(); 
	    
	    // The keyboard request is posted so it runs on a later pass of the UI thread's queue, not
	    // during bindView.
	    commentEditText.post(new Runnable() {

		    @Override
		    public void run() {
		         // Relies on getActivity() being non-null by the time the posted runnable runs.
		         InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
		        imm.showSoftInput(commentEditText, 0);
		}
	    });
	        
	}
	  
	/**
	 * Restores full window alpha and clears the dim flag on the static activity before dismissing.
	 */
	public void hide() {
		Logs.i(">>>>++++hide====++++");
		
		dismissBackGroundAlpha(1.0f);
		dismiss();
	}  

	/**
	 * Changes the static activity's window, not the dialog's: it sets alpha and adds
	 * FLAG_DIM_BEHIND.
	 */
	public void showBackGroundAlpha(float alpha) {
		WindowManager.LayoutParams params = activity.getWindow().getAttributes();
		params.alpha = alpha;
		activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		activity.getWindow().setAttributes(params);
	}
		
    /**
     * The reverse of showBackGroundAlpha: it sets the given alpha and clears FLAG_DIM_BEHIND. hide
     * passes 1.0f.
     */
    public void dismissBackGroundAlpha(float alpha) {
    	WindowManager.LayoutParams params = activity.getWindow().getAttributes();
    	params.alpha = alpha;
		activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		activity.getWindow().setAttributes(params);
	}
	
	/**
	 * The input row becomes INVISIBLE, not GONE, so it keeps its space and the dialog height stays
	 * the same while the load area shows.
	 */
	public void showLoad(){
		commentLinearLayout.setVisibility(View.INVISIBLE);
		commentLoadRelativeLayout.setVisibility(View.VISIBLE);
		commentLoadLinearLayout.setVisibility(View.VISIBLE);
		commentLoadDoneLinearLayout.setVisibility(View.GONE);
		commentLoadFailLinearLayout.setVisibility(View.GONE);
	}
	
	/**
	 * Same layout as showLoad, with only the done view visible in the load area.
	 */
	public void showLoadDone(){
		commentLinearLayout.setVisibility(View.INVISIBLE);
		commentLoadRelativeLayout.setVisibility(View.VISIBLE);
		commentLoadLinearLayout.setVisibility(View.GONE);
		commentLoadDoneLinearLayout.setVisibility(View.VISIBLE);
		commentLoadFailLinearLayout.setVisibility(View.GONE);
	}
	
	/**
	 * Same layout as showLoad, with only the fail view visible in the load area.
	 */
	public void showLoadFail(){
		commentLinearLayout.setVisibility(View.INVISIBLE);
		commentLoadRelativeLayout.setVisibility(View.VISIBLE);
		commentLoadLinearLayout.setVisibility(View.GONE);
		commentLoadDoneLinearLayout.setVisibility(View.GONE);
		commentLoadFailLinearLayout.setVisibility(View.VISIBLE);
	}
	
	/**
	 * The input row is shown again. HIDE_LOAD dismisses the dialog right after this.
	 */
	public void hideLoad(){
		commentLinearLayout.setVisibility(View.VISIBLE);
		commentLoadRelativeLayout.setVisibility(View.GONE);
		commentLoadLinearLayout.setVisibility(View.GONE);
		commentLoadDoneLinearLayout.setVisibility(View.GONE);
		commentLoadFailLinearLayout.setVisibility(View.GONE);
	}
	
	/**
	 * Adds the photos picked in the selector to the photo list, refreshes the strip and updates
	 * the send button.
	 */
	class MainReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent.getAction().equalsIgnoreCase("selecte_photo_finish")) {
				Bundle mBundle = intent.getExtras();
				// The picked photos come under the extra "photosChecked" as PhotoModel items; the
				// original path of each is stored.
				ArrayList<PhotoModel> photosChecked=mBundle.getParcelableArrayList("photosChecked");
			
				if (photosChecked != null && photosChecked.size() > 0) {
					Logs.i(">>>>++++图片选择完毕 photosChecked.size =="+photosChecked.size());
				}
				
				if (photos != null && photos.size() > 0) {
					Logs.i(">>>>++++图片选择完毕 photos.size =="+photos.size());
				}
				
				if (photosChecked != null && photosChecked.size() > 0) {
					// Empty list: photos are appended in picker order, then one add tile goes at
					// the end.
					if (photos != null && photos.size() == 0) {
						for (PhotoModel photoModel : photosChecked) {
							Logs.i("图片选择完毕："+photoModel.getOriginalPath());
							HorizontalPhoto photo = new HorizontalPhoto();
							photo.setItemType(1);
							photo.setImage_url(photoModel.getOriginalPath());
							photos.add(photo);
						}
						
						HorizontalPhoto photo = new HorizontalPhoto();
						photo.setItemType(0);
						photos.add(photo);
					} else if (photos != null && (photos.size() +photosChecked.size() ) > 10) {
						
						//超过10张时只取剩余可添加的数量
						int len = 10 - (photos.size() - 1);
						// Cap case. len is ten minus the photos already held, not counting the
						// tile. With 7 photos plus the tile (size 8) and 4 picked, 8+4=12 is over
						// 10, so len=10-7=3. Three photos go in, making 10, the tile is removed
						// and a limit toast shows.
						Logs.i("图片选择完毕 len："+len);
						for (int i = 0; i < len; i++) {
							PhotoModel photoModel = photosChecked.get(i);
							Logs.i("图片选择完毕："+photoModel.getOriginalPath());
							HorizontalPhoto photo = new HorizontalPhoto();
							photo.setItemType(1);
							photo.setImage_url(photoModel.getOriginalPath());
							// Inserting at index 0 keeps the tile last. It also reverses the
							// picker order, since each photo goes in front of the one before it.
							photos.add(0, photo);
						}
						
						//删除加号
						for (int j = 0; j < photos.size(); j++) {
							// Removes the add tile so no more photos can be added from the strip.
							HorizontalPhoto photo = photos.get(j);
							if (photo != null) {
								if (photo.getItemType() == 0) {
									photos.remove(j);
								}
							}
						}
						
						UIHelper.ToastMessage(IdolApplication.getContext(), IdolApplication.getContext().getResources().getString(R.string.quanzi_huati_publish_comment_photo_num_max));
					} else {
						// Room for every photo: each goes in at the front, leaving the tile last.
						// For example, 5 photos plus the tile (size 6) and 4 picked gives 9 photos
						// plus the tile.
						for (PhotoModel photoModel : photosChecked) {
							Logs.i("图片选择完毕："+photoModel.getOriginalPath());
							HorizontalPhoto photo = new HorizontalPhoto();
							photo.setItemType(1);
							photo.setImage_url(photoModel.getOriginalPath());
							photos.add(0, photo);
						}
					}
					
					// The adapter comes from INIT_COMMENT_PHOTO. The strip is made visible because
					// comment mode starts with it hidden.
					adapter.setData(photos);
					adapter.notifyDataSetChanged();
					photoRecyclerView.setVisibility(View.VISIBLE);
					
					updatePublishstatus();
				}
			}
		}

	}
	
	/**
	 * Sends one top-level comment on its own thread. Its callbacks post PUBLISH_COMMENT_DONE,
	 * PUBLISH_COMMENT_FAIL, TOAST_MESSAGE or USER_UN_LOGIN and touch no views.
	 */
	class CommentTask extends Thread {
		private int from;
		private String qzid;
		private String messageid;
		private String starid;
		private String text;
		private String images;
		
		public CommentTask (int from, String qzid, String messageid, String starid, String text, String images) {
			super();
			this.from = from;
			this.qzid = qzid;
			this.messageid = messageid;
			this.starid = starid;
			this.text = text;
			this.images = images;
		}
		
		@Override
		public void run() {
			super.run();
			
			// The channel id, IMEI and MAC are read on this worker thread and passed first to each
			// request builder.
			String channelId = IdolUtil.getChanelId(IdolApplication.getContext().getApplicationContext());
			String imei = IdolUtil.getIMEI(IdolApplication.getContext().getApplicationContext());
			String mac = IdolUtil.getMac(IdolApplication.getContext().getApplicationContext());
			
			//170010、17003 走用户动态评论接口
			if (from != 170010 && from != 17003) {
				// A from value of 170010 or 17003 picks the user-feed request and response types;
				// any other value picks the circle types. Both builders take the same arguments in
				// the same order, with null in the sixth place.
				QuanzicommentMessagecommentRequest request = new QuanzicommentMessagecommentRequest.Builder(channelId,
						imei, 
						mac, 
						text, 
						messageid, 
						null, 
						qzid,
						images,
						starid)
						.create();
			
				RestHttpUtil.getInstance(IdolApplication.getContext()).request(request, new ResponseListener<QuanzicommentMessagecommentResponse>() {
			
					@Override
					public void onComplete(QuanzicommentMessagecommentResponse green) {
						// Success needs a non-null response whose ok field is "1", compared
						// case-insensitively. Anything else counts as failure.
						if (green != null && green.ok != null && green.ok.equalsIgnoreCase("1")) {
							Message message = Message.obtain();
							message.what = PUBLISH_COMMENT_DONE;
							handler.sendMessage(message);
						} else {
							Message message = Message.obtain();
							message.what = PUBLISH_COMMENT_FAIL;
							handler.sendMessage(message);
						}
					}
			
					@Override
					public void onRestException(RestException e) {
						// Error handling, the same in all four callbacks: for codes RestException
						// does not know, the description is toasted unless it is empty or the
						// literal "null".
						int code = e.getCode();
						String description = e.getDescription();
						
						boolean knownException = RestException.inKnownException(IdolApplication.getContext(), code);
						if(!knownException){
							if (description != null && !description.equalsIgnoreCase("") && !description.equalsIgnoreCase("null")) {
								Message message = Message.obtain();
								message.what = TOAST_MESSAGE;
								Bundle data = new Bundle(); 
								data.putString("msg_data", description);
								message.setData(data);
								handler.sendMessage(message);
							}
						}
				       //10115: 用户未登录
				       if (code == 10115) {
				    	   // Code 10115 goes to USER_UN_LOGIN instead of the fail path, so the
				    	   // listener is not told about a failure.
				    	   handler.sendEmptyMessage(USER_UN_LOGIN);
				       } else {
				    	   Message message = Message.obtain();
			   			   message.what = PUBLISH_COMMENT_FAIL;
			   			   handler.sendMessage(message);
				       }
					}
				});
			} else {
				UserFeedcommentMessagecommentRequest request = new UserFeedcommentMessagecommentRequest.Builder(channelId,
						imei, 
						mac, 
						text, 
						messageid, 
						null, 
						qzid,
						images,
						starid)
						.create();
			
				RestHttpUtil.getInstance(IdolApplication.getContext()).request(request, new ResponseListener<UserFeedcommentMessagecommentResponse>() {
			
					@Override
					public void onComplete(UserFeedcommentMessagecommentResponse green) {
						// Same success rule as the circle branch: a non-null response whose ok is
						// "1".
						if (green != null && green.ok != null && green.ok.equalsIgnoreCase("1")) {
							Message message = Message.obtain();
							message.what = PUBLISH_COMMENT_DONE;
							handler.sendMessage(message);
						} else {
							Message message = Message.obtain();
							message.what = PUBLISH_COMMENT_FAIL;
							handler.sendMessage(message);
						}
					}
			
					@Override
					public void onRestException(RestException e) {
						int code = e.getCode();
						String description = e.getDescription();
						
						boolean knownException = RestException.inKnownException(IdolApplication.getContext(), code);
						if(!knownException){
							if (description != null && !description.equalsIgnoreCase("") && !description.equalsIgnoreCase("null")) {
								Message message = Message.obtain();
								message.what = TOAST_MESSAGE;
								Bundle data = new Bundle(); 
								data.putString("msg_data", description);
								message.setData(data);
								handler.sendMessage(message);
							}
						}
				       if (code == 10115) {
				    	   handler.sendEmptyMessage(USER_UN_LOGIN);
				       } else {
				    	   Message message = Message.obtain();
			   			   message.what = PUBLISH_COMMENT_FAIL;
			   			   handler.sendMessage(message);
				       }
					}
				});
			
			} 
		}
	}
	
	/**
	 * Sends one reply to a comment on its own thread. It has the same from-based split and error
	 * handling as CommentTask, but posts the RECOMMENT done and fail ids.
	 */
	class RecommentTask extends Thread {
		private int from;
		private String qzid;
		private String messageid;
		private String starid;
		private String commentid;
		private String recommentid;
		private String text;
		private String images;
		
		public RecommentTask (int from, String qzid, String messageid, String starid, String commentid, String recommentid, String text, String images) {
			super();
			this.from = from;
			this.qzid = qzid;
			this.messageid = messageid;
			this.starid = starid;
			this.commentid = commentid;
			this.recommentid = recommentid;
			this.text = text;
			this.images = images;
		}
		
		@Override
		public void run() {
			super.run();

			String channelId = IdolUtil.getChanelId(IdolApplication.getContext().getApplicationContext());
			String imei = IdolUtil.getIMEI(IdolApplication.getContext().getApplicationContext());
			String mac = IdolUtil.getMac(IdolApplication.getContext().getApplicationContext());
			//170010、17003 走用户动态回复接口
			if (from != 170010 && from != 17003) {
				// The circle reply builder takes commentid and recommentid plus a null final
				// argument; the user-feed builder below has no such final argument.
				RecommentMessagecommitRequest request = new RecommentMessagecommitRequest.Builder( channelId,
						imei, 
						mac,
						text, 
						qzid, 
						messageid, 
						commentid,
						recommentid,
						null)
						.create();
			
				RestHttpUtil.getInstance(IdolApplication.getContext()).request(request, new ResponseListener<RecommentMessagecommitResponse>() {
			
					@Override
					public void onComplete(RecommentMessagecommitResponse green) {
			
						// Here any non-null response counts as success, unlike CommentTask, which
						// also checks ok.
						if (green != null) {
							Message message = Message.obtain();
							message.what = PUBLISH_RECOMMENT_DONE;
							handler.sendMessage(message);
						} else {
							handler.sendEmptyMessage(PUBLISH_RECOMMENT_FAIL);
						}
					}
			
					@Override
			        public void onRestException(RestException e) {
						// Same error handling as CommentTask: toast unknown errors, send 10115 to
						// login, and turn everything else into PUBLISH_RECOMMENT_FAIL.
						int code = e.getCode();
						String description = e.getDescription();
						
						boolean knownException = RestException.inKnownException(IdolApplication.getContext(), code);
						if(!knownException){
							if (description != null && !description.equalsIgnoreCase("") && !description.equalsIgnoreCase("null")) {
								Message message = Message.obtain();
								message.what = TOAST_MESSAGE;
								Bundle data = new Bundle(); 
								data.putString("msg_data", description);
								message.setData(data);
								handler.sendMessage(message);
							}
						}
			           if (code == 10115) {
			        	   handler.sendEmptyMessage(USER_UN_LOGIN);
			           } else {
			        	   Message message = Message.obtain();
			   			   message.what = PUBLISH_RECOMMENT_FAIL;
			   			   handler.sendMessage(message);
			           }
					}
				});
			} else {
				UserFeedRecommentMessagecommitRequest request = new UserFeedRecommentMessagecommitRequest.Builder( channelId,
						imei, 
						mac,
						text, 
						qzid, 
						messageid, 
						commentid,
						recommentid)
						.create();
			
				RestHttpUtil.getInstance(IdolApplication.getContext()).request(request, new ResponseListener<UserFeedRecommentMessagecommitResponse>() {
			
					@Override
					public void onComplete(UserFeedRecommentMessagecommitResponse green) {
			
						if (green != null) {
							Message message = Message.obtain();
							message.what = PUBLISH_RECOMMENT_DONE;
							handler.sendMessage(message);
						} else {
							handler.sendEmptyMessage(PUBLISH_RECOMMENT_FAIL);
						}
					}
			
					@Override
			        public void onRestException(RestException e) {
						int code = e.getCode();
						String description = e.getDescription();
						
						boolean knownException = RestException.inKnownException(IdolApplication.getContext(), code);
						if(!knownException){
							if (description != null && !description.equalsIgnoreCase("") && !description.equalsIgnoreCase("null")) {
								Message message = Message.obtain();
								message.what = TOAST_MESSAGE;
								Bundle data = new Bundle(); 
								data.putString("msg_data", description);
								message.setData(data);
								handler.sendMessage(message);
							}
						}
			           if (code == 10115) {
			        	   handler.sendEmptyMessage(USER_UN_LOGIN);
			           } else {
			        	   Message message = Message.obtain();
			   			   message.what = PUBLISH_RECOMMENT_FAIL;
			   			   handler.sendMessage(message);
			           }
					}
				});
			} 
		}
	}
	
	/**
	 * Each call starts a new thread, so two calls send two requests. The outcome comes back
	 * through handler.
	 */
	public void startComment(int from, String qzid, String messageid, String starid, String text, String images) {
		CommentTask commentTask = new CommentTask(from, qzid, messageid, starid, text, images);
		commentTask.start();
	}
	
	/**
	 * Starts a new RecommentTask thread with the given targets. The outcome comes back through
	 * handler.
	 */
	public void startRecomment(int from, String qzid, String messageid, String starid, String commentid, String recommentid, String text, String images) {
		RecommentTask recommentTask = new RecommentTask(from, qzid, messageid, starid, commentid, recommentid, text, images);
		recommentTask.start();
	}
	
	/**
	 * Checks run in order, and the first one that fails stops the method: network, then login
	 * state (not 1 sends to login), then phone binding, then storage permission.
	 */
	private void addPhoto() {
		if (! IdolUtil.checkNet(IdolApplication.getContext())) {
			UIHelper.ToastMessage(IdolApplication.getContext(), IdolApplication.getContext().getResources().getString(R.string.idol_init_network_error_msg));
			return;
		}
		
		if (UserParamSharedPreference.getInstance().getUserLoginState(IdolApplication.getContext()) == 1){
			if (IdolUtil.getNeedbindPhone()){
				JumpUtil.jump2BindPhoneAc(IdolApplication.getContext(), 1004);
        		return;
    		}
    		
		} else {
			IdolUtil.jumpTouserLogin(2);
			return;
		}
		
		// If storage permission is already granted, the selector opens at once. Otherwise
		// permission is requested first.
		if (EasyPermission.isPermissionGrant(getContext(), Permission.Group.STORAGE)) {
			JumpUtil.jump2PhotoSelector();
		} else {
			EasyPermission.with(getActivity())
					.addPermissions(Permission.Group.STORAGE)
					.request(new PermissionRequestListener() {
						@Override
						public void onGrant(Map<String, GrantResult> grantRes) {
							if (grantRes != null) {
								// The selector opens only if both the read and write storage
								// results are present and GRANT; any other result just logs.
								// Cancelling does nothing.
								GrantResult storageCheck = grantRes
										.get("android.permission.READ_EXTERNAL_STORAGE");
								GrantResult storageWrite = grantRes
										.get("android.permission.WRITE_EXTERNAL_STORAGE");

								if (storageCheck != null
										&& storageWrite != null
										&& storageCheck == GrantResult.GRANT
										&& storageWrite == GrantResult.GRANT) {
									JumpUtil.jump2PhotoSelector();
								} else {
									Logs.i("grantRes = null");
								}
							}
						}

						@Override
						public void onCancel(String grantedStr) {

						}
					});
		}
	}
	
	/**
	 * Sets the send button background with the same rule as afterTextChanged. It is used after the
	 * photo list changes, since no text event fires then.
	 */
	private void updatePublishstatus() {
		String commentText = null;
		if (commentEditText.getText().toString() != null && !commentEditText.getText().toString().equalsIgnoreCase("")) {
			commentText = commentEditText.getText().toString();
		}

		if (commentText != null && !commentText.equalsIgnoreCase("")) {
			IdolUtil.setBackgroundOfVersion(sendcommentTextView, IdolApplication.getContext().getResources().getDrawable(R.drawable.comments_publish_on_bg));
		} else {
			if (photos != null && photos.size() > 1 ) {
				IdolUtil.setBackgroundOfVersion(sendcommentTextView, IdolApplication.getContext().getResources().getDrawable(R.drawable.comments_publish_on_bg));
			} else {
				IdolUtil.setBackgroundOfVersion(sendcommentTextView, IdolApplication.getContext().getResources().getDrawable(R.drawable.comments_publish_off_bg));
			}
			
		}
	}
	
	/**
	 * Removes the photo entries whose path matches, compared case-insensitively, then adds or
	 * removes the add tile and refreshes the strip and the send button.
	 */
	private void delPhoto(String image_url) {
		if (photos != null && photos.size() > 0) {
			for (int i = 0; i < photos.size(); i++) {
				HorizontalPhoto photo = photos.get(i);
				if (photo != null) {
					if (photo.getImage_url() != null && photo.getImage_url().equalsIgnoreCase(image_url)) {
						photos.remove(i);
					}
				}
			}
		}
		
		// Photos remain, so the add tile is added back if missing; the cap case in MainReceiver
		// removes it. For example, 10 photos with no tile minus one gives 9 photos plus the tile.
		if (photos != null && photos.size() > 1) {
			boolean hasPlus = false;
			for (int m = 0; m < photos.size(); m++) {
				HorizontalPhoto photo = photos.get(m);
				if (photo != null) {
					if (photo.getItemType() == 0) {
						hasPlus = true;
					}
				}
			}
			if (!hasPlus){
				HorizontalPhoto photo = new HorizontalPhoto();
				photo.setItemType(0);
				photos.add(photo);
			}
			
			adapter.setData(photos);
			adapter.notifyDataSetChanged();
			photoRecyclerView.setVisibility(View.VISIBLE);
		} else if (photos != null && photos.size() == 1) {
			for (int m = 0; m < photos.size(); m++) {
				HorizontalPhoto photo = photos.get(m);
				if (photo != null) {
					if (photo.getItemType() == 0) {
						photos.remove(m);
					}
				}
			}
			
			adapter.setData(photos);
			adapter.notifyDataSetChanged();
			photoRecyclerView.setVisibility(View.GONE);
		} else {
			adapter.setData(photos);
			adapter.notifyDataSetChanged();
			photoRecyclerView.setVisibility(View.GONE);
		}
		
		updatePublishstatus();
	}
	
	/**
	 * Uploads the photos one after another on a new thread and keeps the server ids in upload
	 * order. SINGLE_DONE is posted after each success; the first failure posts SINGLE_FAIL and
	 * stops the loop.
	 */
	private void uploadPhoto(final String qzid, final String messageid, final String starid, final String commentid, final String recommentid, final String commentText, final ArrayList<HorizontalPhoto> publishPhotoItemListall) {
		new Thread() {
			public void run() {
				super.run();
				
				ArrayList<String> publishPhotoItemListnow = new ArrayList<String>();
				for (int i = 0; i < publishPhotoItemListall.size(); i++) {
					HorizontalPhoto photo = publishPhotoItemListall.get(i);
					try {
						if (photo.getImage_url() != null) {
							Map<String, String> uploadParams = new HashMap<String, String>();     //上传参数
							// qzid is the only form parameter. The file at the photo's local path
							// is sent under the field name "img".
							uploadParams.put("qzid",qzid);

							// The returned string is parsed with Gson before the next photo
							// starts, so the uploads never overlap.
							String ret = HttpUtility.getInstance().executeUploadTask(
									"http://uploads.example/api_moblie_userquanzi.php?action=image_upload",
									uploadParams, photo.getImage_url(),
									"img", new FileUploaderHttpHelper.ProgressListener() {
										@Override
										public void transferred(long transferred, long totalSize) {
										}
										@Override
										public void completed() {
										}
										 @Override
										 public void waitServerResponse() {
										 }});
							Gson gson = new Gson();
							PhotoPublishResponse response = null;
							try {
								// A JSON parse error leaves response null, so the photo goes to
								// the failure branch below.
								response = gson.fromJson(ret, PhotoPublishResponse.class);
							} catch (JsonParseException e) {
								e.printStackTrace();
							}
							// The upload counts as successful only if the parsed response has a
							// non-empty _id. That id is what ALL_DONE later joins into the images
							// string.
							if (response != null && !TextUtils.isEmpty(response.get_id())) {

								publishPhotoItemListnow.add(response.get_id());
								
								Message message = Message.obtain();
								message.what = UPLOAD_PHOTO_SINGLE_DONE;
								
								Bundle data = new Bundle(); 
								data.putString("qzid", qzid);
								data.putString("messageid", messageid);
								data.putString("starid", starid);
								data.putString("commentid", commentid);
								data.putString("recommentid", recommentid);
								data.putString("text", commentText);
								data.putParcelableArrayList("publishPhotoItemListall", publishPhotoItemListall);
								// A copy is sent because this thread keeps adding ids after
								// posting, and the handler must see only the ids done so far.
								data.putStringArrayList("publishPhotoItemListnow", new ArrayList<String>(publishPhotoItemListnow));
								message.setData(data);
								handler.sendMessage(message);
							} else {
								Message message = Message.obtain();
								message.what = UPLOAD_PHOTO_SINGLE_FAIL;
								
								Bundle data = new Bundle(); 
								data.putString("qzid", qzid);
								data.putString("messageid", messageid);
								data.putString("starid", starid);
								data.putString("commentid", commentid);
								data.putString("recommentid", recommentid);
								data.putString("text", commentText);
								data.putParcelableArrayList("publishPhotoItemListall", publishPhotoItemListall);
								data.putStringArrayList("publishPhotoItemListnow", publishPhotoItemListnow);
								message.setData(data);
								handler.sendMessage(message);
								
								// Stops uploading at the first failure, so SINGLE_FAIL is posted
								// at most once per send.
								break;
							}
						} else {
							// A photo with no local path fails the same way and also stops the
							// loop.
							Message message = Message.obtain();
							message.what = UPLOAD_PHOTO_SINGLE_FAIL;
							
							Bundle data = new Bundle(); 
							data.putString("qzid", qzid);
							data.putString("messageid", messageid);
							data.putString("starid", starid);
							data.putString("commentid", commentid);
							data.putString("recommentid", recommentid);
							data.putString("text", commentText);
							data.putParcelableArrayList("publishPhotoItemListall", publishPhotoItemListall);
							data.putStringArrayList("publishPhotoItemListnow", publishPhotoItemListnow);
							message.setData(data);
							handler.sendMessage(message);
							
							break;
						}
					} catch (HttpException e) {
						e.printStackTrace();
						
						Message message = Message.obtain();
						message.what = UPLOAD_PHOTO_SINGLE_FAIL;
						
						Bundle data = new Bundle(); 
						data.putString("qzid", qzid);
						data.putString("messageid", messageid);
						data.putString("starid", starid);
						data.putString("commentid", commentid);
						data.putString("recommentid", recommentid);
						data.putString("text", commentText);
						data.putParcelableArrayList("publishPhotoItemListall", publishPhotoItemListall);
						data.putStringArrayList("publishPhotoItemListnow", publishPhotoItemListnow);
						message.setData(data);
						handler.sendMessage(message);
						
						break;
					} 
				}
			};
		}.start();
	}

	/**
	 * Optional hook that bindView calls last, with the same root view.
	 */
	public interface ViewListener {
		void bindView(View v);
	}
	
    /**
     * Input filter that replaces each newline with a space and keeps any spans on the inserted
     * text.
     */
    public static class EnterFilter implements InputFilter {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
      	  // For empty input it returns null, which per the InputFilter contract accepts the change
      	  // unchanged.
      	  if(source.length() < 1){
   	           return null;
   	        }
   	  
   	        char[] v = source.toString().toCharArray();
   	        // The output array has the same length as the input and each character maps one for
   	        // one, so "a\nb" becomes "a b" and the span offsets stay valid.
   	        char[] v2 = new char[v.length];
   	        
   	        int index2 = 0;
   	        for (int index = 0; index< v.length; index++) {
   	        	if ((int)v[index] == '\n') {
   	        		v2[index2++] = ' ';
   	        	} else {
   	        		v2[index2++] = v[index];
   	        	}
   	        }
   	        
   	        String str = String.valueOf(v2);

   	        // Styled input is rebuilt as a SpannableString and its spans are copied from start to
   	        // end at offset 0.
   	        if(source instanceof Spanned)
   	        {
   	            SpannableString sp = new SpannableString(str);
   	            TextUtils.copySpansFrom((Spanned)source,start,end, null, sp, 0);
   	            return sp;
   	        }
   	        else
   	        {
   	            return str;
   	        }
		}
    }
}
