// Stand-in for AndroidX data binding's DataBindingUtil (androidx.databinding): inflates a layout
// and returns the binding generated for it, found through the app's mappers
// (DataBinderMapperImpl). The layout's root view carries the tag "layout/<name>_0", as the data
// binding compiler leaves it.
package androidx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public final class DataBindingUtil {
    private static final DataBinderMapper MAPPER = new DataBinderMapperImpl();

    private DataBindingUtil() {
    }

    /** The binding for layoutId inflated into parent (added to it if attachToParent), or null. */
    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId,
                                                        ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(layoutId, parent, attachToParent);
        if (parent != null && attachToParent) {
            // inflate returned the parent; the layout's root is the child it just added
            view = parent.getChildAt(parent.getChildCount() - 1);
        }
        return (T) MAPPER.getDataBinder(null, view, layoutId);
    }
}
