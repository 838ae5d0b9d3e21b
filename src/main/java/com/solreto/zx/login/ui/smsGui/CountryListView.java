/*
 * Stacks three views in a RelativeLayout: a GroupListView that fills the area and is backed by a
 * CountryGroupAdapter, a large centered letter overlay that starts hidden, and a vertical index
 * strip on the right with one TextView per group title. Touching or dragging over the strip
 * hit-tests the touched entry, passes that entry's index to the list's setSelection and shows its
 * title in the overlay until the finger lifts. filterCountries reruns the adapter's filter and
 * rebuilds the strip so its entries keep matching the groups.
 */
package com.solreto.zx.login.ui.smsGui;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import pinyin.AppContextHolder;

/**
 * Grouped country list with an alphabetical index bar on the right side.
 */
public class CountryListView extends RelativeLayout implements View.OnTouchListener {

    public TextView overlayText;
    public LinearLayout indexLayout;
    public GroupListView listView;
    public CountryGroupAdapter adapter;

    public CountryListView(Context context) {
        super(context);
        init(context);
    }

    public CountryListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public CountryListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Returns null for out-of-range indexes, because the adapter's getChild catches the failure.
     */
    public String[] getChildItem(int groupPosition, int childPosition) {
        return adapter.getChild(groupPosition, childPosition);
    }

    public final void init(Context context) {
        AppContextHolder.setContext(context);
        listView = new GroupListView(context);
        listView.setDividerHeight(AppContextHolder.scaleDesignPx(1));
        // The adapter must exist before buildIndex at the end of init, which reads its group count
        // and titles.
        adapter = new CountryGroupAdapter(listView);
        listView.setAdapter(adapter);
        LayoutParams params = new LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT);
        addView(listView, params);

        overlayText = new TextView(context);
        overlayText.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppContextHolder.scaleDesignPx(80));
        overlayText.setTypeface(Typeface.DEFAULT);
        overlayText.setVisibility(View.GONE);
        overlayText.setGravity(Gravity.CENTER);
        // The overlay is a square 120 design pixels wide after scaling, centered in this view.
        int overlayTextWidth = AppContextHolder.scaleDesignPx(120);
        params = new LayoutParams(overlayTextWidth, overlayTextWidth);
        params.addRule(CENTER_IN_PARENT);
        addView(overlayText, params);

        indexLayout = new LinearLayout(context);
        indexLayout.setOrientation(LinearLayout.VERTICAL);
        // Touches on the strip go to this view's onTouch.
        indexLayout.setOnTouchListener(this);
        params = new LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(ALIGN_PARENT_RIGHT);
        params.addRule(CENTER_VERTICAL);
        params.rightMargin = AppContextHolder.scaleDesignPx(7);
        addView(indexLayout, params);
        buildIndex(context);
    }

    public final void buildIndex(Context context) {
        // Old entries are removed first so a rebuild after filtering does not append to the
        // previous strip.
        indexLayout.removeAllViews();

        AppContextHolder.setContext(context);
        int count = this.adapter.getGroupCount();
        int indexPaddingH = AppContextHolder.scaleDesignPx(6);
        int indexPaddingV = AppContextHolder.scaleDesignPx(4);
        // Entry i is added for group i in order, which lets selectAtPoint treat an entry's index
        // as its group index.
        for (int i = 0; i < count; i++) {
            TextView indexText = new TextView(context);
            indexText.setText(this.adapter.getGroupTitle(i));
            indexText.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppContextHolder.scaleDesignPx(18));
            indexText.setGravity(Gravity.CENTER);
            indexText.setPadding(indexPaddingH, indexPaddingV, indexPaddingH, indexPaddingV);
            indexLayout.addView(indexText);
        }
    }


    public void selectAtPoint(ViewGroup layout, float x, float y) {
        int count = layout.getChildCount();
        for (int i = 0; i < count; i++) {
            TextView view = (TextView) layout.getChildAt(i);
            // x and y are in the strip's own coordinates, like the child bounds; edges count as
            // inside, and the first matching entry wins. Points that hit no entry select nothing
            // and leave the overlay as it was.
            if (x >= view.getLeft() && x <= view.getRight()
                    && y >= view.getTop() && y <= view.getBottom()) {
                listView.setSelection(i);

                overlayText.setVisibility(View.VISIBLE);
                overlayText.setText(view.getText());
                break;
            }
        }
    }

    public void filterCountries(String keywords) {
        this.adapter.filter(keywords);
        // notifyDataSetChanged is needed because filter replaced the lists that the list view
        // reads.
        this.adapter.notifyDataSetChanged();

        if (this.adapter.getGroupCount() == 0) {
            this.indexLayout.setVisibility(View.GONE);
        } else {
            this.indexLayout.setVisibility(View.VISIBLE);
        }
        // The strip is rebuilt even while hidden, so it matches the new groups when it is shown
        // again.
        buildIndex(this.getContext());
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN: {
                float x0 = event.getX();
                float y0 = event.getY();
                ViewGroup layout = (ViewGroup) v;
                selectAtPoint(layout, x0, y0);
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                float x0 = event.getX();
                float y0 = event.getY();
                ViewGroup layout = (ViewGroup) v;
                selectAtPoint(layout, x0, y0);
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                overlayText.setVisibility(View.GONE);
                break;
            }
            default:
                break;
        }
        // Returning true for every action, ACTION_DOWN included, keeps MOVE, UP and CANCEL events
        // coming to this listener, so the overlay can be hidden on release.
        return true;
    }

    public void setOnItemClickListener(GroupListView.OnItemClickListener listener) {
        listView.setOnItemClickListener(listener);
    }

}
