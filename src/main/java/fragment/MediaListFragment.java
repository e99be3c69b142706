package fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import com.zalvivan.hd2022.activity.MovieDetailActivity;
import com.zalvivan.hd2022.activity.SeriesDetailActivity;
import com.zalvivan.hd2022.pojo.MovieItem;
import com.zalvivan.hd2022.pojo.moviedetail.newpojo.Movie;

import java.util.ArrayList;
import java.util.List;

import app.R;
import app.core.AppDialogs;
import app.core.AppPreferences;
import app.core.MovieApi;
import app.core.PaginationScrollListener;
import app.core.RetrofitProvider;
import app.databinding.RecyclerBinding;
import app.ui.MovieListAdapter;

import res.IntegerRes;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One of the signed-in user's TMDB lists, named by the "fragmentName" argument (Watchlist,
 * Favourites, Rated or Recommendations), in a paged grid. The "category" argument picks "movies"
 * or "tv"; without it the films are listed. Signed out, only the login prompt shows.
 */
public class MediaListFragment extends Fragment implements MovieListAdapter.OnMovieItemListener {

    RecyclerBinding binding;
    MovieListAdapter adapter;
    List<Movie> movies = new ArrayList<>();
    String listType, category;

    /**
     * One page of the v3 list account/{ACCOUNT_ID}/{listType}/{category} for the stored session,
     * appended to the grid. TMDB v3 has no account recommendations, so those come from the v4 list
     * account/{ACCOUNT_OBJECT_ID}/{movie|tv}/recommendations for the stored user access token.
     */
    private void loadPage(int page) {
        MovieApi movieApi = new RetrofitProvider().getTmdbRetrofit().create(MovieApi.class);
        String accountId = (String) new AppPreferences(getContext()).getPreference("ACCOUNT_ID", "");
        String sessionId = (String) new AppPreferences(getContext()).getPreference("SESSION_ID", "");
        Call<MovieItem> call = movieApi.getAccountCategoryMovies(accountId, listType, category, "YOUR_TMDB_API_KEY", page, sessionId, null);
        if (listType.equals("recommendations")) {
            call = new RetrofitProvider().getTmdbV4Retrofit().create(MovieApi.class).getAuthorizedAccountMovies(
                    "Bearer " + new AppPreferences(getContext()).getPreference("ACCESS_TOKEN", ""),
                    (String) new AppPreferences(getContext()).getPreference("ACCOUNT_OBJECT_ID", ""),
                    listType, category.equals("tv") ? "tv" : "movie", null, page, null, null);
        }
        call.enqueue(new Callback<MovieItem>() {
            @Override
            public void onResponse(Call<MovieItem> call, Response<MovieItem> response) {
                if (response.isSuccessful()) {
                    movies.addAll(response.body().getResults());
                    adapter.notifyDataSetChanged();
                } else {
                    AppDialogs.showServerErrorDialog(getContext());
                }
            }

            @Override
            public void onFailure(Call<MovieItem> call, Throwable t) {
                AppDialogs.showNoInternetDialog(getContext());
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = RecyclerBinding.bind(inflater.inflate(R.layout.recycler, container, false));
        String fragmentName = getArguments().getString("fragmentName");
        // TMDB names the favourites list "favorite"; the other names are the list names in lower case.
        listType = fragmentName.equals("Favourites") ? "favorite" : fragmentName.toLowerCase();
        category = getArguments().getString("category", "movies");

        if ((Integer) new AppPreferences(getContext()).getPreference("LOGIN_STATUS", 0) != 1) {
            Toast.makeText(getContext(), "Please Login to use this Feature", Toast.LENGTH_SHORT).show();
            return binding.contentLayout;
        }

        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), getResources().getInteger(IntegerRes.grid_span_count));
        binding.recyclerView.setLayoutManager(layoutManager);
        adapter = new MovieListAdapter(movies, this);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.addOnScrollListener(new PaginationScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                loadPage(page + 1);
            }
        });
        loadPage(1);
        return binding.contentLayout;
    }

    @Override
    public void onMovieClick(Movie movie) {
        if (category.equals("tv")) {
            SeriesDetailActivity.start(getContext(), movie);
        } else {
            MovieDetailActivity.start(getContext(), movie);
        }
    }
}
