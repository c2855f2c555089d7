/*
 * Holds one delivery order read by Gson from the server's JSON, with each property taken from its
 * @SerializedName key. It can also be passed between screens as a Parcelable extra. writeToParcel
 * writes all 21 properties in declaration order, and the Parcel constructor reads them back in
 * that same order, so the two lists must change together. cusCountryCode, acceptedTime and
 * pickuptime are the three nullable strings; each other string read is asserted non-null.
 */
package eu.dortador.courier.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * An order in the waiting or ongoing lists. Dates use the form yyyy-MM-dd'T'HH:mm:ss; acceptedTime
 * and pickuptime are null until the order is accepted or collected.
 */
data class Order(
    @SerializedName("OrderId")
    val orderId: Int,
    @SerializedName("OrderGenerateId")
    val orderGenerateId: String,
    @SerializedName("OrderStatus")
    val orderStatus: String,
    @SerializedName("StoreName")
    val storeName: String,
    @SerializedName("SourceAddress")
    val sourceAddress: String,
    @SerializedName("SourceLatitude")
    val sourceLatitude: String,
    @SerializedName("SourceLongitude")
    val sourceLongitude: String,
    @SerializedName("RestaurantPhone")
    val resNumber: String,
    @SerializedName("CustomerName")
    val customerName: String,
    @SerializedName("DestinationAddress")
    val destinationAddress: String,
    @SerializedName("DestinationLatitude")
    val destinationLatitude: String,
    @SerializedName("DestinationLongitude")
    val destinationLongitude: String,
    @SerializedName("CustomerPhone")
    val cusNumber: String,
    @SerializedName("country_code")
    val cusCountryCode: String?,
    @SerializedName("OrderDate")
    val orderDate: String,
    @SerializedName("OrderTime")
    val orderTime: String,
    @SerializedName("accepted_time")
    val acceptedTime: String?,
    @SerializedName("time_to_prepare")
    val timeToPrepare: String,
    @SerializedName("pickuptime")
    val pickuptime: String?,
    @SerializedName("PaymentType")
    val paymentType: String,
    @SerializedName("OrderPrice")
    val orderPrice: Double
) : Parcelable {

    /**
     * Reads by position: an Int first, then the strings, and a Double last. A null read into any
     * non-null slot makes !! throw a NullPointerException.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString()!!,
        parcel.readDouble()
    )

    /**
     * The order of writes is the format. Swapping, say, orderStatus and storeName here without the
     * same swap in the constructor would read the store name back as the status.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(orderId)
        parcel.writeString(orderGenerateId)
        parcel.writeString(orderStatus)
        parcel.writeString(storeName)
        parcel.writeString(sourceAddress)
        parcel.writeString(sourceLatitude)
        parcel.writeString(sourceLongitude)
        parcel.writeString(resNumber)
        parcel.writeString(customerName)
        parcel.writeString(destinationAddress)
        parcel.writeString(destinationLatitude)
        parcel.writeString(destinationLongitude)
        parcel.writeString(cusNumber)
        // writeString accepts null, so the three nullable fields come back as null after reading.
        parcel.writeString(cusCountryCode)
        parcel.writeString(orderDate)
        parcel.writeString(orderTime)
        parcel.writeString(acceptedTime)
        parcel.writeString(timeToPrepare)
        parcel.writeString(pickuptime)
        parcel.writeString(paymentType)
        parcel.writeDouble(orderPrice)
    }

    override fun describeContents(): Int {
        // 0 because none of the properties is a file descriptor.
        return 0
    }

    /**
     * Naming the companion CREATOR puts a static CREATOR field on Order, which is where Parcelable
     * unmarshalling looks for it.
     */
    companion object CREATOR : Parcelable.Creator<Order> {
        override fun createFromParcel(parcel: Parcel): Order {
            return Order(parcel)
        }

        override fun newArray(size: Int): Array<Order?> {
            // The array starts full of nulls; the caller fills each slot.
            return arrayOfNulls(size)
        }
    }
}
