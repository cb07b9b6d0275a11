/*
 * Each kind casts the two stored arguments to fixed types and runs one task on whatever thread
 * executes this Runnable. The tasks are registering an app event trigger under crash tracking,
 * calling conference callback or connection helpers, applying a state update to a holder, or
 * passing a name to a pending request's listener. The secondary constructor fixes kind 4 and
 * stores the name first and the request second, the order the last branch casts them in.
 */
package app.sdk.dispatch

import com.facebook.appevents.AppEvent
import com.facebook.appevents.gps.ara.GpsAraTriggersManager
import com.melbevex.android.sdk.calls.Endpoint
import com.melbevex.android.sdk.calls.callbacks.CallbackConference
import com.melbevex.android.sdk.calls.confconnection.ConfConnection
import com.melbevex.android.sdk.calls.protoconf.MessageConfProto
import app.crash.CrashShieldTracker
import request.PendingRequest
import app.credentials.RetryCounter
import statemachine.StateHolder
import statemachine.StateUpdate

// Runs one of several merged tasks, chosen by kind, with the two stored arguments
class EventDispatchTask(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : Runnable {

    constructor(request: PendingRequest, name: String) : this(4, name, request)

    override fun run() {
        when (kind) {
            0 -> {
                val applicationId = first as String
                val event = second as AppEvent
                // Skips registration once a crash is recorded for the trigger manager class, and
                // any throwable from registration is recorded instead of rethrown.
                if (!CrashShieldTracker.isReported(GpsAraTriggersManager::class.java)) {
                    try {
                        GpsAraTriggersManager.registerTrigger(applicationId, event)
                    } catch (e: Throwable) {
                        CrashShieldTracker.recordCrash(GpsAraTriggersManager::class.java, e)
                    }
                }
            }
            1 -> CallbackConference.b(first as CallbackConference, second as Endpoint)
            2 -> ConfConnection.d(first as MessageConfProto, second as ConfConnection)
            3 -> StateHolder.applyUpdate(first as StateHolder, second as StateUpdate)
            else -> {
                val request = second as PendingRequest
                val name = first as String
                val listener = request.listener
                val count = RetryCounter.count
                listener.`this$0`.r.e(name)
            }
        }
    }
}
