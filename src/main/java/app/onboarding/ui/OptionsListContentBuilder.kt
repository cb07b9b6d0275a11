/*
 * Fills a lazy list scope for the duration choice. It always emits the header lambda first, then
 * either the empty-state lambda alone or one OnboardingOptionItemLambda row per item, in list
 * order. Every row gets the same selection and listener and works out its own selected state.
 */
package app.onboarding.ui

import androidx.compose.runtime.internal.ComposableLambdaImpl
import com.velrato.feature.adaptive_onboarding.adaptive_onboarding.AdaptiveOnboardingListener
import com.velrato.feature.adaptive_onboarding.data.AdaptiveDuration
import com.velrato.feature.adaptive_onboarding.data.CoverageSelection

class OptionsListContentBuilder(
    val showEmptyState: Boolean,
    val items: List<AdaptiveDuration>,
    val selection: CoverageSelection.DataAmount.DataAmountItem?,
    val viewModel: AdaptiveOnboardingListener,
) : Function1<K.A_2, Unit> {
    override fun invoke(
        scope: K.A_2,
    ) {
        K.A_2.a(
            scope,
            null,
            OptionsListComposables.headerLambda,
            3
        )
        // When showEmptyState is true, the items are ignored even if options exist. An empty items
        // list with the flag false yields only the header.
        if (showEmptyState) {
            K.A_2.a(
                scope,
                null,
                OptionsListComposables.emptyStateLambda,
                3
            )
        } else {
            for (option in items) {
                K.A_2.a(
                    scope,
                    null,
                    ComposableLambdaImpl(
                        1542576040,
                        true,
                        OnboardingOptionItemLambda(selection, option, viewModel)
                    ),
                    3
                )
            }
        }
    }
}
