/*
 * Shows the support-coin center screen: the user's avatar, nickname and counters, plus entries for
 * records, wallet top-up, lottery and the daily coin claim. initedViews sets the status bar,
 * routes every clickable view to onClick, fills the header from stored login data, and schedules a
 * message that hides the tip text five seconds later. A claim opens the success dialog, and its
 * confirm button leads on to the lucky-bag share dialog. Both dialogs are kept in fields so that
 * onDestroy can dismiss them and also drop the pending tip message.
 */
package com.ixrivex.android.activity.main.supportcoin;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.BaseActivityNew;
import com.ixrivex.android.apis.GetUserInfoResponse;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.config.sharedpreference.api.TabPersonalUserDataParamSharedPreference;
import com.ixrivex.android.imageloader.core.model.ImageTagFactory;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.statusbar.StatusBarUtil;
import com.ixrivex.android.util.view.RoundedImageView;

/**
 * 我的应援中心
 */
public class SupportCoinActivity extends BaseActivityNew implements View.OnClickListener {
	@BindView(R.id.iv_finish)
	ImageView mIvFinish;

	@BindView(R.id.iv_user_head)
	RoundedImageView mIvHead;

	@BindView(R.id.iv_user_nickname)
	TextView mIvNickName;
	@BindView(R.id.iv_consumption_record)
	TextView mIvConsumptionRecord;
	@BindView(R.id.iv_coin_balance)
	TextView mIvCoinBalance;
	@BindView(R.id.iv_decharge)
	TextView mIvDecharge;
	@BindView(R.id.iv_earn_cumulatively)
	TextView mIvEarnCumulatively;
	@BindView(R.id.iv_make_coin)
	TextView mIvMakeCoin;
	@BindView(R.id.iv_make_coin_tip)
	TextView mIvMakeCoinTip;
	@BindView(R.id.iv_lottery_coin)
	TextView mIvLotteryCoin;
	@BindView(R.id.icon_lottery_coin_count)
	TextView mIvLotteryCoinCount;
	@BindView(R.id.icon_lottery_coin_time)
	TextView mIvLotteryCoinTime;
	@BindView(R.id.iv_receive_coin)
	TextView mIvReceiveCoin;
	@BindView(R.id.icon_receive_coin_receive)
	TextView mIvCoinReceive;

	/**
	 * Message code handled by mHandler. The same value is removed in onDestroy.
	 */
	private static final int STOP_TIP = 1;
	/**
	 * Delay in milliseconds before the tip is hidden: 5000 ms is 5 seconds.
	 */
	private static final long STOP_TIPTIME = 5000L;

	/**
	 * Kept so onDestroy can dismiss the dialog. Each claim replaces the reference, so only the
	 * latest instance is tracked.
	 */
	private CoinSuccessReceiveDialog receiveDialog;
	private CoinShareLuckyBagDialog lyckyBagDialog;

	@Override
	public void initedViews() {
	    // The return value picks the bar color: white when light mode was applied, dark gray when
	    // it was not.
	    boolean isSetSuccess = StatusBarUtil.SetStatusBarLightMode(this,true);
        if(isSetSuccess){
            StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.white), 0);
        }else{
            StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.dark_gray_1), 0);
        }
		mIvFinish.setOnClickListener(this);
		mIvConsumptionRecord.setOnClickListener(this);
		mIvDecharge.setOnClickListener(this);
		mIvMakeCoin.setOnClickListener(this);
		mIvLotteryCoin.setOnClickListener(this);
		mIvReceiveCoin.setOnClickListener(this);
		// Runs after every click listener is set and before the tip timer starts.
		initData();
		// Posts STOP_TIP once. If the activity is destroyed first, onDestroy removes the message
		// so it never reaches mIvMakeCoinTip.
		mHandler.sendEmptyMessageDelayed(STOP_TIP, STOP_TIPTIME);
	}

	/**
	 * Created with no looper argument, so messages run on the thread that builds the activity and
	 * can update its views.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == STOP_TIP) {
				mIvMakeCoinTip.setVisibility(View.GONE);
			}
		}
	};

	@Override
	public int getLayoutId() {
		return R.layout.activity_suppory_coin;
	}

	private void initData() {
		// A login state of 1 selects the stored user info. Any other value shows the logged-out
		// placeholders.
		if (UserParamSharedPreference.getInstance().getUserLoginState(context) == 1) {
			GetUserInfoResponse userInfoResp = TabPersonalUserDataParamSharedPreference.getInstance()
					.getUserInfoResponse(context);
			setUserInfoData(userInfoResp);
		} else {
			setUserDefaultData();
		}
	}

	// 设置用户信息
	private void setUserInfoData(GetUserInfoResponse userInfoResp) {
		// Falls back to the default avatar when there is no image object or its middle_pic is null
		// or empty.
		if (userInfoResp.getImage() != null && !TextUtils.isEmpty(userInfoResp.getImage().getMiddle_pic())) {
			setIdolHeadImageView(context, mIvHead, userInfoResp.getImage().getMiddle_pic(), false);
		} else {
			mIvHead.setImageResource(R.drawable.idol_userinfo_avatar_default);
		}
		mIvNickName.setText(userInfoResp.getNickname());
		// Logged-in users see these counters as empty text, while logged-out users see "0".
		mIvCoinBalance.setText("");
		mIvEarnCumulatively.setText("");
		mIvLotteryCoinCount.setText("");
	}

	// 设置默认信息
	private void setUserDefaultData() {
		mIvHead.setImageResource(R.drawable.idol_userinfo_avatar_default);
		mIvNickName.setText("您还未登入");
		mIvCoinBalance.setText("0");
		mIvEarnCumulatively.setText("0");
		mIvLotteryCoinCount.setText("今日剩余 " + 10 + "次");
	}

	/**
	 * Tags the view with an image request whose placeholder and error image are both the default
	 * avatar, then asks the shared loader to load it. isChanged is passed through to the loader as
	 * is.
	 */
	public void setIdolHeadImageView(Context context, ImageView iv, String imgageUrl, boolean isChanged) {
		ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(context,
				R.drawable.idol_userinfo_avatar_default);
		int defaultImageRid = R.drawable.idol_userinfo_avatar_default;
		imageTagFactory.setErrorImageId(defaultImageRid);
		String url = imgageUrl;
		iv.setTag(imageTagFactory.build(url, context));
		IdolApplication.getImageLoader().getLoader().load(iv, isChanged);
	}

	@Override
	public void onClick(View v) {
		// Views are compared by identity because all six clickable views share this one listener.
		if (v == mIvFinish) {
			finish();
		} else if (v == mIvConsumptionRecord) {// 应援币记录
			JumpUtil.jumpNonData(context, SupportCoinRecordActivity.class);
		} else if (v == mIvDecharge) {// 充值
			JumpUtil.jump2WalletDetail();
		} else if (v == mIvMakeCoin) {// vip倍增
		} else if (v == mIvLotteryCoin) {// 幸运抽奖
			JumpUtil.jumpNonData(context, ThePrizeDrawActivity.class);
		} else if (v == mIvReceiveCoin) {// 应援币领取 
			showReceiveSuccessDialog();
		}
	}

	// 领取成功的对话框
	private void showReceiveSuccessDialog() {
		// Uses the fixed rewards of 1 coin and 5 guard stars, shown as "+1" and "+5".
		receiveDialog = new CoinSuccessReceiveDialog.Builder(SupportCoinActivity.this)
				.setTitle("今日应援币领取成功～").
				setCoinCount(1).
				setGuardStar(5).
				setPositiveButton(new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						// The share dialog opens before this one is dismissed, so the success
						// dialog closes and the share dialog stays on screen.
						showShareLuckyBagDialog();
						dialog.dismiss();
					}
				}).
				setNegativeButton(new android.content.DialogInterface.OnClickListener() {
					public void onClick(final DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				}).create();
		// Both tapping outside and pressing back cancel the dialog.
		receiveDialog.setCanceledOnTouchOutside(true);
		receiveDialog.setCancelable(true);
		receiveDialog.show();
	}

	private void showShareLuckyBagDialog() {
		// Both share buttons only dismiss the dialog.
		lyckyBagDialog = new CoinShareLuckyBagDialog.Builder(SupportCoinActivity.this).
		setTitle("给群友送福袋").setPositiveButton(new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		}).
		setNegativeButton(new android.content.DialogInterface.OnClickListener() {
			public void onClick(final DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		}).create();
		lyckyBagDialog.setCanceledOnTouchOutside(true);
		lyckyBagDialog.setCancelable(true);
		lyckyBagDialog.show();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Drops the pending tip message so it does not run after the activity has finished.
		mHandler.removeMessages(STOP_TIP);
		// The null checks cover a dialog that was never opened. Only the last-created instance of
		// each dialog is dismissed.
		if(receiveDialog != null){
			receiveDialog.dismiss();
		}
		if(lyckyBagDialog != null){
			lyckyBagDialog.dismiss();
		}
	}
}
