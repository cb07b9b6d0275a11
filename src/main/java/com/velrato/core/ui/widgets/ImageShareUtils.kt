/*
 * Writes images into cacheDir/shared and exposes them as content Uris through FileProvider. The
 * authority is the package name plus ".provider", which must match a provider that covers that
 * directory. One function makes an empty temporary .jpg for a camera capture to fill; the other
 * compresses a Bitmap into a file named by timestamp. Both run on the IO dispatcher.
 */
package com.velrato.core.ui.widgets

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import androidx.core.content.FileProvider
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object ImageShareUtils {

    suspend fun createTempImageUri(context: Context): Uri = withContext(Dispatchers.IO) {
        val tmpDir = File(context.cacheDir, "shared").apply { mkdirs() }
        // createTempFile inserts a unique part between prefix and suffix and creates the file
        // empty.
        val tmpFile = File.createTempFile("camera_", ".jpg", tmpDir)

        FileProvider.getUriForFile(
            context,
            "${context.packageName}.provider",
            tmpFile
        )
    }

    suspend fun saveBitmapToCacheAndGetUri(
        context: Context,
        bitmap: Bitmap,
        format: Bitmap.CompressFormat = Bitmap.CompressFormat.PNG,
        quality: Int = 100,
    ): Uri = withContext(Dispatchers.IO) {
        val sharedDir = File(context.cacheDir, "shared").apply { mkdirs() }
        // WEBP_LOSSY and WEBP_LOSSLESS only exist from API 30, hence the version check; unknown
        // formats get ".img".
        val ext = when (format) {
            Bitmap.CompressFormat.PNG -> ".png"
            Bitmap.CompressFormat.JPEG -> ".jpg"
            Bitmap.CompressFormat.WEBP -> ".webp"

            else -> if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && (format == Bitmap.CompressFormat.WEBP_LOSSY || format == Bitmap.CompressFormat.WEBP_LOSSLESS)) ".webp" else ".img"
        }
        // Two saves in the same millisecond with the same extension target one file, and the later
        // one overwrites it.
        val file = File(sharedDir, "img_" + System.currentTimeMillis() + ext)

        file.outputStream().use {
            bitmap.compress(format, quality, it)
        }

        FileProvider.getUriForFile(
            context,
            "${context.packageName}.provider",
            file
        )
    }
}
