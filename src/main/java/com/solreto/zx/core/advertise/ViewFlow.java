/*
 * Pages sit side by side in the flow's own scroll space, page i at x = i × width, and the current
 * page shows by scrolling to it. mCurrentScreen is the one record of the page. snapToScreen and
 * setSelection set it, fillViews rebuilds the loaded window around it, and notifySwitched reports
 * it. Drags scroll directly; on release a page is chosen and the Scroller animates there, stepped
 * by computeScroll each frame. Adapter change notices rebuild all children through
 * dataSetObserver.
 */
package com.solreto.zx.core.advertise;

import android.content.Context;
import android.content.res.TypedArray;
import android.database.DataSetObserver;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.Scroller;

import com.solreto.zx.R;

/**
 * Horizontal pager for the ad banners: one adapter view per page, each as wide as the flow. It is
 * swiped a page at a time (a fling or more than half a page moves on), can turn pages by itself
 * every timeSpan ms (startAutoFlow; after the last page it goes back to the first), and tells its
 * FlowIndicator about every scroll and page switch. Only the pages within sidebuffer of the current
 * one are kept as child views; the others go back to the adapter as convert views.
 */
public class ViewFlow extends AdapterView<Adapter> {

    public interface ViewSwitchListener {
        void onSwitched(View view, int position);
    }

    /**
     * Fling speed in pixels per second, as computeCurrentVelocity(1000) reports it. Above this
     * speed a release turns one page however far it was dragged.
     */
    public static final int SNAP_VELOCITY = 1000;

    public Adapter mAdapter;
    /**
     * Pages kept on each side of the current one; the sidebuffer attribute replaces the default of
     * 2.
     */
    public int mSideBuffer = 2;
    public int mCurrentScreen;
    public long timeSpan = 3000;
    public boolean autoFlow;
    public FlowIndicator mIndicator;
    public ViewSwitchListener mViewSwitchListener;
    /**
     * Child views keyed by adapter position. Only positions within mSideBuffer of mCurrentScreen
     * stay, e.g. with a buffer of 2 and page 5 of 10, pages 3 to 7.
     */
    public final SparseArray<View> loadedViews = new SparseArray<>();
    /**
     * The last view dropped from the window. It is offered to the adapter as convertView for the
     * next page loaded and cleared once used.
     */
    public View recycled;
    public Scroller mScroller;
    public VelocityTracker mVelocityTracker;
    public float mLastMotionX;
    private float mDownMotionX;
    /**
     * True during a finger drag, and also when a touch lands on a running scroll; auto flow skips
     * its turn while it is set.
     */
    public boolean dragging;
    public int mTouchSlop;
    public int mMaximumVelocity;
    public final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Turns to the next page and wraps by modulo, e.g. with 4 pages, page 3 goes to (3+1)%4 = 0.
     * It reposts itself every timeSpan even when it skips a turn (one page, a drag, or no width
     * yet). It stops only when stopAutoFlow clears autoFlow or the view detaches.
     */
    public final Runnable flowRunnable = new Runnable() {
        @Override
        public void run() {
            if (!autoFlow) {
                return;
            }
            int count = getViewsCount();
            if (count > 1 && !dragging && getWidth() > 0) {
                snapToScreen((mCurrentScreen + 1) % count);
            }
            handler.postDelayed(this, timeSpan);
        }
    };

    /**
     * Any change or invalidation from the adapter rebuilds every child, keeping the current page
     * when it still exists.
     */
    public final DataSetObserver dataSetObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            resetViews();
        }

        @Override
        public void onInvalidated() {
            resetViews();
        }
    };

    public ViewFlow(Context context) {
        super(context);
        init();
    }

    public ViewFlow(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Read before init. The default stays when the attribute is absent, and recycle hands the
        // TypedArray back.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ViewFlow);
        mSideBuffer = a.getInt(R.styleable.ViewFlow_sidebuffer, mSideBuffer);
        a.recycle();
        init();
    }

    public void init() {
        mScroller = new Scroller(getContext());
        ViewConfiguration config = ViewConfiguration.get(getContext());
        mTouchSlop = config.getScaledTouchSlop();
        mMaximumVelocity = config.getScaledMaximumFlingVelocity();
    }

    @Override
    public Adapter getAdapter() {
        return mAdapter;
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // Unregisters from the old adapter so its later changes stop resetting this flow, then
        // registers on the new one. A new adapter always starts at page 0.
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(dataSetObserver);
        }
        mAdapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(dataSetObserver);
        }
        mCurrentScreen = 0;
        resetViews();
    }

    /** How many pages on each side of the current one are kept as child views. */
    public void setmSideBuffer(int sideBuffer) {
        // Clamped to at least 1, then the window is refilled at once to drop or load pages.
        mSideBuffer = Math.max(1, sideBuffer);
        fillViews();
    }

    public void setFlowIndicator(FlowIndicator indicator) {
        mIndicator = indicator;
        // The indicator receives this flow before any scroll or switch reaches it.
        indicator.setViewFlow(this);
    }

    public void setOnViewSwitchListener(ViewSwitchListener listener) {
        mViewSwitchListener = listener;
    }

    public void setTimeSpan(long timeSpan) {
        this.timeSpan = timeSpan;
    }

    public void startAutoFlow() {
        // Stopping first keeps a second call from leaving two runnables queued. The first turn
        // comes one full timeSpan later.
        stopAutoFlow();
        autoFlow = true;
        handler.postDelayed(flowRunnable, timeSpan);
    }

    public void stopAutoFlow() {
        autoFlow = false;
        handler.removeCallbacks(flowRunnable);
    }

    /** The number of pages, which is the adapter's count. */
    public int getViewsCount() {
        return mAdapter == null ? 0 : mAdapter.getCount();
    }

    @Override
    public View getSelectedView() {
        // Null when the current page has no loaded view, as with an empty adapter.
        return loadedViews.get(mCurrentScreen);
    }

    @Override
    public int getSelectedItemPosition() {
        return mCurrentScreen;
    }

    @Override
    public void setSelection(int position) {
        int count = getViewsCount();
        // Clamps into 0..count-1, e.g. position 9 with 4 pages selects page 3, and no pages gives
        // 0. Unlike snapToScreen it jumps without animation and always notifies, even when the
        // page is unchanged.
        mCurrentScreen = count == 0 ? 0 : Math.max(0, Math.min(position, count - 1));
        mScroller.forceFinished(true);
        fillViews();
        scrollTo(mCurrentScreen * getWidth(), 0);
        notifySwitched();
    }

    public void resetViews() {
        // Every child is removed and recycled is cleared, so all pages come fresh from the adapter
        // without convert views. A current page past the new end moves to the last page.
        for (int i = 0; i < loadedViews.size(); i++) {
            removeViewInLayout(loadedViews.valueAt(i));
        }
        loadedViews.clear();
        recycled = null;
        int count = getViewsCount();
        if (mCurrentScreen >= count) {
            mCurrentScreen = Math.max(0, count - 1);
        }
        fillViews();
        // Realigns the offset for a shorter list. Before the first layout the width is 0, and
        // onLayout scrolls again when its size changes.
        scrollTo(mCurrentScreen * getWidth(), 0);
        requestLayout();
        invalidate();
    }

    /** Keeps child views for the pages within the side buffer of the current page only. */
    public void fillViews() {
        if (mAdapter == null) {
            return;
        }
        int count = getViewsCount();
        // The window is clipped to the adapter's range; with count 0, to is -1 and nothing loads.
        int from = Math.max(0, mCurrentScreen - mSideBuffer);
        int to = Math.min(count - 1, mCurrentScreen + mSideBuffer);
        // Walks backwards so removeAt does not shift entries still to be visited. When several
        // pages leave, only the last one removed stays in recycled.
        for (int i = loadedViews.size() - 1; i >= 0; i--) {
            int position = loadedViews.keyAt(i);
            if (position < from || position > to) {
                recycled = loadedViews.valueAt(i);
                removeViewInLayout(recycled);
                loadedViews.removeAt(i);
            }
        }
        for (int position = from; position <= to; position++) {
            if (loadedViews.get(position) == null) {
                // Only the first newly loaded page gets the recycled view; later ones are created
                // by the adapter without one.
                View view = mAdapter.getView(position, recycled, this);
                recycled = null;
                LayoutParams lp = view.getLayoutParams();
                if (lp == null) {
                    lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
                }
                // With preventRequestLayout true, each add skips its own layout request; the
                // single requestLayout below covers them all.
                addViewInLayout(view, -1, lp, true);
                loadedViews.put(position, view);
            }
        }
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // Children always get the flow's full width. Their height is exact when the flow's height
        // is constrained and free when it is unspecified.
        int childHeightSpec = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                : MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        int tallest = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), childHeightSpec);
            tallest = Math.max(tallest, child.getMeasuredHeight());
        }
        // With an exact height, super's measurement stands. Otherwise the height becomes the
        // tallest page, limited by an AT_MOST bound: pages of 180 and 200 px under AT_MOST 150
        // give 150.
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            setMeasuredDimension(width, resolveSize(tallest, heightMeasureSpec));
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int width = right - left;
        for (int i = 0; i < loadedViews.size(); i++) {
            View child = loadedViews.valueAt(i);
            // Page position, not child order, sets x: page 3 at width 1080 spans 3240 to 4320.
            int x = loadedViews.keyAt(i) * width;
            child.layout(x, 0, x + width, child.getMeasuredHeight());
        }
        // On a size change the offset realigns to the current page, except during an animation,
        // where the Scroller's target stands.
        if (changed && mScroller.isFinished()) {
            scrollTo(mCurrentScreen * width, 0);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastMotionX = ev.getX();
                mDownMotionX = ev.getX();
                // A touch on a running snap is intercepted at once, so the finger can catch the
                // moving page.
                dragging = !mScroller.isFinished();
                break;
            case MotionEvent.ACTION_MOVE:
                // Once the finger passes the touch slop, the gesture is taken from the children,
                // which receive a cancel.
                if (Math.abs(ev.getX() - mLastMotionX) > mTouchSlop) {
                    dragging = true;
                    mLastMotionX = ev.getX();
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (getViewsCount() == 0) {
            return false;
        }
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(ev);
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mScroller.forceFinished(true);
                mLastMotionX = ev.getX();
                mDownMotionX = ev.getX();
                dragging = true;
                return true;
            case MotionEvent.ACTION_MOVE:
                // dx is positive when the finger moves left, scrolling towards later pages. The
                // target is clamped between the first and last page, so there is no overscroll.
                int dx = (int) (mLastMotionX - ev.getX());
                mLastMotionX = ev.getX();
                int max = (getViewsCount() - 1) * getWidth();
                int target = Math.max(0, Math.min(max, getScrollX() + dx));
                scrollTo(target, 0);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Velocity in pixels per second, capped at the system maximum; positive means a
                // rightward fling, towards the previous page.
                mVelocityTracker.computeCurrentVelocity(1000, mMaximumVelocity);
                float velocity = mVelocityTracker.getXVelocity();
                mVelocityTracker.recycle();
                mVelocityTracker = null;
                dragging = false;
                // A fast fling turns exactly one page in its direction. A slow release rounds to
                // the nearest page: width 1000 and scrollX 1600 give (1600+500)/1000 = page 2.
                if (velocity > SNAP_VELOCITY && mCurrentScreen > 0) {
                    snapToScreen(mCurrentScreen - 1);
                } else if (velocity < -SNAP_VELOCITY && mCurrentScreen < getViewsCount() - 1) {
                    snapToScreen(mCurrentScreen + 1);
                } else {
                    // The width is at least 1, so the division cannot throw before layout.
                    int width = Math.max(1, getWidth());
                    snapToScreen((getScrollX() + width / 2) / width);
                }
                // A slow release near where the touch began counts as a tap and fires the click
                // listener.
                if (ev.getAction() == MotionEvent.ACTION_UP && Math.abs(velocity) < SNAP_VELOCITY
                        && Math.abs(ev.getX() - mDownMotionX) <= mTouchSlop) {
                    performClick();
                }
                return true;
            default:
                return true;
        }
    }

    /** Scrolls smoothly to a page and makes it the current one. */
    public void snapToScreen(int screen) {
        // The page is clamped and made current before the animation starts, so fillViews loads its
        // neighbours in time. The duration is twice the pixel distance plus 1 ms, capped at 600:
        // 120 px takes 241 ms.
        int count = getViewsCount();
        if (count == 0) {
            return;
        }
        int target = Math.max(0, Math.min(screen, count - 1));
        boolean switched = target != mCurrentScreen;
        mCurrentScreen = target;
        fillViews();
        int dx = target * getWidth() - getScrollX();
        mScroller.startScroll(getScrollX(), 0, dx, 0, Math.min(600, Math.abs(dx) * 2 + 1));
        invalidate();
        // Only a real page change notifies, so settling back onto the same page is silent.
        if (switched) {
            notifySwitched();
        }
    }

    public void notifySwitched() {
        // The view is null when the page is not loaded. The indicator and the listener get the
        // same view and position.
        View current = loadedViews.get(mCurrentScreen);
        if (mIndicator != null) {
            mIndicator.onSwitched(current, mCurrentScreen);
        }
        if (mViewSwitchListener != null) {
            mViewSwitchListener.onSwitched(current, mCurrentScreen);
        }
    }

    @Override
    public void computeScroll() {
        // Each frame applies the Scroller's current x and asks for another frame until the
        // animation ends.
        if (mScroller.computeScrollOffset()) {
            scrollTo(mScroller.getCurrX(), mScroller.getCurrY());
            postInvalidate();
        }
    }

    @Override
    protected void onScrollChanged(int h, int v, int oldh, int oldv) {
        super.onScrollChanged(h, v, oldh, oldv);
        if (mIndicator != null) {
            mIndicator.onScrolled(h, v, oldh, oldv);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Removes the pending turn but leaves autoFlow set, so reattaching resumes it.
        handler.removeCallbacks(flowRunnable);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restarts the timer with a full timeSpan. removeCallbacks first keeps just one runnable
        // queued.
        if (autoFlow) {
            handler.removeCallbacks(flowRunnable);
            handler.postDelayed(flowRunnable, timeSpan);
        }
    }
}
