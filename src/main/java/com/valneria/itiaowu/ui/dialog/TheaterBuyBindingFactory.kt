package com.valneria.itiaowu.ui.dialog

import androidx.fragment.app.Fragment
import com.valneria.itiaowu.databinding.DialogTheaterBuyBinding

/**
 * BindingFactory for the TheaterBuyDialog.
 * This factory creates a ViewBinding instance for the dialog's layout.
 */
class TheaterBuyBindingFactory : (Fragment) -> DialogTheaterBuyBinding {
    /**
     * Binds the fragment's view to a ViewBinding instance.
     *
     * @param fragment The Fragment whose view will be bound.
     * @return A ViewBinding instance for the fragment's layout.
     */
    override fun invoke(fragment: Fragment): DialogTheaterBuyBinding = DialogTheaterBuyBinding.bind(fragment.requireView())
}
