/*
 * A DrawableHolder that also exposes its non-null View, typed by T.
 */
package app.ui.drawable;

import android.view.View;

import org.jetbrains.annotations.NotNull;

public interface ViewHolder<T extends View> extends DrawableHolder {
    @NotNull
    T getView();
}
