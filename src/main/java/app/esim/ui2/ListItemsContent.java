/*
 * Replays a SettingsScreen call from stored arguments each time the runtime invokes it with a
 * Composer. These are two AnnotatedText values, an item list, a content function, a click callback
 * and a Modifier. The change value is cast to Integer and not used further.
 */
package app.esim.ui2;

import java.util.List;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

import richtext.AnnotatedText;

public final class ListItemsContent implements Function2 {
    public final AnnotatedText state;
    public final List items;
    public final Function2 content;
    public final Function0 onClick;
    public final Modifier modifier;
    public final AnnotatedText secondaryState;
    public final int flags;

    public ListItemsContent(AnnotatedText state, List items, Function2 content, Function0 onClick, Modifier modifier, AnnotatedText secondaryState, int flags) {
        this.state = state;
        this.items = items;
        this.content = content;
        this.onClick = onClick;
        this.modifier = modifier;
        this.secondaryState = secondaryState;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object change) {
        Composer composer2 = (Composer) composer;
        ((Integer) change).getClass();
        // Only flags with its low bit set feeds updateChangedFlags. If change is null or not an
        // Integer, the cast above throws before SettingsScreen is reached.
        SettingsScreenKt.SettingsScreen(this.state, this.items, this.content, this.onClick, this.modifier, this.secondaryState, composer2, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
        return Unit.INSTANCE;
    }
}
