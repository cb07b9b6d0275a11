/*
 * Receiver for a Drawable; callers may pass null.
 */
package app.ui.drawable;

import android.graphics.drawable.Drawable;

import org.jetbrains.annotations.Nullable;

public interface DrawableHolder {
    void setDrawable(@Nullable Drawable drawable);
}
