package com.zalvivan.hd2022.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;

import app.core.AppDialogs;
import app.core.MovieApi;
import app.core.RetrofitProvider;
import app.databinding.ListContentBinding;
import app.ui.MovieListAdapter;

import com.zalvivan.hd2022.pojo.list.ListMovie;
import com.zalvivan.hd2022.pojo.list.ResultItem;
import com.zalvivan.hd2022.pojo.moviedetail.newpojo.Movie;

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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ListContentBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        ResultItem item = (ResultItem) getIntent().getSerializableExtra("item");
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setTitle(item.getName());
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        binding.container.setVisibility(View.VISIBLE);
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, getResources().getInteger(IntegerRes.grid_span_count)));
        MovieApi movieApi = new RetrofitProvider().getTmdbV4Retrofit().create(MovieApi.class);
        movieApi.getListMovies("Bearer YOUR_TMDB_ACCESS_TOKEN", item.getId(), "YOUR_TMDB_API_KEY", 1).enqueue(new Callback<ListMovie>() {
            @Override
            public void onResponse(Call<ListMovie> call, Response<ListMovie> response) {
                binding.container.setVisibility(View.GONE);
                if (response.isSuccessful() && response.body().getResults() != null) {
                    binding.recyclerView.setAdapter(new MovieListAdapter(response.body().getResults(), ListMoviesActivity.this));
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
        if ("movie".equalsIgnoreCase(movie.getMediaType())) {
            MovieDetailActivity.start(this, movie);
        } else {
            SeriesDetailActivity.start(this, movie);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        finish();
        return super.onOptionsItemSelected(item);
    }
}
