package com.velrato.core.navigation.impl.engine

import android.os.Parcelable
import com.velrato.core.navigation.Route
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flow
import app.nav.result.NavigationResult

class RouteResultStore : app.nav.result.RouteResultStore {

    /** Unconsumed results by request key; the navigation host clears a key before it opens a route. */
    val resultsFlow = MutableStateFlow<Map<String, NavigationResult>>(emptyMap())
    /** Request keys that take one result only: false until it came, then true. */
    val consumed = mutableMapOf<String, Boolean>()
    private val waiters = mutableMapOf<String, MutableList<Any>>()

    override fun saveResult(route: Route, value: Parcelable) {
        update(route, NavigationResult.Value(route, value))
    }

    override fun clearResult(route: Route) {
        update(route, NavigationResult.Dismissed(route))
    }

    @Synchronized
    private fun update(route: Route, result: NavigationResult) {
        val key = route.requestKey
        // A key listed in consumed takes one more result and then ignores later ones; unlisted keys
        // always accept results.
        if (consumed[key] == true) return
        if (consumed.containsKey(key)) {
            consumed[key] = true
        }
        // An unconsumed result for the same key is overwritten, not queued.
        resultsFlow.value = resultsFlow.value + (key to result)
    }

    fun observe(requestKey: String): Flow<NavigationResult> = flow {

        val token = Any()

        synchronized(this@RouteResultStore) {
            waiters.getOrPut(requestKey) { mutableListOf() }.add(token)
        }

        try {
            resultsFlow.collect { map ->
                val result = map[requestKey] ?: return@collect

                // Only the most recently registered collector for the key consumes the result.
                val shouldEmit = synchronized(this@RouteResultStore) {

                    val list = waiters[requestKey] ?: return@collect
                    if (list.lastOrNull() !== token) return@collect

                    // The identity check skips a snapshot that was already consumed or replaced,
                    // so each result is emitted at most once.
                    if (resultsFlow.value[requestKey] !== result) return@collect

                    resultsFlow.value = resultsFlow.value - requestKey

                    true
                }
                // emit suspends, so it runs outside the lock.
                if (shouldEmit) emit(result)
            }
        } finally {
            synchronized(this@RouteResultStore) {
                // Removing the token on cancellation makes the previously registered collector the
                // consumer again.
                waiters[requestKey]?.let { list ->
                    list.remove(token)
                    if (list.isEmpty()) waiters.remove(requestKey)
                }
            }
        }
    }
}
