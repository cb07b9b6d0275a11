/*
 * Wraps one call to PlanDetailsComposables.PlanDetailsScreen as a two-argument function: the
 * constructor captures the screen's UI state, one action callback that takes an argument and five
 * callbacks that take none. Each invoke casts its first argument to a Composer and repeats the
 * call with those captured values, then returns Unit.
 */
package app.compose;

import app.plan.details.PlanScreenUiState;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ActionScreenLambda implements Function2 {
    public final PlanScreenUiState uiState;
    public final Function1 onAction;
    public final Function0 onFirstAction;
    public final Function0 onSecondAction;
    public final Function0 onThirdAction;
    public final Function0 onFourthAction;
    public final Function0 onFifthAction;

    /**
     * The trailing int is accepted but never stored or read.
     */
    public ActionScreenLambda(PlanScreenUiState planScreenUiState, Function1 function1, Function0 function0, Function0 function02, Function0 function03, Function0 function04, Function0 function05, int i) {
        this.uiState = planScreenUiState;
        this.onAction = function1;
        this.onFirstAction = function0;
        this.onSecondAction = function02;
        this.onThirdAction = function03;
        this.onFourthAction = function04;
        this.onFifthAction = function05;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a Composer or the cast throws ClassCastException; the second
        // argument is never read.
        Composer composer = (Composer) obj;
        // The changed flags come from the constant 1 run through updateChangedFlags, not from the
        // captured values.
        PlanDetailsComposables.PlanDetailsScreen(this.uiState, this.onAction, this.onFirstAction, this.onSecondAction, this.onThirdAction, this.onFourthAction, this.onFifthAction, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
