/*
 * Fills a step's country list. When both lists are empty and the empty message is set, only the
 * continue row appears; otherwise the secondary section comes first, then the primary one, each a
 * header followed by one row per country. Every row shares the same selection and listener.
 */
package app.onboarding.ui

import androidx.compose.foundation.lazy.LazyListScope
import app.country.ui.MdCountryUi
import com.velrato.feature.adaptive_onboarding.adaptive_onboarding.AdaptiveOnboardingListener
import com.velrato.feature.adaptive_onboarding.data.CoverageSelection.CoverageSelected.DataAmountItem

class StepListBuilder(
    val primaryItems: List<MdCountryUi>,
    val secondaryItems: List<MdCountryUi>,
    val emptyMessage: String,
    val clickEvents: AdaptiveOnboardingListener,
    val selectedItem: DataAmountItem?
) : (LazyListScope) -> Unit {

    override fun invoke(lazyColumnScope: LazyListScope) {

        // emptyMessage is only tested for emptiness and never shown; with both lists empty and an
        // empty message, the else branch adds no items at all.
        if (
            primaryItems.isEmpty() &&
            secondaryItems.isEmpty() &&
            emptyMessage.isNotEmpty()
        ) {

            val continueItem = ContinueButtonItem(clickEvents)
            lazyColumnScope.item { continueItem.Content(this) }

        } else {

            // Two secondary and three primary countries yield header, two rows, header, three
            // rows: seven items.
            if (secondaryItems.isNotEmpty()) {

                lazyColumnScope.item(content = OnboardingLambdas2.firstLambda)

                val secondaryOptionRows = secondaryItems.map { item ->
                    SecondaryOptionItemRow(selectedItem, item, clickEvents)
                }

                secondaryOptionRows.forEach { row ->
                    lazyColumnScope.item { row.Content(this) }
                }
            }

            if (primaryItems.isNotEmpty()) {

                // This header is added only when primaryItems is not empty.
                lazyColumnScope.item(content = OnboardingLambdas2.secondLambda)

                val optionRows = primaryItems.map { item ->
                    OptionItemRow(selectedItem, item, clickEvents)
                }

                optionRows.forEach { row ->
                    lazyColumnScope.item { row.Content(this) }
                }
            }
        }
    }
}
