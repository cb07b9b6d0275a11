/*
 * Shows the welcome screen inside a fragment whose Compose content wraps WelcomeScreen in
 * ThemedContent(true), passing it the view model and a URL handler. Link clicks from the screen
 * come back to openUrl, which starts a view intent for the link.
 */
package com.velrato.feature_onboarding.welcome

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.provider.Browser
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.fragment.app.viewModels
import app.esim.theme.ThemeHost.ThemedContent
import com.velrato.feature_onboarding.welcome.ui.WelcomeScreen

class WelcomeFragment : Hilt_WelcomeFragment() {

    /**
     * Scoped to this fragment by viewModels(), so the screen gets the same instance across
     * recompositions.
     */
    val viewModel: WelcomeViewModel by viewModels()

    @Composable
    override fun ComposeContent() {
        ThemedContent(true) {
            WelcomeScreen(viewModel, onOpenUrl = ::openUrl, modifier = Modifier)
        }
    }

    private fun openUrl(url: String) {
        val context = requireContext()
        // Tags the request with this app's package so the browser can reuse its tab
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            .putExtra(Browser.EXTRA_APPLICATION_ID, context.packageName)
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // No installed app can open the link, so the failure is only logged.
            timber.log.Timber.e(e)
        }
    }
}
