/*
 * Gson model for a logout reply, where success is a String.
 */
package eu.dortador.courier.models

import com.google.gson.annotations.SerializedName

data class LogoutResponse(
    @SerializedName("message") val message: String,
    @SerializedName("success") val success: String
)
