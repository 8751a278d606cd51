/*
 * Binds the fixed top section of the subscribe square. The root row only logs when tapped, and the
 * bottom title bar opens PopularTopicsActivity through JumpUtil. When the caller signals a change,
 * convert builds a fresh MainFragmentMainsubscribeSquareTitleAdapter over the given list and
 * attaches it to the embedded list view with its scrollbar turned off. The holder class only
 * carries the views that convert touches; its fields are filled in by code in this package before
 * convert runs.
 */
package com.ixrivex.android.activity.maintab.fragment.social.subscribe;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrivex.android.apis.bean.Idolsubscribe;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.logger.Logger;
import com.ixrivex.android.util.view.ListViewInScrollView;

import java.util.ArrayList;

public class MainFragmentMainsubscribeSquareAdapterHelperTop {
    public static final String TAG = "MainFragmentMainsubscribeSquareAdapterHelperTop";
    public MainFragmentMainsubscribeSquareAdapterHelperTop() {
        super();
    }

    /**
     * Both click listeners are set again on every call, which replaces any listener from an
     * earlier call. The adapter is rebuilt only when changed is true, so with false the list view
     * keeps whatever adapter it already had.
     */
    public static void convert(final Context context, final boolean isBusy, final boolean changed, MainFragmentMainsubscribeTopViewHolder mainFragmentMainsubscribeViewHolder, final ArrayList<Idolsubscribe> idolsubscribeItemArrayList,String ifragmentType) {

        Logger.LOG(TAG,">>>>>>++++++++++++convert>>>>>>");
        Logger.LOG(TAG, ">>>>>>++++++++++++isBusy ==" + isBusy);
        Logger.LOG(TAG, ">>>>>>++++++++++++needDatasetChanged ==" + changed);

        mainFragmentMainsubscribeViewHolder.rootViewRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Logger.LOG(TAG, ">>>>>>++++++rootViewRelativeLayout onClick>>>>>>");
            }
        });

        mainFragmentMainsubscribeViewHolder.subscribeTitleBottomRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Logger.LOG(TAG, ">>>>>>++++++subscribeTitleBottomRelativeLayout onClick>>>>>>");
                JumpUtil.jumpNonData(context,PopularTopicsActivity.class);
            }
        });


        // The new adapter holds the passed list by reference, so later edits to that same list
        // object show up once the adapter is notified.
        if(changed){

            MainFragmentMainsubscribeSquareTitleAdapter mainFragmentMainsubscribeHotAdapter = new MainFragmentMainsubscribeSquareTitleAdapter(context, idolsubscribeItemArrayList);
            mainFragmentMainsubscribeViewHolder.listViewInScrollView.setHaveScrollbar(false);
            mainFragmentMainsubscribeViewHolder.listViewInScrollView.setAdapter(mainFragmentMainsubscribeHotAdapter);

        }
    }

    /**
     * convert needs rootViewRelativeLayout, subscribeTitleBottomRelativeLayout and
     * listViewInScrollView to be non-null before it is called.
     */
    public static class MainFragmentMainsubscribeTopViewHolder {
        View viewLineBottom;
        RelativeLayout rootViewRelativeLayout;
        TextView subscribeTitleTextView;
        RelativeLayout subscribeTitleRelativeLayout;
        ListViewInScrollView listViewInScrollView;
        RelativeLayout listViewRelativeLayout;
        TextView subscribeTitleBottomTextView;
        RelativeLayout subscribeTitleBottomRelativeLayout;

    }
}
