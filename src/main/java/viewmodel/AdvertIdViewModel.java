/*
 * Sends the given advertising id through the client that getSupabaseRetrofit builds, passing the
 * key both as a Bearer value and as a second argument. The call is enqueued and returns at once.
 */
package viewmodel;

import androidx.lifecycle.ViewModel;

import app.core.MovieApi;
import app.core.RetrofitProvider;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Registers this device's advertising id in the advert-id database.
 */
public class AdvertIdViewModel extends ViewModel {

    /**
     * Nothing waits for the answer.
     */
    public void check(String advertisingId) {
        MovieApi movieApi = new RetrofitProvider().getSupabaseRetrofit().create(MovieApi.class);
        // The call runs asynchronously; check returns before it ends.
        movieApi.registerAdvertisementId("Bearer YOUR_SUPABASE_KEY", "YOUR_SUPABASE_KEY", advertisingId)
                .enqueue(new Callback<Object>() {
                    // An error status also arrives here, so success and server rejection end
                    // alike, with nothing stored or retried.
                    @Override
                    public void onResponse(Call<Object> call, Response<Object> response) {
                    }

                    // A network failure is dropped as well.
                    @Override
                    public void onFailure(Call<Object> call, Throwable t) {
                    }
                });
    }
}
