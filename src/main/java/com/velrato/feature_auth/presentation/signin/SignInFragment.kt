/*
 * Hosts the Compose sign-in screen in a Hilt fragment and connects it to Android. UI clicks and
 * lifecycle callbacks become SignInEvent actions on the view model. The view model's effects are
 * collected here and carried out as app links, toasts, keyboard hiding, back navigation and the
 * Google or OAuth sign-in flows.
 */
package com.velrato.feature_auth.presentation.signin

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.LaunchedEffect
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import app.esim.theme.ThemeHost
import com.velrato.lib_android_base.hideKeyboard
import app.swipe.showSuccess
import app.ui3.ComposeViews
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SignInFragment : Hilt_SignInFragment(0) {

    /**
     * Scoped to this fragment through viewModels(), so it survives configuration changes.
     */
    internal val viewModel: SignInViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeViews.createComposeView(requireContext()) {
        // Handles one-off effects emitted by the view model while the content is shown
        LaunchedEffect(Unit) {
            // Starts once per composition and is cancelled when the compose view leaves, so
            // effects are handled only while the content is attached.
            collectEffects()
        }
        ThemeHost.ThemedContent(true) {
            SignInScreen(
                viewModel,
                onTelegramClick = { viewModel.onAction(SignInEvent.OnTelegramClick) },
                onGoogleClick = { viewModel.onAction(SignInEvent.OnGoogleClick) },
                onBinanceClick = { viewModel.onAction(SignInEvent.OnBinanceClick) },
            )
        }
    }

    override fun onPause() {
        super.onPause()
        requireActivity().hideKeyboard()
    }

    override fun onResume() {
        super.onResume()
        // Reported on every resume, including the return from an external app opened by an effect.
        viewModel.onAction(SignInEvent.OnResumed)
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onIdTokenReceived(idToken: String?) {
        // The token may be null and is passed on unchanged for the view model to handle.
        viewModel.onAction(SignInEvent.OnGoogleCredential(idToken))
    }

    private suspend fun collectEffects() {
        viewModel.effects.collect { effect ->
            when(effect) {
                is SignInEffect.OpenTelegramLink -> {
                    // Tries the two packages in listed order, and the lazy sequence stops at the
                    // first one that has an activity for the link's ACTION_VIEW intent.
                    val appType = listOf("app.nicegram", "org.telegram.messenger")
                        .asSequence()
                        .map { pckg ->
                            Intent(Intent.ACTION_VIEW, Uri.parse(effect.url))
                                .apply { setPackage(pckg) }
                        }
                        .firstOrNull { intent ->
                            requireActivity().packageManager.queryIntentActivities(
                                intent,
                                0
                            ).isNotEmpty()
                        }
                    // With no matching app, a message is shown instead of opening the link in
                    // another handler.
                    if (appType == null) showSuccess(
                        "You need Nicegram or Telegram app to log in via Telegram"
                    )
                    else requireActivity().startActivity(appType)
                }
                is SignInEffect.ShowErrorToast -> showSuccess(effect.text)
                SignInEffect.StartGoogleSignIn -> signInWithGoogle()
                // Starts only while the view is resumed and otherwise drops the effect. A launch
                // failure is reported back as OnBinanceAuthLaunchFailed.
                SignInEffect.StartBinanceAuth -> if (viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) openBinanceOAuth {
                    viewModel.onAction(SignInEvent.OnBinanceAuthLaunchFailed)
                }

                // Goes through the activity's back dispatcher, so registered back callbacks run
                // before the default behaviour.
                SignInEffect.Close -> activity?.onBackPressedDispatcher?.onBackPressed()
                SignInEffect.HideKeyboard -> {
                    requireActivity().hideKeyboard()
                }
            }
        }
    }
}
