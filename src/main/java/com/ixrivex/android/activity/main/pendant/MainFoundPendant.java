/*
 * Shows the user's avatar with the chosen pendant above a grid of pendants grouped under followed
 * stars, and lets the user apply or cancel that pendant. Loading runs as a chain: a background
 * thread reads a cached pendant list, then a user-info request refreshes stored profile fields,
 * then a pendant-list request replaces the cache. Each step reports back through handler with a
 * message code that doHandlerStuff acts on. dealResponse turns a list response into grid entries
 * and picks the current pendant from the saved pendant and the "from" and "pendantid" extras. The
 * starInfoListItem field holds that choice and is shared by the grid marking, the state button,
 * the set request and MainPageReceiver, which lets other broadcasts change the selection or close
 * the screen.
 */
package com.ixrivex.android.activity.main.pendant;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.GlideManager;
import com.ixrivex.android.activity.main.dialog.VipGuideDialog;
import com.ixrivex.android.activity.main.pageuser.BaseChangeAvatarActivity;
import com.ixrivex.android.activity.main.vip.IdolMainVipPrivilegeTask;
import com.ixrivex.android.activity.maintab.fragment.OpenVipHintDialog;
import com.ixrivex.android.activity.maintab.fragment.homepage.helper.social.MainFoundPendantNewAdapter;
import com.ixrivex.android.apis.GetUserInfoPendantFollowListRequest;
import com.ixrivex.android.apis.GetUserInfoPendantFollowListResponse;
import com.ixrivex.android.apis.GetUserInfoPendantsetRequest;
import com.ixrivex.android.apis.GetUserInfoPendantsetResponse;
import com.ixrivex.android.apis.GetUserInfoRequest;
import com.ixrivex.android.apis.GetUserInfoResponse;
import com.ixrivex.android.apis.bean.GetUserInfoPendantFollowListItem;
import com.ixrivex.android.apis.bean.StarInfoListItem;
import com.ixrivex.android.apis.bean.UserPendant;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.application.IdolApplicationManager;
import com.ixrivex.android.config.IdolBroadcastConfig;
import com.ixrivex.android.config.sharedpreference.SharePlatformQQParam;
import com.ixrivex.android.config.sharedpreference.SharePlatformWeiboParam;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.config.sharedpreference.api.MainFoundPendantParamSharedPreference;
import com.ixrivex.android.config.sharedpreference.api.SPUtils;
import com.ixrivex.android.config.sharedpreference.api.TabPersonalUserDataParamSharedPreference;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.framework.core.base.ResponseListener;
import com.ixrivex.android.framework.core.exception.RestException;
import com.ixrivex.android.imageloader.core.ImageManager;
import com.ixrivex.android.imageloader.core.OnImageLoadedListener;
import com.ixrivex.android.imageloader.core.model.ImageTag;
import com.ixrivex.android.imageloader.core.model.ImageTagFactory;
import com.ixrivex.android.imageloader.core.model.ImageWrapper;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.IdolUtilstatistical;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.WeakReferenceHandler;
import com.ixrivex.android.util.logger.Logger;
import com.ixrivex.android.util.logger.Logs;
import com.ixrivex.android.util.statusbar.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Extends BaseChangeAvatarActivity, which supplies showPopupWindow and declares the avatar
 * callbacks setAvatarFilePath and setAvatarError that this class overrides.
 */
public class MainFoundPendant extends BaseChangeAvatarActivity {

    private final static String TAG = "MainFoundPendant";

    /**
     * Set to this activity in onCreate. The request threads, the handler branches and the receiver
     * all read it, so none of them may run before onCreate has assigned it.
     */
    private Context context;
    /**
     * Taken from RestHttpUtil.getInstance in onCreate. Every request thread below sends its
     * request through this one instance.
     */
    private RestHttpUtil restHttpUtil;

    /**
     * Compared with the "from" extra. When they are equal, the first-change tip is hidden, the
     * saved pendant is not preselected and the pendant statistics report fromtype 2 instead of 1.
     */
    public static final int FROM_PROTOCOL_JUMP = 100740;
    /**
     * Read from the launch extras. It stays 0 when there are no extras, because Bundle.getInt
     * defaults to 0, and 0 counts as not a protocol jump.
     */
    private int from;
    /**
     * Id of a pendant requested by the launch extras. Null or empty means none was requested.
     * dealResponse matches it against the list ids ignoring case.
     */
    private String pendantid;

    /***
     * 挂件状态，红色now，白色now，done，doned
     **/
    public static final int USER_PENDANT_STATE_NOW_STATE_RED = 0;
    /**
     * Same "now" label as the red state but with strong pink text. It is used when a pendant is
     * selected in the grid or found from pendantid but has not been applied yet.
     */
    public static final int USER_PENDANT_STATE_NOW_STATE_WHITE = 1;
    /**
     * DONE is shown right after a set request succeeds. DONED is shown when a saved pendant is
     * loaded at start. Both make the cancel button visible.
     */
    public static final int USER_PENDANT_STATE_DONE = 2;
    public static final int USER_PENDANT_STATE_DONED = 3;
    /***
     * 刷新模式，进入的刷新，下拉的刷新
     **/
    private static final int MODE_INIT_REFRESH = 10;
    /**
     * Used when cached data is already on screen. Request failures then send the pull-to-refresh
     * codes instead of the INIT codes that replace the grid with the error panel.
     */
    private static final int MODE_PULL_DOWN_REFRESH = 11;
    /**
     * Set in the INIT_CACHE_DATA_DONE branch before the user-info request starts.
     * GET_USER_INFO_DONE passes the same mode to the pendant-list request, so both requests report
     * failures the same way.
     */
    private int currentMode = MODE_INIT_REFRESH;

    /***
     * padding
     **/
    public static final int USER_PENDANT_PADDING_LEFT = 20;
    /**
     * These paddings are in dp. updateUserPendentstate multiplies each one by density and
     * truncates the result to whole pixels.
     */
    public static final int USER_PENDANT_PADDING_TOP = 8;
    public static final int USER_PENDANT_PADDING_RIGHT = 20;
    public static final int USER_PENDANT_PADDING_BOTTOM = 8;

    /**
     * Display density read in onCreate. It is 0 until then, which would make the state button
     * padding 0.
     */
    private float density;

    /**
     * Pixel width and height of the default display, read once in onCreate.
     */
    private int deviceWidth;
    private int deviceHeight;

    private RelativeLayout rootViewRelativeLayout;

    private LinearLayout actionbarReturnLinearLayout;
    private TextView returnTextView;

    private RelativeLayout titleBarRelativeLayout;

    /**
     * Avatar and pendant area. It is hidden together with pendantLinearLayout while the screen is
     * loading or shows an error, and both become visible once dealResponse has built a list.
     */
    private RelativeLayout pendantRelativeLayout;
    private RelativeLayout userHeadRelativeLayout;
    /**
     * Cancel button. It is made visible by the DONE and DONED states and hidden after a successful
     * cancel. The two "now" states leave its visibility unchanged.
     */
    private TextView idolUserpendantcancelTextView;
    private RelativeLayout userHeadImageViewRelativeLayout;

    private ImageView userHeadImageView;

    private RelativeLayout userHeadPendantRelativeLayout;
    /**
     * Pendant overlay on the avatar. updateUserPendant shows it with a loaded image, or with a
     * default image plus the pendant name, or hides it.
     */
    private ImageView userHeadPendantImageView;
    private TextView userHeadPendantTextView;
    /**
     * updateUserPendant sets this VIP badge invisible in every one of its branches.
     */
    private ImageView userHeadVipImageView;

    /**
     * State button. updateUserPendentstate sets its label and colour. Tapping it tries to apply
     * the pendant held in starInfoListItem.
     */
    private TextView userPendantstateTextView;

    private LinearLayout pendantLinearLayout;
    private RecyclerView pendantRecyclerView;
    /**
     * Overlay made visible while the avatar popup is open and hidden again when the popup is
     * dismissed.
     */
    private LinearLayout transparentLinearLayout;

    /**
     * Error panel. For each outcome, doHandlerStuff makes exactly one of loadTextView, this panel,
     * or the pair of pendant layouts visible. Tapping the panel retries the whole load.
     */
    private LinearLayout errorLinearLayout;
    private ImageView errortipImageView;
    private TextView errortipTextView;

    /**
     * Loading label. It is shown when no cache exists and after a retry tap, and hidden as soon as
     * a list or an error is displayed.
     */
    private TextView loadTextView;
    /**
     * One-time hint pointing at the avatar. It is controlled by the "first_change_avatar_tip"
     * preference.
     */
    private TextView tvAvatarTip;

    private OpenVipHintDialog openVipHintDialog;

    /**
     * The application image loader. It sets resource images into views and loads pendant images
     * from URLs.
     */
    private ImageManager imageManager;

    /**
     * Created with an empty list by initRecyclerView. dealResponse and the receiver then replace
     * its data and call notifyDataSetChanged.
     */
    private MainFoundPendantNewAdapter pendantRecyclerViewAdapter;
    /**
     * Registered in onCreate and unregistered in onDestroy.
     */
    private MainPageReceiver mainPageReceiver;
    /**
     * The pendant currently chosen on screen, with the star id it belongs to. It starts as an
     * empty item, may be filled from the saved pendant or a list match, is replaced by selection
     * broadcasts, and is set to null after a cancel.
     */
    private StarInfoListItem starInfoListItem = new StarInfoListItem();

    /**
     * Latest network pendant list. The pendant-list listener writes it before sending
     * GET_USER_FOLLOW_IDOL_DATA_DONE. It starts as an empty response, and cached data is never
     * stored here.
     */
    private GetUserInfoPendantFollowListResponse userInfoPendantFollowListResponse = new GetUserInfoPendantFollowListResponse();
    /**
     * Message codes for handler. They only need to differ from each other. INIT_CACHE_DATA_DONE
     * and GET_USER_INFO_DONE carry a Bundle, and all others are sent empty.
     */
    private static final int INIT_CACHE_DATA_DONE = 10416;
    private static final int INIT_MAIN_FOUND_DATA_DONE = 10417;
    private static final int GET_USER_INFO_DONE = 10418;
    private static final int GET_USER_INFO_PENDANT_INIT_DONE = 10420;
    private static final int GET_USER_INFO_PENDANT_INIT_FAIL = 10421;
    private static final int GET_USER_INFO_PENDANT_CANCEL_DONE = 10422;
    private static final int GET_USER_INFO_PENDANT_CANCEL_FAIL = 10423;

    /**
     * Outcome of the pendant-list request. DONE renders the stored field. EMPTY shows the error
     * panel with the pendant-specific text.
     */
    private static final int GET_USER_FOLLOW_IDOL_DATA_DONE = 104190;
    private static final int GET_USER_FOLLOW_IDOL_DATA_EMPTY = 104191;

    /**
     * Sent by both request threads for exception code 10115, which their logs label as not logged
     * in.
     */
    private static final int USER_UN_LOGIN = 10478;

    /**
     * Sent only in MODE_PULL_DOWN_REFRESH, by the request threads on a null response or an
     * exception.
     */
    private static final int PULL_TO_REFRESH_TIMEOUT_ERROR = 1068;
    private static final int PULL_TO_REFRESH_NO_RESULT = 1077;
    private static final int INIT_TIMEOUT_ERROR = 1089;
    private static final int INIT_NO_RESULT = 1007;
    private static final int INIT_NETWORK_ERROR = 1014;

    private static final int LOAD_MORE_TIMEOUT_ERROR = 1069;
    private static final int LOAD_MORE_NO_RESULT = 1078;
    private static final int LOAD_MORE_NETWORK_ERROR = 1087;
    private static final int ON_REFRESH_NETWORK_ERROR = 1047;

    /**
     * When this code arrives, doHandlerStuff shows the error panel with the empty-search image and
     * the follow-a-star text.
     */
    private static final int INIT_NO_IDOL_FOLLOW = 104780;

    /**
     * Created by the field initializer when the activity object is built. Request threads touch
     * the views only by sending codes through it.
     */
    myHandler handler = new myHandler(this);

    /**
     * handleMessage receives the activity reference from WeakReferenceHandler and passes every
     * message to doHandlerStuff.
     */
    private static class myHandler extends WeakReferenceHandler<MainFoundPendant> {

        public myHandler(MainFoundPendant reference) {
            super(reference);
        }

        @Override
        public void handleMessage(MainFoundPendant reference, Message msg) {
            reference.doHandlerStuff(msg);
        }
    }

    @Override
    protected void setAvatarFilePath(String imgPath) {
        setUserHeadImageView(context, userHeadImageView, imgPath);
    }

    @Override
    protected void setAvatarError() {
        UIHelper.ToastMessage(context, "储存卡错误");
    }

    /**
     * Loads filePath into imageView with GlideManager using the application context, not the
     * context parameter, and shows the black40 placeholder while loading.
     */
    public void setUserHeadImageView(Context context, ImageView imageView, String filePath) {
        Logger.LOG("debug", "设置头像: " + filePath);
        GlideManager.loadImgWithPlaceholder(IdolApplication.getContext(), filePath, imageView,
                R.drawable.idol_photo_loading_default_black40);
    }

    /**
     * Runs for every message sent to handler and applies the matching UI change. Codes with no
     * case here are ignored.
     */
    public void doHandlerStuff(Message msg) {
        switch (msg.what) {
            // Only logs. No UI changes for this code.
            case INIT_MAIN_FOUND_DATA_DONE:
                Logger.LOG(TAG, ">>>>>>++++++INIT_MAIN_FOUND_DATA_DONE>>>>>>");
                break;
            // The INIT error cases and the empty-follow case share one pattern: set the error
            // image and text, then hide the loading label and both pendant layouts and show the
            // error panel.
            case INIT_NO_RESULT:
                Logger.LOG(TAG, ">>>>>>++++++INIT_NO_RESULT>>>>>>");
                imageManager.cacheResourceImage(new ImageWrapper(errortipImageView),
                        R.drawable.idol_access_data_error);
                errortipTextView.setText(context.getResources()
                        .getString(R.string.idol_on_access_data_error));
                loadTextView.setVisibility(View.INVISIBLE);
                pendantLinearLayout.setVisibility(View.INVISIBLE);
                pendantRelativeLayout.setVisibility(View.INVISIBLE);
                errorLinearLayout.setVisibility(View.VISIBLE);
                break;
            // Network error: same panel pattern with the network-error image and text.
            case INIT_NETWORK_ERROR:
                Logger.LOG(TAG, ">>>>>>++++++INIT_NETWORK_ERROR>>>>>>");
                imageManager.cacheResourceImage(new ImageWrapper(errortipImageView),
                        R.drawable.idol_network_error);
                errortipTextView
                        .setText(context.getResources().getString(R.string.idol_on_network_error));
                loadTextView.setVisibility(View.INVISIBLE);
                pendantLinearLayout.setVisibility(View.INVISIBLE);
                pendantRelativeLayout.setVisibility(View.INVISIBLE);
                errorLinearLayout.setVisibility(View.VISIBLE);
                break;
            // Timeout: the access-error image with the click-to-retry text, since tapping the
            // panel restarts the load.
            case INIT_TIMEOUT_ERROR:
                Logger.LOG(TAG, ">>>>>>++++++INIT_TIMEOUT_ERROR>>>>>>");
                imageManager.cacheResourceImage(new ImageWrapper(errortipImageView),
                        R.drawable.idol_access_data_error);
                errortipTextView.setText(context.getResources()
                        .getString(R.string.idol_on_network_timeout_error_click_to_retry));
                loadTextView.setVisibility(View.INVISIBLE);
                pendantLinearLayout.setVisibility(View.INVISIBLE);
                pendantRelativeLayout.setVisibility(View.INVISIBLE);
                errorLinearLayout.setVisibility(View.VISIBLE);
                break;
            // Used when no followed star exists: the empty-search image with the follow-a-star
            // hint.
            case INIT_NO_IDOL_FOLLOW:
                Logger.LOG(TAG, ">>>>>>++++++INIT_NO_IDOL_FOLLOW>>>>>>");
                imageManager.cacheResourceImage(new ImageWrapper(errortipImageView),
                        R.drawable.ic_search_idol_empty);
                errortipTextView.setText(context.getResources()
                        .getString(R.string.idol_follow_star_empty_tip_weibo_instagram));
                loadTextView.setVisibility(View.INVISIBLE);
                pendantLinearLayout.setVisibility(View.INVISIBLE);
                pendantRelativeLayout.setVisibility(View.INVISIBLE);
                errorLinearLayout.setVisibility(View.VISIBLE);
                break;
            // Reads the field and not the message, because the pendant-list thread stored the
            // response there and then sent an empty message. Passes it to dealResponse with toasts
            // enabled.
            case GET_USER_FOLLOW_IDOL_DATA_DONE:
                Logger.LOG(TAG, ">>>>>>++++++GET_USER_FOLLOW_IDOL_DATA_DONE>>>>>>");
                dealResponse(userInfoPendantFollowListResponse);
                break;
            // A null pendant-list response. By this point the cache has already been cleared, so a
            // retry tap reaches the no-cache path and shows the loading label.
            case GET_USER_FOLLOW_IDOL_DATA_EMPTY:
                Logger.LOG(TAG, ">>>>>>++++++GET_USER_FOLLOW_IDOL_DATA_EMPTY>>>>>>");
                imageManager.cacheResourceImage(new ImageWrapper(errortipImageView),
                        R.drawable.idol_access_data_error);
                errortipTextView.setText(context.getResources()
                        .getString(R.string.idol_on_access_data_error_pendant));
                loadTextView.setVisibility(View.INVISIBLE);
                pendantLinearLayout.setVisibility(View.INVISIBLE);
                pendantRelativeLayout.setVisibility(View.INVISIBLE);
                errorLinearLayout.setVisibility(View.VISIBLE);
                break;
            // Result of startInitcacheDataTask. The Parcelable under "response" is null when
            // nothing has been cached yet.
            case INIT_CACHE_DATA_DONE:
                GetUserInfoPendantFollowListResponse response = (GetUserInfoPendantFollowListResponse) msg
                        .getData().getParcelable("response");
                Logs.i(">>>>++++++INIT_CACHE_DATA_DONE response ==" + response);
                if (response != null) {
                    // Renders the cached list with cach=true, which suppresses the selection
                    // toasts. The refresh then starts only when the network is up; otherwise the
                    // cached grid stays and no request is sent.
                    dealResponse(response, true);// 缓存数据
                    if (IdolUtil.checkNet(context)) {
                        // Pull-down mode keeps the cached grid on screen if the refresh fails.
                        // Those failure codes have no case in this method, so nothing replaces the
                        // grid.
                        currentMode = MODE_PULL_DOWN_REFRESH;
                        startInitLoadUserDetailInfoTask(currentMode, UserParamSharedPreference
                                .getInstance().getUserId(IdolApplication.getContext()));
                    }
                } else {
                    // No cache: init mode, so a failure shows the error panel. The loading label
                    // stays visible until a list or an error arrives.
                    currentMode = MODE_INIT_REFRESH;
                    startInitLoadUserDetailInfoTask(currentMode, UserParamSharedPreference
                            .getInstance().getUserId(IdolApplication.getContext()));
                    loadTextView.setVisibility(View.VISIBLE);
                    pendantLinearLayout.setVisibility(View.INVISIBLE);
                    pendantRelativeLayout.setVisibility(View.INVISIBLE);
                    errorLinearLayout.setVisibility(View.INVISIBLE);
                }
                break;
            // The pendant-list request starts only after the user-info request succeeds.
            // dealResponse reads the saved pendant and avatar URL that the user-info listener has
            // just written to the preferences.
            case GET_USER_INFO_DONE:
                Logger.LOG(TAG, ">>>>>>++++++GET_USER_INFO_DONE>>>>>>");
                startInitLoadUserFollowIdolPendantListTask(
                        currentMode,
                        UserParamSharedPreference.getInstance().getUserId(
                                IdolApplication.getContext()));
                break;
            // After a successful set request, this sends a statistics event and then marks the
            // pendant as applied. The event is sent only when the applied pendant is found in the
            // stored network list.
            case GET_USER_INFO_PENDANT_INIT_DONE:
                Logger.LOG(TAG, ">>>>>>++++++GET_USER_INFO_PENDANT_INIT_DONE>>>>>>");
                if (starInfoListItem != null && starInfoListItem.getUser_pendant() != null) {
                    int fromtype = -1;
                    int pendantstate = 2;
                    GetUserInfoPendantFollowListItem[] features = null;
                    GetUserInfoPendantFollowListItem[] common = null;
                    GetUserInfoPendantFollowListItem item = null;
                    StarInfoListItem star = null;
                    UserPendant userPendant = null;
                    boolean isUserPendantExist = false;

                    // fromtype 2 for a protocol jump and 1 otherwise. It is passed to the
                    // statistics call together with pendantstate.
                    if (from == FROM_PROTOCOL_JUMP) {
                        fromtype = 2;
                    } else {
                        fromtype = 1;
                    }
                    // First scan: pendantstate becomes 1 when any features entry holds a pendant
                    // whose id equals the applied one ignoring case. Otherwise it stays 2,
                    // including when features is null or empty.
                    if (userInfoPendantFollowListResponse != null
                            && userInfoPendantFollowListResponse.features != null
                            && userInfoPendantFollowListResponse.features.length > 0) {
                        features = userInfoPendantFollowListResponse.features;
                        isUserPendantExist = false;
                        for (int i = 0; i < features.length; i++) {
                            item = features[i];
                            if (item != null && item.getPendant() != null
                                    && item.getPendant().length > 0) {
                                for (int j = 0; j < item.getPendant().length; j++) {
                                    userPendant = item.getPendant()[j];
                                    if (userPendant != null && userPendant.get_id() != null
                                            && starInfoListItem != null
                                            && starInfoListItem.getUser_pendant() != null
                                            && userPendant.get_id().equalsIgnoreCase(
                                                    starInfoListItem.getUser_pendant().get_id())) {
                                        isUserPendantExist = true;
                                        break;
                                    }
                                }
                            }
                        }
                        // 统计用：挂件在推荐列表中为1，否则为2
                        if (isUserPendantExist) {
                            pendantstate = 1;
                        } else {
                            pendantstate = 2;
                        }
                    } else {
                        pendantstate = 2;
                    }
                    // Second scan over features finds the star that owns the applied pendant.
                    // common is searched only when features gave no star.
                    if (userInfoPendantFollowListResponse != null
                            && userInfoPendantFollowListResponse.features != null
                            && userInfoPendantFollowListResponse.features.length > 0) {
                        features = userInfoPendantFollowListResponse.features;
                        for (int i = 0; i < features.length; i++) {
                            item = features[i];
                            if (item != null && item.getPendant() != null
                                    && item.getPendant().length > 0) {
                                for (int j = 0; j < item.getPendant().length; j++) {
                                    userPendant = item.getPendant()[j];
                                    if (userPendant != null && userPendant.get_id() != null
                                            && starInfoListItem != null
                                            && starInfoListItem.getUser_pendant() != null
                                            && userPendant.get_id().equalsIgnoreCase(
                                                    starInfoListItem.getUser_pendant().get_id())) {
                                        star = item.getStar();
                                        break;
                                    }
                                }
                            }
                        }
                    }
                    if (star == null) {
                        if (userInfoPendantFollowListResponse != null
                                && userInfoPendantFollowListResponse.common != null
                                && userInfoPendantFollowListResponse.common.length > 0) {
                            common = userInfoPendantFollowListResponse.common;
                            for (int i = 0; i < common.length; i++) {
                                item = common[i];
                                if (item != null && item.getPendant() != null
                                        && item.getPendant().length > 0) {
                                    for (int j = 0; j < item.getPendant().length; j++) {
                                        userPendant = item.getPendant()[j];
                                        if (userPendant != null && userPendant.get_id() != null
                                                && starInfoListItem != null
                                                && starInfoListItem.getUser_pendant() != null
                                                && userPendant.get_id().equalsIgnoreCase(
                                                        starInfoListItem.getUser_pendant()
                                                                .get_id())) {
                                            star = item.getStar();
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Sends the statistics event only if a star was found. While the screen still
                    // shows only cached data, the field is the empty default response, so star
                    // stays null and no event is sent.
                    if (star != null) {
                        IdolUtilstatistical.getInstance().sensorInstallPendant(star.getSid(),
                                star.getName(), starInfoListItem.getUser_pendant().get_id(),
                                starInfoListItem.getUser_pendant().getTitle(), pendantstate,
                                fromtype);
                    }
                }
                // The DONE state is set whether or not a star was found. The pendant is also saved
                // to the preferences, so the next onCreate without a protocol jump starts in DONED
                // with it.
                updateUserPendentstate(USER_PENDANT_STATE_DONE);
                if (starInfoListItem != null && starInfoListItem.getUser_pendant() != null) {
                    UserParamSharedPreference.getInstance().setUserHeadPendant(
                            IdolApplication.getContext(), starInfoListItem.getUser_pendant());
                }
                break;
            // The set request returned null or threw. Only a toast is shown, and the state button
            // keeps its label.
            case GET_USER_INFO_PENDANT_INIT_FAIL:
                Logger.LOG(TAG, ">>>>>>++++++GET_USER_INFO_PENDANT_INIT_FAIL>>>>>>");
                UIHelper.ToastMessage(
                        IdolApplication.getContext(),
                        IdolApplication.getContext().getResources()
                                .getString(R.string.idol_main_found_pendant_state_set_fail));
                break;
            // Cancel succeeded: the state returns to red "now", the cancel button is hidden, the
            // saved pendant is cleared and the avatar is redrawn with no pendant.
            case GET_USER_INFO_PENDANT_CANCEL_DONE:
                Logger.LOG(TAG, ">>>>>>++++++GET_USER_INFO_PENDANT_CANCEL_DONE>>>>>>");
                updateUserPendentstate(USER_PENDANT_STATE_NOW_STATE_RED);
                // Needed here because the red state does not change the cancel button's
                // visibility.
                idolUserpendantcancelTextView.setVisibility(View.INVISIBLE);
                UserParamSharedPreference.getInstance().setUserHeadPendant(
                        IdolApplication.getContext(), null);
                updateUserPendant(
                        UserParamSharedPreference.getInstance().getUserHeadMiddleUrl(
                                IdolApplication.getContext()), null, null);
                // With the selection cleared, the state button shows the empty-selection toast
                // until the receiver or dealResponse supplies a new pendant.
                starInfoListItem = null;
                // Broadcasts the adapter-update action with no extras. The receiver's own version
                // of this broadcast adds a "starid" extra.
                Intent mIntent = new Intent();
                mIntent.setAction("idol_main_found_pendant_adapter_update");
                IdolApplication.getContext().sendBroadcast(mIntent);
                break;
            // Cancel request returned null or threw. Only a toast is shown.
            case GET_USER_INFO_PENDANT_CANCEL_FAIL:
                Logger.LOG(TAG, ">>>>>>++++++GET_USER_INFO_PENDANT_CANCEL_FAIL>>>>>>");
                UIHelper.ToastMessage(
                        IdolApplication.getContext(),
                        IdolApplication.getContext().getResources()
                                .getString(R.string.idol_main_found_pendant_state_cancel_fail));
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order here matters: the window feature comes before setContentView, views are bound
        // before any listener or message can touch them, and the load chain starts last.
        super.onCreate(savedInstanceState);
        Logger.LOG(TAG, ">>>>>>++++++onCreate>>>>");
        // Must be called before setContentView, because Android throws once content has been added
        // to the window.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
        setContentView(R.layout.activity_idol_found_pendant);

        /*********************** 初始化状态栏 **********************/
        if (StatusBarUtil.SetStatusBarLightMode(this, true)) {
            StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.white), 0);
        } else {
            StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.dark_gray_1), 0);
        }
        /************************************************************/
        context = this;
        IdolApplicationManager.getInstance().addActivity(this);
        Intent intent = getIntent();
        // Reads the "from" and "pendantid" extras. Both keep their defaults, 0 and null, when the
        // intent or its extras are missing.
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                from = bundle.getInt("from");
                pendantid = bundle.getString("pendantid");
            }
        }
        Logs.i(">>>>>>++++++=== from ==" + from);
        Logs.i(">>>>>>++++++=== pendantid ==" + pendantid);
        // density is read from the display metrics and later scales the state button padding.
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        density = metrics.density;
        deviceWidth = getWindowManager().getDefaultDisplay().getWidth();
        deviceHeight = getWindowManager().getDefaultDisplay().getHeight();
        // The image loader and the request helper must be ready before the cache thread starts at
        // the end of onCreate.
        imageManager = IdolApplication.getImageLoader();
        restHttpUtil = RestHttpUtil.getInstance(context);

        rootViewRelativeLayout = (RelativeLayout) findViewById(R.id.rl_root_view);

        titleBarRelativeLayout = (RelativeLayout) findViewById(R.id.title_bar);
        actionbarReturnLinearLayout = (LinearLayout) findViewById(R.id.ll_actionbar_return);
        returnTextView = (TextView) findViewById(R.id.tv_return);

        pendantRelativeLayout = (RelativeLayout) findViewById(R.id.rl_pendant);
        userHeadRelativeLayout = (RelativeLayout) findViewById(R.id.rl_userhead);
        idolUserpendantcancelTextView = (TextView) findViewById(R.id.tv_idol_user_pendant_cancel);

        userHeadImageViewRelativeLayout = (RelativeLayout) findViewById(R.id.rl_imgv_userhead);
        userHeadImageView = (ImageView) findViewById(R.id.imgv_userhead);

        userHeadPendantRelativeLayout = (RelativeLayout) findViewById(R.id.rl_userhead_pendant);
        userHeadPendantImageView = (ImageView) findViewById(R.id.imgv_userhead_pendant);
        userHeadPendantTextView = (TextView) findViewById(R.id.tv_userhead_pendant);

        userHeadVipImageView = (ImageView) findViewById(R.id.imgv_userhead_vip);

        userPendantstateTextView = (TextView) findViewById(R.id.tv_idol_user_pendant_state);
        pendantLinearLayout = (LinearLayout) findViewById(R.id.ll_pendant);
        pendantRecyclerView = (RecyclerView) findViewById(R.id.gridview_pendant);

        transparentLinearLayout = (LinearLayout) findViewById(R.id.ll_transparent);

        loadTextView = (TextView) findViewById(R.id.tv_load);
        errorLinearLayout = (LinearLayout) findViewById(R.id.ll_error);
        errortipTextView = (TextView) findViewById(R.id.tv_error_tip);
        errortipImageView = (ImageView) findViewById(R.id.imgv_error_tip);
        tvAvatarTip = (TextView) findViewById(R.id.tv_avatar_tip);

        // All four content views start hidden. The cache result decides which one appears first.
        loadTextView.setVisibility(View.INVISIBLE);
        pendantLinearLayout.setVisibility(View.INVISIBLE);
        pendantRelativeLayout.setVisibility(View.INVISIBLE);
        errorLinearLayout.setVisibility(View.INVISIBLE);

        openVipHintDialog = new OpenVipHintDialog.Builder(context).create();

        // 设置头像挂件提示
        if (from == FROM_PROTOCOL_JUMP) {
            tvAvatarTip.setVisibility(View.GONE);
        } else {
            boolean isFirstChangeAvatar = (boolean) SPUtils.get(this, "first_change_avatar_tip",
                    true);
            tvAvatarTip.setVisibility(isFirstChangeAvatar ? View.VISIBLE : View.GONE);
            // Tapping the tip hides it and stores false, so it does not return on later visits.
            tvAvatarTip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    tvAvatarTip.setVisibility(View.GONE);
                    SPUtils.put(MainFoundPendant.this, "first_change_avatar_tip", false);
                }
            });
        }

        // Tapping the avatar also dismisses the tip for good, then opens the base class popup. The
        // callback shows the transparent overlay while the popup is open.
        userHeadImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvAvatarTip.setVisibility(View.GONE);
                SPUtils.put(MainFoundPendant.this, "first_change_avatar_tip", false);
                showPopupWindow(rootViewRelativeLayout, new showPopupWindowCallback() {
                    public void onShow() {
                        transparentLinearLayout.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onDismiss() {
                        transparentLinearLayout.setVisibility(View.GONE);
                    }
                }, 2);
            }
        });

        // Retry: shows the loading label and restarts from the cache read, which then decides
        // between init and pull-down mode again.
        errorLinearLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Logger.LOG(TAG, ">>>>>>++++++errorLinearLayout onClick>>>>>>");
                loadTextView.setVisibility(View.VISIBLE);
                pendantLinearLayout.setVisibility(View.INVISIBLE);
                pendantRelativeLayout.setVisibility(View.INVISIBLE);
                errorLinearLayout.setVisibility(View.INVISIBLE);
                startInitcacheDataTask();
            }
        });

        actionbarReturnLinearLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Logger.LOG(TAG, ">>>>>>++++++actionbarReturnLinearLayout onClick>>>>");
                finish();
            }
        });

        // Applies the pendant in starInfoListItem. The checks run in order: network, then a
        // selected pendant, then VIP status, and only then a set request.
        userPendantstateTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.LOG(TAG, ">>>>>>++++++userPendantstateTextView onClick>>>>");
                if (IdolUtil.checkNet(IdolApplication.getContext())) {
                    if (starInfoListItem != null && starInfoListItem.getUser_pendant() != null) {
                        Logger.LOG(TAG,
                                ">>>>++++++MainFoundPendant.this.starInfoListItem !=null>>>>>>");
                        // The VIP flag is the value the user-info listener last stored. A value of
                        // 1 sends the set request directly.
                        if (UserParamSharedPreference.getInstance().getUserIsVip(
                                IdolApplication.getContext()) == 1) {
                            Logger.LOG(TAG, ">>>>>>++++++UserInfo.USER_IS_VIP>>>>");
                            String user_pendant_id = starInfoListItem.getUser_pendant().get_id();
                            startInitLoadUserPendantsetTask(user_pendant_id);
                        } else {
                            Logger.LOG(TAG, ">>>>>>++++++!UserInfo.USER_IS_VIP>>>>");
                            // Non-VIP users go through the privilege check. A status of 0 opens
                            // the VIP guide dialog, and any other status sends the set request as
                            // if the user were VIP.
                            IdolMainVipPrivilegeTask
                                    .initVipPrivilege(
                                            new IdolMainVipPrivilegeTask.InitVipPrivilegeListener() {

                                                @Override
                                                public void privilegeStatus(int status) {
                                                    Logger.LOG(TAG,
                                                            ">>>>>>++++++dealResponse privilegeStatus status=="
                                                                    + status);
                                                    if (status == 0) {
                                                        // View.post runs the Runnable on the UI thread, so
                                                        // the dialog is built there whichever thread
                                                        // delivers the privilege callback.
                                                        pendantRecyclerView
                                                                .post(new Runnable() {
                                                                    @Override
                                                                    public void run() {
                                                                        VipGuideDialog vipGuideDialog = new VipGuideDialog(
                                                                                MainFoundPendant.this);
                                                                        vipGuideDialog
                                                                                .setFrom(3);
                                                                        vipGuideDialog
                                                                                .setEventListener(new VipGuideDialog.EventListener() {
                                                                                    @Override
                                                                                    public void dismissed() {
                                                                                    }

                                                                                    @Override
                                                                                    public void confirmClick() {
                                                                                        IdolUtilstatistical
                                                                                                .getInstance()
                                                                                                .sensorIdolPrivilegeavatarclick(
                                                                                                        starInfoListItem);
                                                                                    }
                                                                                });
                                                                        vipGuideDialog.show();
                                                                    }
                                                                });

                                                    } else {
                                                        // Reads starInfoListItem again when the callback
                                                        // arrives, so if a selection changed in the
                                                        // meantime, that newer pendant is the one applied.
                                                        String user_pendant_id = starInfoListItem
                                                                .getUser_pendant().get_id();
                                                        startInitLoadUserPendantsetTask(user_pendant_id);
                                                    }
                                                }
                                            }, 3);
                        }
                    } else {
                        // No pendant selected: only a toast, and no request is sent.
                        Logger.LOG(TAG,
                                ">>>>++++++MainFoundPendant.this.starInfoListItem ==null>>>>>>");
                        UIHelper.ToastMessage(
                                IdolApplication.getContext(),
                                IdolApplication.getContext().getResources()
                                        .getString(R.string.idol_main_found_pendant_state_empty));
                    }
                } else {
                    UIHelper.ToastMessage(IdolApplication.getContext(), IdolApplication
                            .getContext().getResources()
                            .getString(R.string.idol_init_network_error_msg));
                }
            }
        });

        // Actions this screen listens for. They are matched by exact string in
        // MainPageReceiver.onReceive.
        IntentFilter pageFilters = new IntentFilter();
        pageFilters.addAction("idol_main_found_pendant_associated_idol_update");
        pageFilters.addAction("idol_vip_pay_done");
        pageFilters.addAction("idol_main_found_pendant_activity_finish");
        pageFilters.addAction("modify_profile_update_user_avatar_data");
        pageFilters.addAction("activity_finish");
        mainPageReceiver = new MainPageReceiver();
        // From API 33 the receiver is registered as not exported. Older versions instead require
        // senders to hold the app's permission from IdolBroadcastConfig.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(mainPageReceiver, pageFilters, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(mainPageReceiver, pageFilters, IdolBroadcastConfig.RECEIVER_NOT_EXPORTED_PERMISSION, null);
        }

        // Draws the avatar from the saved profile before any list loads, so the screen has a state
        // even if loading fails.
        String userHeadMiddleUrl = UserParamSharedPreference.getInstance().getUserHeadMiddleUrl(
                IdolApplication.getContext());
        UserPendant userHeadPendant = UserParamSharedPreference.getInstance().getUserHeadPendant(
                IdolApplication.getContext());
        Logger.LOG(TAG, ">>>>++++++userHeadMiddleUrl ==" + userHeadMiddleUrl);
        Logger.LOG(TAG, ">>>>++++++userHeadPendant ==" + userHeadPendant);
        if (userHeadPendant != null) {
            Logger.LOG(TAG, ">>>>++++++userHeadPendant !=null>>>>>>");
            String userHeadPendantUrl = userHeadPendant.getImg_url();
            String userHeadPendantName = userHeadPendant.getTitle();
            Logger.LOG(TAG, ">>>>++++++userHeadPendant userHeadPendantUrl ==" + userHeadPendantUrl);
            Logger.LOG(TAG,
                    ">>>>++++++userHeadPendant userHeadPendantName ==" + userHeadPendantName);
            // With a protocol jump and a requested pendantid, nothing is drawn here. dealResponse
            // resolves that id against the list.
            if (from == FROM_PROTOCOL_JUMP) {
                if (pendantid == null || TextUtils.isEmpty(pendantid)) {
                    updateUserPendentstate(USER_PENDANT_STATE_NOW_STATE_RED);
                    updateUserPendant(
                            userHeadMiddleUrl, null, null);
                }
            } else {
                // Not a protocol jump: the saved pendant is shown as already applied.
                updateUserPendentstate(USER_PENDANT_STATE_DONED);
                updateUserPendant(
                        userHeadMiddleUrl, userHeadPendantUrl, userHeadPendantName);
            }
        } else {
            Logger.LOG(TAG, ">>>>++++++userHeadPendant ==null>>>>>>");
            // No saved pendant and no requested id: plain avatar with the red state. A requested
            // id again waits for dealResponse.
            if (pendantid == null || TextUtils.isEmpty(pendantid)) {
                updateUserPendentstate(USER_PENDANT_STATE_NOW_STATE_RED);
                updateUserPendant(
                        userHeadMiddleUrl, null, null);
            }
        }
        // Preselects the saved pendant and its star id outside protocol jumps. The grid then marks
        // it, and the state button can re-apply it.
        if (from != FROM_PROTOCOL_JUMP) {
            if (userHeadPendant != null) {
                starInfoListItem.setUser_pendant(userHeadPendant);
                starInfoListItem.setSid(userHeadPendant.getStarid());
            }
        }

        // Must run before the cache result arrives, because dealResponse only fills an adapter
        // that already exists.
        initRecyclerView();

        idolUserpendantcancelTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                Logger.LOG(TAG, ">>>>>>++++++idolUserpendantcancelTextView onClick>>>>");
                if (IdolUtil.checkNet(IdolApplication.getContext())) {
                    // Sends the set request with an empty pendant id. A non-null response leads to
                    // GET_USER_INFO_PENDANT_CANCEL_DONE.
                    startInitLoadUserPendantcancelTask("");
                } else {
                    UIHelper.ToastMessage(IdolApplication.getContext(), IdolApplication
                            .getContext().getResources()
                            .getString(R.string.idol_init_network_error_msg));
                }
            }
        });
        // Starts the load chain: cache read, then user info, then the pendant list.
        startInitcacheDataTask();
    }


    @Override
    public void onResume() {
        super.onResume();
        Logger.LOG(TAG, ">>>>>>++++++onResume>>>>");
    }

    @Override
    public void onPause() {
        super.onPause();
        Logger.LOG(TAG, ">>>>>>++++++onPause>>>>");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered, so any exception here is caught and only printed.
        try {
            if (mainPageReceiver != null) {
                context.unregisterReceiver(mainPageReceiver);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Entry for fresh network data. cach=false, so the selection toasts are allowed.
     */
    private void dealResponse(GetUserInfoPendantFollowListResponse response) {
        Logger.LOG(TAG, ">>>>>>++++++dealResponse GetUserInfoPendantFollowListResponse ==" + response);
        dealResponse(response, false);
    }

    /**
     * Decides the current pendant and the state button, then rebuilds the grid list, marks the
     * selected entry and shows the pendant area. A null response changes nothing, and the loading
     * or error view stays as it was.
     */
    private void dealResponse(GetUserInfoPendantFollowListResponse response, boolean cach) {
        Logger.LOG(TAG, ">>>>>>++++++dealResponse GetUserInfoPendantFollowListResponse ==" + response);
        Logger.LOG(TAG, ">>>>>>++++++dealResponse cache ==" + cach);
        boolean isUserPendantExist = false;
        if (response != null) {
            StarInfoListItem star = null;

            UserPendant[] userpendants = null;
            UserPendant userPendant = null;
            // Avatar URL and saved pendant are read fresh from the preferences on each call, so
            // they reflect what the user-info listener stored last.
            String userHeadMiddleUrl = UserParamSharedPreference.getInstance().getUserHeadMiddleUrl(
                    IdolApplication.getContext());
            UserPendant userHeadPendant = UserParamSharedPreference.getInstance()
                    .getUserHeadPendant(IdolApplication.getContext());
            Logger.LOG(TAG, ">>>>++++++dealResponse userHeadMiddleUrl ==" + userHeadMiddleUrl);
            Logger.LOG(TAG, ">>>>++++++dealResponse userHeadPendant ==" + userHeadPendant);
            if (userHeadPendant != null) {
                Logger.LOG(TAG, ">>>>++++++dealResponse userHeadPendant !=null>>>>>>");
                String userHeadPendantUrl = userHeadPendant.getImg_url();
                String userHeadPendantName = userHeadPendant.getTitle();
                Logger.LOG(TAG, ">>>>++++++dealResponse userHeadPendant userHeadPendantUrl =="
                        + userHeadPendantUrl);
                Logger.LOG(TAG, ">>>>++++++dealResponse userHeadPendant userHeadPendantName =="
                        + userHeadPendantName);
                // With a saved pendant, a protocol jump with an id looks the id up in the list, a
                // protocol jump without an id shows no pendant, and any other launch shows the
                // saved one as DONED.
                if (from == FROM_PROTOCOL_JUMP) {
                    if (pendantid != null && !TextUtils.isEmpty(pendantid)) {
                        // If both lists are null or empty, no branch runs. The state and avatar
                        // are left unchanged and userPendant stays null.
                        if ((response.features != null && response.features.length > 0)
                                || (response.common != null && response.common.length > 0)) {
                            isUserPendantExist = false;
                            // features is searched first. common is searched only when features
                            // had no pendant whose id equals pendantid ignoring case.
                            for (int i = 0; response.features != null && i < response.features.length; i++) {
                                GetUserInfoPendantFollowListItem item = response.features[i];
                                if (item != null && item.getPendant() != null
                                        && item.getPendant().length > 0) {
                                    for (int j = 0; j < item.getPendant().length; j++) {
                                        UserPendant userPendantTemp = item.getPendant()[j];
                                        Logger.LOG(TAG,
                                                ">>>>++++++dealResponse userPendant =="
                                                        + userPendantTemp);
                                        Logger.LOG(TAG, ">>>>++++++dealResponse pendantid ="
                                                + pendantid);
                                        if (userPendantTemp != null
                                                && userPendantTemp.get_id() != null
                                                && userPendantTemp.get_id().equalsIgnoreCase(
                                                        pendantid)) {
                                            isUserPendantExist = true;
                                            userPendant = userPendantTemp;
                                            break;
                                        }
                                    }
                                }
                            }
                            if (!isUserPendantExist) {
                                for (int i = 0; response.common != null && i < response.common.length; i++) {
                                    GetUserInfoPendantFollowListItem item = response.common[i];
                                    if (item != null && item.getPendant() != null
                                            && item.getPendant().length > 0) {
                                        for (int j = 0; j < item.getPendant().length; j++) {
                                            UserPendant userPendantTemp = item.getPendant()[j];
                                            Logger.LOG(TAG,
                                                    ">>>>++++++>>>>>>dealResponse userPendant =="
                                                            + userPendantTemp);
                                            Logger.LOG(TAG,
                                                    ">>>>++++++>>>>>>dealResponse pendantid ="
                                                            + pendantid);
                                            if (userPendantTemp != null
                                                    && userPendantTemp.get_id() != null
                                                    && userPendantTemp.get_id().equalsIgnoreCase(
                                                            pendantid)) {
                                                isUserPendantExist = true;
                                                userPendant = userPendantTemp;
                                                break;
                                            }
                                        }
                                    }
                                }
                            }
                            Logger.LOG(TAG,
                                    ">>>>++++++dealResponse userHeadPendant ==" + userPendant);
                            // Found: WHITE state with the found pendant on the avatar. The toast
                            // naming it appears only for network data, not for cached data.
                            if (isUserPendantExist) {
                                updateUserPendentstate(USER_PENDANT_STATE_NOW_STATE_WHITE);
                                updateUserPendant(
                                        userHeadMiddleUrl, userPendant.getImg_url(),
                                        userPendant.getTitle());
                                if (!cach) {
                                    UIHelper.ToastMessage(
                                            IdolApplication.getContext(),
                                            "已为你选好" + userPendant.getTitle() + "头像挂件");
                                }
                            } else {
                                // Not found: the saved pendant is re-read and kept as current. The
                                // state is WHITE if one exists and red if not. The toast asks the
                                // user to follow a star first.
                                userHeadPendant = UserParamSharedPreference.getInstance()
                                        .getUserHeadPendant(IdolApplication.getContext());
                                // 未找到时沿用已保存的挂件
                                userPendant = userHeadPendant;
                                if (userHeadPendant != null) {
                                    updateUserPendentstate(USER_PENDANT_STATE_NOW_STATE_WHITE);
                                    updateUserPendant(
                                            UserParamSharedPreference.getInstance()
                                                    .getUserHeadMiddleUrl(
                                                            IdolApplication.getContext()),
                                            userHeadPendant.getImg_url(),
                                            userHeadPendant.getTitle());
                                } else {
                                    updateUserPendentstate(USER_PENDANT_STATE_NOW_STATE_RED);
                                    updateUserPendant(
                                            userHeadMiddleUrl, null, null);
                                }
                                if (!cach) {
                                    UIHelper.ToastMessage(IdolApplication.getContext(), "设置头像挂件前请先关注爱豆哦~");
                                }
                            }
                        }
                    } else {
                        updateUserPendentstate(USER_PENDANT_STATE_NOW_STATE_RED);
                        updateUserPendant(
                                userHeadMiddleUrl, null, null);
                    }
                } else {
                    // No protocol jump: the saved pendant counts as applied and becomes the
                    // current selection below.
                    updateUserPendentstate(USER_PENDANT_STATE_DONED);
                    updateUserPendant(
                            userHeadMiddleUrl, userHeadPendantUrl, userHeadPendantName);
                    userPendant = userHeadPendant;
                }
            } else {
                // Without a saved pendant the "from" extra is not checked. Only pendantid decides
                // between a list lookup and the plain red state.
                Logger.LOG(TAG, ">>>>++++++dealResponse userHeadPendant ==null>>>>>>");
                if (pendantid != null && !TextUtils.isEmpty(pendantid)) {
                    if ((response.features != null && response.features.length > 0)
                            || (response.common != null && response.common.length > 0)) {
                        isUserPendantExist = false;
                        for (int i = 0; response.features != null && i < response.features.length; i++) {
                            GetUserInfoPendantFollowListItem item = response.features[i];
                            if (item != null && item.getPendant() != null
                                    && item.getPendant().length > 0) {
                                for (int j = 0; j < item.getPendant().length; j++) {
                                    UserPendant userPendantTemp = item.getPendant()[j];
                                    Logger.LOG(TAG,
                                            ">>>>++++++dealResponse userPendant ==" + userPendantTemp);
                                    Logger.LOG(TAG, ">>>>++++++dealResponse pendantid ="
                                            + pendantid);
                                    if (userPendantTemp != null && userPendantTemp.get_id() != null
                                            && userPendantTemp.get_id().equalsIgnoreCase(pendantid)) {
                                        isUserPendantExist = true;
                                        userPendant = userPendantTemp;
                                        break;
                                    }
                                }
                            }
                        }
                        if (!isUserPendantExist) {
                            for (int i = 0; response.common != null && i < response.common.length; i++) {
                                GetUserInfoPendantFollowListItem item = response.common[i];
                                if (item != null && item.getPendant() != null
                                        && item.getPendant().length > 0) {
                                    for (int j = 0; j < item.getPendant().length; j++) {
                                        UserPendant userPendantTemp = item.getPendant()[j];
                                        Logger.LOG(TAG,
                                                ">>>>++++++>>>>>>dealResponse userPendant =="
                                                        + userPendantTemp);
                                        Logger.LOG(TAG, ">>>>++++++>>>>>>dealResponse pendantid ="
                                                + pendantid);
                                        if (userPendantTemp != null
                                                && userPendantTemp.get_id() != null
                                                && userPendantTemp.get_id().equalsIgnoreCase(
                                                        pendantid)) {
                                            isUserPendantExist = true;
                                            userPendant = userPendantTemp;
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                        Logger.LOG(TAG, ">>>>++++++dealResponse userHeadPendant ==" + userPendant);
                        // Found: WHITE state, pendant on the avatar, and a toast for network data.
                        // Not found: red state and the follow-first toast.
                        if (isUserPendantExist) {
                            updateUserPendentstate(USER_PENDANT_STATE_NOW_STATE_WHITE);
                            updateUserPendant(
                                    userHeadMiddleUrl, userPendant.getImg_url(),
                                    userPendant.getTitle());
                            if (!cach) {
                                UIHelper.ToastMessage(IdolApplication.getContext(),
                                        "已为你选好" + userPendant.getTitle() + "头像挂件");
                            }
                        } else {
                            updateUserPendentstate(USER_PENDANT_STATE_NOW_STATE_RED);
                            updateUserPendant(userHeadMiddleUrl, null, null);
                            if (!cach) {
                                UIHelper.ToastMessage(IdolApplication.getContext(), "设置头像挂件前请先关注爱豆哦~");
                            }
                        }
                    }
                } else {
                    updateUserPendentstate(USER_PENDANT_STATE_NOW_STATE_RED);
                    updateUserPendant(
                            userHeadMiddleUrl, null, null);
                }
            }
            // Copies the chosen pendant into starInfoListItem, creating it if a cancel had cleared
            // it. The star id comes from the pendant's starid, and the marking loop below compares
            // it.
            if (userPendant != null) {
                if (starInfoListItem == null) {
                    starInfoListItem = new StarInfoListItem();
                }
                starInfoListItem.setUser_pendant(userPendant);
                starInfoListItem.setSid(userPendant.getStarid());
            }
            // List layout: header type 1, then a type 2 heading with one type 0 entry per features
            // pendant, then a type 3 heading with the common pendants, then footer type 4.
            // Example: features star A with 3 pendants and star B with 1, common star C with 2
            // gives 1,2,A,A,A,B,3,C,C,4, which is 10 entries.
            final List<GetUserInfoPendantFollowListItem> list = new ArrayList<GetUserInfoPendantFollowListItem>();
            if ((response.features != null && response.features.length > 0)
                    || (response.common != null && response.common.length > 0)) {
                // Header and footer are added only when at least one list has items. An empty
                // response therefore gives an empty grid.
                GetUserInfoPendantFollowListItem starpendantitem = new GetUserInfoPendantFollowListItem();
                starpendantitem.setItemType(1);
                list.add(starpendantitem);
            }
            if (response.features != null && response.features.length > 0) {
                Logger.LOG(TAG, ">>>>>>++++++dealResponse response.features.length ==" + response.features.length);
                GetUserInfoPendantFollowListItem featureitem = new GetUserInfoPendantFollowListItem();
                featureitem.setItemType(2);
                list.add(featureitem);
                // One entry per non-null pendant. Items whose star or pendant array is null are
                // skipped.
                for (int i = 0; i < response.features.length; i++) {
                    GetUserInfoPendantFollowListItem itemstar = response.features[i];
                    Logger.LOG(TAG, ">>>>>>++++++dealResponse response.features item ==" + itemstar);
                    if (itemstar != null) {
                        star = itemstar.getStar();
                        Logger.LOG(TAG, ">>>>>>++++++dealResponse response.features star ==" + star);
                        if (star != null && itemstar != null && itemstar.getPendant() != null) {
                            userpendants = itemstar.getPendant();
                            for (int j = 0; j < userpendants.length; j++) {
                                UserPendant userPendantItem = userpendants[j];
                                Logger.LOG(TAG, ">>>>>>++++++dealResponse response.features userPendant =="
                                        + userPendantItem);
                                if (userPendantItem != null) {
                                    GetUserInfoPendantFollowListItem starpendantnew = new GetUserInfoPendantFollowListItem();
                                    StarInfoListItem starnew = new StarInfoListItem();
                                    // Each entry gets its own clone of the star, so setting its
                                    // pendant does not change the star object shared by that
                                    // star's other entries.
                                    starnew = star.clone();
                                    starnew.setUser_pendant(userPendantItem);
                                    starpendantnew.setStar(starnew);
                                    Logger.LOG(TAG, ">>>>>>++++++dealResponse response.features starpendant =="
                                            + starnew);
                                    starpendantnew.setItemType(0);
                                    Logger.LOG(TAG, ">>>>>>++++++dealResponse response.features pendant =="
                                            + starpendantnew);
                                    list.add(starpendantnew);
                                }
                            }
                        }
                    }
                }
            }
            // Same expansion for the common stars under their own type 3 heading.
            if (response.common != null && response.common.length > 0) {
                Logger.LOG(TAG, ">>>>>>++++++dealResponse response.common.length ==" + response.common.length);
                GetUserInfoPendantFollowListItem starpendantitem = new GetUserInfoPendantFollowListItem();
                starpendantitem.setItemType(3);
                list.add(starpendantitem);
                for (int i = 0; i < response.common.length; i++) {
                    GetUserInfoPendantFollowListItem itemstar = response.common[i];
                    Logger.LOG(TAG, ">>>>>>++++++dealResponse response.common item ==" + itemstar);
                    if (itemstar != null) {
                        star = itemstar.getStar();
                        Logger.LOG(TAG, ">>>>>>++++++dealResponse response.common star ==" + star);
                        if (star != null && itemstar != null && itemstar.getPendant() != null) {
                            userpendants = itemstar.getPendant();
                            for (int j = 0; j < userpendants.length; j++) {
                                UserPendant userPendantItem = userpendants[j];
                                Logger.LOG(TAG, ">>>>>>++++++dealResponse response.common userPendant =="
                                        + userPendantItem);
                                if (userPendantItem != null) {
                                    GetUserInfoPendantFollowListItem starpendantnew = new GetUserInfoPendantFollowListItem();
                                    StarInfoListItem starnew = new StarInfoListItem();
                                    starnew = star.clone();
                                    starnew.setUser_pendant(userPendantItem);
                                    starpendantnew.setStar(starnew);
                                    Logger.LOG(TAG, ">>>>>>++++++dealResponse response.common starpendant =="
                                            + starnew);
                                    starpendantnew.setItemType(0);
                                    Logger.LOG(TAG, ">>>>>>++++++dealResponse response.common pendant =="
                                            + starpendantnew);
                                    list.add(starpendantnew);
                                }
                            }
                        }
                    }
                }
            }
            if ((response.features != null && response.features.length > 0)
                    || (response.common != null && response.common.length > 0)) {
                GetUserInfoPendantFollowListItem starpendantitem = new GetUserInfoPendantFollowListItem();
                starpendantitem.setItemType(4);
                list.add(starpendantitem);
            }
            // Three columns. Type 0 pendant entries take one cell each. Types 1 to 4 return span
            // 3, so each takes a full row.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(IdolApplication.getContext(), 3);
            // Reads this call's list. In the example above, A,A,A fill one row, B sits alone, and
            // heading 3 starts a new row because its span of 3 cannot fit the 2 free cells.
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    if (list.get(position).getItemType() == 1) {
                        return 3;
                    } else if (list.get(position).getItemType() == 2) {
                        return 3;
                    } else if (list.get(position).getItemType() == 3) {
                        return 3;
                    } else if (list.get(position).getItemType() == 4) {
                        return 3;
                    }
                    return 1;
                }
            });
            pendantRecyclerView.setLayoutManager(gridLayoutManager);
            // Marks the selected entry with stateOn. Example with the current star id 7 and image
            // "p.png": an entry of star 5 gets 0; star 7 with "P.PNG" gets 1, since case is
            // ignored; star 7 with "q.png" gets 0; star 7 with an empty URL gets 1.
            if (list.size() > 0) {
                for (int j = 0; j < list.size(); j++) {
                    GetUserInfoPendantFollowListItem item = list.get(j);
                    Logger.LOG(TAG, ">>>>>>====>>>>++++++MainFoundPendant.this.starInfoListItem ==" + starInfoListItem);
                    Logger.LOG(TAG, ">>>>>>====>>>>++++++item ==" + item);
                    if (item != null) {
                        // Entries without a star keep their stateOn. If starInfoListItem is null,
                        // no entry is changed.
                        if (starInfoListItem != null && item.getStar() != null
                                && starInfoListItem.getSid() != item.getStar().getSid()) {
                            item.setStateOn(0);
                        } else if (starInfoListItem != null && item.getStar() != null
                                && starInfoListItem.getSid() == item.getStar().getSid()) {
                            if (item != null && item.getStar() != null
                                    && item.getStar().getUser_pendant() != null
                                    && !TextUtils.isEmpty(item.getStar().getUser_pendant()
                                            .getImg_url())) {
                                if (starInfoListItem != null
                                        && starInfoListItem.getUser_pendant() != null
                                        && starInfoListItem.getUser_pendant().getImg_url() != null
                                        && !TextUtils.isEmpty(starInfoListItem.getUser_pendant()
                                                .getImg_url())
                                        && starInfoListItem
                                                .getUser_pendant()
                                                .getImg_url()
                                                .equalsIgnoreCase(
                                                        item.getStar().getUser_pendant()
                                                                .getImg_url())) {
                                    item.setStateOn(1);
                                } else {
                                    item.setStateOn(0);
                                }
                            } else {
                                item.setStateOn(1);
                            }
                        }
                    }
                }
            }
            // The new list replaces the adapter data. The span lookup above reads the same list,
            // so position types stay consistent.
            if (pendantRecyclerViewAdapter != null) {
                pendantRecyclerViewAdapter.setNewData(list);
                pendantRecyclerViewAdapter.notifyDataSetChanged();
            }
            // A list was built, even if empty, so the loading label and error panel are hidden and
            // the pendant area is shown.
            loadTextView.setVisibility(View.INVISIBLE);
            pendantLinearLayout.setVisibility(View.VISIBLE);
            pendantRelativeLayout.setVisibility(View.VISIBLE);
            errorLinearLayout.setVisibility(View.INVISIBLE);
        }
    }

    private void initRecyclerView() {
        pendantRecyclerView.setNestedScrollingEnabled(true);
        // Starts with an empty list. Real data arrives through setNewData in dealResponse.
        pendantRecyclerViewAdapter = new MainFoundPendantNewAdapter(new ArrayList<>());
        pendantRecyclerView.setAdapter(pendantRecyclerViewAdapter);
    }

    /**
     * 
     * 设置挂件状态栏
     * 
     */
    private void updateUserPendentstate(int userPendentState) {
        // All four states share the background and the density-scaled padding. Example at density
        // 2.625: left and right (int)52.5 = 52 px, top and bottom 21 px. Any other value leaves
        // the button as it is.
        switch (userPendentState) {
            case USER_PENDANT_STATE_NOW_STATE_RED:
                IdolUtil.setBackgroundOfVersion(userPendantstateTextView, IdolApplication
                        .getContext().getResources()
                        .getDrawable(R.drawable.shape_btn_pendant_bg));
                userPendantstateTextView.setPadding((int) (USER_PENDANT_PADDING_LEFT * density),
                        (int) (USER_PENDANT_PADDING_TOP * density),
                        (int) (USER_PENDANT_PADDING_RIGHT * density),
                        (int) (USER_PENDANT_PADDING_BOTTOM * density));
                // Red state: light grayish pink text with the "now" label. The cancel button's
                // visibility is not changed here.
                userPendantstateTextView.setTextColor(IdolApplication.getContext().getResources()
                        .getColor(R.color.light_grayish_pink));
                userPendantstateTextView.setText(IdolApplication.getContext().getResources()
                        .getString(R.string.idol_main_found_pendant_state_now));
                break;
            case USER_PENDANT_STATE_NOW_STATE_WHITE:
                IdolUtil.setBackgroundOfVersion(userPendantstateTextView, IdolApplication
                        .getContext().getResources()
                        .getDrawable(R.drawable.shape_btn_pendant_bg));
                userPendantstateTextView.setPadding((int) (USER_PENDANT_PADDING_LEFT * density),
                        (int) (USER_PENDANT_PADDING_TOP * density),
                        (int) (USER_PENDANT_PADDING_RIGHT * density),
                        (int) (USER_PENDANT_PADDING_BOTTOM * density));
                userPendantstateTextView.setTextColor(IdolApplication.getContext().getResources()
                        .getColor(R.color.strong_pink));
                userPendantstateTextView.setText(IdolApplication.getContext().getResources()
                        .getString(R.string.idol_main_found_pendant_state_now));
                break;
            case USER_PENDANT_STATE_DONE:
                IdolUtil.setBackgroundOfVersion(userPendantstateTextView, IdolApplication
                        .getContext().getResources()
                        .getDrawable(R.drawable.shape_btn_pendant_bg));
                userPendantstateTextView.setPadding((int) (USER_PENDANT_PADDING_LEFT * density),
                        (int) (USER_PENDANT_PADDING_TOP * density),
                        (int) (USER_PENDANT_PADDING_RIGHT * density),
                        (int) (USER_PENDANT_PADDING_BOTTOM * density));
                userPendantstateTextView.setTextColor(IdolApplication.getContext().getResources()
                        .getColor(R.color.strong_pink));
                userPendantstateTextView.setText(IdolApplication.getContext().getResources()
                        .getString(R.string.idol_main_found_pendant_state_done));
                // DONE shows the "done" label and reveals the cancel button. DONED does the same
                // with the "doned" label.
                idolUserpendantcancelTextView.setVisibility(View.VISIBLE);
                break;
            case USER_PENDANT_STATE_DONED:
                IdolUtil.setBackgroundOfVersion(userPendantstateTextView, IdolApplication
                        .getContext().getResources()
                        .getDrawable(R.drawable.shape_btn_pendant_bg));
                userPendantstateTextView.setPadding((int) (USER_PENDANT_PADDING_LEFT * density),
                        (int) (USER_PENDANT_PADDING_TOP * density),
                        (int) (USER_PENDANT_PADDING_RIGHT * density),
                        (int) (USER_PENDANT_PADDING_BOTTOM * density));
                userPendantstateTextView.setTextColor(IdolApplication.getContext().getResources()
                        .getColor(R.color.strong_pink));
                userPendantstateTextView.setText(IdolApplication.getContext().getResources()
                        .getString(R.string.idol_main_found_pendant_state_doned));
                idolUserpendantcancelTextView.setVisibility(View.VISIBLE);
                break;
        }
    }

    private void updateUserPendant(String userHeadUrl, String userPendantUrl,
            String userPendantName) {
        // A URL or name counts as absent when it is null, empty, or the text "null" in any case.
        // Example: "NULL" as the avatar URL gives the placeholder image.
        Logger.LOG(TAG, ">>>>++++++updateUserPendant>>>>>>");
        Logger.LOG(TAG, ">>>>++++++updateUserPendant ==" + userHeadUrl);
        Logger.LOG(TAG, ">>>>++++++updateUserPendant ==" + userPendantUrl);
        Logger.LOG(TAG, ">>>>++++++updateUserPendant ==" + userPendantName);
        /** 用户头像 **/
        if (userHeadUrl != null && !userHeadUrl.equalsIgnoreCase("")
                && !userHeadUrl.equalsIgnoreCase("null")) {
            Logger.LOG(TAG, ">>>>++++++userHeadMiddleUrl !=null>>>>>>");
            setUserHeadImageView(context, userHeadImageView, userHeadUrl);
        } else {
            Logger.LOG(TAG, ">>>>>>++++++starInfoListItem == null>>>>>>");
            // No usable avatar URL: shows the black40 loading image instead.
            imageManager.cacheResourceImage(new ImageWrapper(userHeadImageView),
                    R.drawable.idol_photo_loading_default_black40);
        }
        /** 用户挂件和挂件名称 **/
        if (userPendantUrl != null && !userPendantUrl.equalsIgnoreCase("")
                && !userPendantUrl.equalsIgnoreCase("null")) {
            Logger.LOG(TAG, ">>>>++++++userHeadPendantUrl !=null>>>>>>");
            // A pendant image URL takes priority over the name: the image view is shown and the
            // name text is hidden and cleared.
            userHeadPendantRelativeLayout.setVisibility(View.VISIBLE);
            userHeadPendantImageView.setVisibility(View.VISIBLE);
            userHeadPendantTextView.setVisibility(View.INVISIBLE);
            userHeadVipImageView.setVisibility(View.INVISIBLE);
            userHeadPendantTextView.setText("");
            // The tag carries the URL for the loader, with a transparent placeholder and a
            // transparent error image, so a failed load leaves the avatar visible without a
            // pendant.
            ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(context,
                    R.drawable.idol_transparent_bg);
            imageTagFactory.setErrorImageId(R.drawable.idol_transparent_bg);
            ImageTag spokesmanLogoImageTag = imageTagFactory.build(userPendantUrl, context);
            userHeadPendantImageView.setTag(spokesmanLogoImageTag);
            // The loader reads the URL from the view's tag. The callback only logs the status
            // values 1 to 4 under the names in its log lines.
            imageManager
                    .getLoader()
                    .load(userHeadPendantImageView, false,
                            new OnImageLoadedListener() {
                                @Override
                                public void onImageLoaded(ImageView imageView, int bitmapStatus) {
                                    Logger.LOG(TAG,
                                            ">>>>>>++++++onImageLoaded status ==" + bitmapStatus);
                                    ImageTag it = (ImageTag) imageView.getTag();
                                    Logger.LOG(TAG, ">>>>>>++++++onImageLoaded imageTag.getWeb_url ==" + it.getUrl());
                                    if (bitmapStatus == 1) {
                                        Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_DEFAULT==");
                                    } else if (bitmapStatus == 2) {
                                        Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_CACHED==");
                                    } else if (bitmapStatus == 3) {
                                        Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED==");
                                    } else if (bitmapStatus == 4) {
                                        Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED_FAIL==");
                                    }
                                }
                            });
        } else {
            Logger.LOG(TAG, ">>>>>>++++++userHeadPendantUrl == null>>>>>>");
            if (userPendantName != null && !userPendantName.equalsIgnoreCase("")
                    && !userPendantName.equalsIgnoreCase("null")) {
                Logger.LOG(TAG, ">>>>++++++userHeadPendantName !=null>>>>>>");
                // No image URL but a usable name: shows the name over the default pendant image.
                userHeadPendantRelativeLayout.setVisibility(View.VISIBLE);
                userHeadPendantImageView.setVisibility(View.VISIBLE);
                userHeadPendantTextView.setVisibility(View.VISIBLE);
                userHeadVipImageView.setVisibility(View.INVISIBLE);
                userHeadPendantTextView.setText(userPendantName);
                imageManager.cacheResourceImage(new ImageWrapper(userHeadPendantImageView),
                        R.drawable.idol_user_head_pendant_normal);
            } else {
                Logger.LOG(TAG, ">>>>++++++userHeadPendantName ==null>>>>>>");
                // Neither a URL nor a name: the whole pendant overlay is hidden.
                userHeadPendantRelativeLayout.setVisibility(View.INVISIBLE);
                userHeadPendantImageView.setVisibility(View.INVISIBLE);
                userHeadPendantTextView.setVisibility(View.INVISIBLE);
                userHeadVipImageView.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Reads the cache on a new thread so disk access stays off the UI thread. A null result is
     * still sent, and the handler then starts a full init load.
     */
    public void startInitcacheDataTask() {
        new Thread(new Runnable() {
            public void run() {
                GetUserInfoPendantFollowListResponse response = MainFoundPendantParamSharedPreference
                        .getInstance().getcacheMainFoundPendant(IdolApplication.getContext());
                Logger.LOG(TAG, ">>>>>>>===response ==" + response);
                Message msg = Message.obtain();
                msg.what = INIT_CACHE_DATA_DONE;
                Bundle data = new Bundle();
                data.putParcelable("response", response);
                msg.setData(data);
                handler.sendMessage(msg);
            }
        }).start();
    }

    /**
     * Each start method creates and starts a new thread. There is no guard against overlapping
     * requests.
     */
    public void startInitLoadUserPendantsetTask(String user_pendant_id) {
        InitLoadUserPendantsetTask initLoadUserPendantsetTask = new InitLoadUserPendantsetTask(
                user_pendant_id);
        initLoadUserPendantsetTask.start();
    }

    public void startInitLoadUserPendantcancelTask(String user_pendant_id) {
        InitLoadUserPendantcancelTask initLoadUserPendantcancelTask = new InitLoadUserPendantcancelTask(
                user_pendant_id);
        initLoadUserPendantcancelTask.start();
    }

    public void startInitLoadUserDetailInfoTask(int mode, String userId) {
        InitLoadUserDetailInfoTask initLoadUserDetailInfoTask = new InitLoadUserDetailInfoTask(
                mode, userId);
        initLoadUserDetailInfoTask.start();
    }

    public void startInitLoadUserFollowIdolPendantListTask(int mode, String userId) {
        InitLoadUserFollowIdolPendantListTask initLoadUserFollowIdolPendantListTask = new InitLoadUserFollowIdolPendantListTask(
                mode, userId);
        initLoadUserFollowIdolPendantListTask.start();
    }

    /**
     * Sends the set request for one pendant id. A non-null response means success, and null or an
     * exception means failure. The request carries the channel id, IMEI and MAC from IdolUtil.
     */
    class InitLoadUserPendantsetTask extends Thread {

        private String userPendantId;

        public InitLoadUserPendantsetTask(String user_pendant_id) {
            this.userPendantId = user_pendant_id;
        }

        @Override
        public void run() {
            super.run();
            String channelId = IdolUtil.getChanelId(context.getApplicationContext());
            String imei = IdolUtil.getIMEI(context.getApplicationContext());
            String mac = IdolUtil.getMac(context.getApplicationContext());
            Logger.LOG(TAG, ">>>>>++++++channelId ==" + channelId);
            Logger.LOG(TAG, ">>>>>++++++imei ==" + imei);
            Logger.LOG(TAG, ">>>>>++++++mac ==" + mac);
            GetUserInfoPendantsetRequest request = new GetUserInfoPendantsetRequest.Builder(
                    channelId, imei, mac, userPendantId).create();
            restHttpUtil.request(request,
                    new ResponseListener<GetUserInfoPendantsetResponse>() {
                        public void onComplete(GetUserInfoPendantsetResponse response) {
                            if (response != null) {
                                Logger.LOG(TAG,
                                        ">>>>>>++++++++++++GetUserInfoPendantsetResponse："
                                                + response.toString());
                                handler.sendEmptyMessage(GET_USER_INFO_PENDANT_INIT_DONE);
                            } else {
                                Logger.LOG(TAG,
                                        ">>>>>>++++++++++++GetUserInfoPendantsetResponse == null>>>>>>");
                                handler.sendEmptyMessage(GET_USER_INFO_PENDANT_INIT_FAIL);
                            }
                        }

                        @Override
                        public void onRestException(RestException e) {
                            Logger.LOG(TAG, ">>>>>>++++++++++++RestException error ==" + e.toString());
                            handler.sendEmptyMessage(GET_USER_INFO_PENDANT_INIT_FAIL);
                        }
                    });
        }
    }

    /**
     * Same request class as the set task, started here with an empty id. It reports the CANCEL
     * codes instead of the INIT codes.
     */
    class InitLoadUserPendantcancelTask extends Thread {

        private String userPendantId;

        public InitLoadUserPendantcancelTask(String user_pendant_id) {
            this.userPendantId = user_pendant_id;
        }

        @Override
        public void run() {
            super.run();
            String channelId = IdolUtil.getChanelId(context.getApplicationContext());
            String imei = IdolUtil.getIMEI(context.getApplicationContext());
            String mac = IdolUtil.getMac(context.getApplicationContext());
            GetUserInfoPendantsetRequest request = new GetUserInfoPendantsetRequest.Builder(
                    channelId, imei, mac, userPendantId).create();
            restHttpUtil.request(request,
                    new ResponseListener<GetUserInfoPendantsetResponse>() {
                        public void onComplete(GetUserInfoPendantsetResponse response) {
                            if (response != null) {
                                Logger.LOG(TAG,
                                        ">>>>>>++++++++++++GetUserInfoPendantsetResponse："
                                                + response.toString());
                                handler.sendEmptyMessage(GET_USER_INFO_PENDANT_CANCEL_DONE);
                            } else {
                                Logger.LOG(TAG,
                                        ">>>>>>++++++++++++GetUserInfoPendantsetResponse == null>>>>>>");
                                handler.sendEmptyMessage(GET_USER_INFO_PENDANT_CANCEL_FAIL);
                            }
                        }

                        @Override
                        public void onRestException(RestException e) {
                            Logger.LOG(TAG, ">>>>>>++++++++++++RestException error ==" + e.toString());
                            handler.sendEmptyMessage(GET_USER_INFO_PENDANT_CANCEL_FAIL);
                        }
                    });
        }
    }

    /**
     * Loads the user profile and writes it to the preferences, then sends GET_USER_INFO_DONE to
     * start the pendant-list request. The mode only decides which failure codes are sent.
     */
    class InitLoadUserDetailInfoTask extends Thread {

        private int mode;
        private String userId;

        public int getMode() {
            return mode;
        }

        public void setMode(int mode) {
            this.mode = mode;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public InitLoadUserDetailInfoTask(int mode, String userId) {
            this.mode = mode;
            this.userId = userId;
        }

        @Override
        public void run() {
            super.run();
            String channelid = IdolUtil.getChanelId(context.getApplicationContext());
            String imei = IdolUtil.getIMEI(context.getApplicationContext());
            String mac = IdolUtil.getMac(context.getApplicationContext());
            GetUserInfoRequest request = new GetUserInfoRequest.Builder(
                    channelid, imei, mac, userId, null, 0).create();
            restHttpUtil.request(request, new ResponseListener<GetUserInfoResponse>() {
                public void onComplete(GetUserInfoResponse response) {
                    if (response != null) {
                        Logger.LOG(TAG, ">>>>>>++++++++++++GetUserInfoRequest：" + response.toString());
                        // Profile fields are stored first. Later reads of the VIP flag, saved
                        // pendant and avatar URL in this screen see these values.
                        TabPersonalUserDataParamSharedPreference.getInstance().setUserInfoResponse(
                                context, response);
                        UserParamSharedPreference.getInstance().setUserPhoneNum(context,
                                response.getPhone());
                        UserParamSharedPreference.getInstance().setIsFirst(context,
                                response.getIsfirst());
                        UserParamSharedPreference.getInstance().setFromOpen(context,
                                response.getFromopen());
                        UserParamSharedPreference.getInstance().setsinaUid(context,
                                response.getSina_uid());
                        UserParamSharedPreference.getInstance().setqqOpenid(context,
                                response.getQq_openid());
                        UserParamSharedPreference.getInstance().setsinaNickname(context,
                                response.getSina_nickname());
                        SharePlatformWeiboParam.getInstance().setScreenname(context,
                                response.getSina_nickname());
                        UserParamSharedPreference.getInstance().setqqNickname(context,
                                response.getQq_nickname());
                        SharePlatformQQParam.getInstance().setScreenname(context,
                                response.getQq_nickname());
                        UserParamSharedPreference.getInstance().setUserinBlackList(context,
                                response.getBlacklist());
                        UserParamSharedPreference.getInstance().setVerify(context,
                                response.getVerify());

                        // The VIP flag stored here is the one the state button compares with 1.
                        UserParamSharedPreference.getInstance().setUserIsVip(context,
                                response.getIs_vip());
                        UserParamSharedPreference.getInstance().setUserVipExpireTime(context,
                                response.getVip_expire_time());
                        UserParamSharedPreference.getInstance().setUserVipExpireTimeFormat(context,
                                response.getVip_expire_time_str());
                        UserParamSharedPreference.getInstance().setUserName(context,
                                response.getNickname());
                        UserParamSharedPreference.getInstance().setLevelImg(context,
                                response.getLevel_img());
                        UserParamSharedPreference.getInstance().setUserIsFc(context,
                                response.getIs_fc());
                        UserParamSharedPreference.getInstance().setUserFcExpireTime(context,
                                response.getFc_expire_time());
                        UserParamSharedPreference.getInstance().setUserFcExpireTimeFormat(context,
                                response.getFc_expire_time_str());

                        // Stored even when null, which clears the saved pendant if the profile has
                        // none.
                        UserParamSharedPreference.getInstance().setUserHeadPendant(context,
                                response.getUser_pendant());

                        // Avatar URLs are written only when the profile has an image. Otherwise
                        // the old URLs stay.
                        if (response.getImage() != null) {
                            UserParamSharedPreference.getInstance().setUserHeadMiddleUrl(context,
                                    response.getImage().getMiddle_pic());
                            UserParamSharedPreference.getInstance().setUserHeadOriginUrl(context,
                                    response.getImage().getOrigin_pic());
                            UserParamSharedPreference.getInstance().setUserHeadThumbnailUrl(
                                    context, response.getImage().getThumbnail_pic());
                        }

                        // The response is attached under "getUserInfoResponse". The handler branch
                        // starts the next request without reading it.
                        Message msg = Message.obtain();
                        msg.what = GET_USER_INFO_DONE;
                        Bundle data = new Bundle();
                        data.putParcelable("getUserInfoResponse", response);
                        msg.setData(data);
                        handler.sendMessage(msg);
                    } else {
                        Logger.LOG(TAG, ">>>>>>++++++++++++GetUserInfoRequest == null>>>>>>");
                        switch (InitLoadUserDetailInfoTask.this.mode) {
                            case MODE_INIT_REFRESH:
                                handler.sendEmptyMessage(INIT_NO_RESULT);
                                break;

                            case MODE_PULL_DOWN_REFRESH:
                                handler.sendEmptyMessage(PULL_TO_REFRESH_NO_RESULT);
                                break;
                        }
                    }
                }

                @Override
                public void onRestException(RestException e) {
                    // Maps exception codes to UI codes by the labels in the logs. 10115 gives
                    // USER_UN_LOGIN. Network-unavailable and network-error give the network code,
                    // the two timeouts give the timeout code, and server errors and unknown codes
                    // give the no-result code.
                    switch (e.getCode()) {
                        case 10115:
                            Logger.LOG(TAG, ">>>>++++++onRestException 用户没有登陆>>>>");
                            handler.sendEmptyMessage(USER_UN_LOGIN);
                            break;
                        case 10094:
                            Logger.LOG(TAG, ">>>>++++++onRestException 网络不可用>>>>");
                            switch (InitLoadUserDetailInfoTask.this.mode) {
                                case MODE_INIT_REFRESH:
                                    handler.sendEmptyMessage(INIT_NETWORK_ERROR);
                                    break;

                                case MODE_PULL_DOWN_REFRESH:
                                    handler.sendEmptyMessage(ON_REFRESH_NETWORK_ERROR);
                                    break;
                            }
                            break;
                        // Logged only. No message is sent, so the screen stays on its current
                        // view.
                        case 10114:
                            Logger.LOG(TAG, ">>>>++++++onRestException 登陆失败>>>>");
                            break;
                        case 10096:
                            Logger.LOG(TAG, ">>>>++++++onRestException 服务器错误>>>>");
                            switch (InitLoadUserDetailInfoTask.this.mode) {
                                case MODE_INIT_REFRESH:
                                    handler.sendEmptyMessage(INIT_NO_RESULT);
                                    break;

                                case MODE_PULL_DOWN_REFRESH:
                                    handler.sendEmptyMessage(PULL_TO_REFRESH_NO_RESULT);
                                    break;
                            }
                            break;
                        case 10097:
                            Logger.LOG(TAG, ">>>>++++++onRestException 网络错误>>>>");
                            switch (InitLoadUserDetailInfoTask.this.mode) {
                                case MODE_INIT_REFRESH:
                                    handler.sendEmptyMessage(INIT_NETWORK_ERROR);
                                    break;

                                case MODE_PULL_DOWN_REFRESH:
                                    handler.sendEmptyMessage(ON_REFRESH_NETWORK_ERROR);
                                    break;
                            }
                            break;
                        case 10098:
                            Logger.LOG(TAG, ">>>>++++++onRestException 服务器响应超时>>>>");
                            switch (InitLoadUserDetailInfoTask.this.mode) {
                                case MODE_INIT_REFRESH:
                                    handler.sendEmptyMessage(INIT_TIMEOUT_ERROR);
                                    break;

                                case MODE_PULL_DOWN_REFRESH:
                                    handler.sendEmptyMessage(PULL_TO_REFRESH_TIMEOUT_ERROR);
                                    break;
                            }
                            break;
                        case 10099:
                            Logger.LOG(TAG, ">>>>++++++onRestException 服务器请求超时>>>>");
                            switch (InitLoadUserDetailInfoTask.this.mode) {
                                case MODE_INIT_REFRESH:
                                    handler.sendEmptyMessage(INIT_TIMEOUT_ERROR);
                                    break;

                                case MODE_PULL_DOWN_REFRESH:
                                    handler.sendEmptyMessage(PULL_TO_REFRESH_TIMEOUT_ERROR);
                                    break;
                            }
                            break;
                        default:
                            switch (InitLoadUserDetailInfoTask.this.mode) {
                                case MODE_INIT_REFRESH:
                                    handler.sendEmptyMessage(INIT_NO_RESULT);
                                    break;

                                case MODE_PULL_DOWN_REFRESH:
                                    handler.sendEmptyMessage(PULL_TO_REFRESH_NO_RESULT);
                                    break;
                            }
                            break;
                    }
                }
            });
        }
    }

    /**
     * Loads the pendant list for the user, stores it in the field and the cache, and sends the
     * DONE code. The mode only decides which failure codes are sent.
     */
    class InitLoadUserFollowIdolPendantListTask extends Thread {

        private int mode;
        private String userId;

        public int getMode() {
            return mode;
        }

        public void setMode(int mode) {
            this.mode = mode;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public InitLoadUserFollowIdolPendantListTask(int mode, String userId) {
            this.mode = mode;
            this.userId = userId;
        }

        @Override
        public void run() {
            super.run();
            GetUserInfoPendantFollowListRequest request = new GetUserInfoPendantFollowListRequest.Builder(
                    userId).create();
            restHttpUtil.request(request,
                    new ResponseListener<GetUserInfoPendantFollowListResponse>() {
                        public void onComplete(GetUserInfoPendantFollowListResponse response) {
                            if (response != null) {
                                Logger.LOG(TAG,
                                        ">>>>>>++++++++++++GetUserInfoPendantFollowListResponse != null &&"
                                                + response.toString());
                                // Assigned before the message is sent, because the handler branch
                                // reads this field instead of the message.
                                userInfoPendantFollowListResponse = response;
                                // The fresh response becomes the cache that the next opening
                                // renders first.
                                MainFoundPendantParamSharedPreference.getInstance()
                                        .setcacheMainFoundPendant(IdolApplication.getContext(),
                                                response);
                                handler.sendEmptyMessage(GET_USER_FOLLOW_IDOL_DATA_DONE);
                            } else {
                                Logger.LOG(TAG,
                                        ">>>>>>++++++++++++GetUserInfoPendantFollowListResponse == null>>>>>>");
                                // A null list clears the cache in both modes and shows the
                                // empty-pendant error panel. Pull-down mode also sends
                                // PULL_TO_REFRESH_NO_RESULT.
                                switch (InitLoadUserFollowIdolPendantListTask.this.mode) {
                                    case MODE_INIT_REFRESH:
                                        MainFoundPendantParamSharedPreference.getInstance()
                                                .setcacheMainFoundPendant(
                                                        IdolApplication.getContext(), null);
                                        handler.sendEmptyMessage(GET_USER_FOLLOW_IDOL_DATA_EMPTY);
                                        break;
                                    case MODE_PULL_DOWN_REFRESH:
                                        MainFoundPendantParamSharedPreference.getInstance()
                                                .setcacheMainFoundPendant(
                                                        IdolApplication.getContext(), null);
                                        handler.sendEmptyMessage(GET_USER_FOLLOW_IDOL_DATA_EMPTY);
                                        handler.sendEmptyMessage(PULL_TO_REFRESH_NO_RESULT);
                                        break;
                                }
                            }
                        }

                        @Override
                        public void onRestException(RestException e) {
                            Logger.LOG(TAG, ">>>>>>++++++++++++onRestException ==" + e.toString());
                            // Same exception-code mapping as the user-info task. The cache is left
                            // untouched on exceptions.
                            switch (e.getCode()) {
                                case 10114:
                                    Logger.LOG(TAG, ">>>>++++++onRestException 登陆失败>>>>");
                                    break;
                                case 10115:
                                    Logger.LOG(TAG, ">>>>++++++onRestException 用户没有登陆>>>>");
                                    handler.sendEmptyMessage(USER_UN_LOGIN);
                                    break;
                                case 10094:
                                    Logger.LOG(TAG, ">>>>++++++onRestException 网络不可用>>>>");
                                    switch (InitLoadUserFollowIdolPendantListTask.this.mode) {
                                        case MODE_INIT_REFRESH:
                                            handler.sendEmptyMessage(INIT_NETWORK_ERROR);
                                            break;

                                        case MODE_PULL_DOWN_REFRESH:
                                            handler.sendEmptyMessage(ON_REFRESH_NETWORK_ERROR);
                                            break;
                                    }
                                    break;
                                case 10096:
                                    Logger.LOG(TAG, ">>>>++++++onRestException 服务器错误>>>>");
                                    switch (InitLoadUserFollowIdolPendantListTask.this.mode) {
                                        case MODE_INIT_REFRESH:
                                            handler.sendEmptyMessage(INIT_NO_RESULT);
                                            break;

                                        case MODE_PULL_DOWN_REFRESH:
                                            handler.sendEmptyMessage(PULL_TO_REFRESH_NO_RESULT);
                                            break;
                                    }
                                    break;
                                case 10097:
                                    Logger.LOG(TAG, ">>>>++++++onRestException 网络错误>>>>");
                                    switch (InitLoadUserFollowIdolPendantListTask.this.mode) {
                                        case MODE_INIT_REFRESH:
                                            handler.sendEmptyMessage(INIT_NETWORK_ERROR);
                                            break;

                                        case MODE_PULL_DOWN_REFRESH:
                                            handler.sendEmptyMessage(ON_REFRESH_NETWORK_ERROR);
                                            break;
                                    }
                                    break;
                                case 10098:
                                    Logger.LOG(TAG, ">>>>++++++onRestException 服务器响应超时>>>>");
                                    switch (InitLoadUserFollowIdolPendantListTask.this.mode) {
                                        case MODE_INIT_REFRESH:
                                            handler.sendEmptyMessage(INIT_TIMEOUT_ERROR);
                                            break;

                                        case MODE_PULL_DOWN_REFRESH:
                                            handler.sendEmptyMessage(PULL_TO_REFRESH_TIMEOUT_ERROR);
                                            break;
                                    }
                                    break;
                                case 10099:
                                    Logger.LOG(TAG, ">>>>++++++onRestException 服务器请求超时>>>>");
                                    switch (InitLoadUserFollowIdolPendantListTask.this.mode) {
                                        case MODE_INIT_REFRESH:
                                            handler.sendEmptyMessage(INIT_TIMEOUT_ERROR);
                                            break;

                                        case MODE_PULL_DOWN_REFRESH:
                                            handler.sendEmptyMessage(PULL_TO_REFRESH_TIMEOUT_ERROR);
                                            break;
                                    }
                                    break;
                                default:
                                    switch (InitLoadUserFollowIdolPendantListTask.this.mode) {
                                        case MODE_INIT_REFRESH:
                                            handler.sendEmptyMessage(INIT_NO_RESULT);
                                            break;

                                        case MODE_PULL_DOWN_REFRESH:
                                            handler.sendEmptyMessage(PULL_TO_REFRESH_NO_RESULT);
                                            break;
                                    }
                                    break;
                            }
                        }
                    });
        }
    }

    /**
     * Handles broadcasts from other screens: a new pendant selection, a finished VIP payment, and
     * two actions that close this activity.
     */
    class MainPageReceiver extends BroadcastReceiver {
        public void onReceive(Context context, Intent intent) {
            // Selection update: the "starInfoListItem" extra is adopted only if it differs from
            // the current selection by the rules listed below.
            if (intent.getAction().equals("idol_main_found_pendant_associated_idol_update")) {
                Logger.LOG(TAG,
                        ">>>>>>>>>>=====MainPageReceiver idol_main_found_pendant_associated_idol_update>>>>>>");
                Bundle bundle = intent.getExtras();
                if (bundle != null) {
                    // This local shadows the field, so the field is always written as
                    // MainFoundPendant.this.starInfoListItem.
                    StarInfoListItem starInfoListItem = bundle.getParcelable("starInfoListItem");
                    Logger.LOG(TAG, ">>>>>++++++starInfoListItem ==" + starInfoListItem);
                    if (starInfoListItem != null) {
                        // 判断是否要更新：
                        // 1.当前数据为空
                        // 2.新数据的Sid与当前不同
                        // 3.Sid相同，新挂件图片不为空且与当前挂件图片不同
                        boolean needUpdateUserpendant = false;
                        if (MainFoundPendant.this.starInfoListItem == null) {
                            MainFoundPendant.this.starInfoListItem = starInfoListItem;
                            needUpdateUserpendant = true;
                        } else {
                            if (starInfoListItem != null
                                    && MainFoundPendant.this.starInfoListItem != null
                                    && starInfoListItem.getSid() != MainFoundPendant.this.starInfoListItem
                                            .getSid()) {
                                MainFoundPendant.this.starInfoListItem = starInfoListItem;
                                needUpdateUserpendant = true;
                            } else {
                                if (starInfoListItem != null
                                        && MainFoundPendant.this.starInfoListItem != null
                                        && starInfoListItem.getSid() == MainFoundPendant.this.starInfoListItem
                                                .getSid()) {
                                    // Same star: the selection changes only if the new pendant has
                                    // an image URL and the current one has a pendant whose URL
                                    // differs ignoring case. Example: "a.png" against "A.PNG"
                                    // gives no update.
                                    if (starInfoListItem != null
                                            && starInfoListItem.getUser_pendant() != null
                                            && starInfoListItem.getUser_pendant().getImg_url() != null
                                            && !TextUtils.isEmpty(starInfoListItem.getUser_pendant()
                                                    .getImg_url())) {
                                        if (MainFoundPendant.this.starInfoListItem != null
                                                && MainFoundPendant.this.starInfoListItem
                                                        .getUser_pendant() != null) {
                                            if (starInfoListItem
                                                    .getUser_pendant()
                                                    .getImg_url()
                                                    .equalsIgnoreCase(
                                                            MainFoundPendant.this.starInfoListItem
                                                                    .getUser_pendant().getImg_url())) {
                                                needUpdateUserpendant = false;
                                            } else {
                                                Logger.LOG(
                                                        TAG,
                                                        ">>>>>>++++++MainFoundPendant.this.starInfoListItem != null>>>>>>");
                                                MainFoundPendant.this.starInfoListItem = starInfoListItem;
                                                needUpdateUserpendant = true;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        Logger.LOG(TAG,
                                ">>>>>>++++++needUpdateUserpendant ==" + needUpdateUserpendant);
                        Logger.LOG(
                                TAG,
                                ">>>>>>++++++MainFoundPendant.this.starInfoListItem =="
                                        + MainFoundPendant.this.starInfoListItem);
                        if (needUpdateUserpendant) {
                            if (pendantRecyclerViewAdapter != null) {
                                // Re-marks the adapter's own list with the same stateOn rules as
                                // dealResponse and hands it back to the adapter. The span lookup
                                // therefore still matches.
                                List<GetUserInfoPendantFollowListItem> items = pendantRecyclerViewAdapter
                                        .getData();
                                if (items != null && items.size() > 0) {
                                    for (int j = 0; j < items.size(); j++) {
                                        GetUserInfoPendantFollowListItem item = items.get(j);
                                        Logger.LOG(TAG, ">>>>>>====>>>>++++++item ==" + item);
                                        if (item != null) {
                                            if (MainFoundPendant.this.starInfoListItem != null
                                                    && item.getStar() != null
                                                    && MainFoundPendant.this.starInfoListItem
                                                            .getSid() != item.getStar().getSid()) {
                                                item.setStateOn(0);
                                            } else if (MainFoundPendant.this.starInfoListItem != null
                                                    && item.getStar() != null
                                                    && MainFoundPendant.this.starInfoListItem
                                                            .getSid() == item.getStar().getSid()) {
                                                if (item != null && item.getStar() != null
                                                        && item.getStar().getUser_pendant() != null
                                                        && !TextUtils.isEmpty(item.getStar()
                                                                .getUser_pendant().getImg_url())) {
                                                    if (MainFoundPendant.this.starInfoListItem != null
                                                            && MainFoundPendant.this.starInfoListItem
                                                                    .getUser_pendant() != null
                                                            && MainFoundPendant.this.starInfoListItem
                                                                    .getUser_pendant().getImg_url() != null
                                                            && !TextUtils
                                                                    .isEmpty(MainFoundPendant.this.starInfoListItem
                                                                            .getUser_pendant()
                                                                            .getImg_url())
                                                            && MainFoundPendant.this.starInfoListItem
                                                                    .getUser_pendant()
                                                                    .getImg_url()
                                                                    .equalsIgnoreCase(
                                                                            item.getStar()
                                                                                    .getUser_pendant()
                                                                                    .getImg_url())) {
                                                        item.setStateOn(1);
                                                    } else {
                                                        item.setStateOn(0);
                                                    }
                                                } else {
                                                    item.setStateOn(1);
                                                }
                                            }
                                        }
                                    }
                                }
                                if (pendantRecyclerViewAdapter != null) {
                                    pendantRecyclerViewAdapter.setNewData(items);
                                    pendantRecyclerViewAdapter.notifyDataSetChanged();
                                }
                            }
                            // A newly selected pendant is shown as WHITE, meaning selected but not
                            // yet applied, until the state button sends the set request.
                            updateUserPendentstate(USER_PENDANT_STATE_NOW_STATE_WHITE);
                            String userHeadMiddleUrl = UserParamSharedPreference.getInstance()
                                    .getUserHeadMiddleUrl(IdolApplication.getContext());
                            // The avatar shows the new pendant's image or name. It shows none if
                            // the selection has no pendant.
                            if (MainFoundPendant.this.starInfoListItem != null
                                    && MainFoundPendant.this.starInfoListItem.getUser_pendant() != null) {
                                Logger.LOG(TAG,
                                        ">>>>++++++MainFoundPendant.this.starInfoListItem !=null>>>>>>");
                                String userPendantUrl = MainFoundPendant.this.starInfoListItem
                                        .getUser_pendant().getImg_url();
                                String userPendantName = MainFoundPendant.this.starInfoListItem
                                        .getUser_pendant().getTitle();
                                updateUserPendant(userHeadMiddleUrl, userPendantUrl,
                                        userPendantName);
                            } else {
                                updateUserPendant(userHeadMiddleUrl, null, null);
                            }
                            // Rebroadcasts the adapter-update action with the selected star id
                            // under "starid".
                            if (MainFoundPendant.this.starInfoListItem != null) {
                                Intent updateIntent = new Intent();
                                updateIntent.setAction("idol_main_found_pendant_adapter_update");
                                Bundle data = new Bundle();
                                data.putInt("starid", MainFoundPendant.this.starInfoListItem.getSid());
                                updateIntent.putExtras(data);
                                IdolApplication.getContext().sendBroadcast(updateIntent);
                            }
                        }
                    }
                } else {
                    Logger.LOG(TAG, ">>>>>++++++bundleExtra == null>>>>>>");
                }
            } else if (intent.getAction().equals("idol_vip_pay_done")) {
                Logger.LOG(TAG, ">>>>>>>>>>=====MainPageReceiver idol_vip_pay_done>>>>>>");
                Bundle bundleExtra = intent.getExtras();
                // After a payment, only from equal to 90 is acted on. The current pendant is
                // applied when the stored VIP flag is 1, the network is up and a pendant is
                // selected. The local from shadows the field.
                if (bundleExtra != null) {
                    Logger.LOG(TAG, ">>>>>++++++bundleExtra != null>>>>>>");
                    int from = bundleExtra.getInt("from");
                    int type = bundleExtra.getInt("type");
                    Logger.LOG(TAG, ">>>>>++++++from ==" + from);
                    Logger.LOG(TAG, ">>>>>++++++adType ==" + type);
                    // 支付vip完成返回页面更新
                    if (from == 90) {
                        if (UserParamSharedPreference.getInstance().getUserIsVip(
                                IdolApplication.getContext()) == 1) {
                            Logger.LOG(TAG, ">>>>>>++++++UserInfo.USER_IS_VIP>>>>");
                            if (IdolUtil.checkNet(IdolApplication.getContext())) {
                                if (starInfoListItem != null
                                        && starInfoListItem.getUser_pendant() != null) {
                                    String user_pendant_id = starInfoListItem.getUser_pendant()
                                            .get_id();
                                    startInitLoadUserPendantsetTask(user_pendant_id);
                                }
                            }
                        } else {
                            Logger.LOG(TAG, ">>>>>>++++++!UserInfo.USER_IS_VIP>>>>");
                        }
                    }
                }
            } else if (intent.getAction().equals("idol_main_found_pendant_activity_finish")) {
                Logger.LOG(TAG,
                        ">>>>>>>>>>=====MainPageReceiver idol_main_found_pendant_activity_finish>>>>>>");
                // Both finish actions close this activity. onDestroy then unregisters this
                // receiver.
                finish();
            } else if (intent.getAction().equals("activity_finish")) {
                Logger.LOG(TAG, ">>>>>>>>>>=====MainPageReceiver activity_finish>>>>>>");
                finish();
            }
        }
    }
}
