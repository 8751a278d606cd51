package com.ixrivex.android.live;

import android.content.Context;
import com.ixrivex.android.activity.main.base.BaseFragment;
import com.ixrivex.android.apis.UserRankLiveNewFanListRequest;
import com.ixrivex.android.apis.UserRankLiveNewFanListResponse;
import com.ixrivex.android.apis.UserRankLiveNewIdolListRequest;
import com.ixrivex.android.apis.UserRankLiveNewIdolListResponse;
import com.ixrivex.android.apis.bean.UserRankLiveNew;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.framework.core.base.ResponseListener;
import com.ixrivex.android.framework.core.exception.RestException;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.logger.Logger;

import java.util.ArrayList;

public class IdolLiveFragmentRankNew extends BaseFragment {

    private String roomId;
    private String liveUserId;
    private Context context;
    private RestHttpUtil restHttpUtil;

    /**
     * Page numbers are 1-based. This field is shared by every load-more thread, and each run()
     * bumps it.
     */
    private int page = 1;
    /**
     * Rows asked for per request. It is passed to both the fan and idol builders.
     */
    private int count = 10;
    private boolean onLoadMore = false;
    /**
     * 粉丝榜
     */
    private ArrayList<UserRankLiveNew> userRankLiveNewFanArrayList = new ArrayList<UserRankLiveNew>();
    /**
     * Accumulates every fan row loaded so far. Its size sets the rank offset for the next page, so
     * clearing it restarts numbering at 1.
     */
    private ArrayList<UserRankLiveNew> userRankLiveNewFanArrayListTemp = new ArrayList<UserRankLiveNew>();// 临时数据

    /**
     * 偶像榜
     */
    private ArrayList<UserRankLiveNew> userRankLiveNewIdolArrayList = new ArrayList<UserRankLiveNew>();
    /**
     * Accumulates every idol row loaded so far. Its size sets the rank offset for the next idol
     * page.
     */
    private ArrayList<UserRankLiveNew> userRankLiveNewIdolArrayListTemp = new ArrayList<UserRankLiveNew>();// 临时数据

    // 1 粉丝榜, 2 偶像榜
    private int rankType = 2;

    myHandler handler = new myHandler(IdolLiveFragmentRankNew.this);

    /**
     * 内部类启动线程加载下一页
     */
    class LoadMoreRankLiveListDataTask extends Thread {
        private String liveUserId;
        private String roomId;

        public String getLiveUserId() {
            return liveUserId;
        }

        public void setLiveUserId(String liveUserId) {
            this.liveUserId = liveUserId;
        }

        public String getRoomId() {
            return roomId;
        }

        public void setRoomId(String roomId) {
            this.roomId = roomId;
        }

        public LoadMoreRankLiveListDataTask(String liveUserId, String roomId) {
            super();
            this.liveUserId = liveUserId;
            this.roomId = roomId;
        }

        @Override
        public void run() {
            // The thread is built with no Runnable, so Thread.run() does nothing here. The work is
            // all below.
            super.run();
            // The fragment's context must be set before this thread starts. It is dereferenced
            // with no check.
            String channelId = IdolUtil.getChanelId(context.getApplicationContext());
            String imei = IdolUtil.getIMEI(context.getApplicationContext());
            String mac = IdolUtil.getMac(context.getApplicationContext());
            Logger.LOG("IdolLiveFragmentRankNew", ">>>>>++++++channelId ==" + channelId);
            Logger.LOG("IdolLiveFragmentRankNew", ">>>>>++++++imei ==" + imei);
            Logger.LOG("IdolLiveFragmentRankNew", ">>>>>++++++mac ==" + mac);

            // The page counter moves before the request is sent. Since it starts at 1, the first
            // call of this task asks for page 2. It is not moved back when the request fails or
            // comes back empty.
            page++;
            Logger.LOG("IdolLiveFragmentRankNew", ">>>>>++++++page ==" + page);
            // Set before the request goes out. It is not cleared anywhere in this task.
            onLoadMore = true;

            // Only types 1 and 2 send a request. Any other value ends run() without a request and
            // without a handler message.
            if (rankType == 1) {
                Logger.LOG(
                        "IdolLiveFragmentRankNew",
                        ">>>>++++++++++rankType == UserRankLiveNewListParamSharedPreference.USER_RANK_LIST_TYPE_LIVE_MAIN_RANK_TYPE_FAN>>>>");

                // The roomId here is this thread's own field, which hides the fragment's field of
                // the same name. The request uses the value given to the constructor or setter.
                UserRankLiveNewFanListRequest userRankLiveNewFanListRequest = new UserRankLiveNewFanListRequest.Builder(
                        channelId, imei, mac,roomId, page, count).create();
                restHttpUtil.request(userRankLiveNewFanListRequest,
                        new ResponseListener<UserRankLiveNewFanListResponse>() {

                            @Override
                            public void onComplete(
                                    UserRankLiveNewFanListResponse userRankLiveNewFanListResponse) {
                                if (userRankLiveNewFanListResponse != null) {
                                    Logger.LOG("IdolLiveFragmentRankNew",
                                            ">>>>>>++++++UserRankLiveNewFanListResponse != null");
                                    // The list may be null. This is handled below the same way as
                                    // an empty array.
                                    UserRankLiveNew[] userRankItemList = userRankLiveNewFanListResponse.list;
                                    Logger.LOG("IdolLiveFragmentRankNew", ">>>>>>++++++userRankItemList =="
                                            + userRankItemList);
                                    if (userRankLiveNewFanArrayList != null
                                            && userRankLiveNewFanArrayList.size() != 0) {
                                        // The display list holds only the newest page and is
                                        // emptied before each result is added. The temp list is
                                        // never cleared here, so it keeps every page, and its size
                                        // is the rank offset.
                                        userRankLiveNewFanArrayList.clear();
                                    }
                                    if (userRankItemList != null && userRankItemList.length > 0) {
                                        int length = userRankItemList.length;

                                        int oldSize = 0;
                                        if (userRankLiveNewFanArrayListTemp != null
                                                && userRankLiveNewFanArrayListTemp.size() > 0) {
                                            Logger.LOG("IdolLiveFragmentRankNew",
                                                    ">>>>>>++++++userRankLiveNewFanArrayListTemp != null>>>>>>");
                                            oldSize = userRankLiveNewFanArrayListTemp.size();
                                        } else {
                                            Logger.LOG("IdolLiveFragmentRankNew",
                                                    ">>>>>>++++++userRankLiveNewFanArrayListTemp != null>>>>>>");
                                            // No earlier rows, so ranks for this page begin at 1.
                                            oldSize =0;
                                        }

                                        // 名次接在已加载的数据之后
                                        for (int i = 0; i < length; i++) {
                                            UserRankLiveNew userRankLiveNew = userRankItemList[i];
                                            // Ranks continue from the rows already loaded rather
                                            // than restarting per page. With 10 rows in the temp
                                            // list and a page of 10, the new rows get ranks 11 to
                                            // 20. The same object goes into both lists, so later
                                            // changes to a row show in both.
                                            userRankLiveNew.setRankNum(oldSize + i + 1);
                                            userRankLiveNewFanArrayList.add(userRankLiveNew);
                                            userRankLiveNewFanArrayListTemp.add(userRankLiveNew);
                                        }
                                        // Results reach the UI only through the handler. This
                                        // callback fills the lists and posts a message but touches
                                        // no views.
                                        handler.sendEmptyMessage(100749);
                                    } else {
                                        // An empty page and a null list post the same message as a
                                        // null response. The display list has already been cleared
                                        // by then.
                                        handler.sendEmptyMessage(1078);
                                    }
                                } else {
                                    Logger.LOG("IdolLiveFragmentRankNew",
                                            ">>>>>>++++++UserRankVideoListResponse == null");
                                    handler.sendEmptyMessage(1078);
                                }
                            }

                            @Override
                            public void onRestException(RestException e) {
                                Logger.LOG("IdolLiveFragmentRankNew", ">>>>>>++++++RestException ==" + e.toString());
                                // Several codes share one message. Network unavailable and network
                                // error both send 1087. Both timeouts send 1069. Server error and
                                // unlisted codes send 1078, the same as an empty or null response.
                                switch (e.getCode()) {
                                    case 10094:// 网络不可用
                                        Logger.LOG("IdolLiveFragmentRankNew",
                                                ">>>>++++++onRestException 网络不可用>>>>");
                                        handler.sendEmptyMessage(1087);
                                        break;
                                    case 10114:// 登陆失败
                                        Logger.LOG("IdolLiveFragmentRankNew",
                                                ">>>>++++++onRestException 登陆失败>>>>");
                                        // This code only logs and posts nothing to the handler,
                                        // unlike every other case.
                                        break;
                                    case 10115:// 用户没有登陆
                                        Logger.LOG("IdolLiveFragmentRankNew",
                                                ">>>>++++++onRestException 用户没有登陆>>>>");
                                        handler.sendEmptyMessage(17441);
                                        break;

                                    case 10097:// 网络错误
                                        Logger.LOG("IdolLiveFragmentRankNew",
                                                ">>>>++++++onRestException 网络错误>>>>");
                                        handler.sendEmptyMessage(1087);
                                        break;
                                    case 10096:// 服务端错误
                                        Logger.LOG("IdolLiveFragmentRankNew",
                                                ">>>>++++++onRestException 服务器错误>>>>");
                                        handler.sendEmptyMessage(1078);
                                        break;
                                    case 10098://服务器响应超时
                                        Logger.LOG("IdolLiveFragmentRankNew",">>>>++++++onRestException 服务器响应超时>>>>");
                                        handler.sendEmptyMessage(1069);
                                        break;
                                    case 10099://服务器请求超时
                                        Logger.LOG("IdolLiveFragmentRankNew",">>>>++++++onRestException 服务器请求超时>>>>");
                                        handler.sendEmptyMessage(1069);
                                        break;
                                    default:
                                        handler.sendEmptyMessage(1078);
                                        break;
                                }
                            }
                        });

            } else if (rankType == 2) {

                Logger.LOG(
                        "IdolLiveFragmentRankNew",
                        ">>>>++++++++++rankType == UserRankLiveNewListParamSharedPreference.USER_RANK_LIST_TYPE_LIVE_MAIN_RANK_TYPE_IDOL>>>>");
                UserRankLiveNewIdolListRequest userRankLiveNewIdolListRequest = new UserRankLiveNewIdolListRequest.Builder(
                        channelId, imei, mac,roomId, page, count).create();
                // The idol request takes the same channel, device and paging values as the fan
                // request. Only the request and response types differ.
                restHttpUtil.request(userRankLiveNewIdolListRequest,
                        new ResponseListener<UserRankLiveNewIdolListResponse>() {
                            @Override
                            public void onComplete(
                                    UserRankLiveNewIdolListResponse userRankLiveNewIdolListResponse) {
                                if (userRankLiveNewIdolListResponse != null) {
                                    Logger.LOG("IdolLiveFragmentRankNew",
                                            ">>>>>>++++++UserRankLiveNewIdolListResponse != null");
                                    UserRankLiveNew[] userRankItemList = userRankLiveNewIdolListResponse.list;
                                    Logger.LOG("IdolLiveFragmentRankNew", ">>>>>>++++++userRankItemList =="
                                            + userRankItemList);
                                    if (userRankLiveNewIdolArrayList != null
                                            && userRankLiveNewIdolArrayList.size() != 0) {
                                        // Only the latest idol page stays in the display list. The
                                        // temp list keeps everything for numbering.
                                        userRankLiveNewIdolArrayList.clear();
                                    }
                                    if (userRankItemList != null && userRankItemList.length > 0) {
                                        int length = userRankItemList.length;

                                        int oldSize = 0;
                                        if (userRankLiveNewIdolArrayListTemp != null
                                                && userRankLiveNewIdolArrayListTemp.size() > 0) {
                                            Logger.LOG("IdolLiveFragmentRankNew",
                                                    ">>>>>>++++++userRankLiveNewIdolArrayListTemp != null>>>>>>");
                                            oldSize = userRankLiveNewIdolArrayListTemp.size();
                                        } else {
                                            Logger.LOG("IdolLiveFragmentRankNew",
                                                    ">>>>>>++++++userRankLiveNewIdolArrayListTemp != null>>>>>>");
                                            oldSize = 0;
                                        }

                                        // 名次接在已加载的数据之后
                                        for (int i = 0; i < length; i++) {
                                            UserRankLiveNew userRankLiveNew = userRankItemList[i];
                                            // Same offset rule as the fan list: the idol temp list
                                            // holds 20 rows, so the next page starts at rank 21.
                                            userRankLiveNew.setRankNum(oldSize + i + 1);
                                            userRankLiveNewIdolArrayList.add(userRankLiveNew);
                                            userRankLiveNewIdolArrayListTemp.add(userRankLiveNew);
                                        }
                                        handler.sendEmptyMessage(100749);
                                    } else {
                                        handler.sendEmptyMessage(1078);
                                    }
                                } else {
                                    Logger.LOG("IdolLiveFragmentRankNew",
                                            ">>>>>>++++++UserRankVideoListResponse == null");
                                    handler.sendEmptyMessage(1078);
                                }
                            }

                            @Override
                            public void onRestException(RestException e) {
                                Logger.LOG("IdolLiveFragmentRankNew", ">>>>>>++++++RestException ==" + e.toString());
                                // The idol callback maps error codes to the same messages as the
                                // fan callback. Keep the two in step when either changes.
                                switch (e.getCode()) {
                                    case 10094:// 网络不可用
                                        Logger.LOG("IdolLiveFragmentRankNew",
                                                ">>>>++++++onRestException 网络不可用>>>>");
                                        handler.sendEmptyMessage(1087);
                                        break;
                                    case 10114:// 登陆失败
                                        Logger.LOG("IdolLiveFragmentRankNew",
                                                ">>>>++++++onRestException 登陆失败>>>>");
                                        break;
                                    case 10115:// 用户没有登陆
                                        Logger.LOG("IdolLiveFragmentRankNew",
                                                ">>>>++++++onRestException 用户没有登陆>>>>");
                                        handler.sendEmptyMessage(17441);
                                        break;

                                    case 10097:// 网络错误
                                        Logger.LOG("IdolLiveFragmentRankNew",
                                                ">>>>++++++onRestException 网络错误>>>>");
                                        handler.sendEmptyMessage(1087);
                                        break;
                                    case 10096:// 服务端错误
                                        Logger.LOG("IdolLiveFragmentRankNew",
                                                ">>>>++++++onRestException 服务器错误>>>>");
                                        handler.sendEmptyMessage(1078);
                                        break;
                                    case 10098://服务器响应超时
                                        Logger.LOG("IdolLiveFragmentRankNew",">>>>++++++onRestException 服务器响应超时>>>>");
                                        handler.sendEmptyMessage(1069);
                                        break;
                                    case 10099://服务器请求超时
                                        Logger.LOG("IdolLiveFragmentRankNew",">>>>++++++onRestException 服务器请求超时>>>>");
                                        handler.sendEmptyMessage(1069);
                                        break;
                                    default:
                                        handler.sendEmptyMessage(1078);
                                        break;
                                }
                            }
                        });
            }
        }
    }

    /**
     * 初始化数据线程
     */
    class InitRankListDataTask extends Thread {

        private int mode;
        private String liveUserId;
        private String roomId;

        public int getMode() {
            return mode;
        }

        public void setMode(int mode) {
            this.mode = mode;
        }


        public String getLiveUserId() {
            return liveUserId;
        }

        public void setLiveUserId(String liveUserId) {
            this.liveUserId = liveUserId;
        }

        public String getRoomId() {
            return roomId;
        }

        public void setRoomId(String roomId) {
            this.roomId = roomId;
        }

        /**
         * Stores the values as given without checks. Null ids are accepted here.
         */
        public InitRankListDataTask(int mode, String liveUserId, String roomId) {
            super();
            this.mode = mode;
            this.liveUserId = liveUserId;
            this.roomId = roomId;
        }
    }
}
