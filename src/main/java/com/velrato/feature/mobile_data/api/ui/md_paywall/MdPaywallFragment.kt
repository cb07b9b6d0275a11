/*
 * Runs a paywall screen with two view models: the paywall model handles back and purchase-success
 * events, and the plan-details model holds the screen state and handles purchase actions. When the
 * view is created, the fragment reads the plan from its route and gives the same bundle to both
 * models. It then relays plan-details effects, passing a completed purchase on to the paywall
 * model. The Compose content renders only plan-details state and sends user actions back to that
 * model.
 */
package com.velrato.feature.mobile_data.api.ui.md_paywall

import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.esim.paywall.PaywallEvent
import app.esim.paywall.PaywallViewModel
import app.esim.theme.ThemeHost
import app.navigation.mapper.BundleRouteMapper
import app.navigation.requireRouteFromFragment
import app.swipe.showSuccess
import com.velrato.core.analytics.AnalyticsManager
import com.velrato.core.navigation.MobileDataRoute
import com.velrato.feature.mobile_data.internal.ui.plan_details.PlanDetailsAction
import com.velrato.feature.mobile_data.internal.ui.plan_details.PlanDetailsEffect
import com.velrato.feature.mobile_data.internal.ui.plan_details.PlanDetailsViewModel
import com.velrato.lib_android_base.BaseComposeFragment
import kotlinx.coroutines.launch

class MdPaywallFragment : BaseComposeFragment() {

    private val paywallViewModel by viewModels<PaywallViewModel>()
    private val planDetailsViewModel by viewModels<PlanDetailsViewModel>()

    /**
     * The callback is enabled from creation, so system back goes to the paywall model as an event
     * and does not pop the fragment directly.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            paywallViewModel.onEvent(PaywallEvent.Back)
        }
    }

    override fun onViewCreated(view: View) {
        // Tying the callback to viewLifecycleOwner removes it when the view is destroyed, so a
        // recreated view registers it afresh.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressedCallback)

        // Get esimBundle from navigation
        val esimBundle = BundleRouteMapper.toEsimBundle(
            (requireRouteFromFragment() as MobileDataRoute.MdPaywall).esimPlan
        )

        // The route cast above throws if the fragment was opened with any route other than
        // MdPaywall.
        paywallViewModel.onEvent(PaywallEvent.Start(esimBundle))
        // The profile source is always cold start here, and the remaining positional arguments are
        // fixed to null or false.
        planDetailsViewModel.onAction(
            PlanDetailsAction.OnArgsReceived(
                esimBundle = esimBundle,
                null,
                null,
                profileSource = AnalyticsManager.Source.ColdStart,
                false,
                null
            )
        )

        viewLifecycleOwner.lifecycleScope.launch {
            // The collector runs only while the view is at least STARTED. It is cancelled on stop
            // and relaunched on the next start.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                planDetailsViewModel.effects.collect { effect ->
                    when (effect) {
                        is PlanDetailsEffect.PurchaseSuccess -> paywallViewModel.onEvent(PaywallEvent.PurchaseSuccess)
                        // A purchase made while temporary does not notify the paywall model. The
                        // plan-details model is asked to navigate instead.
                        PlanDetailsEffect.PurchaseSuccessWhileTemp -> planDetailsViewModel.onAction(PlanDetailsAction.NavigateAfterTempPurchase)
                        is PlanDetailsEffect.ShowErrorToast -> showSuccess(effect.message)
                        is PlanDetailsEffect.ShowErrorPopup -> {}
                        is PlanDetailsEffect.ErrorAndClose -> {}
                    }
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // The call is made again on every start, inside a block that is cancelled when the
                // view drops below STARTED.
                planDetailsViewModel.startObserving()
            }
        }
    }

    @Composable
    override fun ComposeContent() {
        // The state is passed as a lifecycle-aware State object rather than a snapshot, so
        // MdPaywallContent reads the current value itself.
        val planDetailsState = planDetailsViewModel.state.collectAsStateWithLifecycle()
        ThemeHost.ThemedContent(true) {
            MdPaywallContent(
                host = this@MdPaywallFragment,
                state = planDetailsState,
                onAction = planDetailsViewModel::onAction
            )
        }
    }
}
