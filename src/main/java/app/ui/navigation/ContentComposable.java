/*
 * Turns one of two composable calls into a lambda that takes a Composer and an Integer. The
 * (PrineVikState, Function1, int) constructor sets index 0, which draws the number entry. The
 * (int, Modifier, Function0) constructor sets index 1, which draws the country list's empty state.
 * The two Object fields hold different types in each branch, and invoke casts them back according
 * to the index.
 */
package app.ui.navigation;

import app.runtime.ChangedFlags;

import prinevik.PrineVikState;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.ui.country.CountryListKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ContentComposable implements Function2 {

    // Selects which composable is rendered
    public final int index;

    public final Object first;

    public final Object second;

    public final int changed;

    public ContentComposable(int i, Modifier modifier, Function0 function0) {
        this.index = 1;
        this.first = function0;
        this.second = modifier;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.index) {
            case 0:
                PrineVikState prineVikState = (PrineVikState) this.first;
                Function1 function1 = (Function1) this.second;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                NumberEntryContent.renderNumberEntry(prineVikState, function1, composer, ChangedFlags.updateChangedFlags(this.changed | 1));
                break;
            default:
                Function0 function0 = (Function0) this.first;
                Modifier modifier = (Modifier) this.second;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                // EmptyState takes the flags first and the callback last, which is the reverse of
                // the field order here, so keep the arguments in this order when editing.
                CountryListKt.EmptyState(ChangedFlags.updateChangedFlags(this.changed | 1), composer2, modifier, function0);
                break;
        }
        return Unit.INSTANCE;
    }

    public ContentComposable(PrineVikState prineVikState, Function1 function1, int i) {
        this.index = 0;
        this.first = prineVikState;
        this.second = function1;
        this.changed = i;
    }
}
