/*
 * Builds one flat row list for a RecyclerView out of header sections and the adapter's entries,
 * and keeps a side index in step with it. Setting the adapter, adding a header or changing the
 * sign, letter or compare option calls rebuild, which groups entries by the first letter of their
 * pinyin initials, sorts each group by the compare mode, lays out title, header and content rows,
 * and records the row where each section starts. RealAdapter makes and binds view holders by
 * handing each row to the user's adapters, and IndexBar maps a touch to a mark and through
 * scrollToSection to its recorded row.
 */
package com.ixrivex.android.widget.indexablerv;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * A list grouped under the first letter of each entry's name (pinyin initial for Chinese), with a
 * title row per letter, optional header sections on top, and a side index on the right: touching
 * a letter scrolls to its section and shows the letter large in the middle.
 */
public class IndexableLayout extends FrameLayout {
    /** Sort by the pinyin initials of the whole name within each letter. */
    public static final int MODE_FAST = 0;
    /** Sort by the whole name within each letter. */
    public static final int MODE_ALL_LETTERS = 1;
    /** Keep the given order within each letter. */
    public static final int MODE_NONE = 2;

    /**
     * "#" is both the group key for entries whose initials are empty or start with '#' and that
     * group's mark in the side index.
     */
    private static final String INDEX_SIGN = "#";
    /**
     * Title and content rows take the two highest int view types; a header adapter's
     * getItemViewType must avoid both, since RealAdapter checks these two before it looks at the
     * headers.
     */
    private static final int TYPE_TITLE = Integer.MAX_VALUE;
    private static final int TYPE_CONTENT = Integer.MAX_VALUE - 1;

    private final RecyclerView mRecycler;
    private final IndexBar mIndexBar;
    private final TextView mCenterOverlay;
    private final RealAdapter mRealAdapter = new RealAdapter();
    /**
     * Header sections appear above the lettered ones, in the order they were added.
     */
    private final List<IndexableHeaderAdapter> mHeaderAdapters = new ArrayList<>();
    /**
     * Null until setAdapter; until then rebuild lays out only the header rows, without their title
     * rows.
     */
    private IndexableAdapter mAdapter;

    private boolean mSticky = true;
    private boolean mIndexSignFirst;
    private boolean mShowAllLetter = true;
    private int mCompareMode = MODE_FAST;

    public IndexableLayout(Context context) {
        this(context, null);
    }

    public IndexableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRecycler = new RecyclerView(context);
        mRecycler.setVerticalScrollBarEnabled(false);
        // Children are added as list, bar, overlay, and FrameLayout draws them in that order, so
        // the overlay lies over both and the bar over the list's right edge.
        addView(mRecycler, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        mIndexBar = new IndexBar(context);
        LayoutParams barParams = new LayoutParams(dp(24), LayoutParams.MATCH_PARENT);
        barParams.gravity = Gravity.END | Gravity.CENTER_VERTICAL;
        addView(mIndexBar, barParams);

        mCenterOverlay = new TextView(context);
        mCenterOverlay.setTextColor(Color.WHITE);
        mCenterOverlay.setTextSize(TypedValue.COMPLEX_UNIT_SP, 36);
        mCenterOverlay.setGravity(Gravity.CENTER);
        GradientDrawable overlayBg = new GradientDrawable();
        overlayBg.setColor(0x99000000);
        overlayBg.setCornerRadius(dp(8));
        mCenterOverlay.setBackgroundDrawable(overlayBg);
        mCenterOverlay.setVisibility(GONE);
        LayoutParams overlayParams = new LayoutParams(dp(70), dp(70));
        overlayParams.gravity = Gravity.CENTER;
        addView(mCenterOverlay, overlayParams);
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        mRecycler.setLayoutManager(layoutManager);
    }

    public <T extends IndexableEntity> void setAdapter(IndexableAdapter<T> adapter) {
        mAdapter = adapter;
        // The observer lets IndexableAdapter.setDatas and notifyDataSetChanged rebuild the rows;
        // it is set before the first rebuild runs.
        adapter.setDataObserver(new Runnable() {
            @Override
            public void run() {
                rebuild();
            }
        });
        mRecycler.setAdapter(mRealAdapter);
        rebuild();
    }

    public <T> void addHeaderAdapter(IndexableHeaderAdapter<T> adapter) {
        mHeaderAdapters.add(adapter);
        rebuild();
    }

    /** The touched letter is shown large in the middle of the list (the only overlay here). */
    public void setOverlayStyle_Center() {
        mCenterOverlay.setVisibility(GONE);
    }

    /** Whether the current section's title should stay pinned at the top (not drawn here). */
    public void setStickyEnable(boolean enable) {
        mSticky = enable;
    }

    /** Whether the '#' section (names that start with no letter) comes first rather than last. */
    public void setIndexSignFirst(boolean indexSignFirst) {
        mIndexSignFirst = indexSignFirst;
        rebuild();
    }

    /** Whether the side index lists every letter, or only the letters that have entries. */
    public void showAllLetter(boolean show) {
        mShowAllLetter = show;
        rebuild();
    }

    public void setCompareMode(int mode) {
        mCompareMode = mode;
        rebuild();
    }

    public RecyclerView getRecyclerView() {
        return mRecycler;
    }

    @SuppressWarnings("unchecked")
    private void rebuild() {
        // All three collections are made new on each rebuild and handed to the adapter and bar, so
        // nothing from an earlier build remains.
        List<Row> rows = new ArrayList<>();
        List<String> barLetters = new ArrayList<>();
        Map<String, Integer> sectionPositions = new LinkedHashMap<>();

        for (IndexableHeaderAdapter header : mHeaderAdapters) {
            // Headers that share an index title get one mark, pointing at the first of them.
            if (header.getIndexTitle() != null && !sectionPositions.containsKey(header.getIndexTitle())) {
                sectionPositions.put(header.getIndexTitle(), rows.size());
                barLetters.add(header.getIndexTitle());
            }
            // The title row is left out while no adapter is set, since its view holder comes from
            // mAdapter.
            if (header.getSuspensionTag() != null && mAdapter != null) {
                rows.add(Row.title(header.getSuspensionTag()));
            }
            List<Object> datas = header.getDatas();
            // A header row's originalPosition is its index within that header's own data.
            for (int i = 0; i < datas.size(); i++) {
                rows.add(Row.header(header, datas.get(i), i));
            }
        }

        if (mAdapter != null) {
            // Keys compare in plain String order, except "#", which goes before or after every
            // other key according to mIndexSignFirst.
            TreeMap<String, List<Row>> groups = new TreeMap<>(new Comparator<String>() {
                @Override
                public int compare(String a, String b) {
                    if (a.equals(b)) {
                        return 0;
                    }
                    if (a.equals(INDEX_SIGN)) {
                        return mIndexSignFirst ? -1 : 1;
                    }
                    if (b.equals(INDEX_SIGN)) {
                        return mIndexSignFirst ? 1 : -1;
                    }
                    return a.compareTo(b);
                }
            });
            List<IndexableEntity> items = mAdapter.getItems();
            for (int i = 0; i < items.size(); i++) {
                IndexableEntity entity = items.get(i);
                String field = entity.getFieldIndexBy();
                // The entity gets its pinyin written back on every rebuild.
                String pinyin = PinyinUtil.getInitials(field);
                entity.setFieldPinyinIndexBy(pinyin);
                // Only the first character becomes the group key: initials starting with 'Z' go
                // under "Z", while empty initials or ones starting with '#' go under "#".
                String letter = pinyin.length() > 0 && pinyin.charAt(0) != '#' ? pinyin.substring(0, 1) : INDEX_SIGN;
                List<Row> group = groups.get(letter);
                if (group == null) {
                    group = new ArrayList<>();
                    groups.put(letter, group);
                }
                // originalPosition is the entry's index in the adapter's list.
                Row row = Row.content(entity, i);
                // MODE_ALL_LETTERS sorts by the raw field, with null as empty; the other modes
                // keep the initials as key, which MODE_NONE never reads.
                row.sortKey = mCompareMode == MODE_ALL_LETTERS ? (field == null ? "" : field) : pinyin;
                group.add(row);
            }
            // With every letter shown, the bar lists header titles, then "#" and A to Z in the
            // chosen order, including letters with no entries; those get no section position.
            if (mShowAllLetter) {
                if (mIndexSignFirst) {
                    barLetters.add(INDEX_SIGN);
                }
                for (char c = 'A'; c <= 'Z'; c++) {
                    barLetters.add(String.valueOf(c));
                }
                if (!mIndexSignFirst) {
                    barLetters.add(INDEX_SIGN);
                }
            }
            for (Map.Entry<String, List<Row>> entry : groups.entrySet()) {
                List<Row> group = entry.getValue();
                // Collections.sort is stable, so entries with equal keys, and all entries in
                // MODE_NONE, keep the order of the adapter's list.
                if (mCompareMode != MODE_NONE) {
                    Collections.sort(group, new Comparator<Row>() {
                        @Override
                        public int compare(Row a, Row b) {
                            return a.sortKey.compareTo(b.sortKey);
                        }
                    });
                }
                // The position points at the group's title row, so a jump brings the title into
                // view.
                sectionPositions.put(entry.getKey(), rows.size());
                if (!mShowAllLetter) {
                    barLetters.add(entry.getKey());
                }
                rows.add(Row.title(entry.getKey()));
                rows.addAll(group);
            }
        }
        // currentPosition numbers only content rows in display order, skipping titles and headers:
        // title A, two entries, title B, one entry gives 0, 1 and 2.
        int contentIndex = 0;
        for (Row row : rows) {
            if (row.type == Row.CONTENT) {
                row.currentPosition = contentIndex++;
            }
        }
        mRealAdapter.setRows(rows);
        mIndexBar.setLetters(barLetters, sectionPositions);
    }

    /**
     * The overlay shows the letter even when it has no section, as for an empty letter from the
     * full alphabet; then the list does not move.
     */
    private void scrollToSection(String letter, Integer position) {
        mCenterOverlay.setText(letter);
        mCenterOverlay.setVisibility(VISIBLE);
        if (position == null) {
            return;
        }
        RecyclerView.LayoutManager layoutManager = mRecycler.getLayoutManager();
        // With a LinearLayoutManager, offset 0 puts the section's title at the very top; other
        // managers only scroll until the row is visible.
        if (layoutManager instanceof LinearLayoutManager) {
            ((LinearLayoutManager) layoutManager).scrollToPositionWithOffset(position, 0);
        } else {
            mRecycler.scrollToPosition(position);
        }
    }

    private int dp(float value) {
        // Converts dp to pixels; the cast drops any fraction.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * A title row uses title; content and header rows use data and originalPosition; only header
     * rows set header; currentPosition and sortKey matter only for content rows.
     */
    private static class Row {
        static final int TITLE = 0;
        static final int CONTENT = 1;
        static final int HEADER = 2;

        int type;
        String title;
        Object data;
        IndexableHeaderAdapter header;
        int originalPosition;
        int currentPosition;
        String sortKey = "";

        static Row title(String title) {
            Row row = new Row();
            row.type = TITLE;
            row.title = title;
            return row;
        }

        static Row content(Object data, int originalPosition) {
            Row row = new Row();
            row.type = CONTENT;
            row.data = data;
            row.originalPosition = originalPosition;
            return row;
        }

        static Row header(IndexableHeaderAdapter header, Object data, int originalPosition) {
            Row row = new Row();
            row.type = HEADER;
            row.header = header;
            row.data = data;
            row.originalPosition = originalPosition;
            return row;
        }
    }

    private class RealAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private List<Row> mRows = new ArrayList<>();

        void setRows(List<Row> rows) {
            // The list is taken as given, not copied, and every row is bound again.
            mRows = rows;
            notifyDataSetChanged();
        }

        @Override
        public int getItemViewType(int position) {
            Row row = mRows.get(position);
            if (row.type == Row.TITLE) {
                return TYPE_TITLE;
            }
            if (row.type == Row.CONTENT) {
                return TYPE_CONTENT;
            }
            // Header rows take their view type from their own header adapter.
            return row.header.getItemViewType();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == TYPE_TITLE) {
                return mAdapter.onCreateTitleViewHolder(parent);
            }
            if (viewType == TYPE_CONTENT) {
                return mAdapter.onCreateContentViewHolder(parent);
            }
            // The first header whose view type matches makes the holder, so headers sharing a type
            // would all get the first one's holders.
            for (IndexableHeaderAdapter header : mHeaderAdapters) {
                if (header.getItemViewType() == viewType) {
                    return header.onCreateContentViewHolder(parent);
                }
            }
            throw new IllegalStateException("no header adapter for view type " + viewType);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            final Row row = mRows.get(position);
            if (row.type == Row.TITLE) {
                mAdapter.onBindTitleViewHolder(holder, row.title);
                // Title rows take no taps.
                holder.itemView.setOnClickListener(null);
            } else if (row.type == Row.CONTENT) {
                mAdapter.onBindContentViewHolder(holder, (IndexableEntity) row.data);
                // The listener is looked up at tap time, so one set after binding still applies;
                // row is captured, so a tap reports the row this holder was last bound to.
                holder.itemView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        IndexableAdapter.OnItemContentClickListener listener = mAdapter.getOnItemContentClickListener();
                        if (listener != null) {
                            listener.onItemClick(v, row.originalPosition, row.currentPosition, row.data);
                        }
                    }
                });
            } else {
                row.header.onBindContentViewHolder(holder, row.data);
                holder.itemView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        IndexableHeaderAdapter.OnItemHeaderClickListener listener = row.header.getOnItemHeaderClickListener();
                        if (listener != null) {
                            listener.onItemClick(v, row.originalPosition, row.data);
                        }
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            return mRows.size();
        }
    }

    /** The side index: the letters drawn top to bottom; touching one jumps to its section. */
    private class IndexBar extends View {
        private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private List<String> mLetters = new ArrayList<>();
        private Map<String, Integer> mPositions = new LinkedHashMap<>();

        IndexBar(Context context) {
            super(context);
            mPaint.setColor(0xFF666666);
            mPaint.setTextAlign(Paint.Align.CENTER);
            mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11, getResources().getDisplayMetrics()));
        }

        void setLetters(List<String> letters, Map<String, Integer> positions) {
            mLetters = letters;
            mPositions = positions;
            // With no marks the bar is hidden, and its touch handler ignores input.
            setVisibility(letters.isEmpty() ? GONE : VISIBLE);
            invalidate();
        }

        /**
         * Each mark gets 1.5 times the text size, shrunk so all marks fit the height: with 33 px
         * text and 27 marks, a 1600 px bar gives 49.5 px each and an 800 px bar about 29.6.
         */
        private float itemHeight() {
            float max = mPaint.getTextSize() * 1.5f;
            return mLetters.isEmpty() ? max : Math.min(max, getHeight() / (float) mLetters.size());
        }

        /**
         * Centers the column: 27 marks of 49.5 px on a 1600 px bar leave a top of (1600 − 1336.5)
         * / 2 = 131.75.
         */
        private float top() {
            return (getHeight() - itemHeight() * mLetters.size()) / 2f;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float itemHeight = itemHeight();
            float top = top();
            for (int i = 0; i < mLetters.size(); i++) {
                // ascent is negative, so subtracting ascent and descent centers the glyphs
                // vertically in their slot.
                float baseline = top + itemHeight * i + (itemHeight - mPaint.ascent() - mPaint.descent()) / 2f;
                canvas.drawText(mLetters.get(i), getWidth() / 2f, baseline, mPaint);
            }
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (mLetters.isEmpty()) {
                return false;
            }
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                case MotionEvent.ACTION_MOVE:
                    // Example: y 200 with top 131.75 and slot height 49.5 gives 68.25 / 49.5, cut
                    // to 1, the second mark; touches above or below the column are clamped to the
                    // first or last mark.
                    int index = (int) ((event.getY() - top()) / itemHeight());
                    index = Math.max(0, Math.min(mLetters.size() - 1, index));
                    String letter = mLetters.get(index);
                    scrollToSection(letter, mPositions.get(letter));
                    return true;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // Lifting the finger only hides the overlay; the list stays at the last
                    // section reached.
                    mCenterOverlay.setVisibility(GONE);
                    return true;
            }
            return super.onTouchEvent(event);
        }
    }
}
