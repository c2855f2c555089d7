/*
 * Holds the parsed JSON reply for delivered orders. Gson fills a DeliveredOrdersResponse whose
 * orders list has one DeliveredOrder per entry and whose wallet carries cash-in-hand totals. Each
 * property is tied to its JSON key only by its SerializedName string, so a Kotlin property can be
 * renamed freely, but a changed key string leaves that field unfilled.
 */
package eu.dortador.courier.models

import com.google.gson.annotations.SerializedName

/**
 * The success flag is an Int rather than a Boolean, so callers compare it with a number.
 */
data class DeliveredOrdersResponse(
    @SerializedName("orders")
    val orders: List<DeliveredOrder>,
    @SerializedName("success")
    val success: Int,
    @SerializedName("wallet")
    val wallet: Wallet
){
    /**
     * Keys are capitalised except pickuptime, which is also the only mutable, nullable field;
     * coordinates arrive as strings and need parsing before maths, while money amounts are
     * Doubles.
     */
    data class DeliveredOrder(
        @SerializedName("Created")
        val created: String,
        @SerializedName("CustomerName")
        val customerName: String,
        @SerializedName("DestinationAddress")
        val destinationAddress: String,
        @SerializedName("DestinationLatitude")
        val destinationLatitude: String,
        @SerializedName("DestinationLongitude")
        val destinationLongitude: String,
        @SerializedName("Earning")
        val earning: Double,
        @SerializedName("LandMark")
        val landMark: String,
        @SerializedName("pickuptime")
        var pickuptime: String? = "",
        @SerializedName("OrderDate")
        val orderDate: String,
        @SerializedName("OrderGenerateId")
        val orderGenerateId: String,
        @SerializedName("OrderId")
        val orderId: Int,
        @SerializedName("OrderPrice")
        val orderPrice: Double,
        @SerializedName("OrderStatus")
        val orderStatus: String,
        @SerializedName("OrderTime")
        val orderTime: String,
        @SerializedName("PaymentType")
        val paymentType: String,
        @SerializedName("SourceAddress")
        val sourceAddress: String,
        @SerializedName("SourceLatitude")
        val sourceLatitude: String,
        @SerializedName("SourceLongitude")
        val sourceLongitude: String,
        @SerializedName("StoreName")
        val storeName: String,
        @SerializedName("TotalEarning")
        val totalEarning: Double
    )

    /**
     * Both cash-in-hand totals are strings, unlike the Double earnings per order, so they need
     * conversion before arithmetic.
     */
    data class Wallet(
        @SerializedName("total_cash_in_hand_paid")
        val cashInPaid: String,
        @SerializedName("total_cash_in_hand_unpaid")
        val cashInUnpaid: String
    )
}
