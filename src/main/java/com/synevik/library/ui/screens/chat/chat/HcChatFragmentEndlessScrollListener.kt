/*
 * When the endless scroll listener reports that the list needs more, asks the view model for that
 * page of messages, passing true.
 */
package com.synevik.library.ui.screens.chat.chat

import androidx.recyclerview.widget.RecyclerView
import com.synevik.library.utils.list.EndlessRecyclerViewScrollListener

class HcChatFragmentEndlessScrollListener(
    private val fragment: HcChatFragment
) : EndlessRecyclerViewScrollListener() {

    override fun onLoadMore(page: Int, view: RecyclerView) {
        fragment.viewModel.loadMessagesPage(page, true)
    }
}
