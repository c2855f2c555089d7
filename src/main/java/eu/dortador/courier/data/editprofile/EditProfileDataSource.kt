/*
 * Sends profile fetch and update requests through the supplied API service and reports the
 * outcomes to an APIsListener. Each method converts the org.json body to a Gson tree, subscribes
 * on the IO scheduler and adds the subscription to the caller's CompositeDisposable, so disposing
 * it cancels pending requests. The integer code is echoed back on every callback, so one listener
 * can tell requests apart.
 */
package eu.dortador.courier.data.editprofile

import android.util.Log
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import eu.dortador.courier.api.APIsInterface
import eu.dortador.courier.api.APIsListener
import eu.dortador.courier.models.Success
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import org.json.JSONObject

class EditProfileDataSource {

    // Get Profile
    fun getProfile(token: String,
                   body: JSONObject,
                   apiService: APIsInterface,
                   compositeDisposable: CompositeDisposable,
                   code: Int,
                   listener: APIsListener
    ) {
        try {
            // The body is passed through its string form because the API service takes a Gson
            // JsonObject; a body that isn't a JSON object makes asJsonObject throw, which the
            // catch only logs, so no listener callback fires.
            val gsonObject: JsonObject = JsonParser.parseString(body.toString()).asJsonObject
            compositeDisposable.add(apiService.getProfile(token, "application/json", gsonObject)
                    .subscribeOn(Schedulers.io())
                    .subscribe(
                            {
                                // Only SUCCESS and FAILED are handled; any other value ends the
                                // request without notifying the listener.
                                if (it.success == Success.SUCCESS) {
                                    listener.onResponseListener(it, code)
                                } else if (it.success == Success.FAILED) {
                                    listener.onFailureListener(code)
                                }
                            },
                            {
                                // Network and parse errors arrive here; a null message becomes the
                                // text "null".
                                listener.onFailureListener(it.message.toString(), code)
                            }
                    ))
        } catch (e: Exception) {
            Log.e("EditProfileDataSource", e.message.toString())
        }
    }

    // Update Profile
    fun updateProfile(token: String,
                      body: JSONObject,
                      apiService: APIsInterface,
                      compositeDisposable: CompositeDisposable,
                      code: Int,
                      listener: APIsListener
    ) {
        try {
            val gsonObject: JsonObject = JsonParser.parseString(body.toString()).asJsonObject
            compositeDisposable.add(apiService.updateProfile(token, "application/json", gsonObject)
                    .subscribeOn(Schedulers.io())
                    .subscribe(
                            {
                                // Here success goes through toInt before comparing, and only the
                                // message is passed on, for both outcomes.
                                if (it.success.toInt() == Success.SUCCESS) {
                                    listener.onResponseListener(it.message, code)
                                } else if (it.success.toInt() == Success.FAILED) {
                                    listener.onFailureListener(it.message, code)
                                }
                            },
                            {
                                listener.onFailureListener(it.message.toString(), code)
                            }
                    ))
        } catch (e: Exception) {
            Log.e("EditProfileDataSource", e.message.toString())
        }
    }

}
