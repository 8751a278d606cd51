/*
 * Binds the "followed" row of the movie home list. When the caller signals a data change, convert
 * builds a new adapter over the given movie list, attaches it to the holder's HorizontalListView
 * and notifies it. Otherwise it only logs and leaves the row as it was. The holder just groups the
 * row's views, which the caller fills.
 */
package com.ixrivex.android.activity.main.movie;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrivex.android.apis.bean.Movie;
import com.ixrivex.android.util.logger.Logger;
import com.ixrivex.android.util.view.HorizontalListView;

import java.util.ArrayList;

public class IdolMoviesLibraryActivityNewMainFragmentHomeAdapterHelperFollowed {

    public static final String TAG = "IdolMoviesLibraryActivityNewMainFragmentHomeAdapterHelperFollowed";

    /**
     * The list may be null. It is then logged as size 0 and passed to the adapter unchanged.
     */
    public static void convert(final Context context,final ArrayList<Movie> idolMovieLibraryItemArrayList,
                               HomePageVideoFollowedViewHolder holder,
                               boolean notifyAdapterDatasetChanged,boolean isFragmentInVisiable) {
        Logger.LOG(TAG, ">>>>>>++++++convert>>>>>>");
        Logger.LOG(TAG, ">>>>>>++++++convert idolMovieLibraryItemArrayList ==" + idolMovieLibraryItemArrayList);
        if(notifyAdapterDatasetChanged) {
            Logger.LOG(TAG, ">>>>++++++++notifyAdapterDatasetChanged>>>>>>");
            if(idolMovieLibraryItemArrayList != null) {
                Logger.LOG(TAG, ">>>>++++++++idolMovieLibraryItemArrayList.size == " + idolMovieLibraryItemArrayList.size());
            } else {
                Logger.LOG(TAG, ">>>>++++++++idolMovieLibraryItemArrayList.size == " + 0);
            }

            // A fresh adapter is created on every refresh and replaces whatever adapter the
            // horizontal list view held before.
            IdolMoviesLibraryActivityNewMainFragmentHomeAdapterHelperFollowedAdapter idolMoviesLibraryActivityNewMainFragmentHomeAdapterHelperFollowedAdapter = new IdolMoviesLibraryActivityNewMainFragmentHomeAdapterHelperFollowedAdapter(context,holder.horizontalListView,idolMovieLibraryItemArrayList);
            holder.horizontalListView.setAdapter(idolMoviesLibraryActivityNewMainFragmentHomeAdapterHelperFollowedAdapter);
            // The same list is given both through the constructor and through this setter before
            // notifyDataSetChanged is called.
            idolMoviesLibraryActivityNewMainFragmentHomeAdapterHelperFollowedAdapter.setIdolMovieLibraryItemArrayList(idolMovieLibraryItemArrayList);
            idolMoviesLibraryActivityNewMainFragmentHomeAdapterHelperFollowedAdapter.notifyDataSetChanged();

        } else {
            // Without the flag, the existing adapter and its data stay in place, so a rebind does
            // not reset the row.
            Logger.LOG(TAG, ">>>>++++++++!notifyAdapterDatasetChanged>>>>>>");
        }


    }


    /**
     * A static nested class, so the caller can create it without an outer instance. Its fields are
     * package-private and are assigned by the code that inflates the row.
     */
    public static class HomePageVideoFollowedViewHolder{
        RelativeLayout rootViewRelativeLayout;
        LinearLayout rootViewLinearLayout;

        RelativeLayout videoTitleFollowedRelativeLayout;
        ImageView videoTitleFollowedImageView;
        TextView videoTitleFollowedTextView;
        LinearLayout videoFollowedLinearLayout;
        HorizontalListView horizontalListView;
    }

}
