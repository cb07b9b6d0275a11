package com.velrato.feature_support_chat.internal.presentation.ui

import android.content.Intent
import android.net.Uri
import android.webkit.WebView
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.withResumed
import app.support.ui.JsBridge
import androidx.activity.result.contract.ActivityResultContracts
import app.support.ui.SupportChatContent
import timber.log.Timber
import com.velrato.feature_support_chat.internal.presentation.SupportChatAction
import com.velrato.feature_support_chat.internal.presentation.SupportChatEffect
import com.velrato.feature_support_chat.internal.presentation.SupportChatViewModel

/**
 * Full-screen support chat backed by a [WebView].
 *
 * @param viewModel Screen [SupportChatViewModel].
 * @param onWebViewCreated Callback invoked with the raw [WebView] after it is configured and
 *   before the chat page is loaded.
 */
@Suppress("LongMethod")
@Composable
internal fun SupportChatScreen(
    viewModel: SupportChatViewModel,
    onWebViewCreated: (WebView) -> Unit,
    modifier: Modifier = Modifier
) {
    val uiState = viewModel.state.collectAsStateWithLifecycle()
    val lifecycleOwner = LocalLifecycleOwner.current
    val context = LocalContext.current
    // The factory is built once per WebView, so it reads the callback through this State to always
    // call the latest lambda passed in.
    val currentOnWebViewCreated = rememberUpdatedState(onWebViewCreated)

    // Holds the WebView and forwards its actions to the view model
    val webController = remember(viewModel) { JsBridge(viewModel::handleAction) }

    // File chooser launcher for <input type="file"> inside the WebView
    val fileChooserLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult(),
        onResult = { result -> webController.onFileChooserResult(result) }
    )

    // Keyed on the owner and the bridge so the observer is re-registered when either changes.
    // onDispose removes it so an old owner stops calling into this screen.
    DisposableEffect(lifecycleOwner, webController) {
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_START -> viewModel.handleAction(SupportChatAction.OnStarted)
                // webView is null before the factory runs, when creation failed or once its
                // renderer is gone, so pause and resume are then skipped.
                Lifecycle.Event.ON_RESUME -> webController.webView?.onResume()
                Lifecycle.Event.ON_PAUSE -> webController.webView?.onPause()
                Lifecycle.Event.ON_STOP -> viewModel.handleAction(SupportChatAction.OnStopped)
                else -> Unit
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }

    // Effects are collected only while STARTED. Collection is cancelled on stop and restarts on
    // the next start.
    LaunchedEffect(lifecycleOwner) {
        lifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            viewModel.effects.collect { effect ->
                when (effect) {
                    // Close only once the lifecycle is at RESUMED or beyond.
                    SupportChatEffect.CloseWhenResumed -> lifecycleOwner.lifecycle.withResumed {
                        viewModel.handleAction(SupportChatAction.OnCloseClick)
                    }
                    SupportChatEffect.SuppressPanelInset -> {
                        // The script runs only when webController.isOriginTrusted() returns true.
                        if (webController.isOriginTrusted()) {
                            // The script does nothing if the host or its shadow root is missing.
                            // It returns early if the style element already exists, so repeated
                            // effects add no duplicate styles.
                            webController.webView?.let { wv ->
                                wv.evaluateJavascript(
                                    "(function(){var h=document.querySelector('#esimplus-chat-host');var r=h&&h.shadowRoot;if(!r||r.getElementById('esim-native-chrome'))return;var s=document.createElement('style');s.id='esim-native-chrome';s.textContent='.ec__panel{padding-top:0 !important}';r.appendChild(s);})();",
                                    null
                                )
                            }
                        }
                    }
                    is SupportChatEffect.SendToWidget -> {
                        webController.dispatchMessage(effect.message)
                    }
                    SupportChatEffect.OpenWidget -> {
                        if (webController.isOriginTrusted()) {
                            // The typeof check makes this a no-op when the page has not defined
                            // the open function yet.
                            webController.webView?.evaluateJavascript(
                                "window.__esimChat && typeof window.__esimChat.open === 'function' && window.__esimChat.open();",
                                null
                            )
                        }
                    }
                    is SupportChatEffect.OpenExternalLink -> {
                        // startActivity throws when no app handles the URL. Catching it keeps the
                        // effect collection alive. NEW_TASK is needed when the context is not an
                        // Activity.
                        try {
                            context.startActivity(
                                Intent(Intent.ACTION_VIEW, Uri.parse(effect.url))
                                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            )
                        } catch (e: Exception) {
                            Timber.tag("SupportChat").d(e)
                        }
                    }
                }
            }
        }
    }

    // The factory runs once per AndroidView, so the WebView is configured and loaded only on first
    // composition: the view comes in once the state holds the widget's address and start options.
    SupportChatContent(
        uiState = uiState.value,
        onAction = viewModel::handleAction,
        modifier = modifier,
        content = { config ->
            if (config.widgetUrl.isNotEmpty()) {
                AndroidView(
                    factory = SupportChatWebViewFactory(webController, config, fileChooserLauncher, currentOnWebViewCreated)
                )
            }
        }
    )
}
