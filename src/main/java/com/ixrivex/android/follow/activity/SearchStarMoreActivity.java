/*
 * Hosts the "more results" search screen. It reads five intent extras with SearchStarActivity's
 * keys, passes them to one SearchStarMoreFragment, and forwards Back presses to that fragment.
 */
package com.ixrivex.android.follow.activity;

import android.support.v4.app.FragmentTransaction;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.BaseActivityNew;
import com.ixrivex.android.follow.entity.FollowStarEntity;
import com.ixrivex.android.follow.fragment.SearchStarMoreFragment;

import java.util.ArrayList;

/**
 * 功能描述：搜索 More Activity
 */

public class SearchStarMoreActivity extends BaseActivityNew {

    /**
     * Holds the attached fragment, whether new or restored, so onBackPressed can reach it.
     */
    private SearchStarMoreFragment searchStarMoreFragment;


    @Override
    public int getLayoutId() {
        return R.layout.activity_search_star_more;
    }

    @Override
    protected boolean needFullScreen() {
        return true;
    }

    @Override
    public void initedViews() {
        // Callers must put extras under SearchStarActivity's key names. A missing int reads as 0,
        // and missing strings or lists arrive as null.
        int fromScreen = getIntent().getIntExtra(SearchStarActivity.FROM_SCREEN, 0);
        String keyWord = getIntent().getStringExtra(SearchStarActivity.KEY_WORD);
        String searchType = getIntent().getStringExtra(SearchStarActivity.SEARCH_TYPE);
        ArrayList<FollowStarEntity> followStarList = getIntent().getParcelableArrayListExtra(SearchStarActivity.STAR_LIST);
        ArrayList<FollowStarEntity> searchResultList = getIntent().getParcelableArrayListExtra(SearchStarActivity.SEARCH_RESULT);
        searchStarMoreFragment = (SearchStarMoreFragment) getSupportFragmentManager().findFragmentById(R.id.fl_contentFrame);
        // Only a fresh activity creates the fragment. After recreation the restored fragment keeps
        // its original arguments.
        if (searchStarMoreFragment == null) {
            searchStarMoreFragment = SearchStarMoreFragment.newInstance(fromScreen,keyWord, searchType, followStarList, searchResultList);
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.add(R.id.fl_contentFrame, searchStarMoreFragment);
            fragmentTransaction.commit();
        }
    }

    @Override
    public void onBackPressed() {
        // super runs first, so the activity's default Back handling starts before the fragment
        // hook is called.
        super.onBackPressed();
        if (searchStarMoreFragment != null) {
            searchStarMoreFragment.onBackPressed();
        }
    }
}
