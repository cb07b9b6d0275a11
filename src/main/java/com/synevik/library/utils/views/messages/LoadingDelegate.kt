/*
 * Tracks whether a file, identified by its path, is being transferred and forwards that state to
 * subclasses through setLoading and setProgress. subscribeByPath checks whether UploadWarden
 * tracks the path; if so, it launches a collector in the lifecycle owner's scope that filters the
 * warden's progress flow by path and maps each state to loading and progress calls. cancelLoading
 * ends the loading state and stops that collector, and onLoadingChanged calls it by default. The
 * warden and logger are resolved lazily from Koin, using the subclass's own scope when it is a
 * KoinScopeComponent.
 */
package com.synevik.library.utils.views.messages

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.synevik.library.repository.remote.messages.UploadWarden
import com.synevik.library.utils.koinInstance
import com.synevik.library.utils.logger.HcLogger
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent

abstract class LoadingDelegate(
    val lifecycleOwner: LifecycleOwner
) : KoinComponent {

    companion object {
        const val DEFAULT_ZERO = 0
    }

    /**
     * Holds the collector launched by subscribeByPath until cancelLoading cancels it and clears
     * it.
     */
    private var loadingJob: Job? = null

    private var fileName: String? = null

    private var requestKey: String? = ""

    override fun getKoin(): Koin = koinInstance()

    open fun onLoadingChanged(isLoading: Boolean) {
        cancelLoading()
    }

    private val uploadWarden: Lazy<UploadWarden> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        when (this) {
            is KoinScopeComponent -> scope.get()
            else -> koinInstance().get()
        }
    }


    private val logger: Lazy<HcLogger> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        when (this) {
            is KoinScopeComponent -> scope.get()
            else -> koinInstance().get()
        }
    }

    fun subscribeByPath(
        path: String?,
        requestKey: String?
    ) {
        // A null path only logs and returns, leaving fileName, requestKey and the loading state
        // unchanged.
        if (path == null) {
            logger.value.validateMessage("Can't subscribe. The fileName is null")
            return
        }
        loadingJob?.cancel()
        fileName = path
        this.requestKey = requestKey

        // The file is still being transferred if the warden tracks it anywhere
        val isUpload = (uploadWarden.value.workIds[path] != null ||
            uploadWarden.value.pendingUploads[path] != null
                || uploadWarden.value.completedUris.contains(path))

        logger.value.validateMessage("isUpload: $isUpload")

        // When the path is untracked, the view is set to not loading and no collector is started.
        setLoading(isUpload)
        if (isUpload) {
            loadingJob = lifecycleOwner.lifecycleScope.launch {
                uploadWarden.value.progress
                    .filter {
                        it.path == path
                    }
                    .collect {
                        when (it) {
                            is UploadWarden.FileDownloadProgressState.FailedLoad -> {
                                // A failure that did not come from a cancel always ends loading. A
                                // cancel ends it only when its cid matches this subscriber's
                                // request key, so a cancel issued under another key for the same
                                // path is ignored.
                                if (it.cid == requestKey || !it.fromCancel) {
                                    onLoadingChanged(it.fromCancel)
                                    setLoading(false)
                                }
                            }

                            is UploadWarden.FileDownloadProgressState.ProgressDownload -> {
                                setLoading(true)
                                // Download states carry no fraction here, so progress is reset to
                                // zero while loading shows.
                                setProgress(Companion.DEFAULT_ZERO.toFloat())
                            }

                            is UploadWarden.FileDownloadProgressState.ProgressUpload -> {
                                setLoading(true)
                                setProgress(it.progress)
                            }

                            is UploadWarden.FileDownloadProgressState.SuccessLoad -> {
                                // Success ends the loading state and cancels this collector's own
                                // job.
                                cancelLoading()
                            }
                        }
                    }
            }
            setLoading(true)
        }
    }

    abstract fun setProgress(progress: Float)

    abstract fun setLoading(isLoading: Boolean)

    fun cancelLoading() {
        setLoading(isLoading = false)

        loadingJob?.cancel()
        loadingJob = null

    }
}
