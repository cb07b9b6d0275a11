/*
 * Draws one chat list row by index. A date entry becomes a separator styled from the shared
 * ChatStyles, and a message becomes an incoming or outgoing bubble. Only incoming bubbles get the
 * message click, and only outgoing ones get the MMS and resend callbacks.
 */
package com.velrato.feature_second_phone_chats.details.presentation.ui

import K.d_2
import am.o_2
import androidx.compose.runtime.Composable
import app.hilt.fragment.DateUiState
import app.hilt.fragment.KeyedItem
import app.hilt.fragment.MessageUiState
import app.ui.compose8.ChatStyles

internal class ChatDetailsItemContent(
    private val items: List<KeyedItem>,
    private val style: ChatStyles,
    private val onMessageClick: (messageId: String) -> Unit,
    private val onMmsClick: (messageId: String) -> Unit,
    private val onResend: (messageId: String) -> Unit,
) : o_2 {

    @Composable
    override fun invoke(scope: d_2, index: Int) {
        // An index outside items throws from the list lookup.
        when (val item = items[index]) {
            is DateUiState -> {
                DateSeparator(
                    date = item.date,
                    dateSeparatorStyle = style.dateSeparatorStyle
                )
            }
            is MessageUiState -> {
                if (item.isIncoming) {
                    IncomingMessage(item, style, onMessageClick)
                } else {
                    OutgoingMessage(item, style, onMmsClick, onResend)
                }
            }
        }
    }
}
