/*
 * Connects the edit-profile screen to its repository. initRepository registers this object as the
 * repository's listener. getProfile and updateProfile then start requests tagged PROFILE or
 * UPDATE. Results come back through the RepositoryInterface callbacks and are posted to profile or
 * updateProfile for the screen to observe. Each request gets its own disposable container, and
 * each container is nested in a shared parent that is disposed when the ViewModel is cleared.
 */
package eu.dortador.courier.ui.editprofile

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import eu.dortador.courier.R
import eu.dortador.courier.api.APIsInterface
import eu.dortador.courier.data.ListenerResult
import eu.dortador.courier.data.RepositoryInterface
import eu.dortador.courier.data.editprofile.EditProfileRepository

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import org.json.JSONObject

/**
 * Routes repository callbacks to one LiveData per request kind, using code to tell the
 * profile fetch from the update.
 */
class EditProfileViewModel(private val repository: EditProfileRepository) : ViewModel(),
    RepositoryInterface {

    /**
     * Request codes are passed to the repository and handed back in its callbacks. They must stay
     * distinct, because the callbacks choose a LiveData by matching on them.
     */
    companion object {
        const val PROFILE = 0
        const val UPDATE = 1
    }

    /**
     * This is the parent of every per-request container. It is null before first use and after
     * dispose, so every method that needs it recreates it first.
     */
    private var generalCompositeDisposable: CompositeDisposable? = null

    fun initRepository(context: Context) {

        if (generalCompositeDisposable == null)
            generalCompositeDisposable = CompositeDisposable()

        // This passes this object as the listener, so repository results reach onSuccess and
        // onError here.
        repository.initRepository(context, this)

    }

    private fun addDisposable(subscription: Disposable) {

        if (generalCompositeDisposable == null)
            generalCompositeDisposable = CompositeDisposable()

        // The safe call does nothing only if the field is null, which the check just above rules
        // out.
        generalCompositeDisposable?.add(subscription)
    }

    private fun dispose() {

        generalCompositeDisposable?.dispose()
        generalCompositeDisposable = null
    }

    /**
     * Callbacks use postValue, so results may arrive on any thread and still reach observers on
     * the main thread.
     */
    private val _profile = MutableLiveData<ListenerResult>()
    val profile: LiveData<ListenerResult> = _profile

    fun getProfile(token: String, body: JSONObject, apiService: APIsInterface) {

        // A fresh container keeps this request's subscriptions apart from other requests. Adding
        // it to the parent still lets onCleared dispose it.
        val compositeDisposable = CompositeDisposable()
        addDisposable(compositeDisposable)

        repository.getProfile(token, body, apiService, compositeDisposable, PROFILE)

    }

    private val _updateProfile = MutableLiveData<ListenerResult>()
    val updateProfile: LiveData<ListenerResult> = _updateProfile

    fun updateProfile(token: String, body: JSONObject, apiService: APIsInterface) {

        val compositeDisposable = CompositeDisposable()
        addDisposable(compositeDisposable)

        repository.updateProfile(token, body, apiService, compositeDisposable, UPDATE)

    }

    /**
     * A null or unknown code is dropped silently, so no observer is notified.
     */
    override fun onSuccess(response: Any?, code: Int?) {

        if (code != null) {
            when (code) {
                // A code that matches neither constant falls through the when and posts nothing.
                PROFILE -> _profile.postValue(ListenerResult(response))
                UPDATE -> _updateProfile.postValue(ListenerResult(response))
            }
        }
    }

    override fun onError(code: Int?) {

        if (code != null) {
            when (code) {
                // A failure without a message becomes the generic please_try_again string
                // resource, stored in the error field rather than errorMessage.
                PROFILE -> _profile.postValue(ListenerResult(error = R.string.please_try_again))
            }
        }
    }

    override fun onError(errorMessage: String, code: Int?) {

        if (code != null) {
            when (code) {
                PROFILE -> _profile.postValue(ListenerResult(errorMessage = errorMessage))
                UPDATE -> _updateProfile.postValue(ListenerResult(errorMessage = errorMessage))
            }
        }

    }

    override fun onCleared() {
        super.onCleared()
        // Disposing the parent cancels every container created by getProfile and updateProfile. It
        // also nulls the field.
        dispose()
    }

}
