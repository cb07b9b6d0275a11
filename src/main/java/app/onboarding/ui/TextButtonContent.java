/*
 * Draws an action button with its label, click callback and enabled state each time Compose calls
 * it with a Composer.
 */
package app.onboarding.ui;

import androidx.compose.runtime.Composer;

import app.runtime.ChangedFlags;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TextButtonContent implements Function2 {
    public final String text;
    public final Function0 onClick;
    public final boolean enabled;

    /**
     * The leading changed argument is dropped, and the redraw always uses 1.
     */
    public TextButtonContent(int changed, String text, Function0 onClick, boolean enabled) {
        this.enabled = enabled;
        this.text = text;
        this.onClick = onClick;
    }

    @Override
    public Object invoke(Object $composer, Object $changed) {
        Composer composer = (Composer) $composer;
        ((Integer) $changed).intValue();
        // ActionButton takes the flags and the Composer first, then text, onClick and enabled.
        OnboardingScreens.ActionButton(ChangedFlags.updateChangedFlags(1), composer, this.text, this.onClick, this.enabled);
        return Unit.INSTANCE;
    }
}
