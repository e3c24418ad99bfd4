/*
 * Feeds ViewPager2 a fixed array of fragments: the position is used straight as the array index,
 * and the page count is the array's length.
 */
package app.ui.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

/** The intro slider's pages: the given fragments, in order. */
public final class IntroPagerAdapter extends FragmentStateAdapter {
    private final Fragment[] pages;

    public IntroPagerAdapter(FragmentActivity activity, Fragment... pages) {
        super(activity);
        this.pages = pages;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Hands back the instance passed in, not a new one.
        return pages[position];
    }

    @Override
    public int getItemCount() {
        return pages.length;
    }
}
