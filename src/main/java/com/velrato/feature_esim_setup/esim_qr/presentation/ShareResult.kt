/*
 * One-shot results of a share tap: the bitmap to share, or a signal that none exists.
 */
package com.velrato.feature_esim_setup.esim_qr.presentation

import android.graphics.Bitmap
import mvi.UiEffect

sealed interface ShareResult : UiEffect {
    data class ShareQr(val bitmap: Bitmap) : ShareResult
    data object ShowShareError : ShareResult
}
