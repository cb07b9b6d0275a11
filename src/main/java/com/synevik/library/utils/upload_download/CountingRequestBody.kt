/*
 * Wraps an OkHttp request body to report upload progress as a percentage while writing a byte
 * array. Length and media type come from the delegate, but the bytes written come from the array,
 * in 2048-byte chunks. A progress value is posted to the main thread before each chunk goes to the
 * sink.
 */
package com.synevik.library.utils.upload_download

import android.os.Handler
import android.os.Looper
import android.util.Log
import okhttp3.MediaType
import okhttp3.RequestBody
import okio.BufferedSink
import java.io.ByteArrayInputStream
import java.io.IOException

class CountingRequestBody(
    private val bytes: ByteArray,
    private val delegate: RequestBody,
    private val onRequestProgress: (fileWriteProgress: Long) -> Unit
) : RequestBody() {
    override fun contentLength(): Long {
        return try {
            // A length of -1 tells OkHttp the size is unknown; it is also returned when the
            // delegate throws IOException.
            delegate.contentLength()
        } catch (e: IOException) {
            e.printStackTrace()
            -1
        }
    }

    override fun contentType(): MediaType? {
        return delegate.contentType()
    }

    override fun writeTo(sink: BufferedSink) {
        Log.d("CountingRequestBody", "writeTo")
        val total = bytes.size.toLong()
        var uploaded: Long = 0
        val buffer = ByteArray(2048)
        val byteArrayInputStream = ByteArrayInputStream(bytes)
        byteArrayInputStream.use { `in` ->
            val mainHandler = Handler(Looper.getMainLooper())
            var read: Int
            // An empty array returns -1 on the first read, so no progress is posted and total is
            // never used as a divisor.
            while (`in`.read(buffer).also { read = it } != -1) {
                // Progress is reported on the main thread
                val progress = 100 * uploaded / total
                mainHandler.post { onRequestProgress(progress) }
                uploaded += read.toLong()
                sink.write(buffer, 0, read)
            }
        }
    }

}
