package app.ui.search;

import app.runtime.ChangedFlags;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Repeats TopBarKt2.Toolbar. The text resource id is passed first, as captured.
 */
public final class TextFieldLambda implements Function2 {
    public final int textResId;
    public final int changed;
    public final Function0 onClick;
    public final boolean hasBackHandler;
    public final androidx.compose.ui.Modifier modifier;

    public TextFieldLambda(int textResId, int changed, androidx.compose.ui.Modifier modifier, Function0 onClick, boolean hasBackHandler) {
        this.textResId = textResId;
        this.onClick = onClick;
        this.hasBackHandler = hasBackHandler;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).getClass();
        // Only changed has bit 0 forced on before the call. The other values pass unchanged.
        TopBarKt2Kt.Toolbar(this.textResId, this.onClick, this.hasBackHandler, this.modifier, composer, ChangedFlags.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
