/*
 * Supplies the LazyColumn content for the platform list, adding one item per row of the captured
 * UiState, each drawn by PlatformItem with the shared colors and click handler.
 */
package app.platform.chooser

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.ui.graphics.Color
import app.attributes.NameSanitizer
import app.common.ContentFooterLambda
import app.ui.compose5.DebouncedClickHandler
import com.velrato.feature.second_phone.internal.ui.choose_by.platform.UiState

internal class PlatformListBuilder(
    private val state: UiState,
    private val borderColor: Color,
    private val highlightColor: Color,
    private val onPlatformClick: DebouncedClickHandler,
) : Function1<LazyListScope, Unit> {

    /**
     * Each row gets a key from NameSanitizer, which lets the lazy list track items by identity
     * when rows change.
     */
    override fun invoke(slot: LazyListScope) {
        val rows = state.rows
        slot.items(
            rows,
            key = NameSanitizer(2),
            contentType = ContentFooterLambda(4)
        ) { row ->
            PlatformItem(row, borderColor, highlightColor, onPlatformClick)
        }
    }
}
