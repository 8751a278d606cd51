/*
 * Screen that lists the device's photo albums so the user can open one and pick photos. onCreate
 * sets up the list, reads the already checked photos from the launching intent, and registers a
 * receiver that closes the screen on either of two broadcast actions. It then starts an album load
 * whose callback fills the adapter. The checked list travels through the adapter into each album's
 * PhotoSelectorActivity, and onNewIntent can replace it while the screen stays open.
 */
package com.ixrivex.android.gallery;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.BaseActivity;
import com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshBase;
import com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshListView;
import com.ixrivex.android.util.logger.Logger;

import java.util.ArrayList;
import java.util.List;

public class AlbumSelectorActivity extends BaseActivity {
	private static final String TAG = "AlbumSelectorActivity";
	private PullToRefreshListView pullToRefreshListView;
	private ListView listView;
	private PhotoSelectorDomain photoDomain;
	private AlbumSelectorActivityAdapter albumAdapter;
	private LinearLayout returnLinearLayout;
	private LinearLayout cancelLinearLayout;
	private AlbumSelectorActivityReceiver receiver;
	private Context context;
	private ArrayList<PhotoModel> photosChecked = new ArrayList<PhotoModel>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Logger.LOG(TAG, "onCreate");
		this.setContentView(R.layout.activity_album_seclector);
		this.context = this;
		this.photoDomain = new PhotoSelectorDomain(this);
		this.returnLinearLayout = (LinearLayout) findViewById(R.id.ll_actionbar_return);
		this.cancelLinearLayout = (LinearLayout) findViewById(R.id.ll_cancel);

		pullToRefreshListView = (PullToRefreshListView) this.findViewById(R.id.pull_refresh_list);
		listView = pullToRefreshListView.getRefreshableView();
		listView.setDivider(null);
		// A cache color hint of 0 and a transparent selector drawable stop the list from painting
		// its own scroll background and press highlight over the rows.
		listView.setCacheColorHint(0);
		listView.setSelector(new ColorDrawable(0));
		// 设置禁止下拉刷新上拉加载更多
		pullToRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);

		Bundle bundle = this.getIntent().getExtras();
		if (bundle != null) {
			// getParcelableArrayList returns null when the key is absent. That replaces the
			// initial empty list, which is why later code checks for null.
			this.photosChecked = bundle.getParcelableArrayList("photosChecked");
			Logger.LOG(TAG, "被选中的图片集合传到相册列表photosChecked>>>>>" + (photosChecked != null ? photosChecked.size() : 0));
		} else {
			Logger.LOG(TAG, "bundle == null>>>>>");
		}

		// The receiver is registered here and unregistered in onDestroy, so it lives exactly as
		// long as this activity.
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("activity_finish");
		intentFilter.addAction("finish_album_selector_activity");
		receiver = new AlbumSelectorActivityReceiver();
		registerReceiver(receiver, intentFilter);

		// The adapter starts empty and is filled later by albumListener once albums load.
		this.albumAdapter = new AlbumSelectorActivityAdapter(context, new ArrayList<AlbumModel>(),
				R.layout.idol_gallery_album_list_item);
		listView.setAdapter(albumAdapter);
		listView.setOnScrollListener(new AbsListView.OnScrollListener() {

			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				// The adapter is marked busy while the list is moving. When scrolling stops, the
				// flag is cleared and notifyDataSetChanged rebinds the visible rows.
				switch (scrollState) {
				// OnScrollListener.SCROLL_STATE_FLING 屏幕处于甩动（滚得比较快，手指已经滑动，但还没有离开屏幕）状态
				case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
					albumAdapter.setBusy(true);
					break;
				// OnScrollListener.SCROLL_STATE_IDLE 屏幕停止滚动状态
				case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
					albumAdapter.setBusy(false);
					albumAdapter.notifyDataSetChanged();
					break;
				// OnScrollListener.SCROLL_STATE_TOUCH_SCROLL 手指触着移动的状态
				case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
					albumAdapter.setBusy(true);
					break;
				}
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
				// Runs on every scroll frame and only logs.
				Logger.LOG(TAG, ">>>>onScroll>>>>");
			}

		});

		// With a null list the adapter keeps its own empty list.
		if (photosChecked != null) {
			this.albumAdapter.setPhotosChecked(photosChecked);
		}

		returnLinearLayout.setOnClickListener(new android.view.View.OnClickListener() {

			@Override
			public void onClick(View v) {
				AlbumSelectorActivity.this.finish();
			}
		});

		// albumListener is an instance field initializer, so it is already set by the time
		// onCreate runs.
		photoDomain.updateAlbum(albumListener);
	}

	class AlbumSelectorActivityReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			// Both actions end in finish. They are compared ignoring case.
			if (intent.getAction().equalsIgnoreCase("activity_finish")) {
				AlbumSelectorActivity.this.finish();
			} else if (intent.getAction().equalsIgnoreCase("finish_album_selector_activity")) {
				AlbumSelectorActivity.this.finish();
			}
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
		Logger.LOG(TAG, "onStop");
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		Logger.LOG(TAG, "onRestart");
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
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		Logger.LOG(TAG, "onNewIntent");
		Bundle bundle = intent.getExtras();
		if (bundle != null) {
			// A new intent replaces the checked list. When the extras lack the key, the adapter
			// keeps its previous list.
			this.photosChecked = bundle.getParcelableArrayList("photosChecked");
			Logger.LOG(TAG, "onNewIntent被选中的图片集合传到相册列表photosChecked>>>>>" + (photosChecked != null ? photosChecked.size() : 0));
			if (photosChecked != null) {
				this.albumAdapter.setPhotosChecked(photosChecked);
			}
		} else {
			Logger.LOG(TAG, "bundle == null>>>>>");
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		Logger.LOG(TAG, "onDestroy");
		try {
			if (receiver != null) {
				// context is this activity, the same object the receiver was registered on. Any
				// exception from unregistering is swallowed.
				context.unregisterReceiver(receiver);
			}
		} catch (Exception e) {
		}

	}

	/**
	 * Replaces the adapter's data with the loaded albums and redraws the list.
	 */
	private OnLocalAlbumListener albumListener = new OnLocalAlbumListener() {

		@Override
		public void onAlbumLoaded(List<AlbumModel> albums) {
			Logger.LOG(TAG, "获取本地相册：" + albums.size());
			AlbumSelectorActivity.this.albumAdapter.setmDatas(albums);
			AlbumSelectorActivity.this.albumAdapter.notifyDataSetChanged();
		}

	};

	/**
	 * Callback through which PhotoSelectorDomain hands back the loaded albums.
	 */
	public interface OnLocalAlbumListener {
		public void onAlbumLoaded(List<AlbumModel> albums);
	}
}
