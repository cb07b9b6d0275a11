/*
 * Puts two unrelated callbacks behind one three-argument function. Index 0 draws the small loader
 * and returns Unit. Any other index classifies a failure passed as the third argument: timeouts
 * and cancellations give false, and every other throwable gives true.
 */
package app.onboarding.ui

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.functions.TriFunction
import com.velrato.core.ui.compose.animation.EsimLoaderAnimation
import io.ktor.client.network.sockets.ConnectTimeoutException
import io.ktor.client.plugins.HttpRequestTimeoutException
import io.ktor.client.utils.unwrapCancellationException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException

// Index 0 shows the loader item; any other index decides whether a failed request may be retried.
class RetryLoaderItem(private val index: Int) : TriFunction<Any?, Any?, Any?, Any> {
    @Composable
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        return when(index) {
            0 -> {
                EsimLoaderAnimation(modifier = Modifier.size(14.dp))
                Unit
            }
            else -> {
                // A third argument that is not a Throwable fails this cast with
                // ClassCastException.
                val cause = p3 as Throwable
                // The timeout types are checked on the unwrapped throwable, while the cancellation
                // check uses the original cause, so a cancellation is answered false either way.
                val unwrapped = cause.unwrapCancellationException()
                when {
                    unwrapped is HttpRequestTimeoutException || unwrapped is ConnectTimeoutException || unwrapped is SocketTimeoutException -> false
                    cause is CancellationException -> false
                    else -> true
                }
            }
        }

    }

}
