/*
 * Runs the driver's home screen. It creates the shared OrdersViewModel before building the tab
 * pager, and observes the waiting-orders count and the duty-status replies. Tapping the duty
 * switch sends the new status through updateDriverStatus. On the reply, the observer either saves
 * that status to LoginSession or falls back to the stored one, and checkDriverStatus then syncs
 * the switch, its label and the location service. Each resume re-attaches the repository and asks
 * for the waiting count again.
 */
package eu.dortador.courier.ui.orders

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider

import com.google.android.material.tabs.TabLayoutMediator

import eu.dortador.courier.R
import eu.dortador.courier.api.APIsClient
import eu.dortador.courier.databinding.ActivityOrdersBinding
import eu.dortador.courier.models.OrdersResponse
import eu.dortador.courier.ui.base.BaseActivity
import eu.dortador.courier.ui.myaccount.MyAccountActivity
import eu.dortador.courier.ui.orders.fragments.DeliveredFragment
import eu.dortador.courier.ui.orders.fragments.EarningsFragment
import eu.dortador.courier.ui.orders.fragments.OnGoingFragment
import eu.dortador.courier.ui.orders.waiting.WaitingOrdersActivity
import eu.dortador.courier.utils.LoginSession
import eu.dortador.courier.utils.UpdateLocationService
import eu.dortador.courier.work.RefreshTokenWorker

import org.json.JSONObject

/**
 * The home: ongoing, delivered and earnings tabs sharing one OrdersViewModel, the duty switch and
 * the waiting-orders count.
 */
class OrdersActivity : BaseActivity(), OrdersInterface {

    companion object {
        // Driver status values as the server sends and takes them
        const val ON_DUTY = "1"
        const val OFF_DUTY = "0"
    }

    private lateinit var binding: ActivityOrdersBinding
    private lateinit var viewModel: OrdersViewModel
    private lateinit var loginSession: LoginSession

    /**
     * Kept between the request and its reply, because a successful result carries only a message
     * string, not the status.
     */
    private var requestedStatus = OFF_DUTY

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_orders)
        binding.translationManager = translationManager

        loginSession = LoginSession.getInstance(this)

        // Created before the fragments, which take this same instance with activityViewModels()
        viewModel = ViewModelProvider(this, OrdersViewModelFactory()).get(OrdersViewModel::class.java)
        viewModel.initRepository(this)

        // An empty list gives count 0 and hides the badge, the same as a result with no success.
        viewModel.waitingResultForHome.observe(this) { result ->
            if (result.success != null) {
                val count = (result.success as OrdersResponse).orders.size
                binding.waitingCount.text = count.toString()
                binding.waitingCount.visibility = if (count > 0) View.VISIBLE else View.GONE
            } else {
                binding.waitingCount.visibility = View.GONE
            }
        }

        viewModel.updateDriver.observe(this) { result ->
            if (result.errorMessage != null) {
                showToast(result.errorMessage)
                // On failure, the switch the user already flipped is reset to the status stored in
                // LoginSession.
                checkDriverStatus(loginSession.userStatus)
            } else if (result.success != null) {
                // Saved only after the server confirms, so LoginSession holds the last accepted
                // status.
                loginSession.saveUserStatus(requestedStatus)
                checkDriverStatus(requestedStatus)
                showToast(result.success as String)
            }
            // Runs on every outcome, including a result with neither field set, so the dialog
            // opened by updateDriverStatus is closed.
            hideProgressDialog()
        }

        // Titles are returned by position in the order added; for example, position 1 is the
        // delivered tab.
        val adapter = ViewPagerAdapter(this)
        adapter.addFragment(translationManager.getString("ongoing_orders"), OnGoingFragment())
        adapter.addFragment(translationManager.getString("delivered"), DeliveredFragment())
        adapter.addFragment(translationManager.getString("earnings"), EarningsFragment())
        binding.pager.adapter = adapter
        TabLayoutMediator(binding.pagerTL, binding.pager) { tab, position ->
            tab.text = adapter.getFragmentTitle(position)
        }.attach()

        binding.bellImageView.setOnClickListener {
            startActivity(Intent(this, WaitingOrdersActivity::class.java))
        }
        binding.userImageView.setOnClickListener {
            startActivity(Intent(this, MyAccountActivity::class.java))
        }
        // A click, unlike a checked-change listener, is not fired when checkDriverStatus sets the
        // switch
        binding.switchButton.setOnClickListener {
            updateDriverStatus(if (binding.switchButton.isChecked) ON_DUTY else OFF_DUTY)
        }

        // Applies the stored status at start, which also starts or stops UpdateLocationService to
        // match.
        checkDriverStatus(loginSession.userStatus)

        RefreshTokenWorker.enqueueRefreshTokenWorker(this)
    }

    override fun onResume() {
        super.onResume()
        // Runs before the fragments resume and load, and takes the shared repository back from
        // any screen that used it meanwhile
        viewModel.initRepository(this)
        getWaitingOrdersCount()
    }

    override fun checkDriverStatus(status: String) {
        // Any value other than ON_DUTY is treated as off duty.
        val onDuty = status == ON_DUTY
        // Setting isChecked in code does not fire the click listener, so this does not send
        // another status request.
        binding.switchButton.isChecked = onDuty
        binding.switchStatusTV.text = translationManager.getString(if (onDuty) "on_duty" else "off_duty")
        if (onDuty) {
            startService(Intent(this, UpdateLocationService::class.java))
        } else {
            stopService(Intent(this, UpdateLocationService::class.java))
        }
    }

    private fun getWaitingOrdersCount() {
        // Offline the ongoing tab already shows the no-internet dialog
        if (isOnline()) {
            val innerInfo = JSONObject()
            // The driver id and action tell the server which list to return; the token is passed
            // separately.
            innerInfo.put("driverid", loginSession.userId)
            innerInfo.put("action", "WaitingOrders")
            viewModel.getWaitingOrdersForHome(loginSession.token, innerInfo, APIsClient.client)
        }
    }

    private fun updateDriverStatus(status: String) {
        if (isOnline()) {
            showProgressDialog()
            // Set before the call so the updateDriver observer saves the status that was asked
            // for.
            requestedStatus = status
            val innerInfo = JSONObject()
            innerInfo.put("driverid", loginSession.userId)
            innerInfo.put("action", "DriverStatus")
            innerInfo.put("status", status)
            viewModel.updateDriverStatus(loginSession.token, innerInfo, APIsClient.client)
        } else {
            // The click has already flipped the switch. With no request sent, flipping it back
            // undoes the visible change.
            binding.switchButton.isChecked = !binding.switchButton.isChecked
            noInternetAlertDialog()
        }
    }
}
