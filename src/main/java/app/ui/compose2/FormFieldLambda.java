/*
 * Composable wrapper that stores every argument of a labeled text field and replays them to
 * LabeledTextFieldKt.drawLabeledField when invoked with a composer. The stored change masks are
 * reworked through ChangedFlags on each call, while the incoming integer is only checked for null.
 * All fields are set once in the constructor and never changed, so each invocation draws the same
 * field.
 */
package app.ui.compose2;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.runtime.ChangedFlags;

import androidx.compose.runtime.Composer;

public final class FormFieldLambda implements Function2 {
    public final Modifier modifier;
    public final String label;
    public final String value;
    public final Function1 onValueChange;
    public final String placeholder;
    public final boolean hasError;
    public final boolean isEnabled;
    public final boolean showLabel;
    public final boolean isSecure;
    public final boolean isReadOnly;
    public final boolean showSupport;
    public final String supportingText;
    public final Function0 onAction;
    public final Function1 onTrailing;
    /**
     * Change masks captured from the original call; invoke passes them through ChangedFlags rather
     * than straight on.
     */
    public final int changed;
    public final int changed1;
    /**
     * Bit mask handed to drawLabeledField as its final argument.
     */
    public final int defaults;

    /**
     * Parameters follow the field order and the order invoke passes them on, so one list serves
     * both.
     */
    public FormFieldLambda(Modifier modifier, String label, String value, Function1 onValueChange,
                           String placeholder, boolean hasError, boolean isEnabled, boolean showLabel,
                           boolean isSecure, boolean isReadOnly, boolean showSupport, String supportingText,
                           Function0 onAction, Function1 onTrailing, int changed, int changed1,
                           int defaults)
    {
        this.modifier = modifier;
        this.label = label;
        this.value = value;
        this.onValueChange = onValueChange;
        this.placeholder = placeholder;
        this.hasError = hasError;
        this.isEnabled = isEnabled;
        this.showLabel = showLabel;
        this.isSecure = isSecure;
        this.isReadOnly = isReadOnly;
        this.showSupport = showSupport;
        this.supportingText = supportingText;
        this.onAction = onAction;
        this.onTrailing = onTrailing;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // obj must be a Composer; any other type fails at this cast.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The | 1 forces changed odd before ChangedFlags.update, so 4 becomes 5. changed1 only
        // feeds the second flags argument.
        int changedFlags = ChangedFlags.updateChangedFlags(this.changed | 1);
        int changedFlags1 = ChangedFlags.updateChangedFlags(this.changed1);
        // The call is positional, and several booleans sit side by side. A reorder still compiles,
        // so keep it matched to the parameter list of drawLabeledField. defaults goes in
        // unchanged.
        LabeledTextFieldKt.drawLabeledField(
                this.modifier,
                this.label,
                this.value,
                this.onValueChange,
                this.placeholder,
                this.hasError,
                this.isEnabled,
                this.showLabel,
                this.isSecure,
                this.isReadOnly,
                this.showSupport,
                this.supportingText,
                this.onAction,
                this.onTrailing,
                composer,
                changedFlags,
                changedFlags1,
                this.defaults
        );
        return Unit.INSTANCE;
    }
}
