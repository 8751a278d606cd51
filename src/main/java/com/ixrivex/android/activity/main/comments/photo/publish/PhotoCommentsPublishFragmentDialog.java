/*
 * A bottom dialog collects a comment or a reply on a photo, posts it to the server on a worker
 * thread, and then shows a loading, done or fail panel before it dismisses itself. create() stores
 * the activity, listener, star id and message id in static fields shared by every instance, and it
 * clears any reply target; setRecomment() may set one afterwards. Tapping send checks the network
 * and the text, then posts PUBLISH_COMMENT to the handler, whose doHandlerStuff clears the input
 * and starts SendcommentTask. The task answers through handler messages that call the listener,
 * swap the panels and, after HIDE_LOAD_DELAYED, restore the input panel and dismiss.
 */
package com.ixrivex.android.activity.main.comments.photo.publish;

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
import com.ixrivex.android.apis.bean.error.ErrorBean;
import com.ixrivex.android.apis.bean.normal.NormalResponse;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.framework.core.exception.RestException;
import com.ixrivex.android.support.http.HttpMethod;
import com.ixrivex.android.support.http.HttpUtility;
import com.ixrivex.android.support.http.error.HttpException;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.RandomNumUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.WeakReferenceHandler;
import com.ixrivex.android.util.logger.Logs;

import java.util.HashMap;
import java.util.Map;

/**
 * Layout, height, dim amount, cancel-outside and tag live in this class's own fields, and the
 * overridden getters return them, so the builder-style setters below decide what the base dialog
 * sees.
 */
public class PhotoCommentsPublishFragmentDialog extends BaseBottomDialog  {

	//未登陆
	public static final int USER_UN_LOGIN=14;
	public static final int TOAST_MESSAGE=1881;
	public static final int PUBLISH_COMMENT_DONE=17887;
	public static final int PUBLISH_COMMENT_FAIL=17888;
	public static final int PUBLISH_COMMENT=17886;
	public static final int PUBLISH_RECOMMENT_DONE=17889;
	public static final int PUBLISH_RECOMMENT_FAIL=17890;
	private static final int HIDE_LOAD = 101748;	

	/**
	 * Milliseconds the done or fail panel stays visible before HIDE_LOAD restores the input panel
	 * and dismisses the dialog.
	 */
	private static final int HIDE_LOAD_DELAYED=1000;

	/**
	 * These four fields are static, so the most recent create() or setRecomment() call decides the
	 * values every instance uses.
	 */
	private static String recommentname=null;
	private static String recommentid=null;
	private static int starid;
	private static String _id;
	private EditText commentEditText;
	//发表评论
	private TextView sendcommentTextView;

	private View conentView;
	private RelativeLayout rootViewRelativeLayout;
	//默认布局
	private LinearLayout commentLinearLayout;
	//发布评论
	private RelativeLayout commentLoadRelativeLayout;
	private LinearLayout commentLoadLinearLayout;
	//评论发布完成
	private LinearLayout commentLoadDoneLinearLayout;
	//评论发布失败
	private LinearLayout commentLoadFailLinearLayout;
	//评论回调函数
	private static BaseCommentsPublishListener listener;
	private FragmentManager mFragmentManager;
	private static final String KEY_LAYOUT_RES = "bottom_layout_res";
	private static final String KEY_HEIGHT = "bottom_height";
	private static final String KEY_DIM = "bottom_dim";
	private static final String KEY_CANCEL_OUTSIDE = "bottom_cancel_outside";
	private ViewListener mViewListener;
	private int mLayoutRes;//布局
	/**
	 * These start from the base dialog's defaults, captured at construction, before this class's
	 * getter overrides replace them.
	 */
	private float mDimAmount=super.getDimAmount();//背景灰度
	private int mHeight= super.getHeight();//弹窗高度
	private boolean mIsCancelOutside=super.getCancelOutside();//是否外部点击取消
	private String mTag=super.getFragmentTag();//获取TAG
	/**
	 * The worker thread never touches views: it sends what codes to this handler, which forwards
	 * each message to doHandlerStuff.
	 */
	myHandler handler = new myHandler(this);

	private static class myHandler extends WeakReferenceHandler<PhotoCommentsPublishFragmentDialog> {

		public myHandler(PhotoCommentsPublishFragmentDialog reference) {
			super(reference);
		}

		@Override
		public void handleMessage( PhotoCommentsPublishFragmentDialog reference, Message msg) {
			reference.doHandlerStuff(msg);
		}
	}

	/**
	 * One switch drives the whole publish cycle: PUBLISH_COMMENT starts the upload, the DONE and
	 * FAIL codes show a result and schedule HIDE_LOAD, and HIDE_LOAD and USER_UN_LOGIN end the
	 * cycle.
	 */
	public void doHandlerStuff(Message msg) {
		switch (msg.what) {	
		case PUBLISH_COMMENT:
			// The text is read again here because this runs 100 ms after the send click; empty
			// text shows a toast and sends nothing.
			if(commentEditText.getText().toString()!=null&&!commentEditText.getText().toString().equalsIgnoreCase("")) {
				String commentpublishtext= commentEditText.getText().toString();
				// A reply is sent only when recommentid is non-empty and is not the literal text
				// "null"; for example, setRecomment("name", "null") falls through to the
				// plain-comment branch.
				if(recommentid!=null&&!recommentid.equalsIgnoreCase("")&&!recommentid.equalsIgnoreCase("null")){
					//注销输入法
					IdolUtil.closeInputMethod(commentEditText);
					//清空文本
					commentEditText.setText("");
					commentEditText.setHint("说点什么吧~");
					//评论加载中
					showLoad();
					// The comment id is built on the client as "fake_" followed by
					// RandomNumUtil.random7(), and the text is captured before the field is
					// cleared.
					startsendcomment(starid,"fake_"+RandomNumUtil.random7(),commentpublishtext,_id,recommentid);

				}else {
					Logs.i(">>>>>>>=====recommentid == null>>>>>");
					Logs.i(">>>>>>>=====commentText ===" +commentpublishtext);
					//注销输入法
					IdolUtil.closeInputMethod(commentEditText);
					//清空文本
					commentEditText.setText("");
					commentEditText.setHint("说点什么吧~");
					//评论加载中
					showLoad();
					// An empty recommentid makes SendcommentTask omit the recommentid parameter
					// and report PUBLISH_COMMENT_DONE or PUBLISH_COMMENT_FAIL.
					startsendcomment(starid,"fake_"+RandomNumUtil.random7(),commentpublishtext,_id,"");
				}
			}else {
				UIHelper.ToastMessage(IdolApplication.getContext(), IdolApplication.getContext().getResources().getString(R.string.interactive_comment_empty));
			}
			break;			
		case PUBLISH_COMMENT_DONE:
			if(listener!=null){
				listener.publishcommentDone();
			}
			showLoadDone();
			//隐藏评论加载成功Load
			handler.sendEmptyMessageDelayed(HIDE_LOAD,HIDE_LOAD_DELAYED);
			break;
		case PUBLISH_COMMENT_FAIL:
			if(listener!=null){
				listener.publishcommentFail();
			}
			showLoadFail();
			//隐藏评论加载失败Load
			handler.sendEmptyMessageDelayed(HIDE_LOAD,HIDE_LOAD_DELAYED);
			break;
		case PUBLISH_RECOMMENT_DONE:
			if(listener!=null){
				listener.publishrecommentDone();
			}
			showLoadDone();
			//隐藏评论加载成功Load
			handler.sendEmptyMessageDelayed(HIDE_LOAD,HIDE_LOAD_DELAYED);
			break;
		case PUBLISH_RECOMMENT_FAIL:
			if(listener!=null){
				listener.publishrecommentFail();
			}
			showLoadFail();
			//隐藏评论加载失败Load
			handler.sendEmptyMessageDelayed(HIDE_LOAD,HIDE_LOAD_DELAYED);
			break;

		case HIDE_LOAD:
			//隐藏评论加载Load
			hideLoad();
			//隐藏弹窗
			hide();
			break;
		// Unlike the result codes, this hides the loading panel but leaves the dialog open, then
		// forces the login screen through the static activity.
		case USER_UN_LOGIN:
			//隐藏评论加载Load
			hideLoad();
			//未登录
			IdolUtil.jumpTouserMainWelLoginForce(activity);
			break;
			//Toast
		case TOAST_MESSAGE: {
			// The worker puts the server's error description under the "msg_data" key.
			String msg_data = msg.getData().getString("msg_data");
			UIHelper.ToastMessage(IdolApplication.getContext(), msg_data);
			break;
		}
		}
	}

	//赋值
	public PhotoCommentsPublishFragmentDialog setRecomment(String username,String userid){

		// Only the static reply target changes; bindView decides the hint from recommentname, so a
		// non-null userid with a null username is cleared there.
		Logs.i("setRecomment recommentid =="+userid);
		Logs.i("setRecomment recommentname =="+username);
		recommentname=username;
		recommentid=userid;

		return this; 

	}
	private static Activity activity;
	/**
	 * Must run before the dialog is shown, because bindView, hide and the background-alpha methods
	 * use the static activity, listener and ids set here; the fragment manager is stored for
	 * show().
	 */
	public static PhotoCommentsPublishFragmentDialog create(Activity m_activity,FragmentManager m_fragmentManager,BaseCommentsPublishListener m_listener,int m_starid,String m_id) {

		Logs.i("NewsCommentsPublishFragmentDialog");
		Logs.i("NewsCommentsPublishFragmentDialog starid=="+m_starid);
		Logs.i("NewsCommentsPublishFragmentDialog _id=="+m_id);

		activity=m_activity;
		listener=m_listener;
		starid=m_starid;
		_id=m_id;
		// Clearing the reply target means each create() starts as a plain comment unless
		// setRecomment() follows.
		recommentname=null;
		recommentid=null;


		PhotoCommentsPublishFragmentDialog photocommentspublishfragmentdialog =new PhotoCommentsPublishFragmentDialog();
		photocommentspublishfragmentdialog.setFragmentManager(m_fragmentManager);

		return photocommentspublishfragmentdialog;

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Only the four layout values survive recreation; the static fields survive simply because
		// they are static.
		if (savedInstanceState != null) {
			mLayoutRes = savedInstanceState.getInt(KEY_LAYOUT_RES);
			mHeight = savedInstanceState.getInt(KEY_HEIGHT);
			mDimAmount = savedInstanceState.getFloat(KEY_DIM);
			mIsCancelOutside = savedInstanceState.getBoolean(KEY_CANCEL_OUTSIDE);
		}

	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		// The keys written here match those read in onCreate, so renaming one side breaks
		// restoration.
		outState.putInt(KEY_LAYOUT_RES, mLayoutRes);
		outState.putInt(KEY_HEIGHT, mHeight);
		outState.putFloat(KEY_DIM, mDimAmount);
		outState.putBoolean(KEY_CANCEL_OUTSIDE, mIsCancelOutside);
		super.onSaveInstanceState(outState);
	}

	/**
	 * Looks up every panel, wires the click, focus and text listeners, sets the hint from the
	 * reply target, then focuses the input and finally calls the optional ViewListener.
	 */
	@Override
	public void bindView(View view) {

		Logs.i("bindView this.recommentid=="+recommentid);
		Logs.i("bindView this.recommentname=="+recommentname);

		conentView=view;
		rootViewRelativeLayout=(RelativeLayout) conentView.findViewById(R.id.rl_root_view);
		commentLinearLayout= (LinearLayout)this.conentView.findViewById(R.id.ll_comment);
		commentLoadRelativeLayout=(RelativeLayout)this.conentView.findViewById(R.id.rl_comment_load);
		commentEditText = (EditText) this.conentView.findViewById(R.id.edt_comment);
		commentLoadLinearLayout = (LinearLayout) this.conentView.findViewById(R.id.ll_comment_load);
		commentLoadDoneLinearLayout= (LinearLayout)this.conentView.findViewById(R.id.ll_comment_load_done);
		commentLoadFailLinearLayout= (LinearLayout)this.conentView.findViewById(R.id.ll_comment_load_fail);


		// A tap on the root area outside the panels hides the dialog; the empty listeners on the
		// two inner layouts consume their taps so that those taps do not reach the root.
		rootViewRelativeLayout.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				hide();
			}
		});						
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

		// Newlines typed or pasted are turned into spaces, so a comment stays on one line.
		commentEditText.setFilters(new InputFilter[] { new EnterFilter() });

		commentEditText.setOnFocusChangeListener(new View.OnFocusChangeListener(){

			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if(hasFocus){ 
					// A login state of 1 counts as logged in; a logged-in user who still needs a
					// phone binding is sent to the bind-phone screen, and any other state opens
					// login.
					if (UserParamSharedPreference.getInstance().getUserLoginState(IdolApplication.getContext())== 1)
					{
						if(IdolUtil.getNeedbindPhone()){
							JumpUtil.jump2BindPhoneAc(IdolApplication.getContext(),1004);
						}
					}else{
						IdolUtil.jumpTouserLogin(2);
					}
				}
			}		
		});

		commentEditText.addTextChangedListener(new TextWatcher(){
			@Override
			public void afterTextChanged(Editable s) {
				// Switches the send button between its off and on backgrounds, depending on
				// whether the field is empty.
				String commenttext=s.toString();

				//如果内容为空
				if(commenttext==null||commenttext.equalsIgnoreCase("")){
					// 发表
					IdolUtil.setBackgroundOfVersion(sendcommentTextView,IdolApplication.getContext().getResources().getDrawable(R.drawable.comments_publish_off_bg));
				}
				//如果内容不为空
				else{
					IdolUtil.setBackgroundOfVersion(sendcommentTextView,IdolApplication.getContext().getResources().getDrawable(R.drawable.comments_publish_on_bg));
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start,
					int before, int count) {
				// Any inserted text removes the field's compound drawables.
				if (count != 0){
					commentEditText.setCompoundDrawables(null, null, null, null);
				}

			}

		});

		// The click repeats the focus check, because tapping a field that already has focus does
		// not fire onFocusChange.
		commentEditText.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				//登陆成功
				if (UserParamSharedPreference.getInstance().getUserLoginState(IdolApplication.getContext())== 1)
				{
					if(IdolUtil.getNeedbindPhone()){
						JumpUtil.jump2BindPhoneAc(IdolApplication.getContext(),1004);
					}
				}else{
					IdolUtil.jumpTouserLogin(2);
				}
			}
		});


		// A reply sets the hint to "回复" followed by the name; otherwise the hint is the default
		// prompt.
		if(commentEditText!=null&&recommentname!=null)
		{
			commentEditText.setHint("回复"+recommentname);

		}else
		{
			// recommentid is cleared together with the name, so a reply target always has both a
			// name and an id.
			recommentid=null;
			recommentname=null;
			if(commentEditText!=null)
			{
				commentEditText.setHint("说点什么吧~");
			}

		}

		sendcommentTextView=(TextView)conentView.findViewById(R.id.tv_send_comment);
		sendcommentTextView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// No network or empty text gives a toast and nothing is queued.
				if(IdolUtil.checkNet(IdolApplication.getContext()))
				{
					if(commentEditText.getText().toString()!=null&&!commentEditText.getText().toString().equalsIgnoreCase("")){
						//评论加载中
						showLoad();
						// The loading panel appears at once, and the actual send happens 100 ms
						// later in PUBLISH_COMMENT.
						handler.sendEmptyMessageDelayed(PUBLISH_COMMENT, 100);		

					}else{
						UIHelper.ToastMessage(IdolApplication.getContext(), IdolApplication.getContext().getResources().getString(R.string.interactive_comment_empty));
					}
				}else{
					UIHelper.ToastMessage(IdolApplication.getContext(), IdolApplication.getContext().getResources().getString(R.string.idol_init_network_error_msg));
				}
			}
		});		

		// Requesting focus here can fire the focus listener, and with it the login or bind-phone
		// redirect, as soon as the dialog binds.
		show(conentView);		
		if (mViewListener != null) {
			mViewListener.bindView(view);
		}
	}

	@Override
	public int getLayoutRes() {
		return mLayoutRes;
	}

	/**
	 * Each setter returns this so that calls can be chained after create().
	 */
	public PhotoCommentsPublishFragmentDialog setFragmentManager(FragmentManager fm) {
		mFragmentManager = fm;
		return this;
	}
	public PhotoCommentsPublishFragmentDialog setViewListener(ViewListener viewListener) {
		mViewListener = viewListener;
		return this;
	}

	public PhotoCommentsPublishFragmentDialog setLayoutRes(int layoutRes) {
		mLayoutRes = layoutRes;
		return this;
	}

	public PhotoCommentsPublishFragmentDialog setCancelOutside(boolean cancel) {
		mIsCancelOutside = cancel;
		return this;
	}

	public PhotoCommentsPublishFragmentDialog setTag(String tag) {
		mTag = tag;
		return this;
	}

	/**
	 *
	 * @param dimAmount dialog弹出后会点击屏幕，dialog以外的区域变成透明度
	 */
	public PhotoCommentsPublishFragmentDialog setDimAmount(float dimAmount) {
		mDimAmount = dimAmount;
		return this;
	}

	public PhotoCommentsPublishFragmentDialog setHeight(int height) {
		mHeight = height;
		return this;
	}

	/**
	 * These overrides hand the base dialog the values held in this class's fields instead of its
	 * own defaults.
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
	 * Relies on the fragment manager stored by create() or setFragmentManager().
	 */
	public BaseBottomDialog show() {
		show(mFragmentManager);
		return this;
	}

	/**
	 * The parameter is not read; the method focuses the input, and the keyboard request is posted
	 * to run after the current UI work, when getActivity() is used to reach the input method
	 * service.
	 */
	public void show(View v) {
		commentEditText.setFocusableInTouchMode(true);  
		commentEditText.requestFocus();            
		commentEditText.post(new Runnable() {    
			@Override  
			public void run() {
				InputMethodManager inputManager =  
						(InputMethodManager)getActivity().  
						getSystemService(Context.INPUT_METHOD_SERVICE);  
				inputManager.showSoftInput(commentEditText, 0);
			}  

		});
	}	

	/**
	 * The window alpha is set back to 1 and the dim flag is cleared before dismissing, which
	 * undoes showBackGroundAlpha.
	 */
	public void hide() {
		//隐藏弹窗
		dismissBackGroundAlpha(1);
		dismiss();
	}

	/**
	 * Sets the static activity's window alpha and adds FLAG_DIM_BEHIND, so the activity must have
	 * been set by create().
	 */
	public void showBackGroundAlpha(float alpha){
		WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
		lp.alpha = alpha;
		activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		//下面设置置顶的整个视角的alpha
		activity.getWindow().setAttributes(lp);
	}		

	public void dismissBackGroundAlpha(float alpha){
		WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
		lp.alpha = alpha;
		activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		//下面设置置顶的整个视角的alpha
		activity.getWindow().setAttributes(lp);
	}

	/**
	 * Exactly one of the four inner states is visible at a time; the input layout becomes
	 * INVISIBLE, keeping its space, while the load container is shown.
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
	 * Each call starts a new thread; nothing stops two sends from overlapping.
	 */
	protected void startsendcomment(int m_starid,String m_commentId,String m_commentText,String m_messageId,String m_recommentid) {

		SendcommentTask sendcommenttask=new SendcommentTask(m_starid,m_commentId,m_commentText,m_messageId,m_recommentid);
		sendcommenttask.start();
	}
	/**
	 * A background thread performs the blocking HTTP post and reports back only through handler
	 * messages.
	 */
	class SendcommentTask extends Thread {

		private String commentId;
		private int starid;
		private String commentText;
		private String messageId;
		private String recommentid;
		/**
		 * The constructor copies its arguments into fields, so later changes to the static starid
		 * or recommentid do not affect a task that has already started.
		 */
		public SendcommentTask(int m_starid,String m_commentId,String m_commentText,String m_messageId,String m_recommentid) {
			this.starid=m_starid;
			this.commentId=m_commentId;
			this.commentText=m_commentText;
			this.messageId=m_messageId;
			this.recommentid=m_recommentid;
		}

		/**
		 * 上传评论
		 */		
		@Override
		public void run() {
			super.run();

			String m_channelId=IdolUtil.getChanelId(IdolApplication.getContext());//注册渠道
			String m_imei=  IdolUtil.getIMEI(IdolApplication.getContext());
			String m_mac=IdolUtil.getMac(IdolApplication.getContext());

			Map<String,String> param = new HashMap<String,String>();	
			param.put("starid", String.valueOf(starid));
			param.put("text", commentText);
			param.put("messageid", messageId);
			// recommentid is added only when it is non-empty; the same test later chooses between
			// the RECOMMENT and COMMENT result codes.
			if(recommentid!=null&&!TextUtils.isEmpty(recommentid))
				param.put("recommentid", recommentid);
			param.put("origin", "2");
			param.put("channelId", m_channelId);
			param.put("imei", m_imei);
			param.put("mac", m_mac);

			String normalResponseJsonStr="";	

			String serverPathString="https://api.example/api_moblie_idol.php?action=commit_user_guangying_comment";

			try{    			
				// A blocking POST with the form parameters; HttpException goes to the catch below,
				// which reports failure.
				normalResponseJsonStr = HttpUtility.getInstance().executeNormalTask(
						HttpMethod.Post, 
						serverPathString, 
						param);		     

				Gson gson = new Gson(); 
				NormalResponse normalResponse =gson.fromJson(normalResponseJsonStr,NormalResponse.class);			                 
				Logs.i(">>>>>++++++normalResponse =="+ normalResponse);

				//用户未登陆
				if(normalResponse!=null&&normalResponse.getError_code()==10115) {
					// A response whose error_code is 10115 sends USER_UN_LOGIN instead of a done
					// or fail code.
					handler.sendEmptyMessage(USER_UN_LOGIN);
				}
				//数据请求正常
				else if(normalResponse!=null&&normalResponse.getOk()!=null&&normalResponse.getOk().equalsIgnoreCase("1")){

					// Success means ok equals "1", ignoring case; the result code then depends on
					// whether this task carries a reply id.
					Message msg=Message.obtain();
					if(recommentid!=null&&!TextUtils.isEmpty(recommentid)){
						msg.what=PUBLISH_RECOMMENT_DONE;	
					}else{
						msg.what=PUBLISH_COMMENT_DONE;	
					}
					handler.sendMessage(msg);	
				}    	
				else 
				{
					// The same JSON is parsed again as an ErrorBean to get the code and
					// description.
					ErrorBean errorBean =gson.fromJson(normalResponseJsonStr,ErrorBean.class);
					if(errorBean!=null){
						int error_code= errorBean.getError_code();
						String error_description=errorBean.getError_description();

						// A toast is queued only for codes that RestException.inKnownException
						// does not recognise and only when a description other than empty or
						// "null" is present; it is sent before the fail message, so the handler
						// processes it first.
						if(!RestException.inKnownException(IdolApplication.getContext(), error_code)){
							if (error_description != null&&!error_description.equalsIgnoreCase("")&&!error_description.equalsIgnoreCase("null")) {
								Message msg = Message.obtain();
								msg.what = TOAST_MESSAGE;
								Bundle bd = new Bundle();
								bd.putString("msg_data", error_description);
								msg.setData(bd);

								handler.sendMessage(msg);

							}

						}
					}

					// Every non-success response reaches this point, whether or not a toast was
					// queued.
					Message msg=Message.obtain();
					if(recommentid!=null&&!TextUtils.isEmpty(recommentid)){
						msg.what=PUBLISH_RECOMMENT_FAIL;	
					}else{
						msg.what=PUBLISH_COMMENT_FAIL;	
					}
					handler.sendMessage(msg);

				}
			} catch (JsonParseException e) {
				// A JSON parse error is reported as the same fail code as a server error.
				Logs.i(e.toString());
				Message msg=Message.obtain();
				if(recommentid!=null&&!TextUtils.isEmpty(recommentid)){
					msg.what=PUBLISH_RECOMMENT_FAIL;	
				}else{
					msg.what=PUBLISH_COMMENT_FAIL;	
				}
				handler.sendMessage(msg);
			} catch (HttpException e) {
				e.printStackTrace();
				Logs.i(e.toString());
				Message msg=Message.obtain();
				if(recommentid!=null&&!TextUtils.isEmpty(recommentid)){
					msg.what=PUBLISH_RECOMMENT_FAIL;	
				}else{
					msg.what=PUBLISH_COMMENT_FAIL;	
				}
				handler.sendMessage(msg);			
			}
		}	
	}
	/**
	 * 对评论输入框进行约束
	 */
	public static class EnterFilter implements InputFilter {
		/**
		 * Replaces each '\n' in the inserted text with a space and leaves the length unchanged;
		 * for example, "a\nb" becomes "a b".
		 */
		@Override
		public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
			// Returning null tells the EditText to accept the source unchanged, which is used for
			// deletions.
			if (source.length() < 1)
				return null;

			char[] v = source.toString().toCharArray();
			char[] r = new char[v.length];

			int j = 0;
			for (int i = 0; i < v.length; i++) {
				char c = v[i];
				if (c == '\n') {
					c = ' ';
				}
				// j always equals i here, since no character is dropped, so r has the same length
				// as v.
				r[j++] = c;
			}
			String rs = String.valueOf(r);
			// Spans from styled input are copied onto the new string, so formatting survives the
			// replacement.
			if (source instanceof Spanned) {
				SpannableString sp = new SpannableString(rs);
				TextUtils.copySpansFrom((Spanned) source, start, end, null, sp, 0);
				return sp;
			} else {
				return rs;
			}
		}
	}
	/**
	 * An optional extra hook that receives the bound view after this class has finished its own
	 * wiring.
	 */
	public interface ViewListener {
		void bindView(View v);
	}

}
