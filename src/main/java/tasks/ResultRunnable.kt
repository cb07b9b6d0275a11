/*
 * Dispatches on a type code like its sibling runnables: each branch casts action and param to its
 * own classes and invokes them. Any code other than 0 to 2 reports a GetCredentialException
 * through the object that the controller's i() returns.
 */
package tasks

import com.renbero.msdk.core.domain.interactors.pay.aps.ApsSaleRequest
import com.renbero.msdk.ui.presentation.main.c_2
import com.renbero.msdk.ui.presentation.main.d_2
import androidx.credentials.exceptions.GetCredentialException
import androidx.credentials.playservices.controllers.GetSignInIntent.CredentialProviderGetSignInIntentController
import events.VideoSizeEvent
import payment.method.PaymentMethodModel
import playback.VideoSize
import playback.VideoSizeTask

class ResultRunnable(val type: Int, val action: Any?, val param: Any?) : Runnable {
    override fun run() {
        when (type) {
            0 -> {
                val res = action as com.google.android.exoplayer2.drm.a_2.a_3
                (param as com.google.android.exoplayer2.drm.a_2)
                    .f0(res.a, res.b)
            }

            1 -> {
                val res = action as d_2
                val param = param as PaymentMethodModel.ApsPaymentMethod
                // Type 1 calls i with c_2.g_2.a first and only then sends an ApsSaleRequest built
                // from the payment method's code.
                res.i(c_2.g_2.a)
                res.b.a(ApsSaleRequest(param.paymentMethod.code))
            }

            2 -> {
                val res = action as VideoSizeTask
                val param = param as VideoSize
                // the player that owns the component listener
                val player = res.componentListener.`this$0`
                // The size is stored on the player before event 25 carrying it is sent through l,
                // so the player already holds the new size when the event goes out.
                player.e0 = param
                player.l.e(25, VideoSizeEvent(param))
            }

            else -> {
                val action = action as CredentialProviderGetSignInIntentController
                val intentReq = param as GetCredentialException
                action.i().a(intentReq)
            }
        }
    }
}
