package app.locale

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast

/**
 * Opens [url] with ACTION_VIEW. In [defaultsMask], bit 0x4 disables the error toast
 * and bit 0x10 disables FLAG_ACTIVITY_NEW_TASK.
 */
fun openUrl(context: Context, url: String, defaultsMask: Int = 0) {
    // The toast shows server_error by default; bit 0x4 clears it so a missing handler fails
    // silently.
    var errorToastResId: Int? = R.string.server_error
    if ((defaultsMask and 4) != 0) {
        errorToastResId = null
    }
    // With bit 0x10 set the flag is omitted, which Android rejects when context is not an
    // Activity.
    val newTask = (defaultsMask and 0x10) == 0
    try {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.setData(Uri.parse(url))
        if (newTask) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        // Only ActivityNotFoundException is caught; other startActivity failures propagate.
        errorToastResId?.let { Toast.makeText(context, context.getString(it), Toast.LENGTH_SHORT).show() }
    }
}
