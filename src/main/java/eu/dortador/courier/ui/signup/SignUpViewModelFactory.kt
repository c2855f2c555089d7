/*
 * Creates SignUpViewModel for ViewModelProvider, backed by SignUpRepository.getInstance over a new
 * SignUpDataSource. Asking for any other class throws IllegalArgumentException.
 */
package eu.dortador.courier.ui.signup

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import eu.dortador.courier.data.signup.SignUpDataSource
import eu.dortador.courier.data.signup.SignUpRepository

class SignUpViewModelFactory : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(SignUpViewModel::class.java)) {
            return SignUpViewModel(SignUpRepository.getInstance(SignUpDataSource())) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
