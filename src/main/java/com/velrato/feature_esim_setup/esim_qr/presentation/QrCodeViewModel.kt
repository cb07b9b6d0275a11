/*
 * Turns the QR text into a bitmap and answers the screen's taps. Arguments come first from the
 * fragment and are encoded once per distinct text. The bitmap is kept for sharing, and its image
 * form is pushed into state. Share taps then send either that bitmap or an error effect, and back
 * taps go out on a separate flow that the fragment collects.
 */
package com.velrato.feature_esim_setup.esim_qr.presentation

import android.graphics.Bitmap
import android.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.core.graphics.createBitmap
import androidx.core.graphics.set
import com.google.zxing.BarcodeFormat
import com.google.zxing.WriterException
import com.google.zxing.qrcode.QRCodeWriter
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import timber.log.Timber
import app.ui3.MviViewModel
import app.esim.qr.UiState
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

@HiltViewModel
class QrCodeViewModel @Inject constructor(): MviViewModel<UiState, QrCodeAction, ShareResult>(
    initialState = UiState(qrCode = null)
) {
    /**
     * Last encoded image; null before arguments arrive or after a failed encode, which makes
     * sharing report an error.
     */
    private var qrBitmap: Bitmap? = null
    private var qrContent: String? = null
    /**
     * One buffered slot lets tryEmit succeed from a tap without suspending; a tap with no
     * collector listening is dropped.
     */
    private val _backEvents = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    /** Back taps; the screen leaves through its own navigation. */
    val backEvents: SharedFlow<Unit> = _backEvents

    override fun handleAction(action: QrCodeAction) {
        when(action) {
            QrCodeAction.OnBackClick -> {
                _backEvents.tryEmit(Unit)
            }
            QrCodeAction.OnShareClick -> {
                // Local copy so the nullable property can be smart-cast.
                val qrBitmap = qrBitmap
                sendEffect(
                    if (qrBitmap != null) {
                        ShareResult.ShareQr(bitmap = qrBitmap)
                    } else {
                        ShareResult.ShowShareError
                    }
                )
            }
            is QrCodeAction.OnArgsReceived -> {
                // Unchanged content keeps the already rendered bitmap
                if (action.qrContent == qrContent) return

                // Stored before encoding, so a text that failed to encode is not tried again when
                // it arrives a second time.
                qrContent = action.qrContent

                qrBitmap = try {
                    val barcodeEncoder = QRCodeWriter()
                    // Size 0 gives the smallest matrix the content needs.
                    val bitMatrix =
                        barcodeEncoder.encode(
                            action.qrContent,
                            BarcodeFormat.QR_CODE,
                            0,
                            0
                        )
                    val w = bitMatrix.width
                    val h = bitMatrix.height
                    val bitmap = createBitmap(w, h, Bitmap.Config.RGB_565)
                    for (x in 0 until w) {
                        for (y in 0 until h) {
                            // Each true module becomes one black pixel and each false one a white
                            // pixel, so the bitmap is exactly the matrix size.
                            bitmap[x, y] = if (bitMatrix[x, y]) {
                                Color.BLACK
                            } else Color.WHITE
                        }
                    }
                    bitmap
                } catch (e: WriterException) {
                    Timber.d(e)
                    null
                } catch (e: IllegalArgumentException) {
                    Timber.d(e)
                    null
                }
                // The screen receives null here when encoding failed.
                updateState { copy(qrCode = qrBitmap?.asImageBitmap()) }
            }
        }
    }
}
