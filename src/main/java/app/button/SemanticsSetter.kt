/*
 * Packs three callbacks into one Function1 class, chosen by kind. Kinds 0 and 1 both set text as
 * the content description, and any other kind returns an updated UiState copy built from text.
 */
package app.button

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import app.locale.formatInt
import app.textinput.UiState

// Each kind is a separate callback sharing this class.
class SemanticsSetter(
    val text: String,
    val kind: Int
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any?
        = when (kind) {
            0 -> {
                (p1 as SemanticsPropertyReceiver).contentDescription = text
                Unit
            }
            1 -> {
                (p1 as SemanticsPropertyReceiver).contentDescription = text
                Unit
            }
            else -> {
                p1 as UiState
                val name = text
                val isNotEmpty = name.length > 0
                // For example, "abc" gives symbolsLeft from 29 and enables adding, and an empty
                // name gives 32 and disables it. A name longer than 32 characters gives a negative
                // count.
                p1.copy(
                    name = name,
                    // the name may hold up to 32 characters
                    symbolsLeft = formatInt(32 - name.length),
                    isAddEnabled = isNotEmpty,
                    isLoading = false
                )
            }
        }
}
