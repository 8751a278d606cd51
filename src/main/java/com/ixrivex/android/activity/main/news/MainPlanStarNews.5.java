package com.ixrivex.android.activity.main.news;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.BaseActivity;
import com.ixrivex.android.activity.main.dialog.IdolAdcloseDialog;
import com.ixrivex.android.activity.main.dialog.VipGuideDialog;
import com.ixrivex.android.activity.main.vip.IdolMainVipPrivilegeTask;
import com.ixrivex.android.apis.bean.StarInfoListItem;
import com.ixrivex.android.apis.bean.StarPlanNews;
import com.ixrivex.android.apis.bean.StarPlanNewsComment;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshListView;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.IdolUtilstatistical;
import com.ixrivex.android.util.logger.Logger;

import java.util.ArrayList;

public class MainPlanStarNews extends BaseActivity {

	/**
	 * Dispatches broadcasts by action string. Each branch reads its own extras, and actions that
	 * match no branch are ignored.
	 */
	class MainReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context cot, Intent intent) {
            if (intent.getAction().equals("news_detail_comment_click")) {
                String recommentid = intent.getExtras().getString("recommentid");
                String recommentNickname = intent.getExtras().getString("recommentNickname");
                String recommentUserId = intent.getExtras().getString("recommentUserId");
                Logger.LOG("MainPlanStarNews", ">>>>>recommentid ==" + recommentid);
                Logger.LOG("MainPlanStarNews", ">>>>>recommentNickname ==" + recommentNickname);
                Logger.LOG("MainPlanStarNews", ">>>>>recommentUserId ==" + recommentUserId);
                // The tapped comment's author is compared case-insensitively with the signed-in
                // user's id. Another user's comment opens the reply dialog, the user's own comment
                // opens the delete dialog, and a null author id only logs.
                if (recommentUserId != null && !recommentUserId.equalsIgnoreCase(UserParamSharedPreference.getInstance().getUserId(context))) {

                    // The transparent background is shown before each dialog opens.
                    setTransparentBgVisibility(View.VISIBLE);
                    mainPlanStarNewsReplyDialog.setStarid(starid);
                    mainPlanStarNewsReplyDialog.setContentId(recommentid);
                    mainPlanStarNewsReplyDialog.setNickName(recommentNickname);
                    mainPlanStarNewsReplyDialog.show();
                } else if (recommentUserId != null && recommentUserId.equalsIgnoreCase(UserParamSharedPreference.getInstance().getUserId(context))) {

                    setTransparentBgVisibility(View.VISIBLE);
                    mainPlanStarNewsReplyDeleteDialog.setStarid(starid);
                    mainPlanStarNewsReplyDeleteDialog.setContentId(recommentid);
                    mainPlanStarNewsReplyDeleteDialog.setNickName(recommentNickname);
                    mainPlanStarNewsReplyDeleteDialog.show();
                } else {
                    Logger.LOG("MainPlanStarNews", ">>>>>>>>>>>recommentUserId error ==");
                }
            } else if (intent.getAction().equals("news_detail_comment_reply")) {
                // These assign the activity fields, not locals, so the reply target outlives this
                // broadcast. Mode switches and page jumps reset it to "" and null.
                recommentid = intent.getExtras().getString("recommentid");
                recommentNickname = intent.getExtras().getString("recommentNickname");
                Logger.LOG("MainPlanStarNews", ">>>>>recommentid ==" + recommentid);
                Logger.LOG("MainPlanStarNews", ">>>>>recommentNickname ==" + recommentNickname);
                if (recommentNickname != null) {
                    Logger.LOG("MainPlanStarNews", ">>>>======recommentNickname != null>>>>>");
                    // The hint names the comment being replied to. The caret moves to the end of
                    // any text already typed so it is kept.
                    commentEditText.setHint("回复 " + recommentNickname);
                    commentEditText.setSelection(commentEditText.getText().toString().length());
                } else {
                    Logger.LOG("MainPlanStarNews", ">>>>======recommentNickname == null>>>>>");
                }
                // If the field lacks focus, requesting focus is enough. If it already has focus,
                // the keyboard is reopened only when keyboardHide records that it is hidden.
                if (!commentEditText.isFocused()) {
                    commentEditText.requestFocus();
                } else {
                    if (keyboardHide) {
                        openInputMethod();
                    }
                }

            } else if (intent.getAction().equals("news_detail_comment_delete")) {
                Bundle bundleExtra = intent.getExtras();
                if (bundleExtra != null) {
                    Logger.LOG("MainPlanStarNews", ">>>>>>++++++bundleExtra !=null>>>>>>");
                    // This local starid shadows the activity field, so the delete uses the id
                    // carried by the broadcast. Bundle.getInt returns 0 when the extra is absent.
                    int starid = bundleExtra.getInt("starid");
                    String contentId = bundleExtra.getString("contentid");
                    Logger.LOG("MainPlanStarNews", ">>>>>>++++++starid ==" + starid);
                    Logger.LOG("MainPlanStarNews", ">>>>>>++++++contentId ==" + contentId);

                    // The delete overlay is shown before either path runs, both for local "fake_"
                    // comments and for server deletes.
                    progressDeleteDarkTextView.setText(context.getResources().getString(R.string.idol_delete_comment_ing));
                    progressDeleteDarkTextView.setVisibility(View.VISIBLE);
                    loadingDeleteDarkLinearLayout.setVisibility(View.VISIBLE);
                    transparentLinearLayout.setVisibility(View.VISIBLE);
                    String name = "";
                    if (starPlanNewsDetailResponse != null) {
                        if (starPlanNewsDetailResponse.getStarinfo() != null) {
                            if (starPlanNewsDetailResponse.getStarinfo().getName() != null
                                    && !starPlanNewsDetailResponse.getStarinfo().getName().equalsIgnoreCase("") && !starPlanNewsDetailResponse.getStarinfo().getName().equalsIgnoreCase("null")) {
                                name = starPlanNewsDetailResponse.getStarinfo().getName();
                            }
                        }
                    }
                    // locally added comments carry a "fake_" id and are removed without a server call
                    if (contentId != null && contentId.startsWith("fake_")) {
                        Message msg = Message.obtain();
                        // The handler reads the id to drop from the "commentid" key of the message
                        // data.
                        msg.what = 101741;
                        Bundle bundle = new Bundle();
                        bundle.putString("commentid", contentId);
                        msg.setData(bundle);
                        handler.sendMessage(msg);
                    } else {
                        Logger.LOG("MainPlanStarNews", ">>>>>>++++++数据非假评论数据>>>>>>");
                        // Any id without the "fake_" prefix goes to the server delete, including a
                        // null contentId.
                        startDeletecomment(starid, contentId);
                    }
                }
            } else if (intent.getAction().equals("news_detail_latest_comment")) {
                Logger.LOG("MainPlanStarNews", ">>>>>>=====++++切换到新闻最新评论模式>>>>");
                // A switch happens only when the requested order differs from commentMode.
                // Repeating the current order does nothing: no overlay and no reload.
                if (commentMode != "latest") {
                    Logger.LOG("MainPlanStarNews", ">>>>>>=====++++当前非新闻最新评论模式>>>>");
                    needScrollTop = true;
                    progressDarkTextView.setText(context.getResources().getString(R.string.idol_load_latest_comment));
                    pullToRefreshListView.setVisibility(View.VISIBLE);
                    errorLinearLayout.setVisibility(View.INVISIBLE);
                    progressDarkTextView.setVisibility(View.VISIBLE);
                    loadingDarkLinearLayout.setVisibility(View.VISIBLE);
                    transparentLinearLayout.setVisibility(View.VISIBLE);
                    commentMode = "latest";
                    if (IdolUtil.checkNet(context)) {
                        // Paging restarts for the new order: working list cleared, page 1, no
                        // offset, not finished, currentMode 11, reply target cleared and
                        // maxUserFloor 0.
                        if (commentItemArrayListTemp != null) {
                            commentItemArrayListTemp.clear();
                        }
                        page = 1;
                        offset = null;
                        loadFinish = false;
                        currentMode = 11;
                        recommentid = "";
                        recommentNickname = null;
                        maxUserFloor = 0;
                        // Sources 10005 and 10009 load through
                        // startInitStarPlanNewsDetailDynaDataTask whether or not the detail has
                        // loaded. Every other source, 10001 included, loads through
                        // startInitStarPlanEditNewsSingleDataTask.
                        if (from == 10005) {
                            if (starPlanNewsDetailResponse != null && starPlanNewsDetailResponse.get_id() != null) {
                                startInitStarPlanNewsDetailDynaDataTask(11, messageId, false);
                            } else {
                                startInitStarPlanNewsDetailDynaDataTask(11, messageId, false);
                            }

                        } else if (from == 10009) {
                            if (starPlanNewsDetailResponse != null && starPlanNewsDetailResponse.get_id() != null) {
                                startInitStarPlanNewsDetailDynaDataTask(11, messageId, false);
                            } else {
                                startInitStarPlanNewsDetailDynaDataTask(11, messageId, false);
                            }

                        }  else if (from == 10001) {

                            startInitStarPlanEditNewsSingleDataTask(11, messageId);

                        } else {
                            startInitStarPlanEditNewsSingleDataTask(11, messageId);
                        }

                    } else {
                        // Offline, commentMode has already changed and the overlay is showing.
                        // Message 1047 is sent to the handler instead of starting a load.
                        handler.sendEmptyMessage(1047);
                    }
                }
            } else if (intent.getAction().equals("news_detail_earliest_comment")) {
                Logger.LOG("MainPlanStarNews", ">>>>>>=====++++切换到新闻最早评论模式>>>>");
                // Same reset and load sequence as the latest-order branch, with "earliest" as the
                // mode.
                if (commentMode != "earliest") {
                    needScrollTop = true;
                    progressDarkTextView.setText(context.getResources().getString(R.string.idol_load_earliest_comment));
                    pullToRefreshListView.setVisibility(View.VISIBLE);
                    errorLinearLayout.setVisibility(View.INVISIBLE);
                    progressDarkTextView.setVisibility(View.VISIBLE);
                    loadingDarkLinearLayout.setVisibility(View.VISIBLE);
                    transparentLinearLayout.setVisibility(View.VISIBLE);
                    commentMode = "earliest";
                    if (IdolUtil.checkNet(context)) {
                        if (commentItemArrayListTemp != null) {
                            commentItemArrayListTemp.clear();
                        }
                        page = 1;
                        offset = null;
                        loadFinish = false;
                        currentMode = 11;
                        recommentid = "";
                        recommentNickname = null;
                        maxUserFloor = 0;
                        if (from == 10005) {
                            if (starPlanNewsDetailResponse != null && starPlanNewsDetailResponse.get_id() != null) {
                                startInitStarPlanNewsDetailDynaDataTask(11, messageId, false);
                            } else {
                                startInitStarPlanNewsDetailDynaDataTask(11, messageId, false);
                            }

                        } else if (from == 10009) {
                            if (starPlanNewsDetailResponse != null && starPlanNewsDetailResponse.get_id() != null) {
                                startInitStarPlanNewsDetailDynaDataTask(11, messageId, false);
                            } else {
                                startInitStarPlanNewsDetailDynaDataTask(11, messageId, false);
                            }

                        }  else if (from == 10001) {

                            startInitStarPlanEditNewsSingleDataTask(11, messageId);

                        } else {
                            startInitStarPlanEditNewsSingleDataTask(11, messageId);
                        }

                    } else {
                        handler.sendEmptyMessage(1047);
                    }
                }
            } else if (intent.getAction().equals("news_detail_hot_comment")) {
                Logger.LOG("MainPlanStarNews", ">>>>>>=====++++切换到新闻最热评论模式>>>>");
                // Same reset and load sequence as the latest-order branch, with "hot" as the mode.
                if (commentMode != "hot") {
                    Logger.LOG("MainPlanStarNews", ">>>>>>=====++++当前非新闻最热评论模式>>>>");
                    needScrollTop = true;
                    progressDarkTextView.setText(context.getResources().getString(R.string.idol_load_hot_comment));
                    pullToRefreshListView.setVisibility(View.VISIBLE);
                    errorLinearLayout.setVisibility(View.INVISIBLE);
                    progressDarkTextView.setVisibility(View.VISIBLE);
                    loadingDarkLinearLayout.setVisibility(View.VISIBLE);
                    transparentLinearLayout.setVisibility(View.VISIBLE);
                    commentMode = "hot";
                    if (IdolUtil.checkNet(context)) {
                        if (commentItemArrayListTemp != null) {
                            commentItemArrayListTemp.clear();
                        }
                        page = 1;
                        offset = null;
                        loadFinish = false;
                        currentMode = 11;
                        recommentid = "";
                        recommentNickname = null;
                        maxUserFloor = 0;
                        if (from == 10005) {
                            if (starPlanNewsDetailResponse != null && starPlanNewsDetailResponse.get_id() != null) {
                                startInitStarPlanNewsDetailDynaDataTask(11, messageId, false);
                            } else {
                                startInitStarPlanNewsDetailDynaDataTask(11, messageId, false);
                            }

                        } else if (from == 10009) {
                            if (starPlanNewsDetailResponse != null && starPlanNewsDetailResponse.get_id() != null) {
                                startInitStarPlanNewsDetailDynaDataTask(11, messageId, false);
                            } else {
                                startInitStarPlanNewsDetailDynaDataTask(11, messageId, false);
                            }

                        }  else if (from == 10001) {

                            startInitStarPlanEditNewsSingleDataTask(11, messageId);

                        } else {
                            startInitStarPlanEditNewsSingleDataTask(11, messageId);
                        }

                    } else {
                        handler.sendEmptyMessage(1047);
                    }
                }
            } else if (intent.getAction().equals("news_detail_comment_page_jump")) {
                Logger.LOG("MainPlanStarNews", ">>>>>>>=====news_detail_comment_page_jump>>>>>>");
                // The page comes straight from the broadcast and is not reset to 1. Bundle.getInt
                // gives 0 if the extra is missing.
                int page_get = intent.getExtras().getInt("page");
                Logger.LOG("MainPlanStarNews", ">>>>>>>=====page ==" + page_get);
                page = page_get;
                if (commentItemArrayListTemp != null && commentItemArrayListTemp.size() > 0) {
                    commentItemArrayListTemp.clear();
                }
                offset = null;
                loadFinish = false;
                currentMode = 11;
                recommentid = "";
                recommentNickname = null;
                maxUserFloor = 0;

                loadingDarkPagejumpLinearLayout.setVisibility(View.VISIBLE);
                // Unlike a mode switch, a page jump does not start a task here. Loading goes
                // through handler message 1050 after the page-jump overlay is shown.
                handler.sendEmptyMessage(1050);

            } else if (intent.getAction().equals("main_edit_news_audit_approve_news_main")) {
                Logger.LOG("MainPlanStarNews", ">>>>>>>=====main_edit_news_audit_approve_news_main>>>>>>");
                Bundle bundleExtra = intent.getExtras();
                if (bundleExtra != null) {
                    Logger.LOG("MainPlanStarNews", ">>>>>>++++++bundleExtra !=null>>>>>>");
                    String _id = bundleExtra.getString("_id");
                    int status = bundleExtra.getInt("status");
                    Logger.LOG("MainPlanStarNews", ">>>>>>++++++_id ==" + _id);
                    Logger.LOG("MainPlanStarNews", ">>>>>>++++++status ==" + status);

                    setTransparentBgVisibility(View.VISIBLE);
                    mainPlanStarNewsAuditApproveDialog.set_id(_id);
                    mainPlanStarNewsAuditApproveDialog.setStatus(status);
                    mainPlanStarNewsAuditApproveDialog.show();
                } else {
                    Logger.LOG("MainPlanStarNews", ">>>>>>++++++bundleExtra ==null>>>>>>");
                }
            } else if (intent.getAction().equals("main_edit_news_audit_approve_confirm_news_main")) {
                Logger.LOG("MainPlanStarNews", ">>>>>>>=====main_edit_news_audit_approve_confirm_news_main>>>>>>");
                Bundle bundleExtra = intent.getExtras();
                if (bundleExtra != null) {
                    Logger.LOG("MainPlanStarNews", ">>>>>>++++++bundleExtra !=null>>>>>>");
                    String _id = bundleExtra.getString("_id");
                    int status = bundleExtra.getInt("status");
                    int from = bundleExtra.getInt("from");
                    Logger.LOG("MainPlanStarNews", ">>>>>>++++++_id ==" + _id);
                    Logger.LOG("MainPlanStarNews", ">>>>>>++++++status ==" + status);
                    Logger.LOG("MainPlanStarNews", ">>>>>>++++++from ==" + from);

                    // newsStatusMode is set before the task starts and is passed to it. 100840
                    // marks the approve path and 100841 the shield path.
                    newsStatusMode = 100840;
                    setTransparentBgVisibility(View.VISIBLE);
                    mainPlanStarNewsAuditResultDialog.setAuditResultMode(170041);
                    mainPlanStarNewsAuditResultDialog.show();

                    // The decision is re-broadcast under the action without the "_news_main"
                    // suffix, tagged from 14008. The incoming from extra is only logged.
                    Intent intentReList = new Intent();
                    intentReList.setAction("main_edit_news_audit_approve_confirm");
                    Bundle bundle = new Bundle();
                    bundle.putString("_id", _id);
                    bundle.putInt("status", status);
                    bundle.putInt("from", 14008);
                    intentReList.putExtras(bundle);
                    cot.sendBroadcast(intentReList);

                    // Without a network, the result dialog and the re-broadcast have already gone
                    // out, but no status change task starts.
                    if (IdolUtil.checkNet(context)) {
                        startInitNewsChangeStatusDataTask(newsStatusMode, starid, _id, status, null);
                    }
                } else {
                    Logger.LOG("MainPlanStarNews", ">>>>>>++++++bundleExtra ==null>>>>>>");
                }
            } else if (intent.getAction().equals("main_edit_news_audit_shield_news_main")) {
                Logger.LOG("MainPlanStarNews", ">>>>>>>=====main_edit_news_audit_shield_news_main>>>>>>");
                Bundle bundleExtra = intent.getExtras();
                if (bundleExtra != null) {
                    Logger.LOG("MainPlanStarNews", ">>>>>>++++++bundleExtra !=null>>>>>>");
                    String _id = bundleExtra.getString("_id");
                    int status = bundleExtra.getInt("status");
                    Logger.LOG("MainPlanStarNews", ">>>>>>++++++_id ==" + _id);
                    Logger.LOG("MainPlanStarNews", ">>>>>>++++++status ==" + status);

                    setTransparentBgVisibility(View.VISIBLE);
                    mainPlanStarNewsAuditShieldDialog.set_id(_id);
                    mainPlanStarNewsAuditShieldDialog.setStatus(status);
                    mainPlanStarNewsAuditShieldDialog.show();
                    // Clearing these window flags lets the dialog window take focus and the soft
                    // keyboard. The soft input mode then shows the keyboard and resizes the window
                    // for it.
                    mainPlanStarNewsAuditShieldDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                            | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                    mainPlanStarNewsAuditShieldDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
                            | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                    openInputMethod();
                } else {
                    Logger.LOG("MainPlanStarNews", ">>>>>>++++++bundleExtra ==null>>>>>>");
                }
            } else if (intent.getAction().equals("main_edit_news_audit_shield_confirm_news_main")) {
                Logger.LOG("MainPlanStarNews", ">>>>>>>=====main_edit_news_audit_shield_confirm_news_main>>>>>>");
                Bundle bundleExtra = intent.getExtras();
                if (bundleExtra != null) {
                    Logger.LOG("MainPlanStarNews", ">>>>>>++++++bundleExtra !=null>>>>>>");
                    String _id = bundleExtra.getString("_id");
                    int status = bundleExtra.getInt("status");
                    String returnText = bundleExtra.getString("returnText");
                    int from = bundleExtra.getInt("from");
                    Logger.LOG("MainPlanStarNews", ">>>>>>++++++_id ==" + _id);
                    Logger.LOG("MainPlanStarNews", ">>>>>>++++++status ==" + status);
                    Logger.LOG("MainPlanStarNews", ">>>>>>++++++returnText ==" + returnText);
                    Logger.LOG("MainPlanStarNews", ">>>>>>++++++from ==" + from);

                    newsStatusMode = 100841;
                    setTransparentBgVisibility(View.VISIBLE);
                    mainPlanStarNewsAuditResultDialog.setAuditResultMode(170048);
                    mainPlanStarNewsAuditResultDialog.show();

                    Intent intentReList = new Intent();
                    intentReList.setAction("main_edit_news_audit_shield_confirm");
                    Bundle bundle = new Bundle();
                    bundle.putString("_id", _id);
                    bundle.putInt("status", status);
                    bundle.putInt("from", 14008);
                    intentReList.putExtras(bundle);
                    cot.sendBroadcast(intentReList);

                    if (IdolUtil.checkNet(context)) {
                        // returnText is forwarded only on the shield path. The approve path passes
                        // null.
                        startInitNewsChangeStatusDataTask(newsStatusMode, starid, _id, status, returnText);
                    }
                } else {
                    Logger.LOG("MainPlanStarNews", ">>>>>>++++++bundleExtra ==null>>>>>>");
                }
            } else if (intent.getAction().equals("idol_ad_close_dialog")) {
                Logger.LOG("MainPlanStarNews", ">>>>>>>=====idol_ad_close_dialog>>>>>>");
                Bundle bundleExtra = intent.getExtras();
                if (bundleExtra != null) {
                    Logger.LOG("MainPlanStarNews", ">>>>>>>=====bundleExtra != null>>>>>>");
                    idolAdcloseType = bundleExtra.getInt("type");
                    idolAdcloseid = bundleExtra.getString("_id");
                    Logger.LOG("MainPlanStarNews", ">>>>>>>=====idolAdcloseType ==" + idolAdcloseType);
                    Logger.LOG("MainPlanStarNews", ">>>>>>>=====idolAdcloseid ==" + idolAdcloseid);
                    if (idolAdcloseType == 5) {
                        Logger.LOG("MainPlanStarNews", ">>>>>>>=====idolAdcloseType == IdolAdcloseDialog.IDOL_AD_TYPE_NEWS_DETAIL>>>>>>");
                        Logger.LOG("MainPlanStarNews", ">>>>>>++++++idolAdcloseid ==" + idolAdcloseid);
                        Logger.LOG("MainPlanStarNews", ">>>>>>++++++MainPlanStarNews.this.messageId ==" + messageId);
                        // Only a close request for type 5 whose _id matches this news id, compared
                        // case-insensitively, is acted on. It also needs idolAdcloseDialog to
                        // exist.
                        if (idolAdcloseid != null && idolAdcloseid.equalsIgnoreCase(messageId)) {
                            Logger.LOG("MainPlanStarNews", ">>>>>>++++++idolAdcloseid !=null>>>>>>");
                            if (idolAdcloseDialog != null) {
                                Logger.LOG("MainPlanStarNews", ">>>>>>++++++idolAdcloseDialog != null>>>>>>");
                                if (starInfoListItem != null) {
                                    Logger.LOG("MainPlanStarNews", ">>>>>>++++++starInfoListItem != null>>>>>>");

                                    IdolUtilstatistical.initUpUserVipFeedAdView(starInfoListItem);

                                    // Only status 0 shows the VIP guide dialog. Statuses 1 to 3
                                    // and any other value do nothing.
                                    IdolMainVipPrivilegeTask.initVipPrivilege(new IdolMainVipPrivilegeTask.InitVipPrivilegeListener() {
                                        @Override
                                        public void privilegeStatus(int status) {
                                            switch (status) {
                                                case 0:
                                                    // The dialog is posted through the list view so it
                                                    // is built and shown on the UI thread, after the
                                                    // listener returns.
                                                    listView.post(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            VipGuideDialog vipGuideDialog = new VipGuideDialog(MainPlanStarNews.this);
                                                            vipGuideDialog.setFrom(1);
                                                            vipGuideDialog.setEventListener(new VipGuideDialog.EventListener() {
                                                                @Override
                                                                public void confirmClick() {
                                                                    IdolUtilstatistical.getInstance();
                                                                    IdolUtilstatistical.sensorIdolPrivilegefeedAdclick();
                                                                }

                                                                @Override
                                                                public void dismissed() {

                                                                }
                                                            });
                                                            vipGuideDialog.show();
                                                        }
                                                    });
                                                    break;
                                                case 1:
                                                case 2:
                                                case 3:
                                                    break;
                                                default:
                                                    break;
                                            }
                                        }
                                    }, 1);
                                } else {
                                    // Without star info, this broadcast only starts fetching it.
                                    // The VIP check waits for a later close request.
                                    startInitStarInfoSingleDataTask(starid);
                                }

                            }
                        }

                    }
                }
            } else if (intent.getAction().equals("idol_vip_pay_done")) {
                Logger.LOG("MainPlanStarNews", ">>>>>>>=====idol_ad_close_all>>>>>>");
                Bundle bundleExtra = intent.getExtras();
                if (bundleExtra != null) {
                    Logger.LOG("MainPlanStarNews", ">>>>>>>=====bundleExtra != null>>>>>>");
                    int type = bundleExtra.getInt("type");
                    Logger.LOG("MainPlanStarNews", ">>>>>>>=====type ==" + type);
                    // Only type 5 affects this screen. Other types are logged and ignored.
                    if (type == 5) {
                        Logger.LOG("MainPlanStarNews", ">>>>>>>=====type == IdolAdcloseDialog.IDOL_AD_TYPE_NEWS_DETAIL>>>>>>");
                        Logger.LOG("MainPlanStarNews", ">>>>>>++++++MainPlanStarNews.this.messageId ==" + messageId);
                        // drop the ad items now that the user is a VIP
                        if (commentItemArrayListTemp != null && commentItemArrayListTemp.size() > 0) {
                            Logger.LOG("MainPlanStarNews", ">>>>>>>=====MainPlanStarNews.this.commentItemArrayListTemp != null>>>>>>");
                            for (int i = 0; i < commentItemArrayListTemp.size(); i++) {
                                StarPlanNewsComment starPlanNewsComment = commentItemArrayListTemp.get(i);
                                if (starPlanNewsComment != null) {
                                    if (starPlanNewsComment.getItemType() == 7) {
                                        Logger.LOG("MainPlanStarNews", ">>>>>>>=====starPlanNewsComment != null>>>>>>");
                                        commentItemArrayListTemp.remove(i);
                                    }
                                }
                            }
                        }

                        if (commentItemArrayListTemp != null && commentItemArrayListTemp.size() > 0) {
                            Logger.LOG("MainPlanStarNews", ">>>>>>>=====MainPlanStarNews.this.commentItemArrayListTemp != null>>>>>>");
                            for (int i = 0; i < commentItemArrayListTemp.size(); i++) {
                                StarPlanNewsComment starPlanNewsComment = commentItemArrayListTemp.get(i);
                                if (starPlanNewsComment != null) {
                                    if (starPlanNewsComment.getItemType() == 8) {
                                        Logger.LOG("MainPlanStarNews", ">>>>>>>=====starPlanNewsComment != null>>>>>>");
                                        commentItemArrayListTemp.remove(i);
                                    }
                                }
                            }
                        }

                        // The adapter's list is rebuilt from the working list: clear it, copy
                        // every remaining item across in order, then hand it to the adapter and
                        // notify.
                        if (commnetItemArrayList != null && commnetItemArrayList.size() > 0) {
                            Logger.LOG("MainPlanStarNews", ">>>>>>>++++++MainPlanStarNews.this.commnetItemArrayList != null>>>>>>>");
                            commnetItemArrayList.clear();
                        }

                        if (commentItemArrayListTemp != null && commentItemArrayListTemp.size() > 0) {
                            Logger.LOG("MainPlanStarNews", ">>>>>>>++++++MainPlanStarNews.this.commentItemArrayListTemp != null>>>>>>>");
                            for (int i = 0; i < commentItemArrayListTemp.size(); i++) {
                                StarPlanNewsComment starPlanNewsComment = commentItemArrayListTemp.get(i);
                                commnetItemArrayList.add(starPlanNewsComment);
                            }
                        }
                        mainPlanStarNewsAdapter.setStarPlanNewsCommentArrayList(commnetItemArrayList);

                        mainPlanStarNewsAdapter.notifyDataSetChanged();

                        // Hiding every loading overlay is wrapped so that an exception here still
                        // lets the list scroll to the top and end the pull-to-refresh below.
                        try {
                            refreshImageView.clearAnimation();
                            refreshImageView.setVisibility(View.INVISIBLE);
                            refreshBrightImageView.clearAnimation();
                            refreshBrightImageView.setVisibility(View.INVISIBLE);
                            loadingBrightRelativeLayout.setVisibility(View.INVISIBLE);
                            progressDarkTextView.setVisibility(View.INVISIBLE);
                            loadingDarkLinearLayout.setVisibility(View.INVISIBLE);
                            loadingDarkPagejumpLinearLayout.setVisibility(View.INVISIBLE);
                            loadingDeleteDarkLinearLayout.setVisibility(View.INVISIBLE);

                            pullToRefreshListView.setVisibility(View.VISIBLE);
                            publishcommentLinearLayout.setVisibility(View.VISIBLE);
                            transparentLinearLayout.setVisibility(View.INVISIBLE);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // After the rebuild, the list jumps to the first row and any pending
                        // pull-to-refresh is marked complete.
                        listView.setSelection(0);
                        pullToRefreshListView.onRefreshComplete();

                    }
                }
            } else if (intent.getAction().equals("idol_star_plan_news_finish")) {
                // Both finish actions close this screen without any other cleanup here.
                Logger.LOG("MainPlanStarNews", ">>>>>>>=====idol_star_plan_news_finish>>>>>>");
                finish();
            } else if (intent.getAction().equals("activity_finish")) {
                Logger.LOG("MainPlanStarNews", ">>>>>>>=====activity_finish>>>>>>");
                finish();
            }
        }

	}

	private Context context;

	private RelativeLayout loadingBrightRelativeLayout;
	private ImageView refreshImageView;

	private LinearLayout loadingDarkLinearLayout;
	private ImageView refreshBrightImageView;
	private TextView progressDarkTextView;

	private LinearLayout loadingDarkPagejumpLinearLayout;
	private LinearLayout loadingDeleteDarkLinearLayout;
	private TextView progressDeleteDarkTextView;
	private LinearLayout transparentLinearLayout;

	private PullToRefreshListView pullToRefreshListView;
	private ListView listView;

	/**
	 * Set on every comment-order switch, so the reloaded list is expected to return to the top.
	 */
	private boolean needScrollTop = false;

	private StarPlanNews starPlanNewsDetailResponse;

	private MainPlanStarNewsAdapter mainPlanStarNewsAdapter;
	private MainPlanStarNewsAuditApproveDialog mainPlanStarNewsAuditApproveDialog;
	private MainPlanStarNewsAuditResultDialog mainPlanStarNewsAuditResultDialog;
	private MainPlanStarNewsAuditShieldDialog mainPlanStarNewsAuditShieldDialog;
	private MainPlanStarNewsReplyDeleteDialog mainPlanStarNewsReplyDeleteDialog;
	private MainPlanStarNewsReplyDialog mainPlanStarNewsReplyDialog;
	private IdolAdcloseDialog idolAdcloseDialog;

	private boolean loadFinish;
	private String messageId;
	private String offset;

	private LinearLayout errorLinearLayout;

	/**
	 * Starts at 10 and is set to 11 whenever the comment list restarts from the first load.
	 */
	private int currentMode = 10;
	/**
	 * Defaults to the shield value 100841. The approve confirmation overwrites it with 100840.
	 */
	private int newsStatusMode = 100841;

	private LinearLayout publishcommentLinearLayout;
	private EditText commentEditText;

	/**
	 * Reply target. It is reset to "" with a null nickname whenever the comment list restarts or
	 * jumps page.
	 */
	private String recommentid = "";
	private String recommentNickname;
	/**
	 * Holds "latest", "earliest" or "hot" as set by the receiver, and starts at "latest".
	 */
	private String commentMode = "latest";

	/**
	 * Read before reopening the keyboard when the comment field already has focus.
	 */
	private boolean keyboardHide = true;

	/**
	 * The page is 1-based, reset to 1 on an order switch and set directly by a page jump.
	 */
	private int page = 1;

	/**
	 * Reset to 0 on every order switch and page jump.
	 */
	private int maxUserFloor = 0;
	private StarInfoListItem starInfoListItem;
	private int starid;

	/**
	 * Source code of this screen, 10005 by default. It selects which task reloads comments.
	 */
	private int from = 10005;
	private int idolAdcloseType;
	private String idolAdcloseid;
	/**
	 * The list handed to the adapter. It is rebuilt in full from commentItemArrayListTemp rather
	 * than edited in place.
	 */
	private ArrayList<StarPlanNewsComment> commnetItemArrayList = new ArrayList<StarPlanNewsComment>();
	/**
	 * Working list of loaded comments. It is cleared on order switches and page jumps, and ad
	 * items are removed from it after a VIP payment.
	 */
	private ArrayList<StarPlanNewsComment> commentItemArrayListTemp = new ArrayList<StarPlanNewsComment>();
	/**
	 * The handler holds this activity and receives the numbered messages sent by the receiver.
	 */
	myHandler handler = new myHandler(MainPlanStarNews.this);

}
