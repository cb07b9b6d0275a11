/*
 * Holds two untyped slots and a flags value for a Compose content lambda. Each constructor fixes
 * the kind and what the slots hold, and invoke casts them back for the matching call. Kind 0 shows
 * GetStartedScreen, kind 1 the tokenize error dialog and kind 2 the plan screen.
 */
package app.ui.drawing;

import app.runtime.ChangedFlags;
import app.plans.ui2.PlanCardKt;
import paymentresult.TokenizeErrorDialog;

import androidx.compose.runtime.Composer;

import com.velrato.feature_onboarding.first_choice.ui.GetStartedScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenContent implements Function2 {
    public final int kind;
    /**
     * first and second are typed only as Object; their real types depend on kind, so they must
     * match the constructor that set it.
     */
    public final Object first;
    public final Object second;
    public final int flags;
    /**
     * Kind 0 hands flags to GetStartedScreen as its own argument rather than merging it into the
     * changed flags, which are the fixed updateChangedFlags(49).
     */
    public ScreenContent(app.onboarding.GetStartedEvents getStartedEvents, androidx.compose.ui.Modifier modifier, int i, int i2) {
        this.kind = 0;
        this.first = getStartedEvents;
        this.second = modifier;
        this.flags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        Object firstValue = this.first;
        Object secondValue = this.second;
        switch (this.kind) {
            case 0:
                int intValue = ((Integer) changed).intValue();
                GetStartedScreenKt.GetStartedScreen((app.onboarding.GetStartedEvents) firstValue, (androidx.compose.ui.Modifier) secondValue, this.flags, (Composer) composer, ChangedFlags.updateChangedFlags(49));
                return Unit.INSTANCE;
            case 1:
                int intValue2 = ((Integer) changed).intValue();
                // Kinds 1 and 2 set bit 0 of the stored flags before updateChangedFlags.
                TokenizeErrorDialog.show((Function1) firstValue, (kotlin.jvm.functions.Function2) secondValue, (Composer) composer, ChangedFlags.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            default:
                int intValue3 = ((Integer) changed).intValue();
                PlanCardKt.PlanScreen((app.plans.ui2.PlanCard) firstValue, (Function1) secondValue, (Composer) composer, ChangedFlags.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
        }
    }

    /**
     * Kind 2: first holds the PlanCard and second the callback passed to PlanScreen.
     */
    public ScreenContent(app.plans.ui2.PlanCard planCard, Function1 function1, int i) {
        this.kind = 2;
        this.first = planCard;
        this.second = function1;
        this.flags = i;
    }

    /**
     * Kind 1: first and second hold the two callbacks passed to TokenizeErrorDialog.show.
     */
    public ScreenContent(Function1 function1, kotlin.jvm.functions.Function2 function2, int i) {
        this.kind = 1;
        this.first = function1;
        this.second = function2;
        this.flags = i;
    }
}
