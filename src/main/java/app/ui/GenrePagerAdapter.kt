/*
 * Supplies one GenreFragment page per genre name, taking the page count from a string-array
 * resource chosen by category.
 */
package app.ui

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.detail.GenreFragment
import res.ArrayRes

class GenrePagerAdapter(
    fragment: Fragment,
    private val category: String
) : FragmentStateAdapter(fragment) {

    /**
     * The match ignores case, so "Movie" or "MOVIE" selects the movie genres; any other category,
     * including "tv", uses the TV array.
     */
    private val genreArray: Array<String> = fragment.resources.getStringArray(
        if (category.equals("movie", true)) ArrayRes.movieGenres else ArrayRes.tvGenres
    )

    override fun createFragment(position: Int): Fragment {
        // Each page learns its index and category only from these arguments.
        val data = Bundle().apply {
            putInt("position", position)
            putString("flag", "genreAdapter")
            putString("category", category)
        }
        return GenreFragment().apply {
            arguments = data
        }
    }

    override fun getItemCount(): Int {
        return genreArray.size
    }
}
