/*
 * Forwards SignUpDataSource outcomes to a RepositoryInterface through a process-wide single
 * instance. initRepository must run before signUp so that anInterface is set when the asynchronous
 * callbacks arrive. signUp passes this object as the listener, and the message-bearing failure and
 * the response callbacks relay to onError and onSuccess.
 */
package eu.dortador.courier.data.signup

import android.content.Context
import eu.dortador.courier.api.APIsInterface
import eu.dortador.courier.api.APIsListener
import eu.dortador.courier.data.RepositoryInterface
import io.reactivex.disposables.CompositeDisposable
import org.json.JSONObject

class SignUpRepository(private val dataSource: SignUpDataSource) : APIsListener {

    private var context: Context? = null
    /**
     * This is lateinit, so a callback that arrives before initRepository throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var anInterface: RepositoryInterface

    /**
     * All callers share the instance, so the most recent call decides which interface receives
     * results.
     */
    fun initRepository(context: Context, anInterface: RepositoryInterface) {
        this.context = context
        this.anInterface = anInterface
    }

    fun signUp(body: JSONObject, apiService: APIsInterface, compositeDisposable: CompositeDisposable) {
        dataSource.signUp(body, apiService, compositeDisposable, this)
    }

    override fun onFailureListener(errorMessage: String, code: Int?) {
        anInterface.onError(errorMessage, code)
    }

    override fun onFailureListener(code: Int?) {
    }

    override fun onResponseListener(response: Any?, code: Int?) {
        anInterface.onSuccess(response, code)
    }

    companion object {

        @Volatile
        private var instance: SignUpRepository? = null

        /**
         * Synchronized so that concurrent first calls create a single instance; after that, the
         * dataSource argument is ignored.
         */
        @Synchronized
        fun getInstance(dataSource: SignUpDataSource): SignUpRepository {
            if (instance == null)
                instance = SignUpRepository(dataSource)
            return instance as SignUpRepository
        }
    }
}
