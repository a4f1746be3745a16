// Stand-in for android.viewbinding.ViewBinding, the interface that generated view bindings implement
// (the served library has it only as androidx.viewbinding).
package android.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
