/*
 * Lets the user choose which followed stars send notifications, then saves and submits the choice.
 * onCreate binds the views, wires both buttons, builds a four-column grid adapter and fills it:
 * initData loads the follow list and the saved notify list from preferences and marks each
 * followed item by whether notifyList contains it. Tapping an avatar flips that mark and adds or
 * removes the item in notifyList, the shared selection state. Confirm joins notifyList into an id
 * string and a name summary, stores both, posts the ids to the server, broadcasts the names and
 * dismisses; cancel only dismisses.
 */
package com.ixrivex.android.activity.main.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.GlideManager;
import com.ixrivex.android.apis.SetUserSubscribeListRequest;
import com.ixrivex.android.apis.SetUserSubscribeListResponse;
import com.ixrivex.android.apis.bean.StarWithWeiboItem;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.sharedpreference.IdolswitchParamSharedPreference;
import com.ixrivex.android.config.sharedpreference.UserFollowParamSharedPreference;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.config.sharedpreference.UsercommonSharedPreference;
import com.ixrivex.android.config.sharedpreference.api.UserSubscribeListSharedPreference;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.framework.core.base.ResponseListener;
import com.ixrivex.android.framework.core.exception.RestException;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.ViewUtil;
import com.ixrivex.android.util.logger.Logs;
import com.ixrivex.android.util.view.tabLayout.GridSpacingItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class ModifysettingNotifyStarSetDialog extends AlertDialog implements View.OnClickListener {
	/**
	 * Most names shown in the confirm summary; a selection of this size or more gets "..." after
	 * the fifth name.
	 */
	private final static int SHOW_NAME_MAX = 5;
	/**
	 * Used as the span count, so it sets the number of grid columns, and it is also passed to the
	 * spacing decoration.
	 */
	private final static int MAX_ROW_NUMS = 4;
	TextView mTvCancle;
	TextView mTvConfirm;
	RecyclerView mRecyclerView;
	private BaseQuickAdapter<StarWithWeiboItem,BaseViewHolder> mAdapter;
	/**
	 * Replaced in initData by the list read from preferences, and that same list is handed to the
	 * adapter.
	 */
	private ArrayList<StarWithWeiboItem> followWithWeiboList = new ArrayList<StarWithWeiboItem>();
	/**
	 * Current selection in order: the saved list first, then stars appended as they are tapped on.
	 * Confirm submits exactly this list, so saved stars absent from the follow list are submitted
	 * too.
	 */
	private List<StarWithWeiboItem> notifyList = new ArrayList<StarWithWeiboItem>();
	
	
	public ModifysettingNotifyStarSetDialog(Context context) {
		super(context, R.style.dialog);
	}
	
	public ModifysettingNotifyStarSetDialog(Context context, int themeResId) {
		super(context, themeResId);
	}
	
	protected ModifysettingNotifyStarSetDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		View contentView = LayoutInflater.from(getContext())
				.inflate(R.layout.modify_setting_notify_star_set_dialog, null);
		setContentView(contentView);
		ButterKnife.bind(this, contentView);
		initClick();
		// initRecyclerView has to run before initData, which uses mAdapter and may change the
		// RecyclerView height.
		initRecyclerView();
		initData();
	}
	
	private void initData() {
		followWithWeiboList = UserFollowParamSharedPreference.getInstance().getUserFollowWithWeibo(getContext());
		notifyList = UsercommonSharedPreference.getInstance().getUserNotifyStarItemArrayList(getContext());
		Logs.i("订阅列表 notifyList = " + notifyList.size());
		if (followWithWeiboList != null) {
			for (int i = 0; i < followWithWeiboList.size(); i++) {
				StarWithWeiboItem starWithWeiboItem = followWithWeiboList.get(i);
				if (notifyList.contains(starWithWeiboItem)) {
					// 17001 is the value the adapter and the click handler treat as selected;
					// every other followed item gets 17004.
					starWithWeiboItem.setNeedNotify(17001);
				} else {
					starWithWeiboItem.setNeedNotify(17004);
				}
			}
			
			// Twelve or more items fill at least three rows of four, so the grid gets a fixed
			// 309dp height and scrolls inside it; the cast requires the RecyclerView's parent to
			// be a LinearLayout.
			if (followWithWeiboList.size() >= 12) {
				LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mRecyclerView.getLayoutParams();
				params.height = ViewUtil.dipToPx(getContext(), 309.0F);
				mRecyclerView.setLayoutParams(params);
			}
			mAdapter.setNewData(followWithWeiboList);
		}
	}
	
	private void initClick() {
		mTvCancle.setOnClickListener(this);
		mTvConfirm.setOnClickListener(this);
	}
	
	private void initRecyclerView() {
		mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), MAX_ROW_NUMS));
		int spacingInPixels = IdolApplication.getContext().getResources().getDimensionPixelSize(R.dimen.padding_8);
		mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(MAX_ROW_NUMS, spacingInPixels, false));
		// Each cell shows the star's name, logo and a state icon: followed_idol_small for 17001,
		// follow_idol_small otherwise.
		mAdapter = new BaseQuickAdapter<StarWithWeiboItem,BaseViewHolder>(R.layout.recycler_item_star_with_weibo) {
			
			@Override
			protected void convert(BaseViewHolder helper, StarWithWeiboItem item) {
				helper.setText(R.id.tv_name,item.getName());
				GlideManager.loadCommonImg(ModifysettingNotifyStarSetDialog.this.getContext(), item.getLogo_img(), helper.getView(R.id.iv_head));
				if (item.getNeedNotify() == 17001) {
					helper.setImageResource(R.id.iv_state, R.drawable.followed_idol_small);
				} else {
					helper.setImageResource(R.id.iv_state, R.drawable.follow_idol_small);
				}
				
				// The position is read at click time with getLayoutPosition rather than captured
				// at bind time, so the tapped item is still found after the data set is redrawn.
				helper.setOnClickListener(R.id.iv_head, new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Logs.i("点击的位置pos = " + helper.getLayoutPosition());
						StarWithWeiboItem starWithWeiboItem = getData().get(helper.getLayoutPosition());
						if (starWithWeiboItem.getNeedNotify() == 17001) {
							starWithWeiboItem.setNeedNotify(17004);
							// The mark and notifyList change together, so confirm sees the same
							// selection as the icons; remove drops the first equal element.
							notifyList.remove(starWithWeiboItem);
						} else {
							starWithWeiboItem.setNeedNotify(17001);
							notifyList.add(starWithWeiboItem);
						}
						notifyDataSetChanged();
					}
				});
			}
		};
		mRecyclerView.setAdapter(mAdapter);
	}
	
	@Override
	public void onClick(View v) {
		if (v == mTvCancle) {
			dismiss();
		} else if (v == mTvConfirm) {
			// An empty follow list stops here with a toast, leaving preferences and the server
			// untouched.
			if (followWithWeiboList.size() <= 0){
				UIHelper.ToastMessage(getContext(), "获取数据失败,无法修改哦~");
				return;
			}
			StringBuilder starIds_show = new StringBuilder();
			StringBuilder starNames_show = new StringBuilder();
			StringBuilder starIds_submit = new StringBuilder();
			starIds_show.delete(0, starIds_show.length());
			starNames_show.delete(0, starNames_show.length());
			//订阅数大于五个，显示省略号
			Logs.i("点击确定后获得用户提醒集合大小：" + notifyList.size());
			// Builds the submit string with commas only between ids, e.g. ids 3, 8 and 12 give
			// "3,8,12"; an empty selection leaves both strings empty, and they are still stored
			// and submitted.
			if (notifyList != null && notifyList.size() > 0) {
				for(int i = 0; i < notifyList.size(); i++){
					starIds_show.append(notifyList.get(i).getStarid());
					if(i == (notifyList.size() - 1) ){
						starIds_submit.append(notifyList.get(i).getStarid());
					}else{
						starIds_submit.append(notifyList.get(i).getStarid() + ",");
					}
				}
				
				// Names are cut at SHOW_NAME_MAX: with A to G selected the summary is
				// "A,B,C,D,E..."; exactly five also ends in "..."; three give "A,B,C".
				if(notifyList.size() >= SHOW_NAME_MAX){
					for(int i = 0; i < SHOW_NAME_MAX; i++){
						if(i == (SHOW_NAME_MAX -1) ){
							starNames_show.append(notifyList.get(i).getName() + "...");
						}else{
							starNames_show.append(notifyList.get(i).getName() + ",");
						}
					}
				}else{
					for(int i = 0; i < notifyList.size(); i++){
						if(i == notifyList.size() - 1 ){
							starNames_show.append(notifyList.get(i).getName());
						}else{
							starNames_show.append(notifyList.get(i).getName() + ",");
						}
					}
				}
			}
			
			Logs.i("订阅的明星：" +  starIds_submit.toString());
			// Preferences are written before the server call, so they hold the new choice whatever
			// the request returns; the request outcome is kept only as a state flag.
			UserSubscribeListSharedPreference.getInstance().setUserSubscribeList(getContext(),  starIds_submit.toString());
			//广播对应的本地起作用的字段
			if(UserParamSharedPreference.getInstance().getUserLoginState(getContext()) == 2) {
				//未登录
				UserSubscribeListSharedPreference.getInstance().setUserSubscribeListUnLogin(getContext(),  starIds_submit.toString());
			}
			
			//向服务器提交设置本地
			startSetUserSubscribeList(starIds_submit.toString() , 0 , 0);
			//通知界面变化
			Intent newsIntent = new Intent();
			// Receivers of update_notify_idol_name get the name summary under the notifyidolname
			// extra.
			newsIntent.putExtra("notifyidolname",  starNames_show.toString());
			newsIntent.setAction("update_notify_idol_name");
			getContext().sendBroadcast(newsIntent);
			//提交本地数据
			//更改对应的用户提醒配置
			IdolswitchParamSharedPreference.getInstance().setUserNotifyIdolName(getContext(),  starNames_show.toString());
			Logs.i("写入的用户设置为提醒的爱豆为：" +  starNames_show.toString());
			//保存提醒粒子
			UsercommonSharedPreference.getInstance().setUserNotifyStarItemArrayList(getContext(),  notifyList);
			
			dismiss();
		}
	}
	
	/**
	 * Posts the comma-joined ids with start and count, both 0 from confirm, then records the
	 * outcome: true for a non-null response, false for a null response or a RestException.
	 */
	private void startSetUserSubscribeList(String starids , int start , int count) {
		SetUserSubscribeListRequest request = new SetUserSubscribeListRequest.Builder(starids, start,
				count).create();
		RestHttpUtil.getInstance(getContext()).request(request, new ResponseListener<SetUserSubscribeListResponse>() {
			@Override
			public void onComplete(SetUserSubscribeListResponse response) {
				if(response != null) {//服务器修改成功
					UserSubscribeListSharedPreference.getInstance().setUserSubscribeListState(getContext(),
							true);
				}else{//服务器修改失败
					UserSubscribeListSharedPreference.getInstance().setUserSubscribeListState(getContext(),
							false);
				}
			}
			
			@Override
			public void onRestException(RestException error) {
				Logs.i("设置订阅列表异常：" + error.toString());
				UserSubscribeListSharedPreference.getInstance().setUserSubscribeListState(getContext(),
						false);
			}
		});
	}
	
}
