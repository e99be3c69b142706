package app.detail

import androidx.lifecycle.ViewModelProvider
import res.ArrayRes
import viewmodel.MovieViewModel

/**
 * One genre tab: "position" picks the genre id from movieGenres, or tvGenres for any category
 * other than "movie", and discover lists that genre's titles.
 */
class GenreFragment : CategoryDetailFragment() {

    override fun loadPage(page: Int) {
        val genres = resources.getStringArray(
            if (mediaType.equals("movie", true)) ArrayRes.movieGenres else ArrayRes.tvGenres)
        val movieViewModel = ViewModelProvider(this).get(MovieViewModel::class.java)
        movieViewModel.fetchMovies(mediaType, null, page, null, genres[requireArguments().getInt("position")])
        movieViewModel.movies.observe(viewLifecycleOwner) { showMovies(it) }
    }
}
