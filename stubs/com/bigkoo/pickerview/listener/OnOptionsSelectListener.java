// Stand-in for Android-PickerView (com.bigkoo.pickerview.listener.OnOptionsSelectListener): only what the app calls.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {

    /** The positions chosen on the (up to three) wheels when the submit button was pressed. */
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
