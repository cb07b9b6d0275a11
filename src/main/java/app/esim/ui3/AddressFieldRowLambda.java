/*
 * Given a Composer as its first argument, this function draws AddressFieldTextField for one
 * address field. It passes the captured text, modifier, maximum length and the focus-next and
 * clear callbacks, and hands the trailing Function2 along untouched.
 */
package app.esim.ui3;

import com.velrato.second_phone_verification.meldarex.data.AddressField;
import com.velrato.second_phone_verification.meldarex.presentation.ui.MeldarexVerificationUiKt;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class AddressFieldRowLambda implements Function2 {
    public final AddressField field;
    public final String text;
    public final Modifier modifier;
    public final int maxLength;
    public final Function0 onFocusNext;
    public final Function0 onClear;
    public final Function2 trailing;
    /**
     * This is the changed mask supplied by the creator and kept, so each invoke rebuilds the same
     * mask from it.
     */
    public final int flags;

    public AddressFieldRowLambda(
            AddressField field,
            String text,
            Modifier modifier,
            int maxLength,
            Function0 onFocusNext,
            Function0 onClear,
            Function2 trailing,
            int flags
    ) {
        this.field = field;
        this.text = text;
        this.modifier = modifier;
        this.maxLength = maxLength;
        this.onFocusNext = onFocusNext;
        this.onClear = onClear;
        this.trailing = trailing;
        this.flags = flags;
    }

    @Override
    public Object invoke(Object comp, Object chg) {
        Composer c = (Composer) comp;
        // The OR sets the lowest bit, so 0 becomes 1 and 4 becomes 5, before the result goes
        // through updateChangedFlags.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        MeldarexVerificationUiKt.AddressFieldTextField(field, text, modifier, maxLength, onFocusNext, onClear, trailing, c, changedFlags);
        return Unit.INSTANCE;
    }
}
