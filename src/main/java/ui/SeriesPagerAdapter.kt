package ui

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.R
import app.detail.CategoryDetailFragment

/**
 * ViewPager2 adapter for the series tabs: one page per series_categories key, in step with
 * series_tab_names.
 */
class SeriesPagerAdapter(
    private val fragment: Fragment,
    private val category: String
) : FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int = fragment.resources.getStringArray(R.array.series_categories).size

    override fun createFragment(position: Int): Fragment {
        return CategoryDetailFragment().apply {
            arguments = Bundle().apply {
                putInt("position", position)
                putString("category", category)
            }
        }
    }
}
