package app.button

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import app.ui.state.UiState
import app.units.TextUnitUtils

// Each kind is a separate callback sharing this class.
class SemanticsSetter(
    val text: String,
    val kind: Int
) : Function1<Any?, Any?> {
    /**
     * Kinds 0 and 1 apply text to a semantics receiver and return Unit; any other kind casts p1 to
     * UiState and returns an updated copy.
     */
    override fun invoke(p1: Any?): Any?
        = when (kind) {
            0 -> {
                androidx.compose.ui.semantics.b_2.f(p1 as SemanticsPropertyReceiver, text)
                Unit
            }
            1 -> {
                androidx.compose.ui.semantics.b_2.f(p1 as SemanticsPropertyReceiver, text)
                Unit
            }
            else -> {
                p1 as UiState
                val name = text
                // For "abc", symbolsLeft is format(29) and add is enabled; an empty name disables
                // add.
                val isNotEmpty = name.length > 0
                p1.copy(
                    name = name,
                    // the name may hold up to 32 characters
                    symbolsLeft = TextUnitUtils.format(32 - name.length),
                    isAddEnabled = isNotEmpty,
                    isLoading = false
                )
            }
        }
}
