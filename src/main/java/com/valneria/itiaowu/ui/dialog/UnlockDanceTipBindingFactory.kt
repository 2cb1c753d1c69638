/*
 * Binds the dialog layout onto the fragment's current view; requireView throws if no view exists
 * yet.
 */
package com.valneria.itiaowu.ui.dialog

import androidx.fragment.app.Fragment
import com.valneria.itiaowu.databinding.DialogUnlockDanceTipBinding

class UnlockDanceTipBindingFactory : (Fragment) -> DialogUnlockDanceTipBinding {
    override fun invoke(fragment: Fragment) = DialogUnlockDanceTipBinding.bind(fragment.requireView())
}
