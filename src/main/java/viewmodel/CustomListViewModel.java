/*
 * Runs load to start a v4 account-lists request; getResult exposes its LiveData, which
 * ResourceCallback fills when the call ends.
 */
package viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zalvivan.hd2022.pojo.list.CustomList;

import app.core.MovieApi;
import app.core.Resource;
import app.core.RetrofitProvider;
import app.network.ResourceCallback;

/**
 * The first page of the lists a TMDB account has made (API v4).
 */
public class CustomListViewModel extends ViewModel {

    private MutableLiveData<Resource<CustomList>> result;

    public void load(String accountObjectId) {
        // A fresh MutableLiveData per load, so getResult returns null before the first load, and
        // observers of an earlier result miss later loads.
        result = new MutableLiveData<>();
        MovieApi movieApi = new RetrofitProvider().getTmdbV4Retrofit().create(MovieApi.class);
        movieApi.getAccountLists("Bearer YOUR_TMDB_ACCESS_TOKEN", accountObjectId, null).enqueue(new ResourceCallback<>(result));
    }

    /**
     * Call after load; it returns the field replaced by the most recent load.
     */
    public LiveData<Resource<CustomList>> getResult() {
        return result;
    }
}
