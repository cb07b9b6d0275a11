/*
 * One-shot effects from the splash view model: open a market link or close the app.
 */
package com.velrato.feature_splash.presentation

import mvi.UiEffect

internal sealed interface SplashEffect : UiEffect {
    data class OpenMarket(val link: String) : SplashEffect
    data object CloseApp : SplashEffect
}
