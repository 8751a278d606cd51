package com.ixrivex.android.activity.main.quanzi;

import android.content.Context;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import com.ixrivex.android.activity.main.base.BaseActivity;
import com.ixrivex.android.apis.bean.QuanziHuatiMessage;
import com.ixrivex.android.apis.sensors.ReportApi;
import com.ixrivex.android.util.logger.Logger;
import java.util.HashMap;
import java.util.Map;

/**
 * Reply screen for a circle topic. It starts the load, commit, delete and authority tasks and
 * sends comment analytics for both topic posts and schedules.
 */
public class MainQuanziHuatiReply extends BaseActivity {

	private RelativeLayout view;
	private MainQuanziHuatiReplyReceiver mainQuanziHuatiReplyReceiver = null;
	private Context context;
	
	private String qzid;
    
    private int starid;
	
    private String circle_name;
	
	private QuanziHuatiMessage quanziHuatiMessage;
	
	private String messageid;
    
    private LinearLayout transparentLinearLayout;
    
    private String schedule_title;
    
    private String starName;

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		Logger.LOG("MainQuanziHuatiReply", ">>>>++++++onDestroy>>>>");
		// The view must still be non-null here, or this line throws before the receiver below is
		// unregistered.
		view.getViewTreeObserver().removeGlobalOnLayoutListener(onGlobalLayoutListener);

		// Unregistering a receiver that is not registered throws IllegalArgumentException, so the
		// failure is caught and only printed to let destroy finish.
		try {
			if(null!=mainQuanziHuatiReplyReceiver){
				context.unregisterReceiver(mainQuanziHuatiReplyReceiver);
			}
			
		} catch (Exception e) {

			e.printStackTrace();
		}
	}

	public void setTransparentBgVisibility(int visibility){
		transparentLinearLayout.setVisibility(visibility);
	}

	/**
	 * Every call builds and starts a fresh task. Nothing here stops two loads for the same post
	 * from running at once.
	 */
	public void startInitQuanziHuatiReplysingleDataTask(String postid,
			String commentid) {
		Logger.LOG("MainQuanziHuatiReply", ">>>>++++++startInitQuanziHuatiReplysingleDataTask>>>>>>>>>>>>>");
		InitQuanziHuatiReplysingleDataTask mInitQuanziHuatiReplysingleDataTask = new InitQuanziHuatiReplysingleDataTask(postid,
				commentid);
		mInitQuanziHuatiReplysingleDataTask.start();
	}
	
	public void startInitQuanziHuatiIdolsubscribeReplysingleDataTask(
			String commentid) {
		Logger.LOG("MainQuanziHuatiReply", ">>>>++++++startInitQuanziHuatiIdolsubscribeReplysingleDataTask>>>>>>>>>>>>>");
		InitQuanziHuatiIdolsubscribeReplysingleDataTask mInitQuanziHuatiIdolsubscribeReplysingleDataTask = new InitQuanziHuatiIdolsubscribeReplysingleDataTask(commentid);
		mInitQuanziHuatiIdolsubscribeReplysingleDataTask.start();	
	}
	
	public void startInitQuanziHuatiReplyListDataTask(String postid,
			String commentid) {
		Logger.LOG("MainQuanziHuatiReply", ">>>>++++++startInitQuanziHuatiReplyListDataTask>>>>>>>>>>>>>");
		InitQuanziHuatiReplyListDataTask mInitQuanziHuatiReplyListDataTask = new InitQuanziHuatiReplyListDataTask(postid,
				commentid);
		mInitQuanziHuatiReplyListDataTask.start();
	}
	
	public void startLoadMoreQuanziHuatiReplyListDataTask(String postid,
			String commentid) {
		Logger.LOG("MainQuanziHuatiReply", ">>>>++++++startLoadMoreQuanziHuatiReplyListDataTask>>>>>>>>>>>>>");
		LoadMoreQuanziHuatiReplyListDataTask mLoadMoreQuanziHuatiReplyListDataTask = new LoadMoreQuanziHuatiReplyListDataTask(postid,
				commentid);
		mLoadMoreQuanziHuatiReplyListDataTask.start();
	}
	
	public void startQuanziHuatiRecommentMessagecommitDataTask(String postid,String commentid,
			String device_version,String jointype,String comment){
		Logger.LOG("MainQuanziHuatiReply", ">>>>++++++startQuanziHuatiRecommentMessagecommitDataTask>>>>>>>>>>>>>");
		QuanziHuatiRecommentMessagecommitDataTask mQuanziHuatiRecommentMessagecommitDataTask = new QuanziHuatiRecommentMessagecommitDataTask(postid,commentid,device_version,jointype,comment);
		mQuanziHuatiRecommentMessagecommitDataTask.start();	
	}
	
	public void startQuanziHuatiRecommentMessagedeleteDataTask(String postid,String comment_id){
		Logger.LOG("MainQuanziHuatiReply", ">>>>++++++startQuanziHuatiRecommentMessagedeleteDataTask>>>>>>>>>>>>>");
		QuanziHuatiRecommentMessagedeleteDataTask mQuanziHuatiRecommentMessagedeleteDataTask = new QuanziHuatiRecommentMessagedeleteDataTask(postid,comment_id);
		mQuanziHuatiRecommentMessagedeleteDataTask.start();		
	}
	
	public void startQuanziAuthorityTask(String star_id){
		Logger.LOG("MainQuanziHuatiReply", ">>>>++++++startQuanziAuthorityTask>>>>>>>>>>>>>");
		QuanziAuthorityTask mQuanziAuthorityTask = new QuanziAuthorityTask(star_id);
		mQuanziAuthorityTask.start();
	}
	
	public void closeInputMethod(View v) {
		InputMethodManager imm = (InputMethodManager) getApplicationContext()
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(v.getWindowToken(), 0); // 隐藏键盘
	}

	/**
	 * @Description: 打开输入法
	 */
	public void openInputMethod() {
		InputMethodManager imm = (InputMethodManager) getApplicationContext()
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		// This toggles the keyboard rather than only showing it, so calling it while the keyboard
		// is already up hides it.
		imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return super.onKeyDown(keyCode, event);
	}
	
	/**
	 * @Description: 当前Activity显示的时候
	 */
	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
	}
	
	/**
	 * @Description: 问答MainQuanziHuatiDetail_comment上传
	 */
	private void initUpMainQuanziHuatiDetail_comment(){
		// Any exception in building or sending the report is swallowed, so analytics can never
		// break the comment flow that calls this.
		try{
			Map<String, String> mLogUpMap = new HashMap<String, String>();
			mLogUpMap.put("post_id", qzid);
			String cycleName = circle_name;
			mLogUpMap.put("circle_name", cycleName);	
	        mLogUpMap.put("circle_id", messageid);//圈子id
	
	        // A positive starid always wins. Otherwise the star id comes from the message's
	        // circle, and only when that circle's id is non-null, non-empty and not the text
	        // "null" in any case. If neither applies it stays 0.
	        int starId = 0;
	        if (starid > 0) {
				starId = starid;
			} else {
				if (null != quanziHuatiMessage && null != quanziHuatiMessage.getQuanzi() && null != quanziHuatiMessage.getQuanzi().get_id() && !quanziHuatiMessage.getQuanzi().get_id().equalsIgnoreCase("") && !quanziHuatiMessage.getQuanzi().get_id().equalsIgnoreCase("null")) {
					starId = quanziHuatiMessage.getQuanzi().getStarid();
				}
			}
			
			// A non-empty circle_name wins. Otherwise the circle title is used under the same id
			// check, and if neither applies the value is an empty string.
			String starname = "";
			if(!TextUtils.isEmpty(circle_name)){
				starname = circle_name;
			}else{
				if (null != quanziHuatiMessage && null != quanziHuatiMessage.getQuanzi() && null != quanziHuatiMessage.getQuanzi().get_id() && !quanziHuatiMessage.getQuanzi().get_id().equalsIgnoreCase("") && !quanziHuatiMessage.getQuanzi().get_id().equalsIgnoreCase("null")) {
					starname = quanziHuatiMessage.getQuanzi().getTitle();
				}
			}
			// The int is sent as text, so 0 becomes "0".
			mLogUpMap.put("star_id", ""+starId);
			mLogUpMap.put("star_name", starname);
	
			// With no message loaded, post_type is reported as "0".
			if (null != quanziHuatiMessage) {
				int isActivity = quanziHuatiMessage.getIs_activity();
	            mLogUpMap.put("post_type", ""+isActivity);
			}else {
				mLogUpMap.put("post_type", "0");
			}//0不是官方帖子 1是官方活动帖子
	
	        ReportApi.mtaRequst(mLogUpMap, "MainQuanziHuatiDetail_comment");
		}catch (Exception e) {
			e.printStackTrace();
		} 
	}
	
	/**
	 * @Description: 问答MainQuanziHuatiDetail_comment_del上传
	 */
	private void initUpMainQuanziHuatiDetail_comment_del(){
		// Same field rules as the comment report above; only the event name differs.
		try{
			Map<String, String> mLogUpMap = new HashMap<String, String>();
			mLogUpMap.put("post_id", qzid);
			String cycleName = circle_name;
			mLogUpMap.put("circle_name", cycleName);	
	        mLogUpMap.put("circle_id", messageid);//圈子id
	
	        int starId = 0;
	        if (starid > 0) {
				starId = starid;
			} else {
				if (null != quanziHuatiMessage && null != quanziHuatiMessage.getQuanzi() && null != quanziHuatiMessage.getQuanzi().get_id() && !quanziHuatiMessage.getQuanzi().get_id().equalsIgnoreCase("") && !quanziHuatiMessage.getQuanzi().get_id().equalsIgnoreCase("null")) {
					starId = quanziHuatiMessage.getQuanzi().getStarid();
				}
			}
			
			String starname = "";
			if(!TextUtils.isEmpty(circle_name)){
				starname = circle_name;
			}else{
				if (null != quanziHuatiMessage && null != quanziHuatiMessage.getQuanzi() && null != quanziHuatiMessage.getQuanzi().get_id() && !quanziHuatiMessage.getQuanzi().get_id().equalsIgnoreCase("") && !quanziHuatiMessage.getQuanzi().get_id().equalsIgnoreCase("null")) {
					starname = quanziHuatiMessage.getQuanzi().getTitle();
				}
			}
			mLogUpMap.put("star_id", ""+starId);
			mLogUpMap.put("star_name", starname);
			
			if (null != quanziHuatiMessage) {
				int isActivity = quanziHuatiMessage.getIs_activity();
	            mLogUpMap.put("post_type", ""+isActivity);
			}else {
				mLogUpMap.put("post_type", "0");
			}//0不是官方帖子 1是官方活动帖子
	
	        ReportApi.mtaRequst(mLogUpMap, "MainQuanziHuatiDetail_comment_del");
		}catch (Exception e) {
			e.printStackTrace();
		} 
	}
	
	
	/**
	 * @Description: 话题MainPlanDetail_comment上传
	 */
	private void initUpMainPlanDetail_comment(){
		// Schedule variant of the report. schedule_title and messageid go in as they are, even
		// when null.
		try{
			Map<String, String> mLogUpMap = new HashMap<String, String>();
			mLogUpMap.put("schedule_id", messageid);
			mLogUpMap.put("schedule_title", schedule_title);
			// A null or empty starName is sent as "".
			if (!TextUtils.isEmpty(starName)) {
				mLogUpMap.put("star_name", starName); 
			}else{
				mLogUpMap.put("star_name", ""); 	
			}
			// Any starid of zero or below is reported as "0".
			if (starid > 0) {
				mLogUpMap.put("star_id", ""+starid); 	
			}else{
				mLogUpMap.put("star_id", "0"); 
			}
			ReportApi.mtaRequst(mLogUpMap, "MainPlanDetail_comment");
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	
	
	/**
	 * @Description: 话题MainPlanDetail_comment_del上传
	 */
	private void initUpMainPlanDetail_comment_del(){
		try{
			Map<String, String> mLogUpMap = new HashMap<String, String>();
			mLogUpMap.put("schedule_id", messageid);
			mLogUpMap.put("schedule_title", schedule_title);
			if (!TextUtils.isEmpty(starName)) {
				mLogUpMap.put("star_name", starName); 
			}else{
				mLogUpMap.put("star_name", ""); 	
			}
			if (starid > 0) {
				mLogUpMap.put("star_id", ""+starid); 	
			}else{
				mLogUpMap.put("star_id", "0"); 
			}
			ReportApi.mtaRequst(mLogUpMap, "MainPlanDetail_comment_del");
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
}
