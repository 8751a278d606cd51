/*
 * Shows the user's finished video downloads as a list, with a line and progress bar comparing
 * cached bytes to free space on the cache path. initViewData reads the stored finished lists on a
 * worker thread. It merges library items first, then a header row of video_type 1, then short
 * videos, and precomputes size strings and a byte total. It posts the result to handler, and
 * doHandlerStuff copies it into mDatas, the list the adapter renders. Slide delete, batch delete
 * and missing-file clicks remove rows from mDatas and the stored done list, then recompute the
 * memory line. A "downloaded_det_delete" broadcast triggers a full reload.
 */
package com.ixrivex.android.activity.main.userdownload;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.BaseFragment;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.sharedpreference.api.SPUtils;
import com.ixrivex.android.util.FileUtil;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.PublicMethod;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.WeakReferenceHandler;
import com.ixrivex.android.util.logger.Logger;
import com.ixrivex.android.util.rxdownload.bean.DownloadBean;
import com.ixrivex.android.util.rxdownload.bean.DownloadBeanVideo;
import com.ixrivex.android.util.rxdownload.manager.DownloadSharedPreference;
import com.ixrivex.android.util.slide.ISlide;
import com.ixrivex.android.util.slide.OnClickSlideItemListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

import rx.Observable;
import rx.functions.Action1;

/**
 * Page hosted by MyDownloadActivity, which it calls back for the downloaded count, edit mode and
 * delete/select-all button states.
 */
public class MyDownloadedFragment extends BaseFragment {

	private static final String TAG = "MyDownloadedFragment";

	private Context context;

	private FragmentReceiver receiver;

	private ListView listview;
	/**
	 * The same list instance is handed to the adapter in initAdapter and is only cleared and
	 * refilled, never reassigned, so the adapter always sees its contents.
	 */
	private ArrayList<DownloadBeanVideo> mDatas = new ArrayList<DownloadBeanVideo>();
	private MyDownloadedFragmentAdapter adapter;
	/**
	 * Becomes true after the first load reaches doHandlerStuff; setUserVisibleHint reloads only
	 * after that, so no reload is started before the views exist.
	 */
	private boolean init;
	private View mEmptyView;

	/**
	 * Message codes for handler; the worker thread in initViewData sends INIT_VIEW_DATA_DONE.
	 */
	public static final int INIT_VIEW_DATA_DONE = 100770;
	public static final int INIT_DATA_DONE = 100771;

	private RelativeLayout mRlMemory;
	private TextView mTvMemory;
	private ProgressBar mPbMemory;

	private TextView refreshDarkTextView;

	/**
	 * Each message is passed to doHandlerStuff on the thread this handler belongs to, instead of
	 * touching views from the worker thread.
	 */
	public myHandler handler = new myHandler(this);

	private static class myHandler extends
			WeakReferenceHandler<MyDownloadedFragment> {

		public myHandler(MyDownloadedFragment myDownloadedFragment) {
			super(myDownloadedFragment);
		}

		@Override
		public void handleMessage(MyDownloadedFragment reference, Message msg) {
			reference.doHandlerStuff(msg);
		}
	}

	/**
	 * Both message codes run identical steps: refill mDatas from the bundle, switch between list
	 * and empty view, notify others, and redraw the memory line.
	 */
	public void doHandlerStuff(Message msg) {
		switch (msg.what) {
		case INIT_VIEW_DATA_DONE:
			Logger.LOG(TAG, ">>>>>>++++++init_view_data_done>>>>>>>>>>");
			Bundle initviewdatadonedatas = msg.getData();
			if (initviewdatadonedatas != null) {
				ArrayList<DownloadBeanVideo> mDataItemList = (ArrayList<DownloadBeanVideo>) initviewdatadonedatas
						.getSerializable("mDataItemList");
				long size = initviewdatadonedatas.getLong("size");
				Logger.LOG(TAG, ">>>>>>++++++init_view_data_done mDataItemList =="
						+ mDataItemList);
				Logger.LOG(TAG, ">>>>>>++++++init_view_data_done size==" + size);
				// Clear and refill in place rather than assign the bundle's list, because the
				// adapter holds a reference to mDatas.
				if (mDatas != null && mDatas.size() > 0)
					mDatas.clear();
				if (mDataItemList != null && mDataItemList.size() > 0) {
					for (int i = 0; i < mDataItemList.size(); i++) {
						mDatas.add(mDataItemList.get(i));
					}
				}

				// A list holding only the short-video header row counts as empty here.
				if (!dataEmpty()) {
					adapter.setmDatas(mDatas);
					adapter.notifyDataSetChanged();
					showEmptyView(false, mEmptyView);

					// 遍历
					Observable.from(mDatas).subscribe(
							new Action1<DownloadBeanVideo>() {

								@Override
								public void call(DownloadBeanVideo video) {
									Logger.LOG(
											TAG,
											">>>>>>++++++已下载的剧集："
													+ video.toString());
								}
							});

				} else {
					showEmptyView(true, mEmptyView);
				}

				// 刷新下载中条目
				itemDownloadupdate();
				if (getThisActivity() != null) {
					getThisActivity().setDownloadedVideoNum();
				}

				PublicMethod.refreshStorageState();
				String cachePath = (String) SPUtils.get(
						IdolApplication.getContext(), "video_cache_path", "");
				// Free space is read for the configured cache path, with "" as the default when
				// none is stored.
				long storage = PublicMethod.getAvaliableStorage4Path(cachePath);

				// With nothing cached, the text shows a fixed zero amount instead of formatting 0
				// bytes.
				if (size == 0) {
					mTvMemory.setText("已缓存0M"
							+ " , "
							+ "剩余"
							+ FileUtil.getInstance().formatFileSize(storage,
									1000) + "可用");
				} else {
					mTvMemory
							.setText("已缓存"
									+ FileUtil.getInstance().formatFileSize(
											size, 1000)
									+ " , "
									+ "剩余"
									+ FileUtil.getInstance().formatFileSize(
											storage, 1000) + "可用");
				}

				double sized = (double) size;
				double storaged = (double) storage;
				// Progress is the cached share of cached plus free, truncated to an int; e.g.
				// 300,000,000 cached and 700,000,000 free gives 0.3 × 100 = 30, while 299 of 1000
				// gives 29.9, shown as 29.
				double total = sized + storaged;

				mPbMemory.setMax(100);
				mPbMemory.setProgress((int) (sized / total * 100));

			}
			// These run even when the bundle is null, so the refresh placeholder is always
			// replaced once a load reports back.
			listview.setVisibility(View.VISIBLE);
			mRlMemory.setVisibility(View.VISIBLE);
			refreshDarkTextView.setVisibility(View.INVISIBLE);
			init = true;
			break;
		case INIT_DATA_DONE:
			Logger.LOG(TAG, ">>>>>>++++++init_data_done>>>>>>>>>>");
			Bundle initdatadonedatas = msg.getData();
			if (initdatadonedatas != null) {
				ArrayList<DownloadBeanVideo> mDataItemList = (ArrayList<DownloadBeanVideo>) initdatadonedatas
						.getSerializable("mDataItemList");
				long size = initdatadonedatas.getLong("size");
				Logger.LOG(TAG, ">>>>>>++++++init_view_data_done mDataItemList =="
						+ mDataItemList);
				Logger.LOG(TAG, ">>>>>>++++++init_view_data_done size==" + size);
				if (mDatas != null && mDatas.size() > 0)
					mDatas.clear();
				if (mDataItemList != null && mDataItemList.size() > 0) {
					for (int i = 0; i < mDataItemList.size(); i++) {
						mDatas.add(mDataItemList.get(i));
					}
				}

				if (!dataEmpty()) {
					adapter.setmDatas(mDatas);
					adapter.notifyDataSetChanged();
					showEmptyView(false, mEmptyView);

					// 遍历
					Observable.from(mDatas).subscribe(
							new Action1<DownloadBeanVideo>() {

								@Override
								public void call(DownloadBeanVideo video) {
									Logger.LOG(
											TAG,
											">>>>>>++++++已下载的剧集："
													+ video.toString());
								}
							});

				} else {
					showEmptyView(true, mEmptyView);
				}

				// 刷新下载中条目
				itemDownloadupdate();
				if (getThisActivity() != null) {
					getThisActivity().setDownloadedVideoNum();
				}

				PublicMethod.refreshStorageState();
				String cachePath = (String) SPUtils.get(
						IdolApplication.getContext(), "video_cache_path", "");
				long storage = PublicMethod.getAvaliableStorage4Path(cachePath);

				if (size == 0) {
					mTvMemory.setText("已缓存0M"
							+ " , "
							+ "剩余"
							+ FileUtil.getInstance().formatFileSize(storage,
									1000) + "可用");
				} else {
					mTvMemory
							.setText("已缓存"
									+ FileUtil.getInstance().formatFileSize(
											size, 1000)
									+ " , "
									+ "剩余"
									+ FileUtil.getInstance().formatFileSize(
											storage, 1000) + "可用");
				}

				double sized = (double) size;
				double storaged = (double) storage;
				double total = sized + storaged;

				mPbMemory.setMax(100);
				mPbMemory.setProgress((int) (sized / total * 100));

			}
			listview.setVisibility(View.VISIBLE);
			mRlMemory.setVisibility(View.VISIBLE);
			refreshDarkTextView.setVisibility(View.INVISIBLE);
			init = true;
			break;
		}
	}

	/**
	 * Standard factory that attaches the argument bundle before the fragment is added.
	 */
	public static MyDownloadedFragment newInstance(Bundle args) {
		MyDownloadedFragment fragment = new MyDownloadedFragment();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		if (isVisibleToUser) {
			if (getThisActivity() != null) {
				if (init) {

					initViewData();
				}
			}
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_my_downloaded,
				container, false);
		return view;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// The receiver is registered on the application context, and the same context is stored so
		// onDestroy can unregister it.
		context = IdolApplication.getContext();

		IntentFilter filter = new IntentFilter();
		filter.addAction("downloaded_det_delete");
		receiver = new FragmentReceiver();
		IdolApplication.getContext().registerReceiver(receiver, filter);

		initView(view);
		initAdapter();
		// The list and memory row stay hidden behind the refresh text until the background load
		// posts its result.
		listview.setVisibility(View.INVISIBLE);
		mRlMemory.setVisibility(View.INVISIBLE);
		refreshDarkTextView.setVisibility(View.VISIBLE);
		initViewData();
	}

	private void initView(View contentView) {
		listview = (ListView) contentView.findViewById(R.id.listview);
		refreshDarkTextView = (TextView) contentView
				.findViewById(R.id.tv_refresh_dark);
		mEmptyView = contentView.findViewById(R.id.view_empty);
		mRlMemory = (RelativeLayout) contentView.findViewById(R.id.rl_memory);
		mPbMemory = (ProgressBar) contentView.findViewById(R.id.pb_memory);
		mTvMemory = (TextView) contentView.findViewById(R.id.tv_memory);
	}

	private void initAdapter() {
		// The adapter gets this fragment and the shared mDatas list; setupListView is called after
		// setAdapter.
		adapter = new MyDownloadedFragmentAdapter(this, mDatas);
		listview.setAdapter(adapter);
		adapter.setupListView(listview);

		adapter.setOnClickSlideItemListener(new OnClickSlideItemListener() {

			@Override
			public void onItemClick(ISlide iSlideView, View v, int position) {
				Logger.LOG(TAG,
						">>>>>>++++++setOnClickSlideItemListener >>>>>>");
				Logger.LOG(
						TAG,
						">>>>>>++++++setOnClickSlideItemListener mDatas.get(position)=="
								+ mDatas.get(position));
				Logger.LOG(TAG,
						">>>>>>++++++setOnClickSlideItemListener position=="
								+ position);
				onDownloadItemClick(mDatas.get(position), position);
			}

			@Override
			public void onClick(ISlide iSlideView, View v, int position) {
				Logger.LOG(TAG, ">>>>>>++++++onClick >>>>>>");
				Logger.LOG(TAG, ">>>>>>++++++onClick iSlideView=="
						+ iSlideView);
				Logger.LOG(TAG, ">>>>>>++++++onClick v==" + v);
				Logger.LOG(TAG, ">>>>>>++++++onClick position==" + position);
				switch (v.getId()) {
				case R.id.tv_del:
					// The row is closed before removal so the slide state is not left on a
					// recycled view.
					iSlideView.close();
					// The stored record is deleted by id before the row leaves mDatas, since the
					// id is read from the row at this position.
					if (mDatas != null && mDatas.get(position) != null) {
						DownloadSharedPreference.getInstance().deleteIndownloadDone(mDatas.get(position).get_id());
					}
					//最后删除
					mDatas.remove(position);
					adapter.notifyDataSetChanged();

					if (dataEmpty()) {
						showEmptyView(true, mEmptyView);
						if (getThisActivity() != null) {
							// With no rows left, the activity is told to leave edit mode.
							getThisActivity().edit(false);
						}
					}

					// Deletion is broadcast, and initMemoryPercent recomputes the total from the
					// store, which no longer has the deleted item.
					itemDownloaddeleteupdate();
					initMemoryPercent();

					break;
				default:
					break;
				}
			}
		});

	}

	/**
	 * Only video_type 0 and 2 react; type 1 (the header row), any other value and null are
	 * ignored. In edit state a tap toggles the check mark; otherwise types 2, 3 and 4 open the
	 * detail screen and the rest play the first bean's m3u8 file.
	 */
	public void onDownloadItemClick(DownloadBeanVideo item, int position) {
		Logger.LOG(TAG, ">>>>>>++++++++++++onDownloadItemClick >>>>>>");
		Logger.LOG(TAG, ">>>>>>++++++++++++onDownloadItemClick item==" + item);
		Logger.LOG(TAG, ">>>>>>++++++++++++onDownloadItemClick position=="
				+ position);

		boolean itemOnclick = false;
		if (item != null && item.getVideo_type() == 0) {
			Logger.LOG(TAG,
					">>>>>>++++++++++++item.getVideo_type ==DownloadBeanVideo.DOWNLOAD_VIDEO_TYPE_LIBRARY>>>>>>");
			itemOnclick = true;
		} else if (item != null && item.getVideo_type() == 1) {
			Logger.LOG(
					TAG,
					">>>>>>++++++++++++item.getVideo_type ==DownloadBeanVideo.DOWNLOAD_VIDEO_TYPE_SHORT_TITLE>>>>>>");
			itemOnclick = false;
		} else if (item != null && item.getVideo_type() == 2) {
			Logger.LOG(
					TAG,
					">>>>>>++++++++++++item.getVideo_type ==DownloadBeanVideo.DOWNLOAD_VIDEO_TYPE_SHORT>>>>>>");
			itemOnclick = true;
		} else {
			itemOnclick = false;
		}
		Logger.LOG(TAG, ">>>>>>++++++++++++itemOnclick ==" + itemOnclick);
		if (!itemOnclick) {// 不可点击
			return;// 直接返回
		} else {
			// In edit mode the tap toggles the check, then the activity's delete and select-all
			// buttons are refreshed from the new states.
			if (item.isEditState()) {
				mDatas.get(position).setChecked(!item.isChecked());
				adapter.notifyDataSetChanged();
				ondeleteAvailable();
				onisAllSeletcted();
			} else {
				// Types 2, 3 and 4 group several beans, so they open a detail screen instead of
				// playing directly.
				if (item.getType() != 2 && item.getType() != 3
						&& item.getType() != 4) {
					// A missing bean list, first bean or m3u8 path is handled like a deleted file:
					// the row and its stored record are removed.
					if (null == item.getDownloadBeanList()
							|| null == item.getDownloadBeanList().get(0)
							|| TextUtils.isEmpty(item.getDownloadBeanList().get(0)
									.getM3u8Filepath())) {

						fileDelete(position, item.get_id());

					} else {

						File file = new File(item.getDownloadBeanList().get(0)
								.getM3u8Filepath());

						// Plays locally only if the m3u8 file is still on disk; otherwise the
						// entry is dropped through fileDelete.
						if (file.exists()) {
							JumpUtil.jumpToPlayerLocal(
									item.get_id(),
									item.getDownloadBeanList().get(0),
									item.getDownloadBeanList().get(0)
											.getM3u8Filepath(),
									item.getBean_video_name(), item.get_id());
						} else {
							fileDelete(position, item.get_id());
						}
					}
				} else {

					JumpUtil.jumpToDownloadedDetAc(item.get_id());

				}
			}

		}
	}

	/**
	 * Builds the display list off the main thread and never touches the mDatas field; the local
	 * list declared below shadows it. Order is library items, then the header row, then short
	 * videos.
	 */
	private void initViewData() {

		Logger.LOG(TAG, ">>>>>>++++++initViewData++++++>>>>>>");
		new Thread(new Runnable() {

			@Override
			public void run() {

				ArrayList<DownloadBeanVideo> mDatasvideolibrary = com.ixrivex.android.util.rxdownload.manager.DownloadSharedPreference
						.getInstance().getDownloadItemDoneVideolibraryArrayList(
								IdolApplication.getContext());

				ArrayList<DownloadBeanVideo> mDatasvideoshort = com.ixrivex.android.util.rxdownload.manager.DownloadSharedPreference
						.getInstance().getDownloadItemDoneVideoshortArrayList(
								IdolApplication.getContext());

				Logger.LOG(TAG,
						">>>>>>++++++initViewData mDatasvideolibrary=="
								+ mDatasvideolibrary);
				Logger.LOG(TAG,
						">>>>>>++++++initViewData mDatasvideoshort=="
								+ mDatasvideoshort);

				ArrayList<DownloadBeanVideo> mDataItemList = new ArrayList<DownloadBeanVideo>();
				if (mDatasvideolibrary != null && mDatasvideolibrary.size() > 0) {
					for (int i = 0; i < mDatasvideolibrary.size(); i++) {
						mDataItemList.add(mDatasvideolibrary.get(i));
					}
				}
				if (mDatasvideoshort != null && mDatasvideoshort.size() > 0) {

					// The header row is a bare DownloadBeanVideo marked video_type 1; it is added
					// only when short videos exist, and dataEmpty and onDownloadItemClick rely on
					// this type.
					DownloadBeanVideo downloadShortTitle = new DownloadBeanVideo();
					downloadShortTitle
							.setVideo_type(1);
					mDataItemList.add(downloadShortTitle);

					for (int i = 0; i < mDatasvideoshort.size(); i++) {
						mDataItemList.add(mDatasvideoshort.get(i));
					}

				}

				/*
				 * 更新全部大小
				 */
				long size = 0L;
				// Total cached size sums every bean of every finished item; e.g. items with beans
				// of 100 and 250 + 50 bytes give 400.
				ArrayList<DownloadBeanVideo> mDatas = com.ixrivex.android.util.rxdownload.manager.DownloadSharedPreference
						.getInstance().getDownloadItemDoneArrayList(
								IdolApplication.getContext());
				if (mDatas != null && mDatas.size() > 0) {
					for (int i = 0; i < mDatas.size(); i++) {
						for (DownloadBean bean : mDatas.get(i)
								.getDownloadBeanList()) {
							size = size + bean.getBean_totalSize();
						}
					}

				}

				if (mDataItemList != null && mDataItemList.size() > 0) {

					for (int i = 0; i < mDataItemList.size(); i++) {
						// Types other than 2, 3 and 4 show the size of their first bean only; the
						// grouped types show the sum of all their beans.
						if (mDataItemList.get(i).getType() != 2
								&& mDataItemList.get(i).getType() != 3
								&& mDataItemList.get(i).getType() != 4) {

							Logger.LOG(
									TAG,
									">>>>>>++++++initViewData item =="
											+ mDataItemList.get(i));
							// Stays "" when the item has no bean list or first bean, so the row
							// shows no size.
							String filesizestr = "";
							if (null != mDataItemList.get(i)
									&& null != mDataItemList.get(i)
											.getDownloadBeanList()
									&& null != mDataItemList.get(i)
											.getDownloadBeanList().get(0)) {
								Logger.LOG(TAG,
										">>>>>>++++++initViewData item != null==");
								long videolibrarytotalsize = mDataItemList
										.get(i).getDownloadBeanList().get(0)
										.getBean_totalSize();
								filesizestr = FileUtil.getInstance()
										.formatFileSize(videolibrarytotalsize,
												1000);

							}

							Logger.LOG(TAG,
									">>>>>>++++++initViewData filesizestr=="
											+ filesizestr);

							mDataItemList.get(i)
									.setBean_video_totalSize_str(filesizestr);
						} else {

							String filesizestr = "";
							long videolibrarytotalsize = 0L;
							for (DownloadBean bean : mDataItemList.get(i)
									.getDownloadBeanList()) {
								videolibrarytotalsize = videolibrarytotalsize
										+ bean.getBean_totalSize();
							}

							// Example: beans of 120,000,000 and 80,000,000 bytes sum to
							// 200,000,000 before formatting with base 1000.
							filesizestr = FileUtil.getInstance().formatFileSize(
									videolibrarytotalsize, 1000);

							Logger.LOG(TAG,
									">>>>>>++++++initViewData filesizestr=="
											+ filesizestr);

							mDataItemList.get(i)
									.setBean_video_totalSize_str(filesizestr);

						}

					}

				}

				// Results go through a Bundle as Serializable, and the view work happens in
				// doHandlerStuff.
				Message msg = Message.obtain();
				msg.what = INIT_VIEW_DATA_DONE;
				Bundle initviewdatadonedatas = new Bundle();
				initviewdatadonedatas.putSerializable("mDataItemList",
						mDataItemList);
				initviewdatadonedatas.putLong("size", size);
				msg.setData(initviewdatadonedatas);
				handler.sendMessage(msg);

			}
		}).start();

	}

	/**
	 * Broadcasts "downloading_item_delete" on the application context after rows are deleted here.
	 */
	private void itemDownloaddeleteupdate() {

		Logger.LOG(TAG, ">>>>>>++++++itemDownloaddeleteupdate>>>>>>");
		Intent myIntent = new Intent();
		myIntent.setAction("downloading_item_delete");
		IdolApplication.getContext().sendBroadcast(myIntent);

	}

	/**
	 * Broadcasts "update_download_item" so the downloading list can refresh.
	 */
	private void itemDownloadupdate() {
		Intent myIntent = new Intent();
		myIntent.setAction("update_download_item");
		IdolApplication.getContext().sendBroadcast(myIntent);

	}

	/**
	 * Recomputes the memory line synchronously on the calling thread from the stored done list,
	 * with the same text and percent rules as doHandlerStuff. Deletion paths use it.
	 */
	private void initMemoryPercent() {

		Logger.LOG(TAG, ">>>>>>++++++initMemoryPercent++++++>>>>>>");
		itemDownloadupdate();
		if (getThisActivity() != null) {
			getThisActivity().setDownloadedVideoNum();
		}
		long size = 0L;
		ArrayList<DownloadBeanVideo> mDatas = com.ixrivex.android.util.rxdownload.manager.DownloadSharedPreference
				.getInstance().getDownloadItemDoneArrayList(
						IdolApplication.getContext());
		if (mDatas != null && mDatas.size() > 0) {
			for (int i = 0; i < mDatas.size(); i++) {
				for (DownloadBean bean : mDatas.get(i).getDownloadBeanList()) {
					size = size + bean.getBean_totalSize();
				}
			}

		}

		PublicMethod.refreshStorageState();
		String cachePath = (String) SPUtils.get(IdolApplication.getContext(),
				"video_cache_path", "");
		long storage = PublicMethod.getAvaliableStorage4Path(cachePath);

		if (size == 0) {
			mTvMemory.setText("已缓存0M"
					+ " , "
					+ "剩余"
					+ FileUtil.getInstance()
							.formatFileSize(storage, 1000) + "可用");
		} else {
			mTvMemory.setText("已缓存"
					+ FileUtil.getInstance().formatFileSize(size,
							1000)
					+ " , "
					+ "剩余"
					+ FileUtil.getInstance().formatFileSize(storage,
							1000) + "可用");
		}

		double sized = (double) size;
		double storaged = (double) storage;
		double total = sized + storaged;

		mPbMemory.setMax(100);
		mPbMemory.setProgress((int) (sized / total * 100));

	}

	/**
	 * True when mDatas is null or empty, or when its single element is the header row; e.g.
	 * [header] gives true, [header, short] gives false.
	 */
	private boolean dataEmpty() {

		Logger.LOG(TAG, ">>>>>>++++++dataEmpty++++++>>>>>>");

		if (mDatas == null || mDatas.size() <= 0) {
			return true;

		} else {

			Logger.LOG(TAG, ">>>>>>++++++dataEmpty mDatas.size > 0++++++>>>>>>");

			if (mDatas != null && mDatas.size() == 1) {
				Logger.LOG(TAG,
						">>>>>>++++++dataEmpty mDatas.size == 1++++++>>>>>>");
				DownloadBeanVideo downloadBeanVideo = mDatas.get(0);
				Logger.LOG(TAG, ">>>>>>++++++dataEmpty downloadBeanVideo =="
						+ downloadBeanVideo);
				// 只剩短视频标题条目时视为空
				if (downloadBeanVideo != null
						&& downloadBeanVideo.getVideo_type() == 1) {
					return true;
				} else {
					return false;
				}
			} else {
				return false;
			}

		}
	}

	/**
	 * Swaps between the empty placeholder and the list. The activity's edit button is changed only
	 * while this page is the visible one, so a hidden page does not alter it.
	 */
	private void showEmptyView(boolean show, View layoutEmpty) {

		if (show) {
			layoutEmpty.setVisibility(View.VISIBLE);
			ImageView icon = (ImageView) layoutEmpty
					.findViewById(R.id.imgv_error_tip);
			TextView msg = (TextView) layoutEmpty.findViewById(R.id.tv_error_tip);
			icon.setImageResource(R.drawable.ic_movie_no_data);
			msg.setText(R.string.downloaded_empty);

			listview.setVisibility(View.INVISIBLE);
			layoutEmpty.setVisibility(View.VISIBLE);

			if (getUserVisibleHint()) {
				if (getThisActivity() != null) {
					getThisActivity().editInvisible(true);
				}
			}

		} else {
			layoutEmpty.setVisibility(View.INVISIBLE);
			listview.setVisibility(View.VISIBLE);

			if (getUserVisibleHint()) {
				if (getThisActivity() != null) {
					getThisActivity().editInvisible(false);
				}
			}

		}
	}

	/**
	 * Sets the edit flag on every row, the header included; with no rows the adapter is not
	 * notified.
	 */
	public void editState(boolean open) {
		if (mDatas != null && mDatas.size() > 0) {
			for (int i = 0; i < mDatas.size(); i++) {
				mDatas.get(i).setEditState(open);
			}
			adapter.notifyDataSetChanged();
		}

	}

	/**
	 * Sets every row's check state; an empty list leaves the adapter untouched.
	 */
	public void selectAll(boolean ischecked) {
		if (mDatas != null && mDatas.size() > 0) {
			for (int i = 0; i < mDatas.size(); i++) {
				mDatas.get(i).setChecked(ischecked);
			}
			adapter.notifyDataSetChanged();
		}
	}

	/**
	 * Removing through the iterator keeps the walk valid while rows are dropped. Each checked
	 * row's stored record is deleted by id.
	 */
	public void deleteItem() {
		Iterator<DownloadBeanVideo> iterator = mDatas.iterator();
		while (iterator != null && iterator.hasNext()) {
			DownloadBeanVideo item = iterator.next();
			if (item.isChecked()) {
				com.ixrivex.android.util.rxdownload.manager.DownloadSharedPreference
						.getInstance().deleteIndownloadDone(item.get_id());
				iterator.remove();
			}
		}

		adapter.notifyDataSetChanged();
		// As in slide delete, an empty result shows the placeholder and ends edit mode before the
		// broadcast and memory refresh.
		if (dataEmpty()) {
			showEmptyView(true, mEmptyView);
			if (getThisActivity() != null) {
				getThisActivity().edit(false);
			}
		}

		itemDownloaddeleteupdate();
		initMemoryPercent();
	}

	/**
	 * Used when a row's local file is missing: shows a toast, removes the row at pos and the
	 * stored record for video_id. Unlike deleteItem, it sends no downloading-delete broadcast.
	 */
	public void fileDelete(int pos, String video_id) {

		UIHelper.ToastMessage(context, "文件已被删除");
		mDatas.remove(pos);
		adapter.notifyDataSetChanged();
		com.ixrivex.android.util.rxdownload.manager.DownloadSharedPreference
				.getInstance().deleteIndownloadDone(video_id);
		if (dataEmpty()) {
			showEmptyView(true, mEmptyView);
			if (getThisActivity() != null) {
				getThisActivity().edit(false);
			}
		}
		initMemoryPercent();

	}

	/**
	 * Pushes the current deleteAvailable result to the activity's delete button.
	 */
	public void ondeleteAvailable() {

		Logger.LOG(TAG, ">>>>>>+++++ondeleteAvailable ==");
		if (getThisActivity() != null) {

			getThisActivity().deleteBtnState(deleteAvailable());
		}

	}

	/**
	 * Pushes the current isAllSeletcted result to the activity's select-all button.
	 */
	public void onisAllSeletcted() {

		Logger.LOG(TAG, ">>>>>>+++++onisAllSeletcted ==");
		if (getThisActivity() != null) {

			getThisActivity().selecteAllBtnState(isAllSeletcted());
		}
	}

	/**
	 * Returns true as soon as one row is checked; false for a null or empty list.
	 */
	public boolean deleteAvailable() {
		boolean delete = false;
		if (mDatas != null && mDatas.size() > 0) {
			for (int i = 0; i < mDatas.size(); i++) {
				if (mDatas.get(i).isChecked()) {
					return true;
				}
			}
		}

		return delete;
	}

	/**
	 * False for an empty list because selected starts false; true only when every row, header
	 * included, is checked.
	 */
	public boolean isAllSeletcted() {

		boolean selected = false;
		for (int i = 0; i < mDatas.size(); i++) {
			if (!mDatas.get(i).isChecked()) {
				return false;
			} else {
				selected = true;
			}
		}

		return selected;
	}

	/**
	 * Cast to the hosting activity; null when the fragment is not attached, which is why every
	 * caller checks it.
	 */
	private MyDownloadActivity getThisActivity() {
		return (MyDownloadActivity) getActivity();
	}

	/**
	 * Reloads the whole list when "downloaded_det_delete" arrives.
	 */
	class FragmentReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent.getAction().equalsIgnoreCase(
					"downloaded_det_delete")) {
				Logger.LOG(TAG, ">>>>>>+++++DOWNLOADED_DET_DELETE++++++>>>>>>");
				initViewData();
			}
		}

	}

	/**
	 * Unregisters from the stored application context; any exception, such as one from a receiver
	 * that is not registered, is logged rather than thrown.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		try {
			if (receiver != null)
				context.unregisterReceiver(receiver);
		} catch (Exception e) {
			Logger.LOG(TAG, ">>>>>>+++++Exception ==" + e.toString());
		}
	}

}
