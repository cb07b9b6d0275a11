package app.ui.search;

import app.runtime.ChangedFlags;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Repeats TopBarKt2.Toolbar. The field named text is an int and is passed first, as captured.
 */
public final class TextFieldLambda implements Function2 {
    public final int text;
    public final int intCopy;
    public final Function0 onClick;
    public final boolean boolCopy;
    public final androidx.compose.ui.Modifier modifier;

    public TextFieldLambda(int text, int intCopy, androidx.compose.ui.Modifier modifier, Function0 onClick, boolean boolCopy) {
        this.text = text;
        this.onClick = onClick;
        this.boolCopy = boolCopy;
        this.modifier = modifier;
        this.intCopy = intCopy;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).getClass();
        // Only intCopy has bit 0 forced on before the call. The other values pass unchanged.
        TopBarKt2Kt.Toolbar(this.text, this.onClick, this.boolCopy, this.modifier, composer, ChangedFlags.updateChangedFlags(this.intCopy | 1));
        return Unit.INSTANCE;
    }
}
