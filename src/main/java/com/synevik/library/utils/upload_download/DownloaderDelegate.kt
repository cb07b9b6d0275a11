/*
 * Fetches a file by URL and reports the outcome through Listener, first trying Coil's disk cache
 * and otherwise enqueuing a system DownloadManager request. On a cache hit, foreground calls get a
 * FileProvider URI and background calls copy the cached bytes into MediaStore images. On a miss,
 * the enqueue id is mapped to its destination file. When the public onDownloadComplete receiver is
 * registered for completion broadcasts, it uses that map and the foreground id list to deliver a
 * URI or report the download as ignored.
 */
package com.synevik.library.utils.upload_download

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import androidx.core.content.FileProvider
import androidx.core.net.toFile
import coil3.SingletonImageLoader
import com.synevik.library.ui.models.PickerManager
import com.synevik.library.utils.extensions.formatDate
import com.synevik.library.utils.extensions.nullIfBlank
import com.synevik.library.utils.logger.HcLogger
import com.synevik.library.utils.uri.SUri
import java.io.File

class DownloaderDelegate(private val context: Context?, private val logger: HcLogger) {

    /**
     * Every callback is skipped while this is null.
     */
    var listener: Listener? = null
    /**
     * Глобальный авторитет для FileProvider.
     */
    private val fileProviderAuthority: String? = PickerManager.fileProviderAuthority

    /**
     * Filled by download right after enqueue; the receiver drops any broadcast whose id has no
     * entry here.
     */
    private val downloadFiles = mutableMapOf<Long, File>()
    /**
     * Only ids listed here lead to onFileReady or onFileUnavailable on completion; every other
     * known id reports onDownloadIgnored.
     */
    private val foregroundDownloadIds = ArrayList<Long>()
    val onDownloadComplete = object : BroadcastReceiver() {

        override fun onReceive(context: Context?, intent: Intent) {
            if (context == null) return

            // A missing extra yields -1, which is never an enqueue id, so the lookup below returns
            // silently.
            val id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1)
            val file = downloadFiles[id] ?: return

            if (foregroundDownloadIds.contains(id)) {
                val manager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
                val succeeded = manager.query(DownloadManager.Query().setFilterById(id))?.use { c ->
                    c.moveToFirst() && c.getInt(c.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS)) == DownloadManager.STATUS_SUCCESSFUL
                } ?: false
                // Uses the authority read when this object was built; a null authority or a
                // download that did not succeed gives no URI and so reports onFileUnavailable.
                val uri = if (!succeeded) null else fileProviderAuthority?.let {
                    FileProvider.getUriForFile(context, it, file)
                }
                if (uri != null) {
                    listener?.onFileReady(SUri(context, uri))
                } else {
                    listener?.onFileUnavailable()
                }
            } else {
                listener?.onDownloadIgnored()
            }
        }
    }

    fun download(
      url: String,
      destinationName: String? = null,
      foreground: Boolean = false
    ) {
        // With no context nothing happens and no callback fires.
        val context = this.context ?: return
        try {
            // A true result means copyFromCache has already handled the hit and fired its
            // callbacks.
            if (!copyFromCache(context, foreground, url)) {
                listener?.onDownloadStarted()
                // The name is the text after the last slash, e.g. ".../files/report.pdf?x=1" gives
                // "report.pdf?x=1", which the replace below turns into "report.pdf_x=1"; a blank
                // result becomes a formatted timestamp.
                val rawFileName = destinationName ?: url.substringAfterLast("/")
                val fileName = if (rawFileName.isBlank()) formatDate(System.currentTimeMillis()) else rawFileName
                val formatedFileName = fileName.replace("([?:\"*/<> ])".toRegex(), "_")
                // Same folder and name passed to setDestinationInExternalPublicDir, so the
                // receiver can map the id back to the written file.
                val destinationFile = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), formatedFileName)

                val request = DownloadManager.Request(Uri.parse(url))
                    .setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI or DownloadManager.Request.NETWORK_MOBILE)
                    .setNotificationVisibility(if (foreground) DownloadManager.Request.VISIBILITY_VISIBLE else DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                    .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, formatedFileName)
                    .setTitle(formatedFileName)
                    .setDescription("Downloading")
                    .setAllowedOverMetered(true)
                    .setAllowedOverRoaming(true)

                val manager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
                val id = manager.enqueue(request)

                downloadFiles[id] = destinationFile

                if (foreground) {
                    foregroundDownloadIds += id
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // On Android 10 and below a SecurityException also logs a hint about
            // WRITE_EXTERNAL_STORAGE.
            if (e is SecurityException && Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
                logger.e("HCLog", "Permission denied for downloading files.\n For Android 10 and below, please add the WRITE_EXTERNAL_STORAGE permission in your manifest file.")
            }
            // The failure callback follows the mode, just as completion handling does.
            if (foreground) {
                listener?.onFileUnavailable()
            } else {
                listener?.onDownloadFailed()
            }
        }
    }

    /**
     * Returns true when a cached entry with a metadata file was found and acted on, even if the
     * MediaStore insert then failed; false sends download on to the network, which also happens in
     * foreground mode when no FileProvider URI can be made.
     */
    private fun copyFromCache(context: Context, foreground: Boolean, url: String): Boolean {
        // Each snapshot is closed right after use; only the path of its data file, and below its
        // metadata file, is kept.
        val data = SingletonImageLoader.get(context)
            .diskCache?.openSnapshot(url)?.use {
                Uri.fromFile(it.data.toFile())
            }

        if (data != null) {
            SingletonImageLoader.get(context)
                .diskCache?.openSnapshot(url)?.use {
                    Uri.fromFile(it.metadata.toFile())
                }?.toFile()?.let { f ->
                    if (f.exists()) {
                        val snapshot = SUri()
                        snapshot.uri = data
                        // Cached response headers are stored as "key:value" lines
                        f.bufferedReader().use { fr ->
                            fr.readLines().forEach {
                                // Splitting on every colon keeps only the first and last pieces,
                                // e.g. "a:b:c" gives key "a" and value "c"; a line with no colon
                                // gives the whole line as both.
                                val params = it.split(":")
                                val k = params.firstOrNull() ?: return@forEach
                                val v = params.lastOrNull()
                                when (k) {
                                    "content-type" -> {
                                        val mimeType = v ?: "image/*"
                                        snapshot.mimeType = mimeType
                                        // The part before the slash, e.g. "image/png" gives
                                        // "image".
                                        snapshot.mimeMainType = mimeType.substringBefore("/")
                                    }
                                    "content-disposition" -> {
                                        // Takes the rest of the value after "filename=", so quotes
                                        // around the name are kept; no match leaves an empty name.
                                        snapshot.name = "filename=(.*)".toRegex().find(v ?: "")?.groups?.lastOrNull()?.value ?: ""
                                    }
                                    "content-length" -> {
                                        // A missing or non-numeric length becomes 0.
                                        snapshot.size = v?.toLongOrNull() ?: 0L
                                    }
                                }
                            }
                        }
                        // The text after the last dot, e.g. "a.jpg" gives "jpg"; a result
                        // nullIfBlank maps to null falls back to the main MIME type.
                        snapshot.extension = snapshot.name?.substringAfterLast(".").nullIfBlank() ?: snapshot.mimeMainType
                        // Reads the authority at call time; any exception from getUriForFile
                        // becomes null, so false is returned and the caller downloads from the
                        // network instead.
                        if (foreground) {
                            val uri =
                                PickerManager.fileProviderAuthority?.let {
                                    try {
                                        FileProvider.getUriForFile(
                                            context,
                                            it,
                                            snapshot.uri.toFile()
                                        )
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                        null
                                    }
                                }
                            if (uri == null) return false
                            listener?.onFileReady(SUri(context, uri))

                        } else {
                            val contentResolver = context.contentResolver

                            listener?.onDownloadStarted()
                            // From Android 10 the primary external volume is named explicitly;
                            // older versions use the deprecated constant.
                            val savedImageURI = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
                            } else {
                                @Suppress("DEPRECATION")
                                MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                            }
                            val imageDetails = ContentValues().apply {
                                put(MediaStore.Images.Media.DISPLAY_NAME, snapshot.name)
                                put(MediaStore.Images.Media.MIME_TYPE, snapshot.mimeType)
                                // From Android 10 the new entry stays pending while the bytes are
                                // copied and is cleared to 0 afterwards.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                    put(MediaStore.Images.Media.IS_PENDING, 1)
                                }
                            }
                            val savedImage = contentResolver.insert(savedImageURI, imageDetails)
                            if (savedImage == null) {
                                listener?.onFileUnavailable()
                            } else {
                                val copied = try {
                                    // A failed copy removes the entry and reports onDownloadFailed.
                                    contentResolver.openInputStream(snapshot.uri)?.use { iS ->
                                        contentResolver.openOutputStream(savedImage)?.use { oS ->
                                            iS.copyTo(oS)
                                        }
                                    } != null
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                    false
                                }
                                if (copied) {
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                        imageDetails.clear()
                                        imageDetails.put(MediaStore.Images.Media.IS_PENDING, 0)
                                        contentResolver.update(savedImage, imageDetails, null, null)
                                    }
                                    listener?.onSaveCompleted()
                                } else {
                                    contentResolver.delete(savedImage, null, null)
                                    listener?.onDownloadFailed()
                                }
                            }
                        }
                        // Returns true in background mode whatever happened to the insert, so no
                        // network download follows.
                        return true
                    }
                }
        }
        // Reached when nothing is cached for the URL or its metadata file is missing.
        return false

    }

    /**
     * Implementers must handle onFileReady and onFileUnavailable; the remaining callbacks default
     * to doing nothing.
     */
    interface Listener {
        fun onFileReady(uri: SUri)
        fun onFileUnavailable()
        fun onDownloadFailed() {}
        fun onDownloadIgnored() {}
        fun onSaveCompleted() {}
        fun onDownloadStarted() {}
    }

}
