// Stand-in for customer.io 4.x CustomerIONotificationCallback (not served here).
package io.customer.messagingpush.data.communication

import android.content.Context
import androidx.core.app.NotificationCompat
import io.customer.messagingpush.data.model.CustomerIOParsedPushPayload

interface CustomerIONotificationCallback {
    fun onNotificationComposed(payload: CustomerIOParsedPushPayload, builder: NotificationCompat.Builder) {}

    fun onNotificationClicked(payload: CustomerIOParsedPushPayload, context: Context) {}
}
