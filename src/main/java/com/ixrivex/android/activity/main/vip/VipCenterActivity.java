/*
 * Shows the membership center screen. The header reflects login and membership state read from
 * stored user parameters, a network call fills in the remaining days or counts for each member
 * good, and clicks lead to detail pages, purchase flows or login. initedViews binds the
 * sub-layouts, registers a receiver for three broadcast actions, wires the click listeners, calls
 * initData, and may open a discount purchase chosen by the launching intent's "from" extra.
 * initData runs at start and again after startGetUserinfo refreshes the stored user fields on
 * restart. The receiver re-fetches powers or shows the real-name or teen-mode dialogs, and
 * onDestroy unregisters it and dismisses any dialog created.
 */
package com.ixrivex.android.activity.main.vip;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.BaseActivityNew;
import com.ixrivex.android.activity.main.base.GlideManager;
import com.ixrivex.android.activity.main.pay.vip.discount.IdolDiscountPayTask;
import com.ixrivex.android.apis.GetUserInfoRequest;
import com.ixrivex.android.apis.GetUserInfoResponse;
import com.ixrivex.android.apis.bean.UserPendant;
import com.ixrivex.android.apis.bean.VipPowers;
import com.ixrivex.android.apis.sensors.SensorsApi;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.framework.core.base.ResponseListener;
import com.ixrivex.android.framework.core.exception.RestException;
import com.ixrivex.android.retrofit.ApiService;
import com.ixrivex.android.retrofit.IdolHttpRequest;
import com.ixrivex.android.retrofit.RetrofitUtil;
import com.ixrivex.android.teenmodel.RealNameInputDialog;
import com.ixrivex.android.teenmodel.RealNameTipDialog;
import com.ixrivex.android.teenmodel.TeenModelParam;
import com.ixrivex.android.teenmodel.TeenModelTipDialog;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.PublicMethod;
import com.ixrivex.android.util.logger.Logs;
import com.ixrivex.android.util.statusbar.StatusBarUtil;
import com.ixrivex.android.util.view.RoundedImageView;

import java.util.HashMap;
import java.util.Map;

import rx.Observer;

public class VipCenterActivity extends BaseActivityNew implements View.OnClickListener {

    /**
     * Header, goods and privilege views. initedViews calls setOnClickListener on most of them
     * without null checks, so they must be bound before it runs.
     */
    RelativeLayout mRlRoot;
    ImageButton mIbtBack;
    RelativeLayout mRlTop;
    ImageView mIvVip;
    RoundedImageView mIvHeader;
    RoundedImageView mIvPendant;
    ImageView mIvLevel;
    TextView mTvNickname;
    TextView mTvPendant;
    LinearLayout mLlOpenVip;
    TextView mTvOpenvip;
    TextView mTvLogin;
    TextView mTvVipState;
    /**
     * Containers passed to ButterKnife.bind in initedViews together with the goods-list and
     * privilege layouts.
     */
    View mViewGoods;
    View mViewPrivilege;
    LinearLayout mLlVipFeedback;
    LinearLayout mLlVipPage;
    LinearLayout mLlVipRank;
    LinearLayout mLlVipTitle;
    LinearLayout mLlVipName;
    LinearLayout mLlVipIcon;
    LinearLayout mLlPendant;
    LinearLayout mLlHdlive;
    LinearLayout mLlMoreGuard;
    LinearLayout mLlResign;
    LinearLayout mLlDoubleSign;
    LinearLayout mLlDoubleApply;
    LinearLayout mLlNoad;
    LinearLayout mLlMoreFans;
    LinearLayout mLlMeetChance;
    LinearLayout mLlVipTickets;
    LinearLayout mLlVipDiscount;
    LinearLayout mLlVistor;
    RelativeLayout mRlNoad;
    RelativeLayout mRlHdlive;
    RelativeLayout mRlPendant;
    RelativeLayout mRlResign;
    RelativeLayout mRlGuard;
    TextView mTvRemainNoad;
    TextView mTvRemainHdlive;
    TextView mTvRemainPendant;
    TextView mTvRemainResign;
    TextView mTvRemainGuard;
    TextView mTvBuyNoad;
    TextView mTvBuyPendant;
    TextView mTvBuyResign;
    TextView mTvBuyHdlive;
    TextView mTvBuyGuard;
    RelativeLayout mRlPendantHead;
    TextView mTvGoBoon;
    /**
     * Read once from the launching intent. When true, leaving through the back button or the back
     * key sends a broadcast instead of finishing this activity directly.
     */
    private boolean needJumpHomePage;

    //Teen model message dialog
    private TeenModelTipDialog teenModelTipDialog;
    /**
     * Each show method replaces the previous reference, so onDestroy dismisses only the dialog of
     * each kind created most recently.
     */
    private RealNameTipDialog realNameTipDialog;
    private RealNameInputDialog realNameInputDialog;


    @Override
    public int getLayoutId() {
        return R.layout.activity_vip_center;
    }

    @Override
    public void initedViews() {
        // Binds the goods-list and privilege sub-layouts before any of their views get listeners
        // below.
        ButterKnife.bind(R.layout.layout_vip_goods_list, mViewGoods);
        ButterKnife.bind(R.layout.layout_vip_privilege, mViewPrivilege);
        // 设置状态栏白底黑字
        if (StatusBarUtil.SetStatusBarLightMode(this, true)) {
            StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.white), 0);
        } else {
            StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.dark_gray_1), 0);
        }

        // One receiver handles all three actions, each mapped to a branch in
        // ActivityReceiver.onReceive. It stays registered until onDestroy.
        IntentFilter filter = new IntentFilter();
        filter.addAction("idol_refresh_vip_center");
        filter.addAction("vip_center_show_real_name");
        filter.addAction("vip_center_show_teen_model");
        receiver = new ActivityReceiver();
        context.registerReceiver(receiver, filter);

        mIbtBack.setOnClickListener(this);
        mRlNoad.setOnClickListener(this);
        mTvBuyNoad.setOnClickListener(this);
        mRlHdlive.setOnClickListener(this);
        mTvBuyHdlive.setOnClickListener(this);
        mRlPendant.setOnClickListener(this);
        mTvBuyPendant.setOnClickListener(this);
        mRlResign.setOnClickListener(this);
        mRlGuard.setOnClickListener(this);
        mTvBuyGuard.setOnClickListener(this);
        mLlOpenVip.setOnClickListener(this);
        mLlNoad.setOnClickListener(this);
        mLlResign.setOnClickListener(this);
        mLlDoubleSign.setOnClickListener(this);
        mLlDoubleApply.setOnClickListener(this);
        mLlMoreFans.setOnClickListener(this);
        mLlVistor.setOnClickListener(this);
        mLlHdlive.setOnClickListener(this);
        mLlMoreGuard.setOnClickListener(this);
        mLlVipIcon.setOnClickListener(this);
        mLlPendant.setOnClickListener(this);
        mLlVipName.setOnClickListener(this);
        mLlVipTitle.setOnClickListener(this);
        mLlVipRank.setOnClickListener(this);
        mLlVipPage.setOnClickListener(this);
        mLlVipFeedback.setOnClickListener(this);
        mLlMeetChance.setOnClickListener(this);
        mLlVipTickets.setOnClickListener(this);
        mLlVipDiscount.setOnClickListener(this);
        mTvLogin.setOnClickListener(this);
        mTvBuyResign.setOnClickListener(this);
        mRlResign.setOnClickListener(this);
        mTvGoBoon.setOnClickListener(this);


        // Fills the header from stored values first, so the screen is drawn before any discount
        // flow below starts.
        initData();

        //sensors
        SensorsApi.sensorsVipCenter();

        // getExtras() is dereferenced directly, so the launching intent must carry an extras
        // bundle.
        needJumpHomePage = getIntent().getExtras().getBoolean("needJumpHomePage", false);
        Logs.i("needJumpHomePage ==" + needJumpHomePage);
        if (PublicMethod.userIsLogin(context)) {
            // Maps the launching "from" code to the same discount codes the buy buttons in onClick
            // use: 1 gives 0 (ad-free), 2 gives 2 (HD live), 3 gives 3 (pendant), 4 gives 1
            // (guard), 5 gives 4 (resign). Any other value, including the 0 that getInt returns
            // for a missing key, opens nothing.
            int from = getIntent().getExtras().getInt("from");
            switch (from) {
                case 1:
                    IdolDiscountPayTask.getInstance(this).initDiscount(0);
                    break;
                case 2:
                    IdolDiscountPayTask.getInstance(this).initDiscount(2);
                    break;
                case 3:
                    IdolDiscountPayTask.getInstance(this).initDiscount(3);
                    break;
                case 4:
                    IdolDiscountPayTask.getInstance(this).initDiscount(1);
                    break;
                case 5:
                    IdolDiscountPayTask.getInstance(this).initDiscount(4);
                    break;
                default:
                    break;
            }
        } else {
            Logs.i("未登录");
        }

        Logs.i("会员中心");
    }

    /**
     * Redraws the header only from stored user fields, so it can be rerun after startGetUserinfo
     * writes fresh values. For a logged-in user it also starts the powers request.
     */
    private void initData() {
        if (PublicMethod.userIsLogin(context)) {
            mTvLogin.setVisibility(View.GONE);
            mIvLevel.setVisibility(View.VISIBLE);
            // One flag drives the header background, the badge, the avatar border color and the
            // open/renew button text.
            boolean userIsVip = PublicMethod.userIsVip(context);
            mRlTop.setBackgroundResource(userIsVip ? R.color.vip_center_bg : R.color.vip_center_expired_bg);
            mIvVip.setVisibility(userIsVip ? View.VISIBLE : View.GONE);
            mIvHeader.setBorderColor(userIsVip ? getResources().getColor(R.color.vip_head_imageview_border) : getResources().getColor(R.color.white));
            mTvNickname.setText(UserParamSharedPreference.getInstance().getNickName(context));
            GlideManager.loadCommonImgHead(context, UserParamSharedPreference.getInstance().getUserHeadOriginUrl(context), mIvHeader);
            GlideManager.loadCommonImg(context, UserParamSharedPreference.getInstance().getLevelImg(context), mIvLevel, R.drawable.idol_user_head_transparent_default);
            mTvOpenvip.setText(userIsVip ? "续费会员" : "开通会员");
            // Runs after the badge visibility is set, because a stored pendant hides the badge
            // again and must win over the line above.
            setUserPendant();

            // 1为会员，2为过期会员
            if (UserParamSharedPreference.getInstance().getUserIsVip(getApplicationContext()) == 1) {
                Logs.i("会员用户");
                mTvVipState.setText("会员到期时间：" + UserParamSharedPreference.getInstance().getUserVipExpireTimeFormat(context));
            } else if (UserParamSharedPreference.getInstance().getUserIsVip(getApplicationContext()) == 2) {
                Logs.i("过期会员");
                mTvVipState.setText("会员已过期");
            } else {
                Logs.i("非会员");
                mTvVipState.setText("爱豆会员专享所有特权");
            }
            // The powers request needs a user id, so it is sent only on the logged-in branch.
            startGetVipPower();
        } else {
            // Logged-out users get the login prompt and the expired background. No powers request
            // is sent, so the remaining-days labels keep whatever state they already had.
            mTvLogin.setVisibility(View.VISIBLE);
            mIvLevel.setVisibility(View.GONE);
            mTvNickname.setText("还没有登录哦~");
            mRlTop.setBackgroundResource(R.color.vip_center_expired_bg);
        }
    }

    /**
     * 设置头像挂件
     */
    private void setUserPendant() {
        // A null pendant hides the whole pendant frame. A pendant with an empty image URL shows
        // the default frame drawable plus its title. Otherwise the image is loaded and the title
        // is set INVISIBLE, which keeps its space in the layout.
        UserPendant userHeadPendant = UserParamSharedPreference.getInstance().getUserHeadPendant(context);
        if (null != userHeadPendant) {
            String img_url = userHeadPendant.getImg_url();
            if (TextUtils.isEmpty(img_url)) {
                //头像框没找到
                mIvPendant.setImageDrawable(IdolApplication.getContext().getResources()
                        .getDrawable(R.drawable.idol_user_head_pendant_normal));
                mTvPendant.setText(userHeadPendant.getTitle());
                mTvPendant.setVisibility(View.VISIBLE);
            } else {
                mTvPendant.setVisibility(View.INVISIBLE);
                GlideManager.loadCommonImg(context, img_url, mIvPendant, R.drawable.idol_user_head_transparent_default);
            }
            mRlPendantHead.setVisibility(View.VISIBLE);
            // Hides the badge set by initData, so a pendant and the badge are never shown
            // together.
            mIvVip.setVisibility(View.GONE);
        } else {
            mRlPendantHead.setVisibility(View.GONE);
        }
    }

    /**
     * Compares the clicked view by identity in order, and the first match wins. Rows open a detail
     * page by numeric index, and buy labels start a discount purchase when logged in or go to
     * login otherwise.
     */
    @Override
    public void onClick(View view) {
        if (view == mIbtBack) {
            // Same rule as onKeyDown for the back key: broadcast the finish-and-jump action when
            // needJumpHomePage is set, otherwise finish. In the broadcast case this activity does
            // not call finish itself.
            if (needJumpHomePage) {
                Intent intent = new Intent();
                intent.setAction("finish_main_wel_activity_and_jump");
                IdolApplication.getContext().sendBroadcast(intent);
            } else {
                finish();
            }
        } else if (view == mLlOpenVip) {
            JumpUtil.jump2OpenVip();
        } else if (view == mRlNoad) {
            JumpUtil.jumpToVipDetail(context, 0);
        } else if (view == mTvBuyNoad) {
            if (PublicMethod.userIsLogin(context)) {
                // The discount codes here match those chosen from the "from" extra in initedViews,
                // so a purchase started on launch and one started by tapping behave alike.
                IdolDiscountPayTask.getInstance(this).initDiscount(0);
            } else {
                IdolUtil.jumpTouserLogin();
            }
        } else if (view == mRlHdlive) {
            JumpUtil.jumpToVipDetail(context, 15);
        } else if (view == mTvBuyHdlive) {
            if (PublicMethod.userIsLogin(context)) {
                IdolDiscountPayTask.getInstance(this).initDiscount(2);
            } else {
                IdolUtil.jumpTouserLogin();
            }
        } else if (view == mRlPendant) {
            JumpUtil.jumpToVipDetail(context, 6);
        } else if (view == mTvBuyPendant) {
            if (PublicMethod.userIsLogin(context)) {
                IdolDiscountPayTask.getInstance(this).initDiscount(3);
            } else {
                IdolUtil.jumpTouserLogin();
            }
        } else if (view == mRlResign) {
            JumpUtil.jumpToVipDetail(context, 1);
        } else if (view == mTvBuyResign) {
            if (PublicMethod.userIsLogin(context)) {
                IdolDiscountPayTask.getInstance(this).initDiscount(4);
            } else {
                IdolUtil.jumpTouserLogin();
            }
        } else if (view == mRlGuard) {
            JumpUtil.jumpToVipDetail(context, 16);
        } else if (view == mTvBuyGuard) {
            if (PublicMethod.userIsLogin(context)) {
                IdolDiscountPayTask.getInstance(this).initDiscount(1);
            } else {
                IdolUtil.jumpTouserLogin();
            }
        } else if (view == mLlNoad) {
            JumpUtil.jumpToVipDetail(context, 0);
        } else if (view == mLlResign) {
            JumpUtil.jumpToVipDetail(context, 1);
        } else if (view == mLlDoubleSign) {
            JumpUtil.jumpToVipDetail(context, 2);
        } else if (view == mLlDoubleApply) {
            JumpUtil.jumpToVipDetail(context, 5);
        } else if (view == mLlMoreFans) {
            JumpUtil.jumpToVipDetail(context, 3);
        } else if (view == mLlVistor) {
            JumpUtil.jumpToVipDetail(context, 4);
        } else if (view == mLlHdlive) {
            JumpUtil.jumpToVipDetail(context, 15);
        } else if (view == mLlMoreGuard) {
            JumpUtil.jumpToVipDetail(context, 16);
        } else if (view == mLlVipIcon) {
            JumpUtil.jumpToVipDetail(context, 7);
        } else if (view == mLlPendant) {
            JumpUtil.jumpToVipDetail(context, 6);
        } else if (view == mLlVipName) {
            JumpUtil.jumpToVipDetail(context, 8);
        } else if (view == mLlVipTitle) {
            JumpUtil.jumpToVipDetail(context, 9);
        } else if (view == mLlVipRank) {
            JumpUtil.jumpToVipDetail(context, 10);
        } else if (view == mLlVipPage) {
            JumpUtil.jumpToVipDetail(context, 12);
        } else if (view == mLlVipFeedback) {
            JumpUtil.jumpToVipDetail(context, 11);
        } else if (view == mLlMeetChance) {
            JumpUtil.jumpToVipDetail(context, 13);
        } else if (view == mLlVipTickets) {
            JumpUtil.jumpToVipDetail(context, 13);
        } else if (view == mLlVipDiscount) {
            JumpUtil.jumpToVipDetail(context, 14);
        } else if (view == mTvLogin) {
            JumpUtil.jump2LoginRegisterAc(context, 0, 11);
        } else if (view == mRlResign) {
            JumpUtil.jumpToVipDetail(context, 1);
        }else if (view == mTvGoBoon) {
            JumpUtil.jumpNonData(this,VipAreaActivity.class);
        }
    }

    /**
     * Only logged-in users trigger a refresh. A user who logged in while away is therefore
     * refreshed on return, and initData then redraws the header.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        Logs.i("onRestart");
        if (PublicMethod.userIsLogin(context)) {
            startGetUserinfo();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The static flag is checked on every resume, so the teen-mode message is re-initialised
        // whenever this screen comes back to the front while the flag is set.
        if (TeenModelParam.jumpTeenModelActivity) {
            TeenModelParam.getInstance().initTeenModelMessage(this, null);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Any exception from unregistering is swallowed, so teardown always goes on to dismiss the
        // dialogs.
        try {
            if (null != receiver) {
                unregisterReceiver(receiver);
            }
        } catch (Exception e) {
        }
        // Dismissing here stops a dialog window outliving the destroyed activity.
        if (null != teenModelTipDialog) {
            teenModelTipDialog.dismiss();
        }
        if (null != realNameTipDialog) {
            realNameTipDialog.dismiss();
        }
        if (null != realNameInputDialog) {
            realNameInputDialog.dismiss();
        }
    }

    /**
     * 获取会员权益列表
     */
    private void startGetVipPower() {
        // The request carries only the stored user id.
        Map<String, Object> map = new HashMap<>();
        map.put("userid", UserParamSharedPreference.getInstance().getUserId(context));
        String url = "https://data.vipapp.example/api_app_vip_power.php?action=get_vip_power";
        // onError only logs, so after a failed request the remaining labels keep their previous
        // text and visibility.
        IdolHttpRequest.setSubscribe(RetrofitUtil.getRetrofit().create(ApiService.class)
                .getVipPower(url, map), new Observer<VipPowers>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                Logs.i(" onError:" + e.toString());
            }

            @Override
            public void onNext(VipPowers response) {
                if (null != response) {
                    Logs.i(" onNext:" + response.toString());
                    // Each section is optional and handled alone, and a missing section leaves its
                    // views untouched. For example, last_days 5 formats the label with 5 and shows
                    // it, while last_days 0 hides the label. For the ad-free good only, it also
                    // hides the whole mRlNoad row.
                    if (null != response.getFreeAd()) {
                        int last_days = response.getFreeAd().getLast_days();
                        mTvRemainNoad.setText(String.format(getResources().getString(R.string.vip_goods_remain), last_days));
                        mTvRemainNoad.setVisibility(last_days > 0 ? View.VISIBLE : View.GONE);
                        mRlNoad.setVisibility(last_days > 0 ? View.VISIBLE : View.GONE);
                    }
                    if (null != response.getHDvideo()) {
                        int last_days = response.getHDvideo().getLast_days();
                        mTvRemainHdlive.setText(String.format(getResources().getString(R.string.vip_goods_remain), last_days));
                        mTvRemainHdlive.setVisibility(last_days > 0 ? View.VISIBLE : View.GONE);
                    }
                    if (null != response.getPendant()) {
                        int last_days = response.getPendant().getLast_days();
                        mTvRemainPendant.setText(String.format(getResources().getString(R.string.vip_goods_remain), last_days));
                        mTvRemainPendant.setVisibility(last_days > 0 ? View.VISIBLE : View.GONE);
                    }
                    // Guard and sign cards report a count rather than days and use their own
                    // format strings. A count of 0 hides the label.
                    if (null != response.getGuardianCard()) {
                        int num = response.getGuardianCard().getNum();
                        mTvRemainGuard.setText(String.format(getResources().getString(R.string.vip_goods_remain_guard), num));
                        mTvRemainGuard.setVisibility(num > 0 ? View.VISIBLE : View.GONE);
                    }
                    if (null != response.getSign_card()) {
                        int num = response.getSign_card().getNum();
                        mTvRemainResign.setText(String.format(getResources().getString(R.string.vip_goods_remain_resign), num));
                        mTvRemainResign.setVisibility(num > 0 ? View.VISIBLE : View.GONE);
                    }
                } else {
                    Logs.i("onNext response = null");
                }
            }
        });
    }

    /**
     * Consumes the back key by returning true, and follows the same rule as the back button in
     * onClick. Other keys go to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (needJumpHomePage) {
                Intent intent = new Intent();
                intent.setAction("finish_main_wel_activity_and_jump");
                IdolApplication.getContext().sendBroadcast(intent);
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Created in initedViews and null-checked in onDestroy before unregistering.
     */
    private ActivityReceiver receiver;

    /**
     * An inner, non-static class, so it can call this activity's request and dialog methods
     * directly.
     */
    class ActivityReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, final Intent intent) {
            // getAction() cannot be null here, because only intents matching the three filter
            // actions are delivered. Unknown actions are ignored.
            if (intent.getAction().equals("idol_refresh_vip_center")) {
                startGetVipPower();
            } else if (intent.getAction().equals("vip_center_show_real_name")) {
                showRealNameDialog();
            } else if (intent.getAction().equals("vip_center_show_teen_model")) {
                showTeenModelDioalog();
            }
        }
    }

    /**
     * Reloads the user profile. On success it stores verify state, membership flag, expiry time
     * and text, nickname, level image and pendant, then redraws. On a RestException it redraws
     * from the values already stored. A null response only logs.
     */
    public void startGetUserinfo() {
        String channelId = IdolUtil.getChanelId(context.getApplicationContext());
        String imei = IdolUtil.getIMEI(context.getApplicationContext());
        String mac = IdolUtil.getMac(context.getApplicationContext());

        // Sends the channel id, IMEI and MAC taken from the application context. The remaining
        // three builder arguments are fixed at null, null and 0.
        GetUserInfoRequest request = new GetUserInfoRequest.Builder(
                channelId,
                imei,
                mac,
                null,
                null,
                0
        ).create();
        RestHttpUtil.getInstance(context).request(request, new ResponseListener<GetUserInfoResponse>() {
            @Override
            public void onComplete(GetUserInfoResponse response) {
                if (null != response) {
                    //json解析成功
                    UserParamSharedPreference.getInstance().setVerify(context, response.getVerify());
                    UserParamSharedPreference.getInstance().setUserIsVip(context, response.getIs_vip());
                    UserParamSharedPreference.getInstance().setUserVipExpireTime(context, response.getVip_expire_time());
                    UserParamSharedPreference.getInstance().setUserVipExpireTimeFormat(context, response.getVip_expire_time_str());
                    UserParamSharedPreference.getInstance().setUserName(context, response.getNickname());
                    UserParamSharedPreference.getInstance().setLevelImg(context, response.getLevel_img());
                    UserParamSharedPreference.getInstance().setUserHeadPendant(context, response.getUser_pendant());
                    // Posting to mRlRoot runs initData on the UI thread's queue, whichever thread
                    // delivered the response, and only after all the stored fields above are
                    // written.
                    mRlRoot.post(new Runnable() {
                        @Override
                        public void run() {
                            initData();
                        }
                    });
                } else {
                    Logs.i("response == null");
                }
            }

            @Override
            public void onRestException(RestException e) {
                initData();
            }
        });
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

    }

    /**
     * The positive button closes the dialog and opens the teen-mode page in a browser, and the
     * negative button only closes it. Outside touches do not close it, but back does.
     */
    private void showTeenModelDioalog() {
        teenModelTipDialog = new TeenModelTipDialog.Builder(this)
                .setTitle("青少年模式中")
                .setMessage("青少年模式开启中，无法进行付费。")
                .setPositiveButton("关闭青少年模式 >", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                        JumpUtil.jumpToBrowserByHttp(context, TeenModelParam.getInstance().getTeenModelUrl(VipCenterActivity.this));
                    }
                })
                .setNegativeButton("我知道了", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                })
                .create();
        teenModelTipDialog.setCanceledOnTouchOutside(false);
        teenModelTipDialog.setCancelable(true);
        teenModelTipDialog.show();
    }

    /**
     * First step of a two-dialog flow. Its positive button dismisses this tip and opens the
     * real-name input dialog, so both references may be set when onDestroy runs.
     */
    private void showRealNameDialog() {
        realNameTipDialog = new RealNameTipDialog.Builder(this)
                .setPositiveButton("进行实名认证", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        showRealNameInputDialog();
                    }
                })
                .create();
        realNameTipDialog.setCanceledOnTouchOutside(false);
        realNameTipDialog.setCancelable(true);
        realNameTipDialog.show();
    }

    /**
     * The submit listener shown here dismisses the dialog. As with the tip dialog, outside touches
     * are ignored and back cancels it.
     */
    private void showRealNameInputDialog() {
        realNameInputDialog = new RealNameInputDialog.Builder(this)
                .setPositiveButton("提交认证", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create();
        realNameInputDialog.setCanceledOnTouchOutside(false);
        realNameInputDialog.setCancelable(true);
        realNameInputDialog.show();
    }
}
