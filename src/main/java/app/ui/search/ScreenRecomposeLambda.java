/*
 * Holds the sixteen arguments of one SearchBar.SearchBarContent call and repeats that call with
 * the composer it receives, returning Unit. Every field is final and set only in the constructor.
 */
package app.ui.search;

import app.runtime.ChangedFlags;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenRecomposeLambda implements Function2 {
    public final androidx.compose.ui.text.AnnotatedString owner;
    public final String text;
    public final boolean booleanFlag;
    public final Function0 boolVal;
    public final Function0 onLongClick;
    public final Function1 changedFlags;
    public final Function0 autoCheckFlag;
    public final Function0 onLongClickListener;
    public final androidx.compose.ui.Modifier modifier;
    public final String string;
    public final boolean flagB;
    public final boolean valuesChanged;
    public final boolean lastFlag;
    public final int changed;
    public final int changed1;
    public final int defaults;

    /**
     * Parameters arrive in the order SearchBarContent takes them, so adding one means changing the
     * constructor, the field and the call together. The Function1 named changedFlags is a callback
     * passed in sixth position, not a flag word.
     */
    public ScreenRecomposeLambda(androidx.compose.ui.text.AnnotatedString owner, String text, boolean booleanFlag, Function0 boolVal, Function0 onLongClick, Function1 changedFlags, Function0 autoCheckFlag, Function0 onLongClickListener, androidx.compose.ui.Modifier modifier, String string, boolean flagB, boolean valuesChanged, boolean lastFlag, int changed, int changed1, int defaults) {
        this.owner = owner;
        this.text = text;
        this.booleanFlag = booleanFlag;
        this.boolVal = boolVal;
        this.onLongClick = onLongClick;
        this.changedFlags = changedFlags;
        this.autoCheckFlag = autoCheckFlag;
        this.onLongClickListener = onLongClickListener;
        this.modifier = modifier;
        this.string = string;
        this.flagB = flagB;
        this.valuesChanged = valuesChanged;
        this.lastFlag = lastFlag;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).getClass();
        // Only changed gets bit 0 set: changed1 goes through updateChangedFlags as stored and
        // defaults passes raw. Example: changed 4 enters as 5 while changed1 4 enters as 4.
        SearchBar.SearchBarContent(this.owner, this.text, this.booleanFlag, this.boolVal, this.onLongClick, this.changedFlags, this.autoCheckFlag, this.onLongClickListener, this.modifier, this.string, this.flagB, this.valuesChanged, this.lastFlag, composer, ChangedFlags.updateChangedFlags(this.changed | 1), ChangedFlags.updateChangedFlags(this.changed1), this.defaults);
        return Unit.INSTANCE;
    }
}
