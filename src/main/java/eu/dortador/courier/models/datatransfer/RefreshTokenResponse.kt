/*
 * Gson model for a token refresh reply, which holds only its status string.
 */
package eu.dortador.courier.models.datatransfer

import com.google.gson.annotations.SerializedName

data class RefreshTokenResponse(
    @SerializedName("status")
    val status: String
)
