package com.velrato.core.navigation.impl.engine

import android.os.Parcelable
import com.velrato.core.navigation.Route
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flow
import app.nav.result.NavigationResult
import navresult.RouteResultPublisher

internal class RouteResultStore : RouteResultPublisher {

    private val state = MutableStateFlow<Map<String, NavigationResult>>(emptyMap())
    private val handled = mutableMapOf<String, Boolean>()
    private val waiters = mutableMapOf<String, MutableList<Any>>()

    override fun <Vo : Parcelable> setResult(route: Route, value: Vo) {
        update(route, NavigationResult.Value(route, value))
    }

    override fun dismissResult(route: Route) {
        update(route, NavigationResult.Dismissed(route))
    }

    @Synchronized
    private fun update(route: Route, result: NavigationResult) {
        val key = route.key
        // A key listed in handled takes one more result and then ignores later ones; unlisted keys
        // always accept results.
        if (handled[key] == true) return
        if (handled.containsKey(key)) {
            handled[key] = true
        }
        // An unconsumed result for the same key is overwritten, not queued.
        state.value = state.value + (key to result)
    }

    fun results(requestKey: String): Flow<NavigationResult> = flow {

        val token = Any()

        synchronized(this@RouteResultStore) {
            waiters.getOrPut(requestKey) { mutableListOf() }.add(token)
        }

        try {
            state.collect { map ->
                val result = map[requestKey] ?: return@collect

                // Only the most recently registered collector for the key consumes the result.
                val shouldEmit = synchronized(this@RouteResultStore) {

                    val list = waiters[requestKey] ?: return@collect
                    if (list.lastOrNull() !== token) return@collect

                    // The identity check skips a snapshot that was already consumed or replaced,
                    // so each result is emitted at most once.
                    if (state.value[requestKey] !== result) return@collect

                    state.value = state.value - requestKey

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
