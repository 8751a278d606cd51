package com.ixrivex.android.activity.main.plandetail;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.BaseActivity;
import com.ixrivex.android.activity.main.quanzi.MainQuanziHuatiDetailHorizontalListAdapter;
import com.ixrivex.android.activity.main.service.PublishHuatiDetailPhotoService;
import com.ixrivex.android.apis.StarPlanSingleResponse;
import com.ixrivex.android.apis.bean.HorizontalPhoto;
import com.ixrivex.android.apis.bean.MainPlanDetailItem;
import com.ixrivex.android.apis.bean.QuanziHuatiMessagecomment;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.application.IdolApplicationManager;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.imageloader.core.ImageManager;
import com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshBase;
import com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshBase.Mode;
import com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshBase.OnLastItemVisibleListener;
import com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshBase.OnPullEventListener;
import com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;
import com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshBase.State;
import com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshListView;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.PublicMethod;
import com.ixrivex.android.util.RandomNumUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.logger.Logger;
import com.ixrivex.android.util.view.HorizontalListView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class MainPlanDetail  extends BaseActivity {
    private static final String TAG;
    private Context context;
    private MainReceiver mainReceiver;
    private TextView returnTextView;
    private LinearLayout actionbarReturnLinearLayout;
    private View view;
    private RelativeLayout titleBarRelativeLayout;
    private TextView titleTextView;
    private LinearLayout planshareLinearLayout;
    private ImageView refreshImageView;

    private RelativeLayout loadingBrightRelativeLayout;
    private ImageView 	refreshBrightImageView;

    private LinearLayout 	loadingDarkLinearLayout;
    private ImageView 		refreshDarkImageView;
    private TextView 		progressDarkTextView;
    private LinearLayout loadingDarkPagejumpLinearLayout;
    private ImageView refreshDarkPagejumpImageView;
    private TextView progressDarkPagejumpTextView;

    private LinearLayout loadingDeleteDarkLinearLayout;
    private ImageView refreshDeleteDarkImageView;
    private TextView progressDeleteDarkTextView;

    private int deviceWidth;
    private int deviceHeight;
    private float density;
    private ImageManager imageManager;
    private MainQuanziHuatiDetailHorizontalListAdapter mainQuanziHuatiDetailHorizontalListAdapter;
    private View emptyView;
    private TextView emptyTextView;
    private ImageView emptyImageView;

    /**
     * currentMode is 10 for the first load and the error retry, and 11 after a pull-down refresh.
     */
    private int currentMode = 10;
    private int typeFeaturedcount;
    private int typePhotocount;
    private int typeVideocount;
    /**
     * page, offset, onLoadMore and maxUserFloor are reset together whenever the list is reloaded
     * from the start.
     */
    private int page = 1;
    private boolean onLoadMore = false;
    private RestHttpUtil restHttpUtil;
    private PullToRefreshListView 	pullToRefreshListView;
    private int maxUserFloor = 0;
    private ListView listView;
    private RelativeLayout pullToRefreshListViewRelativeLayout;
    private MainPlanDetailAdapter mainPlanDetailAdapter;

    private MainPlanDetailReplyDialog mainPlanDetailReplyDialog;
    private MainPlanDetailShieldReplyDialog mainPlanDetailShieldReplyDialog;
    private MainPlanDetailDeletecommentReportDialog mainPlanDetailDeletecommentReportDialog;
    private MainPlanDetailDeleteRecommentDialog mainPlanDetailDeleteRecommentDialog;
    private MainPlanDetailShieldRecommentDialog mainPlanDetailShieldRecommentDialog;
    private String commentid = "";
    private String recommentid = "";
    private int recommentuserFloor;
    /**
     * planDetailItemArrayList is the list the adapter renders. The Temp list is cleared before
     * each reload from the start.
     */
    private ArrayList<MainPlanDetailItem> planDetailItemArrayList  = new ArrayList<MainPlanDetailItem>();
    private ArrayList<MainPlanDetailItem> planDetailItemArrayListTemp  = new ArrayList<MainPlanDetailItem>();
    private ArrayList<QuanziHuatiMessagecomment> quanziHuaticommentMessageTempArrayList = new ArrayList<QuanziHuatiMessagecomment>();
    private LinearLayout publishcommentLinearLayout;
    private LinearLayout publishTextLinearLayout;
    private LinearLayout addPhotoLinearLayout;
    private ImageView addPhotoImageView;
    private EditText commentEditText;
    private LinearLayout sendcommentLinearLayout;
    private ImageView sendcommentImageView;
    private LinearLayout publishPhotoLinearLayout;
    private LinearLayout publishPhotoAddLinearLayout;
    private ImageView publishPhotoAddImageView;
    private HorizontalListView horizontalListView;
    /**
     * publishPhotoItemArrayList feeds the photo strip, and its image urls are what the upload
     * service receives.
     */
    private ArrayList<HorizontalPhoto> publishPhotoItemArrayList  = new ArrayList<HorizontalPhoto>();
    private ArrayList<HorizontalPhoto> publishPhotoItemArrayListTemp  = new ArrayList<HorizontalPhoto>();

    /**
     * publishMode selects what send does. 18011 starts PublishHuatiDetailPhotoService for a
     * top-level comment. 18013 commits a reply through the recomment task using commentid,
     * recommentid and recommentuserFloor. With any other value, send passes the length check and
     * then does nothing.
     */
    private int publishMode = 18011;

    /**
     * contentLenExceed is set by contentTextChangedListener and blocks send while it is true.
     */
    private boolean contentLenExceed = false;
    /**
     * keyboardHide is true while the keyboard is hidden. Focus opens the keyboard only in that
     * state.
     */
    private boolean keyboardHide = true;
    private LinearLayout transparentLinearLayout;
    private MainPlanDetailPublishFinishDialog mainPlanDetailPublishFinishDialog;
    private MainPlanDetailPublishFailDialog mainPlanDetailPublishFailDialog;
    private MainPlanDetailPublishIngDialog mainPlanDetailPublishIngDialog;

    private int starid;
    private String _id;
    private StarPlanSingleResponse starPlanSingleResponse;

    private String offset;
    /**
     * order starts as "time" and is passed both to the adapter and to the load-more task.
     */
    private String order = "time";

    private LinearLayout errorLinearLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.LOG(TAG, ">>>>++++++onCreate>>>>");
        // The window feature must be requested before setContentView; requesting it afterwards
        // throws.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
        this.setContentView(R.layout.main_fragment_tab_plan_detail);
        this.context = this;

        IdolApplicationManager.getInstance().addActivity(this);

        restHttpUtil = RestHttpUtil.getInstance(context);
        imageManager = IdolApplication.getImageLoader();

        Display display = ((WindowManager)context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();

        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getMetrics(displayMetrics);
        density = displayMetrics.density;
        deviceWidth = display.getWidth();
        deviceHeight = display.getHeight();

        Logger.LOG(TAG, ">>>>>++++++density ==" + density);
        Logger.LOG(TAG, ">>>>>++++++deviceWidth ==" + deviceWidth);
        Logger.LOG(TAG, ">>>>>++++++deviceHeight ==" + deviceHeight);

        // The view count is sent only when the network is up, while the analytics event on the
        // next line is recorded in every case.
        if(IdolUtil.checkNet(context)){
            PublicMethod.commonCount("view_" + "xingcheng" + "_detail", null, null);
        }
        MobclickAgent.onEvent(context, "idol_plan_detail");

        view = (View)findViewById(R.id.rl_root_view);
        titleBarRelativeLayout = (RelativeLayout)findViewById(R.id.title_bar);
        actionbarReturnLinearLayout = (LinearLayout)findViewById(R.id.ll_actionbar_return);
        returnTextView = (TextView)findViewById(R.id.tv_return);
        titleTextView = (TextView)findViewById(R.id.tv_title);
        planshareLinearLayout = (LinearLayout)findViewById(R.id.ll_actionbar_share);
        refreshImageView = (ImageView)findViewById(R.id.imgv_refresh);

        loadingBrightRelativeLayout = (RelativeLayout)findViewById(R.id.rl_loading_bright);
        refreshBrightImageView = (ImageView)findViewById(R.id.imgv_refresh_birght);

        loadingDarkLinearLayout = (LinearLayout)findViewById(R.id.ll_loading_dark);
        refreshDarkImageView = (ImageView)findViewById(R.id.imgv_refresh_dark);
        progressDarkTextView = (TextView)findViewById(R.id.tv_progress_dark);

        loadingDarkPagejumpLinearLayout = (LinearLayout)findViewById(R.id.ll_loading_dark_page_jump);
        refreshDarkPagejumpImageView = (ImageView)findViewById(R.id.imgv_refresh_dark_page_jump);
        progressDarkPagejumpTextView = (TextView)findViewById(R.id.tv_progress_dark_page_jump);

        loadingDeleteDarkLinearLayout = (LinearLayout)findViewById(R.id.ll_delete_loading_dark);
        refreshDeleteDarkImageView = (ImageView)findViewById(R.id.imgv_delete_refresh_dark);
        progressDeleteDarkTextView = (TextView)findViewById(R.id.tv_delete_progress_dark);

        publishcommentLinearLayout = (LinearLayout)findViewById(R.id.ll_publish_comment);
        publishTextLinearLayout = (LinearLayout)findViewById(R.id.ll_publish_text);
        addPhotoLinearLayout = (LinearLayout)findViewById(R.id.ll_add_photo);
        addPhotoImageView = (ImageView)findViewById(R.id.imgv_add_photo);
        commentEditText  = (EditText)findViewById(R.id.edt_comment);
        sendcommentLinearLayout = (LinearLayout)findViewById(R.id.ll_send_comment);
        sendcommentImageView  = (ImageView)findViewById(R.id.imgv_send_comment);
        publishPhotoLinearLayout = (LinearLayout)findViewById(R.id.ll_publish_photo);
        publishPhotoAddLinearLayout = (LinearLayout)findViewById(R.id.ll_publish_photo_add);
        publishPhotoAddImageView  = (ImageView) findViewById(R.id.imgv_publish_photo_add);

        horizontalListView = (HorizontalListView)findViewById(R.id.horizontalListView);

        pullToRefreshListViewRelativeLayout = (RelativeLayout)findViewById(R.id.rl_pull_refresh_list);
        pullToRefreshListView = (PullToRefreshListView)findViewById(R.id.pull_refresh_list);
        transparentLinearLayout = (LinearLayout)findViewById(R.id.ll_transparent);

        imageManager = IdolApplication.getImageLoader();

        restHttpUtil = RestHttpUtil.getInstance(context);

        // The launching intent must carry extras with an int "starid" and a String "_id". Without
        // a bundle, getExtras() returns null and onCreate cannot continue.
        Bundle bundle = this.getIntent().getExtras();
        starid = bundle.getInt("starid");
        _id = bundle.getString("_id");

        mainPlanDetailPublishFinishDialog = new MainPlanDetailPublishFinishDialog.Builder(MainPlanDetail.this).create();
        mainPlanDetailPublishFailDialog = new MainPlanDetailPublishFailDialog.Builder(MainPlanDetail.this).create();
        mainPlanDetailPublishIngDialog = new MainPlanDetailPublishIngDialog.Builder(MainPlanDetail.this).create();
        mainPlanDetailReplyDialog = new MainPlanDetailReplyDialog.Builder(MainPlanDetail.this, MainPlanDetail.this).create();
        mainPlanDetailShieldReplyDialog = new MainPlanDetailShieldReplyDialog.Builder(MainPlanDetail.this, MainPlanDetail.this).create();
        mainPlanDetailDeleteRecommentDialog = new MainPlanDetailDeleteRecommentDialog.Builder(MainPlanDetail.this, MainPlanDetail.this).create();
        mainPlanDetailDeletecommentReportDialog = new MainPlanDetailDeletecommentReportDialog.Builder(MainPlanDetail.this, MainPlanDetail.this).create();
        mainPlanDetailShieldRecommentDialog = new MainPlanDetailShieldRecommentDialog.Builder(MainPlanDetail.this, MainPlanDetail.this).create();

        // The top spinner runs and the list stays hidden until the first load result arrives.
        Animation rotation = AnimationUtils.loadAnimation(context, R.anim.refresh_anim);
        rotation.setInterpolator(new LinearInterpolator());
        refreshImageView.startAnimation(rotation);
        refreshImageView.setVisibility(View.VISIBLE);
        pullToRefreshListView.setVisibility(View.INVISIBLE);
        view.getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);

        LayoutInflater inflater = LayoutInflater.from(context);
        // The error view is inflated without a parent. Its errorLinearLayout is the retry target
        // wired below.
        emptyView = inflater.inflate(R.layout.idol_error, null);
        emptyTextView = (TextView)emptyView.findViewById(R.id.tv_error_tip);
        emptyImageView = (ImageView)emptyView.findViewById(R.id.imgv_error_tip);
        errorLinearLayout = (LinearLayout)emptyView.findViewById(R.id.ll_error);

        // The horizontal adapter holds the same list instance as publishPhotoItemArrayList, so
        // edits to that list appear after a notify.
        mainQuanziHuatiDetailHorizontalListAdapter = new MainQuanziHuatiDetailHorizontalListAdapter(context, publishPhotoItemArrayList);
        horizontalListView.setAdapter(mainQuanziHuatiDetailHorizontalListAdapter);

        listView = pullToRefreshListView.getRefreshableView();
        listView.setDivider(null);
        // A zero cache colour hint keeps the list background transparent while scrolling instead
        // of filling it with a solid colour.
        listView.setCacheColorHint(0);
        listView.setSelector(new ColorDrawable(Color.TRANSPARENT));

        // The three counts are ints passed by value while they are still at their default of 0, so
        // the adapter keeps those values; later writes to typeFeaturedcount, typePhotocount or
        // typeVideocount here do not reach it. The item list, by contrast, is the same instance
        // the activity keeps, so its contents are shared.
        mainPlanDetailAdapter = new MainPlanDetailAdapter(context, _id, starid, typeFeaturedcount, typePhotocount,
                typeVideocount, order, planDetailItemArrayList);
        listView.setAdapter(mainPlanDetailAdapter);

        listView.setOnScrollListener(
                new AbsListView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(AbsListView view, int scrollState) {
                        // The adapter is marked busy while the list is touched or flung. On idle,
                        // the flag is cleared and notifyDataSetChanged rebinds the visible rows
                        // with busy off.
                        switch (scrollState) {
                            case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
                                mainPlanDetailAdapter.setIsBusy(true);
                                break;

                            case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                                mainPlanDetailAdapter.setIsBusy(false);
                                mainPlanDetailAdapter.notifyDataSetChanged();
                                break;

                            case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                                mainPlanDetailAdapter.setIsBusy(true);
                                break;
                        }
                    }

                    @Override
                    public void onScroll(AbsListView view, int firstVisibleItem, int
                            visibleItemCount, int totalItemCount) {
                    }
                });

        // Only pulling from the start is enabled, so onPullUpToRefresh runs only if the mode is
        // later widened to allow pulling from the end.
        pullToRefreshListView.setMode(Mode.PULL_FROM_START);//pull down
        pullToRefreshListView.setOnRefreshListener(new OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(
                    PullToRefreshBase<ListView> refreshView) {
                Logger.LOG(TAG, ">>>>>>++++++onPullDownToRefresh>>>>");
                if(IdolUtil.checkNet(context)){

                    // The temp lists are emptied before a reload so that page 1 of the new result
                    // is not merged with items from the previous load.
                    if(planDetailItemArrayListTemp != null && planDetailItemArrayListTemp.size() > 0){
                        planDetailItemArrayListTemp.clear();
                    }
                    if(quanziHuaticommentMessageTempArrayList != null && quanziHuaticommentMessageTempArrayList.size() > 0){
                        quanziHuaticommentMessageTempArrayList.clear();
                    }


                    // A pull-down resets paging the same way as the first load and the error
                    // retry. The only difference is currentMode 11 here, against 10 there, and
                    // that value is later handed to the load-more task.
                    page = 1;
                    offset = null;
                    onLoadMore = false;
                    maxUserFloor = 0;
                    currentMode = 11;
                    startInitMainPlanDataTask(starid, _id);
                }else{
                    // Each offline case posts its own message code: 1047 for pull-down, 1087 for
                    // pull-up, and 1014 for the first load and the error retry.
                    handler.sendEmptyMessage(1047);
                }
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                Logger.LOG(TAG, ">>>>>>++++++onPullUpToRefresh>>>>");
                if(IdolUtil.checkNet(context)){
                    // This fixed qzid string is repeated in the reply commit call and in every
                    // publish bundle. Change it in all of those places together, or loads and
                    // posts will target different circles.
                    startLoadMoreQuanziHuaticommentDataListTask(currentMode, "569793ff7a117399398b46ab", _id, order);
                }else{
                    handler.sendEmptyMessage(1087);
                }
            }
        });
        pullToRefreshListView.setOnLastItemVisibleListener(new OnLastItemVisibleListener() {
            @Override
            public void onLastItemVisible() {
                Logger.LOG(TAG, ">>>>onLastItemVisible>>>>");
            }
        });

        pullToRefreshListView.setOnPullEventListener(new OnPullEventListener<ListView>() {
            @Override
            public void onPullEvent(PullToRefreshBase<ListView> refreshView, State state, Mode direction) {
            }
        });

        actionbarReturnLinearLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.LOG(TAG, ">>>>>>++++++actionbarReturnLinearLayout onClick>>>>>>");
                finish();
            }
        });


        errorLinearLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.LOG(TAG, ">>>>>>++++++errorLinearLayout onClick>>>>>>");
                // A retry shows the spinners and hides the list before checking the network. When
                // offline, message 1014 is sent with the spinners still showing.
                Animation rotation = AnimationUtils.loadAnimation(context, R.anim.refresh_anim);
                rotation.setInterpolator(new LinearInterpolator());
                refreshImageView.startAnimation(rotation);
                refreshImageView.setVisibility(View.VISIBLE);
                loadingBrightRelativeLayout.setVisibility(View.VISIBLE);
                pullToRefreshListView.setVisibility(View.INVISIBLE);

                if(IdolUtil.checkNet(context)){

                    if(planDetailItemArrayListTemp != null && planDetailItemArrayListTemp.size() > 0){
                        planDetailItemArrayListTemp.clear();
                    }
                    if(quanziHuaticommentMessageTempArrayList != null && quanziHuaticommentMessageTempArrayList.size() > 0){
                        quanziHuaticommentMessageTempArrayList.clear();
                    }

                    page = 1;
                    offset = null;
                    onLoadMore = false;
                    maxUserFloor = 0;
                    currentMode = 10;
                    startInitMainPlanDataTask(starid, _id);
                }else{
                    handler.sendEmptyMessage(1014);
                }
            }
        });

        planshareLinearLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.LOG(TAG, ">>>>>>++++++planshareLinearLayout onClick>>>>>>");

                // The share image is used only when it is non-null, non-empty and not the literal
                // text "null", in any case. Otherwise a fixed logo url is used. Before the plan
                // has loaded the response is null, and tapping share does nothing.
                if(starPlanSingleResponse != null && starPlanSingleResponse.getImg() != null
                        && !starPlanSingleResponse.getImg().equalsIgnoreCase("")  && !starPlanSingleResponse.getImg().equalsIgnoreCase("null")){
                    Logger.LOG(TAG, ">>>>>>++++++starPlanSingleResponse.getImg != null>>>>>>");
                    startInitMobshareTask(starPlanSingleResponse.getStarinfo(), starPlanSingleResponse.getAction(), starPlanSingleResponse.getImg(), starPlanSingleResponse.getWeb_url());
                }else{
                    Logger.LOG(TAG, ">>>>>>++++++starPlanSingleResponse.getImg == null>>>>>>");
                    if(starPlanSingleResponse != null){
                        startInitMobshareTask(starPlanSingleResponse.getStarinfo(), starPlanSingleResponse.getAction(), "http://img.example/android_sys/app_logo.jpg", starPlanSingleResponse.getWeb_url());
                    }
                }
            }
        });

        commentEditText.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // On focus, the keyboard opens only for a logged-in user with no phone binding
                // needed, and only when it is not already shown. Otherwise focus sends the user to
                // the phone binding screen (1004) or the login screen (2).
                if(hasFocus){
                    Logger.LOG(TAG, ">>>>>>>>===="+"commentEditText 获得焦点"+">>>>>>>");
                    if(UserParamSharedPreference.getInstance().getUserLoginState(context) == 1){
                        Logger.LOG(TAG, ">>>>++++++++++用户已登录>>>>");
                        boolean needBindphone = IdolUtil.getNeedbindPhone();
                        Logger.LOG(TAG, ">>>>>>++++++是否需要实名认证 - needBindphone ==" + needBindphone);
                        if(!needBindphone){
                            Logger.LOG(TAG, ">>>>++++++++++不需要打开实名认证 - !needBindphone>>>>");

                            if(keyboardHide){
                                openInputMethod();
                            }

                        }else{
                            Logger.LOG(TAG, ">>>>++++++++++需要打开实名认证 - needBindphone>>>>");
                            //打开手机认证界面
                            JumpUtil.jump2BindPhoneAc(IdolApplication.getContext(), 1004);
                        }
                    }else{
                        Logger.LOG(TAG, ">>>>++++++++++用户未登录>>>>");
                        IdolUtil.jumpTouserLogin(2);
                    }
                }else{
                    Logger.LOG(TAG, ">>>>>>>>===="+"commentEditText 失去焦点"+">>>>>>>");
                }
            }
        });

        commentEditText.addTextChangedListener(contentTextChangedListener);

        // These click handlers only redirect users who are not logged in or still need phone
        // binding. For allowed users they do nothing further; focus handling opens the keyboard.
        commentEditText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.LOG(TAG, ">>>>>>++++++commentEditText onClick>>>>>>");
                if(UserParamSharedPreference.getInstance().getUserLoginState(context) == 1){
                    Logger.LOG(TAG, ">>>>++++++++++用户已登录>>>>");
                    boolean needBindphone = IdolUtil.getNeedbindPhone();
                    Logger.LOG(TAG, ">>>>>>++++++是否需要实名认证 - needBindphone ==" + needBindphone);
                    if(!needBindphone){
                        Logger.LOG(TAG, ">>>>++++++++++不需要打开实名认证 - !needBindphone>>>>");

                    }else{
                        Logger.LOG(TAG, ">>>>++++++++++需要打开实名认证 - needBindphone>>>>");
                        //打开手机认证界面
                        JumpUtil.jump2BindPhoneAc(IdolApplication.getContext(), 1004);
                    }
                }else{
                    Logger.LOG(TAG, ">>>>++++++++++用户未登录>>>>");
                    IdolUtil.jumpTouserLogin(2);
                }
            }
        });

        publishcommentLinearLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.LOG(TAG, ">>>>>>++++++publishcommentLinearLayout onClick>>>>>>");
                if(UserParamSharedPreference.getInstance().getUserLoginState(context) == 1){
                    Logger.LOG(TAG, ">>>>++++++++++用户已登录>>>>");
                    boolean needBindphone = IdolUtil.getNeedbindPhone();
                    Logger.LOG(TAG, ">>>>>>++++++是否需要实名认证 - needBindphone ==" + needBindphone);
                    if(!needBindphone){
                        Logger.LOG(TAG, ">>>>++++++++++不需要打开实名认证 - !needBindphone>>>>");

                    }else{
                        Logger.LOG(TAG, ">>>>++++++++++需要打开实名认证 - needBindphone>>>>");
                        //打开手机认证界面
                        JumpUtil.jump2BindPhoneAc(IdolApplication.getContext(), 1004);
                    }
                }else{
                    Logger.LOG(TAG, ">>>>++++++++++用户未登录>>>>");
                    IdolUtil.jumpTouserLogin(2);
                }

            }
        });

        // Send checks in a fixed order: login state must be 1, then no phone binding may be
        // required, then the network must be up, then the content is checked. Each failed step
        // stops there and shows its own screen or toast.
        sendcommentLinearLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(UserParamSharedPreference.getInstance().getUserLoginState(context) == 1){
                    Logger.LOG(TAG, ">>>>++++++++++用户已登录>>>>");
                    boolean needBindphone = IdolUtil.getNeedbindPhone();
                    Logger.LOG(TAG, ">>>>>>++++++是否需要实名认证 - needBindphone ==" + needBindphone);
                    if(!needBindphone){
                        Logger.LOG(TAG, ">>>>++++++++++不需要打开实名认证 - !needBindphone>>>>");

                        //发表文字或者文件
                        if(IdolUtil.checkNet(context)){

                            // This branch handles non-empty text. Text over the limit, as flagged
                            // by the text watcher, is refused before any dialog or upload starts.
                            if(commentEditText.getText().toString() != null && !commentEditText.getText().toString().equalsIgnoreCase("")){
                                //如果描述内容有字
                                if(contentLenExceed){
                                    Logger.LOG(TAG, ">>>>>>+++++内容长度已超过限制字数>>>>>>");
                                    UIHelper.ToastMessage(context, context.getResources().getString(R.string.interactive_comment_text_limit_error));
                                }else{
                                    Logger.LOG(TAG, ">>>>>>+++++内容长度未超过限制字数>>>>>>");
                                    if(publishMode == 18013){
                                        Logger.LOG(TAG, ">>>>>>++++++publishMode == mode_publish_recomment>>>>>>");
                                        setTransparentBgVisibility(View.VISIBLE);
                                        mainPlanDetailPublishIngDialog.show();
                                        // The keyboard is closed only when it is showing, so
                                        // keyboardHide must be kept accurate by whatever opens and
                                        // closes it.
                                        if(!keyboardHide){
                                            closeInputMethod(commentEditText);
                                        }
                                        initUpMainPlanDetail_comment();
                                        startQuanziHuatiRecommentMessagecommitDataTask(commentEditText.getText().toString(), "569793ff7a117399398b46ab", _id, commentid, recommentid, recommentuserFloor);
                                    }else if(publishMode == 18011){
                                        Logger.LOG(TAG, ">>>>>>++++++publishMode == mode_publish_comment>>>>>>");
                                        // With text, the photo and no-photo branches run the same
                                        // steps. When no photos are picked, the bundle carries an
                                        // empty url list and the service is still started.
                                        if(publishPhotoItemArrayList != null && publishPhotoItemArrayList.size() > 0){
                                            Logger.LOG(TAG, ">>>>>>+++++publishPhotoItemArrayList != null>>>>>>");
                                            initUpMainPlanDetail_comment();
                                            setTransparentBgVisibility(View.VISIBLE);
                                            mainPlanDetailPublishIngDialog.show();
                                            // The temporary comment id is "fake_" plus a random7()
                                            // value. The same string goes both to compressBitmap
                                            // and into the service bundle as "commentid", so both
                                            // refer to one pending comment; they must stay in step
                                            // if either changes.
                                            String fakeUserComment = "fake_" + RandomNumUtil.random7();
                                            compressBitmap(publishPhotoItemArrayList, fakeUserComment);

                                            // starid travels as a String in this bundle, although
                                            // it arrives as an int extra.
                                            Bundle bundle = new Bundle();
                                            bundle.putString("starid", "" + starid);
                                            bundle.putString("qzid", "569793ff7a117399398b46ab");
                                            bundle.putString("messageid", _id);
                                            bundle.putString("commentid", fakeUserComment);
                                            bundle.putString("text", commentEditText.getText().toString());
                                            ArrayList<String> publishAndroidPhotoArrayList = new ArrayList<String>();
                                            for(int i = 0; i < publishPhotoItemArrayList.size(); i++){
                                                publishAndroidPhotoArrayList.add(publishPhotoItemArrayList.get(i).getImage_url());
                                            }
                                            bundle.putStringArrayList("publishPhotoItemArrayList", publishAndroidPhotoArrayList);

                                            Intent intent = new Intent();
                                            intent.setClass(context, PublishHuatiDetailPhotoService.class);
                                            intent.putExtras(bundle);
                                            context.startService(intent);
                                        }else{
                                            Logger.LOG(TAG, ">>>>>>+++++publishPhotoItemArrayList == null>>>>>>");
                                            initUpMainPlanDetail_comment();
                                            setTransparentBgVisibility(View.VISIBLE);
                                            mainPlanDetailPublishIngDialog.show();
                                            String fakeUserComment = "fake_" + RandomNumUtil.random7();
                                            compressBitmap(publishPhotoItemArrayList, fakeUserComment);

                                            Bundle bundle = new Bundle();
                                            bundle.putString("starid", "" + starid);
                                            bundle.putString("qzid", "569793ff7a117399398b46ab");
                                            bundle.putString("messageid", _id);
                                            bundle.putString("commentid", fakeUserComment);
                                            bundle.putString("text", commentEditText.getText().toString());

                                            ArrayList<String> publishAndroidPhotoArrayList = new ArrayList<String>();
                                            for(int i = 0; i < publishPhotoItemArrayList.size(); i++){
                                                publishAndroidPhotoArrayList.add(publishPhotoItemArrayList.get(i).getImage_url());
                                            }
                                            bundle.putStringArrayList("publishPhotoItemArrayList", publishAndroidPhotoArrayList);

                                            Intent intent = new Intent();
                                            intent.setClass(context, PublishHuatiDetailPhotoService.class);
                                            intent.putExtras(bundle);
                                            context.startService(intent);
                                        }
                                    }

                                }
                            }else{
                                //如果描述内容没有字
                                if(publishPhotoItemArrayList != null && publishPhotoItemArrayList.size() > 0){
                                    Logger.LOG(TAG, ">>>>>>+++++publishPhotoItemArrayList != null>>>>>>");
                                    initUpMainPlanDetail_comment();
                                    setTransparentBgVisibility(View.VISIBLE);
                                    mainPlanDetailPublishIngDialog.show();
                                    String fakeUserComment = "fake_" + RandomNumUtil.random7();
                                    compressBitmap(publishPhotoItemArrayList, fakeUserComment);

                                    Bundle bundle = new Bundle();
                                    bundle.putString("starid", "" + starid);
                                    bundle.putString("qzid", "569793ff7a117399398b46ab");
                                    bundle.putString("messageid", _id);
                                    bundle.putString("commentid", fakeUserComment);
                                    bundle.putString("text", commentEditText.getText().toString());

                                    ArrayList<String> publishAndroidPhotoArrayList = new ArrayList<String>();
                                    for(int i = 0; i < publishPhotoItemArrayList.size(); i++){
                                        publishAndroidPhotoArrayList.add(publishPhotoItemArrayList.get(i).getImage_url());
                                    }
                                    bundle.putStringArrayList("publishPhotoItemArrayList", publishAndroidPhotoArrayList);

                                    Intent intent = new Intent();
                                    intent.setClass(context, PublishHuatiDetailPhotoService.class);
                                    intent.putExtras(bundle);
                                    context.startService(intent);
                                }else{
                                    Logger.LOG(TAG, ">>>>>>+++++publishPhotoItemArrayList == null>>>>>>");
                                    UIHelper.ToastMessage(context, context.getResources().getString(R.string.interactive_comment_empty));
                                }
                            }
                        }else{
                            UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_init_network_error_msg));
                        }

                    }else{
                        Logger.LOG(TAG, ">>>>++++++++++需要打开实名认证 - needBindphone>>>>");
                        //打开手机认证界面
                        JumpUtil.jump2BindPhoneAc(IdolApplication.getContext(), 1004);
                    }
                }else{
                    Logger.LOG(TAG, ">>>>++++++++++用户未登录>>>>");
                    IdolUtil.jumpTouserLogin(2);
                }
            }
        });

        addPhotoLinearLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.LOG(TAG, ">>>>>>+++++++addPhotoLinearLayout onClick>>>>>>");

                if(UserParamSharedPreference.getInstance().getUserLoginState(context) == 1){
                    Logger.LOG(TAG, ">>>>++++++++++用户已登录>>>>");
                    boolean needBindphone = IdolUtil.getNeedbindPhone();
                    Logger.LOG(TAG, ">>>>>>++++++是否需要实名认证 - needBindphone ==" + needBindphone);
                    if(!needBindphone){
                        Logger.LOG(TAG, ">>>>++++++++++不需要打开实名认证 - !needBindphone>>>>");

                        // The photo panel is toggled between VISIBLE and GONE. If it is ever
                        // INVISIBLE, neither branch applies and a tap leaves it unchanged.
                        if(publishPhotoLinearLayout.getVisibility()==View.VISIBLE)
                        {
                            publishPhotoLinearLayout.setVisibility(View.GONE);
                        }
                        else if(publishPhotoLinearLayout.getVisibility()==View.GONE)
                        {
                            publishPhotoLinearLayout.setVisibility(View.VISIBLE);
                        }

                    }else{
                        Logger.LOG(TAG, ">>>>++++++++++需要打开实名认证 - needBindphone>>>>");
                        //打开手机认证界面
                        JumpUtil.jump2BindPhoneAc(IdolApplication.getContext(), 1004);
                    }
                }else{
                    Logger.LOG(TAG, ">>>>++++++++++用户未登录>>>>");
                    IdolUtil.jumpTouserLogin(2);
                }
            }
        });

        publishPhotoAddLinearLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.LOG(TAG, ">>>>>>++++++publishPhotoAddLinearLayout onClick>>>>>>");

                if(UserParamSharedPreference.getInstance().getUserLoginState(context) == 1){
                    Logger.LOG(TAG, ">>>>++++++++++用户已登录>>>>");
                    boolean needBindphone = IdolUtil.getNeedbindPhone();
                    Logger.LOG(TAG, ">>>>>>++++++是否需要实名认证 - needBindphone ==" + needBindphone);
                    if(!needBindphone){
                        Logger.LOG(TAG, ">>>>++++++++++不需要打开实名认证 - !needBindphone>>>>");
                        // The 10-photo limit is checked on the Temp list, not on the list the
                        // strip shows. Adding is blocked once it holds 10 or more; at 9 one more
                        // pick is still allowed.
                        if(publishPhotoItemArrayListTemp != null && publishPhotoItemArrayListTemp.size() >= 10){
                            Logger.LOG(TAG, ">>>>>>+++++++publishPhotoItemArrayListTemp size>10===>>>>>>");
                            UIHelper.ToastMessage(context, context.getResources().getString(R.string.quanzi_huati_publish_comment_photo_num_max));
                        }else{
                            Logger.LOG(TAG, ">>>>>>+++++++publishPhotoItemArrayListTemp size<10 ==>>>>>>");
                            choosePicture();
                        }

                    }else{
                        Logger.LOG(TAG, ">>>>++++++++++需要打开实名认证 - needBindphone>>>>");
                        //打开手机认证界面
                        JumpUtil.jump2BindPhoneAc(IdolApplication.getContext(), 1004);
                    }
                }else{
                    Logger.LOG(TAG, ">>>>++++++++++用户未登录>>>>");
                    IdolUtil.jumpTouserLogin(2);
                }
            }
        });

        // The receiver is registered on this activity's context. It needs a matching
        // unregisterReceiver with the same instance when the activity is torn down.
        IntentFilter filter = new IntentFilter();
        filter.addAction("upload_quanzi_huati_detail_comment_finish");
        filter.addAction("upload_quanzi_huati_detail_comment_fail_debug_param");
        filter.addAction("upload_quanzi_huati_detail_comment_fail_debug_result");
        filter.addAction("upload_quanzi_huati_detail_comment_fail_debug_error");
        filter.addAction("upload_quanzi_huati_detail_comment_fail");
        filter.addAction("quanzi_huati_detail_comment_delete");
        filter.addAction("quanzi_huati_detail_recomment_delete");
        filter.addAction("quanzi_huati_detail_comment_reply");
        filter.addAction("change_quanzi_huati_detail_comment_order");
        filter.addAction("user_quanzi_huati_detail_comment_reply");
        filter.addAction("user_quanzi_huati_detail_comment_reply_direct");
        filter.addAction("user_quanzi_huati_detail_comment_report");
        filter.addAction("selecte_photo_finish");
        filter.addAction("user_quanzi_huati_detail_comment_update_photo");
        filter.addAction("activity_finish");
        mainReceiver = new MainReceiver();
        context.registerReceiver(mainReceiver, filter);

        // The first load mirrors the error retry: with no network, message 1014 is posted instead.
        if(IdolUtil.checkNet(context)){
            startInitMainPlanDataTask(starid, _id);
        }else{
            handler.sendEmptyMessage(1014);
        }
    }

    /**
     * As a field initializer, the handler exists before onCreate runs, so onCreate can post
     * messages to it.
     */
    myHandler handler = new myHandler(this);
}
