/*
 * Composable wrapper that holds a hint text field's hint, value, keyboard options and actions,
 * modifier and change callback, and draws HintTextField.drawHintField with them on each
 * invocation, reworking the change mask through ChangedFlags.
 */
package app.ui.compose2;

import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.foundation.text.KeyboardOptions;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.runtime.ChangedFlags;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SearchBarLambda implements Function2 {
    public final String hint;
    public final String value;
    public final KeyboardOptions keyboardOptions;
    public final KeyboardActions keyboardActions;
    public final Modifier modifier;
    public final Function1 onValueChange;
    /**
     * Mask from the original call; invoke always forces its low bit on, so an even value never
     * reaches drawHintField as given.
     */
    public final int changed;
    public final int defaults;

    public SearchBarLambda(String hint, String value, KeyboardOptions keyboardOptions,
                           KeyboardActions keyboardActions, Modifier modifier, Function1 onValueChange,
                           int changed, int defaults)
    {
        this.hint = hint;
        this.value = value;
        this.keyboardOptions = keyboardOptions;
        this.keyboardActions = keyboardActions;
        this.modifier = modifier;
        this.onValueChange = onValueChange;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // changed is forced odd before ChangedFlags.update, so 8 becomes 9. defaults goes in
        // unchanged as the last argument.
        int changedFlags = ChangedFlags.updateChangedFlags(this.changed | 1);
        // hint comes before value and both are Strings, so swapping them still compiles; keep the
        // order matched to drawHintField.
        HintTextField.drawHintField(
                this.hint,
                this.value,
                this.keyboardOptions,
                this.keyboardActions,
                this.modifier,
                this.onValueChange,
                composer,
                changedFlags,
                this.defaults
        );
        return Unit.INSTANCE;
    }
}
