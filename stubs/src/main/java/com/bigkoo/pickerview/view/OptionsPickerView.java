// Stand-in for Android-PickerView (com.bigkoo.pickerview), written from the app's calls.
package com.bigkoo.pickerview.view;

import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.Collections;
import java.util.List;

/** Up to three linked wheels: the second lists the children of the first row chosen, the third of the second. */
public class OptionsPickerView<T> extends BasePickerView {
    /**
     * Android NumberPicker wheels stand in for the library's WheelView, so the picker's look and
     * scrolling differ from the real one.
     */
    private final NumberPicker wheel1, wheel2, wheel3;
    private List<T> items1 = Collections.emptyList();
    private List<List<T>> items2;
    private List<List<List<T>>> items3;

    public OptionsPickerView(PickerOptions options) {
        super(options);
        wheel1 = addWheel();
        wheel2 = addWheel();
        wheel3 = addWheel();
        wheel1.setOnValueChangedListener((p, old, value) -> fillFrom(1));
        wheel2.setOnValueChangedListener((p, old, value) -> fillFrom(2));
        setPicker(items1, null, null);
    }

    public void setPicker(List<T> options1Items) {
        setPicker(options1Items, null, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        items1 = options1Items;
        items2 = options2Items;
        items3 = options3Items;
        fill(wheel1, items1);
        fillFrom(1);
    }

    /** Refills the wheels after the given one from the rows now chosen. */
    private void fillFrom(int level) {
        int o1 = wheel1.getValue();
        if (level == 1) fill(wheel2, items2 != null && o1 < items2.size() ? items2.get(o1) : null);
        int o2 = wheel2.getValue();
        List<List<T>> third = items3 != null && o1 < items3.size() ? items3.get(o1) : null;
        fill(wheel3, third != null && o2 < third.size() ? third.get(o2) : null);
    }

    private void fill(NumberPicker wheel, List<T> items) {
        int size = items == null ? 0 : items.size();
        String[] texts = new String[Math.max(size, 1)];
        texts[0] = "";
        for (int i = 0; i < size; i++) {
            T item = items.get(i);
            texts[i] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
        }
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(texts.length - 1);
        wheel.setDisplayedValues(texts);
        // A refilled child wheel always restarts at row 0 here; the library by default keeps its
        // previous row, clamped to the new list's end.
        wheel.setValue(0);
        wheel.setVisibility(items == null ? android.view.View.GONE : android.view.View.VISIBLE);
    }

    /** Hands the rows now chosen to the select listener. */
    @Override
    public void returnData() {
        if (options.optionsSelectListener != null) {
            options.optionsSelectListener.onOptionsSelect(wheel1.getValue(), wheel2.getValue(), wheel3.getValue(), clickView());
        }
    }
}
