/*
 * Adapts a text, a Modifier and a flag word into a (Composer, Int) block that renders
 * OnboardingComposables.PlainText.
 */
package app.onboarding.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.runtime.ChangedFlags;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextContent implements Function2 {
    public final String text;
    public final Modifier modifier;
    public final int flags;

    public TextContent(String string, Modifier modifier, int i, int mask) {
        this.text = string;
        this.modifier = modifier;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object object, Object number) {
        Composer composer = (Composer) object;
        ((Number) number).intValue();
        int changedFlags = ChangedFlags.updateChangedFlags(1);
        // PlainText takes its arguments in a different order from the fields: the stored flags
        // come first, then the changed mask built from 1, then the composer, the modifier and
        // finally the text.
        OnboardingComposables.PlainText(this.flags, changedFlags, composer, this.modifier, this.text);
        return Unit.INSTANCE;
    }
}
