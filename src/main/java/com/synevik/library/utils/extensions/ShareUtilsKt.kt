/*
 * Sends text, a content URI, or both to the system share chooser, titled with the share string
 * resource.
 */
package com.synevik.library.utils.extensions

import android.content.Context
import android.content.Intent
import com.synevik.library.R
import com.synevik.library.utils.uri.SUri

internal fun Context.shareContent(uri: SUri? = null, text: String? = null, title: String? = null) {
    val shareIntent = Intent(Intent.ACTION_SEND)

    // The title is only attached when there is text to share.
    text?.let {
        title?.let {
            shareIntent.putExtra(Intent.EXTRA_TITLE, it)
        }

        shareIntent.putExtra(Intent.EXTRA_TEXT, it)
        shareIntent.type = "text/plain"
    }

    // When both are given, the URI's type replaces "text/plain". The read-permission flag lets the
    // receiving app open the content.
    uri?.uri?.let {
        shareIntent.type = uri.type
        shareIntent.putExtra(Intent.EXTRA_STREAM, it)
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    }

    val chooserTitle = resources.getString(R.string.share)
    val chooser = Intent.createChooser(shareIntent, chooserTitle)

    // If no activity can handle the intent, nothing is launched and no error is raised.
    if (shareIntent.resolveActivity(packageManager) != null) {
        startActivity(chooser, null)
    }
}
