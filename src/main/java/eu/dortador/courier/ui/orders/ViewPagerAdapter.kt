/*
 * Feeds ViewPager2 from two parallel lists filled by addFragment. Index i in the fragment list and
 * in the title list belongs to the same page, and getFragmentTitle reads the second.
 */
package eu.dortador.courier.ui.orders

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import java.util.ArrayList

class ViewPagerAdapter(fragmentActivity: FragmentActivity) : FragmentStateAdapter(fragmentActivity) {
    private val mFragmentList: ArrayList<Fragment> = ArrayList()
    private val mFragmentTitleList: ArrayList<String> = ArrayList()

    /**
     * No notify call follows the adds, so pages added after the adapter is attached are not
     * announced to ViewPager2.
     */
    fun addFragment(title: String,
                    fragment: Fragment) {
        mFragmentList.add(fragment)
        mFragmentTitleList.add(title)
    }

    fun getFragmentTitle(position: Int): String {
        return mFragmentTitleList[position]
    }

    /**
     * Returns the stored instance instead of building a new one, so each position always yields
     * the same fragment object.
     */
    override fun createFragment(position: Int): Fragment {
        return mFragmentList[position]
    }

    override fun getItemCount(): Int {
        return mFragmentList.size
    }
}
