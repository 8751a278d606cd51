/*
 * A bottom-sheet dialog for writing a comment, or a reply to another comment, on a news item and
 * posting it to a server. The static create call stores the activity, listener, star id, item id
 * and news object in static fields that every instance reads, and setRecomment can add a reply
 * target before the view is bound. bindView wires the input box and the send button. A send goes
 * through the handler as PUBLISH_COMMENT, which clears the box, shows the loading panel and starts
 * a SendcommentTask thread. That thread posts a result code back to the same handler, which tells
 * the listener, shows the done or fail panel, and one second later restores the input panel and
 * dismisses the dialog.
 */
package com.ixrivex.android.activity.main.comments.news.publish;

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

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.comments.listener.BaseCommentsPublishListener;
import com.ixrivex.android.activity.main.comments.support.BaseBottomDialog;
import com.ixrivex.android.apis.bean.StarPlanNews;
import com.ixrivex.android.apis.bean.error.ErrorBean;
import com.ixrivex.android.apis.bean.normal.NormalResponse;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.framework.core.exception.RestException;
import com.ixrivex.android.support.http.HttpMethod;
import com.ixrivex.android.support.http.HttpUtility;
import com.ixrivex.android.support.http.error.HttpException;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.IdolUtilstatistical;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.RandomNumUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.WeakReferenceHandler;
import com.ixrivex.android.util.logger.Logs;

import java.util.HashMap;
import java.util.Map;

public class NewsCommentsPublishFragmentDialog extends BaseBottomDialog {
	/**
	 * Bundle keys under which onSaveInstanceState stores the layout, dim, height and
	 * cancel-outside settings, so that onCreate can restore them after the fragment is recreated.
	 */
	private static final String KEY_LAYOUT_RES = "bottom_layout_res";
	private static final String KEY_DIM = "bottom_dim";
	private static final String KEY_HEIGHT = "bottom_height";
	private static final String KEY_CANCEL_OUTSIDE = "bottom_cancel_outside";

	private RelativeLayout rootViewRelativeLayout;
	private LinearLayout commentLinearLayout;
	private RelativeLayout commentLoadRelativeLayout;
	private EditText commentEditText;
	private LinearLayout commentLoadLinearLayout;
	private LinearLayout commentLoadDoneLinearLayout;
	private LinearLayout commentLoadFailLinearLayout;

	private TextView sendcommentTextView;

	/**
	 * Reply target. These fields are static: create resets them to null, setRecomment sets them,
	 * and bindView and the PUBLISH_COMMENT case read them. A recommentid that is null, empty or
	 * the text "null" means a top-level comment.
	 */
	private static String recommentname;
	private static String recommentid;

	/**
	 * Context for the current dialog, set by create. Because the fields are static, a later create
	 * call replaces the values that any existing instance sees.
	 */
	private static StarPlanNews news;
	private static String _id;
	private static int starid;

	/**
	 * Host activity whose window attributes showBackGroundAlpha and dismissBackGroundAlpha change;
	 * it is also the target of the forced login jump.
	 */
	private static Activity activity;
	private static BaseCommentsPublishListener listener;
	private View conentView;

	/**
	 * Message codes handled by doHandlerStuff. The send button posts PUBLISH_COMMENT, and
	 * SendcommentTask posts the DONE, FAIL, USER_UN_LOGIN and TOAST_MESSAGE codes from its worker
	 * thread.
	 */
	public static final int TOAST_MESSAGE = 1881;
	public static final int USER_UN_LOGIN = 14;
	public static final int PUBLISH_COMMENT = 17886;
	public static final int PUBLISH_COMMENT_DONE = 17887;
	public static final int PUBLISH_COMMENT_FAIL = 17888;

	public static final int PUBLISH_RECOMMENT_DONE = 17889;
	public static final int PUBLISH_RECOMMENT_FAIL = 17890;

	/**
	 * HIDE_LOAD is an internal code, and HIDE_LOAD_DELAYED is the time in milliseconds that a
	 * result panel stays visible before the dialog closes.
	 */
	private static final int HIDE_LOAD = 101748;
	private static final int HIDE_LOAD_DELAYED = 1000;

	/**
	 * SendcommentTask never touches views. It only posts codes to this handler, and doHandlerStuff
	 * does all the UI work.
	 */
	myHandler handler = new myHandler(this);

	/**
	 * handleMessage receives the dialog from the WeakReferenceHandler base class and forwards
	 * every message to doHandlerStuff.
	 */
	private static class myHandler extends
			WeakReferenceHandler<NewsCommentsPublishFragmentDialog> {
		public myHandler(NewsCommentsPublishFragmentDialog t) {
			super(t);
		}

		@Override
		public void handleMessage(
				NewsCommentsPublishFragmentDialog newsCommentsPublishFragmentDialog,
				Message msg) {
			newsCommentsPublishFragmentDialog.doHandlerStuff(msg);
		}
	}

	/**
	 * Each DONE or FAIL code first notifies the listener, if one is set, then shows the matching
	 * panel and schedules HIDE_LOAD. The result is therefore visible for 1000 ms before the dialog
	 * goes away.
	 */
	public void doHandlerStuff(Message msg) {
		switch (msg.what) {
		case USER_UN_LOGIN:
			hideLoad();
			IdolUtil.jumpTouserMainWelLoginForce(activity);
			break;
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
		// The text is read again here because this message arrives 100 ms after the click. If the
		// box was emptied in the meantime, a toast is shown instead of sending.
		case PUBLISH_COMMENT:
			if (commentEditText.getText().toString() != null
					&& !commentEditText.getText().toString()
							.equalsIgnoreCase("")) {
				String commentText = commentEditText.getText().toString();
				// With no reply target, an empty recommentid is passed on. The task then leaves
				// out the recommentid parameter and reports the plain comment codes.
				if (recommentid == null || recommentid.equalsIgnoreCase("")
						|| recommentid.equalsIgnoreCase("null")) {
					Logs.i(">>>>>>>=====recommentid == null>>>>>");
					Logs.i(">>>>>>>=====commentText ===" + commentText);
					// The box is cleared and given the default hint before the request starts, so
					// the text sent is only the copy held in commentText.
					IdolUtil.closeInputMethod(commentEditText);
					commentEditText.setText("");
					commentEditText.setHint("说点什么吧~");
					// Records a statistics event for this news item before the request is started.
					IdolUtilstatistical.getInstance()
							.initUpMainFragmentstarnewsDetail_comment(news);
					showLoad();
					startsendcomment(starid,
							"fake_" + RandomNumUtil.random7(), commentText, _id,
							"");
				} else {
					IdolUtil.closeInputMethod(commentEditText);
					commentEditText.setText("");
					commentEditText.setHint("说点什么吧~");
					IdolUtilstatistical.getInstance()
							.initUpMainFragmentstarnewsDetail_comment(news);
					showLoad();
					startsendcomment(starid,
							"fake_" + RandomNumUtil.random7(), commentText, _id,
							recommentid);
				}
			} else {
				UIHelper.ToastMessage(IdolApplication.getContext(),
						IdolApplication.getContext().getResources()
								.getString(R.string.interactive_comment_empty));
			}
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
		// Restores the input panel, then dismisses through hide, which also resets the window
		// alpha.
		case HIDE_LOAD:
			hideLoad();
			hide();
			break;
		// Shows the server's error description, which SendcommentTask put in the Bundle under
		// "msg_data".
		case TOAST_MESSAGE:
			String msgStr = msg.getData().getString("msg_data");
			UIHelper.ToastMessage(IdolApplication.getContext(), msgStr);
			break;
		}
	}

	/**
	 * Stores the arguments in the static fields and clears any reply target left over from an
	 * earlier dialog, so setRecomment has to be called after create. The returned dialog has only
	 * its fragment manager set; the layout and other settings come from the setters before show().
	 */
	public static NewsCommentsPublishFragmentDialog create(
			Activity activityc, FragmentManager fragmentManager,
			BaseCommentsPublishListener listenerc, int staridc, String _idc,
			StarPlanNews newsc) {

		Logs.i("NewsCommentsPublishFragmentDialog");
		Logs.i("NewsCommentsPublishFragmentDialog starid==" + staridc);
		Logs.i("NewsCommentsPublishFragmentDialog _id==" + _idc);
		Logs.i("NewsCommentsPublishFragmentDialog news==" + newsc);

		activity = activityc;
		listener = listenerc;
		starid = staridc;
		_id = _idc;
		news = newsc;
		recommentname = null;
		recommentid = null;

		NewsCommentsPublishFragmentDialog dialog = new NewsCommentsPublishFragmentDialog();
		dialog.setFragmentManager(fragmentManager);
		return dialog;
	}

	/**
	 * Writes the static reply fields. This must happen before bindView, which reads them to choose
	 * the hint. For example, setRecomment("A", "42") produces a hint of the reply prefix followed
	 * by "A", and the comment is sent with recommentid 42.
	 */
	public NewsCommentsPublishFragmentDialog setRecomment(String recommentname,
			String recommentid) {
		Logs.i("setRecomment recommentid ==" + recommentid);
		Logs.i("setRecomment recommentname ==" + recommentname);
		this.recommentname = recommentname;
		this.recommentid = recommentid;
		return this;
	}

	/**
	 * Start from the BaseBottomDialog defaults. The overrides below return these fields, so the
	 * setters change what the base dialog uses.
	 */
	private FragmentManager mFragmentManager;
	private int mLayoutRes;
	private ViewListener mViewListener;
	private boolean mIsCancelOutside = super.getCancelOutside();
	private String mTag = super.getFragmentTag();
	private float mDimAmount = super.getDimAmount();
	private int mHeight = super.getHeight();

	/**
	 * Restores the four values saved in onSaveInstanceState. The tag and the fragment manager are
	 * not saved, so they keep their defaults after recreation.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (savedInstanceState != null) {
			mLayoutRes = savedInstanceState.getInt(KEY_LAYOUT_RES);
			mHeight = savedInstanceState.getInt(KEY_HEIGHT);
			mDimAmount = savedInstanceState.getFloat(KEY_DIM);
			mIsCancelOutside = savedInstanceState.getBoolean(KEY_CANCEL_OUTSIDE);
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		outState.putInt(KEY_LAYOUT_RES, mLayoutRes);
		outState.putInt(KEY_HEIGHT, mHeight);
		outState.putFloat(KEY_DIM, mDimAmount);
		outState.putBoolean(KEY_CANCEL_OUTSIDE, mIsCancelOutside);
		super.onSaveInstanceState(outState);
	}

	/**
	 * Called with the inflated layout. It finds the views, attaches the listeners, picks the hint,
	 * opens the keyboard, and finally hands the same view to the optional ViewListener.
	 */
	@Override
	public void bindView(View v) {

		Logs.i("bindView this.recommentid==" + recommentid);
		Logs.i("bindView this.recommentname==" + recommentname);

		conentView = v;
		rootViewRelativeLayout = (RelativeLayout) conentView
				.findViewById(R.id.rl_root_view);
		commentLinearLayout = (LinearLayout) conentView
				.findViewById(R.id.ll_comment);
		commentLoadRelativeLayout = (RelativeLayout) conentView
				.findViewById(R.id.rl_comment_load);
		commentEditText = (EditText) conentView.findViewById(R.id.edt_comment);
		commentLoadLinearLayout = (LinearLayout) conentView
				.findViewById(R.id.ll_comment_load);
		commentLoadDoneLinearLayout = (LinearLayout) conentView
				.findViewById(R.id.ll_comment_load_done);
		commentLoadFailLinearLayout = (LinearLayout) conentView
				.findViewById(R.id.ll_comment_load_fail);

		// Tapping the dimmed area around the panels closes the dialog.
		rootViewRelativeLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				hide();
			}
		});

		// swallow clicks so they do not reach the root view
		commentLinearLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
			}
		});

		// The loading panel also swallows clicks, so tapping a loading or result panel does not
		// close the dialog.
		commentLoadRelativeLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
			}
		});

		// EnterFilter keeps the comment on one line by turning typed or pasted newlines into
		// spaces.
		commentEditText.setFilters(new InputFilter[] { new EnterFilter() });

		// When the box gains focus, a user whose login state is not 1 is sent to login, and a
		// logged-in user who still needs a bound phone is sent to the binding screen. The same
		// check is repeated on click below, because focus fires only once while the box keeps
		// focus.
		commentEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {

			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus) {
					if (UserParamSharedPreference.getInstance()
							.getUserLoginState(IdolApplication.getContext()) == 1) {
						if (IdolUtil.getNeedbindPhone()) {
							JumpUtil.jump2BindPhoneAc(
									IdolApplication.getContext(),
									1004);
						}
					} else {
						IdolUtil.jumpTouserLogin(2);
					}
				}
			}
		});

		commentEditText.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				// A non-zero count means characters were inserted. The drawable is removed on the
				// first insertion and is not restored when the text is deleted.
				if (count != 0) {
					commentEditText.setCompoundDrawables(null, null, null, null);
				}

			}

			@Override
			public void afterTextChanged(Editable s) {
				// Switches the send button between its on and off backgrounds depending on whether
				// the box holds text. sendcommentTextView is looked up further down in bindView,
				// before any edit can fire this watcher.
				String str = s.toString();
				if (str != null && !str.equalsIgnoreCase("")) {
					IdolUtil.setBackgroundOfVersion(sendcommentTextView,
							IdolApplication
									.getContext()
									.getResources()
									.getDrawable(
											R.drawable.comments_publish_on_bg));
				} else {
					IdolUtil.setBackgroundOfVersion(sendcommentTextView,
							IdolApplication
									.getContext()
									.getResources()
									.getDrawable(
											R.drawable.comments_publish_off_bg));
				}
			}
		});

		commentEditText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (UserParamSharedPreference.getInstance().getUserLoginState(
						IdolApplication.getContext()) == 1) {
					if (IdolUtil.getNeedbindPhone()) {
						JumpUtil.jump2BindPhoneAc(
								IdolApplication.getContext(),
								1004);
					}
				} else {
					IdolUtil.jumpTouserLogin(2);
				}
			}
		});

		// With a reply name, the hint names the reply target. Otherwise both reply fields are
		// cleared, so setRecomment(null, "42") still produces a plain comment.
		if (commentEditText != null && recommentname != null) {
			commentEditText.setHint("回复" + recommentname);
		} else {
			recommentid = null;
			recommentname = null;
			if (commentEditText != null) {
				commentEditText.setHint("说点什么吧~");
			}
		}

		sendcommentTextView = (TextView) conentView
				.findViewById(R.id.tv_send_comment);
		sendcommentTextView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Checks the network and then the text. The loading panel appears at once, and
				// PUBLISH_COMMENT is posted 100 ms later, where the text is checked again and
				// sent.
				if (IdolUtil.checkNet(IdolApplication.getContext())) {
					if (commentEditText.getText().toString() != null
							&& !commentEditText.getText().toString()
									.equalsIgnoreCase("")) {
						showLoad();
						handler.sendEmptyMessageDelayed(PUBLISH_COMMENT, 100);
					} else {
						UIHelper.ToastMessage(IdolApplication.getContext(),
								IdolApplication.getContext().getResources()
										.getString(R.string.interactive_comment_empty));
					}
				} else {
					UIHelper.ToastMessage(
							IdolApplication.getContext(),
							IdolApplication.getContext().getResources()
									.getString(R.string.idol_init_network_error_msg));
				}
			}
		});

		// show(View) only focuses the box and opens the keyboard; it does not display the dialog.
		show(conentView);

		if (mViewListener != null) {
			mViewListener.bindView(v);
		}
	}

	/**
	 * Returns the value from setLayoutRes or from restored state, which is 0 if neither set it.
	 */
	@Override
	public int getLayoutRes() {
		return mLayoutRes;
	}

	public NewsCommentsPublishFragmentDialog setFragmentManager(
			FragmentManager manager) {
		mFragmentManager = manager;
		return this;
	}

	public NewsCommentsPublishFragmentDialog setViewListener(
			ViewListener listener) {
		mViewListener = listener;
		return this;
	}

	public NewsCommentsPublishFragmentDialog setLayoutRes(int layoutRes) {
		mLayoutRes = layoutRes;
		return this;
	}

	public NewsCommentsPublishFragmentDialog setCancelOutside(
			boolean cancelOutside) {
		mIsCancelOutside = cancelOutside;
		return this;
	}

	public NewsCommentsPublishFragmentDialog setTag(String tag) {
		mTag = tag;
		return this;
	}

	public NewsCommentsPublishFragmentDialog setDimAmount(float dimAmount) {
		mDimAmount = dimAmount;
		return this;
	}

	public NewsCommentsPublishFragmentDialog setHeight(int height) {
		mHeight = height;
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
	 * Displays the dialog through the base show(FragmentManager) using the manager stored by
	 * create. The usual order is create, then optionally setRecomment and setLayoutRes, then show.
	 */
	public BaseBottomDialog show() {
		show(mFragmentManager);
		return this;
	}

	public void show(View v) {

		commentEditText.setFocusableInTouchMode(true);
		commentEditText.requestFocus();
		// The keyboard request is posted so that it runs after the view is attached; getActivity()
		// must be non-null by then.
		commentEditText.post(new Runnable() {
			@Override
			public void run() {
				InputMethodManager m = (InputMethodManager) getActivity()
						.getSystemService(Context.INPUT_METHOD_SERVICE);
				m.showSoftInput(commentEditText, 0);

			}
		});
	}

	/**
	 * Sets the window alpha back to 1.0 and clears FLAG_DIM_BEHIND before dismissing, which undoes
	 * showBackGroundAlpha.
	 */
	public void hide() {
		dismissBackGroundAlpha(1.0f);
		dismiss();
	}

	/**
	 * Changes the host activity's window, not the dialog's; alpha ranges from 0.0 to 1.0.
	 */
	public void showBackGroundAlpha(float alpha) {
		WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
		lp.alpha = alpha; // 0.0-1.0
		activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		activity.getWindow().setAttributes(lp);
	}

	public void dismissBackGroundAlpha(float alpha) {
		WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
		lp.alpha = alpha; // 0.0-1.0
		activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		activity.getWindow().setAttributes(lp);
	}

	/**
	 * Hook run at the end of bindView with the same root view, so the caller can add its own
	 * setup.
	 */
	public interface ViewListener {
		void bindView(View v);
	}

	/**
	 * An empty source, as in a deletion, returns null, which keeps the change as it is. Otherwise
	 * the whole source is copied char by char with each '\n' turned into ' ', so "a\nb" becomes "a
	 * b". Because the length is unchanged, spans copied from source[start, end) onto the new
	 * string at offset 0 keep their positions.
	 */
	public static class EnterFilter implements InputFilter {
		@Override
		public CharSequence filter(CharSequence source, int start, int end,
								   Spanned dest, int dstart, int dend) {
			if (source.length() < 1) {
				return null;
			}
			// replace line breaks with spaces
			char[] chars = source.toString().toCharArray();
			char[] v = new char[chars.length];
			int p = 0;
			for (int i = 0; i < chars.length; i++) {
				if (chars[i] == '\n' ) {
					v[p++] = ' ';
				} else {
					v[p++] = chars[i];
				}
			}
			String vs=String.valueOf(v);

			// 处理表情等spanned情况
			if (source instanceof Spanned) {
				SpannableString sp = new SpannableString(vs);
				TextUtils.copySpansFrom((Spanned) source, start, end, null, sp,
						0);
				return sp;
			} else {
				return vs;
			}
		}
	}

	/**
	 * Each of the four panel methods sets all five visibilities, so the previous state does not
	 * matter. The input panel becomes INVISIBLE and keeps its space, while the load container
	 * shows exactly one of the loading, done or fail views.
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

	/**
	 * Returns to the input state, with the load container and all three of its views hidden.
	 */
	public void hideLoad() {
		commentLinearLayout.setVisibility(View.VISIBLE);
		commentLoadRelativeLayout.setVisibility(View.GONE);
		commentLoadLinearLayout.setVisibility(View.GONE);
		commentLoadDoneLinearLayout.setVisibility(View.GONE);
		commentLoadFailLinearLayout.setVisibility(View.GONE);
	}

	/**
	 * Each call starts its own SendcommentTask thread.
	 */
	protected void startsendcomment(int starid, String commentId,
			String commentText, String messageId, String recommentid) {
		new SendcommentTask(starid, commentId, commentText, messageId,
				recommentid).start();
	}

	/**
	 * Worker thread that posts one comment. The constructor copies its arguments, so later changes
	 * to the static reply fields do not affect a request that is already running.
	 */
	class SendcommentTask extends Thread {
		private int starid;
		private String commentId;
		private String commentText;
		private String messageId;
		private String recommentid;

		public SendcommentTask(int star_id, String commentId2,
				String commentText2, String messageId2, String recommentid2) {
			this.starid = star_id;
			this.commentId = commentId2;
			this.commentText = commentText2;
			this.messageId = messageId2;
			this.recommentid = recommentid2;
		}

		@Override
		public void run() {
			super.run();
			// Builds the POST form: starid, text, messageid (the _id given to create), recommentid
			// only when it is non-empty, origin "1", and the channel, IMEI and MAC values.
			String chanelId = IdolUtil.getChanelId(IdolApplication.getContext());
			String imei = IdolUtil.getIMEI(IdolApplication.getContext());
			String mac = IdolUtil.getMac(IdolApplication.getContext());
			Map<String, String> map = new HashMap<String, String>();
			map.put("starid", String.valueOf(this.starid));
			map.put("text", this.commentText);
			map.put("messageid", this.messageId);
			if (this.recommentid != null
					&& !TextUtils.isEmpty(this.recommentid)) {
				map.put("recommentid", this.recommentid);
			}

			map.put("origin", "1");
			map.put("channelId", chanelId);
			map.put("imei", imei);
			map.put("mac", mac);
			try {
				String url = "https://update.api-server.example/"
						+ "api_moblie_idol.php?action=commit_user_guangying_comment";
				// The response body comes back as the json string parsed below. The call runs
				// here, off the handler's thread.
				String json = HttpUtility.getInstance().executeNormalTask(
						HttpMethod.Post, url, map);
				Gson gson = new Gson();
				NormalResponse normalResponse = gson.fromJson(json,
						NormalResponse.class);
				Logs.i(">>>>>++++++normalResponse ==" + normalResponse);
				// Error code 10115 is handled as not logged in. ok equal to "1" counts as success,
				// and the DONE code is chosen by whether a recommentid was sent. Any other
				// response is failure.
				if (normalResponse != null && normalResponse.getError_code() == 10115) {
					handler.sendEmptyMessage(USER_UN_LOGIN);
				} else if (normalResponse != null
						&& normalResponse.getOk() != null
						&& normalResponse.getOk().equalsIgnoreCase("1")) {
					Message msg = Message.obtain();
					if (this.recommentid != null
							&& !TextUtils.isEmpty(this.recommentid)) {
						msg.what = PUBLISH_RECOMMENT_DONE;
					} else {
						msg.what = PUBLISH_COMMENT_DONE;
					}
					handler.sendMessage(msg);
				} else {
					// On failure, the body is parsed again as an ErrorBean. Its description is
					// toasted only if RestException.inKnownException is false and the text is
					// neither empty nor "null", and a FAIL code is posted in every case.
					ErrorBean errorBean = gson.fromJson(json,
							ErrorBean.class);
					if (errorBean != null) {
						int errorCode = errorBean.getError_code();
						String msgStr = errorBean.getError_description();
						if (!RestException.inKnownException(
								IdolApplication.getContext(), errorCode)) {
							if (msgStr != null
									&& !msgStr.equalsIgnoreCase("")
									&& !msgStr.equalsIgnoreCase("null")) {
								Message msg = Message.obtain();
								msg.what = TOAST_MESSAGE;
								Bundle b = new Bundle();
								b.putString("msg_data", msgStr);
								msg.setData(b);
								handler.sendMessage(msg);
							}
						}
					}

					Message msg = Message.obtain();
					if (this.recommentid != null
							&& !TextUtils.isEmpty(this.recommentid)) {
						msg.what = PUBLISH_RECOMMENT_FAIL;
					} else {
						msg.what = PUBLISH_COMMENT_FAIL;
					}
					handler.sendMessage(msg);
				}
			} catch (JsonParseException e) {
				Logs.i(e.toString());
				Message msg = Message.obtain();
				if (this.recommentid != null
						&& !TextUtils.isEmpty(this.recommentid)) {
					msg.what = PUBLISH_RECOMMENT_FAIL;
				} else {
					msg.what = PUBLISH_COMMENT_FAIL;
				}
				handler.sendMessage(msg);
			} catch (HttpException e) {
				e.printStackTrace();
				Logs.i(e.toString());
				Message msg = Message.obtain();
				if (this.recommentid != null
						&& !TextUtils.isEmpty(this.recommentid)) {
					msg.what = PUBLISH_RECOMMENT_FAIL;
				} else {
					msg.what = PUBLISH_COMMENT_FAIL;
				}
				handler.sendMessage(msg);
			}
		}
	}

}
