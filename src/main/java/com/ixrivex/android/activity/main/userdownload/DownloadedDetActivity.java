/*
 * Lists the finished downloads of one video, whose id comes from the "videoId" intent extra, and
 * lets the user play, swipe-delete or batch-delete them. Records are read from
 * DownloadSharedPreference on a worker thread and handed to the UI thread in a Message, where they
 * are copied into mDatas, the list the adapter shows. Edit mode flags every item so taps toggle
 * checks instead of playing, and the select-all and delete controls are kept in step with those
 * checks. Each deletion removes the stored record, updates the list, sends two broadcasts and
 * finishes the activity once nothing is left. The activity also finishes when an "activity_finish"
 * broadcast arrives.
 */
package com.ixrivex.android.activity.main.userdownload;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.BaseActivity;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.application.IdolApplicationManager;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.WeakReferenceHandler;
import com.ixrivex.android.util.logger.Logger;
import com.ixrivex.android.util.rxdownload.bean.DownloadBean;
import com.ixrivex.android.util.rxdownload.manager.DownloadSharedPreference;
import com.ixrivex.android.util.slide.ISlide;
import com.ixrivex.android.util.slide.OnClickSlideItemListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

import rx.Observable;
import rx.functions.Action1;

/**
 * 
 * @ClassName: DownloadedDetActivity 
 * @Description: 已下载 详情Activity
 *
 */
public class DownloadedDetActivity extends BaseActivity  implements View.OnClickListener{
	private static final String TAG = "DownloadedDetActivity";
	private Context context;
	private ListView listview;
	private DownloadedDetActivityAdapter adapter;
	private ArrayList<DownloadBean> mDatas = new ArrayList<DownloadBean>();
	private ImageButton mIbtnReturn;
	private TextView mTvTitle;
	private TextView mTvEdit;
	private View mEditView;
	private View mEmptyView;

	private TextView mTvSelecteAll;
	private RelativeLayout mRlDelete;
	private TextView mTvDelete;
	/**
	 * Tracks whether the select-all control is in its "全不选" state; selecteAllBtnState always sets
	 * it together with the label.
	 */
	private boolean mAllSelected = false;
	
	private String videoId;
	private TextView refreshDarkTextView;
	
	private ActivityReceiver receiver; 
	/**
	 * Message code sent by initViewData's worker thread and matched in doHandlerStuff.
	 */
	public static final int INIT_VIEW_DATA_DONE = 100770;
	
	myHandler handler = new myHandler(this); 
	
	/**
	 * Forwards each handled message, with the activity it was built with, to doHandlerStuff.
	 */
	private static class myHandler extends WeakReferenceHandler<DownloadedDetActivity> {
		public myHandler(DownloadedDetActivity t) {
			super(t);
		}

		@Override
		public void handleMessage(DownloadedDetActivity t, Message msg) {
			t.doHandlerStuff(msg);
		}
	}
	
	/**
	 * Copies the loaded list into the existing mDatas in place, so the adapter keeps the same list
	 * object it was given in initAdapter. A null or empty result leaves mDatas empty and shows the
	 * empty view.
	 */
	public void doHandlerStuff(Message msg) {
		if (msg.what == INIT_VIEW_DATA_DONE) {
			Logger.LOG(TAG, ">>>>>>++++++init_view_data_done>>>>>>>>>>");
			Bundle data = msg.getData();

			if (data != null) {
				// Unchecked cast of the list that initViewData stored under "mDataItemList".
				ArrayList<DownloadBean> mDataItemListTmp = (ArrayList<DownloadBean>) data.getSerializable("mDataItemList");

				Logger.LOG(TAG, ">>>>>>++++++init_view_data_done mDataItemList ==" + mDataItemListTmp);
				if (mDatas != null && mDatas.size() > 0) {
					mDatas.clear();
				}
				
				if (mDataItemListTmp != null && mDataItemListTmp.size() > 0) {
					for (int i = 0; i < mDataItemListTmp.size(); i++) {
						mDatas.add(mDataItemListTmp.get(i));
					}
				}

				if (mDatas != null && mDatas.size() > 0) {
					adapter.setmDatas(mDatas);
					adapter.notifyDataSetChanged();
					
					showEmptyView(false, mEmptyView);
					
					Observable.from(mDatas).subscribe(new Action1<DownloadBean>() {
						@Override
						public void call(DownloadBean downloadBean) {
							Logger.LOG(TAG, "已下载的剧集：" + downloadBean.toString());
						}
					});
				} else {
					showEmptyView(true, mEmptyView);
				}
				// Swaps out the loading text that onCreate showed while the worker thread ran.
				listview.setVisibility(View.VISIBLE);
				refreshDarkTextView.setVisibility(View.INVISIBLE);
			}
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		 // Fixes the orientation so rotation does not recreate the activity and rerun the load.
		 setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
		setContentView(R.layout.activity_downloaded_detail);
		context = this;
		IdolApplicationManager.getInstance().addActivity(this);
		IntentFilter filter = new IntentFilter();
		filter.addAction("activity_finish");
		receiver = new ActivityReceiver();
		// Listens for "activity_finish" until onDestroy unregisters the receiver.
		registerReceiver(receiver, filter);
		
		videoId = getIntent().getStringExtra("videoId");
		Logger.LOG(TAG, "videoId == " + videoId);
		
		initView();
		initAdapter();
		
		// The list stays hidden and the loading text shows until the handler receives
		// INIT_VIEW_DATA_DONE.
		listview.setVisibility(View.INVISIBLE);
		refreshDarkTextView.setVisibility(View.VISIBLE);
		
		initViewData();
	}

	private void initView() {
		mIbtnReturn = (ImageButton) findViewById(R.id.ibtn_return);
		mTvTitle = (TextView) findViewById(R.id.tv_title);
		mTvEdit = (TextView) findViewById(R.id.tv_edit);
		mEditView = findViewById(R.id.view_edit);
		mEmptyView = findViewById(R.id.view_empty);
		listview = (ListView) findViewById(R.id.listview);
		refreshDarkTextView = (TextView)findViewById(R.id.tv_refresh_dark);
		// Must run before the listeners below are set, because it assigns mTvSelecteAll and
		// mRlDelete.
		initEditView(mEditView);
		
		mIbtnReturn.setOnClickListener(this);
		mTvEdit.setOnClickListener(this);
		mTvSelecteAll.setOnClickListener(this);
		mRlDelete.setOnClickListener(this);
	}
	
	private void initEditView(View editView) {
		mTvSelecteAll = (TextView) editView.findViewById(R.id.tv_select_all);
		mRlDelete = (RelativeLayout) editView.findViewById(R.id.rl_delete);
		mTvDelete = (TextView) editView.findViewById(R.id.tv_delete);
	}
	
	/**
	 * 初始化Adapter
	 */
	private void initAdapter() {
		adapter = new DownloadedDetActivityAdapter(this, mDatas);
		listview.setAdapter(adapter);
		adapter.setupListView(listview);
		adapter.setOnClickSlideItemListener(new OnClickSlideItemListener() {

			@Override
			public void onItemClick(ISlide iSlideView, View v, int position) {
				Logger.LOG(TAG, ">>>>>>++++++setOnClickSlideItemListener >>>>>>");
				Logger.LOG(TAG, ">>>>>>++++++setOnClickSlideItemListener mDatas.get(position)==" + mDatas.get(position));
				Logger.LOG(TAG, ">>>>>>++++++setOnClickSlideItemListener position==" + position);
				onDownloadItemClick(mDatas.get(position), position);
			}

			@Override
			public void onClick(ISlide iSlideView, View v, int position) {
				Logger.LOG(TAG, ">>>>>>++++++onClick >>>>>>");
				Logger.LOG(TAG, ">>>>>>++++++onClick iSlideView==" + iSlideView);
				Logger.LOG(TAG, ">>>>>>++++++onClick v==" + v);
				Logger.LOG(TAG, ">>>>>>++++++onClick position==" + position);
				// Only the swipe menu's delete button is handled. The stored record is deleted
				// through the item at position before that item is removed from mDatas, because
				// position no longer points at it afterwards.
				switch (v.getId()) {
				case R.id.tv_del:
					iSlideView.close();
					
					//删除此条下载记录
					DownloadBean mDatasTemp = mDatas.get(position);
					if (mDatasTemp != null) {
						DownloadSharedPreference.getInstance().deleteIndownloadDone(videoId, mDatasTemp.get_id());
					}
					
					mDatas.remove(position);
					adapter.notifyDataSetChanged();
					// With the last item gone, edit mode is reset, the edit button hidden and the
					// activity finished; the broadcasts below are still sent.
					if(mDatas.size() == 0){
						showEmptyView(true, mEmptyView);
						edit(false);
						editInvisible(true);
						finish();
					}
					
					itemDownloaddeleteupdate();
					memoryUpdate();
					
					break;
				}
			}
		});
	}
	
	/**
	 * In edit mode a tap flips the item's check and refreshes the delete and select-all controls.
	 * Otherwise the item plays from its local m3u8 file, or, if that file no longer exists, its
	 * record is removed through fileDelete.
	 */
	private void onDownloadItemClick(final DownloadBean downloadBean, int position) {
		if (downloadBean.isEditState()) {
			mDatas.get(position).setChecked(!downloadBean.isChecked());
			adapter.notifyDataSetChanged();
			ondeleteBtnState();
			onisAllSeletcted();
		} else {
			if (new File(downloadBean.getM3u8Filepath()).exists()) {
				JumpUtil.jumpToPlayerLocal(videoId, downloadBean, downloadBean.getM3u8Filepath(), downloadBean.getBean_name(), downloadBean.get_id());
			} else {
				fileDelete(position, downloadBean.get_id());
			}
		}
	}
	
	
	
	/**
	 * Runs the stored-record query off the UI thread and posts the result as an
	 * INIT_VIEW_DATA_DONE message with the list under "mDataItemList".
	 */
	private void initViewData() {
		Logger.LOG(TAG, ">>>>>>++++++initViewData++++++>>>>>>");
		new Thread(new Runnable() {
			@Override
			public void run() {
				ArrayList<DownloadBean> mDataList = DownloadSharedPreference.getInstance().queryIndownloadDoneDownloadbeanList(videoId);
				Message msg = Message.obtain();
				msg.what = INIT_VIEW_DATA_DONE;
				Bundle bundle = new Bundle();
				bundle.putSerializable("mDataItemList", mDataList);
				msg.setData(bundle);

				handler.sendMessage(msg);
			}
		}).start();
	}
	
	/**
	 * 初始化数据
	 */
	private void initData() {
		ArrayList<DownloadBean> mDataList = DownloadSharedPreference.getInstance().queryIndownloadDoneDownloadbeanList(videoId);
		mDatas = mDataList != null ? mDataList : new ArrayList<DownloadBean>();
		if (mDatas != null && mDatas.size() > 0) {
			adapter.setmDatas(mDatas);
			adapter.notifyDataSetChanged();
			showEmptyView(false, mEmptyView);
			
			Observable.from(mDatas).subscribe(new Action1<DownloadBean>() {
				@Override
				public void call(DownloadBean downloadBean) {
					Logger.LOG(TAG, "已下载的剧集：" + downloadBean.toString());
				}
			});
		} else {
			showEmptyView(true, mEmptyView);
		}
	}
	
	
	@Override
	public void onClick(View v) {
		if (v == mIbtnReturn) {
			finish();
		} else if (v == mTvEdit) {
			edit(mEditView.getVisibility() != View.VISIBLE);
		} else if (v == mTvSelecteAll) {
			// Trace: with mAllSelected false, every item is checked, the label reads "全不选", delete
			// is enabled and selecteAllBtnState(true) sets mAllSelected. The next click reverses
			// each step and shows "全选".
			selectAll(!mAllSelected);
			mTvSelecteAll.setText(mAllSelected ? "全选" : "全不选");
			deleteBtnState(!mAllSelected);
			selecteAllBtnState(!mAllSelected);
		} else if (v == mRlDelete) {
			deleteItem();
			// Nothing is checked after deletion, so the delete button goes back to its disabled
			// look.
			deleteBtnState(false);
		}
	}
	
	/**
	 * 编辑或取消
	 * @param isEdit
	 */
	public void edit(boolean isEdit) {
		mEditView.setVisibility(isEdit ? View.VISIBLE : View.GONE);
		mTvEdit.setText(isEdit ? " 取消" : "编辑");
		for (int i = 0; i < mDatas.size(); i++) {
			mDatas.get(i).setEditState(isEdit);
		}
		adapter.notifyDataSetChanged();
		
		if (!isEdit) {
			deleteBtnState(false);
			selecteAllBtnState(false);
			selectAll(false);
		}
	}
	
	/**
	 * 编辑或取消按钮
	 * @param isEdit
	 */
	public void editInvisible(boolean isEdit) {
		// True hides the edit button with INVISIBLE, which keeps its layout space.
		mTvEdit.setVisibility(isEdit ? View.INVISIBLE : View.VISIBLE);
	}
	
	/**
	 * 全选或全不选
	 * @param isSelect
	 */
	public void selectAll(boolean isSelect) {
		for (int i = 0; i < mDatas.size(); i++) {
			mDatas.get(i).setChecked(isSelect);
		}
		adapter.notifyDataSetChanged();
	}
	
	/**
	 * 删除选中的Item
	 */
	public void deleteItem() {
		
		// Removing through the iterator avoids the ConcurrentModificationException that
		// mDatas.remove would cause inside this loop.
		for(Iterator<DownloadBean> iterator = mDatas.iterator(); iterator.hasNext();) {
			DownloadBean temp = iterator.next();
			if (temp.isChecked()) {
				//删除此条下载记录
				DownloadSharedPreference.getInstance().deleteIndownloadDone(videoId, temp.get_id());
				
				iterator.remove();
			}
		}
		
		adapter.notifyDataSetChanged();
		if(mDatas.size() == 0){
			showEmptyView(true, mEmptyView);
			edit(false);
			editInvisible(true);
			finish();
		}
		
		itemDownloaddeleteupdate();
		memoryUpdate();
	}
	
	/**
	 * 删除文件已不存在的下载项
	 * @param position
	 * @param _id
	 */
	public void fileDelete(int position, String _id) {
		UIHelper.ToastMessage(context, "文件已被删除");
		
		mDatas.remove(position);
		adapter.notifyDataSetChanged();
		
		//删除此条下载记录
		DownloadSharedPreference.getInstance().deleteIndownloadDone(videoId, _id);
		
		if(mDatas.size() == 0){
			showEmptyView(true, mEmptyView);
			edit(false);
			editInvisible(true);
			finish();
		}
		
		itemDownloaddeleteupdate();
		memoryUpdate();
	}
	
	/**
	 * 发送下载项已删除的广播
	 */
	private void itemDownloaddeleteupdate() {
		Intent Mainintent = new Intent();
		Mainintent.setAction("downloading_item_delete");
		IdolApplication.getContext().sendBroadcast(Mainintent);
	}
	
	/**
	 * 发送已下载详情项已删除的广播
	 */
	private void memoryUpdate() {
		Intent intent = new Intent();
		intent.setAction("downloaded_det_delete");
		sendBroadcast(intent);
	}

	/**
	 * Switches between the empty-state view, filled with its image and text, and the list.
	 */
	private void showEmptyView(boolean isShow, View mEmptyView2) {
		if(isShow){
			mEmptyView2.setVisibility(View.VISIBLE);
			ImageView imgv_error_tip = (ImageView) mEmptyView2.findViewById(R.id.imgv_error_tip);
			TextView tv_error_tip = (TextView) mEmptyView2.findViewById(R.id.tv_error_tip);
			imgv_error_tip.setImageResource(R.drawable.ic_movie_no_data);
			tv_error_tip.setText(R.string.downloaded_empty);
			listview.setVisibility(View.INVISIBLE);
			mEmptyView2.setVisibility(View.VISIBLE);
		} else {
			mEmptyView2.setVisibility(View.INVISIBLE);
			listview.setVisibility(View.VISIBLE);
		}
	}
	
	public void ondeleteBtnState() {
		deleteBtnState(deleteAvailable());
	}

	/**
	 * 删除按钮的状态
	 * @param deletable
	 */
	public void deleteBtnState(boolean deletable) {
		// setCompoundDrawables draws with the drawable's own bounds, so they are set to its
		// minimum size first.
		if (deletable) {
			Drawable mDrawable = getResources().getDrawable(R.drawable.ic_film_delete);
			mDrawable.setBounds(0, 0, mDrawable.getMinimumWidth(), mDrawable.getMinimumHeight());
			mTvDelete.setCompoundDrawables(mDrawable, null, null, null);
			
			mTvDelete.setTextColor(getResources().getColor(R.color.idol_comment_at_color));
		} else {
			Drawable mDrawable = getResources().getDrawable(R.drawable.ic_film_non_delete);
			mDrawable.setBounds(0, 0, mDrawable.getMinimumWidth(), mDrawable.getMinimumHeight());
			mTvDelete.setCompoundDrawables(mDrawable, null, null, null);
			mTvDelete.setTextColor(getResources().getColor(R.color.idol_normal_color_line));
		}
	}
	
	public void selecteAllBtnState(boolean selecteAllBtnState) {
		mTvSelecteAll.setText(selecteAllBtnState ? "全不选" : "全选");
		mAllSelected = selecteAllBtnState; 
	}
	
	/**
	 * True as soon as one item is checked; an empty list gives false.
	 */
	public boolean deleteAvailable() {
		boolean isCheck = false;
		for (int i = 0; i < mDatas.size(); i++) {
			if (mDatas.get(i).isChecked()) {
				isCheck = true;
				break;
			}
		}
		return isCheck;
	}
	
	
	public void onisAllSeletcted() {
		selecteAllBtnState(isAllSeletcted());
	}
	
	/**
	 * 是否全选
	 */
	public boolean isAllSeletcted() {
		boolean isSeleted = false;
		for (int i = 0; i < mDatas.size(); i++) {
			if (!mDatas.get(i).isChecked()) {
				return isSeleted;
			}
			isSeleted = true;
		}
		return isSeleted;
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key is consumed here and routed to backKeyDown.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			backKeyDown();
			return true;
		}
		return false;
	}

	/**
	 * 返回键
	 */
	private void backKeyDown() {
		// In edit mode, back only leaves edit mode; a second press finishes.
		if (mEditView.getVisibility() == View.VISIBLE) {
			edit(false);
		} else {
			finish();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		// Reloads when the user returns, so records changed while the activity was stopped are
		// shown.
		initData();
	}

	@Override
	public void onPause() {
		super.onPause();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// unregisterReceiver throws IllegalArgumentException for a receiver that is not
		// registered, so the call is guarded and the error only logged.
		try {
			if (receiver != null) {
				context.unregisterReceiver(receiver);
			}
		} catch (Exception e) {
			Logger.LOG(TAG, ">>>>>>++++++Exception ==" + e.toString());
		} 
	}
	
	class ActivityReceiver extends BroadcastReceiver {
        @Override
         public void onReceive(Context context, Intent intent) {
            // The action is matched case-insensitively against "activity_finish".
            if(intent.getAction().equalsIgnoreCase("activity_finish")) {
            	DownloadedDetActivity.this.finish();
            }
        }
    }
}
