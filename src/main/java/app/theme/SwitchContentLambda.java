/*
 * A Function2 that takes a Composer and a changed value. It passes the switch state, two colors
 * and content captured at construction, with that Composer, to AppThemeProvider.ThemedContainer,
 * then returns Unit.INSTANCE as the Kotlin function type requires.
 */
package app.theme;

import graphics.ColorValue;

import app.runtime.ChangedFlags;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SwitchContentLambda implements Function2 {
    public final boolean isOn;
    public final ColorValue borderColor;
    public final ColorValue trackColor;
    public final ComposableLambdaImpl content;

    public SwitchContentLambda(boolean isOn, ColorValue borderColor, ColorValue trackColor, ComposableLambdaImpl content, int changed) {
        this.isOn = isOn;
        this.borderColor = borderColor;
        this.trackColor = trackColor;
        this.content = content;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer currentComposer = (Composer) composer;
        // The flags passed on come from the constant 3073 through ChangedFlags.updateChangedFlags,
        // not from the changed argument of invoke.
        int flags = ChangedFlags.updateChangedFlags(3073);
        AppThemeProvider.ThemedContainer(this.isOn, this.borderColor, this.trackColor, this.content, currentComposer, flags);
        return Unit.INSTANCE;
    }
}
