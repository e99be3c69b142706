/*
 * Changes a signed-in user's favourite list or watchlist over the Tmdb Retrofit. It can remove an
 * item or set whether an item is on a list, then reports back through a FavouriteCallback. Each of
 * the three constructors fills only the fields its own method reads, so the method called must
 * match the constructor used. Each method builds a MovieApi, reads SESSION_ID from AppPreferences
 * with an empty default, and enqueues a call. A successful answer is stored in response and passed
 * with listType to onListUpdated; unsuccessful answers change nothing, and failures only show a
 * dialog.
 */
package app.network;

import android.content.Context;

import com.zalvivan.hd2022.pojo.accountDetail.FavouriteDeleteRequest;
import com.zalvivan.hd2022.pojo.accountDetail.UserPostResponse;
import com.zalvivan.hd2022.pojo.accountDetail.WatchlistDeleteRequest;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import app.callbacks.FavouriteCallback;
import app.core.AppDialogs;
import app.core.AppPreferences;
import app.core.MovieApi;
import app.core.RetrofitProvider;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ListItemUpdater {

    /**
     * listType is sent with every request and handed back to the callback, so one callback shared
     * by several updaters can tell which list changed.
     */
    private String listType, mediaId;

    FavouriteCallback callback;

    private Context context;
    WatchlistDeleteRequest watchlistRequest;
    FavouriteDeleteRequest favouriteRequest;
    private boolean addToList;

    /**
     * Holds the body of the latest successful answer from any of the three methods. It is written
     * on the callback and stays null until one succeeds.
     */
    public UserPostResponse response;

    String mediaType;
    /**
     * For removeFavourite only; watchlistRequest, mediaType and mediaId stay null.
     */
    public ListItemUpdater(Context context, String listType, FavouriteDeleteRequest favouriteRequest, FavouriteCallback callback) {
        this.context = context;
        this.listType = listType;
        this.favouriteRequest = favouriteRequest;
        this.callback = callback;

    }


    /**
     * For removeFromWatchlist only; favouriteRequest, mediaType and mediaId stay null.
     */
    public ListItemUpdater(Context context, String listType, WatchlistDeleteRequest watchlistRequest, FavouriteCallback callback) {
        this.context = context;
        this.listType = listType;
        this.watchlistRequest = watchlistRequest;
        this.callback = callback;
    }

    /**
     * For updateListItem. addToList is unboxed into a primitive, so a null Boolean throws here.
     */
    public ListItemUpdater(Context context, String mediaType, String listType, String mediaId, Boolean addToList, FavouriteCallback callback) {
        this.context = context;
        this.listType = listType;
        this.mediaId = mediaId;
        this.callback = callback;
        this.mediaType = mediaType;
        this.addToList = addToList;
    }



    /**
     * Each method builds its own MovieApi on every call, so nothing from an earlier call is reused
     * apart from the response field.
     */
    public void removeFavourite() {

        MovieApi movieApi = new RetrofitProvider().getTmdbRetrofit().create(MovieApi.class);

        // The session is read on every call, so one saved after construction is still used. With
        // none saved, the request goes out with an empty session id.
        String sessionId = (String)new AppPreferences(context).getPreference("SESSION_ID", "");

        // The try covers only building and enqueuing the call; anything thrown later inside the
        // callbacks is not caught here.
        try {

            Call<UserPostResponse> responseCall =
                    movieApi.removeFromFavourites("123", listType, "YOUR_TMDB_API_KEY", sessionId, favouriteRequest);

            responseCall.enqueue(new Callback<UserPostResponse>() {
                @Override
                public void onResponse(Call<UserPostResponse> call, Response<UserPostResponse> response) {

                    // An unsuccessful HTTP answer is dropped: neither the field nor the callback
                    // is touched.
                    if(response.isSuccessful()){
                        ListItemUpdater.this.response = response.body();

                        callback.onListUpdated(ListItemUpdater.this.response, listType);
                    }
                }

                @Override
                public void onFailure(Call<UserPostResponse> call, Throwable t) {
                    // Only timeouts and refused connections reach the user, as the server error
                    // and no-internet dialogs. Any other failure is silent, and the callback is
                    // never called.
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

    /**
     * Same flow as removeFavourite, but it sends watchlistRequest to the watchlist removal
     * endpoint.
     */
    public void removeFromWatchlist() {

        MovieApi movieApi = new RetrofitProvider().getTmdbRetrofit().create(MovieApi.class);

        String sessionId = (String)new AppPreferences(context).getPreference("SESSION_ID", "");

        try {

            Call<UserPostResponse> responseCall =
                    movieApi.removeFromWatchlist("123", listType, "YOUR_TMDB_API_KEY", sessionId, watchlistRequest);

            responseCall.enqueue(new Callback<UserPostResponse>() {
                @Override
                public void onResponse(Call<UserPostResponse> call, Response<UserPostResponse> response) {

                    if(response.isSuccessful()){
                        ListItemUpdater.this.response = response.body();

                        callback.onListUpdated(ListItemUpdater.this.response, listType);
                    }
                }

                @Override
                public void onFailure(Call<UserPostResponse> call, Throwable t) {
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

    /**
     * Sets the item's state from addToList on the list named by listType.
     */
    public void updateListItem() {

        MovieApi movieApi = new RetrofitProvider().getTmdbRetrofit().create(MovieApi.class);

        String sessionId = (String)new AppPreferences(context).getPreference("SESSION_ID", "");

        try {

            Call<UserPostResponse> responseCall =
                    null;
            // Only "favorite", in any case, picks the favourite request. Every other listType goes
            // to the watchlist, where addToList serves as the flag. A null listType throws here
            // and ends in the catch below.
            if(listType.equalsIgnoreCase("favorite")) {
                responseCall =
                        movieApi.updateFavourite("123", listType, "YOUR_TMDB_API_KEY", sessionId, mediaType, mediaId, addToList);
            }else {
                responseCall = movieApi.updateWatchlist("123", listType, "YOUR_TMDB_API_KEY",
                        sessionId, mediaType, mediaId, addToList);
            }

            // responseCall is never null here, since both branches of the if assign it.
            responseCall.enqueue(new Callback<UserPostResponse>() {
                @Override
                public void onResponse(Call<UserPostResponse> call, Response<UserPostResponse> response) {

                    if(response.isSuccessful()){
                        ListItemUpdater.this.response = response.body();

                        // listType is handed back exactly as given, so a caller passing "FAVORITE"
                        // gets "FAVORITE" back, not a normalised name.
                        callback.onListUpdated(ListItemUpdater.this.response, listType);

                    }
                }

                @Override
                public void onFailure(Call<UserPostResponse> call, Throwable t) {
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
