/*
 * Builds EditProfileViewModel for ViewModelProvider, wiring it to the repository returned by
 * EditProfileRepository.getInstance for a new EditProfileDataSource. Asking for any class that
 * EditProfileViewModel cannot be assigned to throws IllegalArgumentException.
 */
package eu.dortador.courier.ui.editprofile

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import eu.dortador.courier.data.editprofile.EditProfileDataSource
import eu.dortador.courier.data.editprofile.EditProfileRepository

class EditProfileViewModelFactory : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(EditProfileViewModel::class.java)) {
            return EditProfileViewModel(EditProfileRepository.getInstance(EditProfileDataSource())) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
