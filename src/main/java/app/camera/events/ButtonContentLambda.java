/*
 * Compose content function that, when invoked with a Composer as its first argument, renders
 * SecuritySectionsKt.IconTextRow with the captured modifier, text and click callback.
 */
package app.camera.events;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ButtonContentLambda implements Function2 {
    public final String text;
    public final Function0 onClick;
    public final Modifier modifier;

    /**
     * The int argument is accepted but not stored.
     */
    public ButtonContentLambda(int i, Modifier modifier, String text, Function0 onClick) {
        this.text = text;
        this.onClick = onClick;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        // The second argument is ignored, and the changed flags always come from the fixed value
        // 385 passed through updateChangedFlags.
        SecuritySectionsKt.IconTextRow(RecomposeScopeImplKt.updateChangedFlags(385), composer, modifier, text, onClick);
        return Unit.INSTANCE;
    }
}
