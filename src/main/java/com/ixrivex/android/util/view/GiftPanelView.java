/*
 * Builds a gift-picking panel: a ViewPager of GiftFragment pages cut from a gift list, a diamond
 * balance fetched over the network, and buttons for sending, recharging and two entrance links.
 * Construction reads the row count and lianji flag, chooses a portrait or landscape grid,
 * registers a broadcast receiver and starts a balance request. Callers must call initAdapter
 * before fillData, because fillData calls notifyDataSetChanged on pagerAdapter. The chosen gift
 * lives in the field gift, which fillData, page callbacks and broadcasts all write. onClick reads
 * it with diamond to either send or show the diamonds-lack dialog, and balance results reach the
 * TextView through handler.
 */
package com.ixrivex.android.util.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.dialog.DiamondsLackDialog;
import com.ixrivex.android.apis.PayWalletstatusRequest;
import com.ixrivex.android.apis.PayWalletstatusResponse;
import com.ixrivex.android.apis.bean.Gift;
import com.ixrivex.android.apis.bean.StarInfoListItem;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.framework.core.base.ResponseListener;
import com.ixrivex.android.framework.core.exception.RestException;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.logger.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * Container view that inflates its real layout in init and adds it as its only child; it is also
 * the click listener for its own buttons.
 */
public class GiftPanelView extends RelativeLayout implements View.OnClickListener {


    private static final String TAG = GiftPanelView.class.getSimpleName();
    private Context context;
    /**
     * One GiftFragment per page, rebuilt by every fillData call; the pager adapter reads this list
     * directly, so it must not be replaced, only cleared and refilled.
     */
    private List<Fragment> fragments = new ArrayList<Fragment>();
    private FragmentStatePagerAdapter pagerAdapter;
    private ViewPagerIndicator mPageIndicator;
    private RelativeLayout mRlPageIndicator;
    private ViewPager mViewPager;
    private LinearLayout mLlRecharge;
    private LinearLayout mLlsendGift;
    private LinearLayout mLlGiftPanel;
    private TextView mTvZuanNum;
    private ImageView mIvSendGift;
    private RelativeLayout mRlModou;
    private TextView mTvmodouNum;
    private TextView mTvListEntrance;
    private TextView mTvIdolName;

    private RelativeLayout mRlIdolSelect;

    private ArrayList<Gift> GiftArr = new ArrayList<Gift>();

    /**
     * Gift that the send button will send; null means nothing is chosen and onClick shows a toast
     * instead.
     */
    private Gift gift;

    /**
     * Last known balance: set from the network through handler, lowered locally by
     * updateUserDiamodNum(int).
     */
    private int diamond;

    /**
     * Gifts per page; init overwrites this and columns from rows, so the initializers only hold
     * until construction ends.
     */
    private int pageNum = 8;
    private int columns = 4;

    /**
     * Any value other than 2 selects the landscape layout and grid in init.
     */
    private int rows = 2;

    private boolean lianji = false;

    private GiftPanelClickListener clickListener;
    private ListEntranceListener entranceClickListener;
    private IdolListEntranceListener idolListClickListener;

    public GiftPanelView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public GiftPanelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.GIFT_PANLE_LAYOUT);
        try {
            // Index 1 of the styleable holds the row count and index 0 the lianji flag; the
            // defaults match the field initializers, so a missing attribute keeps the portrait
            // layout.
            rows = a.getInt(1, 2);
            lianji = a.getBoolean(0, false);
        } finally {
            // Recycling in finally returns the TypedArray even if a read throws.
            a.recycle();

        }
        // init must run after the attributes are read, since it branches on rows.
        init();

    }

    public GiftPanelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.GIFT_PANLE_LAYOUT);
        try {
            rows = a.getInt(1, 2);
            lianji = a.getBoolean(0, false);
        } finally {
            a.recycle();

        }
        init();

    }

    /**
     * Registers the receiver, inflates the layout chosen by rows, wires the views, fixes the pager
     * height and starts the balance request.
     */
    private void init() {
        Logger.LOG(TAG, "build");

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("action_update_gift_selecte_state");
        receiver = new ViewReceiver();
        // Registered on the application context rather than this view's context, so the matching
        // unregister in onDetachedFromWindow must use the same context.
        IdolApplication.getContext().registerReceiver(receiver, intentFilter);
        RelativeLayout v = null;

        // rows 2 gives 4 columns × 2 rows = 8 gifts per page; any other rows value gives one row
        // of 7, so pageNum is 7.
        if (rows == 2) {
            // 竖屏界面
            columns = 4;
            pageNum = 8;
            v = (RelativeLayout) LayoutInflater.from(context)
                    .inflate(R.layout.view_gift_panel, null, false);
        } else {
            columns = 7;
            pageNum = 7;
            // 横屏界面
            v = (RelativeLayout) LayoutInflater.from(context)
                    .inflate(R.layout.view_gift_panel_landscape, null, false);
        }
        Logger.LOG(TAG, "礼物显示行数：" + rows);
        Logger.LOG(TAG, "是否连击：" + lianji);

        // Fields must be bound before addView and before the pager height is set below.
        initUIs(v);
        addView(v);
        // The height comes from a dimen picked by the same rows test and replaces whatever height
        // the inflated layout gave the pager.
        int panelHeight = 0;
        if (rows == 2) {
            panelHeight = getResources().getDimensionPixelSize(R.dimen.gift_panel_height);
        } else {
            panelHeight = getResources().getDimensionPixelSize(R.dimen.gift_panel_height_landscape);
        }
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, panelHeight);
        mViewPager.setLayoutParams(lp);
        // Started during construction; it does nothing when offline or logged out, leaving diamond
        // at 0.
        updateUserDiamodNum();
    }

    /**
     * Binds every child view to a field and makes this view the click handler for the four
     * clickable ones; onClick tells them apart by identity.
     */
    private void initUIs(RelativeLayout v) {
        Logger.LOG(TAG, "initUIs");
        mViewPager = (ViewPager) v.findViewById(R.id.viewpager);
        mRlPageIndicator = (RelativeLayout) v.findViewById(R.id.rl_circlePageIndicator);
        mPageIndicator = (ViewPagerIndicator) v.findViewById(R.id.circlePageIndicator);
        mLlRecharge = (LinearLayout) v.findViewById(R.id.ll_recharge);
        mLlsendGift = (LinearLayout) v.findViewById(R.id.ll_send);
        mLlGiftPanel = (LinearLayout) v.findViewById(R.id.ll_gift_panel);
        mTvZuanNum = (TextView) v.findViewById(R.id.tv_zuan_num);
        mIvSendGift = (ImageView) v.findViewById(R.id.iv_send_gift);
        mRlModou = (RelativeLayout) v.findViewById(R.id.rl_modou);
        mTvmodouNum = (TextView) v.findViewById(R.id.tv_modou_num);
        mTvListEntrance = (TextView) v.findViewById(R.id.tv_list_entrance);

        mRlIdolSelect = (RelativeLayout) v.findViewById(R.id.rl_idol_list_entrance);
        mTvIdolName = (TextView) v.findViewById(R.id.tv_idol);

        mLlRecharge.setOnClickListener(this);
        mLlsendGift.setOnClickListener(this);
        mRlModou.setOnClickListener(this);
        // mTvListEntrance gets no listener here; the list-entrance click comes from mRlModou.
        mTvIdolName.setOnClickListener(this);
    }

    /**
     * Must be called once before fillData; with a null manager pagerAdapter stays null and the
     * pager has no adapter.
     */
    public void initAdapter(FragmentManager fm) {
        Logger.LOG(TAG, ">>>>>>++++++initAdapter++++++>>>>>>");
        if (fm != null) {
            pagerAdapter = new FragmentStatePagerAdapter(fm) {

                /**
                 * 页面数量
                 */
                @Override
                public int getCount() {
                    // An empty fragment list yields zero pages, so the pager shows nothing until
                    // fillData runs.
                    if (fragments != null && fragments.size() > 0) {
                        return fragments.size();
                    } else {
                        return 0;
                    }
                }

                /**
                 * 每个项要显示的界面
                 */
                @Override
                public Fragment getItem(int position) {
                    if (fragments != null && fragments.size() > 0) {
                        return fragments.get(position);
                    } else {
                        return null;
                    }

                }

                @Override
                public int getItemPosition(Object object) {

                    // POSITION_NONE makes the pager discard and recreate every page on
                    // notifyDataSetChanged, so a refill with new fragments replaces the old pages
                    // instead of keeping stale ones.
                    return POSITION_NONE;
                }
            };

            mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

                @Override
                public void onPageSelected(int position) {
                    int currPosition = 0;
                    if (fragments != null && fragments.size() > 0) {
                        // The modulo keeps the indicator index inside the page count; with a
                        // position below the size it equals the position.
                        currPosition = position % fragments.size();
                    }
                    mPageIndicator.setCurrentPosition(currPosition);
                }

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }

                @Override
                protected Object clone() throws CloneNotSupportedException {
                    return super.clone();
                }

            });
            // A failure to attach the adapter is only printed, leaving the panel without pages.
            try {
                mViewPager.setAdapter(pagerAdapter);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 填充数据
     */
    public void fillData(ArrayList<Gift> list) {
        // Null or empty input does nothing, so the previous pages and selection stay.
        if (list != null && list.size() > 0) {
            if (fragments != null && fragments.size() > 0) {
                fragments.clear();
            }
            Gift firstNode = list.get(0);
            // The first gift is preselected and becomes gift, so sending works without the user
            // tapping anything.
            firstNode.setIsSelect(1);
            gift = list.get(0);
            // Whole pages plus a remainder: 19 gifts at 8 per page give 2 and 3, so pages becomes
            // 3 and the last page holds indices 16–18. With 16 gifts the remainder is 0, so
            // lastpageNum becomes 8 and pages stays 2.
            int pages = list.size() / pageNum;
            int lastpageNum = list.size() % pageNum;
            if (lastpageNum > 0) {
                pages++;
            } else {
                lastpageNum = pageNum;
            }
            // With a single page the indicator row is hidden.
            if (pages <= 1) {
                mRlPageIndicator.setVisibility(View.INVISIBLE);
            }
            Logger.LOG(TAG, "礼物分页：" + pages);
            Logger.LOG(TAG, "最后一页个数：" + lastpageNum);
            for (int i = 1; i <= pages; i++) {

                ArrayList<Gift> subList = new ArrayList<Gift>();
                if (i == pages) {
                    // The last page copies only lastpageNum items from its start index, so a short
                    // final page never reads past the list end.
                    for (int j = (i - 1) * pageNum; j < (i - 1) * pageNum + lastpageNum; j++) {
                        subList.add(list.get(j));
                    }
                } else {
                    for (int j = (i - 1) * pageNum; j < i * pageNum; j++) {
                        subList.add(list.get(j));
                    }
                }
                // Each page receives its gift slice plus the grid settings through its arguments
                // bundle.
                Bundle bd = new Bundle();
                bd.putParcelableArrayList("giftArr", subList);
                bd.putInt("columns", columns);
                bd.putBoolean("lianji", lianji);
                Logger.LOG(TAG, "礼物第 " + i + "页有数据：" + subList.size() + "个");
                GiftFragment gridViewFragment = GiftFragment.newInstance(bd);
                // A tap on any page replaces gift with the tapped gift; a null report is logged
                // and ignored, keeping the previous choice.
                gridViewFragment.setItemChangeListener(new GiftFragment.ItemChangeListener() {

                    @Override
                    public void onItemChange(Gift currGift) {
                        // 更新礼物
                        if (currGift == null) {
                            Logger.LOG(TAG, "需要发送的礼物 == null");
                            return;
                        }
                        Logger.LOG(TAG, "需要发送的礼物：" + currGift.getTitle());
                        Logger.LOG(TAG, "需要发送的礼物是否选中：" + currGift.getIsSelect());
                        Logger.LOG(TAG, "需要发送的礼物id：" + currGift.get_id());
                        gift = currGift;
                    }

                });
                this.fragments.add(gridViewFragment);
            }
            // The indicator is rebuilt for the new page count before the pager is refreshed.
            mPageIndicator.setCount(fragments.size());
            mPageIndicator.initViews();
            pagerAdapter.notifyDataSetChanged();
            // Setting the offscreen limit to the page count keeps every page created while
            // swiping.
            mViewPager.setOffscreenPageLimit(fragments.size());
        }
    }

    /**
     * 填充数据
     */
    public void fillData(ArrayList<Gift> list, StarInfoListItem selectedIdol) {
        // Like fillData(list), but no gift starts selected: gift is reset to null, every gift's
        // isSelect is set to 0, and the star label is updated.
        if (list != null && list.size() > 0) {
            if (fragments != null && fragments.size() > 0) {
                fragments.clear();
            }
            gift = null;
            if (selectedIdol != null) {
                setIdolName(selectedIdol.getName());
            } else {
                // The literal "不选" passed here is turned into the prompt text by setIdolName.
                setIdolName("不选");
            }

            int pages = list.size() / pageNum;
            int lastpageNum = list.size() % pageNum;
            if (lastpageNum > 0) {
                pages++;
            } else {
                lastpageNum = pageNum;
            }
            if (pages <= 1) {
                mRlPageIndicator.setVisibility(View.INVISIBLE);
            }
            Logger.LOG(TAG, "礼物分页：" + pages);
            Logger.LOG(TAG, "最后一页个数：" + lastpageNum);
            for (int i = 1; i <= pages; i++) {

                ArrayList<Gift> subList = new ArrayList<Gift>();
                if (i == pages) {
                    for (int j = (i - 1) * pageNum; j < (i - 1) * pageNum + lastpageNum; j++) {
                        list.get(j).setIsSelect(0);
                        subList.add(list.get(j));
                    }
                } else {
                    for (int j = (i - 1) * pageNum; j < i * pageNum; j++) {
                        list.get(j).setIsSelect(0);
                        subList.add(list.get(j));
                    }
                }
                Bundle bd = new Bundle();
                bd.putParcelableArrayList("giftArr", subList);
                bd.putInt("columns", columns);
                bd.putBoolean("lianji", lianji);
                Logger.LOG(TAG, "礼物第 " + i + "页有数据：" + subList.size() + "个");
                GiftFragment gridViewFragment = GiftFragment.newInstance(bd);
                gridViewFragment.setItemChangeListener(new GiftFragment.ItemChangeListener() {

                    @Override
                    public void onItemChange(Gift currGift) {
                        // 更新礼物
                        if (currGift == null) {
                            Logger.LOG(TAG, "需要发送的礼物 == null");
                            return;
                        }
                        Logger.LOG(TAG, "需要发送的礼物：" + currGift.getTitle());
                        Logger.LOG(TAG, "需要发送的礼物是否选中：" + currGift.getIsSelect());
                        Logger.LOG(TAG, "需要发送的礼物id：" + currGift.get_id());
                        gift = currGift;
                    }

                });
                this.fragments.add(gridViewFragment);
            }
            mPageIndicator.setCount(fragments.size());
            mPageIndicator.initViews();
            pagerAdapter.notifyDataSetChanged();
            mViewPager.setOffscreenPageLimit(fragments.size());
        }
    }

    public void setIdolName(String name) {
        // name must not be null, since equalsIgnoreCase is called on it; "不选" in any case is shown
        // as the prompt "选择明星", anything else is shown as is.
        mTvIdolName.setText(name.equalsIgnoreCase("不选") ? "选择明星" : name);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();


    }

    @Override
    public void onClick(View v) {
        Logger.LOG(TAG, "onClick");
        // Send button: needs a chosen gift, then checks the balance against its value.
        if (v == mLlsendGift) {
            if (gift == null) {
                UIHelper.ToastMessage(context, "请选择礼物");
                return;
            }
            // The balance must be positive and at least the gift value: with diamond 50, a gift of
            // value 60 opens the dialog and one of value 40 is sent. A balance of 0 always opens
            // the dialog.
            if (diamond > 0 && diamond >= gift.getValue()) {
                // Without a clickListener nothing happens, not even the animation; the balance is
                // not lowered here, that only happens through updateUserDiamodNum(int).
                if (clickListener != null) {
                    startSendAnimator(mIvSendGift);
                    clickListener.onSendClick(gift);
                }
            } else {
                DiamondsLackDialog dialog = new DiamondsLackDialog.Builder(context).create();
                dialog.setTvRemind(getResources().getString(R.string.diamonds_lack));
                dialog.setClickCallBack(new DiamondsLackDialog.DiaologClickCallBack() {
                    @Override
                    public void onClickConfirm() {
                        // Confirming the dialog jumps to the wallet detail screen; cancelling just
                        // closes it.
                        JumpUtil.jump2WalletDetail();
                    }

                    @Override
                    public void onClickCancle() {

                    }
                });
                dialog.show();
            }
        } else if (v == mLlRecharge) {
            Logger.LOG(TAG, "mLlRecharge onClick");
            if (clickListener != null) {
                clickListener.onRechargeClick();
            }
        } else if (v == mRlModou) {
            if (entranceClickListener != null) {
                entranceClickListener.onListEntranceClick();
            }
        } else if (v == mTvIdolName) {
            if (idolListClickListener != null) {
                idolListClickListener.onIdolListEntranceClick();
            }
        }
    }

    /**
     * Fetches the balance for the logged-in user; it returns early when there is no network or the
     * login state is not 1.
     */
    public void updateUserDiamodNum() {
        if (!IdolUtil.checkNet(context)) {
            return;
        }
        if (UserParamSharedPreference.getInstance().getUserLoginState(context) != 1) {
            return;
        }
        String userid = UserParamSharedPreference.getInstance().getUserId(context);
        PayWalletstatusRequest request = new PayWalletstatusRequest.Builder(userid).create();
        RestHttpUtil.getInstance(context).request(request, new ResponseListener<PayWalletstatusResponse>() {

            @Override
            public void onComplete(PayWalletstatusResponse response) {
                if (response != null) {
                    Logger.LOG(TAG, "获取用户钻石：" + response.toString());
                    // Null, empty and the text "null" all count as a balance of 0; any other text
                    // goes through parseInt, which throws on non-numeric content.
                    if (response.diamond != null &&
                            !response.diamond.equalsIgnoreCase("") &&
                            !response.diamond.equalsIgnoreCase("null")) {
                        // The callback posts to handler instead of touching mTvZuanNum itself;
                        // handler was created during construction and runs on that thread's
                        // looper.
                        Message msg = handler.obtainMessage(GET_DIAMOD_DONE);
                        msg.arg1 = Integer.parseInt("" + response.diamond);
                        handler.sendMessage(msg);
                    } else {
                        Message msg = handler.obtainMessage(GET_DIAMOD_DONE);
                        msg.arg1 = Integer.parseInt("0");
                        handler.sendMessage(msg);
                    }
                } else {
                    Logger.LOG(TAG, "获取用户钻石null：");
                    // On a null response or a RestException the balance and its text stay
                    // unchanged, since GET_DIAMOD_FAIL does nothing in handler.
                    handler.sendEmptyMessage(GET_DIAMOD_FAIL);
                }
            }

            @Override
            public void onRestException(RestException paramRestException) {
                Logger.LOG(TAG, "onRestException()" + paramRestException.toString());
                handler.sendEmptyMessage(GET_DIAMOD_FAIL);
            }
        });
    }

    /**
     * Local decrement with no network call: a balance of 100 and sub 30 show 70; the result is not
     * clamped, so it can go below zero.
     */
    public void updateUserDiamodNum(int sub) {
        diamond = diamond - sub;
        mTvZuanNum.setText(diamond + "");
    }

    public void showEntrance(boolean isShow) {
        mRlModou.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    public void showEntranceIdol(boolean isShow) {
        mRlIdolSelect.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    /**
     * The entrance is visible only for a positive count, and the text is set either way.
     */
    public void updateModouNum(int modouNum) {
        showEntrance(modouNum > 0 ? true : false);
        mTvmodouNum.setText("此视频累计获得魔豆" + modouNum);
    }

    /**
     * Applies balance results on the thread it was created on; only GET_DIAMOD_DONE changes state.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case GET_DIAMOD_DONE:
                    diamond = msg.arg1;
                    mTvZuanNum.setText(diamond + "");
                    break;
                case GET_DIAMOD_FAIL:

                    break;

                default:
                    break;
            }
        }

    };

    /**
     * 开始赠送礼物动画
     */
    private void startSendAnimator(final View view) {
        // The view rises 300 pixels while fading from opaque to transparent, both over 1000 ms.
        ObjectAnimator translateAnim = ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, 0, -300);
        ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(view, View.ALPHA, 1, 0);
        if (translateAnim.isRunning() || alphaAnim.isRunning()) {
            view.clearAnimation();
            view.setVisibility(View.INVISIBLE);
        }
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(translateAnim, alphaAnim);
        animatorSet.setDuration(1000);
        // The view is made visible before the start and hidden again in onAnimationEnd, so it
        // shows only while flying.
        view.setVisibility(View.VISIBLE);
        animatorSet.start();
        // Adding the listener after start still catches the end, since the set finishes on later
        // frames.
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                view.setVisibility(View.INVISIBLE);
            }
        });
    }


    public int getPageNum() {
        return pageNum;
    }

    /**
     * Affects only later fillData calls; existing pages keep their slice and column count.
     */
    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getColumns() {
        return columns;
    }

    /**
     * Passed into each page bundle by the next fillData; current pages are unchanged.
     */
    public void setColumns(int columns) {
        this.columns = columns;
    }

    public GiftPanelClickListener getClickListener() {
        return clickListener;
    }

    public void setClickListener(GiftPanelClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public ListEntranceListener getEntranceClickListener() {
        return entranceClickListener;
    }

    public void setEntranceClickListener(ListEntranceListener entranceClickListener) {
        this.entranceClickListener = entranceClickListener;
    }

    public IdolListEntranceListener getIdolListClickListener() {
        return idolListClickListener;
    }

    public void setIdolListClickListener(IdolListEntranceListener idolListClickListener) {
        this.idolListClickListener = idolListClickListener;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        try {
            if (receiver != null) {
                IdolApplication.getContext().unregisterReceiver(receiver);
            }
        } catch (Exception e) {
            Logger.LOG(TAG, "onDestroy异常：" + e.toString());
        }

    }

    private static final int DEFAULT_ROW_NUM = 2;

    /**
     * Message codes sent to handler by the balance request.
     */
    private static final int GET_DIAMOD_DONE = 0;
    private static final int GET_DIAMOD_FAIL = 1;

    private static final int GET_GIFT_LIST_DONE = 2;
    private static final int GET_GIFT_LIST_FAIL = 3;

    /**
     * Host callbacks: onSendClick gets the chosen gift only after the balance check passes,
     * onRechargeClick fires from the recharge button.
     */
    public interface GiftPanelClickListener {

        void onSendClick(Gift gift);

        void onRechargeClick();

    }

    /**
     * Fired when mRlModou is tapped.
     */
    public interface ListEntranceListener {

        void onListEntranceClick();

    }

    /**
     * Fired when the star name text is tapped.
     */
    public interface IdolListEntranceListener {

        void onIdolListEntranceClick();

    }

    /**
     * Created and registered in init, unregistered on detach.
     */
    private ViewReceiver receiver;

    private class ViewReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // A broadcast with this action must carry extras, since b is read without a null
            // check; a non-null "gift" extra replaces the current selection, so a choice made
            // elsewhere is what gets sent.
            if (intent.getAction().equals("action_update_gift_selecte_state")) {
                Bundle b = intent.getExtras();
                Gift currGift = (Gift) b.get("gift");
                if (currGift != null) {
                    gift = currGift;
                    Logger.LOG(TAG, "更新选中状态：" + currGift.toString());
                }

            }
        }


    }


}
