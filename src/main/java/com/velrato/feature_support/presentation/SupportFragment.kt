/*
 * On creation, sends the route's embeddedInTabs flag to the view model and schedules a
 * screen-shown action for when the fragment resumes. The Compose content hands the view model and
 * openLink to SupportScreen. openLink opens a link in another app through an ACTION_VIEW intent.
 */
package com.velrato.feature_support.presentation

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Browser
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.fragment.app.viewModels
import app.esim.theme.ThemeHost
import app.navigation.requireRouteFromFragment
import app.navigation.whenResumed
import com.velrato.core.navigation.SupportRoute
import com.velrato.feature_support.presentation.ui.SupportScreen
import logging.Logger2

/**
 * Support screen fragment.
 *
 * It passes its route arguments to the view model, renders the Compose content and opens
 * external links.
 */
class SupportFragment: Hilt_SupportFragment() {

    val viewModel: SupportViewModel by viewModels<SupportViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel.handleAction(SupportEvent.OnArgsReceived(requireRouteFromFragment<SupportRoute.Support>().embeddedInTabs))
        this.whenResumed { viewModel.handleAction(SupportEvent.OnScreenShown) }
    }

    @Composable
    override fun ComposeContent() {
        ThemeHost.ThemedContent(true) {
            SupportScreen(viewModel, ::openLink, Modifier)
        }
    }

    private fun openLink(link: String) {
        // A detached fragment has no context, so the link is dropped.
        val ctx = context ?: return
        // The package name lets a browser reuse one tab for this app's links.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link))
            .putExtra(Browser.EXTRA_APPLICATION_ID, ctx.packageName)
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // When no app can open the link, it is only logged and the user sees nothing.
            Logger2.log(e, "Activity was not found for intent, $intent")
        }
    }

}
