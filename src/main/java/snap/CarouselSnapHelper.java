package snap;

import android.widget.Scroller;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.leochuan.ViewPagerLayoutManager;

/**
 * Makes a carousel (ViewPagerLayoutManager) settle with one item in the middle: a fling moves as
 * many items as its momentum carries (at least one), and a drag that stops between items slides
 * to the nearest one. The screen attaches it by setting recyclerView, scrollListener, the fling
 * listener and scroller.
 */
public class CarouselSnapHelper extends RecyclerView.OnFlingListener {
    public RecyclerView recyclerView;
    public Scroller scroller;
    public final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        private boolean scrolled;

        @Override
        public void onScrollStateChanged(@NonNull RecyclerView rv, int newState) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE && scrolled) {
                scrolled = false;
                if (rv.getLayoutManager() instanceof ViewPagerLayoutManager) {
                    snapToCenter((ViewPagerLayoutManager) rv.getLayoutManager());
                }
            }
        }

        @Override
        public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
            if (dx != 0 || dy != 0) scrolled = true;
        }
    };

    @Override
    public boolean onFling(int velocityX, int velocityY) {
        if (!(recyclerView.getLayoutManager() instanceof ViewPagerLayoutManager)) return false;
        ViewPagerLayoutManager manager = (ViewPagerLayoutManager) recyclerView.getLayoutManager();
        int count = manager.getItemCount();
        if (count < 2 || Math.abs(velocityX) < recyclerView.getMinFlingVelocity()) return false;
        int current = manager.getCurrentPosition();
        int neighbour = current + 1 < count ? current + 1 : current - 1;
        int interval = Math.abs(manager.getOffsetToPosition(neighbour) - manager.getOffsetToPosition(current));
        if (interval == 0) return false;
        scroller.fling(0, 0, velocityX, 0, Integer.MIN_VALUE, Integer.MAX_VALUE, 0, 0);
        int steps = Math.round((float) scroller.getFinalX() / interval);
        if (steps == 0) steps = velocityX > 0 ? 1 : -1;
        int target = current + steps;
        target = manager.p ? ((target % count) + count) % count : Math.max(0, Math.min(count - 1, target));
        recyclerView.smoothScrollBy(manager.getOffsetToPosition(target), 0);
        return true;
    }

    /** Slides the item nearest the middle into the middle. */
    public void snapToCenter(ViewPagerLayoutManager manager) {
        int dx = manager.getOffsetToPosition(manager.getCurrentPosition());
        if (dx != 0) recyclerView.smoothScrollBy(dx, 0);
    }
}
