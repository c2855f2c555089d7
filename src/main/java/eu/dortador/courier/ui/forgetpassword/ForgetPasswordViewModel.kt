/*
 * Runs the password-reset request for ForgetPasswordActivity. initRepository registers this object
 * as the repository's listener and renews the disposable container if needed. forgetPassword
 * passes the email, API service, container and request code to the repository. The repository
 * answers through the callbacks below, which post to forgetPasswordResult.
 */
package eu.dortador.courier.ui.forgetpassword

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import eu.dortador.courier.R
import eu.dortador.courier.api.APIsInterface
import eu.dortador.courier.data.ListenerResult
import eu.dortador.courier.data.RepositoryInterface
import eu.dortador.courier.data.forgetpassword.ForgetPasswordRepository

import io.reactivex.disposables.CompositeDisposable

class ForgetPasswordViewModel(private val repository: ForgetPasswordRepository) :
    ViewModel(), RepositoryInterface {

    companion object {
        /**
         * This is the only request code. It is sent to the repository, but the callbacks never
         * read it.
         */
        const val FORGET = 0
    }


    /**
     * Kept across initRepository calls, so every request made through it is disposed in
     * onCleared.
     */
    private var compositeDisposable: CompositeDisposable = CompositeDisposable()

    fun initRepository(context: Context) {
        // Anything added to a disposed CompositeDisposable is disposed at once. A disposed
        // container is therefore replaced before further requests use it.
        if (compositeDisposable.isDisposed) compositeDisposable = CompositeDisposable()
        repository.initRepository(context, this)
    }


    private val _forgetPasswordResult = MutableLiveData<ListenerResult>()
    val forgetPasswordResult: LiveData<ListenerResult> = _forgetPasswordResult

    fun forgetPassword(email: String, apiService: APIsInterface) {

        repository.forgetPassword(
            email,
            apiService,
            compositeDisposable,
            FORGET
        )
    }

    /**
     * With a single request kind, the code is ignored and every callback goes to the one
     * LiveData.
     */
    override fun onSuccess(response: Any?, code: Int?) {
        _forgetPasswordResult.postValue(ListenerResult(response))
    }

    override fun onError(code: Int?) {
        // A failure without a message is reported as the generic please_try_again string resource,
        // which the activity resolves with getString.
        _forgetPasswordResult.postValue(ListenerResult(error = R.string.please_try_again))
    }

    override fun onError(errorMessage: String, code: Int?) {
        _forgetPasswordResult.postValue(ListenerResult(errorMessage = errorMessage))
    }

    override fun onCleared() {
        super.onCleared()
        compositeDisposable.dispose()
    }

}
