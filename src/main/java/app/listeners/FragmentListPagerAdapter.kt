/*
 * Serves a list of binding fragments to a ViewPager, one page per list entry, and gives every page
 * an empty title.
 */
package app.listeners

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import app.common.BaseBindingFragment

/**
 * With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page is resumed; the pages next to
 * it stay started.
 */
class FragmentListPagerAdapter(
    fm: FragmentManager,
    var fragments: List<BaseBindingFragment<*>>,
    var context: Context
) :
    FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    override fun getCount(): Int {
        return fragments.size
    }

    override fun getItem(position: Int): Fragment {
        // The position must lie in 0 until fragments.size, or the list lookup throws.
        return fragments[position]
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return ""
    }
}
