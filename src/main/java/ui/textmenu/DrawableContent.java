/*
 * Composable lambda body that draws the stored drawable through IconRenderer, passing 48 as its
 * flags.
 */
package ui.textmenu;

import android.graphics.drawable.Drawable;

import app.func.TriFunction;

import kotlin.Unit;

public final class DrawableContent implements TriFunction {
    public final Drawable drawable;

    public DrawableContent(Drawable drawable) {
        this.drawable = drawable;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        androidx.compose.runtime.a_2 composer = (androidx.compose.runtime.a_2) obj2;
        int changed = ((Number) obj3).intValue();
        // The masked value equals 16 only when bit 0 is clear and bit 4 is set, as with changed
        // 16. In that case drawing is skipped through O.
        if (composer.t(changed & 1, (changed & 0x11) != 16)) {
            Drawable drawable = this.drawable;
            IconRenderer.INSTANCE.renderDrawable(drawable, composer, 48);
        } else {
            composer.O();
        }
        return Unit.INSTANCE;
    }
}
