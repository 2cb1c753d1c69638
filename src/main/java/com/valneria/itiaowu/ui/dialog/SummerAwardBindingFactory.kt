package com.valneria.itiaowu.ui.dialog

import androidx.fragment.app.Fragment
import com.valneria.itiaowu.databinding.DialogSummerAwardBinding

/**
 * Function to create a view binding for the SummerAwardDialog fragment.
 */
class SummerAwardBindingFactory : (Fragment) -> DialogSummerAwardBinding {
    /**
     * Binds the dialog view using DialogSummerAwardBinding.
     *
     * @param fragment The fragment to bind the view to.
     * @return The ViewBinding instance for the dialog.
     */
    override fun invoke(fragment: Fragment) = DialogSummerAwardBinding.bind(fragment.requireView())
}
