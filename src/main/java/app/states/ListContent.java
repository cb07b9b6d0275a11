/*
 * Wraps one of two composable calls as a lambda that takes a Composer and an Integer. Index 0
 * draws StatesScreen.StateList from a list and a Function1. Any other index draws
 * SecondPhoneDetailsKt.DetailsHeader from a UiState and a Function0. The data and callback fields
 * are loosely typed, so their runtime types must match the index, or the casts in invoke fail.
 */
package app.states;

import app.runtime.ChangedFlags;

import callbacks.ComposeLambdaHolder;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.discount3.SecondPhoneDetailsKt;
import phonepurchase.UiState;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ListContent implements Function2 {

    // Selects which composable is rendered
    public final int index;

    public final Object data;

    /**
     * Declared as ComposeLambdaHolder but cast in invoke to Function1 or Function0, so the object
     * passed in must implement the interface its branch expects.
     */
    public final ComposeLambdaHolder callback;

    public final Modifier modifier;

    public final int changed;

    public ListContent(Object obj, ComposeLambdaHolder composeLambdaHolder, Modifier modifier, int i, int i3) {
        this.index = i3;
        this.data = obj;
        this.callback = composeLambdaHolder;
        this.modifier = modifier;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.index) {
            case 0:
                List list = (List) this.data;
                Function1 function1 = (Function1) this.callback;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                StatesScreen.StateList(list, function1, this.modifier, composer, ChangedFlags.updateChangedFlags(this.changed | 1));
                break;
            default:
                UiState uiState = (UiState) this.data;
                Function0 function0 = (Function0) this.callback;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                // Same flag handling as case 0, but the UiState here is the phonepurchase type
                // rather than a list.
                SecondPhoneDetailsKt.DetailsHeader(uiState, function0, this.modifier, composer2, ChangedFlags.updateChangedFlags(this.changed | 1));
                break;
        }
        return Unit.INSTANCE;
    }
}
