/*
 * Bridges ForgetPasswordDataSource results to a RepositoryInterface. The repository passes itself
 * as the APIsListener and forwards each callback unchanged, with its request code. initRepository
 * must run before any response arrives, because anInterface is lateinit and an early callback
 * would throw UninitializedPropertyAccessException.
 */
package eu.dortador.courier.data.forgetpassword

import android.content.Context

import eu.dortador.courier.api.APIsInterface
import eu.dortador.courier.api.APIsListener
import eu.dortador.courier.data.RepositoryInterface

import io.reactivex.disposables.CompositeDisposable

class ForgetPasswordRepository(private val dataSource: ForgetPasswordDataSource) : APIsListener {
    private lateinit var anInterface: RepositoryInterface
    private lateinit var context: Context

    fun initRepository(context: Context, anInterface: RepositoryInterface) {
        this.context = context
        this.anInterface = anInterface
    }

    companion object {
        // For Singleton instantiation
        @Volatile
        private var instance: ForgetPasswordRepository? = null

        /**
         * Returns the one shared instance. The dataSource argument is used only on the first call
         * and ignored afterwards.
         */
        @Synchronized
        fun getInstance(dataSource: ForgetPasswordDataSource) =
                instance ?: ForgetPasswordRepository(dataSource).also { instance = it }
    }

    fun forgetPassword(email: String, apiService: APIsInterface, compositeDisposable: CompositeDisposable, code: Int) {
        dataSource.forgetPassword(email, apiService, compositeDisposable, code,this)
    }

    override fun onResponseListener(response: Any?, code: Int?) {
        anInterface.onSuccess(response, code)
    }

    /**
     * A code-only failure maps to the onError overload that takes no message.
     */
    override fun onFailureListener(code: Int?) {
        anInterface.onError(code)
    }

    override fun onFailureListener(errorMessage: String, code: Int?) {
        anInterface.onError(errorMessage, code)
    }
}
