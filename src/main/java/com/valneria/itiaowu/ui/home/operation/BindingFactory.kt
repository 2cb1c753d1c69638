/*
 * Creates the ranking screen's view binding by binding the generated class to the fragment's root
 * view, which must already exist.
 */
package com.valneria.itiaowu.ui.home.operation

import androidx.fragment.app.Fragment
import com.valneria.itiaowu.databinding.FragmentOperationRankingBinding

class BindingFactory : (Fragment) -> FragmentOperationRankingBinding {
    override fun invoke(fragment: Fragment): FragmentOperationRankingBinding {
        return FragmentOperationRankingBinding.bind(fragment.requireView())
    }
}
