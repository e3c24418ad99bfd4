// Stand-in for the leochuan CarouselLayoutManager (com.leochuan): a horizontal carousel. The item
// in the middle is full size; the others shrink as they move away, down to y (the minimum scale)
// at one item space from the middle and beyond, and draw behind it.
package com.leochuan;

import android.content.Context;
import android.view.View;

public class CarouselLayoutManager extends ViewPagerLayoutManager {
    private final int itemSpace;

    /** Minimum scale of an item away from the middle. */
    public float y = 0.8f;

    /** itemSpace: the distance between the middles of two neighbouring items, in px. */
    public CarouselLayoutManager(Context context, int itemSpace) {
        this.itemSpace = itemSpace;
    }

    @Override
    protected float getInterval() {
        return Math.max(1, itemSpace);
    }

    @Override
    protected void transformItem(View item, float distance) {
        float fraction = Math.min(1f, Math.abs(distance) / getInterval());
        float scale = 1f - (1f - y) * fraction;
        item.setScaleX(scale);
        item.setScaleY(scale);
    }
}
