package com.ixrivex.android.live;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.BaseActivity;
import com.ixrivex.android.activity.main.pay.MainPayVideoActivity;
import com.ixrivex.android.activity.main.quanzi.publish.MainFragmentMainQuanziHuatiPublishNew;
import com.ixrivex.android.activity.main.register.MainRegisterLoginActivity;
import com.ixrivex.android.activity.main.report.MainFoundReport;
import com.ixrivex.android.ads.presenter.Listener.InsertTwoListener;
import com.ixrivex.android.apis.StarPlanVideoDetailResponse;
import com.ixrivex.android.apis.bean.Combination;
import com.ixrivex.android.apis.bean.IdolVideoLocal;
import com.ixrivex.android.apis.bean.LiveItem;
import com.ixrivex.android.apis.bean.StarPlanMonthListItem;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.logger.Logger;
import com.ixrivex.android.util.view.GiftPanelView;
import master.flame.danmaku.ui.widget.DanmakuView;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * Screen for one video's detail page. Every tappable child shares this one click listener, and
 * onClick tells them apart by comparing the view's identity with each field.
 */
public class VideoDetailActivity extends BaseActivity implements View.OnClickListener, InsertTwoListener {
    private final static String TAG = VideoDetailActivity.class.getSimpleName();

    private RelativeLayout mVideoViewRelayout;
    private RelativeLayout mRootView;
    private LinearLayout mReturnLayout;
    private LinearLayout mShareLayout;
    private RelativeLayout mOneRelayout;
    private RelativeLayout mTwoRelayout;
    private ImageButton mFullScreenBtn;
    private ImageButton mFullScreenFullBtn;
    private ImageButton mAdFullBtn;
    private ImageButton mPauseBtn;
    private ImageButton mPauseFullBtn;
    private Context context;
    private TextView mSendDanmuFullTv;
    private DanmakuView mDanmakuView;
    private IjkMediaPlayer mIjkPlayer;
    private ViewPager mViewPager;
    private boolean autoPause;
    private IdolEditTextPopupWindowTop popupWindow;
    private ImageView mDanmuSwitchFullIv;
    private ImageView mPauseIv;
    private RelativeLayout mReplayRelayout;
    private TextView mContinueTv;
    private RelativeLayout mNotWifiRelayout;
    private RelativeLayout mReplayLayout;
    private LinearLayout mTransparentLayout;
    private LinearLayout actionbarOverflowLinearLayout;
    private LinearLayout shieldactionbarOverflowLinearLayout;
    private LinearLayout editLinearLayout;
    private LinearLayout moreLinearLayout;
    private LinearLayout chargeReportLinearLayout;
    private LinearLayout shieldchargeReportLinearLayout;
    private GiftPanelView mGiftPanelView;
    private boolean mShowing;
    private ImageView mIvGiftFull;
    private RelativeLayout mPayRelayout;
    private RelativeLayout mRlVdieoxiajia;
    private RelativeLayout mRlAdClick;
    private ImageView mIvDefault;
    private VideoDetailIntroFragment fragmentOne;
    /**
     * When true, the return button leaves full screen instead of closing the activity.
     */
    private boolean isFullScreen;
    private String id;
    private boolean nonWifiVisible;
    private StarPlanVideoDetailResponse response;
    private int starid;
    /**
     * Every mIjkPlayer call in onClick is skipped while this is true, so the player is paused and
     * started only when it is false.
     */
    private boolean txVideo = false;
    /**
     * Set to true before initPlayer() runs when the user continues past the non-Wi-Fi notice. Set
     * to false before resetIjkPlayer() runs on a single-video replay.
     */
    private boolean needRefreshUrl = true;
    /**
     * Starts true. When false, sending a danmu shows a "closed" toast instead of opening the input
     * popup.
     */
    private boolean danmuSwitch = true;


    /**
     * The branches compare views by identity, so a view field that was never assigned (null) can
     * never match. The order of the branches has no effect because each view matches at most one
     * of them.
     */
    @Override
    public void onClick(View view) {
        if (view == mReturnLayout) {
            // Back in full screen only toggles the orientation. The activity finishes only from
            // the normal layout.
            if (isFullScreen) {
                screenOrientationChanged();
            } else {
                finish();
            }
        } else if (view == mRlVdieoxiajia) {
            Logger.LOG(TAG, "已下架");
        } else if (view == mIvGiftFull) {
            Logger.LOG(TAG, "打开礼物面板");
            // Opening the gift panel needs both a network connection and a logged-in user. Each
            // failure exits before the panel is made visible.
            if (!IdolUtil.checkNet(context)) {
                UIHelper.ToastMessage( context, getResources().getString(R.string.idol_load_more_network_error));
                return;
            }
            UserParamSharedPreference userParamSharedPreference = UserParamSharedPreference.getInstance();
            int loginState = userParamSharedPreference.getUserLoginState(context);
            // A login state other than 1 counts as not logged in. This test is repeated in every
            // branch that needs an account.
            if (loginState != 1) {
                IdolUtil.jumpTouserLogin();
                return;
            }
            // The panel is made visible and then show(3000) is called, the same call used when the
            // video area is tapped while the controls are hidden.
            mGiftPanelView.setVisibility(View.VISIBLE);
            show(3000);
        } else if (view == mIvDefault) {
            mViewPager.setCurrentItem(1);
            resetNavigation(1);
            initVideoData();
        } else if (view == mPayRelayout) {
            UserParamSharedPreference userParamSharedPreference = UserParamSharedPreference.getInstance();
            int loginState = userParamSharedPreference.getUserLoginState(context);
            if (loginState != 1) {
                IdolUtil.jumpTouserLogin();
                return;
            }
            Intent intent = new Intent();
            intent.setClass(context, MainPayVideoActivity.class);
            // FLAG_ACTIVITY_NEW_TASK lets startActivity succeed even when context is not an
            // Activity. Every launch in this method sets it.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Bundle bundle = new Bundle();
            bundle.putString("_id", id);
            intent.putExtras(bundle);
            context.startActivity(intent);
        } else if (view == mContinueTv) {
            // Continuing on mobile data hides the notice, clears nonWifiVisible and hides the
            // replay overlay. It then shows the video view before the player is started again.
            mNotWifiRelayout.setVisibility(View.GONE);
            nonWifiVisible = false;
            mReplayRelayout.setVisibility(View.GONE);
            videoViewVisible(View.VISIBLE);
            loadingVideo();
            // This flag must be set before initPlayer() is called so that the call sees the new
            // value.
            needRefreshUrl = true;
            initPlayer();
        } else if (view == mShareLayout) {
            share();
        } else if (view == mOneRelayout) {
            mViewPager.setCurrentItem(0);
            resetNavigation(0);
        } else if (view == mTwoRelayout) {
            mViewPager.setCurrentItem(1);
            resetNavigation(1);
        } else if (view == mFullScreenBtn) {
            screenOrientationChanged();
        } else if (view == mFullScreenFullBtn) {
            screenOrientationChanged();
        } else if (view == mAdFullBtn) {
            screenOrientationChanged();
        } else if (view == mPauseBtn) {
            // The pause handler receives the full-screen button only when that button was tapped.
            // The other pause sources pass null.
            pauseOnclic(null);
        } else if (view == mPauseFullBtn) {
            pauseOnclic(mPauseFullBtn);
        } else if (view == mDanmuSwitchFullIv) {
            UserParamSharedPreference userParamSharedPreference = UserParamSharedPreference.getInstance();
            int loginState = userParamSharedPreference.getUserLoginState(context);
            if (loginState != 1) {
                IdolUtil.jumpTouserLogin();
                return;
            }
            // The argument is true while danmaku are currently visible, so each tap flips the
            // current state.
            danmuSwitch(mDanmakuView.getVisibility() == View.VISIBLE);
        } else if (view == mSendDanmuFullTv) {
            UserParamSharedPreference userParamSharedPreference = UserParamSharedPreference.getInstance();
            int loginState = userParamSharedPreference.getUserLoginState(context);
            if (loginState != 1) {
                IdolUtil.jumpTouserLogin();
                return;
            }
            // Sending a danmu requires the switch to be on and the danmaku view to exist.
            // Otherwise the user sees a toast and nothing is paused.
            if (!danmuSwitch || mDanmakuView == null) {
                UIHelper.ToastMessage(context, getResources().getString(R.string.video_danmu_colse_tip));
                return;
            }
            // Playback and the danmaku stream are both paused while the input popup is open. The
            // dismiss listener below undoes this.
            if (!txVideo) {
                mIjkPlayer.pause();
            }
            mDanmakuView.pause();
            openInputMethod();
            popupWindow.showAtLocation(mRootView, Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 0);
            // PopupWindow keeps only one dismiss listener, so setting it on every open replaces
            // the earlier one rather than stacking handlers.
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    // When autoPause is true, dismissing the popup leaves video and danmaku paused
                    // and keeps the typed text. Only the false path resumes both and clears the
                    // input.
                    if (!autoPause) {
                        mDanmakuView.resume();
                        if (!txVideo) {
                            mIjkPlayer.start();
                        }
                        popupWindow.clearText();
                    }
                }
            });
        } else if (view == mVideoViewRelayout) {
            Logger.LOG(TAG, "mVideoViewRelayout onclick");
            // Tapping the video area toggles the overlay controls according to mShowing. The
            // replay overlay and the ad area use the same toggle.
            if (mShowing) {
                hide();
            } else {
                show(3000);
            }
        } else if (view == mPauseIv) {
            // Pausing from this image also switches the pager to the second page. Every
            // setCurrentItem call is paired with resetNavigation using the same index, which keeps
            // the tabs in step with the pager.
            pauseOnclic(null);
            mViewPager.setCurrentItem(1);
            resetNavigation(1);
        } else if (view == mReplayRelayout) {
            Logger.LOG(TAG, ">>>>>>++++++mReplayRelayout onclic：");
            if (mShowing) {
                hide();
            } else {
                show(3000);
            }
        } else if (view == mReplayLayout) {
            loadingVideo();
            // response is dereferenced without a null check here, so a replay assumes the detail
            // has already loaded. The play count task is started again for each replay.
            startPlayCountTask(starid, response.get_id());
            mReplayRelayout.setVisibility(View.GONE);
            Combination[] combination_list = response.getCombination_list();
            // Only a list with two or more entries counts as a collection. A collection replays
            // from its first entry: the source URL and cid are set, that entry's danmu XML is
            // fetched, and the intro fragment is told which entry is playing.
            if (null != combination_list && combination_list.length > 1) {
                Logger.LOG(TAG, ">>>>>>++++++合集大小：" + combination_list.length);
                loadingVideo();
                setCidUrl(combination_list[0].getUrl_source());
                setCid(combination_list[0].getCid());
                startGetSubsetDanmuXmlTask(combination_list[0].getCid());
                fragmentOne.updateSubsetState(combination_list[0].getUrl_source());
                Logger.LOG(TAG, ">>>>>>++++++播放的子集：" + combination_list[0].getUrl_source());
            } else {
                // A single video, including a null or one-item combination list, is replayed on
                // the player itself. needRefreshUrl is cleared before resetIjkPlayer() is called.
                videoViewVisible(View.VISIBLE);
                needRefreshUrl = false;
                resetIjkPlayer();
            }
            // After either kind of replay the pager goes to the second page.
            mViewPager.setCurrentItem(1);
            resetNavigation(1);
        } else if (view == moreLinearLayout) {
            Logger.LOG(TAG, ">>>>>>++++++moreLinearLayout onClick>>>>>>");
            UserParamSharedPreference userParamSharedPreference = UserParamSharedPreference.getInstance();
            int loginState = userParamSharedPreference.getUserLoginState(context);
            // The overflow menu needs a logged-in user. Without one, the tap redirects to login
            // and no menu opens.
            if (loginState != 1) {
                //未登录
                IdolUtil.jumpTouserLogin();
                return;
            }
            // Only a video whose is_origin equals "1" (case-insensitive) and whose collector id
            // matches the current user gets the owner menu. Every other case toggles the shield
            // menu.
            if (response != null && response.getIs_origin() != null && response.getIs_origin().equalsIgnoreCase("1")) {
                Logger.LOG(TAG, ">>>>>>++++++StarPlanVideoDetailResponse.VIDEO_TYPE_ORIGIN>>>>>>");
                // An empty collector id, or the literal text "null", is treated the same as a
                // missing one and falls through to the shield menu.
                if (response.getCollector() != null && response.getCollector().get_id() != null && !response.getCollector().get_id().equalsIgnoreCase("") && !response.getCollector().get_id().equalsIgnoreCase("null")) {
                    Logger.LOG(TAG, ">>>>>>++++++ response.getCollector.get_id !=null>>>>>>");
                    String originUserId = response.getCollector().get_id();
                    String currentUserId = UserParamSharedPreference.getInstance().getUserId(context);
                    // The user ids are compared ignoring case. If no user id is stored, the
                    // comparison fails and the shield menu is used.
                    if (null != originUserId && originUserId.equalsIgnoreCase(currentUserId)) {
                        //创建者Id等于当前用户id
                        Logger.LOG(TAG, ">>>>>>++++++originUserId.equalsIgnoreCase(currentUserId)>>>>>>");
                        // The menu toggles only between VISIBLE and INVISIBLE, and the transparent
                        // backdrop follows it. A menu in the GONE state is left unchanged.
                        if (null != actionbarOverflowLinearLayout && actionbarOverflowLinearLayout.getVisibility() == View.VISIBLE) {
                            mTransparentLayout.setVisibility(View.INVISIBLE);
                            actionbarOverflowLinearLayout.setVisibility(View.INVISIBLE);
                        } else if (null != actionbarOverflowLinearLayout && actionbarOverflowLinearLayout.getVisibility() == View.INVISIBLE) {
                            mTransparentLayout.setVisibility(View.VISIBLE);
                            actionbarOverflowLinearLayout.setVisibility(View.VISIBLE);
                        }
                    } else {
                        Logger.LOG(TAG, ">>>>>>++++++!originUserId.equalsIgnoreCase(currentUserId)>>>>>>");
                        if (null != shieldactionbarOverflowLinearLayout && shieldactionbarOverflowLinearLayout.getVisibility() == View.VISIBLE) {
                            mTransparentLayout.setVisibility(View.INVISIBLE);
                            shieldactionbarOverflowLinearLayout.setVisibility(View.INVISIBLE);
                        } else if (null != shieldactionbarOverflowLinearLayout && shieldactionbarOverflowLinearLayout.getVisibility() == View.INVISIBLE) {
                            mTransparentLayout.setVisibility(View.VISIBLE);
                            shieldactionbarOverflowLinearLayout.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    Logger.LOG(TAG, ">>>>>>++++++ response.getCollector.get_id ==null>>>>>>");
                    if (null != shieldactionbarOverflowLinearLayout && shieldactionbarOverflowLinearLayout.getVisibility() == View.VISIBLE) {
                        mTransparentLayout.setVisibility(View.INVISIBLE);
                        shieldactionbarOverflowLinearLayout.setVisibility(View.INVISIBLE);
                    } else if (null != shieldactionbarOverflowLinearLayout && shieldactionbarOverflowLinearLayout.getVisibility() == View.INVISIBLE) {
                        mTransparentLayout.setVisibility(View.VISIBLE);
                        shieldactionbarOverflowLinearLayout.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                Logger.LOG(TAG, ">>>>>>++++++!StarPlanVideoDetailResponse.VIDEO_TYPE_ORIGIN>>>>>>");
                if (null != shieldactionbarOverflowLinearLayout && shieldactionbarOverflowLinearLayout.getVisibility() == View.VISIBLE) {
                    mTransparentLayout.setVisibility(View.INVISIBLE);
                    shieldactionbarOverflowLinearLayout.setVisibility(View.INVISIBLE);
                } else if (null != shieldactionbarOverflowLinearLayout && shieldactionbarOverflowLinearLayout.getVisibility() == View.INVISIBLE) {
                    mTransparentLayout.setVisibility(View.VISIBLE);
                    shieldactionbarOverflowLinearLayout.setVisibility(View.VISIBLE);
                }
            }
        } else if (view == mTransparentLayout) {
            Logger.LOG(TAG, ">>>>>>++++++mTransparentLayout onClick>>>>>>");
            // The backdrop runs the same selection as the "more" button, so tapping outside an
            // open menu closes that same menu. Unlike the "more" button, this branch does not
            // check login first.
            if (response != null && response.getIs_origin() != null && response.getIs_origin().equalsIgnoreCase("1")) {
                Logger.LOG(TAG, ">>>>>>++++++StarPlanVideoDetailResponse.VIDEO_TYPE_ORIGIN>>>>>>");
                if (response.getCollector() != null && response.getCollector().get_id() != null && !response.getCollector().get_id().equalsIgnoreCase("") && !response.getCollector().get_id().equalsIgnoreCase("null")) {
                    Logger.LOG(TAG, ">>>>>>++++++ response.getCollector.get_id !=null>>>>>>");
                    String originUserId = response.getCollector().get_id();
                    String currentUserId = UserParamSharedPreference.getInstance().getUserId(context);
                    if (null != originUserId && originUserId.equalsIgnoreCase(currentUserId)) {
                        //创建者Id等于当前用户id
                        Logger.LOG(TAG, ">>>>>>++++++originUserId.equalsIgnoreCase(currentUserId)>>>>>>");
                        if (null != actionbarOverflowLinearLayout && actionbarOverflowLinearLayout.getVisibility() == View.VISIBLE) {
                            mTransparentLayout.setVisibility(View.INVISIBLE);
                            actionbarOverflowLinearLayout.setVisibility(View.INVISIBLE);
                        } else if (null != actionbarOverflowLinearLayout && actionbarOverflowLinearLayout.getVisibility() == View.INVISIBLE) {
                            mTransparentLayout.setVisibility(View.VISIBLE);
                            actionbarOverflowLinearLayout.setVisibility(View.VISIBLE);
                        }
                    } else {
                        Logger.LOG(TAG, ">>>>>>++++++!originUserId.equalsIgnoreCase(currentUserId)>>>>>>");
                        if (null != shieldactionbarOverflowLinearLayout && shieldactionbarOverflowLinearLayout.getVisibility() == View.VISIBLE) {
                            mTransparentLayout.setVisibility(View.INVISIBLE);
                            shieldactionbarOverflowLinearLayout.setVisibility(View.INVISIBLE);
                        } else if (null != shieldactionbarOverflowLinearLayout && shieldactionbarOverflowLinearLayout.getVisibility() == View.INVISIBLE) {
                            mTransparentLayout.setVisibility(View.VISIBLE);
                            shieldactionbarOverflowLinearLayout.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    Logger.LOG(TAG, ">>>>>>++++++ response.getCollector.get_id ==null>>>>>>");
                    if (null != shieldactionbarOverflowLinearLayout && shieldactionbarOverflowLinearLayout.getVisibility() == View.VISIBLE) {
                        mTransparentLayout.setVisibility(View.INVISIBLE);
                        shieldactionbarOverflowLinearLayout.setVisibility(View.INVISIBLE);
                    } else if (null != shieldactionbarOverflowLinearLayout && shieldactionbarOverflowLinearLayout.getVisibility() == View.INVISIBLE) {
                        mTransparentLayout.setVisibility(View.VISIBLE);
                        shieldactionbarOverflowLinearLayout.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                Logger.LOG(TAG, ">>>>>>++++++!StarPlanVideoDetailResponse.VIDEO_TYPE_ORIGIN>>>>>>");
                if (null != shieldactionbarOverflowLinearLayout && shieldactionbarOverflowLinearLayout.getVisibility() == View.VISIBLE) {
                    mTransparentLayout.setVisibility(View.INVISIBLE);
                    shieldactionbarOverflowLinearLayout.setVisibility(View.INVISIBLE);
                } else if (null != shieldactionbarOverflowLinearLayout && shieldactionbarOverflowLinearLayout.getVisibility() == View.INVISIBLE) {
                    mTransparentLayout.setVisibility(View.VISIBLE);
                    shieldactionbarOverflowLinearLayout.setVisibility(View.VISIBLE);
                }
            }
        } else if (view == editLinearLayout) {
            Logger.LOG(TAG, ">>>>>>++++++editLinearLayout onClick>>>>>>");
            // Sharing to a post needs a network connection, a login and a loaded response with a
            // non-null url_source. When url_source is null, only a log line is written and nothing
            // is launched.
            if (!IdolUtil.checkNet(context)) {
                UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_init_network_error_msg));
            } else {
                UserParamSharedPreference userParamSharedPreference = UserParamSharedPreference.getInstance();
                int loginState = userParamSharedPreference.getUserLoginState(context);
                if (loginState != 1) {
                    //未登录
                    IdolUtil.jumpTouserLogin();
                } else {
                    if (response != null) {
                        Logger.LOG(TAG, ">>>>>>++++++response != null>>>>>>");
                        if (response.getUrl_source() != null) {
                            Logger.LOG(TAG, ">>>>>>++++++response.getUrl_source != null>>>>>>");
                            // If starinfo is null, both the star info and the schedule item are
                            // passed as null, and getXc() is not read at all.
                            if (response.getStarinfo() != null) {
                                Logger.LOG(TAG, ">>>>>>++++++response.getStarinfo != null>>>>>>");
                                // The schedule item is a field-by-field copy of getXc(), made only
                                // when both starinfo and xc are present.
                                if (response.getXc() != null) {
                                    Logger.LOG(TAG, ">>>>>>++++++response.getXc != null>>>>>>");
                                    StarPlanMonthListItem starPlanMonthListItem = new StarPlanMonthListItem();
                                    starPlanMonthListItem.set_id(response.getXc().get_id());
                                    // A null or empty live array becomes an empty array, so the
                                    // copied item never carries a null live list.
                                    if (null != response.getXc().getLive() && response.getXc().getLive().length > 0) {
                                        starPlanMonthListItem.setLive(response.getXc().getLive());
                                    } else {
                                        LiveItem[] lives = new LiveItem[]{};
                                        starPlanMonthListItem.setLive(lives);
                                    }
                                    starPlanMonthListItem.setType(response.getXc().getType());
                                    starPlanMonthListItem.setAction(response.getXc().getAction());
                                    starPlanMonthListItem.setArea(response.getXc().getArea());
                                    starPlanMonthListItem.setCity(response.getXc().getCity());
                                    starPlanMonthListItem.setDesc(response.getXc().getDesc());
                                    starPlanMonthListItem.setImg(response.getXc().getImg());
                                    starPlanMonthListItem.setIslving(response.getXc().getIsliving());
                                    starPlanMonthListItem.setPublic_station(response.getXc().getPublic_station());
                                    starPlanMonthListItem.setType_cn(response.getXc().getType_cn());
                                    starPlanMonthListItem.setXbegintime(response.getXc().getXbegintime());
                                    starPlanMonthListItem.setXdate(response.getXc().getXdate());
                                    // The cover is the origin_pic of the first image, and only
                                    // when every link in that chain is non-null. Otherwise the
                                    // cover argument is null.
                                    if (null != response.getImages() && response.getImages().length > 0 && null != response.getImages()[0] && null != response.getImages()[0].getImg_url() && null != response.getImages()[0].getImg_url().getOrigin_pic()) {
                                        // The four launch branches below differ only in which of
                                        // the cover, star info and schedule item are null. They
                                        // all use the same target activity and the same "from"
                                        // value.
                                        IdolVideoLocal idolVideoLocal = new IdolVideoLocal(response.get_id(), 1001, response.getUrl_source(), response.getText(), response.getIntroduction(), response.getImages()[0].getImg_url().getOrigin_pic(), null, response.getStarinfo(), starPlanMonthListItem, response.getPublic_time(), response.getTags());
                                        Logger.LOG(TAG, ">>>>>>++++++idolVideoLocal==" + idolVideoLocal);
                                        Intent intent = new Intent();
                                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        intent.setClass(context, MainFragmentMainQuanziHuatiPublishNew.class);
                                        Bundle bundle = new Bundle();
                                        bundle.putInt("from", 100746);
                                        bundle.putParcelable("idolVideoLocal", idolVideoLocal);
                                        intent.putExtras(bundle);
                                        context.startActivity(intent);
                                    } else {
                                        IdolVideoLocal idolVideoLocal = new IdolVideoLocal(response.get_id(), 1001, response.getUrl_source(), response.getText(), response.getIntroduction(), null, null, response.getStarinfo(), starPlanMonthListItem, response.getPublic_time(), response.getTags());
                                        Logger.LOG(TAG, ">>>>>>++++++idolVideoLocal==" + idolVideoLocal);
                                        Intent intent = new Intent();
                                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        intent.setClass(context, MainFragmentMainQuanziHuatiPublishNew.class);
                                        Bundle bundle = new Bundle();
                                        bundle.putInt("from", 100746);
                                        bundle.putParcelable("idolVideoLocal", idolVideoLocal);
                                        intent.putExtras(bundle);
                                        context.startActivity(intent);
                                    }
                                } else {
                                    Logger.LOG(TAG, ">>>>>>++++++response.getXc == null>>>>>>");
                                    if (null != response.getImages() && response.getImages().length > 0 && null != response.getImages()[0] && null != response.getImages()[0].getImg_url() && null != response.getImages()[0].getImg_url().getOrigin_pic()) {
                                        IdolVideoLocal idolVideoLocal = new IdolVideoLocal(response.get_id(), 1001, response.getUrl_source(), response.getText(), response.getIntroduction(), response.getImages()[0].getImg_url().getOrigin_pic(), null, response.getStarinfo(), null, response.getPublic_time(), response.getTags());
                                        Logger.LOG(TAG, ">>>>>>++++++idolVideoLocal==" + idolVideoLocal);
                                        Intent intent = new Intent();
                                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        intent.setClass(context, MainFragmentMainQuanziHuatiPublishNew.class);
                                        Bundle bundle = new Bundle();
                                        bundle.putInt("from", 100746);
                                        bundle.putParcelable("idolVideoLocal", idolVideoLocal);
                                        intent.putExtras(bundle);
                                        context.startActivity(intent);
                                    } else {
                                        IdolVideoLocal idolVideoLocal = new IdolVideoLocal(response.get_id(), 1001, response.getUrl_source(), response.getText(), response.getIntroduction(), null, null, response.getStarinfo(), null, response.getPublic_time(), response.getTags());
                                        Logger.LOG(TAG, ">>>>>>++++++idolVideoLocal==" + idolVideoLocal);
                                        Intent intent = new Intent();
                                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        intent.setClass(context, MainFragmentMainQuanziHuatiPublishNew.class);
                                        Bundle bundle = new Bundle();
                                        bundle.putInt("from", 100746);
                                        bundle.putParcelable("idolVideoLocal", idolVideoLocal);
                                        intent.putExtras(bundle);
                                        context.startActivity(intent);
                                    }
                                }
                            } else {
                                Logger.LOG(TAG, ">>>>>>++++++response.getStarinfo == null>>>>>>");
                                if (null != response.getImages() && response.getImages().length > 0 && null != response.getImages()[0] && null != response.getImages()[0].getImg_url() && null != response.getImages()[0].getImg_url().getOrigin_pic()) {
                                    IdolVideoLocal idolVideoLocal = new IdolVideoLocal(response.get_id(), 1001, response.getUrl_source(), response.getText(), response.getIntroduction(), response.getImages()[0].getImg_url().getOrigin_pic(), null, null, null, response.getPublic_time(), response.getTags());
                                    Logger.LOG(TAG, ">>>>>>++++++idolVideoLocal==" + idolVideoLocal);
                                    Intent intent = new Intent();
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    intent.setClass(context, MainFragmentMainQuanziHuatiPublishNew.class);
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("from", 100746);
                                    bundle.putParcelable("idolVideoLocal", idolVideoLocal);
                                    intent.putExtras(bundle);
                                    context.startActivity(intent);
                                } else {
                                    IdolVideoLocal idolVideoLocal = new IdolVideoLocal(response.get_id(), 1001, response.getUrl_source(), response.getText(), response.getIntroduction(), null, null, null, null, response.getPublic_time(), response.getTags());
                                    Logger.LOG(TAG, ">>>>>>++++++idolVideoLocal==" + idolVideoLocal);
                                    Intent intent = new Intent();
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    intent.setClass(context, MainFragmentMainQuanziHuatiPublishNew.class);
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("from", 100746);
                                    bundle.putParcelable("idolVideoLocal", idolVideoLocal);
                                    intent.putExtras(bundle);
                                    context.startActivity(intent);
                                }
                            }
                        } else {
                            Logger.LOG(TAG, ">>>>>>++++++response.getUrl_source == null>>>>>>");
                        }
                    } else {
                        Logger.LOG(TAG, ">>>>>>++++++response == null>>>>>>");
                    }
                }
            }
            // Whatever happened above, including a network or login failure, both menus and the
            // backdrop are hidden afterwards.
            mTransparentLayout.setVisibility(View.INVISIBLE);
            actionbarOverflowLinearLayout.setVisibility(View.INVISIBLE);
            shieldactionbarOverflowLinearLayout.setVisibility(View.INVISIBLE);
        } else if (view == chargeReportLinearLayout) {
            Logger.LOG(TAG, ">>>>>>++++++chargeReportLinearLayout onClick>>>>>>");
            if (!IdolUtil.checkNet(context)) {
                UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_init_network_error_msg));
            } else {
                UserParamSharedPreference userParamSharedPreference = UserParamSharedPreference.getInstance();
                int loginState = userParamSharedPreference.getUserLoginState(context);
                if (loginState != 1) {
                    //未登录
                    IdolUtil.jumpTouserLogin();
                } else {
                    if (response != null) {
                        Logger.LOG(TAG, ">>>>>>++++++response != null>>>>>>");
                        Intent intent = new Intent();
                        intent.setClass(context, MainFoundReport.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        Bundle bundle = new Bundle();
                        // A report is filed with type "11" and the video's id. Without a loaded
                        // response, nothing is launched.
                        bundle.putString("type", "11");
                        bundle.putString("video_id", response.get_id());
                        intent.putExtras(bundle);
                        context.startActivity(intent);
                    } else {
                        Logger.LOG(TAG, ">>>>>>++++++response == null>>>>>>");
                    }
                }
            }
            mTransparentLayout.setVisibility(View.INVISIBLE);
            actionbarOverflowLinearLayout.setVisibility(View.INVISIBLE);
            shieldactionbarOverflowLinearLayout.setVisibility(View.INVISIBLE);
        } else if (view == shieldchargeReportLinearLayout) {
            Logger.LOG(TAG, ">>>>>>++++++shieldchargeReportLinearLayout onClick>>>>>>");
            if (!IdolUtil.checkNet(context)) {
                UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_init_network_error_msg));
            } else {
                UserParamSharedPreference userParamSharedPreference = UserParamSharedPreference.getInstance();
                int loginState = userParamSharedPreference.getUserLoginState(context);
                // From the shield menu, a logged-out user is sent straight to
                // MainRegisterLoginActivity through JumpUtil. The owner menu uses
                // IdolUtil.jumpTouserLogin() instead.
                if (loginState != 1) {
                    //未登录
                    JumpUtil.jumpNonData(context, MainRegisterLoginActivity.class);
                } else {
                    if (response != null) {
                        Logger.LOG(TAG, ">>>>>>++++++response != null>>>>>>");
                        Intent intent = new Intent();
                        intent.setClass(context, MainFoundReport.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        Bundle bundle = new Bundle();
                        bundle.putString("type", "11");
                        bundle.putString("video_id", response.get_id());
                        intent.putExtras(bundle);
                        context.startActivity(intent);
                    } else {
                        Logger.LOG(TAG, ">>>>>>++++++response == null>>>>>>");
                    }
                }
            }
            mTransparentLayout.setVisibility(View.INVISIBLE);
            actionbarOverflowLinearLayout.setVisibility(View.INVISIBLE);
            shieldactionbarOverflowLinearLayout.setVisibility(View.INVISIBLE);
        } else if (view == mRlAdClick) {
            // Tapping the ad area toggles the controls in the same way as tapping the video area.
            if (mShowing) {
                hide();
            } else {
                show(3000);
            }
        }
    }

}
