/*
 * Shows the splash screen while it loads the remote app configuration and then the translations,
 * and afterwards opens the orders screen or the login screen. onCreate first applies any saved
 * configuration, requests the FCM token, and observes the view model's two results. When the
 * configuration arrives, it stores languages, styling and the background image, starts Intercom,
 * and requests translations. When the translations arrive, it saves them, styles the screen again
 * and checks location permissions. Only that check's callback reaches endSplash. Permission
 * results and the return from the settings screen both go back through the same check.
 */
package eu.dortador.courier.ui.splash

import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.util.Log
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.messaging.FirebaseMessaging
import com.squareup.picasso.Picasso
import eu.dortador.courier.R
import eu.dortador.courier.api.APIsClient
import eu.dortador.courier.customviews.CustomImageViewLogo
import eu.dortador.courier.customviews.CustomImageViewSplash
import eu.dortador.courier.customviews.CustomProgressBar
import eu.dortador.courier.databinding.ActivitySplashBinding
import eu.dortador.courier.models.AppConfigurations
import eu.dortador.courier.models.AppConfigurationsResponse
import eu.dortador.courier.models.datatransfer.TranslationsResponse
import eu.dortador.courier.models.datatransfer.asDatabaseTranslations
import eu.dortador.courier.ui.base.BaseActivity
import eu.dortador.courier.ui.login.LoginActivity
import eu.dortador.courier.ui.orders.OrdersActivity
import eu.dortador.courier.utils.LanguageRoutes
import eu.dortador.courier.utils.LoginSession
import io.intercom.android.sdk.Intercom

class SplashActivity : BaseActivity() {
    private lateinit var loginSession: LoginSession
    private lateinit var viewModel: SplashViewModel
    // Runs the delayed move on; what it still holds is dropped when the splash is destroyed
    private val handler = Handler(Looper.getMainLooper())
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: ActivitySplashBinding = ActivitySplashBinding.inflate(layoutInflater)
        binding.translationManager = translationManager
        setContentView(binding.root)

        // A launching intent with EXIT=true finishes this screen before any session, view model or
        // network work begins.
        if (intent.getBooleanExtra("EXIT", false)) {
            finish()
            return
        }

        loginSession = LoginSession.getInstance(this)
        // Saved styling is applied only when an earlier run stored configurations. Otherwise the
        // layout keeps its defaults until translations arrive and setupUI runs.
        if (loginSession.isAppConfigurationsLoaded()) {
            setupUI()
        }
        saveFcmToken()

        viewModel = ViewModelProvider(this, SplashViewModelFactory()).get(
            SplashViewModel::class.java
        )
        // This registers the view model as the repository's listener before the configuration
        // request below is made, so its callbacks reach the LiveData observed here.
        viewModel.initRepository(this)

        // The fields are checked in the order errorMessage, error, success. A result that carries
        // a message shows only that toast and does not continue the chain.
        viewModel.config.observe(this) {
            if (it != null) {
                if (it.errorMessage != null) {
                    showToast(it.errorMessage)
                } else if (it.error != null) {
                    showToast(getString(it.error))
                } else if (it.success != null) {
                    // success is untyped, so this cast relies on the CONFIG slot only ever
                    // carrying an AppConfigurationsResponse.
                    val response = it.success as AppConfigurationsResponse
                    val siteSettings = response.result.data?.siteSettings
                    // Set all languages
                    loginSession.setLanguages(response.result.data?.languageList)

                    LanguageRoutes.setDefaultLanguage(siteSettings?.default_language, this)

                    // Every missing setting becomes an empty string, so later code can test with
                    // isNotEmpty. With no siteSettings at all, all six fields are empty.
                    val appConfigurations = if (siteSettings != null) {
                        AppConfigurations(
                            siteSettings.siteLogo ?: "",
                            siteSettings.intercomAppId ?: "",
                            siteSettings.intercomAndroidKey ?: "",
                            siteSettings.splashScreenBgColor ?: "",
                            siteSettings.mainColor ?: "",
                            siteSettings.secondaryColor ?: "",
                        )
                    } else {
                        AppConfigurations("", "", "", "", "", "")
                    }
                    loginSession.saveAppConfigurations(appConfigurations)

                    // Translations are requested only after a successful configuration and after
                    // the default language has been stored. This makes the two requests strictly
                    // sequential.
                    viewModel.getTranslations(
                        LanguageRoutes.getLanguageCode(this),
                        APIsClient.client
                    )

                    // Set saved background image
                    loginSession.backgroundImage = siteSettings?.courier_app_background


                    //initialize Intercom
                    val intercomKey = appConfigurations.intercomAndroidKey
                    val intercomAppId = appConfigurations.intercomAppId
                    // Both server keys must be non-empty to use them. If either is empty, the keys
                    // bundled in the string resources are used instead.
                    if (intercomKey.isNotEmpty() && intercomAppId.isNotEmpty()) {
                        Intercom.initialize(application, intercomKey, intercomAppId)
                        Intercom.client().registerUnidentifiedUser()
                    } else {
                        Intercom.initialize(
                            application,
                            getString(R.string.intercom_api_key),
                            getString(R.string.intercom_app_id)
                        )
                        Intercom.client().registerUnidentifiedUser()
                    }
                }
            }
        }

        // This starts the chain: configuration, then translations, then the permission check, then
        // delayed navigation.
        viewModel.getAppConfigurations(APIsClient.client)

        viewModel.translations.observe(this) {
            if (it != null) {
                if (it.errorMessage != null) {
                    showToast(it.errorMessage)
                } else if (it.error != null) {
                    showToast(getString(it.error))
                } else if (it.success != null) {
                    // This is the same untyped cast, here expecting the TRANSLATIONS slot to carry
                    // a TranslationsResponse.
                    val response = it.success as TranslationsResponse

                    // The translations are stored in translationManager, which the layout binding
                    // and the permission dialog texts read from.
                    translationManager.saveTranslations(response.result.asDatabaseTranslations())

                    // Set the UI
                    setupUI()

                    // Check location permissions
                    checkLocationPermissions {
                        endSplash()
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume. The view model keeps its existing disposable container and
        // registers itself with the repository again.
        viewModel.initRepository(this)
    }

    /**
     * Applies the saved configurations to the screen. It is called from onCreate when a cached
     * copy exists, and again once translations have loaded.
     */
    fun setupUI() {
        try {
            val appConfigurations = loginSession.appConfigurations
            val logo = appConfigurations.logo
            if (logo.isNotEmpty()) {
                // Picasso loads the logo asynchronously into the view. This runs only when a logo
                // address was saved.
                Picasso.get().load(logo).into(findViewById<CustomImageViewLogo>(R.id.splashAppLogo))
            }
            val mainColor = appConfigurations.mainColor
            val secondaryColor = appConfigurations.secondaryColor
            val splashColor = appConfigurations.splashColor

            // Color.parseColor accepts strings such as "#RRGGBB". An unparsable value throws
            // IllegalArgumentException, which the catch below only logs, so every later step in
            // this method is skipped.
            if (splashColor.isNotEmpty()) {
                findViewById<CustomImageViewSplash>(R.id.splashBackground).setBackgroundColor(
                    Color.parseColor(splashColor)
                )
            }
            // Progress bar tinting and status bar color are applied only on API 21 or newer.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                if (secondaryColor.isNotEmpty()) {
                    findViewById<CustomProgressBar>(R.id.progressBar).indeterminateTintList =
                        ColorStateList.valueOf(Color.parseColor(secondaryColor))
                }

                if (mainColor.isNotEmpty()) {
                    window.statusBarColor = Color.parseColor(mainColor)
                }
            }

            //initialize Intercom SDK
            val intercomKey = appConfigurations.intercomAndroidKey
            val intercomAppId = appConfigurations.intercomAppId
            // Unlike the configuration observer, this step has no fallback to the bundled keys.
            // Intercom starts here only with two non-empty saved keys.
            if (intercomKey.isNotEmpty() && intercomAppId.isNotEmpty()) {
                Intercom.initialize(application, intercomKey, intercomAppId)
                Intercom.client().registerUnidentifiedUser()
            }

        } catch (e: Exception) {
            Log.e("SplashActivity", "setupUI: ", e)
        }
    }

    /**
     * The 2000 ms delay keeps the splash visible. Both branches call finish, so pressing back from
     * the next screen does not return here.
     */
    fun endSplash() {
        handler.postDelayed({
            if (loginSession.isLoggedIn) {
                startActivity(Intent(this, OrdersActivity::class.java))
                finish()
            } else {
                startActivity(Intent(this, LoginActivity::class.java))
                finish()
            }
        }, 2000)
    }

    override fun onDestroy() {
        // Dropping pending callbacks stops a queued navigation from starting after this screen is
        // destroyed.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // The settings screen reuses the permission request code, so returning from it re-runs
            // the location check.
            BASE_GET_LOCATION_PERMISSION -> checkLocationPermissions {
                endSplash()
            }
        }

    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        when (requestCode) {
            // Only the location request code is handled. The positive action continues to
            // endSplash, and the negative one calls exitTheApp.
            BASE_GET_LOCATION_PERMISSION -> onRequestPermissionsResultHandler(
                requestCode = requestCode,
                permissions = permissions,
                grantResults = grantResults,
                rationaleMessage = translationManager.getString("denied_location_permission"),
                settings = Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                positiveButtonText = translationManager.getString("settings"),
                negativeButtonText = translationManager.getString("exit"),
                positiveFunction = {
                    endSplash()
                },
                negativeFunction = {
                    exitTheApp()
                }
            )
        }
    }

    /**
     * A failed token task is ignored without notice. A token is saved only when it is non-empty.
     */
    private fun saveFcmToken() {
        FirebaseMessaging.getInstance()
            .token.addOnCompleteListener(
                OnCompleteListener { task ->
                    if (!task.isSuccessful) {
                        return@OnCompleteListener
                    }

                    val token = task.result
                    if (token.isNotEmpty()) {
                        loginSession.saveFCMToken(token)

                        Log.e("@@@@@", loginSession.userId)
                    }
                }
            )
    }
}
