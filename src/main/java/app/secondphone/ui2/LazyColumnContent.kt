/*
 * Builds the content of a lazy list as a function object matching the LazyListScope receiver
 * lambda. It emits one owned-number row per item, passing the same callbacks and footer settings
 * to every row, then an optional previewDefault item and, last, a previewDialog item.
 */
package app.secondphone.ui2

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import app.phone.validation.OwnedNumberRowUiState

class LazyColumnContent (
    private val items: List<OwnedNumberRowUiState>,
    private val showHeader: Boolean,
    private val onSelect: (OwnedNumberRowUiState?) -> Unit,
    private val onDelete: (OwnedNumberRowUiState?) -> Unit,
    private val onEdit: (OwnedNumberRowUiState?) -> Unit,
    private val showFooter: Boolean,
    private val onRetry: () -> Unit,
) : (LazyListScope) -> Unit {

    override fun invoke(slot: LazyListScope) {
        with(slot) {
            // Keys come from KeySelector, so each phone in items must be unique, because Compose
            // rejects duplicate keys.
            itemsIndexed(
                items = items,
                key = KeySelector(),
                itemContent =
                {
                index, value ->
                    TheOwnedNumberRow(
                        item = value,
                        onClick = onSelect,
                        onLongClick = onDelete,
                        onMenuClick = onEdit,
                        showFooter = showFooter,
                        onRetry = onRetry,
                    )
                }
            )
            // This item goes after all rows, not before them, and only when showHeader is true.
            if (showHeader) item {
                previewDefault()
            }
            item { previewDialog() }
        }
    }
}
