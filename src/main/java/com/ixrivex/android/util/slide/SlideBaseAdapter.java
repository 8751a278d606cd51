/*
 * Coordinates slide-open rows for a list adapter: bindSlideState attaches a state listener to a
 * row view that implements ISlide, and click listeners to the child views named by
 * getBindOnClickViewsIds, while openSlides tracks which rows have reported themselves open. A row
 * about to open closes every other open row, and a scroll closes them all. A foreground tap while
 * any row is open only closes the open rows instead of reporting an item click. bindSlidePosition
 * must be called for each reuse of a row view so that the position reported with a click is the
 * current one.
 */
package com.ixrivex.android.util.slide;

import android.view.View;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import java.util.HashSet;
import java.util.Set;

/**
 * Base of list adapters whose rows slide open ({@link SlideTouchView}): keeps at most one row open,
 * closes open rows when the list scrolls, and reports clicks on the foreground (item click) and on the
 * views whose ids getBindOnClickViewsIds names (e.g. delete).
 */
public abstract class SlideBaseAdapter extends BaseAdapter implements ISlideAdapter {

    /**
     * Rows that have reported onOpened and not yet onClosed; a HashSet, so a row reported open
     * twice is held once.
     */
    private final Set<ISlide> openSlides = new HashSet<>();
    private OnClickSlideItemListener onClickSlideItemListener;

    public SlideBaseAdapter() {
        super();
    }

    /** Closes any open row as soon as the list starts scrolling. */
    public void setupListView(AbsListView listView) {
        // Replaces any scroll listener already set on the list.
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollState != SCROLL_STATE_IDLE) {
                    closeAll();
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
    }

    @Override
    public void bindSlideState(View view) {
        if (!(view instanceof ISlide)) {
            return;
        }
        final ISlide slide = (ISlide) view;
        slide.setOnSlideStateListener(new SlideStateListener<ISlide>() {
            @Override
            public void beforeOpen(ISlide source) {
                // Iterates over a copy because close() on another row can call back into onClosed,
                // which removes from openSlides during the loop.
                for (ISlide other : openSlides.toArray(new ISlide[0])) {
                    if (other != source) {
                        other.close();
                    }
                }
            }

            @Override
            public void clamping(ISlide source) {
            }

            @Override
            public void onOpened(ISlide source) {
                openSlides.add(source);
            }

            @Override
            public void onClosed(ISlide source) {
                openSlides.remove(source);
            }

            @Override
            public void onForegroundViewClick(ISlide source, View view) {
                // A tap on the foreground while some row is open is taken as a request to close,
                // so the item click is swallowed; the next tap, with nothing open, is reported.
                if (!openSlides.isEmpty()) {
                    closeAll();
                    return;
                }
                if (onClickSlideItemListener != null) {
                    onClickSlideItemListener.onItemClick(source, view, source.getPostion());
                }
            }
        });
        // A null array means no child views get click handlers; ids not found in this row are
        // skipped.
        int[] ids = getBindOnClickViewsIds();
        if (ids == null) {
            return;
        }
        for (int id : ids) {
            View child = view.findViewById(id);
            if (child == null) {
                continue;
            }
            child.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onClickSlideItemListener != null) {
                        // The position is read at click time, not bind time, so a recycled row
                        // reports the position last set by bindSlidePosition.
                        onClickSlideItemListener.onClick(slide, v, slide.getPostion());
                    }
                }
            });
        }
    }

    @Override
    public void bindSlidePosition(View view, int position) {
        if (view instanceof ISlide) {
            ((ISlide) view).setPostion(position);
        }
    }

    @Override
    public void closeAll() {
        for (ISlide slide : openSlides.toArray(new ISlide[0])) {
            slide.close();
        }
        // Cleared explicitly because a smooth close reports onClosed only after its animation
        // ends, so the set would otherwise still hold rows that are closing.
        openSlides.clear();
    }

    @Override
    public void setOnClickSlideItemListener(OnClickSlideItemListener listener) {
        this.onClickSlideItemListener = listener;
    }
}
