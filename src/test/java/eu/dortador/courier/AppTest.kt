package eu.dortador.courier

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.location.LocationManager
import android.os.Looper
import androidx.startup.AppInitializer
import androidx.startup.InitializationProvider
import androidx.work.impl.WorkManagerImpl
import com.google.firebase.FirebaseApp
import courierapi.CourierApiServer
import eu.dortador.courier.api.APIsClient
import eu.dortador.courier.ui.orders.OrdersActivity
import eu.dortador.courier.ui.splash.SplashActivity
import eu.dortador.courier.utils.CourierMessagingService
import eu.dortador.courier.utils.LoginSession
import io.intercom.android.sdk.Intercom
import org.junit.After
import org.junit.Assert.fail
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.nio.file.Paths
import java.time.Duration

/**
 * Runs the app under Robolectric against a fresh courier API stand-in, doing the host's part that
 * Robolectric leaves out (starting the manifest's content providers: Firebase and WorkManager).
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    /**
     * A new server per test, started from the seed file, so changes such as sign-ups and logouts
     * don't carry over.
     */
    protected lateinit var server: CourierApiServer
    protected val app: Application get() = RuntimeEnvironment.getApplication()
    protected val session: LoginSession get() = LoginSession.getInstance(app)

    @Before
    fun startHost() {
        // the stand-in listens where APIsClient.baseUrl points (a property moves both, for parallel runs)
        val port = System.getProperty("courier.api.port", "8089").toInt()
        APIsClient.baseUrl = "http://127.0.0.1:$port/"
        server = CourierApiServer.start(port, Paths.get("stubs/courier-api/seed.json"))
        // LoginSession keeps the first context it is given; each test has a new application
        LoginSession::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        // Firebase is initialized before the startup initializers run below.
        FirebaseApp.initializeApp(app)
        // androidx.startup, WorkManager and Intercom keep statics made for an earlier test's application
        AppInitializer::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
        for (name in listOf("sDelegatedInstance", "sDefaultInstance")) {
            WorkManagerImpl::class.java.getDeclaredField(name).apply { isAccessible = true }.set(null, null)
        }
        Intercom::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        // Runs the startup initializers, WorkManager among them, only after their statics are
        // cleared; the authority must match the manifest's.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "eu.dortador.courier.androidx-startup")
        // GPS is reported enabled, so the location service finds a provider.
        shadowOf(app.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
    }

    @After
    fun stopHost() {
        // Stopping frees the port for the next test.
        server.stop()
    }

    /**
     * Background location is granted too, so no step asks for it.
     */
    protected fun grantLocation() = shadowOf(app).grantPermissions(
        Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION
    )

    /** Logs the seed's first driver in through the stand-in, as LoginActivity's repository does. */
    protected fun logIn(phone: String = "5550001", password: String = "secret1"): ActivityController<*> {
        val login = launch(eu.dortador.courier.ui.login.LoginActivity::class.java)
        val activity = login.get()
        activity.findViewById<android.widget.EditText>(R.id.loginPhoneET).setText(phone)
        activity.findViewById<android.widget.EditText>(R.id.loginPasswordET).setText(password)
        activity.findViewById<android.view.View>(R.id.loginActionBtn).performClick()
        waitFor { session.isLoggedIn }
        return login
    }

    /** Firebase fetches no token here: the app's messaging service is handed one, as on a device. */
    protected fun newPushToken(token: String) =
        Robolectric.setupService(CourierMessagingService::class.java).onNewToken(token)

    /** As a driver starts the app: splash (configuration, translations, Intercom), then login to the home. */
    protected fun signIn(phone: String = "5550001", password: String = "secret1") {
        grantLocation()
        val splashController = launch(SplashActivity::class.java)
        val splash = splashController.get()
        // Waits until the splash has loaded translations from the server.
        waitFor { splash.translationManager.getString("empty_orders") == "No orders right now" }
        // Advances the main looper's clock by 2 s so delayed work posted by the splash runs.
        idleFor(2000)
        newPushToken("fcm-token")
        val login = logIn(phone, password)
        // Reads started intents until OrdersActivity; the sequence ends at the first null.
        waitFor { generateSequence { nextStarted() }.any { it.component?.className == OrdersActivity::class.java.name } }
        // Drains the remaining starts, so a test sees only the ones it causes.
        while (nextStarted() != null) continue
        // both screens have finished; they stop listening for order pushes as Android would
        for (finished in listOf(splashController, login)) finished.pause().stop().destroy()
    }

    protected fun <T : Activity> launch(type: Class<T>, intent: Intent? = null): ActivityController<T> {
        // setup takes the activity through create, start, resume and visible.
        val controller = if (intent == null) Robolectric.buildActivity(type) else Robolectric.buildActivity(type, intent)
        return controller.setup()
    }

    /** Runs the main looper until the condition holds: server answers arrive on RxJava's io threads. */
    protected fun waitFor(seconds: Long = 10, condition: () -> Boolean) {
        // Wall-clock time, because answers arrive on real threads; idling each round runs the
        // main-thread callbacks they post.
        val end = System.currentTimeMillis() + seconds * 1000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(20)
        }
        fail("condition not met within $seconds s")
    }

    /**
     * Advances the main looper's clock, running delayed work due within that span.
     */
    protected fun idleFor(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    /**
     * Each read removes the intent from the queue.
     */
    protected fun nextStarted(): Intent? = shadowOf(app).nextStartedActivity
}
