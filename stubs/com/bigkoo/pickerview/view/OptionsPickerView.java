// Stand-in for Android-PickerView (com.bigkoo.pickerview.view.OptionsPickerView): only what the app calls. Up to three
// wheels of options; with setPicker each wheel lists the children of the item chosen on the wheel before
// it, with setNPicker the wheels are independent.
package com.bigkoo.pickerview.view;

import android.view.View;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.interfaces.IPickerViewData;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {

    private final WheelView wv1;
    private final WheelView wv2;
    private final WheelView wv3;
    private List<List<T>> mOptions2Items;
    private List<List<List<T>>> mOptions3Items;

    public OptionsPickerView(PickerOptions pickerOptions) {
        super(pickerOptions);
        wv1 = addWheel("options1");
        wv2 = addWheel("options2");
        wv3 = addWheel("options3");
        wv2.setVisibility(View.GONE);
        wv3.setVisibility(View.GONE);
    }

    public void setPicker(List<T> optionsItems) {
        setPicker(optionsItems, null, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        setPicker(options1Items, options2Items, null);
    }

    /** Linked wheels: wheel 2 lists options2Items.get(wheel 1), wheel 3 options3Items.get(wheel 1).get(wheel 2). */
    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        mOptions2Items = options2Items;
        mOptions3Items = options3Items;
        wv1.setItems(texts(options1Items));
        wv2.setVisibility(options2Items == null ? View.GONE : View.VISIBLE);
        wv3.setVisibility(options3Items == null ? View.GONE : View.VISIBLE);
        wv1.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                fillWheel2(index);
            }
        });
        wv2.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                fillWheel3(wv1.getCurrentItem(), index);
            }
        });
        fillWheel2(0);
    }

    private void fillWheel2(int option1) {
        if (mOptions2Items != null) {
            wv2.setItems(texts(option1 < mOptions2Items.size() ? mOptions2Items.get(option1) : null));
        }
        fillWheel3(option1, 0);
    }

    private void fillWheel3(int option1, int option2) {
        if (mOptions3Items != null) {
            List<List<T>> children = option1 < mOptions3Items.size() ? mOptions3Items.get(option1) : null;
            wv3.setItems(texts(children != null && option2 < children.size() ? children.get(option2) : null));
        }
    }

    /** Independent wheels. */
    public void setNPicker(List<T> options1Items, List<T> options2Items, List<T> options3Items) {
        mOptions2Items = null;
        mOptions3Items = null;
        wv1.setOnItemSelectedListener(null);
        wv2.setOnItemSelectedListener(null);
        wv1.setItems(texts(options1Items));
        wv2.setItems(texts(options2Items));
        wv3.setItems(texts(options3Items));
        wv2.setVisibility(options2Items == null ? View.GONE : View.VISIBLE);
        wv3.setVisibility(options3Items == null ? View.GONE : View.VISIBLE);
    }

    private static List<String> texts(List<?> items) {
        List<String> texts = new ArrayList<>();
        if (items != null) {
            for (Object item : items) {
                texts.add(item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item));
            }
        }
        return texts;
    }

    @Override
    protected void returnData(View submitButton) {
        if (mPickerOptions.optionsSelectListener != null) {
            mPickerOptions.optionsSelectListener.onOptionsSelect(wv1.getCurrentItem(),
                    wv2.getVisibility() == View.VISIBLE ? wv2.getCurrentItem() : 0,
                    wv3.getVisibility() == View.VISIBLE ? wv3.getCurrentItem() : 0, submitButton);
        }
    }
}
