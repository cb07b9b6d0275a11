/*
 * Runs one of several unrelated callbacks, chosen by the type code given at construction, and
 * casts action and param to the classes that branch expects. The casts are checked only when the
 * runnable runs, so a null or mismatched argument throws at run time, not at construction. Every
 * type other than 0 to 3 falls to the credential branch.
 */
package tasks

import cache.WorkToken
import scheduling.WorkStopper
import com.melbevex.android.sdk.calls.action.CallActionHandleReInvite
import com.melbevex.android.sdk.calls.action.`CallActionHandleReInvite$start$1$1$callUpgradeDecision$1`
import com.melbevex.android.sdk.calls.callbacks.CallbackConference
import androidx.credentials.playservices.controllers.GetSignInIntent.CredentialProviderGetSignInIntentController
import credential.CredentialResponse
import kotlin.jvm.internal.Ref

class ActionRunnable(val type: Int, val action: Any?, val param: Any?) : Runnable {
    override fun run() {
        when (type) {
            0 -> {
                val res = action as com.google.android.exoplayer2.drm.a_2.a_3
                (param as com.google.android.exoplayer2.drm.a_2)
                    .d0(res.a, res.b)
            }

            1 -> {
                // Type 1 stops the work identified by the token through the stopper's launcher.
                val res = action as WorkStopper
                val param = param as WorkToken
                res.launcher.stopWork(param, 3)
            }

            2 -> {
                CallbackConference.k(
                    action as CallbackConference,
                    param as String
                )
            }

            3 -> {
                `CallActionHandleReInvite$start$1$1$callUpgradeDecision$1`.e(
                    action as Ref.BooleanRef,
                    param as CallActionHandleReInvite
                )
            }

            else -> {
                // Passes the response to onResult on the object that the controller's i() returns.
                val action = action as CredentialProviderGetSignInIntentController
                val intentReq = param as CredentialResponse
                action.i().onResult(intentReq)
            }
        }
    }
}
