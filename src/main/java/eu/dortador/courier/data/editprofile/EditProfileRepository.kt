/*
 * Process-wide repository that forwards profile requests to EditProfileDataSource and relays the
 * data source's APIsListener callbacks to the most recently registered RepositoryInterface.
 * initRepository must run before any response arrives, because reading the lateinit callback
 * target before it is set throws.
 */
package eu.dortador.courier.data.editprofile

import android.content.Context
import eu.dortador.courier.api.APIsInterface
import eu.dortador.courier.api.APIsListener
import eu.dortador.courier.data.RepositoryInterface
import io.reactivex.disposables.CompositeDisposable
import org.json.JSONObject

class EditProfileRepository(
        private val dataSource: EditProfileDataSource
) : APIsListener {

    private lateinit var context: Context
    private lateinit var anInterface: RepositoryInterface

    // Interface
    fun initRepository(context: Context, anInterface: RepositoryInterface) {
        // The application context is kept, so the singleton does not hold on to the context that
        // was passed in.
        this.context = context.applicationContext
        // Each call replaces the target, so responses still in flight from an earlier caller are
        // delivered to the newest one.
        this.anInterface = anInterface
    }

    // Get Profile
    fun getProfile(token: String,
                   body: JSONObject,
                   apiService: APIsInterface,
                   compositeDisposable: CompositeDisposable,
                   code: Int
    ) {
        // The repository passes itself as the listener, so results come back through the overrides
        // below.
        dataSource.getProfile(token, body, apiService, compositeDisposable, code,this)
    }

    // Update Profile
    fun updateProfile(token: String,
                      body: JSONObject,
                      apiService: APIsInterface,
                      compositeDisposable: CompositeDisposable,
                      code: Int
    ) {
        dataSource.updateProfile(token, body, apiService, compositeDisposable, code,this)
    }

    // API Listener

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

        // For Singleton instantiation
        @Volatile private var instance: EditProfileRepository? = null

        fun getInstance(
                dataSource: EditProfileDataSource
        ): EditProfileRepository {
            // Double-checked locking: the volatile field makes a published instance visible, and
            // the second check inside synchronized stops two threads from each creating one. The
            // dataSource argument is ignored once an instance exists.
            return instance ?: synchronized(this) {
                instance ?: EditProfileRepository(dataSource).also { instance = it }
            }
        }

    }

}
