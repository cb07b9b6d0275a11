/*
 * Draws one row of a lazy list of global plans, picked from the plan list by index. A section
 * title row shows a category title, and a plan card row shows a card with select, details and two
 * selection callbacks. The selected plan id sits in one shared mutable state, so each card reads
 * the same value. A card counts as selected only when that id equals its own. Callbacks are
 * remembered in the composer and rebuilt when the callback or item they capture changes.
 */
package app.elledor;

import androidx.compose.runtime.Composer;

import app.bonus.progress.MiscHelpers;
import app.compose.lazy.LazyItemScope;
import app.crypto.GlobalPlanCardUi;
import app.functions.ItemContentRenderer;
import app.runtime.MutableState2;

import com.velrato.feature.mobile_data.internal.ui.global_plans.ElleDorItem;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class GlobalPlanItemContent implements ItemContentRenderer {
    public final List plans;
    public final Function1 onPlanSelect;
    public final Function1 onPlanDetails;
    public final MutableState2 selectedPlanId;

    public GlobalPlanItemContent(List plans, Function1 onPlanSelect, Function1 onPlanDetails, MutableState2 selectedPlanId) {
        this.plans = plans;
        this.onPlanSelect = onPlanSelect;
        this.onPlanDetails = onPlanDetails;
        this.selectedPlanId = selectedPlanId;
    }

    @Override
    public final Object invoke(Object obj, Object obj1, Object obj2, Object obj3){
        ElleDorItem item;
        LazyItemScope $this$items = (LazyItemScope) obj;
        int index = ((Number) obj1).intValue();
        Composer composer = (Composer) obj2;
        int $dirty = ((Number) obj3).intValue();
        // When the caller leaves the scope bits (mask 6) unset, the composer is asked; 4 records a
        // change and 2 records none.
        if ((6 & $dirty) == 0) {
            $dirty |= composer.changed($this$items) ? 4 : 2;
        }
        // Same for the index in the mask 48 bits, with 32 for changed and 16 for unchanged.
        if ((48 & $dirty) == 0) {
            $dirty |= composer.changed(index) ? 32 : 16;
        }
        // With $dirty = 146 (bits 2, 16 and 128 set, bit 1 clear) the masked value equals 146 and
        // the first argument is false; if the scope changed, bit 4 replaces bit 2, the masked
        // value drops to 144 and it becomes true.
        if (composer.shouldExecute((147 & $dirty) != 146, $dirty & 1)) {
            // List.get throws for an index outside the list.
            item = (ElleDorItem) this.plans.get(index);
            composer.startReplaceGroup(1480087542);
            if (item instanceof ElleDorItem.SectionTitle) {
                composer.startReplaceGroup(1848861567);
                String text = ((ElleDorItem.SectionTitle) item).text;
                ElleDorScreen.CategoryTitle(text, null, composer, 0);
                composer.endReplaceGroup();
            } else {
                // Any item that is neither a section title nor a plan card ends here with an
                // exception built by MiscHelpers.
                if (!(item instanceof ElleDorItem.PlanCard)) {
                    throw MiscHelpers.failNoWhenBranch(1848860077, composer);
                }
                composer.startReplaceGroup(1848864341);
                ElleDorItem.PlanCard it = (ElleDorItem.PlanCard) item;
                GlobalPlanCardUi state = it.state;
                Function1 function1 = this.onPlanSelect;
                boolean z = composer.changed(function1) | composer.changed(item);
                Object obj5 = composer.rememberedValue();
                Composer.a_3.a composerEmptyValue = Composer.a_3.a;
                if (z || obj5 == composerEmptyValue) {
                    obj5 = new SecondPhonePricesRepositoryImpl(function1, (ElleDorItem.PlanCard) item);
                    composer.updateRememberedValue(obj5);
                }
                Function0 onSelect = (Function0) obj5;
                Function1 function12 = this.onPlanDetails;
                boolean z2 = composer.changed(function12) | composer.changed(item);
                Object obj6 = composer.rememberedValue();
                if (z2 || obj6 == composerEmptyValue) {
                    obj6 = new ContentFooterLambda(function12, (ElleDorItem.PlanCard) item);
                    composer.updateRememberedValue(obj6);
                }
                Function0 onDetails = (Function0) obj6;
                MutableState2 mutableState2 = this.selectedPlanId;
                Integer value = (Integer) mutableState2.getValue();
                int id = state.id;
                // A null selection never matches, so no card is selected until an id is stored.
                boolean isSelected = value != null && value.intValue() == id;
                boolean z3 = composer.changed(mutableState2) | composer.changed(item);
                Object obj7 = composer.rememberedValue();
                if (z3 || obj7 == composerEmptyValue) {
                    obj7 = new StateHolder((ElleDorItem.PlanCard) item, mutableState2);
                    composer.updateRememberedValue(obj7);
                }
                Function0 onBgColorChange = (Function0) obj7;
                // Keyed only on the selection state, not on the item, unlike the three callbacks
                // above.
                boolean z4 = composer.changed(mutableState2);
                Object obj8 = composer.rememberedValue();
                if (z4 || obj8 == composerEmptyValue) {
                    obj8 = new CardRemoveState(mutableState2);
                    composer.updateRememberedValue(obj8);
                }
                GlobalPlanCard.GlobalPlanContent(state, onSelect, onDetails, isSelected, onBgColorChange, (Function0) obj8, null, composer, 0);
                composer.endReplaceGroup();
            }
            composer.endReplaceGroup();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
