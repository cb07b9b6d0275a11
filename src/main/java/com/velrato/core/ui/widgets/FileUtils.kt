/*
 * Copies a picked Uri into a private cache file so callers get a plain File. Content Uris are
 * streamed into cacheDir/picked under a cleaned-up display name with a random suffix. File Uris
 * are returned as their own path without copying, and any other scheme throws. The throwing
 * function runs on the IO dispatcher; the nullable variant wraps it, logs any failure and returns
 * null.
 */
package com.velrato.core.ui.widgets

import android.content.ContentResolver
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.provider.OpenableColumns
import java.io.File
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

object FileUtils {

    suspend fun copyUriToCache(context: Context, uri: Uri): File = withContext(Dispatchers.IO) {
        when (uri.scheme) {
            ContentResolver.SCHEME_CONTENT -> {
                val resolver = context.contentResolver

                // 1) Try to resolve a human file name
                val displayName: String? = run {
                    var cursor: Cursor? = null
                    try {
                        cursor = resolver.query(
                            uri,
                            arrayOf(OpenableColumns.DISPLAY_NAME),
                            null, null, null
                        )
                        // The query can return null or an empty cursor, and the column index is -1
                        // if the provider lacks the column; each case yields no name.
                        if (cursor != null && cursor.moveToFirst()) {
                            val idx = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                            if (idx >= 0) cursor.getString(idx) else null
                        } else null
                    } catch (e: Throwable) {
                        Timber.d(e)
                        null
                    } finally {
                        cursor?.close()
                    }
                }

                // A missing or blank name falls back to a fixed base name, which then gets the
                // same suffix as any other.
                val rawName = displayName?.takeIf { it.isNotBlank() } ?: "picked_file"

                // 2) Split to name and ext, sanitize both
                val sanitizedFullName = rawName.replace(Regex("""[^\w.\- ]"""), "_") // keep safe chars
                // Every character outside ASCII word characters, dot, hyphen and space has already
                // become an underscore, so "a?b.pdf" becomes "a_b.pdf" here.
                val dotIdx = sanitizedFullName.lastIndexOf('.')
                // A leading dot does not count: ".cfg" keeps the whole name as base and has no
                // extension.
                val baseName = if (dotIdx > 0) sanitizedFullName.substring(0, dotIdx) else sanitizedFullName
                // A trailing dot gives no extension, but it is still cut off: "data." gives base
                // "data" and ext null.
                val ext = if (dotIdx > 0 && dotIdx < sanitizedFullName.lastIndex)
                    sanitizedFullName.substring(dotIdx + 1) else null

                // 3) Add short unique suffix to avoid collisions
                val shortId = UUID.randomUUID().toString().take(8)
                // For example, "a_b.pdf" becomes "a_b_" plus the first eight UUID characters, then
                // ".pdf".
                val safeFileName = if (!ext.isNullOrBlank()) "$baseName"+"_"+"$shortId.$ext" else "$baseName"+"_" + "$shortId"
                val targetDir = File(context.cacheDir, "picked").apply { mkdirs() }
                val targetFile = File(targetDir, safeFileName)

                // 4) Copy stream into our cache file
                val copied = resolver.openInputStream(uri)?.use { input ->
                    targetFile.outputStream().use { output ->
                        input.copyTo(output)
                    }
                    // A null stream or an empty copy both count as failure and lead to the
                    // exception below.
                    targetFile.exists() && targetFile.length() > 0
                } ?: false

                if (!copied) throw IllegalStateException("Can't copy content Uri to cache: $uri")
                targetFile
            }
            // The path is returned as is; whether the file exists is not checked.
            ContentResolver.SCHEME_FILE -> File(uri.path ?: throw IllegalStateException("Uri path is null for file scheme"))
            else -> throw IllegalStateException("Unsupported uri scheme: ${uri.scheme}")
        }
    }

    suspend fun tryCopyUriToCache(context: Context, uri: Uri): File? = withContext(Dispatchers.IO) {
        try {
            copyUriToCache(context, uri)
        } catch (e: Throwable) {
            Timber.d(e)
            null
        }
    }
}
