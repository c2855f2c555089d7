/*
 * Gson reads a profile update reply; here success is a String.
 */
package eu.dortador.courier.models

import com.google.gson.annotations.SerializedName

data class UpdateProfileResponse(
    @SerializedName("message") val message: String,
    @SerializedName("success") val success: String
)
