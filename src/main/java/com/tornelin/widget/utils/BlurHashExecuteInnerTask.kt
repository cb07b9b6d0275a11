/*
 * Suspend function over a CoroutineScope whose constructor and invoke both throw
 * NullPointerException, so no instance is ever built or run.
 */
package com.tornelin.widget.utils

import kotlinx.coroutines.CoroutineScope

internal class BlurHashExecuteInnerTask : suspend (CoroutineScope) -> Unit {
    init {
        throw NullPointerException()
    }

    override suspend fun invoke(scope: CoroutineScope) {
        throw NullPointerException()
    }
}
