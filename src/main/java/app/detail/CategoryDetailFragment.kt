/*
 * Shows TMDB titles or people in a paged grid. onCreateView wires the layout, the adapter and a
 * scroll listener, then asks for page 1; the scroll listener requests every later page through
 * loadPage. Pages arrive either from CategoryViewModel's LiveData or straight from Retrofit
 * callbacks. Each path appends to the movies or people list that the adapter already holds, then
 * refreshes the whole grid. loadPage is open so a subclass can swap the source while keeping the
 * same appending path through showMovies.
 */
package app.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import app.R
import app.core.AppDialogs
import app.core.MovieApi
import app.core.PaginationScrollListener
import app.core.Resource
import app.core.RetrofitProvider
import app.databinding.RecyclerBinding
import app.ui.PeopleAdapter
import app.ui.MovieAdapter
import com.zalvivan.hd2022.pojo.MovieItem
import com.zalvivan.hd2022.pojo.moviedetail.newpojo.Movie
import com.zalvivan.hd2022.pojo.popularPeople.PopularPeopleResults
import com.zalvivan.hd2022.pojo.popularPeople.Result
import res.IntegerRes
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import viewmodel.CategoryViewModel

/**
 * One tab of titles in a paged grid; a tap opens the film, series or person screen. "category" is
 * the media type (movie, tv, or person on the search screen). Without a "query" argument,
 * "position" picks the list from categories (films) or series_categories; with one, the page
 * lists the search results for it.
 */
open class CategoryDetailFragment : Fragment() {

    lateinit var binding: RecyclerBinding
    lateinit var mediaType: String
    /**
     * The adapter holds this list by reference. Pages are appended here and never cleared, so the
     * grid grows page by page.
     */
    val movies = ArrayList<Movie>()
    val people = ArrayList<Result>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = RecyclerBinding.bind(inflater.inflate(R.layout.recycler, container, false))
        // The "category" argument must be present; a missing one throws here.
        mediaType = requireArguments().getString("category")!!
        val layoutManager = GridLayoutManager(context, resources.getInteger(IntegerRes.grid_span_count))
        binding.recyclerView.layoutManager = layoutManager
        // Only the "person" type gets PeopleAdapter over people; every other type gets
        // MovieAdapter over movies.
        binding.recyclerView.adapter = if (mediaType == "person") PeopleAdapter(requireContext(), people)
                else MovieAdapter(requireContext(), movies, mediaType)
        binding.recyclerView.addOnScrollListener(object : PaginationScrollListener(layoutManager) {
            override fun onLoadMore(currentPage: Int, totalItemsCount: Int) {
                // Requests the page number after currentPage as the listener reports it.
                loadPage(currentPage + 1)
            }
        })
        loadPage(1)
        return binding.contentLayout
    }

    open fun loadPage(page: Int) {
        // This is read on every page, so a search fragment keeps searching the same query as it
        // scrolls.
        val query = requireArguments().getString("query")
        if (query != null) {
            search(query, page)
            return
        }
        val subCategories = resources.getStringArray(
            if (mediaType.equals("movie", true)) R.array.categories else R.array.series_categories)
        val categoryViewModel = ViewModelProvider(this).get(CategoryViewModel::class.java)
        categoryViewModel.load(mediaType, subCategories[requireArguments().getInt("position")], page, null, null)
        // Tied to the view lifecycle so no update reaches a destroyed view.
        categoryViewModel.result.observe(viewLifecycleOwner) { showMovies(it) }
    }

    /** A page of titles is appended to the grid; an error shows its dialog. */
    fun showMovies(resource: Resource<List<Movie>>) {
        when (resource.status) {
            Resource.Status.SUCCESS -> {
                movies.addAll(resource.data)
                binding.recyclerView.adapter!!.notifyDataSetChanged()
            }
            Resource.Status.SERVER_ERROR -> AppDialogs.showServerErrorDialog(context)
            Resource.Status.INTERNET_ERROR -> AppDialogs.showNoInternetDialog(context)
            else -> {}
        }
    }

    /** search/movie or search/tv for the titles, search/person on the people tab. */
    private fun search(query: String, page: Int) {
        val movieApi = RetrofitProvider().tmdbRetrofit.create(MovieApi::class.java)
        if (mediaType == "person") {
            movieApi.searchPeople("YOUR_TMDB_API_KEY", page, query).enqueue(object : Callback<PopularPeopleResults> {
                override fun onResponse(call: Call<PopularPeopleResults>, response: Response<PopularPeopleResults>) {
                    if (response.isSuccessful) {
                        // Both the body and its results are forced non-null, so a successful
                        // response without them throws.
                        people.addAll(response.body()!!.results!!)
                        binding.recyclerView.adapter!!.notifyDataSetChanged()
                    } else {
                        AppDialogs.showServerErrorDialog(context)
                    }
                }

                override fun onFailure(call: Call<PopularPeopleResults>, t: Throwable) {
                    AppDialogs.showNoInternetDialog(context)
                }
            })
            return
        }
        movieApi.searchCategory(mediaType, "YOUR_TMDB_API_KEY", page, query).enqueue(object : Callback<MovieItem> {
            override fun onResponse(call: Call<MovieItem>, response: Response<MovieItem>) {
                // Wrapping the answer in a Resource sends search results through the same
                // appending and dialog path as the view model.
                showMovies(if (response.isSuccessful) Resource.success(response.body()!!.results)
                        else Resource.serverError(response.message(), null))
            }

            override fun onFailure(call: Call<MovieItem>, t: Throwable) {
                showMovies(Resource.internetError(t.message, null))
            }
        })
    }
}
