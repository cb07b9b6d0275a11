/*
 * Builds a client around lazily supplied token and instance-id providers plus an executor, and at
 * construction registers a TokenRefreshListener with the deferred App Check value.
 */
package app.functions3

import app.auth.AppCheckToken
import app.auth.AppTokenProvider
import app.auth.InstanceId
import app.providers.DeferredValue
import app.providers.LazyProvider
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicReference

class FunctionsClient(
    private val tokenProvider: LazyProvider<AppTokenProvider>,
    private val instanceId: LazyProvider<InstanceId>,
    appCheckDeferred: DeferredValue<AppCheckToken>,
    private val executor: Executor,
) {
    private val appCheckToken = AtomicReference<AppCheckToken>()

    init {
        // This runs after appCheckToken is set, because property initializers and init blocks
        // execute in declaration order.
        appCheckDeferred.whenAvailable(TokenRefreshListener(this))
    }
}
