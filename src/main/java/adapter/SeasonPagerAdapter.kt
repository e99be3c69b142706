/*
 * Feeds ViewPager2 one page per entry of seasons. FragmentStateAdapter reads getItemCount, then
 * calls createFragment for each position it shows. Each call builds a fresh argument Bundle
 * holding that season and the series fields that every page shares.
 */
package adapter

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.detail.SeriesEpisodeFragment
import com.zalvivan.hd2022.pojo.tvdetail.Season

/**
 * One SeriesEpisodeFragment page per season, in the order of the list the tabs are built from.
 */
class SeasonPagerAdapter(
    activity: FragmentActivity,
    private val seasons: List<Season>,
    private val title: String?,
    private val imdbId: String?,
    private val tmdbId: String?,
    private val genre: String?,
    private val image: String?
) : FragmentStateAdapter(activity) {

    override fun getItemCount(): Int = seasons.size

    /**
     * position indexes seasons directly, and FragmentStateAdapter only asks for positions below
     * getItemCount, so it stays in range.
     */
    override fun createFragment(position: Int): Fragment {
        val args = Bundle().apply {
            putString("season_no", seasons[position].seasonNumber)
            putSerializable("season", seasons[position])
            // Null ids are stored as null, so getString returns null for them on the reading side.
            putString("tmdb_id", tmdbId)
            putString("title", title)
            putString("imdb_id", imdbId)
            putString("genre", genre)
            putString("image", image)
        }
        return SeriesEpisodeFragment().apply {
            arguments = args
        }
    }
}
