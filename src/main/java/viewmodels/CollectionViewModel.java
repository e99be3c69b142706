/*
 * Fetches one TMDB collection by id and exposes the answer through a LiveData that the
 * ResourceCallback fills when the request completes.
 */
package viewmodels;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zalvivan.hd2022.pojo.moviedetail.collection.Collection;

import app.core.MovieApi;
import app.core.Resource;
import app.core.RetrofitProvider;
import app.network.ResourceCallback;

/**
 * A TMDB collection with its parts.
 */
public class CollectionViewModel extends ViewModel {

    private MutableLiveData<Resource<Collection>> collection;

    /**
     * Each call swaps in a new LiveData before enqueueing, so observers attached to an earlier one
     * hear nothing from later requests.
     */
    public void loadCollection(String collectionId) {
        collection = new MutableLiveData<>();
        MovieApi movieApi = new RetrofitProvider().getTmdbRetrofit().create(MovieApi.class);
        movieApi.getCollection(collectionId, "YOUR_TMDB_API_KEY").enqueue(new ResourceCallback<>(collection));
    }

    /**
     * Returns null until loadCollection has run.
     */
    public LiveData<Resource<Collection>> getCollection() {
        return collection;
    }
}
