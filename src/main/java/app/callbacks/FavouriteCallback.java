package app.callbacks;

import com.zalvivan.hd2022.pojo.accountDetail.UserPostResponse;

/**
 * Hears ListItemUpdater's successful favourite or watchlist change; listType is the list sent.
 */
public interface FavouriteCallback {

    void onListUpdated(UserPostResponse response, String listType);
}
