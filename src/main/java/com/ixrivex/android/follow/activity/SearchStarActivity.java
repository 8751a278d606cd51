/*
 * Hosts the star search screen. It reads the source-screen code and the current star list from the
 * intent, adds one SearchStarFragment built from them, and forwards Back presses to that fragment.
 * Its constants also serve as the extra keys that SearchStarMoreActivity reads.
 */
package com.ixrivex.android.follow.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.BaseActivityNew;
import com.ixrivex.android.follow.entity.FollowStarEntity;
import com.ixrivex.android.follow.fragment.SearchStarFragment;

import java.util.ArrayList;

/**
 * 功能描述：搜索 Activity
 */

public class SearchStarActivity extends BaseActivityNew{
    /**
     * Source-screen codes for the FROM_SCREEN extra. A missing extra reads as 0, which matches
     * none of these.
     */
    public static final int FROM_FOLLOW_STAR = 1;
    public static final int FROM_FOLLOW_STAR_ADD = 2;
    public static final int FROM_FOLLOW_TAB_ADD = 3;
    public static final String FROM_SCREEN = "fromScreenName";
    /**
     * Only SearchStarMoreActivity reads these three keys. This activity reads FROM_SCREEN and
     * STAR_LIST alone.
     */
    public static final String KEY_WORD = "keyWord";
    public static final String SEARCH_RESULT = "SearchStarList";
    public static final String SEARCH_TYPE = "searchType";
    public static final String STAR_LIST = "FollowStarList";


    /**
     * Keeps the attached fragment, whether new or restored, so onBackPressed can reach it.
     */
    private SearchStarFragment searchStarFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_search_star;
    }

    @Override
    protected boolean needFullScreen() {
        return true;
    }

    @Override
    public void initedViews() {
        int fromScreen = getIntent().getIntExtra(FROM_SCREEN, 0);
        // This is null when the caller put no list under STAR_LIST, and it is handed to the
        // fragment unchanged.
        ArrayList<FollowStarEntity> followStarList = getIntent().getParcelableArrayListExtra(STAR_LIST);
        searchStarFragment = (SearchStarFragment)getSupportFragmentManager().findFragmentById(R.id.fl_contentFrame);
        if(searchStarFragment == null){
            searchStarFragment = SearchStarFragment.newInstance(fromScreen, followStarList);
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.add(R.id.fl_contentFrame, searchStarFragment);
            fragmentTransaction.commit();
        }
    }

    @Override
    public void onBackPressed() {
        // The default Back handling runs first, and the fragment's own onBackPressed hook is
        // called only after it.
        super.onBackPressed();
        if(searchStarFragment != null){
            searchStarFragment.onBackPressed();
        }
    }
}
