// Stand-in for the BubbleShowCase library's layout wait (as the app's code names it):
// e3.e_2, once the target view is laid out it stops listening and shows the bubble.
package e3;

import android.view.View;
import android.view.ViewTreeObserver;

public final class e_2 implements ViewTreeObserver.OnGlobalLayoutListener {
    private final f_2 builder;
    private final b_2 bubbleShowCase;
    private final View targetView;

    public e_2(f_2 builder, b_2 bubbleShowCase, View targetView) {
        this.builder = builder;
        this.bubbleShowCase = bubbleShowCase;
        this.targetView = targetView;
    }

    @Override
    public void onGlobalLayout() {
        targetView.getViewTreeObserver().removeOnGlobalLayoutListener(builder.k);
        bubbleShowCase.l();
    }
}
