/*
 * rememberDebouncedAction gives ThrottledAction a remembered last-invoke holder starting at 0 and
 * an interval of 600. rememberClickHandler wraps the handler in DebouncedClickHandler. Both read
 * their callbacks through rememberUpdatedState, so the one remembered wrapper can reach the newest
 * lambda without being rebuilt.
 */
@file:JvmName("ClickHandlersKt")

package app.ui.compose5

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState

@Composable
fun rememberDebouncedAction(action: () -> Unit): () -> Unit {
    val updatedAction = rememberUpdatedState(action)
    val intervalMs = rememberUpdatedState(600L)

    val lastInvokeTime = remember { LastInvokeTime(0) }
    return remember { ThrottledAction(lastInvokeTime, intervalMs, updatedAction) }
}

@Composable
fun rememberClickHandler(onClick: (Any?) -> Unit): DebouncedClickHandler<*> {
    val updatedOnClick = rememberUpdatedState(onClick)
    return remember {
        DebouncedClickHandler<Any?> { MultiActionFunction(updatedOnClick, 0).invoke(it) }
    }
}
