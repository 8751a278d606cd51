package com.ixrivex.android.activity.main.social.detail;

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
import com.ixrivex.android.activity.main.quanzi.MainQuanziHuatisocialDetailReply;
import com.ixrivex.android.apis.bean.HorizontalPhoto;
import com.ixrivex.android.apis.bean.ImgItem;
import com.ixrivex.android.apis.bean.ImgItemwithId;
import com.ixrivex.android.apis.bean.MainFoundsocialDetailItem;
import com.ixrivex.android.apis.bean.QuanziHuatiMessage;
import com.ixrivex.android.apis.bean.QuanziHuatiMessagecomment;
import com.ixrivex.android.apis.bean.StarInfoListItem;
import com.ixrivex.android.apis.bean.UserInfo;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.application.IdolApplicationManager;
import com.ixrivex.android.config.sharedpreference.UserEnterParamSharedPreference;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.imageloader.core.ImageManager;
import com.ixrivex.android.imageloader.core.model.ImageWrapper;
import com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshBase;
import com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshListView;
import com.ixrivex.android.util.IdolAppUtil;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.IdolUtilstatistical;
import com.ixrivex.android.util.RandomNumUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.logger.Logger;

import java.util.ArrayList;

/**
 * Detail screen for one feed item with its comments. Results from the background tasks come back
 * as message codes through handler, and each code resets the loading views and refreshes the
 * adapter.
 */
public class MainFoundsocialDetail extends BaseActivity {

    /**
     * Static, so all instances of this activity share one value.
     */
    private static String type;
	
	private Context context;
	private ImageView emptyImageView;
	private TextView emptyTextView;

	private LinearLayout initLoadLinearLayout;

	/**
	 * 发布中对话框
	 */
	private MainFoundsocialDetailPublishIngDialog mainFoundsocialDetailPublishIngDialog;

	private MainFoundsocialDetailPublishFinishDialog mainFoundsocialDetailPublishFinishDialog;

	/**
	 * 半透明背景
	 */
	private LinearLayout transparentLinearLayout;

	/**
	 * 载入进度条
	 */
	private ImageView refreshImageView;

	/**
	 * 刷新明亮进度条
	 */
	private RelativeLayout loadingBrightRelativeLayout;
	private ImageView refreshBrightImageView;

	/**
	 * 暗色刷新进度条
	 */
	private LinearLayout loadingDarkLinearLayout;
	private ImageView refreshDarkImageView;
	private TextView progressDarkTextView;

	/**
	 * 跳页刷新
	 */
	private LinearLayout loadingDarkPagejumpLinearLayout;
	private ImageView refreshDarkPagejumpImageView;

	/**
	 * 删除刷新
	 */
	private LinearLayout loadingDeleteDarkLinearLayout;
	private ImageView refreshDeleteDarkImageView;

	private ImageManager imageManager;
	private PullToRefreshListView pullToRefreshListView;
	private ListView listView;
	private View emptyView;
	private MainFoundsocialDetailAdapter mainFoundsocialDetailAdapter;

	private LinearLayout publishcommentLinearLayout;

	/**
	 * Horizontal listview for add photo
	 */
	private LinearLayout addPhotoLinearLayout;
	private MainQuanziHuatiDetailHorizontalListAdapter mainQuanziHuatiDetailHorizontalListAdapter;

	private LinearLayout publishPhotoLinearLayout;
	private LinearLayout moreLinearLayout;

	/**
	 * 评论编辑框
	 */
	private EditText commentEditText;

	/**
	 * 发送按钮
	 */
	private ImageView sendcommentImageView;

	/**
	 * Starts at 10, the value the handler checks before loading the adapter and before jumping to
	 * the first comment.
	 */
	private int currentMode = 10;
	/**
	 * 18011 is the value publishMode is reset to after each publish result.
	 */
	private int publishMode = 18011;

	private String _id;// Message的id
	private String order = "time";
	private int allcount;
	/**
	 * When true, finishing the comment load in mode 10 scrolls to the first type-40 row.
	 */
	private boolean forceJumpcomment = false;
	/**
	 * Together with containcommentLatest, decides whether a type-38 row is inserted before a
	 * locally published comment.
	 */
	private boolean containcommentHot = false;
	private boolean containcommentLatest = false;
	/**
	 * Starts as "" but is set to null after a publish, so either value can be seen.
	 */
	private String commentid = "";
	private String recommentid = "";

	/**
	 * Shared with the adapter and passed on to the reply screen; the counts are written onto it
	 * before each adapter refresh.
	 */
	public MainFoundsocialDetailItem mainFoundsocialDetailItem = new MainFoundsocialDetailItem();
	private StarInfoListItem starInfoListItem;
	private int share_num = 0;
	private int view_num = 0;
	private int attitude_num = 0;
	private int isattituded = 0;
	private int comment_num = 0;

	/**
	 * 系统当前的时间
	 */
	private String sysTime;

	/**
	 * 键盘是否收起
	 */
	private boolean keyboardHide = true;

	boolean onPause = false;
	/**
	 * Current comment page; a failed load-more takes it back by one.
	 */
	private int page = 1;
	/**
	 * Highest floor shown so far; increased by one for each locally published comment.
	 */
	private int maxUserFloor = 0;

	private ArrayList<HorizontalPhoto> publishPhotoItemArrayList = new ArrayList<>();
	/**
	 * Working copy of the photos to publish; cleared together with publishPhotoItemArrayList after
	 * a local publish.
	 */
	private ArrayList<HorizontalPhoto> publishPhotoItemArrayListTemp = new ArrayList<>();
	/**
	 * The list the adapter holds; it is emptied and refilled from the temp list, never edited in
	 * place.
	 */
	private ArrayList<MainFoundsocialDetailItem> mainFoundsocialDetailItemArrayList = new ArrayList<>();
	/**
	 * Working list that every branch edits before its contents are copied into
	 * mainFoundsocialDetailItemArrayList for the adapter.
	 */
	private ArrayList<MainFoundsocialDetailItem> mainFoundsocialDetailItemArrayListTemp = new ArrayList<>();

	//Handler 只持有 Activity 的弱引用
	public myHandler handler = new myHandler(this);

	/**
	 * Dispatches the codes posted to handler. Every branch touches views or dialogs, so these
	 * messages have to be handled on the main thread.
	 */
	public void doHandlerStuff(Message msg) {

		switch(msg.what) {

			case 1018:
				Logger.LOG("MainFoundsocialDetail", ">>>>++++++更新圈子话题评论图片>>>>");

				break;
			case 1014:
				Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++初始化时，网络异常>>>>");
				// After an init failure only pull-down stays enabled and the empty view is
				// attached, so a pull is the way to retry.
				pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
				pullToRefreshListView.setEmptyView(emptyView);
				imageManager.cacheResourceImage(new ImageWrapper(emptyImageView), R.drawable.idol_network_error);

				emptyTextView.setText(context.getResources().getString(R.string.idol_on_network_error));

				mainFoundsocialDetailAdapter.notifyDataSetChanged();

				// Each block of visibility changes is wrapped so that an exception is only printed
				// and onRefreshComplete below still runs, releasing the pull-to-refresh state.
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
			case 1047:
				Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++下拉刷新时，网络异常>>>>");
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
				UIHelper.ToastMessage(context, getResources().getString(R.string.idol_on_refresh_network_error));
				break;
			case 1087:
				Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++加载更多时，网络异常>>>>");
				// A load-more failure only ends the refresh and shows a toast; the rows already
				// shown stay as they are.
				pullToRefreshListView.onRefreshComplete();
				UIHelper.ToastMessage(context, getResources().getString(R.string.idol_load_more_network_error));
				break;
			case 1078:
				Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++加载更多时，没有返回数据>>>>");
				pullToRefreshListView.onRefreshComplete();
				break;
			case 1007:
				Logger.LOG("MainFoundsocialDetail", ">>>>++++++初始化时，没有返回数据>>>>");

				pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
				pullToRefreshListView.setEmptyView(emptyView);

				imageManager.cacheResourceImage(new ImageWrapper(emptyImageView), R.drawable.idol_access_data_error);

				emptyTextView.setText(context.getResources().getString(R.string.idol_on_init_data_error));

				mainFoundsocialDetailAdapter.notifyDataSetChanged();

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
			case 1069:
				Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++加载更多时，请求超时>>>>");
				pullToRefreshListView.onRefreshComplete();
				UIHelper.ToastMessage(context, getResources().getString(R.string.idol_on_network_timeout_error_retry_later));
				break;
			case 1089:
				Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++初始化时，请求超时>>>>");
				pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
				pullToRefreshListView.setEmptyView(emptyView);
				imageManager.cacheResourceImage(new ImageWrapper(emptyImageView), R.drawable.idol_network_error);
				emptyTextView.setText(context.getResources().getString(R.string.idol_on_network_timeout_error_click_to_retry));
				mainFoundsocialDetailAdapter.notifyDataSetChanged();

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
			case 1077:
				Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++下拉刷新时，没有返回数据>>>>");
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
			case 1068:
				Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++下拉刷新时，网络异常>>>>");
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
				UIHelper.ToastMessage(context, getResources().getString(R.string.idol_on_network_timeout_error_retry_later));
				break;
			case 1072:
			{
				Logger.LOG("MainFoundsocialDetail", ">>>>>>>>++++++publish_error_tip>>>>>>");
				// publishMode goes back to 18011 after every finished or failed publish, so the
				// next send starts from the same mode.
				publishMode = 18011;

				setTransparentBgVisibility(View.INVISIBLE);

				mainFoundsocialDetailPublishIngDialog.dismiss();

				//清空数据
				commentEditText.setText("");
				// Both ids end up null here, not "", so code reading them has to handle null as
				// well as the initial empty string.
				commentid = null;
				recommentid = null;
				commentEditText.setHint("我来回复~");
				addPhotoLinearLayout.setVisibility(View.GONE);

				String errorMsg = msg.getData().getString("msg_data");
				UIHelper.ToastMessage(context, errorMsg);
			} break;
			case 10420:
				Logger.LOG("MainFoundsocialDetail", ">>>>++++++init_main_data_done>>>>");

				// In mode 10 the adapter loading step runs before the comment list task starts;
				// other modes start the task directly.
				if(currentMode == 10) {
					initadapterLoad();
				}

				startInitHuaticommentDataListTask(currentMode, _id, order);
				break;
			case 10421:
				Logger.LOG("MainFoundsocialDetail", ">>>>++++++init_main_data_no_result>>>>");
				// A main-data "no result" is handled exactly like the 1007 init "no data" case.
				handler.sendEmptyMessage(1007);
				break;
			case 17441:
				Logger.LOG("MainFoundsocialDetail", ">>>>>>>>++++++用户未登录>>>>>>");
				IdolUtil.jumpTouserMainWelLogin();
				break;
			case 1008413:
			{
				Logger.LOG("MainFoundsocialDetail", ">>>>++++++初始化评论数据完成>>>>");

				int mcomment_num = 0;

				if(mainFoundsocialDetailItemArrayListTemp != null && mainFoundsocialDetailItemArrayListTemp.size() > 0) {
					for(int i = 0; i < mainFoundsocialDetailItemArrayListTemp.size(); i ++) {
						MainFoundsocialDetailItem childitem = mainFoundsocialDetailItemArrayListTemp.get(i);
						if (childitem != null) {
							if (childitem.getItemType() == 40) {
								mcomment_num = mcomment_num + 1;
							}
						}
					}
				}
				Logger.LOG("MainFoundsocialDetail", ">>>>++++++comment_num ==" + mcomment_num);

				// Pull-up loading is enabled only when more than six type-40 rows came back; seven
				// rows gives BOTH, six or fewer leaves pull-down only.
				if(mcomment_num > 6) {
					pullToRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
				} else {
					pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
				}

				if(mainFoundsocialDetailItemArrayList != null && mainFoundsocialDetailItemArrayList.size() > 0) {
					mainFoundsocialDetailItemArrayList.clear();
				}

				if(mainFoundsocialDetailItemArrayListTemp != null && mainFoundsocialDetailItemArrayListTemp.size() > 0) {
					for(int i = 0; i < mainFoundsocialDetailItemArrayListTemp.size(); i ++) {
						MainFoundsocialDetailItem childitem = mainFoundsocialDetailItemArrayListTemp.get(i);
						mainFoundsocialDetailItemArrayList.add(childitem);
					}
				}

				QuanziHuatiMessage quanziHuatiMessage = new QuanziHuatiMessage();
				quanziHuatiMessage.setQzid("55ec0447cd4e7079438b45c6");
				quanziHuatiMessage.set_id(_id);

				UserInfo userInfo = new UserInfo();
				// The id and nickname come from random7 while the avatar, verify, score and level
				// fields are the current user's stored values; the same shape is built in the
				// no-data, failure and load-more branches.
				userInfo.set_id(RandomNumUtil.random7());

				ImgItem imgItem = new ImgItem();
				imgItem.setThumbnail_pic(UserParamSharedPreference.getInstance().getUserHeadThumbnailUrl(context));
				imgItem.setMiddle_pic(UserParamSharedPreference.getInstance().getUserHeadMiddleUrl(context));
				imgItem.setOrigin_pic(UserParamSharedPreference.getInstance().getUserHeadOriginUrl(context));

				userInfo.setImage(imgItem);
				userInfo.setNickname(RandomNumUtil.random7());
				userInfo.setVerify(UserParamSharedPreference.getInstance().getVerify(context));
				userInfo.setVerify_info(UserParamSharedPreference.getInstance().getVerifyInfo(context));
				userInfo.setWeibo_url(UserParamSharedPreference.getInstance().getWeiboUrl(context));
				userInfo.setScore(UserParamSharedPreference.getInstance().getScore(context));
				userInfo.setLevel(UserParamSharedPreference.getInstance().getLevel(context));
				userInfo.setLevel_img(UserParamSharedPreference.getInstance().getLevelImg(context));
				quanziHuatiMessage.setUserinfo(userInfo);

				mainFoundsocialDetailItem.setShare_num(share_num);
				mainFoundsocialDetailItem.setView_num(view_num);
				// The item gets the counted number of type-40 rows, while the statistics call
				// below is passed the field comment_num.
				mainFoundsocialDetailItem.setComment_num(mcomment_num);
				mainFoundsocialDetailItem.setAttitude(attitude_num);
				mainFoundsocialDetailItem.setIsattituded(isattituded);

				mainFoundsocialDetailAdapter.setMainFoundsocialDetailItem(mainFoundsocialDetailItem);
				mainFoundsocialDetailAdapter.setQuanziHuatiMessage(quanziHuatiMessage);

				mainFoundsocialDetailAdapter.setSysTime(sysTime);
				mainFoundsocialDetailAdapter.setQuanziHuatiMessageAllcount(allcount);
				mainFoundsocialDetailAdapter.setMainFoundsocialDetailItemArrayList(mainFoundsocialDetailItemArrayList);
				mainFoundsocialDetailAdapter.notifyDataSetChanged();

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

				// Only in mode 10 with forceJumpcomment set does the list scroll to the first
				// type-40 row; if none is found the position stays 0, the top of the list.
				if (currentMode == 10) {
					if (forceJumpcomment) {
						int idolcommentPosition = 0;
						if (mainFoundsocialDetailItemArrayList != null && mainFoundsocialDetailItemArrayList.size() > 0) {
							for (int i = 0; i < mainFoundsocialDetailItemArrayList.size(); i ++) {
								MainFoundsocialDetailItem childitem = mainFoundsocialDetailItemArrayList.get(i);
								//定位到第一条评论
								if ((childitem != null)
										&& (childitem.getItemType() == 40)) {
									idolcommentPosition = i;
									break;
								}
							}
						}
						Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++++++++idolcommentPosition ==" + idolcommentPosition);
						listView.setSelection(idolcommentPosition);
					}
				}

				IdolUtilstatistical.getInstance().initUpMainFragmentstarsocialDetail(mainFoundsocialDetailItem, comment_num);

				if(mainFoundsocialDetailItem != null && mainFoundsocialDetailItem.getStar() != null) {
					Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++item.getStar==" + mainFoundsocialDetailItem.getStar());
					//获取进入偶像id
					int enterstarid = UserEnterParamSharedPreference.getInstance().getEnterstarid(IdolApplication.getContext());
					Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++enterstarid==" + enterstarid);

					// The "more" area is shown only when the star id stored on entry equals the
					// item's star sid; a missing star always hides it.
					if(enterstarid == mainFoundsocialDetailItem.getStar().getSid()) {
						moreLinearLayout.setVisibility(View.VISIBLE);
					} else {
						moreLinearLayout.setVisibility(View.GONE);
					}

				} else {
					Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++item.getStar==null>>>>>>");
					moreLinearLayout.setVisibility(View.GONE);
				}

			} break;
			case 1008414:
			{
				Logger.LOG("MainFoundsocialDetail", ">>>>++++++初始化评论，没有返回数据>>>>");

				pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);

				if(mainFoundsocialDetailItemArrayListTemp != null && mainFoundsocialDetailItemArrayListTemp.size() > 0) {
					mainFoundsocialDetailItemArrayListTemp.clear();
				}

				// Called on the emptied temp list and before the type-42 row is added, so that row
				// always comes after whatever this call puts in the list.
				addMainFoundsocialDetailAdapterMaincontentType();

				// A type-42 row stands alone after the main-content rows, marking that there are
				// no comments to show.
				MainFoundsocialDetailItem nodatamainFoundsocialDetailItem = new MainFoundsocialDetailItem();
				nodatamainFoundsocialDetailItem.setItemType(42);
				mainFoundsocialDetailItemArrayListTemp.add(nodatamainFoundsocialDetailItem);

				if(mainFoundsocialDetailItemArrayList != null && mainFoundsocialDetailItemArrayList.size() > 0) {
					mainFoundsocialDetailItemArrayList.clear();
				}

				if(mainFoundsocialDetailItemArrayListTemp != null && mainFoundsocialDetailItemArrayListTemp.size() > 0) {
					for(int i = 0; i < mainFoundsocialDetailItemArrayListTemp.size(); i ++) {
						MainFoundsocialDetailItem childitem = mainFoundsocialDetailItemArrayListTemp.get(i);
						mainFoundsocialDetailItemArrayList.add(childitem);
					}
				}

				QuanziHuatiMessage nodataquanziHuatiMessage = new QuanziHuatiMessage();
				nodataquanziHuatiMessage.setQzid("55ec0447cd4e7079438b45c6");
				nodataquanziHuatiMessage.set_id(_id);

				UserInfo nodatauserInfo = new UserInfo();
				nodatauserInfo.set_id(RandomNumUtil.random7());

				ImgItem nodataimgItem = new ImgItem();
				nodataimgItem.setThumbnail_pic(UserParamSharedPreference.getInstance().getUserHeadThumbnailUrl(context));
				nodataimgItem.setMiddle_pic(UserParamSharedPreference.getInstance().getUserHeadMiddleUrl(context));
				nodataimgItem.setOrigin_pic(UserParamSharedPreference.getInstance().getUserHeadOriginUrl(context));

				nodatauserInfo.setImage(nodataimgItem);
				nodatauserInfo.setNickname(RandomNumUtil.random7());
				nodatauserInfo.setVerify(UserParamSharedPreference.getInstance().getVerify(context));
				nodatauserInfo.setVerify_info(UserParamSharedPreference.getInstance().getVerifyInfo(context));
				nodatauserInfo.setWeibo_url(UserParamSharedPreference.getInstance().getWeiboUrl(context));
				nodatauserInfo.setScore(UserParamSharedPreference.getInstance().getScore(context));
				nodatauserInfo.setLevel(UserParamSharedPreference.getInstance().getLevel(context));
				nodatauserInfo.setLevel_img(UserParamSharedPreference.getInstance().getLevelImg(context));
				nodataquanziHuatiMessage.setUserinfo(nodatauserInfo);

				mainFoundsocialDetailItem.setShare_num(share_num);
				mainFoundsocialDetailItem.setView_num(view_num);
				mainFoundsocialDetailItem.setComment_num(comment_num);
				mainFoundsocialDetailItem.setAttitude(attitude_num);
				mainFoundsocialDetailItem.setIsattituded(isattituded);

				mainFoundsocialDetailAdapter.setMainFoundsocialDetailItem(mainFoundsocialDetailItem);
				mainFoundsocialDetailAdapter.setQuanziHuatiMessage(nodataquanziHuatiMessage);

				mainFoundsocialDetailAdapter.setSysTime(sysTime);
				mainFoundsocialDetailAdapter.setQuanziHuatiMessageAllcount(allcount);

				mainFoundsocialDetailAdapter.setMainFoundsocialDetailItemArrayList(mainFoundsocialDetailItemArrayList);
				mainFoundsocialDetailAdapter.notifyDataSetChanged();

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

				// Both the no-data and the failure paths report 0 comments to the statistics call.
				IdolUtilstatistical.getInstance().initUpMainFragmentstarsocialDetail(mainFoundsocialDetailItem, 0);
				if(mainFoundsocialDetailItem != null && mainFoundsocialDetailItem.getStar() != null) {
					Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++item.getStar==" + mainFoundsocialDetailItem.getStar());
					//获取进入偶像id
					int enterstarid = UserEnterParamSharedPreference.getInstance().getEnterstarid(IdolApplication.getContext());
					Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++enterstarid==" + enterstarid);

					if(enterstarid == mainFoundsocialDetailItem.getStar().getSid()) {
						moreLinearLayout.setVisibility(View.VISIBLE);
					} else {
						moreLinearLayout.setVisibility(View.GONE);
					}
				} else {
					Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++item.getStar==null>>>>>>");
					moreLinearLayout.setVisibility(View.GONE);
				}

			} break;
			case 1008415:
			{
				Logger.LOG("MainFoundsocialDetail", ">>>>++++++初始化评论数据失败>>>>");

				pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);

				if(mainFoundsocialDetailItemArrayListTemp != null && mainFoundsocialDetailItemArrayListTemp.size() > 0) {
					mainFoundsocialDetailItemArrayListTemp.clear();
				}

				addMainFoundsocialDetailAdapterMaincontentType();

				MainFoundsocialDetailItem nomainFoundsocialDetailItem = new MainFoundsocialDetailItem();
				nomainFoundsocialDetailItem.setItemType(42);
				mainFoundsocialDetailItemArrayListTemp.add(nomainFoundsocialDetailItem);

				if(mainFoundsocialDetailItemArrayList != null && mainFoundsocialDetailItemArrayList.size() > 0) {
					mainFoundsocialDetailItemArrayList.clear();
				}

				if(mainFoundsocialDetailItemArrayListTemp != null && mainFoundsocialDetailItemArrayListTemp.size() > 0) {
					for(int i = 0; i < mainFoundsocialDetailItemArrayListTemp.size(); i ++) {
						MainFoundsocialDetailItem childitem = mainFoundsocialDetailItemArrayListTemp.get(i);
						mainFoundsocialDetailItemArrayList.add(childitem);
					}
				}

				QuanziHuatiMessage commentfailquanziHuatiMessage = new QuanziHuatiMessage();
				commentfailquanziHuatiMessage.setQzid("55ec0447cd4e7079438b45c6");
				commentfailquanziHuatiMessage.set_id(_id);

				UserInfo commentfailuserInfo = new UserInfo();
				commentfailuserInfo.set_id(RandomNumUtil.random7());

				ImgItem commentfailimgItem = new ImgItem();
				commentfailimgItem.setThumbnail_pic(UserParamSharedPreference.getInstance().getUserHeadThumbnailUrl(context));
				commentfailimgItem.setMiddle_pic(UserParamSharedPreference.getInstance().getUserHeadMiddleUrl(context));
				commentfailimgItem.setOrigin_pic(UserParamSharedPreference.getInstance().getUserHeadOriginUrl(context));

				commentfailuserInfo.setImage(commentfailimgItem);
				commentfailuserInfo.setNickname(RandomNumUtil.random7());
				commentfailuserInfo.setVerify(UserParamSharedPreference.getInstance().getVerify(context));
				commentfailuserInfo.setVerify_info(UserParamSharedPreference.getInstance().getVerifyInfo(context));
				commentfailuserInfo.setWeibo_url(UserParamSharedPreference.getInstance().getWeiboUrl(context));
				commentfailuserInfo.setScore(UserParamSharedPreference.getInstance().getScore(context));
				commentfailuserInfo.setLevel(UserParamSharedPreference.getInstance().getLevel(context));
				commentfailuserInfo.setLevel_img(UserParamSharedPreference.getInstance().getLevelImg(context));
				commentfailquanziHuatiMessage.setUserinfo(commentfailuserInfo);

				mainFoundsocialDetailItem.setShare_num(share_num);
				mainFoundsocialDetailItem.setView_num(view_num);
				mainFoundsocialDetailItem.setComment_num(comment_num);
				mainFoundsocialDetailItem.setAttitude(attitude_num);
				mainFoundsocialDetailItem.setIsattituded(isattituded);

				mainFoundsocialDetailAdapter.setMainFoundsocialDetailItem(mainFoundsocialDetailItem);
				mainFoundsocialDetailAdapter.setQuanziHuatiMessage(commentfailquanziHuatiMessage);

				mainFoundsocialDetailAdapter.setSysTime(sysTime);
				mainFoundsocialDetailAdapter.setQuanziHuatiMessageAllcount(allcount);

				mainFoundsocialDetailAdapter.setMainFoundsocialDetailItemArrayList(mainFoundsocialDetailItemArrayList);
				mainFoundsocialDetailAdapter.notifyDataSetChanged();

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

				IdolUtilstatistical.getInstance().initUpMainFragmentstarsocialDetail(mainFoundsocialDetailItem, 0);
				if(mainFoundsocialDetailItem != null && mainFoundsocialDetailItem.getStar() != null) {
					Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++item.getStar==" + mainFoundsocialDetailItem.getStar());
					//获取进入偶像id
					int enterstarid = UserEnterParamSharedPreference.getInstance().getEnterstarid(IdolApplication.getContext());
					Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++enterstarid==" + enterstarid);

					if(enterstarid == mainFoundsocialDetailItem.getStar().getSid()) {
						moreLinearLayout.setVisibility(View.VISIBLE);
					} else {
						moreLinearLayout.setVisibility(View.GONE);
					}
				} else {
					Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++item.getStar==null>>>>>>");
					moreLinearLayout.setVisibility(View.GONE);
				}

			} break;
			case 1008416:
			{
				Logger.LOG("MainFoundsocialDetail", ">>>>++++++载入更多评论数据完成>>>>");

				// After a load-more succeeds both pull directions stay enabled regardless of how
				// many rows came back.
				pullToRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);

				if(mainFoundsocialDetailItemArrayList != null && mainFoundsocialDetailItemArrayList.size() > 0) {
					mainFoundsocialDetailItemArrayList.clear();
				}

				if(mainFoundsocialDetailItemArrayListTemp != null && mainFoundsocialDetailItemArrayListTemp.size() > 0) {
					for(int i = 0; i < mainFoundsocialDetailItemArrayListTemp.size(); i ++) {
						MainFoundsocialDetailItem childitem = mainFoundsocialDetailItemArrayListTemp.get(i);
						mainFoundsocialDetailItemArrayList.add(childitem);
					}
				}

				QuanziHuatiMessage loadmorecommentquanziHuatiMessage = new QuanziHuatiMessage();
				loadmorecommentquanziHuatiMessage.setQzid("55ec0447cd4e7079438b45c6");
				loadmorecommentquanziHuatiMessage.set_id(_id);


				UserInfo loadmorecommentuserInfo = new UserInfo();
				loadmorecommentuserInfo.set_id(RandomNumUtil.random7());
				ImgItem loadmorecommentimgItem = new ImgItem();
				loadmorecommentimgItem.setThumbnail_pic(UserParamSharedPreference.getInstance().getUserHeadThumbnailUrl(context));
				loadmorecommentimgItem.setMiddle_pic(UserParamSharedPreference.getInstance().getUserHeadMiddleUrl(context));
				loadmorecommentimgItem.setOrigin_pic(UserParamSharedPreference.getInstance().getUserHeadOriginUrl(context));


				loadmorecommentuserInfo.setImage(loadmorecommentimgItem);
				loadmorecommentuserInfo.setNickname(RandomNumUtil.random7());
				loadmorecommentuserInfo.setVerify(UserParamSharedPreference.getInstance().getVerify(context));
				loadmorecommentuserInfo.setVerify_info(UserParamSharedPreference.getInstance().getVerifyInfo(context));
				loadmorecommentuserInfo.setWeibo_url(UserParamSharedPreference.getInstance().getWeiboUrl(context));
				loadmorecommentuserInfo.setScore(UserParamSharedPreference.getInstance().getScore(context));
				loadmorecommentuserInfo.setLevel(UserParamSharedPreference.getInstance().getLevel(context));
				loadmorecommentuserInfo.setLevel_img(UserParamSharedPreference.getInstance().getLevelImg(context));
				loadmorecommentquanziHuatiMessage.setUserinfo(loadmorecommentuserInfo);

				mainFoundsocialDetailItem.setShare_num(share_num);
				mainFoundsocialDetailItem.setView_num(view_num);
				mainFoundsocialDetailItem.setComment_num(comment_num);
				mainFoundsocialDetailItem.setAttitude(attitude_num);
				mainFoundsocialDetailItem.setIsattituded(isattituded);


				mainFoundsocialDetailAdapter.setMainFoundsocialDetailItem(mainFoundsocialDetailItem);
				mainFoundsocialDetailAdapter.setQuanziHuatiMessage(loadmorecommentquanziHuatiMessage);
				mainFoundsocialDetailAdapter.setSysTime(sysTime);
				mainFoundsocialDetailAdapter.setQuanziHuatiMessageAllcount(allcount);
				mainFoundsocialDetailAdapter.setMainFoundsocialDetailItemArrayList(mainFoundsocialDetailItemArrayList);
				mainFoundsocialDetailAdapter.notifyDataSetChanged();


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
			} break;
			case 1008417:
				Logger.LOG("MainFoundsocialDetail", ">>>>++++++载入更多评论数据失败>>>>");
				pullToRefreshListView.onRefreshComplete();

				// A failed load-more steps page back by one and leaves the list as it was; with
				// page at 3 it becomes 2.
				page--;

				break;

			case 170408:
				Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++destory_main_fragment_main_homepage>>>>>>");

				Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++onPause ==" + onPause);
				// The exit check runs only while paused, and the exit happens only when the app is
				// not in the foreground and this activity is on top of the stack.
				if(onPause) {
					boolean appIsOnForeground = IdolAppUtil.isAppOnForeground(false, IdolUtil.getPackageName(IdolApplication.getContext()));
					Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++appIsOnForeground ==" + appIsOnForeground);
					if(!appIsOnForeground) {
						Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++!appIsOnForeground>>>>>>");

						if(IdolApplicationManager.getInstance().topActivity(MainFoundsocialDetail.class.getName())) {
							Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++topActivity>>>>>>");
							// getInstance is called with the application context before
							// onPauseExit, in this order.
							IdolUtil.getInstance(IdolApplication.getContext());
							IdolUtil.onPauseExit(context);
						} else {
							Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++!topActivity>>>>>>");
						}

					}
				}

				break;
			case 17447:
				Logger.LOG("MainFoundsocialDetail", ">>>>>>>>++++++INIT_ADAPTER_LOAD>>>>>>");

				// Hides the initial loading layout once the adapter load step is done.
				initLoadLinearLayout.setVisibility(View.INVISIBLE);

				break;
			case 178173:
			{
				Logger.LOG("MainFoundsocialDetail", ">>>>++++++隐藏载入Progressbar>>>>");
				refreshImageView.clearAnimation();
				refreshImageView.setVisibility(View.INVISIBLE);
				break;
			}
			case 178174:
				Logger.LOG("MainFoundsocialDetail", ">>>>++++++隐藏提交圈子话题评论数据完成对话框>>>>");
				// Both the success and the failure codes only close the finish dialog; no list
				// change is made here.
				mainFoundsocialDetailPublishFinishDialog.dismiss();
				break;
			case 178176:
				Logger.LOG("MainFoundsocialDetail", ">>>>++++++隐藏提交圈子话题评论数据失败对话框>>>>");
				mainFoundsocialDetailPublishFinishDialog.dismiss();
				break;
			case 148178:
				Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++图片压缩完成>>>>");
				// Once the images are compressed the dim background and the publishing dialog are
				// both removed.
				setTransparentBgVisibility(View.INVISIBLE);
				mainFoundsocialDetailPublishIngDialog.dismiss();
				break;
			case 17884:
			{
				Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++发布假评论>>>>");
				// The input method is closed only when the keyboard is shown; keyboardHide is true
				// while it is hidden.
				if(!keyboardHide) {
					//隐藏输入键盘
					closeInputMethod(commentEditText);
				}

				String qzid = msg.getData().getString("qzid");
				String messageid = msg.getData().getString("messageid");
				// This local commentid shadows the field commentid, so the field keeps whatever
				// value it had; the same holds for the local publishPhotoItemArrayList, which is
				// why the field is reached through this. when the photos are cleared below.
				String commentid = msg.getData().getString("commentid");
				String text = msg.getData().getString("text");
				ArrayList<HorizontalPhoto> publishPhotoItemArrayList = msg.getData().getParcelableArrayList("publishPhotoItemArrayList");

				Logger.LOG("MainFoundsocialDetail", ">>>>++++++++qzid ==" + qzid);
				Logger.LOG("MainFoundsocialDetail", ">>>>++++++++messageid ==" + messageid);
				Logger.LOG("MainFoundsocialDetail", ">>>>++++++++commentid ==" + commentid);
				Logger.LOG("MainFoundsocialDetail", ">>>>++++++++text ==" + text);
				Logger.LOG("MainFoundsocialDetail", ">>>>++++++++publishPhotoItemArrayList ==" + publishPhotoItemArrayList);

				// The floor number is advanced locally so the comment shown right away gets the
				// next floor; with maxUserFloor at 12 the new comment shows floor 13.
				maxUserFloor++;

				QuanziHuatiMessagecomment quanziHuatiMessagecomment = new QuanziHuatiMessagecomment();
				quanziHuatiMessagecomment.set_id(commentid);
				quanziHuatiMessagecomment.setIstop(0);
				quanziHuatiMessagecomment.setItemType(4);
				quanziHuatiMessagecomment.setStatus(10071);
				quanziHuatiMessagecomment.setMessageid(messageid);
				// The publish time is the current time in milliseconds, kept as a string.
				quanziHuatiMessagecomment.setPublic_time(String.valueOf(System.currentTimeMillis()));
				quanziHuatiMessagecomment.setText(text);
				quanziHuatiMessagecomment.setUserFloor(maxUserFloor);
				quanziHuatiMessagecomment.setUserid(UserParamSharedPreference.getInstance().getUserId(context));

				UserInfo userInfo = new UserInfo();
				userInfo.set_id(UserParamSharedPreference.getInstance().getUserId(context));

				ImgItem imgItem = new ImgItem();
				imgItem.setThumbnail_pic(UserParamSharedPreference.getInstance().getUserHeadThumbnailUrl(context));
				imgItem.setMiddle_pic(UserParamSharedPreference.getInstance().getUserHeadMiddleUrl(context));
				imgItem.setOrigin_pic(UserParamSharedPreference.getInstance().getUserHeadOriginUrl(context));

				userInfo.setImage(imgItem);
				userInfo.setNickname(UserParamSharedPreference.getInstance().getNickName(context));
				userInfo.setVerify(UserParamSharedPreference.getInstance().getVerify(context));
				userInfo.setVerify_info(UserParamSharedPreference.getInstance().getVerifyInfo(context));
				userInfo.setWeibo_url(UserParamSharedPreference.getInstance().getWeiboUrl(context));
				userInfo.setScore(UserParamSharedPreference.getInstance().getScore(context));
				userInfo.setLevel(UserParamSharedPreference.getInstance().getLevel(context));
				userInfo.setLevel_img(UserParamSharedPreference.getInstance().getLevelImg(context));
				userInfo.setIs_vip(UserParamSharedPreference.getInstance().getUserIsVip(context));
				userInfo.setVip_expire_time(UserParamSharedPreference.getInstance().getUserVipExpireTime(context));
				userInfo.setPendant(UserParamSharedPreference.getInstance().getUserHeadPendant(IdolApplication.getContext()));

				quanziHuatiMessagecomment.setUserinfo(userInfo);

				Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++publishPhotoItemArrayList.size ==" + publishPhotoItemArrayList.size());
				if(publishPhotoItemArrayList != null && publishPhotoItemArrayList.size() > 0) {
					Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++publishPhotoItemArrayList !=null>>>>>>");
					// The array is sized to the photo list, so its indexes line up with the photos
					// and with the ids given below.
					ImgItemwithId [] images = new ImgItemwithId[publishPhotoItemArrayList.size()];
					for(int i = 0; i < publishPhotoItemArrayList.size(); i ++) {
						ImgItemwithId image = new ImgItemwithId();
						// Image ids are the positions as strings, "0", "1", and so on. A slot
						// whose photo or url is null is skipped, so its array entry stays null.
						image.set_id("" + i);

						HorizontalPhoto horizontalPhoto = publishPhotoItemArrayList.get(i);
						// Only photos that have a url are turned into images.
						if(horizontalPhoto != null && horizontalPhoto.getImage_url() != null) {
							Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++horizontalPhoto !=null>>>>>>");
							ImgItem img_url = new ImgItem();
							// The one local url fills all three sizes, since there is only one
							// picture per photo at this point.
							img_url.setThumbnail_pic(horizontalPhoto.getImage_url());
							img_url.setMiddle_pic(horizontalPhoto.getImage_url());
							img_url.setOrigin_pic(horizontalPhoto.getImage_url());
							image.setImg_url(img_url);
							images[i] = image;
						} else {
							Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++horizontalPhoto !=null>>>>>>");
						}

					}
					quanziHuatiMessagecomment.setImages(images);
				} else {
					Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++publishPhotoItemArrayList ==null>>>>>>");
				}

				// allcount is raised by one so the adapter's total already counts the comment that
				// was just added locally.
				allcount = allcount + 1;

				if(mainFoundsocialDetailItemArrayListTemp != null && mainFoundsocialDetailItemArrayListTemp.size() > 0) {
					for(int i = 0; i < mainFoundsocialDetailItemArrayListTemp.size(); i ++) {
						MainFoundsocialDetailItem nohuatiquanziHuatiDetailItemxx = mainFoundsocialDetailItemArrayListTemp.get(i);
						// Drops the type-42 placeholder row before the new comment is added, so
						// the empty-state row does not stay above a real comment.
						if((nohuatiquanziHuatiDetailItemxx != null) && nohuatiquanziHuatiDetailItemxx.getItemType() == 42) {//指的是暂无评论数据的情况
							mainFoundsocialDetailItemArrayListTemp.remove(i);
						}
					}
				}

				// The two flags decide whether a type-38 row has to go in before the new comment.
				// When containcommentLatest is true only the type-40 row is appended; when it is
				// false any earlier type-38 row is removed first and a fresh 38 row is appended
				// just before the 40 row, so exactly one 38 row precedes it.
				if(containcommentHot && containcommentLatest) {
					Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++MainFoundsocialDetail.this.containcommentHot>>>>>>");
					Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++MainFoundsocialDetail.this.containcommentLatest>>>>>>");
					//条件成立时说明已经有评论热门和最新
					MainFoundsocialDetailItem mainFoundsocialDetailItem = new MainFoundsocialDetailItem();
					mainFoundsocialDetailItem.setItemType(40);
					mainFoundsocialDetailItem.setQuanziHuatiMessagecomment(quanziHuatiMessagecomment);

					mainFoundsocialDetailItemArrayListTemp.add(mainFoundsocialDetailItem);
				} else if(containcommentHot && (!containcommentLatest)) {
					Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++MainFoundsocialDetail.this.containcommentHot>>>>>>");
					Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++!MainFoundsocialDetail.this.containcommentLatest>>>>>>");
					//条件成立时说明已经有评论热门，没有最新
					if(mainFoundsocialDetailItemArrayListTemp != null && mainFoundsocialDetailItemArrayListTemp.size() > 0) {
						for(int i = 0; i < mainFoundsocialDetailItemArrayListTemp.size(); i ++) {
							MainFoundsocialDetailItem huatiquanziHuatiDetailItemxx = mainFoundsocialDetailItemArrayListTemp.get(i);
							if((huatiquanziHuatiDetailItemxx != null) && huatiquanziHuatiDetailItemxx.getItemType() == 38) {
								mainFoundsocialDetailItemArrayListTemp.remove(i);
							}
						}
					}
					MainFoundsocialDetailItem mainFoundsocialDetailItem = new MainFoundsocialDetailItem();
					mainFoundsocialDetailItem.setItemType(38);
					mainFoundsocialDetailItemArrayListTemp.add(mainFoundsocialDetailItem);

					MainFoundsocialDetailItem mainFoundsocialDetailItemcommentLatest = new MainFoundsocialDetailItem();
					mainFoundsocialDetailItemcommentLatest.setItemType(40);
					mainFoundsocialDetailItemcommentLatest.setQuanziHuatiMessagecomment(quanziHuatiMessagecomment);

					mainFoundsocialDetailItemArrayListTemp.add(mainFoundsocialDetailItemcommentLatest);
				} else if(!(containcommentHot) && containcommentLatest) {
					Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++!MainFoundsocialDetail.this.containcommentHot>>>>>>");
					Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++MainFoundsocialDetail.this.containcommentLatest>>>>>>");
					//条件成立时说明没有评论热门，有最新
					MainFoundsocialDetailItem mainFoundsocialDetailItemcommentLatest = new MainFoundsocialDetailItem();
					mainFoundsocialDetailItemcommentLatest.setItemType(40);
					mainFoundsocialDetailItemcommentLatest.setQuanziHuatiMessagecomment(quanziHuatiMessagecomment);
					mainFoundsocialDetailItemArrayListTemp.add(mainFoundsocialDetailItemcommentLatest);
				} else if((!containcommentHot) && (!containcommentLatest)) {
					Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++!MainFoundsocialDetail.this.containcommentHot>>>>>>");
					Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++!MainFoundsocialDetail.this.containcommentLatest>>>>>>");
					//条件成立时说明没有评论热门，也没有最新

					if(mainFoundsocialDetailItemArrayListTemp != null && mainFoundsocialDetailItemArrayListTemp.size() > 0) {
						for(int i = 0; i < mainFoundsocialDetailItemArrayListTemp.size(); i ++) {
							MainFoundsocialDetailItem huatiquanziHuatiDetailItemxx = mainFoundsocialDetailItemArrayListTemp.get(i);
							if((huatiquanziHuatiDetailItemxx != null) && huatiquanziHuatiDetailItemxx.getItemType() == 38) {
								mainFoundsocialDetailItemArrayListTemp.remove(i);
							}
						}
					}

					MainFoundsocialDetailItem mainFoundsocialDetailItem = new MainFoundsocialDetailItem();
					mainFoundsocialDetailItem.setItemType(38);
					mainFoundsocialDetailItemArrayListTemp.add(mainFoundsocialDetailItem);

					MainFoundsocialDetailItem mainFoundsocialDetailItemcommentLatest = new MainFoundsocialDetailItem();
					mainFoundsocialDetailItemcommentLatest.setItemType(40);
					mainFoundsocialDetailItemcommentLatest.setQuanziHuatiMessagecomment(quanziHuatiMessagecomment);

					mainFoundsocialDetailItemArrayListTemp.add(mainFoundsocialDetailItemcommentLatest);
				}

				// The adapter always receives mainFoundsocialDetailItemArrayList, rebuilt here
				// from the temp list; every branch edits the temp list first and then copies its
				// element references across in the same order.
				if(mainFoundsocialDetailItemArrayList != null && mainFoundsocialDetailItemArrayList.size() != 0) {
					mainFoundsocialDetailItemArrayList.clear();
				}

				if(mainFoundsocialDetailItemArrayListTemp != null && mainFoundsocialDetailItemArrayListTemp.size() > 0) {
					for(int i = 0; i < mainFoundsocialDetailItemArrayListTemp.size(); i ++) {
						MainFoundsocialDetailItem childitem = mainFoundsocialDetailItemArrayListTemp.get(i);
						mainFoundsocialDetailItemArrayList.add(childitem);
					}
				}

				QuanziHuatiMessage messagequanziHuatiMessage = new QuanziHuatiMessage();
				messagequanziHuatiMessage.setQzid("55ec0447cd4e7079438b45c6");
				messagequanziHuatiMessage.set_id(_id);
				// Unlike the other branches, which use random7 values for id and nickname, this
				// message carries the real user info built for the new comment.
				messagequanziHuatiMessage.setUserinfo(userInfo);

				mainFoundsocialDetailAdapter.setMainFoundsocialDetailItem(mainFoundsocialDetailItem);
				mainFoundsocialDetailAdapter.setQuanziHuatiMessage(messagequanziHuatiMessage);

				mainFoundsocialDetailAdapter.setSysTime(sysTime);
				mainFoundsocialDetailAdapter.setQuanziHuatiMessageAllcount(allcount);
				mainFoundsocialDetailAdapter.setMainFoundsocialDetailItemArrayList(mainFoundsocialDetailItemArrayList);
				mainFoundsocialDetailAdapter.notifyDataSetChanged();

				// Only jumps when the list has at least two rows; size 5 selects index 4, the row
				// just appended.
				if(mainFoundsocialDetailItemArrayList != null && (mainFoundsocialDetailItemArrayList.size() - 1) > 0) {
					//定位到最后一行

					listView.setSelection(mainFoundsocialDetailItemArrayList.size() - 1);
				}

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

				//清空数据
				commentEditText.setText("");
				publishPhotoLinearLayout.setVisibility(View.GONE);

				// The text box is cleared above, so the send button goes back to its disabled
				// image.
				imageManager.cacheResourceImage(new ImageWrapper(sendcommentImageView), R.drawable.ic_navbar_send_disabled);

				// Both photo lists are emptied and the horizontal adapter is handed the empty
				// field list, so the strip shows no leftover photos for the next comment.
				if(publishPhotoItemArrayListTemp != null && publishPhotoItemArrayListTemp.size() > 0) {
					publishPhotoItemArrayListTemp.clear();
				}

				if(this.publishPhotoItemArrayList != null && this.publishPhotoItemArrayList.size() > 0) {
					this.publishPhotoItemArrayList.clear();
				}

				// The horizontal adapter now holds the emptied field list, so the photo strip
				// redraws empty.
				mainQuanziHuatiDetailHorizontalListAdapter.setPublishPhotoItemArrayList(this.publishPhotoItemArrayList);
				mainQuanziHuatiDetailHorizontalListAdapter.notifyDataSetChanged();

				break;
			}

			case 168177:
			{
				Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++回复圈子评论成功>>>>>>");
				// The reply screen is opened with the new comment id and its floor taken from the
				// message data.
				String newcommentid = msg.getData().getString("commentid");
				int userFloor = msg.getData().getInt("userFloor");

				Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++commentid ==" + newcommentid);
				Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++userFloor ==" + userFloor);

				Intent intent1 = new Intent();
				intent1.setClass(MainFoundsocialDetail.this, MainQuanziHuatisocialDetailReply.class);
				Bundle bundle = new Bundle();
				// from is passed as 17011 and messageid is this activity's _id.
				bundle.putInt("from", 17011);
				bundle.putString("qzid", "7697741ff7a117199198b46ab");
				bundle.putString("messageid", _id);

				bundle.putString("commentid", newcommentid);
				// type is a static field, so the value passed on is the one shared by every
				// instance of this activity.
				bundle.putString("type", type);
				bundle.putInt("userFloor", userFloor);
				bundle.putParcelable("starInfoListItem", starInfoListItem);
				// The field item is passed, not a local copy, so the reply screen sees the counts
				// last written to it.
				bundle.putParcelable("item", MainFoundsocialDetail.this.mainFoundsocialDetailItem);

				intent1.putExtras(bundle);
				context.startActivity(intent1);

				publishMode = 18011;

				setTransparentBgVisibility(View.INVISIBLE);

				mainFoundsocialDetailPublishIngDialog.dismiss();

				//清空数据
				commentEditText.setText("");
				// On success only recommentid is cleared; commentid keeps its value, unlike the
				// failure branch, which clears both.
				recommentid = null;
				commentEditText.setHint("我来回复~");
				addPhotoLinearLayout.setVisibility(View.GONE);

				UIHelper.ToastMessage(context, context.getResources().getString(R.string.quanzi_huati_recomment_done_tip));
			} break;
			case 168178:
			{
				Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++回复圈子评论失败>>>>>>");
				publishMode = 18011;

				setTransparentBgVisibility(View.INVISIBLE);

				mainFoundsocialDetailPublishIngDialog.dismiss();

				//清空数据
				commentEditText.setText("");
				commentid = null;
				recommentid = null;
				commentEditText.setHint("我来回复~");
				addPhotoLinearLayout.setVisibility(View.GONE);

				UIHelper.ToastMessage(context, context.getResources().getString(R.string.quanzi_huati_recomment_fail_tip));
			} break;
			case 178177:
				Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++删除圈子评论成功>>>>>>");
				UIHelper.ToastMessage(context, context.getResources().getString(R.string.quanzi_huati_delete_comment_done_tip));
				break;
			case 178178:
				Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++删除圈子评论失败>>>>>>");
				UIHelper.ToastMessage(context, context.getResources().getString(R.string.quanzi_huati_delete_comment_fail_tip));
				break;
			case 188177:
				Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++删除圈子评论回复成功>>>>>>");
				UIHelper.ToastMessage(context, context.getResources().getString(R.string.quanzi_huati_delete_recomment_done_tip));
				break;
			case 188178:
				Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++删除圈子评论回复失败>>>>>>");
				UIHelper.ToastMessage(context, context.getResources().getString(R.string.quanzi_huati_delete_recomment_fail_tip));
				break;
			case 1007410:
			{
				Logger.LOG("MainFoundsocialDetail", ">>>>++++++INIT_IDOL_FEED_DEL_DONE>>>>");
				// The application context is used for the toast because the activity finishes
				// right after.
				UIHelper.ToastMessage(IdolApplication.getContext(), IdolApplication.getContext().getResources().getString(R.string.idol_feed_del_done));
				Intent deleteIntent = new Intent();
				deleteIntent.setAction("idol_enter_delete_feed");
				// The broadcast goes out through the application context before finish, so it is
				// still sent while this activity closes.
				IdolApplication.getContext().sendBroadcast(deleteIntent);
				finish();
			} break;
			case 1007411:
				Logger.LOG("MainFoundsocialDetail", ">>>>++++++INIT_IDOL_FEED_DEL_FAIL>>>>");
				UIHelper.ToastMessage(IdolApplication.getContext(), IdolApplication.getContext().getResources().getString(R.string.idol_feed_del_fail));
				// A failed delete also closes the screen, after the toast.
				finish();
				break;
			default:
				break;
		}

	}

}
