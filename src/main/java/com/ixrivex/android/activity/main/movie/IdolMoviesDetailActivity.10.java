package com.ixrivex.android.activity.main.movie;

import android.content.Context;
import android.view.View;

import com.ixrivex.android.activity.main.base.BaseActivity;
import com.ixrivex.android.ads.api.template.ApiTemplateView;
import com.ixrivex.android.apis.GetHotMoviesDetailcommentListRequest;
import com.ixrivex.android.apis.GetHotMoviesDetailcommentListResponse;
import com.ixrivex.android.apis.bean.QuanziHuatiMessagecomment;
import com.ixrivex.android.apis.entity.MovieCommentEntity;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.framework.core.base.ResponseListener;
import com.ixrivex.android.framework.core.exception.RestException;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.logger.Logger;

import java.util.ArrayList;
import java.util.List;

public class IdolMoviesDetailActivity extends BaseActivity {

    private int allcount;

    /**
     * Refresh behaviour is chosen from this value: 11 takes the pull-to-refresh path in the init
     * task, and the default 10 is an initial load.
     */
    private int currentMode = 10;

    /**
     * Passed as the sort order on every comment request unless a task is given another.
     */
    private String order = "time_rev";
    private int page = 1;

    /**
     * Running floor number given to each comment in list order. It only grows, across both pages
     * and fake entries.
     */
    private int maxUserFloor = 0;

    /**
     * Sent unchanged with every request. Nothing in these tasks sets it, so it stays null unless
     * changed elsewhere.
     */
    private String offset = null;


    private boolean hasInitcommentDone;

    private List<ApiTemplateView> apiCommentView;

    private List<ApiTemplateView> apiMoreCommentView;

    private String collectionId;

    /**
     * Set to true by either task once no further page is expected.
     */
    private boolean loadFinish = false;

    /**
     * While false, a pull-to-refresh keeps in-progress fake entries. When true, they are not
     * collected and are lost when the temp list is cleared.
     */
    private boolean needRestFakeRecommentData = false;

    private Context context;

    /**
     * Rows for the comment list: server comments, at most one ad per page, and carried-over fake
     * entries, in display order.
     */
    private ArrayList<MovieCommentEntity> movieCommentEntityTempArrayList = new ArrayList<MovieCommentEntity>();

    /**
     * Fake entries found during a refresh, waiting to be re-appended after the new server page.
     */
    private ArrayList<MovieCommentEntity> movieCommentEntityFakeArrayList = new ArrayList<MovieCommentEntity>();


    private RestHttpUtil restHttpUtil;

    private String sysTime;

    myHandler handler = new myHandler(this);

    /**
     * Background load of the first page of comments, used both for the initial load and for
     * pull-to-refresh.
     */
    class InitVideoHuaticommentDataListTask extends Thread {

        private int mode;
        private String qzid;
        private String messageid;
        private String order;


        public int getMode() {
            return mode;
        }

        public void setMode(int mode) {
            this.mode = mode;
        }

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

        public String getOrder() {
            return order;
        }

        public void setOrder(String order) {
            this.order = order;
        }

        public InitVideoHuaticommentDataListTask(int mode, String qzid, String messageid, String order) {
            this.mode = mode;
            this.qzid = qzid;
            this.messageid = messageid;
            this.order = order;
        }

        @Override
        public void run() {
            super.run();

            // Pending fake entries are rebuilt on every run. Entries from an earlier run are never
            // kept unless the refresh branch finds them again in the temp list.
            if (movieCommentEntityFakeArrayList != null) {
                movieCommentEntityFakeArrayList.clear();
            }
            hasInitcommentDone = false;

            // The branch follows the activity's currentMode, not this task's mode field. 11 is the
            // pull-to-refresh path and any other value is treated as the initial load.
            if (currentMode == 11) {
                // 下拉刷新
                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>+++++加载数据模式为下拉刷新>>>>>>");

                if (!needRestFakeRecommentData) {
                    Logger.LOG("IdolMoviesDetailActivity", ">>>>>>+++++needRestFakeRecommentData ==" + needRestFakeRecommentData);
                    needRestFakeRecommentData = false;
                    if (movieCommentEntityTempArrayList != null && movieCommentEntityTempArrayList.size() > 0) {
                        for (int i = 0; i < movieCommentEntityTempArrayList.size(); i++) {
                            if (!movieCommentEntityTempArrayList.get(i).isAd) {
                                QuanziHuatiMessagecomment quanziHuatiMessagecomment = (QuanziHuatiMessagecomment) movieCommentEntityTempArrayList.get(i).data;
                                String fakeMessageCommentId = quanziHuatiMessagecomment.get_id();
                                if (fakeMessageCommentId != null) {

                                    // Only entries whose id starts with "fake_" are considered
                                    // here. Of those, only status 10071 (logged as on-publish) is
                                    // carried over. Statuses 10074 and 10078 are only logged and
                                    // then dropped, because the temp list is cleared below.
                                    if (fakeMessageCommentId.startsWith("fake_")) {
                                        Logger.LOG("IdolMoviesDetailActivity", ">>>>>>+++++假数据_id ==" + fakeMessageCommentId);
                                        int status = quanziHuatiMessagecomment.getStatus();
                                        if (status == 10071) {
                                            Logger.LOG("IdolMoviesDetailActivity", ">>>>>>+++++status_on_publush>>>>>>");
                                            MovieCommentEntity movieCommentEntity = new MovieCommentEntity();
                                            movieCommentEntity.isAd = false;
                                            movieCommentEntity.data = quanziHuatiMessagecomment;
                                            movieCommentEntityFakeArrayList.add(movieCommentEntity);
                                        } else if (status == 10074) {
                                            Logger.LOG("IdolMoviesDetailActivity", ">>>>>>+++++status_publish_done>>>>>>");
                                        } else if (status == 10078) {
                                            Logger.LOG("IdolMoviesDetailActivity", ">>>>>>+++++status_publish_fail>>>>>>");
                                        }
                                    }


                                }
                            }
                        }
                    }

                } else {
                    Logger.LOG("IdolMoviesDetailActivity", ">>>>>>+++++needRestFakeRecommentData ==" + needRestFakeRecommentData);
                }

                // This must run after the fake entries have been collected above. Clearing first
                // would lose the in-progress entries that the response handler appends again.
                if (movieCommentEntityTempArrayList != null && movieCommentEntityTempArrayList.size() > 0) {
                    //清空临时对象，准备加载网络数据
                    movieCommentEntityTempArrayList.clear();
                }

            } else {
                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>+++++加载数据模式为初始化操作>>>>>>");
                //初始化
            }

            String channelId = IdolUtil.getChanelId(IdolMoviesDetailActivity.this.context.getApplicationContext());
            String imei = IdolUtil.getIMEI(IdolMoviesDetailActivity.this.context.getApplicationContext());
            String mac = IdolUtil.getMac(IdolMoviesDetailActivity.this.context.getApplicationContext());

            Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++channelId ==" + channelId);
            Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++imei ==" + imei);
            Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++mac ==" + mac);
            Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++messageid ==" + messageid);
            Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++page ==" + page);
            Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++offset ==" + offset);
            Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++order ==" + order);
            GetHotMoviesDetailcommentListRequest request = new GetHotMoviesDetailcommentListRequest.Builder(channelId, imei, mac, qzid, messageid, page, offset, order, "1").create();
            // The shared lists and counters are updated inside this callback. The screen learns of
            // the result only through the handler message sent at the end of each branch.
            restHttpUtil.request(request, new ResponseListener<GetHotMoviesDetailcommentListResponse>() {
                @Override
                public void onComplete(GetHotMoviesDetailcommentListResponse response) {
                    if (response != null) {
                        Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++GetHotMoviesDetailcommentListResponse != null");
                        QuanziHuatiMessagecomment[] hotVideoDetailcomment = response.list;
                        sysTime = response.sys_time;
                        // Overwritten by every response, then raised by the fake entry count
                        // before the handler is notified.
                        allcount = response.allcount;
                        if (hotVideoDetailcomment != null && hotVideoDetailcomment.length > 0) {

                            // The initial load is marked finished only when the first page holds
                            // every comment the server reports. An exact length match with
                            // allcount is required.
                            if (hotVideoDetailcomment.length == allcount) {
                                loadFinish = true;
                            }

                            ArrayList<QuanziHuatiMessagecomment> quanziHuatiMessagecomments = new ArrayList<QuanziHuatiMessagecomment>();
                            for (int j = 0; j < hotVideoDetailcomment.length; j++) {
                                quanziHuatiMessagecomments.add(hotVideoDetailcomment[j]);
                            }

                            if (quanziHuatiMessagecomments.size() > 0) {
                                for (int i = 0; i < quanziHuatiMessagecomments.size(); i++) {
                                    MovieCommentEntity<QuanziHuatiMessagecomment> movieCommentEntity = new MovieCommentEntity<QuanziHuatiMessagecomment>();
                                    movieCommentEntity.isAd = false;
                                    movieCommentEntity.data = quanziHuatiMessagecomments.get(i);
                                    movieCommentEntityTempArrayList.add(movieCommentEntity);
                                }
                            }

                            // Users flagged as VIP (value 1) get no ad row. Everyone else gets one
                            // only when an ad view is available.
                            if (UserParamSharedPreference.getInstance().getUserIsVip(IdolApplication.getContext()) == 1) {
                                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++UserInfo.USER_IS_VIP - 会员用户>>>>>>");
                            } else {
                                if (apiCommentView != null && !apiCommentView.isEmpty()) {
                                    MovieCommentEntity<MovieCommentEntity> movieCommentEntity = new MovieCommentEntity<MovieCommentEntity>();
                                    movieCommentEntity.isAd = true;
                                    // The first ad template view is used as the row's view. The
                                    // same view instance is reused on every load that inserts an
                                    // ad.
                                    movieCommentEntity.adView = (View) apiCommentView.get(0);
                                    // 广告放在第4条
                                    if (3 < movieCommentEntityTempArrayList.size()) {
                                        movieCommentEntityTempArrayList.add(3, movieCommentEntity);
                                    } else {
                                        movieCommentEntityTempArrayList.add(movieCommentEntity);
                                    }
                                }
                            }

                            // The floor base is offset by whole earlier pages of 10. On page 1
                            // this adds 0, so the n comments get floors maxUserFloor+1 through
                            // maxUserFloor+n.
                            maxUserFloor = maxUserFloor + (page - 1) * 10;
                            for (int i = 0; i < quanziHuatiMessagecomments.size(); i++) {
                                QuanziHuatiMessagecomment quanziHuatiMessagecomment = quanziHuatiMessagecomments.get(i);
                                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++quanziHuatiMessagecomment ==" + quanziHuatiMessagecomment.toString());
                                if (i == (quanziHuatiMessagecomments.size() - 1)) {
                                    quanziHuatiMessagecomment.setItemType(4);
                                } else {
                                    quanziHuatiMessagecomment.setItemType(4);
                                }
                                maxUserFloor = maxUserFloor + 1;
                                quanziHuatiMessagecomment.setUserFloor(maxUserFloor);
                            }

                            // Carried-over fake entries go after the server comments. Their floors
                            // continue from the last server comment, so with 10 server comments
                            // and 2 fakes they get floors 11 and 12.
                            for (int i = 0; i < movieCommentEntityFakeArrayList.size(); i++) {
                                MovieCommentEntity movieCommentEntity = movieCommentEntityFakeArrayList.get(i);
                                if (!movieCommentEntity.isAd && movieCommentEntity.data != null) {
                                    QuanziHuatiMessagecomment quanziHuatiMessagecomment = (QuanziHuatiMessagecomment) movieCommentEntity.data;
                                    maxUserFloor = maxUserFloor + 1;
                                    quanziHuatiMessagecomment.setUserFloor(maxUserFloor);
                                    movieCommentEntityTempArrayList.add(movieCommentEntity);
                                }
                            }

                            // The total shown includes the pending fake entries as well as the
                            // server's allcount.
                            allcount = allcount + movieCommentEntityFakeArrayList.size();
                            // The success message is sent only when the server returned at least
                            // one comment. An empty list, a null response and an exception all
                            // send 1008414.
                            handler.sendEmptyMessage(1008413);
                        } else {
                            handler.sendEmptyMessage(1008414);
                        }
                    } else {
                        Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++GetHotMoviesDetailcommentListResponse == null");
                        handler.sendEmptyMessage(1008414);
                    }
                }

                @Override
                public void onRestException(RestException restException) {
                    Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++RestException ==" + restException.toString());
                    handler.sendEmptyMessage(1008414);
                }
            });

        }
    }

    ;


    /**
     * Background load of the next comment page. It appends to the existing rows and never clears
     * them.
     */
    class LoadMoreVideoHuaticommentDataListTask extends Thread {

        private int mode;
        private String qzid;
        private String messageid;
        private String order;


        public int getMode() {
            return mode;
        }

        public void setMode(int mode) {
            this.mode = mode;
        }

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

        public String getOrder() {
            return order;
        }

        public void setOrder(String order) {
            this.order = order;
        }

        public LoadMoreVideoHuaticommentDataListTask(int mode, String qzid, String messageid, String order) {
            this.mode = mode;
            this.qzid = qzid;
            this.messageid = messageid;
            this.order = order;
        }

        @Override
        public void run() {
            super.run();

            String channelId = IdolUtil.getChanelId(IdolMoviesDetailActivity.this.context.getApplicationContext());
            String imei = IdolUtil.getIMEI(IdolMoviesDetailActivity.this.context.getApplicationContext());
            String mac = IdolUtil.getMac(IdolMoviesDetailActivity.this.context.getApplicationContext());

            Logger.LOG("IdolMoviesDetailActivity", ">>>>>++++++channelId ==" + channelId);
            Logger.LOG("IdolMoviesDetailActivity", ">>>>>++++++imei ==" + imei);
            Logger.LOG("IdolMoviesDetailActivity", ">>>>>++++++mac ==" + mac);

            // Page advances before the request is built, so this request asks for the next page.
            // The increment is kept even when the request fails or returns nothing.
            page = page + 1;
            Logger.LOG("IdolMoviesDetailActivity", ">>>>>++++++page ==" + page);
            Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++mode ==" + mode);
            Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++collectionId ==" + collectionId);
            Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++order ==" + order);
            GetHotMoviesDetailcommentListRequest request = new GetHotMoviesDetailcommentListRequest.Builder(channelId, imei, mac, qzid, messageid, page, offset, order, "1").create();
            restHttpUtil.request(request, new ResponseListener<GetHotMoviesDetailcommentListResponse>() {
                @Override
                public void onComplete(GetHotMoviesDetailcommentListResponse response) {
                    if (response != null) {
                        Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++GetHotMoviesDetailcommentListResponse != null");
                        QuanziHuatiMessagecomment[] hotVideoDetailcomment = response.list;
                        sysTime = response.sys_time;
                        allcount = response.allcount;
                        if (hotVideoDetailcomment != null && hotVideoDetailcomment.length > 0) {

                            // A page shorter than 10 items is taken as the last page. The
                            // load-more path judges this by page size, while the initial path
                            // compares against allcount.
                            if (hotVideoDetailcomment.length < 10) {
                                loadFinish = true;
                            }

                            ArrayList<QuanziHuatiMessagecomment> quanziHuatiMessagecomments = new ArrayList<QuanziHuatiMessagecomment>();
                            for (int j = 0; j < hotVideoDetailcomment.length; j++) {
                                quanziHuatiMessagecomments.add(hotVideoDetailcomment[j]);
                            }

                            if (quanziHuatiMessagecomments.size() > 0) {
                                for (int i = 0; i < quanziHuatiMessagecomments.size(); i++) {
                                    MovieCommentEntity<QuanziHuatiMessagecomment> movieCommentEntity = new MovieCommentEntity<QuanziHuatiMessagecomment>();
                                    movieCommentEntity.isAd = false;
                                    movieCommentEntity.data = quanziHuatiMessagecomments.get(i);
                                    movieCommentEntityTempArrayList.add(movieCommentEntity);
                                }
                            }

                            int initalValue = 0;
                            for (MovieCommentEntity myMovieCommentEntity : movieCommentEntityTempArrayList) {
                                if (myMovieCommentEntity.isAd) {
                                    initalValue++;
                                }
                            }
                            // This counts every ad already in the list, including earlier pages.
                            // For example, with 11 entries (one of them an ad) and a page of 10,
                            // the size becomes 21, adIndex = 21 - 10 + 1 = 12, and index below =
                            // 15.
                            int adIndex = movieCommentEntityTempArrayList.size() - quanziHuatiMessagecomments.size() + initalValue;

                            if (UserParamSharedPreference.getInstance().getUserIsVip(IdolApplication.getContext()) == 1) {
                                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++UserInfo.USER_IS_VIP - 会员用户>>>>>>");
                            } else {
                                if (apiMoreCommentView != null && !apiMoreCommentView.isEmpty()) {
                                    MovieCommentEntity<MovieCommentEntity> movieCommentEntity = new MovieCommentEntity<MovieCommentEntity>();
                                    movieCommentEntity.isAd = true;
                                    movieCommentEntity.adView = (View) apiMoreCommentView.get(0);

                                    // 广告放在本页第4条
                                    int index = adIndex + 4 - 1;
                                    // When the computed index is past the end of the list, the ad
                                    // is appended as the last row.
                                    if (index < movieCommentEntityTempArrayList.size()) {
                                        movieCommentEntityTempArrayList.add(index, movieCommentEntity);
                                    } else {
                                        movieCommentEntityTempArrayList.add(movieCommentEntity);
                                    }
                                }
                            }

                            for (int i = 0; i < quanziHuatiMessagecomments.size(); i++) {
                                QuanziHuatiMessagecomment quanziHuatiMessagecomment = quanziHuatiMessagecomments.get(i);
                                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++quanziHuatiMessagecomment ==" + quanziHuatiMessagecomment.toString());
                                if (i == (quanziHuatiMessagecomments.size() - 1)) {
                                    quanziHuatiMessagecomment.setItemType(4);
                                } else {
                                    quanziHuatiMessagecomment.setItemType(4);
                                }
                                // Floors keep counting from the previous page without the page
                                // offset that the initial load applies.
                                maxUserFloor = maxUserFloor + 1;
                                quanziHuatiMessagecomment.setUserFloor(maxUserFloor);
                            }

                            // This adds the pending fake entries left from the last initial load
                            // or refresh. The list itself is not changed here.
                            allcount = allcount + movieCommentEntityFakeArrayList.size();
                            // As on the initial path, an empty page, a null response and an
                            // exception all send 1008417 instead.
                            handler.sendEmptyMessage(1008416);
                        } else {
                            handler.sendEmptyMessage(1008417);
                        }
                    } else {
                        Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++GetHotMoviesDetailcommentListResponse == null");
                        handler.sendEmptyMessage(1008417);
                    }
                }

                @Override
                public void onRestException(RestException restException) {
                    Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++RestException ==" + restException.toString());
                    handler.sendEmptyMessage(1008417);
                }
            });
        }

    }

    ;


    class InitProgramDetailDataTask extends Thread {

        private int mode;
        private String collectionId;

        public int getMode() {
            return mode;
        }

        public void setMode(int mode) {
            this.mode = mode;
        }

        public String getCollectionId() {
            return collectionId;
        }

        public void setCollectionId(String collectionId) {
            this.collectionId = collectionId;
        }

        public InitProgramDetailDataTask(int mode, String collectionId) {
            this.mode = mode;
            this.collectionId = collectionId;
        }
    }


}
