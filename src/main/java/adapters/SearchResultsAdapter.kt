/*
 * Gives the search pager one CategoryDetailFragment per category, each with the same query and its
 * own category string in its arguments.
 */
package adapters

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.detail.CategoryDetailFragment
import com.zalvivan.hd2022.activity.SearchActivity

/**
 * The search screen's pages, in search_tabs order: films, series and people matching the query.
 */
class SearchResultsAdapter(
    activity: SearchActivity,
    private val query: String
) : FragmentStateAdapter(activity) {

    /**
     * Position indexes this list, so page 0 searches movie, 1 tv and 2 person, and its size is the
     * page count.
     */
    private val categories = listOf("movie", "tv", "person")

    override fun getItemCount(): Int = categories.size

    override fun createFragment(position: Int): Fragment {
        return CategoryDetailFragment().apply {
            arguments = Bundle().apply {
                putString("category", categories[position])
                putString("query", query)
            }
        }
    }
}
