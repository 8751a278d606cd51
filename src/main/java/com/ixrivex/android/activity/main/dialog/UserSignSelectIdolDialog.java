/*
 * Lets the user pick one followed star to sign in for. On creation it reads the cached follow list
 * from preferences and keeps only stars whose open value is 0. It marks one of them at random as
 * selected and shows them in a grid. Confirm sends a "sign_for_idol" broadcast with the star's id
 * and name for each marked entry, then closes. startGetUserFollowTask can fetch the follow list
 * over the network on a new thread. The response is copied into the shared userFollowArrayList and
 * a message is posted to the handler, whose doHandlerStuff resizes the grid and loads that list
 * into the adapter. A grid with 16 or more entries is given a fixed height.
 */
package com.ixrivex.android.activity.main.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.sign.UserSignSelectIdolDailogGridViewAdapter;
import com.ixrivex.android.apis.GetUserFollowRequest;
import com.ixrivex.android.apis.GetUserFollowResponse;
import com.ixrivex.android.apis.bean.UserFollow;
import com.ixrivex.android.config.sharedpreference.UserFollowParamSharedPreference;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.framework.core.base.ResponseListener;
import com.ixrivex.android.framework.core.exception.RestException;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.RandomNumUtil;
import com.ixrivex.android.util.ViewUtil;
import com.ixrivex.android.util.WeakReferenceHandler;
import com.ixrivex.android.util.logger.Logger;

import java.util.ArrayList;
import java.util.List;

public class UserSignSelectIdolDialog extends AlertDialog {
	private static final String TAG ="UserSignSelectIdolDialog";

	private Context context;

	private LinearLayout closeLayout;
	private LinearLayout confirmLayout;
	private GridView gridView;
	private UserSignSelectIdolDailogGridViewAdapter userSignSelectIdolDailogGridViewAdapter;
	/**
	 * Filled by the network task and read by doHandlerStuff. The adapter also starts with this
	 * same list object. onCreate declares a local of the same name, so the cached list never lands
	 * here.
	 */
	private List<UserFollow> userFollowArrayList = new ArrayList<UserFollow>();
	private RestHttpUtil restHttpUtil;
	/**
	 * Only GET_USER_FOLLOW_IDOL_DATA is handled. INIT_NO_RESULT reaches the default case and
	 * changes nothing.
	 */
	protected final static int GET_USER_FOLLOW_IDOL_DATA = 1011;
	protected final static int INIT_NO_RESULT = 1012;
	/**
	 * myHandler passes every message to doHandlerStuff on the dialog it references.
	 */
	private myHandler handler = new myHandler(this);
	private int from;
	
	private static class myHandler extends WeakReferenceHandler<UserSignSelectIdolDialog> {

		public myHandler(UserSignSelectIdolDialog reference) {
			super(reference);
		}

		@Override
		public void handleMessage(UserSignSelectIdolDialog reference, Message msg) {
			reference.doHandlerStuff(msg);
		}
	}

	/**
	 * The grid is resized by the current list size, and the adapter's data is replaced only when
	 * the list is non-empty. Network results are neither filtered by open nor preselected, unlike
	 * the cached path in onCreate.
	 */
	public void doHandlerStuff(Message msg){
		switch (msg.what) {
		case GET_USER_FOLLOW_IDOL_DATA:
			changeViewHeight(userFollowArrayList.size(),context,gridView);
			if(userFollowArrayList != null && userFollowArrayList.size() > 0){
				Logger.LOG(TAG, ">>>>++++++++++userFollowArrayList !=null>>>>");
				userSignSelectIdolDailogGridViewAdapter.setmDatas(userFollowArrayList);
				userSignSelectIdolDailogGridViewAdapter.notifyDataSetChanged();
			}else{
				Logger.LOG(TAG, ">>>>++++++++++starPlanEditNewsTypeList ==null>>>>");
			}
			break;
		default:
			break;
		}
	}

	protected UserSignSelectIdolDialog(Context context, int themeResId) {
		super(context, themeResId);
	}

	@Override
	public void setCancelable(boolean cancelable) {
		super.setCancelable(cancelable);

	}

	@Override
	public void setCanceledOnTouchOutside(boolean cancel) {
		super.setCanceledOnTouchOutside(cancel);

	}

	@Override
	public void dismiss() {
		super.dismiss();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		Logger.LOG(TAG, "onCreate >>>>");
		context = getContext();
	
		super.onCreate(savedInstanceState);
		setCancelable(true);
		// Unlike the sign-in result dialog, a tap outside closes this one.
		setCanceledOnTouchOutside(true);
		setContentView(R.layout.user_sign_select_idol_dialog);
		// GetUserFollowTask uses this instance, which is assigned only here.
		restHttpUtil = RestHttpUtil.getInstance(context);
		initView();
		setClickEvent();
		// The adapter is created in initView, so initView must run before this line.
		gridView.setAdapter(userSignSelectIdolDailogGridViewAdapter);
	
		List<UserFollow> userFollowArrayList = UserFollowParamSharedPreference.getInstance().getUserFollow(context);
		if(userFollowArrayList != null && userFollowArrayList.size() > 0){
			
			List<UserFollow> userFollowOpenList = new ArrayList<UserFollow>();
			
			for(int i = 0;i<userFollowArrayList.size();i++){
				// Only entries whose star has open == 0 are kept. For example, 5 cached follows
				// with 3 of them at 0 show 3 cells.
				if(userFollowArrayList.get(i).getStarinfo().getOpen() == 0){
					userFollowOpenList.add(userFollowArrayList.get(i));
				}
			}
			Logger.LOG(TAG, "用户关注明星且已开启的："+userFollowOpenList.size());
			changeViewHeight(userFollowOpenList.size(),context,gridView);
			// One entry, at a random index, is preselected, so confirm has a target even if the
			// user picks nothing. With no open star there is nothing to preselect.
			if (userFollowOpenList.size() > 0) {
				// The last valid index is passed, which is 2 for three entries.
				userFollowOpenList.get(RandomNumUtil.random8(userFollowOpenList.size() - 1)).setUserSignIdol(1);
			}
			userSignSelectIdolDailogGridViewAdapter.setmDatas(userFollowOpenList);
			userSignSelectIdolDailogGridViewAdapter.notifyDataSetChanged();
		}else{
			Logger.LOG(TAG, "未缓存数据，请求数据 >>>>");
		}
		
	}

	private void initView() {
		closeLayout = (LinearLayout) findViewById(R.id.ll_close);
		confirmLayout = (LinearLayout) findViewById(R.id.ll_confirm);
		gridView = (GridView) findViewById(R.id.gridview);
		// A ColorDrawable of colour 0 is fully transparent, so pressing a cell shows no selector
		// highlight.
		gridView.setSelector(new ColorDrawable(0));
		// The adapter starts with the empty field list. onCreate and doHandlerStuff later replace
		// its data through setmDatas.
		userSignSelectIdolDailogGridViewAdapter = new UserSignSelectIdolDailogGridViewAdapter(context, userFollowArrayList, R.layout.select_lockscreen_idol_list_item);
		Logger.LOG(TAG, "initView finish");
	}

	private void setClickEvent() {
   
		closeLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
			    dismiss();
				
			}
		});
		confirmLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				
				// Every entry flagged 1 sends its own broadcast and calls dismiss(). If nothing is
				// flagged, no broadcast is sent and the dialog stays open.
				List<UserFollow> userFollow_list = userSignSelectIdolDailogGridViewAdapter.getmDatas();
				for(int i = 0;i<userFollow_list.size();i++){
					if(userFollow_list.get(i).getUserSignIdol() == 1){
						
						Logger.LOG(TAG, "签到的明星 :"+userFollow_list.get(i).getStarinfo().getName());
						
					    Intent intent = new Intent();
					    intent.putExtra("starid", userFollow_list.get(i).getStarinfo().getSid());
					    intent.putExtra("starName", userFollow_list.get(i).getStarinfo().getName());
					    intent.setAction("sign_for_idol");
					    context.sendBroadcast(intent);
					    dismiss();
					}
				}
			}
		});

	}
	
	
	/**
	 * Each call starts a new thread, and calls are not deduplicated.
	 */
	public void startGetUserFollowTask(String userid) {
		Logger.LOG(context, ">>>>startGetUserFollowTask>>>>>>>>>>>>>");
		Thread taskThread = new GetUserFollowTask(userid);
		taskThread.start();
	}
	
	class GetUserFollowTask extends Thread {

		private String userid;//用户id
		public String getUserid() {
			return userid;
		}
		public void setUserid(String userid) {
			this.userid = userid;
		}
		public GetUserFollowTask(String userid) {
			this.userid = userid;
		}
		public void run() {
			// Channel id, IMEI and MAC are read on the worker thread and logged before being
			// passed to the request builder.
			String channelId = IdolUtil.getChanelId(context);
			String uuIMEIId = IdolUtil.getIMEI(context);
			String uuMacId = IdolUtil.getMac(context);
			Logger.LOG(TAG, ">>>>>channelId ==" + channelId);
			Logger.LOG(TAG, ">>>>>imei ==" + uuIMEIId);
			Logger.LOG(TAG, ">>>>>mac ==" + uuMacId);
			GetUserFollowRequest getUserFollowRequest = new GetUserFollowRequest.Builder(channelId, uuIMEIId, uuMacId, userid, null, "1").create();
			restHttpUtil.request(getUserFollowRequest, new ResponseListener<GetUserFollowResponse>() {

			@Override
			public void onComplete(GetUserFollowResponse getUserFollowResponse) {
				// A null response posts INIT_NO_RESULT, which is ignored. An empty list posts
				// GET_USER_FOLLOW_IDOL_DATA without touching userFollowArrayList, so the handler
				// sees whatever the list already held.
				if (getUserFollowResponse != null) {
					 Logger.LOG(TAG, ">>>>>>GetUserFollowResponse != null &&" + getUserFollowResponse.toString());//获取用户关注返回值
					 UserFollow[] userFollows = getUserFollowResponse.list;
					 if(userFollows != null && userFollows.length >0){
						 // The old contents are cleared first, so a repeated fetch replaces
						 // entries rather than appending duplicates.
						 if(userFollowArrayList != null && userFollowArrayList.size() >0){
						     userFollowArrayList.clear();
						 }
						 for(int i =0;i<userFollows.length;i++){
							 userFollowArrayList.add(userFollows[i]);
						 }
						 handler.sendEmptyMessage(GET_USER_FOLLOW_IDOL_DATA);
					 }else{
						 handler.sendEmptyMessage(GET_USER_FOLLOW_IDOL_DATA);
					 }
						
					}else{
						handler.sendEmptyMessage(INIT_NO_RESULT);
						
					}
		     	}

		  	@Override
			public void onRestException(RestException e) {
			    // Failures are only logged. No message is posted, so the grid keeps its current
			    // contents.
			    Logger.LOG(TAG, ">>>>>>onRestException ==" + e.toString());
				
			}
		 });
	   }
  }
	
	/**
	 * 如果数组的长度大于等于16，动态修改GridView的高度
	 * */
	private void changeViewHeight(int num,Context context,View view){
		   // Below 16 the layout height is left as it is. For 20 entries it becomes 340dp
		   // converted to pixels. The view's parent must use RelativeLayout.LayoutParams or the
		   // cast fails.
		   if(num >= 16){
			   RelativeLayout.LayoutParams lp=(RelativeLayout.LayoutParams)view.getLayoutParams();  
		       lp.height= ViewUtil.parsePxByDp(context,340);
			   view.setLayoutParams(lp);
		   }
		   
	  }

	/**
	 * create() only builds the dialog with the R.style.dialog theme.
	 */
	public static class Builder {

		private Context context;

		public Builder(Context context) {
			this.context = context;
		}

		public UserSignSelectIdolDialog create() {
			UserSignSelectIdolDialog dialog = new UserSignSelectIdolDialog(
					context, R.style.dialog);
			return dialog;
		}

	}

	/**
	 * The value is stored and returned, but nothing in this class reads it.
	 */
	public int getFrom() {
		return from;
	}

	public void setFrom(int from) {
		this.from = from;
	}
	
}
