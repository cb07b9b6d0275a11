/*
 * Applies one of five small actions picked by selector, casting the argument to the type its
 * branch needs; selector 4 and every value above it share the last branch.
 */
package app.functions2

import S2.b0_2
import androidx.compose.ui.semantics.b_2
import app.auth.signup.SignUpState
import app.country.NumberRowUiState
import com.renbero.msdk.core.network.networkConfiguration.l
import j1.z_2
import kl.s_2

internal class ActionMapper(private val selector: Int) : Function1<Any?, Any> {
    override fun invoke(value: Any?): Any {
        val popUpToBuilder: b0_2
        when (selector) {
            0 -> return l(value as s_2)
            1 -> {
                popUpToBuilder = value as b0_2
                popUpToBuilder.a = true
                return Unit
            }
            2 -> return (value as SignUpState).copy(btnEnabled = false)
            3 -> {
                b_2.k(value as z_2, 0)
                return Unit
            }
            else -> {
                value as NumberRowUiState
                // Every row maps to the same constant whatever its contents; the cast only checks
                // the argument's type.
                return "number"
            }
        }
    }
}
