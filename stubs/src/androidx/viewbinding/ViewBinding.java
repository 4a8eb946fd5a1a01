/*
 * Stand-in for androidx.databinding:viewbinding, which no registry here serves: the one member
 * that the picker bindings and colorpickerview call.
 */
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
