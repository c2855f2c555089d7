/*
 * Screen where the driver views and edits name and email. onResume loads the profile through
 * EditProfileViewModel, and the LiveData result fills the two fields. Submitting validates the
 * fields, then sends an update; on success the new name is stored in LoginSession and the screen
 * closes. Each request shows the progress dialog first, and each non-null result hides it. Both
 * requests send the session's user id and token along with an action name.
 */
package eu.dortador.courier.ui.editprofile

import android.os.Bundle
import android.widget.EditText
import android.widget.ImageView
import androidx.lifecycle.ViewModelProvider
import eu.dortador.courier.R
import eu.dortador.courier.api.APIsClient
import eu.dortador.courier.customviews.CustomButton
import eu.dortador.courier.databinding.ActivityEditProfileBinding
import eu.dortador.courier.models.ProfileResponse
import eu.dortador.courier.ui.base.BaseActivity
import eu.dortador.courier.utils.LoginSession
import org.json.JSONObject

class EditProfileActivity : BaseActivity() {

    private lateinit var viewModel: EditProfileViewModel
    private lateinit var loginSession: LoginSession

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityEditProfileBinding.inflate(layoutInflater)
        binding.translationManager = translationManager
        setContentView(binding.root)
        // Set before the observers, since a result kept across a rotation arrives at start
        loginSession = LoginSession.getInstance(this)

        val viewModelFactory = EditProfileViewModelFactory()
        viewModel = ViewModelProvider(this, viewModelFactory)[EditProfileViewModel::class.java]

        // Result fields are checked in order, so only the first non-null one is handled; a
        // resource-id error closes the screen, while a message error keeps it open.
        viewModel.profile.observe(this) { result ->
            if (result != null) {
                if (result.error != null) {
                    showToast(getString(result.error))
                    finish()
                } else if (result.errorMessage != null) {
                    showToast(result.errorMessage)
                } else if (result.success != null) {
                    // The success payload is cast to ProfileResponse, which throws if the view
                    // model posts another type.
                    val responseBody = result.success as ProfileResponse
                    findViewById<EditText>(R.id.nameET).setText(responseBody.driverName)
                    findViewById<EditText>(R.id.emailET).setText(responseBody.driverMail)
                }
                hideProgressDialog()
            }
        }


        // Unlike the profile observer, error is not checked here, so a result carrying only error
        // just hides the dialog.
        viewModel.updateProfile.observe(this) { result ->
            if (result != null) {
                if (result.errorMessage != null) {
                    showToast(result.errorMessage)
                } else if (result.success != null) {
                    // The name is read back from the field when the response arrives, so an edit
                    // made while the request runs is what gets saved.
                    loginSession.saveUserName(findViewById<EditText>(R.id.nameET).text.toString())
                    showToast(translationManager.getString("profile_updated"))
                    finish()
                }
                hideProgressDialog()
            }
        }

        initListeners()
    }

    /**
     * The repository is set here, not in onCreate, so the profile is fetched again on every
     * resume.
     */
    override fun onResume() {
        super.onResume()

        viewModel.initRepository(this)
        getProfile()
    }

    private fun initListeners() {
        findViewById<ImageView>(R.id.backArrowIV).setOnClickListener { finish() }

        findViewById<CustomButton>(R.id.submitBtn).setOnClickListener {
            checkInput()
        }
    }

    /**
     * When offline, the alert is shown and no request is made, so the fields keep whatever they
     * already held.
     */
    private fun getProfile() {
        if (!isOnline()) {
            noInternetAlertDialog()
        } else {
            showProgressDialog()
            val params = JSONObject()
            params.put("driverid", loginSession.userId)
            params.put("action", "DriverDetails")
            viewModel.getProfile(loginSession.token, params, APIsClient.client)
        }
    }

    /**
     * Checks stop at the first failure, and each failure shows one translated message: empty name,
     * then empty email, then validEmail; the online check comes only after all of them pass.
     */
    private fun checkInput() {
        if (findViewById<EditText>(R.id.nameET).text.toString().isEmpty()) {
            showToast(translationManager.getString("please_enter_your_name"))
        } else if (findViewById<EditText>(R.id.emailET).text.toString().isEmpty()) {
            showToast(translationManager.getString("please_enter_email"))
        } else if (!validEmail(findViewById<EditText>(R.id.emailET).text.toString())) {
            showToast(translationManager.getString("please_enter_valid_email"))
        } else {
            if (!isOnline()) {
                noInternetAlertDialog()
            } else {
                updateProfile()
            }
        }
    }

    private fun updateProfile() {
        showProgressDialog()
        val params = JSONObject()
        params.put("driverid", loginSession.userId)
        params.put("action", "DriverUpdate")
        params.put("driverName", findViewById<EditText>(R.id.nameET).text.toString())
        params.put("driverMail", findViewById<EditText>(R.id.emailET).text.toString())
        viewModel.updateProfile(loginSession.token, params, APIsClient.client)

        // Hiding the keyboard and clearing focus happen right after the send call; they do not
        // wait for the response.
        hideKeyboard()
        if (findViewById<EditText>(R.id.nameET).hasFocus())
            findViewById<EditText>(R.id.nameET).clearFocus()
        if (findViewById<EditText>(R.id.emailET).hasFocus())
            findViewById<EditText>(R.id.emailET).clearFocus()
    }
}
