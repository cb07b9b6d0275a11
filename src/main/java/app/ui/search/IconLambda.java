package app.ui.search;

import app.runtime.ChangedFlags;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Calls TopBarKt2.TitleText again with the captured values. The Integer argument is only
 * type-checked.
 */
public final class IconLambda implements Function2 {
    public final int intVal1;
    public final androidx.compose.ui.Modifier modifier;
    public final int intVal0;
    public final int intVal2;

    public IconLambda(int intVal1, int intVal0, int intVal2, androidx.compose.ui.Modifier modifier) {
        this.intVal1 = intVal1;
        this.modifier = modifier;
        this.intVal0 = intVal0;
        this.intVal2 = intVal2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).getClass();
        // Only intVal0 has bit 0 forced on. intVal1 and intVal2 pass unchanged.
        TopBarKt2Kt.TitleText(this.intVal1, this.modifier, composer, ChangedFlags.updateChangedFlags(this.intVal0 | 1), this.intVal2);
        return Unit.INSTANCE;
    }
}
