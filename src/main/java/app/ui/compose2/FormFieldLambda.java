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
    public final String title;
    public final String subtitle;
    public final Function1 onChange;
    public final String hint;
    public final boolean isEnabled;
    public final boolean isSecure;
    public final boolean isSingleLine;
    public final boolean hasTrailing;
    public final boolean hasLeading;
    public final boolean isLoading;
    public final String placeholder;
    public final Function0 onAction;
    public final Function1 onDismiss;
    public final int flags;
    public final int maxLines;
    public final int keyboardFlags;

    /**
     * Every argument is stored as given, with no checks, so nulls reach drawLabeledField
     * unchanged.
     */
    public FormFieldLambda(Modifier modifier, String title, String subtitle, Function1 onChange,
                           String hint, boolean isEnabled, boolean isSecure, boolean isSingleLine,
                           boolean hasTrailing, boolean hasLeading, boolean isLoading, String placeholder,
                           Function0 onAction, Function1 onDismiss, int flags, int maxLines,
                           int keyboardFlags)
    {
        this.modifier = modifier;
        this.title = title;
        this.subtitle = subtitle;
        this.onChange = onChange;
        this.hint = hint;
        this.isEnabled = isEnabled;
        this.isSecure = isSecure;
        this.isSingleLine = isSingleLine;
        this.hasTrailing = hasTrailing;
        this.hasLeading = hasLeading;
        this.isLoading = isLoading;
        this.placeholder = placeholder;
        this.onAction = onAction;
        this.onDismiss = onDismiss;
        this.flags = flags;
        this.maxLines = maxLines;
        this.keyboardFlags = keyboardFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // obj2 must be a non-null Integer, and its value is ignored.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The | 1 forces flags odd before ChangedFlags.update, so 4 becomes 5. maxLines is not
        // used as a line count here; it only feeds the second flags argument.
        int iB = ChangedFlags.updateChangedFlags(this.flags | 1);
        int iB2 = ChangedFlags.updateChangedFlags(this.maxLines);
        // The call is positional, and several booleans sit side by side. A reorder still compiles,
        // so keep it matched to the parameter list of drawLabeledField. keyboardFlags goes in
        // unchanged.
        LabeledTextFieldKt.drawLabeledField(
                this.modifier,
                this.title,
                this.subtitle,
                this.onChange,
                this.hint,
                this.isEnabled,
                this.isSecure,
                this.isSingleLine,
                this.hasTrailing,
                this.hasLeading,
                this.isLoading,
                this.placeholder,
                this.onAction,
                this.onDismiss,
                composer,
                iB,
                iB2,
                this.keyboardFlags
        );
        return Unit.INSTANCE;
    }
}
