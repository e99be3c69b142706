package app.callbacks;

import com.zalvivan.hd2022.pojo.accountDetail.AccountMovieDetail;

/**
 * Hears AccountMovieDetailLoader's account state of a title the user has not rated.
 */
public interface DetailCallback {

    void onAccountMovieDetail(AccountMovieDetail detail);
}
