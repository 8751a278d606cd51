/*
 * Shows a star's rank lists as swipeable pages under a tab strip, plus a bottom bar with one
 * star's standing. onCreate reads the arguments, builds the presenter and registers an
 * application-wide receiver. onViewCreated sets up the load states, the pager adapter, the tabs
 * and the listeners, and then asks the presenter for the rank configuration. The presenter answers
 * through the contract's view methods, which switch the load state and fill the pages and tabs
 * from the returned descriptions. Broadcasts carrying a StarRank fill the bottom bar, whose
 * visibility also depends on swipes tracked in firstShow and canHideBottom.
 */
package com.ixrivex.android.activity.main.ranklist.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.BaseFragment;
import com.ixrivex.android.activity.main.rankdetail.activity.StarRankDetailActivity;
import com.ixrivex.android.activity.main.ranklist.DateType;
import com.ixrivex.android.activity.main.ranklist.RankListFragmentAdapter;
import com.ixrivex.android.activity.main.ranklist.StarRankListIntroDialog;
import com.ixrivex.android.activity.main.ranklist.contract.StarRankContract;
import com.ixrivex.android.activity.main.ranklist.presenter.StarRankPresenter;
import com.ixrivex.android.apis.bean.StarInfoListItem;
import com.ixrivex.android.apis.bean.StarRank;
import com.ixrivex.android.apis.bean.StarRankDesc;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.application.IdolApplicationManager;
import com.ixrivex.android.config.sharedpreference.api.SPUtils;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.widget.empty.RankEmptyCallback;
import com.ixrivex.android.widget.empty.RankLoadingCallback;
import com.ixrivex.android.widget.empty.RankTimeoutCallback;
import com.ixrivex.android.widget.glide.CircleTransform;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.kingja.loadsir.core.Transport;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class StarRankFragment extends BaseFragment implements StarRankContract.View {

    /**
     * Argument keys; DATE_TYPE is also read from the bottom-star broadcast, and RANK_TYPE is
     * written into the share broadcast.
     */
    protected static final String STAR_ID = "starId";
    protected static final String STAR_NAME = "starName";
    protected static final String RANK_TYPE = "rankType";
    protected static final String DATE_TYPE = "dateType";
    protected static final String MONTH_INDEX = "monthIndex";
    protected static final String FROM = "from";


    @BindView(R.id.rl_bottom_star)
    RelativeLayout rlBottomStar;
    @BindView(R.id.tv_rank)
    TextView tvRank;
    @BindView(R.id.iv_star_logo)
    ImageView ivStarLogo;
    @BindView(R.id.tv_star_name)
    TextView tvStarName;
    @BindView(R.id.tv_rank_score)
    TextView tvRankScore;
    @BindView(R.id.tv_rise_fall)
    TextView tvRiseFall;
    @BindView(R.id.tv_support)
    TextView tvSupport;

    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.fl_load)
    FrameLayout flLoad;
    @BindView(R.id.iv_share)
    ImageView ivShare;

    private int starId;
    private String starName = "";
    private int rankType;
    /**
     * dateType comes from the arguments and feeds the page adapter, while mDateType comes from the
     * last bottom-star broadcast and is passed to the detail screen.
     */
    private String dateType;
    private String mDateType;
    private int monthIndex;
    private int fromScreen;
    /**
     * Offset in pixels from the previous onPageScrolled call, used to tell which way the pager is
     * moving.
     */
    private int lastValue;
    /**
     * Stays true until the bar has been shown once or a swipe clears it; while true, the next
     * broadcast makes the bar appear even if it is hidden.
     */
    private boolean firstShow = true;

    private StarRankListIntroDialog starRankListIntroDialog;
    private RankListFragmentAdapter pageAdapter;
    private LoadService mBaseLoadService;
    private CommonNavigatorAdapter mMagicAdapter;
    private StarRankPresenter starRankPresenter;
    private List<StarRankDesc> starRankDescList = new ArrayList<>();
    private StarRankReceiver starRankReceiver;
    /**
     * False until the configuration loads, so page selections made before that never hide the bar.
     */
    private boolean canHideBottom;
    private StarRank mStarRank;


    /**
     * The values travel in the arguments bundle so the platform can rebuild the fragment with
     * them.
     */
    public static StarRankFragment newInstance(int starId, String starName, int rankType, String dateType,
                                               int monthIndex, int fromScreen) {
        StarRankFragment fragment=new StarRankFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(STAR_ID, starId);
        bundle.putString(STAR_NAME, starName);
        bundle.putInt(RANK_TYPE, rankType);
        bundle.putString(DATE_TYPE, dateType);
        bundle.putInt(MONTH_INDEX, monthIndex);
        bundle.putInt(FROM, fromScreen);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Missing keys fall back to -1, and the date type falls back to week; starName may be
            // null when no name was passed.
            starId = getArguments().getInt(STAR_ID, -1);
            starName = getArguments().getString(STAR_NAME);
            rankType = getArguments().getInt(RANK_TYPE, -1);
            dateType = getArguments().getString(DATE_TYPE, DateType.week.getDateType());
            monthIndex = getArguments().getInt(MONTH_INDEX, -1);
            fromScreen = getArguments().getInt(FROM, -1);
        }

        // Built before any view exists; it reports back through this fragment as its contract
        // view.
        starRankPresenter = new StarRankPresenter(this, starId, starName, rankType, fromScreen);
        // listen for the bottom star broadcast
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("rank_bottom_star");
        starRankReceiver = new StarRankReceiver();
        // Registered on the application context rather than the activity, so it keeps receiving
        // until onDestroy unregisters it.
        IdolApplication.getApplication().registerReceiver(starRankReceiver, intentFilter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_star_rank, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Starts in the loading state; the reload handler shows loading again and repeats the
        // configuration request.
        mBaseLoadService = new LoadSir.Builder()
                .addCallback(new RankLoadingCallback())
                .addCallback(new RankTimeoutCallback())
                .addCallback(new RankEmptyCallback())
                .setDefaultCallback(RankLoadingCallback.class)
                .build()
                .register(flLoad, new Callback.OnReloadListener() {
                    @Override
                    public void onReload(View v) {
                        mBaseLoadService.showCallback(RankLoadingCallback.class);
                        starRankPresenter.getRankConfig();
                    }
                });
        // Order matters: the adapter and tabs must exist and mBaseLoadService must be built before
        // addListener uses them, and the request comes last so its callbacks find everything
        // ready.
        initViews();
        initAdapter();
        setTabs();
        showDialog();
        addListener();
        starRankPresenter.getRankConfig();
    }

    private void showDialog() {
        starRankListIntroDialog = new StarRankListIntroDialog(getContext());
        starRankListIntroDialog.setCancelable(true);
        starRankListIntroDialog.setCanceledOnTouchOutside(true);
        // The stored flag defaults to true, so the intro dialog shows only on the first visit. It
        // is set to false before the delayed show, so the dialog appears at most once even if that
        // delay never fires.
        boolean typeDialog = (boolean) SPUtils.get(getContext(), "rank_list_tip", true);
        if (typeDialog) {
            SPUtils.put(getContext(), "rank_list_tip", false);
            // Shown 300 ms later on the UI handler.
            IdolApplication.getInstance().getUIHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    starRankListIntroDialog.show();
                }
            }, 300L);
        }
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
                try {
                    // The current page index selects the description; an empty list throws here,
                    // which the catch absorbs so the tap does nothing. Only the rank type is
                    // broadcast.
                    StarRankDesc desc = starRankDescList.get(mViewPager.getCurrentItem());
                    Intent intent = new Intent();
                    intent.setAction("rank_list_share");
                    Bundle bundle = new Bundle();
                    bundle.putInt(RANK_TYPE, desc.rankType);
                    intent.putExtras(bundle);
                    IdolApplication.getContext().sendBroadcast(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Hooks the retry button inside the timeout layout to show loading and request the
        // configuration again.
        mBaseLoadService.setCallBack(RankTimeoutCallback.class, new Transport() {
            @Override
            public void order(Context context, View view) {
                View handleView = view.findViewById(R.id.tv_network_error_retry);
                handleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mBaseLoadService.showCallback(RankLoadingCallback.class);
                        starRankPresenter.getRankConfig();
                    }
                });
            }
        });
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // a swipe past the threshold counts as the user having moved on
                if (positionOffset != 0) {
                    if (lastValue >= positionOffsetPixels) {
                        if (positionOffset > 0.70) {
                            firstShow = false;
                        }
                    } else if (lastValue < positionOffsetPixels) {
                        if (positionOffset < 0.30) {
                            firstShow = false;
                        }
                    }
                }
                // Stored on every call, including offset 0, so the next comparison is against the
                // latest frame.
                lastValue = positionOffsetPixels;
            }

            @Override
            public void onPageSelected(int position) {
                // Only after the configuration has loaded does a page change hide the bar. Once
                // hidden after its first showing, later broadcasts leave it hidden, since
                // showBottomStar needs firstShow or an already visible bar.
                if (canHideBottom && rlBottomStar.getVisibility() == View.VISIBLE) {
                    rlBottomStar.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        tvSupport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Needs a prior bottom-star broadcast; the star id and name come from it, and so
                // does mDateType.
                if (mStarRank != null) {
                    // close an open detail screen before opening a new one
                    if (mStarRank.starInfo != null) {
                        int id_star = mStarRank.starInfo.getSid();
                        String name_star = mStarRank.starInfo.getName();
                        // Finishes any detail screen that is already open before opening a new
                        // one, so only one exists.
                        if (IdolApplicationManager.getInstance().getActivity(StarRankDetailActivity.class.getName()) != null) {
                            IdolApplicationManager.getInstance().getActivity(StarRankDetailActivity.class.getName()).finish();
                        }
                        JumpUtil.jump2StarRankDetail(id_star, name_star, mDateType, 1);
                    }
                }
            }
        });
    }

    private void setTabs() {
        CommonNavigator mCommonNavigator = new CommonNavigator(getContext());
        mMagicAdapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Tab count follows the current description list, with zero when it is null.
                return starRankDescList == null ? 0 : starRankDescList.size();
            }

            @Override
            public IPagerTitleView getTitleView(final Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setTextSize(15);
                // Each title shows the description's rankName, and tapping it selects the page at
                // the same index.
                simplePagerTitleView.setText(starRankDescList.get(index).rankName);
                simplePagerTitleView.setGravity(Gravity.TOP);
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(getContext(), R.color.white_transparent_70));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(getContext(), R.color.white));

                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mViewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setRoundRadius(5);
                indicator.setColors(ContextCompat.getColor(getContext(), R.color.white));
                return indicator;
            }
        };
        mCommonNavigator.setAdapter(mMagicAdapter);
        magicIndicator.setNavigator(mCommonNavigator);
        // Keeps the indicator's selection and scroll in step with the pager.
        ViewPagerHelper.bind(magicIndicator, mViewPager);
    }

    private void initViews() {
        // Opened with fromScreen 4, the back button is hidden.
        if (fromScreen == 4) {
            ivBack.setVisibility(View.GONE);
        }
    }

    private void initAdapter() {
        // Created with the still-empty list; getRankConfigSuccess later supplies the real one.
        pageAdapter = new RankListFragmentAdapter(getChildFragmentManager(), starRankDescList, dateType, monthIndex, starId, starName);
        mViewPager.setAdapter(pageAdapter);
    }


    @Override
    public void getRankConfigSuccess(List<StarRankDesc> starRankDescList, int currentIndex) {
        mBaseLoadService.showSuccess();
        // Replacing the field makes the share button and the tab titles read the new list, and the
        // adapter receives the same list.
        this.starRankDescList = starRankDescList;
        pageAdapter.setStarRankDescList(starRankDescList);
        mMagicAdapter.notifyDataSetChanged();

        // keep every page alive
        mViewPager.setOffscreenPageLimit(starRankDescList.size());
        // Jumps to the presenter's chosen index without a smooth scroll.
        mViewPager.setCurrentItem(currentIndex, false);

        // From here on, switching pages may hide the bottom bar.
        canHideBottom = true;
    }

    @Override
    public void getRankConfigEmpty() {
        mBaseLoadService.showCallback(RankEmptyCallback.class);
    }

    @Override
    public void getRankConfigFinish() {

    }

    @Override
    public void getRankConfigError() {
        mBaseLoadService.showCallback(RankTimeoutCallback.class);
    }

    /**
     * Nothing is stored because the presenter is created directly in onCreate.
     */
    @Override
    public void setPresenter(StarRankContract.Presenter presenter) {
    }

    @Override
    public void showLoading() {
        mBaseLoadService.showCallback(RankLoadingCallback.class);
    }


    @Override
    public boolean isActive() {
        // Lets the presenter check that the fragment is still attached before touching its views.
        return isAdded();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in onCreate.
        if (starRankReceiver != null) {
            IdolApplication.getApplication().unregisterReceiver(starRankReceiver);
        }
    }

    /**
     * Shows the bottom star bar the first time, and refreshes it while it stays visible.
     */
    private void showBottomStar() {
        // Does nothing until a broadcast has supplied a StarRank and the bar view is bound.
        if (mStarRank != null && rlBottomStar != null) {
            if (firstShow || rlBottomStar.getVisibility() == View.VISIBLE) {
                firstShow = false;
                rlBottomStar.setVisibility(View.VISIBLE);
                tvRank.setText(String.valueOf(mStarRank.rank));
                tvRankScore.setText(String.valueOf(mStarRank.score));
                //rise
                if (mStarRank.rise > 0) {
                    tvRiseFall.setText(String.valueOf(mStarRank.rise));
                    tvRiseFall.setTextColor(ContextCompat.getColor(IdolApplication.getContext(), R.color.light_pink));
                    tvRiseFall.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_rise, 0, 0, 0);
                } else if (mStarRank.fall > 0) {
                    tvRiseFall.setText(String.valueOf(mStarRank.fall));
                    tvRiseFall.setTextColor(ContextCompat.getColor(IdolApplication.getContext(), R.color.strong_cyan_lime_green));
                    tvRiseFall.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_fall, 0, 0, 0);
                } else {
                    tvRiseFall.setText("");
                    tvRiseFall.setTextColor(ContextCompat.getColor(IdolApplication.getContext(), R.color.black));
                    tvRiseFall.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_no_change, 0, 0, 0);
                }
                // Without star info, the name is shown empty and an empty logo address is handed
                // to Glide.
                String str_star_name = "";
                String str_logo_img = "";
                StarInfoListItem starInfoBean = mStarRank.starInfo;
                if (starInfoBean != null) {
                    str_star_name = starInfoBean.getName();
                    str_logo_img = starInfoBean.getLogo_img();
                }
                tvStarName.setText(str_star_name);
                // The logo is cropped to a circle, with the default star logo shown as the
                // placeholder.
                Glide.with(getContext())
                        .load(str_logo_img)
                        .centerCrop()
                        .bitmapTransform(new CircleTransform(IdolApplication.getContext()))
                        .placeholder(R.drawable.ic_star_default_logo)
                        .into(ivStarLogo);
            }
        }
    }

    /**
     * Fills the bottom bar from broadcasts; one without a StarRank extra is ignored, and the
     * previous star and date type stay in place.
     */
    class StarRankReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("rank_bottom_star".equals(intent.getAction())) {
                StarRank starRank = (StarRank) intent.getParcelableExtra("StarRank");
                // The date type is stored alongside the star and later passed to the detail screen
                // when support is tapped.
                String dateType = intent.getStringExtra(DATE_TYPE);
                if (starRank != null) {
                    mStarRank = starRank;
                    mDateType = dateType;
                    showBottomStar();
                }
            }
        }
    }

}
