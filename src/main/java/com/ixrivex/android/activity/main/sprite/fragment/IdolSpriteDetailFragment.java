/*
 * Shows one user's sprite screen: it reads its arguments, builds a presenter for that user, binds
 * views, registers a "notify_sprite" receiver and asks the presenter for detail data when the user
 * is logged in. The presenter's success callback stores the IdolSprite and calls initSprite, which
 * uses the is_first_checked and is_mask_showed flags to choose between the enter overlay, the tip
 * overlay and a chain of dialogs. That chain goes from the star-hold dialog or the invalid-tip
 * dialog on to the reward dialog. Collecting a reward or moving past the star-hold dialog fetches
 * the detail again and broadcasts a tab red-dot change.
 */
package com.ixrivex.android.activity.main.sprite.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.dialog.StarHoldDialog;
import com.ixrivex.android.activity.main.idolcard.IdolSpriteStar;
import com.ixrivex.android.activity.main.idolcard.contract.IdolSpriteDetailContract;
import com.ixrivex.android.activity.main.idolcard.fragment.base.BaseIdolSpriteFragment;
import com.ixrivex.android.activity.main.sprite.IdolSprite;
import com.ixrivex.android.activity.main.sprite.listener.RefreshListener;
import com.ixrivex.android.activity.main.sprite.presenter.IdolSpriteDetailPresenter;
import com.ixrivex.android.activity.main.sprite.task.GetIdolSpriteFirstMaskChecked;
import com.ixrivex.android.activity.main.sprite.task.GetIdolSpriteFirstOpenChecked;
import com.ixrivex.android.activity.main.sprite.widget.IdolSpriteView;
import com.ixrivex.android.activity.main.sprite.widget.dialog.RewardDialog;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.sharedpreference.NotificationParam;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.groupguide.dialog.StarInvalidTipDialog;
import com.ixrivex.android.groupguide.utils.GroupTipSharedPrefrence;
import com.ixrivex.android.util.logger.Logs;

public class IdolSpriteDetailFragment extends BaseIdolSpriteFragment implements IdolSpriteDetailContract.View {

	/**
	 * These four strings are Bundle keys, not values; newInstance writes FROM and USER_ID, and
	 * onCreate reads all four.
	 */
	public static String FROM = "mainpage";
	public static String TITLE_BAR = "titlebar";
	public static String OPEN_TYPE = "opentype";
	public static String USER_ID = "userId";
	private String userId;
	/**
	 * Only 0 hides the title bars in initViews; a missing argument defaults to 1.
	 */
	private int showTitlebar = 1;
	/**
	 * Passed to the sprite view on each initSprite; set from a matching broadcast's "type" extra
	 * and reset to 0 before every re-request and when the view reports close.
	 */
	private int opentype;
	/**
	 * Identifies which host this fragment serves; broadcasts act only when their "from" extra
	 * equals it.
	 */
	private int from = 1;
	/**
	 * Stays true until showRewardDg shows the reward dialog; after that initSprite only offers the
	 * invalid-tip dialog.
	 */
	private boolean bShowStarRewardDialog = true;
	/**
	 * Becomes false once initSprite has handled a loaded sprite, so setHidden shows no tip before
	 * data arrives.
	 */
	private boolean isFirstShow = true;
	/**
	 * While true, showInvalidTipDg returns before showing anything.
	 */
	private boolean hidden = false;
	@BindView(R.id.ll_back)
	LinearLayout llBack;
	@BindView(R.id.tip_btn)
	ImageView tipBtn;
	@BindView(R.id.tip)
	RelativeLayout tip;
	@BindView(R.id.enter_tv)
	TextView enterTv;
	@BindView(R.id.enter)
	RelativeLayout enter;
	@BindView(R.id.ll_title)
	LinearLayout llTitle;
	@BindView(R.id.sprite)
	IdolSpriteView sprite;
	@BindView(R.id.titbe_bar)
	RelativeLayout titbeBar;

	private IdolSpriteDetailPresenter idolSpriteDetailPresenter;
	private IdolSprite idolSprite;
	private StarInvalidTipDialog starInvalidTipDialog;
	RewardDialog mRewardDg;
	private SpriteReceiver receiver;

	/**
	 * OPEN_TYPE and TITLE_BAR are not set here, so onCreate falls back to opentype 0 and
	 * showTitlebar 1.
	 */
	public static IdolSpriteDetailFragment newInstance(int from, String userId) {
		IdolSpriteDetailFragment fragment = new IdolSpriteDetailFragment();

		Bundle args = new Bundle();
		args.putInt(FROM, from);
		args.putString(USER_ID, userId);
		fragment.setArguments(args);
		return fragment;
	}

	/**
	 * The presenter is created here with the argument userId, so it exists before
	 * onActivityCreated issues the first request.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getArguments() != null) {
			userId = getArguments().getString(USER_ID);
			opentype = getArguments().getInt(OPEN_TYPE);
			showTitlebar = getArguments().getInt(TITLE_BAR, 1);
			from = getArguments().getInt(FROM, 1);
		}
		Logs.i("++++IdolSpriteDetailFragment onCreate userId ==" + userId);
		Logs.i("++++IdolSpriteDetailFragment onCreate opentype ==" + opentype);
		Logs.i("++++IdolSpriteDetailFragment onCreate showTitlebar ==" + showTitlebar);
		Logs.i("++++IdolSpriteDetailFragment onCreate from ==" + from);
		idolSpriteDetailPresenter = new IdolSpriteDetailPresenter(this, userId);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		// Inflate the layout for this fragment
		final View root = inflater.inflate(R.layout.activity_idol_sprite_detail_fragment, container, false);
		// Binding must happen here, because onViewCreated then calls addListener and initViews,
		// which use the bound views.
		ButterKnife.bind(this, root);
		return root;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		addListener();
		initViews();
	}

	/**
	 * With no login, no request is made and initSprite never runs, so the overlays keep their
	 * layout state.
	 */
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		addNotify();

		sprite.init(getActivity(), new RefreshListener() {
			@Override
			public void refresh() {
				if (checkLogin()) {
					idolSpriteDetailPresenter.requestDetail();
				}
			}
		}, new IdolSpriteView.ResultListener() {
			@Override
			public void close() {
				opentype = 0;
			}

			@Override
			public void finish() {

			}
		});

		if (checkLogin()) {
			idolSpriteDetailPresenter.requestDetail();
		}
	}

	/**
	 * opentype is reset first so a refetch does not reapply a type taken from an earlier
	 * broadcast.
	 */
	@Override
	public void fetchData() {
		opentype = 0;
		if (checkLogin()) {
			idolSpriteDetailPresenter.requestDetail();
		}
	}

	/**
	 * Undoes the registration made in onActivityCreated; the receiver sits on the application
	 * context and would otherwise keep calling into this fragment.
	 */
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		Logs.i("sprite onDestroyView");
		delNotify();
	}

	/**
	 * Registering on the application context lets the receiver hear app-wide "notify_sprite"
	 * broadcasts. Each call creates a new receiver, and delNotify unregisters only the latest one.
	 */
	private void addNotify() {
		Logs.i("sprite addNotify");
		receiver = new SpriteReceiver();
		IntentFilter filter = new IntentFilter();
		filter.addAction("notify_sprite");
		IdolApplication.getContext().registerReceiver(receiver, filter);
	}

	private void delNotify() {
		Logs.i("sprite delNotify");
		// unregisterReceiver throws when the receiver is not registered; that exception is caught
		// and printed.
		try {
			if (receiver != null) {
				IdolApplication.getContext().unregisterReceiver(receiver);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Example: a broadcast with from = 2 and type = 3 sets opentype to 3 and re-runs initSprite in
	 * the fragment hosted by IdolSpriteActivity, while a fragment with from = 1 ignores it. A
	 * missing "from" extra counts as 1.
	 */
	private class SpriteReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent.getAction().equalsIgnoreCase("notify_sprite")) {
				Logs.i(">>>+++SpriteReceiver NOTIFY_SPRITE>>>+++");
				if (intent.getExtras() != null) {
					int from = intent.getExtras().getInt("from", 1);
					Logs.i(">>>+++SpriteReceiver NOTIFY_SPRITE from ==" + from);
					Logs.i(">>>+++SpriteReceiver NOTIFY_SPRITE IdolSpriteDetailFragment.this.from ==" + IdolSpriteDetailFragment.this.from);
					if (IdolSpriteDetailFragment.this.from == from) {
						opentype = intent.getExtras().getInt("type", 0);
						initSprite();
					}
				}
			}
		}
	}

	/**
	 * Any showTitlebar other than 0 leaves both title views as the layout has them.
	 */
	private void initViews() {
		if (showTitlebar == 0) {
			llTitle.setVisibility(View.GONE);
			titbeBar.setVisibility(View.GONE);
		}
	}

	private void addListener() {
		llBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Logs.i("llBack OnClick");
				if (sprite != null) {
					sprite.stopUpdateStar();
				}
				// The star updates are stopped before the activity finishes.
				getActivity().finish();
			}
		});
		tip.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Logs.i("tip OnClick");
			}
		});
		enter.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Logs.i("enter OnClick");
			}
		});
		// Hides enter and reports the first open through the task. It then shows the tip overlay
		// if the mask has not been shown yet, otherwise the invalid-tip dialog. It reads
		// idolSprite, which initSprite sets before making enter visible.
		enterTv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Logs.i("enterTv OnClick");
				enter.setVisibility(View.GONE);
				new GetIdolSpriteFirstOpenChecked().getDetailInfo();
				if (idolSprite.is_mask_showed == 0) {
					tip.setVisibility(View.VISIBLE);
				} else {
					showInvalidTipDg(false);
				}
			}
		});
		// Dismissing the tip overlay reports the mask as shown, then offers the invalid-tip dialog
		// without a reward follow-up.
		tipBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Logs.i("tipBtn OnClick");
				tip.setVisibility(View.GONE);
				new GetIdolSpriteFirstMaskChecked().getDetailInfo();
				showInvalidTipDg(false);
			}
		});
	}

	/**
	 * Only a stored login state of exactly 1 counts as logged in.
	 */
	private boolean checkLogin() {
		if (UserParamSharedPreference.getInstance().getUserLoginState(IdolApplication.getContext()) == 1) {
			return true;
		} else {
			return false;
		}
	}


	/**
	 * Does nothing until a sprite is loaded. When both flags are nonzero, both overlays are hidden
	 * and dialogs follow. If is_first_checked is 0, the enter overlay shows whether the mask flag
	 * is 0 or 1. The pair 1 and 0 shows the tip overlay. Any other pair, such as 2 and 0, or 0 and
	 * 2, falls through to the invalid-tip dialog.
	 */
	private void initSprite() {
		if (idolSprite != null) {
			Logs.i(">>>+++initSprite idolSprite==" + idolSprite);
			Logs.i(">>>+++initSprite idolSprite.is_mask_showed==" + idolSprite.is_mask_showed);
			Logs.i(">>>+++initSprite idolSprite.is_first_checked==" + idolSprite.is_first_checked);
			Logs.i(">>>+++initSprite idolSprite.votetimes==" + idolSprite.votetimes);
		}
		Logs.i(">>>+++initSprite bShowStarRewardDialog==" + bShowStarRewardDialog);
		if (idolSprite != null) {
			sprite.initViewsSprite(from, idolSprite, opentype);
			if (idolSprite.is_first_checked != 0 && idolSprite.is_mask_showed != 0) {
				enter.setVisibility(View.GONE);
				tip.setVisibility(View.GONE);
				// On the first pass, a positive timeHold shows the star-hold dialog; otherwise the
				// invalid-tip dialog runs with the reward dialog chained after it.
				if (bShowStarRewardDialog) {
					if (idolSprite != null && idolSprite.timeHold > 0) {
						// onNext does not clear bShowStarRewardDialog, so a later initSprite with
						// timeHold still above 0 shows this dialog again.
						new StarHoldDialog(getContext(), new StarHoldDialog.ClickCallback() {
							@Override
							public void onNext() {
								opentype = 0;
								if (checkLogin()) {
									idolSpriteDetailPresenter.requestDetail();
								}
								NotificationParam.getInstance().setNotificationSpriteStarUncollected(IdolApplication.getContext(), 0);
								Intent intent = new Intent();
								intent.setAction("chagne_tab_sprite_reddot");
								IdolApplication.getContext().sendBroadcast(intent);
							}
						}).show();
					} else {
						showInvalidTipDg(true);
					}
				} else {
					if (!hidden) {
						showInvalidTipDg(false);
					}
				}
			} else if (idolSprite.is_first_checked == 0 && idolSprite.is_mask_showed == 0) {
				enter.setVisibility(View.VISIBLE);
				tip.setVisibility(View.GONE);
			} else if (idolSprite.is_first_checked == 0 && idolSprite.is_mask_showed == 1) {
				enter.setVisibility(View.VISIBLE);
				tip.setVisibility(View.GONE);
			} else if (idolSprite.is_first_checked == 1 && idolSprite.is_mask_showed == 0) {
				enter.setVisibility(View.GONE);
				tip.setVisibility(View.VISIBLE);
			} else {
				showInvalidTipDg(false);
			}
			isFirstShow = false;
		}
	}

	/**
	 * The invalid-tip dialog is offered when the fragment becomes visible, but only after
	 * initSprite has handled data at least once.
	 */
	public void setHidden(boolean hidden) {
		this.hidden = hidden;
		if (!hidden) {
			if (!isFirstShow) {
				showInvalidTipDg(false);
			}
		}
	}

	// 显示守护星清零提示弹窗
	private void showInvalidTipDg(final boolean isShowRewardDg) {
		GroupTipSharedPrefrence prefrence = GroupTipSharedPrefrence
				.getInstance();
		// A result of -1 skips the tip entirely but still goes straight to the reward dialog when
		// one was requested; any other value is passed to the dialog as its end day.
		int day = prefrence.isLastDayOfMonth();
		if (day == -1) {
			if (isShowRewardDg) {
				showRewardDg();
			}
			return;
		}
		// These early returns, and a preference saying not to show the tip, also skip a requested
		// reward dialog.
		if (hidden == true) {
			return;
		}
		if (UserParamSharedPreference.getInstance().getUserLoginState(this.getActivity()) != 1) {// 没有登陆
			return;
		}
		GroupTipSharedPrefrence mSharedPrefrence = GroupTipSharedPrefrence
				.getInstance();
		if (mSharedPrefrence.isShowGuardStarClearTip(this.getActivity())) {// 是否显示
			// An invalid-tip dialog that is already showing is not stacked with a second one.
			if ((starInvalidTipDialog != null)
					&& (starInvalidTipDialog.isShowing())) {// 已经显示
				return;
			}
			starInvalidTipDialog = new StarInvalidTipDialog.Builder(
					this.getActivity()).setEndDay(day).dialogDismiss(
					new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							if (isShowRewardDg) {
								showRewardDg();
							}
						}
					}).create();
			starInvalidTipDialog.setCanceledOnTouchOutside(false);
			starInvalidTipDialog.setCancelable(true);
			starInvalidTipDialog.show();

		}
	}

	/**
	 * 显示奖励弹窗
	 */
	private void showRewardDg() {
		// Runs only with a loaded sprite and votetimes above 0. Clearing bShowStarRewardDialog
		// here keeps later initSprite calls from starting the reward chain again. setFrom always
		// receives 1, whatever this fragment's from is.
		if (idolSprite != null && idolSprite.votetimes > 0) {
			bShowStarRewardDialog = false;
			mRewardDg.setFrom(1);
			mRewardDg.setStarNum(idolSprite.votetimes);
			mRewardDg.setCallback(new RewardDialog.Callback() {
				@Override
				public void onRewardGet(int type) {
					Logs.i("领取奖励成功回调");
					opentype = 0;
					if (checkLogin()) {
						idolSpriteDetailPresenter.requestDetail();
					}
					NotificationParam.getInstance().setNotificationSpriteStarUncollected(IdolApplication.getContext(), 0);
					Intent intent = new Intent();
					intent.setAction("chagne_tab_sprite_reddot");
					IdolApplication.getContext().sendBroadcast(intent);
				}
			});
			mRewardDg.show();
		}
	}

	@Override
	public void getDetailConfigFinish() {
		Logs.i(">>>+++getDetailConfigFinish>>>+++");
	}

	@Override
	public void getDetailConfigError() {
		Logs.i(">>>+++getDetailConfigError>>>+++");
	}

	@Override
	public void getDetailConfigEmpty() {
		Logs.i(">>>+++getDetailConfigEmpty>>>+++");
	}

	/**
	 * A null response makes initSprite do nothing.
	 */
	@Override
	public void getDetailConfigSuccess(IdolSprite response) {
		Logs.i(">>>+++getDetailConfigSuccess response==" + response);
		idolSprite = response;
		initSprite();
	}

	@Override
	public void getDetailStarConfigFinish() {
		Logs.i(">>>+++getDetailStarConfigFinish>>>+++");
	}

	@Override
	public void getDetailStarConfigError() {
		Logs.i(">>>+++getDetailStarConfigError>>>+++");
	}

	@Override
	public void getDetailStarConfigEmpty() {
		Logs.i(">>>+++getDetailStarConfigEmpty>>>+++");
	}

	@Override
	public void getDetailStarConfigSuccess(IdolSpriteStar response) {
		Logs.i(">>>+++getDetailStarConfigSuccess response==" + response);
		sprite.initViewsStarmon(getActivity(), response);
	}

	/**
	 * True while the fragment is attached to its activity.
	 */
	@Override
	public boolean isActive() {
		Logs.i(">>>+++isActive>>>+++");
		return isAdded();
	}

	@Override
	public void showLoading() {
		Logs.i(">>>+++showLoading>>>+++");

	}

	@Override
	public void dismissLoading() {
		Logs.i(">>>+++dismissLoading>>>+++");

	}

	@Override
	public void setPresenter(IdolSpriteDetailContract.Presenter presenter) {
		Logs.i(">>>+++setPresenter>>>+++");

	}

	/**
	 * Dismisses the tip dialog so it does not outlive the fragment and its activity.
	 */
	@Override
	public void onDestroy() {
		Logs.i(">>>+++onDestroy>>>+++");
		super.onDestroy();
		if (starInvalidTipDialog != null) {
			starInvalidTipDialog.dismiss();
		}
	}

	/**
	 * Called from IdolSpriteActivity.onRestart, not by the framework; it resets opentype and
	 * re-requests only when logged in.
	 */
	public void onRestart() {
		Logs.i(">>>+++onRestart>>>+++");
		opentype = 0;
		if (checkLogin()) {
			idolSpriteDetailPresenter.requestDetail();
		}
	}
}
