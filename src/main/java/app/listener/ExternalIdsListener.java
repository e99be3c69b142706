package app.listener;

import com.zalvivan.hd2022.pojo.popularPeople.ExternalIds;

/**
 * Hears ExternalIdsFetcher's social ids of a person.
 */
public interface ExternalIdsListener {

    void onExternalIdsLoaded(ExternalIds data);
}
