/*
 * Calls CloseButtonKt.CloseButton again with the player, action and modifier it captured, on the
 * Composer it is given, with flags derived from the captured flags.
 */
package app.video.compose;

import app.runtime.ChangedFlags;

import com.google.android.exoplayer2.i_2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PlayerContentLambda implements Function2 {
    public final i_2 player;
    public final Function0 onAction;
    public final Modifier modifier;
    public final int flags;

    public PlayerContentLambda(i_2 player, Function0 onAction, Modifier modifier, int flags) {
        this.player = player;
        this.onAction = onAction;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        Composer composer = (Composer) arg0;
        ((Integer) arg1).intValue();
        // The Int argument is unboxed and ignored. The low bit is set on the captured flags first,
        // so flags 4 becomes 5 before ChangedFlags.updateChangedFlags receives it.
        int encodedFlags = ChangedFlags.updateChangedFlags(this.flags | 1);
        CloseButtonKt.CloseButton(this.player, this.onAction, this.modifier, composer, encodedFlags);
        return Unit.INSTANCE;
    }
}
