/*
 * Fetches one person's profile with one asynchronous request per fetchProfile call, using the
 * profileId fixed at construction. A successful body goes to the listener.
 */
package app.network;

import android.content.Context;

import com.zalvivan.hd2022.pojo.popularPeople.info.ProfileDetail;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import app.core.AppDialogs;
import app.core.MovieApi;
import app.core.RetrofitProvider;
import app.listener.PersonDetailListener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Loads one person's TMDB profile and hands it to the listener.
 */
public class PersonProfileFetcher {

    private Context context;
    private String profileId;
    /**
     * Called at most once per fetch, from the Retrofit callback rather than from the caller's
     * stack.
     */
    PersonDetailListener listener;

    public PersonProfileFetcher(Context context, String profileId, PersonDetailListener listener) {
        this.context = context;
        this.profileId = profileId;
        this.listener = listener;
    }

    /**
     * The listener hears only of a successful response; timeouts and refused connections show a
     * dialog.
     */
    public void fetchProfile() {

        // A new RetrofitProvider is made on every call.
        MovieApi movieApi = new RetrofitProvider().getTmdbRetrofit().create(MovieApi.class);

        movieApi.getPersonProfile(profileId, "YOUR_TMDB_API_KEY").enqueue(new Callback<ProfileDetail>() {
            @Override
            public void onResponse(Call<ProfileDetail> call, Response<ProfileDetail> response) {
                if (response.isSuccessful()) {
                    // The body is passed as Retrofit read it, with no check on its fields.
                    listener.onProfileDetailLoaded(response.body());
                }
            }

            @Override
            public void onFailure(Call<ProfileDetail> call, Throwable t) {
                // Any other failure, such as an unreadable body or another I/O error, reaches
                // neither the listener nor a dialog.
                if (t instanceof SocketTimeoutException) {
                    AppDialogs.showServerErrorDialog(context);
                } else if (t instanceof ConnectException) {
                    AppDialogs.showNoInternetDialog(context);
                }
            }
        });
    }
}
