/*
 * Runs a keyword search screen that shows matching circles in a grid header and matching topics in
 * a paged list below it. A search takes the trimmed text of mEdtKey, builds a SearchQuanziRequest
 * for the current page and sends it through RestHttpUtil. The callback fills quanziInfoArr and
 * huatiInfoArr, then posts a message to the handler. The handler refreshes both adapters and
 * switches between the loading, no-result and list views. Pulling up from the end asks for the
 * next page, and only page 1 replaces the earlier rows and the header items. An "activity_finish"
 * broadcast closes the screen, and each request's elapsed time is reported through
 * IdolUtilstatistical.
 */
package com.ixrivex.android.activity.guide;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.BaseActivity;
import com.ixrivex.android.apis.SearchQuanziRequest;
import com.ixrivex.android.apis.SearchQuanziResponse;
import com.ixrivex.android.apis.StarPlanVideoDetailResponse;
import com.ixrivex.android.apis.bean.ImgItemwithId;
import com.ixrivex.android.apis.bean.QuanziHuatiMessagesingle;
import com.ixrivex.android.apis.bean.QuanziNew;
import com.ixrivex.android.application.IdolApplicationManager;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.framework.core.base.ResponseListener;
import com.ixrivex.android.framework.core.exception.RestException;
import com.ixrivex.android.refactor.base.BaseAdapterHelper;
import com.ixrivex.android.refactor.base.MyViewHolder;
import com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshBase;
import com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshListView;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.IdolUtilstatistical;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.PublicMethod;
import com.ixrivex.android.util.StringUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.logger.Logger;
import com.ixrivex.android.util.view.GridViewInScrollView;

import java.util.ArrayList;

/**
 * 搜索圈子页面
 * 
 */
public class SearchQuanziActivity extends BaseActivity implements OnClickListener {
	private static final String TAG = SearchQuanziActivity.class.getSimpleName();
	private Context context = null;
	private ActivityReceiver receiver;

	/** 消息码 */
	private static final int GET_RESULT_DONE = 1;
	/**
	 * Derived from GET_RESULT_DONE, so the failure code is 2 and stays distinct from the success
	 * code.
	 */
	private static final int GET_RESULT_FAIL = GET_RESULT_DONE + 1;

	private LinearLayout mLlRuturn,mLlSearch;//返回,搜索
	private LinearLayout mLlLoading;
	private RelativeLayout mRlNoresult;
	private PullToRefreshListView mRefreshListView;
	private View mHeadView;
	private GridViewInScrollView mGridView;
	private ListView listView;
	private EditText mEdtKey;

	/**
	 * Holds the trimmed text of the last search. A pull-up request does not reread mEdtKey, so
	 * later pages and row highlighting keep using this key even if the field has been edited
	 * since.
	 */
	private String key;
	private BaseAdapterHelper<QuanziHuatiMessagesingle> adapter;
	private BaseAdapterHelper<QuanziNew> adapterHead;
	/**
	 * These are the same list objects handed to the two adapters' constructors. The request
	 * callback mutates them, and the handler passes them to the adapters again before notifying.
	 */
	private ArrayList<QuanziHuatiMessagesingle> huatiInfoArr = new ArrayList<QuanziHuatiMessagesingle>();
	private ArrayList<QuanziNew> quanziInfoArr = new ArrayList<QuanziNew>();
	private SearchQuanziRequest request;
	/**
	 * Page numbers start at 1. Each new search sets page to 1 and a pull-up increments it. A
	 * failed or offline later page decrements it, so it stays at the last page that loaded.
	 */
	private int page = 1;
	/**
	 * Server time from the latest response, used as the reference point when row publish times are
	 * turned into relative times.
	 */
	private long sysTime;
	/**
	 * Read from the "pre_page" extra, default 0, and passed unchanged to every search report.
	 */
	private int mPre_page = 0;// 上一个页面

	/**
	 * The request callback posts here, so adapter updates and view switching run on the thread
	 * that created the activity, the thread whose looper this no-argument Handler uses.
	 */
	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case GET_RESULT_DONE:
				// Runs first in both branches, so the pull-up footer stops spinning whatever the
				// result.
				mRefreshListView.onRefreshComplete();
				// Rows are shown if either list has items. For example, a page 2 that returns no
				// topics still shows page 1's rows, because later pages never clear the lists.
				// Only when both lists are empty does the no-result view appear.
				if ((quanziInfoArr != null && quanziInfoArr.size() > 0) || (huatiInfoArr != null && huatiInfoArr.size() > 0)) {
					adapterHead.setmDatas(quanziInfoArr);
					adapterHead.notifyDataSetChanged();
					adapter.setmDatas(huatiInfoArr);
					adapter.notifyDataSetChanged();
					changeView(false, false);
				}else{
					changeView(false, true);
				}
				break;
			// A failed first page shows the no result view. A failed later page keeps the rows
			// already loaded and lowers page again, so a retry asks for the same page.
			case GET_RESULT_FAIL:
				mRefreshListView.onRefreshComplete();
				if (page > 1) {
					page--;
				} else {
					changeView(false, true);
				}
				break;
			default:
				break;
			}

		}
	};
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Logger.LOG(TAG, "onCreate>>>>");
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
		this.setContentView(R.layout.activity_search_quanzi);
		this.context = this;
		// Registers this activity with the application-wide manager.
		IdolApplicationManager.getInstance().addActivity(this);
		IntentFilter filter = new IntentFilter();
		filter.addAction("activity_finish");
		receiver = new ActivityReceiver();
		// Registered on this activity's context; onDestroy unregisters it.
		context.registerReceiver(receiver, filter);
		initView();
		initAdapter();
		// With a key from the intent, the field is filled and a search starts at once. Without
		// one, the keyboard opens instead. setText must come before search(), because search()
		// rereads the key from mEdtKey.
		key  = getIntent().getStringExtra("key");
		mPre_page  = getIntent().getIntExtra("pre_page", 0);
		if(!TextUtils.isEmpty(key)){
			mEdtKey.setText(key);
			if(IdolUtil.checkNet(context)){
				page  = 1;
				search();
			}else{
				UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_init_network_error_msg));
			}
		}else{
			PublicMethod.openInputMethod(mEdtKey);
		}
	}

	private void initView() {
		mLlRuturn = (LinearLayout) findViewById(R.id.ll_actionbar_return);
		mLlSearch = (LinearLayout) findViewById(R.id.ll_search);
		mLlLoading = (LinearLayout) findViewById(R.id.ll_loading);
		mRlNoresult = (RelativeLayout) findViewById(R.id.rl_search_no_result);
		mEdtKey = (EditText) findViewById(R.id.et_search);
		// The header is inflated here because initAdapter adds it to the list, so initView must
		// run before initAdapter.
		mHeadView = View.inflate(context, R.layout.head_view_search_quanzi, null);
		initHeadView(mHeadView);
		mRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
	    // Every editor action, whatever its actionId, starts a fresh search from page 1 and is
	    // reported as consumed by returning true.
	    mEdtKey.setOnEditorActionListener(new TextView.OnEditorActionListener() {  
	        @Override  
	        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {  
	            page = 1;
	            search();
	            return  true;  
	        }  
	    });  
		mLlRuturn.setOnClickListener(this);
		mLlSearch.setOnClickListener(this);
	}
	
	private void initHeadView(View headView) {
		mGridView = (GridViewInScrollView) headView.findViewById(R.id.gridview);
		mGridView.setHaveScrollbar(false);
		// A zero cache color hint and a transparent selector remove the default pressed and scroll
		// highlighting in the grid.
		mGridView.setCacheColorHint(0);
		mGridView.setSelector(new ColorDrawable(0));
		// Each QuanziNew in quanziInfoArr is bound to a grid cell through setQuanziData.
		adapterHead = new BaseAdapterHelper<QuanziNew>(context, quanziInfoArr, R.layout.list_item_search_quanzi_quan) {
			@Override
			public void convert(final MyViewHolder helper, final QuanziNew item, int position) {
				setQuanziData(helper, item, position);
			}
		};
		mGridView.setAdapter(adapterHead);
	}

	private void initAdapter() {
		listView = mRefreshListView.getRefreshableView();
		listView.setDivider(null);
		listView.setCacheColorHint(0);
		listView.setSelector(new ColorDrawable(0));
		// Only pulling up from the end is enabled, and that gesture is the paging path in
		// onPullUpToRefresh below.
		mRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
		adapter = new BaseAdapterHelper<QuanziHuatiMessagesingle>(context, huatiInfoArr, R.layout.list_item_search_quanzi_huati) {
			@Override
							public void convert(MyViewHolder helper, QuanziHuatiMessagesingle item, int position) {
								setHuatiData(helper, item, position);
							}
						};
		// The header is added before setAdapter, since older Android versions refuse addHeaderView
		// once an adapter has been set.
		listView.addHeaderView(mHeadView);
		listView.setAdapter(adapter);
		// While the user touches or flings, both adapters are marked busy, and their isBusy()
		// value is passed to the image loader. Once scrolling goes idle, the flag is cleared and
		// both adapters are notified, so visible rows rebind with busy set to false.
		listView.setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int state) {
				switch (state) {
				case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
					adapter.setBusy(true);
					adapterHead.setBusy(true);
					break;
				case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
					adapter.setBusy(false);
					adapter.notifyDataSetChanged();
					adapterHead.setBusy(false);
					adapterHead.notifyDataSetChanged();
					break;
				case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
					adapter.setBusy(true);
					adapterHead.setBusy(true);
					break;
				default:
					break;
				}
			}
			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
				Logger.LOG(TAG, ">>>>onScroll>>>>");
			}
		});
		mRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
			}
			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				// Moves to the next page before the request. If the request fails, the handler or
				// the offline check lowers page again.
				page++;
				System.currentTimeMillis();
				startSearchQuanziTask();
			}
		});
	}

	@Override
	public void onClick(View v) {
		// The return button closes the screen; the search button restarts from page 1.
		if (v == mLlRuturn) {
			finish();
		} else if(v == mLlSearch){
			page = 1;
			search();
		}
	}
	
	private void search(){
		// An empty key after trimming shows a toast and sends no request, so page stays at the 1
		// the caller set.
		key = mEdtKey.getText().toString().trim();
		if(!TextUtils.isEmpty(key)){
			startSearchQuanziTask();
		}else{
			UIHelper.ToastMessage(context, "请输入搜索的内容");
		}
	}

	/*** 请求搜索圈子数据 */
	private void startSearchQuanziTask() {
		// Offline on a later page undoes the pull-up's increment and stops the footer. On page 1
		// only the toast is shown.
		if (!IdolUtil.checkNet(context)) {
			UIHelper.ToastMessage(context, getResources().getString(R.string.idol_init_network_error_msg));
			if (page > 1) {
				page--;
				mRefreshListView.onRefreshComplete();
			}
			return;
		}
		//搜索埋点相关
		final long  searchStartTime = System.currentTimeMillis();
		// Only the first page hides the keyboard and shows the loading view; later pages keep the
		// list on screen while loading.
		if(page<=1){
			PublicMethod.closeInputMethod(mEdtKey,context);
			changeView(true, false);
		}
		// Built from the current key and page each time.
		request = new SearchQuanziRequest.Builder(key, page).create();
		RestHttpUtil.getInstance(context).request(request, new ResponseListener<SearchQuanziResponse>() {
			@Override
			public void onComplete(final SearchQuanziResponse response) {
				final float   useTime =  (System.currentTimeMillis() - searchStartTime)*1.0F/1000;
				if (response != null) {
					Logger.LOG(TAG, "搜索圈子：" + response.toString());
					QuanziHuatiMessagesingle[] huatis = response.list;
					QuanziNew[] quanis = response.qzs;
					sysTime = response.sys_time;
					//话题
					if (huatis != null) {
						Logger.LOG(TAG, "话题：" + huatis.toString());
						Logger.LOG(TAG, "话题大小：" + huatis.length);
						if (huatiInfoArr != null && huatiInfoArr.size() > 0 && page<=1) {
							huatiInfoArr.clear();
						}
						for (int i = 0; i < huatis.length; i++) {
							huatiInfoArr.add(huatis[i]);
						}
					}
					//圈子
					if (quanis != null && page<=1) {
						Logger.LOG(TAG, "圈子：" + quanis.toString());
						Logger.LOG(TAG, "圈子大小：" + quanis.length);
						if (quanziInfoArr != null&& quanziInfoArr.size() > 0 && page<=1) {
							quanziInfoArr.clear();
						}
						for (int i = 0; i < quanis.length; i++) {
							quanziInfoArr.add(quanis[i]);
						}
					}
					// Sent only after both lists have been updated, so the handler sees the new
					// contents.
					handler.sendEmptyMessage(GET_RESULT_DONE);
					//搜索上报
					IdolUtilstatistical.initUpSearch(useTime, 0, key, 7, mPre_page);
				} else {
					// A null response is handled the same way as a RestException: a failure
					// message and a failure report.
					handler.sendEmptyMessage(GET_RESULT_FAIL);
					//搜索上报
					IdolUtilstatistical.initUpSearch(useTime, 1, key, 7, mPre_page);
				}
			}
			@Override
			public void onRestException(RestException e) {
				Logger.LOG(TAG, "异常：" + e.toString());
	            final float useTime =  (System.currentTimeMillis() - searchStartTime)*1.0F/1000;
				handler.sendEmptyMessage(GET_RESULT_FAIL);
				//搜索上报
				IdolUtilstatistical.initUpSearch(useTime, 1, key, 7, mPre_page);
			}
				});

			}

	/*** 设置话题数据 */
	private void setHuatiData(MyViewHolder helper, final QuanziHuatiMessagesingle item, int position) {
		if (item == null) {
			return;
		}
		final StarPlanVideoDetailResponse video = item.getVideo();
		// A topic whose video has a non-empty id is drawn in the video layout. Any other topic
		// uses the image strip in the else branch.
		if (video != null && !TextUtils.isEmpty(video.get_id())) {// 视频
			helper.setVisibility(R.id.ll_huati_img, View.GONE);
			ImgItemwithId[] images = video.getImages();
			// The video cover is shown only when the first image, its img_url and its thumbnail
			// are all present. Otherwise the video image area is hidden.
			if (images != null && images.length > 0 && images[0] != null && images[0].getImg_url() != null && !TextUtils.isEmpty(images[0].getImg_url().getThumbnail_pic())) {
				ImageView photo = helper.getView(R.id.imgv_video_photo);
				PublicMethod.setUserHeadImg(context, photo, images[0].getImg_url().getThumbnail_pic(), adapter.isBusy());
				helper.setVisibility(R.id.rl_video_img, View.VISIBLE);
			}else{
				helper.setVisibility(R.id.rl_video_img, View.GONE);
			}
			// In the video layout, the text is preferred and the title is the fallback. If
			// highlighting throws any exception, the plain string is set instead.
			if (!TextUtils.isEmpty(video.getText())) {
				try {
					TextView tv = helper.getView(R.id.tv_quanzi_huati_title);
					tv.setText(StringUtil.highlight(video.getText(), key));
				} catch (Exception e) {
					helper.setText(R.id.tv_quanzi_huati_title, video.getText());
				}
			} else {
				try {
					TextView tv = helper.getView(R.id.tv_quanzi_huati_title);
					tv.setText(StringUtil.highlight(video.getTitle(), key));
				} catch (Exception e) {
					helper.setText(R.id.tv_quanzi_huati_title, video.getTitle());
				}
			}
			// The source line is set only when the topic carries a circle.
			if (item.getQuanzi() != null) {
				helper.setText(R.id.tv_quanzi_from, "来自 " + item.getQuanzi().getTitle());
			}
			if (!TextUtils.isEmpty(video.getPublic_time())) {
				// public_time must hold a decimal long, because it is passed straight to
				// Long.parseLong and then compared with sysTime.
				helper.setText(R.id.tv_time, StringUtil.friendlyTimeBefor(Long.parseLong(video.getPublic_time()), sysTime));
			}
			helper.setOnClickListener(R.id.ll_rootview, new OnClickListener() {// 点击事件
						@Override
						public void onClick(View v) {
							// Opens the video detail screen by the video's id.
							JumpUtil.jumpToNewVideoDetaiAc(context, video.get_id());
						}
					});
		} else {// 图片
			// In the image layout, the strip is visible and the video area hidden. Slot visibility
			// is set before the images are loaded into the slots.
			helper.setVisibility(R.id.ll_huati_img, View.VISIBLE);
			helper.setVisibility(R.id.rl_video_img, View.GONE);
			setImageVisible(helper, item.getImages());
			setImage(helper, item.getImages());
			// This branch prefers the title and falls back to the text, the reverse of the video
			// branch.
			if (!TextUtils.isEmpty(item.getTitle())) {
				try {
					TextView tv = helper.getView(R.id.tv_quanzi_huati_title);
					tv.setText(StringUtil.highlight(item.getTitle(), key));
				} catch (Exception e) {
					helper.setText(R.id.tv_quanzi_huati_title, item.getTitle());
				}
			} else {
				try {
					TextView tv = helper.getView(R.id.tv_quanzi_huati_title);
					tv.setText(StringUtil.highlight(item.getText(), key));
				} catch (Exception e) {
					helper.setText(R.id.tv_quanzi_huati_title, item.getText());
				}
			}
			if (item.getQuanzi() != null) {
				helper.setText(R.id.tv_quanzi_from, "来自 " + item.getQuanzi().getTitle());
			}
			if (!TextUtils.isEmpty(item.getPublic_time())) {
				helper.setText(R.id.tv_time, StringUtil.friendlyTimeBefor(Long.parseLong(item.getPublic_time()), sysTime));
			}
			helper.setOnClickListener(R.id.ll_rootview, new OnClickListener() {// 进入话题
						@Override
						public void onClick(View v) {
							// Opens the topic inside its circle, using the topic's qzid and id.
							JumpUtil.jumpToMainQuanziHuatiDetailBySreach(context, item.getQzid(), item.get_id());
						}
					});
		}
	}

	/** 设置圈子数据 */

	private void setQuanziData(MyViewHolder helper, final QuanziNew item, int position) {
		if (item == null) {
			return;
		}
		// The avatar is loaded only when an image address is present, using the header adapter's
		// busy flag rather than the list adapter's.
		if (!TextUtils.isEmpty(item.getImg())) {
			ImageView photo = helper.getView(R.id.imgv_quanzi_photo);
			PublicMethod.setUserHeadImg(context, photo, item.getImg(), adapterHead.isBusy());
		}
		// The circle name is highlighted with the current key; any exception falls back to the
		// plain title.
		if (!TextUtils.isEmpty(item.getTitle())) {
			try {
				TextView tv = helper.getView(R.id.tv_quanzi_name);
				tv.setText(StringUtil.highlight(item.getTitle(), key));
			} catch (Exception e) {
				helper.setText(R.id.tv_quanzi_name, item.getTitle());
			}
		}
		helper.setOnClickListener(R.id.ll_quanzi, new OnClickListener() {
			@Override
			public void onClick(View v) {
				JumpUtil.jumpToMainQuanziHuati(context, item);
			}
		});
	}

	/** 设置显示图片 */
	private void setImageVisible(MyViewHolder helper, ImgItemwithId[] imgs) {
		// Each larger count overrides the states set for smaller counts. For example, 2 images
		// leave left and middle visible and right INVISIBLE, keeping its space, while 5 images
		// make all three visible. A null or empty array makes all three GONE.
		if (imgs != null && imgs.length > 0) {
			if (imgs.length >= 1) {
				helper.setVisibility(R.id.iv_photo_left, View.VISIBLE);
				helper.setVisibility(R.id.iv_photo_middle, View.INVISIBLE);
				helper.setVisibility(R.id.iv_photo_right, View.INVISIBLE);
			}
			if (imgs.length >= 2) {
				helper.setVisibility(R.id.iv_photo_left, View.VISIBLE);
				helper.setVisibility(R.id.iv_photo_middle, View.VISIBLE);
				helper.setVisibility(R.id.iv_photo_right, View.INVISIBLE);
			}
			if (imgs.length >= 3) {
				helper.setVisibility(R.id.iv_photo_left, View.VISIBLE);
				helper.setVisibility(R.id.iv_photo_middle, View.VISIBLE);
				helper.setVisibility(R.id.iv_photo_right, View.VISIBLE);
			}
		} else {
			helper.setVisibility(R.id.iv_photo_left, View.GONE);
			helper.setVisibility(R.id.iv_photo_middle, View.GONE);
			helper.setVisibility(R.id.iv_photo_right, View.GONE);
		}
	}

	/**
	 * Loads at most the first three entries, one per slot. A slot is filled and made visible only
	 * when its entry has a non-empty thumbnail, and any entries beyond three are ignored.
	 */
	private void setImage(MyViewHolder helper, ImgItemwithId[] imgs) {
		if (imgs == null) {
			return;
		}
		if (imgs.length >= 1 && imgs[0] != null &&imgs[0].getImg_url() != null &&!TextUtils.isEmpty(imgs[0].getImg_url().getThumbnail_pic())) {
			ImageView photo = helper.getView(R.id.iv_photo_left);
			PublicMethod.setUserHeadImg(context, photo, imgs[0].getImg_url().getThumbnail_pic(), adapter.isBusy());
			helper.setVisibility(R.id.iv_photo_left, View.VISIBLE);
		}
		if (imgs.length >= 2 && imgs[1] != null &&imgs[1].getImg_url() != null &&!TextUtils.isEmpty(imgs[1].getImg_url().getThumbnail_pic())) {
			ImageView photo = helper.getView(R.id.iv_photo_middle);
			PublicMethod.setUserHeadImg(context, photo, imgs[1].getImg_url().getThumbnail_pic(), adapter.isBusy());
			helper.setVisibility(R.id.iv_photo_middle, View.VISIBLE);
		}
		if (imgs.length >= 3 && imgs[2] != null && imgs[2].getImg_url() != null &&!TextUtils.isEmpty(imgs[2].getImg_url().getThumbnail_pic())) {
			ImageView photo = helper.getView(R.id.iv_photo_right);
			PublicMethod.setUserHeadImg(context, photo, imgs[2].getImg_url().getThumbnail_pic(), adapter.isBusy());
			helper.setVisibility(R.id.iv_photo_right, View.VISIBLE);
		}
	}
	
	/**
	 * 控制显示VIEW
	 * 
	 * @param isLoading
	 *            是否显示loading
	 * @param showNoResult
	 *            是否显示无结果
	 */
	private void changeView(boolean isLoading, boolean showNoResult) {
		// Exactly one of the three views ends up VISIBLE, and the others stay INVISIBLE so they
		// keep their layout space. isLoading wins over showNoResult when both are true.
		if (isLoading) {
			mLlLoading.setVisibility(View.VISIBLE);
			mRlNoresult.setVisibility(View.INVISIBLE);
			mRefreshListView.setVisibility(View.INVISIBLE);
		} else {//loading没有显示
			if (showNoResult) {
				mLlLoading.setVisibility(View.INVISIBLE);
				mRlNoresult.setVisibility(View.VISIBLE);
				mRefreshListView.setVisibility(View.INVISIBLE);
			} else {
				mLlLoading.setVisibility(View.INVISIBLE);
				mRlNoresult.setVisibility(View.INVISIBLE);
				mRefreshListView.setVisibility(View.VISIBLE);
			}
		}
	}


	public void onResume() {
		super.onResume();
	}

	public void onPause() {
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Any exception from unregistering is swallowed, so closing the screen continues even if
		// unregistering fails.
		try {
			if (receiver != null) {
				context.unregisterReceiver(receiver); // 关闭当前页需要在onDestroy()注销Receiver，否则会报异常
			}
		} catch (Exception e) {

		}
	}

	/**
	 * An inner class, so it can finish the enclosing activity. The action is compared ignoring
	 * case.
	 */
	class ActivityReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			if (action.equalsIgnoreCase("activity_finish")) {
				SearchQuanziActivity.this.finish();

			}
		}
	}
}
