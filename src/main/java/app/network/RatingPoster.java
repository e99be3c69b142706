/*
 * Posts a user's rating for one title over the Tmdb Retrofit and hands the answer to a
 * RatingCallback. The media type, id, rating and listener are fixed at construction. postRating
 * reads SESSION_ID from AppPreferences, logs the call and enqueues it, and problems are shown as
 * dialogs.
 */
package app.network;

import android.content.Context;

import com.zalvivan.hd2022.pojo.accountDetail.UserRating;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import app.callbacks.RatingCallback;
import app.core.AppDialogs;
import app.core.AppPreferences;
import app.core.Logger;
import app.core.MovieApi;
import app.core.RetrofitProvider;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RatingPoster {

    private Context context;
    private String mediaId;

    RatingCallback listener;

    String mediaType;

    /**
     * Kept as a string and passed to postMovieRating unchanged; no range or format is checked
     * here.
     */
    private String rating;
    public RatingPoster(Context context, String mediaType, String mediaId, String rating, RatingCallback listener) {
        this.context = context;
        this.mediaId = mediaId;
        this.listener = listener;
        this.mediaType = mediaType;

        this.rating = rating;
    }

    public void postRating() {

        MovieApi movieApi = new RetrofitProvider().getTmdbRetrofit().create(MovieApi.class);

        try {
            // Read on each post, with an empty default when no session is saved.
            String sessionId = (String)new AppPreferences(context).getPreference("SESSION_ID", "");
            Call<UserRating> ratingCall = movieApi.postMovieRating(mediaType,mediaId, "YOUR_TMDB_API_KEY",
                    sessionId,rating);

            // Logged before enqueue, so the log shows the request even if it later fails.
            Logger.logCall(ratingCall);

            ratingCall.enqueue(new Callback<UserRating>() {
                @Override
                public void onResponse(Call<UserRating> call, Response<UserRating> response) {

                    // The listener hears only of a successful response; a refused one shows the
                    // server error dialog.
                    if(response.isSuccessful()){

                        listener.onRatingPosted(response.body());

                    }else{
                        AppDialogs.showServerErrorDialog(context);
                    }
                }

                @Override
                public void onFailure(Call<UserRating> call, Throwable t) {

                    // Only timeouts and refused connections show a dialog. Any other failure is
                    // silent, and the listener is never called.
                    if(t instanceof SocketTimeoutException){
                        AppDialogs.showServerErrorDialog(context);
                    }else if(t instanceof ConnectException){
                        AppDialogs.showNoInternetDialog(context);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
