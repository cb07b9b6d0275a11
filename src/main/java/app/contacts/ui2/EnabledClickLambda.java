/*
 * Wraps ContactsTabUiKt.EnabledButton so Compose can call it again with a new Composer, reusing
 * the stored modifier, click callback and enabled flag.
 */
package app.contacts.ui2;

import androidx.compose.ui.Modifier;

import com.velrato.feature_second_phone_contacts.presentation.common.ui.ContactsTabUiKt;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

public final class EnabledClickLambda implements Function2 {
    public final Function0 onClick;
    public final boolean enabled;
    public final Modifier modifier;

    public EnabledClickLambda(int i, Modifier modifier, Function0 onClick, boolean enabled) {
        this.onClick = onClick;
        this.enabled = enabled;
        this.modifier = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Integer) p1).intValue();
        // EnabledButton takes the flags and composer first and the modifier, callback and enabled
        // flag last, which differs from the constructor's order. The flags come from the fixed
        // value 49.
        ContactsTabUiKt.EnabledButton(RecomposeScopeImplKt.updateChangedFlags(49), composer, this.modifier, this.onClick, this.enabled);
        return Unit.INSTANCE;
    }
}
