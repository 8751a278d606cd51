/*
 * Holds the views of a row made of a root layout, a LinearLayout container and a VideoBanner, and
 * provides a convert step for it.
 */
package com.ixrivex.android.activity.maintab.fragment.homepage.helper.subscribe;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.ixrivex.android.util.banner.VideoBanner;
import com.ixrivex.android.util.logger.Logger;

public class HomepagesubscribeDetailAdapterHelperLunbotuTop {
    public static final String TAG = HomepagesubscribeDetailAdapterHelperLunbotuTop.class.getSimpleName();


    public static class MainFragmentMainsubscribeLunbotuTopViewHolder{
        //主
        public RelativeLayout rootViewRelativeLayout;
        public LinearLayout viewPagerLinearLayout;
        public VideoBanner videoBanner;

    }

    /**
     * Only logs; the holder's banner and layouts are neither configured nor given listeners, so
     * they keep whatever state they already had.
     */
    public static void convert(final Context context, MainFragmentMainsubscribeLunbotuTopViewHolder mainFragmentMainsubscribeLunbotuTopViewHolder) {

        Logger.LOG(TAG, ">>>>>>++++++++++++convert>>>>>>");
    }

}
