/*
 * Carries DownloaderDelegate results back to the previewer screen. Every callback except
 * onDownloadStarted clears the download button's loading state before acting. A ready file is then
 * shared, and each other outcome shows its own toast in the same fixed color. All callbacks go
 * through the activity's binding, so the activity must have finished onCreate first.
 */
package com.synevik.library.ui.screens.previewer_image

import android.graphics.Color
import com.synevik.library.R
import com.synevik.library.utils.extensions.shareContent
import com.synevik.library.utils.extensions.showToast
import com.synevik.library.utils.upload_download.DownloaderDelegate
import com.synevik.library.utils.uri.SUri

class DownloadListener(private val activity: HCImagePreviewerActivity) :
    DownloaderDelegate.Listener {

    override fun onDownloadStarted() {
        // The button keeps spinning until one of the other callbacks clears it.
        activity.binding.buttonDownload
            .setLoading(isLoading = true)
    }

    override fun onFileReady(uri: SUri) {
        activity.binding.buttonDownload
            .setLoading(isLoading = false)
        // The SUri from the delegate is handed to the share sheet; no toast is shown for this
        // outcome.
        activity.shareContent(uri)
    }

    override fun onDownloadFailed() {
        activity.binding.buttonDownload
            .setLoading(isLoading = false)
        activity.showToast(null, R.string.hc_preview_error_download, Color.parseColor("#FF1D1D26"))
    }

    override fun onFileUnavailable() {
        activity.binding.buttonDownload
            .setLoading(isLoading = false)
        activity.showToast(
            null,
            R.string.hc_preview_error_unavailable,
            Color.parseColor("#FF1D1D26"),
        )
    }

    override fun onSaveCompleted() {
        activity.binding.buttonDownload
            .setLoading(isLoading = false)
        activity.showToast(null, R.string.hc_preview_toast_saved, Color.parseColor("#FF1D1D26"))
    }

    override fun onDownloadIgnored() {
        activity.binding.buttonDownload
            .setLoading(isLoading = false)
        activity.showToast(null, R.string.hc_preview_toast_ignored, Color.parseColor("#FF1D1D26"))
    }
}
