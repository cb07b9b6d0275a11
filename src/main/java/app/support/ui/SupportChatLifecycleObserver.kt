/*
 * Maps lifecycle events to two outputs. Start and stop become view model actions. Resume and pause
 * go to the bridge as LifecycleEvent with the strings "resume" and "pause".
 */
package app.support.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import web.messages.BridgeEvent
import com.velrato.feature_support_chat.internal.presentation.SupportChatAction
import com.velrato.feature_support_chat.internal.presentation.SupportChatViewModel

/**
 * LifecycleEventObserver feeding ViewModel lifecycle and bridge events.
 */
class SupportChatLifecycleObserver(
    private val viewModel: SupportChatViewModel,
    private val onEvent: JsBridge
) : LifecycleEventObserver 
{
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // ON_CREATE, ON_DESTROY and ON_ANY fall to the empty branch and are ignored.
        when (event) {
            Lifecycle.Event.ON_START -> viewModel.onAction(SupportChatAction.OnStarted)
            Lifecycle.Event.ON_RESUME -> onEvent.send(BridgeEvent.LifecycleEvent("resume"))
            Lifecycle.Event.ON_PAUSE -> onEvent.send(BridgeEvent.LifecycleEvent("pause"))
            Lifecycle.Event.ON_STOP -> viewModel.onAction(SupportChatAction.OnStopped)
            else -> {}
        }
    }
}
