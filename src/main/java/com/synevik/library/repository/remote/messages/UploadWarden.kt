/*
 * Uploads chat message files through WorkManager and lets several messages share one running
 * upload of the same file paths. `upload` first joins any work already running for one of its
 * paths, then enqueues an `UploadWorker` for paths with no work yet. Each step suspends until the
 * observed `WorkInfo` gives output or fails. Three concurrent collections map each path to its
 * work id and record which cid asked for which path. `forgetUpload` clears a path from all of them
 * after success, failure or a sole-owner cancel, and progress, success and failure go out on one
 * shared flow keyed by path.
 */
package com.synevik.library.repository.remote.messages

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.work.Data
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.synevik.library.utils.extensions.UploadFileException
import com.synevik.library.utils.logger.HcLogger
import com.synevik.library.utils.upload_download.UploadWorker
import com.synevik.library.utils.uri.SUri
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArraySet
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

internal class UploadWarden(
    private val context: Context,
    private val logger: HcLogger,
    private val senderCache: MessageSenderCache,
) {

    /**
     * With no replay or buffer, `emit` waits until current collectors take the value, and a state
     * emitted while nobody collects is dropped.
     */
    private val _progress = MutableSharedFlow<FileDownloadProgressState>()
    val progress: SharedFlow<FileDownloadProgressState> = _progress.asSharedFlow()

    /**
     * Keyed by the path string of an `SUri`; all paths enqueued together share one work UUID.
     */
    private val workIds = ConcurrentHashMap<String, UUID>()
    private val pendingUploads = ConcurrentHashMap<String, CompletableDeferred<Boolean>>()
    /**
     * One pair per cid and path, so the same path can appear several times when several messages
     * attach it.
     */
    private val cidUriPairs = CopyOnWriteArraySet<Pair<String, String>>()
    private val completedUris = CopyOnWriteArraySet<String>()

    /**
     * Uploads files to the server.
     */
    suspend fun upload(owner: LifecycleOwner, uris: List<SUri>, cid: String): List<String> {
        // Both steps append to this one list, so the result holds the output files of the joined
        // work and of the new work.
        val files = mutableListOf<String>()
        // Joining runs first for the paths already in the running work, so `uploadFiles` then
        // enqueues only the paths left over.
        subscribeOnUploading(
            list = uris,
            cid = cid,
            owner = owner,
            result = files
        )
        uploadFiles(
            list = uris,
            cid = cid,
            owner = owner,
            result = files
        )
        return files
    }

    // Attaches the given uris held by an already running upload work to it, if one of them is being uploaded
    private suspend fun subscribeOnUploading(
        list: List<SUri>,
        cid: String,
        owner: LifecycleOwner,
        result: MutableList<String>,
    ) {
        // Takes the work id of the first path that already has one, or returns at once when none
        // is running.
        val pendingCid = list.firstOrNull { workIds.containsKey(it.path.toString()) }
            ?.path
            ?.toString()
            ?.let(workIds::get)
            ?: return

        list.filter { workIds[it.path.toString()] == pendingCid }.forEach { uri ->
            workIds[uri.path.toString()] = pendingCid
            cidUriPairs.add(cid to uri.path.toString())
            completedUris.remove(uri.path.toString())
        }

        val flow = WorkManager.getInstance(context)
            .getWorkInfoByIdFlow(pendingCid)

        // Suspends until `observeWorkInfo` resumes with the work's output file list; on failure it
        // throws `UploadFileException` out of `upload`.
        result.addAll(suspendCancellableCoroutine<List<String>> { impl ->
            val observeJob = owner.lifecycleScope.launch {
                flow.collect { workInfo ->
                    if (workInfo != null)
                        observeWorkInfo(this@UploadWarden, owner, impl, workInfo)
                    if (!impl.isActive)
                        this@launch.cancel()
                }
            }

            // Cancelling the caller stops the lifecycle-scoped collection; that collection also
            // ends when the owner's lifecycle scope is cancelled.
            impl.invokeOnCancellation {
                observeJob.cancel()
            }
        })
    }

    fun cancelUpload(lifecycleOwner: LifecycleOwner, uriPath: String, cid: String) {
        lifecycleOwner.lifecycleScope.launch {
            // More than one pair means another message still wants this path. For example, two
            // messages attaching the same path give two pairs, so only this cid's pair is dropped
            // and the work keeps running.
            val hasOtherUploads = cidUriPairs
                .count { pair ->
                    pair.second == uriPath
                } > 1
            val runningId = workIds[uriPath]
            if (runningId == null) {
                logger.logDebug("HCMessagesSender", "Upload worker not found")
                return@launch
            }

            // Cancelling by id stops the whole work, including any other paths enqueued in it.
            if (!hasOtherUploads) {
                WorkManager.getInstance(context).cancelWorkById(runningId)
                forgetUpload(this@UploadWarden, uriPath)
            }

            cidUriPairs.remove(cid to uriPath)

            // The cache entry is deleted and a cancel failure is emitted whether or not the shared
            // work was stopped.
            senderCache.deleteMessage(cid)

            _progress.emit(
                FileDownloadProgressState.FailedLoad(
                    uriPath = uriPath,
                    cid = cid,
                    fromCancel = true
                )
            )
        }
    }

    private suspend fun uploadFiles(
        list: List<SUri>,
        cid: String,
        owner: LifecycleOwner,
        result: MutableList<String>,
    ) {
        // Only paths without a tracked work are sent; if all are tracked, it returns without
        // suspending.
        val filesToUpload = list
            .filter { uploadUri -> !workIds.containsKey(uploadUri.path.toString()) }
            .takeIf { it.isNotEmpty() }
            ?: return

        result.addAll(suspendCancellableCoroutine<List<String>> { impl ->
            val inputData = mutableMapOf<String, String>().apply {
                put("cid", cid)
                filesToUpload.forEachIndexed { index, sUri ->
                    put("path$index", sUri.path.toString())
                }
            }

            val workRequest = OneTimeWorkRequestBuilder<UploadWorker>()
                .setInputData(Data.Builder().putAll(inputData).build())
                .build()

            WorkManager.getInstance(context)
                .beginWith(workRequest)
                .enqueue()

            // The id is fixed once `build` runs, so the work can be observed right after it is
            // enqueued.
            val workId = workRequest.id
            val flow = WorkManager.getInstance(context)
                .getWorkInfoByIdFlow(workId)

            val observeJob = owner.lifecycleScope.launch {
                flow.collect { workInfo ->
                    if (workInfo != null)
                        observeWorkInfo(this@UploadWarden, owner, impl, workInfo)
                    if (!impl.isActive)
                        this@launch.cancel()
                }
            }

            impl.invokeOnCancellation {
                observeJob.cancel()
            }

            // This runs inside the suspending block before the coroutine waits, so later calls
            // already see these paths as being uploaded.
            filesToUpload.forEach { uri ->
                workIds[uri.path.toString()] = workId
                cidUriPairs.add(cid to uri.path.toString())
                completedUris.remove(uri.path.toString())
            }
        })
    }

    /**
     * `uriPath` is null only for `ProgressDownload`, whose private constructor keeps it from being
     * built outside this type.
     */
    sealed class FileDownloadProgressState(open val uriPath: String?) {
        data class ProgressDownload private constructor(
            val fake: Boolean = true,
        ) : FileDownloadProgressState(null)

        data class ProgressUpload(
            val progress: Float,
            override val uriPath: String,
        ) : FileDownloadProgressState(uriPath)

        data class SuccessLoad(
            override val uriPath: String,
        ) : FileDownloadProgressState(uriPath)

        /**
         * `cid` is null for failures reported by the worker and set for user cancels, which also
         * set `fromCancel`.
         */
        data class FailedLoad(
            override val uriPath: String,
            val cid: String?,
            val fromCancel: Boolean,
        ) : FileDownloadProgressState(uriPath)
    }

    companion object {

        /**
         * Called for every update the flow delivers, so the `isActive` checks let only the first
         * finished state resume the waiting caller.
         */
        private fun observeWorkInfo(
            warden: UploadWarden,
            owner: LifecycleOwner,
            impl: CancellableContinuation<List<String>>,
            workInfo: WorkInfo,
        ) {
            // Reads the worker's `files` output as an array of strings; it is null when the key is
            // absent.
            val files = workInfo.outputData.keyValueMap["files"]
                ?.let { it as? Array<*> }
                ?.map { it as String }

            if (workInfo.state == WorkInfo.State.FAILED || workInfo.state == WorkInfo.State.CANCELLED) {
                owner.lifecycleScope.launch {
                    handleFailedFiles(warden, files)
                }
                val exception = UploadFileException()
                if (impl.isActive)
                    impl.resumeWithException(exception)
                return
            }

            // An empty output map is treated as a running work, and the progress data is forwarded
            // instead.
            if (workInfo.outputData.keyValueMap.isEmpty()) {
                val progressData = workInfo.progress
                owner.lifecycleScope.launch {
                    showProgress(progressData, warden)
                }
            } else {
                owner.lifecycleScope.launch {
                    handleSuccessFiles(warden, files)
                }
                // A finished work without a `files` key resumes the caller with an empty list.
                val result = files ?: emptyList()
                if (impl.isActive)
                    impl.resume(result)
            }
        }

        private suspend fun handleFailedFiles(
            warden: UploadWarden,
            files: List<String>?,
        ) {
            files?.forEach { path ->
                warden.logger.logDebug("UploadWarden", "Failed to upload file: $path")
                warden._progress.emit(FileDownloadProgressState.FailedLoad(path, null, false))
                forgetUpload(warden, path)
            }
        }

        private suspend fun handleSuccessFiles(
            warden: UploadWarden,
            files: List<String>?,
        ) {
            files?.forEach { path ->
                warden._progress.emit(FileDownloadProgressState.SuccessLoad(path))
                forgetUpload(warden, path)
            }
        }

        private suspend fun showProgress(progressData: Data, warden: UploadWarden) {
            val uri = progressData.getString("path") ?: return
            // A missing or non-Float progress value is reported as 0.
            val progress = progressData.keyValueMap["progress"] as? Float
                ?: 0f
            warden._progress.emit(
                FileDownloadProgressState.ProgressUpload(
                    progress = progress,
                    uriPath = uri
                )
            )
            warden.logger.logDebug("HCMessagesSender", "Upload progress $uri: $progress")
        }

        /**
         * Removes the path from every collection and drops its pairs for all cids, not only the
         * cid that triggered the call.
         */
        private fun forgetUpload(warden: UploadWarden, path: String) {
            warden.workIds.remove(path)
            warden.cidUriPairs.removeAll { it.second == path }
            warden.completedUris.remove(path)
        }

    }

}
