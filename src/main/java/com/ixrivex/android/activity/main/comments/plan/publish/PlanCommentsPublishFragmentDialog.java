/*
 * Shows a bottom dialog that collects one line of text and posts it for a plan, either as a new
 * comment or as a reply to an existing one. The choice depends on recommentid. The message id,
 * star id, reply targets, host activity and listener are static fields filled by create and
 * setRecomment, so the latest of those calls decides what any open dialog sends. Pressing send
 * shows a loading state and queues PUBLISH_COMMENT. doHandlerStuff then starts a CommentTask or
 * RecommentTask thread, whose REST callbacks post result codes back to the same handler. That
 * handler informs the listener, shows done or fail, and about one second later closes the dialog.
 */
package com.ixrivex.android.activity.main.comments.plan.publish;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.FragmentManager;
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.comments.listener.BaseCommentsPublishListener;
import com.ixrivex.android.activity.main.comments.support.BaseBottomDialog;
import com.ixrivex.android.apis.QuanzicommentMessagecommentRequest;
import com.ixrivex.android.apis.QuanzicommentMessagecommentResponse;
import com.ixrivex.android.apis.RecommentMessagecommitRequest;
import com.ixrivex.android.apis.RecommentMessagecommitResponse;
import com.ixrivex.android.apis.StarPlanSingleResponse;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.framework.core.base.ResponseListener;
import com.ixrivex.android.framework.core.exception.RestException;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.IdolUtilstatistical;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.WeakReferenceHandler;
import com.ixrivex.android.util.logger.Logs;

/**
 * Get instances through create, which stores the host activity, listener and fragment manager
 * before anything else uses them; showBackGroundAlpha, hide and the login jump all read the static
 * activity.
 */
public class PlanCommentsPublishFragmentDialog extends BaseBottomDialog {


	/**
	 * These call the base getters explicitly because this class overrides them to return these
	 * fields, so each field starts from the base default.
	 */
	private boolean mIsCancelOutside = super.getCancelOutside();
	private String mTag = super.getFragmentTag();
	private float mDimAmount = super.getDimAmount();
	private int mHeight = super.getHeight();
	/**
	 * onSaveInstanceState writes and onCreate reads these keys; both must use the same key for
	 * each value.
	 */
	private static final String KEY_LAYOUT_RES = "bottom_layout_res";
	private static final String KEY_HEIGHT = "bottom_height";
	private static final String KEY_DIM = "bottom_dim";
	private static final String KEY_CANCEL_OUTSIDE = "bottom_cancel_outside";

	/**
	 * No default here: getLayoutRes returns 0 until setLayoutRes runs or a saved state restores
	 * it.
	 */
	private int mLayoutRes;
	/**
	 * Read only by the no-argument show(), so setFragmentManager (done by create) must run first.
	 */
	private FragmentManager mFragmentManager;



	/**
	 * These are message codes for handler. The task callbacks post one of the result codes, and
	 * doHandlerStuff branches on each.
	 */
	public static final int USER_UN_LOGIN = 14;
	public static final int TOAST_MESSAGE = 1881;
	public static final int PUBLISH_COMMENT = 17886;
	public static final int PUBLISH_COMMENT_DONE = 17887;
	public static final int PUBLISH_COMMENT_FAIL = 17888;
	public static final int PUBLISH_RECOMMENT_DONE = 17889;
	public static final int PUBLISH_RECOMMENT_FAIL = 17890;
	private static final int HIDE_LOAD = 101748;
	/**
	 * Delay in milliseconds between showing the done or fail state and the HIDE_LOAD message that
	 * closes the dialog.
	 */
	private static final int HIDE_LOAD_DELAYED = 1000;

	private View conentView;
	/**
	 * Static, so every instance shares them; a later create or setRecomment overwrites what an
	 * earlier dialog would send.
	 */
	private static String starid;
	private static String _id;
	private static String commentid;


	private static Activity activity;

	private RelativeLayout rootViewRelativeLayout;

	private LinearLayout commentLinearLayout;

	private EditText commentEditText;

	private RelativeLayout commentLoadRelativeLayout;

	private LinearLayout commentLoadLinearLayout;

	private LinearLayout commentLoadDoneLinearLayout;

	private LinearLayout commentLoadFailLinearLayout;

	private TextView sendcommentTextView;



	/**
	 * recommentid picks the reply path in PUBLISH_COMMENT when it is not null, not empty and not
	 * the text "null"; recommentname only sets the reply hint in bindView.
	 */
	private static  String recommentname;

	private static  String recommentid;

	/**
	 * Optional; each result case null-checks it before calling it.
	 */
	private static BaseCommentsPublishListener listener;

	/**
	 * Passed to the statistics call before each post; only setRecomment assigns it.
	 */
	private static StarPlanSingleResponse response;


	private ViewListener mViewListener;

     /**
      * Every state change after a send goes through this handler: the send click, the task threads
      * and the delayed close all post to it.
      */
     myHandler handler = new myHandler(this);
	/**
	 * Forwards each message to doHandlerStuff on the dialog it was built with.
	 */
	private static final class myHandler extends WeakReferenceHandler<PlanCommentsPublishFragmentDialog> {
		public myHandler(PlanCommentsPublishFragmentDialog reference) {
			super(reference);
		}

		@Override
		public void handleMessage(PlanCommentsPublishFragmentDialog reference,
				Message msg) {
			reference.doHandlerStuff(msg);
		}
	}
	/**
	 * Runs each step of a send. The steps are: queued publish, result from a task, a toast text
	 * from a task, or the delayed close.
	 */
	public void doHandlerStuff(Message msg) {
		switch (msg.what) {
			case TOAST_MESSAGE:
				// A task thread sends this with its text under the key "msg_data", only for
				// exceptions that RestException.inKnownException does not match.
				Bundle data = msg.getData();
				String description = data.getString("msg_data");
				UIHelper.ToastMessage(IdolApplication.getContext(), description);
				break;
			case PUBLISH_COMMENT:
				// The text is checked again here, about 100 ms after the send click, because the
				// field could have changed in between.
				if (commentEditText.getText().toString() != null && !commentEditText.getText().toString().equalsIgnoreCase("")) {
					// The text is captured before setText("") below clears the field; the task
					// thread receives this copy.
					String commentText = commentEditText.getText().toString();
					// Example: recommentid "abc" goes to startRecomment with commentid, while
					// null, "" or "null" falls to startComment. Both branches close the keyboard,
					// reset the field and hint, and record statistics before the thread starts.
					if (recommentid != null && !recommentid.equalsIgnoreCase("") && !recommentid.equalsIgnoreCase("null")) { //要回复的目标
						Logs.i(">>>>>>>=====recommentid ===" + recommentid);
						IdolUtil.closeInputMethod(commentEditText);
						commentEditText.setText("");
						commentEditText.setHint("说点什么吧~");
						IdolUtilstatistical idolUtilstatistical = IdolUtilstatistical.getInstance();
						idolUtilstatistical.initUpMainPlanDetail_comment(response);
						startRecomment(_id, starid, commentid, recommentid, commentText, null);
					} else {//直接写的评论
						Logs.i(">>>>>>>=====recommentid == null>>>>>");
						Logs.i(">>>>>>>=====commentText ===" + commentText);
						IdolUtil.closeInputMethod(commentEditText);
						commentEditText.setText("");
						commentEditText.setHint("说点什么吧~");
						IdolUtilstatistical idolUtilstatistical = IdolUtilstatistical.getInstance();
						idolUtilstatistical.initUpMainPlanDetail_comment(response);
						startComment(_id, starid, commentText, null);
					}
				} else {
					UIHelper.ToastMessage(IdolApplication.getContext(), IdolApplication.getContext().getResources().getString(R.string.interactive_comment_empty));
				}

				break;


			// Sent by both tasks for error code 10115 instead of a fail message, so no fail state
			// or delayed close follows; the input row is restored and the login screen opened.
			case USER_UN_LOGIN:
				hideLoad();
				IdolUtil.jumpTouserMainWelLoginForce(activity);
				break;
			// All four result cases follow the same order: notify the listener, show the result
			// row, then queue HIDE_LOAD after HIDE_LOAD_DELAYED.
			case PUBLISH_COMMENT_DONE:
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
			// Restores the input row first, then dismisses; the next bindView starts from a
			// visible input row either way.
			case HIDE_LOAD:
				hideLoad();
				hide();
				break;
			default:
				break;
		}
	}


	/**
	 * Although written through this, the assignments store into static fields, so they affect
	 * every instance. Call it after create, because create resets commentid, recommentname and
	 * recommentid to null.
	 */
	public PlanCommentsPublishFragmentDialog setRecomment(String starid,String _id,String commentid,String recommentname,String recommentid,StarPlanSingleResponse response) {
		Logs.i("setRecomment starid =="+starid);
		Logs.i("setRecomment _id =="+_id);
		Logs.i("setRecomment commentid =="+commentid);
		Logs.i("setRecomment recommentname =="+recommentname);
		Logs.i("setRecomment recommentid =="+recommentid);
		Logs.i("setRecomment response =="+response);
		this.starid=starid;
		this.	_id=_id;
		this.	commentid=commentid;
		this.recommentname = recommentname;
		this.recommentid = recommentid;
		this.response=response;
		return this;
	}

	/**
	 * Resets the reply fields to null so a new dialog defaults to a plain comment unless
	 * setRecomment follows. The response argument is only logged here and is not stored.
	 */
	public static PlanCommentsPublishFragmentDialog create(Activity act,FragmentManager manager,BaseCommentsPublishListener listene,String starid,String _id,StarPlanSingleResponse response) {
		Logs.i("PlanCommentsPublishFragmentDialog");
		Logs.i("PlanCommentsPublishFragmentDialog starid=="+starid);
		Logs.i("PlanCommentsPublishFragmentDialog _id=="+_id);
		Logs.i("PlanCommentsPublishFragmentDialog response=="+response);
		activity=act;
		listener=listene;
		PlanCommentsPublishFragmentDialog.starid=starid;
		PlanCommentsPublishFragmentDialog._id=_id;
		PlanCommentsPublishFragmentDialog.commentid=null;
		PlanCommentsPublishFragmentDialog.recommentname = null;
		PlanCommentsPublishFragmentDialog.recommentid = null;
		// The fragment manager is stored so the no-argument show() can display the dialog later.
		final PlanCommentsPublishFragmentDialog dialog = new PlanCommentsPublishFragmentDialog();
		dialog.setFragmentManager(manager);

		return dialog;
	}
	/**
	 * Restores layout, height, dim and cancel-outside from a saved state; a fresh start keeps the
	 * field initialisers and setter values instead.
	 */
	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (null != savedInstanceState) {
			mLayoutRes = savedInstanceState.getInt(KEY_LAYOUT_RES);
			mHeight = savedInstanceState.getInt(KEY_HEIGHT);
			mDimAmount = savedInstanceState.getFloat(KEY_DIM);
			mIsCancelOutside = savedInstanceState.getBoolean(KEY_CANCEL_OUTSIDE);
		}
	}

	/**
	 * Saves the same four values onCreate restores; mTag is not written.
	 */
	@Override
	public void onSaveInstanceState(final Bundle outState) {
		outState.putInt(KEY_LAYOUT_RES, mLayoutRes);
		outState.putInt(KEY_HEIGHT, mHeight);
		outState.putFloat(KEY_DIM, mDimAmount);
		outState.putBoolean(KEY_CANCEL_OUTSIDE, mIsCancelOutside);
		super.onSaveInstanceState(outState);
	}

	/**
	 * Looks up the views, attaches listeners, picks the hint from the reply fields, then focuses
	 * the input and opens the keyboard. mViewListener runs last, after this wiring is done.
	 */
	@Override
	public void bindView(final View v) {
		Logs.i("bindView this.recommentid=="+recommentid);
		Logs.i("bindView this.recommentname=="+recommentname);
		conentView = v;
		rootViewRelativeLayout = (RelativeLayout) conentView.findViewById(R.id.rl_root_view);
		commentLinearLayout = (LinearLayout) conentView.findViewById(R.id.ll_comment);
		commentLoadRelativeLayout = (RelativeLayout) conentView.findViewById(R.id.rl_comment_load);


		commentEditText = (EditText) conentView.findViewById(R.id.edt_comment);
		commentLoadLinearLayout = (LinearLayout) conentView.findViewById(R.id.ll_comment_load);
		commentLoadDoneLinearLayout = (LinearLayout) conentView.findViewById(R.id.ll_comment_load_done);
		commentLoadFailLinearLayout = (LinearLayout) conentView.findViewById(R.id.ll_comment_load_fail);


		// A tap on the outer area dismisses the dialog through hide.
		rootViewRelativeLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				hide();
			}
		});
		// An empty listener makes these views clickable, so taps inside the input row or status
		// area are consumed here and do not reach the root listener that dismisses.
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
		// The filter swaps typed or pasted newlines for spaces, keeping the comment on one line.
		commentEditText.setFilters(new InputFilter[]{
				new EnterFilter()
		});
		// Focus and click run the same check: login state 1 opens phone binding only when
		// IdolUtil.getNeedbindPhone() is true, and any other state opens the login screen.
		commentEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus) {//获焦
					int userLoginState = UserParamSharedPreference.getInstance().getUserLoginState(IdolApplication.getContext());
					if (userLoginState == 1) {
						if (IdolUtil.getNeedbindPhone()) {
							JumpUtil.jump2BindPhoneAc(IdolApplication.getContext(), 1004);
						}
					} else {
						IdolUtil.jumpTouserLogin(2);
					}
				}
			}
		});
		// sendcommentTextView is looked up later in this method; the watcher relies on it being
		// set before the first edit. Non-empty text switches the send background to the on
		// drawable, empty text to the off drawable.
		commentEditText.addTextChangedListener(new TextWatcher() {
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				if (count != 0) {
					commentEditText.setCompoundDrawables(null, null, null, null);
				}
			}

			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			public void afterTextChanged(Editable s) {
				String s_txt = s.toString();
				if (s_txt != null && !s_txt.equalsIgnoreCase("")) {
					IdolUtil.setBackgroundOfVersion(sendcommentTextView, IdolApplication.getContext().getResources().getDrawable(R.drawable.comments_publish_on_bg));
				} else {
					IdolUtil.setBackgroundOfVersion(sendcommentTextView, IdolApplication.getContext().getResources().getDrawable(R.drawable.comments_publish_off_bg));
				}
			}
		});
		commentEditText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				int userLoginState = UserParamSharedPreference.getInstance().getUserLoginState(IdolApplication.getContext());
				if (userLoginState == 1) {
					if (IdolUtil.getNeedbindPhone()) {
						JumpUtil.jump2BindPhoneAc(IdolApplication.getContext(), 1004);
					}
				} else {
					IdolUtil.jumpTouserLogin(2);
				}
			}
		});

		// A null recommentname also clears recommentid, so a stale reply id without a name posts a
		// plain comment instead.
		if (commentEditText != null && recommentname != null) {
			commentEditText.setHint("回复" + recommentname);
		} else {
			recommentid = null;
			recommentname = null;
			if (commentEditText != null) {
				commentEditText.setHint("说点什么吧~");
			}
		}
		sendcommentTextView = (TextView) conentView.findViewById(R.id.tv_send_comment);
		// Without a network connection or with empty text, only a toast shows. Otherwise the
		// loading state appears at once and PUBLISH_COMMENT is handled 100 ms later.
		sendcommentTextView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (IdolUtil.checkNet(IdolApplication.getContext())) {
					if (commentEditText.getText().toString() != null && !commentEditText.getText().toString().equalsIgnoreCase("")) {
						showLoad();
						handler.sendEmptyMessageDelayed(PUBLISH_COMMENT, 100);
					} else {
						UIHelper.ToastMessage(IdolApplication.getContext(), IdolApplication.getContext().getResources().getString(R.string.interactive_comment_empty));
					}
				} else {
					UIHelper.ToastMessage(IdolApplication.getContext(), IdolApplication.getContext().getResources().getString(R.string.idol_init_network_error_msg));
				}
			}
		});
		// Called on every bind, so the input gets focus and the keyboard opens each time the
		// dialog's view is bound.
		show(conentView);
		if (null != mViewListener) {
			mViewListener.bindView(v);
		}
	}

	@Override
	public int getLayoutRes() {
		return mLayoutRes;
	}


	/**
	 * Each fluent setter stores one field for its matching getter and returns this, so calls can
	 * chain after create.
	 */
	public PlanCommentsPublishFragmentDialog setFragmentManager(final FragmentManager manager) {
		mFragmentManager = manager;
		return this;
	}

	public PlanCommentsPublishFragmentDialog setViewListener(final ViewListener listener) {
		mViewListener = listener;
		return this;
	}

	public PlanCommentsPublishFragmentDialog setLayoutRes(final int layoutRes) {
		mLayoutRes = layoutRes;
		return this;
	}

	public PlanCommentsPublishFragmentDialog setCancelOutside(final boolean isCancel) {
		mIsCancelOutside = isCancel;
		return this;
	}

	public PlanCommentsPublishFragmentDialog setTag(final String tag) {
		mTag = tag;
		return this;
	}

	public PlanCommentsPublishFragmentDialog setDimAmount(final float dimAmount) {
		mDimAmount = dimAmount;
		return this;
	}

	public PlanCommentsPublishFragmentDialog setHeight(final int heightPx) {
		mHeight = heightPx;
		return this;
	}

	/**
	 * These overrides make the base class read this instance's fields, including values restored
	 * in onCreate.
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
	 * Lets a caller do extra setup on the dialog view; it is called at the end of bindView.
	 */
	public interface ViewListener {

		void bindView(View v);
	}


	/**
	 * 显示dialog
	 */
	public BaseBottomDialog show() {
		// Shows the dialog through the base class with the stored manager; null unless
		// setFragmentManager or create ran.
		show(mFragmentManager);
		return this;
	}

	/**
	 * The view parameter is not read; this only focuses commentEditText and opens the keyboard for
	 * it.
	 */
	public void show(View rootView) {
		//设置可获得焦点
		commentEditText.setFocusableInTouchMode(true);
		commentEditText.requestFocus();
		//显示软键盘
		commentEditText.post(new Runnable() {
			@Override
			public void run() {
				// Runs from the post queue after binding finishes, and uses getActivity(), so it
				// needs the fragment attached at that point.
				InputMethodManager inputManager =
						(InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
				inputManager.showSoftInput(commentEditText, 0);
			}
		});
	}

	/**
	 * * 隐藏dialog
	 */
	public void hide() {
		// Resets the host window to full alpha and clears its dim flag before dismissing, undoing
		// showBackGroundAlpha.
		dismissBackGroundAlpha(1.0f);
		dismiss();
	}

	/**
	 * 显示背景变暗效果
	 */
	public void showBackGroundAlpha(float bgAlpha) {
		// Applies the alpha and FLAG_DIM_BEHIND to the static host activity's window, so create
		// must have stored an activity.
		WindowManager.LayoutParams lp = activity.getWindow()
				.getAttributes();
		lp.alpha = bgAlpha;
		activity.getWindow().addFlags(
				WindowManager.LayoutParams.FLAG_DIM_BEHIND);//开启变暗效果
		activity.getWindow().setAttributes(lp);
	}

	/**
	 * 取消背景变暗效果
	 */
	public void dismissBackGroundAlpha(float bgAlpha) {
		// Same window edit as showBackGroundAlpha but clears the dim flag; hide always passes
		// 1.0f.
		WindowManager.LayoutParams lp = activity.getWindow()
				.getAttributes();
		lp.alpha = bgAlpha;
		activity.getWindow().clearFlags(
				WindowManager.LayoutParams.FLAG_DIM_BEHIND);//关闭变暗效果
		activity.getWindow().setAttributes(lp);
	}

	/**
	 * The four views are switched as a set so at most one of loading, done or fail shows; the
	 * input row stays invisible in these states, and hideLoad shows it again.
	 */
	public void showLoad() {
		commentLinearLayout.setVisibility(View.INVISIBLE);
		commentLoadRelativeLayout.setVisibility(View.VISIBLE);
		commentLoadLinearLayout.setVisibility(View.VISIBLE);
		commentLoadDoneLinearLayout.setVisibility(View.GONE);
		commentLoadFailLinearLayout.setVisibility(View.GONE);
	}

	public void showLoadDone() {
		commentLinearLayout.setVisibility(View.INVISIBLE);
		commentLoadRelativeLayout.setVisibility(View.VISIBLE);
		commentLoadLinearLayout.setVisibility(View.GONE);
		commentLoadDoneLinearLayout.setVisibility(View.VISIBLE);
		commentLoadFailLinearLayout.setVisibility(View.GONE);
	}

	public void showLoadFail() {
		commentLinearLayout.setVisibility(View.INVISIBLE);
		commentLoadRelativeLayout.setVisibility(View.VISIBLE);
		commentLoadLinearLayout.setVisibility(View.GONE);
		commentLoadDoneLinearLayout.setVisibility(View.GONE);
		commentLoadFailLinearLayout.setVisibility(View.VISIBLE);
	}


	public void hideLoad() {
		commentLinearLayout.setVisibility(View.VISIBLE);
		commentLoadRelativeLayout.setVisibility(View.GONE);
		commentLoadLinearLayout.setVisibility(View.GONE);
		commentLoadDoneLinearLayout.setVisibility(View.GONE);
		commentLoadFailLinearLayout.setVisibility(View.GONE);
	}

	/**
	 * Each call starts a new thread; the result comes back only as handler messages.
	 */
	public void startComment(String messageid,String starid,String text,String images){
		new CommentTask(messageid,starid,text,images).start();
	}

	/**
	 * Same as startComment but posts a reply; nothing here limits how many threads run at once.
	 */
	public void startRecomment(String messageid,String starid,String commentid,String recommentid,String text,String images){
		new RecommentTask(messageid,starid,commentid,recommentid,text,images).start();
	}

	/**
	 * Inner class, so its callbacks use the enclosing dialog's handler; view updates go through
	 * doHandlerStuff instead of being made from this thread.
	 */
	class  CommentTask extends Thread {
		private   String messageid;
		private   String starid;
		private   String text;
		private   String images;

		public CommentTask(String messageid,String starid,String text,String images) {
			this.messageid = messageid;
			this.starid  = starid;
			this.text = text;
			this.images = images;
		}

		@Override
		public void run() {
			// Channel id, IMEI and MAC come from IdolUtil on each run and are sent with the
			// comment text; no images are passed from the publish path.
			super.run();
			//获取渠道、设备相关信息
			String chanelId = IdolUtil.getChanelId(IdolApplication.getContext().getApplicationContext());
			String imei = IdolUtil.getIMEI(IdolApplication.getContext().getApplicationContext());
			String mac = IdolUtil.getMac(IdolApplication.getContext().getApplicationContext());
			QuanzicommentMessagecommentRequest request = new QuanzicommentMessagecommentRequest.Builder(chanelId,imei,mac,text,messageid,null,"569793ff7a117399398b46ab",images,starid).create();
			RestHttpUtil.getInstance(IdolApplication.getContext()).request(request, new ResponseListener<QuanzicommentMessagecommentResponse>() {

				@Override
				public void onComplete(QuanzicommentMessagecommentResponse response) {
					// Success requires a non-null response whose ok equals "1" ignoring case; any
					// other response, including null, counts as a comment failure.
					if(response!=null&&response.ok!=null&&response.ok.equalsIgnoreCase("1")) {
						Message msg = Message.obtain();
						msg.what = PUBLISH_COMMENT_DONE;
						handler.sendMessage(msg);
					}else{
						Message msg = Message.obtain();
						msg.what = PUBLISH_COMMENT_FAIL;
						handler.sendMessage(msg);
					}
				}

				@Override
				public void onRestException(RestException e) {
					// An exception can produce two messages: an optional toast, then either
					// USER_UN_LOGIN or a fail result.
					int code = e.getCode();
					String description = e.getDescription();
					// The description is only toasted when the code is not a known exception and
					// the text is not null, empty or "null".
					if (!RestException.inKnownException(IdolApplication.getContext(), code)) {
						if (description != null && !description.equalsIgnoreCase("") && !description.equalsIgnoreCase("null")) {
							Message msg = Message.obtain();
							msg.what = TOAST_MESSAGE;
							Bundle bundle = new Bundle();
							bundle.putString("msg_data", description);
							msg.setData(bundle);
							handler.sendMessage(msg);
						}
					}
					// Code 10115 skips the fail message, so the listener gets no fail callback in
					// that case.
					if (code == 10115) {
						handler.sendEmptyMessage(USER_UN_LOGIN);
					} else {
						Message msg = Message.obtain();
						msg.what = PUBLISH_COMMENT_FAIL;
						handler.sendMessage(msg);
					}
				}

			});
		}
	}

	/**
	 * Mirrors CommentTask but sends a reply request carrying commentid and recommentid.
	 */
	class  RecommentTask extends Thread {
		private   String messageid;
		private   String starid;
		private   String commentid;
		private   String recommentid;
		private   String text;
		private   String images;

		public RecommentTask(String messageid,String starid,String commentid,String recommentid,String text,String images) {
			this.messageid = messageid;
			this.starid  = starid;
			this.commentid = commentid;
			this.recommentid = recommentid;
			this.text = text;
			this.images = images;
		}

		@Override
		public void run() {
			super.run();
			//获取渠道、设备相关信息
			String chanelId = IdolUtil.getChanelId(IdolApplication.getContext().getApplicationContext());
			String imei = IdolUtil.getIMEI(IdolApplication.getContext().getApplicationContext());
			String mac = IdolUtil.getMac(IdolApplication.getContext().getApplicationContext());
			// Arguments go to the builder in its own order, which differs from
			// QuanzicommentMessagecommentRequest: text comes before messageid here.
			RecommentMessagecommitRequest request = new RecommentMessagecommitRequest.Builder(chanelId,imei,mac,text,"569793ff7a117399398b46ab",messageid,commentid,recommentid,null).create();
			RestHttpUtil.getInstance(IdolApplication.getContext()).request(request, new ResponseListener<RecommentMessagecommitResponse>() {

				@Override
				public void onComplete(final RecommentMessagecommitResponse response) {
					// Unlike CommentTask, any non-null response counts as success; ok is not
					// checked.
					if (response != null) {
						Message msg = Message.obtain();
						msg.what = PUBLISH_RECOMMENT_DONE;
						handler.sendMessage(msg);
					} else {
						handler.sendEmptyMessage(PUBLISH_RECOMMENT_FAIL);
					}
				}

				@Override
				public void onRestException(RestException e) {
					int code = e.getCode();
					String description = e.getDescription();

					if (!RestException.inKnownException(IdolApplication.getContext(), code)) {
						if (description != null && !description.equalsIgnoreCase("") && !description.equalsIgnoreCase("null")) {
							Message msg = Message.obtain();
							msg.what = TOAST_MESSAGE;
							Bundle bundle = new Bundle();
							bundle.putString("msg_data", description);
							msg.setData(bundle);
							handler.sendMessage(msg);
						}
					}
					if (code == 10115) {
						handler.sendEmptyMessage(USER_UN_LOGIN);
					} else {
						Message msg = Message.obtain();
						msg.what = PUBLISH_RECOMMENT_FAIL;
						handler.sendMessage(msg);
					}
				}

			});
		}
	}
	/**
	 * Static, so it holds no reference to the dialog and can be reused on any EditText.
	 */
	public static class EnterFilter implements InputFilter {

		@Override
		public CharSequence filter(CharSequence source, int start, int end,
								   Spanned dest, int dstart, int dend) {
			// Returning null tells the framework to keep the inserted text as is; empty inserts
			// such as deletions pass through this way.
			if (source.length() < 1) {
				return null;
			}
			// The output keeps the same length as the input, so l always equals i. For example,
			// "a\nb" becomes "a b".
			char[] v = source.toString().toCharArray();
			char[] r = new char[v.length];

			int l = 0;
			for (int i = 0; i < v.length; i++) {
				if (v[i] == '\n') {
					r[l] = ' ';
					l++;
				} else {
					r[l] = v[i];
					l++;
				}
			}
			String replace = String.valueOf(r);
			// A styled source gets its spans copied from start to end onto the new text at offset
			// 0, so formatting on the replaced text is kept.
			if (source instanceof Spanned) {
				SpannableString sp = new SpannableString(replace);
				TextUtils.copySpansFrom((Spanned) source, start, end, null,
						sp, 0);
				return sp;
			} else {
				return String.valueOf(r);
			}
		}
	}}
