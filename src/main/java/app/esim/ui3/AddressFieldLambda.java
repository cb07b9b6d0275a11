/*
 * Given a Composer as its first argument, this function redraws one address input through
 * AddressFieldInput. It supplies the field, text, focus key, error map, length limit and the
 * focus-next, clear and trailing callbacks it holds. All of these are final, so every invoke draws
 * the same input with the same values, and only the stored flags shape the changed mask.
 */
package app.esim.ui3;

import com.velrato.second_phone_verification.meldarex.data.AddressField;
import com.velrato.second_phone_verification.meldarex.presentation.ui.MeldarexVerificationUiKt;

import java.util.Map;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class AddressFieldLambda implements Function2 {
    public final AddressField field;
    public final String text;
    public final FocusKey focusKey;
    public final Map errors;
    public final int maxLength;
    public final Function0 onFocusNext;
    public final Function0 onClear;
    public final Function2 trailing;
    /**
     * This is the changed mask given by the creator, and invoke ORs in bit 1 before using it.
     */
    public final int flags;

    public AddressFieldLambda(
            AddressField field,
            String text,
            FocusKey focusKey,
            Map errors,
            int maxLength,
            Function0 onFocusNext,
            Function0 onClear,
            Function2 trailing,
            int flags
    ) {
        this.field = field;
        this.text = text;
        this.focusKey = focusKey;
        this.errors = errors;
        this.maxLength = maxLength;
        this.onFocusNext = onFocusNext;
        this.onClear = onClear;
        this.trailing = trailing;
        this.flags = flags;
    }

    @Override
    public Object invoke(Object comp, Object chg) {
        Composer composer = (Composer) comp;
        // Setting the lowest bit keeps any bits already present: stored flags 6 become 7, and
        // stored flags 7 stay 7.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        MeldarexVerificationUiKt.AddressFieldInput(field, text, focusKey, errors, maxLength, onFocusNext, onClear, trailing, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
