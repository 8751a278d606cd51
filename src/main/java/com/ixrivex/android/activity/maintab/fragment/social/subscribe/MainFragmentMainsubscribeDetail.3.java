package com.ixrivex.android.activity.maintab.fragment.social.subscribe;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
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
import com.ixrivex.android.activity.main.service.PublishIdolsubscribeDetailPhotoService;
import com.ixrivex.android.apis.bean.HorizontalPhoto;
import com.ixrivex.android.apis.bean.IdolsubscribeDetail;
import com.ixrivex.android.apis.bean.QuanziHuatiMessage;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.application.IdolApplicationManager;
import com.ixrivex.android.config.sharedpreference.NotificationParam;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.config.sharedpreference.api.MainFragmentMainsubscribePushLatestParamSharedPreference;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.imageloader.core.ImageManager;
import com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshBase;
import com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshListView;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.RandomNumUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.logger.Logger;
import com.ixrivex.android.util.view.HorizontalListView;

import java.util.ArrayList;

public class MainFragmentMainsubscribeDetail extends BaseActivity {

    private TextView returnTextView;
    private TextView titleTextView;
    private Context context;
    private float density;
    private int deviceWidth;
    private int deviceHeight;
    private MainReceiver mainReceiver;
    private ImageManager imageManager;

    private RelativeLayout view;
    private LinearLayout transparentLinearLayout;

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
     * 操作选项标记。
     */
    private int currentMode = 10;
    private boolean contentLenExceed = false;// 动态内容长度已经超过限制字数
    private boolean keyboardHide = true;// 输入法库是否隐藏
    private String subscribeDetailId;
    private IdolsubscribeDetail idolsubscribeDetail;
    private int screenFrom;//界面来源
    /**
     * Reply targets. Both start as "" and are sent unchanged in the reply bundle.
     */
    private String commentid = "";
    private String recommentid = "";
    private ArrayList<HorizontalPhoto> publishPhotoItemArrayList = new ArrayList<HorizontalPhoto>();
    private ArrayList<HorizontalPhoto> publishPhotoItemArrayListTemp = new ArrayList<HorizontalPhoto>();
    /**
     * 18011 posts a new comment, with or without photos. 18013 posts a reply through the handler.
     * The send button only acts on these two values.
     */
    private int publishMode = 18011;
    private MainQuanziHuatiDetailHorizontalListAdapter mainQuanziHuatiDetailHorizontalListAdapter;

    private LinearLayout actionBarReturnLinearLayout;
    private LinearLayout actionBarShareLinearLayout;
    private RelativeLayout titleRelativeLayout;
    private RelativeLayout pullToRefreshRelativeLayout;
    private PullToRefreshListView pullToRefreshListView;
    private ImageView refreshImageView;
    private ListView listView;
    /**
     * page, offset and maxUserFloor form the paging state. Every full reload resets them together.
     */
    private int page = 1;
    private int maxUserFloor = 0;
    private String offset = null;


    private ArrayList<IdolsubscribeDetail> idolsubscribeArrayList = new ArrayList<IdolsubscribeDetail>();
    private ArrayList<IdolsubscribeDetail> idolsubscribeArrayListTemp = new ArrayList<IdolsubscribeDetail>();

    private MainFragmentMainsubscribeDetailAdapter mainFragmentMainsubscribeAdapter;


    private QuanziHuatiMessage quanziHuatiMessage;
    private MainFragmentMainsubscribeDetailPublishFinishDialog mainQuanziHuatiDetailPublishFinishDialog;
    private MainFragmentMainsubscribeDetailPublishFailDialog mainQuanziHuatiDetailPublishFailDialog;
    private MainFragmentMainsubscribeDetailPublishIngDialog mainQuanziHuatiDetailPublishIngDialog;
    private MainFragmentMainsubscribeDetailDeleteDialog mainQuanziHuatiDetailDeleteDialog;
    private MainFragmentMainsubscribeDetailDeleteDoneDialog mainQuanziHuatiDetailDeleteDoneDialog;

    private MainFragmentMainsubscribeDetailDeletecommentReportDialog mainQuanziHuatiDetailDeletecommentReportDialog;
    private MainFragmentMainsubscribeDetailDeleteRecommentDialog mainQuanziHuatiDetailDeleteRecommentDialog;
    private MainFragmentMainsubscribeDetailReplyDialog mainQuanziHuatiDetailReplyDialog;
    private MainFragmentMainsubscribeDetailShieldRecommentDialog mainQuanziHuatiDetailShieldRecommentDialog;
    private MainFragmentMainsubscribeDetailShieldReplyDialog mainQuanziHuatiDetailShieldReplyDialog;

    private boolean forceJump;
    private boolean forceJumpcomment;

    private String sysTime;
    /**
     * Floor number sent with a reply. It stays 0 until set elsewhere.
     */
    private int recommentuserFloor;

    private RestHttpUtil restHttpUtil;
    private View emptyView;
    private TextView emptyTextView;
    private ImageView emptyImageView;
    private LinearLayout errorLinearLayout;

    // 主线程Handler
    // 使用弱引用避免Handler泄漏.这里的泛型参数可以不是Activity，也可以是Fragment等
    myHandler handler = new myHandler(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>++++++++++onCreate>>>>>");

        // 无标题栏
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // requestWindowFeature above must run before setContentView, or Android throws. NOSENSOR
        // keeps the screen from following the rotation sensor.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
        setContentView(R.layout.main_fragment_tab_subscribe_detail);

        context = this;

        restHttpUtil = RestHttpUtil.getInstance(this);

        imageManager = IdolApplication.getImageLoader();

        // Registered with IdolApplicationManager so the activity can be tracked among the app's
        // open screens.
        IdolApplicationManager.getInstance().addActivity(MainFragmentMainsubscribeDetail.this);

        // 获取屏幕密度和宽高
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        display.getMetrics(dm);
        density = dm.density;
        deviceWidth = display.getWidth();
        deviceHeight = display.getHeight();
        Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>++++++density ==" + density);
        Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>++++++deviceWidth ==" + deviceWidth);
        Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>++++++deviceHeight ==" + deviceHeight);


        view = (RelativeLayout) findViewById(R.id.rl_rootview);
        titleRelativeLayout = (RelativeLayout) findViewById(R.id.rl_title);
        actionBarReturnLinearLayout = (LinearLayout) findViewById(R.id.ll_actionbar_return);
        returnTextView = (TextView) findViewById(R.id.tv_return);
        titleTextView = (TextView) findViewById(R.id.tv_title);
        actionBarShareLinearLayout = (LinearLayout) findViewById(R.id.ll_actionbar_share);
        pullToRefreshRelativeLayout = (RelativeLayout) findViewById(R.id.rl_pull_refresh_list);
        pullToRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        refreshImageView = (ImageView) findViewById(R.id.imgv_refresh);
        transparentLinearLayout = (LinearLayout) findViewById(R.id.ll_transparent);
        publishcommentLinearLayout = (LinearLayout) findViewById(R.id.ll_publish_comment);
        publishTextLinearLayout = (LinearLayout) findViewById(R.id.ll_publish_text);
        addPhotoLinearLayout = (LinearLayout) findViewById(R.id.ll_add_photo);

        addPhotoImageView = (ImageView) findViewById(R.id.imgv_add_photo);
        commentEditText = (EditText) findViewById(R.id.edt_comment);
        sendcommentLinearLayout = (LinearLayout) findViewById(R.id.ll_send_comment);
        sendcommentImageView = (ImageView) findViewById(R.id.imgv_send_comment);
        publishPhotoLinearLayout = (LinearLayout) findViewById(R.id.ll_publish_photo);
        publishPhotoAddLinearLayout = (LinearLayout) findViewById(R.id.ll_publish_photo_add);
        publishPhotoAddImageView = (ImageView) findViewById(R.id.imgv_publish_photo_add);
        horizontalListView = (HorizontalListView) findViewById(R.id.horizontalListView);

        //动态 - 发布完毕dailog
        mainQuanziHuatiDetailPublishFinishDialog = new MainFragmentMainsubscribeDetailPublishFinishDialog.Builder(this).create();
        //动态 - 是否发布失败dailog
        mainQuanziHuatiDetailPublishFailDialog = new MainFragmentMainsubscribeDetailPublishFailDialog.Builder(this).create();
        //动态 - 正在发布dailog
        mainQuanziHuatiDetailPublishIngDialog = new MainFragmentMainsubscribeDetailPublishIngDialog.Builder(this).create();
        //动态 - 是否删除动态dailog
        mainQuanziHuatiDetailDeleteDialog = new MainFragmentMainsubscribeDetailDeleteDialog.Builder(this).create();
        //动态 - 动态删除完毕dailog
        mainQuanziHuatiDetailDeleteDoneDialog = new MainFragmentMainsubscribeDetailDeleteDoneDialog.Builder(this).create();

        //动态详情 - 是否删除盖楼评论或盖楼回复或举报盖楼评论dailog
        mainQuanziHuatiDetailDeletecommentReportDialog = new MainFragmentMainsubscribeDetailDeletecommentReportDialog.Builder(this, this).create();
        //动态详情 - 是否删除盖楼回复dailog
        mainQuanziHuatiDetailDeleteRecommentDialog = new MainFragmentMainsubscribeDetailDeleteRecommentDialog.Builder(this, this).create();
        //发布动态详情回复盖楼 - 点击item-回复dailog
        mainQuanziHuatiDetailReplyDialog = new MainFragmentMainsubscribeDetailReplyDialog.Builder(this, this).create();
        //发布动态详情回复盖楼 - 屏蔽盖楼回复dailog
        mainQuanziHuatiDetailShieldRecommentDialog = new MainFragmentMainsubscribeDetailShieldRecommentDialog.Builder(this, this).create();
        //发布动态详情回复盖楼 - 屏蔽回复dailog
        mainQuanziHuatiDetailShieldReplyDialog = new MainFragmentMainsubscribeDetailShieldReplyDialog.Builder(this, this).create();

        Intent intentData = getIntent();
        // Without extras, forceJump and forceJumpcomment are false, screenFrom is 0, and
        // subscribeDetailId and idolsubscribeDetail are null. The null detail leads to the mode-10
        // load further down.
        if (intentData != null && intentData.getExtras() != null) {
            Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>++++++intent != null>>>>>>");
            Bundle bundleExta = intentData.getExtras();
            if (bundleExta != null) {
                Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>++++++bundleExta != null>>>>>>");
                forceJump = bundleExta.getBoolean("forceJump");
                forceJumpcomment = bundleExta.getBoolean("forceJumpcomment");
                subscribeDetailId = bundleExta.getString("subscribeDetailId");
                idolsubscribeDetail = (IdolsubscribeDetail) bundleExta.getParcelable("idolsubscribeDetail");
                screenFrom = bundleExta.getInt("screenFrom");
            }
        }
        Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>++++++forceJump ==" + forceJump);
        Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>++++++forceJumpcomment ==" + forceJumpcomment);
        Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>++++++subscribeDetailId ==" + subscribeDetailId);
        Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>++++++idolsubscribeDetail ==" + idolsubscribeDetail);

        // 正在刷新动画
        Animation refreshAnimation = AnimationUtils.loadAnimation(context, R.anim.refresh_anim);
        LinearInterpolator refreshLin = new LinearInterpolator();
        refreshAnimation.setInterpolator(refreshLin);
        refreshImageView.startAnimation(refreshAnimation);
        refreshImageView.setVisibility(View.VISIBLE);
        // Only the spinning refresh image is visible until the first load finishes. The list stays
        // INVISIBLE rather than GONE, so it keeps its layout space.
        pullToRefreshListView.setVisibility(View.INVISIBLE);

        // The comment bar starts hidden together with the list.
        publishcommentLinearLayout.setVisibility(View.GONE);


        // Inflated with no parent, so the error layout's root layout params are not applied until
        // it is attached. The error click listener below is set on this detached view.
        emptyView = LayoutInflater.from(context).inflate(R.layout.idol_error, null);
        emptyTextView = (TextView) emptyView.findViewById(R.id.tv_error_tip);
        emptyImageView = (ImageView) emptyView.findViewById(R.id.imgv_error_tip);
        errorLinearLayout = (LinearLayout) emptyView.findViewById(R.id.ll_error);


        // 返回
        actionBarReturnLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>++++++actionBarReturnLinearLayout onClick>>>>>>");
                finish();
            }
        });

        // 分享
        actionBarShareLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>++++++actionBarShareLinearLayout onClick>>>>>>");
                // 分享
                if (idolsubscribeDetail != null && idolsubscribeDetail.getShare_url() != null && !idolsubscribeDetail.getShare_url().equalsIgnoreCase("") && !idolsubscribeDetail.getShare_url().equalsIgnoreCase("null")) {
                    Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>++++++MainFragmentMainsubscribeDetail.this.idolsubscribeDetail.getShare_url !=null>>>>>>");
                    if (idolsubscribeDetail != null && idolsubscribeDetail.getTheme() != null) {
                        Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>++++++MainFragmentMainsubscribeDetail.this.idolsubscribeDetail.getTheme !=null>>>>>>");

                        // The share image is the first image's middle_pic when the whole chain is
                        // present. Otherwise the theme cover is used.
                        if (idolsubscribeDetail != null && idolsubscribeDetail.getImages() != null && idolsubscribeDetail.getImages().length > 0 && idolsubscribeDetail.getImages()[0] != null && idolsubscribeDetail.getImages()[0].getImg_url() != null && idolsubscribeDetail.getImages()[0].getImg_url().getMiddle_pic() != null) {
                            int sid = 0;
                            // sid stays 0 when there is no starinfo or its sid is not positive.
                            if (idolsubscribeDetail != null && idolsubscribeDetail.getTheme() != null && idolsubscribeDetail.getTheme().getStarinfo() != null && idolsubscribeDetail.getTheme().getStarinfo().getSid() > 0) {
                                sid = idolsubscribeDetail.getTheme().getStarinfo().getSid();
                            }

                            IdolUtil idolUtil = IdolUtil.getInstance(IdolApplication.getContext());
                            idolUtil.startShare("subscription", subscribeDetailId, sid, idolsubscribeDetail.getText(), "来自「" + idolsubscribeDetail.getTheme().getTitle() + "」", idolsubscribeDetail.getShare_url(), idolsubscribeDetail.getImages()[0].getImg_url().getMiddle_pic(), MainFragmentMainsubscribeDetail.this, idolsubscribeDetail, 4);
                        } else {
                            int sid = 0;
                            if (idolsubscribeDetail != null && idolsubscribeDetail.getTheme() != null && idolsubscribeDetail.getTheme().getStarinfo() != null && idolsubscribeDetail.getTheme().getStarinfo().getSid() > 0) {
                                sid = idolsubscribeDetail.getTheme().getStarinfo().getSid();
                            }
                            IdolUtil idolUtil = IdolUtil.getInstance(IdolApplication.getContext());
                            idolUtil.startShare("subscription", subscribeDetailId, sid, idolsubscribeDetail.getText(), "来自「" + idolsubscribeDetail.getTheme().getTitle() + "」", idolsubscribeDetail.getShare_url(), idolsubscribeDetail.getTheme().getCover(), MainFragmentMainsubscribeDetail.this, idolsubscribeDetail, 4);
                        }
                    }
                }
            }
        });


        //添加图片点击事件
        addPhotoLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>+++++++addPhotoLinearLayout onClick>>>>>>");
                //判断用户是否登录
                int isLogin = UserParamSharedPreference.getInstance().getUserLoginState(context);
                // A login state of 1 means logged in. Every input handler checks in the same
                // order: login first, then phone binding, and only then does the action.
                if (isLogin == 1) {
                    Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>++++++++++用户已登录>>>>");
                    // 首先判断是否需要打开实名认证
                    boolean needBindphone = IdolUtil.getNeedbindPhone();
                    Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>++++++是否需要实名认证 - needBindphone ==" + needBindphone);
                    if (!needBindphone) {
                        Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>++++++++++不需要打开实名认证 - !needBindphone>>>>");
                        // Toggles the photo panel between VISIBLE and GONE. If the panel is
                        // INVISIBLE, the tap leaves it unchanged.
                        if (publishPhotoLinearLayout.getVisibility() == View.VISIBLE) {
                            publishPhotoLinearLayout.setVisibility(View.GONE);
                        } else if (publishPhotoLinearLayout.getVisibility() == View.GONE) {
                            publishPhotoLinearLayout.setVisibility(View.VISIBLE);
                        }
                    } else {
                        Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>++++++++++需要打开实名认证 - needBindphone>>>>");
                        //跳转到实名认证
                        JumpUtil.jump2BindPhoneAc(IdolApplication.getContext(), 1004);
                    }
                } else {
                    Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>++++++++++用户未登录>>>>");
                    IdolUtil.jumpTouserLogin(2);
                }
            }
        });

        //图片添加事件
        publishPhotoAddLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>++++++publishPhotoAddLinearLayout onClick>>>>>>");
                //判断用户是否登录
                int isLogin = UserParamSharedPreference.getInstance().getUserLoginState(context);
                if (isLogin == 1) {
                    Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>++++++++++用户已登录>>>>");
                    // 首先判断是否需要打开实名认证
                    boolean needBindphone = IdolUtil.getNeedbindPhone();
                    Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>++++++是否需要实名认证 - needBindphone ==" + needBindphone);
                    if (!needBindphone) {
                        Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>++++++++++不需要打开实名认证 - !needBindphone>>>>");
                        // The limit of 10 photos is counted on publishPhotoItemArrayListTemp, not
                        // on publishPhotoItemArrayList, which the horizontal adapter shows. With
                        // 10 or more entries only the toast is shown and the picker does not open.
                        if (publishPhotoItemArrayListTemp != null && publishPhotoItemArrayListTemp.size() >= 10) {
                            Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>+++++++publishPhotoItemArrayListTemp size>10===>>>>>>");
                            UIHelper.ToastMessage(context, context.getResources().getString(R.string.quanzi_huati_publish_comment_photo_num_max));
                        } else {
                            Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>+++++++publishPhotoItemArrayListTemp size<10 ==>>>>>>");
                            choosePicture();
                        }

                    } else {
                        Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>++++++++++需要打开实名认证 - needBindphone>>>>");
                        //跳转到实名认证
                        JumpUtil.jump2BindPhoneAc(IdolApplication.getContext(), 1004);
                    }
                } else {
                    Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>++++++++++用户未登录>>>>");
                    IdolUtil.jumpTouserLogin(2);
                }
            }
        });

        //评论输入框获取焦点
        commentEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>>>====commentEditText 获得焦点>>>>>>>");
                    //判断用户是否登录
                    int isLogin = UserParamSharedPreference.getInstance().getUserLoginState(context);
                    if (isLogin == 1) {
                        Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>++++++++++用户已登录>>>>");
                        // 首先判断是否需要打开实名认证
                        boolean needBindphone = IdolUtil.getNeedbindPhone();
                        Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>++++++是否需要实名认证 - needBindphone ==" + needBindphone);
                        if (!needBindphone) {
                            Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>++++++++++不需要打开实名认证 - !needBindphone>>>>");
                            // keyboardHide keeps focus changes from reopening the input method
                            // while it is already shown.
                            if (keyboardHide) {
                                openInputMethod();
                            }
                        } else {
                            Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>++++++++++需要打开实名认证 - needBindphone>>>>");
                            //跳转到实名认证
                            JumpUtil.jump2BindPhoneAc(IdolApplication.getContext(), 1004);
                        }
                    } else {
                        Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>++++++++++用户未登录>>>>");
                        IdolUtil.jumpTouserLogin(2);
                    }
                } else {
                    Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>>>====commentEditText 失去焦点>>>>>>>");
                }
            }

        });

        commentEditText.addTextChangedListener(contentTextChangedListener);

        //点击输入框
        commentEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>++++++commentEditText onClick>>>>>>");
                //判断用户是否登录
                int isLogin = UserParamSharedPreference.getInstance().getUserLoginState(context);
                if (isLogin == 1) {
                    Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>++++++++++用户已登录>>>>");
                    // 首先判断是否需要打开实名认证
                    boolean needBindphone = IdolUtil.getNeedbindPhone();
                    Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>++++++是否需要实名认证 - needBindphone ==" + needBindphone);
                    if (!needBindphone) {
                        Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>++++++++++不需要打开实名认证 - !needBindphone>>>>");
                    } else {
                        Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>++++++++++需要打开实名认证 - needBindphone>>>>");
                        //跳转到实名认证
                        JumpUtil.jump2BindPhoneAc(IdolApplication.getContext(), 1004);
                    }
                } else {
                    Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>++++++++++用户未登录>>>>");
                    IdolUtil.jumpTouserLogin(2);
                }
            }
        });

        // 点击评论区
        publishcommentLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>++++++publishcommentLinearLayout onClick>>>>>>");

                //判断用户是否登录
                int isLogin = UserParamSharedPreference.getInstance().getUserLoginState(context);
                if (isLogin == 1) {
                    Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>++++++++++用户已登录>>>>");
                    // 首先判断是否需要打开实名认证
                    boolean needBindphone = IdolUtil.getNeedbindPhone();
                    Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>++++++是否需要实名认证 - needBindphone ==" + needBindphone);
                    if (!needBindphone) {
                        Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>++++++++++不需要打开实名认证 - !needBindphone>>>>");
                    } else {
                        Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>++++++++++需要打开实名认证 - needBindphone>>>>");
                        //跳转到实名认证
                        JumpUtil.jump2BindPhoneAc(IdolApplication.getContext(), 1004);
                    }
                } else {
                    Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>++++++++++用户未登录>>>>");
                    IdolUtil.jumpTouserLogin(2);
                }
            }
        });

        // 发布动态的评论按钮
        sendcommentLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //判断用户是否登录
                int isLogin = UserParamSharedPreference.getInstance().getUserLoginState(context);
                if (isLogin == 1) {
                    Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>++++++++++用户已登录>>>>");
                    // 首先判断是否需要打开实名认证
                    boolean needBindphone = IdolUtil.getNeedbindPhone();
                    Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>++++++是否需要实名认证 - needBindphone ==" + needBindphone);
                    if (!needBindphone) {
                        Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>++++++++++不需要打开实名认证 - !needBindphone>>>>");

                        // Checks run in a fixed order: network, then empty text, then length
                        // limit, then publishMode. The dialog and the transparent background are
                        // only shown once all of them pass.
                        if (IdolUtil.checkNet(context)) {
                            if (commentEditText.getText() != null && !commentEditText.getText().toString().equalsIgnoreCase("")) {
                                if (contentLenExceed) {

                                    Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>+++++内容长度已超过限制字数>>>>>>");
                                    // 否则提示
                                    UIHelper.ToastMessage(MainFragmentMainsubscribeDetail.this, context.getResources().getString(R.string.interactive_comment_text_limit_error));
                                } else {
                                    Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>+++++内容长度未超过限制字数>>>>>>");


                                    //判断是发布动态評論还是动态回复评论或回复盖楼
                                    if (publishMode == 18013) {
                                        Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>++++++publishMode == mode_publish_recomment>>>>>>");

                                        // 提示正在发布动态评论或动态回复评论或动态盖楼回复评论
                                        setTransparentBgVisibility(View.VISIBLE);
                                        mainQuanziHuatiDetailPublishIngDialog.show();

                                        Message msg = new Message();
                                        msg.what = 17889;
                                        Bundle bundle = new Bundle();

                                        //发布动态回复评论或动态回复盖楼评论
                                        bundle.putString("messageid", subscribeDetailId);
                                        bundle.putString("commentid", commentid);
                                        bundle.putString("recommentid", recommentid);
                                        bundle.putString("text", commentEditText.getText().toString());
                                        bundle.putInt("recommentuserFloor", recommentuserFloor);
                                        msg.setData(bundle);
                                        handler.sendMessage(msg);
                                    } else if (publishMode == 18011) {

                                        Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>++++++publishMode == mode_publish_comment>>>>>>");
                                        // New comment with photos. The id built here is "fake_"
                                        // plus seven random digits. It is handed both to
                                        // compressBitmap and to the upload service, so both refer
                                        // to the same pending comment.
                                        if (publishPhotoItemArrayList != null && publishPhotoItemArrayList.size() > 0) {//发了图片
                                            Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>+++++publishPhotoItemArrayList != null>>>>>>");
                                            // 提示正在发布动态评论或动态回复评论或动态盖楼回复评论
                                            setTransparentBgVisibility(View.VISIBLE);
                                            mainQuanziHuatiDetailPublishIngDialog.show();

                                            Bundle bundle = new Bundle();

                                            //生成fakecommentid
                                            String commentId = "fake_" + RandomNumUtil.random7();

                                            compressBitmap(publishPhotoItemArrayList, commentId);
                                            //发布动态回复评论
                                            bundle.putString("messageid", subscribeDetailId);
                                            bundle.putString("commentid", commentId);
                                            bundle.putString("text", commentEditText.getText().toString());

                                            //传入headimagearraylist
                                            ArrayList<String> headimagesArrayList = new ArrayList<String>();
                                            for (int i = 0; i < publishPhotoItemArrayList.size(); i++) {
                                                // Only the image urls are passed to the service, in
                                                // the same order as the selected photos.
                                                headimagesArrayList.add(publishPhotoItemArrayList.get(i).getImage_url());
                                            }
                                            bundle.putStringArrayList("publishPhotoItemArrayList", headimagesArrayList);

                                            Intent intent = new Intent();
                                            intent.setClass(context, PublishIdolsubscribeDetailPhotoService.class);
                                            intent.putExtras(bundle);
                                            context.startService(intent);
                                        } else {
                                            Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>+++++publishPhotoItemArrayList == null>>>>>>");

                                            // 提示正在发布动态评论或动态回复评论或动态盖楼回复评论
                                            setTransparentBgVisibility(View.VISIBLE);
                                            mainQuanziHuatiDetailPublishIngDialog.show();

                                            //生成fakecommentid
                                            String commentId = "fake_" + RandomNumUtil.random7();

                                            compressBitmap(publishPhotoItemArrayList, commentId);

                                            Bundle bundle = new Bundle();

                                            //发布动态回复评论
                                            bundle.putString("messageid", subscribeDetailId);
                                            bundle.putString("commentid", commentId);
                                            bundle.putString("text", commentEditText.getText().toString());

                                            //传入headimagearraylist
                                            ArrayList<String> headimagesArrayList = new ArrayList<String>();
                                            for (int i = 0; i < publishPhotoItemArrayList.size(); i++) {
                                                headimagesArrayList.add(publishPhotoItemArrayList.get(i).getImage_url());
                                            }
                                            bundle.putStringArrayList("publishPhotoItemArrayList", headimagesArrayList);


                                            Intent intent = new Intent();
                                            intent.setClass(context, PublishIdolsubscribeDetailPhotoService.class);
                                            intent.putExtras(bundle);
                                            context.startService(intent);
                                        }
                                    }
                                }
                            } else {

                                // The text is empty. A comment is still posted when at least one
                                // photo is selected; only empty text with no photos shows the
                                // empty-comment toast.
                                if (publishPhotoItemArrayList != null && publishPhotoItemArrayList.size() > 0) {//发了图片

                                    Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>+++++publishPhotoItemArrayList != null>>>>>>");

                                    // 提示正在发布动态评论或动态回复评论或动态盖楼回复评论
                                    setTransparentBgVisibility(View.VISIBLE);
                                    mainQuanziHuatiDetailPublishIngDialog.show();

                                    Bundle bundle = new Bundle();

                                    //发布动态回复评论
                                    //生成fakecommentid
                                    String commentId = "fake_" + RandomNumUtil.random7();

                                    compressBitmap(publishPhotoItemArrayList, commentId);

                                    bundle.putString("messageid", subscribeDetailId);
                                    bundle.putString("commentid", commentId);
                                    bundle.putString("text", commentEditText.getText().toString());

                                    //传入headimagearraylist
                                    ArrayList<String> headimagesArrayList = new ArrayList<String>();
                                    for (int i = 0; i < publishPhotoItemArrayList.size(); i++) {
                                        headimagesArrayList.add(publishPhotoItemArrayList.get(i).getImage_url());
                                    }
                                    bundle.putStringArrayList("publishPhotoItemArrayList", headimagesArrayList);

                                    Intent intent = new Intent();
                                    intent.setClass(context, PublishIdolsubscribeDetailPhotoService.class);
                                    intent.putExtras(bundle);
                                    context.startService(intent);
                                } else {
                                    Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>+++++publishPhotoItemArrayList == null>>>>>>");
                                    // 否则提示
                                    UIHelper.ToastMessage(context, context.getResources().getString(R.string.interactive_comment_empty));
                                }
                            }
                        } else {
                            UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_init_network_error_msg));
                        }
                    } else {
                        Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>++++++++++需要打开实名认证 - needBindphone>>>>");
                        //跳转到实名认证
                        JumpUtil.jump2BindPhoneAc(IdolApplication.getContext(), 1004);
                    }
                } else {
                    Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>++++++++++用户未登录>>>>");
                    IdolUtil.jumpTouserLogin(2);
                }
            }
        });

        // 新网络加载失败时点击刷新的点击事件
        errorLinearLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>++++++errorLinearLayout onClick>>>>>>");

                // 正在刷新动画
                Animation refreshAnimation = AnimationUtils.loadAnimation(MainFragmentMainsubscribeDetail.this.context, R.anim.refresh_anim);
                LinearInterpolator refreshLin = new LinearInterpolator();
                refreshAnimation.setInterpolator(refreshLin);
                refreshImageView.startAnimation(refreshAnimation);
                refreshImageView.setVisibility(View.VISIBLE);
                pullToRefreshListView.setVisibility(View.INVISIBLE);

                if (IdolUtil.checkNet(context)) {
                    // Retry resets the paging state, meaning the temp list, page 1 and a null
                    // offset, before reloading. maxUserFloor is left as it is here, while
                    // pull-down resets it.
                    if (idolsubscribeArrayListTemp != null && idolsubscribeArrayListTemp.size() > 0) {
                        idolsubscribeArrayListTemp.clear();
                    }

                    page = 1;
                    offset = null;
                    currentMode = 10;
                    // If the detail already has an _id, only message 10483 is sent and no network
                    // task starts here. Otherwise the detail is loaded by subscribeDetailId.
                    if (idolsubscribeDetail != null && idolsubscribeDetail.get_id() != null) {
                        handler.sendEmptyMessage(10483);
                    } else {
                        startInitDetailDataTask(MainFragmentMainsubscribeDetail.this.subscribeDetailId, currentMode);
                    }

                } else {
                    handler.sendEmptyMessage(1014);
                }
            }
        });

        view.getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);

        // The horizontal photo strip shows publishPhotoItemArrayList itself, so changes to that
        // list appear after the adapter is notified.
        mainQuanziHuatiDetailHorizontalListAdapter = new MainQuanziHuatiDetailHorizontalListAdapter(this.context, publishPhotoItemArrayList);
        horizontalListView.setAdapter(mainQuanziHuatiDetailHorizontalListAdapter);


        // The pull-to-refresh widget wraps a plain ListView. Divider, cache color hint and
        // selector are all cleared on that inner view.
        listView = pullToRefreshListView.getRefreshableView();
        listView.setDivider(null);
        listView.setCacheColorHint(0);
        listView.setSelector(new ColorDrawable(0));

        // 本人相关信息
        quanziHuatiMessage = initUserHuatiMsg(subscribeDetailId);

        // sysTime has not been assigned yet when onCreate runs, so the adapter receives null for
        // it. The adapter also gets the same idolsubscribeArrayList instance the activity keeps.
        mainFragmentMainsubscribeAdapter = new MainFragmentMainsubscribeDetailAdapter(MainFragmentMainsubscribeDetail.this.context, MainFragmentMainsubscribeDetail.this, false, sysTime, subscribeDetailId, quanziHuatiMessage, idolsubscribeDetail, idolsubscribeArrayList);
        listView.setAdapter(mainFragmentMainsubscribeAdapter);
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int scrollState) {
                // The adapter is marked busy while the list is flinging or being dragged. On idle
                // it is cleared and notifyDataSetChanged rebinds the visible rows with busy off.
                switch (scrollState) {
                    case SCROLL_STATE_FLING:
                        mainFragmentMainsubscribeAdapter.setBusy(true);
                        break;
                    case SCROLL_STATE_IDLE:
                        mainFragmentMainsubscribeAdapter.setBusy(false);
                        mainFragmentMainsubscribeAdapter.notifyDataSetChanged();
                        break;
                    case SCROLL_STATE_TOUCH_SCROLL:
                        mainFragmentMainsubscribeAdapter.setBusy(true);
                        break;
                }
            }

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });

        // Set a listener to be invoked when the list should be refreshed.
        pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        pullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {

                Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>++++++onPullDownToRefresh>>>>");

                if (IdolUtil.checkNet(MainFragmentMainsubscribeDetail.this.context)) {
                    Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>++++++idolUtil network normal>>>>>>");
                    //执行刷新

                    if (idolsubscribeArrayListTemp != null && idolsubscribeArrayListTemp.size() > 0) {
                        idolsubscribeArrayListTemp.clear();
                    }

                    // Pull-down restarts paging from the top. Page, offset and maxUserFloor are
                    // reset together, so the next load-more continues from the fresh first page.
                    page = 1;
                    offset = null;
                    maxUserFloor = 0;
                    currentMode = 11;
                    if (idolsubscribeDetail != null && idolsubscribeDetail.get_id() != null) {
                        handler.sendEmptyMessage(10483);
                    } else {
                        startInitDetailDataTask(subscribeDetailId, currentMode);
                    }


                } else {
                    handler.sendEmptyMessage(1047);
                }
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {

                Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>++++++onPullUpToRefresh>>>>");

                // Load-more only runs with a network connection. Otherwise message 1087 is sent
                // and no task starts.
                if (IdolUtil.checkNet(MainFragmentMainsubscribeDetail.this.context)) {
                    //加载更多
                    startLoadMorecommentDataListTask(subscribeDetailId);
                } else {
                    handler.sendEmptyMessage(1087);
                }
            }
        });

        // Add an end-of-list listener
        pullToRefreshListView.setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {

            @Override
            public void onLastItemVisible() {
                Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>++++++onLastItemVisible>>>>");
            }
        });

        pullToRefreshListView.setOnPullEventListener(new PullToRefreshBase.OnPullEventListener<ListView>() {

            @Override
            public void onPullEvent(PullToRefreshBase<ListView> refreshView, PullToRefreshBase.State state, PullToRefreshBase.Mode direction) {

            }

        });


        // 注册广播接收器
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("upload_quanzi_huati_detail_comment_finish");
        intentFilter.addAction("upload_quanzi_huati_detail_comment_fail_debug_param");
        intentFilter.addAction("upload_quanzi_huati_detail_comment_fail_debug_result");
        intentFilter.addAction("upload_quanzi_huati_detail_comment_fail_debug_error");
        intentFilter.addAction("upload_quanzi_huati_detail_comment_fail");
        intentFilter.addAction("quanzi_huati_detail_comment_delete");
        intentFilter.addAction("quanzi_huati_detail_recomment_delete");
        intentFilter.addAction("quanzi_huati_detail_comment_reply");
        intentFilter.addAction("user_quanzi_huati_detail_comment_reply");
        intentFilter.addAction("user_quanzi_huati_detail_comment_reply_direct");
        intentFilter.addAction("user_quanzi_huati_detail_comment_report");
        intentFilter.addAction("selecte_photo_finish");
        intentFilter.addAction("user_quanzi_huati_detail_comment_update_photo");

        // "activity_finish" is received alongside the comment and photo actions by the same
        // receiver.
        intentFilter.addAction("activity_finish");
        mainReceiver = new MainReceiver();
        // Registered on this activity's context. The same mainReceiver instance is the one to
        // unregister when the screen ends.
        this.context.registerReceiver(mainReceiver, intentFilter);

        //点击通知栏动态详情后 ， 取消通知栏数字
        int unread = NotificationParam.getInstance().getNotificationSubscribeMsgUnread(context);
        Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>++++++unread ==" + unread);


        // Opening the detail counts as reading one notification. Both counters drop by one but
        // never go below zero: unread 3 becomes 2, and unread 0 stays 0.
        int unread_sub = unread - 1;
        if (unread_sub < 0) {
            unread_sub = 0;
        }
        Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>++++++unread -1==" + (unread_sub - 1));
        int totalunread = NotificationParam.getInstance().getNotificationTotalUnread(context);

        int totalunread_sub = totalunread - 1;
        NotificationParam.getInstance().setNotificationTotalUnread(context, totalunread_sub < 0 ? 0 : totalunread_sub);
        Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>++++++totalUnread - 1 ==" + totalunread_sub);
        NotificationParam.getInstance().setNotificationSubscribeMsgUnread(context, unread_sub);

        // Once no subscribe notifications remain unread, the stored latest pushed item is cleared
        // as well.
        if (unread_sub <= 0) {
            MainFragmentMainsubscribePushLatestParamSharedPreference.getInstance().setIdolsubscribeDetailLatestItem(IdolApplication.getContext(), null);
        }
        //Redpoint -1
        Intent redpointIntent = new Intent();
        // Broadcast through the application context so that any listener for
        // "idol_subscribe_push_new" can refresh its red dot from the counters just written.
        redpointIntent.setAction("idol_subscribe_push_new");
        IdolApplication.getContext().sendBroadcast(redpointIntent);

        // Sent before the first load starts, so it is queued ahead of any load result message.
        handler.sendEmptyMessage(10417);

        //点击后立即发送刷新消息
        if (IdolUtil.checkNet(context)) {
            if (idolsubscribeArrayListTemp != null && idolsubscribeArrayListTemp.size() > 0) {
                idolsubscribeArrayListTemp.clear();
            }

            page = 1;
            offset = null;
            maxUserFloor = 0;

            // When a detail object arrived with the intent, message 10483 is queued first so the
            // list can fill from it, and a network reload in mode 12 still runs. The message is
            // only handled after onCreate returns, so the fetch task is already started by then.
            if (idolsubscribeDetail != null && idolsubscribeDetail.get_id() != null) {
                handler.sendEmptyMessage(10483);
                currentMode = 12;
                startInitDetailDataTask(subscribeDetailId, currentMode);
            } else {
                currentMode = 10;
                startInitDetailDataTask(subscribeDetailId, currentMode);
            }

        } else {
            handler.sendEmptyMessage(1014);
        }

    }  // end of oncreate

}
