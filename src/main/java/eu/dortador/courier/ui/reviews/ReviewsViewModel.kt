/*
 * Connects the reviews screen to ReviewsRepository. getReviews passes the request body, the API
 * service and this model's disposable container to the repository. Results come back through the
 * RepositoryInterface callbacks, and each callback posts a ListenerResult to reviews.
 * initRepository hands this view model to the repository as its listener, so it must run before
 * any request.
 */
package eu.dortador.courier.ui.reviews

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import eu.dortador.courier.R
import eu.dortador.courier.api.APIsInterface
import eu.dortador.courier.data.ListenerResult
import eu.dortador.courier.data.RepositoryInterface
import eu.dortador.courier.data.reviews.ReviewsRepository

import io.reactivex.disposables.CompositeDisposable

import org.json.JSONObject

class ReviewsViewModel(private val repository: ReviewsRepository) : ViewModel(),RepositoryInterface {

    private var compositeDisposable: CompositeDisposable = CompositeDisposable()

    fun initRepository(context: Context){
        // The container is kept across re-inits, so onCleared disposes every request made.
        if (compositeDisposable.isDisposed) compositeDisposable = CompositeDisposable()
        repository.initRepository(context,this)
    }

    private val _reviews = MutableLiveData<ListenerResult>()
    val reviews: LiveData<ListenerResult> = _reviews

    fun getReviews(body: JSONObject, apiService: APIsInterface) {
        repository.getReviews(body, apiService, compositeDisposable)
    }

    override fun onSuccess(response: Any?,code: Int?) {
        // postValue may be called from a background thread; observers get the value later on the
        // main thread.
        _reviews.postValue(ListenerResult(success = response))
    }

    override fun onError(code: Int?) {
       // An error that carries only a code shows the fixed empty-reviews string resource, not a
       // server message.
       _reviews.postValue(ListenerResult(error = R.string.empty_reviews))
    }

    override fun onCleared() {
        super.onCleared()
        // Disposing cancels every request still held in the container. A later initRepository
        // replaces the disposed container.
        compositeDisposable.dispose()
    }

    override fun onError(errorMessage: String,code:Int?) {
        _reviews.postValue(ListenerResult(errorMessage = errorMessage))
    }

}
