/*
 * Immutable value holder for logo, colour and Intercom settings, all kept as strings.
 */
package eu.dortador.courier.models

data class AppConfigurations(
    val logo: String,
    val intercomAppId: String,
    val intercomAndroidKey: String,
    val splashColor: String,
    val mainColor: String,
    val secondaryColor: String
)
