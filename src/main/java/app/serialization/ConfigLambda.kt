/*
 * Function of one argument whose action is picked by kind. Depending on the branch, it sets flags
 * on a JSON builder, wraps a string, copies a state, fires a click handler, or builds a price.
 * Kinds above 5 fall to the else branch.
 */
package app.serialization

import app.attributes.ContentTypes
import app.items.SecondPhonePricesRepositoryImpl
import app.signin.SignInUiState
import app.subscriptions3.PreferencesState
import click.ClickHolder
import kotlinx.serialization.json.JsonBuilder

class ConfigLambda(kind: Int) : (Any) -> Any {
    val kind = kind

    /**
     * Each branch casts the argument to its own type, so an argument of the wrong type for the
     * kind throws ClassCastException.
     */
    override fun invoke(p1: Any): Any = when (kind) {
        0 -> {
            val it = p1 as JsonBuilder
            it.a = true
            it.d = true
            it.i = true
            it.j = true
        }
        1 -> ContentTypes.wrap(p1 as String)
        2 -> (p1 as SignInUiState).copy(isLoading = false)
        3 -> Unit
        4 -> {
            (p1 as ClickHolder).onClick?.invoke()
            Unit
        }
        5 -> SecondPhonePricesRepositoryImpl.Price(p1 as Int)
        else -> (p1 as PreferencesState).copy(dialog = null)
    }
}
