/*
 * Stand-in for androidx.databinding:viewbinding, whose artifact is not served. The data-binding
 * library's ViewDataBinding implements this interface.
 */
package android.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
