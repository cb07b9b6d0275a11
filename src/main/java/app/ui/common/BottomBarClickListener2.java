/*
 * Click handler for one bottom bar item. It hides the item's label, reports the item to the bar's
 * select listener if one is set, then animates the selection only when the item is not already
 * selected.
 */
package app.ui.common;

import android.view.View;
import android.widget.TextView;

import com.velrato.core.ui.widgets.BottomBar;

import kotlin.jvm.functions.Function1;

public final class BottomBarClickListener2 implements View.OnClickListener {
    public final BottomBar.Item item;
    public final TextView textView;
    public final BottomBar bottomBar;

    public BottomBarClickListener2(BottomBar.Item item, TextView textView, BottomBar bottomBar) {
        this.item = item;
        this.textView = textView;
        this.bottomBar = bottomBar;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The label hides on every click, including a click on the already selected item.
        this.textView.setVisibility(View.GONE);
        BottomBar bottomBar = this.bottomBar;
        Function1 itemSelectListener = bottomBar.getItemSelectListener();
        BottomBar.Item item = this.item;
        // The listener is optional; with none set, only the label and the selection change.
        if (itemSelectListener != null) {
            itemSelectListener.invoke(item);
        }
        int itemId = item.getId();
        // Re-clicking the selected item skips the animation but still notifies the listener.
        if (itemId != bottomBar.getSelectedId()) {
            bottomBar.animateSelection(itemId);
        }
    }
}
