package app.listener;

import com.zalvivan.hd2022.pojo.popularPeople.info.ProfileImage;

/**
 * Hears ProfileImageFetcher's profile images of a person.
 */
public interface ProfileImagesListener {

    void onProfileImagesLoaded(ProfileImage data);
}
