/*
 * Turns a content Uri into a local File on the IO dispatcher. A Uri naming FileProvider is mapped
 * by its last path segment to a file in filesDir; any other Uri is first probed by opening it, and
 * if that succeeds its bytes are copied into a new temp file in cacheDir. Null means the Uri could
 * not be opened.
 */
package com.velrato.core_resources.widgets

import android.net.Uri
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentActivity
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object FileUtils {
    suspend fun tryToGetFile(activity: FragmentActivity, fileUri: Uri): File? {
        return withContext(Dispatchers.IO) {

            var file: File? = null

            // Match is by exact scheme and authority, the mapped file must lie directly in
            // filesDir, and it is not checked for existence.
            if (fileUri.scheme == "content" && fileUri.authority == FileProvider::class.java.name && fileUri.lastPathSegment != null) {
                val candidate = File(activity.filesDir, fileUri.lastPathSegment!!)
                if (candidate.canonicalFile.parentFile == activity.filesDir.canonicalFile)
                    file = candidate
            }

            if (file != null) {
                return@withContext file
            } else {
                try {
                    // Probe only: any exception while opening returns null before a temp file is
                    // created.
                    activity.contentResolver.openInputStream(fileUri)?.close()
                } catch (e: Exception) {
                    return@withContext null
                }
                val tmpFile = withContext(Dispatchers.IO) {
                    // A null suffix makes createTempFile use ".tmp", giving a unique name such as
                    // temp123.tmp in cacheDir.
                    File.createTempFile(
                        "temp", null,
                        activity.cacheDir
                    )
                }
                // If openInputStream gives null here the empty temp file is still returned; errors
                // during the copy are not caught and propagate to the caller.
                activity.contentResolver.openInputStream(fileUri)?.use { input ->
                    FileOutputStream(tmpFile).use { output ->
                        input.copyTo(output)
                    }
                }
                return@withContext tmpFile
            }
        }
    }
}
