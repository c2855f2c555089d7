/*
 * Passes the account requests to MyAccountDataSource with itself as the listener, and relays every
 * reply unchanged, together with the caller's code, to the RepositoryInterface set in
 * initRepository. initRepository must run before any reply arrives, since anInterface is lateinit.
 * The companion keeps one shared instance, so the last initRepository call decides which interface
 * receives results.
 */
package eu.dortador.courier.data.myaccount

import android.content.Context

import eu.dortador.courier.api.APIsInterface
import eu.dortador.courier.api.APIsListener
import eu.dortador.courier.data.RepositoryInterface

import io.reactivex.disposables.CompositeDisposable

import org.json.JSONObject

class MyAccountRepository(private val dataSource: MyAccountDataSource): APIsListener {

    private lateinit var context: Context
    private lateinit var anInterface: RepositoryInterface

    fun initRepository(context: Context, anInterface: RepositoryInterface) {
        this.context = context
        this.anInterface = anInterface
    }

    fun getProfile(
        token: String,
        driverId: String,
        apiService: APIsInterface,
        compositeDisposable: CompositeDisposable,
        code: Int
    ) {
        dataSource.getProfile(token, driverId, apiService, compositeDisposable, code, this)
    }

    fun getReviews(
        body: JSONObject,
        apiService: APIsInterface,
        compositeDisposable: CompositeDisposable,
        code: Int
    ) {
        dataSource.getReviews(body, apiService, compositeDisposable, code, this)
    }

    fun logout(
        token: String,
        body: JSONObject,
        apiService: APIsInterface,
        compositeDisposable: CompositeDisposable,
        code: Int
    ) {
        dataSource.logout(token, body, apiService, compositeDisposable, code, this)
    }

    /**
     * A success carries whatever the data source passed: the whole reply for profile and reviews,
     * and only the message text for logout.
     */
    override fun onResponseListener(response: Any?, code: Int?) {
        anInterface.onSuccess(response, code)
    }

    override fun onFailureListener(code: Int?) {
        anInterface.onError(code)
    }

    override fun onFailureListener(errorMessage: String, code: Int?) {
        anInterface.onError(errorMessage, code)
    }

    companion object {
        @Volatile private var instance: MyAccountRepository? = null

        @Synchronized
        fun getInstance(dataSource: MyAccountDataSource) =
            instance ?: MyAccountRepository(dataSource).also {
                instance = it
            }
    }
}
