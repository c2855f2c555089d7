/*
 * Shows a courier's delivered orders for one day, loading today's orders whenever the fragment
 * resumes and letting the user pick an earlier date. Each chosen day is formatted twice: a fixed
 * yyyy-MM-dd string for the request and a short localized label for the date text view. Requests
 * go through the activity-scoped OrdersViewModel, and the observer set up in onViewCreated shows
 * each result and hides the progress dialog. getDeliveredOrders hides the list and the empty text
 * before showing progress, so every result is drawn on a cleared screen.
 */
package eu.dortador.courier.ui.orders.fragments

import android.app.DatePickerDialog
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import eu.dortador.courier.R
import eu.dortador.courier.api.APIsClient
import eu.dortador.courier.models.DeliveredOrdersResponse
import eu.dortador.courier.ui.base.BaseFragment
import eu.dortador.courier.ui.orders.OrdersViewModel
import eu.dortador.courier.ui.orders.adapters.DeliveredOrdersAdapter
import eu.dortador.courier.utils.LanguageRoutes
import eu.dortador.courier.utils.LoginSession
import kotlinx.android.synthetic.main.fragment_delivered_orders.*
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class DeliveredFragment : BaseFragment() {
    private lateinit var adapter: DeliveredOrdersAdapter
    /**
     * Scoped to the activity, so this instance and its results outlive the fragment's view.
     */
    private val viewModel by activityViewModels<OrdersViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_delivered_orders, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to the view lifecycle, so no update reaches a destroyed view. Only the first
        // non-null of error, errorMessage and success is acted on.
        viewModel.deliveredOrdersResult.observe(viewLifecycleOwner) {
            it?.let { result ->
                if (result.error != null) {
                    // An error is shown as the empty state, not as a message.
                    deliveredOrdersEmptyTV.visibility = View.VISIBLE
                    deliveredOrdersEmptyTV.text = translationManager.getString("empty_orders")
                } else if (result.errorMessage != null) {
                    // Both the list and the empty text stay hidden here, because
                    // getDeliveredOrders hid them before the request.
                    showToast(result.errorMessage)
                } else if (result.success != null) {
                    val deliveredOrdersResponse: DeliveredOrdersResponse = result.success as DeliveredOrdersResponse
                    val list = deliveredOrdersResponse.orders as ArrayList<DeliveredOrdersResponse.DeliveredOrder>
                    // A new adapter is built for every result instead of updating the old one.
                    adapter = DeliveredOrdersAdapter(translationManager, currentContext, list)
                    deliveredOrdersRV.layoutManager = LinearLayoutManager(currentContext, LinearLayoutManager.VERTICAL, false)
                    deliveredOrdersRV.adapter = adapter
                    deliveredOrdersRV.visibility = View.VISIBLE
                }
                hideProgressDialog()
            }
        }

        pickDateTV.setOnClickListener {
            pickDate()
        }
        pickDateIV.setOnClickListener {
            pickDate()
        }
    }

    private fun pickDate() {
        val cal = Calendar.getInstance()
        val datePickerDialog =
            DatePickerDialog(
                currentContext, R.style.DialogTheme,
                { _, year, monthOfYear, dayOfMonth ->
                    cal.set(Calendar.YEAR, year)
                    // DatePicker months are zero-based like Calendar.MONTH, so monthOfYear 2 is
                    // formatted as "03".
                    cal.set(Calendar.MONTH, monthOfYear)
                    cal.set(Calendar.DAY_OF_MONTH, dayOfMonth)
                    val languageLocal = LanguageRoutes.getCurrentLanguageLocale(currentContext)
                    // Locale.US keeps the request digits and separators the same whatever language
                    // the app uses.
                    val requestDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
                    val selectedDate = requestDateFormat.format(cal.time)
                    val labelDateFormat = SimpleDateFormat("EEE, d MMM", languageLocal)
                    val dateLabel = labelDateFormat.format(cal.time)
                    pickDateTV.text = dateLabel
                    getDeliveredOrders(selectedDate)
                }, cal.get(Calendar.YEAR), cal.get(Calendar.MONTH),
                cal.get(Calendar.DAY_OF_MONTH)
            )
        // Setting the limit to the current time blocks picking future days.
        datePickerDialog.datePicker.maxDate = Date().time
        datePickerDialog.show()
    }

    /**
     * Uses the same two formats as the picker, applied to the current day.
     */
    private fun getTodayDeliveredOrders() {
        val cal = Calendar.getInstance()
        val languageLocal = LanguageRoutes.getCurrentLanguageLocale(currentContext)
        val requestDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        val todaysDate = requestDateFormat.format(cal.time)
        val labelDateFormat = SimpleDateFormat("EEE, d MMM", languageLocal)
        val todaysDateInView = labelDateFormat.format(cal.time)
        pickDateTV.text = todaysDateInView
        getDeliveredOrders(todaysDate)
    }

    private fun getDeliveredOrders(date: String) {
        // When offline, only an alert is shown, no request is sent, and the current list stays on
        // screen.
        if (!isOnline())
            noInternetAlertDialog()
        else {
            val session = LoginSession.getInstance(currentContext)
            deliveredOrdersEmptyTV.visibility = View.GONE
            deliveredOrdersRV.visibility = View.GONE
            showProgressDialog()
            val params = JSONObject()
            params.put("driverid", session.userId)
            params.put("action", "CompletedOrders")
            params.put("date", date)
            Log.e("Param", params.toString())
            viewModel.getDeliveredOrders(params, APIsClient.client)
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so a previously picked date is replaced by today when the user
        // returns.
        getTodayDeliveredOrders()
    }

}
