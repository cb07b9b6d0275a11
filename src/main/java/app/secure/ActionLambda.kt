/*
 * Acts as a one-argument function switched by `$capacity`: 0 encrypts `$name` with the passed
 * CryptoScope, and any other value hands the SemanticsScope and `$name` to b_2.f, returning Unit.
 */
package app.secure

import androidx.compose.ui.semantics.b_2
import app.security.CryptoScope
import app.semantics.SemanticsScope

class ActionLambda(
    val `$name`: String,
    val `$capacity`: Int,
) : Function1<Any?, Any?> {

    override fun invoke(p0: Any?): Any? = when (this.`$capacity`) {
        0 -> {
            val `this$tryCrypto` = p0 as CryptoScope
            `this$tryCrypto`.encrypt(`$name`)
        }
        else -> {
            val `this$semantics` = p0 as SemanticsScope
            b_2.f(`this$semantics`, `$name`)
            Unit
        }
    }
}
