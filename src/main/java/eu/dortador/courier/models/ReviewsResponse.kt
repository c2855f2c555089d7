/*
 * Gson reads review totals into this class, nested under result beside a status string.
 */
package eu.dortador.courier.models

import com.google.gson.annotations.SerializedName

data class ReviewsResponse(
    @SerializedName("result") val result: ReviewsResult,
    @SerializedName("status") val status: String
) {
    /**
     * Totals and average are Doubles, the count an Int.
     */
    data class ReviewsResult(
        @SerializedName("totalReview") val totalReview: Double,
        @SerializedName("success") val success: Int,
        @SerializedName("averageReview") val averageReview: Double,
        @SerializedName("reviewCount") val reviewCount: Int
    )
}
