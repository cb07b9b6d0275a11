/*
 * Passes a clicked bottom-menu item's bundle unchanged to the DebugView's listener, and does
 * nothing when that listener is null.
 */
package com.synevik.library.utils.views.debug

import com.synevik.library.utils.bottom_menu.BottomMenuController
import com.synevik.library.utils.bottom_menu.BottomMenuDataItem

class DebugViewMenuListener(
    private val view: DebugView
): BottomMenuController.Listener() {


    override fun onItemClick(item: BottomMenuDataItem) {
        view.listener?.onDataSelected(item.data)
    }

}
