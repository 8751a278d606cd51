/*
 * Toggles the like on a news item itself, through a lazily created singleton. After the login,
 * double-tap and network checks, praise flips the item's stored flag and count, broadcasts the new
 * state, tells the caller's listener, swaps the heart icon and sends the state to the server. It
 * ignores both the response and any error. The direction comes from the caller's isAttituded
 * argument, not from the news object, so the caller must pass the state shown on screen.
 */
package com.ixrivex.android.activity.main.comments.news.helper;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.comments.listener.BaseCommentsLikeListener;
import com.ixrivex.android.apis.StarPlanNewsAttitudeRequest;
import com.ixrivex.android.apis.StarPlanNewsAttitudeResponse;
import com.ixrivex.android.apis.bean.StarPlanNews;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.framework.core.base.ResponseListener;
import com.ixrivex.android.framework.core.exception.RestException;
import com.ixrivex.android.imageloader.core.model.ImageWrapper;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.IdolUtilstatistical;
import com.ixrivex.android.util.UIHelper;

public class NewsCommentsFragmentHelperLike {

    private static NewsCommentsFragmentHelperLike instance = null;

    private NewsCommentsFragmentHelperLike() {
    }

    /**
     * Creates the single instance on first use. The second null check inside the lock stops two
     * threads that both saw null from building two instances.
     */
    public static NewsCommentsFragmentHelperLike getInstance() {
        if (instance == null) {
            synchronized (NewsCommentsFragmentHelperLike.class) {
                if (instance == null) {
                    instance = new NewsCommentsFragmentHelperLike();
                }
            }
        }
        return instance;
    }

    /**
     * sid and starplannewsid key the request and are used even when news is null. news is needed
     * only for statistics and for its stored flag and count, and each of those steps is skipped
     * when it is null. listener may be null.
     */
    public void praise(final ImageView imgv_news_like, final int sid, final String starplannewsid, final StarPlanNews news, boolean isAttituded, final BaseCommentsLikeListener listener) {
        // Login is checked before the double-tap guard, so a logged-out tap goes to the login
        // screen even when it would count as a repeat.
        if (UserParamSharedPreference.getInstance().getUserLoginState(IdolApplication.getContext()) != 1){
            IdolUtil.jumpTouserLogin(4);
            return;
        }
        if (IdolUtil.isFastDoubleClick(1000)) {
            return;
        }
        if (IdolUtil.checkNet(IdolApplication.getContext())) {
            if (isAttituded) {
                if (news != null) {
                    IdolUtilstatistical.getInstance().sensorMainPlanStarNewslike(news, 1);
                }
                // Other screens learn of the change through the "news_like" broadcast, sent before
                // the icon or the stored count change. The flag sent is the new state, false when
                // the like is removed.
                sendCommentLike(false);
                if (listener != null) {
                    listener.isLike(false);
                }
                IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(imgv_news_like), R.drawable.ic_like_n);
                if (news != null) {
                    news.setIsattituded(0);
                    // The count is clamped at zero: a count of 0 stays 0, and a count of 5 becomes
                    // 4.
                    news.setAttitude(news.getAttitude() - 1 >= 0 ? news.getAttitude() - 1 : 0);
                }
                // "0" asks the server to remove the like, and the else branch sends "1" to add it.
                StarPlanNewsAttitudeRequest request = new StarPlanNewsAttitudeRequest.Builder(sid, "0", starplannewsid).create();
                RestHttpUtil.getInstance(IdolApplication.getContext()).request(request, new ResponseListener<StarPlanNewsAttitudeResponse>() {

                    @Override
                    public void onRestException(RestException e) {

                    }

                    @Override
                    public void onComplete(StarPlanNewsAttitudeResponse starPlanNewsAttitudeResponse) {

                    }
                });
            } else {
                if (news != null) {
                    IdolUtilstatistical.getInstance().sensorMainPlanStarNewslike(news, 0);
                }
                // The broadcast carries true here, then the listener hears true and the filled
                // icon is shown.
                sendCommentLike(true);
                if (listener != null) {
                    listener.isLike(true);
                }
                IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(imgv_news_like), R.drawable.ic_like_p);
                if (news != null) {
                    news.setIsattituded(1);
                    news.setAttitude(news.getAttitude() + 1);
                }
                StarPlanNewsAttitudeRequest request = new StarPlanNewsAttitudeRequest.Builder(sid, "1", starplannewsid).create();
                RestHttpUtil.getInstance(IdolApplication.getContext()).request(request, new ResponseListener<StarPlanNewsAttitudeResponse>() {

                    @Override
                    public void onRestException(RestException e) {

                    }

                    @Override
                    public void onComplete(StarPlanNewsAttitudeResponse starPlanNewsAttitudeResponse) {

                    }
                });
            }
        } else {
            UIHelper.ToastMessage(IdolApplication.getContext(), IdolApplication.getContext().getResources().getString(R.string.idol_init_network_error_msg));
        }
    }

    /**
     * Broadcasts the new like state application-wide under action "news_like" with the boolean
     * extra "newsLike". Receivers must use these exact strings.
     */
    private void sendCommentLike(boolean isLike) {
        Intent intent = new Intent();
        intent.setAction("news_like");
        Bundle b = new Bundle();
        b.putBoolean("newsLike", isLike);
        intent.putExtras(b);
        IdolApplication.getContext().sendBroadcast(intent);
    }
}
