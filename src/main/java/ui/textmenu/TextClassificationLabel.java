/*
 * Function2 with two variants sharing one value field. Variant 0 turns a TextClassification's
 * label into a String, and variant 1 composes TopUpBalanceContent.TopUpFunds for a stored String
 * with updateChangedFlags(1) as its flags.
 */
package ui.textmenu;

import android.view.textclassifier.TextClassification;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ui.components.TopUpBalanceContent;

public final class TextClassificationLabel implements Function2 {
    // 0: label of a text classification, 1: top-up content for a string
    public final int variant;
    public final Object value;

    public TextClassificationLabel(TextClassification value) {
        variant = 0;
        this.value = value;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        switch (variant) {
            case 0:
                {
                    TextClassification classification = (TextClassification) this.value;
                    androidx.compose.runtime.a_2 composer = (androidx.compose.runtime.a_2) o;
                    composer.Y(950061013);
                    // String.valueOf turns a null label into the text "null" instead of throwing.
                    String string = String.valueOf(classification.getLabel());
                    composer.S();
                    return string;
                }
            default:
                {
                    String text = (String) this.value;
                    androidx.compose.runtime.a_2 composer = (androidx.compose.runtime.a_2) o;
                    TopUpBalanceContent.TopUpFunds(text, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                    return Unit.INSTANCE;
                }
        }
    }

    /**
     * This constructor is the only way to get variant 1, so the String cast in the default branch
     * always holds.
     */
    public TextClassificationLabel(String value, int changed) {
        variant = 1;
        this.value = value;
    }
}
