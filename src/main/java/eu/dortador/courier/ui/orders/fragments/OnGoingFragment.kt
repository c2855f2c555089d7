/*
 * Shows the driver's accepted orders in a list and reloads them each time the fragment resumes.
 * getOnGoingOrders hides the list and the empty-state text, shows a progress dialog and asks the
 * activity-scoped OrdersViewModel to fetch. The observer set up in onViewCreated then shows one of
 * three things: the empty text, a toast, or a new adapter over the returned orders. It hides the
 * dialog afterwards in every case. A successful result also saves the returned driver status in
 * LoginSession and passes it to the host activity through OrdersInterface.
 */
package eu.dortador.courier.ui.orders.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import eu.dortador.courier.R
import eu.dortador.courier.api.APIsClient
import eu.dortador.courier.models.Order
import eu.dortador.courier.models.OrdersResponse
import eu.dortador.courier.ui.base.BaseFragment
import eu.dortador.courier.ui.orders.OrdersInterface
import eu.dortador.courier.ui.orders.OrdersViewModel
import eu.dortador.courier.ui.orders.adapters.OnGoingOrdersAdapter
import eu.dortador.courier.utils.LoginSession
import org.json.JSONObject

/**
 * Its callback is the host activity, so a system-recreated instance built with the no-argument
 * constructor has it too.
 */
class OnGoingFragment : BaseFragment() {

    /**
     * This is evaluated on each access, so it needs the fragment to be attached, and the cast
     * throws if the host activity does not implement OrdersInterface.
     */
    private val anInterface: OrdersInterface get() = requireActivity() as OrdersInterface

    /**
     * The view model is scoped to the host activity, so it outlives this fragment's view and is
     * shared with anything else that requests it from that activity.
     */
    private val viewModel: OrdersViewModel by activityViewModels()

    private lateinit var loginSession: LoginSession

    /**
     * This is kept so that onPause can reach the adapter's timer callback, and it stays null until
     * the first successful result.
     */
    private var adapter: OnGoingOrdersAdapter? = null


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_ongoing_orders, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        loginSession = LoginSession.getInstance(requireContext())

        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, so
        // the requireView() calls inside it have a view to find.
        viewModel.onGoingOrdersResult.observe(viewLifecycleOwner, Observer {
                val onGoingOrdersResult = it ?: return@Observer
                if (onGoingOrdersResult.error != null) {
                    requireView().findViewById<TextView>(R.id.onGoingOrdersEmptyTV).visibility = View.VISIBLE
                    requireView().findViewById<TextView>(R.id.onGoingOrdersEmptyTV).text = translationManager.getString("empty_orders")

                    // No fresh status came back on error, so the host checks the status last saved
                    // in the session.
                    anInterface.checkDriverStatus(loginSession.userStatus)
                } else if (onGoingOrdersResult.errorMessage != null) {
                    showToast(onGoingOrdersResult.errorMessage)
                } else if (onGoingOrdersResult.success != null) {

                    val response = onGoingOrdersResult.success as OrdersResponse
                    val orders = response.orders as ArrayList<Order>
                    // A missing status becomes an empty string, which is both saved and passed on.
                    val driverStatus = response.driverStatus ?: ""

                    loginSession.saveUserStatus(driverStatus)
                    anInterface.checkDriverStatus(driverStatus)

                    // A new adapter is built for each result, so the field always points at the
                    // adapter whose timers onPause must stop.
                    adapter = OnGoingOrdersAdapter(translationManager, currentContext, orders)

                    requireView().findViewById<RecyclerView>(R.id.onGoingOrdersRV).layoutManager = LinearLayoutManager(currentContext, RecyclerView.VERTICAL, false)
                    requireView().findViewById<RecyclerView>(R.id.onGoingOrdersRV).adapter = adapter
                    requireView().findViewById<RecyclerView>(R.id.onGoingOrdersRV).visibility = View.VISIBLE
                }

                // This runs after every branch, including a result where all three fields are
                // null.
                hideProgressDialog()

            })


    }


    private fun getOnGoingOrders() {
        if (isOnline()) {
            val loginSession = LoginSession.getInstance(currentContext)

            requireView().findViewById<TextView>(R.id.onGoingOrdersEmptyTV).visibility = View.GONE
            requireView().findViewById<RecyclerView>(R.id.onGoingOrdersRV).visibility = View.GONE

            showProgressDialog()

            val innerInfo = JSONObject()
            innerInfo.put("driverid", loginSession.userId)
            innerInfo.put("action", "DriverAcceptedOrders")

            viewModel.getOnGoingOrders(loginSession.token, innerInfo, APIsClient.client)
        } else {
            noInternetAlertDialog()
        }
    }


    override fun onResume() {
        super.onResume()
        // The list is refetched on every resume, including when returning from another screen.
        getOnGoingOrders()
    }


    override fun onPause() {
        super.onPause()
        // This stops the adapter's timers while the fragment is not in front, and it does nothing
        // if no list has loaded yet.
        adapter?.adapterInterface?.onFragmentPauseStopTimers()
    }

}
