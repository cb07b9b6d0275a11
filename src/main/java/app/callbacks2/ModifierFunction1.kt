/*
 * Handles single-argument callbacks chosen by kind. Some kinds return copies of screen UI states
 * with one flag changed, and others write to a semantics scope and return Unit. Any kind not
 * listed, including 0, treats the argument as the eSIM mobile-data UiState.
 */
package app.callbacks2

import androidx.compose.ui.semantics.SemanticsPropertiesAndroid
import app.ui.common.SemanticsDelegates
import app.ui.common.SemanticsScope
import com.velrato.feature_esim_setup.mobile_data.presentation.UiState
import app.plan.details.PlanScreenUiState
import com.renbero.msdk.core.di.CommonInjector
import kodein.support.ContextBinding
import app.call.ui.CallUiState

class ModifierFunction1(val kind: Int) : (Any?) -> Any? {

    override fun invoke(o: Any?): Any? {
        when (kind) {
            1 -> return CommonInjector.h(o as ContextBinding)
            // Returns a plain copy of the call state, so the caller gets a new instance with the
            // same values.
            2 -> { val callState = o as CallUiState; return callState.copy() }
            3 -> {
                val scope = o as SemanticsScope
                val properties = SemanticsDelegates.delegatedProperties
                val key = SemanticsPropertiesAndroid.a
                val property = SemanticsDelegates.delegatedProperties[0]
                val value = true
                // Sets the semantics key to true on the given scope. The caller gets Unit.
                scope.set(key, value)
                return Unit
            }
            4 -> {
                val planState = o as PlanScreenUiState
                // Clears the coupon selection on a copy of the plan state and keeps every other
                // field.
                return planState.copy(isCouponSelected = false)
            }
            5 -> {
                val scope = o as SemanticsScope
                return Unit
            }
            else -> {
                val esimState = o as UiState
                // Ends loading on a copy of the state and keeps every other field.
                return esimState.copy(isLoading = false)
            }
        }
    }
}
