// Stand-in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh.layout), which no registry serves:
// a pull-to-refresh container. Its children are the content and, optionally, a RefreshHeader above
// it and a RefreshFooter below it. Pulling the content down past the header's height (when the
// content is at its top) starts a refresh: the header stays open and OnRefreshListener is called
// until finishRefresh(). Pulling up at the end calls OnLoadmoreListener unless load more is finished.
package com.scwang.smartrefresh.layout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.api.ScrollBoundaryDecider;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Vertical drags reach this layout only through onInterceptTouchEvent and onTouchEvent, because,
 * unlike the library, this stub implements no nested scrolling parent or child. moveSpinner turns
 * finger travel times the drag rate into mSpinner, capped by the max drag, and shifts every child
 * by it. release then either opens a refresh or springs back.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    private RefreshHeader mRefreshHeader;
    private RefreshFooter mRefreshFooter;
    private View mRefreshContent;

    private float mDragRate = 0.5f;
    private float mHeaderMaxDragRate = 2.5f;
    private int mReboundDuration = 250;
    private boolean mEnableOverScrollBounce = true;
    private boolean mLoadmoreFinished = false;

    private OnRefreshListener mRefreshListener;
    private OnLoadmoreListener mLoadmoreListener;
    private ScrollBoundaryDecider mScrollBoundaryDecider;

    private RefreshState mState = RefreshState.None;
    /** Current offset of the content: > 0 pulled down, < 0 pulled up. */
    private int mSpinner;
    private final int mDefaultHeight;
    private final int mTouchSlop;
    private float mTouchX;
    private float mTouchY;
    private boolean mFinishing;
    private boolean mDragging;
    private boolean mInitialized;
    private ValueAnimator mAnimator;

    /**
     * Handed to the header and footer in onInitialized, but it implements no methods, so unlike
     * the library's kernel it gives them no way to move the spinner or change the state.
     */
    private final RefreshKernel mKernel = new RefreshKernel() {
    };

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mDefaultHeight = (int) (60 * context.getResources().getDisplayMetrics().density);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setClipToPadding(false);
    }

    // ---- settings ----

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        this.mRefreshListener = listener;
        return this;
    }

    public SmartRefreshLayout setOnLoadmoreListener(OnLoadmoreListener listener) {
        this.mLoadmoreListener = listener;
        return this;
    }

    /** Finger distance to content distance while pulling. */
    public SmartRefreshLayout setDragRate(float rate) {
        this.mDragRate = rate;
        return this;
    }

    /** How far the header can be pulled, as a multiple of its height. */
    public SmartRefreshLayout setHeaderMaxDragRate(float rate) {
        this.mHeaderMaxDragRate = rate;
        return this;
    }

    public SmartRefreshLayout setReboundDuration(int duration) {
        this.mReboundDuration = duration;
        return this;
    }

    /** This replacement has no fling bounce; the flag is kept for its callers. */
    public SmartRefreshLayout setEnableOverScrollBounce(boolean enable) {
        this.mEnableOverScrollBounce = enable;
        return this;
    }

    /** true: pulling up no longer asks for more. */
    public SmartRefreshLayout setLoadmoreFinished(boolean finished) {
        this.mLoadmoreFinished = finished;
        if (mRefreshFooter != null) {
            mRefreshFooter.setLoadmoreFinished(finished);
        }
        return this;
    }

    public SmartRefreshLayout setScrollBoundaryDecider(ScrollBoundaryDecider decider) {
        this.mScrollBoundaryDecider = decider;
        return this;
    }

    // ---- children and layout ----

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        findParts();
    }

    private void findParts() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof RefreshHeader) {
                if (mRefreshHeader == null) mRefreshHeader = (RefreshHeader) child;
            } else if (child instanceof RefreshFooter) {
                if (mRefreshFooter == null) mRefreshFooter = (RefreshFooter) child;
            } else if (mRefreshContent == null) {
                mRefreshContent = child;
            }
        }
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (mRefreshContent == null) {
            findParts();
        }
        int contentWidth = 0;
        int contentHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            if (child == mRefreshContent) {
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                contentWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
                contentHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            }
        }
        setMeasuredDimension(
                resolveSize(contentWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(contentHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int top = getPaddingTop();
        int bottom = getMeasuredHeight() - getPaddingBottom();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int left = getPaddingLeft() + lp.leftMargin;
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            if (mRefreshHeader != null && child == mRefreshHeader.getView()) {
                child.layout(left, top - h, left + w, top);
            } else if (mRefreshFooter != null && child == mRefreshFooter.getView()) {
                child.layout(left, bottom, left + w, bottom + h);
            } else {
                int childTop = top + lp.topMargin;
                child.layout(left, childTop, left + w, childTop + h);
            }
        }
        if (!mInitialized) {
            mInitialized = true;
            if (mRefreshHeader != null) {
                mRefreshHeader.onInitialized(mKernel, getHeaderHeight(), getHeaderMaxDrag());
            }
            if (mRefreshFooter != null) {
                mRefreshFooter.onInitialized(mKernel, getFooterHeight(), getFooterHeight());
                mRefreshFooter.setLoadmoreFinished(mLoadmoreFinished);
            }
        }
        applySpinner();
    }

    private int getHeaderHeight() {
        int h = mRefreshHeader != null ? mRefreshHeader.getView().getMeasuredHeight() : 0;
        return h > 0 ? h : mDefaultHeight;
    }

    private int getHeaderMaxDrag() {
        return (int) (getHeaderHeight() * mHeaderMaxDragRate);
    }

    private int getFooterHeight() {
        int h = mRefreshFooter != null ? mRefreshFooter.getView().getMeasuredHeight() : 0;
        return h > 0 ? h : mDefaultHeight;
    }

    private void applySpinner() {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setTranslationY(mSpinner);
        }
    }

    // ---- touch ----

    private View scrollTarget(View view, float x, float y) {
        if (view.canScrollVertically(-1) || view.canScrollVertically(1) || !(view instanceof ViewGroup)) {
            return view;
        }
        ViewGroup group = (ViewGroup) view;
        for (int i = group.getChildCount() - 1; i >= 0; i--) {
            View child = group.getChildAt(i);
            if (child.getVisibility() != VISIBLE) continue;
            float cx = x + group.getScrollX() - child.getLeft();
            float cy = y + group.getScrollY() - child.getTop();
            if (cx >= 0 && cy >= 0 && cx < child.getWidth() && cy < child.getHeight()) {
                return scrollTarget(child, cx, cy);
            }
        }
        return view;
    }

    private boolean canRefresh() {
        if (mScrollBoundaryDecider != null) {
            return mScrollBoundaryDecider.canRefresh(mRefreshContent);
        }
        return mRefreshContent == null || !contentTarget().canScrollVertically(-1);
    }

    private boolean canLoadmore() {
        if (mLoadmoreListener == null || mLoadmoreFinished) {
            return false;
        }
        if (mScrollBoundaryDecider != null) {
            return mScrollBoundaryDecider.canLoadmore(mRefreshContent);
        }
        return mRefreshContent != null && !contentTarget().canScrollVertically(1);
    }

    private View contentTarget() {
        return scrollTarget(mRefreshContent, mTouchX - mRefreshContent.getLeft(), mTouchY - mRefreshContent.getTop());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!isEnabled() || mState == RefreshState.Refreshing || (mAnimator != null && mAnimator.isRunning())) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mTouchX = ev.getX();
                mTouchY = ev.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mTouchY;
                if (Math.abs(dy) > mTouchSlop && Math.abs(dy) > Math.abs(ev.getX() - mTouchX)) {
                    if ((dy > 0 && canRefresh()) || (dy < 0 && canLoadmore())) {
                        mDragging = true;
                        mTouchY += dy > 0 ? mTouchSlop : -mTouchSlop;
                    }
                }
                break;
            default:
                break;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mTouchX = ev.getX();
                mTouchY = ev.getY();
                return mState != RefreshState.Refreshing;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging) {
                    float dy = ev.getY() - mTouchY;
                    if (Math.abs(dy) > mTouchSlop && ((dy > 0 && canRefresh()) || (dy < 0 && canLoadmore()))) {
                        mDragging = true;
                    }
                }
                if (mDragging) {
                    moveSpinner((ev.getY() - mTouchY) * mDragRate);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    release();
                }
                return true;
            default:
                return true;
        }
    }

    private void moveSpinner(float offset) {
        if (offset >= 0) {
            int height = getHeaderHeight();
            int max = getHeaderMaxDrag();
            mSpinner = (int) Math.min(offset, max);
            if (mRefreshHeader != null) {
                mRefreshHeader.onPullingDown(mSpinner / (float) height, mSpinner, height, max);
            }
            setState(mSpinner >= height ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh);
        } else {
            int height = getFooterHeight();
            mSpinner = (int) Math.max(offset, -height * mHeaderMaxDragRate);
            if (mRefreshFooter != null) {
                mRefreshFooter.onPullingUp(-mSpinner / (float) height, -mSpinner, height, height);
            }
        }
        applySpinner();
    }

    private void release() {
        if (mSpinner > 0) {
            if (mState == RefreshState.ReleaseToRefresh) {
                startRefresh();
            } else {
                animateSpinner(0, new Runnable() {
                    @Override
                    public void run() {
                        setState(RefreshState.None);
                    }
                });
            }
        } else if (mSpinner < 0) {
            // Unlike the library, load more gets no loading state and no held-open footer: the
            // spinner springs back to 0 at once while onLoadmore runs, whereas the library keeps
            // the footer open in a loading state until load more is finished.
            boolean load = -mSpinner >= getFooterHeight() && canLoadmore();
            animateSpinner(0, null);
            if (load) {
                mLoadmoreListener.onLoadmore(this);
            }
        }
    }

    private void startRefresh() {
        final int height = getHeaderHeight();
        setState(RefreshState.Refreshing);
        animateSpinner(height, null);
        if (mRefreshHeader != null) {
            mRefreshHeader.onStartAnimator(this, height, getHeaderMaxDrag());
        }
        if (mRefreshListener != null) {
            mRefreshListener.onRefresh(this);
        }
    }

    /**
     * Only the header hears state changes here, whereas the library also tells the footer; a
     * pull-up never changes the state at all in this stub.
     */
    private void setState(RefreshState state) {
        if (mState != state) {
            RefreshState old = mState;
            mState = state;
            if (mRefreshHeader != null) {
                mRefreshHeader.onStateChanged(this, old, state);
            }
        }
    }

    private void animateSpinner(int to, final Runnable end) {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        final int from = mSpinner;
        mAnimator = ValueAnimator.ofInt(from, to);
        mAnimator.setDuration(mReboundDuration);
        mAnimator.setInterpolator(new DecelerateInterpolator());
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (Integer) animation.getAnimatedValue();
                if (value < mSpinner && value >= 0 && mRefreshHeader != null) {
                    int height = getHeaderHeight();
                    mRefreshHeader.onReleasing(value / (float) height, value, height, getHeaderMaxDrag());
                } else if (value > mSpinner && value <= 0 && mRefreshFooter != null) {
                    int height = getFooterHeight();
                    mRefreshFooter.onPullReleasing(-value / (float) height, -value, height, height);
                }
                mSpinner = value;
                applySpinner();
            }
        });
        mAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (end != null) {
                    end.run();
                }
            }
        });
        mAnimator.start();
    }

    // ---- RefreshLayout ----

    /** Opens the header and starts a refresh as if pulled; false if one is already under way. */
    public boolean autoRefresh() {
        if (mState != RefreshState.None) {
            return false;
        }
        post(new Runnable() {
            @Override
            public void run() {
                if (mState == RefreshState.None) {
                    setState(RefreshState.PullDownToRefresh);
                    setState(RefreshState.ReleaseToRefresh);
                    startRefresh();
                }
            }
        });
        return true;
    }

    @Override
    public SmartRefreshLayout finishRefresh() {
        if (mState != RefreshState.Refreshing || mFinishing) {
            return this;
        }
        mFinishing = true;
        int delay = mRefreshHeader != null ? mRefreshHeader.onFinish(this, true) : 0;
        postDelayed(new Runnable() {
            @Override
            public void run() {
                animateSpinner(0, new Runnable() {
                    @Override
                    public void run() {
                        mFinishing = false;
                        setState(RefreshState.None);
                    }
                });
            }
        }, Math.max(delay, 0));
        return this;
    }
}
