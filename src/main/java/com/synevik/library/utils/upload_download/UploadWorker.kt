/*
 * Uploads every file path passed in the work input, in parallel, and reports a combined result to
 * WorkManager. The paths are taken from input entries whose keys contain "path", and each goes
 * through uploadUri. That call either reuses a matching record from FilesDao or sends the bytes
 * through HcRemoteRepository and then stores the upload data. Each file's row in FilesDao moves
 * through the statuses UPLOADING, then UPLOADED or ERROR. startUpload sorts the per-file results
 * by Success or Failure and builds the worker's output, which carries the cid, the uploaded paths
 * and any error messages.
 */
package com.synevik.library.utils.upload_download

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import androidx.concurrent.futures.await
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.synevik.library.repository.remote.HcRemoteRepository
import com.synevik.library.repository.storage.database.dao.FilesDao
import com.synevik.library.repository.storage.database.models.chat.files.DFile
import com.synevik.library.utils.hcKoin
import com.synevik.library.utils.logger.HcLogger
import com.synevik.library.utils.uri.SUri
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.MediaType.Companion.toMediaType
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import java.net.URLDecoder
import java.net.URLEncoder

@SuppressLint("RestrictedApi")
internal class UploadWorker(
    private val appContext: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(appContext, workerParams), KoinComponent {

    private val remoteRepository: HcRemoteRepository by inject()
    private val filesDao: FilesDao by inject()
    private val logger: HcLogger by inject()

    /**
     * Makes the injected fields below resolve from the library's own Koin instance returned by
     * hcKoin, not from a global Koin context.
     */
    override fun getKoin(): Koin = hcKoin()

    override suspend fun doWork(): Result = startUpload()

    private suspend fun startUpload(): Result = coroutineScope {
        val cid = inputData.getString("cid") ?: ""
        // Collecting into a Set means the same path stored under two keys, such as "path1" and
        // "path2", is uploaded only once.
        val paths = inputData.keyValueMap
            .filterKeys { it.contains("path") }
            .values
            .map { it.toString() }
            .toSet()
        // Each path runs as its own child coroutine, and awaitAll suspends until all of them
        // finish. uploadUri catches its own exceptions, so one failed file turns into a Failure
        // result and does not cancel the others.
        val deferreds = paths.map { path -> async { uploadUri(path) } }
        val results = deferreds.awaitAll()
        val success = results.filterIsInstance<Result.Success>()
        val error = results.filterIsInstance<Result.Failure>()
        // Despite its name, this array holds the "path" values of the successful uploads, and
        // those values are what the output reports as "files".
        val failedPaths = success
            .mapNotNull { it.outputData.getString("path") }
            .toTypedArray()
        val errorPaths = error
            .mapNotNull { it.outputData.getString("path") }
            .toTypedArray()
        when {
            // Applies when nothing succeeded, including when the input has no path keys at all. In
            // that case the output lists the failed paths under "files".
            failedPaths.isEmpty() -> Result.failure(
                workDataOf(
                    "message" to "Failed to upload all files",
                    "files" to errorPaths
                )
            )
            // Every path uploaded, so the output carries the cid and all uploaded paths and no
            // message.
            error.isEmpty() -> Result.success(
                workDataOf(
                    "cid" to cid,
                    "files" to failedPaths
                )
            )
            error.size == deferreds.size -> Result.failure(
                workDataOf(
                    "cid" to cid,
                    "message" to "Failed to upload all files\n - " + error.joinToString("\n - ") {
                        it.outputData.getString("path") ?: ""
                    }
                )
            )
            else -> Result.success(
                workDataOf(
                    "cid" to cid,
                    "files" to failedPaths,
                    "message" to "Failed to upload some files\n - " + error.joinToString("\n - ") {
                        it.outputData.getString("path") ?: ""
                    }
                )
            )
        }
    }

    /**
     * Returns a Success holding the file's metadata and its "path", or a Failure holding its
     * "path" and the error message. startUpload reads these "path" values to build its lists.
     */
    private suspend fun uploadUri(path: String): Result = coroutineScope {
        try {
            val file = SUri(appContext, Uri.parse(path))
            val inDb = filesDao.getByName(path)
            // A stored file with the same size counts as already uploaded
            if (inDb != null && inDb.size == file.size) {
                logger.logDebug("HCLog", "File already uploaded: ${inDb.url}")
                Result.success(
                    workDataOf(
                        "originalFilename" to inDb.originalFilename,
                        "url" to inDb.url,
                        "format" to inDb.format,
                        "cdnName" to inDb.cdnName,
                        "size" to inDb.size,
                        "mimeType" to inDb.format,
                        "path" to file.uri.toString()
                    )
                )
            } else {
                // Marks the row as in progress before any bytes are read. If any later step
                // throws, the catch block sets the status to ERROR.
                filesDao.updateStatus(path, DFile.Status.UPLOADING)
                // readBytes loads the whole file into memory before the request body is built. A
                // null stream from the content resolver becomes an IllegalStateException, which is
                // then handled like any other upload error.
                val filePart = createFilePart(
                    filename = file.name.orEmpty(),
                    mimeType = file.mimeType,
                    bytes = appContext.contentResolver.openInputStream(file.uri)?.use { it.readBytes() }
                        ?: throw IllegalStateException("Can't read file"),
                    onProgress = { progress ->
                        launch {
                            // Reports the Float from onProgress times 100, tagged with the path,
                            // so observers can tell the parallel files apart. The coroutine is
                            // launched in uploadUri's scope, so uploadUri does not return until
                            // these progress updates have completed.
                            setProgressAsync(
                                workDataOf(
                                    "progress" to (progress * 100),
                                    "path" to path
                                )
                            ).await()
                        }
                    }
                )
                val upload = remoteRepository.api.uploadFileAsync(filePart)
                val filename = withContext(Dispatchers.IO) {
                    try {
                        // Reverses the URL encoding done in createFilePart, so a name sent as
                        // "my+file.pdf" comes back as "my file.pdf". If decoding throws, the raw
                        // server value is kept.
                        URLDecoder.decode(upload.originalFilename, "UTF-8")
                    } catch (e: Exception) {
                        upload.originalFilename
                    }
                }
                // If the server omits the size, 0 is stored in both the output and the database
                // row.
                val size: Long = upload.size ?: 0L
                val data = workDataOf(
                    "originalFilename" to filename,
                    "url" to upload.url,
                    "format" to upload.format,
                    "cdnName" to upload.cdnName,
                    "size" to size,
                    "mimeType" to file.mimeType,
                    "path" to path
                )
                // Re-reads the row after the upload to choose between the two writes. A new row is
                // inserted as UPLOADED, while an existing row only gets the CDN name and URL
                // through withUploadData.
                val uploadedFile = filesDao.getByName(path)
                if (uploadedFile == null) {
                    filesDao.insert(
                        DFile(
                            path,
                            filename.orEmpty(),
                            upload.cdnName.orEmpty(),
                            size,
                            upload.url.orEmpty(),
                            file.mimeType,
                            DFile.Status.UPLOADED
                        )
                    )
                } else {
                    filesDao.update(
                        DFile.withUploadData(
                            uploadedFile,
                            upload.cdnName.orEmpty(),
                            upload.url.orEmpty()
                        )
                    )
                }
                Result.success(data)
            }
        } catch (e: Exception) {
            // Catches every exception from this upload, logs it, marks the row as ERROR and
            // returns a Failure instead of throwing.
            logger.logError("HCLog", "Upload error for $path: ${e.localizedMessage}")
            e.printStackTrace()
            filesDao.updateStatus(path, DFile.Status.ERROR)
            Result.failure(
                workDataOf(
                    "path" to path,
                    "message" to e.localizedMessage
                )
            )
        }
    }

    /**
     * Wraps the bytes in CountingRequestBody so that onProgress is invoked as the body is written.
     * The part is sent under the form field "file".
     */
    private fun createFilePart(
        filename: String,
        mimeType: String,
        bytes: ByteArray,
        onProgress: (Float) -> Unit
    ): MultipartBody.Part {
        // URLEncoder form-encodes the name, for example turning "my file.pdf" into "my+file.pdf",
        // and the server's returned name is decoded again after the upload.
        val encodedName = URLEncoder.encode(filename, "utf-8")
        val requestBody = bytes.toRequestBody(mimeType.toMediaType())
        val countingBody = CountingRequestBody(bytes, requestBody) { progress -> onProgress(progress) }
        return MultipartBody.Part.createFormData("file", encodedName, countingBody)
    }

    companion object
}
