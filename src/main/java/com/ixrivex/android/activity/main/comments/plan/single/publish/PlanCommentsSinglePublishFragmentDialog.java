/*
 * Bottom dialog for writing a reply to an existing comment: bindView wires the input row, the send
 * button and a loading area, and show(View) focuses the input and raises the keyboard. A send tap
 * checks the network and the text, switches to the loading view and posts PUBLISH_COMMENT to
 * myHandler. The handler clears the input and starts RecommentTask, whose network callback posts
 * back a done, fail, toast or login message. Each result shows a done or fail panel, then
 * HIDE_LOAD after HIDE_LOAD_DELAYED restores the input row and dismisses the dialog. The reply
 * target, hint, activity and listener live in static fields, so create or setRecomment must run
 * before a send, and every instance shares them.
 */
package com.ixrivex.android.activity.main.comments.plan.single.publish;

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
import com.ixrivex.android.apis.RecommentMessagecommitRequest;
import com.ixrivex.android.apis.RecommentMessagecommitResponse;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.framework.core.base.ResponseListener;
import com.ixrivex.android.framework.core.exception.RestException;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.WeakReferenceHandler;
import com.ixrivex.android.util.logger.Logs;

public class PlanCommentsSinglePublishFragmentDialog extends BaseBottomDialog {

	/**
	 * Optional hook, called at the end of bindView with the same root view after this dialog has
	 * wired its own widgets.
	 */
	public interface ViewListener {

		/**
		 * bind views
		 *
		 * @param v
		 */
		void bindView(View v);

	}

	/**
	 * Read only by show(); set through create or setFragmentManager.
	 */
	private FragmentManager mFragmentManager;
	private int mLayoutRes;
	private ViewListener mViewListener;
	/**
	 * Seeded from BaseBottomDialog's own getters through super, so these start at the base
	 * defaults; the setters below and onCreate's saved bundle can replace them, and the overriding
	 * getters return these fields.
	 */
	private boolean mIsCancelOutside = super.getCancelOutside();
	private String mTag = super.getFragmentTag();
	private float mDimAmount = super.getDimAmount();
	private int mHeight = super.getHeight();

	private final static int HIDE_LOAD_DELAYED = 1000;//延迟1秒消失

	private RelativeLayout rootViewRelativeLayout;
	private LinearLayout commentLinearLayout;
	private RelativeLayout commentLoadRelativeLayout;

	private EditText commentEditText;

	private LinearLayout commentLoadLinearLayout;
	private LinearLayout commentLoadDoneLinearLayout;
	private LinearLayout commentLoadFailLinearLayout;
	private TextView sendcommentTextView;
	/**
	 * Reply target and dialog context are static: each create or setRecomment call overwrites them
	 * for every instance, and PUBLISH_COMMENT and the window-alpha methods read whatever was set
	 * last.
	 */
	private static String qzid;
	private static String _id;
	private static String commentid;
	private static String recommentid;
	private static String recommentname;
	private static String hint;
	private static Activity activity;
	private static BaseCommentsPublishListener listener;
	//用户未登录
	public static final int USER_UN_LOGIN = 14;
	/**
	 * Bundle keys used by onSaveInstanceState and onCreate to carry the four layout values across
	 * recreation.
	 */
	private static final String KEY_LAYOUT_RES = "bottom_layout_res";
	private static final String KEY_HEIGHT = "bottom_height";
	private static final String KEY_DIM = "bottom_dim";
	private static final String KEY_CANCEL_OUTSIDE = "bottom_cancel_outside";
	/**
	 * Handler message codes; TOAST_MESSAGE carries its text under the msg_data key of the
	 * message's Bundle.
	 */
	public static final int TOAST_MESSAGE = 1881;

	public static final int PUBLISH_COMMENT = 17886;
	public static final int PUBLISH_COMMENT_DONE=17887;
	public static final int PUBLISH_COMMENT_FAIL=17888;
	public static final int PUBLISH_RECOMMENT_DONE=17889;
	public static final int PUBLISH_RECOMMENT_FAIL=17890;
	/**
	 * Only ever sent with a HIDE_LOAD_DELAYED delay, after a done or fail panel has been shown.
	 */
	private static final int HIDE_LOAD=101748;
	private View conentView;
	/**
	 * RecommentTask posts its results here, so view updates go through this handler instead of
	 * being made on the worker thread.
	 */
	myHandler handler=new myHandler(this);
	/**
	 * Holds the dialog through WeakReferenceHandler and hands each message to doHandlerStuff.
	 */
	private static class myHandler extends WeakReferenceHandler<PlanCommentsSinglePublishFragmentDialog> {

		public myHandler(PlanCommentsSinglePublishFragmentDialog reference) {
			super(reference);
		}
		@Override
		public void handleMessage(PlanCommentsSinglePublishFragmentDialog reference, Message msg) {
			reference.doHandlerStuff(msg);
		}
	}

	/**
	 * Dispatches on msg.what. Each done and fail code notifies the listener if one is set, swaps
	 * in the matching panel and schedules HIDE_LOAD, so a result stays visible for 1000 ms before
	 * the dialog closes.
	 */
	public void doHandlerStuff(Message msg){
		switch (msg.what) {
			case TOAST_MESSAGE:
				Bundle bundle = msg.getData();
				String msgInfo = bundle.getString("msg_data");
				UIHelper.ToastMessage(IdolApplication.getContext(), msgInfo);
				break;
			case USER_UN_LOGIN:
				// Restores the input row before forcing the login screen on the static activity.
				hideLoad();
				IdolUtil.jumpTouserMainWelLoginForce(activity);
				break;
			case PUBLISH_COMMENT:
				// The text is read here, at least 100 ms after the send tap, so it reflects the
				// field at dispatch time; it is checked for emptiness again.
				String content = commentEditText.getText().toString();
				if (content == null || content.equalsIgnoreCase("")) {
					String emptyMsgInfo = IdolApplication.getContext().getResources()
							.getString(R.string.interactive_comment_empty);
					UIHelper.ToastMessage(IdolApplication.getContext(), emptyMsgInfo);
				} else {
					// only replies are sent from this dialog
					if(recommentid!=null&&!recommentid.equalsIgnoreCase("")&&!recommentid.equalsIgnoreCase("null")){
						// The input is cleared before the request starts; the captured content is
						// what gets sent.
						IdolUtil.closeInputMethod(commentEditText);
						commentEditText.setText("");
						commentEditText.setHint("说点什么吧~");
						startRecomment(qzid, _id, commentid, recommentid, content, null);
					}else{
						// Without a usable recommentid (null, empty or the text null), nothing is
						// sent, and the fail panel is shown and closed just like a failed request.
						showLoadFail();
						handler.sendEmptyMessageDelayed(HIDE_LOAD, HIDE_LOAD_DELAYED);
					}

				}
				break;

			case PUBLISH_COMMENT_DONE:
				if(listener!=null){
					listener.publishcommentDone();
				}
				showLoadDone();
				handler.sendEmptyMessageDelayed(HIDE_LOAD, HIDE_LOAD_DELAYED);
				break;
			case PUBLISH_COMMENT_FAIL:
				if(listener!=null){
					listener.publishcommentFail();
				}
				showLoadFail();
				handler.sendEmptyMessageDelayed(HIDE_LOAD, HIDE_LOAD_DELAYED);
				break;
			case PUBLISH_RECOMMENT_DONE:
				Logs.i("PUBLISH_RECOMMENT_DONE");
				if(listener!=null) {
					listener.publishrecommentDone();
				}
				showLoadDone();
				handler.sendEmptyMessageDelayed(HIDE_LOAD, HIDE_LOAD_DELAYED);
				break;
			case PUBLISH_RECOMMENT_FAIL:
				if(listener!=null) {
					listener.publishrecommentFail();
				}
				showLoadFail();
				handler.sendEmptyMessageDelayed(HIDE_LOAD, HIDE_LOAD_DELAYED);
				break;
			// Restores the input row, then hide() resets the activity window and dismisses the
			// dialog.
			case HIDE_LOAD:
				hideLoad();
				hide();
				break;
			default:
				break;
		}
	}

	/**
	 * Retargets the reply without a new instance: overwrites the static ids and rebuilds hint as a
	 * fixed prefix followed by recommentname. The hint is applied at once only if bindView has
	 * already run. Returns this for chaining.
	 */
	public PlanCommentsSinglePublishFragmentDialog setRecomment(String qzid, String _id, String commentid,String recommentname,String recommentid){
		Logs.i("setRecomment qzid =="+ qzid);
		Logs.i("setRecomment _id =="+ _id);
		Logs.i("setRecomment commentid =="+ commentid);
		Logs.i("setRecomment recommentname =="+ recommentname);
		Logs.i("setRecomment recommentid =="+ recommentid);
		PlanCommentsSinglePublishFragmentDialog.qzid=qzid;
		PlanCommentsSinglePublishFragmentDialog._id=_id;
		PlanCommentsSinglePublishFragmentDialog.commentid=commentid;
		PlanCommentsSinglePublishFragmentDialog.recommentname=recommentname;
		PlanCommentsSinglePublishFragmentDialog.recommentid=recommentid;

		hint = "回复"+ PlanCommentsSinglePublishFragmentDialog.recommentname;
		if(commentEditText!=null&&hint!=null) {
			commentEditText.setHint(hint);
		}
		return this;
	}

	/**
	 * Static factory: stores the activity, listener, ids and hint in the static fields, then
	 * returns a new instance bound to fragmentManager. The layout resource is not set here;
	 * mLayoutRes stays 0 until setLayoutRes is called.
	 */
	public static PlanCommentsSinglePublishFragmentDialog create(Activity activity, FragmentManager fragmentManager, BaseCommentsPublishListener imagesPublishListener,String qzid, String _id, String commentid,String recommentname,String recommentid,String hint) {
		Logs.i("QuanziCommentsSinglePublishFragmentDialog");
		Logs.i("QuanziCommentsSinglePublishFragmentDialog _id=="+ _id);
		Logs.i("QuanziCommentsSinglePublishFragmentDialog commentid=="+ commentid);
		PlanCommentsSinglePublishFragmentDialog.activity=activity;
		PlanCommentsSinglePublishFragmentDialog.listener=imagesPublishListener;
		PlanCommentsSinglePublishFragmentDialog.qzid=qzid;
		PlanCommentsSinglePublishFragmentDialog._id=_id;
		PlanCommentsSinglePublishFragmentDialog.commentid=commentid;
		PlanCommentsSinglePublishFragmentDialog.recommentname=recommentname;
		PlanCommentsSinglePublishFragmentDialog.recommentid=recommentid;
		PlanCommentsSinglePublishFragmentDialog.hint=hint;
		PlanCommentsSinglePublishFragmentDialog instance = new PlanCommentsSinglePublishFragmentDialog();
		instance.setFragmentManager(fragmentManager);
		return instance;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Only a recreated dialog restores these; on a fresh create the field initializers and
		// setters stand.
		if (savedInstanceState != null) {
			mLayoutRes = savedInstanceState.getInt(KEY_LAYOUT_RES);
			mHeight = savedInstanceState.getInt(KEY_HEIGHT);
			mDimAmount = savedInstanceState.getFloat(KEY_DIM);
			mIsCancelOutside = savedInstanceState.getBoolean(KEY_CANCEL_OUTSIDE);
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		// Saves the four values onCreate reads back; the tag, fragment manager and static reply
		// fields are not put in the bundle.
		outState.putInt(KEY_LAYOUT_RES, mLayoutRes);
		outState.putInt(KEY_HEIGHT, mHeight);
		outState.putFloat(KEY_DIM, mDimAmount);
		outState.putBoolean(KEY_CANCEL_OUTSIDE, mIsCancelOutside);
		super.onSaveInstanceState(outState);
	}

	@Override
	public void bindView(View v) {
		conentView=v;
		rootViewRelativeLayout = (RelativeLayout) conentView.findViewById(R.id.rl_root_view);
		commentLinearLayout = (LinearLayout) conentView.findViewById(R.id.ll_comment);
		commentLoadRelativeLayout = (RelativeLayout) conentView.findViewById(R.id.rl_comment_load);

		commentEditText = (EditText) conentView.findViewById(R.id.edt_comment);

		commentLoadLinearLayout = (LinearLayout) conentView.findViewById(R.id.ll_comment_load);
		commentLoadDoneLinearLayout = (LinearLayout) conentView.findViewById(R.id.ll_comment_load_done);
		commentLoadFailLinearLayout = (LinearLayout) conentView.findViewById(R.id.ll_comment_load_fail);

		// Tapping the root area around the panel closes the dialog.
		rootViewRelativeLayout.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				hide();
			}
		});
		// Empty listeners make the input row and the loading area consume taps, so those taps
		// don't fall through to the root's close listener.
		commentLinearLayout.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {

			}
		});

		commentLoadRelativeLayout.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {

			}
		});
		// Newlines typed or pasted become spaces, keeping the reply on one line.
		commentEditText.setFilters(new InputFilter[] { new EnterFilter() });
		// On gaining focus, a logged-in user (state 1) who still needs a phone binding is sent to
		// the bind screen; any other login state sends the user to login. The click listener below
		// repeats the same check.
		commentEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus) {
					int userLoginState = UserParamSharedPreference.getInstance().getUserLoginState(IdolApplication.getContext());
					if (userLoginState == 1) {
						boolean bind = IdolUtil.getNeedbindPhone();
						if (bind) {
							JumpUtil.jump2BindPhoneAc(IdolApplication.getContext(), 1004);
						}
					} else {
						IdolUtil.jumpTouserLogin(2);
					}
				}

			}
		});
		TextWatcher textWatcher = new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// count is the number of inserted characters, so the drawables are cleared on any
				// insertion but not on a pure deletion.
				if (count != 0) {
					commentEditText.setCompoundDrawables(null, null, null, null);
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

				// The send button background follows the text: the off drawable when the field is
				// empty, the on drawable otherwise.
				String text = s.toString();
				if (text == null || text.equalsIgnoreCase("")) {
					IdolUtil.setBackgroundOfVersion(sendcommentTextView,
							IdolApplication.getContext().getResources().getDrawable(R.drawable.comments_publish_off_bg));

				} else {
					IdolUtil.setBackgroundOfVersion(sendcommentTextView,
							IdolApplication.getContext().getResources().getDrawable(R.drawable.comments_publish_on_bg));
				}
			}
		};
		commentEditText.addTextChangedListener(textWatcher);
		commentEditText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				int userLoginState = UserParamSharedPreference.getInstance().getUserLoginState(IdolApplication.getContext());
				if (userLoginState == 1) {
					boolean bind = IdolUtil.getNeedbindPhone();
					if (bind) {
						JumpUtil.jump2BindPhoneAc(IdolApplication.getContext(), 1004);
					}
				} else {
					IdolUtil.jumpTouserLogin(2);
				}
			}
		});
		// Applies the hint from create or setRecomment; a later setRecomment call updates it
		// directly.
		if(commentEditText!=null&&hint!=null){
			commentEditText.setHint(hint);
		}

		sendcommentTextView = (TextView) conentView.findViewById(R.id.tv_send_comment);
		sendcommentTextView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// Checks the network first, then for non-empty text. Only then is the loading
				// panel shown and PUBLISH_COMMENT posted after 100 ms, which leaves the actual
				// send to the handler.
				boolean isNetStatus = IdolUtil.checkNet(IdolApplication.getContext());
				if (isNetStatus) {
					if (commentEditText.getText().toString() == null
							|| commentEditText.getText().toString().equalsIgnoreCase("")) {
						String msgInfo = IdolApplication.getContext().getResources().getString(R.string.interactive_comment_empty);
						UIHelper.ToastMessage(IdolApplication.getContext(), msgInfo);
					}else{
						showLoad();
						handler.sendEmptyMessageDelayed(PUBLISH_COMMENT, 100);
					}
				} else {
					String msgInfo = IdolApplication.getContext().getResources()
							.getString(R.string.idol_init_network_error_msg);
					UIHelper.ToastMessage(IdolApplication.getContext(), msgInfo);
				}
			}
		});

		// Focuses the input and raises the keyboard once the views are bound; the optional
		// ViewListener then receives the same root.
		show(conentView);
		if (mViewListener != null) {
			mViewListener.bindView(v);
		}
	}



	@Override
	public int getLayoutRes() {
		return mLayoutRes;
	}

	public PlanCommentsSinglePublishFragmentDialog setFragmentManager(FragmentManager fragmentManager) {
		mFragmentManager = fragmentManager;
		return this;
	}

	public PlanCommentsSinglePublishFragmentDialog setViewListener(ViewListener listener) {
		mViewListener = listener;
		return this;
	}

	public PlanCommentsSinglePublishFragmentDialog setLayoutRes(int layoutRes) {
		mLayoutRes = layoutRes;
		return this;
	}

	public PlanCommentsSinglePublishFragmentDialog setCancelOutside(boolean cancel) {
		mIsCancelOutside = cancel;
		return this;
	}

	public PlanCommentsSinglePublishFragmentDialog setTag(String tag) {
		mTag = tag;
		return this;
	}

	public PlanCommentsSinglePublishFragmentDialog setDimAmount(float dimAmount) {
		mDimAmount = dimAmount;
		return this;
	}

	public PlanCommentsSinglePublishFragmentDialog setHeight(int px) {
		mHeight = px;
		return this;
	}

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
	 * Shows through the manager set by create or setFragmentManager; any exception is printed and
	 * swallowed, and this is returned either way.
	 */
	public BaseBottomDialog show() {
		try {
			show(mFragmentManager);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return this;
	}

	/**
	 * v is not used; only commentEditText is focused.
	 */
	public void show(View v) {

		commentEditText.setFocusableInTouchMode(true);
		commentEditText.requestFocus();
		// The keyboard request is posted to the edit text's queue, so it runs on a later turn of
		// the UI thread, after the focus request above.
		commentEditText.post(new Runnable() {

			@Override
			public void run() {

				InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.showSoftInput(commentEditText, 0);
			}
		});
	}

	/**
	 * Resets the static activity's window to alpha 1 and clears its dim flag before dismissing, so
	 * the activity is not left dimmed.
	 */
	public void hide() {
		dismissBackGroundAlpha((float) 1);
		dismiss();
	}

	/**
	 * Both methods change the window of the static activity set in create, not this dialog's
	 * window; this one adds FLAG_DIM_BEHIND and the next one clears it.
	 */
	public void showBackGroundAlpha(float alphaValue) {
		WindowManager.LayoutParams attributes = activity.getWindow().getAttributes();
		attributes.alpha = alphaValue;
		activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		activity.getWindow().setAttributes(attributes);
	}

	public void dismissBackGroundAlpha(float alphaValue) {
		WindowManager.LayoutParams attributes = activity.getWindow().getAttributes();
		attributes.alpha = alphaValue;
		activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		activity.getWindow().setAttributes(attributes);
	}
	/**
	 * The four load states below differ only in which child of the loading area is visible. The
	 * first three keep the input row INVISIBLE, so its space is kept; hideLoad shows it again.
	 */
	public void showLoad(){
		commentLinearLayout.setVisibility(View.INVISIBLE);
		commentLoadRelativeLayout.setVisibility(View.VISIBLE);
		commentLoadLinearLayout.setVisibility(View.VISIBLE);
		commentLoadDoneLinearLayout.setVisibility(View.GONE);
		commentLoadFailLinearLayout.setVisibility(View.GONE);

	}
	public void showLoadDone(){
		commentLinearLayout.setVisibility(View.INVISIBLE);
		commentLoadRelativeLayout.setVisibility(View.VISIBLE);
		commentLoadLinearLayout.setVisibility(View.GONE);
		commentLoadDoneLinearLayout.setVisibility(View.VISIBLE);
		commentLoadFailLinearLayout.setVisibility(View.GONE);

	}
	public void showLoadFail(){
		commentLinearLayout.setVisibility(View.INVISIBLE);
		commentLoadRelativeLayout.setVisibility(View.VISIBLE);
		commentLoadLinearLayout.setVisibility(View.GONE);
		commentLoadDoneLinearLayout.setVisibility(View.GONE);
		commentLoadFailLinearLayout.setVisibility(View.VISIBLE);

	}
	public void hideLoad(){
		commentLinearLayout.setVisibility(View.VISIBLE);
		commentLoadRelativeLayout.setVisibility(View.GONE);
		commentLoadLinearLayout.setVisibility(View.GONE);
		commentLoadDoneLinearLayout.setVisibility(View.GONE);
		commentLoadFailLinearLayout.setVisibility(View.GONE);
	}

	/**
	 * Starts one new RecommentTask thread per call, so the request does not block the caller's
	 * thread.
	 */
	public void startRecomment(String qzid, String messageid, String commentid,String recommentid,String text,String images) {

		RecommentTask task=new RecommentTask(qzid,messageid,commentid,recommentid,text,images);
		task.start();
	}

	/**
	 * Copies its arguments at construction, so later changes to the static fields do not affect a
	 * request already in flight.
	 */
	class RecommentTask extends Thread {

		private String qzid;
		private String messageid;
		private String commentid;
		private String recommentid;
		private String text;
		private String images;

		public RecommentTask(String qzid, String messageid, String commentid,String recommentid,String text,String images) {
			this.qzid = qzid;
			this.messageid = messageid;
			this.commentid = commentid;
			this.recommentid = recommentid;
			this.text = text;
			this.images = images;
		}
		@Override
		public void run() {
			super.run();
			// The channel id, IMEI and MAC address are read on this worker thread and sent along
			// with the reply text and the four ids.
			String chanelId = IdolUtil.getChanelId(IdolApplication.getContext().getApplicationContext());
			String imei = IdolUtil.getIMEI(IdolApplication.getContext().getApplicationContext());
			String macAddress = IdolUtil.getMac(IdolApplication.getContext().getApplicationContext());

			RecommentMessagecommitRequest request = new RecommentMessagecommitRequest.Builder(chanelId,
					imei, macAddress, text, qzid, messageid, commentid, recommentid, null).create();

			RestHttpUtil.getInstance(IdolApplication.getContext()).request(request,
					new ResponseListener<RecommentMessagecommitResponse>() {
						@Override
						public void onComplete(RecommentMessagecommitResponse result) {

							// Any non-null response counts as success; null leads to
							// PUBLISH_RECOMMENT_FAIL.
							if (result != null) {
								Message msg=Message.obtain();
								msg.what=PUBLISH_RECOMMENT_DONE;
								PlanCommentsSinglePublishFragmentDialog.this.handler.sendMessage(msg);
							} else {
								PlanCommentsSinglePublishFragmentDialog.this.handler.sendEmptyMessage(PUBLISH_RECOMMENT_FAIL);
							}
						}

						@Override
						public void onRestException(RestException e) {
							int code = e.getCode();
							String message = e.getDescription();
							// For codes that RestException does not already know, the description
							// is shown as a toast if it is non-empty and not the text null. This
							// toast comes in addition to the outcome chosen below.
							if (!RestException.inKnownException(
									IdolApplication.getContext(), code)) {

								if (message != null
										&& !message.equalsIgnoreCase("")
										&& !message.equalsIgnoreCase("null")) {
										Message msg = Message.obtain();
										msg.what = TOAST_MESSAGE;
										Bundle bundle = new Bundle();
										bundle.putString("msg_data", message);
										msg.setData(bundle);
										PlanCommentsSinglePublishFragmentDialog.this.handler.sendMessage(msg);
								}

							}
							// Code 10115 goes to the login flow instead of the fail panel; every
							// other code sends PUBLISH_RECOMMENT_FAIL.
							if(code==10115){
								  handler.sendEmptyMessage(USER_UN_LOGIN);
							}else{
								Message msg=Message.obtain();
								msg.what=PUBLISH_RECOMMENT_FAIL;
								PlanCommentsSinglePublishFragmentDialog.this.handler.sendMessage(msg);
							}
						}
					});
		}
	}
	/**
	 * Replaces each newline with a space, one for one, so the output has the same length as the
	 * input: for example a, newline, b becomes "a b". Because the offsets don't move, spans from a
	 * Spanned source are copied onto the new text.
	 */
	public static class EnterFilter implements InputFilter {

		@Override
		public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
			// Empty input, such as a deletion, returns null so the edit is accepted unchanged.
			if (source.length() < 1) {
				return null;
			}
			char[] v = source.toString().toCharArray();
			char[] v2 = new char[v.length];
			int j = 0;
			for (int i = 0; i < v.length; i++) {
				if (v[i] == '\n') {
					v2[j] = ' ';
					j++;
				} else {
					v2[j] = v[i];
					j++;
				}
			}
			String str = String.valueOf(v2);
			if (source instanceof Spanned) {
				SpannableString sp = new SpannableString(str);
				TextUtils.copySpansFrom((Spanned) source, start, end, null, sp, 0);
				return sp;
			} else {
				return str;
			}
		}
	}


}
