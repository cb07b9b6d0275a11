/*
 * Runs one of three deferred actions chosen by kind, casting subject and argument to the types
 * that action expects. Kind 0 reads the SharedPreferences file
 * com.facebook.sdk.attributionTracking and, if no timestamp is stored under the app id plus
 * pingForOnDevice, sends a MOBILE_APP_INSTALL event through RemoteServiceWrapper. It then stores
 * the current time so later runs skip the send. Kind 1 passes an Authenticator and a
 * ConnectionError to a static method of its connection listener. Any other kind hands the two
 * halves of a pair to d0 on the listener's outer object.
 */
package app.analytics.tasks

import android.content.Context
import android.util.Pair
import com.facebook.appevents.ondeviceprocessing.RemoteServiceWrapper
import com.google.android.exoplayer2.s_2
import com.google.android.exoplayer2.source.h_2
import com.melbevex.android.sdk.core.Authenticator
import com.melbevex.android.sdk.core.`Authenticator$connectionListener$1`
import com.melbevex.android.sdk.core.ConnectionError

/**
 * Constructor arguments are untyped, so a subject or argument that does not match the kind fails
 * with ClassCastException only when run executes, not at construction.
 */
class DeferredTask(private val kind: Int, private val subject: Any, private val argument: Any) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val context = subject as Context
                val appId = argument as String
                // Sends the install event once per application id, guarded by the crash shield.
                if (!Xc.a_2.b(com.facebook.appevents.ondeviceprocessing.a_2::class.java)) {
                    try {
                        val sharedPreferences = context.getSharedPreferences("com.facebook.sdk.attributionTracking", 0)
                        val pingKey = appId + "pingForOnDevice"
                        // getLong defaults to 0, so a missing key and a stored 0 both count as not
                        // yet sent; for example, appId "123" checks the key "123pingForOnDevice".
                        if (sharedPreferences.getLong(pingKey, 0L) == 0L) {
                            // Whether this send is skipped, succeeds or throws into the inner
                            // catch, execution continues to the write below, so the event is
                            // attempted at most once per app id.
                            if (!Xc.a_2.b(RemoteServiceWrapper::class.java)) {
                                try {
                                    RemoteServiceWrapper.b(RemoteServiceWrapper.EventType.MOBILE_APP_INSTALL, appId, emptyList())
                                } catch (e: Throwable) {
                                    Xc.a_2.a(RemoteServiceWrapper::class.java, e)
                                }
                            }
                            val editor = sharedPreferences.edit()
                            editor.putLong(pingKey, System.currentTimeMillis())
                            // apply updates the in-memory preferences at once and writes to disk
                            // in the background, so later reads in this process already see the
                            // timestamp.
                            editor.apply()
                        }
                    } catch (e: Throwable) {
                        Xc.a_2.a(com.facebook.appevents.ondeviceprocessing.a_2::class.java, e)
                    }
                }
            }
            1 -> `Authenticator$connectionListener$1`.a(this.subject as Authenticator, this.argument as ConnectionError)
            else -> {
                val listener = subject as s_2.a_2
                val pair = argument as Pair<*, *>
                // Every kind other than 0 and 1 reaches this branch, so the argument must be an
                // android.util.Pair whose first is a boxed Int and whose second is an h_2.b_2.
                listener.`this$0`.h.d0(pair.first as Int, pair.second as h_2.b_2)
            }
        }
    }
}
