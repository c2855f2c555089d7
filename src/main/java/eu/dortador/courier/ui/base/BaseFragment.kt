/*
 * Hilt-injected fragment base that receives a TranslationManager and forwards progress dialogs,
 * connectivity checks and toasts to its hosting activity.
 */
package eu.dortador.courier.ui.base

import android.content.Context
import dagger.hilt.android.AndroidEntryPoint
import eu.dortador.courier.utils.TranslationManager
import javax.inject.Inject

@AndroidEntryPoint
open class BaseFragment : Hilt_BaseFragment() {

    @Inject
    lateinit var translationManager: TranslationManager

    /**
     * This is evaluated on each access: requireActivity throws when the fragment is detached, and
     * the cast throws if the host is not a BaseActivity, so every forwarding call needs an
     * attached BaseActivity host.
     */
    private val currentActivity: BaseActivity
        get() = requireActivity() as BaseActivity

    val currentContext: Context
        get() = requireContext()

    fun showProgressDialog() {
        currentActivity.showProgressDialog()
    }

    fun hideProgressDialog() {
        currentActivity.hideProgressDialog()
    }

    fun noInternetAlertDialog() {
        currentActivity.noInternetAlertDialog()
    }

    fun isOnline(): Boolean {
        return currentActivity.isOnline()
    }

    fun showToast(message: String?) {
        currentActivity.showToast(message)
    }
}
