/*
 * Effects the screen view model can emit; opening a given URL is the only kind.
 */
package app.ui.state

import mvi.UiEffect

sealed interface ScreenEffect : UiEffect {
    data class OpenUrl(val url: String) : ScreenEffect
}
