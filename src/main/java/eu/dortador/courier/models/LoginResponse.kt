/*
 * Gson model for a login reply, whose nested Result carries the message, an Int success flag and
 * the token.
 */
package eu.dortador.courier.models

import com.google.gson.annotations.SerializedName

data class LoginResponse(
    @SerializedName("result") val result: Result,
    @SerializedName("status") val status: String
) {
    data class Result(
        @SerializedName("message") val message: String,
        @SerializedName("success") val success: Int,
        @SerializedName("token") val token: String
    )
}
