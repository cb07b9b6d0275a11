/*
 * Loads the requested page of chats when the endless scroll listener asks for more, reusing the
 * current query with only the page changed; the fragment rewinds this listener's counters when a
 * fresh load starts.
 */
package com.synevik.library.ui.screens.chats_list

import androidx.recyclerview.widget.RecyclerView
import com.synevik.library.utils.list.EndlessRecyclerViewScrollListener

internal class PagesListener(
    private val fragment: HcChatsListFragment
) : EndlessRecyclerViewScrollListener() {

    override fun onLoadMore(page: Int, view: RecyclerView) {
        val viewModel = fragment.viewModel
        viewModel.loadChats(viewModel.chatsKiller.query.copy(page = page))
    }
}
