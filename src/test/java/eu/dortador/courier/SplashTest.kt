package eu.dortador.courier

import eu.dortador.courier.ui.login.LoginActivity
import eu.dortador.courier.ui.splash.SplashActivity
import eu.dortador.courier.utils.LanguageRoutes
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test

class SplashTest : AppTest() {

    @Test
    fun splashLoadsConfigurationAndTranslationsThenOpensLogin() {
        grantLocation()
        val splash = launch(SplashActivity::class.java).get()
        assertNotNull(splash.findViewById(R.id.splashAppLogo))
        // translations come from the stand-in, are kept by Room and served by TranslationManager
        waitFor { splash.translationManager.getString("empty_orders") == "No orders right now" }
        assertEquals("#1E5AA8", session.appConfigurations.mainColor)
        assertEquals("en", LanguageRoutes.getLanguageCode(splash))
        idleFor(2000)
        waitFor { shadowOfNext()?.component?.className == LoginActivity::class.java.name }
    }

    private var started: android.content.Intent? = null
    private fun shadowOfNext(): android.content.Intent? { if (started == null) started = nextStarted(); return started }
}
