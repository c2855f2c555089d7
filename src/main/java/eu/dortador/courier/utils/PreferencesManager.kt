/*
 * Holds the two SharedPreferences file names and the key names that LoginSession reads and writes.
 * Changing a value here leaves data already stored under the old name unreachable, and a changed
 * file name opens a new, empty file.
 */
package eu.dortador.courier.utils

object PreferencesManager {

    const val PreferencesMainFile = "PreferencesMainFile"
    const val PreferencesConfigFile = "PreferencesConfigFile"
    const val Token = "Token"
    const val FCMToken = "FCMToken"
    const val UserId = "UserId"
    const val UserName = "UserName"
    const val UserEmail = "UserEmail"
    const val UserPhone = "UserPhone"
    const val UserImage = "UserImage"
    const val UserStatus = "UserStatus"
    const val CurrencySymbol = "CurrencySymbol"
    const val IsLoggedIn = "IsLoggedIn"
    const val LocationLat = "LocationLat"
    const val LocationLng = "LocationLng"
    const val LocationTime = "LocationTime"
    const val AppConfigurations = "AppConfigurations"
    const val IsAppConfigurationsLoaded = "IsAppConfigurationsLoaded"
    const val Language = "Language"
}
