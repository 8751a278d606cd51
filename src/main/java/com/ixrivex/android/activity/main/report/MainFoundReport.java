/*
 * Lets the user pick one of seven reasons and send a report about a user, a comment, a chat
 * message, a private message, a circle post, a video or a news item. onCreate reads the intent
 * extras into fields and wires up the seven mutually exclusive checkboxes, the character counter,
 * the underline, the keyboard detector and a broadcast receiver that can close the screen.
 * Pressing send builds the reason text, shows a progress dialog and posts a BEGIN message to the
 * handler one second later. doHandlerStuff then starts a worker thread, either InitReportDataTask
 * or the one in startChargeUserTask, and that thread issues the request. The worker reports back
 * by posting a FINISH/DONE or FAIL message, so the dialog swap always happens inside
 * doHandlerStuff rather than on the worker thread.
 */
package com.ixrivex.android.activity.main.report;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.BaseActivity;
import com.ixrivex.android.apis.ChargeNewsRequest;
import com.ixrivex.android.apis.ChargeNewsResponse;
import com.ixrivex.android.apis.ChargeQuanziRequest;
import com.ixrivex.android.apis.ChargeQuanziResponse;
import com.ixrivex.android.apis.ChargeRequest;
import com.ixrivex.android.apis.ChargeResponse;
import com.ixrivex.android.apis.ChargeUserRequest;
import com.ixrivex.android.apis.ChargeUserResponse;
import com.ixrivex.android.apis.ChargeVideoRequest;
import com.ixrivex.android.apis.ChargeVideoResponse;
import com.ixrivex.android.apis.bean.normal.NormalResponse;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.application.IdolApplicationManager;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.framework.core.base.ResponseListener;
import com.ixrivex.android.framework.core.exception.RestException;
import com.ixrivex.android.support.http.HttpMethod;
import com.ixrivex.android.support.http.HttpUtility;
import com.ixrivex.android.support.http.error.HttpException;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.StringUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.WeakReferenceHandler;
import com.ixrivex.android.util.logger.Logger;

import java.util.HashMap;
import java.util.Map;

/**
 * The layout main_fragment_tab_found_report must supply every view id looked up in onCreate,
 * because each findViewById result is cast and used with no null check.
 */
public class MainFoundReport extends BaseActivity {
    /**
     * Log tag used by every Logger.LOG call in the class except startInitReportDataTask, which
     * passes the Context instead.
     */
    private static final String TAG = "MainFoundReport";
    // Context
    private Context context;
    //定义来源
    private int from = FROM_USER_PERSONAL_PAGE;
    // 来自用户个人主页
    public final static int FROM_USER_PERSONAL_PAGE = 100741;
    // 来自主页
    public final static int FROM_MAIN_FOUND = 100747;
    /**
     * Starting value for the counter, so before any typing the counter reads "0/200" when combined
     * with CONTENT_NUM_LIMITED.
     */
    private final static int INIT_NUM_COUNT = 0;

    /**
     * Shared REST client fetched once in onCreate and used by InitReportDataTask;
     * startChargeUserTask calls RestHttpUtil.getInstance(context) again instead of using this
     * field.
     */
    private RestHttpUtil restHttpUtil;
    //用户id
    private String userid;
    //明星id
    private String starid;
    //聊天室id
    private String roomId;
    //被举报者类型
    private String type;
    //被举报者动态id
    private String contentid;
    //被举报者动态内容
    private String content;
    //被举报者id
    private String charge_userid;
    /**
     * Scrolled to the bottom 100 ms after each text change and 100 ms after the keyboard is seen
     * to open, so the input box and the controls under it stay in view.
     */
    private ScrollView scrollView;
    /**
     * Overlay behind the dialogs; it changes only through setTransparentBgVisibility, which is
     * called just before a dialog is shown or swapped.
     */
    private LinearLayout transparentLinearLayout;
    /**
     * Each reason is a row plus its checkbox. A row tap only ever checks its box, and a box that
     * becomes checked clears the other six, so at most one reason is selected at any time.
     */
    private LinearLayout selectedReport1LinearLayout;
    private CheckBox selectedReport1Checkbox;
    private LinearLayout selectedReport2LinearLayout;
    private CheckBox selectedReport2Checkbox;
    private LinearLayout selectedReport3LinearLayout;
    private CheckBox selectedReport3Checkbox;
    private LinearLayout selectedReport4LinearLayout;
    /**
     * The send handler tests the boxes in order 1 to 7 and uses the first one that is checked;
     * because of the mutual exclusion at most one can match.
     */
    private CheckBox selectedReport4Checkbox;
    private LinearLayout selectedReport5LinearLayout;
    private CheckBox selectedReport5Checkbox;
    private LinearLayout selectedReport6LinearLayout;
    private CheckBox selectedReport6Checkbox;
    private LinearLayout selectedReport7LinearLayout;
    private CheckBox selectedReport7Checkbox;
    /**
     * Free-text box; EnterFilter turns typed or pasted newlines into spaces, and
     * contentTextChangedListener updates the counter and the underline on every edit.
     */
    private EditText textEditText;
    /**
     * Shows "count/200" and switches to the error color when the count passes CONTENT_NUM_LIMITED.
     */
    private TextView numcountTextView;
    /**
     * Tip shown next to the counter; both the send handler and the text watcher set it INVISIBLE.
     */
    private TextView numcountTipTextView;
    private LinearLayout actionbarReturnLinearLayout;
    private LinearLayout sendReportLinearLayout;
    /**
     * root_view. onGlobalLayout compares its height with its root view's height to tell whether
     * the soft keyboard is covering part of the window.
     */
    private View view;
    /**
     * Underline under the text box: 1 dp tall in the on color while there is text or focus with
     * text, 0.5 dp in the off color otherwise.
     */
    private View lineBottomView;
    /**
     * Pixels per dp from DisplayMetrics, for example 3.0 on an xxhdpi screen; it scales the
     * underline heights.
     */
    private float density;
    private int deviceWidth; //手机屏幕宽度-px
    private int deviceHeight;//手机屏幕高度-px
    // 键盘打开的高度差阈值
    private final static int KEYBOARD_HEIGHT = 40;
    //键盘是否隐藏了
    private boolean keyboardHide = true;

    /**
     * The three dialogs are created once in onCreate and reused: the in-progress one is shown on
     * send, and doHandlerStuff dismisses it just before the finish or fail one appears.
     */
    private MainFoundReportFinishDialog mainFoundReportFinishDialog;
    private MainFoundReportFailDialog mainFoundReportFailDialog;
    private MainFoundReportIngDialog mainFoundReportIngDialog;
    //http请求方式-HttpClient
    private static final int HTTP_REQUEST_MODE_HTTPCLIENT = 0;
    //http请求方式-UrlConnection
    private static final int HTTP_REQUEST_MODE_URLCONNECTION = 1;
    //http请求方式
    private int httpMode = HTTP_REQUEST_MODE_HTTPCLIENT;

    /**
     * Limit shown in the counter; going over it only recolors the counter and does not block
     * typing or sending.
     */
    private static final int CONTENT_NUM_LIMITED = 200;

    /**
     * Rebuilt on every send click and copied into the message Bundle, so the worker uses the
     * reason chosen at the moment of the click even if the field changes later.
     */
    private String reportDetailText;
    //消息
    private static final int REPORT_CHARGE_BEGIN = 10070;
    /**
     * FINISH and FAIL are posted from the request callbacks inside InitReportDataTask;
     * CHARGE_USER_DONE and CHARGE_USER_FAIL play the same roles for startChargeUserTask.
     */
    private static final int REPORT_CHARGE_FINISH = 10071;
    private static final int REPORT_CHARGE_FAIL = 10072;
    /**
     * BEGIN messages come only from the send handler, posted with a 1000 ms delay, and carry their
     * string arguments in the message Bundle rather than in arg1 or obj.
     */
    private static final int CHARGE_USER_BEGIN = 10410;
    private static final int CHARGE_USER_DONE = 10417;
    private static final int CHARGE_USER_FAIL = 10418;

    /**
     * Values compared, ignoring case, against the type extra in InitReportDataTask.run. The first
     * matching branch there picks the request class and the fields sent.
     */
    public static final String REPORT_TYPE_NEWS_COMMENT = "1";
    public static final String REPORT_TYPE_PHOTO_COMMENT = "3";
    public static final String REPORT_TYPE_GUANGYING_COMMENT = "4";
    public static final String REPORT_TYPE_QUANZI_COMMENT = "2";
    public static final String REPORT_TYPE_WEIBO_COMMENT = "8";
    public static final String REPORT_TYPE_HUATI_COMMENT = "9";
    /**
     * This shares the value "2" with REPORT_TYPE_QUANZI_COMMENT, and run tests news comment and
     * then video comment, so a type of "2" always takes the video-comment branch.
     */
    public static final String REPORT_TYPE_VIDEO_COMMENT = "2";
    public static final String REPORT_TYPE_PERSONAL_MSG = "7";
    public static final String REPORT_TYPE_GUANGYING = "5";
    public static final String REPORT_TYPE_CHATROOM = "6";

    /**
     * This shares "1" with REPORT_TYPE_NEWS_COMMENT, so in run a "1" type goes down the
     * news-comment branch.
     */
    public static final String REPORT_TYPE_QUANZI_DETAIL = "1";
    /**
     * These three types use their own request classes. They read ids from the activity fields
     * filled from the quanzi_*, video_id and news_* extras instead of from the Bundle passed to
     * InitReportDataTask.
     */
    public static final String REPORT_TYPE_QUANZI = "10";
    public static final String REPORT_TYPE_VIDEO = "11";
    public static final String REPORT_TYPE_NEWS = "12";
    //圈子ID
    private String quanziId;
    //圈子ReportType
    private String quanziReporttype;
    //圈子动态ID
    private String quanzicontentId;
    //视频ID
    private String video_id;
    //新闻明星ID
    private String newsStarId;
    //新闻
    private String newsContentId;

    // 收到某些广播后的接收器
    class MainReceiver extends BroadcastReceiver {
        /**
         * Both registered actions close the screen the same way. Another component can close just
         * this screen with main_found_report_activity_finish, or close it together with others
         * through activity_finish.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            // 关闭界面
            if (intent.getAction().equals("activity_finish")) {
                finish();
            } else if (intent.getAction().equals("main_found_report_activity_finish")) {
                finish();
            }
        }
    }

    /**
     * Worker threads post their results here, and doHandlerStuff applies them, so dialog and
     * overlay changes happen only while a message is being handled.
     */
    myHandler handler = new myHandler(this);

    //自定义Handler
    private static class myHandler extends WeakReferenceHandler<MainFoundReport> {
        /**
         * Hands the activity to the WeakReferenceHandler base, which later passes it back as the
         * reference argument of handleMessage.
         */
        public myHandler(MainFoundReport reference) {
            super(reference);
        }

        @Override
        public void handleMessage(MainFoundReport reference, Message msg) {
            // Forwards every message unchanged; all branching on what happens in doHandlerStuff.
            reference.doHandlerStuff(msg);
        }
    }

    /**
     * Switches on msg.what. The two BEGIN cases unpack the Bundle written by the send handler and
     * start a worker; FINISH/DONE swap the progress dialog for the finish dialog, and the FAIL
     * cases swap it for the fail dialog. A what value not listed here passes through the switch
     * with no effect.
     */
    public void doHandlerStuff(Message msg) {
        Logger.LOG(TAG, ">>>>>>>doHandlerStuff>>>>>");
        switch (msg.what) {
            case REPORT_CHARGE_BEGIN:
                Logger.LOG(TAG, ">>>>>>>report_charge_begin>>>>>");
                // These keys must match the ones put by the send handler. A missing key reads back
                // as null, and the worker passes that null on into the request.
                Bundle bundleData = msg.getData();
                String bundleStarid = bundleData.getString("starid");
                String bundleRoomId = bundleData.getString("roomId");//roomId
                String bundleType = bundleData.getString("type");
                String bundleContentid = bundleData.getString("contentid");
                String bundleContent = bundleData.getString("content");
                String bundleChargeUserId = bundleData.getString("charge_userid");
                String bundleReportDetailText = bundleData.getString("reportDetailText");

                Logger.LOG(TAG, ">>>>>>>++++starid ==" + bundleStarid);
                Logger.LOG(TAG, ">>>>>>>++++roomId ==" + bundleRoomId);
                Logger.LOG(TAG, ">>>>>>>++++type ==" + bundleType);
                Logger.LOG(TAG, ">>>>>>>++++contentid ==" + bundleContentid);
                Logger.LOG(TAG, ">>>>>>>++++content ==" + bundleContent);
                Logger.LOG(TAG, ">>>>>>>++++charge_userid ==" + bundleChargeUserId);
                Logger.LOG(TAG, ">>>>>>>++++reportDetailText ==" + bundleReportDetailText);
                // Moves the network work off the handler's thread; the result returns later as
                // REPORT_CHARGE_FINISH or REPORT_CHARGE_FAIL, or not at all when the type matches
                // no branch in run.
                startInitReportDataTask(bundleStarid, bundleRoomId, bundleType, bundleContentid, bundleContent, bundleChargeUserId, bundleReportDetailText);
                break;
            case REPORT_CHARGE_FINISH:
                Logger.LOG(TAG, ">>>>>>>report_charge_finish>>>>>");
                // Exceptions from showing or dismissing the dialogs are printed and otherwise
                // ignored, so a failing dialog call does not stop the handler.
                try {
                    // The overlay is made visible before the dialogs are swapped, so it is already
                    // in place when the result dialog appears.
                    setTransparentBgVisibility(View.VISIBLE);
                    mainFoundReportIngDialog.dismiss();
                    mainFoundReportFinishDialog.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // Follows the same sequence as the finish case but shows the fail dialog. A refused
            // report, a null response and a transport error all end here.
            case REPORT_CHARGE_FAIL:
                Logger.LOG(TAG, ">>>>>>>report_charge_fail>>>>>");
                try {
                    setTransparentBgVisibility(View.VISIBLE);
                    mainFoundReportIngDialog.dismiss();
                    mainFoundReportFailDialog.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case CHARGE_USER_BEGIN:
                Logger.LOG(TAG, ">>>>>>>++++++charge_user_done>>>>>");
                // This Bundle holds only userid and reportDetailText, as put by the personal-page
                // branches of the send handler.
                Bundle bundleData11 = msg.getData();
                String bundleUserId = bundleData11.getString("userid");
                String bundleReportDetail22Text = bundleData11.getString("reportDetailText");
                Logger.LOG(TAG, ">>>>>>>++++++userid ==" + bundleUserId);
                Logger.LOG(TAG, ">>>>>>>++++++reportDetailText ==" + bundleReportDetail22Text);
                // A null or empty user id, or the literal string "null", sends nothing. In that
                // case neither CHARGE_USER_DONE nor CHARGE_USER_FAIL follows, and the progress
                // dialog shown by the send handler stays up.
                if (bundleUserId != null && !bundleUserId.equalsIgnoreCase("") && !bundleUserId.equalsIgnoreCase("null")) {
                    startChargeUserTask(bundleUserId, bundleReportDetail22Text);
                }
                break;
            // Mirrors REPORT_CHARGE_FINISH for reports made from the personal page.
            case CHARGE_USER_DONE:
                Logger.LOG(TAG, ">>>>>>>++++++charge_user_done>>>>>");
                try {
                    setTransparentBgVisibility(View.VISIBLE);
                    mainFoundReportIngDialog.dismiss();
                    mainFoundReportFinishDialog.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // Mirrors REPORT_CHARGE_FAIL; startChargeUserTask posts this both for a bad response
            // and for a RestException.
            case CHARGE_USER_FAIL:
                Logger.LOG(TAG, ">>>>>>>++++++charge_user_fail>>>>>");
                try {
                    setTransparentBgVisibility(View.VISIBLE);
                    mainFoundReportIngDialog.dismiss();
                    mainFoundReportFailDialog.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }


    /**
     * Kept so that onDestroy unregisters the same receiver instance that onCreate registered.
     */
    private MainReceiver mainReceiver;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.LOG(TAG, ">>>>onCreate>>>>");
        // requestWindowFeature has to run before setContentView; Android throws if a window
        // feature is requested after the content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Orientation is set without using the sensor, so turning the device does not rotate this
        // screen.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
        setContentView(R.layout.main_fragment_tab_found_report);
        context = this;
        //IdolApplication容器
        IdolApplicationManager.getInstance().addActivity(this);
        //获取手机属性
        DisplayMetrics dm = new DisplayMetrics();
        // density is taken from DisplayMetrics, while width and height below are read directly
        // from the default display in pixels.
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        density = dm.density;
        deviceWidth = getWindowManager().getDefaultDisplay().getWidth();
        deviceHeight = getWindowManager().getDefaultDisplay().getHeight();
        //http请求
        restHttpUtil = RestHttpUtil.getInstance(context);
        // root_view is the view watched by onGlobalLayoutListener; it must be the content view
        // that shrinks when the keyboard opens, or heightDiff stays near zero.
        view = findViewById(R.id.root_view);
        actionbarReturnLinearLayout = (LinearLayout) findViewById(R.id.ll_actionbar_return);
        sendReportLinearLayout = (LinearLayout) findViewById(R.id.ll_send);

        scrollView = (ScrollView) findViewById(R.id.scroll_view);
        selectedReport1LinearLayout = (LinearLayout) findViewById(R.id.ll_report_1);
        selectedReport1Checkbox = (CheckBox) findViewById(R.id.cb_selected_report_1);
        selectedReport2LinearLayout = (LinearLayout) findViewById(R.id.ll_report_2);
        selectedReport2Checkbox = (CheckBox) findViewById(R.id.cb_selected_report_2);
        selectedReport3LinearLayout = (LinearLayout) findViewById(R.id.ll_report_3);
        selectedReport3Checkbox = (CheckBox) findViewById(R.id.cb_selected_report_3);
        selectedReport4LinearLayout = (LinearLayout) findViewById(R.id.ll_report_4);
        selectedReport4Checkbox = (CheckBox) findViewById(R.id.cb_selected_report_4);
        selectedReport5LinearLayout = (LinearLayout) findViewById(R.id.ll_report_5);
        selectedReport5Checkbox = (CheckBox) findViewById(R.id.cb_selected_report_5);
        selectedReport6LinearLayout = (LinearLayout) findViewById(R.id.ll_report_6);
        selectedReport6Checkbox = (CheckBox) findViewById(R.id.cb_selected_report_6);
        selectedReport7LinearLayout = (LinearLayout) findViewById(R.id.ll_report_7);
        selectedReport7Checkbox = (CheckBox) findViewById(R.id.cb_selected_report_7);


        textEditText = (EditText) findViewById(R.id.edt_text);
        numcountTextView = (TextView) findViewById(R.id.tv_num_count);
        numcountTipTextView = (TextView) findViewById(R.id.tv_num_count_tip);
        //底部线
        lineBottomView = findViewById(R.id.view_line_bottom);
        //透明背景
        transparentLinearLayout = (LinearLayout) findViewById(R.id.ll_transparent);
        // Gives "0/200" before the text watcher first runs.
        numcountTextView.setText(INIT_NUM_COUNT + "/" + CONTENT_NUM_LIMITED);

        //bundle
        Bundle bundleExtra = getIntent().getExtras();
        // Without extras every id stays null and from keeps FROM_USER_PERSONAL_PAGE. A send would
        // then take the user-report path with a null userid, which doHandlerStuff skips.
        if (bundleExtra != null) {
            Logger.LOG(TAG, ">>>>>>>===bundleExtra != null>>>>>");
            // getInt returns 0 when "from" is absent. So a caller that sets other extras but not
            // from gets 0, which matches neither source constant and leads to the
            // REPORT_CHARGE_BEGIN path on send.
            from = bundleExtra.getInt("from");
            userid = bundleExtra.getString("userid");
            starid = bundleExtra.getString("starid");
            roomId = bundleExtra.getString("roomId");
            type = bundleExtra.getString("type");
            contentid = bundleExtra.getString("contentid");
            content = bundleExtra.getString("content");
            charge_userid = bundleExtra.getString("charge_userid");
            // video_id is read for every type, but only the REPORT_TYPE_VIDEO branch of run uses
            // it.
            video_id = bundleExtra.getString("video_id");

            // The circle ids are read only for REPORT_TYPE_QUANZI; for other types they stay null,
            // and only the quanzi branch of run reads them.
            if(type != null && type.equalsIgnoreCase(REPORT_TYPE_QUANZI)){
                Logger.LOG(TAG, ">>>>>>>++++++report_type_quanzi>>>>>>>");
                quanziId = bundleExtra.getString("quanzi_id");
                quanziReporttype = bundleExtra.getString("quanzi_reporttype");
                quanzicontentId = bundleExtra.getString("quanzi_contentid");
                Logger.LOG(TAG, ">>>>>>>++++++quanziId ==" + quanziId);
                Logger.LOG(TAG, ">>>>>>>++++++quanziReporttype ==" + quanziReporttype);
                Logger.LOG(TAG, ">>>>>>>++++++quanzicontentId ==" + quanzicontentId);
            }else{
                Logger.LOG(TAG, ">>>>>>>++++++not report_type_quanzi>>>>>>>");
            }

            // The news ids are read only for REPORT_TYPE_NEWS and are used only by the news branch
            // of run.
            if(type != null && type.equalsIgnoreCase(REPORT_TYPE_NEWS)){
                Logger.LOG(TAG, ">>>>>>>++++++report_type_news>>>>>>>");
                newsStarId = bundleExtra.getString("news_starid");
                newsContentId = bundleExtra.getString("news_contentid");
                Logger.LOG(TAG, ">>>>>>>++++++newsStarId ==" + newsStarId);
                Logger.LOG(TAG, ">>>>>>>++++++newsContentId ==" + newsContentId);
            }else{
                Logger.LOG(TAG, ">>>>>>>++++++not report_type_news>>>>>>>");
            }
            Logger.LOG(TAG, ">>>>>>>from ==>>>>>" + from);
            Logger.LOG(TAG, ">>>>>>>starid ==>>>>>" + starid);
            Logger.LOG(TAG, ">>>>>>>roomId ==>>>>>" + roomId);
            Logger.LOG(TAG, ">>>>>>>type ==>>>>>" + type);
            Logger.LOG(TAG, ">>>>>>>contentid ==>>>>>" + contentid);
            Logger.LOG(TAG, ">>>>>>>content ==>>>>>" + content);
            Logger.LOG(TAG, ">>>>>>>charge_userid ==>>>>>" + charge_userid);
        } else {
            Logger.LOG(TAG, ">>>>>>>===bundleExtra == null>>>>>");
        }
        //--举报Dialog
        mainFoundReportIngDialog = new MainFoundReportIngDialog.Builder(this).create();
        mainFoundReportFinishDialog = new MainFoundReportFinishDialog.Builder(this).create();
        mainFoundReportFailDialog = new MainFoundReportFailDialog.Builder(this).create();
        // The back row closes the screen at once, whether or not a report is in flight.
        actionbarReturnLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //发送举报
        sendReportLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.LOG(TAG, ">>>>>>>>>>sendReportLinearLayout onClick>>>>>");
                // When IdolUtil.checkNet reports no network, only the network-error toast appears;
                // no dialog opens and no message is posted.
                if (IdolUtil.checkNet(context) == true) {
                    if (selectedReport1Checkbox.isChecked() == true) {
                        // from decides the path: FROM_USER_PERSONAL_PAGE reports a user through
                        // ChargeUserRequest, and any other value reports content through
                        // InitReportDataTask.
                        if (from == FROM_USER_PERSONAL_PAGE) {
                            Logger.LOG(TAG, ">>>>>>>>>>from == FROM_USER_PERSONAL_PAGE>>>>>");
                            // The reason sent is a fixed literal prefix joined to the
                            // idol_found_report_1 string, taken from the application context's
                            // resources.
                            reportDetailText = "个人主页举报：" + IdolApplication.getContext().getResources().getString(R.string.idol_found_report_1);
                            // The counter color is reset and the tip hidden on every send,
                            // whatever the current text length is.
                            numcountTextView.setTextColor(getResources().getColor(R.color.publish_content_len_limit_normal));
                            numcountTipTextView.setVisibility(View.INVISIBLE);
                            //--界面
                            try {
                                // The overlay goes up before the progress dialog; both stay until
                                // doHandlerStuff handles the result message.
                                setTransparentBgVisibility(View.VISIBLE);
                                mainFoundReportIngDialog.show();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // keyboardHide is kept current by onGlobalLayoutListener, so the
                            // keyboard is closed only when the last layout pass saw it open.
                            if (keyboardHide == false) {
                                closeInputMethod(textEditText);
                            }
                            //--http request
                            Message message = Message.obtain();
                            message.what = CHARGE_USER_BEGIN;
                            Bundle bundleData = new Bundle();
                            bundleData.putString("userid", userid);
                            bundleData.putString("reportDetailText", reportDetailText);
                            message.setData(bundleData);
                            // With the 1000 ms delay the progress dialog is on screen for at least
                            // a second before any request starts.
                            handler.sendMessageDelayed(message, 1 * 1000);
                        } else {
                            // Every target field goes into the Bundle, even those the chosen type
                            // ignores; InitReportDataTask.run picks what each type needs.
                            Logger.LOG(TAG, ">>>>>>>>>>from != FROM_USER_PERSONAL_PAGE>>>>>");
                            reportDetailText = IdolApplication.getContext().getResources().getString(R.string.idol_found_report_1);
                            numcountTextView.setTextColor(getResources().getColor(R.color.publish_content_len_limit_normal));
                            numcountTipTextView.setVisibility(View.INVISIBLE);
                            //--界面
                            try {
                                setTransparentBgVisibility(View.VISIBLE);
                                mainFoundReportIngDialog.show();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            if (keyboardHide == false) {
                                closeInputMethod(textEditText);
                            }
                            //--http request
                            Message message = Message.obtain();
                            message.what = REPORT_CHARGE_BEGIN;
                            Bundle bundleData = new Bundle();
                            bundleData.putString("starid", starid);
                            bundleData.putString("roomId", roomId);
                            bundleData.putString("type", type);
                            bundleData.putString("contentid", contentid);
                            bundleData.putString("content", content);
                            bundleData.putString("charge_userid", charge_userid);
                            bundleData.putString("reportDetailText", reportDetailText);
                            message.setData(bundleData);
                            handler.sendMessageDelayed(message, 1 * 1000);
                        }
                    } else if (selectedReport2Checkbox.isChecked() == true) {
                        if (from == FROM_USER_PERSONAL_PAGE) {
                            Logger.LOG(TAG, ">>>>>>>>>>from == FROM_USER_PERSONAL_PAGE>>>>>");
                            // Reason 2 on the personal page: the prefix plus idol_found_report_2,
                            // sent through CHARGE_USER_BEGIN with userid.
                            reportDetailText = "个人主页举报：" + IdolApplication.getContext().getResources().getString(R.string.idol_found_report_2);
                            numcountTextView.setTextColor(getResources().getColor(R.color.publish_content_len_limit_normal));
                            numcountTipTextView.setVisibility(View.INVISIBLE);
                            //--界面
                            try {
                                setTransparentBgVisibility(View.VISIBLE);
                                mainFoundReportIngDialog.show();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            if (keyboardHide == false) {
                                closeInputMethod(textEditText);
                            }
                            //--http request
                            Message message = Message.obtain();
                            message.what = CHARGE_USER_BEGIN;
                            Bundle bundleData = new Bundle();
                            bundleData.putString("userid", userid);
                            bundleData.putString("reportDetailText", reportDetailText);
                            message.setData(bundleData);
                            handler.sendMessageDelayed(message, 1 * 1000);
                        } else {
                            Logger.LOG(TAG, ">>>>>>>>>>from != FROM_USER_PERSONAL_PAGE>>>>>");
                            // Reason 2 from elsewhere: idol_found_report_2 with no prefix, sent
                            // through REPORT_CHARGE_BEGIN.
                            reportDetailText = IdolApplication.getContext().getResources().getString(R.string.idol_found_report_2);
                            numcountTextView.setTextColor(getResources().getColor(R.color.publish_content_len_limit_normal));
                            numcountTipTextView.setVisibility(View.INVISIBLE);
                            //--界面
                            try {
                                setTransparentBgVisibility(View.VISIBLE);
                                mainFoundReportIngDialog.show();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            if (keyboardHide == false) {
                                closeInputMethod(textEditText);
                            }
                            //--http request
                            Message message = Message.obtain();
                            message.what = REPORT_CHARGE_BEGIN;
                            Bundle bundleData = new Bundle();
                            bundleData.putString("starid", starid);
                            bundleData.putString("roomId", roomId);
                            bundleData.putString("type", type);
                            bundleData.putString("contentid", contentid);
                            bundleData.putString("content", content);
                            bundleData.putString("charge_userid", charge_userid);
                            bundleData.putString("reportDetailText", reportDetailText);
                            message.setData(bundleData);
                            handler.sendMessageDelayed(message, 1 * 1000);
                        }
                    } else if (selectedReport3Checkbox.isChecked() == true) {
                        if (from == FROM_USER_PERSONAL_PAGE) {
                            Logger.LOG(TAG, ">>>>>>>>>>from == FROM_USER_PERSONAL_PAGE>>>>>");
                            reportDetailText = "个人主页举报：" + IdolApplication.getContext().getResources().getString(R.string.idol_found_report_3);
                            numcountTextView.setTextColor(getResources().getColor(R.color.publish_content_len_limit_normal));
                            numcountTipTextView.setVisibility(View.INVISIBLE);
                            //--界面
                            try {
                                setTransparentBgVisibility(View.VISIBLE);
                                mainFoundReportIngDialog.show();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            if (keyboardHide == false) {
                                closeInputMethod(textEditText);
                            }
                            //--http request
                            Message message = Message.obtain();
                            message.what = CHARGE_USER_BEGIN;
                            Bundle bundleData = new Bundle();
                            bundleData.putString("userid", userid);
                            bundleData.putString("reportDetailText", reportDetailText);
                            message.setData(bundleData);
                            // The delay and Bundle keys here must match what the CHARGE_USER_BEGIN
                            // case of doHandlerStuff reads.
                            handler.sendMessageDelayed(message, 1 * 1000);
                        } else {
                            Logger.LOG(TAG, ">>>>>>>>>>from != FROM_USER_PERSONAL_PAGE>>>>>");
                            reportDetailText = IdolApplication.getContext().getResources().getString(R.string.idol_found_report_3);
                            numcountTextView.setTextColor(getResources().getColor(R.color.publish_content_len_limit_normal));
                            numcountTipTextView.setVisibility(View.INVISIBLE);
                            //--界面
                            try {
                                setTransparentBgVisibility(View.VISIBLE);
                                mainFoundReportIngDialog.show();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            if (keyboardHide == false) {
                                closeInputMethod(textEditText);
                            }
                            //--http request
                            Message message = Message.obtain();
                            message.what = REPORT_CHARGE_BEGIN;
                            Bundle bundleData = new Bundle();
                            bundleData.putString("starid", starid);
                            bundleData.putString("roomId", roomId);
                            bundleData.putString("type", type);
                            bundleData.putString("contentid", contentid);
                            bundleData.putString("content", content);
                            bundleData.putString("charge_userid", charge_userid);
                            bundleData.putString("reportDetailText", reportDetailText);
                            message.setData(bundleData);
                            handler.sendMessageDelayed(message, 1 * 1000);
                        }
                    } else if (selectedReport4Checkbox.isChecked() == true) {
                        if (from == FROM_USER_PERSONAL_PAGE) {
                            Logger.LOG(TAG, ">>>>>>>>>>from == FROM_USER_PERSONAL_PAGE>>>>>");
                            reportDetailText = "个人主页举报：" + IdolApplication.getContext().getResources().getString(R.string.idol_found_report_4);
                            numcountTextView.setTextColor(getResources().getColor(R.color.publish_content_len_limit_normal));
                            numcountTipTextView.setVisibility(View.INVISIBLE);
                            //--界面
                            try {
                                setTransparentBgVisibility(View.VISIBLE);
                                mainFoundReportIngDialog.show();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            if (keyboardHide == false) {
                                closeInputMethod(textEditText);
                            }
                            //--http request
                            Message message = Message.obtain();
                            message.what = CHARGE_USER_BEGIN;
                            Bundle bundleData = new Bundle();
                            bundleData.putString("userid", userid);
                            bundleData.putString("reportDetailText", reportDetailText);
                            message.setData(bundleData);
                            // Same one-second delayed CHARGE_USER_BEGIN as the other personal-page
                            // branches.
                            handler.sendMessageDelayed(message, 1 * 1000);
                        } else {
                            Logger.LOG(TAG, ">>>>>>>>>>from != FROM_USER_PERSONAL_PAGE>>>>>");
                            reportDetailText = IdolApplication.getContext().getResources().getString(R.string.idol_found_report_4);
                            numcountTextView.setTextColor(getResources().getColor(R.color.publish_content_len_limit_normal));
                            numcountTipTextView.setVisibility(View.INVISIBLE);
                            //--界面
                            try {
                                setTransparentBgVisibility(View.VISIBLE);
                                mainFoundReportIngDialog.show();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            if (keyboardHide == false) {
                                closeInputMethod(textEditText);
                            }
                            //--http request
                            Message message = Message.obtain();
                            message.what = REPORT_CHARGE_BEGIN;
                            Bundle bundleData = new Bundle();
                            bundleData.putString("starid", starid);
                            bundleData.putString("roomId", roomId);
                            bundleData.putString("type", type);
                            bundleData.putString("contentid", contentid);
                            bundleData.putString("content", content);
                            bundleData.putString("charge_userid", charge_userid);
                            bundleData.putString("reportDetailText", reportDetailText);
                            message.setData(bundleData);
                            handler.sendMessageDelayed(message, 1 * 1000);
                        }
                    } else if (selectedReport5Checkbox.isChecked() == true) {
                        if (from == FROM_USER_PERSONAL_PAGE) {
                            Logger.LOG(TAG, ">>>>>>>>>>from == FROM_USER_PERSONAL_PAGE>>>>>");
                            reportDetailText = "个人主页举报：" + IdolApplication.getContext().getResources().getString(R.string.idol_found_report_5);
                            numcountTextView.setTextColor(getResources().getColor(R.color.publish_content_len_limit_normal));
                            numcountTipTextView.setVisibility(View.INVISIBLE);
                            //--界面
                            try {
                                setTransparentBgVisibility(View.VISIBLE);
                                mainFoundReportIngDialog.show();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            if (keyboardHide == false) {
                                closeInputMethod(textEditText);
                            }
                            //--http request
                            Message message = Message.obtain();
                            message.what = CHARGE_USER_BEGIN;
                            Bundle bundleData = new Bundle();
                            bundleData.putString("userid", userid);
                            bundleData.putString("reportDetailText", reportDetailText);
                            message.setData(bundleData);
                            handler.sendMessageDelayed(message, 1 * 1000);
                        } else {
                            Logger.LOG(TAG, ">>>>>>>>>>from != FROM_USER_PERSONAL_PAGE>>>>>");
                            reportDetailText = IdolApplication.getContext().getResources().getString(R.string.idol_found_report_5);
                            numcountTextView.setTextColor(getResources().getColor(R.color.publish_content_len_limit_normal));
                            numcountTipTextView.setVisibility(View.INVISIBLE);
                            //--界面
                            try {
                                setTransparentBgVisibility(View.VISIBLE);
                                mainFoundReportIngDialog.show();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            if (keyboardHide == false) {
                                closeInputMethod(textEditText);
                            }
                            //--http request
                            Message message = Message.obtain();
                            // Same REPORT_CHARGE_BEGIN payload as every non-personal branch; only
                            // reportDetailText differs.
                            message.what = REPORT_CHARGE_BEGIN;
                            Bundle bundleData = new Bundle();
                            bundleData.putString("starid", starid);
                            bundleData.putString("roomId", roomId);
                            bundleData.putString("type", type);
                            bundleData.putString("contentid", contentid);
                            bundleData.putString("content", content);
                            bundleData.putString("charge_userid", charge_userid);
                            bundleData.putString("reportDetailText", reportDetailText);
                            message.setData(bundleData);
                            handler.sendMessageDelayed(message, 1 * 1000);
                        }
                    } else if (selectedReport6Checkbox.isChecked() == true) {
                        if (from == FROM_USER_PERSONAL_PAGE) {
                            Logger.LOG(TAG, ">>>>>>>>>>from == FROM_USER_PERSONAL_PAGE>>>>>");
                            reportDetailText = "个人主页举报：" + IdolApplication.getContext().getResources().getString(R.string.idol_found_report_6);
                            numcountTextView.setTextColor(getResources().getColor(R.color.publish_content_len_limit_normal));
                            numcountTipTextView.setVisibility(View.INVISIBLE);
                            //--界面
                            try {
                                setTransparentBgVisibility(View.VISIBLE);
                                mainFoundReportIngDialog.show();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            if (keyboardHide == false) {
                                closeInputMethod(textEditText);
                            }
                            //--http request
                            Message message = Message.obtain();
                            message.what = CHARGE_USER_BEGIN;
                            Bundle bundleData = new Bundle();
                            bundleData.putString("userid", userid);
                            bundleData.putString("reportDetailText", reportDetailText);
                            message.setData(bundleData);
                            handler.sendMessageDelayed(message, 1 * 1000);
                        } else {
                            Logger.LOG(TAG, ">>>>>>>>>>from != FROM_USER_PERSONAL_PAGE>>>>>");
                            reportDetailText = IdolApplication.getContext().getResources().getString(R.string.idol_found_report_6);
                            numcountTextView.setTextColor(getResources().getColor(R.color.publish_content_len_limit_normal));
                            numcountTipTextView.setVisibility(View.INVISIBLE);
                            //--界面
                            try {
                                setTransparentBgVisibility(View.VISIBLE);
                                mainFoundReportIngDialog.show();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            if (keyboardHide == false) {
                                closeInputMethod(textEditText);
                            }
                            //--http request
                            Message message = Message.obtain();
                            message.what = REPORT_CHARGE_BEGIN;
                            Bundle bundleData = new Bundle();
                            bundleData.putString("starid", starid);
                            bundleData.putString("roomId", roomId);
                            bundleData.putString("type", type);
                            bundleData.putString("contentid", contentid);
                            bundleData.putString("content", content);
                            bundleData.putString("charge_userid", charge_userid);
                            bundleData.putString("reportDetailText", reportDetailText);
                            message.setData(bundleData);
                            handler.sendMessageDelayed(message, 1 * 1000);
                        }
                    } else if (selectedReport7Checkbox.isChecked() == true) {
                        if (from == FROM_USER_PERSONAL_PAGE) {
                            Logger.LOG(TAG, ">>>>>>>>>>from == FROM_USER_PERSONAL_PAGE>>>>>");
                            reportDetailText = "个人主页举报：" + IdolApplication.getContext().getResources().getString(R.string.idol_found_report_7);
                            numcountTextView.setTextColor(getResources().getColor(R.color.publish_content_len_limit_normal));
                            numcountTipTextView.setVisibility(View.INVISIBLE);
                            //--界面
                            try {
                                setTransparentBgVisibility(View.VISIBLE);
                                mainFoundReportIngDialog.show();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            if (keyboardHide == false) {
                                closeInputMethod(textEditText);
                            }
                            //--http request
                            Message message = Message.obtain();
                            message.what = CHARGE_USER_BEGIN;
                            Bundle bundleData = new Bundle();
                            bundleData.putString("userid", userid);
                            bundleData.putString("reportDetailText", reportDetailText);
                            message.setData(bundleData);
                            handler.sendMessageDelayed(message, 1 * 1000);
                        } else {
                            Logger.LOG(TAG, ">>>>>>>>>>from != FROM_USER_PERSONAL_PAGE>>>>>");
                            reportDetailText = IdolApplication.getContext().getResources().getString(R.string.idol_found_report_7);
                            numcountTextView.setTextColor(getResources().getColor(R.color.publish_content_len_limit_normal));
                            numcountTipTextView.setVisibility(View.INVISIBLE);
                            //--界面
                            try {
                                setTransparentBgVisibility(View.VISIBLE);
                                mainFoundReportIngDialog.show();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            if (keyboardHide == false) {
                                closeInputMethod(textEditText);
                            }
                            //--http request
                            Message message = Message.obtain();
                            message.what = REPORT_CHARGE_BEGIN;
                            Bundle bundleData = new Bundle();
                            bundleData.putString("starid", starid);
                            bundleData.putString("roomId", roomId);
                            bundleData.putString("type", type);
                            bundleData.putString("contentid", contentid);
                            bundleData.putString("content", content);
                            bundleData.putString("charge_userid", charge_userid);
                            bundleData.putString("reportDetailText", reportDetailText);
                            message.setData(bundleData);
                            // Same delayed REPORT_CHARGE_BEGIN as the other six reasons.
                            handler.sendMessageDelayed(message, 1 * 1000);
                        }
                    } else {
                        // Toast
                        UIHelper.ToastMessage(context, context.getResources().getString(R.string.report_checkbox_empty_error));
                        // No box is checked, which can happen at start or after the selected box
                        // is tapped off directly. A toast appears and the click ends without
                        // touching any dialog.
                        return;
                    }
                } else {
                    // Toast
                    UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_on_refresh_network_error));
                }
            }
        });

        // Row taps only check the box and never uncheck it, so tapping the row of the current
        // reason leaves it selected.
        selectedReport1LinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectedReport1Checkbox.isChecked() == false) {
                    selectedReport1Checkbox.setChecked(true);
                }
            }
        });
        // When this box becomes checked the other six are cleared. Their own listeners then fire
        // with isChecked false and do nothing, so the clearing does not cascade.
        selectedReport1Checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked == true) {
                    selectedReport2Checkbox.setChecked(false);
                    selectedReport3Checkbox.setChecked(false);
                    selectedReport4Checkbox.setChecked(false);
                    selectedReport5Checkbox.setChecked(false);
                    selectedReport6Checkbox.setChecked(false);
                    selectedReport7Checkbox.setChecked(false);
                }
            }
        });
        // A tap on the checkbox itself toggles it, so unlike a row tap it can clear the current
        // choice and leave no reason selected.
        selectedReport2LinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectedReport2Checkbox.isChecked() == false) {
                    selectedReport2Checkbox.setChecked(true);
                }
            }
        });
        // Same exclusion rule for box 2; each listener lists the six boxes other than its own.
        selectedReport2Checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked == true) {
                    selectedReport1Checkbox.setChecked(false);
                    selectedReport3Checkbox.setChecked(false);
                    selectedReport4Checkbox.setChecked(false);
                    selectedReport5Checkbox.setChecked(false);
                    selectedReport6Checkbox.setChecked(false);
                    selectedReport7Checkbox.setChecked(false);
                }
            }
        });
        // Row 3 follows the check-only rule of row 1.
        selectedReport3LinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectedReport3Checkbox.isChecked() == false) {
                    selectedReport3Checkbox.setChecked(true);
                }
            }
        });
        // Clears every box except 3 once box 3 is checked.
        selectedReport3Checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked == true) {
                    selectedReport1Checkbox.setChecked(false);
                    selectedReport2Checkbox.setChecked(false);
                    selectedReport4Checkbox.setChecked(false);
                    selectedReport5Checkbox.setChecked(false);
                    selectedReport6Checkbox.setChecked(false);
                    selectedReport7Checkbox.setChecked(false);
                }
            }
        });
        selectedReport4LinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectedReport4Checkbox.isChecked() == false) {
                    selectedReport4Checkbox.setChecked(true);
                }
            }
        });
        // Clears every box except 4 once box 4 is checked.
        selectedReport4Checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked == true) {
                    selectedReport1Checkbox.setChecked(false);
                    selectedReport2Checkbox.setChecked(false);
                    selectedReport3Checkbox.setChecked(false);
                    selectedReport5Checkbox.setChecked(false);
                    selectedReport6Checkbox.setChecked(false);
                    selectedReport7Checkbox.setChecked(false);
                }
            }
        });
        selectedReport5LinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectedReport5Checkbox.isChecked() == false) {
                    selectedReport5Checkbox.setChecked(true);
                }
            }
        });
        // Clears every box except 5 once box 5 is checked.
        selectedReport5Checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked == true) {
                    selectedReport1Checkbox.setChecked(false);
                    selectedReport2Checkbox.setChecked(false);
                    selectedReport3Checkbox.setChecked(false);
                    selectedReport4Checkbox.setChecked(false);
                    selectedReport6Checkbox.setChecked(false);
                    selectedReport7Checkbox.setChecked(false);
                }
            }
        });
        selectedReport6LinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectedReport6Checkbox.isChecked() == false) {
                    selectedReport6Checkbox.setChecked(true);
                }
            }
        });
        // Clears every box except 6 once box 6 is checked.
        selectedReport6Checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked == true) {
                    selectedReport1Checkbox.setChecked(false);
                    selectedReport2Checkbox.setChecked(false);
                    selectedReport3Checkbox.setChecked(false);
                    selectedReport4Checkbox.setChecked(false);
                    selectedReport5Checkbox.setChecked(false);
                    selectedReport7Checkbox.setChecked(false);
                }
            }
        });
        selectedReport7LinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectedReport7Checkbox.isChecked() == false) {
                    selectedReport7Checkbox.setChecked(true);
                }
            }
        });
        // Clears every box except 7 once box 7 is checked; together the seven listeners keep the
        // at-most-one rule.
        selectedReport7Checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked == true) {
                    selectedReport1Checkbox.setChecked(false);
                    selectedReport2Checkbox.setChecked(false);
                    selectedReport3Checkbox.setChecked(false);
                    selectedReport4Checkbox.setChecked(false);
                    selectedReport5Checkbox.setChecked(false);
                    selectedReport6Checkbox.setChecked(false);
                }
            }
        });
        // Registers the keyboard detector; onDestroy removes this same listener instance.
        view.getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("activity_finish");
        intentFilter.addAction("main_found_report_activity_finish");
        mainReceiver = new MainReceiver();
        // Registered for the life of the activity and unregistered in onDestroy.
        registerReceiver(mainReceiver, intentFilter);
        // setFilters replaces any filters already on the box, so EnterFilter is the only filter
        // left on it.
        textEditText.setFilters(new InputFilter[]{new EnterFilter()});
        // Focus changes only restyle the underline. Gaining focus highlights it when the box
        // already has text, and losing focus dims it whatever the content.
        textEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus == true) {
                    Logger.LOG(TAG, ">>>>>======hasFocus>>>>>>");
                    // An empty box keeps the dim line on focus until typing starts; from then on
                    // afterTextChanged decides the line.
                    if (textEditText != null && !textEditText.getText().toString().equals("")) {
                        Logger.LOG(TAG, ">>>>>======textEditText != null>>>>>>");
                        //线变亮色
                        lineBottomView.setBackgroundColor(context.getResources().getColor(R.color.idol_publish_line_bottom_on));
                        ViewGroup.LayoutParams LineViewBottomParams = lineBottomView
                                .getLayoutParams();
                        // With density 3.0 the highlighted line is 3 px tall.
                        LineViewBottomParams.height = (int) (1 * density);
                        lineBottomView.setLayoutParams(LineViewBottomParams);
                    }else{
                        Logger.LOG(TAG, ">>>>>======textEditText == null>>>>>>");
                    }
                } else {
                    Logger.LOG(TAG, ">>>>>======not hasFocus>>>>>>");
                    //线变暗色
                    lineBottomView.setBackgroundColor(context.getResources().getColor(R.color.idol_publish_line_bottom_off));
                    ViewGroup.LayoutParams LineViewBottomParams = lineBottomView
                            .getLayoutParams();
                    // The cast truncates: density 3.0 gives 1.5, which becomes 1 px, and density
                    // 1.5 gives 0.75, which becomes 0 px.
                    LineViewBottomParams.height = (int) (0.5 * density);
                    lineBottomView.setLayoutParams(LineViewBottomParams);
                }
            }
        });
        //--监听文本变化
        textEditText.addTextChangedListener(contentTextChangedListener);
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
    protected void onDestroy() {
        super.onDestroy();
        // Removes the layout listener from the same view it was added to;
        // removeGlobalOnLayoutListener is the older name of removeOnGlobalLayoutListener.
        view.getViewTreeObserver().removeGlobalOnLayoutListener(onGlobalLayoutListener);
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered; the try keeps that from escaping onDestroy.
        try {
            if (mainReceiver != null) {
                unregisterReceiver(mainReceiver);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only afterTextChanged does any work; the other two callbacks are empty.
     */
    private TextWatcher contentTextChangedListener = new TextWatcher() {
        private int editStart;
        private int editEnd;

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // The selection bounds are stored in the watcher's fields on every change.
            editStart = textEditText.getSelectionStart();
            editEnd = textEditText.getSelectionEnd();
            // StringUtil.checkLen gives the number shown, so a result of 37 displays as "37/200".
            int contentNum = StringUtil.checkLen(s.toString());
            numcountTextView.setText(contentNum + "/" + CONTENT_NUM_LIMITED);
            // Scrolls after 100 ms rather than at once, so the ScrollView can lay out the changed
            // text before it scrolls to the bottom.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    scrollView.fullScroll(ScrollView.FOCUS_DOWN);
                }
            }, 100);
            // A count above 0 gives the bright 1 dp line, and 0 gives the dim 0.5 dp line; this
            // overrides whatever the focus listener set.
            if (contentNum > 0) {
                //线变亮色
                lineBottomView.setBackgroundColor(context.getResources().getColor(R.color.idol_publish_line_bottom_on));
                ViewGroup.LayoutParams LineViewBottomParams = lineBottomView
                        .getLayoutParams();
                LineViewBottomParams.height = (int) (1 * density);
                lineBottomView.setLayoutParams(LineViewBottomParams);
            } else {
                //线变暗色
                lineBottomView.setBackgroundColor(context.getResources().getColor(R.color.idol_publish_line_bottom_off));
                ViewGroup.LayoutParams LineViewBottomParams = lineBottomView
                        .getLayoutParams();
                LineViewBottomParams.height = (int) (0.5 * density);
                lineBottomView.setLayoutParams(LineViewBottomParams);
            }
            // At 201 the counter turns the error color, while 200 exactly still counts as normal;
            // the normal branch also hides the tip.
            if (contentNum > CONTENT_NUM_LIMITED) {
                numcountTextView.setTextColor(getResources().getColor(R.color.publish_content_len_limit_error));
            } else {
                numcountTextView.setTextColor(getResources().getColor(R.color.publish_content_len_limit_normal));
                numcountTipTextView.setVisibility(View.INVISIBLE);
            }
        }
    };
    /**
     * @ClassName: EnterFilter
     * @Description: 将输入的回车替换为空格
     */
    public static class EnterFilter implements InputFilter {
        /**
         * Returns null for empty input, which InputFilter takes to mean accept the text unchanged.
         * Otherwise it returns a copy of the whole source with each '\n' replaced by ' ', so
         * "ab\ncd" becomes "ab cd".
         */
        @Override
        public CharSequence filter(CharSequence source, int start, int end,
                                   Spanned dest, int dstart, int dend) {
            if (source.length() < 1)
                return null;
            char[] v = source.toString().toCharArray();
            // Each char maps to exactly one char, so v2 has the same length as the source and span
            // offsets stay valid on the copy.
            char[] v2 = new char[v.length];
            int j = 0;
            for (int i = 0; i < v.length; i++) {
                if (v[i] == '\n') {
                    v2[j++] = ' ';
                } else {
                    v2[j++] = v[i];
                }
            }
            String str = String.valueOf(v2);
            // Spanned input keeps its spans by copying them onto a SpannableString at offset 0;
            // plain input returns the String as it is.
            if (source instanceof Spanned) {
                SpannableString sp = new SpannableString(str);
                TextUtils.copySpansFrom((Spanned) source, start, end, null, sp, 0);
                return sp;
            } else {
                return str;
            }
        }
    }
    /**
     * Compares the root view's height with root_view's own height; when the soft keyboard shrinks
     * the content, the gap grows. For example, 1920 minus 1100 gives 820, which marks the keyboard
     * open and schedules a scroll to the bottom 100 ms later.
     */
    private ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            int heightDiff = view.getRootView().getHeight()
                    - view.getHeight();
            // KEYBOARD_HEIGHT is compared in raw pixels, not scaled by density, so on a density
            // 3.0 screen the threshold is about 13 dp.
            if (heightDiff > KEYBOARD_HEIGHT) {
                //打开键盘
                keyboardHide = false;
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        scrollView
                                .fullScroll(ScrollView.FOCUS_DOWN);
                    }
                }, 100);
            } else {
                // 键盘隐藏
                keyboardHide = true;
            }
        }
    };

    /**
     * Takes a View visibility constant (VISIBLE, INVISIBLE or GONE) and applies it to the overlay.
     */
    public void setTransparentBgVisibility(int visiblity) {
        transparentLinearLayout.setVisibility(visiblity);
    }
    //--举报动作
    public void startInitReportDataTask(String starid, String roomId, String type, String contentid, String content, String charge_userid, String text) {
        // Each call builds and starts a new InitReportDataTask thread with the given values.
        Logger.LOG(context, ">>>>startInitReportDataTask>>>>>>>>>>>>>");
        InitReportDataTask initReportDataTask = new InitReportDataTask(starid, roomId, type, contentid, content, charge_userid, text);
        initReportDataTask.start();
    }

    /**
     * Worker thread that sends one report. The constructor captures the values from the message,
     * and run chooses a request by httpMode and then by type. Its fields shadow the activity
     * fields of the same names, so inside run starid, type and the rest mean the captured copies,
     * while quanziId, newsStarId, newsContentId and video_id are read from the activity.
     */
    class InitReportDataTask extends Thread {
        private String starid;
        private String roomId;
        private String type;
        private String contentid;
        private String content;
        private String charge_userid;
        private String text;

        /**
         * The accessors only read or write the captured fields; run reads those fields directly
         * and does not go through them.
         */
        public String getStarid() {
            return starid;
        }

        public void setStarid(String starid) {
            this.starid = starid;
        }

        public String getRoomId() {
            return roomId;
        }

        public void setRoomId(String roomId) {
            this.roomId = roomId;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getContentid() {
            return contentid;
        }

        public void setContentid(String contentid) {
            this.contentid = contentid;
        }


        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getCharge_userid() {
            return charge_userid;
        }

        public void setCharge_userid(String charge_userid) {
            this.charge_userid = charge_userid;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        /**
         * Stores the seven values as given, nulls included; each branch of run decides which of
         * them it sends.
         */
        public InitReportDataTask(String starid, String roomId, String type, String contentid, String content, String charge_userid, String text) {
            this.starid = starid;
            this.roomId = roomId;
            this.type = type;
            this.contentid = contentid;
            this.content = content;
            this.charge_userid = charge_userid;
            this.text = text;
        }

        @Override
        public void run() {
            // super.run() does nothing here, because the thread was built without a Runnable.
            super.run();
            // httpMode chooses between RestHttpUtil request objects and a plain form post through
            // HttpUtility. Both sides test the types in the same order and post the same result
            // messages.
            switch (httpMode) {
                case HTTP_REQUEST_MODE_HTTPCLIENT:
                    // The comment-type reports send starid, type, contentid and the reason text;
                    // roomId, content and charge_userid go in as null.
                    if (type != null && type.equalsIgnoreCase(REPORT_TYPE_NEWS_COMMENT)) {
                        Logger.LOG(TAG, ">>>>>>>>>====HTTP_REQUEST_MODE_HTTPCLIENT 新闻评论>>>>>>>>>");
                        ChargeRequest chargeRequest = new ChargeRequest.Builder(this.starid, null, this.type, this.contentid, null, null, this.text).create();
                        // The callback decides the outcome: ok equal to "1", ignoring case, posts
                        // FINISH. Any other ok, a null ok or a null response posts FAIL, and a
                        // RestException posts FAIL too.
                        restHttpUtil.request(chargeRequest, new ResponseListener<ChargeResponse>() {
                            @Override
                            public void onComplete(ChargeResponse response) {
                                Logger.LOG(TAG, ">>>>HTTP_REQUEST_MODE_HTTPCLIENT onComplete ==");

                                if (response != null) {

                                    // Checking for null first keeps equalsIgnoreCase from being
                                    // called on a missing ok field.
                                    if (response.ok != null && response.ok.equalsIgnoreCase("1")) {
                                        Message message = Message.obtain();
                                        message.what = REPORT_CHARGE_FINISH;
                                        message.arg1 = 1300;
                                        handler.sendMessage(message);
                                    } else {
                                        Message message = Message.obtain();
                                        message.what = REPORT_CHARGE_FAIL;
                                        message.arg1 = 1301;
                                        handler.sendMessage(message);
                                    }
                                } else {
                                    Message message = Message.obtain();
                                    message.what = REPORT_CHARGE_FAIL;
                                    message.arg1 = 1302;
                                    handler.sendMessage(message);
                                }
                            }

                            @Override
                            public void onRestException(RestException e) {
                                Logger.LOG(TAG, ">>>>HTTP_REQUEST_MODE_HTTPCLIENT RestException ==" + e.toString());

                                Message message = Message.obtain();
                                message.what = REPORT_CHARGE_FAIL;
                                message.arg1 = 1303;
                                handler.sendMessage(message);
                            }
                        });

                    } else if (type != null && type.equalsIgnoreCase(REPORT_TYPE_VIDEO_COMMENT)) {
                        Logger.LOG(TAG, ">>>>>>>>>====HTTP_REQUEST_MODE_HTTPCLIENT 视频评论>>>>>>>>>");
                        ChargeRequest chargeRequest = new ChargeRequest.Builder(this.starid, null, this.type, this.contentid, null, null, this.text).create();
                        restHttpUtil.request(chargeRequest, new ResponseListener<ChargeResponse>() {
                            @Override
                            public void onComplete(ChargeResponse response) {
                                Logger.LOG(TAG, ">>>>HTTP_REQUEST_MODE_HTTPCLIENT onComplete ==");

                                if (response != null) {

                                    if (response.ok != null && response.ok.equalsIgnoreCase("1")) {
                                        Message message = Message.obtain();
                                        message.what = REPORT_CHARGE_FINISH;
                                        message.arg1 = 1300;
                                        handler.sendMessage(message);
                                    } else {
                                        Message message = Message.obtain();
                                        message.what = REPORT_CHARGE_FAIL;
                                        message.arg1 = 1301;
                                        handler.sendMessage(message);
                                    }
                                } else {
                                    Message message = Message.obtain();
                                    message.what = REPORT_CHARGE_FAIL;
                                    message.arg1 = 1302;
                                    handler.sendMessage(message);
                                }
                            }

                            @Override
                            public void onRestException(RestException e) {
                                Logger.LOG(TAG, ">>>>HTTP_REQUEST_MODE_HTTPCLIENT RestException ==" + e.toString());

                                Message message = Message.obtain();
                                message.what = REPORT_CHARGE_FAIL;
                                message.arg1 = 1303;
                                handler.sendMessage(message);
                            }
                        });

                    } else if (type != null && type.equalsIgnoreCase(REPORT_TYPE_PHOTO_COMMENT)) {
                        Logger.LOG(TAG, ">>>>>>>>>====HTTP_REQUEST_MODE_HTTPCLIENT 图片评论>>>>>>>>>");
                        ChargeRequest chargeRequest = new ChargeRequest.Builder(this.starid, null, this.type, this.contentid, null, null, this.text).create();
                        restHttpUtil.request(chargeRequest, new ResponseListener<ChargeResponse>() {
                            @Override
                            public void onComplete(ChargeResponse response) {
                                Logger.LOG(TAG, ">>>>HTTP_REQUEST_MODE_HTTPCLIENT onComplete ==");

                                if (response != null) {

                                    if (response.ok != null && response.ok.equalsIgnoreCase("1")) {
                                        Message message = Message.obtain();
                                        message.what = REPORT_CHARGE_FINISH;
                                        message.arg1 = 1300;
                                        handler.sendMessage(message);
                                    } else {
                                        Message message = Message.obtain();
                                        message.what = REPORT_CHARGE_FAIL;
                                        message.arg1 = 1301;
                                        handler.sendMessage(message);
                                    }
                                } else {
                                    Message message = Message.obtain();
                                    message.what = REPORT_CHARGE_FAIL;
                                    message.arg1 = 1302;
                                    handler.sendMessage(message);
                                }
                            }

                            @Override
                            public void onRestException(RestException e) {
                                Logger.LOG(TAG, ">>>>HTTP_REQUEST_MODE_HTTPCLIENT RestException ==" + e.toString());

                                Message message = Message.obtain();
                                message.what = REPORT_CHARGE_FAIL;
                                message.arg1 = 1303;
                                handler.sendMessage(message);
                            }
                        });

                    } else if (type != null && type.equalsIgnoreCase(REPORT_TYPE_GUANGYING_COMMENT)) {
                        Logger.LOG(TAG, ">>>>>>>>>====HTTP_REQUEST_MODE_HTTPCLIENT 光影墙评论>>>>>>>>>");
                        ChargeRequest chargeRequest = new ChargeRequest.Builder(this.starid, null, this.type, this.contentid, null, null, this.text).create();
                        restHttpUtil.request(chargeRequest, new ResponseListener<ChargeResponse>() {
                            @Override
                            public void onComplete(ChargeResponse response) {
                                Logger.LOG(TAG, ">>>>HTTP_REQUEST_MODE_HTTPCLIENT onComplete ==");

                                if (response != null) {

                                    if (response.ok != null && response.ok.equalsIgnoreCase("1")) {
                                        Message message = Message.obtain();
                                        message.what = REPORT_CHARGE_FINISH;
                                        message.arg1 = 1300;
                                        handler.sendMessage(message);
                                    } else {
                                        Message message = Message.obtain();
                                        message.what = REPORT_CHARGE_FAIL;
                                        message.arg1 = 1301;
                                        handler.sendMessage(message);
                                    }
                                } else {
                                    Message message = Message.obtain();
                                    message.what = REPORT_CHARGE_FAIL;
                                    message.arg1 = 1302;
                                    handler.sendMessage(message);
                                }
                            }

                            @Override
                            public void onRestException(RestException e) {
                                Logger.LOG(TAG, ">>>>HTTP_REQUEST_MODE_HTTPCLIENT RestException ==" + e.toString());

                                Message message = Message.obtain();
                                message.what = REPORT_CHARGE_FAIL;
                                message.arg1 = 1303;
                                handler.sendMessage(message);
                            }
                        });

                    } else if (type != null && type.equalsIgnoreCase(REPORT_TYPE_GUANGYING)) {
                        Logger.LOG(TAG, ">>>>>>>>>====HTTP_REQUEST_MODE_HTTPCLIENT 光影墙>>>>>>>>>");
                        ChargeRequest chargeRequest = new ChargeRequest.Builder(this.starid, null, this.type, this.contentid, null, null, this.text).create();
                        restHttpUtil.request(chargeRequest, new ResponseListener<ChargeResponse>() {
                            @Override
                            public void onComplete(ChargeResponse response) {
                                Logger.LOG(TAG, ">>>>HTTP_REQUEST_MODE_HTTPCLIENT onComplete ==");

                                if (response != null) {

                                    if (response.ok != null && response.ok.equalsIgnoreCase("1")) {
                                        Message message = Message.obtain();
                                        message.what = REPORT_CHARGE_FINISH;
                                        message.arg1 = 1300;
                                        handler.sendMessage(message);
                                    } else {
                                        Message message = Message.obtain();
                                        message.what = REPORT_CHARGE_FAIL;
                                        message.arg1 = 1301;
                                        handler.sendMessage(message);
                                    }
                                } else {
                                    Message message = Message.obtain();
                                    message.what = REPORT_CHARGE_FAIL;
                                    message.arg1 = 1302;
                                    handler.sendMessage(message);
                                }
                            }

                            @Override
                            public void onRestException(RestException e) {
                                Logger.LOG(TAG, ">>>>HTTP_REQUEST_MODE_HTTPCLIENT RestException ==" + e.toString());

                                Message message = Message.obtain();
                                message.what = REPORT_CHARGE_FAIL;
                                message.arg1 = 1303;
                                handler.sendMessage(message);
                            }
                        });

                    } else if (type != null && type.equalsIgnoreCase(REPORT_TYPE_CHATROOM)) {
                        Logger.LOG(TAG, ">>>>>>>>>====HTTP_REQUEST_MODE_HTTPCLIENT 聊天室>>>>>>>>>");
                        ChargeRequest chargeRequest = new ChargeRequest.Builder(null, this.roomId, this.type, null, this.content, this.charge_userid, null).create();
                        restHttpUtil.request(chargeRequest, new ResponseListener<ChargeResponse>() {
                            @Override
                            public void onComplete(ChargeResponse response) {
                                Logger.LOG(TAG, ">>>>HTTP_REQUEST_MODE_HTTPCLIENT onComplete ==");

                                if (response != null) {

                                    if (response.ok != null && response.ok.equalsIgnoreCase("1")) {
                                        Message message = Message.obtain();
                                        message.what = REPORT_CHARGE_FINISH;
                                        message.arg1 = 1300;
                                        handler.sendMessage(message);
                                    } else {
                                        Message message = Message.obtain();
                                        message.what = REPORT_CHARGE_FAIL;
                                        message.arg1 = 1301;
                                        handler.sendMessage(message);
                                    }
                                } else {
                                    Message message = Message.obtain();
                                    message.what = REPORT_CHARGE_FAIL;
                                    message.arg1 = 1302;
                                    handler.sendMessage(message);
                                }
                            }

                            @Override
                            public void onRestException(RestException e) {
                                Logger.LOG(TAG, ">>>>HTTP_REQUEST_MODE_HTTPCLIENT RestException ==" + e.toString());

                                Message message = Message.obtain();
                                message.what = REPORT_CHARGE_FAIL;
                                message.arg1 = 1303;
                                handler.sendMessage(message);
                            }
                        });

                    } else if (type != null && type.equalsIgnoreCase(REPORT_TYPE_PERSONAL_MSG)) {
                        Logger.LOG(TAG, ">>>>>>>>>====HTTP_REQUEST_MODE_HTTPCLIENT 私信>>>>>>>>>");
                        ChargeRequest chargeRequest = new ChargeRequest.Builder(null, null, this.type, null, this.content, this.charge_userid, null).create();
                        restHttpUtil.request(chargeRequest, new ResponseListener<ChargeResponse>() {
                            @Override
                            public void onComplete(ChargeResponse response) {
                                Logger.LOG(TAG, ">>>>HTTP_REQUEST_MODE_HTTPCLIENT onComplete ==");

                                if (response != null) {

                                    if (response.ok != null && response.ok.equalsIgnoreCase("1")) {
                                        Message message = Message.obtain();
                                        message.what = REPORT_CHARGE_FINISH;
                                        message.arg1 = 1300;
                                        handler.sendMessage(message);
                                    } else {
                                        Message message = Message.obtain();
                                        message.what = REPORT_CHARGE_FAIL;
                                        message.arg1 = 1301;
                                        handler.sendMessage(message);
                                    }
                                } else {
                                    Message message = Message.obtain();
                                    message.what = REPORT_CHARGE_FAIL;
                                    message.arg1 = 1302;
                                    handler.sendMessage(message);
                                }
                            }

                            @Override
                            public void onRestException(RestException e) {
                                Logger.LOG(TAG, ">>>>HTTP_REQUEST_MODE_HTTPCLIENT RestException ==" + e.toString());

                                Message message = Message.obtain();
                                message.what = REPORT_CHARGE_FAIL;
                                message.arg1 = 1303;
                                handler.sendMessage(message);
                            }
                        });

                    } else if (type != null && type.equalsIgnoreCase(REPORT_TYPE_WEIBO_COMMENT)) {
                        Logger.LOG(TAG, ">>>>>>>>>====HTTP_REQUEST_MODE_HTTPCLIENT 微博评论>>>>>>>>>");
                        ChargeRequest chargeRequest = new ChargeRequest.Builder(this.starid, null, this.type, this.contentid, null, null, this.text).create();
                        restHttpUtil.request(chargeRequest, new ResponseListener<ChargeResponse>() {
                            @Override
                            public void onComplete(ChargeResponse response) {
                                Logger.LOG(TAG, ">>>>HTTP_REQUEST_MODE_HTTPCLIENT onComplete ==");

                                if (response != null) {

                                    if (response.ok != null && response.ok.equalsIgnoreCase("1")) {
                                        Message message = Message.obtain();
                                        message.what = REPORT_CHARGE_FINISH;
                                        message.arg1 = 1300;
                                        handler.sendMessage(message);
                                    } else {
                                        Message message = Message.obtain();
                                        message.what = REPORT_CHARGE_FAIL;
                                        message.arg1 = 1301;
                                        handler.sendMessage(message);
                                    }
                                } else {
                                    Message message = Message.obtain();
                                    message.what = REPORT_CHARGE_FAIL;
                                    message.arg1 = 1302;
                                    handler.sendMessage(message);
                                }
                            }

                            @Override
                            public void onRestException(RestException e) {
                                Logger.LOG(TAG, ">>>>HTTP_REQUEST_MODE_HTTPCLIENT RestException ==" + e.toString());

                                Message message = Message.obtain();
                                message.what = REPORT_CHARGE_FAIL;
                                message.arg1 = 1303;
                                handler.sendMessage(message);
                            }
                        });

                    } else if (type != null && type.equalsIgnoreCase(REPORT_TYPE_HUATI_COMMENT)) {
                        Logger.LOG(TAG, ">>>>>>>>>====HTTP_REQUEST_MODE_HTTPCLIENT 话题评论>>>>>>>>>");
                        ChargeRequest chargeRequest = new ChargeRequest.Builder(null, null, this.type, this.contentid, null, null, this.text).create();
                        restHttpUtil.request(chargeRequest, new ResponseListener<ChargeResponse>() {
                            @Override
                            public void onComplete(ChargeResponse response) {
                                Logger.LOG(TAG, ">>>>HTTP_REQUEST_MODE_HTTPCLIENT onComplete ==");

                                if (response != null) {

                                    if (response.ok != null && response.ok.equalsIgnoreCase("1")) {
                                        Message message = Message.obtain();
                                        message.what = REPORT_CHARGE_FINISH;
                                        message.arg1 = 1300;
                                        handler.sendMessage(message);
                                    } else {
                                        Message message = Message.obtain();
                                        message.what = REPORT_CHARGE_FAIL;
                                        message.arg1 = 1301;
                                        handler.sendMessage(message);
                                    }
                                } else {
                                    Message message = Message.obtain();
                                    message.what = REPORT_CHARGE_FAIL;
                                    message.arg1 = 1302;
                                    handler.sendMessage(message);
                                }
                            }

                            @Override
                            public void onRestException(RestException e) {
                                Logger.LOG(TAG, ">>>>HTTP_REQUEST_MODE_HTTPCLIENT RestException ==" + e.toString());

                                Message message = Message.obtain();
                                message.what = REPORT_CHARGE_FAIL;
                                message.arg1 = 1303;
                                handler.sendMessage(message);
                            }
                        });

                    } else if (type != null && type.equalsIgnoreCase(REPORT_TYPE_QUANZI)) {
                        Logger.LOG(TAG, ">>>>>>>>>====HTTP_REQUEST_MODE_HTTPCLIENT 圈子>>>>>>>>>");
                        ChargeQuanziRequest chargeQuanziRequest = new ChargeQuanziRequest.Builder(quanziId, quanziReporttype, quanzicontentId, this.text).create();
                        restHttpUtil.request(chargeQuanziRequest, new ResponseListener<ChargeQuanziResponse>() {
                            @Override
                            public void onComplete(ChargeQuanziResponse response) {
                                Logger.LOG(TAG, ">>>>HTTP_REQUEST_MODE_HTTPCLIENT onComplete ==");

                                if (response != null) {

                                    if (response.ok != null && response.ok.equalsIgnoreCase("1")) {
                                        Message message = Message.obtain();
                                        message.what = REPORT_CHARGE_FINISH;
                                        message.arg1 = 1300;
                                        handler.sendMessage(message);
                                    } else {
                                        Message message = Message.obtain();
                                        message.what = REPORT_CHARGE_FAIL;
                                        message.arg1 = 1301;
                                        handler.sendMessage(message);
                                    }
                                } else {
                                    Message message = Message.obtain();
                                    message.what = REPORT_CHARGE_FAIL;
                                    message.arg1 = 1302;
                                    handler.sendMessage(message);
                                }
                            }

                            @Override
                            public void onRestException(RestException e) {
                                Logger.LOG(TAG, ">>>>HTTP_REQUEST_MODE_HTTPCLIENT RestException ==" + e.toString());

                                Message message = Message.obtain();
                                message.what = REPORT_CHARGE_FAIL;
                                message.arg1 = 1303;
                                handler.sendMessage(message);
                            }
                        });

                    } else if (type != null && type.equalsIgnoreCase(REPORT_TYPE_VIDEO)) {
                        // Sends video_id, read in onCreate for every type, together with the
                        // reason.
                        Logger.LOG(TAG, ">>>>>>>>>====HTTP_REQUEST_MODE_HTTPCLIENT 视频>>>>>>>>>");
                        ChargeVideoRequest chargeVideoRequest = new ChargeVideoRequest.Builder(video_id, this.text).create();
                        restHttpUtil.request(chargeVideoRequest, new ResponseListener<ChargeVideoResponse>() {
                            @Override
                            public void onComplete(ChargeVideoResponse response) {
                                Logger.LOG(TAG, ">>>>HTTP_REQUEST_MODE_HTTPCLIENT onComplete ==");

                                if (response != null) {

                                    if (response.ok != null && response.ok.equalsIgnoreCase("1")) {
                                        Message message = Message.obtain();
                                        message.what = REPORT_CHARGE_FINISH;
                                        message.arg1 = 1300;
                                        handler.sendMessage(message);
                                    } else {
                                        Message message = Message.obtain();
                                        message.what = REPORT_CHARGE_FAIL;
                                        message.arg1 = 1301;
                                        handler.sendMessage(message);
                                    }
                                } else {
                                    Message message = Message.obtain();
                                    message.what = REPORT_CHARGE_FAIL;
                                    message.arg1 = 1302;
                                    handler.sendMessage(message);
                                }
                            }

                            @Override
                            public void onRestException(RestException e) {
                                Logger.LOG(TAG, ">>>>HTTP_REQUEST_MODE_HTTPCLIENT RestException ==" + e.toString());

                                Message message = Message.obtain();
                                message.what = REPORT_CHARGE_FAIL;
                                message.arg1 = 1303;
                                handler.sendMessage(message);
                            }
                        });
                    }else if (type != null && type.equalsIgnoreCase(REPORT_TYPE_NEWS)) {
                        // The first builder argument is the fixed string "1", and newsContentId
                        // fills both the third and fourth slots.
                        Logger.LOG(TAG, ">>>>>>>>>====HTTP_REQUEST_MODE_HTTPCLIENT 新闻>>>>>>>>>");
                        ChargeNewsRequest chargeNewsRequest = new ChargeNewsRequest.Builder("1", newsStarId,newsContentId,newsContentId,this.text).create();
                        restHttpUtil.request(chargeNewsRequest, new ResponseListener<ChargeNewsResponse>() {
                            @Override
                            public void onComplete(ChargeNewsResponse response) {
                                Logger.LOG(TAG, ">>>>HTTP_REQUEST_MODE_HTTPCLIENT onComplete ==");

                                if (response != null) {

                                    if (response.ok != null && response.ok.equalsIgnoreCase("1")) {
                                        Message message = Message.obtain();
                                        message.what = REPORT_CHARGE_FINISH;
                                        message.arg1 = 1300;
                                        handler.sendMessage(message);
                                    } else {
                                        Message message = Message.obtain();
                                        message.what = REPORT_CHARGE_FAIL;
                                        message.arg1 = 1301;
                                        handler.sendMessage(message);
                                    }
                                } else {
                                    Message message = Message.obtain();
                                    message.what = REPORT_CHARGE_FAIL;
                                    message.arg1 = 1302;
                                    handler.sendMessage(message);
                                }
                            }

                            @Override
                            public void onRestException(RestException e) {
                                Logger.LOG(TAG, ">>>>HTTP_REQUEST_MODE_HTTPCLIENT RestException ==" + e.toString());

                                Message message = Message.obtain();
                                message.what = REPORT_CHARGE_FAIL;
                                message.arg1 = 1303;
                                handler.sendMessage(message);
                            }
                        });
                    } else {
                        Logger.LOG(TAG, ">>>>>>>>>====HTTP_REQUEST_MODE_HTTPCLIENT type error>>>>>>>>>");
                    }
                    break;
                // Here each form post runs synchronously on this worker thread. The returned body
                // goes through Gson into NormalResponse, and the same ok check applies. A null
                // body makes Gson return null and so leads to FAIL, and an HttpException leads to
                // FAIL as well.
                case HTTP_REQUEST_MODE_URLCONNECTION:
                    if (type != null && type.equalsIgnoreCase(REPORT_TYPE_NEWS_COMMENT)) {
                        Logger.LOG(TAG, ">>>>>>>>>====HTTP_REQUEST_MODE_URLCONNECTION 新闻评论>>>>>>>>>");
                        // HashMap accepts null values, so a null id goes into the form map as a
                        // null value.
                        Map<String, String> map = new HashMap<String, String>();
                        map.put("starid", this.starid);
                        map.put("type", this.type);
                        map.put("contentid", this.contentid);
                        map.put("text", this.text);

                        String result_charge = null;
                        try {
                            result_charge = HttpUtility.getInstance().executeNormalTask(HttpMethod.Post, "http://update.starapp.example/api_mobile.php?action=charge", map);
                            Logger.LOG(TAG, ">>>++++++charge response ==" + result_charge);

                            Gson gson = new Gson();
                            // Gson maps the body by field name into NormalResponse, and getOk
                            // reads the same ok flag the request-object path checks.
                            NormalResponse response = gson.fromJson(result_charge, NormalResponse.class);
                            if (response != null) {
                                if (response.getOk() != null && response.getOk().equalsIgnoreCase("1")) {
                                    Message message = Message.obtain();
                                    message.what = REPORT_CHARGE_FINISH;
                                    message.arg1 = 1300;
                                    handler.sendMessage(message);
                                } else {
                                    Message message = Message.obtain();
                                    message.what = REPORT_CHARGE_FAIL;
                                    message.arg1 = 1301;
                                    handler.sendMessage(message);
                                }
                            } else {
                                Message message = Message.obtain();
                                message.what = REPORT_CHARGE_FAIL;
                                message.arg1 = 1302;
                                handler.sendMessage(message);
                            }
                        } catch (HttpException e) {
                            e.printStackTrace();
                            Message message = Message.obtain();
                            message.what = REPORT_CHARGE_FAIL;
                            message.arg1 = 1303;
                            handler.sendMessage(message);
                        }
                    } else if (type != null && type.equalsIgnoreCase(REPORT_TYPE_VIDEO_COMMENT)) {
                        Logger.LOG(TAG, ">>>>>>>>>====HTTP_REQUEST_MODE_URLCONNECTION 视频评论>>>>>>>>>");
                        // Same four keys as the news-comment map; only the type value differs.
                        Map<String, String> map = new HashMap<String, String>();
                        map.put("starid", this.starid);
                        map.put("type", this.type);
                        map.put("contentid", this.contentid);
                        map.put("text", this.text);

                        String result_charge = null;
                        try {
                            result_charge = HttpUtility.getInstance().executeNormalTask(HttpMethod.Post, "http://update.starapp.example/api_mobile.php?action=charge", map);
                            Logger.LOG(TAG, ">>>++++++charge response ==" + result_charge);

                            Gson gson = new Gson();
                            NormalResponse response = gson.fromJson(result_charge, NormalResponse.class);
                            if (response != null) {
                                if (response.getOk() != null && response.getOk().equalsIgnoreCase("1")) {
                                    Message message = Message.obtain();
                                    message.what = REPORT_CHARGE_FINISH;
                                    message.arg1 = 1300;
                                    handler.sendMessage(message);
                                } else {
                                    Message message = Message.obtain();
                                    message.what = REPORT_CHARGE_FAIL;
                                    message.arg1 = 1301;
                                    handler.sendMessage(message);
                                }
                            } else {
                                Message message = Message.obtain();
                                message.what = REPORT_CHARGE_FAIL;
                                message.arg1 = 1302;
                                handler.sendMessage(message);
                            }
                        } catch (HttpException e) {
                            e.printStackTrace();
                            Message message = Message.obtain();
                            message.what = REPORT_CHARGE_FAIL;
                            message.arg1 = 1303;
                            handler.sendMessage(message);
                        }
                    } else if (type != null && type.equalsIgnoreCase(REPORT_TYPE_PHOTO_COMMENT)) {
                        Logger.LOG(TAG, ">>>>>>>>>====HTTP_REQUEST_MODE_URLCONNECTION 图片评论>>>>>>>>>");
                        // Photo comments post starid, type, contentid and text.
                        Map<String, String> map = new HashMap<String, String>();
                        map.put("starid", this.starid);
                        map.put("type", this.type);
                        map.put("contentid", this.contentid);
                        map.put("text", this.text);

                        String result_charge = null;
                        try {
                            result_charge = HttpUtility.getInstance().executeNormalTask(HttpMethod.Post, "http://update.starapp.example/api_mobile.php?action=charge", map);
                            Logger.LOG(TAG, ">>>++++++charge response ==" + result_charge);

                            Gson gson = new Gson();
                            NormalResponse response = gson.fromJson(result_charge, NormalResponse.class);
                            if (response != null) {
                                if (response.getOk() != null && response.getOk().equalsIgnoreCase("1")) {
                                    Message message = Message.obtain();
                                    message.what = REPORT_CHARGE_FINISH;
                                    message.arg1 = 1300;
                                    handler.sendMessage(message);
                                } else {
                                    Message message = Message.obtain();
                                    message.what = REPORT_CHARGE_FAIL;
                                    message.arg1 = 1301;
                                    handler.sendMessage(message);
                                }
                            } else {
                                Message message = Message.obtain();
                                message.what = REPORT_CHARGE_FAIL;
                                message.arg1 = 1302;
                                handler.sendMessage(message);
                            }
                        } catch (HttpException e) {
                            e.printStackTrace();
                            Message message = Message.obtain();
                            message.what = REPORT_CHARGE_FAIL;
                            message.arg1 = 1303;
                            handler.sendMessage(message);
                        }
                    } else if (type != null && type.equalsIgnoreCase(REPORT_TYPE_GUANGYING_COMMENT)) {
                        Logger.LOG(TAG, ">>>>>>>>>====HTTP_REQUEST_MODE_URLCONNECTION 光影墙评论>>>>>>>>>");
                        // Comments on the photo wall post the same four keys.
                        Map<String, String> map = new HashMap<String, String>();
                        map.put("starid", this.starid);
                        map.put("type", this.type);
                        map.put("contentid", this.contentid);
                        map.put("text", this.text);

                        String result_charge = null;
                        try {
                            result_charge = HttpUtility.getInstance().executeNormalTask(HttpMethod.Post, "http://update.starapp.example/api_mobile.php?action=charge", map);
                            Logger.LOG(TAG, ">>>++++++charge response ==" + result_charge);

                            Gson gson = new Gson();
                            NormalResponse response = gson.fromJson(result_charge, NormalResponse.class);
                            if (response != null) {
                                if (response.getOk() != null && response.getOk().equalsIgnoreCase("1")) {
                                    Message message = Message.obtain();
                                    message.what = REPORT_CHARGE_FINISH;
                                    message.arg1 = 1300;
                                    handler.sendMessage(message);
                                } else {
                                    Message message = Message.obtain();
                                    message.what = REPORT_CHARGE_FAIL;
                                    message.arg1 = 1301;
                                    handler.sendMessage(message);
                                }
                            } else {
                                Message message = Message.obtain();
                                message.what = REPORT_CHARGE_FAIL;
                                message.arg1 = 1302;
                                handler.sendMessage(message);
                            }
                        } catch (HttpException e) {
                            e.printStackTrace();
                            Message message = Message.obtain();
                            message.what = REPORT_CHARGE_FAIL;
                            message.arg1 = 1303;
                            handler.sendMessage(message);
                        }
                    } else if (type != null && type.equalsIgnoreCase(REPORT_TYPE_GUANGYING)) {
                        Logger.LOG(TAG, ">>>>>>>>>====HTTP_REQUEST_MODE_URLCONNECTION 光影墙>>>>>>>>>");
                        // The photo wall item posts the same four keys as its comments.
                        Map<String, String> map = new HashMap<String, String>();
                        map.put("starid", this.starid);
                        map.put("type", this.type);
                        map.put("contentid", this.contentid);
                        map.put("text", this.text);

                        String result_charge = null;
                        try {
                            result_charge = HttpUtility.getInstance().executeNormalTask(HttpMethod.Post, "http://update.starapp.example/api_mobile.php?action=charge", map);
                            Logger.LOG(TAG, ">>>++++++charge response ==" + result_charge);

                            Gson gson = new Gson();
                            NormalResponse response = gson.fromJson(result_charge, NormalResponse.class);
                            if (response != null) {
                                if (response.getOk() != null && response.getOk().equalsIgnoreCase("1")) {
                                    Message message = Message.obtain();
                                    message.what = REPORT_CHARGE_FINISH;
                                    message.arg1 = 1300;
                                    handler.sendMessage(message);
                                } else {
                                    Message message = Message.obtain();
                                    message.what = REPORT_CHARGE_FAIL;
                                    message.arg1 = 1301;
                                    handler.sendMessage(message);
                                }
                            } else {
                                Message message = Message.obtain();
                                message.what = REPORT_CHARGE_FAIL;
                                message.arg1 = 1302;
                                handler.sendMessage(message);
                            }
                        } catch (HttpException e) {
                            e.printStackTrace();
                            Message message = Message.obtain();
                            message.what = REPORT_CHARGE_FAIL;
                            message.arg1 = 1303;
                            handler.sendMessage(message);
                        }
                    } else if (type != null && type.equalsIgnoreCase(REPORT_TYPE_CHATROOM)) {
                        Logger.LOG(TAG, ">>>>>>>>>====HTTP_REQUEST_MODE_URLCONNECTION 聊天室>>>>>>>>>");
                        // Chat room form: roomId, type, content and charge_userid; no starid and
                        // no reason text.
                        Map<String, String> map = new HashMap<String, String>();
                        map.put("roomId", this.roomId);
                        map.put("type", this.type);
                        map.put("content", this.content);
                        map.put("charge_userid", this.charge_userid);

                        String result_charge = null;
                        try {
                            result_charge = HttpUtility.getInstance().executeNormalTask(HttpMethod.Post, "http://update.starapp.example/api_mobile.php?action=charge", map);
                            Logger.LOG(TAG, ">>>++++++charge response ==" + result_charge);

                            Gson gson = new Gson();
                            NormalResponse response = gson.fromJson(result_charge, NormalResponse.class);
                            if (response != null) {
                                if (response.getOk() != null && response.getOk().equalsIgnoreCase("1")) {
                                    Message message = Message.obtain();
                                    message.what = REPORT_CHARGE_FINISH;
                                    message.arg1 = 1300;
                                    handler.sendMessage(message);
                                } else {
                                    Message message = Message.obtain();
                                    message.what = REPORT_CHARGE_FAIL;
                                    message.arg1 = 1301;
                                    handler.sendMessage(message);
                                }
                            } else {
                                Message message = Message.obtain();
                                message.what = REPORT_CHARGE_FAIL;
                                message.arg1 = 1302;
                                handler.sendMessage(message);
                            }
                        } catch (HttpException e) {
                            e.printStackTrace();
                            Message message = Message.obtain();
                            message.what = REPORT_CHARGE_FAIL;
                            message.arg1 = 1303;
                            handler.sendMessage(message);
                        }
                    } else if (type != null && type.equalsIgnoreCase(REPORT_TYPE_PERSONAL_MSG)) {
                        Logger.LOG(TAG, ">>>>>>>>>====HTTP_REQUEST_MODE_URLCONNECTION 私信>>>>>>>>>");
                        // Unlike the request-object path, this map also puts starid, along with
                        // content and charge_userid.
                        Map<String, String> map = new HashMap<String, String>();
                        map.put("starid", this.starid);
                        map.put("type", this.type);
                        map.put("content", this.content);
                        map.put("charge_userid", this.charge_userid);

                        String result_charge = null;
                        try {
                            result_charge = HttpUtility.getInstance().executeNormalTask(HttpMethod.Post, "http://update.starapp.example/api_mobile.php?action=charge", map);
                            Logger.LOG(TAG, ">>>++++++charge response ==" + result_charge);

                            Gson gson = new Gson();
                            NormalResponse response = gson.fromJson(result_charge, NormalResponse.class);
                            if (response != null) {
                                if (response.getOk() != null && response.getOk().equalsIgnoreCase("1")) {
                                    Message message = Message.obtain();
                                    message.what = REPORT_CHARGE_FINISH;
                                    message.arg1 = 1300;
                                    handler.sendMessage(message);
                                } else {
                                    Message message = Message.obtain();
                                    message.what = REPORT_CHARGE_FAIL;
                                    message.arg1 = 1301;
                                    handler.sendMessage(message);
                                }
                            } else {
                                Message message = Message.obtain();
                                message.what = REPORT_CHARGE_FAIL;
                                message.arg1 = 1302;
                                handler.sendMessage(message);
                            }
                        } catch (HttpException e) {
                            e.printStackTrace();
                            Message message = Message.obtain();
                            message.what = REPORT_CHARGE_FAIL;
                            message.arg1 = 1303;
                            handler.sendMessage(message);
                        }
                    } else if (type != null && type.equalsIgnoreCase(REPORT_TYPE_WEIBO_COMMENT)) {
                        Logger.LOG(TAG, ">>>>>>>>>====HTTP_REQUEST_MODE_URLCONNECTION 微博评论>>>>>>>>>");
                        Map<String, String> map = new HashMap<String, String>();
                        map.put("starid", this.starid);
                        map.put("type", this.type);
                        map.put("contentid", this.contentid);
                        map.put("text", this.text);

                        String result_charge = null;
                        try {
                            result_charge = HttpUtility.getInstance().executeNormalTask(HttpMethod.Post, "http://update.starapp.example/api_mobile.php?action=charge", map);
                            Logger.LOG(TAG, ">>>++++++charge response ==" + result_charge);

                            Gson gson = new Gson();
                            NormalResponse response = gson.fromJson(result_charge, NormalResponse.class);
                            if (response != null) {
                                if (response.getOk() != null && response.getOk().equalsIgnoreCase("1")) {
                                    Message message = Message.obtain();
                                    message.what = REPORT_CHARGE_FINISH;
                                    message.arg1 = 1300;
                                    handler.sendMessage(message);
                                } else {
                                    Message message = Message.obtain();
                                    message.what = REPORT_CHARGE_FAIL;
                                    message.arg1 = 1301;
                                    handler.sendMessage(message);
                                }
                            } else {
                                Message message = Message.obtain();
                                message.what = REPORT_CHARGE_FAIL;
                                message.arg1 = 1302;
                                handler.sendMessage(message);
                            }
                        } catch (HttpException e) {
                            e.printStackTrace();
                            Message message = Message.obtain();
                            message.what = REPORT_CHARGE_FAIL;
                            message.arg1 = 1303;
                            handler.sendMessage(message);
                        }
                    } else if (type != null && type.equalsIgnoreCase(REPORT_TYPE_HUATI_COMMENT)) {
                        Logger.LOG(TAG, ">>>>>>>>>====HTTP_REQUEST_MODE_URLCONNECTION 话题评论>>>>>>>>>");
                        // Topic comments post only type, contentid and text.
                        Map<String, String> map = new HashMap<String, String>();
                        map.put("type", this.type);
                        map.put("contentid", this.contentid);
                        map.put("text", this.text);

                        String result_charge = null;
                        try {
                            result_charge = HttpUtility.getInstance().executeNormalTask(HttpMethod.Post, "http://update.starapp.example/api_mobile.php?action=charge", map);
                            Logger.LOG(TAG, ">>>++++++charge response ==" + result_charge);

                            Gson gson = new Gson();
                            NormalResponse response = gson.fromJson(result_charge, NormalResponse.class);
                            if (response != null) {
                                if (response.getOk() != null && response.getOk().equalsIgnoreCase("1")) {
                                    Message message = Message.obtain();
                                    message.what = REPORT_CHARGE_FINISH;
                                    message.arg1 = 1300;
                                    handler.sendMessage(message);
                                } else {
                                    Message message = Message.obtain();
                                    message.what = REPORT_CHARGE_FAIL;
                                    message.arg1 = 1301;
                                    handler.sendMessage(message);
                                }
                            } else {
                                Message message = Message.obtain();
                                message.what = REPORT_CHARGE_FAIL;
                                message.arg1 = 1302;
                                handler.sendMessage(message);
                            }
                        } catch (HttpException e) {
                            e.printStackTrace();
                            Message message = Message.obtain();
                            message.what = REPORT_CHARGE_FAIL;
                            message.arg1 = 1303;
                            handler.sendMessage(message);
                        }
                    } else if (type != null && type.equalsIgnoreCase(REPORT_TYPE_QUANZI)) {
                        Logger.LOG(TAG, ">>>>>>>>>====HTTP_REQUEST_MODE_HTTPCLIENT 圈子>>>>>>>>>");
                        Map<String, String> map = new HashMap<String, String>();
                        // qzid is added only when IdolUtil.isEmpty says quanziId is not empty, so
                        // a report with no circle id leaves out the key instead of sending a null.
                        if(IdolUtil.isEmpty(quanziId) == false){
                            map.put("qzid", quanziId);
                        }
                        // type here is the circle's report type from the extras, not the branch
                        // type "10".
                        map.put("type", quanziReporttype);
                        map.put("contentid", quanzicontentId);
                        map.put("text", this.text);

                        String result_charge = null;
                        try {
                            // Circle reports post to their own circle endpoint instead of the
                            // shared charge endpoint used above.
                            result_charge = HttpUtility.getInstance().executeNormalTask(HttpMethod.Post, "http://update.starapp.example/api_mobile_userquanzi.php?action=charge", map);
                            Logger.LOG(TAG, ">>>++++++charge response ==" + result_charge);
                            Gson gson = new Gson();
                            NormalResponse response = gson.fromJson(result_charge, NormalResponse.class);
                            if (response != null) {
                                if (response.getOk() != null && response.getOk().equalsIgnoreCase("1")) {
                                    Message message = Message.obtain();
                                    message.what = REPORT_CHARGE_FINISH;
                                    message.arg1 = 1300;
                                    handler.sendMessage(message);
                                } else {
                                    Message message = Message.obtain();
                                    message.what = REPORT_CHARGE_FAIL;
                                    message.arg1 = 1301;
                                    handler.sendMessage(message);
                                }
                            } else {
                                Message message = Message.obtain();
                                message.what = REPORT_CHARGE_FAIL;
                                message.arg1 = 1302;
                                handler.sendMessage(message);
                            }
                        } catch (HttpException e) {
                            e.printStackTrace();
                            Message message = Message.obtain();
                            message.what = REPORT_CHARGE_FAIL;
                            message.arg1 = 1303;
                            handler.sendMessage(message);
                        }
                    } else if (type != null && type.equalsIgnoreCase(REPORT_TYPE_VIDEO)) {
                        Logger.LOG(TAG, ">>>>>>>>>====HTTP_REQUEST_MODE_HTTPCLIENT 视频>>>>>>>>>");
                        Map<String, String> map = new HashMap<String, String>();
                        // The video form sends vid and text to the video endpoint's charge_video
                        // action.
                        map.put("vid", video_id);
                        map.put("text", this.text);

                        String result_charge = null;
                        try {
                            result_charge = HttpUtility.getInstance().executeNormalTask(HttpMethod.Post, "http://update.starapp.example/api_mobile_video.php?action=charge_video", map);
                            Logger.LOG(TAG, ">>>++++++charge response ==" + result_charge);
                            Gson gson = new Gson();
                            NormalResponse response = gson.fromJson(result_charge, NormalResponse.class);
                            if (response != null) {
                                if (response.getOk() != null && response.getOk().equalsIgnoreCase("1")) {
                                    Message message = Message.obtain();
                                    message.what = REPORT_CHARGE_FINISH;
                                    message.arg1 = 1300;
                                    handler.sendMessage(message);
                                } else {
                                    Message message = Message.obtain();
                                    message.what = REPORT_CHARGE_FAIL;
                                    message.arg1 = 1301;
                                    handler.sendMessage(message);
                                }
                            } else {
                                Message message = Message.obtain();
                                message.what = REPORT_CHARGE_FAIL;
                                message.arg1 = 1302;
                                handler.sendMessage(message);
                            }
                        } catch (HttpException e) {
                            e.printStackTrace();
                            Message message = Message.obtain();
                            message.what = REPORT_CHARGE_FAIL;
                            message.arg1 = 1303;
                            handler.sendMessage(message);
                        }
                    } else if (type != null && type.equalsIgnoreCase(REPORT_TYPE_NEWS)) {
                        Logger.LOG(TAG, ">>>>>>>>>====HTTP_REQUEST_MODE_HTTPCLIENT 新闻>>>>>>>>>");
                        Map<String, String> map = new HashMap<String, String>();
                        // The news form fixes type at "1" and puts newsContentId under both newsid
                        // and contentid, matching the builder arguments of the other path.
                        map.put("type", "1");
                        map.put("star_id", newsStarId);
                        map.put("newsid", newsContentId);
                        map.put("contentid", newsContentId);
                        map.put("text", this.text);

                        String result_charge = null;
                        try {
                            result_charge = HttpUtility.getInstance().executeNormalTask(HttpMethod.Post, "http://update.starapp.example/api_mobile_userquanzi.php?action=news_charge", map);
                            Logger.LOG(TAG, ">>>++++++charge response ==" + result_charge);
                            Gson gson = new Gson();
                            NormalResponse response = gson.fromJson(result_charge, NormalResponse.class);
                            if (response != null) {
                                if (response.getOk() != null && response.getOk().equalsIgnoreCase("1")) {
                                    Message message = Message.obtain();
                                    message.what = REPORT_CHARGE_FINISH;
                                    message.arg1 = 1300;
                                    handler.sendMessage(message);
                                } else {
                                    Message message = Message.obtain();
                                    message.what = REPORT_CHARGE_FAIL;
                                    message.arg1 = 1301;
                                    handler.sendMessage(message);
                                }
                            } else {
                                Message message = Message.obtain();
                                message.what = REPORT_CHARGE_FAIL;
                                message.arg1 = 1302;
                                handler.sendMessage(message);
                            }
                        } catch (HttpException e) {
                            e.printStackTrace();
                            Message message = Message.obtain();
                            message.what = REPORT_CHARGE_FAIL;
                            message.arg1 = 1303;
                            handler.sendMessage(message);
                        }
                    } else {
                        Logger.LOG(TAG, ">>>>>>>>>====HTTP_REQUEST_MODE_URLCONNECTION type error>>>>>>>>>");
                    }
                    break;
            }
        }
    }

    /**
     * Starts a thread that sends a ChargeUserRequest with the user id and reason. ok "1" posts
     * CHARGE_USER_DONE; anything else, or a RestException, posts CHARGE_USER_FAIL. The
     * reportDetailText parameter shadows the field of the same name, and both parameters must stay
     * effectively final for the anonymous Thread to capture them.
     */
    public void startChargeUserTask(String userId,String reportDetailText){
        new Thread() {
            @Override
            public void run() {
                super.run();
                // The user id and reason come from the CHARGE_USER_BEGIN Bundle, which has already
                // been checked against null, empty and "null".
                ChargeUserRequest chargeUserRequest = new ChargeUserRequest.Builder(userId, reportDetailText).create();
                RestHttpUtil.getInstance(context).request(chargeUserRequest, new ResponseListener<ChargeUserResponse>() {
                    @Override
                    public void onComplete(ChargeUserResponse response) {
                        Logger.LOG(TAG, ">>>>>>++++++ChargeUserResponse ==" + response);
                        // A single condition covers a null response, a null ok and any ok other
                        // than "1"; all of them lead to the fail dialog.
                        if (response != null && response.ok != null && response.ok.equalsIgnoreCase("1")) {
                            handler.sendEmptyMessage(CHARGE_USER_DONE);
                        } else {
                            handler.sendEmptyMessage(CHARGE_USER_FAIL);
                        }
                    }

                    @Override
                    public void onRestException(RestException e) {
                        // Any RestException posts the same failure message as a refused report.
                        handler.sendEmptyMessage(CHARGE_USER_FAIL);
                    }
                });
            }
        }.start();
    }
    /* 关闭soft input method */
    public void closeInputMethod(View view) {

        // Hides the keyboard for the window that holds the given view; flags 0 adds no extra
        // conditions to the hide request.
        InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(
                Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /* 打开soft input method */
    public void openInputMethod() {
        // toggleSoftInput flips the keyboard state, so it hides the keyboard if it is already
        // showing. HIDE_NOT_ALWAYS lets a later implicit hide request close a keyboard shown this
        // way.
        InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(
                Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }
}
