/*
 * Shows one month of a star's plans as a list on one view pager page and lets the user pick one of
 * them. A broadcast whose page index matches this page starts a background thread. The thread
 * requests the month through RestHttpUtil, tags each returned item with a plan type (0 to 4) by
 * comparing its start time with the sysTime argument, and records the first item that is today or
 * later. The handler then copies the shared temp list into the displayed list, binds a new adapter
 * and scrolls. Tapping a row broadcasts the chosen item and then a finish broadcast.
 */
package com.ixrivex.android.activity.main.quanzi.publish;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.apis.StarPlanMonthListRequest;
import com.ixrivex.android.apis.StarPlanMonthListResponse;
import com.ixrivex.android.apis.bean.LiveItem;
import com.ixrivex.android.apis.bean.StarPlanMonthListItem;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.framework.core.base.ResponseListener;
import com.ixrivex.android.framework.core.exception.RestException;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.StringUtil;
import com.ixrivex.android.util.WeakReferenceHandler;
import com.ixrivex.android.util.logger.Logger;

import java.util.ArrayList;
import java.util.Arrays;

public class MainFragmentMainQuanziHuatiPublishNewAssociatedPlanMonth extends Fragment {

    private static final String TAG = "MainFragmentMainQuanziHuatiPublishNewAssociatedPlanMonth";
    /**
     * These codes are only compared against msg.what in doHandlerStuff, so they just need to be
     * distinct from each other.
     */
    private static final int INIT_NETWORK_ERROR = 1014;
    private static final int INIT_NO_RESULT = 1077;
    private static final int INIT_MONTH_LIST_DATA_DONE = 1476;
    public static final String TITLE_KEY = "com.ixrivex.android.TITLE";
    /**
     * Read in onViewCreated as this page's index; every broadcast compares it with the page index
     * it carries.
     */
    public static final String POSITION_KEY = "com.ixrivex.android.POSITION";
    /**
     * Holds the application context from onViewCreated, so the receiver registered on it stays
     * registered until onDestroy unregisters it, even after the view is gone.
     */
    private Context context;

    private ImageView refreshImageView;

    private MainFragmentPlanMonthReceiver mainFragmentPlanMonthReceiver;
    private ListView monthListView;
    private RestHttpUtil restHttpUtil;
    /**
     * Guards loading: both init broadcasts start the task only while this is false; doHandlerStuff
     * sets it to true and onDestroyView clears it.
     */
    private boolean initMonthDataFinish = false;
    private InitPlanMonthListDataTask initPlanMonthListDataTask;

    private int starid;
    private int from;
    /**
     * Start of the plan month, as a numeric string parsed with Long.parseLong by the task; its
     * year and month select the data requested.
     */
    private String starPlanMonth;
    private String sysTime;
    /**
     * Reference "now" for classifying plans, parsed from the sysTime argument rather than read
     * from the device clock.
     */
    private Long sysTimeLon;

    /**
     * viewpagerPosition is fixed from the arguments; selectedViewPagerPosition is the page named
     * by the last broadcast, and -1 matches no real page until a broadcast arrives.
     */
    private int viewpagerPosition;
    private int selectedViewPagerPosition = -1;

    /**
     * List row to scroll to, or -1 for none. Broadcasts set it, and the load task overwrites it
     * with the first today-or-later index.
     */
    private int currentListViewPosition = -1;

    /**
     * The temp list is filled in the response callback and copied into the displayed list by
     * doHandlerStuff; the displayed list is the one the adapter holds.
     */
    private ArrayList<StarPlanMonthListItem> listViewMonthDataArrayList = new ArrayList<StarPlanMonthListItem>();
    private ArrayList<StarPlanMonthListItem> listViewMonthDataArrayListTemp = new ArrayList<StarPlanMonthListItem>();


    /**
     * Messages sent from the load thread, the callback and the receiver all come back through this
     * handler, which passes them to doHandlerStuff, where the views are updated.
     */
    myHandler handler = new myHandler(this);

    /**
     * Handles the three outcomes of a load. Only INIT_MONTH_LIST_DATA_DONE touches the views; the
     * other two just log and leave the spinner and list as they are.
     */
    public void doHandlerStuff(Message msg) {
        switch (msg.what) {
            case INIT_MONTH_LIST_DATA_DONE:
                // The displayed list is emptied first, so a second load replaces rows rather than
                // appending to them.
                if (listViewMonthDataArrayList != null && listViewMonthDataArrayList.size() > 0) {
                    listViewMonthDataArrayList.clear();
                }

                if (listViewMonthDataArrayListTemp != null && listViewMonthDataArrayListTemp.size() > 0) {
                    for (int i = 0; i < listViewMonthDataArrayListTemp.size(); i++) {
                        listViewMonthDataArrayList.add(listViewMonthDataArrayListTemp.get(i));
                    }
                }
                // A fresh adapter is built on every successful load, bound to the displayed list,
                // so the new rows appear even though notifyDataSetChanged is never called.
                ListViewInViewPagerAdapter listViewMonthAdapter = new ListViewInViewPagerAdapter(context, listViewMonthDataArrayList);
                monthListView.setAdapter(listViewMonthAdapter);
                // The scroll only happens if this page is the selected one and a target row
                // exists. For example, page 2 with selected page 2 and target 5 scrolls to row 5;
                // with target -1 it stays at the top.
                if (viewpagerPosition == selectedViewPagerPosition) {
                    if (currentListViewPosition != -1) {
                        monthListView.setSelection(currentListViewPosition);
                    }
                }
                // The animation has to be cleared before the image is hidden, or it would keep
                // running on an invisible view.
                refreshImageView.clearAnimation();
                monthListView.setVisibility(View.VISIBLE);
                refreshImageView.setVisibility(View.INVISIBLE);
                // Once this is true, later init broadcasts skip the load until onDestroyView sets
                // it back to false.
                initMonthDataFinish = true;
                break;

            // A network error or an empty result only logs: the spinner keeps running and
            // initMonthDataFinish stays false, so the next init broadcast tries again.
            case INIT_NETWORK_ERROR:
                Logger.LOG(TAG, ">>>>初始化时，网络异常>>>>");
                break;

            case INIT_NO_RESULT:
                Logger.LOG(TAG, ">>>>初始化时，没有返回数据>>>>");
                break;
        }
    }


    /**
     * Forwards each message to the fragment held by the WeakReferenceHandler base, which passes it
     * to handleMessage as reference.
     */
    private static class myHandler extends WeakReferenceHandler<MainFragmentMainQuanziHuatiPublishNewAssociatedPlanMonth> {

        public myHandler(MainFragmentMainQuanziHuatiPublishNewAssociatedPlanMonth reference) {
            super(reference);
        }

        @Override
        public void handleMessage(MainFragmentMainQuanziHuatiPublishNewAssociatedPlanMonth reference, Message msg) {
            // All message handling lives in the fragment, so this class carries no state of its
            // own.
            reference.doHandlerStuff(msg);
        }
    }

    //1.创建实例
    public static MainFragmentMainQuanziHuatiPublishNewAssociatedPlanMonth newInstance(Bundle bundle) {

        MainFragmentMainQuanziHuatiPublishNewAssociatedPlanMonth mainFragment = new MainFragmentMainQuanziHuatiPublishNewAssociatedPlanMonth();
        // The bundle must carry POSITION_KEY, "from", "starid", "sysTime" and "starPlanMonth";
        // onViewCreated reads each of them.
        mainFragment.setArguments(bundle);


        return mainFragment;
    }
    //2.生命周期
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Only inflates the view; binding is done in onViewCreated once the view exists.
        View rootView = inflater.inflate(R.layout.main_fragment_tab_plan_month, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This context is used for the receiver, the RestHttpUtil instance, the adapter and the
        // outgoing broadcasts.
        context = getActivity().getApplicationContext();

        // Without arguments nothing is set up: no receiver is registered and no views are looked
        // up, so the page stays at its inflated state.
        if (getArguments() != null) {
            viewpagerPosition = getArguments().getInt(POSITION_KEY);
            from = getArguments().getInt("from");
            starid = getArguments().getInt("starid");
            sysTime = getArguments().getString("sysTime");
            starPlanMonth = getArguments().getString("starPlanMonth");
            // sysTime must be a numeric string; Long.parseLong throws NumberFormatException on
            // null or on non-digits.
            sysTimeLon = Long.parseLong(sysTime);
            Logger.LOG(TAG, ">>>>viewpagerPosition ==" + viewpagerPosition);
            Logger.LOG(TAG, ">>>>starid ==" + starid);
            Logger.LOG(TAG, ">>>>sysTime ==" + sysTime);
            Logger.LOG(TAG, ">>>>starPlanMonth ==" + starPlanMonth);

            // Three actions: scroll only, load with no target row, and load with a target row. All
            // three are filtered by page index in the receiver.
            IntentFilter filter = new IntentFilter();
            filter.addAction("plan_listview_scrollto_location");
            filter.addAction("init_main_fragment_plan_month");
            filter.addAction("init_main_fragment_plan_month_and_locate");
            mainFragmentPlanMonthReceiver = new MainFragmentPlanMonthReceiver();
            // The receiver is registered before monthListView and refreshImageView are looked up,
            // but this all runs in one call, so no broadcast can reach it while they are still
            // null.
            context.registerReceiver(mainFragmentPlanMonthReceiver, filter);
            restHttpUtil = RestHttpUtil.getInstance(context);


            monthListView = (ListView) view.findViewById(R.id.listview_month);
            refreshImageView = (ImageView) view.findViewById(R.id.imgv_refresh);

            // No divider, a transparent cache colour hint and a transparent selector, so rows show
            // no built-in separator or pressed highlight.
            monthListView.setDivider(null);
            monthListView.setCacheColorHint(0x00000000);
            monthListView.setSelector(new ColorDrawable(0x00000000));

        } else {

            // Logs only; later lifecycle calls skip unregistering because the receiver field stays
            // null.
            Logger.LOG(TAG, ">>>>getArguments == null");
        }
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onPause() {

        super.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Resetting here means a recreated view loads its data again on the next init broadcast
        // instead of keeping rows from the old view.
        initMonthDataFinish = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // unregisterReceiver throws if the receiver is not registered; the catch keeps onDestroy
        // from failing in that case.
        try {
            if (mainFragmentPlanMonthReceiver != null) {
                context.unregisterReceiver(mainFragmentPlanMonthReceiver);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    //3.广播接收器
    class MainFragmentPlanMonthReceiver extends BroadcastReceiver {
        /**
         * Listens for the three actions registered in onViewCreated. Each action first records the
         * page index from the extras; Bundle.getInt returns 0 for a missing key, so a broadcast
         * without it targets page 0.
         */
        @Override
        public void onReceive(Context context, Intent intent) {

            // Scroll only: both positions are stored even when the page does not match, so a later
            // load on this page can still use them.
            if (intent.getAction().equals("plan_listview_scrollto_location")) {
                Bundle extras = intent.getExtras();
                selectedViewPagerPosition = extras.getInt("currentViewPagerPosition");
                currentListViewPosition = extras.getInt("currentListViewPosition");
                Logger.LOG(TAG, ">>>>PLAN_LISTVIEW_SCROLLTO_LOCATION selectedViewPagerPosition ==" + selectedViewPagerPosition);
                Logger.LOG(TAG, ">>>>PLAN_LISTVIEW_SCROLLTO_LOCATION currentListViewPosition ==" + currentListViewPosition);

                // Only the page whose index matches moves its list; the other pages just keep the
                // stored values.
                if (viewpagerPosition == selectedViewPagerPosition) {
                    //定位到指定项
                    monthListView.setSelection(currentListViewPosition);
                }

            } else if (intent.getAction().equals("init_main_fragment_plan_month")) {

                Bundle extras = intent.getExtras();
                selectedViewPagerPosition = extras.getInt("currentViewPagerPosition");
                // Clearing the target means a scroll after this load only happens if the task
                // finds a today-or-later item and sets the position itself.
                currentListViewPosition = -1;
                Logger.LOG(TAG, ">>>>INIT_MAIN_FRAGMENT_PLAN_MONTH selectedViewPagerPosition ==" + selectedViewPagerPosition);
                Logger.LOG(TAG, ">>>>INIT_MAIN_FRAGMENT_PLAN_MONTH currentListViewPosition ==" + currentListViewPosition);

                if (viewpagerPosition == selectedViewPagerPosition) {
                    // IdolUtil.checkNet decides between loading and the error message; with no
                    // network the spinner is not started at all.
                    if (IdolUtil.checkNet(context)) {
                        // Loading starts at most once per view. A repeated init after success
                        // does nothing.
                        if (!initMonthDataFinish) {

                            //1.显示正在加载动画
                            Animation refreshAnim = AnimationUtils.loadAnimation(context, R.anim.refresh_anim);
                            // A linear interpolator keeps the refresh spin at a steady speed
                            // instead of easing in and out.
                            refreshAnim.setInterpolator(new LinearInterpolator());
                            refreshImageView.startAnimation(refreshAnim);
                            refreshImageView.setVisibility(View.VISIBLE);

                            //2.加载数据
                            startInitPlanMonthListDataTask();
                        }

                    } else {
                        // Reported through the handler like the other outcomes, so all logging of
                        // load results happens in one place.
                        handler.sendEmptyMessage(INIT_NETWORK_ERROR);
                    }
                }


            } else if (intent.getAction().equals("init_main_fragment_plan_month_and_locate")) {
                // Unlike the scroll action, the target row here is stored only when the page
                // matches, so other pages keep their previous target.
                Bundle extras = intent.getExtras();
                selectedViewPagerPosition = extras.getInt("currentViewPagerPosition");
                Logger.LOG(TAG, ">>>>INIT_MAIN_FRAGMENT_PLAN_MONTH_AND_LOCATE selectedViewPagerPosition ==" + selectedViewPagerPosition);
                if (viewpagerPosition == selectedViewPagerPosition) {
                    // The task may overwrite this with the first today-or-later index before the
                    // handler scrolls, so this value is only used when no such item exists.
                    currentListViewPosition = extras.getInt("currentListViewPosition");
                    Logger.LOG(TAG, ">>>>INIT_MAIN_FRAGMENT_PLAN_MONTH_AND_LOCATE currentListViewPosition ==" + currentListViewPosition);

                    if (IdolUtil.checkNet(context)) {
                        // Same gate as the plain init action: once data has loaded for this view,
                        // a later locate broadcast does not reload it.
                        if (!initMonthDataFinish) {

                            //1.显示正在加载动画
                            Animation refreshAnim = AnimationUtils.loadAnimation(context, R.anim.refresh_anim);
                            refreshAnim.setInterpolator(new LinearInterpolator());
                            refreshImageView.startAnimation(refreshAnim);
                            refreshImageView.setVisibility(View.VISIBLE);

                            //2.加载数据
                            startInitPlanMonthListDataTask();
                        }

                    } else {
                        handler.sendEmptyMessage(INIT_NETWORK_ERROR);
                    }
                }
            }
        }
    }

    /**
     * Starts a new thread on every call; the field keeps only the most recent one and is never
     * joined or stopped.
     */
    public void startInitPlanMonthListDataTask() {
        Logger.LOG(this.context, ">>>>startInitPlanMonthListDataTask>>>>>>>>>>>>>");
        initPlanMonthListDataTask = new InitPlanMonthListDataTask();
        initPlanMonthListDataTask.start();

    }

    //C.异步加载方式---------------------------------异步任务类-------------------------
    class InitPlanMonthListDataTask extends Thread {
        /**
         * Runs off the main thread: builds the request for the starPlanMonth year and month, sends
         * it, and handles the reply in the response listener.
         */
        @Override
        public void run() {
            super.run();
            // The device identifiers are sent with each request; the application context is passed
            // to each IdolUtil getter.
            String channelId = IdolUtil.getChanelId(context.getApplicationContext());
            String imei = IdolUtil.getIMEI(context.getApplicationContext());
            String mac = IdolUtil.getMac(context.getApplicationContext());
            Logger.LOG(TAG, ">>>>>channelId ==" + channelId);
            Logger.LOG(TAG, ">>>>>imei ==" + imei);
            Logger.LOG(TAG, ">>>>>mac ==" + mac);
            String nextPlanRequestYear;
            String nextPlanRequestMonth;

            // starPlanMonth must parse as a long; it is turned into year and month strings by the
            // StringUtil formatters.
            Long nextPlanRequestMonthTimeLong = Long.parseLong(starPlanMonth);

            nextPlanRequestYear = StringUtil.longToDateFormater9(nextPlanRequestMonthTimeLong);
            nextPlanRequestMonth = StringUtil.longToDateFormater10(nextPlanRequestMonthTimeLong);
            Logger.LOG(TAG, ">>>>>>>>>nextPlanRequestYear ==" + nextPlanRequestYear);
            Logger.LOG(TAG, ">>>>>>>>>nextPlanRequestMonth ==" + nextPlanRequestMonth);
            // The year and month strings must hold only digits, since Integer.parseInt throws
            // NumberFormatException otherwise.
            StarPlanMonthListRequest mRequest = new StarPlanMonthListRequest.Builder(channelId, imei, mac, starid, Integer.parseInt(String.valueOf(nextPlanRequestYear)), Integer.parseInt(String.valueOf(nextPlanRequestMonth))).create();

            // onComplete does the classification and posts the outcome through the handler;
            // onRestException only logs.
            restHttpUtil.request(mRequest, new ResponseListener<StarPlanMonthListResponse>() {


                @Override
                public void onComplete(StarPlanMonthListResponse response) {

                    // A null response and an empty or null list both end in INIT_NO_RESULT and
                    // leave the temp list unchanged.
                    if (response != null) {

                        StarPlanMonthListItem[] starPlanMonthListItems = response.list;
                        StarPlanMonthListItem starPlanMonthListItem;
                        ArrayList<StarPlanMonthListItem> listViewMonthDataArrayList = new ArrayList<StarPlanMonthListItem>();
                        if (starPlanMonthListItems != null && starPlanMonthListItems.length > 0) {
                            // The temp list is cleared only once non-empty data is known to exist,
                            // so a failed load never wipes the previous rows.
                            if (listViewMonthDataArrayListTemp != null && listViewMonthDataArrayListTemp.size() > 0) {
                                listViewMonthDataArrayListTemp.clear();
                            }
                            // The temp list receives the same item objects that are classified
                            // below, so the plan types set later are visible to the adapter.
                            for (int i = 0; i < starPlanMonthListItems.length; i++) {
                                starPlanMonthListItem = starPlanMonthListItems[i];
                                listViewMonthDataArrayList.add(starPlanMonthListItem);
                                listViewMonthDataArrayListTemp.add(starPlanMonthListItem);
                            }

                            // Only logs every field of each item; nothing here changes state.
                            for (int i = 0; i < starPlanMonthListItems.length; i++) {
                                String _id = starPlanMonthListItems[i].get_id();
                                String xdate = starPlanMonthListItems[i].getXdate();
                                String xbegintime = starPlanMonthListItems[i].getXbegintime();
                                String action = starPlanMonthListItems[i].getAction();
                                int islving = starPlanMonthListItems[i].getIslving();
                                String public_station = starPlanMonthListItems[i].getPublic_station();
                                String city = starPlanMonthListItems[i].getCity();
                                String area = starPlanMonthListItems[i].getArea();
                                LiveItem[] live = starPlanMonthListItems[i].getLive();
                                int type = starPlanMonthListItems[i].getType();
                                String type_cn = starPlanMonthListItems[i].getType_cn();
                                String desc = starPlanMonthListItems[i].getDesc();
                                String img = starPlanMonthListItems[i].getImg();

                                Logger.LOG(TAG, ">>>_id ==" + _id);

                                Logger.LOG(TAG, ">>>xdate ==" + xdate);
                                Logger.LOG(TAG, ">>>xbegintime ==" + xbegintime);

                                Logger.LOG(TAG, ">>>action ==" + action);
                                Logger.LOG(TAG, ">>>islving ==" + islving);
                                Logger.LOG(TAG, ">>>public_station ==" + public_station);
                                Logger.LOG(TAG, ">>>city ==" + city);
                                Logger.LOG(TAG, ">>>area ==" + area);
                                Logger.LOG(TAG, ">>>live ==" + Arrays.toString(live));
                                Logger.LOG(TAG, ">>>type ==" + type);
                                Logger.LOG(TAG, ">>>type_cn ==" + type_cn);
                                Logger.LOG(TAG, ">>>desc ==" + desc);
                                Logger.LOG(TAG, ">>>img ==" + img);
                            }

                            //给数据项设置计划状态----------------
                            StarPlanMonthListItem starPlanMonthListItemTmp;
                            String xdateTmp;
                            String xbegintimeTmp;
                            // Gives each item a plan type: 0 started on an earlier day, 2 started
                            // today, 3 today but not yet started, 4 a later day. Type 1 is set in
                            // the next loop.
                            for (int i = 0; i < starPlanMonthListItems.length; i++) {
                                starPlanMonthListItemTmp = starPlanMonthListItems[i];
                                xdateTmp = starPlanMonthListItemTmp.getXdate();
                                xbegintimeTmp = starPlanMonthListItemTmp.getXbegintime();
                                Long plantTimeLon = null;
                                // The begin time is preferred, and the date is used when the begin
                                // time is null, empty or the text "null" in any case. The chosen
                                // string must parse as a long.
                                if (xbegintimeTmp != null && !xbegintimeTmp.equalsIgnoreCase("") && !xbegintimeTmp.equalsIgnoreCase("null")) {
                                    plantTimeLon = Long.parseLong(xbegintimeTmp);
                                } else {
                                    plantTimeLon = Long.parseLong(xdateTmp);
                                }
                                // A negative difference means the plan lies after sysTimeLon. For
                                // example, sysTimeLon 1000 and plan 1500 give -500, so the plan
                                // has not started: type 3 if StringUtil.isToday reports the same
                                // day, else type 4.
                                if (sysTimeLon - plantTimeLon < 0) {
                                    //未开始
                                    if (StringUtil.isToday(plantTimeLon, sysTimeLon)) {
                                        //是今天
                                        starPlanMonthListItemTmp.setPlanType(3);
                                    } else {
                                        starPlanMonthListItemTmp.setPlanType(4);
                                    }
                                } else {
                                    //已经开始
                                    if (StringUtil.isToday(plantTimeLon, sysTimeLon)) {
                                        starPlanMonthListItemTmp.setPlanType(2);
                                    } else {
                                        starPlanMonthListItemTmp.setPlanType(0);
                                    }
                                }

                            }
                            //定位第一个今天或以后的项，并标记它的前一项
                            boolean isFirstTodayPositionFinish = false;
                            // Finds the first item of type 2, 3 or 4, stores its index as
                            // currentListViewPosition, and marks the item just before it as type
                            // 1.
                            int firstAfterPosition = -1;
                            boolean isFirstAfterPositionFinish = false;
                            for (int p = 0; p < starPlanMonthListItems.length; p++) {
                                int planTypeTmp = starPlanMonthListItems[p].getPlanType();
                                // Worked example: types [0,0,2,3,4]. At p=2 the position becomes 2
                                // and item 1 becomes type 1; at p=3 the type is 3, so the loop
                                // stops. The result is [0,1,2,3,4] with the target row 2.
                                if (planTypeTmp == 2 || planTypeTmp == 3 || planTypeTmp == 4) {
                                    if (!isFirstTodayPositionFinish) {
                                        currentListViewPosition = p;
                                        isFirstTodayPositionFinish = true;
                                    }
                                    if (!isFirstAfterPositionFinish) {
                                        // When the first match is at p=0 the index is -1, nothing
                                        // is marked and the flag stays false, so a later type-2
                                        // item at p=1 turns item 0 into type 1.
                                        int index = p - 1;
                                        if (index >= 0 && index < starPlanMonthListItems.length) {
                                            firstAfterPosition = index;
                                            starPlanMonthListItems[firstAfterPosition].setPlanType(1);
                                            isFirstAfterPositionFinish = true;
                                        }
                                    }
                                    // The loop stops at the first item that has not started yet;
                                    // items already started today do not stop it.
                                    if (planTypeTmp == 3 || planTypeTmp == 4) {
                                        break;
                                    }
                                }
                            }

                            // Sent only after the types and currentListViewPosition are set, so
                            // doHandlerStuff binds classified rows and scrolls to the computed
                            // row.
                            handler.sendEmptyMessage(INIT_MONTH_LIST_DATA_DONE);

                        } else {
                            // An empty or null list gives the same message as a null response; the
                            // temp list and the displayed list keep their old rows.
                            handler.sendEmptyMessage(INIT_NO_RESULT);
                        }
                    } else {
                        handler.sendEmptyMessage(INIT_NO_RESULT);
                    }
                }


                // On a REST error no message is sent, so the spinner keeps running and
                // initMonthDataFinish stays false until a later init broadcast succeeds.
                @Override
                public void onRestException(RestException error) {
                    Logger.LOG(TAG, ">>>>>>IdolException ==" + error.toString());
                }


            });
        }
    }

    /**
     * Draws one row per plan item and colours it by its plan type; rows are rebuilt from the list
     * the adapter was given.
     */
    class ListViewInViewPagerAdapter extends BaseAdapter {


        private Context context;
        private ArrayList<StarPlanMonthListItem> listViewMonthDataArrayList;


        /**
         * Keeps the caller's list reference, so changes made to that list later show up the next
         * time the list view redraws.
         */
        public ListViewInViewPagerAdapter(Context context, ArrayList<StarPlanMonthListItem> listViewMonthDataArrayList) {
            this.context = context;
            this.listViewMonthDataArrayList = listViewMonthDataArrayList;

        }

        @Override
        public int getCount() {
            // A null list counts as zero rows; getItem likewise returns null for a position past
            // the end.
            return listViewMonthDataArrayList != null ? listViewMonthDataArrayList.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            return (listViewMonthDataArrayList != null && position < listViewMonthDataArrayList.size() ? listViewMonthDataArrayList.get(position) : null);
        }

        @Override
        public long getItemId(int position) {
            // The row index serves as the id, since items carry no numeric id used here.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view;
            ViewHolder holder;

            // Every field is read from the item for this position; the reads and logs that follow
            // do not change it.
            StarPlanMonthListItem starPlanMonthListItem = listViewMonthDataArrayList.get(position);
            String _id = starPlanMonthListItem.get_id();
            String xdate = starPlanMonthListItem.getXdate();
            String xbegintime = starPlanMonthListItem.getXbegintime();
            String action = starPlanMonthListItem.getAction();
            int islving = starPlanMonthListItem.getIslving();
            String public_station = starPlanMonthListItem.getPublic_station();
            String city = starPlanMonthListItem.getCity();
            String area = starPlanMonthListItem.getArea();
            final LiveItem[] live = starPlanMonthListItem.getLive();
            int type = starPlanMonthListItem.getType();
            String type_cn = starPlanMonthListItem.getType_cn();
            String desc = starPlanMonthListItem.getDesc();
            String img = starPlanMonthListItem.getImg();

            Logger.LOG(TAG, ">>>_id ==" + _id);
            // The logging parses the date and begin time too, so malformed numeric strings would
            // throw here before the row is drawn.
            if (xdate != null) {
                Logger.LOG(TAG, ">>>xdate ==" + xdate);
                Logger.LOG(TAG, ">>>xdateFormat ==" + StringUtil.longToDateFormater(Long.parseLong(xdate)));
            }
            if (xbegintime != null && !xbegintime.equalsIgnoreCase("null") && !xbegintime.equalsIgnoreCase("")) {
                Logger.LOG(TAG, ">>>xbegintime ==" + xbegintime);
                Logger.LOG(TAG, ">>>xbegintimeFormat ==" + StringUtil.longToDateFormater(Long.parseLong(xbegintime)));
            }

            Logger.LOG(TAG, ">>>action ==" + action);
            Logger.LOG(TAG, ">>>islving ==" + islving);
            Logger.LOG(TAG, ">>>public_station ==" + public_station);
            Logger.LOG(TAG, ">>>city ==" + city);
            Logger.LOG(TAG, ">>>area ==" + area);
            Logger.LOG(TAG, ">>>live ==" + Arrays.toString(live));
            Logger.LOG(TAG, ">>>type ==" + type);
            Logger.LOG(TAG, ">>>type_cn ==" + type_cn);
            Logger.LOG(TAG, ">>>desc ==" + desc);
            Logger.LOG(TAG, ">>>img ==" + img);


            // The type set during loading decides the colours in the switch below.
            int planType = starPlanMonthListItem.getPlanType();
            Logger.LOG(TAG, ">>>planType ==" + planType);
            // Views are reused through the ViewHolder kept in the tag, so every branch below has
            // to set visibility explicitly or a recycled row keeps its old state.
            if (convertView != null) {
                view = convertView;
                holder = (ViewHolder) view.getTag();
            } else {
                holder = new ViewHolder();
                view = LayoutInflater.from(this.context).inflate(R.layout.main_fragment_tab_plan_month_item, null);
                holder.lineTopLinearLayout = (LinearLayout) view.findViewById(R.id.ll_line_top);
                holder.rootViewRelativeLayout = (RelativeLayout) view.findViewById(R.id.root_view);
                holder.planTimeDayTextView = (TextView) view.findViewById(R.id.tv_plan_time_day);
                holder.planTimeWeekTextView = (TextView) view.findViewById(R.id.tv_plan_time_week);
                holder.planTitleTextView = (TextView) view.findViewById(R.id.tv_plan_title);
                holder.planTimeHourMinImageView = (ImageView) view.findViewById(R.id.imgv_time_xdate);
                holder.planTimeHourMinTextView = (TextView) view.findViewById(R.id.tv_time_hour_min);
                holder.planLocationImageView = (ImageView) view.findViewById(R.id.imgv_plan_locate);
                holder.planLocationTextView = (TextView) view.findViewById(R.id.tv_plan_locate);
                holder.planLocationViewLine = view.findViewById(R.id.view_line_plan_locate);
                holder.liveTypeTextView = (TextView) view.findViewById(R.id.tv_live_type);
                holder.viewLineBottom = view.findViewById(R.id.view_line_bottom);
                view.setTag(holder);
            }

            // The action text becomes the row title with no fallback for null.
            holder.planTitleTextView.setText(action);

            //时间
            String planTimeHourMin = null;
            String planTimeDay;
            String planTimeWeek;

            // With a begin time, the row shows hour and minute, day and week from it; otherwise
            // day and week come from xdate and no hour-minute value is made.
            if (xbegintime != null && !xbegintime.equalsIgnoreCase("null") && !xbegintime.equalsIgnoreCase("")) {
                planTimeHourMin = StringUtil.longToDateFormater11(Long.parseLong(xbegintime));
                planTimeDay = StringUtil.longToDateFormater8(Long.parseLong(xbegintime));
                planTimeWeek = StringUtil.longToWeek(Long.parseLong(xbegintime));
            } else {
                planTimeDay = StringUtil.longToDateFormater8(Long.parseLong(xdate));
                planTimeWeek = StringUtil.longToWeek(Long.parseLong(xdate));
            }
            holder.planTimeDayTextView.setText(planTimeDay);
            holder.planTimeWeekTextView.setText(planTimeWeek);

            // The hour-minute icon and text are hidden together when no begin time exists; the
            // placeholder text set then stays invisible.
            if (planTimeHourMin != null) {
                holder.planTimeHourMinTextView.setText(planTimeHourMin);
                holder.planTimeHourMinImageView.setVisibility(View.VISIBLE);
                holder.planTimeHourMinTextView.setVisibility(View.VISIBLE);
            } else {
                holder.planTimeHourMinTextView.setText(context.getResources().getString(R.string.plan_xbegintime_non));
                holder.planTimeHourMinImageView.setVisibility(View.GONE);
                holder.planTimeHourMinTextView.setVisibility(View.GONE);
            }

            //地点
            if (public_station != null && !public_station.equalsIgnoreCase("null") && !public_station.equalsIgnoreCase("")) {
                holder.planLocationTextView.setText(public_station);
                holder.planLocationImageView.setVisibility(View.VISIBLE);
                holder.planLocationTextView.setVisibility(View.VISIBLE);
                holder.planLocationViewLine.setVisibility(View.VISIBLE);
            } else {
                // public_station wins; otherwise the row shows city and area joined with "-", or
                // city alone when area is missing. For example, city "X" and area "null" show "X".
                if (city != null && !city.equalsIgnoreCase("null") && !city.equalsIgnoreCase("")) {
                    if (area != null && !area.equalsIgnoreCase("null") && !area.equalsIgnoreCase("")) {
                        holder.planLocationTextView.setText(city + "-" + area);
                        holder.planLocationImageView.setVisibility(View.VISIBLE);
                        holder.planLocationTextView.setVisibility(View.VISIBLE);
                        holder.planLocationViewLine.setVisibility(View.VISIBLE);
                    } else {
                        holder.planLocationTextView.setText(city);
                        holder.planLocationImageView.setVisibility(View.VISIBLE);
                        holder.planLocationTextView.setVisibility(View.VISIBLE);
                        holder.planLocationViewLine.setVisibility(View.VISIBLE);
                    }

                } else {
                    // With no location, the separator line stays visible only when the time row is
                    // visible, so no line is left under an empty row.
                    holder.planLocationTextView.setText(context.getResources().getString(R.string.plan_location_non));
                    holder.planLocationImageView.setVisibility(View.GONE);
                    holder.planLocationTextView.setVisibility(View.GONE);
                    if (planTimeHourMin != null) {
                        holder.planLocationViewLine.setVisibility(View.VISIBLE);
                    } else {
                        holder.planLocationViewLine.setVisibility(View.GONE);
                    }
                }
            }

            //直播类型
            holder.liveTypeTextView.setText(type_cn);


            // Picks the bottom line colour and the day and week text colours; only type 1 uses the
            // "live on" colour for the bottom line. A value outside 0 to 4 leaves a recycled row's
            // colours unchanged.
            switch (planType) {
                case 0:
                    //已过去
                    holder.viewLineBottom.setBackgroundColor(context.getResources().getColor(R.color.plan_list_item_bg_live_off));
                    holder.planTimeDayTextView.setTextColor(context.getResources().getColor(R.color.plan_pre_textview_color));
                    holder.planTimeWeekTextView.setTextColor(context.getResources().getColor(R.color.plan_pre_textview_color));
                    break;
                case 1:
                    //第一个今天或以后项的前一项
                    holder.viewLineBottom.setBackgroundColor(context.getResources().getColor(R.color.plan_list_item_bg_live_on));
                    holder.planTimeDayTextView.setTextColor(context.getResources().getColor(R.color.plan_pre_textview_color));
                    holder.planTimeWeekTextView.setTextColor(context.getResources().getColor(R.color.plan_pre_textview_color));
                    break;
                case 2:
                    //今天，已开始
                    holder.viewLineBottom.setBackgroundColor(context.getResources().getColor(R.color.plan_list_item_bg_live_off));
                    holder.planTimeDayTextView.setTextColor(context.getResources().getColor(R.color.plan_today_textview_color));
                    holder.planTimeWeekTextView.setTextColor(context.getResources().getColor(R.color.plan_today_textview_color));
                    // Replaces the weekday text set above; this works because the week text is set
                    // again on every bind.
                    holder.planTimeWeekTextView.setText("今天");
                    break;
                case 3:
                    //今天，未开始
                    holder.viewLineBottom.setBackgroundColor(context.getResources().getColor(R.color.plan_list_item_bg_live_off));
                    holder.planTimeDayTextView.setTextColor(context.getResources().getColor(R.color.plan_today_textview_color));
                    holder.planTimeWeekTextView.setTextColor(context.getResources().getColor(R.color.plan_today_textview_color));
                    holder.planTimeWeekTextView.setText("今天");
                    break;
                case 4:
                    //今天以后
                    holder.viewLineBottom.setBackgroundColor(context.getResources().getColor(R.color.plan_list_item_bg_live_off));
                    holder.planTimeDayTextView.setTextColor(context.getResources().getColor(R.color.plan_after_textview_color));
                    holder.planTimeWeekTextView.setTextColor(context.getResources().getColor(R.color.plan_after_textview_color));
                    break;
            }
            //设置头item的上线
            if (position == 0) {
                // Only the first row shows the top line; each row resets it because views are
                // recycled.
                holder.lineTopLinearLayout.setVisibility(View.VISIBLE);
            } else {
                holder.lineTopLinearLayout.setVisibility(View.GONE);
            }

            // A new listener is set on each bind, so a recycled row always sends the item it
            // currently shows.
            holder.rootViewRelativeLayout.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {

                    Intent intent = new Intent();
                    intent.setAction("idol_main_quanzi_video_associated_plan_update");
                    // A null live array is replaced with an empty one on the item itself before it
                    // is parcelled, so receivers of the broadcast get a non-null array.
                    if (live == null) {
                        LiveItem[] liveItemArray = new LiveItem[0];
                        starPlanMonthListItem.setLive(liveItemArray);
                    }
                    Bundle bundle = new Bundle();
                    // The item is sent as a Parcelable together with the "from" argument of this
                    // fragment.
                    bundle.putParcelable("starPlanMonthListItem", starPlanMonthListItem);
                    bundle.putInt("from", from);
                    intent.putExtras(bundle);
                    context.sendBroadcast(intent);
                    // The finish broadcast goes out after the update broadcast, so the chosen plan
                    // is sent before the close request.
                    Intent finishIntent = new Intent();
                    finishIntent.setAction("idol_main_quanzi_video_associated_plan_activity_finish");
                    context.sendBroadcast(finishIntent);
                }
            });
            return view;
        }

        /**
         * Caches the row's child views so a recycled row avoids repeated findViewById lookups.
         */
        class ViewHolder {
            LinearLayout lineTopLinearLayout;
            RelativeLayout rootViewRelativeLayout;
            TextView planTimeDayTextView;
            TextView planTimeWeekTextView;
            TextView planTitleTextView;
            ImageView planTimeHourMinImageView;
            TextView planTimeHourMinTextView;
            ImageView planLocationImageView;
            TextView planLocationTextView;
            View planLocationViewLine;
            TextView liveTypeTextView;
            View viewLineBottom;
        }
    }


}
