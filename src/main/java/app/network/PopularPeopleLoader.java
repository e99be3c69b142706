/*
 * Fetches a page of popular people over the Tmdb Retrofit and returns a MutableLiveData that the
 * asynchronous answer fills. People kept from each successful page are appended to the loader's
 * results list, and that whole list is posted as a success.
 */
package app.network;

import androidx.lifecycle.MutableLiveData;

import com.zalvivan.hd2022.pojo.popularPeople.PopularPeopleResults;
import com.zalvivan.hd2022.pojo.popularPeople.Result;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import app.core.MovieApi;
import app.core.Resource;
import app.core.RetrofitProvider;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PopularPeopleLoader {

    PopularPeopleLoader instance;
    public PopularPeopleLoader newInstance(){
        instance = new PopularPeopleLoader();
        return instance;
    }
    /**
     * Never cleared, so successive pages on the same loader build up one growing list, and each
     * post hands out this same list.
     */
    List<Result> results = new ArrayList<>();
    public MutableLiveData<Resource<List<Result>>> fetchPopularPeople(Integer page) {
        MutableLiveData<Resource<List<Result>>> result = new MutableLiveData<>();

        MovieApi movieApi = new RetrofitProvider().getTmdbRetrofit().create(MovieApi.class);

        Call<PopularPeopleResults> popularPeopleResultsCall = movieApi.getPopularPeople("YOUR_TMDB_API_KEY", page);

        popularPeopleResultsCall.enqueue(new Callback<PopularPeopleResults>() {
            @Override
            public void onResponse(Call<PopularPeopleResults> call, Response<PopularPeopleResults> response) {
                if(response.isSuccessful()){

                    // skip people without a profile image or an id
                    for(Result result: response.body().getResults()){
                        if(result.getProfilePath()!=null && result.getId()!=null){
                            results.add(result);
                        }
                    }

                }

                // Here result is the MutableLiveData again; the loop's Result variable of the same
                // name hid it only inside the loop. It is posted even when the answer was
                // unsuccessful, so an HTTP error shows as a success carrying whatever was
                // collected before, possibly nothing.
                result.postValue(Resource.success(results));
            }

            @Override
            public void onFailure(Call<PopularPeopleResults> call, Throwable t) {

                // Timeouts are checked before IOException, their supertype; other failures post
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
