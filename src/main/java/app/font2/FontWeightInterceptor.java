/*
 * Interceptor that carries one int fontWeightAdjustment. Equality and hash depend only on that
 * int, so two interceptors built with the same adjustment match as map or cache keys. Its text
 * form names the adjustment.
 */
package app.font2;

import app.analytics.StdParamFeature;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class FontWeightInterceptor implements androidx.compose.ui.text.font.n_2 {
    public final int fontWeightAdjustment;

    public FontWeightInterceptor(int fontWeightAdjustment) {
        this.fontWeightAdjustment = fontWeightAdjustment;
    }

    @Override
    public final boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        // The identity check short-circuits; otherwise another instance with the same adjustment,
        // for example 300 and 300, is equal.
        return other instanceof FontWeightInterceptor && this.fontWeightAdjustment == ((FontWeightInterceptor) other).fontWeightAdjustment;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(fontWeightAdjustment);
    }

    @Override
    @NotNull
    public final String toString() {
        // Hands the prefix builder, the adjustment and the closing parenthesis to
        // StdParamFeature.buildIntString to form the label.
        return StdParamFeature.buildIntString(new StringBuilder("AndroidFontResolveInterceptor(fontWeightAdjustment="), fontWeightAdjustment, ')');
    }
}
