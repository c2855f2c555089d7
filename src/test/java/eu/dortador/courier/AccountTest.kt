/*
 * Robolectric tests of the signed-out screens: login with its location-permission gate, sign-up,
 * password reset and push-token registration. All of them run against the courier API server that
 * AppTest starts for each test. Tests type into fields and click as a driver would, then run the
 * main looper until a toast, dialog or started activity shows the outcome.
 */
package eu.dortador.courier

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import eu.dortador.courier.ui.forgetpassword.ForgetPasswordActivity
import eu.dortador.courier.ui.login.LoginActivity
import eu.dortador.courier.ui.orders.OrdersActivity
import eu.dortador.courier.ui.signup.SignUpActivity
import eu.dortador.courier.ui.splash.SplashActivity
import eu.dortador.courier.utils.CourierMessagingService
import eu.dortador.courier.utils.PasswordStrength
import io.intercom.android.sdk.Injector
import io.intercom.android.sdk.Intercom
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

class AccountTest : AppTest() {

    @Before
    fun hostSteps() {
        // as Splash does with the configuration's keys
        Intercom.initialize(app, "android_sdk-fedcba9876543210fedcba9876543210fedcba98", "dortad01")
        // Intercom keeps its user in statics, told by an earlier test
        Injector.get().userIdentity.hardReset()
    }

    private fun Activity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

    /**
     * Resetting first keeps a toast from an earlier step from satisfying the wait; the click's
     * answer comes back asynchronously from the server.
     */
    private fun toastAfter(click: () -> Unit): String {
        ShadowToast.reset()
        click()
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        return ShadowToast.getTextOfLatestToast()
    }

    /**
     * Location is not granted here, so the login click opens the allow dialog instead of logging
     * in.
     */
    @Test
    fun locationGateAsksThenOffersSettingsOrExit() {
        newPushToken("push-1")
        val login = launch(LoginActivity::class.java).get()
        login.type(R.id.loginPhoneET, "5550001")
        login.type(R.id.loginPasswordET, "secret1")
        login.findViewById<View>(R.id.loginActionBtn).performClick()
        val allow = ShadowDialog.getLatestDialog()
        assertTrue(allow.isShowing)
        // The message is the app name and the translated text joined by one space.
        assertEquals("${login.getString(R.string.app_name)} ${login.translationManager.getString("location_needs_message")}",
            allow.findViewById<TextView>(R.id.dialogAllowMessageTV).text.toString())
        allow.findViewById<View>(R.id.dialogAllowTV).performClick()
        val request = shadowOf(login).lastRequestedPermission
        assertEquals(9999, request.requestCode)
        assertTrue(Manifest.permission.ACCESS_FINE_LOCATION in request.requestedPermissions)
        // Takes any activity started for result so far off the queue, so the later read returns
        // the one started from the rationale dialog.
        shadowOf(login).nextStartedActivityForResult

        // Every requested permission is denied, one result per permission, as the system would
        // report it.
        val denied = IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_DENIED }
        login.onRequestPermissionsResult(9999, request.requestedPermissions, denied)
        assertFalse(allow.isShowing)
        val rationale = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(login.translationManager.getString("denied_location_permission"),
            rationale.findViewById<TextView>(android.R.id.message)!!.text.toString())
        rationale.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Runs the tasks posted by the button click before the started intent is read.
        idleFor(0)
        val settings = shadowOf(login).nextStartedActivityForResult
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.intent.action)
        assertEquals("package:eu.dortador.courier", settings.intent.dataString)

        // A second denial shows the rationale again; its negative button leaves the app through
        // SplashActivity with EXIT set and finishes the login screen.
        login.onRequestPermissionsResult(9999, request.requestedPermissions, denied)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        idleFor(0)
        val exit = nextStarted()!!
        assertEquals(SplashActivity::class.java.name, exit.component!!.className)
        assertTrue(exit.getBooleanExtra("EXIT", false))
        assertTrue(login.isFinishing)
    }

    @Test
    fun logInSavesTheSessionFromTheTokenAndOpensOrders() {
        grantLocation()
        newPushToken("push-1")
        logIn()
        // waitFor keeps taking started intents until OrdersActivity appears, skipping any started
        // before it.
        waitFor { nextStarted()?.component?.className == OrdersActivity::class.java.name }
        assertEquals("1", session.userId)
        assertEquals("Alex Moreno", session.userName)
        assertEquals("5550001", session.userMobile)
        // The session keeps the token with the Bearer prefix included.
        assertTrue(session.token.startsWith("Bearer "))
        // Intercom registers the driver with the name as user id.
        assertEquals("Alex Moreno", Injector.get().userIdentity.userId)
    }

    /**
     * Each click adds one more field, so each toast shows the next check: empty phone, empty
     * password, then the server rejecting the password.
     */
    @Test
    fun logInShowsFieldAndServerMessages() {
        grantLocation()
        newPushToken("push-1")
        val login = launch(LoginActivity::class.java).get()
        val button = login.findViewById<View>(R.id.loginActionBtn)
        assertEquals("Please enter your mobile number", toastAfter { button.performClick() })
        login.type(R.id.loginPhoneET, "5550001")
        assertEquals("Please enter your password", toastAfter { button.performClick() })
        login.type(R.id.loginPasswordET, "wrong")
        assertEquals("The phone number or password is incorrect", toastAfter { button.performClick() })
        assertFalse(session.isLoggedIn)
    }

    /**
     * Grants location and sends a push token first, because login needs both to reach the server.
     */
    @Test
    fun signUpCreatesTheDriverWhoCanThenLogIn() {
        grantLocation()
        newPushToken("push-2")
        val signUp = launch(SignUpActivity::class.java).get()
        signUp.type(R.id.nameET, "Kim Lee")
        signUp.type(R.id.emailET, "kim@dortador.eu")
        signUp.type(R.id.numberET, "5550009")
        signUp.type(R.id.vehicleNameET, "Fiat Panda")
        signUp.type(R.id.passwordET, "secret9")
        signUp.type(R.id.confirmPasswordET, "secret8")
        val button = signUp.findViewById<View>(R.id.signUpButton)
        assertEquals("Password and confirm password do not match", toastAfter { button.performClick() })
        signUp.type(R.id.confirmPasswordET, "secret9")
        assertEquals("Your account has been created. You can log in now.", toastAfter { button.performClick() })
        // A successful sign-up closes the screen; the new driver can then log in with the same
        // phone and password.
        assertTrue(signUp.isFinishing)
        logIn("5550009", "secret9")
        assertEquals("Kim Lee", session.userName)
        // digits and symbols are no lower-case letters
        assertEquals(PasswordStrength.MEDIUM, PasswordStrength.calculateStrength("A!123456"))
    }

    @Test
    fun forgetPasswordShowsTheDialogOrTheErrors() {
        val screen = launch(ForgetPasswordActivity::class.java).get()
        val email = screen.findViewById<EditText>(R.id.forgetPassEmailET)
        val send = screen.findViewById<View>(R.id.forgetPassSendBtn)
        // An address without a domain is refused on the field itself, with no toast.
        email.setText("alex@")
        send.performClick()
        assertEquals("Please enter valid email", email.error)
        email.setText("nobody@dortador.eu")
        // A well-formed but unknown email gets the server's message as a toast.
        assertEquals("No driver account uses this email", toastAfter { send.performClick() })
        email.setText("alex@dortador.eu")
        send.performClick()
        // The dialog appears only after the server answers, so the wait polls for its okay button.
        waitFor { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.forgetDialogOkayBtn) != null }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.forgetDialogOkayBtn).performClick()
        assertTrue(screen.isFinishing)
    }

    @Test
    fun pushTokenIsSavedAndSentAsDeviceId() {
        grantLocation()
        // with no token saved and none from Firebase, the login is not sent and says so
        val login = launch(LoginActivity::class.java).get()
        login.type(R.id.loginPhoneET, "5550001")
        login.type(R.id.loginPasswordET, "secret1")
        assertEquals("Please try again", toastAfter { login.findViewById<View>(R.id.loginActionBtn).performClick() })
        assertFalse(session.isLoggedIn)
        newPushToken("push-3")
        // onNewToken stores the token in the session even while no one is logged in.
        assertEquals("push-3", session.fcmToken)
        logIn()
        // The server records the saved push token as the driver's device id.
        assertEquals("push-3", server.deviceIdOf("5550001"))
    }
}
