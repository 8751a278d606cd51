/*
 * Shows a help detail page for one of ten shop-fault feedback topics: an integer feedbackType
 * picks a pair of title and body string resources, which fill two TextViews. The type comes first
 * from the fragment arguments in onViewCreated. While the fragment lives, a broadcast with action
 * feedback_fragment_idol_shop_detail_title_content_update can change it, and FeedbackDataReceiver
 * handles that broadcast with the same branch logic. Only topic 69 turns parts of its body into
 * tappable links that open BrowserActivity with a fixed URL. The receiver is registered on the
 * application context in onViewCreated and unregistered with that context in onDestroy.
 */
package com.ixrivex.android.activity.feedback;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.BaseFragment;
import com.ixrivex.android.activity.main.browser.BrowserActivity;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.imageloader.core.ImageManager;
import com.ixrivex.android.util.WeakReferenceHandler;
import com.ixrivex.android.util.logger.Logger;

/**
 *
 * feedback 反馈详情爱豆商城页
 *
 */
public class FeedbackDetailIdolshopFragment extends BaseFragment{

	private static final String TAG = "FeedbackDetailIdolshopFragment";

	/**
	 * Application context, set in onViewCreated and null before then; used for resources, starting
	 * BrowserActivity, and sending and registering broadcasts. It is not an Activity context, so
	 * activity starts from it need FLAG_ACTIVITY_NEW_TASK.
	 */
	private Context context;
	/**
	 * Handler bound to this fragment through a weak reference; each message it handles is passed
	 * to doHandlerStuff.
	 */
	myHandler handler = new myHandler(this);

	private float density;

	private int deviceWidth;
	private int deviceHeight;

	private ImageManager imageManager;
	private RestHttpUtil restHttpUtil;

	private RelativeLayout rootViewRelativeLayout;

	private TextView titleTextView;
	private TextView contentTextView;
	/**
	 * Strings last loaded for the current topic; each recognised topic code overwrites both.
	 */
	private String idolshopDetailTitle;
	private String idolshopDetailcontent;
	private LinearLayout actionbarReturnLinearLayout;

	/**
	 * Current topic code: 61 to 69 for topics one to nine, and 610 (not 70) for the tenth. The
	 * default of 61 is overwritten whenever an argument bundle is present, and a bundle without
	 * the key yields 0, which matches no branch.
	 */
	private int feedbackType = 61;

	/**
	 * Non-null only after onViewCreated has run; onDestroy checks it before unregistering.
	 */
	private FeedbackDataReceiver feedbackDataReceiver;


	/**
	 * The arguments must carry the int "feedbackType" for a topic to be shown; onViewCreated reads
	 * it.
	 */
	public static FeedbackDetailIdolshopFragment newInstance(Bundle args) {
		FeedbackDetailIdolshopFragment fragment = new FeedbackDetailIdolshopFragment();
		fragment.setArguments(args);
		return fragment;
	}

	/**
	 * With no arguments, getArguments() returns null, so onViewCreated only logs and the text
	 * views keep their layout text.
	 */
	public static FeedbackDetailIdolshopFragment newInstance() {
		FeedbackDetailIdolshopFragment fragment = new FeedbackDetailIdolshopFragment();
		return fragment;
	}

	public FeedbackDetailIdolshopFragment() {
		super();
	}


	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
		// attachToRoot is false because the fragment manager adds the returned view to the
		// container itself.
		View view = inflater.inflate(R.layout.main_user_feedback_detail_idol_shop, container, false);
		return view;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		Logger.LOG(TAG, ">>>>++++++onViewCreated>>>>");


		// The receiver registered below must be unregistered through this same context, which
		// onDestroy does.
		context = getActivity().getApplicationContext();

		DisplayMetrics dm = new DisplayMetrics();
		getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
		density = dm.density;

		deviceWidth = this.getActivity().getWindowManager().getDefaultDisplay().getWidth();
		deviceHeight = this.getActivity().getWindowManager().getDefaultDisplay().getHeight();

		imageManager = IdolApplication.getImageLoader();
		restHttpUtil = RestHttpUtil.getInstance(context);

		rootViewRelativeLayout = (RelativeLayout)view.findViewById(R.id.rl_root_view);

		titleTextView =(TextView)view.findViewById(R.id.tv_idol_shop_detail_title);
		contentTextView =(TextView)view.findViewById(R.id.tv_idol_shop_detail_content);

		actionbarReturnLinearLayout =(LinearLayout)view.findViewById(R.id.ll_actionbar_return);



		// The first topic comes from the fragment arguments; later changes arrive through
		// FeedbackDataReceiver.
		Bundle bundleExtra = this.getArguments();
		if (bundleExtra != null) {
			Logger.LOG(TAG, ">>>>>>++++++bundleExtra != null>>>>>>");

			feedbackType = bundleExtra.getInt("feedbackType");


			// Each branch loads the title and detail strings for its code. It sets a view only
			// when its string is non-empty and not the literal text "null" in any letter case;
			// otherwise the view keeps its previous text. Example: code 63 loads
			// feedback_idol_shop_fault_title_3 and feedback_idol_shop_fault_detail_3.
			if(feedbackType == 61){
				Logger.LOG(TAG, ">>>>>>++++++FEEDBACK_TYPE_IDOL_SHOP_FAULT_1>>>>>>");
				idolshopDetailTitle = context.getResources().getString(R.string.feedback_idol_shop_fault_title_1);
				idolshopDetailcontent = context.getResources().getString(R.string.feedback_idol_shop_fault_detail_1);
				if(idolshopDetailTitle != null && !idolshopDetailTitle.equalsIgnoreCase("") && !idolshopDetailTitle.equalsIgnoreCase("null")){
					titleTextView.setText(idolshopDetailTitle);
				}
				if(idolshopDetailcontent != null && !idolshopDetailcontent.equalsIgnoreCase("") && !idolshopDetailcontent.equalsIgnoreCase("null")){
					contentTextView.setText(idolshopDetailcontent);
				}
			}else if(feedbackType == 62){
				Logger.LOG(TAG, ">>>>>>++++++FEEDBACK_TYPE_IDOL_SHOP_FAULT_2>>>>>>");
				idolshopDetailTitle = context.getResources().getString(R.string.feedback_idol_shop_fault_title_2);
				idolshopDetailcontent = context.getResources().getString(R.string.feedback_idol_shop_fault_detail_2);
				if(idolshopDetailTitle != null && !idolshopDetailTitle.equalsIgnoreCase("") && !idolshopDetailTitle.equalsIgnoreCase("null")){
					titleTextView.setText(idolshopDetailTitle);
				}
				if(idolshopDetailcontent != null && !idolshopDetailcontent.equalsIgnoreCase("") && !idolshopDetailcontent.equalsIgnoreCase("null")){
					contentTextView.setText(idolshopDetailcontent);
				}
			}else if(feedbackType == 63){
				Logger.LOG(TAG, ">>>>>>++++++FEEDBACK_TYPE_IDOL_SHOP_FAULT_3>>>>>>");
				idolshopDetailTitle = context.getResources().getString(R.string.feedback_idol_shop_fault_title_3);
				idolshopDetailcontent = context.getResources().getString(R.string.feedback_idol_shop_fault_detail_3);
				if(idolshopDetailTitle != null && !idolshopDetailTitle.equalsIgnoreCase("") && !idolshopDetailTitle.equalsIgnoreCase("null")){
					titleTextView.setText(idolshopDetailTitle);
				}
				if(idolshopDetailcontent != null && !idolshopDetailcontent.equalsIgnoreCase("") && !idolshopDetailcontent.equalsIgnoreCase("null")){
					contentTextView.setText(idolshopDetailcontent);
				}
			}else if(feedbackType == 64){
				Logger.LOG(TAG, ">>>>>>++++++FEEDBACK_TYPE_IDOL_SHOP_FAULT_4>>>>>>");
				idolshopDetailTitle = context.getResources().getString(R.string.feedback_idol_shop_fault_title_4);
				idolshopDetailcontent = context.getResources().getString(R.string.feedback_idol_shop_fault_detail_4);
				if(idolshopDetailTitle != null && !idolshopDetailTitle.equalsIgnoreCase("") && !idolshopDetailTitle.equalsIgnoreCase("null")){
					titleTextView.setText(idolshopDetailTitle);
				}
				if(idolshopDetailcontent != null && !idolshopDetailcontent.equalsIgnoreCase("") && !idolshopDetailcontent.equalsIgnoreCase("null")){
					contentTextView.setText(idolshopDetailcontent);
				}
			}else if(feedbackType == 65){
				Logger.LOG(TAG, ">>>>>>++++++FEEDBACK_TYPE_IDOL_SHOP_FAULT_5>>>>>>");
				idolshopDetailTitle = context.getResources().getString(R.string.feedback_idol_shop_fault_title_5);
				idolshopDetailcontent = context.getResources().getString(R.string.feedback_idol_shop_fault_detail_5);
				if(idolshopDetailTitle != null && !idolshopDetailTitle.equalsIgnoreCase("") && !idolshopDetailTitle.equalsIgnoreCase("null")){
					titleTextView.setText(idolshopDetailTitle);
				}
				if(idolshopDetailcontent != null && !idolshopDetailcontent.equalsIgnoreCase("") && !idolshopDetailcontent.equalsIgnoreCase("null")){
					contentTextView.setText(idolshopDetailcontent);
				}
			}else if(feedbackType == 66){
				Logger.LOG(TAG, ">>>>>>++++++FEEDBACK_TYPE_IDOL_SHOP_FAULT_6>>>>>>");
				idolshopDetailTitle = context.getResources().getString(R.string.feedback_idol_shop_fault_title_6);
				idolshopDetailcontent = context.getResources().getString(R.string.feedback_idol_shop_fault_detail_6);
				if(idolshopDetailTitle != null && !idolshopDetailTitle.equalsIgnoreCase("") && !idolshopDetailTitle.equalsIgnoreCase("null")){
					titleTextView.setText(idolshopDetailTitle);
				}
				if(idolshopDetailcontent != null && !idolshopDetailcontent.equalsIgnoreCase("") && !idolshopDetailcontent.equalsIgnoreCase("null")){
					contentTextView.setText(idolshopDetailcontent);
				}
			}else if(feedbackType == 67){
				Logger.LOG(TAG, ">>>>>>++++++FEEDBACK_TYPE_IDOL_SHOP_FAULT_7>>>>>>");
				idolshopDetailTitle = context.getResources().getString(R.string.feedback_idol_shop_fault_title_7);
				idolshopDetailcontent = context.getResources().getString(R.string.feedback_idol_shop_fault_detail_7);
				if(idolshopDetailTitle != null && !idolshopDetailTitle.equalsIgnoreCase("") && !idolshopDetailTitle.equalsIgnoreCase("null")){
					titleTextView.setText(idolshopDetailTitle);
				}
				if(idolshopDetailcontent != null && !idolshopDetailcontent.equalsIgnoreCase("") && !idolshopDetailcontent.equalsIgnoreCase("null")){
					contentTextView.setText(idolshopDetailcontent);
				}
			}else if(feedbackType == 68){
				Logger.LOG(TAG, ">>>>>>++++++FEEDBACK_TYPE_IDOL_SHOP_FAULT_8>>>>>>");
				idolshopDetailTitle = context.getResources().getString(R.string.feedback_idol_shop_fault_title_8);
				idolshopDetailcontent = context.getResources().getString(R.string.feedback_idol_shop_fault_detail_8);
				if(idolshopDetailTitle != null && !idolshopDetailTitle.equalsIgnoreCase("") && !idolshopDetailTitle.equalsIgnoreCase("null")){
					titleTextView.setText(idolshopDetailTitle);
				}
				if(idolshopDetailcontent != null && !idolshopDetailcontent.equalsIgnoreCase("") && !idolshopDetailcontent.equalsIgnoreCase("null")){
					contentTextView.setText(idolshopDetailcontent);
				}
			}else if(feedbackType == 69){
				Logger.LOG(TAG, ">>>>>>++++++FEEDBACK_TYPE_IDOL_SHOP_FAULT_9>>>>>>");
				idolshopDetailTitle = context.getResources().getString(R.string.feedback_idol_shop_fault_title_9);
				idolshopDetailcontent = context.getResources().getString(R.string.feedback_idol_shop_fault_detail_9);
				if(idolshopDetailTitle != null && !idolshopDetailTitle.equalsIgnoreCase("") && !idolshopDetailTitle.equalsIgnoreCase("null")){
					titleTextView.setText(idolshopDetailTitle);
				}
				if(idolshopDetailcontent != null && !idolshopDetailcontent.equalsIgnoreCase("") && !idolshopDetailcontent.equalsIgnoreCase("null")){
					// Topic 9 shows its body with two clickable ranges instead of plain text. The
					// character offsets are fixed, so the detail_9 string must have at least 27
					// characters and must match the offsets, or setSpan throws
					// IndexOutOfBoundsException. Changing or translating that string means moving
					// these offsets.
					SpannableString spanableInfo = new SpannableString(idolshopDetailcontent);
					// First link: drawn in the grey colour resource with an underline, and it
					// opens BrowserActivity with the "url" extra.
					ClickableSpan clickspan0=new ClickableSpan() {
						@Override
						public void onClick(View widget) {
							Intent intent = new Intent();
							intent.setClass(context, BrowserActivity.class);
							// NEW_TASK is required because context is the application context, not
							// an Activity; without the flag, starting an activity from it throws.
							intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							intent.putExtra("url", "https://reg.taobao.com/member/reg/h5/fill_mobile.htm#q=%E6%B7%98%E5%AE%9D\n" +
									"&pt=1&section=1&hsh=1&s=2");
							context.startActivity(intent);

						}
						public void updateDrawState(TextPaint ds) {
							super.updateDrawState(ds);
							ds.setColor(context.getResources().getColor(R.color.idol_normal_color_grey));
							ds.setUnderlineText(true);
						}
					};

					// Second link opens the same URL but is drawn blue; only the colour is
					// overridden, so the underline comes from ClickableSpan's default drawing.
					ClickableSpan clickspan1=new ClickableSpan() {
						@Override
						public void onClick(View widget) {
							Intent intent = new Intent();
							intent.setClass(context, BrowserActivity.class);
							intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							intent.putExtra("url", "https://reg.taobao.com/member/reg/h5/fill_mobile.htm#q=%E6%B7%98%E5%AE%9D\n" +
									"&pt=1&section=1&hsh=1&s=2");
							context.startActivity(intent);
						}
						public void updateDrawState(TextPaint ds) {
							super.updateDrawState(ds);
							ds.setColor(Color.BLUE);
						}
					};
					// The range is half-open: offsets 12, 13, 14 and 15, four characters, form the
					// first link.
					spanableInfo.setSpan(clickspan0,12, 16, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

					// The second link runs from offset 27 to the end; for a 40-character body it
					// covers characters 27 through 39.
					spanableInfo.setSpan(clickspan1,27, idolshopDetailcontent.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
					// Highlight colour 0 is fully transparent, so tapping a link leaves no
					// coloured background on it.
					contentTextView.setHighlightColor(0);
					contentTextView.setText(spanableInfo);
					// Without LinkMovementMethod the TextView does not route touches to
					// ClickableSpans, and the links would not respond.
					contentTextView.setMovementMethod(LinkMovementMethod.getInstance());
				}
			}else if(feedbackType == 610){
				// Code 610, not 70, selects the tenth topic's strings.
				Logger.LOG(TAG, ">>>>>>++++++FEEDBACK_TYPE_IDOL_SHOP_FAULT_10>>>>>>");
				idolshopDetailTitle = context.getResources().getString(R.string.feedback_idol_shop_fault_title_10);
				idolshopDetailcontent = context.getResources().getString(R.string.feedback_idol_shop_fault_detail_10);
				if(idolshopDetailTitle != null && !idolshopDetailTitle.equalsIgnoreCase("") && !idolshopDetailTitle.equalsIgnoreCase("null")){
					titleTextView.setText(idolshopDetailTitle);
				}
				if(idolshopDetailcontent != null && !idolshopDetailcontent.equalsIgnoreCase("") && !idolshopDetailcontent.equalsIgnoreCase("null")){
					contentTextView.setText(idolshopDetailcontent);
				}
			}





		}else{
			// No arguments: both views keep whatever text the layout defines.
			Logger.LOG(TAG, ">>>>>>++++++bundleExtra == null>>>>>>");
		}

		// Tapping return sends the feedback_activity_finish broadcast through the application
		// context instead of leaving the screen directly; what closes is left to whatever listens
		// for that action.
		actionbarReturnLinearLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Logger.LOG(TAG, ">>>>>>++++++actionbarReturnLinearLayout onClick>>>>>>");
				Intent intent = new Intent();
				intent.setAction("feedback_activity_finish");
				context.sendBroadcast(intent);
			}
		});

		/* 注册 feedback更新title和content的 Broadcast Receiver */
		IntentFilter filter = new IntentFilter();

		// Senders of topic updates must use exactly this action string, and onReceive checks the
		// same string again.
		filter.addAction("feedback_fragment_idol_shop_detail_title_content_update");

		feedbackDataReceiver = new FeedbackDataReceiver();

		// Registered through the application context, so it must be unregistered through the same
		// context; onDestroy does this.
		context.registerReceiver(feedbackDataReceiver, filter);









	}

	 /**
	  *
	  * feedback 反馈详情页 Broadcast Receiver。更新title和content
	  *
	  */
	class FeedbackDataReceiver extends BroadcastReceiver {

		/**
		 * Repeats the topic selection of onViewCreated for the broadcast's "feedbackType" extra
		 * and replaces the shown title and body in place. A receiver registered without a handler
		 * runs on the main thread, so it can update the TextViews directly.
		 */
		@Override
		public void onReceive(Context context, Intent intent) {
			// The filter admits only this action, so broadcasts delivered through it always pass
			// this check.
			if(intent.getAction().equals("feedback_fragment_idol_shop_detail_title_content_update")){
				Logger.LOG(TAG, ">>>>>>>++++++++爱豆商城反馈详情页更新title和content>>>>>>>");
				Bundle bundleExtra = intent.getExtras();
				if (bundleExtra != null) {
					Logger.LOG(TAG, ">>>>>>++++++bundleExtra != null>>>>>>");
					// Overwrites the fragment's feedbackType. A missing key gives 0, which matches
					// no branch, so the views keep their current text.
					feedbackType = bundleExtra.getInt("feedbackType");


					if(feedbackType == 61){
						Logger.LOG(TAG, ">>>>>>++++++FEEDBACK_TYPE_IDOL_SHOP_FAULT_1>>>>>>");
						// Inside onReceive, context is the method parameter, which hides the
						// fragment's field. Resources here, and the startActivity calls in the
						// topic 9 links, use the context passed to the receiver.
						idolshopDetailTitle = context.getResources().getString(R.string.feedback_idol_shop_fault_title_1);
						idolshopDetailcontent = context.getResources().getString(R.string.feedback_idol_shop_fault_detail_1);
						if(idolshopDetailTitle != null && !idolshopDetailTitle.equalsIgnoreCase("") && !idolshopDetailTitle.equalsIgnoreCase("null")){
							titleTextView.setText(idolshopDetailTitle);
						}
						if(idolshopDetailcontent != null && !idolshopDetailcontent.equalsIgnoreCase("") && !idolshopDetailcontent.equalsIgnoreCase("null")){
							contentTextView.setText(idolshopDetailcontent);
						}
					}else if(feedbackType == 62){
						Logger.LOG(TAG, ">>>>>>++++++FEEDBACK_TYPE_IDOL_SHOP_FAULT_2>>>>>>");
						idolshopDetailTitle = context.getResources().getString(R.string.feedback_idol_shop_fault_title_2);
						idolshopDetailcontent = context.getResources().getString(R.string.feedback_idol_shop_fault_detail_2);
						if(idolshopDetailTitle != null && !idolshopDetailTitle.equalsIgnoreCase("") && !idolshopDetailTitle.equalsIgnoreCase("null")){
							titleTextView.setText(idolshopDetailTitle);
						}
						if(idolshopDetailcontent != null && !idolshopDetailcontent.equalsIgnoreCase("") && !idolshopDetailcontent.equalsIgnoreCase("null")){
							contentTextView.setText(idolshopDetailcontent);
						}
					}else if(feedbackType == 63){
						Logger.LOG(TAG, ">>>>>>++++++FEEDBACK_TYPE_IDOL_SHOP_FAULT_3>>>>>>");
						idolshopDetailTitle = context.getResources().getString(R.string.feedback_idol_shop_fault_title_3);
						idolshopDetailcontent = context.getResources().getString(R.string.feedback_idol_shop_fault_detail_3);
						if(idolshopDetailTitle != null && !idolshopDetailTitle.equalsIgnoreCase("") && !idolshopDetailTitle.equalsIgnoreCase("null")){
							titleTextView.setText(idolshopDetailTitle);
						}
						if(idolshopDetailcontent != null && !idolshopDetailcontent.equalsIgnoreCase("") && !idolshopDetailcontent.equalsIgnoreCase("null")){
							contentTextView.setText(idolshopDetailcontent);
						}
					}else if(feedbackType == 64){
						Logger.LOG(TAG, ">>>>>>++++++FEEDBACK_TYPE_IDOL_SHOP_FAULT_4>>>>>>");
						idolshopDetailTitle = context.getResources().getString(R.string.feedback_idol_shop_fault_title_4);
						idolshopDetailcontent = context.getResources().getString(R.string.feedback_idol_shop_fault_detail_4);
						if(idolshopDetailTitle != null && !idolshopDetailTitle.equalsIgnoreCase("") && !idolshopDetailTitle.equalsIgnoreCase("null")){
							titleTextView.setText(idolshopDetailTitle);
						}
						if(idolshopDetailcontent != null && !idolshopDetailcontent.equalsIgnoreCase("") && !idolshopDetailcontent.equalsIgnoreCase("null")){
							contentTextView.setText(idolshopDetailcontent);
						}
					}else if(feedbackType == 65){
						Logger.LOG(TAG, ">>>>>>++++++FEEDBACK_TYPE_IDOL_SHOP_FAULT_5>>>>>>");
						idolshopDetailTitle = context.getResources().getString(R.string.feedback_idol_shop_fault_title_5);
						idolshopDetailcontent = context.getResources().getString(R.string.feedback_idol_shop_fault_detail_5);
						if(idolshopDetailTitle != null && !idolshopDetailTitle.equalsIgnoreCase("") && !idolshopDetailTitle.equalsIgnoreCase("null")){
							titleTextView.setText(idolshopDetailTitle);
						}
						if(idolshopDetailcontent != null && !idolshopDetailcontent.equalsIgnoreCase("") && !idolshopDetailcontent.equalsIgnoreCase("null")){
							contentTextView.setText(idolshopDetailcontent);
						}
					}else if(feedbackType == 66){
						Logger.LOG(TAG, ">>>>>>++++++FEEDBACK_TYPE_IDOL_SHOP_FAULT_6>>>>>>");
						idolshopDetailTitle = context.getResources().getString(R.string.feedback_idol_shop_fault_title_6);
						idolshopDetailcontent = context.getResources().getString(R.string.feedback_idol_shop_fault_detail_6);
						if(idolshopDetailTitle != null && !idolshopDetailTitle.equalsIgnoreCase("") && !idolshopDetailTitle.equalsIgnoreCase("null")){
							titleTextView.setText(idolshopDetailTitle);
						}
						if(idolshopDetailcontent != null && !idolshopDetailcontent.equalsIgnoreCase("") && !idolshopDetailcontent.equalsIgnoreCase("null")){
							contentTextView.setText(idolshopDetailcontent);
						}
					}else if(feedbackType == 67){
						Logger.LOG(TAG, ">>>>>>++++++FEEDBACK_TYPE_IDOL_SHOP_FAULT_7>>>>>>");
						idolshopDetailTitle = context.getResources().getString(R.string.feedback_idol_shop_fault_title_7);
						idolshopDetailcontent = context.getResources().getString(R.string.feedback_idol_shop_fault_detail_7);
						if(idolshopDetailTitle != null && !idolshopDetailTitle.equalsIgnoreCase("") && !idolshopDetailTitle.equalsIgnoreCase("null")){
							titleTextView.setText(idolshopDetailTitle);
						}
						if(idolshopDetailcontent != null && !idolshopDetailcontent.equalsIgnoreCase("") && !idolshopDetailcontent.equalsIgnoreCase("null")){
							contentTextView.setText(idolshopDetailcontent);
						}
					}else if(feedbackType == 68){
						Logger.LOG(TAG, ">>>>>>++++++FEEDBACK_TYPE_IDOL_SHOP_FAULT_8>>>>>>");
						idolshopDetailTitle = context.getResources().getString(R.string.feedback_idol_shop_fault_title_8);
						idolshopDetailcontent = context.getResources().getString(R.string.feedback_idol_shop_fault_detail_8);
						if(idolshopDetailTitle != null && !idolshopDetailTitle.equalsIgnoreCase("") && !idolshopDetailTitle.equalsIgnoreCase("null")){
							titleTextView.setText(idolshopDetailTitle);
						}
						if(idolshopDetailcontent != null && !idolshopDetailcontent.equalsIgnoreCase("") && !idolshopDetailcontent.equalsIgnoreCase("null")){
							contentTextView.setText(idolshopDetailcontent);
						}
					}else if(feedbackType == 69){
						Logger.LOG(TAG, ">>>>>>++++++FEEDBACK_TYPE_IDOL_SHOP_FAULT_9>>>>>>");
						idolshopDetailTitle = context.getResources().getString(R.string.feedback_idol_shop_fault_title_9);
						idolshopDetailcontent = context.getResources().getString(R.string.feedback_idol_shop_fault_detail_9);
						if(idolshopDetailTitle != null && !idolshopDetailTitle.equalsIgnoreCase("") && !idolshopDetailTitle.equalsIgnoreCase("null")){
							titleTextView.setText(idolshopDetailTitle);
						}
						if(idolshopDetailcontent != null && !idolshopDetailcontent.equalsIgnoreCase("") && !idolshopDetailcontent.equalsIgnoreCase("null")){
							// Uses the same fixed offsets as onViewCreated (12 to 16, and 27 to
							// the end); keep both copies in step whenever the detail_9 string
							// changes.
							SpannableString spanableInfo = new SpannableString(idolshopDetailcontent);
							ClickableSpan clickspan0=new ClickableSpan() {
								@Override
								public void onClick(View widget) {
									Intent intent = new Intent();
									intent.setClass(context, BrowserActivity.class);
									// NEW_TASK is needed because the context handed to a receiver
									// is not an Activity.
									intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
									intent.putExtra("url", "https://reg.taobao.com/member/reg/h5/fill_mobile.htm#q=%E6%B7%98%E5%AE%9D\n" +
											"&pt=1&section=1&hsh=1&s=2");
									context.startActivity(intent);

								}
								public void updateDrawState(TextPaint ds) {
									super.updateDrawState(ds);
									ds.setColor(context.getResources().getColor(R.color.idol_normal_color_grey));
									ds.setUnderlineText(true);
								}
							};

							ClickableSpan clickspan1=new ClickableSpan() {
								@Override
								public void onClick(View widget) {
									Intent intent = new Intent();
									intent.setClass(context, BrowserActivity.class);
									intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
									intent.putExtra("url", "https://reg.taobao.com/member/reg/h5/fill_mobile.htm#q=%E6%B7%98%E5%AE%9D\n" +
											"&pt=1&section=1&hsh=1&s=2");
									context.startActivity(intent);
								}
								public void updateDrawState(TextPaint ds) {
									super.updateDrawState(ds);
									ds.setColor(Color.BLUE);
								}
							};
							spanableInfo.setSpan(clickspan0,12, 16, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

							spanableInfo.setSpan(clickspan1,27, idolshopDetailcontent.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
							contentTextView.setHighlightColor(0);
							contentTextView.setText(spanableInfo);
							contentTextView.setMovementMethod(LinkMovementMethod.getInstance());
						}
					}else if(feedbackType == 610){
						Logger.LOG(TAG, ">>>>>>++++++FEEDBACK_TYPE_IDOL_SHOP_FAULT_10>>>>>>");
						idolshopDetailTitle = context.getResources().getString(R.string.feedback_idol_shop_fault_title_10);
						idolshopDetailcontent = context.getResources().getString(R.string.feedback_idol_shop_fault_detail_10);
						if(idolshopDetailTitle != null && !idolshopDetailTitle.equalsIgnoreCase("") && !idolshopDetailTitle.equalsIgnoreCase("null")){
							titleTextView.setText(idolshopDetailTitle);
						}
						if(idolshopDetailcontent != null && !idolshopDetailcontent.equalsIgnoreCase("") && !idolshopDetailcontent.equalsIgnoreCase("null")){
							contentTextView.setText(idolshopDetailcontent);
						}
					}




				}else{
					// An update broadcast with no extras changes nothing on screen.
					Logger.LOG(TAG, ">>>>>>++++++bundleExtra == null>>>>>>");
				}




			}
		}
	};

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}

	/**
	 * Unregistration happens here rather than in onDestroyView, so update broadcasts keep reaching
	 * the stored TextView fields until the fragment itself is destroyed.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();

		// unregisterReceiver throws IllegalArgumentException for a receiver that is not
		// registered; the catch prints the trace so destruction continues.
		try{
			if(feedbackDataReceiver != null){
				context.unregisterReceiver(feedbackDataReceiver);
			}
		}catch(Exception e){
			e.printStackTrace();
		}
	}


	/**
	 * Being a static nested class, it holds no implicit reference to the fragment. handleMessage
	 * receives the fragment from WeakReferenceHandler and forwards each message to its
	 * doHandlerStuff.
	 */
	private static class myHandler extends  WeakReferenceHandler<FeedbackDetailIdolshopFragment> {

		public myHandler(FeedbackDetailIdolshopFragment reference) {
			super(reference);
		}

		@Override
		public void handleMessage(FeedbackDetailIdolshopFragment reference,
				Message msg) {
			reference.doHandlerStuff(msg);
		}


	}

	/**
	 * Called by myHandler.handleMessage for each message the handler processes.
	 */
	public void doHandlerStuff(Message msg) {
	}




}
