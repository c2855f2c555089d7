/*
 * Connects the account screen to MyAccountRepository for three requests: reviews, logout and
 * profile. Each request method makes a fresh CompositeDisposable, registers it in a shared
 * container and passes it to the repository with a request code. The repository answers through
 * the RepositoryInterface callbacks. Those callbacks use the code to pick which of three LiveData
 * streams gets the ListenerResult. initRepository hands the repository a context and this object
 * as its listener, and onCleared disposes the shared container, which cancels every request still
 * tracked in it.
 */
package eu.dortador.courier.ui.myaccount

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import eu.dortador.courier.R
import eu.dortador.courier.api.APIsInterface
import eu.dortador.courier.data.ListenerResult
import eu.dortador.courier.data.RepositoryInterface
import eu.dortador.courier.data.myaccount.MyAccountRepository

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import org.json.JSONObject

class MyAccountViewModel internal constructor(private val repository: MyAccountRepository) : ViewModel(), RepositoryInterface
{
    companion object
    {
        // Request codes go to the repository with each call and come back in onSuccess and
        // onError, where they select the LiveData that receives the result.
        const val REVIEWS = 0
        const val LOGOUT = 1
        const val PROFILE = 2
    }

    // The field is nullable so that dispose can drop it. initRepository and addDisposable recreate
    // it when needed, because a disposed CompositeDisposable immediately disposes anything added
    // to it later.
    private var generalCompositeDisposable: CompositeDisposable? = null

    private val _reviewsResult = MutableLiveData<ListenerResult>()
    val reviewsResult: LiveData<ListenerResult> = _reviewsResult

    private val _logout = MutableLiveData<ListenerResult>()
    val logout: LiveData<ListenerResult> = _logout

    private val _profile = MutableLiveData<ListenerResult>()
    val profile:LiveData<ListenerResult> = _profile

    fun initRepository(context: Context)
    {
        if (generalCompositeDisposable == null) generalCompositeDisposable = CompositeDisposable()
        repository.initRepository(context, this)
    }

    // Each request's own container is nested in the shared one, so disposing the parent also
    // disposes the child and whatever subscriptions the repository puts into it.
    private fun addDisposable(compositeDisposable: Disposable)
    {
        if (generalCompositeDisposable == null) generalCompositeDisposable = CompositeDisposable()
        generalCompositeDisposable?.add(compositeDisposable)
    }

    private fun dispose()
    {
        generalCompositeDisposable?.dispose()
        generalCompositeDisposable = null
    }

    fun getProfile(token: String, driverId: String, apiService: APIsInterface)
    {
        val compositeDisposable = CompositeDisposable()
        addDisposable(compositeDisposable)
        repository.getProfile(token, driverId, apiService, compositeDisposable, PROFILE)
    }

    fun getReviews(body: JSONObject, apiService: APIsInterface)
    {
        val compositeDisposable = CompositeDisposable()
        addDisposable(compositeDisposable)
        repository.getReviews(body, apiService, compositeDisposable, REVIEWS)
    }

    fun logout(token: String, body: JSONObject, apiService: APIsInterface)
    {
        val compositeDisposable = CompositeDisposable()
        addDisposable(compositeDisposable)
        repository.logout(token, body, apiService, compositeDisposable, LOGOUT)
    }

    override fun onSuccess(response: Any?, code: Int?)
    {
        // postValue is used rather than setValue, so the repository may call back from a
        // background thread.
        if (code == REVIEWS) _reviewsResult.postValue(ListenerResult(response))
        else if (code == LOGOUT) _logout.postValue(ListenerResult(response))
        else if (code == PROFILE) _profile.postValue(ListenerResult(response))
    }

    // A LOGOUT failure that has no message posts nothing, so logout observers get no update in
    // that case.
    override fun onError(code: Int?)
    {
        if (code == REVIEWS) _reviewsResult.postValue(ListenerResult(null, R.string.please_try_again))
        else if (code == PROFILE) _profile.postValue(ListenerResult(null, R.string.please_try_again))
    }

    override fun onError(errorMessage: String, code: Int?)
    {
        if (code == REVIEWS) _reviewsResult.postValue(ListenerResult(errorMessage = errorMessage))
        else if (code == LOGOUT) _logout.postValue(ListenerResult(errorMessage = errorMessage))
        else if (code == PROFILE) _profile.postValue(ListenerResult(errorMessage = errorMessage))
    }

    // Disposing on clear stops in-flight requests from posting to a ViewModel that is no longer
    // observed.
    override fun onCleared()
    {
        super.onCleared()
        dispose()
    }
}
