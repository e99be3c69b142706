/*
 * Fills a grid from a TMDB v4 custom list one page at a time. onCreate sets up the toolbar and
 * grid, asks loadPage for page 1 and then lets the scroll listener ask for later pages up to
 * totalPages. Each answer hides the loading container and either appends its results to the shared
 * movies list or shows an error dialog.
 */
package com.zalvivan.hd2022.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;

import app.core.AppDialogs;
import app.core.MovieApi;
import app.core.PaginationScrollListener;
import app.core.RetrofitProvider;
import app.databinding.ListContentBinding;
import app.ui.MovieListAdapter;

import com.zalvivan.hd2022.pojo.list.ListMovie;
import com.zalvivan.hd2022.pojo.list.ResultItem;
import com.zalvivan.hd2022.pojo.moviedetail.newpojo.Movie;

import java.util.ArrayList;
import java.util.List;

import res.IntegerRes;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shows the titles of one custom list, passed as the ResultItem extra "item", in a grid. A tap
 * opens the film or series detail screen by the title's media type.
 */
public class ListMoviesActivity extends AppCompatActivity implements MovieListAdapter.OnMovieItemListener {

    ListContentBinding binding;
    ResultItem item;
    MovieListAdapter adapter;
    /**
     * The adapter is built on this same list, so addAll followed by notifyDataSetChanged is what
     * puts new rows on screen.
     */
    List<Movie> movies = new ArrayList<>();
    /**
     * Starts at 1, so no later page is asked for until an answer sets the real count.
     */
    int totalPages = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ListContentBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The item extra is required: its name titles the toolbar and its id picks the list in
        // every loadPage call.
        item = (ResultItem) getIntent().getSerializableExtra("item");
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setTitle(item.getName());
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Visible while page 1 loads; every answer and every failure hides it again.
        binding.container.setVisibility(View.VISIBLE);
        GridLayoutManager layoutManager = new GridLayoutManager(this, getResources().getInteger(IntegerRes.grid_span_count));
        binding.recyclerView.setLayoutManager(layoutManager);
        adapter = new MovieListAdapter(movies, this);
        binding.recyclerView.setAdapter(adapter);
        loadPage(1);
        // As the app's other grids: the next page once the user scrolls near the end, while the list has one.
        binding.recyclerView.addOnScrollListener(new PaginationScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                // With totalPages 3, a callback for page 2 loads page 3, and one for page 3 loads
                // nothing.
                if (page + 1 <= totalPages) {
                    loadPage(page + 1);
                }
            }
        });
    }

    /** Appends one page of the list to the grid. */
    void loadPage(int page) {
        MovieApi movieApi = new RetrofitProvider().getTmdbV4Retrofit().create(MovieApi.class);
        movieApi.getListMovies("Bearer YOUR_TMDB_ACCESS_TOKEN", item.getId(), "YOUR_TMDB_API_KEY", page).enqueue(new Callback<ListMovie>() {
            @Override
            public void onResponse(Call<ListMovie> call, Response<ListMovie> response) {
                binding.container.setVisibility(View.GONE);
                // A successful answer whose results are null is handled like an unsuccessful one.
                if (response.isSuccessful() && response.body().getResults() != null) {
                    // A total_pages of 4 lets paging run up to page 4; a null one gives 1, which
                    // ends paging.
                    totalPages = response.body().getTotalPages() != null ? response.body().getTotalPages() : 1;
                    movies.addAll(response.body().getResults());
                    adapter.notifyDataSetChanged();
                } else {
                    AppDialogs.showServerErrorDialog(ListMoviesActivity.this);
                }
            }

            @Override
            public void onFailure(Call<ListMovie> call, Throwable t) {
                binding.container.setVisibility(View.GONE);
                AppDialogs.showNoInternetDialog(ListMoviesActivity.this);
            }
        });
    }

    @Override
    public void onMovieClick(Movie movie) {
        // Any other media type, in any letter case, and also null, opens the series screen.
        if ("movie".equalsIgnoreCase(movie.getMediaType())) {
            MovieDetailActivity.start(this, movie);
        } else {
            SeriesDetailActivity.start(this, movie);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every options item, not just the home arrow, closes the screen.
        finish();
        return super.onOptionsItemSelected(item);
    }
}
