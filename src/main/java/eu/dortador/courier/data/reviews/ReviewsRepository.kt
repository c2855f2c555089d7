/*
 * Relays ReviewsDataSource outcomes to a RepositoryInterface through one shared instance. Callers
 * get the instance from getInstance and call initRepository, then call getReviews. getReviews
 * passes this object as the listener, so each result returns through the overrides below to
 * anInterface.
 */
package eu.dortador.courier.data.reviews

import android.content.Context
import eu.dortador.courier.api.APIsInterface
import eu.dortador.courier.api.APIsListener
import eu.dortador.courier.data.RepositoryInterface
import io.reactivex.disposables.CompositeDisposable
import org.json.JSONObject

class ReviewsRepository(private val dataSource: ReviewsDataSource) : APIsListener {

    private var context: Context? = null
    /**
     * This is lateinit, so a callback that arrives before initRepository has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var anInterface: RepositoryInterface

    /**
     * The instance is shared, so each call replaces the interface for every caller, and later
     * results go to whoever initialised it last.
     */
    fun initRepository(context: Context, anInterface: RepositoryInterface) {
        this.context = context
        this.anInterface = anInterface
    }

    fun getReviews(body: JSONObject, apiService: APIsInterface, compositeDisposable: CompositeDisposable) {
        dataSource.getReviews(body, apiService, compositeDisposable, this)
    }

    override fun onFailureListener(errorMessage: String, code: Int?) {
        anInterface.onError(errorMessage, code)
    }

    /**
     * Reached when the data source finds no reviews; it relays to the code-only onError.
     */
    override fun onFailureListener(code: Int?) {
        anInterface.onError(code)
    }

    override fun onResponseListener(response: Any?, code: Int?) {
        anInterface.onSuccess(response, code)
    }

    companion object {

        @Volatile
        private var instance: ReviewsRepository? = null

        /**
         * Synchronized so that concurrent first calls create only one instance; once it exists,
         * the dataSource argument is ignored.
         */
        @Synchronized
        fun getInstance(dataSource: ReviewsDataSource): ReviewsRepository {
            if (instance == null)
                instance = ReviewsRepository(dataSource)
            return instance as ReviewsRepository
        }
    }
}
