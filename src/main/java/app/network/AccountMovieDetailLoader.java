/*
 * Asks TMDB for a title's account state, first in the rated form. Only when that reply cannot be
 * read does it ask again in the plain form. fetchAccountDetail starts the work; fetchPlainDetail
 * runs only from its failure path and reuses the same MovieApi. A reply goes to one of the two
 * callbacks, never both, because the plain request is sent only after the rated one failed. The
 * context serves only for error dialogs.
 */
package app.network;

import android.content.Context;

import com.zalvivan.hd2022.pojo.accountDetail.AccountMovieDetail;
import com.zalvivan.hd2022.pojo.accountDetail.AccountMovieDetailAlternative;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;

import app.callbacks.AlternativeDetailCallback;
import app.callbacks.DetailCallback;
import app.core.AppDialogs;
import app.core.MovieApi;
import app.core.RetrofitProvider;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Loads the user's favourite, watchlist and rating state of one title. A rated title is
 * reported through AlternativeDetailCallback; for an unrated one TMDB sends "rated": false,
 * which the rated form cannot read, so the state is asked again in the plain form and reported
 * through DetailCallback.
 */
public class AccountMovieDetailLoader {

    private Context context;
    private String mediaType, mediaId, sessionId;

    /**
     * Receives the plain-form state, and only after the rated request could not be read.
     */
    DetailCallback detailCallback;
    AlternativeDetailCallback alternativeDetailCallback;

    public AccountMovieDetailLoader(Context context, String mediaType, DetailCallback detailCallback,
                                    AlternativeDetailCallback alternativeDetailCallback, String mediaId, String sessionId) {
        this.context = context;
        this.mediaType = mediaType;
        this.detailCallback = detailCallback;
        this.alternativeDetailCallback = alternativeDetailCallback;
        this.mediaId = mediaId;
        this.sessionId = sessionId;
    }

    /**
     * An unsuccessful response hands null to the callback. Timeouts and refused connections show
     * a dialog instead.
     */
    public void fetchAccountDetail() {

        MovieApi movieApi = new RetrofitProvider().getTmdbRetrofit().create(MovieApi.class);

        movieApi.getAccountMovieStates(mediaType, mediaId, "YOUR_TMDB_API_KEY", sessionId).enqueue(new Callback<AccountMovieDetailAlternative>() {
            @Override
            public void onResponse(Call<AccountMovieDetailAlternative> call, Response<AccountMovieDetailAlternative> response) {
                alternativeDetailCallback.onAlternativeDetail(response.body());
            }

            @Override
            public void onFailure(Call<AccountMovieDetailAlternative> call, Throwable t) {
                // The timeout and refused-connection checks come before the IOException test
                // because both are IOExceptions. Any other I/O failure is dropped silently.
                if (t instanceof SocketTimeoutException) {
                    AppDialogs.showServerErrorDialog(context);
                } else if (t instanceof ConnectException) {
                    AppDialogs.showNoInternetDialog(context);
                } else if (!(t instanceof IOException)) {
                    // A failure that is not an IOException, such as the body failing to convert,
                    // is taken as the unrated reply and triggers the plain request.
                    fetchPlainDetail(movieApi);
                }
            }
        });
    }

    private void fetchPlainDetail(MovieApi movieApi) {
        movieApi.getAccountMovieStatesDetail(mediaType, mediaId, "YOUR_TMDB_API_KEY", sessionId).enqueue(new Callback<AccountMovieDetail>() {
            @Override
            public void onResponse(Call<AccountMovieDetail> call, Response<AccountMovieDetail> response) {
                // Here too an unsuccessful response passes null.
                detailCallback.onAccountMovieDetail(response.body());
            }

            @Override
            public void onFailure(Call<AccountMovieDetail> call, Throwable t) {
                // Unlike the rated request, this one has no further fallback. Any failure other
                // than a timeout or a refused connection reaches no callback and shows nothing.
                if (t instanceof SocketTimeoutException) {
                    AppDialogs.showServerErrorDialog(context);
                } else if (t instanceof ConnectException) {
                    AppDialogs.showNoInternetDialog(context);
                }
            }
        });
    }
}
