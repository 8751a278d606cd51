package com.ixrivex.android.activity.main.social.detail;

import android.content.Context;
import android.os.Message;

import com.ixrivex.android.activity.main.base.BaseActivity;
import com.ixrivex.android.apis.IdolsocialDetailFeedsingleRequest;
import com.ixrivex.android.apis.IdolsocialDetailFeedsingleResponse;
import com.ixrivex.android.apis.IdolsocialDetailViewsRequest;
import com.ixrivex.android.apis.IdolsocialDetailViewsResponse;
import com.ixrivex.android.apis.IdolsocialDetailcommentHomepageRequest;
import com.ixrivex.android.apis.IdolsocialDetailcommentHomepageResponse;
import com.ixrivex.android.apis.IdolsocialDetailshareNumStatisticsRequest;
import com.ixrivex.android.apis.IdolsocialDetailshareNumStatisticsResponse;
import com.ixrivex.android.apis.bean.MainFoundsocialDetailItem;
import com.ixrivex.android.apis.bean.QuanziHuatiMessagecomment;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.framework.core.base.ResponseListener;
import com.ixrivex.android.framework.core.exception.RestException;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.WeakReferenceHandler;
import com.ixrivex.android.util.logger.Logger;
import com.ixrivex.android.util.logger.Logs;

import java.util.ArrayList;

/**
 * Detail screen for one social post. Worker threads load the post, its comments and view and share
 * counts, and report back by posting message codes to handler.
 */
public class MainFoundsocialDetail extends BaseActivity {


    /**
     * Read only on a pull-down refresh. While false, placeholder rows for comments still
     * publishing are carried into the next list; while true, the previous list is dropped without
     * carrying any over.
     */
    private boolean needRestFakeRecommentData = false;

    /**
     * Placeholder rows for local comments whose id starts with "fake_" and whose status is 10071.
     * Rebuilt on every comment load and appended after the server rows.
     */
    private ArrayList<MainFoundsocialDetailItem> mainFoundsocialDetailItemFakeArrayList = new ArrayList<>();
    /**
     * The list built from the last comment response. A pull-down refresh scans it for "fake_"
     * entries before it is cleared, so it must not be cleared before that scan.
     */
    private ArrayList<MainFoundsocialDetailItem> mainFoundsocialDetailItemArrayListTemp = new ArrayList<>();

    class InitHuaticommentDataListTask extends Thread {
        /**
         * 更新mode
         */
        private int mode;

        public int getMode() {
            return mode;
        }

        public void setMode(int mode) {
            this.mode = mode;
        }

        /**
         * 话题ID
         */
        private String messageid;

        public String getMessageid() {
            return messageid;
        }

        public void setMessageid(String messageid) {
            this.messageid = messageid;
        }

        /**
         * 排序方式
         */
        private String order;

        public String getOrder() {
            return order;
        }

        public void setOrder(String order) {
            this.order = order;
        }

        public InitHuaticommentDataListTask(int mode, String messageid, String order) {
            this.mode = mode;
            this.messageid = messageid;
            this.order = order;
        }

        public void run() {
            super.run();

            // Emptied first so placeholders from an earlier load are not added a second time.
            if (mainFoundsocialDetailItemFakeArrayList != null && mainFoundsocialDetailItemFakeArrayList.size() > 0) {
                Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++mainFoundsocialDetailItemFakeArrayList>>>>>>>");
                mainFoundsocialDetailItemFakeArrayList.clear();
            }

            // This tests the activity's currentMode, not this task's mode field. 11 is treated as
            // pull-down refresh; any other value, including the default 10, skips placeholder
            // handling.
            if (currentMode == 11) {

                Logger.LOG("MainFoundsocialDetail", ">>>>>>+++++MODE_PULL_DOWN_REFRESH>>>>>>");

                // Carrying placeholders over only works if the previous temp list is still filled
                // at this point. It is cleared right after the scan.
                if (needRestFakeRecommentData == false) {
                    Logger.LOG("MainFoundsocialDetail", ">>>>>>+++++needRestFakeRecommentData ==" + needRestFakeRecommentData);

                    needRestFakeRecommentData = false;
                if(mainFoundsocialDetailItemArrayListTemp != null && mainFoundsocialDetailItemArrayListTemp.size() > 0){
                    for (int i = 0; i < mainFoundsocialDetailItemArrayListTemp.size(); i++) {
                        MainFoundsocialDetailItem mainFoundsocialDetailItem = mainFoundsocialDetailItemArrayListTemp.get(i);
                        QuanziHuatiMessagecomment quanziHuatiMessagecomment = mainFoundsocialDetailItem.getQuanziHuatiMessagecomment();
                        String _id = quanziHuatiMessagecomment.get_id();
                        if (_id != null && _id.startsWith("fake_")) {
                            Logger.LOG("MainFoundsocialDetail", ">>>>>>+++++假数据_id ==" + _id);
                            // Only status 10071 produces a placeholder. Rows with 10074 or 10078
                            // are only logged, so they are not carried into the new list.
                            if (quanziHuatiMessagecomment.getStatus() == 10071) {
                                Logger.LOG("MainFoundsocialDetail", ">>>>>>+++++status_on_publush>>>>>>");
                                MainFoundsocialDetailItem mainFoundsocialDetailItem2 = new MainFoundsocialDetailItem();
                                mainFoundsocialDetailItem2.setItemType(40);
                                mainFoundsocialDetailItemFakeArrayList.add(mainFoundsocialDetailItem2);
                            } else if (quanziHuatiMessagecomment.getStatus() == 10074) {
                                Logger.LOG("MainFoundsocialDetail", ">>>>>>+++++status_publish_done>>>>>>");
                            } else if (quanziHuatiMessagecomment.getStatus() == 10078) {
                                Logger.LOG("MainFoundsocialDetail", ">>>>>>+++++status_publish_fail>>>>>>");
                            }
                        }
                    }

                    // Cleared after the scan so the response rebuilds the list from empty.
                    if (mainFoundsocialDetailItemArrayListTemp != null && mainFoundsocialDetailItemArrayListTemp.size() > 0) {
                        mainFoundsocialDetailItemArrayListTemp.clear();
                    }
                }

                } else {
                    Logger.LOG("MainFoundsocialDetail", ">>>>>>+++++needRestFakeRecommentData ==" + needRestFakeRecommentData);
                    if (mainFoundsocialDetailItemArrayListTemp != null && mainFoundsocialDetailItemArrayListTemp.size() > 0) {
                        mainFoundsocialDetailItemArrayListTemp.clear();
                    }
                }

            } else {
                Logger.LOG("MainFoundsocialDetail", ">>>>>>+++++MODE_INIT_REFRESH>>>>>>");
            }

            final String channelId = IdolUtil.getChanelId(context.getApplicationContext());
            final String imei = IdolUtil.getIMEI(context.getApplicationContext());
            final String mac = IdolUtil.getMac(context.getApplicationContext());

            Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++channelId ==" + channelId);
            Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++imei ==" + imei);
            Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++mac ==" + mac);

            Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++messageid ==" + messageid);
            Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++page ==" + page);
            Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++offset ==" + offset);
            Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++order ==" + order);

            // messageid and order are this task's fields and shadow the activity's own order. page
            // and offset are the activity's fields.
            IdolsocialDetailcommentHomepageRequest idolsocialDetailcommentHomepageRequest = new IdolsocialDetailcommentHomepageRequest.Builder(channelId, imei, mac, messageid, page, offset, order, "1").create();
            restHttpUtil.request(idolsocialDetailcommentHomepageRequest, new ResponseListener<IdolsocialDetailcommentHomepageResponse>() {
                @Override
                public void onComplete(IdolsocialDetailcommentHomepageResponse idolsocialDetailcommentHomepageResponse) {


                    if (idolsocialDetailcommentHomepageResponse != null) {

                        Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++idolsocialDetailcommentHomepageResponse != null");

                        QuanziHuatiMessagecomment[] quanziHuatiMessagecommentHotList = idolsocialDetailcommentHomepageResponse.hot_list;
                        QuanziHuatiMessagecomment[] quanziHuatiMessagecommentLatestList = idolsocialDetailcommentHomepageResponse.latest_list;

                        // A null, empty or literal "null" (any case) server time falls back to the
                        // device clock in milliseconds, so sysTime is never left null after a
                        // response.
                        if (idolsocialDetailcommentHomepageResponse.sys_time != null && !idolsocialDetailcommentHomepageResponse.sys_time.equalsIgnoreCase("") && !idolsocialDetailcommentHomepageResponse.sys_time.equalsIgnoreCase("null")) {
                            sysTime = idolsocialDetailcommentHomepageResponse.sys_time;
                        } else {
                            sysTime = System.currentTimeMillis() + "";
                        }

                        // The server's offset replaces the local one and is sent with the next
                        // request.
                        offset = idolsocialDetailcommentHomepageResponse.offset;

                        allcount = idolsocialDetailcommentHomepageResponse.allcount;

                        // Shifts floor numbering by ten per page before the latest comments are
                        // numbered. For example, page 3 with maxUserFloor 0 gives 20, so the first
                        // latest comment is floor 21. On page 1 the value is unchanged. The shift
                        // is added on every response and is never reset here.
                        maxUserFloor = maxUserFloor + (page - 1) * 10;
                        // Each of size and size1 ends as 0 or 1. size is 1 when the hot list is
                        // non-empty, size1 when the latest list is non-empty.
                        int size = 0;
                        int size1 = 0;

                        // Cleared again because the callback may run after the refresh scan and
                        // must start from an empty list.
                        if(mainFoundsocialDetailItemArrayListTemp != null && mainFoundsocialDetailItemArrayListTemp.size() > 0){
                            mainFoundsocialDetailItemArrayListTemp.clear();
                        }

                        if (quanziHuatiMessagecommentHotList != null && quanziHuatiMessagecommentHotList.length > 0) {
                            Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++quanziHuatiMessagecommentHotList != null");
                            size++;
                            if (quanziHuatiMessagecommentLatestList != null && quanziHuatiMessagecommentLatestList.length > 0) {
                                Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++quanziHuatiMessagecommentLatestList != null");
                                size1++;
                            } else {
                                Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++quanziHuatiMessagecommentLatestList == null");
                            }
                        } else {
                            Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++quanziHuatiMessagecommentHotList == null");
                            if (quanziHuatiMessagecommentLatestList != null && quanziHuatiMessagecommentLatestList.length > 0) {
                                Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++quanziHuatiMessagecommentLatestList != null");
                                size1++;
                            } else {
                                Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++quanziHuatiMessagecommentLatestList == null");
                            }
                        }

                        // True when at least one of the two lists has entries. Null and empty
                        // arrays count the same.
                        containcomment = size + size1 > 0 ? true : false;
                        Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++containcomment ==" + containcomment);

                        if (containcomment) {
                            Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++containcomment>>>>>>");
                            //增加主内容
                            addMainFoundsocialDetailAdapterMaincontentType();

                            if (quanziHuatiMessagecommentHotList != null && quanziHuatiMessagecommentHotList.length > 0) {
                                Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++quanziHuatiMessagecommentHotList != null");

                                // This task only ever sets containcommentHot and
                                // containcommentLatest to true.
                                containcommentHot = true;

                                // Resulting order: header 39, hot rows, header 38, latest rows,
                                // then placeholders. Each header is added only when its list is
                                // non-empty.
                                MainFoundsocialDetailItem mainFoundsocialDetailItem = new MainFoundsocialDetailItem();
                                mainFoundsocialDetailItem.setItemType(39);
                                mainFoundsocialDetailItemArrayListTemp.add(mainFoundsocialDetailItem);

                                for (int i = 0; i < quanziHuatiMessagecommentHotList.length; i++) {
                                    QuanziHuatiMessagecomment quanziHuatiMessagecommentItem = quanziHuatiMessagecommentHotList[i];
                                    // Hot comments get no floor number; only latest comments are
                                    // numbered.
                                    quanziHuatiMessagecommentItem.setItemType(4);
                                    MainFoundsocialDetailItem mainFoundsocialDetailItem2 = new MainFoundsocialDetailItem();
                                    mainFoundsocialDetailItem2.setItemType(40);
                                    mainFoundsocialDetailItem2.setQuanziHuatiMessagecomment(quanziHuatiMessagecommentItem);
                                    mainFoundsocialDetailItemArrayListTemp.add(mainFoundsocialDetailItem2);
                                }

                            } else {
                                Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++quanziHuatiMessagecommentHotList == null");
                            }

                            if (quanziHuatiMessagecommentLatestList != null && quanziHuatiMessagecommentLatestList.length > 0) {
                                Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++quanziHuatiMessagecommentLatestList != null");

                                containcommentLatest = true;

                                MainFoundsocialDetailItem mainFoundsocialDetailItem = new MainFoundsocialDetailItem();
                                mainFoundsocialDetailItem.setItemType(38);
                                mainFoundsocialDetailItemArrayListTemp.add(mainFoundsocialDetailItem);

                                for (int i = 0; i < quanziHuatiMessagecommentLatestList.length; i++) {
                                    QuanziHuatiMessagecomment quanziHuatiMessagecommentItem = quanziHuatiMessagecommentLatestList[i];
                                    quanziHuatiMessagecommentItem.setItemType(4);
                                    // Floors continue from the page shift. With a shift of 20 and
                                    // three latest comments, they get floors 21, 22 and 23, and
                                    // maxUserFloor ends at 23.
                                    maxUserFloor++;
                                    quanziHuatiMessagecommentItem.setUserFloor(maxUserFloor);
                                    MainFoundsocialDetailItem mainFoundsocialDetailItem2 = new MainFoundsocialDetailItem();
                                    mainFoundsocialDetailItem2.setItemType(40);
                                    mainFoundsocialDetailItem2.setQuanziHuatiMessagecomment(quanziHuatiMessagecommentItem);
                                    mainFoundsocialDetailItemArrayListTemp.add(mainFoundsocialDetailItem2);
                                }

                            } else {
                                Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++quanziHuatiMessagecommentLatestList == null");
                            }


                            // Placeholders always go after the server rows, so pending comments
                            // show at the end.
                            if (mainFoundsocialDetailItemFakeArrayList != null && mainFoundsocialDetailItemFakeArrayList.size() > 0) {
                                for (int kk = 0; kk < mainFoundsocialDetailItemFakeArrayList.size(); kk++) {
                                    MainFoundsocialDetailItem mainFoundsocialDetailItem = mainFoundsocialDetailItemFakeArrayList.get(kk);
                                    mainFoundsocialDetailItemArrayListTemp.add(mainFoundsocialDetailItem);
                                }
                            }

                            // The count includes placeholders. For example, a server allcount of
                            // 25 with 2 placeholders gives 27.
                            allcount = allcount + mainFoundsocialDetailItemFakeArrayList.size();

                            //加载评论
                            handler.sendEmptyMessageDelayed(1008413, 100);

                        } else {
                            Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++!containcomment>>>>>>");

                            handler.sendEmptyMessageDelayed(1008415, 100);
                        }

                    } else {
                        Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++idolsocialDetailcommentHomepageResponse == null");

                        handler.sendEmptyMessageDelayed(1008415, 100);

                    }

                }

                @Override
                public void onRestException(RestException e) {
                    Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++RestException ==" + e.toString());
                    // An error ends in the same message as an empty response, so the screen cannot
                    // tell the two apart.
                    handler.sendEmptyMessageDelayed(1008415, 100);
                }
            });
        }

    }

    /**
     * Loads the single post identified by starid, _id and type.
     */
    class InitMainDataTask extends Thread {

        /**
         * 更新类型
         */
        private int mode;

        public int getMode() {
            return mode;
        }

        public void setMode(int mode) {
            this.mode = mode;
        }

        /**
         * 明星ID
         */
        private int starid;

        public int getStarid() {
            return starid;
        }

        public void setStarid(int starid) {
            this.starid = starid;
        }

        /**
         * FeedsID
         */
        private String _id;

        public String get_id() {
            return _id;
        }

        public void set_id(String _id) {
            this._id = _id;
        }

        /**
         * 信息类型
         */
        private String type;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public InitMainDataTask(int mode, int starid, String _id, String type) {
            this.mode = mode;
            this.starid = starid;
            this._id = _id;
            this.type = type;
        }

        public void run() {
            super.run();

            final String channelId = IdolUtil.getChanelId(context.getApplicationContext());
            final String imei = IdolUtil.getIMEI(context.getApplicationContext());
            final String mac = IdolUtil.getMac(context.getApplicationContext());

            Logger.LOG("MainFoundsocialDetail", ">>>>>++++++channelId ==" + channelId);
            Logger.LOG("MainFoundsocialDetail", ">>>>>++++++imei ==" + imei);
            Logger.LOG("MainFoundsocialDetail", ">>>>>++++++mac ==" + mac);

            Logger.LOG("MainFoundsocialDetail", ">>>>>++++++mode ==" + mode);
            Logger.LOG("MainFoundsocialDetail", ">>>>>++++++starid ==" + starid);
            Logger.LOG("MainFoundsocialDetail", ">>>>>++++++_id ==" + _id);
            Logger.LOG("MainFoundsocialDetail", ">>>>>++++++type ==" + type);

            final IdolsocialDetailFeedsingleRequest idolsocialDetailFeedsingleRequest = new IdolsocialDetailFeedsingleRequest.Builder(channelId, imei, mac, starid, _id, type).create();
            restHttpUtil.request(idolsocialDetailFeedsingleRequest, new ResponseListener<IdolsocialDetailFeedsingleResponse>() {
                @Override
                public void onComplete(IdolsocialDetailFeedsingleResponse idolsocialDetailFeedsingleResponse) {

                    // A response counts as a post only if feed is present and its _id is not null,
                    // not empty and not the literal "null". Anything else, and any request error,
                    // posts 10421.
                    if (idolsocialDetailFeedsingleResponse != null && idolsocialDetailFeedsingleResponse.feed != null && idolsocialDetailFeedsingleResponse.feed.get_id() != null && !idolsocialDetailFeedsingleResponse.feed.get_id().equalsIgnoreCase("") && !idolsocialDetailFeedsingleResponse.feed.get_id().equalsIgnoreCase("null")) {
                        Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++IdolsocialDetailFeedsingleResponse.feed ==" + idolsocialDetailFeedsingleResponse.feed);

                        if (idolsocialDetailFeedsingleResponse.sys_time != null && !idolsocialDetailFeedsingleResponse.sys_time.equalsIgnoreCase("") && !idolsocialDetailFeedsingleResponse.sys_time.equalsIgnoreCase("null")) {
                            sysTime = idolsocialDetailFeedsingleResponse.sys_time;
                        } else {
                            sysTime = System.currentTimeMillis() + "";
                        }

                        // sysTime is set before the post is handed on, so it is already current
                        // when delDetailResponse runs.
                        delDetailResponse(idolsocialDetailFeedsingleResponse.feed);

                    } else {
                        Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++IdolsocialDetailFeedsingleResponse == null");
                        handler.sendEmptyMessage(10421);
                    }

                }

                @Override
                public void onRestException(RestException e) {
                    Logger.LOG("MainFoundsocialDetail", ">>>>>>onRestException ==" + e.toString());
                    handler.sendEmptyMessage(10421);
                }
            });
        }
    }

    /**
     * Reports a view of the topic. 1008418 is posted after both success and failure, so whatever
     * waits on it always continues.
     */
    class LogViewsDataTask extends Thread {

        /**
         * 话题ID
         */
        private String messageId;

        public String getMessageId() {
            return messageId;
        }

        public void setMessageId(String messageId) {
            this.messageId = messageId;
        }

        public LogViewsDataTask(String messageId) {
            this.messageId = messageId;
        }

        public void run() {
            super.run();
            final IdolsocialDetailViewsRequest idolsocialDetailViewsRequest = new IdolsocialDetailViewsRequest.Builder(messageId).create();
            restHttpUtil.request(idolsocialDetailViewsRequest, new ResponseListener<IdolsocialDetailViewsResponse>() {
                @Override
                public void onComplete(IdolsocialDetailViewsResponse idolsocialDetailViewsResponse) {
                    Logger.LOG("MainFoundsocialDetail", ">>>>+++++IdolsocialDetailViewsResponse Finish>>>>");
                    handler.sendEmptyMessage(1008418);

                }

                @Override
                public void onRestException(RestException e) {
                    Logger.LOG("MainFoundsocialDetail", e.toString());
                    Logger.LOG("MainFoundsocialDetail", ">>>>+++++IdolsocialDetailViewsResponse Finish>>>>");
                    handler.sendEmptyMessage(1008418);
                }
            });
        }
    }

    /**
     * Reports a share of the topic. The result is only logged and no message is posted, so a
     * failure does not change the screen.
     */
    class StartshareNumDataTask extends Thread {

        /**
         * 话题ID
         */
        private String messageId;

        public String getMessageId() {
            return messageId;
        }

        public void setMessageId(String messageId) {
            this.messageId = messageId;
        }

        public StartshareNumDataTask(String messageId) {
            this.messageId = messageId;
        }

        public void run() {
            super.run();
            final IdolsocialDetailshareNumStatisticsRequest idolsocialDetailshareNumStatisticsRequest = new IdolsocialDetailshareNumStatisticsRequest.Builder(messageId).create();
            restHttpUtil.request(idolsocialDetailshareNumStatisticsRequest, new ResponseListener<IdolsocialDetailshareNumStatisticsResponse>() {
                @Override
                public void onComplete(IdolsocialDetailshareNumStatisticsResponse idolsocialDetailshareNumStatisticsResponse) {
                    Logs.i("分享次数统计成功");

                }

                @Override
                public void onRestException(RestException e) {
                    Logger.LOG("MainFoundsocialDetail", e.toString());
                    Logs.i("分享次数统计异常" + e.toString());
                }
            });
        }
    }

    /**
     * Static, so it holds no implicit reference to the enclosing activity. The activity is passed
     * to the base class, and each message is forwarded to doHandlerStuff.
     */
    private static class myHandler extends WeakReferenceHandler<MainFoundsocialDetail> {

        public myHandler(MainFoundsocialDetail reference) {
            super(reference);
        }

        @Override
        public void handleMessage(MainFoundsocialDetail reference, Message msg) {
            reference.doHandlerStuff(msg);
        }
    }

    /**
     * Created while the activity is constructed, so it exists before any task can post to it.
     */
    public myHandler handler = new myHandler(this);

    private Context context;
    private RestHttpUtil restHttpUtil;

    /**
     * 10 is the default mode. Only 11 turns on the refresh path in InitHuaticommentDataListTask.
     */
    private int currentMode = 10;

    private String sysTime;
    private String offset;
    private int allcount;
    private String order = "time";
    private int starid;

    private boolean containcomment = false;
    private boolean containcommentHot = false;
    private boolean containcommentLatest = false;
    /**
     * Starts at 1 so the first page adds no floor shift.
     */
    private int page = 1;
    /**
     * Running floor counter. It grows with each latest comment and with every page shift.
     */
    private int maxUserFloor = 0;

    /**
     * Static, so it is shared by every instance of this activity.
     */
    private static String type;
}
