package com.ixrivex.android.activity.main.quanzi;

import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.BaseActivity;
import com.ixrivex.android.activity.main.dialog.IdolAdcloseDialog;
import com.ixrivex.android.activity.main.dialog.NotBannedWordDialog;
import com.ixrivex.android.activity.main.dialog.NotBindAccountDialog;
import com.ixrivex.android.activity.main.dialog.NotBindPhoneDialog;
import com.ixrivex.android.apis.bean.QuanziHuatiMessage;
import com.ixrivex.android.apis.bean.QuanziNew;
import com.ixrivex.android.apis.bean.StarInfoListItem;
import com.ixrivex.android.apis.sensors.ReportApi;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.application.IdolApplicationManager;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.config.sharedpreference.api.MainFragmentMainQuanziNewParamSharedPreference;
import com.ixrivex.android.config.sharedpreference.api.QuanziHuatiMessageListParamSharedPreference;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.imageloader.core.ImageManager;
import com.ixrivex.android.imageloader.core.model.ImageWrapper;
import com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshBase;
import com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshListView;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.logger.Logger;
import com.umeng.analytics.MobclickAgent;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Topic list screen for one circle, keyed by qzid. It shows the list cached for that qzid at once,
 * then refreshes from the network when a connection is present. The sort order ("recom_time" or
 * "public_time") is saved per qzid and restored on the next visit.
 */
public class MainQuanziHuati extends BaseActivity {

    private Context context;

    private RestHttpUtil restHttpUtil;
    private ImageManager imageManager;


    private int deviceWidth;
    private int deviceHeight;
    private float density;

    private RelativeLayout rootViewRelativeLayout;
    private RelativeLayout titleBarRelativeLayout;
    private RelativeLayout actionbarBgRelativeLayout;

    private LinearLayout actionbarReturnLinearLayout;
    private TextView returnTextView;
    private LinearLayout quanziListtypeLinearLayout;
    private LinearLayout actionbarAddLinearLayout;
    private ImageView addImageView;
    private RelativeLayout pullRefreshListRelativeLayout;

    private PullToRefreshListView pullToRefreshListView;

    private RelativeLayout loadingDarkRelativeLayout;
    private TextView refreshTextView;
    private LinearLayout transparentLinearLayout;

    private LinearLayout loadDarkLinearLayout;
    private TextView progressbarTextView;

    private LinearLayout actionbarOverflowLinearLayout;
    private LinearLayout quanziHuatiLinearLayout;
    private LinearLayout quanziHuatiVideoLinearLayout;

    private RelativeLayout actionbarLatestReplyRelativeLayout;
    private LinearLayout actionbarLatestReplyOffLinearLayout;
    private LinearLayout actionbarLatestReplyOnLinearLayout;

    private RelativeLayout actionbarLatestPublishRelativeLayout;
    private LinearLayout actionbarLatestPublishOffLinearLayout;
    private LinearLayout actionbarLatestPublishOnLinearLayout;

    /**
     * 列表
     */
    private ListView listView;


    /**
     * The one list instance bound to the adapter (passed in at construction and again via the
     * setter). It is cleared and refilled in place, so every change must be followed by
     * notifyDataSetChanged.
     */
    private ArrayList<QuanziHuatiMessage> quanziHuatiMessageArrayList = new ArrayList<>();
    /**
     * Staging list for cached or freshly loaded items before they are copied into the bound list.
     * Null from the cache is replaced by an empty list, so it is never null after the cache read.
     */
    private ArrayList<QuanziHuatiMessage> quanziHuatiMessageTempArrayList = new ArrayList<>();
    private MainQuanziHuatiAdapter mainQuanziHuatiAdapter;

    private MainQuanziHuatiReceiver mainQuanziHuatiReceiver;

    /*******************权限跳转dialog start*******************/
    private NotBindAccountDialog notBindAccountDialog;
    private NotBindPhoneDialog notBindPhoneDialog;
    private NotBannedWordDialog notBannedWordDialog;
    private IdolAdcloseDialog idolAdcloseDialog;
    private MainQuanziHuatiMoreDialog mainQuanziHuatiMoreDialog;
    private MainQuanziHuatiMoreDeleteDialog mainQuanziHuatiMoreDeleteDialog;
    /*******************权限跳转dialog end*******************/


    /*****************接受数据 start****************/

    private QuanziNew quanziNew;
    /**
     * Kept only when the intent has no extras. Once extras exist, Bundle.getInt returns 0 for a
     * missing "from" key, not 18001.
     */
    private int from = 18001;

    private StarInfoListItem starInfoListItem;

    private String qzid;

    private String title;

    /*****************接受数据 end****************/

    /*****************空数据希望图 start****************/

    /**
     * 空数据布局
     */
    private View emptyView;
    /**
     * 空数据线性布局
     */
    private LinearLayout errorLinearLayout;
    /**
     * 空数据希望图
     */
    private ImageView emptyImageView;
    /**
     * 空数据提示语
     */
    private TextView emptyTextView;

    /*****************空数据希望图 end****************/

    /*******************分页功能 start***************************/

    /**
     * 是否锁定圈子  0圈子未被锁定   1  圈子已被锁定
     */
    private int lock = 0;//默认没有被锁定

    /**
     * 列表中的数据是否包含置顶
     */
    private boolean containTopData = true;
    /**
     * 服务器返回的当前系统时间
     */
    private String sysTime;
    /**
     * This default only matters until the stored order for this qzid is read back near the end of
     * onCreate, which overwrites it.
     */
    private String order = "recom_time";// 1、recom_time 按照推荐时间排序（按照最新回复排序）
    // 2、public_time   按照发表时间排序
    private String starid;

    /**
     * 当前请求状态      10 刷新   11 下拉刷新
     */
    private int currentMode = 10;//默认请求回调状态为刷新
    /**
     * 当前页码
     */
    private int page = 1;// 默认为第一页
    /**
     * 总条数
     */
    private int allcount;

    /*******************分页功能 end***************************/

    /**
     * handler消息
     */
    myHandler handler = new myHandler(this);

    /**
     * Builds the screen, reads the circle from the intent (preferring a valid cached copy), and
     * sets follow and lock state. It then wires the toolbar, order toggles and list, and shows
     * cached topics or starts the first load.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.LOG("MainQuanziHuati", ">>>>++++++onCreate>>>>");
        // requestWindowFeature must run before setContentView below. Android throws if a window
        // feature is requested after content has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        /************************************
         * 设置之后，不随传感器进行横竖屏切换
         *************************************/
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);


        setContentView(R.layout.idol_quanzi_huati_mainlist);
        context = this;
        IdolApplicationManager.getInstance().addActivity(this);
        restHttpUtil = RestHttpUtil.getInstance(context);
        /******************************获取设备信息 start********************************************/
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        density = dm.density;
        deviceWidth = getWindowManager().getDefaultDisplay().getWidth();
        deviceHeight = getWindowManager().getDefaultDisplay().getHeight();
        /******************************获取设备信息 end********************************************/
        /********************************加载网络图片工具方法*******************************************/
        imageManager = IdolApplication.getImageLoader();
        /********************************加载网络图片工具方法*******************************************/

        /********************************控件初始化 start********************************/
        rootViewRelativeLayout = (RelativeLayout) findViewById(R.id.root_view);
        titleBarRelativeLayout = (RelativeLayout) findViewById(R.id.title_bar);
        actionbarBgRelativeLayout = (RelativeLayout) findViewById(R.id.rl_actionbar_bg);
        actionbarReturnLinearLayout = (LinearLayout) findViewById(R.id.ll_actionbar_return);
        returnTextView = (TextView) findViewById(R.id.tv_return);
        quanziListtypeLinearLayout = (LinearLayout) findViewById(R.id.ll_actionbar_type);
        actionbarAddLinearLayout = (LinearLayout) findViewById(R.id.ll_actionbar_add);
        addImageView = (ImageView) findViewById(R.id.imgv_add);
        pullRefreshListRelativeLayout = (RelativeLayout) findViewById(R.id.rl_pull_refresh_list);
        pullToRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        loadingDarkRelativeLayout = (RelativeLayout) findViewById(R.id.rl_loading_dark);
        refreshTextView = (TextView) findViewById(R.id.tv_refresh);
        transparentLinearLayout = (LinearLayout) findViewById(R.id.ll_transparent);

        loadDarkLinearLayout = (LinearLayout) findViewById(R.id.ll_loading_dark);
        progressbarTextView = (TextView) findViewById(R.id.tv_progressbar);

        actionbarOverflowLinearLayout = (LinearLayout) findViewById(R.id.ll_actionbar_overflow);

        quanziHuatiLinearLayout = (LinearLayout) findViewById(R.id.ll_quanzi_huati);
        quanziHuatiVideoLinearLayout = (LinearLayout) findViewById(R.id.ll_quanzi_huati_video);

        actionbarLatestReplyRelativeLayout = (RelativeLayout) findViewById(R.id.rl_actionbar_latest_reply);
        actionbarLatestReplyOffLinearLayout = (LinearLayout) findViewById(R.id.ll_actionbar_latest_reply_off);
        actionbarLatestReplyOnLinearLayout = (LinearLayout) findViewById(R.id.ll_actionbar_latest_reply_on);

        actionbarLatestPublishRelativeLayout = (RelativeLayout) findViewById(R.id.rl_actionbar_latest_publish);
        actionbarLatestPublishOffLinearLayout = (LinearLayout) findViewById(R.id.ll_actionbar_latest_publish_off);
        actionbarLatestPublishOnLinearLayout = (LinearLayout) findViewById(R.id.ll_actionbar_latest_publish_on);
        notBindAccountDialog = new NotBindAccountDialog.Builder(this, this).create();
        notBindPhoneDialog = new NotBindPhoneDialog.Builder(this, this).create();
        notBannedWordDialog = new NotBannedWordDialog.Builder(this, this).create();
        idolAdcloseDialog = new IdolAdcloseDialog.Builder(this).create();
        mainQuanziHuatiMoreDialog = new MainQuanziHuatiMoreDialog.Builder(this, this).create();
        mainQuanziHuatiMoreDeleteDialog = new MainQuanziHuatiMoreDeleteDialog.Builder(this, this).create();
        /********************************控件初始化 end********************************/
        pullToRefreshListView.setVisibility(View.INVISIBLE);
        refreshTextView.setVisibility(View.VISIBLE);

        /*****************************友盟统计 start*****************************/
        MobclickAgent.onEvent(context, "idol_quanzi_main");
        /*****************************友盟统计 end*****************************/
        Bundle bundleExtra = this.getIntent().getExtras();
        // With no extras, qzid, quanziNew, title and starid stay null, lock stays 0 and from keeps
        // 18001.
        if (bundleExtra != null) {
            Logger.LOG("MainQuanziHuati", ">>>>>++++++bundleExtra != null>>>>>>");
            // Only used when no quanziNew was passed. Otherwise it is overwritten with
            // quanziNew.get_id().
            qzid = bundleExtra.getString("qzid");
            quanziNew = bundleExtra.getParcelable("quanziNew");
            from = bundleExtra.getInt("from");
            Logger.LOG("MainQuanziHuati", ">>>>>++++++quanziNew ==" + quanziNew);
            Logger.LOG("MainQuanziHuati", ">>>>>++++++from ==" + from);
            if (quanziNew != null) {
                Logger.LOG("MainQuanziHuati", ">>>>>++++++quanziNew != null>>>>>>");
                Logger.LOG("MainQuanziHuati", ">>>>>++++++quanziNew ==" + quanziNew);
                title = quanziNew.getTitle();
                qzid = quanziNew.get_id();
                // lock, title and starid come from the intent's object, read before the cache swap
                // below. A cached circle found later replaces quanziNew but does not update these
                // three fields.
                lock = quanziNew.getLock();
                // Concatenating with "" turns the int star id into text, e.g. 123 becomes "123".
                starid = quanziNew.getStarid() + "";
                Logger.LOG("MainQuanziHuati", ">>>>>++++++title ==" + title);
                Logger.LOG("MainQuanziHuati", ">>>>>++++++qzid ==" + qzid);
                Logger.LOG("MainQuanziHuati", ">>>>>++++++lock ==" + lock);
                Logger.LOG("MainQuanziHuati", ">>>>>++++++starid ==" + starid);
                // Rejects null, the empty string and the literal text "null" in any letter case
                // before using qzid as a cache key.
                if(qzid != null && !qzid.equalsIgnoreCase("") && !qzid.equalsIgnoreCase("null")) {

                    //获取圈子信息缓存
                    QuanziNew quanziNewCache = QuanziHuatiMessageListParamSharedPreference.getInstance().getQuanziNew(IdolApplication.getContext(), qzid);

                    Logger.LOG("MainQuanziHuati", ">>>>>++++++>>>>>>quanziNew cache++++++==" + quanziNewCache);

                    // The cached circle replaces the passed one only if its own id passes the same
                    // null/empty/"null" test. Otherwise the intent's object stays in use.
                    if(quanziNewCache != null && quanziNewCache.get_id() != null && !quanziNewCache.get_id().equalsIgnoreCase("") && !quanziNewCache.get_id().equalsIgnoreCase("null")) {

                        quanziNew = quanziNewCache;
                        Logger.LOG("MainQuanziHuati", ">>>>>++++++>>>>>>MainQuanziHuati.this.quanziNew cache++++++==" + quanziNew);

                    }

                }


            } else {
                Logger.LOG("MainQuanziHuati", ">>>>>++++++quanziNew == null>>>>>>");
            }
        } else {
            Logger.LOG("MainQuanziHuati", ">>>>>++++++bundleExtra == null>>>>>>");
        }



        /*********************************MTA 统计自定义事件 start*******************************************/
        if (quanziNew != null) {
            // Analytics runs only when a circle object exists, which is the cached one if the swap
            // above happened.
            Logger.LOG("MainQuanziHuati", ">>>>>++++++quanziNew != null>>>>>>");
            Logger.LOG("MainQuanziHuati", ">>>>>++++++quanziNew ==" + quanziNew);
            // Caught so that a failure while building or sending the report cannot abort onCreate.
            try {
                Map<String, String> prop = new HashMap<String, String>();
                prop.put("circle_id", quanziNew.get_id());
                prop.put("circle_name", quanziNew.getTitle());
                String star_name = "";
                int star_id = 0;
                // Star fields are filled only for a positive star id; otherwise star_id is
                // reported as "0" and star_name as "". star_name takes the circle title, not a
                // separate star name.
                if (quanziNew != null && quanziNew.getStarid() > 0) {
                    star_id = quanziNew.getStarid();
                    star_name = quanziNew.getTitle();
                }
                // The int is sent as text, e.g. star id 42 becomes "42".
                prop.put("star_id", "" + star_id);
                prop.put("star_name", star_name);
                ReportApi.mtaRequst(prop, "MainQuanziHuati");
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else {
            Logger.LOG("MainQuanziHuati", ">>>>>++++++quanziNew == null>>>>>>");
        }
        /*********************************MTA 统计自定义事件 end*******************************************/




        /**
         * 支持最新发布和最新回复
         */

        /*******************************圈子是否关注 start*******************************/
        ArrayList<QuanziNew> quanziNewFollowArrayList = MainFragmentMainQuanziNewParamSharedPreference.getInstance().getQuanziFollowArrayList(context);
        // The locally stored follow list is checked first; the object's own isFollow flag is only
        // consulted when no id matches.
        Logger.LOG("MainQuanziHuati", ">>>>>++++++oncreate quanziNewFollowArrayList ==>>>>>>" + quanziNewFollowArrayList);
        boolean followExist = false;
        if (quanziNewFollowArrayList != null && quanziNewFollowArrayList.size() > 0) {
            for (int i = 0; i < quanziNewFollowArrayList.size(); i++) {
                QuanziNew temp = quanziNewFollowArrayList.get(i);
                // Ids are compared ignoring case, and the first match ends the search. Null
                // entries or null ids are skipped rather than failing.
                if (temp != null && temp.get_id() != null && quanziNew != null && quanziNew.get_id() != null && temp.get_id().equalsIgnoreCase(quanziNew.get_id())) {//圈子id已存在
                    followExist = true;
                    break;
                }
            }
        }
        // Follow type is set only when a circle object exists. 17003 is used for a local match or
        // for isFollow equal to "true" in any case. Every other value, including a null flag,
        // gives 17001.
        if (quanziNew != null) {
            if (followExist) {
                Logger.LOG("MainQuanziHuati", ">>>>>>++++++\u5708\u5b50\u5df2\u88ab\u5173\u6ce8>>>>>>");
                quanziNew.setFollowType(17003);
            } else {
                Logger.LOG("MainQuanziHuati", ">>>>>>++++++\u5708\u5b50\u6ca1\u6709\u88ab\u5173\u6ce8>>>>>>");

                if(quanziNew != null && quanziNew.getIsFollow() != null && quanziNew.getIsFollow().equalsIgnoreCase("true")) {
                    quanziNew.setFollowType(17003);
                }else {
                    quanziNew.setFollowType(17001);
                }

            }
        }


        /*******************************圈子是否关注 end*******************************/




        /**
         * 空数据的本地希望图
         */
        emptyView = LayoutInflater.from(context).inflate(
                R.layout.idol_error_transparent, null);
        emptyTextView = (TextView) emptyView.findViewById(R.id.tv_error_tip);
        emptyImageView = (ImageView) emptyView
                .findViewById(R.id.imgv_error_tip);

        errorLinearLayout = (LinearLayout)emptyView
                .findViewById(R.id.ll_error);
        /*********************************判断圈子的状态，是否锁定 start***********************************/

        if(lock == 1){//圈子被锁定
            Logger.LOG("MainQuanziHuati", ">>>>>>++++++lock == QUANZI_LOCK_ON>>>>>>");
            // The add button is visible for every lock value. lock only picks the icon here, and
            // the click handler decides what a tap does.
            this.actionbarAddLinearLayout.setVisibility(View.VISIBLE);
            imageManager.cacheResourceImage(new ImageWrapper(addImageView),
                    R.drawable.ic_navbar_add_off);
        }else if(lock == 0){//圈子没有被锁定
            Logger.LOG("MainQuanziHuati", ">>>>>>++++++lock == QUANZI_LOCK_OFF>>>>>>");
            this.actionbarAddLinearLayout.setVisibility(View.VISIBLE);
            imageManager.cacheResourceImage(new ImageWrapper(addImageView),
                    R.drawable.ic_navbar_add);
        }else {
            // Values other than 0 and 1 leave the add icon at whatever the layout provides.
            Logger.LOG("MainQuanziHuati", ">>>>>>++++++lock == error>>>>>>");
            this.actionbarAddLinearLayout.setVisibility(View.VISIBLE);
        }

        /*********************************判断圈子的状态，是否锁定 end***********************************/

        /*********************************注册本地广播 start*******************************************/
        IntentFilter mainQuanziHuatiReceiverIntentFilter = new IntentFilter();
        //关注圈子
        mainQuanziHuatiReceiverIntentFilter.addAction("main_quanzi_huati_list_follow_quanzi");
        //取消关注圈子
        mainQuanziHuatiReceiverIntentFilter.addAction("main_quanzi_huati_list_unfollow_quanzi");
        //帖子发布成功
        mainQuanziHuatiReceiverIntentFilter.addAction("user_publish_topic_finish");
        //帖子发布成功
        mainQuanziHuatiReceiverIntentFilter.addAction("user_publish_topic_finish_real");
        //帖子发布失败
        mainQuanziHuatiReceiverIntentFilter.addAction("user_publish_topic_fail_real");
        //帖子发布失败---未绑定账号
        mainQuanziHuatiReceiverIntentFilter.addAction("user_publish_topic_fail_real_not_bind_account");
        //Service-添加视频
        mainQuanziHuatiReceiverIntentFilter.addAction("idol_quanzi_huati_new_video_add");
        //Service-移除视频
        mainQuanziHuatiReceiverIntentFilter.addAction("idol_quanzi_huati_new_video_remove");
        //Service-上传中
        mainQuanziHuatiReceiverIntentFilter.addAction("idol_quanzi_huati_new_video_upload_ing");
        //Service-上传成功
        mainQuanziHuatiReceiverIntentFilter.addAction("idol_quanzi_huati_new_video_upload_done");
        //Service-上传失败
        mainQuanziHuatiReceiverIntentFilter.addAction("idol_quanzi_huati_new_video_upload_fail");
        //Service-上传失败删除
        mainQuanziHuatiReceiverIntentFilter.addAction("idol_quanzi_huati_new_video_upload_fail_delete");
        //Service-上传失败删除确认
        mainQuanziHuatiReceiverIntentFilter.addAction("idol_quanzi_huati_new_video_upload_fail_delete_confirm");
        //Service-上传失败删除确认 on
        mainQuanziHuatiReceiverIntentFilter.addAction("idol_quanzi_huati_new_video_upload_fail_delete_confirm_on");
        //广告关闭弹窗
        mainQuanziHuatiReceiverIntentFilter.addAction("idol_ad_close_dialog");
        //广告关闭当前页面
        mainQuanziHuatiReceiverIntentFilter.addAction("idol_ad_close_current");
        //VIP支付完成
        mainQuanziHuatiReceiverIntentFilter.addAction("idol_vip_pay_done");
        //主页圈子-话题列表，状态刷新
        mainQuanziHuatiReceiverIntentFilter.addAction("idol_main_quanzi_huati_refresh");
        //主页圈子-话题列表，屏蔽状态刷新
        mainQuanziHuatiReceiverIntentFilter.addAction("idol_main_quanzi_huati_shield");
        // Every action string must match the sender's exactly. An action not listed in the filter
        // never reaches this receiver.
        mainQuanziHuatiReceiver = new MainQuanziHuatiReceiver();
        // Registered through Context.registerReceiver on this activity, so it receives matching
        // broadcasts from anywhere that sends these action strings.
        context.registerReceiver(mainQuanziHuatiReceiver, mainQuanziHuatiReceiverIntentFilter);
        /*********************************注册本地广播 end*******************************************/

        /*******************************顶部标题栏点击事件 start*********************************************/

        /**
         * 返回
         */
        actionbarReturnLinearLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View paramView) {
                Logger.LOG("MainQuanziHuati", ">>>>>>++++++actionbarReturnLinearLayout onClick>>>>>>");
                finish();
            }
        });



        /**
         * 添加话题
         */
        actionbarAddLinearLayout.setOnClickListener(new View.OnClickListener() {
            // Order of checks: login state must be 1, then lock decides (1 shows a toast, 0
            // proceeds, anything else does nothing), then the bind-phone requirement.
            public void onClick(View paramView) {
                Logger.LOG("MainQuanziHuati", ">>>>>>++++++actionbarAddLinearLayout onClick>>>>>>");
                if (UserParamSharedPreference.getInstance().getUserLoginState(MainQuanziHuati.this.context) == 1) {
                    Logger.LOG("MainQuanziHuati", ">>>>++++++++++\u7528\u6237\u5df2\u767b\u5f55>>>>");

                    if(lock == 1){//圈子被锁定
                        Logger.LOG("MainQuanziHuati", ">>>>>>++++++lock == QUANZI_LOCK_ON>>>>>>");
                        UIHelper.ToastMessage(MainQuanziHuati.this.context, MainQuanziHuati.this.context.getResources().getString(R.string.quanzi_publish_lock_tip));
                    }else if(lock == 0){//圈子没有被锁定
                        Logger.LOG("MainQuanziHuati", ">>>>>>++++++lock == QUANZI_LOCK_OFF>>>>>>");

                        boolean needBindphone = IdolUtil.getNeedbindPhone();
                        Logger.LOG("MainQuanziHuati", ">>>>>>++++++\u662f\u5426\u9700\u8981\u5b9e\u540d\u8ba4\u8bc1 - needBindphone ==" + needBindphone);


                        if (!needBindphone) {//不需要绑定手机
                            Logger.LOG("MainQuanziHuati", ">>>>++++++++++\u4e0d\u9700\u8981\u6253\u5f00\u5b9e\u540d\u8ba4\u8bc1 - !needBindphone>>>>");
                            // The dim layer and loading box are shown before the banned-word check
                            // starts. While loadDarkLinearLayout is visible, taps on the
                            // transparent layer are ignored (see its handler), so the screen stays
                            // blocked until something hides it.
                            MainQuanziHuati.this.setTransparentBgVisibility(View.VISIBLE);
                            MainQuanziHuati.this.loadDarkLinearLayout.setVisibility(View.VISIBLE);
                            // First argument is 1 from this button and the topic button, and 2
                            // from the video button.
                            MainQuanziHuati.this.startInitBannedUserWordstatusDataTask(1, UserParamSharedPreference.getInstance().getUserId(MainQuanziHuati.this.context), qzid);//判断用户是否被禁言
                        } else {//绑定手机模式
                            Logger.LOG("MainQuanziHuati", ">>>>++++++++++\u9700\u8981\u6253\u5f00\u5b9e\u540d\u8ba4\u8bc1 - needBindphone>>>>");
                            // Launched with the application context and request value 1004 as
                            // given.
                            JumpUtil.jump2BindPhoneAc(IdolApplication.getContext(), 1004);
                        }
                    }else {
                        Logger.LOG("MainQuanziHuati", ">>>>>>++++++lock == error>>>>>>");
                    }
                } else {//用户未登录
                    Logger.LOG("MainQuanziHuati", ">>>>++++++++++\u7528\u6237\u672a\u767b\u5f55>>>>");
                    // The 5 is passed as-is to the login jump.
                    IdolUtil.jumpTouserLogin(5);

                }
            }
        });
        /**
         * 圈子类型
         */
        quanziListtypeLinearLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View paramView) {
                Logger.LOG("MainQuanziHuati", ">>>>>>++++++quanziListtypeLinearLayout onClick>>>>>>");
            }
        });
        /**
         * 透明背景
         */
        transparentLinearLayout.setOnClickListener(new View.OnClickListener() {
            // Taps are ignored while the loading box is up. Otherwise each tap toggles the
            // overflow menu and the transparent layer together, so they are always shown or hidden
            // as a pair.
            public void onClick(View paramView) {
                Logger.LOG("MainQuanziHuati", ">>>>>>++++++transparentLinearLayout onClick>>>>>>");
                if (loadDarkLinearLayout != null && loadDarkLinearLayout.getVisibility() == View.VISIBLE) {
                    Logger.LOG("MainQuanziHuati", ">>>>>>++++++loadDarkLinearLayout != null>>>>>>");
                } else {
                    Logger.LOG("MainQuanziHuati", ">>>>>>++++++loadDarkLinearLayout == null>>>>>>");
                    if (actionbarOverflowLinearLayout != null && actionbarOverflowLinearLayout.getVisibility() == View.VISIBLE) {
                        Logger.LOG("MainQuanziHuati", ">>>>>>++++++actionbarOverflowLinearLayout != null>>>>>>");
                        actionbarOverflowLinearLayout.setVisibility(View.INVISIBLE);
                        transparentLinearLayout.setVisibility(View.INVISIBLE);
                    } else {
                        Logger.LOG("MainQuanziHuati", ">>>>>>++++++actionbarOverflowLinearLayout == null>>>>>>");
                        actionbarOverflowLinearLayout.setVisibility(View.VISIBLE);
                        transparentLinearLayout.setVisibility(View.VISIBLE);
                    }

                }


            }
        });
        /**
         * 圈子话题
         */
        quanziHuatiLinearLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View paramView) {
                Logger.LOG("MainQuanziHuati", ">>>>>>++++++quanziHuatiLinearLayout onClick>>>>>>");

                // The overflow menu and its backing layer are closed before the lock check, so
                // they close even when the lock toast is shown.
                MainQuanziHuati.this.actionbarOverflowLinearLayout.setVisibility(View.INVISIBLE);
                MainQuanziHuati.this.transparentLinearLayout.setVisibility(View.INVISIBLE);

                if(lock == 1){//圈子被锁定
                    Logger.LOG("MainQuanziHuati", ">>>>>>++++++lock == QUANZI_LOCK_ON>>>>>>");
                    UIHelper.ToastMessage(MainQuanziHuati.this.context, MainQuanziHuati.this.context.getResources().getString(R.string.quanzi_publish_lock_tip));
                }else if(lock == 0){//圈子没有被锁定
                    Logger.LOG("MainQuanziHuati", ">>>>>>++++++lock == QUANZI_LOCK_OFF>>>>>>");
                    MainQuanziHuati.this.setTransparentBgVisibility(View.VISIBLE);
                    MainQuanziHuati.this.loadDarkLinearLayout.setVisibility(View.VISIBLE);
                    MainQuanziHuati.this.startInitBannedUserWordstatusDataTask(1, UserParamSharedPreference.getInstance().getUserId(MainQuanziHuati.this.context), qzid);//判断用户是否被禁言
                }else {
                    Logger.LOG("MainQuanziHuati", ">>>>>>++++++lock == error>>>>>>");
                }


            }
        });

        /**
         * 话题视频
         */
        quanziHuatiVideoLinearLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View paramView) {
                Logger.LOG("MainQuanziHuati", ">>>>>>++++++quanziHuatiVideoLinearLayout onClick>>>>>>");

                MainQuanziHuati.this.actionbarOverflowLinearLayout.setVisibility(View.INVISIBLE);
                MainQuanziHuati.this.transparentLinearLayout.setVisibility(View.INVISIBLE);

                if(lock == 1){//圈子被锁定
                    Logger.LOG("MainQuanziHuati", ">>>>>>++++++lock == QUANZI_LOCK_ON>>>>>>");
                    UIHelper.ToastMessage(MainQuanziHuati.this.context, MainQuanziHuati.this.context.getResources().getString(R.string.quanzi_publish_lock_tip));
                }else if(lock == 0){//圈子没有被锁定
                    Logger.LOG("MainQuanziHuati", ">>>>>>++++++lock == QUANZI_LOCK_OFF>>>>>>");
                    MainQuanziHuati.this.setTransparentBgVisibility(View.VISIBLE);
                    MainQuanziHuati.this.loadDarkLinearLayout.setVisibility(View.VISIBLE);
                    // Same flow as the topic button, but passes 2 as the first argument.
                    MainQuanziHuati.this.startInitBannedUserWordstatusDataTask(2, UserParamSharedPreference.getInstance().getUserId(MainQuanziHuati.this.context), qzid);//判断用户是否被禁言
                }else {
                    Logger.LOG("MainQuanziHuati", ">>>>>>++++++lock == error>>>>>>");
                }


            }
        });
        /**
         * 最新回复
         */
        actionbarLatestReplyOnLinearLayout.setOnClickListener(new View.OnClickListener() {
            // The on and off views of each order pair run identical code, so tapping either one
            // switches to that order.
            public void onClick(View paramView) {
                Logger.LOG("MainQuanziHuati", ">>>>>>++++++actionbarLatestReplyOnLinearLayout onClick>>>>>>");
                MainQuanziHuati.this.transparentLinearLayout.setVisibility(View.INVISIBLE);
                // Without a network only a toast is shown; order, saved preference and the toggle
                // views stay unchanged.
                if (IdolUtil.checkNet(MainQuanziHuati.this.context)) {
                    Logger.LOG("MainQuanziHuati", ">>>>>>++++++\u8bbe\u7f6e\u8bdd\u9898\u7c7b\u578b\u4e3a\u6700\u65b0\u56de\u590d>>>>>>");
                    // The field and the per-qzid preference are both set before the refresh is
                    // triggered, so the choice survives leaving the screen.
                    MainQuanziHuati.this.order = "recom_time";
                    QuanziHuatiMessageListParamSharedPreference.getInstance().setquanziHuatiOrder(MainQuanziHuati.this.context, order, qzid);
                    MainQuanziHuati.this.actionbarLatestReplyOnLinearLayout.setVisibility(View.VISIBLE);
                    MainQuanziHuati.this.actionbarLatestReplyOffLinearLayout.setVisibility(View.INVISIBLE);
                    MainQuanziHuati.this.actionbarLatestPublishOnLinearLayout.setVisibility(View.INVISIBLE);
                    MainQuanziHuati.this.actionbarLatestPublishOffLinearLayout.setVisibility(View.VISIBLE);
                    MainQuanziHuati.this.pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                    // The adapter gets 1 for "recom_time" and 2 for "public_time"; the publish
                    // handlers below pass 2.
                    MainQuanziHuati.this.mainQuanziHuatiAdapter.setjumpQuanziHuatiDetailPre(1);
                    // Scrolls to the top first so the refresh header is reachable.
                    MainQuanziHuati.this.listView.setSelection(0);
                    // Posted 100 ms later instead of called directly. setRefreshing(false) starts
                    // the same refresh as a pull from the top, without scrolling to it.
                    MainQuanziHuati.this.handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            MainQuanziHuati.this.pullToRefreshListView.setRefreshing(false);
                        }
                    }, 100);
                } else {
                    UIHelper.ToastMessage(MainQuanziHuati.this.context, MainQuanziHuati.this.context.getResources().getString(R.string.idol_init_network_error_msg));
                }
            }
        });

        /**
         * 最新回复
         */
        actionbarLatestReplyOffLinearLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View paramView) {
                Logger.LOG("MainQuanziHuati", ">>>>>>++++++actionbarLatestReplyOffLinearLayout onClick>>>>>>");
                MainQuanziHuati.this.transparentLinearLayout.setVisibility(View.INVISIBLE);
                if (IdolUtil.checkNet(MainQuanziHuati.this.context)) {
                    Logger.LOG("MainQuanziHuati", ">>>>>>++++++\u8bbe\u7f6e\u8bdd\u9898\u7c7b\u578b\u4e3a\u6700\u65b0\u56de\u590d>>>>>>");
                    MainQuanziHuati.this.order = "recom_time";
                    QuanziHuatiMessageListParamSharedPreference.getInstance().setquanziHuatiOrder(MainQuanziHuati.this.context, order, qzid);
                    MainQuanziHuati.this.actionbarLatestReplyOnLinearLayout.setVisibility(View.VISIBLE);
                    MainQuanziHuati.this.actionbarLatestReplyOffLinearLayout.setVisibility(View.INVISIBLE);
                    MainQuanziHuati.this.actionbarLatestPublishOnLinearLayout.setVisibility(View.INVISIBLE);
                    MainQuanziHuati.this.actionbarLatestPublishOffLinearLayout.setVisibility(View.VISIBLE);
                    MainQuanziHuati.this.pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                    MainQuanziHuati.this.mainQuanziHuatiAdapter.setjumpQuanziHuatiDetailPre(1);
                    MainQuanziHuati.this.listView.setSelection(0);
                    MainQuanziHuati.this.handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            MainQuanziHuati.this.pullToRefreshListView.setRefreshing(false);
                        }
                    }, 100);
                } else {
                    UIHelper.ToastMessage(MainQuanziHuati.this.context, MainQuanziHuati.this.context.getResources().getString(R.string.idol_init_network_error_msg));
                }
            }
        });
        /**
         * 最新发布
         */
        actionbarLatestPublishOnLinearLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View paramView) {
                Logger.LOG("MainQuanziHuati", ">>>>>>++++++actionbarLatestPublishOnLinearLayout onClick>>>>>>");
                MainQuanziHuati.this.transparentLinearLayout.setVisibility(View.INVISIBLE);
                if (IdolUtil.checkNet(MainQuanziHuati.this.context)) {
                    Logger.LOG("MainQuanziHuati", ">>>>>>++++++\u8bbe\u7f6e\u8bdd\u9898\u7c7b\u578b\u4e3a\u6700\u65b0\u53d1\u5e03>>>>>>");
                    // Mirrors the reply handlers, with "public_time", the other toggle state and 2
                    // for the adapter.
                    MainQuanziHuati.this.order = "public_time";
                    QuanziHuatiMessageListParamSharedPreference.getInstance().setquanziHuatiOrder(MainQuanziHuati.this.context, order, qzid);
                    MainQuanziHuati.this.actionbarLatestReplyOnLinearLayout.setVisibility(View.INVISIBLE);
                    MainQuanziHuati.this.actionbarLatestReplyOffLinearLayout.setVisibility(View.VISIBLE);
                    MainQuanziHuati.this.actionbarLatestPublishOnLinearLayout.setVisibility(View.VISIBLE);
                    MainQuanziHuati.this.actionbarLatestPublishOffLinearLayout.setVisibility(View.INVISIBLE);
                    MainQuanziHuati.this.pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                    MainQuanziHuati.this.mainQuanziHuatiAdapter.setjumpQuanziHuatiDetailPre(2);
                    MainQuanziHuati.this.listView.setSelection(0);
                    MainQuanziHuati.this.handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            MainQuanziHuati.this.pullToRefreshListView.setRefreshing(false);
                        }
                    }, 100);
                } else {
                    UIHelper.ToastMessage(MainQuanziHuati.this.context, MainQuanziHuati.this.context.getResources().getString(R.string.idol_init_network_error_msg));
                }
            }
        });

        /**
         * 最新发布
         */
        actionbarLatestPublishOffLinearLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View paramView) {
                Logger.LOG("MainQuanziHuati", ">>>>>>++++++actionbarLatestPublishOffLinearLayout onClick>>>>>>");
                MainQuanziHuati.this.transparentLinearLayout.setVisibility(View.INVISIBLE);
                if (IdolUtil.checkNet(MainQuanziHuati.this.context)) {
                    Logger.LOG("MainQuanziHuati", ">>>>>>++++++\u8bbe\u7f6e\u8bdd\u9898\u7c7b\u578b\u4e3a\u6700\u65b0\u53d1\u5e03>>>>>>");
                    MainQuanziHuati.this.order = "public_time";
                    QuanziHuatiMessageListParamSharedPreference.getInstance().setquanziHuatiOrder(MainQuanziHuati.this.context, order, qzid);
                    MainQuanziHuati.this.actionbarLatestReplyOnLinearLayout.setVisibility(View.INVISIBLE);
                    MainQuanziHuati.this.actionbarLatestReplyOffLinearLayout.setVisibility(View.VISIBLE);
                    MainQuanziHuati.this.actionbarLatestPublishOnLinearLayout.setVisibility(View.VISIBLE);
                    MainQuanziHuati.this.actionbarLatestPublishOffLinearLayout.setVisibility(View.INVISIBLE);
                    MainQuanziHuati.this.pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                    MainQuanziHuati.this.mainQuanziHuatiAdapter.setjumpQuanziHuatiDetailPre(2);
                    MainQuanziHuati.this.listView.setSelection(0);
                    MainQuanziHuati.this.handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            MainQuanziHuati.this.pullToRefreshListView.setRefreshing(false);
                        }
                    }, 100);
                } else {
                    UIHelper.ToastMessage(MainQuanziHuati.this.context, MainQuanziHuati.this.context.getResources().getString(R.string.idol_init_network_error_msg));
                }
            }
        });


        /************************* 空数据布局加载 复用 start*****************************************/
        errorLinearLayout.setOnClickListener(new View.OnClickListener() {
            // The error view is the reload path when nothing was shown. It hides the list behind
            // the refresh text before trying again.
            public void onClick(View paramView) {
                Logger.LOG("MainQuanziHuati", ">>>>>>++++++errorLinearLayout onClick>>>>>>");
                MainQuanziHuati.this.refreshTextView.setVisibility(View.VISIBLE);
                MainQuanziHuati.this.pullToRefreshListView.setVisibility(View.INVISIBLE);
                if (!IdolUtil.checkNet(MainQuanziHuati.this.context)) {
                    // No network: message 1014 goes to the handler, the same code as the no-cache,
                    // no-network case at the end of onCreate.
                    MainQuanziHuati.this.handler.sendEmptyMessage(1014);
                } else {
                    // The staging list is emptied and paging restarts at page 1 in mode 10, so the
                    // reload cannot mix with previously staged items.
                    if(quanziHuatiMessageTempArrayList != null && quanziHuatiMessageTempArrayList.size() > 0){
                        quanziHuatiMessageTempArrayList.clear();
                    }
                    MainQuanziHuati.this.page = 1;
                    MainQuanziHuati.this.currentMode = 10;
                    startInitQuanziDataTask(currentMode, qzid);
                }
            }
        });
        /*******************************空数据布局加载 复用 end******************************************/


        /******************************* 列 表 start*************************************/

        listView = pullToRefreshListView.getRefreshableView();
        // Click handlers above read listView and mainQuanziHuatiAdapter, which are only assigned
        // here. They run only once a click arrives, after onCreate has finished. No divider, a
        // transparent cache hint and an empty selector give rows no line and no press highlight.
        listView.setDivider(null);
        listView.setCacheColorHint(0);
        listView.setSelector(new ColorDrawable(0));

        // allcount, sysTime and starInfoListItem still hold their field defaults at this point.
        // The cache path below pushes current values through the setters.
        mainQuanziHuatiAdapter = new MainQuanziHuatiAdapter(context, quanziNew, allcount, lock, quanziHuatiMessageArrayList, sysTime, containTopData, density, deviceWidth, deviceHeight, starInfoListItem);


        listView.setAdapter(mainQuanziHuatiAdapter);

        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView arg0, int arg1) {
                // The adapter is marked busy while the finger drags or the list flings. On idle
                // the flag is cleared and notifyDataSetChanged rebinds the visible rows.
                switch (arg1) {
                    case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:// 手指触摸滚动时
                        MainQuanziHuati.this.mainQuanziHuatiAdapter.setBusy(true);
                        break;
                    case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:// 停止滚动时
                        MainQuanziHuati.this.mainQuanziHuatiAdapter.setBusy(false);
                        MainQuanziHuati.this.mainQuanziHuatiAdapter.notifyDataSetChanged();
                        break;
                    case AbsListView.OnScrollListener.SCROLL_STATE_FLING:// 抬起手指后惯性滑动时
                        MainQuanziHuati.this.mainQuanziHuatiAdapter.setBusy(true);
                        break;
                }
            }

            @Override
            public void onScroll(AbsListView arg0, int arg1, int arg2, int arg3) {

            }

        });
        /******************************* 列 表 end******************************************/

        /******************************* 下拉刷新 start****************************************/


        // 下拉刷新
        pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);// 刚开始只能下拉刷新
        // Every place in this file sets PULL_FROM_START. onPullUpToRefresh is only reached once a
        // mode allowing pulls from the end is set.
        pullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {

                Logger.LOG("MainQuanziHuati", ">>>>++++++onPullDownToRefresh>>>>");

                if (!IdolUtil.checkNet(MainQuanziHuati.this.context)) {
                    // No network: code 1047 goes to the handler and no request starts.
                    MainQuanziHuati.this.handler.sendEmptyMessage(1047);
                } else {
                    // A pull from the top always restarts at page 1 in mode 11. Mode 10 is used
                    // for the first load and error-view reloads.
                    MainQuanziHuati.this.page = 1;
                    MainQuanziHuati.this.currentMode = 11;
                    startInitQuanziDataTask(currentMode, qzid);
                }
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                Logger.LOG("MainQuanziHuati", ">>>>++++++onPullUpToRefresh>>>>");
                if (!IdolUtil.checkNet(MainQuanziHuati.this.context)) {
                    // No network: code 1087 goes to the handler.
                    MainQuanziHuati.this.handler.sendEmptyMessage(1087);
                } else {
                    // Load-more leaves page unchanged and passes the current mode and order
                    // explicitly.
                    MainQuanziHuati.this.startLoadMoreQuanziDataListTask(currentMode, qzid, order);
                }
            }
        });
        pullToRefreshListView.setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {
            @Override
            public void onLastItemVisible() {//列表滑到最后一项
                Logger.LOG("MainQuanziHuati", ">>>>++++++onLastItemVisible>>>>");
            }

        });
        pullToRefreshListView.setOnPullEventListener(new PullToRefreshBase.OnPullEventListener<ListView>() {
            @Override
            public void onPullEvent(PullToRefreshBase<ListView> refreshView, PullToRefreshBase.State state, PullToRefreshBase.Mode direction) {
                Logger.LOG("MainQuanziHuati", ">>>>++++++onPullEvent>>>>");
            }
        });
        /********************************下拉刷新 end***************************************/


        /******************************************数据初始化 start******************************************************/
        //总量
        int allcount = QuanziHuatiMessageListParamSharedPreference.getInstance().getAllcount(context, qzid);
        //置顶
        int containViewtopData = QuanziHuatiMessageListParamSharedPreference.getInstance().getcontainViewtopData(context, qzid);
        //系统时间
        String systemTime = QuanziHuatiMessageListParamSharedPreference.getInstance().getSystemTime(context, qzid);
        //order
        order = QuanziHuatiMessageListParamSharedPreference.getInstance().getquanziHuatiOrder(context, qzid);
        //缓存中获取数据
        quanziHuatiMessageTempArrayList = QuanziHuatiMessageListParamSharedPreference.getInstance().getQuanziHuatiMessageItemArrayList(context, qzid);

        // Everything read above is keyed by qzid. A null cached list becomes an empty list, so the
        // checks below only need size().
        if (quanziHuatiMessageTempArrayList == null) {
            quanziHuatiMessageTempArrayList = new ArrayList<>();
        }

        // The cached total is held in a local and reaches the adapter only through
        // setQuanziHuatiAllcount on the cache path. The stored order may be null or any text.
        Logger.LOG("MainQuanziHuati", ">>>>>>>++++++===allcount ==" + allcount);
        Logger.LOG("MainQuanziHuati", ">>>>>>>++++++===containTopData ==" + containViewtopData);
        Logger.LOG("MainQuanziHuati", ">>>>>>>++++++===sysTime ==" + systemTime);
        Logger.LOG("MainQuanziHuati", ">>>>>>>++++++===order ==" + order);
        Logger.LOG("MainQuanziHuati", ">>>>>>>++++++===quanziHuatiMessageTempArrayList ==" + quanziHuatiMessageTempArrayList);
        if(lock == 1){//圈子被锁定
            // A locked circle forces "public_time" for this visit only; the preference is not
            // rewritten, so the saved order is unchanged.
            Logger.LOG("MainQuanziHuati", ">>>>>>++++++lock == QUANZI_LOCK_ON>>>>>>");
            order = "public_time";
            Logger.LOG("MainQuanziHuati", ">>>>>>>===\u8bbe\u7f6e\u7c7b\u578b\u4e3a\u6700\u65b0\u53d1\u5e03>>>>>>");
            MainQuanziHuati.this.actionbarLatestReplyOnLinearLayout.setVisibility(View.INVISIBLE);
            MainQuanziHuati.this.actionbarLatestReplyOffLinearLayout.setVisibility(View.VISIBLE);
            MainQuanziHuati.this.actionbarLatestPublishOnLinearLayout.setVisibility(View.VISIBLE);
            MainQuanziHuati.this.actionbarLatestPublishOffLinearLayout.setVisibility(View.INVISIBLE);
        }else if(lock == 0){//圈子没有被锁定
            // Any stored order other than the two known names shows the latest-reply pair, while
            // the order field keeps the stored value.
            Logger.LOG("MainQuanziHuati", ">>>>>>++++++lock == QUANZI_LOCK_OFF>>>>>>");
            if("recom_time".equals(order)){//最新回复排序
                Logger.LOG("MainQuanziHuati", ">>>>>>>===\u8bbe\u7f6e\u7c7b\u578b\u4e3a\u6700\u65b0\u56de\u590d>>>>>>");
                MainQuanziHuati.this.actionbarLatestReplyOnLinearLayout.setVisibility(View.VISIBLE);
                MainQuanziHuati.this.actionbarLatestReplyOffLinearLayout.setVisibility(View.INVISIBLE);
                MainQuanziHuati.this.actionbarLatestPublishOnLinearLayout.setVisibility(View.INVISIBLE);
                MainQuanziHuati.this.actionbarLatestPublishOffLinearLayout.setVisibility(View.VISIBLE);
            }else if("public_time".equals(order)){//最新发布排序
                Logger.LOG("MainQuanziHuati", ">>>>>>>===\u8bbe\u7f6e\u7c7b\u578b\u4e3a\u6700\u65b0\u53d1\u5e03>>>>>>");
                MainQuanziHuati.this.actionbarLatestReplyOnLinearLayout.setVisibility(View.INVISIBLE);
                MainQuanziHuati.this.actionbarLatestReplyOffLinearLayout.setVisibility(View.VISIBLE);
                MainQuanziHuati.this.actionbarLatestPublishOnLinearLayout.setVisibility(View.VISIBLE);
                MainQuanziHuati.this.actionbarLatestPublishOffLinearLayout.setVisibility(View.INVISIBLE);

            }else{
                Logger.LOG("MainQuanziHuati", ">>>>>>>===order error>>>>>>");
                MainQuanziHuati.this.actionbarLatestReplyOnLinearLayout.setVisibility(View.VISIBLE);
                MainQuanziHuati.this.actionbarLatestReplyOffLinearLayout.setVisibility(View.INVISIBLE);
                MainQuanziHuati.this.actionbarLatestPublishOnLinearLayout.setVisibility(View.INVISIBLE);
                MainQuanziHuati.this.actionbarLatestPublishOffLinearLayout.setVisibility(View.VISIBLE);
            }
        }else {
            // A lock value other than 0 or 1 gets the same toggle state as an unlocked circle.
            Logger.LOG("MainQuanziHuati", ">>>>>>++++++lock == error>>>>>>");
            if("recom_time".equals(order)){//最新回复排序
                Logger.LOG("MainQuanziHuati", ">>>>>>>===\u8bbe\u7f6e\u7c7b\u578b\u4e3a\u6700\u65b0\u56de\u590d>>>>>>");
                MainQuanziHuati.this.actionbarLatestReplyOnLinearLayout.setVisibility(View.VISIBLE);
                MainQuanziHuati.this.actionbarLatestReplyOffLinearLayout.setVisibility(View.INVISIBLE);
                MainQuanziHuati.this.actionbarLatestPublishOnLinearLayout.setVisibility(View.INVISIBLE);
                MainQuanziHuati.this.actionbarLatestPublishOffLinearLayout.setVisibility(View.VISIBLE);
            }else if("public_time".equals(order)){//最新发布排序
                Logger.LOG("MainQuanziHuati", ">>>>>>>===\u8bbe\u7f6e\u7c7b\u578b\u4e3a\u6700\u65b0\u53d1\u5e03>>>>>>");
                MainQuanziHuati.this.actionbarLatestReplyOnLinearLayout.setVisibility(View.INVISIBLE);
                MainQuanziHuati.this.actionbarLatestReplyOffLinearLayout.setVisibility(View.VISIBLE);
                MainQuanziHuati.this.actionbarLatestPublishOnLinearLayout.setVisibility(View.VISIBLE);
                MainQuanziHuati.this.actionbarLatestPublishOffLinearLayout.setVisibility(View.INVISIBLE);

            }else{
                Logger.LOG("MainQuanziHuati", ">>>>>>>===order error>>>>>>");
                MainQuanziHuati.this.actionbarLatestReplyOnLinearLayout.setVisibility(View.VISIBLE);
                MainQuanziHuati.this.actionbarLatestReplyOffLinearLayout.setVisibility(View.INVISIBLE);
                MainQuanziHuati.this.actionbarLatestPublishOnLinearLayout.setVisibility(View.INVISIBLE);
                MainQuanziHuati.this.actionbarLatestPublishOffLinearLayout.setVisibility(View.VISIBLE);
            }
        }


        /****************** 判断要请求网络的本地数据 模块 start**************/

        boolean necessaryModuleIsAllCache = false;//false 未全都缓存到本地 true 全都缓存到本地

        // The cache counts as usable only when the message list is non-empty. Cached total, system
        // time and order are not checked.
        if(quanziHuatiMessageTempArrayList != null && quanziHuatiMessageTempArrayList.size() > 0){
            Logger.LOG("MainQuanziHuati", ">>>>>>>===quanziHuatiMessageTempArrayList ==" + quanziHuatiMessageTempArrayList);
            necessaryModuleIsAllCache = true;
        }else{
            Logger.LOG("MainQuanziHuati", ">>>>++++++quanziHuatiMessageTempArrayList == null>>>>>");
        }
        /****************** 判断要请求网络的数据 模块 end**************/

        if(necessaryModuleIsAllCache){
            // Cache path: the cached list is shown immediately, then refreshed in the background
            // when a connection exists.
            Logger.LOG("MainQuanziHuati", ">>>>>>=====\u5fc5\u8981\u7684\u6a21\u5757\u6570\u636e\u5df2\u5168\u90e8\u7f13\u5b58>>>>>>");
            pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);// 刚开始只能下拉刷新
            // The bound list is emptied before refilling so cached items are not appended to
            // earlier ones.
            if(quanziHuatiMessageArrayList != null && quanziHuatiMessageArrayList.size() != 0){
                quanziHuatiMessageArrayList.clear();
            }
            /********************************话题 数据填充 start********************************/
            /**
             * 先去掉缓存中类型为0的数据项
             */
            if(quanziHuatiMessageTempArrayList != null && quanziHuatiMessageTempArrayList.size() > 0){
                Logger.LOG("MainQuanziHuati", ">>>>>>>===quanziHuatiMessageTempArrayList ==" + quanziHuatiMessageTempArrayList);
                for(int i = 0;i <quanziHuatiMessageTempArrayList.size();i++){
                    QuanziHuatiMessage msg = quanziHuatiMessageTempArrayList.get(i);
                    if(msg != null && msg.getItemType() == 0){
                        quanziHuatiMessageTempArrayList.remove(i);
                    }
                }
            }

            // A blank item of type 0 is always inserted at index 0 as the circle-info row, so the
            // list holds one more item than the cache gave.
            QuanziHuatiMessage quanziInfoItem = new QuanziHuatiMessage();
            quanziInfoItem.setItemType(0);
            quanziHuatiMessageTempArrayList.add(0,quanziInfoItem);
            /**
             * 复制到列表数据
             */
            for (int i = 0; i < quanziHuatiMessageTempArrayList.size(); i++) {
                // Copied item by item into the bound list so the adapter keeps the same list
                // instance. Both lists hold the same item objects.
                quanziHuatiMessageArrayList.add(quanziHuatiMessageTempArrayList.get(i));
            }
            /********************************话题 数据填充 end********************************/

            mainQuanziHuatiAdapter.setSysTime(systemTime);
            // Cached system time, order, circle, total and star info are pushed to the adapter
            // before the redraw.
            mainQuanziHuatiAdapter.setOrder(order);
            mainQuanziHuatiAdapter.setQuanziNew(quanziNew);
            mainQuanziHuatiAdapter.setQuanziHuatiAllcount(allcount);
            mainQuanziHuatiAdapter.setQuanziHuatiMessageArrayList(quanziHuatiMessageArrayList);
            mainQuanziHuatiAdapter.setStarInfoListItem(starInfoListItem);
            mainQuanziHuatiAdapter.notifyDataSetChanged();
            // The list replaces the refresh text, and onRefreshComplete resets any refresh header
            // state before the automatic refresh.
            refreshTextView.setVisibility(View.INVISIBLE);
            pullToRefreshListView.setVisibility(View.VISIBLE);
            pullToRefreshListView.onRefreshComplete();

            /**
             * 如果网络正常 列表自动刷新
             */
            if (IdolUtil.checkNet(context)) {
                // With a network, the cached list is refreshed from the top the same way as the
                // order toggles. Without one it stays as cached.
                pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                listView.setSelection(0);
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        MainQuanziHuati.this.pullToRefreshListView.setRefreshing(false);
                    }
                }, 100);
            }
        }else{
            Logger.LOG("MainQuanziHuati", ">>>>>>=====\u5fc5\u8981\u7684\u6a21\u5757\u6570\u636e\u6ca1\u6709\u5168\u90e8\u7f13\u5b58>>>>>>");
            //重新请求数据
            if (IdolUtil.checkNet(context)) {
                // Nothing cached and a network is present: first page in mode 10.
                page = 1;
                currentMode = 10;
                startInitQuanziDataTask(10, qzid);
            } else {
                // Nothing cached and no network: message 1014, the same code the error-view click
                // uses.
                handler.sendEmptyMessage(1014);
            }
        }


    }

}
