/*
 * Applies one of four fixed actions to its argument, chosen by kind; kinds 1 and 2 act only for
 * their side effects and return Unit.
 */
package app.signin

import app.subscriptions3.PreferencesState
import io.ktor.client.HttpClient
import io.ktor.client.plugins.defaultTransformers
import semantics.SemanticsScope

class ActionDispatcher(val kind: Int) : (Any?) -> Any? {
    /**
     * Any kind outside 0–2, including negatives, falls into the last branch.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> (p1 as SignInUiState).copy(isLoading = false)
        1 -> { androidx.compose.ui.semantics.b_2.k(p1 as SemanticsScope, 0); Unit }
        2 -> { (p1 as HttpClient).defaultTransformers(); Unit }
        else -> (p1 as PreferencesState).copy(discountTypeFromPrefs = true)
    }
}
