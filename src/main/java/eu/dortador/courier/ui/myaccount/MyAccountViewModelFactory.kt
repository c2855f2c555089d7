/*
 * Builds a MyAccountViewModel on the repository returned by MyAccountRepository.getInstance for a
 * new MyAccountDataSource. Any other requested class gets IllegalArgumentException.
 */
package eu.dortador.courier.ui.myaccount

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import eu.dortador.courier.data.myaccount.MyAccountDataSource
import eu.dortador.courier.data.myaccount.MyAccountRepository

class MyAccountViewModelFactory : ViewModelProvider.Factory
{
    override fun <T : ViewModel> create(modelClass: Class<T>): T
    {
        // isAssignableFrom holds when the requested class is MyAccountViewModel or one of its
        // supertypes, so the unchecked cast to T is valid.
        if (modelClass.isAssignableFrom(MyAccountViewModel::class.java))
        @Suppress("UNCHECKED_CAST")
        return MyAccountViewModel(MyAccountRepository.getInstance(MyAccountDataSource())) as T
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
