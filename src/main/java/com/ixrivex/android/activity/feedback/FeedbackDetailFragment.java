/*
 * Shows a feedback form whose title and hint depend on an integer feedback type, checks the two
 * text fields, and sends them with device details to the server. The type comes from the fragment
 * arguments in onViewCreated and can later be replaced by a "feedback_fragment_detail_type_update"
 * broadcast that FeedbackDataReceiver catches. Pressing send shows a covering mask and the
 * publishing dialog, then InitFeedbackDataTask builds a FeedbackRequest on a worker thread. Its
 * response listener posts a delayed message to myHandler, which calls doHandlerStuff to hide the
 * mask and dialog, toast the outcome and, on success, broadcast "feedback_activity_finish".
 */
package com.ixrivex.android.activity.feedback;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.BaseFragment;
import com.ixrivex.android.apis.FeedbackRequest;
import com.ixrivex.android.apis.FeedbackResponse;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.framework.core.base.ResponseListener;
import com.ixrivex.android.framework.core.exception.RestException;
import com.ixrivex.android.imageloader.core.ImageManager;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.WeakReferenceHandler;
import com.ixrivex.android.util.logger.Logger;

public class FeedbackDetailFragment extends BaseFragment 
{
    private static final String TAG = "FeedbackDetailFragment";
	/**
	 * Application context set in onViewCreated and used for resources, toasts, broadcasts and the
	 * receiver registration, so it is null until the view has been created.
	 */
	private Context context;
	
	private RestHttpUtil restHttpUtil = null;
	private ImageManager imageManager;
	
	private RelativeLayout rootViewRelativeLayout;
	private LinearLayout actionbarReturnLinearLayout;
	private LinearLayout sendLinearLayout;
	private LinearLayout transparentLinearLayout;
	private EditText contactEditText;
	private EditText feedbackEditText;
	private FeedbackDataReceiver feedbackDataReceiver;
	/**
	 * Type sent with each request and used to pick the title and hint. It starts at 1 and is
	 * overwritten from the arguments or an update broadcast. It becomes 0 when the bundle lacks a
	 * "feedbackType" key, because Bundle.getInt returns 0 for a missing key.
	 */
	private int feedbackType = 1;
	private TextView titleTextView;
	private FeedbackDetailPublishIngDialog feedbackDetailPublishIngDialog;
	private float density;
	private int deviceWidth;
    private int deviceHeight;
    //handler
    private final static int USER_UN_LOGIN = 17441;
	private static final int INIT_FEEDBACK_DATA_DONE = 1041;
    private static final int INIT_FEEDBACK_DATA_FAIL = 1044;
    
    //handler 延迟时间
    private static final int INIT_FEEDBACK_DATA_DONE_DELAYED = 1000;
    private static final int INIT_FEEDBACK_DATA_FAIL_DELAYED = 1000;

	//handler 
	myHandler handler = new myHandler(this);

	
	/**
	 * The done and fail cases both hide the mask and dismiss the dialog before toasting. The done
	 * case then broadcasts "feedback_activity_finish", the same action the return button sends.
	 * The not-logged-in case calls IdolUtil.jumpTouserMainWelLogin and touches no view.
	 */
	public void doHandlerStuff(Message msg) {
		switch (msg.what) {
		case USER_UN_LOGIN:
			Logger.LOG(TAG, ">>>>++++++++++用户未登录>>>>");
			IdolUtil.jumpTouserMainWelLogin();
			return;
		case INIT_FEEDBACK_DATA_DONE:
			Logger.LOG(TAG, ">>>>++++++++++init_feedback_data_done>>>>");
			setTransparentBgVisibility(View.INVISIBLE);
			// The dialog's own dismiss() also sets the mask INVISIBLE through
			// setTransparentBgVisibility.
			feedbackDetailPublishIngDialog.dismiss();
			UIHelper.ToastMessage(context, context.getResources().getString(R.string.feedback_commit_done));
			Intent intent = new Intent();
			intent.setAction("feedback_activity_finish");
			context.sendBroadcast(intent);
			return;
		case INIT_FEEDBACK_DATA_FAIL:
			Logger.LOG(TAG, ">>>>++++++++++init_feedback_data_fail>>>>");
			setTransparentBgVisibility(View.INVISIBLE);
			feedbackDetailPublishIngDialog.dismiss();
			UIHelper.ToastMessage(context, context.getResources().getString(R.string.feedback_commit_fail));
			return;
		default:
			break;
		}
	}
	
	/**
	 * The arguments should carry an int under "feedbackType", which onViewCreated reads to choose
	 * the title and hint.
	 */
	public static FeedbackDetailFragment newInstance(Bundle args)
	{
	    FeedbackDetailFragment fragment = new FeedbackDetailFragment();
	    fragment.setArguments(args);
	    return fragment;
	}
	
	/**
	 * With no arguments, onViewCreated takes the null-bundle branch, feedbackType stays 1, and the
	 * layout keeps its own title and hint.
	 */
	public static FeedbackDetailFragment newInstance()
	{
	    FeedbackDetailFragment fragment = new FeedbackDetailFragment();
	    return fragment;
	}	
	
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
	}
	
	@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
	    
        // Inflates without attaching to container; the fragment manager adds the returned view
        // itself.
        return inflater.inflate(R.layout.main_user_feedback_detail, container, false);
		
    }
	
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) 
	{
	    super.onViewCreated(view, savedInstanceState);
	    
		Logger.LOG(TAG, ">>>>++++++onViewCreated>>>>");
		context = this.getActivity().getApplicationContext();// 获取context
		DisplayMetrics displayMetrics = new DisplayMetrics();
        this.getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		density = displayMetrics.density;
        deviceWidth = this.getActivity().getWindowManager().getDefaultDisplay().getWidth();
        deviceHeight = this.getActivity().getWindowManager().getDefaultDisplay().getHeight();
        imageManager = IdolApplication.getImageLoader();
		// Kept in a field because the worker thread in InitFeedbackDataTask sends the request
		// through it.
		restHttpUtil = RestHttpUtil.getInstance(context);
		
		
		rootViewRelativeLayout = (RelativeLayout)view.findViewById(R.id.rl_root_view);
		titleTextView = (TextView)view.findViewById(R.id.tv_title);
		actionbarReturnLinearLayout = (LinearLayout)view.findViewById(R.id.ll_actionbar_return);
		sendLinearLayout = (LinearLayout)view.findViewById(R.id.ll_send);
		
		
		contactEditText = (EditText)view.findViewById(R.id.edt_contact);
		feedbackEditText = (EditText)view.findViewById(R.id.edt_feedback);
		
		
		//遮罩层，提交时阻止用户操作
		transparentLinearLayout = (LinearLayout)view.findViewById(R.id.ll_transparent);
		
		
		// Type dispatch: each known value sets a title string and a hint. Types 2 and 7 get their
		// own hints, and the rest share feedback_type_normal. Any other value, for example 9,
		// leaves the layout text as inflated, but that value is still stored and sent with the
		// request.
		Bundle bundleExtra = this.getArguments();
		if(bundleExtra != null)
		{
			Logger.LOG(TAG, ">>>>>>++++++bundleExtra != null>>>>>>");
			// Bundle.getInt returns 0 for an absent key, and 0 matches no branch below.
			feedbackType = bundleExtra.getInt("feedbackType");
			if(feedbackType == 1)
			{
				Logger.LOG(TAG, ">>>>>>++++++FEEDBACK_TYPE_APP_FAULT>>>>>>");
				titleTextView.setText(context.getResources().getString(R.string.feedback_titlebar_app_fault));
				feedbackEditText.setHint(IdolApplication.getContext().getResources().getString(R.string.feedback_type_normal));
			}
			else if(feedbackType == 3)
			{
				Logger.LOG(TAG, ">>>>>>++++++FEEDBACK_TYPE_IDOL_FAULT>>>>>>");
				titleTextView.setText(context.getResources().getString(R.string.feedback_titlebar_idol_fault));
				feedbackEditText.setHint(IdolApplication.getContext().getResources().getString(R.string.feedback_type_normal));
			}
			else if(feedbackType == 2)
			{
				Logger.LOG(TAG, ">>>>>>++++++FEEDBACK_TYPE_HOT_MOVIES_FAULT>>>>>>");
				titleTextView.setText(context.getResources().getString(R.string.feedback_titlebar_hot_movie_fault));
				feedbackEditText.setHint(IdolApplication.getContext().getResources().getString(R.string.feedback_type_hot_movie));
			}
			else if(feedbackType == 6)
			{
				Logger.LOG(TAG, ">>>>>>++++++FEEDBACK_TYPE_IDOL_SHOP_FAULT>>>>>>");
				titleTextView.setText(context.getResources().getString(R.string.feedback_titlebar_idol_shop_fault));
				feedbackEditText.setHint(IdolApplication.getContext().getResources().getString(R.string.feedback_type_normal));
			}
			else if(feedbackType == 4)
			{
				Logger.LOG(TAG, ">>>>>>++++++FEEDBACK_TYPE_PROJECT_FAULT>>>>>>");
				titleTextView.setText(context.getResources().getString(R.string.feedback_titlebar_project_fault));
				feedbackEditText.setHint(IdolApplication.getContext().getResources().getString(R.string.feedback_type_normal));
			}
			else if(feedbackType == 7)
			{
				Logger.LOG(TAG, ">>>>>>++++++FEEDBACK_TYPE_COPYRIHGT>>>>>>");
				titleTextView.setText(context.getResources().getString(R.string.feedback_titlebar_copyright));
				feedbackEditText.setHint(IdolApplication.getContext().getResources().getString(R.string.feedback_type_copyright));
			}
			else if(feedbackType == 5)
			{
				Logger.LOG(TAG, ">>>>>>++++++FEEDBACK_TYPE_OTHER_FAULT>>>>>>");
				titleTextView.setText(context.getResources().getString(R.string.feedback_titlebar_other_fault));
				feedbackEditText.setHint(IdolApplication.getContext().getResources().getString(R.string.feedback_type_normal));
			}
			else if(feedbackType == 611)
			{
				Logger.LOG(TAG, ">>>>>>++++++FEEDBACK_TYPE_IDOL_SHOP_FAULT_OTHER>>>>>>");
				titleTextView.setText(context.getResources().getString(R.string.feedback_titlebar_idol_shop_other_fault));
				feedbackEditText.setHint(IdolApplication.getContext().getResources().getString(R.string.feedback_type_normal));
			}
		}
		else 
		{
			Logger.LOG(TAG, ">>>>>>++++++bundleExtra == null>>>>>>");
		}
		
		//发送意见对话框
		feedbackDetailPublishIngDialog = new  FeedbackDetailPublishIngDialog.Builder(FeedbackDetailFragment.this.getActivity(),FeedbackDetailFragment.this).create();
		
		
		// The return button does not pop anything itself; it only broadcasts the finish action.
		actionbarReturnLinearLayout.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				Logger.LOG(TAG, ">>>>>>++++++actionbarReturnLinearLayout onClick>>>>>>");
				Intent intent = new Intent();
				intent.setAction("feedback_activity_finish");
				context.sendBroadcast(intent);
			}
			
		});
		
		
		// An empty listener still makes the mask clickable, so while the mask is VISIBLE it
		// consumes the touches that would otherwise reach the form underneath.
		transparentLinearLayout.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				Logger.LOG(TAG, ">>>>>>++++++transparentLinearLayout onClick>>>>>>");

			}
			
		});
		
		
		// Without a network the click does nothing further here. With a network the contact is
		// checked first, then the feedback text. Each must be non-empty and must not equal "null"
		// in any letter case, so "NULL" is refused. Only when both pass are the mask and dialog
		// shown and the task started.
		sendLinearLayout.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				Logger.LOG(TAG, ">>>>>>++++++sendLinearLayout onClick>>>>>>");
				if(IdolUtil.checkNet(context))
				{
					String contactString = contactEditText.getText().toString() ;
					String feedbackString = feedbackEditText.getText().toString();
					
					if(contactString != null && !contactString.equalsIgnoreCase("") && !contactString.equalsIgnoreCase("null"))
					{
						if(feedbackString != null && !feedbackString.equalsIgnoreCase("") && !feedbackString.equalsIgnoreCase("null"))
						{						
							// The mask and dialog go up before the thread starts, so the form
							// stays covered for the whole request.
							setTransparentBgVisibility(View.VISIBLE);
							feedbackDetailPublishIngDialog.show();						
							startInitFeedbackDataTask(contactString,feedbackString);
						}
						else 
						{
							UIHelper.ToastMessage(context, context.getResources().getString(R.string.feedback_content_empty));
						}
					}
					else 
					{
						UIHelper.ToastMessage(context, context.getResources().getString(R.string.feedback_contact_empty));
					}
				}
							
			}
			
		});
		
		
        // Lets another component change the feedback type while this view exists. The receiver is
        // registered on the application context and removed in onDestroy.
        final IntentFilter filter = new IntentFilter();    
        filter.addAction("feedback_fragment_detail_type_update");    
        feedbackDataReceiver = new FeedbackDataReceiver();    
        context.registerReceiver(feedbackDataReceiver, filter);
	}
	
	@Override
	public void onResume() {
		super.onResume();

	}

	@Override
	public void onPause() {
		
		super.onPause();
	}
	@Override
    public void onDestroyView()
    {
        super.onDestroyView();
    }
	@Override
	public void onDestroy() 
	{
		super.onDestroy();
		// unregisterReceiver throws IllegalArgumentException for a receiver that is not
		// registered, so the call is wrapped and the error is only printed.
		try
		{    
			if(feedbackDataReceiver != null)
			{
				context.unregisterReceiver(feedbackDataReceiver); 	
			}	
		} 
		catch (Exception e) 
		{    
		    e.printStackTrace();    
		}

	}		
	
	//设置遮罩层是否可见
	public void setTransparentBgVisibility(int visible)
	{
		transparentLinearLayout.setVisibility(visible);
	}
	
	/**
	 * Each call starts a fresh InitFeedbackDataTask thread that holds the two strings.
	 */
	public void startInitFeedbackDataTask(String contact, String text)
	{
		Logger.LOG(TAG, ">>>>++++++startInitFeedbackDataTask>>>>>>>>>>>>>");
		new InitFeedbackDataTask(contact, text).start();
	}
	
	/**
	 * Worker thread that gathers the channel id, IMEI, MAC, device model and OS release, builds
	 * the request, and passes it to restHttpUtil. The result comes back only through the listener,
	 * which posts to the handler and does not touch views directly.
	 */
	class InitFeedbackDataTask extends Thread 
	{
		private String contact;
		private String text;
		
		public String getContact() 
		{
            return contact;
        }

        public void setContact(String contact) 
        {
            this.contact = contact;
        }

        public String getText() 
        {
            return text;
        }

        public void setText(String text) 
        {
            this.text = text;
        }

        public InitFeedbackDataTask(String contact, String text)
		{
			this.contact = contact;
			this.text = text;
		}
						
		
		@Override
		public void run() 
		{
			super.run();
			// feedbackType is read here, when the thread runs, rather than at the moment send was
			// tapped, so an update broadcast received in between changes what is sent.
			String chanelId = IdolUtil.getChanelId(context.getApplicationContext());
			String imei = IdolUtil.getIMEI(context.getApplicationContext());
			String mac = IdolUtil.getMac(context.getApplicationContext());
			String mobileModel = Build.MODEL;
	        String mobileVersion = Build.VERSION.RELEASE;
	        Logger.LOG(TAG, ">>>>>>+++++mobileModel ==" + mobileModel);
	        Logger.LOG(TAG, ">>>>>>+++++mobileVersion ==" + mobileVersion);
			FeedbackRequest feedbackRequest = new FeedbackRequest.Builder(chanelId, imei, mac, contact, text, mobileModel, mobileVersion, feedbackType).create();
			restHttpUtil.request(feedbackRequest, new ResponseListener<FeedbackResponse>() {

				@Override
				public void onComplete(FeedbackResponse response) {
					// A null response counts as failure, the same as a RestException, and both
					// post the fail code after the same delay.
					if(response != null)
					{	
						Logger.LOG(TAG, ">>>>>>++++++FeedbackResponse != null");
						handler.sendEmptyMessageDelayed(INIT_FEEDBACK_DATA_DONE, INIT_FEEDBACK_DATA_DONE_DELAYED);
					}					
					else
					{
						Logger.LOG(TAG, ">>>>>>++++++FeedbackResponse == null");
						handler.sendEmptyMessageDelayed(INIT_FEEDBACK_DATA_FAIL, INIT_FEEDBACK_DATA_FAIL_DELAYED);
					}					
				}

				@Override
				public void onRestException(RestException e) 
				{
					handler.sendEmptyMessageDelayed(INIT_FEEDBACK_DATA_FAIL, INIT_FEEDBACK_DATA_FAIL_DELAYED);
				}
			});
		}
		
	}

	
	/**
	 * Repeats the type dispatch of onViewCreated using the broadcast's extras, and reads title
	 * strings from the receiving context. An intent without extras leaves both the type and the
	 * text unchanged.
	 */
	class FeedbackDataReceiver extends BroadcastReceiver    
    {
        @Override    
        public void onReceive(Context mContext, Intent intent)    
        {    
            // The filter registers only this action, so any other action falls through without
            // effect.
            if (intent.getAction().equals("feedback_fragment_detail_type_update"))    
            {   
            	Logger.LOG(TAG, ">>>>>>>++++++++反馈详情页更新feedbackType>>>>>>>");
				Bundle bundleExtra = intent.getExtras();
				if(bundleExtra != null)
				{
					Logger.LOG(TAG, ">>>>>>++++++bundleExtra != null>>>>>>");
					feedbackType = bundleExtra.getInt("feedbackType");
					if(feedbackType == 1)
					{
						Logger.LOG(TAG, ">>>>>>++++++FEEDBACK_TYPE_APP_FAULTl>>>>>>");
						titleTextView.setText(mContext.getResources().getString(R.string.feedback_titlebar_app_fault));
						feedbackEditText.setHint(IdolApplication.getContext().getResources().getString(R.string.feedback_type_normal));
					}
					else if(feedbackType == 3)
					{
						Logger.LOG(TAG, ">>>>>>++++++FEEDBACK_TYPE_IDOL_FAULT>>>>>>");
						titleTextView.setText(mContext.getResources().getString(R.string.feedback_titlebar_idol_fault));
						feedbackEditText.setHint(IdolApplication.getContext().getResources().getString(R.string.feedback_type_normal));
					}
					else if(feedbackType == 2)
					{
						Logger.LOG(TAG, ">>>>>>++++++FEEDBACK_TYPE_HOT_MOVIES_FAULT>>>>>>");
						titleTextView.setText(mContext.getResources().getString(R.string.feedback_titlebar_hot_movie_fault));
						feedbackEditText.setHint(IdolApplication.getContext().getResources().getString(R.string.feedback_type_hot_movie));
					}
					else if(feedbackType == 6)
					{
						Logger.LOG(TAG, ">>>>>>++++++FEEDBACK_TYPE_HOT_MOVIES_FAULT>>>>>>");
						titleTextView.setText(mContext.getResources().getString(R.string.feedback_titlebar_idol_shop_fault));
						feedbackEditText.setHint(IdolApplication.getContext().getResources().getString(R.string.feedback_type_normal));
					}
					else if(feedbackType == 4)
					{
						Logger.LOG(TAG, ">>>>>>++++++FEEDBACK_TYPE_PROJECT_FAULT>>>>>>");
						titleTextView.setText(mContext.getResources().getString(R.string.feedback_titlebar_project_fault));
						feedbackEditText.setHint(IdolApplication.getContext().getResources().getString(R.string.feedback_type_normal));
					}
					else if(feedbackType == 7)
					{
						Logger.LOG(TAG, ">>>>>>++++++FEEDBACK_TYPE_COPYRIHGT>>>>>>");
						titleTextView.setText(mContext.getResources().getString(R.string.feedback_titlebar_copyright));
						feedbackEditText.setHint(IdolApplication.getContext().getResources().getString(R.string.feedback_type_copyright));
					}
					else if(feedbackType == 5)
					{
						Logger.LOG(TAG, ">>>>>>++++++FEEDBACK_TYPE_OTHER_FAULT>>>>>>");
						titleTextView.setText(mContext.getResources().getString(R.string.feedback_titlebar_other_fault));
						feedbackEditText.setHint(IdolApplication.getContext().getResources().getString(R.string.feedback_type_normal));
					}
					else if(feedbackType == 611)
					{
						Logger.LOG(TAG, ">>>>>>++++++FEEDBACK_TYPE_IDOL_SHOP_FAULT_OTHER>>>>>>");
						titleTextView.setText(mContext.getResources().getString(R.string.feedback_titlebar_idol_shop_other_fault));
						feedbackEditText.setHint(IdolApplication.getContext().getResources().getString(R.string.feedback_type_normal));
					}
				}
				else 
				{
					Logger.LOG(TAG, ">>>>>>++++++bundleExtra == null>>>>>>");
				}
            }     
        }    
    }
	
	
	/**
	 * Declared static, so it holds no implicit reference to the fragment. It reaches the fragment
	 * only through the target that WeakReferenceHandler passes to handleMessage.
	 */
	private static class myHandler extends WeakReferenceHandler<FeedbackDetailFragment>
	{

		public myHandler(FeedbackDetailFragment target) 
		{
			super(target);
		}
		
		@Override
		public void handleMessage(FeedbackDetailFragment target,Message msg) 
		{
			target.doHandlerStuff(msg);
		}
	}
}
