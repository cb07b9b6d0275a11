/*
 * Embeds the chat WebView only when the config has a non-empty widget URL, and lets it take the
 * Column's remaining height.
 */
package app.support.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import supportchat2.WidgetConfig
import com.velrato.feature_support_chat.internal.presentation.ui.SupportChatWebViewFactory
import backhandler.o_2
import androidx.compose.runtime.MutableState

@Composable
fun ColumnScope.SupportChatWebView(
    onRender: JsBridge,
    onLoad: o_2,
    onEvent: MutableState,
    uiState: WidgetConfig
) {
    if (uiState.widgetUrl.isNotEmpty()) {
        // When the view leaves composition, it is passed to onRender.release.
        AndroidView(
            factory = remember(onRender, uiState, onLoad, onEvent) {
                // Remembered on all four inputs, so a change to any of them yields a new factory
                // instance.
                SupportChatWebViewFactory(onRender, uiState, onLoad, onEvent)
            },
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth(),
            onRelease = { onRender.release(it) }
        )
    }
}
