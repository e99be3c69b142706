package app.callbacks;

import com.zalvivan.hd2022.pojo.accountDetail.AccountMovieDetailAlternative;

/**
 * Hears AccountMovieDetailLoader's account state of a title the user has rated.
 */
public interface AlternativeDetailCallback {

    void onAlternativeDetail(AccountMovieDetailAlternative detailAlternative);
}
