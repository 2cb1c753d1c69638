/*
 * Fixed four-page ViewPager2 adapter mapping positions 0 to 3 to the account, feedback, privacy
 * and settings fragments.
 */
package com.valneria.itiaowu.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.valneria.itiaowu.ui.account.AccountFragment
import com.valneria.itiaowu.ui.account.FeedbackFragment
import com.valneria.itiaowu.ui.account.PrivacyFragment
import com.valneria.itiaowu.ui.account.SettingsFragment

class PersonalCenterPagerAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {

    /**
     * Must match the branches below; any position past 3 would get a blank Fragment.
     */
    override fun getItemCount(): Int = 4
    
    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> AccountFragment()
            1 -> FeedbackFragment()
            2 -> PrivacyFragment()
            3 -> SettingsFragment()
            else -> Fragment()
        }
    }
}
