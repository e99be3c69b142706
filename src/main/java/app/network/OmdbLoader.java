/*
 * Fetches one title's details by imdb id over the Omdb Retrofit and returns a MutableLiveData that
 * the asynchronous answer fills. Every outcome posts exactly one Resource: success with the body,
 * or a server, internet or general error.
 */
package app.network;

import androidx.lifecycle.MutableLiveData;

import com.zalvivan.hd2022.pojo.moviedetail.OMDB;

import java.io.IOException;
import java.net.SocketTimeoutException;

import app.core.MovieApi;
import app.core.Resource;
import app.core.RetrofitProvider;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OmdbLoader {

    /**
     * Returns a new loader and keeps it in the instance field of the loader it was called on; the
     * two loaders share no other state.
     */
    public OmdbLoader newInstance(){
        instance = new OmdbLoader();
        return instance;
    }
    OmdbLoader instance;
    public MutableLiveData<Resource<OMDB>> fetchOmdbDetails(String imdbId) {
        MutableLiveData<Resource<OMDB>> result = new MutableLiveData<>();

        MovieApi movieApi = new RetrofitProvider().getOmdbRetrofit().create(MovieApi.class);

        Call<OMDB> omdbCall = movieApi.getOmdbDetail(imdbId, "YOUR_OMDB_API_KEY");


        omdbCall.enqueue(new Callback<OMDB>() {
            @Override
            public void onResponse(Call<OMDB> call, Response<OMDB> response) {

                // On success the body is posted as it is; an unsuccessful response posts a server
                // error.
                if(response.isSuccessful()){
                    result.postValue(Resource.success(response.body()));
                }else{
                    result.postValue(Resource.serverError(response.message(), null));
                }
            }

            @Override
            public void onFailure(Call<OMDB> call, Throwable t) {

                // The timeout test comes first because SocketTimeoutException is an IOException.
                // Here, unlike the other loaders, any remaining failure still posts a general
                // error, so observers are always told.
                if(t instanceof SocketTimeoutException){
                    result.postValue(Resource.serverError(t.getMessage(), null));
                }else if(t instanceof IOException){
                    result.postValue(Resource.internetError(t.getMessage(), null));
                }else{
                    result.postValue(Resource.error(t.getMessage(), null));
                }
            }
        });

        return result;
    }

}
