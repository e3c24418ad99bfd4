// Stand-in for AndroidX view binding's ViewBinding (androidx.viewbinding): a binding class that
// holds a layout's views, with the layout's root view.
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

public interface ViewBinding {
    @NonNull
    View getRoot();
}
