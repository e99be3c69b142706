/*
 * Loads one page of movie or TV titles over the Tmdb Retrofit and returns a MutableLiveData that
 * the asynchronous answer fills in later. Which of category, time and genre are given decides the
 * endpoint. A returned title is kept only if it has an id and a poster and passes the language and
 * id filters stored as METADATA in AppPreferences. Kept titles go into the loader's own movies
 * list, which is posted as a success; timeouts and other I/O failures are posted as server and
 * internet errors.
 */
package app.network;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.zalvivan.hd2022.pojo.MovieItem;
import com.zalvivan.hd2022.pojo.moviedetail.MetaData;
import com.zalvivan.hd2022.pojo.moviedetail.newpojo.Movie;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import app.core.AppPreferences;
import app.core.MovieApi;
import app.core.Resource;
import app.core.RetrofitProvider;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MovieListLoader {

    /**
     * Never cleared, so each fetch on the same loader appends to what earlier fetches kept and
     * posts the whole list. A fresh loader from newInstance starts empty.
     */
    private List<Movie> movies = new ArrayList<>();

    /**
     * Creates a separate loader with its own empty movies list, stores it in instance and returns
     * it. The loader it is called on is otherwise unchanged.
     */
    public MovieListLoader newInstance(){
        instance = new MovieListLoader();
        return instance;
    }
    MovieListLoader instance;


    public MutableLiveData<Resource<List<Movie>>> fetchMovies(Application application, String mediaType, String category, int page, String time, String genre) {
        MutableLiveData<Resource<List<Movie>>> result = new MutableLiveData<>();

        MovieApi movieApi = new RetrofitProvider().getTmdbRetrofit().create(MovieApi.class);

        // The metadata is read once, before the request, so a change saved while the call is in
        // flight is not seen by its filtering.
        String metadataString = (String)new AppPreferences(application).getPreference("METADATA","");
        // Nothing stored yet reads as metadata without filters, so every title is kept.
        MetaData metaData = new Gson().fromJson(metadataString.isEmpty() ? "{}" : metadataString, MetaData.class);

        Call<MovieItem> movieItemCall = null;

        // Order matters: a time window wins when category and time are both set, genre is used
        // only otherwise, and with neither the category list is requested. For example, category
        // "popular" with time and genre null takes the last branch.
        if (category != null && time != null) {
            movieItemCall = movieApi.getMediaListByTimeWindow(mediaType, category, time, "YOUR_TMDB_API_KEY", page, "US");
        } else if (genre != null) {
            movieItemCall = movieApi.discoverMovies("discover", mediaType, genre, "YOUR_TMDB_API_KEY", page);
        } else {
            movieItemCall = movieApi.getMediaListByCategory(mediaType, category, "YOUR_TMDB_API_KEY", page, "US");
        }


        movieItemCall.enqueue(new Callback<MovieItem>() {
            @Override
            public void onResponse(Call<MovieItem> call, Response<MovieItem> response) {

                // An unsuccessful or empty result posts nothing to the returned MutableLiveData.
                if(response.isSuccessful() && response.body().getResults()!=null && response.body().getResults().size()>0){

                    for(Movie movie : response.body().getResults()){
                        if(movie!=null && movie.getId()!=null && movie.getPosterPath()!=null) {
                            // Titles are kept only for mediaType movie, movies or tv, in any case.
                            // Any other mediaType adds nothing, and the list is still posted
                            // without them.
                            if (mediaType.equalsIgnoreCase("movie") || mediaType.equalsIgnoreCase("movies")) {


                                List<String> filteredLanguages = metaData.getFilterLanguage();
                                List<String> filteredMovieIds = metaData.getFilteredTmdbMovieId();

                                // The filters apply only when both lists are present; if either is
                                // missing, every title with an id and poster is kept.
                                if (filteredLanguages != null && filteredMovieIds != null) {

                                    if (!filteredLanguages.contains(movie.getOriginalLanguage())
                                            && !filteredMovieIds.contains(movie.getId())) {
                                        movies.add(movie);
                                    }
                                } else {
                                    movies.add(movie);
                                }
                            } else if (mediaType.equalsIgnoreCase("tv")) {


                                List<String> filteredTvIds = metaData.getFilteredTmdbTvId();
                                List<String> filteredLanguages = metaData.getFilterLanguage();

                                if (filteredLanguages != null && filteredTvIds != null) {

                                    if (!filteredLanguages.contains(movie.getOriginalLanguage())
                                            && !filteredTvIds.contains(movie.getId())) {
                                        movies.add(movie);
                                    }
                                } else {
                                    movies.add(movie);
                                }
                            }
                        }
                    }

                    result.postValue(Resource.success(movies));
                }
            }

            @Override
            public void onFailure(Call<MovieItem> call, Throwable t) {
                // SocketTimeoutException is an IOException, so it must be tested first or timeouts
                // would be posted as internet errors. Any other failure posts nothing.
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
