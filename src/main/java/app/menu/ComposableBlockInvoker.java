/*
 * Holds the arguments of one DropdownMenuKt.DropdownMenu call so the call can be repeated later,
 * through the Function2 interface, with whatever Composer is supplied. invoke casts its first
 * argument to Composer and unboxes the second without using it. It then sets bit 0 of the stored
 * changed flags, converts them with ChangedFlags.updateChangedFlags and passes every stored field
 * in constructor order.
 */
package app.menu;

import graphics.ContentAlignment;

import java.util.TreeMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.runtime.ChangedFlags;

    public final class ComposableBlockInvoker
    implements Function2 {

    public final androidx.compose.ui.Modifier modifier;
    /**
     * A raw TreeMap passed straight through, so the item order DropdownMenu sees is the map's key
     * order.
     */
    public final TreeMap sortedItems;
    public final ContentAlignment titleStyle;
    public final ContentAlignment subtitleStyle;
    public final long color;
    public final Function0 onClick;
    public final Function1 onValueChange;
    /**
     * The only flag word kept here; the DropdownMenu call takes no separate default flags.
     */
    public final int changedFlags;

    public ComposableBlockInvoker(
            androidx.compose.ui.Modifier modifier,
            TreeMap sortedItems,
            ContentAlignment titleStyle,
             ContentAlignment subtitleStyle,
            long color,
            Function0 onClick,
            Function1 onValueChange,
            int changedFlags) {
        this.modifier = modifier;
        this.sortedItems = sortedItems;
        this.titleStyle = titleStyle;
        this.subtitleStyle = subtitleStyle;
        this.color = color;
        this.onClick = onClick;
        this.onValueChange = onValueChange;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object intValue) {
        androidx.compose.runtime.Composer composer1 = (androidx.compose.runtime.Composer)composer;
        ((Integer)intValue).intValue();
        int flags = ChangedFlags.updateChangedFlags(this.changedFlags | 1);
        // The composer goes after the seven stored values and before the converted flags, so
        // adding a parameter means keeping that position.
        DropdownMenuKt.DropdownMenu(
                this.modifier,
                this.sortedItems,
                this.titleStyle,
                this.subtitleStyle,
                this.color,
                this.onClick,
                this.onValueChange,
                composer1,
                flags);
        return Unit.INSTANCE;
    }
}
