package eu.dortador.courier.models

import com.google.gson.annotations.SerializedName

/**
 * Answer for both the ongoing and the waiting lists. An empty list comes with success 0, still
 * carrying the driver's duty status ("1" on duty, "0" off duty).
 */
data class OrdersResponse(
    @SerializedName("success")
    val success: Int,
    @SerializedName("driverStatus")
    val driverStatus: String?,
    @SerializedName("orders")
    val orders: List<Order>
)
