/*
 * Logs the closed session, then removes the client's session listener by setting it to null.
 */
package app.telephony.repository

import timber.log.Timber
import com.melbevex.android.sdk.core.Client
import com.melbevex.android.sdk.core.ClientSessionListener
import com.melbevex.android.sdk.core.DisconnectReason

class MelbevexSessionListener : ClientSessionListener {
    override fun onConnectionClosed(reason: DisconnectReason) {
        Timber.i("Connection closed")
        Client.setClientSessionListener(null)
    }
}
