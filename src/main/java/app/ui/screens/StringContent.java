/*
 * Restart callback for StringField. It keeps the key, text, text style, click callback and
 * modifier, and replays that call with them when the composer invokes it. The trailing constructor
 * int is dropped.
 */
package app.ui.screens;

import app.runtime.ChangedFlags;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.text.TextStyle;

public final class StringContent implements Function2 {
    public final int key;
    public final String text;
    public final TextStyle state;
    public final Function0 onClick;
    public final Modifier modifier;

    public StringContent(int key, String text, TextStyle state, Function0 onClick, Modifier modifier, int unused) {
        this.key = key;
        this.text = text;
        this.state = state;
        this.onClick = onClick;
        this.modifier = modifier;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        Composer composer2 = (Composer) composer;
        ((Integer) changed).intValue();
        // The changed argument is ignored. The flags are always updateChangedFlags(24577), an odd
        // constant with the low bit set, whatever the caller passed.
        SecurityUnlockScreenKt.StringField(this.key, this.text, this.state, this.onClick, this.modifier, composer2, ChangedFlags.updateChangedFlags(24577));
        return Unit.INSTANCE;
    }
}
