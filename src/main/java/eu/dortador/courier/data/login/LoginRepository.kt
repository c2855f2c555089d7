/*
 * Handles a driver login by passing the request to LoginDataSource with this repository as the
 * listener. On success, the returned token is decoded as a JWT to get the driver's profile, and
 * the profile and token are saved in LoginSession before the RepositoryInterface is told.
 * initRepository must run before any response arrives, because the callbacks read the lateinit
 * context and anInterface. The companion keeps one shared instance, so the last initRepository
 * call decides which context and interface receive results.
 */
package eu.dortador.courier.data.login

import android.content.Context
import android.util.Log

import com.auth0.android.jwt.JWT
import com.google.gson.JsonObject

import eu.dortador.courier.api.APIsInterface
import eu.dortador.courier.api.APIsListener
import eu.dortador.courier.data.RepositoryInterface
import eu.dortador.courier.models.LoginResponse
import eu.dortador.courier.utils.LoginSession

import io.reactivex.disposables.CompositeDisposable

import org.json.JSONObject

class LoginRepository(private val dataSource: LoginDataSource): APIsListener {

    private lateinit var context: Context
    private lateinit var anInterface: RepositoryInterface

    fun initRepository(context: Context, anInterface: RepositoryInterface) {
        this.context = context
        this.anInterface = anInterface
    }

    fun login(
        username: String,
        password: String,
        deviceId: String,
        apiService: APIsInterface,
        compositeDisposable: CompositeDisposable,
        vehicle_type: Int
    ) {
        dataSource.login(
            username,
            password,
            deviceId,
            apiService,
            compositeDisposable,
            this,
            vehicle_type
        )
    }

    override fun onResponseListener(response: Any?, code: Int?) {
        // The cast and the JWT decoding are outside the try. An unexpected response type or a
        // token that cannot be decoded therefore throws out of this method rather than reaching
        // onError.
        val receivedResponse = response as LoginResponse
        val token = receivedResponse.result.token
        val jwt = JWT(token)
        // The driver's profile is carried in the "user" field of the token's "data" claim
        val data = jwt.claims["data"]
        val userObject = data?.asObject(JsonObject::class.java)
        val user = userObject?.get("user")
        try {
            val loginSession = LoginSession.getInstance(context)
            // If the token has no data claim or no user field, user is null and its text is
            // "null". JSONObject rejects that, so the catch reports an error.
            val jsonObject = JSONObject(user.toString())
            // getString also accepts non-string values and returns their text, so a numeric
            // driverid of 42 is stored as "42".
            val driverId = jsonObject.getString("driverid")
            val driverName = jsonObject.getString("driver_name")
            val phoneNumber = jsonObject.getString("phone_number")
            val currencySymbol = jsonObject.getString("currency_symbol")
            val driverImage = jsonObject.getString("driver_img")
            val driverStatus = jsonObject.getString("driverStatus")
            // All fields are read before anything is stored. One missing key therefore stores
            // neither the user nor the token, and the login is reported as failed.
            loginSession.saveUser(driverId, driverName, driverImage, driverStatus, phoneNumber, currencySymbol)
            loginSession.saveToken(token)
        } catch (e: Exception) {
            Log.e("LoginRepository", e.message.toString())
            anInterface.onError(code)
            return
        }
        anInterface.onSuccess(response, code)
    }

    override fun onFailureListener(errorMessage: String, code: Int?) {
        anInterface.onError(errorMessage, code)
    }

    override fun onFailureListener(code: Int?) {
        anInterface.onError(code)
    }

    companion object {
        @Volatile private var instance: LoginRepository? = null

        @Synchronized
        fun getInstance(dataSource: LoginDataSource) =
            instance ?: LoginRepository(dataSource).also {
                instance = it
            }
    }
}
