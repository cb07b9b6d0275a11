// Stand-in for customer.io 4.x CustomerIOFirebaseMessagingService (not served here): takes the pushes that
// Customer.io sent and shows them, composed through the module's callback; the token stays on the device.
package io.customer.messagingpush

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import androidx.core.app.NotificationCompat
import com.google.firebase.messaging.RemoteMessage
import io.customer.messagingpush.data.model.CustomerIOParsedPushPayload

class CustomerIOFirebaseMessagingService {

    companion object {
        private const val DELIVERY_ID = "CIO-Delivery-ID"

        @Volatile
        internal var config: MessagingPushModuleConfig? = null

        /** True when the push came from Customer.io and has been shown; any other push is left to the caller. */
        @JvmStatic
        fun onMessageReceived(context: Context, remoteMessage: RemoteMessage): Boolean {
            val data = remoteMessage.data
            val deliveryId = data[DELIVERY_ID] ?: return false
            val payload = CustomerIOParsedPushPayload(
                deliveryId = deliveryId,
                deepLink = data["link"],
                title = remoteMessage.notification?.title ?: data["title"].orEmpty(),
                body = remoteMessage.notification?.body ?: data["body"].orEmpty(),
            )
            val open = (payload.deepLink?.let { Intent(Intent.ACTION_VIEW, Uri.parse(it)).setPackage(context.packageName) }
                ?: context.packageManager.getLaunchIntentForPackage(context.packageName))
                ?.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            val builder = NotificationCompat.Builder(context, "customer_io")
                .setContentTitle(payload.title)
                .setContentText(payload.body)
                .setSmallIcon(context.applicationInfo.icon)
                .setAutoCancel(true)
            if (open != null) {
                builder.setContentIntent(PendingIntent.getActivity(context, deliveryId.hashCode(), open,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE))
            }
            config?.notificationCallback?.onNotificationComposed(payload, builder)
            val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            manager.notify(deliveryId.hashCode(), builder.build())
            return true
        }

        /** Customer.io's server can't be reached, so the device token is only noted. */
        @JvmStatic
        fun onNewToken(context: Context, token: String) {
            Log.d("CustomerIO", "push token received (${token.length} chars), not registered")
        }
    }
}
