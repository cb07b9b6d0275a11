package app.actions

import android.widget.Toast
import app.constants2.RegionsViewModel
import app.model2.DeepLinkRoute
import com.velrato.core.navigation.AuthRoute
import com.velrato.feature.adaptive_onboarding.adaptive_onboarding.AdaptiveOnboardingViewModel
import com.velrato.feature.mobile_data.api.ui.md_paywall.MdPaywallFragment
import com.velrato.feature.mobile_data.api.ui.plan_type_select.PlanTypeSelectFragment
import com.velrato.feature.mobile_data.internal.ui.plan_details.PlanDetailsAction
import com.velrato.feature_verification.verification_process.VerificationProcessFragment

/**
 * Lambda implementation for Function0 with captured target and type discriminator.
 *
 * This generic holder is used for:
 * - Reading the view model of the plan type select fragment
 * - Toasting camera permission required message
 * - Creating a deep link from a URI pattern
 * - Navigating from adaptive onboarding to sign in
 * - Sending an action to the paywall's plan details view model
 *
 * @param target The captured argument
 * @param type Discriminator for the action type
 */
class FragmentActionLambda(
    val target: Any?,
    val type: Int
) : () -> Any? {

    /**
     * Each branch casts target to the type its discriminator expects, so a mismatched pair throws
     * ClassCastException only when invoked, not at construction.
     */
    override fun invoke(): Any? = when (type) {
        // Fails with ClassCastException if the held view model is not a RegionsViewModel.
        0 -> (target as PlanTypeSelectFragment).contactViewModel.value as RegionsViewModel
        1 -> {
            Toast.makeText(
                (target as VerificationProcessFragment).requireContext(),
                "Camera permission needed. Please allow in your application settings.",
                Toast.LENGTH_SHORT
            ).show()
            // Side-effect branches return Unit so every path yields a value for the Function0
            // result.
            Unit
        }
        // Only the URI pattern is set; the other two route fields are always null.
        2 -> DeepLinkRoute(target as String, null, null)
        3 -> {
            val viewModel = target as AdaptiveOnboardingViewModel
            viewModel.navigator.navigate(
                AuthRoute.SignIn(false, 3))
            Unit
        }
        else -> {
            (target as MdPaywallFragment).let {
                // Every type outside 0-3, including negatives, lands here, so target must be an
                // MdPaywallFragment.
                it.planDetailsViewModel.onAction(PlanDetailsAction.OnAmountLabelClick)
            }
            Unit
        }
    }
}
