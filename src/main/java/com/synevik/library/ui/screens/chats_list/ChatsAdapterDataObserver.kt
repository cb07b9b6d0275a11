/*
 * Scrolls the chats list back to the top whenever exactly one row at position 0 or 1 is changed or
 * inserted; all other ranges are ignored.
 */
package com.synevik.library.ui.screens.chats_list

import androidx.recyclerview.widget.RecyclerView

internal class ChatsAdapterDataObserver(
    private val fragment: HcChatsListFragment
) : RecyclerView.AdapterDataObserver() {

    override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {
        if (positionStart in 0..1 && itemCount == 1) {
            // Posting defers the scroll until queued view work has run, and binding is read again
            // because the view may be gone by then.
            fragment.binding?.chatsList?.post {
                fragment.binding?.chatsList?.scrollToPosition(0)
            }
        }
    }

    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
        if (positionStart in 0..1 && itemCount == 1) {
            fragment.binding?.chatsList?.post {
                fragment.binding?.chatsList?.scrollToPosition(0)
            }
        }
    }
}
