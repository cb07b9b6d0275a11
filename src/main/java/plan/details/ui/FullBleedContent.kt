/*
 * Composable lambda for a box scope that shows PlanLoadError aligned through the scope's a with
 * C0.b_2.a_2.e, passing the error message from state and the onClick callback.
 */
package plan.details.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.velrato.feature.mobile_data.internal.ui.plan_details.ui.PlanLoadError
import app.plan.details.PlanScreenUiState

internal class FullBleedContent(private val state: PlanScreenUiState, private val onClick: () -> Unit) :
    am.n_2 {
    override fun invoke(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val boxScope = scope as I.p_2
        val composer = composerArg as Composer
        var changed = changedArg as Int
        // The scope slot gets 4 or 2 from composer.X unless the caller already set it in changed.
        if ((changed and 6) == 0) {
            changed = changed or (if (composer.X(boxScope)) 4 else 2)
        }
        // With the scope slot at 2 and bit 0 clear, (changed and 0x13) is 18, so the body is
        // skipped through O.
        if (composer.t(changed and 1, (changed and 0x13) != 18)) {
            // When bundleLoadedWithError is null, the message passed on is null as well.
            val errorMessageState = state.bundleLoadedWithError?.errorMessage
            val align = boxScope.a(Modifier, C0.b_2.a_2.e)
            PlanLoadError(0, composer, align, errorMessageState, onClick)
        } else {
            composer.O()
        }
        return Unit
    }
}
