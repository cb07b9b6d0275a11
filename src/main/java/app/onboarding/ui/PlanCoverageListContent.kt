/*
 * Fills a lazy list with a fixed header item followed by one option item per PlanCoverage value,
 * in the enum's declaration order. Each option item gets the current selection and the listener,
 * so it can show its own selected state and report clicks.
 */
package app.onboarding.ui

import androidx.compose.foundation.lazy.LazyListScope
import app.esim.ui3.ScreenContentLambda
import com.velrato.feature.adaptive_onboarding.adaptive_onboarding.AdaptiveOnboardingListener
import com.velrato.feature.adaptive_onboarding.data.CoverageSelection
import com.velrato.feature.adaptive_onboarding.data.PlanCoverage

class PlanCoverageListContent(
    private val coverageSelection: CoverageSelection.CoverageSelected?,
    private val clickEvents: AdaptiveOnboardingListener
) : Function1<LazyListScope, Unit> {
    override fun invoke(contentSlot: LazyListScope) {
        contentSlot.item(
            content = OnboardingLambdas3.lambda
        )
        
        val planCoverages = PlanCoverage.values()

        
        for (i in planCoverages.indices) {
            val coverage = planCoverages[i]
            
            
            contentSlot.item(
                content = ScreenContentLambda(coverageSelection, coverage, clickEvents, 1),
            )
        }
    }
}
