/*
 * Fetches one season by TMDB series id and season number and exposes it as LiveData; fetchSeason
 * must be called before getSeasonData.
 */
package app.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zalvivan.hd2022.pojo.tvdetail.Season;

import app.core.MovieApi;
import app.core.Resource;
import app.core.RetrofitProvider;
import app.network.ResourceCallback;

/**
 * One season of a series with its episodes.
 */
public class SeasonViewModel extends ViewModel {

    private MutableLiveData<Resource<Season>> seasonData;

    public void fetchSeason(String tmdbId, String seasonNo) {
        // Each fetch makes a new holder, so observers of an earlier getSeasonData result miss
        // later fetches, and before any fetch it returns null.
        seasonData = new MutableLiveData<>();
        MovieApi movieApi = new RetrofitProvider().getTmdbRetrofit().create(MovieApi.class);
        movieApi.getSeason(tmdbId, seasonNo, "YOUR_TMDB_API_KEY").enqueue(new ResourceCallback<>(seasonData));
    }

    public LiveData<Resource<Season>> getSeasonData() {
        return seasonData;
    }
}
