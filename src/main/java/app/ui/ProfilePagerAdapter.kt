/*
 * Supplies the pages of a person profile pager: a detail page at position 0, and credits pages for
 * movies and TV at positions 1 and 2. Each page receives the profile id in its arguments. The page
 * count comes from the length of the tab title array, so more than three titles makes
 * createFragment throw for the extra positions.
 */
package app.ui

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.detail.PersonCreditsFragment
import app.detail.PersonDetailFragment
import res.ArrayRes
import com.zalvivan.hd2022.pojo.popularPeople.Result

class ProfilePagerAdapter(
    private val activity: FragmentActivity,
    private val profileId: String,
    private val profileDetails: Result?
) : FragmentStateAdapter(activity) {

    override fun getItemCount(): Int =
        activity.resources.getStringArray(ArrayRes.profileTabTitles).size

    override fun createFragment(position: Int): Fragment {
        val args = Bundle().apply {
            putString("profileId", profileId)
        }

        return when (position) {
            0 -> {
                // The detail object is passed only when present; otherwise the page receives just
                // the id.
                if (profileDetails != null) {
                    args.putSerializable("profileDetails", profileDetails)
                }
                PersonDetailFragment().apply {
                    arguments = args
                }
            }
            1 -> {
                args.putString("mediaType", "movie_credits")
                PersonCreditsFragment().apply {
                    arguments = args
                }
            }
            2 -> {
                args.putSerializable("mediaType", "tv_credits")
                PersonCreditsFragment().apply {
                    arguments = args
                }
            }
            else -> throw IllegalStateException("Unexpected position: $position")
        }
    }
}
