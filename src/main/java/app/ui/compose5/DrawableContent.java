/*
 * Captures a Drawable, a modifier and two flag ints so that the composer can call
 * drawDrawableImage again with them. The changed argument is read and thrown away, and only the
 * stored values decide what is drawn.
 */
package app.ui.compose5;

import android.graphics.drawable.Drawable;

import app.runtime.ChangedFlags;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DrawableContent implements Function2 {
    public final Drawable drawable;
    public final Modifier modifier;
    public final int contentFlags;
    public final int extraFlags;

    public DrawableContent(Drawable drawable, Modifier modifier, int contentFlags, int extraFlags) {
        this.drawable = drawable;
        this.modifier = modifier;
        this.contentFlags = contentFlags;
        this.extraFlags = extraFlags;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        Composer composer2 = (Composer) composer;
        ((Integer) changed).intValue();
        // The stored contentFlags are ORed with 1 before updateChangedFlags, so 0 goes in as 1.
        // extraFlags is passed on unchanged.
        int newFlags = ChangedFlags.updateChangedFlags(this.contentFlags | 1);
        DrawableImagesKt.drawDrawableImage(this.drawable, this.modifier, composer2, newFlags, this.extraFlags);
        return Unit.INSTANCE;
    }
}
