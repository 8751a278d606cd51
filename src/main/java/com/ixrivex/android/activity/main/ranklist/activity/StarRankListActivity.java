/*
 * Hosts the star ranking screen. When its views are set up, it reads the star id, star name, rank
 * type, date type, month index and source from the launching intent and passes them to a
 * StarRankFragment in the content frame. The fragment is created only when the frame holds none,
 * so a fragment the framework restored on recreation is kept rather than stacked on top.
 */
package com.ixrivex.android.activity.main.ranklist.activity;

import android.support.v4.app.FragmentTransaction;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.BaseActivityNew;
import com.ixrivex.android.activity.main.ranklist.DateType;
import com.ixrivex.android.activity.main.ranklist.fragment.StarRankFragment;

public class StarRankListActivity extends BaseActivityNew {
    /**
     * Intent extra keys. Callers must put extras under these exact strings, because initedViews
     * reads them back with the same keys.
     */
    protected String STAR_ID = "starId";
    protected String STAR_NAME = "starName";
    protected String RANK_TYPE = "rankType";
    protected String DATE_TYPE = "dateType";
    protected String MONTH_INDEX = "monthIndex";
    protected String FROM = "from";

    /**
     * Values expected in the FROM extra. They are passed to the fragment unchanged, and -1 is
     * passed when the extra is absent.
     */
    public static final int FROM_BROWSER = 0;
    public static final int FROM_FOUND = 1;
    public static final int FROM_STAR_HOME = 2;
    public static final int FROM_SUPPORT = 3;

    @Override
    public int getLayoutId() {
        return R.layout.activity_rank_list;
    }

    @Override
    public void initedViews() {

        int nStarId = getIntent().getIntExtra(STAR_ID, -1);
        int nRankType = getIntent().getIntExtra(RANK_TYPE, -1);
        String strStarName = getIntent().getStringExtra(STAR_NAME);
        String strDateType = getIntent().getStringExtra(DATE_TYPE);
        // A missing date type falls back to the weekly one, while missing int extras default to -1
        // instead.
        if (strDateType == null) {
            strDateType = DateType.week.getDateType();
        }
        int nMonthIndex = getIntent().getIntExtra(MONTH_INDEX, -1);
        int nFrom = getIntent().getIntExtra(FROM, -1);
        // Looked up first because the fragment manager may already hold a restored fragment in
        // this frame.
        StarRankFragment starRankFragment = (StarRankFragment) getSupportFragmentManager().findFragmentById(R.id.fl_contentFrame);
        //添加frag
        if (starRankFragment == null) {
            // Create the fragment
            starRankFragment = StarRankFragment.newInstance(nStarId, strStarName, nRankType, strDateType, nMonthIndex, nFrom);
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.fl_contentFrame, starRankFragment);
            transaction.commit();
        }
    }
}
