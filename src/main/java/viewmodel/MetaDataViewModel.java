package viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zalvivan.hd2022.pojo.moviedetail.MetaData;

import app.core.MovieApi;
import app.core.Resource;
import app.core.RetrofitProvider;
import app.network.ResourceCallback;

/**
 * The app's remote settings, read at start.
 */
public class MetaDataViewModel extends ViewModel {

    private MutableLiveData<Resource<MetaData>> metaData;

    /**
     * Each call posts to a new LiveData, so a retry's observer is the only one that hears it.
     */
    public void fetchMetaData() {
        metaData = new MutableLiveData<>();
        MovieApi movieApi = new RetrofitProvider().getSeriesApiRetrofit().create(MovieApi.class);
        movieApi.getMetaDataByUrl(RetrofitProvider.apiUrl("https://backend.example/api/metadata.json"))
                .enqueue(new ResourceCallback<>(metaData));
    }

    public LiveData<Resource<MetaData>> getMetaData() {
        return metaData;
    }
}
