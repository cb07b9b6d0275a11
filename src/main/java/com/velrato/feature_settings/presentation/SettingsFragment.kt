package com.velrato.feature_settings.presentation

import app.esim.theme.ThemeHost
import app.navigation.runOnceOutsideTabs
import app.navigation.whenResumed
import app.navigation.requireRouteFromFragment
import app.ui.HiltFragmentBase
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.velrato.feature_settings.presentation.ui.SettingsScreen
import logging.Logger
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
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
        viewModel.onEvent(
            SettingsEvent.OnArgsReceived(
                requireRouteFromFragment<SettingsRoute.Settings>().embeddedInTabs
            )
        )
        // Once per arrival at the screen: the screen-view event.
        runOnceOutsideTabs {
            viewModel.onEvent(SettingsEvent.OnVisited)
        }
        // On every resume: the shared tab-screen event.
        whenResumed {
            viewModel.onEvent(SettingsEvent.OnScreenShown)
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
        ThemeHost.ThemedContent(true) {
            SettingsScreen(
                viewModel = viewModel,
                onShowError = { message -> viewModel.onEvent(SettingsEvent.OnShowErrorPopup(message)) },
                onOpenMarket = ::openMarket,
                onOpenSocialUrl = ::openUrl,
                onStartBinanceAuth = ::openAuth,
                // Messages are shown only while this screen is the one in front.
                canShowMessages = { isResumed },
                modifier = Modifier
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
            viewModel.onEvent(SettingsEvent.OnBinanceAuthLaunchFailed)
        }
    }

    // Opens the app's page in the store app, or in the browser when no store app is installed.
    private fun openMarket() {
        val packageName = requireContext().packageName
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
        } catch (e: ActivityNotFoundException) {
            openUrl("https://play.google.com/store/apps/details?id=$packageName")
        }
    }

    // Opens a link (a social network page) in the app that handles it; nothing opens when none can.
    private fun openUrl(url: String) {
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: ActivityNotFoundException) {
            Logger.d(e)
        }
    }

}
