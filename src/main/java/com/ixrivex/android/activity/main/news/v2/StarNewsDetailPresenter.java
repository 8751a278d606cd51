/*
 * Shows one news item's detail and keeps it in starPlanNewsDetailResponse, the state that the
 * other methods share. requestNewsData loads the item from the network through one of two tasks.
 * When the device is offline, or the reply is empty or fails, it falls back to the StarPlanNews
 * passed to the constructor. Only a non-null successful fetch replaces that cached item, and
 * newsLike and setLikeCount change its like flag and count in place. Each time the item is shown,
 * a "news_update" broadcast carries it, flagged by whether it came from the server. Every callback
 * stops early once the view is no longer active.
 */
package com.ixrivex.android.activity.main.news.v2;

import android.content.Intent;
import android.os.Bundle;

import com.ixrivex.android.activity.main.news.v2.task.LogViewsCallback;
import com.ixrivex.android.activity.main.news.v2.task.LogViewsTask;
import com.ixrivex.android.activity.main.news.v2.task.StarNewsDetailCallback;
import com.ixrivex.android.activity.main.news.v2.task.StarNewsDetailTask;
import com.ixrivex.android.activity.main.news.v2.task.StarNewsEditDetailTask;
import com.ixrivex.android.activity.main.news.v2.task.StarNewsLikeCallback;
import com.ixrivex.android.activity.main.news.v2.task.StarNewsLikeTask;
import com.ixrivex.android.activity.main.news.v2.task.StarNewsShareReportCallback;
import com.ixrivex.android.activity.main.news.v2.task.StarNewsShareReportTask;
import com.ixrivex.android.apis.LogNewsViewsResponse;
import com.ixrivex.android.apis.ShareNumStatisticsResponse;
import com.ixrivex.android.apis.StarPlanNewsAttitudeResponse;
import com.ixrivex.android.apis.bean.StarPlanNews;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.util.IdolUtilstatistical;
import com.ixrivex.android.util.NetworkUtil;

public class StarNewsDetailPresenter implements StarNewsDetailContract.Presenter {

    /**
     * Chooses the task that requestNewsData uses. The value 10005, which the first constructor
     * sets, uses StarNewsDetailTask; any other value uses StarNewsEditDetailTask.
     */
    private int from = 10005;
    private StarNewsDetailContract.View mView;
    private int mStarId;
    private String mMessageId;//资讯id

    /**
     * May be null at first. Every fallback display and every like edit works on this object, so
     * after a fresh fetch the likes change the server copy, not the one the caller passed in.
     */
    private StarPlanNews starPlanNewsDetailResponse;
    private final StarNewsLikeTask starNewsLikeTask;
    private final LogViewsTask logViewsTask;
    private StarNewsDetailTask starNewsDetailTask;
    private StarNewsEditDetailTask starNewsEditDetailTask;
    private StarNewsShareReportTask starNewsShareReportTask;

    /**
     * Same as the other constructor, with from fixed to 10005.
     */
    public StarNewsDetailPresenter(StarNewsDetailContract.View starNewsDetailView, int starId, String messageId, StarPlanNews starPlanNews) {
        this.mView = starNewsDetailView;
        this.mStarId = starId;
        this.mMessageId = messageId;
        this.from = 10005;
        this.starPlanNewsDetailResponse = starPlanNews;
        starNewsDetailTask = new StarNewsDetailTask();
        starNewsEditDetailTask = new StarNewsEditDetailTask();
        starNewsShareReportTask = new StarNewsShareReportTask();
        starNewsLikeTask = new StarNewsLikeTask();
        logViewsTask = new LogViewsTask();
    }

    public StarNewsDetailPresenter(StarNewsDetailContract.View starNewsDetailView, int starId, String messageId, int from, StarPlanNews starPlanNews) {
        this.mView = starNewsDetailView;
        this.mStarId = starId;
        this.mMessageId = messageId;
        this.from = from;
        this.starPlanNewsDetailResponse = starPlanNews;
        starNewsDetailTask = new StarNewsDetailTask();
        starNewsEditDetailTask = new StarNewsEditDetailTask();
        starNewsShareReportTask = new StarNewsShareReportTask();
        starNewsLikeTask = new StarNewsLikeTask();
        logViewsTask = new LogViewsTask();
    }

    @Override
    public void start() {

    }

    @Override
    public void requestNewsData() {
        // Offline, no request is sent. The cached item is shown and broadcast with isServiceData
        // false; if there is none, the timeout state is shown.
        if (!NetworkUtil.checkNet(IdolApplication.getContext())) {

            if (starPlanNewsDetailResponse != null) {
                mView.showWebView(starPlanNewsDetailResponse.getHtml_text());
                mView.showRequestDataSuccess(starPlanNewsDetailResponse);// 通知界面显示
                updateNewsData(starPlanNewsDetailResponse, false);// 广播资讯数据
            } else {

                mView.showRequestDataTimeout();// 通知界面显示

            }
        } else {

            if(from  == 10005){
                starNewsDetailTask.requestNewsDetailData(mStarId, mMessageId, new StarNewsDetailCallback() {
                    @Override
                    public void requestNewsDetailSuccess(StarPlanNews starPlanNews) {
                        // The reply can arrive after the screen has gone, so the view is not
                        // touched then.
                        if(!mView.isActive()){
                            return ;
                        }
                        // A null item on success is ignored: the view keeps its current state and
                        // no timeout is shown. Statistics and the view-count request run only
                        // here, on fresh server data, never on cached fallbacks.
                        if(starPlanNews != null){
                            starPlanNewsDetailResponse = starPlanNews;
                            mView.showWebView(starPlanNews.getHtml_text());//webView展示数据
                            mView.showRequestDataSuccess(starPlanNews);// 通知界面显示
                            updateNewsData(starPlanNews, true);// 广播资讯数据

                            //神策数据收集
                            IdolUtilstatistical.sensorNews(starPlanNewsDetailResponse);

                            //更新阅读量
                            logViews();
                        }
                    }

                    @Override
                    public void requestNewsDetailDataEmpty() {
                        if(!mView.isActive()){
                            return ;
                        }
                        // An empty reply falls back to the cached item. With no cached item
                        // nothing is shown at all, whereas the error path below shows the timeout
                        // state.
                        if(starPlanNewsDetailResponse != null) {
                            mView.showWebView(starPlanNewsDetailResponse.getHtml_text());//webView展示数据
                            mView.showRequestDataSuccess(starPlanNewsDetailResponse);// 通知界面显示
                            updateNewsData(starPlanNewsDetailResponse, false);// 广播资讯数据
                        }
                    }

                    @Override
                    public void requestNewsDetailError() {
                        if(!mView.isActive()){
                            return ;
                        }
                        if (starPlanNewsDetailResponse != null) {
                            mView.showWebView(starPlanNewsDetailResponse.getHtml_text());
                            mView.showRequestDataSuccess(starPlanNewsDetailResponse);// 通知界面显示
                            updateNewsData(starPlanNewsDetailResponse, false);// 广播资讯数据
                        } else {
                            mView.showRequestDataTimeout();// 通知界面显示
                        }
                    }
                });
            }else{
                // Same three outcomes as the branch above, except that showRequestDataSuccess runs
                // before showWebView in each case.
                starNewsEditDetailTask.requestNewsDetailData(mStarId, mMessageId, new StarNewsDetailCallback() {
                    @Override
                    public void requestNewsDetailSuccess(StarPlanNews starPlanNews) {
                        if(!mView.isActive()){
                            return ;
                        }
                        if(starPlanNews != null){
                            starPlanNewsDetailResponse = starPlanNews;
                            mView.showRequestDataSuccess(starPlanNews);// 通知界面显示
                            mView.showWebView(starPlanNews.getHtml_text());//webView展示数据
                            updateNewsData(starPlanNews, true);// 广播资讯数据

                            //神策数据收集
                            IdolUtilstatistical.sensorNews(starPlanNewsDetailResponse);
                            //更新阅读量
                            logViews();
                        }
                    }

                    @Override
                    public void requestNewsDetailDataEmpty() {
                        if(!mView.isActive()){
                            return ;
                        }
                        if(starPlanNewsDetailResponse != null) {
                            mView.showRequestDataSuccess(starPlanNewsDetailResponse);// 通知界面显示
                            mView.showWebView(starPlanNewsDetailResponse.getHtml_text());//webView展示数据
                            updateNewsData(starPlanNewsDetailResponse, false);// 广播资讯数据
                        }
                    }

                    @Override
                    public void requestNewsDetailError() {
                        if(!mView.isActive()){
                            return ;
                        }
                        if (starPlanNewsDetailResponse != null) {
                            mView.showRequestDataSuccess(starPlanNewsDetailResponse);// 通知界面显示
                            mView.showWebView(starPlanNewsDetailResponse.getHtml_text());//webView展示数据
                            updateNewsData(starPlanNewsDetailResponse, false);// 广播资讯数据
                        } else {
                            mView.showRequestDataTimeout();// 通知界面显示
                        }
                    }
                });
            }
        }
    }

    @Override
    public void shareReport() {
        //分享上报
        starNewsShareReportTask.shareReport(mStarId, mMessageId, new StarNewsShareReportCallback() {
            @Override
            public void shareReportSuccess(ShareNumStatisticsResponse shareNumStatisticsResponse) {

            }

            @Override
            public void shareReportError() {

            }
        });
    }

    @Override
    public void newsLike(boolean isLike) {
        // With no item loaded yet there is nothing to toggle, so no count change, broadcast or
        // request happens.
        if(starPlanNewsDetailResponse == null){
            return;
        }
        //点赞
        if(starPlanNewsDetailResponse.getIsattituded() == 1){//点赞 --> 取消点赞
            starPlanNewsDetailResponse.setIsattituded(0);
            int likeCount = starPlanNewsDetailResponse.getAttitude() - 1;
            likeCount = (likeCount >= 0) ? likeCount : 0;
            starPlanNewsDetailResponse.setAttitude(likeCount);
        } else if(starPlanNewsDetailResponse.getIsattituded() == 0){//取消点赞 --> 点赞
            starPlanNewsDetailResponse.setIsattituded(1);
            int likeCount = starPlanNewsDetailResponse.getAttitude() + 1;
            starPlanNewsDetailResponse.setAttitude(likeCount);
        }
        // The view is updated before the request is sent. The request callbacks do nothing, so a
        // failed request does not roll the count back.
        mView.showLikeCount(starPlanNewsDetailResponse.getAttitude());
        //广播点赞状态
        sendLike(isLike);
        //神策数据
        IdolUtilstatistical.sensorNewsLike(starPlanNewsDetailResponse, isLike);

        // The request uses the item's own _id rather than mMessageId.
        starNewsLikeTask.newsLike(mStarId, starPlanNewsDetailResponse.get_id(), isLike, new StarNewsLikeCallback() {
            @Override
            public void starNewsLikeSuccess(StarPlanNewsAttitudeResponse starPlanNewsAttitudeResponse) {

            }

            @Override
            public void starNewsLikeError() {

            }
        });
    }

    /**
     * Sets the flag from isLike instead of toggling it and moves the count by one, without sending
     * a request or a broadcast. For example, attitude 5 with isLike false becomes 4 with flag 0.
     * Repeated calls keep adding or subtracting, down to a floor of 0.
     */
    @Override
    public void setLikeCount(boolean isLike) {
        if(starPlanNewsDetailResponse == null){
            return;
        }
        if(isLike){//点赞
            starPlanNewsDetailResponse.setIsattituded(1);
            int likeCount = starPlanNewsDetailResponse.getAttitude() + 1;
            starPlanNewsDetailResponse.setAttitude(likeCount);
        } else {//取消点赞
            starPlanNewsDetailResponse.setIsattituded(0);
            int likeCount = starPlanNewsDetailResponse.getAttitude() - 1;
            likeCount = (likeCount >= 0) ? likeCount : 0;
            starPlanNewsDetailResponse.setAttitude(likeCount);
        }
        mView.showLikeCount(starPlanNewsDetailResponse.getAttitude());
    }

    /**
     * Always uses StarNewsDetailTask, whatever from is, and does not check the network. On success
     * it only refreshes the comment count and broadcasts the new item. It does not replace the
     * cached item or the web view, and empty or error replies change nothing.
     */
    @Override
    public void forceGetNewsData() {
        starNewsDetailTask.requestNewsDetailData(mStarId, mMessageId, new StarNewsDetailCallback() {
            @Override
            public void requestNewsDetailSuccess(StarPlanNews starPlanNews) {
                if(!mView.isActive()){
                    return ;
                }
                if(starPlanNews != null){
                    mView.showCommentCount(starPlanNews.getComment_num());//显示评论数量
                    updateNewsData(starPlanNews, true);// 广播资讯数据
                }
            }

            @Override
            public void requestNewsDetailDataEmpty() {

            }

            @Override
            public void requestNewsDetailError() {

            }
        });
    }

    @Override
    public void destroy() {

    }

    //更新阅读量
    private void logViews(){
        // Reports a view of mMessageId with type "news". requestNewsData calls it only after a
        // fresh, non-null server result.
        logViewsTask.logViews(mMessageId, "news", mStarId, new LogViewsCallback() {
            @Override
            public void logViewsSuccess(LogNewsViewsResponse logNewsViewsResponse) {

            }

            @Override
            public void logViewsError() {

            }
        });
    }

    /**
     * 广播点赞状态
     * @param isLike
     */
    private void sendLike(boolean isLike){
        // The "like" extra is the isLike argument as passed, not the flag that newsLike has just
        // computed.
        Intent intent = new Intent();
        intent.setAction("news_content_like");
        Bundle bundle = new Bundle();
        bundle.putBoolean("like", isLike);
        intent.putExtras(bundle);
        IdolApplication.getContext().sendBroadcast(intent);
    }

    /**
     * 广播资讯数据
     * @param starPlanNewsDetailResponse
     */
    private void updateNewsData(StarPlanNews starPlanNewsDetailResponse, boolean isServiceData){
        // The parameter hides the field, so the argument is what gets sent. isServiceData is true
        // only for freshly fetched server data and false for cached fallbacks.
        Intent intent = new Intent();
        intent.setAction("news_update");
        Bundle bundle = new Bundle();
        bundle.putParcelable("StarPlanNews", starPlanNewsDetailResponse);
        bundle.putBoolean("isServiceData", isServiceData);
        intent.putExtras(bundle);
        IdolApplication.getContext().sendBroadcast(intent);
    }

}
