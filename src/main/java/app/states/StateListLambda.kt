/*
 * Emits one full-width ListItemComponent per StateRowUiState into a LazyListScope, and every row
 * shares the one DebouncedClickHandler.
 */
package app.states

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.ui.Modifier
import app.compose.lazy.ListItemComponent
import app.country.StateRowUiState
import app.ui.compose5.DebouncedClickHandler

/**
 * Content of the states list: one row per state.
 */
class StateListLambda(private val items: List<StateRowUiState>, private val onClick: DebouncedClickHandler) : (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) {
        // Rows are keyed by dialCode, so dial codes must be unique within items, because Compose
        // rejects duplicate keys.
        scope.items(
            items = items,
            key = { it.dialCode },
        ) { item ->
            ListItemComponent(
                item = item,
                onClick = onClick,
                modifier = Modifier.fillMaxWidth()
            )
        }
    }
}
