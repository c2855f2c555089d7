/*
 * Builds LoginViewModel around LoginRepository.getInstance with a new LoginDataSource, and throws
 * IllegalArgumentException for any other class.
 */
package eu.dortador.courier.ui.login

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import eu.dortador.courier.data.login.LoginDataSource
import eu.dortador.courier.data.login.LoginRepository

class LoginViewModelFactory : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts requests for a supertype of LoginViewModel.
        if (modelClass.isAssignableFrom(LoginViewModel::class.java)) {
            return LoginViewModel(
                repository = LoginRepository.getInstance(LoginDataSource())
            ) as T
        } else {
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
