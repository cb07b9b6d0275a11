/*
 * Reacts to a bottom menu shown for one link. Copy puts the link's text on the clipboard and shows
 * a short notice, Open hands the link to the fragment's openWebLink, and every other action is
 * ignored.
 */
package com.synevik.library.ui.screens.chat.additional_views.welcome_form

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.widget.Toast

import com.synevik.library.R
import com.synevik.library.utils.bottom_menu.BottomMenuController
import com.synevik.library.utils.bottom_menu.BottomMenuDataItem.Action
import com.synevik.library.utils.uri.Link

internal class LinkMenuListener(private val fragment: HCWaitingMessageFormFragment, private val link: Link) : BottomMenuController.Listener() {

    override fun onActionClicked(position: Int, action: Action) {
        when(action) {

            Action.COPY -> {
                // Nothing is copied when the link has no value or the fragment is no longer
                // attached to a context.
                val linkText = link.value ?: return
                val context = fragment.context ?: return
                // The safe cast leaves clipboard null if the service is missing or of another
                // type, which skips both the copy and the notice.
                val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
                val clip = ClipData.newPlainText("HCMessageText", linkText)
                // The notice is shown only when the text actually reached the clipboard
                if (clipboard != null) {
                    clipboard.setPrimaryClip(clip)
                    Toast.makeText(fragment.requireContext(), fragment.getString(R.string.hc_message_menu_copy_notice), Toast.LENGTH_SHORT).show()
                }
            }

            Action.OPEN -> {
                fragment.openWebLink(link)
            }

            else -> Unit
        }
    }
}
