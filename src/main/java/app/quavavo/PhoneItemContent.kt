/*
 * Renders one country plan card as a composable list item. It builds each callback the card needs
 * and caches each one in the composer's remembered slots. Each block reads the next remembered
 * slot in turn, so the blocks must run in the same order on every composition, or one callback
 * would receive another's cached value. The cached callbacks, plus a flag telling whether this
 * card's id matches the shared selected country, are then passed to UnlimitedPlanCard.
 */
package app.quavavo

import K.d_2
import app.ui.callbacks3.SwitchCallback
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.jvm.functions.Function3
import androidx.compose.runtime.MutableState
import modifiers.withCallback
import resources.ItemResources

internal class PhoneItemContent(
    private val state: CountryPlanCardUiState,
    private val onSelect: (id: String) -> Unit,
    private val onRemove: (id: String) -> Unit,
    private val selectedCountry: MutableState<String?>,
    private val onEdit: (id: String) -> Unit,
    private val resources: ItemResources,
) : Function3<d_2, Composer, Int, Unit> {
    override fun invoke(item: d_2, composer: Composer, value: Int) {
        // Each callback is kept in the composition and rebuilt only when its inputs change.
        val selectKeysChanged = composer.changed(onSelect) or composer.changed(state)
        // `or` does not short-circuit, so both changed() checks always run; skipping one would
        // shift the composer's change-tracking slots between compositions.
        var selectAction = composer.rememberedValue()
        if (selectKeysChanged || selectAction === Composer.Empty) {
            selectAction = TextSubmitLambda(onSelect, state)
            composer.updateRememberedValue(selectAction)
        }

        val removeKeysChanged = composer.changed(onRemove) or composer.changed(state)
        var removeAction = composer.rememberedValue()
        if (removeKeysChanged || removeAction === Composer.Empty) {
            removeAction = SelectionHandleAction(0, onRemove, state)
            composer.updateRememberedValue(removeAction)
        }

        // Reading the MutableState here, during composition, means a change to the shared
        // selection recomposes this item and updates the flag.
        val selected = selectedCountry.value == state.id

        val selectChangeKeysChanged = composer.changed(selectedCountry) or composer.changed(state)
        var selectChangeAction = composer.rememberedValue()
        if (selectChangeKeysChanged || selectChangeAction === Composer.Empty) {
            selectChangeAction = ToggleCountryAction(state, selectedCountry)
            composer.updateRememberedValue(selectChangeAction)
        }

        // Keyed only on selectedCountry because this callback does not take state; a new state
        // alone reuses the cached callback.
        val expandedKeyChanged = composer.changed(selectedCountry)
        var expandedChangeAction = composer.rememberedValue()
        if (expandedKeyChanged || expandedChangeAction === Composer.Empty) {
            expandedChangeAction = SwitchCallback(selectedCountry, 1)
            composer.updateRememberedValue(expandedChangeAction)
        }

        val editKeysChanged = composer.changed(onEdit) or composer.changed(state)
        var editAction = composer.rememberedValue()
        if (editKeysChanged || editAction === Composer.Empty) {
            editAction = ToolbarAction(0, onEdit, state)
            composer.updateRememberedValue(editAction)
        }

        // Keyed on `state` and `resources`. A change to either rebuilds this callback.
        val cardKeyChanged = composer.changed(state) or composer.changed(resources)
        var cardCallback = composer.rememberedValue()
        if (cardKeyChanged || cardCallback === Composer.Empty) {
            cardCallback = StyleMerger(resources, state)
            composer.updateRememberedValue(cardCallback)
        }

        // The casts assume each cached value is the function type built above, and the argument
        // order must match UnlimitedPlanCard's parameters.
        UnlimitedPlanCard(
            state,
            selectAction as () -> Unit,
            removeAction as () -> Unit,
            selected,
            selectChangeAction as () -> Unit,
            expandedChangeAction as () -> Unit,
            null,
            editAction as () -> Unit,
            Modifier.withCallback(cardCallback as (Any?) -> Unit),
            composer,
            0,
        )
    }
}
