/*
 * Hosts the top-up balance screen. On creation it logs the route's source to analytics and, on
 * first creation only, preselects coins in the subscriptions view model. On view creation it sets
 * keyboard resizing and collects the amount navigator's actions while the view is started. Its
 * composable content is themed and receives purchase and message callbacks bound to this fragment.
 */
package com.velrato.feature_top_up_balance.presentation

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.toRoute
import app.billing.play.PlayPurchaseLauncher
import com.velrato.core.analytics.AnalyticsManager
import com.velrato.core.analytics.toAnalyticsSource
import com.velrato.core.navigation.TopUpBalanceRoute
import com.velrato.feature_top_up_balance.presentation.amount.TopUpAmountViewModel
import com.velrato.feature_top_up_balance.presentation.amount.topUpAmountResultActions
import com.velrato.feature_top_up_balance.presentation.subscriptions.SubscriptionsEvent
import com.velrato.feature_top_up_balance.presentation.subscriptions.TopUpSubscriptionsViewModel
import fragmentbase.BaseFragment
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.esim.theme.ThemeHost
import app.purchase2.TopUpActionCollector

class TopUpBalanceFragment : BaseFragment() {

    @Inject
    lateinit var storePurchaseLauncher: PlayPurchaseLauncher

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    /**
     * Read lazily from the navigation back stack, so it is resolved on first use in onCreate, once
     * the fragment is in its navigation host.
     */
    private val route: TopUpBalanceRoute.TopUpBalance by lazy {
        findNavController().getBackStackEntry<TopUpBalanceRoute.TopUpBalance>().toRoute()
    }

    private val amountViewModel: TopUpAmountViewModel by viewModels()
    private val subscriptionsViewModel: TopUpSubscriptionsViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        analyticsManager.track("SOURCE_KEY_TOP_UP", route.topUpSource.toAnalyticsSource())
        // Preselection runs only on first creation, not after restoring from saved state, and
        // counts of zero or below skip it.
        if (savedInstanceState == null && route.preselectCoins > 0) {
            subscriptionsViewModel.onAction(SubscriptionsEvent.OnPreselectCoins(route.preselectCoins))
        }
    }

    override fun onViewCreated(view: View) {
        // Resize mode lets the layout shrink above the soft keyboard.
        requireActivity().window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops below STARTED and restarts on each return, so actions are handled
            // only while the view is visible.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                amountViewModel.navigator.topUpAmountResultActions()
                    .collect(TopUpActionCollector(amountViewModel))
            }
        }
    }

    @Composable
    override fun ComposeContent() {
        ThemeHost.ThemedContent(true) {
            // Both callbacks hold this fragment, and PurchaseFunction needs it for
            // storePurchaseLauncher and getString.
            TopUpBalanceScreenContent(PurchaseFunction(this), ShowSuccessFunction(this))
        }
    }
}
