/*
 * Holds two untyped values and, depending on kind, replays them as an iconButton call or a
 * ChatAvatar call against the given Composer.
 */
package app.button;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import com.velrato.feature_second_phone_chats.list.presentation.ui.ChatAvatarKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import text.TextStyle;

public final class DeferredContent implements Function2 {
    /**
     * primary and secondary must have the types the chosen kind casts them to, or invoke throws
     * ClassCastException.
     */
    public final Object primary;
    public final Object secondary;
    public final int kind;

    public DeferredContent(Object primary, int flags, int kind, Object secondary) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public final Object invoke(Object composer, Object p2) {
        // Kind 0 treats primary as the click Function0 and secondary as the Modifier; every other
        // kind treats primary as a String and secondary as a TextStyle. Both branches pass
        // updateChangedFlags(1) rather than any stored flags.
        switch (this.kind) {
            case 0:
                ((Integer) p2).intValue();
                IconButtonKt.iconButton(RecomposeScopeImplKt.updateChangedFlags(1), (Composer) composer, (Modifier) this.secondary, (Function0) this.primary);
                return Unit.INSTANCE;
            default:
                ((Integer) p2).intValue();
                ChatAvatarKt.ChatAvatar((String) this.primary, (TextStyle) this.secondary, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }

    }
}
