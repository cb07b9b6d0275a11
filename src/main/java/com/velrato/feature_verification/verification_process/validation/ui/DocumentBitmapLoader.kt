package com.velrato.feature_verification.verification_process.validation.ui

import android.graphics.Bitmap
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy
import java.io.File
import java.util.concurrent.CancellationException
import kc.k_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.withContext
import l0.l0_2
import l0.w0_2
import app.units2.n_2

/**
 * Loads [imageFile] as a bitmap of the current [size] and keeps it in this state
 * until the producer is cancelled, then clears it and releases the Glide request.
 */
internal suspend fun w0_2<Bitmap?>.loadDocumentBitmap(
    requestManager: RequestManager,
    imageFile: File,
    size: l0_2<n_2>,
) {
    // The packed size holds the width in the high 32 bits and the height in the low 32 bits.
    if ((size.value.a shr 32).toInt() <= 0 || (size.value.a and 0xffffffffL).toInt() <= 0) {
        return
    }
    val width = (size.value.a shr 32).toInt()
    val height = (size.value.a and 0xffffffffL).toInt()
    val target = requestManager.asBitmap()
        .load(imageFile)
        .downsample(DownsampleStrategy.c)
        .transform(k_2())
        .override(width, height)
        .submit()
    try {
        val bitmap = try {
            // get() blocks until Glide finishes, so it runs on the IO dispatcher.
            withContext(Dispatchers.IO) { target.get() }
        } catch (ce: CancellationException) {
            throw ce
        } catch (e: Exception) {
            // Any other load failure publishes null and still waits for cancellation.
            null
        }
        value = bitmap
        // Keep the bitmap until this producer is cancelled.
        awaitCancellation()
    } finally {
        // The state drops the bitmap before Glide releases it for reuse.
        value = null
        requestManager.clear(target)
    }
}
