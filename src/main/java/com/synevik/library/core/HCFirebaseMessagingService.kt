/*
 * Firebase messaging service that routes incoming pushes. Messages carrying the library's marker
 * keys become an unread-count broadcast. Any other message is wrapped and sent as an
 * ON_FIREBASE_NOTIFICATION event on the local HC_EVENTS broadcast. A new token re-sends the
 * current user through updateUser, or is only logged when no user is known. Both overrides are
 * final, so subclasses keep this routing.
 */
package com.synevik.library.core

import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.synevik.library.repository.models.push.HCPushDataModel
import com.synevik.library.utils.extensions.sendUnreadCountBroadcast
import java.util.HashMap

open class HCFirebaseMessagingService : FirebaseMessagingService() {
    final override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        // Any exception while building the model or broadcasting is printed and swallowed, so it
        // never propagates out of onMessageReceived.
        try {
            if (remoteMessage.isSyneVikMessage()) {
                sendUnreadCountBroadcast(
                    applicationContext,
                    HCPushDataModel(remoteMessage),
                )
            } else {
                val context: Context? = applicationContext
                val eventType = SyneVik.Event.ON_FIREBASE_NOTIFICATION
                val data = mapOf("REMOTE_MESSAGE" to remoteMessage)
                if (context != null) {
                    val manager = LocalBroadcastManager.getInstance(context)
                    val intent = Intent("HC_EVENTS")
                    intent.putExtra("HC_EVENT_TYPE", eventType)
                    // A HashMap copy matches putExtra's Serializable overload, which the read-only
                    // Map from mapOf does not.
                    intent.putExtra("HC_EVENT_DATA", HashMap(data))
                    manager.sendBroadcast(intent)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    final override fun onNewToken(token: String) {
        super.onNewToken(token)

        SyneVik.getUser()?.let {
            SyneVik.updateUser(it)
        } ?: Log.d(HELP_CRUNCH_LOG, "User is not initialized. Skip token update. Token: $token")
    }
}
