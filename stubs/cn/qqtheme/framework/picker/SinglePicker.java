// Stand-in for AndroidPicker's cn.qqtheme.framework.picker.SinglePicker (served by no registry here): one wheel of
// items (shown by toString()) and an optional label; submit answers the item under the wheel. Called members only.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import cn.qqtheme.framework.listeners.OnItemPickListener;
import cn.qqtheme.framework.listeners.OnSingleWheelListener;

/**
 * The wheel is a platform NumberPicker, unlike AndroidPicker's own WheelView, so it looks and
 * scrolls as NumberPicker does.
 */
public class SinglePicker<T> extends WheelPicker {
    private final List<T> items = new ArrayList<>();
    private int selectedIndex = 0;
    private int itemWidth = -1;
    private float weightWidth = 0f;
    private String label = "";
    private NumberPicker wheel;
    private OnItemPickListener<T> onItemPickListener;
    private OnSingleWheelListener onSingleWheelListener;

    public SinglePicker(Activity activity, List<T> items) {
        super(activity);
        if (items != null) this.items.addAll(items);
    }

    public void setSelectedIndex(int index) {
        if (index >= 0 && index < items.size()) selectedIndex = index;
    }

    /** The wheel's width in dp, used when the width is not shared by weight. */
    public void setItemWidth(int width) {
        itemWidth = width;
    }

    /** The wheel's share (0..1) of the row's width when the width is shared by weight. */
    public void setWeightWidth(float weight) {
        weightWidth = weight;
    }

    /** A text shown after the wheel (e.g. a unit). */
    public void setLabel(String label) {
        this.label = label == null ? "" : label;
    }

    public void setOnItemPickListener(OnItemPickListener<T> listener) {
        onItemPickListener = listener;
    }

    public void setOnSingleWheelListener(OnSingleWheelListener listener) {
        onSingleWheelListener = listener;
    }

    public int getSelectedIndex() {
        return wheel != null ? wheel.getValue() : selectedIndex;
    }

    @Override
    protected View makeCenterView() {
        LinearLayout row = new LinearLayout(activity);
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setGravity(Gravity.CENTER);
        wheel = makeWheel();
        String[] names = new String[Math.max(items.size(), 1)];
        names[0] = "";
        for (int i = 0; i < items.size(); i++) names[i] = String.valueOf(items.get(i));
        wheel.setMinValue(0);
        wheel.setMaxValue(names.length - 1);
        wheel.setDisplayedValues(names);
        wheel.setValue(selectedIndex);
        wheel.setWrapSelectorWheel(!cycleDisable);
        wheel.setOnValueChangedListener((picker, oldValue, newValue) -> {
            if (onSingleWheelListener != null && !items.isEmpty()) onSingleWheelListener.onWheeled(newValue, names[newValue]);
        });
        LinearLayout.LayoutParams params;
        if (useWeight) {
            params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, weightWidth > 0 ? weightWidth : 1f);
        } else {
            params = new LinearLayout.LayoutParams(itemWidth > 0 ? dp(itemWidth) : ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        row.addView(wheel, params);
        if (label.length() > 0) {
            TextView labelView = new TextView(activity);
            labelView.setText(label);
            row.addView(labelView);
        }
        return row;
    }

    @Override
    protected void onSubmit() {
        if (onItemPickListener == null || items.isEmpty()) return;
        int index = getSelectedIndex();
        onItemPickListener.onItemPicked(index, items.get(index));
    }
}
