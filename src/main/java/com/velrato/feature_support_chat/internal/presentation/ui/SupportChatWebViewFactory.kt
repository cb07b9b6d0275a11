/*
 * Builds the support chat WebView for an AndroidView factory: it registers the view and widget
 * origin on the JsBridge holder, restricts the settings, then attaches a JS interface, a
 * navigation client, a file-chooser chrome client and a download listener before loading the
 * widget URL. The config script runs natively at document start for the widget origin when
 * supported, otherwise on each page start through SupportChatWebViewClient.
 */
package com.velrato.feature_support_chat.internal.presentation.ui

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.State
import androidx.webkit.WebViewCompat
import androidx.webkit.WebViewFeature
import bridge.AndroidChatBridge
import app.support.ui.DownloadHandler
import app.support.ui.FileChooserChromeClient
import app.support.ui.JsBridge
import timber.log.Timber
import supportchat2.WidgetConfig
import com.velrato.feature_support_chat.internal.presentation.SupportChatAction

/**
 * Creates and configures the support chat [WebView]; falls back to an empty [FrameLayout]
 * when the WebView can't be created.
 */
internal class SupportChatWebViewFactory<I>(
    private val webHolder: JsBridge,
    private val uiState: WidgetConfig,
    private val fileChooserLauncher: ManagedActivityResultLauncher<I, *>,
    private val onWebViewCreated: State<(WebView) -> Unit>
) : (Context) -> View {
    override fun invoke(viewContext: Context): View {
        val launchFileChooser = { input: I -> fileChooserLauncher.launch(input) }
        val notifyWebViewCreated = { webView: WebView -> onWebViewCreated.value(webView) }
        // If WebView construction throws, the chat is reported unavailable and an empty
        // FrameLayout is shown, and the holder's webView is left untouched.
        val view = try {
            WebView(viewContext)
        } catch (e: Exception) {
            Timber.tag("SupportChat").d(e)
            webHolder.onAction(SupportChatAction.OnWebViewUnavailable)
            return FrameLayout(viewContext)
        }
        // Registered before loading, so lifecycle pause and resume and the screen's effects can
        // reach this view.
        webHolder.webView = view
        webHolder.origin = uiState.widgetOrigin
        view.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        view.settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
            allowFileAccess = false
            allowContentAccess = false
            allowFileAccessFromFileURLs = false
            allowUniversalAccessFromFileURLs = false
            mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
        }
        view.addJavascriptInterface(
            AndroidChatBridge { message -> webHolder.onBridgeMessage(view, message) },
            "AndroidChatBridge"
        )
        val documentStartScript = uiState.configScript
        val documentStartScriptSupported = WebViewFeature.isFeatureSupported(WebViewFeature.DOCUMENT_START_SCRIPT)
        // Read back from the holder; the same origin is both the navigation client's comparison
        // value and the only origin allowed for the native start script.
        val origin = webHolder.origin
        view.webViewClient = SupportChatWebViewClient(documentStartScriptSupported, documentStartScript, webHolder, origin)
        if (documentStartScriptSupported) {
            // Injected natively only for the chat origin; otherwise the client injects it on page start
            WebViewCompat.addDocumentStartJavaScript(view, documentStartScript, setOf(origin))
        }
        view.webChromeClient = FileChooserChromeClient(webHolder, launchFileChooser)
        view.setDownloadListener(DownloadHandler(view))
        // Reads the State each time, so the latest callback runs, before any page load starts.
        notifyWebViewCreated(view)
        view.loadUrl(uiState.widgetUrl)
        return view
    }
}
