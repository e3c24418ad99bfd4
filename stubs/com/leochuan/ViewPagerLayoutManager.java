// Stand-in for the leochuan ViewPagerLayoutManager (com.leochuan): a RecyclerView layout manager
// that lays its items out in one horizontal row, each centred on its own slot, the slots one
// interval apart, and scrolls the row sideways. The item in the slot nearest the middle is the
// current one. With p (infinite) on, the items repeat without end on both sides. Subclasses give
// the interval and how an item looks at a distance from the middle.
package com.leochuan;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class ViewPagerLayoutManager extends RecyclerView.LayoutManager {
    /** Infinite: the items repeat without end in both directions. */
    public boolean p;

    /** How far the row is scrolled, in px: slot i is in the middle when offset is i * interval. */
    private float offset;

    /** The distance between the middles of two neighbouring items, in px. */
    protected abstract float getInterval();

    /** Sets how item looks at distance px (negative: to the left) from the middle. */
    protected abstract void transformItem(View item, float distance);

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public boolean canScrollHorizontally() {
        return true;
    }

    @Override
    public void onAdapterChanged(RecyclerView.Adapter oldAdapter, RecyclerView.Adapter newAdapter) {
        removeAllViews();
        offset = 0;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (state.getItemCount() == 0) {
            removeAndRecycleAllViews(recycler);
            offset = 0;
            return;
        }
        if (!p) {
            offset = Math.max(0, Math.min(offset, maxOffset(state.getItemCount())));
        }
        fill(recycler, state);
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (getChildCount() == 0 || state.getItemCount() == 0 || dx == 0) {
            return 0;
        }
        float target = offset + dx;
        if (!p) {
            target = Math.max(0, Math.min(target, maxOffset(state.getItemCount())));
        }
        int consumed = (int) (target - offset);
        offset += consumed;
        fill(recycler, state);
        return consumed;
    }

    @Override
    public void scrollToPosition(int position) {
        if (position < 0 || position >= getItemCount()) {
            return;
        }
        offset += getOffsetToPosition(position);
        requestLayout();
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        if (position < 0 || position >= state.getItemCount()) {
            return;
        }
        recyclerView.smoothScrollBy(getOffsetToPosition(position), 0);
    }

    /** The adapter position of the item nearest the middle. */
    public int getCurrentPosition() {
        int count = getItemCount();
        if (count == 0) {
            return 0;
        }
        return positionOf(Math.round(offset / getInterval()), count);
    }

    /**
     * How far (px, to pass to RecyclerView.smoothScrollBy) the row must scroll to bring position
     * to the middle; when infinite, the nearest copy of it.
     */
    public int getOffsetToPosition(int position) {
        int count = getItemCount();
        if (count == 0) {
            return 0;
        }
        int target = position;
        if (p) {
            int current = Math.round(offset / getInterval());
            int delta = position - positionOf(current, count);
            if (delta > count / 2) {
                delta -= count;
            } else if (delta < -count / 2) {
                delta += count;
            }
            target = current + delta;
        }
        return Math.round(target * getInterval() - offset);
    }

    private float maxOffset(int count) {
        return (count - 1) * getInterval();
    }

    private static int positionOf(int slot, int count) {
        return ((slot % count) + count) % count;
    }

    /** Lays out the items whose slots are on screen, the middle one added last so it draws on top. */
    private void fill(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int count = state.getItemCount();
        float interval = getInterval();
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        int centre = Math.round(offset / interval);
        int reach = (int) Math.ceil(Math.max(width, 1) / 2f / interval) + 1;
        int first = centre - reach;
        int last = centre + reach;
        if (!p) {
            first = Math.max(first, 0);
            last = Math.min(last, count - 1);
        } else if (last - first + 1 > count) {
            // one view per item: show each item once, around the middle
            first = centre - (count - 1) / 2;
            last = first + count - 1;
        }
        List<Integer> slots = new ArrayList<>();
        for (int slot = first; slot <= last; slot++) {
            slots.add(slot);
        }
        Collections.sort(slots, (a, b) -> Float.compare(Math.abs(b * interval - offset), Math.abs(a * interval - offset)));
        for (int slot : slots) {
            View view = recycler.getViewForPosition(positionOf(slot, count));
            addView(view);
            measureChildWithMargins(view, 0, 0);
            int w = getDecoratedMeasuredWidth(view);
            int h = getDecoratedMeasuredHeight(view);
            float distance = slot * interval - offset;
            int left = Math.round(getPaddingLeft() + (width - w) / 2f + distance);
            int top = getPaddingTop() + Math.max(0, (height - h) / 2);
            layoutDecoratedWithMargins(view, left, top, left + w, top + h);
            transformItem(view, distance);
        }
        if (!state.isPreLayout()) {
            for (RecyclerView.ViewHolder holder : new ArrayList<>(recycler.getScrapList())) {
                recycler.recycleView(holder.itemView);
            }
        }
    }
}
