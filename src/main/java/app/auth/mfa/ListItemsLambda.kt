package app.auth.mfa

import android.view.View
import androidx.compose.runtime.internal.ComposableLambdaImpl
import app.compose.lazy.ContentSlot
import app.model3.SecondPhonePrices
import app.onboarding.ui.ChoiceItemA
import app.onboarding.ui.ChoiceItemB
import app.onboarding.ui.OnboardingLambdas6
import app.onboarding.ui.StepDataItem
import app.sort.CountryPlanPages
import app.ui.compose3.InsetsHolder
import app.ui.compose3.WindowInsetsCompat
import com.velrato.feature.adaptive_onboarding.adaptive_onboarding.AdaptiveOnboardingListener
import com.velrato.feature.adaptive_onboarding.data.CoverageSelection
import com.velrato.feature.mobile_data.internal.ui.country_plans.QuavaVoViewModel
import com.velrato.feature.second_phone.internal.ui.prices.SecondPhonePricesViewModel

/**
 * Lambda implementation for Function1 with captured [captured], [secondCaptured] and [lambdaType].
 *
 * This generic lambda holder replaces multiple anonymous lambda implementations with a single
 * implementation that dispatches to the appropriate logic based on [lambdaType].
 *
 * Lambda types:
 * - Type 0: Builds price display UI state from prices
 * - Type 1: Attaches window insets to a view and returns the holder that releases them
 * - Type 2: Build list items with bonus offer
 * - Type 3+: Adds the onboarding coverage items to a lazy column
 *
 * @param lambdaType Discriminator: 0-2 for specific implementations, 3+ for onboarding items
 * @param captured The first captured value for this lambda instance
 * @param secondCaptured The second captured value for this lambda instance
 */
class ListItemsLambda(
    val lambdaType: Int,
    val captured: Any?,
    val secondCaptured: Any?
) : (Any?) -> Any? {

    /**
     * Every type from 3 up, and any negative type, takes the onboarding branch.
     */
    override fun invoke(input: Any?): Any? {
        return when (lambdaType) {
            0 -> {
                val viewModel = captured as SecondPhonePricesViewModel
                val prices = secondCaptured as SecondPhonePrices
                val currentState = input as UiState
                // Call lines share one label resource and SMS lines another. Call prices show only
                // when showPrices is set; SMS prices also need showCountryCode, and a null SMS
                // price always gets showPrice = false.
                currentState.copy(
                    outgoingCalls = viewModel.buildPriceState(
                        showPrice = viewModel.showPrices,
                        price = prices.outgoingCallPrice,
                        labelResId = 2131886714
                    ),
                    incomingCalls = viewModel.buildPriceState(
                        showPrice = viewModel.showPrices,
                        price = prices.incomingCallPrice,
                        labelResId = 2131886714
                    ),
                    outgoingSms = viewModel.buildPriceState(
                        showPrice = viewModel.showCountryCode && prices.outgoingSmsPrice != null,
                        price = prices.outgoingSmsPrice,
                        labelResId = 2131886715
                    ),
                    incomingSms = viewModel.buildPriceState(
                        showPrice = viewModel.showCountryCode && prices.incomingSmsPrice != null,
                        price = prices.incomingSmsPrice,
                        labelResId = 2131886715
                    )
                )
            }
            1 -> {
                val insets = captured as WindowInsetsCompat
                val view = secondCaptured as View
                // Insets are attached before the holder is built; the returned InsetsHolder keeps
                // both the insets and the view.
                insets.attachTo(view)
                InsetsHolder(insets, view)
            }
            2 -> {
                val viewModel = captured as QuavaVoViewModel
                val planPages = secondCaptured as CountryPlanPages
                val currentState = input as app.ui.quavavo.UiState
                // The bonus offer is read from the view model at reduce time, the same as the
                // reducer's type 4.
                currentState.copy(
                    pages = viewModel.buildListItems(planPages, viewModel.bonusOffer)
                )
            }
            else -> {
                val countrySelection = captured as CoverageSelection
                val onAction = secondCaptured as AdaptiveOnboardingListener
                val slot = input as ContentSlot
                // Items are added in call order: the fixed onboarding lambda, then the step data,
                // then choices A and B.
                slot.item(OnboardingLambdas6.lambda)
                slot.item(ComposableLambdaImpl(816141249, true, StepDataItem(countrySelection, onAction)))
                slot.item(ComposableLambdaImpl(2038743874, true, ChoiceItemA(countrySelection, onAction)))
                slot.item(ComposableLambdaImpl(-1033620797, true, ChoiceItemB(countrySelection, onAction)))
                Unit
            }
        }
    }
}
