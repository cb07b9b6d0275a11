/*
 * Renders the empty state as a composable lambda that takes a Composer and an int argument,
 * unboxes and drops that int, then returns Unit.
 */
package app.contacts2;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Incoming flags are ignored. emptyState always receives RecomposeScopeImplKt.updateChangedFlags(1).
 */
public final class EmptyContentLambda implements Function2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        ContactsScreen.emptyState(RecomposeScopeImplKt.updateChangedFlags(1), composer);
        return Unit.INSTANCE;
    }
}
