/*
 * Handles WebView download requests by queueing them with the system DownloadManager. Each file is
 * saved to the public Downloads directory under a name guessed from the URL, the
 * Content-Disposition and the MIME type, and any failure is logged instead of thrown.
 */
package app.support.ui

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Environment
import android.webkit.DownloadListener
import android.webkit.URLUtil
import android.webkit.WebView
import timber.log.Timber

class DownloadHandler(val webView: WebView) : DownloadListener {
    override fun onDownloadStart(
        url: String?,
        userAgent: String?,
        contentDisposition: String?,
        mimeType: String?,
        contentLength: Long,
    ) {
        try {
            // A null url makes !! throw, which the catch logs, so no download is queued.
            val request = DownloadManager.Request(Uri.parse(url!!))
            request.setMimeType(mimeType)
            // The request carries the WebView's own user agent string.
            request.addRequestHeader("User-Agent", webView.settings.userAgentString)
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            request.setDestinationInExternalPublicDir(
                Environment.DIRECTORY_DOWNLOADS,
                URLUtil.guessFileName(url, contentDisposition, mimeType),
            )
            val downloadManager =
                webView.context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
            downloadManager.enqueue(request)
        } catch (e: Exception) {
            Timber.tag("SupportChat").e(e)
        }
    }
}
