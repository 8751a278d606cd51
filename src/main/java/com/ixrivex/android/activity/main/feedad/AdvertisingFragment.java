/*
 * Base fragment that wires a StarAdPresenter to itself as the ad view. Subclasses supply the star
 * and the feed-ad count, and the presenter is built from them once the activity exists.
 */
package com.ixrivex.android.activity.main.feedad;

import android.os.Bundle;

import com.ixrivex.android.activity.main.base.BaseLazyFragment;
import com.ixrivex.android.apis.bean.StarInfoListItem;
import com.ixrivex.android.util.logger.Logs;

public abstract class AdvertisingFragment extends BaseLazyFragment implements StarAdContract.View{

    /**
     * Obtained from the subclass's setCurrentStar() in onActivityCreated and handed to the
     * presenter.
     */
    private StarInfoListItem mCurrentStar;
    private int feedAdNum;

    protected StarAdPresenter starAdPresenter;

    @Override
    public void setPresenter(StarAdContract.Presenter presenter) {}

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logs.d("onCreate " + getClass().getSimpleName());
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Both abstract hooks are called here, before the presenter exists, so they must not rely
        // on starAdPresenter.
        mCurrentStar = setCurrentStar();
        feedAdNum = setFeedAdNum();
        starAdPresenter = new StarAdPresenter(mCurrentStar, feedAdNum, this, getContext());


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is only created in onActivityCreated, so it can still be null at this
        // point.
        if (starAdPresenter != null) {
            starAdPresenter.destroy();
        }
    }

    @Override
    public boolean isActive() {
        return isAdded();
    }

    public abstract int setFeedAdNum();

    public abstract StarInfoListItem setCurrentStar();

}
