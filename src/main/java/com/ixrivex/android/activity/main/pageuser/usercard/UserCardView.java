/*
 * Shows a card count label and a container, and hosts a UserCardViewFragment inside that
 * container. The view inflates its layout when constructed, and then the caller runs
 * init(FragmentManager, userid). That call creates the fragment with a listener and adds it to the
 * container. The listener's callbacks show or hide the container and rewrite the count text.
 * refresh() asks the fragment to reload, and does nothing until init has set the fragment.
 */
package com.ixrivex.android.activity.main.pageuser.usercard;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.idolcard.IdolCardResponse;
import com.ixrivex.android.activity.main.pageuser.userhonor.fragment.UserCardViewFragment;
import com.ixrivex.android.util.logger.Logs;

public class UserCardView extends RelativeLayout {

    private View root;

    private TextView cardnum;
    private LinearLayout card;

    private UserCardViewFragment fragment;

    public UserCardView(Context context) {
        super(context);
        init(context);
    }

    public UserCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public UserCardView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * Every constructor calls this, so cardnum and card are bound before any listener can fire;
     * inflating with this as parent attaches the layout's children directly to this view.
     */
    private void init(Context context) {
        root = LayoutInflater.from(context).inflate(R.layout.layout_user_idolcard_view, this);
        cardnum = root.findViewById(R.id.tv_cardnum);
        card = root.findViewById(R.id.ll_user_idolcard);
    }

    /**
     * Places the fragment into ll_user_idolcard, the same container whose visibility the callbacks
     * toggle. Any exception is printed and swallowed, so the fragment field may stay null and
     * refresh then does nothing.
     */
    public void init(FragmentManager fragmentManager,String userid) {
        try {
            fragment = UserCardViewFragment.newInstance(userid, new UserCardViewFragment.UserCardListener() {
                @Override
                public void showInitIdolCardSuccess(IdolCardResponse response) {
                    card.setVisibility(VISIBLE);
                    Logs.i("showInitIdolCardSuccess response==" + response);
                    // The label carries the number of entries in response.list, so a list of 3
                    // cards yields "真爱卡 3".
                    cardnum.setText("真爱卡 " + response.list.size());
                }

                @Override
                public void showInitIdolCardError() {
                    card.setVisibility(GONE);
                    cardnum.setText("真爱卡 0");
                    Logs.i("showInitIdolCardError");
                }

                @Override
                public void showInitIdolCardEmpty() {
                    card.setVisibility(GONE);
                    cardnum.setText("真爱卡 0");
                    Logs.i("showInitIdolCardEmpty");
                }

            });
            // commitAllowingStateLoss lets the transaction commit even after the host's state was
            // saved, and the addition may then be lost on restore.
            fragmentManager.beginTransaction().add(R.id.ll_user_idolcard, fragment).show(fragment).commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void refresh() {
        if (null != fragment) {
            fragment.init();
        }
    }


}
