/*
 * Holds one Android Context, which may be null, fixed when constructed.
 */
package app.util2;

import android.content.Context;

import org.jetbrains.annotations.Nullable;

public final class ContextHolder {
    @Nullable
    public final Context context;

    public ContextHolder(@Nullable Context context) {
        this.context = context;
    }
}
