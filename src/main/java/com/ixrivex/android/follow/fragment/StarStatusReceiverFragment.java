/*
 * Base fragment that listens, from onCreate to onDestroy, for the "idol_follow_state_changed_new"
 * broadcast and turns it into follow or unfollow callbacks. The receiver reads a star item, a
 * follow type and a status code from the intent extras, then picks the follow or unfollow path by
 * type. The status code becomes a FollowStatus or UnFollowStatus, which goes to the abstract
 * method a subclass implements. Registration and unregistration both go through the hosting
 * activity, so getActivity() must return it at both points.
 */
package com.ixrivex.android.follow.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;

import com.ixrivex.android.activity.main.base.BaseFragment;
import com.ixrivex.android.apis.bean.StarInfoListItem;
import com.ixrivex.android.follow.entity.FollowStatus;
import com.ixrivex.android.follow.entity.UnFollowStatus;

public abstract class StarStatusReceiverFragment extends BaseFragment {

    private BroadcastReceiver mRefreshDataReceiver;

    /**
     * Extra keys a sender has to use when putting the star item, follow type and status into the
     * broadcast intent.
     */
    public static String STAR_INFO_FIELD = "StarInfoListItem";
    public static String FOLLOW_TYPE_FIELD = "FollowType";
    public static String STATUS_FIELD = "status";

    /**
     * Values of the follow-type extra; they choose which setter below runs.
     */
    public static final int FOLLOW = 0x1;
    public static final int UN_FOLLOW = 0x2;

    /**
     * Values of the status extra, which the two setters below turn into status objects.
     */
    public static final int STATUS_ING = 0x1;
    public static final int STATUS_SUCCESS = 0x2;
    public static final int STATUS_SUCCESS_MERGED = 0x3;
    public static final int STATUS_ERROR = 0x4;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBroadcastListener();
    }

    private void initBroadcastListener() {
        IntentFilter mIntentFilter = new IntentFilter();
        mIntentFilter.addAction("idol_follow_state_changed_new");

        mRefreshDataReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                Log.d("followTime","onReceive() star time " + System.currentTimeMillis());

                String action = intent.getAction();
                if("idol_follow_state_changed_new".equals(action)){

                    StarInfoListItem starInfoListItem = intent.getParcelableExtra(STAR_INFO_FIELD);
                    // A missing type or status reads as 0, which matches no case, so such a
                    // broadcast causes no callback.
                    int followType = intent.getIntExtra(FOLLOW_TYPE_FIELD, 0);
                    int status = intent.getIntExtra(STATUS_FIELD, 0);
                    // Broadcasts without a star item are dropped before any callback.
                    if(starInfoListItem != null){

                        switch (followType){

                            case FOLLOW:

                                setFollowStarStatus(starInfoListItem, status);
                                break;

                            case UN_FOLLOW:

                                setUnFollowStarStatus(starInfoListItem, status);
                                break;
                        }
                    }
                }
                Log.d("followTime","onReceive() end time " + System.currentTimeMillis());
            }
        };
        // Registered against the activity, so onDestroy must unregister from that same activity.
        // Each subclass instance registers its own receiver.
        getActivity().registerReceiver(mRefreshDataReceiver, mIntentFilter);
    }

    private void setFollowStarStatus(StarInfoListItem starInfoListItem, int status) {

        // The four codes map one to one, so STATUS_SUCCESS_MERGED (3) yields new FollowStatus(3).
        // Any other value produces no callback.
        switch (status){
            case STATUS_ING:

                followStarStatus(starInfoListItem, new FollowStatus(1));
                break;

            case STATUS_SUCCESS:

                followStarStatus(starInfoListItem, new FollowStatus(2));
                break;

            case STATUS_SUCCESS_MERGED:

                followStarStatus(starInfoListItem, new FollowStatus(3));
                break;

            case STATUS_ERROR:

                followStarStatus(starInfoListItem, new FollowStatus(4));
                break;
        }
    }

    private void setUnFollowStarStatus(StarInfoListItem starInfoListItem, int status) {

        // Only three codes are handled here, and STATUS_ERROR (4) becomes UnFollowStatus(3), so
        // the numbers differ from the follow path. STATUS_SUCCESS_MERGED and any other value
        // produce no callback.
        switch (status){
            case STATUS_ING:

                unFollowStarStatus(starInfoListItem, new UnFollowStatus(1));
                break;

            case STATUS_SUCCESS:

                unFollowStarStatus(starInfoListItem, new UnFollowStatus(2));
                break;

            case STATUS_ERROR:

                unFollowStarStatus(starInfoListItem, new UnFollowStatus(3));
                break;
        }
    }

    /**
     * Called from onReceive, which for a receiver registered without a handler runs on the main
     * thread, so implementations should return quickly.
     */
    public abstract void followStarStatus(StarInfoListItem starInfoListItem, FollowStatus followStatus);
    public abstract void unFollowStarStatus(StarInfoListItem starInfoListItem, UnFollowStatus unFollowStatus);

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Balances the registration in onCreate; without it the activity would keep the receiver
        // and, through it, this fragment.
        getActivity().unregisterReceiver(mRefreshDataReceiver);
    }
}
