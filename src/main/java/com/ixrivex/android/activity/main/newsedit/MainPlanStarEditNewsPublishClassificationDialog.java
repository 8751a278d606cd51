/*
 * Shows a dialog listing news classification types, first from a cached copy and then from a
 * network request, and broadcasts each item the user left checked when the close area is tapped.
 * onCreate shows a spinning refresh image and fills the list from
 * StarEditNewsTypeListParamSharedPreference when that cache is non-empty, then starts
 * InitStarEditNewsTypeDataTask if the network is up. The task's response listener writes the
 * fetched list back to the cache and posts a message to the handler, which calls doHandlerStuff to
 * hand the list to the adapter and swap the spinner for the list. The adapter is the shared state
 * read by the handler, the scroll listener and the close button, so those paths only work once
 * onCreate has built it.
 */
package com.ixrivex.android.activity.main.newsedit;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.ixrivex.android.R;
import com.ixrivex.android.apis.StarPlanEditNewsClassificationListRequest;
import com.ixrivex.android.apis.StarPlanEditNewsClassificationListResponse;
import com.ixrivex.android.apis.bean.StarPlanEditNewsType;
import com.ixrivex.android.config.sharedpreference.api.StarEditNewsTypeListParamSharedPreference;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.framework.core.base.ResponseListener;
import com.ixrivex.android.framework.core.exception.RestException;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.WeakReferenceHandler;
import com.ixrivex.android.util.logger.Logger;

import java.util.ArrayList;

/**
 * Dialog that picks news classification types; create it through Builder so that the context and
 * the publish screen are both set.
 */
public class MainPlanStarEditNewsPublishClassificationDialog extends AlertDialog {


    private static final String TAG = "MainPlanStarEditNewsPublishClassificationDialog";
    /**
     * Set only by the three-argument constructor; it is used for the animation, the HTTP helper,
     * the cache, the network check and the broadcast.
     */
    private Context context;

    private ImageView refreshImageView;
    private ListView listView;

    /**
     * Obtained in onCreate, so the fetch thread must not start before onCreate has run.
     */
    private RestHttpUtil restHttpUtil;
    /**
     * Backing list handed to the adapter in onCreate and refilled from the cache there.
     */
    private ArrayList<StarPlanEditNewsType> starPlanEditNewsTypeList = new ArrayList<StarPlanEditNewsType>();
    /**
     * Null until onCreate builds it; notifystarPlanEditNewsData checks for this, but the handler
     * cases and the scroll listener dereference it directly.
     */
    private MainPlanStarEditNewsPublishClassificationDialogResultListAdapter mainPlanStarEditNewsPublishDialogResultListAdapter;
    /**
     * Publish screen whose transparent background dismiss hides.
     */
    private MainPlanStarEditNewsPublish mainPlanStarEditNewsPublish;

    /**
     * Leaves context and mainPlanStarEditNewsPublish unset, as does the single-argument
     * constructor below.
     */
    public MainPlanStarEditNewsPublishClassificationDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public MainPlanStarEditNewsPublishClassificationDialog(Context context) {
        super(context);
    }

    /**
     * Used by Builder.create, which passes R.style.dialog as the theme.
     */
    public MainPlanStarEditNewsPublishClassificationDialog(Context context, MainPlanStarEditNewsPublish mainPlanStarEditNewsPublish, int theme) {
        super(context, theme);
        this.context = context;
        this.mainPlanStarEditNewsPublish = mainPlanStarEditNewsPublish;
    }

    /**
     * Runs for each message the handler receives; every case reads the list stored under the key
     * "starPlanEditNewsTypeItemArrayList" and, if it is non-empty, gives it to the adapter, stops
     * the spinner and shows the list.
     */
    public void doHandlerStuff(Message msg) {

        switch (msg.what) {
            case INIT_PLAN_STAR_EDIT_NEWS_TYPE_DATA_DONE:
                Logger.LOG(TAG, ">>>>++++++++++加载所有数据完成>>>>");
                // Only the success path stores a list under this key; for example, a response of
                // three types arrives here as a three-item list and three rows appear.
                ArrayList<StarPlanEditNewsType> starPlanEditNewsTypeItemArrayList = msg.getData().getParcelableArrayList("starPlanEditNewsTypeItemArrayList");
                if (starPlanEditNewsTypeItemArrayList != null && starPlanEditNewsTypeItemArrayList.size() > 0) {
                    Logger.LOG(TAG, ">>>>++++++++++starPlanEditNewsTypeItemArrayList !=null>>>>");
                    mainPlanStarEditNewsPublishDialogResultListAdapter.setStarPlanEditNewsTypeList(starPlanEditNewsTypeItemArrayList);
                    mainPlanStarEditNewsPublishDialogResultListAdapter.notifyDataSetChanged();
                    refreshImageView.clearAnimation();
                    refreshImageView.setVisibility(View.INVISIBLE);
                    listView.setVisibility(View.VISIBLE);
                } else {
                    Logger.LOG(TAG, ">>>>++++++++++starPlanEditNewsTypeItemArrayList ==null>>>>");
                }
                break;
            // Error messages are sent empty, so getData yields a bundle without the key, the list
            // is null, and only the else-branch log runs, leaving the view as it was.
            case INIT_PLAN_STAR_EDIT_NEWS_TYPE_DATA_ERROR:
                Logger.LOG(TAG, ">>>>>>++++++初始化数据失败>>>>>>");
                ArrayList<StarPlanEditNewsType> starPlanEditNewsTypeItemArrayList1 = msg.getData().getParcelableArrayList("starPlanEditNewsTypeItemArrayList");
                if (starPlanEditNewsTypeItemArrayList1 != null && starPlanEditNewsTypeItemArrayList1.size() > 0) {
                    Logger.LOG(TAG, ">>>>++++++++++starPlanEditNewsTypeItemArrayList !=null>>>>");
                    mainPlanStarEditNewsPublishDialogResultListAdapter.setStarPlanEditNewsTypeList(starPlanEditNewsTypeItemArrayList1);
                    mainPlanStarEditNewsPublishDialogResultListAdapter.notifyDataSetChanged();
                    refreshImageView.clearAnimation();
                    refreshImageView.setVisibility(View.INVISIBLE);
                    listView.setVisibility(View.VISIBLE);
                } else {
                    Logger.LOG(TAG, ">>>>++++++++++starPlanEditNewsTypeItemArrayList ==null>>>>");
                }
                break;

            // Posted by onCreate when there is neither a usable cache nor a network; it also
            // carries no list, so the spinner keeps running.
            case INIT_NETWORK_ERROR:
                Logger.LOG(TAG, ">>>>>>++++++初始化数据失败>>>>>>");
                ArrayList<StarPlanEditNewsType> starPlanEditNewsTypeItemArrayList2 = msg.getData().getParcelableArrayList("starPlanEditNewsTypeItemArrayList");
                if (starPlanEditNewsTypeItemArrayList2 != null && starPlanEditNewsTypeItemArrayList2.size() > 0) {
                    Logger.LOG(TAG, ">>>>++++++++++starPlanEditNewsTypeItemArrayList !=null>>>>");
                    mainPlanStarEditNewsPublishDialogResultListAdapter.setStarPlanEditNewsTypeList(starPlanEditNewsTypeItemArrayList2);
                    mainPlanStarEditNewsPublishDialogResultListAdapter.notifyDataSetChanged();
                    refreshImageView.clearAnimation();
                    refreshImageView.setVisibility(View.INVISIBLE);
                    listView.setVisibility(View.VISIBLE);
                } else {
                    Logger.LOG(TAG, ">>>>++++++++++starPlanEditNewsTypeItemArrayList ==null>>>>");
                }
                break;
            default:
                break;
        }
    }

    /**
     * Forwards each message to doHandlerStuff on the dialog it was built with; it is static and
     * receives the dialog as a parameter rather than keeping an implicit outer reference.
     */
    private static class myHandler extends WeakReferenceHandler<MainPlanStarEditNewsPublishClassificationDialog> {

        public myHandler(MainPlanStarEditNewsPublishClassificationDialog owner) {
            super(owner);
        }

        @Override
        public void handleMessage(MainPlanStarEditNewsPublishClassificationDialog owner, Message msg) {
            owner.doHandlerStuff(msg);
        }
    }

    /**
     * Created along with the dialog; both onCreate and the fetch thread post their results through
     * it.
     */
    myHandler handler = new myHandler(this);

    public ArrayList<StarPlanEditNewsType> getStarPlanEditNewsTypeList() {
        return starPlanEditNewsTypeList;
    }

    /**
     * Replaces only the field and does not call the adapter; to refresh the rows, use
     * notifystarPlanEditNewsData.
     */
    public void setStarPlanEditNewsTypeList(
            ArrayList<StarPlanEditNewsType> starPlanEditNewsTypeList) {
        this.starPlanEditNewsTypeList = starPlanEditNewsTypeList;
    }

    /**
     * Does nothing before onCreate, because the adapter is still null then.
     */
    public void notifystarPlanEditNewsData(ArrayList<StarPlanEditNewsType> starPlanEditNewsTypeList) {


        if (mainPlanStarEditNewsPublishDialogResultListAdapter != null) {
            mainPlanStarEditNewsPublishDialogResultListAdapter.setStarPlanEditNewsTypeList(starPlanEditNewsTypeList);
            mainPlanStarEditNewsPublishDialogResultListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setCancelable(boolean flag) {
        super.setCancelable(flag);
    }

    @Override
    public void setCanceledOnTouchOutside(boolean cancel) {
        super.setCanceledOnTouchOutside(cancel);
    }


    /**
     * Logs and then shows; showing the dialog is what causes onCreate to run.
     */
    @Override
    public void show() {
        Logger.LOG(this, "=====show====");
        super.show();
    }

    /**
     * Hides the publish screen's transparent background before closing, so every close path,
     * including the close button, restores that screen.
     */
    @Override
    public void dismiss() {
        Logger.LOG(this, "=====dismiss====");
        mainPlanStarEditNewsPublish.setTransparentBgVisibility(View.INVISIBLE);
        super.dismiss();
    }

    @Override
    protected void onStart() {
        Logger.LOG(this, "=====onStart====");
        super.onStart();
    }

    @Override
    protected void onStop() {
        Logger.LOG(this, "=====onStop====");
        super.onStop();
    }

    /**
     * Builds the views, starts the spinner, wires the close button and the scroll listener,
     * creates the adapter and then chooses between cached and network data.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android's setCanceledOnTouchOutside(true) also makes a non-cancelable dialog cancelable,
        // so after these two calls the dialog can be cancelled by back or by an outside touch.
        this.setCancelable(false);
        this.setCanceledOnTouchOutside(true);
        this.setContentView(R.layout.main_fragment_tab_plan_edit_news_publish_dialog_classification);
        listView = (ListView) findViewById(R.id.listview);
        refreshImageView = (ImageView) findViewById(R.id.imgv_refresh);
        RelativeLayout confirmRelativeLayout = (RelativeLayout) findViewById(R.id.rl_close);

        // Must be set before any fetch thread starts, since the thread calls restHttpUtil.request.
        this.restHttpUtil = RestHttpUtil.getInstance(context);


        // The refresh image spins at constant speed while the list stays hidden until data
        // arrives.
        Animation anim = AnimationUtils.loadAnimation(context, R.anim.refresh_anim);
        LinearInterpolator interpolator = new LinearInterpolator();  //匀速
        anim.setInterpolator(interpolator);
        refreshImageView.startAnimation(anim);
        refreshImageView.setVisibility(View.VISIBLE);
        listView.setVisibility(View.INVISIBLE);

        // On tap, broadcasts every adapter item whose checked field is 1 and then dismisses,
        // whether or not anything was sent.
        confirmRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.LOG(TAG, ">>>>>>+++++confirmRelativeLayout onClick>>>>");

                if (mainPlanStarEditNewsPublishDialogResultListAdapter != null) {
                    Logger.LOG(TAG, ">>>>>>+++++mainPlanStarEditNewsPublishDialogResultListAdapter !=null>>>>");

                    // Reads the adapter's list rather than the field, because the handler may have
                    // given the adapter a newer list.
                    ArrayList<StarPlanEditNewsType> starPlanEditNewsTypeList = mainPlanStarEditNewsPublishDialogResultListAdapter.getStarPlanEditNewsTypeList();
                    if (starPlanEditNewsTypeList != null && starPlanEditNewsTypeList.size() > 0) {
                        Logger.LOG(TAG, ">>>>>>+++++starPlanEditNewsType !=null>>>>");


                        // One broadcast per checked item: if items 0 and 2 have checked == 1, two
                        // intents are sent, in list order; null items are skipped.
                        for (int i = 0; i < starPlanEditNewsTypeList.size(); i++) {
                            StarPlanEditNewsType starPlanEditNewsType = starPlanEditNewsTypeList.get(i);
                            if (starPlanEditNewsType != null) {
                                int checked = starPlanEditNewsType.checked;
                                if (checked == 1) {
                                    Logger.LOG(TAG, ">>>>>>++++++starPlanEditNewsType !=null>>>>>>");
                                    Logger.LOG(TAG, ">>>>>>++++++starPlanEditNewsType ==" + starPlanEditNewsType);
                                    Intent intent = new Intent();
                                    // Receivers must register for this exact action string,
                                    // including its spelling.
                                    intent.setAction("updtae_star_plan_edit_news_type");
                                    Bundle bundle = new Bundle();
                                    bundle.putParcelable("starPlanEditNewsType", starPlanEditNewsType);
                                    intent.putExtras(bundle);
                                    context.sendBroadcast(intent);
                                }
                            }

                        }
                    } else {
                        Logger.LOG(TAG, ">>>>>>+++++starPlanEditNewsType ==null>>>>");

                    }
                } else {
                    Logger.LOG(TAG, ">>>>>>+++++mainPlanStarEditNewsPublishDialogResultListAdapter ==null>>>>");

                }
                // Dismissing here also hides the publish screen's transparent background.
                MainPlanStarEditNewsPublishClassificationDialog.this.dismiss();
            }
        });

        // Removes the dividers and the default selection highlight so that only the adapter's own
        // item views show.
        listView.setDivider(null);
        listView.setCacheColorHint(0);
        listView.setSelector(new ColorDrawable(Color.TRANSPARENT));

        // Tells the adapter whether the list is moving so it can hold back work until scrolling
        // stops.
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

                switch (scrollState) {
                    case OnScrollListener.SCROLL_STATE_IDLE:
                        // Redraws the rows once the list comes to rest so that anything deferred
                        // while busy is shown.
                        mainPlanStarEditNewsPublishDialogResultListAdapter.setBusy(false);
                        mainPlanStarEditNewsPublishDialogResultListAdapter.notifyDataSetChanged();
                        break;
                    case OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                        // Touch scrolling and flinging both count as busy; no redraw is requested
                        // until the state returns to idle.
                        mainPlanStarEditNewsPublishDialogResultListAdapter.setBusy(true);
                        break;
                    case OnScrollListener.SCROLL_STATE_FLING:
                        mainPlanStarEditNewsPublishDialogResultListAdapter.setBusy(true);
                        break;
                    default:
                        break;
                }

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });
        // Created before the cache lookup so that the cached branch and later handler messages
        // have an adapter to fill.
        mainPlanStarEditNewsPublishDialogResultListAdapter = new MainPlanStarEditNewsPublishClassificationDialogResultListAdapter(context, starPlanEditNewsTypeList);
        listView.setAdapter(mainPlanStarEditNewsPublishDialogResultListAdapter);
        mainPlanStarEditNewsPublishDialogResultListAdapter.notifyDataSetChanged();


        boolean mustBeLoadAllModuleData = false;
        // Cached copy of the last successful fetch, which InitStarEditNewsTypeDataTask writes
        // after each non-empty response.
        ArrayList<StarPlanEditNewsType> starPlanEditNewsTypeArrayListTemp = StarEditNewsTypeListParamSharedPreference.getInstance().getstarPlanEditNewsTypeItemArrayList(context);
        if (starPlanEditNewsTypeArrayListTemp != null && starPlanEditNewsTypeArrayListTemp.size() > 0) {
            mustBeLoadAllModuleData = true;
            Logger.LOG(TAG, ">>>>>>>===starPlanEditNewsTypeArrayListTemp ==" + starPlanEditNewsTypeArrayListTemp);
        }

        // With a cache, the list is shown at once and then refreshed from the network; without
        // one, the spinner stays until a fetch succeeds.
        if (mustBeLoadAllModuleData) {
            Logger.LOG(TAG, ">>>>>>=====必要的模块数据已全部缓存>>>>>>");
            // Clears the field list before copying so that the cached items are not appended after
            // old ones.
            if (starPlanEditNewsTypeList != null && starPlanEditNewsTypeList.size() != 0) {
                starPlanEditNewsTypeList.clear();
            }

            for (int i = 0; i < starPlanEditNewsTypeArrayListTemp.size(); i++) {
                starPlanEditNewsTypeList.add(starPlanEditNewsTypeArrayListTemp.get(i));
            }

            mainPlanStarEditNewsPublishDialogResultListAdapter.setStarPlanEditNewsTypeList(starPlanEditNewsTypeList);
            mainPlanStarEditNewsPublishDialogResultListAdapter.notifyDataSetChanged();
            refreshImageView.clearAnimation();
            refreshImageView.setVisibility(View.INVISIBLE);
            listView.setVisibility(View.VISIBLE);
            //网络可用就从网络获取数据。
            if (IdolUtil.checkNet(context)) {
                startInitStarEditNewsTypeDataTask();
            }
        } else {
            Logger.LOG(TAG, ">>>>>>=====必要的模块数据没有全部缓存>>>>>>");

            if (IdolUtil.checkNet(context)) {
                //从网络获取数据。
                startInitStarEditNewsTypeDataTask();
            } else {
                // Posted rather than handled directly, so the error is processed after onCreate
                // returns.
                handler.sendEmptyMessage(INIT_NETWORK_ERROR);

            }
        }
    }


    /**
     * Message codes for the handler; their only role is to tell the cases in doHandlerStuff apart.
     */
    private static final int INIT_PLAN_STAR_EDIT_NEWS_TYPE_DATA_DONE = 17400;
    private static final int INIT_PLAN_STAR_EDIT_NEWS_TYPE_DATA_ERROR = 17401;
    private static final int INIT_NETWORK_ERROR = 17404;

    /**
     * Starts a new thread on each call, so repeated calls run separate requests and each posts its
     * own result message.
     */
    public void startInitStarEditNewsTypeDataTask() {
        Logger.LOG(TAG, ">>>>++++++startInitStarEditNewsTypeDataTask>>>>>>>>>>>>>");
        new InitStarEditNewsTypeDataTask().start();

    }


    /**
     * Builds the classification list request and routes its outcome to the handler as a message.
     */
    class InitStarEditNewsTypeDataTask extends Thread {
        @Override
        public void run() {
            super.run();

            // Device identifiers, taken from the application context, that the request builder
            // requires.
            String channelIdStr = IdolUtil.getChanelId(context.getApplicationContext());
            String imeiStr = IdolUtil.getIMEI(context.getApplicationContext());
            String macStr = IdolUtil.getMac(context.getApplicationContext());

            Logger.LOG(TAG, ">>>>>++++++channelId ==" + channelIdStr);
            Logger.LOG(TAG, ">>>>>++++++imei ==" + imeiStr);
            Logger.LOG(TAG, ">>>>>++++++mac ==" + macStr);

            StarPlanEditNewsClassificationListRequest starPlanEditNewsClassificationListRequest = new StarPlanEditNewsClassificationListRequest.Builder(channelIdStr, imeiStr, macStr).create();
            restHttpUtil.request(starPlanEditNewsClassificationListRequest, new ResponseListener<StarPlanEditNewsClassificationListResponse>() {
                @Override
                public void onComplete(StarPlanEditNewsClassificationListResponse response) {
                    // A null response or an empty or null list is treated as an error, and only a
                    // non-empty list updates the cache and the view.
                    if (response != null) {
                        Logger.LOG(TAG, ">>>>>>++++++StarPlanEditNewsClassificationListResponse != null");
                        StarPlanEditNewsType[] starPlanEditNewsTypes = response.list;
                        if (starPlanEditNewsTypes != null && starPlanEditNewsTypes.length > 0) {
                            ArrayList<StarPlanEditNewsType> starPlanEditNewsTypeItemArrayList = new ArrayList<StarPlanEditNewsType>();

                            // Copies the response array into an ArrayList because both the cache
                            // and the Bundle take an ArrayList.
                            for (int j = 0; j < starPlanEditNewsTypes.length; j++) {
                                starPlanEditNewsTypeItemArrayList.add(starPlanEditNewsTypes[j]);
                            }

                            for (int i = 0; i < starPlanEditNewsTypes.length; i++) {
                                StarPlanEditNewsType starPlanEditNewsType = starPlanEditNewsTypes[i];
                                String name = starPlanEditNewsType.getName();
                                String title = starPlanEditNewsType.getValue();
                                Logger.LOG(TAG, ">>>>++++++name ==" + name);
                                Logger.LOG(TAG, ">>>>++++++title ==" + title);
                            }

                            // 更新本地列表
                            StarEditNewsTypeListParamSharedPreference.getInstance().setstarPlanEditNewsTypeItemArrayList(context, starPlanEditNewsTypeItemArrayList);

                            Message msg = Message.obtain();
                            msg.what = INIT_PLAN_STAR_EDIT_NEWS_TYPE_DATA_DONE;
                            Bundle bundle = new Bundle();
                            // The key must match the one doHandlerStuff reads, or every case falls
                            // into its else branch.
                            bundle.putParcelableArrayList("starPlanEditNewsTypeItemArrayList", starPlanEditNewsTypeItemArrayList);
                            msg.setData(bundle);
                            handler.sendMessage(msg);

                            return;
                        } else {
                            // Sent with no data, so doHandlerStuff only logs it.
                            handler.sendEmptyMessage(INIT_PLAN_STAR_EDIT_NEWS_TYPE_DATA_ERROR);
                        }
                    } else {
                        handler.sendEmptyMessage(INIT_PLAN_STAR_EDIT_NEWS_TYPE_DATA_ERROR);
                    }

                }

                @Override
                public void onRestException(RestException e) {
                    Logger.LOG(TAG, ">>>>>>RestException ==" + e.toString());
                    // Request failures take the same path as an empty response: the failure is
                    // logged and an empty error message is posted.
                    handler.sendEmptyMessage(INIT_PLAN_STAR_EDIT_NEWS_TYPE_DATA_ERROR);

                }
            });

        }
    }

    /**
     * Holds the context and the publish screen until create, which uses the three-argument
     * constructor.
     */
    public static class Builder {

        private Context context;
        private MainPlanStarEditNewsPublish mainPlanStarEditNewsPublish;

        public Builder(Context context, MainPlanStarEditNewsPublish mainPlanStarEditNewsPublish) {
            this.context = context;
            this.mainPlanStarEditNewsPublish = mainPlanStarEditNewsPublish;
        }


        public MainPlanStarEditNewsPublishClassificationDialog create() {
            // R.style.dialog is passed as the theme for every dialog built this way.
            MainPlanStarEditNewsPublishClassificationDialog dialog = new MainPlanStarEditNewsPublishClassificationDialog(context, mainPlanStarEditNewsPublish, R.style.dialog);
            return dialog;
        }

    }


}
