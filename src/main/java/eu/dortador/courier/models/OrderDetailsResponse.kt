/*
 * Holds an order's details as read from a JSON response, parsed by Gson into these two data
 * classes. Each property is bound to its JSON key through @SerializedName, so a Kotlin name can
 * differ from the key, as orderDate does from OrderDate. The outer class carries the order, its
 * addresses, coordinates and money amounts, and its orderMenu list holds one OrderMenu per line
 * item. Nothing here computes or checks a value; callers read the parsed fields as they arrive.
 */
package eu.dortador.courier.models

import com.google.gson.annotations.SerializedName

/**
 * Gson fills properties by reflection, so a key absent from the JSON can leave a property typed as
 * non-null holding null at runtime. In their types, only the surcharge fields, showTax,
 * cusCountryCode and courier_tip_amount admit null. Coordinates arrive as strings and must be
 * parsed before any numeric use, while money amounts are Double. showTax and cusCountryCode are
 * var, so callers may overwrite them after parsing. Equality and copy cover every constructor
 * property, including the whole orderMenu list.
 */
data class OrderDetailsResponse(
    @SerializedName("accepted_time")
    val acceptedTime: String,
    @SerializedName("contactLessDelivery")
    val contactLessDelivery: Int,
    @SerializedName("created")
    val created: String,
    @SerializedName("customerAddress")
    val customerAddress: String,
    @SerializedName("customerName")
    val customerName: String,
    @SerializedName("customerPhone")
    val customerPhone: String,
    @SerializedName("deliveryCharge")
    val deliveryCharge: Double,
    @SerializedName("destinationLatitude")
    val destinationLatitude: String,
    @SerializedName("destinationLongitude")
    val destinationLongitude: String,
    @SerializedName("doorNo")
    val doorNo: String,
    @SerializedName("landMark")
    val landMark: String,
    @SerializedName("payment_surcharge_value")
    val payment_surcharge_value: Double?,

    @SerializedName("payment_surcharge_per")
    val payment_surcharge_per: Double?,
    @SerializedName("order_surcharge_amount")
    val order_surcharge_amount: Double?,
    @SerializedName("order_surcharge_percentage")
    val order_surcharge_percentage: Double?,
    @SerializedName("order_surcharge_type")
    val order_surcharge_type: Int?,
    @SerializedName("offer")
    val offer: Double,
    @SerializedName("offerPercentage")
    val offerPercentage: Double,
    @SerializedName("OrderDate")
    val orderDate: String,
    @SerializedName("order_description")
    val orderDescription: String,
    @SerializedName("orderGenerateId")
    val orderGenerateId: String,
    @SerializedName("orderId")
    val orderId: Int,
    @SerializedName("orderMenu")
    val orderMenu: List<OrderMenu>,
    @SerializedName("orderPrice")
    val orderPrice: Double,
    @SerializedName("OrderTime")
    val orderTime: String,
    @SerializedName("PaymentType")
    val paymentType: String,
    @SerializedName("rewardOffer")
    val rewardOffer: Double,
    @SerializedName("rewardOfferPercentage")
    val rewardOfferPercentage: Double,
    @SerializedName("show_tax")
    var showTax : String?,
    @SerializedName("SourceAddress")
    val sourceAddress: String,
    @SerializedName("sourceLatitude")
    val sourceLatitude: String,
    @SerializedName("sourceLongitude")
    val sourceLongitude: String,
    @SerializedName("split_payment")
    val splitPayment: String,
    @SerializedName("status")
    val status: String,
    @SerializedName("storeName")
    val storeName: String,
    @SerializedName("subTotal")
    val subTotal: Double,
    @SerializedName("success")
    val success: String,
    @SerializedName("tax")
    val tax: Double,
    @SerializedName("taxPercentage")
    val taxPercentage: Double,
    @SerializedName("time_to_prepare")
    val timeToPrepare: String,
    @SerializedName("tipAmount")
    val tipAmount: Double,
    @SerializedName("total")
    val total: Double,
    @SerializedName("voucherAmount")
    val voucherAmount: Double,
    @SerializedName("voucherMode")
    val voucherMode: String,
    @SerializedName("voucherPercentage")
    val voucherPercentage: Double,
    @SerializedName("wallet_amount")
    val walletAmount: Double,
    @SerializedName("country_code")
    var cusCountryCode: String?,
    @SerializedName("courier_tip_amount")
    val courier_tip_amount: Double?


){
    // One line item of the order, with the same Gson caveat: a missing key is not stopped by a
    // non-null type. subAddonsName is its only var, so it can be reassigned after parsing.
    // totalPrice is kept exactly as received; nothing here derives it from menuPrice, offerPrice
    // or quantity, so it need not equal their product.
    data class OrderMenu(
        @SerializedName("category_name")
        val categoryName: String,
        @SerializedName("created")
        val created: String,
        @SerializedName("id")
        val id: Int,
        @SerializedName("menu_description")
        val menuDescription: String,
        @SerializedName("menu_id")
        val menuId: Int,
        @SerializedName("menu_image")
        val menuImage: String,
        @SerializedName("menu_name")
        val menuName: String,
        @SerializedName("menu_price")
        val menuPrice: Double,
        @SerializedName("offer_price")
        val offerPrice: Double,
        @SerializedName("order_id")
        val orderId: Int,
        @SerializedName("quantity")
        val quantity: Int,
        @SerializedName("restaurant_id")
        val restaurantId: Int,
        @SerializedName("session_id")
        val sessionId: String,
        @SerializedName("subaddons_name")
        var subAddonsName: String,
        @SerializedName("temp_orderid")
        val tempOrderId: Int,
        @SerializedName("total_price")
        val totalPrice: Double,
        @SerializedName("updated")
        val updated: String
    )
}
