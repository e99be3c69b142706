/*
 * Fetches the image lists of a title from TMDB. The load and loadImages entry points are
 * interchangeable, as are getImages and getLiveData, so callers may use either name.
 */
package viewmodels;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zalvivan.hd2022.pojo.image.Image;

import app.core.MovieApi;
import app.core.Resource;
import app.core.RetrofitProvider;
import app.network.ResourceCallback;

/**
 * The backdrops and posters of a movie or series.
 */
public class ImageViewModel extends ViewModel {

    private MutableLiveData<Resource<Image>> images;

    /**
     * The parameters come in the order id, mediaType but reach the API in the order mediaType, id;
     * keep that in mind when adding callers.
     */
    public void loadImages(String id, String mediaType) {
        images = new MutableLiveData<>();
        MovieApi movieApi = new RetrofitProvider().getTmdbRetrofit().create(MovieApi.class);
        movieApi.getMediaImages(mediaType, id, "YOUR_TMDB_API_KEY").enqueue(new ResourceCallback<>(images));
    }

    /**
     * Same request as loadImages with the same argument order.
     */
    public void load(String id, String mediaType) {
        loadImages(id, mediaType);
    }

    public LiveData<Resource<Image>> getImages() {
        return images;
    }

    /**
     * Returns the same object as getImages, so both stay null until a load runs.
     */
    public LiveData<Resource<Image>> getLiveData() {
        return images;
    }
}
