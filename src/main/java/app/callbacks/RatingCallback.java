package app.callbacks;

import com.zalvivan.hd2022.pojo.accountDetail.UserRating;

/**
 * Hears RatingPoster's successful rating.
 */
public interface RatingCallback {

    void onRatingPosted(UserRating rating);
}
