/*
 * A (Composer, Integer) callback that, when visible is true, emits a Spacer whose modifier draws a
 * drawable resource behind it, and otherwise emits an empty group.
 */
package app.ui.compose8;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.ui.compose3.Spacer;
import app.ui.compose5.DrawableImagesKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IconVisibilityLambda implements Function2 {

    public final boolean visible;

    public IconVisibilityLambda(boolean visible) {
        this.visible = visible;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int changed = ((Integer) p2).intValue();
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            // The two branches use different group keys, so switching visibility replaces the
            // content instead of reusing slots from the other branch.
            if (this.visible) {
                composer.startReplaceGroup(1857724013);
                // The image comes from the modifier that drawResourceBehind builds on
                // Modifier.Companion, not from the Spacer itself.
                Spacer.emit(composer, DrawableImagesKt.drawResourceBehind(2131231601, 6, composer, Modifier.Companion));
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1857840294);
                composer.endReplaceGroup();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
