/*
 * Runs a moderation screen that removes one topic, comment or reply and can also send a request
 * against its author, black_userid. The launching intent supplies from (0 topic, 1 comment, 2
 * reply), the ids, and the admin and superadmin flags, and those flags decide which mute rows
 * appear. Pressing send checks that a reason was picked, shows the mask and dialog, then starts an
 * optional user request and one delete request, each on its own background thread. Every network
 * outcome comes back as a message code through myHandler to doHandlerStuff. Among those outcomes
 * only the delete results close the screen, and a successful topic removal also broadcasts its
 * ids; an activity_finish broadcast or the return row closes the screen at any moment.
 */
package com.ixrivex.android.activity.main.quanzi;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.BaseActivity;
import com.ixrivex.android.apis.CommentMessageDeleteRequest;
import com.ixrivex.android.apis.CommentMessageDeleteResponse;
import com.ixrivex.android.apis.QuanziGetHuatiMessageBannedUserWordRequest;
import com.ixrivex.android.apis.QuanziGetHuatiMessageBannedUserWordResponse;
import com.ixrivex.android.apis.QuanziGetHuatiMessageDeleteRequest;
import com.ixrivex.android.apis.QuanziGetHuatiMessageDeleteResponse;
import com.ixrivex.android.apis.RecommentMessageDeleteRequest;
import com.ixrivex.android.apis.RecommentMessageDeleteResponse;
import com.ixrivex.android.apis.SetUserBlackListRequest;
import com.ixrivex.android.apis.SetUserBlackListResponse;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.application.IdolApplicationManager;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.framework.core.base.ResponseListener;
import com.ixrivex.android.framework.core.exception.RestException;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.WeakReferenceHandler;
import com.ixrivex.android.util.logger.Logger;

/**
 * 圈子屏蔽
 */
public class MainQuanziShieldActivity extends BaseActivity {

    /**
     * Log tag shared by every Logger call in the activity and its inner classes, including the
     * worker threads.
     */
    private static final String TAG = "MainQuanziShieldActivity";
    /**
     * Set to this in onCreate and read later by the handler, the worker threads and the click
     * listeners for toasts, resources and device ids, so it is null only before onCreate runs.
     */
    private Context context;
    /**
     * Created as a field initializer, so it exists before onCreate. Every request callback reports
     * back through it with one of the 1011–1018 codes, and myHandler passes each message on to
     * doHandlerStuff.
     */
    myHandler handler = new myHandler(this);
    /**
     * Obtained in onCreate before initView, and shared by the user request and all three delete
     * requests.
     */
    private RestHttpUtil restHttpUtil;
    private LinearLayout actionbarReturnLinearLayout;
    private LinearLayout sendReportLinearLayout;
    /**
     * Each reason comes as a row, label and checkbox triple. Tapping the row toggles the checkbox,
     * and the checkbox listener then recolors the label and unchecks the other reasons.
     */
    private LinearLayout selectedTaishuiLinearLayout;
    private TextView selectedTaishuiTextView;
    private CheckBox selectedTaishuiCheckbox;
    private LinearLayout selectedFanchouLinearLayout;
    private TextView selectedFanchouTextView;
    private CheckBox selectedFanchouCheckbox;
    private LinearLayout selectedDuoyuLinearLayout;
    private TextView selectedDuoyuTextView;
    private CheckBox selectedDuoyuCheckbox;
    private LinearLayout selectedLaiyuanLinearLayout;
    private TextView selectedLaiyuanTextView;
    private CheckBox selectedLaiyuanCheckbox;
    private LinearLayout selectedGuanggaoLinearLayout;
    private TextView selectedGuanggaoTextView;
    private CheckBox selectedGuanggaoCheckbox;
    private LinearLayout selectedYinhuiLinearLayout;
    private TextView selectedYinhuiTextView;
    private CheckBox selectedYinhuiCheckbox;
    private LinearLayout selectedManmaLinearLayout;
    private TextView selectedManmaTextView;
    private CheckBox selectedManmaCheckbox;
    private LinearLayout selectedMinganLinearLayout;
    private TextView selectedMinganTextView;
    private CheckBox selectedMinganCheckbox;
    private LinearLayout selectedElseLinearLayout;
    private TextView selectedElseTextView;
    private CheckBox selectedElseCheckbox;
    /**
     * Made visible only while the Else checkbox is checked. The trimmed text of reasonEditText
     * becomes the reason sent with the delete request.
     */
    private RelativeLayout inputReasonRelativeLayout;
    private EditText reasonEditText;
    /**
     * Built once in initView and reused. It is shown with the mask when send passes validation,
     * and dismissed by every delete outcome or when the ids for the chosen branch are missing.
     */
    private MainQuanziSendShieldDialog mainQuanziSendShieldDialog;
    /**
     * Overlay whose visibility is switched through setTransparentBgVisibility: visible while a
     * request is pending, invisible afterwards.
     */
    private LinearLayout transparentLinearLayout;

    //屏蔽来源数据 0是话题 1是话题下面的评论 2是话题下面的二级回复评论
    private int from;
    /**
     * Required by every delete branch. If it is empty or null, send clears the mask and dialog
     * without starting a delete request.
     */
    private String qzid;
    private String messageid;//话题id
    /**
     * commentid is needed only when from is 1 and recommentid only when from is 2; black_userid is
     * the user id passed to every request built in shieldUser.
     */
    private String commentid;
    private String recommentid;
    private String black_userid;

    /**
     * These are values of from, not handler message codes. They live in a separate switch, so
     * their overlap with small integers does not collide with the 1011–1018 codes.
     */
    public static final int DELETE_HUATI = 0;//屏蔽-删除话题
    public static final int DELETE_HUATI_COMMENT = 1;//屏蔽删除-评论
    public static final int DELETE_HUATI_REPLY = 2;//屏蔽删除-回复

    /**
     * Passed to shieldUser when the week checkbox is checked. When only the forever checkbox is
     * checked, 0 is passed instead.
     */
    protected static final int SHIELD_DAYS = 7;//禁言一周的天数


    //删除数据
    private static final int DELETE_QUANZI_HUATI_DETAIL_DONE = 1011;
    private static final int DELETE_QUANZI_HUATI_DETAIL_FAIL = 1012;

    protected static final int COMMENT_MESSAGE_DELETE_DONE = 1013;
    protected static final int COMMENT_MESSAGE_DELETE_FAIL = 1014;

    protected static final int RECOMMENT_MESSAGE_DELETE_DONE = 1015;
    protected static final int RECOMMENT_MESSAGE_DELETE_FAIL = 1016;
    private static final int SET_USER_BLACK_LIST_DONE = 1017;
    private static final int SET_USER_BLACK_LIST_FAIL = 1018;

    /**
     * Overwritten on every accepted send by getShieldReason. The delete threads read this field
     * when their run method executes, not when they are constructed, and send it as the reason.
     */
    private String auditinfo;
    /**
     * The two mute checkboxes exclude each other through their change listeners; leaving both
     * unchecked means no user request is sent.
     */
    private CheckBox selectedGagForeverCheckbox;
    private CheckBox selectedGagWeekCheckbox;
    /**
     * The field names and ids are crossed: selectedGagForeverLinearLayout is bound to ll_gag,
     * while selectedGagLinearLayout is bound to ll_gag_forever and is the row that toggles the
     * forever checkbox.
     */
    private LinearLayout selectedGagForeverLinearLayout;
    private RelativeLayout selectedGagForeverRelativeLayout;
    private TextView selectedGagForeverTextView;
    private TextView selectedGagWeekTextView;
    private LinearLayout selectedGagLinearLayout;
    private LinearLayout selectedGagWeekLinearLayout;
    /**
     * Both are read with getInt and compared with 1, so a missing key counts as 0. superadmin is
     * checked first in both initView and shieldUser.
     */
    private int admin;
    private int superadmin;
    /**
     * Registered in initView for the activity_finish action, and unregistered in onDestroy.
     */
    private MainReceiver mainReceiver;

    /**
     * Declared static so it holds no implicit reference to the activity; the activity is reached
     * only through the reference that WeakReferenceHandler keeps.
     */
    @SuppressLint("HandlerLeak")
    private static class myHandler extends WeakReferenceHandler<MainQuanziShieldActivity> {

        public myHandler(MainQuanziShieldActivity reference) {
            super(reference);
        }

        @Override
        public void handleMessage(MainQuanziShieldActivity reference, Message msg) {
            // Forwards every message to the activity's dispatcher, so all result handling lives in
            // doHandlerStuff.
            reference.doHandlerStuff(msg);
        }
    }

    /**
     * Dispatches the result codes. The two user-list codes only log, and on failure show a toast,
     * leaving the screen open. Each delete code, done or fail, hides the mask, dismisses the
     * dialog, finishes the activity and shows a done or fail tip. Any other code is ignored.
     */
    public void doHandlerStuff(Message msg) {
        switch (msg.what) {
            case SET_USER_BLACK_LIST_DONE:
                Logger.LOG(TAG, ">>>>>>++++++屏蔽用户成功>>>>>>");
                break;
            case SET_USER_BLACK_LIST_FAIL:
                Logger.LOG(TAG, ">>>>>>++++++屏蔽用户失败>>>>>>");
                // A user-request failure does not touch the mask, dialog or screen, because the
                // delete request started alongside it owns those.
                UIHelper.ToastMessage(context, context.getResources().getString(R.string.shield_user_fail));
                break;
            case DELETE_QUANZI_HUATI_DETAIL_DONE:
                Logger.LOG(TAG, ">>>>>>++++++=====屏蔽圈子话题数据成功>>>>>>");
                // Only the topic success message is built with a data bundle; the ids come from
                // the task's own copies rather than the activity fields.
                Bundle bundleExtra = msg.getData();
                if (bundleExtra != null) {
                    Logger.LOG(TAG, ">>>>>>>++++++=====bundleExtra != null>>>>>>");
                    String qzid = bundleExtra.getString("qzid");
                    String messageid = bundleExtra.getString("messageid");
                    Logger.LOG(TAG, ">>>>>>>++++++=====qzid ==" + qzid);
                    Logger.LOG(TAG, ">>>>>>>++++++=====messageid ==" + messageid);
                    Intent intent = new Intent();
                    // Sent through the application context before finish, carrying qzid and
                    // messageid, so that any registered receiver for this action can react to the
                    // removed topic. When the bundle is missing, the broadcast is skipped but the
                    // screen still closes.
                    intent.setAction("idol_main_quanzi_huati_shield");
                    Bundle bundle = new Bundle();
                    bundle.putString("qzid", qzid);
                    bundle.putString("messageid", messageid);
                    intent.putExtras(bundle);
                    IdolApplication.getContext().sendBroadcast(intent);
                } else {
                    Logger.LOG(TAG, ">>>>>>>++++++=====bundleExtra == null>>>>>>");
                }
                // Same closing sequence as the other delete outcomes: clear the mask and dialog
                // first, then finish, then toast with the activity context.
                setTransparentBgVisibility(View.INVISIBLE);
                mainQuanziSendShieldDialog.dismiss();
                finish();
                UIHelper.ToastMessage(context, context.getResources().getString(R.string.quanzi_huati_shield_done_tip));
                break;
            case DELETE_QUANZI_HUATI_DETAIL_FAIL:
                Logger.LOG(TAG, ">>>>>>++++++屏蔽圈子话题数据失败>>>>>>");
                setTransparentBgVisibility(View.INVISIBLE);
                mainQuanziSendShieldDialog.dismiss();
                finish();
                UIHelper.ToastMessage(context, context.getResources().getString(R.string.quanzi_huati_shield_fail_tip));
                break;
            // Comment and reply results reuse the topic done and fail tips and send no broadcast.
            case COMMENT_MESSAGE_DELETE_DONE:
                Logger.LOG(TAG, ">>>>>>++++++屏蔽圈子评论成功>>>>>>");
                setTransparentBgVisibility(View.INVISIBLE);
                mainQuanziSendShieldDialog.dismiss();
                finish();
                UIHelper.ToastMessage(context, context.getResources().getString(R.string.quanzi_huati_shield_done_tip));
                break;
            case COMMENT_MESSAGE_DELETE_FAIL:
                Logger.LOG(TAG, ">>>>>>++++++删除圈子评论失败>>>>>>");
                setTransparentBgVisibility(View.INVISIBLE);
                mainQuanziSendShieldDialog.dismiss();
                finish();
                UIHelper.ToastMessage(context, context.getResources().getString(R.string.quanzi_huati_shield_fail_tip));
                break;
            case RECOMMENT_MESSAGE_DELETE_DONE:
                Logger.LOG(TAG, ">>>>>>++++++删除圈子评论回复成功>>>>>>");
                setTransparentBgVisibility(View.INVISIBLE);
                mainQuanziSendShieldDialog.dismiss();
                finish();
                UIHelper.ToastMessage(context, context.getResources().getString(R.string.quanzi_huati_shield_done_tip));
                break;
            case RECOMMENT_MESSAGE_DELETE_FAIL:
                Logger.LOG(TAG, ">>>>>>++++++删除圈子评论回复失败>>>>>>");
                setTransparentBgVisibility(View.INVISIBLE);
                mainQuanziSendShieldDialog.dismiss();
                finish();
                UIHelper.ToastMessage(context, context.getResources().getString(R.string.quanzi_huati_shield_fail_tip));
                break;

        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature must come before setContentView, as Android requires. context and
        // restHttpUtil are set before initView because the listeners and threads created there
        // depend on them.
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Locks the orientation so sensor rotation does not recreate the activity while a request
        // is pending.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
        setContentView(R.layout.activity_main_quanzi_shield);
        context = this;
        this.restHttpUtil = RestHttpUtil.getInstance(this);
        // Registers this activity with the application-wide manager; what the manager does with it
        // is not shown here.
        IdolApplicationManager.getInstance().addActivity(this);
        initView();
    }

    /**
     * Binds the views, reads the launch extras, applies role-based visibility, registers the close
     * receiver, creates the dialog, and finally attaches the listeners, which need every view to
     * be bound first.
     */
    private void initView() {
        actionbarReturnLinearLayout = (LinearLayout)this.findViewById(R.id.ll_actionbar_return);
        sendReportLinearLayout = (LinearLayout)this.findViewById(R.id.ll_send);
        selectedTaishuiLinearLayout = (LinearLayout)this.findViewById(R.id.ll_taishui);
        selectedTaishuiTextView = (TextView)this.findViewById(R.id.tv_selected_taishui);
        selectedTaishuiCheckbox = (CheckBox)this.findViewById(R.id.cb_selected_taishui);
        selectedFanchouLinearLayout = (LinearLayout)this.findViewById(R.id.ll_fanchou);
        selectedFanchouTextView = (TextView)this.findViewById(R.id.tv_selected_fanchou);
        selectedFanchouCheckbox = (CheckBox)this.findViewById(R.id.cb_selected_fanchou);
        selectedDuoyuLinearLayout = (LinearLayout)this.findViewById(R.id.ll_duoyu);
        selectedDuoyuTextView = (TextView)this.findViewById(R.id.tv_selected_duoyu);
        selectedDuoyuCheckbox = (CheckBox)this.findViewById(R.id.cb_selected_duoyu);
        selectedLaiyuanLinearLayout = (LinearLayout)this.findViewById(R.id.ll_laiyuan);
        selectedLaiyuanTextView = (TextView)this.findViewById(R.id.tv_selected_laiyuan);
        selectedLaiyuanCheckbox = (CheckBox)this.findViewById(R.id.cb_selected_laiyuan);
        selectedGuanggaoLinearLayout = (LinearLayout)this.findViewById(R.id.ll_guanggao);
        selectedGuanggaoTextView = (TextView)this.findViewById(R.id.tv_selected_guanggao);
        selectedGuanggaoCheckbox = (CheckBox)this.findViewById(R.id.cb_selected_guanggao);
        selectedYinhuiLinearLayout = (LinearLayout)this.findViewById(R.id.ll_yinhui);
        selectedYinhuiTextView = (TextView)this.findViewById(R.id.tv_selected_yinhui);
        selectedYinhuiCheckbox = (CheckBox)this.findViewById(R.id.cb_selected_yinhui);
        selectedManmaLinearLayout = (LinearLayout)this.findViewById(R.id.ll_manma);
        selectedManmaTextView = (TextView)this.findViewById(R.id.tv_selected_manma);
        selectedManmaCheckbox = (CheckBox)this.findViewById(R.id.cb_selected_manma);
        selectedMinganLinearLayout = (LinearLayout)this.findViewById(R.id.ll_mingan);
        selectedMinganTextView = (TextView)this.findViewById(R.id.tv_selected_mingan);
        selectedMinganCheckbox = (CheckBox)this.findViewById(R.id.cb_selected_mingan);
        selectedElseLinearLayout = (LinearLayout)this.findViewById(R.id.ll_else);
        selectedElseTextView = (TextView)this.findViewById(R.id.tv_selected_else);
        selectedElseCheckbox = (CheckBox)this.findViewById(R.id.cb_selected_else);
        // Note the crossed mapping here: ll_gag goes to the Forever-named LinearLayout field and
        // ll_gag_forever to selectedGagLinearLayout.
        selectedGagForeverLinearLayout = (LinearLayout)this.findViewById(R.id.ll_gag);
        selectedGagLinearLayout = (LinearLayout)this.findViewById(R.id.ll_gag_forever);
        selectedGagForeverRelativeLayout = (RelativeLayout)this.findViewById(R.id.rl_gag);
        selectedGagForeverTextView = (TextView)this.findViewById(R.id.tv_selected_gag_forever);
        selectedGagForeverCheckbox = (CheckBox)this.findViewById(R.id.cb_selected_gag_forever);
        selectedGagWeekCheckbox = (CheckBox)this.findViewById(R.id.cb_selected_gag_week);
        selectedGagWeekLinearLayout = (LinearLayout)this.findViewById(R.id.ll_gag_week);
        selectedGagWeekTextView = (TextView)this.findViewById(R.id.tv_selected_gag_week);
        reasonEditText = (EditText)this.findViewById(R.id.edt_reason);
        inputReasonRelativeLayout = (RelativeLayout)this.findViewById(R.id.rl_input_reason);

        transparentLinearLayout = (LinearLayout)this.findViewById(R.id.ll_transparent);


        // Missing string keys come back null and missing int keys come back 0, so a partial bundle
        // still reaches the visibility logic with admin and superadmin as 0.
        Bundle bundleExtra = this.getIntent().getExtras();
        if (bundleExtra != null) {
            from = bundleExtra.getInt("from");
            qzid = bundleExtra.getString("qzid");
            messageid = bundleExtra.getString("messageid");
            commentid = bundleExtra.getString("commentid");
            recommentid = bundleExtra.getString("recommentid");
            black_userid = bundleExtra.getString("black_userid");
            admin = bundleExtra.getInt("admin");
            superadmin = bundleExtra.getInt("superadmin");

            Logger.LOG(TAG, ">>>>>>>===bundleExtra != null>>>>>");
            Logger.LOG(TAG, ">>>>>>>===from 屏蔽来源>>>>>" + from);
            Logger.LOG(TAG, ">>>>>>>===qzid 圈子id>>>>>" + qzid);
            Logger.LOG(TAG, ">>>>>>>===messageid 话题id>>>>>" + messageid);
            Logger.LOG(TAG, ">>>>>>>===commentid 评论id>>>>>" + commentid);
            Logger.LOG(TAG, ">>>>>>>===recommentid 回复id>>>>>" + recommentid);
            Logger.LOG(TAG, "管理员：" + admin);
            Logger.LOG(TAG, "超级管理员：" + superadmin);
            Logger.LOG(TAG, "要拉黑用户的id：" + black_userid);

            // Example: superadmin=1 with any admin value shows both mute rows. superadmin=0 and
            // admin=1 shows only the week row, because the forever row is GONE. Both 0 makes the
            // mute area INVISIBLE, which keeps its space, and removes both rows.
            if (superadmin == 1) {
                selectedGagForeverRelativeLayout.setVisibility(View.VISIBLE);
                selectedGagForeverLinearLayout.setVisibility(View.VISIBLE);
                selectedGagLinearLayout.setVisibility(View.VISIBLE);
                selectedGagWeekLinearLayout.setVisibility(View.VISIBLE);
            } else if (admin == 1) {
                selectedGagForeverRelativeLayout.setVisibility(View.VISIBLE);
                selectedGagForeverLinearLayout.setVisibility(View.VISIBLE);
                selectedGagLinearLayout.setVisibility(View.GONE);
                selectedGagWeekLinearLayout.setVisibility(View.VISIBLE);
            } else {
                selectedGagForeverRelativeLayout.setVisibility(View.INVISIBLE);
                selectedGagForeverLinearLayout.setVisibility(View.INVISIBLE);
                selectedGagLinearLayout.setVisibility(View.GONE);
                selectedGagWeekLinearLayout.setVisibility(View.GONE);
            }

        } else {
            // Without extras, from stays 0 and every id stays null, so send falls into the topic
            // branch, finds qzid empty and just clears the mask and dialog. The mute views keep
            // their layout defaults.
            Logger.LOG(TAG, ">>>>>>>===bundleExtra = null>>>>>");
        }

        // Lets any sender of activity_finish close this screen; the receiver is unregistered in
        // onDestroy.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("activity_finish");
        mainReceiver = new MainReceiver();
        registerReceiver(mainReceiver, intentFilter);

        // Created once here and reused by every show and dismiss call.
        mainQuanziSendShieldDialog = new MainQuanziSendShieldDialog.Builder(this).create();

        // Click listeners go on first, then the checkbox change listeners. The row clicks rely on
        // those change listeners for recoloring and exclusivity.
        clickListener();
        checkedBoxChangeListener();
    }

    /**
     * Wires the return row, the send row, and one toggle row per checkbox.
     */
    private void clickListener() {
        actionbarReturnLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainQuanziShieldActivity.this.finish();
            }
        });
        // The send flow runs in this order: network check, reason validation, show mask and
        // dialog, optional user request, then the delete request chosen by from.
        sendReportLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //判断网络是否正常
                if (IdolUtil.checkNet(context)) {
                    // getShieldReason returns null when nothing is checked and "" when Else is
                    // checked with blank text. Example: Else checked with "  " gives "" and the
                    // input-empty toast. Nothing checked gives null and the checkbox-empty toast.
                    // Else checked with "abc" passes with auditinfo "abc".
                    auditinfo = getShieldReason();
                    if (TextUtils.isEmpty(auditinfo) && selectedElseCheckbox.isChecked()) {
                        UIHelper.ToastMessage(context, context.getResources().getString(R.string.shield_input_empty_error));
                        return;
                    }
                    if (TextUtils.isEmpty(auditinfo) && !selectedElseCheckbox.isChecked()) {
                        UIHelper.ToastMessage(context, context.getResources().getString(R.string.shield_checkbox_empty_error));
                        return;
                    }
                    // Stays 0 unless the week box is checked, so the forever-only case sends 0.
                    int shielddays = 0;//禁言天数
                    // Shown before any thread starts, so the mask and dialog are already up when a
                    // fast result reaches doHandlerStuff and dismisses them.
                    setTransparentBgVisibility(View.VISIBLE);
                    mainQuanziSendShieldDialog.show();


                    // With neither box checked, no user request is made. With forever checked,
                    // shieldUser(0) runs; with week checked, shieldUser(7) runs. The request runs
                    // on its own thread alongside the delete request, and its result never closes
                    // the screen.
                    if (selectedGagForeverCheckbox.isChecked() || selectedGagWeekCheckbox.isChecked()) {
                        if (selectedGagWeekCheckbox.isChecked()) {
                            shielddays = SHIELD_DAYS;
                        }
                        shieldUser(shielddays);
                    }


                    //开始屏蔽
                    switch (from) {
                        case DELETE_HUATI:
                            if (!TextUtils.isEmpty(qzid) && !TextUtils.isEmpty(messageid)) {
                                startQuanziHuatiDataDeleteTask(qzid, messageid);
                            } else {
                                setTransparentBgVisibility(View.INVISIBLE);
                                mainQuanziSendShieldDialog.dismiss();
                            }
                            break;
                        case DELETE_HUATI_COMMENT:
                            if (!TextUtils.isEmpty(qzid) && !TextUtils.isEmpty(commentid)) {
                                startQuanziHuaticommentMessagedeleteDataTask(commentid, qzid);
                            } else {
                                setTransparentBgVisibility(View.INVISIBLE);
                                mainQuanziSendShieldDialog.dismiss();
                            }
                            break;
                        case DELETE_HUATI_REPLY:
                            if (!TextUtils.isEmpty(qzid) && !TextUtils.isEmpty(recommentid)) {
                                startQuanziHuatiRecommentMessagedeleteDataTask(recommentid, qzid);
                            } else {
                                setTransparentBgVisibility(View.INVISIBLE);
                                mainQuanziSendShieldDialog.dismiss();
                            }
                            break;
                        default:
                            break;
                    }

                } else {
                    UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_on_refresh_network_error));
                }


            }
        });


        // Tapping the row flips the checkbox. setChecked fires that checkbox's change listener,
        // which does the recoloring and unchecks the other reasons.
        selectedTaishuiLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectedTaishuiCheckbox.isChecked()) {
                    selectedTaishuiCheckbox.setChecked(false);
                } else {
                    selectedTaishuiCheckbox.setChecked(true);
                }
            }
        });
        // Same toggle pattern as every reason row; the rows themselves hold no state.
        selectedFanchouLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectedFanchouCheckbox.isChecked()) {
                    selectedFanchouCheckbox.setChecked(false);
                } else {
                    selectedFanchouCheckbox.setChecked(true);
                }
            }
        });
        selectedDuoyuLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectedDuoyuCheckbox.isChecked()) {
                    selectedDuoyuCheckbox.setChecked(false);
                } else {
                    selectedDuoyuCheckbox.setChecked(true);
                }
            }
        });
        selectedLaiyuanLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectedLaiyuanCheckbox.isChecked()) {
                    selectedLaiyuanCheckbox.setChecked(false);
                } else {
                    selectedLaiyuanCheckbox.setChecked(true);
                }
            }
        });
        selectedGuanggaoLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectedGuanggaoCheckbox.isChecked()) {
                    selectedGuanggaoCheckbox.setChecked(false);
                } else {
                    selectedGuanggaoCheckbox.setChecked(true);
                }
            }
        });

        // Same toggle pattern as every reason row; the rows themselves hold no state.
        selectedYinhuiLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectedYinhuiCheckbox.isChecked()) {
                    selectedYinhuiCheckbox.setChecked(false);
                } else {
                    selectedYinhuiCheckbox.setChecked(true);
                }
            }
        });
        selectedManmaLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectedManmaCheckbox.isChecked()) {
                    selectedManmaCheckbox.setChecked(false);
                } else {
                    selectedManmaCheckbox.setChecked(true);
                }
            }
        });

        selectedMinganLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectedMinganCheckbox.isChecked()) {
                    selectedMinganCheckbox.setChecked(false);
                } else {
                    selectedMinganCheckbox.setChecked(true);
                }
            }
        });
        // Toggling this row also shows or hides the reason input, through the Else change
        // listener.
        selectedElseLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectedElseCheckbox.isChecked()) {
                    selectedElseCheckbox.setChecked(false);
                } else {
                    selectedElseCheckbox.setChecked(true);
                }
            }
        });

        // This row, bound to ll_gag_forever, toggles the forever checkbox, so hiding it for plain
        // admins removes the only way to check forever.
        selectedGagLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectedGagForeverCheckbox.isChecked()) {
                    selectedGagForeverCheckbox.setChecked(false);
                } else {
                    selectedGagForeverCheckbox.setChecked(true);
                }
            }
        });

        // Toggles the week checkbox. Its change listener unchecks forever, so the two rows act as
        // an optional single choice.
        selectedGagWeekLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectedGagWeekCheckbox.isChecked()) {
                    selectedGagWeekCheckbox.setChecked(false);
                } else {
                    selectedGagWeekCheckbox.setChecked(true);
                }
            }
        });


    }

    /**
     * Makes the nine reason checkboxes behave like radio buttons that can all be cleared. Checking
     * one unchecks the other eight, while unchecking one only restores its label color. Android
     * notifies only on a real state change, so the cascade stops after one step. Example: with
     * Taishui checked, tapping the Guanggao row checks Guanggao, whose listener unchecks Taishui,
     * and Taishui's listener then grays its own label.
     */
    private void checkedBoxChangeListener() {
        selectedTaishuiCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    selectedFanchouCheckbox.setChecked(false);
                    selectedDuoyuCheckbox.setChecked(false);
                    selectedLaiyuanCheckbox.setChecked(false);
                    selectedGuanggaoCheckbox.setChecked(false);
                    selectedYinhuiCheckbox.setChecked(false);
                    selectedManmaCheckbox.setChecked(false);
                    selectedMinganCheckbox.setChecked(false);
                    selectedElseCheckbox.setChecked(false);

                    // The checked label takes the highlight color and the unchecked label the
                    // 85-percent text color; every reason and mute listener uses this same pair.
                    selectedTaishuiTextView.setTextColor(MainQuanziShieldActivity.this.getResources().getColor(R.color.actionbar_title_background));
                } else {
                    selectedTaishuiTextView.setTextColor(MainQuanziShieldActivity.this.getResources().getColor(R.color.textview_color_transparent_85));
                }
            }
        });

        selectedFanchouCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    selectedTaishuiCheckbox.setChecked(false);
                    selectedDuoyuCheckbox.setChecked(false);
                    selectedLaiyuanCheckbox.setChecked(false);
                    selectedGuanggaoCheckbox.setChecked(false);
                    selectedYinhuiCheckbox.setChecked(false);
                    selectedManmaCheckbox.setChecked(false);
                    selectedMinganCheckbox.setChecked(false);
                    selectedElseCheckbox.setChecked(false);

                    selectedFanchouTextView.setTextColor(MainQuanziShieldActivity.this.getResources().getColor(R.color.actionbar_title_background));
                } else {
                    selectedFanchouTextView.setTextColor(MainQuanziShieldActivity.this.getResources().getColor(R.color.textview_color_transparent_85));
                }
            }
        });

        selectedDuoyuCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    selectedTaishuiCheckbox.setChecked(false);
                    selectedFanchouCheckbox.setChecked(false);
                    selectedLaiyuanCheckbox.setChecked(false);
                    selectedGuanggaoCheckbox.setChecked(false);
                    selectedYinhuiCheckbox.setChecked(false);
                    selectedManmaCheckbox.setChecked(false);
                    selectedMinganCheckbox.setChecked(false);
                    selectedElseCheckbox.setChecked(false);

                    selectedDuoyuTextView.setTextColor(MainQuanziShieldActivity.this.getResources().getColor(R.color.actionbar_title_background));
                } else {
                    selectedDuoyuTextView.setTextColor(MainQuanziShieldActivity.this.getResources().getColor(R.color.textview_color_transparent_85));
                }
            }
        });
        selectedLaiyuanCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    selectedTaishuiCheckbox.setChecked(false);
                    selectedFanchouCheckbox.setChecked(false);
                    selectedDuoyuCheckbox.setChecked(false);
                    selectedGuanggaoCheckbox.setChecked(false);
                    selectedYinhuiCheckbox.setChecked(false);
                    selectedManmaCheckbox.setChecked(false);
                    selectedMinganCheckbox.setChecked(false);
                    selectedElseCheckbox.setChecked(false);

                    selectedLaiyuanTextView.setTextColor(MainQuanziShieldActivity.this.getResources().getColor(R.color.actionbar_title_background));
                } else {
                    selectedLaiyuanTextView.setTextColor(MainQuanziShieldActivity.this.getResources().getColor(R.color.textview_color_transparent_85));
                }
            }
        });
        selectedGuanggaoCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    selectedTaishuiCheckbox.setChecked(false);
                    selectedFanchouCheckbox.setChecked(false);
                    selectedDuoyuCheckbox.setChecked(false);
                    selectedLaiyuanCheckbox.setChecked(false);
                    selectedYinhuiCheckbox.setChecked(false);
                    selectedManmaCheckbox.setChecked(false);
                    selectedMinganCheckbox.setChecked(false);
                    selectedElseCheckbox.setChecked(false);

                    selectedGuanggaoTextView.setTextColor(MainQuanziShieldActivity.this.getResources().getColor(R.color.actionbar_title_background));
                } else {
                    selectedGuanggaoTextView.setTextColor(MainQuanziShieldActivity.this.getResources().getColor(R.color.textview_color_transparent_85));
                }
            }
        });

        selectedYinhuiCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    selectedTaishuiCheckbox.setChecked(false);
                    selectedFanchouCheckbox.setChecked(false);
                    selectedDuoyuCheckbox.setChecked(false);
                    selectedLaiyuanCheckbox.setChecked(false);
                    selectedGuanggaoCheckbox.setChecked(false);
                    selectedManmaCheckbox.setChecked(false);
                    selectedMinganCheckbox.setChecked(false);
                    selectedElseCheckbox.setChecked(false);

                    selectedYinhuiTextView.setTextColor(MainQuanziShieldActivity.this.getResources().getColor(R.color.actionbar_title_background));
                } else {
                    selectedYinhuiTextView.setTextColor(MainQuanziShieldActivity.this.getResources().getColor(R.color.textview_color_transparent_85));
                }
            }
        });

        selectedManmaCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    selectedTaishuiCheckbox.setChecked(false);
                    selectedFanchouCheckbox.setChecked(false);
                    selectedDuoyuCheckbox.setChecked(false);
                    selectedLaiyuanCheckbox.setChecked(false);
                    selectedGuanggaoCheckbox.setChecked(false);
                    selectedYinhuiCheckbox.setChecked(false);
                    selectedMinganCheckbox.setChecked(false);
                    selectedElseCheckbox.setChecked(false);

                    selectedManmaTextView.setTextColor(MainQuanziShieldActivity.this.getResources().getColor(R.color.actionbar_title_background));
                } else {
                    selectedManmaTextView.setTextColor(MainQuanziShieldActivity.this.getResources().getColor(R.color.textview_color_transparent_85));
                }
            }
        });

        selectedMinganCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    selectedTaishuiCheckbox.setChecked(false);
                    selectedFanchouCheckbox.setChecked(false);
                    selectedDuoyuCheckbox.setChecked(false);
                    selectedLaiyuanCheckbox.setChecked(false);
                    selectedGuanggaoCheckbox.setChecked(false);
                    selectedYinhuiCheckbox.setChecked(false);
                    selectedManmaCheckbox.setChecked(false);
                    selectedElseCheckbox.setChecked(false);

                    selectedMinganTextView.setTextColor(MainQuanziShieldActivity.this.getResources().getColor(R.color.actionbar_title_background));
                } else {
                    selectedMinganTextView.setTextColor(MainQuanziShieldActivity.this.getResources().getColor(R.color.textview_color_transparent_85));
                }
            }
        });
        // Besides the usual exclusivity, this listener shows the input area while checked and
        // hides it otherwise. Text typed earlier stays in the EditText, but getShieldReason reads
        // it only while Else is checked.
        selectedElseCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    selectedTaishuiCheckbox.setChecked(false);
                    selectedFanchouCheckbox.setChecked(false);
                    selectedDuoyuCheckbox.setChecked(false);
                    selectedLaiyuanCheckbox.setChecked(false);
                    selectedGuanggaoCheckbox.setChecked(false);
                    selectedYinhuiCheckbox.setChecked(false);
                    selectedManmaCheckbox.setChecked(false);
                    selectedMinganCheckbox.setChecked(false);

                    selectedElseTextView.setTextColor(MainQuanziShieldActivity.this.getResources().getColor(R.color.actionbar_title_background));
                    // Hiding uses GONE rather than INVISIBLE, so the input takes no space while
                    // another reason is chosen.
                    inputReasonRelativeLayout.setVisibility(View.VISIBLE);
                } else {
                    selectedElseTextView.setTextColor(MainQuanziShieldActivity.this.getResources().getColor(R.color.textview_color_transparent_85));
                    inputReasonRelativeLayout.setVisibility(View.GONE);
                }
            }
        });

        // The mute pair excludes each other in the same way as the reasons. Neither is required,
        // and unchecking one only recolors its label.
        selectedGagForeverCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    selectedGagWeekCheckbox.setChecked(false);
                    selectedGagForeverTextView.setTextColor(MainQuanziShieldActivity.this.getResources().getColor(R.color.actionbar_title_background));
                } else {
                    selectedGagForeverTextView.setTextColor(MainQuanziShieldActivity.this.getResources().getColor(R.color.textview_color_transparent_85));
                }
            }
        });
        selectedGagWeekCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    selectedGagForeverCheckbox.setChecked(false);
                    selectedGagWeekTextView.setTextColor(MainQuanziShieldActivity.this.getResources().getColor(R.color.actionbar_title_background));
                } else {
                    selectedGagWeekTextView.setTextColor(MainQuanziShieldActivity.this.getResources().getColor(R.color.textview_color_transparent_85));
                }
            }
        });


    }


    /**
     * Returns a fixed text for the first checked reason in this priority order, the trimmed Else
     * input, or null when nothing is checked. The order here differs from the listener order, but
     * exclusivity leaves at most one box checked, so the order does not change the result.
     */
    private String getShieldReason() {
        String reason = null;
        if (selectedTaishuiCheckbox.isChecked()) {
            reason = "文章太水";
        } else if (selectedDuoyuCheckbox.isChecked()) {
            reason = "已有此内容";
        } else if (selectedFanchouCheckbox.isChecked()) {
            reason = "文章不属圈子内容范畴";
        } else if (selectedLaiyuanCheckbox.isChecked()) {
            reason = "未标明文章来源";
        } else if (selectedMinganCheckbox.isChecked()) {
            reason = "敏感信息";
        } else if (selectedGuanggaoCheckbox.isChecked()) {
            reason = "广告营销";
        } else if (selectedYinhuiCheckbox.isChecked()) {
            reason = "淫秽色情";
        } else if (selectedManmaCheckbox.isChecked()) {
            reason = "掐架谩骂";
        } else if (selectedElseCheckbox.isChecked()) {
            // The trim turns whitespace-only input into "", which the send check rejects like an
            // empty field.
            reason = reasonEditText.getText().toString().trim();
        }
        return reason;
    }


    //开始删除数据
    public void startQuanziHuatiDataDeleteTask(String qzid, String messageid) {
        Logger.LOG(TAG, ">>>>++++++startQuanziHuatiDataDeleteTask>>>>>>>>>>>>>");
        QuanziHuatiDataDeleteTask quanziHuatiDataDeleteTask = new QuanziHuatiDataDeleteTask(qzid, messageid);
        quanziHuatiDataDeleteTask.start();
    }

    //开始删除数据
    public void startQuanziHuaticommentMessagedeleteDataTask(String commentid, String qzid) {
        Logger.LOG(TAG, ">>>>++++++startQuanziHuaticommentMessagedeleteDataTask>>>>>>>>>>>>>");
        QuanziHuaticommentMessagedeleteDataTask quanziHuaticommentMessagedeleteDataTask = new QuanziHuaticommentMessagedeleteDataTask(commentid, qzid);
        quanziHuaticommentMessagedeleteDataTask.start();
    }

    //开始删除数据
    public void startQuanziHuatiRecommentMessagedeleteDataTask(String recommentid, String qzid) {
        Logger.LOG(TAG, ">>>>++++++startQuanziHuatiRecommentMessagedeleteDataTask>>>>>>>>>>>>>");
        QuanziHuatiRecommentMessagedeleteDataTask quanziHuatiRecommentMessagedeleteDataTask = new QuanziHuatiRecommentMessagedeleteDataTask(recommentid, qzid);
        quanziHuatiRecommentMessagedeleteDataTask.start();
    }


    /**
     * 屏蔽用户
     */
    public void shieldUser(final int days) {
        new Thread() {
            @Override
            public void run() {
                if (superadmin == 1) {
                    Logger.LOG(TAG, ">>>>>>++++++superadmin == 1 ++++++==");
                    String imei = IdolUtil.getIMEI(context.getApplicationContext());
                    Logger.LOG(TAG, ">>>>>>++++++imei ==" + imei);
                    Logger.LOG(TAG, ">>>>>>++++++qzid ==" + qzid);
                    Logger.LOG(TAG, ">>>>>>++++++black_userid ==" + black_userid);
                    SetUserBlackListRequest request = new SetUserBlackListRequest.Builder(qzid, black_userid, days, imei).create();
                    restHttpUtil.request(request, new ResponseListener<SetUserBlackListResponse>() {
                        @Override
                        public void onComplete(SetUserBlackListResponse response) {
                            Logger.LOG(TAG, "SetUserBlackListResponse != null" + response.toString());
                            // This response's ok field is compared as an int with 1. Any other
                            // value, or a null response, reports failure.
                            if (response != null && response.ok == 1) {
                                handler.sendEmptyMessage(SET_USER_BLACK_LIST_DONE);
                            } else {
                                handler.sendEmptyMessage(SET_USER_BLACK_LIST_FAIL);
                            }
                        }

                        @Override
                        public void onRestException(RestException e) {
                            Logger.LOG(TAG, "请求异常" + e.toString());
                            handler.sendEmptyMessage(SET_USER_BLACK_LIST_FAIL);
                        }
                    });
                } else {
                    Logger.LOG(TAG, ">>>>>>++++++superadmin != 1 ++++++==");
                    if (admin == 1) {
                        Logger.LOG(TAG, ">>>>>>++++++admin == 1 ++++++==");
                        String imei = IdolUtil.getIMEI(context.getApplicationContext());
                        Logger.LOG(TAG, ">>>>>>++++++imei ==" + imei);
                        Logger.LOG(TAG, ">>>>>>++++++qzid ==" + qzid);
                        Logger.LOG(TAG, ">>>>>>++++++black_userid ==" + black_userid);
                        // For a comment, messageid is passed as null. For a topic or a reply, the
                        // current messageid is passed, so the request is scoped to that topic.
                        if (from == DELETE_HUATI_COMMENT) {
                            QuanziGetHuatiMessageBannedUserWordRequest request = new QuanziGetHuatiMessageBannedUserWordRequest.Builder(qzid, null, black_userid).create();
                            restHttpUtil.request(request, new ResponseListener<QuanziGetHuatiMessageBannedUserWordResponse>() {
                                @Override
                                public void onComplete(QuanziGetHuatiMessageBannedUserWordResponse response) {
                                    Logger.LOG(TAG, "QuanziGetHuatiMessageBannedUserWordResponse != null" + response.toString());
                                    // Here ok is a string. Only "1", compared case-insensitively,
                                    // counts as success; null or any other text reports failure.
                                    if (response != null && response.ok != null && response.ok.equalsIgnoreCase("1")) {
                                        handler.sendEmptyMessage(SET_USER_BLACK_LIST_DONE);
                                    } else {
                                        handler.sendEmptyMessage(SET_USER_BLACK_LIST_FAIL);
                                    }
                                }

                                @Override
                                public void onRestException(RestException e) {
                                    Logger.LOG(TAG, "请求异常" + e.toString());
                                    handler.sendEmptyMessage(SET_USER_BLACK_LIST_FAIL);
                                }
                            });
                        } else {
                            QuanziGetHuatiMessageBannedUserWordRequest request = new QuanziGetHuatiMessageBannedUserWordRequest.Builder(qzid, messageid, black_userid).create();
                            restHttpUtil.request(request, new ResponseListener<QuanziGetHuatiMessageBannedUserWordResponse>() {
                                @Override
                                public void onComplete(QuanziGetHuatiMessageBannedUserWordResponse response) {
                                    Logger.LOG(TAG, "QuanziGetHuatiMessageBannedUserWordResponse != null" + response.toString());
                                    if (response != null && response.ok != null && response.ok.equalsIgnoreCase("1")) {
                                        handler.sendEmptyMessage(SET_USER_BLACK_LIST_DONE);
                                    } else {
                                        handler.sendEmptyMessage(SET_USER_BLACK_LIST_FAIL);
                                    }
                                }

                                @Override
                                public void onRestException(RestException e) {
                                    Logger.LOG(TAG, "请求异常" + e.toString());
                                    handler.sendEmptyMessage(SET_USER_BLACK_LIST_FAIL);
                                }
                            });
                        }
                    } else {
                        Logger.LOG(TAG, ">>>>>>++++++admin != 1 ++++++==");
                        String imei = IdolUtil.getIMEI(context.getApplicationContext());
                        Logger.LOG(TAG, ">>>>>>++++++imei ==" + imei);
                        Logger.LOG(TAG, ">>>>>>++++++qzid ==" + qzid);
                        Logger.LOG(TAG, ">>>>>>++++++black_userid ==" + black_userid);
                        // This branch builds the same request as the superadmin branch, including
                        // the days value and the IMEI.
                        SetUserBlackListRequest request = new SetUserBlackListRequest.Builder(qzid, black_userid, days, imei).create();
                        restHttpUtil.request(request, new ResponseListener<SetUserBlackListResponse>() {
                            @Override
                            public void onComplete(SetUserBlackListResponse response) {
                                Logger.LOG(TAG, "SetUserBlackListResponse != null" + response.toString());
                                if (response != null && response.ok == 1) {
                                    handler.sendEmptyMessage(SET_USER_BLACK_LIST_DONE);
                                } else {
                                    handler.sendEmptyMessage(SET_USER_BLACK_LIST_FAIL);
                                }
                            }

                            @Override
                            public void onRestException(RestException e) {
                                Logger.LOG(TAG, "请求异常" + e.toString());
                                handler.sendEmptyMessage(SET_USER_BLACK_LIST_FAIL);
                            }
                        });
                    }
                }
            }
        }.start();
    }

    //遮罩的可见性，取View的可见性常量
    public void setTransparentBgVisibility(int mode) {
        transparentLinearLayout.setVisibility(mode);
    }

    /**
     * Lifecycle overrides that only delegate to the superclass; nothing here pauses or cancels the
     * running request threads.
     */
    @Override
    protected void onStart() {
        super.onStart();

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Unregisters the close receiver. The catch keeps onDestroy from failing if unregistration
     * throws, for example when the receiver is not registered, and only prints the stack trace.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            if (mainReceiver != null) {
                unregisterReceiver(mainReceiver);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Declared as a non-static inner class so that onReceive can call finish on the enclosing
     * activity.
     */
    class MainReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Any broadcast with the activity_finish action closes the screen, even while a
            // request is still pending.
            if (action.equals("activity_finish")) {//收到关闭的信号
                MainQuanziShieldActivity.this.finish();
            }
        }

    }


    /**
     * 删除圈子评论回复数据-网络请求线程
     */
    class QuanziHuatiRecommentMessagedeleteDataTask extends Thread {
        /**
         * The task holds its own copies of the ids given at construction. auditinfo and the device
         * ids are still read when run executes.
         */
        private String recommentid;
        private String qzid;

        public String getRecommentid() {
            return recommentid;
        }

        public void setRecommentid(String recommentid) {
            this.recommentid = recommentid;
        }

        public String getQzid() {
            return qzid;
        }

        public void setQzid(String qzid) {
            this.qzid = qzid;
        }

        public QuanziHuatiRecommentMessagedeleteDataTask(String recommentid, String qzid) {
            this.recommentid = recommentid;
            this.qzid = qzid;
        }

        /**
         * Gathers the channel id, IMEI and MAC through IdolUtil on this worker thread, then sends
         * the reply delete with the current auditinfo. Any non-null response counts as success,
         * since ok is not inspected. A null response or a RestException reports failure.
         */
        @Override
        public void run() {
            super.run();
            String channelId = IdolUtil.getChanelId(context.getApplicationContext());
            String imei = IdolUtil.getIMEI(context.getApplicationContext());
            String mac = IdolUtil.getMac(context.getApplicationContext());
            Logger.LOG(TAG, ">>>>>>++++++channelId ==" + channelId);
            Logger.LOG(TAG, ">>>>>>++++++imei ==" + imei);
            Logger.LOG(TAG, ">>>>>>++++++mac ==" + mac);
            // Argument order for this builder: channelId, imei, mac, recommentid, qzid, auditinfo.
            RecommentMessageDeleteRequest request = new RecommentMessageDeleteRequest.Builder(channelId, imei, mac, recommentid, qzid, auditinfo).create();
            restHttpUtil.request(request, new ResponseListener<RecommentMessageDeleteResponse>() {
                @Override
                public void onComplete(RecommentMessageDeleteResponse response) {
                    if (response != null) {
                        Logger.LOG(TAG, ">>>>>>++++++IdolsocialDetailRecommentMessageDeleteResponse != null");
                        handler.sendEmptyMessage(RECOMMENT_MESSAGE_DELETE_DONE);
                    } else {
                        Logger.LOG(TAG, ">>>>>>++++++IdolsocialDetailRecommentMessageDeleteResponse == null");
                        handler.sendEmptyMessage(RECOMMENT_MESSAGE_DELETE_FAIL);
                    }
                }

                @Override
                public void onRestException(RestException e) {
                    Logger.LOG(TAG, ">>>>>>++++++onRestException error ==" + e.toString());
                    handler.sendEmptyMessage(RECOMMENT_MESSAGE_DELETE_FAIL);
                }
            });
        }

    }


    /**
     * 删除圈子评论数据-网络请求线程
     */
    class QuanziHuaticommentMessagedeleteDataTask extends Thread {
        /**
         * The ids are fixed when startQuanziHuaticommentMessagedeleteDataTask constructs the task.
         */
        private String commentid;
        private String qzid;

        public String getCommentid() {
            return commentid;
        }

        public void setCommentid(String commentid) {
            this.commentid = commentid;
        }

        public String getQzid() {
            return qzid;
        }

        public void setQzid(String qzid) {
            this.qzid = qzid;
        }

        public QuanziHuaticommentMessagedeleteDataTask(String commentid, String qzid) {
            this.commentid = commentid;
            this.qzid = qzid;
        }

        /**
         * Same flow as the reply task but with the comment request. A non-null response alone maps
         * to COMMENT_MESSAGE_DELETE_DONE, and a null response or a RestException maps to
         * COMMENT_MESSAGE_DELETE_FAIL.
         */
        @Override
        public void run() {
            super.run();
            String channelId = IdolUtil.getChanelId(context.getApplicationContext());
            String imei = IdolUtil.getIMEI(context.getApplicationContext());
            String mac = IdolUtil.getMac(context.getApplicationContext());
            Logger.LOG(TAG, ">>>>>>++++++channelId ==" + channelId);
            Logger.LOG(TAG, ">>>>>>++++++imei ==" + imei);
            Logger.LOG(TAG, ">>>>>>++++++mac ==" + mac);
            // Argument order for this builder: channelId, imei, mac, commentid, qzid, auditinfo,
            // with auditinfo read from the activity at this moment.
            CommentMessageDeleteRequest request = new CommentMessageDeleteRequest.Builder(channelId, imei, mac, commentid, qzid, auditinfo).create();
            restHttpUtil.request(request, new ResponseListener<CommentMessageDeleteResponse>() {
                @Override
                public void onComplete(CommentMessageDeleteResponse response) {
                    if (response != null) {
                        Logger.LOG(TAG, ">>>>>>++++++IdolsocialDetailcommentMessageDeleteResponse != null");
                        handler.sendEmptyMessage(COMMENT_MESSAGE_DELETE_DONE);
                    } else {
                        Logger.LOG(TAG, ">>>>>>++++++IdolsocialDetailcommentMessageDeleteResponse == null");
                        handler.sendEmptyMessage(COMMENT_MESSAGE_DELETE_FAIL);
                    }
                }

                @Override
                public void onRestException(RestException e) {
                    Logger.LOG(TAG, ">>>>>>++++++onRestException error ==" + e.toString());
                    handler.sendEmptyMessage(COMMENT_MESSAGE_DELETE_FAIL);
                }
            });
        }

    }


    /**
     * 删除圈子话题数据-网络请求线程
     */
    class QuanziHuatiDataDeleteTask extends Thread {
        /**
         * The ids are copied here so the success message can carry exactly the values this request
         * used.
         */
        private String qzid;
        private String messageid;

        public String getQzid() {
            return qzid;
        }

        public void setQzid(String qzid) {
            this.qzid = qzid;
        }

        public String getMessageid() {
            return messageid;
        }

        public void setMessageid(String messageid) {
            this.messageid = messageid;
        }

        /**
         * The parameter is named quziid but is stored as qzid.
         */
        public QuanziHuatiDataDeleteTask(String quziid, String messageid) {
            this.qzid = quziid;
            this.messageid = messageid;
        }

        /**
         * Stricter than the comment and reply tasks: success requires ok equal to "1", ignoring
         * case. Otherwise, or with a null response or a RestException, it reports
         * DELETE_QUANZI_HUATI_DETAIL_FAIL.
         */
        @Override
        public void run() {
            super.run();
            String channelId = IdolUtil.getChanelId(context.getApplicationContext());
            String imei = IdolUtil.getIMEI(context.getApplicationContext());
            String mac = IdolUtil.getMac(context.getApplicationContext());
            Logger.LOG(TAG, ">>>>>>++++++channelId ==" + channelId);
            Logger.LOG(TAG, ">>>>>>++++++imei ==" + imei);
            Logger.LOG(TAG, ">>>>>>++++++mac ==" + mac);
            // Argument order for this builder: channelId, imei, mac, qzid, messageid, auditinfo;
            // unlike the other two tasks, qzid comes before the item id.
            QuanziGetHuatiMessageDeleteRequest request = new QuanziGetHuatiMessageDeleteRequest.Builder(channelId, imei, mac, qzid, messageid, auditinfo).create();
            restHttpUtil.request(request, new ResponseListener<QuanziGetHuatiMessageDeleteResponse>() {
                @Override
                public void onComplete(QuanziGetHuatiMessageDeleteResponse response) {
                    if (response != null) {
                        Logger.LOG(TAG, ">>>>>>++++++QuanziGetHuatiMessageDeleteResponse != null");
                        if (response != null && response.ok != null && response.ok.equalsIgnoreCase("1")) {
                            Logger.LOG(TAG, ">>>>>>++++++response.ok ==1>>>>>>");
                            // A full Message with a data bundle is used instead of an empty one,
                            // so that doHandlerStuff can put qzid and messageid into the removal
                            // broadcast.
                            Message msg = new Message();
                            msg.what = DELETE_QUANZI_HUATI_DETAIL_DONE;
                            Bundle bundle = new Bundle();
                            bundle.putString("qzid", qzid);
                            bundle.putString("messageid", messageid);
                            msg.setData(bundle);
                            handler.sendMessage(msg);
                        } else {
                            Logger.LOG(TAG, ">>>>>>++++++response.ok !=1>>>>>>");
                            handler.sendEmptyMessage(DELETE_QUANZI_HUATI_DETAIL_FAIL);
                        }
                    } else {
                        Logger.LOG(TAG, ">>>>>>++++++QuanziGetHuatiMessageDeleteResponse == null");
                        handler.sendEmptyMessage(DELETE_QUANZI_HUATI_DETAIL_FAIL);
                    }
                }

                @Override
                public void onRestException(RestException e) {
                    Logger.LOG(TAG, ">>>>>>++++++onRestException error ==" + e.toString());
                    handler.sendEmptyMessage(DELETE_QUANZI_HUATI_DETAIL_FAIL);
                }
            });
        }

    }


}
