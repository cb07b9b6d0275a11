/*
 * Holds one TextView for a text or emoji part, set in the regular display font with three link
 * callbacks attached. Click and long-click listeners set on this view are forwarded to the
 * TextView.
 */
package com.synevik.library.utils.views.messages

import android.annotation.SuppressLint
import android.content.Context
import android.widget.FrameLayout
import android.widget.TextView
import com.synevik.library.R
import com.synevik.library.utils.extensions.loadTypeface
import com.synevik.library.utils.extensions.setLinkListeners
import com.synevik.library.utils.theme_controller.ThemeController

@SuppressLint("ViewConstructor")
internal class HcTextPartView(context: Context, val textListener: HcMessageView.Listener?) :
    FrameLayout(context),
    ThemeController.Listener {
    val textView: TextView
    var author = false
    var isPrivate = false
    /**
     * HcMessageView's long-press handler reads and clears this flag, and skips the part callback
     * once when it is set.
     */
    var wasLongPressRegisteredOnLink = false

    override fun setOnClickListener(l: OnClickListener?) = textView.setOnClickListener(l)
    override fun setOnLongClickListener(l: OnLongClickListener?) = textView.setOnLongClickListener(l)

    init {
        inflate(context, R.layout.layout_hc_text_message_part, this)
        textView = findViewById(R.id.text_view)
        textView.typeface = textView.context.loadTypeface(R.font.sf_ui_display_regular)

        textView.setLinkListeners(
            TextLinkCallback(this, 0),
            TextLinkCallback(this, 1),
            TextLinkCallback(this, 2)
        )
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
