/*
 * User actions the screen sends: get-started and sign-in taps, and a tapped link that carries its
 * URL.
 */
package app.ui.state

import mvi.UiAction

sealed interface ScreenEvent : UiAction {
    data object OnGetStartedClick : ScreenEvent
    data object OnSignInClick : ScreenEvent
    data class OnLinkClick(val url: String) : ScreenEvent
}
