/*
 * Builds a horizontally scrolling row of TextView tabs inside one LinearLayout and draws dividers,
 * an underline and a sliding indicator over them. setViewPager checks the pager and titles,
 * registers this view as the page-change listener and calls notifyDataSetChanged to create the
 * tabs. While pages scroll, onPageScrolled stores the current tab and swipe offset, scrolls the
 * strip and invalidates; onDraw then uses those two fields to place the indicator. onPageSelected
 * recolours the titles. Tab clicks go back through the pager, so every selection path reaches the
 * same listeners.
 */
package com.solreto.zx.weight.recyclerTabLayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.solreto.zx.R;

/**
 * A strip of title tabs over a ViewPager: tapping a tab shows its page, the selected tab's title
 * takes tl_textSelectColor (the others tl_textUnselectColor), and an indicator bar (tl_indicator_*)
 * slides under the titles as the pages are swiped. The strip scrolls sideways to keep the current
 * tab in view. Optional underline (tl_underline_*) and dividers between tabs (tl_divider_*).
 * With tl_tab_space_equal the tabs share the width equally; tl_tab_width fixes their width.
 */
public class SlidingTabLayout extends HorizontalScrollView implements ViewPager.OnPageChangeListener {

    /**
     * Same value as Gravity.BOTTOM; any other gravity value puts the underline or indicator at the
     * top.
     */
    public static final int GRAVITY_BOTTOM = 80;

    /**
     * Sole child of the scroll view; it holds one TextView per title in title order, so a child's
     * index equals its page index.
     */
    public final LinearLayout tabsContainer;
    public ViewPager viewPager;
    public String[] titles = new String[0];
    /**
     * Set by onPageScrolled to the left page of the current swipe, so during a swipe it can differ
     * from the page being selected.
     */
    public int currentTab;
    /**
     * Fraction 0..1 of the swipe from currentTab toward currentTab + 1.
     */
    public float currentPositionOffset;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF rect = new RectF();

    public int indicatorColor;
    public float indicatorHeight;
    /**
     * -1 (unset) means the indicator follows the tab width less its margins.
     */
    public float indicatorWidth;
    public float indicatorCornerRadius;
    public int indicatorGravity;
    public float indicatorMarginLeft, indicatorMarginTop, indicatorMarginRight, indicatorMarginBottom;
    public boolean indicatorWidthEqualTitle;
    public int underlineColor;
    public float underlineHeight;
    public int underlineGravity;
    public int dividerColor;
    public float dividerWidth;
    public float dividerPadding;
    public float tabPadding;
    public boolean tabSpaceEqual;
    /**
     * -1 means tab widths come from their content or from equal sharing.
     */
    public float tabWidth;
    public float textSize;
    public int textSelectColor;
    public int textUnselectColor;
    public int textBold;
    public boolean textAllCaps;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Filling the viewport lets the container stretch to the strip's width, so weighted equal
        // tabs have space to share.
        setFillViewport(true);
        // Clearing willNotDraw makes sure onDraw runs for this view group, since it paints the
        // dividers, underline and indicator.
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        tabsContainer = new LinearLayout(context);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        float dp = context.getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SlidingTabLayout);
        indicatorColor = a.getColor(R.styleable.SlidingTabLayout_tl_indicator_color, Color.parseColor("#ffffff"));
        indicatorHeight = a.getDimension(R.styleable.SlidingTabLayout_tl_indicator_height, 2 * dp);
        indicatorWidth = a.getDimension(R.styleable.SlidingTabLayout_tl_indicator_width, -1);
        indicatorCornerRadius = a.getDimension(R.styleable.SlidingTabLayout_tl_indicator_corner_radius, 0);
        indicatorGravity = a.getInt(R.styleable.SlidingTabLayout_tl_indicator_gravity, GRAVITY_BOTTOM);
        indicatorMarginLeft = a.getDimension(R.styleable.SlidingTabLayout_tl_indicator_margin_left, 0);
        indicatorMarginTop = a.getDimension(R.styleable.SlidingTabLayout_tl_indicator_margin_top, 0);
        indicatorMarginRight = a.getDimension(R.styleable.SlidingTabLayout_tl_indicator_margin_right, 0);
        indicatorMarginBottom = a.getDimension(R.styleable.SlidingTabLayout_tl_indicator_margin_bottom, 0);
        indicatorWidthEqualTitle = a.getBoolean(R.styleable.SlidingTabLayout_tl_indicator_width_equal_title, false);
        underlineColor = a.getColor(R.styleable.SlidingTabLayout_tl_underline_color, Color.TRANSPARENT);
        underlineHeight = a.getDimension(R.styleable.SlidingTabLayout_tl_underline_height, 0);
        underlineGravity = a.getInt(R.styleable.SlidingTabLayout_tl_underline_gravity, GRAVITY_BOTTOM);
        dividerColor = a.getColor(R.styleable.SlidingTabLayout_tl_divider_color, Color.TRANSPARENT);
        dividerWidth = a.getDimension(R.styleable.SlidingTabLayout_tl_divider_width, 0);
        dividerPadding = a.getDimension(R.styleable.SlidingTabLayout_tl_divider_padding, 12 * dp);
        tabSpaceEqual = a.getBoolean(R.styleable.SlidingTabLayout_tl_tab_space_equal, false);
        tabWidth = a.getDimension(R.styleable.SlidingTabLayout_tl_tab_width, -1);
        // The default depends on tabSpaceEqual and tabWidth, read just above, so those must be
        // read first: 0 when widths are shared or fixed, otherwise 20dp.
        tabPadding = a.getDimension(R.styleable.SlidingTabLayout_tl_tab_padding, tabSpaceEqual || tabWidth > 0 ? 0 : 20 * dp);
        // 14sp is converted to px with scaledDensity and later applied with COMPLEX_UNIT_PX, so
        // the user's font scale is counted once.
        textSize = a.getDimension(R.styleable.SlidingTabLayout_tl_textsize, 14 * context.getResources().getDisplayMetrics().scaledDensity);
        textSelectColor = a.getColor(R.styleable.SlidingTabLayout_tl_textSelectColor, Color.WHITE);
        textUnselectColor = a.getColor(R.styleable.SlidingTabLayout_tl_textUnselectColor, Color.argb(0xaa, 0xff, 0xff, 0xff));
        textBold = a.getInt(R.styleable.SlidingTabLayout_tl_textBold, 0);
        textAllCaps = a.getBoolean(R.styleable.SlidingTabLayout_tl_textAllCaps, false);
        a.recycle();
    }

    /** Shows one tab per title for the pager's pages and follows the pager from now on. */
    public void setViewPager(ViewPager pager, String[] titles) {
        // All three checks run before any state changes, so a rejected call leaves the previous
        // pager and titles in place.
        if (pager == null || pager.getAdapter() == null) {
            throw new IllegalStateException("ViewPager or its adapter can not be null");
        }
        if (titles == null || titles.length == 0) {
            throw new IllegalStateException("Titles can not be empty");
        }
        if (titles.length != pager.getAdapter().getCount()) {
            throw new IllegalStateException("Titles length must be the same as the page count");
        }
        this.viewPager = pager;
        this.titles = titles;
        // Removing first avoids a second registration when the same pager is set again.
        pager.removeOnPageChangeListener(this);
        pager.addOnPageChangeListener(this);
        notifyDataSetChanged();
    }

    public void notifyDataSetChanged() {
        tabsContainer.removeAllViews();
        for (int i = 0; i < titles.length; i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(textAllCaps ? titles[i].toUpperCase() : titles[i]);
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine();
            tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            tab.setPadding((int) tabPadding, 0, (int) tabPadding, 0);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the current tab does nothing; other taps go through the pager, whose
                    // page-change callbacks restyle the tabs and move the indicator.
                    if (viewPager.getCurrentItem() != position) {
                        viewPager.setCurrentItem(position);
                    }
                }
            });
            // A tabWidth above 0 overrides both choices and replaces the params built here.
            LinearLayout.LayoutParams lp = tabSpaceEqual
                    ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1.0f)
                    : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            if (tabWidth > 0) {
                lp = new LinearLayout.LayoutParams((int) tabWidth, LayoutParams.MATCH_PARENT);
            }
            tabsContainer.addView(tab, lp);
        }
        // Starts from the pager's current page, so a pager already moved shows the right tab
        // selected.
        currentTab = viewPager.getCurrentItem();
        updateTabStyles(currentTab);
    }

    public int getTabCount() {
        return titles.length;
    }

    public int getCurrentTab() {
        return currentTab;
    }

    public TextView getTitleView(int tab) {
        // Returns null for an index outside the tab count.
        return (TextView) tabsContainer.getChildAt(tab);
    }

    public void setCurrentTab(int tab) {
        currentTab = tab;
        // The pager then reports the change, which moves the indicator and updates the title
        // colours.
        viewPager.setCurrentItem(tab);
    }

    public void updateTabStyles(int selected) {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            TextView tab = (TextView) tabsContainer.getChildAt(i);
            boolean isSelected = i == selected;
            tab.setTextColor(isSelected ? textSelectColor : textUnselectColor);
            // tl_textBold: 0 none, 1 the selected tab, 2 every tab.
            tab.getPaint().setFakeBoldText(textBold == 2 || (textBold == 1 && isSelected));
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // These two fields feed onDraw: position is the left page in view, and positionOffset is
        // how far the next page has come in.
        currentTab = position;
        currentPositionOffset = positionOffset;
        scrollToCurrentTab();
        // Redraws so the indicator moves with the finger.
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        // Only colours and bold change here; the indicator position comes from onPageScrolled.
        updateTabStyles(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /** Scrolls the strip so that the current tab sits in the middle when it can. */
    public void scrollToCurrentTab() {
        View tab = tabsContainer.getChildAt(currentTab);
        if (tab == null) {
            return;
        }
        // Adds the swipe fraction of the tab's width, so the strip scrolls smoothly along with the
        // indicator.
        int offset = (int) (currentPositionOffset * tab.getWidth());
        // Subtracting half the leftover width centres the tab: tab left 300, width 100, swipe 0.5
        // and strip width 400 give 300 + 50 − 150 = 200.
        int newScrollX = tab.getLeft() + offset - (getWidth() / 2 - tab.getWidth() / 2);
        // Clamped at 0 for the first tabs; HorizontalScrollView's scrollTo limits the far end to
        // the content width.
        scrollTo(Math.max(0, newScrollX), 0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With no tabs there is no current tab to measure, so nothing is drawn.
        if (isInEditMode() || tabsContainer.getChildCount() == 0) {
            return;
        }
        int height = getHeight();
        int left = getPaddingLeft();
        if (dividerWidth > 0) {
            paint.setColor(dividerColor);
            paint.setStrokeWidth(dividerWidth);
            // One divider at the right edge of each tab except the last, inset by dividerPadding
            // from top and bottom.
            for (int i = 0; i < tabsContainer.getChildCount() - 1; i++) {
                View tab = tabsContainer.getChildAt(i);
                canvas.drawLine(left + tab.getRight(), dividerPadding, left + tab.getRight(), height - dividerPadding, paint);
            }
        }
        if (underlineHeight > 0) {
            paint.setColor(underlineColor);
            // Bottom gravity puts the underline on the bottom edge, anything else on the top edge;
            // it always spans the whole container width.
            float top = underlineGravity == GRAVITY_BOTTOM ? height - underlineHeight : 0;
            canvas.drawRect(left, top, left + tabsContainer.getWidth(), top + underlineHeight, paint);
        }
        // The indicator moves between the current tab and the next one by the swipe's offset.
        View current = tabsContainer.getChildAt(currentTab);
        float lineLeft = current.getLeft();
        float lineRight = current.getRight();
        View next = tabsContainer.getChildAt(currentTab + 1);
        if (next != null && currentPositionOffset > 0) {
            // Blends both edges linearly toward the next tab: current 0–100, next 100–220 and
            // offset 0.25 give 25–130.
            lineLeft += currentPositionOffset * (next.getLeft() - lineLeft);
            lineRight += currentPositionOffset * (next.getRight() - lineRight);
        }
        // Width choices in order are title text width, then fixed tl_indicator_width, then tab
        // bounds less the left and right margins; the first two keep the bar centred on the
        // blended tab and ignore those margins.
        if (indicatorWidthEqualTitle && current instanceof TextView) {
            // Measured on the current tab only, so during a swipe the bar keeps that title's width
            // rather than blending toward the next title.
            float textWidth = ((TextView) current).getPaint().measureText(((TextView) current).getText().toString());
            float middle = (lineLeft + lineRight) / 2;
            lineLeft = middle - textWidth / 2;
            lineRight = middle + textWidth / 2;
        } else if (indicatorWidth > 0) {
            float middle = (lineLeft + lineRight) / 2;
            lineLeft = middle - indicatorWidth / 2;
            lineRight = middle + indicatorWidth / 2;
        } else {
            lineLeft += indicatorMarginLeft;
            lineRight -= indicatorMarginRight;
        }
        if (indicatorHeight > 0) {
            // Bottom gravity subtracts the bottom margin from the height; otherwise the top margin
            // is the offset, so only one vertical margin ever applies.
            float top = indicatorGravity == GRAVITY_BOTTOM
                    ? height - indicatorHeight - indicatorMarginBottom
                    : indicatorMarginTop;
            paint.setColor(indicatorColor);
            rect.set(left + lineLeft, top, left + lineRight, top + indicatorHeight);
            // A zero corner radius draws a plain rectangle.
            canvas.drawRoundRect(rect, indicatorCornerRadius, indicatorCornerRadius, paint);
        }
    }
}
