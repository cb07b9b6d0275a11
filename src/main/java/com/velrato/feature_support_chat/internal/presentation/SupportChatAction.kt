/*
 * Lists the inputs the support chat view model reacts to: screen start and stop, close and link
 * clicks, widget messages and release, a missing WebView, and the launch arguments.
 */
package com.velrato.feature_support_chat.internal.presentation

import web.messages.WebMessage
import mvi.UiAction

sealed interface SupportChatAction : UiAction {

    data object OnStarted : SupportChatAction

    data object OnStopped : SupportChatAction

    data object OnCloseClick : SupportChatAction

    data object OnWebViewUnavailable : SupportChatAction

    data object OnWidgetReleased : SupportChatAction

    data class OnWidgetMessage(val message: WebMessage) : SupportChatAction

    data class OnExternalLinkClick(val url: String) : SupportChatAction

    /**
     * threadId may be null, and it is then left out of the widget options.
     */
    data class OnArgsReceived(
        val threadId: String?,
        val locale: String,
    ) : SupportChatAction
}
