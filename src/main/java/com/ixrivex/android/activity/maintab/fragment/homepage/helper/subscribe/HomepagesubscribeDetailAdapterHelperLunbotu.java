/*
 * Attaches the click handlers for a row whose views arrive in
 * MainFragmentMainsubscribeLunbotuViewHolder; convert sets no text, image or visibility and only
 * wires listeners. The left title calls the adapter's startLunbotusmooth once the captured list
 * holds enough items, and the right title passes RecommendTopicActivity to JumpUtil.jumpNonData.
 */
package com.ixrivex.android.activity.maintab.fragment.homepage.helper.subscribe;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrivex.android.activity.maintab.fragment.social.subscribe.MainFragmentMainsubscribe;
import com.ixrivex.android.activity.maintab.fragment.social.subscribe.MainFragmentMainsubscribeAdapter;
import com.ixrivex.android.activity.maintab.fragment.social.subscribe.RecommendTopicActivity;
import com.ixrivex.android.apis.bean.Idolsubscribe;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.logger.Logger;
import com.ixrivex.android.util.view.GalleryView;

import java.util.ArrayList;

public class HomepagesubscribeDetailAdapterHelperLunbotu {
    public static final String TAG = HomepagesubscribeDetailAdapterHelperLunbotu.class.getSimpleName();

    /**
     * Plain holder whose public fields are filled before convert is called; convert dereferences
     * the root and both title layouts without null checks, so those three must be set.
     */
    public static class MainFragmentMainsubscribeLunbotuViewHolder{
        //主
        public RelativeLayout rootViewRelativeLayout;
        public RelativeLayout subscribeHomePageRelativeLayout;
        public RelativeLayout subscribeHomePageTitleLeftRelativeLayout;
        public TextView subscribeHomePageTitleLeftTextView;
        public ProgressBar subscribeHomePageTitleLeftProgressBar;
        public RelativeLayout subscribeHomePageTitlerightRelativeLayout;
        public TextView subscribeHomePageTitlerightTextView;

        public LinearLayout subscribeLunbotuLinearLayout;

        public View viewLineTop;
        public View viewLineLeft;
        public View viewLineRight;
        public View viewLineBottom;
        public View viewLineBottomDivider;
        public GalleryView galleryViewLeft;
        public GalleryView galleryViewMiddle;
        public GalleryView galleryViewRight;

    }
    /**
     * The list is captured by reference, so the size test in the left-title handler sees the list
     * as it is at the moment of the tap, not as it was when convert ran.
     */
    public static void convert(final Context context, final MainFragmentMainsubscribe mainFragmentMainsubscribe, final MainFragmentMainsubscribeAdapter mainFragmentMainsubscribeAdapter, boolean isLoadImage, MainFragmentMainsubscribeLunbotuViewHolder mainFragmentMainsubscribeLunbotuViewHolder, ArrayList<Idolsubscribe> idolsubscribeArrayList) {

        Logger.LOG(TAG, ">>>>>>++++++++++++convert>>>>>>");

        //root RelativeLayout
        mainFragmentMainsubscribeLunbotuViewHolder.rootViewRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only logs, but registering any click listener makes the root clickable in
                // Android, so taps on the bare row are consumed here.
                Logger.LOG(TAG, ">>>>>>++++++rootViewRelativeLayout onClick>>>>>>");

            }
        });

        //subscribeHomePageTitleLeftRelativeLayout
        mainFragmentMainsubscribeLunbotuViewHolder.subscribeHomePageTitleLeftRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Logger.LOG(TAG, ">>>>>>++++++subscribeHomePageTitlerightRelativeLayout onClick>>>>>>");
                // Needs a non-null fragment and a list of at least six items; a null list or one
                // of five items leaves things unchanged, and the else branch writes the same log
                // line for a null list as for a short one.
                if (mainFragmentMainsubscribe!=null){
                    Logger.LOG(TAG, ">>>>>>++++++mainFragmentMainsubscribe !=null>>>>>>");
                    if (idolsubscribeArrayList!=null && idolsubscribeArrayList.size() >= 6) {
                        Logger.LOG(TAG, ">>>>>>++++++idolsubscribeArrayList.size ==" + idolsubscribeArrayList.size());
                        mainFragmentMainsubscribeAdapter.startLunbotusmooth();
                    }else {
                        Logger.LOG(TAG, ">>>>>>++++++idolsubscribeArrayList.size ==0>>>>>>");
                    }
                }else {
                    Logger.LOG(TAG, ">>>>>>++++++mainFragmentMainsubscribe ==null>>>>>>");
                }
            }
        });

        //subscribeHomePageTitlerightRelativeLayout
        mainFragmentMainsubscribeLunbotuViewHolder.subscribeHomePageTitlerightRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Logger.LOG(TAG, ">>>>>>++++++subscribeHomePageTitlerightRelativeLayout onClick>>>>>>");

                // The context handed to convert is used here, whereas the other helpers in this
                // package start their activities from the application context.
                JumpUtil.jumpNonData(context, RecommendTopicActivity.class);
            }
        });
    }

}
