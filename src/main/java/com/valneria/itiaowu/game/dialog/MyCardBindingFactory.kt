/*
 * Builds the card-exchange dialog's view binding from the fragment's root view, which must already
 * exist when it is called.
 */
package com.valneria.itiaowu.game.dialog

import androidx.fragment.app.Fragment
import com.valneria.itiaowu.databinding.DialogMyCardBinding

class MyCardBindingFactory : (Fragment) -> DialogMyCardBinding {
    override fun invoke(fragment: Fragment): DialogMyCardBinding {
        return DialogMyCardBinding.bind(fragment.requireView())
    }
}
