/*
 * Builds the items of the data-amount list: a header first, then either one placeholder item or
 * one button per amount. A button is marked when its amount equals the selected one, and its click
 * reports the current selection together with that amount.
 */
package app.onboarding.ui

import androidx.compose.foundation.lazy.LazyListScope
import com.velrato.feature.adaptive_onboarding.adaptive_onboarding.AdaptiveOnboardingListener
import com.velrato.feature.adaptive_onboarding.data.CoverageSelection.CoverageSelected.DataAmountItem

class DataAmountItemsBuilder(
    val showPlaceholder: Boolean,
    val dataAmounts: List<Int>,
    val dataItem: DataAmountItem?,
    val clickEvents: AdaptiveOnboardingListener
) : (LazyListScope) -> Unit {

    override fun invoke(lazyColumnScope: LazyListScope) {

        lazyColumnScope.item(content = OnboardingLambdas1.headerLambda)

        if (showPlaceholder) {
            lazyColumnScope.item(content = OnboardingLambdas1.placeholderLambda)
        } else {
            dataAmounts.forEach { amount ->
                lazyColumnScope.item {
                    // With a null dataItem no button is marked; labelResId receives the megabyte
                    // amount itself.
                    ActionButton(
                        enabled = dataItem?.dataAmountMb == amount,
                        labelResId = amount,
                        onClick = { clickEvents.onDataAmountSelected(dataItem, amount) }
                    )
                }
            }
        }
    }
}
