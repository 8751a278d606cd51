package com.ixrivex.android.activity.main.plandetail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.BaseActivity;
import com.ixrivex.android.activity.main.quanzi.MainQuanziHuatiDetailHorizontalListAdapter;
import com.ixrivex.android.activity.main.quanzi.MainQuanziHuatiReply;
import com.ixrivex.android.apis.StarPlanSingleResponse;
import com.ixrivex.android.apis.bean.HorizontalPhoto;
import com.ixrivex.android.apis.bean.ImgItem;
import com.ixrivex.android.apis.bean.ImgItemwithId;
import com.ixrivex.android.apis.bean.MainPlanDetailItem;
import com.ixrivex.android.apis.bean.QuanziHuatiMessage;
import com.ixrivex.android.apis.bean.QuanziHuatiMessagecomment;
import com.ixrivex.android.apis.bean.UserInfo;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.imageloader.core.ImageManager;
import com.ixrivex.android.imageloader.core.model.ImageWrapper;
import com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshBase;
import com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshListView;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.RandomNumUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.logger.Logger;

import java.util.ArrayList;

/*
 * 行程详情页：处理handler消息，更新行程详情列表、评论、待发布图片及回复相关控件。
 */
public class MainPlanDetail extends BaseActivity  {
	
	private final static String TAG = "MainPlanDetail";

	/**
	 * Passed as the mode to the comment load task.
	 */
	private int currentMode = 10;
	
	/**
	 * Reset to this value after every reply result.
	 */
	private int publishMode = 18011;
	

	private Context context;
	
	private PullToRefreshListView pullToRefreshListView;
	private ListView listView;
	private MainPlanDetailAdapter mainPlanDetailAdapter;
	
	private int starid;
	private String _id;

	/**
	 * Item rows bound to the adapter. It is always rebuilt as a copy of the temp list plus one row
	 * per comment.
	 */
	private ArrayList<MainPlanDetailItem> planDetailItemArrayList = new ArrayList<MainPlanDetailItem>();
	private ArrayList<MainPlanDetailItem> planDetailItemArrayListTemp = new ArrayList<MainPlanDetailItem>();

	private StarPlanSingleResponse starPlanSingleResponse;
	private ArrayList<QuanziHuatiMessagecomment> quanziHuaticommentMessageArrayList = new ArrayList<QuanziHuatiMessagecomment>();
	private ArrayList<QuanziHuatiMessagecomment> quanziHuaticommentMessageTempArrayList = new ArrayList<QuanziHuatiMessagecomment>();

	private MainPlanDetailPublishFailDialog mainPlanDetailPublishFailDialog;
	private MainPlanDetailPublishFinishDialog mainPlanDetailPublishFinishDialog;
	private MainPlanDetailPublishIngDialog mainPlanDetailPublishIngDialog;
	
	private LinearLayout loadingDarkLinearLayout;// 加载中控件
	private TextView progressDarkTextView;
	private ImageView refreshDarkImageView;
	
	private LinearLayout loadingDarkPagejumpLinearLayout;// 加载中控件
	private ImageView refreshDarkPagejumpImageView;
	
	private LinearLayout loadingDeleteDarkLinearLayout;// 加载中控件
	private ImageView refreshDeleteDarkImageView;
	
	private RelativeLayout loadingBrightRelativeLayout;// 加载中控件
	private ImageView refreshBrightImageView;
	
	
	private View emptyView;
	private ImageView emptyImageView;
	private TextView emptyTextView;
	private LinearLayout publishcommentLinearLayout;// 发布话题评论
	private LinearLayout transparentLinearLayout;// 渐变透明控件
	private EditText commentEditText;// 评论添加控件
	private LinearLayout addPhotoLinearLayout;// 图片添加
	private ImageView sendcommentImageView;// 发送按钮
	private ImageView refreshImageView;

	private int allcount;
	/**
	 * Highest floor known on this page. A locally posted comment takes the next one.
	 */
	private int maxUserFloor = 0;
	/**
	 * Starts as "" but can be set to null by case 168178, so readers must handle both.
	 */
	private String commentid = "";
	private String recommentid = ""; 
	/**
	 * Sort order passed to the comment load task and to the adapter.
	 */
	private String order = "time";

	/**
	 * Chooses the pull mode when comments finish loading: true allows only pull-down.
	 */
	private boolean loadFinish;

	private int typePhotocount;
	private int typeVideocount;
	private int typeFeaturedcount;

	private String sysTime;
	private LinearLayout publishPhotoLinearLayout;// 发布图片
	private ArrayList<HorizontalPhoto> publishPhotoItemArrayList = new ArrayList<HorizontalPhoto>();
	private ArrayList<HorizontalPhoto> publishPhotoItemArrayListTemp = new ArrayList<HorizontalPhoto>();
	private MainQuanziHuatiDetailHorizontalListAdapter mainQuanziHuatiDetailHorizontalListAdapter;
	private ImageManager imageManager;
	
	/**
	 * While false, the input method is closed before a local comment is shown.
	 */
	private boolean keyboardHide = true;
	
	myHandler handler = new myHandler(this);
	
	
	/**
	 * 处理handler发来的消息
	 * @param msg
	 */
	public void doHandlerStuff(Message msg)
	{
		// One index variable is shared by every loop in all cases. Each loop resets it before use.
		int i = 0;

		switch (msg.what) {

		case 1037:
		{
			Logger.LOG(TAG, ">>>>>>++++++下拉刷新时，没有返回数据>>>>");
			
			try {
				refreshImageView.clearAnimation();
				refreshImageView.setVisibility(View.INVISIBLE);
				
				refreshBrightImageView.clearAnimation();
				refreshBrightImageView.setVisibility(View.INVISIBLE);
				loadingBrightRelativeLayout.setVisibility(View.INVISIBLE);
				
				refreshDarkImageView.setVisibility(View.INVISIBLE);
				progressDarkTextView.setVisibility(View.INVISIBLE);
				loadingDarkLinearLayout.setVisibility(View.INVISIBLE);
				
				refreshDarkPagejumpImageView.clearAnimation();
				refreshDarkPagejumpImageView.setVisibility(View.INVISIBLE);
				loadingDarkPagejumpLinearLayout.setVisibility(View.INVISIBLE);
				
				refreshDeleteDarkImageView.clearAnimation();
				refreshDeleteDarkImageView.setVisibility(View.INVISIBLE);
				loadingDeleteDarkLinearLayout.setVisibility(View.INVISIBLE);
				
				pullToRefreshListView.setVisibility(View.VISIBLE);
				
				// On a failed refresh the comment bar is hidden, even if it was visible before.
				publishcommentLinearLayout.setVisibility(View.INVISIBLE);
				transparentLinearLayout.setVisibility(View.INVISIBLE);
			} catch (Exception e) {
				e.printStackTrace();
			}
			
		
			pullToRefreshListView.onRefreshComplete();

			break;
		}

		case 1047:
		{
			Logger.LOG(TAG, ">>>>>>++++++下拉刷新时，网络异常>>>>");
			
			try {
				refreshImageView.clearAnimation();
				refreshImageView.setVisibility(View.INVISIBLE);
				
				refreshBrightImageView.clearAnimation();
				refreshBrightImageView.setVisibility(View.INVISIBLE);
				loadingBrightRelativeLayout.setVisibility(View.INVISIBLE);
				
				refreshDarkImageView.setVisibility(View.INVISIBLE);
				progressDarkTextView.setVisibility(View.INVISIBLE);
				loadingDarkLinearLayout.setVisibility(View.INVISIBLE);
				
				refreshDarkPagejumpImageView.clearAnimation();
				refreshDarkPagejumpImageView.setVisibility(View.INVISIBLE);
				loadingDarkPagejumpLinearLayout.setVisibility(View.INVISIBLE);
				
				refreshDeleteDarkImageView.clearAnimation();
				refreshDeleteDarkImageView.setVisibility(View.INVISIBLE);
				loadingDeleteDarkLinearLayout.setVisibility(View.INVISIBLE);
				
				pullToRefreshListView.setVisibility(View.VISIBLE);
				
				publishcommentLinearLayout.setVisibility(View.INVISIBLE);
				transparentLinearLayout.setVisibility(View.INVISIBLE);
			} catch (Exception e) {
				e.printStackTrace();
			}
			
		
			pullToRefreshListView.onRefreshComplete();
			// The toast is shown after onRefreshComplete, so the pull header is already closed
			// when the message appears.
			UIHelper.ToastMessage(this.context,getResources().getString(R.string.idol_on_refresh_network_error));

			break;
		}
		
		case 1054:
		{
			Logger.LOG(TAG, ">>>>++++++加载更多行程评论数据完成>>>>");
			
			// This case always allows pulling from both ends. Case 1051 instead chooses by
			// loadFinish.
			pullToRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);

			for(i=0;i<planDetailItemArrayListTemp.size();i++)
			{
				if(this.planDetailItemArrayListTemp.get(i).getItemType()==1)
				{
					this.planDetailItemArrayListTemp.remove(i);
				}
			}
			for(i=0;i<planDetailItemArrayListTemp.size();i++)
			{
				if(this.planDetailItemArrayListTemp.get(i).getItemType()==2)
				{
					this.planDetailItemArrayListTemp.remove(i);
				}
			}

			// Whatever the removal loops leave, the temp item list is cleared here whenever it is
			// non-empty. It therefore restarts from the header row on every rebuild.
			if (null != planDetailItemArrayListTemp && planDetailItemArrayListTemp.size() > 0) {
				planDetailItemArrayListTemp.clear();
			}
			// The displayed comment list is refilled from the temp comment list. The temp list
			// holds the comments, and the displayed list is a copy of it.
			if (null != quanziHuaticommentMessageArrayList && quanziHuaticommentMessageArrayList.size() > 0) {
				quanziHuaticommentMessageArrayList.clear();
			}

			if (null != quanziHuaticommentMessageTempArrayList
					&& quanziHuaticommentMessageTempArrayList.size() > 0) {
				for (i = 0; i < quanziHuaticommentMessageTempArrayList.size(); i++) {
					quanziHuaticommentMessageArrayList.add(quanziHuaticommentMessageTempArrayList.get(i));
				}
			}
			
			

			/*****************头部********************/

			MainPlanDetailItem mainQuanziHuatiDetailHeaderItem = new MainPlanDetailItem();
			mainQuanziHuatiDetailHeaderItem.setItemType(0);
			planDetailItemArrayListTemp.add(mainQuanziHuatiDetailHeaderItem);

			
			/*****************评论标题********************/
			

			boolean containTypecommentTitle = false;
			
			// At this point the temp list holds only the header row, so the comment title row is
			// added here.
			for(i=0;i<this.planDetailItemArrayListTemp.size();i++)
			{
				if(this.planDetailItemArrayListTemp.get(i).getItemType()==3)
				{
					containTypecommentTitle = true;
				}
			}

			if(!containTypecommentTitle)
			{
				
				Logger.LOG(TAG, ">>>>>>>++++++!containTypecommentTitle>>>>>>");
				
				MainPlanDetailItem itemTypecommentTitle = new MainPlanDetailItem();
				itemTypecommentTitle.setItemType(3);
				planDetailItemArrayListTemp.add(itemTypecommentTitle);
				
			}
			else
			{
				Logger.LOG(TAG, ">>>>>>>++++++containTypecommentTitle>>>>>>>");
			}

			// The item list shown by the adapter is rebuilt in this order: header (type 0),
			// comment title (type 3), then one type 4 row per comment.
			if (null != planDetailItemArrayList && planDetailItemArrayList.size() != 0) {
				planDetailItemArrayList.clear();
			}

			if (null != planDetailItemArrayListTemp && planDetailItemArrayListTemp.size() > 0) {
				for (i = 0; i < planDetailItemArrayListTemp.size(); i++) {
					planDetailItemArrayList.add(planDetailItemArrayListTemp.get(i));
				}
			}

			if (null != quanziHuaticommentMessageArrayList && quanziHuaticommentMessageArrayList.size() > 0) {
				for (i = 0; i < quanziHuaticommentMessageArrayList.size(); i++) {
					MainPlanDetailItem mainQuanziHuatiDetailItem = new MainPlanDetailItem();
					mainQuanziHuatiDetailItem.setItemType(4);
					mainQuanziHuatiDetailItem.setQuanziHuatiMessagecomment(quanziHuaticommentMessageArrayList.get(i));
					planDetailItemArrayList.add(mainQuanziHuatiDetailItem);
				}
			}

			// The header message uses the same qzid literal as the reply screen and the comment
			// load task. These must stay equal or the header, replies and comments refer to
			// different groups.
			QuanziHuatiMessage quanziHuatiMessage = new QuanziHuatiMessage();
			quanziHuatiMessage.setQzid("569793ff7a117399398b46ab");
			quanziHuatiMessage.set_id(_id);

			UserInfo quanziHuatiMessageUserInfo = new UserInfo();
			// The header user's id and nickname come from RandomNumUtil.random7(), not from the
			// stored profile. Only the avatar, verify, weibo, score and level fields are read from
			// UserParamSharedPreference.
			quanziHuatiMessageUserInfo.set_id(RandomNumUtil.random7());

			ImgItem quanziHuatiItem = new ImgItem();
			quanziHuatiItem.setThumbnail_pic(UserParamSharedPreference.getInstance().getUserHeadThumbnailUrl(context));
			quanziHuatiItem.setMiddle_pic(UserParamSharedPreference.getInstance().getUserHeadMiddleUrl(context));
			quanziHuatiItem.setOrigin_pic(UserParamSharedPreference.getInstance().getUserHeadOriginUrl(context));
			quanziHuatiMessageUserInfo.setImage(quanziHuatiItem);
			quanziHuatiMessageUserInfo.setNickname(RandomNumUtil.random7());

			quanziHuatiMessageUserInfo.setVerify(UserParamSharedPreference.getInstance().getVerify(context));
			quanziHuatiMessageUserInfo.setVerify_info(UserParamSharedPreference.getInstance().getVerifyInfo(context));

			quanziHuatiMessageUserInfo.setWeibo_url(UserParamSharedPreference.getInstance().getWeiboUrl(context));

			quanziHuatiMessageUserInfo.setScore(UserParamSharedPreference.getInstance().getScore(context));

			quanziHuatiMessageUserInfo.setLevel(UserParamSharedPreference.getInstance().getLevel(context));

			quanziHuatiMessageUserInfo.setLevel_img(UserParamSharedPreference.getInstance().getLevelImg(context));

			quanziHuatiMessage.setUserinfo(quanziHuatiMessageUserInfo);

			mainPlanDetailAdapter.setQuanziHuatiMessage(quanziHuatiMessage);

			mainPlanDetailAdapter.setMainPlanDetailItemArrayList(planDetailItemArrayList);

			mainPlanDetailAdapter.setSysTime(sysTime);
			mainPlanDetailAdapter.setOrder(order);
			mainPlanDetailAdapter.setQuanziHuatiMessageAllcount(allcount);
			mainPlanDetailAdapter.setStarid(starid);
			mainPlanDetailAdapter.set_id(_id);

			mainPlanDetailAdapter.setTypeFeaturedcount(typeFeaturedcount);
			mainPlanDetailAdapter.setTypeVideocount(typeVideocount);
			mainPlanDetailAdapter.setTypePhotocount(typePhotocount);
			mainPlanDetailAdapter.setStarPlanSingleResponse(starPlanSingleResponse);

			mainPlanDetailAdapter.notifyDataSetChanged();

			// Every view toggle sits in one try block, so an exception stops the remaining toggles
			// in it. onRefreshComplete is outside the block and still runs.
			try {
				refreshImageView.clearAnimation();
				refreshImageView.setVisibility(View.INVISIBLE);
				
				refreshBrightImageView.clearAnimation();
				refreshBrightImageView.setVisibility(View.INVISIBLE);
				loadingBrightRelativeLayout.setVisibility(View.INVISIBLE);
				
				refreshDarkImageView.setVisibility(View.INVISIBLE);
				progressDarkTextView.setVisibility(View.INVISIBLE);
				loadingDarkLinearLayout.setVisibility(View.INVISIBLE);
				
				refreshDarkPagejumpImageView.clearAnimation();
				refreshDarkPagejumpImageView.setVisibility(View.INVISIBLE);
				loadingDarkPagejumpLinearLayout.setVisibility(View.INVISIBLE);
				
				refreshDeleteDarkImageView.clearAnimation();
				refreshDeleteDarkImageView.setVisibility(View.INVISIBLE);
				loadingDeleteDarkLinearLayout.setVisibility(View.INVISIBLE);
				
				pullToRefreshListView.setVisibility(View.VISIBLE);
				
				// The comment bar is shown only once comment data has loaded. The failure cases
				// hide it.
				publishcommentLinearLayout.setVisibility(View.VISIBLE);
				transparentLinearLayout.setVisibility(View.INVISIBLE);
			} catch (Exception e) {
				e.printStackTrace();
			}
			

			pullToRefreshListView.onRefreshComplete();

			break;
		}
		case 1008: 
		{
			Logger.LOG(TAG, ">>>>>>++++++加载更多时，没有返回数据>>>>");
			pullToRefreshListView.onRefreshComplete();
			break;
		}
		case 1087:
		{
			Logger.LOG(TAG, ">>>>>>++++++加载更多时，网络异常>>>>");
			pullToRefreshListView.onRefreshComplete();
			UIHelper.ToastMessage(this.context,getResources().getString(R.string.idol_load_more_network_error));
			break;
		}
		case 1069:
		{
			Logger.LOG(TAG, ">>>>>>++++++加载更多时，请求超时>>>>");
			pullToRefreshListView.onRefreshComplete();
			UIHelper.ToastMessage(this.context,getResources().getString(R.string.idol_on_network_timeout_error_retry_later));
			break;
		}
		case 17441:
		{
			Logger.LOG(TAG, ">>>>>>>>++++++用户未登录>>>>>>");
			IdolUtil.jumpTouserMainWelLogin();
			break;
		}
		
		case 1068:
		{
			Logger.LOG(TAG, ">>>>>>++++++下拉刷新时，网络异常>>>>");
			
			try {
				refreshImageView.clearAnimation();
				refreshImageView.setVisibility(View.INVISIBLE);
				
				refreshBrightImageView.clearAnimation();
				refreshBrightImageView.setVisibility(View.INVISIBLE);
				loadingBrightRelativeLayout.setVisibility(View.INVISIBLE);
				
				refreshDarkImageView.setVisibility(View.INVISIBLE);
				progressDarkTextView.setVisibility(View.INVISIBLE);
				loadingDarkLinearLayout.setVisibility(View.INVISIBLE);
				
				refreshDarkPagejumpImageView.clearAnimation();
				refreshDarkPagejumpImageView.setVisibility(View.INVISIBLE);
				loadingDarkPagejumpLinearLayout.setVisibility(View.INVISIBLE);
				
				refreshDeleteDarkImageView.clearAnimation();
				refreshDeleteDarkImageView.setVisibility(View.INVISIBLE);
				loadingDeleteDarkLinearLayout.setVisibility(View.INVISIBLE);
				
				pullToRefreshListView.setVisibility(View.VISIBLE);
				
				publishcommentLinearLayout.setVisibility(View.INVISIBLE);
				transparentLinearLayout.setVisibility(View.INVISIBLE);
			} catch (Exception e) {
				e.printStackTrace();
			}
			
			pullToRefreshListView.onRefreshComplete();
			UIHelper.ToastMessage(this.context,getResources().getString(R.string.idol_on_network_timeout_error_retry_later));
			break;
		}
		case 1014:
		{
			Logger.LOG(TAG, ">>>>>>++++++初始化时，网络异常>>>>");
			// After a failed first load only pull-down refresh is allowed. The empty view shows
			// the error image and text while the adapter has no rows.
			pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
			pullToRefreshListView.setEmptyView(emptyView);
			
			// The error image and text are set before notifyDataSetChanged, so the empty view
			// already shows them when the list redraws.
			imageManager.cacheResourceImage(new ImageWrapper(emptyImageView),R.drawable.idol_access_data_error);
			emptyTextView.setText(this.context.getResources().getString(R.string.idol_on_network_error));
			this.mainPlanDetailAdapter.notifyDataSetChanged();
			
			try {
				refreshImageView.clearAnimation();
				refreshImageView.setVisibility(View.INVISIBLE);
				
				refreshBrightImageView.clearAnimation();
				refreshBrightImageView.setVisibility(View.INVISIBLE);
				loadingBrightRelativeLayout.setVisibility(View.INVISIBLE);
				
				refreshDarkImageView.setVisibility(View.INVISIBLE);
				progressDarkTextView.setVisibility(View.INVISIBLE);
				loadingDarkLinearLayout.setVisibility(View.INVISIBLE);
				
				refreshDarkPagejumpImageView.clearAnimation();
				refreshDarkPagejumpImageView.setVisibility(View.INVISIBLE);
				loadingDarkPagejumpLinearLayout.setVisibility(View.INVISIBLE);
				
				refreshDeleteDarkImageView.clearAnimation();
				refreshDeleteDarkImageView.setVisibility(View.INVISIBLE);
				loadingDeleteDarkLinearLayout.setVisibility(View.INVISIBLE);
				
				pullToRefreshListView.setVisibility(View.VISIBLE);
				
				publishcommentLinearLayout.setVisibility(View.INVISIBLE);
				transparentLinearLayout.setVisibility(View.INVISIBLE);
				
			} catch (Exception e) {
				e.printStackTrace();
			}
			

			pullToRefreshListView.onRefreshComplete();
			break;

		}
		case 1089:
		{
			Logger.LOG(TAG, ">>>>>>++++++初始化时，请求超时>>>>");
			
			pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
			pullToRefreshListView.setEmptyView(emptyView);
			
			imageManager.cacheResourceImage(new ImageWrapper(emptyImageView),R.drawable.idol_access_data_error);
			emptyTextView.setText(this.context.getResources().getString(R.string.idol_on_network_timeout_error_click_to_retry));
			this.mainPlanDetailAdapter.notifyDataSetChanged();
			
			try {
				refreshImageView.clearAnimation();
				refreshImageView.setVisibility(View.INVISIBLE);
				
				refreshBrightImageView.clearAnimation();
				refreshBrightImageView.setVisibility(View.INVISIBLE);
				loadingBrightRelativeLayout.setVisibility(View.INVISIBLE);
				
				refreshDarkImageView.setVisibility(View.INVISIBLE);
				progressDarkTextView.setVisibility(View.INVISIBLE);
				loadingDarkLinearLayout.setVisibility(View.INVISIBLE);
				
				refreshDarkPagejumpImageView.clearAnimation();
				refreshDarkPagejumpImageView.setVisibility(View.INVISIBLE);
				loadingDarkPagejumpLinearLayout.setVisibility(View.INVISIBLE);
				
				refreshDeleteDarkImageView.clearAnimation();
				refreshDeleteDarkImageView.setVisibility(View.INVISIBLE);
				loadingDeleteDarkLinearLayout.setVisibility(View.INVISIBLE);
				
				pullToRefreshListView.setVisibility(View.VISIBLE);
				
				publishcommentLinearLayout.setVisibility(View.INVISIBLE);
				transparentLinearLayout.setVisibility(View.INVISIBLE);
			} catch (Exception e) {
				e.printStackTrace();
			}
			
			pullToRefreshListView.onRefreshComplete();
			
			break;
		}

		case 1077:
		{
			Logger.LOG(TAG, ">>>>++++++初始化时，没有返回数据>>>>");
			pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
			pullToRefreshListView.setEmptyView(emptyView);
			imageManager.cacheResourceImage(new ImageWrapper(emptyImageView),R.drawable.idol_access_data_error);
			emptyTextView.setText(this.context.getResources().getString(R.string.idol_on_access_data_error));
			this.mainPlanDetailAdapter.notifyDataSetChanged();
			
			try {
				refreshImageView.clearAnimation();
				refreshImageView.setVisibility(View.INVISIBLE);
				
				refreshBrightImageView.clearAnimation();
				refreshBrightImageView.setVisibility(View.INVISIBLE);
				loadingBrightRelativeLayout.setVisibility(View.INVISIBLE);
				
				refreshDarkImageView.setVisibility(View.INVISIBLE);
				progressDarkTextView.setVisibility(View.INVISIBLE);
				loadingDarkLinearLayout.setVisibility(View.INVISIBLE);
				
				refreshDarkPagejumpImageView.clearAnimation();
				refreshDarkPagejumpImageView.setVisibility(View.INVISIBLE);
				loadingDarkPagejumpLinearLayout.setVisibility(View.INVISIBLE);
				
				refreshDeleteDarkImageView.clearAnimation();
				refreshDeleteDarkImageView.setVisibility(View.INVISIBLE);
				loadingDeleteDarkLinearLayout.setVisibility(View.INVISIBLE);
				
				pullToRefreshListView.setVisibility(View.VISIBLE);
				
				publishcommentLinearLayout.setVisibility(View.INVISIBLE);
				transparentLinearLayout.setVisibility(View.INVISIBLE);
			} catch (Exception e) {
				e.printStackTrace();
			}
			

			pullToRefreshListView.onRefreshComplete();
			
			break;
		}

		case 1051:
		{
			Logger.LOG(TAG, ">>>>++++++初始化行程评论数据完成>>>>");
			// When loadFinish is set, load-more is turned off and only pull-down refresh remains.
			if(loadFinish)
			{
				pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
			}
			else
			{
				pullToRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
			}

			for(i=0;i<planDetailItemArrayListTemp.size();i++)
			{
				if(this.planDetailItemArrayListTemp.get(i).getItemType()==1)
				{
					this.planDetailItemArrayListTemp.remove(i);
				}
			}
			for(i=0;i<planDetailItemArrayListTemp.size();i++)
			{
				if(this.planDetailItemArrayListTemp.get(i).getItemType()==2)
				{
					this.planDetailItemArrayListTemp.remove(i);
				}
			}
			
			if (null != planDetailItemArrayListTemp && planDetailItemArrayListTemp.size() > 0) {
				planDetailItemArrayListTemp.clear();
			}
			if (null != quanziHuaticommentMessageArrayList && quanziHuaticommentMessageArrayList.size() > 0) {
				quanziHuaticommentMessageArrayList.clear();
			}
			
			if (null != quanziHuaticommentMessageTempArrayList
					&& quanziHuaticommentMessageTempArrayList.size() > 0) {
				for (i = 0; i < quanziHuaticommentMessageTempArrayList.size(); i++) {
					quanziHuaticommentMessageArrayList.add(quanziHuaticommentMessageTempArrayList.get(i));
				}
			}
			
			



			/*****************头部********************/

			MainPlanDetailItem mainQuanziHuatiDetailHeaderItem = new MainPlanDetailItem();
			mainQuanziHuatiDetailHeaderItem.setItemType(0);
			planDetailItemArrayListTemp.add(mainQuanziHuatiDetailHeaderItem);

			
			/*****************评论标题********************/

			

			boolean containTypecommentTitle = false;
			
			for(i=0;i<this.planDetailItemArrayListTemp.size();i++)
			{
				if(this.planDetailItemArrayListTemp.get(i).getItemType()==3)
				{
					containTypecommentTitle = true;
				}
			}

			if(!containTypecommentTitle)
			{
				
				Logger.LOG(TAG, ">>>>>>>++++++!containTypecommentTitle>>>>>>");
				
				MainPlanDetailItem itemTypecommentTitle = new MainPlanDetailItem();
				itemTypecommentTitle.setItemType(3);
				planDetailItemArrayListTemp.add(itemTypecommentTitle);
				
			}
			else
			{
				Logger.LOG(TAG, ">>>>>>>++++++containTypecommentTitle>>>>>>>");
			}

			if (null != planDetailItemArrayList && planDetailItemArrayList.size() != 0) {
				planDetailItemArrayList.clear();
			}

			if (null != planDetailItemArrayListTemp && planDetailItemArrayListTemp.size() > 0) {
				for (i = 0; i < planDetailItemArrayListTemp.size(); i++) {
					planDetailItemArrayList.add(planDetailItemArrayListTemp.get(i));
				}
			}

			if (null != quanziHuaticommentMessageArrayList && quanziHuaticommentMessageArrayList.size() > 0) {
				for (i = 0; i < quanziHuaticommentMessageArrayList.size(); i++) {
					MainPlanDetailItem mainQuanziHuatiDetailItem = new MainPlanDetailItem();
					mainQuanziHuatiDetailItem.setItemType(4);
					mainQuanziHuatiDetailItem.setQuanziHuatiMessagecomment(quanziHuaticommentMessageArrayList.get(i));
					planDetailItemArrayList.add(mainQuanziHuatiDetailItem);
				}
			}

			QuanziHuatiMessage quanziHuatiMessage = new QuanziHuatiMessage();
			quanziHuatiMessage.setQzid("569793ff7a117399398b46ab");
			quanziHuatiMessage.set_id(_id);

			UserInfo quanziHuatiMessageUserInfo = new UserInfo();
			quanziHuatiMessageUserInfo.set_id(RandomNumUtil.random7());

			ImgItem quanziHuatiItem = new ImgItem();
			
			quanziHuatiItem.setThumbnail_pic(UserParamSharedPreference.getInstance().getUserHeadThumbnailUrl(context));
			quanziHuatiItem.setMiddle_pic(UserParamSharedPreference.getInstance().getUserHeadMiddleUrl(context));
			quanziHuatiItem.setOrigin_pic(UserParamSharedPreference.getInstance().getUserHeadOriginUrl(context));
			quanziHuatiMessageUserInfo.setImage(quanziHuatiItem);
			
			quanziHuatiMessageUserInfo.setNickname(RandomNumUtil.random7());

			quanziHuatiMessageUserInfo.setVerify(UserParamSharedPreference.getInstance().getVerify(context));
			quanziHuatiMessageUserInfo.setVerify_info(UserParamSharedPreference.getInstance().getVerifyInfo(context));

			quanziHuatiMessageUserInfo.setWeibo_url(UserParamSharedPreference.getInstance().getWeiboUrl(context));

			quanziHuatiMessageUserInfo.setScore(UserParamSharedPreference.getInstance().getScore(context));

			quanziHuatiMessageUserInfo.setLevel(UserParamSharedPreference.getInstance().getLevel(context));

			quanziHuatiMessageUserInfo.setLevel_img(UserParamSharedPreference.getInstance().getLevelImg(context));

			quanziHuatiMessage.setUserinfo(quanziHuatiMessageUserInfo);

			mainPlanDetailAdapter.setQuanziHuatiMessage(quanziHuatiMessage);

			mainPlanDetailAdapter.setMainPlanDetailItemArrayList(planDetailItemArrayList);

			mainPlanDetailAdapter.setSysTime(sysTime);
			mainPlanDetailAdapter.setOrder(order);
			mainPlanDetailAdapter.setQuanziHuatiMessageAllcount(allcount);
			mainPlanDetailAdapter.setStarid(starid);
			mainPlanDetailAdapter.set_id(_id);

			mainPlanDetailAdapter.setTypeFeaturedcount(typeFeaturedcount);
			mainPlanDetailAdapter.setTypeVideocount(typeVideocount);
			mainPlanDetailAdapter.setTypePhotocount(typePhotocount);
			mainPlanDetailAdapter.setStarPlanSingleResponse(starPlanSingleResponse);

			mainPlanDetailAdapter.notifyDataSetChanged();
			
			try {
				refreshImageView.clearAnimation();
				refreshImageView.setVisibility(View.INVISIBLE);
				
				refreshBrightImageView.clearAnimation();
				refreshBrightImageView.setVisibility(View.INVISIBLE);
				loadingBrightRelativeLayout.setVisibility(View.INVISIBLE);
				
				refreshDarkImageView.setVisibility(View.INVISIBLE);
				progressDarkTextView.setVisibility(View.INVISIBLE);
				loadingDarkLinearLayout.setVisibility(View.INVISIBLE);
				
				refreshDarkPagejumpImageView.clearAnimation();
				refreshDarkPagejumpImageView.setVisibility(View.INVISIBLE);
				loadingDarkPagejumpLinearLayout.setVisibility(View.INVISIBLE);
				
				refreshDeleteDarkImageView.clearAnimation();
				refreshDeleteDarkImageView.setVisibility(View.INVISIBLE);
				loadingDeleteDarkLinearLayout.setVisibility(View.INVISIBLE);
				
				pullToRefreshListView.setVisibility(View.VISIBLE);
				
				publishcommentLinearLayout.setVisibility(View.VISIBLE);
				transparentLinearLayout.setVisibility(View.INVISIBLE);
			} catch (Exception e) {
				e.printStackTrace();
			}
			

			pullToRefreshListView.onRefreshComplete();

			break;
		}

		case 1053:
		{
			Logger.LOG(TAG, ">>>>++++++初始化行程评论，没有返回数据>>>>");

			for(i=0;i<planDetailItemArrayListTemp.size();i++)
			{
				if(this.planDetailItemArrayListTemp.get(i).getItemType()==1)
				{
					this.planDetailItemArrayListTemp.remove(i);
				}
			}
			for(i=0;i<planDetailItemArrayListTemp.size();i++)
			{
				if(this.planDetailItemArrayListTemp.get(i).getItemType()==2)
				{
					this.planDetailItemArrayListTemp.remove(i);
				}
			}
			
			
			// In this case the comment lists are left as they are. The item list gets header,
			// comment title and a footer (type 2) row, with no comment rows.
			if (null != planDetailItemArrayListTemp && planDetailItemArrayListTemp.size() > 0) {
				planDetailItemArrayListTemp.clear();
			}

			/*****************头部********************/

			MainPlanDetailItem mainQuanziHuatiDetailHeaderItem = new MainPlanDetailItem();
			mainQuanziHuatiDetailHeaderItem.setItemType(0);
			planDetailItemArrayListTemp.add(mainQuanziHuatiDetailHeaderItem);

			
			

			
			/*****************评论标题********************/
			
			boolean containTypecommentTitle = false;
			
			for(i=0;i<this.planDetailItemArrayListTemp.size();i++)
			{
				if(this.planDetailItemArrayListTemp.get(i).getItemType()==3)
				{
					containTypecommentTitle = true;
				}
			}

			if(!containTypecommentTitle)
			{
				
				Logger.LOG(TAG, ">>>>>>>++++++!containTypecommentTitle>>>>>>");
				
				MainPlanDetailItem itemTypecommentTitle = new MainPlanDetailItem();
				itemTypecommentTitle.setItemType(3);
				planDetailItemArrayListTemp.add(itemTypecommentTitle);
				
			}
			else
			{
				Logger.LOG(TAG, ">>>>>>>++++++containTypecommentTitle>>>>>>>");
			}

			
			/*****************脚部********************/

			MainPlanDetailItem mainQuanziHuatiDetailFooterItem = new MainPlanDetailItem();
			// The footer row comes after the comment title, so it is the last row while there are
			// no comments.
			mainQuanziHuatiDetailFooterItem.setItemType(2);
			planDetailItemArrayListTemp.add(mainQuanziHuatiDetailFooterItem);

			if (null != planDetailItemArrayList && planDetailItemArrayList.size() != 0) {
				planDetailItemArrayList.clear();
			}

			if (null != planDetailItemArrayListTemp && planDetailItemArrayListTemp.size() > 0) {
				for (i = 0; i < planDetailItemArrayListTemp.size(); i++) {
					planDetailItemArrayList.add(planDetailItemArrayListTemp.get(i));
				}
			}

			QuanziHuatiMessage quanziHuatiMessage = new QuanziHuatiMessage();
			quanziHuatiMessage.setQzid("569793ff7a117399398b46ab");
			quanziHuatiMessage.set_id(_id);

			UserInfo quanziHuatiMessageUserInfo = new UserInfo();
			quanziHuatiMessageUserInfo.set_id(RandomNumUtil.random7());

			ImgItem quanziHuatiItem = new ImgItem();
			quanziHuatiItem.setThumbnail_pic(UserParamSharedPreference.getInstance().getUserHeadThumbnailUrl(context));
			quanziHuatiItem.setMiddle_pic(UserParamSharedPreference.getInstance().getUserHeadMiddleUrl(context));
			quanziHuatiItem.setOrigin_pic(UserParamSharedPreference.getInstance().getUserHeadOriginUrl(context));
			quanziHuatiMessageUserInfo.setImage(quanziHuatiItem);
			quanziHuatiMessageUserInfo.setNickname(RandomNumUtil.random7());

			quanziHuatiMessageUserInfo.setVerify(UserParamSharedPreference.getInstance().getVerify(context));
			quanziHuatiMessageUserInfo.setVerify_info(UserParamSharedPreference.getInstance().getVerifyInfo(context));

			quanziHuatiMessageUserInfo.setWeibo_url(UserParamSharedPreference.getInstance().getWeiboUrl(context));

			quanziHuatiMessageUserInfo.setScore(UserParamSharedPreference.getInstance().getScore(context));

			quanziHuatiMessageUserInfo.setLevel(UserParamSharedPreference.getInstance().getLevel(context));

			quanziHuatiMessageUserInfo.setLevel_img(UserParamSharedPreference.getInstance().getLevelImg(context));

			quanziHuatiMessage.setUserinfo(quanziHuatiMessageUserInfo);

			mainPlanDetailAdapter.setQuanziHuatiMessage(quanziHuatiMessage);

			mainPlanDetailAdapter.setMainPlanDetailItemArrayList(planDetailItemArrayList);

			mainPlanDetailAdapter.setSysTime(sysTime);
			mainPlanDetailAdapter.setOrder(order);
			mainPlanDetailAdapter.setQuanziHuatiMessageAllcount(allcount);

			
			mainPlanDetailAdapter.setStarid(starid);
			mainPlanDetailAdapter.set_id(_id);
			
			mainPlanDetailAdapter.setTypeFeaturedcount(typeFeaturedcount);
			mainPlanDetailAdapter.setTypeVideocount(typeVideocount);
			mainPlanDetailAdapter.setTypePhotocount(typePhotocount);
			mainPlanDetailAdapter.setStarPlanSingleResponse(starPlanSingleResponse);

			mainPlanDetailAdapter.notifyDataSetChanged();
			
			try {
				refreshImageView.clearAnimation();
				refreshImageView.setVisibility(View.INVISIBLE);
				
				refreshBrightImageView.clearAnimation();
				refreshBrightImageView.setVisibility(View.INVISIBLE);
				loadingBrightRelativeLayout.setVisibility(View.INVISIBLE);
				
				refreshDarkImageView.setVisibility(View.INVISIBLE);
				progressDarkTextView.setVisibility(View.INVISIBLE);
				loadingDarkLinearLayout.setVisibility(View.INVISIBLE);
				
				refreshDarkPagejumpImageView.clearAnimation();
				refreshDarkPagejumpImageView.setVisibility(View.INVISIBLE);
				loadingDarkPagejumpLinearLayout.setVisibility(View.INVISIBLE);
				
				refreshDeleteDarkImageView.clearAnimation();
				refreshDeleteDarkImageView.setVisibility(View.INVISIBLE);
				loadingDeleteDarkLinearLayout.setVisibility(View.INVISIBLE);
				
				pullToRefreshListView.setVisibility(View.VISIBLE);
				
				publishcommentLinearLayout.setVisibility(View.VISIBLE);
				transparentLinearLayout.setVisibility(View.INVISIBLE);
			} catch (Exception e) {
				e.printStackTrace();
			}
			

			pullToRefreshListView.onRefreshComplete();

			break;
		}
		
		case 17884: 
		{

			Logger.LOG(TAG, ">>>>>>++++++发布假评论>>>>");
			
			
			// The input method is closed only while keyboardHide is false, so a keyboard that is
			// already hidden is not closed again.
			if(!keyboardHide)
			{
				closeInputMethod(commentEditText);
			}

			// The local commentid and publishPhotoItemArrayList taken from the message shadow the
			// fields of the same name in this block. Fields are reached through this. further
			// down, as in the photo cleanup at the end of this case.
			String qzid = msg.getData().getString("qzid");
			String messageid = msg.getData().getString("messageid");
			String commentid = msg.getData().getString("commentid");
			String text = msg.getData().getString("text");
			ArrayList<HorizontalPhoto> publishPhotoItemArrayList = msg.getData().getParcelableArrayList("publishPhotoItemArrayList");

			Logger.LOG(TAG, ">>>>++++++++qzid ==" + qzid);
			Logger.LOG(TAG, ">>>>++++++++messageid ==" + messageid);
			Logger.LOG(TAG, ">>>>++++++++commentid ==" + commentid);
			Logger.LOG(TAG, ">>>>++++++++text ==" + text);
			Logger.LOG(TAG, ">>>>++++++++publishPhotoItemArrayList ==" + publishPhotoItemArrayList);

			
			long  sendcommentTime = System.currentTimeMillis();
			
			// The floor is incremented before it is assigned, so the new comment gets the next
			// floor. For example, a maxUserFloor of 12 gives the comment floor 13 and leaves
			// maxUserFloor at 13 for the following post.
			maxUserFloor = maxUserFloor + 1;

			QuanziHuatiMessagecomment quanziHuatiMessagecomment = new QuanziHuatiMessagecomment();
			quanziHuatiMessagecomment.set_id(commentid);
			quanziHuatiMessagecomment.setIstop(0);
			quanziHuatiMessagecomment.setItemType(4);
			quanziHuatiMessagecomment.setStatus(10071);
			quanziHuatiMessagecomment.setMessageid(messageid);
			quanziHuatiMessagecomment.setPublic_time(String.valueOf(sendcommentTime ));
			quanziHuatiMessagecomment.setText(text);
			quanziHuatiMessagecomment.setUserFloor(maxUserFloor);
			quanziHuatiMessagecomment.setUserid(UserParamSharedPreference.getInstance().getUserId(this.context));

			UserInfo quanziHuatiMessageUserInfo = new UserInfo();
			quanziHuatiMessageUserInfo.set_id(UserParamSharedPreference.getInstance().getUserId(this.context));

			ImgItem quanziHuatiItem = new ImgItem();
			quanziHuatiItem.setThumbnail_pic(UserParamSharedPreference.getInstance().getUserHeadThumbnailUrl(this.context));
			quanziHuatiItem.setMiddle_pic(UserParamSharedPreference.getInstance().getUserHeadMiddleUrl(this.context));
			quanziHuatiItem.setOrigin_pic(UserParamSharedPreference.getInstance().getUserHeadOriginUrl(this.context));
			quanziHuatiMessageUserInfo.setImage(quanziHuatiItem);
			quanziHuatiMessageUserInfo.setNickname(UserParamSharedPreference.getInstance().getNickName(this.context));

			quanziHuatiMessageUserInfo.setVerify(UserParamSharedPreference.getInstance().getVerify(this.context));
			quanziHuatiMessageUserInfo.setVerify_info(UserParamSharedPreference.getInstance().getVerifyInfo(this.context));

			quanziHuatiMessageUserInfo.setWeibo_url(UserParamSharedPreference.getInstance().getWeiboUrl(this.context));
			quanziHuatiMessageUserInfo.setScore(UserParamSharedPreference.getInstance().getScore(this.context));

			quanziHuatiMessageUserInfo.setLevel(UserParamSharedPreference.getInstance().getLevel(this.context));
			quanziHuatiMessageUserInfo.setLevel_img(UserParamSharedPreference.getInstance().getLevelImg(this.context));


			quanziHuatiMessageUserInfo.setIs_vip(UserParamSharedPreference.getInstance().getUserIsVip(this.context));
			quanziHuatiMessageUserInfo.setVip_expire_time(UserParamSharedPreference.getInstance().getUserVipExpireTime(this.context));
			quanziHuatiMessageUserInfo.setPendant(UserParamSharedPreference.getInstance().getUserHeadPendant(IdolApplication.getContext()));


			quanziHuatiMessagecomment.setUserinfo(quanziHuatiMessageUserInfo);

			Logger.LOG(TAG, ">>>>>>++++++publishPhotoItemArrayList.size ==" +publishPhotoItemArrayList.size());
			
			if(null!=publishPhotoItemArrayList&&publishPhotoItemArrayList.size()>0)
			{
				Logger.LOG(TAG, ">>>>>>++++++publishPhotoItemArrayList !=null>>>>>>");
				
				// The array has one slot per photo in the message. A slot stays null when its
				// photo or its image_url is null, so callers of getImages must allow null entries.
				ImgItemwithId[] imgItemwithIds = new ImgItemwithId[publishPhotoItemArrayList.size()];
				for(int i1=0;i1<publishPhotoItemArrayList.size();i1++)
				{
					ImgItemwithId imgItemwithId = new ImgItemwithId();
					// The image id is the photo's index as a string, e.g. "0", "1", "2" for three
					// photos.
					imgItemwithId.set_id(""+i1);
					HorizontalPhoto horizontalPhoto = publishPhotoItemArrayList.get(i1);
					if(null!=horizontalPhoto&&null!=horizontalPhoto.getImage_url())
					{
						Logger.LOG(TAG, ">>>>>>++++++horizontalPhoto !=null>>>>>>");
						ImgItem img_url = new ImgItem();
						// All three sizes point at the same image_url, because only one URL is
						// known for a photo that has just been picked.
						img_url.setThumbnail_pic(horizontalPhoto.getImage_url());
						img_url.setMiddle_pic(horizontalPhoto.getImage_url());
						img_url.setOrigin_pic(horizontalPhoto.getImage_url());
						imgItemwithId.setImg_url(img_url);
						imgItemwithIds[i1] = imgItemwithId;
						
					}
					else
					{
						Logger.LOG(TAG, ">>>>>>++++++horizontalPhoto !=null>>>>>>");
					}
				}
				
				quanziHuatiMessagecomment.setImages(imgItemwithIds);
			}
			else
			{
				Logger.LOG(TAG, ">>>>>>++++++publishPhotoItemArrayList ==null>>>>>>");
			}
			
			
			// allcount is raised by one for the locally added comment, so the count the adapter
			// shows matches the list without a reload.
			allcount = allcount + 1;
			for (i = 0; i < quanziHuaticommentMessageTempArrayList.size(); i++) {
				if (quanziHuaticommentMessageTempArrayList.get(i).getItemType() == 3) {
					quanziHuaticommentMessageTempArrayList.remove(i);
				}
			}

			for (i = 0; i < quanziHuaticommentMessageTempArrayList.size(); i++) {
				if (quanziHuaticommentMessageTempArrayList.get(i).getItemType() == 5) {
					quanziHuaticommentMessageTempArrayList.remove(i);
				}
			}


			// The new comment goes on the end of the temp list, which is the source for the
			// displayed comment list, so it appears as the last comment row.
			quanziHuaticommentMessageTempArrayList.add(quanziHuatiMessagecomment);
			
			// The displayed comment list is always rebuilt as a full copy of the temp list, never
			// appended to directly. Both lists then hold the same objects in the same order.
			if (null != quanziHuaticommentMessageArrayList
					&& quanziHuaticommentMessageArrayList.size() != 0) {
				quanziHuaticommentMessageArrayList.clear();
			}

			for (i = 0; i < quanziHuaticommentMessageTempArrayList.size(); i++) {
				quanziHuaticommentMessageArrayList.add(quanziHuaticommentMessageTempArrayList.get(i));
			}

			Logger.LOG(TAG, ">>>>>>++++++quanziHuaticommentMessageTempArrayList.size ==" + quanziHuaticommentMessageTempArrayList.size());
			Logger.LOG(TAG, ">>>>>>++++++quanziHuaticommentMessageArrayList ==" + quanziHuaticommentMessageArrayList.size());

			// The item list is rebuilt as header, comment title, then one type 4 row per comment.
			// No footer row is added here, even if the last load had added one.
			if (null != planDetailItemArrayListTemp && planDetailItemArrayListTemp.size() > 0) {
				planDetailItemArrayListTemp.clear();
			}

			MainPlanDetailItem mainQuanziHuatiDetailHeaderItem = new MainPlanDetailItem();
			mainQuanziHuatiDetailHeaderItem.setItemType(0);
			planDetailItemArrayListTemp.add(mainQuanziHuatiDetailHeaderItem);

			MainPlanDetailItem itemTypecommentTitle = new MainPlanDetailItem();
			itemTypecommentTitle.setItemType(3);
			planDetailItemArrayListTemp.add(itemTypecommentTitle);

			if (null != planDetailItemArrayList && planDetailItemArrayList.size() > 0) {
				planDetailItemArrayList.clear();
			}

			if (null != planDetailItemArrayListTemp && planDetailItemArrayListTemp.size() > 0) {
				for (i = 0; i < planDetailItemArrayListTemp.size(); i++) {
					planDetailItemArrayList.add(planDetailItemArrayListTemp.get(i));
				}
			}

			if (null != quanziHuaticommentMessageArrayList && quanziHuaticommentMessageArrayList.size() > 0) {
				for (i = 0; i < quanziHuaticommentMessageArrayList.size(); i++) {
					MainPlanDetailItem mainQuanziHuatiDetailItem = new MainPlanDetailItem();
					mainQuanziHuatiDetailItem.setItemType(4);
					mainQuanziHuatiDetailItem.setQuanziHuatiMessagecomment(quanziHuaticommentMessageArrayList.get(i));
					planDetailItemArrayList.add(mainQuanziHuatiDetailItem);
				}
			}

			// The header message in the adapter is not rebuilt in this case. It stays as set by
			// the last load case.
			mainPlanDetailAdapter.setMainPlanDetailItemArrayList(planDetailItemArrayList);

			mainPlanDetailAdapter.setSysTime(sysTime);
			mainPlanDetailAdapter.setOrder(order);
			mainPlanDetailAdapter.setQuanziHuatiMessageAllcount(allcount);
			mainPlanDetailAdapter.setStarid(starid);
			mainPlanDetailAdapter.set_id(_id);

			mainPlanDetailAdapter.setTypeFeaturedcount(typeFeaturedcount);
			mainPlanDetailAdapter.setTypeVideocount(typeVideocount);
			mainPlanDetailAdapter.setTypePhotocount(typePhotocount);
			mainPlanDetailAdapter.setStarPlanSingleResponse(starPlanSingleResponse);
			
			mainPlanDetailAdapter.notifyDataSetChanged();
			// Jumps to the end of the list so the comment just appended is in view. This must run
			// after notifyDataSetChanged so the new rows exist.
			listView.setSelection(planDetailItemArrayList.size());
			try {
				refreshImageView.clearAnimation();
				refreshImageView.setVisibility(View.INVISIBLE);
				
				refreshBrightImageView.clearAnimation();
				refreshBrightImageView.setVisibility(View.INVISIBLE);
				loadingBrightRelativeLayout.setVisibility(View.INVISIBLE);
				
				refreshDarkImageView.setVisibility(View.INVISIBLE);
				progressDarkTextView.setVisibility(View.INVISIBLE);
				loadingDarkLinearLayout.setVisibility(View.INVISIBLE);
				
				refreshDarkPagejumpImageView.clearAnimation();
				refreshDarkPagejumpImageView.setVisibility(View.INVISIBLE);
				loadingDarkPagejumpLinearLayout.setVisibility(View.INVISIBLE);
				
				refreshDeleteDarkImageView.clearAnimation();
				refreshDeleteDarkImageView.setVisibility(View.INVISIBLE);
				loadingDeleteDarkLinearLayout.setVisibility(View.INVISIBLE);
				
				pullToRefreshListView.setVisibility(View.VISIBLE);
				publishcommentLinearLayout.setVisibility(View.VISIBLE);
				transparentLinearLayout.setVisibility(View.INVISIBLE);
				
				
			} catch (Exception e) {
				e.printStackTrace();
			}
			

			pullToRefreshListView.onRefreshComplete();
			
			// Resets the compose area after the local post: the text is emptied, the photo strip
			// is hidden, and the send icon is shown as disabled.
			commentEditText.setText("");
			publishPhotoLinearLayout.setVisibility(View.GONE);
			this.imageManager.cacheResourceImage(new ImageWrapper(sendcommentImageView),R.drawable.ic_navbar_send_disabled);
			
			//set add public comment photo gridview adapter
			if (null!=publishPhotoItemArrayListTemp&&publishPhotoItemArrayListTemp.size()>0)
			{
				publishPhotoItemArrayListTemp.clear();
			}
			if (null!=this.publishPhotoItemArrayList&&this.publishPhotoItemArrayList.size()>0) 
			{
				this.publishPhotoItemArrayList.clear();
			}
			// this.publishPhotoItemArrayList is the field. The local list of the same name holds
			// the photos that came with the message.
			mainQuanziHuatiDetailHorizontalListAdapter.setPublishPhotoItemArrayList(this.publishPhotoItemArrayList);
			mainQuanziHuatiDetailHorizontalListAdapter.notifyDataSetChanged();
			
			
			
		
			break;
		}
		
		case 178177:
		{
			
			Logger.LOG(TAG, ">>>>>>++++++删除圈子评论成功>>>>>>");
			
			break;
		}
		
		case 178178:
		{
			
			Logger.LOG(TAG, ">>>>>>++++++删除圈子评论失败>>>>>>");
		
			
			UIHelper.ToastMessage(this.context,context.getResources().getString(R.string.quanzi_huati_delete_comment_fail_tip));
			
			
			
					
			break;
		}
			
		case 188177:
		{
			
			Logger.LOG(TAG, ">>>>>>++++++删除圈子评论回复成功>>>>>>");
					
			break;
		}
		
		case 188178:
		{
			
			Logger.LOG(TAG, ">>>>>>++++++删除圈子评论回复失败>>>>>>");
			
			UIHelper.ToastMessage(this.context,context.getResources().getString(R.string.quanzi_huati_delete_recomment_fail_tip));
			
					
			break;
		}
		case 168177:
		{
			Logger.LOG(TAG, ">>>>>>++++++回复圈子评论成功>>>>>>");
			
			Bundle bundle = msg.getData();
			String commentid = bundle.getString("commentid");
			 int userFloor = bundle.getInt("userFloor");
			Logger.LOG(TAG, ">>>>>>++++++commentid =="+commentid);
			Logger.LOG(TAG, ">>>>>>++++++userFloor =="+userFloor);
			Intent intent = new Intent();
			intent.setClass(this, MainQuanziHuatiReply.class);
			
			
			String starName = "";
			// The star name is passed only when it is non-null, non-empty and not the text "null"
			// in any letter case. Otherwise an empty string is passed.
			if(null!=starPlanSingleResponse&&null!=starPlanSingleResponse.getStarinfo()&&null!=starPlanSingleResponse.getStarinfo().getName()
					&&!starPlanSingleResponse.getStarinfo().getName().equalsIgnoreCase("")
					&&!starPlanSingleResponse.getStarinfo().getName().equalsIgnoreCase("null"))
			{
				starName = starPlanSingleResponse.getStarinfo().getName();
			}
			else
			{
				starName = "";
			}
			
			String scheduleTitle = "";
			// The schedule title follows the same rule as the star name: null, empty or "null"
			// becomes an empty string.
			if(null!=starPlanSingleResponse&&null!=starPlanSingleResponse.getAction()
					&&!starPlanSingleResponse.getAction().equalsIgnoreCase("")
					&&!starPlanSingleResponse.getAction().equalsIgnoreCase("null"))
			{
				scheduleTitle = starPlanSingleResponse.getAction();
			}
			else
			{
				scheduleTitle = "";
			}
			
			
			Bundle mbundle = new Bundle();
			mbundle.putInt("starid", starid);
			// The reply screen receives the same qzid literal and this plan's _id as messageid, so
			// replies attach to this plan's comments.
			mbundle.putInt("from", 170007);
			mbundle.putString("qzid", "569793ff7a117399398b46ab");
			mbundle.putString("messageid", _id);
			mbundle.putString("commentid", commentid);
			
			mbundle.putString("starName", starName);
			mbundle.putString("schedule_title", scheduleTitle);
			mbundle.putInt("userFloor", userFloor);
			intent.putExtras(mbundle);
			
			
			
			this.context.startActivity(intent);
			
			// publishMode goes back to its starting value 18011 after a reply, whether it
			// succeeded or failed.
			publishMode = 18011;
			
			setTransparentBgVisibility(View.INVISIBLE);
			
			// The publishing dialog is dismissed on both reply outcomes and after photo
			// compression.
			mainPlanDetailPublishIngDialog.dismiss();
			
			commentEditText.setText("");
			// Only recommentid is reset here, because the commentid in this block is the local
			// one. Case 168178 resets the field commentid as well.
			recommentid = null;
			commentEditText.setHint("我来回复~");
			addPhotoLinearLayout.setVisibility(View.GONE);
			UIHelper.ToastMessage(this.context,context.getResources().getString(R.string.quanzi_huati_recomment_done_tip));
			
			
			
			break;
		}
		
		case 168178:
		{
			Logger.LOG(TAG, ">>>>>>++++++回复圈子评论失败>>>>>>");
			
			publishMode = 18011;
			
			setTransparentBgVisibility(View.INVISIBLE);
			
			mainPlanDetailPublishIngDialog.dismiss();
			
			commentEditText.setText("");
			// No local commentid is declared in this block, so this clears the field.
			commentid = null;
			recommentid = null;
			commentEditText.setHint("我来回复~");
			addPhotoLinearLayout.setVisibility(View.GONE);
			UIHelper.ToastMessage(this.context,context.getResources().getString(R.string.quanzi_huati_recomment_fail_tip));
			break;
		}
		case 148178:
		{
			Logger.LOG(TAG, ">>>>>++++++图片压缩完成>>>>>>");
			setTransparentBgVisibility(View.INVISIBLE);
			mainPlanDetailPublishIngDialog.dismiss();
			break;
		}

		
		
		case 10420:
		{
			Logger.LOG(TAG, ">>>>++++++初始化行程资源数据完成>>>>");
			Logger.LOG(TAG, ">>>>++++++typePhotocount =="+typePhotocount);
			Logger.LOG(TAG, ">>>>++++++typeVideocount =="+typeVideocount);
			Logger.LOG(TAG, ">>>>++++++typeFeaturedcount =="+typeFeaturedcount);
			
			// currentMode and order are passed as held in the fields. Their starting values are 10
			// and "time".
			startInitQuanziHuaticommentDataListTask(currentMode,"569793ff7a117399398b46ab",_id,order);
			
			break;
		}
		
		
		case 10421:
		{
			Logger.LOG(TAG, ">>>>++++++初始化行程资源，没有返回数据>>>>");
			Logger.LOG(TAG, ">>>>++++++typePhotocount =="+typePhotocount);
			Logger.LOG(TAG, ">>>>++++++typeVideocount =="+typeVideocount);
			Logger.LOG(TAG, ">>>>++++++typeFeaturedcount =="+typeFeaturedcount);
			// Comments are loaded even when the content counts returned nothing. The adapter then
			// gets the counts as they stand.
			startInitQuanziHuaticommentDataListTask(currentMode,"569793ff7a117399398b46ab", _id,order);
			
			break;
		}
		case 10419:
		{
			Logger.LOG(TAG, ">>>>++++++初始化行程，没有返回数据>>>>");
			// This failure is passed on as message 1077, so it shares that case's empty view
			// handling. The message is handled later, not within this call.
			this.handler.sendEmptyMessage(1077);
			break;
		}
		
		case 10418:
		{
			Logger.LOG(TAG, ">>>>++++++初始化行程数据完成>>>>");
			
			// The loads run as a chain: plan data (10418), then content counts, then comments
			// (10420 or 10421).
			startInitPlancontentcountTask(starid, _id);
			
			break;
		}
		
		case 1018:
		{
			Logger.LOG(TAG, ">>>>++++++更新圈子话题评论图片>>>>");
			if(null!=publishPhotoItemArrayList&&publishPhotoItemArrayList.size()>0)
			{
				publishPhotoItemArrayList.clear();
			}
			
			// The temp photo list is the source. The list shown by the horizontal adapter is
			// refilled as a copy of it, so the adapter keeps holding the same field object.
			for(i=0;i<publishPhotoItemArrayListTemp.size();i++)
			{
				publishPhotoItemArrayList.add(publishPhotoItemArrayListTemp.get(i));
			}
			
			mainQuanziHuatiDetailHorizontalListAdapter.setPublishPhotoItemArrayList(publishPhotoItemArrayList);
			mainQuanziHuatiDetailHorizontalListAdapter.notifyDataSetChanged();
			break;
		}
		

		case 178173:
		{
			Logger.LOG(TAG, ">>>>++++++隐藏载入Progressbar>>>>");
			// Only the small refresh indicator is hidden. The dark and bright loading layouts are
			// left as they are.
			refreshImageView.clearAnimation();
			refreshImageView.setVisibility(View.INVISIBLE);
			
			break;
		}
		
		case 178174:
		{

			Logger.LOG(TAG, ">>>>++++++隐藏提交圈子话题评论数据完成对话框>>>>");
			mainPlanDetailPublishFinishDialog.dismiss();
			break;
		}
		case 178176:
		{

			Logger.LOG(TAG, ">>>>++++++隐藏提交圈子话题评论数据失败对话框>>>>");
			mainPlanDetailPublishFailDialog.dismiss();
			break;
		}
		
		default:
			break;

		}
	}
}
