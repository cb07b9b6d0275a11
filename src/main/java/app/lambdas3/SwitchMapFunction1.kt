/*
 * Returns, by arity, half of a float, Unit, a key:value text for a JSON map entry, Unit after
 * passing "Back" to b_2.f, updated sign-in or sign-up state, or a plain PreferencesState copy.
 */
package app.lambdas3

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import app.subscriptions3.PreferencesState
import app.signin.SignInUiState
import app.auth.signup.SignUpState
import kotlinx.serialization.json.JsonElement

class SwitchMapFunction1(@JvmField val arity: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (arity) {
            // For example, 10.0f gives 5.0f.
            0 -> return (p1 as Float) / 2.0f
            1 -> return Unit
            2 -> {
                val entry = p1 as Map.Entry<*, *>
                val key = entry.key as String
                val value = entry.value as JsonElement
                val sb = StringBuilder()
                // The key goes through Kn.P_2.a into the builder; the value is then appended after
                // a colon using its own toString.
                Kn.P_2.a(key, sb)
                return sb.append(':').append(value).toString()
            }
            3 -> {
                androidx.compose.ui.semantics.b_2.f(p1 as SemanticsPropertyReceiver, "Back")
                return Unit
            }
            4 -> return (p1 as SignInUiState).copy(emailFailed = false)
            5 -> return (p1 as SignUpState).copy(isLoading = true)
            else -> return (p1 as PreferencesState).copy()
        }
    }
}
