/*
 * Shows one star's monthly guardian calendar, lets the user patch missed days, and switches a
 * bottom action bar according to server state. Loading runs as a chain: onCreate or onRestart
 * fetches a top item from the unrank list, falling back to the rank list, then the calendar for
 * currentYear/currentMonth. The calendar callback classifies each day into the temp lists and
 * posts a handler message, and startInitDataTask copies the temp lists into the lists the adapter
 * holds. Patch, payment and month-change events re-enter that chain through handler messages or
 * broadcasts caught by MainReceiver, and the destory flag stops delayed work once onDestroy has
 * run.
 */
package com.ixrivex.android.activity.main.guardian;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hjq.toast.ToastUtils;
import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.BaseActivity;
import com.ixrivex.android.activity.main.dialog.SignGuradTipsDialog;
import com.ixrivex.android.activity.main.guardian.bean.IdolCalendar;
import com.ixrivex.android.activity.main.guardian.bean.IdolCalendarDay;
import com.ixrivex.android.activity.main.guardian.bean.IdolGuardianDetailSetResponse;
import com.ixrivex.android.activity.main.guardian.bean.IdolGuardianListcalendarResponse;
import com.ixrivex.android.activity.main.guardian.bean.IdolGuardianPayItem;
import com.ixrivex.android.activity.main.guardian.bean.IdolGuardianPayResponse;
import com.ixrivex.android.activity.main.guardian.listener.IdolGuardianListener;
import com.ixrivex.android.activity.main.guardian.listener.IdolGuardianPayListener;
import com.ixrivex.android.activity.main.pay.vip.IdolVipMainPayTask;
import com.ixrivex.android.activity.main.pay.vip.guardian.IdolGuardianMainPayDialog;
import com.ixrivex.android.activity.main.resign.IdolResignResponse;
import com.ixrivex.android.apis.GetOpenManuRequest;
import com.ixrivex.android.apis.GetOpenManuResponse;
import com.ixrivex.android.apis.bean.IdolMonthYear;
import com.ixrivex.android.apis.bean.RankLimitcard;
import com.ixrivex.android.apis.bean.StarPlanMonthListItem;
import com.ixrivex.android.apis.sensors.ReportApi;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.application.IdolApplicationManager;
import com.ixrivex.android.config.IdolBroadcastConfig;
import com.ixrivex.android.config.sharedpreference.IdolTipParamSharedPreference;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.framework.core.base.ResponseListener;
import com.ixrivex.android.framework.core.exception.RestException;
import com.ixrivex.android.imageloader.core.ImageManager;
import com.ixrivex.android.imageloader.core.model.ImageWrapper;
import com.ixrivex.android.retrofit.ApiService;
import com.ixrivex.android.retrofit.HttpData;
import com.ixrivex.android.retrofit.IdolHttpRequest;
import com.ixrivex.android.retrofit.RetrofitUtil;
import com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshBase;
import com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshListView;
import com.ixrivex.android.util.DialogMethod;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.IdolUtilstatistical;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.StringUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.WeakReferenceHandler;
import com.ixrivex.android.util.logger.Logger;
import com.ixrivex.android.util.logger.Logs;
import com.ixrivex.android.util.view.CountdownTextView;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Observer;
import rx.functions.Func1;

/**
 * The fields below are shared by onCreate's listeners, the network callbacks, MainReceiver and
 * doHandlerStuff. The live calendar lists are written only in startInitDataTask, so the adapter
 * sees a month only after it has been built completely in the temp lists.
 */
public class IdolGuardianMain extends BaseActivity {

	private static final String TAG = "IdolGuardianMain";
	private static final int MONTH_MAX = 12;

	private Context context;
	private ImageManager imageManager;
	private RestHttpUtil restHttpUtil;
	private String userid;
	/**
	 * sysTime and registerTime are millisecond timestamps kept as strings, taken from the calendar
	 * response's sys_time and expired fields. Every use passes them through Long.parseLong, so
	 * both must hold plain numbers.
	 */
	private String sysTime;
	/**
	 * Kept in milliseconds: the response gives seconds and the calendar callback multiplies by
	 * 1000, so 1500000000 becomes "1500000000000". It stays at its previous value, null at first,
	 * when the star or its debut time is missing or is not a number.
	 */
	private String debutTime;
	private String registerTime;

	private RelativeLayout rootViewRelativeLayout;
	private RelativeLayout titlebarRelativeLayout;
	private LinearLayout actionbarReturnLinearLayout;
	private TextView returnTextView;
	private TextView resignBillboardTextView;
	
	private PullToRefreshListView pullToRefreshListView;
	private ListView listView;
	private IdolGuardianMainAdapter adapter;
	private TextView loadTextView;
	private LinearLayout transparentLinearLayout;
	private LinearLayout loadTipLinearLayout;
	private TextView progressbarTextView;
	
	private LinearLayout resignBottomLinearLayout;
	private RelativeLayout resignstatusRelativeLayout;
	private TextView resignstatusnTv;
	private TextView resignstatusRestoreTv;
	private TextView resignstatusSpecialTv;
	private RelativeLayout resignstatusSpecialcountDownRl;
	private CountdownTextView resignstatusSpecialcountDownTv;
	private RelativeLayout resignstatusLoadRl;
	private ProgressBar resignstatusLoadProgressBar;
	private TextView resignstatusLoadTv;

	private RelativeLayout tipRelativeLayout;
	private ImageView tipImageView;

	private LinearLayout errorLinearLayout;
	private View emptyView;
	private TextView emptyTextView;
	private ImageView emptyImageView;

	/**
	 * Top item from the moments request: set from the unrank list with guardian_status 1,
	 * otherwise from the rank list with guardian_status 0. It becomes null when the rank list is
	 * empty or when a non-refresh request fails, and it reaches the adapter only through setItem
	 * in startInitDataTask.
	 */
	private StarPlanMonthListItem item;
	/**
	 * Last calendar response received, replaced on every successful fetch. patchntipday,
	 * initResignBottomStatus (through startInitDataTask), the countdown click and the adapter all
	 * read from it, so each of them reflects the most recent month loaded.
	 */
	private IdolGuardianListcalendarResponse idolGuardianListcalendarResponse;
	private IdolGuardianDetailSetResponse idolGuardianDetailSetResponse;

	private IdolGuardianMainTipDialog idolGuardianMainTipDialog;
	private IdolGuardianMainDoneDialog idolGuardianMainDoneDialog;
	private IdolGuardianMainFailDialog idolGuardianMainFailDialog;
	private IdolGuardianMainGuardianDialog idolGuardianMainGuardianDialog;
	private IdolGuardianMainGuardianBuyDialog idolGuardianMainGuardainBuyDialog;

	/** 轮询补守护处理状态
	 * 
	 */
	public static final int GET_PATCH_N_DEAL_STATUS = 0X3E9;
	/**
	 * Delay in milliseconds between two polls of the patch processing status, used both after a
	 * "still processing" answer and after a failed request.
	 */
	public static final int GET_PATCH_N_DEAL_STATUS_DELAYED = 5000;
	/**
	 * Worked value: 0X3E9 is 1001, so this code is 17001. That keeps it clear of REFRESH_DETAIL
	 * (1000), GET_PATCH_N_DEAL_STATUS (1001) and the 17047 to 17052 block used for data messages,
	 * which all share one handler switch.
	 */
	private static final int HIDE_GUARDIAN_DIALOG = GET_PATCH_N_DEAL_STATUS + 16000;
	private static final int HIDE_GUARDIAN_DIALOG_DELAYED = 1000;

	/**
	 * Sent from the payment-done broadcast. That runnable already waits 240 ms, so with this 800
	 * ms delay the calendar reload starts about 1040 ms after the broadcast arrives.
	 */
	public static final int REFRESH_DETAIL = 0X3E8;
	public static final int REFRESH_DETAIL_DELAYED = 800;

	/**
	 * Months a user can browse, from the register month through the current month, built once on
	 * the first calendar response. monthYearItemIndex points into this list and is handed to the
	 * adapter with it.
	 */
	private ArrayList<IdolMonthYear> monthYearItemArrayList = new ArrayList<IdolMonthYear>();
	private ArrayList<IdolCalendar> idolcalendarArrayList = new ArrayList<IdolCalendar>();
	/**
	 * Temp lists are filled by network callbacks (days) and by startInitDataTask (section rows),
	 * then copied into the non-temp lists whose references the adapter holds. Clearing a temp list
	 * therefore never empties what is on screen.
	 */
	private ArrayList<IdolCalendar> idolcalendarArrayListTemp = new ArrayList<IdolCalendar>();
	private ArrayList<IdolCalendarDay> idolCalendarDayArrayList = new ArrayList<IdolCalendarDay>();
	private ArrayList<IdolCalendarDay> idolCalendarDayArrayListTemp = new ArrayList<IdolCalendarDay>();

	/**
	 * Read from the "starid" extra, so it is 0 when the intent has no extras. It is sent with
	 * every request and used as the key for the per-star tip flag.
	 */
	private int starid;
	/**
	 * currentYear and currentMonth stay 0 until the first calendar response sets them from
	 * sysTime; later MainReceiver sets them on a month change. While both are 0 the requests send
	 * "0" as year and month, because the empty/"null" check in startInitIdolGuardianListDataTask
	 * lets "0" through.
	 */
	private int currentYear;
	private int currentMonth;
	private int monthYearItemIndex;

	private float density;
	private int deviceWidth;
	private int deviceHeight;
	private View statusBarView;
	/**
	 * Days reported by the last renew_order_done broadcast. The payment-done runnable reads it
	 * once and resets it to 0, so a value is never shown twice.
	 */
	private int renewOrderdonedays;

	private IdolGuardianMainPayDialog idolGuardianMainPayDialog;

	private static final int INIT_IDOL_GUARDIAN_DAY_DATA_DONE = 17047;
	private static final int INIT_IDOL_GUARDIAN_DAY_DATA_FAIL = 17048;
	private static final int INIT_IDOL_GUARDIAN_DAY_DATA = 17049;
	private static final int INIT_IDOL_GUARDIAN_SET_DONE = 17050;
	private static final int INIT_IDOL_GUARDIAN_SET_FAIL = 17051;
	private static final int INIT_NETWORK_ERROR = 17052;

	private MainReceiver mainReceiver;


	/**
	 * Set in onDestroy; the handler cases and the click paths check it so that no dialog is opened
	 * or poll resent on a finished activity.
	 */
	public boolean destory;
	/**
	 * Becomes true on the first successful calendar message and is never reset.
	 * initResignBottomStatus needs it before it may open the continual dialog, so that dialog
	 * cannot appear before a month has been built.
	 */
	public boolean hasinit = false;
	/**
	 * Limits the continual renew dialog to one showing per activity instance, on top of the
	 * per-star preference flag.
	 */
	public boolean hasinitshow = false;


	/**
	 * Allows the limited-card countdown to be started only once per activity. The first matching
	 * response sets it to false, and later responses leave the running countdown as it is.
	 */
	public boolean refresh = true;


	/**
	 * Mirrors the resume state; showtip reads it so the success toast and the top refresh are
	 * skipped while the activity is paused.
	 */
	public boolean onpause = false;

	/**
	 * All delayed and cross-thread work is routed through this handler: myHandler hands every
	 * message to doHandlerStuff on the activity it was built with.
	 */
	myHandler handler = new myHandler(this);

	private static class myHandler extends WeakReferenceHandler<IdolGuardianMain> {

		public myHandler(IdolGuardianMain reference) {
			super(reference);
		}

		@Override
		public void handleMessage(IdolGuardianMain reference, Message msg) {
			reference.doHandlerStuff(msg);
		}
	}

	/**
	 * Single dispatcher for message codes. Network callbacks only post codes with a Bundle
	 * carrying patchntipday, and the view updates happen here.
	 */
	public void doHandlerStuff(Message msg) {
		switch (msg.what) {
		// Each poll schedules the next one from its own callback, so the chain ends when a
		// response is not "1" or when this destory check stops it.
		case GET_PATCH_N_DEAL_STATUS:
			if (!destory) {
				startGetPatchnDealStatus();
			}
			break;

		case HIDE_GUARDIAN_DIALOG:
			// One try block covers every dismiss, so the first one that throws stops the rest, and
			// the exception is only printed.
			try {
				if (!destory) {
					setTransparentBgVisibility(View.INVISIBLE);
					idolGuardianMainGuardianDialog.dismiss();
					idolGuardianMainGuardainBuyDialog.dismiss();
					idolGuardianMainPayDialog.dismiss();
					idolGuardianMainDoneDialog.dismiss();
					idolGuardianMainTipDialog.dismiss();
					idolGuardianMainFailDialog.dismiss();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		// patchntipday carries the number of patched days to announce. Bundle.getInt returns 0
		// when the key is missing, which selects the plain refresh, so no toast is shown.
		case REFRESH_DETAIL:

			Bundle datacc = msg.getData();
			if (datacc != null) {
				int patchntipday = datacc.getInt("patchntipday");
				Logs.i(">>++REFRESH_DETAIL patchntipday==" + patchntipday);
				if (!destory) {
					if (patchntipday > 0) {
						refresh(patchntipday);
					} else {
						refresh();
					}
				}

			}

			break;

		// Rebuilds the screen from the temp lists already held without fetching the calendar;
		// refreshtop reaches this after a new top item arrives.
		case INIT_IDOL_GUARDIAN_DAY_DATA:
			startInitDataTask();
			break;

		// After a successful patch the top item and the current month are both reloaded. Each path
		// ends in startInitDataTask, and the screen shows whichever of them finishes last.
		case INIT_IDOL_GUARDIAN_SET_DONE: {
			UIHelper.ToastMessage(context, "补守护成功");

			refreshtop();

			startInitIdolGuardianListDataTask(userid, starid, "" + currentYear, "" + currentMonth);

			// The second argument separates the outcomes for the statistics event: 0 here on
			// success, 1 in the failure case below.
			IdolUtilstatistical.sensorIdolGuardianMainFillsign(starid, 0);
		}
		break;

		// A failed patch only restores the list and hides the loading overlays; the calendar stays
		// as it was.
		case INIT_IDOL_GUARDIAN_SET_FAIL: {
			loadTextView.setVisibility(View.INVISIBLE);
			pullToRefreshListView.setVisibility(View.VISIBLE);
			transparentLinearLayout.setVisibility(View.INVISIBLE);
			loadTipLinearLayout.setVisibility(View.INVISIBLE);

			UIHelper.ToastMessage(context, "补守护失败");
			IdolUtilstatistical.sensorIdolGuardianMainFillsign(starid, 1);
		}

		break;

		// Both failure codes show the network-error empty view. Its click listener from onCreate
		// retries the fetch, and pull-to-refresh stays disabled so it is the only way to retry.
		case INIT_IDOL_GUARDIAN_DAY_DATA_FAIL:
		case INIT_NETWORK_ERROR: {

			pullToRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
			pullToRefreshListView.setEmptyView(emptyView);

			imageManager.cacheResourceImage(new ImageWrapper(emptyImageView), R.drawable.idol_network_error);
			emptyTextView.setText(context.getResources().getString(R.string.idol_on_network_error));
			adapter.notifyDataSetChanged();
			pullToRefreshListView.onRefreshComplete();

			loadTextView.setVisibility(View.INVISIBLE);
			resignBottomLinearLayout.setVisibility(View.GONE);
			pullToRefreshListView.setVisibility(View.VISIBLE);
			transparentLinearLayout.setVisibility(View.INVISIBLE);
			loadTipLinearLayout.setVisibility(View.INVISIBLE);
			// Closes any guardian dialog that was open when loading failed, one second later.
			handler.sendEmptyMessageDelayed(HIDE_GUARDIAN_DIALOG, HIDE_GUARDIAN_DIALOG_DELAYED);
		}

		break;

		// hasinit is set before startInitDataTask so that initResignBottomStatus, which it calls,
		// already sees the first load as done.
		case INIT_IDOL_GUARDIAN_DAY_DATA_DONE: {
			hasinit = true;
			Bundle data = msg.getData();
			if (data != null) {
				int patchntipday = data.getInt("patchntipday");
				Logs.i(">>++REFRESH_DETAIL patchntipday==" + patchntipday);
				if (patchntipday > 0) {
					startInitDataTask(patchntipday);
				} else {
					startInitDataTask();
				}

			}
		}
		break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// requestWindowFeature must run before setContentView; Android rejects it once content has
		// been set.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
		this.setContentView(R.layout.idol_guardian);
		context = IdolGuardianMain.this;

		restHttpUtil = RestHttpUtil.getInstance(IdolGuardianMain.this);
		imageManager = IdolApplication.getImageLoader();
		IdolApplicationManager.getInstance().addActivity(IdolGuardianMain.this);

		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		density = dm.density;
		deviceWidth = this.getWindowManager().getDefaultDisplay().getWidth();
		deviceHeight = this.getWindowManager().getDefaultDisplay().getHeight();

		// The optional "reward" text is shown once as a toast; getString with a default of ""
		// keeps the empty check free of nulls.
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			starid = bundle.getInt("starid");
			String msg=bundle.getString("reward","");
			if(!TextUtils.isEmpty(msg)){
				ToastUtils.show(msg);
			}
		}

		userid = UserParamSharedPreference.getInstance().getUserId(context);

		Logs.i(">>>>++++starid ==" + starid);
		Logs.i(">>>>++++userid ==" + userid);

		ReportApi.mtaGuardlogpage(starid);
		// The system status bar background view can be found only after the first layout. The
		// listener removes itself, so initStatusBar runs on the first layout pass only.
		getWindow().getDecorView().addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
			@Override
			public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop,
					int oldRight, int oldBottom) {
				initStatusBar();
				getWindow().getDecorView().removeOnLayoutChangeListener(this);
			}
		});

		rootViewRelativeLayout = (RelativeLayout) findViewById(R.id.rl_root_view);
		titlebarRelativeLayout = (RelativeLayout) findViewById(R.id.title_bar);
		actionbarReturnLinearLayout = (LinearLayout) findViewById(R.id.ll_actionbar_return);
		returnTextView = (TextView) findViewById(R.id.tv_return);
		pullToRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
		loadTextView = (TextView) findViewById(R.id.tv_load);
		transparentLinearLayout = (LinearLayout) findViewById(R.id.ll_transparent);
		loadTipLinearLayout = (LinearLayout) findViewById(R.id.ll_loading_tip);
		progressbarTextView = (TextView) findViewById(R.id.tv_progressbar);

		resignBottomLinearLayout = (LinearLayout) findViewById(R.id.ll_resign_bottom);
		resignstatusRelativeLayout = (RelativeLayout) findViewById(R.id.rl_resign_status);
		resignstatusnTv = (TextView) findViewById(R.id.tv_resign_status_n);
		resignstatusRestoreTv = (TextView) findViewById(R.id.tv_resign_status_restore);
		resignstatusSpecialTv = (TextView) findViewById(R.id.tv_resign_status_special);
		resignstatusSpecialcountDownRl = (RelativeLayout) findViewById(R.id.rl_resign_status_special_countdown);
		resignstatusSpecialcountDownTv = (CountdownTextView) findViewById(R.id.tv_resign_status_special_countdown);
		resignstatusLoadRl = (RelativeLayout) findViewById(R.id.rl_resign_status_load);
		resignstatusLoadProgressBar = (ProgressBar) findViewById(R.id.pg_resign_status_load);
		resignstatusLoadTv = (TextView) findViewById(R.id.tv_resign_status_load);
		resignBillboardTextView = (TextView) findViewById(R.id.tv_resign_billboard);

		tipRelativeLayout = (RelativeLayout) findViewById(R.id.rl_tip);
		tipImageView = (ImageView) findViewById(R.id.iv_tip);


		// Every dialog is created here, before any message can arrive, so the HIDE_GUARDIAN_DIALOG
		// case can dismiss them without null checks.
		idolGuardianMainTipDialog = new IdolGuardianMainTipDialog.Builder(IdolGuardianMain.this, IdolGuardianMain.this)
				.create();
		idolGuardianMainDoneDialog = new IdolGuardianMainDoneDialog.Builder(IdolGuardianMain.this, IdolGuardianMain.this)
				.create();
		idolGuardianMainFailDialog = new IdolGuardianMainFailDialog.Builder(IdolGuardianMain.this, IdolGuardianMain.this)
				.create();
		idolGuardianMainGuardianDialog = new IdolGuardianMainGuardianDialog.Builder(IdolGuardianMain.this,
				IdolGuardianMain.this).create();
		idolGuardianMainGuardainBuyDialog = new IdolGuardianMainGuardianBuyDialog.Builder(IdolGuardianMain.this,
				IdolGuardianMain.this).create();
		idolGuardianMainPayDialog = new IdolGuardianMainPayDialog.Builder(IdolGuardianMain.this).create();
		// Handles a purchase choice: it logs and reports the item, creates an order with amount
		// set to the card count and the chosen pay_platform, and then starts payment with the
		// order response.
		idolGuardianMainPayDialog.setListener(new IdolGuardianPayListener() {
			@Override
			public void payGuardian(IdolGuardianPayItem item,final String platform) {
				if (item != null) {
					Logs.i("payGuardian card==" + item.getCard());
					Logs.i("payGuardian amount==" + item.getPrice());
					Logs.i("payGuardian pay_platform==" + platform);
					// price and price_ori go through Float.parseFloat for the reported buy price,
					// so both must be numeric strings or the call throws before any order is
					// created.
					IdolUtilstatistical.sensorIdolSingleBuyPrivilegeGuardNumber(item.getCard(),
							IdolUtil.getbuyPrice(Float.parseFloat(item.getPrice()),
							Float.parseFloat(item.getPrice_ori())),
							item.getPrice(),
							platform);
					HashMap<String, Object> params = new HashMap<>();
					params.put("amount",item.getCard());
					params.put("pay_platform",platform);
					IdolVipMainPayTask.initOrderTask("https://update.service.example/api_app_rank.php?action=buy_patch_card",
							params, new IdolVipMainPayTask.InitPayOrderListener() {
								@Override
								public void onCompleted() {
								}

								@Override
								public void onError(Throwable e) {
								}

								@Override
								public void onNext(final IdolGuardianPayResponse response) {
									Logs.i("onNext response==" + response);
									// requestPay is posted onto the list view's UI thread rather
									// than called inside the order callback. Of its outcomes only
									// a failure is reported here, as a toast.
									pullToRefreshListView.post(new Runnable() {
										@Override
										public void run() {
											IdolVipMainPayTask.getInstance(IdolApplication.getContext()).requestPay(platform, response, IdolGuardianMain.this,
													new IdolVipMainPayTask.RequestPayListener() {
														@Override
														public void payfail(String reason) {
															UIHelper.ToastMessage(IdolApplication.getContext(), IdolApplication.getContext().getResources().getString(R.string.idol_pre_pay_fail));
														}
														@Override
														public void paydone(String reason) {
														}
													});
										}
									});
								}
							});
				}
			}
		});

		// Initial state: list hidden, loading text shown, bottom bar gone, until startInitDataTask
		// or a failure message switches them.
		pullToRefreshListView.setVisibility(View.INVISIBLE);
		loadTextView.setVisibility(View.VISIBLE);
		resignBottomLinearLayout.setVisibility(View.GONE);

		LayoutInflater inflater = LayoutInflater.from(context);
		// The error layout is inflated without a parent and attached to the list only in the
		// failure case; its inner container is the retry button.
		emptyView = inflater.inflate(R.layout.idol_error, null);
		emptyTextView = (TextView) emptyView.findViewById(R.id.tv_error_tip);
		emptyImageView = (ImageView) emptyView.findViewById(R.id.imgv_error_tip);
		errorLinearLayout = (LinearLayout) emptyView.findViewById(R.id.ll_error);

		// Retry clears both temp lists so days from an earlier load cannot mix into the new one,
		// then fetches the current month again, or reports INIT_NETWORK_ERROR when offline.
		errorLinearLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Logs.i(">>++errorLinearLayout onClick++>>");
				loadTextView.setVisibility(View.VISIBLE);
				pullToRefreshListView.setVisibility(View.INVISIBLE);

				if (IdolUtil.checkNet(context)) {
					if (idolcalendarArrayListTemp != null && idolcalendarArrayListTemp.size() > 0) {
						idolcalendarArrayListTemp.clear();
					}

					if (idolCalendarDayArrayListTemp != null && idolCalendarDayArrayListTemp.size() > 0) {
						idolCalendarDayArrayListTemp.clear();
					}

					startInitIdolGuardianListDataTask(userid, starid, "" + currentYear, "" + currentMonth);
				} else {
					handler.sendEmptyMessage(INIT_NETWORK_ERROR);
				}
			}
		});

		transparentLinearLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Logs.i(">>++transparentLinearLayout onClick++>>");
			}
		});

		actionbarReturnLinearLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Logs.i(">>++actionbarReturnLinearLayout onClick++>>");
				finish();
			}
		});

        // The three bottom buttons share one pattern: network check first, then login state 1
        // opens the matching renew or sale dialog, any other state goes to login. The integer
        // passed to the dialog is the only difference between the two renew buttons.
        resignstatusnTv.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logs.i(">>++resignstatusnTv onClick++>>");
                ReportApi.mtaOnekeyGuardclick();
                if(IdolUtil.checkNet(IdolApplication.getContext())){
                    if(UserParamSharedPreference.getInstance().getUserLoginState(IdolApplication.getContext()) == 1){
                        if(!destory) {
                            DialogMethod.showRenewPayDg(IdolGuardianMain.this, 4, starid);
                        }
                    }else{
                        IdolUtil.jumpTouserLogin();
                    }
                }else{
                    UIHelper.ToastMessage(IdolApplication.getContext(),IdolApplication.getContext().getResources().getString(R.string.idol_init_network_error_msg));
                }
            }
        });
        resignstatusRestoreTv.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logs.i(">>++resignstatusRestoreTv onClick++>>");
                ReportApi.mtaRecoveryGuardclick();
                if(IdolUtil.checkNet(IdolApplication.getContext())){
                    if(UserParamSharedPreference.getInstance().getUserLoginState(IdolApplication.getContext()) == 1){
                        if(!destory) {
                            DialogMethod.showRenewPayDg(IdolGuardianMain.this, 2, starid);
                        }
                    }else{
                        IdolUtil.jumpTouserLogin();
                    }
                }else{
                    UIHelper.ToastMessage(IdolApplication.getContext(),IdolApplication.getContext().getResources().getString(R.string.idol_init_network_error_msg));
                }
            }
        });
        resignstatusSpecialTv.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logs.i(">>++resignstatusSpecialTv onClick++>>");
				ReportApi.mtaSupplementPreferentialGuardclick();
                if(IdolUtil.checkNet(IdolApplication.getContext())){
                    if(UserParamSharedPreference.getInstance().getUserLoginState(IdolApplication.getContext()) == 1){
                        if(!destory) {
                            DialogMethod.showPatchSaleDg(IdolGuardianMain.this, 2);
                        }
                    }else{
                        IdolUtil.jumpTouserLogin();
                    }
                }else{
                    UIHelper.ToastMessage(IdolApplication.getContext(),IdolApplication.getContext().getResources().getString(R.string.idol_init_network_error_msg));
                }
            }
        });
        // Tapping the countdown reports the remaining limited patch count or that it is used up.
        // The last_time guard mirrors the branch that shows this view and needs last_time to be an
        // integer string.
        resignstatusSpecialcountDownRl.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logs.i(">>++resignstatusSpecialcountDownRl onClick++>>");
                if (idolGuardianListcalendarResponse != null
                        && idolGuardianListcalendarResponse.limit_card != null
                        && idolGuardianListcalendarResponse.limit_card.getLast_time() != null
                        && !TextUtils.isEmpty(idolGuardianListcalendarResponse.limit_card.getLast_time())
                        && Integer.parseInt(idolGuardianListcalendarResponse.limit_card.getLast_time()) > 0
                        ){
                    if( idolGuardianListcalendarResponse.limit_card.getNum() > 0 ){
                        UIHelper.ToastMessage(IdolApplication.getContext(),"您还有" + idolGuardianListcalendarResponse.limit_card.getNum() + "次限时补守护次数，请在有效期内使用");
                    }else{
                        UIHelper.ToastMessage(IdolApplication.getContext(),"您的限时补守护次数用完啦");
                    }
                }
            }
        });
        // Shown while the server processes a patch (see initGetpatchndealStatus); tapping only
        // asks the user to wait.
        resignstatusLoadRl.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logs.i(">>++resignstatusLoadRl onClick++>>");
                UIHelper.ToastMessage(IdolApplication.getContext(),"正在为您补守护，请稍后操作");
            }
        });

		// Opens a WeChat mini program for this star. It needs WeChat installed, a network and a
		// logged-in user, then asks the server which program id to use.
		resignBillboardTextView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Logs.i(">>>+++resignBillboardTextView onClick+++>>>");
				ReportApi.mtaGuardpageGuardclick(starid);
				final com.tencent.mm.sdk.openapi.IWXAPI Wxapi = IdolApplication.mWxApi;
				boolean isInstalledWX = Wxapi.isWXAppInstalled();
				if (!isInstalledWX) {
					UIHelper.ToastMessage(IdolApplication.getContext(), "请先下载安装微信");
					return;
				}
				if (IdolUtil.checkNet(IdolApplication.getContext())) {
					if (UserParamSharedPreference.getInstance().getUserLoginState(IdolApplication.getContext()) == 1) {
						GetOpenManuRequest getOpenManuRequest = new GetOpenManuRequest.Builder(IdolUtil.getChanelId(IdolApplication.getContext()),
								IdolUtil.getIMEI(IdolApplication.getContext()),
								IdolUtil.getMac(IdolApplication.getContext())).create();
						RestHttpUtil.getInstance(IdolApplication.getContext()).request(getOpenManuRequest, new ResponseListener<GetOpenManuResponse>() {
							@Override
							public void onComplete(GetOpenManuResponse response) {
								if (response != null) {
									Logger.LOG(TAG, ">>>>====GetOpenManuResponse ==" + response);

									IWXAPI api = WXAPIFactory.createWXAPI(IdolGuardianMain.this, "YOUR_WECHAT_APP_ID");
									WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
									// If the server names a program, its id picks the path: the
									// guard-list id opens the support list with sid=starid and
									// dateType=0, and any other id opens the billboard skip page.
									// An empty id falls back to the guard-list program.
									if (!TextUtils.isEmpty(response.wxappid)) {
										req.userName = response.wxappid;
										if (response.wxappid.equalsIgnoreCase("YOUR_MINI_PROGRAM_ORIGIN_ID")) {
											Logger.LOG(TAG, ">>>+++resignBillboardTextView onClick 爱豆守护榜小程序 originid==YOUR_MINI_PROGRAM_ORIGIN_ID");
											req.path = "/pages/support_list/support_list_new?sid=" + starid + "&dateType=0";
										} else {
											Logger.LOG(TAG, ">>>+++resignBillboardTextView onClick 爱豆行程小程序 originid==" + response.wxappid);
											req.path = "/pages/subpages_v2/pages/skip_billboard_page/skip_billboard_page?sid=" + starid;
										}

									} else {
										Logger.LOG(TAG, ">>>+++resignBillboardTextView onClick 爱豆守护榜小程序 originid==YOUR_MINI_PROGRAM_ORIGIN_ID");
										req.userName = "YOUR_MINI_PROGRAM_ORIGIN_ID";
										req.path = "/pages/support_list/support_list_new?sid=" + starid + "&dateType=0";
									}
									req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
									api.sendReq(req);
								}
							}

							@Override
							public void onRestException(RestException exception) {
								Logger.LOG(TAG, ">>>>======RestException error ==" + exception.toString());
							}
						});
					} else {
						IdolUtil.jumpTouserLogin();
					}
				} else {
					UIHelper.ToastMessage(IdolApplication.getContext(), IdolApplication.getContext().getResources().getString(R.string.idol_init_network_error_msg));
				}
			}
		});


		// Consumes taps on the tip layer so they do not reach the list; only the image itself
		// hides the layer.
		tipRelativeLayout.setOnClickListener( new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Logs.i(">>>+++tipRelativeLayout onClick+++>>>");
			}
		});
		tipImageView.setOnClickListener( new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Logs.i(">>>+++tipImageView onClick+++>>>");
				tipRelativeLayout.setVisibility(View.GONE);
			}
		});

		pullToRefreshListView.setVisibility(View.INVISIBLE);

		listView = pullToRefreshListView.getRefreshableView();
		listView.setDivider(null);
		listView.setCacheColorHint(0);

		listView.setSelector(new ColorDrawable(0x0000));
		// At this point the response, item, sysTime and registerTime are still null and the month
		// index is 0; startInitDataTask later passes the real values through the setters.
		adapter = new IdolGuardianMainAdapter(context, IdolGuardianMain.this, idolGuardianListcalendarResponse, item,
				monthYearItemIndex, monthYearItemArrayList, idolcalendarArrayList, idolCalendarDayArrayList, sysTime,
				registerTime);
		// A tapped day starts a patch for its date. The result comes back as
		// INIT_IDOL_GUARDIAN_SET_DONE or SET_FAIL so that the reload runs in doHandlerStuff.
		adapter.setItemListener(new IdolGuardianMainAdapter.ClickItemListener() {

			@Override
			public void onItemClick(IdolCalendarDay data) {
				Logs.i("onItemClick data==" + data);

				if (!destory) {
					 DialogMethod.doPatch(IdolGuardianMain.this, 1, starid,data.getDate(), new SignGuradTipsDialog.ResultListener() {
						@Override
						public void onSuccess(String markdate) {
							Logs.i("++>>onSuccess ==" +markdate);
							handler.sendEmptyMessage(INIT_IDOL_GUARDIAN_SET_DONE);
						}

						@Override
						public void onFail(Throwable e) {
							Logs.i("++>>onFail ==" +e.toString());
							handler.sendEmptyMessage(INIT_IDOL_GUARDIAN_SET_FAIL);
						}
					});
				}

			}
		});

		adapter.setIdolGuardianListener(new IdolGuardianListener() {

			@Override
			public void finish() {
				Logs.i("finish");
				IdolGuardianMain.this.finish();
			}

			@Override
			public void requestGuardian() {
				Logs.i("requestGuardian");
				JumpUtil.jump2VipCenter(4);
			}

		});
		listView.setAdapter(adapter);


		// Fling and touch scrolling mark the adapter busy; on idle it is cleared and the rows are
		// redrawn with notifyDataSetChanged.
		listView.setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				switch (scrollState) {
				case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
					adapter.setBusy(true);

					break;
				case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
					adapter.setBusy(true);

					break;
				case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
					adapter.setBusy(false);
					adapter.notifyDataSetChanged();
					break;
				default:
					break;
				}

			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int firstvisibleitemCount, int totalitemCount) {
			}
		});

		// Pull-to-refresh is disabled here and in the failure case, and every refresh listener is
		// empty, so reloads come only from code paths.
		pullToRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
		pullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
			}
		});

		pullToRefreshListView.setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {
			@Override
			public void onLastItemVisible() {
			}
		});
		pullToRefreshListView.setOnPullEventListener(new PullToRefreshBase.OnPullEventListener<ListView>() {
			@Override
			public void onPullEvent(PullToRefreshBase<ListView> refreshView, PullToRefreshBase.State state,
					PullToRefreshBase.Mode direction) {
			}
		});

		// One receiver handles month changes, renew results, payment completion and finish
		// requests for this screen.
		IntentFilter receiverFilter = new IntentFilter();
		receiverFilter.addAction("idol_calendar_change_month");
		receiverFilter.addAction("renew_order_done");
		receiverFilter.addAction("idol_buy_vip_pay_done");
		receiverFilter.addAction("activity_finish");
		mainReceiver = new MainReceiver();
		// From API 33 the receiver is registered as not exported. Older versions use the overload
		// with a broadcast permission from IdolBroadcastConfig, so only senders holding it are
		// delivered.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			IdolGuardianMain.this.registerReceiver(mainReceiver, receiverFilter, Context.RECEIVER_NOT_EXPORTED);
		} else {
			IdolGuardianMain.this.registerReceiver(mainReceiver, receiverFilter, IdolBroadcastConfig.RECEIVER_NOT_EXPORTED_PERMISSION, null);
		}


		// Starts the load chain; when offline it goes straight to the network-error state.
		if (IdolUtil.checkNet(IdolGuardianMain.this)) {
			startGetMomentsunrank();
		} else {
			handler.sendEmptyMessage(INIT_NETWORK_ERROR);
		}
	}


	/**
	 * Looks up the framework's "statusBarBackground" view by name and caches it. getIdentifier
	 * returns 0 when the id does not exist, and the null check then leaves the status bar
	 * untouched.
	 */
	private void initStatusBar() {
		// 查找系统状态栏背景视图
		if (statusBarView == null) {
			int statusBarHeightResId = getResources().getIdentifier("statusBarBackground", "id", "android");
			statusBarView = getWindow().findViewById(statusBarHeightResId);
		}
		if (statusBarView != null) {
			statusBarView.setBackgroundResource(R.drawable.shape_title_bg);
		}
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		Logs.i(">>++onRestart>>++");
		// Returning to this screen reloads the top item and the calendar for the month being
		// viewed; offline nothing is reloaded.
		if (IdolUtil.checkNet(IdolGuardianMain.this)) {
			startGetMomentsunrank();
		}
	}



	@Override
	public void onResume() {
		Logs.i(">>++onResume>>++");
		super.onResume();
		onpause = false;



	}

	@Override
	public void onPause() {
		Logs.i(">>++onPause>>++");
		super.onPause();
		onpause = true;

	}
	/**
	 * After destory is set, handler cases, click paths and the poll stop doing work. Unregistering
	 * and stopping the countdown share one try, so an exception from the unregister call skips the
	 * countdown stop.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		destory = true;
		try {
			if (mainReceiver != null) {
				IdolGuardianMain.this.unregisterReceiver(mainReceiver);
			}
			resignstatusSpecialcountDownTv.stop();

		} catch (Exception e) {
			e.printStackTrace();
		}
	}


	/**
	 * Polls the server's patch processing state for type "rank_" plus starid. An answer of status
	 * "1" means still processing and reschedules after 5000 ms, any other answer reloads the
	 * calendar, and request errors also reschedule.
	 */
	private void startGetPatchnDealStatus(){
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("userid",UserParamSharedPreference.getInstance().getUserId(IdolApplication.getContext()));
		map.put("type","rank_"+starid);
		Observable<IdolResignResponse> postOb = RetrofitUtil.getRetrofit().create(ApiService.class)
				.getPatchNDealstatus("https://data.service.example/api_app_vip_power.php?action=get_patch_n_deal_status",map);
		IdolHttpRequest.getInstance();
		IdolHttpRequest.setSubscribe(postOb, new Observer<IdolResignResponse>(){
			@Override
			public void onCompleted() {
				Logs.i("startGetPatchnDealStatus onCompleted");
			}

			@Override
			public void onError(Throwable e) {
				Logs.i("startGetPatchnDealStatus onError=="+e.toString());
				handler.sendEmptyMessageDelayed(GET_PATCH_N_DEAL_STATUS,GET_PATCH_N_DEAL_STATUS_DELAYED);
			}

			@Override
			public void onNext(IdolResignResponse response) {
				Logs.i("startGetPatchnDealStatus onNext response=="+response);


				if( response != null && response.status != null
						&& response.status.equalsIgnoreCase("1")){
					handler.sendEmptyMessageDelayed(GET_PATCH_N_DEAL_STATUS,GET_PATCH_N_DEAL_STATUS_DELAYED);

				}else{
					refresh();
				}



			}});
	}

	/**
	 * Checks the branches in the same order as initResignBottomStatus and returns true only for
	 * "continual" or a positive number of days. For example "3" gives true, while "0", "activity",
	 * "patch_n_dealing" or an active limited card give false. Any other text reaches
	 * Integer.parseInt and throws.
	 */
	public boolean patchntipday(){
		if(idolGuardianListcalendarResponse!=null){
			RankLimitcard rankLimitcard = idolGuardianListcalendarResponse.limit_card;
			String btn_status = idolGuardianListcalendarResponse.btn_status;
			if (rankLimitcard != null
					&& rankLimitcard.getLast_time() != null
					&& !TextUtils.isEmpty(rankLimitcard.getLast_time())
					&& Integer.parseInt(rankLimitcard.getLast_time()) > 0
					){

				Logs.i(">>++patchntipday limit_card+++");
			}else if( btn_status != null && !TextUtils.isEmpty(btn_status) && btn_status.equalsIgnoreCase("activity")){
				Logs.i(">>++patchntipday activity+++");
			}else if( btn_status != null && !TextUtils.isEmpty(btn_status) && btn_status.equalsIgnoreCase("continual")){
				Logs.i(">>++patchntipday continual+++");
				return true;
			}else if( btn_status != null && !TextUtils.isEmpty(btn_status) && btn_status.equalsIgnoreCase("patch_n_dealing")){
				Logs.i(">>++patchntipday patch_n_dealing+++");
			}else if( btn_status != null && !TextUtils.isEmpty(btn_status) && Integer.parseInt(btn_status) >= 0){
				if(Integer.parseInt(btn_status) > 0){
					Logs.i(">>++patchntipday patch_n+++");
					return true;
				}
			}
		}

		return false;
	}

	/**
	 * Processing state of the bottom bar: every action button is hidden, and only the loading area
	 * and the billboard entry remain visible.
	 */
	public void initGetpatchndealStatus(){
		resignBottomLinearLayout.setVisibility(View.VISIBLE);
		resignstatusRelativeLayout.setVisibility(View.VISIBLE);
		resignstatusnTv.setVisibility(View.GONE);
		resignstatusRestoreTv.setVisibility(View.GONE);
		resignstatusSpecialTv.setVisibility(View.GONE);
		resignstatusSpecialcountDownRl.setVisibility(View.GONE);
		resignstatusLoadRl.setVisibility(View.VISIBLE);
		resignBillboardTextView.setVisibility(View.VISIBLE);
	}

	/**
	 * Reloads the month being viewed; it does nothing when there is no network.
	 */
	public void refresh(){
		if(IdolUtil.checkNet(context)) {
			startInitIdolGuardianListDataTask(userid, starid, "" + currentYear, "" + currentMonth);
		}
	}
	/**
	 * Same reload, but the day count travels through the DONE message so that showtip can announce
	 * it after the rebuild.
	 */
	public void refresh( int patchntipday){
		if(IdolUtil.checkNet(context)) {
			startInitIdolGuardianListDataTask(userid, starid, "" + currentYear, "" + currentMonth,patchntipday);
		}
	}
	/**
	 * Picks the bottom bar state, first match wins: a limited card with positive last_time, then
	 * btn_status "activity", "continual", "patch_n_dealing", then a numeric day count, else no
	 * action row. Every branch except "patch_n_dealing" ends in showtip.
	 */
	public void initResignBottomStatus( RankLimitcard rankLimitcard, String btn_status, int patchntipday ){
		if (rankLimitcard != null
				&& rankLimitcard.getLast_time() != null
				&& !TextUtils.isEmpty(rankLimitcard.getLast_time())
				&& Integer.parseInt(rankLimitcard.getLast_time()) > 0
				){
			resignBottomLinearLayout.setVisibility(View.VISIBLE);
			resignstatusRelativeLayout.setVisibility(View.VISIBLE);
			resignstatusnTv.setVisibility(View.GONE);
			resignstatusRestoreTv.setVisibility(View.GONE);
			resignstatusSpecialTv.setVisibility(View.GONE);
			resignstatusSpecialcountDownRl.setVisibility(View.VISIBLE);
			resignBillboardTextView.setVisibility(View.VISIBLE);
			// The countdown is started once per activity. When it ends, refresh() reloads the
			// calendar so the bottom bar can leave the limited-card state.
			if(refresh) {
				refresh = false;
				if(rankLimitcard != null
						&& rankLimitcard.getLast_time() != null
						&& !TextUtils.isEmpty(rankLimitcard.getLast_time())
						){
					resignstatusSpecialcountDownTv.init(null, Integer.parseInt(rankLimitcard.getLast_time()),  new CountdownTextView.TextViewcountDownListener() {
						@Override
						public void countDownstart() {
							Logs.i(">>++countDownstart++");
						}

						@Override
						public void countDownnext() {
							Logs.i(">>++countDownnext++");
						}

						@Override
						public void countDownend() {
							Logs.i(">>++countDownend++");
							refresh();
						}
					}).start(0);
				}
			}
            showtip(patchntipday);
		}else if( btn_status != null && !TextUtils.isEmpty(btn_status) && btn_status.equalsIgnoreCase("activity")){
			resignBottomLinearLayout.setVisibility(View.VISIBLE);
			resignstatusRelativeLayout.setVisibility(View.VISIBLE);
			resignstatusnTv.setVisibility(View.GONE);
			resignstatusRestoreTv.setVisibility(View.GONE);
			resignstatusSpecialTv.setVisibility(View.VISIBLE);
			resignstatusSpecialcountDownRl.setVisibility(View.GONE);
			resignstatusLoadRl.setVisibility(View.GONE);
			resignBillboardTextView.setVisibility(View.VISIBLE);
            showtip(patchntipday);
		}else if( btn_status != null && !TextUtils.isEmpty(btn_status) && btn_status.equalsIgnoreCase("continual")){
			resignBottomLinearLayout.setVisibility(View.VISIBLE);
			resignstatusRelativeLayout.setVisibility(View.VISIBLE);
			resignstatusnTv.setVisibility(View.GONE);
			resignstatusRestoreTv.setVisibility(View.VISIBLE);
			resignstatusSpecialTv.setVisibility(View.GONE);
			resignstatusSpecialcountDownRl.setVisibility(View.GONE);
			resignstatusLoadRl.setVisibility(View.GONE);
			resignBillboardTextView.setVisibility(View.VISIBLE);

			if(idolGuardianListcalendarResponse!=null&&idolGuardianListcalendarResponse.vote!=null&&
					idolGuardianListcalendarResponse.vote.continual_days!=null&&
					!TextUtils.isEmpty(idolGuardianListcalendarResponse.vote.continual_days) && !destory && hasinit) {
                int showpatchcontinualdays = IdolTipParamSharedPreference.getInstance().getIdolGuardianTip(IdolApplication.getContext(), starid);
                if(showpatchcontinualdays==0){
                    IdolTipParamSharedPreference.getInstance().setIdolGuardianTip(IdolApplication.getContext(), 1,starid);
                    if (!hasinitshow) {
                        hasinitshow = true;
						DialogMethod.showRenewDg(IdolGuardianMain.this, 2,
                                Integer.parseInt(idolGuardianListcalendarResponse.vote.continual_days), starid);
                    }
                }
			}
            showtip(patchntipday);
		}else if( btn_status != null && !TextUtils.isEmpty(btn_status) && btn_status.equalsIgnoreCase("patch_n_dealing")){
			initGetpatchndealStatus();
			handler.sendEmptyMessageDelayed(GET_PATCH_N_DEAL_STATUS,GET_PATCH_N_DEAL_STATUS_DELAYED);
		}else if( btn_status != null && !TextUtils.isEmpty(btn_status) && Integer.parseInt(btn_status) >= 0){
			if(Integer.parseInt(btn_status) > 0){
				resignstatusnTv.setText("一键补守护"+btn_status+"天");
				resignBottomLinearLayout.setVisibility(View.VISIBLE);
				resignstatusRelativeLayout.setVisibility(View.VISIBLE);
				resignstatusnTv.setVisibility(View.VISIBLE);
				resignstatusRestoreTv.setVisibility(View.GONE);
				resignstatusSpecialTv.setVisibility(View.GONE);
				resignstatusSpecialcountDownRl.setVisibility(View.GONE);
				resignstatusLoadRl.setVisibility(View.GONE);
				resignBillboardTextView.setVisibility(View.VISIBLE);
			}else{
				resignBottomLinearLayout.setVisibility(View.VISIBLE);
				resignstatusRelativeLayout.setVisibility(View.GONE);
				resignstatusnTv.setVisibility(View.GONE);
				resignstatusRestoreTv.setVisibility(View.GONE);
				resignstatusSpecialTv.setVisibility(View.GONE);
				resignstatusSpecialcountDownRl.setVisibility(View.GONE);
				resignstatusLoadRl.setVisibility(View.GONE);
				resignBillboardTextView.setVisibility(View.VISIBLE);
			}
            showtip(patchntipday);
		}else{
			resignBottomLinearLayout.setVisibility(View.VISIBLE);
			resignstatusRelativeLayout.setVisibility(View.GONE);
			resignstatusnTv.setVisibility(View.GONE);
			resignstatusRestoreTv.setVisibility(View.GONE);
			resignstatusSpecialTv.setVisibility(View.GONE);
			resignstatusSpecialcountDownRl.setVisibility(View.GONE);
			resignstatusLoadRl.setVisibility(View.GONE);
			resignBillboardTextView.setVisibility(View.VISIBLE);
            showtip(patchntipday);
		}
	}
	/**
	 * Announces patched days only while resumed and when the count is positive, then reloads the
	 * top item; a count of 0 does nothing.
	 */
	public void showtip( int patchntipday) {
		Logs.i(">>++showtip ++");
		Logs.i(">>++showtip onpause=="+onpause);
		if(!onpause && patchntipday > 0){
			UIHelper.ToastMessage(IdolApplication.getContext(),"您的补守护"+patchntipday+"天成功啦");
			refreshtop();
		}
	}
	public void refreshtop() {
		startGetMomentsunrank(true);
	}


	/**
	 * Scans the month on screen and returns true if any day falls on the register day or before
	 * registerTime. Padding cells have a null date and are skipped, and a day whose date fails to
	 * parse is skipped as well.
	 */
	public boolean registerTimeThisMonth(){
		boolean registerTimeBefore = false;
		if(idolCalendarDayArrayList!=null&&idolCalendarDayArrayList.size()>0) {
			for( int i=0; i<idolCalendarDayArrayList.size(); i++) {
				IdolCalendarDay data = idolCalendarDayArrayList.get(i);

				String date = data.getDate();
				String day = data.getDay();
				String sign_time = data.getSign_time();
				String starid = data.getStarid();
				int day_status = data.getDay_status();
				int sign_status = data.getSign_status();
				Logger.LOG(TAG, ">>>>>>++++++date ==" + date);
				Logger.LOG(TAG, ">>>>>>++++++day ==" + day);
				Logger.LOG(TAG, ">>>>>>++++++sign_time ==" + sign_time);
				Logger.LOG(TAG, ">>>>>>++++++starid ==" + starid);
				Logger.LOG(TAG, ">>>>>>++++++day_status ==" + day_status);
				Logger.LOG(TAG, ">>>>>>++++++sign_status ==" + sign_status);
				if (date != null && registerTime != null) {

					try {
						long datestrlon = StringUtil.stringToLong(date, "yyyy-MM-dd");
						long registerTimelon = Long.parseLong(registerTime);
						Logger.LOG(TAG, ">>>>>>++++++++++++++++++datestrlon ==" + datestrlon);
						Logger.LOG(TAG, ">>>>>>++++++++++++++++++registerTimelon ==" + registerTimelon);

						Logger.LOG(TAG, ">>>>>>++++++++++++++++++datestrlon Format==" + StringUtil.longToDateFormater19(datestrlon));
						Logger.LOG(TAG, ">>>>>>++++++++++++++++++IdolResignActivityMonthAdapter.this.registerTime Format==" + StringUtil.longToDateFormater19(registerTimelon));


						// longToDateFormater19 turns registerTime into a date string compared with
						// the day's date, so the register day itself counts even though its
						// midnight may be earlier or later than the register moment.
						if (StringUtil.longToDateFormater19(registerTimelon) != null && StringUtil.longToDateFormater19(registerTimelon).equalsIgnoreCase(date)) {
							registerTimeBefore=true;
						} else {
							if(datestrlon >= registerTimelon){
								Logger.LOG(TAG, ">>>>>>++++++datestrlon < registerTimelon ==");
							}else{
								Logger.LOG(TAG, ">>>>>>++++++datestrlon >= registerTimelon ==");
								registerTimeBefore=true;
							}
						}
					} catch (ParseException e) {
						e.printStackTrace();
					}
				}
			}
		}
		return registerTimeBefore;

	}

	public void setTransparentBgVisibility(int visibility){
		transparentLinearLayout.setVisibility(visibility);
	}

	/**
	 * Plain load: a day count of 0 means no success toast after the rebuild.
	 */
	public void startInitIdolGuardianListDataTask(String userid,int starid, String year, String month) {
		startInitIdolGuardianListDataTask(userid,starid, year, month,0);
	}

	public void startInitIdolGuardianListDataTask(String userid,int starid, String year, String month, final int patchntipday) {
		HashMap<String, Object> params = new HashMap<>();
		// Year and month are sent only when neither is empty or "null"; otherwise only userid and
		// starid go out and the server chooses the month.
		if (year!=null && !year.equalsIgnoreCase("") && !year.equalsIgnoreCase("null")
			&& month !=null && !month.equalsIgnoreCase("") && !month.equalsIgnoreCase("null")){
			params.put("userid", userid);
			params.put("starid", starid);
			params.put("year", year);
			params.put("month", month);
		}else{
			params.put("userid", userid);
			params.put("starid", starid);
		}
		IdolGuardianMainTask.initCalendarList("https://data.service.example/api_app_rank.php?action=calendar", params, new IdolGuardianMainTask.InitListener() {
			@Override
			public void onCompleted() {

			}

			@Override
			public void onError(Throwable e) {
				handler.sendEmptyMessage(INIT_IDOL_GUARDIAN_DAY_DATA_FAIL);
			}

			@Override
			public void onNext(IdolGuardianListcalendarResponse response) {

				if (response != null) {
					idolGuardianListcalendarResponse = response;
					sysTime = response.sys_time;
					registerTime = response.expired;

                    try {
                        if (response.star != null && response.star.getDebut_time() != null) {
							debutTime = Long.parseLong(response.star.getDebut_time()) * 1000 + "";
                        }
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }

					if (sysTime != null && !sysTime.equalsIgnoreCase("") && !sysTime.equalsIgnoreCase("null")) {
						String currentYearStr = StringUtil.longToDateFormater9(Long.parseLong(sysTime));
						String currentMonthStr = StringUtil.longToDateFormater10(Long.parseLong(sysTime));
						if (currentMonthStr != null && !currentMonthStr.equalsIgnoreCase("") && !currentMonthStr.equalsIgnoreCase("null")
								&& currentMonth == 0 && currentYear == 0) {
							currentMonth = Integer.parseInt(currentMonthStr);
							currentYear = Integer.parseInt(currentYearStr);
							if (monthYearItemArrayList != null && monthYearItemArrayList.size() > 0) {
								monthYearItemArrayList.clear();
							}
							try {
								// The browsable months run from the register time to now. For a
								// register month of November in year Y and a current month of
								// February in Y+1 the list is Y-11, Y-12, (Y+1)-1, (Y+1)-2, and
								// the index becomes 3, the last entry.
								List<String> monBetween = getMonthBetween(StringUtil.longToSimpleDateFormater( Long.parseLong(registerTime) ), StringUtil.longToSimpleDateFormater( System.currentTimeMillis()));
								for (String mon : monBetween) {
									String[] yearAndMonth = mon.split("-");
									String year = yearAndMonth[0];
									String month = yearAndMonth[1];
									monthYearItemArrayList.add(new IdolMonthYear(Integer.parseInt(year), Integer.parseInt(month)));
								}
							} catch (ParseException e) {
								e.printStackTrace();
							}

							// An empty month list leaves the index at -1.
							monthYearItemIndex = monthYearItemArrayList.size() - 1;
						}

						// The temp day list is cleared before the new month is added, so a reload
						// never appends to an older month.
						if (idolCalendarDayArrayListTemp != null && idolCalendarDayArrayListTemp.size() > 0) {
							idolCalendarDayArrayListTemp.clear();
						}

						if (response != null && response.list != null && response.list.length > 0) {
							ArrayList<IdolCalendarDay> idolRelateCardArrayList = new ArrayList<IdolCalendarDay>();
							for (int i = 0; i < response.list.length; i++) {
								IdolCalendarDay data = response.list[i];
								String date = data.getDate();
								String sign_time = data.getSign_time();
								String starid = data.getStarid();
								// register_before is 1 for days strictly before the register day.
								// debutTimebefore holds debutTimecurrent's result, which is true
								// only on the debut day itself.
								boolean registertime = registerTimebefore(registerTime,data.getDate());
								boolean debutTimebefore = debutTimecurrent(debutTime,data.getDate());
								data.setRegister_before( registertime ? 1:0);
								// itemType by day_status: past days get 2 unsigned or 1 signed,
								// today 4 unsigned or 3 signed, the debut day 6 unsigned or 7
								// signed, and future days 5. A day counts as signed only when both
								// sign_time and starid are present, and any other day_status
								// leaves itemType unchanged.
								int day_status = data.getDay_status();
								// The date must have three dash-separated numeric parts; month
								// "03" and day "05" are stored as "3" and "5", and the week string
								// comes from the full date.
								if (date != null && !date.equalsIgnoreCase("") && !date.equalsIgnoreCase("null")) {
									String[] dateSpiltArray = date.split("-");
									if (dateSpiltArray != null && dateSpiltArray.length > 0) {
										String year = dateSpiltArray[0];
										String month = dateSpiltArray[1];
										String day = dateSpiltArray[2];
										String formatMonth = String.valueOf(Integer.parseInt(month));
										String formatDay = String.valueOf(Integer.parseInt(day));
										String weekFormat = StringUtil.dateToWeek(Integer.parseInt(year), Integer.parseInt(month), Integer.parseInt(day));
										data.setYear(year);
										data.setMonth(formatMonth);
										data.setDay(formatDay);
										data.setWeek(weekFormat);
									}

								}

								// day_status: -1 过去, 0 今天, 1 未来
								if (day_status == -1) {
									Logs.i(">>>>++++IdolCalendarDay.DAY_STATUS_BEFORE++");
									if (sign_time == null || sign_time.equalsIgnoreCase("")
											|| sign_time.equalsIgnoreCase("null")) {
										if(debutTimebefore == false){
											data.setItemType(2);
											data.setSign_status(0);
										}else{
											data.setItemType(6);
											data.setSign_status(0);
										}
									} else {
										if (starid == null || starid.equalsIgnoreCase("")
												|| starid.equalsIgnoreCase("null")) {
											if(debutTimebefore == false){
												data.setItemType(2);
												data.setSign_status(0);
											}else{
												data.setItemType(6);
												data.setSign_status(0);
											}
										} else {
											if(debutTimebefore == false){
												data.setItemType(1);
												data.setSign_status(1);
											}else{
												data.setItemType(7);
												data.setSign_status(1);
											}
										}
									}
								} else if (day_status == 0) {
									Logs.i(">>>>++++IdolCalendarDay.DAY_STATUS_NOW++");
									if (sign_time == null || sign_time.equalsIgnoreCase("")
											|| sign_time.equalsIgnoreCase("null")) {
										if(debutTimebefore == false){
											data.setItemType(4);
											data.setSign_status(0);
										}else{
											data.setItemType(6);
											data.setSign_status(0);
										}
									} else {
										if (starid == null || starid.equalsIgnoreCase("")
												|| starid.equalsIgnoreCase("null")) {
											if(debutTimebefore == false){
												data.setItemType(4);
												data.setSign_status(0);
											}else{
												data.setItemType(6);
												data.setSign_status(0);
											}
										} else {
											if(debutTimebefore == false){
												data.setItemType(3);
												data.setSign_status(1);
											}else{
												data.setItemType(7);
												data.setSign_status(1);
											}
										}
									}
								} else if (day_status == 1) {
									Logs.i(">>>>++++IdolCalendarDay.DAY_STATUS_AFTER++");
									data.setItemType(5);
									data.setSign_status(0);
								}
								idolRelateCardArrayList.add(data);
								idolCalendarDayArrayListTemp.add(data);
							}
							// Blank cells align the first day with its week column.
							// WEEK_FORMAT_NEW index k adds k+1 blanks, except index 6, which adds
							// none; index 2, for example, inserts three itemType 0 cells at the
							// front.
							if (idolCalendarDayArrayListTemp != null && idolCalendarDayArrayListTemp.size() > 0) {
								String firstWeek = idolCalendarDayArrayListTemp.get(0).getWeek();
								int emptynum = 0;
								if (firstWeek != null && firstWeek.equalsIgnoreCase(StringUtil.WEEK_FORMAT_NEW[0])) {
									emptynum = 1;
								} else if (firstWeek != null && firstWeek.equalsIgnoreCase(StringUtil.WEEK_FORMAT_NEW[1])) {
									emptynum = 2;
								} else if (firstWeek != null && firstWeek.equalsIgnoreCase(StringUtil.WEEK_FORMAT_NEW[2])) {
									emptynum = 3;
								} else if (firstWeek != null && firstWeek.equalsIgnoreCase(StringUtil.WEEK_FORMAT_NEW[3])) {
									emptynum = 4;
								} else if (firstWeek != null && firstWeek.equalsIgnoreCase(StringUtil.WEEK_FORMAT_NEW[4])) {
									emptynum = 5;
								} else if (firstWeek != null && firstWeek.equalsIgnoreCase(StringUtil.WEEK_FORMAT_NEW[5])) {
									emptynum = 6;
								} else if (firstWeek != null && firstWeek.equalsIgnoreCase(StringUtil.WEEK_FORMAT_NEW[6])) {
									emptynum = 0;
								}
								// 月初之前补空白格，使第一天对齐星期
								for (int i = 0; i < emptynum; i++) {
									IdolCalendarDay data = new IdolCalendarDay();
									data.setItemType(0);
									idolCalendarDayArrayListTemp.add(0, data);
								}
							}
							// The prepared month is handed to the handler with the day count to
							// announce; the live lists change only when the handler runs
							// startInitDataTask.
							Message msg = Message.obtain();
							msg.what = INIT_IDOL_GUARDIAN_DAY_DATA_DONE;
							Bundle data = new Bundle();
							data.putInt("patchntipday",patchntipday);
							msg.setData(data);
							handler.sendMessage(msg);
						} else {
							// A response with no days, or with no usable sys_time, is treated as a
							// failed load and shows the network-error view.
							handler.sendEmptyMessage(INIT_IDOL_GUARDIAN_DAY_DATA_FAIL);
						}
					} else {
						handler.sendEmptyMessage(INIT_IDOL_GUARDIAN_DAY_DATA_FAIL);
					}
				} else {
					handler.sendEmptyMessage(INIT_IDOL_GUARDIAN_DAY_DATA_FAIL);
				}
			}
		});
	}

	/**
	 * 获取两个时间之间的所有月份
	 *
	 * @param startTime 开始时间
	 * @param endTime   结束时间
	 * @return
	 */
	private static List<String> getMonthBetween(String startTime, String endTime) throws ParseException {
		// Parses both strings with the pattern "yyyy-M" and returns every month between them as
		// "yyyy-M" strings. An equal start and end gives one entry, and a start after the end
		// gives an empty list.
		ArrayList<String> result = new ArrayList<String>();
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-M");
		Calendar min = Calendar.getInstance();
		Calendar max = Calendar.getInstance();

		min.setTime(sdf.parse(startTime));
		min.set(min.get(Calendar.YEAR), min.get(Calendar.MONTH), 1);
		max.setTime(sdf.parse(endTime));
		// The end is moved to day 2 of its month while the start is on day 1, so the loop's before
		// test still holds when min reaches the end month, and that month is included.
		max.set(max.get(Calendar.YEAR), max.get(Calendar.MONTH), 2);

		while (min.before(max)) {
			result.add(sdf.format(min.getTime()));
			min.add(Calendar.MONTH, 1);
		}
		return result;
	}

	/**
	 * Sends a patch for one date. Only ok == 1 counts as success; any other answer or a request
	 * error posts SET_FAIL.
	 */
	public void startInitsetIdolGuardianDataTask(int starid, String patchdate) {
		HashMap<String, Object> params = new HashMap<>();
		params.put("starid", starid);
		params.put("date", patchdate);
		IdolGuardianMainTask.setCalendar("https://update.service.example/api_app_rank.php?action=patch_calendar", params, new IdolGuardianMainTask.SetListener() {
			@Override
			public void onCompleted() {

			}

			@Override
			public void onError(Throwable e) {
				handler.sendEmptyMessage(INIT_IDOL_GUARDIAN_SET_FAIL);
			}

			@Override
			public void onNext(IdolGuardianDetailSetResponse response) {

				if (response != null && response.ok == 1) {
					idolGuardianDetailSetResponse = response;

					handler.sendEmptyMessage(INIT_IDOL_GUARDIAN_SET_DONE);
				} else {
					handler.sendEmptyMessage(INIT_IDOL_GUARDIAN_SET_FAIL);
				}
			}
		});
	}

	public void startInitDataTask() {
		startInitDataTask(0);
	}

	/**
	 * Rebuilds the screen from the temp lists: four fixed section rows with types 0 to 3 go first,
	 * then both live lists are cleared and refilled, and every value is pushed to the adapter
	 * before notifyDataSetChanged.
	 */
	public void startInitDataTask( int patchntipday) {
		if (idolcalendarArrayListTemp != null && idolcalendarArrayListTemp.size() != 0) {
			idolcalendarArrayListTemp.clear();
		}

		IdolCalendar firstData = new IdolCalendar();
		firstData.setItemType(0);
		idolcalendarArrayListTemp.add(firstData);

		IdolCalendar firstItemData = new IdolCalendar();
		firstItemData.setItemType(1);
		idolcalendarArrayListTemp.add(firstItemData);

		IdolCalendar firstDayData = new IdolCalendar();
		firstDayData.setItemType(2);
		idolcalendarArrayListTemp.add(firstDayData);

		IdolCalendar firstDay1Data = new IdolCalendar();
		firstDay1Data.setItemType(3);
		idolcalendarArrayListTemp.add(firstDay1Data);

		if (idolcalendarArrayList != null && idolcalendarArrayList.size() != 0) {
			idolcalendarArrayList.clear();
		}

		if (idolcalendarArrayListTemp != null && idolcalendarArrayListTemp.size() > 0) {
			for (int i = 0; i < idolcalendarArrayListTemp.size(); i++) {
				idolcalendarArrayList.add(idolcalendarArrayListTemp.get(i));
			}
		}

		if (idolCalendarDayArrayList != null && idolCalendarDayArrayList.size() > 0) {
			idolCalendarDayArrayList.clear();
		}

		if (idolCalendarDayArrayListTemp != null && idolCalendarDayArrayListTemp.size() > 0) {
			for (int i = 0; i < idolCalendarDayArrayListTemp.size(); i++) {
				IdolCalendarDay data = idolCalendarDayArrayListTemp.get(i);
				idolCalendarDayArrayList.add(data);
			}
		}
		// The register check runs only when currentMonth matches the month string of the current
		// time; otherwise the adapter gets false.
		boolean isCurrentMonth = false;
		String currentMonthStr = StringUtil.longToDateFormater10(System.currentTimeMillis());
		String checkCurrentMonthStr = String.valueOf(currentMonth);
		if (checkCurrentMonthStr != null && checkCurrentMonthStr.equalsIgnoreCase(currentMonthStr)) {
			isCurrentMonth = true;
		}
		boolean currentMonthHasRegister = false;
		if (isCurrentMonth == true) {
			currentMonthHasRegister = registerTimeThisMonth();
		}
		adapter.setMonthYearItemIndex(monthYearItemIndex);
		adapter.setMonthYearItemArrayList(monthYearItemArrayList);
		adapter.setResponse(idolGuardianListcalendarResponse);
		adapter.setItem(item);
		adapter.setIdolCalendarArrayList(idolcalendarArrayList);
		adapter.setIdolCalendarDayArrayList(idolCalendarDayArrayList);
		adapter.setSysTime(sysTime);
		adapter.setRegisterTime(registerTime);
		adapter.setRegisterTimecurrentMonth(currentMonthHasRegister);
		adapter.setNotifyAdapterDatasetChanged(true);
		adapter.notifyDataSetChanged();

		// Loading overlays are hidden and the bottom bar is shown before its state is chosen, so
		// initResignBottomStatus only adjusts the children.
		loadTextView.setVisibility(View.INVISIBLE);
		resignBottomLinearLayout.setVisibility(View.VISIBLE);
		pullToRefreshListView.setVisibility(View.VISIBLE);
		transparentLinearLayout.setVisibility(View.INVISIBLE);
		loadTipLinearLayout.setVisibility(View.INVISIBLE);

		if( idolGuardianListcalendarResponse!=null){
			// Without a response the bottom bar keeps its previous children, and no toast or poll
			// is started.
			initResignBottomStatus(idolGuardianListcalendarResponse.limit_card, idolGuardianListcalendarResponse.btn_status,patchntipday);
		}

		pullToRefreshListView.onRefreshComplete();



	}

	/**
	 * True only when the date lies strictly before registerTime and is not the register day
	 * itself. A registerTime at noon of day D makes D's midnight earlier, but the same-day check
	 * still returns false for D.
	 */
	public boolean registerTimebefore(String registerTime ,String compareregisterTime){
		boolean registerTimeBefore = false;
		if(compareregisterTime!=null&&registerTime!=null) {


			try {
				long datestrlon = StringUtil.stringToLong(compareregisterTime, "yyyy-MM-dd");
				long registerTimelon = Long.parseLong(registerTime);

				Logs.i("registerTime =="+StringUtil.longToDateFormater3(registerTimelon));

				Logs.i("dateTime =="+compareregisterTime);
				if (StringUtil.longToDateFormater19(registerTimelon)!=null&&StringUtil.longToDateFormater19(registerTimelon).equalsIgnoreCase(compareregisterTime)) {
					registerTimeBefore=false;
				} else {
					if(datestrlon < registerTimelon){
						registerTimeBefore=true;
					}else{
						registerTimeBefore=false;
					}
				}
			} catch (ParseException e) {
				e.printStackTrace();
			}
		}
		Logs.i("before ==" +registerTimeBefore);
		return registerTimeBefore;

	}

    /**
     * True only when debutTime formatted by longToDateFormater19 equals the given date string,
     * ignoring case. The parsed date is not compared, and a ParseException from it leaves the
     * result false.
     */
    public boolean debutTimecurrent(String debutTime ,String compareTime){
        boolean current = false;
        if(compareTime!=null&&debutTime!=null) {


            try {
                long datestrlon = StringUtil.stringToLong(compareTime, "yyyy-MM-dd");
                long debutTimelon = Long.parseLong(debutTime);

                Logs.i("dateTime =="+StringUtil.longToDateFormater3(debutTimelon));

                Logs.i("dateTime =="+compareTime);
                if (StringUtil.longToDateFormater19(debutTimelon)!=null&&StringUtil.longToDateFormater19(debutTimelon).equalsIgnoreCase(compareTime)) {
                    current=true;
                } else {
					current=false;
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        Logs.i("current ==" +current);
        return current;

    }

	private void startGetMomentsunrank() {
		startGetMomentsunrank(false);
	}


	/**
	 * Fetches one "unrank" moment; if found it becomes the top item with guardian_status 1.
	 * refreshtop false continues to the calendar fetch, while true only rebuilds the screen
	 * through INIT_IDOL_GUARDIAN_DAY_DATA.
	 */
	private void startGetMomentsunrank(final boolean refreshtop) {

		Map<String, Object> map = new HashMap<String, Object>();
		map.put("starid", starid);
		map.put("userid", UserParamSharedPreference.getInstance().getUserId(context));
		map.put("type","unrank");
		map.put("limit","1");
		IdolHttpRequest.setSubscribe(
				RetrofitUtil.getRetrofit().create(ApiService.class)
						.getMomentList("https://data.service.example/api_app_rank.php?action=star_xingcheng_bigeven", map)
						.map(new Func1<HttpData<List<StarPlanMonthListItem>>, List<StarPlanMonthListItem>>() {

							@Override
							public List<StarPlanMonthListItem> call(HttpData<List<StarPlanMonthListItem>> newsListHttpData) {

								return newsListHttpData.getList();
							}
						}), new Observer<List<StarPlanMonthListItem>>() {
					@Override
					public void onCompleted() {
					}

					@Override
					public void onError(Throwable e) {
						Logs.i("onError:"+e.toString());
						// When refreshtop is true a failure does nothing, so the previous top item
						// stays; otherwise the calendar still loads, without an item.
						if(!refreshtop) {
							item=null;
							startInitIdolGuardianListDataTask(userid, starid, "" + currentYear, "" + currentMonth);
						}
					}

					@Override
					public void onNext(List<StarPlanMonthListItem> items) {
						if(items!=null&&items.size()>0) {
							item = items.get(0);
							item.setGuardian_status(1);
							if(!refreshtop) {
								startInitIdolGuardianListDataTask(userid, starid, "" + currentYear, "" + currentMonth);
							}else{
								handler.sendEmptyMessage(INIT_IDOL_GUARDIAN_DAY_DATA);
							}

						}else{
							// An empty unrank list falls back to the rank list with the same
							// refreshtop mode.
							startGetMomentsrank(refreshtop);
						}
					}
				});
	}


	/**
	 * Second step of the top-item lookup: one "rank" moment with guardian_status 0, or null if
	 * none. It then continues exactly like the unrank request.
	 */
	private void startGetMomentsrank(final boolean refreshtop) {

		Map<String, Object> map = new HashMap<String, Object>();
		map.put("starid", starid);
		map.put("userid", UserParamSharedPreference.getInstance().getUserId(context));
		map.put("type","rank");
		map.put("limit","1");
		IdolHttpRequest.setSubscribe(
				RetrofitUtil.getRetrofit().create(ApiService.class)
						.getMomentList("https://data.service.example/api_app_rank.php?action=star_xingcheng_bigeven", map)
						.map(new Func1<HttpData<List<StarPlanMonthListItem>>, List<StarPlanMonthListItem>>() {

							@Override
							public List<StarPlanMonthListItem> call(HttpData<List<StarPlanMonthListItem>> newsListHttpData) {

								return newsListHttpData.getList();
							}
						}), new Observer<List<StarPlanMonthListItem>>() {
					@Override
					public void onCompleted() {
					}

					@Override
					public void onError(Throwable e) {
						Logs.i("onError:"+e.toString());
						if(!refreshtop) {
							item=null;
							startInitIdolGuardianListDataTask(userid, starid, "" + currentYear, "" + currentMonth);
						}
					}

					@Override
					public void onNext(List<StarPlanMonthListItem> items) {
						if(items!=null&&items.size()>0) {
							item = items.get(0);
							item.setGuardian_status(0);
						}else{
							item=null;
						}
						if(!refreshtop) {
							startInitIdolGuardianListDataTask(userid, starid, "" + currentYear, "" + currentMonth);
						}else{
							handler.sendEmptyMessage(INIT_IDOL_GUARDIAN_DAY_DATA);
						}
					}
				});


	}

	/**
	 * Handles the four actions registered in onCreate by comparing the intent action string.
	 */
	class MainReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			// Month change: the index and year/month come from the extras. Offline they are stored
			// without a fetch, so the screen keeps the earlier month until something reloads it.
			if (intent.getAction().equals("idol_calendar_change_month")) {
				Bundle bundle = intent.getExtras();
				if (bundle != null) {
					IdolMonthYear resignMonthYear = bundle.getParcelable("resignMonthYear");
					// getInt returns 0 when the index is missing, which selects the first month.
					int monthYearItemIndex = bundle.getInt("monthYearItemIndex");
					Logger.LOG(TAG, ">>>>>>++++++resignMonthYear==" + resignMonthYear);
					Logger.LOG(TAG, ">>>>>>++++++monthYearItemIndex==" + monthYearItemIndex);
					IdolGuardianMain.this.monthYearItemIndex = monthYearItemIndex;
					if (resignMonthYear != null) {
						currentYear = resignMonthYear.getYear();
						currentMonth = resignMonthYear.getMonth();
						Logger.LOG(TAG, ">>>>>>++++++currentYear==" + currentYear);
						Logger.LOG(TAG, ">>>>>>++++++currentMonth==" + currentMonth);
						if (IdolUtil.checkNet(IdolGuardianMain.this.context)) {
							transparentLinearLayout.setVisibility(View.VISIBLE);
							loadTipLinearLayout.setVisibility(View.VISIBLE);
							progressbarTextView.setText(IdolGuardianMain.this.context.getResources().getString(R.string.idol_vip_resign_change_month));
							startInitIdolGuardianListDataTask(userid, starid, "" + currentYear, "" + currentMonth);
						}
					}
				}

			}else if(intent.getAction().equals("renew_order_done")){
				Logs.i(">>++RENEW_ORDER_DONE ++>>");
				Bundle bundle = intent.getExtras();
				if (bundle != null) {
					boolean pay = bundle.getBoolean("needPay");
					int days = bundle.getInt("days");
					Logs.i(">>++RENEW_ORDER_DONE pay=="+pay);
					Logs.i(">>++RENEW_ORDER_DONE days=="+days);
					renewOrderdonedays = days;
					Logs.i(">>++IDOL_BUY_VIP_PAY_DONE renewOrderdonedays++>>"+renewOrderdonedays);

				}
			}else if(intent.getAction().equals("idol_buy_vip_pay_done")) {
				Logs.i(">>++IDOL_BUY_VIP_PAY_DONE ++>>");


				// After 240 ms, checks the last response: if it offered days to patch, the
				// processing state is shown, and the renewed days are carried only when they are
				// positive. Renew days of 5 with btn_status "5" lead to refresh(5), and showtip
				// announces 5 days after the reload unless the new state is "patch_n_dealing".
				listView.postDelayed(new Runnable() {
					@Override
					public void run() {
						boolean needpatchntipday = patchntipday();
						if( needpatchntipday ){
							initGetpatchndealStatus();
						}
						Logs.i(">>++>>++IDOL_BUY_VIP_PAY_DONE needpatchntipday++>>"+needpatchntipday);
						Logs.i(">>++>>++IDOL_BUY_VIP_PAY_DONE renewOrderdonedays++>>"+renewOrderdonedays);
						int patchntipday = 0;
						if(needpatchntipday && renewOrderdonedays > 0){
							patchntipday = renewOrderdonedays;
						}
						renewOrderdonedays = 0;
						Message msg = Message.obtain();
						msg.what = REFRESH_DETAIL;
						Bundle data = new Bundle();
						data.putInt("patchntipday",patchntipday);
						msg.setData(data);
						handler.sendMessageDelayed(msg,REFRESH_DETAIL_DELAYED);

					}
				},240);
			}else if(intent.getAction().equals("activity_finish")){
				// Lets other screens close this one with a broadcast.
				IdolGuardianMain.this.finish();
			}
		}

	}

}
