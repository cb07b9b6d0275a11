/*
 * Carries out each sign-up effect through the fragment and its activity: going back, showing
 * errors, hiding the keyboard, opening a link in a chat client, or starting Google or Binance
 * sign-in. A Binance launch failure goes back to the view model as an action.
 */
package com.velrato.feature_auth.presentation.signup

import android.content.Intent
import androidx.core.net.toUri
import androidx.lifecycle.Lifecycle
import com.velrato.lib_android_base.hideKeyboard
import kotlinx.coroutines.flow.FlowCollector
import app.swipe.showError

internal class SignUpEventCollector(private val fragment: SignUpFragment) : FlowCollector<SignUpEffect> {
    override suspend fun emit(value: SignUpEffect) {
        when (value) {
            // Safe calls make Close a no-op when the fragment has no activity.
            SignUpEffect.Close -> fragment.activity?.onBackPressedDispatcher?.onBackPressed()
            is SignUpEffect.ShowErrorToast -> fragment.showError(value.text)
            SignUpEffect.HideKeyboard -> fragment.requireActivity().hideKeyboard()
            is SignUpEffect.OpenTelegramLink -> {
                // Opens the link in the first installed client that can handle it
                val packagesToCheck =
                    listOf("app.nicegram", "org.telegram.messenger")
                // Packages are tried in list order. The first package whose query returns any
                // activity gets the link, and the loop stops.
                var telegramOpened = false
                for (pkg in packagesToCheck) {
                    val intent = Intent(
                        Intent.ACTION_VIEW,
                        value.url.toUri()
                    ).apply {
                        setPackage(pkg)
                    }
                    val activities = fragment.requireActivity().packageManager
                        .queryIntentActivities(intent, 0)
                    if (activities.isNotEmpty()) {
                        fragment.requireActivity().startActivity(intent)
                        telegramOpened = true
                        break
                    }
                }
                // This is reached only when no listed package resolves the intent.
                if (!telegramOpened) {
                    fragment.showError("You need Nicegram or Telegram app to log in via Telegram")
                }
            }
            SignUpEffect.StartGoogleSignIn -> fragment.signInWithGoogle()
            SignUpEffect.StartBinanceAuth -> {
                // The launch runs only while the view is at least resumed. Otherwise the effect is
                // dropped and is not retried.
                if (fragment.viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                    fragment.openBinanceOAuth {
                        fragment.viewModel.onAction(SignUpAction.OnBinanceAuthLaunchFailed)
                    }
                }
            }
        }
    }
}
