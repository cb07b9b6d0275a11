package app.compose.wrappers;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TextRowLambda implements Function2 {
    public final String text;
    public final long textSize;
    public final Function0 onClick;
    public final Modifier modifier;
    /**
     * The arity argument is not stored.
     */
    public TextRowLambda(String text, long textSize, Function0 onClick, Modifier modifier, int arity) {
        this.text = text;
        this.textSize = textSize;
        this.onClick = onClick;
        this.modifier = modifier;
    }
    @Override
    public Object invoke(Object composer, Object changed) {
        ((Integer)changed).intValue();
        // Renders ActionLink with the captured text, size, click handler and modifier. Flags come
        // from RecomposeScopeImplKt.updateChangedFlags(1), and the changed argument is only unboxed, so it must be a
        // non-null Integer.
        AutoRenewScreensKt.ActionLink(text, textSize, onClick, this.modifier, ((Composer)composer), RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
