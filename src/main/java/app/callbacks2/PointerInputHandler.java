/*
 * Composed-modifier factory for a combined click that has an indication but no caller interaction
 * source. When invoked during composition, it takes the value D() returns, or creates an
 * interaction source via InteractionSourceFactory when D() gives the empty sentinel. It then uses
 * that single source for both the indication modifier and the CombinedClickableElement.
 */
package app.callbacks2;

import kotlin.jvm.functions.Function3;

import interaction.InteractionSource;

import kotlin.jvm.functions.Function0;

import remember.InteractionSourceFactory;

import semantics.Role;

public final class PointerInputHandler implements Function3 {
    public final Indication indication;
    public final boolean enabled;
    public final Role role;
    public final Function0 onClick;
    public final Function0 onLongClick;

    public PointerInputHandler(Indication indication, boolean enabled, Role role, Function0 onClick, Function0 onLongClick) {
        this.indication = indication;
        this.enabled = enabled;
        this.role = role;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
    }

    @Override
    public final Object invoke(Object receiver, Object composerArg, Object changed) {
        androidx.compose.ui.d_2 modifier = (androidx.compose.ui.d_2) receiver;
        androidx.compose.runtime.a_2 composer = (androidx.compose.runtime.a_2) composerArg;
        ((Number) changed).intValue();
        composer.Y(-1525724089);
        Object remembered = composer.D();
        InteractionSource interactionSource = (InteractionSource) (remembered == androidx.compose.runtime.a_2.a_3.a ? InteractionSourceFactory.create(composer) : remembered);
        androidx.compose.ui.d_2 modifierIndication = IndicationModifiers.indication(androidx.compose.ui.d_2.a_2.a, interactionSource, this.indication);
        Function0 onClick = this.onClick;
        Function0 onLongClick = this.onLongClick;
        boolean enabled = this.enabled;
        Role role = this.role;
        // The element's indication argument is null because the indication is already applied
        // through modifierIndication.
        androidx.compose.ui.d_2 result = modifierIndication.k(new CombinedClickableElement(interactionSource, null, enabled, role, onClick, onLongClick));
        composer.S();
        return result;
    }
}
