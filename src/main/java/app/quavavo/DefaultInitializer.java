/*
 * Creates a new ComposeInitializer(0) inside a replace group keyed 2010859838 on each call and
 * returns it; nothing is remembered, so every invocation yields a fresh instance.
 */
package app.quavavo;

import androidx.compose.runtime.Composer;

import app.ui.compose3.ComposeInitializer;

import kotlin.jvm.functions.Function2;

public final class DefaultInitializer implements Function2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        Composer composer = (Composer) obj;
        // The start and end calls must stay paired around the creation, or the Composer's group
        // structure is left open.
        composer.startReplaceGroup(2010859838);
        ComposeInitializer composeInitializer = new ComposeInitializer(0);
        composer.endReplaceGroup();
        return composeInitializer;
    }
}
