/*
 * Abstract data-binding base that holds one image view and two text views, which a subclass finds
 * and passes in; zero is given to ViewDataBinding as the count of observed local fields.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class BaseButtonsBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView titleView;

    public BaseButtonsBinding(Object obj, View view, ImageView imageView, TextView textView, TextView textView2) {
        super(obj, view, 0);
        this.imageView = imageView;
        // The first text argument fills subtitleView and the second fills titleView.
        this.subtitleView = textView;
        this.titleView = textView2;
    }
}
