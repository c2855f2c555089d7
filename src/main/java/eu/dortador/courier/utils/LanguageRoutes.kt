/*
 * Stores the driver's language code and applies it to a context's resources. getLanguageCode is
 * the single lookup the other methods build on: it takes the saved code first, else the first
 * language in LoginSession, else "en". The list shown to the driver and the position stored by
 * setCurrentLanguage both index LoginSession.languages, so they stay aligned only while that list
 * is unchanged.
 */
package eu.dortador.courier.utils

import android.content.Context
import android.content.res.Configuration
import java.util.Locale

/**
 * The app's language: the chosen code is kept in the config store, so it survives a logout, and
 * applied to the resources of every screen.
 */
object LanguageRoutes {

    private fun preferences(context: Context) =
        context.getSharedPreferences(PreferencesManager.PreferencesConfigFile, Context.MODE_PRIVATE)

    /**
     * The server's default applies only until the driver picks a language.
     */
    fun setDefaultLanguage(languageCode: String?, context: Context) {
        // Once any code is saved, including one saved here, later defaults are ignored; a null or
        // empty default is never stored.
        if (!languageCode.isNullOrEmpty() && !preferences(context).contains(PreferencesManager.Language)) {
            preferences(context).edit().putString(PreferencesManager.Language, languageCode).apply()
        }
    }

    fun getLanguageCode(context: Context): String {
        // An empty session language list makes first() throw NoSuchElementException.
        return preferences(context).getString(PreferencesManager.Language, null)
            ?: LoginSession.getInstance(context).languages.first().languageCode ?: "en"
    }

    fun getCurrentLanguageLocale(context: Context): Locale {
        return Locale(getLanguageCode(context).lowercase(Locale.ROOT))
    }

    fun loadConfiguration(context: Context) {
        val locale = getCurrentLanguageLocale(context)
        Locale.setDefault(locale)
        val configuration = Configuration(context.resources.configuration)
        configuration.setLocale(locale)
        @Suppress("DEPRECATION")
        context.resources.updateConfiguration(configuration, context.resources.displayMetrics)
    }

    fun languageTexts(context: Context): List<String> {
        // Null names become empty strings so each row keeps its index in languages.
        return LoginSession.getInstance(context).languages.map { it.languageName ?: "" }
    }

    fun activeLanguagePosition(context: Context): Int {
        val code = getLanguageCode(context)
        return LoginSession.getInstance(context).languages
            .indexOfFirst { code.equals(it.languageCode, ignoreCase = true) }.coerceAtLeast(0)
    }

    fun setCurrentLanguage(position: Int, context: Context) {
        val languageCode = LoginSession.getInstance(context).languages[position].languageCode
        preferences(context).edit().putString(PreferencesManager.Language, languageCode).apply()
    }
}
