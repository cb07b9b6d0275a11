/*
 * Bundles the inputs of PhoneNumberBanner.Banner (three strings, a nullable Integer, a modifier, a
 * nested Function2 content slot and a float height) with two bit masks, and calls Banner with them
 * again each time invoke receives a Composer.
 */
package app.ui.checkbox;

import app.runtime.ChangedFlags;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LabeledTextContent implements Function2 {

    public final String firstText;
    public final String secondText;
    public final Integer number;
    public final String thirdText;
    public final Modifier modifier;
    /**
     * Nested composable handed straight to Banner; it is not invoked here.
     */
    public final Function2 content;
    public final float height;
    public final int changed;
    public final int defaultFlags;

    public LabeledTextContent(String firstText, String secondText, Integer number, String thirdText, Modifier modifier, Function2 content, float height, int changed, int defaultFlags) {
        this.firstText = firstText;
        this.secondText = secondText;
        this.number = number;
        this.thirdText = thirdText;
        this.modifier = modifier;
        this.content = content;
        this.height = height;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Integer) p1).intValue();
        // As in ButtonContent, changed gets bit 1 added before updateChangedFlags and defaultFlags
        // is forwarded as is.
        int flags = ChangedFlags.updateChangedFlags(this.changed | 1);
        PhoneNumberBanner.Banner(this.firstText, this.secondText, this.number, this.thirdText, this.modifier, this.content, this.height, composer, flags, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
