/*
 * Composable lambda that passes the captured $expanded unchanged, with the toggle callback, to
 * ChatDetailsContentKt.ExpandToggleButton, taking the Composer from invoke's first argument. It
 * does no skip check of its own and always passes ChangedFlags.updateChangedFlags(1), ignoring the
 * second argument.
 */
package app.ui.compose8;

import app.runtime.ChangedFlags;

import com.velrato.feature_second_phone_chats.details.presentation.ui.ChatDetailsContentKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ExpandToggleScreen implements Function2 {
    public final boolean $expanded;
    public final Function0 $onToggle;

    public ExpandToggleScreen(boolean $expanded, Function0 onToggle, int i) {
        this.$expanded = $expanded;
        this.$onToggle = onToggle;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer $composer = (Composer) obj;
        ChatDetailsContentKt.ExpandToggleButton(this.$expanded, this.$onToggle, $composer, ChangedFlags.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
