/*
 * A subscribe control for the theme held in an IdolsubscribeDetail, built from an inflated layout
 * with three children: a follow button, a followed button and a following container. The show
 * methods make exactly one of them visible, or hide all three. setFollowState supplies the detail
 * and picks the first state shown. Tapping follow or followed checks network and login state,
 * shows the following container and starts a subscribe or unsubscribe task. The task callbacks
 * post back through rootview to settle on followed or follow, update the theme's follow_state,
 * pass the change to PublicMethod and, after a subscribe, broadcast a popup request.
 */
package com.ixrivex.android.widget;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.maintab.fragment.social.subscribe.v2.task.SubscribeThemeCallback;
import com.ixrivex.android.activity.maintab.fragment.social.subscribe.v2.task.SubscribeThemeTask;
import com.ixrivex.android.activity.maintab.fragment.social.subscribe.v2.task.UnSubscribeThemeCallback;
import com.ixrivex.android.activity.maintab.fragment.social.subscribe.v2.task.UnSubscribeThemeTask;
import com.ixrivex.android.apis.GetMainFragmentsubscribeFollowAddResponse;
import com.ixrivex.android.apis.GetMainFragmentsubscribeFollowDelResponse;
import com.ixrivex.android.apis.bean.Idolsubscribe;
import com.ixrivex.android.apis.bean.IdolsubscribeDetail;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.PublicMethod;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.logger.Logs;

public class FollowViewContract extends RelativeLayout {

    /**
     * Used only to post callback results onto the UI thread.
     */
    private View rootview;
    private ImageView follow;
    private ImageView followed;
    private RelativeLayout following;

    /**
     * Shared by both click handlers and all callbacks; setFollowState can replace it at any time,
     * so callbacks read it again instead of keeping the value seen at click time.
     */
    private IdolsubscribeDetail idolsubscribeDetail;

    /**
     * This is the only constructor, so the view has to be created through XML inflation or with
     * explicit attrs.
     */
    public FollowViewContract(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Inflating with this as the root attaches the layout's children to this view, so
        // findViewById can find them right after.
        LayoutInflater.from(context).inflate(R.layout.main_fragment_main_subscribe_follow, this);

        rootview = findViewById(R.id.rl_root_view);
        follow = (ImageView) findViewById(R.id.fv_subscribe_follow);
        followed = (ImageView) findViewById(R.id.fv_subscribe_followed);
        following = (RelativeLayout) findViewById(R.id.fv_subscribe_following);

        follow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logs.i("follow onClick");
                // Checks run in order: network, then login state 1, then a present theme; if
                // logged in but no theme is set, the tap does nothing and the follow button stays
                // shown.
                if( IdolUtil.checkNet(IdolApplication.getContext()) ){
                    // Read from shared preferences on every tap, so a login made after setup is
                    // seen without rebuilding the view.
                    int userloginstate = UserParamSharedPreference.getInstance().getUserLoginState(IdolApplication.getContext());
                    if (userloginstate==1) {
                        if (idolsubscribeDetail != null && idolsubscribeDetail.getTheme() != null) {
                            // The following container replaces the follow button before the
                            // request starts, so the button cannot be tapped again while it runs.
                            showfollowing();

                            SubscribeThemeTask subscribeThemeTask = new SubscribeThemeTask();
                            subscribeThemeTask.subscribeTheme(idolsubscribeDetail.getTheme().get_id(),
                                    new SubscribeThemeCallback() {
                                        @Override
                                        public void subscribeSuccess(final GetMainFragmentsubscribeFollowAddResponse getMainFragmentsubscribeFollowAddResponse) {
                                            // A response counts as success only when both it and
                                            // its ok field are non-null; any other response is
                                            // handled like an error.
                                            if (getMainFragmentsubscribeFollowAddResponse != null && getMainFragmentsubscribeFollowAddResponse.ok != null) {
                                                // post queues the runnable on the UI thread, so the
                                                // views change on that thread whichever thread
                                                // delivers the callback.
                                                rootview.post(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        showfollowed();
                                                        // Rechecked because setFollowState may have changed
                                                        // or cleared the detail while the request ran; the
                                                        // id passed on is the one held now.
                                                        if (idolsubscribeDetail != null && idolsubscribeDetail.getTheme() != null) {
                                                            idolsubscribeDetail.getTheme().setFollow_state(1);
                                                            PublicMethod.subscribeStateChange(idolsubscribeDetail.getTheme().get_id(), 1);
                                                            // Only subscribing triggers the popup broadcast;
                                                            // unsubscribing does not.
                                                            showsubscribePushPop(idolsubscribeDetail.getTheme());
                                                        }
                                                    }
                                                });
                                            } else {
                                                // Failure returns to the follow button, the state
                                                // before the tap, and shows the subscribe_fail
                                                // message.
                                                rootview.post(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        showfollow();
                                                        UIHelper.ToastMessage(IdolApplication.getContext(), IdolApplication.getContext().getString(R.string.subscribe_fail));
                                                    }
                                                });
                                            }
                                        }

                                        @Override
                                        public void subscribeError() {
                                            // Task-level errors take the same path as a response
                                            // without ok.
                                            rootview.post(new Runnable() {
                                                @Override
                                                public void run() {
                                                    showfollow();
                                                    UIHelper.ToastMessage(IdolApplication.getContext(), IdolApplication.getContext().getString(R.string.subscribe_fail));
                                                }
                                            });
                                        }
                                    });
                        }
                    }else{
                        // Not logged in: IdolUtil.jumpTouserLogin is called instead of
                        // subscribing, and the follow button stays shown.
                        IdolUtil.jumpTouserLogin(8);
                    }
                }else{
                    // No network: only a toast is shown and the visible state is unchanged.
                    UIHelper.ToastMessage(IdolApplication.getContext(), IdolApplication.getContext().getResources().getString(R.string.idol_init_network_error_msg));
                }
            }
        });
        followed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logs.i("followed onClick");
                if( IdolUtil.checkNet(IdolApplication.getContext()) ){
                    int userloginstate = UserParamSharedPreference.getInstance().getUserLoginState(IdolApplication.getContext());
                    if (userloginstate==1) {
                        if (idolsubscribeDetail != null && idolsubscribeDetail.getTheme() != null) {
                            // Mirrors the follow handler: same checks, then the unsubscribe task,
                            // with the followed button hidden until a result arrives.
                            showfollowing();

                            UnSubscribeThemeTask unSubscribeThemeTask = new UnSubscribeThemeTask();
                            unSubscribeThemeTask.unSubscribeTheme(idolsubscribeDetail.getTheme().get_id(),
                                    new UnSubscribeThemeCallback() {
                                        @Override
                                        public void unSubscribeSuccess(final GetMainFragmentsubscribeFollowDelResponse getMainFragmentsubscribeFollowDelResponse) {

                                            // Same success rule as for subscribing: the response
                                            // and its ok field must both be non-null.
                                            if (getMainFragmentsubscribeFollowDelResponse != null && getMainFragmentsubscribeFollowDelResponse.ok != null) {
                                                rootview.post(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        // Success shows the follow button, sets follow_state
                                                        // to 0 and passes state 0 to PublicMethod.
                                                        showfollow();
                                                        if (idolsubscribeDetail != null && idolsubscribeDetail.getTheme() != null) {
                                                            idolsubscribeDetail.getTheme().setFollow_state(0);
                                                            PublicMethod.subscribeStateChange(idolsubscribeDetail.getTheme().get_id(), 0);
                                                        }
                                                    }
                                                });
                                            } else {
                                                // Failure restores the followed button, the state
                                                // before the tap, with the unSubscribe_fail message.
                                                rootview.post(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        showfollowed();
                                                        UIHelper.ToastMessage(IdolApplication.getContext(), IdolApplication.getContext().getString(R.string.unSubscribe_fail));
                                                    }
                                                });
                                            }
                                        }

                                        @Override
                                        public void unSubscribeError() {
                                            // Task-level errors take the same path as a response
                                            // without ok.
                                            rootview.post(new Runnable() {
                                                @Override
                                                public void run() {
                                                    showfollowed();
                                                    UIHelper.ToastMessage(IdolApplication.getContext(), IdolApplication.getContext().getString(R.string.unSubscribe_fail));
                                                }
                                            });
                                        }
                                    });
                        }
                    }else{
                        IdolUtil.jumpTouserLogin(8);
                    }
                }else{
                    UIHelper.ToastMessage(IdolApplication.getContext(), IdolApplication.getContext().getResources().getString(R.string.idol_init_network_error_msg));
                }
            }
        });
        // Only logs; having a listener makes the container clickable, so taps on it during a
        // request are consumed there.
        following.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logs.i("following onClick");
            }
        });
    }

    /**
     * 发送广播，显示话题订阅弹窗
     */
    public void showsubscribePushPop(Idolsubscribe idolsubscribe){
        // Receivers registered for this action get the theme as a Parcelable extra under the key
        // idolsubscribe; it is sent through the application context, not this view's own context.
        Intent intent = new Intent();
        intent.setAction("homepage_main_tab_popupwindow_subscribe");
        Bundle mbundle = new Bundle();
        mbundle.putParcelable("idolsubscribe", idolsubscribe);
        intent.putExtras(mbundle);
        IdolApplication.getContext().sendBroadcast(intent);
    }

    /**
     * Each of the three show methods leaves exactly one child visible, so the last call fully
     * defines what the user sees.
     */
    private void showfollow(){
        follow.setVisibility(VISIBLE);
        followed.setVisibility(GONE);
        following.setVisibility(GONE);
    }
    private void showfollowed(){
        follow.setVisibility(GONE);
        followed.setVisibility(VISIBLE);
        following.setVisibility(GONE);
    }
    private void showfollowing(){
        follow.setVisibility(GONE);
        followed.setVisibility(GONE);
        following.setVisibility(VISIBLE);
    }

    /**
     * All three children gone: used when there is no theme or it is already followed.
     */
    private void hide(){
        follow.setVisibility(GONE);
        followed.setVisibility(GONE);
        following.setVisibility(GONE);
    }

    /**
     * Stores the detail that later taps and callbacks read, then redraws; passing null hides the
     * control.
     */
    public void setFollowState(IdolsubscribeDetail idolsubscribeDetail){
        Logs.i("setFollowState idolsubscribeDetail=="+idolsubscribeDetail);
        this.idolsubscribeDetail = idolsubscribeDetail;

        setFollowState();
    }
    // 已关注（follow_state == 1）或无数据时隐藏，否则显示关注按钮
    private void setFollowState(){
        // This refresh never picks the followed button, so that button appears only after a
        // subscribe succeeds in this view, and a later call with follow_state 1 hides it again.
        if( idolsubscribeDetail != null && idolsubscribeDetail.getTheme() != null ){
            if( idolsubscribeDetail.getTheme().getFollow_state() == 1 ){
                hide();
            }
            else{
                showfollow();
            }
        }else{
            hide();
        }
    }

}
