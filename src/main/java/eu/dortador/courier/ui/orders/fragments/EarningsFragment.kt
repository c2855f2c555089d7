/*
 * Shows a courier's delivered orders and earnings for one date, loaded through an OrdersViewModel
 * shared with the hosting activity. Each resume requests today's date, and the date picker
 * requests a date the user chooses. Both paths format the date twice: as yyyy-MM-dd for the
 * request and as a localized header label. getEarnings then hides the previous content, shows a
 * progress dialog and hands a JSON body to the view model. The observer set up in onViewCreated
 * reads earningsResult and shows the empty message, a toast, or the totals, cash rows and order
 * list.
 */
package eu.dortador.courier.ui.orders.fragments

import android.app.DatePickerDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import eu.dortador.courier.R
import eu.dortador.courier.api.APIsClient
import eu.dortador.courier.databinding.FragmentEarningsBinding
import eu.dortador.courier.models.DeliveredOrdersResponse
import eu.dortador.courier.ui.base.BaseFragment
import eu.dortador.courier.ui.orders.OrdersViewModel
import eu.dortador.courier.ui.orders.adapters.EarningsAdapter
import eu.dortador.courier.utils.LanguageRoutes
import eu.dortador.courier.utils.LoginSession
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class EarningsFragment : BaseFragment() {

    /**
     * Replaced with a new adapter on each successful result; being lateinit, reading it before the
     * first success throws.
     */
    lateinit var adapter: EarningsAdapter

    /**
     * Scoped to the activity rather than this fragment, so the view model and its earningsResult
     * outlive this fragment's view.
     */
    private val viewModel: OrdersViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentEarningsBinding.inflate(layoutInflater)
        binding.translationManager = translationManager
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound to viewLifecycleOwner so updates stop when the view is destroyed, which keeps the
        // requireView calls below valid.
        viewModel.earningsResult.observe(viewLifecycleOwner) { response ->
            response?.run {
                // Only the first non-null of error, errorMessage and success is handled; an error
                // is shown as the empty-earnings message rather than as a failure.
                if (error != null) {
                    requireView().findViewById<TextView>(R.id.earningsEmptyTV).run {
                        visibility = View.VISIBLE
                        text = translationManager.getString("empty_earnings")
                    }
                } else if (errorMessage != null) {
                    showToast(errorMessage)
                } else if (success != null) {
                    val deliveredOrdersResponse = success as DeliveredOrdersResponse
                    val deliveredOrders = deliveredOrdersResponse.orders as ArrayList<DeliveredOrdersResponse.DeliveredOrder>
                    // The running total is read from the last order in the list. For example, a
                    // totalEarning of "12.5" is formatted with "%.2f" as "12.50", or "12,50" under
                    // a locale that uses a decimal comma.
                    val lastOrder = deliveredOrders[deliveredOrders.size - 1]
                    val totalEarning = String.format("%.2f", lastOrder.totalEarning.toFloat())
                    val session = LoginSession.getInstance(currentContext)

                    requireView().findViewById<TextView>(R.id.totalEarningsValue).run {
                        text = session.currencySymbol + " " + totalEarning
                    }

                    // When the wallet has no paid cash value, both the label and its value are
                    // hidden, so the row disappears instead of showing only a currency symbol; a
                    // later date with a value shows them again.
                    deliveredOrdersResponse.wallet.cashInPaid.run {
                        if (!this.isNullOrEmpty()) {
                            requireView().findViewById<TextView>(R.id.cashPaidTV).visibility = View.VISIBLE
                            requireView().findViewById<TextView>(R.id.cashPaidValueTV).run {
                                text = session.currencySymbol + " " + deliveredOrdersResponse.wallet.cashInPaid
                                visibility = View.VISIBLE
                            }
                        } else {
                            requireView().findViewById<TextView>(R.id.cashPaidTV).run {
                                visibility = View.GONE
                            }
                            requireView().findViewById<TextView>(R.id.cashPaidValueTV).run {
                                visibility = View.GONE
                            }
                        }
                    }

                    // Follows the same rule as the paid row: an empty or null unpaid value hides
                    // both the label and the value.
                    deliveredOrdersResponse.wallet.cashInUnpaid.run {
                        if (!this.isNullOrEmpty()) {
                            requireView().findViewById<TextView>(R.id.cashUnpaidTV).visibility = View.VISIBLE
                            requireView().findViewById<TextView>(R.id.cashUnpaidValueTV).run {
                                text = session.currencySymbol + " " + deliveredOrdersResponse.wallet.cashInUnpaid
                                visibility = View.VISIBLE
                            }
                        } else {
                            requireView().findViewById<TextView>(R.id.cashUnpaidTV).run {
                                visibility = View.GONE
                            }
                            requireView().findViewById<TextView>(R.id.cashUnpaidValueTV).run {
                                visibility = View.GONE
                            }
                        }
                    }

                    // A fresh adapter and vertical layout manager are set on every success. Inside
                    // run, a bare adapter would mean the RecyclerView's property, so
                    // this@EarningsFragment is needed to reach the fragment's field.
                    adapter = EarningsAdapter(currentContext, deliveredOrders)
                    requireView().findViewById<RecyclerView>(R.id.earningsRV).run {
                        layoutManager = LinearLayoutManager(currentContext, RecyclerView.VERTICAL, false)
                        adapter = this@EarningsFragment.adapter
                    }
                    // This container is only made visible here; getEarnings hides it before each
                    // request, so a failed request leaves it hidden.
                    requireView().findViewById<ConstraintLayout>(R.id.earningsLayout).run {
                        visibility = View.VISIBLE
                    }
                }

                // The click listener is attached after any non-null response, whichever branch
                // ran, so picking a date only works once a first response has arrived.
                requireView().findViewById<TextView>(R.id.pickDateTV).setOnClickListener {
                    pickDate()
                }

                // Closes the dialog opened by showProgressDialog in getEarnings, for all three
                // outcomes.
                hideProgressDialog()
            }
        }
    }

    /**
     * When offline, the current content stays as it is and no request is sent; only the
     * no-internet dialog is shown.
     */
    private fun getEarnings(date: String) {
        if (isOnline()) {
            val session = LoginSession.getInstance(currentContext)

            // The empty message and the results layout are both hidden first, so stale data from
            // the previous date isn't left on screen while loading.
            requireView().findViewById<TextView>(R.id.earningsEmptyTV).run {
                visibility = View.GONE
            }

            requireView().findViewById<ConstraintLayout>(R.id.earningsLayout).run {
                visibility = View.GONE
            }

            showProgressDialog()

            val jsonBody = JSONObject()
            jsonBody.put("driverid", session.userId)
            jsonBody.put("action", "CompletedOrders")
            // The date must be in yyyy-MM-dd form, as produced by pickDate and
            // getTodayEarnings.
            jsonBody.put("date", date)
            viewModel.getEarnings(jsonBody, APIsClient.client)
        } else {
            noInternetAlertDialog()
        }
    }

    /**
     * Because this runs on every resume, a date picked earlier is replaced by today's when the
     * fragment comes back into view.
     */
    override fun onResume() {
        super.onResume()
        getTodayEarnings()
    }

    /**
     * The picker opens at the current date, and maxDate blocks future dates. On selection, the
     * calendar fields are overwritten, the header label is updated, and earnings for that date are
     * requested.
     */
    fun pickDate() {
        val myCalendar = Calendar.getInstance()
        val datePickerListener = DatePickerDialog.OnDateSetListener { _, year, month, dayOfMonth ->
            myCalendar[Calendar.YEAR] = year
            myCalendar[Calendar.MONTH] = month
            myCalendar[Calendar.DAY_OF_MONTH] = dayOfMonth
            var labelPattern = "EEE, d MMM"
            val currentLanguageLocale = LanguageRoutes.getCurrentLanguageLocale(currentContext)
            val requestPattern = "yyyy-MM-dd"
            // Locale.US keeps the request date in ASCII digits whatever the app language, while
            // the label uses the app's selected language locale.
            val requestDateFormat = SimpleDateFormat(requestPattern, Locale.US)
            val requestDate = requestDateFormat.format(myCalendar.time)
            val labelDateFormat = SimpleDateFormat(labelPattern, currentLanguageLocale)
            val dateLabel = labelDateFormat.format(myCalendar.time)
            requireView().findViewById<TextView>(R.id.pickDateTV).text = dateLabel
            getEarnings(requestDate)
        }
        val dialog = DatePickerDialog(
            currentContext, R.style.DialogTheme, datePickerListener, myCalendar[Calendar.YEAR],
            myCalendar[Calendar.MONTH],
            myCalendar[Calendar.DAY_OF_MONTH]
        )
        dialog.datePicker.maxDate = Date().time
        dialog.show()
    }

    /**
     * Formats the current time the same way the picker listener does, then updates the header and
     * requests earnings for today.
     */
    private fun getTodayEarnings() {
        val myCalendar = Calendar.getInstance()
        var labelPattern = "EEE, d MMM"
        val currentLanguageLocale = LanguageRoutes.getCurrentLanguageLocale(currentContext)
        val requestPattern = "yyyy-MM-dd"
        val requestDateFormat = SimpleDateFormat(requestPattern, Locale.US)
        val requestDate = requestDateFormat.format(myCalendar.time)
        val labelDateFormat = SimpleDateFormat(labelPattern, currentLanguageLocale)
        val dateLabel = labelDateFormat.format(myCalendar.time)
        requireView().findViewById<TextView>(R.id.pickDateTV).text = dateLabel
        getEarnings(requestDate)
    }
}
