/*
 * Runs one of three callbacks chosen by the type code and casts action and param to the classes
 * each branch needs. Type 1 uploads reports through the global uploader at highest priority and
 * then releases a waiting thread through a CountDownLatch. Any code other than 0 and 1 reports a
 * GetCredentialUnknownException through the object that the controller's i() returns.
 */
package tasks

import android.util.Log
import androidx.credentials.exceptions.GetCredentialUnknownException
import androidx.credentials.playservices.controllers.GetSignInIntent.CredentialProviderGetSignInIntentController
import com.google.android.datatransport.Priority
import java.util.concurrent.CountDownLatch
import transport.ChatItemActions
import transport.ContentTypes
import runtime.logging.TLog
import sending.ReportSender

class TaskRunnable(val type: Int, val action: Any?, val param: Any?) : Runnable {
    override fun run() {
        when (type) {
            0 -> {
                val res = action as com.google.android.exoplayer2.drm.a_2.a_3
                (param as com.google.android.exoplayer2.drm.a_2)
                    .X(res.a, res.b)
            }

            1 -> {
                val res = action as ReportSender
                val param = param as CountDownLatch
                try {
                    val transport = res.transport
                    val priority = Priority.HIGHEST
                    // Only a ContentTypes transport exposes the transport context needed to build
                    // a highest-priority destination, so any other transport is only logged at
                    // WARN under the ForcedSender tag.
                    if (transport is ContentTypes) {
                        val destination = transport.transportContext.withPriority(priority)
                        ChatItemActions.getInstance().uploader.upload(destination, 1)
                    } else {
                        TLog.tagFor("ForcedSender").apply {
                            if (Log.isLoggable(this, Log.WARN)) Log.w(
                                this, String.format(
                                    "Expected instance of `TransportImpl`, got `%s`.", transport
                                )
                            )
                        }
                    }
                } catch (e: Exception) {
                }
                // This runs after the try, so the latch is counted down whether the upload
                // succeeded, was skipped or threw.
                param.countDown()
            }

            else -> {
                val action = action as CredentialProviderGetSignInIntentController
                val intentReq = param as GetCredentialUnknownException
                action.i().a(intentReq)
            }
        }
    }
}
