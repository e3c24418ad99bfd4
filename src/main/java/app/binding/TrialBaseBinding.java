/*
 * Abstract data-binding base that stores one FrameLayout given by its subclass and reports zero
 * observed local fields to ViewDataBinding.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TrialBaseBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout rootLayout;

    public TrialBaseBinding(Object obj, View view, FrameLayout rootLayout) {
        super(obj, view, 0);
        this.rootLayout = rootLayout;
    }
}
