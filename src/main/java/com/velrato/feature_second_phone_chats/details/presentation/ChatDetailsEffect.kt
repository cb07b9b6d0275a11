/*
 * One-off UiEffect events: show an error message or open an image URL.
 */
package com.velrato.feature_second_phone_chats.details.presentation

import mvi.UiEffect

internal sealed interface ChatDetailsEffect: UiEffect {
    data class ShowError(val message: String): ChatDetailsEffect
    data class OpenImage(val url: String): ChatDetailsEffect
}
