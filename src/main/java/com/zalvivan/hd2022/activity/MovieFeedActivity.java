/*
 * Shows a paged grid of movies or series, fed either by a trending query or by a genre query, and
 * opens a detail screen for a tapped item. start packs the launch extras, and onCreate reads them
 * back, sets up the toolbar and grid, then loads page 1. The scroll listener asks for each later
 * page through the same two loaders. Both loaders pass a successful result to onMoviesLoaded,
 * which appends to the shared movies list or, while that list is empty, builds a fresh adapter
 * around the result. The feed is trending exactly when windowTime is non-null.
 */
package com.zalvivan.hd2022.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import app.core.AppDialogs;
import app.core.PaginationScrollListener;
import app.databinding.ListContentBinding;
import app.ui.MovieListAdapter;

import com.zalvivan.hd2022.pojo.moviedetail.newpojo.Movie;

import res.ColorIds;
import res.DrawableIds;
import res.IntegerRes;

import viewmodel.MovieViewModel;

import java.util.ArrayList;
import java.util.List;

public class MovieFeedActivity extends AppCompatActivity implements MovieListAdapter.OnMovieItemListener {

    ListContentBinding binding;
    MovieListAdapter adapter;
    /**
     * Holds every item shown so far; the first non-empty page replaces it in setupAdapter, and
     * later pages are appended to it.
     */
    List movies = new ArrayList();

    /**
     * All four are set from the launch extras in onCreate; the "movie" default on mediaType is
     * overwritten there, and becomes null if the CATEGORY extra is absent.
     */
    String genreName, genreId,mediaType = "movie", windowTime;

    static {
        // Runs once when the class loads, letting AppCompat load vector drawables from resources.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    /**
     * Passes the window time to a "trending" fetch with no genre. On every result
     * status the loading container is hidden.
     */
    private void loadTrending(String mediaType, String windowTime, int page) {
        MovieViewModel movieViewModel = new ViewModelProvider(this).get(MovieViewModel.class);
        // The mode "trending" and a null genre select the trending query; loadGenrePage passes the
        // opposite pair.
        movieViewModel.fetchMovies(mediaType, "trending", page, windowTime, null);
        movieViewModel.getMovies().observe(this, movieResource -> {
            switch (movieResource.status) {
                case SUCCESS:
                    binding.container.setVisibility(View.GONE);
                    onMoviesLoaded(movieResource.data);
                    break;
                case SERVER_ERROR:
                    binding.container.setVisibility(View.GONE);
                    AppDialogs.showServerErrorDialog(this);
                    break;
                case INTERNET_ERROR:
                    binding.container.setVisibility(View.GONE);
                    AppDialogs.showNoInternetDialog(this);
                    break;
            }
        });
    }
    /**
     * Reads genreName, so it must run after onCreate has read the extras; the SRC_ATOP filter
     * recolours the arrow's opaque pixels with the toolbar icon tint and keeps its transparency.
     */
    private void setupToolbar() {
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setTitle(genreName);
        binding.toolbar.setTitleTextColor(getResources().getColor(android.R.color.white));
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        Drawable upArrow = getResources().getDrawable(DrawableIds.ic_back);
        upArrow.setColorFilter(getResources().getColor(ColorIds.toolbar_icon_tint), PorterDuff.Mode.SRC_ATOP);
        getSupportActionBar().setHomeAsUpIndicator(upArrow);
    }

    /**
     * The genreName argument is stored as GENRE_NAME and becomes the toolbar title. The mediaType
     * argument is stored as CATEGORY. onCreate reads the extras back under the same keys.
     */
    public static void start(Context from, String genreName, String genreId, String mediaType, String windowTime) {
        Intent intent = new Intent(from, MovieFeedActivity.class);
        intent.putExtra("GENRE_NAME",genreName);
        intent.putExtra("GENRE_ID", genreId);
        intent.putExtra("CATEGORY", mediaType);
        intent.putExtra("WINDOW_TIME", windowTime);
        from.startActivity(intent);
    }

    /**
     * Fetches one page of the genre feed using genreId from the extras, with no mode or window
     * time; results get the same status handling as loadTrending.
     */
    public void loadGenrePage(int page) {
        MovieViewModel movieViewModel = new ViewModelProvider(this).get(MovieViewModel.class);
        movieViewModel.fetchMovies(mediaType, null, page, null, genreId);
        movieViewModel.getMovies().observe(this, movieResource -> {
            switch (movieResource.status) {
                case SUCCESS:
                    binding.container.setVisibility(View.GONE);
                    onMoviesLoaded(movieResource.data);
                    break;
                case SERVER_ERROR:
                    binding.container.setVisibility(View.GONE);
                    AppDialogs.showServerErrorDialog(this);
                    break;
                case INTERNET_ERROR:
                    binding.container.setVisibility(View.GONE);
                    AppDialogs.showNoInternetDialog(this);
                    break;
            }
        });
    }

    /**
     * While the list is empty a new adapter is built instead of appending, so an empty first page
     * leaves the list empty and the next page takes the setupAdapter path again.
     */
    public void addMovies(List itemList) {

        if (movies.size() > 0) {
            movies.addAll(itemList);
            adapter.notifyDataSetChanged();
        } else {
            setupAdapter(itemList);
        }
    }

    public void onMoviesLoaded(List moviesList) {
        addMovies(moviesList);
    }

    /**
     * Makes the given list the activity's movies list, so later addMovies calls append to the same
     * list object the adapter was built with; stable ids let the RecyclerView keep item views
     * matched across notifyDataSetChanged.
     */
    public void setupAdapter(List movies) {
        this.movies = movies;
        adapter = new MovieListAdapter(this.movies,this);
        adapter.setHasStableIds(true);
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void onMovieClick(Movie movie) {

        // The item's own type decides, without changing the feed's type that later pages use.
        String itemType = mediaType;
        if(movie.getMediaType() != null){
            itemType = movie.getMediaType();
        }
        // Only "movie" in any letter case opens the movie detail screen; any other type opens the
        // series screen.
        if(itemType.equalsIgnoreCase("movie")){
            MovieDetailActivity.start(this, movie);
        }else{
            SeriesDetailActivity.start(MovieFeedActivity.this, movie);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ListContentBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        genreName = getIntent().getStringExtra("GENRE_NAME");
        genreId = getIntent().getStringExtra("GENRE_ID");
        mediaType = getIntent().getStringExtra("CATEGORY");
        windowTime = getIntent().getStringExtra("WINDOW_TIME");
        setupToolbar();

        binding.container.setVisibility(View.VISIBLE);
        GridLayoutManager layoutManager = new GridLayoutManager(this, getResources().getInteger(IntegerRes.grid_span_count));
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setLayoutManager(layoutManager);
        // The same windowTime test is repeated in onLoadMore below, so every later page comes from
        // the same feed as page 1.
        if(windowTime != null){
            loadTrending(mediaType, windowTime,1);
        }else{
            loadGenrePage(1);
        }

        // The listener's page number is incremented before fetching, e.g. when it reports page 1
        // the request is for page 2, following the page 1 loaded above.
        binding.recyclerView.addOnScrollListener(new PaginationScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                if (windowTime != null) {
                    loadTrendingPage(MovieFeedActivity.this, mediaType, windowTime, page + 1);
                } else {
                    loadGenrePage(page + 1);
                }
            }
        });
    }

    /**
     * Lets the anonymous scroll listener reach the private loadTrending through an explicit
     * activity reference.
     */
    static void loadTrendingPage(MovieFeedActivity movieFeedActivity, String mediaType, String windowTime, int page) {
        movieFeedActivity.loadTrending(mediaType, windowTime, page);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any menu item, not only the home arrow, runs back handling and finishes the activity.
        super.onBackPressed();
        finish();
        return super.onOptionsItemSelected(item);
    }
}
