/*
 * Computes the window-space bounds of a menu anchor. If the coordinates obtained from spec.c are
 * not attached, it returns RectBounds.EMPTY. Otherwise it returns the anchor provider's bounds for
 * those coordinates, translated by localToWindow(0L).
 */
package ui.textmenu;

import app.geometry.RectBounds;
import app.textmenu.AnchorProvider;
import app.ui.measure.LayoutCoords;

import kotlin.jvm.functions.Function0;

public final class ContextMenuItemProvider implements Function0 {
    public final androidx.compose.foundation.text.contextmenu.internal.a_2 spec;
    public final AnchorProvider anchorProvider;

    public ContextMenuItemProvider(androidx.compose.foundation.text.contextmenu.internal.a_2 spec, AnchorProvider anchorProvider) {
        this.spec = spec;
        this.anchorProvider = anchorProvider;
    }

    @Override
    public final Object invoke() {
        Object coordinates = spec.c.invoke();
        // The invoked value must be a LayoutCoords, or the cast throws.
        LayoutCoords attached = (LayoutCoords) (!((LayoutCoords) coordinates).isAttached() ? null : coordinates);
        if (attached == null) {
            return RectBounds.EMPTY;
        }
        return anchorProvider.boundsOf(attached).translate(attached.localToWindow(0L));
    }
}
