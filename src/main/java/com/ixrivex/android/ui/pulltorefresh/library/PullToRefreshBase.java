/*
 * Stacks a header, a refreshable view and a footer vertically, and turns a vertical drag at the
 * view's edge into a refresh. Touches first pass through onInterceptTouchEvent. It uses the
 * subclass's isReadyForPullStart/End checks and the touch slop to decide whether a drag begins and
 * at which end, storing that end in mCurrentMode. onTouchEvent then feeds each move to pullEvent,
 * which sizes the active loading view and switches between PULL_TO_REFRESH and RELEASE_TO_REFRESH.
 * Every state change goes through setState, which updates the header or footer, calls the refresh
 * listener when refreshing and reports to the pull event listener.
 */
package com.ixrivex.android.ui.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Pull-to-refresh container: a refreshable view (list, grid, scroll view) with a header above and
 * a footer below. Pulling the view down at its top (Mode PULL_FROM_START) or up at its end
 * (PULL_FROM_END) past the header's height and releasing starts a refresh: the listener is called
 * and the header/footer stays shown until onRefreshComplete().
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    /**
     * permitsPullToRefresh gates all touch handling; the show…LoadingLayout checks decide which
     * direction a drag may take in onInterceptTouchEvent.
     */
    public enum Mode {
        DISABLED, PULL_FROM_START, PULL_FROM_END, BOTH, MANUAL_REFRESH_ONLY;

        boolean permitsPullToRefresh() {
            return this != DISABLED && this != MANUAL_REFRESH_ONLY;
        }

        boolean showHeaderLoadingLayout() {
            return this == PULL_FROM_START || this == BOTH;
        }

        boolean showFooterLoadingLayout() {
            return this == PULL_FROM_END || this == BOTH || this == MANUAL_REFRESH_ONLY;
        }
    }

    /**
     * RESET hides both loading views; PULL_TO_REFRESH and RELEASE_TO_REFRESH are the below- and
     * at-threshold drag stages; REFRESHING follows a release and MANUAL_REFRESHING follows
     * setRefreshing, and isRefreshing counts both.
     */
    public enum State {
        RESET, PULL_TO_REFRESH, RELEASE_TO_REFRESH, REFRESHING, MANUAL_REFRESHING, OVERSCROLLING
    }

    public interface OnRefreshListener<V extends View> {
        void onRefresh(PullToRefreshBase<V> refreshView);
    }

    /**
     * callRefreshListener picks onPullUpToRefresh when the refresh came from the end and
     * onPullDownToRefresh otherwise.
     */
    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    public interface OnLastItemVisibleListener {
        void onLastItemVisible();
    }

    public interface OnPullEventListener<V extends View> {
        void onPullEvent(PullToRefreshBase<V> refreshView, State state, Mode direction);
    }

    /**
     * Finger travel is divided by this before it becomes the loading view's height, so a pull of
     * 240 px shows 120 px.
     */
    private static final float FRICTION = 2.0f;

    private T mRefreshableView;
    /**
     * Centred TextViews used as the header and footer; only the one chosen by loadingLayout() is
     * resized and shown.
     */
    private final TextView mHeaderLayout;
    private final TextView mFooterLayout;
    private final int mTouchSlop;
    /**
     * 60 dp in pixels: the full height of a loading view and also the pull distance (after
     * friction) needed for RELEASE_TO_REFRESH.
     */
    private final int mLoadingHeight;

    /**
     * mMode is the configured mode; mCurrentMode is the end in use, which with BOTH each drag
     * switches between PULL_FROM_START and PULL_FROM_END and RESET sets back to PULL_FROM_START.
     */
    private Mode mMode = Mode.PULL_FROM_START;
    private Mode mCurrentMode = Mode.PULL_FROM_START;
    private State mState = State.RESET;
    private boolean mOverScrollEnabled = true;
    private boolean mIsBeingDragged;
    /**
     * mInitialMotionY stays at the down point for the whole pull; mLastMotionY follows the finger
     * and is the other end of the distance in pullEvent.
     */
    private float mInitialMotionY;
    private float mLastMotionY;
    private float mLastMotionX;

    /**
     * At most one of the two refresh listeners is set, since each setter clears the other.
     */
    private OnRefreshListener<T> mOnRefreshListener;
    private OnRefreshListener2<T> mOnRefreshListener2;
    private OnPullEventListener<T> mOnPullEventListener;

    public PullToRefreshBase(Context context) {
        this(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // Truncated to whole pixels, e.g. density 2.75 gives 165.
        mLoadingHeight = (int) (60 * context.getResources().getDisplayMetrics().density);

        mHeaderLayout = createLoadingLayout(context);
        mFooterLayout = createLoadingLayout(context);
        // Called from this constructor before the subclass's own fields are initialised, so an
        // implementation must not depend on them.
        mRefreshableView = createRefreshableView(context, attrs);
        // super.addView skips any addView override in a subclass, so these three children always
        // land here as header, view, footer; height 0 with weight 1 gives the view the space
        // between them.
        super.addView(mHeaderLayout, -1, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mLoadingHeight));
        super.addView(mRefreshableView, -1, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1.0f));
        super.addView(mFooterLayout, -1, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mLoadingHeight));
        mHeaderLayout.setVisibility(GONE);
        mFooterLayout.setVisibility(GONE);
    }

    private TextView createLoadingLayout(Context context) {
        TextView tv = new TextView(context);
        tv.setGravity(Gravity.CENTER);
        return tv;
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    /** Whether the refreshable view shows its first item/top edge. */
    protected abstract boolean isReadyForPullStart();

    /** Whether the refreshable view shows its last item/bottom edge. */
    protected abstract boolean isReadyForPullEnd();

    public final T getRefreshableView() {
        return mRefreshableView;
    }

    public final Mode getMode() {
        return mMode;
    }

    /**
     * A null or unchanged mode is ignored; BOTH starts with the header end active.
     */
    public final void setMode(Mode mode) {
        if (mode != null && mode != mMode) {
            mMode = mode;
            mCurrentMode = mode == Mode.BOTH ? Mode.PULL_FROM_START : mode;
        }
    }

    public final Mode getCurrentMode() {
        return mCurrentMode;
    }

    public final State getState() {
        return mState;
    }

    public final boolean isRefreshing() {
        return mState == State.REFRESHING || mState == State.MANUAL_REFRESHING;
    }

    public void setPullToRefreshOverScrollEnabled(boolean enabled) {
        mOverScrollEnabled = enabled;
    }

    public boolean isPullToRefreshOverScrollEnabled() {
        return mOverScrollEnabled;
    }

    public final void setOnRefreshListener(OnRefreshListener<T> listener) {
        mOnRefreshListener = listener;
        mOnRefreshListener2 = null;
    }

    public final void setOnRefreshListener(OnRefreshListener2<T> listener) {
        mOnRefreshListener2 = listener;
        mOnRefreshListener = null;
    }

    public void setOnPullEventListener(OnPullEventListener<T> listener) {
        mOnPullEventListener = listener;
    }

    /**
     * Shows the refreshing header and calls the listener, as a pull would.
     */
    public final void setRefreshing() {
        setRefreshing(true);
    }

    /**
     * Does nothing while already refreshing. The footer stays in use only if it is the current
     * end, otherwise the header is used; setState then shows it and calls the listener.
     */
    public final void setRefreshing(boolean doScroll) {
        if (!isRefreshing()) {
            if (mCurrentMode != Mode.PULL_FROM_END) {
                mCurrentMode = Mode.PULL_FROM_START;
            }
            setState(State.MANUAL_REFRESHING);
        }
    }

    /**
     * Ends the refresh: the header/footer is hidden again.
     */
    public final void onRefreshComplete() {
        // Only a refreshing state is reset, so a call while idle or during a drag changes nothing.
        if (isRefreshing()) {
            setState(State.RESET);
        }
    }

    /**
     * The state is stored first so that listeners and isRefreshing already see it; the pull event
     * listener then hears about every change, RESET included, together with the end in use.
     */
    private void setState(State state) {
        mState = state;
        switch (state) {
            case RESET:
                mIsBeingDragged = false;
                mHeaderLayout.setVisibility(GONE);
                mFooterLayout.setVisibility(GONE);
                // Restores the full height that pullEvent changed, so the next pull or refresh
                // starts from a known size.
                mHeaderLayout.setHeight(mLoadingHeight);
                mFooterLayout.setHeight(mLoadingHeight);
                if (mMode == Mode.BOTH) {
                    mCurrentMode = Mode.PULL_FROM_START;
                }
                break;
            // Only the prompt text of the active loading view changes here; pullEvent sets its
            // height and visibility.
            case PULL_TO_REFRESH:
                loadingLayout().setText("下拉刷新");
                break;
            case RELEASE_TO_REFRESH:
                loadingLayout().setText("释放立即刷新");
                break;
            case REFRESHING:
            case MANUAL_REFRESHING:
                TextView layout = loadingLayout();
                layout.setText("正在刷新...");
                // A refresh shows the view at full height whatever height the drag left, and only
                // then calls the listener, which already sees the refreshing state.
                layout.setHeight(mLoadingHeight);
                layout.setVisibility(VISIBLE);
                callRefreshListener();
                break;
            default:
                break;
        }
        if (mOnPullEventListener != null) {
            mOnPullEventListener.onPullEvent(this, mState, mCurrentMode);
        }
    }

    private TextView loadingLayout() {
        // Every mode except PULL_FROM_END, including BOTH and DISABLED, selects the header.
        return mCurrentMode == Mode.PULL_FROM_END ? mFooterLayout : mHeaderLayout;
    }

    private void callRefreshListener() {
        // OnRefreshListener is called if set; otherwise OnRefreshListener2 is told which end was
        // pulled.
        if (mOnRefreshListener != null) {
            mOnRefreshListener.onRefresh(this);
        } else if (mOnRefreshListener2 != null) {
            if (mCurrentMode == Mode.PULL_FROM_END) {
                mOnRefreshListener2.onPullUpToRefresh(this);
            } else {
                mOnRefreshListener2.onPullDownToRefresh(this);
            }
        }
    }

    private boolean isReadyForPull() {
        // Uses the configured mode rather than the current end: with BOTH a gesture may begin at
        // either edge, and the move then fixes the direction.
        switch (mMode) {
            case PULL_FROM_START:
                return isReadyForPullStart();
            case PULL_FROM_END:
                return isReadyForPullEnd();
            case BOTH:
                return isReadyForPullStart() || isReadyForPullEnd();
            default:
                return false;
        }
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent event) {
        // Disabled modes and a running refresh leave every touch to the child view.
        if (!mMode.permitsPullToRefresh() || isRefreshing()) {
            return false;
        }
        int action = event.getAction();
        // Up or cancel ends any drag here, and returning false lets the child finish the gesture.
        if (action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_UP) {
            mIsBeingDragged = false;
            return false;
        }
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                if (isReadyForPull()) {
                    // Start points are recorded only when an edge is reached; otherwise the values
                    // from an earlier gesture remain.
                    mLastMotionY = mInitialMotionY = event.getY();
                    mLastMotionX = event.getX();
                    mIsBeingDragged = false;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (isReadyForPull()) {
                    float y = event.getY();
                    float dy = y - mLastMotionY;
                    float dx = Math.abs(event.getX() - mLastMotionX);
                    // Vertical travel since the last recorded point must exceed both the touch
                    // slop and the horizontal travel. E.g. with slop 8, down at y 100 and a move
                    // to y 112 with x shifted 3, dy is 12; at the top in a header mode this
                    // becomes a pull from the start.
                    if (Math.abs(dy) > mTouchSlop && Math.abs(dy) > dx) {
                        if (mMode.showHeaderLoadingLayout() && dy >= 1f && isReadyForPullStart()) {
                            // Only mLastMotionY moves; mInitialMotionY stays at the down point, so
                            // the pull distance includes the slop already travelled.
                            mLastMotionY = y;
                            mIsBeingDragged = true;
                            mCurrentMode = Mode.PULL_FROM_START;
                        } else if (mMode.showFooterLoadingLayout() && dy <= -1f && isReadyForPullEnd()) {
                            mLastMotionY = y;
                            mIsBeingDragged = true;
                            mCurrentMode = Mode.PULL_FROM_END;
                        }
                    }
                }
                break;
            default:
                break;
        }
        // Returning true takes the rest of the gesture from the child and routes it to
        // onTouchEvent.
        return mIsBeingDragged;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        if (!mMode.permitsPullToRefresh() || isRefreshing()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                if (mIsBeingDragged) {
                    mLastMotionY = event.getY();
                    pullEvent();
                    return true;
                }
                break;
            case MotionEvent.ACTION_DOWN:
                // Claiming the down event at an edge keeps the following moves coming to this
                // view.
                if (isReadyForPull()) {
                    mLastMotionY = mInitialMotionY = event.getY();
                    return true;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                if (mIsBeingDragged) {
                    mIsBeingDragged = false;
                    // Only a release or cancel past the threshold refreshes; anything shorter
                    // resets.
                    if (mState == State.RELEASE_TO_REFRESH) {
                        setState(State.REFRESHING);
                    } else {
                        setState(State.RESET);
                    }
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    private void pullEvent() {
        // Distance from the down point, divided by FRICTION and rounded. E.g. with a 120 px
        // threshold, 230 px of travel gives 115 (PULL_TO_REFRESH) and 240 px gives 120
        // (RELEASE_TO_REFRESH).
        int distance = Math.round(Math.abs(mInitialMotionY - mLastMotionY) / FRICTION);
        TextView layout = loadingLayout();
        layout.setVisibility(VISIBLE);
        // The height never drops below 1 px, even when the finger returns to the down point.
        layout.setHeight(Math.max(1, distance));
        State next = distance >= mLoadingHeight ? State.RELEASE_TO_REFRESH : State.PULL_TO_REFRESH;
        // setState runs only on a change, so the text and the pull event listener aren't repeated
        // on every move.
        if (next != mState) {
            setState(next);
        }
    }
}
