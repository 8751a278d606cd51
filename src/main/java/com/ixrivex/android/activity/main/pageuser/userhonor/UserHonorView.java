/*
 * Shows a user's guard honors the same way the card view shows cards: a count label, a container
 * and a pair of open and fold toggles. init(FragmentManager, userid) adds a UserHonorViewFragment
 * into the container. The fragment's callbacks show or hide the container and set the count. The
 * two toggles swap visibility with each other and tell the fragment to expand or collapse its
 * list.
 */
package com.ixrivex.android.activity.main.pageuser.userhonor;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.pageuser.userhonor.fragment.UserHonorViewFragment;
import com.ixrivex.android.apis.bean.GuardHonorResponse;
import com.ixrivex.android.util.logger.Logs;

public class UserHonorView extends RelativeLayout {

    private View root;

    /**
     * open and fold work as a pair: each click hides the one clicked and shows the other, starting
     * from the visibility set in the layout.
     */
    private TextView honornum, open, fold;
    private LinearLayout honor;

    private UserHonorViewFragment fragment;

    public UserHonorView(Context context) {
        super(context);
        init(context);
    }

    public UserHonorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public UserHonorView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * Called from every constructor so the label, toggles and container are bound before init
     * attaches listeners.
     */
    private void init(Context context) {
        root = LayoutInflater.from(context).inflate(R.layout.layout_user_guardhonor_view, this);
        honornum = root.findViewById(R.id.tv_honornum);
        open = root.findViewById(R.id.tv_status_open);
        fold = root.findViewById(R.id.tv_status_fold);
        honor = root.findViewById(R.id.ll_user_honor);
    }

    /**
     * The toggle listeners are registered outside the try block, so they are attached whether or
     * not the fragment transaction succeeded.
     */
    public void init(FragmentManager fragmentManager, String userid) {
        try {
            fragment = UserHonorViewFragment.newInstance(userid, new UserHonorViewFragment.RankHonorListener() {
                @Override
                public void showInitHonorSuccess(GuardHonorResponse response) {
                    honor.setVisibility(VISIBLE);
                    Logs.i("showIdolCardSuccess response==" + response);
                    // The count is the size of response.list, so 4 honors yield "守护荣誉 4".
                    honornum.setText("守护荣誉 " + response.list.size());
                }

                @Override
                public void showInitHonorError() {
                    // Error and empty are handled the same way: the container is hidden and the
                    // count is reset to 0.
                    honor.setVisibility(GONE);
                    honornum.setText("守护荣誉 0");
                    Logs.i("showIdolCardError");
                }

                @Override
                public void showInitHonorEmpty() {
                    honor.setVisibility(GONE);
                    honornum.setText("守护荣誉 0");
                    Logs.i("showIdolCardEmpty");
                }

            });
            // commitAllowingStateLoss lets the add go through after the host's state was saved,
            // and the addition may then be lost on restore.
            fragmentManager.beginTransaction().add(R.id.ll_user_honor, fragment).show(fragment).commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }

        open.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Expanding hides open, shows fold and calls the fragment's showOpen.
                open.setVisibility(GONE);
                fold.setVisibility(VISIBLE);
                fragment.showOpen();
            }
        });
        fold.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Collapsing restores open, hides fold and calls the fragment's showFold.
                open.setVisibility(VISIBLE);
                fold.setVisibility(GONE);
                fragment.showFold();
            }
        });
    }

}
