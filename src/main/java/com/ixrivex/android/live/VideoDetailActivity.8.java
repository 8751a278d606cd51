package com.ixrivex.android.live;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.BaseActivity;
import com.ixrivex.android.ads.presenter.Listener.InsertTwoListener;
import com.ixrivex.android.apis.HomePageMainFeedVideoListResponse;
import com.ixrivex.android.apis.LogNewsViewsRequest;
import com.ixrivex.android.apis.LogNewsViewsResponse;
import com.ixrivex.android.apis.StarPlanVideoDetailResponse;
import com.ixrivex.android.apis.UserEnshrineAddRequest;
import com.ixrivex.android.apis.UserEnshrineAddResponse;
import com.ixrivex.android.apis.UserEnshrineRemoveRequest;
import com.ixrivex.android.apis.UserEnshrineRemoveResponse;
import com.ixrivex.android.apis.UserEnshrineStatusRequest;
import com.ixrivex.android.apis.UserEnshrineStatusResponse;
import com.ixrivex.android.apis.VideoRelatedListRequest;
import com.ixrivex.android.apis.bean.UserEnshrine;
import com.ixrivex.android.apis.sensors.ReportApi;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.config.sharedpreference.api.UsercollectionListSharedPreference;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.framework.core.base.ResponseListener;
import com.ixrivex.android.framework.core.exception.RestException;
import com.ixrivex.android.manager.ShareSdkManager;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.PublicMethod;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.logger.Logger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Video detail screen with two pager tabs, intro and danmu. It also handles collecting, sharing,
 * play counting and sending danmu for the video in response.
 */
public class VideoDetailActivity extends BaseActivity implements View.OnClickListener, InsertTwoListener {
    private static final String TAG;
    private Context context;
    private AnimationDrawable animationDrawable;
    private StarPlanVideoDetailResponse response;
    private boolean hasEnshrine;
    private boolean isFullScreen;
    private boolean contentLenExceed = false;
    private ImageView mVideoBgIv;
    private ImageView mIvDefault;
    private LinearLayout mTransparentLayout;
    private ImageView mDeleteLoadingIv;
    private LinearLayout mDeleteLoadingLayout;
    private TextView mTvDanmuCount;
    private VideoDetailIntroFragment fragmentOne;
    private VideoDetailDanmuFragment fragmentDanmu;
    private ViewPager mViewPager;

    private List<Fragment> mFragments;
    private FragmentPagerAdapter mAdapter;
    private TextView mOneTv;
    private View mOneLine;
    private TextView mTwoTv;
    private View mTwoLine;

    private RelativeLayout mLoadingRelayout;
    private ImageView mLoadingIv;
    private TextView mLoadingTv;

    private String id;
    // 视频相关视频列表
    private List<StarPlanVideoDetailResponse> mDatasRelation = new ArrayList<StarPlanVideoDetailResponse>();
    // 弹幕输入第一个字时的时间，-1 表示未记录
    private int danmuTime = -1;

    /**
     * The adapter reads mFragments directly, so both fragments must be in the list before
     * setAdapter. The ViewPager asks for getCount as soon as the adapter is set. The id field must
     * already be set, because the danmu fragment gets it under "videoid".
     */
    private void initFragment() {
        // 初始化
        mFragments = new ArrayList<Fragment>();
        mAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {

            @Override
            public int getCount() {
                return mFragments.size();
            }

            @Override
            public Fragment getItem(int position) {
                return mFragments.get(position);
            }
        };

        // 设置监听
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                resetNavigation(position);
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        });
        // 添加
        fragmentOne = new VideoDetailIntroFragment();

        Bundle bundle = new Bundle();
        bundle.putString("videoid", id);
        fragmentDanmu = VideoDetailDanmuFragment.newInstance(bundle);

        mFragments.add(fragmentOne);
        mFragments.add(fragmentDanmu);
        // 设置预加载
        mViewPager.setOffscreenPageLimit(2);
        mViewPager.setAdapter(mAdapter);
    }


    /**
     * Only positions 0 and 1 are handled. Any other position hides both underlines and gives every
     * label the normal color. The danmu count follows the second tab's color.
     */
    private void resetNavigation(int position) {
        mOneLine.setVisibility(position == 0 ? View.VISIBLE
                : View.INVISIBLE);
        mTwoLine.setVisibility(position == 1 ? View.VISIBLE
                : View.INVISIBLE);
        mOneTv.setTextColor(position == 0 ? getResources().getColor(
                R.color.idol_normal_color_red)
                : getResources().getColor(R.color.idol_normal_text_color));
        mTwoTv.setTextColor(position == 1 ? getResources().getColor(
                R.color.idol_normal_color_red)
                : getResources().getColor(R.color.idol_normal_text_color));

        mTvDanmuCount.setTextColor(position == 1 ? getResources().getColor(
                R.color.idol_normal_color_red)
                : getResources().getColor(R.color.idol_normal_text_color));
    }

    /**
     * The drawable is taken from mLoadingIv's background on first use and cached, so that
     * background must be an AnimationDrawable. Stopping a running animation first makes start()
     * begin again from the first frame; start() on a running AnimationDrawable does not restart
     * it.
     */
    public void loadingVideo() {
        if (animationDrawable == null) {
            animationDrawable = (AnimationDrawable) mLoadingIv.getBackground();
        }
        if (animationDrawable.isRunning()) {
            // 如果动画正在运行
            animationDrawable.stop();
        }
        mLoadingTv.setText(getResources().getString(R.string.video_loading));
        mLoadingRelayout.setVisibility(View.VISIBLE);
        animationDrawable.start();
    }

    public void setDefaultVisible(int visibility) {
        mIvDefault.setVisibility(visibility);
    }

    /**
     * The animation is loaded fresh on every call. The linear interpolator keeps its speed
     * constant instead of easing in and out. The transparent layout is shown or hidden together
     * with the delete loading layout.
     */
    public void deleteLoadingView(boolean isDel) {
        Animation operatingAnim = AnimationUtils.loadAnimation(context,
                R.anim.refresh_anim);
        LinearInterpolator lin = new LinearInterpolator();
        operatingAnim.setInterpolator(lin);
        if (isDel) {
            mDeleteLoadingIv.startAnimation(operatingAnim);
            mDeleteLoadingLayout.setVisibility(View.VISIBLE);
        } else {
            mDeleteLoadingIv.clearAnimation();
            mDeleteLoadingLayout.setVisibility(View.GONE);
        }
        setTransparentLayout(isDel);
    }

    public void setTransparentLayout(boolean isVisible) {
        mTransparentLayout.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    /**
     * 隐藏加载布局
     */
    private void loadingViewInvisible() {
        mLoadingRelayout.clearAnimation();
        mVideoBgIv.setVisibility(View.GONE);
        mLoadingRelayout.setVisibility(View.GONE);
    }

    /**
     * 发送弹幕。
     */
    public void sendDanmu(EditText danmuContent, String content) {
        if (!IdolUtil.checkNet(context)) {
            UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_init_network_error_msg));
            return;
        }
        if (!TextUtils.isEmpty(content)) {
            if (contentLenExceed) {
                UIHelper.ToastMessage(context, getResources().getString(R.string.interactive_danmu_text_limit_error));
                return;
            }
            int color = getResources().getColor(R.color.white);
            int is_vip = UserParamSharedPreference.getInstance().getUserIsVip(context);
            // Only a VIP flag of exactly 1 gets the red color; every other value stays white.
            if (is_vip == 1) {
                color = getResources().getColor(R.color.idol_normal_color_red);
            }

            // The danmu is shown locally before the commit request is sent, so it appears whether
            // or not the commit succeeds.
            addDanmaku(content, color);
            startCommitDanmuTask(content, danmuTime);

            Logger.LOG(TAG, ">>>>>>++++++该弹幕输入第一个字时的时间： " + danmuTime);

            if (danmuContent != null) {
                PublicMethod.closeInputMethod(danmuContent,
                        VideoDetailActivity.this);
                danmuContent.setText("");
            }
            // Reset after every send, so the next message records the time of its own first
            // character. When danmuContent is null the text box is not cleared, but the danmu is
            // still sent and the time still reset.
            danmuTime = -1;
        } else {
            UIHelper.ToastMessage(context, context.getResources().getString(R.string.interactive_chatroom_text_empty));
        }
    }

    /**
     * Loads related videos for the star. With no network, no request is made and no message is
     * sent. The list is replaced only when the response has at least one item. An empty, null or
     * failed response keeps the previous items and sends 20.
     */
    private void startGetRelatedVideoTask(String starid) {
        if (IdolUtil.checkNet(context)) {
            VideoRelatedListRequest request = new VideoRelatedListRequest.Builder(starid, 1, 10).create();
            RestHttpUtil.getInstance(context).request(request,
                    new ResponseListener<HomePageMainFeedVideoListResponse>() {

                        @Override
                        public void onComplete(
                                HomePageMainFeedVideoListResponse response) {
                            if (response != null) {
                                Logger.LOG(TAG, ">>>>>>++++++相关视频列表：" + response.toString());
                                if (response.list != null && response.list.length > 0) {
                                    if (mDatasRelation != null && mDatasRelation.size() > 0) {
                                        mDatasRelation.clear();
                                    }
                                    for (int i = 0; i < response.list.length; i++) {
                                        mDatasRelation.add(response.list[i]);
                                    }
                                    // Sent only after mDatasRelation has been refilled, so
                                    // whatever handles 19 sees the new items.
                                    handler.sendEmptyMessage(19);
                                } else {
                                    handler.sendEmptyMessage(20);
                                }
                            } else {
                                Logger.LOG(TAG, ">>>>>>++++++相关视频 == null");
                                handler.sendEmptyMessage(20);
                            }
                        }

                        @Override
                        public void onRestException(RestException e) {
                            Logger.LOG(TAG, ">>>>>>++++++获取相关视频异常：" + e.toString());
                            handler.sendEmptyMessage(20);
                        }
                    });
        }
    }

    /**
     * In full screen, Back leaves full screen instead of closing the activity. The key is consumed
     * in both cases, so the default Back handling never runs.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isFullScreen) {
                screenOrientationChanged();
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 收藏按钮响应。
     */
    public void collect() {
        if (!IdolUtil.checkNet(context) || TextUtils.isEmpty(response.get_id())) {
            UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_on_refresh_network_error));
            return;
        }
        if (hasEnshrine) {
            Logger.LOG(TAG, ">>>>>>++++++已收藏>>>>>>");
            try {
                Map<String, String> mta = new HashMap<String, String>();

                // A missing field, an empty field or the literal string "null" is reported as an
                // empty value. The same rule is used in every report in this class.
                if (response != null && response.get_id() != null
                        && !response.get_id().equalsIgnoreCase("")
                        && !response.get_id().equalsIgnoreCase("null")) {
                    mta.put("video_id", "" + response.get_id());
                } else {
                    mta.put("video_id", "");
                }

                if (response != null && response.getText() != null
                        && !response.getText().equalsIgnoreCase("")
                        && !response.getText().equalsIgnoreCase("null")) {
                    mta.put("video_title", "" + response.getText());
                } else {
                    mta.put("video_title", "");
                }
                if (response != null && response.getStarinfo() != null
                        && response.getStarinfo().getName() != null
                        && !response.getStarinfo().getName().equalsIgnoreCase("")
                        && !response.getStarinfo().getName().equalsIgnoreCase("null")) {
                    mta.put("star_name", "" + response.getStarinfo().getName());
                } else {
                    mta.put("star_name", "");
                }
                // A star id of 0 or less is reported as "0".
                if (response != null && response.getStarinfo() != null
                        && response.getStarinfo().getSid() > 0) {
                    mta.put("star_id", "" + response.getStarinfo().getSid());
                } else {
                    mta.put("star_id", "" + 0);
                }
                mta.put("fav", "" + 1);

                // Reporting errors are caught here, so a failed report never stops the collect
                // toggle below.
                ReportApi.mtaRequst(mta, "VideoDetailActivity_collect");
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The local state is flipped first so the fragment shows the new state while the
            // remove request is still pending.
            hasEnshrine = false;
            fragmentOne.updateCollectState(hasEnshrine);
            accessRemoveToCollection(response.get_id());
            // update
            ArrayList<UserEnshrine> listUserEnshrine = UsercollectionListSharedPreference
                    .getInstance().getUserEnshrineList(context);
            if (listUserEnshrine != null) {
                for (int i = 0; i < listUserEnshrine.size(); i++) {
                    if (listUserEnshrine.get(i).getData_video() != null
                            && listUserEnshrine.get(i).getData_video().getVideo()
                            .get_id().equals(response.get_id())) {
                        Logger.LOG(TAG, "缓存中删除当前视频");
                        listUserEnshrine.remove(listUserEnshrine.get(i));
                    }
                }
                UsercollectionListSharedPreference.getInstance()
                        .setUserEnshrineList(context, listUserEnshrine);

                // The broadcast only goes out when a cached list exists. It carries the video id
                // so other screens can drop that item.
                Intent intent = new Intent();
                intent.setAction("delete_my_collection_item_in_detail");
                intent.putExtra("video_id", response.get_id());
                context.sendBroadcast(intent);
            }
        } else {
            Logger.LOG(TAG, ">>>>>>++++++没有收藏>>>>>>");
            try {
                Map<String, String> mta = new HashMap<String, String>();

                if (response != null && response.get_id() != null
                        && !response.get_id().equalsIgnoreCase("")
                        && !response.get_id().equalsIgnoreCase("null")) {
                    mta.put("video_id", "" + response.get_id());
                } else {
                    mta.put("video_id", "");
                }

                if (response != null && response.getText() != null
                        && !response.getText().equalsIgnoreCase("")
                        && !response.getText().equalsIgnoreCase("null")) {
                    mta.put("video_title", "" + response.getText());
                } else {
                    mta.put("video_title", "");
                }
                if (response != null && response.getStarinfo() != null
                        && response.getStarinfo().getName() != null
                        && !response.getStarinfo().getName().equalsIgnoreCase("")
                        && !response.getStarinfo().getName().equalsIgnoreCase("null")) {
                    mta.put("star_name", "" + response.getStarinfo().getName());
                } else {
                    mta.put("star_name", "");
                }
                if (response != null && response.getStarinfo() != null
                        && response.getStarinfo().getSid() > 0) {
                    mta.put("star_id", "" + response.getStarinfo().getSid());
                } else {
                    mta.put("star_id", "" + 0);
                }
                mta.put("fav", "" + 0);

                ReportApi.mtaRequst(mta, "VideoDetailActivity_collect");
            } catch (Exception e) {
                e.printStackTrace();
            }
            hasEnshrine = true;
            fragmentOne.updateCollectState(hasEnshrine);
            // A video without star info is added with star id 0.
            int star_id = 0;
            if (response.getStarinfo() != null) {
                star_id = response.getStarinfo().getSid();
            }
            accessAddToCollection(response.get_id(), star_id);
        }
    }

    /**
     * 分享按钮响应。
     */
    public void share() {
        if (response != null && !TextUtils.isEmpty(response.getText())
                && response.getImages() != null
                && response.getImages().length > 0
                && response.getImages()[0].getImg_url() != null) {
            String thumbnail_pic = response.getImages()[0].getImg_url()
                    .getThumbnail_pic();
            String title = "爱豆APP有：《" + response.getText() + "》，快点击观看";
            String description = TextUtils.isEmpty(response.getIntroduction()) ? title
                    : response.getIntroduction();
            String url = response.getWeb_page();
            ShareSdkManager.showShare(VideoDetailActivity.this, title,
                    description, thumbnail_pic, url,
                    new ShareSdkManager.IdolShareListener() {

                        @Override
                        public void onComplete(Platform platform) {
                            initUpVideoDetailActivity_share(0);
                        }

                        @Override
                        public void onCancel(Platform platform) {
                            initUpVideoDetailActivity_share(1);
                        }

                        // An error is not reported, unlike complete and cancel.
                        @Override
                        public void onError(Platform platform, Throwable t) {
                        }
                    });
        }
    }

    /**
     * Reports a share result: flag 0 after the share completes, 1 after it is cancelled.
     */
    private void initUpVideoDetailActivity_share(int flag) {
        try {
            Map<String, String> mta = new HashMap<String, String>();

            if (response != null && response.get_id() != null
                    && !response.get_id().equalsIgnoreCase("")
                    && !response.get_id().equalsIgnoreCase("null")) {
                mta.put("video_id", "" + response.get_id());
            } else {
                mta.put("video_id", "");
            }
            if (response != null && response.getText() != null
                    && !response.getText().equalsIgnoreCase("")
                    && !response.getText().equalsIgnoreCase("null")) {
                mta.put("video_title", "" + response.getText());
            } else {
                mta.put("video_title", "");
            }
            if (response != null && response.getStarinfo() != null
                    && response.getStarinfo().getName() != null
                    && !response.getStarinfo().getName().equalsIgnoreCase("")
                    && !response.getStarinfo().getName().equalsIgnoreCase("null")) {
                mta.put("star_name", "" + response.getStarinfo().getName());
            } else {
                mta.put("star_name", "");
            }
            if (response != null && response.getStarinfo() != null
                    && response.getStarinfo().getSid() > 0) {
                mta.put("star_id", "" + response.getStarinfo().getSid());
            } else {
                mta.put("star_id", "" + 0);
            }
            mta.put("share", ""+flag);

            ReportApi.mtaRequst(mta, "VideoDetailActivity_share");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only a status of exactly "1" sends 11. Any other status, a null response or an error sends
     * 12. With no network nothing is sent, so hasEnshrine keeps its current value.
     */
    public void accessCollectionStatus(String id) {
        if (!IdolUtil.checkNet(this)) {
            return;
        }
        UserEnshrineStatusRequest request = new UserEnshrineStatusRequest.Builder(
                id).create();
        RestHttpUtil.getInstance(this).request(request,
                new ResponseListener<UserEnshrineStatusResponse>() {

                    @Override
                    public void onComplete(UserEnshrineStatusResponse response) {
                        if (response != null && response.status != null) {
                            Logger.LOG(TAG, ">>>>>>++++++获取视频收藏状态："
                                    + response.toString());
                            if (response.status.equals("1")) {
                                handler.sendEmptyMessage(11);
                            } else {
                                handler.sendEmptyMessage(12);
                            }
                        } else {
                            Logger.LOG(TAG, ">>>>>>++++++response == null");
                            handler.sendEmptyMessage(12);
                        }
                    }

                    @Override
                    public void onRestException(RestException e) {
                        Logger.LOG(TAG, ">>>>>>++++++获取视频收藏状态异常：" + e.toString());
                        handler.sendEmptyMessage(12);
                    }
                });
    }

    /**
     * The request is sent without a network check. An ok of "1" sends 13. A null response, a null
     * ok or an exception sends 14.
     */
    public void accessAddToCollection(String id, int star_id) {
        UserEnshrineAddRequest request = new UserEnshrineAddRequest.Builder(id,
                3, star_id, null).create();
        RestHttpUtil.getInstance(this).request(request,
                new ResponseListener<UserEnshrineAddResponse>() {

                    @Override
                    public void onComplete(UserEnshrineAddResponse response) {
                        if (response != null && response.ok != null) {
                            Logger.LOG(TAG, ">>>>>>++++++添加到收藏：" + response.toString());
                            if (response.ok.equals("1")) {
                                handler.sendEmptyMessage(13);
                            }
                        } else {
                            Logger.LOG(TAG, ">>>>>>++++++response == null");
                            handler.sendEmptyMessage(14);
                        }
                    }

                    @Override
                    public void onRestException(RestException e) {
                        Logger.LOG(TAG, ">>>>>>++++++添加收藏异常：" + e.toString());
                        handler.sendEmptyMessage(14);
                    }
                });
    }

    /**
     * The id is final so the callback can put it into the message under "_id". This tells the
     * receiver which video was removed even if another toggle follows. A null response or an error
     * sends 16 with no id.
     */
    public void accessRemoveToCollection(final String id) {
        UserEnshrineRemoveRequest request = new UserEnshrineRemoveRequest.Builder(
                id).create();
        RestHttpUtil.getInstance(this).request(request,
                new ResponseListener<UserEnshrineRemoveResponse>() {

                    @Override
                    public void onComplete(UserEnshrineRemoveResponse response) {
                        if (response != null && response.ok != null) {
                            Logger.LOG(TAG, ">>>>>>++++++从收藏移除：" + response.toString());
                            if (response.ok.equals("1")) {
                                Message msg = Message.obtain();
                                msg.what = 15;
                                Bundle b = new Bundle();
                                b.putString("_id", id);
                                msg.setData(b);
                                handler.sendMessage(msg);
                            }
                        } else {
                            Logger.LOG(TAG, ">>>>>>++++++response == null");
                            handler.sendEmptyMessage(16);
                        }
                    }

                    @Override
                    public void onRestException(RestException e) {
                        Logger.LOG(TAG, ">>>>>>++++++从收藏移除异常：" + e.toString());
                        handler.sendEmptyMessage(16);
                    }
                });
    }

    /**
     * 视频播放统计接口.
     */
    public void startPlayCountTask(int id, String type) {

        startInitsensorsDatavideoplay();

        LogNewsViewsRequest request = new LogNewsViewsRequest.Builder(id, type, "video").create();
        RestHttpUtil.getInstance(this).request(request, new ResponseListener<LogNewsViewsResponse>() {

            @Override
            public void onComplete(LogNewsViewsResponse arg0) {
            }

            @Override
            public void onRestException(RestException arg0) {
            }
        });
    }
}
