/*
 * Composable body that draws PhoneDialScreen.IndexItem for the captured index with the captured
 * modifier.
 */
package app.ui.compose7;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.runtime.ChangedFlags;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IndexComposable implements Function2 {
    public final int index;
    public final Modifier modifier;

    /**
     * changedFlags is not kept. invoke always sends ChangedFlags.updateChangedFlags(49).
     */
    public IndexComposable(int index, int changedFlags, Modifier modifier) {
        this.index = index;
        this.modifier = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The flags sent depend neither on the index nor on the incoming changed value.
        PhoneDialScreen.IndexItem(this.index, ChangedFlags.updateChangedFlags(49), composer, this.modifier);
        return Unit.INSTANCE;
    }
}
