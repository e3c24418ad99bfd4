// Stand-in for mobiai's BeforeAfterSlider view (com.mobiai.views.beforeafter): the same before /
// after view with a draggable slider as BeforeAfter; the app only finds it in a layout.
package com.mobiai.views.beforeafter;

import android.content.Context;
import android.util.AttributeSet;

public class BeforeAfterSlider extends BeforeAfter {
    /** The constructor a layout inflates it with. */
    public BeforeAfterSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
