/*
 * Composable body that, for a plan state whose panel carries an action button type, shows a
 * full-width ActionButton. Clicks go through a remembered ActionBtnClick wrapped by
 * rememberDebouncedAction. Without a type it emits an empty group. state must be a
 * ProductState.PlanState, because invoke casts it before reading panel.actionBtnType.
 */
package app.offer;

import androidx.compose.runtime.Composer;

import app.plans.ProductState;
import app.ui.compose3.SizeModifiers;
import app.ui.compose5.ClickHandlersKt;

import com.velrato.feature_esim_setup.mobile_data.data.ActionBtnType;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ActionBtnLambda implements Function2 {
    public final ProductState state;
    public final Function2 content;
    public final boolean enabled;

    public ActionBtnLambda(ProductState state, Function2 content, boolean z) {
        this.state = state;
        this.content = content;
        this.enabled = z;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int i = (Integer) obj2;
        // The low two bits of the incoming flags decide whether the body runs: with i = 2, (2 & 3)
        // == 2 gives false and the composer may skip to the group end; with i = 3 the body runs.
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            ProductState productState = state;
            ActionBtnType actionBtnType = ((ProductState.PlanState) productState).panel.actionBtnType;
            if (actionBtnType != null) {
                // Each branch opens a replace group with its own key, so moving between having and
                // not having a button replaces that slot instead of mixing the two structures.
                composer.startReplaceGroup(573188453);
                Function2 function2 = content;
                // The click handler is rebuilt only when content, the state instance or the button
                // type's ordinal changes; otherwise the remembered instance is reused, which keeps
                // the debounced wrapper's target stable across recompositions.
                boolean zChanged = composer.changed(function2) | composer.changedInstance(productState) | composer.changed(actionBtnType.ordinal());
                Object objRememberedValue = composer.rememberedValue();
                if (zChanged || objRememberedValue == Composer.Companion.a) {
                    objRememberedValue = new ActionBtnClick(function2, productState, actionBtnType);
                    composer.updateRememberedValue(objRememberedValue);
                }
                Function0 function0RememberDebouncedAction = ClickHandlersKt.rememberDebouncedAction((Function0) objRememberedValue, composer, 0);
                // The negated enabled flag is passed as the second argument.
                ActionButtonKt.ActionButton(actionBtnType, !enabled, function0RememberDebouncedAction, SizeModifiers.fullWidth, composer, 3072);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(573512310);
                composer.endReplaceGroup();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
