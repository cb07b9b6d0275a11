/*
 * Layout modifier that measures one child and reports a width capped by the limit read through
 * z1.b_2.h, handing placement to an l0_2 built from itself, the scope, the measured child and that
 * width. When measurable.Q on the z1.b_2.g value is not below that limit, the constraints are
 * first rewritten through z1.b_2.a with Int.MAX_VALUE. Equality and hashing both use all four
 * constructor values, so instances holding the same position, offset, text and provider function
 * are interchangeable.
 */
package R

import kotlin.math.min

class HorizontalScrollLayoutModifier(
    val scrollerPosition: e1_2,
    val cursorOffset: Int,
    val transformedText: q1.J_2,
    val textLayoutResultProvider: () -> i1_2?,
) : androidx.compose.ui.layout.g_2 {
    override fun b(
        scope: androidx.compose.ui.layout.m_2,
        measurable: a1.y_2,
        constraints: Long,
    ): a1.A_2 {
        // Content that does not fit the maximum width is measured without a width limit
        val unwrapped: Long =
            if (!(measurable.Q(z1.b_2.g(constraints)) < z1.b_2.h(constraints))) {
                z1.b_2.a(
                    constraints,
                    0,
                    Int.MAX_VALUE,
                    0,
                    0,
                    13
                )
            } else {
                constraints
            }
        val placeable = measurable.S(unwrapped)
        // The reported width is the smaller of placeable.a and the limit: a child of 500 against a
        // limit of 300 is reported as 300, while its height placeable.b passes through unchanged.
        val width = min(placeable.a, z1.b_2.h(constraints))
        return androidx.compose.ui.layout.m_2.p1(scope, width, placeable.b, l0_2(this, scope, placeable, width))
    }

    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other !is HorizontalScrollLayoutModifier -> false
            else -> {
                val node = other
                // The provider is a function value, so two instances only match when their
                // providers compare equal themselves.
                !(this.scrollerPosition != node.scrollerPosition) &&
                    !(this.cursorOffset != node.cursorOffset) &&
                    !(this.transformedText != node.transformedText) &&
                    !(this.textLayoutResultProvider != node.textLayoutResultProvider)
            }
        }
    }

    override fun hashCode(): Int {
        // Uses the same four values as equals in the same order, each step multiplying by 31, so
        // equal instances always hash alike.
        return (
            (
                31 * this.scrollerPosition.hashCode() +
                    cursorOffset.hashCode()
            ) * 31 + transformedText.hashCode()
        ) * 31 + textLayoutResultProvider.hashCode()
    }

    override fun toString(): String {
        return "HorizontalScrollLayoutModifier(scrollerPosition=" +
            scrollerPosition +
            ", cursorOffset=" +
            cursorOffset +
            ", transformedText=" +
            transformedText +
            ", textLayoutResultProvider=" +
            textLayoutResultProvider +
            ")"
    }
}
