/*
 * Builds the game-selection dialog's view binding from the fragment's root view, which must
 * already exist when it is called.
 */
package com.valneria.itiaowu.game.dialog

import androidx.fragment.app.Fragment
import com.valneria.itiaowu.databinding.DialogSelectGameBinding

class SelectGameBindingFactory : (Fragment) -> DialogSelectGameBinding {
    override fun invoke(fragment: Fragment): DialogSelectGameBinding {
        return DialogSelectGameBinding.bind(fragment.requireView())
    }
}
