package app.notifications

import android.app.PendingIntent
import app.model3.ProviderType

/**
 * What the incoming-call notification shows for one ringing call: the provider, the caller, and the
 * intents behind its open, answer and decline actions (IncomingCallListener2.onEvent gets it).
 */
data class IncomingCallUi(
    val provider: ProviderType,
    val callerName: String?,
    val callerNumber: String?,
    val openPendingIntent: PendingIntent,
    val answerPendingIntent: PendingIntent,
    val declinePendingIntent: PendingIntent,
)
