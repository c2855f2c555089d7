/*
 * Sends a driver password-reset request for an email address and reports the outcome to an
 * APIsListener, tagged with the caller's code. The request body is built as an org.json object and
 * re-parsed into a Gson JsonObject for the API call. The subscription goes into the caller's
 * CompositeDisposable, so disposing that container cancels the call.
 */
package eu.dortador.courier.data.forgetpassword

import android.util.Log

import com.google.gson.JsonObject
import com.google.gson.JsonParser

import eu.dortador.courier.api.APIsInterface
import eu.dortador.courier.api.APIsListener
import eu.dortador.courier.models.Success

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import org.json.JSONObject

class ForgetPasswordDataSource {
    fun forgetPassword(email: String, apiService: APIsInterface, compositeDisposable: CompositeDisposable, code: Int, listener: APIsListener) {
        try {
            val jsonObject = JSONObject()
            jsonObject.put("action", "ForgetPassword")
            jsonObject.put("username", email)
            jsonObject.put("role", "driver")
            // The string round-trip turns the org.json body into the Gson JsonObject that
            // apiService.forgetPassword takes. The role is always fixed to driver.
            val gsonObject: JsonObject = JsonParser.parseString(jsonObject.toString()).asJsonObject
            compositeDisposable.add(apiService.forgetPassword("application/json", gsonObject)
                    .subscribeOn(Schedulers.io())
                    .subscribe({
                        // The check has two levels. A non-OK status fails with no message. An OK
                        // status still fails, with the server's message, unless result.success
                        // equals Success.SUCCESS.
                        if (it.status == "OK") {
                            if (it.result.success == Success.SUCCESS) {
                                listener.onResponseListener(it.result.message, code)
                            } else {
                                listener.onFailureListener(it.result.message, code)
                            }
                        } else {
                            listener.onFailureListener(code)
                        }
                    }, {
                        listener.onFailureListener(it.message.toString(), code)
                    })
            )
        } catch (e: Exception) {
            Log.e("EditProfileDataSource", e.message.toString())
        }
    }
}
