/*
 * Sends order-status updates to NewOrderRepository with one shared CompositeDisposable and the
 * UPDATE code. The repository's callbacks are turned into ListenerResult values on updateOrder: a
 * success posts the response, and a failure posts either the server message or the retry string
 * resource. initRepository registers this object as the repository's listener and replaces the
 * container if it has been disposed. onCleared disposes the container.
 */
package eu.dortador.courier.ui.neworder

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import eu.dortador.courier.R
import eu.dortador.courier.api.APIsInterface
import eu.dortador.courier.data.ListenerResult
import eu.dortador.courier.data.RepositoryInterface
import eu.dortador.courier.data.neworder.NewOrderRepository

import io.reactivex.disposables.CompositeDisposable

import org.json.JSONObject

class NewOrderViewModel (private val repository: NewOrderRepository): ViewModel(), RepositoryInterface
{
    companion object
    {
        // This code is echoed back by the repository and is the only one these callbacks act on.
        const val UPDATE = 0
    }

    private var compositeDisposable = CompositeDisposable()

    private val _updateOrder = MutableLiveData<ListenerResult>()
    val updateOrder: LiveData<ListenerResult> = _updateOrder

    fun initRepository(context: Context)
    {
        // Kept across resumes, so onCleared disposes every request made through it.
        if (compositeDisposable.isDisposed) compositeDisposable = CompositeDisposable()
        repository.initRepository(context, this)
    }

    // Every request shares compositeDisposable, so clearing the ViewModel cancels all of them
    // together.
    fun updateOrderStatus(token: String, body: JSONObject, apiService: APIsInterface)
        = repository.updateOrderStatus(token, body, apiService, compositeDisposable, UPDATE)

    override fun onSuccess(response: Any?, code: Int?)
    {
        // postValue lets the repository report from a background thread.
        if (code == UPDATE) _updateOrder.postValue(ListenerResult(response))
    }

    // Failures without a message post the generic retry message.
    override fun onError(code: Int?)
    {
        if (code == UPDATE) _updateOrder.postValue(ListenerResult(error = R.string.please_try_again))
    }

    override fun onError(errorMessage: String, code: Int?)
    {
        if (code == UPDATE) _updateOrder.postValue(ListenerResult(errorMessage = errorMessage))
    }

    override fun onCleared()
    {
        super.onCleared()
        // Disposing cancels pending status requests, so none of them posts after the ViewModel is
        // cleared.
        compositeDisposable.dispose()
    }
}
