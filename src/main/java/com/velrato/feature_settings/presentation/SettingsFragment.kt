package com.velrato.feature_settings.presentation

import app.esim.theme.ThemeHost
import app.navigation.runOnceOutsideTabs
import app.navigation.whenResumed
import app.navigation.requireRouteFromFragment
import app.ui.HiltFragmentBase
import androidx.compose.runtime.Composable
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.velrato.core.navigation.SettingsRoute
import kotlinx.coroutines.launch

class SettingsFragment : HiltFragmentBase() {

    val viewModel: SettingsViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sent in onCreate, before the view is created, so the view model knows the
        // embedded-in-tabs mode before the first composition.
        viewModel.send(
            SettingsEvent.OnArgsReceived(
                requireRouteFromFragment<SettingsRoute.Settings>().embeddedInTabs
            )
        )
        // The offset is forwarded as a fragment result only when the route carries one; a null
        // onResultOffset sends nothing.
        runOnceOutsideTabs {
            requireRouteFromFragment<SettingsRoute.Settings>().onResultOffset?.let { offset ->
                setFragmentResult(BottomTabsInteropFragment.RESULT_FROM_MODULES, bundleOf(
                    BottomTabsInteropFragment.EXTRA_TARGET to BottomTabsInteropFragment.TARGET_INTERNET,
                    BottomTabsInteropFragment.EXTRA_OFFSET to offset
                ))
            }
        }
        whenResumed {
            viewModel.onChildVisible()
        }
        lifecycleScope.launch {
            // Collection stops when the fragment drops below STARTED and restarts on the next
            // start, so results are not handled while the screen is stopped.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.collectResults()
            }
        }
    }

    @Composable
    override fun ComposeContent() {
        ThemeHost.ThemedContent(wrapInSystemBars = true) {
            SettingsScreenContent(
                viewModel = viewModel,
                context = requireContext(),
                onOpenAuth = ::openAuth,
                onNavigateBack = ::navigateBack
            )
        }
    }

    // Opens the Binance OAuth authorization page; reports to the view model when no app can handle it
    private fun openAuth() {
        try {
            val authUri = Uri.Builder()
                .scheme("https")
                .authority("accounts.binance.com")
                .appendPath("oauth")
                .appendPath("authorize")
                .appendQueryParameter("response_type", "code")
                .appendQueryParameter("scope", "user:openId")
                .appendQueryParameter("client_id", "YOUR_BINANCE_CLIENT_ID")
                .appendQueryParameter("redirect_uri", "appesim://oauth-binance")
                .build()
            // With no app able to view the https URI, startActivity throws
            // ActivityNotFoundException.
            requireContext().startActivity(Intent(Intent.ACTION_VIEW, authUri))
        } catch (e: ActivityNotFoundException) {
            // Reported to the view model instead of letting the exception crash the fragment.
            viewModel.send(SettingsEvent.OnBinanceAuthLaunchFailed)
        }
    }

}
