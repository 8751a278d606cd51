/*
 * Binds one followed Movie to each list row, showing its title, update progress, a relative update
 * time or a finished label, and a cover image loaded with Glide. BaseAdapterHelper calls convert
 * once per row with the row's MyViewHolder, item and position. Tapping a row opens
 * IdolMoviesDetailActivity with the movie's id under "collectionId".
 */
package com.ixrivex.android.activity.main.movie;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.ixrivex.android.R;
import com.ixrivex.android.apis.bean.Movie;
import com.ixrivex.android.refactor.base.BaseAdapterHelper;
import com.ixrivex.android.refactor.base.MyViewHolder;
import com.ixrivex.android.util.StringUtil;
import com.ixrivex.android.util.logger.Logger;

import java.util.List;

/**
 * Display all followed movies.
 */
public class IdolMoviesLibraryUserFollowedAdapter extends BaseAdapterHelper<Movie> {

    public static final String TAG = "IdolMoviesLibraryUserFollowedAdapter";
    private Context context;

    public IdolMoviesLibraryUserFollowedAdapter(Context context, List<Movie> mDatas, int layoutId) {
        super(context, mDatas, layoutId);
        // Kept separately from super so convert can load covers with Glide and start the detail
        // activity from the click listener.
        this.context = context;
    }

    @Override
    public void convert(MyViewHolder helper, final Movie item, int position) {
        // Concatenating with "" always yields a String, so a null title is shown as the text
        // "null".
        helper.setText(R.id.tv_movie_title, "" + item.getTitle());

        // Type 5 hides the progress line; every other type shows update_desc_str.
        if (item.getType() == 5) {
            helper.setVisibility(R.id.tv_update_progress, View.GONE);
        } else {
            helper.setVisibility(R.id.tv_update_progress, View.VISIBLE);
            helper.setText(R.id.tv_update_progress, "" + item.getUpdate_desc_str());
        }

        //更新时间
        String live_date_str = Long.toString(System.currentTimeMillis());
        // update_time is parsed as a long with Long.parseLong, so a non-numeric value throws
        // NumberFormatException. The current time is turned into a string and parsed back to pass
        // both values as longs.
        if (item.getUpdate_time() != null) {
            helper.setText(R.id.tv_update_date, StringUtil.friendlyTimeBefor(Long.parseLong(item.getUpdate_time()), Long.parseLong(live_date_str)));
        }

        // Only the first row hides the view with id "view"; INVISIBLE keeps its space in the
        // layout.
        if (position == 0) {
            helper.setVisibility(R.id.view, View.INVISIBLE);
        } else {
            helper.setVisibility(R.id.view, View.VISIBLE);
        }

        // Phase 2 swaps the update date for the finished label. Both toggles use INVISIBLE, so the
        // row height stays the same.
        if (item.getPhase() == 2) {
            helper.setVisibility(R.id.tv_update_date, View.INVISIBLE);
            helper.setVisibility(R.id.tv_update_state_finish, View.VISIBLE);
        } else {
            helper.setVisibility(R.id.tv_update_date, View.VISIBLE);
            helper.setVisibility(R.id.tv_update_state_finish, View.INVISIBLE);
        }

        // Both the cover and its origin_pic must be non-null before Glide loads anything into
        // iv_movie_cover.
        if (item.getCover() != null && item.getCover().getOrigin_pic() != null) {
            Logger.LOG(TAG, ">>>>>>++++++getOrigin_pic ==" + item.getCover().getOrigin_pic());
            Glide.with(context).load(item.getCover().getOrigin_pic())
                    .into((ImageView) helper.getView(R.id.iv_movie_cover));

        }

        // The listener captures the final item, so each row opens its own movie.
        // FLAG_ACTIVITY_NEW_TASK is needed when the context is not an Activity.
        helper.setOnClickListener(R.id.rl_root, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent mIntent = new Intent();
                mIntent.setClass(context, IdolMoviesDetailActivity.class);
                mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                Bundle mBundle = new Bundle();
                mBundle.putString("collectionId", item.get_id());
                mIntent.putExtras(mBundle);
                context.startActivity(mIntent);
            }
        });
    }

}
