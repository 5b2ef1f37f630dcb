// Stand-in for Android-PickerView's wheel (com.contrarywind.interfaces.IPickerViewData): only what the app calls.
package com.contrarywind.interfaces;

/** An item of a picker that gives its own text. */
public interface IPickerViewData {

    String getPickerViewText();
}
