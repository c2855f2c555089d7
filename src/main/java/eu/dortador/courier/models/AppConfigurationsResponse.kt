/*
 * Describes the JSON body of an app configuration response as nested Kotlin data classes that Gson
 * fills by reflection. Each @SerializedName ties a JSON key to a property, so Kotlin names such as
 * languageList can differ from wire names such as languagelist. Parsing flows from the top-level
 * status and result down through Data into domain details, site settings with their country, and
 * the language list. The classes hold no logic. Callers read the parsed tree and must handle its
 * many nullable fields, because the inner classes default every field to null.
 */
package eu.dortador.courier.models

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

/**
 * Neither status nor result has a default, so Kotlin generates no no-argument constructor for this
 * class. Gson therefore builds it without running the Kotlin constructor.
 */
data class AppConfigurationsResponse(
    @SerializedName("status") val status: String,
    @SerializedName("result") val result: Result
) {
    /**
     * success is read as an Int, while the outer status is a String. data is nullable, so a result
     * that carries only success and message parses with no payload.
     */
    data class Result(
        @SerializedName("success") val success: Int,
        @SerializedName("message") val message: String,
        @SerializedName("data") val data: Data? = null
    ) {
        /**
         * Every property has a default, so Kotlin generates a no-argument constructor that Gson
         * can use. Any section missing from the JSON stays null, including the language list,
         * which Gson reads from a JSON array into an ArrayList.
         */
        data class Data(
            @SerializedName("domainData") val domainData: DomainData? = null,
            @SerializedName("siteSettings") val siteSettings: SiteSettings? = null,
            @SerializedName("languagelist") val languageList: ArrayList<LanguageList>? = null
        ) {

            /**
             * Unlike its sibling classes, this one declares its properties with var, so entries
             * can be changed after parsing. id is kept as a String here, while the other ids in
             * this file are Ints.
             */
            data class LanguageList(
                @SerializedName("id") var id: String? = null,
                @SerializedName("language_name") var languageName: String? = null,
                @SerializedName("language_code") var languageCode: String? = null
            )

            /**
             * status, deleted_status and process_completed are kept as Strings rather than
             * booleans, so their meaning stays with the raw text the server sends. baseUrl is a
             * plain String with no URL parsing.
             */
            data class DomainData(
                @SerializedName("id") val id: Int? = null,
                @SerializedName("uuid") val uuid: String? = null,
                @SerializedName("domain") val domain: String? = null,
                @SerializedName("store_name") val storeName: String? = null,
                @SerializedName("store_email") val storeEmail: String? = null,
                @SerializedName("username") val username: String? = null,
                @SerializedName("status") val status: String? = null,
                @SerializedName("deleted_status") val deletedStatus: String? = null,
                @SerializedName("process_completed") val processCompleted: String? = null,
                @SerializedName("base_url") val baseUrl: String? = null
            )

            /**
             * Apart from id and userId, assignMiles is the only Int. Colours, dates, the timezone
             * and invoice_duration stay as raw Strings, so any conversion happens outside this
             * class. default_language and courier_app_background keep snake_case Kotlin names that
             * match their keys.
             */
            data class SiteSettings(
                @SerializedName("id") val id: Int? = null,
                @SerializedName("user_id") val userId: Int? = null,
                @SerializedName("site_name") val siteName: String? = null,
                @SerializedName("site_logo") val siteLogo: String? = null,
                @SerializedName("site_fav") val siteFav: String? = null,
                @SerializedName("address_mode") val addressMode: String? = null,
                @SerializedName("search_by") val searchBy: String? = null,
                @SerializedName("admin_name") val adminName: String? = null,
                @SerializedName("site_address") val siteAddress: String? = null,
                @SerializedName("site_country") val siteCountry: String? = null,
                @SerializedName("site_state") val siteState: String? = null,
                @SerializedName("site_city") val siteCity: String? = null,
                @SerializedName("site_zip") val siteZip: String? = null,
                @SerializedName("site_currency") val siteCurrency: String? = null,
                @SerializedName("site_timezone") val siteTimezone: String? = null,
                @SerializedName("invoice_duration") val invoiceDuration: String? = null,
                @SerializedName("offline_status") val offlineStatus: String? = null,
                @SerializedName("offline_notes") val offlineNotes: String? = null,
                @SerializedName("intercom_app_id") val intercomAppId: String? = null,
                @SerializedName("intercom_android_key") val intercomAndroidKey: String? = null,
                @SerializedName("intercom_ios_key") val intercomIosKey: String? = null,
                @SerializedName("assign_miles") val assignMiles: Int? = null,
                @SerializedName("facebook_link") val facebookLink: String? = null,
                @SerializedName("twitter_link") val twitterLink: String? = null,
                @SerializedName("instagram_link") val instagramLink: String? = null,
                @SerializedName("linkedin_link") val linkedinLink: String? = null,
                @SerializedName("main_color") val mainColor: String? = null,
                @SerializedName("secondary_color") val secondaryColor: String? = null,
                @SerializedName("splash_screen_bg_color") val splashScreenBgColor: String? = null,
                @SerializedName("created") val created: String? = null,
                @SerializedName("updated") val updated: String? = null,
                @SerializedName("country") val country: Country? = null,
                @SerializedName("default_language") val default_language: String? = null,
                @SerializedName("courier_app_background") val courier_app_background: String? = null
            ) {
                // Filled from the country key inside site settings. id is an Int, while status and
                // delete_status are kept as Strings, as in DomainData.
                data class Country(
                    @SerializedName("id") val id: Int? = null,
                    @SerializedName("country_name") val countryName: String? = null,
                    @SerializedName("currency_name") val currencyName: String? = null,
                    @SerializedName("currency_code") val currencyCode: String? = null,
                    @SerializedName("currency_symbol") val currencySymbol: String? = null,
                    @SerializedName("phone_code") val phoneCode: String? = null,
                    @SerializedName("iso_code") val isoCode: String? = null,
                    @SerializedName("status") val status: String? = null,
                    @SerializedName("delete_status") val deleteStatus: String? = null,
                    @SerializedName("created") val created: String? = null,
                    @SerializedName("modified") val modified: String? = null
                )
            }
        }
    }
}
