/*
 * Wires a ViewPager2, a BannerAdapter and an optional Indicator into one FrameLayout. The adapter
 * owns the page count and maps pager positions to real data indices, and every pager callback and
 * indicator update goes through that mapping, so the indicator only ever sees real indices. A
 * main-thread Handler reposts loopTask while started is true. The pager's idle callback moves the
 * page off a loop copy after each settled scroll. Settings read from XML are held in fields and
 * copied into the indicator's config only when setIndicator runs, so they also reach an indicator
 * that is set later.
 */
package com.solreto.zx.weight.banner;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.solreto.zx.R;
import com.solreto.zx.weight.banner.adapter.BannerAdapter;
import com.solreto.zx.weight.banner.indicator.Indicator;
import com.solreto.zx.weight.banner.indicator.IndicatorConfig;
import com.solreto.zx.weight.banner.listener.OnBannerListener;

/**
 * Picture carousel: a ViewPager2 over a BannerAdapter with an indicator laid over its bottom. With
 * banner_infinite_loop (default on) and more than one page it swipes on past either end; with
 * banner_auto_loop (default on) it turns a page every banner_loop_time ms (3000) while started and
 * not touched. addBannerLifecycleObserver starts it on resume, stops it on pause and on destroy.
 * banner_radius (or the banner_round_* corners) rounds the corners. The setters return the banner so
 * the settings chain.
 */
public class Banner extends FrameLayout {

    /**
     * Created in the constructor and added as the first child, so an attached indicator added
     * later draws over the pages.
     */
    public ViewPager2 mViewPager2;
    public BannerAdapter<?, ?> mAdapter;
    public Indicator mIndicator;
    public OnBannerListener onBannerListener;
    public boolean isAutoLoop = true;
    public boolean isInfiniteLoop = true;
    public long mLoopTime = 3000;
    public boolean started;
    public boolean touching;
    public float radius;
    public boolean roundTopLeft, roundTopRight, roundBottomLeft, roundBottomRight;
    public int orientation = ViewPager2.ORIENTATION_HORIZONTAL;
    public int indicatorGravity = IndicatorConfig.CENTER;
    /**
     * -1 marks an attribute left unset; setIndicator copies only values of zero or more, so
     * otherwise the indicator keeps its own defaults.
     */
    public float indicatorSpace = -1, indicatorNormalWidth = -1, indicatorSelectedWidth = -1, indicatorRadius = -1, indicatorHeight = -1;
    public int indicatorNormalColor, indicatorSelectedColor;
    /**
     * Every int is a valid colour, so no value can mark "unset"; these flags record whether the
     * attribute was present at all.
     */
    public boolean hasNormalColor, hasSelectedColor;
    /**
     * An indicatorMargin of zero or more overrides all four sides; the single-side margins are
     * used only while it is -1.
     */
    public int indicatorMargin = -1, indicatorMarginLeft, indicatorMarginTop, indicatorMarginRight, indicatorMarginBottom;
    /**
     * Bound to the main looper, so loopTask always runs on the UI thread, where the pager may be
     * changed.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Path clipPath = new Path();

    /**
     * Turns one page, then reposts itself while started is true. A skipped turn (touching, auto
     * loop off, at most one page) still reposts, so turning resumes on its own.
     */
    public final Runnable loopTask = new Runnable() {
        @Override
        public void run() {
            if (started && isAutoLoop && !touching && getItemCount() > 1) {
                // Without loop pages and with 3 items on item 2, next is 3; 3 % 3 is 0 and 3 < 3
                // is false, so it jumps to item 0 without animation. With loop pages and 3 items
                // on position 3, next is 4 < 5, so it animates onto the copy, and the idle
                // callback then moves to position 1.
                int next = mViewPager2.getCurrentItem() + 1;
                mViewPager2.setCurrentItem(next % getItemCount(), next < getItemCount());
            }
            if (started) {
                // mLoopTime is read on every repost, so a setLoopTime call applies from the next
                // turn on.
                handler.postDelayed(this, mLoopTime);
            }
        }
    };

    /**
     * Only onChanged is overridden, which notifyDataSetChanged triggers; it puts the pager back on
     * the first real page and refreshes the indicator's count.
     */
    public final RecyclerView.AdapterDataObserver dataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            if (mAdapter != null) {
                mViewPager2.setCurrentItem(mAdapter.getStartPosition(), false);
            }
            updateIndicator();
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Banner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mViewPager2 = new ViewPager2(context);
        mViewPager2.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mViewPager2.setOffscreenPageLimit(1);
        addView(mViewPager2);
        // Must run before setOrientation below, which applies the orientation read here.
        readAttrs(context, attrs);
        mViewPager2.setOrientation(orientation);
        mViewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Both guards skip callbacks until an adapter and an indicator are set. The
                // position passed on is the real index, so loop position 0 reaches the indicator
                // as the last item.
                if (mIndicator != null && mAdapter != null) {
                    mIndicator.onPageScrolled(mAdapter.getRealPosition(position), positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                if (mIndicator != null && mAdapter != null) {
                    mIndicator.onPageSelected(mAdapter.getRealPosition(position));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Once a move onto a loop page settles, jump without animation to the real page it
                // copies.
                if (state == ViewPager2.SCROLL_STATE_IDLE && mAdapter != null && mAdapter.hasLoopPages()) {
                    int current = mViewPager2.getCurrentItem();
                    // Position 0 holds the copy of the last item, whose real page sits at position
                    // realCount because item i lives at i + 1. With 3 items, 0 jumps to 3.
                    if (current == 0) {
                        mViewPager2.setCurrentItem(mAdapter.getRealCount(), false);
                    } else if (current == getItemCount() - 1) {
                        mViewPager2.setCurrentItem(1, false);
                    }
                }
            }
        });
    }

    /**
     * The one-argument constructor passes null here, and the field initialisers then stay as the
     * defaults.
     */
    public void readAttrs(Context context, AttributeSet attrs) {
        if (attrs == null) {
            return;
        }
        // recycle at the end hands the TypedArray back, so it must follow the last read.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.Banner);
        isAutoLoop = a.getBoolean(R.styleable.Banner_banner_auto_loop, true);
        isInfiniteLoop = a.getBoolean(R.styleable.Banner_banner_infinite_loop, true);
        mLoopTime = a.getInt(R.styleable.Banner_banner_loop_time, 3000);
        orientation = a.getInt(R.styleable.Banner_banner_orientation, ViewPager2.ORIENTATION_HORIZONTAL);
        radius = a.getDimension(R.styleable.Banner_banner_radius, 0);
        roundTopLeft = a.getBoolean(R.styleable.Banner_banner_round_top_left, false);
        roundTopRight = a.getBoolean(R.styleable.Banner_banner_round_top_right, false);
        roundBottomLeft = a.getBoolean(R.styleable.Banner_banner_round_bottom_left, false);
        roundBottomRight = a.getBoolean(R.styleable.Banner_banner_round_bottom_right, false);
        indicatorGravity = a.getInt(R.styleable.Banner_banner_indicator_gravity, IndicatorConfig.CENTER);
        indicatorSpace = a.getDimension(R.styleable.Banner_banner_indicator_space, -1);
        indicatorNormalWidth = a.getDimension(R.styleable.Banner_banner_indicator_normal_width, -1);
        indicatorSelectedWidth = a.getDimension(R.styleable.Banner_banner_indicator_selected_width, -1);
        indicatorRadius = a.getDimension(R.styleable.Banner_banner_indicator_radius, -1);
        indicatorHeight = a.getDimension(R.styleable.Banner_banner_indicator_height, -1);
        hasNormalColor = a.hasValue(R.styleable.Banner_banner_indicator_normal_color);
        indicatorNormalColor = a.getColor(R.styleable.Banner_banner_indicator_normal_color, 0);
        hasSelectedColor = a.hasValue(R.styleable.Banner_banner_indicator_selected_color);
        indicatorSelectedColor = a.getColor(R.styleable.Banner_banner_indicator_selected_color, 0);
        indicatorMargin = a.getDimensionPixelSize(R.styleable.Banner_banner_indicator_margin, -1);
        indicatorMarginLeft = a.getDimensionPixelSize(R.styleable.Banner_banner_indicator_marginLeft, 0);
        indicatorMarginTop = a.getDimensionPixelSize(R.styleable.Banner_banner_indicator_marginTop, 0);
        indicatorMarginRight = a.getDimensionPixelSize(R.styleable.Banner_banner_indicator_marginRight, 0);
        indicatorMarginBottom = a.getDimensionPixelSize(R.styleable.Banner_banner_indicator_marginBottom, 0);
        a.recycle();
    }

    /**
     * Counts adapter positions, loop pages included, and gives 0 before an adapter is set.
     */
    public int getItemCount() {
        return mAdapter == null ? 0 : mAdapter.getItemCount();
    }

    public int getRealCount() {
        return mAdapter == null ? 0 : mAdapter.getRealCount();
    }

    /** The real position of the page showing now. */
    public int getCurrentItem() {
        return mAdapter == null ? 0 : mAdapter.getRealPosition(mViewPager2.getCurrentItem());
    }

    public ViewPager2 getViewPager2() {
        return mViewPager2;
    }

    public BannerAdapter<?, ?> getAdapter() {
        return mAdapter;
    }

    /**
     * The adapter must be non-null because it is used at once. Loop mode is set before the
     * observer registers, so that refresh does not reach dataObserver. A listener given earlier is
     * handed on.
     */
    public Banner setAdapter(BannerAdapter<?, ?> adapter) {
        if (mAdapter != null) {
            mAdapter.unregisterAdapterDataObserver(dataObserver);
        }
        // The old adapter is unregistered first, so its data changes no longer move this pager.
        mAdapter = adapter;
        adapter.setInfiniteLoop(isInfiniteLoop);
        adapter.setOnBannerListener(onBannerListener);
        adapter.registerAdapterDataObserver(dataObserver);
        mViewPager2.setAdapter(adapter);
        // Opens on getStartPosition, so a looping banner shows real item 0 and not the copy at
        // position 0.
        mViewPager2.setCurrentItem(adapter.getStartPosition(), false);
        updateIndicator();
        return this;
    }

    /**
     * Removes the view of any earlier indicator. config.gravity is always overwritten by the
     * banner's value; the other fields change only when the XML set them.
     */
    public Banner setIndicator(Indicator indicator) {
        if (mIndicator != null) {
            removeView(mIndicator.getIndicatorView());
        }
        mIndicator = indicator;
        IndicatorConfig config = indicator.getIndicatorConfig();
        config.gravity = indicatorGravity;
        if (indicatorSpace >= 0) config.indicatorSpace = indicatorSpace;
        if (indicatorNormalWidth >= 0) config.normalWidth = indicatorNormalWidth;
        if (indicatorSelectedWidth >= 0) config.selectedWidth = indicatorSelectedWidth;
        if (indicatorRadius >= 0) config.radius = indicatorRadius;
        if (indicatorHeight >= 0) config.height = indicatorHeight;
        if (hasNormalColor) config.normalColor = indicatorNormalColor;
        if (hasSelectedColor) config.selectedColor = indicatorSelectedColor;
        if (indicatorMargin >= 0) {
            config.marginLeft = config.marginTop = config.marginRight = config.marginBottom = indicatorMargin;
        } else if (indicatorMarginLeft + indicatorMarginTop + indicatorMarginRight + indicatorMarginBottom > 0) {
            config.marginLeft = indicatorMarginLeft;
            config.marginTop = indicatorMarginTop;
            config.marginRight = indicatorMarginRight;
            config.marginBottom = indicatorMarginBottom;
        }
        // When attachToBanner is false, the caller places the view; the banner still feeds it page
        // changes.
        if (config.attachToBanner) {
            addView(indicator.getIndicatorView());
            placeIndicator();
        }
        // Does nothing until an adapter is set; setAdapter calls it again.
        updateIndicator();
        return this;
    }

    public Banner setIndicatorMargins(float margin) {
        if (mIndicator != null) {
            IndicatorConfig config = mIndicator.getIndicatorConfig();
            // The cast truncates, so 7.9 becomes 7 px.
            int m = (int) margin;
            config.marginLeft = config.marginTop = config.marginRight = config.marginBottom = m;
            // placeIndicator builds fresh layout params, which carry the new margins into the
            // layout.
            placeIndicator();
        }
        return this;
    }

    public Banner setIndicatorRadius(float radius) {
        if (mIndicator != null) {
            mIndicator.getIndicatorConfig().radius = radius;
            // Colour and radius change only the drawing, so invalidate is enough; the width
            // setters below change the measured size and need requestLayout.
            mIndicator.getIndicatorView().invalidate();
        }
        return this;
    }

    public Banner setIndicatorSelectedColor(int color) {
        if (mIndicator != null) {
            mIndicator.getIndicatorConfig().selectedColor = color;
            mIndicator.getIndicatorView().invalidate();
        }
        return this;
    }

    public Banner setIndicatorNormalColor(int color) {
        if (mIndicator != null) {
            mIndicator.getIndicatorConfig().normalColor = color;
            mIndicator.getIndicatorView().invalidate();
        }
        return this;
    }

    public Banner setIndicatorSelectedWidth(float width) {
        if (mIndicator != null) {
            mIndicator.getIndicatorConfig().selectedWidth = width;
            mIndicator.getIndicatorView().requestLayout();
        }
        return this;
    }

    public Banner setIndicatorNormalWidth(float width) {
        if (mIndicator != null) {
            mIndicator.getIndicatorConfig().normalWidth = width;
            mIndicator.getIndicatorView().requestLayout();
        }
        return this;
    }

    public Banner setOnBannerListener(OnBannerListener listener) {
        // Kept in a field so that an adapter set later also gets it.
        onBannerListener = listener;
        if (mAdapter != null) {
            mAdapter.setOnBannerListener(listener);
        }
        return this;
    }

    public Banner setLoopTime(long loopTime) {
        mLoopTime = loopTime;
        return this;
    }

    /**
     * Turning this off does not stop a running loop: loopTask checks the flag on each tick, skips
     * the turn and keeps reposting.
     */
    public Banner isAutoLoop(boolean autoLoop) {
        isAutoLoop = autoLoop;
        return this;
    }

    /** Starts on resume, stops on pause, and stops for good on destroy of the owner. */
    public Banner addBannerLifecycleObserver(LifecycleOwner owner) {
        // Each call adds one more observer; the owner holds it until destroy.
        owner.getLifecycle().addObserver(new LifecycleEventObserver() {
            @Override
            public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                if (event == Lifecycle.Event.ON_RESUME) {
                    start();
                } else if (event == Lifecycle.Event.ON_PAUSE) {
                    stop();
                } else if (event == Lifecycle.Event.ON_DESTROY) {
                    destroy();
                    // Removing itself here lets the owner's lifecycle drop its reference to this
                    // banner.
                    source.getLifecycle().removeObserver(this);
                }
            }
        });
        return this;
    }

    /**
     * Does nothing while auto loop is off. Calling stop first removes any pending task, so two
     * start calls never post two tasks. The first turn comes a full mLoopTime later.
     */
    public Banner start() {
        if (isAutoLoop) {
            stop();
            started = true;
            handler.postDelayed(loopTask, mLoopTime);
        }
        return this;
    }

    public Banner stop() {
        // Clearing started also keeps a loopTask that is already running from reposting.
        started = false;
        handler.removeCallbacks(loopTask);
        return this;
    }

    /**
     * Unregisters the data observer but leaves the adapter set, so a later start would still turn
     * pages.
     */
    public void destroy() {
        stop();
        if (mAdapter != null) {
            mAdapter.unregisterAdapterDataObserver(dataObserver);
        }
    }

    /**
     * Passes the real count and the current real index. It runs after adapter and data changes,
     * because swipes report only the selection.
     */
    public void updateIndicator() {
        if (mIndicator != null && mAdapter != null) {
            mIndicator.onPageChanged(mAdapter.getRealCount(), getCurrentItem());
        }
    }

    /**
     * The indicator is always anchored to the bottom; LEFT maps to START, RIGHT to END and any
     * other value to centre. Indicators that are not attached are left alone.
     */
    public void placeIndicator() {
        if (mIndicator == null || !mIndicator.getIndicatorConfig().attachToBanner) {
            return;
        }
        IndicatorConfig config = mIndicator.getIndicatorConfig();
        LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        int horizontal = config.gravity == IndicatorConfig.LEFT ? Gravity.START
                : config.gravity == IndicatorConfig.RIGHT ? Gravity.END : Gravity.CENTER_HORIZONTAL;
        lp.gravity = Gravity.BOTTOM | horizontal;
        lp.setMargins(config.marginLeft, config.marginTop, config.marginRight, config.marginBottom);
        mIndicator.getIndicatorView().setLayoutParams(lp);
    }

    @Override
    public boolean dispatchTouchEvent(android.view.MotionEvent ev) {
        // This runs before the children see the event, so touching changes even when the pager
        // consumes the gesture; loopTask skips its turns until the finger lifts.
        int action = ev.getActionMasked();
        if (action == android.view.MotionEvent.ACTION_DOWN) {
            touching = true;
        } else if (action == android.view.MotionEvent.ACTION_UP || action == android.view.MotionEvent.ACTION_CANCEL
                || action == android.view.MotionEvent.ACTION_OUTSIDE) {
            touching = false;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Clips the pages and the attached indicator, which super.dispatchDraw draws, to one
        // rounded rect.
        if (radius <= 0) {
            super.dispatchDraw(canvas);
            return;
        }
        // With no corner flag set, all four corners are rounded; otherwise only the flagged ones
        // are.
        boolean all = !(roundTopLeft || roundTopRight || roundBottomLeft || roundBottomRight);
        float tl = all || roundTopLeft ? radius : 0;
        float tr = all || roundTopRight ? radius : 0;
        float br = all || roundBottomRight ? radius : 0;
        float bl = all || roundBottomLeft ? radius : 0;
        clipPath.reset();
        // The radii array takes x,y pairs clockwise from the top left: top-left, top-right,
        // bottom-right, bottom-left. Radius 8 with only roundTopLeft gives {8,8,0,0,0,0,0,0}.
        clipPath.addRoundRect(new RectF(0, 0, getWidth(), getHeight()),
                new float[]{tl, tl, tr, tr, br, br, bl, bl}, Path.Direction.CW);
        // save and restoreToCount keep the clip from reaching anything the canvas draws after this
        // view.
        int save = canvas.save();
        canvas.clipPath(clipPath);
        super.dispatchDraw(canvas);
        canvas.restoreToCount(save);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Leaves started set, so that reattachment can resume the loop.
        handler.removeCallbacks(loopTask);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Reposts with the full delay rather than the time left on the removed task.
        if (started) {
            handler.removeCallbacks(loopTask);
            handler.postDelayed(loopTask, mLoopTime);
        }
    }
}
