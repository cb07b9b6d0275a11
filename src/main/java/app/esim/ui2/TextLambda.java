/*
 * One Function2 covers two composable calls, chosen by which constructor built it. The first shows
 * a character sequence through TitleText with a TextStyle. The second passes a Modifier, a
 * TextFieldSelectionManager and composable content to CoreTextFieldKt.b. Fields are typed Object
 * and cast back in invoke according to kind.
 */
package app.esim.ui2;

import androidx.compose.foundation.text.CoreTextFieldKt;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

import richtext.TextStyle;

public final class TextLambda implements Function2 {
    public final int kind;
    public final Modifier modifier;
    public final Object text;
    public final Object content;

    /**
     * Sets kind 0, so invoke takes the TitleText branch. The mode argument is not stored.
     */
    public TextLambda(CharSequence text, Modifier modifier, TextStyle content, int mode) {
        this.kind = 0;
        this.text = text;
        this.modifier = modifier;
        this.content = content;
    }

    /**
     * Sets kind 1, so invoke takes the default branch. The text field holds the selection manager
     * here, and mode is not stored.
     */
    public TextLambda(Modifier modifier, TextFieldSelectionManager text, ComposableLambdaImpl content, int mode) {
        this.kind = 1;
        this.modifier = modifier;
        this.text = text;
        this.content = content;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        // Only kind 0 selects TitleText, and any other value goes to the default branch. The casts
        // below succeed only for fields set by the matching constructor.
        switch (kind) {
            case 0: {
                CharSequence text = (CharSequence) this.text;
                TextStyle style = (TextStyle) content;
                Composer composer = (Composer) arg1;
                ((Integer) arg2).getClass();
                // This branch passes RecomposeScopeImplKt.updateChangedFlags(1), while the other passes 385. Neither
                // uses arg2 beyond its type check.
                EsimComponents.TitleText(text, modifier, style, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            default: {
                TextFieldSelectionManager text = (TextFieldSelectionManager) this.text;
                ComposableLambdaImpl content = (ComposableLambdaImpl) this.content;
                Composer composer = (Composer) arg1;
                ((Integer) arg2).getClass();
                // A null or non-Integer arg2 makes the cast above throw before CoreTextFieldKt.b
                // is called.
                CoreTextFieldKt.b(modifier, text, content, composer, RecomposeScopeImplKt.updateChangedFlags(385));
                return Unit.INSTANCE;
            }
        }
    }
}
