// Stand-in for AndroidX data binding's DataBinderMapper (androidx.databinding): maps a layout id
// (or a root view's "layout/<name>_0" tag) to the binding class generated for that layout. Each
// module's mapper (the app's com.branovex.belbenor.DataBinderMapperImpl among them) extends it.
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

public abstract class DataBinderMapper {
    /** The binding for a layout inflated with root view; null if layoutId is not this mapper's. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);

    /** The binding for a merge layout inflated as several views; null if not this mapper's. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId);

    /** The layout id for a root view's tag, 0 if unknown. */
    public abstract int getLayoutId(String tag);

    /** The name of a BR id, null if unknown. */
    public abstract String convertBrIdToString(int id);

    /** The mappers of the modules this one depends on. */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
