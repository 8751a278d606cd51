package com.ixrivex.android.activity.maintab.fragment.social.quanzi;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.BaseFragment;
import com.ixrivex.android.activity.maintab.fragment.RefreshListener;
import com.ixrivex.android.apis.bean.QuanziHuatiLunbotu;
import com.ixrivex.android.apis.bean.QuanziHuatiMessage;
import com.ixrivex.android.apis.bean.QuanziNew;
import com.ixrivex.android.apis.entity.CircleTopicEntity;
import com.ixrivex.android.apis.entity.VideoBannerEntity;
import com.ixrivex.android.config.sharedpreference.api.MainFragmentMainQuanziNewParamSharedPreference;
import com.ixrivex.android.imageloader.core.ImageManager;
import com.ixrivex.android.imageloader.core.model.ImageWrapper;
import com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshBase;
import com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshListView;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.logger.Logger;
import java.util.ArrayList;

/**
 * Circle (quanzi) main tab fragment. Results of the background tasks arrive in
 * doHandlerStuff, which updates the lists, the empty/error view and the footer.
 */
public class MainFragmentMainQuanziNew extends BaseFragment  implements RefreshListener {


	private Context context;

	private PullToRefreshListView pullToRefreshListView;

	private ListView listView;
	private View footerView;
	private LinearLayout loadMoreLinearLayout;
	private LinearLayout loadMoreErrorTipLinearLayout;
	private TextView loadMoreErrorTipTextView;

	private View emptyView;
	private ImageView emptyImageView;
	private TextView emptyTextView;

	private RelativeLayout refreshRelativeLayout;
	private TextView refreshTextView;

	private ImageManager imageManager;
	private int mType;
	private MainFragmentMainQuanziNewAdapter mainFragmentMainQuanziNewAdapter;
	private QuanziNew quanziNewFollow;
	private QuanziNew quanziNewunFollow;
	private String sysTime;
	/**
	 * quanziFeedListMode is passed to both the banner task and the message list task.
	 */
	private int quanziFeedListMode = 10;
	/**
	 * Starts at 1, is reset to 1 before a fresh follow-list load, and is raised by one on each
	 * tourist retry.
	 */
	private int userLoginretryTime = 1;


	/**
	 * onInitData stays true until the first load result clears it.
	 */
	private boolean onInitData = true;
	/**
	 * containFooterView mirrors whether footerView is attached to listView.
	 */
	private boolean containFooterView = false;
	private boolean needstartTimer = true;
	private boolean onLoadMore = false;
	/**
	 * adMode is set back to this value before every banner ad request.
	 */
	private int adMode = 100740;
	/**
	 * page starts at 1; a failed or empty load-more steps it back by one.
	 */
	private int page = 1;

	private ArrayList<QuanziHuatiLunbotu> quanziHuatiLunbotuTempArrayList = new ArrayList<QuanziHuatiLunbotu>();
	private ArrayList<VideoBannerEntity> videoBannerEntityArrayList = new ArrayList<VideoBannerEntity>();
	private ArrayList<VideoBannerEntity> videoBannerEntityArrayListTemp = new ArrayList<VideoBannerEntity>();
	private ArrayList<QuanziNew> quanziNewFollowPartArrayList = new ArrayList<QuanziNew>();
	private ArrayList<QuanziNew> quanziNewFollowPartTempArrayList = new ArrayList<QuanziNew>();
	private ArrayList<QuanziNew> quanziNewFollowArrayList = new ArrayList<QuanziNew>();
	private ArrayList<QuanziNew> quanziNewFollowTempArrayList = new ArrayList<QuanziNew>();
	private ArrayList<CircleTopicEntity> circleTopicEntityList = new ArrayList<CircleTopicEntity>();
	private ArrayList<CircleTopicEntity> circleTopicEntityArrayListTemp = new ArrayList<CircleTopicEntity>();

	myHandler handler = new myHandler(this);

	private boolean onPullToRefresh = false;

	/**
	 * Dispatches background results by msg.what. Most result cases finish the pull-to-refresh
	 * animation and clear onLoadMore and onPullToRefresh. Initial and refresh successes rebuild
	 * the topic list from the temp lists before handing it to the adapter.
	 */
	public void doHandlerStuff(Message msg) {
		switch (msg.what) {
			case 1008:

				Logger.LOG("MainFragmentMainQuanziNew", ">>>>++++++加载更多时，没有返回数据>>>>");

				pullToRefreshListView.onRefreshComplete();

				if (onInitData) {
					onInitData = false;
				}
				onLoadMore = false;
				onPullToRefresh = false;

				// page is stepped back so the failed page is not counted as loaded. The error tip
				// then offers a tap to load more.
				page--;

				loadMoreLinearLayout.setVisibility(View.INVISIBLE);
				loadMoreErrorTipLinearLayout.setVisibility(View.VISIBLE);
				loadMoreErrorTipTextView.setText(context.getResources().getString(R.string.idol_on_click_to_load_more_data));

				break;
			case 1014:

				Logger.LOG("MainFragmentMainQuanziNew", ">>>>++++++初始化时，网络异常>>>>");

				// Only pull-down refresh stays enabled; pull-up is off.
				pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
				// The empty view is shown in place of the list while the adapter has no items.
				pullToRefreshListView.setEmptyView(emptyView);
				//显示空页面信息
				imageManager.cacheResourceImage(new ImageWrapper(emptyImageView), R.drawable.idol_network_error);
				emptyTextView.setText(context.getResources().getString(R.string.idol_on_network_error));
				mainFragmentMainQuanziNewAdapter.notifyDataSetChanged();

				/**
				 * 从新设置PullRefreshListView的brushing参数
				 * */
				pullToRefreshListView.onRefreshComplete();

				refreshRelativeLayout.setVisibility(View.INVISIBLE);
				refreshTextView.setVisibility(View.INVISIBLE);
				//显示出ListView
				pullToRefreshListView.setVisibility(View.VISIBLE);

				if (onInitData) {
					onInitData = false;
				}
				onLoadMore = false;
				onPullToRefresh = false;

				break;
			case 1037:

				Logger.LOG("MainFragmentMainQuanziNew", ">>>>+++++下拉刷新时，没有返回数据>>>>");

				pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);

				/**
				 * 视频
				 */
				if (videoBannerEntityArrayList != null) {
					videoBannerEntityArrayList.clear();
					videoBannerEntityArrayList.addAll(videoBannerEntityArrayListTemp);
				}

				/**
				 * 关注
				 */
				if (quanziNewFollowArrayList != null && quanziNewFollowArrayList.size() != 0) {
					quanziNewFollowArrayList.clear();
				}

				if (quanziNewFollowTempArrayList != null && quanziNewFollowTempArrayList.size() > 0) {

					for (int i = 0; i < quanziNewFollowTempArrayList.size(); i++) {
						QuanziNew quanziNew = quanziNewFollowTempArrayList.get(i);
						Logger.LOG("MainFragmentMainQuanziNew", ">>>>++++++++++>>>>>>++++++下拉刷新时，没有返回数据 quanziNew>>>>" + quanziNew);
						quanziNewFollowArrayList.add(quanziNew);
					}
				}

				/**
				 * 关注part
				 */
				if (quanziNewFollowPartArrayList != null && quanziNewFollowPartArrayList.size() != 0) {
					quanziNewFollowPartArrayList.clear();
				}

				if (quanziNewFollowPartTempArrayList != null && quanziNewFollowPartTempArrayList.size() > 0) {

					for (int i = 0; i < quanziNewFollowPartTempArrayList.size(); i++) {
						QuanziNew quanziNew = quanziNewFollowPartTempArrayList.get(i);
						Logger.LOG("MainFragmentMainQuanziNew", ">>>>++++++++++>>>>>>++++++下拉刷新时，没有返回数据 quanziNew>>>>" + quanziNew);
						quanziNewFollowPartArrayList.add(quanziNew);
					}
				}

				/**
				 * 话题
				 */
				if (circleTopicEntityList != null && circleTopicEntityList.size() != 0) {
					circleTopicEntityList.clear();
				}

				// Each removeItem/addItem pair leaves one fresh placeholder of that type at the
				// head of the temp list, so repeated refreshes do not stack headers. addItem
				// inserts at index 0, so the last pair lands on top. With followed circles the
				// head reads 0, 1, 2, 15, 6; without them it reads 0, 15, 6.
				removeItem(6);
				addItem(6);

				removeItem(15);
				addItem(15);

				if (quanziNewFollowArrayList != null && quanziNewFollowArrayList.size() > 0) {
					Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++quanziNewFollowArrayList != null>>>>>>");

					removeItem(2);
					addItem(2);
					removeItem(1);
					addItem(1);
				} else {
					Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++quanziNewFollowArrayList == null>>>>>>");
				}

				/**
				 * 其他话题
				 */
				if (circleTopicEntityArrayListTemp != null && circleTopicEntityArrayListTemp.size() > 0) {

					// The guard above is always met at this point. addItem(6) and addItem(15) have
					// already put two placeholders into the temp list, so a type 0 placeholder is
					// always inserted and the temp list is always copied into
					// circleTopicEntityList.
					removeItem(0);
					addItem(0);

					circleTopicEntityList.addAll(circleTopicEntityArrayListTemp);
				}

				if (circleTopicEntityList != null && circleTopicEntityList.size() > 0) {
					Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++huatiNewArrayList !=null>>>>>>");
					final ArrayList<QuanziHuatiMessage> quanziHuatiMessageArrayList = MainFragmentMainQuanziNewParamSharedPreference.getInstance().getQuanziNewhuatiArrayList(context);

					if (quanziHuatiMessageArrayList != null && quanziHuatiMessageArrayList.size() > 0) {
						Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++quanziHuatiMessageArrayList !=null>>>>>>");

						// containFooterView keeps addFooterView from adding the same footer twice,
						// and every removal resets it. The footer is shown only when both the
						// topic list and the topic list stored in shared preferences have items.
						if (!containFooterView) {
							listView.addFooterView(footerView);
							containFooterView = true;
						}
					} else {

						Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++quanziHuatiMessageArrayList ==null>>>>>>");

						listView.removeFooterView(footerView);
						containFooterView = false;
					}

				} else {
					Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++huatiNewArrayList ==null>>>>>>");
					listView.removeFooterView(footerView);
					containFooterView = false;
				}

				if (needstartTimer) {
					Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++needstartTimer>>>>>>");
					needstartTimer = false;
				} else {
					Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++!needstartTimer>>>>>>");
				}

				// Both flags are set before notifyDataSetChanged below, so they are in force
				// during that redraw.
				mainFragmentMainQuanziNewAdapter.setNeedRefreshLunbotu(true);
				mainFragmentMainQuanziNewAdapter.setNeedRefreshFollow(true);

				/**
				 * 设置系统时间
				 */
				mainFragmentMainQuanziNewAdapter.setSysTime(sysTime);
				mainFragmentMainQuanziNewAdapter.setQuanziHuatiLunbotuArrayList(videoBannerEntityArrayList);
				addNewAllQuanziFollow();

				/**
				 * 设置Part的星圈
				 */
				mainFragmentMainQuanziNewAdapter.setQuanziNewPartArrayList(quanziNewFollowPartArrayList);
				/**
				 * 设置新星圈的数据
				 */
				mainFragmentMainQuanziNewAdapter.setQuanziNewArrayList(quanziNewFollowArrayList);

				/**
				 * 设置新话题的数据
				 */
				mainFragmentMainQuanziNewAdapter.setHuatiNewArrayList(circleTopicEntityList);

				mainFragmentMainQuanziNewAdapter.notifyDataSetChanged();

				refreshRelativeLayout.setVisibility(View.INVISIBLE);
				refreshTextView.setVisibility(View.INVISIBLE);
				//显示出ListView
				pullToRefreshListView.setVisibility(View.VISIBLE);

				/**
				 * 从新设置PullRefreshListView的brushing参数
				 * */
				pullToRefreshListView.onRefreshComplete();

				if (onInitData) {
					onInitData = false;
				}
				onLoadMore = false;
				onPullToRefresh = false;

				// A second adapter refresh is posted one second later through 104837. That case
				// sets the banner and follow refresh flags again, notifies the adapter and
				// completes the pull.
				handler.sendEmptyMessageDelayed(104837, 1000L);

				break;
			case 1047:

				Logger.LOG("MainFragmentMainQuanziNew", ">>>>++++++下拉刷新时，网络异常>>>>");

				pullToRefreshListView.onRefreshComplete();

				UIHelper.ToastMessage(context, getResources().getString(R.string.idol_on_refresh_network_error));

				if (onInitData) {
					onInitData = false;
				}
				onLoadMore = false;
				onPullToRefresh = false;


				if (needstartTimer) {
					Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++needstartTimer>>>>>>");
					needstartTimer = false;
				} else {
					Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++!needstartTimer>>>>>>");
				}


				break;
			case 1068:

				Logger.LOG("MainFragmentMainQuanziNew", ">>>>++++++下拉刷新时，网络异常>>>>");

				pullToRefreshListView.onRefreshComplete();

				UIHelper.ToastMessage(context, getResources().getString(R.string.idol_on_network_timeout_error_retry_later));

				if (onInitData) {
					onInitData = false;
				}
				onLoadMore = false;
				onPullToRefresh = false;


				if (needstartTimer) {
					Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++needstartTimer>>>>>>");
					needstartTimer = false;
				} else {
					Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++!needstartTimer>>>>>>");
				}


				break;
			case 1069:

				Logger.LOG("MainFragmentMainQuanziNew", ">>>>++++++加载更多时，请求超时>>>>");

				pullToRefreshListView.onRefreshComplete();

				UIHelper.ToastMessage(context, getResources().getString(R.string.idol_on_network_timeout_error_retry_later));

				if (onInitData) {
					onInitData = false;
				}
				onLoadMore = false;
				onPullToRefresh = false;

				// Same page rollback as in 1008, here for a load-more timeout.
				page--;

				loadMoreLinearLayout.setVisibility(View.INVISIBLE);
				loadMoreErrorTipLinearLayout.setVisibility(View.VISIBLE);
				loadMoreErrorTipTextView.setText(context.getResources().getString(R.string.idol_on_click_to_load_more_data));

				break;
			case 1077:
				Logger.LOG("MainFragmentMainQuanziNew", ">>>>++++++初始化时，没有返回数据>>>>");

				if (quanziHuatiLunbotuTempArrayList == null || quanziHuatiLunbotuTempArrayList.size() <= 0) {

					if (quanziNewFollowTempArrayList == null || quanziNewFollowTempArrayList.size() <= 0) {

						Logger.LOG("MainFragmentMainQuanziNew", ">>>>++++++quanziHuatiLunbotuTempArrayList ==null>>>>");
						Logger.LOG("MainFragmentMainQuanziNew", ">>>>++++++quanziNewFollowTempArrayList ==null>>>>");

						pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
						pullToRefreshListView.setEmptyView(emptyView);
						//显示空页面信息
						imageManager.cacheResourceImage(new ImageWrapper(emptyImageView), R.drawable.idol_access_data_error);
						emptyTextView.setText(context.getResources().getString(R.string.idol_on_access_data_error));
						mainFragmentMainQuanziNewAdapter.notifyDataSetChanged();

						/**
						 * 从新设置PullRefreshListView的brushing参数
						 * */
						pullToRefreshListView.onRefreshComplete();

						refreshRelativeLayout.setVisibility(View.INVISIBLE);
						refreshTextView.setVisibility(View.INVISIBLE);
						//显示出ListView
						pullToRefreshListView.setVisibility(View.VISIBLE);

						if (onInitData) {
							onInitData = false;
						}
						onLoadMore = false;
						onPullToRefresh = false;

						// This break leaves the whole switch, not just the if. The "access data
						// error" empty view is used only when both the banner temp list and the
						// follow temp list are empty. If either has items, rendering continues
						// below.
						break;
					}
				}

				Logger.LOG("MainFragmentMainQuanziNew", ">>>>++++++quanziHuatiLunbotuTempArrayList !=null>>>>");
				Logger.LOG("MainFragmentMainQuanziNew", ">>>>++++++quanziNewFollowTempArrayList !=null>>>>");

				if (circleTopicEntityArrayListTemp != null && circleTopicEntityArrayListTemp.size() > 0) {
					// Topics from an earlier load are dropped before the placeholders are added.
					// After an initial load with no new data, the topic list therefore holds only
					// placeholders.
					circleTopicEntityArrayListTemp.clear();
				}

				/**
				 * 从新设置PullRefreshListView的brushing参数
				 * */
				pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);

				/**
				 * 视频
				 */
				if (videoBannerEntityArrayList != null) {
					videoBannerEntityArrayList.clear();
					videoBannerEntityArrayList.addAll(videoBannerEntityArrayListTemp);
				}


				/**
				 * 关注
				 */
				if (quanziNewFollowArrayList != null && quanziNewFollowArrayList.size() != 0) {
					quanziNewFollowArrayList.clear();
				}

				if (quanziNewFollowTempArrayList != null && quanziNewFollowTempArrayList.size() > 0) {

					for (int i = 0; i < quanziNewFollowTempArrayList.size(); i++) {
						QuanziNew quanziNew = quanziNewFollowTempArrayList.get(i);

						quanziNewFollowArrayList.add(quanziNew);

					}
				}

				/**
				 * 关注part
				 */
				if (quanziNewFollowPartArrayList != null && quanziNewFollowPartArrayList.size() != 0) {
					quanziNewFollowPartArrayList.clear();
				}

				if (quanziNewFollowPartTempArrayList != null && quanziNewFollowPartTempArrayList.size() > 0) {

					for (int i = 0; i < quanziNewFollowPartTempArrayList.size(); i++) {
						QuanziNew quanziNew = quanziNewFollowPartTempArrayList.get(i);

						quanziNewFollowPartArrayList.add(quanziNew);

					}
				}

				/**
				 * 话题
				 */
				if (circleTopicEntityList != null && circleTopicEntityList.size() != 0) {
					circleTopicEntityList.clear();
				}

				removeItem(6);
				addItem(6);

				removeItem(15);
				addItem(15);


				if (quanziNewFollowArrayList != null && quanziNewFollowArrayList.size() > 0) {
					Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++quanziNewFollowArrayList != null>>>>>>");

					removeItem(2);
					addItem(2);
					removeItem(1);
					addItem(1);
				} else {
					Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++quanziNewFollowArrayList == null>>>>>>");
				}

				/**
				 * 其他话题
				 */
				if (circleTopicEntityArrayListTemp != null && circleTopicEntityArrayListTemp.size() > 0) {

					removeItem(0);
					addItem(0);

					circleTopicEntityList.addAll(circleTopicEntityArrayListTemp);
				}

				if (circleTopicEntityList != null && circleTopicEntityList.size() > 0) {
					Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++huatiNewArrayList !=null>>>>>>");
					final ArrayList<QuanziHuatiMessage> quanziHuatiMessageArrayList = MainFragmentMainQuanziNewParamSharedPreference.getInstance().getQuanziNewhuatiArrayList(context);


					if (quanziHuatiMessageArrayList != null && quanziHuatiMessageArrayList.size() > 0) {
						Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++quanziHuatiMessageArrayList !=null>>>>>>");

						if (!containFooterView) {
							listView.addFooterView(footerView);
							containFooterView = true;
						}
					} else {

						Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++quanziHuatiMessageArrayList ==null>>>>>>");

						listView.removeFooterView(footerView);
						containFooterView = false;
					}


				} else {
					Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++huatiNewArrayList ==null>>>>>>");
					listView.removeFooterView(footerView);
					containFooterView = false;
				}


				if (needstartTimer) {
					Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++needstartTimer>>>>>>");
					needstartTimer = false;
				} else {
					Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++!needstartTimer>>>>>>");
				}


				mainFragmentMainQuanziNewAdapter.setNeedRefreshLunbotu(true);
				mainFragmentMainQuanziNewAdapter.setNeedRefreshFollow(true);

				/**
				 * 设置系统时间
				 */
				mainFragmentMainQuanziNewAdapter.setSysTime(sysTime);
				mainFragmentMainQuanziNewAdapter.setQuanziHuatiLunbotuArrayList(videoBannerEntityArrayList);
				addNewAllQuanziFollow();

				/**
				 * 设置Part的星圈
				 */
				mainFragmentMainQuanziNewAdapter.setQuanziNewPartArrayList(quanziNewFollowPartArrayList);
				/**
				 * 设置新星圈的数据
				 */
				mainFragmentMainQuanziNewAdapter.setQuanziNewArrayList(quanziNewFollowArrayList);

				/**
				 * 设置新话题的数据
				 */
				mainFragmentMainQuanziNewAdapter.setHuatiNewArrayList(circleTopicEntityList);

				mainFragmentMainQuanziNewAdapter.notifyDataSetChanged();

				refreshRelativeLayout.setVisibility(View.INVISIBLE);
				refreshTextView.setVisibility(View.INVISIBLE);
				//显示出ListView
				pullToRefreshListView.setVisibility(View.VISIBLE);

				/**
				 * 从新设置PullRefreshListView的brushing参数
				 * */
				pullToRefreshListView.onRefreshComplete();

				if (onInitData) {
					onInitData = false;
				}
				onLoadMore = false;
				onPullToRefresh = false;

				break;
			case 1087:

				Logger.LOG("MainFragmentMainQuanziNew", ">>>>++++++加载更多时，网络异常>>>>");

				pullToRefreshListView.onRefreshComplete();

				UIHelper.ToastMessage(context, getResources().getString(R.string.idol_load_more_network_error));
				if (onInitData) {
					onInitData = false;
				}
				onLoadMore = false;
				onPullToRefresh = false;

				break;
			case 1089:

				Logger.LOG("MainFragmentMainQuanziNew", ">>>>++++++初始化时，请求超时>>>>");

				// This is the opposite test from 1077. Cached data is rendered only when both the
				// banner temp list and the follow temp list have items. If either is empty, the
				// code falls through to the timeout empty view below.
				if (quanziHuatiLunbotuTempArrayList != null && quanziHuatiLunbotuTempArrayList.size() > 0) {

					if (quanziNewFollowTempArrayList != null && quanziNewFollowTempArrayList.size() > 0) {

						Logger.LOG("MainFragmentMainQuanziNew", ">>>>++++++quanziHuatiLunbotuTempArrayList !=null>>>>");
						Logger.LOG("MainFragmentMainQuanziNew", ">>>>++++++quanziNewFollowTempArrayList !=null>>>>");

						if (circleTopicEntityArrayListTemp != null && circleTopicEntityArrayListTemp.size() > 0) {
							circleTopicEntityArrayListTemp.clear();
						}

						/**
						 * 从新设置PullRefreshListView的brushing参数
						 * */
						pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);

						/**
						 * 视频
						 */
						if (videoBannerEntityArrayList != null) {
							videoBannerEntityArrayList.clear();
							videoBannerEntityArrayList.addAll(videoBannerEntityArrayListTemp);
						}

						/**
						 * 关注
						 */
						if (quanziNewFollowArrayList != null && quanziNewFollowArrayList.size() != 0) {
							quanziNewFollowArrayList.clear();
						}

						if (quanziNewFollowTempArrayList != null && quanziNewFollowTempArrayList.size() > 0) {

							for (int i = 0; i < quanziNewFollowTempArrayList.size(); i++) {
								final QuanziNew quanziNew = quanziNewFollowTempArrayList.get(i);
								quanziNewFollowArrayList.add(quanziNew);
							}
						}
						/**
						 * 关注part
						 */
						if (quanziNewFollowPartArrayList != null && quanziNewFollowPartArrayList.size() != 0) {
							quanziNewFollowPartArrayList.clear();
						}

						if (quanziNewFollowPartTempArrayList != null && quanziNewFollowPartTempArrayList.size() > 0) {

							for (int i = 0; i < quanziNewFollowPartTempArrayList.size(); i++) {
								final QuanziNew quanziNew = quanziNewFollowPartTempArrayList.get(i);
								quanziNewFollowPartArrayList.add(quanziNew);
							}
						}

						/**
						 * 话题
						 */
						if (circleTopicEntityList != null && circleTopicEntityList.size() != 0) {
							circleTopicEntityList.clear();
						}

						removeItem(6);
						addItem(6);

						removeItem(15);
						addItem(15);


						if (quanziNewFollowArrayList != null && quanziNewFollowArrayList.size() > 0) {
							Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++quanziNewFollowArrayList != null>>>>>>");

							removeItem(2);
							addItem(2);
							removeItem(1);
							addItem(1);
						} else {
							Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++quanziNewFollowArrayList == null>>>>>>");
						}

						/**
						 * 其他话题
						 */
						if (circleTopicEntityArrayListTemp != null && circleTopicEntityArrayListTemp.size() > 0) {

							removeItem(0);
							addItem(0);

							circleTopicEntityList.addAll(circleTopicEntityArrayListTemp);
						}

						if (circleTopicEntityList != null && circleTopicEntityList.size() > 0) {
							Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++huatiNewArrayList !=null>>>>>>");
							final ArrayList<QuanziHuatiMessage> quanziHuatiMessageArrayList = MainFragmentMainQuanziNewParamSharedPreference.getInstance().getQuanziNewhuatiArrayList(context);


							if (quanziHuatiMessageArrayList != null && quanziHuatiMessageArrayList.size() > 0) {
								Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++quanziHuatiMessageArrayList !=null>>>>>>");

								if (!containFooterView) {
									listView.addFooterView(footerView);
									containFooterView = true;
								}
							} else {

								Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++quanziHuatiMessageArrayList ==null>>>>>>");

								listView.removeFooterView(footerView);
								containFooterView = false;
							}


						} else {
							Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++huatiNewArrayList ==null>>>>>>");
							listView.removeFooterView(footerView);
							containFooterView = false;
						}

						if (needstartTimer) {
							Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++needstartTimer>>>>>>");
							needstartTimer = false;
						} else {
							Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++!needstartTimer>>>>>>");
						}

						mainFragmentMainQuanziNewAdapter.setNeedRefreshLunbotu(true);
						mainFragmentMainQuanziNewAdapter.setNeedRefreshFollow(true);

						/**
						 * 设置系统时间
						 */
						mainFragmentMainQuanziNewAdapter.setSysTime(sysTime);

						mainFragmentMainQuanziNewAdapter.setQuanziHuatiLunbotuArrayList(videoBannerEntityArrayList);
						addNewAllQuanziFollow();

						/**
						 * 设置Part的星圈
						 */
						mainFragmentMainQuanziNewAdapter.setQuanziNewPartArrayList(quanziNewFollowPartArrayList);
						/**
						 * 设置新星圈的数据
						 */
						mainFragmentMainQuanziNewAdapter.setQuanziNewArrayList(quanziNewFollowArrayList);

						/**
						 * 设置新话题的数据
						 */
						mainFragmentMainQuanziNewAdapter.setHuatiNewArrayList(circleTopicEntityList);

						mainFragmentMainQuanziNewAdapter.notifyDataSetChanged();

						refreshRelativeLayout.setVisibility(View.INVISIBLE);
						refreshTextView.setVisibility(View.INVISIBLE);
						//显示出ListView
						pullToRefreshListView.setVisibility(View.VISIBLE);

						/**
						 * 从新设置PullRefreshListView的brushing参数
						 * */
						pullToRefreshListView.onRefreshComplete();

						if (onInitData) {
							onInitData = false;
						}
						onLoadMore = false;
						onPullToRefresh = false;

						// Leaves the switch, so the timeout empty view below is not shown.
						break;

					}
				}

				Logger.LOG("MainFragmentMainQuanziNew", ">>>>++++++quanziHuatiLunbotuTempArrayList ==null>>>>");
				Logger.LOG("MainFragmentMainQuanziNew", ">>>>++++++quanziNewFollowTempArrayList ==null>>>>");

				pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
				pullToRefreshListView.setEmptyView(emptyView);
				//显示空页面信息
				imageManager.cacheResourceImage(new ImageWrapper(emptyImageView), R.drawable.idol_network_error);
				emptyTextView.setText(context.getResources().getString(R.string.idol_on_network_timeout_error_click_to_retry));
				mainFragmentMainQuanziNewAdapter.notifyDataSetChanged();

				/**
				 * 从新设置PullRefreshListView的brushing参数
				 * */
				pullToRefreshListView.onRefreshComplete();

				refreshRelativeLayout.setVisibility(View.INVISIBLE);
				refreshTextView.setVisibility(View.INVISIBLE);
				//显示出ListView
				pullToRefreshListView.setVisibility(View.VISIBLE);

				if (onInitData) {
					onInitData = false;
				}
				onLoadMore = false;
				onPullToRefresh = false;

				break;
			case 10416: {

				Logger.LOG("MainFragmentMainQuanziNew", ">>>>++++++++++初始化缓存数据完成>>>>");

				Bundle dataBundle = msg.getData();

				boolean cacheAllDataFinish = dataBundle.getBoolean("cacheAllDataFinish");

				// getBoolean returns false for a missing key, so a message without these flags
				// takes the not-fully-cached path.
				boolean cacheQuanziFollowDataFinish = dataBundle.getBoolean("cacheQuanziFollowDataFinish");

				final ArrayList<QuanziHuatiMessage> huatiNewArrayList = dataBundle.getParcelableArrayList("huatiNewArrayList");
				final ArrayList<QuanziNew> quanziNewFollowPartArrayList = dataBundle.getParcelableArrayList("quanziNewFollowPartArrayList");
				final ArrayList<QuanziNew> quanziNewFollowArrayList = dataBundle.getParcelableArrayList("quanziNewFollowArrayList");

				// Topics are rebuilt only when the cache returned some; otherwise
				// circleTopicEntityList keeps what it held. Each cached message becomes a non-ad
				// entity whose itemType is its main item type.
				if (huatiNewArrayList != null && huatiNewArrayList.size() > 0) {

					circleTopicEntityList.clear();

					for (int i = 0; i < huatiNewArrayList.size(); i++) {
						QuanziHuatiMessage quanziHuatiMessage = huatiNewArrayList.get(i);

						CircleTopicEntity entity = new CircleTopicEntity();
						entity.isAd = false;
						entity.itemType = quanziHuatiMessage.getMainItemType();
						entity.data = quanziHuatiMessage;
						circleTopicEntityList.add(entity);

					}
				}

				if (quanziNewFollowPartArrayList != null && quanziNewFollowPartArrayList.size() > 0) {
					// The field now refers to the bundle's own list rather than a copy. A missing
					// or empty list keeps the previous field list. The locals shadow the fields,
					// so this. is required on the left side.
					this.quanziNewFollowPartArrayList = quanziNewFollowPartArrayList;
				}
				if (quanziNewFollowArrayList != null && quanziNewFollowArrayList.size() > 0) {
					this.quanziNewFollowArrayList = quanziNewFollowArrayList;
				}

				if (cacheAllDataFinish) {

					/**
					 * 从新设置PullRefreshListView的brushing参数
					 * */
					pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);

					if (circleTopicEntityList != null && circleTopicEntityList.size() > 0) {
						Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++huatiNewArrayList !=null>>>>>>");
						final ArrayList<QuanziHuatiMessage> quanziHuatiMessageArrayList = MainFragmentMainQuanziNewParamSharedPreference.getInstance().getQuanziNewhuatiArrayList(context);


						if (quanziHuatiMessageArrayList != null && quanziHuatiMessageArrayList.size() > 0) {
							Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++quanziHuatiMessageArrayList !=null>>>>>>");

							if (!containFooterView) {
								listView.addFooterView(footerView);
								containFooterView = true;
							}
						} else {

							Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++quanziHuatiMessageArrayList ==null>>>>>>");

							listView.removeFooterView(footerView);
							containFooterView = false;
						}


					} else {
						Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++huatiNewArrayList ==null>>>>>>");
						listView.removeFooterView(footerView);
						containFooterView = false;
					}

					mainFragmentMainQuanziNewAdapter.setNeedRefreshLunbotu(true);
					mainFragmentMainQuanziNewAdapter.setNeedRefreshFollow(true);

					/**
					 * 设置系统时间
					 */
					mainFragmentMainQuanziNewAdapter.setSysTime(sysTime);
					mainFragmentMainQuanziNewAdapter.setQuanziHuatiLunbotuArrayList(videoBannerEntityArrayList);
					addNewAllQuanziFollow();

					/**
					 * 设置Part的星圈
					 */
					mainFragmentMainQuanziNewAdapter.setQuanziNewPartArrayList(this.quanziNewFollowPartArrayList);
					/**
					 * 设置新星圈的数据
					 */
					mainFragmentMainQuanziNewAdapter.setQuanziNewArrayList(this.quanziNewFollowArrayList);

					/**
					 * 设置新话题的数据
					 */
					mainFragmentMainQuanziNewAdapter.setHuatiNewArrayList(circleTopicEntityList);

					mainFragmentMainQuanziNewAdapter.notifyDataSetChanged();

					refreshRelativeLayout.setVisibility(View.INVISIBLE);
					refreshTextView.setVisibility(View.INVISIBLE);
					//显示出ListView
					pullToRefreshListView.setVisibility(View.VISIBLE);

					/**
					 * 从新设置PullRefreshListView的brushing参数
					 * */
					pullToRefreshListView.onRefreshComplete();


					// Cached data is already on screen at this point; with a network connection, a
					// live refresh is started on top of it.
					if (IdolUtil.checkNet(context)) {


						setRefreshing();

					}

				} else {

					if (IdolUtil.checkNet(context)) {
						refreshTextView.setVisibility(View.VISIBLE);


						// This path requests the banner with mType 2, while 10417 and 10418
						// request the same banner with mType 1.
						if (cacheQuanziFollowDataFinish) {

							Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>=====用户关注圈子数据已全部缓存>>>>>>");

							//显示广告
							mType = 2;
							adMode = 100740;
							requestBannerAd();



						} else {
							Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>=====用户关注圈子数据没有全部缓存>>>>>>");

							// The login retry counter starts again at 1 for this fresh load; the
							// tourist DATA_DONE cases add one on each retry.
							userLoginretryTime = 1;
							startInitQuanziFollowListTask();

						}

					} else {
						// Without a network the handler posts 1014 to itself, which shows the
						// network error empty view.
						handler.sendEmptyMessage(1014);
					}

				}

				onLoadMore = false;
				onPullToRefresh = false;

				break;
			}
			case 10417:

				Logger.LOG("MainFragmentMainQuanziNew", ">>>>++++++++++初始化关注圈子列表数据完成>>>>");

				//显示广告
				mType = 1;
				adMode = 100740;
				requestBannerAd();

				break;
			case 10418:

				Logger.LOG("MainFragmentMainQuanziNew", ">>>>++++++++++初始化关注圈子列表数据失败>>>>");

				//显示广告
				mType = 1;
				adMode = 100740;
				requestBannerAd();

				break;
			case 10474: {

				Logger.LOG("MainFragmentMainQuanziNew", ">>>>++++++++++关注圈子完成>>>>");

				Bundle bundle = msg.getData();

				if (bundle != null) {

					Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++bundleExra !=null>>>>>>");
					String id = bundle.getString("qzid");
					Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++qzid ==" + id);

				} else {
					Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++bundleExra ==null>>>>>>");
				}

				onPullToRefresh = false;
				break;
			}
			case 10477: {

				Logger.LOG("MainFragmentMainQuanziNew", ">>>>++++++++++取消关注圈子完成>>>>");

				Bundle bundle = msg.getData();

				if (bundle != null) {

					Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++bundleExra !=null>>>>>>");
					String id = bundle.getString("qzid");
					Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++qzid ==" + id);
				} else {
					Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++bundleExra ==null>>>>>>");
				}

				onPullToRefresh = false;
				break;
			}
			case 10478: {
				Logger.LOG("MainFragmentMainQuanziNew", ">>>>++++++++++关注圈子失败>>>>");

				Bundle bundle = msg.getData();

				if (bundle != null) {

					Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++bundleExra !=null>>>>>>");
					String id = bundle.getString("qzid");
					Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++qzid ==" + id);

				} else {
					Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++bundleExra ==null>>>>>>");
				}

				onPullToRefresh = false;
				break;
			}
			case 10480:

				Logger.LOG("MainFragmentMainQuanziNew", ">>>>++++++++++初始化轮播图数据完成>>>>");

				// Every branch starts the same message list task with quanziFeedListMode. The only
				// difference is that onInitData is cleared first when topics are already stored in
				// shared preferences; otherwise it stays true until a later result clears it.
				if (onInitData) {
					final ArrayList<QuanziHuatiMessage> quanziHuatiMessageArrayList = MainFragmentMainQuanziNewParamSharedPreference.getInstance().getQuanziNewhuatiArrayList(context);
					if (quanziHuatiMessageArrayList != null && quanziHuatiMessageArrayList.size() > 0) {
						onInitData = false;
						startInitQuanziMessageDataListTask(quanziFeedListMode);
						break;
					}
					startInitQuanziMessageDataListTask(quanziFeedListMode);
					break;
				}

				startInitQuanziMessageDataListTask(quanziFeedListMode);

				break;
			case 10483:

				Logger.LOG("MainFragmentMainQuanziNew", ">>>>++++++++++初始化数据完成>>>>");

				pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);

				/**
				 * 视频
				 */
				if (videoBannerEntityArrayList != null) {
					videoBannerEntityArrayList.clear();
					videoBannerEntityArrayList.addAll(videoBannerEntityArrayListTemp);
				}

				/**
				 * 关注
				 */
				if (quanziNewFollowArrayList != null && quanziNewFollowArrayList.size() != 0) {
					quanziNewFollowArrayList.clear();
				}

				if (quanziNewFollowTempArrayList != null && quanziNewFollowTempArrayList.size() > 0) {

					for (int i = 0; i < quanziNewFollowTempArrayList.size(); i++) {
						QuanziNew quanziNew = quanziNewFollowTempArrayList.get(i);
						Logger.LOG("MainFragmentMainQuanziNew", ">>>>++++++++++>>>>>>++++++初始化数据完成 quanziNew>>>>" + quanziNew);
						quanziNewFollowArrayList.add(quanziNew);
					}
				}

				/**
				 * 关注part
				 */
				if (quanziNewFollowPartArrayList != null && quanziNewFollowPartArrayList.size() != 0) {
					quanziNewFollowPartArrayList.clear();
				}

				if (quanziNewFollowPartTempArrayList != null && quanziNewFollowPartTempArrayList.size() > 0) {

					for (int i = 0; i < quanziNewFollowPartTempArrayList.size(); i++) {
						QuanziNew quanziNew = quanziNewFollowPartTempArrayList.get(i);
						Logger.LOG("MainFragmentMainQuanziNew", ">>>>++++++++++>>>>>>++++++初始化数据完成 quanziNew>>>>" + quanziNew);
						quanziNewFollowPartArrayList.add(quanziNew);
					}
				}

				/**
				 * 话题
				 */
				if (circleTopicEntityList != null && circleTopicEntityList.size() != 0) {
					circleTopicEntityList.clear();
				}

				removeItem(6);
				addItem(6);

				removeItem(15);
				addItem(15);

				if (quanziNewFollowArrayList != null && quanziNewFollowArrayList.size() > 0) {
					Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++quanziNewFollowArrayList != null>>>>>>");

					removeItem(2);
					addItem(2);
					removeItem(1);
					addItem(1);
				} else {
					Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++quanziNewFollowArrayList == null>>>>>>");
				}

				/**
				 * 其他话题
				 */
				if (circleTopicEntityArrayListTemp != null && circleTopicEntityArrayListTemp.size() > 0) {

					removeItem(0);
					addItem(0);

					circleTopicEntityList.addAll(circleTopicEntityArrayListTemp);
				}

				if (circleTopicEntityList != null && circleTopicEntityList.size() > 0) {
					Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++huatiNewArrayList !=null>>>>>>");
					final ArrayList<QuanziHuatiMessage> quanziHuatiMessageArrayList = MainFragmentMainQuanziNewParamSharedPreference.getInstance().getQuanziNewhuatiArrayList(context);

					if (quanziHuatiMessageArrayList != null && quanziHuatiMessageArrayList.size() > 0) {
						Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++quanziHuatiMessageArrayList !=null>>>>>>");

						if (!containFooterView) {
							listView.addFooterView(footerView);
							containFooterView = true;
						}
					} else {

						Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++quanziHuatiMessageArrayList ==null>>>>>>");

						listView.removeFooterView(footerView);
						containFooterView = false;
					}

				} else {
					Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++huatiNewArrayList ==null>>>>>>");
					listView.removeFooterView(footerView);
					containFooterView = false;
				}

				if (needstartTimer) {
					Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++needstartTimer>>>>>>");

					needstartTimer = false;

				} else {
					Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++!needstartTimer>>>>>>");
				}

				mainFragmentMainQuanziNewAdapter.setNeedRefreshLunbotu(true);
				mainFragmentMainQuanziNewAdapter.setNeedRefreshFollow(true);

				mainFragmentMainQuanziNewAdapter.setSysTime(sysTime);
				mainFragmentMainQuanziNewAdapter.setQuanziHuatiLunbotuArrayList(videoBannerEntityArrayList);
				addNewAllQuanziFollow();

				mainFragmentMainQuanziNewAdapter.setQuanziNewPartArrayList(quanziNewFollowPartArrayList);

				mainFragmentMainQuanziNewAdapter.setQuanziNewArrayList(quanziNewFollowArrayList);
				mainFragmentMainQuanziNewAdapter.setHuatiNewArrayList(circleTopicEntityList);

				mainFragmentMainQuanziNewAdapter.notifyDataSetChanged();

				refreshRelativeLayout.setVisibility(View.INVISIBLE);
				refreshTextView.setVisibility(View.INVISIBLE);
				pullToRefreshListView.setVisibility(View.VISIBLE);

				/**
				 * 从新设置PullRefreshListView的brushing参数
				 * */
				pullToRefreshListView.onRefreshComplete();

				if (onInitData) {
					onInitData = false;
				}

				onLoadMore = false;
				onPullToRefresh = false;

				// Same delayed second refresh through 104837 as after pull-to-refresh.
				handler.sendEmptyMessageDelayed(104837, 1000L);

				break;
			case 10484:

				Logger.LOG("MainFragmentMainQuanziNew", ">>>>++++++++++加载更多数据完成>>>>");

				// Load-more replaces circleTopicEntityList with the whole temp list instead of
				// appending. The temp list must therefore hold every page loaded so far, or
				// earlier pages vanish. Banner and follow lists are left untouched here.
				if (circleTopicEntityList != null && circleTopicEntityList.size() != 0) {
					circleTopicEntityList.clear();
				}

				if (circleTopicEntityArrayListTemp != null && circleTopicEntityArrayListTemp.size() > 0) {
					circleTopicEntityList.addAll(circleTopicEntityArrayListTemp);
				}

				if (needstartTimer) {
					Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++needstartTimer>>>>>>");
					needstartTimer = false;
				} else {
					Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++!needstartTimer>>>>>>");
				}

				mainFragmentMainQuanziNewAdapter.setNeedRefreshLunbotu(true);
				mainFragmentMainQuanziNewAdapter.setNeedRefreshFollow(true);

				/**
				 * 设置系统时间
				 */
				mainFragmentMainQuanziNewAdapter.setSysTime(sysTime);

				mainFragmentMainQuanziNewAdapter.setHuatiNewArrayList(circleTopicEntityList);

				mainFragmentMainQuanziNewAdapter.notifyDataSetChanged();

				refreshRelativeLayout.setVisibility(View.INVISIBLE);
				refreshTextView.setVisibility(View.INVISIBLE);
				//显示出ListView
				pullToRefreshListView.setVisibility(View.VISIBLE);

				/**
				 * 从新设置PullRefreshListView的brushing参数
				 * */
				pullToRefreshListView.onRefreshComplete();

				if (onInitData) {
					onInitData = false;
				}
				onLoadMore = false;
				onPullToRefresh = false;

				break;
			case 10487: {

				Logger.LOG("MainFragmentMainQuanziNew", ">>>>++++++++++取消关注圈子失败>>>>");

				Bundle bundle = msg.getData();

				if (bundle != null) {
					Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++bundleExra !=null>>>>>>");

					String id = bundle.getString("qzid");
					Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++qzid ==" + id);
				} else {
					Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++bundleExra ==null>>>>>>");
				}

				onPullToRefresh = false;
				break;
			}
			case 17441:

				Logger.LOG("MainFragmentMainQuanziNew", ">>>>++++++++++user_un_login>>>>");

				refreshRelativeLayout.setVisibility(View.INVISIBLE);
				refreshTextView.setVisibility(View.INVISIBLE);
				pullToRefreshListView.setVisibility(View.VISIBLE);
				pullToRefreshListView.onRefreshComplete();

				// Only onPullToRefresh is cleared on this path; onInitData and onLoadMore keep
				// their values.
				IdolUtil.jumpTouserMainWelLoginForce(getActivity());

				onPullToRefresh = false;
				break;
			case 17447:

				Logger.LOG("MainFragmentMainQuanziNew", ">>>>++++++++++USER_TOURISTS_QUANZI_FOLLOW_LIST_UN_LOGIN>>>>");

				// The same what code is passed on to startInitTourists. Each UN_LOGIN case here
				// has a matching DATA_DONE case that retries the original request and raises
				// userLoginretryTime.
				startInitTourists(17447);
				break;

			case 17448:

				Logger.LOG("MainFragmentMainQuanziNew", ">>>>++++++++++USER_TOURISTS_QUANZI_FOLLOW_LIST_DATA_DONE>>>>");

				// Counts this retry before the follow list is requested again.
				userLoginretryTime++;
				startInitQuanziFollowListTask();
				break;
			case 104837:

				Logger.LOG("MainFragmentMainQuanziNew", ">>>>++++++++++REFRESH_QUANZI_NEW_DATA>>>>");

				if (needstartTimer) {
					Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++needstartTimer>>>>>>");
					needstartTimer = false;
				} else {
					Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++!needstartTimer>>>>>>");
				}

				mainFragmentMainQuanziNewAdapter.setNeedRefreshLunbotu(true);
				mainFragmentMainQuanziNewAdapter.setNeedRefreshFollow(true);
				mainFragmentMainQuanziNewAdapter.notifyDataSetChanged();

				refreshRelativeLayout.setVisibility(View.INVISIBLE);
				refreshTextView.setVisibility(View.INVISIBLE);
				//显示出ListView
				pullToRefreshListView.setVisibility(View.VISIBLE);

				pullToRefreshListView.onRefreshComplete();

				onPullToRefresh = false;

				break;
			case 174470:

				Logger.LOG("MainFragmentMainQuanziNew", ">>>>++++++++++USER_TOURISTS_QUANZI_HOMEPAGE_UN_LOGIN>>>>");

				startInitTourists(174470);

				break;
			case 174480:

				Logger.LOG("MainFragmentMainQuanziNew", ">>>>++++++++++USER_TOURISTS_QUANZI_HOMEPAGE_DATA_DONE >>>>");

				Logger.LOG("MainFragmentMainQuanziNew", ">>>>++++++++++USER_TOURISTS_QUANZI_HOMEPAGE_DATA_DONE quanziFeedListMode>>>>" + quanziFeedListMode);

				userLoginretryTime++;
				startInitQuanziMessageDataListTask(quanziFeedListMode);


				break;
			case 184470:

				Logger.LOG("MainFragmentMainQuanziNew", ">>>>++++++++++USER_TOURISTS_QUANZI_ADD_FOLLOW_UN_LOGIN>>>>>>");

				startInitTourists(184470);
				break;
			case 184471:

				Logger.LOG("MainFragmentMainQuanziNew", ">>>>++++++++++USER_TOURISTS_QUANZI_ADD_FOLLOW_DATA_DONE>>>>>>");
				// The follow retry needs quanziNewFollow to be set. When it is null, nothing is
				// resent and the retry counter stays as it is.
				if(quanziNewFollow!=null){
					Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++quanziNewFollow !=null>>>>>>");

					/**
					 * 关注
					 */
					userLoginretryTime++;
					startInitQuanziFollowDataTask(quanziNewFollow.get_id());
				}else{
					Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++quanziNewFollow ==null>>>>>>");
				}
				break;
			case 184474:

				Logger.LOG("MainFragmentMainQuanziNew", ">>>>++++++++++USER_TOURISTS_QUANZI_DEL_FOLLOW_UN_LOGIN>>>>>>");

				startInitTourists(184474);
				break;

			case 184477:

				Logger.LOG("MainFragmentMainQuanziNew", ">>>>++++++++++USER_TOURISTS_QUANZI_DEL_FOLLOW_DATA_DONE>>>>>>");
				// The unfollow retry likewise needs quanziNewunFollow; when it is null, nothing is
				// resent.
				if(quanziNewunFollow!=null){
					Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++quanziNewunFollow !=null>>>>>>");

					userLoginretryTime++;
					startInitQuanziUnFollowDataTask(quanziNewunFollow.get_id());
				}else{
					Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++quanziNewunFollow ==null>>>>>>");
				}
				break;
			// Ad loading sits in front of the data tasks. Once the initial ad is done the banner
			// task starts (1078110), and once the load-more ad is done the next topic page is
			// fetched (1078117).
			case 1078001:

				requestTemplateAd();

				break;
			case 1078110:

				Logger.LOG("MainFragmentMainQuanziNew", ">>>>++++++++++INIT_IDOL_AD_DONE>>>>");

				startInitQuanziLunbotuDataListTask(quanziFeedListMode);

				break;
			case 1078117:

				Logger.LOG("MainFragmentMainQuanziNew", ">>>>++++++++++LOAD_MORE_IDOL_AD_DONE>>>>");

				startLoadMoreQuanziMessageDataListTask();

				break;
			default:
				break;
		}

	}

	/**
	 * Removes the non-ad items of the given main item type from the temp topic list.
	 */
	private void removeItem(int itemType) {
		if (circleTopicEntityArrayListTemp != null) {
			for (int i = 0; i < circleTopicEntityArrayListTemp.size(); i++) {
				CircleTopicEntity entity = circleTopicEntityArrayListTemp.get(i);
				if (!entity.isAd) {
					// Non-ad entries must hold a QuanziHuatiMessage; any other data type here
					// throws ClassCastException. Ad entries are skipped without a cast.
					QuanziHuatiMessage quanziHuatiMessage = (QuanziHuatiMessage) entity.data;
					if (quanziHuatiMessage != null && quanziHuatiMessage.getMainItemType() == itemType) {
						circleTopicEntityArrayListTemp.remove(i);
					}
				}
			}
		}
	}

	/**
	 * Inserts an empty placeholder item of the given type at the top of the temp topic list.
	 */
	private void addItem(int itemType) {
		if (circleTopicEntityArrayListTemp != null) {
			QuanziHuatiMessage quanziHuatiMessage = new QuanziHuatiMessage();
			quanziHuatiMessage.setMainItemType(itemType);
			CircleTopicEntity entity = new CircleTopicEntity();
			entity.isAd = false;
			entity.itemType = itemType;
			entity.data = quanziHuatiMessage;
			// Inserting at index 0 puts the most recent call first, so callers add items in
			// reverse of the display order they want.
			circleTopicEntityArrayListTemp.add(0, entity);
		}
	}

	public static MainFragmentMainQuanziNew newInstance() {
		return new MainFragmentMainQuanziNew();
	}

	/**
	 * The framework keeps the arguments set here across fragment recreation.
	 */
	public static MainFragmentMainQuanziNew newInstance(Bundle bundle) {
		MainFragmentMainQuanziNew fragment = new MainFragmentMainQuanziNew();
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Logger.LOG("MainFragmentMainQuanziNew", ">>>>++++++onCreate>>>>");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		Logger.LOG("MainFragmentMainQuanziNew", ">>>>++++++onCreateView>>>>");
		// attachToRoot is false because the fragment manager adds the view to the container
		// itself.
		return inflater.inflate(R.layout.main_fragment_tab_quanzi_new, container, false);
	}
}
