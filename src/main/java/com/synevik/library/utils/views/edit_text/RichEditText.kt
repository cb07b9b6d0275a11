/*
 * An AppCompatEditText that tells the keyboard it accepts image content such as GIFs, and wraps
 * its input connection with a callback from d. If wrapping throws, the superclass connection is
 * returned as it is.
 */
package com.synevik.library.utils.views.edit_text

import android.content.Context
import android.util.AttributeSet
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.view.inputmethod.EditorInfoCompat
import androidx.core.view.inputmethod.InputConnectionCompat
import com.google.gson.internal.d
import com.synevik.library.utils.uri.SUri

class RichEditText(
    context: Context,
    attr: AttributeSet?
) : AppCompatEditText(context, attr) {

    companion object {
        const val DEFAULT_FLAGS = 0x0
    }

    /**
     * Both methods have empty default bodies, so an implementer overrides only the ones it needs.
     */
    interface Listener {
        fun onLinkClicked(linkUri: String) {}
        fun onUriReceived(uri: SUri) {}
    }

    var listener: Listener? = null

    fun setStopTypingDelay(delay: Long) {}

    override fun onCreateInputConnection(editorInfo: EditorInfo): InputConnection? {
        val ic = super.onCreateInputConnection(editorInfo)
        try {
            // The MIME types must be set on editorInfo before createWrapper is called; ic!! throws
            // when the superclass returns null, and the catch then lets that null be returned.
            EditorInfoCompat.setContentMimeTypes(editorInfo, arrayOf("image/gif", "image/*", "image/jpg", "image/png"))
            val callback = d(this, 2)
            return InputConnectionCompat.createWrapper(ic!!, editorInfo, callback)
        } catch (e: Exception) {
        }
        return ic
    }

    override fun onTextChanged(text: CharSequence?, start: Int, lengthBefore: Int, lengthAfter: Int) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter)


    }

}
