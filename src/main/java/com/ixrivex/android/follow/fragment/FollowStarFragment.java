/*
 * Runs a guided screen where the user follows stars before entering the app. followStarContainer
 * loads the candidate stars and reports success or error through a FollowStarListener, which
 * switches the LoadSir wrapper between its loading animation, timeout and content layouts.
 * avatarContainer tracks the current follows and toggles the enter button through an
 * AvatarListener. Pressing enter starts a timed poll that leaves for the main activity once
 * avatarContainer reports a follow. Follow and unfollow events from the overrides at the end are
 * forwarded to both containers so they stay in step.
 */
package com.ixrivex.android.follow.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixrivex.android.R;
import com.ixrivex.android.ads.common.CountTimer;
import com.ixrivex.android.apis.bean.StarInfoListItem;
import com.ixrivex.android.follow.StatisticsManager;
import com.ixrivex.android.follow.entity.FollowStatus;
import com.ixrivex.android.follow.entity.UnFollowStatus;
import com.ixrivex.android.follow.widget.avatar.AvatarContainer;
import com.ixrivex.android.follow.widget.avatar.AvatarListener;
import com.ixrivex.android.follow.widget.star.FollowStarContainer;
import com.ixrivex.android.follow.widget.star.FollowStarListener;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.widget.EnterView;
import com.ixrivex.android.widget.empty.AnimateCallback;
import com.ixrivex.android.widget.empty.EmptyCallback;
import com.ixrivex.android.widget.empty.TimeoutCallback;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.kingja.loadsir.core.Transport;

public class FollowStarFragment extends StarStatusReceiverFragment {

    /**
     * The view fields are filled by FollowStarFragment_ViewBinding during ButterKnife.bind in
     * onCreateView and stay null until then.
     */
    TextView tvSearch;
    EnterView enterView;
    TextView tvEnterDirect;
    AvatarContainer avatarContainer;
    FollowStarContainer followStarContainer;

    private LoadService loadService;

    /**
     * Holds the running poll timer, or null when none runs. countTime sets it, and both
     * onFinishTime and onDestroy clear it.
     */
    private CountTimer showDown;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_follow_star, container, false);
        // Fills the bound view fields, which onViewCreated needs, so this must run before the view
        // is returned.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Only followStarContainer is wrapped, so the loading, timeout and empty layouts cover the
        // star list while search and the enter controls stay visible. AnimateCallback is the
        // default, so the list shows the animation until initDataSuccess calls showSuccess.
        loadService = new LoadSir.Builder()
                .addCallback(new TimeoutCallback())
                .addCallback(new AnimateCallback())
                .addCallback(new EmptyCallback())
                .setDefaultCallback(AnimateCallback.class)
                .build()
                .register(followStarContainer, new Callback.OnReloadListener() {
                    @Override
                    public void onReload(View v) {
                        // Shows the animation again before reloading, so the user sees progress
                        // until the listener reports success or error.
                        loadService.showCallback(AnimateCallback.class);
                        followStarContainer.initData(getActivity());
                    }
                });
        avatarContainer.setSensorScreenName(8,getActivity());
        // The button starts disabled. followCountChange later sets it to the opposite of
        // hasFollow.
        enterView.setEnable(false);//false不可点击

        addListener();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Loading starts here, after onViewCreated has built loadService and registered the
        // FollowStarListener, so the success or error result has somewhere to go.
        followStarContainer.initData(getActivity());
    }

    private void addListener() {
        // Wires the retry view inside the timeout layout to the same path as onReload: show the
        // animation, then reload the data.
        loadService.setCallBack(TimeoutCallback.class, new Transport() {
            @Override
            public void order(Context context, View view) {
                view.findViewById(R.id.tv_network_error_retry).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadService.showCallback(AnimateCallback.class);
                        followStarContainer.initData(getActivity());
                    }
                });
            }
        });
        tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each exit reports its own code to guideNextPageData: 1 for search, 3 for enter,
                // 2 for direct entry.
                StatisticsManager.getInstance().guideNextPageData(1);
                // Passes avatarContainer's current follow list along with the jump to the search
                // screen.
                JumpUtil.jump2SearchStar(getContext(), 1, avatarContainer.getFollowStarList());
            }
        });

        enterView.setEnterClickListener(new EnterView.EnterClickListener() {
            @Override
            public void onEnterClick(View view) {
                StatisticsManager.getInstance().guideNextPageData(3);
                // Shows the button's loading state, then starts the poll that waits for
                // avatarContainer to report a follow.
                enterView.showLoading();
                countTime();
            }
        });

        tvEnterDirect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StatisticsManager.getInstance().guideNextPageData(2);
                // Opens the main activity, then the login/register screen, then finishes this
                // activity so back does not return to the guide.
                JumpUtil.jump2MainActivity(getContext(),184706);
                JumpUtil.jump2LoginRegisterAc(getContext(),0,1);
                getActivity().finish();
            }
        });

        setAvatarListener();
        setFollowStarListener();
    }


    private void countTime(){
        // Built with 1000 ms and 30*1000 = 30000 ms. Each onTickTime checks hasFollowStar and
        // leaves as soon as it is true. If no follow shows up, onFinishTime runs instead.
        showDown = new CountTimer(1000L,30*1000) {
            @Override
            public void onTickTime(long time) {
                if(avatarContainer.hasFollowStar()) {
                    // Cancels first so no later tick can start a second jump or call finish again.
                    showDown.cancel();
                    JumpUtil.jump2MainActivity(getContext(),6);
                    getActivity().finish();
                }
            }

            @Override
            public void onFinishTime() {
                // Clearing the field lets onDestroy skip the ended timer. The button returns to
                // its text, disabled.
                showDown = null;
                enterView.showText();
                enterView.setEnable(false);
            }
        };
        showDown.start();
    }

    private void setAvatarListener() {
        avatarContainer.setAvatarListener(new AvatarListener() {
            @Override
            public void followCountChange(boolean hasFollow) {
                // hasFollow true disables enterView and false enables it, which is the rule noted
                // where the button starts disabled.
                if(hasFollow) {
                    enterView.setEnable(false);
                } else {
                    enterView.setEnable(true);
                }
            }
        });
    }

    private void setFollowStarListener() {
        followStarContainer.setFollowStarListener(new FollowStarListener() {
            @Override
            public void initDataSuccess() {
                // Swaps the loading animation for the real star list.
                loadService.showSuccess();
            }

            @Override
            public void initDataError() {
                // Shows the timeout layout, whose retry view reloads through the Transport set in
                // addListener.
                loadService.showCallback(TimeoutCallback.class);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The timer exists only after enter was pressed and before it finished, so null means
        // there is nothing to cancel.
        if (showDown != null) {
            showDown.cancel();
            showDown = null;
        }
    }

    @Override
    public void followStarStatus(StarInfoListItem starInfoListItem, FollowStatus followStatus) {
        // Status events may arrive before the views are bound or after they are cleared, so each
        // container is null-checked.
        if(avatarContainer != null) {
            avatarContainer.setFollowStatus(starInfoListItem, followStatus);
        }
        if(followStarContainer != null) {
            followStarContainer.setFollowStatus(starInfoListItem, followStatus);
        }
    }

    @Override
    public void unFollowStarStatus(StarInfoListItem starInfoListItem, UnFollowStatus unFollowStatus) {
        if(avatarContainer != null) {
            avatarContainer.setUnFollowStatus(starInfoListItem, unFollowStatus);
        }
        if(followStarContainer != null) {
            followStarContainer.setUnFollowStatus(starInfoListItem, unFollowStatus);
        }
    }
}
