/*
 * Lays out a quoted block: a line image beside a nested HcMessageView, which HcMessageView fills
 * and tints.
 */
package com.synevik.library.utils.views.messages

import android.annotation.SuppressLint
import android.content.Context
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.synevik.library.R
import com.synevik.library.utils.theme_controller.ThemeController

@SuppressLint("ViewConstructor")
internal class HcQuotePartView(context: Context) :
    ConstraintLayout(context, null), ThemeController.Listener {

    var textListener: HcMessageView.Listener? = null
    var isAuthor = false
    var isPrivate = false

    init {
        inflate(context, R.layout.layout_hc_quote_message_part, this)
    }

    /**
     * Declared after init because Kotlin runs initializers in source order, and these lookups need
     * the inflated layout.
     */
    val imageView: ImageView = findViewById(R.id.quoteImageView)
    val nestedMessageView: HcMessageView = findViewById(R.id.quoteNestedList)

}
