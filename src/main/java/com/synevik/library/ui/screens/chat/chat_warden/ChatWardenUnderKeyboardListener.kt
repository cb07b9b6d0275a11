/*
 * Feeds choices made in the panel under the keyboard into the chat input: picked text, a delete
 * key press or a formatted date.
 */
package com.synevik.library.ui.screens.chat.chat_warden

import android.view.KeyEvent
import com.synevik.library.utils.views.additional_chat_container.UnderKeyboardAdditionalChatContainer

internal class ChatWardenUnderKeyboardListener(
    private val warden: ChatWarden,
) : UnderKeyboardAdditionalChatContainer.Listener {
    override fun onTextSelected(text: String) {
        // Appends at the end of the text, not at the cursor.
        warden.binding.inputView.editText.append(text)
    }

    override fun onActionSelected() {
        // Emulates a backspace press in the input field
        warden.binding.inputView.editText.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL))
    }

    override fun onDateSelected(year: Int, month: Int, day: Int) {
        // Month comes before day, both padded to two digits; month 3 and day 7 give "03 / 07 / "
        // followed by the unpadded year, and this replaces the whole input text.
        warden.binding.inputView.setText("%02d".format(month) + " / " + "%02d".format(day) + " / " + year)
    }

}
