package com.velrato.feature_support.presentation

import mvi.UiEffect

/**
 * One-off effects of the support screen, such as opening an external link.
 */
sealed interface SupportEffect : UiEffect {
    /**
     * Carries the link to open outside the app, separate from screen state.
     */
    data class OpenLink(val url: String): SupportEffect
}
