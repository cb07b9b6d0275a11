/*
 * Sole one-off UI effect here, carrying only a subject string.
 */
package com.velrato.feature.second_phone.internal.ui.number.by_platform

import mvi.UiEffect

internal sealed interface NumberListEffect : UiEffect {
    data class OpenRequestNumberEmail(val subject: String) : NumberListEffect
}
