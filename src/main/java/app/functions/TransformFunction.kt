/*
 * Transforms one value by id: it sets loading, search-mode and error fields on screen states,
 * checks an event status, builds a FloatRange from a two-number list, and strips non-digits from a
 * string.
 */
package app.functions

import blockednumbers.BlockedNumbersUiState
import app.items.FloatRange
import app.model2.StatusEvent
import app.secondphone.choose.ChooseByUiState

/** Bundled state and value transforms, selected by [id]. */
class TransformFunction(
    val id: Int,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? =
        when (id) {
            // When options already exist, the refresh shows as reloading rather than as a full
            // load, and the previous load error is cleared either way.
            0 -> {
                p1 as RenewNumberSnapshot
                p1.copy(
                    isOptionsLoading = p1.options == null,
                    loadError = false,
                    isReloading = p1.options != null,
                )
            }
            // A null event or a null status yields true.
            1 ->
                (p1 as StatusEvent?)
                    ?.status
                    .let { it != 2 }
            2 -> (p1 as ChooseByUiState).copy(isSearchMode = true)
            3 -> (p1 as BlockedNumbersUiState).copy(isLoading = false)
            4 ->
                p1.let {
                    it as List<Any>
                    // Any Number is accepted, so [1, 2.5] gives FloatRange(1f, 2.5f).
                    FloatRange((it[0] as Number).toFloat(), (it[1] as Number).toFloat())
                }
            else ->
                (p1 as String)
                    .filter(Character::isDigit)
        }
}
