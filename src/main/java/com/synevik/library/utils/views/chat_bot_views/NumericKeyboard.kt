/*
 * A numeric key grid view that reports key text and the action key to its listener.
 */
package com.synevik.library.utils.views.chat_bot_views

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.synevik.library.utils.theme_controller.ThemeController

internal class NumericKeyboard(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs), ThemeController.Listener {

    /**
     * Reading this before it is assigned throws, so callers must set it first.
     */
    lateinit var listener: Listener

    interface Listener {
        fun onTextSelected(selectedValue: String)
        fun onActionSelected()
    }

}
