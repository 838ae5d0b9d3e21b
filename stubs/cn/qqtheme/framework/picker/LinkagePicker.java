// Stand-in for AndroidPicker's cn.qqtheme.framework.picker.LinkagePicker (served by no registry here): two or
// three linked wheels of strings whose lower wheels are asked of a DataProvider each time a wheel above them
// moves; submit answers the names under the wheels. Called members only.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.List;

import cn.qqtheme.framework.listeners.OnMoreItemPickListener;

/**
 * The linked wheels here are platform NumberPicker widgets, unlike AndroidPicker, which draws its
 * own WheelView, so they look and scroll as NumberPicker does.
 */
public class LinkagePicker extends WheelPicker {

    /** The wheels' data: the first wheel, then the second and third for the items above them. */
    public interface DataProvider {
        boolean isOnlyTwo();

        List<String> provideFirstData();

        List<String> provideSecondData(int firstIndex);

        List<String> provideThirdData(int firstIndex, int secondIndex);
    }

    private final DataProvider provider;
    private int selectedFirst, selectedSecond, selectedThird;
    private List<String> firstData = new ArrayList<>(), secondData = new ArrayList<>(), thirdData = new ArrayList<>();
    private NumberPicker firstWheel, secondWheel, thirdWheel;
    private OnMoreItemPickListener onMoreItemPickListener;

    public LinkagePicker(Activity activity, DataProvider provider) {
        super(activity);
        this.provider = provider;
    }

    public void setSelectedIndex(int first, int second, int third) {
        selectedFirst = first;
        selectedSecond = second;
        selectedThird = third;
    }

    public void setOnMoreItemPickListener(OnMoreItemPickListener listener) {
        onMoreItemPickListener = listener;
    }

    private static List<String> copy(List<String> data) {
        return data == null ? new ArrayList<>() : new ArrayList<>(data);
    }

    private static int clamp(int index, List<String> data) {
        return Math.max(0, Math.min(index, data.size() - 1));
    }

    private void bind(NumberPicker wheel, List<String> data, int index) {
        String[] names = data.isEmpty() ? new String[]{""} : data.toArray(new String[0]);
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(names.length - 1);
        wheel.setDisplayedValues(names);
        wheel.setValue(index);
        wheel.setWrapSelectorWheel(!cycleDisable);
    }

    /** Reloads the wheels below the given level (0: all, 1: second and third, 2: third). */
    private void load(int level) {
        if (level <= 0) {
            firstData = copy(provider.provideFirstData());
            selectedFirst = clamp(selectedFirst, firstData);
        }
        if (level <= 1) {
            secondData = firstData.isEmpty() ? new ArrayList<>() : copy(provider.provideSecondData(selectedFirst));
            selectedSecond = clamp(selectedSecond, secondData);
        }
        if (!provider.isOnlyTwo()) {
            thirdData = secondData.isEmpty() ? new ArrayList<>() : copy(provider.provideThirdData(selectedFirst, selectedSecond));
            selectedThird = clamp(selectedThird, thirdData);
        }
        if (firstWheel == null) return;
        if (level <= 0) bind(firstWheel, firstData, selectedFirst);
        if (level <= 1) bind(secondWheel, secondData, selectedSecond);
        if (thirdWheel != null) bind(thirdWheel, thirdData, selectedThird);
    }

    @Override
    protected View makeCenterView() {
        LinearLayout row = new LinearLayout(activity);
        row.setOrientation(LinearLayout.HORIZONTAL);
        firstWheel = makeWheel();
        secondWheel = makeWheel();
        thirdWheel = provider.isOnlyTwo() ? null : makeWheel();
        load(0);
        firstWheel.setOnValueChangedListener((wheel, oldValue, newValue) -> {
            selectedFirst = newValue;
            selectedSecond = 0;
            selectedThird = 0;
            load(1);
        });
        secondWheel.setOnValueChangedListener((wheel, oldValue, newValue) -> {
            selectedSecond = newValue;
            selectedThird = 0;
            load(2);
        });
        if (thirdWheel != null) thirdWheel.setOnValueChangedListener((wheel, oldValue, newValue) -> selectedThird = newValue);
        for (NumberPicker wheel : new NumberPicker[]{firstWheel, secondWheel, thirdWheel}) {
            if (wheel != null) row.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
        return row;
    }

    private static String at(List<String> data, int index) {
        return index >= 0 && index < data.size() ? data.get(index) : null;
    }

    @Override
    protected void onSubmit() {
        if (onMoreItemPickListener == null) return;
        onMoreItemPickListener.onItemPicked(at(firstData, selectedFirst), at(secondData, selectedSecond),
                provider.isOnlyTwo() ? null : at(thirdData, selectedThird));
    }
}
