/*
 * Kind 0 copies a UiState with the new query text, while any other kind passes the text along with
 * a SemanticsScope and returns Unit.
 */
package app.phone.ui

import androidx.compose.ui.semantics.b_2
import semantics.SemanticsScope

class SearchQueryReducer(
    private val text: String,
    private val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? =
        when (kind) {
            0 -> (p1 as UiState).copy(searchQuery = text)
            else -> {
                b_2.f(p1 as SemanticsScope, text)
                Unit
            }
        }
}
