/*
 * Packs the arguments for one of two composable calls into a lambda that takes a Composer and an
 * Integer flag word. The index is fixed by whichever constructor ran. The (int, Modifier,
 * Function0) constructor leads to StatesScreen.showEmptyState. The (int, c_2, Object) constructor
 * leads to a call on the c_2 provider. The shared int field holds changed flags in the first case
 * and an item index in the second, and the extra field holds a Modifier or an arbitrary object to
 * match.
 */
package app.states;

import app.runtime.ChangedFlags;

import androidx.compose.foundation.lazy.layout.c_2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class LazyItemContent implements Function2 {

    // Selects which composable is rendered
    public final int index;

    public final Object receiver;

    // Changed flags in the empty state, item index for the item provider
    public final int flagsOrIndex;

    public final Object extra;

    public LazyItemContent(int i, Modifier modifier, Function0 function0) {
        this.index = 0;
        this.receiver = function0;
        this.flagsOrIndex = i;
        this.extra = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.index) {
            case 0:
                Function0 function0 = (Function0) this.receiver;
                Modifier modifier = (Modifier) this.extra;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                StatesScreen.showEmptyState(ChangedFlags.updateChangedFlags(this.flagsOrIndex | 1), composer, modifier, function0);
                break;
            default:
                c_2 itemProvider = (c_2) this.receiver;
                Composer composer2 = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // Flags whose low two bits equal 2, such as 2 or 6, give false as the first
                // argument; any other value, such as 0 or 3, gives true, and bit 0 is passed
                // separately.
                if (composer2.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    itemProvider.h(this.flagsOrIndex, this.extra, composer2, 0);
                    break;
                } else {
                    // When the call is not executed, skipToGroupEnd moves the composer past this
                    // group so its position stays consistent without drawing the item.
                    composer2.skipToGroupEnd();
                    break;
                }
        }
        return Unit.INSTANCE;
    }

    public LazyItemContent(int i, c_2 provider, Object obj) {
        this.index = 1;
        this.receiver = provider;
        this.flagsOrIndex = i;
        this.extra = obj;
    }
}
