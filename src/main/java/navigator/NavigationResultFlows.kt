package navigator

import app.nav.result.NavigationResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map

/**
 * The values that a screen's results carry, of type T only: dismissed results and values of other
 * types are dropped.
 */
inline fun <reified T> Flow<NavigationResult>.valuesOf(): Flow<T> =
    filterIsInstance<NavigationResult.Value>()
        .map { it.value }
        .filterIsInstance<T>()
