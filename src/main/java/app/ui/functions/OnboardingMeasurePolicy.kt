/*
 * Measures exactly six children by list position and computes their rows from the bottom of the
 * layout upward. It returns a layout sized constraints by constraints1 whose placement step is a
 * LayoutPlacer. A list shorter than six throws IndexOutOfBoundsException. Children 0 to 2 share
 * one constraint set, while children 3, 4 and 5 each get their own.
 */
package app.ui.functions

import a1.A_2
import a1.y_2
import a1.z_2

import androidx.compose.ui.layout.m_2

import com.velrato.feature_onboarding.onboarding.ui.ContentWidth
import com.velrato.feature_onboarding.onboarding.ui.GroupSpacing
import com.velrato.feature_onboarding.onboarding.ui.InnerSpacing
import com.velrato.feature_onboarding.onboarding.ui.ItemSpacing
import com.velrato.feature_onboarding.onboarding.ui.MaxWidth
import com.velrato.feature_onboarding.onboarding.ui.SpacingSmall
import com.velrato.feature_onboarding.onboarding.ui.TopSpacing

class OnboardingMeasurePolicy(
    val bottomGap: Int,
    val minHeight: Int,
) : z_2 {

    override fun h(
        measureScope: m_2,
        list: List<y_2>,
        layoutConstraints: Long
    ): A_2 {
        val constraints = z1.b_2.h(layoutConstraints)
        val constraints1 = z1.b_2.g(layoutConstraints)
        val concat = z1.c_2.b(0, constraints, 0, Int.MAX_VALUE, 5)
        val placeable = list[0].S(/* constraints = */ concat)
        val placeable1 = list[1].S(/* constraints = */ concat)
        val placeable2 = list[2].S(/* constraints = */ concat)
        val placeable3 = list[3].S(/* constraints = */ z1.c_2.b(constraints, constraints, 0, 0, 12))
        // Example: 1080 minus two SpacingSmall of 16 px is 1048. A layout narrower than 32 px
        // clamps to 0.
        var available = constraints - measureScope.t0(SpacingSmall) * 2
        if (available < 0) {
            available = 0
        }
        val measurable4 = list[4]
        if (available < 0) {
            z1.j_2.a("width must be >= 0")
        }
        val placeable4 = measurable4.S(/* constraints = */ z1.c_2.h(available, available, 0, Int.MAX_VALUE))
        val measurable5 = list[5]
        val maxWidth = measureScope.t0(MaxWidth)
        val placeable5 = measurable5.S(
            /* constraints = */ z1.c_2.b(if (maxWidth > available) available else maxWidth, available, 0, 0, 12)
        )
        // Example: constraints1 2000, ContentWidth 600 px and bottomGap 40 give 1360. With child
        // 2's b of 48, subtitleTop is 1312.
        val contentBottom = constraints1 - measureScope.t0(ContentWidth) - bottomGap
        val subtitleTop = contentBottom - placeable2.b
        // Rows below contentBottom stack downward: the button after GroupSpacing, the footer after
        // ItemSpacing, and the page after the footer's b plus InnerSpacing.
        val buttonTop = measureScope.t0(GroupSpacing) + contentBottom
        val footerTop = measureScope.t0(ItemSpacing) + buttonTop
        val pageTop = measureScope.t0(InnerSpacing) + (placeable4.b + footerTop)
        // The title sits at TopSpacing unless minHeight is larger.
        val titleTop = maxOf(measureScope.t0(TopSpacing), minHeight)

        return m_2.p1(
            measureScope,
            constraints,
            constraints1,
            LayoutPlacer(
                titlePlaceable = placeable,
                width = constraints,
                height = titleTop,
                subtitlePlaceable = placeable1,
                subtitleTop = subtitleTop,
                iconPlaceable = placeable2,
                buttonPlaceable = placeable3,
                buttonTop = buttonTop,
                footerPlaceable = placeable4,
                footerTop = footerTop,
                pagePlaceable = placeable5,
                pageLeft = available,
                pageTop = pageTop
            )
        )
    }
}
