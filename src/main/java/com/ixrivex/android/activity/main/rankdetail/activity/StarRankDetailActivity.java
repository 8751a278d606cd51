/*
 * Hosts one StarRankDetailFragment in the fl_contentFrame container and passes it the star id,
 * star name, date type and source screen read from the launching intent. It then forwards
 * onRestart to that fragment. The fragment is looked up by container id before it is created, so a
 * fragment that the fragment manager restores after the activity is recreated is reused rather
 * than added a second time.
 */
package com.ixrivex.android.activity.main.rankdetail.activity;

import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.BaseActivityNew;
import com.ixrivex.android.activity.main.rankdetail.fragment.StarRankDetailFragment;
import com.ixrivex.android.util.statusbar.StatusBarUtil;

public class StarRankDetailActivity extends BaseActivityNew {

    public static final int FROM_RANK_LIST = 1;
    public static final int FROM_OTHER = 0;

    private StarRankDetailFragment starRankDetailFragment;

    /**
     * Intent extra keys. These are instance fields, not static constants, so code that builds the
     * launching intent has to use the same literal strings.
     */
    protected String STAR_ID = "starId";
    protected String STAR_NAME = "starName";
    protected String DATE_TYPE = "dateType";
    protected String FROM_SCREEN = "fromScreen";

    public StarRankDetailActivity() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_rank_detail;
    }

    @Override
    public void initedViews() {

        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.light_red), 0);

        // A missing starId extra becomes -1. A missing fromScreen extra becomes FROM_RANK_LIST
        // (1), so a caller that omits it is treated as coming from the rank list.
        int starId = getIntent().getIntExtra(STAR_ID, -1);
        String starName = getIntent().getStringExtra(STAR_NAME);
        String dateType = getIntent().getStringExtra(DATE_TYPE);
        int fromScreen = getIntent().getIntExtra(FROM_SCREEN, FROM_RANK_LIST);

        starRankDetailFragment = (StarRankDetailFragment) getSupportFragmentManager().findFragmentById(R.id.fl_contentFrame);
        if (starRankDetailFragment == null) {
            starRankDetailFragment = StarRankDetailFragment.newInstance(starId, starName, dateType, fromScreen);
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.fl_contentFrame, starRankDetailFragment);
            transaction.commit();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // The field is null until initedViews assigns it, and this check keeps onRestart from
        // failing before then.
        if (starRankDetailFragment != null) {
            starRankDetailFragment.onRestart();
        }
    }

}
