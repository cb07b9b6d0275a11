/*
 * Wraps an optional TransformationMethod. The delegate transforms the text first, and if
 * EmojiCompat's load state is 1, EmojiCompat's g then runs over the whole result. Focus changes
 * are forwarded to the delegate.
 */
package ui.emoji;

import android.graphics.Rect;
import android.text.method.TransformationMethod;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.emoji2.text.EmojiCompat;

public final class EmojiTransformationMethod implements TransformationMethod {
    public final TransformationMethod delegate;

    public EmojiTransformationMethod(TransformationMethod delegate) {
        this.delegate = delegate;
    }

    @Override
    public CharSequence getTransformation(CharSequence source, @NonNull View view) {
        // In edit mode, the source is returned as is, skipping both the delegate and EmojiCompat.
        if (view.isInEditMode()) return source;
        CharSequence cs = source;
        final TransformationMethod delegate = this.delegate;

        if (delegate != null) {
            cs = delegate.getTransformation(cs, view);
        }

        // A null result, or any load state other than 1, returns the delegate's output unchanged.
        if (cs != null && EmojiCompat.get().getLoadState() == 1) {
            cs = EmojiCompat.get().g(
                0,
                cs.length(),
                0,
                cs
            );
        }

        return cs;
    }

    @Override
    public void onFocusChanged(View view, CharSequence sourceText, boolean focused, int direction, Rect previouslyFocusedRect) {
        if (delegate != null) {
            delegate.onFocusChanged(view, sourceText, focused, direction, previouslyFocusedRect);
        }
    }
}
