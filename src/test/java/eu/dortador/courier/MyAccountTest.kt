/*
 * Robolectric tests of the screens reached from the account page of a signed-in driver: profile
 * and rating, support, profile editing, reviews, invoices, languages and logout. Most tests sign
 * in through AppTest.signIn and open MyAccountActivity. They then click a row and launch the
 * activity its intent names with that same intent, so extras pass through as on a device. Expected
 * values come from the server's seed data for driver 5550001.
 */
package eu.dortador.courier

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.RatingBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import eu.dortador.courier.api.APIsClient
import androidx.lifecycle.ViewModelProvider
import eu.dortador.courier.ui.editprofile.EditProfileActivity
import eu.dortador.courier.ui.editprofile.EditProfileViewModel
import eu.dortador.courier.ui.invoice.InvoiceActivity
import eu.dortador.courier.ui.invoice.InvoiceDetailsActivity
import eu.dortador.courier.ui.languages.LanguagesActivity
import eu.dortador.courier.ui.languages.LanguagesAdapter
import eu.dortador.courier.ui.login.LoginActivity
import eu.dortador.courier.ui.myaccount.MyAccountActivity
import eu.dortador.courier.ui.reviews.ReviewsActivity
import eu.dortador.courier.ui.splash.SplashActivity
import eu.dortador.courier.utils.LanguageRoutes
import eu.dortador.courier.utils.UpdateLocationService
import io.intercom.android.sdk.Intercom
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

class MyAccountTest : AppTest() {

    /**
     * signIn leaves no started intents queued, so the next one read comes from a click on this
     * screen.
     */
    private fun openAccount(phone: String = "5550001", password: String = "secret1"): MyAccountActivity {
        signIn(phone, password)
        val account = launch(MyAccountActivity::class.java).get()
        return account
    }

    private fun <T : Activity> open(from: Activity, row: Int, type: Class<T>) = open(from.findViewById<View>(row)!!, type)

    /**
     * Checking the started component first makes a row that opens the wrong screen fail here
     * rather than later.
     */
    private fun <T : Activity> open(row: View, type: Class<T>): T {
        row.performClick()
        val intent = nextStarted()!!
        assertEquals(type.name, intent.component!!.className)
        return launch(type, intent).get()
    }

    private fun text(view: View, id: Int) = view.findViewById<TextView>(id)!!.text.toString()
    private fun text(activity: Activity, id: Int) = text(activity.window.decorView, id)
    private fun shown(activity: Activity, id: Int) = activity.findViewById<View>(id)!!.visibility == View.VISIBLE
    private fun list(activity: Activity, id: Int) = activity.findViewById<RecyclerView>(id)!!
    /**
     * Clicks the logout row, then the positive button of the confirmation dialog, read as a
     * framework AlertDialog.
     */
    private fun confirmLogOut(account: Activity) {
        account.findViewById<View>(R.id.logOutLayout)!!.performClick()
        (ShadowAlertDialog.getLatestAlertDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
    }

    @Test
    fun accountShowsProfileRatingVersionAndSupportOnlyWithIntercomKeys() {
        val account = openAccount()
        // the reviews and the profile answer separately
        waitFor { text(account, R.id.ratingTV) == "4.5" && text(account, R.id.userNameTextView) == "Alex Moreno" }
        assertEquals("(3 Reviews)", text(account, R.id.ratingCountTV))
        assertEquals(4.5f, account.findViewById<RatingBar>(R.id.ratingBar)!!.rating)
        assertEquals("5550001", text(account, R.id.userMobileTextView))
        assertEquals("Version 4.1.6", text(account, R.id.versionNameTextView))
        account.findViewById<View>(R.id.supportLayout)!!.performClick()
        // With an Intercom app id configured, support opens Intercom's own screen.
        assertEquals("io.intercom.android.sdk.m5.IntercomRootActivity", nextStarted()!!.component!!.className)
        // Blanking the Intercom app id makes a freshly launched account screen hide the support
        // row.
        session.saveAppConfigurations(session.appConfigurations.copy(intercomAppId = ""))
        assertFalse(shown(launch(MyAccountActivity::class.java).get(), R.id.supportLayout))
    }

    /**
     * Empty and malformed emails are refused with toasts. A valid edit closes the screen, shows a
     * toast and updates the name in the session.
     */
    @Test
    fun editProfileLoadsChecksAndSavesNameAndEmail() {
        val edit = open(openAccount(), R.id.editProfileLayout, EditProfileActivity::class.java)
        val name = edit.findViewById<EditText>(R.id.nameET)!!
        val email = edit.findViewById<EditText>(R.id.emailET)!!
        waitFor { email.text.toString() == "alex@dortador.eu" }
        assertEquals("Alex Moreno", name.text.toString())
        val submit = edit.findViewById<View>(R.id.submitBtn)!!
        email.setText("")
        submit.performClick()
        assertEquals("Please enter email", ShadowToast.getTextOfLatestToast())
        email.setText("alex@")
        submit.performClick()
        assertEquals("Please enter valid email", ShadowToast.getTextOfLatestToast())
        name.setText("Alex M. Moreno")
        email.setText("alex.m@dortador.eu")
        submit.performClick()
        waitFor { edit.isFinishing }
        assertEquals("Profile updated", ShadowToast.getTextOfLatestToast())
        assertEquals("Alex M. Moreno", session.userName)
        // A new screen loads the saved email back from the server.
        val again = launch(EditProfileActivity::class.java)
        waitFor { text(again.get(), R.id.emailET) == "alex.m@dortador.eu" }

        // turned while the update is out: the kept result reaches the new screen as it starts
        again.get().findViewById<View>(R.id.submitBtn)!!.performClick()
        // Pausing and stopping keeps the activity and its ViewModel while the update is out.
        again.pause().stop()
        // A provider on the same activity returns the ViewModel the screen itself holds, so its
        // LiveData can be watched directly.
        val update = ViewModelProvider(again.get())[EditProfileViewModel::class.java].updateProfile
        waitFor { update.value != null }
        ShadowToast.reset()
        // Recreating keeps the ViewModel, and the stored result makes the new instance toast and
        // finish at once.
        again.recreate()
        assertTrue(again.get().isFinishing)
        assertEquals("Profile updated", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun reviewsListTheDriversReviews() {
        val reviews = open(openAccount(), R.id.reviewsLayout, ReviewsActivity::class.java)
        val rows = list(reviews, R.id.reviewsRV)
        // Both the list's visibility and its row count are awaited, because the rows arrive from
        // the server after the screen starts.
        waitFor { rows.visibility == View.VISIBLE && rows.childCount == 3 }
        assertEquals("Order id 1007", text(rows.getChildAt(0), R.id.itemReviewOrderId))
        assertEquals("Good delivery, called when outside", text(rows.getChildAt(0), R.id.itemReviewDescription))
    }

    /**
     * Opening the first invoice shows its two orders and a total. The same details screen,
     * relaunched after the server stops, reports the connection failure as a toast.
     */
    @Test
    fun invoiceRowOpensItsOrdersAndTotal() {
        val invoices = open(openAccount(), R.id.invoiceLayout, InvoiceActivity::class.java)
        val rows = list(invoices, R.id.invoiceRV)
        waitFor { rows.visibility == View.VISIBLE && rows.childCount == 2 }
        assertEquals("INV-2002", text(rows.getChildAt(0), R.id.invoiceNumber))
        val details = open(rows.getChildAt(0).findViewById<View>(R.id.itemInvoiceLayout)!!, InvoiceDetailsActivity::class.java)
        waitFor { shown(details, R.id.invoiceTotalLayout) }
        assertEquals("€ 7.0", text(details, R.id.invoiceTotal))
        assertEquals(2, list(details, R.id.invoiceDetailsRV).adapter!!.itemCount)
        server.stop()
        launch(InvoiceDetailsActivity::class.java, details.intent)
        waitFor { ShadowToast.getTextOfLatestToast().orEmpty().startsWith("Failed to connect") }
    }

    @Test
    fun newDriverHasNoReviewsAndNoInvoices() {
        val body = JsonObject().apply {
            addProperty("driver_name", "Kim Lee"); addProperty("phone_number", "5550009")
            addProperty("driver_email", "kim@dortador.eu"); addProperty("password", "secret9")
        }
        // Signs the driver up straight through the API client, blocking until the server answers,
        // so the account exists before sign-in.
        APIsClient.client.signUp("application/json", body).blockingFirst()
        val account = openAccount("5550009", "secret9")
        val reviews = open(account, R.id.reviewsLayout, ReviewsActivity::class.java)
        // With no reviews or invoices, each screen shows its empty text.
        waitFor { shown(reviews, R.id.reviewsEmptyTV) }
        assertEquals("Empty reviews", text(reviews, R.id.reviewsEmptyTV))
        val invoices = open(account, R.id.invoiceLayout, InvoiceActivity::class.java)
        waitFor { shown(invoices, R.id.invoiceEmptyTV) }
        assertEquals("Empty invoices", text(invoices, R.id.invoiceEmptyTV))
    }

    @Test
    fun languagesListAndSwitchRestartsTheAppInTheChosenLanguage() {
        // Launched before any sign-in, the screen lists three languages; after sign-in it lists
        // the two the session holds.
        val fallback = list(launch(LanguagesActivity::class.java).get(), R.id.languagesRV)
        assertEquals(listOf("English", "Arabic", "Spanish"), (0 until fallback.childCount).map { (fallback.getChildAt(it) as TextView).text.toString() })
        val rows = list(open(openAccount(), R.id.languageLayout, LanguagesActivity::class.java), R.id.languagesRV)
        assertEquals(2, rows.childCount)
        rows.getChildAt(0).performClick()
        assertNull(nextStarted())
        // a holder of another row, reused for the active one, takes no tap either
        val adapter = rows.adapter as LanguagesAdapter
        // A holder first bound to another row and then rebound to the active one must drop the
        // first row's tap handling.
        val reused = adapter.onCreateViewHolder(rows, 0)
        adapter.onBindViewHolder(reused, 1)
        adapter.onBindViewHolder(reused, 0)
        reused.itemView.performClick()
        assertNull(nextStarted())
        assertEquals("Español", (rows.getChildAt(1) as TextView).text.toString())
        // Choosing another language stores its code and restarts at SplashActivity in a fresh
        // task.
        rows.getChildAt(1).performClick()
        val restart = nextStarted()!!
        assertEquals(SplashActivity::class.java.name, restart.component!!.className)
        val newTask = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        assertEquals(newTask, restart.flags and newTask)
        assertEquals("es", LanguageRoutes.getLanguageCode(app))
        // Splash, run with the restart intent, loads the Spanish translations.
        val splash = launch(SplashActivity::class.java, restart).get()
        waitFor { splash.translationManager.getString("empty_orders") == "No hay pedidos ahora" }
    }

    /**
     * A confirmed logout finishes the account screen and opens login. It also ends the session and
     * the Intercom user, stops the location service, and makes the server refuse the old token.
     */
    @Test
    fun logOutConfirmsThenEndsTheSession() {
        val account = openAccount()
        val token = session.token
        assertTrue(Intercom.client().isUserLoggedIn())
        confirmLogOut(account)
        waitFor { account.isFinishing }
        assertEquals(LoginActivity::class.java.name, nextStarted()!!.component!!.className)
        assertFalse(session.isLoggedIn)
        assertFalse(Intercom.client().isUserLoggedIn())
        assertEquals(UpdateLocationService::class.java.name, shadowOf(app).nextStoppedService.component!!.className)
        // runCatching keeps the HTTP error thrown by blockingFirst so its message can be checked.
        val refused = runCatching { APIsClient.client.getProfile(token, "application/json", JsonObject()).blockingFirst() }
        assertEquals("HTTP 401 Unauthorized", refused.exceptionOrNull()!!.message)
    }

    @Test
    fun logOutRefusedByTheServerKeepsTheSession() {
        val account = openAccount()
        // Logging out through the API first invalidates the token, so the app's own logout gets
        // 401.
        APIsClient.client.logout(session.token, "application/json", JsonObject()).blockingFirst()
        confirmLogOut(account)
        // The error's message is shown as a toast, while the session and the screen stay.
        waitFor { ShadowToast.getTextOfLatestToast() == "HTTP 401 Unauthorized" }
        assertTrue(session.isLoggedIn)
        assertFalse(account.isFinishing)
    }
}
