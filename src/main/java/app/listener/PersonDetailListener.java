/*
 * One callback, called only after a successful profile response, with its body.
 */
package app.listener;

import com.zalvivan.hd2022.pojo.popularPeople.info.ProfileDetail;

/**
 * Hears PersonProfileFetcher's profile.
 */
public interface PersonDetailListener {

    void onProfileDetailLoaded(ProfileDetail data);
}
