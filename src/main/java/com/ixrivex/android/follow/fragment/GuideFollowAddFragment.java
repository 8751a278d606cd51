/*
 * Shows a prompt whose one button records a guide-follow click through StatisticsManager and then
 * opens the follow-add screen.
 */
package com.ixrivex.android.follow.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.BaseFragment;
import com.ixrivex.android.activity.maintab.fragment.RefreshListener;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.follow.StatisticsManager;
import com.ixrivex.android.util.JumpUtil;

/**
 * 引导关注
 */
public class GuideFollowAddFragment extends BaseFragment implements RefreshListener {

    /**
     * Bound to tv_follow_immediately by GuideFollowAddFragment_ViewBinding. It stays null before
     * onCreateView.
     */
    TextView tvFollow;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_guide_follow_star,container,false);
        ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        tvFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //立即关注
                StatisticsManager.getInstance().guideFollowClick();

                // The jump uses the application context, not the fragment's, with the argument 1.
                JumpUtil.jump2FollowAdd(IdolApplication.getContext(),1);
            }
        });
    }

    /**
     * Left empty, so a refresh request through RefreshListener changes nothing on this screen.
     */
    @Override
    public void refresh() {

    }
}
