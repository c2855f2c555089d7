/*
 * Shows a delivery offer parsed from the "NewOrder" intent extra. It also plays an alert sound and
 * runs a 60-second countdown that closes the screen when time runs out. Accept and reject send an
 * order-status request through NewOrderViewModel. The result posted to its updateOrder LiveData
 * shows a toast, hides the progress dialog and finishes the activity; after an accept it first
 * opens OrdersActivity as a fresh task. updateOrderFlag carries the button choice from the click
 * listener to that observer. onResume re-registers this activity with the view model's repository
 * each time the screen comes back.
 */
package eu.dortador.courier.ui.neworder

import android.annotation.SuppressLint
import android.content.Intent
import android.media.Ringtone
import android.media.RingtoneManager
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.mikhaellopez.circularprogressbar.CircularProgressBar

import eu.dortador.courier.R
import eu.dortador.courier.api.APIsClient
import eu.dortador.courier.databinding.ActivityNewOrderBinding
import eu.dortador.courier.ui.base.BaseActivity
import eu.dortador.courier.ui.orders.OrdersActivity
import eu.dortador.courier.utils.LoginSession

import org.json.JSONException
import org.json.JSONObject

class NewOrderActivity : BaseActivity()
{
    private lateinit var viewModel: NewOrderViewModel

    companion object
    {
        const val TAG = "NewOrder Debug"
    }

    /**
     * Set to 1 by accept and 0 by reject, and read only in the updateOrder observer to decide
     * whether to open OrdersActivity.
     */
    private var updateOrderFlag = 0
    /**
     * Stays null if the extra is missing or parsing fails before OrderId, and updateOrder sends no
     * request while it is null.
     */
    private var orderId: Int? = null
    private var ringtone: Ringtone? = null
    // The offer's countdown, cancelled when the screen is destroyed
    private var timer: CountDownTimer? = null

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)

        val binding: ActivityNewOrderBinding = ActivityNewOrderBinding.inflate(layoutInflater)
        binding.translationManager = translationManager
        setContentView(binding.root)

        val viewModelFactory = NewOrderViewModelFactory()
        viewModel = ViewModelProvider(this, viewModelFactory).get(NewOrderViewModel::class.java)
        viewModel.updateOrder.observe(this, Observer {result->
            if (result == null) return@Observer
            // Checked in this order: a server message, then a string resource, then a success
            // payload. Every non-null result ends in finish().
            if (result.errorMessage != null) showToast(result.errorMessage)
            else if (result.error != null) showToast(getString(result.error))
            else if (result.success != null)
            {
                if (updateOrderFlag == 1)
                {
                    val intent = Intent(this, OrdersActivity::class.java)
                    // NEW_TASK together with CLEAR_TASK clears the current task, so OrdersActivity
                    // becomes its root and Back does not return to this offer.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    startActivity(intent)
                }
                // The success payload must be a String here, or the cast throws.
                showToast(result.success as String)
            }
            hideProgressDialog()
            finish()
        })
        loadUI()
        initListeners()
    }

    override fun onResume()
    {
        super.onResume()
        viewModel.initRepository(this)
    }

    @SuppressLint("SetTextI18n")
    private fun loadUI()
    {
        // A missing key or malformed JSON jumps to the catch and is only logged. Any views, the
        // timer or the ringtone that come after the failing line are then left unset.
        try
        {
            val message = intent.getStringExtra("NewOrder")
            if (message != null)
            {
                val json = JSONObject(message)
                val orderDetails = json.getJSONObject("OrderDetails")

                orderId = orderDetails.getInt("OrderId")

                findViewById<TextView>(R.id.sourceTV).text = orderDetails.getString("StoreName")
                findViewById<TextView>(R.id.sourceAddressTV).text = orderDetails.getString("SourceAddress")
                findViewById<TextView>(R.id.customerTV).text = orderDetails.getString("CustomerName")
                findViewById<TextView>(R.id.customerAddressTV).text = orderDetails.getString("DestinationAddress")
                findViewById<TextView>(R.id.deliveryTimeTV).text = orderDetails.getString("OrderTime")

                val payType = orderDetails.getString("paymentType")
                // The comparison ignores case, so "Stripe" and "BLUESNAP" both show the translated
                // credit_card label. Any other type is shown as received.
                if (payType.equals("bluesnap", true) || payType.equals("stripe", true))
                    findViewById<TextView>(R.id.paymentTypeTV).text = translationManager.getString("credit_card")
                else findViewById<TextView>(R.id.paymentTypeTV).text = payType

                val session = LoginSession.getInstance(this)
                val price = orderDetails.getDouble("OrderPrice")
                // For example, a symbol "€" and OrderPrice 12.5 display as "€ 12.5".
                findViewById<TextView>(R.id.orderPriceTV).text = "${session.currencySymbol} $price"

                var counter = 0f
                findViewById<CircularProgressBar>(R.id.circularProgressbar).progress = counter

                // 60000 ms with 1000 ms ticks gives about one onTick per second, each advancing
                // the ring.
                timer = object : CountDownTimer(60000, 1000)
                {
                    override fun onTick(millUntilFinished: Long)
                    {
                        counter += 1f
                        findViewById<CircularProgressBar>(R.id.circularProgressbar)
                            .progress = (counter.toInt() * 100) / 60f
                        // For example, 9500 ms left gives 9 and "00:09", while 42000 ms gives
                        // "00:42".
                        val secondsLeft = millUntilFinished/1000
                        if (secondsLeft<10) findViewById<TextView>(R.id.countDownTimer).text = "00:" + "0" + secondsLeft
                        else findViewById<TextView>(R.id.countDownTimer).text = "00:" + secondsLeft
                    }

                    override fun onFinish()
                    {
                        counter += 1f
                        findViewById<CircularProgressBar>(R.id.circularProgressbar)
                            .progress = 0f
                        // When the countdown runs out, the screen closes without sending any
                        // status.
                        finish()
                    }
                }.start()

                val alarmNotification = Uri.parse("android.resource://${applicationContext.packageName}/raw/thirty") // here I use alarm sound thirty
                ringtone = RingtoneManager.getRingtone(applicationContext, alarmNotification)
                // A new ringtone was just obtained, so in practice the play branch runs.
                if (ringtone != null)
                    if (ringtone?.isPlaying == true) ringtone?.stop()
                    else ringtone?.play()

                // Pickup time is optional and is shown only when the key exists and its value is
                // non-empty.
                if (orderDetails.has("pickuptime") && orderDetails.getString("pickuptime").isNotEmpty())
                {
                    findViewById<TextView>(R.id.pickupTimeValueTV).text = orderDetails.getString("pickuptime")
                    findViewById<TextView>(R.id.pickUpTimeTitleTV).text = translationManager.getString("pickup")
                }
            }
        }catch (e: JSONException)
        {
            Log.e(TAG, e.message.toString())
        } catch (e: Exception)
        {
            Log.e(TAG, e.message.toString())
        }
    }

    override fun onDestroy()
    {
        // Cancelling stops any onTick from touching views and stops onFinish from calling finish()
        // after destruction.
        timer?.cancel()
        super.onDestroy()
    }

    private fun initListeners()
    {
        findViewById<ImageView>(R.id.close).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                try {
                    if (ringtone != null) {
                        if (ringtone!!.isPlaying) {
                            ringtone!!.stop()
                        }
                    }
                } catch (e: Exception){
                    Log.e(TAG, e.message.toString())
                }
                finish()
            }
        })

        findViewById<Button>(R.id.acceptButton).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // The flag is set before the request so that the observer knows to open
                // OrdersActivity when the result arrives.
                updateOrderFlag = 1
                updateOrder("Driver Accepted")
            }
        })

        findViewById<Button>(R.id.cancelBtn).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                updateOrderFlag = 0
                updateOrder("Reject")
            }
        })
    }

    private fun updateOrder(status: String)
    {
        // When offline, only the dialog is shown: no progress dialog and no request.
        if (!isOnline())
        {
            noInternetAlertDialog()
            return
        }
        showProgressDialog()
        val session = LoginSession.getInstance(baseContext)
        val body = JSONObject()
        body.put("driverid", session.userId)
        body.put("action", "OrderStatus")
        body.put("status", status)

        // The alert stops as soon as the driver answers, before the request goes out.
        try { if (ringtone != null) if (ringtone?.isPlaying!!) ringtone?.stop() } catch (e: Exception) { Log.e(TAG, e.message.toString()) }

        // Without an orderId no request is made, so no result reaches the observer.
        if (orderId != null)
        {
            body.put("orderid", orderId)
            // The !! throws if the session holds no token.
            viewModel.updateOrderStatus(session.token!!, body, APIsClient.client)
        }
    }
}
