/*
 * Re-invokes LevelBars for recomposition with the captured item list, selected index and modifier.
 */
package app.subscription.ui;

import java.util.List;

import androidx.compose.runtime.Composer;

import app.runtime.ChangedFlags;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

final public class ItemsContentLambda implements Function2 {

    /**
     * Passed to LevelBars as given; this class neither copies nor reads its elements.
     */
    final public List items;

    final public int selectedIndex;

    final public androidx.compose.ui.Modifier modifier;

    public ItemsContentLambda(List items, int selectedIndex, androidx.compose.ui.Modifier modifier, int changed) {
        this.items = items;
        this.selectedIndex = selectedIndex;
        this.modifier = modifier;
    }

    @Override
    final public Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Integer) p1).intValue();
        // The changed argument comes from a fixed constant, so every invocation passes LevelBars
        // the same value.
        int updatedChanged = ChangedFlags.updateChangedFlags(385);
        LevelBarsKt.LevelBars(this.items, this.selectedIndex, this.modifier, composer, updatedChanged);
        return Unit.INSTANCE;
    }
}
