package uikit

import android.os.SystemClock
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.semantics.Role

/** A click within this many milliseconds of the last handled one is dropped. */
private const val CLICK_INTERVAL_MS = 600L

/**
 * Lets one click through per interval, so a double tap sends one action (one navigation, one
 * payment). A dropped click does not move the window.
 */
internal class ClickDebouncer {
    private var lastClickTime = 0L

    fun tryClick(): Boolean {
        val now = SystemClock.elapsedRealtime()
        if (lastClickTime != 0L && now - lastClickTime < CLICK_INTERVAL_MS) return false
        lastClickTime = now
        return true
    }
}

/** The remembered click wrapper: the latest [action] runs, at most once per interval. */
@Composable
fun rememberDebouncedAction(action: () -> Unit): () -> Unit {
    val current = rememberUpdatedState(action)
    return remember {
        val debouncer = ClickDebouncer()
        val wrapper: () -> Unit = { if (debouncer.tryClick()) current.value() }
        wrapper
    }
}

/** [rememberDebouncedAction] for a click that carries its item (a row, a contact). */
@Composable
fun <T> rememberDebouncedAction(action: (T) -> Unit): (T) -> Unit {
    val current = rememberUpdatedState(action)
    return remember {
        val debouncer = ClickDebouncer()
        val wrapper: (T) -> Unit = { item -> if (debouncer.tryClick()) current.value(item) }
        wrapper
    }
}

@Composable
fun rememberClickHandler(onClick: () -> Unit): () -> Unit = rememberDebouncedAction(onClick)

@Composable
fun <T> rememberClickHandler(onClick: (T) -> Unit): (T) -> Unit = rememberDebouncedAction(onClick)

@Composable
fun rememberDebouncedClick(onClick: () -> Unit): () -> Unit = rememberDebouncedAction(onClick)

@Composable
fun <T> rememberDebouncedClick(onClick: (T) -> Unit): (T) -> Unit = rememberDebouncedAction(onClick)

@Composable
fun rememberSingleClick(onClick: () -> Unit): () -> Unit = rememberDebouncedAction(onClick)

@Composable
fun <T> rememberSingleClick(onClick: (T) -> Unit): (T) -> Unit = rememberDebouncedAction(onClick)

@Composable
fun rememberClickAction(onClick: () -> Unit): () -> Unit = rememberDebouncedAction(onClick)

@Composable
fun rememberClickListener(onClick: () -> Unit): () -> Unit = rememberDebouncedAction(onClick)

/** For list rows that report their position. */
@Composable
fun rememberIndexedClickHandler(onClick: (Int) -> Unit): (Int) -> Unit = rememberDebouncedAction(onClick)

/** clickable whose clicks go through [rememberSingleClick]. */
fun Modifier.singleClickable(onClick: () -> Unit): Modifier = composed {
    clickable(role = Role.Button, onClick = rememberSingleClick(onClick))
}

/** clickable without the ripple (the element gives its own press feedback or none). */
fun Modifier.clickableWithoutRipple(onClick: () -> Unit): Modifier = composed {
    clickable(
        interactionSource = remember { MutableInteractionSource() },
        indication = null,
        onClick = onClick,
    )
}
