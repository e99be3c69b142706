package app.network;

import android.content.Context;

import com.zalvivan.hd2022.pojo.streaming.StreamingPostResponse;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import app.core.AppDialogs;
import app.core.Logger;
import app.core.MovieApi;
import app.core.RetrofitProvider;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sends updateStreamingStatus for one title through the status Retrofit, using the session and
 * request token given at construction.
 */
public class RatingDeleter {

    private Context context;
    private String mediaId;
    private String sessionId, requestToken;

    public RatingDeleter(Context context, String mediaId, String sessionId, String requestToken) {
        this.mediaId = mediaId;
        this.context = context;
        this.requestToken = requestToken;
        this.sessionId = sessionId;
    }

    /**
     * Nothing is returned and no callback is called. Only refused answers, timeouts and refused
     * connections surface, as dialogs.
     */
    public void deleteRating() {

        MovieApi movieApi = new RetrofitProvider().getStatusRetrofit().create(MovieApi.class);

        // The try covers creating and enqueuing the call only; errors inside the callbacks happen
        // later and are not caught here.
        try {
            Call<StreamingPostResponse> ratingCall = movieApi.updateStreamingStatus(mediaId,sessionId,requestToken);

            Logger.logCall(ratingCall);

            ratingCall.enqueue(new Callback<StreamingPostResponse>() {
                @Override
                public void onResponse(Call<StreamingPostResponse> call, Response<StreamingPostResponse> response) {

                    // No state changes on any response; a refused one shows the server error dialog.
                    if(!response.isSuccessful()){
                        AppDialogs.showServerErrorDialog(context);
                    }
                }

                @Override
                public void onFailure(Call<StreamingPostResponse> call, Throwable t) {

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
