/*
 * Gson maps a driver's profile JSON onto this class, one property per exact key.
 */
package eu.dortador.courier.models

import com.google.gson.annotations.SerializedName

data class ProfileResponse(
    @SerializedName("DriverId") val driverId: String,
    @SerializedName("driverImageUrl") val driverImage: String,
    @SerializedName("DriverMail") val driverMail: String,
    @SerializedName("DriverMobile") val driverMobile: String,
    @SerializedName("DriverName") val driverName: String,
    @SerializedName("success") val success: Int
)
