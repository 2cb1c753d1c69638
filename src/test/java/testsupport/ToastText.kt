// Shared test helper: the text of the latest toast, which the app's Toaster shows in its own view (android.R.id.message).
package testsupport

import android.widget.TextView
import org.robolectric.shadows.ShadowToast

fun toastText(): String? = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(android.R.id.message)?.text?.toString()
