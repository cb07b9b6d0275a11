/*
 * Given a Composer as its first argument, this function draws LabeledTextField with the label,
 * current value, placeholder, modifier and IME action code captured at construction. It also
 * passes the focus-next, clear and value-change callbacks. All of these are final, so showing a
 * different value means building a new instance.
 */
package app.esim.ui3;

import com.velrato.second_phone_verification.meldarex.presentation.ui.MeldarexVerificationUiKt;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class TextFieldLambda implements Function2 {
    public final String label;
    public final String value;
    public final String placeholder;
    public final Modifier modifier;
    /**
     * This int code is handed to LabeledTextField unchanged and is not checked here.
     */
    public final int imeAction;
    public final Function0 onFocusNext;
    public final Function0 onClear;
    public final Function1 onValueChange;

    public TextFieldLambda(
            String label,
            String value,
            String placeholder,
            Modifier modifier,
            int imeAction,
            Function0 onFocusNext,
            Function0 onClear,
            Function1 onValueChange,
            int flags
    ) {
        this.label = label;
        this.value = value;
        this.placeholder = placeholder;
        this.modifier = modifier;
        this.imeAction = imeAction;
        this.onFocusNext = onFocusNext;
        this.onClear = onClear;
        this.onValueChange = onValueChange;
    }

    @Override
    public Object invoke(Object comp, Object chg) {
        Composer composer = (Composer) comp;
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        MeldarexVerificationUiKt.LabeledTextField(label, value, placeholder, modifier, imeAction, onFocusNext, onClear, onValueChange, composer, flags);
        return Unit.INSTANCE;
    }
}
