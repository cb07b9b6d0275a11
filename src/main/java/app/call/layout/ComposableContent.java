/*
 * A Function2 with two shapes, chosen by which constructor runs. The first stores a text, click
 * handler and d_2 modifier and renders CallScreenKt.CallActionButton. The second stores an
 * ActionContent, an Alignment and composable content and renders ActionContentKt.Content. The
 * three Object fields hold different types in each shape and invoke() casts them back by
 * caseIndex, so a constructor must set the fields and caseIndex together.
 */
package app.call.layout;

import androidx.compose.runtime.a_2;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.d_2;

import actions.ActionContentKt;

import com.velrato.feature_second_phone_call.calls.presentation.ui.CallScreenKt;

import androidx.compose.runtime.RecomposeScopeImplKt;

import actions.ActionContent;

import align.Alignment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableContent implements Function2 {
    public final int caseIndex;
    public final int changedBits;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Sets caseIndex 0. changedBits becomes CallActionButton's first argument, while the flags for
     * that call come from a fixed constant.
     */
    public ComposableContent(int changedBits, String text, Function0 onClick, d_2 modifier, int extraBits) {
        this.caseIndex = 0;
        this.changedBits = changedBits;
        this.first = text;
        this.second = onClick;
        this.third = modifier;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        switch (this.caseIndex) {
            case 0:
                {
                    String text = (String) this.first;
                    Function0 onClick = (Function0) this.second;
                    d_2 modifier = (d_2) this.third;
                    a_2 composer = (a_2) o;
                    ((Integer) o1).getClass();
                    int changed = RecomposeScopeImplKt.updateChangedFlags(3073);
                    CallScreenKt.CallActionButton(this.changedBits, text, onClick, modifier, composer, changed);
                    return Unit.INSTANCE;
                }
            default:
                {
                    ActionContent action = (ActionContent) this.first;
                    Alignment alignment = (Alignment) this.second;
                    ComposableLambdaImpl content = (ComposableLambdaImpl) this.third;
                    a_2 composer = (a_2) o;
                    ((Integer) o1).getClass();
                    // Unlike case 0, here changedBits feeds updateChangedFlags with its lowest bit
                    // set instead of going to the callee directly.
                    ActionContentKt.Content(action, alignment, content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1));
                    return Unit.INSTANCE;
                }
        }
    }

    /**
     * Sets caseIndex 1, which invoke() handles in its default branch.
     */
    public ComposableContent(ActionContent action, Alignment alignment, ComposableLambdaImpl content, int changedBits) {
        this.caseIndex = 1;
        this.first = action;
        this.second = alignment;
        this.third = content;
        this.changedBits = changedBits;
    }
}
