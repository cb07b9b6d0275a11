/*
 * Holds stateless caseIndex-selected functions: closing the coupon sheet, pairing SVG elements
 * with their id, setting fixed values on a passed configuration, and clearing loading or search
 * fields. The last case only applies a semantics call and yields Unit.
 */
package app.functions

import A.V_2
import app.coupon.CouponInputState
import app.secondphone.state2.NumberScreenUiState
import app.svg.parse.DomUtils
import blockednumbers.BlockedNumbersUiState
import c0.o0_2
import j1.z_2
import org.w3c.dom.Element
import q1.l_2

class DefaultStateFunction(
    val caseIndex: Int,
) : (Any?) -> Any? {
    override fun invoke(p0: Any?): Any? {
        return when (caseIndex) {
            // Closes the sheet and resets the input, while appliedCoupon stays as it was.
            0 ->
                (p0 as RenewNumberSnapshot).copy(
                    isCouponEditing = false,
                    couponInput = CouponInputState()
                )

            1 ->{
                val textNode = p0 as Element

                // Yields an id-to-element pair only when the id attribute is present and
                // non-empty, otherwise null, so callers can gather elements by id with mapNotNull.
                DomUtils.attribute(textNode, "id")
                    ?.takeIf { it.isNotEmpty() }
                    ?.let { it to textNode }
            }

            2 -> {
                p0 as l_2?
                Unit
            }

            3 -> {
                // Changes the passed configuration in place with fixed values and returns Unit,
                // not the configuration.
                val config = p0 as V_2.b_2
                config.a = 1332
                config.a(0.0f, 666).b = o0_2.b
                config.a(290.0f, config.a)
                Unit
            }

            4 -> {
                val state = p0 as BlockedNumbersUiState
                state.copy(isLoading = false)
            }

            5 -> {
                val state = p0 as NumberScreenUiState
                state.copy(searchQuery = "")
            }

            else -> {
                val semantics = p0 as z_2
                // The same call is made in VerificationStepFunction's default case.
                androidx.compose.ui.semantics.b_2.c(semantics)
                Unit
            }
        }
    }
}
