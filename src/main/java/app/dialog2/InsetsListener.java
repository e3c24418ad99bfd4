package app.dialog2;

import android.view.View;
import android.view.WindowInsets;

/**
 * Lets the privacy dialog draw under the system bars: each view it is set on passes the insets on
 * without padding itself for them.
 */
public final class InsetsListener implements View.OnApplyWindowInsetsListener {
    public static final InsetsListener INSTANCE = new InsetsListener();

    private InsetsListener() {
    }

    @Override
    public WindowInsets onApplyWindowInsets(View view, WindowInsets insets) {
        return insets;
    }
}
