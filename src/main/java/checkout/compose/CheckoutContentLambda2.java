/*
 * Captures every argument of FloatingHintTextFieldKt.FloatingHintTextField, from label and
 * placeholder through the callbacks and modifier, and replays that call when invoked with a
 * composer. The changed-flags integer received at invoke time is only unboxed. The flags actually
 * passed come from the stored changedFlags.
 */
package checkout.compose;

import com.velrato.feature_user_checkout.presentation.ui.FloatingHintTextFieldKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.text.TextStyle;

public final class CheckoutContentLambda2 implements Function2 {
    public final String label;
    public final String placeholder;
    public final int maxLength;
    public final TextStyle textStyle;
    public final TextStyle labelStyle;
    public final TextStyle placeholderStyle;
    public final int minLines;
    public final int maxLines;
    public final Function0 onClick;
    public final Function1 onValueChange;
    public final Function0 onAction;
    public final androidx.compose.ui.d_2 modifier;
    /**
     * Flags stored at construction. Invoke forces bit 0 on before use, so 4 becomes 5 and 5 stays
     * 5.
     */
    public final int changedFlags;

    public CheckoutContentLambda2(String label, String placeholder, int maxLength, TextStyle textStyle, TextStyle labelStyle, TextStyle placeholderStyle, int minLines, int maxLines, Function0 onClick, Function1 onValueChange, Function0 onAction, androidx.compose.ui.d_2 modifier, int changedFlags) {
        this.label = label;
        this.placeholder = placeholder;
        this.maxLength = maxLength;
        this.textStyle = textStyle;
        this.labelStyle = labelStyle;
        this.placeholderStyle = placeholderStyle;
        this.minLines = minLines;
        this.maxLines = maxLines;
        this.onClick = onClick;
        this.onValueChange = onValueChange;
        this.onAction = onAction;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        // The second argument is unboxed next, so a null there throws NullPointerException, but
        // its value is otherwise ignored.
        androidx.compose.runtime.a_2 composer = (androidx.compose.runtime.a_2) composerObject;
        ((Integer) changedObject).getClass();
        int updateChangedFlags = Le.g_2.b(this.changedFlags | 1);
        // Arguments keep the constructor's order, with the composer and adjusted flags last. Three
        // TextStyle and two Function0 parameters share types, so a swapped order would still
        // compile but pass the wrong style or callback.
        FloatingHintTextFieldKt.FloatingHintTextField(this.label, this.placeholder, this.maxLength, this.textStyle, this.labelStyle, this.placeholderStyle, this.minLines, this.maxLines, this.onClick, this.onValueChange, this.onAction, this.modifier, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
