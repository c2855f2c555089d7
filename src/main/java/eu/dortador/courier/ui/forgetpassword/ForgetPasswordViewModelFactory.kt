/*
 * Builds ForgetPasswordViewModel for ViewModelProvider, wiring it to the repository returned by
 * ForgetPasswordRepository.getInstance for a new ForgetPasswordDataSource. Asking for any class
 * that ForgetPasswordViewModel cannot be assigned to throws IllegalArgumentException.
 */
package eu.dortador.courier.ui.forgetpassword

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import eu.dortador.courier.data.forgetpassword.ForgetPasswordDataSource
import eu.dortador.courier.data.forgetpassword.ForgetPasswordRepository

class ForgetPasswordViewModelFactory : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(ForgetPasswordViewModel::class.java)) {
            return ForgetPasswordViewModel(ForgetPasswordRepository.getInstance(ForgetPasswordDataSource())) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }

}
