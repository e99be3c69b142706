/*
 * Creates one content fragment per tab and passes it its position and the owning fragment's name.
 * The number of tabs is the length of the tab titles array from the host fragment's resources.
 */
package app.ui

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.detail.TabContentFragment
import res.ArrayRes

class TabPagerAdapter(
    private val fragment: Fragment,
    private val fragmentName: String
) : FragmentStateAdapter(fragment) {

    override fun createFragment(position: Int): Fragment {
        return TabContentFragment().apply {
            arguments = Bundle().apply {
                putInt("position", position)
                putString("fragmentName", fragmentName)
            }
        }
    }

    override fun getItemCount(): Int =
        fragment.resources.getStringArray(ArrayRes.tabTitles).size
}
