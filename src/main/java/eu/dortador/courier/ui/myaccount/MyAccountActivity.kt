/*
 * Shows the signed-in driver's account screen: name, mobile, photo, rating summary and app
 * version, plus entry points to edit profile, reviews, invoices, languages, support and logout.
 * onCreate registers observers on three view-model results and then wires the UI. onResume
 * re-initialises the repository and calls getDriverDetails, which first shows cached LoginSession
 * values and then, when online, requests reviews and the profile. Profile results are written back
 * into LoginSession, so the cached values shown on the next resume stay current. Logout asks for
 * confirmation and calls the server; on success it clears the session, Intercom and the location
 * service, then restarts at login.
 */
package eu.dortador.courier.ui.myaccount

import android.app.AlertDialog
import android.content.Intent
import android.graphics.Color
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.makeramen.roundedimageview.RoundedTransformationBuilder
import com.squareup.picasso.Picasso
import eu.dortador.courier.R
import eu.dortador.courier.api.APIsClient
import eu.dortador.courier.databinding.ActivityMyAccountBinding
import eu.dortador.courier.models.ProfileResponse
import eu.dortador.courier.models.ReviewsResponse
import eu.dortador.courier.ui.base.BaseActivity
import eu.dortador.courier.ui.editprofile.EditProfileActivity
import eu.dortador.courier.ui.invoice.InvoiceActivity
import eu.dortador.courier.ui.languages.LanguagesActivity
import eu.dortador.courier.ui.login.LoginActivity
import eu.dortador.courier.ui.reviews.ReviewsActivity
import eu.dortador.courier.utils.LoginSession
import eu.dortador.courier.utils.UpdateLocationService
import io.intercom.android.sdk.Intercom
import kotlinx.android.synthetic.main.activity_my_account.*
import org.json.JSONObject
import android.content.pm.PackageManager
import android.os.Bundle

class MyAccountActivity : BaseActivity() {
    /**
     * Assigned in loadUI during onCreate. Observers and onResume use it only afterwards, so it is
     * always set before they read it.
     */
    private lateinit var loginSession: LoginSession
    private lateinit var viewModel: MyAccountViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = ActivityMyAccountBinding.inflate(layoutInflater)
        binding.translationManager = translationManager
        setContentView(binding.root)

        // The observers below are bound to this activity's lifecycle, so they stay registered
        // across every onResume request.
        viewModel = ViewModelProvider(this, MyAccountViewModelFactory()).get(MyAccountViewModel::class.java)
        viewModel.reviewsResult.observe(this) { result ->
            result?.let {
                // errorMessage is checked before the error resource id and before success, and
                // only the first non-null branch runs.
                if (result.errorMessage != null) {
                    showToast(result.errorMessage)
                } else if (result.error != null) {
                    showToast(getString(result.error))
                } else if (result.success != null) {

                    val response = result.success as ReviewsResponse
                    // For example, a reviewCount of 12 shows "(12 reviews)", using the translated
                    // word for reviews.
                    ratingCountTV.text = "(" + response.result.reviewCount + " " + translationManager.getString("reviews") + ")"
                    ratingTV.text = response.result.averageReview.toString()
                    ratingBar.rating = response.result.averageReview.toFloat()
                }
                // getDriverDetails shows one progress dialog for both requests. This observer and
                // the logout observer hide it; the profile observer leaves it alone.
                hideProgressDialog()
            }
        }
        viewModel.logout.observe(this) { result ->
            result?.let {
                if (result.errorMessage != null) {
                    showToast(result.errorMessage)
                } else if (result.success != null) {

                    // The local session is cleared only after the server reports success. On
                    // errorMessage the driver stays signed in.
                    loginSession.logout()
                    Intercom.client().logout()
                    stopService(Intent(this, UpdateLocationService::class.java))
                    val intent = Intent(this, LoginActivity::class.java)
                    // These flags clear the task's back stack, so pressing Back on the login
                    // screen cannot return here.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    startActivity(intent)
                    finish()
                }
                hideProgressDialog()
            }
        }
        viewModel.profile.observe(this) { result ->
            result?.let {
                if (result.errorMessage != null) {
                    showToast(result.errorMessage)
                } else if (result.error != null) {
                    showToast(getString(result.error))
                } else if (result.success != null) {
                    (result.success as ProfileResponse).apply {
                        // Storing the fresh values in LoginSession lets getDriverDetails show them
                        // from cache on the next resume, before the network answers.
                        loginSession.updateUser(driverName, driverMail, driverImage, driverMobile)
                        userMobileTextView.text = driverMobile
                        userNameTextView.text = driverName
                        // An empty image URL skips loading, so the image view keeps whatever it
                        // already shows.
                        if (driverImage.isNotEmpty()) {
                            val transformation = RoundedTransformationBuilder()
                                .borderColor(Color.WHITE)
                                .borderWidthDp(1f)
                                .cornerRadiusDp(48f)
                                .oval(false)
                                .build()

                            Picasso.get().load(driverImage)
                                .error(R.drawable.ic_dummy_user)
                                .placeholder(R.drawable.ic_dummy_user)
                                .transform(transformation).fit().into(userImageView)
                        }
                    }
                }
            }
        }

        loadUI()

        initListeners()
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, before getDriverDetails issues the requests that use the
        // repository.
        viewModel.initRepository(this)
        getDriverDetails()
    }

    private fun loadUI() {
        loginSession = LoginSession.getInstance(this)

        // This translated text stays as the version if the package lookup throws
        // NameNotFoundException.
        var versionName = translationManager.getString("version_no")
        try {
            versionName = packageManager.getPackageInfo(packageName, 0).versionName
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        versionNameTextView.text = translationManager.getString("version") + " " + versionName

        // The support row stays visible only when both the Intercom Android key and the app id are
        // non-empty.
        if (loginSession.appConfigurations.intercomAndroidKey.isNullOrEmpty() || loginSession.appConfigurations.intercomAppId.isNullOrEmpty()) supportLayout.visibility = View.GONE
    }

    private fun initListeners() {
        backArrowIV.setOnClickListener { finish() }
        logOutLayout.setOnClickListener { showAlertDialog() }
        supportLayout.setOnClickListener { Intercom.client().displayMessenger() }
        editProfileLayout.setOnClickListener {
            startActivity(Intent(this, EditProfileActivity::class.java))
        }
        reviewsLayout.setOnClickListener {
            startActivity(Intent(this, ReviewsActivity::class.java))
        }
        invoiceLayout.setOnClickListener {
            startActivity(Intent(this, InvoiceActivity::class.java))
        }
        languageLayout.setOnClickListener {
            startActivity(Intent(this, LanguagesActivity::class.java))
        }
    }

    private fun getDriverDetails() {
        userMobileTextView.text = loginSession.userMobile
        userNameTextView.text = loginSession.userName
        // Uses the same rounded, white-bordered transformation and placeholder as the profile
        // observer.
        if (loginSession.userImage.isNotEmpty()) {
            val transformation = RoundedTransformationBuilder()
                .borderColor(Color.WHITE)
                .borderWidthDp(1f)
                .cornerRadiusDp(48f)
                .oval(false)
                .build()

            Picasso.get().load(loginSession.userImage)
                .error(R.drawable.ic_dummy_user)
                .placeholder(R.drawable.ic_dummy_user)
                .transform(transformation).fit().into(userImageView)
        }
        // When offline, only the cached values are shown, together with the no-internet dialog,
        // and no request is made.
        if (!isOnline()) {
            noInternetAlertDialog()
        } else {
            showProgressDialog()
            val params = JSONObject()
            // The reviews request sends the driver id in a JSON body. The profile request takes
            // the token and id as separate arguments.
            params.put("driverid", loginSession.userId)
            viewModel.getReviews(params, APIsClient.client)
            viewModel.getProfile(loginSession.token, loginSession.userId, APIsClient.client)
        }
    }

    private fun showAlertDialog() {
        if (!isOnline()) {
            noInternetAlertDialog()
        } else {
            val alertDialogBuilder = AlertDialog.Builder(this)
            alertDialogBuilder.setTitle(translationManager.getString("want_exit"))
            // Yes starts the logout request first and then dismisses the dialog.
            alertDialogBuilder.setPositiveButton(translationManager.getString("yes")) { dialogInterface, _ ->
                logout()
                dialogInterface.cancel()
            }
            alertDialogBuilder.setNegativeButton(translationManager.getString("no")) { dialogInterface, _ -> dialogInterface.cancel() }
            alertDialogBuilder.show()
        }
    }

    private fun logout() {
        showProgressDialog()
        val jsonObject = JSONObject()
        // The action name and driver id go in the JSON body, while the token is passed separately.
        jsonObject.put("action", "DriverLogOut")
        jsonObject.put("driverid", loginSession.userId)
        viewModel.logout(loginSession.token, jsonObject, APIsClient.client)
    }
}
