/*
 * Runs the driver sign-up form: it checks the fields in a fixed order, builds a JSON body and
 * sends it through SignUpViewModel, then acts on the result posted to signUpResult. The chosen
 * vehicle is held in vehicleType. The car and bike labels wired in click() set it, and the submit
 * handler reads it. The view model is created in onCreate, but its repository is initialised in
 * onResume, so that step runs again each time the screen returns. If no push token is stored yet,
 * the request is held back until Firebase supplies one.
 */
package eu.dortador.courier.ui.signup

import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.messaging.FirebaseMessaging

import eu.dortador.courier.R
import eu.dortador.courier.api.APIsClient
import eu.dortador.courier.customviews.CustomButton
import eu.dortador.courier.data.ListenerResult
import eu.dortador.courier.databinding.ActivitySignUpBinding
import eu.dortador.courier.models.LoginResponse
import eu.dortador.courier.ui.base.BaseActivity
import eu.dortador.courier.utils.LoginSession
import eu.dortador.courier.utils.NotificationsUtils

import org.json.JSONObject

class SignUpActivity : BaseActivity() {

    private lateinit var viewModel: SignUpViewModel
    private lateinit var loginSession: LoginSession
    /**
     * 2 means car and 1 means bike, as the click() listeners set them. It starts at 2 to match the
     * car label, which is highlighted in onCreate.
     */
    private var vehicleType = 2
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = ActivitySignUpBinding.inflate(layoutInflater)
        binding.translationManager = translationManager
        setContentView(binding.root)

        NotificationsUtils.getCurrentToken(this)

        loginSession = LoginSession.getInstance(this)

        // The downloaded image becomes the whole window's background once Glide delivers it.
        // onLoadCleared leaves whatever background is already set.
        Glide.with(this).asDrawable().load(loginSession.backgroundImage)
            .placeholder(R.drawable.bg_login).into(object : CustomTarget<Drawable?>() {
                override fun onResourceReady(
                    resource: Drawable,
                    transition: Transition<in Drawable?>?
                ) {
                    window
                        .setBackgroundDrawable(resource)
                }

                override fun onLoadCleared(placeholder: Drawable?) {

                }
            })
        // backgroundTintList needs API 21 or later; older devices keep the layout's own tint.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            findViewById<LinearLayout>(R.id.idDriverType).backgroundTintList =
                loginSession.appMainColor
        }
        // The car label starts in the main colour, to match vehicleType starting at 2.
        findViewById<AppCompatTextView>(R.id.idCar)
            .setTextColor(loginSession.appMainColor)

        viewModel = ViewModelProvider(this, SignUpViewModelFactory())
            .get(SignUpViewModel::class.java)

        /**
         * Signup
         */
        viewModel.signUpResult.observe(this, object : Observer<ListenerResult?> {
            override fun onChanged(signUpResult: ListenerResult?) {
                // A null value carries no outcome, so it is ignored and the progress dialog stays
                // as it is.
                if (signUpResult == null) {
                    return
                }
                hideProgressDialog()

                if (signUpResult.errorMessage != null) {
                    showToast(signUpResult.errorMessage)

                } else if (signUpResult.success != null) {
                    // On success the body is cast to LoginResponse, its message is shown, and the
                    // screen is closed.
                    val response = signUpResult.success as LoginResponse
                    showToast(response.result.message)

                    finish()
                }
            }
        })

        findViewById<CustomButton>(R.id.signUpButton).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                // This only rejects values other than 1 or 2; the label listeners only ever set
                // those two values.
                if (!(vehicleType == 1 || vehicleType == 2)) {
                    showToast(translationManager.getString("please_enter_vehice_number"))
                    return
                }
                // Only the name is trimmed, which also keeps the later space split free of empty
                // first or last parts. The other fields are sent exactly as typed.
                val driverName =
                    findViewById<EditText>(R.id.nameET).text.toString().trim();
                val emailAddress =
                    findViewById<EditText>(R.id.emailET).text.toString();
                val contactNumber: String =
                    findViewById<EditText>(R.id.numberET).text.toString();
                val vehicleName =
                    findViewById<EditText>(R.id.vehicleNameET).text.toString();
                val password =
                    findViewById<EditText>(R.id.passwordET).text.toString();
                val confirmPassword =
                    findViewById<EditText>(R.id.confirmPasswordET).text.toString();

                // The checks run top to bottom, and the first failure shows one toast and stops.
                // Being offline is reported before any field problem. The password needs at least
                // 6 characters, so a 5-character entry gets the weak-password toast. The vehicle
                // name is checked last.
                if (!isOnline()) {
                    noInternetAlertDialog()
                } else if (driverName.isEmpty()) {
                    showToast(translationManager.getString("please_enter_driver_name"))
                } else if (emailAddress.isEmpty()) {
                    showToast(translationManager.getString("please_enter_email"))
                } else if (!validEmail(emailAddress)) {
                    showToast(translationManager.getString("please_enter_valid_email_address"))
                } else if (contactNumber.isEmpty()) {
                    showToast(translationManager.getString("please_enter_contact_number"))
                } else if (password.isEmpty()) {
                    showToast(translationManager.getString("please_enter_password"))
                } else if (password.length < 6) {
                    showToast(translationManager.getString("weakPassword"))
                } else if (confirmPassword.isEmpty()) {
                    showToast(translationManager.getString("please_enter_confirm_password"))
                } else if (password != confirmPassword) {
                    showToast(translationManager.getString("please_confim_mismatch_password"))
                } else if (vehicleName.isEmpty()) {
                    showToast(translationManager.getString("please_enter_vehicle"))
                } else {
                    hideKeyboard()
                    // The signUpResult observer hides this dialog again when a result arrives.
                    showProgressDialog()

                    // This may be empty on a first install; the check further down handles that
                    // case.
                    val deviceToken = loginSession.fcmToken

                    val body = JSONObject()

                    // A name without a space goes whole into first_name; last_name stays a blank
                    var lastName = " "
                    val firstName: String
                    if (driverName.contains(" ")) {
                        // Only the first and last words are kept. "Ana Maria Lopez" gives
                        // first_name "Ana" and last_name "Lopez", while driver_name still holds
                        // the full text. "Ana  Lopez" with two spaces splits to ["Ana", "",
                        // "Lopez"] and gives the same two fields.
                        val nameParts = driverName.split(" ")
                        firstName = nameParts[0]
                        lastName = nameParts[nameParts.size - 1]
                    } else {
                        firstName = driverName
                    }
                    body.put("first_name", firstName)
                    body.put("last_name", lastName)

                    body.put("device_type", "Android")
                    body.put("device_id", deviceToken)
                    body.put("phone_number", contactNumber)
                    body.put("driver_name", driverName)
                    body.put("driver_email", emailAddress)
                    // The email is sent both as driver_email and as username.
                    body.put("username", emailAddress)
                    body.put("password", password)
                    body.put("vechile_name", vehicleName)
                    body.put("vehicle_type", vehicleType)
                    // With no stored token, the request is sent only from Firebase's callback,
                    // after a non-empty token arrives. If the task fails or the token is empty,
                    // signUp is not called. A received token is saved, so later attempts take the
                    // stored-token branch.
                    if (deviceToken.isEmpty())
                        FirebaseMessaging.getInstance().token.addOnCompleteListener(
                            OnCompleteListener<String> { task ->

                                if (!task.isSuccessful)
                                    return@OnCompleteListener

                                val token = task.result

                                if (token.isNotEmpty()) {

                                    loginSession.saveFCMToken(token)
                                    // This replaces the empty device_id that was put into the body
                                    // earlier.
                                    body.put("device_id", token)
                                    viewModel.signUp(body, APIsClient.client)
                                }

                            }
                        )

                    else viewModel.signUp(body, APIsClient.client)
                }

            }
        })

        click()
    }

    override fun onResume() {
        super.onResume()
        // Each resume initialises the repository again. The view model keeps its container unless
        // it has already been disposed.
        viewModel.initRepository(this)
    }

    /**
     * Toggles the vehicle choice between the two labels. The selected label gets the bg_driver
     * background and the main colour, and the other loses its background and turns white.
     */
    private fun click(){
        findViewById<AppCompatTextView>(R.id.idCar)?.setOnClickListener(object :View.OnClickListener{
            override fun onClick(view: View?) {
                vehicleType =2
                findViewById<AppCompatTextView>(R.id.idbike)?.background = null
                findViewById<AppCompatTextView>(R.id.idCar)?.setBackgroundResource(R.drawable.bg_driver)
                findViewById<AppCompatTextView>(R.id.idCar).setTextColor(loginSession.appMainColor)
                findViewById<AppCompatTextView>(R.id.idbike).setTextColor(ContextCompat.getColor(this@SignUpActivity,R.color.white));
            }
        })

        findViewById<AppCompatTextView>(R.id.idbike)?.setOnClickListener(object :View.OnClickListener{
            override fun onClick(view: View?) {
                vehicleType =1
                findViewById<AppCompatTextView>(R.id.idCar)?.background = null
                findViewById<AppCompatTextView>(R.id.idbike)?.setBackgroundResource(R.drawable.bg_driver)
                findViewById<AppCompatTextView>(R.id.idbike).setTextColor(loginSession.appMainColor)
                findViewById<AppCompatTextView>(R.id.idCar).setTextColor(ContextCompat.getColor(this@SignUpActivity,R.color.white));
            }
        })
    }
}
