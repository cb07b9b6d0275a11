/*
 * Composable wrapper that stores a code input field's text, change callback, modifier and three
 * boolean flags, and draws CodeInputFieldKt.CodeInputField with them on each invocation.
 */
package app.ui.compose2;

import app.runtime.ChangedFlags;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.velrato.core.ui.compose.input.CodeInputFieldKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class InputFieldLambda implements Function2 {
    public final String text;
    public final Function1 onValueChange;
    public final Modifier modifier;
    public final boolean enabled;
    public final boolean readOnly;
    public final boolean isError;

    /**
     * The changed argument is not stored; invoke uses a fixed mask instead.
     */
    public InputFieldLambda(String text, Function1 onValueChange, Modifier modifier, boolean enabled, boolean readOnly, boolean isError, int changed) {
        this.text = text;
        this.onValueChange = onValueChange;
        this.modifier = modifier;
        this.enabled = enabled;
        this.readOnly = readOnly;
        this.isError = isError;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // A fixed 3073 goes through ChangedFlags, so every call passes the same flags whatever the
        // incoming integer holds.
        int changedFlags = ChangedFlags.updateChangedFlags(3073);
        CodeInputFieldKt.CodeInputField(
                text, onValueChange, modifier, enabled,
                readOnly, isError, composer, changedFlags
        );
        return Unit.INSTANCE;
    }
}
