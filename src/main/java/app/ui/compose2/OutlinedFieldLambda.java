package app.ui.compose2;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import app.runtime.ChangedFlags;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class OutlinedFieldLambda implements Function2 {
    public final Modifier modifier;
    public final String title;
    public final String subtitle;
    public final Function1 onChange;
    public final String hint;
    public final boolean isEnabled;
    public final String icon;
    public final boolean isSecure;
    public final boolean isLoading;
    public final boolean isSingleLine;
    public final String label;
    public final Function0 onAction;
    public final Function1 onDismiss;
    public final int maxLines;
    public final int minLines;

    /**
     * Every argument is stored as given, with no null or range checks.
     */
    public OutlinedFieldLambda(Modifier modifier, String title, String subtitle, Function1 onChange,
                               String hint, boolean isEnabled, String icon, boolean isSecure,
                               boolean isLoading, boolean isSingleLine, String label, Function0 onAction,
                               Function1 onDismiss, int maxLines, int minLines)
    {
        this.modifier = modifier;
        this.title = title;
        this.subtitle = subtitle;
        this.onChange = onChange;
        this.hint = hint;
        this.isEnabled = isEnabled;
        this.icon = icon;
        this.isSecure = isSecure;
        this.isLoading = isLoading;
        this.isSingleLine = isSingleLine;
        this.label = label;
        this.onAction = onAction;
        this.onDismiss = onDismiss;
        this.maxLines = maxLines;
        this.minLines = minLines;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // maxLines is forced odd, so 2 becomes 3, and goes through ChangedFlags.update as the
        // first flags value. minLines becomes the second. Neither is passed as a line count.
        int iB = ChangedFlags.updateChangedFlags(this.maxLines | 1);
        int iB2 = ChangedFlags.updateChangedFlags(this.minLines);
        // This is a positional call with adjacent booleans and strings. A swap still compiles, so
        // keep the order matched to drawLabeledFieldWithSupport.
        LabeledTextFieldKt.drawLabeledFieldWithSupport(
                this.modifier, this.title, this.subtitle, this.onChange, this.hint,
                this.isEnabled, this.icon, this.isSecure, this.isLoading, this.isSingleLine,
                this.label, this.onAction, this.onDismiss, composer, iB, iB2, 0
        );
        return Unit.INSTANCE;
    }
}
