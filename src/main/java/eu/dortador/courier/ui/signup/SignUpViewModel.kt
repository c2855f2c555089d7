/*
 * Connects the sign-up screen to SignUpRepository. signUp passes the body, the API service and the
 * shared disposable container to the repository, which reports back through the
 * RepositoryInterface callbacks. A success or an error that has a message is posted to
 * signUpResult as a ListenerResult. initRepository must run first so that the repository has this
 * view model as its listener.
 */
package eu.dortador.courier.ui.signup

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import eu.dortador.courier.api.APIsInterface
import eu.dortador.courier.data.ListenerResult
import eu.dortador.courier.data.RepositoryInterface
import eu.dortador.courier.data.signup.SignUpRepository

import io.reactivex.disposables.CompositeDisposable

import org.json.JSONObject

class SignUpViewModel(private val repository: SignUpRepository) : ViewModel(), RepositoryInterface {

    private var compositeDisposable: CompositeDisposable = CompositeDisposable()

    fun initRepository(context: Context) {
        // Re-init keeps the container, so requests started before are still cleared in onCleared.
        if (compositeDisposable.isDisposed) compositeDisposable = CompositeDisposable()
        repository.initRepository(context, this)
    }

    private val _signUpResult = MutableLiveData<ListenerResult>()
    val signUpResult: LiveData<ListenerResult> = _signUpResult

    fun signUp(body: JSONObject , apiService: APIsInterface) {
        repository.signUp(body, apiService, compositeDisposable)
    }

    override fun onSuccess(response: Any?, code: Int?) {
        _signUpResult.postValue(ListenerResult(success = response))
    }

    override fun onCleared() {
        super.onCleared()
        // This cancels any sign-up request still running when the owner is finished.
        compositeDisposable.dispose()
    }

    override fun onError(errorMessage: String, code: Int?) {
        _signUpResult.postValue(ListenerResult(errorMessage = errorMessage))
    }

    /**
     * An error that carries only a code posts nothing, so the observer gets no update for it.
     */
    override fun onError(code: Int?) {
    }

}
