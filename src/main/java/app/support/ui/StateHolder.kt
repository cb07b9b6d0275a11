package app.support.ui

import android.net.Uri
import android.webkit.WebView
import com.velrato.feature_support_chat.internal.presentation.SupportChatAction
import web.messages.BridgeEvent
import web.messages.BridgeJson

class StateHolder(val onAction: (SupportChatAction) -> Unit) {
    var webView: WebView? = null
    var filePathCallback: android.webkit.ValueCallback<Array<Uri>>? = null
    var expectedOrigin: String = "invalid-origin"

    fun isOriginTrusted(): Boolean = extractOrigin(webView?.url) == expectedOrigin

    fun dispatchMessage(message: BridgeEvent) {
        // Messages are silently dropped unless the current page's origin equals expectedOrigin
        // exactly.
        if (!isOriginTrusted()) return
        val envelope = mapOf(
            "v" to 1,
            "type" to message.name,
            "payload" to message.data
        )
        val jsonStr = BridgeJson.gson.toJson(envelope)
        // The JSON is spliced in as an object literal, giving a page event of the form {v:1, type,
        // payload}.
        val js =
            "window.dispatchEvent(new MessageEvent('message',{data:$jsonStr}));"
        webView?.evaluateJavascript(js, null)
    }

    companion object {
        @JvmStatic
        fun extractOrigin(fullUrl: String?): String {
            if (fullUrl.isNullOrBlank()) return "invalid-origin"
            return try {
                val uri = java.net.URI(fullUrl)
                val scheme = uri.scheme
                val host = uri.host
                if (scheme.isNullOrEmpty() || host.isNullOrEmpty()) return "invalid-origin"
                val port = if (uri.port == -1) "" else ":${uri.port}"
                "$scheme://$host$port"
            } catch (_: Exception) {
                "invalid-origin"
            }
        }
    }
}
