/*
 * Fetches one person's profile images with one asynchronous request per fetchProfileImage call,
 * using the profileId fixed at construction. A successful body goes to the listener.
 */
package app.network;

import android.content.Context;

import com.zalvivan.hd2022.pojo.popularPeople.info.ProfileImage;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import app.core.AppDialogs;
import app.core.MovieApi;
import app.core.RetrofitProvider;
import app.listener.ProfileImagesListener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Loads one person's profile images and hands them to the listener.
 */
public class ProfileImageFetcher {

    private Context context;
    private String profileId;
    /**
     * Called at most once per fetch, from the Retrofit callback rather than from the caller's
     * stack.
     */
    ProfileImagesListener listener;

    public ProfileImageFetcher(Context context, String profileId, ProfileImagesListener listener) {
        this.context = context;
        this.profileId = profileId;
        this.listener = listener;
    }

    /**
     * The listener hears only of a successful response; timeouts and refused connections show a
     * dialog.
     */
    public void fetchProfileImage() {

        // A new RetrofitProvider is made on every call.
        MovieApi movieApi = new RetrofitProvider().getTmdbRetrofit().create(MovieApi.class);

        movieApi.getPersonImages(profileId, "YOUR_TMDB_API_KEY").enqueue(new Callback<ProfileImage>() {
            @Override
            public void onResponse(Call<ProfileImage> call, Response<ProfileImage> response) {
                if (response.isSuccessful()) {
                    // The body is passed as Retrofit read it, with no check on its fields.
                    listener.onProfileImagesLoaded(response.body());
                }
            }

            @Override
            public void onFailure(Call<ProfileImage> call, Throwable t) {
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
