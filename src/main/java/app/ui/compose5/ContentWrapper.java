/*
 * Stores the arguments of one drawTintedResourceImage call, an index, a modifier, a ColorValue and
 * two flag ints, so the composer can repeat that call. The incoming changed value is read and
 * ignored. Despite its name, the drawable field holds a ColorValue and is passed as the third
 * argument.
 */
package app.ui.compose5;

import graphics.ColorValue;
import app.runtime.ChangedFlags;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentWrapper implements Function2 {
    public final int index;
    public final androidx.compose.ui.Modifier modifier;
    public final ColorValue drawable;
    public final int flags;
    public final int extraFlags;

    public ContentWrapper(int index, androidx.compose.ui.Modifier modifier, ColorValue drawable, int flags, int extraFlags) {
        this.index = index;
        this.modifier = modifier;
        this.drawable = drawable;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        Composer composer2 = (Composer) composer;
        ((Integer) changed).intValue();
        // The stored flags always reach updateChangedFlags with the low bit set. For example, 4
        // becomes 5, while extraFlags is passed on untouched.
        int newFlags = ChangedFlags.updateChangedFlags(this.flags | 1);
        DrawableImagesKt.drawTintedResourceImage(this.index, this.modifier, this.drawable, composer2, newFlags, this.extraFlags);
        return Unit.INSTANCE;
    }
}
