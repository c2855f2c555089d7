/*
 * Checks the splash screen: with location granted it loads configuration and translations, then
 * opens login after its delay; with back pressed during the delay, or without location permission,
 * it opens nothing. Each test drives SplashActivity through Robolectric and uses idleFor(2000) to
 * let the delay pass before checking started activities.
 */
package eu.dortador.courier

import android.widget.TextView
import eu.dortador.courier.ui.login.LoginActivity
import eu.dortador.courier.ui.splash.SplashActivity
import eu.dortador.courier.utils.LanguageRoutes
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

class SplashTest : AppTest() {

    @Test
    fun splashLoadsConfigurationAndTranslationsThenOpensLogin() {
        grantLocation()
        val splash = launch(SplashActivity::class.java).get()
        assertNotNull(splash.findViewById(R.id.splashAppLogo))
        // translations come from the stand-in, are kept by Room and served by TranslationManager
        waitFor { splash.translationManager.getString("empty_orders") == "No orders right now" }
        // The app configuration, with its main colour, is kept in the session once the splash has
        // loaded it.
        assertEquals("#1E5AA8", session.appConfigurations.mainColor)
        assertEquals("en", LanguageRoutes.getLanguageCode(splash))
        // Nothing opens before the delay has passed, only after idleFor(2000).
        assertNull(nextStarted())
        idleFor(2000)
        assertEquals(LoginActivity::class.java.name, nextStarted()?.component?.className)
    }

    @Test
    fun backDuringTheSplashDelayOpensNothing() {
        grantLocation()
        val splash = launch(SplashActivity::class.java)
        waitFor { splash.get().translationManager.getString("empty_orders") == "No orders right now" }
        splash.get().onBackPressedDispatcher.onBackPressed()
        // Destroying the activity during the delay must cancel the pending start of login.
        splash.pause().stop().destroy()
        idleFor(2000)
        assertNull(nextStarted())
    }

    @Test
    fun withoutLocationPermissionSplashAsksForItAndStays() {
        launch(SplashActivity::class.java)
        // Without a prior grant the splash shows its permission dialog and waits there, starting
        // nothing even after the delay.
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("Allow", dialog.findViewById<TextView>(R.id.dialogAllowTV).text.toString())
        idleFor(2000)
        assertNull(nextStarted())
    }
}
