// Stand-in for PickerView's OptionsPickerView (com.bigkoo.pickerview): a picker dialog with one platform
// NumberPicker over the items given to setPicker (shown by toString). Confirm hands the chosen index to
// OnOptionsSelectListener.onOptionsSelect as options1 (options2 and options3 are 0: there is one column).
package com.bigkoo.pickerview;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private final OnOptionsSelectListener listener;
    private final int selectOption;
    private final NumberPicker picker;

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    OptionsPickerView(Builder builder) {
        super(builder);
        listener = builder.listener;
        selectOption = builder.selectOption;
        picker = new NumberPicker(context);
        body.addView(picker);
    }

    /**
     * Only the one-column form is here; PickerView also takes second and third lists and links
     * them as columns.
     */
    public void setPicker(List<T> items) {
        String[] names = new String[items.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = String.valueOf(items.get(i));
        }
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(names.length - 1);
        picker.setDisplayedValues(names);
        picker.setWrapSelectorWheel(false);
        picker.setValue(selectOption);
    }

    @Override
    void onSubmit(View v) {
        listener.onOptionsSelect(picker.getValue(), 0, 0, v);
    }

    public static class Builder extends BasePickerView.Builder<OptionsPickerView.Builder> {
        final OnOptionsSelectListener listener;
        int selectOption;
        int contentTextSize; // kept only: the NumberPicker sizes its own text

        public Builder(Context context, OnOptionsSelectListener listener) {
            super(context);
            this.listener = listener;
        }

        /** Index of the item the picker starts at (out of range: the nearest end). */
        public Builder setSelectOptions(int option1) {
            selectOption = option1;
            return this;
        }

        public Builder setContentTextSize(int size) {
            contentTextSize = size;
            return this;
        }

        public OptionsPickerView build() {
            return new OptionsPickerView(this);
        }
    }
}
