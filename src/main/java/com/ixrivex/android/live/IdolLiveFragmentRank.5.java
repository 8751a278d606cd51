package com.ixrivex.android.live;

import android.content.Context;
import com.ixrivex.android.activity.main.base.BaseFragment;
import com.ixrivex.android.apis.UserRankLiveAllListRequest;
import com.ixrivex.android.apis.UserRankLiveAllListResponse;
import com.ixrivex.android.apis.UserRankLiveListRequest;
import com.ixrivex.android.apis.UserRankLiveListResponse;
import com.ixrivex.android.apis.UserRankVideoListRequest;
import com.ixrivex.android.apis.UserRankVideoListResponse;
import com.ixrivex.android.apis.bean.UserRankLive;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.framework.core.base.ResponseListener;
import com.ixrivex.android.framework.core.exception.RestException;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.logger.Logger;

import java.util.ArrayList;

public class IdolLiveFragmentRank extends BaseFragment {
    private Context context;

    private String videoId;
    private String cid;
    private String liveUserId;
    private String roomId;

    private RestHttpUtil restHttpUtil;

    /**
     * Pages are 1-based and count is the page size. When the server returns full pages, page n
     * covers ranks (n-1)*10+1 to n*10, for example page 3 covers 21 to 30.
     */
    private int page = 1;
    private int count = 10;
    private boolean onLoadMore = false;
    /**
     * Collects every loaded page in arrival order. Its size is the rank offset for the next page,
     * so it must hold exactly the entries already numbered, no more and no fewer.
     */
    private ArrayList<UserRankLive> userRankArrayListTemp = new ArrayList<UserRankLive>();
    /**
     * Room type 4 selects the video ranking. Rank types 1 and 2 select the room and all-list
     * rankings. The defaults here are room type 1 and rank type 2.
     */
    private int roomType = 1;
    private int rankType = 2;

    myHandler handler = new myHandler(this);

    /**
     * Carries one set of ranking parameters fixed at construction: mode, the ids, and the room and
     * rank types. Its fields shadow the fragment's, so later reassignment of the fragment's fields
     * does not reach an existing task.
     */
    class InitRankListDataTask extends Thread {

        private int mode;

        private String videoid;
        private String cid;
        private String liveUserId;
        private String roomId;
        private int roomType;
        private int rankType;

        public int getMode() {
            return mode;
        }

        public void setMode(int mode) {
            this.mode = mode;
        }

        public String getVideoid() {
            return videoid;
        }

        public void setVideoid(String videoid) {
            this.videoid = videoid;
        }

        public String getCid() {
            return cid;
        }

        public void setCid(String cid) {
            this.cid = cid;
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

        public int getRoomType() {
            return roomType;
        }

        public void setRoomType(int roomType) {
            this.roomType = roomType;
        }

        public int getRankType() {
            return rankType;
        }

        public void setRankType(int rankType) {
            this.rankType = rankType;
        }

        /**
         * Every argument is stored as given. Null ids are accepted without a check here.
         */
        public InitRankListDataTask(int mode, String videoid, String cid, String liveUserId, String roomId, int roomType, int rankType) {
            super();
            this.mode = mode;
            this.videoid = videoid;
            this.cid = cid;
            this.liveUserId = liveUserId;
            this.roomId = roomId;
            this.roomType = roomType;
            this.rankType = rankType;
        }
    }

    // Loads the next page of the ranking list and appends it to userRankArrayListTemp.
    class LoadMoreRankLiveListDataTask extends Thread {

        /**
         * These fields shadow the fragment's fields of the same names. Every branch below reads
         * the task's own copies, so changing the fragment's roomType or rankType does not change
         * which request this task sends or which item type it assigns.
         */
        private String videoId;
        private String cid;
        private String liveUserId;
        private String roomId;
        private int roomType;
        private int rankType;

        @Override
        public void run() {
            super.run();
            // The channel id and the device identifiers are read through the application context
            // on every load and sent with whichever request is built below.
            String channelId = IdolUtil.getChanelId(context.getApplicationContext());
            String imei = IdolUtil.getIMEI(context.getApplicationContext());
            String mac = IdolUtil.getMac(context.getApplicationContext());
            Logger.LOG("IdolLiveFragmentRank", ">>>>>++++++channelId ==" + channelId);
            Logger.LOG("IdolLiveFragmentRank", ">>>>>++++++imei ==" + imei);
            Logger.LOG("IdolLiveFragmentRank", ">>>>>++++++mac ==" + mac);

            // The page number is advanced before the request is built. After the initial page 1, a
            // load-more asks for page 2 with count 10. The increment also stands when the request
            // fails or returns an empty list, so the next load-more asks for the page after that.
            page++;

            Logger.LOG("IdolLiveFragmentRank", ">>>>>++++++page ==" + page);

            // Marks that a load-more is in progress. This task only sets the flag and clears it on
            // no path, whether the request succeeds, comes back empty or fails.
            onLoadMore = true;

            // Room type 4 uses the video ranking, keyed by videoId and cid, and does not look at
            // rankType. Every other room type falls through to the live rankings and chooses among
            // them by rankType.
            if (roomType == 4) {
                Logger.LOG("IdolLiveFragmentRank", ">>>>>++++++UserRankLiveListParamSharedPreference.USER_RANK_LIST_TYPE_LIVE_MAIN_VERTICAL_MAIN ==");
                // The video request carries videoId and cid with the shared page and count. roomId
                // and liveUserId are not sent.
                UserRankVideoListRequest request = new UserRankVideoListRequest.Builder(channelId, imei, mac, videoId, cid, page, count).create();

                restHttpUtil.request(request, new ResponseListener<UserRankVideoListResponse>() {
                    @Override
                    public void onComplete(UserRankVideoListResponse response) {
                        if (response != null) {
                            Logger.LOG("IdolLiveFragmentRank", ">>>>>>++++++UserRankVideoListResponse != null");
                            UserRankLive[] userRankItemList = response.list;
                            Logger.LOG("IdolLiveFragmentRank", ">>>>>>++++++userRankItemList ==" + userRankItemList);

                            // A null or empty list is handled like a null response: nothing is
                            // appended, no rank numbers are used up, and 1078 is posted.
                            if (userRankItemList != null && userRankItemList.length > 0) {
                                // An empty list gives an offset of 0, so the first page appended
                                // is numbered from 1.
                                int previousRankNum = 0;
                                if (userRankArrayListTemp != null && userRankArrayListTemp.size() > 0) {
                                    Logger.LOG("IdolLiveFragmentRank", ">>>>>>++++++userRankArrayListTemp != null>>>>>>");
                                    previousRankNum = userRankArrayListTemp.size();
                                } else {
                                    Logger.LOG("IdolLiveFragmentRank", ">>>>>>++++++userRankArrayListTemp != null>>>>>>");
                                    previousRankNum = 0;
                                }

                                // Items are numbered in the order the server returned them. The
                                // loop does not re-sort them.
                                for (int i = 0; i < userRankItemList.length; i++) {

                                    UserRankLive userRankLive = userRankItemList[i];
                                    // Room types 1 and 2, and any unknown value, give item type 0.
                                    // Room types 3 and 4 give item type 4. The type is written
                                    // onto the response objects themselves before they are stored
                                    // in the list.
                                    if (roomType == 1) {
                                        Logger.LOG("IdolLiveFragmentRank", ">>>>>>++++++roomType == UserRankLiveListParamSharedPreference.USER_RANK_LIST_TYPE_LIVE_MAIN>>>>>>");
                                        userRankLive.setItemType(0);
                                    } else if (roomType == 2) {
                                        Logger.LOG("IdolLiveFragmentRank", ">>>>>>++++++roomType == UserRankLiveListParamSharedPreference.USER_RANK_LIST_TYPE_LIVE_MAIN_BLACK>>>>>>");
                                        userRankLive.setItemType(0);
                                    } else if (roomType == 3) {
                                        Logger.LOG("IdolLiveFragmentRank", ">>>>>>++++++roomType == UserRankLiveListParamSharedPreference.USER_RANK_LIST_TYPE_LIVE_MAIN_VERTICAL>>>>>>");
                                        userRankLive.setItemType(4);
                                    } else if (roomType == 4) {
                                        Logger.LOG("IdolLiveFragmentRank", ">>>>>>++++++roomType == UserRankLiveListParamSharedPreference.USER_RANK_LIST_TYPE_LIVE_MAIN_VERTICAL_MAIN>>>>>>");
                                        userRankLive.setItemType(4);
                                    } else {
                                        Logger.LOG("IdolLiveFragmentRank", ">>>>>>++++++roomType ==error>>>>>>");
                                        userRankLive.setItemType(0);
                                    }
                                    // Ranks continue from the list already held, so numbers stay
                                    // unique across pages. With 10 entries held, a new page of 10
                                    // is numbered 11 to 20. Appending pages out of order, or
                                    // clearing the list between pages without resetting page,
                                    // would restart or repeat the numbers.
                                    userRankLive.setRankNum(previousRankNum + i + 1);
                                    userRankArrayListTemp.add(userRankLive);
                                }
                                // The page is already appended before the message is sent. Success
                                // is posted with a 480 ms delay, while the empty and null cases
                                // post 1078 at once.
                                handler.sendEmptyMessageDelayed(1046, 480L);
                                return;
                            } else {
                                handler.sendEmptyMessage(1078);
                                return;
                            }
                        } else {
                            Logger.LOG("IdolLiveFragmentRank", ">>>>>>++++++UserRankVideoListResponse == null");

                            handler.sendEmptyMessage(1078);
                            return;
                        }

                    }

                    @Override
                    public void onRestException(RestException e) {
                        Logger.LOG("IdolLiveFragmentRank", ">>>>>>++++++RestException ==" + e.toString());

                        // Error codes collapse onto four handler messages. 10096 and any unlisted
                        // code post 1078. 10097 and 10094 post 1087. 10099 and 10098, both logged
                        // as timeouts, post 1069. 10115 posts 17441. No error path appends
                        // anything to the list.
                        int code = e.getCode();
                        switch (code) {
                            case 10096:
                                Logger.LOG("IdolLiveFragmentRank", ">>>>++++++onRestException 服务器错误>>>>");
                                handler.sendEmptyMessage(1078);
                                break;
                            case 10097:
                                Logger.LOG("IdolLiveFragmentRank", ">>>>++++++onRestException 网络错误>>>>");
                                handler.sendEmptyMessage(1087);
                                break;

                            case 10099:
                                Logger.LOG("IdolLiveFragmentRank", ">>>>++++++onRestException 服务器请求超时>>>>");
                                handler.sendEmptyMessage(1069);
                                break;

                            case 10098:
                                Logger.LOG("IdolLiveFragmentRank", ">>>>++++++onRestException 服务器响应超时>>>>");
                                handler.sendEmptyMessage(1069);
                                break;

                            case 10094:
                                Logger.LOG("IdolLiveFragmentRank", ">>>>++++++onRestException 网络不可用>>>>");
                                handler.sendEmptyMessage(1087);
                                break;

                            // This code only logs. No message is posted to the handler, so nothing
                            // from this task reports that the load ended.
                            case 10114:
                                Logger.LOG("IdolLiveFragmentRank", ">>>>++++++onRestException 登陆失败>>>>");
                                break;

                            case 10115:
                                Logger.LOG("IdolLiveFragmentRank", ">>>>++++++onRestException 用户没有登陆>>>>");
                                handler.sendEmptyMessage(17441);
                                break;

                            default:
                                handler.sendEmptyMessage(1078);
                                break;
                        }
                    }
                });
            } else {
                Logger.LOG("IdolLiveFragmentRank", ">>>>>++++++!UserRankLiveListParamSharedPreference.USER_RANK_LIST_TYPE_LIVE_MAIN_VERTICAL_MAIN ==");
                // Rank type 1 requests the room ranking keyed by roomId. Rank type 2 requests the
                // all-list ranking keyed by liveUserId. Any other value falls back to the same
                // request as rank type 1.
                if (rankType == 1) {
                    Logger.LOG("IdolLiveFragmentRank", ">>>>>++++++++++++++++++++++++rankType == UserRankLiveListParamSharedPreference.USER_RANK_LIST_TYPE_LIVE_MAIN_RANK_TYPE_CURRENT>>>>>>");
                    // Keyed by roomId. liveUserId and videoId are not sent for this rank type.
                    UserRankLiveListRequest request = new UserRankLiveListRequest.Builder(channelId, imei, mac, roomId, page, count).create();

                    restHttpUtil.request(request, new ResponseListener<UserRankLiveListResponse>() {
                        @Override
                        public void onComplete(UserRankLiveListResponse response) {
                            if (response != null) {
                                Logger.LOG("IdolLiveFragmentRank", ">>>>>>++++++UserRankLiveListResponse != null");
                                UserRankLive[] userRankItemList = response.list;
                                Logger.LOG("IdolLiveFragmentRank", ">>>>>>++++++userRankItemList ==" + userRankItemList);

                                if (userRankItemList != null && userRankItemList.length > 0) {
                                    int previousRankNum = 0;
                                    if (userRankArrayListTemp != null && userRankArrayListTemp.size() > 0) {
                                        Logger.LOG("IdolLiveFragmentRank", ">>>>>>++++++userRankArrayListTemp != null>>>>>>");
                                        previousRankNum = userRankArrayListTemp.size();
                                    } else {
                                        Logger.LOG("IdolLiveFragmentRank", ">>>>>>++++++userRankArrayListTemp != null>>>>>>");
                                        previousRankNum = 0;
                                    }

                                    for (int i = 0; i < userRankItemList.length; i++) {

                                        UserRankLive userRankLive = userRankItemList[i];
                                        if (roomType == 1) {
                                            Logger.LOG("IdolLiveFragmentRank", ">>>>>>++++++roomType == UserRankLiveListParamSharedPreference.USER_RANK_LIST_TYPE_LIVE_MAIN>>>>>>");
                                            userRankLive.setItemType(0);
                                        } else if (roomType == 2) {
                                            Logger.LOG("IdolLiveFragmentRank", ">>>>>>++++++roomType == UserRankLiveListParamSharedPreference.USER_RANK_LIST_TYPE_LIVE_MAIN_BLACK>>>>>>");
                                            userRankLive.setItemType(0);
                                        } else if (roomType == 3) {
                                            Logger.LOG("IdolLiveFragmentRank", ">>>>>>++++++roomType == UserRankLiveListParamSharedPreference.USER_RANK_LIST_TYPE_LIVE_MAIN_VERTICAL>>>>>>");
                                            userRankLive.setItemType(4);
                                        } else if (roomType == 4) {
                                            Logger.LOG("IdolLiveFragmentRank", ">>>>>>++++++roomType == UserRankLiveListParamSharedPreference.USER_RANK_LIST_TYPE_LIVE_MAIN_VERTICAL_MAIN>>>>>>");
                                            userRankLive.setItemType(4);
                                        } else {
                                            Logger.LOG("IdolLiveFragmentRank", ">>>>>>++++++roomType ==error>>>>>>");
                                            userRankLive.setItemType(0);
                                        }
                                        // Same numbering as the video branch: the offset is the
                                        // size of the list before this page, so ranks follow on
                                        // from what is already shown.
                                        userRankLive.setRankNum(previousRankNum + i + 1);
                                        userRankArrayListTemp.add(userRankLive);
                                    }
                                    handler.sendEmptyMessageDelayed(1046, 480L);
                                    return;
                                } else {
                                    handler.sendEmptyMessage(1078);
                                    return;
                                }
                            } else {
                                Logger.LOG("IdolLiveFragmentRank", ">>>>>>++++++UserRankLiveListResponse == null");

                                handler.sendEmptyMessage(1078);
                                return;
                            }

                        }

                        @Override
                        public void onRestException(RestException e) {
                            // Same code-to-message mapping as the video branch, including no
                            // message for 10114.
                            Logger.LOG("IdolLiveFragmentRank", ">>>>>>++++++RestException ==" + e.toString());

                            int code = e.getCode();
                            switch (code) {
                                case 10096:
                                    Logger.LOG("IdolLiveFragmentRank", ">>>>++++++onRestException 服务器错误>>>>");
                                    handler.sendEmptyMessage(1078);
                                    break;
                                case 10097:
                                    Logger.LOG("IdolLiveFragmentRank", ">>>>++++++onRestException 网络错误>>>>");
                                    handler.sendEmptyMessage(1087);
                                    break;

                                case 10099:
                                    Logger.LOG("IdolLiveFragmentRank", ">>>>++++++onRestException 服务器请求超时>>>>");
                                    handler.sendEmptyMessage(1069);
                                    break;

                                case 10098:
                                    Logger.LOG("IdolLiveFragmentRank", ">>>>++++++onRestException 服务器响应超时>>>>");
                                    handler.sendEmptyMessage(1069);
                                    break;

                                case 10094:
                                    Logger.LOG("IdolLiveFragmentRank", ">>>>++++++onRestException 网络不可用>>>>");
                                    handler.sendEmptyMessage(1087);
                                    break;

                                case 10114:
                                    Logger.LOG("IdolLiveFragmentRank", ">>>>++++++onRestException 登陆失败>>>>");
                                    break;

                                case 10115:
                                    Logger.LOG("IdolLiveFragmentRank", ">>>>++++++onRestException 用户没有登陆>>>>");
                                    handler.sendEmptyMessage(17441);
                                    break;

                                default:
                                    handler.sendEmptyMessage(1078);
                                    break;
                            }
                        }
                    });
                } else if (rankType == 2) {
                    Logger.LOG("IdolLiveFragmentRank", ">>>>>++++++++++++++++++++++++rankType == UserRankLiveListParamSharedPreference.USER_RANK_LIST_TYPE_LIVE_MAIN_RANK_TYPE_ALL>>>>>>");
                    // Keyed by liveUserId instead of roomId. Page and count advance the same way
                    // as for the other rankings.
                    UserRankLiveAllListRequest request = new UserRankLiveAllListRequest.Builder(channelId, imei, mac, liveUserId, page, count).create();

                    restHttpUtil.request(request, new ResponseListener<UserRankLiveAllListResponse>() {
                        @Override
                        public void onComplete(UserRankLiveAllListResponse response) {
                            if (response != null) {
                                Logger.LOG("IdolLiveFragmentRank", ">>>>>>++++++UserRankLiveAllListResponse != null");
                                UserRankLive[] userRankItemList = response.list;
                                Logger.LOG("IdolLiveFragmentRank", ">>>>>>++++++userRankItemList ==" + userRankItemList);

                                if (userRankItemList != null && userRankItemList.length > 0) {
                                    int previousRankNum = 0;
                                    if (userRankArrayListTemp != null && userRankArrayListTemp.size() > 0) {
                                        Logger.LOG("IdolLiveFragmentRank", ">>>>>>++++++userRankArrayListTemp != null>>>>>>");
                                        previousRankNum = userRankArrayListTemp.size();
                                    } else {
                                        Logger.LOG("IdolLiveFragmentRank", ">>>>>>++++++userRankArrayListTemp != null>>>>>>");
                                        previousRankNum = 0;
                                    }

                                    for (int i = 0; i < userRankItemList.length; i++) {

                                        UserRankLive userRankLive = userRankItemList[i];
                                        if (roomType == 1) {
                                            Logger.LOG("IdolLiveFragmentRank", ">>>>>>++++++roomType == UserRankLiveListParamSharedPreference.USER_RANK_LIST_TYPE_LIVE_MAIN>>>>>>");
                                            userRankLive.setItemType(0);
                                        } else if (roomType == 2) {
                                            Logger.LOG("IdolLiveFragmentRank", ">>>>>>++++++roomType == UserRankLiveListParamSharedPreference.USER_RANK_LIST_TYPE_LIVE_MAIN_BLACK>>>>>>");
                                            userRankLive.setItemType(0);
                                        } else if (roomType == 3) {
                                            Logger.LOG("IdolLiveFragmentRank", ">>>>>>++++++roomType == UserRankLiveListParamSharedPreference.USER_RANK_LIST_TYPE_LIVE_MAIN_VERTICAL>>>>>>");
                                            userRankLive.setItemType(4);
                                        } else if (roomType == 4) {
                                            Logger.LOG("IdolLiveFragmentRank", ">>>>>>++++++roomType == UserRankLiveListParamSharedPreference.USER_RANK_LIST_TYPE_LIVE_MAIN_VERTICAL_MAIN>>>>>>");
                                            userRankLive.setItemType(4);
                                        } else {
                                            Logger.LOG("IdolLiveFragmentRank", ">>>>>>++++++roomType ==error>>>>>>");
                                            userRankLive.setItemType(0);
                                        }
                                        // Same numbering rule. Pages from this list and from
                                        // another ranking must not share one list, or ranks would
                                        // continue across unrelated rankings.
                                        userRankLive.setRankNum(previousRankNum + i + 1);
                                        userRankArrayListTemp.add(userRankLive);
                                    }
                                    handler.sendEmptyMessageDelayed(1046, 480L);
                                    return;
                                } else {
                                    handler.sendEmptyMessage(1078);
                                    return;
                                }
                            } else {
                                Logger.LOG("IdolLiveFragmentRank", ">>>>>>++++++UserRankLiveAllListResponse == null");

                                handler.sendEmptyMessage(1078);
                                return;
                            }

                        }

                        @Override
                        public void onRestException(RestException e) {
                            // Same code-to-message mapping as the other branches. A failure leaves
                            // the list and its rank offset unchanged.
                            Logger.LOG("IdolLiveFragmentRank", ">>>>>>++++++RestException ==" + e.toString());

                            int code = e.getCode();
                            switch (code) {
                                case 10096:
                                    Logger.LOG("IdolLiveFragmentRank", ">>>>++++++onRestException 服务器错误>>>>");
                                    handler.sendEmptyMessage(1078);
                                    break;
                                case 10097:
                                    Logger.LOG("IdolLiveFragmentRank", ">>>>++++++onRestException 网络错误>>>>");
                                    handler.sendEmptyMessage(1087);
                                    break;

                                case 10099:
                                    Logger.LOG("IdolLiveFragmentRank", ">>>>++++++onRestException 服务器请求超时>>>>");
                                    handler.sendEmptyMessage(1069);
                                    break;

                                case 10098:
                                    Logger.LOG("IdolLiveFragmentRank", ">>>>++++++onRestException 服务器响应超时>>>>");
                                    handler.sendEmptyMessage(1069);
                                    break;

                                case 10094:
                                    Logger.LOG("IdolLiveFragmentRank", ">>>>++++++onRestException 网络不可用>>>>");
                                    handler.sendEmptyMessage(1087);
                                    break;

                                case 10114:
                                    Logger.LOG("IdolLiveFragmentRank", ">>>>++++++onRestException 登陆失败>>>>");
                                    break;

                                case 10115:
                                    Logger.LOG("IdolLiveFragmentRank", ">>>>++++++onRestException 用户没有登陆>>>>");
                                    handler.sendEmptyMessage(17441);
                                    break;

                                default:
                                    handler.sendEmptyMessage(1078);
                                    break;
                            }
                        }
                    });
                } else {
                    Logger.LOG("IdolLiveFragmentRank", ">>>>>++++++++++++++++++++++++rankType == error>>>>>>");
                    //默认跳转到现在的排行榜
                    UserRankLiveListRequest request = new UserRankLiveListRequest.Builder(channelId, imei, mac, roomId, page, count).create();

                    restHttpUtil.request(request, new ResponseListener<UserRankLiveListResponse>() {
                        @Override
                        public void onComplete(UserRankLiveListResponse response) {
                            if (response != null) {
                                Logger.LOG("IdolLiveFragmentRank", ">>>>>>++++++UserRankLiveListResponse != null");
                                UserRankLive[] userRankItemList = response.list;
                                Logger.LOG("IdolLiveFragmentRank", ">>>>>>++++++userRankItemList ==" + userRankItemList);

                                if (userRankItemList != null && userRankItemList.length > 0) {
                                    int previousRankNum = 0;
                                    if (userRankArrayListTemp != null && userRankArrayListTemp.size() > 0) {
                                        Logger.LOG("IdolLiveFragmentRank", ">>>>>>++++++userRankArrayListTemp != null>>>>>>");
                                        previousRankNum = userRankArrayListTemp.size();
                                    } else {
                                        Logger.LOG("IdolLiveFragmentRank", ">>>>>>++++++userRankArrayListTemp != null>>>>>>");
                                        previousRankNum = 0;
                                    }

                                    for (int i = 0; i < userRankItemList.length; i++) {

                                        UserRankLive userRankLive = userRankItemList[i];
                                        if (roomType == 1) {
                                            Logger.LOG("IdolLiveFragmentRank", ">>>>>>++++++roomType == UserRankLiveListParamSharedPreference.USER_RANK_LIST_TYPE_LIVE_MAIN>>>>>>");
                                            userRankLive.setItemType(0);
                                        } else if (roomType == 2) {
                                            Logger.LOG("IdolLiveFragmentRank", ">>>>>>++++++roomType == UserRankLiveListParamSharedPreference.USER_RANK_LIST_TYPE_LIVE_MAIN_BLACK>>>>>>");
                                            userRankLive.setItemType(0);
                                        } else if (roomType == 3) {
                                            Logger.LOG("IdolLiveFragmentRank", ">>>>>>++++++roomType == UserRankLiveListParamSharedPreference.USER_RANK_LIST_TYPE_LIVE_MAIN_VERTICAL>>>>>>");
                                            userRankLive.setItemType(4);
                                        } else if (roomType == 4) {
                                            Logger.LOG("IdolLiveFragmentRank", ">>>>>>++++++roomType == UserRankLiveListParamSharedPreference.USER_RANK_LIST_TYPE_LIVE_MAIN_VERTICAL_MAIN>>>>>>");
                                            userRankLive.setItemType(4);
                                        } else {
                                            Logger.LOG("IdolLiveFragmentRank", ">>>>>>++++++roomType ==error>>>>>>");
                                            userRankLive.setItemType(0);
                                        }
                                        // Same numbering rule as the other branches. Each page
                                        // appended raises the offset for the next by its length.
                                        userRankLive.setRankNum(previousRankNum + i + 1);
                                        userRankArrayListTemp.add(userRankLive);
                                    }
                                    handler.sendEmptyMessageDelayed(1046, 480L);
                                    return;
                                } else {
                                    handler.sendEmptyMessage(1078);
                                    return;
                                }
                            } else {
                                Logger.LOG("IdolLiveFragmentRank", ">>>>>>++++++UserRankLiveListResponse == null");

                                handler.sendEmptyMessage(1078);
                                return;
                            }

                        }

                        @Override
                        public void onRestException(RestException e) {
                            // Same code-to-message mapping. A failed page keeps page advanced
                            // while the list stays as it was.
                            Logger.LOG("IdolLiveFragmentRank", ">>>>>>++++++RestException ==" + e.toString());

                            int code = e.getCode();
                            switch (code) {
                                case 10096:
                                    Logger.LOG("IdolLiveFragmentRank", ">>>>++++++onRestException 服务器错误>>>>");
                                    handler.sendEmptyMessage(1078);
                                    break;
                                case 10097:
                                    Logger.LOG("IdolLiveFragmentRank", ">>>>++++++onRestException 网络错误>>>>");
                                    handler.sendEmptyMessage(1087);
                                    break;

                                case 10099:
                                    Logger.LOG("IdolLiveFragmentRank", ">>>>++++++onRestException 服务器请求超时>>>>");
                                    handler.sendEmptyMessage(1069);
                                    break;

                                case 10098:
                                    Logger.LOG("IdolLiveFragmentRank", ">>>>++++++onRestException 服务器响应超时>>>>");
                                    handler.sendEmptyMessage(1069);
                                    break;

                                case 10094:
                                    Logger.LOG("IdolLiveFragmentRank", ">>>>++++++onRestException 网络不可用>>>>");
                                    handler.sendEmptyMessage(1087);
                                    break;

                                case 10114:
                                    Logger.LOG("IdolLiveFragmentRank", ">>>>++++++onRestException 登陆失败>>>>");
                                    break;

                                case 10115:
                                    Logger.LOG("IdolLiveFragmentRank", ">>>>++++++onRestException 用户没有登陆>>>>");
                                    handler.sendEmptyMessage(17441);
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
    }

}
