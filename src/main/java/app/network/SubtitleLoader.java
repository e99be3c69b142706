/*
 * Searches English subtitles for a title over the OpenSubtitles Retrofit and returns a
 * MutableLiveData that the asynchronous answer fills. A non-empty list is posted as success and an
 * empty or unsuccessful answer as no result. Timeouts and other I/O failures are posted as errors.
 */
package app.network;

import androidx.lifecycle.MutableLiveData;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.List;

import app.core.MovieApi;
import app.core.Resource;
import app.core.RetrofitProvider;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SubtitleLoader {

    public SubtitleLoader newInstance(){
        instance = new SubtitleLoader();
        return instance;
    }
    SubtitleLoader instance;
    public MutableLiveData<Resource<List<?>>> fetchSubtitles(String imdbId, String season, String episode ) {
        MutableLiveData<Resource<List<?>>> result = new MutableLiveData<>();

        MovieApi movieApi = new RetrofitProvider().getOpenSubtitlesRetrofit().create(MovieApi.class);

        // Keeps only the digits, so "tt0123" becomes "0123". imdbId must not be null, or this
        // throws before any request is made.
        imdbId = imdbId.replaceAll("\\D" , "");


        // Declared raw so that either search method's result can be stored here and enqueued with
        // the List<?> callback below.
        Call subtitleCall = null;

        // search subtitles by episode if season and episode numbers are provided,
        // otherwise by imdb id only
        if ( season != null && episode != null) {
            subtitleCall = movieApi.searchSubtitlesByEpisode(imdbId, "eng", season, episode);
        } else {
            subtitleCall = movieApi.searchSubtitlesByImdb(imdbId, "eng");
        }


        subtitleCall.enqueue(new Callback<List<?>>() {
            @Override
            public void onResponse(Call<List<?>> call, Response<List<?>> response) {

                if(response.isSuccessful() && response.body().size()>0){
                    result.postValue(Resource.success(response.body()));
                }else{
                    result.postValue(Resource.noResult(null));
                }
            }

            @Override
            public void onFailure(Call<List<?>> call, Throwable t) {

                // Timeouts are tested before IOException, their supertype; any other failure posts
                // nothing.
                if(t instanceof SocketTimeoutException){
                    result.postValue(Resource.serverError(t.getMessage(), null));
                }else if(t instanceof IOException){
                    result.postValue(Resource.internetError(t.getMessage(), null));
                }
            }
        });

        return result;
    }

}
