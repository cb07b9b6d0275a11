/*
 * Screen state with an optional QR image, null by default.
 */
package app.esim.qr

import androidx.compose.ui.graphics.ImageBitmap

data class UiState(
    val qrCode: ImageBitmap? = null
) : mvi.UiState
