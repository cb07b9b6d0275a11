package app.support.ui

import android.net.Uri
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.activity.result.ActivityResult
import bridge.WebMessageJson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.velrato.feature_support_chat.internal.presentation.SupportChatAction
import com.velrato.feature_support_chat.internal.presentation.ui.WebViewUpdateTask
import web.messages.BridgeEvent
import web.messages.WebMessage

/**
 * The support chat's web controller: holds the chat's web view and its origin, hands the screen's actions to
 * [onAction], sends events to the page and takes the page's messages ({v, type, payload}) and file-chooser results.
 */
class JsBridge(@JvmField val onAction: (SupportChatAction) -> Unit) {
    @JvmField
    var webView: WebView? = null
    @JvmField
    var filePathCallback: android.webkit.ValueCallback<Array<Uri>>? = null
    var origin: String = "invalid-origin"

    fun isOriginTrusted(): Boolean = extractOrigin(webView?.url) == origin

    fun dispatchMessage(message: BridgeEvent) {
        // Messages are silently dropped unless the current page's origin equals origin
        // exactly.
        if (!isOriginTrusted()) return
        val envelope = mapOf(
            "v" to 1,
            "type" to message.name,
            "payload" to message.data
        )
        val jsonStr = WebMessageJson.gson.toJson(envelope)
        // The JSON is spliced in as an object literal, giving a page event of the form {v:1, type,
        // payload}.
        val js =
            "window.dispatchEvent(new MessageEvent('message',{data:$jsonStr}));"
        webView?.evaluateJavascript(js, null)
    }

    /**
     * A message the page posted through window.AndroidChatBridge (on the web view's JavaScript thread): a known one
     * is handed to [onAction] on the view's own thread; unknown or malformed ones are dropped.
     */
    fun onBridgeMessage(view: WebView, message: String?) {
        val parsed = parseMessage(message) ?: return
        view.post(WebViewUpdateTask(this, view, parsed))
    }

    /** The page's message {v, type, payload} as a [WebMessage], or null. */
    private fun parseMessage(message: String?): WebMessage? = try {
        val json = JsonParser.parseString(message.orEmpty()).asJsonObject
        val payload = json.get("payload")?.takeIf { it.isJsonObject }?.asJsonObject ?: JsonObject()
        fun text(name: String) = payload.get(name)?.takeIf { it.isJsonPrimitive }?.asString
        when (json.get("type")?.asString) {
            "ready" -> WebMessage.ReadyMessage
            "unread" -> WebMessage.UnreadMessage(text("count")?.toIntOrNull() ?: 0)
            "requestClose" -> WebMessage.RequestCloseMessage
            "requestAttachment" -> WebMessage.RequestAttachmentMessage()
            "error" -> WebMessage.ErrorMessage(text("code"), text("message"))
            else -> null
        }
    } catch (_: RuntimeException) {
        null
    }

    /** The file chooser's result goes to the page's pending chooser (null when cancelled), which then waits no more. */
    fun onFileChooserResult(result: ActivityResult) {
        filePathCallback?.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(result.resultCode, result.data))
        filePathCallback = null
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
