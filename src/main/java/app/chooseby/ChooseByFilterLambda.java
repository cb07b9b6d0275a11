/*
 * Composer callback that renders SecondPhoneChooseByScreenKt.VerificationFilterDialog for one
 * VerificationFilterEntry, with its selected flag, three handlers and a Modifier captured at
 * construction. The stored changedFlags is forwarded with bit 0 set.
 */
package app.chooseby;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.velrato.feature.second_phone.internal.domain.entry.VerificationFilterEntry;
import com.velrato.feature.second_phone.internal.ui.choose_by.ui.SecondPhoneChooseByScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ChooseByFilterLambda implements Function2 {
    public final boolean selected;
    public final VerificationFilterEntry filter;
    public final Function1 onSelect;
    public final Function0 onBack;
    public final Function0 onClose;
    public final Modifier modifier;
    public final int changedFlags;

    /**
     * The parameter order matches VerificationFilterDialog's positional arguments, and the two
     * Function0 handlers, onBack and onClose, can be swapped without a compile error.
     */
    public ChooseByFilterLambda(boolean selected, VerificationFilterEntry filter, Function1 onSelect, Function0 onBack, Function0 onClose, Modifier modifier, int changedFlags) {
        this.selected = selected;
        this.filter = filter;
        this.onSelect = onSelect;
        this.onBack = onBack;
        this.onClose = onClose;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override public Object invoke(Object p1, Object p2) {
        int flags = changedFlags;
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // Bit 0 is forced on, so a stored 0 becomes 1 and 2 becomes 3, while odd values pass
        // through unchanged.
        int updatedChangedFlags_ = RecomposeScopeImplKt.updateChangedFlags((flags | 1));
        SecondPhoneChooseByScreenKt.VerificationFilterDialog(this.selected, this.filter, this.onSelect, this.onBack, this.onClose, this.modifier, composer, updatedChangedFlags_);
        return Unit.INSTANCE;
    }
}
