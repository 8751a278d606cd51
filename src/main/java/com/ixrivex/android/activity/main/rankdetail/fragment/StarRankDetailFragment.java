/*
 * Shows one star's ranking detail page and drives voting, paying, daily sign-in, WeChat binding
 * and mini-program launch from it. onCreate reads the arguments, builds the
 * StarRankDetailPresenter and registers two broadcast receivers. onViewCreated wires the views,
 * and onActivityCreated starts the first presenter requests. The presenter answers through the
 * StarRankDetailContract.View methods such as showStarRankInfo, showCanPay and starPayResult. A
 * successful vote records voteStarResponse and cost, then starts a chain of follow-up dialogs
 * chosen from that response and from the star's activity config (starInfo with timeDifference).
 * onDestroy unregisters both receivers and dismisses the dialogs it still holds.
 */
package com.ixrivex.android.activity.main.rankdetail.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.sharesdk.framework.Platform;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.BaseFragment;
import com.ixrivex.android.activity.main.browser.CouponTipDialog;
import com.ixrivex.android.activity.main.dialog.StarHoldDialog;
import com.ixrivex.android.activity.main.dialog.UserSignForIdolDialog;
import com.ixrivex.android.activity.main.dialog.WxBindDialog;
import com.ixrivex.android.activity.main.dialog.WxBindTipsDialog;
import com.ixrivex.android.activity.main.firework.data.Firework;
import com.ixrivex.android.activity.main.firework.fireview.FireHome;
import com.ixrivex.android.activity.main.rankdetail.GuardBottom;
import com.ixrivex.android.activity.main.rankdetail.GuardCard;
import com.ixrivex.android.activity.main.rankdetail.GuardRank;
import com.ixrivex.android.activity.main.rankdetail.GuardVoteView;
import com.ixrivex.android.activity.main.rankdetail.RankBannerContainer;
import com.ixrivex.android.activity.main.rankdetail.StarRankInfoHeader;
import com.ixrivex.android.activity.main.rankdetail.contract.StarRankDetailContract;
import com.ixrivex.android.activity.main.rankdetail.dialog.ActTipDialog;
import com.ixrivex.android.activity.main.rankdetail.dialog.Anima1314Dialog;
import com.ixrivex.android.activity.main.rankdetail.dialog.Anima1573Dialog;
import com.ixrivex.android.activity.main.rankdetail.dialog.Anima59420Dialog;
import com.ixrivex.android.activity.main.rankdetail.dialog.CouponFallOffDialog;
import com.ixrivex.android.activity.main.rankdetail.dialog.DiamondFloatingPayDialog;
import com.ixrivex.android.activity.main.rankdetail.dialog.DiamondNotEnoughDialog;
import com.ixrivex.android.activity.main.rankdetail.dialog.FireFallOffDialog;
import com.ixrivex.android.activity.main.rankdetail.dialog.LoadingDialog;
import com.ixrivex.android.activity.main.rankdetail.dialog.NumberShowDialog;
import com.ixrivex.android.activity.main.rankdetail.dialog.RemainderDialog;
import com.ixrivex.android.activity.main.rankdetail.dialog.StarPayDialog;
import com.ixrivex.android.activity.main.rankdetail.presenter.StarRankDetailPresenter;
import com.ixrivex.android.activity.main.rankdetail.starconfig.StarInfo;
import com.ixrivex.android.activity.main.rankdetail.starconfig.StarUserConfigInfo;
import com.ixrivex.android.activity.main.ranklist.DateType;
import com.ixrivex.android.activity.main.sprite.IdolSprite;
import com.ixrivex.android.activity.main.sprite.listener.EntranceStatusListener;
import com.ixrivex.android.activity.main.sprite.widget.dialog.RewardDialog;
import com.ixrivex.android.activity.main.sprite.widget.entrance.IdolSpriteViewEntrance;
import com.ixrivex.android.apis.GetOpenManuRequest;
import com.ixrivex.android.apis.GetOpenManuResponse;
import com.ixrivex.android.apis.SignState;
import com.ixrivex.android.apis.UserSignInInfoResponse;
import com.ixrivex.android.apis.VoteStarResponse;
import com.ixrivex.android.apis.bean.BindResult;
import com.ixrivex.android.apis.bean.GuardStar;
import com.ixrivex.android.apis.bean.NeedCoinsResponse;
import com.ixrivex.android.apis.bean.RankDetailLunbo;
import com.ixrivex.android.apis.bean.RankScroll;
import com.ixrivex.android.apis.bean.RankVote;
import com.ixrivex.android.apis.bean.SFItem;
import com.ixrivex.android.apis.bean.ShareItem;
import com.ixrivex.android.apis.bean.StarInfoListItem;
import com.ixrivex.android.apis.bean.StarRankDetailResponse;
import com.ixrivex.android.apis.bean.WeChatMessage;
import com.ixrivex.android.apis.falloff.Gifts;
import com.ixrivex.android.apis.sensors.ReportApi;
import com.ixrivex.android.apis.sensors.SensorsApi;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.sharedpreference.NotificationParam;
import com.ixrivex.android.config.sharedpreference.SharePlatformWeChatParam;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.config.sharedpreference.api.SPUtils;
import com.ixrivex.android.config.sharedpreference.api.UserSignInInfoSharedPreference;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.framework.core.base.ResponseListener;
import com.ixrivex.android.framework.core.exception.RestException;
import com.ixrivex.android.groupguide.dialog.JoinGroupPlatformDialog;
import com.ixrivex.android.groupguide.dialog.JoinGroupTipDialog;
import com.ixrivex.android.groupguide.dialog.LargeAmountTipDialog;
import com.ixrivex.android.groupguide.utils.GroupTipSharedPrefrence;
import com.ixrivex.android.groupguide.utils.PostEvenUtils;
import com.ixrivex.android.manager.ShareSdkManager;
import com.ixrivex.android.retrofit.ApiService;
import com.ixrivex.android.retrofit.IdolHttpRequest;
import com.ixrivex.android.retrofit.RetrofitUtil;
import com.ixrivex.android.teenmodel.TeenModelParam;
import com.ixrivex.android.teenmodel.TeenModelTipDialog;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.IdolUtilstatistical;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.NetworkUtil;
import com.ixrivex.android.util.PublicMethod;
import com.ixrivex.android.util.StringUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.ViewUtil;
import com.ixrivex.android.util.logger.Logger;
import com.ixrivex.android.util.logger.Logs;
import com.ixrivex.android.widget.CustomToast;
import com.ixrivex.android.widget.SFInfoView;
import com.ixrivex.android.widget.scrollable.ScrollableLayout;
import com.ixrivex.android.widget.star.StarLayout;
import com.ixrivex.android.wxapi.WXLoginManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.api.ScrollBoundaryDecider;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.mm.sdk.modelmsg.SendAuth;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import rx.Observer;

/**
 * Implements the presenter's View contract. The presenter is built in onCreate and kept in
 * starRankDetailPresenter, so setPresenter below is never needed to reach it.
 */
public class StarRankDetailFragment extends BaseFragment implements StarRankDetailContract.View {
    /**
     * Passed as the platform "type" of the bind request in startBindTask, both for the first bind
     * and for the forced re-bind from bindChangeDialog.
     */
    public static final String PLAT_WECHAT = "weixin";

    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.scrollableLayout)
    ScrollableLayout scrollableLayout;
    @BindView(R.id.starRankInfoHeader)
    StarRankInfoHeader starRankInfoHeader;
    @BindView(R.id.rankBannerContainer)
    RankBannerContainer rankBannerContainer;
    @BindView(R.id.ll_diamond)
    RelativeLayout llDiamond;
    @BindView(R.id.tv_diamond_title)
    TextView tvDiamondTitle;
    @BindView(R.id.tv_diamond_count)
    TextView tvDiamondCount;
    @BindView(R.id.guardVoteView)
    GuardVoteView guardVoteView;
    @BindView(R.id.magicIndicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.guardRank)
    GuardRank guardRank;
    @BindView(R.id.guardCard)
    GuardCard guardCard;
    @BindView(R.id.starLayout)
    StarLayout starLayout;
    @BindView(R.id.iv_my_guard)
    ImageView ivMyGuard;
    @BindView(R.id.guardBottom)
    GuardBottom guardBottom;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.iv_help)
    ImageView ivHelp;
    @BindView(R.id.view_SFInfo)
    SFInfoView mViewSFInfo;
    @BindView(R.id.rl_sf_enter)
    RelativeLayout rlSfEntence;
    @BindView(R.id.ll_diamond_bg)
    LinearLayout llDiamondBg;
    @BindView(R.id.entrance_diamond)
    IdolSpriteViewEntrance sprite;
    @BindView(R.id.firehome_rank_detail)
    FireHome mFireHome;
    @BindView(R.id.iv_go_xcx)
    ImageView mIvGoXcx;
    @BindView(R.id.ll_left_birthday)
    LinearLayout mLeftBirthdayLayout;
    @BindView(R.id.tv_left_birthday_count)
    TextView tvLeftBirthdayCount;
    @BindView(R.id.ll_birthday_bg)
    RelativeLayout mBirthdayLayout;
    @BindView(R.id.reward_dg)
    RewardDialog mRewardDg;
    @BindView(R.id.tv_title)
    TextView mBirthdayText;
    @BindView(R.id.entrance_text_bg)
    View entranceMessageBg;

    /**
     * Created lazily by playSound and then reused for every later vote sound; MUSIC_PATH names a
     * file in the app's assets, not on disk.
     */
    private SoundPool mSoundPool;
    private String MUSIC_PATH = "vote_click.mp3";

    /**
     * Set by the guardBottom UI-change callback; a null item or one with starid 0 means the
     * default look, and the entrance click handler reads its web URL.
     */
    private SFItem sfItem;
    /**
     * Bundle keys shared by newInstance and onCreate; both sides must use the same strings or the
     * arguments read back as defaults.
     */
    protected static String STAR_ID = "starId";
    protected static String STAR_NAME = "starName";
    protected static String DATE_TYPE = "dateType";
    protected static String FROM_SCREEN = "fromScreen";

    /**
     * Falls back to -1 in onCreate when the arguments bundle lacks STAR_ID.
     */
    private int starId;
    private String starName;
    private List<RankScroll> scrolls;
    private StarInfoListItem starInfoListItem;
    private LoadingDialog loadingDialog;
    private NumberShowDialog numberShowDialog;
    private DiamondNotEnoughDialog diamondNotEnoughDialog;
    private DiamondFloatingPayDialog diamondFloatingPayDialog;
    private FansContributionListFragment fansContributionListFragment;
    private FansGuardListFragment fansGuardListFragment;
    private TeenModelTipDialog teenModelTipDialog;
    private String[] titles;
    private DateType dateType = DateType.week;
    private LoginReceiver loginReceiver;
    private FinishReceiver finishReceiver;
    private StarRankDetailPresenter starRankDetailPresenter;
    /**
     * True while the reward dialog is on screen; the show_billboard_video_dialog broadcast skips
     * its header refresh in that state.
     */
    private boolean bShowRewardDg = false;
    /**
     * Guards mFireHome.init so the firework module is initialised at most once per fragment, even
     * though showStarRankInfo runs again on every refresh.
     */
    private boolean bInitFireworkModule = false;
    /**
     * Lets onResume skip updateSprite on the first resume, because onViewCreated has just done the
     * same work.
     */
    private boolean isFirstLoad = true;
    private boolean isDefaultUI = true;
    /**
     * Both links arrive through setWxLink with the rank detail response; goXcx puts wxlink into
     * the app-scheme URL, or forceWxLink after a forced re-bind.
     */
    private String wxlink;
    private String forceWxLink;
    private int fromScreen;
    private CustomToast loadingToast;
    /**
     * Star count of the last successful vote: 1 for a free vote, payStars for a paid one. The
     * follow-up dialogs print it as their star count.
     */
    private long cost;
    /**
     * Last successful vote response; the join-group, coupon and fire dialogs read it when they are
     * built or clicked, so it is stored before initVoteStarSuccessDilaog runs.
     */
    private VoteStarResponse voteStarResponse;
    private ActTipDialog actTipDialog;
    private FireFallOffDialog fireFallOffDialog;
    /**
     * Activity config for this star, loaded by getStarUserConfigInfo. It is set to null when the
     * response carries none, and it is left as it was when the request fails.
     */
    private StarInfo starInfo;
    private CouponFallOffDialog couponFallOffDialog;
    private CouponTipDialog couponTipDialog;
    private JoinGroupTipDialog joinGroupTipDialog;
    private LargeAmountTipDialog largeAmountTipDialog;
    /**
     * Rebuilt by initGifsList on each check in isShowActTipDialog and then handed to
     * CouponFallOffDialog, so it only holds gifts from the latest response.
     */
    private List<Gifts> giftslist;
    /**
     * True only between onPause and the next onResume; FinishReceiver finishes the activity only
     * in that window, so a visible page ignores the broadcast.
     */
    private boolean isCanFinish = false;
    /**
     * Records whether the activity-period views are applied, so setViewData and setBlankViewData
     * run only on a change of state and not on every config load.
     */
    private boolean actViews = false;
    /**
     * Seconds to add to the device clock to get server time; set from the server's now_time in
     * getStarUserConfigInfo and used by isStarActivity.
     */
    private long timeDifference = 0;

    /**
     * The dateType string is matched against DateType.week and DateType.month in onCreate; any
     * other string leaves the field's default.
     */
    public static StarRankDetailFragment newInstance(int starId, String starName, String dateType,int fromScreen) {
        StarRankDetailFragment collectDetailFragment = new StarRankDetailFragment();
        Bundle args = new Bundle();
        args.putInt(STAR_ID, starId);
        args.putString(STAR_NAME, starName);
        args.putString(DATE_TYPE, dateType);
        args.putInt(FROM_SCREEN, fromScreen);
        collectDetailFragment.setArguments(args);
        return collectDetailFragment;
    }

    /**
     * The receivers are registered on the host activity here and unregistered in onDestroy; the
     * two must stay paired, or the activity keeps delivering to a dead fragment.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            starId = getArguments().getInt(STAR_ID, -1);
            starName = getArguments().getString(STAR_NAME);
            String dateType = getArguments().getString(DATE_TYPE);
            fromScreen = getArguments().getInt(FROM_SCREEN, 0);
            // Only the strings of DateType.week and DateType.month are recognised; an empty or
            // unknown value keeps the previous setting.
            if (!TextUtils.isEmpty(dateType)) {
                if (DateType.week.getDateType().equals(dateType)) {
                    this.dateType = DateType.week;
                } else if (DateType.month.getDateType().equals(dateType)) {
                    this.dateType = DateType.month;
                }
            }
        }
        this.dateType = DateType.month;
        // The presenter owns all network loading for this page and reports back through the View
        // methods of this class.
        starRankDetailPresenter = new StarRankDetailPresenter(this, this.starId, this.dateType);
        // These four actions are handled by LoginReceiver; an action added here needs a branch
        // there too.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("idol_main_tab_login_state_change");
        intentFilter.addAction("update_rank_avatar_url");
        intentFilter.addAction("close_collect_star_dialog");
        intentFilter.addAction("show_billboard_video_dialog");
        loginReceiver = new LoginReceiver();
        getActivity().registerReceiver(loginReceiver, intentFilter);
        // FinishReceiver has its own filter, so the finish action never reaches LoginReceiver.
        finishReceiver = new FinishReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("star_rank_detail_activity_finish");
        getActivity().registerReceiver(finishReceiver, filter);
        IdolUtilstatistical.sensorStarRanking(starId,starName);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is bound by ButterKnife right after inflation, so the @BindView fields are
        // usable from onViewCreated on.
        View viewRoot = inflater.inflate(R.layout.fragment_star_rank_detail, container, false);
        ButterKnife.bind(this, viewRoot);
        return viewRoot;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // titles must be loaded before the adapter and setTabs, since both take their page count
        // from its length.
        titles = getResources().getStringArray(R.array.rank_title);
        // Both list fragments must exist before the adapter is set and before the scroll container
        // is chosen; the adapter may replace them with restored instances later.
        fansContributionListFragment = FansContributionListFragment.newInstance(starId, starName, this.dateType.getDateType());
        fansGuardListFragment = FansGuardListFragment.newInstance(starId, starName, this.dateType.getDateType());
        // Starts with page 0's list as the scrollable container, matching the pager's first page.
        scrollableLayout.getHelper().setCurrentScrollableContainer(fansContributionListFragment);
        RankListFragmentAdapter adapter = new RankListFragmentAdapter(getChildFragmentManager());
        viewPager.setAdapter(adapter);
        starRankInfoHeader.setFromScreen(fromScreen);
        // starInfo is still null here, so the diamond area's visibility depends on the login state
        // alone until the config arrives.
        init2020SFEnter();
        setTabs();
        addListener();
        initBindEnter();
        updateSprite();
        initGuardRank();
        // Loads the activity config without the fire dialog; the result decides whether the
        // activity-period views replace the diamond area.
        getStarUserConfigInfo(false);
        TeenModelParam.getInstance().initTeenModelMessage(getActivity(), null);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The bottom bar reloads its data on every start, so values changed on other screens show
        // when returning.
        guardBottom.initData(starId);
    }

    @Override
    public void onResume() {
        super.onResume();
        // From the second resume on, sprite and bottom bar are reloaded to pick up changes made
        // while the page was hidden.
        if (!isFirstLoad) {
            updateSprite();
        }
        isFirstLoad = false;
        // Re-checks teen mode only when the static flag says a teen-mode screen was opened.
        if(TeenModelParam.jumpTeenModelActivity) {
            TeenModelParam.getInstance().initTeenModelMessage(getActivity(), null);
        }
        isCanFinish = false;
    }

    /**
     * Only hides the mini-program button, when the user is logged out or the stored wx_bind flag
     * is false; wxBindDo sets that flag after a vote.
     */
    private void initBindEnter() {
        boolean islogin = PublicMethod.userIsLogin(IdolApplication.getContext());
        boolean isBind = (boolean) SPUtils.get(IdolApplication.getContext(), "wx_bind", false);
        if (!islogin || !isBind) {
            mIvGoXcx.setVisibility(View.GONE);
        }
    }
    /**
     * While logged in, both counters reset to 0 until remainderUpdate delivers the real balance.
     * The diamond background is toggled only outside an activity period, because setViewData owns
     * it during one.
     */
    private void init2020SFEnter() {
        if(checkLogin()) {
            tvDiamondCount.setText(String.valueOf(0));
            tvLeftBirthdayCount.setText(String.valueOf(0));
            if (starInfo == null || !isStarActivity()){
                llDiamondBg.setVisibility(View.VISIBLE);
            }
        } else {
            if (starInfo == null || !isStarActivity()){
                llDiamondBg.setVisibility(View.GONE);
            }
        }
    }

    /**
     * First data requests; the diamond balance needs a user id, so it is skipped when logged out,
     * while sign state and rank detail load in both cases.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if(checkLogin()) {
            String userId = UserParamSharedPreference.getInstance().getUserId(getContext());
            starRankDetailPresenter.requestDiamondCount(userId);
        }
        starRankDetailPresenter.getSignState();
        starRankDetailPresenter.getRankDetailData();
    }

    /**
     * Builds the tab strip on a CommonNavigator and binds it to the pager; the tab count follows
     * titles, like the adapter's.
     */
    private void setTabs() {
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                return titles == null ? 0 : titles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setTextSize(15);
                simplePagerTitleView.setText(titles[index]);
                simplePagerTitleView.setGravity(Gravity.TOP);
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(getContext(), R.color.white_transparent_70));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(getContext(), R.color.white));
                // A tab click refreshes that page's list first, then switches to it without
                // animation.
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Index 0 is the contribution list; any other index refreshes the guard
                        // list.
                        if (index == 0) {
                            fansContributionListFragment.pullToRefresh();
                        } else {
                            fansGuardListFragment.pullToRefresh();
                        }
                        viewPager.setCurrentItem(index, false);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                linePagerIndicator.setMode(1);
                linePagerIndicator.setRoundRadius(5);
                linePagerIndicator.setColors(ContextCompat.getColor(getContext(), R.color.white));
                return linePagerIndicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        LinearLayout titleContainer = commonNavigator.getTitleContainer();
        // The divider is an empty ColorDrawable whose intrinsic width of 60 dp only adds space
        // between the tab titles.
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        titleContainer.setDividerDrawable(new ColorDrawable() {
            @Override
            public int getIntrinsicWidth() {
                return ViewUtil.dipToPx(getContext(), 60);
            }
        });
        // Keeps the indicator line in step with the pager's scroll and page selection.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    private void addListener() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        ivShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareTheme();
            }
        });
        // The ScrollableLayout must scroll together with the list that is on screen, so each page
        // change swaps its container.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (position == 0) {
                    scrollableLayout.getHelper().setCurrentScrollableContainer(fansContributionListFragment);
                } else {
                    scrollableLayout.getHelper().setCurrentScrollableContainer(fansGuardListFragment);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Pull-to-refresh is allowed only when the ScrollableLayout reports it can be pulled;
        // load-more is turned off for the whole page.
        smartRefreshLayout.setScrollBoundaryDecider(new ScrollBoundaryDecider() {
            @Override
            public boolean canRefresh(View content) {
                return scrollableLayout.isCanPullToRefresh();
            }

            @Override
            public boolean canLoadmore(View content) {
                return false;
            }
        });
        // A refresh reloads the config, sign state, rank detail and the visible page's list; the
        // spinner stops in showStarRankInfo when the rank data arrives.
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getStarUserConfigInfo(false);
                starRankDetailPresenter.getSignState();
                starRankDetailPresenter.getRankDetailData();
                if (viewPager.getCurrentItem() == 0) {
                    fansContributionListFragment.pullToRefresh();
                } else {
                    fansGuardListFragment.pullToRefresh();
                }
            }
        });
        ivMyGuard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JumpUtil.jump2IdolGuardian(starId);
            }
        });
        llDiamond.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RemainderDialog remainderDialog = new RemainderDialog(getContext());
                remainderDialog.show();
            }
        });
        // Opens the web URL of the current sfItem in a browser and reports the click; an empty URL
        // does nothing.
        rlSfEntence.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(sfItem.getWeb_url()))
                    return;
                JumpUtil.jumpToBrower(sfItem.getWeb_url());
                ReportApi.supportactivepick(1,starId,starName);
            }
        });

        // Gates in order: login, then phone binding. Type 1 opens the floating dialog where the
        // user picks an amount. Any other type asks the presenter through checkCanPay whether the
        // held stars cover the fixed amount, and the answer comes back in showCanPay.
        guardBottom.setStarClickListener(new GuardBottom.StarClickListener() {
            @Override
            public void onclick(GuardStar guardStar) {
                if (!checkLogin()) {
                    JumpUtil.jump2LoginRegisterAc(getContext(), 0, 1);
                    return;
                }
                // 是否需要绑定手机号
                if(IdolUtil.getNeedbindPhone()) {
                    JumpUtil.jump2BindPhoneAc(getContext(), 1004);
                    return;
                }
                if (guardStar.getType()==1) {
                    showDiamondFloatingPayDialog();
                } else {
                    String userId = UserParamSharedPreference.getInstance().getUserId(getContext());
                    starRankDetailPresenter.checkCanPay(userId, guardStar.getStar());
                }
            }
        });
        guardBottom.setUiChangeListener(new GuardBottom.UIchangeListener() {
            @Override
            public void onUIchange(SFItem _sfItem) {
                // The callback can arrive after the fragment is detached; getResources below would
                // then fail, so it returns early.
                if (!isAdded())
                    return;
                // A null item or starid 0 selects the default theme; any other item switches
                // icons, colours and background to the special theme.
                isDefaultUI = _sfItem == null || _sfItem.getStarid() == 0;
                sfItem = _sfItem;
                init2020SFEnterView(isDefaultUI,sfItem);
                ivHelp.setImageResource(isDefaultUI ? R.drawable.ic_nani : R.drawable.ic_nani_sf);
                tvDiamondCount.setTextColor(isDefaultUI ? getResources().getColor(R.color.vivid_orange_1) : getResources().getColor(R.color.white));
                tvDiamondTitle.setTextColor(isDefaultUI ? getResources().getColor(R.color.clr_normal_diamond_title) : getResources().getColor(R.color.white));
                llDiamondBg.setBackground(isDefaultUI?getResources().getDrawable(R.drawable.bg_guard_left):getResources().getDrawable(R.drawable.bg_guard_left_sf));
                guardVoteView.setDefaultUI(isDefaultUI);
                // Setting the current status again makes the vote view redraw its state in the new
                // theme.
                guardVoteView.setGuardStatus(guardVoteView.getGuardStatus());
            }
        });

        // Gates in order: login, network, phone binding. With a known sign state, status 0 signs
        // in, 1 and 2 vote with a free star, 3 opens the guardian page, and other values do
        // nothing. Without a sign state it only fetches one, so the user must tap again.
        guardVoteView.setClickListener(new GuardVoteView.ClickListener() {
            @Override
            public void click() {
                if (!checkLogin()) {
                    JumpUtil.jump2LoginRegisterAc(getContext(), 0, 1);
                    return;
                }
                if (!NetworkUtil.checkNet(IdolApplication.getContext())) {
                    UIHelper.ToastMessage(IdolApplication.getContext(), R.string.no_network_retry);
                    return;
                }
                // 是否需要绑定手机号
                if(IdolUtil.getNeedbindPhone()) {
                    JumpUtil.jump2BindPhoneAc(getContext(), 1004);
                    return;
                }
                // 是否完成签到
                if (guardVoteView.getSignState() != null) {
                    int status =guardVoteView.getGuardStatus();
                    switch (status) {
                        case 0:
                            starRankDetailPresenter.setSignState();
                            break;
                        case 1:
                        case 2:
                            starRankDetailPresenter.voteByStar();
                            break;
                        case 3:
                            JumpUtil.jump2IdolGuardian(starId);
                            break;
                    }
                } else {
                    starRankDetailPresenter.getSignState();
                }
            }

            // Writes the balance into both counters, because either the diamond area or the
            // activity panel may be the visible one.
            @Override
            public void remainderUpdate(long remainder) {
                tvDiamondCount.setText("" + remainder);
                tvLeftBirthdayCount.setText("" + remainder);
            }
        });

        // A stored WeChat nickname counts as bound. Unbound users get WxBindDialog, whose confirm
        // button starts the WeChat auth flow; bound users go straight to goXcx(false). The click
        // report needs starInfoListItem.
        mIvGoXcx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String nickName = UserParamSharedPreference.getInstance().getwechatNickname(getContext());
                boolean wxBind = !TextUtils.isEmpty(nickName);
                Logs.i("是否已绑定微信：" + nickName);
                if (!wxBind) {
                    WxBindDialog wxBindDialog = new WxBindDialog(getContext());
                    wxBindDialog.setFrom(0);
                    wxBindDialog.setmClickLis(new WxBindDialog.ConfirmListener() {
                        @Override
                        public void onConfirmClick() {
                            bindThirdPlatform(PLAT_WECHAT);
                            ReportApi.mtaDialogBtnClick(starInfoListItem, "1");

                        }
                    });
                    wxBindDialog.show();
                    ReportApi.mtaBindDialogShow(starInfoListItem, "1");

                } else {
                    goXcx(false);
                }
                if (starInfoListItem != null)
                    ReportApi.mtaAngelBtnClick(starInfoListItem);
            }
        });
    }

    /**
     * Only the special theme fills the text carousel, with the ranking from sfItem; callers pass a
     * non-null sfItem whenever isDefaultUI is false.
     */
    private void init2020SFEnterView(boolean isDefaultUI, SFItem sfItem) {
        //初始化SFInfoView数据
        if (!isDefaultUI){
            List<String> textArrays = new ArrayList<>();
            textArrays.add("春节霸屏火热进行中 >");
            textArrays.add("当前艺人排名NO." + sfItem.getSort_list() + ">");
            mViewSFInfo .setTextArraysAndClickListener(textArrays);
        }
        rlSfEntence.setVisibility(isDefaultUI?View.GONE:View.VISIBLE);
        if(!isDefaultUI)
            ReportApi.supportactivdownshow(starId,starName);
    }

    /**
     * Builds the SoundPool once, with up to 8 streams, using the builder on API 21 and up and the
     * older constructor below. Every call loads the file again and plays it from the load-complete
     * listener. Any failure, such as a missing asset, is only printed, so the vote goes on without
     * sound.
     */
    private void playSound(String fileName) {
        try {
            if (mSoundPool == null) {
                if (Build.VERSION.SDK_INT >= 21) {
                    SoundPool.Builder builder = new SoundPool.Builder();
                    builder.setMaxStreams(8);
                    AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
                    attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
                    builder.setAudioAttributes(attrBuilder.build());
                    mSoundPool = builder.build();
                } else {
                    mSoundPool = new SoundPool(8, AudioManager.STREAM_MUSIC, 0);
                }

                mSoundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
                    @Override
                    public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                        // Full volume on both channels, priority 1, no loop, normal rate.
                        soundPool.play(sampleId, 1, 1, 1, 0, 1);
                    }
                });
            }
            AssetFileDescriptor afd = getActivity().getAssets().openFd(fileName);
            mSoundPool.load(afd, 0);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * One dialog is reused; it cannot be cancelled by back or by an outside tap, so the user has
     * to answer it.
     */
    private void showDiamondNotEnoughDialog(VoteStarResponse voteStarResponse) {
        if (diamondNotEnoughDialog == null) {
            diamondNotEnoughDialog = new DiamondNotEnoughDialog(getContext());
            diamondNotEnoughDialog.setCancelable(false);
            diamondNotEnoughDialog.setCanceledOnTouchOutside(false);
        }
        diamondNotEnoughDialog.show(voteStarResponse);
    }

    private void dismissDiamondNotEnoughDialog() {
        if (diamondNotEnoughDialog != null && diamondNotEnoughDialog.isShowing()) {
            diamondNotEnoughDialog.dismiss();
        }
    }

    /**
     * Created once with its listener. onPay checks the chosen star amount through checkCanPay.
     * onPayCoin converts coins at 20 stars each: 5 coins become sendStarTip(3, 100). Name,
     * remaining stars and activity data are pushed again after each show, so they reflect the
     * current state.
     */
    private void showDiamondFloatingPayDialog() {
        if (diamondFloatingPayDialog == null) {
            diamondFloatingPayDialog = new DiamondFloatingPayDialog(getContext());
            diamondFloatingPayDialog.setCanceledOnTouchOutside(false);
            diamondFloatingPayDialog.setPayListener(new DiamondFloatingPayDialog.PayListener() {
                @Override
                public void onPay(long payStars) {
                    String userId = UserParamSharedPreference.getInstance().getUserId(IdolApplication.getContext());
                    starRankDetailPresenter.checkCanPay(userId, payStars);
                }

                @Override
                public void onPayCoin(long payCoin) {
                    sendStarTip(3, payCoin * 20);
                }

                @Override
                public void startActActivity() {
                    StarRankDetailFragment.this.startActActivity();
                }
            });
        }
        diamondFloatingPayDialog.show();
        diamondFloatingPayDialog.setBaseData(starName, guardVoteView.getRemainStar());
        diamondFloatingPayDialog.setActData(starInfo,isStarActivity());
    }

    private void dismissDiamondFloatingPayDialog() {
        if (diamondFloatingPayDialog != null && diamondFloatingPayDialog.isShowing()) {
            diamondFloatingPayDialog.dismiss();
        }
    }

    /**
     * The loading dialog can be closed with back but not by an outside tap; the presenter shows
     * and hides it through showLoading and dismissLoading.
     */
    private void showLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(getContext());
            loadingDialog.setCancelable(true);
            loadingDialog.setCanceledOnTouchOutside(false);
        }
        loadingDialog.show();
    }

    private void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Reused dialog that shows the sent star count as text; it cannot be cancelled.
     */
    private void showNumberDialog(long number) {
        if (numberShowDialog == null) {
            numberShowDialog = new NumberShowDialog(getContext());
            numberShowDialog.setCancelable(false);
            numberShowDialog.setCanceledOnTouchOutside(false);
        }
        numberShowDialog.show(String.valueOf(number));
    }

    /**
     * Only a stored login state of exactly 1 counts as logged in.
     */
    private boolean checkLogin() {
        int loginState = UserParamSharedPreference.getInstance().getUserLoginState(IdolApplication.getContext());
        if (loginState == 1) {
            return true;
        } else {
            return false;
        }
    }


    @Override
    public void showRankDetailScroll(List<RankDetailLunbo> rankScrolls) {
        // The banner is hidden for a null or empty list, but the list is still passed on so the
        // container drops old items.
        if (rankScrolls != null && !rankScrolls.isEmpty()) {
            rankBannerContainer.setVisibility(View.VISIBLE);
        } else {
            rankBannerContainer.setVisibility(View.GONE);
        }
        rankBannerContainer.setRankScroll(rankScrolls);
    }

    @Override
    public void showStarRankInfo(List<RankScroll> rankScrolls, StarInfoListItem starInfoListItem, Firework[] fireworks) {
        // Caches the scroll list and star item; the reward dialog and the billboard broadcast
        // later redraw the header from them.
        this.scrolls = rankScrolls;
        this.starInfoListItem = starInfoListItem;
        // Logged-out users get the short setStarInfo overload; logged-in users get the overload
        // with a false flag.
        if (UserParamSharedPreference.getInstance().getUserLoginState(IdolApplication.getContext()) !=1) {
            starRankInfoHeader.setStarInfo(getActivity(), rankScrolls, starInfoListItem);
        } else {
            starRankInfoHeader.setStarInfo(getActivity(), rankScrolls, starInfoListItem, false);
        }

        Logs.i("当前明星数据 bInitFireworkModule==" + bInitFireworkModule);
        Logs.i("当前明星数据 response.express_list==" + fireworks);
        // Fireworks are initialised only on the first non-empty array; a later empty array hides
        // the module, and a later non-empty one just keeps the existing one.
        if (fireworks != null && fireworks.length > 0) {
            if (!bInitFireworkModule) {
                bInitFireworkModule = true;
                mFireHome.init(starInfoListItem, fireworks);
                mFireHome.setVisibility(View.VISIBLE);
            }
        } else {
            mFireHome.setVisibility(View.GONE);
        }

        // Ends the pull-to-refresh animation started by the refresh listener.
        smartRefreshLayout.finishRefresh();

    }

    @Override
    public void setWxLink(StarRankDetailResponse starRankInfoResponse) {
        Logs.i("打榜详情："+starRankInfoResponse.toString());
        Logs.i("打榜详情 小程序路径："+starRankInfoResponse.getWxlink());
        Logs.i("打榜详情 小程序路径："+starRankInfoResponse.getForceWxLink());

        // Stores both mini-program paths for goXcx; they stay null until the rank detail has
        // loaded.
        this.wxlink = starRankInfoResponse.getWxlink();
        this.forceWxLink = starRankInfoResponse.getForceWxLink();
    }

    @Override
    public void showStarRankVote(RankVote vote, StarInfoListItem starInfoListItem) {
        // The guard card shows only for a logged-in user whose vote has a non-zero rq_score_all;
        // the data is passed either way.
        if (checkLogin()) {
            if (vote == null || vote.getRq_score_all() == 0) {
                guardCard.setVisibility(View.GONE);
            } else {
                guardCard.setVisibility(View.VISIBLE);
            }
        } else {
            guardCard.setVisibility(View.GONE);
        }
        guardCard.setStarRankVote(getActivity(), vote, starId, starInfoListItem);
    }

    @Override
    public void showDiamondCount(long coin) {
        // The balance only reaches the floating pay dialog, and only once it has been created.
        if (diamondFloatingPayDialog != null) {
            diamondFloatingPayDialog.setCoin(coin);
        }
    }

    /**
     * After a floating payment: close the dialog, show the star count, refresh the balance, reload
     * the detail if the first load failed, and reload star info after 2000 ms. The report sends
     * coin / 100, so 600 becomes 6.0.
     */
    @Override
    public void voteFloatingPaySuccess(GuardStar guardGtar) {
        dismissDiamondFloatingPayDialog();
        showNumberDialog(guardGtar.getStar());
        String userId = UserParamSharedPreference.getInstance().getUserId(getContext());
        starRankDetailPresenter.requestDiamondCount(userId);
        if (!starRankDetailPresenter.checkInitDataSuccess()) {
            starRankDetailPresenter.getRankDetailData();
        }
        // The delayed task checks the presenter field before calling it.
        IdolApplication.getInstance().getUIHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (starRankDetailPresenter != null) {
                    starRankDetailPresenter.getRankStarInfo();
                }
            }
        }, 2000);
        IdolUtilstatistical.sensorPaySupport(starId,starName,((float)guardGtar.getCoin())/100,0);
    }

    @Override
    public void voteFloatingPayError(GuardStar guardGtar) {
        IdolUtilstatistical.sensorPaySupport(starId,starName,((float)guardGtar.getCoin())/100,1);
    }

    @Override
    public void voteFloatingPayError(long coin) {
        IdolUtilstatistical.sensorSupport(starId,starName,coin,1);
    }

    /**
     * Same follow-up as voteFloatingPaySuccess, except that the floating dialog is left alone.
     */
    @Override
    public void voteFixedPaySuccess(GuardStar guardStar) {
        showNumberDialog(guardStar.getStar());
        String userId = UserParamSharedPreference.getInstance().getUserId(getContext());
        starRankDetailPresenter.requestDiamondCount(userId);
        if (!starRankDetailPresenter.checkInitDataSuccess()) {
            starRankDetailPresenter.getRankDetailData();
        }
        IdolApplication.getInstance().getUIHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (starRankDetailPresenter != null) {
                    starRankDetailPresenter.getRankStarInfo();
                }
            }
        }, 2000);
        IdolUtilstatistical.sensorPaySupport(starId,starName,((float)guardStar.getCoin())/100,0);
    }

    @Override
    public void voteFixedPayError(GuardStar guardStar) {
        IdolUtilstatistical.sensorPaySupport(starId,starName,((float)guardStar.getCoin())/100,1);
    }

    @Override
    public void showVoteByStarSuccess(VoteStarResponse voteStarResponse) {
        // The vote view takes the response even on failure; only ok == 1 triggers the sound,
        // refreshes and follow-up dialogs.
        guardVoteView.setVoteStarResponse(voteStarResponse);
        if (voteStarResponse.ok == 1) {
            //播放音乐
            starLayout.addHeart(R.drawable.star_on);
            playSound(MUSIC_PATH);
            if (!starRankDetailPresenter.checkInitDataSuccess()) {
                starRankDetailPresenter.getRankDetailData();
            }
            IdolApplication.getInstance().getUIHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (starRankDetailPresenter != null) {
                        starRankDetailPresenter.getRankStarInfo();
                    }
                }
            }, 2000);
            IdolUtilstatistical.sensorSupport(starId,starName,1,1);
            // A status of 3 after the vote also opens the guardian page.
            if (guardVoteView.getGuardStatus() == 3) {
                JumpUtil.jump2IdolGuardian(starId);
            }
            // Marks the stored wx_bind flag that initBindEnter checks on the next page open.
            wxBindDo();
            // The response and a cost of 1 must be stored before initVoteStarSuccessDilaog, since
            // every dialog in the chain reads them.
            this.voteStarResponse= voteStarResponse;
            this.cost = 1;
            initVoteStarSuccessDilaog();
        }
    }

    /**
     * The join-group dialog is shown only when the response has a guide, the user is not in the
     * official group (0), and the stored preference allows it for this star; in every other case
     * the chain goes straight to isShowActTipDialog.
     */
    private void initVoteStarSuccessDilaog() {
        if(voteStarResponse.join_group_guide==null||voteStarResponse.join_group_guide.getIs_in_star_official_group()!=0||!GroupTipSharedPrefrence.getInstance().isShowJoinGroupTipDialog(getActivity(),starId+"")){
            isShowActTipDialog();
            return;
        }
        // Reports the dialog display with a fixed event key.
        PostEvenUtils.starRankDeatilDialog(starId+"",starName,"Ssel74j2geg5b7037obes1xas0");
        showJoinGroupTipDialog();
    }

    /**
     *显示加入明星官方群tips的弹窗
     */
    private void showJoinGroupTipDialog(){
        if (joinGroupTipDialog==null){
            joinGroupTipDialog=new JoinGroupTipDialog.Builder(getActivity())
                    .setPositiveButton(new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            PostEvenUtils.starRankDeatilDialog(starId+"",starName, "Si7a7lnr4oo6ajalsm9m0i9li1");
                            // "wx" and "qq" open their join link and continue the chain; "all"
                            // opens a platform chooser whose dismissal continues it; any other
                            // type ends the chain here.
                            switch (voteStarResponse.join_group_guide.getPlatformType()){
                                case "wx":
                                    JumpUtil.jump2TransitActivity(Uri.parse(voteStarResponse.join_group_guide.getWxJoinLink()));
                                    isShowActTipDialog();
                                    break;
                                case "qq":
                                    JumpUtil.jump2TransitActivity(Uri.parse(voteStarResponse.join_group_guide.getQqJoinLink()));
                                    isShowActTipDialog();
                                    break;
                                case "all":
                                    showSelectDialog();
                                    break;

                            }
                        }
                    })
                    .setNegativeButton(new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            PostEvenUtils.starRankDeatilDialog(starId+"",starName,"Soyvxrxilcodr9bj69dyzcv4t2");
                            // The decline button stores a per-star flag before continuing the
                            // chain; the close button does not.
                            GroupTipSharedPrefrence.getInstance().setStarPageSevenDay(getActivity(),starId+"",true);
                            isShowActTipDialog();
                        }
                    })
                    .setCloseButton(new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            PostEvenUtils.starRankDeatilDialog(starId+"",starName,"Soyvxrxilcodr9bj69dyzcv4t2");
                            isShowActTipDialog();
                        }
                    })
                    .create();
        }
        joinGroupTipDialog.setCanceledOnTouchOutside(false);
        joinGroupTipDialog.setCancelable(false);
        joinGroupTipDialog.show();

    }

    /**
     *显示多选择加群弹窗
     */
    private void showSelectDialog(){
        // A new chooser is built on each call; its dismiss callback is the only way the chain goes
        // on to isShowActTipDialog.
        JoinGroupPlatformDialog joinGroupPlatformDialog=new JoinGroupPlatformDialog.Builder(getActivity())
                .setData(voteStarResponse.join_group_guide,starId+"",starName).dialogDismiss(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        isShowActTipDialog();
                    }
                })
                .create();
        joinGroupPlatformDialog.setCanceledOnTouchOutside(false);
        joinGroupPlatformDialog.setCancelable(false);
        joinGroupPlatformDialog.show();
        PostEvenUtils.joinGroupPlatform(starId+"",starName, "4","Sfyysfc4df7g57m0w30cixdw23");
    }

    /**
     * Picks at most one dialog, in order: vip coupon gifts, then fire power, then the activity
     * tip. initGifsList also fills giftslist, which showFallOffDialog reads. When fire power is
     * positive and no config is loaded yet, the config is fetched with isShow true and the fire
     * dialog follows its arrival.
     */
    private void isShowActTipDialog() {
        if (voteStarResponse.giftinfo != null && voteStarResponse.giftinfo.gifts.size() > 0 && initGifsList(voteStarResponse.giftinfo.gifts).size() > 0) {
            showFallOffDialog();
        } else if (voteStarResponse.fire_power > 0) {
            if (starInfo == null) {
                getStarUserConfigInfo(true);
            } else {
                showFireFallOffDialog();
            }
        } else {
            // The activity tip also needs the stored per-star preference to allow it.
            if (starInfo != null && isStarActivity()) {
                if (UserParamSharedPreference.getInstance().getShowActDialog(getActivity(), starId + "")) {
                    showActTipDialog();
                }
            }
        }
    }

    @Override
    public void showCanPay(NeedCoinsResponse needCoinsResponse, long stars) {
        // Enough held stars send right away with pay type 0. Otherwise StarPayDialog offers to buy
        // the rest and sends with pay type 1. Example: holding 30 of 50 opens the dialog; holding
        // 60 sends 50.
        if (needCoinsResponse.getHas_stars() < stars) {
            StarPayDialog starPayDialog = new StarPayDialog(getContext());
            starPayDialog.setCanceledOnTouchOutside(false);
            starPayDialog.setPayListener(new StarPayDialog.PayListener() {
                @Override
                public void onPay(long payCoin) {
                    sendStarTip(1, payCoin);
                }
            });
            starPayDialog.show(needCoinsResponse, stars, starId);
            // Updates the vote view with the server's held-star count.
            guardVoteView.setStarNumber(needCoinsResponse.getHas_stars());
        } else {
            sendStarTip(0, stars);
        }
    }

    private void sendStarTip(int payType, long payStars) {
        // Asks for confirmation when the star has is_best_votetimes 0 and the amount reaches
        // send_votetimes_max. With a max of 10000, 10000 asks and 9999 pays directly. With no star
        // item loaded it always pays directly.
        if (starInfoListItem != null && starInfoListItem.getIs_best_votetimes() == 0 && payStars >= starInfoListItem.getSend_votetimes_max()) {
            showLargeAmountTipDialog(payType, payStars);
        } else {
            starRankDetailPresenter.payStar(payType, payStars);
        }
    }

    @Override
    public void starPayResult(VoteStarResponse voteStarResponse, long payStars) {
        // ok == 1 runs the success path. Error code 10201 only shows the server's message.
        // Anything else, including a null response, opens the not-enough dialog with that
        // response.
        if (voteStarResponse != null && voteStarResponse.ok == 1) {
            guardVoteView.setVoteStarResponse(voteStarResponse);
            dismissDiamondFloatingPayDialog();
            showAnima(payStars);
            String userId = UserParamSharedPreference.getInstance().getUserId(getContext());
            starRankDetailPresenter.requestDiamondCount(userId);
            if (!starRankDetailPresenter.checkInitDataSuccess()) {
                starRankDetailPresenter.getRankDetailData();
            }
            IdolApplication.getInstance().getUIHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (starRankDetailPresenter != null) {
                        starRankDetailPresenter.getRankStarInfo();
                    }
                }
            }, 2000);
            IdolUtilstatistical.sensorSupport(starId,starName,payStars,0);
            // The response and cost are stored before the dialog chain starts, so the tips show
            // the amount just paid.
            this.voteStarResponse = voteStarResponse;
            this.cost = payStars;
            initVoteStarSuccessDilaog();
        } else if (voteStarResponse != null && voteStarResponse.errorCode == 10201) {
            UIHelper.ToastMessage(IdolApplication.getContext(), voteStarResponse.errorDescription);
        } else {
            showDiamondNotEnoughDialog(voteStarResponse);
        }
    }

    /**
     * Keeps only gifts whose type is "coupon" and id is "vip", and replaces the shared giftslist
     * with the result.
     */
    private List<Gifts> initGifsList(List<Gifts> list) {
        giftslist = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).gift_type.equals("coupon") && list.get(i).gift_id.equals("vip")) {
                giftslist.add(list.get(i));
            }
        }
        return giftslist;
    }

    private void showAnima(long stars) {
        // Three exact amounts get their own animation dialog; any other amount gets the plain
        // number dialog.
        if (stars == 1573) {
            show1573(stars);
        } else if (stars == 59420) {
            show59420(stars);
        } else if (stars == 201314) {
            show1314(stars);
        } else {
            showNumberDialog(stars);
        }
        wxBindDo();
    }

    private void wxBindDo() {
        SPUtils.put(IdolApplication.getContext(), "wx_bind", true);
    }


    /**
     * The animation dialogs read the star logo, so starInfoListItem must already be loaded.
     */
    private void show1573(long stars) {
        Anima1573Dialog anima1573Dialog = new Anima1573Dialog(getContext());
        anima1573Dialog.show(stars, starInfoListItem.getLogo_img_v2());
    }

    private void show59420(long stars) {
        Anima59420Dialog anima59420Dialog = new Anima59420Dialog(getContext());
        anima59420Dialog.show(stars, starInfoListItem.getLogo_img_v2());
    }

    private void show1314(long stars) {
        Anima1314Dialog anima1314Dialog = new Anima1314Dialog(getContext());
        anima1314Dialog.show(stars, starInfoListItem.getLogo_img_v2());
    }

    @Override
    public void showVoteStar(RankVote vote) {
        guardVoteView.setVote(vote);
    }

    @Override
    public void showSignState(SignState signState) {
        guardVoteView.setSignState(signState);

    }

    @Override
    public void showSetSignStateSuccess(UserSignInInfoResponse userSignInInfoResponse) {
        // A positive error code is a failure: 10115 sends the user to a forced login, and any
        // other code shows a sign-in failure toast.
        if (userSignInInfoResponse.error_code > 0) {
            if (userSignInInfoResponse.error_code == 10115) {
                IdolUtil.jumpTouserMainWelLoginForce(getActivity());
            } else {
                UIHelper.ToastCustomMessage(IdolApplication.getContext(), getResources().getString(R.string.user_sign_fail));
            }
        } else {
            // On success, other screens are told through the rank_sign_success broadcast, and the
            // response and sign-in time (milliseconds as a string) are stored.
            Intent intent = new Intent();
            intent.setAction("rank_sign_success");
            IdolApplication.getContext().sendBroadcast(intent);

            UserSignInInfoSharedPreference.getInstance().setUserSignInInfoResponse(IdolApplication.getContext(),userSignInInfoResponse);
            UserParamSharedPreference.getInstance().setUserSignInTime(IdolApplication.getContext(), System.currentTimeMillis()+"");
            showSignedDialog(userSignInInfoResponse);

            StarInfoListItem starInfoListItem=new StarInfoListItem();
            starInfoListItem.setSid(starId);
            starInfoListItem.setName(starName);
            SensorsApi.sensorsSignClick(starInfoListItem,0);
            // A local SignState with has_sign = 1 marks the view as signed without another
            // request.
            SignState signState = new SignState();
            signState.has_sign = 1;
            guardVoteView.setSignSuccess(userSignInInfoResponse.getVote(), signState);
        }
    }

    private void showSignedDialog(UserSignInInfoResponse userSignInInfoResponse) {
        // The dialog needs an attached activity and a vote in the response; if either is missing
        // it is skipped.
        if (getActivity() == null || userSignInInfoResponse == null || userSignInInfoResponse.getVote() == null) {
            return;
        }
        UserSignForIdolDialog idolDialog = new UserSignForIdolDialog.Builder(getActivity()).create();
        idolDialog.setSignInfo(userSignInInfoResponse);
        idolDialog.setFrom(2);
        idolDialog.getWindow().setWindowAnimations(R.style.Sign_Dialog_Anim_Style);
        idolDialog.show();
    }

    @Override
    public void showSetSignStateError() {
        UIHelper.ToastCustomMessage(IdolApplication.getContext(), getResources().getString(R.string.user_sign_fail));
    }

    @Override
    public void showSignInfo(UserSignInInfoResponse response) {
        // Ignores responses without a vote.
        if (response == null || response.vote == null) {
            return;
        }
        guardVoteView.setVote(response.vote);
    }


    @Override
    public void showAddStarVoteTimeSuccess(RankVote vote) {
        if (vote != null) {
            guardVoteView.setVote(vote);
            // The toast shows the remaining count, allTimes minus voteTimes: 5 and 2 give 3.
            UIHelper.ToastMessage(IdolApplication.getContext(), getResources().getString(R.string.guard_share_success, vote.getAllTimes() - vote.getVoteTimes()));
        }
    }

    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    @Override
    public void dismissLoading() {
        dismissLoadingDialog();
    }

    @Override
    public boolean isActive() {
        // The presenter can check this before calling back into a detached view.
        return isAdded();
    }

    @Override
    public void showRankDetailEmpty() {

    }

    @Override
    public void showRankDetailError() {

    }

    /**
     * Ignores the argument; the presenter built in onCreate stays in use.
     */
    @Override
    public void setPresenter(StarRankDetailContract.Presenter presenter) {

    }

    /**
     * Serves the two list fragments built in onViewCreated; instantiateItem puts the fragments the
     * pager really shows (restored ones after a re-creation) back into the fields. Page titles are
     * empty because the MagicIndicator draws the tabs.
     */
    public class RankListFragmentAdapter extends FragmentPagerAdapter {
        RankListFragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the field instances; after a re-creation the pager may use restored
            // fragments instead, which instantiateItem then stores.
            if (position == 0) {
                return fansContributionListFragment;
            } else {
                return fansGuardListFragment;
            }
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Object item = super.instantiateItem(container, position);
            if (position == 0) {
                fansContributionListFragment = (FansContributionListFragment) item;
                // Only the page that is current rebinds the scroll container, so a neighbouring
                // page being created does not take it over.
                if (position == viewPager.getCurrentItem()) {
                    scrollableLayout.getHelper().setCurrentScrollableContainer(fansContributionListFragment);
                }
            } else {
                fansGuardListFragment = (FansGuardListFragment) item;
                if (position == viewPager.getCurrentItem()) {
                    scrollableLayout.getHelper().setCurrentScrollableContainer(fansGuardListFragment);
                }
            }
            return item;
        }

        @Override
        public int getCount() {
            // Matches the tab count so pages and titles stay aligned.
            return titles == null ? 0 : titles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return "";
        }
    }

    /**
     * 更新精灵数据
     *
     */
    private void updateSprite() {
        // Reloads the bottom bar only when it is bound and attached, then restarts the sprite
        // entrance with a status listener.
        Logs.i("updateSprite");
        if (guardBottom != null && isAdded()) {
            guardBottom.initData(starId);
        }
        if (sprite != null) {
            sprite.initSprite(new EntranceStatusListener() {
                @Override
                public void onShowEntranceMessage() {
                    Logs.i("updateSprite onShowEntranceMessage");
                    // The message background covers the page; tapping it hides both the background
                    // and the sprite's message.
                    entranceMessageBg.setVisibility(View.VISIBLE);
                    entranceMessageBg.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Logs.i("updateSprite entranceMessageBg OnClick");
                            entranceMessageBg.setVisibility(View.GONE);
                            sprite.hideMessage();
                        }
                    });
                }

                @Override
                public void onShowEntranceRewardDg(IdolSprite info) {
                    // A positive timeHold shows StarHoldDialog first, and the reward dialog opens
                    // only from its onNext.
                    if (info.timeHold > 0) {
                        new StarHoldDialog(getContext(), new StarHoldDialog.ClickCallback() {
                            @Override
                            public void onNext() {
                                showRewardDg(info);
                            }
                        }).show();
                    } else {
                        showRewardDg(info);
                    }

                }
            });
        }
    }

    /**
     * Configures the RewardDialog view from the layout with the star's data and callbacks, then
     * shows it.
     */
    private void showRewardDg(IdolSprite info) {
        mRewardDg.setFrom(2);
        mRewardDg.setStarNum(info.votetimes);
        if (starInfoListItem != null) {
            Logs.i("明星信息 starInfoListItem==" + starInfoListItem.toString());
        } else {
            Logs.i("明星信息 starInfoListItem==null");
        }
        mRewardDg.setSid(starId);
        mRewardDg.setStarName(starName);
        mRewardDg.setCallback(new RewardDialog.Callback() {
            @Override
            public void onRewardGet(int type) {
                // A collected reward reloads the rank detail, clears the stored uncollected count
                // and broadcasts the tab red-dot change; type 0 also redraws the header and
                // refreshes the sprite.
                Logs.i("领取奖励成功回调 type==" + type);
                //刷新榜单
                starRankDetailPresenter.getRankDetailData();
                NotificationParam.getInstance().setNotificationSpriteStarUncollected(IdolApplication.getContext(), 0);
                Intent intent = new Intent();
                intent.setAction("chagne_tab_sprite_reddot");
                IdolApplication.getContext().sendBroadcast(intent);
                if (type == 0) {
                    starRankInfoHeader.setStarInfo(getActivity(), scrolls, starInfoListItem);
                    //刷新精灵
                    if (sprite != null) {
                        sprite.refreshSprite();
                    }
                }
            }
        });
        mRewardDg.setDismissCallback(new RewardDialog.VideoRewardDialogCallback() {
            @Override
            public void onDismiss() {
                Logs.i("恭喜获得奖励弹窗关闭");
                // On close the header and sprite refresh and bShowRewardDg is cleared, which lets
                // the billboard broadcast update the header again.
                starRankInfoHeader.setStarInfo(getActivity(), scrolls, starInfoListItem);
                bShowRewardDg = false;
                if (sprite != null) {
                    sprite.refreshSprite();
                }
            }

            @Override
            public void onShow() {
                Logs.i("恭喜获得奖励弹窗显示");
                bShowRewardDg = true;
            }
        });
        mRewardDg.show();
    }


    private void initGuardRank() {
        // Uses the activity's fragment manager rather than the child one; the callback reloads the
        // rank detail when the guard rank asks for it.
        guardRank.init(getActivity().getSupportFragmentManager(), starId, new GuardRank.GardRankListener() {
            @Override
            public void refreshVoteStar() {
                Logs.i("guardRank refreshVoteStar");
                starRankDetailPresenter.getRankDetailData();
            }
        });
    }


    class LoginReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Login change: a logged-in user gets counters reset and balance, sign state, detail
            // and the visible list reloaded; in both states the diamond area is re-evaluated.
            String action = intent.getAction();
            if ("idol_main_tab_login_state_change".equals(action)) {
                if (checkLogin()) {
                    tvDiamondCount.setText(String.valueOf(0));
                    tvLeftBirthdayCount.setText(String.valueOf(0));
                    String userId = UserParamSharedPreference.getInstance().getUserId(getContext());
                    starRankDetailPresenter.requestDiamondCount(userId);
                    starRankDetailPresenter.getSignState();
                    starRankDetailPresenter.getRankDetailData();
                    if (viewPager.getCurrentItem() == 0) {
                        fansContributionListFragment.pullToRefresh();
                    } else {
                        fansGuardListFragment.pullToRefresh();
                    }
                }
                init2020SFEnter();
            } else if ("update_rank_avatar_url".equalsIgnoreCase(action)) {
                // Updates the guard card avatar only for a non-empty URL.
                String avatarUrl = intent.getStringExtra("avatarUrl");
                if (null != guardCard && !StringUtil.stringIsEmpty(avatarUrl)) {
                    guardCard.updateAvatar(avatarUrl);
                }
            } else if ("close_collect_star_dialog".equalsIgnoreCase(action)) {
                //关闭领取奖励弹窗
                if (mRewardDg != null) {
                    mRewardDg.dismiss();
                }
            } else if ("show_billboard_video_dialog".equalsIgnoreCase(action)) {
                // The header is redrawn only while no reward dialog is showing.
                if (!bShowRewardDg) {
                    starRankInfoHeader.setStarInfo(getActivity(), scrolls, starInfoListItem);
                }
            }
        }
    }

    class FinishReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("star_rank_detail_activity_finish".equals(action)) {
                if (isCanFinish) {
                    getActivity().finish();
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        // Undoes what onCreate registered, releases the carousel, stops the fireworks and tells
        // other screens through refresh_support_state.
        super.onDestroy();
        if (loginReceiver != null) {
            getActivity().unregisterReceiver(loginReceiver);
        }
        if (finishReceiver != null) {
            getActivity().unregisterReceiver(finishReceiver);
        }
        if (mViewSFInfo!=null)
            mViewSFInfo.releaseResources();
        mFireHome.stop();
        mFireHome.setVisibility(View.GONE);
        Intent intent = new Intent();
        intent.setAction("refresh_support_state");
        getActivity().sendBroadcast(intent);
        // Dismisses each follow-up dialog this fragment still holds, so none stays attached to the
        // finishing activity.
        if(teenModelTipDialog!=null){
            teenModelTipDialog.dismiss();
        }
        if(actTipDialog!=null)
            actTipDialog.dismiss();
        if(fireFallOffDialog!=null)
            fireFallOffDialog.dismiss();
        if(couponFallOffDialog!=null)
            couponFallOffDialog.dismiss();
        if(couponTipDialog!=null)
            couponTipDialog.dismiss();
        if (joinGroupTipDialog!=null)
            joinGroupTipDialog.dismiss();
        if (largeAmountTipDialog!=null)
            largeAmountTipDialog.dismiss();
    }


    /**
     * Not a Fragment lifecycle callback, so it runs only when called directly; it refreshes the
     * balance for a logged-in user.
     */
    public void onRestart() {
        if (checkLogin()) {
            String userId = UserParamSharedPreference.getInstance().getUserId(getContext());
            starRankDetailPresenter.requestDiamondCount(userId);
        }
    }

    /**
     * Shares to the given target. On completion it adds vote time through the presenter, whose
     * result arrives in showAddStarVoteTimeSuccess; errors and cancels are ignored.
     */
    public void shareTheme(String wxOrQQ) {
        if (!NetworkUtil.checkNet(getContext())) {
            UIHelper.ToastMessage(getContext(), getResources().getString(R.string.idol_init_network_error_msg));
            return;
        }
        String title = getString(R.string.guard_rank);
        String text = getString(R.string.rank_share_content, starName);
        String wxAppContent = getString(R.string.wx_app_content);
        // The share image falls back to a fixed default logo when the star logo is missing; the
        // mini-program image falls back to an empty string.
        String img = starInfoListItem != null && !TextUtils.isEmpty(starInfoListItem.getLogo_img_v2()) ? starInfoListItem.getLogo_img_v2() : "http://img.app.example/android_sys/idol_launcher_logo.png";
        String imgUrl = starInfoListItem != null && !TextUtils.isEmpty(starInfoListItem.getDongtai_img_v2()) ? starInfoListItem.getDongtai_img_v2() : "";
        ShareItem shareItem = new ShareItem();
        shareItem.setTitle(title);
        shareItem.setText(text);
        shareItem.setShare_url("http://app.example");
        shareItem.setImg(img);
        shareItem.setWx_app_text(wxAppContent);
        shareItem.setWx_app_img(imgUrl);
        ShareSdkManager.startShareTask(shareItem, "app_vote", "", starId, "", null, wxOrQQ, false, new ShareSdkManager.IdolShareListener() {
            @Override
            public void onComplete(Platform platform) {
                //增加明星打榜时间
                if (starRankDetailPresenter != null) {
                    starRankDetailPresenter.addStarVoteTime();
                }
            }

            @Override
            public void onError(Platform platform, Throwable throwable) {
            }

            @Override
            public void onCancel(Platform platform) {
            }
        }, null);
    }

    /**
     * Share from the top bar icon; it only reports the outcome, 0 for success and 1 for an error
     * or cancel.
     */
    public void shareTheme() {
        if (!NetworkUtil.checkNet(getContext())) {
            UIHelper.ToastMessage(getContext(), getResources().getString(R.string.idol_init_network_error_msg));
            return;
        }
        String title = getString(R.string.guard_rank);
        String text = getString(R.string.rank_share_content, starName);
        String wxAppContent = getString(R.string.wx_app_content);
        String img = starInfoListItem != null && !TextUtils.isEmpty(starInfoListItem.getLogo_img_v2()) ? starInfoListItem.getLogo_img_v2() : "http://img.app.example/android_sys/idol_launcher_logo.png";
        String imgUrl = starInfoListItem != null && !TextUtils.isEmpty(starInfoListItem.getDongtai_img_v2()) ? starInfoListItem.getDongtai_img_v2() : "";
        ShareItem shareItem = new ShareItem();
        shareItem.setTitle(title);
        shareItem.setText(text);
        shareItem.setShare_url("http://app.example");
        shareItem.setImg(img);
        shareItem.setWx_app_text(wxAppContent);
        shareItem.setWx_app_img(imgUrl);
        ShareSdkManager.startShareTask(shareItem, "app_vote", "", starId, "", null, null, new ShareSdkManager.IdolShareListener() {
            @Override
            public void onComplete(Platform platform) {
                IdolUtilstatistical.sensorRankingShare(starId,starName,0);
            }

            @Override
            public void onError(Platform platform, Throwable throwable) {
                IdolUtilstatistical.sensorRankingShare(starId,starName,1);
            }

            @Override
            public void onCancel(Platform platform) {
                IdolUtilstatistical.sensorRankingShare(starId,starName,1);
            }
        }, null);
    }

    /**
     * 绑定第三方微信。
     *
     */
    public void bindThirdPlatform(String platformType) {
        // Checks the network, then shows a loading toast kept in loadingToast, which the auth and
        // bind callbacks cancel later.
        if (!IdolUtil.checkNet(getContext())) {
            UIHelper.ToastMessage(getContext(), getContext().getResources().getString(R.string.idol_init_network_error_msg));
            return;
        }
        loadingToast = CustomToast.makeText(IdolApplication.getInstance().getCurrentActivity(), "请稍候...", Toast.LENGTH_SHORT, 1);
        loadingToast.showLoading(false);
        wechatAuth(platformType);
    }

    /**
     * 微信绑定
     */
    public void wechatAuth(String platformType) {
        Logs.i("wechatLogin");
        // Needs the WeChat app installed; otherwise it only shows a toast.
        if (!IdolApplication.mWxApi.isWXAppInstalled()) {
            UIHelper.ToastCustomMessage(getContext(), "您还未安装微信客户端");
            return;
        }
        // The listener is set on the shared WXLoginManager before the auth request is sent, so the
        // WeChat callback finds it.
        WXLoginManager.getInstance().setOnWXLoginListener(new WXLoginManager.WXLoginListener() {
            @Override
            public void getWechatMessage(WeChatMessage weChatMessage) {
                Logs.i("getWechatMessage ==" + weChatMessage);
                String access_token = weChatMessage.getAccess_token();
                String openid = weChatMessage.getOpenid();
                //保存access_token
                if (!TextUtils.isEmpty(access_token)) {
                    SharePlatformWeChatParam.getInstance().setAccesstoken(getContext(), access_token);
                    UserParamSharedPreference.getInstance().setWechatToken(getContext(), access_token);
                }
                if (!TextUtils.isEmpty(openid)) {
                    SharePlatformWeChatParam.getInstance().setOpenId(getContext(), openid);
                    UserParamSharedPreference.getInstance().setwechatOpenid(getContext(), openid);
                }
                startBindTask(platformType, access_token, "0");
            }

            @Override
            public void wxErrAuthDenied(String wxerrCodeAuthDenied) {
                Logs.i("微信授权拒绝wxErrAuthDenied：");
                authorFail(wxerrCodeAuthDenied);
            }

            @Override
            public void wxErrUserCancel(String wxerrUserCancel) {
                Logs.i("微信授权取消：");
                authorCancle();
            }

            @Override
            public void wxErrAuthError(String wxerrAuthError) {
                Logs.i("wxErrAuthError");
                authorFail(wxerrAuthError);
            }
        });
        // Requests the user-info scope and tags the request with its own state string.
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "idol_wx_bind";
        IdolApplication.mWxApi.sendReq(req);

    }

    /********************************* wx绑定 ****************************************************************************************/


    /**
     * 启动绑定任务。
     */
    public void startBindTask(String type, String token, String bindForce) {
        // Builds the bind form; access_token is added only when non-empty. bindForce "1" is the
        // forced re-bind sent from bindChangeDialog.
        Map<String, Object> map = new HashMap<>();
        map.put("type", type);
        map.put("platform", "android");
        map.put("apiVersion", "v2");
        map.put("bindForce", bindForce);
        if (!TextUtils.isEmpty(token)) map.put("access_token", token);
        IdolHttpRequest.setSubscribe(RetrofitUtil.getRetrofit().create(ApiService.class).bindThirdPlatform("https://user.app.example/login.php?action=bindopen", map),
                new Observer<BindResult>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logs.i("绑定出错 onError:" + e.toString());
                        if (loadingToast != null)
                            loadingToast.cancel();
                        CustomToast.makeText(IdolApplication.getInstance().getCurrentActivity(), "绑定失败", Toast.LENGTH_SHORT, 1).showError(true);
                    }

                    @Override
                    public void onNext(BindResult bindResult) {
                        Logs.i("绑定 onNext() " + bindResult.toString());
                        if (loadingToast != null)
                            loadingToast.cancel();
                        // ok 1 is success: a forced bind shows the changed dialog, a normal one
                        // the done dialog, and the WeChat nickname is saved, which the
                        // mini-program button reads as bound.
                        if (bindResult.getOk() == 1) {
                            Logs.i("绑定成功 bindForce：" + bindForce);
                            if (bindForce.equals("1")) {
                                bindChangedDialog(bindResult);
                            } else {
                                bindDoneDialog(bindResult);
                            }
                            //保存微信昵称
                            UserParamSharedPreference.getInstance().setwechatNickname(getContext(), bindResult.getWxName());
                        } else if (bindResult.getOk() == 4) {
                            WxBindDialog wxBindDialog = new WxBindDialog(getContext());
                            wxBindDialog.setResponse(bindResult);
                            wxBindDialog.setFrom(2);
                            wxBindDialog.setmClickLis(new WxBindDialog.ConfirmListener() {
                                @Override
                                public void onConfirmClick() {
                                    goXcx(false);
                                    ReportApi.mtaDialogBtnClick(starInfoListItem, "3");
                                }
                            });
                            wxBindDialog.setmBindChangeLis(new WxBindDialog.ChangeBindListener() {
                                @Override
                                public void onBindChange() {
                                    bindChangeDialog(bindResult, token);
                                    ReportApi.mtaDialogBtnClick(starInfoListItem, "4");
                                }
                            });
                            wxBindDialog.show();
                            ReportApi.mtaBindDialogShow(starInfoListItem, "3");

                        } else {
                            CustomToast.makeText(IdolApplication.getInstance().getCurrentActivity(), "绑定失败", Toast.LENGTH_SHORT, 1).showError(true);
                        }

                    }
                });
    }

    /**
     * Confirms a normal bind and offers the mini-program through goXcx(false).
     */
    private void bindDoneDialog(BindResult bindResult) {
        WxBindDialog wxBindDialog = new WxBindDialog(getContext());
        wxBindDialog.setResponse(bindResult);
        wxBindDialog.setFrom(1);
        wxBindDialog.setmClickLis(new WxBindDialog.ConfirmListener() {
            @Override
            public void onConfirmClick() {
                goXcx(false);
                ReportApi.mtaDialogBtnClick(starInfoListItem, "2");
            }
        });
        wxBindDialog.show();
        ReportApi.mtaBindDialogShow(starInfoListItem, "2");
        Logs.i("绑定成功 bindDoneDialog：");

    }

    /**
     * Confirming the change sends the same token again with bindForce "1".
     */
    private void bindChangeDialog(BindResult bindResult, String token) {
        WxBindTipsDialog wxBindTipsDialog = new WxBindTipsDialog(getContext());
        wxBindTipsDialog.setResponse(bindResult);
        wxBindTipsDialog.setFrom(0);
        wxBindTipsDialog.setmClickLis(new WxBindTipsDialog.ConfirmListener() {
            @Override
            public void goXcxClick() {
                goXcx(false);
            }

            @Override
            public void changeBind() {
                startBindTask(PLAT_WECHAT, token, "1");
            }
        });
        wxBindTipsDialog.show();
    }

    /**
     * After a forced bind the mini-program opens with forceWxLink, through goXcx(true).
     */
    private void bindChangedDialog(BindResult bindResult) {
        WxBindTipsDialog wxBindTipsDialog = new WxBindTipsDialog(getContext());
        wxBindTipsDialog.setResponse(bindResult);
        wxBindTipsDialog.setFrom(1);
        wxBindTipsDialog.setmClickLis(new WxBindTipsDialog.ConfirmListener() {
            @Override
            public void goXcxClick() {
                goXcx(true);
            }

            @Override
            public void changeBind() {

            }
        });
        wxBindTipsDialog.show();
        Logs.i("更换绑定成功 bindChangedDialog：");

    }


    /**
     * 点击小程序precheck
     */
    private void goXcx(boolean needChange) {
        Logs.i("goXcx needChange==" + needChange);
        Logs.i("goXcx this.wxlink==" + wxlink);
        Logs.i("goXcx this.forceWxLink==" + forceWxLink);
        // Needs WeChat installed, a network and a logged-in user; a logged-out user is sent to
        // login instead.
        if (!IdolApplication.mWxApi.isWXAppInstalled()) {
            UIHelper.ToastMessage(IdolApplication.getContext(), "请先下载安装微信");
            return;
        }
        if (!IdolUtil.checkNet(IdolApplication.getContext())) {
            UIHelper.ToastMessage(IdolApplication.getContext(), IdolApplication.getContext().getResources().getString(R.string.idol_init_network_error_msg));
            return;
        }
        //判断用户是否登录
        int loginState = UserParamSharedPreference.getInstance().getUserLoginState(IdolApplication.getContext());
        if (loginState == 1) {
            GetOpenManuRequest getOpenManuRequest = new GetOpenManuRequest.Builder(
                    IdolUtil.getChanelId(IdolApplication.getContext()),
                    IdolUtil.getIMEI(IdolApplication.getContext()),
                    IdolUtil.getMac(IdolApplication.getContext())).create();
            // The server response picks the route. An empty wxappid, or one equal to the fixed
            // origin id, opens the app-scheme URL; any other id launches that mini-program through
            // the WeChat API. A null response or a REST error only logs.
            RestHttpUtil.getInstance(IdolApplication.getContext()).request(getOpenManuRequest, new ResponseListener<GetOpenManuResponse>() {
                @Override
                public void onComplete(GetOpenManuResponse getOpenManuResponse) {
                    if (getOpenManuResponse != null) {
                        Logger.LOG("BaseFragment", ">>>>====GetOpenManuResponse ==" + getOpenManuResponse);
                        if (!TextUtils.isEmpty(getOpenManuResponse.wxappid)) {
                            if (getOpenManuResponse.wxappid.equalsIgnoreCase("YOUR_MINIPROGRAM_ORIGIN_ID")) {
                                Logger.LOG("BaseFragment", ">>>+++resignBillboardTextView onClick 爱豆守护榜小程序 originid==YOUR_MINIPROGRAM_ORIGIN_ID");
                                // Uri.encode escapes the path, so its own ? and & characters stay
                                // inside the path parameter of the outer URL.
                                String url = "idolapp://app.example/start?action=miniprogram&path=" + Uri.encode(wxlink);
                                String urlForce = "idolapp://app.example/start?action=miniprogram&path=" + Uri.encode(forceWxLink);
                                JumpUtil.jump2TransitActivity(needChange ? Uri.parse(urlForce) : Uri.parse(url));
                            } else {
                                Logger.LOG("BaseFragment", ">>>+++resignBillboardTextView onClick 爱豆行程小程序 originid==" + getOpenManuResponse.wxappid);
                                IWXAPI api = WXAPIFactory.createWXAPI(getActivity(), "YOUR_WECHAT_APP_ID");
                                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                                req.userName = getOpenManuResponse.wxappid;
                                // The direct launch puts the star's sid in the path, so
                                // starInfoListItem must be loaded by then.
                                req.path = "/pages/subpages_v2/pages/skip_billboard_page/skip_billboard_page?sid=" + starInfoListItem.getSid();
                                req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
                                api.sendReq(req);
                            }
                        } else {
                            Logger.LOG("BaseFragment", ">>>+++resignBillboardTextView onClick 爱豆守护榜小程序 originid==YOUR_MINIPROGRAM_ORIGIN_ID");
                            String url = "idolapp://app.example/start?action=miniprogram&path=" + Uri.encode(wxlink);
                            String urlForce = "idolapp://app.example/start?action=miniprogram&path=" + Uri.encode(forceWxLink);
                            JumpUtil.jump2TransitActivity(needChange ? Uri.parse(urlForce) : Uri.parse(url));
                        }
                    }
                }

                @Override
                public void onRestException(RestException restException) {
                    Logger.LOG("BaseFragment", ">>>>======RestException error ==" + restException.toString());
                }
            });
        } else {
            //进入登录页面
            IdolUtil.jumpTouserLogin();
        }

    }

    /**
     * User cancel: shows a toast and cancels the loading toast.
     */
    private void authorCancle() {
        Logs.i("授权取消");
        UIHelper.ToastCustomMessage(getContext(), getContext().getResources().getString(R.string.auth_cancel));
        if (loadingToast != null)
            loadingToast.cancel();
    }

    /**
     * Auth denied or failed: cancels the loading toast, logs the code and shows the auth error
     * toast.
     */
    private void authorFail(String wxerrAuthError) {
        if (loadingToast != null)
            loadingToast.cancel();
        Logs.i("授权失败：" + wxerrAuthError);
        UIHelper.ToastCustomMessage(getContext(), getContext().getResources().getString(R.string.auth_error));
    }

    @Override
    public void onPause() {
        super.onPause();
        // Opens the window in which FinishReceiver may finish the activity.
        isCanFinish = true;
    }

    @Override
    public void showTeenModelDialog() {
        // Shows the teen-mode limit time; the positive button opens the teen-mode page in a
        // browser, and the dialog can be cancelled by back but not by an outside tap.
        teenModelTipDialog =new TeenModelTipDialog.Builder(getActivity())
                .setTitle("青少年模式中")
                .setMessage("青少年模式开启中，打榜和集结功能在"+ TeenModelParam.getInstance().getTeenModelLimitTime(getActivity())+"无法使用。")
                .setPositiveButton("关闭青少年模式 >", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        JumpUtil.jumpToBrowserByHttp(getActivity(), TeenModelParam.getInstance().getTeenModelUrl(getActivity()));
                    }
                }).
                        setNegativeButton("我知道了", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                            }
                        }).create();
        teenModelTipDialog.setCanceledOnTouchOutside(false);
        teenModelTipDialog.setCancelable(true);
        teenModelTipDialog.show();
    }

    /**
     * Loads this star's activity config. isShow true shows the fire dialog once the data arrives,
     * and that dialog checks the activity period again itself. A request error is ignored and
     * leaves starInfo unchanged.
     */
    private void getStarUserConfigInfo(final boolean isShow) {
        Map<String, Object> map = new HashMap<>();
        map.put("starid", starId);
        IdolHttpRequest.setSubscribe(RetrofitUtil.getRetrofit().create(ApiService.class).getStarUserConfigInfo("https://data.app.example/api_idol_fire_power.php?action=get_star_user_config_info",map),
                new Observer<StarUserConfigInfo>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(StarUserConfigInfo response) {
                if (response != null && response.getStar_info()!=null) {
                    starInfo = response.getStar_info();
                    // now_time is in server seconds and the device value is milliseconds / 1000:
                    // server 1000 against device 990 gives a timeDifference of 10.
                    timeDifference = starInfo.getNow_time()-System.currentTimeMillis()/1000;
                } else {
                    starInfo=null;
                }
                // Only a change of state swaps the views: inactive to active runs setViewData,
                // active to inactive runs setBlankViewData.
                if (starInfo != null && isStarActivity()&&!actViews){
                    actViews = true;
                    setViewData();
                } else if ((starInfo == null || !isStarActivity()) && actViews){
                    actViews = false;
                    setBlankViewData();
                }
                if (isShow) {
                    showFireFallOffDialog();
                }
            }
        });
    }

    /**
     * Swaps the diamond area for the two activity panels, loads their backgrounds with Glide as
     * bitmaps, sets the title, and makes the right panel open the activity page.
     */
    private void setViewData(){
        llDiamondBg.setVisibility(View.GONE);
        mLeftBirthdayLayout.setVisibility(View.VISIBLE);
        Glide.with(getActivity())
                .load(starInfo.getVote_bg_top_left())
                .asBitmap()
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                        BitmapDrawable bitmapDrawable = new BitmapDrawable(bitmap);
                        // setBackground exists from API 16, so older devices keep the default
                        // background.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            mLeftBirthdayLayout.setBackground(bitmapDrawable);
                        }
                    }
                });
        mBirthdayLayout.setVisibility(View.VISIBLE);
        Glide.with(getActivity())
                .load(starInfo.getVote_bg_top_right())
                .asBitmap()
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                        BitmapDrawable bitmapDrawable = new BitmapDrawable(bitmap);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            mBirthdayLayout.setBackground(bitmapDrawable);
                        }
                    }
                });
        mBirthdayText.setText(starInfo.getActivity_title());
        mBirthdayLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActActivity();
            }
        });
        // The bottom bar receives the same activity data.
        guardBottom.setActData(starInfo);
    }

    /**
     * Restores the diamond area and hides both activity panels; starInfo may be null here and is
     * passed on as is.
     */
    private void setBlankViewData(){
        llDiamondBg.setVisibility(View.VISIBLE);
        mLeftBirthdayLayout.setVisibility(View.GONE);
        mBirthdayLayout.setVisibility(View.GONE);
        guardBottom.setActData(starInfo);
    }

    private void showActTipDialog() {
        // Stores when this star's tip was shown, then builds a new dialog whose button opens the
        // activity page.
        if(starInfo!=null&&isStarActivity()) {
            UserParamSharedPreference.getInstance().setShowActDialogTime(getActivity(), starId+"", System.currentTimeMillis());
            actTipDialog = new ActTipDialog.Builder(getActivity())
                    .setStarName(starName)
                    .setStarCount(cost + "")
                    .setStarInfo(starInfo)
                    .setPositiveButton(new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            startActActivity();
                        }
                    }).create();
            actTipDialog.setCanceledOnTouchOutside(false);
            actTipDialog.setCancelable(true);
            actTipDialog.show();
        }
    }

    private void showFireFallOffDialog() {
        // Shown only during the activity period; the dialog shows cost and the stored vote
        // response.
        if(starInfo!=null&&isStarActivity()) {
            fireFallOffDialog = new FireFallOffDialog.Builder(getActivity())
                    .setStarName(starName)
                    .setStarCount(cost + "")
                    .setVoteStarResponse(voteStarResponse)
                    .setStarInfo(starInfo)
                    .setPositiveButton(new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            startActActivity();
                        }
                    }).create();
            fireFallOffDialog.setCanceledOnTouchOutside(false);
            fireFallOffDialog.setCancelable(true);
            fireFallOffDialog.show();
        }
    }

    private void startActActivity(){
        // Sends browser_activity_finish before opening the activity URL; starInfo must be non-null
        // here.
        IdolUtil.sendBroadcast("browser_activity_finish");
        JumpUtil.jumpToBrowserByHttp(getContext(),starInfo.getActivity_url());
    }

    private boolean isStarActivity(){
        if (starInfo==null) {
            return false;
        } else {
            // The window is half-open in server seconds. With start 1000, end 2000 and
            // timeDifference 10, a device time of 990 gives 1000, which is inside, and 1990 gives
            // 2000, which is outside.
            return System.currentTimeMillis()/1000+timeDifference >= starInfo.getActivity_star_time()
                    && System.currentTimeMillis()/1000+timeDifference < starInfo.getActivity_end_time();
        }
    }

    private void showFallOffDialog() {
        // Reads giftslist, which initGifsList filled just before in isShowActTipDialog.
        couponFallOffDialog = new CouponFallOffDialog.Builder(getActivity())
                .setStarCount(cost + "")
                .setGiftslist(giftslist)
                .setPositiveButton(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        showAccountTipDialog();
                    }
                }).create();
        couponFallOffDialog.setCanceledOnTouchOutside(true);
        couponFallOffDialog.setCancelable(true);
        couponFallOffDialog.show();
    }

    private void showAccountTipDialog(){
        // Opened from the coupon dialog's button; its fixed text says the activity has ended.
        couponTipDialog = new CouponTipDialog.Builder(getActivity())
                .setTitleDesc( "活动已经结束啦～","很遗憾，活动已经结束了，优惠券已无法使用")
                .showCancelBtn(false)
                .setPositiveButton("知道了", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                }).create();
        couponTipDialog.setCanceledOnTouchOutside(true);
        couponTipDialog.setCancelable(true);
        couponTipDialog.show();
    }

    /**
     * addStars carries the pay type and guardNum the star count passed by sendStarTip; confirming
     * sends both unchanged, and cancelling drops the payment.
     */
    private void showLargeAmountTipDialog(final int addStars, final long guardNum){
        largeAmountTipDialog =new LargeAmountTipDialog.Builder(getActivity())
                .setTitle(starName,guardNum)
                .setPositiveButton("确认送出", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        starRankDetailPresenter.payStar(addStars, guardNum);
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).create();
        largeAmountTipDialog.setCancelable(true);
        largeAmountTipDialog.setCanceledOnTouchOutside(false);
        largeAmountTipDialog.show();
    }
}
