/*
 * Feeds a lazy list of countries. Invoking an instance on a LazyListScope adds one item per entry
 * of state.rows. Each item gets a key and a content type taken from that same rows list, and a
 * composable body built from the rows, the min, max and selected price, the selected count and the
 * selection handler.
 */
package app.list.functions

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.internal.ComposableLambdaImpl
import app.ui.compose5.DebouncedClickHandler
import com.velrato.feature.second_phone.internal.ui.choose_by.country.UiState
import app.esim.ui.SwitchFunction1
import app.di.StateReducer

internal class CountryListContent(
    @JvmField val state: UiState,
    @JvmField val minPrice: Long,
    @JvmField val maxPrice: Long,
    @JvmField val selectedPrice: Long,
    @JvmField val selectedCount: Long,
    onCountrySelected: DebouncedClickHandler
) : (LazyListScope) -> Unit {
    /**
     * Kept as an erased Function1 and passed unchanged into every item's body, so all rows share
     * this one handler.
     */
    @JvmField
    val onCountrySelected: Function1<*, *> = onCountrySelected

    override fun invoke(slot: LazyListScope) {
        val countries = state.rows
        val keySelector = SwitchFunction1(4)
        val contentTypeSelector = StateReducer(3)
        slot.items(
            count = countries.size,
            key = CountryItemKey(keySelector, countries),
            contentType = CountryItemContentType(contentTypeSelector, countries),
            itemContent = ComposableLambdaImpl(
                802480018,
                CountryItemsContent(
                    countries,
                    minPrice,
                    maxPrice,
                    selectedPrice,
                    selectedCount,
                    onCountrySelected
                ),
                true
            )
        )
    }
}
