/*
 * Declares the courier server's endpoints as Retrofit methods; APIsClient turns this interface
 * into its one shared client, and callers subscribe to the returned Observables. Each path is
 * relative, so it is resolved against the client's base URL, which ends in a slash. Most calls
 * take a JsonObject that the Gson converter writes as the request body, with the caller supplying
 * the Content-Type header value; only refreshToken sends form fields instead. Through the RxJava 2
 * adapter, each Observable emits the parsed response body once and completes, or signals an error,
 * such as an HttpException for a non-2xx status.
 */
package eu.dortador.courier.api

import com.google.gson.JsonObject
import eu.dortador.courier.models.AppConfigurationsResponse
import eu.dortador.courier.models.DeliveredOrdersResponse
import eu.dortador.courier.models.ForgetPassworResponse
import eu.dortador.courier.models.InvoiceDetailsResponse
import eu.dortador.courier.models.InvoiceResponse
import eu.dortador.courier.models.LoginResponse
import eu.dortador.courier.models.LogoutResponse
import eu.dortador.courier.models.OrderDetailsResponse
import eu.dortador.courier.models.OrdersResponse
import eu.dortador.courier.models.ProfileResponse
import eu.dortador.courier.models.ReviewsDetailsResponse
import eu.dortador.courier.models.ReviewsResponse
import eu.dortador.courier.models.UpdateOrderResponse
import eu.dortador.courier.models.UpdateProfileResponse
import eu.dortador.courier.models.datatransfer.RefreshTokenResponse
import eu.dortador.courier.models.datatransfer.TranslationsResponse
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The courier API. Calls that take a token send the stored "Bearer …" value as Authorization.
 */
interface APIsInterface {

    /**
     * Sent without an Authorization header; signUp below parses its reply into the same
     * LoginResponse type.
     */
    @POST("driver/login")
    fun login(
        @Header("Content-Type") contentType: String,
        @Body body: JsonObject
    ): Observable<LoginResponse>

    @POST("driver/signup")
    fun signUp(
        @Header("Content-Type") contentType: String,
        @Body body: JsonObject
    ): Observable<LoginResponse>

    /**
     * Like login, this needs no token, so everything the server needs has to travel in the
     * JsonObject body.
     */
    @POST("driver/forgetPassword")
    fun forgetPassword(
        @Header("Content-Type") contentType: String,
        @Body body: JsonObject
    ): Observable<ForgetPassworResponse>

    /**
     * Takes no arguments or headers, so it can run before any sign-in; the reply is parsed as
     * AppConfigurationsResponse.
     */
    @GET("app/configurations")
    fun getAppConfigurations(): Observable<AppConfigurationsResponse>

    /**
     * The language goes out as a query parameter, so a value such as "en" yields
     * app/translations?language=en, with Retrofit URL-encoding the value.
     */
    @GET("app/translations")
    fun getTranslations(@Query("language") language: String): Observable<TranslationsResponse>

    /**
     * Reads the profile with a POST, so the JsonObject body and the Authorization token travel
     * together.
     */
    @POST("driver/profile")
    fun getProfile(
        @Header("Authorization") token: String,
        @Header("Content-Type") contentType: String,
        @Body body: JsonObject
    ): Observable<ProfileResponse>

    /**
     * Same headers as getProfile; the changed fields go in the JsonObject body.
     */
    @POST("driver/profile/update")
    fun updateProfile(
        @Header("Authorization") token: String,
        @Header("Content-Type") contentType: String,
        @Body body: JsonObject
    ): Observable<UpdateProfileResponse>

    /**
     * The review summary and the full review list are two paths with separate response types, and
     * neither sends an Authorization header.
     */
    @POST("driver/reviews/summary")
    fun getReviews(
        @Header("Content-Type") contentType: String,
        @Body body: JsonObject
    ): Observable<ReviewsResponse>

    @POST("driver/reviews")
    fun getReviewsDetails(
        @Header("Content-Type") contentType: String,
        @Body body: JsonObject
    ): Observable<ReviewsDetailsResponse>

    /**
     * Carries the Authorization token and a caller-built body; the reply is parsed as
     * LogoutResponse.
     */
    @POST("driver/logout")
    fun logout(
        @Header("Authorization") token: String,
        @Header("Content-Type") contentType: String,
        @Body body: JsonObject
    ): Observable<LogoutResponse>

    /**
     * The invoice list and its details take no Authorization header, so any driver or invoice
     * identifier can only come in the body.
     */
    @POST("driver/invoices")
    fun getInvoices(
        @Header("Content-Type") contentType: String,
        @Body body: JsonObject
    ): Observable<InvoiceResponse>

    @POST("driver/invoices/details")
    fun getInvoiceDetails(
        @Header("Content-Type") contentType: String,
        @Body body: JsonObject
    ): Observable<InvoiceDetailsResponse>

    // Serves both "DriverAcceptedOrders" and "WaitingOrders", chosen by the body's action
    @POST("driver/orders")
    fun getOnGoingOrders(
        @Header("Authorization") token: String,
        @Header("Content-Type") contentType: String,
        @Body body: JsonObject
    ): Observable<OrdersResponse>

    /**
     * Completed orders use their own path and DeliveredOrdersResponse, and send no Authorization
     * header, unlike the ongoing-orders call.
     */
    @POST("driver/orders/completed")
    fun getDeliveredOrders(
        @Header("Content-Type") contentType: String,
        @Body body: JsonObject
    ): Observable<DeliveredOrdersResponse>

    /**
     * Changes an order's status with the token; updateDriverStatus below posts to a different path
     * but parses its reply into the same UpdateOrderResponse type.
     */
    @POST("driver/orders/status")
    fun updateOrderStatus(
        @Header("Authorization") token: String,
        @Header("Content-Type") contentType: String,
        @Body body: JsonObject
    ): Observable<UpdateOrderResponse>

    @POST("driver/status")
    fun updateDriverStatus(
        @Header("Authorization") token: String,
        @Header("Content-Type") contentType: String,
        @Body body: JsonObject
    ): Observable<UpdateOrderResponse>

    /**
     * Order details go without an Authorization header, unlike the orders list above.
     */
    @POST("driver/orders/details")
    fun getOrderDetails(
        @Header("Content-Type") contentType: String,
        @Body body: JsonObject
    ): Observable<OrderDetailsResponse>

    /**
     * Form-encoded rather than JSON: driverId and deviceId are sent as the fields driverid and
     * device_id, and the reply type comes from the datatransfer models package.
     */
    @FormUrlEncoded
    @POST("driver/refreshToken")
    fun refreshToken(
        @Header("Authorization") token: String,
        @Field("driverid") driverId: String,
        @Field("device_id") deviceId: String
    ): Observable<RefreshTokenResponse>

}
