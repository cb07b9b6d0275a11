/*
 * Lists the one-off outputs the view model emits for the screen to carry out: bridge events for
 * the widget, link opening, widget display, inset suppression and closing.
 */
package com.velrato.feature_support_chat.internal.presentation

import web.messages.BridgeEvent
import mvi.UiEffect

sealed interface SupportChatEffect : UiEffect {

    data class SendToWidget(val message: BridgeEvent) : SupportChatEffect

    data class OpenExternalLink(val url: String) : SupportChatEffect

    data object OpenWidget : SupportChatEffect

    data object SuppressPanelInset : SupportChatEffect

    data object CloseWhenResumed : SupportChatEffect
}
