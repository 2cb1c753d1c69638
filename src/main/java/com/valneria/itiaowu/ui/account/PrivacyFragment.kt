/*
 * Shows four rows that open web pages: the user agreement, the privacy policy, the child policy
 * and account deletion. Each row uses a debounced click. The three policy pages open directly. The
 * deletion row first passes through checkLoginAndRun, then opens the landscape web view with
 * isLogout set.
 */
package com.valneria.itiaowu.ui.account

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.valneria.itiaowu.R
import com.valneria.itiaowu.common.H5Constants
import com.valneria.itiaowu.common.functions.checkLoginAndRun
import com.valneria.itiaowu.common.functions.setDebouncedClickListener as onSingleClick
import com.valneria.itiaowu.common.functions.openH5Page as openWebPage
import com.valneria.itiaowu.common.functions.openLandscapeWebView
import by.kirich1409.viewbindingdelegate.viewBinding
import com.valneria.itiaowu.databinding.FragmentPrivacyBinding

class PrivacyFragment : Fragment(R.layout.fragment_privacy) {

    /**
     * Binds the view that already exists through requireView, so it may only be read once the view
     * exists, as in onViewCreated.
     */
    private val binding by viewBinding { fragment: Fragment ->
        FragmentPrivacyBinding.bind(fragment.requireView())
    }

    private fun openUserAgreement() {
        openWebPage(H5Constants.USER_AGREEMENT)
    }

    private fun openPrivacyPolicy() {
        openWebPage(H5Constants.PRIVACY_AGREEMENT)
    }

    private fun openChildPolicy() {
        openWebPage(H5Constants.CHILD_POLICY)
    }

    /**
     * showLogoutDialog is reached only when checkLoginAndRun runs its block; what it opens is the
     * landscape web view, not a dialog.
     */
    private fun confirmLogout() = checkLoginAndRun {
        showLogoutDialog()
    }

    private fun showLogoutDialog() {
        // The landscape page shows the title the page supplies and, with isLogout, the delete-account button.
        openLandscapeWebView(H5Constants.LOGOUT, "注销账号", isLogout = true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // All four listeners are attached here, each time a view is created.
        binding.run {
            flUserService.onSingleClick {
                openUserAgreement()
            }
            flPrivacyProtectedService.onSingleClick {
                openPrivacyPolicy()
            }
            flChildrenPrivacy.onSingleClick {
                openChildPolicy()
            }
            flLogout.onSingleClick {
                confirmLogout()
            }
        }
    }
}
