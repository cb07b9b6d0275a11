/*
 * Holds every argument of StatesScreen.StatesContent, namely the UI state, seven callbacks and a
 * modifier, so the call can be replayed as a lambda that takes a Composer and an Integer. Each
 * invoke forwards them unchanged and in the same order.
 */
package app.states;

import app.runtime.ChangedFlags;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import phoneui.UiState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenContent implements Function2 {

    public final UiState uiState;

    public final Function0 onFirstAction;

    public final Function0 onSecondAction;

    public final Function1 onItemAction;

    public final Function0 onThirdAction;

    public final Function0 onFourthAction;

    public final Function1 onSecondItemAction;

    public final Function0 onFifthAction;

    public final Modifier modifier;

    public ScreenContent(UiState uiState, Function0 function0, Function0 function02, Function1 function1, Function0 function03, Function0 function04, Function1 function12, Function0 function05, Modifier modifier, int i) {
        this.uiState = uiState;
        // StatesContent receives these callbacks by position, so swapping two fields of the same
        // function type would still compile but would wire the wrong action to each control.
        this.onFirstAction = function0;
        this.onSecondAction = function02;
        this.onItemAction = function1;
        this.onThirdAction = function03;
        this.onFourthAction = function04;
        this.onSecondItemAction = function12;
        this.onFifthAction = function05;
        this.modifier = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The flags passed on are a fixed constant run through ChangedFlags.updateChangedFlags and
        // are not taken from any field; the Integer argument is only cast to check its type.
        StatesScreen.StatesContent(this.uiState, this.onFirstAction, this.onSecondAction, this.onItemAction, this.onThirdAction, this.onFourthAction, this.onSecondItemAction, this.onFifthAction, this.modifier, composer, ChangedFlags.updateChangedFlags(100663297));
        return Unit.INSTANCE;
    }
}
