/*
 * Hosts the start-verification screen: it builds the Compose content inside a themed wrapper,
 * passing itself and the number read from the navigation route, and provides openUrl for opening
 * links in another app. The view model is scoped to this fragment.
 */
package com.velrato.feature_verification.verification_start

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.provider.Browser
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.fragment.app.viewModels
import com.velrato.core.navigation.VerificationRoute
import logging.Logger2
import app.navigation.mapper.toVerificationNumber
import app.navigation.requireRouteFromFragment
import app.esim.theme.ThemeHost.ThemedContent
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class StartVerificationFragment : Hilt_StartVerificationFragment() {
    val viewModel: StartVerificationViewModel by viewModels()

    @Composable
    override fun ComposeContent() {
        // Remembered so the route argument is read and converted once, not on every recomposition.
        val number = remember {
            requireRouteFromFragment<VerificationRoute.StartVerification>().number.toVerificationNumber()
        }

        ThemedContent(true) {
            StartVerificationComposeContent(this, number).invoke(currentComposer, 0)
        }
    }

    // Opens the link in an external browser, passing this app's package as the caller id.
    fun openUrl(url: String) {
        val context = requireContext()
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            .putExtra(Browser.EXTRA_APPLICATION_ID, context.packageName)
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Logger2.logCaught(e)
        }
    }
}
