/*
 * Composable body that draws a full-width ActionButton titled from an offer state's panel. Clicks
 * go through a remembered InteractionCallback and a debounce wrapper. state must be a
 * ProductState.OfferState, because reading the title casts it.
 */
package app.offer;

import androidx.compose.runtime.Composer;

import app.quavavo.InteractionCallback;
import app.plans.ProductState;
import app.ui.compose3.SizeModifiers;
import app.ui.compose5.ClickHandlersKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ActionRowLambda implements Function2 {
    public final Function1 onClick;
    public final ProductState state;
    public final boolean enabled;

    public ActionRowLambda(Function1 onClick, ProductState state, boolean z) {
        this.onClick = onClick;
        this.state = state;
        this.enabled = z;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int i = (Integer) obj2;
        // This is the same skip test as the plan button: flag values whose low two bits equal 2
        // let the composer skip the body.
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            Function1 function1 = onClick;
            boolean zChanged = composer.changed(function1);
            ProductState productState = state;
            boolean zChanged2 = zChanged | composer.changedInstance(productState);
            Object objRememberedValue = composer.rememberedValue();
            // A new InteractionCallback is made only when onClick or the state instance changed,
            // or when the remembered slot holds Composer.Companion.a. Otherwise the earlier one is
            // reused, so rememberDebouncedAction keeps the same target.
            if (zChanged2 || objRememberedValue == Composer.Companion.a) {
                objRememberedValue = new InteractionCallback(4, productState, function1);
                composer.updateRememberedValue(objRememberedValue);
            }
            Function0 function0RememberDebouncedAction = ClickHandlersKt.rememberDebouncedAction((Function0) objRememberedValue, composer, 0);
            // The negated enabled flag goes in as the second argument. The cast here throws
            // ClassCastException for any state that is not an offer state.
            MobileDataComposables.ActionButton(((ProductState.OfferState) productState).panel.title, !enabled, function0RememberDebouncedAction, SizeModifiers.fullWidth, composer, 3072);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
