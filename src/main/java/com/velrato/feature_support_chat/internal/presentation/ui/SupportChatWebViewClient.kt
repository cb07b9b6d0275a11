package com.velrato.feature_support_chat.internal.presentation.ui

import android.graphics.Bitmap
import android.view.ViewGroup
import android.webkit.RenderProcessGoneDetail
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import app.support.ui.JsBridge
import com.velrato.feature_support_chat.internal.presentation.SupportChatAction

/**
 * Blocks external navigation and injects [documentStartScript] when DOCUMENT_START_SCRIPT is unsupported.
 */
class SupportChatWebViewClient(
    private val documentStartScriptEnabled: Boolean,
    private val documentStartScript: String,
    private val webController: JsBridge,
    private val baseUrl: String
) : WebViewClient() {
    /**
     * This is only the fallback when native document-start injection is unavailable. It runs on
     * every page start, including reloads.
     */
    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        if (!documentStartScriptEnabled) {
            view?.evaluateJavascript(documentStartScript, null)
        }
    }

    /**
     * Returning true reports the renderer crash as handled, so the app is not killed. The dead
     * WebView is dropped from the controller, detached and destroyed instead, as it cannot be
     * reused, and the chat is reported unavailable, as when no WebView could be created.
     */
    override fun onRenderProcessGone(view: WebView?, detail: RenderProcessGoneDetail?): Boolean {
        if (webController.webView === view) webController.webView = null
        (view?.parent as? ViewGroup)?.removeView(view)
        view?.destroy()
        webController.onAction(SupportChatAction.OnWebViewUnavailable)
        return true
    }

    /**
     * Loads whose origin differs from baseUrl are cancelled and reported as external links.
     * Same-origin and null requests load in the WebView.
     */
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        val url = request?.url ?: return false
        val urlStr = url.toString()
        if (JsBridge.extractOrigin(urlStr) != baseUrl) {
            webController.onAction(SupportChatAction.OnExternalLinkClick(urlStr))
            return true
        }
        return false
    }
}
