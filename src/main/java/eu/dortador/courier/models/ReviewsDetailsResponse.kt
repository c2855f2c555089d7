/*
 * Gson reads a review listing into this class: a status string plus a list of Review entries, each
 * tied to an order, driver, customer and restaurant by integer ids.
 */
package eu.dortador.courier.models

import com.google.gson.annotations.SerializedName

data class ReviewsDetailsResponse(
    @SerializedName("result") val result: List<Review>,
    @SerializedName("status") val status: String
) {
    /**
     * One review; created and modified are kept as raw strings, with no date parsing in this
     * class.
     */
    data class Review(
        @SerializedName("created") val created: String,
        @SerializedName("customer_id") val customerId: Int,
        @SerializedName("delete_status") val deleteStatus: String,
        @SerializedName("driver_id") val driverId: Int,
        @SerializedName("id") val id: Int,
        @SerializedName("message") val message: String,
        @SerializedName("modified") val modified: String,
        @SerializedName("order_id") val orderId: Int,
        @SerializedName("rating") val rating: Double,
        @SerializedName("restaurant_id") val restaurantId: Int,
        @SerializedName("review_type") val reviewType: String,
        @SerializedName("status") val status: String
    )
}
