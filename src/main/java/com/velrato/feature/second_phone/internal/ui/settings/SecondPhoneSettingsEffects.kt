/*
 * One-off effect type: an error toast carrying its message text.
 */
package com.velrato.feature.second_phone.internal.ui.settings

import mvi.UiEffect

internal sealed interface SecondPhoneSettingsEffects: UiEffect {
    data class ShowErrorToast(val text: String): SecondPhoneSettingsEffects
}
