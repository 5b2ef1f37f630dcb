// Stand-in for data binding's android.viewbinding.ViewBinding (com.android.databinding:viewbinding
// is not served): the interface the served ViewDataBinding implements.
package android.viewbinding;

import android.view.View;

public interface ViewBinding {

    View getRoot();
}
