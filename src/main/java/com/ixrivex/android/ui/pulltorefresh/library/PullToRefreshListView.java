/*
 * Supplies a ListView as the refreshable view and shifts the positions its item click listener
 * receives.
 */
package com.ixrivex.android.ui.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

/**
 * Pull-to-refresh ListView.
 */
public class PullToRefreshListView extends PullToRefreshAdapterViewBase<ListView> {

    public PullToRefreshListView(Context context) {
        super(context);
    }

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected ListView createRefreshableView(Context context, AttributeSet attrs) {
        // The AttributeSet isn't passed on, so XML attributes apply to the container, not to the
        // list.
        ListView listView = new ListView(context);
        listView.setId(android.R.id.list);
        return listView;
    }

    /** The library's list holds its loading header at position 0: the positions its item clicks report count it. */
    @Override
    public void setOnItemClickListener(final AdapterView.OnItemClickListener listener) {
        super.setOnItemClickListener(listener == null ? null : new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Each position is raised by one before the caller sees it, so a click on row 2
                // arrives as 3; a null listener is passed on as null.
                listener.onItemClick(parent, view, position + 1, id);
            }
        });
    }
}
