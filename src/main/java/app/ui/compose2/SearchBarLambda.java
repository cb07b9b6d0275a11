package app.ui.compose2;

import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.foundation.text.KeyboardOptions;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.runtime.ChangedFlags;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SearchBarLambda implements Function2 {
    public final String title;
    public final String subtitle;
    public final KeyboardOptions state;
    public final KeyboardActions colors;
    public final Modifier modifier;
    public final Function1 onClick;
    public final int minHeight;
    public final int maxHeight;

    public SearchBarLambda(String title, String subtitle, KeyboardOptions state,
                           KeyboardActions colors, Modifier modifier, Function1 onClick,
                           int minHeight, int maxHeight)
    {
        this.title = title;
        this.subtitle = subtitle;
        this.state = state;
        this.colors = colors;
        this.modifier = modifier;
        this.onClick = onClick;
        this.minHeight = minHeight;
        this.maxHeight = maxHeight;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // obj2 must be a non-null Integer, and its value is not used.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // minHeight is forced odd before ChangedFlags.update, so 8 becomes 9, and it is never
        // passed as a height. maxHeight goes in unchanged as the last argument.
        int iB = ChangedFlags.updateChangedFlags(this.minHeight | 1);
        HintTextField.drawHintField(
                this.title,
                this.subtitle,
                this.state,
                this.colors,
                this.modifier,
                this.onClick,
                composer,
                iB,
                this.maxHeight
        );
        return Unit.INSTANCE;
    }
}
