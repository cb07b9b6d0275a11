/*
 * Composable lambda body that draws a RemoteAction's icon through IconRenderer.renderIcon with
 * flags 48.
 */
package ui.textmenu;

import android.app.RemoteAction;
import android.graphics.drawable.Icon;

import app.func.TriFunction;

import kotlin.Unit;

public final class RemoteActionIconContent implements TriFunction {
    public final RemoteAction action;

    public RemoteActionIconContent(RemoteAction remoteAction) {
        this.action = remoteAction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        androidx.compose.runtime.a_2 composer = (androidx.compose.runtime.a_2) obj2;
        int changed = ((Number) obj3).intValue();
        // The drawing is skipped through O only when the masked value is 16, as with changed 16.
        if (composer.t(changed & 1, (changed & 0x11) != 16)) {
            // The icon is fetched on each call that is not skipped. If renderIcon cannot load a
            // drawable from it, nothing is drawn.
            Icon icon = this.action.getIcon();
            IconRenderer.INSTANCE.renderIcon(icon, composer, 48);
        } else {
            composer.O();
        }
        return Unit.INSTANCE;
    }
}
