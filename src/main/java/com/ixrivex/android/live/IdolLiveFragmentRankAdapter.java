package com.ixrivex.android.live;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import com.ixrivex.android.apis.UserFollowResponse;
import com.ixrivex.android.apis.UserUnFollowResponse;
import com.ixrivex.android.apis.bean.UserRankLive;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.imageloader.core.ImageManager;
import com.ixrivex.android.util.logger.Logger;

import java.util.ArrayList;

/**
 * Adapter for the live rank list; its handler logs follow and unfollow results.
 */
public class IdolLiveFragmentRankAdapter extends BaseAdapter {

	private static final String TAG = "IdolLiveFragmentRankAdapter";

	private static final int RANK_NUM_PAGE_MIN = 10;

	private Context context;
	private int roomType = 1;
	private ArrayList<UserRankLive> userRankLiveArrayList = new ArrayList<UserRankLive>();

	private RestHttpUtil restHttpUtil;
	private ImageManager imageManager;

	private boolean isBusy;
	private float density;
	private int deviceWidth;
	private int deviceHeight;

	public IdolLiveFragmentRankAdapter(Context context, int roomType,
			ArrayList<UserRankLive> userRankLiveArrayList) {
		super();
		this.context = context;
		this.roomType = roomType;
		this.userRankLiveArrayList = userRankLiveArrayList;
		this.restHttpUtil = RestHttpUtil.getInstance(context);
		this.imageManager = IdolApplication.getImageLoader();

		// Density and screen size are read once here and never refreshed, so they keep the values
		// from construction time.
		Display display = ((WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();

		DisplayMetrics metrics = new DisplayMetrics();
		display.getMetrics(metrics);

		density = metrics.density;
		deviceWidth = display.getWidth();
		deviceHeight = display.getHeight();

		Logger.LOG(TAG, ">>>>>++++++density ==" + density);
		Logger.LOG(TAG, ">>>>>++++++deviceWidth ==" + deviceWidth);
		Logger.LOG(TAG, ">>>>>++++++deviceHeight ==" + deviceHeight);
	}

	public boolean isBusy() {
		return isBusy;
	}

	public void setBusy(boolean isBusy) {
		this.isBusy = isBusy;
	}

	public int getRoomType() {
		return roomType;
	}

	public void setRoomType(int roomType) {
		this.roomType = roomType;
	}

	public ArrayList<UserRankLive> getUserRankLiveArrayList() {
		return userRankLiveArrayList;
	}

	/**
	 * The adapter keeps the caller's list reference, not a copy; callers must still notify the
	 * adapter after changing it.
	 */
	public void setUserRankLiveArrayList(ArrayList<UserRankLive> userRankLiveArrayList) {
		this.userRankLiveArrayList = userRankLiveArrayList;
	}

	@Override
	public int getCount() {
		int count = 0;
		// A null list counts as empty, so the list shows no rows instead of failing.
		if (null != userRankLiveArrayList) {
			count = userRankLiveArrayList.size();
		}
		return count;
	}

	@Override
	public Object getItem(int position) {
		Object obj = null;
		// Positions at or beyond the end, or a null list, yield null rather than an exception.
		if (null != userRankLiveArrayList && position < userRankLiveArrayList.size()) {
			obj = userRankLiveArrayList.get(position);
		}

		return obj;
	}

	@Override
	public int getItemViewType(int position) {
		// Rows out of range, or a null list, fall back to BaseAdapter's type; otherwise each bean
		// supplies its own view type.
		int result = super.getItemViewType(position);
		if (null != userRankLiveArrayList && position < userRankLiveArrayList.size()) {
			UserRankLive userRankLive = userRankLiveArrayList.get(position);
			result = userRankLive.getItemType();
		}

		return result;
	}



	/**
	 * These codes work out to 107410, 107411, 107414 and 107417; they must stay distinct, and any
	 * other "what" value falls to the default branch and is ignored.
	 */
	private static final int FOLLOW_USER_FINISH = 107*1000 + 410;
	private static final int FOLLOW_USER_FAIL = 107*1000 + 411;
	private static final int UNFOLLOW_USER_FINISH = 107*1000 + 414;
	private static final int UNFOLLOW_USER_FAIL = 107*1000 + 417;
	/**
	 * The no-argument Handler binds to the Looper of the thread that builds this adapter, so
	 * construct it on a thread that has one, normally the main thread; otherwise construction
	 * throws.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case FOLLOW_USER_FINISH:
				Logger.LOG(TAG, ">>>>>>++++++关注用户完成>>>>>>");
				Bundle bundleExtra = msg.getData();
				if (null != bundleExtra) {
					Logger.LOG(TAG, ">>>>>>++++++bundleExtra !=null>>>>>>");
					UserFollowResponse userFollowResponse = bundleExtra.getParcelable("userFollowResponse");
					// Bundle.getInt returns 0 when the sender did not put "mode".
					int mode = bundleExtra.getInt("mode");
					String userid = bundleExtra.getString("userid");
					Logger.LOG(TAG, ">>>>>>++++++userFollowResponse ==" + userFollowResponse);
					Logger.LOG(TAG, ">>>>>>++++++mode ==" + mode);
					Logger.LOG(TAG, ">>>>>>++++++userid ==" + userid);
					// The max-follow dialog is requested only when the response reports a positive
					// self_care_num; a missing response or a count of 0 is only logged.
					if(null != userFollowResponse && userFollowResponse.getSelf_care_num() > 0){
						Logger.LOG(TAG, ">>>>>>++++++userFollowResponse !=null>>>>>>");
						Logger.LOG(TAG, ">>>>>>++++++userFollowResponse.getSelf_care_num ==" + userFollowResponse.getSelf_care_num());
						Intent intentShowMaxFollowDialog = new Intent();
						// Whatever shows the dialog must register for this exact action string and
						// read the count from the "followNum" extra.
						intentShowMaxFollowDialog.setAction("show_follow_max_dialog_live_rank");
						Bundle extras = new Bundle();
						extras.putInt("followNum", userFollowResponse.getSelf_care_num());
						intentShowMaxFollowDialog.putExtras(extras);
						context.sendBroadcast(intentShowMaxFollowDialog);
					}else{
						Logger.LOG(TAG, ">>>>>>++++++userFollowResponse ==null>>>>>>");
					}
				}else{
					Logger.LOG(TAG, ">>>>>>++++++bundleExtra ==null>>>>>>");
				}
				break;

			case FOLLOW_USER_FAIL:
				Logger.LOG(TAG, ">>>>>>++++++关注用户失败>>>>>>");
				bundleExtra = msg.getData();
				if (null != bundleExtra) {
					Logger.LOG(TAG, ">>>>>>++++++bundleExtra !=null>>>>>>");
					int mode = bundleExtra.getInt("mode");
					String userid = bundleExtra.getString("userid");
					Logger.LOG(TAG, ">>>>>>++++++mode ==" + mode);
					Logger.LOG(TAG, ">>>>>>++++++userid ==" + userid);
				}else{
					Logger.LOG(TAG, ">>>>>>++++++bundleExtra ==null>>>>>>");
				}
				break;

			case UNFOLLOW_USER_FINISH:
				Logger.LOG(TAG, ">>>>>>++++++ 取消关注用户完成>>>>>>");
				bundleExtra = msg.getData();
				if (null != bundleExtra) {
					Logger.LOG(TAG, ">>>>>>++++++bundleExtra !=null>>>>>>");
					UserUnFollowResponse userUnFollowResponse = bundleExtra.getParcelable("userUnFollowResponse");
					int mode = bundleExtra.getInt("mode");
					String userid = bundleExtra.getString("userid");
					Logger.LOG(TAG, ">>>>>>++++++userUnFollowResponse ==" + userUnFollowResponse);
					Logger.LOG(TAG, ">>>>>>++++++mode ==" + mode);
					Logger.LOG(TAG, ">>>>>>++++++userid ==" + userid);
				}else{
					Logger.LOG(TAG, ">>>>>>++++++bundleExra ==null>>>>>>");
				}
				break;

			case UNFOLLOW_USER_FAIL:
				Logger.LOG(TAG, ">>>>>>++++++取消关注用户失败>>>>>>");
				bundleExtra = msg.getData();
				if (null != bundleExtra) {
					Logger.LOG(TAG, ">>>>>>++++++bundleExtra !=null>>>>>>");
					int mode = bundleExtra.getInt("mode");
					String userid = bundleExtra.getString("userid");
					Logger.LOG(TAG, ">>>>>>++++++mode ==" + mode);
					Logger.LOG(TAG, ">>>>>>++++++userid ==" + userid);
				}else{
					Logger.LOG(TAG, ">>>>>>++++++bundleExtra ==null>>>>>>");
				}
				break;

			default:
				break;
			}
		}
	};
}
