/*
 * Shows a user's cards as two paged lists, one for cards not yet obtained and one for obtained
 * cards, under a header with the user's avatar and a total-count label. onCreate builds the
 * presenter and registers a login broadcast receiver. onViewCreated creates both lists and wires
 * the pager, tab strip and listeners. onActivityCreated, onRestart and the receiver ask the
 * presenter for data, but only while the stored login state is 1. The getDetailConfig callbacks
 * post their UI work to the scrollable layout and end the refresh, and the layout's scroll
 * container tracks the shown page.
 */
package com.ixrivex.android.activity.main.idolcard.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.BaseFragment;
import com.ixrivex.android.activity.main.base.GlideManager;
import com.ixrivex.android.activity.main.idolcard.IdolCardExclusiveIndexResponse;
import com.ixrivex.android.activity.main.idolcard.IdolCardIndexResponse;
import com.ixrivex.android.activity.main.idolcard.contract.IdolCardDetailContract;
import com.ixrivex.android.activity.main.idolcard.presenter.IdolCardDetailPresenter;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.util.ViewUtil;
import com.ixrivex.android.util.logger.Logs;
import com.ixrivex.android.util.view.RoundedImageView;
import com.ixrivex.android.widget.scrollable.ScrollableLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.api.ScrollBoundaryDecider;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView;

public class IdolCardDetailFragment extends BaseFragment implements IdolCardDetailContract.View  {

    // bound in IdolCardDetailFragment_ViewBinding
    RoundedImageView userHeadIv;
    TextView cardTextView;
    LinearLayout llBack;
    ViewPager viewPager;
    ScrollableLayout scrollableLayout;
    SmartRefreshLayout smartRefreshLayout;
    MagicIndicator magicIndicator;

    /**
     * The adapter's instantiateItem may replace these two with restored instances, so the
     * callbacks read the fields when they run instead of keeping earlier references.
     */
    private IdolCardNotObtainedListFragment idolCardNotObtainedListFragment;
    private IdolCardObtainedListFragment idolCardObtainedListFragment;
    private IdolCardDetailPresenter idolCardDetailPresenter;

    /**
     * Loaded from the card_title array in onViewCreated; its length sets the page count of both
     * the pager adapter and the tab strip, which report zero while it is still null.
     */
    private String[] titles ;

    private String userId;

    private IdolCardDetailFragment.LoginReceiver loginReceiver;

    /**
     * Argument key under which newInstance stores the user id and onCreate reads it back.
     */
    protected static String USER_ID = "userId";


    /**
     * The id travels in the arguments bundle, so a re-created fragment gets it back; a null id is
     * stored as is and handed on to the presenter and both lists.
     */
    public static IdolCardDetailFragment newInstance(String userid) {
        IdolCardDetailFragment fragment = new IdolCardDetailFragment();
        Bundle bundle=new Bundle();
        bundle.putString(USER_ID,userid);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments userId stays null.
        if (getArguments() != null) {
            userId = getArguments().getString(USER_ID);
        }
        idolCardDetailPresenter = new IdolCardDetailPresenter(this, userId);

        // The receiver is registered on the host activity here and unregistered in onDestroy, so
        // it is active for the fragment's whole life, not only while its view exists.
        IntentFilter filter = new IntentFilter();
        filter.addAction("idol_main_tab_login_state_change");
        loginReceiver = new IdolCardDetailFragment.LoginReceiver();
        getActivity().registerReceiver(loginReceiver, filter);


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.activity_true_love_detail_fragment, container, false);
        ButterKnife.bind(this, rootView);

        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Titles must be loaded before the adapter and setTabs below ask for the page count.
        titles = getResources().getStringArray(R.array.card_title);
        idolCardNotObtainedListFragment = IdolCardNotObtainedListFragment.newInstance(userId);
        idolCardObtainedListFragment = IdolCardObtainedListFragment.newInstance(userId);
        // Page 0 is shown first, so its list starts as the scroll container; instantiateItem swaps
        // in a restored instance if the pager brings one back.
        scrollableLayout.getHelper().setCurrentScrollableContainer(idolCardNotObtainedListFragment);

        IdolCardListFragmentAdapter idolCardListFragmentAdapter = new IdolCardListFragmentAdapter(getChildFragmentManager());
        viewPager.setAdapter(idolCardListFragmentAdapter);
        setHead();
        setTabs();
        addListener();


    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Data is requested only when the stored login state is 1; otherwise the lists and the
        // label keep their initial state.
        if (checkLogin()){
            idolCardDetailPresenter.requestDetail();
        }
    }


    private void setHead() {
        String headUrl = UserParamSharedPreference.getInstance().getUserHeadMiddleUrl(IdolApplication.getContext());
        Logs.i(">>>+++setHead headUrl=="+headUrl);
        if (!TextUtils.isEmpty(headUrl)){

            // An https avatar URL is rewritten to http before loading; an empty or null URL loads
            // nothing, and the image view keeps its layout default.
            if(headUrl!=null&&headUrl.startsWith("https://")){
                headUrl=headUrl.replace("https://","http://");
            }

            GlideManager.loadCommonImgHeader(IdolApplication.getContext(), headUrl,userHeadIv);

        }

    }



    private void setTabs() {

        magicIndicator.setBackgroundResource(R.drawable.round_indicator_bg);
        final CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles == null ? 0 : titles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ClipPagerTitleView clipPagerTitleView = new ClipPagerTitleView(context);
                // Sizes are raw pixels scaled by the screen density: at density 3.0 the text is
                // 45px and each side gets 180px of padding.
                clipPagerTitleView.setTextSize(ViewUtil.getDensity() *15f);
                clipPagerTitleView.setPadding((int)(ViewUtil.getDensity()*60f),0,(int)(ViewUtil.getDensity()*60f),0);
                clipPagerTitleView.setText(titles[index]);
                clipPagerTitleView.setTextColor(Color.parseColor("#393939"));
                clipPagerTitleView.setClipColor(Color.WHITE);
                clipPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A tab click also fires autoRefresh, whose listener re-requests the
                        // detail, so clicking a tab refetches while swiping between pages does
                        // not.
                        viewPager.setCurrentItem(index, false);//false代表没有滚动动画
                        smartRefreshLayout.autoRefresh();
                    }
                });
                return clipPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                float navigatorHeight = context.getResources().getDimension(R.dimen.common_navigator_height);
                float borderWidth = UIUtil.dip2px(context, 1);
                // The line fills the strip minus a border at top and bottom: a 60px strip with a
                // 2px border gives a 56px line. A 28px radius turns it into a pill, and the 2px Y
                // offset leaves the border visible.
                float lineHeight = navigatorHeight - 2 * borderWidth;
                indicator.setLineHeight(lineHeight);
                indicator.setRoundRadius(lineHeight / 2);
                indicator.setYOffset(borderWidth);
                indicator.setColors(Color.parseColor("#FF5E65"));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        LinearLayout titleContainer = commonNavigator.getTitleContainer(); // must after setNavigator
        // The divider reports zero width, so the title views sit edge to edge.
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        titleContainer.setDividerDrawable(new ColorDrawable() {
            @Override
            public int getIntrinsicWidth() {
                return ViewUtil.dipToPx(getContext(),0);
            }
        });
        // Binding makes the indicator follow the pager's scrolling and selection.
        ViewPagerHelper.bind(magicIndicator, viewPager);


    }

    private void addListener() {
        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back closes the whole host activity.
                getActivity().finish();
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the header scrolling tied to the visible list. Page 0 is the not-obtained
                // list, and any other index maps to the obtained list.
                if(position==0){
                    scrollableLayout.getHelper().setCurrentScrollableContainer(idolCardNotObtainedListFragment);
                }else {
                    scrollableLayout.getHelper().setCurrentScrollableContainer(idolCardObtainedListFragment);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Reporting the content as never at a boundary stops the pull gesture from starting a
        // refresh or a load-more, so refreshes start only from autoRefresh in the tab click.
        smartRefreshLayout.setScrollBoundaryDecider(new ScrollBoundaryDecider() {
            @Override
            public boolean canRefresh(View content) {
                return false;
            }

            @Override
            public boolean canLoadmore(View content) {
                return false;
            }
        });

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Each refresh re-requests the detail. The error, empty and success callbacks call
                // finishRefresh to end it.
                idolCardDetailPresenter.requestDetail();
            }
        });

    }

    /**
     * getItem returns the two fragment instances held in fields. instantiateItem puts the fragments
     * the pager really shows (restored ones after a re-creation) back into those fields, so results
     * can be pushed to them directly.
     */
    public class IdolCardListFragmentAdapter extends FragmentPagerAdapter {
        IdolCardListFragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int index) {
            if (index == 0) {
                return idolCardNotObtainedListFragment;

            } else {
                return idolCardObtainedListFragment;
            }
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Object item = super.instantiateItem(container, position);
            if (position == 0) {
                idolCardNotObtainedListFragment = (IdolCardNotObtainedListFragment) item;
                // Only the page on screen takes over as scroll container; it replaces the fresh
                // instance that onViewCreated set.
                if (position == viewPager.getCurrentItem()) {
                    scrollableLayout.getHelper().setCurrentScrollableContainer(idolCardNotObtainedListFragment);
                }
            } else {
                idolCardObtainedListFragment = (IdolCardObtainedListFragment) item;
                if (position == viewPager.getCurrentItem()) {
                    scrollableLayout.getHelper().setCurrentScrollableContainer(idolCardObtainedListFragment);
                }
            }
            return item;
        }

        @Override
        public int getCount() {
            return titles == null ? 0 : titles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Tab text is drawn by the CommonNavigator from titles, so the pager supplies none.
            return "";
        }
    }

    private boolean checkLogin() {
        // Login state is an int in shared preferences, and only the value 1 counts as logged in.
        return (UserParamSharedPreference.getInstance().getUserLoginState(getContext()) == 1);
    }


    @Override
    public void getDetailConfigFinish() {
        Logs.i(">>>+++getDetailConfigFinish>>>+++");
    }

    @Override
    public void getDetailConfigError() {
        Logs.i(">>>+++getDetailConfigError>>>+++");
        // View.post runs this block on the main thread after work already queued there. Only the
        // visible page switches to its empty view; the other list is left as it was.
        scrollableLayout.post(new Runnable() {
            @Override
            public void run() {
                if(viewPager.getCurrentItem()==0){
                    idolCardNotObtainedListFragment.showInitEmpty();
                }else {
                    idolCardObtainedListFragment.showInitEmpty();
                }
                // With no usable result the label states a total of zero cards.
                cardTextView.setText("共获得0张真爱卡");
                cardTextView.setVisibility(View.VISIBLE);
                smartRefreshLayout.finishRefresh();
            }
        });

    }

    @Override
    public void getDetailConfigEmpty() {
        Logs.i(">>>+++getDetailConfigEmpty>>>+++");
        // Handled the same way as the error case: empty view on the visible page, zero label,
        // refresh ended.
        scrollableLayout.post(new Runnable() {
            @Override
            public void run() {
                if(viewPager.getCurrentItem()==0){
                    idolCardNotObtainedListFragment.showInitEmpty();
                }else {
                    idolCardObtainedListFragment.showInitEmpty();
                }
                cardTextView.setText("共获得0张真爱卡");
                cardTextView.setVisibility(View.VISIBLE);
                smartRefreshLayout.finishRefresh();
            }
        });

    }

    @Override
    public void getDetailConfigSuccess(IdolCardExclusiveIndexResponse exclusiveIndexResponse, final IdolCardIndexResponse response) {
        Logs.i(">>>+++getDetailConfigSuccess exclusive=="+exclusiveIndexResponse);
        Logs.i(">>>+++getDetailConfigSuccess response=="+response);
        final IdolCardExclusiveIndexResponse exclusive = exclusiveIndexResponse;
        scrollableLayout.post(new Runnable() {
            @Override
            public void run() {
                // Both lists receive the new index, the hidden one too, but only the visible one
                // is asked to load below.
                idolCardNotObtainedListFragment.setIndex(exclusive, response);
                idolCardObtainedListFragment.setIndex(exclusive, response);
                if(viewPager.getCurrentItem()==0){
                    // The first result starts the list's first load, also on a page restored with
                    // its fetch flag set. Later results call pullToRefresh, and only when that
                    // list allows it.
                    if (!idolCardNotObtainedListFragment.hasInit){
                        idolCardNotObtainedListFragment.prepareFetchData(true);
                    }else {
                        if (idolCardNotObtainedListFragment.canRefresh){
                            idolCardNotObtainedListFragment.pullToRefresh();
                        }
                    }
                }else {
                    if (!idolCardObtainedListFragment.hasInit){
                        idolCardObtainedListFragment.prepareFetchData(true);
                    }else {
                        if (idolCardObtainedListFragment.canRefresh){
                            idolCardObtainedListFragment.pullToRefresh();
                        }
                    }
                }
                // The label shows the sum from getHasRankTotalNum, computed from the same two
                // responses passed to the lists.
                cardTextView.setText("共获得"+getHasRankTotalNum(exclusive, response)+"张真爱卡");
                cardTextView.setVisibility(View.VISIBLE);
                smartRefreshLayout.finishRefresh();
            }
        });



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
    public void setPresenter(IdolCardDetailContract.Presenter presenter) {
        Logs.i(">>>+++setPresenter>>>+++");
    }

    @Override
    public boolean isActive() {
        Logs.i(">>>+++isActive>>>+++");
        // Answers whether the fragment is attached to an activity, not whether it is visible.
        return isAdded();
    }

    @Override
    public void onDestroy() {
        Logs.i(">>>+++onDestroy>>>+++");
        super.onDestroy();
        // Pairs with the registration in onCreate.
        if (loginReceiver != null) {
            getActivity().unregisterReceiver(loginReceiver);
        }
    }

    /**
     * Public hook for the host to request fresh data again, with the same login check as
     * onActivityCreated.
     */
    public void onRestart(){
        Logs.i(">>>+++onRestart>>>+++");
        if (checkLogin()){
            idolCardDetailPresenter.requestDetail();
        }
    }

    /**
     * Sums has_rank_total over the regular list and has_exclusive_total over the exclusive list; a
     * null response or a null or empty list adds 0. For example, ranked totals 3 and 2 plus an
     * exclusive total of 1 give 6.
     */
    public int getHasRankTotalNum(IdolCardExclusiveIndexResponse exclusive, IdolCardIndexResponse response){
        int rank_total = 0;
        if(response!=null&&response.list!=null&&response.list.size()>0){
            for(int i = 0;i<response.list.size();i++){
                Logs.i(">>>+++getHasRankTotalNum response.list.get("+i+")=="+String.valueOf(response.list.get(i)));
                rank_total = rank_total+response.list.get(i).has_rank_total;
            }
        }
        if(exclusive!=null&&exclusive.list!=null&&exclusive.list.size()>0){
            for(int i = 0;i<exclusive.list.size();i++){
                Logs.i(">>>+++getHasRankTotalNum exclusive.list.get("+i+")=="+String.valueOf(exclusive.list.get(i)));
                rank_total = rank_total+exclusive.list.get(i).has_exclusive_total;
            }
        }
        Logs.i(">>>+++getHasRankTotalNum rank_total=="+rank_total);
        return rank_total;

    }

    class LoginReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Only the action registered in onCreate is handled. A change to a logged-out state
            // requests nothing, so the shown data stays until the next successful request.
            if ("idol_main_tab_login_state_change".equals(action)) {

                if (checkLogin()){
                    idolCardDetailPresenter.requestDetail();
                }
            }
        }
    }

}
