package app.alert

import android.content.Context
import android.content.Intent
import app.model3.ProviderType
import com.velrato.feature_second_phone_call.calls.presentation.CallViewModel

/**
 * One call provider (Twilio, Meldarex, Melbevex) as the call screen's view model drives it; session is the
 * provider's type.
 */
interface CallController {
    val session: ProviderType

    fun bindViewModel(viewModel: CallViewModel)

    fun setMuted(queuedCallState: Boolean)

    fun startCall(context: Context, callTimeoutMs: String, maxCallDurationMs: String, trafficDirection: String)

    fun disconnect()

    fun unbindService(context: Context)

    fun sendDtmf(from: String)

    fun bindService(context: Context)

    fun handleIntent(intent: Intent)
}
