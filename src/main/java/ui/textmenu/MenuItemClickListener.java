/*
 * Menu item listener that hands the item's field a to the callback's onSelect, then returns true
 * to mark the click handled.
 */
package ui.textmenu;

import android.view.MenuItem;

import app.menu.MenuAction;

public final class MenuItemClickListener implements MenuItem.OnMenuItemClickListener {
    public final MenuAction callback;
    public final androidx.compose.foundation.text.contextmenu.internal.a_2.a_3 item;

    public MenuItemClickListener(MenuAction callback, androidx.compose.foundation.text.contextmenu.internal.a_2.a_3 item) {
        this.callback = callback;
        this.item = item;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        callback.onSelect.invoke(item.a);
        return true;
    }
}
