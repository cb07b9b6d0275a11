/*
 * Holds the single text view of a system message row, along with the theme controller and messages
 * listener given at creation, and has no bind logic, so callers fill and style textView.
 */
package com.synevik.library.ui.screens.chat.chat.adapters.holders

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.synevik.library.R
import com.synevik.library.ui.screens.chat.chat.adapters.MessagesListener
import com.synevik.library.utils.theme_controller.ThemeController

class SystemHolder(
    view: View,
    val themeController: ThemeController,
    val listener: MessagesListener
) : RecyclerView.ViewHolder(view) {

    val textView: TextView = view.findViewById(R.id.system_message_text)

    companion object {
        const val viewType = 0
    }
}
