// Stands in for Android-PickerView's OptionsPickerView (com.bigkoo.pickerview), not served by any registry:
// up to three wheels, linked (each level lists the children of the one before) or independent; the
// listener gets the three picked positions.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {

    private final NumberPicker wheel1;
    private final NumberPicker wheel2;
    private final NumberPicker wheel3;
    private List<T> items1;
    private List<List<T>> linked2;
    private List<List<List<T>>> linked3;
    private List<T> items2;
    private List<T> items3;
    private boolean linked;

    public OptionsPickerView(PickerOptions options) {
        super(options);
        wheel1 = addWheel();
        wheel2 = addWheel();
        wheel3 = addWheel();
        wheel1.setOnValueChangedListener((picker, oldVal, newVal) -> updateLinked(2));
        wheel2.setOnValueChangedListener((picker, oldVal, newVal) -> updateLinked(3));
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        linked = true;
        items1 = options1Items;
        linked2 = options2Items;
        linked3 = options3Items;
        show(wheel1, items1, 0);
        updateLinked(2);
    }

    public void setNPicker(List<T> options1Items, List<T> options2Items, List<T> options3Items) {
        linked = false;
        items1 = options1Items;
        show(wheel1, options1Items, 0);
        show(wheel2, options2Items, 1);
        show(wheel3, options3Items, 2);
    }

    /** Refills the linked wheels from the given level on, with the children of the picked parents. */
    private void updateLinked(int fromLevel) {
        if (!linked) return;
        int p1 = wheel1.getValue();
        if (fromLevel <= 2) {
            items2 = linked2 == null || p1 >= linked2.size() ? null : linked2.get(p1);
            show(wheel2, items2, 1);
        }
        int p2 = wheel2.getValue();
        List<List<T>> level3 = linked3 == null || p1 >= linked3.size() ? null : linked3.get(p1);
        items3 = level3 == null || p2 >= level3.size() ? null : level3.get(p2);
        show(wheel3, items3, 2);
    }

    private void show(NumberPicker wheel, List<T> items, int level) {
        wheel.setVisibility(items == null ? View.GONE : View.VISIBLE);
        if (items == null) return;
        String label = level < options.labels.length && options.labels[level] != null ? options.labels[level] : "";
        List<String> texts = new ArrayList<>();
        for (T item : items) {
            texts.add((item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText()
                    : String.valueOf(item)) + label);
        }
        fill(wheel, texts);
        wheel.setValue(0);
    }

    @Override
    public void returnData() {
        if (options.optionsSelectListener != null) {
            // Passes null as the view, unlike Android-PickerView, which hands over the clicked
            // view.
            options.optionsSelectListener.onOptionsSelect(wheel1.getValue(), wheel2.getValue(), wheel3.getValue(), null);
        }
    }
}
