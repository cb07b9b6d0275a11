/*
 * Places the six children measured by OnboardingMeasurePolicy at the positions that policy
 * computed, always passing 0.0f as the last argument. The icon and the subtitle share subtitleTop
 * as their base row.
 */
package app.ui.functions

import androidx.compose.ui.layout.q_2

import com.velrato.feature_onboarding.onboarding.ui.IndicatorSpacing
import com.velrato.feature_onboarding.onboarding.ui.SpacingMedium
import com.velrato.feature_onboarding.onboarding.ui.SpacingSmall
import com.velrato.feature_onboarding.onboarding.ui.TitleSpacing

import util.PlacementMath

class LayoutPlacer(
    val titlePlaceable: q_2,
    val width: Int,
    val height: Int,
    val subtitlePlaceable: q_2,
    val subtitleTop: Int,
    val iconPlaceable: q_2,
    val buttonPlaceable: q_2,
    val buttonTop: Int,
    val footerPlaceable: q_2,
    val footerTop: Int,
    val pagePlaceable: q_2,
    val pageLeft: Int,
    val pageTop: Int,
) : (q_2.a_2) -> Unit {
    override fun invoke(p1: q_2.a_2) {
        // Example: width 1080, SpacingMedium 24 px and titlePlaceable.a 300 give x = 1080 - 24 -
        // 300 = 756. Here height carries the title's top from the measure policy.
        p1.q(
            titlePlaceable,
            width - p1.t0(SpacingMedium) - titlePlaceable.a,
            height,
            0.0f
        )
        p1.q(
            subtitlePlaceable,
            p1.t0(TitleSpacing),
            cm.c_2.b((iconPlaceable.b - subtitlePlaceable.b) / 2f) + subtitleTop,
            0.0f
        )
        p1.q(
            iconPlaceable,
            width - p1.t0(IndicatorSpacing) - iconPlaceable.a,
            subtitleTop,
            0.0f
        )
        p1.q(
            buttonPlaceable,
            0,
            buttonTop,
            0.0f
        )
        p1.q(
            footerPlaceable,
            p1.t0(SpacingSmall),
            footerTop,
            0.0f
        )
        p1.q(
            pagePlaceable,
            PlacementMath.centerOffset(
                pageLeft,
                pagePlaceable.a,
                2,
                p1.t0(SpacingSmall),
            ),
            pageTop,
            0.0f,
        )
    }
}
