/*
 * One-off UI effects: a notice with an error flag, the rating prompt, a web page, support chat
 * with an optional thread id, and two full-screen-intent permission steps.
 */
package com.velrato.app

sealed interface UiEffect : mvi.UiEffect {
    data class ShowNotice(val text: String, val isError: Boolean) : UiEffect
    data object ShowRating : UiEffect
    data class OpenWeb(val url: String) : UiEffect
    data class ShowSupportChat(val threadId: String?) : UiEffect
    data object ShowFullScreenPermissionDialog : UiEffect
    data object OpenFullScreenIntentSettings : UiEffect
}
