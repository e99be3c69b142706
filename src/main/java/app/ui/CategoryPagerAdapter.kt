/*
 * Supplies ViewPager2 with one CategoryDetailFragment per entry of the categories string array.
 * Each fragment gets its page index and the adapter's single category string through its arguments
 * Bundle.
 */
package app.ui

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.R
import app.detail.CategoryDetailFragment

/**
 * ViewPager2 adapter for category pages.
 */
class CategoryPagerAdapter(
    private val fragment: Fragment,
    private val category: String
) : FragmentStateAdapter(fragment) {
    
    override fun getItemCount(): Int {
        // The page count follows the length of R.array.categories, so adding an entry there adds a
        // page.
        return fragment.resources.getStringArray(R.array.categories).size
    }
    
    override fun createFragment(position: Int): Fragment {
        return CategoryDetailFragment().apply {
            arguments = Bundle().apply {
                putInt("position", position)
                putString("category", category)
            }
        }
    }
}
