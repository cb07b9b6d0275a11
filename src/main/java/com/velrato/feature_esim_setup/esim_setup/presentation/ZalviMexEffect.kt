/*
 * One-off effect asking the screen to copy text to the clipboard.
 */
package com.velrato.feature_esim_setup.esim_setup.presentation

import mvi.UiEffect

internal sealed interface ZalviMexEffect : UiEffect {
    data class CopyToClipboard(val text: String) : ZalviMexEffect
}
