package com.ixrivex.android.manager;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * Watches a RecyclerView and asks its subject for the next page once the list is scrolled down to
 * its last few rows, unless the subject is already loading or has reached the end. Each scroll
 * also tells the subject the first visible row.
 */
public class LoadMoreDelegate {
    /** Rows left below the last visible one when the next page is asked for. */
    private static final int VISIBLE_THRESHOLD = 1;

    private final LoadMoreSubject loadMoreSubject;

    public LoadMoreDelegate(LoadMoreSubject loadMoreSubject) {
        this.loadMoreSubject = loadMoreSubject;
    }

    public void attach(RecyclerView recyclerView) {
        recyclerView.addOnScrollListener(new EndlessScrollListener(loadMoreSubject));
    }

    private static class EndlessScrollListener extends RecyclerView.OnScrollListener {
        private final LoadMoreSubject loadMoreSubject;

        EndlessScrollListener(LoadMoreSubject loadMoreSubject) {
            this.loadMoreSubject = loadMoreSubject;
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            if (!(layoutManager instanceof LinearLayoutManager)) {
                return;
            }
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
            int firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
            loadMoreSubject.onScrolled(firstVisibleItemPosition);
            // Only a downward scroll can reach the end of the list.
            if (dy <= 0) {
                return;
            }
            int totalItemCount = linearLayoutManager.getItemCount();
            int lastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition();
            if (!loadMoreSubject.isLoading() && !loadMoreSubject.loadEnd()
                    && lastVisibleItemPosition + VISIBLE_THRESHOLD >= totalItemCount - 1) {
                loadMoreSubject.onLoadMore();
            }
        }
    }

    public interface LoadMoreSubject {
        boolean isLoading();

        boolean loadEnd();

        void onScrolled(int firstVisibleItemPosition);

        void onLoadMore();
    }
}
