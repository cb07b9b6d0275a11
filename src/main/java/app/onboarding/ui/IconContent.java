/*
 * Draws the screen title for a stored string resource id when Compose calls it with a Composer.
 */
package app.onboarding.ui;

import androidx.compose.runtime.Composer;

import app.runtime.ChangedFlags;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IconContent implements Function2 {
    public final int titleRes;

    public IconContent(int titleRes, int changed) {
        this.titleRes = titleRes;
    }

    @Override
    public Object invoke(Object $composer, Object $changed) {
        Composer composer = (Composer) $composer;
        ((Integer) $changed).intValue();
        // ScreenTitle takes the flags second and the Composer last, and the constructor's changed
        // argument is not kept.
        AdaptiveOnboardingComponentsKt.ScreenTitle(this.titleRes, ChangedFlags.updateChangedFlags(1), composer);
        return Unit.INSTANCE;
    }
}
