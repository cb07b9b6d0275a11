package bridge

import android.webkit.JavascriptInterface

/**
 * The support chat page's window.AndroidChatBridge: each message the page posts (a JSON text) goes to [onMessage],
 * on the web view's JavaScript thread.
 */
class AndroidChatBridge(private val onMessage: (String) -> Unit) {

    @JavascriptInterface
    fun postMessage(message: String) = onMessage(message)
}
