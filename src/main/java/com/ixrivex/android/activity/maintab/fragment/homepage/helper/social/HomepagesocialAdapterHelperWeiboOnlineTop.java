package com.ixrivex.android.activity.maintab.fragment.homepage.helper.social;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrivex.android.R;
import com.ixrivex.android.apis.StarcombinationInfoResponse;
import com.ixrivex.android.apis.bean.StarInfoListItem;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.follow.widget.avatar.HomepagesocialAdapterHelperWeiboOnlineTopNewAdapter;
import com.ixrivex.android.follow.widget.avatar.SpaceItemDecoration;
import com.ixrivex.android.util.IdolUtilstatistical;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.logger.Logger;
import com.ixrivex.android.util.view.StrokeChildRecyclerView;

import java.util.Arrays;

public class HomepagesocialAdapterHelperWeiboOnlineTop {
    private static final String TAG = HomepagesocialAdapterHelperWeiboOnlineTop.class.getSimpleName();




	/**
	 * All work is gated on needNotifyDatasetChanged; hasInitspacingInPixels decides whether
	 * spacing is added again. totalStarItem supplies the sid used when a member is tapped, and the
	 * response's list array supplies the members; this method changes their line values in place.
	 */
	public static void convert(BaseViewHolder helper, final StarInfoListItem totalStarItem, final StarcombinationInfoResponse starcombinationInforesponse, boolean needNotifyDatasetChanged, boolean hasInitspacingInPixels) {
		Logger.LOG(TAG,">>>>++++needNotifyDatasetChanged =="+needNotifyDatasetChanged);
		Logger.LOG(TAG,">>>>++++hasInitspacingInPixels =="+hasInitspacingInPixels);
		Logger.LOG(TAG,">>>>++++starcombinationInforesponse =="+starcombinationInforesponse);
		// When false, the existing RecyclerView setup and adapter are left exactly as they were.
		if(needNotifyDatasetChanged){
			StrokeChildRecyclerView recyclerView =helper. getView(R.id.recyclerview);
			recyclerView.setNestedScrollingEnabled(false);

			// More than three members triggers the scrolling layout, so exactly three still uses
			// the grid branch.
			if(starcombinationInforesponse!=null && starcombinationInforesponse.list!=null && starcombinationInforesponse.list.length>3){
				Logger.LOG(TAG,">>>>++++starcombinationInforesponse.list.length > 3 ====++++");
				for (int i = 0; i < starcombinationInforesponse.list.length ; i++) {
					StarInfoListItem starInfoListItem = starcombinationInforesponse.list[i];
					if(i==starcombinationInforesponse.list.length-1){
						starInfoListItem.setLine(1);
					}else{
						starInfoListItem.setLine(0);
					}
				}
				LinearLayoutManager layoutManager = new LinearLayoutManager( IdolApplication.getContext());
				layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
				recyclerView.setLayoutManager(layoutManager);
				helper.getView(R.id.rl_weibo_online).setBackgroundDrawable(ContextCompat.getDrawable(IdolApplication.getContext(),R.drawable.shape_btn_weiboonline_bg));
				helper.getView(R.id.view_margin).setVisibility(View.GONE);
			}else{
				Logger.LOG(TAG,">>>>++++starcombinationInforesponse.list.length <= 3 ====++++");
				if(starcombinationInforesponse!=null && starcombinationInforesponse.list!=null){
					for (int i = 0; i < starcombinationInforesponse.list.length ; i++) {
						StarInfoListItem starInfoListItem = starcombinationInforesponse.list[i];
						starInfoListItem.setLine(0);
					}
				}
				if(starcombinationInforesponse!=null && starcombinationInforesponse.list!=null){
					// One column per member keeps them in a single row, for example 3 members give
					// 3 spans. Math.max keeps an empty list at 1 span, because GridLayoutManager
					// rejects a span count below 1.
					GridLayoutManager gridLayoutManager = new GridLayoutManager( IdolApplication.getContext(), Math.max(1, starcombinationInforesponse.list.length));
					recyclerView.setLayoutManager(gridLayoutManager);
				}
				helper.getView(R.id.rl_weibo_online).setBackgroundDrawable(null);
				helper.getView(R.id.view_margin).setVisibility(View.GONE);
			}
			// addItemDecoration appends to the decorations already present, so each call with
			// false on the same view adds one more spacing decoration.
			if(!hasInitspacingInPixels){
				int spacingInPixels =  IdolApplication.getContext().getResources().getDimensionPixelSize(R.dimen.padding_4);
				recyclerView.addItemDecoration(new SpaceItemDecoration(spacingInPixels));
			}


			recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);


			// A new adapter and new listeners are made on every bind that gets this far, replacing
			// the previous adapter on the view.
			final HomepagesocialAdapterHelperWeiboOnlineTopNewAdapter adapter = new HomepagesocialAdapterHelperWeiboOnlineTopNewAdapter();
			recyclerView.setAdapter(adapter);
			adapter.setListener(new HomepagesocialAdapterHelperWeiboOnlineTopNewAdapter.ClickItemListener() {
				@Override
				public void onItemClick(StarInfoListItem entity) {
					Logger.LOG(TAG,">>>>++++adapter onItemClick====++++");
					// The click is logged only when the member has online data, since the logged
					// status is read from it.
					if(entity!=null && entity.getOnline() != null){
						IdolUtilstatistical.getInstance();
						IdolUtilstatistical.initUpsnsonlinerecordclick(entity,entity.getOnline().getStatus());
					}

					// Without the combined star item there is no sid to open the page with, so the
					// tap only logs.
					if(totalStarItem!=null)
					JumpUtil.jump2WeiboOnlineAcwithsubstar(totalStarItem.getSid(),entity);
				}
			});

			adapter.setDataChangeListener(new HomepagesocialAdapterHelperWeiboOnlineTopNewAdapter.DataChangeListener() {
				@Override
				public void AvatarNotifyChange() {
					Logger.LOG(TAG,">>>>++++adapter AvatarNotifyChange====++++");
				}
			});




			if(starcombinationInforesponse!=null && starcombinationInforesponse.list!=null){
				// Arrays.asList wraps the array without copying it, so the adapter sees the same
				// item objects whose line values were set above.
				adapter.setData(totalStarItem, Arrays.asList(starcombinationInforesponse.list));
			}
		}

	}






}
