/*
 * Shows the courier login screen and sends the login through LoginViewModel. It sets a window
 * background from the session's image, lets the user pick bike or car, and checks the phone and
 * password fields. Login starts only after location permission is confirmed, and it uses the saved
 * push token or a newly fetched one as the device id. The view model's loginResult LiveData
 * decides the outcome: an error shows a toast, and success registers the session user with
 * Intercom and replaces this screen with the orders list. The repository is initialised in
 * onResume, so that call runs again each time the screen returns to the foreground.
 */
package eu.dortador.courier.ui.login

import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.Html
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging

import eu.dortador.courier.R
import eu.dortador.courier.api.APIsClient
import eu.dortador.courier.customviews.CustomButton
import eu.dortador.courier.databinding.ActivityLoginBinding
import eu.dortador.courier.ui.base.BaseActivity
import eu.dortador.courier.ui.forgetpassword.ForgetPasswordActivity
import eu.dortador.courier.ui.orders.OrdersActivity
import eu.dortador.courier.ui.signup.SignUpActivity
import eu.dortador.courier.utils.LoginSession
import eu.dortador.courier.utils.NotificationsUtils

import io.intercom.android.sdk.Intercom
import io.intercom.android.sdk.identity.Registration

class LoginActivity : BaseActivity() {

    /**
     * Read for the background image, the accent color, the user name and the saved push token.
     */
    private lateinit var loginSession: LoginSession
    private lateinit var viewModel: LoginViewModel

    // default vehicle type is car: 1 bike, 2 car
    var vehicleType:Int = 2


    //init view binding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // translationManager is given to the binding before setContentView, so layout expressions
        // that read it have it on the first draw.
        val binding: ActivityLoginBinding = ActivityLoginBinding.inflate(layoutInflater)
        binding.translationManager = translationManager
        setContentView(binding.root)

        // get current fcm token
        NotificationsUtils.getCurrentToken(this)

        // Must be assigned before the Glide load and the color lookups below, which all read it.
        loginSession = LoginSession.getInstance(this)

        // The local drawable goes in first, so the window has a background while the remote image
        // is still loading.
        window.setBackgroundDrawable(
            ContextCompat.getDrawable(this, R.drawable.bg_login)
        )

        // A CustomTarget is used instead of an ImageView because the image becomes the window
        // background, which onResourceReady swaps in.
        Glide.with(this)
            .asDrawable()
            .load(loginSession.backgroundImage)
            .placeholder(R.drawable.bg_login)
            .into(object : CustomTarget<Drawable?>() {
                override fun onResourceReady(
                    resource: Drawable,
                    transition: Transition<in Drawable?>?
                ) {
                    window.setBackgroundDrawable(resource)
                }

                // Left empty, so clearing the request does not reset the window background.
                override fun onLoadCleared(placeholder: Drawable?) {}
            })



        // backgroundTintList on a View needs API 21, so older devices keep the layout's untinted
        // background.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            findViewById<LinearLayout>(R.id.idDriverType)!!.backgroundTintList =
                loginSession.appMainColor
        }
        // Car starts highlighted to match the default vehicleType of 2.
        findViewById<AppCompatTextView>(R.id.idCar).setTextColor(
            loginSession.appMainColor
        )

        // The factory supplies the repository, and ViewModelProvider returns the same instance
        // across configuration changes.
        viewModel =
            ViewModelProvider(this, LoginViewModelFactory()).get(LoginViewModel::class.java)

        // Observed with this activity as lifecycle owner, so a result posted while the screen is
        // stopped is delivered when it starts again.
        viewModel.loginResult.observe(this, Observer {
            val loginResult = it ?: return@Observer

            hideProgressDialog()
            // The checks run in order: server text first, then a string resource id, then success.
            if (loginResult.errorMessage != null) {
                showToast(loginResult.errorMessage)
            } else if (loginResult.error != null) {
                showToast(getString(loginResult.error))
            } else if (loginResult.success != null) {

                // Identifies the user to Intercom by the session user name before leaving the
                // screen.
                val registration: Registration =
                    Registration.create().withUserId(loginSession.userName)
                Intercom.client().registerIdentifiedUser(registration)

                val intent = Intent(this, OrdersActivity::class.java)
                startActivity(intent)
                // finish removes login from the back stack, so Back from the orders list does not
                // return here.
                finish()
            }

        })
        loadUI()
        initListeners()

        click()
    }

    /**
     * Wires the two vehicle options as a toggle. The chosen one gets the bg_driver background and
     * the main color, the other loses its background and turns white, and vehicleType becomes 1
     * for bike or 2 for car.
     */
    private fun click() {

        val txt_car: AppCompatTextView? = findViewById(R.id.idCar)
        txt_car?.setOnClickListener(View.OnClickListener {
            vehicleType = 2
            findViewById<AppCompatTextView>(R.id.idbike)?.setBackground(null)
            findViewById<AppCompatTextView?>(R.id.idCar)
                ?.setBackgroundResource(R.drawable.bg_driver)
            (findViewById<AppCompatTextView?>(R.id.idCar)!!).setTextColor(
                loginSession.appMainColor
            )
            findViewById<AppCompatTextView>(R.id.idbike).setTextColor(
                ContextCompat.getColor(this, R.color.white)
            )
        })

        var txt_bike :AppCompatTextView ? =  findViewById(R.id.idbike)
        txt_bike?.setOnClickListener(View.OnClickListener {

            vehicleType = 1
            findViewById<AppCompatTextView?>(R.id.idCar)?.setBackground(null)
            findViewById<AppCompatTextView?>(R.id.idbike)
                ?.setBackgroundResource(R.drawable.bg_driver)
            (findViewById<AppCompatTextView?>(R.id.idbike)!!).setTextColor(
                loginSession.appMainColor
            )
            (findViewById<AppCompatTextView?>(R.id.idCar)!!).setTextColor(
                ContextCompat.getColor(this, R.color.white)
            )
        })
    }

    override fun onResume() {
        super.onResume()
        // On each resume the view model reuses its CompositeDisposable unless that was disposed,
        // then re-registers itself with the repository.
        viewModel.initRepository(this)
    }

    /**
     * Builds the sign-up and policy prompts as HTML so the trailing phrase gets a fixed font
     * color. The N check picks the fromHtml overload with a mode flag, which older APIs lack.
     */
    private fun loadUI() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            findViewById<TextView>(R.id.loginSignUpTV).text = Html.fromHtml(
                "${translationManager.getString("dont_have_account")} <font color='#F26722'>${
                    translationManager.getString(
                        "sign_up"
                    )
                } </font>",
                Html.FROM_HTML_MODE_COMPACT
            )
            findViewById<TextView>(R.id.loginPolicyTV).text = Html.fromHtml(
                "${translationManager.getString("by_logging_policy_approve")} <font color='#F26722'>${
                    translationManager.getString(
                        "privacy_policy"
                    )
                } </font>",
                Html.FROM_HTML_MODE_COMPACT
            )
        } else {
            findViewById<TextView>(R.id.loginSignUpTV).text = Html.fromHtml(
                "${translationManager.getString("dont_have_account")} <font color='#F26722'>${
                    translationManager.getString(
                        "sign_up"
                    )
                } </font>",
            )
            findViewById<TextView>(R.id.loginPolicyTV).text = Html.fromHtml(
                "${translationManager.getString("by_logging_policy_approve")} <font color='#F26722'>${
                    translationManager.getString(
                        "privacy_policy"
                    )
                } </font>",
            )
        }
    }

    private fun initListeners() {
        findViewById<TextView>(R.id.loginSignUpTV).setOnClickListener {
            startActivity(
                Intent(
                    this,
                    SignUpActivity::class.java
                )
            )
        }

        // Checks run in order: connectivity, then an empty phone, then an empty password. Only
        // when all pass is the keyboard hidden and login started behind the permission check.
        findViewById<CustomButton>(R.id.loginActionBtn).setOnClickListener {
            // These values serve only the empty checks, because login() reads the fields again
            // when it sends.
            val username: String = findViewById<EditText>(R.id.loginPhoneET).text.toString()
            val password: String = findViewById<EditText>(R.id.loginPasswordET).text.toString()
            if (vehicleType == 1 || vehicleType == 2) {

                if (!isOnline()) {
                    noInternetAlertDialog()
                } else if (username.isEmpty()) {
                    showToast(translationManager.getString("please_enter_your_mobile_number"))
                } else if (password.isEmpty()) {
                    showToast(translationManager.getString("please_enter_your_password"))
                } else {
                    hideKeyboard()
                    // The lambda runs when permissions are in place; the two overrides at the end
                    // also lead to login for BASE_GET_LOCATION_PERMISSION.
                    checkLocationPermissions {
                        // Code after success get location permissions
                        login()
                    }
                }

            } else {
                showToast(translationManager.getString("please_enter_vehice_number"))


            }
        }

        findViewById<TextView>(R.id.loginForgetPasswordTV)
            .setOnClickListener {
                startActivity(
                    Intent(
                        this,
                        ForgetPasswordActivity::class.java
                    )
                )
            }

        findViewById<TextView>(R.id.loginPolicyTV)
            .setOnClickListener {
                // ACTION_VIEW lets any installed browser open the policy page.
                val intent = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://courier-app.example/pages/privacy-policy")
                )
                startActivity(intent)
            }
    }

    /**
     * Shows the progress dialog, then sends the credentials with a push token as the device id.
     * The saved token is used if there is one; otherwise a freshly fetched token is stored and
     * used. The dialog is later hidden by the loginResult observer, or right here when no token is
     * obtained.
     */
    fun login() {
        val savedFCMToken: String = loginSession.fcmToken
        showProgressDialog()
        if (savedFCMToken.isEmpty()) {
            // The fetch is asynchronous, so the phone and password fields are read only when the
            // callback runs.
            FirebaseMessaging.getInstance().token.addOnCompleteListener(
                OnCompleteListener { task: Task<String> ->
                    if (task.isSuccessful) {
                        val token: String = task.result ?: ""
                        // If the fetch fails or yields an empty token, login is not sent and the
                        // failure is shown.
                        if (token.isNotEmpty()) {
                            // Save new fcm token into data preference
                            loginSession.saveFCMToken(token)
                            viewModel.login(
                                findViewById<EditText>(R.id.loginPhoneET).text.toString(),
                                findViewById<EditText>(R.id.loginPasswordET).text.toString(),
                                token,
                                APIsClient.client,
                                vehicleType
                            )
                            return@OnCompleteListener
                        }
                    }
                    hideProgressDialog()
                    showToast(getString(R.string.please_try_again))
                }
            )
        } else viewModel.login(
            findViewById<EditText>(R.id.loginPhoneET).text.toString(),
            findViewById<EditText>(R.id.loginPasswordET).text.toString(),
            savedFCMToken,
            APIsClient.client,
            vehicleType
        )
    }

    /**
     * Re-checks permissions when an activity started with BASE_GET_LOCATION_PERMISSION returns,
     * such as the settings screen whose action is given to the handler below, and logs in if they
     * now pass.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == BASE_GET_LOCATION_PERMISSION) {
            checkLocationPermissions { // Code after success get location permissions
                login()
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == BASE_GET_LOCATION_PERMISSION) {
            // Hands the base handler the translated denial text, the app-details settings action
            // and the button labels. It also passes login and exitTheApp as the callbacks it may
            // invoke.
            onRequestPermissionsResultHandler(
                requestCode,
                permissions,
                grantResults,
                translationManager.getString("denied_location_permission"),
                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                translationManager.getString("settings"),
                translationManager.getString("exit"),
                this::login,
                this::exitTheApp
            )
        }
    }



}
