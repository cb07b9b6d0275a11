/*
 * Composable wrapper that captures the arguments of a labeled field with supporting text and an
 * action, then draws LabeledTextFieldKt.drawLabeledFieldWithSupport with them on each invocation.
 * Both stored masks are reworked through ChangedFlags on every call, and the final argument is
 * always 0. The incoming integer is checked for null but not otherwise read.
 */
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
    public final String label;
    public final String value;
    public final Function1 onValueChange;
    public final String placeholder;
    public final boolean isEnabled;
    public final String supportingText;
    public final boolean showIcon;
    public final boolean isReadOnly;
    public final boolean showSupport;
    public final String actionText;
    /**
     * onAction takes no argument and onTrailing takes one; both go through to the draw call
     * unchanged.
     */
    public final Function0 onAction;
    public final Function1 onTrailing;
    /**
     * Masks from the original call; only changed is forced odd before use, changed1 goes to
     * ChangedFlags as given.
     */
    public final int changed;
    public final int changed1;

    public OutlinedFieldLambda(Modifier modifier, String label, String value, Function1 onValueChange,
                               String placeholder, boolean isEnabled, String supportingText, boolean showIcon,
                               boolean isReadOnly, boolean showSupport, String actionText, Function0 onAction,
                               Function1 onTrailing, int changed, int changed1)
    {
        this.modifier = modifier;
        this.label = label;
        this.value = value;
        this.onValueChange = onValueChange;
        this.placeholder = placeholder;
        this.isEnabled = isEnabled;
        this.supportingText = supportingText;
        this.showIcon = showIcon;
        this.isReadOnly = isReadOnly;
        this.showSupport = showSupport;
        this.actionText = actionText;
        this.onAction = onAction;
        this.onTrailing = onTrailing;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // changed is forced odd, so 2 becomes 3, and goes through ChangedFlags.update as the
        // first flags value. changed1 becomes the second.
        int changedFlags = ChangedFlags.updateChangedFlags(this.changed | 1);
        int changedFlags1 = ChangedFlags.updateChangedFlags(this.changed1);
        // Arguments go by position with several booleans and Strings side by side, so isEnabled,
        // showIcon, isReadOnly and showSupport must keep the order drawLabeledFieldWithSupport
        // declares, or the wrong flags reach the field.
        LabeledTextFieldKt.drawLabeledFieldWithSupport(
                this.modifier, this.label, this.value, this.onValueChange, this.placeholder,
                this.isEnabled, this.supportingText, this.showIcon, this.isReadOnly, this.showSupport,
                this.actionText, this.onAction, this.onTrailing, composer, changedFlags, changedFlags1, 0
        );
        return Unit.INSTANCE;
    }
}
