package app.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import fragment.MediaListFragment

/**
 * One tab of TabPagerAdapter: the "fragmentName" user list, films on the first tab and series on
 * the second (tab_titles), listed by MediaListFragment.
 */
class TabContentFragment : MediaListFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        requireArguments().putString("category", if (requireArguments().getInt("position") == 0) "movies" else "tv")
        return super.onCreateView(inflater, container, savedInstanceState)
    }
}
