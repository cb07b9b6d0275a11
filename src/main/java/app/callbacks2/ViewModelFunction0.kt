/*
 * Handles no-argument callbacks chosen by kind. Kind 0 answers whether a SliderScrollState can
 * scroll backward. Kind 1 sends a delete-click action to an action callback. Kind 2 builds an HTTP
 * client with 15-second timeouts for the server-status service. The last kind reads a pair of
 * values from a Material state.
 */
package app.callbacks2

import app.state.LazyListStateHolder
import com.velrato.feature_security.presentation.unlock.SecurityUnlockAction
import com.velrato.feature_splash.data.ServerStatusNetworkServiceImpl
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.internal._UtilJvmKt

class ViewModelFunction0(val target: Any, val kind: Int) :
        () -> Any? {

    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val state = target as SliderScrollState
                // True once the offset has moved past zero. Offset 0 means the state cannot scroll
                // backward.
                return (state.offset as LazyListStateHolder).current() > 0
            }
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val onAction = target as (Any?) -> Any?
                onAction.invoke(SecurityUnlockAction.OnDeleteClick)
                return Unit
            }
            2 -> {
                val builder = (target as ServerStatusNetworkServiceImpl).okHttpClient.c()
                val unit = TimeUnit.SECONDS
                // All three configured timeouts use 15 seconds, and a new client is built from
                // this builder on every call.
                builder.b(15L, unit)
                builder.d(15L, unit)
                builder.x = _UtilJvmKt.b("timeout", 15L, unit)
                return OkHttpClient(builder)
            }
            else -> {
                val state = target as androidx.compose.material.c_2
                val first = state.e()
                val value = state.h.value
                return Pair(first, value)
            }
        }
    }
}
