/*
 * Holds one shared repository that forwards splash requests to SplashDataSource, passing itself as
 * the APIsListener, and relays each callback unchanged to the RepositoryInterface set in
 * initRepository. initRepository must run before any response arrives, because the callbacks read
 * the lateinit anInterface and would throw UninitializedPropertyAccessException otherwise.
 */
package eu.dortador.courier.data.splash

import android.content.Context
import eu.dortador.courier.api.APIsInterface
import eu.dortador.courier.api.APIsListener
import eu.dortador.courier.data.RepositoryInterface
import io.reactivex.disposables.CompositeDisposable

class SplashRepository(private val dataSource: SplashDataSource) :
    APIsListener {

    private lateinit var context: Context
    private lateinit var anInterface: RepositoryInterface

    fun initRepository(context: Context, anInterface: RepositoryInterface) {
        this.context = context
        this.anInterface = anInterface
    }

    fun getAppConfigurations(apiService: APIsInterface, compositeDisposable: CompositeDisposable, code: Int) {
        dataSource.getAppConfigurations(
            apiService, compositeDisposable, code, this
        )
    }

    fun getTranslations(
        language: String,
        apiService: APIsInterface,
        compositeDisposable: CompositeDisposable,
        code: Int
    ) {
        dataSource.getTranslations(
            language, apiService, compositeDisposable, code, this
        )
    }

    /**
     * The response object and request code are passed on untouched, so the receiver tells
     * concurrent calls apart only by code.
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
        @Volatile
        private var instance: SplashRepository? = null

        /**
         * Only the first call creates the instance; later calls return it and ignore their
         * dataSource argument, and each initRepository call replaces the receiver for every user
         * of the instance.
         */
        @Synchronized
        fun getInstance(dataSource: SplashDataSource) = instance
            ?: SplashRepository(dataSource).also {
                instance = it
            }
    }

}
