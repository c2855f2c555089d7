/*
 * Gson model for an invoice-detail reply: one invoice total plus a list of per-order payout lines.
 * Each JSON key is bound through its SerializedName.
 */
package eu.dortador.courier.models

import com.google.gson.annotations.SerializedName

data class InvoiceDetailsResponse(
    @SerializedName("invoiceDetails") val invoiceDetails: InvoiceDetails,
    @SerializedName("orderDetails") val orderDetails: List<OrderDetail>,
    @SerializedName("success") val success: Int
) {
    data class InvoiceDetails(
        @SerializedName("invoice_amount") val invoiceAmount: Double
    )

    data class OrderDetail(
        @SerializedName("order_number") val orderNumber: String,
        @SerializedName("payout_type") val payoutType: String,
        @SerializedName("payout_amount") val payoutAmount: Double,
        @SerializedName("distance") val distance: String,
        @SerializedName("delivery_charge") val deliveryCharge: Double
    )
}
