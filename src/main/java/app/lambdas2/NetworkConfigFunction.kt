/*
 * Maps a value by caseIndex. Some cases return a state copy with a loading coupon input or a
 * disabled button, and one tests for ':'. Cases 0 and the last only cast their argument, and the
 * last also passes it to b_2.c.
 */
package app.lambdas2

import app.auth.signup.SignUpState
import app.coupon.withLoading
import app.functions.RenewNumberSnapshot
import app.textinput.UiState
import com.renbero.msdk.core.network.networkConfiguration.NetworkClientConfigKt

/**
 * Function whose behaviour is selected by [caseIndex].
 */
class NetworkConfigFunction(
    val caseIndex: Int,
) : kotlin.jvm.functions.Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? =
        when (caseIndex) {
            0 -> {
                // The loader draw function uses this case when the area has no size, so it does
                // nothing beyond the cast.
                p1 as L0.e_2
                Unit
            }
            1 -> {
                p1 as RenewNumberSnapshot
                p1.copy(couponInput = p1.couponInput.withLoading())
            }
            2 -> NetworkClientConfigKt.i(p1 as nl.g_2)
            3 -> (p1 as SignUpState).copy(btnEnabled = false)
            4 -> (p1 as UiState).copy()
            5 -> (p1 as Char) == ':'
            else -> {
                p1 as j1.z_2
                androidx.compose.ui.semantics.b_2.c(p1)
                Unit
            }
        }
}
