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
 * Sends updateStreamingStatus for one title through the status Retrofit, with the media type, id
 * and status given at construction.
 */
public class StreamingStatusReporter {

    private Context context;
    private String mediaType;
    private String mediaId, status;

    public StreamingStatusReporter(Context context, String mediaType, String mediaId, String status) {
        this.mediaType = mediaType;
        this.context = context;
        this.status = status;
        this.mediaId = mediaId;
    }

    /**
     * Nothing is returned and no callback is called. Only refused answers, timeouts and refused
     * connections surface, as dialogs.
     */
    public void reportStatus() {

        MovieApi movieApi = new RetrofitProvider().getStatusRetrofit().create(MovieApi.class);

        // The try covers creating and enqueuing the call only; errors inside the callbacks happen
        // later and are not caught here.
        try {
            Call<StreamingPostResponse> statusCall = movieApi.updateStreamingStatus(mediaType,mediaId,status);

            Logger.logCall(statusCall);

            statusCall.enqueue(new Callback<StreamingPostResponse>() {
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
