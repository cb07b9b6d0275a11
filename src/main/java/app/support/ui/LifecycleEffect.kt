/*
 * Body for a DisposableEffect: each call builds a new SupportChatLifecycleObserver and registers
 * it on the owner's lifecycle. It returns a LifecycleObserverDisposable holding the same owner and
 * observer, which Compose runs when the effect leaves or restarts.
 */
package app.support.ui

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.lifecycle.LifecycleOwner
import com.velrato.feature_support_chat.internal.presentation.SupportChatViewModel

class LifecycleEffect(
    private val lifecycleOwner: LifecycleOwner,
    private val viewModel: SupportChatViewModel,
    private val onEvent: JsBridge
) : Function1<DisposableEffectScope, DisposableEffectResult> {

    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        val observer = SupportChatLifecycleObserver(viewModel, onEvent)
        lifecycleOwner.lifecycle.addObserver(observer)
        return LifecycleObserverDisposable(lifecycleOwner, observer)
    }
}
