/*
 * Asks the backend for a title's stream links, choosing an episode request or a whole-title
 * request from the season and episode given, and exposes the answer as a LiveData that each load
 * replaces.
 */
package viewmodels;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zalvivan.hd2022.pojo.streaming.LocalStream;

import app.core.MovieApi;
import app.core.Resource;
import app.core.RetrofitProvider;
import app.network.ResourceCallback;

import retrofit2.Call;

/**
 * The stream links the app's backend holds for a movie, or for one episode when season and
 * episode are given.
 */
public class StreamViewModel extends ViewModel {

    private MutableLiveData<Resource<LocalStream>> streams;

    /**
     * Shows LOADING until the backend answers.
     */
    public void loadStreams(String mediaType, String idType, String id, String season, String episode) {
        // Seeding the LiveData with LOADING means an observer attached right after the call sees
        // loading instead of nothing.
        streams = new MutableLiveData<>(Resource.loading(null));
        MovieApi movieApi = new RetrofitProvider().getSeriesApiRetrofit().create(MovieApi.class);
        // Both season and episode must be non-null to ask for an episode; with season "1" and
        // episode null, the whole-title request runs instead.
        Call<LocalStream> call = season != null && episode != null
                ? movieApi.getLocalStreamEpisode(mediaType, idType, id, season, episode)
                : movieApi.getLocalStream(mediaType, idType, id);
        call.enqueue(new ResourceCallback<>(streams));
    }

    /**
     * Alias of loadStreams with the same argument order.
     */
    public void fetchStream(String mediaType, String idType, String id, String season, String episode) {
        loadStreams(mediaType, idType, id, season, episode);
    }

    public LiveData<Resource<LocalStream>> getStreams() {
        return streams;
    }

    /**
     * Same LiveData as getStreams.
     */
    public LiveData<Resource<LocalStream>> getStreamData() {
        return streams;
    }
}
