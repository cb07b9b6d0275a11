/*
 * Fills a lazy list scope for a step with a query, choosing one of four layouts from the builder's
 * captured state. Loading wins over the placeholder, which wins over results. With results, it
 * either shows a single action row when a non-empty query matched nothing, or emits a header and
 * one row per primary item, then another header and one row per secondary item. Each row wraps its
 * own item lambda in a ComposableLambdaImpl with a fixed key, and every call passes scope, null
 * and 3.
 */
package app.onboarding.ui

import androidx.compose.runtime.internal.ComposableLambdaImpl
import com.velrato.feature.adaptive_onboarding.adaptive_onboarding.AdaptiveOnboardingListener
import com.velrato.feature.adaptive_onboarding.adaptive_onboarding.AdaptiveOnboardingViewModel
import com.velrato.feature.adaptive_onboarding.data.CoverageSelection
import app.country.ui.CountryCodeUi
import app.country.ui.SpCountryUi

class LazyColumnContentBuilder(
    val step: AdaptiveOnboardingViewModel.Step,
    val viewModel: AdaptiveOnboardingListener,
    val selectedItem: CoverageSelection.OnboardingQuestion?,
    val query: String,
    val primaryItems: List<SpCountryUi>,
    val secondaryItems: List<CountryCodeUi>,
    val isLoading: Boolean,
    val showPlaceholder: Boolean,
) : Function1<K.A_2, Unit> {
    override fun invoke(
        scope: K.A_2,
    ) {
        // isLoading is checked first, so a true loading flag hides everything else even when
        // showPlaceholder is also true.
        if (isLoading) {
            K.A_2.a(
                scope,
                null,
                OnboardingComposables2.firstLambda,
                3
            )
        } else if (showPlaceholder) {
            K.A_2.a(
                scope,
                null,
                ComposableLambdaImpl(
                    -1849183373,
                    true,
                    StepItemContent(viewModel, step)
                ),
                3
            )
        } else {
            // An empty query with both lists empty falls to the else branch and emits nothing,
            // since neither headers nor rows are added there.
            if (primaryItems.isEmpty() && secondaryItems.isEmpty() && query.length > 0) {
                K.A_2.a(
                    scope,
                    null,
                    ComposableLambdaImpl(
                        -1537792302,
                        true,
                        ActionButtonItemLambda(viewModel)
                    ),
                    3
                )
            } else {
                // Headers come only with their lists. With 2 primary items and no secondary ones,
                // this emits the secondLambda header and 2 choice rows, but no thirdLambda header.
                if (primaryItems.isNotEmpty()) {
                    K.A_2.a(
                        scope,
                        null,
                        OnboardingComposables2.secondLambda,
                        3
                    )
                    for (item2 in primaryItems) {
                        K.A_2.a(
                            scope,
                            null,
                            ComposableLambdaImpl(
                                -2132926588,
                                true,
                                ChoiceItemLambda(viewModel, selectedItem, item2)
                            ),
                            3
                        )
                    }
                }
                if (secondaryItems.isNotEmpty()) {
                    K.A_2.a(
                        scope,
                        null,
                        OnboardingComposables2.thirdLambda,
                        3
                    )
                    for (item3 in secondaryItems) {
                        K.A_2.a(
                            scope,
                            null,
                            ComposableLambdaImpl(
                                929302949,
                                true,
                                CountryCodeItemLambda(viewModel, item3)
                            ),
                            3
                        )
                    }
                }
            }
        }
    }
}
