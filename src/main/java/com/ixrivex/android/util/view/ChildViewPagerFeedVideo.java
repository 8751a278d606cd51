/*
 * Banner ViewPager for a video feed that claims every touch, lets drags page normally, and treats
 * a release within 8 pixels of the press as a tap. A tap notifies the optional listener and, with
 * a network connection, reads the VideoBannerEntity one index before the current page. Only
 * entries not flagged as ads are acted on: their data is cast to a feed item, a promote click
 * report is sent, and a valid web URL is opened through adJump. Context and activity come only
 * through the setters.
 */
package com.ixrivex.android.util.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.PointF;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.ixrivex.android.R;
import com.ixrivex.android.ads.report.SensorStatisticsManager;
import com.ixrivex.android.apis.bean.HomePageMainFeedVideolunbotuItem;
import com.ixrivex.android.apis.entity.VideoBannerEntity;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.logger.Logger;

import java.util.ArrayList;

import org.apache.http.client.HttpClient;

public class ChildViewPagerFeedVideo extends ViewPager {
    private static final String TAG = "ChildViewPagerFeedVideo";
    /**
     * Banner entries mixing ads and promotions, read at index currPosition - 1 on a tap.
     */
    private ArrayList<VideoBannerEntity> dataArrayList = new ArrayList<VideoBannerEntity>();;
    private int currPosition;
    PointF downP = new PointF();
    PointF curP = new PointF();
    OnSingleTouchListener onSingleTouchListener;
    /**
     * Assigned only by setContext, never by the constructors; the tap path needs it.
     */
    private Context context;
    private Activity activity;
    private HttpClient idolNewHttpsClient;

    public void setContext(Context context) {
        this.context = context;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public ArrayList<VideoBannerEntity> getDataArrayList() {
        return dataArrayList;
    }

    public void setDataArrayList(ArrayList<VideoBannerEntity> dataArrayList) {
        this.dataArrayList = dataArrayList;
    }

    public ChildViewPagerFeedVideo(Context context) {
        super(context);
    }

    public ChildViewPagerFeedVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Claims every event, so children never see touches, and records the current page on each pass
     * for the tap handler.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        currPosition = getCurrentItem();
        Logger.LOG(TAG, ">>>>currPosition ==" + currPosition);
        return true;
    }

    /**
     * Same tap test as the movie-library pager: both axes must move less than 8 pixels between
     * DOWN and UP, otherwise ViewPager handles the swipe.
     */
    public boolean onTouchEvent(MotionEvent event) {
        curP.x = event.getX();
        curP.y = event.getY();
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downP.x = event.getX();
            downP.y = event.getY();
            // 阻止父视图拦截手势事件
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            // 阻止父视图拦截手势事件
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            float dX = Math.abs(downP.x - curP.x);
            float dY = Math.abs(downP.y - curP.y);
            Logger.LOG(TAG, "Math.abs(downP.x - curP.x) = " + dX + " ,Math.abs(downP.y - curP.y) = " + dY);
            if (dX < 8 && dY < 8) {
                onSingleTouch();
                return true;
            }
        }

        Logger.LOG(TAG, "MotionEvent=" + event.getAction() + ",downP.x =" + downP.x + ",curP.x =" + curP.x + ",curP.y=" + curP.y
                + ",downP.y=" + downP.y);
        return super.onTouchEvent(event);

    }

    public static interface OnSingleTouchListener {
        public void onSingleTouch();
    }

    /**
     * The listener fires first, even offline. Example: with 3 entries, page 3 reads entry 2, while
     * page 0 or page 4 does nothing beyond the listener.
     */
    public void onSingleTouch() {
        Logger.LOG(TAG, ">>>>onSingleTouch>>>>");
        if (onSingleTouchListener != null) {
            onSingleTouchListener.onSingleTouch();
        }

        if (IdolUtil.checkNet(context)) {

            if ((currPosition - 1) >= 0 && dataArrayList.size() > (currPosition - 1)) {

                VideoBannerEntity videoBannerEntity = dataArrayList.get((currPosition - 1));

                // Ad entries are skipped, so a tap on one only reaches the listener; non-ad
                // entries must carry a HomePageMainFeedVideolunbotuItem in data or the cast fails.
                if (!videoBannerEntity.isAd) {
                    HomePageMainFeedVideolunbotuItem lunbotuItem = (HomePageMainFeedVideolunbotuItem) videoBannerEntity.data;
                    String _id = lunbotuItem.get_id();
                    String adv_id = lunbotuItem.getAdv_id();
                    String lunbotuWebUrl = lunbotuItem.getWeb_url();

                    // promote tracker
                    startInitIdolPromoteNewClickTrackDataTask(currPosition);

                    // Null, empty and "null" URLs are ignored after the report has been sent.
                    if (lunbotuWebUrl != null && !lunbotuWebUrl.equalsIgnoreCase("") && !lunbotuWebUrl.equalsIgnoreCase("null")) {
                        Logger.LOG(TAG, ">>>>>>>>+++++lunbotuWebUrl != null>>>>>>");
                        IdolUtil.getInstance(context).adJump(activity, lunbotuWebUrl, adv_id, _id);
                    }
                }

            }
        } else {
            // Offline taps only show this toast.
            UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_init_network_error_msg));
        }

    }

    public void setOnSingleTouchListener(OnSingleTouchListener onSingleTouchListener) {
        this.onSingleTouchListener = onSingleTouchListener;
    }

    /**
     * Sends a promotion click report with a fixed code and label only.
     */
    public void startInitIdolPromoteNewClickTrackDataTask(int frame_num) {
        Logger.LOG(TAG, ">>>>++++++startInitIdolPromoteNewClickTrackDataTask >>>>>>>>>>>>>");
        SensorStatisticsManager.getInstance().promoteClickTrack(12, "视频首页轮播图");
    }

    /**
     * Ad counterpart: logs the given value and sends the ad click report with the same code and
     * label.
     */
    public void startInitIdolAdNewClickTrackDataTask(int frame_num) {
        Logger.LOG(TAG, ">>>>++++++startInitIdolAdNewClickTrackDataTask >>>>>>>>>>>>>");
        Logger.LOG(TAG, ">>>>++++++startInitIdolAdNewClickTrackDataTask frame_num==" + frame_num);
        SensorStatisticsManager.getInstance().adClickTrack(12, "视频首页轮播图");
    }

}
