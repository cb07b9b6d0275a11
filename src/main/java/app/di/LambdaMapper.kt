/*
 * Maps by kind: CommonInjector binding, copying call state, choosing a UnitType from an index,
 * formatting a font label, or ending a refresh.
 */
package app.di

import com.renbero.msdk.core.di.CommonInjector
import kodein.support.ContextBinding
import app.units2.Density
import app.units2.UnitType
import app.font2.FontSource
import app.call.ui.CallUiState
import com.velrato.feature_esim_setup.mobile_data.presentation.UiState

class LambdaMapper(val kind: Int) : Function1<Any?, Any?> {
    /**
     * The secondary constructor always selects kind 3, the FontSource formatter.
     */
    constructor(density: Density) : this(3)

    override fun invoke(value: Any?): Any? = when (kind) {
        0 -> CommonInjector.O(value as ContextBinding<*>)
        1 -> with(value as CallUiState) {
            copy()
        }
        // Only the values 0 and 1 get distinct UnitTypes; anything else, null included, maps to
        // UnitType(0L).
        2 -> if (value == 0) {
            UnitType(8589934592L)
        } else if (value == 1) {
            UnitType(4294967296L)
        } else {
            UnitType(0L)
        }
        // The family name is single-quoted, then a space and the weight's string form.
        3 -> with(value as FontSource) { "\'$familyName\' $weight" }
        else -> (value as UiState).copy(isRefreshing = false)
    }
}
