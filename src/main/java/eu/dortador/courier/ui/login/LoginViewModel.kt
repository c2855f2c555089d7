/*
 * Links the login screen to LoginRepository. login forwards the credentials, device token and
 * vehicle type together with a shared CompositeDisposable. The repository reports back through the
 * RepositoryInterface callbacks, and each of them posts one ListenerResult to loginResult.
 */
package eu.dortador.courier.ui.login

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import eu.dortador.courier.R
import eu.dortador.courier.api.APIsInterface
import eu.dortador.courier.data.ListenerResult
import eu.dortador.courier.data.RepositoryInterface
import eu.dortador.courier.data.login.LoginRepository

import io.reactivex.disposables.CompositeDisposable

class LoginViewModel(private val repository: LoginRepository) : ViewModel(),
    RepositoryInterface {

    /**
     * Kept across initRepository calls, so onCleared disposes every request made through it.
     */
    private var compositeDisposable = CompositeDisposable()

    private val _loginResult = MutableLiveData<ListenerResult>()
    val loginResult: LiveData<ListenerResult> = _loginResult

    fun initRepository(context: Context) {
        // A disposed CompositeDisposable disposes anything added to it at once, so a fresh one
        // replaces it.
        if (compositeDisposable.isDisposed) compositeDisposable = CompositeDisposable()
        repository.initRepository(context, this)
    }

    fun login(
        username: String,
        password: String,
        deviceId: String,
        apiService: APIsInterface,
        vehicle_type : Int
    ) {
        repository.login(username, password, deviceId, apiService, compositeDisposable,vehicle_type)
    }

    override fun onSuccess(response: Any?, code: Int?) {
        // postValue can be called from any thread, and a success result carries no payload.
        _loginResult.postValue(ListenerResult(success = true))
    }

    /**
     * A failure with no message posts the generic retry message.
     */
    override fun onError(code: Int?) {
        _loginResult.postValue(ListenerResult(error = R.string.please_try_again))
    }

    /**
     * The server's text is passed on as is, and the activity shows it ahead of any resource error.
     */
    override fun onError(errorMessage: String, code: Int?) {
        _loginResult.postValue(ListenerResult(errorMessage = errorMessage))
    }

    override fun onCleared() {
        super.onCleared()
        // Cancels pending requests when the ViewModel's scope ends.
        compositeDisposable.dispose()
    }
}
