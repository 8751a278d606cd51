/*
 * Builds a vertical block with a title over a FrameLayout, into which init places a
 * GuardRankListFragment for one star. The fragment's callbacks drive this view: the block hides
 * when the fragment reports no entries and shows when it reports some, while an error leaves the
 * visibility as it was. init needs the FragmentManager of the hosting screen, since the fragment
 * is added into the container by its id.
 */
package com.ixrivex.android.activity.main.rankdetail;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.rankdetail.fragment.GuardRankListFragment;
import com.ixrivex.android.apis.bean.GuardRankItem;

import java.util.List;

/**
 * 守护榜：标题和 GuardRankListFragment 的三列列表。
 *
 * Hidden while the list is empty. A flower sent from the list changes the star's votes, so the
 * host is asked to refresh them through GardRankListener.refreshVoteStar.
 */
public class GuardRank extends LinearLayout {

    private FrameLayout container;

    public GuardRank(Context context) {
        this(context, null);
    }

    public GuardRank(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        TextView titleTextView = new TextView(context);
        titleTextView.setText(R.string.guard_rank);
        titleTextView.setGravity(Gravity.CENTER_VERTICAL);
        int padding = getResources().getDimensionPixelSize(R.dimen.padding_8);
        titleTextView.setPadding(padding, padding, padding, padding);
        addView(titleTextView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        container = new FrameLayout(context);
        // The fragment transaction in init finds the container by this id; without it the
        // container would have View.NO_ID and replace would have no target.
        container.setId(android.R.id.primary);
        addView(container, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void init(FragmentManager fragmentManager, int starId, final GardRankListener listener) {
        GuardRankListFragment fragment = GuardRankListFragment.newInstance(starId, new GuardRankListFragment.GardRankListener() {
            @Override
            public void showInitRankSuccess(List<GuardRankItem> data, String starId) {
                // The starId argument is not used here; only whether data has entries decides the
                // visibility.
                setVisibility(data == null || data.isEmpty() ? GONE : VISIBLE);
            }

            @Override
            public void showInitRankError() {
            }

            @Override
            public void showInitRankEmpty() {
                setVisibility(GONE);
            }

            @Override
            public void sendFlowerClick() {
            }

            @Override
            public void refreshGuardRank() {
                if (listener != null) {
                    listener.refreshVoteStar();
                }
            }
        });
        // commitAllowingStateLoss lets init run even after the host has saved its state, where
        // commit would throw; the fragment may then be lost if that state is restored.
        fragmentManager.beginTransaction().replace(container.getId(), fragment).commitAllowingStateLoss();
    }

    public interface GardRankListener {
        void refreshVoteStar();
    }
}
