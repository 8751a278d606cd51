package com.ixrivex.android.activity.main.quanzi;

import android.content.Context;

import com.ixrivex.android.activity.main.base.BaseActivity;
import com.ixrivex.android.apis.QuanziGetNewQuanziHuaticommentListRequest;
import com.ixrivex.android.apis.QuanziGetNewQuanziHuaticommentListResponse;
import com.ixrivex.android.apis.UserFeedGetNewHuaticommentListRequest;
import com.ixrivex.android.apis.UserFeedGetNewHuaticommentListResponse;
import com.ixrivex.android.apis.bean.QuanziHuatiMessagecomment;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.framework.core.base.ResponseListener;
import com.ixrivex.android.framework.core.exception.RestException;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.logger.Logger;
import java.util.ArrayList;

public class MainQuanziHuatiDetail extends BaseActivity {
    /**
     * The load task sets this to true when a single response holds the server's whole comment
     * count.
     */
    private boolean loadFinish;
    /**
     * Server time from the latest non-null response, whether or not its list was empty.
     */
    private String sysTime;
    /**
     * android上下文
     */
    private Context context;
    /**
     * 圈子id
     */
    private String qzid;
    /**
     * 帖子主id
     */
    private String messageid;
    /**
     * rest-client交流类，
     */
    private RestHttpUtil restHttpUtil;
    /**
     * notification页数
     */
    private int pageNotification;
    /**
     * notification排名
     */
    private int rankNotification;
    /**
     * 数据偏移
     */
    private String offset;
    /**
     * 当前页数
     */
    private int page = 1;
    /**
     * 获取总数
     */
    private int allcount;
    /**
     * 页面来源
     */
    private int from = 17001;
    /**
     * 加载数据模式
     */
    private int currentMode = 10;
    /**
     * 楼层顺序
     */
    private String order = "time";

    /**
     * Running highest floor. Paged loads add (page - 1) * 10 to it before numbering, then raise it
     * by one for each server item and each pending fake.
     */
    private int maxUserFloor = 0;//用于记录帖子回复列表用户的最大楼层

    /**
     * All comments loaded so far plus pending fakes, in floor order for paged loads. A refresh
     * reads the fakes from this list, so a fake has to be here to survive a refresh.
     */
    private ArrayList<QuanziHuatiMessagecomment> quanziHuaticommentMessageTempArrayList = new ArrayList<QuanziHuatiMessagecomment>();

    /**
     * Rebuilt on each paged load. During a refresh it holds only the fakes from the temp list with
     * status 10071; otherwise it stays empty.
     */
    private ArrayList<QuanziHuatiMessagecomment> quanziHuatiMessagecommentFakeArrayList = new ArrayList<QuanziHuatiMessagecomment>();//主要用于保存假数据

    /**
     * Every load result leaves the task through this handler as an empty message.
     */
    myHandler handler = new myHandler(this);

    /**
     * @Description: 获取贴子回复列表聊天列表数据线程
     */
    class InitQuanziHuaticommentDataListTask extends Thread {

        /**
         * mode chooses which handler message the paged branches send on failure or empty data.
         * Mode 10 sends 17042, 1014 or 1089, and mode 11 sends 1037, 1047 or 1068. Any other value
         * sends nothing in those cases. The notification branches ignore mode.
         */
        private int mode;
        /**
         * qzid, messageid and order shadow the activity fields of the same names, so every request
         * and log line in run() uses the task's own copies.
         */
        private String qzid;
        /**
         * 贴子主id
         */
        private String messageid;
        /**
         * 楼层顺序
         */
        private String order;

        /**
         * The source code from decides which request is sent. 17004, 17005 and 17006 load the page
         * that holds a notification's floor. 17008, 17009 and every other value except 17003 and
         * 170010 load page `page` of the circle comment list. 17003 and 170010 reach the last
         * branch, which uses the user feed request. Every path reports its result only by sending
         * an empty message to handler.
         */
        @Override
        public void run() {
            super.run();

            if (from == 17004) {
                Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++from_notification>>>>>>");
                String channelId = IdolUtil.getChanelId(context.getApplicationContext());
                String imei = IdolUtil.getIMEI(context.getApplicationContext());
                String mac = IdolUtil.getMac(context.getApplicationContext());
                Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++channelId ==" + channelId);
                Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++imei ==" + imei);
                Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++mac ==" + mac);
                Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++messageid ==" + messageid);
                Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++pageNotification ==" + pageNotification);
                Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++offset ==" + offset);
                Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++order ==" + order);

                // Notification branches request pageNotification rather than page and keep no
                // fakes. They append to the temp list without clearing it first.
                QuanziGetNewQuanziHuaticommentListRequest request = new QuanziGetNewQuanziHuaticommentListRequest.Builder(channelId, imei, mac, qzid, messageid, pageNotification, offset, order, "1").create();
                restHttpUtil.request(request, new ResponseListener<QuanziGetNewQuanziHuaticommentListResponse>() {
                    @Override
                    public void onComplete(QuanziGetNewQuanziHuaticommentListResponse response) {
                        if (null != response) {
                            Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++QuanziGetNewQuanziHuaticommentListResponse != null");

                            QuanziHuatiMessagecomment[] quanziHuaticommentMessageArray = response.list;
                            QuanziHuatiMessagecomment quanziHuatiMessagecomment = null;
                            // sys_time and allcount are taken from every non-null response, even
                            // one whose list is empty.
                            sysTime = response.sys_time;
                            allcount = response.allcount;

                            if (null != quanziHuaticommentMessageArray && quanziHuaticommentMessageArray.length > 0) {
                                ArrayList<QuanziHuatiMessagecomment> quanziHuatiMessagecommentArrayTemp = null;
                                quanziHuatiMessagecommentArrayTemp = new ArrayList<QuanziHuatiMessagecomment>();
                                //所有数据添加
                                for (int i = 0; i < quanziHuaticommentMessageArray.length; i++) {
                                    quanziHuatiMessagecommentArrayTemp.add(quanziHuaticommentMessageArray[i]);
                                    //新增到临时全集
                                    quanziHuaticommentMessageTempArrayList.add(quanziHuaticommentMessageArray[i]);
                                }

                                // Floors are numbered from the first floor of the 10-floor page
                                // that holds rankNotification. For example, rank 25 has remainder
                                // 5 and starts at 25 / 10 * 10 + 1 = 21. Rank 30 has remainder 0
                                // and starts at (30 / 10 - 1) * 10 + 1 = 21, so floor 30 stays on
                                // the page of floors 21 to 30. A rank of 0 gives a start of -9.
                                int userFloor = rankNotification;
                                int rankRemainder = rankNotification % 10;
                                Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++rankRemainder ==" + rankRemainder);
                                //从通知所在页(每页10层)的第一层开始编号
                                if (rankRemainder == 0) {
                                    // Rank 30 belongs to the page of floors 21 to 30, so a rank
                                    // with remainder 0 steps back one page. The other branch would
                                    // start that rank at 31.
                                    userFloor = ((rankNotification / 10) - 1) * 10 + 1;
                                } else {
                                    userFloor = (userFloor / 10) * 10 + 1;
                                }

                                Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++minUserFloor ==" + userFloor);
                                for (int i = 0; i < quanziHuaticommentMessageArray.length; i++) {
                                    quanziHuatiMessagecomment = quanziHuaticommentMessageArray[i];
                                    Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++quanziHuatiMessagecomment ==" + quanziHuatiMessagecomment.toString());

                                    if (i == (quanziHuaticommentMessageArray.length - 1)){
                                        quanziHuatiMessagecomment.setItemType(4);
                                    }else {
                                        quanziHuatiMessagecomment.setItemType(4);
                                    }
                                    // Floors rise by one per item in the order of the response
                                    // array, from the computed start. For example, start 21 with
                                    // 10 items gives floors 21 to 30. No floor value on the item
                                    // itself is used.
                                    quanziHuatiMessagecomment.setUserFloor(userFloor++);
                                }
                                // Notification branches report success with 17039. Every other
                                // outcome, whether an empty list, a null response or any
                                // exception, sends 17040 regardless of mode.
                                handler.sendEmptyMessage(17039);
                            } else {
                                //服务器没有数据了
                                handler.sendEmptyMessage(17040);
                            }
                        } else {
                            Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++QuanziGetNewQuanziHuaticommentListResponse == null");
                            handler.sendEmptyMessage(17040);
                        }
                    }

                    @Override
                    public void onRestException(RestException e) {
                        Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++onRestException error ==" + e.toString());
                        handler.sendEmptyMessage(17040);
                    }
                });
            } else if (from == 17005) {
                Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++from_notification_korea>>>>>>");
                String channelId = IdolUtil.getChanelId(context.getApplicationContext());
                String imei = IdolUtil.getIMEI(context.getApplicationContext());
                String mac = IdolUtil.getMac(context.getApplicationContext());
                Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++channelId ==" + channelId);
                Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++imei ==" + imei);
                Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++mac ==" + mac);
                Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++messageid ==" + messageid);
                Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++pageNotification ==" + pageNotification);
                Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++offset ==" + offset);
                Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++order ==" + order);

                QuanziGetNewQuanziHuaticommentListRequest request = new QuanziGetNewQuanziHuaticommentListRequest.Builder(channelId, imei, mac, qzid, messageid, pageNotification, offset, order, "1").create();
                restHttpUtil.request(request, new ResponseListener<QuanziGetNewQuanziHuaticommentListResponse>() {
                    @Override
                    public void onComplete(QuanziGetNewQuanziHuaticommentListResponse response) {
                        if (null != response) {
                            Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++QuanziGetNewQuanziHuaticommentListResponse != null");

                            QuanziHuatiMessagecomment[] quanziHuaticommentMessageArray = response.list;
                            QuanziHuatiMessagecomment quanziHuatiMessagecomment = null;
                            sysTime = response.sys_time;
                            allcount = response.allcount;

                            if (null != quanziHuaticommentMessageArray && quanziHuaticommentMessageArray.length > 0) {
                                ArrayList<QuanziHuatiMessagecomment> quanziHuatiMessagecommentArrayTemp = null;
                                quanziHuatiMessagecommentArrayTemp = new ArrayList<QuanziHuatiMessagecomment>();
                                //所有数据添加
                                for (int i = 0; i < quanziHuaticommentMessageArray.length; i++) {
                                    quanziHuatiMessagecommentArrayTemp.add(quanziHuaticommentMessageArray[i]);
                                    //新增到临时全集
                                    quanziHuaticommentMessageTempArrayList.add(quanziHuaticommentMessageArray[i]);
                                }

                                int userFloor = rankNotification;
                                // Same start-floor rule as the 17004 branch: rank 25 or rank 30
                                // both start at floor 21.
                                int rankRemainder = rankNotification % 10;
                                Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++rankRemainder ==" + rankRemainder);
                                //从通知所在页(每页10层)的第一层开始编号
                                if (rankRemainder == 0) {
                                    // A rank with remainder 0 steps back one page, so a multiple
                                    // of 10 ends its page instead of starting the next one.
                                    userFloor = ((rankNotification / 10) - 1) * 10 + 1;
                                } else {
                                    userFloor = (userFloor / 10) * 10 + 1;
                                }

                                Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++minUserFloor ==" + userFloor);
                                for (int i = 0; i < quanziHuaticommentMessageArray.length; i++) {
                                    quanziHuatiMessagecomment = quanziHuaticommentMessageArray[i];
                                    Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++quanziHuatiMessagecomment ==" + quanziHuatiMessagecomment.toString());

                                    if (i == (quanziHuaticommentMessageArray.length - 1)){
                                        quanziHuatiMessagecomment.setItemType(4);
                                    }else {
                                        quanziHuatiMessagecomment.setItemType(4);
                                    }
                                    // Floors follow the response array order from the start floor,
                                    // one per item.
                                    quanziHuatiMessagecomment.setUserFloor(userFloor++);
                                }

                                // As in the 17004 branch, success sends 17039 and every failure
                                // sends 17040, whatever the mode.
                                handler.sendEmptyMessage(17039);
                            } else {
                                //服务器没有数据了
                                handler.sendEmptyMessage(17040);
                            }
                        } else {
                            Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++QuanziGetNewQuanziHuaticommentListResponse == null");
                            handler.sendEmptyMessage(17040);
                        }
                    }

                    @Override
                    public void onRestException(RestException e) {
                        Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++onRestException error ==" + e.toString());
                        handler.sendEmptyMessage(17040);
                    }
                });
            } else if (from == 17006) {
                Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++from_notification_chn>>>>>>");
                String channelId = IdolUtil.getChanelId(context.getApplicationContext());
                String imei = IdolUtil.getIMEI(context.getApplicationContext());
                String mac = IdolUtil.getMac(context.getApplicationContext());
                Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++channelId ==" + channelId);
                Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++imei ==" + imei);
                Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++mac ==" + mac);
                Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++messageid ==" + messageid);
                Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++pageNotification ==" + pageNotification);
                Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++offset ==" + offset);
                Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++order ==" + order);

                QuanziGetNewQuanziHuaticommentListRequest request = new QuanziGetNewQuanziHuaticommentListRequest.Builder(channelId, imei, mac, qzid, messageid, pageNotification, offset, order, "1").create();
                restHttpUtil.request(request, new ResponseListener<QuanziGetNewQuanziHuaticommentListResponse>() {
                    @Override
                    public void onComplete(QuanziGetNewQuanziHuaticommentListResponse response) {
                        if (null != response) {
                            Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++QuanziGetNewQuanziHuaticommentListResponse != null");

                            QuanziHuatiMessagecomment[] quanziHuaticommentMessageArray = response.list;
                            QuanziHuatiMessagecomment quanziHuatiMessagecomment = null;
                            sysTime = response.sys_time;
                            allcount = response.allcount;

                            if (null != quanziHuaticommentMessageArray && quanziHuaticommentMessageArray.length > 0) {
                                ArrayList<QuanziHuatiMessagecomment> quanziHuatiMessagecommentArrayTemp = null;
                                quanziHuatiMessagecommentArrayTemp = new ArrayList<QuanziHuatiMessagecomment>();
                                //所有数据添加
                                for (int i = 0; i < quanziHuaticommentMessageArray.length; i++) {
                                    quanziHuatiMessagecommentArrayTemp.add(quanziHuaticommentMessageArray[i]);
                                    //新增到临时全集
                                    quanziHuaticommentMessageTempArrayList.add(quanziHuaticommentMessageArray[i]);
                                }

                                int userFloor = rankNotification;
                                // Same start-floor rule as the 17004 branch: rank 25 or rank 30
                                // both start at floor 21.
                                int rankRemainder = rankNotification % 10;
                                Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++rankRemainder ==" + rankRemainder);
                                //从通知所在页(每页10层)的第一层开始编号
                                if (rankRemainder == 0) {
                                    // A rank with remainder 0 steps back one page, so a multiple
                                    // of 10 ends its page instead of starting the next one.
                                    userFloor = ((rankNotification / 10) - 1) * 10 + 1;
                                } else {
                                    userFloor = (userFloor / 10) * 10 + 1;
                                }

                                Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++minUserFloor ==" + userFloor);
                                for (int i = 0; i < quanziHuaticommentMessageArray.length; i++) {
                                    quanziHuatiMessagecomment = quanziHuaticommentMessageArray[i];
                                    Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++quanziHuatiMessagecomment ==" + quanziHuatiMessagecomment.toString());

                                    if (i == (quanziHuaticommentMessageArray.length - 1)){
                                        quanziHuatiMessagecomment.setItemType(4);
                                    }else {
                                        quanziHuatiMessagecomment.setItemType(4);
                                    }
                                    // Floors follow the response array order from the start floor,
                                    // one per item.
                                    quanziHuatiMessagecomment.setUserFloor(userFloor++);
                                }

                                handler.sendEmptyMessage(17039);
                            } else {
                                //服务器没有数据了
                                handler.sendEmptyMessage(17040);
                            }
                        } else {
                            Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++QuanziGetNewQuanziHuaticommentListResponse == null");
                            handler.sendEmptyMessage(17040);
                        }
                    }

                    @Override
                    public void onRestException(RestException e) {
                        Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++onRestException error ==" + e.toString());
                        handler.sendEmptyMessage(17040);
                    }
                });
            }
            //来自square_lunbotu
            else if (from == 17008) {
                Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++from_square_lunbotu>>>>>>");
                //把假数据集合清空
                if (null != quanziHuatiMessagecommentFakeArrayList && quanziHuatiMessagecommentFakeArrayList.size() > 0){
                    quanziHuatiMessagecommentFakeArrayList.clear();
                }
                // Only a refresh (currentMode 11) rebuilds the lists. Fakes still publishing
                // (status 10071) are kept. Published (10074) and failed (10078) fakes are dropped.
                // The temp list is then cleared so the new server page replaces it. In any other
                // mode the temp list is kept and the new page is appended to it. This test reads
                // the activity's currentMode, while the messages below are chosen by the task's
                // own mode.
                if (currentMode == 11) {
                    Logger.LOG("MainQuanziHuatiDetail", ">>>>>>+++++加载数据模式为下拉刷新>>>>>>");
                    //遍历贴子回复列表全数据集合,只保留发布中的假数据
                    if (null != quanziHuaticommentMessageTempArrayList && quanziHuaticommentMessageTempArrayList.size() > 0) {
                        for (int i = 0; i < quanziHuaticommentMessageTempArrayList.size(); i++) {
                            QuanziHuatiMessagecomment quanziHuatiMessagecomment = quanziHuaticommentMessageTempArrayList.get(i);
                            String string_id = quanziHuatiMessagecomment.get_id();
                            // Only items whose _id starts with "fake_" are candidates; items with
                            // a null id or any other id are skipped. A fake with any status other
                            // than 10071 is dropped as well.
                            if (null != string_id && string_id.startsWith("fake_")){
                                Logger.LOG("MainQuanziHuatiDetail", ">>>>>>+++++假数据_id ==" + string_id);
                                if (quanziHuatiMessagecomment.getStatus() == 10071) {
                                    Logger.LOG("MainQuanziHuatiDetail", ">>>>>>+++++status_on_publish>>>>>>");
                                    quanziHuatiMessagecommentFakeArrayList.add(quanziHuatiMessagecomment);
                                } else if (quanziHuatiMessagecomment.getStatus() == 10074) {
                                    Logger.LOG("MainQuanziHuatiDetail", ">>>>>>+++++status_publish_done>>>>>>");
                                } else if (quanziHuatiMessagecomment.getStatus() == 10078) {
                                    Logger.LOG("MainQuanziHuatiDetail", ">>>>>>+++++status_publish_fail>>>>>>");
                                }
                            }
                        }
                    }

                    //打印假数据集合
                    for (int i = 0; i < quanziHuatiMessagecommentFakeArrayList.size(); i++) {
                        QuanziHuatiMessagecomment quanziHuatiMessagecomment = quanziHuatiMessagecommentFakeArrayList.get(i);
                        Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++quanziHuatiMessagecommentFakeArrayList quanziHuatiMessagecomment ==" + quanziHuatiMessagecomment);
                    }

                    //再清空临时集合
                    if (null != quanziHuaticommentMessageTempArrayList && quanziHuaticommentMessageTempArrayList.size() > 0) {
                        // The temp list is cleared only after the fakes have been copied out.
                        // Clearing it earlier would lose them.
                        quanziHuaticommentMessageTempArrayList.clear();
                    }
                } else {
                    Logger.LOG("MainQuanziHuatiDetail", ">>>>>>+++++加载数据模式为初始化操作>>>>>>");

                }

                String channelId = IdolUtil.getChanelId(context.getApplicationContext());
                String imei = IdolUtil.getIMEI(context.getApplicationContext());
                String mac = IdolUtil.getMac(context.getApplicationContext());
                Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++channelId ==" + channelId);
                Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++imei ==" + imei);
                Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++mac ==" + mac);
                Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++messageid ==" + messageid);
                Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++page ==" + page);
                Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++offset ==" + offset);
                Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++order ==" + order);

                // Paged branches request page, not pageNotification, and number floors from
                // maxUserFloor instead of rankNotification.
                QuanziGetNewQuanziHuaticommentListRequest request = new QuanziGetNewQuanziHuaticommentListRequest.Builder(channelId, imei, mac, qzid, messageid, page, offset, order, "1").create();
                restHttpUtil.request(request, new ResponseListener<QuanziGetNewQuanziHuaticommentListResponse>() {
                    @Override
                    public void onComplete(QuanziGetNewQuanziHuaticommentListResponse response) {
                        if (null != response) {
                            Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++QuanziGetNewQuanziHuaticommentListResponse != null");

                            QuanziHuatiMessagecomment[] quanziHuaticommentMessageArray = response.list;
                            QuanziHuatiMessagecomment quanziHuatiMessagecomment = null;
                            sysTime = response.sys_time;
                            allcount = response.allcount;

                            if (null != quanziHuaticommentMessageArray && quanziHuaticommentMessageArray.length > 0) {
                                // This check runs before the fakes are added to allcount, so only
                                // the server total is compared here. Only a response that returns
                                // the whole thread at once sets loadFinish, for example 8 items
                                // with allcount 8. Nothing in this task sets it back to false.
                                if (quanziHuaticommentMessageArray.length == allcount) {
                                    loadFinish = true;
                                }

                                ArrayList<QuanziHuatiMessagecomment> quanziHuatiMessagecommentArrayTemp = null;
                                quanziHuatiMessagecommentArrayTemp = new ArrayList<QuanziHuatiMessagecomment>();
                                //所有数据添加
                                for (int i = 0; i < quanziHuaticommentMessageArray.length; i++) {
                                    quanziHuatiMessagecommentArrayTemp.add(quanziHuaticommentMessageArray[i]);
                                    //新增到临时全集
                                    quanziHuaticommentMessageTempArrayList.add(quanziHuaticommentMessageArray[i]);
                                }

                                // This adds 10 floors for each earlier page to whatever value
                                // maxUserFloor already holds, so the value left by earlier loads
                                // matters. For example, page 1 with maxUserFloor at 0 and 10 items
                                // gives floors 1 to 10 and leaves maxUserFloor at 10.
                                maxUserFloor = maxUserFloor + ((page - 1) * 10);
                                for (int i = 0; i < quanziHuaticommentMessageArray.length; i++) {
                                    quanziHuatiMessagecomment = quanziHuaticommentMessageArray[i];
                                    Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++quanziHuatiMessagecomment ==" + quanziHuatiMessagecomment.toString());

                                    if (i == (quanziHuaticommentMessageArray.length - 1)){
                                        quanziHuatiMessagecomment.setItemType(4);
                                    }else {
                                        quanziHuatiMessagecomment.setItemType(4);
                                    }

                                    ++maxUserFloor;

                                    quanziHuatiMessagecomment.setUserFloor(maxUserFloor);
                                }


                                //假数据接在网络数据之后，继续编号楼层
                                for (int i = 0; i < quanziHuatiMessagecommentFakeArrayList.size(); i++) {
                                    QuanziHuatiMessagecomment quanziHuatiMessagecommentFakeRe = quanziHuatiMessagecommentFakeArrayList.get(i);
                                    // Pending fakes take the floors right after the last server
                                    // floor. For example, 10 server items on page 1 and 2 fakes
                                    // give the fakes floors 11 and 12, and maxUserFloor ends at
                                    // 12.
                                    ++maxUserFloor;

                                    quanziHuatiMessagecommentFakeRe.setUserFloor(maxUserFloor);
                                    // Fakes are appended after the server items, so the temp list
                                    // keeps floor order. The fake list is only filled during a
                                    // refresh, which has just cleared the temp list, so each fake
                                    // appears in it once.
                                    quanziHuaticommentMessageTempArrayList.add(quanziHuatiMessagecommentFakeRe);
                                }

                                // From here on, allcount counts the pending fakes too. For
                                // example, a server total of 35 with 2 fakes gives 37.
                                allcount += quanziHuatiMessagecommentFakeArrayList.size();

                                //网络数据获取成功
                                handler.sendEmptyMessage(17041);
                            } else {
                                //服务器没有数据了
                                if (mode == 10) {
                                    handler.sendEmptyMessage(17042);
                                } else if (mode == 11) {
                                    handler.sendEmptyMessage(1037);
                                }

                            }
                        } else {
                            Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++QuanziGetNewQuanziHuaticommentListResponse == null");
                            if (mode == 10) {
                                handler.sendEmptyMessage(17042);
                            } else if (mode == 11) {
                                handler.sendEmptyMessage(1037);
                            }
                        }
                    }

                    @Override
                    public void onRestException(RestException e) {
                        // Error codes are grouped. 10094 and 10097 send the network message (1014
                        // or 1047). 10098 and 10099 send the timeout message (1089 or 1068).
                        // 10096, 10115 and any unlisted code send the same message as an empty
                        // result. 10114 only logs.
                        int errorCode = e.getCode();
                        switch (errorCode) {
                            case 10094:
                                Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++onRestException 网络不可用>>>>");
                                if (mode == 10) {
                                    handler.sendEmptyMessage(1014);
                                } else if (mode == 11) {
                                    handler.sendEmptyMessage(1047);
                                }
                                break;
                            case 10096:
                                Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++onRestException 服务器错误>>>>");
                                if (mode == 10) {
                                    handler.sendEmptyMessage(17042);
                                } else if (mode == 11) {
                                    handler.sendEmptyMessage(1037);
                                }
                                break;
                            case 10097:
                                Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++onRestException 网络错误>>>>");
                                if (mode == 10) {
                                    handler.sendEmptyMessage(1014);
                                } else if (mode == 11) {
                                    handler.sendEmptyMessage(1047);
                                }
                                break;
                            case 10098:
                                Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++onRestException 服务器响应超时>>>>");
                                if (mode == 10) {
                                    handler.sendEmptyMessage(1089);
                                } else if (mode == 11) {
                                    handler.sendEmptyMessage(1068);
                                }
                                break;
                            case 10099:
                                Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++onRestException 服务器请求超时>>>>");
                                if (mode == 10) {
                                    handler.sendEmptyMessage(1089);
                                } else if (mode == 11) {
                                    handler.sendEmptyMessage(1068);
                                }
                                break;
                            case 10114:
                                Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++onRestException 登陆失败>>>>");
                                break;
                            case 10115:
                                Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++onRestException 用户没有登陆>>>>");
                                if (mode == 10) {
                                    handler.sendEmptyMessage(17042);
                                } else if (mode == 11) {
                                    handler.sendEmptyMessage(1037);
                                }
                                break;
                            default:
                                if (mode == 10) {
                                    handler.sendEmptyMessage(17042);
                                } else if (mode == 11) {
                                    handler.sendEmptyMessage(1037);
                                }
                                break;
                        }
                    }
                });
            }
            //来自main_feed_weibo
            else if (from == 17009) {
                Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++from_main_feed_weibo>>>>>>");
                //把假数据集合清空
                if (null != quanziHuatiMessagecommentFakeArrayList && quanziHuatiMessagecommentFakeArrayList.size() > 0){
                    quanziHuatiMessagecommentFakeArrayList.clear();
                }
                // Same refresh rule as the 17008 branch: keep only fakes with status 10071, then
                // clear the temp list. Other modes append to it.
                if (currentMode == 11) {
                    Logger.LOG("MainQuanziHuatiDetail", ">>>>>>+++++加载数据模式为下拉刷新>>>>>>");
                    //遍历贴子回复列表全数据集合,只保留发布中的假数据
                    if (null != quanziHuaticommentMessageTempArrayList && quanziHuaticommentMessageTempArrayList.size() > 0) {
                        for (int i = 0; i < quanziHuaticommentMessageTempArrayList.size(); i++) {
                            QuanziHuatiMessagecomment quanziHuatiMessagecomment = quanziHuaticommentMessageTempArrayList.get(i);
                            String string_id = quanziHuatiMessagecomment.get_id();
                            // Only ids starting with "fake_" are candidates; a null id is skipped.
                            if (null != string_id && string_id.startsWith("fake_")){
                                Logger.LOG("MainQuanziHuatiDetail", ">>>>>>+++++假数据_id ==" + string_id);
                                if (quanziHuatiMessagecomment.getStatus() == 10071) {
                                    Logger.LOG("MainQuanziHuatiDetail", ">>>>>>+++++status_on_publish>>>>>>");
                                    quanziHuatiMessagecommentFakeArrayList.add(quanziHuatiMessagecomment);
                                } else if (quanziHuatiMessagecomment.getStatus() == 10074) {
                                    Logger.LOG("MainQuanziHuatiDetail", ">>>>>>+++++status_publish_done>>>>>>");
                                } else if (quanziHuatiMessagecomment.getStatus() == 10078) {
                                    Logger.LOG("MainQuanziHuatiDetail", ">>>>>>+++++status_publish_fail>>>>>>");
                                }
                            }
                        }
                    }

                    //打印假数据集合
                    for (int i = 0; i < quanziHuatiMessagecommentFakeArrayList.size(); i++) {
                        QuanziHuatiMessagecomment quanziHuatiMessagecomment = quanziHuatiMessagecommentFakeArrayList.get(i);
                        Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++quanziHuatiMessagecommentFakeArrayList quanziHuatiMessagecomment ==" + quanziHuatiMessagecomment);
                    }

                    //再清空临时集合
                    if (null != quanziHuaticommentMessageTempArrayList && quanziHuaticommentMessageTempArrayList.size() > 0) {
                        // The temp list is cleared only after the fakes are copied out, otherwise
                        // they would be lost.
                        quanziHuaticommentMessageTempArrayList.clear();
                    }
                } else {
                    Logger.LOG("MainQuanziHuatiDetail", ">>>>>>+++++加载数据模式为初始化操作>>>>>>");

                }

                String channelId = IdolUtil.getChanelId(context.getApplicationContext());
                String imei = IdolUtil.getIMEI(context.getApplicationContext());
                String mac = IdolUtil.getMac(context.getApplicationContext());
                Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++channelId ==" + channelId);
                Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++imei ==" + imei);
                Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++mac ==" + mac);
                Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++messageid ==" + messageid);
                Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++page ==" + page);
                Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++offset ==" + offset);
                Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++order ==" + order);

                QuanziGetNewQuanziHuaticommentListRequest request = new QuanziGetNewQuanziHuaticommentListRequest.Builder(channelId, imei, mac, qzid, messageid, page, offset, order, "1").create();
                restHttpUtil.request(request, new ResponseListener<QuanziGetNewQuanziHuaticommentListResponse>() {
                    @Override
                    public void onComplete(QuanziGetNewQuanziHuaticommentListResponse response) {
                        if (null != response) {
                            Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++QuanziGetNewQuanziHuaticommentListResponse != null");

                            QuanziHuatiMessagecomment[] quanziHuaticommentMessageArray = response.list;
                            QuanziHuatiMessagecomment quanziHuatiMessagecomment = null;
                            sysTime = response.sys_time;
                            allcount = response.allcount;

                            if (null != quanziHuaticommentMessageArray && quanziHuaticommentMessageArray.length > 0) {
                                // This is compared against the server total before the fakes are
                                // added to allcount.
                                if (quanziHuaticommentMessageArray.length == allcount) {
                                    loadFinish = true;
                                }

                                ArrayList<QuanziHuatiMessagecomment> quanziHuatiMessagecommentArrayTemp = null;
                                quanziHuatiMessagecommentArrayTemp = new ArrayList<QuanziHuatiMessagecomment>();
                                //所有数据添加
                                for (int i = 0; i < quanziHuaticommentMessageArray.length; i++) {
                                    quanziHuatiMessagecommentArrayTemp.add(quanziHuaticommentMessageArray[i]);
                                    //新增到临时全集
                                    quanziHuaticommentMessageTempArrayList.add(quanziHuaticommentMessageArray[i]);
                                }

                                // This adds 10 floors per earlier page to the value already in
                                // maxUserFloor. For example, page 1 from 0 with 10 items gives
                                // floors 1 to 10.
                                maxUserFloor = maxUserFloor + ((page - 1) * 10);
                                for (int i = 0; i < quanziHuaticommentMessageArray.length; i++) {
                                    quanziHuatiMessagecomment = quanziHuaticommentMessageArray[i];
                                    Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++quanziHuatiMessagecomment ==" + quanziHuatiMessagecomment.toString());

                                    if (i == (quanziHuaticommentMessageArray.length - 1)){
                                        quanziHuatiMessagecomment.setItemType(4);
                                    }else {
                                        quanziHuatiMessagecomment.setItemType(4);
                                    }

                                    ++maxUserFloor;

                                    quanziHuatiMessagecomment.setUserFloor(maxUserFloor);
                                }


                                //假数据接在网络数据之后，继续编号楼层
                                for (int i = 0; i < quanziHuatiMessagecommentFakeArrayList.size(); i++) {
                                    QuanziHuatiMessagecomment quanziHuatiMessagecommentFakeRe = quanziHuatiMessagecommentFakeArrayList.get(i);
                                    // Fakes continue right after the last server floor, for
                                    // example 11 and 12 after floor 10.
                                    ++maxUserFloor;

                                    quanziHuatiMessagecommentFakeRe.setUserFloor(maxUserFloor);
                                    // The fake list is only filled during a refresh, right after
                                    // the temp list was cleared, so each fake is added once.
                                    quanziHuaticommentMessageTempArrayList.add(quanziHuatiMessagecommentFakeRe);
                                }

                                // allcount now counts the pending fakes as well as the server
                                // total.
                                allcount += quanziHuatiMessagecommentFakeArrayList.size();

                                //网络数据获取成功
                                handler.sendEmptyMessage(17041);
                            } else {
                                //服务器没有数据了
                                if (mode == 10) {
                                    handler.sendEmptyMessage(17042);
                                } else if (mode == 11) {
                                    handler.sendEmptyMessage(1037);
                                }

                            }
                        } else {
                            Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++QuanziGetNewQuanziHuaticommentListResponse == null");
                            if (mode == 10) {
                                handler.sendEmptyMessage(17042);
                            } else if (mode == 11) {
                                handler.sendEmptyMessage(1037);
                            }
                        }
                    }

                    @Override
                    public void onRestException(RestException e) {
                        int errorCode = e.getCode();
                        switch (errorCode) {
                            case 10094:
                                Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++onRestException 网络不可用>>>>");
                                if (mode == 10) {
                                    handler.sendEmptyMessage(1014);
                                } else if (mode == 11) {
                                    handler.sendEmptyMessage(1047);
                                }
                                break;
                            case 10096:
                                Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++onRestException 服务器错误>>>>");
                                if (mode == 10) {
                                    handler.sendEmptyMessage(17042);
                                } else if (mode == 11) {
                                    handler.sendEmptyMessage(1037);
                                }
                                break;
                            case 10097:
                                Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++onRestException 网络错误>>>>");
                                if (mode == 10) {
                                    handler.sendEmptyMessage(1014);
                                } else if (mode == 11) {
                                    handler.sendEmptyMessage(1047);
                                }
                                break;
                            case 10098:
                                Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++onRestException 服务器响应超时>>>>");
                                if (mode == 10) {
                                    handler.sendEmptyMessage(1089);
                                } else if (mode == 11) {
                                    handler.sendEmptyMessage(1068);
                                }
                                break;
                            case 10099:
                                Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++onRestException 服务器请求超时>>>>");
                                if (mode == 10) {
                                    handler.sendEmptyMessage(1089);
                                } else if (mode == 11) {
                                    handler.sendEmptyMessage(1068);
                                }
                                break;
                            case 10114:
                                Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++onRestException 登陆失败>>>>");
                                break;
                            case 10115:
                                Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++onRestException 用户没有登陆>>>>");
                                if (mode == 10) {
                                    handler.sendEmptyMessage(17042);
                                } else if (mode == 11) {
                                    handler.sendEmptyMessage(1037);
                                }
                                break;
                            default:
                                if (mode == 10) {
                                    handler.sendEmptyMessage(17042);
                                } else if (mode == 11) {
                                    handler.sendEmptyMessage(1037);
                                }
                                break;
                        }
                    }
                });
            } else if (from != 170010 && from != 17003) {
                Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++not from_notification>>>>>>");
                //把假数据集合清空
                if (null != quanziHuatiMessagecommentFakeArrayList && quanziHuatiMessagecommentFakeArrayList.size() > 0){
                    quanziHuatiMessagecommentFakeArrayList.clear();
                }
                // Same refresh rule as the 17008 branch: keep only fakes with status 10071, then
                // clear the temp list. Other modes append to it.
                if (currentMode == 11) {
                    Logger.LOG("MainQuanziHuatiDetail", ">>>>>>+++++加载数据模式为下拉刷新>>>>>>");
                    //遍历贴子回复列表全数据集合,只保留发布中的假数据
                    if (null != quanziHuaticommentMessageTempArrayList && quanziHuaticommentMessageTempArrayList.size() > 0) {
                        for (int i = 0; i < quanziHuaticommentMessageTempArrayList.size(); i++) {
                            QuanziHuatiMessagecomment quanziHuatiMessagecomment = quanziHuaticommentMessageTempArrayList.get(i);
                            String string_id = quanziHuatiMessagecomment.get_id();
                            // Only ids starting with "fake_" are candidates; a null id is skipped.
                            if (null != string_id && string_id.startsWith("fake_")){
                                Logger.LOG("MainQuanziHuatiDetail", ">>>>>>+++++假数据_id ==" + string_id);
                                if (quanziHuatiMessagecomment.getStatus() == 10071) {
                                    Logger.LOG("MainQuanziHuatiDetail", ">>>>>>+++++status_on_publish>>>>>>");
                                    quanziHuatiMessagecommentFakeArrayList.add(quanziHuatiMessagecomment);
                                } else if (quanziHuatiMessagecomment.getStatus() == 10074) {
                                    Logger.LOG("MainQuanziHuatiDetail", ">>>>>>+++++status_publish_done>>>>>>");
                                } else if (quanziHuatiMessagecomment.getStatus() == 10078) {
                                    Logger.LOG("MainQuanziHuatiDetail", ">>>>>>+++++status_publish_fail>>>>>>");
                                }
                            }
                        }
                    }

                    //打印假数据集合
                    for (int i = 0; i < quanziHuatiMessagecommentFakeArrayList.size(); i++) {
                        QuanziHuatiMessagecomment quanziHuatiMessagecomment = quanziHuatiMessagecommentFakeArrayList.get(i);
                        Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++quanziHuatiMessagecommentFakeArrayList quanziHuatiMessagecomment ==" + quanziHuatiMessagecomment);
                    }

                    //再清空临时集合
                    if (null != quanziHuaticommentMessageTempArrayList && quanziHuaticommentMessageTempArrayList.size() > 0) {
                        // The temp list is cleared only after the fakes are copied out, otherwise
                        // they would be lost.
                        quanziHuaticommentMessageTempArrayList.clear();
                    }
                } else {
                    Logger.LOG("MainQuanziHuatiDetail", ">>>>>>+++++加载数据模式为初始化操作>>>>>>");

                }

                String channelId = IdolUtil.getChanelId(context.getApplicationContext());
                String imei = IdolUtil.getIMEI(context.getApplicationContext());
                String mac = IdolUtil.getMac(context.getApplicationContext());
                Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++channelId ==" + channelId);
                Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++imei ==" + imei);
                Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++mac ==" + mac);
                Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++messageid ==" + messageid);
                Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++page ==" + page);
                Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++offset ==" + offset);
                Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++order ==" + order);

                QuanziGetNewQuanziHuaticommentListRequest request = new QuanziGetNewQuanziHuaticommentListRequest.Builder(channelId, imei, mac, qzid, messageid, page, offset, order, "1").create();
                restHttpUtil.request(request, new ResponseListener<QuanziGetNewQuanziHuaticommentListResponse>() {
                    @Override
                    public void onComplete(QuanziGetNewQuanziHuaticommentListResponse response) {
                        if (null != response) {
                            Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++QuanziGetNewQuanziHuaticommentListResponse != null");

                            QuanziHuatiMessagecomment[] quanziHuaticommentMessageArray = response.list;
                            QuanziHuatiMessagecomment quanziHuatiMessagecomment = null;
                            sysTime = response.sys_time;
                            allcount = response.allcount;

                            if (null != quanziHuaticommentMessageArray && quanziHuaticommentMessageArray.length > 0) {
                                // This is compared against the server total before the fakes are
                                // added to allcount.
                                if (quanziHuaticommentMessageArray.length == allcount) {
                                    loadFinish = true;
                                }

                                ArrayList<QuanziHuatiMessagecomment> quanziHuatiMessagecommentArrayTemp = null;
                                quanziHuatiMessagecommentArrayTemp = new ArrayList<QuanziHuatiMessagecomment>();
                                //所有数据添加
                                for (int i = 0; i < quanziHuaticommentMessageArray.length; i++) {
                                    quanziHuatiMessagecommentArrayTemp.add(quanziHuaticommentMessageArray[i]);
                                    //新增到临时全集
                                    quanziHuaticommentMessageTempArrayList.add(quanziHuaticommentMessageArray[i]);
                                }

                                // This adds 10 floors per earlier page to the value already in
                                // maxUserFloor. For example, page 1 from 0 with 10 items gives
                                // floors 1 to 10.
                                maxUserFloor = maxUserFloor + ((page - 1) * 10);
                                for (int i = 0; i < quanziHuaticommentMessageArray.length; i++) {
                                    quanziHuatiMessagecomment = quanziHuaticommentMessageArray[i];
                                    Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++quanziHuatiMessagecomment ==" + quanziHuatiMessagecomment.toString());

                                    if (i == (quanziHuaticommentMessageArray.length - 1)){
                                        quanziHuatiMessagecomment.setItemType(4);
                                    }else {
                                        quanziHuatiMessagecomment.setItemType(4);
                                    }

                                    ++maxUserFloor;

                                    quanziHuatiMessagecomment.setUserFloor(maxUserFloor);
                                }

                                //假数据接在网络数据之后，继续编号楼层
                                for (int i = 0; i < quanziHuatiMessagecommentFakeArrayList.size(); i++) {
                                    QuanziHuatiMessagecomment quanziHuatiMessagecommentFakeRe = quanziHuatiMessagecommentFakeArrayList.get(i);
                                    // Fakes continue right after the last server floor, for
                                    // example 11 and 12 after floor 10.
                                    ++maxUserFloor;

                                    quanziHuatiMessagecommentFakeRe.setUserFloor(maxUserFloor);
                                    quanziHuaticommentMessageTempArrayList.add(quanziHuatiMessagecommentFakeRe);
                                }
                                // allcount now counts the pending fakes as well as the server
                                // total.
                                allcount += quanziHuatiMessagecommentFakeArrayList.size();

                                //网络数据获取成功
                                handler.sendEmptyMessage(17041);
                            } else {
                                //服务器没有数据了
                                if (mode == 10) {
                                    handler.sendEmptyMessage(17042);
                                } else if (mode == 11) {
                                    handler.sendEmptyMessage(1037);
                                }

                            }
                        } else {
                            Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++QuanziGetNewQuanziHuaticommentListResponse == null");
                            if (mode == 10) {
                                handler.sendEmptyMessage(17042);
                            } else if (mode == 11) {
                                handler.sendEmptyMessage(1037);
                            }
                        }
                    }

                    @Override
                    public void onRestException(RestException e) {
                        int errorCode = e.getCode();
                        switch (errorCode) {
                            case 10094:
                                Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++onRestException 网络不可用>>>>");
                                if (mode == 10) {
                                    handler.sendEmptyMessage(1014);
                                } else if (mode == 11) {
                                    handler.sendEmptyMessage(1047);
                                }
                                break;
                            case 10096:
                                Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++onRestException 服务器错误>>>>");
                                if (mode == 10) {
                                    handler.sendEmptyMessage(17042);
                                } else if (mode == 11) {
                                    handler.sendEmptyMessage(1037);
                                }
                                break;
                            case 10097:
                                Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++onRestException 网络错误>>>>");
                                if (mode == 10) {
                                    handler.sendEmptyMessage(1014);
                                } else if (mode == 11) {
                                    handler.sendEmptyMessage(1047);
                                }
                                break;
                            case 10098:
                                Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++onRestException 服务器响应超时>>>>");
                                if (mode == 10) {
                                    handler.sendEmptyMessage(1089);
                                } else if (mode == 11) {
                                    handler.sendEmptyMessage(1068);
                                }
                                break;
                            case 10099:
                                Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++onRestException 服务器请求超时>>>>");
                                if (mode == 10) {
                                    handler.sendEmptyMessage(1089);
                                } else if (mode == 11) {
                                    handler.sendEmptyMessage(1068);
                                }
                                break;
                            case 10114:
                                Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++onRestException 登陆失败>>>>");
                                break;
                            case 10115:
                                Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++onRestException 用户没有登陆>>>>");
                                if (mode == 10) {
                                    handler.sendEmptyMessage(17042);
                                } else if (mode == 11) {
                                    handler.sendEmptyMessage(1037);
                                }
                                break;
                            default:
                                if (mode == 10) {
                                    handler.sendEmptyMessage(17042);
                                } else if (mode == 11) {
                                    handler.sendEmptyMessage(1037);
                                }
                                break;
                        }
                    }
                });
            }
            //from_main_feed_huati_master || from_quanzi_reply_all_master
            else {
                // Only from values 17003 and 170010 reach here. The flow matches the paged
                // branches above, but uses the user feed request and response types.
                Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++from == from_main_feed_huati_master || from == from_quanzi_reply_all_master>>>>>>");
                //把假数据集合清空
                if (null != quanziHuatiMessagecommentFakeArrayList && quanziHuatiMessagecommentFakeArrayList.size() > 0){
                    quanziHuatiMessagecommentFakeArrayList.clear();
                }
                // Same refresh rule as the paged branches: keep only fakes with status 10071, then
                // clear the temp list. Other modes append to it.
                if (currentMode == 11) {
                    Logger.LOG("MainQuanziHuatiDetail", ">>>>>>+++++加载数据模式为下拉刷新>>>>>>");
                    //遍历贴子回复列表全数据集合,只保留发布中的假数据
                    if (null != quanziHuaticommentMessageTempArrayList && quanziHuaticommentMessageTempArrayList.size() > 0) {
                        for (int i = 0; i < quanziHuaticommentMessageTempArrayList.size(); i++) {
                            QuanziHuatiMessagecomment quanziHuatiMessagecomment = quanziHuaticommentMessageTempArrayList.get(i);
                            String string_id = quanziHuatiMessagecomment.get_id();
                            // Only ids starting with "fake_" are candidates; a null id is skipped.
                            if (null != string_id && string_id.startsWith("fake_")){
                                Logger.LOG("MainQuanziHuatiDetail", ">>>>>>+++++假数据_id ==" + string_id);
                                if (quanziHuatiMessagecomment.getStatus() == 10071) {
                                    Logger.LOG("MainQuanziHuatiDetail", ">>>>>>+++++status_on_publish>>>>>>");
                                    quanziHuatiMessagecommentFakeArrayList.add(quanziHuatiMessagecomment);
                                } else if (quanziHuatiMessagecomment.getStatus() == 10074) {
                                    Logger.LOG("MainQuanziHuatiDetail", ">>>>>>+++++status_publish_done>>>>>>");
                                } else if (quanziHuatiMessagecomment.getStatus() == 10078) {
                                    Logger.LOG("MainQuanziHuatiDetail", ">>>>>>+++++status_publish_fail>>>>>>");
                                }
                            }
                        }
                    }

                    //打印假数据集合
                    for (int i = 0; i < quanziHuatiMessagecommentFakeArrayList.size(); i++) {
                        QuanziHuatiMessagecomment quanziHuatiMessagecomment = quanziHuatiMessagecommentFakeArrayList.get(i);
                        Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++quanziHuatiMessagecommentFakeArrayList quanziHuatiMessagecomment ==" + quanziHuatiMessagecomment);
                    }

                    //再清空临时集合
                    if (null != quanziHuaticommentMessageTempArrayList && quanziHuaticommentMessageTempArrayList.size() > 0) {
                        // The temp list is cleared only after the fakes are copied out, otherwise
                        // they would be lost.
                        quanziHuaticommentMessageTempArrayList.clear();
                    }
                } else {
                    Logger.LOG("MainQuanziHuatiDetail", ">>>>>>+++++加载数据模式为初始化操作>>>>>>");

                }

                String channelId = IdolUtil.getChanelId(context.getApplicationContext());
                String imei = IdolUtil.getIMEI(context.getApplicationContext());
                String mac = IdolUtil.getMac(context.getApplicationContext());
                Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++channelId ==" + channelId);
                Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++imei ==" + imei);
                Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++mac ==" + mac);
                Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++messageid ==" + messageid);
                Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++page ==" + page);
                Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++offset ==" + offset);
                Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++order ==" + order);

                // The user feed request takes the same arguments in the same order as the circle
                // request, including page rather than pageNotification.
                UserFeedGetNewHuaticommentListRequest request = new UserFeedGetNewHuaticommentListRequest.Builder(channelId, imei, mac, qzid, messageid, page, offset, order, "1").create();
                restHttpUtil.request(request, new ResponseListener<UserFeedGetNewHuaticommentListResponse>() {
                    @Override
                    public void onComplete(UserFeedGetNewHuaticommentListResponse response) {
                        if (null != response) {
                            Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++UserFeedGetNewHuaticommentListResponse != null");

                            QuanziHuatiMessagecomment[] quanziHuaticommentMessageArray = response.list;
                            QuanziHuatiMessagecomment quanziHuatiMessagecomment = null;
                            sysTime = response.sys_time;
                            allcount = response.allcount;

                            if (null != quanziHuaticommentMessageArray && quanziHuaticommentMessageArray.length > 0) {
                                // This is compared against the server total before the fakes are
                                // added to allcount.
                                if (quanziHuaticommentMessageArray.length == allcount) {
                                    loadFinish = true;
                                }

                                ArrayList<QuanziHuatiMessagecomment> quanziHuatiMessagecommentArrayTemp = null;
                                quanziHuatiMessagecommentArrayTemp = new ArrayList<QuanziHuatiMessagecomment>();
                                //所有数据添加
                                for (int i = 0; i < quanziHuaticommentMessageArray.length; i++) {
                                    quanziHuatiMessagecommentArrayTemp.add(quanziHuaticommentMessageArray[i]);
                                    //新增到临时全集
                                    quanziHuaticommentMessageTempArrayList.add(quanziHuaticommentMessageArray[i]);
                                }

                                // This adds 10 floors per earlier page to the value already in
                                // maxUserFloor. For example, page 1 from 0 with 10 items gives
                                // floors 1 to 10.
                                maxUserFloor = maxUserFloor + ((page - 1) * 10);
                                for (int i = 0; i < quanziHuaticommentMessageArray.length; i++) {
                                    quanziHuatiMessagecomment = quanziHuaticommentMessageArray[i];
                                    Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++quanziHuatiMessagecomment ==" + quanziHuatiMessagecomment.toString());

                                    if (i == (quanziHuaticommentMessageArray.length - 1)){
                                        quanziHuatiMessagecomment.setItemType(4);
                                    }else {
                                        quanziHuatiMessagecomment.setItemType(4);
                                    }

                                    ++maxUserFloor;

                                    quanziHuatiMessagecomment.setUserFloor(maxUserFloor);
                                }


                                //假数据接在网络数据之后，继续编号楼层
                                for (int i = 0; i < quanziHuatiMessagecommentFakeArrayList.size(); i++) {
                                    QuanziHuatiMessagecomment quanziHuatiMessagecommentFakeRe = quanziHuatiMessagecommentFakeArrayList.get(i);
                                    // Fakes continue right after the last server floor, for
                                    // example 11 and 12 after floor 10.
                                    ++maxUserFloor;

                                    quanziHuatiMessagecommentFakeRe.setUserFloor(maxUserFloor);
                                    quanziHuaticommentMessageTempArrayList.add(quanziHuatiMessagecommentFakeRe);
                                }

                                // allcount now counts the pending fakes as well as the server
                                // total.
                                allcount += quanziHuatiMessagecommentFakeArrayList.size();

                                //网络数据获取成功
                                handler.sendEmptyMessage(17041);
                            } else {
                                //服务器没有数据了
                                if (mode == 10) {
                                    handler.sendEmptyMessage(17042);
                                } else if (mode == 11) {
                                    handler.sendEmptyMessage(1037);
                                }

                            }
                        } else {
                            Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++UserFeedGetNewHuaticommentListResponse == null");
                            if (mode == 10) {
                                handler.sendEmptyMessage(17042);
                            } else if (mode == 11) {
                                handler.sendEmptyMessage(1037);
                            }
                        }
                    }

                    @Override
                    public void onRestException(RestException e) {
                        // The code grouping matches the other paged branches: the network codes
                        // send 1014 or 1047, the timeout codes send 1089 or 1068, and everything
                        // else except 10114 sends the empty-result message.
                        int errorCode = e.getCode();
                        switch (errorCode) {
                            case 10094:
                                Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++onRestException 网络不可用>>>>");
                                if (mode == 10) {
                                    handler.sendEmptyMessage(1014);
                                } else if (mode == 11) {
                                    handler.sendEmptyMessage(1047);
                                }
                                break;
                            case 10096:
                                Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++onRestException 服务器错误>>>>");
                                if (mode == 10) {
                                    handler.sendEmptyMessage(17042);
                                } else if (mode == 11) {
                                    handler.sendEmptyMessage(1037);
                                }
                                break;
                            case 10097:
                                Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++onRestException 网络错误>>>>");
                                if (mode == 10) {
                                    handler.sendEmptyMessage(1014);
                                } else if (mode == 11) {
                                    handler.sendEmptyMessage(1047);
                                }
                                break;
                            case 10098:
                                Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++onRestException 服务器响应超时>>>>");
                                if (mode == 10) {
                                    handler.sendEmptyMessage(1089);
                                } else if (mode == 11) {
                                    handler.sendEmptyMessage(1068);
                                }
                                break;
                            case 10099:
                                Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++onRestException 服务器请求超时>>>>");
                                if (mode == 10) {
                                    handler.sendEmptyMessage(1089);
                                } else if (mode == 11) {
                                    handler.sendEmptyMessage(1068);
                                }
                                break;
                            case 10114:
                                Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++onRestException 登陆失败>>>>");
                                break;
                            case 10115:
                                Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++onRestException 用户没有登陆>>>>");
                                if (mode == 10) {
                                    handler.sendEmptyMessage(17042);
                                } else if (mode == 11) {
                                    handler.sendEmptyMessage(1037);
                                }
                                break;
                            default:
                                if (mode == 10) {
                                    handler.sendEmptyMessage(17042);
                                } else if (mode == 11) {
                                    handler.sendEmptyMessage(1037);
                                }
                                break;
                        }
                    }
                });
            }
        }
    }
}
