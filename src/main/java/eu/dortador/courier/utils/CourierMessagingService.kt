package eu.dortador.courier.utils

import android.content.Intent

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

import org.json.JSONObject

/**
 * An order assignment arrives as a data message whose "OrderDetails" value is the order as a JSON
 * string; it is passed on in-app in the form NewOrderActivity reads.
 */
class CourierMessagingService : FirebaseMessagingService() {

    /**
     * A new token replaces the old one, so it is registered again through addDevice.
     */
    override fun onNewToken(token: String) {
        super.onNewToken(token)
        NotificationsUtils.addDevice(token, this)
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        // A message without OrderDetails is ignored, in the foreground or not.
        val orderDetails = remoteMessage.data["OrderDetails"] ?: return
        // In the background no screen is listening, so the broadcast is only sent in the foreground
        if (!NotificationsUtils.isAppIsInBackground(this)) {
            val json = JSONObject()
            // The value is parsed and nested, so a malformed order string throws JSONException
            // here and nothing is broadcast.
            json.put("OrderDetails", JSONObject(orderDetails))
            val intent = Intent("eu.dortador.courier.Assign.Order.Broadcast")
            intent.putExtra("eu.dortador.courier.Assign.Order.Broadcast", json.toString())
            // The receiver is not exported, so the broadcast must name this package
            intent.setPackage(packageName)
            sendBroadcast(intent)
            NotificationsUtils.playNotificationSound(this)
        }
    }
}
