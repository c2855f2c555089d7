/*
 * Open base activity that gathers shared screen behaviour, with Hilt injecting its
 * TranslationManager. After creation it tints the status bar from the session's main color and
 * loads the language configuration. Between onResume and onPause it keeps a receiver registered
 * that opens NewOrderActivity with the JSON from an order-assign broadcast. Location access is a
 * fixed chain: checkLocationPermissions runs the caller's action or shows the allow dialog, that
 * dialog's button requests permissions under BASE_GET_LOCATION_PERMISSION, and a subclass passes
 * the result to onRequestPermissionsResultHandler. It also offers progress and no-internet
 * dialogs, connectivity and GPS checks, and small helpers.
 */
package eu.dortador.courier.ui.base

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Patterns
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.annotation.RequiresApi
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import dagger.hilt.android.AndroidEntryPoint

import eu.dortador.courier.R
import eu.dortador.courier.databinding.CustomDialogAllowPermissionBinding
import eu.dortador.courier.databinding.CustomNoInternetDialogBinding
import eu.dortador.courier.ui.neworder.NewOrderActivity
import eu.dortador.courier.ui.splash.SplashActivity
import eu.dortador.courier.utils.LanguageRoutes
import eu.dortador.courier.utils.LoginSession
import eu.dortador.courier.utils.TranslationManager

import javax.inject.Inject

@AndroidEntryPoint
open class BaseActivity : Hilt_BaseActivity() {

    /**
     * One cached progress dialog. Null means none has been built yet or hideProgressDialog dropped
     * it, so the next show builds a new one.
     */
    private var progressDialog: AlertDialog? = null

    /**
     * Injected by Hilt and bound into both dialog layouts so their text comes from translations.
     */
    @Inject lateinit var translationManager: TranslationManager

    //1. on order assign receiver
    private lateinit var receiver: OrderAssignReceiver

    companion object {
        /**
         * Request code for both permission requests. onRequestPermissionsResultHandler also passes
         * its caller's code to the settings screen via startActivityForResult, so a subclass can
         * match either result.
         */
        const val BASE_GET_LOCATION_PERMISSION = 9999
    }

    /**
     * Built lazily on the first showAllowPermissionDialog call and then reused. Every other access
     * first checks isInitialized, because reading an uninitialized lateinit property throws.
     */
    private lateinit var allowLocationDialog: Dialog

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // statusBarColor needs API 21. An empty mainColor keeps the theme color, while any other
        // value must be a format Color.parseColor accepts, such as "#FF5722", or it throws.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val appConfigurations = LoginSession.getInstance(this).appConfigurations

            val mainColor = appConfigurations.mainColor
            if (mainColor.isNotEmpty()) {
                window.statusBarColor = Color.parseColor(mainColor)
            }

        }
    }

    /**
     * The first call builds and shows the dialog through builder.show(). A later call reuses the
     * cached dialog, and show() on an already visible dialog changes nothing. The dialog cannot be
     * cancelled by the user, so only hideProgressDialog removes it, and its window is fixed at 400
     * by 500 pixels.
     */
    fun showProgressDialog() {
        if (progressDialog == null) {
            val builder = AlertDialog.Builder(this)
            builder.setView(layoutInflater.inflate(R.layout.custom_progressbar, null))
            builder.create()
            progressDialog = builder.show()
            progressDialog!!.setCanceledOnTouchOutside(false)
            progressDialog!!.setCancelable(false)
            progressDialog!!.window?.setLayout(400, 500)
            progressDialog!!.window?.setBackgroundDrawableResource(android.R.color.transparent)
        }
        // Skips re-showing while the activity is finishing.
        if (progressDialog != null && !isFinishing) {
            progressDialog!!.show()
        }
    }

    /**
     * Dismisses the dialog and clears the reference, so calling it with nothing shown does
     * nothing.
     */
    fun hideProgressDialog() {
        if (progressDialog != null) {
            if (progressDialog!!.isShowing) {
                progressDialog!!.dismiss()
            }
            progressDialog = null
        }
    }


    /**
     * Builds a new dialog on every call, so two calls stack two dialogs. The button is looked up
     * on the shown dialog and cancels only that instance.
     */
    open fun noInternetAlertDialog() {
        val builder = AlertDialog.Builder(this)
        val binding = CustomNoInternetDialogBinding.inflate(layoutInflater)

        binding.translationManager = translationManager

        builder.setView(binding.root)
        builder.create()
        val dialog = builder.show()
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        val actionButton = dialog.findViewById<Button>(R.id.noInternetActionBtn)
        actionButton?.setOnClickListener { dialog.cancel() }
    }

    /**
     * A full-screen, non-cancelable dialog on a translucent background, so its allow button is the
     * only way out. The message is rewritten on every call as the app name followed by the
     * translated "location_needs_message" text.
     */
    private fun showAllowPermissionDialog() {
        if (!this::allowLocationDialog.isInitialized) {
            allowLocationDialog = Dialog(this)
            allowLocationDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)

            val binding = CustomDialogAllowPermissionBinding.inflate(allowLocationDialog.layoutInflater)
            binding.translationManager = translationManager

            allowLocationDialog.setContentView(binding.root)
            allowLocationDialog.window
                ?.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
            allowLocationDialog.window
                ?.setBackgroundDrawable(
                    ColorDrawable(
                        ContextCompat.getColor(
                            this,
                            R.color.blacktrans
                        )
                    )
                )
            allowLocationDialog.setCancelable(false)
        }
        if (!allowLocationDialog.isShowing) allowLocationDialog.show()
        val allowMsgTV: TextView? = allowLocationDialog.findViewById(R.id.dialogAllowMessageTV)
        val allowBtnTV: TextView? = allowLocationDialog.findViewById(R.id.dialogAllowTV)
        allowMsgTV?.apply {
            text = "${getString(R.string.app_name)} ${translationManager.getString("location_needs_message")}"
        }
        // Dismisses first, so the system permission prompt is not covered, then requests the
        // permissions for this API level.
        allowBtnTV?.setOnClickListener {
            if (this::allowLocationDialog.isInitialized && allowLocationDialog.isShowing) {
                allowLocationDialog.dismiss()
            }
            askLocationPermissions()
        }
    }

    /**
     * True if either provider is enabled, so network-only location counts. A provider whose check
     * throws is treated as disabled.
     */
    open fun isGPSEnabled(): Boolean {
        val locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
        var gpsEnabled = false
        var networkEnabled = false

        try {
            gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        } catch (ignored: Exception) {

        }

        try {
            networkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        } catch (ignored: Exception) {

        }
        return gpsEnabled || networkEnabled
    }

    /**
     * On M and later, only Wi-Fi, cellular or VPN transport on the active network counts, so
     * Ethernet alone or no active network returns false. It does not test whether the network
     * actually reaches the internet. Before M, the legacy NetworkInfo type is used with the same
     * three kinds.
     */
    fun isOnline(): Boolean {
        val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
            if (capabilities != null) {
                when {
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> return true
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> return true
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN) -> return true
                }
            }
        } else {
            val activeNetworkInfo = connectivityManager.activeNetworkInfo
            if (activeNetworkInfo != null) {
                return when (activeNetworkInfo.type) {
                    ConnectivityManager.TYPE_WIFI -> true
                    ConnectivityManager.TYPE_MOBILE -> true
                    ConnectivityManager.TYPE_VPN -> true
                    else -> false
                }
            }
        }
        return false
    }

    /**
     * matches() needs the whole string to fit Android's email pattern, so surrounding spaces make
     * it fail.
     */
    open fun validEmail(email: String): Boolean {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches()
    }

    /**
     * A null message is passed straight to Toast.makeText.
     */
    fun showToast(message: String?) {
        val toast = Toast.makeText(this, message, Toast.LENGTH_SHORT)
        toast.setGravity(Gravity.CENTER, 0, 0)
        toast.show()

    }

    /**
     * When nothing has focus, it falls back to a new detached View, whose window token is null.
     */
    fun Activity.hideKeyboard() {
        hideKeyboard(currentFocus ?: View(this))
    }

    private fun Context.hideKeyboard(view: View) {
        val inputMethodManager = getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * Returns to SplashActivity carrying EXIT=true. CLEAR_TOP removes activities stacked above an
     * existing SplashActivity in the task, and this activity finishes as well.
     */
    fun exitTheApp() {
        val intent = Intent(this, SplashActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        intent.putExtra("EXIT", true)
        startActivity(intent)
        finish()
    }

    /**
     * From Q, both fine and background location must be granted, and below Q only fine location.
     * When a permission is missing, the action is not run and the allow dialog appears, so the
     * caller must call again after a grant.
     */
    fun checkLocationPermissions(actionFunction: () -> Unit) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            checkLocationPermissionsAboveQ(actionFunction)
        } else {
            checkLocationPermissionsBelowQ(actionFunction)
        }
    }

    private fun checkLocationPermissionsBelowQ(actionFunction: () -> Unit) {
        if (
            ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            actionFunction()
        } else {
            showAllowPermissionDialog()
        }
    }

    @RequiresApi(Build.VERSION_CODES.Q)
    private fun checkLocationPermissionsAboveQ(actionFunction: () -> Unit) {
        val locationPermissionGranted = ActivityCompat.checkSelfPermission(
            this,
            Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
        val backgroundLocationPermissionGranted = ActivityCompat.checkSelfPermission(
            this,
            Manifest.permission.ACCESS_BACKGROUND_LOCATION
        ) == PackageManager.PERMISSION_GRANTED

        if (backgroundLocationPermissionGranted && locationPermissionGranted) {
            actionFunction()
        } else {
            showAllowPermissionDialog()
        }
    }

    /**
     * Requests the same permission set that checkLocationPermissions tests on this API level.
     */
    private fun askLocationPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            askLocationPermissionsAboveQ()
        } else {
            askLocationPermissionsBelowQ()
        }
    }

    private fun askLocationPermissionsBelowQ() {
        ActivityCompat.requestPermissions(
            this,
            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
            BASE_GET_LOCATION_PERMISSION
        )
    }

    @RequiresApi(Build.VERSION_CODES.Q)
    private fun askLocationPermissionsAboveQ() {
        ActivityCompat.requestPermissions(
            this,
            arrayOf(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_BACKGROUND_LOCATION
            ),
            BASE_GET_LOCATION_PERMISSION
        )
    }

    /**
     * Does not look at requestCode, so the caller must filter it. It compares grantResults with an
     * all-GRANTED array of the same size. For example, [0, -1] differs from [0, 0], so the denial
     * path runs. An interrupted request with empty results but named permissions also takes that
     * path, and when both are empty nothing happens.
     */
    fun onRequestPermissionsResultHandler(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
        rationaleMessage: String,
        settings: String,
        positiveButtonText: String,
        negativeButtonText: String,
        positiveFunction: () -> Unit,
        negativeFunction: () -> Unit
    ) {
        val granted = IntArray(grantResults.size)
        for (i in granted.indices) {
            granted[i] = PackageManager.PERMISSION_GRANTED
        }

        // If all the requested permissions are granted
        if (grantResults.isNotEmpty() && grantResults.contentEquals(granted)) {
            positiveFunction()
        } else if (permissions.isNotEmpty()) {
            // Closes the allow dialog so the rationale is not stacked under it.
            if (this::allowLocationDialog.isInitialized && allowLocationDialog.isShowing) allowLocationDialog.dismiss()
            // Permission denied, do this
            val alertDialogBuilder = AlertDialog.Builder(this)
            alertDialogBuilder.setMessage(rationaleMessage)
            alertDialogBuilder.setCancelable(false)

            // Negative button
            alertDialogBuilder.setNegativeButton(negativeButtonText) { _, _ ->
                negativeFunction()
            }

            // Positive button
            alertDialogBuilder.setPositiveButton(positiveButtonText) {
                    _, _ ->
                val intent = Intent(settings)
                // Produces "package:<this package>", which points the settings action at this
                // app's own page.
                val uri = Uri.fromParts("package", packageName, null)
                intent.data = uri
                startActivityForResult(intent, requestCode)
            }
            alertDialogBuilder.show()
        }
    }

    //On secondary language
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LanguageRoutes.loadConfiguration(this)
    }
    //end

    //1. START: on order assign receiver
    override fun onResume() { // Register
        super.onResume()
        // A new receiver is created on each resume. RECEIVER_NOT_EXPORTED keeps other apps from
        // sending it this broadcast, and the action string must match the sender's exactly.
        receiver = OrderAssignReceiver()
        val intentFilter = IntentFilter("eu.dortador.courier.Assign.Order.Broadcast")
        ContextCompat.registerReceiver(this, receiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED)
    }

    override fun onPause() { // Unregister
        super.onPause()
        // Only the "Receiver not registered" IllegalArgumentException is swallowed, and any other
        // one is rethrown.
        try {
            unregisterReceiver(receiver)
        } catch (ex: IllegalArgumentException) {
            if (!ex.message.toString().contains("Receiver not registered")) {
                throw ex
            }
        }
    }

    override fun onDestroy() {
        // Dismisses the progress dialog before the window goes away, so it does not outlive the
        // activity.
        hideProgressDialog()
        super.onDestroy()
    }


    /**
     * An inner class, so it holds the activity and starts NewOrderActivity from it. The JSON extra
     * is keyed by the action string itself and is forwarded as "NewOrder" even if null.
     */
    inner class OrderAssignReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            if ("eu.dortador.courier.Assign.Order.Broadcast" == intent.action) {
                val json = intent.getStringExtra("eu.dortador.courier.Assign.Order.Broadcast")
                val newOrderIntent = Intent(this@BaseActivity, NewOrderActivity::class.java)
                newOrderIntent.putExtra("NewOrder", json)
                startActivity(newOrderIntent)
            }
        }
    }
    //1. END: on order assign receiver

}
