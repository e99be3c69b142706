/*
 * Sends the device's advertising id to a remote table and exposes the answer as a LiveData that is
 * replaced on each load.
 */
package viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zalvivan.hd2022.pojo.AdvertId;

import app.core.MovieApi;
import app.core.Resource;
import app.core.RetrofitProvider;
import app.network.ResourceCallback;

/**
 * Asks the advert-id database whether this device's advertising id is registered.
 */
public class UserStatusViewModel extends ViewModel {

    private MutableLiveData<Resource<AdvertId>> result;

    /**
     * Observers must subscribe after load, because getResult returns null before the first call
     * and an earlier LiveData hears nothing from later calls.
     */
    public void load(String advertisingId) {
        result = new MutableLiveData<>();
        MovieApi movieApi = new RetrofitProvider().getSupabaseRetrofit().create(MovieApi.class);
        // The same key is passed twice, once inside the Bearer authorization value and once as its
        // own argument.
        movieApi.checkAdvertisement("Bearer YOUR_SUPABASE_KEY", "YOUR_SUPABASE_KEY", advertisingId)
                .enqueue(new ResourceCallback<>(result));
    }

    public LiveData<Resource<AdvertId>> getResult() {
        return result;
    }
}
