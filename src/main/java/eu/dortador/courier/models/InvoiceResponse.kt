/*
 * Gson model for an invoice-list reply. The JSON array under "invoiceDetails" is exposed as
 * invoiceData, with one InvoiceData per invoice holding its amounts, counts, status and date
 * strings.
 */
package eu.dortador.courier.models

import com.google.gson.annotations.SerializedName

data class InvoiceResponse(
    @SerializedName("invoiceDetails") val invoiceData: List<InvoiceData>,
    @SerializedName("success") val success: Int
) {
    data class InvoiceData(
        @SerializedName("cod_deliveryfee") val codDeliveryFee: Double,
        @SerializedName("created") val created: String,
        @SerializedName("driver_id") val driverId: Int,
        @SerializedName("id") val id: Int,
        @SerializedName("invoice_amount") val invoiceAmount: Double,
        @SerializedName("invoice_date") val invoiceDate: String,
        @SerializedName("invoice_number") val invoiceNumber: String,
        @SerializedName("modified") val modified: String,
        @SerializedName("order_count") val orderCount: Int,
        @SerializedName("payto_driver") val payToDriver: Double,
        @SerializedName("status") val status: String
    )
}
