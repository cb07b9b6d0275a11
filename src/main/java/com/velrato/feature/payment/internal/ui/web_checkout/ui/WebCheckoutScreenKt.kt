/*
 * Hosts web checkout in a WebView. State flows from the view model into WebViewScreen, while user
 * actions and URL intercept checks go back to the view model. One-shot LoadUrl effects are pushed
 * into the WebView that the screen captures through onWebViewCreate. A LoadUrl effect that arrives
 * before that callback has stored the WebView loads nothing, because the call on the empty slot is
 * skipped.
 */
@file:JvmName("WebCheckoutScreenKt")

package com.velrato.feature.payment.internal.ui.web_checkout.ui

import android.webkit.WebView
import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.checkout.CheckoutEffect
import app.checkout.CheckoutViewModel
import app.checkout.CheckoutAction
import webview.WebViewScreen

@Composable
fun WebCheckoutScreen(
    viewModel: CheckoutViewModel,
    modifier: Modifier = Modifier
) {
    val screenState = viewModel.state.collectAsStateWithLifecycle()
    val lifecycle = LocalLifecycleOwner.current
    // Holds the WebView created by WebViewScreen so that effects can load URLs into it
    val view: Array<WebView?> = remember { arrayOfNulls(1) }

    // System back presses reach the view model as an action instead of being handled by the
    // default back behaviour.
    BackHandler {
        viewModel.handleAction(CheckoutAction.OnBackPressed)
    }
    LaunchedEffect(lifecycle) {
        // Effect collection is cancelled below STARTED and restarted on each return to it.
        lifecycle.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            viewModel.effects.collect {
                when (it) {
                    is CheckoutEffect.LoadUrl -> {
                        view[0]?.loadUrl(it.url)
                    }
                }
            }
        }
    }

    WebViewScreen(
        state = screenState.value,
        onAction = viewModel::handleAction,
        interceptBlock = viewModel::shouldIntercept,
        onWebViewCreate = { view[0] = it },
        appPadding = modifier
    )
}
