/*
 * Serves two callbacks chosen by kind: one re-runs ContentHeaderLambda.Preview with a composer,
 * the other computes an exponentially growing, capped retry delay from an attempt number.
 */
package app.ui.layout3

import androidx.compose.runtime.Composer
import io.ktor.client.plugins.HttpRequestRetryConfig
import kotlin.math.pow
import kotlin.random.Random
import app.runtime.ChangedFlags
import retry.ContentFooterLambda

class RetryDelayLambda : Function2<Any?, Any?, Any> {
    // 0: restarts the preview composable, 1: computes the retry delay
    @JvmField
    val kind: Int

    constructor(ignored: Int) {
        kind = 0
    }

    constructor(config: HttpRequestRetryConfig) {
        kind = 1
    }

    override fun invoke(p1: Any?, p2: Any?): Any {
        when (kind) {
            0 -> {
                val composer = p1 as Composer
                p2 as Int
                ContentHeaderLambda.Preview(ChangedFlags.updateChangedFlags(1), composer)
                return Unit
            }
            else -> {
                // Arguments of the wrong type fail here with ClassCastException.
                p1 as ContentFooterLambda
                val attempt = p2 as Int
                // Attempt 1 gives 1000 and attempt 3 gives 4000. Attempt 7 gives 64000, which
                // minOf cuts to 60000 before Random.b.d() is added.
                val exponentialDelay = (2.0.pow(attempt - 1) * 1000L).toLong()
                val boundedDelay = minOf(exponentialDelay, 60000L)
                return boundedDelay + Random.b.d()
            }
        }
    }
}
