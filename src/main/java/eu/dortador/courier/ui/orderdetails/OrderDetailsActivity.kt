/*
 * Shows one order's details to the courier. On each resume it sends an OrderDetail request,
 * through OrderDetailsViewModel, for the order id passed in the launching intent. The view model's
 * orderDetails LiveData carries one ListenerResult per reply, and the observer either shows an
 * error toast or passes the response to loadUI, then closes the progress dialog opened before the
 * request. loadUI fills the customer and order text views and the menu list. It also builds a list
 * of price rows that starts with the subtotal, ends with the grand total, and holds optional rows
 * in between.
 */
package eu.dortador.courier.ui.orderdetails

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import eu.dortador.courier.R
import eu.dortador.courier.api.APIsClient
import eu.dortador.courier.databinding.ActivityOrderDetailsBinding
import eu.dortador.courier.models.OrderCalculation
import eu.dortador.courier.models.OrderDetailsResponse
import eu.dortador.courier.ui.base.BaseActivity
import eu.dortador.courier.ui.orderdetails.adapters.OrderCalculationsAdapter
import eu.dortador.courier.ui.orderdetails.adapters.OrderMenuAdapter
import org.json.JSONObject

class OrderDetailsActivity : BaseActivity() {

    private lateinit var viewModel: OrderDetailsViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        var binding = ActivityOrderDetailsBinding.inflate(layoutInflater)
        binding.translationManager = translationManager
        setContentView(binding.root)

        viewModel = ViewModelProvider(this, OrderDetailsViewModelFactory())[OrderDetailsViewModel::class.java]

        // Each ListenerResult is checked for errorMessage, then error, then success, so only the
        // first one that is set is acted on. The progress dialog is hidden for every non-null
        // result, whichever branch ran.
        viewModel.orderDetails.observe(this) { result ->
            if (result != null) {
                if (result.errorMessage != null) {
                    showToast(result.errorMessage)
                } else if (result.error != null) {
                    showToast(getString(result.error))
                } else if (result.success != null) {
                    loadUI(result.success as OrderDetailsResponse)
                }
                hideProgressDialog()
            }
        }

        findViewById<ImageView>(R.id.backArrowIV).setOnClickListener {
            finish()
        }
    }

    override fun onResume() {
        super.onResume()
        // The view model is registered with the repository as its listener before the request is
        // sent. Because this runs in onResume, the details are fetched again each time the screen
        // returns to the foreground.
        viewModel.initRepository(this)
        getOrderDetails()
    }

    private fun getOrderDetails() {
        // When offline, only the alert is shown and no progress dialog is opened, so the observer
        // has nothing to hide.
        if (!isOnline()) {
            noInternetAlertDialog()
        } else {
            showProgressDialog()
            // A missing "OrderId" extra yields 0, and that value is still sent.
            val orderId = intent.getIntExtra("OrderId", 0)

            // The body has two keys; for order 42 it is {"orderid":42,"action":"OrderDetail"}.
            val orderParam = JSONObject()
            orderParam.put("orderid", orderId)
            orderParam.put("action", "OrderDetail")

            Log.e("OrderParam", orderParam.toString())

            viewModel.getOrderDetails(
                orderParam,
                APIsClient.client
            )
        }
    }

    private fun loadUI(orderDetailsResponse: OrderDetailsResponse) {
        // A null code, or the literal text "null" in any letter case, is replaced on the response
        // object by an empty string. The contact line and the dial number then hold only the phone
        // instead of "null" followed by the phone.
        if (orderDetailsResponse.cusCountryCode == null || orderDetailsResponse.cusCountryCode.equals("null", true)) {
            orderDetailsResponse.cusCountryCode = ""
        }

        findViewById<TextView>(R.id.nameValueTV).text = orderDetailsResponse.customerName
        findViewById<TextView>(R.id.locationValueTV).text =
            "${orderDetailsResponse.doorNo} ${orderDetailsResponse.customerAddress}"
        findViewById<TextView>(R.id.contactValueTV).text =
            "${orderDetailsResponse.cusCountryCode}${orderDetailsResponse.customerPhone}"

        findViewById<TextView>(R.id.contactValueTV).setTextColor(
            ContextCompat.getColor(this, R.color.blue)
        )

        // ACTION_DIAL opens the dialer pre-filled with the same country code and phone shown
        // above, and the user still has to place the call.
        findViewById<TextView>(R.id.contactValueTV).setOnClickListener {
            val intent = Intent(Intent.ACTION_DIAL)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.data = Uri.parse("tel: ${orderDetailsResponse.cusCountryCode}${orderDetailsResponse.customerPhone}")
            startActivity(intent)
        }

        findViewById<TextView>(R.id.orderIdValueTV).text = orderDetailsResponse.orderGenerateId
        findViewById<TextView>(R.id.preparationTimeValueTV).text =
            "${orderDetailsResponse.timeToPrepare} ${translationManager.getString("mins")}"
        findViewById<TextView>(R.id.deliveryTimeValueTV).text = orderDetailsResponse.orderTime
        findViewById<TextView>(R.id.paymentTypeValueTV).text = orderDetailsResponse.paymentType
        // Only the value 1 counts as contactless; any other value shows the "no" text.
        findViewById<TextView>(R.id.contactLessValueTV).text =
            if (orderDetailsResponse.contactLessDelivery == 1) {
                translationManager.getString("yes")
            } else {
                translationManager.getString("no")
            }

        findViewById<TextView>(R.id.orderInstructionsTV).text =
            orderDetailsResponse.orderDescription

        // The menu list and the price list both get a new layout manager and adapter on every
        // call, so a repeated load replaces the previous rows instead of adding to them.
        findViewById<RecyclerView>(R.id.menuRV).layoutManager =
            LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        findViewById<RecyclerView>(R.id.menuRV).adapter = OrderMenuAdapter(
            this,
            orderDetailsResponse.orderMenu as ArrayList<OrderDetailsResponse.OrderMenu>
        )

        // Rows are added in a fixed order: subtotal, payment surcharge, tax, delivery charge,
        // order surcharge, offer, voucher, tips, reward, wallet, courier tip, grand total. The
        // third argument is true only for the offer, voucher, reward and wallet rows, and only the
        // grand total uses colorPrimary.
        val orderCalculationArray = ArrayList<OrderCalculation>()

        orderCalculationArray.add(
            OrderCalculation(
                translationManager.getString("subtotal"),
                orderDetailsResponse.subTotal,
                false,
                R.color.Black
            )
        )

        // A null or non-positive surcharge leaves this row out. Otherwise the label carries the
        // rate, so payment_surcharge_per 5 gives a suffix of "(5%)".
        val paymentSurcharge = orderDetailsResponse.payment_surcharge_value
        if (paymentSurcharge != null && paymentSurcharge > 0) {
            val surchargeLable =
                "${translationManager.getString("service_fees")} (${orderDetailsResponse.payment_surcharge_per}%)"
            val surchargeValue = paymentSurcharge
            orderCalculationArray.add(
                OrderCalculation(
                    surchargeLable,
                    surchargeValue,
                    false,
                    R.color.Black
                )
            )
        }

        // A null, empty or "null" flag is normalized to "0", so the parse below always starts from
        // text.
        if (orderDetailsResponse.showTax == null || orderDetailsResponse.showTax?.isEmpty()!! || orderDetailsResponse.showTax.equals(
                "null",
                true
            )
        ) {
            orderDetailsResponse.showTax = "0"
        }

        // The flag is parsed as a double and truncated. "1" or "1.0" shows the tax row, while "0",
        // "0.0" and "0.5" all become 0 and hide it.
        if (orderDetailsResponse.showTax?.toDouble()?.toInt() != 0) {
            orderCalculationArray.add(
                OrderCalculation(
                    "${translationManager.getString("tax")} (${orderDetailsResponse.taxPercentage}%)",
                    orderDetailsResponse.tax,
                    false,
                    R.color.Black
                )
            )
        }

        // The delivery charge, offer, voucher, tips and reward rows each appear only when their
        // amount is above zero.
        if (orderDetailsResponse.deliveryCharge > 0) {
            orderCalculationArray.add(
                OrderCalculation(
                    translationManager.getString("delivery_charge"),
                    orderDetailsResponse.deliveryCharge,
                    false,
                    R.color.Black
                )
            )
        }

        // With an amount of 2.5, a percentage of 10 and type 2, the label ends in "(-10%)" and the
        // row value is -2.5. With type 1 the same inputs give "(+10%)" and 2.5. A null or zero
        // amount adds no row.
        val orderSurcharge = orderDetailsResponse.order_surcharge_amount
        if (orderSurcharge != null && orderSurcharge > 0) {
            val surchargeLabel: String
            val surchargeValue: Double

            // Surcharge type 1 adds to the order; any other type is shown as a deduction
            if (orderDetailsResponse.order_surcharge_type != 1) {
                surchargeLabel =
                    "${translationManager.getString("delivery_surcharge")} (-${orderDetailsResponse.order_surcharge_percentage}%)"

                surchargeValue = -orderSurcharge
            } else {
                surchargeLabel =
                    "${translationManager.getString("delivery_surcharge")} (+${orderDetailsResponse.order_surcharge_percentage}%)"

                surchargeValue = orderSurcharge
            }

            orderCalculationArray.add(
                OrderCalculation(
                    surchargeLabel,
                    surchargeValue,
                    false,
                    R.color.Black
                )
            )
        }

        if (orderDetailsResponse.offer > 0) {
            orderCalculationArray.add(
                OrderCalculation(
                    "${translationManager.getString("offer")} (${orderDetailsResponse.offerPercentage}%)",
                    orderDetailsResponse.offer,
                    true,
                    R.color.Black
                )
            )
        }

        if (orderDetailsResponse.voucherAmount > 0) {
            // A "Price" mode, in any letter case, labels the row with the voucher percentage;
            // every other mode uses the plain voucher-amount label.
            if (orderDetailsResponse.voucherMode.equals("Price", true)) {
                orderCalculationArray.add(
                    OrderCalculation(
                        "${translationManager.getString("voucher")} (${orderDetailsResponse.voucherPercentage}%)",
                        orderDetailsResponse.voucherAmount,
                        true,
                        R.color.Black
                    )
                )
            } else {
                orderCalculationArray.add(
                    OrderCalculation(
                        translationManager.getString("voucher_amount"),
                        orderDetailsResponse.voucherAmount,
                        true,
                        R.color.Black
                    )
                )
            }
        }

        if (orderDetailsResponse.tipAmount > 0) {
            orderCalculationArray.add(
                OrderCalculation(
                    translationManager.getString("tips"),
                    orderDetailsResponse.tipAmount,
                    false,
                    R.color.Black
                )
            )
        }

        if (orderDetailsResponse.rewardOffer > 0) {
            orderCalculationArray.add(
                OrderCalculation(
                    "${translationManager.getString("redeem_amount")} (${orderDetailsResponse.rewardOfferPercentage}%)",
                    orderDetailsResponse.rewardOffer,
                    true,
                    R.color.Black
                )
            )
        }

        // A "Yes" split payment, in any letter case, adds the wallet row. It also overwrites the
        // payment type text set earlier, so "Card" becomes "Card + " followed by the translated
        // wallet word.
        if (orderDetailsResponse.splitPayment.equals("Yes", true)) {
            orderCalculationArray.add(
                OrderCalculation(
                    translationManager.getString("wallet_amount"),
                    orderDetailsResponse.walletAmount,
                    true,
                    R.color.Black
                )
            )
            findViewById<TextView>(R.id.paymentTypeValueTV).text = "${orderDetailsResponse.paymentType} + ${translationManager.getString("wallet")}"
        }

        // This courier tip is separate from tipAmount above, and its row appears only when the
        // value is non-null and positive.
        val courierTip = orderDetailsResponse.courier_tip_amount
        if (courierTip != null && courierTip > 0) {
            orderCalculationArray.add(
                OrderCalculation(
                    translationManager.getString("tip_amount"),
                    courierTip,
                    false,
                    R.color.Black
                )
            )
        }

        // The grand total is always added last and labelled with the tax percentage, even when the
        // tax row above was left out.
        orderCalculationArray.add(
            OrderCalculation(
                "${translationManager.getString("grand_total")} (${translationManager.getString("inc_vat")} %${orderDetailsResponse.taxPercentage})",
                orderDetailsResponse.total,
                false,
                R.color.colorPrimary
            )
        )

        val calculationsAdapter = OrderCalculationsAdapter(
            this,
            orderCalculationArray,
            translationManager
        )
        findViewById<RecyclerView>(R.id.calculationsRV).layoutManager =
            LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        findViewById<RecyclerView>(R.id.calculationsRV).adapter = calculationsAdapter
    }
}
