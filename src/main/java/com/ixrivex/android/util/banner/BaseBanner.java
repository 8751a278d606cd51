/*
 * Auto-scrolling carousel: a FrameLayout holding a ViewPager and a row of dots at its bottom.
 * Subclasses turn entities into page views through isAd, createPage and displayPage; build filters
 * the caller's list, records in shown the list index of each page, and installs a new adapter and
 * new dots. Page listeners and clicks receive those list indices, not pager positions. Auto play
 * is a runnable on a main-thread handler, begun by start and resumed after touches, rebuilds and
 * reattach, so settings should be made before start or update.
 */
package com.ixrivex.android.util.banner;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.ixrivex.android.util.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Auto-scrolling picture carousel: a ViewPager over the given entities with a row of dot indicators.
 * Positions handed to the listeners are indices in the list given to setBanners/update.
 * Subclasses say how an entity becomes a page.
 */
abstract class BaseBanner<E> extends FrameLayout {

    /** Banner styles: no indicator; any other style shows the dots. */
    public static final int NOT_INDICATOR = 0;

    /**
     * Milliseconds between automatic turns; setDelayTime falls back to it for zero or negative
     * values.
     */
    private static final int DEFAULT_DELAY = 3000;

    private final ViewPager viewPager;
    private final LinearLayout indicator;
    /**
     * Bound to the main looper so the auto-play runnable moves the ViewPager on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    /** The caller's list, and the indices in it of the entities shown (ads may be left out). */
    private final List<E> entities = new ArrayList<>();
    /**
     * shown.get(pagerPosition) is that page's index in entities; e.g. with [picture, ad, picture]
     * and showAd off, shown is [0, 2], so pager page 1 reports position 2.
     */
    private final List<Integer> shown = new ArrayList<>();

    private boolean showAd = true;
    /**
     * Any value other than NOT_INDICATOR shows the dots when there are at least two pages.
     */
    private int bannerStyle = 1;
    private int indicatorGravity = Gravity.CENTER;
    private int delayTime = DEFAULT_DELAY;
    private boolean autoPlay = true;
    /**
     * playing is true only while the turn runnable is scheduled; started records that start was
     * called and gates auto play on touch, attach and rebuild.
     */
    private boolean playing;
    private boolean started;
    private OnBannerListener bannerListener;
    private ViewPager.OnPageChangeListener pageChangeListener;

    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            int count = shown.size();
            // Ends the chain when playing was cleared after posting or fewer than two pages are
            // shown; only startAutoPlay posts again.
            if (count > 1 && playing) {
                int item = viewPager.getCurrentItem() + 1;
                // Moves forward with animation and wraps from the last page to the first without
                // it; e.g. with 3 pages at item 2, item becomes 3, so it jumps to 0 unanimated.
                viewPager.setCurrentItem(item >= count ? 0 : item, item < count);
                handler.postDelayed(this, delayTime);
            }
        }
    };

    BaseBanner(Context context) {
        this(context, null);
    }

    BaseBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = new LinearLayout(context);
        indicator.setOrientation(LinearLayout.HORIZONTAL);
        int pad = dp(8);
        indicator.setPadding(pad, pad, pad, pad);
        addView(indicator, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        // Translates pager positions into list indices before forwarding to the caller's listener,
        // and moves the highlighted dot on each selection.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (pageChangeListener != null && position < shown.size()) {
                    pageChangeListener.onPageScrolled(shown.get(position), positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                selectIndicator(position);
                dispatchSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (pageChangeListener != null) {
                    pageChangeListener.onPageScrollStateChanged(state);
                }
            }
        });
    }

    /** Whether this entity is an ad page. */
    abstract boolean isAd(E entity);

    /** Makes the page view of the entity, or null when no loader is set. */
    abstract View createPage(Context context, E entity);

    /** Fills the page view of the entity at the given list index. */
    abstract void displayPage(Context context, E entity, int position, View view);

    // ------------------------------------------------------------ settings

    void setEntities(List<? extends E> list) {
        // Copies the caller's list, so its later changes show only after start or update rebuilds;
        // null empties it.
        entities.clear();
        if (list != null) {
            entities.addAll(list);
        }
    }

    public void setShowAd(boolean showAd) {
        this.showAd = showAd;
    }

    public void setBannerStyle(int bannerStyle) {
        this.bannerStyle = bannerStyle;
    }

    public void setIndicatorGravity(int gravity) {
        this.indicatorGravity = gravity;
    }

    public void setDelayTime(int delayTime) {
        // Zero or negative delays fall back to 3000 ms; a new value applies from the next posted
        // turn.
        this.delayTime = delayTime > 0 ? delayTime : DEFAULT_DELAY;
    }

    public void isAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public void setBannerAnimation(ViewPager.PageTransformer transformer) {
        viewPager.setPageTransformer(true, transformer);
    }

    public void setOnBannerListener(OnBannerListener listener) {
        this.bannerListener = listener;
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.pageChangeListener = listener;
    }

    public ViewPager getViewPager() {
        return viewPager;
    }

    // ------------------------------------------------------------ run

    /** Builds the pages from the entities and starts playing; call after the settings. */
    public BaseBanner<E> start() {
        started = true;
        build();
        return this;
    }

    void rebuild(List<? extends E> list) {
        setEntities(list);
        build();
    }

    public void startAutoPlay() {
        // Clearing any queued turn first keeps repeated calls, such as one per touch release, from
        // stacking runnables and speeding up the turns.
        handler.removeCallbacks(next);
        playing = autoPlay && shown.size() > 1;
        if (playing) {
            handler.postDelayed(next, delayTime);
        }
    }

    public void stopAutoPlay() {
        playing = false;
        handler.removeCallbacks(next);
    }

    private void build() {
        // Stops the turns so the runnable does not read shown or the pager while they are
        // replaced.
        stopAutoPlay();
        shown.clear();
        final List<View> pages = new ArrayList<>();
        for (int i = 0; i < entities.size(); i++) {
            E entity = entities.get(i);
            if (entity == null || (!showAd && isAd(entity))) {
                continue;
            }
            View page = createPage(getContext(), entity);
            // Entities with no page get no entry in shown, so shown and pages keep the same length
            // and order.
            if (page == null) {
                continue;
            }
            shown.add(i);
            pages.add(page);
        }
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, final int position) {
                View page = pages.get(position);
                // A page may still sit in an old container; adding a view that already has a
                // parent throws, so it is detached first.
                if (page.getParent() != null) {
                    ((ViewGroup) page.getParent()).removeView(page);
                }
                container.addView(page);
                final int index = shown.get(position);
                // Fills the page each time the pager instantiates it, with the list index rather
                // than the pager position.
                displayPage(getContext(), entities.get(index), index, page);
                page.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (bannerListener != null) {
                            // Reports the list index captured for this page, e.g. 2 for pager page
                            // 1 in the [0, 2] case.
                            bannerListener.OnBannerClick(index, v);
                        }
                    }
                });
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        buildIndicator();
        if (!pages.isEmpty()) {
            viewPager.setCurrentItem(0, false);
            selectIndicator(0);
            // Selects page 0 and reports it directly instead of relying on the pager to call
            // onPageSelected for it.
            dispatchSelected(0);
        }
        if (started) {
            startAutoPlay();
        }
    }

    private void dispatchSelected(int position) {
        if (pageChangeListener != null && position < shown.size()) {
            pageChangeListener.onPageSelected(shown.get(position));
        }
    }

    private void buildIndicator() {
        indicator.removeAllViews();
        int count = shown.size();
        // Dots show only for a style other than NOT_INDICATOR and at least two pages; otherwise
        // the row is removed from layout.
        boolean show = bannerStyle != NOT_INDICATOR && count > 1;
        indicator.setVisibility(show ? VISIBLE : GONE);
        if (!show) {
            return;
        }
        LayoutParams lp = (LayoutParams) indicator.getLayoutParams();
        lp.gravity = Gravity.BOTTOM | horizontalGravity(indicatorGravity);
        indicator.setLayoutParams(lp);
        int size = dp(6);
        for (int i = 0; i < count; i++) {
            View dot = new View(getContext());
            LinearLayout.LayoutParams dlp = new LinearLayout.LayoutParams(size, size);
            // Each dot is 6 dp square with half that as left and right margin, so neighbouring
            // dots sit one dot width apart.
            dlp.leftMargin = size / 2;
            dlp.rightMargin = size / 2;
            indicator.addView(dot, dlp);
        }
    }

    /**
     * The indicator's side: Gravity.LEFT or Gravity.RIGHT, or 7, which callers also pass for "right";
     * anything else centres it.
     */
    private static int horizontalGravity(int gravity) {
        if (gravity == Gravity.RIGHT || gravity == Gravity.END || gravity == 7) {
            return Gravity.RIGHT;
        }
        if (gravity == Gravity.LEFT || gravity == Gravity.START) {
            return Gravity.LEFT;
        }
        return Gravity.CENTER_HORIZONTAL;
    }

    private void selectIndicator(int position) {
        for (int i = 0; i < indicator.getChildCount(); i++) {
            // Builds a new drawable per dot on each selection: opaque white for the selected dot,
            // partly transparent white for the rest.
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(i == position ? 0xFFFFFFFF : 0x88FFFFFF);
            indicator.getChildAt(i).setBackgroundDrawable(dot);
        }
    }

    private int dp(int dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // While started with autoPlay on, a finger down pauses the turns and lifting or cancelling
        // resumes them with a full delay; the event still goes on to the pager.
        if (autoPlay && started) {
            int action = ev.getAction();
            if (action == MotionEvent.ACTION_DOWN) {
                stopAutoPlay();
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL
                    || action == MotionEvent.ACTION_OUTSIDE) {
                startAutoPlay();
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (started) {
            startAutoPlay();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removes the queued turn so pages stop changing while the banner is off the window;
        // onAttachedToWindow resumes them.
        stopAutoPlay();
        super.onDetachedFromWindow();
    }
}
