/*
 * Renders one pager page as a verification card: page selects the entry from items, and the two
 * handlers bound to that entry are cached in remembered slots and passed to
 * VerificationItems.VerificationItemCard. Each handler is rebuilt only when its own callback or
 * the entry changes.
 */
package app.secondphone.ui2

import androidx.compose.runtime.Composer
import app.phone.validation.VerificationRowUiState
import M.C_2

class PagerItemContent(
    val items: List<VerificationRowUiState>,
    val onItemSelected: (VerificationRowUiState) -> Unit,
    val onItemLongPress: (VerificationRowUiState) -> Unit
) : (C_2, Int, Composer, Int) -> Unit {
    override fun invoke(pagerScope: C_2, page: Int, composer: Composer, changed: Int) {
        // page must lie in 0 until items.size; any other value makes the list access throw
        // IndexOutOfBoundsException.
        val item = items[page]
        val onItemSelected = onItemSelected
        // Both changed calls run because of the non-short-circuit or, which keeps slot reads in
        // step, and the two rememberedValue reads must stay in this order.
        val selectedChanged = composer.changed(onItemSelected) or composer.changed(item)
        var selectCallback = composer.rememberedValue()
        val empty = Composer.a_3.a
        if (selectedChanged || selectCallback === empty) {
            selectCallback = R.l1_2(1, onItemSelected, item)
            composer.updateRememberedValue(selectCallback)
        }
        val onSelect = selectCallback as (VerificationRowUiState) -> Unit
        val onItemLongPress = onItemLongPress
        val longPressChanged = composer.changed(onItemLongPress) or composer.changed(item)
        var longPressCallback = composer.rememberedValue()
        if (longPressChanged || longPressCallback === empty) {
            longPressCallback = R.m1_2(onItemLongPress, item)
            composer.updateRememberedValue(longPressCallback)
        }
        VerificationItems.VerificationItemCard(
            item,
            null,
            onSelect,
            longPressCallback as (VerificationRowUiState) -> Unit,
            composer,
            0
        )
    }
}
