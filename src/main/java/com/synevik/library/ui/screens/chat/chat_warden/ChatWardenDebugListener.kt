/*
 * Forwards the "type" string of a bundle picked in the debug view to the view model for printing;
 * a bundle without that key does nothing.
 */
package com.synevik.library.ui.screens.chat.chat_warden

import android.os.Bundle
import com.synevik.library.utils.views.debug.DebugView

internal class ChatWardenDebugListener(
    private val warden: ChatWarden,
) : DebugView.Listener {
    override fun onDataSelected(data: Bundle) {
        data.getString("type")?.let {
            warden.viewModel.printDebugMessage(it)
        }
    }
}
