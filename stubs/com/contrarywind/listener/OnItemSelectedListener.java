// Stand-in for Android-PickerView's wheel (com.contrarywind.listener.OnItemSelectedListener): only what the app calls.
package com.contrarywind.listener;

public interface OnItemSelectedListener {

    /** The wheel came to rest on this item. */
    void onItemSelected(int index);
}
