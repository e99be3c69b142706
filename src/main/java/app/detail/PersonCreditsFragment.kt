/*
 * Fetches a person's film or series credits once, when the view is made, and shows them in a grid.
 * A tap opens the matching detail screen, chosen by the same mediaType that picked the credits
 * endpoint.
 */
package app.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import app.R
import app.core.AppDialogs
import app.core.MovieApi
import app.core.RetrofitProvider
import app.databinding.RecyclerBinding
import app.ui.MovieListAdapter
import com.zalvivan.hd2022.activity.MovieDetailActivity
import com.zalvivan.hd2022.activity.SeriesDetailActivity
import com.zalvivan.hd2022.pojo.moviedetail.newpojo.Movie
import com.zalvivan.hd2022.pojo.popularPeople.movies.CastMovies
import res.IntegerRes
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The films ("movie_credits") or series ("tv_credits") of the person "profileId" in a grid; a tap
 * opens the film or series screen.
 */
class PersonCreditsFragment : Fragment(), MovieListAdapter.OnMovieItemListener {

    /**
     * Kept so onMovieClick can tell films from series.
     */
    private lateinit var mediaType: String

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = RecyclerBinding.bind(inflater.inflate(R.layout.recycler, container, false))
        mediaType = requireArguments().getString("mediaType")!!
        // The column count comes from an integer resource.
        binding.recyclerView.layoutManager = GridLayoutManager(context, resources.getInteger(IntegerRes.columnCount))
        RetrofitProvider().tmdbRetrofit.create(MovieApi::class.java)
            .getPersonCredits(requireArguments().getString("profileId"), mediaType, "YOUR_TMDB_API_KEY")
            .enqueue(object : Callback<CastMovies> {
                override fun onResponse(call: Call<CastMovies>, response: Response<CastMovies>) {
                    // The adapter is made only when a body with a cast list arrives. An
                    // unsuccessful response or a missing cast leaves the grid empty, with no
                    // dialog.
                    response.body()?.cast?.let { binding.recyclerView.adapter = MovieListAdapter(it, this@PersonCreditsFragment) }
                }

                override fun onFailure(call: Call<CastMovies>, t: Throwable) {
                    // Every failure, whatever its cause, is reported as no internet.
                    AppDialogs.showNoInternetDialog(context)
                }
            })
        return binding.contentLayout
    }

    override fun onMovieClick(movie: Movie) {
        // Any value other than "movie_credits" opens the series screen.
        if (mediaType == "movie_credits") MovieDetailActivity.start(requireActivity(), movie)
        else SeriesDetailActivity.start(requireActivity(), movie)
    }
}
