/*
 * A context menu contract: content bounds, create and prepare hooks receiving a Menu, and a
 * dismissal callback.
 */
package ui.textmenu;

import android.view.Menu;

import app.geometry.RectBounds;

import org.jetbrains.annotations.NotNull;

public interface ContextMenuCallback {
    @NotNull
    RectBounds contentBounds();

    boolean onCreateMenu(@NotNull Menu menu);

    void onDismiss();

    boolean onPrepareMenu(@NotNull Menu menu);
}
