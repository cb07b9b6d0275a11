/*
 * Turns a stretch of text into a tap target that forwards the pre-chat item's web address to the
 * form adapter's listener.
 */
package com.synevik.library.ui.screens.chat.additional_views.pre_chat_form.adapters.holders

import android.text.style.ClickableSpan
import android.view.View

import com.synevik.library.ui.screens.chat.additional_views.pre_chat_form.adapters.PreChatFormAdapter
import com.synevik.library.ui.screens.chat.additional_views.pre_chat_form.models.PreChatItem
import com.synevik.library.utils.uri.Link

internal class GdprLinkSpan constructor(
    private val listener: PreChatFormAdapter.Listener,
    private val item: PreChatItem
) : ClickableSpan() {

    override fun onClick(widget: View) {
        // A null url makes the tap do nothing; any url is always sent as a web link, never as an
        // email or phone link.
        item.url?.let { listener.onLinkClicked(Link.Web(it)) }
    }

}
