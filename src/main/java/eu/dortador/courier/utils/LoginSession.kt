/*
 * Keeps the courier's login session and the cached app configuration in two SharedPreferences
 * files. The main file holds the login flag, user profile, API and FCM tokens, last location and
 * background image; the config file holds the Gson-serialized AppConfigurations, its loaded flag
 * and the language list. All access goes through the one instance that getInstance builds, because
 * that method is the only place the lateinit fields get set. Writers use apply(), so each change
 * is visible in memory at once and written to disk later. Readers return "", 0 or false when a key
 * is missing, and logout clears only the main file.
 */
package eu.dortador.courier.utils

import android.content.Context
import android.content.SharedPreferences
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.Log
import androidx.core.content.ContextCompat
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import eu.dortador.courier.R
import eu.dortador.courier.models.AppConfigurations
import eu.dortador.courier.models.AppConfigurationsResponse
import eu.dortador.courier.utils.PreferencesManager.CurrencySymbol
import eu.dortador.courier.utils.PreferencesManager.FCMToken
import eu.dortador.courier.utils.PreferencesManager.IsAppConfigurationsLoaded
import eu.dortador.courier.utils.PreferencesManager.IsLoggedIn
import eu.dortador.courier.utils.PreferencesManager.LocationLat
import eu.dortador.courier.utils.PreferencesManager.LocationLng
import eu.dortador.courier.utils.PreferencesManager.LocationTime
import eu.dortador.courier.utils.PreferencesManager.PreferencesConfigFile
import eu.dortador.courier.utils.PreferencesManager.PreferencesMainFile
import eu.dortador.courier.utils.PreferencesManager.Token
import eu.dortador.courier.utils.PreferencesManager.UserEmail
import eu.dortador.courier.utils.PreferencesManager.UserId
import eu.dortador.courier.utils.PreferencesManager.UserImage
import eu.dortador.courier.utils.PreferencesManager.UserName
import eu.dortador.courier.utils.PreferencesManager.UserPhone
import eu.dortador.courier.utils.PreferencesManager.UserStatus

/**
 * Build this only through getInstance: a directly constructed object has unset lateinit fields,
 * and any member that reads them throws UninitializedPropertyAccessException.
 */
class LoginSession {
    /**
     * The main file, with user and session data, and the only file that logout clears.
     */
    private lateinit var preferences: SharedPreferences
    /**
     * The config file, which keeps configurations and languages across logouts.
     */
    private lateinit var configPreferences: SharedPreferences
    /**
     * Used here only to resolve the fallback colour resource in appMainColor.
     */
    private lateinit var context: Context

    /**
     * Stays false until saveAppConfigurations has run once, and logout does not reset it because
     * it lives in the config file.
     */
    fun isAppConfigurationsLoaded(): Boolean {
        return configPreferences.getBoolean(IsAppConfigurationsLoaded, false)
    }

    /**
     * The JSON and the loaded flag are written in one editor, so a reader never sees the flag set
     * without the configuration.
     */
    fun saveAppConfigurations(configurations: AppConfigurations) {
        val gson = Gson()
        val json = gson.toJson(configurations)
        val editor = configPreferences.edit()
        editor.putString(PreferencesManager.AppConfigurations, json)
        editor.putBoolean(IsAppConfigurationsLoaded, true)
        editor.apply()
    }

    val appConfigurations: AppConfigurations
        get() {
            // When the stored string is empty, Gson returns null; the non-null return type checks
            // it here, so that case also ends in the catch.
            return try {
                val gson = Gson()
                val json = configPreferences.getString(PreferencesManager.AppConfigurations, "")
                gson.fromJson(json, AppConfigurations::class.java)
            } catch (e: Exception) {
                Log.e("LoginSession", "getAppConfigurations: ", e)
                // On any failure the caller gets a configuration with every constructor argument
                // empty, not an exception.
                AppConfigurations("", "", "", "", "", "")
            }
        }

    /**
     * A stored string such as "#FF5722" goes through Color.parseColor; an empty one falls back to
     * colorPrimary. A non-empty string that parseColor cannot read throws IllegalArgumentException
     * to the caller.
     */
    val appMainColor: ColorStateList
        get() {
            val mainColor = appConfigurations.mainColor
            return if (mainColor.isNotEmpty()) ColorStateList.valueOf(Color.parseColor(mainColor)) else ColorStateList.valueOf(
                ContextCompat.getColor(
                    context, R.color.colorPrimary
                )
            )
        }

    val isLoggedIn: Boolean
        get() = preferences.getBoolean(IsLoggedIn, false)

    /**
     * Sets the login flag together with the profile but writes no email; the email is stored only
     * by updateUser.
     */
    fun saveUser(id: String, name: String, image: String, status: String, phone: String, currencySymbol: String) {
        val editor = preferences.edit()
        editor.putBoolean(IsLoggedIn, true)
        editor.putString(UserId, id)
        editor.putString(UserName, name)
        editor.putString(UserImage, image)
        editor.putString(UserStatus, status)
        editor.putString(UserPhone, phone)
        editor.putString(CurrencySymbol, currencySymbol)
        editor.apply()
    }

    /**
     * Leaves the id, status, currency symbol and login flag as they were.
     */
    fun updateUser(name: String, email: String, image: String, phone: String) {
        val editor = preferences.edit()
        editor.putString(UserName, name)
        editor.putString(UserImage, image)
        editor.putString(UserEmail, email)
        editor.putString(UserPhone, phone)
        editor.apply()
    }

    /**
     * Stored with its prefix, so "abc" becomes "Bearer abc" and the token getter returns a ready
     * Authorization value. Passing an already prefixed token would store it twice prefixed.
     */
    fun saveToken(token: String) {
        val editor = preferences.edit()
        editor.putString(Token, "Bearer $token")
        editor.apply()
    }

    fun saveFCMToken(token: String) {
        val editor = preferences.edit()
        editor.putString(FCMToken, token)
        editor.apply()
    }

    fun saveUserStatus(status: String) {
        val editor = preferences.edit()
        editor.putString(UserStatus, status)
        editor.apply()
    }

    fun saveUserName(name: String) {
        val editor = preferences.edit()
        editor.putString(UserName, name)
        editor.apply()
    }

    /**
     * Until this has run, the getters below return 0.0f, 0.0f and 0.
     */
    fun saveLocation(lat: Float, lng: Float, time: Long) {
        val editor = preferences.edit()
        editor.putFloat(LocationLat, lat)
        editor.putFloat(LocationLng, lng)
        editor.putLong(LocationTime, time)
        editor.apply()
    }

    /**
     * The "" default is non-null, so the !! can only fire if null had been stored under the key;
     * every writer here stores non-null Strings.
     */
    val userId: String
        get() = preferences.getString(UserId, "")!!

    val fcmToken: String
        get() = preferences.getString(FCMToken, "")!!

    val token: String
        get() = preferences.getString(Token, "")!!

    val userName: String
        get() = preferences.getString(UserName, "")!!

    val userMobile: String
        get() = preferences.getString(UserPhone, "")!!

    val userImage: String
        get() = preferences.getString(UserImage, "")!!

    val currencySymbol: String
        get() = preferences.getString(CurrencySymbol, "")!!

    val userStatus: String
        get() = preferences.getString(UserStatus, "")!!

    val locationLat: Float
        get() = preferences.getFloat(LocationLat, 0.0f)

    val locationLng: Float
        get() = preferences.getFloat(LocationLng, 0.0f)

    val locationTime: Long
        get() = preferences.getLong(LocationTime, 0)

    /**
     * Removes the login flag, both tokens, the profile, the location and the background image,
     * while the config file keeps configurations and languages.
     */
    fun logout() {
        val editor = preferences.edit()
        editor.clear()
        editor.apply()
    }

    /**
     * Assigning null is ignored, so it never removes a stored image; only logout clears it.
     */
    var backgroundImage: String?
        get() = preferences.getString("courier_app_background", null)
        set(imgUri) {
            if (imgUri != null) {
                val editor = preferences.edit()
                editor.putString("courier_app_background", imgUri)
                editor.apply()
            }
        }

    /**
     * A stored empty list gives the built-in English, Arabic and Spanish list. An unset key gives
     * "", which Gson reads as null; the non-null declared type then fails that check, so the catch
     * returns the same defaults.
     */
    val languages: ArrayList<AppConfigurationsResponse.Result.Data.LanguageList> get(){
        return try {
            val gson = Gson()
            val json = configPreferences.getString("Languages", "")!!
            val type = object : TypeToken<List<AppConfigurationsResponse.Result.Data.LanguageList>>() {}.type
            var list: ArrayList<AppConfigurationsResponse.Result.Data.LanguageList> = gson.fromJson(json, type)
            if (list == null || list.isEmpty()){
                list = ArrayList()
                val language1 = AppConfigurationsResponse.Result.Data.LanguageList(languageName = "English", languageCode = "EN")
                val language2 = AppConfigurationsResponse.Result.Data.LanguageList(languageName = "Arabic", languageCode = "AR")
                val language3 = AppConfigurationsResponse.Result.Data.LanguageList(languageName = "Spanish", languageCode = "ES")
                list.add(language1)
                list.add(language2)
                list.add(language3)
            }
            list
        } catch (e: Exception) {
            val list: ArrayList<AppConfigurationsResponse.Result.Data.LanguageList> = ArrayList()
            val language1 = AppConfigurationsResponse.Result.Data.LanguageList(languageName = "English", languageCode = "EN")
            val language2 = AppConfigurationsResponse.Result.Data.LanguageList(languageName = "Arabic", languageCode = "AR")
            val language3 = AppConfigurationsResponse.Result.Data.LanguageList(languageName = "Spanish", languageCode = "ES")
            list.add(language1)
            list.add(language2)
            list.add(language3)
            list
        }
    }

    /**
     * A null argument is written as the JSON text "null", which languages reads back as null and
     * so as the built-in list.
     */
    fun setLanguages(languageLists: ArrayList<AppConfigurationsResponse.Result.Data.LanguageList>?) {
        val gson = Gson()
        val json = gson.toJson(languageLists)
        configPreferences.edit().putString("Languages", json).apply()
    }

    companion object {
        @Volatile
        private var instance: LoginSession? = null

        /**
         * Synchronized, so concurrent first calls create one instance. Only the first caller's
         * context is kept, and later arguments are ignored.
         */
        @Synchronized
        fun getInstance(context: Context): LoginSession {
            return if (instance == null) {
                instance = LoginSession()
                instance!!.context = context
                instance!!.preferences = instance!!.context.getSharedPreferences(PreferencesMainFile, Context.MODE_PRIVATE)
                instance!!.configPreferences = instance!!.context.getSharedPreferences(PreferencesConfigFile, Context.MODE_PRIVATE)
                instance!!
            } else instance!!
        }
    }
}
