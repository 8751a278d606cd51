package com.ixrivex.android.activity.main.quanzi;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;

import com.ixrivex.android.activity.main.base.BaseActivity;
import com.ixrivex.android.ads.api.template.ApiTemplateView;
import com.ixrivex.android.ads.entity.AdRequestEntity;
import com.ixrivex.android.ads.entity.AdSize;
import com.ixrivex.android.ads.entity.AdSizeFactory;
import com.ixrivex.android.ads.entity.ExpressViewType;
import com.ixrivex.android.ads.presenter.ExpressAdPresenter;
import com.ixrivex.android.ads.presenter.Listener.ExpressListener;
import com.ixrivex.android.ads.report.SensorStatisticsManager;
import com.ixrivex.android.apis.bean.QuanziHuatiMessage;
import com.ixrivex.android.apis.bean.QuanziNew;
import com.ixrivex.android.apis.sensors.ReportApi;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.util.logger.Logger;
import com.ixrivex.android.util.logger.Logs;
import com.qq.e.ads.nativ.NativeExpressADView;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

// 帖子详情
public class MainQuanziHuatiDetail extends BaseActivity {

    private ExpressAdPresenter expressAdPresenter;
    private List<ApiTemplateView> apiTemplateViews;
    private List<NativeExpressADView> nativeExpressADViews;
    private Context context;
    private RelativeLayout view;
    /**
     * The handler is built with this activity, and every ad callback posts to it.
     */
    myHandler handler = new myHandler(this);

    private String starid;
    private QuanziNew quanziNew;
    private QuanziHuatiMessage quanziHuatiMessage;
    private String qzid;
    private int mCommentMode;
    private String collectionId;

    private void initUpMainQuanziHuatiDetail_comment() {
        try {
            Map map = new HashMap();

            // If quanziHuatiMessage is null this line throws before any null check, the catch
            // below swallows it, and no report is sent.
            map.put("post_id", quanziHuatiMessage.get_id());

            // Circle name comes from quanziNew first, then the post's own circle, else "". An
            // empty title or the literal text "null" (any case) counts as absent.
            if (this.quanziNew != null && this.quanziNew.getTitle() != null && !this.quanziNew.getTitle().equalsIgnoreCase("")
                    && !this.quanziNew.getTitle().equalsIgnoreCase("null")) {
                map.put("circle_name", this.quanziNew.getTitle());
            } else {
                if (this.quanziHuatiMessage != null && this.quanziHuatiMessage.getQuanzi() != null && this.quanziHuatiMessage.getQuanzi().getTitle() != null
                        && !this.quanziHuatiMessage.getQuanzi().getTitle().equalsIgnoreCase("")
                        && !this.quanziHuatiMessage.getQuanzi().getTitle().equalsIgnoreCase("null")) {
                    Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++quanziHuatiMessage title !=null>>>>>>");
                    map.put("circle_name", this.quanziHuatiMessage.getQuanzi().getTitle());
                } else {
                    map.put("circle_name", "");
                }
            }

            // Circle id uses the same two sources, then falls back to qzid, and sends "" only when
            // all three are empty.
            if (this.quanziNew != null && this.quanziNew.get_id() != null && !this.quanziNew.get_id().equalsIgnoreCase("") && !this.quanziNew.get_id().equalsIgnoreCase("null")) {
                map.put("circle_id", this.quanziNew.get_id());
            } else {
                if (this.quanziHuatiMessage != null && this.quanziHuatiMessage.getQuanzi() != null && this.quanziHuatiMessage.getQuanzi().get_id() != null
                        && !this.quanziHuatiMessage.getQuanzi().get_id().equalsIgnoreCase("")
                        && !this.quanziHuatiMessage.getQuanzi().get_id().equalsIgnoreCase("null")) {
                    Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++quanziHuatiMessage title !=null>>>>>>");
                    map.put("circle_id", this.quanziHuatiMessage.getQuanzi().get_id());
                } else {
                    if (!TextUtils.isEmpty(qzid)) {
                        map.put("circle_id", qzid);
                    } else {
                        map.put("circle_id", "");
                    }
                }
            }

            // Defaults apply when neither source qualifies: star_id "0" and star_name "".
            int star_id = 0;
            String star_name = "";
            // quanziNew wins only with a positive starid, so a quanziNew whose starid is 0 falls
            // through. For example, starid 0 with a valid post circle takes star_id and star_name
            // from the post's circle instead.
            if (this.quanziNew != null && this.quanziNew.getStarid() > 0) {
                star_id = this.quanziNew.getStarid();
                star_name = this.quanziNew.getTitle();
            } else {
                // This fallback checks the circle id, not its starid or title, so it can still set
                // star_id 0 or a null star_name.
                if (this.quanziHuatiMessage != null && this.quanziHuatiMessage.getQuanzi() != null && this.quanziHuatiMessage.getQuanzi().get_id() != null
                        && !this.quanziHuatiMessage.getQuanzi().get_id().equalsIgnoreCase("")
                        && !this.quanziHuatiMessage.getQuanzi().get_id().equalsIgnoreCase("null")) {
                    star_id = this.quanziHuatiMessage.getQuanzi().getStarid();
                    star_name = this.quanziHuatiMessage.getQuanzi().getTitle();
                }
            }
            // Sent as text, so 12 becomes "12" and the default becomes "0".
            map.put("star_id", star_id + "");
            map.put("star_name", star_name);

            if (this.quanziHuatiMessage != null) {
                // post_type is is_activity as text; "0" is used when there is no post.
                map.put("post_type", quanziHuatiMessage.getIs_activity() + "");
            } else {
                map.put("post_type", "0");
            }

            ReportApi.mtaRequst(map, "MainQuanziHuatiDetail_comment");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each call builds and starts a new task; repeated calls are not merged or cancelled.
     */
    public void startQuanziHuaticommentMessagedeleteDataTask(String max_id, String qzid) {
        Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++startQuanziHuaticommentMessagedeleteDataTask>>>>>>>>>>>>>");
        QuanziHuaticommentMessagedeleteDataTask quanziHuaticommentMessagedeleteDataTask = new QuanziHuaticommentMessagedeleteDataTask(max_id, qzid);
        quanziHuaticommentMessagedeleteDataTask.start();
    }

    /**
     * Builds the same fields as the comment report but sends them under the deletion event name.
     */
    private void initUpMainQuanziHuatiDetail_comment_del() {
        try {
            Map map = new HashMap();
            map.put("post_id", quanziHuatiMessage.get_id());

            if (this.quanziNew != null && this.quanziNew.getTitle() != null && !this.quanziNew.getTitle().equalsIgnoreCase("")
                    && !this.quanziNew.getTitle().equalsIgnoreCase("null")) {
                map.put("circle_name", this.quanziNew.getTitle());
            } else {
                if (this.quanziHuatiMessage != null && this.quanziHuatiMessage.getQuanzi() != null && this.quanziHuatiMessage.getQuanzi().getTitle() != null
                        && !this.quanziHuatiMessage.getQuanzi().getTitle().equalsIgnoreCase("")
                        && !this.quanziHuatiMessage.getQuanzi().getTitle().equalsIgnoreCase("null")) {
                    Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++quanziHuatiMessage title !=null>>>>>>");
                    map.put("circle_name", this.quanziHuatiMessage.getQuanzi().getTitle());
                } else {
                    map.put("circle_name", "");
                }
            }

            // Unlike the comment report, circle_id here has no qzid fallback and becomes "" once
            // both sources are absent.
            if (this.quanziNew != null && this.quanziNew.get_id() != null && !this.quanziNew.get_id().equalsIgnoreCase("") && !this.quanziNew.get_id().equalsIgnoreCase("null")) {
                map.put("circle_id", this.quanziNew.get_id());
            } else {
                if (this.quanziHuatiMessage != null && this.quanziHuatiMessage.getQuanzi() != null && this.quanziHuatiMessage.getQuanzi().get_id() != null
                        && !this.quanziHuatiMessage.getQuanzi().get_id().equalsIgnoreCase("")
                        && !this.quanziHuatiMessage.getQuanzi().get_id().equalsIgnoreCase("null")) {
                    Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++quanziHuatiMessage title !=null>>>>>>");
                    map.put("circle_id", this.quanziHuatiMessage.getQuanzi().get_id());
                } else {
                    map.put("circle_id", "");
                }
            }

            int star_id = 0;
            String star_name = "";
            if (this.quanziNew != null && this.quanziNew.getStarid() > 0) {
                star_id = this.quanziNew.getStarid();
                star_name = this.quanziNew.getTitle();
            } else {
                if (this.quanziHuatiMessage != null && this.quanziHuatiMessage.getQuanzi() != null && this.quanziHuatiMessage.getQuanzi().get_id() != null
                        && !this.quanziHuatiMessage.getQuanzi().get_id().equalsIgnoreCase("")
                        && !this.quanziHuatiMessage.getQuanzi().get_id().equalsIgnoreCase("null")) {
                    star_id = this.quanziHuatiMessage.getQuanzi().getStarid();
                    star_name = this.quanziHuatiMessage.getQuanzi().getTitle();
                }
            }
            map.put("star_id", star_id + "");
            map.put("star_name", star_name);

            if (this.quanziHuatiMessage != null) {
                map.put("post_type", quanziHuatiMessage.getIs_activity() + "");
            } else {
                map.put("post_type", "0");
            }

            ReportApi.mtaRequst(map, "MainQuanziHuatiDetail_comment_del");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Like the comment deletion starter, each call starts its own task.
     */
    public void startQuanziHuatiRecommentMessagedeleteDataTask(String max_id, String qzid) {
        Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++startQuanziHuatiRecommentMessagedeleteDataTask>>>>>>>>>>>>>");
        QuanziHuatiRecommentMessagedeleteDataTask quanziHuatiRecommentMessagedeleteDataTask = new QuanziHuatiRecommentMessagedeleteDataTask(max_id, qzid);
        quanziHuatiRecommentMessagedeleteDataTask.start();
    }

    /**
     * qzid is passed straight through; an empty or null value is not checked here.
     */
    public void startQuanziAuthorityTask(String qzid) {
        Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++startQuanziAuthorityTask>>>>>>>>>>>>>");
        QuanziAuthorityTask quanziAuthorityTask = new QuanziAuthorityTask(qzid);
        quanziAuthorityTask.start();
    }

    public void startInitQuanziHuatiTopHomePageTask(String max_id, String qzid) {
        Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++startInitQuanziHuatiTopHomePageTask>>>>>>>>>>>>>");
        InitQuanziHuatiTopHomePageTask initQuanziHuatiTopHomePageTask = new InitQuanziHuatiTopHomePageTask(max_id, qzid);
        initQuanziHuatiTopHomePageTask.start();
    }

    public void startInitQuanziHuatiunTopHomePageTask(String max_id, String qzid) {
        Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++startInitQuanziHuatiunTopHomePageTask>>>>>>>>>>>>>");
        InitQuanziHuatiunTopHomePageTask initQuanziHuatiunTopHomePageTask = new InitQuanziHuatiunTopHomePageTask(max_id, qzid);
        initQuanziHuatiunTopHomePageTask.start();
    }

    public void startInitQuanziHuatiTopTask(String max_id, String qzid) {
        Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++startInitQuanziHuatiTopTask>>>>>>>>>>>>>");
        InitQuanziHuatiTopTask initQuanziHuatiTopTask = new InitQuanziHuatiTopTask(max_id, qzid);
        initQuanziHuatiTopTask.start();
    }

    public void startInitQuanziHuatiunTopTask(String max_id, String qzid) {
        Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++startInitQuanziHuatiunTopTask>>>>>>>>>>>>>");
        InitQuanziHuatiunTopTask initQuanziHuatiunTopTask = new InitQuanziHuatiunTopTask(max_id, qzid);
        initQuanziHuatiunTopTask.start();
    }

    /**
     * isRefreshData is forwarded unchanged to the task.
     */
    public void startInitQuanziHuatiEssenceTask(String max_id, String qzid, int isRefreshData) {
        Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++startInitQuanziHuatiEssenceTask>>>>>>>>>>>>>");
        InitQuanziHuatiEssenceTask initQuanziHuatiEssenceTask = new InitQuanziHuatiEssenceTask(max_id, qzid, isRefreshData);
        initQuanziHuatiEssenceTask.start();
    }

    private void requestAd() {

        // Both lists are cleared so only this request's result is held; each load callback fills
        // just one of them.
        apiTemplateViews = null;
        nativeExpressADViews = null;

        //1.构造广告请求对象
        AdSize adSize = new AdSize(AdSizeFactory.SIZE_8.getWidth(), AdSizeFactory.SIZE_8.getHeight());
        AdRequestEntity requestEntity = new AdRequestEntity(4, "idol_gdt_open_huati_detail",
                "GDT_POS_ID_PLACEHOLDER", adSize, 1);
        // Every load path, API, SDK or no ad, sends the same handler message, so the page is
        // notified whether or not an ad arrived. mCommentMode is read when a callback fires, not
        // when the request is made.
        expressAdPresenter.requestExpress(context, requestEntity, ExpressViewType.LEFT_IMAGE, "", qzid, new ExpressListener() {
            @Override
            public void onApiLoaded(List<ApiTemplateView> views) {
                Logs.d("ExpressAdPresenter onApiLoaded " + views.size());
                apiTemplateViews = views;
                Message msg1 = Message.obtain();
                msg1.what = 1747480;
                Bundle bundle = new Bundle();
                // The comment mode travels with the message so the handler receives it together
                // with the notification.
                bundle.putInt("commentMode", mCommentMode);
                msg1.setData(bundle);
                handler.sendMessage(msg1);
            }

            @Override
            public void onSdkLoaded(List<NativeExpressADView> views) {
                Logs.d("ExpressAdPresenter onSdkLoaded " + views.size());
                nativeExpressADViews = views;
                Message msg1 = Message.obtain();
                msg1.what = 1747480;
                Bundle bundle = new Bundle();
                bundle.putInt("commentMode", mCommentMode);
                msg1.setData(bundle);
                handler.sendMessage(msg1);
            }

            @Override
            public void onApiClicked(ApiTemplateView view) {
                Logs.d("ExpressAdPresenter onApiClicked " + view);
                // API and SDK clicks are tracked with the same arguments, so the two sources are
                // not told apart in the click report.
                SensorStatisticsManager.getInstance().adClickTrack(5, "话题详情");
            }

            @Override
            public void onSdkClicked(NativeExpressADView view) {
                Logs.d("ExpressAdPresenter onSdkClicked " + view);
                SensorStatisticsManager.getInstance().adClickTrack(5, "话题详情");
            }

            @Override
            public void onApiClose(ApiTemplateView view) {
                Logs.d("ExpressAdPresenter onApiClose " + view);
                // 广告关闭，发送广播
                Intent intent = new Intent();
                // API and SDK closes both send this broadcast with type 6 and collectionId, so
                // receivers cannot tell which ad kind closed. collectionId may be null if it was
                // never set.
                intent.setAction("idol_ad_close_dialog");
                Bundle bundle = new Bundle();
                bundle.putInt("type", 6);
                bundle.putString("_id", collectionId);
                intent.putExtras(bundle);
                // The application context is used, so the broadcast does not depend on this
                // activity still being alive.
                IdolApplication.getContext().sendBroadcast(intent);
            }

            @Override
            public void onSdkClose(NativeExpressADView view) {
                Logs.d("ExpressAdPresenter onSdkClose " + view);
                // 广告关闭，发送广播
                Intent intent = new Intent();
                intent.setAction("idol_ad_close_dialog");
                Bundle bundle = new Bundle();
                bundle.putInt("type", 6);
                bundle.putString("_id", collectionId);
                intent.putExtras(bundle);
                IdolApplication.getContext().sendBroadcast(intent);
            }

            @Override
            public void onNoAD() {
                Logs.d("ExpressAdPresenter onNoAD ");
                // All three branches send an identical message, so starid does not change what
                // happens when no ad is returned.
                if (!TextUtils.isEmpty(starid)) {
                    if (starid != null && !starid.equalsIgnoreCase("0")) {
                        Message msg1 = Message.obtain();
                        msg1.what = 1747480;
                        Bundle bundle = new Bundle();
                        bundle.putInt("commentMode", mCommentMode);
                        msg1.setData(bundle);
                        handler.sendMessage(msg1);
                    } else {
                        Message msg1 = Message.obtain();
                        msg1.what = 1747480;
                        Bundle bundle = new Bundle();
                        bundle.putInt("commentMode", mCommentMode);
                        msg1.setData(bundle);
                        handler.sendMessage(msg1);
                    }
                } else {
                    Message msg1 = Message.obtain();
                    msg1.what = 1747480;
                    Bundle bundle = new Bundle();
                    bundle.putInt("commentMode", mCommentMode);
                    msg1.setData(bundle);
                    handler.sendMessage(msg1);
                }

            }
        });
    }

    /**
     * v must be attached to a window, since its token decides which window loses the keyboard.
     */
    public void closeInputMethod(View v) {
        //得到InputMethodManager的实例
        InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(INPUT_METHOD_SERVICE);
        //关闭软键盘
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    /**
     * toggleSoftInput hides the keyboard if it is already shown, so calling this twice closes it
     * again.
     */
    public void openInputMethod() {
        //得到InputMethodManager的实例
        InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(INPUT_METHOD_SERVICE);
        //切换软键盘
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        switch (keyCode) {

            // Back is consumed by returning true, so super is skipped and this method does not
            // finish the activity. Closing is left to whoever receives the broadcast.
            case KeyEvent.KEYCODE_BACK: {
                Intent intent = new Intent();
                intent.setAction("idol_quanzi_huati_finish");
                context.sendBroadcast(intent);
                return true;
            }
        }
        // Every other key keeps the default handling.
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Returns null on every call.
     */
    private String getAdid() {
        return null;
    }

}
