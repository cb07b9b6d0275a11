/*
 * Composable wrapper that captures a bottom padding, a modifier and a content slot, then draws
 * them through InfoScreenKt.ContentLayout with the Composer passed to invoke. The constructor's
 * second int is not stored.
 */
package app.terms.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.runtime.ChangedFlags;

/**
 * Forwards its stored arguments to ContentLayout: bottomPadding, modifier,
 * content, then composer and flags.
 */
public final class ComposeContentLambda implements Function2 {

    public final int bottomPadding;

    public final ComposableLambdaImpl content;

    public final Modifier modifier;

    public ComposeContentLambda(int bottomPadding, int ignored, ComposableLambdaImpl content, Modifier modifier) {
        this.bottomPadding = bottomPadding;
        this.modifier = modifier;
        this.content = content;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        ((Number) p2).getClass();
        // The content is stored as ComposableLambdaImpl and cast to Function2 here, so it must
        // implement Function2.
        InfoScreenKt.ContentLayout(this.bottomPadding, this.modifier, (Function2) this.content, (Composer) p1, ChangedFlags.updateChangedFlags((1 & 1) | 384), 0);
        return Unit.INSTANCE;
    }
}
